/*
 * Opens and closes Breeze BLE connections for the mix layer, identified either by a
 * MixBleDescriptor or by a MAC string, and turns each Breeze connection event into a mix-layer
 * event. Each event wraps the reported IBreezeDevice in a new BreezeDeviceWrapper and a new
 * MixBleDevice before the caller's ConnectionCallback sees it. When no IBreeze was supplied, open
 * and close report STATE_DISCONNECTED with a null device and status 0 at once, and getDeviceState
 * returns STATE_DISCONNECTED.
 */
package com.aliyun.iot.breeze.mix.breeze;

import android.bluetooth.BluetoothProfile;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.api.IAuthCallback;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.mix.ConnectionCallback;
import com.aliyun.iot.breeze.mix.MixBleDescriptor;
import com.aliyun.iot.breeze.mix.MixBleDevice;

public class BreezeWrapper extends Object{
    /**
     * Set only by the constructor and may be null; every public method checks it before use.
     */
    private IBreeze mBreeze;
    private static final String TAG = "BreezeDelegate";


    public void close(MixBleDescriptor mixBleDescriptor, final ConnectionCallback connectionCallback){
        ALog.d(TAG, "close mixBleDescriptor:" + mixBleDescriptor + " ConnectionCallback:" + connectionCallback);
        // With no Breeze instance the caller still gets exactly one immediate disconnected event,
        // so code waiting on the callback is not left hanging.
        if (null == mBreeze) {
            ALog.e(TAG, "close mBreeze empty");
            connectionCallback.onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0);
            return;
        }
        // The descriptor is reduced to its Breeze descriptor, so a MixBleDescriptor without one
        // passes null to the Breeze close.
        mBreeze.close(mixBleDescriptor.getBreezeDeviceDescriptor(), new IBreeze.ConnectionCallback() {
            @Override
            public void onConnectionStateChange(IBreezeDevice iBreezeDevice, int status, int newState) {
                if (null != connectionCallback) {
                    // Close events build the wrappers without calling setMixBleDevice, unlike
                    // open, so the wrapper's back reference stays empty here.
                    MixBleDevice mixDevice = new MixBleDevice(new BreezeDeviceWrapper(iBreezeDevice));
                    connectionCallback.onConnectionStateChange(mixDevice, status, newState);
                }
            }
        });
    }

    public void open(boolean autoConnect, MixBleDescriptor mixDeviceDescriptor, final ConnectionCallback connectionCallback, ConnectConfig connectConfig){
        ALog.d(TAG, "open autoConnect:" + autoConnect + " mixDeviceDescriptor:" + mixDeviceDescriptor + " connectionCallback:" + connectionCallback + " connectConfig:" + connectConfig);
        if (null == mBreeze) {
            ALog.e(TAG, "open mBreeze empty");
            if (null != connectionCallback) {
                connectionCallback.onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0);
            }
            return;
        }
        // autoConnect and connectConfig are passed through untouched; every state change Breeze
        // reports for this open reaches the caller, not just the first one.
        mBreeze.open(autoConnect, mixDeviceDescriptor.getBreezeDeviceDescriptor(), new IBreeze.ConnectionCallback() {
            @Override
            public void onConnectionStateChange(IBreezeDevice iBreezeDevice, int status, int newState) {
                if (null != connectionCallback) {
                    // A fresh wrapper pair is made per event, so two events for the same device
                    // give two distinct MixBleDevice objects.
                    BreezeDeviceWrapper mBreezeDeviceWrapper = new BreezeDeviceWrapper(iBreezeDevice);
                    MixBleDevice mixDevice = new MixBleDevice(mBreezeDeviceWrapper);
                    // Links the wrapper back to the MixBleDevice that owns it, through the weak
                    // reference, before the caller receives the device.
                    mBreezeDeviceWrapper.setMixBleDevice(mixDevice);
                    connectionCallback.onConnectionStateChange(mixDevice, status, newState);
                }
            }
        }, connectConfig);
    }

    public void close(String mac, final ConnectionCallback connectionCallback){
        ALog.d(TAG, "close mac:" + mac + " ConnectionCallback:" + connectionCallback);
        if (null == mBreeze) {
            ALog.e(TAG, "close mBreeze empty");
            connectionCallback.onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0);
            return;
        }
        // Same flow as the descriptor-based close, with the MAC string given to Breeze as is.
        mBreeze.close(mac, new IBreeze.ConnectionCallback() {
            @Override
            public void onConnectionStateChange(IBreezeDevice iBreezeDevice, int status, int newState) {
                if (null != connectionCallback) {
                    MixBleDevice mixDevice = new MixBleDevice(new BreezeDeviceWrapper(iBreezeDevice));
                    connectionCallback.onConnectionStateChange(mixDevice, status, newState);
                }
            }
        });
    }

    public void open(boolean autoConnect, String mac, final ConnectionCallback connectionCallback, ConnectConfig connectConfig){
        ALog.d(TAG, "open autoConnect:" + autoConnect + " mac:" + mac + " connectionCallback:" + connectionCallback + " connectConfig:" + connectConfig);
        if (null == mBreeze) {
            ALog.e(TAG, "open mBreeze empty");
            if (null != connectionCallback) {
                connectionCallback.onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0);
            }
            return;
        }
        mBreeze.open(autoConnect, mac, new IBreeze.ConnectionCallback() {
            @Override
            public void onConnectionStateChange(IBreezeDevice iBreezeDevice, int status, int newState) {
                if (null != connectionCallback) {
                    BreezeDeviceWrapper mBreezeDeviceWrapper = new BreezeDeviceWrapper(iBreezeDevice);
                    MixBleDevice mixDevice = new MixBleDevice(mBreezeDeviceWrapper);
                    mBreezeDeviceWrapper.setMixBleDevice(mixDevice);
                    connectionCallback.onConnectionStateChange(mixDevice, status, newState);
                }
            }
        }, connectConfig);
    }

    public int getDeviceState(String mac){
        ALog.d(TAG, "getDeviceState mac:" + mac);
        if (null != mBreeze) {
            // Returns Breeze's value unchanged, which this class compares against BluetoothProfile
            // state constants.
            return mBreeze.getDeviceState(mac);
        }
        return BluetoothProfile.STATE_DISCONNECTED;
    }

    public void setAuthCallback(IAuthCallback iAuthCallback){
        ALog.d(TAG, "setAuthCallback iAuthCallback:" + iAuthCallback);
        // With no Breeze instance the auth callback is silently ignored apart from the debug log.
        if (null != mBreeze) {
            mBreeze.setAuthCallback(iAuthCallback);
        }
    }

    /**
     * A null breeze is accepted and puts every method into the disconnected fallback described
     * above.
     */
    public BreezeWrapper(IBreeze breeze){
        mBreeze = breeze;
    }
}
