/*
 * Builds the display names shown for devices in a media play list. A device with a father id is a
 * channel under a parent device. Its own name is split on "-", and the second part is joined to
 * the parent's nickname or name, or to a description. A standalone device shows its nickname, or
 * its name when the nickname is empty. A null bean, or any failure while building a channel name,
 * gives the default device_name string.
 */
package com.ml.yunmonitord.util;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;

public class MediaPlayNewListUtil {

    /**
     * The parent is fetched from DeviceListController by father id. For a parent nicknamed "Home"
     * and a channel named "NVR-CH1", the result is "Home-CH1". If the parent has no nickname, its
     * device name is used instead.
     */
    public static String getName(DeviceInfoBean deviceInfoBean){

        String deviceNameNew = MyApplication.getResourcesContext().getResources().getString(R.string.device_name);

        if(deviceInfoBean == null){
            deviceNameNew = MyApplication.getResourcesContext().getResources().getString(R.string.device_name);
        }else{
            if(!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
                try{
                    DeviceInfoBean deviceInfoBeanNVR = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                    // Only the second "-" segment is used, so "A-B-C" yields "B". A name without
                    // "-" throws, which leaves the default name.
                    String[] NvrDeviceName = deviceInfoBean.getDeviceName().split("-");
                    if(TextUtils.isEmpty(deviceInfoBeanNVR.getDeviceNickName())){
                        deviceNameNew = deviceInfoBeanNVR.getDeviceName() + "-" + NvrDeviceName[1];
                    }else{
                        deviceNameNew = deviceInfoBeanNVR.getDeviceNickName() + "-" + NvrDeviceName[1];
                    }
                }catch (Exception e){

                }
            }else{
                if(TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())){
                    deviceNameNew = deviceInfoBean.getDeviceName();
                }else{
                    deviceNameNew = deviceInfoBean.getDeviceNickName();
                }
            }
        }
        return deviceNameNew;
    }

    /**
     * For a channel, the result is the second "-" segment of its name, with "-" and the
     * description appended when the description is non-empty. For example, "NVR-CH1" with the
     * description "Door" gives "CH1-Door". Standalone devices are named exactly as in getName.
     */
    public static String getName2(DeviceInfoBean deviceInfoBean,ObservableField<String> descriptionGet) {

        String deviceNameNew = MyApplication.getResourcesContext().getResources().getString(R.string.device_name);

        if(deviceInfoBean == null){
            deviceNameNew = MyApplication.getResourcesContext().getResources().getString(R.string.device_name);
        }else{
            if(!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
                try{
                    String[] NvrDeviceName = deviceInfoBean.getDeviceName().split("-");
                    deviceNameNew = NvrDeviceName[1];
                    if(descriptionGet != null){
                        if(!TextUtils.isEmpty(descriptionGet.get())){
                            deviceNameNew = deviceNameNew + "-" + descriptionGet.get();
                        }
                    }
                }catch ( Exception e){

                }
            }else{
                if(TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())){
                    deviceNameNew = deviceInfoBean.getDeviceName();
                }else{
                    deviceNameNew = deviceInfoBean.getDeviceNickName();
                }
            }
        }

        return deviceNameNew;
    }

}
