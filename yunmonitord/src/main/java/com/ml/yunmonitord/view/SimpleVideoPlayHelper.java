/*
 * Binds a LinkVisual live player to a PlayLayout2 view so that one stream path can be played with
 * default mute, while keeping its own play status and driving the layout's progress bar, retry
 * button and no-video overlay. Callers set the layout with setTextureView, set the path with
 * setIotid, call videoPrepare to create and configure the player, and then call startVideo. Player
 * callbacks update playStatus_2 and forward a status to the PlayStatusListener. On an error the
 * stream is restarted up to three times before a toast and the retry button are shown. Overlay
 * changes go through a main-looper handler.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ToastUtils;

/**
 * The layout's retry button calls back through PlayLayoutRefreshVideo, which restarts the stream.
 */
public class SimpleVideoPlayHelper implements PlayLayout2.PlayLayoutListener {
    private static final String TAG = "VideoPlayHelper";

    /**
     * Only controls the toast shown after the retries run out; the retry button and the status
     * callback still happen when it is false.
     */
    boolean isShowToast = true;
    public String getRecordPath() {
        return recordPath;
    }
    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }
    private String recordPath = "";
    private boolean recordFlag = false;

    /**
     * Used as the live data source by startVideo and refreshVideo; getIotid and setIotid read and
     * write it.
     */
    private String path;


    //playerLayout
    private PlayLayout2 mTextureView;

    PlayStatusListener mPlayStatusListener = null;


    /**
     * PREPARE acts as a sticky state: when playStatus_2 holds it, pause and the state callbacks
     * leave the field unchanged. Listeners are still notified in that case.
     */
    enum playStatus {
        NO_PALY,//没有初始化
        PREPARE,//初始化完成统计延时
        PREPARE_PLAY,//在线播放
        BUFFING_PLAY,//加载中
        STOP_PLAY //stop停止播放
    }

    /**
     * Starts as NO_PALY, so the first videoPrepare skips the stop and reset of a player that has
     * not played yet.
     */
    private playStatus playStatus_2 = playStatus.NO_PALY;


    /**
     * Both startVideo and refreshVideo request this stream type, which is the minor stream by
     * default.
     */
    private LVStreamType stream = LVStreamType.LV_STREAM_TYPE_MINOR;
    //player
    private LVLivePlayer mLivePlayer = null;
    //分辨率
    private int[] videoResolution = {0, 0};


    //用来解决liveplay播放失败，重新连接3次
    private int resetConnationCount = 0;

    Context mContext;

    public SimpleVideoPlayHelper(Context context) {
        mContext = context;
    }

    //播放接口重试
    @Override
    public void PlayLayoutRefreshVideo() {
        refreshVideo();
    }


    /**
     * Needs videoPrepare to have run first, because mLivePlayer and mTextureView are used without
     * null checks. Unlike startVideo, it stops and resets the player before setting the source
     * again. It leaves resetConnationCount as it is.
     */
    public void refreshVideo(){
        //先stop
        mLivePlayer.stop();
        // Posted rather than called directly, so the overlay change runs on the main looper.
        handler2.sendEmptyMessage(HIDE_NO_VIDEO);
        mLivePlayer.reset();
        mLivePlayer.setLiveDataSource(path, stream);
        playStatus_2 = playStatus.BUFFING_PLAY;
        mLivePlayer.start();
        mTextureView.showProgressbar();
    }
    /**
     * 显示重试按钮
     */
    public void showReset() {
        if (mTextureView != null)
            mTextureView.showReset();
    }


    public void setPlayStatusListener(PlayStatusListener listener) {
        mPlayStatusListener = listener;
    }

    public String getIotid() {
        return path;
    }
    public void setIotid(String path){
        this.path=path;
    }
    public PlayLayout2 getPlayLayout() {
        return mTextureView;
    }

    public LVStreamType getStream() {
        return stream;
    }


    /**
     * The listener is detached before release so that no callbacks reach the layout afterwards.
     * Nulling the player makes stop and pause do nothing, and makes the next videoPrepare build a
     * new player.
     */
    public void release() {
        mContext = null;
        if (mLivePlayer != null) {
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        mLivePlayer = null;
    }

    /**
     * Returns the live array, not a copy. It holds {0, 0} until onVideoSizeChanged fills it in.
     */
    public int[] getVideoResolution() {
        return videoResolution;
    }

    //给播放控件赋值
    public void setTextureView(PlayLayout2 textureView) {
        // Registers this helper as the layout's listener, so retry clicks reach refreshVideo.
        mTextureView = textureView;
        mTextureView.setClick(this);
    }

    //播放准备 初始化

    public boolean videoPrepare() {
        //--------------------播放参数检测----------------------------
        boolean prepare = false;
        // Without a layout there is no texture to render to, so preparation fails and the player
        // is not touched.
        if (mTextureView == null) {
            return prepare;
        }
        //1，创建player

        if (playStatus_2 != playStatus.NO_PALY && mLivePlayer != null) {
            // A player that has already left NO_PALY is stopped and reset before it is rebound, so
            // it can take a new data source.
            mLivePlayer.stop();
            handler2.sendEmptyMessage(HIDE_NO_VIDEO);
            Log.e("wy", "1stop iotid=" + path);
            mLivePlayer.reset();
        }

        // Built on the application instance and reused on later calls until release clears it.
        if (mLivePlayer == null) {
            mLivePlayer = new LVLivePlayer(MyApplication.getInstance());
        }
        //管理player，使用默认静音
        mLivePlayer.mute(true);
        mLivePlayer.setTextureView(mTextureView.getTextureView());
        // Applies the decoder, drawing and scaling settings again and attaches a new listener on
        // every prepare.
        playerListener();
        prepare = true;
        return prepare;
    }

    /**
     * 是否使用软解
     *
     * @return true 软解码  false 硬解
     */
    private boolean softDecode() {
        // The stored "soft_decod" flag chooses between forced software decoding and hardware-first
        // decoding in playerListener.
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }

    /**
     * Returns false, and changes nothing, when there is no player or the path is empty. It does
     * not stop the player first. onError uses it for retries, and STATE_BUFFERING then reports the
     * loading state.
     */
    public boolean startVideo() {
        //--------------------播放参数检测----------------------------
        boolean startTrue = false;
        if (mLivePlayer != null
                && !TextUtils.isEmpty(path)) {
            mLivePlayer.setLiveDataSource(path, stream);
            playStatus_2 = playStatus.BUFFING_PLAY;
            mLivePlayer.start();
            mTextureView.showProgressbar();
            startTrue = true;
        }
        return startTrue;
    }

    public playStatus getPlayStatus() {
        return playStatus_2;
    }


    private void playerListener() {
     //设置解码方式,软解或硬解
        mLivePlayer.setDecoderStrategy(softDecode() ? LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT : LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        // Keeps the surface black when playback stops instead of leaving the last frame.
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
        // 设置画面裁切模式
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onRenderedFirstFrame(int elapsedTime) {
                // The first rendered frame clears both the retry button and the spinner, even if
                // they came from an earlier failure.
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
            }



            @Override
            public void onError(LVPlayerError error) {
                //重试
                //若重连接次数少3次则重连
                handler2.sendEmptyMessage(HIDE_NO_VIDEO);
                // Counting 0, 1 and 2 gives three automatic restarts. The fourth error in a row,
                // with the count at 3, gives up. A STATE_READY in between sets the count back to
                // zero.
                if (resetConnationCount < 3) {
                    resetConnationCount = resetConnationCount + 1;
                     startVideo();
                } else {
                    playStatus_2 = playStatus.NO_PALY;
                    if (mPlayStatusListener != null) {
                        mPlayStatusListener.changePlayStatus(path, playStatus_2);
                    }
                    if (isShowToast) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), playerror(error.getSubCode()));
                    }
                    mTextureView.hideProgressbar();
                    // Set back to zero so that a manual retry gets three automatic restarts again.
                    resetConnationCount = 0;
                    // Checks the flag so the retry button is not shown a second time.
                    if (!mTextureView.isShowResetFlag()) {
                        mTextureView.showReset();
                    }
                }
            }

            @Override
            public void onPlayerStateChange(LVPlayerState status) {
                // The local status is overwritten only when it is not PREPARE. The listener gets
                // the mapped status either way. For example, STATE_READY while in PREPARE still
                // reports PREPARE_PLAY.
                switch (status) {
                    case STATE_BUFFERING:

                        if (playStatus_2 != playStatus.PREPARE)
                            playStatus_2 = playStatus.BUFFING_PLAY;
                        mTextureView.showProgressbar();
                        if (mPlayStatusListener != null)
                            mPlayStatusListener.changePlayStatus(path, playStatus.BUFFING_PLAY);
                        break;
                    case STATE_READY:
                        //连接成功清除重连接次数
                        resetConnationCount = 0;
                        mTextureView.hideProgressbar();
                        if (playStatus_2 != playStatus.PREPARE)
                            playStatus_2 = playStatus.PREPARE_PLAY;
                        if (mPlayStatusListener != null)
                            mPlayStatusListener.changePlayStatus(path, playStatus.PREPARE_PLAY);
                        break;
                    case STATE_IDLE:
                        Log.e(TAG, "Player.STATE_IDLE");
                        if (playStatus_2 != playStatus.PREPARE)
                            playStatus_2 = playStatus.NO_PALY;
                        mTextureView.hideProgressbar();
                        if (mPlayStatusListener != null)
                            mPlayStatusListener.changePlayStatus(path, playStatus.NO_PALY);
                        break;
                    case STATE_ENDED:
                        Log.e(TAG, "Player.STATE_ENDED");
                        mTextureView.hideProgressbar();
                        mTextureView.hideError();
                        if (playStatus_2 != playStatus.PREPARE)
                            playStatus_2 = playStatus.NO_PALY;
                        if (mPlayStatusListener != null)
                            mPlayStatusListener.changePlayStatus(path, playStatus.NO_PALY);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                // Changed in place, so any array already returned by getVideoResolution sees the
                // new size.
                videoResolution[0] = width;
                videoResolution[1] = height;
            }
            @Override
            public void onSeiInfoUpdate(byte[] bytes, int length, long timestamp) {

            }
            @Override
            public void onVideoJitterBufferEmpty() {

            }
        });
    }

    /**
     * Reads the layout without a null check, so setTextureView must have been called.
     */
    public boolean isNoVideo() {
        //视频是否隐藏
        return mTextureView.getNoVideo();
    }


    //播放提示错误
    public String playerror(int error) {
        // play_failed_reset is the default for any sub-code not listed. For example, subCode 1005
        // gives play_failed_reset3, while 1100 and unknown codes both give play_failed_reset.
        String tootip = MyApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset);
        switch (error) {
            case 1008:
                tootip = MyApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset6);
                break;
            case 1009:
                tootip = MyApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset7);
                break;
            case 1000:
                tootip = MyApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset2);
                break;
            case 1005:
                tootip = MyApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset3);
                break;
            case 1100:
                tootip = MyApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset);
                break;
        }
        return tootip;
    }

    /**
     * iot onstop onPuase
     */

    public void stop() {
        // Stops and resets but leaves playStatus_2 unchanged, so later state callbacks decide it.
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            handler2.sendEmptyMessage(HIDE_NO_VIDEO);
            mLivePlayer.reset();
        }
    }

    public void pause() {
        // Does nothing when the status is PREPARE. Otherwise it stops without a reset and sets the
        // status to NO_PALY, so the next videoPrepare will reset the player.
        if (mLivePlayer != null && playStatus_2 != playStatus.PREPARE) {
            mLivePlayer.stop();
            handler2.sendEmptyMessage(HIDE_NO_VIDEO);
            playStatus_2 = playStatus.NO_PALY;
        }
    }

    /**
     * Tied to the main looper, so overlay changes run on the UI thread whichever thread sent the
     * message.
     */
    Handler handler2 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HIDE_NO_VIDEO:
                    mTextureView.showHideNoVideo(false);
                    break;
                case SHOW_NO_VIDEO:
                    mTextureView.showHideNoVideo(true);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * changePlayStatus receives the path together with the status, so one listener can follow
     * several helpers.
     */
    public interface PlayStatusListener {
        void changePlayStatus(String path, playStatus status);

        void moveVideo(boolean move);
    }

    /**
     * Message codes for handler2: 1 hides the no-video overlay and 2 shows it.
     */
    private static final int SHOW_NO_VIDEO = 2;
    private static final int HIDE_NO_VIDEO = 1;

    //屏幕移动
    @Override
    public void calculateDistanceTraveled(float x, float y, float mx, float my) {
    }
}
