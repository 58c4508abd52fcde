/*
 * Drives playback of cloud-stored recordings through an LVVodPlayer, mapping a timeline measured
 * in seconds onto the recorded files listed in timeParts. A caller sets the texture view, calls
 * videoPrepare to create and configure the player, supplies the device id, file, time bounds and
 * reference time, and then calls playVideo or seekTo. playStatus is the shared state: the player
 * listener moves it as buffering, ready, ended, idle and error events arrive, and playVideo,
 * seekTo and setPlaybackSpeed branch on it. While playing, one handler polls the player every 500
 * ms and reports the timeline position to the VideoCallBack, a second main-looper handler ticks a
 * recording timer each second, and a completion listener chains into the next time part.
 */
package com.ml.yunmonitord.view.PlayView;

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
import com.aliyun.iotx.linkvisual.media.player.listener.ILVVodPlayerCompletionListener;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.NewMediaPlayLayout2;
import com.ml.yunmonitord.view.timebar.TimeRuleView2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 播放帮助类
 */
public class VideoPlayHelper3 {

    private static final String TAG = "VideoPlayHelper3";
    /**
     * Only checked for zero in startVideo, where zero blocks playback; no calculation here uses
     * it.
     */
    int mRecordReferenceTime;
    VideoCallBack mListen = null;
    /**
     * 获取视频当前播放的时间
     */
    final int GET_VIDEO_CURRENT  = 1;
    /**
     * Timeline bounds, in seconds, of the file now loaded; startVideo overwrites them with the
     * chosen time part, and getVideoCurrent and seekTo convert between player milliseconds and
     * timeline seconds using startTime.
     */
    private int startTime;
    private int endTime;
    private String filename;
    private String  iotId;
    private LVVodPlayer mLivePlayer;

    /**
     * Selectable speeds from 1/16x to 16x; the index into this array is the state, so
     * setPlaybackSpeed can only step to a neighbouring entry.
     */
    float[] mPlaybackSpeed = new float[]{0.0625f, 0.125f, 0.25f, 0.5f, 1, 2, 4, 8, 16};
    /**
     * Index 4 is 1x; each stop or reset path writes 4 back here and pushes that speed to the
     * player.
     */
    int nowSpeedIndex = 4;
    private NewMediaPlayLayout2 mTextureView;

    Context mContext;
    /**
     * Wall-clock millis when recording started and when it was last checked or stopped; their
     * difference decides the 10 second minimum.
     */
    private long curClickTime;
    private long stopClickTime;
    private String recordPath = "";
    private boolean recordFlag = false;

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getRecordPath() {
        return recordPath;
    }

    private void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    /**
     * Polling handler for position updates, built with the no-argument constructor, so it runs on
     * the looper of the thread that creates this helper. Pause, stop, buffering and error paths
     * clear it with removeCallbacksAndMessages(null) to end the 500 ms loop.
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
     * NO_PALY means no source is loaded and the next play must go through startVideo; PAUSE_PLAY
     * means the player can be resumed with start; PREPARE, PREPARE_PLAY and BUFFING_PLAY count as
     * playing, so playVideo pauses in those states.
     */
    public enum PlayStatus {
        NO_PALY, PREPARE, PREPARE_PLAY, BUFFING_PLAY, PAUSE_PLAY
    }

    private PlayStatus playStatus = PlayStatus.NO_PALY;

    public boolean isRecordFlag() {
        return recordFlag;
    }

    public VideoPlayHelper3(Context context) {
        mContext = context;
    }

    public NewMediaPlayLayout2 getPlayLayout() {
        return mTextureView;
    }

    public void setRecordReferenceTime(int mRecordReferenceTime) {
        this.mRecordReferenceTime = mRecordReferenceTime;
    }

    /**
     * Outer bounds of the whole timeline in seconds, set by the caller; seekTo clamps against them
     * and the fallback search in startVideo only matches inside them.
     */
    private int minTime = 0;
    private int maxTime = 0;

    /**
     * Does nothing before a player exists and a source has been started. Targets below minTime or
     * at or above maxTime jump to the start of the first or last time part; targets outside the
     * loaded file reload through playVideo; only targets inside the loaded file seek the player
     * directly, by an offset in milliseconds from the file start.
     */
    public void seekTo(int currentTime) {
        if (mLivePlayer != null && playStatus != PlayStatus.NO_PALY) {
            //若拖动至时间轴开头之前，就跳转到时间轴的第一条数据
            if (currentTime < minTime) {
                stopVideo();
                // timeParts must hold at least one part here, since get(0) and get(size - 1) are
                // read without a check.
                currentTime = timeParts.get(0).startTime;
                // stopVideo leaves PAUSE_PLAY, which would make playVideo merely resume the old
                // file; forcing NO_PALY sends playVideo into startVideo so the new part is loaded.
                playStatus = PlayStatus.NO_PALY;
                playVideo(currentTime);
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
                return;
            } else if (currentTime >= maxTime) {//若拖动至时间轴末尾，直接播放最后一条
                stopVideo();
                currentTime = timeParts.get(timeParts.size() - 1).startTime;
                playStatus = PlayStatus.NO_PALY;
                playVideo(currentTime);
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
                return;
            } else {
                // Example: with the loaded file spanning 3600 to 3900, a target of 3630 falls
                // through to the direct seek of (3630 - 3600) * 1000 = 30000 ms, while a target of
                // 4000 stops, restores 1x and reloads via startVideo(4000).
                if (currentTime < startTime || currentTime > endTime) {
                    stopVideo();
                    //恢复初始的倍速
                    nowSpeedIndex = 4;
                    mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
                    playStatus = PlayStatus.NO_PALY;
                    playVideo(currentTime);
                    return;
                }
            }

            /***用于获取seekBar上当前调整到的时间点所对应的视频时间点*/
            mLivePlayer.seekTo((currentTime - startTime) * 1000);

        }
    }

    /**
     * 获取视频当前是否静音
     *
     * @return
     */
    public boolean getVolume() {
        // Dereferences mLivePlayer directly, so videoPrepare must have run first; the same holds
        // for setVolume.
        return mLivePlayer.isMute();
    }

    /***
     *  设置静音
     */
    public void setVolume(boolean isMute) {
        mLivePlayer.mute(isMute);
    }

    /**
     * textureview点击事件监听
     */
    public void setTextureViewClick(NewMediaPlayLayout2.PlayLayoutListener listen) {
        if (mTextureView != null) {
            mTextureView.setClick(listen);
        }
    }

    /**
     * 显示刷新
     */
    public void showReset() {
        if (mTextureView != null) {
            mTextureView.showReset();
        }
    }

    public void setVideoCurrentListen(VideoCallBack listener) {
        mListen = listener;
    }
    public String getIotid() {
        return iotId;
    }

    public void setIotid(String iotId) {
        this.iotId = iotId;
    }

    /**
     * 获取视频的当前播放进度回调
     */


    private void getVideoCurrent() {

        // One tick of the position loop: reads the player position, reports it, then schedules the
        // next tick, so a single call starts a self-repeating chain that runs until the handler is
        // cleared.
        long timeCurront = getVideoCurrentPosition();

        if (mListen != null) {

            // Converts player milliseconds to timeline seconds: 45000 ms into a file starting at
            // 3600 gives 45000 / 1000 + 3600 = 3645. The -1 returned in NO_PALY divides to 0 in
            // long arithmetic, giving startTime.
            long timeCurrentPohit = timeCurront / 1000 + startTime;

            Log.e("VideoPlayHelper3", "====getVideoCurrentPosition="+timeCurront+"===startTime==="+startTime+"======="+timeCurrentPohit);

            // Only values below 24 * 60 * 60 seconds with a nonzero player reading are forwarded;
            // a reading of 0 is skipped.
            if (timeCurrentPohit < 24 * 60 * 60 && timeCurront != 0) {
                mListen.videoCurrent(timeCurrentPohit);
            }
        }

        // The literal 1 has the same value as GET_VIDEO_CURRENT, which handleMessage matches.
        hand.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Only stores the values; nothing is loaded until startVideo, which may replace filename,
     * startTime and endTime with a matching time part.
     */
    public void setPath(String iotid, String filename, int startTime, int endTime) {
        this.iotId = iotid;
        this.filename = filename;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    /**
     * Clears both handlers before releasing the player so no queued tick reaches it afterwards;
     * mContext becomes null, and both videoPrepare and startVideo use it.
     */
    public void release() {
        mContext = null;

        hand.removeCallbacksAndMessages(null);
        recordHandler.removeMessages(UPDATE_RECORD_TIME);

        if (mLivePlayer != null) {
            mLivePlayer.stop();
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        mLivePlayer = null;

    }


    //视频播放
    public boolean playVideo() {
        return playVideo(0);
    }

    /**
     * Acts as a play/pause toggle: NO_PALY starts the source at currentTime, PAUSE_PLAY resumes
     * and restarts polling, and any playing state pauses and returns false. An empty iotId shows
     * the reset overlay and returns false without notifying the listener.
     */
    public boolean playVideo(int currentTime) {
        if (TextUtils.isEmpty(iotId)) {
            showReset();
            playStatus = PlayStatus.NO_PALY;
            return false;
        }
        // showProgressBar uses mTextureView without a null check, so setTextureView must have been
        // called.
        showProgressBar();

        Log.e("wy", "==showProgressBar===" + playStatus);
        if (playStatus == PlayStatus.NO_PALY) {
            // The listener hears NO_PALY here, before startVideo moves the state to PREPARE.
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
            return startVideo(currentTime);

        } else if (playStatus == PlayStatus.PAUSE_PLAY) {
            if (mLivePlayer != null) {

                // Resuming does not pass through the READY branch that normally starts polling, so
                // getVideoCurrent is called here to restart it.
                mLivePlayer.start();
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
            // Reached in PREPARE, PREPARE_PLAY and BUFFING_PLAY; pauseVideo already notifies the
            // listener, so it hears PAUSE_PLAY twice.
            pauseVideo();
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
            return false;
        }

    }

    public void showProgressBar() {
        mTextureView.showProgressbar();
    }

    public void hideProgressBar() {
        mTextureView.hideProgressbar();
    }

    /**
     * Leaves the source loaded so playVideo can resume it, and ends the position loop.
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
     * Halts the player without reset and marks PAUSE_PLAY rather than NO_PALY, so callers wanting
     * a fresh load, as seekTo does, must set NO_PALY themselves; stop() is the variant that resets
     * and ends in NO_PALY.
     */
    public void stopVideo() {
        mLivePlayer.stop();
        //恢复初始的倍速
        nowSpeedIndex = 4;
        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
        playStatus = PlayStatus.PAUSE_PLAY;

        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);

        if (mListen != null) {

            mListen.videoStausCallBack(playStatus);
        }
    }


    //获取播放速度
    public Float getSpeed() {
        return mPlaybackSpeed[nowSpeedIndex];

    }

    public void setTextureView(NewMediaPlayLayout2 textureView) {
        mTextureView = textureView;
    }

    /**
     * initPlayer 初始化 播放器
     */

    public boolean videoPrepare() {
        // Needs the texture view first. If a source is active it stops and resets the existing
        // player and returns to NO_PALY; the player is created once and reused, and on every call
        // it is rebound to the texture, muted and configured by playerListener.
        if (mTextureView == null) {
            return false;
        }
        if (playStatus != PlayStatus.NO_PALY) {
            if (mLivePlayer != null) {
                mLivePlayer.stop();
                mLivePlayer.reset();
            }
            playStatus = PlayStatus.NO_PALY;
            hand.removeCallbacksAndMessages(null);
        }
        if (mLivePlayer == null) {
            mLivePlayer = new LVVodPlayer(mContext);
        }

        mLivePlayer.setTextureView(mTextureView.getTextureView());
        // Playback begins muted; setVolume changes it.
        mLivePlayer.mute(true);
        playerListener();

        return true;
    }

    /**
     * 获取当前视频的播放进度
     *
     * @return
     */
    public long getVideoCurrentPosition() {


        // Milliseconds from the loaded file's start, or -1 when nothing is loaded.
        if (playStatus != PlayStatus.NO_PALY) {

            long pos = mLivePlayer.getCurrentPositionMs();


            return pos;
        } else {

            return -1;
        }
    }

    //播放速度   isCount = true 加    isCount = false 减

    public float setPlaybackSpeed(boolean isCount) {
        // isCount true steps one entry faster, false one slower. With nothing loaded it first
        // calls startVideo(0) and returns -1 if that fails; otherwise the returned value is the
        // speed now in force.
        if (playStatus == PlayStatus.NO_PALY) {
            if (!startVideo()) {
                return -1;
            }
        }

        float speed;
        if (isCount) {
            //判断此处，是避免点击 进度提示 的速度较大
            if (nowSpeedIndex < mPlaybackSpeed.length - 1) {
                // Example: from index 4 (1x) a step up gives index 5 and sets 2x on the player.
                int index = nowSpeedIndex + 1;
                this.nowSpeedIndex = index;
                nowSpeedIndex = index;
                speed = mPlaybackSpeed[index];
                mLivePlayer.setPlaybackSpeed(speed);
            } else {
                // Already at 16x, or at 1/16x in the branch below, the player is not called and
                // the current speed is returned unchanged.
                speed = mPlaybackSpeed[nowSpeedIndex];
            }

        } else {
            if (nowSpeedIndex > 0) {

                int index = nowSpeedIndex - 1;
                this.nowSpeedIndex = index;
                nowSpeedIndex = index;

                speed = mPlaybackSpeed[index];
                mLivePlayer.setPlaybackSpeed(speed);
            } else {
                speed = mPlaybackSpeed[nowSpeedIndex];
            }

        }

        return speed;
    }

    /**
     * 启动视频播放
     */
    public boolean startVideo() {
        return startVideo(0);
    }

    /**
     * Loads a cloud recording file at timeline second currentTime and starts it, ending in
     * PREPARE; the listener's READY branch later moves to PREPARE_PLAY and starts polling.
     */
    public boolean startVideo(int currentTime) {
        // Refuses with a toast when there is no player, no device id, both file bounds are zero,
        // or the reference time is zero.
        if (mLivePlayer == null || TextUtils.isEmpty(iotId) || ((startTime == 0) && (endTime == 0)) || mRecordReferenceTime == 0) {
            ToastUtils.getToastUtils().showToast(mContext, mContext.getResources().getString(R.string.play_info_error));
            return false;
        }
        //查找包含currentTime的时间段，找到则替换当前播放的文件及起止时间
        boolean found = false;
        // Parts are matched with start inclusive and end exclusive, and the first match wins.
        for (int i = 0; i < timeParts.size(); i++) {
            if (currentTime >= timeParts.get(i).startTime && currentTime < timeParts.get(i).endTime) {
                filename = timeParts.get(i).path;
                endTime = timeParts.get(i).endTime;
                startTime = timeParts.get(i).startTime;
                found = true;
                break;
            }
        }
        //不在任何时间段内时，取第一个结束时间晚于currentTime的时间段
        if (!found) {
            // Example: with parts [100, 200) and [300, 400), minTime 100 and maxTime 400, a target
            // of 250 matches nothing above and picks [300, 400) here; the offset below becomes
            // max(0, 250 - 300) = 0, so it plays from the file start. If neither loop matches, the
            // values from setPath or the previous part stay in use.
            for (int i = 0; i < timeParts.size(); i++) {
                if (currentTime >= minTime && currentTime <= maxTime && currentTime < timeParts.get(i).endTime) {
                    filename = timeParts.get(i).path;
                    startTime = timeParts.get(i).startTime;
                    endTime = timeParts.get(i).endTime;
                    break;
                }
            }
        }

        Log.e("wy", "==currentTime==" + currentTime + "=========" + startTime);

        // The start offset is given in ms relative to the chosen file's start, and is never negative.
        mLivePlayer.setDataSourceByCloudRecordFileName(iotId, filename, Math.max(0, currentTime - startTime) * 1000);

        mLivePlayer.start();
        playStatus = PlayStatus.PREPARE;

        mTextureView.showProgressbar();
        mTextureView.hideReset();

        Log.e("VideoPlayHelper3", "prepare*" + System.currentTimeMillis() + "*");
        return true;

    }

    //控制解码模式
    private boolean softDecode() {
        // Reads the soft_decod flag from the app's shared preferences; true forces software
        // decoding in playerListener.
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }


    /**
     * 播放监听回调
     */
    private void playerListener() {

        mLivePlayer.setDecoderStrategy(softDecode() ?
                LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT :
                LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);//软件解码或硬件优先
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);//视频停止绘制画面时，显示黑屏
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);//视频缩放模式：填充窗口
        // 设置ILVPlayerListener用于接收播放服务状态的通知
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {

            }

            @Override
            public void onRenderedFirstFrame(int i) {
                // Clears the reset and loading overlays once a frame is on screen.
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
            }

            @Override
            public void onPlayerStateChange(LVPlayerState iLVPlayerState) {
                Log.e("wy", "onPlayerStateChange" + iLVPlayerState);
                // The loading bar is hidden on every state change; the BUFFERING branch shows it
                // again.
                hideProgressBar();
                switch (iLVPlayerState) {
                    case STATE_BUFFERING:
                        // Polling stops while buffering; the READY branch restarts it.
                        playStatus = PlayStatus.BUFFING_PLAY;
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        mTextureView.showProgressbar();
                        hand.removeCallbacksAndMessages(null);

                        break;
                    case STATE_READY:
                        mTextureView.hideProgressbar();
                        // A READY that arrives while paused keeps PAUSE_PLAY and does not restart
                        // polling, so a paused picture is not reported as playing.
                        if (playStatus != PlayStatus.PAUSE_PLAY) {
                            playStatus = PlayStatus.PREPARE_PLAY;
                            if (mListen != null) {
                                mListen.videoStausCallBack(playStatus);
                            }
                            getVideoCurrent();
                        }

                        break;
                    case STATE_ENDED:
                        //playEnd
                        mTextureView.hideProgressbar();
                        mTextureView.hideError();
                        mTextureView.showReset();
                        // NO_PALY makes the next playVideo reload through startVideo rather than
                        // resume.
                        playStatus = PlayStatus.NO_PALY;

                        hand.removeCallbacksAndMessages(null);
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        break;
                    case STATE_IDLE:
                        playStatus = PlayStatus.NO_PALY;
                        mTextureView.hideProgressbar();
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        break;
                    default:
                }
            }

            @Override
            public void onSeiInfoUpdate(byte[] bytes, int i, long l) {

            }

            @Override
            public void onError(LVPlayerError lvPlayerError) {
                // Errors end the same way as the end of playback: reset overlay shown, polling
                // stopped and NO_PALY.
                Log.e("wy", "onError" + lvPlayerError.getMessage());
                mTextureView.showReset();
                mTextureView.hideProgressbar();
                hand.removeCallbacksAndMessages(null);
                playStatus = PlayStatus.NO_PALY;
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }

        });

        //当该段视频播放完毕后，直接播放下一段视频
        mLivePlayer.setVodCompletionListener(new ILVVodPlayerCompletionListener() {
            @Override
            public void onCompletion() {
                // Plays the part after the first one whose end is later than the current
                // startTime. Example with parts [100, 200), [300, 400), [500, 600) and startTime
                // 300: index 0 fails, index 1 matches and the part at 500 starts. When the current
                // file is the last part, no index passes the i + 1 check and playback stops there.
                for (int i = 0; i < timeParts.size(); i++) {
                    if (startTime < timeParts.get(i).endTime && (i + 1 < timeParts.size())) {
                        // This local startTime shadows the field; the field itself is updated by
                        // startVideo.
                        int startTime = timeParts.get(i + 1).startTime;
                        // Set before playVideo so it takes the startVideo branch.
                        playStatus = PlayStatus.NO_PALY;
                        playVideo(startTime);
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        break;
                    }
                }
            }
        });
    }


    /**
     * Does nothing when no player exists or nothing is loaded; otherwise restores 1x, stops and
     * resets the player, and ends in NO_PALY.
     */
    public void stop() {
        if (mLivePlayer != null && playStatus != PlayStatus.NO_PALY) {
            //恢复初始的倍速
            nowSpeedIndex = 4;
            mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
            mLivePlayer.stop();
            mLivePlayer.reset();
            playStatus = PlayStatus.NO_PALY;
            mTextureView.hideProgressbar();
            hand.removeCallbacksAndMessages(null);
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
        }
    }


    /**
     * 截屏
     *
     * @param pictureFile imagefile to storge pictureFile
     * @return true success false fail
     */
    public boolean screenShot(File pictureFile) {
        // True only when the player reports LV_PLAYER_SUCCESS; needs an existing player.
        return mLivePlayer.snapShotToFile(pictureFile.getAbsolutePath())
                == LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    public boolean startRecord(String recordPathe) {

        try {
            // Records the playing content to the given path; on success the path is kept for
            // stopRecord, the on-screen timer starts at 0 and the start time is stamped. Any
            // exception counts as failure.
            recordFlag = mLivePlayer.startRecordingContent(recordPathe) ==
                    LVPlayerCode.LV_PLAYER_SUCCESS;
            if (recordFlag) {
                setRecordPath(recordPathe);
                recordHandler.sendMessage(Message.obtain(null, UPDATE_RECORD_TIME, 0, 0));

                curClickTime = System.currentTimeMillis();
            }
            return recordFlag;

        } catch (Exception e) {
            e.printStackTrace();
            recordFlag = false;

            return recordFlag;
        }
    }

    /**
     * True once at least 10 seconds have passed since startRecord; also overwrites stopClickTime.
     */
    public boolean recordTime() {
        stopClickTime = System.currentTimeMillis();

        boolean isChange = false;
        isChange = (stopClickTime - curClickTime) >= (10 * 1000);

        return isChange;
    }

    public String stopRecord() {

        recordFlag = false;
        // The timer and label are cleared before stopping, whatever the player returns.
        recordHandler.removeMessages(UPDATE_RECORD_TIME);

        getPlayLayout().showHideRecord("");

        String url = "";

        boolean flag = false;

        stopClickTime = System.currentTimeMillis();

        flag = mLivePlayer.stopRecordingContent() ==
                LVPlayerCode.LV_PLAYER_SUCCESS;


        // Recordings shorter than 10 s are deleted and reported as failed: started at 0 and
        // stopped at 7000 ms gives 7000 < 10000, so the file is removed and an empty string is
        // returned.
        if ((stopClickTime - curClickTime) < (10 * 1000)) {
            //小于最短录制时间，false，删除它
            CacheUtil.deleteFile(recordPath);
            flag = false;
        }

        if (flag) {
            url = getRecordPath();
        }

        // The path is cleared on every stop, so the returned url is the only copy the caller gets.
        setRecordPath("");

        return url;
    }

    public final int UPDATE_RECORD_TIME = 0;

    /**
     * Runs on the main looper; each message shows arg1 seconds through TimeUtils.intTo_ms and
     * queues the next with arg1 + 1 a second later, so the label counts elapsed seconds until
     * removeMessages stops it.
     */
    Handler recordHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == UPDATE_RECORD_TIME) {

                int time = msg.arg1;
                getPlayLayout().showHideRecord(TimeUtils.intTo_ms(time));

                recordHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, time + 1, 0), 1000);


            }

        }
    };

    //////////////////getter  setter
    public List<TimeRuleView2.TimePart> getTimeParts() {
        return timeParts;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes by the caller are seen
     * by seekTo, startVideo and the completion listener.
     */
    public void setTimeParts(List<TimeRuleView2.TimePart> timeParts) {
        this.timeParts = timeParts;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    /**
     * Starts empty; seekTo needs it non-empty, and the first-match searches in startVideo and
     * onCompletion depend on the order of its parts.
     */
    private List<TimeRuleView2.TimePart> timeParts = new ArrayList<>();

    /**
     * Restores 1x; needs an existing player.
     */
    public void resetSpeed() {

        //恢复初始的倍速
        nowSpeedIndex = 4;
        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
    }

    /**
     * videoCurrent receives timeline seconds from the polling loop and videoStausCallBack receives
     * playStatus changes.
     */
    public interface VideoCallBack {
        void videoCurrent(long curr);

        void videoStausCallBack(PlayStatus status);

        void playNextTimePart(int startTime, int timeLen);
    }


}
