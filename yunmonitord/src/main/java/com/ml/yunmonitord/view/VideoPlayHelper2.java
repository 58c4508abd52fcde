/*
 * Plays back a device's recorded video through an LVVodPlayer over a time window set by setPath,
 * and mirrors player state into PlayStatus and a PlayLayout's progress, reset and record
 * indicators. The expected order is setTextureView, setPath and setRecordReferenceTime, then
 * videoPrepare to build and configure the player, then playVideo or startVideo. The player
 * listener moves playStatus and restarts or stops a polling loop on `hand` that reports the
 * current timestamp to the VideoCallBack. Speed stepping, snapshots and local recording act on the
 * same player, and release tears everything down.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ToastUtils;

import java.io.File;

public class VideoPlayHelper2 {
    private static final String TAG = "VideoPlayHelper2";
    /**
     * Record-type codes; videoTypeToFileType turns each into the file type sent to the player, for
     * example RECORD_TYPE_MD (3) becomes 2.
     */
    public static final int RECORD_TYPE_TIMING = 0;
    public static final int RECORD_TYPE_ALARM = 1;
    public static final int RECORD_TYPE_MD = 3;
    public static final int RECORD_TYPE_AI = 4;
    public static final int RECORD_TYPE_ALL = 99;
    /**
     * Stays RECORD_TYPE_ALL unless other code assigns it; startVideo maps that to file type 99.
     */
    int videoType = RECORD_TYPE_ALL;
    /**
     * Added to both window ends in startVideo; startVideo refuses to start while this is 0.
     */
    int mRecordReferenceTime;
    /**
     * Window in seconds; seekTo and getVideoCurrent work relative to startTime, and endTime is
     * exclusive in seekTo.
     */
    private int startTime, endTime;
    private PlayLayout mTextureView;
    private String recordPath = "";
    /**
     * True only between a successful startRecordingContent and stopRecord or release.
     */
    private boolean recordFlag = false;
    Context mContext;

    public String getRecordPath() {
        return recordPath;
    }

    private void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public boolean isRecordFlag() {
        return recordFlag;
    }



    /**
     * A target inside [startTime, endTime) becomes a millisecond offset from the window start,
     * e.g. startTime 3600 and lightTime 3630 seek to 30000; a target outside stops the player.
     * Does nothing when there is no player or nothing is loaded.
     */
    public void seekTo(int lightTime) {
        if (mLivePlayer != null && playStatus != PlayStatus.NO_PALY) {
            if (lightTime < endTime && lightTime >= startTime) {
                mLivePlayer.seekTo((lightTime - startTime) * 1000);
            } else {
                mLivePlayer.stop();
            }
        }

    }

    /**
     * 音量：0 为静音，1 为有声
     */
    public float getVolume() {
        // Reads the player's mute flag, so the result is only ever 0 or 1, and 0 when no player
        // exists.
        return mLivePlayer != null && !mLivePlayer.isMute() ? 1.0f : 0.0f;
    }

    public void setVolume(float volume) {
        if (mLivePlayer != null) {
            // Any nonzero volume unmutes, e.g. 0.5 calls mute(false).
            boolean isSuccess = mLivePlayer.mute(volume == 0);
            Log.e(TAG, "setVolume=" + volume + "**result=" + isSuccess);
        }
    }

    public void setTextureViewClick(PlayLayout.PlayLayoutListener layoutListener) {
        if (mTextureView != null) {
            mTextureView.setClick(layoutListener);
        }
    }

    public void showReset() {
        if (mTextureView != null) {
            mTextureView.showReset();
        }
    }

    public void setRecordReferenceTime(int recordReferenceTime) {
        this.mRecordReferenceTime = recordReferenceTime;
    }

    /**
     * Created lazily by videoPrepare and set to null by release; most methods below assume it
     * exists.
     */
    private LVVodPlayer mLivePlayer;
    /**
     * NO_PALY means no data source is loaded; stop, onError, STATE_IDLE and STATE_ENDED return to
     * it, and playVideo chooses its branch from it.
     */
    private PlayStatus playStatus = PlayStatus.NO_PALY;


    // 播放状态
    public enum PlayStatus {
        NO_PALY, // 没有播放
        PREPARE, //prepare
        PREPARE_PLAY,//prepare完成 起播
        BUFFING_PLAY, //缓冲中
        PAUSE_PLAY//暂停播放
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public VideoPlayHelper2(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Receives status changes, timestamps from the polling loop, and nothing else in the shown
     * code.
     */
    VideoCallBack mListen = null;

    public void setVideoCurrentListen(VideoCallBack videoCurrent) {
        mListen = videoCurrent;
    }

    public interface VideoCallBack {
        void videoCurrent(long curStampTime);

        void videoStausCallBack(PlayStatus playStatus);

        void playNextTimePart(int start, int end);
    }

    public String getIotid() {
        return iotId;
    }


    public void setIotid(String iotid) {
        this.iotId = iotid;
    }

    private String iotId;

    /**
     * Both stamps feed recordTime; curClickTime is set only when a recording starts successfully.
     */
    private long stopClickTime;
    private long curClickTime;

    /**
     * Message code for the position polling loop run by `hand`.
     */
    final int GET_VIDEO_CURRENT = 1;
    /**
     * Polling interval in milliseconds between timestamp reports.
     */
    private int videoCurrentDelayed = 1000;


    public final int UPDATE_RECORD_TIME = 0;

    /**
     * arg1 counts elapsed recording seconds and each message reposts arg1 + 1 one second later.
     * Only stopRecord or release removes it, so the label keeps ticking until then.
     */
    Handler recordHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_RECORD_TIME) {
                // Requires a PlayLayout to be set, since every tick redraws the record indicator
                // through it.
                getPlayLayout().showHideRecord(true);
                recordHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0), 1000);
            }
        }
    };

    public void setVideoCurrentDelayed(int videoCurrentDelayed) {
        this.videoCurrentDelayed = videoCurrentDelayed;
    }

    /**
     * Converts the player position to a window timestamp, e.g. 45000 ms with startTime 3600
     * reports 3645; a timestamp of 86400 or more is not reported. While NO_PALY the position is
     * -1, which integer division turns into 0, so startTime itself is reported.
     */
    private void getVideoCurrent() {
        long curTime = getVideoCurrentPosition();
        if (mListen != null) {
            long curTimeStamp = (curTime / 1000) + startTime;
            if (curTimeStamp < 24 * 60 * 60) {
                mListen.videoCurrent(curTimeStamp);
            }

        }
        // Reschedules itself, so the loop runs until something calls
        // hand.removeCallbacksAndMessages; calling this again while a message is pending adds a
        // second loop.
        hand.sendEmptyMessageDelayed(GET_VIDEO_CURRENT, videoCurrentDelayed);
    }

    /**
     * Only stores the window; it takes effect on the next startVideo.
     */
    public void setPath(String iotid, int startTime, int endTime) {
        this.iotId = iotid;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public PlayLayout getPlayLayout() {
        return mTextureView;
    }

    public void setTextureView(PlayLayout textureView) {
        this.mTextureView = textureView;
    }


    /**
     * Handlers are cleared first so no tick reaches the player after release, and recording is
     * stopped before the player stops. Clearing mContext is why videoPrepare falls back to the
     * view's application context.
     */
    public void release() {
        mContext = null;
        hand.removeCallbacksAndMessages(null);
        recordHandler.removeCallbacksAndMessages(null);
        if (mLivePlayer != null) {
            if (recordFlag) {
                mLivePlayer.stopRecordingContent();
                recordFlag = false;
            }
            mLivePlayer.stop();
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        mLivePlayer = null;
    }


    public boolean playVideo() {
        return playVideo(0);
    }

    /**
     * Acts as a toggle: NO_PALY starts from `startTime` seconds into the window, PAUSE_PLAY
     * resumes, and any other status pauses and returns false. An empty iotId shows the reset
     * control and returns false.
     */
    public boolean playVideo(int startTime) {
        if (TextUtils.isEmpty(iotId)) {
            showReset();
            playStatus = PlayStatus.NO_PALY;
            return false;
        }
        // Requires mTextureView, like every path below that touches it.
        showProgressBar();
        Log.e("wy", "==showProgressBar===" + playStatus);
        if (playStatus == PlayStatus.NO_PALY) {
            if (mListen != null) {
                // The listener sees NO_PALY here; startVideo sets PREPARE without notifying, so
                // the next report comes from the player listener.
                mListen.videoStausCallBack(playStatus);
            }
            return startVideo(startTime);

        } else if (playStatus == PlayStatus.PAUSE_PLAY) {
            if (mLivePlayer != null) {
                mLivePlayer.start();
                // Resume sets PREPARE_PLAY directly and restarts polling, because pauseVideo
                // removed the pending poll.
                playStatus = PlayStatus.PREPARE_PLAY;
                getVideoCurrent();
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
                return true;
            } else {
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
                return false;
            }
        } else {
            // pauseVideo already notifies, so the listener receives PAUSE_PLAY twice on this path.
            pauseVideo();
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
        }
        return false;
    }

    public void showProgressBar() {
        mTextureView.showProgressbar();
    }

    public void hideProgressBar() {
        mTextureView.hideProgressbar();
    }

    /**
     * Requires a player, i.e. videoPrepare must have run; stopping the poll keeps the reported
     * time frozen while paused.
     */
    public void pauseVideo() {
        mLivePlayer.pause();
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);
        if (mListen != null) {
            mListen.videoStausCallBack(playStatus);
        }
    }

    /**
     * Resets speed to 1.0 and stops the player but marks PAUSE_PLAY, so the next playVideo takes
     * the resume branch and calls start() instead of loading the data source again.
     */
    public void stopVideo() {
        if (mLivePlayer 	!= null) {
            mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[4]);
            mLivePlayer.stop();
        }
        nowSpeedIndex = 4;
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);
        if (mListen != null) {
            mListen.videoStausCallBack(playStatus);
        }
    }

    /**
     * Index 4 is normal speed; each step halves or doubles it, from 1/16 to 16.
     */
    float[] mPlaybackSpeed = new float[]{
            0.0625f,
            0.125f,
            0.25f,
            0.5f,
            1.0f,
            2.0f,
            4.0f,
            8.0f,
            16.0f};
    /**
     * Kept in step with the player's speed; stop, stopVideo and resetSpeed put it back to 4.
     */
    int nowSpeedIndex = 4;

    public void resetSpeed(){
        nowSpeedIndex = 4;
        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
    }

    public String getSpeed() {
        return String.valueOf(mPlaybackSpeed[nowSpeedIndex]);
    }

    /**
     * Returns false without a view. If something was loaded it stops, resets and clears polling
     * first; the player is built only once and reused. Playback starts muted until setVolume is
     * called, and the listener is installed again on every call.
     */
    public boolean videoPrepare() {
        if (mTextureView == null) {
            return false;
        }
        if (playStatus != PlayStatus.NO_PALY) {
            if (mLivePlayer != null) {
                mLivePlayer.stop();  // 停止播放
                mLivePlayer.reset();
            }
            playStatus = PlayStatus.NO_PALY;
            hand.removeCallbacksAndMessages(null);
        }
        if (mLivePlayer == null) {
            // release() drops mContext; the view's application context builds the player then
            mLivePlayer = new LVVodPlayer(mContext != null ? mContext : mTextureView.getContext().getApplicationContext());
        }
        mLivePlayer.setTextureView(mTextureView.getTextureView());// 设置播放画面
        mLivePlayer.mute(true);
        playerListener();
        return true;
    }

    public long getVideoCurrentPosition() {
        long time = -1;
        if (playStatus != PlayStatus.NO_PALY) {
            time = mLivePlayer.getCurrentPositionMs();
        }
        return time;
    }

    //返回新的倍速文字，空串为失败
    public String setPlaybackSpeed(boolean isAdd) {
        float speedVaule;
        // With nothing loaded it first starts the window from its beginning, returning an empty
        // string if that fails.
        if (playStatus == PlayStatus.NO_PALY) {
            if (!startVideo()) {
                return "";
            }
        }
        // At either end the index stays and the current value is returned, e.g. at 16.0 stepping
        // up returns "16.0"; from index 4 stepping up returns "2.0".
        if (isAdd) {
            if (nowSpeedIndex < mPlaybackSpeed.length - 1) {
                nowSpeedIndex = nowSpeedIndex + 1;
                nowSpeedIndex = nowSpeedIndex;
                speedVaule = mPlaybackSpeed[nowSpeedIndex];
                mLivePlayer.setPlaybackSpeed(speedVaule);
            } else {
                speedVaule = mPlaybackSpeed[nowSpeedIndex];
            }
        } else {
            if (nowSpeedIndex > 0) {
                nowSpeedIndex = nowSpeedIndex - 1;
                nowSpeedIndex = nowSpeedIndex;
                speedVaule = mPlaybackSpeed[nowSpeedIndex];
                mLivePlayer.setPlaybackSpeed(speedVaule);
            } else {
                speedVaule = mPlaybackSpeed[nowSpeedIndex];
            }
        }
        return String.valueOf(speedVaule);
    }

    public boolean startVideo() {
        return startVideo(0);
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the helper must
     * be created on a thread that has one.
     */
    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_VIDEO_CURRENT) {
                getVideoCurrent();
            }
        }
    };


    /**
     * Needs a player, an iotId, a window that is not 0–0 and a nonzero reference time. The window
     * is sent shifted by the reference time and the start offset in milliseconds: reference
     * 1000000, window 3600–7200 and startTime 30 give 1003600, 1007200 and 30000. On failure
     * playStatus is left as it was.
     */
    public boolean startVideo(int startTime) {

        if (mLivePlayer != null && !TextUtils.isEmpty(iotId) && (this.startTime != 0 || this.endTime != 0) && mRecordReferenceTime != 0) {
            mLivePlayer.setDataSourceByLocalRecordTime(iotId, this.startTime + mRecordReferenceTime, this.endTime + mRecordReferenceTime, startTime * 1000, videoTypeToFileType(videoType));
            mLivePlayer.start();
            playStatus = PlayStatus.PREPARE;
            mTextureView.showProgressbar();
            mTextureView.hideReset();
            Log.e(TAG, "prepare*" + System.currentTimeMillis() + "*");
            return true;
        } else {
            mTextureView.hideProgressbar();
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.play_info_error));
        }
        return false;
    }


    /**
     * True selects forced software decoding in playerListener; otherwise hardware is tried first.
     */
    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }


    /**
     * Each call replaces the previous listener, so state callbacks always update the current
     * playStatus and view.
     */
    private void playerListener() {
        mLivePlayer.setDecoderStrategy(softDecode() ?
                LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT :
                LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        // 播放结束后的绘制模式
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);

        // 视频画面缩放模式
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);

        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            /**
             * 视频缓冲为空
             */
            @Override
            public void onVideoJitterBufferEmpty() {

            }

            @Override
            public void onSeiInfoUpdate(byte[] buffer, int size, long pts) {

            }

            /**
             * 播放器状态变更
             */

            @Override
            public void onPlayerStateChange(LVPlayerState playerState) {
                Log.e("wy", "onPlayerStateChange" + playerState);
                // Every state first hides the progress bar; the buffering branch shows it again.
                hideProgressBar();
                switch (playerState) {
                    case STATE_IDLE://空闲
                        playStatus = PlayStatus.NO_PALY;
                        mTextureView.hideProgressbar();
                        mTextureView.showReset();
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        break;
                    case STATE_BUFFERING://缓冲
                        playStatus = PlayStatus.BUFFING_PLAY;
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        mTextureView.showProgressbar();
                        // Buffering pauses timestamp reports; STATE_READY restarts them.
                        hand.removeCallbacksAndMessages(null);
                        break;
                    case STATE_READY://prepare完毕 准备就绪时调用
                        mTextureView.hideProgressbar();
                        // A pause issued while preparing survives READY, and polling is restarted
                        // only when not paused.
                        if (playStatus != PlayStatus.PAUSE_PLAY) {
                            playStatus = PlayStatus.PREPARE_PLAY;
                            if (mListen != null) {
                                mListen.videoStausCallBack(playStatus);
                            }
                            getVideoCurrent();//开始起播了
                        }
                        break;
                    // End of the window returns to NO_PALY, so the next playVideo loads the data
                    // source again.
                    case STATE_ENDED://结束
                        mTextureView.hideProgressbar();
                        mTextureView.hideError();
                        mTextureView.showReset();
                        playStatus = PlayStatus.NO_PALY;
                        hand.removeCallbacksAndMessages(null);
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        break;
                }
            }

            /**
             * 视频尺寸变化回调
             */
            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

            /**
             * 播放错误
             */
            @Override
            public void onError(LVPlayerError error) {
                Log.e(TAG, "onError" + error);
                // Errors reset to NO_PALY the same way as the end of playback, without a separate
                // error status.
                mTextureView.showReset();
                mTextureView.hideProgressbar();
                playStatus = PlayStatus.NO_PALY;
                hand.removeCallbacksAndMessages(null);
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
            }

            /**
             * 首帧渲染完毕
             */
            @Override
            public void onRenderedFirstFrame(int consumeTime) {
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
            }
        });
    }

    /**
     * Unlike stopVideo this resets the player and sets NO_PALY, forcing a reload on the next play.
     * It does nothing without a player or when already NO_PALY, so the speed is not reset in that
     * case.
     */
    public void stop() {
        if (mLivePlayer != null && playStatus != PlayStatus.NO_PALY) {
            nowSpeedIndex = 4;
            mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
            mLivePlayer.stop();
            mLivePlayer.reset();
            playStatus = PlayStatus.NO_PALY;
            hand.removeCallbacksAndMessages(null);
            mTextureView.hideProgressbar();
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
        }
    }


    public boolean screenShot(File file) {
        // True only when the player reports LV_PLAYER_SUCCESS; requires a player.
        return mLivePlayer.snapShotToFile(file.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS;
    }


    public boolean startRecord(File file) {
        return startRecord(file.getAbsolutePath());
    }

    /**
     * On success stores the path, starts the one-second record ticker at 0 and stamps the start
     * time; a failed result or an exception leaves recordFlag false.
     */
    public boolean startRecord(String recordPath) {
        try {
            boolean result = mLivePlayer.startRecordingContent(recordPath) == LVPlayerCode.LV_PLAYER_SUCCESS;
            recordFlag = result;
            if (recordFlag) {
                setRecordPath(recordPath);
                recordHandler.sendMessage(Message.obtain(null, UPDATE_RECORD_TIME, 0, 0));
                curClickTime = System.currentTimeMillis();
            }
            return recordFlag;
        } catch (Exception e) {
            e.printStackTrace();
            recordFlag = false;
        }
        return false;
    }

    public boolean recordTime() {
        // True when at least 10 s have passed since the last successful start, e.g. 9500 ms gives
        // false.
        stopClickTime = System.currentTimeMillis();
        return (stopClickTime - curClickTime) >= 10 * 1000;
    }

    /**
     * 结束录像；录像太短时由页面自己删除文件
     */
    public boolean stopRecord() {
        // Flag, ticker and indicator are cleared before the player call, and the path is cleared
        // whatever the result.
        recordFlag = false;
        recordHandler.removeMessages(UPDATE_RECORD_TIME);
        getPlayLayout().showHideRecord(false);
        stopClickTime = System.currentTimeMillis();
        boolean result = mLivePlayer.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS;
        setRecordPath("");
        return result;
    }


    // 录像类型转换为播放器的文件类型
    private int videoTypeToFileType(int videoType) {
        // A type that matches no case falls through to 99, the same as RECORD_TYPE_ALL.
        int fileType = 99;
        switch (videoType) {
            case RECORD_TYPE_TIMING:
                fileType = 1;
                break;
            case RECORD_TYPE_ALARM:
                fileType = 8;
                break;
            case RECORD_TYPE_AI:
                fileType = 4;
                break;
            case RECORD_TYPE_MD:
                fileType = 2;
                break;
            case RECORD_TYPE_ALL:
                fileType = 99;
                break;
        }
        return fileType;
    }
}
