/*
 * Drives the cloud-recording playback screen for one device: the user picks a day and a video
 * type, the view model fetches that day's recorded segments, and the fragment loads them into a
 * time ruler, a segment list and a VideoPlayHelper3 player. Replies arrive asynchronously through
 * the LiveDataBus handleMessage callback, and each reply is checked against the currently selected
 * date before it is applied. The ruler, list and player share state: the selected year, month and
 * day fields, the current video type, and the disableRefreshTimeRule flag that stops playback
 * progress from overwriting the ruler while a delayed seek is pending. A main-looper Handler
 * schedules those delayed seeks, the auto-hide of the landscape overlay and the hide of the
 * screenshot thumbnail. The parent RemoteRecordBaseFragment supplies the device and hosts the
 * calendar and type pickers.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.RecordAlarmAdapter;
import com.ixvanor.seeeasyf.bean.CloudFileBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.HttpResultQueryCloud;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.RemoteRecordLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.LifecycleMonitor;
import com.ixvanor.seeeasyf.util.MemorySizeUtil;
import com.ixvanor.seeeasyf.util.MonthBinaryUtils;
import com.ixvanor.seeeasyf.util.ShareFileUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout2;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper3;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;
import com.ixvanor.seeeasyf.viewmodel.RemoteRecordYunViewModel;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 云录制页面
 */
public class RemoteRecordYunFragment extends BaseViewModelFragment<RemoteRecordYunViewModel, RemoteRecordLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, NewMediaPlayLayout2.PlayLayoutListener,
        VideoPlayHelper3.VideoCallBack, RecordAlarmAdapter.Click, CalendarFragment.Click {
    /**
     * Serves as the LiveDataBus registration key, the LifecycleMonitor tag and the adapter's type
     * marker, so other components address this screen through this value.
     */
    public static final String TAG = "RemoteRecordYunFragment";

    /**
     * Created once in init and released in onDestroyView; almost every click and bus message reads
     * its play status, so it is assumed non-null between those two points.
     */
    private VideoPlayHelper3 videoPlayHelper;//视频播放帮助类

    /**
     * Index 1 is the default type set in init, the only type that shows the segment list in
     * portrait, and the only type that maps to id 1 in videoTypeStringToAliyunVideoType.
     */
    private String[] videoTypeArray;  //视频类型数组

    private ObservableField<Boolean> fullScreen;//全屏切换
    private ObservableField<String> videoType;//视频类型
    /**
     * Seconds-of-day position shown in the UI; written from ruler drags, player progress and
     * segment clicks, and reset to 0 when the ruler is cleared.
     */
    private ObservableField<Integer> videoTime;//视频所在时间
    /**
     * Year, month and day are not created in init; setDate(String) must create them before init
     * runs, because init binds them and calls year.get() and month.get().
     */
    private ObservableField<Integer> year;
    private ObservableField<Integer> month;
    private ObservableField<Integer> day;
    private ObservableField<Float> speed;
    private ObservableField<Boolean> showShot;//是否显示最新截屏的内容
    private ObservableField<Boolean> pause;//是否暂停
    /**
     * True while the landscape overlay (back button, function bar and ruler) is visible; only
     * meaningful while fullScreen is true.
     */
    private ObservableField<Boolean> landfunction;//横屏是否显示布局

    /**
     * Path of the most recent successful screenshot; tapping the thumbnail shares this file.
     */
    private String screenCapturePath;//截屏地址

    /**
     * Start of the segment whose path the ruler last handed to the player; set to -1 when playback
     * is cleared for a new date or type.
     */
    private int startCurrent;//播放的开始时间

    private RecordAlarmAdapter recordAlarmAdapter;//录制列表

    /**
     * Handler message that performs a debounced seek; arg1 carries the target time in seconds of
     * the day.
     */
    public static final int DELAY_SEEK_TO = 1;
    /**
     * Handler message that hides the landscape overlay and the ruler, posted 5 seconds after the
     * overlay appears or after a ruler touch ends.
     */
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    /**
     * True while a DELAY_SEEK_TO is pending, so videoCurrent stops moving the ruler and list under
     * the user's finger; cleared when the seek fires or playback is cleared.
     */
    boolean disableRefreshTimeRule = false;


    /**
     * 获取布局文件id
     *
     * @return
     */
    @Override
    public int getLayoutId() {
        return R.layout.remote_record_layout;
    }


    /**
     * 获取viewmodle class
     *
     * @return
     */
    @Override
    public Class<RemoteRecordYunViewModel> getModelClass() {
        return RemoteRecordYunViewModel.class;
    }

    /**
     * 设置ViewModleStoreOwner
     *
     * @return
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Always reports 0 for this screen.
     */
    @Override
    public int getNowScreenSpil() {
        return 0;
    }


    @Override
    protected void init() {
        // Sets up in a fixed order: bus registration and background tag first, then observable
        // fields and their bindings, click listeners, the player, the ruler listener and the list
        // adapter, and finally the data queries. The month query runs at once so the calendar can
        // mark recorded days, while the day's segment list is requested 500 ms later.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        addAppEnterBackground();
        videoTypeArray = mActivity.getResources().getStringArray(R.array.video_type2);
        // Starts on type index 1, so the first day query asks for type id 1.
        videoType = new ObservableField<>(videoTypeArray[1]);
        videoTime = new ObservableField<>(0);
        showShot = new ObservableField<>(false);
        speed = new ObservableField<>(1.0f);
        // Binds the day field created earlier by setDate(String); year and month are bound further
        // down the same way.
        getViewDataBinding().setDay(day);
        getViewDataBinding().setSpeed(speed);
        fullScreen = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        pause = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setLandfunction(landfunction);
        getViewDataBinding().setVideotime(videoTime);
        getViewDataBinding().setVideotype(videoType);
        getViewDataBinding().setPause(pause);
        getViewDataBinding().setYear(year);
        getViewDataBinding().setMonth(month);
        getViewDataBinding().setShowshot(showShot);
        getViewDataBinding().timeRule.setFormType(RemoteRecordTypeSelectionFragment.FromType.YUN);

        getViewDataBinding().video.setOnClickListener(this);
        getViewDataBinding().landscapeBack.setOnClickListener(this);
        getViewDataBinding().videoLand.setOnClickListener(this);
        getViewDataBinding().monitorLand.setOnClickListener(this);
        getViewDataBinding().shotLand.setOnClickListener(this);
        getViewDataBinding().speedAdd2.setOnClickListener(this);
        getViewDataBinding().speedRemove2.setOnClickListener(this);
        getViewDataBinding().fullScreen.setOnClickListener(this);
        getViewDataBinding().showshot.setOnClickListener(this);
        getViewDataBinding().monitorL.setOnClickListener(this);
        getViewDataBinding().videoL.setOnClickListener(this);
        getViewDataBinding().shotL.setOnClickListener(this);
        getViewDataBinding().speedAdd.setOnClickListener(this);
        getViewDataBinding().speedRemove.setOnClickListener(this);
        getViewDataBinding().videoType.setOnClickListener(this);
        getViewDataBinding().lastMonth.setOnClickListener(this);
        getViewDataBinding().nextMonth.setOnClickListener(this);
        getViewDataBinding().monthDay.setOnClickListener(this);

        // The player uses the application context, and its progress and status callbacks come back
        // to this fragment through setVideoCurrentListen.
        videoPlayHelper = new VideoPlayHelper3(AApplication.getInstance());
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.setTextureViewClick(this);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setVideoCurrentListen(this);

        // Brings the monitor icons into line with the player's initial volume state before
        // anything plays.
        changMonitorStatus();

        initTimebar();
        recordAlarmAdapter = new RecordAlarmAdapter();
        recordAlarmAdapter.setListener(this);
        recordAlarmAdapter.setType(new ObservableField<>(TAG));
        getViewDataBinding().rv.setAdapter(recordAlarmAdapter);


        // Requests the month summary using the year and month set before init; setDate(String)
        // must already have created these fields.
        queryRecordFileDay(year.get(), month.get());

        // The day's list query is delayed by 500 ms after the month query, and the same pattern is
        // used again after message 1048688.
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryRecordList();
            }
        }, 500);
    }

    /**
     * 根据当前声音状态刷新监听按钮图标
     */
    private void changMonitorStatus() {
        // A false getVolume() maps to the close icons and a true one to the open icons;
        // closeMonitor and the speed buttons follow the same mapping.
        if (videoPlayHelper != null) {
            if (!videoPlayHelper.getVolume()) {
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            } else {
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
            }
        }
    }

    /**
     * 初始化时间轴
     */
    private void initTimebar() {
        // The ruler reports drags, segment changes and touches here; while playing, seeks are
        // debounced so only the final position of a drag is sent to the player.
        getViewDataBinding().timeRule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int time2) {
                // With nothing playing, a ruler move only updates the displayed time and the ruler
                // itself; the player is not touched.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {//未播放
                    setTime(time2);
                    getViewDataBinding().timeRule.setCurrentTime(time2);
                }
                // While playing, each new time cancels the previous pending seek and reposts it
                // 1.5 s later. For example, moves at 0 s, 1 s and 2 s give a single seek at 3.5 s
                // to the last time. The flag is set so progress callbacks do not snap the ruler
                // back in the meantime.
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.NO_PALY) {
                    hand.removeMessages(DELAY_SEEK_TO);
                    disableRefreshTimeRule = true;
                    hand.sendMessageDelayed(Message.obtain(null, DELAY_SEEK_TO, time2, 0), 1500);
                }
            }

            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart part) {
                // Called when the ruler crosses into another segment; the player is pointed at
                // that segment's file and its start and end seconds.
                videoPlayHelper.setPath(part.iotid, part.path, part.startTime, part.endTime);
                startCurrent = part.startTime;
            }

            @Override
            public void onTimeNotTimePart() {
                // The ruler landed on a gap with no recording, so playback stops.
                videoPlayHelper.stop();
            }

            @Override
            public void ruleOnTouch(MotionEvent event, int time) {
                // In fullscreen, touch down cancels the pending overlay auto-hide and touch up
                // re-arms it for 5 seconds. Down, up and move then update the displayed time,
                // while any other action returns early without touching it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (fullScreen.get()) {
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);//移除功能栏显示
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (fullScreen.get()) {
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    default:
                        return;
                }
                setVideoTime(time);
            }
        });
    }

    /**
     * 平滑移动recycleview
     *
     * @param position
     */
    private void smoothMoveToPosition(int position) {
        // 第一个可见位置
        int firstItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(0));
        // 最后一个可见位置
        int lastItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(getViewDataBinding().rv.getChildCount() - 1));
        // When the target row is off screen, RecyclerView handles the scroll. When it is visible,
        // the list scrolls by that child's top offset so the row lands at the top. For example,
        // with first visible position 10 and target 13, child index 3 is used.
        if (position < firstItem || position > lastItem) {
            getViewDataBinding().rv.smoothScrollToPosition(position);
        } else {
            int movePosition = position - firstItem;
            // Guards the child index, since getChildAt needs a value between 0 and the visible
            // child count minus 1.
            if (movePosition >= 0 && movePosition < getViewDataBinding().rv.getChildCount()) {
                int top = getViewDataBinding().rv.getChildAt(movePosition).getTop();
                getViewDataBinding().rv.smoothScrollBy(0, top);
            }
        }
    }

    /**
     * 播放暂停视频
     */
    private void pauseVideo() {
        if (videoPlayHelper != null) {
            // Stops playback through the helper; this is the pause path used by bus message 65725.
            videoPlayHelper.stopVideo();
        }
    }

    /**
     * 按类型重新设置时间轴分段并播放
     *
     * @param type
     */
    private void resetTimePartForTypeChange(int type) {
        // Fetches the cached segments for the selected date and given type id. When there are any,
        // the player is given the day's start as a reference in seconds and a whole-day range of 0
        // to 86399 (24 × 3600 − 1), and play starts at the first segment.
        List<TimeRuleView2.TimePart> list = baseViewModel.checkHasTimePart(getDateForYMD(), type);
        if (list != null && list.size() > 0) {
            videoPlayHelper.setRecordReferenceTime((int) (TimeUtils.dateToMillisecond(getDateForYMD()) / 1000));
            videoPlayHelper.setPath(list.get(0).iotid, list.get(0).path, 0, 86399);
            getViewDataBinding().timeRule.setTimePartList(list);
            getViewDataBinding().timeRule.setCurrentTime(list.get(0).startTime);
            setTime(list.get(0).startTime);
            if (videoPlayHelper != null) {
                // The ruler list was just set from a non-empty list, so this check passes unless
                // the ruler keeps an empty copy.
                if (getViewDataBinding().timeRule.getmTimePartList() == null
                        || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                    return;
                }
                // Returning after a successful start skips the failure toast below; every other
                // path through this branch shows it.
                if (videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime())) {
                    setSpeed(videoPlayHelper.getSpeed());
                    return;
                }
            }
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
        } else {
            // No segments for this day and type: the ruler is emptied and the user is told to
            // check for cloud files.
            cleanTimebarview();
            ToastUtils.getToastUtils().showToast(mActivity,
                    mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
        }
    }

    /**
     * 继续播放视频
     */
    private void resumeVideo() {
        if (videoPlayHelper != null) {
            // Resumes from the ruler's current position rather than from where the player stopped,
            // so any ruler moves made while paused take effect.
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }
    }

    /**
     * 截屏
     *
     * @param helper
     */
    private void screenShot(VideoPlayHelper3 helper) {
        // The storage permission check runs first; when it fails nothing else happens here.
        if (((MainAcitivty) mActivity).checkAppPermission(true,
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // A sub-device is swapped for its father device, so the file name uses the parent's id
            // and its nickname, or its name when the nickname is empty.
            DeviceInfoBean bean = getDeviceInfoBean();
            if (!TextUtils.isEmpty(bean.getFatherDeviceId())) {
                bean = DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId());
            }
            String path = FileNameUtils.creatScreenShotFileName(bean.getDeviceId(),
                    TextUtils.isEmpty(bean.getDeviceNickName()) ? bean.getDeviceName() : bean.getDeviceNickName());
            // On success, the multimedia screen is notified through the bus so it can refresh its
            // file list.
            if (helper.screenShot(new File(path))) {
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment",
                        Message.obtain(null, 65567));
                ToastUtils.getToastUtils().showToast(mActivity,
                        mActivity.getResources().getString(R.string.screen_shot_success));
                // Decodes only the bounds to read the saved image's width and height without
                // loading its pixels.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);

                int height = options.outHeight;
                int width = options.outWidth;

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                        getViewDataBinding().showshot.getLayoutParams();
                // Keeps the thumbnail's aspect ratio at a fixed width of dp_120. For example, a
                // 1920×1080 shot gives a height of dp_120 × 1080 / 1920 = 0.5625 × dp_120.
                layoutParams.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)
                        * ((float) height / width));
                getViewDataBinding().showshot.setLayoutParams(layoutParams);
                // Cancels the pending hide from a previous screenshot, so each new shot gets the
                // full 3 seconds before message 0 hides the thumbnail.
                hand.removeMessages(0);
                hand.sendEmptyMessageDelayed(0, 3000);
                screenCapturePath = path;
                setShowShot(true);
                RequestOptions requestOptions = GlideUtils.creatRequestOptions();
                GlideUtils.loadImage(mActivity, screenCapturePath, requestOptions, getViewDataBinding().showshot);

            } else {
                ToastUtils.getToastUtils().showToast(mActivity,
                        mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }


    /**
     * 开始录制并且弹出提示
     *
     * @param helper
     */
    private boolean startRecord(VideoPlayHelper3 helper) {
        if (((MainAcitivty) mActivity).checkAppPermission(true,
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The minimum free space comes from the "disk_space" preference, default "50", and is
            // parsed as a long; recording is refused when MemorySizeUtil reports too little space.
            boolean hasFreeSpace = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(
                    StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
            if (!hasFreeSpace) {
                ToastUtils.getToastUtils().showToast(mActivity,
                        mActivity.getResources().getString(R.string.insufficient_disk_space));
                return false;
            }
            DeviceInfoBean bean = getDeviceInfoBean();
            if (!TextUtils.isEmpty(bean.getFatherDeviceId())) {
                bean = DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId());
            }
            // Names the recording file after the father device when there is one, in the same way
            // as screenShot.
            boolean started = helper.startRecord(FileNameUtils.creatRecordFileName(bean.getDeviceId(),
                    TextUtils.isEmpty(bean.getDeviceNickName()) ? bean.getDeviceName() : bean.getDeviceNickName()));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(
                    started ?
                            R.string.start_video :
                            R.string.record_fail_video_is_play));
            // The caller switches the record icons to their active state only when this returns
            // true.
            return started;
        }
        return false;
    }


    /**
     * 结束录制并且弹出提示
     *
     * @param helper
     */
    private void stopRecord(VideoPlayHelper3 helper) {
        // A non-empty path from stopRecord means a file was written, and only then is the
        // multimedia screen notified and the stop toast shown. The record icons are reset in every
        // case, but only while the view binding still exists.
        if (!TextUtils.isEmpty(helper.stopRecord())) {
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment",
                    Message.obtain(null, 65567));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
        if (getViewDataBinding() != null) {
            getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w);
            getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video);
        }
    }

    /**
     * 关闭监听声音
     */
    public void closeMonitor() {
        // Acts only when getVolume() is false: it sets the volume to true and shows the open
        // icons. When the volume is already true, this does nothing.
        if (!videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
        }
    }

    /**
     * 暂停视频播放
     *
     * @param b
     */
    private void setPause(boolean b) {
        // Updates the bound pause flag and tells the video view directly, so both the overlay and
        // the player surface reflect the state.
        if (pause != null) {
            pause.set(b);
            pause.notifyChange();
        }
        getViewDataBinding().video.setVideoPause(b);
    }

    /**
     * 设置日期
     *
     * @param s
     */
    public void setDate(String s) {
        // Expects "year-month-day" with numeric parts; a missing part or a non-number throws. Each
        // field is created only on first use and then updated in place, so a field already bound
        // to the layout keeps notifying it.
        String ss[] = s.split("-");
        if (year == null) {
            year = new ObservableField<Integer>(Integer.parseInt(ss[0]));
        } else {
            setYear(Integer.parseInt(ss[0]));
        }

        if (month == null) {
            month = new ObservableField<Integer>(Integer.parseInt(ss[1]));

        } else {
            setMonth(Integer.parseInt(ss[1]));

        }

        if (day == null) {
            day = new ObservableField<Integer>(Integer.parseInt(ss[2]));
        } else {
            setDay(Integer.parseInt(ss[2]));
        }
    }

    /**
     * 设置月
     *
     * @param i
     */
    public void setMonth(Integer i) {
        // Does nothing while the field has not been created; setDate(String) is what creates it.
        if (month != null) {
            month.set(i);
            month.notifyChange();
        }
    }

    /**
     * 设置年
     *
     * @param i
     */
    public void setYear(Integer i) {
        if (year != null) {
            year.set(i);
            year.notifyChange();
        }
    }

    /**
     * 设置日
     *
     * @param i
     */
    public void setDay(Integer i) {
        if (day != null) {
            day.set(i);
            day.notifyChange();
        }
    }

    /**
     * 全屏屏幕变化
     *
     * @param b
     */
    private void fullScreenChange(boolean b) {
        ((MainAcitivty) mActivity).changeStatusBar(b);
        ((MainAcitivty) mActivity).screenCrientation(b);
        Fragment fragment = getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) fragment).fullScreenChange(b);
        }
        ConstraintLayout.LayoutParams layoutParams;
        // The overlay visibility follows the mode: it is shown when entering landscape and hidden
        // when returning to portrait.
        setLandFunction(b);
        if (b) {//横屏
            setFullScreen(b);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            // In landscape the overlay hides itself after 5 seconds unless a tap or ruler touch
            // resets the timer.
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            getViewDataBinding().videoType.setVisibility(View.GONE);
            getViewDataBinding().dayCl.setVisibility(View.GONE);
            getViewDataBinding().videoTime.setVisibility(View.GONE);
            getViewDataBinding().rv.setVisibility(View.GONE);
            getViewDataBinding().functionCl.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams timeRuleLayout = (ConstraintLayout.LayoutParams)
                    getViewDataBinding().timeRule.getLayoutParams();
            // The ruler is detached from below the type row and pinned to the bottom of the video
            // container, so it floats over the video.
            timeRuleLayout.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            timeRuleLayout.bottomToBottom = R.id.video_cl;
            getViewDataBinding().timeRule.setLayoutParams(timeRuleLayout);
            getViewDataBinding().timeRule.setGradationColor(R.color.white);


            ConstraintLayout.LayoutParams videoLayout = (ConstraintLayout.LayoutParams)
                    getViewDataBinding().video.getLayoutParams();
            videoLayout.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            videoLayout.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().video.setLayoutParams(videoLayout);


            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();//全屏处理
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
            // A height of 0 with top and bottom constraints makes ConstraintLayout stretch the
            // container to fill the parent, with the margins removed.
            layoutParams.height = 0;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;


        } else {//竖屏
            setFullScreen(b);
            // Drops any pending auto-hide so it cannot fire after returning to portrait and hide
            // the portrait ruler.
            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);//显示竖屏时间轴
            getViewDataBinding().videoType.setVisibility(View.VISIBLE);
            getViewDataBinding().dayCl.setVisibility(View.VISIBLE);
            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);
            // The segment list comes back only for type index 1, so other types keep it hidden.
            if (videoType.get().equals(videoTypeArray[1])) {
                getViewDataBinding().rv.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams timeRuleLayout = (ConstraintLayout.LayoutParams)
                    getViewDataBinding().timeRule.getLayoutParams();
            // Puts the ruler back under the type selector and restores the fixed portrait
            // container height and the 8dp margins.
            timeRuleLayout.topToBottom = R.id.video_type;
            timeRuleLayout.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().timeRule.setLayoutParams(timeRuleLayout);
            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);

            ConstraintLayout.LayoutParams videoLayout = (ConstraintLayout.LayoutParams)
                    getViewDataBinding().video.getLayoutParams();
            videoLayout.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            videoLayout.bottomToTop = R.id.function_cl;
            getViewDataBinding().video.setLayoutParams(videoLayout);

            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();//全屏处理
            layoutParams.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_278);
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
        // Applied once after either branch, since both branches only change the fields of
        // layoutParams.
        getViewDataBinding().videoCl.setLayoutParams(layoutParams);
    }

    /**
     * Runs on the main looper so delayed work can touch views. Message 0 hides the screenshot
     * thumbnail, DELAY_SEEK_TO clears the refresh block and seeks, and SHOW_LANDSCAPE_FUNCTION
     * hides the overlay and the ruler.
     */
    Handler hand = new Handler(Looper .getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setShowShot(false);
                    break;
                case DELAY_SEEK_TO:
                    // The flag is cleared before seeking so the player's following progress
                    // updates move the ruler again.
                    disableRefreshTimeRule = false;
                    videoPlayHelper.seekTo(msg.arg1);
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onSingleClick(View view) {
        // Landscape and portrait monitor buttons; the speed and monitor cases update both so the
        // two layouts stay in step.
        View landBg = getViewDataBinding().monitorLand, landIconBg = getViewDataBinding().monitorL;
        String dateStr;
        int id = view.getId();
        switch (id) {
            case R.id.video:
                // A tap on the video in fullscreen toggles the overlay; showing it restarts the
                // 5-second auto-hide, and hiding it cancels the timer. In portrait a tap does
                // nothing.
                if (fullScreen.get() && landfunction.get() == false) {
                    setLandFunction(true);
                    getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);//全屏时显示播放条，设置 5秒延迟让功能条消失
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0),
                            5000);
                } else {
                    if (fullScreen.get()) {
                        setLandFunction(false);
                        getViewDataBinding().timeRule.setVisibility(View.GONE);
                        hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    }
                }

                break;
            case R.id.full_screen://全屏点击
                // Fullscreen is refused while nothing is playing. Otherwise the flag is toggled
                // first, because fullScreenChange reads it, and any open calendar is closed.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setFullScreen(!fullScreen.get());
                fullScreenChange(fullScreen.get());
                closeCalendar();

                break;
            case R.id.landscape_back:
                setFullScreen(false);
                fullScreenChange(fullScreen.get());
                break;
            case R.id.video_l:
            case R.id.video_land:
                if (((MainAcitivty) mActivity).checkAppPermission(true,
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    if (videoPlayHelper != null) {
                        // Toggles recording. Stopping is allowed only when recordTime() returns
                        // true; otherwise the recording continues and a too-short toast is shown.
                        if (!videoPlayHelper.isRecordFlag()) {
                            if (startRecord(videoPlayHelper)) {
                                getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video_close);
                                getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w_close);
                            }
                        } else {
                            if (videoPlayHelper.recordTime()) {
                                stopRecord(videoPlayHelper);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity,
                                        mActivity.getResources().getString(R.string.recording_time_too_short));
                            }
                        }
                    }
                }
                break;
            case R.id.shot_land:
            case R.id.shot_l:
                if (((MainAcitivty) mActivity).checkAppPermission(true,
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    screenShot(videoPlayHelper);
                }
                break;
            case R.id.showshot:
                setShowShot(false);
                // Tapping the thumbnail hides it and shares the last capture when a path exists.
                if (!TextUtils.isEmpty(screenCapturePath)) {
                    shareImgFile(screenCapturePath);
                }
                break;
            case R.id.speed_add2:
            case R.id.speed_add:
                if (videoPlayHelper != null) {
                    // Speed changes are accepted only in BUFFING_PLAY or PREPARE_PLAY. A result of
                    // -1 leaves the UI unchanged, and a result equal to the current speed means
                    // the upper limit was hit. After a real change the volume is set to true and
                    // the monitor icons show open.
                    if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.BUFFING_PLAY &&
                            videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.PREPARE_PLAY) {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                    float result = videoPlayHelper.setPlaybackSpeed(true);
                    if (result != -1) {
                        if (result == speed.get()) {
                            ToastUtils.getToastUtils().showToast(mActivity,
                                    mActivity.getResources().getString(R.string.already_max_speed));
                            return;
                        }
                        setSpeed(result);
                        videoPlayHelper.setVolume(true);
                        landBg.setBackgroundResource(R.mipmap.function_monitor_w);
                        landIconBg.setBackgroundResource(R.mipmap.playback_function_jianting);
                    }
                }
                break;
            case R.id.speed_remove2:
            case R.id.speed_remove:
                if (videoPlayHelper != null) {
                    // Mirror of the speed-up case: a result equal to the current speed means the
                    // lowest speed was already reached.
                    if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.BUFFING_PLAY &&
                            videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.PREPARE_PLAY) {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                    float result = videoPlayHelper.setPlaybackSpeed(false);
                    if (result != -1) {
                        if (result == speed.get()) {
                            ToastUtils.getToastUtils().showToast(mActivity,
                                    mActivity.getResources().getString(R.string.already_minimum_speed));
                            return;
                        }
                        setSpeed(result);
                        videoPlayHelper.setVolume(true);
                        landBg.setBackgroundResource(R.mipmap.function_monitor_w);
                        landIconBg.setBackgroundResource(R.mipmap.playback_function_jianting);
                    }
                }

                break;
            case R.id.monitor_l:
            case R.id.monitor_land:
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                        return;
                    }
                    // Sound can be toggled only at normal speed 1; at any other speed a toast
                    // explains that audio cannot be turned on.
                    if (videoPlayHelper.getSpeed() == 1f) {

                        if (videoPlayHelper.getVolume()) {
                            videoPlayHelper.setVolume(false);
                            landBg.setBackgroundResource(R.mipmap.function_monitor_w_close);
                            landIconBg.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                        } else {
                            videoPlayHelper.setVolume(true);
                            landBg.setBackgroundResource(R.mipmap.function_monitor_w);
                            landIconBg.setBackgroundResource(R.mipmap.playback_function_jianting);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().
                                        getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                    }
                }
                break;
            case R.id.last_month:
                // Despite the button id, this steps back one day. An empty result means the date
                // could not be parsed. On success the ruler, player and list are cleared before
                // the new day is queried, so stale segments never show against the new date.
                dateStr = getLastDay(getDateForYMD());
                if (!TextUtils.isEmpty(dateStr)) {
                    String ss[] = dateStr.split("-");
                    setYear(Integer.parseInt(ss[0]));
                    setMonth(Integer.parseInt(ss[1]));
                    setDay(Integer.parseInt(ss[2]));
                    cleanTimebarview();
                    cleanPlayVideo();
                    cleanRecord();
                    queryRecordList(getDateForYMD());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case R.id.next_month:
                try {
                    // Moving forward is blocked when isYeaterday2 returns 0 or less for the
                    // selected date, which keeps the user from stepping past the current day.
                    if (TimeUtils.isYeaterday2(getDateForYMD()) <= 0) {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                    } else {
                        dateStr = getNextDay(getDateForYMD());
                        if (!TextUtils.isEmpty(dateStr)) {
                            String ss[] = dateStr.split("-");
                            setYear(Integer.parseInt(ss[0]));
                            setMonth(Integer.parseInt(ss[1]));
                            setDay(Integer.parseInt(ss[2]));
                            cleanTimebarview();
                            cleanPlayVideo();
                            cleanRecord();
                            queryRecordList(getDateForYMD());
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pause:
                if (videoPlayHelper != null) {
                    // Refuses to play when nothing is playing and the ruler has no segments.
                    // Otherwise the pause flag is set from whether playVideo started, and the
                    // shown speed is synced.
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY
                            && ((getViewDataBinding().timeRule.getmTimePartList() == null
                            || getViewDataBinding().timeRule.getmTimePartList().size() == 0))) {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        return;
                    }
                    setPause(!videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime()));
                    setSpeed(videoPlayHelper.getSpeed());
                }

                break;
            case R.id.video_type:
                //选择视频类型逻辑
                creatMediaPlayVideoTypeChooseFragment(videoType.get());
                break;
            case R.id.month_day:
                creatCalendarFragment(getDateForYMD());
                break;
            default:
                break;
        }
    }

    /**
     * 分享图片
     *
     * @param path
     */
    private void shareImgFile(String path) {
        // On Android 10 and above the image is shared through a copy; older versions share the
        // file path directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);

        }
    }

    /**
     * Required by the listener interface; this screen does nothing with it.
     */
    @Override
    public void calculateDistanceTraveled(float orientationAngle, float yawAngle, float rollAngle,
                                          float highVal) {
    }


    @Override
    public void videoStausCallBack(VideoPlayHelper3.PlayStatus status) {
        // Speed is reset to normal whenever playback stops, buffers or pauses. Recording is
        // stopped only on stop or pause, so a short buffering gap does not end a recording.
        if (status == VideoPlayHelper3.PlayStatus.NO_PALY || status == VideoPlayHelper3.PlayStatus.BUFFING_PLAY ||
                status == VideoPlayHelper3.PlayStatus.PAUSE_PLAY) {

            videoPlayHelper.resetSpeed();
            setSpeed(videoPlayHelper.getSpeed());
            if (videoPlayHelper.isRecordFlag() && status != VideoPlayHelper3.PlayStatus.BUFFING_PLAY) {
                stopRecord(videoPlayHelper);
            }


        }
    }

    @Override
    public boolean onBackPressed() {
        // Back in fullscreen leaves fullscreen and consumes the event; in portrait it returns
        // false so the host handles back.
        if (fullScreen.get()) {
            fullScreen.set(!fullScreen.get());
            fullScreenChange(fullScreen.get());
            return true;
        } else {
            return false;
        }
    }


    /**
     * 云录制开始查询录制列表
     **/
    public void queryRecordFileDay(int year, int month) {
        if (baseViewModel != null && getDeviceInfoBean() != null) {
            // The month is zero-padded to two digits and joined to the year with no separator. For
            // example, month 3 becomes "03" and month 11 stays "11". Nothing is sent when there is
            // no view model or no parent device.
            baseViewModel.queryRecordFileDay(getDeviceInfoBean().getDeviceId(),
                    year + "" + (month < 10 ? "0" + month : month));
        }
    }

    /**
     * 查询录制列表
     *
     * @return
     */
    private boolean queryRecordList() {
        return queryRecordList(getDateForYMD());
    }

    /**
     * 查询某天的录制列表
     **/
    private boolean queryRecordList(String date) {
        try {
            // A negative isYeaterday2 result stops the query with a toast. A date that fails to
            // parse still sends the query from the catch block, so malformed strings are passed on
            // to the view model.
            if (TimeUtils.isYeaterday2(date) < 0) {
                ToastUtils.getToastUtils().showToast(mActivity,
                        mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                return false;
            }

            if (baseViewModel != null) {
                // The type id comes from the current type string: 1 for index 1 and 0 for any
                // other type.
                baseViewModel.queryCloudRecordList((getDeviceInfoBean()).getDeviceId(), date, videoTypeStringToAliyunVideoType(videoType.get()));
            }
        } catch (ParseException e) {//格式传错的时候会出现，
            if (baseViewModel != null) {
                baseViewModel.queryCloudRecordList((getDeviceInfoBean()).getDeviceId(), date, videoTypeStringToAliyunVideoType(videoType.get()));
            }

        }
        // Returns false only when the date check refuses the query.
        return true;
    }

    /**
     * 查询某天的录制列表
     **/
    public void getCloudRecordList(String startTime, String endTime, int pageSize) {
        if (baseViewModel != null) {
            // Passes the caller's range and page size straight to the view model for the parent
            // device.
            baseViewModel.getCloudRecordList((getDeviceInfoBean()).getDeviceId(), startTime, endTime, pageSize);
        }
    }

    /**
     * 查询某天的录制更多列表
     **/
    public void getMoreCloudRecordList(String startTime, String endTime, int pageSize) {
        if (baseViewModel != null) {
            // Same as getCloudRecordList but asks the view model for the next page.
            baseViewModel.getMoreCloudRecordList((getDeviceInfoBean()).getDeviceId(), startTime, endTime, pageSize);
        }
    }

    public void addAppEnterBackground() {
        // Registers this screen's tag with LifecycleMonitor; the tag is removed in onDestroy, and
        // bus message 20600 registers it again.
        LifecycleMonitor.getInstance().setTag(TAG);
    }

    public void removeAppEnterBackground() {
        LifecycleMonitor.getInstance().removeTag(TAG);
    }

    /**
     * Handles bus replies on this fragment. Date-bound replies are dropped unless their date
     * matches the selected one, so a slow reply for a day the user has left cannot overwrite the
     * current view. It always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        long nowMillisecond;
        List<TimeRuleView2.TimePart> list;
        switch (msg.what) {
            case 20600:
                RemoteRecordYunFragment.this.addAppEnterBackground();

                break;
            case 20566:
                // The reply's date string and the selected date are both turned into milliseconds,
                // and the segment refresh below runs only when they match.
                nowMillisecond = TimeUtils.dateToMillisecond(getDateForYMD());
                String ss = (String) msg.obj;
                long millSecond = TimeUtils.dateToMillisecond(ss);
                if (nowMillisecond == millSecond) {
                    list = baseViewModel.checkHasTimePart(getDateForYMD(), videoTypeStringToAliyunVideoType(videoType.get()));
                    if (list != null && list.size() > 0) {
                        // Refreshes the player's segments and bounds to the first part's start and
                        // the last part's end while it may still be playing, instead of resetting
                        // the path as message 1048690 does.
                        videoPlayHelper.setTimeParts(list);
                        videoPlayHelper.setMinTime(list.get(0).startTime);
                        videoPlayHelper.setMaxTime(list.get(list.size() - 1).endTime);
                        getViewDataBinding().timeRule.setTimePartList(list);
                        // The loop compares each part against the helper's start and end, not the play
                        // position.
                        int startTime = videoPlayHelper.getStartTime();
                        int endTime = videoPlayHelper.getEndTime();
                        for (int i = 0, listSize = list.size(); i < listSize; i++) {
                            TimeRuleView2.TimePart timePart = list.get(i);
                            TimeRuleView2.TimePart nextTimePart = null;
                            if (i < list.size() - 1) {
                                nextTimePart = list.get(i + 1);
                            }

                            // Decides whether the ruler should jump. It stays put if the player's
                            // segment is still in the list. It jumps to the next part when the
                            // current segment falls in a gap between two parts, and otherwise to
                            // the first part that starts at or after the segment's end. For
                            // example, with parts 100–200 and 300–400 and a segment of 210–250,
                            // the first part ends before 210 and the next starts after 250, so the
                            // ruler moves to 300.
                            if (timePart.startTime == startTime && timePart.endTime == endTime) {//当前分段录像未播放完成，刷新过后首位一样，不刷新时间轴
                                break;
                            }

                            if (nextTimePart != null) {
                                if (timePart.endTime < startTime && nextTimePart.startTime > endTime) {//不在1个片段中,跳转下一个分段
                                    getViewDataBinding().timeRule.setCurrentTime(nextTimePart.startTime);
                                    break;
                                }
                            }

                            if (endTime <= timePart.startTime) {//当前时间无分段重合 跳转时间轴到最近时间分段
                                getViewDataBinding().timeRule.setCurrentTime(timePart.startTime);
                                break;
                            }

                        }
                        // The list is rebuilt whenever any parts exist, even when the ruler did
                        // not move.
                        setRecordData(getDateForYMD(), videoTypeStringToAliyunVideoType(videoType.get()));
                    }
                }
                break;
            case 1048688:
                // Arg1 of 0 marks a successful reply. When the body's used value is 1, the month
                // and day are queried again with the same 500 ms gap as in init; any other value
                // shows an error toast.
                if (msg.arg1 == 0) {
                    HttpResultQueryCloud result = (HttpResultQueryCloud) msg.obj;
                    if (result != null && result.getResultCode() == 0 && result.getBody() != null) {
                        int begin = result.getBody().getUsed();
                        result.getBody().getRecordType();
                        if (begin == 1) {
                            queryRecordFileDay(year.get(), month.get());
                            hand.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    queryRecordList();
                                }
                            }, 500);

                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.http_error_code_1000616));
                        }
                    }
                }
                break;
            case 65618:
            case 1048689:
                // Arg1 of -1 means no data. Otherwise the reply is forwarded to the calendar as
                // message 65617, with obj as an int in arg1 and year arg1 and month arg2 merged
                // into obj by MonthBinaryUtils.
                if (msg.arg1 == -1) {
                    break;
                }
                LiveDataBusController.getInstance().sendBusMessage("CalendarFragment",
                        Message.obtain(null, 65617,
                                (int) msg.obj, 0, MonthBinaryUtils.yearMonthPolymerization(msg.arg1, msg.arg2)));
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog("", msg.arg1);
                break;
            case 65593:
                if (msg.arg1 == -1) {
                    ((MainAcitivty) mActivity).cancleLoadDialog();
                } else {
                    ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                }
                break;
            case 1048690:
                nowMillisecond = TimeUtils.dateToMillisecond(getDateForYMD()); //选中的时间
                // Arg1 carries seconds. Multiplying by 1000L keeps the math in long, since seconds
                // since the epoch times 1000 is far above the int limit of about 2.1 billion.
                long getMillisecond = msg.arg1 * 1000L;//通过接口查询的时间
                if (getMillisecond != nowMillisecond) {
                    break;
                }
                list = baseViewModel.checkHasTimePart(getDateForYMD(), videoTypeStringToAliyunVideoType(videoType.get()));
                if (list != null && list.size() > 0) {
                    // Resets pause and loads the day into the player: its segment bounds, the day
                    // start as reference seconds, and the first file over the whole-day range 0 to
                    // 86399. The list and ruler are filled before play starts from the first
                    // part's start.
                    setPause(false);
                    videoPlayHelper.setTimeParts(list);
                    videoPlayHelper.setMinTime(list.get(0).startTime);
                    videoPlayHelper.setMaxTime(list.get(list.size() - 1).endTime);
                    videoPlayHelper.setRecordReferenceTime(msg.arg1);
                    videoPlayHelper.setPath(list.get(0).iotid, list.get(0).path, 0, 86399);
                    setRecordData(getDateForYMD(), videoTypeStringToAliyunVideoType(videoType.get()));
                    getViewDataBinding().timeRule.setCurrentTime(list.get(0).startTime);
                    getViewDataBinding().timeRule.setTimePartList(list);
                    setTime(list.get(0).startTime);
                    if (videoPlayHelper == null) {
                        videoPlayHelper.showReset();
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                        break;
                    }
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY &&
                            (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size()
                                    == 0)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
                        break;
                    }
                    if (msg.what == 65698) {
                        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                            if (videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime())) {
                                setSpeed(videoPlayHelper.getSpeed());
                            } else {
                                videoPlayHelper.showReset();
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                            }
                        }
                        break;
                    }

                    // Starts from the ruler position set above; when playVideo fails, the player
                    // shows its reset state and a failure toast appears.
                    if (videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime())) {
                        setSpeed(videoPlayHelper.getSpeed());
                    } else {
                        videoPlayHelper.showReset();
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                    }


                } else {
                    // No cached parts for this date and type: the ruler is cleared and the user is
                    // prompted to check for cloud files.
                    cleanTimebarview();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
                }
                break;
            case 65726://播放视频
                resumeVideo();
                break;
            case 65725://暂停视频
                // External pause: speed goes back to 1, playback stops, any recording is closed,
                // and the volume flag is set to true with the open icons.
                setSpeed(1f);
                pauseVideo();
                stopRecord(videoPlayHelper);
                closeMonitor();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Fills the list from the view model's cached parts for that date and type id, the same data
     * the ruler uses.
     */
    private void setRecordData(String date, int x) {
        recordAlarmAdapter.setData(baseViewModel.checkHasTimePart(date, x));
    }

    /**
     * 构建calendarfragment切换监听类
     */
    @Override
    public void setDate(Long time) {
        try {
            // Called by the calendar with a picked time in milliseconds. The calendar is closed
            // through back navigation, the date fields are updated, and playback, ruler, list and
            // recording are reset before the month and day are queried. Any exception is
            // swallowed.
            String ss = TimeUtils.millisecondToDate(time);
            if (!TextUtils.isEmpty(ss)) {
                mActivity.onBackPressed();
                String str[] = ss.split("-");
                setYear(Integer.parseInt(str[0]));
                setMonth(Integer.parseInt(str[1]));
                setDay(Integer.parseInt(str[2]));
                videoPlayHelper.stop();
                cleanTimebarview();
                cleanRecord();
                stopRecord(videoPlayHelper);
                queryRecordFileDay(year.get(), month.get());
                queryRecordList(getDateForYMD());
            }
        } catch (Exception e) {

        }
    }


    @Override
    public boolean onItemClick(TimeRuleView2.TimePart timePart) {
        // While playing, a list click seeks to the part's start; otherwise the ruler and time move
        // there and playback starts. It always returns false.
        if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.NO_PALY) {
            videoPlayHelper.seekTo(timePart.startTime);
        } else {
            getViewDataBinding().timeRule.setCurrentTime(timePart.startTime);
            setTime(timePart.startTime);
            videoPlayHelper.startVideo(timePart.startTime);
        }
        return false;
    }

    @Override
    public void scrollToPostion(int position) {
        // The adapter can ask to scroll after the view is gone, so the binding is checked first.
        if (getViewDataBinding() != null) {
            smoothMoveToPosition(position);
        }
    }

    /**
     * 设置时间
     *
     * @param l
     */
    private void setTime(long l) {
        // Narrows the long to int; seconds-of-day values up to 86399 fit easily.
        setVideoTime((int) l);
    }

    public void cleanData() {
        baseViewModel.cleanData();
    }

    @Override
    public void offlineHelp() {

    }

    public void dissProgressBar(int arg1) {
        // Goes through the same handler as bus message 65593, so arg1 -1 closes every dialog.
        handleMessage(Message.obtain(null, 65593, arg1, 0));
    }


    public void showProgressBar(int arg1) {
        handleMessage(Message.obtain(null, 65592, arg1, 0));
    }


    /**
     * 改变选视频类型的逻辑
     */
    public void changeVideoType(int type) {
        // Acts only when a different type is chosen. The cached parts for the selected day are
        // dropped, keyed by the merged year, month and day, so the next query fetches parts for
        // the new type instead of reusing the old ones.
        if (!videoType.get().equals(videoTypeArray[type])) {
            setVideoType(videoTypeArray[type]);
            cleanTimebarview();
            cleanPlayVideo();
            cleanRecord();
            baseViewModel.removeTimePart(MonthBinaryUtils.yearMonthDayPolymerization(year.get(), month.get(), day.get()));
            queryRecordList(getDateForYMD());
        }
    }

    /**
     * 改变播放源
     */
    public void changePlaySrc() {
        // Stops and clears everything, empties the view model's map, closes the picker through
        // back navigation, then queries the month and day again from scratch.
        videoPlayHelper.stop();
        cleanTimebarview();
        cleanRecord();
        stopRecord(videoPlayHelper);
        baseViewModel.clearMap();
        mActivity.onBackPressed();
        queryRecordFileDay(year.get(), month.get());
        queryRecordList(getDateForYMD());
    }


    private void cleanPlayVideo() {
        // Also cancels any pending debounced seek and clears the refresh block; otherwise a seek
        // queued for the old day could fire against the new one, and the ruler could stay frozen.
        startCurrent = -1;
        videoPlayHelper.stop();
        setSpeed(1.0f);
        hand.removeMessages(DELAY_SEEK_TO);
        disableRefreshTimeRule = false;
        videoPlayHelper.setRecordReferenceTime(0);
        // Empty paths and a zero reference and range leave the player with no source until the
        // next reply sets one.
        videoPlayHelper.setPath("", "", 0, 0);
    }

    private void cleanRecord() {
        if (recordAlarmAdapter != null) {
            recordAlarmAdapter.setData(new ArrayList<>());
        }
    }

    /**
     * 清空时间轴
     */
    private void cleanTimebarview() {
        // Moves the ruler to 0 and gives it an empty part list, which is what the play, pause and
        // refresh checks treat as no recordings.
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<>());
        setVideoTime(0);
    }

    /**
     * 关闭日历
     */
    private void closeCalendar() {
        // Delegates to the parent; when not hosted by RemoteRecordBaseFragment, nothing happens.
        Fragment fragment = getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) fragment).closeCalendar();
        }
    }

    /**
     * 构造 calendarFragment
     *
     * @param date 选中的日期
     */
    private void creatCalendarFragment(String date) {
        Fragment fragment = getParentFragment();
        // Opens the calendar at the selected date in milliseconds, with this fragment as the
        // listener that receives setDate(Long); the -1 is passed through as given.
        if (fragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) fragment).creatCalendarFragment(TimeUtils.dateToMillisecond(date), this, -1);
        }
    }

    /**
     * 构造 视频类型选择Fragment
     *
     * @param typeName 当前显示名称
     */
    private void creatMediaPlayVideoTypeChooseFragment(String typeName) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) fragment).creatMediaPlayVideoTypeChooseFragment(typeName, RemoteRecordTypeSelectionFragment.FromType.YUN);
        }
    }

    /**
     * 获取时间格式yyyy-mm-dd
     *
     * @return
     */
    private String getDateForYMD() {
        // Builds the date without zero padding. For example, month 3 and day 5 give "-3-5", not
        // "-03-05". This string is the key passed to the view model and TimeUtils.
        return String.valueOf(year.get()) + "-" + String.valueOf(month.get()) + "-" + String.valueOf(day.get());
    }

    /**
     * 视频类型转换为阿里保存的类型
     *
     * @param type
     * @return
     */
    public int videoTypeStringToAliyunVideoType(String type) {
        // Maps the display string to the stored type id: 1 for videoTypeArray[1] and 0 for any
        // other entry.
        int typeId = 1;
        if (!type.equals(videoTypeArray[1])) {
            typeId = 0;
        }
        return typeId;
    }

    @Override
    public void videoCurrent(long l) {
        // Player progress moves the ruler, the list highlight and the time label, except while a
        // debounced seek is pending.
        if (!disableRefreshTimeRule) {
            if (getViewDataBinding().timeRule != null) {
                getViewDataBinding().timeRule.setCurrentTime((int) l);
            }
            recordAlarmAdapter.setNowTime((int) l);
            setTime(l);
        }

    }


    /**
     * 播放下一段
     */
    @Override
    public void playNextTimePart(int startTime, int endTime) {

    }

    /**
     * Each setter below skips the update while its field has not been created yet and calls
     * notifyChange so bound views refresh even when the value is equal.
     */
    public void setFullScreen(Boolean b) {
        if (fullScreen != null) {
            fullScreen.set(b);
            fullScreen.notifyChange();
        }
    }

    public void setLandFunction(Boolean b) {
        if (landfunction != null) {
            landfunction.set(b);
            landfunction.notifyChange();
        }
    }

    public void setSpeed(Float f) {
        if (speed != null) {
            speed.set(f);
            speed.notifyChange();
        }
    }

    public void setVideoTime(Integer counter) {
        if (videoTime != null) {
            videoTime.set(counter);
            videoTime.notifyChange();
        }
    }

    public void setVideoType(String s) {
        if (videoType != null) {
            videoType.set(s);
            videoType.notifyChange();
        }
    }

    private void setShowShot(boolean b) {
        if (showShot != null) {
            showShot.set(b);
            showShot.notifyChange();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Unregisters from the bus and cancels network work first, then clears every pending
        // handler message so delayed seeks or hides cannot reach the released player or the
        // destroyed view.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (baseViewModel != null) {
            baseViewModel.cancleHttp();
        }
        hand.removeCallbacksAndMessages(null);
        videoPlayHelper.release();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The lifecycle tag lives until the fragment itself is destroyed, not just its view.
        removeAppEnterBackground();
        super.onDestroy();
    }


    @Override
    public void playLayoutResumeVideo(boolean resume) {
        //开始播放
        if (videoPlayHelper != null) {
            // When resume is true, only the pause flag is cleared and the player is not asked to
            // play. Otherwise it follows the same checks as the pause button.
            boolean b = false;
            if (resume) {
                b = false;
            } else {
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY &&
                        (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size()
                                == 0)) {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    return;
                }
                b = !videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
            }
            setPause(b);
            setSpeed(videoPlayHelper.getSpeed());
        }
    }

    @Override
    public void PlayLayoutRefreshVideo() {
        if (videoPlayHelper != null) {
            // The no-files toast is shown but playVideo is still called from the ruler position,
            // and the shown speed is synced afterwards.
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY &&
                    (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size()
                            == 0)) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
            }
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
            float speed = videoPlayHelper.getSpeed();
            setSpeed(speed);
        }
    }

    /**
     * 获取前一天
     */
    private String getLastDay(String time) {
        String lastday = "";
        try {
            // The calendar's lenient day arithmetic rolls over month and year boundaries, so day 1
            // goes to the last day of the previous month. It returns "" when parsing fails, and
            // callers treat that as a data error.
            Calendar ca = Calendar.getInstance();
            ca.setTime(new SimpleDateFormat("yy-MM-dd").parse(time));
            ca.set(Calendar.DATE, ca.get(Calendar.DATE) - 1);
            lastday = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lastday;
    }

    /**
     * 获取后一天
     */
    private String getNextDay(String time) {
        String nextDay = "";
        try {
            // Same as getLastDay but adds one day, so the last day of a month rolls to day 1 of
            // the next. The output is zero-padded, and callers strip the padding with parseInt.
            Calendar ca = Calendar.getInstance();
            ca.setTime(new SimpleDateFormat("yy-MM-dd").parse(time));
            ca.set(Calendar.DATE, ca.get(Calendar.DATE) + 1);
            nextDay = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nextDay;
    }

    /**
     * 获取父类deviceInfoBean
     *
     * @return
     */
    public DeviceInfoBean getDeviceInfoBean() {
        RemoteRecordBaseFragment remoteRecordBaseFragment;
        // Returns null when the parent is not a RemoteRecordBaseFragment; queryRecordFileDay
        // checks for this, but the other query methods dereference the result directly.
        Fragment fragment = getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            remoteRecordBaseFragment = (RemoteRecordBaseFragment) fragment;
        } else {
            return null;
        }
        return remoteRecordBaseFragment.getDeviceInfoBean();
    }

    /**
     * 删除录制列表中的录制文件
     *
     * @param RecordIds
     * @param endTime
     */
    public void deleteCloudRecordList(List<String> RecordIds, long endTime) {
        if (baseViewModel != null) {
            // Forwards the record ids and end time to the view model for the parent device.
            baseViewModel.deleteCloudRecordList((getDeviceInfoBean()).getDeviceId(), RecordIds, endTime);
        }
    }

    /**
     * 下载云录视频
     */
    public void downCloudRecord(String recordId) {
        if (baseViewModel != null) {
            // Asks the view model to download a single record by id for the parent device.
            baseViewModel.downCloudRecord((getDeviceInfoBean()).getDeviceId(), recordId);
        }
    }

    /**
     * 返回云录列表对象
     */
    public List<CloudFileBean> getList() {
        // Returns the view model's list directly, whatever it currently holds.
        return baseViewModel.getList();
    }

    /**
     * Exposes the unpadded selected date built by getDateForYMD to other screens.
     */
    public String getDate() {
        return getDateForYMD();
    }

}
