/*
 * Drives one live video tile: it owns an LVLivePlayer that streams the bound device into a
 * NewMediaPlayLayout, and it reports the player's progress to a PlayStatusListener as PlayStatus
 * values. Callers must first call setTextureView, then setIotid, then videoPrepare (which builds
 * or resets the player and attaches the listener) before startVideo, refreshVideo or
 * showHide(true, true) start a stream. playStatus is written both by these public calls and by the
 * player callbacks. SEI data from the stream feeds the smart overlay, which the main-looper
 * handler clears once SEI stops arriving. Local recording runs a one-second timer on recordHandler
 * until stopRecord or release.
 */
package com.ml.yunmonitord.view.PlayView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.EventType;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.SmartUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.NewMediaPlayLayout;
import com.ml.yunmonitord.yuv.MyGLSurfaceView;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Description:播放视频帮助类
 * 注意设置结束后一定要释放资源
 * 需要任何方法 首先setTextureView，然后setIotId
 */
public class VideoPlayHelper implements NewMediaPlayLayout.PlayLayoutListener {

    private static final String TAG = "VideoPlayHelper";
    private NewMediaPlayLayout mTextureView;
    Context mContext;
    private DeviceInfoBean bean;
    private float starY = -1;
    private float starX = -1;
    /**
     * Read only in onError's final branch, after the retries run out.
     */
    boolean isShowToast = true;     // 默认显示播放toast提示
    /**
     * Passed to every setLiveDataSource call, so all start paths buffer the same amount.
     */
    private final int cacheDurationInMs = 2000;//默认播放缓存时长
    /**
     * Set only when startRecord succeeds; stopRecord sets it back to "" whether or not the file
     * was kept.
     */
    private String recordPath = "";//录像文件存放路径
    /**
     * True from a successful startRecord until stopRecord; the player state callbacks, onError and
     * release call stopRecord while it is set.
     */
    private boolean recordFlag = false;//当前镜头是否在录像状态
    /**
     * Start time in milliseconds; stopRecord and recordTime measure the 10-second minimum length
     * from it.
     */
    private long curClickTime;//点击录像时间
    private long stopClickTime;

    public String getRecordPath() {
        return recordPath;
    }

    private void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public boolean isRecordFlag() {
        return recordFlag;
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    /**
     * Called by the layout, which registers this helper through setClick in setTextureView; it
     * restarts the stream from scratch.
     */
    @Override
    public void PlayLayoutRefreshVideo() {
        refreshVideo();
    }

    @Override
    public void offlineHelp() {
        if (mPlayStatusListener != null)
            mPlayStatusListener.offlineHelp();
    }

    /**
     * Returns 0 when no status listener is registered.
     */
    @Override
    public int getNowScreenSpil() {
        if (mPlayStatusListener != null)
            return mPlayStatusListener.getNowScreenSpil();
        else return 0;
    }

    public void showReset() {
        if (mTextureView != null)
            mTextureView.showReset();
    }

    /**
     * Implemented by the owner of the tile; changePlayStatus gets the device id together with the
     * state mirrored from the player callbacks.
     */
    public interface PlayStatusListener {
        //改变播放状态
        void changePlayStatus(String iotId, PlayStatus playStatus);

        //偏移视频
        void moveVideo(boolean left);

        //离线帮助
        void offlineHelp();

        //获取当前分屏数
        int getNowScreenSpil();
    }

    /**
     * The split count it returns chooses the decoder in splitScreenOrOtherDecoder.
     */
    public interface GetScreenListener {
        //获取当前分屏数
        int getScreen();
    }

    //获取DeviceInfoBean
    public DeviceInfoBean getDeviceInfoBean() {
        return bean;
    }

    /**
     * Divides the current bitRate by 8 and then by 1024 with integer division, e.g. 262144 / 8 =
     * 32768 and 32768 / 1024 = 32. Any bitRate below 8192 rounds to 0 and is then reported as 32.
     * If the call throws, for example because no player exists yet, the method returns 0.
     */
    public int getVideoTraffic() {
        int videoBandWidthInKbps = 0;
        try {
            //视频流量
            videoBandWidthInKbps = (mLivePlayer.getCurrentPlayInfo().bitRate / 8 / 1024);
            if (videoBandWidthInKbps <= 0) {
                videoBandWidthInKbps = 32;
            }
        } catch (Exception e) {
            return videoBandWidthInKbps;
        }
        return videoBandWidthInKbps;
    }

    //播放帮助类
    public VideoPlayHelper(Context context) {
        // The context is later handed to new LVLivePlayer in videoPrepare and used for the 4G
        // toast.
        mContext = context;
    }

    /**
     * Needs videoPrepare to have run first; with no player the call throws NullPointerException.
     */
    public void setAudioFocus() {
        if (!mLivePlayer.isAudioFocus()) {
            mLivePlayer.audioFocus();
        }
    }

    public void setPlayStatusListener(PlayStatusListener playStatusListener) {
        mPlayStatusListener = playStatusListener;
    }

    public void setScreenListener(GetScreenListener listener) {
        mScreenListener = listener;
    }

    /**
     * Returns "" when no device is bound.
     */
    public String getIotid() {
        if (bean == null)
            return "";
        return bean.getDeviceId();
    }

    /**
     * Passing null unbinds the device, as stopClean does. The channel label only shows if
     * setTextureView was called first.
     */
    public void setIotid(DeviceInfoBean iotId) {
        this.bean = iotId;
        showChannelName();
    }

    private void showChannelName() {
        // For an NVR channel, the text after "-CH" in the device name is shown as the channel
        // name. A name without "-CH" shows none.
        if (bean != null && !TextUtils.isEmpty(bean.getFatherDeviceId()) && DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId()) != null && DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId()).getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            // For example "Door-CH03" splits into ["Door", "03"] and shows "03". A name such as
            // "A-CH1-CH2" shows only "1", the text between the first and second marker.
            String[] split = bean.getDeviceName().split("-CH");
            if (mTextureView != null && split.length > 1)
                mTextureView.setChannelName(split[1]);
        }
    }

    public NewMediaPlayLayout getPlayLayout() {
        return mTextureView;
    }

    public LVStreamType getStream() {
        return stream;
    }

    /**
     * Any recording is stopped before the player is released, because stopRecord calls into
     * mLivePlayer. The listener is detached first so no further state callbacks reach this helper
     * during teardown.
     */
    public void release() {
        mContext = null;
        if (mLivePlayer != null) {
            if (isRecordFlag()) {
                stopRecord();
            }
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        mLivePlayer = null;
        // Only handler2, the record tick and the player are torn down here. mContext is nulled,
        // so building a new player afterwards would get a null context.
        handler2.removeCallbacksAndMessages(null);
        recordHandler.removeMessages(UPDATE_RECORD_TIME);
        if (mTextureView != null) {
            mTextureView.clearSmartView();
        }
        Log.e(TAG, "release end=" + System.currentTimeMillis());
    }

    /**
     * Returns the player's mute flag, so true means muted; returns false when there is no player.
     */
    public boolean getVolume() {
        if (mLivePlayer != null) {
            return mLivePlayer.isMute();
        }
        return false;
    }

    /**
     * The flag is passed straight to mute, so true mutes the sound.
     */
    public void setVolume(boolean open) {
        if (mLivePlayer != null) {
            mLivePlayer.mute(open);
        }
    }

    /**
     * While playStatus holds PREPARE, the state callbacks leave it unchanged and pause does
     * nothing.
     */
    public enum PlayStatus {
        NO_PALY, PREPARE, PREPARE_PLAY, BUFFING_PLAY, STOP_PLAY
    }

    /**
     * Returns the field itself, which onVideoSizeChanged overwrites; it reads {0, 0} until the
     * first size report.
     */
    public int[] getVideoResolution() {
        return videoResolution;
    }


    /**
     * Only the next setLiveDataSource call picks this up; a running stream keeps its stream type.
     */
    public void setStream(boolean major) {
        if (major)
            stream = LVStreamType.LV_STREAM_TYPE_MAJOR;
        else
            stream = LVStreamType.LV_STREAM_TYPE_MINOR;
    }

    public void setStream(LVStreamType stream) {
        this.stream = stream;
    }

    /**
     * Must be called before any other method; a null layout throws here.
     */
    public void setTextureView(NewMediaPlayLayout textureView) {
        mTextureView = textureView;
        mTextureView.setClick(this);
    }

    /**
     * 处理滑动事件，切换设备
     *
     * @param startX
     */
    @Override
    public boolean calculateDistanceTraveled(float startX, float startY, float endX, float endY) {
        // -1 for both coordinates means no touch start was recorded, so nothing is consumed.
        if (startX == -1 && startY == -1) {
            //初始化
            return false;
        }
        // Only horizontal travel counts. For example startX 50 and endX 180 give 130, which is at
        // least 100, so moveVideo(false) is called and the gesture is consumed. Without a listener
        // no swipe is consumed.
        float moveX = endX - startX;
        if (mPlayStatusListener != null) {
            if (moveX >= 100)//表示向右滑动
            {
                mPlayStatusListener.moveVideo(false);
                return true;
            } else if (moveX <= -100)// 表示向左滑动
            {
                mPlayStatusListener.moveVideo(true);
                return true;
            }
        }
        return false;
    }

    /**
     * 根据当前状态，设置播放器
     *
     * @return
     */
    public boolean videoPrepare() {
        // Returns false without a layout, because the player needs its TextureView.
        if (mTextureView == null) {
            return false;
        }
        // An existing player is stopped and reset so it can be reused, rather than building a
        // second instance.
        if (playStatus != PlayStatus.NO_PALY && mLivePlayer != null) {
            mLivePlayer.stop();
            handler2.sendEmptyMessage(1);
            mLivePlayer.reset();
        }
        if (mLivePlayer == null) {
            mLivePlayer = new LVLivePlayer(mContext);
        }
        // Every prepared player starts muted; setVolume(false) unmutes it.
        mLivePlayer.mute(true);
        mLivePlayer.setTextureView(mTextureView.getTextureView());
        // Re-applies the decoder preference and the listener each time, since reset may clear
        // earlier settings.
        playerListener();
        return true;
    }

    /**
     * True selects forced software decoding in playerListener. splitScreenOrOtherDecoder overrides
     * this choice at start time whenever a screen listener is set.
     */
    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }

    public void showHidePlayVideoRootPadding(boolean view) {
        if (mTextureView != null) {
            mTextureView.showHidePlayVideoRootPadding(view);

        }
    }

    /**
     * 开始播放视频
     */
    public boolean startVideo() {
        // Returns false if prepare was skipped or no device with an id is bound.
        if (mLivePlayer == null || bean == null || TextUtils.isEmpty(bean.getDeviceId())) {
            return false;
        }
        // Only status 1 starts a stream. Any other status shows the offline view with a retry
        // button, sets NO_PALY, and still returns true.
        if (bean.getStatus() == 1) {
            isShow4gReminder();
            Log.e("wy", "===startVideo=====");
            // The decoder strategy is set before the data source so it applies to this stream.
            splitScreenOrOtherDecoder();
            mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, cacheDurationInMs);//添加两秒缓存
            // BUFFING_PLAY is set before start, ahead of the first state callback. onError also
            // calls this method for its retries.
            playStatus = PlayStatus.BUFFING_PLAY;
            mLivePlayer.start();
            mTextureView.showProgressbar();
        } else {
            playStatus = PlayStatus.NO_PALY;
            mTextureView.setOffLine(true);
            mTextureView.setVideoReset(true);//是否显示重试
            mTextureView.setShowProgressbar(false);
        }
        return true;
    }

    private void isShow4gReminder() {
        // Toasts only for a 4G device whose default net config reports type 3 and whose LTE config
        // is present; any missing part skips the toast.
        if (bean != null && bean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G && bean.getmDevicePropertyBean() != null && bean.getmDevicePropertyBean().getNetDefaultConfigBean() != null && bean.getmDevicePropertyBean().getNetLteConfigBean() != null && bean.getmDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 3) {
            ToastUtils.getToastUtils().showToast(mContext, mContext.getResources().getString(R.string.device_4g_mode_pay_attention_data_consumption));
        }
    }


    /**
     * 开始播放视频
     */
    public boolean startVideoForOnResume() {
        // Resumes only from NO_PALY, e.g. after pause, so a stream that is still buffering or
        // playing is left alone. Unlike startVideo it does not check the device status or reapply
        // the decoder.
        if (mLivePlayer == null || bean == null || TextUtils.isEmpty(bean.getDeviceId())) {
            return false;
        }
        if (playStatus != PlayStatus.NO_PALY) {
            return false;
        }
        isShow4gReminder();
        mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, cacheDurationInMs);//添加两秒缓存
        playStatus = PlayStatus.BUFFING_PLAY;
        mLivePlayer.start();
        mTextureView.showProgressbar();
        return true;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    /**
     * 9、16分屏时强制软解，其他情况硬解优先
     */
    private void splitScreenOrOtherDecoder() {
        // For example a count of 4 gives hardware-first, while 9 or 16 force software. With no
        // listener, the preference set in playerListener stays in effect.
        if (mScreenListener != null) {
            if (mScreenListener.getScreen() == 16 || mScreenListener.getScreen() == 9) {
                changeDecoderStrategy(false);
            } else {
                changeDecoderStrategy(true);
            }
        }
    }

    private void changeDecoderStrategy(boolean hard) {
        if (hard) {
            mLivePlayer.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        } else {
            mLivePlayer.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT);
        }
    }

    /**
     * 播放器设置
     */
    private void playerListener() {
        // A stopped player draws black, and video is scaled to fill the view.
        mLivePlayer.setDecoderStrategy(softDecode() ? LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT : LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                // Each handled state updates playStatus unless it is PREPARE, updates the progress
                // bar, and tells the listener. The listener always gets the new state, even when
                // playStatus was kept as PREPARE.
                switch (state) {
                    case STATE_IDLE: {
                        Log.e(TAG, "Player.STATE_IDLE");
                        if (playStatus != PlayStatus.PREPARE)
                            playStatus = PlayStatus.NO_PALY;
                        mTextureView.hideProgressbar();
                        if (mPlayStatusListener != null) {
                            // On idle, recording is stopped only when a status listener is
                            // registered.
                            if (isRecordFlag()) {
                                stopRecord();
                            }
                            if (bean != null) {
                                mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.NO_PALY);
                            }
                        }
                    }
                    break;
                    case STATE_BUFFERING: {
                        if (playStatus != PlayStatus.PREPARE)
                            playStatus = PlayStatus.BUFFING_PLAY;
                        mTextureView.showProgressbar();
                        if (mPlayStatusListener != null && bean != null) {
                            mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.BUFFING_PLAY);
                        }
                    }
                    break;
                    case STATE_READY: {
                        // A successful start clears the retry count, so each later error run gets
                        // three fresh retries.
                        resetConnationCount = 0;
                        mTextureView.hideProgressbar();
                        if (playStatus != PlayStatus.PREPARE)
                            playStatus = PlayStatus.PREPARE_PLAY;
                        if (mPlayStatusListener != null && bean != null) {
                            mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.PREPARE_PLAY);
                        }
                    }
                    break;
                    case STATE_ENDED: {
                        Log.e(TAG, "Player.STATE_ENDED");
                        mTextureView.hideProgressbar();
                        mTextureView.hideError();
                        if (playStatus != PlayStatus.PREPARE)
                            playStatus = PlayStatus.NO_PALY;
                        if (mPlayStatusListener != null) {
                            if (isRecordFlag()) {
                                stopRecord();
                            }
                            if (bean != null) {
                                mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.NO_PALY);
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }
            }

            @Override
            public void onRenderedFirstFrame(int i) {
                Log.e(TAG, "onRenderedFirstFrame");
                // The first rendered frame removes the retry button left by an earlier failure.
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
            }

            //画面分辨率
            @Override
            public void onVideoSizeChanged(int width, int height) {
                videoResolution[0] = width;
                videoResolution[1] = height;
            }

            @Override
            public void onError(LVPlayerError lvPlayerError) {
                Log.e(TAG, "onError=" + lvPlayerError.getLocalizedMessage());
                handler2.sendEmptyMessage(HIDE_NO_VIDEO);
                // Counts 0, 1 and 2 each trigger a retry through startVideo. The fourth
                // consecutive error with no READY in between takes the failure branch.
                if (resetConnationCount < 3) {
                    resetConnationCount++;
                    startVideo();
                } else {
                    playStatus = PlayStatus.NO_PALY;
                    if (mPlayStatusListener != null) {
                        if (isRecordFlag()) {
                            stopRecord();
                        }
                        if (bean != null) {
                            mPlayStatusListener.changePlayStatus(bean.getDeviceId(), playStatus);
                        }
                    }
                    if (isShowToast)
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), playerror(lvPlayerError.getSubCode()));
                    mTextureView.hideProgressbar();
                    // Reset so that a manual retry starts with three retries again.
                    resetConnationCount = 0;
                    // A device status of 3 shows the offline view; any other status shows the
                    // retry button.
                    if (bean != null && bean.getStatus() == 3) {
                        mTextureView.showOffline();
                    } else
                        mTextureView.showReset();
                }
            }

            @Override
            public void onVideoJitterBufferEmpty() {
            }


            /**
             * SEI信息回调，解析智能帧及无视频标记
             */
            @Override
            public void onSeiInfoUpdate(byte[] data, int size, long offset) {
                handler.removeCallbacksAndMessages(null);
                // Removes emulation-prevention bytes so the offsets below match the payload
                // layout. This needs at least two bytes of data.
                ByteBuffer byteBuffer = deletSpecialByte(data);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                // The frame type is a little-endian int at offset 4 of the cleaned payload, so a
                // payload under 8 bytes throws IndexOutOfBoundsException. getInt with an index
                // does not move the position.
                int hand = byteBuffer.getInt(4);
                Log.e(TAG, "frametype=" + hand);
                if (hand == EventType.FRAMES_SMART_I) {
                    //智能帧，解析规则
                    if (isSmartRuleFlag()) {
                        ((Buffer) byteBuffer).position(0);
                        // Draws only when the rule flag is on, so turning the flag off stops rule
                        // updates without stopping the stream.
                        SmartUtils.decodeIFrame(byteBuffer, byteBuffer.capacity());
                        //必须刷新绘制
                        mTextureView.setSmartframe();
                    }
                } else if (hand == EventType.FRAMES_SMART_P) {
                    //智能帧，解析预测框和抓拍框
                    if (isSmartReSultFlag()) {
                        //清空上一帧绘制图像
                        synchronized (MyGLSurfaceView.rulePointsDic) {
                            // The previous frame's rules and boxes are cleared, each while holding
                            // that map's monitor, before the new frame is decoded.
                            MyGLSurfaceView.rulePointsDic.clear();
                        }
                        synchronized (MyGLSurfaceView.resultRectsDic) {
                            MyGLSurfaceView.resultRectsDic.clear();
                        }
                        ((Buffer) byteBuffer).position(0);
                        // Two decoders read the same buffer, so the position is rewound to 0
                        // before each of them.
                        SmartUtils.decodePFrame(byteBuffer, byteBuffer.capacity());
                        ((Buffer) byteBuffer).position(0);
                        SmartUtils.decodeFacePFrame(byteBuffer, byteBuffer.capacity());
                        //必须刷新
                        mTextureView.setSmartframe();
                    }
                } else if ((hand == EventType.FRAMES_MAIN_P
                        || hand == EventType.FRAMES_MAIN_I
                        || hand == EventType.FRAMES_SUB_I
                        || hand == EventType.FRAMES_SUB_P)) {
                    //是否隐藏无视频
                    ((Buffer) byteBuffer).position(0);
                    // Acted on only while playing (PREPARE_PLAY). Pending handler2 messages are
                    // removed, then message 2 (SHOW_NO_VIDEO's value) is sent now and message 1
                    // (HIDE_NO_VIDEO's value) after 10 seconds.
                    boolean noVideo = SmartUtils.showNoVideo(byteBuffer);
                    if (noVideo) {
                        if (playStatus == PlayStatus.PREPARE_PLAY) {
                            handler2.removeCallbacksAndMessages(null);
                            handler2.sendEmptyMessage(2);
                            handler2.sendEmptyMessageDelayed(1, 10 * 1000);
                        }
                    }
                }
                handler.sendEmptyMessageDelayed(11, 500);
            }
        });
    }

    /**
     * Maps the player error sub-code to a user message; 1100 and any unlisted code get the generic
     * string.
     */
    public String playerror(int subCode) {
        String error = "";
        switch (subCode) {
            case 1000:
                error = MyApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset2);
                break;
            case 1005:
                error = MyApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset3);
                break;
            case 1008:
                error = MyApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset6);
                break;
            case 1009:
                error = MyApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset7);
                break;
            case 1100:
            default:
                error = MyApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset);
                break;
        }
        return error;
    }

    /**
     * Reads a per-user key, "smartrule_" plus the user id. It returns false if the user info is
     * missing and the lookup throws. It runs once during field initialisation to seed
     * mSmartRuleFlag.
     */
    public boolean getSmartRule() {
        try {
            return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same as getSmartRule, but for the "smartresult_" key; it seeds mSmartReSultFlag.
     */
    public boolean getSmartReSult() {
        try {
            return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartresult_" + UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public boolean isSmartRuleFlag() {
        return mSmartRuleFlag;
    }

    /**
     * Changes only this helper's flag; the stored preference is not written.
     */
    public void setSmartRuleFlag(boolean smartRuleFlag) {
        mSmartRuleFlag = smartRuleFlag;
    }

    public boolean isSmartReSultFlag() {
        return mSmartReSultFlag;
    }

    public void setSmartReSultFlag(boolean smartReSultFlag) {
        mSmartReSultFlag = smartReSultFlag;
    }

    public void clearSmartView() {
        mTextureView.clearSmartView();
    }

    public void showSmartView() {
        mTextureView.showSmartView();
    }

    public void hideSmartView() {
        mTextureView.hideSmartView();
    }

    //去掉 00 00 03 中的防竞争字节 03
    public ByteBuffer deletSpecialByte(ByteBuffer message, int byteLength) {
        byte[] buf = new byte[byteLength];
        ArrayList<Byte> arrayList = new ArrayList();
        //先全部存入数组
        message.get(buf, 0, buf.length);
        //存入0，1
        arrayList.add(buf[0]);
        arrayList.add(buf[1]);
        for (int i = 2; i < buf.length; i++) {
            if (buf[i - 2] == 0x00 && buf[i - 1] == 0x00 && buf[i] == 0x03) {
            } else {
                //不相同存
                arrayList.add(buf[i]);
            }
        }

        byte[] newByte = new byte[arrayList.size()];
        for (int o = 0; o < arrayList.size(); o++) {
            byte b = arrayList.get(o);
            newByte[o] = b;
        }
        return ByteBuffer.wrap(newByte);
    }

    /**
     * Drops each 0x03 that follows two zero bytes, e.g. 00 00 03 01 becomes 00 00 01. The test
     * looks at the original bytes, so in 00 00 03 03 only the first 03 is dropped. The first two
     * bytes are always kept, and input shorter than two bytes throws.
     */
    public ByteBuffer deletSpecialByte(byte[] buf) {
        ArrayList<Byte> arrayList = new ArrayList();
        //存入0，1
        arrayList.add(buf[0]);
        arrayList.add(buf[1]);
        for (int i = 2; i < buf.length; i++) {
            if (buf[i - 2] == 0x00 && buf[i - 1] == 0x00 && buf[i] == 0x03) {
            } else {
                //不相同存
                arrayList.add(buf[i]);
            }
        }

        byte[] newByte = new byte[arrayList.size()];
        for (int o = 0; o < arrayList.size(); o++) {
            byte b = arrayList.get(o);
            newByte[o] = b;
        }
        return ByteBuffer.wrap(newByte);
    }


    /**
     * Unlike startVideo this has no null checks, so it needs a prepared player, a layout and a
     * bound device. The decoder is chosen before the status check.
     */
    public void refreshVideo() {
        /**
         * 主动拉流
         */
        mLivePlayer.stop();
        handler2.sendEmptyMessage(1);
        mLivePlayer.reset();
        splitScreenOrOtherDecoder();
        if (bean.getStatus() == 1) {
            isShow4gReminder();
            mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, cacheDurationInMs);//添加两秒缓存
            playStatus = PlayStatus.BUFFING_PLAY;
            mLivePlayer.start();
            mTextureView.showProgressbar();
        } else {
            // A posted Runnable runs its own run method, not handleMessage, so this does not clear
            // the smart overlay.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playStatus = PlayStatus.NO_PALY;
                    mTextureView.setOffLine(true);
                    mTextureView.setVideoReset(true);//是否显示重试
                    mTextureView.setShowProgressbar(false);
                }
            }, 100);
        }
    }

    //更换播放设备
    public void changePlay(DeviceInfoBean bean) {
        if (mTextureView == null) {
            return;
        }
        if (bean != null && !TextUtils.isEmpty(bean.getDeviceId())) {
            this.bean = bean;
        }
    }

    /**
     * 停止播放视频
     */
    public void stop() {
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            handler2.sendEmptyMessage(1);
            mLivePlayer.reset();
        }
    }

    /**
     * 停止播放视频
     */
    public void pause() {
        // Sets NO_PALY directly so that onResume's startVideoForOnResume will restart the stream.
        // Skipped while PREPARE.
        if (mLivePlayer != null && playStatus != PlayStatus.PREPARE) {
            mLivePlayer.stop();
            handler2.sendEmptyMessage(1);
            playStatus = PlayStatus.NO_PALY;
        }
    }

    /**
     * 从后台返回前台，重新播放视频
     */
    public void onResume() {
        if (mLivePlayer != null) {
            startVideoForOnResume();
        }
    }

    public void showHide(boolean show) {
        showHide(show, false);
    }

    /**
     * With play true the stream starts without startVideo's checks: the device status is ignored,
     * and a missing player or device throws. When hiding, play true stops the stream before the
     * view is hidden.
     */
    public void showHide(boolean show, boolean play) {
        if (show) {
            mTextureView.setVisibility(View.VISIBLE);
            mTextureView.showSmartView();
            if (play) {
                splitScreenOrOtherDecoder();
                isShow4gReminder();
                mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, cacheDurationInMs);//添加两秒缓存
                playStatus = PlayStatus.BUFFING_PLAY;
                mLivePlayer.start();
                mTextureView.showProgressbar();
            }
        } else {
            if (play)
                stop();
            mTextureView.setVisibility(View.GONE);
            mTextureView.hideSmartView();
        }
    }

    /**
     * 清除播放帮助类属性
     */
    public void stopClean() {
        // setIotid(null) unbinds the device but leaves any channel label already shown.
        stop();
        setIotid(null);
    }

    public void showTextureView() {
        mTextureView.setVisibility(View.VISIBLE);
        mTextureView.showSmartView();
    }


    public boolean screenShot(File file) {
        // True only when the player reports LV_PLAYER_SUCCESS.
        return mLivePlayer.snapShotToFile(file.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    /**
     * On success it saves the path, starts the on-screen timer at 0 seconds and stamps the start
     * time. A throwing player leaves recordFlag false.
     */
    public boolean startRecord(String path) {
        try {
            recordFlag = mLivePlayer.startRecordingContent(path) == LVPlayerCode.LV_PLAYER_SUCCESS;
            if (recordFlag) {
                setRecordPath(path);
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

    /**
     * Also stamps stopClickTime. Returns true once 10,000 ms or more have passed since
     * startRecord.
     */
    public boolean recordTime() {
        stopClickTime = System.currentTimeMillis();
        return stopClickTime - curClickTime >= 1000 * 10;
    }


    /**
     * The flag and timer are cleared before the player call, so the label disappears even if
     * stopping fails. Needs a live player, which is why callers check isRecordFlag first.
     */
    public String stopRecord() {
        boolean success = false;
        recordFlag = false;
        recordHandler.removeMessages(UPDATE_RECORD_TIME);
        getPlayLayout().showHideRecord("");
        stopClickTime = System.currentTimeMillis();
        success = mLivePlayer.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS;
        // Clips under 10 seconds are discarded: a stop 9500 ms after start deletes the file and
        // returns "".
        if (stopClickTime - curClickTime < 1000 * 10) {
            CacheUtil.deleteFile(recordPath);
            success = false;
        }
        String path = success ? getRecordPath() : "";
        setRecordPath("");
        return path;
    }

    public void showOffline() {
        if (mTextureView != null) {
            mTextureView.showOffline();
        }
    }

    public void hideOffline() {
        if (mTextureView != null) {
            mTextureView.hideOffline();
        }
    }

    /**
     * Leaves the player reset and the decoder chosen, but does not start a new source.
     */
    public void clearVideo() {
        mLivePlayer.stop();
        handler2.sendEmptyMessage(1);
        mLivePlayer.reset();
        splitScreenOrOtherDecoder();
    }

    /**
     * Written both by the public start, stop and pause calls and by the player callbacks on the
     * listener.
     */
    private PlayStatus playStatus = PlayStatus.NO_PALY;
    private LVStreamType stream = LVStreamType.LV_STREAM_TYPE_MINOR;
    private LVLivePlayer mLivePlayer = null;

    PlayStatusListener mPlayStatusListener = null;
    private GetScreenListener mScreenListener = null;
    private int[] videoResolution = {0, 0};
    //循环重试次数
    private int resetConnationCount = 0;

    /**
     * Any message clears the smart overlay; the SEI callback uses it through a 500 ms delayed
     * message.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            clearSmartView();
        }
    };
    Handler handler2 = new Handler(Looper.getMainLooper());
    private static final int HIDE_NO_VIDEO = 0x01;
    private static final int SHOW_NO_VIDEO = 0x02;
    //smart rule
    boolean mSmartRuleFlag = getSmartRule();
    //smart result
    boolean mSmartReSultFlag = getSmartReSult();
    public final int UPDATE_RECORD_TIME = 0x00;

    /**
     * arg1 holds the elapsed seconds. Each tick shows that value and reschedules itself one second
     * later with arg1 + 1, until stopRecord or release removes UPDATE_RECORD_TIME. The delay
     * counts from the end of each tick, so the count can drift slightly behind wall time.
     */
    Handler recordHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_RECORD_TIME) {
                getPlayLayout().showHideRecord(TimeUtils.intTo_ms(msg.arg1));
                recordHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0), 1000);
            }
        }
    };

}
