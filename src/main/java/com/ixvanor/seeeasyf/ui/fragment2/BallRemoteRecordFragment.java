/*
 * Plays back one day of recordings from two child cameras side by side, as two synchronised
 * streams. Two VideoPlayHelper2 instances render into the video and video2 views and are started,
 * paused, sought, recorded and sped up together. A day is requested through the view model, and
 * handleMessage later loads the returned time parts into the time rule and starts both streams.
 * Dragging the rule seeks through a delayed message on the main-thread Handler, while the first
 * helper's callback moves the rule forward as playback runs. The device's zone and daylight-saving
 * offsets shift the dates queried and the times shown, and full screen re-anchors the layout
 * constraints so the second stream becomes a swappable inset.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.TimeConfigPropertyBean;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.bean.TypeSelectBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.BallRemoteRecordLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.TypeSelectFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.LifecycleMonitor;
import com.ixvanor.seeeasyf.util.MemorySizeUtil;
import com.ixvanor.seeeasyf.util.MonthBinaryUtils;
import com.ixvanor.seeeasyf.util.ScreenUtil;
import com.ixvanor.seeeasyf.util.ShareFileUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.LoadDialog;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout2;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper2;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;
import com.ixvanor.seeeasyf.viewmodel.BallRemoteRecordBaseViewModel;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//炮球远程录像
public class BallRemoteRecordFragment extends BaseViewModelFragment<BallRemoteRecordBaseViewModel, BallRemoteRecordLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, CalendarFragment.Click, TypeSelectFragment.SelectResult {
    /**
     * Key for the LiveDataBus registration made in init and for the LifecycleMonitor tag;
     * onDestroyView and onDestroy remove both under this same key, so it must not differ between
     * registration and removal.
     */
    public static final String TAG = "BallRemoteRecordFragment";
    //隐藏截屏图片
    public static final int HIDE_SHOT_IMAGE = -1;
    //显示截屏图片
    public static final int SHOW_SHOT_IMAGE = 0;
    //横屏功能栏自动隐藏
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    //延迟seekTo() 操作
    public static final int DELAY_SEEK_TO = 1;
    //日期
    private ObservableField<Integer> day;
    /**
     * Bound playback rate; setSpeed also maps it back to an index of mSpeed so the speed icon can
     * follow it.
     */
    private ObservableField<Float> speed;
    /**
     * Displayed position in seconds; setTime stores the rule time minus the daylight-saving
     * seconds, so with summer 3600 a rule time of 36000 shows as 32400.
     */
    private ObservableField<Integer> videoTime;
    /**
     * Created at declaration, unlike the other observable fields, which initObservableField
     * creates, so onResume and setPause can read it without a null check.
     */
    private ObservableField<Boolean> pause = new ObservableField<>(false);
    /**
     * year, month and day are created only by setDate(String); until that runs, setYear, setMonth
     * and setDay do nothing and getDateForYMD would fail, so setDate(String) must come before any
     * date is read or bound.
     */
    private ObservableField<Integer> year;
    private ObservableField<Integer> month;
    /**
     * Drives visibility of the screenshot thumbnail; the handler clears it three seconds after
     * each shot is shown.
     */
    private ObservableField<Boolean> showShot;
    /**
     * Landscape state toggled by full_screen, landscape_back and onBackPressed; fullScreenChange
     * rewrites the layout for whichever value it receives.
     */
    private ObservableField<Boolean> fullScreen;
    /**
     * Whether landscape controls are shown; in full screen a SHOW_LANDSCAPE_FUNCTION message
     * clears it five seconds after they appear or after the rule is released.
     */
    private ObservableField<Boolean> landfunction;
    /**
     * Set when either helper reports NO_PALY and cleared by every other status; while true, the
     * first helper's progress no longer moves the time rule.
     */
    private ObservableField<Boolean> showBlack;
    //设备时间和时区时间是否相同
    private boolean isSameTime = true;
    //时间总偏移量 分钟
    private int offsetTime = -1;
    /**
     * Plays the first child device, mDeviceInfoBean1, into the video view; its callback is the
     * only one that advances the rule.
     */
    private VideoPlayHelper2 videoPlayHelper;
    /**
     * Plays the second child device, mDeviceInfoBean2, into video2; its progress callback does
     * nothing.
     */
    private VideoPlayHelper2 videoPlayHelper2;
    //视频开始时间
    private long startTime = -1L;
    //点击日历上的日期
    private String seekDate = "";
    /**
     * The device handed to setDevice; its child list supplies mDeviceInfoBean1 and
     * mDeviceInfoBean2, and it is also the target of queries when the parent is not a
     * RemoteRecordBaseFragment.
     */
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Assigned only when the device has at least two children; otherwise both keep their previous
     * values.
     */
    private DeviceInfoBean mDeviceInfoBean1;
    private DeviceInfoBean mDeviceInfoBean2;
    /**
     * Built once by showLoadDialog and reused, so later calls keep the first message and timeout.
     */
    private LoadDialog dialog;
    //屏幕截屏保存路径
    private String screenCapturePath;
    //夏令时时间
    private long summer = 0;
    //播放速度列表
    private float[] mSpeed = new float[]{0.0625F, 0.125F, 0.25F, 0.5F, 1.0F, 2.0F, 4.0F, 8.0F, 16.0F};

    /**
     * Labels for the speed picker, rebuilt in initData with one entry per mSpeed rate; an entry's
     * position is the index typeSelectResult receives.
     */
    private ArrayList<TypeSelectBean> mSpeedList = new ArrayList<>();
    //双倍速选中index
    private int mSelect = 4;
    //大小窗口是否已交换
    private boolean isBig = false;
    /**
     * Set whenever the rule reports a new time and cleared when the first helper's progress moves
     * the rule; pause-button presses pass it to playVideo.
     */
    private boolean isSeek = false;
    /**
     * Whether the picture-in-picture inset is visible; landscape_back restores it to true before
     * leaving full screen.
     */
    private boolean isSmall = true;
    /**
     * Height of one stream view in pixels, computed in initView from the screen width or shrunk to
     * fit short screens; fullScreenChange reuses it for video2 in portrait.
     */
    private int videoHeight = 0;
    /**
     * Portrait height of the container holding both views, reapplied by fullScreenChange when
     * leaving full screen.
     */
    private int videoClHeight = 0;
    /**
     * Height handed to the calendar; initView fixes it at 207 dp on short screens, otherwise
     * createCalendarFragment computes it on first use.
     */
    private int dateHeight = 0;

    /**
     * 查询录像列表
     *
     * @return
     */
    private boolean queryRecordList() {
        // Chooses the date to query: the parent's seek date when it is non-empty, and otherwise
        // today's date in the device's zone, shifted back by any daylight-saving offset.
        String date;
        Fragment fragment = getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) fragment;
            if (!TextUtils.isEmpty(remoteRecordBaseFragment.getSeekDate())) {
                date = remoteRecordBaseFragment.getSeekDate();
            } else {
                // offsetTime / 60 gives hours (e.g. 480 gives 8.0), and summer (seconds) / 3600 is
                // subtracted from that before the date is formatted.
                date = TimeZoneUtil.getFormatedDateString((float) offsetTime / 60 - (float) summer / 3600);
            }
        } else {
            // Same zone-derived date as above, used when the parent is another fragment type;
            // offsetTime 480 with summer 3600 gives 8.0 - 1.0 = 7.0 hours.
            date = TimeZoneUtil.getFormatedDateString((float) offsetTime / 60 - (float) summer / 3600);
        }
        // The result is whatever queryRecordList(String) returns, which is false only when the
        // date lies after today.
        return queryRecordList(date);
    }

    /**
     * 根据时间戳设置日期
     *
     * @param time 毫秒单位
     */
    @Override
    public void setDate(Long time) {
        // Handles a day picked in the calendar. It closes the calendar via onBackPressed, stores
        // the picked year, month and day, and resets both helpers to 1x. It then stops playback,
        // clears the rule, restores the volume flag and stops recording before querying the
        // month's recorded days and that day's list. Any exception, such as a malformed date
        // string, is swallowed, and the steps after the throwing call are skipped.
        try {
            String date = TimeUtils.millisecondToDate(time);
            if (!TextUtils.isEmpty(date)) {
                mActivity.onBackPressed();
                // The date must be year-month-day joined by hyphens; split[0] to split[2] feed the
                // three fields.
                String[] split = date.split("-");
                setYear(Integer.parseInt(split[0]));
                setMonth(Integer.parseInt(split[1]));
                setDay(Integer.parseInt(split[2]));
                // mSpeed[4] is 1.0F; the display takes the rate while the helpers take the index
                // 4.
                setSpeed(mSpeed[4]);
                videoPlayHelper.setPlaybackSpeed(4);
                videoPlayHelper2.setPlaybackSpeed(4);
                videoPlayHelper.stop2();
                videoPlayHelper2.stop2();
                cleanTimebarview();
                closeMonitor();
                stopRecord();
                // Clears the rule and both streams again and marks the rule with record type 99,
                // the same value later passed to checkHasTimePart.
                changeVideoTypeToZero();
                // year and month are read back from the fields just set, so the month query
                // follows the picked day.
                queryRecordFileDay(year.get(), month.get());
                queryRecordList(getDateForYMD());
            }
        } catch (Exception e) {

        }
    }

    /**
     * 查询录像列表
     */
    private boolean queryRecordList(String date) {
        // push is not reassigned, so the result is false only on the early exit, when isYeaterday2
        // returns a negative value for the date.
        boolean push = true;
        try {
            if (TimeUtils.isYeaterday2(date) < 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                return false;
            }
            if (baseViewModel != null) {
                // getDeviceInfoBean picks the first child of an isGunBall parent, so the query can
                // target a child rather than the parent device.
                baseViewModel.preQueryRecordList(getDeviceInfoBean().getDeviceId(), date);
            }
        } catch (ParseException e) {
            // When the date cannot be parsed, the query is still sent with the unparsed date
            // string.
            if (baseViewModel != null) {
                baseViewModel.preQueryRecordList(getDeviceInfoBean().getDeviceId(), date);
            }
        }
        return push;
    }

    /**
     * Creates year, month and day on first use and updates them afterwards; it is the only method
     * here that creates these three fields. A string with fewer than three hyphen-separated parts
     * throws ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public void setDate(String date) {
        String[] split = date.split("-");
        if (year == null) {
            year = new ObservableField<>(Integer.parseInt(split[0]));
        } else {
            setYear(Integer.parseInt(split[0]));
        }

        if (month == null) {
            month = new ObservableField<>(Integer.parseInt(split[1]));
        } else {
            setMonth(Integer.parseInt(split[1]));
        }

        if (day == null) {
            day = new ObservableField<>(Integer.parseInt(split[2]));
        } else {
            setDay(Integer.parseInt(split[2]));
        }
    }

    private void changMonitorStatus() {
        boolean volume = videoPlayHelper.getVolume();
        getViewDataBinding().monitorL.setIcon(volume ? R.mipmap.funtion_jianting : R.mipmap.funtion_jianting_close, R.string.monitor);
        getViewDataBinding().monitorLand.setBackgroundResource(volume ? R.mipmap.function_monitor_w : R.mipmap.function_monitor_w_close);
    }

    private void changeVideoTypeToZero() {
        // Calls cleanTimebarview and cleanPlayVideo, then sets the rule's record type to 99 while
        // the binding still exists.
        cleanTimebarview();
        cleanPlayVideo();
        if (getViewDataBinding() != null) {
            getViewDataBinding().timeRule.setNowRecordType(99);
        }
    }

    /**
     * 判断该id的视图是否为当前的小窗口
     */
    private boolean checkIsSmallScreen(int id) {
        // The inset is whichever NewMediaPlayLayout2 sits at child index 2 of videoCl, because
        // switchBigSmall moves the view it shrinks to that index. A missing child (a null getId
        // call) or a failed cast lands in the catch and returns false.
        try {
            NewMediaPlayLayout2 newMediaPlayLayout = (NewMediaPlayLayout2) getViewDataBinding().videoCl.getChildAt(2);
            if (newMediaPlayLayout.getId() == id) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private void cleanPlayVideo() {
        // Stops both helpers and blanks their paths and reference times so no earlier segment can
        // resume. It also resets the shown speed to 1.0 and drops any pending delayed seek.
        videoPlayHelper.stop2();
        videoPlayHelper.setRecordReferenceTime(0);
        videoPlayHelper.setPath("", 0, 0);
        videoPlayHelper2.stop2();
        videoPlayHelper2.setRecordReferenceTime(0);
        videoPlayHelper2.setPath("", 0, 0);
        setSpeed(1.0f);
        hand.removeMessages(DELAY_SEEK_TO);
        // Needed because a seek cancelled just above would otherwise leave disableRefreshTimeRule
        // true; outside this method only the DELAY_SEEK_TO handler resets it, and the player's
        // progress would keep being ignored.
        disableRefreshTimeRule = false;
    }

    private void cleanTimebarview() {
        // Moves the cursor to 0, empties the segment list and zeroes the shown time; playback
        // itself is not stopped here.
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<>());
        setVideoTime(0);
    }

    private void closeCalendar() {
        // Delegates to the parent, and does nothing when the parent is another fragment type.
        Fragment fragment = getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) fragment;
            remoteRecordBaseFragment.closeCalendar();
        }
    }

    private void closeMonitor() {
        // Each helper whose volume flag is false is set back to true, and both monitor icons
        // switch to the state tied to true; helpers already true are left alone.
        if (!videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
        }
        if (!videoPlayHelper2.getVolume()) {
            videoPlayHelper2.setVolume(true);
            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
        }
    }

    //创建日期fragment
    private void createCalendarFragment(String date) {
        // The calendar's parent is this fragment's parent, so nothing opens when that parent is
        // not a RemoteRecordBaseFragment.
        Fragment fragment = BallRemoteRecordFragment.this.getParentFragment();

        if (dateHeight == 0) {
            // Computed once, as screen height minus both stream views and 64 dp; a 2000 px screen
            // with videoHeight 580 at 3x density (192 px) gives 2000 - 1160 - 192 = 648 px.
            dateHeight = ScreenUtil.getSrceenHeight(mActivity) - videoHeight * 2 - ScreenUtil.dp2px(mActivity, 64);
        }
        if (fragment instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) fragment;
            // Passes the date as milliseconds and this fragment as the click target, so a picked
            // day comes back through setDate(Long).
            remoteRecordBaseFragment.createCalendarFragment(TimeUtils.dateToMillisecond(date), BallRemoteRecordFragment.this, offsetTime, dateHeight);
        }
    }

    private void createSpeedSelectFragment(int id) {
        TypeSelectFragment typeSelectFragment = new TypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            // Opens the picker with mSpeedList and the current mSelect highlighted; the choice
            // returns through typeSelectResult as an index into mSpeed.
            typeSelectFragment.initData(id, mActivity.getResources().getString(R.string.double_speed), mActivity.getResources().getString(R.string.please_select_double_speed), mSpeedList, mSelect
                    , BallRemoteRecordFragment.this);
            // Added into fl_s, the container onBackPressed checks so that back closes the picker.
            addFragment(typeSelectFragment, R.id.fl_s, "TypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Switches between portrait, where both streams are stacked above the time label, controls and
     * rule, and full screen. In full screen the first stream fills the container, the rule
     * overlays its bottom, and video2 becomes a 200 by 112 dp inset at the top right. The
     * activity's status bar and orientation change first, then the parent and the bound flags,
     * then every constraint is rewritten, so calls with the current state are harmless.
     */
    private void fullScreenChange(boolean full) {
        ((MainAcitivty) mActivity).changeStatusBar(full);
        ((MainAcitivty) mActivity).screenCrientation(full);
        Fragment fragment = getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) fragment;
            remoteRecordBaseFragment.fullScreenChange(full);
        }
        setLandFunction(full);
        setFullScreen(full);
        ConstraintLayout.LayoutParams layoutParams2;
        if (full) {
            // Starts the five-second timer after which SHOW_LANDSCAPE_FUNCTION hides the landscape
            // controls and the rule.
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5 * 1000);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            // The rule is detached from below the time label and pinned 2 dp above the bottom of
            // the video container, so it overlays the stream.
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomToBottom = R.id.video_cl;
            layoutParams.bottomMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_2);
            getViewDataBinding().timeRule.setLayoutParams(layoutParams);
            getViewDataBinding().timeRule.setGradationColor(R.color.white);

            getViewDataBinding().videoTime.setVisibility(View.GONE);
            getViewDataBinding().functionCl.setVisibility(View.GONE);
            getViewDataBinding().function.setVisibility(View.GONE);
            getViewDataBinding().ivPicInPic2.setVisibility(View.VISIBLE);


            // A height of 0 plus a bottom constraint to the parent lets the container stretch over
            // the whole screen without side margins.
            layoutParams2 = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            layoutParams2.leftMargin = 0;
            layoutParams2.rightMargin = 0;
            layoutParams2.height = 0;
            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewDataBinding().videoCl.setLayoutParams(layoutParams2);


            // video drops its link to the top of video2 and is bound to the parent's bottom, so it
            // alone fills the container.
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().video.setLayoutParams(layoutParams1);


            // video2 leaves the portrait stack and is pinned top right with fixed margins;
            // layoutParams2 is applied after the if-else for both branches.
            layoutParams2 = (ConstraintLayout.LayoutParams) getViewDataBinding().video2.getLayoutParams();
            layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams2.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            layoutParams2.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_25);
            layoutParams2.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24);
            layoutParams2.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
            layoutParams2.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_112);
        } else {
            // Cancels the pending auto-hide so the controls stay visible in portrait.
            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
            // Clears any zoom on both views before they are resized.
            getViewDataBinding().video.clearScale();
            getViewDataBinding().video2.clearScale();
            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);
            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);
            getViewDataBinding().function.setVisibility(View.VISIBLE);
            getViewDataBinding().ivPicInPic2.setVisibility(View.GONE);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            // The rule returns below the time label and stops overlaying the stream.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            layoutParams.topToBottom = R.id.video_time;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().timeRule.setLayoutParams(layoutParams);
            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);

            layoutParams2 = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            layoutParams2.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams2.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            // videoClHeight from initView restores the portrait container height.
            layoutParams2.height = videoClHeight;
            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().videoCl.setLayoutParams(layoutParams2);


            // video is bound to the parent's left and top and to the top of video2, forming the
            // portrait vertical stack with it.
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.bottomToTop = R.id.video2;
            layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            layoutParams1.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            layoutParams1.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            layoutParams1.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            getViewDataBinding().video.setLayoutParams(layoutParams1);

            // video2 sits between video and function_cl, with videoHeight as its fixed height.
            layoutParams2 = (ConstraintLayout.LayoutParams) getViewDataBinding().video2.getLayoutParams();
            layoutParams2.bottomToTop = R.id.function_cl;
            layoutParams2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.topToBottom = R.id.video;
            layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams2.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            layoutParams2.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            layoutParams2.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            layoutParams2.height = videoHeight;

        }
        // Single apply point for whichever branch above prepared video2's parameters.
        getViewDataBinding().video2.setLayoutParams(layoutParams2);
        // The helpers' own scale reset runs after the layout change; any exception it throws is
        // ignored.
        try {
            videoPlayHelper.clearScale();
            videoPlayHelper2.clearScale();
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when no file exists at the path; otherwise whatever BitmapFactory decodes,
     * which is also null for an unreadable image.
     */
    private Bitmap getBitmapFromPath(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        return null;
    }

    /**
     * Joins the fields without zero padding, so month 3 and day 7 appear as 3 and 7; it requires
     * year, month and day to exist.
     */
    private String getDateForYMD() {
        return year.get() + "-" + month.get() + "-" + day.get();
    }

    /**
     * 获取当前时间的上一天
     *
     * @return
     */
    private String getLastDay(String time) {
        // Parses with a two-digit-year pattern, which takes a four-digit year literally, then
        // steps one day back through Calendar. Because Calendar is lenient, day 1 of a month rolls
        // to the last day of the previous month. The result uses a four-digit, zero-padded
        // year-month-day; on a parse failure the empty string comes back, which the caller reports
        // as a data error.
        Calendar cal = Calendar.getInstance();
        String str = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
            cal.setTime(sdf.parse(time));
            //减一天得到上一天
            cal.set(Calendar.DATE, cal.get(Calendar.DATE) - 1);
            sdf = new SimpleDateFormat("yyyy-MM-dd");

            str = sdf.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * 获取当前时间的下一天
     *
     * @return
     */
    private String getNextDay(String time) {
        // Mirror of getLastDay that adds a day, so the last day of a month rolls over to day 1 of
        // the next month and the last day of a year to the next year.
        Calendar cal = Calendar.getInstance();
        String str = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
            cal.setTime(sdf.parse(time));
            //加一天得到下一天
            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            str = sdf.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Scans all of mSpeed and keeps the index of an exact float match; a speed found nowhere, such
     * as -1, leaves mSelect at its previous index.
     */
    private int getSelect(float speed) {
        for (int i = 0; i < mSpeed.length; i++) {
            if (mSpeed[i] == speed) {
                mSelect = i;
            }
        }
        return mSelect;
    }

    /**
     * Takes characters 0 to 9 as the date and 11 to 18 as the time, skipping the separator at
     * index 10, so a non-empty string shorter than 19 characters throws
     * StringIndexOutOfBoundsException. Null or empty input falls back to the current time in
     * milliseconds.
     */
    private long getTimeData(String time) {
        if (!TextUtils.isEmpty(time)) {
            return TimeUtils.dayToMillisecond(time.substring(0, 10) + " " + time.substring(11, 19));
        }
        return new Date().getTime();
    }

    /**
     * Finds whose time settings apply: the camera itself when it has no parent id, otherwise the
     * parent looked up in DeviceListController. If that device's property bean is not loaded yet,
     * it asks the view model to fetch it and returns before loading any data; handleMessage runs
     * initData again on message 65568. With settings present it records the zone offset, warns
     * when time sync is off, works out daylight saving and then calls getData.
     */
    private void initData() {
        //倍速选项列表
        mSpeedList = new ArrayList<>();
        for (int i = 0; i < mSpeed.length; i++) {
            // Utils.speed formats each rate, for example 4.0F as the label for position 6; label
            // positions match mSpeed indexes.
            mSpeedList.add(new TypeSelectBean(i, Utils.speed(mSpeed[i]) + "X"));
        }
        DeviceInfoBean deviceInfoBean = null;
        TimeConfigPropertyBean timeConfig = null;
        if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
            //如果没有父设备ID 说明就是一个单个的摄像头
            if (mDeviceInfoBean.getDevicePropertyBean() == null) {
                baseViewModel.updateDevicePropertyBean(mDeviceInfoBean.getDeviceId());
                return;
            }
            deviceInfoBean = mDeviceInfoBean;
            timeConfig = deviceInfoBean.getDevicePropertyBean().getTimeConfigProperty();
        } else {
            //有父设备ID，去拿父设备的对象
            deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId());
            // If the parent is not found, timeConfig stays null, the else branch below zeroes
            // summer, and loading still goes ahead.
            if (deviceInfoBean != null) {
                if (deviceInfoBean.getDevicePropertyBean() == null) {
                    baseViewModel.updateDevicePropertyBean(mDeviceInfoBean.getFatherDeviceId());
                    return;
                }
                timeConfig = deviceInfoBean.getDevicePropertyBean().getTimeConfigProperty();
            }
        }
        if (timeConfig != null) {
            offsetTime = timeConfig.getTimeZoneOffset();
            // isSameTime compares the device offset with TimeZoneUtil's current zone; when they
            // differ, getData moves the displayed date into the device's zone.
            isSameTime = TimeZoneUtil.getTimeZone().intValue() == offsetTime;
            if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                //没有NVR
                if (timeConfig.getNtpEnable() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.when_ntp_timing_is_not_enabled_on_the_device));

                }
            } else {
                if (timeConfig.getCheckIpcEnable() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.timing_may_display_abnormal_time));

                }
            }
            // Daylight saving counts only when enabled and the device's current time falls between
            // its begin and end. The offset times 60 becomes seconds, so 60 becomes 3600. The view
            // model receives it in every such case, but this fragment keeps it only for devices
            // with a parent and uses 0 for standalone cameras. Outside the saving period, summer
            // keeps its previous value.
            if (timeConfig.getSummerTimeEnable() == 1) {
                if (TimeZoneUtil.isSaving(getTimeData(timeConfig.getCurTime()), timeConfig.getSummerBegin(), timeConfig.getSummerEnd())) {
                    baseViewModel.setSummer(timeConfig.getSummerTimeOffset() * 60);
                    if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                        summer = timeConfig.getSummerTimeOffset() * 60;
                    } else {
                        summer = 0;
                    }
                }
            }
        } else {
            summer = 0;
        }
        // Runs only once offsetTime, isSameTime and summer are settled, because getData's date
        // choice depends on them.
        getData();
    }

    private void initObservableField() {
        // Creates the UI fields and hands each one to the binding; year, month and day are passed
        // as they stand, so if setDate(String) has not run yet the binding receives null for them.
        videoTime = new ObservableField<>(0);
        showShot = new ObservableField<>(false);
        speed = new ObservableField<>(1.0f);
        fullScreen = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        showBlack = new ObservableField<>(false);
        getViewDataBinding().setDay(day);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setLandfunction(landfunction);
        getViewDataBinding().setVideotime(videoTime);
        getViewDataBinding().setPause(pause);
        getViewDataBinding().setYear(year);
        getViewDataBinding().setMonth(month);
        getViewDataBinding().setShowshot(showShot);
        getViewDataBinding().setShowBlack(showBlack);
    }

    private void initTimeBar() {
        // The listener connects rule gestures to both helpers: segment changes repoint them, drags
        // schedule a delayed seek, gaps stop them, and touches pause the landscape auto-hide.
        getViewDataBinding().timeRule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {
            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart part) {
                // Each helper is pointed at its own child device for the same segment start and
                // end.
                videoPlayHelper.setPath(mDeviceInfoBean1.deviceId, part.startTime, part.endTime);
                videoPlayHelper2.setPath(mDeviceInfoBean2.deviceId, part.startTime, part.endTime);

            }

            @Override
            public void onTimeChanged(int time) {
                // The shown time and rule cursor update at once, but the real seek is deferred.
                setTime(time);
                getViewDataBinding().timeRule.setCurrentTime2(time);
                // The seek is scheduled only when neither helper is in NO_PALY. Each new position
                // cancels the pending DELAY_SEEK_TO and schedules another one second later, so
                // during a drag only the last position is sought. disableRefreshTimeRule keeps the
                // player's progress from pulling the rule back in between.
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY
                        && videoPlayHelper2.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                    hand.removeMessages(DELAY_SEEK_TO);
                    disableRefreshTimeRule = true;
                    hand.sendMessageDelayed(Message.obtain(null, DELAY_SEEK_TO, time, 0), 1000);
                }
                // Set even when no seek was scheduled; the next pause-button press passes it to
                // playVideo.
                isSeek = true;
            }

            @Override
            public void onTimeNotTimePart() {
                // Dropping the cursor on a gap without recording stops both streams.
                videoPlayHelper.stop2();
                videoPlayHelper2.stop2();
            }

            @Override
            public void ruleOnTouch(MotionEvent event, int time) {
                // Only DOWN, MOVE and UP are handled. DOWN suspends the landscape auto-hide and UP
                // restarts its five-second timer; any other action returns before the shown time
                // is updated.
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
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5 * 1000);
                        }
                        break;
                    default:
                        return;
                }
                // Shown time is the rule time minus the daylight-saving seconds, the same
                // adjustment setTime makes.
                setVideoTime(time - (int) summer);
            }
        });
    }

    private void initVideoPlayHelper() {
        // Each helper is bound to the application context, its own texture view and its own
        // callback; both callbacks write the shared pause, speed and black-screen state.
        videoPlayHelper = new VideoPlayHelper2(AApplication.getInstance());
        videoPlayHelper2 = new VideoPlayHelper2(AApplication.getInstance());
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper2.setTextureView(getViewDataBinding().video2);
        videoPlayHelper.videoPrepare();
        videoPlayHelper2.videoPrepare();
        videoPlayHelper.setVideoCurrentListen(videoCallBack);
        videoPlayHelper2.setVideoCurrentListen(videoCallBack2);
    }

    private void initView() {
        // Sizes the stream views. Normally each is 16:9 of the width less 16 dp: a 1080 px wide
        // screen at 3x density gives (1080 - 48) * 0.5625 = 580 px. If two such views plus 296 dp
        // of other content exceed the height, for example 1160 + 888 = 2048 on a 2000 px screen,
        // each view takes half of what remains after 296 dp, (2000 - 888) / 2 = 556 px, the
        // calendar height is fixed at 207 dp and the time text shrinks to 14.
        int screenWidth = ScreenUtil.getSrceenWidth(mActivity);
        int screenHeight = ScreenUtil.getSrceenHeight(mActivity);
        videoHeight = (int) ((screenWidth - ScreenUtil.dp2px(mActivity, 16)) * 0.5625);
        int v2 = videoHeight * 2 + ScreenUtil.dp2px(mActivity, 296);

        ConstraintLayout.LayoutParams videoCLLP = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
        ConstraintLayout.LayoutParams video2LP = (ConstraintLayout.LayoutParams) getViewDataBinding().video2.getLayoutParams();
        ConstraintLayout.LayoutParams vBlackLP = (ConstraintLayout.LayoutParams) getViewDataBinding().vBlack.getLayoutParams();

        if (screenHeight >= v2) {
            // The container holds both views plus 50 dp.
            videoClHeight = videoHeight * 2 + ScreenUtil.dp2px(mActivity, 50);
        } else {

            videoHeight = (screenHeight - ScreenUtil.dp2px(mActivity, 296)) / 2;
            dateHeight = ScreenUtil.dp2px(mActivity, 207);
            videoClHeight = videoHeight * 2 + ScreenUtil.dp2px(mActivity, 50);
            getViewDataBinding().videoTime.setTextSize(14);

        }
        videoCLLP.height = videoClHeight;
        getViewDataBinding().videoCl.setLayoutParams(videoCLLP);
        video2LP.height = videoHeight;
        getViewDataBinding().video2.setLayoutParams(video2LP);

        // vBlack is sized to cover both stream views together.
        vBlackLP.height = videoHeight * 2;
        getViewDataBinding().vBlack.setLayoutParams(vBlackLP);


        getViewDataBinding().shotL.setIcon(R.mipmap.function_shot, R.string.screen_shot);
        getViewDataBinding().videoL.setIcon(R.mipmap.function_video, R.string.video);
        getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
        getViewDataBinding().speedL.setIcon(R.mipmap.ic_speed_5, R.string.double_speed);
        //点击事件
        getViewDataBinding().video.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().video2.setOnClickListener(BallRemoteRecordFragment.this);

        getViewDataBinding().landscapeBack.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().videoLand.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().monitorLand.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().shotLand.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().speedAdd2.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().speedRemove2.setOnClickListener(BallRemoteRecordFragment.this);

        getViewDataBinding().fullScreen.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().showshot.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().monitorL.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().speedL.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().videoL.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().shotL.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().lastMonth.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().nextMonth.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().monthDay.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().pause.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().pause2.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().videoPause.setOnClickListener(BallRemoteRecordFragment.this);

        getViewDataBinding().ivPicInPic.setOnClickListener(BallRemoteRecordFragment.this);
        getViewDataBinding().ivPicInPic2.setOnClickListener(BallRemoteRecordFragment.this);

    }

    private Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        // Stacks bitmap2 directly under bitmap1 on a canvas as wide as the wider one and as tall
        // as both. For example, 1280x720 over 640x360 gives 1280x1080, with the area beside the
        // narrower image left unpainted. A null input throws, which toShot's catch turns into the
        // failure toast.
        int width = Math.max(bitmap1.getWidth(), bitmap2.getWidth());
        int height = bitmap1.getHeight() + bitmap2.getHeight();

        Bitmap mergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergedBitmap);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);

        return mergedBitmap;
    }

    private void resumeVideo() {
        // Restarts both helpers at the rule's current cursor; the null checks cover calls before
        // initVideoPlayHelper has run.
        if (videoPlayHelper != null) {
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }
        if (videoPlayHelper2 != null) {
            videoPlayHelper2.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }

    }

    private void saveBitmapToFile(Bitmap bitmap, String filePath) {
        // Writes a PNG, for which the quality value has no effect, over any existing file; an
        // IOException is printed and not rethrown.
        File file = new File(filePath);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bound flag and forces a change notification, so the binding refreshes even when
     * the value is unchanged; the other small setters below follow the same pattern.
     */
    private void setPause(boolean pause) {
        if (this.pause != null) {
            this.pause.set(pause);
            this.pause.notifyChange();
        }
    }

    private void setSelect(int position) {
        // Picks the speed icon for an mSpeed index; 4 and any index outside 0 to 8 get the 1x
        // icon.
        switch (position) {
            case 0:
                //0.0625
                getViewDataBinding().speedL.setIcon(R.mipmap.ic_speed_1, R.string.double_speed);
                break;
            case 1:
                //0.125
                getViewDataBinding().speedL.setIcon(R.mipmap.ic_speed_2, R.string.double_speed);

                break;
            case 2:
                //0.25
                getViewDataBinding().speedL.setIcon(R.mipmap.ic_speed_3, R.string.double_speed);

                break;
            case 3:
                //0.5
                getViewDataBinding().speedL.setIcon(R.mipmap.ic_speed_4, R.string.double_speed);
                break;
            case 4:
            default:
                //1
                getViewDataBinding().speedL.setIcon(R.mipmap.ic_speed_5, R.string.double_speed);

                break;
            case 5:
                //2
                getViewDataBinding().speedL.setIcon(R.mipmap.ic_speed_6, R.string.double_speed);

                break;
            case 6:
                //4
                getViewDataBinding().speedL.setIcon(R.mipmap.ic_speed_7, R.string.double_speed);

                break;
            case 7:
                //8
                getViewDataBinding().speedL.setIcon(R.mipmap.ic_speed_8, R.string.double_speed);

                break;
            case 8:
                //16
                getViewDataBinding().speedL.setIcon(R.mipmap.ic_speed_9, R.string.double_speed);

                break;
        }
    }

    private void setShowBlack(boolean b) {
        if (showBlack != null) {
            showBlack.set(b);
            showBlack.notifyChange();
        }
    }

    /**
     * Also called from the screenshot worker thread, not only from the main thread.
     */
    private void setShowShot(boolean show) {
        if (showShot != null) {
            showShot.set(show);
            showShot.notifyChange();
        }
    }

    /**
     * Converts a rule time to the displayed time by removing the daylight-saving seconds: 40000
     * with summer 3600 shows 36400.
     */
    private void setTime(long time) {
        setVideoTime((int) (time - summer));
    }

    /**
     * Starts both streams once a day's segments are loaded. If either helper is idle and the rule
     * has no segments, it only shows a toast. If both are already running and the cursor is past
     * the first segment's start, playback is left alone. Otherwise an idle helper starts at the
     * cursor, while a running one is stopped and restarted at the first segment's start. Success
     * on both shows 1x; any failure marks the screen paused and shows a toast.
     */
    private void setVideoPlayTime(List<TimeRuleView2.TimePart> mTimePartList) {
        if ((videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY)
                && (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
            return;
        }
        if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY && videoPlayHelper2.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY
                && getViewDataBinding().timeRule.getCurrentTime() > mTimePartList.get(0).startTime) {
            return;
        }
        boolean b = false;
        boolean b2 = false;
        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
            b = videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        } else {
            videoPlayHelper.stop2();
            b = videoPlayHelper.playVideo(mTimePartList.get(0).startTime);
        }
        if (videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
            b2 = videoPlayHelper2.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        } else {
            videoPlayHelper2.stop2();
            b2 = videoPlayHelper2.playVideo(mTimePartList.get(0).startTime);
        }
        if (b && b2) {
            setSpeed(mSpeed[4]);
        } else {
            setPause(true);
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
        }

    }

    private void shareImgFile(String filePath) {
        // On Android 10 and later the image goes through shareFileToCopy, and through shareFile
        // before that, both as an image type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, filePath , ShareFileUtils.FileType.FILE_IMAGE);
        }else {
            ShareFileUtils.shareFile(mActivity, filePath , ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    /**
     * Stops recording on both helpers. The media list is sent message 65567 and the stop toast
     * shown only when the first helper returns a non-empty path, while the record icons reset
     * whenever the binding still exists.
     */
    private void stopRecord() {
        String iVideoPath = videoPlayHelper.stopRecord();
        String iVideoPath2 = videoPlayHelper2.stopRecord();
        if (!TextUtils.isEmpty(iVideoPath)) {
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
        if (getViewDataBinding() != null) {
            getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w);
            getViewDataBinding().videoL.setIcon(R.mipmap.function_video, R.string.video);
        }
    }

    /**
     * Stop for both streams that tolerates helpers not yet created; used by the player callbacks
     * on error and by message 65725.
     */
    private void stopVideo() {
        if (videoPlayHelper != null) {
            videoPlayHelper.stop2();
        }
        if (videoPlayHelper2 != null) {
            videoPlayHelper2.stop2();
        }
    }

    /**
     * Swaps which stream is the large view. psv is the child at index 1 and psv2 the child at
     * index 2, the inset. psv2 is stretched to all four parent edges and psv shrunk to the 200 by
     * 112 dp inset at the top right. psv is then removed and re-added at index 2, after the large
     * view, where checkIsSmallScreen looks for the inset. Callers flip isBig before calling.
     */
    private void switchBigSmall() {
        NewMediaPlayLayout2 psv = (NewMediaPlayLayout2) getViewDataBinding().videoCl.getChildAt(1);
        NewMediaPlayLayout2 psv2 = (NewMediaPlayLayout2) getViewDataBinding().videoCl.getChildAt(2);
        psv.clearScale();
        psv2.clearScale();
        ConstraintLayout.LayoutParams psv1LP = (ConstraintLayout.LayoutParams) psv.getLayoutParams();
        ConstraintLayout.LayoutParams psv2LP = (ConstraintLayout.LayoutParams) psv2.getLayoutParams();
        psv2LP.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        psv2LP.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        psv2LP.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        psv2LP.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        psv2LP.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        psv2LP.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        psv2LP.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        psv2LP.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        psv2.setLayoutParams(psv2LP);

        psv1LP.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_25);
        psv1LP.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24);
        psv1LP.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
        psv1LP.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_112);
        psv1LP.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        psv1LP.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        psv1LP.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        psv1LP.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        psv.setLayoutParams(psv1LP);

        getViewDataBinding().videoCl.removeView(psv);
        getViewDataBinding().videoCl.addView(psv, 2);
    }

    /**
     * Shows or hides whichever view is the inset: video when the views are swapped (isBig), video2
     * otherwise; both picture-in-picture controls follow isSmall.
     */
    private void switchSmallGone() {
        if (isBig) {
            getViewDataBinding().video.setVisibility(isSmall ? View.VISIBLE : View.GONE);
        } else {
            getViewDataBinding().video2.setVisibility(isSmall ? View.VISIBLE : View.GONE);
        }
        getViewDataBinding().ivPicInPic2.setVisibility(isSmall ? View.VISIBLE : View.GONE);
        getViewDataBinding().ivPicInPic.setBackgroundResource(isSmall ? R.mipmap.ic_picpic_y : R.mipmap.ic_picpic_n);
    }

    /**
     * 截屏
     */
    private void toShot() {
        // Needs the storage permissions, then refuses unless neither helper is paused or idle.
        if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE"
                , "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY
                    || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
            } else {
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY
                        || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                } else {
                    String fileName = "";
                    if (TextUtils.isEmpty(mDeviceInfoBean.getDeviceNickName())) {
                        fileName = mDeviceInfoBean.getDeviceName();
                    } else {
                        fileName = mDeviceInfoBean.getDeviceNickName();
                    }
                    // Both file names use mDeviceInfoBean's name and differ only by the child
                    // device id.
                    String path = FileNameUtils.creatScreenShotFileName(mDeviceInfoBean1.getDeviceId(), fileName);
                    String path2 = FileNameUtils.creatScreenShotFileName(mDeviceInfoBean2.getDeviceId(), fileName);

                    File file = new File(path);
                    File file2 = new File(path2);
                    // Capture, decode, merge and save run on a new thread; the image reaches the
                    // main-thread handler through SHOW_SHOT_IMAGE.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            boolean b = videoPlayHelper.screenShot(file);
                            boolean b2 = videoPlayHelper2.screenShot(file2);
                            // If both captures work, the merged image overwrites the first file
                            // and the second file is deleted afterwards. If only one works, its
                            // own image is re-saved at its own path, and that path is the one
                            // kept.
                            if (b || b2) {
                                try {
                                    // 加载两张位图
                                    Bitmap bitmap1 = getBitmapFromPath(path);
                                    Bitmap bitmap2 = getBitmapFromPath(path2);
                                    Bitmap bitmap = null;
                                    if (b && b2) {
                                        // 合并位图
                                        bitmap = mergeBitmaps(bitmap1, bitmap2);
                                        // 将合并后的位图保存为文件
                                        saveBitmapToFile(bitmap, path);
                                    } else if (b) {
                                        bitmap = bitmap1;
                                        saveBitmapToFile(bitmap, path);
                                    } else if (b2) {
                                        bitmap = bitmap2;
                                        saveBitmapToFile(bitmap, path2);
                                    }
                                    // Must be set before SHOW_SHOT_IMAGE is handled, because that
                                    // handler loads the thumbnail from this path.
                                    screenCapturePath = b ? path : path2;
                                    hand.sendMessage(Message.obtain(null, SHOW_SHOT_IMAGE, bitmap));
                                    setShowShot(true);

                                    if (b && b2) {
                                        FileUtils.deleteFolderFile(path2);
                                    }
                                    // The thumbnail load, the bus message and the success toast
                                    // here are issued again by the SHOW_SHOT_IMAGE handler.
                                    RequestOptions options = GlideUtils.creatRequestOptions();
                                    GlideUtils.loadImage(mActivity, screenCapturePath, options, getViewDataBinding().showshot);
                                    LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                                } catch (Exception e) {
                                    // Any exception while decoding, merging or saving, such as a
                                    // null bitmap from a missing file, ends in the failure toast.
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
                                }
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));

                            }
                        }

                    }).start();
                }
            }
        }
    }

    /**
     * Toggles recording of both streams, with the same permission and playing checks as toShot.
     */
    private void toVideo() {
        if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE"
                , "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY
                    || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
            } else {
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY
                        || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));

                } else {
                    // If either helper is recording, both must report recordTime true before
                    // stopRecord runs; otherwise the too-short toast is shown and recording
                    // continues.
                    if (videoPlayHelper.isRecordFlag() || videoPlayHelper2.isRecordFlag()) {
                        if (videoPlayHelper.recordTime() && videoPlayHelper2.recordTime()) {
                            stopRecord();
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
                        }
                    } else {
                        // Required free space comes from the disk_space preference, defaulting to
                        // "50"; a stored value that is not a whole number throws
                        // NumberFormatException.
                        long freessr = Long.parseLong(
                                SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,
                                        "disk_space", "50"));
                        boolean b = MemorySizeUtil.checkFreeSpace(freessr);
                        if (b) {
                            // Unlike screenshots, each recording file is named after its own child
                            // device.
                            String fileName = TextUtils.isEmpty(mDeviceInfoBean1.getDeviceNickName())
                                    ? mDeviceInfoBean1.getDeviceName() : mDeviceInfoBean1.getDeviceNickName();

                            String path = FileNameUtils.creatRecordFileName(mDeviceInfoBean1.getDeviceId(), fileName);

                            fileName = TextUtils.isEmpty(mDeviceInfoBean2.getDeviceNickName())
                                    ? mDeviceInfoBean2.getDeviceName() : mDeviceInfoBean2.getDeviceNickName();
                            String path2 = FileNameUtils.creatRecordFileName(mDeviceInfoBean2.getDeviceId(), fileName);

                            // Helper 2 starts only if helper 1 did. A failure stops helper 1's
                            // recording and shows a toast.
                            boolean a = videoPlayHelper.startRecord(path);
                            if (a && videoPlayHelper2.startRecord(path2)) {
                                getViewDataBinding().videoL.setIcon(R.mipmap.function_video_close, R.string.video);
                                getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w_close);
                            } else {
                                if (a) {
                                    videoPlayHelper.stopRecord();
                                }
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.record_fail_video_is_play));

                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets playback, recording, the volume flag and the view model's map, closes the top screen
     * via onBackPressed, then re-queries the current month and day.
     */
    public void changePlaySrc() {
        videoPlayHelper.stop2();
        videoPlayHelper2.stop2();
        cleanTimebarview();
        stopRecord();
        closeMonitor();
        baseViewModel.clearMap();
        mActivity.onBackPressed();
        changeVideoTypeToZero();
        queryRecordFileDay(year.get(), month.get());
        queryRecordList(getDateForYMD());
    }

    /**
     * Loads the first data. When setSeekDate gave a start time and the zone differs from the
     * phone's, the date comes from that start time in the device zone. The start time is in
     * seconds, hence the multiplication by 1000, and that date is queried directly. Otherwise a
     * differing zone still moves the date to today in the device zone, and queryRecordList()
     * chooses between the parent's seek date and the zone date. The month query reads year and
     * month, so they must exist by now.
     */
    public void getData() {
        baseViewModel.setDeviceBean(mDeviceInfoBean1);

        if (!isSameTime && startTime != -1) {
            setDate(TimeUtils.millisecondToDateHasZone(startTime * 1000L, TimeUtils.offsetToZone(offsetTime)));
            baseViewModel.setZone(offsetTime);
            queryRecordFileDay(year.get(), month.get());
            queryRecordList(TimeUtils.millisecondToDateHasZone(startTime * 1000L, TimeUtils.offsetToZone(offsetTime)));
        } else {
            if (!isSameTime) {
                setDate(TimeZoneUtil.getFormatedDateString((float) offsetTime / 60));
                baseViewModel.setZone(offsetTime);
            }
            queryRecordFileDay(year.get(), month.get());
            queryRecordList();
        }
    }

    public String getDate() {
        return year.get() + "-" + month.get() + "-" + day.get();
    }

    public DeviceInfoBean getDevice() {
        return mDeviceInfoBean;
    }

    /**
     * Decides which device queries target. For an isGunBall parent it is the first child, or
     * mDeviceInfoBean when there are none. For any other parent device it is the parent's bean
     * itself, and without a RemoteRecordBaseFragment parent it is mDeviceInfoBean.
     */
    public DeviceInfoBean getDeviceInfoBean() {
        DeviceInfoBean deviceInfoBean = null;
        Fragment fragment = getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) fragment;
            deviceInfoBean = remoteRecordBaseFragment.getDeviceInfoBean();
            if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                List<DeviceInfoBean> childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.getDeviceId());
                if (childDeviceInfoBean != null && childDeviceInfoBean.size() > 0) {
                    deviceInfoBean = childDeviceInfoBean.get(0);
                } else {
                    deviceInfoBean = mDeviceInfoBean;
                }
            }
        } else {
            deviceInfoBean = mDeviceInfoBean;
        }
        return deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ball_remote_record_layout;
    }

    @Override
    public Class<BallRemoteRecordBaseViewModel> getModelClass() {
        return BallRemoteRecordBaseViewModel.class;
    }

    /**
     * Uses the first child's parent id when it has one, otherwise its own id.
     */
    public void getTimeSet(int zone) {
        if (baseViewModel != null) {
            String deviceId = TextUtils.isEmpty(mDeviceInfoBean1.getFatherDeviceId()) ? mDeviceInfoBean1.getDeviceId() : mDeviceInfoBean1.getFatherDeviceId();
            baseViewModel.getTimeSet(deviceId, zone);
        }
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Dispatches on msg.what; every path returns false.
     */
    @Override
    @SuppressLint("LongLogTag")
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Re-runs initData, which rereads time settings and reloads the day.
            case 65568:
                initData();
                break;
            case 65726:
                resumeVideo();
                break;
            case 65725:
                // Playback stops unless both helpers are paused. Recording always stops and
                // the volume is restored.
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PAUSE_PLAY || videoPlayHelper2.getPlayStatus() != VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                    stopVideo();
                }
                stopRecord();
                closeMonitor();
                break;
            case 65590: {
                // An arg2 of 2, a null bean or an empty time string end here without reloading;
                // isSameTime is reset only when initData runs again.
                if (msg.arg2 == 2) {
                    return false;
                }
                TimeSetBean time = (TimeSetBean) msg.obj;
                if (time == null || TextUtils.isEmpty(time.getTime())) {
                    return false;
                }
                // isSameTime is forced true before initData, but initData recomputes it from the
                // zone offset whenever time settings exist.
                isSameTime = true;
                initData();
                break;
            }
            case 65592:
                // Shows the shared dialog with a blank message; its back-cancel flag is false when
                // first built.
                showLoadDialog(" ", 0, false);
                break;
            case 65593: {
                // An arg1 of -1 cancels the activity's load dialog without an index, any other
                // value passes it as an index; this fragment's own dialog is dismissed as well.
                int topFragmentIndex = msg.arg1;
                if (topFragmentIndex == -1) {
                    ((MainAcitivty) mActivity).cancleLoadDialog();
                } else {
                    ((MainAcitivty) mActivity).cancleLoadDialog(topFragmentIndex);
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }

            // Loads a day's segments. arg1 is the day's start in seconds. It becomes a date
            // string, local when isSameTime and in the device zone otherwise, which picks segments
            // of type 99 from the view model.
            case 65565:
            case 65698: {
                long seTime = startTime;
                String date = "";
                if (seTime != -1) {
                    date = getDateForYMD();
                    TimeUtils.dateToMillisecond(date);
                } else {
                    date = getDateForYMD();
                    TimeUtils.dateToMillisecondHasZone(date, TimeUtils.offsetToZone(offsetTime));
                }
                String time = "";
                if (isSameTime) {
                    time = TimeUtils.millisecondToDate(msg.arg1 * 1000L);
                } else {
                    time = TimeUtils.millisecondToDateHasZone(msg.arg1 * 1000L, TimeUtils.offsetToZone(offsetTime));
                }
                List<TimeRuleView2.TimePart> mTimePartList = baseViewModel.checkHasTimePart(time, 99);
                if (mTimePartList != null && mTimePartList.size() > 0) {
                    setPause(false);
                    // Both helpers take the day start minus the daylight-saving seconds as their
                    // reference, and a path spanning the whole day, 0 to 86399 seconds.
                    videoPlayHelper.setRecordReferenceTime(msg.arg1 - (int) summer);
                    videoPlayHelper.setPath(mDeviceInfoBean1.deviceId, 0, 86399);

                    videoPlayHelper2.setRecordReferenceTime(msg.arg1 - (int) summer);
                    videoPlayHelper2.setPath(mDeviceInfoBean2.deviceId, 0, 86399);

                    Fragment fragment = getParentFragment();
                    getViewDataBinding().timeRule.setTimePartList(mTimePartList);
                    // The rule receives the daylight-saving shift as its offset.
                    getViewDataBinding().timeRule.setOffset((int) summer);
                    //来源类型为1时，按startTime定位当前时间
                    if (fragment instanceof RemoteRecordBaseFragment && ((RemoteRecordBaseFragment) fragment).getFormType() == 1) {
                        // For form type 1 the cursor goes to startTime minus the day start: a
                        // start of 1000036000 with a day start of 1000000000 puts it at 36000.
                        getViewDataBinding().timeRule.setCurrentTime((int) startTime - msg.arg1);
                        setTime(((int) startTime - msg.arg1));
                    } else {
                        getViewDataBinding().timeRule.setCurrentTime(mTimePartList.get(0).startTime);
                        setTime(mTimePartList.get(0).startTime);
                    }
                    // Both streams start only after the segments and cursor are in place.
                    setVideoPlayTime(mTimePartList);
                } else {
                    // With no segments the rule is emptied, and the toast wording depends on
                    // whether the first child has a parent id.
                    cleanTimebarview();
                    //查询不到录像，并提示
                    if (TextUtils.isEmpty(mDeviceInfoBean1.getFatherDeviceId())) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                    }
                }
                break;
            }
            case 65618:
                //处理月份
                if (msg.arg1 != -1) {

                    // Forwards the month's data to the calendar as message 65617. obj becomes
                    // arg1, arg2 is 0 for the same zone and 1 otherwise, and obj is the year and
                    // month combined by MonthBinaryUtils. Nothing is sent when arg1 is -1.
                    LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null, 65617
                            , (int) msg.obj, isSameTime ? 0 : 1, MonthBinaryUtils.yearMonthPolymerization(msg.arg1, msg.arg2)));
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void init() {
        // Order matters: the helpers must exist before the time bar listener and initData use
        // them, and initData comes last because it may call getData, which starts the queries.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        LifecycleMonitor.getInstance().setTag(TAG);
        initObservableField();
        initView();
        initVideoPlayHelper();
        initTimeBar();
        initData();
    }

    @Override
    public boolean onBackPressed() {
        // In full screen, back only returns to portrait. Otherwise any fragment open in fl_s
        // consumes the press, though only a TypeSelectFragment is removed; with nothing open it
        // returns false.
        if (fullScreen.get()) {
            fullScreen.set(!fullScreen.get());
            fullScreenChange(fullScreen.get());
            return true;
        } else {

            Fragment fragment = getFragment(R.id.fl_s);
            if (fragment != null) {
                if (fragment instanceof TypeSelectFragment) {
                    removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        LifecycleMonitor.getInstance().removeTag(TAG);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the bus, cancels requests, drops every pending handler message and
        // releases both players. offsetTime and summer return to their defaults so a recreated
        // view reads time settings afresh.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (baseViewModel != null) {
            baseViewModel.cancleHttp();
            baseViewModel.clear();
        }
        hand.removeCallbacksAndMessages(null);
        videoPlayHelper.release();
        videoPlayHelper2.release();
        offsetTime = -1;
        summer = 0;
        super.onDestroyView();

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (pause.get() == true) {
            setPause(false);
        }
        // setSpeed(1.0F) runs getSelect first, which sets mSelect to 4, so both helpers are reset
        // to index 4 on every resume.
        setSpeed(mSpeed[4]);
        if (videoPlayHelper != null) {
            videoPlayHelper.setPlaybackSpeed(mSelect);
        }
        if (videoPlayHelper2 != null) {
            videoPlayHelper2.setPlaybackSpeed(mSelect);
        }

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.shot_land:
            case R.id.shot_l:
                toShot();
                break;
            case R.id.video_land:
            case R.id.video_l:
                toVideo();
                break;
            case R.id.pause:
            case R.id.videoPause:
            case R.id.pause2:
                // Pause toggles need loaded segments and neither stream buffering. playVideo runs
                // on both with the cursor and isSeek, but a false result from the first skips the
                // second call through short-circuit evaluation. The screen is marked paused unless
                // both return true, and the shown speed then follows the first helper.
                if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                    if (TextUtils.isEmpty(mDeviceInfoBean1.getFatherDeviceId())) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                    }
                    return;
                } else {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                        return;
                    }
                    setPause(!(videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime(), isSeek) && videoPlayHelper2.playVideo(getViewDataBinding().timeRule.getCurrentTime(), isSeek)));
                    float autoSpeed = videoPlayHelper.getSpeed();
                    setSpeed(autoSpeed);
                }

                break;
            case R.id.next_month:
                try {
                    // Refuses when isYeaterday2 returns zero or less, whereas queryRecordList
                    // refuses only below zero.
                    if (TimeUtils.isYeaterday2(getDateForYMD()) <= 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                        return;
                    }
                    // Next and previous day query only the day's list, not the month's recorded
                    // days as the calendar path does.
                    String s = getNextDay(getDateForYMD());
                    if (!TextUtils.isEmpty(s)) {
                        String[] split = s.split("-");
                        setYear(Integer.parseInt(split[0]));
                        setMonth(Integer.parseInt(split[1]));
                        setDay(Integer.parseInt(split[2]));
                        cleanTimebarview();
                        cleanPlayVideo();
                        stopRecord();
                        closeMonitor();
                        changeVideoTypeToZero();
                        queryRecordList(getDateForYMD());
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }

                } catch (ParseException e) {
                    // A ParseException from isYeaterday2 is printed and the day stays as it was.
                    e.printStackTrace();
                }
                break;
            case R.id.last_month:
                String s = getLastDay(getDateForYMD());
                if (!TextUtils.isEmpty(s)) {
                    String[] split = s.split("-");
                    setYear(Integer.parseInt(split[0]));
                    setMonth(Integer.parseInt(split[1]));
                    setDay(Integer.parseInt(split[2]));
                    cleanTimebarview();
                    cleanPlayVideo();
                    closeMonitor();
                    stopRecord();
                    changeVideoTypeToZero();
                    queryRecordList(getDateForYMD());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }

                break;
            case R.id.month_day:
                createCalendarFragment(getDateForYMD());
                break;
            case R.id.full_screen:
                // Full screen requires the first helper to be out of NO_PALY; the calendar is
                // closed after the layout switches.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                } else {
                    setFullScreen(!fullScreen.get());
                    fullScreenChange(fullScreen.get());
                    closeCalendar();
                }
                break;
            case R.id.monitor_land:
            case R.id.monitor_l:
                // The toggle works only while the first stream is neither paused nor idle and
                // plays at exactly 1x, and it changes only the first helper's volume flag.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                } else {
                    if (videoPlayHelper.getSpeed() != 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                    } else {
                        if (videoPlayHelper.getVolume()) {
                            videoPlayHelper.setVolume(false);
                            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting_close, R.string.monitor);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                        } else {
                            videoPlayHelper.setVolume(true);
                            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        }
                    }
                }
                break;
            case R.id.speed_remove2:
                // Speed steps need both helpers in BUFFING_PLAY or PREPARE_PLAY; a speed of -1
                // does nothing, and at 0.0625 there is no lower step. A step sets the first
                // helper's volume flag to true with matching icons, lowers both helpers by one
                // rate and shows the first helper's new rate.
                if ((videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY)
                        && (videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY)) {
                    float speed = videoPlayHelper.getSpeed();
                    if (speed != -1) {
                        if (speed == mSpeed[0]) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_minimum_speed));
                        } else {
                            videoPlayHelper.setVolume(true);
                            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                            float backSpeed = videoPlayHelper.setPlaybackSpeed2(false);
                            videoPlayHelper2.setPlaybackSpeed2(false);

                            setSpeed(backSpeed);
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                }
                break;
            case R.id.speed_add2:
                // Mirror of speed_remove2 in the other direction, capped at mSpeed[8], 16x.
                if ((videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY)
                        && (videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY)) {
                    float speed = videoPlayHelper.getSpeed();
                    if (speed != -1) {
                        if (speed == mSpeed[8]) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_max_speed));
                        } else {
                            videoPlayHelper.setVolume(true);
                            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                            float backSpeed = videoPlayHelper.setPlaybackSpeed2(true);
                            videoPlayHelper2.setPlaybackSpeed2(true);
                            setSpeed(backSpeed);
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                }
                break;
            case R.id.showshot:
                // Tapping the thumbnail hides it and shares the last screenshot, unless the first
                // stream is paused.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                } else {
                    setShowShot(false);
                    if (!TextUtils.isEmpty(screenCapturePath)) {
                        shareImgFile(screenCapturePath);
                    }
                }
                break;
            case R.id.speed_l:
                createSpeedSelectFragment(view.getId());
                break;
            case R.id.video:
            case R.id.video2:
                // Taps on a stream act only in full screen. Tapping the inset swaps the two views;
                // tapping the large view toggles the landscape controls and rule, restarting the
                // five-second auto-hide when they appear.
                if (fullScreen.get()) {

                    if (checkIsSmallScreen(view.getId())) {
                        isBig = !isBig;
                        switchBigSmall();
                    } else {
                        if (landfunction.get()) {
                            setLandFunction(false);
                            getViewDataBinding().timeRule.setVisibility(View.GONE);
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                        } else {
                            setLandFunction(true);
                            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5 * 1000);
                        }

                    }

                }
                break;
            case R.id.landscape_back:
                // This button undoes a swap and re-shows a hidden inset before returning to
                // portrait, so the portrait layout starts from the default arrangement.
                if (isBig) {
                    isBig = false;
                    switchBigSmall();
                }
                if (!isSmall) {
                    isSmall = true;
                    switchSmallGone();
                }
                setFullScreen(false);
                fullScreenChange(fullScreen.get());
                break;
            case R.id.ivPicInPic2:
            case R.id.ivPicInPic:
                // Toggles the inset in either orientation.
                isSmall = !isSmall;
                switchSmallGone();
                break;
        }
    }

    /**
     * 获取录像有数据的天
     *
     * @param year
     * @param month
     */
    public void queryRecordFileDay(int year, int month) {
        // Asks for the days with recordings in a month for the device getDeviceInfoBean resolves;
        // nothing happens before the view model exists or when no device resolves.
        if (baseViewModel != null && getDeviceInfoBean() != null) {
            baseViewModel.queryRecordFileDay(getDeviceInfoBean().getDeviceId(), year, month);
        }
    }

    public void setDay(Integer day) {
        // Does nothing until setDate(String) has created the field.
        if (this.day != null) {
            this.day.set(day);
            this.day.notifyChange();
        }
    }

    public void setDevice(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
        // The device is stored even with fewer than two children, in which case the two child
        // fields keep their previous values.
        List<DeviceInfoBean> childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.deviceId);
        if (childDeviceInfoBean != null && childDeviceInfoBean.size() >= 2) {
            mDeviceInfoBean1 = childDeviceInfoBean.get(0);
            mDeviceInfoBean2 = childDeviceInfoBean.get(1);
        }
    }

    public void setFullScreen(Boolean full) {
        if (fullScreen != null) {
            fullScreen.set(full);
            fullScreen.notifyChange();
        }
    }

    public void setLandFunction(Boolean landfunction) {
        if (this.landfunction != null) {
            this.landfunction.set(landfunction);
            this.landfunction.notifyChange();
        }
    }

    public void setMonth(Integer month) {
        if (this.month != null) {
            this.month.set(month);
            this.month.notifyChange();
        }
    }

    /**
     * Stores the jump target; startTime is in seconds, and -1 means none, which getData and
     * message 65565 check.
     */
    public void setSeekDate(long startTime, String seekDate) {
        this.seekDate = seekDate;
        this.startTime = startTime;
    }

    /**
     * Updates the bound rate, then maps it to an mSpeed index and sets the matching icon; the icon
     * updates even when the field does not exist yet.
     */
    public void setSpeed(Float speed) {
        if (this.speed != null) {
            this.speed.set(speed);
            this.speed.notifyChange();
        }
        getSelect(speed);
        setSelect(mSelect);
    }

    /**
     * 设置视频时间
     *
     * @param time
     */
    public void setVideoTime(Integer time) {
        if (this.videoTime != null) {
            this.videoTime.set(time);
            this.videoTime.notifyChange();
        }
    }

    public void setYear(Integer year) {
        if (this.year != null) {
            this.year.set(year);
            this.year.notifyChange();
        }
    }

    /**
     * The dialog is built once. touchOutSide only sets whether back cancels it on that first
     * build, and touches outside never cancel it.
     */
    public void showLoadDialog(String msg, int time, boolean touchOutSide) {
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, msg, time);
            dialog.setCancelable(touchOutSide);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    /**
     * The picker's position indexes mSpeed directly; the display takes the rate and both helpers
     * take the index, so position 6 shows 4.0 and sends 6.
     */
    @Override
    public void typeSelectResult(int type, int position, TypeSelectBean bean) {
        setSpeed(mSpeed[position]);
        videoPlayHelper.setPlaybackSpeed(position);
        videoPlayHelper2.setPlaybackSpeed(position);
    }

    /**
     * True between a rule drag and its delayed seek; while set, videoCallBack ignores progress so
     * the rule does not jump back.
     */
    boolean disableRefreshTimeRule = false;
    /**
     * Runs on the main looper, so screenshot results from the worker thread and delayed UI actions
     * land on the UI thread; onDestroyView clears all its messages.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HIDE_SHOT_IMAGE:
                    //隐藏截屏图片
                    setShowShot(false);
                    break;
                case SHOW_SHOT_IMAGE:
                    //加载显示截屏图片
                    Bitmap bitmap = (Bitmap) msg.obj;
                    int height = bitmap.getHeight();
                    int width = bitmap.getWidth();
                    ConstraintLayout.LayoutParams layoutParamsScreen = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                    // Keeps the shot's aspect ratio: the dp_140 size scaled by height over width,
                    // so a merged 1280x1440 shot gives dp_140 times 1.125.
                    layoutParamsScreen.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_140) * ((float) height / width));
                    int id;
                    // The thumbnail anchors to the bottom right of video in full screen without a
                    // swap, and to video2 in every other case.
                    if (fullScreen.get() && !isBig) {
                        id = R.id.video;
                    } else {
                        id = R.id.video2;
                    }
                    layoutParamsScreen.bottomToBottom = id;
                    layoutParamsScreen.rightToRight = id;
                    getViewDataBinding().showshot.setLayoutParams(layoutParamsScreen);
                    hand.removeMessages(HIDE_SHOT_IMAGE);
                    // Removing any earlier HIDE_SHOT_IMAGE restarts the three-second countdown for
                    // each new shot.
                    hand.sendEmptyMessageDelayed(HIDE_SHOT_IMAGE, 3 * 1000);

                    RequestOptions options = GlideUtils.creatRequestOptions();
                    GlideUtils.loadImage(mActivity, screenCapturePath, options, getViewDataBinding().showshot);

                    LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));

                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    //横屏关闭功能栏
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
                // Seeks both helpers to the last dragged rule time and lets the callback move the
                // rule again.
                case DELAY_SEEK_TO:
                    disableRefreshTimeRule = false;
                    videoPlayHelper.seekTo2(msg.arg1);
                    videoPlayHelper2.seekTo2(msg.arg1);
                    break;
            }
        }
    };
    /**
     * Callback of the first helper, the only one that advances the rule and the shown time.
     */
    VideoPlayHelper2.VideoCallBack videoCallBack = new VideoPlayHelper2.VideoCallBack() {
        @Override
        public void videoCurrent(long startTime) {
            // Progress is ignored during a pending seek and while the black screen shows.
            if (disableRefreshTimeRule) return;
            if (showBlack.get()) return;
            if (getViewDataBinding().timeRule != null) {
                getViewDataBinding().timeRule.setCurrentTime((int) startTime);
                // isSeek is cleared only when the rule exists and is actually moved.
                isSeek = false;
            }
            setTime(startTime);
        }

        @Override
        public void videoStausCallBack(VideoPlayHelper2.PlayStatus status) {

            // Every status first clears the black screen; NO_PALY sets it again below.
            setShowBlack(false);

            videoPlayHelper.getPlayLayout().hideReset();
            if (status == VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                setPause(false);
            }
            // An error on the first stream resets both helpers' speeds and stops both streams.
            if (status == VideoPlayHelper2.PlayStatus.ERROR_PLAY) {
                setPause(true);
                videoPlayHelper.resetSpeed();
                videoPlayHelper2.resetSpeed();
                stopVideo();
            }
            // When the first stream pauses, the second is paused too if it is still in
            // PREPARE_PLAY.
            if (status == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                setPause(true);
                if (videoPlayHelper2 != null) {
                    if (videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        videoPlayHelper2.pauseVideo();
                    }
                }
            }
            // When the first stream goes idle, any recording stops, the shown speed syncs and the
            // screen turns paused and black. The second stream is paused if it is still in
            // PREPARE_PLAY.
            if (status == VideoPlayHelper2.PlayStatus.NO_PALY) {
                if (videoPlayHelper.isRecordFlag()) {
                    stopRecord();
                }
                setSpeed(videoPlayHelper.getSpeed());
                setPause(true);
                setShowBlack(true);
                if (videoPlayHelper2 != null) {
                    if (videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        videoPlayHelper2.pauseVideo();
                    }
                }
            }
            if (status == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                if (videoPlayHelper != null) {
                    videoPlayHelper.hideProgressBar();
                }
            }
        }

        @Override
        public void playNextTimePart(int size, int currentIndex) {

        }

    };

    /**
     * Callback of the second helper; it ignores progress, so the time rule follows the first
     * stream alone.
     */
    VideoPlayHelper2.VideoCallBack videoCallBack2 = new VideoPlayHelper2.VideoCallBack() {
        @Override
        public void videoCurrent(long startTime) {

        }

        @Override
        public void videoStausCallBack(VideoPlayHelper2.PlayStatus status) {

            setShowBlack(false);
            videoPlayHelper2.getPlayLayout().hideReset();

            if (status == VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                setPause(false);
            }
            // An error on the second stream stops both streams but leaves their speeds unchanged.
            if (status == VideoPlayHelper2.PlayStatus.ERROR_PLAY) {
                setPause(true);
                stopVideo();
            }
            // If the second helper is recording, recording stops on both; the shown speed follows
            // the first helper only when that one is in PREPARE_PLAY.
            if (status == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                if (videoPlayHelper2.isRecordFlag()) {
                    stopRecord();
                }
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        setSpeed(videoPlayHelper.getSpeed());
                    }
                }
                setPause(true);
            }
            // When the second stream goes idle, the first is paused too if it is still in
            // PREPARE_PLAY, so neither keeps running alone.
            if (status == VideoPlayHelper2.PlayStatus.NO_PALY) {
                if (videoPlayHelper2.isRecordFlag()) {
                    stopRecord();
                }
                setPause(true);
                setShowBlack(true);
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        videoPlayHelper.pauseVideo();
                        setSpeed(videoPlayHelper.getSpeed());
                    }
                }
            }

            if (status == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                videoPlayHelper2.hideProgressBar();
            }
        }

        @Override
        public void playNextTimePart(int size, int currentIndex) {

        }

    };

}
