/*
 * Plays a list of cloud-recorded segments through an LVVodPlayer. It turns a timeline position in
 * seconds into a segment file plus a millisecond offset. Callers set the view, call videoPrepare
 * to build the player and its listeners, then supply the iotId, path, time parts and bounds before
 * calling playVideo or startVideo. The player listener and the playStatus field form a state
 * machine, and the completion listener chains each finished segment to the next one. The handler
 * hand polls the position every 500 ms for VideoCallBack, while recordHandler shows a per-second
 * recording timer.
 */
package com.ixvanor.seeeasyf.view.PlayView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVVodPlayerCompletionListener;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.util.CacheUtil;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout2;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放类
 *
 */

public class VideoPlayHelper3 {

    private static final String TAG = VideoPlayHelper3.class.getSimpleName();
    Context mContext;
    private String iotId;                //设置iotid
    private String filename;            //设置视频名
    private int startTime;                //设置视频开始时间
    private int endTime;                //设置视频结束时间
    /**
     * Set in startRecord and compared with stopClickTime in recordTime and stopRecord to enforce
     * the 10 second minimum.
     */
    private long curClickTime;          //设置录屏点击开始时间
    private long stopClickTime;          //设置录屏点击结束时间

    private NewMediaPlayLayout2 mTextureView;
    /**
     * Only checked against zero in startVideo, which refuses to play while it is 0.
     */
    int mRecordReferenceTime;
    /**
     * Holds the file being recorded, and stopRecord resets it to "" on every call.
     */
    private String recordPath = "";                  //记录当前录屏的文件
    private boolean recordFlag = false;                    //判断是否正在录屏
    public final int UPDATE_RECORD_TIME = 0;        //更新录屏点时间

    /**
     * Bound to the main looper, so the layout update in the timer tick runs on the UI thread.
     */
    Handler recordHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_RECORD_TIME) {           //更新录屏时间
                // arg1 holds the elapsed seconds, which TimeUtils.intTo_ms formats for the layout.
                getPlayLayout().showHideRecord(TimeUtils.intTo_ms(msg.arg1));
                // The tick reposts itself each second with the elapsed seconds in arg1, plus one
                // each time. It runs until stopRecord or release removes UPDATE_RECORD_TIME.
                recordHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0), 1000);
            }

        }
    };

    //设置各种状态下回调
    VideoCallBack mListen = null;

    /**
     * 播放器状态
     */
    public enum PlayStatus {NO_PALY, PREPARE, PREPARE_PLAY, BUFFING_PLAY, PAUSE_PLAY}

    /**
     * 状态回调
     */
    public interface VideoCallBack {
        void videoStausCallBack(PlayStatus playStatus);    //各种状态回调
        /**
         * Receives the timeline position in seconds, which is the segment start plus the playback
         * offset.
         */
        void videoCurrent(long currentTime);        //设置当前播放时间
        void playNextTimePart(int startTime, int endTime);        //自动播放下一个空间
    }

    /**
     * NO_PALY means no source is loaded, and playVideo, seekTo, stop and getVideoCurrentPosition
     * all branch on that value.
     */
    private PlayStatus playStatus = PlayStatus.NO_PALY;  //播放状态

    /**
     * Created lazily in videoPrepare, and null before that call and after release.
     */
    private LVVodPlayer mLivePlayer = null;            //视频播放器

    //列表数据
    private List<TimeRuleView2.TimePart> timeParts = new ArrayList<>();
    /**
     * minTime and maxTime bound the timeline: seekTo jumps to the first or last part outside them,
     * and the fallback search in startVideo only picks a part inside them.
     */
    private int minTime = 0;        //最小值
    private int maxTime = 0;        //最大时间

    //设置各种状态下回调
    public void setVideoCurrentListen(VideoCallBack mListen) {
        this.mListen = mListen;
    }

    /**
     * What hand handles: each such message runs one position poll.
     */
    final int GET_VIDEO_CURRENT = 1;
    /**
     * Nine speeds, from 1/16x to 16x, where index 4 is 1x.
     */
    float[] mPlaybackSpeed = {1 / 16f, 1 / 8f, 1 / 4f, 1 / 2f, 1, 2, 4, 8, 16};
    /**
     * Index into mPlaybackSpeed, set back to 4 by stop, stopVideo, seekTo and resetSpeed.
     */
    int nowSpeedIndex = 4;

    /**
     * Created without a looper, so it binds to the looper of the thread that constructs this
     * helper.
     */
    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_VIDEO_CURRENT) {
                // getVideoCurrent posts the next message itself, so one message keeps the poll
                // running.
                getVideoCurrent();
            }
        }
    };


    public VideoPlayHelper3(Context mContext) {
        this.mContext = mContext;
    }

    public void setIotid(String iotid) {
        this.iotId = iotid;
    }

    /**
     * 是否开启软解
     *
     * @return
     */
    private boolean softDecode() {
        // Returns true when the preference is unset, so soft decoding is the default. It is only
        // read in playerListener, so a change takes effect at the next videoPrepare.
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }

    /**
     * 设置时间轴列表数据
     *
     * @param timeParts
     */
    public void setTimeParts(List<TimeRuleView2.TimePart> timeParts) {
        // Kept by reference. List order decides which part onCompletion plays next and which parts
        // seekTo treats as first and last.
        this.timeParts = timeParts;
    }

    /**
     * 返回当前获取的有效列表数据
     *
     * @return
     */
    public List<TimeRuleView2.TimePart> getTimeParts() {
        return timeParts;
    }

    /**
     * 获取iotid
     *
     * @return
     */
    public String getIotid() {
        return iotId;
    }


    /**
     * 获取最小值
     *
     * @return
     */
    public int getMinTime() {
        return minTime;
    }

    /**
     * 设置最小值
     *
     * @param minTime
     */
    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    /**
     * 获取最大值
     *
     * @return
     */
    public int getMaxTime() {
        return maxTime;
    }

    /**
     * 设置最大值
     *
     * @param maxTime
     */
    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    /**
     * 设置录屏点
     *
     * @param recordReferenceTime
     */
    public void setRecordReferenceTime(int recordReferenceTime) {
        this.mRecordReferenceTime = recordReferenceTime;
    }

    /**
     * 获取录屏路径
     *
     * @return
     */
    public String getRecordPath() {
        return recordPath;
    }

    /**
     * 设置录屏路径
     *
     * @param recordPath
     */
    private void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    /**
     * 获取视频结束时间
     *
     * @return
     */
    public int getEndTime() {
        return endTime;
    }

    /**
     * 获取视频开始时间
     *
     * @return
     */
    public int getStartTime() {
        return startTime;
    }

    /**
     * 判断是否正在录屏
     *
     * @return
     */
    public boolean isRecordFlag() {
        return recordFlag;
    }

    /**
     * 获取播放view
     */
    public NewMediaPlayLayout2 getPlayLayout() {
        return mTextureView;
    }

    /**
     * 获取当前播放状态
     *
     * @return
     */
    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    /**
     * 获取当前倍数
     *
     * @return
     */
    public Float getSpeed() {
        return mPlaybackSpeed[nowSpeedIndex];
    }

    /**
     * 连续多倍数
     *
     * @param speedUp
     * @return
     */
    public float setPlaybackSpeed(boolean speedUp) {
        // A speed change while nothing is loaded first starts playback at timeline 0. If that
        // fails, it returns -1 and leaves the index unchanged.
        if (playStatus == PlayStatus.NO_PALY) {
            if (!startVideo()) {
                return -1;
            }
        }
        float speed = 1;
        if (speedUp) {
            // Stepping up stops at index 8 (16x). Stepping down stops at index 0 (1/16x).
            if (nowSpeedIndex >= mPlaybackSpeed.length - 1) {
                return mPlaybackSpeed[nowSpeedIndex];
            }
            // Example: from index 4 (1x), stepping up makes the index 5, applies 2x to the player
            // and returns 2.
            speed = mPlaybackSpeed[++nowSpeedIndex];
        } else {
            if (nowSpeedIndex <= 0) {
                return mPlaybackSpeed[nowSpeedIndex];
            }
            speed = mPlaybackSpeed[--nowSpeedIndex];
        }
        // Reached only when the index moved, so the player is never called at either limit.
        mLivePlayer.setPlaybackSpeed(speed);
        return speed;
    }

    /**
     * 设置倍速
     */
    public void setPlaybackSpeed(int speed) {
        // The argument is an index from 0 to 8, not a multiplier: 6 selects 4x. Any other value
        // throws ArrayIndexOutOfBoundsException, and the player must already exist.
        this.nowSpeedIndex = speed;
        float result = mPlaybackSpeed[nowSpeedIndex];
        mLivePlayer.setPlaybackSpeed(result);
    }

    /**
     * 重置该录屏的倍数
     */
    public void resetSpeed() {
        // Sets the speed back to 1x.
        nowSpeedIndex = 4;
        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
    }

    /**
     * 播放画面 开始到结束
     *
     * @return
     */
    public boolean startVideo() {
        // Uses timeline 0 with inexact matching: a part containing 0, else the fallback search.
        return startVideo(0);
    }

    public boolean startVideo(int currentTime) {
        return startVideo(currentTime, false);
    }

    /**
     * 开始播放 精准到秒位
     */
    public boolean startVideo(int currentTime, boolean accurate) {
        //分段播放 设置path 后再初始化播放器

        if (null == mLivePlayer || TextUtils.isEmpty(iotId) || (startTime == 0 && endTime == 0) || mRecordReferenceTime == 0) {
            //设置iotid，mRecordReferenceTime，startTime，endTime
            ToastUtils.getToastUtils().showToast(mContext, mContext.getResources().getString(R.string.play_info_error));
            // Refuses to play unless videoPrepare has built the player, iotId is set, start or end
            // time is non-zero (from setPath or an earlier play) and the reference time is set.
            return false;
        }

        // First pass: find the part to play.
        int startTime1 = 0;
        boolean found = false;
        for (int i = 0; i < timeParts.size(); i++) {
            startTime1 = timeParts.get(i).startTime;
            // Exact start matching, which onCompletion uses to land on the start of the following
            // part.
            if (accurate) {               //判断当前时间是否为开头时间
                if (currentTime == startTime1) {
                    filename = timeParts.get(i).path;
                    startTime = timeParts.get(i).startTime;
                    endTime = timeParts.get(i).endTime;
                    found = true;
                    break;
                }
            } else {
                // Half-open interval, so with parts 3500-3900 and 3900-4200 a time of 3900 picks
                // the second part.
                if (currentTime >= startTime1 && currentTime < timeParts.get(i).endTime) {        //判断当前时间在录屏点的位置
                    filename = timeParts.get(i).path;
                    endTime = timeParts.get(i).endTime;
                    startTime = timeParts.get(i).startTime;
                    found = true;
                    break;
                }
            }

        }
        //当前时间不在任何录屏段内，取第一个在当前时间之后结束的录屏段
        if (!found) {
            // Fallback for a time in a gap: the first part in list order that ends after
            // currentTime. For 3400 before a part 3500-3900, that part is chosen. If currentTime
            // is outside minTime..maxTime or after every part, nothing is chosen, and the previous
            // filename, startTime and endTime are reused.
            for (int i = 0; i < timeParts.size(); i++) {
                if (currentTime >= minTime && currentTime <= maxTime && currentTime < timeParts.get(i).endTime) {
                    filename = timeParts.get(i).path;
                    startTime = timeParts.get(i).startTime;
                    endTime = timeParts.get(i).endTime;
                    break;
                }
            }
        }
        Log.i(TAG, "==currentTime==" + currentTime + "========="+startTime);
        // Offset in ms within the segment: 3600 in a part starting at 3500 gives 100000. In the
        // gap case above, max(0, -100) gives 0, so playback starts at the part's beginning.
        mLivePlayer.setDataSourceByCloudRecordFileName(iotId, filename, Math.max(0, currentTime - startTime) * 1000);
        mLivePlayer.start();
        // Stays PREPARE until the listener reports STATE_READY, which moves it to PREPARE_PLAY and
        // starts polling.
        playStatus = PlayStatus.PREPARE;
        mTextureView.showProgressbar();
        mTextureView.hideReset();
        Log.i(TAG, "prepare*" + System.currentTimeMillis() + "*");
        return true;
    }

    /**
     * currentTime --->00:00
     */
    public boolean playVideo() {
        // Starts from timeline 0, with inexact matching.
        return playVideo(0);
    }


    /**
     * currentTime=--->:0:0
     */
    public boolean playVideo(int currentTime) {
        return playVideo(currentTime, false);
    }

    /**
     * 播放
     */
    public boolean playVideo(int currentTime, boolean accurate) {
        //iotid为null
        if (TextUtils.isEmpty(getIotid())) {
            // With no device id, it shows the retry control and marks playback as not loaded.
            showReset();
            playStatus = PlayStatus.NO_PALY;
            return false;
        }
        showProgressBar();
        Log.i(TAG, "==showProgressBar===" + playStatus);
        // Works as a toggle: NO_PALY loads a source, PAUSE_PLAY resumes, and any other state
        // pauses and returns false.
        if (playStatus == PlayStatus.NO_PALY) {
            // The callback fires with NO_PALY before loading starts.
            if (null != mListen) mListen.videoStausCallBack(playStatus);
            return startVideo(currentTime, accurate);
        } else if (playStatus == PlayStatus.PAUSE_PLAY) {
            //判断播放器是否为null
            if (null != mLivePlayer) {
                mLivePlayer.start();

                // A resume goes straight to PREPARE_PLAY without waiting for STATE_READY, and
                // getVideoCurrent restarts the poll.
                playStatus = PlayStatus.PREPARE_PLAY;
                //设置当前播放时间
                getVideoCurrent();
                if (null != mListen) mListen.videoStausCallBack(playStatus);
                return true;
            } else {
                if (null != mListen) mListen.videoStausCallBack(playStatus);
                return false;
            }
        } else {
            // Reached for PREPARE, PREPARE_PLAY and BUFFING_PLAY, and pauseVideo hides the
            // progress bar shown above.
            pauseVideo();
            if (null != mListen) mListen.videoStausCallBack(playStatus);
            return false;
        }

    }

    /**
     * 停止播放并重置播放器
     */
    public void stop() {
        // Does nothing when nothing is loaded. After reset the player needs a new data source,
        // which startVideo supplies.
        if (null != mLivePlayer && playStatus != PlayStatus.NO_PALY) {
            nowSpeedIndex = 4;
            mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
            mLivePlayer.stop();
            mLivePlayer.reset();
            playStatus = PlayStatus.NO_PALY;
            mTextureView.hideProgressbar();
            // Ends the position poll.
            hand.removeCallbacksAndMessages(null);
            if (null != mListen) mListen.videoStausCallBack(playStatus);
        }
    }

    /**
     * 获取当前录屏进度
     *
     * @return
     */
    public long getVideoCurrentPosition() {
        // Offset in ms within the current segment, or -1 when nothing is loaded.
        if (playStatus != PlayStatus.NO_PALY)
            return mLivePlayer.getCurrentPositionMs();
        return -1;
    }

    /**
     * 设置当前播放时间
     */
    private void getVideoCurrent() {
        long videoCurrentPosition = getVideoCurrentPosition();
        if (null != mListen) {
            // Example: 45300 ms into a part starting at 3600 gives 45 + 3600 = 3645, because
            // integer division drops the 300 ms.
            long currentPosition = (videoCurrentPosition / 1000) + startTime;
            Log.i(TAG, "====getVideoCurrentPosition=" + videoCurrentPosition + "===startTime===" + startTime + "=======" + (videoCurrentPosition / 1000 + startTime));
            // A position of 0 is not reported, and neither is any result of 24 × 3600 or more.
            if (currentPosition < 3600 * 24 && videoCurrentPosition != 0) {
                mListen.videoCurrent(currentPosition);
            }
        }
        // Always reschedules. Only removeCallbacksAndMessages on hand stops the chain.
        hand.sendEmptyMessageDelayed(GET_VIDEO_CURRENT, 500);

    }

    /**
     * 设置播放的位置位置
     *
     * @param seekTime
     */
    public void seekTo(int seekTime) {
        if (null != mLivePlayer && playStatus != PlayStatus.NO_PALY) {
            // A seek before the timeline restarts at the first part's start, so timeParts must not
            // be empty here.
            if (seekTime < minTime) {
                stopVideo();
                seekTime = timeParts.get(0).startTime;
                // stopVideo leaves PAUSE_PLAY, so the status is forced to NO_PALY to make
                // playVideo load a source instead of resuming.
                playStatus = PlayStatus.NO_PALY;
                playVideo(seekTime);
                if (null != mListen) mListen.videoStausCallBack(playStatus);
                return;
            }
            // A seek at or past maxTime restarts at the last part's start.
            if (seekTime >= maxTime) {
                stopVideo();
                seekTime = timeParts.get(timeParts.size() - 1).startTime;
                playStatus = PlayStatus.NO_PALY;
                playVideo(seekTime);
                if (null != mListen) mListen.videoStausCallBack(playStatus);
                return;
            }
            // Both ends are inclusive. Seeking to 3700 in part 3500-3900 calls seekTo(200000) with
            // no reload.
            if (seekTime >= startTime && seekTime <= endTime) {    //可播放进度条
                mLivePlayer.seekTo((seekTime - startTime) * 1000);
            } else {
                //设置录屏时间轴外的数据源
                stopVideo();
                nowSpeedIndex = 4;
                mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
                playStatus = PlayStatus.NO_PALY;
                playVideo(seekTime);
            }

        }
    }

    /**
     * 录屏时长是否已达到10秒
     *
     * @return
     */
    public boolean recordTime() {
        // Also updates stopClickTime as a side effect.
        stopClickTime = System.currentTimeMillis();
        // The threshold is 10 seconds, expressed in ms.
        return stopClickTime - curClickTime >= 10 * 1000;
    }


    /**
     * 开始录屏
     *
     * @param filePath
     */
    public boolean startRecord(String filePath) {
        boolean isSuccess = false;
        try {
            // Only LV_PLAYER_SUCCESS counts as started.
            isSuccess = mLivePlayer.startRecordingContent(filePath) == LVPlayerCode.LV_PLAYER_SUCCESS;
            recordFlag = isSuccess;
            if (recordFlag) {
                setRecordPath(filePath);
                // Shows the timer at 0 seconds right away, and the handler then ticks every
                // second.
                recordHandler.sendMessage(Message.obtain(null, UPDATE_RECORD_TIME, 0, 0));
                //开始录屏判断时间
                curClickTime = System.currentTimeMillis();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is reported as a failed start, with the flag cleared.
            recordFlag = false;
        }
        return recordFlag;
    }

    /**
     * 结束录制
     *
     * @return
     */
    public String stopRecord() {
        boolean isSuccess;
        recordFlag = false;
        // The tick is removed before the display is cleared, so no late tick shows the time again.
        recordHandler.removeMessages(UPDATE_RECORD_TIME);
        getPlayLayout().showHideRecord("");
        stopClickTime = System.currentTimeMillis();
        isSuccess = mLivePlayer.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS;
        String recordPath2 = "";
        // A recording under 10 seconds is deleted and "" is returned, whatever
        // stopRecordingContent returned.
        if (stopClickTime - curClickTime < 10 * 1000) {
            CacheUtil.deleteFile(recordPath);
        } else {
            if (isSuccess) {
                // The path is returned only when the recording is long enough and the stop
                // succeeded. Otherwise the result is "".
                recordPath2 = getRecordPath();
            }
        }
        // Cleared in every case, so getRecordPath returns "" after a stop.
        setRecordPath("");
        return recordPath2;
    }

    /**
     * 静音
     *
     * @param mute
     */
    public void setVolume(boolean mute) {
        mLivePlayer.mute(mute);
    }

    /**
     * 获取是否静音
     */
    public boolean getVolume() {
        return mLivePlayer.isMute();
    }


    /**
     * 暂停视频
     */
    public void pauseVideo() {
        mLivePlayer.pause();
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        // Stops the position poll, so videoCurrent is not called while paused.
        hand.removeCallbacksAndMessages(null);
        if (null != mListen) mListen.videoStausCallBack(playStatus);
    }

    /**
     * 停止视频
     */
    public void stopVideo() {
        //设置倍速 停止视频播放后 看是否要设置
        mLivePlayer.stop();
        nowSpeedIndex = 4;
        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
        // Leaves PAUSE_PLAY, not NO_PALY. Callers that reload afterwards set NO_PALY themselves,
        // as seekTo does.
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);
        if (null != mListen) mListen.videoStausCallBack(playStatus);
    }

    /**
     * 播放状态准备
     *
     * @return
     */
    public boolean videoPrepare() {
        // A view must be set with setTextureView first. Otherwise it returns false and creates
        // nothing.
        if (null == mTextureView) return false;
        // Tears down any active playback so the player can take a new source.
        if (playStatus != PlayStatus.NO_PALY) {
            if (mLivePlayer != null) {
                mLivePlayer.stop();
                mLivePlayer.reset();
            }
            playStatus = PlayStatus.NO_PALY;
            hand.removeCallbacksAndMessages(null);
        }
        if (mLivePlayer == null) {
            // Created once and reused by later calls until release.
            mLivePlayer = new LVVodPlayer(mContext);
        }
        //设置textureView
        mLivePlayer.setTextureView(mTextureView.getTextureView());
        // Starts muted, and setVolume(false) unmutes it.
        mLivePlayer.mute(true);
        // Reinstalls the decoder settings and listeners on every call.
        playerListener();
        return true;
    }

    /**
     * 截图
     */
    public boolean screenShot(File file) {
        return mLivePlayer.snapShotToFile(file.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    /**
     * 设置 视频播放路径
     */
    public void setPath(String iotId, String path, int startTime, int endTime) {
        this.iotId = iotId;
        this.filename = path;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * 视频状态回调 playStatus
     */
    private void playerListener() {
        mLivePlayer.setDecoderStrategy(softDecode() ? LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT : LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        //或LV_DECODER_STRATEGY_FORCE_SOFT，STRATEGY_FORCE_HARDWARE只开硬解码
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL); // Set video view fill mode.
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onError(LVPlayerError lvPlayerError) {
                //发生错误
                Log.i(TAG, "onError" + lvPlayerError.getMessage());
                // On an error it shows the retry control, stops polling and sets NO_PALY, so the
                // next playVideo reloads.
                mTextureView.showReset();
                mTextureView.hideProgressbar();
                hand.removeCallbacksAndMessages(null);
                playStatus = PlayStatus.NO_PALY;
                if (null != mListen) mListen.videoStausCallBack(playStatus);
            }

            @Override
            public void onRenderedFirstFrame(int i) {
                //首帧渲染完成
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
            }

            @Override
            public void onVideoSizeChanged(int i, int i1) {

            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] bytes, int i, long l) {

            }

            @Override
            public void onSeiInfoUpdate(byte[] bytes, int i, long l) {

            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }

            @Override
            public void onPlayerStateChange(LVPlayerState playerState) {
                Log.i(TAG, "onPlayerStateChange" + playerState);
                // Every state change hides the progress bar first, and buffering shows it again.
                hideProgressBar();
                switch (playerState) {
                    case STATE_BUFFERING:
                        //准备播放中 暂停
                        playStatus = PlayStatus.BUFFING_PLAY;
                        if (null != mListen) mListen.videoStausCallBack(playStatus);
                        mTextureView.showProgressbar();
                        hand.removeCallbacksAndMessages(null);
                        break;
                    case STATE_ENDED:
                        //每段录屏播放结束播完
                        mTextureView.hideProgressbar();
                        mTextureView.hideError();
                        mTextureView.showReset();
                        // At the end of a segment the status becomes NO_PALY, and the completion
                        // listener chains to the next part.
                        playStatus = PlayStatus.NO_PALY;
                        hand.removeCallbacksAndMessages(null);
                        if (null != mListen) mListen.videoStausCallBack(playStatus);
                        break;
                    case STATE_IDLE:
                        //空闲中,如果播放中出现卡顿在执行该方法，显示重试
                        playStatus = PlayStatus.NO_PALY;
                        mTextureView.hideProgressbar();
                        if (null != mListen) mListen.videoStausCallBack(playStatus);
                        break;
                    case STATE_READY:
                        //准备好
                        mTextureView.hideProgressbar();
                        // A user pause is not overridden by STATE_READY. Only other states move to
                        // PREPARE_PLAY and restart polling.
                        if (playStatus != PlayStatus.PAUSE_PLAY) {
                            playStatus = PlayStatus.PREPARE_PLAY;

                            if (null != mListen) mListen.videoStausCallBack(playStatus);

                            getVideoCurrent();


                        }

                        break;

                }
            }
        });

        mLivePlayer.setVodCompletionListener(new ILVVodPlayerCompletionListener() {
            @Override
            public void onCompletion() {
                //播放完成 播放下一个
                for (int i = 0; i < timeParts.size(); i++) {

                    // Finds the current part by matching both start and end. If no part matches,
                    // nothing further plays.
                    if (startTime == timeParts.get(i).startTime && endTime == timeParts.get(i).endTime) {
                        int nextStartTime;
                        // The next part follows list order and wraps around: with three parts,
                        // finishing index 2 plays index 0.
                        if (timeParts.size() > i + 1) {
                            nextStartTime = timeParts.get(i + 1).startTime;
                        } else {
                            //最后一段播完后从第一段开始
                            nextStartTime = timeParts.get(0).startTime;
                        }
                        // NO_PALY makes playVideo load a source, and accurate true makes
                        // startVideo match the exact start of the next part.
                        playStatus = PlayStatus.NO_PALY;
                        playVideo(nextStartTime, true);
                        if (null != mListen) mListen.videoStausCallBack(playStatus);
                        break;
                    }
                }

            }
        });

    }

    /**
     * 隐藏进度条
     */
    public void hideProgressBar() {
        mTextureView.hideProgressbar();
    }

    /**
     * 显示重试按钮
     */
    public void showReset() {
        //显示重试按钮
        if (null != mTextureView)
            mTextureView.showReset();
    }


    /**
     * 播放中ui设置
     */
    public void showProgressBar() {
        mTextureView.showProgressbar();
    }

    /**
     * 点击回调
     */
    public void setTextureViewClick(NewMediaPlayLayout2.PlayLayoutListener click) {
        // Does nothing if no view is set.
        if (null != mTextureView)
            mTextureView.setClick(click);
    }

    /**
     * 设置播放view
     */
    public void setTextureView(NewMediaPlayLayout2 textureView) {
        // Must be called before videoPrepare, which returns false without a view.
        this.mTextureView = textureView;
    }

    /**
     * 销毁view
     */
    public void release() {
        // Drops the context and removes both handlers' messages, so no poll or timer tick runs
        // after teardown.
        mContext = null;
        hand.removeCallbacksAndMessages(null);
        recordHandler.removeMessages(UPDATE_RECORD_TIME);
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            // Detached before release, so no state callback arrives during teardown.
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        // Set to null, so a later videoPrepare would create a new player.
        mLivePlayer = null;

    }


}
