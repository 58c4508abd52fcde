// Stand-in for the Breeze/BLE SDK (no registry serves it): told when a linked device's connection state changes.
package com.aliyun.iot.breeze.mix;

public interface ConnectStateChangeCallback {
    void onConnectionStateChange(int status, int newState);
}
