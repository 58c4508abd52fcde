// Stand-in for the Breeze/BLE SDK (no registry serves it): the Breeze BLE stack that opens and closes device links.
package com.aliyun.iot.breeze.api;

import com.aliyun.iot.breeze.BreezeDeviceDescriptor;

public interface IBreeze {
    void open(boolean autoConnect, BreezeDeviceDescriptor descriptor, ConnectionCallback callback, ConnectConfig config);

    void open(boolean autoConnect, String mac, ConnectionCallback callback, ConnectConfig config);

    void close(BreezeDeviceDescriptor descriptor, ConnectionCallback callback);

    void close(String mac, ConnectionCallback callback);

    int getDeviceState(String mac);

    void setAuthCallback(IAuthCallback callback);

    interface ConnectionCallback {
        void onConnectionStateChange(IBreezeDevice device, int status, int newState);
    }
}
