/*
 * Runs a Bluetooth device scan and forwards its results over the message bus under the tag
 * BluetoothSearchFragment. The first findBluetooth registers one broadcast receiver on the
 * application context, then discovery starts. Each found device and the end of the scan become bus
 * messages. onDestroy stops a running scan and unregisters the receiver, so a later findBluetooth
 * registers a fresh one.
 */
package com.ixvanor.seeeasyf.controller;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;

import com.ixvanor.seeeasyf.other.SeeApplication;

/**
 * 蓝牙扫描：发现的设备（20843，obj 为 BluetoothDevice）和扫描结束（20849）发给 BluetoothSearchFragment
 */
public class BluetoothController {
    /**
     * This value is the bus tag, not only a log tag: listeners must register under this exact
     * string to get scan messages.
     */
    private static final String TAG = "BluetoothSearchFragment";
    private static BluetoothController mBluetoothController;
    private BroadcastReceiver mReceiver;

    public static BluetoothController getInstance() {
        if (mBluetoothController == null) {
            synchronized (BluetoothController.class) {
                if (mBluetoothController == null) {
                    mBluetoothController = new BluetoothController();
                }
            }
        }
        return mBluetoothController;
    }

    /** 手机有蓝牙并已打开 */
    public boolean checkBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** 开始扫描，成功开始时返回 true */
    @SuppressLint("MissingPermission")
    public boolean findBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        // The null check stops repeated scans from registering a second receiver, which would post
        // every result twice.
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (device != null) {
                            // The Message has no target Handler; it only carries what 20843 and
                            // the device as obj for the bus to pass to listeners.
                            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20843, device));
                        }
                    } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20849));
                    }
                }
            };
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            SeeApplication.getMyApplication().registerReceiver(mReceiver, filter);
        }
        // A scan already running is cancelled first so that startDiscovery begins a new one. A
        // false result means the scan did not start.
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        return adapter.startDiscovery();
    }

    /** 停止扫描 */
    @SuppressLint("MissingPermission")
    public void onDestroy() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        if (mReceiver != null) {
            SeeApplication.getMyApplication().unregisterReceiver(mReceiver);
            // Clearing the field lets the next findBluetooth register again and makes a second
            // onDestroy skip the unregister.
            mReceiver = null;
        }
    }
}
