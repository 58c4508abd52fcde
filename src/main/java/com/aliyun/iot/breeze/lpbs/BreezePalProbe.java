package com.aliyun.iot.breeze.lpbs;

import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalProbe;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalProbeResult;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalProbeListener;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.breeze.mix.MixBleDelegate;

/**
 * Plugin probe <br>
 */

public class BreezePalProbe implements IPalProbe {
    private static final String TAG = "[lpbs_breeze]" + BreezePalProbe.class.getSimpleName();

    /**
     * Probes whether the device is handled by this plugin. A probe result of 0 marks the device as supported,
     * otherwise the result 2 is reported.
     *
     * @param deviceInfo Data about device
     * @param listener Detection callback
     * @see PalDeviceInfo
     * @see PalProbeListener
     */
    @Override
    public void probeDevice(PalDeviceInfo deviceInfo, PalProbeListener listener) {
        ALog.d(TAG, "probeDevice deviceInfo:" + deviceInfo + " listener:" + listener);
        // A null listener leaves nothing to report to, so the probe ends after logging and no
        // result is ever delivered.
        if (listener == null) {
            ALog.d(TAG, "probeDevice listener empty");
            return;
        }
        // Defaults to result 2 for this plugin id. It is the answer whenever the delegate reports
        // no active link state.
        PalProbeResult result = new PalProbeResult(2,
                "com.aliyun.iot.breeze.lpbs");
        if (MixBleDelegate.getInstance() != null) {
            MixBleDelegate instance = MixBleDelegate.getInstance();
            // The MAC is preferred, and the device id is the key only when the MAC is null or
            // empty. deviceInfo must be non-null here.
            int stat = instance.getDeviceState(TextUtils.isEmpty(deviceInfo.mac) ? deviceInfo.deviceId : deviceInfo.mac);
            // Connecting and disconnecting count as handled along with connected. The 0 that
            // getDeviceState returns when uninitialized or unknown falls through to result 2.
            if (stat == BluetoothProfile.STATE_CONNECTED ||
                    stat == BluetoothProfile.STATE_CONNECTING ||
                    stat == BluetoothProfile.STATE_DISCONNECTING) {
                result.probeResult = 0;
                result.probePluginId = "com.aliyun.iot.breeze.lpbs";
                listener.onComplete(deviceInfo, result);
                return;
            }
        }
        listener.onComplete(deviceInfo, result);
    }
}
