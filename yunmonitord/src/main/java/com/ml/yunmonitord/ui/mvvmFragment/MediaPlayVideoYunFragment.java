/*
 * Plays back a device's cloud-stored recordings for one selected day inside a parent
 * MediaRecordFragment, and lets the user drag a time rule, change speed, toggle audio, record the
 * screen, take snapshots and switch between portrait and full screen. init binds observable fields
 * to the layout, creates a VideoPlayHelper3 on the texture view and asks the view model for the
 * month's recorded days and the day's cloud file list. Replies come back as bus messages into
 * handleMessage, which loads the day's time parts into the helper, the time rule and the record
 * list, then starts playback. The helper reports position and status back through videoCurrent and
 * videoStausCallBack. A main-thread Handler runs the delayed jobs: debounced seeks, hiding the
 * snapshot preview and hiding the landscape controls.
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

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.bumptech.glide.request.RequestOptions;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.RecordAlarmAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentMediaPlayVideoNewLayoutBinding;
import com.ml.yunmonitord.model.CloudFileBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.HttpResultQueryCloud;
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
import com.ml.yunmonitord.view.PlayView.VideoPlayHelper3;
import com.ml.yunmonitord.view.timebar.TimeRuleView2;
import com.ml.yunmonitord.viewmodel.MediaPlayVideoYunFragmentViewModel;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 * @Description 云视频播放回查fragment
 */
public class MediaPlayVideoYunFragment extends BaseViewModelFragment<MediaPlayVideoYunFragmentViewModel, FragmentMediaPlayVideoNewLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, NewMediaPlayLayout2.PlayLayoutListener, VideoPlayHelper3.VideoCallBack, RecordAlarmAdapter.Click, CalendarFragment.Click {
    /**
     * Tag used both as the bus registration key and as the LifecycleMonitor tag, so bus messages
     * addressed to this string reach handleMessage.
     */
    public static final String TAG = "MediaPlayVideoYunFragment";
    /**
     * The three delayed-job codes share one Handler and must stay distinct; SHOW_SHOT_IMAGE is
     * declared further down as 0, next to the handler.
     */
    public static final int DELAY_SEEK_TO = 0x1;//延迟跳转
    public static final int SHOW_LANDSCAPE_FUNCTION = 0x2;//延迟隐藏横屏功能栏
    private VideoPlayHelper3 videoPlayHelper;
    /**
     * Written from onReflashVideoPath with the start of the new segment and reset to -1 in
     * cleanPlayVideo.
     */
    private int startCurrent;
    /**
     * True while a drag-triggered seek is queued on the handler; videoCurrent skips its updates
     * then, so playback progress does not pull the time rule back to the old position before the
     * seek runs.
     */
    boolean disableRefreshTimeRule = false;
    /**
     * Lists the day's time parts under the video; created in init, so cleanRecord null-checks it.
     */
    private RecordAlarmAdapter recordAlarmAdapter;

    private ObservableField<String> videoType;//视频类型
    private ObservableField<Integer> videoTime;//视频当前时间
    private ObservableField<Boolean> showShot;//是否显示截屏图
    private ObservableField<Boolean> fullScreen;//是否全屏
    private ObservableField<Boolean> landfunction;//横屏显示功能栏是否显示
    private ObservableField<Float> speed;
    private ObservableField<Integer> year;// 2017
    private ObservableField<Integer> month;// 1 - 12
    private ObservableField<Integer> day;// 1 -

    /**
     * Joins the three fields without zero padding, so 30 May 2018 gives "2018-5-30". getDateForYMD
     * builds the same string.
     */
    public String getDate() {
        return String.valueOf(year.get()) + "-" + String.valueOf(month.get()) + "-" + String.valueOf(day.get());
    }

    /**
     * 格式 2018-5-30
     *
     * @param value
     */
    public void setDate(String value) {
        // The value must have at least three dash-separated integers; fewer parts throw
        // ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException.
        String[] split = value.split("-");
        // Creates each field the first time and updates it in place afterwards, so a binding
        // already holding the field sees the change. init reads year and month right away, so this
        // must run before init.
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

    /**
     * Loaded from R.array.video_type2 in init. Index 0 is the default type and maps to cloud type
     * 0; index 1 maps to type 1 and is the only type that shows the record list in portrait.
     */
    private String[] videoTypeArray;
    /**
     * Path of the last snapshot, used when the preview image is tapped to share it.
     */
    private String shotPath;

    /**
     * The setters below skip the update while their field is still null, that is before init or
     * before setDate has created it; notifyChange forces a rebind even when the value is
     * unchanged.
     */
    private void setShowShot(boolean flag) {
        if (showShot != null) {
            showShot.set(flag);
            showShot.notifyChange();
        }
    }

    public void setLandFunction(Boolean value) {
        if (landfunction != null) {
            landfunction.set(value);
            landfunction.notifyChange();
        }
    }

    public void setFullScreen(Boolean value) {
        if (fullScreen != null) {
            fullScreen.set(value);
            fullScreen.notifyChange();
        }
    }

    public void setVideoType(String value) {
        if (videoType != null) {
            videoType.set(value);
            videoType.notifyChange();
        }
    }

    public void setVideoTime(Integer value) {
        if (videoTime != null) {
            videoTime.set(value);
            videoTime.notifyChange();
        }
    }

    public void setSpeed(Float value) {
        if (speed != null) {
            speed.set(value);
            speed.notifyChange();
        }
    }

    public void setYear(Integer value) {
        if (year != null) {
            year.set(value);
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

    @Override
    protected void init() {
        // Registers under TAG so that bus messages sent to this fragment are delivered to
        // handleMessage; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        addAppEnterBackground();

        // The default type must be index 0, which videoTypeStringToAliyunVideoType maps to cloud
        // type 0.
        videoTypeArray = mActivity.getResources().getStringArray(R.array.video_type2);//视频类型
        videoType = new ObservableField<>(videoTypeArray[0]);//视频默认类型
        videoTime = new ObservableField<>(0);//视频默认时间
        showShot = new ObservableField<>(false);//默认不显示截屏按钮
        speed = new ObservableField<>(1.0f);
        // day, year and month are not created here; they are the fields built earlier by setDate.
        getViewDataBinding().setDay(day);
        getViewDataBinding().setSpeed(speed);
        //全屏默认false
        fullScreen = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setLandfunction(landfunction);
        getViewDataBinding().setVideotime(videoTime);
        getViewDataBinding().setVideotype(videoType);
        getViewDataBinding().setYear(year);
        getViewDataBinding().setMonth(month);
        getViewDataBinding().setShowshot(showShot);//设置是否显示截屏按钮

        // Tells the time rule it serves cloud playback, the same YUN type passed to the type
        // chooser.
        getViewDataBinding().timeRule.setFormType(MediaPlayVideoTypeChooseFragment.FromType.YUN);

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

        // The helper is built on the application context rather than the activity, and it draws
        // into the binding's video texture view; taps on that view come back through onSingleClick
        // with id video.
        AApplication application = MyApplication.getInstance();
        videoPlayHelper = new VideoPlayHelper3(application);
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.setTextureViewClick(this);
        // videoPrepare runs before the position listener is attached, so the first videoCurrent
        // calls come only after setup.
        videoPlayHelper.videoPrepare();


        videoPlayHelper.setVideoCurrentListen(this);


        // Syncs both audio icons with the helper's initial volume state before any playback
        // starts.
        changMonitorStatus();
        initTimebar();

        recordAlarmAdapter = new RecordAlarmAdapter();
        recordAlarmAdapter.setListener(this);
        // The adapter is given this fragment's TAG as its type.
        recordAlarmAdapter.setType(new ObservableField<>(TAG));
        getViewDataBinding().rv.setAdapter(recordAlarmAdapter);


        // The month query fills calendar marks. The day list is requested 500 ms later for the
        // selected date.
        queryRecordFileDay(year.get(), month.get());
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryRecordList();
            }
        }, 500);
    }

    private void initTimebar() {
        // Time values on the rule are seconds within the selected day; elsewhere the helper's path
        // uses the range 0 to 86399 for a whole day.
        getViewDataBinding().timeRule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int time) {//时间修改
                // When nothing is playing, moving the rule only moves the displayed time; no seek
                // is sent.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                    setTime(time);
                    getViewDataBinding().timeRule.setCurrentTime(time);
                }
                // While playing, each change cancels the previous pending seek and queues a new
                // one 1.5 s out. Dragging to 3600 and then to 3700 within 1.5 s therefore seeks
                // only to 3700, and videoCurrent stays muted until the handler clears the flag.
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.NO_PALY) {
                    hand.removeMessages(DELAY_SEEK_TO);
                    disableRefreshTimeRule = true;
                    hand.sendMessageDelayed(Message.obtain(null, DELAY_SEEK_TO, time, 0), 1500);
                }
            }

            @Override
            public void onTimeNotTimePart() {//时间没有timePart了
                // Reached when the rule reports no segment under the current time, so playback is
                // stopped instead of left on stale content.
                videoPlayHelper.stop();
            }

            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart timePart) {
                //刷新播放路径
                videoPlayHelper.setPath(timePart.iotid, timePart.path, timePart.startTime, timePart.endTime);
                // The helper is given the new segment's id, path and start and end seconds;
                // startCurrent keeps the start.
                startCurrent = timePart.startTime;
            }

            @Override
            public void ruleOnTouch(MotionEvent event, int time) {
                // In full screen, touching the rule cancels the 5 s auto-hide of the landscape bar
                // and lifting the finger restarts it. All three actions also refresh the displayed
                // time.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        setVideoTime(time);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (fullScreen.get()) {//多秒钟隐藏
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                        }
                        setVideoTime(time);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (fullScreen.get()) {
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                        }
                        setVideoTime(time);
                        break;
                }
            }
        });
    }

    /**
     * 修改监听状态
     */
    private void changMonitorStatus() {
        // Both the portrait icon and the landscape icon are switched together so the two layouts
        // show the same audio state.
        if (videoPlayHelper != null) {
            boolean anOpen = videoPlayHelper.getVolume();
            if (anOpen == false) {//关闭监听
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            } else if (anOpen == true) {//开启监听
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Drops the LifecycleMonitor tag added in init and re-added on message 20600.
        removeAppEnterBackground();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (baseViewModel != null) {
            // Cancels any HTTP requests still running in the view model, so their replies do not
            // arrive for a view that is gone.
            baseViewModel.cancleHttp();
        }
        // Clears every queued message and runnable, including the 500 ms day-list query and any
        // pending seek, before the helper is released. Nothing queued can then reach the helper or
        // the binding after teardown.
        hand.removeCallbacksAndMessages(null);
        videoPlayHelper.release();

        super.onDestroyView();
    }

    /**
     * 开始录像
     */
    private boolean startRecord(final VideoPlayHelper3 player) {
        // Returns false without a toast when the storage permission check fails. Otherwise it
        // checks free space against the "disk_space" preference, which defaults to "50" and is
        // parsed as a long; a non-numeric stored value throws NumberFormatException.
        if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            String sharedPreferencesDataString = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,
                    "disk_space", "50");
            boolean checkOutSize = MemorySizeUtil.checkFreeSpace(Long.parseLong(sharedPreferencesDataString));
            if (!checkOutSize) {//剩余内存不足
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return false;
            }
            DeviceInfoBean deviceInfoBean = getDeviceInfoBean();
            // A sub-device, that is one with a non-empty father id, is replaced by its parent, so
            // the file is named after the main device. The nickname is used when set, otherwise
            // the device name.
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {//不是主设备
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }
            boolean result = player.startRecord(FileNameUtils.creatRecordFileName(deviceInfoBean.getDeviceId(),
                    TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName()));
            // The returned flag tells the click handler whether to switch the record icons to
            // their recording state.
            if (result) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.start_video));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.record_fail_video_is_play));
            }
            return result;


        }
        return false;
    }

    /**
     * 停止录屏
     */
    private void stopRecord(final VideoPlayHelper3 player) {
        // An empty path means no file was produced, so the media fragment is not notified and the
        // MediaStore is not updated. This also happens when stopRecord is called without an active
        // recording, as changePlaySrc and setDate do.
        String filePath = player.stopRecord();
        if (!TextUtils.isEmpty(filePath)) {
            // Message 65567 is sent to the bus tag "MediaFileFragment" so that screen picks up the
            // new file.
            LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));
            CacheUtil.updateMediaStore(mActivity, filePath);
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
        // The icons are reset on every call, even when nothing was recorded, and the binding may
        // already be null here.
        if (getViewDataBinding() != null) {
            getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w);
            getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video);
        }


    }

    /**
     * 截图
     */
    private void screenShot(VideoPlayHelper3 player) {
        if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DeviceInfoBean deviceInfoBean = getDeviceInfoBean();
            // The same parent-device substitution as in startRecord is applied to name the
            // snapshot file.
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {//不是主设备
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }

            String imgFileName = FileNameUtils.creatScreenShotFileName(deviceInfoBean.getDeviceId(),
                    TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
            if (player.screenShot(new File(imgFileName))) {
                LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                CacheUtil.updateMediaStore(mActivity, imgFileName);
                //按图片宽高比例调整显示大小
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoding only the bounds reads the image size without allocating the bitmap; the
                // size sets the preview's aspect ratio.
                options.inJustDecodeBounds = true;//不去读真实的图片，不会申请内存了
                BitmapFactory.decodeFile(imgFileName, options);
                int outHeight = options.outHeight;
                int outWidth = options.outWidth;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                // The preview is dp_120 wide in pixels and its height follows the image ratio;
                // with dp_120 at 240 px, a 1920 by 1080 shot gives 240 × 1080 / 1920 = 135 px.
                layoutParams.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * ((float) outHeight / outWidth));
                getViewDataBinding().showshot.setLayoutParams(layoutParams);
                // Removing first restarts the 3 s timer, so a second snapshot keeps its preview
                // for a full 3 s.
                hand.removeMessages(SHOW_SHOT_IMAGE);
                hand.sendEmptyMessageDelayed(SHOW_SHOT_IMAGE, 3000);
                shotPath = imgFileName;
                setShowShot(true);//显示截屏按钮
                RequestOptions requestOptions = GlideUtils.creatRequestOptions();
                GlideUtils.loadImage(mActivity, shotPath, requestOptions, getViewDataBinding().showshot);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }

    }

    private void shareImgFile(String filePath) {
        // From Android 10 (API 29) the file is shared through ShareFileUtils' copying variant;
        // older versions share the path directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, filePath, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, filePath, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    final private static int SHOW_SHOT_IMAGE = 0x0;
    /**
     * Runs on the main looper because every message touches views or observable fields bound to
     * the layout.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_SHOT_IMAGE:
                    setShowShot(false);
                    break;
                // Clears the flag before seeking so progress updates resume from the new position;
                // arg1 carries the target second set in onTimeChanged.
                case DELAY_SEEK_TO:
                    disableRefreshTimeRule = false;
                    videoPlayHelper.seekTo(msg.arg1);
                    break;
                // Hides both the landscape bar and the time rule; queued 5 s after full screen
                // opens or the video or rule is last touched.
                case SHOW_LANDSCAPE_FUNCTION://多长时间没操作隐藏
                    setLandFunction(false);//隐藏
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_video_new_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return MediaPlayVideoYunFragment.this;
    }

    @Override
    public boolean onBackPressed() {
        // In full screen, Back leaves full screen and returns true so the caller does not handle
        // it further; fullScreenChange sets the field again through setFullScreen, which sends the
        // change notification this direct set does not.
        if (fullScreen.get()) {
            fullScreen.set(!fullScreen.get().booleanValue());
            fullScreenChange(fullScreen.get().booleanValue());
            return true;
        }
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.full_screen://横竖屏切换
                // Full screen is refused while nothing is playing. Toggling it also asks the
                // parent to close its calendar, so the calendar does not stay open behind the
                // rotated layout.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setFullScreen(!fullScreen.get().booleanValue());
                fullScreenChange(fullScreen.get().booleanValue());
                closeCalendar();
                break;
            case R.id.landscape_back://横屏返回按钮
                setFullScreen(false);
                fullScreenChange(fullScreen.get().booleanValue());
                break;
            case R.id.monitor_l://监听
            case R.id.monitor_land://监听
                if (videoPlayHelper == null) {
                    return;
                }
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                // Audio can only be toggled at normal speed; any other speed shows a toast
                // instead. speed_add and speed_remove turn audio on when they change speed.
                if (videoPlayHelper.getSpeed().floatValue() == 1.0f) {
                    boolean anOpen = videoPlayHelper.getVolume();
                    if (anOpen == false) {
                        videoPlayHelper.setVolume(true);//开启音频
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);//开启音频背景图
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);//开启音频背景图
                    } else {
                        videoPlayHelper.setVolume(false);//关闭音频
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);//关闭音频背景图
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);//关闭音频背景图
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                }
                break;
            case R.id.video_l://录屏
            case R.id.video_land://录屏
                // Recording starts only when no recording is active; a second tap stops it, but
                // only once recordTime() allows it, otherwise a too-short toast is shown and
                // recording continues.
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (videoPlayHelper != null) {
                        if (!videoPlayHelper.isRecordFlag()) {//当前没在录制
                            if (startRecord(videoPlayHelper)) {
                                getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video_close);
                                getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w_close);
                            }
                        } else {//正在录制
                            if (videoPlayHelper.recordTime()) {
                                stopRecord(videoPlayHelper);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
                            }

                        }
                    }
                }

                break;
            case R.id.shot_l://截屏
            case R.id.shot_land:
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    screenShot(videoPlayHelper);
                }
                break;
            // Tapping the preview hides it at once and shares the file; the pending
            // SHOW_SHOT_IMAGE message later sets the same false value again.
            case R.id.showshot://截屏后展示的图片
                setShowShot(false);
                if (!TextUtils.isEmpty(shotPath)) {
                    shareImgFile(shotPath);
                }
                break;
            case R.id.speed_add://倍速加
            case R.id.speed_add2:
                if (videoPlayHelper != null) {
                    // Speed is only changed in the BUFFING_PLAY or PREPARE_PLAY states. A result
                    // of -1 is ignored; a result equal to the current speed means the upper limit
                    // was reached; any other value turns audio on, updates both icons and stores
                    // the new speed.
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.BUFFING_PLAY || videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.PREPARE_PLAY) {
                        float res = videoPlayHelper.setPlaybackSpeed(true);
                        if (res == -1) {

                        } else if (res == speed.get()) {//到达最大
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_max_speed));
                        } else {
                            //修改播放速率
                            videoPlayHelper.setVolume(true);//开启音频
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);//开启音频背景图
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);//开启音频背景图
                            setSpeed(res);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                    }
                }
                break;
            case R.id.speed_remove://倍速减
            case R.id.speed_remove2://倍速减
                if (videoPlayHelper != null) {
                    // Mirror of the speed-up case: an unchanged result means the lower limit was
                    // reached.
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.BUFFING_PLAY || videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.PREPARE_PLAY) {
                        float res = videoPlayHelper.setPlaybackSpeed(false);
                        if (res == -1) {

                        } else if (res == speed.get()) {//到达最小
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_minimum_speed));
                        } else {
                            //修改播放速率
                            videoPlayHelper.setVolume(true);//开启音频
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);//开启音频背景图
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);//开启音频背景图
                            setSpeed(res);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                    }
                }
                break;
            case R.id.video://
                // In full screen, a tap on the video toggles the landscape bar and time rule.
                // Showing them restarts the 5 s auto-hide and hiding them cancels it; in portrait
                // the tap does nothing.
                if (fullScreen.get() && landfunction.get() == false) {//全屏并且没出现视频功能栏时
                    setLandFunction(true);//显示
                    getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);//横屏按钮 一段时间隐藏
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                } else if (fullScreen.get()) {
                    setLandFunction(false);//隐藏
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);//横屏按钮 一段时间隐藏
                }
                break;
            case R.id.video_type://选择视频类型
                creatMediaPlayVideoTypeChooseFragment(videoType.get());
                break;
            case R.id.last_month://上一天
                // Despite its id this steps back one day. It updates the date fields, clears the
                // rule, playback and list, then requests the new day's file list; an empty result
                // from getLastDay means parsing failed and shows a data-error toast.
                String nextDate = getLastDay(getDateForYMD());
                if (!TextUtils.isEmpty(nextDate)) {
                    String[] split = nextDate.split("-");
                    setYear(Integer.parseInt(split[0]));
                    setMonth(Integer.parseInt(split[1]));
                    setDay(Integer.parseInt(split[2]));
                    cleanTimebarview();
                    cleanPlayVideo();
                    cleanRecord();
                    queryRecordList(getDateForYMD());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }

                break;
            case R.id.month_day://日历
                creatCalendarFragment(getDateForYMD());
                break;
            case R.id.next_month://下一天
                try {
                    // Moving forward is refused when isYeaterday2 returns zero or below, while
                    // queryRecordList refuses only below zero. A ParseException skips the step and
                    // only prints the trace.
                    int isYeaterday = TimeUtils.isYeaterday2(getDateForYMD());
                    if (isYeaterday <= 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                    } else {
                        String nextDate2 = getNextDay(getDateForYMD());
                        if (!TextUtils.isEmpty(nextDate2)) {
                            String[] split = nextDate2.split("-");
                            setYear(Integer.parseInt(split[0]));
                            setMonth(Integer.parseInt(split[1]));
                            setDay(Integer.parseInt(split[2]));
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
        }
    }

    private void closeCalendar() {
        // Forwards only when the parent is a MediaRecordFragment; under any other parent this and
        // the other parent-forwarding helpers do nothing.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaRecordFragment) {
            MediaRecordFragment fragment = (MediaRecordFragment) parentFragment;
            fragment.closeCalendar();
        }
    }

    /**
     * 全屏切换
     *
     * @param fullScreen
     */
    private void fullScreenChange(boolean fullScreen) {
        ((HomeAcitivty) mActivity).changeStatusBar(fullScreen);
        ((HomeAcitivty) mActivity).screenCrientation(fullScreen);

        // The parent is told first so it can adjust its own layout to the new mode before this
        // view's layout is changed.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaRecordFragment) {
            MediaRecordFragment fragment = (MediaRecordFragment) parentFragment;
            fragment.fullScreenChange(fullScreen);
        }
        if (fullScreen) {
            setLandFunction(fullScreen);//全屏显示隐藏的功能栏
            setFullScreen(fullScreen);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);

            // The landscape bar starts visible and is hidden 5 s later by SHOW_LANDSCAPE_FUNCTION
            // unless the user touches the video or rule.
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);//横屏按钮 一段时间隐藏

            getViewDataBinding().videoType.setVisibility(View.GONE);
            getViewDataBinding().dayCl.setVisibility(View.GONE);
            getViewDataBinding().videoTime.setVisibility(View.GONE);
            getViewDataBinding().rv.setVisibility(View.GONE);
            getViewDataBinding().functionCl.setVisibility(View.GONE);

            // In full screen the time rule is anchored to the bottom of video_cl, so it overlays the video.
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            layoutParams1.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams1.bottomToBottom = R.id.video_cl;
            getViewDataBinding().timeRule.setLayoutParams(layoutParams1);
            getViewDataBinding().timeRule.setGradationColor(R.color.white);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().video.setLayoutParams(layoutParams);

            // A height of 0 means match constraints in ConstraintLayout, so together with
            // bottomToBottom set to the parent the video container fills the screen without
            // margins.
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            layoutParams2.leftMargin = 0;
            layoutParams2.rightMargin = 0;
            layoutParams2.topMargin = 0;
            layoutParams2.height = 0;
            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewDataBinding().videoCl.setLayoutParams(layoutParams2);

        } else {
            setLandFunction(fullScreen);
            setFullScreen(fullScreen);
            // Cancels the pending auto-hide so it cannot hide the bar after returning to portrait.
            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);//取消横屏功能栏的延迟隐藏

            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            getViewDataBinding().videoType.setVisibility(View.VISIBLE);
            getViewDataBinding().dayCl.setVisibility(View.VISIBLE);
            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);
            // The record list is shown again only for the type at index 1; for the default type it
            // stays hidden.
            if (videoType.get().equals(videoTypeArray[1])) {
                getViewDataBinding().rv.setVisibility(View.VISIBLE);
            }

            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);

            // Re-anchors the rule below the type selector and restores its grey gradation, undoing
            // the full-screen overlay.
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            layoutParams1.topToBottom = R.id.video_type;
            layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().timeRule.setLayoutParams(layoutParams1);
            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomToTop = R.id.function_cl;
            getViewDataBinding().video.setLayoutParams(layoutParams);

            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            layoutParams2.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams2.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams2.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            // Restores the 8 dp margins and the fixed 278 dp video height used in portrait.
            layoutParams2.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_278);
            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().videoCl.setLayoutParams(layoutParams2);
        }


    }

    private void creatMediaPlayVideoTypeChooseFragment(String startType) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaRecordFragment) {
            MediaRecordFragment fragment = (MediaRecordFragment) parentFragment;
            // The chooser is opened by the parent with the current type, and the YUN source type
            // is passed along with it.
            fragment.creatMediaPlayVideoTypeChooseFragment(startType, MediaPlayVideoTypeChooseFragment.FromType.YUN);
        }
    }

    private void creatCalendarFragment(String date) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaRecordFragment) {
            MediaRecordFragment fragment = (MediaRecordFragment) parentFragment;
            // The calendar opens at the selected day, converted to milliseconds, and this fragment
            // is passed as its Click callback, so a chosen day returns through setDate(Long).
            fragment.creatCalendarFragment(TimeUtils.dateToMillisecond(date), this);
        }

    }

    private String getLastDay(String date) {
        String toDate = "";
        try {
            Calendar calendar = Calendar.getInstance();
            // A two-letter year pattern takes a four-digit year such as 2018 literally when
            // parsing, so the unpadded "2018-3-1" parses to 1 March 2018.
            Date d = new SimpleDateFormat("yy-MM-dd").parse(date);
            calendar.setTime(d);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar is lenient by default, so day 0 rolls back into the previous month:
            // 2018-3-1 becomes 2018-02-28. The result is zero-padded, which callers accept because
            // they parse each part with Integer.parseInt.
            calendar.set(Calendar.DAY_OF_MONTH, day - 1);
            toDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns "" when the date cannot be parsed; the caller shows a data-error toast for that
        // case.
        return toDate;
    }

    private String getNextDay(String date) {
        String toDate = "";
        try {
            Calendar calendar = Calendar.getInstance();
            Date d = new SimpleDateFormat("yy-MM-dd").parse(date);
            calendar.setTime(d);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Day 32 rolls forward the same way: 2018-12-31 becomes 2019-01-01.
            calendar.set(Calendar.DAY_OF_MONTH, day + 1);
            toDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return toDate;
    }


    @Override
    public Class<MediaPlayVideoYunFragmentViewModel> getModelClass() {
        return MediaPlayVideoYunFragmentViewModel.class;
    }

    @Override
    public void calculateDistanceTraveled(float x1, float y1, float x2, float y2) {

    }


    /**
     * 停止固定播放视频资源
     */
    public void changePlaySrc() {
        // The helper is stopped before the view model's cache is cleared. Both month and day are
        // then queried again, so calendar marks and the time rule are rebuilt from fresh data.
        videoPlayHelper.stop();
        cleanTimebarview();
        cleanRecord();
        stopRecord(videoPlayHelper);
        baseViewModel.clearMap();
        mActivity.onBackPressed();
        queryRecordFileDay(year.get(), month.get());
        queryRecordList(getDateForYMD());
    }

    /**
     * 查询当月有云视频
     *
     * @param year
     * @param month
     */
    public void queryRecordFileDay(int year, int month) {
        // Skipped when there is no view model or no parent device. The month key is zero-padded:
        // May 2018 gives "201805", and December gives "201812".
        if (baseViewModel != null && getDeviceInfoBean() != null) {
            baseViewModel.queryRecordFileDay(getDeviceInfoBean().getDeviceId(), year + "" + (month < 10 ? ("0" + month) : month));
        }
    }

    /**
     * 改变播放的类型
     *
     * @param type
     */
    public void changeVideoType(int type) {
        // Does nothing when the chosen type is already active. Otherwise it clears the rule,
        // playback and list, removes the cached parts for the day key from
        // yearMonthDayPolymerization so they are not reused for the new type, and queries again.
        if (!videoType.get().equals(videoTypeArray[type])) {
            setVideoType(videoTypeArray[type]);
            cleanTimebarview();
            cleanPlayVideo();
            cleanRecord();
            baseViewModel.removeTimePart(MonthBinaryUtils.yearMonthDayPolymerization(year.get(), month.get(), day.get()));
            queryRecordList(getDateForYMD());
        }
    }

    public int videoTypeStringToAliyunVideoType(String videoType) {
        // Maps the type label to the cloud query type: index 1 gives 1, while index 0 and any
        // unknown label give 0.
        return videoType.equals(videoTypeArray[1]) ? 1 : videoType.equals(videoTypeArray[0]) ? 0 : 0;
    }

    /**
     * 类型切换后重置时间段并播放
     */
    private void resetTimePartForTypeChange(int type) {

        List<TimeRuleView2.TimePart> timePartList = baseViewModel.checkHasTimePart(getDateForYMD(), type);
        if (timePartList != null && timePartList.size() > 0) {//是否有录像
            long startTime = TimeUtils.dateToMillisecond(getDateForYMD());
            videoPlayHelper.setRecordReferenceTime((int) (startTime / 1000));
            videoPlayHelper.setPath(timePartList.get(0).iotid, timePartList.get(0).path, 0, 86399);
            getViewDataBinding().timeRule.setTimePartList(timePartList);
            getViewDataBinding().timeRule.setCurrentTime(timePartList.get(0).startTime);
            setTime(timePartList.get(0).startTime);

            if (videoPlayHelper != null) {
                if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                    return;
                }
                boolean result = videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
                if (result) {
                    setSpeed(videoPlayHelper.getSpeed());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
            }
        } else {
            cleanTimebarview();
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
        }
    }


    /**
     * 查询当前监控选择类型选择天的有云视频
     */
    private boolean queryRecordList() {
        // Requests the currently selected day, as init and the 1048688 reply do after their 500 ms
        // delay.
        return queryRecordList(getDateForYMD());
    }

    /**
     * 查询当前监控选择类型选择天的有云视频
     *
     * @param date yyyy-MM-dd
     */
    private boolean queryRecordList(String date) {
        try {
            // A negative isYeaterday2 result is refused with a future-date toast and returns
            // false. If the date cannot be parsed, the query is still sent, and the method returns
            // true in both of those cases.
            int isYeaterday = TimeUtils.isYeaterday2(date);
            if (isYeaterday < 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                return false;
            } else {
                if (baseViewModel != null) {
                    baseViewModel.queryCloudRecordList(getDeviceInfoBean().getDeviceId(), date,
                            videoTypeStringToAliyunVideoType(videoType.get()));
                }
            }
        } catch (ParseException e) {
            if (baseViewModel != null) {
                baseViewModel.queryCloudRecordList(getDeviceInfoBean().getDeviceId(), date,
                        videoTypeStringToAliyunVideoType(videoType.get()));
            }
        }
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Handles bus messages for this tag and the local progress messages built by
            // showProgressBar and dissProgressBar; every path returns false.
            case 20566://查看是否有回查视频
                //与当前监控选择日期一致的数据处理
                if (TimeUtils.dateToMillisecond(getDateForYMD()) == TimeUtils.dateToMillisecond((String) msg.obj)) {
                    List<TimeRuleView2.TimePart> timePartList = baseViewModel.checkHasTimePart(getDateForYMD(),
                            videoTypeStringToAliyunVideoType(videoType.get()));
                    if (timePartList != null && timePartList.size() > 0) {
                        // The helper gets the full list plus its earliest start and latest end,
                        // which bound playback to the recorded range.
                        videoPlayHelper.setTimeParts(timePartList);
                        videoPlayHelper.setMinTime(timePartList.get(0).startTime);
                        videoPlayHelper.setMaxTime(timePartList.get(timePartList.size() - 1).endTime);

                        getViewDataBinding().timeRule.setTimePartList(timePartList);

                        //处理文件跳转
                        int startTime = videoPlayHelper.getStartTime();//startTime
                        int endTime = videoPlayHelper.getEndTime();//endTime

                        // Keeps the helper's current file if it is still listed, otherwise moves
                        // the rule to the nearest later file. With parts 100–200 and 500–600 and a
                        // current file of 300–400, index 0 is neither a match nor after 400, but
                        // 300–400 lies in the gap, so the rule jumps to 500.
                        for (int i = 0; i < timePartList.size(); i++) {//如果文件中跳不存在，则自动调整为或前或后最近文件开始时间
                            TimeRuleView2.TimePart now = timePartList.get(i);
                            TimeRuleView2.TimePart next = i < timePartList.size() - 1 ?
                                    timePartList.get(i + 1) : null;
                            if (now.startTime == startTime && now.endTime == endTime) {
                                break;
                            } else if (next != null && now.endTime < startTime && next.startTime > endTime) {
                                getViewDataBinding().timeRule.setCurrentTime(next.startTime);
                                break;
                            } else if (endTime <= now.startTime) {
                                getViewDataBinding().timeRule.setCurrentTime(now.startTime);
                                break;
                            }
                        }
                        setRecordData(getDateForYMD(),
                                videoTypeStringToAliyunVideoType(videoType.get()));
                    }
                }


                break;
            case 20600://回到前台
                // Re-adds the LifecycleMonitor tag when the app returns to the foreground.
                addAppEnterBackground();
                break;
            case 65592://显示加载框
                ((HomeAcitivty) mActivity).creatLoadDialog("", msg.arg1);
                break;
            case 65593://关闭加载框
                // arg1 of -1 closes the loading dialog without an id; any other value closes the
                // dialog with that id.
                if (msg.arg1 == -1) {
                    ((HomeAcitivty) mActivity).cancleLoadDialog();
                } else {
                    ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                }
                break;
            case 65618://把当月有录像的日期转发给日历
                // Forwards the month's recorded-day data to the calendar as message 65617: arg1 is
                // taken from obj and obj becomes the month key from yearMonthPolymerization(year,
                // month). An arg1 of -1 is not forwarded. 1048689 below does the same.
                if (msg.arg1 != -1) {
                    Message obtain = Message.obtain(null, 65617,
                            ((Integer) msg.obj).intValue(), 0, Long.valueOf(MonthBinaryUtils.yearMonthPolymerization(msg.arg1, msg.arg2)));
                    LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", obtain);
                }
                break;
            case 65725://暂停播放
                // Pausing resets speed to 1, stops any active recording and turns audio back on,
                // so resuming starts from a normal state.
                setSpeed(1.0f);
                pauseVideo();
                stopRecord(videoPlayHelper);
                closeMonitor();
                break;
            case 65726://开始播放
                resumeVideo();
                break;
            case 1048688://云存储状态查询结果
                // Only a successful reply with a body is used; used == 1 re-runs the month query
                // and, 500 ms later, the selected day's list query.
                if (msg.arg1 == 0) {
                    HttpResultQueryCloud obj = (HttpResultQueryCloud) msg.obj;
                    if (obj != null && obj.getResultCode() == 0 && obj.getBody() != null) {
                        int used = obj.getBody().getUsed();
                        obj.getBody().getRecordType();
                        if (used == 1) {
                            queryRecordFileDay(year.get(), month.get());
                            hand.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    queryRecordList();
                                }
                            }, 500);
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.http_error_code_1000616));
                        }
                    }
                }
                break;
            case 1048689://把当月有录像的日期转发给日历
                if (msg.arg1 != -1) {
                    Message obtain = Message.obtain(null, 65617,
                            ((Integer) msg.obj).intValue(), 0, Long.valueOf(MonthBinaryUtils.yearMonthPolymerization(msg.arg1, msg.arg2)));
                    LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", obtain);
                }
                break;
            case 1048690://获取到当天的云录像列表
                // arg1 holds the day's start in seconds, so it is scaled by 1000 and compared with
                // the selected day in milliseconds; a list for another day is dropped.
                long dateToMillisecond = TimeUtils.dateToMillisecond(getDateForYMD());
                if (msg.arg1 * 1000L != dateToMillisecond) {//请求不是同一天的回查视频
                    return false;
                }
                List<TimeRuleView2.TimePart> timePartList = baseViewModel.checkHasTimePart(getDateForYMD(),
                        videoTypeStringToAliyunVideoType(videoType.get()));
                if (timePartList != null && timePartList.size() > 0) {
                    videoPlayHelper.setTimeParts(timePartList);
                    videoPlayHelper.setMinTime(timePartList.get(0).startTime);
                    videoPlayHelper.setMaxTime(timePartList.get(timePartList.size() - 1).endTime);
                    // The reference time is the day's start in seconds; the path is set to the
                    // first file over the whole day range 0 to 86399, and playback later starts
                    // from the rule's current time.
                    videoPlayHelper.setRecordReferenceTime(msg.arg1);
                    videoPlayHelper.setPath(timePartList.get(0).iotid, timePartList.get(0).path, 0, 86399);
                    setRecordData(getDateForYMD(),
                            videoTypeStringToAliyunVideoType(videoType.get()));
                    getViewDataBinding().timeRule.setCurrentTime(timePartList.get(0).startTime);
                    getViewDataBinding().timeRule.setTimePartList(timePartList);
                    setTime(timePartList.get(0).startTime);

                    if (videoPlayHelper != null) {
                        // When idle and the rule holds no parts, a toast is shown and playback is
                        // not attempted. On success the displayed speed is taken from the helper;
                        // on failure showReset is called along with the toast.
                        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                            if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
                                return false;
                            }
                        } else if (msg.what == 65698) {
                            return false;
                        }
                        boolean result = videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
                        if (result) {
                            setSpeed(videoPlayHelper.getSpeed());
                        } else {
                            videoPlayHelper.showReset();
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                        }
                    } else {
                        videoPlayHelper.showReset();
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                    }
                } else {
                    // An empty day clears the time rule and tells the user there are no cloud
                    // files for that day.
                    cleanTimebarview();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
                }

                break;
        }
        return false;
    }

    /**
     * 开始播放
     */
    private void resumeVideo() {
        if (videoPlayHelper != null) {
            // Resumes from the rule's current position rather than from where the helper stopped.
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }
    }

    /**
     * 暂停播放
     */
    private void pauseVideo() {
        if (videoPlayHelper != null) {
            videoPlayHelper.stopVideo();
        }
    }

    /**
     * 音量处于关闭状态时重新打开并更新图标
     */
    public void closeMonitor() {
        boolean anOpen = videoPlayHelper.getVolume();
        if (anOpen == false) {
            videoPlayHelper.setVolume(true);
            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
        }
    }

    private void setRecordData(String date, int type) {
        // The list comes from the view model's parts for the given date and type, the same source
        // the time rule uses.
        List<TimeRuleView2.TimePart> selectDayRecordBox = baseViewModel.checkHasTimePart(date, type);
        recordAlarmAdapter.setData(selectDayRecordBox);
    }

    /**
     * 日期转化为 年-月-日 形式的字符串
     *
     * @return
     */
    private String getDateForYMD() {
        // Unpadded, e.g. "2018-5-3"; the getLastDay, getNextDay and TimeUtils calls here all read
        // this form.
        return String.valueOf(year.get()) + "-" + String.valueOf(month.get()) + "-" + String.valueOf(day.get());
    }

    /**
     * 修改时间显示
     *
     * @param time
     */
    private void setTime(long time) {
        // Narrows to int; values are seconds within a day and so fit.
        setVideoTime((int) time);//从0开始
    }

    /**
     * 清空时间轴的时间段、当前时间和时间显示
     */
    private void cleanTimebarview() {
        // Sets the rule back to time 0 with an empty part list and the displayed time to 0.
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<>());
        setVideoTime(0);
    }

    /**
     * 清空录像列表
     */
    private void cleanRecord() {
        if (recordAlarmAdapter != null) {
            recordAlarmAdapter.setData(new ArrayList<>());
        }
    }

    public DeviceInfoBean getDeviceInfoBean() {
        // Returns null when the parent is not a MediaRecordFragment; queryRecordFileDay checks for
        // this before using the device.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaRecordFragment) {
            MediaRecordFragment fragment = (MediaRecordFragment) parentFragment;
            return fragment.getDeviceInfoBean();
        }
        return null;
    }

    /**
     * 停止播放并清空播放路径
     */
    private void cleanPlayVideo() {
        // Cancels any queued seek and clears the mute flag so later progress updates are shown. It
        // also resets speed to 1 and clears the reference time and path, so no old file is
        // replayed for the new selection.
        startCurrent = -1;
        videoPlayHelper.stop();
        setSpeed(1.0f);
        hand.removeMessages(DELAY_SEEK_TO);
        disableRefreshTimeRule = false;
        videoPlayHelper.setRecordReferenceTime(0);
        videoPlayHelper.setPath("", "", 0, 0);
    }

    public void getCloudRecordList(String deviceId, String date, int type) {
        if (baseViewModel != null) {
            // The parent device id is sent first, followed by the device id, date and type
            // supplied by the caller.
            baseViewModel.getCloudRecordList(getDeviceInfoBean().getDeviceId(), deviceId, date, type);
        }
    }

    public void getMoreCloudRecordList(String deviceId, String date, int type) {
        if (baseViewModel != null) {
            baseViewModel.getMoreCloudRecordList(getDeviceInfoBean().getDeviceId(), deviceId, date, type);
        }
    }

    public List<CloudFileBean> getList() {
        return baseViewModel.getList();
    }


    /**
     * 清空云下载文件
     */
    public void cleanData() {
        baseViewModel.cleanData();
    }

    /**
     * 删除云录像
     *
     * @param deviceId
     */
    public void deleteCloudRecordList(List<String> deviceId, long millisecond) {
        if (baseViewModel != null) {
            baseViewModel.deleteCloudRecordList(getDeviceInfoBean().getDeviceId(), deviceId, millisecond);
        }
    }

    /**
     * 下载云录像
     *
     * @param fileId
     */
    public void downCloudRecord(String fileId) {
        Log.e("DevLog", "==444==");
        if (baseViewModel != null) {
            Log.e("DevLog", "==555==");
            baseViewModel.downCloudRecord(getDeviceInfoBean().getDeviceId(), fileId);
        }
    }


    public void dissProgressBar(int time) {
        // Routes through handleMessage as a local 65593 message, so closing the dialog follows the
        // same arg1 rule as the bus message; showProgressBar below does the same with 65592.
        handleMessage(Message.obtain(null, 65593, time, 0));
    }

    public void showProgressBar(int time) {
        handleMessage(Message.obtain(null, 65592, time, 0));
    }

    /**
     * 退出app,界面暂停了
     */
    public void removeAppEnterBackground() {
        LifecycleMonitor.getInstance().removeTag(TAG);
    }

    public void addAppEnterBackground() {
        LifecycleMonitor.getInstance().setTag(TAG);
    }

    @Override
    public void PlayLayoutRefreshVideo() {
        if (videoPlayHelper != null) {
            // When idle with no parts, only a toast is shown; playVideo is still called from the
            // rule's current time afterwards.
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
                }
            }
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
            setSpeed(videoPlayHelper.getSpeed());
        }
    }

    @Override
    public void videoCurrent(long now) {
        // While a drag-triggered seek is pending, progress is ignored. Otherwise the rule, the
        // list's highlighted item and the time text all follow the position the helper reports.
        if (!disableRefreshTimeRule) {
            if (getViewDataBinding().timeRule != null) {
                getViewDataBinding().timeRule.setCurrentTime((int) now);
            }
            recordAlarmAdapter.setNowTime((int) now);
            setTime(now);
        }
    }

    @Override
    public void videoStausCallBack(VideoPlayHelper3.PlayStatus status) {
        // Idle, buffering and paused all reset the speed. A recording is stopped only when idle or
        // paused, so a short buffering pause does not end it.
        if (status == VideoPlayHelper3.PlayStatus.NO_PALY || status == VideoPlayHelper3.PlayStatus.BUFFING_PLAY || status == VideoPlayHelper3.PlayStatus.PAUSE_PLAY) {
            videoPlayHelper.resetSpeed();
            setSpeed(videoPlayHelper.getSpeed());
            if (videoPlayHelper.isRecordFlag()) {
                if (status != VideoPlayHelper3.PlayStatus.BUFFING_PLAY) {
                    stopRecord(videoPlayHelper);
                }
            }
        }
    }

    @Override
    public boolean onItemClick(TimeRuleView2.TimePart timePart) {
        // While playing, a list tap seeks to the part's start. When idle, the rule and time text
        // are moved first and playback starts there.
        if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.NO_PALY) {
            videoPlayHelper.seekTo(timePart.startTime);
        } else {//先开始播放。
            getViewDataBinding().timeRule.setCurrentTime(timePart.startTime);
            setTime(timePart.startTime);
            videoPlayHelper.startVideo(timePart.startTime);
        }
        return false;
    }

    @Override
    public void scrollToPostion(final int postion) {
        if (getViewDataBinding() != null) {
            smoothMoveToPosition(postion);
        }
    }

    private void smoothMoveToPosition(int position) {
        //获取第一个可见item和最后一个可见item的位置
        int firstItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(0));
        // Layout positions of the first and last attached children give the visible range of the
        // list.
        int lastItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(getViewDataBinding().rv.getChildCount() - 1));
        // 第一步：判断要置顶的item是否在显示区域中
        if (position < firstItem) {//在第一个可见区域上面->直接滚动到该位置
            getViewDataBinding().rv.smoothScrollToPosition(position);
        } else if (position <= lastItem) {//在显示区域中。->计算距离再滑动
            // For an item already on screen, scrolling by its child's top offset brings it to the
            // top. With first visible item 3 and position 5, child index 2 is used.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < getViewDataBinding().rv.getChildCount()) {
                int top = getViewDataBinding().rv.getChildAt(movePosition).getTop();
                getViewDataBinding().rv.smoothScrollBy(0, top);
            }
        } else {
            //要置顶的item在最后一个可见item下面->滚动到该位置
            getViewDataBinding().rv.smoothScrollToPosition(position);

        }
    }

    @Override
    public void setDate(Long time) {
        //请求所选日期的录像并刷新时间轴
        try {
            // Runs when the calendar returns a day: the back press comes first, then the date
            // fields are updated, playback and recording are stopped, and both month and day are
            // queried again. Any exception, including a malformed date string, is swallowed.
            String toDate = TimeUtils.millisecondToDate(time);
            if (!TextUtils.isEmpty(toDate)) {
                mActivity.onBackPressed();
                String[] split = toDate.split("-");
                setYear(Integer.parseInt(split[0]));
                setMonth(Integer.parseInt(split[1]));
                setDay(Integer.parseInt(split[2]));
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
    public int getNowScreenSpil() {
        return 0;
    }

    @Override
    public void offlineHelp() {

    }

    @Override
    public void playNextTimePart(int start, int end) {

    }


}
