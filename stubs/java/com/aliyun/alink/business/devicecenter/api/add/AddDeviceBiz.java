// Stand-in for the Aliyun device-center AddDeviceBiz (SoftAP provisioning): after the Wi-Fi settings are given it
// looks, once a second until the timeout, for a device with its provisioning hotspot open (CloudState), hands it
// the Wi-Fi and reports the device with its bind token. A LAN (I8H) device with its hotspot open, whose hotspot the
// phone is on, is provisioned through the I8HAPI stand-in's device model instead (no product key, no token).
// Callbacks come on the main looper.
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigCenter;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.CloudState;
import com.i8hsdk.I8H.I8HAPI;

public class AddDeviceBiz {
    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();
    private final Handler main = new Handler(Looper.getMainLooper());
    private DeviceInfo device;
    private IAddDeviceListener listener;
    private Runnable poll;
    private Context context;

    public static AddDeviceBiz getInstance() {
        return INSTANCE;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void startAddDevice(Context context, final IAddDeviceListener listener) {
        stopAddDevice();
        this.listener = listener;
        this.context = context;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (device == null || device.linkType == null) {
                    listener.onPreCheck(false, new DCErrorCode("101", "device info or link type missing"));
                    return;
                }
                listener.onPreCheck(true, null);
                // SoftAP needs the Wi-Fi settings from the app (toggleProvision).
                listener.onProvisionPrepare(1);
            }
        });
    }

    public void toggleProvision(String ssid, String password, int timeoutSeconds) {
        final IAddDeviceListener l = listener;
        if (l == null) {
            return;
        }
        final long deadline = System.currentTimeMillis() + timeoutSeconds * 1000L;
        l.onProvisioning();
        poll = new Runnable() {
            boolean told;

            @Override
            public void run() {
                Object[] found = CloudState.get().provisionSoftApDevice(
                        ProvisionConfigCenter.getInstance().getProvisionConfiguration().deviceApPrefixList);
                if (found == null && context != null) {
                    WifiInfo phoneWifi = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                    String serialNo = I8HAPI.provisionSoftAp(ProvisionConfigCenter.getInstance().getProvisionConfiguration().deviceApPrefixList,
                            phoneWifi == null ? null : phoneWifi.getSSID(), ssid, password);
                    if (serialNo != null) {
                        found = new Object[]{null, serialNo, null};
                    }
                }
                if (found != null) {
                    DeviceInfo result = new DeviceInfo();
                    result.productKey = (String) found[0];
                    result.deviceName = (String) found[1];
                    result.token = (String) found[2];
                    result.linkType = device.linkType;
                    result.regionInfo = device.regionInfo;
                    finish();
                    l.onProvisionedResult(true, result, null);
                } else if (System.currentTimeMillis() >= deadline) {
                    finish();
                    l.onProvisionedResult(false, null, new DCErrorCode("101", "provision timeout").setSubcode("600"));
                } else {
                    if (!told) {
                        told = true;
                        l.onProvisionStatus(ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP);
                    }
                    main.postDelayed(this, 1000);
                }
            }
        };
        main.post(poll);
    }

    private void finish() {
        poll = null;
        listener = null;
    }

    public void stopAddDevice() {
        if (poll != null) {
            main.removeCallbacks(poll);
        }
        finish();
    }
}
