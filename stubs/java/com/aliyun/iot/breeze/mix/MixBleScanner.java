// Stand-in for the Breeze/BLE SDK (no registry serves it): the LE scan. No radio is used: the devices in
// range are an in-memory list that a test or the start fills through addNearbyDevice (test/start hook).
package com.aliyun.iot.breeze.mix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MixBleScanner {
    private static final List<MixBleDescriptor> nearby = new CopyOnWriteArrayList<>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, MixBleDescriptor> found = new ConcurrentHashMap<>();
    private final List<LeScanCallBack> scanning = new CopyOnWriteArrayList<>();

    /** Test/start hook: a device comes into range. */
    public static void addNearbyDevice(MixBleDescriptor descriptor) {
        nearby.add(descriptor);
    }

    public MixBleScanner(Context context) {
        this.context = context;
    }

    /** Reports every device in range; with a period above 0 the scan stops by itself after it. */
    public boolean startLeScan(final LeScanCallBack callback, long scanPeriod) {
        if (callback == null || scanning.contains(callback)) return false;
        scanning.add(callback);
        for (MixBleDescriptor d : nearby) {
            found.put(d.getAddress(), d);
            callback.onLeScan(d);
        }
        if (scanPeriod > 0) handler.postDelayed(() -> stopLeScan(callback), scanPeriod);
        return true;
    }

    public void stopLeScan(LeScanCallBack callback) {
        scanning.remove(callback);
    }

    /** A device found by a scan, by its address. */
    public MixBleDescriptor getDescriptor(String mac) {
        return mac == null ? null : found.get(mac);
    }
}
