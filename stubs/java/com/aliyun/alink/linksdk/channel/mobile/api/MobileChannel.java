// Stand-in for the Aliyun LinkSDK MobileChannel (the app's persistent channel to the cloud): CloudState delivers
// downstream messages such as "/thing/status" to the registered listeners on the main looper.
package com.aliyun.alink.linksdk.channel.mobile.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobileChannel {
    private static final MobileChannel INSTANCE = new MobileChannel();
    private final List<IMobileDownstreamListener> downstream = new CopyOnWriteArrayList<>();
    private final List<IMobileConnectListener> connect = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static MobileChannel getInstance() {
        return INSTANCE;
    }

    public void registerDownstreamListener(boolean sticky, IMobileDownstreamListener listener) {
        downstream.add(listener);
    }

    /** The channel is in-process, so a connect listener hears CONNECTED at once. */
    public void registerConnectListener(boolean sticky, final IMobileConnectListener listener) {
        connect.add(listener);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onConnectStateChange(MobileConnectState.CONNECTED);
            }
        });
    }

    /** Stand-in's own: CloudState pushes a downstream message. */
    public void deliver(final String topic, final String data) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (IMobileDownstreamListener l : downstream) {
                    if (l.shouldHandle(topic)) {
                        l.onCommand(topic, data);
                    }
                }
            }
        });
    }
}
