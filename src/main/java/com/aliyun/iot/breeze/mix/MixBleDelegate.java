/*
 * MixBleDelegate is a single shared adapter that sends Bluetooth LE scan, connect, close and
 * connection-state calls to one of two backends: a Breeze wrapper or a Genie manager wrapper.
 * Calls keyed by MAC address first look up the descriptor that the scanner recorded for that
 * address, then branch on isBreeze(). Calls given a descriptor branch on it directly. init must
 * run first, because the scanner and both wrappers stay null until then.
 */
package com.aliyun.iot.breeze.mix;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.ailabs.iot.bluetoothlesdk.GenieBLEDevice;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.api.IAuthCallback;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.mix.breeze.BreezeWrapper;
import com.aliyun.iot.breeze.mix.genie.GenieBleManagerWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * bluetooth adapter <br>
 * Provide Breeze and Genie interface united adaptation．<br>
 * connection usage <br>
 * {@link #open(boolean, String, ConnectionCallback)} or {@link #open(boolean, MixBleDescriptor, ConnectionCallback)}
 * Provision，send and receive message usage　{@link MixBleDevice}
 */

public class MixBleDelegate {
    private static final String TAG = "MixBleDelegate";

    private Context                  mContext;
    private MixBleScanner            mMixBleScanner;
    /**
     * Only the first init call sets this; compareAndSet keeps that true even when two threads call
     * init at the same time.
     */
    private AtomicBoolean            mInited = new AtomicBoolean(false);
    private BreezeWrapper            mBreezeDelegate;
    private GenieBleManagerWrapper   mGenieBleManagerDelegate;

    private MixBleDelegate() {}

    /**
     * @see MixBleScanner#startLeScan(LeScanCallBack, long)
     */
    public boolean startLeScan(LeScanCallBack leScanCallback) {
        // Passes a scan period of 0L; how a zero period behaves is decided by MixBleScanner.
        return startLeScan(leScanCallback, 0L);
    }

    /**
     * Turn off bluetooth connection <br>
     *
     * @see GenieBLEDevice#close()
     */
    public void close(String mac, ConnectionCallback connectionCallback) {
        ALog.d(TAG, "close mac:" + mac + " connectionCallback:" + connectionCallback);
        // Before init this returns without calling the callback, unlike open by MAC, which reports
        // STATE_DISCONNECTED.
        if (mMixBleScanner == null) {
            ALog.e(TAG, "ble scanner is null,please initialize");
            return;
        }
        final MixBleDescriptor mixDescriptor = mMixBleScanner.getDescriptor(mac);
        // The address has no recorded descriptor, for example because it was never seen in a scan,
        // so disconnection is reported at once with a null device and status 0.
        if (mixDescriptor == null) {
            ALog.e(TAG, "open mixBleDescriptor empty");
            connectionCallback.onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0);
            return;
        }
        if (mixDescriptor.isBreeze()) {
            mBreezeDelegate.close(mac, connectionCallback);
            return;
        }
        mGenieBleManagerDelegate.close(mac, connectionCallback);
    }

    /**
     * Turn off bluetooth connection <br>
     *
     * @see GenieBLEDevice#close()
     */
    public void close(MixBleDescriptor mixBleDescriptor, ConnectionCallback connectionCallback) {
        ALog.d(TAG, "close mixBleDescriptor:" + mixBleDescriptor + " connectionCallback:" + connectionCallback);
        // The descriptor must be non-null and init must already have run, because neither the
        // descriptor nor the wrappers are checked here.
        if (mixBleDescriptor.isBreeze()) {
            mBreezeDelegate.close(mixBleDescriptor, connectionCallback);
        } else {
            mGenieBleManagerDelegate.close(mixBleDescriptor, connectionCallback);
        }
    }

    /**
     * open bluetooth connection
     *
     * @see BreezeWrapper#open(boolean, MixBleDescriptor, ConnectionCallback, ConnectConfig)
     * @see GenieBleManagerWrapper#open(boolean, MixBleDescriptor, ConnectionCallback, ConnectConfig)
     */
    public void open(boolean scan,
                     MixBleDescriptor mixBleDescriptor,
                     ConnectionCallback connectionCallback) {
        this.open(scan, mixBleDescriptor, connectionCallback, null);
    }

    /**
     * open bluetooth connection
     *
     * @see BreezeWrapper#open(boolean, String, ConnectionCallback, ConnectConfig)
     * @see GenieBleManagerWrapper#open(boolean, String, ConnectionCallback, ConnectConfig)
     */
    public void open(boolean scan,
                     String mac,
                     ConnectionCallback connectionCallback) {
        this.open(scan, mac, connectionCallback, null);
    }

    /**
     * @see MixBleScanner#startLeScan(LeScanCallBack, long)
     */
    public boolean startLeScan(LeScanCallBack leScanCallback, long scanPeriod) {
        if (mMixBleScanner == null) {
            ALog.e(TAG, "ble scanner is null,please initialize");
            return false;
        }
        return mMixBleScanner.startLeScan(leScanCallback, scanPeriod);
    }


    /**
     * open connection
     *
     * @see BreezeWrapper#open(boolean, MixBleDescriptor, ConnectionCallback, ConnectConfig)
     * @see GenieBleManagerWrapper#open(boolean, MixBleDescriptor, ConnectionCallback, ConnectConfig)
     */
    public void open(final boolean scan, final MixBleDescriptor mixBleDescriptor,
                     ConnectionCallback connectionCallback,
                     ConnectConfig connectConfig) {
        ALog.d(TAG, "open autoConnect:" + scan + " mixDeviceDescriptor:" + mixBleDescriptor
                + " connectionCallback:" + connectionCallback + " connectConfig:" + connectConfig);
        // A null descriptor or callback returns without any notification; with no callback there
        // is nothing to report to.
        if (mixBleDescriptor == null || connectionCallback == null) {
            ALog.e(TAG, "open mixDeviceDescriptor  connectionCallback empty");
            return;
        }
        if (mixBleDescriptor.isBreeze()) {
            mBreezeDelegate.open(scan, mixBleDescriptor, connectionCallback, connectConfig);
        } else {
            mGenieBleManagerDelegate.open(scan, mixBleDescriptor, connectionCallback, connectConfig);
        }
    }

    /**
     * open connect
     *
     * @see BreezeWrapper#open(boolean, String, ConnectionCallback, ConnectConfig)
     * @see GenieBleManagerWrapper#open(boolean, String, ConnectionCallback, ConnectConfig)
     */
    public void open(final boolean scan, final String mac,
                     ConnectionCallback connectionCallback,
                     ConnectConfig connectConfig) {
        ALog.d(TAG, "open autoConnect:" + scan + " mac:" + mac + " connectionCallback:" + connectionCallback + " connectConfig:" + connectConfig);
        if (connectionCallback == null) {
            ALog.e(TAG, "open connectionCallback empty");
            return;
        }
        // From here on, each failure reports STATE_DISCONNECTED with a null device and status 0,
        // so a caller that waits on the callback always hears back.
        if (mMixBleScanner == null) {
            ALog.e(TAG, "ble scanner is null,please initialize");
            connectionCallback.onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0);
            return;
        }
        if (TextUtils.isEmpty(mac)) {
            ALog.e(TAG, "genieBLEDevice is null or mac address is null.");
            connectionCallback.onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0);
            return;
        }
        // The lookup only finds devices that the scanner has already recorded, so a scan normally
        // has to come before open by MAC.
        MixBleDescriptor mixBleDescriptor = mMixBleScanner.getDescriptor(mac);
        if (mixBleDescriptor == null) {
            ALog.e(TAG, "open mixBleDescriptor empty");
            connectionCallback.onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0);
            return;
        }
        // Breeze connection
        if (mixBleDescriptor.isBreeze()) {
            mBreezeDelegate.open(scan, mac, connectionCallback, connectConfig);
            return;
        }
        // genie connection
        if (!(mixBleDescriptor.getBluetoothDeviceWrapper() instanceof GenieBLEDevice) || !mac.equals(mixBleDescriptor.getBluetoothDeviceWrapper().getAddress())) {
            mGenieBleManagerDelegate.open(scan, mac, connectionCallback, connectConfig);
        } else {
            mGenieBleManagerDelegate.open(scan, (GenieBLEDevice) mixBleDescriptor.getBluetoothDeviceWrapper(), connectionCallback, connectConfig);
        }
    }

    /**
     * Singleton accessor
     *
     * @return MixBleDelegate
     * @see #init(Context, IBreeze) must be called before using it
     */
    public static MixBleDelegate getInstance() {
        // The holder class creates the instance when it is first loaded, and the shown code never
        // reassigns it, so this is non-null. It may still be uninitialized, which is why callers
        // such as BreezePalProbe still depend on init having run.
        return MixBleSingleton.mSingleton;
    }

    public static class MixBleSingleton {
        private static volatile MixBleDelegate mSingleton = new MixBleDelegate();
    }

    /**
     * get bluetooth connection state
     *
     * @see BreezeWrapper#getDeviceState(String)
     * @see GenieBleManagerWrapper#getDeviceState(String)
     */
    public int getDeviceState(String mac) {
        // Returns 0, which equals BluetoothProfile.STATE_DISCONNECTED, before init or for an
        // unknown address. BreezePalProbe therefore reports result 2 for such devices.
        if (mMixBleScanner == null) {
            ALog.e(TAG, "ble scanner is null,please initialize");
            return 0;
        }
        final MixBleDescriptor mixBleDescriptor = mMixBleScanner.getDescriptor(mac);
        if (mixBleDescriptor == null) {
            ALog.e(TAG, "open mixBleDescriptor empty");
            return 0;
        }

        int deviceState = 0;
        if (mixBleDescriptor.isBreeze()) {
            // The value comes straight from the backend. BreezePalProbe counts connected,
            // connecting and disconnecting as its own device.
            deviceState = mBreezeDelegate.getDeviceState(mac);
        } else {
            deviceState = mGenieBleManagerDelegate.getDeviceState(mac);
        }
        ALog.d(TAG, "getDeviceState mac:" + mac + " deviceState:" + deviceState);
        return deviceState;
    }

    /**
     * Initialization,It's just for the first time<br>
     *
     * @param ibreeze Breeze instance
     */
    public void init(final Context context, final IBreeze ibreeze) {
        ALog.d(TAG, "init context:" + context + " ibreeze:" + ibreeze);
        // Later calls are ignored even if they pass a different context or IBreeze, so the first
        // backends stay in use.
        if (!mInited.compareAndSet(false, true)) {
            ALog.w(TAG, "init already ,return");
            return;
        }
        this.mContext = context;
        // The scanner is created last, but every MAC-keyed method tests only mMixBleScanner, so
        // its being non-null stands for a completed init.
        mBreezeDelegate = new BreezeWrapper(ibreeze);
        mGenieBleManagerDelegate = new GenieBleManagerWrapper(context);
        mMixBleScanner = new MixBleScanner(context);
    }

    /**
     *
     * @param callback Breeze authentication callback
     */
    public void setAuthCallback(IAuthCallback callback) {
        // Only the Breeze backend takes an auth callback. mBreezeDelegate is used without a check,
        // so this must be called after init.
        mBreezeDelegate.setAuthCallback(callback);
    }

    /**
     * Stop scanning
     */
    public void stopLeScan(LeScanCallBack leScanCallback) {
        // Before init, stopping a scan does nothing and logs nothing.
        if (mMixBleScanner == null) {
            return;
        }
        mMixBleScanner.stopLeScan(leScanCallback);
    }
}
