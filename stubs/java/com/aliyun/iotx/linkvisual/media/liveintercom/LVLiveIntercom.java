// Stand-in for com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom of the LinkVisual media SDK (no
// registry serves it): two-way talk with a device. It keeps mode, gain and talk state and calls its listener
// on the main thread as a talk opens and closes; no audio is captured or sent.
package com.aliyun.iotx.linkvisual.media.liveintercom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;

public class LVLiveIntercom {
    private final Context context;
    private final AudioParams audioParams;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ILVLiveIntercomListener listener;
    private LVLiveIntercomMode mode = LVLiveIntercomMode.DoubleTalk;
    private int gainLevel;
    private String iotId;
    private boolean talking;
    private boolean released;
    /** Devices a talk is open with now (what the device side sees). */
    private static final java.util.Set<String> TALKING = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    public static boolean isTalkingWith(String iotId) {
        return TALKING.contains(iotId);
    }

    public LVLiveIntercom(Context context, AudioParams audioParams) {
        this.context = context;
        this.audioParams = audioParams;
    }

    public void setLiveIntercomMode(LVLiveIntercomMode mode) {
        this.mode = mode;
    }

    public void setGainLevel(int gainLevel) {
        this.gainLevel = gainLevel;
    }

    public void setLiveIntercomListener(ILVLiveIntercomListener listener) {
        this.listener = listener;
    }

    /** Opens the talk with the device: ready, then the recorder starts; an empty id or a released intercom fails. */
    public synchronized void start(String iotId) {
        if (released || TextUtils.isEmpty(iotId) || talking) {
            final LVLiveIntercomError error = talking
                    ? new LVLiveIntercomError(LVLiveIntercomError.ERROR_STATE, "talk already open")
                    : new LVLiveIntercomError(LVLiveIntercomError.ERROR_NO_DEVICE, "no device to talk to");
            post(() -> {
                if (listener != null) listener.onError(error);
            });
            return;
        }
        this.iotId = iotId;
        talking = true;
        TALKING.add(iotId);
        post(() -> {
            if (listener != null) {
                listener.onTalkReady();
                listener.onRecorderStart();
            }
        });
    }

    public synchronized void stop() {
        if (!talking) return;
        talking = false;
        TALKING.remove(iotId);
        iotId = null;
        post(() -> {
            if (listener != null) listener.onRecorderEnd();
        });
    }

    public synchronized void release() {
        stop();
        released = true;
    }

    private void post(Runnable r) {
        final ILVLiveIntercomListener l = listener;
        mainHandler.post(() -> {
            if (l != null && listener == l) r.run();
        });
    }
}
