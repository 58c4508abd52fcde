/*
 * Two helpers decide which preset view to show from two boolean holders: wifi presets for non-SD
 * wifi devices, and plain presets for non-SD non-wifi devices.
 */
package com.ml.yunmonitord.util;

import android.databinding.ObservableField;

public class PtzFragmentUtil {

    //需要显示本地预设位时
    public static boolean showWifiPreset(ObservableField<Boolean> deviceIsSD, ObservableField<Boolean> deviceIsWifi){
        return  (!deviceIsSD.get()&&deviceIsWifi.get());
    }

    //需要显示预设位时
    public static boolean showPreset(ObservableField<Boolean> deviceIsSD, ObservableField<Boolean> deviceIsWifi){
        return  (!deviceIsSD.get()&&!deviceIsWifi.get());
    }

}
