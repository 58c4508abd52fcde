/*
 * Presenter for adding devices on the LAN or through a hotspot. It keeps the Wi-Fi credentials
 * given to setWifi and otherwise forwards to AddDeviceController, the discovery manager or
 * DeviceListController. Devices found on the LAN are bound through the inherited
 * bindDevice4Search.
 */
package com.ml.yunmonitord.presenter;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.ml.yunmonitord.controller.AddDeviceController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.SearchDeviceInfoBean;

/**
 * 局域网/热点添加设备：记下要配给设备的 WIFI，热点配网交给 AddDeviceController，
 * 局域网搜到的已配网设备直接绑定；二维码、分享、四要素等沿用 AddDeviceFragmentPersenter
 */
public class AddDeviceLANFragmentPersenter extends AddDeviceFragmentPersenter {
    private String mSSID;
    private String mPassword;
    private String mBssid;

    public void setWifi(String ssid, String password) {
        mSSID = ssid;
        mPassword = password;
    }

    /**
     * The two-argument form leaves any earlier BSSID in place.
     */
    public void setWifi(String ssid, String password, String bssid) {
        setWifi(ssid, password);
        mBssid = bssid;
    }

    public String getSSID() {
        return mSSID;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getBssid() {
        return mBssid;
    }

    /** 二维码里的 token 是否有效 */
    public void getPKDNtoTaken(String qrContent) {
        AddDeviceController.getInstance().getPKDNtoTaken(qrContent);
    }

    public void cleanMessage(int what) {
        AddDeviceController.getInstance().cleanMessage(what);
    }

    public void setCancleAddDeviceForToken(boolean cancle) {
        AddDeviceController.getInstance().setCancleAddDeviceForToken(cancle);
    }

    public boolean refreshDeviceBatch(String qr, String serialName) {
        return AddDeviceController.getInstance().refreshDeviceBatch(qr, serialName);
    }

    /** 热点配网：把记下的 WIFI 配给设备（设备参数由 AddDeviceController 调整） */
    public void addLocalDevice(DeviceInfo deviceInfo) {
        // Sends the credentials stored by setWifi rather than anything from deviceInfo, so setWifi
        // must run first or nulls are passed.
        AddDeviceController.getInstance().addLocalDevice(mSSID, mPassword);
    }

    public void stopAddDevice() {
        AddDeviceController.getInstance().stopAddDevice();
    }

    /** 停止取设备 token（局域网发现） */
    public void stopFindDevice() {
        // Calls the discovery manager directly, not through AddDeviceController.
        com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr.getInstance().stopGetDeviceToken();
    }

    /** 账号下已有的设备，用来判断搜到的设备是否已添加 */
    public void getDeviceList() {
        // Answers at once with the controller's current list as the obj of 65542, without making a
        // request.
        MessageToView(android.os.Message.obtain(null, 65542, DeviceListController.getInstance().getDeviceList()));
    }

    /** 局域网搜到的设备：按产品 key 和设备名绑定 */
    public void startAddDeviceForWifi(SearchDeviceInfoBean bean) {
        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
        aliyunDeviceBean.pk = bean.getProductKey();
        aliyunDeviceBean.dn = bean.getDeviceName();
        // The device name is passed both in the bean and as the second argument, with 0 as the
        // third.
        bindDevice4Search(aliyunDeviceBean, bean.getDeviceName(), 0);
    }
}
