/*
 * Drives a remote-playback screen for one device or for one of its child channels. It picks the
 * channel to play and asks the presenter for the recordings of the chosen day. When the results
 * come back through handleMessage, it loads their time parts into two mirrored TimeRuleView bars
 * and starts VideoPlayHelper2 at the main bar's current second. Dragging either bar seeks the
 * player while it plays, or only moves the other bar and the calendar clock text while it is
 * stopped. Player progress flows back through videoCurrent into both bars and both
 * CalendarFragment instances. initDevice and the group-type, cloud-flag and start-time setters
 * must run before the view is created, because getLayoutId and initCreat read them; per-day file
 * markers are fetched only after the device's time zone has matched the phone's.
 */
package com.ml.yunmonitord.ui.fragment;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.MediaPlayVideoFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.AnimationUtil;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.MemorySizeUtil;
import com.ml.yunmonitord.util.MonthBinaryUtils;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.view.VideoPlayHelper2;
import com.ml.yunmonitord.view.calendarview.Calendar;
import com.ml.yunmonitord.view.timebar.TimeRuleView;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 远程回放
 */

public class MediaPlayVideoFragment extends BasePresenterFragment<MediaPlayVideoFragmentPersenter> implements VideoPlayHelper2.VideoCallBack, PermissionUtils.PermissionGrant, PlayLayout.PlayLayoutListener {

    public static final String TAG = "MediaPlayVideoFragment";

    @BindView(R.id.media_play_video_layout_title)
    TitleView mediaPlayVideoLayoutTitle;

    @BindView(R.id.media_play_video_layout_switch_channel)
    TextView mediaPlayVideoLayoutSwitchChannel;

    @BindView(R.id.media_play_video_layout_video_title)
    TextView mediaPlayVideoLayoutVideoTitle;

    @BindView(R.id.media_play_video_layout_video_video)
    ImageView mediaPlayVideoLayoutVideoVideo;

    /**
     * Video surface handed to VideoPlayHelper2. Taps on it toggle the control bars, and
     * showHideRecord on it shows or hides the recording marker.
     */
    @BindView(R.id.media_play_video_layout_video_textureview)
    PlayLayout mediaPlayVideoLayoutVideoTextureview;

    @BindView(R.id.media_play_video_layout_video_cl)
    ConstraintLayout mediaPlayVideoLayoutVideoCl;

    @BindView(R.id.media_play_video_layout_day_fl)
    FrameLayout mediaPlayVideoLayoutDayFl;

    @BindView(R.id.media_play_video_layout_video_day_choose)
    ImageView mediaPlayVideoLayoutVideoDayChoose;

    @BindView(R.id.media_play_video_layout_video_channel_choose)
    ImageView mediaPlayVideoLayoutVideoChannelChoose;

    @BindView(R.id.media_play_video_layout_video_play)
    ImageView mediaPlayVideoLayoutVideoPlay;

    /**
     * Main time bar. Its current second is where play, resume and refresh start from, and its
     * getmTimePartList decides whether the chosen day has anything to play.
     */
    @BindView(R.id.media_play_video_layout_video_timebarview)
    TimeRuleView mediaPlayVideoLayoutVideoTimebarview;
    /**
     * Second time bar, kept in step with the main one by its own listener. When the cursor enters
     * a new recorded part on this bar, playback also restarts at once.
     */
    @BindView(R.id.media_play_video_layout_video_timebarview2)
    TimeRuleView mediaPlayVideoLayoutVideoTimebarview2;

    @BindView(R.id.media_play_video_layout_video_bottom)
    ConstraintLayout mediaPlayVideoLayoutVideoBottom;

    @BindView(R.id.media_play_video_layout_video_monitor)
    ImageView mediaPlayVideoLayoutVideoMonitor;
    @BindView(R.id.media_play_video_layout_video_screen_shot)
    ImageView mediaPlayVideoLayoutVideoScreenShot;
    @BindView(R.id.media_play_video_layout_video_full_screen)
    ImageView mediaPlayVideoLayoutVideoFullScreen;
    @BindView(R.id.media_play_video_layout_video_multiple_add)
    ImageView mediaPlayVideoLayoutVideoMultipleAdd;
    @BindView(R.id.media_play_video_layout_video_multiple_lessen)
    ImageView mediaPlayVideoLayoutVideoMultipleLessen;
    /**
     * Speed label, always shown as the helper's speed text plus "X". onPause and updataDateSelect
     * set it back to "1X".
     */
    @BindView(R.id.media_play_video_layout_video_multiple_text)
    TextView mediaPlayVideoLayoutVideoMultipleText;

    @BindView(R.id.media_play_video_layout_video_top)
    ConstraintLayout mediaPlayVideoLayoutVideoTop;

    @BindView(R.id.media_play_video_layout_video_back)
    ImageView mediaPlayVideoLayoutVideoBack;

    /**
     * Calendar placed in the day frame with now-type 2. handleMessage and setTime read it in
     * portrait mode, and changeOpenDevice takes its date.
     */
    private CalendarFragment mCalendarFragment;
    /**
     * Calendar placed in the full-screen container: now-type 3 in ladder mode, 1 otherwise. It is
     * added hidden and shown by the day-choose button. It supplies the date in ladder or landscape
     * mode.
     */
    private CalendarFragment mCalendarFragment2;
    /**
     * Channel being played. Its device id is what the record, day and month queries go to.
     * initCreat sets it and changeOpenDevice replaces it. It stays null when a type-0 device has
     * no children, because initCreat returns before choosing one.
     */
    private DeviceInfoBean nowSelectChannel = null;
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Preferred child channel id from initDevice. An empty value means the first child is played.
     * onDestroyView clears it.
     */
    String selectIotID = "";

    /**
     * True from a successful startRecord until stopRecord. onDestroyView, the status callback,
     * changeOpenDevice and updataDateSelect check it so that a running recording is finished
     * first.
     */
    private boolean recordVideo = false;
    /**
     * Path of the latest recording file. stopRecord later deletes or publishes this same file;
     * screenShot uses its own local variable of the same name.
     */
    private String path = "";
    /**
     * Wall-clock time of the last record tap. stopRecord measures the clip length from it.
     */
    private long curClickTime = 0;
    private long stopClickTime = 0;
    private VideoPlayHelper2 videoPlayHelper;
    private MediaPlayVideoChannelFragment mMediaPlayChannelFragment;

    /**
     * Read by getLayoutId, initCreat and the click and back handlers. A different model has to be
     * set before the view is inflated to take effect on the layout.
     */
    public DeviceUtils.LadderControlModel getLadderControlModel() {
        return mLadderControlModel;
    }

    public void setLadderControlModel(DeviceUtils.LadderControlModel mLadderControlModel) {
        this.mLadderControlModel = mLadderControlModel;
    }

    /**
     * Passed together with mDeviceInfoBean to DeviceUtils.ladderControlModel. A true result
     * selects the vertical layout and every ladder branch in this class.
     */
    private DeviceUtils.LadderControlModel mLadderControlModel = DeviceUtils.LadderControlModel.HORIZONTAL;


    /**
     * Child channels from initDevice. initCreat narrows them with Utils.filterChildList before
     * they are used for channel choice and for both channel lists.
     */
    private ArrayList<DeviceInfoBean> deviceChildList;

    /**
     * Set true at the end of initCreat and in onResume, and false in onPause. As a result,
     * onResume restarts playback only after a pause, not on the first show.
     */
    boolean isFirstEnter = false;

    @Override
    public MediaPlayVideoFragmentPersenter creatPersenter() {
        return new MediaPlayVideoFragmentPersenter();
    }

    @Override
    public int getLayoutId() {
        // The vertical layout is inflated when the device and the ladder model qualify; otherwise
        // the horizontal one is used. mDeviceInfoBean should already be set by initDevice at this
        // point.
        return DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel()) ? R.layout.fragment_media_play_video_vertical_layout : R.layout.fragment_media_play_video_layout;
    }

    /**
     * Stores the device, its child list and the preferred child id. This has to happen before the
     * view is created, since initCreat leaves the screen when the device is null.
     */
    public void initDevice(DeviceInfoBean deviceInfoBean, ArrayList<DeviceInfoBean> deviceChildList, String iotID) {
        mDeviceInfoBean = deviceInfoBean;
        this.deviceChildList = deviceChildList;
        selectIotID = iotID;
    }

    /**
     * Asks the presenter for channel info of the parent device id. Nothing happens until the
     * presenter exists.
     */
    public void getChannelInfo() {
        if (mPersenter != null)
            mPersenter.getChannelInfo(mDeviceInfoBean.getDeviceId());
    }

    /**
     * Looks up the share rule for this device and the logged-in user. If there is no rule, or
     * TimeZoneUtil.checkRuleTime rejects it, MediaPlayFragment receives bus message 65657.
     * Otherwise message 69639 is queued again for 60 000 ms later, so the check repeats every
     * minute for as long as the rule passes.
     */
    private void checkShareTime() {
        ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(mDeviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());

        if (shareRuleHasPowerBean == null) {
            LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null, 65657));
        } else {
            boolean flag = TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule);
            if (!flag) {
                LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null, 65657));
            } else {
                messageHandler.sendEmptyMessageDelayed(69639, 60 * 1000);
            }

        }
    }

    /**
     * Syncs the monitor icon with the player volume. Only the exact values 1.0 and 0.0 change the
     * icon; any other volume leaves it as it was.
     */
    private void changMonitorStatus() {
        if (videoPlayHelper != null) {
            float rig = videoPlayHelper.getVolume();
            if (rig == 1.0f) {
                mediaPlayVideoLayoutVideoMonitor.setBackgroundResource(R.mipmap.preview_monitor_white);
            } else if (rig == 0.0f) {
                mediaPlayVideoLayoutVideoMonitor.setBackgroundResource(R.mipmap.preview_monitor_white_no);
            }
        }
    }

    /**
     * Group type set by the caller, 1 by default. Type 3 hides the day and channel controls and
     * plays from getTimeFromStart, with a stop 30 seconds after playback starts. Type 2 hands the
     * group id and type 2 to the channel list.
     */
    public int deviceGroupType = 1;
    /**
     * When set, the parent MediaPlayVideoFragment2 shows the title, so this fragment's own title
     * stays hidden. It also stops the 65614 bus message from being sent in onDestroyView.
     */
    boolean fromCloudFlag = false;

    @Override
    public void initCreat() {
        // With no device there is nothing to play, so a toast is shown and leftClick leaves the
        // screen before any view or player is set up.
        if (mDeviceInfoBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.deviceInfo_error));
            leftClick();
            return;
        }
        // For a device whose getOwned() is 0, the minute-by-minute share check starts and
        // MediaPlayFragment is told with code 65658.
        if (mDeviceInfoBean.getOwned() == 0) {
            messageHandler.sendEmptyMessageDelayed(69639, 60 * 1000);
            LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null, 65658));
        }

        deviceChildList = Utils.filterChildList(deviceChildList, mDeviceInfoBean);

        mediaPlayVideoLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.remote_playback), this);
        // A type-0 device plays one of its children; any other type plays the device itself. An
        // empty child list stops set-up here with a toast, leaving the channel, the listeners and
        // the player unset.
        if (mDeviceInfoBean.getDeviceType() == 0) {
            if (deviceChildList == null || deviceChildList.size() == 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.sub_device_information_abnormal_refresh_device_list_again));
                return;
            }
            // If no child id equals selectIotID, the first child channel is played.
            if (!TextUtils.isEmpty(selectIotID)) {
                for (DeviceInfoBean deviceInfoBean : deviceChildList) {
                    if (deviceInfoBean.getDeviceId().equals(selectIotID)) {
                        nowSelectChannel = deviceInfoBean;
                        break;
                    }
                }
                if (nowSelectChannel == null) {
                    nowSelectChannel = deviceChildList.get(0);
                }

            } else {
                nowSelectChannel = deviceChildList.get(0);
            }
        } else {
            nowSelectChannel = mDeviceInfoBean;
        }

        mediaPlayVideoLayoutVideoDayChoose.setOnClickListener(this);
        mediaPlayVideoLayoutVideoChannelChoose.setOnClickListener(this);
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
        // Reset to false until the time-set reply (65590) proves the zones match. Until then,
        // queryRecordFileDay sends nothing.
        mSameTimeZoneFlag = false;

        // Requests the device's time settings. The reply, handled in case 65590, decides
        // mSameTimeZoneFlag and triggers the first month query.
        if (mPersenter != null)
            mPersenter.getTimeSet(mDeviceInfoBean.getDeviceId(), 1);

        getDateFromStart();
        getTimeFromStart();

        // The day's record list is requested 500 ms later through a new Handler on the current
        // thread's looper: today, or the startTime day for group type 3.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                queryRecordList();
            }
        }, 500);

        // The channel switch text is offered only for type-0 devices that DeviceUtils.isHVR does
        // not match.
        if (mDeviceInfoBean.getDeviceType() == 0 && !DeviceUtils.isHVR(mDeviceInfoBean)) {
            mediaPlayVideoLayoutSwitchChannel.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutSwitchChannel.setOnClickListener(this);
        } else {
            mediaPlayVideoLayoutSwitchChannel.setVisibility(View.GONE);
        }
        showLandscapeFuncationFragment(true);
        addClendarFragment();
        addClendarFragment2();

        // The player is built on the application context and bound to the PlayLayout. This
        // fragment is registered for its taps and progress, so videoCurrent and videoStausCallBack
        // arrive here.
        videoPlayHelper = new VideoPlayHelper2(MyApplication.getInstance());
        videoPlayHelper.setTextureView(mediaPlayVideoLayoutVideoTextureview);
        videoPlayHelper.setTextureViewClick(this);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setVideoCurrentListen(this);
        // Brings the monitor icon in line with the new player's starting volume.
        changMonitorStatus();
        // Must come after the player exists, since every time-bar listener calls videoPlayHelper
        // directly.
        initTimebar();
        // Marks the first show so that the onResume that follows does not start playback a second
        // time.
        isFirstEnter = true;
        if (fromCloudFlag) {
            mediaPlayVideoLayoutTitle.setVisibility(View.GONE);
        }

        // Group type 3 overrides the earlier set-up: no channel switch, no day frame or day
        // chooser, and the title text is the alarm-info playback string.
        if (deviceGroupType == 3) {
            mediaPlayVideoLayoutSwitchChannel.setVisibility(View.GONE);
            mediaPlayVideoLayoutDayFl.setVisibility(View.GONE);
            mediaPlayVideoLayoutTitle.initTitleView(R.mipmap.arrow_left, getString(R.string.alarm_info) + getString(R.string.playback), this);
            mediaPlayVideoLayoutVideoDayChoose.setVisibility(View.GONE);
        }

        // Ladder mode hides the switch text and shows the vertical-layout controls regardless of
        // orientation.
        if (DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())) {
            mediaPlayVideoLayoutSwitchChannel.setVisibility(View.GONE);
            ladderInitView();

        }
    }

    /**
     * Shows the vertical-layout controls: status bar change, the main time bar, top bar, back
     * button and video title, with the big title and full-screen button hidden. The day chooser
     * appears only for group type 1 and the channel chooser only for type-0 devices. mActivity is
     * cast to HomeAcitivty.
     */
    private void ladderInitView() {
        ((HomeAcitivty) mActivity).changeStatusBar(true);
        mediaPlayVideoLayoutVideoTimebarview.setVisibility(View.VISIBLE);
        mediaPlayVideoLayoutTitle.setVisibility(View.GONE);
        mediaPlayVideoLayoutVideoFullScreen.setVisibility(View.GONE);
        if (deviceGroupType == 1)
            mediaPlayVideoLayoutVideoDayChoose.setVisibility(View.VISIBLE);
        if (mDeviceInfoBean.getDeviceType() == 0){
            mediaPlayVideoLayoutVideoChannelChoose.setVisibility(View.VISIBLE);
        }else {
            mediaPlayVideoLayoutVideoChannelChoose.setVisibility(View.GONE);
        }
        mediaPlayVideoLayoutVideoTop.setVisibility(View.VISIBLE);
        mediaPlayVideoLayoutVideoBack.setVisibility(View.VISIBLE);
        mediaPlayVideoLayoutVideoTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Splits the string on '-' and parses the first two fields as year and month; the day field is
     * ignored. A non-numeric field throws NumberFormatException. Nothing is parsed before the
     * presenter exists.
     */
    private void queryRecordFileDay(String date) {
        if (mPersenter != null) {
            int year = Integer.parseInt(date.split("-")[0]);
            int mouth = Integer.parseInt(date.split("-")[1]);

            queryRecordFileDay(year, mouth);
        }
    }

    /**
     * Month query for the days that have recordings on the current channel. It is skipped unless
     * the zones matched and a channel is chosen.
     */
    private void queryRecordFileDay(int year, int mouth) {
        if (!mSameTimeZoneFlag) {
            return;
        }
        if (mPersenter != null) {
            if (nowSelectChannel != null) {
                mPersenter.queryRecordFileDay(nowSelectChannel.getDeviceId(), year, mouth);
            }
        }
    }

    /**
     * Uses today's date from TimeUtils.getNowTimeDay. For group type 3, it uses the day of
     * startTime instead.
     */
    private boolean queryRecordList() {
        String nowday = TimeUtils.getNowTimeDay();
        if (deviceGroupType == 3) {
            nowday = getDateFromStart();
        }
        return queryRecordList(nowday);
    }


    /**
     * A negative result from TimeUtils.isYeaterday2 is treated as a future day: a toast is shown
     * and false is returned, so updataDateSelect can report the rejection. Otherwise the
     * presenter's preQueryRecordList gets the current channel id and the date, and true is
     * returned. A ParseException leads to the same request.
     */
    private boolean queryRecordList(String date) {

        try {
            boolean futureDate = TimeUtils.isYeaterday2(date) >= 0;
            if (!futureDate) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                return false;
            }

            if (mPersenter != null)
                mPersenter.preQueryRecordList(nowSelectChannel.getDeviceId(), date);
        } catch (ParseException e) {
            if (mPersenter != null)
                mPersenter.preQueryRecordList(nowSelectChannel.getDeviceId(), date);
        }

        return true;
    }

    /**
     * Storage read and write permissions. Index 0 and 1 are checked separately for rationale in
     * screenShot and startRecord.
     */
    String[] permissionRead_Write = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Runs the storage permission helpers with codes 6 and 7. The shot is taken only when
     * requestMultiPermissions returns true. The file name comes from the device id and the
     * nickname, or the device name if the nickname is empty. On success, MediaFileFragment gets
     * 65567, a toast is shown and CacheUtil registers the file with the media store. A false from
     * the helper shows the "video is play" failure toast.
     */
    private void screenShot(VideoPlayHelper2 mHelper) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[0]) || !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[1])) {
            if (!PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7},
                    this)) {
                PermissionUtils.requestMultiResult(mActivity, permissionRead_Write, new int[]{6, 7},
                        this);
            }
        }
        if (PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7},
                this)) {


            String name;

            if (!TextUtils.isEmpty(mDeviceInfoBean.getDeviceNickName())) {
                name = mDeviceInfoBean.getDeviceNickName();
            } else {
                name = mDeviceInfoBean.getDeviceName();
            }

            String path = FileNameUtils.creatScreenShotFileName(mDeviceInfoBean.getDeviceId(), name);
            if (mHelper.screenShot(new File(path))) {

                LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                CacheUtil.updateMediaStore(mActivity, path);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }

        }
    }

    private void startRecord(VideoPlayHelper2 mHelper) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[0]) || !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[1])) {
            if (!PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7},
                    this)) {
                PermissionUtils.requestMultiResult(mActivity, permissionRead_Write, new int[]{6, 7},
                        this);
            }
        }

        if (PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7},
                this)) {
            // Recording needs the free space that MemorySizeUtil.checkFreeSpace accepts for the
            // number stored under "disk_space", default "50". A stored value that is not a number
            // makes Long.parseLong throw.
            boolean flag = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));

            if (!flag) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return;
            }

            String name;
            if (!TextUtils.isEmpty(mDeviceInfoBean.getDeviceNickName())) {
                name = mDeviceInfoBean.getDeviceNickName();
            } else {
                name = mDeviceInfoBean.getDeviceName();
            }
            // Stored in the field rather than a local, because stopRecord later deletes or
            // publishes this same file.
            path = FileNameUtils.creatRecordFileName(mDeviceInfoBean.getDeviceId(), name);

            File file = new File(path);


            // Recording starts only while the player is in PREPARE_PLAY. In any other state, or
            // when startRecord returns false, the failure toast is shown and recordVideo stays
            // false.
            if (mHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                boolean started = mHelper.startRecord(file);
                if (started) {
                    recordVideo = true;
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.start_video));
                    mediaPlayVideoLayoutVideoTextureview.showHideRecord(true);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.record_fail_video_is_play));
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.record_fail_video_is_play));
            }

        }
    }

    /**
     * Stops the helper's recording and clears the marker and the flag, then judges the clip by
     * wall time. If fewer than 3000 ms passed since curClickTime, the file is deleted whatever
     * stopRecord returned. Example: a stop 2500 ms after the tap deletes the file; a stop at 3500
     * ms with isStop true sends 65567 to MediaFileFragment and adds the file to the media store.
     */
    private void stopRecord(VideoPlayHelper2 mHelper) {
        boolean isStop = mHelper.stopRecord();
        mediaPlayVideoLayoutVideoTextureview.showHideRecord(false);
        stopClickTime = System.currentTimeMillis();
        recordVideo = false;

        if (stopClickTime - curClickTime < 3000) {
            CacheUtil.deleteFile(path);
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delete_file_directly));
            return;
        }
        if (isStop) {
            LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));

            CacheUtil.updateMediaStore(mActivity, path);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when returning from onPause does this replay from the main bar's cursor. initCreat
        // has already set the flag for the first show.
        if (!isFirstEnter) {
            if (videoPlayHelper != null) {
                videoPlayHelper.playVideo(mediaPlayVideoLayoutVideoTimebarview.getCurrentTime());
            }
            isFirstEnter = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so the next onResume resumes playback. The speed label goes back to "1X", and
        // its null check covers a pause before views are bound.
        isFirstEnter = false;
        if (videoPlayHelper != null) {
            videoPlayHelper.stopVideo();
            if (mediaPlayVideoLayoutVideoMultipleText != null)
                mediaPlayVideoLayoutVideoMultipleText.setText("1X");
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown order matters. For group 3, the status bar is restored. Then the pending 69639
        // checks and the group-3 stop runnable are removed from messageHandler. A running
        // recording is finished while the helper still exists, and the helper is released last.
        // MediaPlayFragment gets 65614 unless the fragment is in cloud mode.
        if (deviceGroupType == 3 && mActivity != null) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
            ((HomeAcitivty) mActivity).changeStatusBar(false);
        }
        messageHandler.removeCallbacksAndMessages(null);
        mCalendarFragment = null;
        mCalendarFragment2 = null;
        selectIotID = "";
        if (recordVideo) {
            stopRecord(videoPlayHelper);
        }
        if (!fromCloudFlag) {
            LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null, 65614));
        }
        if (videoPlayHelper != null) {
            videoPlayHelper.release();
        }
        mMediaPlayChannelFragment = null;
        super.onDestroyView();
    }

    /**
     * Both bars get near-identical listeners. Each keeps the other bar in step while the player is
     * stopped, and delegates to seekTo otherwise.
     */
    private void initTimebar() {
        mediaPlayVideoLayoutVideoTimebarview.setOnTimeChangedListener(new TimeRuleView.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int seconds) {
                // While stopped, a drag only moves the clock text and the other bar. In any other
                // state it seeks the player, and progress then updates both bars through
                // videoCurrent.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    setTime(seconds);
                    mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime(seconds);
                }

                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                    videoPlayHelper.seekTo(seconds);
                }
            }

            @Override
            public void onTimeNotTimePart() {
                videoPlayHelper.stop();
                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
                Log.e(TAG, "onTimeNotTimePart");
            }

            @Override
            public void onReflashVideoPath(TimeRuleView.TimePart timePart) {
                videoPlayHelper.setPath(timePart.iotid, timePart.startTime, timePart.endTime);
                startCurrent = timePart.startTime;
            }
        });
        mediaPlayVideoLayoutVideoTimebarview2.setOnTimeChangedListener(new TimeRuleView.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int seconds) {
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    setTime(seconds);
                    mediaPlayVideoLayoutVideoTimebarview.setCurrentTime(seconds);
                }

                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                    videoPlayHelper.seekTo(seconds);
                }
            }

            @Override
            public void onTimeNotTimePart() {
                videoPlayHelper.stop();
                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
                Log.e(TAG, "onTimeNotTimePart");
            }

            @Override
            public void onReflashVideoPath(TimeRuleView.TimePart timePart) {
                videoPlayHelper.setPath(timePart.iotid, timePart.startTime, timePart.endTime);
                startCurrent = timePart.startTime;
                // Unlike the main bar, this bar restarts playback at once by routing through the
                // play-button case of onSingleClick.
                onSingleClick(mediaPlayVideoLayoutVideoPlay);
            }
        });

    }

    /**
     * Back is consumed in this order: an open channel list in the channel frame is removed. In the
     * full-screen container, a visible calendar is hidden and any other fragment is removed. Then
     * landscape outside ladder mode (full-screen button gone) returns to portrait. A hidden
     * calendar in ladder or portrait mode sends 65657 to MediaPlayFragment and returns false, as
     * does the final case, leaving back to the activity.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.media_play_video_layout_channel_fl);
        if (fragment != null) {
            removeFragment((BaseFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        Fragment fragmentSP = getFragment(R.id.media_play_video_layout_full_cl);

        if (fragmentSP != null) {
            if (fragmentSP instanceof CalendarFragment) {
                if (fragmentSP.isHidden()) {
                    if (mediaPlayVideoLayoutVideoFullScreen.getVisibility() == View.GONE && !DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())) {
                        fullScreenChange(false);
                        return true;
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null, 65657));
                        return false;
                    }

                } else {
                    hideFragment((CalendarFragment) fragmentSP);
                    return true;
                }
            } else {
                removeFragment((BaseFragment) fragmentSP, R.anim.slide_right_in, R.anim.slide_right_out);
                return true;
            }
        }
        if (mediaPlayVideoLayoutVideoFullScreen.getVisibility() == View.GONE && !DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())) {
            fullScreenChange(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates the channel list once and, if it is not yet added, fills it with deviceChildList,
     * plus the group id and type 2 for group type 2. It then sets now-type 2 and slides the list
     * down into the channel frame, where onBackPressed removes it first.
     */
    private void showSwitchChannel() {
        if (mMediaPlayChannelFragment == null) {
            mMediaPlayChannelFragment = new MediaPlayVideoChannelFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayChannelFragment)) {
            if (deviceGroupType == 2) {
                mMediaPlayChannelFragment.setData(deviceChildList);
                mMediaPlayChannelFragment.setGroupId(mDeviceInfoBean.getDeviceId());
                mMediaPlayChannelFragment.setType(2);
            } else {
                mMediaPlayChannelFragment.setData(deviceChildList);
            }
            mMediaPlayChannelFragment.setNowType(2);
            replaceFragment(mMediaPlayChannelFragment, R.id.media_play_video_layout_channel_fl, "MediaPlayVideoChannelFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Landscape variant: the same list with now-type 1, placed in the full-screen container, where
     * onBackPressed removes it with the slide-right animation.
     */
    private void showSwitchChannel2() {
        if (mMediaPlayChannelFragment == null) {
            mMediaPlayChannelFragment = new MediaPlayVideoChannelFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayChannelFragment)) {
            mMediaPlayChannelFragment.setData(deviceChildList);
            mMediaPlayChannelFragment.setNowType(1);
            replaceFragment(mMediaPlayChannelFragment, R.id.media_play_video_layout_full_cl, "MediaPlayVideoChannelFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        // Dispatches every control tap by view id. video_reset shares the play-button path.
        switch (view.getId()) {
            case R.id.media_play_video_layout_switch_channel:
                showSwitchChannel();

                break;
            case R.id.media_play_video_layout_video_back:
                // In ladder mode, back leaves the screen through the activity; otherwise it only
                // leaves full screen.
                if (DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())) {
                    mActivity.onBackPressed();
                } else {
                    fullScreenChange(false);
                }
                break;
            case R.id.media_play_video_layout_video_channel_choose:
                if (DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())) {
                    showSwitchChannel();
                } else {
                    showSwitchChannel2();
                }

                break;
            case R.id.media_play_video_layout_video_day_choose:
                // Shows the calendar that addClendarFragment2 added hidden. onBackPressed hides it
                // again.
                showFragment(mCalendarFragment2);
                break;
            case R.id.media_play_video_layout_video_video:
                // Record toggle. curClickTime is stamped after every start attempt, successful or
                // not, and stopRecord measures clip length against it.
                if (recordVideo) {
                    stopRecord(videoPlayHelper);
                } else {
                    startRecord(videoPlayHelper);
                    curClickTime = System.currentTimeMillis();
                }
                break;
            case R.id.media_play_video_layout_video_monitor:
                // Volume toggles between 0 and 1; any nonzero volume counts as on.
                if (videoPlayHelper.getVolume() != 0) {
                    videoPlayHelper.setVolume(0);
                } else {
                    videoPlayHelper.setVolume(1);
                }
                changMonitorStatus();
                break;
            case R.id.media_play_video_layout_video_screen_shot:
                screenShot(videoPlayHelper);
                break;
            case R.id.media_play_video_layout_video_full_screen:
                fullScreenChange(true);
                break;
            case R.id.media_play_video_layout_video_multiple_add:
                if (videoPlayHelper != null) {
                    // Speed can change only in BUFFING_PLAY or PREPARE_PLAY. Otherwise a toast is
                    // shown and onSingleClick returns. An empty speed string from the helper
                    // leaves the label unchanged.
                    if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.BUFFING_PLAY && videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                    String speed = videoPlayHelper.setPlaybackSpeed(true);
                    if (!TextUtils.isEmpty(speed))
                        mediaPlayVideoLayoutVideoMultipleText.setText(speed + "X");
                }
                break;
            case R.id.media_play_video_layout_video_multiple_lessen:

                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.BUFFING_PLAY && videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                    String speed = videoPlayHelper.setPlaybackSpeed(false);
                    if (!TextUtils.isEmpty(speed))
                        mediaPlayVideoLayoutVideoMultipleText.setText(speed + "X");
                }
                break;
            case R.id.video_reset:
            case R.id.media_play_video_layout_video_play:
                if (videoPlayHelper != null) {
                    // With the player stopped and no parts on the main bar, there is nothing to
                    // play, so only a toast is shown. Otherwise playVideo runs from the bar's
                    // cursor, and the icon shows stop only when it returns true.
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY && (mediaPlayVideoLayoutVideoTimebarview.getmTimePartList() == null || mediaPlayVideoLayoutVideoTimebarview.getmTimePartList().size() == 0)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    } else {
                        boolean flag = videoPlayHelper.playVideo(mediaPlayVideoLayoutVideoTimebarview.getCurrentTime());
                        if (flag) {
                            mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_stop);
                        } else {
                            mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
                        }
                        String speed = videoPlayHelper.getSpeed();
                        mediaPlayVideoLayoutVideoMultipleText.setText(speed + "X");
                    }
                }
                break;
            case R.id.media_play_video_layout_video_textureview:
                // In portrait, a tap toggles only the bottom bar. In landscape, top and bottom
                // toggle together, keyed on the bottom bar's visibility so that the two stay in
                // step.
                if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    if (mediaPlayVideoLayoutVideoBottom != null) {

                        if (mediaPlayVideoLayoutVideoBottom.getVisibility() == View.VISIBLE) {
                            mediaPlayVideoLayoutVideoBottom.setVisibility(View.GONE);
                            AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_bottom, mediaPlayVideoLayoutVideoBottom);
                        } else {
                            mediaPlayVideoLayoutVideoBottom.setVisibility(View.VISIBLE);
                            AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaPlayVideoLayoutVideoBottom);
                        }
                    }
                } else {
                    if (mediaPlayVideoLayoutVideoBottom != null) {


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
                }


                break;

        }
    }


    /**
     * Switches HomeAcitivty's status bar and orientation, then re-anchors the video box. Full
     * screen pins all four sides to the parent with dimensionRatio "0:0" and hides the title and
     * the channel text. Leaving it puts the box below the title at 1.6:1 and restores the title,
     * or the parent's title in cloud mode. Both branches end with showLandscapeFuncationFragment,
     * which picks controls by the requested orientation.
     */
    public void fullScreenChange(boolean full) {
        ((HomeAcitivty) mActivity).changeStatusBar(full);
        ((HomeAcitivty) mActivity).screenCrientation(full);
        if (full) {

            // In cloud mode, the parent fragment's title is hidden as well. getParentFragment is
            // cast to MediaPlayVideoFragment2.
            if (fromCloudFlag)
                ((MediaPlayVideoFragment2) getParentFragment()).showTitle(false);
            mediaPlayVideoLayoutVideoTimebarview.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutTitle.setVisibility(View.GONE);
            mediaPlayVideoLayoutSwitchChannel.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams clLayoutParams = (ConstraintLayout.LayoutParams) mediaPlayVideoLayoutVideoCl.getLayoutParams();
            clLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            clLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            clLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            clLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

            clLayoutParams.dimensionRatio = "0:0";
            mediaPlayVideoLayoutVideoCl.setLayoutParams(clLayoutParams);
            showLandscapeFuncationFragment(full);
        } else {
            mediaPlayVideoLayoutVideoTimebarview.setVisibility(View.GONE);
            if (fromCloudFlag) {
                ((MediaPlayVideoFragment2) getParentFragment()).showTitle(true);
                mediaPlayVideoLayoutTitle.setVisibility(View.GONE);

            } else {
                mediaPlayVideoLayoutTitle.setVisibility(View.VISIBLE);
            }
            if (mDeviceInfoBean != null) {
                // The channel text comes back only for type-0 devices that DeviceUtils.isHVR does
                // not match, and never for group type 3, as in initCreat.
                if (mDeviceInfoBean.getDeviceType() == 0 && !DeviceUtils.isHVR(mDeviceInfoBean) && deviceGroupType != 3)
                    mediaPlayVideoLayoutSwitchChannel.setVisibility(View.VISIBLE);
            }
            ConstraintLayout.LayoutParams clLayoutParams = (ConstraintLayout.LayoutParams) mediaPlayVideoLayoutVideoCl.getLayoutParams();
            clLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            clLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            clLayoutParams.topToBottom = R.id.media_play_video_layout_title;
            // UNSET clears these constraints, so the video hangs below the title at a fixed ratio.
            clLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            clLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            clLayoutParams.dimensionRatio = "1.6:1";
            mediaPlayVideoLayoutVideoCl.setLayoutParams(clLayoutParams);
            showLandscapeFuncationFragment(full);
        }

    }

    /**
     * Creates the day-frame calendar once and adds it with now-type 2 unless it is already added.
     */
    public void addClendarFragment() {
        if (mCalendarFragment == null) {
            mCalendarFragment = new CalendarFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mCalendarFragment)) {
            mCalendarFragment.setNowType(2);
            addFragment(mCalendarFragment, R.id.media_play_video_layout_day_fl, "CalendarFragment");
        }
    }

    /**
     * Creates the full-screen calendar once, puts it into the full-screen container by replace and
     * hides it at once. The day-choose button shows it later.
     */
    public void addClendarFragment2() {
        if (mCalendarFragment2 == null) {
            mCalendarFragment2 = new CalendarFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mCalendarFragment2)) {
            mCalendarFragment2.setNowType(DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())? 3 :1);
            replaceFragment(mCalendarFragment2, R.id.media_play_video_layout_full_cl, "CalendarFragment");
            hideFragment(mCalendarFragment2);
        }
    }

    /**
     * In portrait, only the full-screen button is shown and the overlay top bar, back, video title
     * and choosers are hidden. In any other requested orientation, the full-screen button is
     * hidden, the top bar, back and video title are shown, and the day chooser is shown except for
     * group type 3. The channel chooser is hidden in both branches; only ladderInitView shows it.
     */
    private void showLandscapeFuncationFragment(boolean flag) {
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mediaPlayVideoLayoutVideoFullScreen.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutVideoDayChoose.setVisibility(View.GONE);
            mediaPlayVideoLayoutVideoChannelChoose.setVisibility(View.GONE);

            mediaPlayVideoLayoutVideoTop.setVisibility(View.GONE);

            mediaPlayVideoLayoutVideoBack.setVisibility(View.GONE);

            mediaPlayVideoLayoutVideoTitle.setVisibility(View.GONE);
        } else {
            mediaPlayVideoLayoutVideoFullScreen.setVisibility(View.GONE);

            if (deviceGroupType != 3)
                mediaPlayVideoLayoutVideoDayChoose.setVisibility(View.VISIBLE);
            else
                mediaPlayVideoLayoutVideoDayChoose.setVisibility(View.GONE);
            mediaPlayVideoLayoutVideoChannelChoose.setVisibility(View.GONE);
            mediaPlayVideoLayoutVideoTop.setVisibility(View.VISIBLE);

            mediaPlayVideoLayoutVideoBack.setVisibility(View.VISIBLE);

            mediaPlayVideoLayoutVideoTitle.setVisibility(View.VISIBLE);

            if (deviceGroupType == 3) {
                mediaPlayVideoLayoutVideoDayChoose.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void leftClick() {

        // When flagLeftClick returns false, the activity handles back. super.leftClick runs in
        // either case.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }


    /**
     * Resets the player source and both bars to an empty day: startCurrent -1, reference time 0,
     * empty path, cursors at 0 and empty part lists. It then calls updataTimeZore on the first
     * calendar, and on the second only if it is added.
     */
    private void cleanTimebarview() {
        startCurrent = -1;
        videoPlayHelper.setRecordReferenceTime(0);
        videoPlayHelper.setPath("", 0, 0);
        mediaPlayVideoLayoutVideoTimebarview.setCurrentTime(0);
        mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime(0);
        mediaPlayVideoLayoutVideoTimebarview.setTimePartList(new ArrayList<>());
        mediaPlayVideoLayoutVideoTimebarview2.setTimePartList(new ArrayList<>());
        mCalendarFragment.updataTimeZore();
        if (FragmentCheckUtil.fragmentIsAdd(mCalendarFragment2))
            mCalendarFragment2.updataTimeZore();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65586: {
                if (msg.arg1 != 0) {

                } else {
                    // With arg1 0 and the channel list showing, builds a list holding, for each
                    // share-list prefix in order, every server channel whose name starts with it.
                    // Example: prefixes [A, B] and channels [A1, B1, A2] give [A1, A2, B1]. A
                    // channel that matches two prefixes is added twice.
                    if (mMediaPlayChannelFragment != null) {
                        if (mMediaPlayChannelFragment.isAdded()) {
                            List<String> shareList = Utils.getShareList(mDeviceInfoBean);
                            ChannelListInfoBean serverChannelStatus = (ChannelListInfoBean) msg.obj;
                            List<ChannelListInfoBean.ChannelStatusBean> bean = serverChannelStatus.getChannelStatus();
                            ChannelListInfoBean channelListInfoBean = new ChannelListInfoBean();
                            List<ChannelListInfoBean.ChannelStatusBean> childs = new ArrayList<>();
                            for (int i = 0; i < shareList.size(); i++) {
                                for (int k = 0; k < bean.size(); k++) {
                                    ChannelListInfoBean.ChannelStatusBean childBean = bean.get(k);
                                    if (childBean.getChannelName().startsWith(shareList.get(i))) {
                                        childs.add(childBean);
                                    }
                                }
                            }
                            channelListInfoBean.setChannelStatus(childs);
                            mMediaPlayChannelFragment.setChannelInfo(channelListInfoBean);
                        }
                    }
                }
                break;
            }
            case 65565:
            case 65698: {
                // arg1 is the day in seconds. The reply is dropped unless arg1 × 1000 (computed as
                // long, so large second counts do not overflow int) equals the milliseconds of the
                // date on the calendar that drives the current mode. This discards late replies
                // for a day already left.
                if (DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())){
                    if (msg.arg1 * 1000L != TimeUtils.dateToMillisecond(mCalendarFragment2.nowSelectDate())) {
                        break;
                    }
                }else if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (msg.arg1 * 1000L != TimeUtils.dateToMillisecond(mCalendarFragment2.nowSelectDate())) {
                        break;
                    }
                } else {
                    if (msg.arg1 * 1000L != TimeUtils.dateToMillisecond(mCalendarFragment.nowSelectDate())) {
                        break;
                    }
                }

                // The same calendar choice as above picks which date's parts are read from the
                // presenter.
                List<TimeRuleView.TimePart> timePartList;
                if (DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())){
                    timePartList = mPersenter.checkHasTimePart(mCalendarFragment2.nowSelectDate());
                }else if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    timePartList = mPersenter.checkHasTimePart(mCalendarFragment2.nowSelectDate());
                } else {
                    timePartList = mPersenter.checkHasTimePart(mCalendarFragment.nowSelectDate());
                }
                // With parts present, the reference time becomes arg1 and the path spans the whole
                // day, 0 to 86399 seconds (24 × 3600 − 1), for the first part's channel. Both bars
                // get the parts and jump to the first part's start. The clock text shows
                // getTimeFromStart for group 3 and the first part's start otherwise.
                if (timePartList != null && timePartList.size() > 0) {
                    videoPlayHelper.setRecordReferenceTime(msg.arg1);
                    videoPlayHelper.setPath(timePartList.get(0).iotid, 0, 86399);
                    mediaPlayVideoLayoutVideoTimebarview.setTimePartList(timePartList);
                    mediaPlayVideoLayoutVideoTimebarview2.setTimePartList(timePartList);
                    mediaPlayVideoLayoutVideoTimebarview.setCurrentTime(timePartList.get(0).startTime);
                    mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime(timePartList.get(0).startTime);
                    if (deviceGroupType == 3) {
                        setTime(getTimeFromStart());
                    } else {
                        setTime(timePartList.get(0).startTime);
                    }

                    if (videoPlayHelper != null) {

                        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY && (mediaPlayVideoLayoutVideoTimebarview.getmTimePartList() == null || mediaPlayVideoLayoutVideoTimebarview.getmTimePartList().size() == 0)) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        } else {
                            // Code 65698 never interrupts a player that is already running; 65565
                            // restarts playback.
                            if (msg.what == 65698 && videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                                break;
                            }
                            boolean flag;
                            // Group 3 plays from startTime's second minus ten. After a successful
                            // start, messageHandler stops the video 30 000 ms later.
                            if (deviceGroupType == 3) {
                                flag = videoPlayHelper.playVideo(getTimeFromStart());
                            } else {
                                flag = videoPlayHelper.playVideo(mediaPlayVideoLayoutVideoTimebarview.getCurrentTime());
                            }
                            if (flag) {
                                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_stop);
                                String speed = videoPlayHelper.getSpeed();
                                mediaPlayVideoLayoutVideoMultipleText.setText(speed + "X");
                                if (deviceGroupType == 3) {
                                    messageHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            videoPlayHelper.stopVideo();
                                        }
                                    }, 30 * 1000);
                                }
                            } else {
                                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                    }
                } else {
                    // No parts for that day: the bars and source are emptied before the toast, so
                    // nothing of the previous day stays playable.
                    cleanTimebarview();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                }
                break;
            }
            // Shows HomeAcitivty's load dialog with an empty text and arg1.
            case 65592: {
                ((HomeAcitivty) mActivity).creatLoadDialog("", msg.arg1);
                break;
            }
            case 65593: {
                // arg1 of -1 uses the no-argument cancleLoadDialog; any other value is passed to
                // cancleLoadDialog(int).
                if (msg.arg1 == -1) {
                    ((HomeAcitivty) mActivity).cancleLoadDialog();
                } else {
                    ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                }
                break;
            }

            case 65618: {
                // Unless arg1 is -1, forwards to CalendarFragment as 65617, with obj as arg1 and
                // the object from MonthBinaryUtils.yearMonthPolymerization of arg1 and arg2.
                if (msg.arg1 != -1) {
                    LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null, 65617, (int) msg.obj, 0, MonthBinaryUtils.yearMonthPolymerization(msg.arg1, msg.arg2)));
                }
                break;
            }
            case 65590: {
                if (msg.arg1 == 0) {
                    // On arg1 0, the device's zone id is looked up by its time-zone value in the
                    // map for its device type. It is compared with the id for the phone's raw
                    // offset in minutes from the type-1 map. Equal ids set mSameTimeZoneFlag.
                    TimeSetBean bean = (TimeSetBean) msg.obj;
                    if (bean != null) {
                        bean.parseTime();
                        String timeZoneId = TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceType()).get(bean.getTimeZone());
                        // Raw offset in minutes, ignoring daylight saving. Example: a phone at
                        // UTC+8 gives 28 800 000 / 60 000 = 480.
                        int timeZoneOffset = TimeZone.getDefault().getRawOffset() / (60 * 1000);

                        String systemTimeZoneId = TimeZoneUtil.getTimeZoneHashMap(1).get(timeZoneOffset);
                        if (timeZoneId.equals(systemTimeZoneId))
                            mSameTimeZoneFlag = true;
                    }
                }
                // The current month's day query follows either way, but it goes out only if the
                // flag was set just above.
                queryRecordFileDay(TimeUtils.millisecondToDate(System.currentTimeMillis()));
                break;
            }

        }
        return false;
    }

    /**
     * Month entry point used when a calendar asks for the file markers of another year and month.
     * It is gated like every month query.
     */
    void updataHasFileCalendar(int year, int mouth) {
        queryRecordFileDay(year, mouth);
    }


    /**
     * Handler on the creating thread's looper. It carries the 69639 share checks and the group-3
     * stop runnable, and onDestroyView empties it.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // periodic re-check of the share rule time window
                case 69639:
                    checkShareTime();
                    break;
            }

        }
    };

    /**
     * Start second of the part last entered on a time bar. cleanTimebarview sets it to -1.
     */
    private int startCurrent;

    @Override
    public void videoCurrent(long current) {
        if (mediaPlayVideoLayoutVideoTimebarview != null) {
            mediaPlayVideoLayoutVideoTimebarview.setCurrentTime((int) current);
        }
        if (mediaPlayVideoLayoutVideoTimebarview2 != null) {
            mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime((int) current);
        }
        setTime(current);
    }

    @Override
    public void videoStausCallBack(VideoPlayHelper2.PlayStatus playStatus) {

        if ((videoPlayHelper) != null) {
            Log.e("wy", "==hideProgressBar===" + playStatus);
        }

        // Stop and pause show the play icon; buffering and prepared show stop. A recording is
        // finished on stop, pause and buffering, so a clip only covers unbroken playback.
        // PREPARE_PLAY also hides the helper's progress bar.
        if (playStatus == VideoPlayHelper2.PlayStatus.NO_PALY || playStatus == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {

            mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
            Log.e(TAG, "videoStausCallBack status=" + playStatus);
            if (recordVideo) {

                if (videoPlayHelper != null) {
                    stopRecord(videoPlayHelper);
                }
            }
        } else if (playStatus == VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
            mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_stop);

            if (recordVideo) {

                if (videoPlayHelper != null) {
                    stopRecord(videoPlayHelper);
                }
            }
        } else if (playStatus == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
            mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_stop);
            if (videoPlayHelper != null) {
                videoPlayHelper.hideProgressBar();
            }
        }
    }

    /**
     * Formats the second count with TimeZoneUtil.secToTime and pushes it to the day-frame
     * calendar. The full-screen calendar is updated only when the first one is added too.
     */
    private void setTime(long time) {
        if (FragmentCheckUtil.fragmentIsAdd(mCalendarFragment)) {
            String value = TimeZoneUtil.secToTime((int) time);
            mCalendarFragment.updataHMS(value);
            if (FragmentCheckUtil.fragmentIsAdd(mCalendarFragment2))
                mCalendarFragment2.updataHMS(value);
        }
    }


    /**
     * Returns a one-entry map keyed by the playing channel's id with an empty value. The local
     * name hides the selectIotID field.
     */
    public Map<String, String> getNowPalyDevice() {
        HashMap<String, String> selectIotID = new HashMap<>();
        selectIotID.put(nowSelectChannel.getDeviceId(), "");
        return selectIotID;
    }


    /**
     * Stops the player and empties the bars so no old parts stay, finishes any recording, then
     * swaps the channel. It clears the presenter's cached map and queries month markers and the
     * day list for the day-frame calendar's date. Returns the previous channel id.
     */
    public String changeOpenDevice(DeviceInfoBean newOpen) {
        videoPlayHelper.stop();
        cleanTimebarview();

        if (recordVideo) {
            stopRecord(videoPlayHelper);
        }
        String oldIotID = nowSelectChannel.getDeviceId();
        nowSelectChannel = newOpen;
        mPersenter.clearMap();
        queryRecordFileDay(mCalendarFragment.nowDate());

        queryRecordList(mCalendarFragment.nowDate());
        return oldIotID;

    }

    public boolean updataDateSelect(Calendar calendar, CalendarFragment calendarFragment) {
        // A date change is refused while the player is in PREPARE; the caller gets false.
        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return false;
        }
        if (recordVideo) {
            stopRecord(videoPlayHelper);
        }
        videoPlayHelper.stop();
        mediaPlayVideoLayoutVideoMultipleText.setText("1X");
        cleanTimebarview();
        // Mirrors the picked day onto the other calendar: the day-frame one in ladder or landscape
        // mode, the full-screen one in portrait if it is added. The query string is year-month-day
        // from the Calendar fields, joined with '-' and without zero padding.
        if (DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())){
            mCalendarFragment.setCalendarSelectDate(calendar);
        }else if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            mCalendarFragment.setCalendarSelectDate(calendar);
        }else {
            if (FragmentCheckUtil.fragmentIsAdd(mCalendarFragment2))
                mCalendarFragment2.setCalendarSelectDate(calendar);
        }
        return queryRecordList(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
    }


    @Override
    public void PlayLayoutRefreshVideo() {

        // Playback refresh from the PlayLayout. The empty-day check only shows the toast;
        // playVideo is attempted in either case, and the icon and speed label follow its result.
        if (videoPlayHelper != null) {
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY && (mediaPlayVideoLayoutVideoTimebarview.getmTimePartList() == null || mediaPlayVideoLayoutVideoTimebarview.getmTimePartList().size() == 0)) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
            }

            boolean flag = videoPlayHelper.playVideo(mediaPlayVideoLayoutVideoTimebarview.getCurrentTime());
            if (flag) {
                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_stop);
            } else {
                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
            }
            String speed = videoPlayHelper.getSpeed();
            mediaPlayVideoLayoutVideoMultipleText.setText(speed + "X");
        }

    }

    @Override
    public void calculateDistanceTraveled(float disX, float disY, float Width, float Hight) {

    }

    @Override
    public void playNextTimePart(int time, int iotid) {

    }

    /**
     * True while the bottom control bar is visible.
     */
    public boolean getVideoControlViewIsShow() {
        return mediaPlayVideoLayoutVideoBottom.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onPermissionGranted(int permissionCode) {

    }

    /**
     * True only after reply 65590 finds the device and phone zone ids equal. Every month query is
     * gated on it.
     */
    boolean mSameTimeZoneFlag = false;


    public int getDeviceGroupType() {
        return deviceGroupType;
    }

    /**
     * Must be set before initCreat, which reads it to hide controls and choose the start day.
     */
    public void setDeviceGroupType(int deviceGroupType) {
        this.deviceGroupType = deviceGroupType;
    }

    public boolean isFromCloudFlag() {
        return fromCloudFlag;
    }

    /**
     * Must be set before initCreat, which hides the title when it is true.
     */
    public void setFromCloudFlag(boolean fromCloudFlag) {
        this.fromCloudFlag = fromCloudFlag;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Passed to TimeUtils.msecToString_ymd and msecToString_hms. Group type 3 takes both its day
     * and its start second from it.
     */
    public long startTime;

    /**
     * Formats startTime as the date string that queryRecordList sends for group type 3, and logs
     * it.
     */
    public String getDateFromStart() {
        String date = TimeUtils.msecToString_ymd(startTime);
        Log.e("wy", "===getDateFromStart===" + startTime + "======" + date);

        return date;
    }

    /**
     * Converts startTime's clock time to a second count s with hourToSecond2 and returns s − 10,
     * or s when that would be negative. Example: s = 300 gives 290; s = 4 gives −6, so 4 is
     * returned.
     */
    public int getTimeFromStart() {
        String date = TimeUtils.msecToString_hms(startTime);
        int seconds = TimeUtils.hourToSecond2(date);

        int startSeconds = seconds - 10;
        if (startSeconds < 0) {
            startSeconds = seconds;
        }
        Log.e("wy", "===getTimeFromStart===" + seconds + "========" + startSeconds);
        return startSeconds;
    }

}
