// Stand-in for the Breeze/BLE SDK (no registry serves it): opens and closes links to Genie BLE devices
// (in memory, see GenieDeviceWrapper) and keeps each one's connection state.
package com.aliyun.iot.breeze.mix.genie;

import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.alibaba.ailabs.iot.bluetoothlesdk.GenieBLEDevice;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.mix.ConnectionCallback;
import com.aliyun.iot.breeze.mix.MixBleDescriptor;
import com.aliyun.iot.breeze.mix.MixBleDevice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GenieBleManagerWrapper {
    private final Context context;
    private final Map<String, GenieDeviceWrapper> devices = new ConcurrentHashMap<>();

    public GenieBleManagerWrapper(Context context) {
        this.context = context;
    }

    public void open(boolean autoConnect, MixBleDescriptor descriptor, ConnectionCallback callback, ConnectConfig config) {
        open(autoConnect, descriptor.getAddress(), callback, config);
    }

    public void open(boolean autoConnect, GenieBLEDevice device, ConnectionCallback callback, ConnectConfig config) {
        open(autoConnect, device.getAddress(), callback, config);
    }

    /**
     * This stub marks the device connected and authenticated at once and calls back on the
     * caller's thread, with autoConnect and config ignored; a Bluetooth LE connect on Android
     * reports its state later, through a GATT callback.
     */
    public void open(boolean autoConnect, String mac, ConnectionCallback callback, ConnectConfig config) {
        GenieDeviceWrapper device = devices.get(mac);
        if (device == null) {
            device = new GenieDeviceWrapper(mac);
            devices.put(mac, device);
        }
        device.getLink().setConnectionState(BluetoothProfile.STATE_CONNECTED);
        device.setAuthState(GenieDeviceWrapper.AUTH_DONE);
        if (callback != null) callback.onConnectionStateChange(new MixBleDevice(device), 0, BluetoothProfile.STATE_CONNECTED);
    }

    public void close(MixBleDescriptor descriptor, ConnectionCallback callback) {
        close(descriptor.getAddress(), callback);
    }

    public void close(String mac, ConnectionCallback callback) {
        GenieDeviceWrapper device = devices.remove(mac);
        if (device != null) {
            device.getLink().setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
            device.setAuthState(GenieDeviceWrapper.AUTH_NONE);
        }
        if (callback != null) {
            callback.onConnectionStateChange(device == null ? null : new MixBleDevice(device), 0, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    public int getDeviceState(String mac) {
        GenieDeviceWrapper device = devices.get(mac);
        return device != null && device.ready() ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
    }
}
