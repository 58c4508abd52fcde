/*
 * Plays back one device's recordings for a chosen day. The recordings are shown as segments on a
 * time ruler and as a list, and the page offers clip recording, screenshots, playback speed, an
 * audio flag and full screen. init binds the observable fields, builds the VideoPlayHelper2 player
 * and asks the view model for the month's recorded days; 500 ms later it asks for the day's record
 * list. The answers arrive as bus messages in handleMessage, which fills the ruler and the list
 * and starts playback; player progress then flows back through videoCurrent to move the ruler and
 * highlight the list. The year, month and day fields feed getDateForYMD for every query, and
 * setDate must create them before init, which reads year and month. Device data, the calendar and
 * the type chooser all go through the parent MediaRecordFragment.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.Manifest;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.RecordAlarmAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentMediaPlayVideoNewLayoutBinding;
import com.ml.yunmonitord.help.MediaPlayVideoNewFragmentHelp;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.GlideUtils;
import com.ml.yunmonitord.util.LifecycleMonitor;
import com.ml.yunmonitord.util.MemorySizeUtil;
import com.ml.yunmonitord.util.MonthBinaryUtils;
import com.ml.yunmonitord.util.ShareFileUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.NewMediaPlayLayout2;
import com.ml.yunmonitord.view.PlayView.VideoPlayHelper2;
import com.ml.yunmonitord.view.timebar.TimeRuleView2;
import com.ml.yunmonitord.viewmodel.MediaPlayVideoNewFragmentViewModel;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MediaPlayVideoNewFragment extends BaseViewModelFragment<MediaPlayVideoNewFragmentViewModel, FragmentMediaPlayVideoNewLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, NewMediaPlayLayout2.PlayLayoutListener,
        VideoPlayHelper2.VideoCallBack, RecordAlarmAdapter.Click, CalendarFragment.Click {
    /**
     * Key under which this page registers with LiveDataBusController and LifecycleMonitor; also
     * handed to the record adapter as its type.
     */
    public static final String TAG = "MediaPVNewFragment";
    /**
     * Handler message for a debounced ruler seek; arg1 carries the ruler time to seek to.
     */
    public static final int DELAY_SEEK_TO = 1;
    /**
     * Handler message that hides the full-screen controls and the ruler 5 s after it is queued.
     */
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    /**
     * year, month and day are created by setDate, not by init. videoTime is the time label under
     * the ruler, in the same units as the ruler's current time.
     */
    private ObservableField<Integer> year, month, day, videoTime;
    /**
     * Playback rate shown in the layout; it goes back to 1.0 whenever playback is cleared, paused
     * from the bus, or stopped.
     */
    private ObservableField<Float> speed;
    private ObservableField<String> videoType;
    private ObservableField<Boolean> fullScreen, landfunction, showShot;
    private VideoPlayHelper2 videoPlayHelper;
    /**
     * Loaded from resources in init. The type conversions and fullScreenChange index it up to 4,
     * so it needs at least five entries.
     */
    private String[] videoTypeArray;
    private RecordAlarmAdapter recordAlarmAdapter;

    private MediaPlayVideoNewFragmentHelp mediaPlayVideoNewFragmentHelp = new MediaPlayVideoNewFragmentHelp();

    /**
     * Path of the latest successful screenshot; tapping the thumbnail shares this file.
     */
    private String screenCapturePath;
    /**
     * True while a debounced seek is pending, so videoCurrent does not pull the ruler back to the
     * old position while the user is still dragging. It is cleared when the seek fires or in
     * cleanPlayVideo.
     */
    boolean disableRefreshTimeRule = false;
    /**
     * Builds the date from the three fields without zero padding, so month 5 gives "5", not "05".
     * It is the same format getDateForYMD builds.
     */
    public String getDate() {
        return String.valueOf(year.get()) + "-" + String.valueOf(month.get()) + "-" + String.valueOf(day.get());
    }

    /**
     * Expects at least three dash-separated integer parts. A missing part throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException. On the
     * first call it creates the fields that init later binds; after that it only updates them, so
     * the existing bindings keep working.
     */
    public void setDate(String date) {
        String[] strings = date.split("-");
        if (year == null) {
            year = new ObservableField<>(Integer.parseInt(strings[0]));
        } else {
            setYear(Integer.parseInt(strings[0]));
        }
        if (month == null) {
            month = new ObservableField<>(Integer.parseInt(strings[1]));
        } else {
            setMonth(Integer.parseInt(strings[1]));
        }
        if (day == null) {
            day = new ObservableField<>(Integer.parseInt(strings[2]));
        } else {
            setDay(Integer.parseInt(strings[2]));
        }
    }

    /**
     * The setters below share one pattern. They do nothing until the field exists, and they call
     * notifyChange after set, because ObservableField.set alone notifies only when the stored
     * value changes; the extra call refreshes the binding even when the same value is set again.
     */
    private void setShowShot(boolean visable) {
        if (showShot != null) {
            showShot.set(visable);
            showShot.notifyChange();
        }
    }


    public void setLandFunction(Boolean visables) {
        if (landfunction != null) {
            landfunction.set(visables);
            landfunction.notifyChange();
        }
    }

    public void setFullScreen(Boolean isfullScreen) {
        if (fullScreen != null) {
            fullScreen.set(isfullScreen);
            fullScreen.notifyChange();
        }
    }

    public void setVideoType(String type) {
        if (videoType != null) {
            videoType.set(type);
            videoType.notifyChange();
        }
    }

    public void setVideoTime(Integer time) {
        if (videoTime != null) {
            videoTime.set(time);
            videoTime.notifyChange();
        }
    }


    public void setSpeed(Float speeds) {
        if (speed != null) {
            speed.set(speeds);
            speed.notifyChange();
        }
    }

    /**
     * Used when the date changes, whether by day steps or by a calendar pick. Before setDate has
     * created the field it silently does nothing.
     */
    public void setYear(Integer years) {
        if (year != null) {
            year.set(years);
            year.notifyChange();
        }
    }

    public void setMonth(Integer value) {
        if (month != null) {
            month.set(value);
            month.notifyChange();
        }
    }

    public void setDay(Integer value) {
        if (day != null) {
            day.set(value);
            day.notifyChange();
        }
    }

    /**
     * Runs the page setup in a fixed order. It registers for bus messages, binds the fields and
     * click listeners, builds the player, syncs the audio icons, wires the ruler and the list, and
     * then queries the month's days and, after a delay, the day's recordings.
     */
    @Override
    protected void init() {
        // From here on, bus messages addressed to TAG reach handleMessage; onDestroyView removes
        // the registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        LifecycleMonitor.getInstance().setTag(TAG);
        videoTypeArray = mActivity.getResources().getStringArray(R.array.video_type);
        // The type starts at index 0, which videoTypeToAliyunVideoType maps to code 99, the same
        // show type given to the adapter below.
        videoType = new ObservableField<>(videoTypeArray[0]);
        videoTime = new ObservableField<>(0);

        showShot = new ObservableField<>(false);

        speed = new ObservableField<>(1.0f);
        // day, year and month must already exist here. Otherwise the binding receives null fields
        // and the setters never update them.
        getViewDataBinding().setDay(day);
        getViewDataBinding().setSpeed(speed);
        fullScreen = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setLandfunction(landfunction);
        getViewDataBinding().setVideotime(videoTime);
        getViewDataBinding().setVideotype(videoType);
        getViewDataBinding().setYear(year);
        getViewDataBinding().setMonth(month);
        getViewDataBinding().setShowshot(showShot);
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
        // The player is built on the application context and bound to the video texture view. It
        // reports taps back to onSingleClick and reports progress and status to videoCurrent and
        // videoStausCallBack.
        videoPlayHelper = new VideoPlayHelper2(MyApplication.getInstance());
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.setTextureViewClick(this);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setVideoCurrentListen(this);
        // Sets the audio icons from the player's current volume flag before any playback starts.
        changMonitorStatus();
        initTimebar();
        recordAlarmAdapter = new RecordAlarmAdapter();
        recordAlarmAdapter.setListener(this);

        recordAlarmAdapter.setType(new ObservableField<>(TAG));
        // Show type 99 matches the initial type index 0 in videoTypeToAliyunVideoType.
        recordAlarmAdapter.setShowType(99);
        getViewDataBinding().rv.setAdapter(recordAlarmAdapter);
        // Throws if setDate has not run, because year and month are still null.
        queryRecordFileDay(year.get(), month.get());
        // The day query runs 500 ms later on the main handler. If the view is destroyed first,
        // removeCallbacksAndMessages in onDestroyView drops it.
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryRecordList();
            }
        }, 500);
    }

    private void initTimebar() {
        // The ruler reports drags, taps on empty stretches, segment switches and raw touches; each
        // is mapped onto the player or the labels below.
        getViewDataBinding().timeRule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int currentTime) {
                // With nothing playing, a ruler move only updates the time label and the ruler's
                // own marker; nothing is sought.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    setTime(currentTime);
                    getViewDataBinding().timeRule.setCurrentTime(currentTime);
                }
                // While something plays, each move cancels any pending seek, pauses progress
                // updates and queues a new seek for 1.5 s later. Only the final position is
                // sought: drags to 3600 and then 3700 within a second send one seek, to 3700, 1.5
                // s after the last move.
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                    hand.removeMessages(DELAY_SEEK_TO);
                    disableRefreshTimeRule=true;
                    hand.sendMessageDelayed(Message.obtain(null, DELAY_SEEK_TO, currentTime, 0), 1500);
                }
            }

            @Override
            public void onTimeNotTimePart() {
                // The ruler landed outside every recorded segment, so playback stops.
                videoPlayHelper.stop();
            }

            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart timePart) {
                // Switches the player to the segment the ruler reached and remembers that
                // segment's start in startCurrent.
                videoPlayHelper.setPath(timePart.iotid, timePart.startTime, timePart.endTime);
                startCurrent = timePart.startTime;
            }

            @Override
            public void ruleOnTouch(MotionEvent event, int time) {
                // In full screen, touching the ruler cancels the 5 s auto-hide and lifting the
                // finger restarts it, so the controls stay visible while dragging. Every phase
                // also updates the time label.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (fullScreen.get()) {
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                        }
                        setVideoTime(time);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        setVideoTime(time);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (fullScreen.get()) {
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                        }
                        setVideoTime(time);
                        break;
                }
            }

        });
    }

    /**
     * Chooses between the open and closed audio icons, in both orientations, from the player's
     * volume flag; a true flag shows the open icons.
     */
    private void changMonitorStatus() {

        if (videoPlayHelper != null) {
            boolean isVolume = videoPlayHelper.getVolume();
            if (!isVolume) {
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            } else if (isVolume) {
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
            }
        }
    }

    /**
     * Runs on the main looper and serves three messages: the debounced seek, the full-screen
     * auto-hide, and the literal 0 that screenShot queues to hide the thumbnail.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_LANDSCAPE_FUNCTION:
                    // Only the controls and the ruler are hidden; full screen itself stays on.
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
                case DELAY_SEEK_TO:
                    // The flag is cleared before seeking so that progress callbacks from the new
                    // position update the ruler again. cleanPlayVideo, which removes a queued
                    // DELAY_SEEK_TO, clears the flag itself.
                    disableRefreshTimeRule=false;
                    videoPlayHelper.seekTo(msg.arg1);
                    break;
                // Message 0 is queued by screenShot 3 s after a capture.
                case 0:
                    setShowShot(false);
                    break;
            }
        }
    };

    /**
     * Removes the lifecycle tag that init set.
     */
    @Override
    public void onDestroy() {
        LifecycleMonitor.getInstance().removeTag(TAG);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (baseViewModel != null) {
            baseViewModel.cancleHttp();
        }
        hand.removeCallbacksAndMessages(null);
        videoPlayHelper.release();
        super.onDestroyView();
    }

    /**
     * Returns true only when recording actually starts. Without storage permission it returns
     * false without its own toast. The free-space limit is read from preferences as text,
     * defaulting to "50", and parsed with Long.parseLong, so a non-numeric stored value throws.
     * For a channel device the file is named after its parent device, using the nickname when set
     * and the device name otherwise.
     */
    private boolean startRecord(VideoPlayHelper2 videoPlayHelper) {
        boolean startSucess = false;
        boolean hasPermission = ((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermission) {
            boolean diskSpave = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
            if (!diskSpave) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return false;
            }
            DeviceInfoBean infoBean = getDeviceInfoBean();
            // A non-empty parent id means this entry is a channel; its parent's details name the
            // file.
            if (!TextUtils.isEmpty(infoBean.getFatherDeviceId())) {
                infoBean = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getFatherDeviceId());
            }
            startSucess = videoPlayHelper.startRecord(FileNameUtils.creatRecordFileName(infoBean.getDeviceId(),
                    !TextUtils.isEmpty(infoBean.getDeviceNickName()) ? infoBean.getDeviceNickName() : infoBean.getDeviceName()));
            if (startSucess) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.start_video));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.record_fail_video_is_play));
            }
        }
        return startSucess;
    }

    /**
     * Safe to call when no recording runs: only a non-empty saved path triggers the media-file bus
     * notice (0x1001F), the media store update and the toast. The record icons are reset in every
     * case, as long as the view binding still exists.
     */
    private void stopRecord(VideoPlayHelper2 videoPlayHelper) {
        String savePath = videoPlayHelper.stopRecord();
        if (!TextUtils.isEmpty(savePath)) {
            LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 0x1001F));
            CacheUtil.updateMediaStore(mActivity, savePath);
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
        if (getViewDataBinding() != null) {
            getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w);
            getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video);
        }
    }


    /**
     * Saves a frame from the player to a file named after the device, or after its parent for a
     * channel. It then notifies MediaFileFragment, refreshes the media store and shows a thumbnail
     * that hides itself after 3 s.
     */
    private void screenShot(VideoPlayHelper2 videoPlayHelper) {
        boolean hasPermission = ((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermission) {
            DeviceInfoBean infoBean = getDeviceInfoBean();

            if (!TextUtils.isEmpty(infoBean.getFatherDeviceId())) {
                infoBean = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getFatherDeviceId());
            }

            String path = FileNameUtils.creatScreenShotFileName(infoBean.getDeviceId(),
                    !TextUtils.isEmpty(infoBean.getDeviceNickName()) ? infoBean.getDeviceNickName() : infoBean.getDeviceName());
            boolean isScreenShot = false;
            isScreenShot = videoPlayHelper.screenShot(new File(path));
            if (isScreenShot) {
                LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment",Message.obtain(null, 0x1001F));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                CacheUtil.updateMediaStore(mActivity, path);

                // inJustDecodeBounds reads only the image size, so the full bitmap is never loaded
                // just to compute the thumbnail shape.
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                //Returns null, sizes are in the options variable
                BitmapFactory.decodeFile(path, options);
                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                // The thumbnail keeps the dp_120 width and scales its height by the image's aspect
                // ratio; a 1920 by 1080 frame gives dp_120 times 0.5625.
                lp.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * ((float) imageHeight / (float) imageWidth));
                getViewDataBinding().showshot.setLayoutParams(lp);
                // Removing any pending message 0 first restarts the 3 s hide timer, so a quick
                // second shot is not hidden early by the first shot's timer.
                hand.removeMessages(0);
                hand.sendEmptyMessageDelayed(0, 3 * 1000);
                screenCapturePath = path;
                setShowShot(true);
                RequestOptions requestOptions = GlideUtils.creatRequestOptions();
                GlideUtils.loadImage(mActivity,screenCapturePath,requestOptions,getViewDataBinding().showshot);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }

    private void shareImgFile(String path) {
        // From Android 10 (API 29, VERSION_CODES.Q) the file is shared through ShareFileUtils'
        // copying variant; older releases share the path directly.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        }else {
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    /**
     * Consumes the back key only in full screen and leaves full screen; otherwise it returns false
     * so the host handles back as usual.
     */
    @Override
    public boolean onBackPressed() {
        if (fullScreen.get()) {
            // set alone may not notify the binding; fullScreenChange then calls setFullScreen,
            // which does.
            fullScreen.set(!fullScreen.get());
            fullScreenChange(fullScreen.get());
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // Opens the parent's calendar at the selected day; the user's choice comes back
            // through setDate(Long).
            case R.id.month_day:
                creatCalendarFragment(getDateForYMD());
                break;
            // Tapping the video only matters in full screen. When the controls are hidden, it
            // shows them and the ruler and starts a new 5 s auto-hide; when they are shown, it
            // hides them at once and cancels the timer.
            case R.id.video:
                if (fullScreen.get() && !landfunction.get()) {
                    setLandFunction(true);
                    getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                } else if (fullScreen.get()) {
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                }
                break;
            case R.id.landscape_back:
                setFullScreen(false);
                fullScreenChange(fullScreen.get());
                break;
            // Full screen is refused while nothing plays. Entering it also closes the parent's
            // calendar.
            case R.id.full_screen:
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setFullScreen(!fullScreen.get());
                fullScreenChange(fullScreen.get());
                closeCalendar();
                break;
            case R.id.video_type:
                creatMediaPlayVideoTypeChooseFragment(videoType.get());
                break;
            // Speed changes only in the BUFFING_PLAY or PREPARE_PLAY states. setPlaybackSpeed
            // returns -1 when nothing changed, and it returns the current rate when the limit is
            // reached, which gives the max-speed toast. On a real change the volume flag is set to
            // true and the icons follow.
            case R.id.speed_add2:
            case R.id.speed_add:
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY
                            || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        float speedFloat = videoPlayHelper.setPlaybackSpeed(true);
                        if (speedFloat != -1) {
                            if (speedFloat == speed.get()) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_max_speed));
                                return;
                            }
                            videoPlayHelper.setVolume(true);
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                            setSpeed(speedFloat);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                    }
                }
                break;
            case R.id.speed_remove2:
            // Mirror of the speed-up branch; an unchanged rate means the minimum was already
            // reached.
            case R.id.speed_remove:
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY
                            || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        float speedFloat = videoPlayHelper.setPlaybackSpeed(false);
                        if (speedFloat != -1) {
                            if (speedFloat == speed.get()) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_minimum_speed));
                                return;
                            }
                            videoPlayHelper.setVolume(true);
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                            setSpeed(speedFloat);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                    }
                }
                break;
            case R.id.shot_land:
            case R.id.shot_l:
                // Permission is checked here and again inside screenShot; a denied check does
                // nothing more.
                boolean isPer = ((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (isPer) {
                    screenShot(videoPlayHelper);
                }
                break;
            case R.id.video_land:
            // Toggles recording. Starting swaps both record icons to the closed variants only on
            // success. Stopping is refused while recordTime() is false, which gives the too-short
            // toast.
            case R.id.video_l:
                boolean isPers = ((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (isPers) {
                    if (videoPlayHelper != null) {
                        if (!videoPlayHelper.isRecordFlag()) {
                            boolean isSucess = startRecord(videoPlayHelper);
                            if (isSucess) {
                                getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video_close);
                                getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w_close);
                            }
                        } else {
                            if (videoPlayHelper.recordTime()) {
                                stopRecord(videoPlayHelper);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
                            }
                        }
                    }
                }
                break;
            // Tapping the thumbnail hides it and shares the last capture, if one exists.
            case R.id.showshot:
                setShowShot(false);
                if(!TextUtils.isEmpty(screenCapturePath)){
                    shareImgFile(screenCapturePath);
                }
                break;
            // Moves the date back one day through getLastDay. It then clears the ruler, playback,
            // audio flag, recording and video type before querying the new day. An empty result
            // from getLastDay means a parse failure and shows data_error.
            case R.id.last_month:
                String lastDay = getLastDay(getDateForYMD());
                if (!TextUtils.isEmpty(lastDay)) {
                    String[] strings = lastDay.split("-");
                    setYear(Integer.parseInt(strings[0]));
                    setMonth(Integer.parseInt(strings[1]));
                    setDay(Integer.parseInt(strings[2]));
                    cleanTimebarview();
                    cleanPlayVideo();
                    closeMonitor();
                    stopRecord(videoPlayHelper);
                    changeVideoTypeToZero();
                    queryRecordList(getDateForYMD());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case R.id.next_month:
                try {
                    // Moving forward is refused when TimeUtils.isYeaterday2 returns zero or less
                    // for the current date; queryRecordList refuses only below zero.
                    if (TimeUtils.isYeaterday2(getDateForYMD()) <= 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                        return;
                    }
                    String nextLastDay = getNextDay(getDateForYMD());
                    if (!TextUtils.isEmpty(nextLastDay)) {
                        String[] strings = nextLastDay.split("-");
                        setYear(Integer.parseInt(strings[0]));
                        setMonth(Integer.parseInt(strings[1]));
                        setDay(Integer.parseInt(strings[2]));
                        cleanTimebarview();
                        cleanPlayVideo();
                        stopRecord(videoPlayHelper);
                        closeMonitor();
                        changeVideoTypeToZero();
                        queryRecordList(getDateForYMD());
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // Audio toggling needs active playback at exactly 1x speed. It flips the player's
            // volume flag and swaps both icon pairs to match.
            case R.id.monitor_l:
            case R.id.monitor_land:
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                        return;
                    }
                    if (videoPlayHelper.getSpeed() != 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                        return;
                    }
                    if (!videoPlayHelper.getVolume()) {
                        videoPlayHelper.setVolume(true);
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                    } else {
                        videoPlayHelper.setVolume(false);
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                    }
                }
                break;
        }
    }

    /**
     * Works only when the parent is a MediaRecordFragment; under any other parent nothing happens.
     */
    private void closeCalendar() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment) {
            ((MediaRecordFragment) fragment).closeCalendar();
        }
    }

    /**
     * Applies full screen or portrait. It tells the activity to change the status bar and
     * orientation, tells the parent, and then rewires the ConstraintLayout params of the ruler,
     * the video and its container.
     */
    private void fullScreenChange(boolean fullsreen) {
        ((HomeAcitivty) mActivity).changeStatusBar(fullsreen);
        ((HomeAcitivty) mActivity).screenCrientation(fullsreen);
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment) {
            ((MediaRecordFragment) fragment).fullScreenChange(fullsreen);
        }
        if (fullsreen) {
            setLandFunction(fullsreen);
            setFullScreen(fullsreen);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            // Starts the 5 s countdown that hides the controls and the ruler again.
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            getViewDataBinding().videoType.setVisibility(View.GONE);
            getViewDataBinding().dayCl.setVisibility(View.GONE);
            getViewDataBinding().videoTime.setVisibility(View.GONE);
            getViewDataBinding().rv.setVisibility(View.GONE);
            getViewDataBinding().functionCl.setVisibility(View.GONE);
            // The ruler is detached from video_type and pinned to the bottom of video_cl, so it
            // floats over the video in landscape.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            lp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            lp.bottomToBottom = R.id.video_cl;
            getViewDataBinding().timeRule.setLayoutParams(lp);
            getViewDataBinding().timeRule.setGradationColor(R.color.white);
            ConstraintLayout.LayoutParams lpsvv = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            lpsvv.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            lpsvv.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().video.setLayoutParams(lpsvv);
            ConstraintLayout.LayoutParams lpvcl = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            lpvcl.leftMargin = 0;
            lpvcl.rightMargin = 0;
            lpvcl.topMargin = 0;
            // A height of 0 means match-constraints in ConstraintLayout; together with the
            // parent-bottom constraint, the container fills the screen.
            lpvcl.height = 0;
            lpvcl.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewDataBinding().videoCl.setLayoutParams(lpvcl);
        } else {
            setLandFunction(fullsreen);
            setFullScreen(fullsreen);
            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);

            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            getViewDataBinding().videoType.setVisibility(View.VISIBLE);
            getViewDataBinding().dayCl.setVisibility(View.VISIBLE);
            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);
            // The list returns only for types at indices 0, 2, 3 and 4. For index 1 its visibility
            // is left as it was.
            if (videoType.get().equals(videoTypeArray[0])
                    || videoType.get().equals(videoTypeArray[2])
                    || videoType.get().equals(videoTypeArray[3])
                    || videoType.get().equals(videoTypeArray[4])) {
                getViewDataBinding().rv.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);
            // Restores the portrait chain: the ruler below video_type, and the video above
            // function_cl.
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            lp2.topToBottom = R.id.video_type;
            lp2.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().timeRule.setLayoutParams(lp2);
            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);
            ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            lp3.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            lp3.bottomToTop = R.id.function_cl;
            getViewDataBinding().video.setLayoutParams(lp3);

            ConstraintLayout.LayoutParams lp4 = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            lp4.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            lp4.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            lp4.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            // The container gets back its dp_8 margins and the fixed dp_278 height.
            lp4.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_278);
            lp4.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().videoCl.setLayoutParams(lp4);
        }
    }

    /**
     * The parent opens the type chooser marked FromType.CARD and receives the current type string.
     */
    private void creatMediaPlayVideoTypeChooseFragment(String type) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment) {
            ((MediaRecordFragment) fragment).creatMediaPlayVideoTypeChooseFragment(type, MediaPlayVideoTypeChooseFragment.FromType.CARD);
        }
    }

    /**
     * Converts the "y-M-d" date to milliseconds and passes this page as the CalendarFragment.Click
     * receiver.
     */
    private void creatCalendarFragment(String date) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment) {
            ((MediaRecordFragment) fragment).creatCalendarFragment(TimeUtils.dateToMillisecond(date), this);
        }
    }

    /**
     * Returns the day before as zero-padded "yyyy-MM-dd", or "" when parsing fails. Parsing
     * "yy-MM-dd" still accepts four-digit, unpadded input, because SimpleDateFormat reads a year
     * that is not exactly two digits literally and accepts one-digit months and days.
     */
    private String getLastDay(String lastday) {
        String day = "";
        try {
            SimpleDateFormat dfs = new SimpleDateFormat("yy-MM-dd");
            Date begin;
            begin = dfs.parse(lastday);
            Calendar date = Calendar.getInstance();
            date.setTime(begin);
            // The default lenient Calendar rolls day 0 into the previous month: day 1 of month 3
            // becomes the last day of month 2, and day 1 of month 1 becomes the last day of the
            // previous year.
            date.set(Calendar.DATE, date.get(Calendar.DATE) - 1);
            day = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return day;
    }

    /**
     * Mirror of getLastDay: the day after, padded, or "" on a parse failure. Day 31 of a 31-day
     * month plus one rolls over to day 1 of the next month.
     */
    private String getNextDay(String nextDay) {
        String day = "";
        try {
            SimpleDateFormat dfs = new SimpleDateFormat("yy-MM-dd");
            Date begin;
            begin = dfs.parse(nextDay);
            Calendar date = Calendar.getInstance();
            date.setTime(begin);
            date.set(Calendar.DATE, date.get(Calendar.DATE) + 1);
            day = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }


    @Override
    public Class<MediaPlayVideoNewFragmentViewModel> getModelClass() {
        return MediaPlayVideoNewFragmentViewModel.class;
    }

    /**
     * 设备切换调用这里请求数据的函数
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
     * Resets the selection to type index 0, code 99. It shows the list, clears the ruler and
     * playback, and empties the list until new data arrives.
     */
    private void changeVideoTypeToZero() {
        getViewDataBinding().rv.setVisibility(View.VISIBLE);
        setVideoType(videoTypeArray[0]);
        cleanTimebarview();
        cleanPlayVideo();
        recordAlarmAdapter.setData(new ArrayList<>());
        int videoIndex = videoTypeToAliyunVideoType(0);
        recordAlarmAdapter.setShowType(videoIndex);
        if (getViewDataBinding() != null) {
            getViewDataBinding().timeRule.setNowRecordType(videoIndex);
        }
    }


    /**
     * Asks the view model which days of the given month have recordings. Without a view model or a
     * device it silently does nothing.
     */
    public void queryRecordFileDay(int year, int month) {
        if (baseViewModel != null) {
            if (getDeviceInfoBean() != null) {
                baseViewModel.queryRecordFileDay(getDeviceInfoBean().getDeviceId(), year, month);
            }
        }
    }

    /**
     * Does nothing when the chosen index already matches the current type. Otherwise it updates
     * the label, the adapter's show type and the ruler's record type, and refills the list from
     * the view model's data for that type; playback is not restarted.
     */
    public void changeVideoType(int index) {
        if (!videoType.get().equals(videoTypeArray[index])) {
            getViewDataBinding().rv.setVisibility(View.VISIBLE);
            setVideoType(videoTypeArray[index]);
            recordAlarmAdapter.setData(new ArrayList<>());
            int videoIndex = videoTypeToAliyunVideoType(index);
            recordAlarmAdapter.setShowType(videoIndex);
            if (getViewDataBinding() != null) {
                getViewDataBinding().timeRule.setNowRecordType(videoIndex);
            }
            setRecordData(getDateForYMD());
        }
    }


    /**
     * Uses two lists: ryList holds the selected day's parts for the given type, and rryList holds
     * every part of that day. The ruler receives the full list, but playback starts at the first
     * part of the type. For example, a first part starting at 3600 sets the ruler, the label and
     * the play position there. With no matching part, the ruler is cleared and a toast shows.
     */
    private void resetTimePartForTypeChange(int nowRecoedType) {
        List<TimeRuleView2.TimePart> ryList = baseViewModel.getTimePartForChangeVideoType(getDateForYMD(), nowRecoedType);
        List<TimeRuleView2.TimePart> rryList = baseViewModel.checkHasTimePart(getDateForYMD());
        if (ryList != null && ryList.size() > 0) {
            setRecordData(getDateForYMD());
            // The player's reference is the selected day's start in seconds, which is why the path
            // below covers 0 to 86399.
            videoPlayHelper.setRecordReferenceTime((int) (TimeUtils.dateToMillisecond(getDateForYMD()) / 1000));
            videoPlayHelper.setPath(ryList.get(0).iotid, 0, 86399);
            getViewDataBinding().timeRule.setTimePartList(rryList);
            getViewDataBinding().timeRule.setCurrentTime(ryList.get(0).startTime);
            setTime(ryList.get(0).startTime);
            if (videoPlayHelper != null) {
                if (getViewDataBinding().timeRule.getmTimePartList() != null && getViewDataBinding().timeRule.getmTimePartList().size() != 0) {
                    boolean isSucess = videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
                    if (isSucess) {
                        setSpeed(videoPlayHelper.getSpeed());
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                    }
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
            }
        } else {
            cleanTimebarview();
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
        }
    }


    /**
     * 查询录像文件列表
     */
    private boolean queryRecordList() {
        // The page's own day (today, or the day kept from the other playback mode), unless the
        // parent supplies a seek date.
        String day = getDateForYMD();
        // A seek date from the parent overrides the page's own date.
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment) {
            MediaRecordFragment mediaRecordFragment = (MediaRecordFragment) fragment;
            if (!TextUtils.isEmpty(mediaRecordFragment.getSeekDate())) {
                day = mediaRecordFragment.getSeekDate();
            }
        }
        return queryRecordList(day);
    }

    /**
     * Returns false only for a date that isYeaterday2 marks as later than today, after showing a
     * toast. If the date cannot be parsed, the query is still sent. True is returned even when no
     * view model exists to send it.
     */
    private boolean queryRecordList(String date) {
        try {
            if (TimeUtils.isYeaterday2(date) < 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                return false;
            }
            if (baseViewModel != null) {
                baseViewModel.preQueryRecordList(getDeviceInfoBean().getDeviceId(), date);
            }
        } catch (ParseException e) {
            if (baseViewModel != null) {
                baseViewModel.preQueryRecordList(getDeviceInfoBean().getDeviceId(), date);
            }
        }
        return true;
    }

    /**
     * Handles bus messages addressed to TAG and always returns false. 0x10038 and 0x10039 show and
     * close the activity's loading dialog, and an arg1 of -1 closes it without an id. 0x10052
     * forwards the month data to CalendarFragment as 0x10051. 0x1001D and 0x100A2 apply a fresh
     * record list, 0x100BD pauses, and 0x100BE resumes.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0x10038:
                ((HomeAcitivty) mActivity).creatLoadDialog("", msg.arg1);
                break;
            case 0x10039:
                if (msg.arg1 == -1) {
                    ((HomeAcitivty) mActivity).cancleLoadDialog();
                } else {
                    ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                }
                break;
            case 0x10052://日期获取
                // An arg1 of -1 means no result to forward. Otherwise arg1 and arg2 are merged by
                // MonthBinaryUtils, and obj must be an Integer for the cast.
                if (msg.arg1 != -1) {
                    LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null, 0x10051,
                            (int) msg.obj, 0, MonthBinaryUtils.yearMonthPolymerization(msg.arg1, msg.arg2)));
                }
                break;
            case 0x1001D:
            case 0x100A2://通知刷新录像文件列表
                // arg1 is the list's day start in seconds. Casting to long before multiplying by
                // 1000 avoids int overflow: about 1.7 billion seconds times 1000 is far beyond the
                // int maximum of about 2.1 billion. Lists for any day other than the selected one
                // are ignored.
                long date = TimeUtils.dateToMillisecond(getDateForYMD());
                if (((long) msg.arg1 * 1000) == date) {
                    // Uses only the parts of the current video type, and the list is refilled from
                    // the same data.
                    List<TimeRuleView2.TimePart>
                            rryList = baseViewModel.checkHasTimePart(getDateForYMD(), videoTypeStringToAliyunVideoType(videoType.get()));
                    setRecordData(getDateForYMD());

                    if (rryList != null && rryList.size() > 0) {
                        videoPlayHelper.setRecordReferenceTime(msg.arg1);
                        videoPlayHelper.setPath(rryList.get(0).iotid, 0, 86399);
                        Fragment fragment = getParentFragment();
                        // When the parent's form type is 1 and it carries a seek time other than
                        // -1, the ruler and the label start there; otherwise they start at the
                        // first part.
                        if (fragment instanceof MediaRecordFragment
                                && ((MediaRecordFragment) fragment).getFormType() == 1
                                && ((MediaRecordFragment) fragment).getSeekTo() != -1) {
                            getViewDataBinding().timeRule.setTimePartList(rryList);
                            getViewDataBinding().timeRule.setCurrentTime(((MediaRecordFragment) fragment).getSeekTo());
                            setTime(((MediaRecordFragment) fragment).getSeekTo());
                        } else {
                            getViewDataBinding().timeRule.setTimePartList(rryList);
                            getViewDataBinding().timeRule.setCurrentTime(rryList.get(0).startTime);
                            setTime(rryList.get(0).startTime);
                        }
                        if (videoPlayHelper != null) {

                            // Stops early in two cases. The first is nothing playing with an empty
                            // ruler. The second is a manual refresh (0x100A2) arriving while
                            // something already plays; then the new list only updates the ruler
                            // and the list, and playback is not restarted.
                            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY
                                    && (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                                return false;
                            } else if (msg.what == 0x100A2 && videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                                //当前本地正在播放手动通知拉取了个新的视频列表播放
                                return false;
                            }
                            boolean isSucess = videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
                            if (isSucess) {
                                setSpeed(videoPlayHelper.getSpeed());
                            } else {
                                // showReset puts the player view into its retry state so the user
                                // can trigger PlayLayoutRefreshVideo.
                                videoPlayHelper.showReset();
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                            }

                        } else {
                            videoPlayHelper.showReset();
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                        }
                    } else {
                        cleanTimebarview();
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    }
                }
                break;
            // External pause: the speed goes back to 1.0, playback stops, any recording is saved,
            // and the audio flag is restored.
            case 0x100BD:
                setSpeed(1.0f);
                pauseVideo();
                stopRecord(videoPlayHelper);
                closeMonitor();
                break;
            case 0x100BE:
                resumeVideo();
                break;
        }
        return false;
    }

    /**
     * Restarts from the ruler's current time; the playVideo result is not checked.
     */
    private void resumeVideo() {
        if (videoPlayHelper != null) {
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }
    }

    /**
     * Uses stopVideo, not the stop used when playback is cleared; resumeVideo later restarts from
     * the ruler position.
     */
    private void pauseVideo() {
        if (videoPlayHelper != null) {
            videoPlayHelper.stopVideo();
        }
    }

    /**
     * Acts only when the volume flag is false. It sets the flag to true and shows the open icons,
     * the same state the speed buttons force.
     */
    private void closeMonitor() {
        if (!videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
        }
    }

    /**
     * Replaces the list with the view model's parts for that day, filtered by the code of the
     * current type string.
     */
    private void setRecordData(String day) {
        recordAlarmAdapter.setData(baseViewModel.getTimePartForChangeVideoType(day, videoTypeStringToAliyunVideoType(videoType.get())));
    }


    /**
     * Date string used for every query, the calendar and the day steps: year-month-day, unpadded.
     */
    private String getDateForYMD() {
        return String.valueOf(year.get()) + "-" + String.valueOf(month.get()) + "-" + String.valueOf(day.get());
    }

    /**
     * Narrows to int; times within a day fit easily.
     */
    private void setTime(long time) {
        setVideoTime((int) time);
    }

    /**
     * Moves the ruler to 0, removes all its segments and zeroes the time label, so no stale day
     * stays visible.
     */
    private void cleanTimebarview() {
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<>());
        setVideoTime(0);
    }

    /**
     * Empties the record list; it is null-safe before init has created the adapter.
     */
    private void cleanRecord() {
        if (recordAlarmAdapter != null)
            recordAlarmAdapter.setData(new ArrayList<>());
    }


    /**
     * Returns null under any parent other than MediaRecordFragment.
     */
    public DeviceInfoBean getDeviceInfoBean() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment) {
            return ((MediaRecordFragment) fragment).getDeviceInfoBean();
        }
        return null;
    }

    /**
     * Start of the segment last chosen by the ruler; -1 marks it cleared.
     */
    private int startCurrent;

    /**
     * Stops the player and resets the speed. It also drops any queued seek and clears
     * disableRefreshTimeRule, since otherwise the flag would stay set and freeze the ruler.
     * Finally it resets the player's reference time and path, so a later play cannot reuse the old
     * day's file.
     */
    private void cleanPlayVideo() {
        startCurrent = -1;
        videoPlayHelper.stop();
        setSpeed(1.0f);
        hand.removeMessages(DELAY_SEEK_TO);
        disableRefreshTimeRule = false;
        videoPlayHelper.setRecordReferenceTime(0);
        videoPlayHelper.setPath("", 0, 0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_video_new_layout;
    }

    @Override
    public void calculateDistanceTraveled(float startX, float startY, float endX, float endY) {

    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void PlayLayoutRefreshVideo() {
        if (videoPlayHelper != null) {
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY && (getViewDataBinding().timeRule.getmTimePartList() == null
                    || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
            }
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
            setSpeed(videoPlayHelper.getSpeed());
        }
    }

    @Override
    public void videoCurrent(long currentTime) {
        if(!disableRefreshTimeRule){
            if (getViewDataBinding().timeRule != null) {
                getViewDataBinding().timeRule.setCurrentTime((int) currentTime);
            }
            recordAlarmAdapter.setNowTime((int) currentTime);
            setTime(currentTime);
        }
    }

    @Override
    public void videoStausCallBack(VideoPlayHelper2.PlayStatus status) {
        if (status == VideoPlayHelper2.PlayStatus.NO_PALY
                || status == VideoPlayHelper2.PlayStatus.BUFFING_PLAY
                || status == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
            if (videoPlayHelper.isRecordFlag() && status != VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                //录像没结束强制关闭
                stopRecord(videoPlayHelper);
            }
            if (status == VideoPlayHelper2.PlayStatus.NO_PALY) {
                videoPlayHelper.resetSpeed();
                setSpeed(videoPlayHelper.getSpeed());
            }
        }
        if (status == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
            if (videoPlayHelper != null) {
                videoPlayHelper.hideProgressBar();
            }
        }
    }

    /**
     * 将录像类型下标转换为阿里云录像类型
     */
    public int videoTypeToAliyunVideoType(int index) {
        int videoType;
        if (index == 4) {
            videoType = 1;
        } else if (index == 1) {
            videoType = 0;
        } else if (index == 2) {
            videoType = 3;
        } else if (index == 3) {
            videoType = 4;
        } else {
            videoType = 99;
        }
        return videoType;
    }

    /**
     * Same table keyed by the type string; a string that matches none of entries 1 to 4 gives 99,
     * as entry 0 does.
     */
    public int videoTypeStringToAliyunVideoType(String strType) {
        int videoType;
        if (strType.equals(videoTypeArray[4])) {
            videoType = 1;
        } else if (strType.equals(videoTypeArray[1])) {
            videoType = 0;
        } else if (strType.equals(videoTypeArray[2])) {
            videoType = 3;
        } else if (strType.equals(videoTypeArray[3])) {
            videoType = 4;
        } else {
            videoType = 99;
        }
        return videoType;
    }

    @Override
    public void offlineHelp() {

    }

    @Override
    public boolean onItemClick(TimeRuleView2.TimePart part) {
        if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
            //正在播放切换选择时间进度
            Log.e(TAG, System.currentTimeMillis() + "**1");
            videoPlayHelper.seekTo(part.startTime);
            Log.e(TAG, System.currentTimeMillis() + "**2**" + part.startTime);
            recordAlarmAdapter.setNowTime(part.startTime);
            Log.e(TAG, System.currentTimeMillis() + "**5");
        } else {
            getViewDataBinding().timeRule.setCurrentTime(part.startTime);
            setTime(part.startTime);
            videoPlayHelper.startVideo(part.startTime);
            recordAlarmAdapter.setNowTime(part.startTime);
        }
        return false;
    }

    @Override
    public void playNextTimePart(int nowTime, int endTime) {

    }

    @Override
    public void setDate(Long selectDate) {
        try {
            String date = TimeUtils.millisecondToDate(selectDate);
            if (!TextUtils.isEmpty(date)) {
                mActivity.onBackPressed();//返回上个界面
                String[] strings = date.split("-");
                setYear(Integer.parseInt(strings[0]));
                setMonth(Integer.parseInt(strings[1]));
                setDay(Integer.parseInt(strings[2]));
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

    @Override
    public void scrollToPostion(int position) {
        if (getViewDataBinding() != null) {
            smoothMoveToPosition(position);
        }
    }

    @Override
    public int getNowScreenSpil() {
        return 0;
    }

    /**
     * 判断是否需要滚动
     */
    private void smoothMoveToPosition(int n) {

        // Adapter position of the first attached row, read through its child view.
        int firstItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(0));
        // 然后区分情况 会对当前状态与最后一个可见的item的位置比较
        int lastItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(getViewDataBinding().rv.getChildCount() - 1));
        if (n < firstItem) {
            // 如果当前位置小于第一个可见位置，直接平滑滚动到该位置
            getViewDataBinding().rv.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // 如果要前往的位置已经显示在可视区域中,计算相对于y轴的偏移量
            int movePosition = n - firstItem;
            // Guards against a computed index outside the currently attached rows.
            if (movePosition >= 0 && movePosition < getViewDataBinding().rv.getChildCount()) {
                int top = getViewDataBinding().rv.getChildAt(movePosition).getTop();
                // Scrolling by the row's top offset brings that row to the top of the list: with
                // row 10 first, target 12 is child 2, and the list scrolls by that child's top.
                getViewDataBinding().rv.smoothScrollBy(0, top);
            }
        } else {
            // 如果要前往的位置在当前显示的最后一项的后面
            getViewDataBinding().rv.smoothScrollToPosition(n);

        }
    }
}
