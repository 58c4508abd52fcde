/*
 * Drives one live-stream player for one PlayLayout and mirrors the player's state onto that layout
 * and onto a PlayStatusListener. Attaching the layout registers this helper as its listener, so
 * the layout's retry action and horizontal swipes come back here as refreshVideo and moveVideo
 * requests. videoPrepare builds or resets the player and installs the state listener, and
 * startVideo points it at the current device id and stream. State callbacks then update
 * mPlayStatus and the overlays, while errors trigger automatic restarts. Snapshots and recordings
 * use the same player, and release detaches the listener and drops the player.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.io.File;

/**
 * Description:播放视频帮助类（云端设备，一个 PlayLayout 一个播放器）
 * 注意设置结束后一定要释放资源
 * 使用顺序：setTextureView → videoPrepare → setIotid → startVideo
 */
public class VideoPlayHelper implements PlayLayout.PlayLayoutListener {
    private static final String TAG = "VideoPlayHelper";

    public enum playStatus {
        NO_PALY, PREPARE, PREPARE_PLAY, BUFFING_PLAY, STOP_PLAY
    }

    public interface PlayStatusListener {
        //改变播放状态
        void changePlayStatus(String iotId, playStatus playStatus);

        //左右滑动切换：true 下一个，false 上一个
        void moveVideo(boolean next);
    }

    public interface GetScreenListener {
        //获取当前分屏数
        int getScreen();
    }

    /**
     * 每次 setLiveDataSource 的缓冲时长
     */
    private final int cacheDurationInMs = 2000;
    private Context mContext;
    private PlayLayout mTextureView;
    private String iotid;
    /**
     * Built on the first videoPrepare and reused afterwards; it is null again after release, which
     * makes most calls here return early.
     */
    private LVLivePlayer mLivePlayer = null;
    /**
     * Read by each startVideo, so a change reaches the stream on the next start or refresh.
     */
    private LVStreamType stream = LVStreamType.LV_STREAM_TYPE_MINOR;
    /**
     * Moves between NO_PALY, BUFFING_PLAY and PREPARE_PLAY through startVideo, the state
     * callbacks, onError and pause.
     */
    private playStatus mPlayStatus = playStatus.NO_PALY;
    private PlayStatusListener mPlayStatusListener = null;
    private GetScreenListener mScreenListener = null;
    /**
     * Filled by onVideoSizeChanged and {0, 0} until then; the getter hands out this same array, so
     * callers see later updates.
     */
    private int[] videoResolution = {0, 0};
    /**
     * Counts consecutive player errors; cleared on STATE_READY and after the retries give up.
     */
    private int resetConnationCount = 0;
    private boolean isShowToast = true;
    private String recordPath = "";
    private boolean recordFlag = false;
    private long curClickTime;
    /**
     * Together with smartReSultFlag, either flag being true lets showSmartView show the overlay.
     */
    private boolean smartRuleFlag;
    private boolean smartReSultFlag;
    private Handler handler = new Handler(Looper.getMainLooper());

    public VideoPlayHelper(Context context) {
        mContext = context;
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    public void setPlayStatusListener(PlayStatusListener playStatusListener) {
        mPlayStatusListener = playStatusListener;
    }

    public void setScreenListener(GetScreenListener listener) {
        mScreenListener = listener;
    }

    public String getIotid() {
        return iotid == null ? "" : iotid;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    public PlayLayout getPlayLayout() {
        return mTextureView;
    }

    public void setTextureView(PlayLayout textureView) {
        mTextureView = textureView;
        // Registering here is what routes the layout's refresh and swipe callbacks to this helper;
        // a null layout throws.
        mTextureView.setClick(this);
    }

    public LVStreamType getStream() {
        return stream;
    }

    public void setStream(boolean major) {
        stream = major ? LVStreamType.LV_STREAM_TYPE_MAJOR : LVStreamType.LV_STREAM_TYPE_MINOR;
    }

    public void setStream(LVStreamType stream) {
        this.stream = stream;
    }

    public playStatus getPlayStatus() {
        return mPlayStatus;
    }

    public int[] getVideoResolution() {
        return videoResolution;
    }

    public boolean isRecordFlag() {
        return recordFlag;
    }

    //音量：0 静音，1 有声
    public float getVolume() {
        return mLivePlayer == null || mLivePlayer.isMute() ? 0f : 1f;
    }

    public void setVolume(float volume) {
        if (mLivePlayer != null) {
            // Any non-zero value unmutes, e.g. 0.3 just turns sound on.
            mLivePlayer.mute(volume == 0f);
        }
    }

    /**
     * 没有画面（未选设备、播放器未建或还没出图）时不能截图和录像
     */
    public boolean isNoVideo() {
        // Buffering also counts as no video, since only PREPARE_PLAY passes.
        return TextUtils.isEmpty(iotid) || mLivePlayer == null || mPlayStatus != playStatus.PREPARE_PLAY;
    }

    @Override
    public void PlayLayoutRefreshVideo() {
        refreshVideo();
    }

    /**
     * 单指滑动超过 100 像素时切换设备：向左滑为下一个
     */
    @Override
    public void calculateDistanceTraveled(float startX, float startY, float endX, float endY) {
        float moveX = endX - startX;
        if (mPlayStatusListener != null) {
            // Only the horizontal distance matters, e.g. 500 to 380 gives -120 and asks for the
            // next device; moves within 100 either way do nothing.
            if (moveX >= 100) {
                mPlayStatusListener.moveVideo(false);
            } else if (moveX <= -100) {
                mPlayStatusListener.moveVideo(true);
            }
        }
    }

    /**
     * 建播放器（已有则先停掉重置），每次准备好的播放器默认静音
     */
    public boolean videoPrepare() {
        if (mTextureView == null) {
            // Without a layout nothing is built and the caller gets false.
            return false;
        }
        // An already used player is stopped and reset, but mPlayStatus keeps its value here.
        if (mPlayStatus != playStatus.NO_PALY && mLivePlayer != null) {
            mLivePlayer.stop();
            mLivePlayer.reset();
        }
        if (mLivePlayer == null) {
            mLivePlayer = new LVLivePlayer(mContext);
        }
        // Every prepare starts muted, so sound needs setVolume afterwards.
        mLivePlayer.mute(true);
        mLivePlayer.setTextureView(mTextureView.getTextureView());
        // Reinstalls the drawing mode, scaling mode and state listener on every prepare.
        playerListener();
        return true;
    }

    /**
     * 开始播放视频
     */
    public boolean startVideo() {
        if (mLivePlayer == null || TextUtils.isEmpty(iotid)) {
            // Returns false without touching the layout when there is no player or device id.
            return false;
        }
        // The decoder is picked on each start because the split-screen count can change between
        // starts.
        splitScreenOrOtherDecoder();
        mLivePlayer.setLiveDataSource(iotid, stream, cacheDurationInMs);
        // Set directly rather than through changeStatus, so the listener hears nothing until the
        // player's first state callback.
        mPlayStatus = playStatus.BUFFING_PLAY;
        mLivePlayer.start();
        mTextureView.hideError();
        mTextureView.hideReset();
        mTextureView.showProgressbar();
        return true;
    }

    /**
     * 重试：停掉后按当前设备和码流重新播放
     */
    public void refreshVideo() {
        // Unlike the automatic retries in onError, this stops and resets the player before
        // starting again.
        if (mLivePlayer == null) return;
        mLivePlayer.stop();
        mLivePlayer.reset();
        startVideo();
    }

    /**
     * 9、16分屏时强制软解，其他情况硬解优先
     */
    private void splitScreenOrOtherDecoder() {
        if (mScreenListener != null) {
            int screen = mScreenListener.getScreen();
            // E.g. getScreen 9 forces software decoding and 4 uses hardware first; without a
            // screen listener the strategy is not set.
            mLivePlayer.setDecoderStrategy(screen == 16 || screen == 9 ? LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT : LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        }
    }

    private void changeStatus(playStatus status) {
        // While mPlayStatus is PREPARE it stays there, yet the listener still receives the new
        // status; the listener is skipped when no device id is set.
        if (mPlayStatus != playStatus.PREPARE) {
            mPlayStatus = status;
        }
        if (mPlayStatusListener != null && !TextUtils.isEmpty(iotid)) {
            mPlayStatusListener.changePlayStatus(iotid, status);
        }
    }

    private void playerListener() {
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                switch (state) {
                    // Shares the ENDED handling below.
                    case STATE_IDLE:
                    case STATE_ENDED:
                        // 播放结束时正在录像则结束录像
                        if (isRecordFlag()) {
                            stopRecord();
                        }
                        mTextureView.hideProgressbar();
                        changeStatus(playStatus.NO_PALY);
                        break;
                    case STATE_BUFFERING:
                        mTextureView.showProgressbar();
                        changeStatus(playStatus.BUFFING_PLAY);
                        break;
                    case STATE_READY:
                        // A successful start clears the error count, so the retry budget applies
                        // to each run of consecutive errors.
                        resetConnationCount = 0;
                        mTextureView.hideProgressbar();
                        changeStatus(playStatus.PREPARE_PLAY);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onRenderedFirstFrame(int i) {
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                videoResolution[0] = width;
                videoResolution[1] = height;
            }

            @Override
            public void onError(LVPlayerError lvPlayerError) {
                Log.e(TAG, "onError=" + lvPlayerError.getLocalizedMessage());
                // 最多自动重试 3 次，之后显示重试按钮
                if (resetConnationCount < 3) {
                    // Counts 0, 1 and 2 each retry, so the fourth consecutive error is the one
                    // that gives up; retries call startVideo without stopping or resetting the
                    // player.
                    resetConnationCount++;
                    startVideo();
                } else {
                    resetConnationCount = 0;
                    if (isRecordFlag()) {
                        stopRecord();
                    }
                    mTextureView.hideProgressbar();
                    changeStatus(playStatus.NO_PALY);
                    // Assigned again because changeStatus leaves a PREPARE status untouched; this
                    // forces NO_PALY so that onResume can restart.
                    mPlayStatus = playStatus.NO_PALY;
                    if (isShowToast)
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.play_failed_reset));
                    mTextureView.showReset();
                }
            }

            @Override
            public void onVideoJitterBufferEmpty() {
            }

            @Override
            public void onSeiInfoUpdate(byte[] data, int size, long offset) {
            }
        });
    }

    /**
     * Stops and resets the player but leaves mPlayStatus and the device id as they are.
     */
    public void stop() {
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            mLivePlayer.reset();
        }
    }

    public void pause() {
        // Stops without a reset and marks NO_PALY, which is the state onResume needs to restart;
        // skipped while PREPARE.
        if (mLivePlayer != null && mPlayStatus != playStatus.PREPARE) {
            mLivePlayer.stop();
            mPlayStatus = playStatus.NO_PALY;
        }
    }

    public void onResume() {
        // Restarts only from NO_PALY, e.g. after pause or after the retries gave up.
        if (mLivePlayer != null && mPlayStatus == playStatus.NO_PALY) {
            startVideo();
        }
    }

    /**
     * 换一个设备：只记下新的 iotid，调用方再 startVideo
     */
    public void changePlay(String iotid) {
        // Ignored without a layout or with an empty id; the current stream is not stopped here.
        if (mTextureView != null && !TextUtils.isEmpty(iotid)) {
            this.iotid = iotid;
        }
    }

    public void stopClean() {
        stop();
        // With the id cleared, startVideo returns false and isNoVideo is true until a new id is
        // set.
        setIotid(null);
    }

    public void clearVideo() {
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            mLivePlayer.reset();
        }
    }

    public void release() {
        // The listener is detached before release so no state callback reaches the layout
        // afterwards; the layout itself stays attached and only its smart overlay is cleared.
        handler.removeCallbacksAndMessages(null);
        if (mLivePlayer != null) {
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        mLivePlayer = null;
        if (mTextureView != null) {
            mTextureView.clearSmartView();
        }
        mContext = null;
    }

    public void showHide(boolean show) {
        showHide(show, false);
    }

    /**
     * @param play 显示时同时开始播放 / 隐藏时同时停止
     */
    public void showHide(boolean show, boolean play) {
        // Assumes a layout is attached. With play set, showing also starts the stream, and hiding
        // stops it before the layout is hidden.
        if (show) {
            mTextureView.setVisibility(View.VISIBLE);
            showSmartView();
            if (play) {
                startVideo();
            }
        } else {
            if (play)
                stop();
            mTextureView.setVisibility(View.GONE);
            mTextureView.hideSmartView();
        }
    }

    public void showHidePlayVideoRootPadding(boolean show) {
        if (mTextureView != null) {
            mTextureView.showHidePlayVideoRootPadding(show);
        }
    }

    public void showReset() {
        if (mTextureView != null)
            mTextureView.showReset();
    }

    public void showOffline() {
        if (mTextureView != null) {
            mTextureView.hideProgressbar();
            mTextureView.showError(MyApplication.getInstance().getResources().getString(R.string.device_offline));
        }
    }

    public void hideOffline() {
        if (mTextureView != null) {
            mTextureView.hideError();
        }
    }

    public void clearSmartView() {
        mTextureView.clearSmartView();
    }

    public void showTextureView() {
        if (mTextureView != null) {
            mTextureView.setVisibility(View.VISIBLE);
            showSmartView();
        }
    }

    //智能规则开关
    public void setSmartRuleFlag(boolean smartRuleFlag) {
        // Only stored; it takes effect at the next showSmartView, unlike setSmartReSultFlag, which
        // updates the overlay at once.
        this.smartRuleFlag = smartRuleFlag;
    }

    //智能结果显示开关
    public void setSmartReSultFlag(boolean smartReSultFlag) {
        this.smartReSultFlag = smartReSultFlag;
        if (mTextureView != null) {
            // Turning this off hides the overlay even when smartRuleFlag is still set.
            if (smartReSultFlag) mTextureView.showSmartView();
            else mTextureView.hideSmartView();
        }
    }

    public void showSmartView() {
        // Never hides: with both flags off, the overlay keeps whatever visibility it had.
        if (smartRuleFlag || smartReSultFlag) {
            mTextureView.showSmartView();
        }
    }

    public void hideSmartView() {
        mTextureView.hideSmartView();
    }

    public boolean screenShot(File file) {
        // False without a player or on any non-success code; isNoVideo is not checked here.
        return mLivePlayer != null && mLivePlayer.snapShotToFile(file.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    public boolean startRecord(String path) {
        // On failure, recordPath and the start time keep their previous values and the indicator
        // is not shown.
        recordFlag = mLivePlayer != null && mLivePlayer.startRecordingContent(path) == LVPlayerCode.LV_PLAYER_SUCCESS;
        if (recordFlag) {
            recordPath = path;
            curClickTime = System.currentTimeMillis();
            mTextureView.showHideRecord(true);
        }
        return recordFlag;
    }

    /**
     * 录像满 10 秒才算有效
     */
    public boolean recordTime() {
        // E.g. stopping 9500 ms after startRecord gives false, and 10000 ms gives true.
        return System.currentTimeMillis() - curClickTime >= 1000 * 10;
    }

    /**
     * @return 录像文件已生成；不足 10 秒（文件被删）或失败时为 false
     */
    public boolean stopRecord() {
        // The flag and indicator are cleared before asking the player, so they reset even when
        // stopping fails.
        recordFlag = false;
        mTextureView.showHideRecord(false);
        boolean success = mLivePlayer != null && mLivePlayer.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS;
        // A too-short file is deleted and false is returned even if the player stopped cleanly.
        if (!recordTime()) {
            CacheUtil.deleteFile(recordPath);
            success = false;
        }
        recordPath = "";
        return success;
    }
}
