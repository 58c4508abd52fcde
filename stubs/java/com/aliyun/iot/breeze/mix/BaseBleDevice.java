// Stand-in for the Breeze/BLE SDK (no registry serves it): what MixBleDevice needs of a Breeze or Genie device.
package com.aliyun.iot.breeze.mix;

import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.SendConfig;

public interface BaseBleDevice {
    void addOnMessageCallback(MixBleDevice.OnMessageCallback callback);

    void removeOnMessageCallback(MixBleDevice.OnMessageCallback callback);

    BreezeDeviceDescriptor getDescriptor();

    boolean ready();

    void sendMessage(byte[] message, MixBleDevice.OperationCallback callback);

    void sendMessage(byte[] message, MixBleDevice.OperationCallback callback, SendConfig config);

    void sendMessage(byte[] message, MixBleDevice.ResponseCallback callback);

    void sendMessage(byte[] message, MixBleDevice.ResponseCallback callback, SendConfig config);

    void sendMessage(MixMessage message, MixBleDevice.ResponseCallback callback);

    void sendProvisionMessage(byte[] bytes, MixBleDevice.ResponseCallback callback);

    MixMessage newMessage(int type, byte[] body);

    MixMessage newMessage(boolean isEncrypt, int type, byte[] body);

    void setDeviceStateChangeListener(ConnectStateChangeCallback callback);
}
