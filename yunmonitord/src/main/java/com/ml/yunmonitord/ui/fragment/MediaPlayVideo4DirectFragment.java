/*
 * Plays back the recordings stored on a directly connected device, one channel at a time.
 * initCreat queries the month's record map and, 500 ms later, the day's record list. When the list
 * arrives in handleMessage, both time bars are filled and a replay starts at the first segment.
 * The replay handle comes back as 20547 or 20548 and is kept in mReplayId, and StreamDataCB feeds
 * each packet to the video view or the audio player. TimeThread posts TIME_RUN about every 40 ms,
 * and ReplayHandler moves the bars to the decoded frame time. Seeking, changing the date, changing
 * the channel and onPause all stop the replay first, and mFrom tells the 20536 result what to do
 * next.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.i8hsdk.I8H.RealPlayPacket;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.I8HMediaPlayVideoFragmentPresenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.AnimationUtil;
import com.ml.yunmonitord.util.DataConvertUtil;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.I8HPermissionUtils;
import com.ml.yunmonitord.util.MemorySizeUtil;
import com.ml.yunmonitord.util.MonthBinaryUtils;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.AudioPlayUtil;
import com.ml.yunmonitord.view.PlayLayout4Direct;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.view.calendarview.Calendar;
import com.ml.yunmonitord.view.timebar.TimeRuleView;
import com.p2p.cloudclientsdk.VideoRecordAPI;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * @describe 直连设备下的录像播放界面
 */
public class MediaPlayVideo4DirectFragment extends BasePresenterFragment<I8HMediaPlayVideoFragmentPresenter> implements PermissionUtils.PermissionGrant {


    /**
     * Sent by either time bar listener after the user moves it. ReplayHandler then clears the
     * video buffer and stops the replay with mFrom 2, so the 20536 result restarts playback at the
     * new position.
     */
    public static final int SEEK_BAR = 1;
    public static final String TAG = "PlayVideo4Direct";
    /**
     * Posted by TimeThread, which sleeps 40 ms after each post, so the bars follow playback about
     * 25 times a second while no seek is in progress.
     */
    public static final int TIME_RUN = 2;

    /**
     * Second time bar. Each bar's listener sets the other's current time, so both always show the
     * same position.
     */
    @BindView(R.id.media_play_video_layout_video_timebarview2)
    TimeRuleView mediaPlayVideoLayoutVideoTimebarview2;
    @BindView(R.id.media_play_video_layout_title)
    TitleView mediaPlayVideoLayoutTitle;
    @BindView(R.id.media_play_video_layout_switch_channel)
    TextView mediaPlayVideoLayoutSwitchChannel;
    @BindView(R.id.media_play_video_layout_video_video)
    ImageView mediaPlayVideoLayoutVideoVideo;
    @BindView(R.id.media_play_video_layout_video_play)
    ImageView mediaPlayVideoLayoutVideoPlay;
    /**
     * Main time bar. fullScreenChange makes it visible only in full screen and hides it again when
     * leaving.
     */
    @BindView(R.id.media_play_video_layout_video_timebarview)
    TimeRuleView mediaPlayVideoLayoutVideoTimebarview;
    @BindView(R.id.media_play_video_layout_video_day_choose)
    ImageView mediaPlayVideoLayoutVideoDayChoose;
    @BindView(R.id.media_play_video_layout_video_channel_choose)
    ImageView mediaPlayVideoLayoutVideoChannelChoose;
    @BindView(R.id.media_play_video_layout_video_monitor)
    ImageView mediaPlayVideoLayoutVideoMonitor;
    @BindView(R.id.media_play_video_layout_video_screen_shot)
    ImageView mediaPlayVideoLayoutVideoScreenShot;

    @BindView(R.id.media_play_video_layout_video_multiple_lessen)
    ImageView mediaPlayVideoLayoutVideoMultipleLessen;
    @BindView(R.id.media_play_video_layout_video_multiple_text)
    TextView mediaPlayVideoLayoutVideoMultipleText;
    @BindView(R.id.media_play_video_layout_video_multiple_add)
    ImageView mediaPlayVideoLayoutVideoMultipleAdd;
    @BindView(R.id.media_play_video_layout_video_full_screen)
    ImageView mediaPlayVideoLayoutVideoFullScreen;
    @BindView(R.id.media_play_video_layout_video_title)
    TextView mediaPlayVideoLayoutVideoTitle;
    @BindView(R.id.media_play_video_layout_video_top)
    ConstraintLayout mediaPlayVideoLayoutVideoTop;
    @BindView(R.id.media_play_video_layout_video_back)
    ImageView mediaPlayVideoLayoutVideoBack;
    /**
     * Decodes and shows the replay video. It also holds the speed, pause, record and capture state
     * that the buttons here change, and it reports the current frame time used by TIME_RUN.
     */
    @BindView(R.id.media_play_video_layout_video_textureview)
    PlayLayout4Direct mediaPlayVideoLayoutVideoTextureview;

    @BindView(R.id.media_play_video_layout_video_bottom)
    ConstraintLayout mediaPlayVideoLayoutVideoBottom;
    @BindView(R.id.media_play_video_layout_video_cl)
    ConstraintLayout mediaPlayVideoLayoutVideoCl;

    /**
     * Calendar placed in the day container with type 2. cleanTimebarview and changeOpenDevice use
     * it without a null check, so it must be added before either one runs.
     */
    private CalendarFragment mCalendarFragment;
    private CalendarFragment mCalendarFragment2;//用于横屏选择日期

    /**
     * Channel list panel, created on first use by showSwitchChannel or showSwitchChannel2 and
     * dropped in onDestroyView.
     */
    private MediaPlayVideoChannel4DirectFragment mMediaPlayChannelFragment;

    /**
     * Must be set by the caller before the view is created. getLayoutId and initCreat read it, and
     * later paths such as onResume and queryRecordList use it without a null check.
     */
    private I8HDeviceInfo mI8HDeviceInfo;

    public I8HDeviceInfo getI8HDeviceInfo() {
        return mI8HDeviceInfo;
    }

    public void setI8HDeviceInfo(I8HDeviceInfo i8HDeviceInfo) {
        this.mI8HDeviceInfo = i8HDeviceInfo;
    }

    public int getCurChannel() {
        return mCurChannel;
    }

    /**
     * Channel numbers start at 1. initCreat reads this value to pick nowSelectChannel and to send
     * the first queries, so set it before the view is created.
     */
    public void setCurChannel(int curChannel) {
        this.mCurChannel = curChannel;
    }

    public DeviceUtils.LadderControlModel getLadderControlModel() {
        return mLadderControlModel;
    }

    /**
     * Together with the device info, this decides through DeviceUtils.ladderControlModel whether
     * the vertical layout and initLadder are used.
     */
    public void setLadderControlModel(DeviceUtils.LadderControlModel ladderControlModel) {
        this.mLadderControlModel = ladderControlModel;
    }

    @Override
    public I8HMediaPlayVideoFragmentPresenter creatPersenter() {
        return new I8HMediaPlayVideoFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        // Ladder-control devices get the vertical layout and all others get the direct layout. The
        // choice is made once, when the view is inflated.
        return DeviceUtils.ladderControlModel(mI8HDeviceInfo, getLadderControlModel()) ? R.layout.fragment_media_play_video_layout_direct_vertical : R.layout.fragment_media_play_video_layout_direct;
    }

    @Override
    public void initCreat() {

        // Registers under TAG so that bus messages sent to "PlayVideo4Direct" reach this fragment.
        // onDestroyView removes the registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // The record SDK is set up once per process. The flag is set only when Init returns 0, so
        // a failed setup is tried again the next time this screen opens.
        if (!MyApplication.mVideoRecordInitFlag) {
            //init vrc sdk
            if (VideoRecordAPI.Init(FileUtils.getFileStoragePath()
                    , FileUtils.getFileStoragePath4Direct()) == 0)
                MyApplication.mVideoRecordInitFlag = true;
        }


        // Resets playback state before any query is sent. mFileType 255 is the same as the 0xff
        // "all records" value documented on the field.
        mCurTimeSec = 0;
        mCurDate = "";
        mCurStreamType = 0;
        mFileType = 255;
        mChanNum = 0;
        mReplayId = 0;
        mUserId = 0;
        mSpeedCounter = 0;

        // Group type 3 makes showSwitchChannel also pass the channel count and type 3 to the
        // channel panel.
        deviceGroupType = 3;

        // A zero start time makes getCurStarttime compute it again from mCurDate on its next call.
        // mCurDate is set to today a few lines below, before that call happens.
        setCurStarttime(0);
        mediaPlayVideoLayoutVideoDayChoose.setOnClickListener(this);//竖屏横屏都有的功能，竖屏切换日历故放在最外层
        mediaPlayVideoLayoutVideoChannelChoose.setOnClickListener(this);//竖屏切换通道

        mediaPlayVideoLayoutVideoMonitor.setOnClickListener(this);
        mediaPlayVideoLayoutVideoVideo.setOnClickListener(this);
        mediaPlayVideoLayoutVideoScreenShot.setOnClickListener(this);
        mediaPlayVideoLayoutVideoFullScreen.setOnClickListener(this);
        mediaPlayVideoLayoutVideoMultipleAdd.setOnClickListener(this);
        mediaPlayVideoLayoutVideoMultipleLessen.setOnClickListener(this);
        mediaPlayVideoLayoutVideoPlay.setOnClickListener(this);
        mediaPlayVideoLayoutVideoTextureview.setOnClickListener(this);
        mediaPlayVideoLayoutVideoBack.setOnClickListener(this);
        mediaPlayVideoLayoutSwitchChannel.setOnClickListener(this);

        mediaPlayVideoLayoutTitle.setLayoutBg(R.color.white);
        mediaPlayVideoLayoutTitle.setTitleColor(R.color.black);
        mediaPlayVideoLayoutTitle.initTitleView(R.mipmap.arrow_left,mActivity.getResources().getString(R.string.remote_playback), this);
        // Passes the channel number to the video view before any replay starts.
        mediaPlayVideoLayoutVideoTextureview.setChannel(mCurChannel);
        mCurDate = TimeUtils.getNowTimeDay();
        if (mI8HDeviceInfo != null) {
            // The operator value serves as the login handle. A value of 0 is treated as offline
            // everywhere: queries return early and the buttons show the offline toast.
            mUserId = mI8HDeviceInfo.getOperator();

            // Builds one bean per channel that has playback permission, using the permission index
            // plus one as its id. For example, permissions [true, false, true] give channels "1"
            // and "3".
            deviceChildList = new ArrayList<>();
            for (int i = 0; i < mI8HDeviceInfo.getPermissionBean().getPlaybackPermission().size(); i++) {
                if (mI8HDeviceInfo.getPermissionBean().getPlaybackPermission().get(i)) {
                    DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                    deviceInfoBean.setDeviceId((i + 1) + "");
                    deviceInfoBean.setOwned(1);
                    deviceChildList.add(deviceInfoBean);
                }
            }
            try {
                // Devices with more than one channel show the switch button. Single-channel
                // devices get a fixed bean with channel "1".
                if (mI8HDeviceInfo.getChanNum() > 1) {
                    mediaPlayVideoLayoutSwitchChannel.setVisibility(View.VISIBLE);
                    // Channel 0 picks the first permitted entry, other channels the entry with that
                    // channel number. Without a match nowSelectChannel keeps its value; an empty
                    // list throws for channel 0 and the catch below swallows it.
                    if (mCurChannel == 0)
                        nowSelectChannel = deviceChildList.get(0);
                    else
                        for (DeviceInfoBean bean : deviceChildList)
                            if ((mCurChannel + "").equals(bean.getDeviceId()))
                                nowSelectChannel = bean;
                } else {
                    mediaPlayVideoLayoutSwitchChannel.setVisibility(View.GONE);
                    DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                    deviceInfoBean.setDeviceId("1");
                    deviceInfoBean.setOwned(1);
                    nowSelectChannel = deviceInfoBean;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // mChanNum 1 chooses the IPC replay call in startReplay and the time-zone-free frame
            // time conversion in TIME_RUN.
            mChanNum = mI8HDeviceInfo.getChanNum();

            // Only the month map is requested here. The day list follows from the delayed runnable
            // below.
            if (I8HPermissionUtils.checkPermissionHasPlayback(mI8HDeviceInfo, mCurChannel))//检查回放权限
                queryRecordFile4Month(mUserId, mCurDate, mCurChannel);
        }
        // The day list request runs 500 ms later on this handler's looper. The runnable reads
        // mUserId and mCurChannel when it runs, so any change made in between is used, and it
        // checks permission again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (I8HPermissionUtils.checkPermissionHasPlayback(mI8HDeviceInfo, mCurChannel))
                    queryRecordList(mUserId, mCurDate, mCurChannel, mFileType, 0);
            }
        }, 500);

        //默认就横向滑动
        showLandscapeFuncationFragment(true);
        // Both calendars are added now. The second one starts hidden in the full-screen container
        // and is shown by the day-choose button.
        addClendarFragment();
        addClendarFragment2();

        // The listeners call setTime, which writes into the calendars, so they are installed after
        // both calendars are added.
        initTimebar();

        // Marked as entered so that the first onResume does not start a replay. Playback begins
        // when the day list arrives.
        isFirstEnter = true;

        mediaPlayVideoLayoutVideoMonitor.setBackgroundResource(R.mipmap.preview_monitor_white_no);

        //是否是梯控设备
        if (DeviceUtils.ladderControlModel(mI8HDeviceInfo, getLadderControlModel())) {
            // Runs after showLandscapeFuncationFragment, so its visibility settings override the
            // ones chosen from the orientation.
            initLadder();
        }
    }

    /**
     * 梯控设备隐藏部分控件
     */
    private void initLadder() {
        mediaPlayVideoLayoutVideoFullScreen.setVisibility(View.GONE);
        mediaPlayVideoLayoutVideoDayChoose.setVisibility(View.VISIBLE);
        mediaPlayVideoLayoutVideoChannelChoose.setVisibility(View.GONE);
        //自定义的
        mediaPlayVideoLayoutVideoTop.setVisibility(View.VISIBLE);
        mediaPlayVideoLayoutVideoBack.setVisibility(View.VISIBLE);
        mediaPlayVideoLayoutVideoTitle.setVisibility(View.VISIBLE);
        mediaPlayVideoLayoutSwitchChannel.setVisibility(View.GONE);
        // NVR ladder devices get the channel-choose button back, since they have several channels
        // to pick from.
        if (mI8HDeviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR)
            mediaPlayVideoLayoutVideoChannelChoose.setVisibility(View.VISIBLE);
    }

    /**
     * The currently selected channel bean. changeOpenDevice returns its id as the previous
     * channel.
     */
    private DeviceInfoBean nowSelectChannel = null;
    /**
     * 本地存储录像权限标识
     **/
    String permissionRead_Write[] = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Set while a local recording that this screen started is running. onDestroyView and
     * updataDateSelect check it to stop the recording.
     */
    private boolean recordVideo = false;
    /**
     * curClickTime is when recording last started, and onRecord refuses another click within 3000
     * ms of it. stopClickTime is only written in the shown code.
     */
    private long curClickTime = 0;
    private long stopClickTime = 0;

    /**
     * mTimeThreadFlag keeps TimeThread's loop running. mTimeThreadExitFlag is set by the thread
     * when its loop ends, and stopTimeThread waits for that.
     */
    boolean mTimeThreadFlag = false;
    boolean mTimeThreadExitFlag = true;

    /**
     * True while the position is being changed by the user or a replay is being stopped or
     * restarted. TIME_RUN ignores ticks while it is set, and TimeThread stops posting. It is
     * cleared when the day list starts a replay or a nonzero replay handle arrives.
     */
    boolean mMoveTimebar = false;

    /**
     * Holds two kinds of value: the frame time in seconds written by TIME_RUN, and the second of
     * the day written by the time bar listeners. A value of 0 means unset and skips TIME_RUN's
     * jump check.
     */
    long mCurTimeSec = 0;

    /**
     * The selected day as year-month-day with month and day padded to two digits. getCurStarttime
     * appends " 00:00:00" to it.
     */
    String mCurDate = "";

    int mCurChannel = 1;//连接设备的通道
    //录像类型（0--主码流， 1--从码流）
    int mCurStreamType = 0;
    //录像文件的录像类型，即option中HashMap中的type。0x00:定时录像，0x01:移动侦测，0x02:报警触发，0xFF:全部录像
    int mFileType = 0xff;

    /**
     * A value of 1 selects the IPC paths for queries and replay. Any other count selects the NVR
     * paths.
     */
    int mChanNum = 0;

    public int getDeviceGroupType() {
        return deviceGroupType;
    }

    public void setDeviceGroupType(int deviceGroupType) {
        this.deviceGroupType = deviceGroupType;
    }

    /**
     * Defaults to 1, but initCreat sets it to 3 before any channel panel is shown.
     */
    public int deviceGroupType = 1;
    /**
     * The replay handle from 20547 or 20548. A value of 0 means no replay is active; the buttons
     * refuse to act and no stop is sent.
     */
    long mReplayId = 0;

    long mUserId = 0;

    /**
     * Ranges from -4 to 4 and is used as the index for getSpeed. A value of 0 is normal speed
     * (1X).
     */
    int mSpeedCounter = 0;

    private DeviceUtils.LadderControlModel mLadderControlModel = DeviceUtils.LadderControlModel.HORIZONTAL;

    TimeThread mTimeThread = null;

    /**
     * While true, the record, audio, screenshot and speed buttons refuse to act. The play button
     * toggles it.
     */
    boolean mPauseFlag = false;

    /**
     * When false, StreamDataCB drops audio packets without passing them on.
     */
    boolean mPlayAudioFlag = false;

    /**
     * Set when the day has no records or the chosen date is in the future. It stops onResume from
     * restarting and makes the seek restart show a toast instead.
     */
    boolean mNodataFlag = false;

    /**
     * Written just before each stopReplay call so that the 20536 handler knows which caller
     * stopped the replay.
     */
    int mFrom = 0;

    private void initTimebar() {
        // Both listeners do the same steps: update the calendar clock, mirror the other bar,
        // freeze ticks, request a stop, then store the second. mMoveTimebar is set before SEEK_BAR
        // is sent, so a TIME_RUN already queued returns without moving the bars back.
        mediaPlayVideoLayoutVideoTimebarview.setOnTimeChangedListener(new TimeRuleView.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(final int newTimeValue) {
                setTime(newTimeValue);
                mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime(newTimeValue);
                mMoveTimebar = true;
                mReplayHandler.sendEmptyMessage(SEEK_BAR);
                // Stored after the message is queued, but SEEK_BAR is handled only after this
                // callback returns, so the 20536 restart reads the new value.
                mCurTimeSec = newTimeValue;
            }

            @Override
            public void onTimeNotTimePart() {
                // Landing outside any recorded segment switches the button to the play icon.
                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
            }

            @Override
            public void onReflashVideoPath(TimeRuleView.TimePart timePart) {//滑动到一个点时
                startCurrent = timePart.startTime;
            }
        });

        mediaPlayVideoLayoutVideoTimebarview2.setOnTimeChangedListener(new TimeRuleView.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(final int newTimeValue) {

                setTime(newTimeValue);
                mediaPlayVideoLayoutVideoTimebarview.setCurrentTime(newTimeValue);
                mMoveTimebar = true;
                mReplayHandler.sendEmptyMessage(SEEK_BAR);
                mCurTimeSec = newTimeValue;

                Log.e("wy", "newTimeValue===" + newTimeValue);
            }

            @Override
            public void onTimeNotTimePart() {
                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
            }

            @Override
            public void onReflashVideoPath(TimeRuleView.TimePart timePart) {//滑动到一个点时
                startCurrent = timePart.startTime;
                // The full-screen bar also acts like a tap on the play button when it lands on a
                // segment. That toggles pause if a replay is active, and otherwise shows the
                // offline or invalid-replay toast.
                onSingleClick(mediaPlayVideoLayoutVideoPlay);
            }
        });
    }

    /**
     * The video thread is restarted on every call. The audio player is created only when none
     * exists, using the current audio flag, so the audio choice survives a pause and resume.
     */
    public void startDecoderThread() {
        if (mediaPlayVideoLayoutVideoTextureview != null) {
            mediaPlayVideoLayoutVideoTextureview.setPlayNo(0);
            mediaPlayVideoLayoutVideoTextureview.startThread();
        }
        if (mAudioPlayUtil == null) {
            mAudioPlayUtil = new AudioPlayUtil(mActivity);
            mAudioPlayUtil.setPlayNo(0);
            mAudioPlayUtil.startThread();
            mAudioPlayUtil.setAudioPlay(mPlayAudioFlag);
        }
    }

    /**
     * Stopping drops the audio player, so the next startDecoderThread creates a new one.
     */
    public void stopDecoderThread() {
        if (mediaPlayVideoLayoutVideoTextureview != null)
            mediaPlayVideoLayoutVideoTextureview.stopThread();

        if (mAudioPlayUtil != null) {
            mAudioPlayUtil.stopThread();
            mAudioPlayUtil = null;
        }
    }

    /**
     * Although the parameter is named userId, callers pass the replay handle. The close request's
     * result comes back as 20536, and this method always returns true.
     */
    public boolean stopReplay(long userId) {
        mPersenter.stopReplay(userId, 20536);
        return true;
    }

    /**
     * time is in absolute seconds: the day start plus a second of the day. Single-channel devices
     * use the IPC call (result 20547) and all others the NVR call (result 20548). The 0 returned
     * is not the handle, which arrives later in handleMessage.
     */
    public long startReplay(long userId, long time, int channelId, int type, int index, int hStream, String username, String pwd, Fragment fragment) {
        Log.e("wy", "====stime=========" + time);

        if (mediaPlayVideoLayoutVideoTextureview != null) {
            mediaPlayVideoLayoutVideoTextureview.showLoadAnimation();
        }
        if (mChanNum == 1)
            mPersenter.startReplay4IPC(userId, time, channelId, type, index, hStream, username, pwd, fragment, 20547);
        else
            mPersenter.startReplay(userId, time, channelId, type, index, hStream, username, pwd, fragment, 20548);
        return 0;
    }

    /**
     * nSpeed comes from getSpeed, for example 4 for 4X or -2 for 1/2X. The request is tagged
     * 20537.
     */
    public boolean setSpeed(long userId, int nSpeed) {
        mPersenter.setSpeed(userId, nSpeed, 20537);
        return true;
    }

    /**
     * The first argument is the replay handle. onSingleClick passes 3 with isOpen 1 to turn sound
     * on and 4 with isOpen 0 to turn it off. Always returns true.
     */
    public boolean setVoice(long userId, int streamType, int channel, int type, int isOpen) {
        mPersenter.setVoice(userId, streamType, channel, type, isOpen, 20544);
        return true;
    }

    /**
     * onSingleClick passes 1 to pause and 2 to resume. Always returns true.
     */
    public boolean setPause(long userId, int nPause) {
        mPersenter.setPause(userId, nPause, 20545);
        return true;
    }


    /**
     * Returns early without a login. The request uses the given user, date and channel. The
     * result arrives as 20491.
     */
    private void queryRecordFile4Month(long userId, String date, int channelId) {
        Log.e("wy", "queryRecordFile4Month=date===" + date);
        if (userId == 0)
            return;
        if (mPersenter == null) return;
        mPersenter.queryRecordFile4Month(userId, date, channelId);
    }

    /**
     * Needs playback permission for channelId and a login. Single-channel devices use the IPC list
     * query (20493) and others the NVR query (20492); handleMessage treats both results the same
     * way.
     */
    private void queryRecordList(long userId, String date, int channelId, int type, int index) {
        if (I8HPermissionUtils.checkPermissionHasPlayback(mI8HDeviceInfo, channelId)) {
            if (userId == 0)
                return;
            if (mPersenter == null) return;
            if (mI8HDeviceInfo.getChanNum() == 1) {
                mPersenter.queryRecordList4IPC(userId, date, channelId, type, index, 20493);
            } else
                mPersenter.queryRecordList4NVR(userId, date, channelId, type, index, 20492);
        }
    }

    /**
     * The permission request runs unless the system advises a rationale for both storage
     * permissions. The capture runs only if both are granted at the second check. The view saves
     * the next frame under the generated name, and the media file list is notified.
     */
    private void screenShot(long userId, int channel) {
        if (!(ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[0])
                && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[1]))) {
            if (!PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {
                PermissionUtils.requestMultiResult(mActivity, permissionRead_Write, new int[]{6, 7}, this);
            }
        }
        if (PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {
            // The file name is built from the device serial and name, the same way as recording
            // names in onRecord.
            String fileName = FileNameUtils.creatI8HRecordFileName(mI8HDeviceInfo.getSerialNo(), mI8HDeviceInfo.getDeviceName());
            mediaPlayVideoLayoutVideoTextureview.setCaptureJpeg(true, fileName);
            LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));
        }
    }

    /**
     * onPause sets this to false, so the next onResume restarts the replay at the bar position.
     * initCreat sets it to true so the first resume waits for the day list.
     */
    boolean isFirstEnter = false;

    @Override
    public void onResume() {
        super.onResume();
        Log.e("wy", "onResume===" + isFirstEnter);
        // The decoder and tick threads run only between onResume and onPause.
        startDecoderThread();//开启解码线程
        startTimeThread();//滑动条的线程
        if (!isFirstEnter) {
            if (!mNodataFlag) {
                // Resumes where the bar stands: its second of the day plus the day start. For
                // example, a bar at 3600 resumes one hour after midnight. Nothing restarts if the
                // day has no records.
                startReplay(mUserId, mediaPlayVideoLayoutVideoTimebarview.getCurrentTime() + getCurStarttime(), mCurChannel, mCurStreamType, mFileType, 0, mI8HDeviceInfo.getUserName(), mI8HDeviceInfo.getPassWord(), this);
            }
            isFirstEnter = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("wy", "onPause=========");
        // Resets speed, pause and buffers so that the next resume starts at 1X and not paused.
        if (mediaPlayVideoLayoutVideoTextureview != null) {
            mediaPlayVideoLayoutVideoTextureview.setSpeed(0);
            mediaPlayVideoLayoutVideoTextureview.setPause(false);
            mediaPlayVideoLayoutVideoTextureview.cleanBuf();
        }

        if (mAudioPlayUtil != null) {
            mAudioPlayUtil.setSpeed(0);
            mAudioPlayUtil.setPause(false);
        }

        if (mediaPlayVideoLayoutVideoMultipleText != null) {
            mediaPlayVideoLayoutVideoMultipleText.setText("1X");
        }
        // mFrom 0 means the 20536 result will not restart anything. The handle is cleared at once
        // without waiting for that result.
        if (mReplayId != 0) {
            mFrom = 0;
            stopReplay(mReplayId);
            mReplayId = 0;
        }
        mReplayId = 0;
        mSpeedCounter = 0;
        mPauseFlag = false;
        isFirstEnter = false;
        // Drops any queued SEEK_BAR or TIME_RUN before the threads stop, so no stale tick moves
        // the bars or stops a replay later.
        mReplayHandler.removeCallbacksAndMessages(null);
        stopDecoderThread();//停止解码
        stopTimeThread();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the bus, stops any running recording so the file is finished, and
        // notifies "I8HMediaPlayFragment" before the base class tears the view down.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        mCalendarFragment = null;
        mCalendarFragment2 = null;
        if (recordVideo) {
            stopRecord();
        }
        LiveDataBusController.getInstance().sendBusMessage("I8HMediaPlayFragment", Message.obtain(null, 65614));
        mMediaPlayChannelFragment = null;
        super.onDestroyView();
    }

    /**
     * Returns a one-entry map keyed by the current channel number with an empty value.
     */
    public Map<String, String> getNowPalyDevice() {
        Map<String, String> nowPlayDeviceMap = new HashMap<>();
        nowPlayDeviceMap.put(mCurChannel + "", "");
        return nowPlayDeviceMap;
    }

    /**
     * 切换选中的通道
     */
    public String changeOpenDevice(DeviceInfoBean deviceInfoBean) {
        boolean pause = mPauseFlag;
        // Freezes ticks so the bars stay reset while the channel changes. The day list result for
        // the new channel clears this and starts playback.
        mMoveTimebar = true;
        if (mediaPlayVideoLayoutVideoTextureview != null) {
            mediaPlayVideoLayoutVideoTextureview.cleanBuf();
            mediaPlayVideoLayoutVideoTextureview.setSpeed(0);
            mediaPlayVideoLayoutVideoMultipleText.setText("1X");
            mSpeedCounter = 0;
        }
        // The stop uses mFrom 0, so its result does nothing. The new channel starts from the
        // queryRecordList call at the end of this method.
        if (mReplayId != 0) {
            mFrom = 0;
            stopReplay(mReplayId);
            mReplayId = 0;
        }
        cleanTimebarview();
        if (recordVideo) {
            stopRecord();
        }
        // If no channel was selected before, the empty string is returned.
        String oldChannel = nowSelectChannel != null ? nowSelectChannel.getDeviceId() : "";
        nowSelectChannel = deviceInfoBean;
        // The bean id is parsed as the channel number, so a non-numeric id throws
        // NumberFormatException.
        mCurChannel = Integer.valueOf(deviceInfoBean.getDeviceId());
        mCurTimeSec = 0;
        Log.e("wy", "==nowDate=" + mCalendarFragment.nowDate());
        // The month query takes the calendar date as it is. The day list below gets a zero-padded
        // copy.
        queryRecordFile4Month(mUserId, mCalendarFragment.nowDate(), mCurChannel);
        // Pads the calendar date part by part: a month of "3" becomes "03", while "12" stays the
        // same. Missing parts become "0".
        String[] split = mCalendarFragment.nowDate().split("-");
        String year = "0";
        String month = "0";
        String day = "0";
        if (split.length > 0)
            year = split[0];
        if (split.length > 1) {
            int mounts = Integer.parseInt(split[1]);
            month = mounts < 10 ? "0" + mounts : split[1];
        }
        if (split.length > 2) {
            int days = Integer.parseInt(split[2]);
            day = days < 10 ? "0" + days : split[2];
        }
        queryRecordList(mUserId, year + "-" + month + "-" + day, mCurChannel, mFileType, 0);
        return oldChannel;
    }


    /**
     * Clears both bars and their segments, sets startCurrent to -1, and refreshes the calendars'
     * time zone display. The second calendar is refreshed only if it is added.
     */
    private void cleanTimebarview() {
        startCurrent = -1;
        mediaPlayVideoLayoutVideoTimebarview.setCurrentTime(0);
        mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime(0);
        mediaPlayVideoLayoutVideoTimebarview.setTimePartList(new ArrayList<TimeRuleView.TimePart>());
        mediaPlayVideoLayoutVideoTimebarview2.setTimePartList(new ArrayList<TimeRuleView.TimePart>());
        mCalendarFragment.updataTimeZore();
        if (FragmentCheckUtil.fragmentIsAdd(mCalendarFragment2))
            mCalendarFragment2.updataTimeZore();
    }

    long mLastTime = 0;

    /**
     * Returns false when the date is in the future, or when a replay must be stopped first. In the
     * second case the day list is requested from the 20536 handler with mFrom 1. Returns true when
     * the list is requested directly.
     */
    public boolean updataDateSelect(Calendar calendar, CalendarFragment calendarFragment) {
        long curtTime = System.currentTimeMillis();

        boolean pause = mPauseFlag;
        mMoveTimebar = true;

        if (recordVideo) {
            stopRecord();
        }

        if (mediaPlayVideoLayoutVideoTextureview != null)
            mediaPlayVideoLayoutVideoTextureview.cleanBuf();

        mSpeedCounter = 0;
        mediaPlayVideoLayoutVideoMultipleText.setText("1X");

        cleanTimebarview();
        // Only one calendar is updated here: the main one in landscape, the full-screen one otherwise.
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mCalendarFragment.setCalendarSelectDate(calendar);//两个都更新，只是显示不显示的问题
        } else {//竖屏
            if (FragmentCheckUtil.fragmentIsAdd(mCalendarFragment2))
                mCalendarFragment2.setCalendarSelectDate(calendar);
        }

        String mounts = calendar.getMonth() + "";
        // Pads the month and the day to two digits so that mCurDate matches the zero-padded format
        // used elsewhere.
        String months = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : mounts;
        String days = calendar.getDay() + "";
        String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : days;
        mCurDate = calendar.getYear() + "-" + months + "-" + day;

        try {
            // A negative result means the date is after today. A ParseException is only logged,
            // and the flow continues as if the date were valid.
            if (TimeUtils.isYeaterday2(mCurDate) < 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                if (mediaPlayVideoLayoutVideoTextureview != null)
                    mediaPlayVideoLayoutVideoTextureview.hideLoadAnimation();
                mNodataFlag = true;
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // With a replay running, the list query waits until the stop result arrives. Without one,
        // it is sent at once.
        if (mReplayId != 0) {
            mFrom = 1;
            mLastTime = System.currentTimeMillis();
            stopReplay(mReplayId);
            return false;
        } else {

            mLastTime = System.currentTimeMillis();
            queryRecordList(mUserId, mCurDate, mCurChannel, mFileType, 0);
        }
        return true;
    }

    /**
     * Joins the two ints with "-" without padding and requests the month map, if the current
     * channel has playback permission.
     */
    void updataHasFileCalendar(int date, int month) {
        String mouth = date + "-" + month;
        if (I8HPermissionUtils.checkPermissionHasPlayback(mI8HDeviceInfo, mCurChannel))
            queryRecordFile4Month(mUserId, mouth, mCurChannel);
    }

    /**
     * Does nothing if a thread already exists. The flags are set before start, so the loop runs
     * from its first check.
     */
    public void startTimeThread() {
        if (mTimeThread == null) {
            mTimeThreadFlag = true;
            mTimeThreadExitFlag = false;
            mTimeThread = new TimeThread();
            mTimeThread.start();
        }
    }

    /**
     * Clears the run flag, then polls every 40 ms until the thread reports that its loop has
     * ended. Only then is the reference dropped, so startTimeThread cannot start a second thread
     * while the old one still runs.
     */
    public void stopTimeThread() {
        if (mTimeThread != null) {
            mTimeThreadFlag = false;
            while (mTimeThreadExitFlag != true) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mTimeThreadFlag = false;
            mTimeThreadExitFlag = true;
            mTimeThread = null;
        }
    }

    /**
     * Toggles local recording of the replay, after the same storage permission flow used by
     * screenShot.
     */
    private void onRecord() {
        if (!(ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[0])
                && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[1]))) {
            if (!PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {
                PermissionUtils.requestMultiResult(mActivity, permissionRead_Write, new int[]{6, 7}, this);
            }
        }
        if (PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {
            // The free-space threshold is read from the "disk_space" preference, defaults to "50"
            // and is parsed as a long. Recording does not start when the check fails.
            boolean free = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
            if (!free) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return;
            }
            long curtTime = System.currentTimeMillis();
            // curClickTime is set only when recording starts, so any click within 3000 ms of
            // starting is refused. For example, a stop tapped 2000 ms after starting shows the
            // toast and recording continues.
            if (curtTime - curClickTime < 3000) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delete_file_directly));
                return;
            }

            if (mediaPlayVideoLayoutVideoTextureview == null) return;

            if (mediaPlayVideoLayoutVideoTextureview.isRecord()) {
                recordVideo = false;
                stopClickTime = System.currentTimeMillis();
                mediaPlayVideoLayoutVideoTextureview.setRecord(false, "", 0);
                mediaPlayVideoLayoutVideoTextureview.setRecordFlag(false);
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
            } else {
                curClickTime = System.currentTimeMillis();
                recordVideo = true;
                String fileName = FileNameUtils.creatI8HRecordFileName(mI8HDeviceInfo.getSerialNo(), mI8HDeviceInfo.getDeviceName());
                mediaPlayVideoLayoutVideoTextureview.setRecord(true, fileName, 50000);
                mediaPlayVideoLayoutVideoTextureview.setRecordFlag(true);
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.start_video));
            }
        }
    }

    /**
     * Acts only while the view is recording. It then ends the recording and tells the media file
     * list to refresh.
     */
    private void stopRecord() {
        if (mediaPlayVideoLayoutVideoTextureview != null && mediaPlayVideoLayoutVideoTextureview.isRecord()) {
            mediaPlayVideoLayoutVideoTextureview.setRecord(false, "", 0);
            mediaPlayVideoLayoutVideoTextureview.setRecordFlag(false);
            LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));

        }
    }

    /**
     * Created by a field initializer, so it uses the looper of the thread that constructs the
     * fragment. It reads and writes the fragment's fields directly.
     */
    private class ReplayHandler extends Handler {
        private final WeakReference<MediaPlayVideo4DirectFragment> replayActivity;

        public ReplayHandler(MediaPlayVideo4DirectFragment replayActivity) {
            this.replayActivity = new WeakReference<>(replayActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEEK_BAR:
                    // A seek clears the buffer and stops the replay with mFrom 2. When there is no
                    // login or no replay, nothing is stopped and nothing restarts.
                    mMoveTimebar = true;
                    if (mediaPlayVideoLayoutVideoTextureview != null)
                        mediaPlayVideoLayoutVideoTextureview.cleanBuf();
                    if (mUserId != 0 && mReplayId != 0) {
                        mFrom = 2;
                        stopReplay(mReplayId);
                        mReplayId = 0;
                    }
                    break;
                case TIME_RUN:
                    if (mMoveTimebar) {//必须滑块不动，才能发消息
                        Log.e("wy", "=====mMoveTimebar========");
                        return;
                    }
                    if (mediaPlayVideoLayoutVideoTextureview == null) {
                        Log.e("wy", "=====mediaPlayVideoLayoutVideoTextureview========");
                        return;
                    }
                    // Single-channel devices divide the frame time by 1000. Others first subtract
                    // the default zone's raw offset. For example, frame time 100,000,000 with
                    // offset 28,800,000 gives 71,200 seconds.
                    TimeZone tz = TimeZone.getDefault();
                    long curTimeSec;
                    if (mChanNum == 1)
                        curTimeSec = (mediaPlayVideoLayoutVideoTextureview.getFrameTime() / 1000);
                    else
                        curTimeSec = (mediaPlayVideoLayoutVideoTextureview.getFrameTime() - tz.getRawOffset()) / 1000;

                    // If the new value differs from the previous one by more than 6000, the tick
                    // is dropped and the stored value is reset to 0, so the next tick is accepted
                    // without this check.
                    if (mCurTimeSec != 0) {
                        if (Math.abs(curTimeSec - mCurTimeSec) > 6 * 1000) {
                            mCurTimeSec = 0;
                            Log.e("wy", "=====mCurTimeMSec========");
                            return;
                        }
                    }
                    mCurTimeSec = curTimeSec;
                    // Turns absolute seconds into a second of the day. For example, 71,200 with a
                    // day start of 57,600 gives 13,600, which is written to both bars and the
                    // calendar clock.
                    int paintX = ((int) curTimeSec - getCurStarttime());
                    if (mediaPlayVideoLayoutVideoTimebarview != null) {
                        mediaPlayVideoLayoutVideoTimebarview.setCurrentTime(paintX);
                    }
                    if (mediaPlayVideoLayoutVideoTimebarview2 != null) {
                        mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime(paintX);
                    }
                    setTime(paintX);
                    break;
            }
        }
    }

    private int startCurrent;

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.media_play_video_layout_video_video: {
                if (mUserId == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_offline));
                    return;
                }
                if (mPauseFlag) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                }
                if (mReplayId == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_id_is_invalid));
                    return;
                }
                onRecord();
            }
            break;
            case R.id.media_play_video_layout_video_day_choose: {
                //选择日期 录像
                showFragment(mCalendarFragment2);
            }
            break;
            case R.id.media_play_video_layout_video_channel_choose: {
                // Ladder devices open the channel panel in the channel container. Others open it
                // in the full-screen container.
                if (DeviceUtils.ladderControlModel(mI8HDeviceInfo, getLadderControlModel())) //梯控
                    showSwitchChannel();
                else
                    showSwitchChannel2();
            }
            break;
            case R.id.media_play_video_layout_video_monitor: {
                if (mUserId == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_offline));
                    return;
                }
                if (mPauseFlag) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                }
                if (mReplayId == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_id_is_invalid));
                    return;
                }
                if (!mPlayAudioFlag) {
                    // Before sound is turned on, the video and audio buffers are cleared. setVoice
                    // returns true in every case, so mPlayAudioFlag simply flips, and the audio
                    // player is told the new state.
                    if (mediaPlayVideoLayoutVideoTextureview != null)
                        mediaPlayVideoLayoutVideoTextureview.cleanBuf();
                    if (mAudioPlayUtil != null)
                        mAudioPlayUtil.cleanBuf();
                    if (setVoice(mReplayId, 3, mCurChannel, mCurStreamType, 1)) {
                        mPlayAudioFlag = true;
                        mediaPlayVideoLayoutVideoMonitor.setBackgroundResource(R.mipmap.preview_monitor_white);
                    } else {
                        mPlayAudioFlag = false;
                        mediaPlayVideoLayoutVideoMonitor.setBackgroundResource(R.mipmap.preview_monitor_white_no);
                    }
                } else {
                    if (setVoice(mReplayId, 4, mCurChannel, mCurStreamType, 0)) {
                        mPlayAudioFlag = false;
                        mediaPlayVideoLayoutVideoMonitor.setBackgroundResource(R.mipmap.preview_monitor_white_no);
                    } else {
                        mPlayAudioFlag = true;
                        mediaPlayVideoLayoutVideoMonitor.setBackgroundResource(R.mipmap.preview_monitor_white);
                    }
                }
                if (mAudioPlayUtil != null)
                    mAudioPlayUtil.setAudioPlay(mPlayAudioFlag);
            }
            break;
            case R.id.media_play_video_layout_video_screen_shot: {
                if (mUserId == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_offline));
                    return;
                }
                if (mPauseFlag) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                }
                if (mReplayId == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_id_is_invalid));
                    return;
                }
                screenShot(mUserId, mCurChannel);
            }
            break;
            case R.id.media_play_video_layout_video_multiple_lessen: {
                if (mUserId == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_offline));
                    return;
                }
                if (mPauseFlag) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                }
                if (mReplayId == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_id_is_invalid));
                    return;
                }
                // Slows down one step, never below -4. For example, a counter of 0 becomes -1,
                // which getSpeed turns into -2 with the label "1/2X". The view gets the counter
                // and the device gets nSpeed.
                mSpeedCounter--;
                mSpeedCounter = mSpeedCounter <= -4 ? -4 : mSpeedCounter;
                int nSpeed = getSpeed(mSpeedCounter, mediaPlayVideoLayoutVideoMultipleText, mediaPlayVideoLayoutVideoMultipleText);
                if (mediaPlayVideoLayoutVideoTextureview != null) {
                    mediaPlayVideoLayoutVideoTextureview.setSpeed(mSpeedCounter);
                }
                Log.e("wy", "=nSpeed==" + nSpeed);
                setSpeed(mReplayId, nSpeed);
            }
            break;
            case R.id.media_play_video_layout_video_multiple_add: {
                if (mUserId == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_offline));
                    return;
                }
                if (mPauseFlag) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                }
                if (mReplayId == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_id_is_invalid));
                    return;
                }
                // Speeds up one step, never above 4, which is 16X.
                mSpeedCounter++;
                mSpeedCounter = mSpeedCounter >= 4 ? 4 : mSpeedCounter;
                int nSpeed = getSpeed(mSpeedCounter, mediaPlayVideoLayoutVideoMultipleText, mediaPlayVideoLayoutVideoMultipleText);
                if (mediaPlayVideoLayoutVideoTextureview != null) {
                    mediaPlayVideoLayoutVideoTextureview.setSpeed(mSpeedCounter);
                }
                Log.e("wy", "=nSpeed==" + nSpeed);
                setSpeed(mReplayId, nSpeed);
            }
            break;
            case R.id.media_play_video_layout_video_full_screen: {
                fullScreenChange(true);
            }
            break;
            case R.id.video_reset:
            // video_reset uses the same handler. Pausing sends 1 to the device before pausing
            // locally; resuming unpauses locally before sending 2. This button is not blocked by
            // mPauseFlag, since it is how a pause ends.
            case R.id.media_play_video_layout_video_play: {
                if (mUserId == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_offline));
                    return;
                }
                if (mReplayId == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_id_is_invalid));
                    return;
                }
                if (!mPauseFlag) {
                    mPauseFlag = true;
                    setPause(mReplayId, 1);
                    if (mediaPlayVideoLayoutVideoTextureview != null)
                        mediaPlayVideoLayoutVideoTextureview.setPause(mPauseFlag);
                    if (mAudioPlayUtil != null)
                        mAudioPlayUtil.setPause(mPauseFlag);
                    mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
                } else {
                    mPauseFlag = false;
                    if (mediaPlayVideoLayoutVideoTextureview != null)
                        mediaPlayVideoLayoutVideoTextureview.setPause(mPauseFlag);
                    if (mAudioPlayUtil != null)
                        mAudioPlayUtil.setPause(mPauseFlag);
                    setPause(mReplayId, 2);
                    mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_stop);
                }
            }
            break;
            case R.id.media_play_video_layout_video_back:
                // Ladder devices leave the screen. Others only leave full screen.
                if (DeviceUtils.ladderControlModel(mI8HDeviceInfo, getLadderControlModel()))
                    mActivity.onBackPressed();
                else
                    fullScreenChange(false);
                break;
            case R.id.media_play_video_layout_switch_channel:
                showSwitchChannel();
                break;
            case R.id.media_play_video_layout_video_textureview:
                // Tapping the video toggles the overlay bars with a slide animation. In portrait
                // only the bottom bar toggles; in landscape both bars follow the bottom bar's
                // current visibility.
                if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    //竖屏
                    if (mediaPlayVideoLayoutVideoBottom.getVisibility() == View.VISIBLE) {
                        mediaPlayVideoLayoutVideoBottom.setVisibility(View.GONE);
                        AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_bottom, mediaPlayVideoLayoutVideoBottom);
                    } else {
                        mediaPlayVideoLayoutVideoBottom.setVisibility(View.VISIBLE);
                        AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaPlayVideoLayoutVideoBottom);
                    }
                } else {
                    //横屏
                    if (mediaPlayVideoLayoutVideoBottom.getVisibility() == View.VISIBLE) {
                        mediaPlayVideoLayoutVideoTop.setVisibility(View.GONE);
                        AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayVideoLayoutVideoTop);
                        mediaPlayVideoLayoutVideoBottom.setVisibility(View.GONE);
                        AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_bottom, mediaPlayVideoLayoutVideoBottom);
                    } else {
                        mediaPlayVideoLayoutVideoTop.setVisibility(View.VISIBLE);
                        AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, mediaPlayVideoLayoutVideoTop);
                        mediaPlayVideoLayoutVideoBottom.setVisibility(View.VISIBLE);
                        AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaPlayVideoLayoutVideoBottom);
                    }

                }
                break;
        }
    }

    /**
     * true asks the activity for landscape and makes the video container fill the parent with a
     * "0:0" ratio. false puts it back under the title with a 1.6:1 ratio. The switch-channel
     * button returns only on multi-channel devices.
     */
    private void fullScreenChange(boolean leftToRight) {
        ((HomeAcitivty) mActivity).changeStatusBar(leftToRight);
        ((HomeAcitivty) mActivity).screenCrientation(leftToRight);
        if (leftToRight) {
            mediaPlayVideoLayoutVideoTimebarview.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutTitle.setVisibility(View.GONE);
            mediaPlayVideoLayoutSwitchChannel.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaPlayVideoLayoutVideoCl.getLayoutParams();
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.dimensionRatio = "0:0";
            mediaPlayVideoLayoutVideoCl.setLayoutParams(layoutParams);
            showLandscapeFuncationFragment(leftToRight);
        } else {
            mediaPlayVideoLayoutVideoTimebarview.setVisibility(View.GONE);
            mediaPlayVideoLayoutTitle.setVisibility(View.VISIBLE);
            if (mI8HDeviceInfo != null && mI8HDeviceInfo.getChanNum() > 1)
                mediaPlayVideoLayoutSwitchChannel.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaPlayVideoLayoutVideoCl.getLayoutParams();
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToBottom = R.id.media_play_video_layout_title;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.dimensionRatio = "1.6:1";
            mediaPlayVideoLayoutVideoCl.setLayoutParams(layoutParams);
            showLandscapeFuncationFragment(leftToRight);
        }
    }


    /**
     * Maps the counter to a device speed: -4..-1 give -16, -8, -4, -2; 0 gives 1; 1..4 give 2, 4,
     * 8, 16. Positive values are labelled "NX" and negative ones "1/NX", and the same label goes
     * to both views, which callers pass as one view twice.
     */
    public int getSpeed(int speed, TextView textView1, TextView textView2) {
        int nSpeed = 0;
        switch (speed) {
            case -4: {
                nSpeed = -16;
            }
            break;
            case -3: {
                nSpeed = -8;
            }
            break;
            case -2: {
                nSpeed = -4;
            }
            break;
            case -1: {
                nSpeed = -2;
            }
            break;
            case 0: {
                nSpeed = 1;
            }
            break;
            case 1: {
                nSpeed = 2;
            }
            break;
            case 2: {
                nSpeed = 4;
            }
            break;
            case 3: {
                nSpeed = 8;
            }
            break;
            case 4: {
                nSpeed = 16;
            }
            break;
        }
        if (nSpeed > 0) {
            textView1.setText(nSpeed + "X");
            textView2.setText(nSpeed + "X");
        } else {
            textView1.setText("1/" + Math.abs(nSpeed) + "X");
            textView2.setText("1/" + Math.abs(nSpeed) + "X");
        }
        return nSpeed;
    }

    public void addClendarFragment() {
        // Created lazily and added to the day container with type 2, but only if it is not already
        // added, so repeated calls do nothing.
        if (mCalendarFragment == null)
            mCalendarFragment = new CalendarFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mCalendarFragment)) {
            mCalendarFragment.setNowType(2);
            addFragment(mCalendarFragment, R.id.media_play_video_layout_day_fl, "CalendarFragment");
        }
    }

    public void addClendarFragment2() {//加在全屏布局里面
        if (mCalendarFragment2 == null)
            mCalendarFragment2 = new CalendarFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mCalendarFragment2)) {
            // Uses type 3 for ladder devices and 1 otherwise. The calendar replaces whatever is in
            // the full-screen container and is hidden at once. onBackPressed relies on finding a
            // CalendarFragment there.
            mCalendarFragment2.setNowType(DeviceUtils.ladderControlModel(mI8HDeviceInfo, getLadderControlModel()) ? 3 : 1);
            replaceFragment(mCalendarFragment2, R.id.media_play_video_layout_full_cl, "CalendarFragment");
            hideFragment(mCalendarFragment2);
        }
    }

    private void showLandscapeFuncationFragment(boolean leftToRight) {
        // Visibility follows the activity's requested orientation: portrait shows only the
        // full-screen button, and landscape shows the day button, back button, title and top bar.
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mediaPlayVideoLayoutVideoFullScreen.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutVideoDayChoose.setVisibility(View.GONE);
            mediaPlayVideoLayoutVideoChannelChoose.setVisibility(View.GONE);
            //自定义的
            mediaPlayVideoLayoutVideoTop.setVisibility(View.GONE);
            mediaPlayVideoLayoutVideoBack.setVisibility(View.GONE);
            mediaPlayVideoLayoutVideoTitle.setVisibility(View.GONE);
        } else {
            mediaPlayVideoLayoutVideoFullScreen.setVisibility(View.GONE);
            mediaPlayVideoLayoutVideoDayChoose.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutVideoChannelChoose.setVisibility(View.GONE);
            //自定义的
            mediaPlayVideoLayoutVideoTop.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutVideoBack.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutVideoTitle.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void leftClick() {
        // Goes back unless flagLeftClick from the base class handles the click.
        if (!flagLeftClick())
            mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        // Back is handled in layers: first the channel panel, then the full-screen container. A
        // hidden calendar there leaves full screen, or notifies MediaPlayFragment and returns
        // false. A visible calendar is hidden, and a channel panel is removed. Returns true
        // whenever back was consumed here.
        Fragment fragment = getFragment(R.id.media_play_video_layout_channel_fl);
        if (fragment != null) {
            removeFragment((BaseFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        fragment = getFragment(R.id.media_play_video_layout_full_cl);//这个是加日历
        if (fragment != null) {
            if (fragment instanceof CalendarFragment) {
                if (fragment.isHidden()) {
                    if (mediaPlayVideoLayoutVideoFullScreen.getVisibility() == View.GONE && !DeviceUtils.ladderControlModel(mI8HDeviceInfo, getLadderControlModel())) {
                        fullScreenChange(false);
                        return true;
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null, 65657));
                        return false;
                    }
                } else {
                    hideFragment((CalendarFragment) fragment);
                    return true;
                }
            } else {
                removeFragment((BaseFragment) fragment, R.anim.slide_right_in, R.anim.slide_right_out);
                return true;
            }
        } else {
            if (mediaPlayVideoLayoutVideoFullScreen.getVisibility() == View.GONE && !DeviceUtils.ladderControlModel(mI8HDeviceInfo, getLadderControlModel())) {
                fullScreenChange(false);
                return true;
            }
        }
        return false;
    }


    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    /**
     * Created when the fragment is constructed, so TimeThread and the time bar listeners can
     * always post to it.
     */
    private final ReplayHandler mReplayHandler = new ReplayHandler(this);

    class TimeThread extends Thread {
        /**
         * A daemon thread, so it never keeps the process alive on its own.
         */
        TimeThread() {
            setDaemon(true);
        }

        @Override
        public void run() {
            while (mTimeThreadFlag) {
                // While a seek or restart is in progress, the loop posts nothing and does not
                // sleep. It keeps checking until mMoveTimebar is cleared or the run flag is
                // dropped.
                if (mMoveTimebar) {
                    continue;
                }
                mReplayHandler.sendEmptyMessage(TIME_RUN);
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Tells stopTimeThread that the loop has ended.
            mTimeThreadExitFlag = true;
        }
    }

    /**
     * Formats the second of the day with TimeZoneUtil.secToTime and shows it in the main calendar,
     * and in the second one if it is added. Nothing is shown if the main calendar is not added.
     */
    private void setTime(long paintX) {
        if (FragmentCheckUtil.fragmentIsAdd(mCalendarFragment)) {
            String time = TimeZoneUtil.secToTime((int) paintX);
            mCalendarFragment.updataHMS(time);
            if (FragmentCheckUtil.fragmentIsAdd(mCalendarFragment2))
                mCalendarFragment2.updataHMS(time);
        }
    }

    /**
     * Computed lazily as the midnight of mCurDate in seconds. It is computed again only while the
     * stored value is 0; the day list result also overwrites it with the time it reports.
     */
    public int getCurStarttime() {
        if (mCurStarttime == 0) {
            mCurStarttime = (int) (TimeUtils.dateToMillisecondv3(mCurDate + " 00:00:00") / 1000);
        }
        return mCurStarttime;
    }

    int mCurStarttime = 0;
    private void setCurStarttime(int mCurStarttime) {
        this.mCurStarttime = mCurStarttime;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20493:
            case 20492: {
                // Closes the loading dialog first, by passing this result code as the dialog key
                // to the 65593 case.
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 1) {//没数据
                    mNodataFlag = true;
                    cleanTimebarview();
                    if (mediaPlayVideoLayoutVideoTextureview != null)
                        mediaPlayVideoLayoutVideoTextureview.hideLoadAnimation();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    return false;
                }
                I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                // The day start from the result replaces the stored one, because the segments are
                // in seconds of the day. For example, a first segment at 3600 starts the replay at
                // the day start plus 3600.
                setCurStarttime(replayRequsetBean.getTime());
                List<TimeRuleView.TimePart> timeParts = (List<TimeRuleView.TimePart>) replayRequsetBean.getResultData();
                if (timeParts != null && timeParts.size() > 0) {
                    Log.e("wy", "timeParts=========" + new Gson().toJson(timeParts));
                    mediaPlayVideoLayoutVideoTimebarview.setTimePartList(timeParts);
                    mediaPlayVideoLayoutVideoTimebarview2.setTimePartList(timeParts);
                    mediaPlayVideoLayoutVideoTimebarview.setCurrentTime(timeParts.get(0).startTime);
                    mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime(timeParts.get(0).startTime);
                    setTime(timeParts.get(0).startTime);
                    if (mediaPlayVideoLayoutVideoTextureview != null) {
                        mediaPlayVideoLayoutVideoTextureview.setSpeed(0);
                        mediaPlayVideoLayoutVideoTextureview.setPause(false);
                        mediaPlayVideoLayoutVideoTextureview.cleanBuf();
                    }
                    mNodataFlag = false;
                    // Clearing mMoveTimebar lets the ticks move the bars again once the replay
                    // starts.
                    mMoveTimebar = false;
                    startReplay(mUserId, timeParts.get(0).startTime + getCurStarttime(), mCurChannel, mCurStreamType, mFileType, 0, mI8HDeviceInfo.getUserName(), mI8HDeviceInfo.getPassWord(), this);
                } else {
                    mNodataFlag = true;
                    cleanTimebarview();
                    if (mediaPlayVideoLayoutVideoTextureview != null)
                        mediaPlayVideoLayoutVideoTextureview.hideLoadAnimation();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                }
            }
            break;

            case 20491: {//设置月份哪块有颜色
                // Closes the loading dialog. If arg2 is nonzero, the month's record data goes to
                // CalendarFragment as message 65617, keyed by the year and month of the queried
                // date.
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 1) { //没数据
                    return false;
                }
                I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                if (msg.arg2 != 0) {
                    LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null, 65617,
                            msg.arg2, 0, MonthBinaryUtils.yearMonthPolymerization(
                            TimeUtils.getYearByDate(replayRequsetBean.getContext()),
                            TimeUtils.getMonthByDate(replayRequsetBean.getContext()))));
                }
            }
            break;
            // mFrom records why the replay was stopped. 0 comes from onPause or a channel switch,
            // and nothing follows. 1 comes from a date change, and the day's list is reloaded. 2
            // comes from a time bar move, and playback restarts at mCurTimeSec.
            case 20536: {
                if (mFrom == 1) {
                    if (msg.arg1 == 1) {//关闭回放失败情况下也要关闭回放列表
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                        int error = msg.arg2;
                        // When closing fails, the result data holds the handle. Error 7 means the
                        // replay is already closed. Any other error retries the stop, and since
                        // mFrom is unchanged the retry's result comes back to this branch.
                        long userID = (long) replayRequsetBean.getResultData();
                        if (error != 7) {//不是已经关闭状态
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.replay_close_fail));
                            stopReplay(userID);
                        } else
                            mReplayId = 0;
                    } else {
                        mReplayId = 0;
                        // The stop succeeded, so the list for the date chosen in updataDateSelect
                        // is requested.
                        queryRecordList(mUserId, mCurDate, mCurChannel, mFileType, 0);
                    }
                } else if (mFrom == 2) {
                    if (msg.arg1 == 1) {//关闭回放失败情况下也要关闭回放列表
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                        int error = msg.arg2;
                        long userID = (long) replayRequsetBean.getResultData();
                        if (error != 7)//不是已经关闭状态
                            stopReplay(userID);
                        else
                            mReplayId = 0;
                    } else {
                        mReplayId = 0;
                    }
                    // Playback restarts only once the handle is cleared. A retried stop returns
                    // here, and the restart happens when that stop succeeds.
                    if (mReplayId == 0) {
                        mediaPlayVideoLayoutVideoMultipleText.setText("1X");
                        mSpeedCounter = 0;
                        if (mediaPlayVideoLayoutVideoTextureview != null) {
                            mediaPlayVideoLayoutVideoTextureview.setSpeed(0);
                            mediaPlayVideoLayoutVideoTextureview.setPause(false);
                            mediaPlayVideoLayoutVideoTextureview.cleanBuf();
                        }
                        if (mNodataFlag) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                            return false;
                        }

                        Log.e("wy", "====hUserId=====" + mUserId + "===========" + mCurTimeSec);
                        if (mCurTimeSec >= 60 * 60 * 24 - 1)//特殊処理一下
                            return false;
                        // Here mCurTimeSec holds the dragged position in seconds of the day, set
                        // by the time bar listener while ticks were frozen. Adding the day start
                        // gives the absolute request time.
                        startReplay(mUserId, getCurStarttime() + mCurTimeSec, mCurChannel, mCurStreamType, mFileType, 0, mI8HDeviceInfo.getUserName(), mI8HDeviceInfo.getPassWord(), this);
                        // The calendar clock and both bars are set to the seek position at once,
                        // without waiting for the first frame.
                        setTime(mCurTimeSec);
                        mediaPlayVideoLayoutVideoTimebarview.setCurrentTime((int) mCurTimeSec);
                        mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime((int) mCurTimeSec);
                    }
                }
            }
            break;
            case 20547:
            case 20548: {
                // A handle of 0 means the start failed. Only the loading animation is hidden, and
                // mMoveTimebar stays as it was, so the bars stay frozen.
                mReplayId = (long) ((I8HReplayRequsetBean) msg.obj).getResultData();
                if (mReplayId == 0) {
                    if (mediaPlayVideoLayoutVideoTextureview != null)
                        mediaPlayVideoLayoutVideoTextureview.hideLoadAnimation();
                } else {
                    // A valid handle lets the ticks resume, clears pause and shows the stop icon.
                    mMoveTimebar = false;
                    mPauseFlag = false;
                    mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_stop);
                }
            }
            break;
            case 20546: {
                // The screenshot result code. arg1 1 shows the failure toast and any other value
                // shows the success toast.
                if (msg.arg1 == 1) {//没数据
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                }
            }
            break;
            // 65592 opens and 65593 closes the activity's loading dialog, keyed by arg1.
            case 65592: {
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
            }
            break;
            case 65593: {
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
            }
            break;
        }
        return false;
    }

    private void showSwitchChannel() {
        // Creates the channel panel once and passes it the permitted channel list. With group type
        // 3 it also passes the channel count and type 3. The panel slides down into the channel
        // container, and only if it is not already added.
        if (mI8HDeviceInfo == null) return;
        Log.e("wy", "=mI8HDeviceInfo==" + new Gson().toJson(mI8HDeviceInfo));
        if (mMediaPlayChannelFragment == null)
            mMediaPlayChannelFragment = new MediaPlayVideoChannel4DirectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayChannelFragment)) {
            if (deviceGroupType == 3) {
                mMediaPlayChannelFragment.setData(deviceChildList);
                mMediaPlayChannelFragment.setChanNum(mI8HDeviceInfo.getChanNum());
                mMediaPlayChannelFragment.setType(3);
            } else {
                mMediaPlayChannelFragment.setData(deviceChildList);
            }
            mMediaPlayChannelFragment.setNowType(2);
            replaceFragment(mMediaPlayChannelFragment, R.id.media_play_video_layout_channel_fl, "MediaPlayVideoChannel4DirectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void showSwitchChannel2() {
        // Same as showSwitchChannel except that the panel goes into the full-screen container.
        if (mI8HDeviceInfo == null) return;
        if (mMediaPlayChannelFragment == null)
            mMediaPlayChannelFragment = new MediaPlayVideoChannel4DirectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayChannelFragment)) {
            if (deviceGroupType == 3) {
                mMediaPlayChannelFragment.setData(deviceChildList);
                mMediaPlayChannelFragment.setChanNum(mI8HDeviceInfo.getChanNum());
                mMediaPlayChannelFragment.setType(3);
            } else {
                mMediaPlayChannelFragment.setData(deviceChildList);
            }
            mMediaPlayChannelFragment.setNowType(2);
            replaceFragment(mMediaPlayChannelFragment, R.id.media_play_video_layout_full_cl, "MediaPlayVideoChannel4DirectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }


    /**
     * Built in initCreat from the playback permissions. It stays null when no device info was set.
     */
    private List<DeviceInfoBean> deviceChildList;


    //音频
    AudioPlayUtil mAudioPlayUtil;

    /**
     * Receives raw stream data. The ints read at byte offsets 4 and 8 are only logged. The bytes
     * are wrapped in a packet, and the call blocks, retrying every 10 ms, until the player accepts
     * the packet or is gone.
     */
    public void StreamDataCB(long handler, int dataType, int channel, byte[] data, int length, Object reserver) {
        int videoFlag = DataConvertUtil.byteArray2Int(data, 4);
        int frameTime = DataConvertUtil.byteArray2Int(data, 8);
        RealPlayPacket packet = new RealPlayPacket();
        packet.setBody(data, length);
        Log.e(TAG, "===============" + frameTime);
        // 3 为音频数据，其余按视频数据处理
        if (channel == 3) {
            // Audio packets are dropped while sound is off. The player field is read again on each
            // pass, so the loop ends once stopDecoderThread clears it.
            if (mPlayAudioFlag) {
                while (true) {
                    AudioPlayUtil audioPlayUtil = mAudioPlayUtil;
                    if (audioPlayUtil != null && !audioPlayUtil.inputPacket(packet)) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else
                        break;
                }
            }
        } else {
            // Video packets are passed on only while a replay handle is set. At speed counters 3
            // and 4 the retry runs without sleeping.
            if (mediaPlayVideoLayoutVideoTextureview != null && mReplayId != 0) {
                while (true) {
                    PlayLayout4Direct playLayout = mediaPlayVideoLayoutVideoTextureview;
                    if (playLayout != null && !playLayout.inputPacket(packet)) {
                        if (mSpeedCounter < 3)
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                    } else
                        break;
                }
            }
        }
    }

}
