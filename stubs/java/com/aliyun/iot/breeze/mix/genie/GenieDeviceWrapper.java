// Stand-in for the Breeze/BLE SDK (no registry serves it): a Genie BLE device behind MixBleDevice. Its link is
// in memory, the same as a BreezeDevice's (getLink, a test hook, is the device side).
package com.aliyun.iot.breeze.mix.genie;

import com.aliyun.iot.ble.IChannel;
import com.aliyun.iot.ble.NoopBluetoothGattCallback;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.SendConfig;
import com.aliyun.iot.breeze.mix.BaseBleDevice;
import com.aliyun.iot.breeze.mix.ConnectStateChangeCallback;
import com.aliyun.iot.breeze.mix.MixBleDevice;
import com.aliyun.iot.breeze.mix.MixMessage;

import android.bluetooth.BluetoothGatt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GenieDeviceWrapper implements BaseBleDevice {
    public static final int AUTH_NONE = 0;
    public static final int AUTH_DONE = 2;

    private final BreezeDevice link;
    private final Map<MixBleDevice.OnMessageCallback, BreezeDevice.OnMessageCallback> messageCallbacks = new ConcurrentHashMap<>();
    private volatile int authState = AUTH_NONE;

    public GenieDeviceWrapper(String address) {
        link = new BreezeDevice(new BreezeDeviceDescriptor(address, 0));
    }

    /** Test hook: the device side of the link. */
    public BreezeDevice getLink() {
        return link;
    }

    public int getAuthState() {
        return authState;
    }

    void setAuthState(int authState) {
        this.authState = authState;
    }

    @Override
    public void addOnMessageCallback(MixBleDevice.OnMessageCallback callback) {
        BreezeDevice.OnMessageCallback c = callback::onMessage;
        messageCallbacks.put(callback, c);
        link.addOnMessageCallback(c);
    }

    @Override
    public void removeOnMessageCallback(MixBleDevice.OnMessageCallback callback) {
        BreezeDevice.OnMessageCallback c = messageCallbacks.remove(callback);
        if (c != null) link.removeOnMessageCallback(c);
    }

    @Override
    public BreezeDeviceDescriptor getDescriptor() {
        return link.getDescriptor();
    }

    @Override
    public boolean ready() {
        return link.ready();
    }

    @Override
    public void sendMessage(byte[] message, MixBleDevice.OperationCallback callback) {
        sendMessage(message, callback, null);
    }

    @Override
    public void sendMessage(byte[] message, final MixBleDevice.OperationCallback callback, SendConfig config) {
        link.sendMessage(message, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                callback.onOpSuccess();
            }

            @Override
            public void onOpError(int error, String msg) {
                callback.onOpError(error, msg);
            }
        }, config);
    }

    @Override
    public void sendMessage(byte[] message, MixBleDevice.ResponseCallback callback) {
        link.sendMessage(message, callback::onResponse);
    }

    @Override
    public void sendMessage(byte[] message, MixBleDevice.ResponseCallback callback, SendConfig config) {
        link.sendMessage(message, callback::onResponse, config);
    }

    @Override
    public void sendMessage(MixMessage message, MixBleDevice.ResponseCallback callback) {
        link.sendMessage(message.GetBreezeMessage(), callback::onResponse);
    }

    @Override
    public void sendProvisionMessage(byte[] bytes, MixBleDevice.ResponseCallback callback) {
        link.sendMessage(link.newMessage(13, bytes), callback::onResponse);
    }

    @Override
    public MixMessage newMessage(int type, byte[] body) {
        return new MixMessage(link.newMessage(type, body));
    }

    @Override
    public MixMessage newMessage(boolean isEncrypt, int type, byte[] body) {
        return new MixMessage(link.newMessage(isEncrypt, type, body));
    }

    @Override
    public void setDeviceStateChangeListener(final ConnectStateChangeCallback callback) {
        link.getChannel().getRootCallback().addCallback(new NoopBluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                callback.onConnectionStateChange(status, newState);
            }
        });
    }
}
