/*
 * On each broadcast, asks NetDetectTaskManager for the current connection code and compares it
 * with the code from the previous broadcast. Only a change after the first broadcast reaches the
 * listener, as a NetworkType.
 */
package com.aliyun.aiot.lv.netdetect.utils.net.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aliyun.aiot.lv.netdetect.NetDetectTaskManager;
import com.aliyun.aiot.lv.netdetect.utils.network.NetworkType;

/**
 * 网络变化广播：网络类型与上次不同时回调（注册时的首个广播只记下当前类型）
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    private final NetStateListener listener;
    private Integer lastType;

    public interface NetStateListener {
        void onNetStateChanged(NetworkType type);
    }

    public NetWorkStateReceiver(NetStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int code = NetDetectTaskManager.getInstance().getConnectNetInfo(context).getCode();
        // lastType is a boxed Integer, and comparing it with the int unboxes it, so the codes are
        // compared by value. Null means no broadcast has arrived yet. For example, codes 1, 1, 2
        // give a single callback, on the third broadcast.
        boolean changed = lastType != null && lastType != code;
        lastType = code;
        if (changed && listener != null) {
            listener.onNetStateChanged(typeOf(code));
        }
    }

    private static NetworkType typeOf(int code) {
        for (NetworkType type : NetworkType.values()) {
            if (type.getValue() == code) {
                return type;
            }
        }
        // A code that matches no enum value is reported as TYPE_OTHER.
        return NetworkType.TYPE_OTHER;
    }
}
