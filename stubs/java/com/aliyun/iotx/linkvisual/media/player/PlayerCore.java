// Stand-in for the LinkVisual media SDK (no registry serves it): the state shared by LVLivePlayer and
// LVVodPlayer. A player keeps its data source, play state, mute, speed and position and tells its listener
// about changes on the main thread; no stream is fetched and no frame is decoded or drawn.
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.TextureView;

import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayInfo;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

abstract class PlayerCore {
    protected final Context context;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected ILVPlayerListener playerListener;
    protected TextureView textureView;
    protected LVDecoderStrategy decoderStrategy = LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST;
    protected LVPlayerStoppedDrawingMode stoppedDrawingMode = LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK;
    protected LVVideoScalingMode scalingMode = LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL;
    protected String iotId;
    protected LVPlayerState state = LVPlayerState.STATE_IDLE;
    protected boolean paused;
    protected boolean mute;
    protected boolean audioFocus;
    protected boolean released;
    protected File recordingFile;
    protected final LVPlayInfo playInfo = new LVPlayInfo();

    PlayerCore(Context context) {
        this.context = context;
    }

    public void setPlayerListener(ILVPlayerListener listener) {
        this.playerListener = listener;
    }

    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    public void setDecoderStrategy(LVDecoderStrategy strategy) {
        this.decoderStrategy = strategy;
    }

    public void setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode mode) {
        this.stoppedDrawingMode = mode;
    }

    public void setVideoScalingMode(LVVideoScalingMode mode) {
        this.scalingMode = mode;
    }

    /** Plays the data source set before: buffering, then ready; without a source the listener gets onError. */
    public synchronized void start() {
        if (released) return;
        if (TextUtils.isEmpty(iotId)) {
            final LVPlayerError error = new LVPlayerError(LVPlayerError.ERROR_SOURCE, "no data source");
            post(() -> {
                if (playerListener != null) playerListener.onError(error);
            });
            return;
        }
        if (state == LVPlayerState.STATE_READY && paused) {
            paused = false;
            onResumed();
            return;
        }
        if (state == LVPlayerState.STATE_READY) return;
        paused = false;
        // This stub passes from buffering to ready within the call and fetches no stream, so the
        // listener gets both state changes back to back; the SDK player reaches ready only once
        // its stream arrives.
        setState(LVPlayerState.STATE_BUFFERING);
        setState(LVPlayerState.STATE_READY);
        onStarted();
        audioFocus = !mute;
    }

    public synchronized void pause() {
        if (state != LVPlayerState.STATE_READY || paused) return;
        paused = true;
        onPaused();
    }

    public synchronized void stop() {
        if (state == LVPlayerState.STATE_IDLE) return;
        paused = false;
        recordingFile = null;
        onStopped();
        audioFocus = false;
        setState(LVPlayerState.STATE_IDLE);
    }

    /** Forgets the data source. */
    public synchronized void reset() {
        stop();
        iotId = null;
    }

    public synchronized void release() {
        stop();
        iotId = null;
        playerListener = null;
        textureView = null;
        released = true;
    }

    /** Turns the sound off or on; false once the player is released. */
    public synchronized boolean mute(boolean mute) {
        if (released) return false;
        this.mute = mute;
        audioFocus = !mute && state == LVPlayerState.STATE_READY;
        return true;
    }

    public synchronized boolean isMute() {
        return mute;
    }

    public synchronized boolean isAudioFocus() {
        return audioFocus;
    }

    /** Takes the audio focus for this player's sound. */
    public synchronized void audioFocus() {
        audioFocus = true;
    }

    public LVPlayInfo getCurrentPlayInfo() {
        return playInfo;
    }

    /** Writes a small picture of the player's view to the named file (JPEG, or PNG by extension). */
    public synchronized LVPlayerCode snapShotToFile(String path) {
        if (state != LVPlayerState.STATE_READY) return LVPlayerCode.LV_PLAYER_ERROR_INVALID_STATE;
        Bitmap bitmap = null;
        if (textureView != null && textureView.isAvailable()) bitmap = textureView.getBitmap();
        // Without an available view, this stub writes a 64 by 36 black picture and still reports
        // success, where the SDK player captures the decoded frame.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLACK);
        }
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean png = path.toLowerCase().endsWith(".png");
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            return LVPlayerCode.LV_PLAYER_SUCCESS;
        } catch (IOException e) {
            return LVPlayerCode.LV_PLAYER_ERROR_IO;
        }
    }

    /** Starts recording what is played into the named file. */
    public synchronized LVPlayerCode startRecordingContent(String path) {
        if (state != LVPlayerState.STATE_READY || recordingFile != null) return LVPlayerCode.LV_PLAYER_ERROR_INVALID_STATE;
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try {
            // This stub only creates an empty file and never writes what is played into it, unlike
            // the SDK player, which records the stream into the file.
            new FileOutputStream(file).close();
        } catch (IOException e) {
            return LVPlayerCode.LV_PLAYER_ERROR_IO;
        }
        recordingFile = file;
        return LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    public synchronized LVPlayerCode stopRecordingContent() {
        if (recordingFile == null) return LVPlayerCode.LV_PLAYER_ERROR_INVALID_STATE;
        recordingFile = null;
        return LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    protected void onStarted() {
    }

    protected void onPaused() {
    }

    protected void onResumed() {
    }

    protected void onStopped() {
    }

    protected void setState(final LVPlayerState newState) {
        if (state == newState) return;
        state = newState;
        post(() -> {
            ILVPlayerListener l = playerListener;
            if (l != null) l.onPlayerStateChange(newState);
        });
    }

    protected void post(Runnable r) {
        mainHandler.post(r);
    }

    static long now() {
        return SystemClock.elapsedRealtime();
    }
}
