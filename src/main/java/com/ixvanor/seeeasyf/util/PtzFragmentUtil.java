package com.ixvanor.seeeasyf.util;

import androidx.databinding.ObservableField;

/**
 * PtzFragment 工具类
 */
public class PtzFragmentUtil {
    public static String scale(String scale) {
        // Expects whole-number text: "2" becomes "2.0X", and null becomes "1.0X".
        return scale == null ? "1.0X" : scale + ".0X";
    }

    /**
     * 控制 预置点
     *
     * @param loadNetwork
     * @return
     */
    public static boolean showPreset(ObservableField<Boolean> loadNetwork) {
        // Presets are hidden while the network is loading.
        return !loadNetwork.get();
    }

    /**
     * 控制 预置点
     *
     * @param loadNetwork
     * @param sdStatus
     * @return
     */
    public static boolean showWifiPreset(ObservableField<Boolean> loadNetwork, ObservableField<Boolean> sdStatus) {
        // Presets show only when not loading and the SD status is true.
        return !loadNetwork.get() && sdStatus.get();
    }

    /**
     * 控制 预置点
     *
     * @param loadNetwork
     * @param mbEchoMode
     * @return
     */
    public static boolean showPreset(ObservableField<Boolean> loadNetwork, ObservableField<Boolean> mbEchoMode) {
        return !loadNetwork.get() && !mbEchoMode.get();
    }

    /**
     * 控制 预置点
     *
     * @param loadNetwork
     * @param sdStatus
     * @return
     */
    public static boolean showWifiPreset(Boolean loadNetwork, Boolean sdStatus) {
        return !loadNetwork && sdStatus;
    }
}
