/*
 * Plays a device's cloud recordings for one chosen day and channel. The presenter is asked for the
 * days in a month that have recordings and for one day's list of recordings. When the list reply
 * reaches handleMessage, its time parts are loaded into the player helper and both time bars, and
 * playback starts. Two time bars and two calendar fragments, one pair for portrait and one for
 * landscape, are kept in step: dragging a bar seeks the player, and the helper's videoCurrent
 * callback writes the playback position back into every bar and label. Click handlers, lifecycle
 * callbacks and presenter replies share fields such as recordVideo, fileType, nowSelectChannel and
 * the click timestamps. initDevice has to run before initCreat.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.CloudFileBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.HttpResultQueryCloud;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.MediaPlayVideo4CloudFragmentPersenter;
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
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.view.VideoPlayHelper3;
import com.ml.yunmonitord.view.calendarview.Calendar;
import com.ml.yunmonitord.view.timebar.TimeRuleView;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for cloud playback. As VideoCallBack it receives position and status updates from
 * VideoPlayHelper3. As PermissionGrant it is passed to the storage permission requests. As
 * PlayLayoutListener it receives refresh requests from the video surface.
 */
public class MediaPlayVideo4CloudFragment extends BasePresenterFragment<MediaPlayVideo4CloudFragmentPersenter> implements VideoPlayHelper3.VideoCallBack,
        PermissionUtils.PermissionGrant, PlayLayout.PlayLayoutListener {

    /**
     * Log tag, used by cleanTimebarview.
     */
    public static final String TAG = "MediaPlayVideo4Cloud";
    
    /**
     * Device handed in through initDevice. Its id is used for the share-rule check, screenshot and
     * recording file names, channel info and the cloud-manage queries. Recording queries instead
     * use the id of nowSelectChannel.
     */
    private DeviceInfoBean mDeviceInfoBean;

    /**
     * Channel whose recordings are queried and played. initCreat chooses it and changeOpenDevice
     * replaces it. For devices of type 0 it is an entry of deviceChildList; for any other type it
     * is the device itself.
     */
    private DeviceInfoBean nowSelectChannel = null;
    /**
     * Id of the child channel to open first. An empty value makes initCreat take the first child.
     * It is reset to empty in onDestroyView.
     */
    String selectIotID = "";
    /**
     * Channels of a type-0 device. The channel picker receives this list in both its portrait and
     * landscape form.
     */
    private List<DeviceInfoBean> deviceChildList;
    /**
     * Channel picker, created on first use and reused by showSwitchChannel and showSwitchChannel2.
     * It is dropped in onDestroyView.
     */
    private MediaPlayVideoChannel4CloudFragment mMediaPlayChannelFragment;
    /**
     * Created in initCreat. Several handlers below call it without a null check, so those handlers
     * expect initCreat to have completed.
     */
    private VideoPlayHelper3 videoPlayHelper;

    @BindView(R.id.media_play_video_layout_switch_channel)
    TextView mediaPlayVideoLayoutSwitchChannel;
    @BindView(R.id.media_play_video_layout_video_cl)
    ConstraintLayout mediaPlayVideoLayoutVideoCl;
    @BindView(R.id.media_play_video_layout_video_video)
    ImageView mediaPlayVideoLayoutVideoVideo;
    @BindView(R.id.media_play_video_layout_video_day_choose)
    ImageView mediaPlayVideoLayoutVideoDayChoose;
    @BindView(R.id.media_play_video_layout_video_channel_choose)
    ImageView mediaPlayVideoLayoutVideoChannelChoose;
    @BindView(R.id.media_play_video_layout_video_monitor)
    ImageView mediaPlayVideoLayoutVideoMonitor;
    @BindView(R.id.media_play_video_layout_video_screen_shot)
    ImageView mediaPlayVideoLayoutVideoScreenShot;
    @BindView(R.id.media_play_video_layout_video_full_screen)
    ImageView mediaPlayVideoLayoutVideoFullScreen;
    @BindView(R.id.media_play_video_layout_video_multiple_text)
    TextView mediaPlayVideoLayoutVideoMultipleText;
    @BindView(R.id.media_play_video_layout_video_multiple_add)
    ImageView mediaPlayVideoLayoutVideoMultipleAdd;
    @BindView(R.id.media_play_video_layout_video_multiple_lessen)
    ImageView mediaPlayVideoLayoutVideoMultipleLessen;
    @BindView(R.id.media_play_video_layout_video_play)
    ImageView mediaPlayVideoLayoutVideoPlay;
    /**
     * Surface that shows the video. It is handed to the helper as its texture view, and taps on it
     * toggle the control bars.
     */
    @BindView(R.id.media_play_video_layout_video_textureview)
    PlayLayout mediaPlayVideoLayoutVideoTextureview;
    @BindView(R.id.media_play_video_layout_video_bottom)
    ConstraintLayout mediaPlayVideoLayoutVideoBottom;
    @BindView(R.id.media_play_video_layout_title)
    TitleView mediaPlayVideoLayoutTitle;
    @BindView(R.id.media_play_video_layout_video_top)
    ConstraintLayout mediaPlayVideoLayoutVideoTop;
    @BindView(R.id.media_play_video_layout_video_back)
    ImageView mediaPlayVideoLayoutVideoBack;
    @BindView(R.id.media_play_video_layout_video_title)
    TextView mediaPlayVideoLayoutVideoTitle;
    /**
     * Time bar for landscape: fullScreenChange makes it visible in landscape and hides it in
     * portrait.
     */
    @BindView(R.id.media_play_video_layout_video_timebarview)
    TimeRuleView mediaPlayVideoLayoutVideoTimebarview;
    /**
     * Second time bar. Its listener mirrors the first one, but after a path change it also starts
     * playback.
     */
    @BindView(R.id.media_play_video_layout_video_timebarview2)
    TimeRuleView mediaPlayVideoLayoutVideoTimebarview2;
    
    /**
     * Row holding the file-type checkbox. showLandscapeFuncationFragment shows it only in
     * portrait.
     */
    @BindView(R.id.media_play_video_layout_video_type_choose)
    LinearLayout mediaPlayVideoLayoutTypeChoose;
    /**
     * Checkbox image: checkbox1 means fileType 1 and checkbox2 means fileType 99.
     */
    @BindView(R.id.media_play_video_layout_video_type_choose_cb)
    ImageView mediaPlayVideoLayoutTypeChooseCB;

    /**
     * 是否在进行录像
     */
    private boolean recordVideo = false;
    /**
     * Portrait calendar (type 2) held in media_play_video_layout_day_fl. Its selected date drives
     * queries made after a type toggle or a channel change.
     */
    private CalendarFragment mCalendarFragment;
    /**
     * Landscape calendar (type 1) held in media_play_video_layout_full_cl. It is added hidden and
     * shown by the day-choose button.
     */
    private CalendarFragment mCalendarFragment2;

    /**
     * Path of the local recording in progress. stopRecord deletes this file when a recording lasts
     * under 3 seconds.
     */
    private String path = "";
    /**
     * Set right after a startRecord attempt, even a failed one. stopRecord measures the
     * recording's length from this time.
     */
    private long curClickTime = 0;
    private long stopClickTime = 0;
    /**
     * Time of the last file-type toggle. It enforces a 5-second gap between toggles.
     */
    long mLastTime = 0;
    /**
     * True while fileType is 1; false while it is 99.
     */
    private boolean typeselectflag = false;

    /**
     * Storage permissions. Entries 0 and 1 are checked one at a time, and the request codes 6 and
     * 7 go with them.
     */
    String[] permissionRead_Write = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Created with no looper argument, so it binds to the looper of the thread that builds the
     * fragment. Message 69639 runs checkShareTime. onDestroyView removes every pending message.
     */
    Handler shareTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 69639) {
                checkShareTime();
            }
        }
    };

    /**
     * Looks up the share rule for this device and the current user. If there is no rule, or
     * TimeZoneUtil.checkRuleTime rejects it, message 65657 goes to the "MediaPlayFragment" bus
     * channel and no further check is scheduled. Otherwise the check posts itself again 60 000 ms
     * later, so it repeats once a minute for as long as the rule passes.
     */
    private void checkShareTime() {
        ShareRuleHasPowerBean mShareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(mDeviceInfoBean.getDeviceId(),
                UserInfoController.getInstance().getUserInfoBean().getUserId());
        if (mShareRuleHasPowerBean != null) {
            if (!TimeZoneUtil.checkRuleTime(mShareRuleHasPowerBean.rule)) {
                LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null,
                        65657));
            } else {
                shareTimeHandler.sendEmptyMessageDelayed(69639, 1000*60);
            }
        } else {
            LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null,
                    65657));
        }
    }

    @Override
    public MediaPlayVideo4CloudFragmentPersenter creatPersenter() {
        return new MediaPlayVideo4CloudFragmentPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_video_cloud_layout;
    }

    /**
     * Requests channel info for the device. handleMessage case 65586 passes a ChannelListInfoBean
     * to the channel picker, and only when the picker is attached.
     */
    public void getChannelInfo() {
        if (mPersenter != null) {
            mPersenter.getChannelInfo(mDeviceInfoBean.getDeviceId());
        }
    }

    /**
     * 传入设备参数
     */
    public void initDevice(DeviceInfoBean deviceInfoBean, List<DeviceInfoBean> deviceChildList, String iotNum) {
        // Only stores the references. initCreat reads them, so this call has to come first.
        mDeviceInfoBean = deviceInfoBean;
        this.deviceChildList = deviceChildList;
        this.selectIotID = iotNum;
    }

    /**
     * 检测声音状态
     */
    private void changMonitorStatus() {
        // The icon changes only for a volume of exactly 1 or 0, which are the two values the
        // monitor button switches between. Any other volume leaves the icon as it is.
        if (videoPlayHelper != null) {
            float voice = videoPlayHelper.getVolume();
            if (voice == 1) {
                mediaPlayVideoLayoutVideoMonitor.setBackgroundResource(R.mipmap.preview_monitor_white);
            } else if (voice == 0) {
                mediaPlayVideoLayoutVideoMonitor.setBackgroundResource(R.mipmap.preview_monitor_white_no);
            }
        }
    }

    @Override
    public void initCreat() {
        // Without a device there is nothing to play, so the user sees an error toast and leftClick
        // leaves the screen before any view is wired.
        if (mDeviceInfoBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.deviceInfo_error));
            leftClick();
            return;
        }
        // Owned value 0 marks a device shared with this user. The first share-rule check is
        // scheduled one minute out, and 65658 goes to "MediaPlayFragment" straight away.
        if(mDeviceInfoBean.getOwned() == 0) {
            shareTimeHandler.sendEmptyMessageDelayed(69639, 1000*60);
            LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null, 65658));
        }
        if (mDeviceInfoBean.getDeviceType() == 0) {
            // A type-0 device with no children returns here. Listeners, calendars and the player
            // helper are then never set up.
            if (deviceChildList == null || deviceChildList.size() == 0) {
                return;
            } else {
                // Finds the child whose id matches selectIotID. If none matches, nowSelectChannel
                // stays null.
                if (!TextUtils.isEmpty(selectIotID)) {
                    for (DeviceInfoBean temp : deviceChildList) {
                        if (temp.getDeviceId().equals(selectIotID)) {
                            nowSelectChannel = temp;
                            break;
                        }
                    }
                } else {
                    nowSelectChannel = deviceChildList.get(0);
                }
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
        mediaPlayVideoLayoutTypeChoose.setOnClickListener(this);
        mediaPlayVideoLayoutVideoBack.setOnClickListener(this);
        mediaPlayVideoLayoutSwitchChannel.setOnClickListener(this);
        mediaPlayVideoLayoutTitle.setLayoutBg(R.color.white);
        mediaPlayVideoLayoutTitle.setTitleColor(R.color.black);
        mediaPlayVideoLayoutTitle.initTitleView(R.mipmap.arrow_left,
                R.mipmap.cloud, mActivity.getResources().getString(R.string.cloud_string6), 0, 0, 0, false,this);

        // The field starts at 99, but the screen always opens on type 1 with the checkbox ticked
        // to match.
        fileType = 1;
        typeselectflag = true;
        mediaPlayVideoLayoutTypeChooseCB.setBackgroundResource(R.mipmap.checkbox1);

        // Only when devicecloud is 1 does the screen query today's month marks and, 500 ms later,
        // today's recording list. Otherwise it shows the cloud-not-enabled toast and loads
        // nothing.
        if(mDeviceInfoBean.devicecloud == 1){
            queryRecordFileDay(TimeUtils.millisecondToDate(System.currentTimeMillis()));

            //获取当天云录像文件列表
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryRecordList();
                }
            }, 500);
        }else{
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),getString(R.string.http_error_code_1000616));
        }

        // The channel switch is offered only for type-0 devices that DeviceUtils.isHVR does not
        // flag. fullScreenChange uses the same test when it returns to portrait.
        if (mDeviceInfoBean.getDeviceType() == 0 && !DeviceUtils.isHVR(mDeviceInfoBean)) {
            mediaPlayVideoLayoutSwitchChannel.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutSwitchChannel.setOnClickListener(this);
        } else {
            mediaPlayVideoLayoutSwitchChannel.setVisibility(View.GONE);
        }
        showLandscapeFuncationFragment(true);
        addClendarFragment();
        addClendarFragment2();
        // The helper is built on the application context and wired to the surface, the tap
        // listener and the position listener before changMonitorStatus reads its volume.
        videoPlayHelper = new VideoPlayHelper3(MyApplication.getInstance());
        videoPlayHelper.setTextureView(mediaPlayVideoLayoutVideoTextureview);

        videoPlayHelper.setTextureViewClick(this);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setVideoCurrentListen(this);
        changMonitorStatus();
        initTimebar();
        // Setting this makes the onResume that follows skip playVideo. First playback comes from
        // the recording-list reply instead.
        isFirstEnter = true;
        mediaPlayVideoLayoutTypeChooseCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles closer than 5000 ms apart are refused. For example, clicks at 0 ms and
                // 3000 ms give the wait toast on the second click, and a click at 5000 ms goes
                // through.
                if (System.currentTimeMillis() - mLastTime < 5000) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                            MyApplication.getResourcesContext().getResources().getString(R.string.video_move_wait));
                    return;
                }

                // Switches the queried recording type between 1 and 99 and updates the checkbox
                // image to match.
                if (typeselectflag) {
                    fileType = 99;
                    typeselectflag = false;
                    mediaPlayVideoLayoutTypeChooseCB.setBackgroundResource(R.mipmap.checkbox2);
                } else {
                    fileType = 1;
                    typeselectflag = true;
                    mediaPlayVideoLayoutTypeChooseCB.setBackgroundResource(R.mipmap.checkbox1);
                }

                // An active local recording is stopped first, so its file is finished before
                // playback stops.
                if (recordVideo){
                    stopRecord(videoPlayHelper);
                }

                // Playback, speed, bars and the 1X label are all reset before the new list is
                // fetched. Parts of the old type therefore never appear beside the new ones.
                videoPlayHelper.stop();
                videoPlayHelper.resetSpeed();
                cleanTimebarview();

                mediaPlayVideoLayoutVideoMultipleText.setText("1X");

                // Uses the date chosen in the portrait calendar, because this checkbox exists only
                // in portrait.
                queryRecordList(mCalendarFragment.nowDate());

                // Set only after a toggle that went through, so a refused click does not extend
                // the wait.
                mLastTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * Splits the date on '-' and passes its first two fields as year and month. A string without
     * at least two numeric fields throws.
     */
    private void queryRecordFileDay(String date) {
        if (mPersenter != null) {
            String[] times = date.split("-");
            queryRecordFileDay(Integer.parseInt(times[0]), Integer.parseInt(times[1]));
        }
    }

    /**
     * Builds the year followed by a two-digit month, which is the key the presenter queries with.
     * For example, month 3 gives the year digits followed by "03", and month 11 gives the year
     * digits followed by "11".
     */
    private void queryRecordFileDay(int year, int month) {
        if (mPersenter != null) {
            String yueString = "";
            String endString = "";
            if(month < 10){
                yueString = "0" + month;
            }else{
                yueString = ""+month;
            }
            endString = String.valueOf(year);
            endString += yueString;
            Log.e("wy","===queryRecordFileDay===="+month + "===" +endString);
            mPersenter.queryRecordFileDay(nowSelectChannel.getDeviceId(),endString);
        }
    }

    /**
     * Queries the recording list for today's date as TimeUtils.getNowTimeDay formats it.
     */
    private boolean queryRecordList() {
        return queryRecordList(TimeUtils.getNowTimeDay());
    }

    /**
     * Returns false only when isYeaterday2 gives a negative result; the toast then reports the
     * date as later than today. If the date cannot be parsed, the query still runs. true is
     * returned even when the presenter is null and nothing was sent.
     */
    private boolean queryRecordList(String daystr) {
        //true 才调查询录像函数
        try {
            if(TimeUtils.isYeaterday2(daystr) < 0){
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));

                return false;
            }
            if (mPersenter != null) {
                mPersenter.queryCloudRecordList(nowSelectChannel.getDeviceId(), daystr,fileType);
            }
        } catch (ParseException e) {
            if (mPersenter != null) {
                mPersenter.queryCloudRecordList(nowSelectChannel.getDeviceId(), daystr,fileType);
            }
        }

        return true;
    }

    /**
     * Start second of the time part now loaded in the helper. The bar listeners set it, and
     * cleanTimebarview resets it to -1.
     */
    private int startCurrent;

    /**
     * 截图
     */
    private void screenShot(VideoPlayHelper3 videoPlayHelper) {
        // If either permission has no rationale to show and the permissions are not both granted,
        // they are requested. The second check below then decides whether to take the shot on this
        // click.
        if ((!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[0])
                || !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[1]))
                && !PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {
            PermissionUtils.requestMultiResult(mActivity, permissionRead_Write, new int[]{6, 7}, this);
        }
        if (PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {
            // The file name comes from the device id and the nickname, or the device name when the
            // nickname is empty.
            String name = FileNameUtils.creatScreenShotFileName(mDeviceInfoBean.getDeviceId(),
                    TextUtils.isEmpty(mDeviceInfoBean.getDeviceNickName()) ? mDeviceInfoBean.getDeviceName() : mDeviceInfoBean.getDeviceNickName());
            // A successful shot tells "MediaFileFragment" (message 65567) that a new file exists
            // and registers the file with the media store so it appears in the gallery.
            if (videoPlayHelper.screenShot(new File(name))) {
                //文件生成Finish
                LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null,
                        65567));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                // 刷新手机相册
                CacheUtil.updateMediaStore(mActivity, name);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }

    private void startRecord(VideoPlayHelper3 videoPlayHelper) {
        // Uses the same permission sequence as screenShot. Nothing is recorded unless the second
        // check finds both permissions granted.
        if ((!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[0])
                || !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[1]))
                && !PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {
            PermissionUtils.requestMultiResult(mActivity, permissionRead_Write, new int[]{6, 7}, this);
        }
        if (PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {

            // The minimum free space comes from the "disk_space" preference, which defaults to
            // "50" and is read as a long. A value that is not a number makes parseLong throw.
            if (!MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.
                            SHAREDPREFERENCES_NAME, "disk_space", "50")))) {

                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));

                return;
            }

            path = FileNameUtils.creatRecordFileName(mDeviceInfoBean.getDeviceId(),
                    TextUtils.isEmpty(mDeviceInfoBean.getDeviceNickName()) ? mDeviceInfoBean.getDeviceName() : mDeviceInfoBean.getDeviceNickName());
            File recordFile = new File(path);
            // Recording can start only while the helper is in PREPARE_PLAY. Any other status gets
            // the "video is playing" failure toast.
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.PREPARE_PLAY) {
                // recordVideo and the surface's recording marker are set only when the helper
                // reports that recording started.
                if (videoPlayHelper.startRecord(recordFile)) {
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

    private void stopRecord(VideoPlayHelper3 videoPlayHelper) {
        // The helper is stopped, the marker hidden and recordVideo cleared before the length
        // check, so all three happen on either branch.
        boolean stop = videoPlayHelper.stopRecord();
        mediaPlayVideoLayoutVideoTextureview.showHideRecord(false);
        stopClickTime = System.currentTimeMillis();
        recordVideo = false;
        // Recordings shorter than 3000 ms are deleted instead of kept. For example, a start at t
        // and a stop at t + 2500 deletes the file and shows the toast. A stop at t + 3000 keeps
        // the file.
        if ((stopClickTime - curClickTime) < 3000) {
            CacheUtil.deleteFile(path);
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delete_file_directly));
            return;
        }
        // When the helper reports a failed stop, the file is neither announced nor added to the
        // media store, and no toast appears.
        if (stop) {
            //文件生成Finish
            LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null,
                    65567));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
            //通知系统刷新文件
            CacheUtil.updateMediaStore(mActivity, path);
        }
    }

    /**
     * True means the next onResume does not start playback. initCreat sets it, and onPause clears
     * it so that coming back resumes play.
     */
    boolean isFirstEnter = false;

    @Override
    public void onResume() {
        super.onResume();
        // After a pause, playback restarts at the time the landscape bar shows, which is the last
        // position videoCurrent wrote there.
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
        // Clearing the flag here lets the next onResume resume playback.
        isFirstEnter = false;
        if (videoPlayHelper != null) {
            // Stopping drops any speed change, so the label goes back to 1X to match.
            videoPlayHelper.stopVideo();
            if (mediaPlayVideoLayoutVideoMultipleText != null) {
                mediaPlayVideoLayoutVideoMultipleText.setText("1X");
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pending share-rule checks are removed first, so none of them runs after the view is
        // gone.
        shareTimeHandler.removeCallbacksAndMessages(null);
        mCalendarFragment = null;
        mCalendarFragment2 = null;
        selectIotID = "";
        // An active recording is stopped before release, while the helper can still finish the
        // file.
        if (recordVideo) {
            stopRecord(videoPlayHelper);
        }
        if (videoPlayHelper != null) {
            videoPlayHelper.release();
        }
        mMediaPlayChannelFragment = null;
        super.onDestroyView();
    }

    /**
     * Both bars are marked as cloud bars and get nearly the same listener. Only bar 2's listener
     * starts playback after a path change.
     */
    private void initTimebar() {
        mediaPlayVideoLayoutVideoTimebarview.setFromCloudFlag(true);
        mediaPlayVideoLayoutVideoTimebarview2.setFromCloudFlag(true);
        mediaPlayVideoLayoutVideoTimebarview.setOnTimeChangedListener(new TimeRuleView.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int sec) {
                // Bar movements are ignored until the helper reports that video has started.
                if (!videoPlayHelper.isStartVideo()) {
                    return;
                }
                // While nothing plays, dragging only updates the time labels and moves the other
                // bar. While anything plays, the drag seeks the helper, which also refreshes the
                // speed label.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                    setTime(sec);
                    mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime(sec);
                }
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.NO_PALY) {
                    videoPlayHelper.seekTo(sec, mediaPlayVideoLayoutVideoMultipleText);
                }
            }

            @Override
            public void onTimeNotTimePart() {
                videoPlayHelper.stop();
                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
            }

            @Override
            public void onReflashVideoPath(TimeRuleView.TimePart mTimePart) {
                videoPlayHelper.setPath(mTimePart.iotid ,mTimePart.path, mTimePart.startTime, mTimePart.endTime);
                startCurrent = mTimePart.startTime;
            }
        });
        mediaPlayVideoLayoutVideoTimebarview2.setOnTimeChangedListener(new TimeRuleView.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int sec) {
                if (!videoPlayHelper.isStartVideo()) {
                    return;
                }
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                    setTime(sec);
                    mediaPlayVideoLayoutVideoTimebarview.setCurrentTime(sec);
                }
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.NO_PALY) {
                    videoPlayHelper.seekTo(sec, mediaPlayVideoLayoutVideoMultipleText);
                }
            }

            @Override
            public void onTimeNotTimePart() {
                videoPlayHelper.stop();
                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
            }

            @Override
            public void onReflashVideoPath(TimeRuleView.TimePart mTimePart) {
                videoPlayHelper.setPath(mTimePart.iotid ,mTimePart.path, mTimePart.startTime, mTimePart.endTime);
                startCurrent = mTimePart.startTime;
                // Unlike the first bar, this bar also runs the play button's handler, so playback
                // starts in the new part.
                onSingleClick(mediaPlayVideoLayoutVideoPlay);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Whatever sits in the channel container, such as the portrait channel picker or a
        // cloud-manage screen, is closed first.
        Fragment fragment = getFragment(R.id.media_play_video_layout_channel_fl);
        if (fragment != null) {
            removeFragment((BaseFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        fragment = getFragment(R.id.media_play_video_layout_full_cl);
        if (fragment != null) {
            // The landscape calendar is hidden rather than removed. A hidden calendar while the
            // full-screen button is gone means landscape, so back returns to portrait.
            if (fragment instanceof CalendarFragment) {
                if (fragment.isHidden()) {
                    if(mediaPlayVideoLayoutVideoFullScreen.getVisibility() == View.GONE){
                        //竖屏
                        fullScreenChange(false);
                        return true;
                    }
                    // A hidden calendar in portrait sends 65657 to "MediaPlayFragment" and then
                    // falls through. The check below then returns false.
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null,
                            65657));
                } else {
                    hideFragment((CalendarFragment) fragment);
                    return true;
                }
            } else {
                // Any other fragment in the full container, such as the landscape channel picker,
                // is removed with a slide-right animation.
                removeFragment((BaseFragment) fragment, R.anim.slide_right_in, R.anim.slide_right_out);
                return true;
            }
        }
        // The full-screen button is gone only in landscape, so this test means "landscape": back
        // returns to portrait.
        if(mediaPlayVideoLayoutVideoFullScreen.getVisibility() == View.GONE) {
            //竖屏
            fullScreenChange(false);
            return true;
        }
        return false;
    }


    /**
     * Portrait channel picker, opened in the channel container. Group type 2 also passes the
     * device id as the group id and sets picker type 2.
     */
    private void showSwitchChannel() {
        if (mMediaPlayChannelFragment == null) {
            mMediaPlayChannelFragment = new MediaPlayVideoChannel4CloudFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayChannelFragment)) {
            if(deviceGroupType == 2){
                mMediaPlayChannelFragment.setData(deviceChildList);
                mMediaPlayChannelFragment.setGroupId(mDeviceInfoBean.getDeviceId());
                mMediaPlayChannelFragment.setType(2);
            }else {
                mMediaPlayChannelFragment.setData(deviceChildList);
            }
            mMediaPlayChannelFragment.setNowType(2);
            replaceFragment(mMediaPlayChannelFragment, R.id.media_play_video_layout_channel_fl,
                    "MediaPlayVideoChannel4CloudFragment",R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Landscape channel picker (now type 1), shown in the full container with the channel list
     * only.
     */
    private void showSwitchChannel2() {
        if (mMediaPlayChannelFragment == null) {
            mMediaPlayChannelFragment = new MediaPlayVideoChannel4CloudFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayChannelFragment)) {
            mMediaPlayChannelFragment.setData(deviceChildList);
            mMediaPlayChannelFragment.setNowType(1);
            replaceFragment(mMediaPlayChannelFragment, R.id.media_play_video_layout_full_cl,
                    "MediaPlayVideoChannel4CloudFragment",R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void onSingleClick(View v) {

        // Dispatches the fragment's view clicks. The file-type checkbox has its own listener in
        // initCreat.
        switch (v.getId()) {
            case R.id.media_play_video_layout_video_full_screen:
                fullScreenChange(true);
                break;
            case R.id.media_play_video_layout_video_back:
                fullScreenChange(false);
                break;
            case R.id.media_play_video_layout_video_day_choose:
                showFragment(mCalendarFragment2);
                break;
            case R.id.media_play_video_layout_video_channel_choose:
                showSwitchChannel2();
                break;
            case R.id.media_play_video_layout_video_monitor:
                // Any nonzero volume mutes, and 0 restores full volume. The icon is then refreshed
                // to match.
                if (videoPlayHelper.getVolume() != 0) {
                    videoPlayHelper.setVolume(0f);
                } else {
                    videoPlayHelper.setVolume(1f);
                }
                changMonitorStatus();
                break;
            case R.id.media_play_video_layout_video_screen_shot:
                screenShot(videoPlayHelper);
                break;
            case R.id.media_play_video_layout_video_video:
                // The same button starts and stops recording. curClickTime is set right after the
                // start attempt, and stopRecord measures the 3-second minimum from it.
                if (recordVideo) {
                    stopRecord(videoPlayHelper);
                } else {
                    startRecord(videoPlayHelper);
                    curClickTime = System.currentTimeMillis();
                }
                break;
            case R.id.media_play_video_layout_switch_channel:
                showSwitchChannel();
                break;
            case R.id.media_play_video_layout_video_multiple_add:
                if(videoPlayHelper != null){
                    // Speed can change only while buffering or playing. An empty string from the
                    // helper leaves the label unchanged.
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.BUFFING_PLAY || videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.PREPARE_PLAY) {
                        String speed = videoPlayHelper.setPlaybackSpeed(true);
                        if(!TextUtils.isEmpty(speed)){
                            mediaPlayVideoLayoutVideoMultipleText.setText(speed + "X");
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                    }
                }
                break;
            case R.id.media_play_video_layout_video_multiple_lessen:
                if(videoPlayHelper != null){
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.BUFFING_PLAY || videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.PREPARE_PLAY) {
                        String speed = videoPlayHelper.setPlaybackSpeed(false);
                        if(!TextUtils.isEmpty(speed)){
                            mediaPlayVideoLayoutVideoMultipleText.setText(speed + "X");
                        }
                        
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                    }
                }
                break;
            case R.id.video_reset:
            // The reset button and the play button share this path. With nothing playing and no
            // parts on the bar, the user is told there are no recordings. Otherwise play starts at
            // the bar's time, and the icon shows whether it began.
            case R.id.media_play_video_layout_video_play:
                if (videoPlayHelper != null ) {
                    if(videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY
                            && (mediaPlayVideoLayoutVideoTimebarview.getmTimePartList() == null
                            || mediaPlayVideoLayoutVideoTimebarview.getmTimePartList().size() == 0)){
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    }else{
                        if (videoPlayHelper.playVideo(mediaPlayVideoLayoutVideoTimebarview.getCurrentTime())) {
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
                // In portrait, a tap toggles only the bottom bar. In landscape, the top and bottom
                // bars follow the bottom bar's current visibility together.
                if(mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                    if(mediaPlayVideoLayoutVideoBottom.getVisibility() == View.VISIBLE){
                        mediaPlayVideoLayoutVideoBottom.setVisibility(View.GONE);
                        AnimationUtil.showAnim(mActivity,R.anim.slide_middle_to_bottom,mediaPlayVideoLayoutVideoBottom);
                    }else{
                        mediaPlayVideoLayoutVideoBottom.setVisibility(View.VISIBLE);
                        AnimationUtil.showAnim(mActivity,R.anim.slide_bottom_to_middle,mediaPlayVideoLayoutVideoBottom);
                    }
                }else{
                    if(mediaPlayVideoLayoutVideoBottom.getVisibility() == View.VISIBLE){
                        mediaPlayVideoLayoutVideoTop.setVisibility(View.GONE);
                        AnimationUtil.showAnim(mActivity,R.anim.slide_middle_to_top,mediaPlayVideoLayoutVideoTop);
                        mediaPlayVideoLayoutVideoBottom.setVisibility(View.GONE);
                        AnimationUtil.showAnim(mActivity,R.anim.slide_middle_to_bottom,mediaPlayVideoLayoutVideoBottom);
                    }else{
                        mediaPlayVideoLayoutVideoTop.setVisibility(View.VISIBLE);
                        AnimationUtil.showAnim(mActivity,R.anim.slide_top_to_middle,mediaPlayVideoLayoutVideoTop);
                        mediaPlayVideoLayoutVideoBottom.setVisibility(View.VISIBLE);
                        AnimationUtil.showAnim(mActivity,R.anim.slide_bottom_to_middle,mediaPlayVideoLayoutVideoBottom);
                    }
                }
                break;
        }
    }

    /**
     * 设置全屏功能
     */
    public void fullScreenChange(boolean needChange) {
        ((HomeAcitivty) mActivity).changeStatusBar(needChange);
        ((HomeAcitivty) mActivity).screenCrientation(needChange);
        // needChange true means landscape. The video container is pinned to all four parent edges
        // with ratio "0:0", so it fills the screen. The activity's status bar and orientation are
        // switched first. showLandscapeFuncationFragment then chooses buttons from the activity's
        // requested orientation, not from this flag.
        if (needChange) {
            //横屏
            ((MediaPlayVideoFragment2) getParentFragment()).showTitle(false);
            mediaPlayVideoLayoutVideoTimebarview.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutTitle.setVisibility(View.GONE);
            mediaPlayVideoLayoutSwitchChannel.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mediaPlayVideoLayoutVideoCl.getLayoutParams();
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.dimensionRatio = "0:0";
            mediaPlayVideoLayoutVideoCl.setLayoutParams(params);
            showLandscapeFuncationFragment(needChange);
        } else {
            ((MediaPlayVideoFragment2) getParentFragment()).showTitle(true);
            mediaPlayVideoLayoutVideoTimebarview.setVisibility(View.GONE);
            mediaPlayVideoLayoutTitle.setVisibility(View.VISIBLE);
            //竖屏
            if(mDeviceInfoBean != null && mDeviceInfoBean.getDeviceType() == 0
                    && !DeviceUtils.isHVR(mDeviceInfoBean))
                mediaPlayVideoLayoutSwitchChannel.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mediaPlayVideoLayoutVideoCl.getLayoutParams();
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToBottom = R.id.media_play_video_layout_title;
            // UNSET clears the bottom and top-to-top constraints left from landscape. The video then
            // sits below the title at "1.6:1", so a width of 800 px gives 500 px of height.
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            params.topToTop = ConstraintLayout.LayoutParams.UNSET;
            params.dimensionRatio = "1.6:1";
            mediaPlayVideoLayoutVideoCl.setLayoutParams(params);
            showLandscapeFuncationFragment(needChange);
        }
    }

    public void addClendarFragment() {
        // Portrait calendar, added once into the day container.
        int showType = 2;//1表示横屏 2 表示竖屏
        if (mCalendarFragment == null) {
            mCalendarFragment = new CalendarFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mCalendarFragment)) {
            mCalendarFragment.setNowType(showType);
            addFragment(mCalendarFragment, R.id.media_play_video_layout_day_fl,
                    "CalendarFragment");
        }
    }

    public void addClendarFragment2() {
        // Landscape calendar. It is put in the full container and hidden at once; the day-choose
        // button shows it later.
        int showType = 1;//1表示横屏 2 表示竖屏
        if (mCalendarFragment2 == null) {
            mCalendarFragment2 = new CalendarFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mCalendarFragment2)) {
            mCalendarFragment2.setNowType(showType);
            replaceFragment(mCalendarFragment2, R.id.media_play_video_layout_full_cl,
                    "CalendarFragment");
            hideFragment(mCalendarFragment2);
        }
    }

    /**
     * 按当前屏幕方向显示对应的功能按钮
     */
    private void showLandscapeFuncationFragment(boolean needChange) {
        // needChange is ignored. In portrait, full-screen and the type row are shown. In
        // landscape, the day choose, top bar, back arrow and title are shown instead. The
        // channel-choose button stays hidden in both.
        if(mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            //竖屏
            mediaPlayVideoLayoutVideoFullScreen.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutVideoDayChoose.setVisibility(View.GONE);
            mediaPlayVideoLayoutVideoChannelChoose.setVisibility(View.GONE);
            mediaPlayVideoLayoutVideoTop.setVisibility(View.GONE);
            mediaPlayVideoLayoutVideoBack.setVisibility(View.GONE);
            mediaPlayVideoLayoutVideoTitle.setVisibility(View.GONE);

            mediaPlayVideoLayoutTypeChoose.setVisibility(View.VISIBLE);
        }else{
            //横屏
            mediaPlayVideoLayoutVideoFullScreen.setVisibility(View.GONE);
            mediaPlayVideoLayoutVideoDayChoose.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutVideoChannelChoose.setVisibility(View.GONE);
            mediaPlayVideoLayoutVideoTop.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutVideoBack.setVisibility(View.VISIBLE);
            mediaPlayVideoLayoutVideoTitle.setVisibility(View.VISIBLE);

            mediaPlayVideoLayoutTypeChoose.setVisibility(View.GONE);
        }
    }

    @Override
    public void leftClick() {
        // The activity's back handling runs only when flagLeftClick returns false.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        // The title's right button opens the cloud-management screen.
        showCloudManage();
        super.rigthClick();
    }

    /**
     * Resets playback and bars to an empty state: no path, reference time 0, both bars at second 0
     * with no parts, and time labels refreshed. The portrait calendar is used without a check,
     * while the landscape calendar is refreshed only when it is attached.
     */
    private void cleanTimebarview() {
        Log.e(TAG,"cleanTimebarview");
        startCurrent = -1;
        videoPlayHelper.setRecordReferenceTime(0);
        videoPlayHelper.setPath("", "", 0 ,0);
        mediaPlayVideoLayoutVideoTimebarview.setCurrentTime(0);
        mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime(0);
        mediaPlayVideoLayoutVideoTimebarview.setTimePartList(new ArrayList<TimeRuleView.TimePart>());
        mediaPlayVideoLayoutVideoTimebarview2.setTimePartList(new ArrayList<TimeRuleView.TimePart>());
        mCalendarFragment.updataTimeZore();
        if (FragmentCheckUtil.fragmentIsAdd(mCalendarFragment2)) {
            mCalendarFragment2.updataTimeZore();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Replies from the presenter and the bus arrive here, keyed by message code. Every case
        // returns false.
        switch (msg.what) {
            case 65586:
                // Channel info is used only on success (arg1 0) and only while the picker is
                // attached.
                if (msg.arg1 == 0) {
                    if (mMediaPlayChannelFragment != null && mMediaPlayChannelFragment.isAdded()){
                        mMediaPlayChannelFragment.setChannelInfo((ChannelListInfoBean) msg.obj);
                    }
                }
                break;
            // Day-list results are dropped unless msg.arg1 (seconds) times 1000 equals the date
            // selected on the active calendar. Landscape reads mCalendarFragment2;
            // otherwise mCalendarFragment is used. Stale replies for a date the user has since
            // left are ignored this way.
            case 1048690:
                //当次时间点查询结果返回
                if (msg.arg1 * 1000L != TimeUtils.dateToMillisecond((mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ? mCalendarFragment2 : mCalendarFragment).nowSelectDate())) {
                    break;
                }
                // Takes the time parts the presenter holds for the date selected on the active
                // calendar.
                List<TimeRuleView.TimePart> mTimePartList = mPersenter.checkHasTimePart(
                        (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                ? mCalendarFragment2 : mCalendarFragment).nowSelectDate());
                if (mTimePartList != null && mTimePartList.size() > 0) {
                    // Player bounds run from the first part's start to the last part's end. For
                    // example, parts 3600–7200 and 36000–39600 give a minimum of 3600 and a
                    // maximum of 39600, and both bars and labels move to 3600.
                    videoPlayHelper.setTimeParts(mTimePartList);
                    videoPlayHelper.setMinTime(mTimePartList.get(0).startTime);
                    videoPlayHelper.setMaxTime(mTimePartList.get(mTimePartList.size()  - 1).endTime);
                    // arg1 is the selected day in seconds, as checked above. It becomes the
                    // helper's reference time.
                    videoPlayHelper.setRecordReferenceTime(msg.arg1);
                    // The first part's channel and path are loaded with bounds 0 to 86399, which
                    // is every second of one day (24 × 3600 − 1).
                    videoPlayHelper.setPath(mTimePartList.get(0).iotid, mTimePartList.get(0).path, 0 ,86399);
                    mediaPlayVideoLayoutVideoTimebarview.setTimePartList(mTimePartList);
                    mediaPlayVideoLayoutVideoTimebarview2.setTimePartList(mTimePartList);
                    mediaPlayVideoLayoutVideoTimebarview.setCurrentTime(mTimePartList.get(0).startTime);
                    mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime(mTimePartList.get(0).startTime);
                    setTime(mTimePartList.get(0).startTime);
                    if (videoPlayHelper != null) {
                        if(videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY
                                && (mediaPlayVideoLayoutVideoTimebarview.getmTimePartList() == null
                                || mediaPlayVideoLayoutVideoTimebarview.getmTimePartList().size() == 0)){
                            ToastUtils.getToastUtils().showToast(mActivity,
                                    mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                            break;
                        }
                        if (msg.what != 65698
                                || videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                            // Playback starts at the bar's current time, which is the first part's
                            // start. On failure the play icon returns and a toast reports it.
                            if (videoPlayHelper.playVideo(mediaPlayVideoLayoutVideoTimebarview.getCurrentTime())) {
                                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_stop);
                                final String speed = videoPlayHelper.getSpeed();
                                mediaPlayVideoLayoutVideoMultipleText.setText(speed + "X");
                            } else {
                                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                    }
                } else {
                    // No parts for that day: the bars are cleared and the user is told there are
                    // no recordings.
                    cleanTimebarview();
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                }
                break;
            case 1048689:
                // arg1 of -1 means no usable result. Otherwise arg1 and arg2 go through
                // MonthBinaryUtils.yearMonthPolymerization and are sent with the Integer in obj to
                // "CalendarFragment" as 65617.
                if (msg.arg1 != -1) {
                    LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null,
                            65617, ((Integer) msg.obj).intValue(), 0,
                            MonthBinaryUtils.yearMonthPolymerization(msg.arg1,msg.arg2)));
                }
            break;
            case 1048693:
                // A successful delete reply is passed on to the delete screen as a new message,
                // and only while that screen is attached.
                if(msg.arg1 == 0){
                    if(FragmentCheckUtil.fragmentIsAdd(mCloudManageDeleteFragment)) {
                        mCloudManageDeleteFragment.handleMessage(Message.obtain(null,msg.what, msg.obj));
                    }
                }
                break;
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog("", msg.arg1);
                break;
            case 1048688:
                // Cloud service status. A used value of 1 repeats initCreat's queries: today's
                // month marks, then today's list 500 ms later. Any other value shows the
                // not-enabled toast.
                if(msg.arg1 == 0){
                    HttpResultQueryCloud _cloudResultBean = (HttpResultQueryCloud) msg.obj;
                    if (_cloudResultBean != null && _cloudResultBean.getResultCode() == 0) {
                        if (_cloudResultBean.getBody() != null) {
                            int used = _cloudResultBean.getBody().getUsed();
                            int recordType = _cloudResultBean.getBody().getRecordType();
                            if (used == 1) {
                                queryRecordFileDay(TimeUtils.millisecondToDate(System.currentTimeMillis()));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        queryRecordList();
                                    }
                                }, 500);

                            }else{
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),getString(R.string.http_error_code_1000616));
                            }
                        }
                    }
                }
                break;
            case 65593:
                // arg1 of -1 cancels through the variant that takes no argument. Any other value
                // is passed on.
                if (msg.arg1 == -1) {
                    ((HomeAcitivty) mActivity).cancleLoadDialog();
                } else {
                    ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                }
                break;
        }

        return false;
    }

    /**
     * Re-queries which days of the given year and month have recordings.
     */
    void updataHasFileCalendar(int young, int month) {
        queryRecordFileDay(young, month);
    }

    @Override
    public void videoCurrent(long time) {
        if (mediaPlayVideoLayoutVideoTimebarview != null) {
            mediaPlayVideoLayoutVideoTimebarview.setCurrentTime((int) time);
        }
        if (mediaPlayVideoLayoutVideoTimebarview2 != null) {
            mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime((int) time);
        }
        setTime(time);
    }

    @Override
    public void videoStausCallBack(VideoPlayHelper3.PlayStatus status) {
        if (videoPlayHelper != null) {
            Log.e("wy", "==hideProgressBar===" + status);
        }
        // Both bars get the started flag before the null-status return, so it is updated on every
        // callback.
        mediaPlayVideoLayoutVideoTimebarview.setStartVideo(videoPlayHelper.isStartVideo());
        mediaPlayVideoLayoutVideoTimebarview2.setStartVideo(videoPlayHelper.isStartVideo());
        if (status == null) {
            return;
        }
        switch (status) {
            // Recording is allowed only in PREPARE_PLAY, so stopping, pausing or buffering ends an
            // active recording.
            case NO_PALY:
            case PAUSE_PLAY:
                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
                if (recordVideo && videoPlayHelper != null) {
                    stopRecord(videoPlayHelper);
                }

                break;
            case BUFFING_PLAY:
                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_stop);
                if (recordVideo && videoPlayHelper != null) {
                    stopRecord(videoPlayHelper);
                }
                break;
            case COMPLETE_PALY:
                // At completion the helper's speed and the label both go back to 1X.
                mediaPlayVideoLayoutVideoMultipleText.setText("1X");
                if (videoPlayHelper != null) {
                    videoPlayHelper.resetSpeed();
                }
                break;
            case PREPARE_PLAY:
                // Playback has begun, so the stop icon is shown and the loading progress hidden.
                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_stop);
                //隐藏加载进度
                if (videoPlayHelper != null) {
                    videoPlayHelper.hideProgressBar();
                }
                break;
        }
    }

    private void setTime(long time) {
        // Converts seconds with TimeZoneUtil.secToTime. The landscape calendar is updated only
        // when the portrait calendar is also attached.
        if (FragmentCheckUtil.fragmentIsAdd(mCalendarFragment)) {
            String timeStr = TimeZoneUtil.secToTime((int) time);
            mCalendarFragment.updataHMS(timeStr);
            if (FragmentCheckUtil.fragmentIsAdd(mCalendarFragment2)) {
                mCalendarFragment2.updataHMS(timeStr);
            }
        }
    }

    /**
     * Map with the current channel's id as its only key and an empty value.
     */
    public Map<String,String> getNowPalyDevice(){
        Map<String, String> mDeviceMap = new HashMap<>();
        mDeviceMap.put(nowSelectChannel.getDeviceId(),"");
        return mDeviceMap;
    }
    
    /**
     * Switches channel: any recording is stopped, playback stopped and bars cleared before the
     * channel changes. The presenter's cache is cleared, then the month marks and the list are
     * queried for the portrait calendar's date. Returns the previous channel's id.
     */
    public String changeOpenDevice(DeviceInfoBean openChannel) {
        if (recordVideo) {
            stopRecord(videoPlayHelper);
        }
        videoPlayHelper.stop();
        cleanTimebarview();
        String tempString = nowSelectChannel.getDeviceId();
        nowSelectChannel = openChannel;
        
        mPersenter.clearMap();
        queryRecordFileDay(mCalendarFragment.nowDate());
        queryRecordList(mCalendarFragment.nowDate());
        return tempString;
    }


    /**
     * Refused with a toast while the helper is in PREPARE. Otherwise any recording and the
     * playback are stopped and the bars cleared. The calendar that did not receive the tap is
     * given the same date, and the list is queried.
     */
    public boolean updataDateSelect(Calendar calendar, CalendarFragment fragment) {
        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.PREPARE) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return false;
        }
        if (recordVideo) {
            stopRecord(videoPlayHelper);
        }
        videoPlayHelper.stop();
        mediaPlayVideoLayoutVideoMultipleText.setText("1X");
        cleanTimebarview();
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mCalendarFragment.setCalendarSelectDate(calendar);
        } else {
            if (FragmentCheckUtil.fragmentIsAdd(mCalendarFragment2)) {
                mCalendarFragment2.setCalendarSelectDate(calendar);
            }
        }
        // Date string with no zero padding; for example, month 3 and day 5 give the year followed
        // by "-3-5". Returns false when queryRecordList rejects a date later than today.
        return queryRecordList(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
    }

    /**
     * Left empty: this screen does not act on drag distances or requests for the next part from
     * the play surface.
     */
    @Override
    public void calculateDistanceTraveled(float disX, float disY, float standardX, float standardY) {

    }

    @Override
    public void playNextTimePart(int startTime, int endTime) {

    }


    @Override
    public void PlayLayoutRefreshVideo() {
        if (videoPlayHelper != null) {
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY
                    && (mediaPlayVideoLayoutVideoTimebarview.getmTimePartList() == null
                    || mediaPlayVideoLayoutVideoTimebarview.getmTimePartList().size() == 0)) {
                ToastUtils.getToastUtils().showToast(mActivity,
                        mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
            }
            if (videoPlayHelper.playVideo(mediaPlayVideoLayoutVideoTimebarview.getCurrentTime())) {
                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_stop);
            } else {
                mediaPlayVideoLayoutVideoPlay.setBackgroundResource(R.mipmap.video_play);
            }
            final String speed = videoPlayHelper.getSpeed();
            mediaPlayVideoLayoutVideoMultipleText.setText(speed + "X");
        }
    }

    @Override
    public void onFastClick(View v) {
        
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    /**
     * True while the bottom control bar is visible.
     */
    public boolean getVideoControlViewIsShow(){
        return mediaPlayVideoLayoutVideoBottom.getVisibility() == View.VISIBLE;
    }

    /**
     * Group type 2 puts the portrait channel picker in group mode; the default is 1.
     */
    public int getDeviceGroupType() {
        return deviceGroupType;
    }

    public void setDeviceGroupType(int deviceGroupType) {
        this.deviceGroupType = deviceGroupType;
    }

    public int getCloudType() {
        return cloudType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    /**
     * Public fields with defaults 1 and 99, also reachable through the getters and setters above.
     */
    public int deviceGroupType = 1;
    public int cloudType = 99;

    CloudManageFragment mCloudManageFragment;
    /**
     * Cloud-management screen, added once into the channel container, where back removes it.
     */
    public void showCloudManage(){
        if (mCloudManageFragment == null) {
            mCloudManageFragment = new CloudManageFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mCloudManageFragment)) {
            addFragment(mCloudManageFragment, R.id.media_play_video_layout_channel_fl,
                    "CloudManageFragment");
        }

    }

    CloudManageDeleteFragment mCloudManageDeleteFragment;
    /**
     * Delete screen in the same container. handleMessage case 1048693 passes successful delete
     * replies to it.
     */
    public void showCloudManageDelete(){
        if (mCloudManageDeleteFragment == null) {
            mCloudManageDeleteFragment = new CloudManageDeleteFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mCloudManageDeleteFragment)) {
            addFragment(mCloudManageDeleteFragment, R.id.media_play_video_layout_channel_fl,
                    "CloudManageDeleteFragment");
        }

    }

    /**
     * Cloud-management queries use the parent device's id, not the selected channel's id.
     */
    public void getCloudRecordList(String beginTime,String endTime,int choiceType){
        if (mPersenter != null) {
            mPersenter.getCloudRecordList(mDeviceInfoBean.getDeviceId(),beginTime,endTime,choiceType);
        }
    }

    public void getMoreCloudRecordList(String beginTime,String endTime,int choiceType){
        if (mPersenter != null) {
            mPersenter.getMoreCloudRecordList(mDeviceInfoBean.getDeviceId(),beginTime,endTime,choiceType);
        }
    }

    public List<CloudFileBean> getList(){
        return mPersenter.getList();
    }

    /**
     * Asks the presenter to delete the listed cloud records for the device. Success comes back
     * through case 1048693.
     */
    public void deleteCloudRecordList(List<String> array){
        if (mPersenter != null) {
            mPersenter.deleteCloudRecordList(mDeviceInfoBean.getDeviceId(),array);
        }
    }

    /**
     * Recording type used in list queries: 1 or 99, set by the checkbox. initCreat replaces this
     * starting value with 1.
     */
    public int fileType = 99;
}
