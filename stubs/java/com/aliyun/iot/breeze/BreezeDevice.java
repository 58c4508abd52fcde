// Stand-in for the Breeze/BLE SDK (no registry serves it): a device linked over Breeze. No radio is used:
// the link is in memory. What the app sends is kept for the device side (takeSent, a test hook), and the
// device side answers pending requests (respond) or sends messages of its own (receive), both test hooks.
package com.aliyun.iot.breeze;

import android.bluetooth.BluetoothProfile;

import com.aliyun.iot.ble.IChannel;
import com.aliyun.iot.ble.RootGattCallback;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.api.SendConfig;
import com.aliyun.iot.breeze.fragment.BreezeMessage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BreezeDevice implements IBreezeDevice {
    public static final int NO_ERROR = 1;
    public static final int ERROR_GATT = 3;

    private final BreezeDeviceDescriptor descriptor;
    private final RootGattCallback rootCallback = new RootGattCallback();
    private final IChannel channel = () -> rootCallback;
    private final List<OnMessageCallback> messageCallbacks = new CopyOnWriteArrayList<>();
    private final LinkedList<ResponseCallback> pending = new LinkedList<>();
    private final List<BreezeMessage> sent = new ArrayList<>();
    private int state = BluetoothProfile.STATE_DISCONNECTED;

    public BreezeDevice(BreezeDeviceDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public BreezeDeviceDescriptor getDescriptor() {
        return descriptor;
    }

    public IChannel getChannel() {
        return channel;
    }

    public synchronized boolean ready() {
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    /** The link goes up or down; the root callback tells everyone listening. */
    public void setConnectionState(int newState) {
        synchronized (this) {
            state = newState;
        }
        rootCallback.onConnectionStateChange(null, 0, newState);
    }

    public void addOnMessageCallback(OnMessageCallback callback) {
        messageCallbacks.add(callback);
    }

    public void removeOnMessageCallback(OnMessageCallback callback) {
        messageCallbacks.remove(callback);
    }

    public BreezeMessage newMessage(int type, byte[] body) {
        return newMessage(false, type, body);
    }

    public BreezeMessage newMessage(boolean encrypt, int type, byte[] body) {
        return new BreezeMessage(encrypt, type, body);
    }

    public void sendMessage(byte[] message, IChannel.OperationCallback callback) {
        sendMessage(message, callback, null);
    }

    public void sendMessage(byte[] message, IChannel.OperationCallback callback, SendConfig config) {
        if (!ready()) {
            callback.onOpError(ERROR_GATT, "not connected");
            return;
        }
        synchronized (this) {
            sent.add(newMessage(0, message));
        }
        callback.onOpSuccess();
    }

    public void sendMessage(byte[] message, ResponseCallback callback) {
        sendMessage(newMessage(0, message), callback);
    }

    public void sendMessage(byte[] message, ResponseCallback callback, SendConfig config) {
        sendMessage(newMessage(0, message), callback);
    }

    public void sendMessage(BreezeMessage message, ResponseCallback callback) {
        if (!ready()) {
            callback.onResponse(ERROR_GATT, null);
            return;
        }
        synchronized (this) {
            sent.add(message);
            pending.add(callback);
        }
    }

    /** Test hook: the messages the app sent since the last call. */
    public synchronized List<BreezeMessage> takeSent() {
        List<BreezeMessage> out = new ArrayList<>(sent);
        sent.clear();
        return out;
    }

    /** Test hook: the device answers the oldest request waiting for a response. */
    public void respond(byte[] data) {
        ResponseCallback callback;
        synchronized (this) {
            callback = pending.poll();
        }
        if (callback != null) callback.onResponse(NO_ERROR, data);
    }

    /** Test hook: the device sends a message of its own. */
    public void receive(byte[] data) {
        for (OnMessageCallback c : messageCallbacks) c.onMessage(data);
    }
}
