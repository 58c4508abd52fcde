// Stand-in for the Breeze/BLE SDK (no registry serves it): a connected Breeze device.
package com.aliyun.iot.breeze.api;

public interface IBreezeDevice {
    interface OnMessageCallback {
        void onMessage(byte[] message);
    }

    interface ResponseCallback {
        void onResponse(int error, byte[] data);
    }
}
