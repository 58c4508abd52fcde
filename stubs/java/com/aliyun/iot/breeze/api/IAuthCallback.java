// Stand-in for the Breeze/BLE SDK (no registry serves it): told the outcome of a device's authentication.
package com.aliyun.iot.breeze.api;

public interface IAuthCallback {
    void onAuthResult(IBreezeDevice device, boolean success);
}
