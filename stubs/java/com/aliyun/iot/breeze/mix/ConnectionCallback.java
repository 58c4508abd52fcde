// Stand-in for the Breeze/BLE SDK (no registry serves it): told the outcome of an open or close.
package com.aliyun.iot.breeze.mix;

public interface ConnectionCallback {
    void onConnectionStateChange(MixBleDevice device, int status, int newState);
}
