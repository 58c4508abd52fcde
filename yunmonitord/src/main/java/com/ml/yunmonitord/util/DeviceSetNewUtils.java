/*
 * Decides which device-settings entries to show and finds the parent and child records of a
 * channel device. A device counts as a child when its father device id is non-empty. Its parent is
 * then fetched from DeviceListController, and the channel type or the parent's product-key type
 * tells whether the child is a WiFi or binocular channel. Each isShow method returns false on
 * every path, whatever its checks find.
 */
package com.ml.yunmonitord.util;

import android.text.TextUtils;

import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.DeviceInfoBean;

public class DeviceSetNewUtils {


    public static boolean isShowSmartComfig(DeviceInfoBean mDeviceInfoBean) {
        if (mDeviceInfoBean != null) {
            if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                    if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
                        if (!getChildDeviceIsWIFI(mDeviceInfoBean)&&!getChildDeviceIsDoubleEye(mDeviceInfoBean)) {
                            // 暂不显示
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否显示高级设置（当前始终不显示）
     */
    public static boolean isShowAdvanced(DeviceInfoBean mDeviceInfoBean) {
        if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            // 暂不显示
        }
        return false;
    }

    /**
     * The condition calls getChildDeviceIsWIFI, which looks up the parent in DeviceListController,
     * although the result is false either way.
     */
    public static boolean isShowIntelligent(DeviceInfoBean mDeviceInfoBean) {
        if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                && getChildDeviceIsWIFI(mDeviceInfoBean)) {
            // 暂不显示
        }

        return false;
    }

    public static boolean isShowYun(DeviceInfoBean mDeviceInfoBean) {
        return false;
    }


    /**
     * The argument must be non-null. For a child, this reads the parent's channel status list at
     * index channelNo - 1, so channel 1 reads entry 0. It returns true only for type 10 or 11. An
     * index out of range or a missing entry is caught and gives false, as does a device without a
     * father id.
     */
    public static boolean getChildDeviceIsWIFI(DeviceInfoBean mDeviceInfoBean){
        DeviceInfoBean deviceInfoBean=null;
        if(!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())){
            deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId());
            if(deviceInfoBean!=null&&deviceInfoBean.getmDevicePropertyBean()!=null){
                if(deviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList()!=null){
                    try {
                        int type = deviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList().get(mDeviceInfoBean.getChannelNo() - 1).getType();
                        if(type==10||type==11){
                            return true;
                        }
                        return false;
                    }catch (Exception e){

                    }
                }
            }
        }
        return false;
    }

    /**
     * The argument must be non-null. A child is binocular when its parent's product-key type is
     * binocular, while a device without a father id is judged by its own type.
     */
    public static boolean getChildDeviceIsDoubleEye(DeviceInfoBean mDeviceInfoBean){
        DeviceInfoBean deviceInfoBean=null;
        if(!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())){
            deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId());
            if(deviceInfoBean!=null){
                if(deviceInfoBean.getDeviceTypeForPK()== DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR){
                    return true;
                }
            }
        }else{
            if(mDeviceInfoBean!=null&&mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR){
                return true;
            }
        }
        return false;
    }


    public static  boolean isShowFourG(DeviceInfoBean mDeviceInfoBean) {
        return false;
    }


    /**
     * Returns the record DeviceListController gives for the father id when there is one, and
     * otherwise returns the device itself.
     */
    public static DeviceInfoBean getDeviceDoubleEyeMain(DeviceInfoBean nowDevice){
        DeviceInfoBean deviceInfoBean=nowDevice;
        if(!TextUtils.isEmpty(nowDevice.getFatherDeviceId())){
            deviceInfoBean=DeviceListController.getInstance().getDeviceInfoBean(nowDevice.getFatherDeviceId());
        }
        return deviceInfoBean;
    }
    /**
     * A child is returned as it is. For a parent, the first entry of its child list is taken, and
     * any failure of that lookup, such as an empty list, leaves the result null.
     */
    public static DeviceInfoBean getDeviceDoubleEyeChild(DeviceInfoBean nowDevice){
        DeviceInfoBean deviceInfoBean=null;
        if(!TextUtils.isEmpty(nowDevice.getFatherDeviceId())){
            deviceInfoBean=nowDevice;
        }else{
            try {
                deviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(nowDevice.deviceId).get(0);
            }catch (Exception e){

            }
        }
        return deviceInfoBean;
    }


}
