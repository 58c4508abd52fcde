// Stand-in for com.aliyun.iotx.linkvisual.media.player.LVVodPlayer of the LinkVisual media SDK (no registry
// serves it): plays a recording (device card by time, or cloud file). It keeps source, state, speed and
// position; the position runs with the clock while playing, and at the end of a recording of known length
// the player ends and calls the completion listener. No frame is fetched or decoded.
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVVodPlayerCompletionListener;

public class LVVodPlayer extends PlayerCore {
    private ILVVodPlayerCompletionListener completionListener;
    private String fileName;
    private int fileType;
    private long durationMs = -1;      // -1: length not known (cloud file)
    private long positionMs;           // position when the clock was last read
    private long clockAt;              // clock when positionMs was read while playing
    private float speed = 1f;
    private final Runnable endRunnable = this::reachEnd;

    public LVVodPlayer(Context context) {
        super(context);
    }

    public void setVodCompletionListener(ILVVodPlayerCompletionListener listener) {
        this.completionListener = listener;
    }

    /** A recording on the device's card from beginTime to endTime (seconds), started at seekToPositionMs. */
    public synchronized void setDataSourceByLocalRecordTime(String iotId, int beginTime, int endTime, long seekToPositionMs, int fileType) {
        this.iotId = iotId;
        this.fileName = null;
        this.fileType = fileType;
        this.durationMs = Math.max(0, (long) (endTime - beginTime) * 1000);
        this.positionMs = seekToPositionMs;
    }

    /** A cloud recording by file name, started at startPositionMs. */
    public synchronized void setDataSourceByCloudRecordFileName(String iotId, String fileName, long startPositionMs) {
        this.iotId = iotId;
        this.fileName = fileName;
        this.durationMs = -1;
        this.positionMs = startPositionMs;
    }

    public synchronized void seekTo(long positionMs) {
        this.positionMs = Math.max(0, durationMs >= 0 ? Math.min(positionMs, durationMs) : positionMs);
        clockAt = now();
        scheduleEnd();
    }

    public synchronized long getCurrentPositionMs() {
        if (state == LVPlayerState.STATE_READY && !paused) {
            return Math.min(positionMs + (long) ((now() - clockAt) * speed), durationMs >= 0 ? durationMs : Long.MAX_VALUE);
        }
        return positionMs;
    }

    public synchronized void setPlaybackSpeed(float speed) {
        positionMs = getCurrentPositionMs();
        clockAt = now();
        this.speed = speed;
        scheduleEnd();
    }

    @Override
    protected void onStarted() {
        if (durationMs >= 0 && positionMs >= durationMs) positionMs = 0;
        clockAt = now();
        scheduleEnd();
    }

    @Override
    protected void onPaused() {
        positionMs = positionMs + (long) ((now() - clockAt) * speed);
        mainHandler.removeCallbacks(endRunnable);
    }

    @Override
    protected void onResumed() {
        clockAt = now();
        scheduleEnd();
    }

    @Override
    protected void onStopped() {
        mainHandler.removeCallbacks(endRunnable);
        positionMs = 0;
    }

    private void scheduleEnd() {
        mainHandler.removeCallbacks(endRunnable);
        if (durationMs < 0 || state != LVPlayerState.STATE_READY || paused || speed <= 0) return;
        mainHandler.postDelayed(endRunnable, (long) ((durationMs - positionMs) / speed));
    }

    private void reachEnd() {
        ILVVodPlayerCompletionListener l;
        synchronized (this) {
            if (state != LVPlayerState.STATE_READY) return;
            positionMs = durationMs;
            setState(LVPlayerState.STATE_ENDED);
            l = completionListener;
        }
        if (l != null) l.onCompletion();
    }
}
