/*
 * Drives one live camera view by tying an LVLivePlayer to a NewMediaPlayLayout for the device held
 * in bean. setTextureView must come first, then videoPrepare creates or resets the player and
 * installs the listener, and startVideo (or refreshVideo, showHide, startVideoForOnResume) sets
 * the data source and starts. The listener turns player states into PlayStatus values for
 * PlayStatusListener and retries failed starts up to three times. It also decodes SEI user data
 * into smart-detection overlays. The class also runs recording with a per-second timer, snapshots,
 * stream and decoder selection, and horizontal swipe detection. playStatus, bean, mLivePlayer and
 * mTextureView are shared by all of these paths.
 */
package com.ixvanor.seeeasyf.view.PlayView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.util.CacheUtil;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil.DevicePkType;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.SmartUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.yuv.SmartFrameTextureView;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import static com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT;
import static com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST;
import static com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode.LV_PLAYER_SUCCESS;
import static com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK;
import static com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType.LV_STREAM_TYPE_MINOR;
import static com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL;
import static com.ixvanor.seeeasyf.util.EventType.FRAMES_MAIN_I;
import static com.ixvanor.seeeasyf.util.EventType.FRAMES_MAIN_P;
import static com.ixvanor.seeeasyf.util.EventType.FRAMES_SMART_I;
import static com.ixvanor.seeeasyf.util.EventType.FRAMES_SMART_P;
import static com.ixvanor.seeeasyf.util.EventType.FRAMES_SUB_I;
import static com.ixvanor.seeeasyf.util.EventType.FRAMES_SUB_P;
import static com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper.PlayStatus.BUFFING_PLAY;
import static com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper.PlayStatus.NO_PALY;
import static com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper.PlayStatus.PREPARE;

/**
 * @des 播放帮助类
 */
public class VideoPlayHelper implements NewMediaPlayLayout.PlayLayoutListener {
    public static final String TAG = "VideoPlayHelper";
    /**
     * curClickTime is stamped when a recording starts and stopClickTime at each check or stop;
     * their difference decides the 10-second minimum in recordTime and stopRecord.
     */
    private long stopClickTime;
    private long curClickTime;
    Context mContext;


    /**
     * Delegates to the status listener and returns 0 when none is set.
     */
    @Override
    public int getNowScreenSpil() {
        if (mPlayStatusListener != null) {
            return mPlayStatusListener.getNowScreenSpil();
        }
        return 0;
    }


    public interface GetScreenListener {


        int getScreen();
    }

    private GetScreenListener mScreenListener;
    private float starY = -1;
    private float starX = -1;


    @Override
    public void offlineHelp() {
        if (mPlayStatusListener != null) {
            mPlayStatusListener.offlineHelp();
        }
    }

    @Override
    public void PlayLayoutRefreshVideo() {
        refreshVideo();
    }

    /**
     * Needs setTextureView to have run, otherwise mTextureView is null here.
     */
    public void showTextureView() {
        mTextureView.setVisibility(View.VISIBLE);
        mTextureView.showSmartView(true);
    }

    /**
     * playStatus moves to BUFFING_PLAY on every start call, to PREPARE_PLAY on STATE_READY and to
     * NO_PALY on idle, end, stop, pause or a final error; the listener never overwrites PREPARE.
     */
    public enum PlayStatus {
        NO_PALY,
        PREPARE,
        PREPARE_PLAY,
        BUFFING_PLAY,
        STOP_PLAY,
    }

    /**
     * What codes are sent to handler2 around each stop and in the no-video path of
     * onSeiInfoUpdate.
     */
    private static final int HIDE_NO_VIDEO = 1;
    private static final int SHOW_NO_VIDEO = 2;


    public interface PlayStatusListener {
        void changePlayStatus(String iotId, PlayStatus playStatus);

        int getNowScreenSpil();


        void moveVideo(boolean isRight);

        void offlineHelp();


    }

    /**
     * Only gates the toast shown after the last failed retry in onError.
     */
    boolean isShowToast = true;
    PlayStatusListener mPlayStatusListener;

    public boolean isSmartRuleFlag() {
        return mSmartRuleFlag;
    }

    boolean mSmartRuleFlag;

    /**
     * bean is still null here, so getSmartRule ends in its catch and returns false;
     * setSmartRuleFlag turns the overlay on later.
     */
    public VideoPlayHelper(Context context) {

        mSmartRuleFlag = getSmartRule();
        starX = -1;
        starY = -1;
        this.mContext = context;
    }

    private PlayStatus playStatus = NO_PALY;//当前播放状态

    /**
     * Read by every setLiveDataSource call, so a change takes effect only on the next start.
     */
    private LVStreamType stream = LV_STREAM_TYPE_MINOR;//码流

    /**
     * true selects the major stream and false the minor one.
     */
    public void setStream(boolean isHighDefinition) {
        stream = isHighDefinition ? LVStreamType.LV_STREAM_TYPE_MAJOR : LVStreamType.LV_STREAM_TYPE_MINOR;
    }

    public LVStreamType getStream() {
        return stream;
    }

    /**
     * Reapplies the decoder strategy, black stopped-drawing mode and fill scaling on each
     * videoPrepare, then installs the listener that owns all player callbacks.
     */
    private void playerListener() {

        mLivePlayer.setDecoderStrategy(softDecode() ? LV_DECODER_STRATEGY_FORCE_SOFT : LV_DECODER_STRATEGY_HARDWARE_FIRST);
        mLivePlayer.setPlayerStoppedDrawingMode(LV_ALWAYS_BLACK);
        mLivePlayer.setVideoScalingMode(LV_VIDEO_SCALING_MODE_FILL);
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight) {
                // Written in place into the array that getVideoResolution hands out, so callers
                // holding it see the update.
                videoResolution[0] = videoWidth;
                videoResolution[1] = videoHeight;
            }

            @Override
            public void onRenderedFirstFrame(int width) {
                Log.e(TAG, "onRenderedFirstFrame");
                // startTime is set only by startVideo, so this open time is measured from the last
                // startVideo call.
                mTextureView.setOpenVideoTime(System.currentTimeMillis() - startTime);
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
            }

            @Override
            public void onPlayerStateChange(@NonNull LVPlayerState playerState) {
                // Recording is stopped and the smart overlay cleared on IDLE or ENDED only when a
                // status listener is set.
                switch (playerState) {
                    case STATE_IDLE: {
                        Log.e(TAG, "Player.STATE_IDLE");
                        // Keeps PREPARE as it is; any other state becomes NO_PALY.
                        if (playStatus != PREPARE) {
                            playStatus = NO_PALY;
                        }
                        mTextureView.hideProgressbar();
                        if (mPlayStatusListener != null) {
                            if (isRecordFlag()) {
                                stopRecord();
                            }
                            if (bean != null) {
                                mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.NO_PALY);
                                clearSmartView();
                            } else {
                                clearSmartView();
                            }

                        }

                        break;
                    }
                    case STATE_ENDED: {
                        Log.e(TAG, "Player.STATE_ENDED");
                        mTextureView.hideProgressbar();
                        mTextureView.hideError();
                        if (playStatus != PREPARE) {
                            playStatus = NO_PALY;
                        }
                        if (mPlayStatusListener != null) {
                            if (isRecordFlag()) {
                                stopRecord();
                            }
                            if (bean != null) {
                                mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.NO_PALY);
                                clearSmartView();
                            } else {
                                clearSmartView();
                            }

                        }

                        break;
                    }
                    case STATE_BUFFERING:

                        // Buffering also reports BUFFING_PLAY to the listener, but only when both
                        // the listener and bean are set.
                        if (playStatus != PREPARE) {
                            playStatus = PlayStatus.BUFFING_PLAY;
                        }
                        mTextureView.showProgressbar();
                        if (mPlayStatusListener != null && bean != null) {
                            mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.BUFFING_PLAY);
                        }

                        break;
                    case STATE_READY: {
                        // Reaching READY clears the retry count, so later errors again get three
                        // reconnect attempts.
                        resetConnationCount = 0;
                        mTextureView.hideProgressbar();
                        if (playStatus != PREPARE) {
                            playStatus = PlayStatus.PREPARE_PLAY;
                        }
                        if (mPlayStatusListener != null && bean != null) {
                            mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.PREPARE_PLAY);
                        }

                        break;
                    }


                    default: break;
                }

            }

            @Override
            public void onSeiInfoUpdate(byte[] pucUserData, int iDataLen, long timeStamps) {
                // Null user data is ignored; iDataLen is not used, the array length decides.
                if (pucUserData == null) {
                    return;
                }

                // Strips emulation-prevention bytes first, so the offsets read below refer to the
                // unescaped payload.
                ByteBuffer buffer = deletSpecialByte(pucUserData);
                // At least 8 bytes are needed to read the 4-byte frame type at offset 4.
                if (buffer.capacity() < 8) {
                    return;
                }
                buffer.order(ByteOrder.LITTLE_ENDIAN);

                // The frame type is a little-endian int at bytes 4 to 7, for example bytes 01 00
                // 00 00 there give 1.
                int frametype = buffer.getInt(4);
                Log.e(TAG, "frametype=" + frametype);

                if (frametype == FRAMES_SMART_I) {//智能算法I帧
                    // Smart frames are dropped unless the smart rule is enabled for this device.
                    if (!isSmartRuleFlag()) {
                        return;
                    }
                    // Rewinds before each decode, since getInt at an index does not move the
                    // position but the decoders read from it.
                    buffer.position(0);
                    SmartUtils.decodeIFrame(buffer, buffer.capacity(), mTextureView.getVmjDrawViewT());


                } else if (frametype == FRAMES_SMART_P) {//智能算法P帧

                    if (!isSmartRuleFlag()) {
                        return;
                    }
                    final SmartFrameTextureView smartView = mTextureView.getVmjDrawViewT();
                    if (smartView == null) {
                        return;
                    }
                    // Old result boxes are cleared under the dictionary's lock before this P
                    // frame's results are decoded into it.
                    synchronized (smartView.resultRectsDic) {
                        smartView.resultRectsDic.clear();
                    }
                    // Restarts a 2-second timer on each smart P frame; if no new P frame comes in
                    // 2 s, the boxes are cleared and the overlay redrawn empty.
                    handler3.removeCallbacksAndMessages(null);
                    handler3.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            smartView.resultRectsDic.clear();
                            if (mTextureView != null) {
                                mTextureView.setSmartframe();
                            }

                        }
                    }, 2000);


                    buffer.position(0);

                    // Only the low 16 bits of the decode result are kept, for example 0x10000
                    // gives 0.
                    int intruder = SmartUtils.decodePFrame(buffer, buffer.capacity(), mTextureView.getVmjDrawViewT()) & 0xffff;
                    // isRed is false while a 500 ms callback is pending, so a burst of zero
                    // results queues only one callback.
                    if (intruder == 0 && isRed) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mTextureView.setRulePointColor(false, true);
                                isRed = true;
                            }
                        }, 500);

                        isRed = false;
                        mTextureView.setRulePointColor(true);


                    }
                    buffer.position(0);

                    SmartUtils.decodeFacePFrame(buffer, buffer.capacity(), mTextureView.getVmjDrawViewT());

                } else if (frametype == FRAMES_MAIN_P
                        || frametype == FRAMES_MAIN_I
                        || frametype == FRAMES_SUB_I
                        || frametype == FRAMES_SUB_P) {//普通帧
                    buffer.position(0);
                    // Only while status is PREPARE_PLAY: removes pending handler2 messages, sends
                    // SHOW_NO_VIDEO now and HIDE_NO_VIDEO after 10 s.
                    if (SmartUtils.showNoVideo(buffer)) {
                        if (playStatus == PlayStatus.PREPARE_PLAY) {

                            handler2.removeCallbacksAndMessages(null);
                            handler2.sendEmptyMessage(SHOW_NO_VIDEO);
                            handler2.sendEmptyMessageDelayed(HIDE_NO_VIDEO, 10000);
                        }
                    }
                    // Normal frames return here and never reach setSmartframe; only the two smart
                    // branches do.
                    return;
                } else {
                    return;
                }

                mTextureView.setSmartframe();
            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }

            @Override
            public void onError(@NonNull LVPlayerError error) {
                Log.e(TAG, "onError=" + error.getLocalizedMessage());
                handler2.sendEmptyMessage(HIDE_NO_VIDEO);
                // The first three errors each call startVideo again; the fourth, with the count at
                // 3, gives up, resets the count and shows the error UI.
                if (resetConnationCount < 3) {
                    resetConnationCount++;
                    startVideo();
                } else {
                    playStatus = NO_PALY;
                    if (mPlayStatusListener != null) {
                        if (isRecordFlag()) {
                            stopRecord();
                        }
                        if (bean != null) {
                            mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.NO_PALY);
                        }
                    }
                    if (isShowToast) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), playerror(error.getSubCode()));
                    }
                    mTextureView.hideProgressbar();
                    resetConnationCount = 0;
                    // Device status 3 shows the offline view; any other status shows the reset
                    // view.
                    if (bean != null && bean.getStatus() == 3) {
                        mTextureView.showOffline();
                    } else {
                        mTextureView.showReset();
                    }
                }
            }
        });
    }


    /**
     * Removes the 0x03 that follows two zero bytes, the H.264 emulation-prevention rule, for
     * example 00 00 03 01 becomes 00 00 01.
     */
    public ByteBuffer deletSpecialByte(byte[] bytes) {

        byte[] bytess = bytes;

        ArrayList<Byte> mArrayList = new ArrayList<>();

        for (int i = 0; i < bytess.length; i++) {
            // The test looks at the input array, not the output, so in 00 00 03 03 only the first
            // 03 is dropped.
            if (i >= 2 && (bytess[i - 2] == 0 && bytess[i - 1] == 0 && bytess[i] == 3)) {
                continue;
            }
            mArrayList.add(bytess[i]);
        }

        byte[] resBytes = new byte[mArrayList.size()];
        for (int i = 0; i < mArrayList.size(); i++) {
            resBytes[i] = mArrayList.get(i);
        }

        return ByteBuffer.wrap(resBytes);
    }

    /**
     * Reads capacity bytes from the buffer's current position and moves it forward; with fewer
     * bytes left, ByteBuffer.get throws BufferUnderflowException.
     */
    public ByteBuffer deletSpecialByte(ByteBuffer buffer, int capacity) {

        byte[] bytess = new byte[capacity];
        buffer.get(bytess, 0, bytess.length);

        ArrayList<Byte> mArrayList = new ArrayList<>();
        for (int i = 0; i < bytess.length; i++) {
            if (i >= 2 && (bytess[i - 2] == 0 && bytess[i - 1] == 0 && bytess[i] == 3)) {
                continue;
            }
            mArrayList.add(bytess[i]);
        }

        byte[] resBytes = new byte[mArrayList.size()];
        for (int i = 0; i < mArrayList.size(); i++) {
            resBytes[i] = mArrayList.get(i);

        }

        return ByteBuffer.wrap(resBytes);
    }

    private void splitScreenOrOtherDecoder() {

    }

    /**
     * Returns false and does nothing until setTextureView has been called.
     */
    public boolean videoPrepare() {
        if (mTextureView == null) {
            return false;
        }

        // An active player is stopped and reset before reuse so the new source starts from a clean
        // state.
        if (playStatus != NO_PALY) {
            if (mLivePlayer != null) {
                mLivePlayer.stop();
                handler2.sendEmptyMessage(HIDE_NO_VIDEO);
                mLivePlayer.reset();
            }
        }
        // The player is created only once per helper and starts muted; release sets it back to
        // null.
        if (mLivePlayer == null) mLivePlayer = new LVLivePlayer(mContext);
        mLivePlayer.mute(true);
        mLivePlayer.setTextureView(mTextureView.getTextureView());
        // Must run after setTextureView on the player, because the listener draws on mTextureView.
        playerListener();

        return true;
    }

    private long startTime = 0;

    public void setStream(LVStreamType stream) {
        this.stream = stream;
    }

    /**
     * 用户主动切换的码流，下次 startVideo 生效
     */
    public void setInitiativeStream(LVStreamType stream) {
        this.stream = stream;
    }

    /**
     * 停止后画面的显示方式（如切码流时保留最后一帧），到下次 videoPrepare 恢复为黑屏
     */
    public void setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode mode) {
        if (mLivePlayer != null) {
            mLivePlayer.setPlayerStoppedDrawingMode(mode);
        }
    }

    /**
     * 打开播放的页面：0 为预览页
     */
    private int fromType;

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * Clears bean after stopping, so startVideo is skipped until a device is set again.
     */
    public void stopClean() {
        stop();
        setIotid(null);
    }

    private void getStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Stops and resets the player; without reset the old data source would stay set.
     */
    public void stop() {
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            handler2.sendEmptyMessage(HIDE_NO_VIDEO);
            mLivePlayer.reset();
        }
    }

    /**
     * Needs videoPrepare and setIotid first; with no player, no bean or an empty device id it
     * returns false and does nothing.
     */
    public boolean startVideo() {
        boolean startHasSucceeded = false;

        if (mLivePlayer != null && bean != null && !TextUtils.isEmpty(bean.getDeviceId())) {
            // Only status 1 starts playback; any other status shows the offline and reset views
            // with the progress bar hidden.
            if (bean.getStatus() == 1) {
                isShow4gReminder();
                Log.e("wy", "===startVideo=====");
                splitScreenOrOtherDecoder();
                mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, cacheDurationInMs);
                playStatus = BUFFING_PLAY;
                mLivePlayer.start();
                getStartTime();

                mTextureView.showProgressbar();
            } else {
                playStatus = NO_PALY;
                mTextureView.setOffLine(true);
                mTextureView.setVideoReset(true);
                mTextureView.setShowProgressbar(false);
            }
            // true means the request was handled, also for an offline device that was not started.
            startHasSucceeded = true;
        }
        return startHasSucceeded;
    }

    /**
     * All three post to the main thread; handler3 holds only the smart-box clear timer and handler
     * the rule-colour callback.
     */
    Handler handler2 = new Handler(Looper.getMainLooper());
    Handler handler = new Handler(Looper.getMainLooper());
    Handler handler3 = new Handler(Looper.getMainLooper());
    boolean isRed = true;

    private DeviceInfoBean bean;
    /**
     * Buffer length in milliseconds passed to each setLiveDataSource.
     */
    private final int cacheDurationInMs = 2000;

    /**
     * Holds the file of the recording in progress and is cleared back to "" in stopRecord.
     */
    private String recordPath = "";

    private void setRecordPath(String recordPath) {
        this.recordPath = recordPath;

    }

    public String getRecordPath() {
        return recordPath;
    }

    /**
     * true once at least 10 000 ms have passed since startRecord, for example started at 5 000 and
     * checked at 15 000 gives true.
     */
    public boolean recordTime() {
        stopClickTime = System.currentTimeMillis();
        if (stopClickTime - curClickTime >= 10000) {
            return true;

        }
        return false;
    }

    private boolean recordFlag = false;

    public boolean isRecordFlag() {
        return recordFlag;
    }

    /**
     * A null player throws inside the try, so this returns false and leaves recordFlag false.
     */
    public boolean startRecord(String recordPath) {
        try {
            recordFlag = mLivePlayer.startRecordingContent(recordPath) == LV_PLAYER_SUCCESS;
            if (recordFlag) {
                setRecordPath(recordPath);//录制成功，保存录像路径
                // Starts the display timer at 0 seconds.
                recordHandler.sendMessage(Message.obtain(null, UPDATE_RECORD_TIME, 0, 0));
                curClickTime = System.currentTimeMillis();
            }

            return recordFlag;
        } catch (Exception e) {
            e.printStackTrace();
            recordFlag = false;
            return false;
        }
    }

    //录像时间
    public final int UPDATE_RECORD_TIME = 0;
    Handler recordHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case UPDATE_RECORD_TIME:
                    getPlayLayout().showHideRecord(TimeUtils.intTo_ms(msg.arg1));
                    // arg1 is elapsed seconds. Each tick reposts itself with arg1 + 1 one second
                    // later until stopRecord or release removes UPDATE_RECORD_TIME.
                    recordHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0), 1000);
                    break;
            }
        }
    };

    /**
     * Returns the file path only for a recording of 10 s or more that stopped cleanly; otherwise
     * returns "".
     */
    public String stopRecord() {
        String newRecordPath = "";

        if (recordFlag) {
            recordFlag = false;

            // Stops the per-second timer and clears its label before the player finishes the file.
            recordHandler.removeMessages(UPDATE_RECORD_TIME);
            getPlayLayout().showHideRecord("");
            stopClickTime = System.currentTimeMillis();
            boolean result = mLivePlayer.stopRecordingContent() == LV_PLAYER_SUCCESS;
            // A recording under 10 s is deleted, for example start 1 000 and stop 9 000 gives 8
            // 000 ms, so the file is removed.
            if (stopClickTime - curClickTime < 10000) {
                result = false;
                //小于10秒，记录失败，需要删除
                CacheUtil.deleteFile(recordPath);
            }
            if (result) {
                newRecordPath = getRecordPath();
            }
            // The path is cleared in every case, so getRecordPath is "" after a stop.
            setRecordPath("");//录像结束，清空录像路径
        }
        return newRecordPath;
    }

    private LVLivePlayer mLivePlayer = null;


    /**
     * Holds {width, height}; it stays {0, 0} until the first size callback.
     */
    private int[] videoResolution = new int[]{0, 0};

    public int[] getVideoResolution() {
        return videoResolution;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return bean;
    }


    /**
     * Setting null is allowed; showChannelName skips on a null bean.
     */
    public void setIotid(DeviceInfoBean bean) {
        this.bean = bean;
        showChannelName();
    }

    /**
     * Changes the device only when the layout is attached and the new bean has a non-empty id;
     * playback is not restarted.
     */
    public void changePlay(DeviceInfoBean bean) {
        if (mTextureView == null) {
            return;
        }
        if (bean != null && !TextUtils.isEmpty(bean.getDeviceId())) {
            this.bean = bean;
        }
    }

    /**
     * Counts reconnect attempts in onError and is cleared on READY or when giving up.
     */
    private int resetConnationCount = 0;

    /**
     * Maps the error sub-code to a message; codes 1000, 1005, 1008 and 1009 have their own strings
     * and any other code gets the general one.
     */
    public String playerror(int code) {
        switch (code) {
            case 1005: {
                return SeeApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset3);
            }
            case 1000: {
                return SeeApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset2);
            }
            case 1009: {
                return SeeApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset7);
            }

            case 1008: {
                return SeeApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset6);
            }
            default:
                return SeeApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset);
        }
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    private NewMediaPlayLayout mTextureView;

    public NewMediaPlayLayout getPlayLayout() {
        return mTextureView;
    }

    public void setPlayStatusListener(PlayStatusListener listener) {
        this.mPlayStatusListener = listener;
    }

    public void setScreenListener(GetScreenListener mScreenListener) {
        this.mScreenListener = mScreenListener;
    }

    /**
     * Also registers this helper as the layout's click and gesture listener.
     */
    public void setTextureView(NewMediaPlayLayout mediaPlayLayout) {
        this.mTextureView = mediaPlayLayout;
        this.mTextureView.setClick(this);
    }

    /**
     * Needs mLivePlayer and bean to be set, both are used without null checks.
     */
    public void refreshVideo() {
        //视频重连
        mLivePlayer.stop();
        handler2.sendEmptyMessage(HIDE_NO_VIDEO);
        mLivePlayer.reset();
        splitScreenOrOtherDecoder();
        // Only status 1 reconnects; other devices get the offline UI.
        if (bean.getStatus() == 1) {
            isShow4gReminder();
            mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, cacheDurationInMs);
            playStatus = BUFFING_PLAY;
            mLivePlayer.start();
            mTextureView.showProgressbar();
        } else {
            // The offline views are applied 100 ms later on the main thread, not at once.
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playStatus = NO_PALY;
                    mTextureView.setOffLine(true);
                    mTextureView.setVideoReset(true);
                    mTextureView.setShowProgressbar(false);
                }
            }, 100);
        }
    }

    //横向滑动距离达到100时切换视频
    @Override
    public boolean calculateDistanceTraveled(float currX, float currY, float starxx, float staryy) {

        // A current point of (-1, -1) means no touch data, so no switch happens.
        if (currX == -1f && currY == -1f) {
            return false;
        }
        // Positive distance is a swipe to the left, for example start 300 and current 180 give
        // 120, so moveVideo(false) is called.
        float distance = starxx - currX;
        if (mPlayStatusListener != null) {
            // With no status listener the method returns false whatever the distance.
            if (distance >= 100) {
                mPlayStatusListener.moveVideo(false);
                return true;
            } else if (distance <= -100) {
                mPlayStatusListener.moveVideo(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns "" rather than null when no device is set.
     */
    public String getIotid() {
        return bean == null ? "" : bean.getDeviceId();
    }


    public void showOffline() {
        if (mTextureView != null) {
            mTextureView.showOffline();
        }
    }

    public void showReset() {

        if (mTextureView != null) {
            mTextureView.showReset();
        }
    }

    public void hideOffline() {
        if (mTextureView != null) {
            mTextureView.hideOffline();
        }
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    /**
     * The flag goes straight to mute, so true mutes the player.
     */
    public void setVolume(boolean isOpen) {
        if (mLivePlayer != null) {
            mLivePlayer.mute(isOpen);
        }
    }

    /**
     * Returns the player's mute state, and false when there is no player.
     */
    public boolean getVolume() {
        if (mLivePlayer != null) {
            return mLivePlayer.isMute();
        }
        return false;
    }

    /**
     * 停止播放
     */
    public void pause() {
        // Stops without reset, so the data source stays set; NO_PALY lets startVideoForOnResume
        // start it again.
        if (mLivePlayer != null && playStatus != PREPARE) {
            mLivePlayer.stop();
            handler2.sendEmptyMessage(HIDE_NO_VIDEO);
            playStatus = NO_PALY;
        }
    }

    /**
     * An active recording is stopped first so its file is finalised or deleted before the player
     * goes away.
     */
    public void release() {
        mContext = null;
        if (mLivePlayer != null) {
            if (isRecordFlag()) {
                stopRecord();
            }
            // The listener is detached before release so no callback touches the layout
            // afterwards.
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        // Later calls that check for null become no-ops; setAudioFocus, screenShot, clearVideo,
        // refreshVideo and showHide with a restart do not check.
        mLivePlayer = null;
        handler2.removeCallbacksAndMessages(null);
        recordHandler.removeMessages(UPDATE_RECORD_TIME);
        if (mTextureView != null) {
            mTextureView.clearSmartView();
        }
        Log.e(TAG, "release end=" + System.currentTimeMillis());
    }

    /**
     * Asks for audio focus only when the player does not already hold it.
     */
    public void setAudioFocus() {
        if (!mLivePlayer.isAudioFocus()) {
            mLivePlayer.audioFocus();
        }
    }

    public void showHide(boolean isShow) {
        showHide(isShow, false);
    }

    /**
     * With isstop true, showing restarts the stream for bean at once and hiding stops the player
     * first; with false only visibility and the overlay change.
     */
    public void showHide(boolean isShow, boolean isstop) {
        if (isShow) {
            mTextureView.setVisibility(View.VISIBLE);
            mTextureView.showSmartView(true);
            if (isstop) {
                splitScreenOrOtherDecoder();
                isShow4gReminder();
                mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, cacheDurationInMs);
                playStatus = BUFFING_PLAY;
                mLivePlayer.start();
                mTextureView.showProgressbar();
            }

        } else {
            if (isstop) {
                stop();
            }
            mTextureView.setVisibility(View.GONE);
            mTextureView.hideSmartView();
        }
    }

    public void showHidePlayVideoRootPadding(boolean isShow) {
        if (mTextureView != null) {
            mTextureView.showHidePlayVideoRootPadding(isShow);
        }
    }

    /**
     * Stops and resets without starting again; needs a player.
     */
    public void clearVideo() {

        mLivePlayer.stop();
        handler2.sendEmptyMessage(HIDE_NO_VIDEO);
        mLivePlayer.reset();
        splitScreenOrOtherDecoder();
    }


    /**
     * Divides the player's bitRate by 1024 and then 8, for example 2 097 152 gives 256; a result
     * of 0 or less becomes 32 and an exception leaves 0.
     */
    public int getVideoTraffic() {
        int traffic = 0;
        try {
            traffic = mLivePlayer.getCurrentPlayInfo().bitRate / 1024 / 8;
            traffic = traffic <= 0 ? 32 : traffic;
        } catch (Exception e) {

        }
        return traffic;

    }

    /**
     * Shows a data-usage toast only for 4G or WiFi-plus-4G devices whose default network config
     * has net type 3 and whose LTE config is present.
     */
    private void isShow4gReminder() {
        if (bean == null) {
            return;
        }
        if (bean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_4G || bean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_WIFI_4G) {
            if (bean.getmDevicePropertyBean() != null) {
                if (bean.getmDevicePropertyBean().getNetDefaultConfigBean() != null && bean.getmDevicePropertyBean().getNetLteConfigBean() != null) {
                    if (bean.getmDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 3) {
                        ToastUtils.getToastUtils().showToast(mContext, mContext.getResources().getString(R.string.device_4g_mode_pay_attention_data_consumption));

                    }
                }
            }
        }
    }

    /**
     * Only restarts when a player exists and playStatus is NO_PALY.
     */
    public void onResume() {
        if (mLivePlayer != null) {

            startVideoForOnResume();
        }
    }


    /**
     * 只有是停止播放的状态才可用该方法
     */
    public boolean startVideoForOnResume() {
        // Only NO_PALY starts playback; every other status returns false; startTime is not
        // refreshed here.
        boolean startHasSucceeded = false;
        if (mLivePlayer != null && bean != null && !TextUtils.isEmpty(bean.getDeviceId())) {
            switch (playStatus) {
                case NO_PALY:
                    isShow4gReminder();
                    mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, cacheDurationInMs);
                    playStatus = BUFFING_PLAY;
                    mLivePlayer.start();
                    mTextureView.showProgressbar();
                    startHasSucceeded = true;
                    break;
            }
        }
        return startHasSucceeded;

    }

    /**
     * true only when the player reports success; needs a player and a non-null file.
     */
    public boolean screenShot(File currFile) {
        return mLivePlayer.snapShotToFile(currFile.getAbsolutePath()) == LV_PLAYER_SUCCESS;
    }

    public void showSmartView() {
        mTextureView.showSmartView(true);
    }


    /**
     * Turning the rule off also clears the overlay at once; turning it on takes effect on the next
     * smart frame.
     */
    public void setSmartRuleFlag(boolean ruleFlag) {
        this.mSmartRuleFlag = ruleFlag;
        if (!ruleFlag) {
            clearSmartView();
        }
    }

    /**
     * Reads the flag stored under smartrule_, the user id and a device id; any exception, such as
     * a null bean or user, gives false.
     */
    public boolean getSmartRule() {
        String finalDeviceId = null;
        try {
            // Channels use the parent device id when one is set, so all channels of a parent share
            // one setting.
            finalDeviceId = TextUtils.isEmpty(getDeviceInfoBean().getFatherDeviceId()) ? getDeviceInfoBean().getDeviceId() : getDeviceInfoBean().getFatherDeviceId();
            return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + finalDeviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    /**
     * When this preference is true, playerListener forces software decoding; otherwise the player
     * prefers hardware.
     */
    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }

    /**
     * true selects hardware-first decoding and false forces software decoding on the current
     * player.
     */
    private void changeDecoderStrategy(boolean useHardwareDecode) {
        if (useHardwareDecode) {
            mLivePlayer.setDecoderStrategy(LV_DECODER_STRATEGY_HARDWARE_FIRST);
        } else {
            mLivePlayer.setDecoderStrategy(LV_DECODER_STRATEGY_FORCE_SOFT);
        }
    }

    /**
     * 根据已指定通道 设置设备的channelName
     */
    public void showChannelName() {
        // Applies only when the parent device is known to DeviceListController and is an NVR.
        if (bean != null &&
                !TextUtils.isEmpty(bean.getFatherDeviceId()) &&
                DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId()) != null &&
                DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId()).getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_NVR) {

            // The part after the first "-CH" becomes the channel label, for example Door-CH2 gives
            // 2; names without "-CH" set nothing.
            String[] split = bean.getDeviceName().split("-CH");
            if (mTextureView != null && split.length > 1)
                mTextureView.setChannelName(split[1]);


        }

    }

    /**
     * Needs mTextureView, which is used without a null check.
     */
    public void clearSmartView() {
        mTextureView.clearSmartView();
    }

    public void hideSmartView() {
        mTextureView.hideSmartView();
    }
}
