// Stand-in for the Aliyun device-center LocalDeviceMgr: polls for the bind token a device announces on the LAN once it
// is online (CloudState), every interval until the timeout; answers on the main looper.
package com.aliyun.alink.business.devicecenter.api.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.CloudState;

public class LocalDeviceMgr {
    private static final LocalDeviceMgr INSTANCE = new LocalDeviceMgr();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable poll;

    public static LocalDeviceMgr getInstance() {
        return INSTANCE;
    }

    public void getDeviceToken(Context context, final String productKey, final String deviceName, int timeout, final int interval,
                               final IOnDeviceTokenGetListener listener) {
        stopGetDeviceToken();
        final long deadline = System.currentTimeMillis() + timeout;
        poll = new Runnable() {
            @Override
            public void run() {
                String token = CloudState.get().localBindToken(productKey, deviceName);
                if (token != null) {
                    poll = null;
                    listener.onSuccess(token);
                } else if (System.currentTimeMillis() + interval > deadline) {
                    poll = null;
                    listener.onFail("get device token timeout");
                } else {
                    main.postDelayed(this, interval);
                }
            }
        };
        main.post(poll);
    }

    public void stopGetDeviceToken() {
        if (poll != null) {
            main.removeCallbacks(poll);
            poll = null;
        }
    }
}
