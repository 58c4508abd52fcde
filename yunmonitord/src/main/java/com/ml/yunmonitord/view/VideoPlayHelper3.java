/*
 * Drives playback of recorded video for one device through an LVVodPlayer drawn on a PlayLayout.
 * It tracks a PlayStatus state, an index into a table of playback speeds, and a Handler loop that
 * reports the play position to a VideoCallBack once a second. Callers set the view with
 * setTextureView, set the source with setPath, setTimeParts and setRecordReferenceTime, then call
 * videoPrepare before playVideo or startVideo. playVideo acts as a toggle between starting,
 * resuming and pausing. stop and videoPrepare return the state to NO_PALY.
 */
package com.ml.yunmonitord.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.timebar.TimeRuleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayHelper3 {
    private static final String TAG = "VideoPlayHelper3";

    private PlayLayout mTextureView;
    private String filename;
    private String iotId;
    /**
     * Treated as seconds: getVideoCurrent adds it to the player position and only reports results
     * below 86400.
     */
    private int startTime;
    private int endTime;
    /**
     * Only checked for zero: startVideo refuses to run while it is 0.
     */
    int mRecordReferenceTime;

    VideoCallBack mListen = null;

    public void setRecordReferenceTime(int recordReferenceTime) {
        mRecordReferenceTime = recordReferenceTime;
    }

    public void setTextureViewClick(PlayLayout.PlayLayoutListener listener) {
        if (mTextureView != null) {
            mTextureView.setClick(listener);
        }
    }

    //播放状态
    public enum PlayStatus {
        /**
         * NO_PALY means nothing is loaded. stop and videoPrepare reset to it, and playVideo only
         * goes through startVideo from this state.
         */
        NO_PALY, PREPARE, PREPARE_PLAY, BUFFING_PLAY, PAUSE_PLAY, COMPLETE_PALY
    }

    public void setVideoCurrentListen(VideoCallBack listen) {
        mListen = listen;
    }

    public String getIotid() {
        return iotId;
    }

    public void setIotid(String iotid) {
        this.iotId = iotid;
    }

    //当前播放位置
    final int GET_VIDEO_CURRENT = 1;

    Context mContext;
    /**
     * Index 4 is 1.0x. stop, stopVideo and resetSpeed all restore index 4.
     */
    float[] mPlaybackSpeed = {0.0625f, 0.125f, 0.25f, 0.5f, 1.0f, 2.0f, 4.0f, 8.0f, 16.0f};//播放速度
    int nowSpeedIndex = 4;//当前播放速度

    public interface VideoCallBack {
        void videoStausCallBack(PlayStatus status);

        void videoCurrent(long seconds);

        void playNextTimePart(int startTime, int endTime);
    }

    @SuppressLint("HandlerLeak")
    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_VIDEO_CURRENT:
                    getVideoCurrent();
                    break;

            }
        }
    };

    private void playerListener() {
    }
    public VideoPlayHelper3(Context context) {
        mContext = context;
    }

    private PlayStatus playStatus = PlayStatus.NO_PALY;

    //播放器
    private LVVodPlayer mLivePlayer = null;

    //获取当前播放位置
    private void getVideoCurrent() {
        // Example: startTime 3600 and a position of 125000 ms give 3600 + 125 = 3725 seconds.
        long videoCurrent = getVideoCurrentPosition();
        if (mListen != null) {
            long seconds = startTime + videoCurrent / 1000;
            // A position of exactly 0 is skipped, so nothing is reported until playback has moved.
            if (seconds < 60 * 60 * 24 && videoCurrent != 0) {
                mListen.videoCurrent(seconds);
            }

        }
        // The poll always reschedules itself once a second. Only removeCallbacksAndMessages in
        // pauseVideo, stopVideo, stop and release ends the loop.
        hand.sendEmptyMessageDelayed(GET_VIDEO_CURRENT, 1000);
    }

    //设置视频路径 startTime开始录制时间，endTime结束录制时间
    public void setPath(String iotids, String filenames, int starTimes, int endTimes) {
        // startVideo may later overwrite filename, startTime and endTime with the matching time
        // part.
        iotId = iotids;
        filename = filenames;
        startTime = starTimes;
        endTime = endTimes;
    }

    //获取播放状态
    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public void release() {
        mContext = null;
        hand.removeCallbacksAndMessages(null);
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            mLivePlayer.release();
        }
        mLivePlayer = null;
    }


    public boolean playVideo() {
        return playVideo(0);
    }

    /**
     * Returns true only when a start or resume succeeded. A call made in any other state pauses
     * playback and returns false.
     */
    public boolean playVideo(int currentTimePart) {
        if (TextUtils.isEmpty(iotId)) {
            return false;
        }
        // Dereferences mTextureView, so setTextureView must come first. On the pause branch,
        // pauseVideo hides the bar again.
        showProgressBar();
        Log.e("wy","==showProgressBar==="+playStatus);
        if (playStatus == PlayStatus.NO_PALY) {
            // The listener sees NO_PALY before startVideo moves the state to PREPARE.
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
            return startVideo(currentTimePart);
        } else if (playStatus == PlayStatus.PAUSE_PLAY) {
            if (mLivePlayer != null) {
                mLivePlayer.start();
                playStatus = PlayStatus.PREPARE_PLAY;
                // Calling getVideoCurrent directly reports at once and restarts the one-second
                // poll that pauseVideo cleared.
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
            // This branch covers PREPARE, PREPARE_PLAY and every other status that is neither
            // NO_PALY nor PAUSE_PLAY.
            pauseVideo();
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
            return false;
        }
    }

    public void showProgressBar(){
        mTextureView.showProgressbar();
    }

    public void hideProgressBar(){
        mTextureView.hideProgressbar();
    }
    public void pauseVideo() {
        // Requires a player, which videoPrepare creates.
        mLivePlayer.pause();
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);
        if (mListen != null) {
            mListen.videoStausCallBack(playStatus);
        }
    }

    public void stopVideo() {
        mLivePlayer.stop();
        nowSpeedIndex = 4;
        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
        // Leaves the state at PAUSE_PLAY rather than NO_PALY, so the next playVideo calls start()
        // on the player instead of going through startVideo.
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);
        if (mListen != null) {
            mListen.videoStausCallBack(playStatus);
        }
    }

    public float getVolume() {
        return 0;
    }

    public void setVolume(float volume) {

    }

    public void checkSpeed() {

    }

    //当前播放速度
    public String getSpeed() {
        return Utils.speed(mPlaybackSpeed[nowSpeedIndex]);
    }


    //seek位置 seekPosition 进度条当前位置相对开始录制时间
   public void seekTo(int seekPosition, TextView settingMaxs) {

    }

    //开始录制
    public boolean startRecord(File path) {
        return false;
    }

    //停止录制
    public boolean stopRecord() {

        return false;
    }

    //截图
    public boolean screenShot(File path) {
        return false;
    }

    public void setTextureView(PlayLayout textureView) {
        mTextureView = textureView;
    }

    /**
     * Returns false without a view. Anything already loaded is stopped and reset and the poll is
     * cleared. The player is created once and reused across calls, and it must exist before
     * startVideo will accept a request.
     */
    public boolean videoPrepare() {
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
        playerListener();
        return true;
    }

    public long getVideoCurrentPosition() {
        if (playStatus != PlayStatus.NO_PALY) {
            // The value is in milliseconds. In NO_PALY the method returns -1 instead of asking the
            // player.
            return mLivePlayer.getCurrentPositionMs();
        }
        return -1;
    }

    public String setPlaybackSpeed(boolean isAdd) {
        // If nothing is loaded it first tries startVideo() at time 0. If that fails, it returns
        // the status name instead of a speed label.
        if (playStatus == PlayStatus.NO_PALY) {
            if (!startVideo()) {
                return playStatus + "";
            }
        }
        String speed = "";
        if (isAdd) {
            // The upper bound is length - 1, so stepping up stops at index 8 (16.0x). Index 4 is
            // 1.0x.
            if (nowSpeedIndex < mPlaybackSpeed.length - 1) {
                nowSpeedIndex++;
                float s = mPlaybackSpeed[nowSpeedIndex];
                mLivePlayer.setPlaybackSpeed(s);
                speed += Utils.speed(s);
            } else {
                speed += Utils.speed(mPlaybackSpeed[nowSpeedIndex]);
            }

        } else {
            // Stepping down stops at index 0, which is 0.0625x. At either bound the current label
            // is returned and the player is not called.
            if (nowSpeedIndex > 0) {
                nowSpeedIndex--;
                float s = mPlaybackSpeed[nowSpeedIndex];
                mLivePlayer.setPlaybackSpeed(s);
                speed += Utils.speed(s);
            } else {
                speed += Utils.speed(mPlaybackSpeed[nowSpeedIndex]);
            }
        }
        return speed;
    }

    /**
     * 开始播放录像文件
     *
     * @return 是否播放成功
     */
    public boolean startVideo() {
        return startVideo(0);
    }

    /**
     * These bound the fallback search in startVideo. A requested time outside [minTime, maxTime]
     * picks no part in that search.
     */
    private int minTime=0;
    private int maxTime=0;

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

    public void resetSpeed(){
        nowSpeedIndex = 4;
        // Requires a player, so call it only after videoPrepare.
        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
    }
    public boolean startVideo(int currentTime) {
        // Checks the player, the device id, the path range and the reference time. startTime and
        // endTime here are whatever setPath or an earlier call left. On failure it shows a toast,
        // which needs mContext.
        if (mLivePlayer == null || TextUtils.isEmpty(iotId) || (startTime == 0 && endTime == 0) || mRecordReferenceTime == 0) {
            ToastUtils.getToastUtils().showToast(mContext, mContext.getResources().getString(R.string.play_info_error));
            return false;
        }
        setStartVideo(false);
        boolean isContains=false;
        // First pass: takes the first part whose half-open range [startTime, endTime) contains
        // currentTime.
        for(int i=0;i<timeParts.size();i++){
            if(currentTime>=timeParts.get(i).startTime&&currentTime<timeParts.get(i).endTime){
                isContains=true;
                filename=timeParts.get(i).path;
                endTime = timeParts.get(i).endTime;
                startTime = timeParts.get(i).startTime;
                break;
            }
        }
        if(!isContains){
          // Fallback: takes the first part ending after currentTime. Example: with parts [0,600)
          // and [900,1200), a request for 700 picks [900,1200). If no part matches, the previous
          // filename, startTime and endTime stay.
          for(int i=0;i<timeParts.size();i++){
              if(currentTime>=minTime&&currentTime<=maxTime){
                  if(currentTime<timeParts.get(i).endTime){
                      filename=timeParts.get(i).path;
                      startTime = timeParts.get(i).startTime;
                      endTime = timeParts.get(i).endTime;
                      break;
                  }
              }
          }
        }
        Log.e("wy", "==currentTime==" + currentTime+"========="+startTime);
        // From PREPARE, the next playVideo call takes its pause branch.
        playStatus = PlayStatus.PREPARE;
        mTextureView.showProgressbar();
        mTextureView.hideReset();
        Log.e(TAG, "prepare*" + System.currentTimeMillis() + "*");

        return true;
    }

    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }

    public void stop() {
        // Does nothing if the player is missing or already in NO_PALY. Otherwise it returns to
        // 1.0x, then stops and resets the player so the next playVideo goes through startVideo
        // again.
        if (mLivePlayer != null && playStatus != PlayStatus.NO_PALY) {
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
     * The setter keeps the caller's list itself, and startVideo reads it on every call, so it must
     * not be null.
     */
    private List<TimeRuleView.TimePart> timeParts=new ArrayList<>();
    public List<TimeRuleView.TimePart> getTimeParts() {
        return timeParts;
    }

    public void setTimeParts(List<TimeRuleView.TimePart> timeParts) {
        this.timeParts = timeParts;
    }

    /**
     * startVideo clears this flag. Only the public setter sets it.
     */
    boolean isStartVideo=false;

    public boolean isStartVideo() {
        return isStartVideo;
    }

    public void setStartVideo(boolean startVideo) {
        isStartVideo = startVideo;
    }
}
