/*
 * Plays back a device's recorded video for one chosen day. It works out the device's time zone and
 * daylight-saving offset, then asks the view model for the days of a month that have records and
 * for the record time parts of a day. Results arrive as bus messages in handleMessage, which fill
 * the TimeRuleView2 timeline and the record list and start a VideoPlayHelper2. Timeline drags,
 * list taps and button clicks then seek, pause, change speed, record, capture frames or switch
 * full screen, while a main-looper Handler defers seeks and hides the landscape controls after a
 * delay. setDevice, and optionally setSeekDate, must run before init, because initData reads
 * mDeviceInfoBean and startTime; the parent RemoteRecordBaseFragment supplies the device used for
 * queries and file names, and hosts the calendar and the type chooser.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.TimeConfigPropertyBean;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.RemoteRecordLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.LifecycleMonitor;
import com.ixvanor.seeeasyf.util.MemorySizeUtil;
import com.ixvanor.seeeasyf.util.MonthBinaryUtils;
import com.ixvanor.seeeasyf.util.ShareFileUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout2;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper2;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;
import com.ixvanor.seeeasyf.viewmodel.RemoteRecordBaseViewModel;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One object receives bus messages, play-layout events, player progress and status callbacks,
 * record-list clicks and calendar picks, so every one of these paths shares the fields below.
 */
public class RemoteRecordFragment extends BaseViewModelFragment<RemoteRecordBaseViewModel, RemoteRecordLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, NewMediaPlayLayout2.PlayLayoutListener, VideoPlayHelper2.VideoCallBack, RecordAlarmAdapter.Click, CalendarFragment.Click {
    /**
     * Key for the bus registration, the LifecycleMonitor tag and the adapter type; the bus
     * registration made under it is removed in onDestroyView.
     */
    public static final String TAG = "RemoteRecordFragment";

    /**
     * day is created only by setDate(String), not in init; videoTime holds the timeline time minus
     * summer, as set through setTime.
     */
    private ObservableField<Integer> day, videoTime;

    /**
     * Bound playback speed; cleanPlayVideo, message 65725 and a stop or error status set it back
     * to the helper's value or 1.
     */
    private ObservableField<Float> speed;

    /**
     * Current label from videoTypeArray; the type code is found by comparing this string with the
     * array entries, so it must hold one of those exact strings.
     */
    private ObservableField<String> videoType;

    /**
     * fullScreen and landfunction together decide what a tap on the video does: in full screen the
     * tap toggles landfunction and the timeline visibility.
     */
    private ObservableField<Boolean> pause, fullScreen, landfunction, showShot;

    private RecordAlarmAdapter recordAlarmAdapter;

    /**
     * Loaded in init from resources; indexes 0 to 4 are read, so the array needs at least five
     * entries.
     */
    private String[] videoTypeArray;

    private VideoPlayHelper2 videoPlayHelper;

    /**
     * Set by setDevice; for a gun-ball device this is its first child, whose father id then routes
     * time settings and file names to the parent.
     */
    private DeviceInfoBean mDeviceInfoBean;

    /**
     * initData recomputes this by comparing TimeZoneUtil.getTimeZone() with offsetTime; when
     * false, dates are derived in the device's zone instead of the phone's.
     */
    private boolean isSameTime = true;//如果時區都是當前時區，则用时间戳为服务器时间戳，否则用时间字符串为服务器时间字符串
    /**
     * Device time-zone offset from the time configuration, compared directly with
     * TimeZoneUtil.getTimeZone() and divided by 60 for getFormatedDateString; -1 until read, and
     * reset to -1 in onDestroyView.
     */
    private int offsetTime = -1;

    /**
     * Seek start in seconds (initData multiplies it by 1000 for date conversion); -1 means no seek
     * was requested through setSeekDate.
     */
    private long startTime = -1;

    private String seekDate = "";
    private int startCurrent;
    private ObservableField<Integer> month;//月
    private ObservableField<Integer> year;//年
    /**
     * Path of the last frame capture; tapping the thumbnail shares this file.
     */
    private String screenCapturePath;
    /**
     * Daylight-saving shift in seconds (the configured offset times 60), set only for child
     * devices while saving is in effect; it is subtracted from displayed times and added when
     * seeking from the list.
     */
    private long summer = 0;
    /**
     * Handler code for a deferred seek; arg1 carries the target timeline time.
     */
    public static final int DELAY_SEEK_TO = 1;
    /**
     * Handler code that hides the landscape controls and the timeline after the full-screen idle
     * delay.
     */
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    /**
     * True while a deferred seek is pending, so videoCurrent does not pull the timeline marker
     * back to the old playing position before the seek runs.
     */
    boolean disableRefreshTimeRule = false;
    /**
     * Runs on the main looper so its messages can touch views; code 0 hides the capture thumbnail
     * 3 seconds after a capture.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setShowShot(false);
                    break;
                case DELAY_SEEK_TO:
                    // Clearing the flag before seeking lets progress callbacks drive the timeline
                    // again from the new position.
                    disableRefreshTimeRule = false;
                    videoPlayHelper.seekTo(msg.arg1);
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);
                    // The timeline is hidden together with the landscape controls; a tap on the
                    // video shows both again.
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Adapter callback; skipped once the binding is gone, since the scroll reads child views.
     */
    @Override
    public void scrollToPostion(int position) {
        if (null != getViewDataBinding()) {
            smoothMoveToPosition(position);
        }
    }

    /**
     * If the item lies outside the visible children the RecyclerView scrolls to it; if visible,
     * the list scrolls by that child's top so the item lands at the top. Example: first visible
     * 10, target 12 gives child index 2 and a scroll by child 2's top offset.
     */
    private void smoothMoveToPosition(int n) {
        int firstPosition = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(0));
        int lastPosition = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(getViewDataBinding().rv.getChildCount() - 1));
        if (n < firstPosition || n > lastPosition) {
            getViewDataBinding().rv.smoothScrollToPosition(n);
        } else {
            // Converts an adapter position to an index among the attached children, which is what
            // getChildAt expects.
            n = n - firstPosition;
            if (0 <= n && n < getViewDataBinding().rv.getChildCount()) {
                int top = getViewDataBinding().rv.getChildAt(n).getTop();
                getViewDataBinding().rv.smoothScrollBy(0, top);
            }
        }
    }

    /**
     * year, month and day are bound as they stand: they are created only by setDate(String), and
     * initData reads year.get() and month.get(), so setDate(String) must have run before init.
     */
    @Override
    protected void init() {
        // Registering under TAG routes bus messages addressed to this fragment into handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        LifecycleMonitor.getInstance().setTag(TAG);
        videoTypeArray = mActivity.getResources().getStringArray(R.array.video_type);
        // The first label is the default type, which maps to code 99 through
        // videoTypeToAliyunVideoType(0).
        videoType = new ObservableField<>(videoTypeArray[0]);
        videoTime = new ObservableField<>(0);
        showShot = new ObservableField<>(false);
        pause = new ObservableField<>(false);
        speed = new ObservableField<>(1f);
        getViewDataBinding().setDay(day);
        getViewDataBinding().setSpeed(speed);
        fullScreen = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setLandfunction(landfunction);
        getViewDataBinding().setVideotime(videoTime);
        getViewDataBinding().setVideotype(videoType);
        getViewDataBinding().setPause(pause);
        getViewDataBinding().setYear(year);
        getViewDataBinding().setMonth(month);
        getViewDataBinding().setShowshot(showShot);
        // Every control below calls back into this fragment, and onSingleClick dispatches on the
        // view id.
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
        getViewDataBinding().pause.setOnClickListener(this);
        getViewDataBinding().pause2.setOnClickListener(this);
        // The helper is built on the application context and drawn into the binding's texture
        // view; this fragment receives its tap, progress and status callbacks.
        videoPlayHelper = new VideoPlayHelper2(AApplication.getInstance());
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.setTextureViewClick(this);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setVideoCurrentListen(this);
        // Sets the monitor icons to match the helper's starting volume.
        changMonitorStatus();
        initTimebar();
        recordAlarmAdapter = new RecordAlarmAdapter();
        recordAlarmAdapter.setListener(this);
        recordAlarmAdapter.setType(new ObservableField<>(TAG));
        // 99 matches the code for the default first label, so the list and the timeline start on
        // the same type.
        recordAlarmAdapter.setShowType(99);
        getViewDataBinding().rv.setAdapter(recordAlarmAdapter);
        // Runs after the helper and the adapter exist because the query results it triggers use
        // both; it may return early to wait for device properties and is rerun by messages 65568
        // and 65590.
        initData();
    }

    /**
     * Opens the type chooser in the parent with the current label; nothing happens when the parent
     * is not a RemoteRecordBaseFragment.
     */
    private void creatMediaPlayVideoTypeChooseFragment(String videoType) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragment).creatMediaPlayVideoTypeChooseFragment(videoType, RemoteRecordTypeSelectionFragment.FromType.CARD);
        }
    }

    /**
     * Acts only when the chosen label differs from the current one: it empties the list, tells the
     * adapter and the timeline the new code and refills the list from the parts already cached for
     * the shown date. Example: position 2 maps to code 3. Playback is not restarted.
     */
    public void changeVideoType(int position) {
        if (!videoType.get().equals(videoTypeArray[position])) {
            getViewDataBinding().rv.setVisibility(View.VISIBLE);
            setVideoType(videoTypeArray[position]);
            recordAlarmAdapter.setData(new ArrayList<>());
            int aliyunVideoType = videoTypeToAliyunVideoType(position);
            recordAlarmAdapter.setShowType(aliyunVideoType);
            if (null != getViewDataBinding()) {
                getViewDataBinding().timeRule.setNowRecordType(aliyunVideoType);
            }
            setRecordData(getDateForYMD());
        }
    }

    /**
     * Chooses the time configuration from the device itself or, for a child device, from its
     * parent; if the needed property bean is not loaded yet, it asks the view model for it and
     * stops, leaving the rest to a later call.
     */
    private void initData() {
        TimeConfigPropertyBean timeConfigProperty;
        if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
            if (null == mDeviceInfoBean.getDevicePropertyBean()) {
                // Returning here means no date is set and no query is sent until initData runs
                // again.
                baseViewModel.updateDevicePropertyBean(mDeviceInfoBean.getDeviceId());
                return;
            }
            timeConfigProperty = mDeviceInfoBean.getDevicePropertyBean().getTimeConfigProperty();
        } else {
            // A child device takes its clock settings from the parent entry held by
            // DeviceListController.
            DeviceInfoBean parentDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId());
            if (null == parentDeviceInfoBean) {
                // With no parent entry the method continues without a configuration: summer
                // becomes 0 and offsetTime and isSameTime keep their earlier values.
                timeConfigProperty = null;
            } else {
                if (null == parentDeviceInfoBean.getDevicePropertyBean()) {
                    baseViewModel.updateDevicePropertyBean(mDeviceInfoBean.getFatherDeviceId());
                    return;
                }
                timeConfigProperty = parentDeviceInfoBean.getDevicePropertyBean().getTimeConfigProperty();
            }
        }
        if (null != timeConfigProperty) {
            offsetTime = timeConfigProperty.getTimeZoneOffset();
            // Both sides are compared as int, so the phone zone and the device offset must use the
            // same unit for the match to hold.
            isSameTime = TimeZoneUtil.getTimeZone().intValue() == offsetTime;

            // The warnings only show a toast and never stop playback: a standalone device is
            // checked on its NTP flag, a child device on its check-IPC flag, and a value of 0
            // triggers the toast.
            if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                if (timeConfigProperty.getNtpEnable() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.when_ntp_timing_is_not_enabled_on_the_device));
                }
            } else {
                if (timeConfigProperty.getCheckIpcEnable() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.timing_may_display_abnormal_time));
                }
            }
            // Daylight saving applies only when enabled (value 1) and TimeZoneUtil.isSaving
            // accepts the device's current time against the configured range. The view model
            // always gets offset times 60, while summer is set only for child devices; e.g. an
            // offset of 60 gives 3600. When saving does not apply, summer keeps its previous
            // value.
            if (timeConfigProperty.getSummerTimeEnable() == 1) {
                if (TimeZoneUtil.isSaving(getTimeData(timeConfigProperty.getCurTime()), timeConfigProperty.getSummerBegin(), timeConfigProperty.getSummerEnd())) {
                    baseViewModel.setSummer(timeConfigProperty.getSummerTimeOffset() * 60);
                    if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                        summer = timeConfigProperty.getSummerTimeOffset() * 60;
                    } else {
                        summer = 0;
                    }
                }
            }
        } else {
            summer = 0;
        }
        // The device bean must reach the view model before the queries below use it.
        baseViewModel.setDeviceBean(mDeviceInfoBean);
        // When the zones differ, the shown date is taken in the device's zone: from startTime if a
        // seek was requested, otherwise today's date there.
        if (!isSameTime) {
            if (startTime != -1) {
                // startTime is in seconds, so it is multiplied by 1000 before conversion to a date
                // string in the device zone.
                setDate(TimeUtils.millisecondToDateHasZone(startTime * 1000, TimeUtils.offsetToZone(offsetTime)));
                baseViewModel.setZone(offsetTime);
                queryRecordFileDay(year.get(), month.get());
                // With a seek time the day is queried directly by date, skipping the
                // parent-seek-date lookup in queryRecordList().
                queryRecordList(TimeUtils.millisecondToDateHasZone(startTime * 1000, TimeUtils.offsetToZone(offsetTime)));
                return;
            } else {
                // offsetTime is divided by 60f before the call; e.g. 480 passes 8.0.
                String dateString = TimeZoneUtil.getFormatedDateString(offsetTime / 60f);
                setDate(dateString);
                baseViewModel.setZone(offsetTime);
            }
        }
        // Same-zone or no-seek path: fetches the month's record days for the calendar and then the
        // day's record list.
        queryRecordFileDay(year.get(), month.get());
        queryRecordList();
    }

    /**
     * Takes characters 0 to 10 as the date and 11 to 19 as the time and joins them with a space,
     * so any single separator at index 10 is accepted; a null or empty string yields the current
     * time, and a non-empty string shorter than 19 characters throws
     * StringIndexOutOfBoundsException.
     */
    private long getTimeData(String date) {
        if (!TextUtils.isEmpty(date)) {
            String data1 = date.substring(0, 10);
            String time = date.substring(11, 19);
            return TimeUtils.dayToMillisecond(data1 + " " + time);
        } else {
            return new Date().getTime();
        }
    }

    private int getInitStartTime() {
        return 0;
    }

    /**
     * No zero padding: month 3 and day 7 give "...-3-7", which the date parsers below and
     * queryRecordList must accept.
     */
    private String getDateForYMD() {
        return String.valueOf(year.get()) + "-" + String.valueOf(month.get()) + "-" + String.valueOf(day.get());
    }

    /**
     * Parses with "yy-MM-dd" (a four-digit year is taken literally, since it is not exactly two
     * digits) and sets DATE to day minus 1, which Calendar rolls back across months and years;
     * e.g. day 1 of a month becomes the last day of the previous one. The result is zero-padded
     * "yyyy-MM-dd", or "" on a parse failure.
     */
    private String getLastDay(String date) {
        Calendar calendar = Calendar.getInstance();
        String last = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
            Date date1 = format.parse(date);
            calendar.setTime(date1);
            int day = calendar.get(Calendar.DATE);
            calendar.set(Calendar.DATE, day - 1);
            last = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return last;
    }

    /**
     * Same parsing as getLastDay with DATE set to day plus 1, so day 31 of a 31-day month rolls to
     * day 1 of the next; "" on a parse failure.
     */
    private String getNextDay(String date) {
        Calendar calendar = Calendar.getInstance();
        String last = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
            Date date1 = format.parse(date);
            calendar.setTime(date1);
            int day = calendar.get(Calendar.DATE);
            calendar.set(Calendar.DATE, day + 1);
            last = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return last;
    }

    /**
     * The timeline listener connects user drags on the timeline to the player and to the time
     * label.
     */
    private void initTimebar() {
        getViewDataBinding().timeRule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {
            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart timePart) {
                videoPlayHelper.setPath(timePart.iotid, timePart.startTime, timePart.endTime);
                startCurrent = timePart.startTime;
            }

            @Override
            public void onTimeChanged(int currentTime) {
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    setTime(currentTime);
                    getViewDataBinding().timeRule.setCurrentTime(currentTime);
                }
                // While playing, any pending seek is replaced and a new one is queued for 1 second
                // later, so a continuous drag ends in one seek; the flag keeps progress updates
                // from moving the marker meanwhile.
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                    hand.removeMessages(DELAY_SEEK_TO);
                    disableRefreshTimeRule = true;
                    hand.sendMessageDelayed(Message.obtain(null, DELAY_SEEK_TO, currentTime, 0), 1000);
                }
            }

            @Override
            public void onTimeNotTimePart() {
                videoPlayHelper.stop();
            }

            @Override
            public void ruleOnTouch(MotionEvent event, int currenrTime) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (fullScreen.get()) {
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        if (fullScreen.get()) {
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                        }
                        break;
                    default:
                        return;
                }
                // The label shows the timeline time minus the daylight shift; e.g. 36000 with
                // summer 3600 shows 32400.
                setVideoTime(currenrTime-(int)summer);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.remote_record_layout;
    }

    /**
     * Calendar pick: the millisecond value is turned into a date string, the calendar is popped
     * with onBackPressed, and playback, timeline, list, recording, volume and type are reset
     * before the month and day are queried again. Any exception ends the method silently, possibly
     * after some of these steps have run.
     */
    @Override
    public void setDate(Long date) {
        try {
            // Converted without the device zone, unlike the String-based date paths in initData.
            String timeString = TimeUtils.millisecondToDate(date);
            if (!TextUtils.isEmpty(timeString)) {
                mActivity.onBackPressed();
                String[] split = timeString.split("-");
                setYear(Integer.parseInt(split[0]));
                setMonth(Integer.parseInt(split[1]));
                setDay(Integer.parseInt(split[2]));
                videoPlayHelper.stop();
                cleanTimebarview();
                cleanRecord();
                closeMonitor();
                stopRecord(videoPlayHelper);
                changeVideoTypeToZero();
                queryRecordFileDay(year.get(), month.get());
                queryRecordList(getDateForYMD());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Expects "year-month-day"; the first call creates the three observables and later calls
     * update them through the notifying setters. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public void setDate(String date) {
        String[] data = date.split("-");
        if (null == year) {
            year = new ObservableField<>(Integer.parseInt(data[0]));
        } else {
            setYear(Integer.parseInt(data[0]));
        }
        if (null == month) {
            month = new ObservableField<>(Integer.parseInt(data[1]));
        } else {
            setMonth(Integer.parseInt(data[1]));
        }
        if (null == day) {
            day = new ObservableField<>(Integer.parseInt(data[2]));
        } else {
            setDay(Integer.parseInt(data[2]));
        }
    }

    /**
     * Same mapping as videoTypeToAliyunVideoType but keyed by label: the entry at index 4 gives 1,
     * 1 gives 0, 2 gives 3, 3 gives 4, and the index-0 label or any unknown string gives 99.
     */
    public int videoTypeStringToAliyunVideoType(String videoTypeString) {
        if (videoTypeString.equals(videoTypeArray[4])) {
            return 1;
        } else if (videoTypeString.equals(videoTypeArray[1])) {
            return 0;
        } else if (videoTypeString.equals(videoTypeArray[2])) {
            return 3;
        } else if (videoTypeString.equals(videoTypeArray[3])) {
            return 4;
        } else {
            return 99;
        }
    }


    /**
     * Position 4 gives 1, 1 gives 0, 2 gives 3, 3 gives 4; position 0 and any other value give 99.
     */
    public int videoTypeToAliyunVideoType(int position) {
        if (position == 4) {
            return 1;
        } else if (position == 1) {
            return 0;
        } else if (position == 2) {
            return 3;
        } else if (position == 3) {
            return 4;
        } else {
            return 99;
        }
    }

    @Override
    public Class<RemoteRecordBaseViewModel> getModelClass() {
        return RemoteRecordBaseViewModel.class;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.video_type:
                creatMediaPlayVideoTypeChooseFragment(videoType.get());
                break;
            // Moves the shown date one day back, resets the timeline, playback, recording, volume
            // and type, and queries the new day; only a parse failure in getLastDay leads to the
            // data-error toast.
            case R.id.last_month: {
                String lastMonth = getLastDay(getDateForYMD());
                if (!TextUtils.isEmpty(lastMonth)) {
                    String[] split = lastMonth.split("-");
                    setYear(Integer.parseInt(split[0]));
                    setMonth(Integer.parseInt(split[1]));
                    setDay(Integer.parseInt(split[2]));
                    cleanTimebarview();
                    cleanPlayVideo();
                    closeMonitor();
                    stopRecord(videoPlayHelper);
                    changeVideoTypeToZero();
                    queryRecordList(getDateForYMD());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
            }
            break;
            case R.id.month_day:
                creatCalendarFragment(getDateForYMD());
                break;
            // Moves one day forward only when TimeUtils.isYeaterday2 returns a positive value for
            // the shown date; otherwise the date-after-today toast appears. A ParseException is
            // printed and nothing changes.
            case R.id.next_month:
                try {
                    if (TimeUtils.isYeaterday2(getDateForYMD()) > 0) {
                        String nextMonth = getNextDay(getDateForYMD());
                        if (!TextUtils.isEmpty(nextMonth)) {
                            String[] split = nextMonth.split("-");
                            setYear(Integer.parseInt(split[0]));
                            setMonth(Integer.parseInt(split[1]));
                            setDay(Integer.parseInt(split[2]));
                            cleanTimebarview();
                            cleanPlayVideo();
                            stopRecord(videoPlayHelper);
                            closeMonitor();
                            changeVideoTypeToZero();
                            queryRecordList(getDateForYMD());
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // Pause or resume needs parts on the timeline and a status other than idle or
            // buffering; playVideo's result is inverted into the pause flag, and the speed is read
            // back because the helper may change it.
            case R.id.pause:
                if (videoPlayHelper != null) {
                    if (getViewDataBinding().timeRule.getmTimePartList() != null && getViewDataBinding().timeRule.getmTimePartList().size() != 0) {
                        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                        } else {
                            setPause(!videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime()));
                            Float speed = videoPlayHelper.getSpeed();
                            setSpeed(speed);
                        }
                    } else {
                        if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                        }
                    }
                }
                break;
            // Recording needs storage permission and a status other than paused; the icons switch
            // to the recording images only when startRecord succeeds.
            case R.id.video_land:
            case R.id.video_l:
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (videoPlayHelper != null) {
                        if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                            if (!videoPlayHelper.isRecordFlag()) {
                                if (startRecord(videoPlayHelper)) {
                                    getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video_close);
                                    getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w_close);
                                }
                            } else {
                                // A stop is refused while recordTime() returns false, and the
                                // too-short toast is shown instead.
                                if (videoPlayHelper.recordTime()) {
                                    stopRecord(videoPlayHelper);
                                } else {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
                                }
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                        }
                    }
                }
                break;
            case R.id.shot_l:
            case R.id.shot_land:
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    screenShot(videoPlayHelper);
                }
                break;
            // Tapping the thumbnail hides it and shares the captured file; refused while paused.
            case R.id.showshot:
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                    setShowShot(false);
                    if (!TextUtils.isEmpty(screenCapturePath)) {
                        shareImgFile(screenCapturePath);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                }
                break;
            // Full screen toggles only when something has been loaded into the player; the
            // calendar is closed so it does not stay over the landscape view.
            case R.id.full_screen:
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                    setFullScreen(!fullScreen.get());
                    fullScreenChange(fullScreen.get());
                    closeCalendar();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                }
                break;
            // In full screen a tap shows the hidden controls and timeline with a fresh 5-second
            // hide timer, or hides visible ones at once; outside full screen the tap does nothing.
            case R.id.video:
                if (fullScreen.get() && !landfunction.get()) {
                    setLandFunction(true);
                    getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                } else {
                    if (fullScreen.get()) {
                        setLandFunction(false);
                        getViewDataBinding().timeRule.setVisibility(View.GONE);
                        hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    }
                }
                break;
            // Leaves full screen through the same layout path as the full-screen button.
            case R.id.landscape_back:
                setFullScreen(false);
                fullScreenChange(fullScreen.get());
                break;
            // Audio toggles only during non-paused playback at speed 1; at any other speed the
            // double-speed toast is shown.
            case R.id.monitor_l:
            case R.id.monitor_land:
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PAUSE_PLAY && videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                        Float speed = videoPlayHelper.getSpeed();
                        if (speed == 1) {
                            if (!videoPlayHelper.getVolume()) {
                                videoPlayHelper.setVolume(true);
                                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                            } else {
                                videoPlayHelper.setVolume(false);
                                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    }
                }
                break;
            // Same handling as the portrait pause button, for the second pause control.
            case R.id.pause2:
                if (videoPlayHelper != null) {
                    if (getViewDataBinding().timeRule.getmTimePartList() != null && getViewDataBinding().timeRule.getmTimePartList().size() != 0) {
                        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                        } else {
                            setPause(!videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime()));
                            Float speed = videoPlayHelper.getSpeed();
                            setSpeed(speed);
                        }
                    } else {
                        if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                        }
                    }
                }
                break;
            // Speed changes only while buffering or prepared. setPlaybackSpeed returns -1 when
            // nothing changed; a value equal to the current speed means the lower bound was
            // reached. Otherwise volume is turned back on, its icons updated, and the new speed
            // bound.
            case R.id.speed_remove2:
            case R.id.speed_remove:
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        float v = videoPlayHelper.setPlaybackSpeed(false);
                        if (v != -1) {
                            if (v == speed.get()) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_minimum_speed));
                            } else {
                                videoPlayHelper.setVolume(true);
                                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                                setSpeed(v);
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                    }
                }
                break;
            // Mirror of the decrease path with setPlaybackSpeed(true); an unchanged value means
            // the upper bound was reached.
            case R.id.speed_add2:
            case R.id.speed_add:
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        float v = videoPlayHelper.setPlaybackSpeed(true);
                        if (v != -1) {
                            if (v == speed.get()) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_max_speed));
                            } else {
                                videoPlayHelper.setVolume(true);
                                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                                setSpeed(v);
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                    }
                }
                break;
        }

    }

    /**
     * Fast clicks are ignored; all click handling happens in onSingleClick.
     */
    @Override
    public void onFastClick(View view) {

    }

    /**
     * Sets both monitor icons from the helper's current volume; nothing happens when the helper is
     * null.
     */
    private void changMonitorStatus() {
        if (videoPlayHelper != null) {
            boolean volume = videoPlayHelper.getVolume();
            if (!volume) {
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            } else {
                if (volume) {
                    getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                    getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                }
            }
        }
    }

    /**
     * Switches the status bar, orientation and parent layout, then reshapes the constraints. In
     * full screen the timeline is pinned to the bottom of the video container with white marks,
     * the video fills the container, and the container loses its margins with height 0 so it
     * stretches to the parent's bottom. Portrait restores dp_8 margins, dp_278 height and gray
     * marks below the type selector.
     */
    private void fullScreenChange(boolean full) {
        ((MainAcitivty) mActivity).changeStatusBar(full);
        ((MainAcitivty) mActivity).screenCrientation(full);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragment).fullScreenChange(full);
        }
        setLandFunction(full);
        ConstraintLayout.LayoutParams layoutParams = null;
        if (full) {
            setFullScreen(full);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            // Starts the 5-second timer that hides the landscape controls and the timeline unless
            // the user touches them first.
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            getViewDataBinding().videoType.setVisibility(View.GONE);
            getViewDataBinding().dayCl.setVisibility(View.GONE);
            getViewDataBinding().videoTime.setVisibility(View.GONE);
            getViewDataBinding().rv.setVisibility(View.GONE);
            getViewDataBinding().functionCl.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            layoutParams1.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams1.bottomToBottom = R.id.video_cl;
            getViewDataBinding().timeRule.setLayoutParams(layoutParams1);
            getViewDataBinding().timeRule.setGradationColor(R.color.white);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().video.setLayoutParams(layoutParams2);
            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.height = 0;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            setFullScreen(full);
            // Drops any pending hide so the controls stay visible in portrait.
            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            getViewDataBinding().videoType.setVisibility(View.VISIBLE);
            getViewDataBinding().dayCl.setVisibility(View.VISIBLE);
            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);
            // The list is shown again only when the label is one of the first five entries; any
            // other label leaves its visibility as it was.
            if (videoType.get().equals(videoTypeArray[0]) || videoType.get().equals(videoTypeArray[1]) || videoType.get().equals(videoTypeArray[2]) || videoType.get().equals(videoTypeArray[3]) || videoType.get().equals(videoTypeArray[4])) {
                getViewDataBinding().rv.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            layoutParams1.topToBottom = R.id.video_type;
            layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().timeRule.setLayoutParams(layoutParams1);
            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams2.bottomToTop = R.id.function_cl;
            getViewDataBinding().video.setLayoutParams(layoutParams2);
            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            layoutParams.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_278);
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
        getViewDataBinding().videoCl.setLayoutParams(layoutParams);
        // Exceptions from clearing the video scale are ignored so the layout change still
        // completes.
        try {
            videoPlayHelper.clearScale();
        } catch (Exception e) {
        }
    }

    /**
     * Resets to the first label and code 99 and clears the timeline, playback and list, so the
     * next query result starts from the default type.
     */
    private void changeVideoTypeToZero() {
        getViewDataBinding().rv.setVisibility(View.VISIBLE);
        setVideoType(videoTypeArray[0]);
        cleanTimebarview();
        cleanPlayVideo();
        recordAlarmAdapter.setData(new ArrayList<>());
        int aliyunVideoType = videoTypeToAliyunVideoType(0);
        recordAlarmAdapter.setShowType(aliyunVideoType);
        if (null != getViewDataBinding()) {
            getViewDataBinding().timeRule.setNowRecordType(aliyunVideoType);
        }
    }

    /**
     * Besides stopping the player, this cancels a pending deferred seek and clears its flag so
     * progress updates resume, then sets speed back to 1 and empties the player's path and
     * reference time.
     */
    private void cleanPlayVideo() {
        startCurrent = -1;
        videoPlayHelper.stop();
        setSpeed(1f);
        hand.removeMessages(DELAY_SEEK_TO);
        disableRefreshTimeRule = false;
        videoPlayHelper.setRecordReferenceTime(0);
        videoPlayHelper.setPath("", 0, 0);
    }

    /**
     * Asks the view model for time settings using the parent's id for a child device, since clock
     * settings live on the parent.
     */
    public void getTimeSet(int checkType) {
        if (null != baseViewModel) {
            String iotid = TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId()) ? mDeviceInfoBean.getDeviceId() : mDeviceInfoBean.getFatherDeviceId();
            baseViewModel.getTimeSet(iotid, checkType);
        }
    }

    /**
     * A non-empty path means a file was written, which triggers a bus message to
     * "MultimediaFragment" and the stop toast; the icons are reset either way, so this may be
     * called when no recording runs.
     */
    private void stopRecord(VideoPlayHelper2 videoPlayHelper) {
        String recordPath = videoPlayHelper.stopRecord();
        if (!TextUtils.isEmpty(recordPath)) {
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
        if (null != getViewDataBinding()) {
            getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w);
            getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video);
        }
    }

    /**
     * Reads the "disk_space" preference (default "50") and passes it to
     * MemorySizeUtil.checkFreeSpace before recording; a non-numeric stored value throws
     * NumberFormatException. The file name uses the parent device for a child device and the
     * nickname when present, else the name.
     */
    private boolean startRecord(VideoPlayHelper2 videoPlayHelper) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            long maxSize = Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50"));
            boolean b = MemorySizeUtil.checkFreeSpace(maxSize);
            if (b) {
                DeviceInfoBean deviceInfoBean = getDeviceInfoBean();
                if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                    deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                }
                b = videoPlayHelper.startRecord(FileNameUtils.creatRecordFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName()));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(b ? R.string.start_video : R.string.record_fail_video_is_play));
                return b;
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return b;
            }
        }
        return false;
    }

    /**
     * From Android Q on, the file is shared through shareFileToCopy; older versions use shareFile.
     */
    private void shareImgFile(String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    /**
     * Names the file as startRecord does. After a successful capture only the image bounds are
     * decoded to size the thumbnail: height is dp_120 times height over width, e.g. a 1920x1080
     * image gives dp_120 times 0.5625. Any pending hide is removed so each new capture gets the
     * full 3 seconds.
     */
    private void screenShot(VideoPlayHelper2 videoPlayHelper) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DeviceInfoBean deviceInfoBean = getDeviceInfoBean();
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }
            String path = FileNameUtils.creatScreenShotFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
            if (videoPlayHelper.screenShot(new File(path))) {
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opts);
                int imageHeight = opts.outHeight;
                int imageWidth = opts.outWidth;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                layoutParams.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * ((float) imageHeight / imageWidth));
                getViewDataBinding().showshot.setLayoutParams(layoutParams);
                hand.removeMessages(0);
                hand.sendEmptyMessageDelayed(0, 3000);
                screenCapturePath = path;
                setShowShot(true);
                RequestOptions options = GlideUtils.creatRequestOptions();
                GlideUtils.loadImage(mActivity, screenCapturePath, options, getViewDataBinding().showshot);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }

    /**
     * Passes the shown date in milliseconds, this fragment as the pick receiver and the device
     * offset; nothing happens without a RemoteRecordBaseFragment parent.
     */
    private void creatCalendarFragment(String time) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragment).creatCalendarFragment(TimeUtils.dateToMillisecond(time), this,offsetTime);
        }
    }

    /**
     * Makes sure volume is on and sets the icons to match; nothing changes when volume is already
     * on.
     */
    private void closeMonitor() {
        if (videoPlayHelper.getVolume()) {

        } else {
            videoPlayHelper.setVolume(true);
            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
        }
    }

    /**
     * Puts the marker at 0, empties the timeline's parts and zeroes the label.
     */
    private void cleanTimebarview() {
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<>());
        setVideoTime(0);
    }

    private void cleanRecord() {
        if (null != recordAlarmAdapter) {
            recordAlarmAdapter.setData(new ArrayList<>());
        }
    }

    private void closeCalendar() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragment).closeCalendar();
        }
    }

    /**
     * The view model is scoped to this fragment, so it is released with it.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Bus messages addressed to TAG arrive here on the handler's thread; the method returns false
     * in every case.
     */
    @SuppressLint("LongLogTag")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // time parts of a queried day are available
            case 65565:
            // arg1 carries the day's start in seconds; it becomes a date string in the phone zone
            // or the device zone depending on isSameTime, and the cached parts for that date and
            // the current type fill the list and the timeline.
            case 65698: {
                String dateForYMD = getDateForYMD();
                if (startTime != -1) {
                    TimeUtils.dateToMillisecond(dateForYMD);
                } else {
                    TimeUtils.dateToMillisecondHasZone(dateForYMD, TimeUtils.offsetToZone(offsetTime));
                }
                String date;
                if (isSameTime) {
                    date = TimeUtils.millisecondToDate(msg.arg1 * 1000L);
                } else {
                    date = TimeUtils.millisecondToDateHasZone(msg.arg1 * 1000L, TimeUtils.offsetToZone(offsetTime));
                }
                List<TimeRuleView2.TimePart> timeParts = baseViewModel.checkHasTimePart(date, videoTypeStringToAliyunVideoType(videoType.get()));
                setRecordData(date);
                // The reference time is arg1 minus summer, and the path spans the whole day, 0 to
                // 24*3600-1 = 86399 seconds.
                if (timeParts != null && timeParts.size() > 0) {
                    setPause(false);
                    videoPlayHelper.setRecordReferenceTime(msg.arg1 - (int) summer);
                    videoPlayHelper.setPath(timeParts.get(0).iotid, 0, 24 * 3600 - 1);
                    Fragment parentFragment = getParentFragment();
                    getViewDataBinding().timeRule.setTimePartList(timeParts);
                    getViewDataBinding().timeRule.setOffset((int) summer);
                    long current;
                    // When the parent's form type is 1, playback starts at the requested time's
                    // offset into the day; e.g. startTime equal to arg1 plus 3600 starts at 3600.
                    // Otherwise it starts at the first part.
                    if (parentFragment instanceof RemoteRecordBaseFragment && ((RemoteRecordBaseFragment) parentFragment).getFormType() == 1) {
                        getViewDataBinding().timeRule.setCurrentTime((int) startTime - msg.arg1);
                        current = (int) startTime - msg.arg1;
                    } else {
                        getViewDataBinding().timeRule.setCurrentTime(timeParts.get(0).startTime);
                        current = timeParts.get(0).startTime;
                    }
                    setTime(current);
                    if (videoPlayHelper != null) {
                        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY && (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
                            if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                            }
                            return false;
                        }
                        // If the player is already running past the first part's start, playback
                        // continues undisturbed.
                        if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY && getViewDataBinding().timeRule.getCurrentTime() > timeParts.get(0).startTime) {
                            return false;
                        }
                        boolean played;
                        // An idle player starts at the marker; a running one is stopped and
                        // restarted at the first part.
                        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                            played = videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
                        } else {
                            videoPlayHelper.stop();
                            played = videoPlayHelper.playVideo(timeParts.get(0).startTime);
                        }
                        if (played) {
                            setSpeed(videoPlayHelper.getSpeed());
                            return false;
                        }
                    }
                    // Reached when the helper is null or playVideo fails: the player shows its
                    // reset state and a failure toast appears.
                    videoPlayHelper.showReset();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                    return false;
                }
                // No parts for this date and type: the timeline is cleared, with a different toast
                // for child devices.
                cleanTimebarview();
                if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                }
                return false;
            }
            case 65568:
                initData();
                break;
            // device time settings received
            case 65590: {
                // isSameTime is reset only when initData runs again, so it is recomputed from
                // fresh device configuration.
                // Replies with arg2 == 2, or without a time string, leave the state unchanged and
                // do not rerun initData.
                if (msg.arg2 == 2) {
                    return false;
                }
                // A null bean or one without a time string is ignored.
                TimeSetBean timeSetBean = (TimeSetBean) msg.obj;
                if (null == timeSetBean || TextUtils.isEmpty(timeSetBean.getTime())) {
                    return false;
                }
                isSameTime = true;
                initData();
                break;
            }
            // show loading dialog
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog("", msg.arg1);
                break;
            // dismiss loading dialog
            case 65593: {
                // -1 dismisses the dialog without a code; any other value is passed to
                // cancleLoadDialog.
                int code = msg.arg1;
                if (code == -1) {
                    ((MainAcitivty) mActivity).cancleLoadDialog();
                } else {
                    ((MainAcitivty) mActivity).cancleLoadDialog(code);
                }
                break;
            }
            // forward the record days of a month to the calendar
            case 65618:
                // arg1 of -1 means there is nothing to forward; otherwise obj goes on as an
                // Integer, arg1 and arg2 are packed by MonthBinaryUtils, and the zone flag is 0
                // for the same zone and 1 for a different one.
                if (msg.arg1 != -1) {
                    LiveDataBusController.getInstance().sendBusMessage(CalendarFragment.class.getSimpleName(), Message.obtain(null, 65617, (Integer) (msg.obj), isSameTime ? 0 : 1, MonthBinaryUtils.yearMonthPolymerization(msg.arg1, msg.arg2)));
                }
                break;
            // stop playback
            case 65725:
                // Speed goes back to 1, playback pauses unless already paused, a running recording
                // is ended and volume is turned back on.
                setSpeed(1f);
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                    pauseVideo();
                }
                stopRecord(videoPlayHelper);
                closeMonitor();
                break;
            // resume playback
            case 65726:
                // Resumes at the marker's current position.
                resumeVideo();
                break;
        }
        return false;
    }

    /**
     * Uses the parent's seek date when it has one; otherwise today's date from offsetTime / 60
     * minus summer / 3600. Example: offsetTime 480 and summer 3600 pass 8 minus 1, that is 7.0.
     */
    private boolean queryRecordList() {
        Fragment parentFragment = getParentFragment();
        String date = "";
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) parentFragment;
            date = !TextUtils.isEmpty(remoteRecordBaseFragment.getSeekDate()) ? remoteRecordBaseFragment.getSeekDate() : TimeZoneUtil.getFormatedDateString(offsetTime / 60f-summer / 3600f);
        } else {
            date = TimeZoneUtil.getFormatedDateString(offsetTime / 60f-summer / 3600f);
        }
        return queryRecordList(date);
    }

    /**
     * Full reset for a new source: stop, clear timeline, list and recording, turn volume on, clear
     * the view model's cache, pop the top back-stack entry, return to the default type, then query
     * the month and the day again.
     */
    public void changePlaySrc() {
        videoPlayHelper.stop();
        cleanTimebarview();
        cleanRecord();
        stopRecord(videoPlayHelper);
        closeMonitor();
        baseViewModel.clearMap();
        mActivity.onBackPressed();
        changeVideoTypeToZero();
        queryRecordFileDay(year.get(), month.get());
        queryRecordList(getDateForYMD());
    }

    /**
     * Uses the device from the parent, not mDeviceInfoBean; skipped when the view model or that
     * device is null.
     */
    public void queryRecordFileDay(int year, int month) {
        if ((null != baseViewModel) && (null != getDeviceInfoBean())) {
            baseViewModel.queryRecordFileDay(getDeviceInfoBean().getDeviceId(), year, month);
        }
    }

    @Override
    public void calculateDistanceTraveled(float nowX, float nowY, float lastX, float lastY) {
    }

    @Override
    public void videoCurrent(long currentTime) {
        if (!disableRefreshTimeRule) {
            if (null != getViewDataBinding().timeRule) {
                getViewDataBinding().timeRule.setCurrentTime((int) currentTime);
            }
            recordAlarmAdapter.setNowTime((int) currentTime);
            setTime(currentTime);
        }
    }

    /**
     * Stops the video through stopVideo, as used by the stop-playback bus message.
     */
    private void pauseVideo() {
        if (null != videoPlayHelper) {
            videoPlayHelper.stopVideo();
        }
    }

    private void resumeVideo() {
        if (null != videoPlayHelper) {
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }
    }

    @Override
    public void PlayLayoutRefreshVideo() {
        if (null != videoPlayHelper) {
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                    if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                    }
                }
            }
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
            Float speedValue = videoPlayHelper.getSpeed();
            setSpeed(speedValue);
        }
    }

    @Override
    public void offlineHelp() {
    }

    @Override
    public void playLayoutResumeVideo(boolean isPause) {
        if (null != videoPlayHelper) {
            if (isPause) {
                setPause(false);
            } else {
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                        if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                        }
                        return;
                    }
                }
                setPause(!videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime()));
            }
            Float speedValue = videoPlayHelper.getSpeed();
            setSpeed(speedValue);
        }
    }

    @Override
    public void playNextTimePart(int currTimePartType, int currentTimePartIndex) {

    }

    @Override
    public void videoStausCallBack(VideoPlayHelper2.PlayStatus playStatus) {
        if (playStatus == VideoPlayHelper2.PlayStatus.NO_PALY || playStatus == VideoPlayHelper2.PlayStatus.ERROR_PLAY || playStatus == VideoPlayHelper2.PlayStatus.BUFFING_PLAY || playStatus == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
            if (videoPlayHelper.isRecordFlag()) {
                if (playStatus != VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                    stopRecord(videoPlayHelper);
                }
            }
            if (playStatus == VideoPlayHelper2.PlayStatus.NO_PALY || playStatus == VideoPlayHelper2.PlayStatus.ERROR_PLAY) {
                videoPlayHelper.resetSpeed();
                setSpeed(videoPlayHelper.getSpeed());
            }
        }
        // Hides the player's progress bar once playback is prepared.
        if (playStatus == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
            if (null != videoPlayHelper) {
                videoPlayHelper.hideProgressBar();
            }
        }
    }

    @Override
    public int getNowScreenSpil() {
        return 0;
    }

    /**
     * Same unpadded year-month-day format as getDateForYMD.
     */
    public String getDate() {
        return String.valueOf(year.get()) + "-" + String.valueOf(month.get()) + "-" + String.valueOf(day.get());
    }

    /**
     * Each setter is a no-op while its field is null; notifyChange forces a rebind even when the
     * new value equals the old one, since ObservableField.set notifies only on a change.
     */
    public void setDay(Integer Day) {
        if (null != day) {
            this.day.set(Day);
            this.day.notifyChange();
        }
    }

    public void setMonth(Integer Month) {
        if (null != month) {
            this.month.set(Month);
            this.month.notifyChange();
        }
    }

    public void setYear(Integer Year) {
        if (null != year) {
            this.year.set(Year);
            this.year.notifyChange();
        }
    }

    public void setVideoType(String VideoType) {
        if (null != videoType) {
            this.videoType.set(VideoType);
            this.videoType.notifyChange();
        }
    }

    /**
     * Example: time 7200 with summer 3600 shows 3600.
     */
    private void setTime(long time) {
        setVideoTime((int) (time-summer));
    }

    public void setVideoTime(Integer VideoTime) {
        if (null != videoTime) {
            this.videoTime.set(VideoTime);
            this.videoTime.notifyChange();
        }
    }

    public void setSpeed(Float Speed) {
        if (null != speed) {
            this.speed.set(Speed);
            this.speed.notifyChange();
        }
    }

    /**
     * The video view gets the flag even when the observable is null, so the binding must exist
     * when this is called.
     */
    private void setPause(boolean Pause) {
        if (null != pause) {
            this.pause.set(Pause);
            this.pause.notifyChange();
        }
        getViewDataBinding().video.setVideoPause(Pause);
    }

    public void setFullScreen(Boolean FullScreen) {
        if (null != fullScreen) {
            this.fullScreen.set(FullScreen);
            this.fullScreen.notifyChange();
        }
    }

    public void setLandFunction(Boolean LandFunction) {
        if (null != landfunction) {
            this.landfunction.set(LandFunction);
            this.landfunction.notifyChange();
        }
    }

    private void setShowShot(boolean show) {
        if (null != showShot) {
            this.showShot.set(show);
            this.showShot.notifyChange();
        }
    }

    /**
     * Fills the list from the view model's parts for this date, filtered by the code of the
     * current label.
     */
    private void setRecordData(String date) {
        List<TimeRuleView2.TimePart> timePartForChangeVideoType = baseViewModel.getTimePartForChangeVideoType(date, videoTypeStringToAliyunVideoType(this.videoType.get()));
        recordAlarmAdapter.setData(timePartForChangeVideoType);
    }

    @Override
    public boolean onBackPressed() {
        if (fullScreen.get()) {
            fullScreen.set(!fullScreen.get());
            fullScreenChange(fullScreen.get());
            return true;
        }
        return false;
    }

    private void resetTimePartForTypeChange(int position) {
        List<TimeRuleView2.TimePart> timePartForChangeVideoType = baseViewModel.getTimePartForChangeVideoType(getDateForYMD(), position);
        List<TimeRuleView2.TimePart> timePartList = baseViewModel.checkHasTimePart(getDateForYMD());
        if (timePartForChangeVideoType != null && timePartForChangeVideoType.size() > 0) {
            setRecordData(getDateForYMD());
            videoPlayHelper.setRecordReferenceTime((int) (TimeUtils.dateToMillisecond(getDateForYMD()) / 1000));
            videoPlayHelper.setPath(timePartForChangeVideoType.get(0).iotid, 0, 24 * 3600 - 1);

            getViewDataBinding().timeRule.setTimePartList(timePartList);
            getViewDataBinding().timeRule.setCurrentTime(timePartForChangeVideoType.get(0).startTime);
            setTime(timePartForChangeVideoType.get(0).startTime);

            if (videoPlayHelper != null) {
                if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                } else {
                    if (videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime())) {
                        setSpeed(videoPlayHelper.getSpeed());
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                    }
                }
            }
        } else {
            cleanTimebarview();
            if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
            }
        }
    }

    @Override
    public boolean onItemClick(TimeRuleView2.TimePart timePart) {
        if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
        videoPlayHelper.seekTo(timePart.startTime+(int)summer);
        }else{
            getViewDataBinding().timeRule.setCurrentTime(timePart.startTime);
            setTime(timePart.startTime);
            videoPlayHelper.startVideo(timePart.startTime);

        }
        recordAlarmAdapter.setNowTime(timePart.startTime);
        return false;
    }

    /**
     * Must run before init to take effect: initData reads startTime to pick the date, and
     * handleMessage uses it for the start position when the parent's form type is 1.
     */
    public void setSeekDate(long seekTo, String seekDate) {
        this.seekDate = seekDate;
        this.startTime = seekTo;
    }

    /**
     * Queries the day when TimeUtils.isYeaterday2 is 0 or more, refuses with a toast when
     * negative, and still queries when the date cannot be parsed. It returns true unless refused,
     * even when the view model is null.
     */
    private boolean queryRecordList(String data) {
        try {
            if (TimeUtils.isYeaterday2(data) >= 0) {
                if (null != baseViewModel) {
                    baseViewModel.preQueryRecordList(getDeviceInfoBean().getDeviceId(), data);
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                return false;
            }
        } catch (ParseException e) {
            if (null != baseViewModel) {
                baseViewModel.preQueryRecordList(getDeviceInfoBean().getDeviceId(), data);
            }
        }
        return true;
    }

    public DeviceInfoBean getDevice() {
        return mDeviceInfoBean;
    }

    /**
     * A gun-ball device is replaced by its first child; when it has no child the call returns and
     * the previous device stays.
     */
    public void setDevice(DeviceInfoBean data) {
        if (DevicePkTypeUtil.isGunBall(data)) {
            List<DeviceInfoBean> childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(data.getDeviceId());
            if (null != childDeviceInfoBean && childDeviceInfoBean.size() > 0) {
                data = childDeviceInfoBean.get(0);
            } else {
                return;
            }
        }
        mDeviceInfoBean = data;

    }

    /**
     * Returns the parent's device, or null without a RemoteRecordBaseFragment parent; startRecord
     * and screenShot dereference the result directly.
     */
    public DeviceInfoBean getDeviceInfoBean() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            return ((RemoteRecordBaseFragment) parentFragment).getDeviceInfoBean();
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        LifecycleMonitor.getInstance().removeTag(TAG);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the bus first so no result reaches a released player or a dead binding.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (null != baseViewModel) {
            baseViewModel.cancleHttp();
            baseViewModel.clear();
        }
        // Drops pending seeks, hides and thumbnail messages before the player is released.
        hand.removeCallbacksAndMessages(null);
        videoPlayHelper.release();
        // Resets the zone state so the next view's initData starts from a clean offset and shift.
        offsetTime=-1;
        summer=0;
        super.onDestroyView();
    }
}
