/*
 * Plays back one day of cloud-stored recordings for a device on two video players driven by a time
 * rule. The year, month and day fields name the shown day, are bound to the layout and are passed
 * to the view model's queries. The results come back as coded messages in handleMessage, which
 * loads the time parts into the rule and the main player and starts playback. Clicks and player
 * callbacks handle fullscreen layout, recording, screenshots, playback speed, volume and moving
 * between days. The main-looper handler hand hides overlays after a delay and debounces seeks;
 * disableRefreshTimeRule stops progress callbacks from moving the rule while a seek is waiting.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.Manifest;
import android.content.res.Resources;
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
import com.ixvanor.seeeasyf.bean.CloudFileBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.HttpResultQueryCloud;
import com.ixvanor.seeeasyf.bean.TypeSelectBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.BallRemoteRecordLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.TypeSelectFragment;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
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
import java.util.Date;
import java.util.List;

/**
 * Gets bus messages, play-layout callbacks, player status and progress callbacks, calendar date
 * picks and speed-dialog results, all on this one instance.
 */
public class BallRemoteRecordYunFragment extends BaseViewModelFragment<RemoteRecordYunViewModel,BallRemoteRecordLayoutBinding>
                implements LiveDataBusController.LiveDataBusCallBack, NewMediaPlayLayout2.PlayLayoutListener,  VideoPlayHelper3.VideoCallBack, CalendarFragment.Click, TypeSelectFragment.SelectResult {
    /**
     * Key used both for the bus registration and for the LifecycleMonitor tag, so add and remove
     * calls must use the same value.
     */
    public static final String TAG = "RemoteRecordYunFragment";
    /**
     * Main player: recording, screenshots, speed steps, seeking and loading time parts act only on
     * this one, while pause, resume and stop also reach videoPlayHelper2.
     */
    private VideoPlayHelper3 videoPlayHelper;
    //额外的一个
    private VideoPlayHelper3 videoPlayHelper2;
    /**
     * Only setDate(String) creates year, month and day, so it must run before init, which binds
     * them and reads year.get() and month.get().
     */
    private ObservableField<Integer> year;
    private ObservableField<Integer> month;
    private ObservableField<Integer> day;
    /**
     * Shown playback speed; several paths write it from the player's own speed after play or
     * reset, so it follows the player rather than the dialog.
     */
    private ObservableField<Float> speed;
    private ObservableField<Boolean> fullScreen;
    private ObservableField<Boolean> landfunction;
    /**
     * Seconds shown next to the rule; setTime narrows a long to int before it is stored here.
     */
    private ObservableField<Integer> videoTime;
    private ObservableField<Boolean> showShot;
    private ObservableField<Boolean> pause;

    /**
     * Path of the last screenshot, kept so that tapping the thumbnail can share that file.
     */
    private String screenCapturePath;


    /**
     * Nine speed steps indexed by mSelect, from 1/16x at index 0 through 1x at index 4 to 16x at
     * index 8.
     */
    float[] mSpeed={1/16f, 1/8f, 1/4f, 1/2f, 1, 2, 4, 8, 16};
    private ArrayList<TypeSelectBean> mSpeedList=new ArrayList<>();
    /**
     * Starts at 4, the 1x entry of mSpeed, and is passed to the speed dialog as its preselected
     * row.
     */
    private int mSelect=4;
    /**
     * Message code that hides the landscape controls and the time rule; sent with a 5000 ms delay
     * after they are shown.
     */
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    /**
     * Message code for a debounced seek whose target time is carried in arg1.
     */
    public static final int DELAY_SEEK_TO=1;
    /**
     * Toggled on each picture-in-picture tap and passed to switchBigSmall.
     */
    private boolean isBig=false;
    @Override
    public int getNowScreenSpil(){
        return 0;
    }
    @Override
    public int getLayoutId() {
        return R.layout.ball_remote_record_layout;
    }

    @Override
    public Class<RemoteRecordYunViewModel> getModelClass() {
        return RemoteRecordYunViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Returning the fragment itself scopes the view model to this fragment, so it is created
        // again with each new fragment instance.
        return this;
    }
    @Override
    protected void init(){
        // After registering, bus messages addressed to TAG reach this fragment until onDestroyView
        // removes the registration.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        addAppEnterBackground();
        // These observables start at their neutral values, but year, month and day are left as
        // setDate(String) made them.
        videoTime=new ObservableField<>(0);
        showShot=new ObservableField<>(false);
        speed =new ObservableField<>(1f);
        fullScreen =new ObservableField<>(false);
        landfunction=new ObservableField<>(false);
        pause=new ObservableField<>(false);
        getViewDataBinding().shotL.setIcon(R.mipmap.function_shot,R.string.screen_shot);
        getViewDataBinding().videoL.setIcon(R.mipmap.function_video,R.string.video);
        getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting,R.string.monitor);
        getViewDataBinding().speedL.setIcon(R.mipmap.ic_speed_5,R.string.double_speed);
        getViewDataBinding().setDay(day);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setLandfunction(landfunction);
        getViewDataBinding().setVideotime(videoTime);
        getViewDataBinding().setPause(pause);
        getViewDataBinding().setYear(year);
        getViewDataBinding().setMonth(month);
        getViewDataBinding().setShowshot(showShot);
        getViewDataBinding().timeRule.setFormType(RemoteRecordTypeSelectionFragment.FromType.YUN);
        getViewDataBinding().video.setOnClickListener(this);
        getViewDataBinding().video2.setOnClickListener(this);
        getViewDataBinding().landscapeBack.setOnClickListener(this);
        getViewDataBinding().videoLand.setOnClickListener(this);
        getViewDataBinding().monitorLand.setOnClickListener(this);
        getViewDataBinding().shotLand.setOnClickListener(this);
        getViewDataBinding().speedAdd2.setOnClickListener(this);
        getViewDataBinding().speedRemove2.setOnClickListener(this);
        getViewDataBinding().fullScreen.setOnClickListener(this);
        getViewDataBinding().showshot.setOnClickListener(this);
        getViewDataBinding().monitorL.setOnClickListener(this);
        getViewDataBinding().speedL.setOnClickListener(this);
        getViewDataBinding().videoL.setOnClickListener(this);
        getViewDataBinding().shotL.setOnClickListener(this);
        getViewDataBinding().lastMonth.setOnClickListener(this);
        getViewDataBinding().nextMonth.setOnClickListener(this);
        getViewDataBinding().monthDay.setOnClickListener(this);
        getViewDataBinding().ivPicInPic.setOnClickListener(this);
        getViewDataBinding().ivPicInPic2.setOnClickListener(this);


        // Both players are built on the application instance rather than the activity, and each is
        // bound to its own view in the layout.
        videoPlayHelper=new VideoPlayHelper3(AApplication.getInstance());
        videoPlayHelper2=new VideoPlayHelper3(AApplication.getInstance());
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper2.setTextureView(getViewDataBinding().video2);
        videoPlayHelper.setTextureViewClick(this);
        videoPlayHelper2.setTextureViewClick(this);
        videoPlayHelper.videoPrepare();
        videoPlayHelper2.videoPrepare();
        videoPlayHelper.setVideoCurrentListen(this);
        videoPlayHelper2.setVideoCurrentListen(this);
        // Brings the monitor icons in line with the players' current volume flags before any click
        // happens.
        changMonitorStatus();
        initTimeBar();
        // Asks which days of the shown month have recordings, formatted as yyyyMM by
        // queryRecordFileDay.
        queryRecordFileDay(year.get(),month.get());
        // The day's file list is requested 500 ms later on hand, so onDestroyView's
        // removeCallbacksAndMessages also drops it if the view goes first.
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryRecordList();
            }
        },500);
    }

    /**
     * Queries the currently shown day; the boolean result is ignored by every caller here.
     */
    private boolean queryRecordList(){
        return queryRecordList(getDateForYMD());
    }
    @Override
    public void setDate(Long time) {
        try {
            String s = TimeUtils.millisecondToDate(time);
            if(!TextUtils.isEmpty(s)){
                // A back press is sent to the activity before the new date is applied.
                mActivity.onBackPressed();
                String []datas=s.split("-");
                setYear(Integer.parseInt(datas[0]));
                setMonth(Integer.parseInt(datas[1]));
                setDay(Integer.parseInt(datas[2]));
                // Playback stops and the rule is cleared before the new queries, so stale time
                // parts are not shown for the new day while the response is pending.
                videoPlayHelper.stop();
                cleanTimebarview();
                stopRecord(videoPlayHelper);
                queryRecordFileDay(year.get(), month.get());
                queryRecordList(getDateForYMD());
            }
        } catch (Exception e) {

        }
    }
    /**
     * Returns false and shows a toast when TimeUtils.isYeaterday2 reports a negative value for the
     * date; otherwise it asks the view model for page 0 of that day's cloud list and returns true
     * even if no view model exists.
     */
    private boolean queryRecordList(String date){
        try {
            if(TimeUtils.isYeaterday2(date)<0){
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                return false;
            }else {
                if(baseViewModel!=null){
                    baseViewModel.queryCloudRecordList(getDeviceInfoBean().getDeviceId(),date,0);
                }
            }
        } catch (ParseException e) {
            if(baseViewModel!=null){
                baseViewModel.queryCloudRecordList(getDeviceInfoBean().getDeviceId(),date,0);
            }
        }
        return true;
    }

    /**
     * Expects a string in year-month-day order with dash separators; fields that do not exist yet
     * are created, and existing ones are updated through the setters so bound views refresh.
     */
    public void setDate(String date){
        String []datas=date.split("-");
        if(year==null) {
            year =new ObservableField<>(Integer.parseInt(datas[0]));
        }else {
            setYear(Integer.parseInt(datas[0]));
        }
        if(month==null) {
            month =new ObservableField<>(Integer.parseInt(datas[1]));
        }else {
            setMonth(Integer.parseInt(datas[1]));
        }

        if(day==null) {
            day =new ObservableField<>(Integer.parseInt(datas[2]));
        }else {
            setDay(Integer.parseInt(datas[2]));
        }
    }

    /**
     * The second player is checked last, so when both players exist its volume flag decides the
     * final icon.
     */
    private void changMonitorStatus(){
        if(videoPlayHelper!=null){
            boolean b=videoPlayHelper.getVolume();
            if(!b){
                getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting_close,R.string.monitor);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            }else if(b){
                getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting,R.string.monitor);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
            }
        }
        if(videoPlayHelper2!=null){
            boolean b=videoPlayHelper2.getVolume();
            if(!b){
                getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting_close,R.string.monitor);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            }else if(b){
                getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting,R.string.monitor);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
            }
        }
    }


    @Override
    public void onSingleClick(View view) {
        Resources resources = mActivity.getResources();
        switch (view.getId()){
            case R.id.video:
            case R.id.video2:
                // In fullscreen, a tap on either video toggles the landscape controls; showing
                // them also schedules an automatic hide after 5000 ms.
                if(fullScreen.get()&&!landfunction.get()){
                    setLandFunction(true);
                    getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    // Any pending hide is removed first so that only one timer is running and the
                    // 5000 ms counts from the latest tap.
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION,0),5000);
                }else if(fullScreen.get()){
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                }
                break;
            case R.id.landscape_back:
                setFullScreen(false);
                fullScreenChange(fullScreen.get());
                break;
            case R.id.full_screen:
                // Fullscreen is refused while the main player is in NO_PALY, so the layout only
                // switches over active playback.
                if(videoPlayHelper.getPlayStatus()==VideoPlayHelper3.PlayStatus.NO_PALY){
                    ToastUtils.getToastUtils().showToast(mActivity, resources.getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setFullScreen(!fullScreen.get());
                fullScreenChange(fullScreen.get());
                closeCalendar();
                break;
            case R.id.video_l:
            case R.id.video_land:
                // Recording needs the storage permissions; with them granted a tap starts
                // recording when idle or stops it when recording.
                if(((MainAcitivty)mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    if(videoPlayHelper!=null){
                        if(!videoPlayHelper.isRecordFlag()){
                            if(startRecord(videoPlayHelper)) {
                                getViewDataBinding().videoL.setIcon(R.mipmap.function_video_close, R.string.video);
                                getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w_close);
                            }
                        }else{
                            // recordTime() decides whether the clip is long enough; if not,
                            // recording continues and only a toast is shown.
                            if(videoPlayHelper.recordTime()){
                                stopRecord(videoPlayHelper);
                            }else {
                                ToastUtils.getToastUtils().showToast(mActivity, resources.getString(R.string.recording_time_too_short));
                            }
                        }
                    }
                }

                break;
            case R.id.monitor_l:
            case R.id.monitor_land:
                if(videoPlayHelper!=null){
                    if(videoPlayHelper.getPlayStatus()==VideoPlayHelper3.PlayStatus.NO_PALY){
                        ToastUtils.getToastUtils().showToast(mActivity, resources.getString(R.string.please_make_sure_video_playing));
                        return;
                    }
                    // Volume can only be toggled at exactly 1x, and each branch sets the flag and
                    // both icons together.
                    if(videoPlayHelper.getSpeed()==1f){
                        boolean b=videoPlayHelper.getVolume();
                        if(!b){
                            videoPlayHelper.setVolume(true);
                            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting,R.string.monitor);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        }else{
                            videoPlayHelper.setVolume(false);
                            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting_close,R.string.monitor);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                        }
                    }else {
                        ToastUtils.getToastUtils().showToast(mActivity,resources.getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                    }
                }
                break;
            case R.id.month_day:
                // Opens the calendar in the parent fragment starting at the shown date.
                creatCalendarFragment(getDateForYMD());
                break;
            case R.id.shot_l:
            case R.id.shot_land:
                if(((MainAcitivty)this.mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    screenShot(videoPlayHelper);
                }
                break;
            case R.id.showshot:
                setShowShot(false);
                // Tapping the thumbnail hides it and shares the file only when a screenshot path
                // has been stored.
                if (!TextUtils.isEmpty(screenCapturePath)) {
                    shareImgFile(screenCapturePath);
                }
                break;
            case R.id.speed_l:
                createSpeedSelectFragment(view.getId());
                break;
            case R.id.last_month: {
                // getLastDay returns the day before the shown one; an empty result means parsing
                // failed and the date is left unchanged.
                String lastDay = getLastDay(getDateForYMD());
                if(!TextUtils.isEmpty(lastDay)){
                    String []datas=lastDay.split("-");
                    setYear(Integer.parseInt(datas[0]));
                    setMonth(Integer.parseInt(datas[1]));
                    setDay(Integer.parseInt(datas[2]));
                    cleanTimebarview();
                    cleanPlayVideo();
                    queryRecordList(getDateForYMD());
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity, resources.getString(R.string.data_error));
                }
                break;
            }
            case R.id.next_month:
                try {
                    // Going forward is blocked when isYeaterday2 returns zero or less for the
                    // shown date; only larger values allow stepping one day ahead.
                    if(TimeUtils.isYeaterday2(getDateForYMD())<=0){
                        ToastUtils.getToastUtils().showToast(mActivity,resources.getString(R.string.selected_date_greater_than_the_current));
                    }else {
                        String lastDay = getNextDay(getDateForYMD());
                        if(!TextUtils.isEmpty(lastDay)){
                            String []datas=lastDay.split("-");
                            setYear(Integer.parseInt(datas[0]));
                            setMonth(Integer.parseInt(datas[1]));
                            setDay(Integer.parseInt(datas[2]));
                            cleanTimebarview();
                            cleanPlayVideo();
                            queryRecordList(getDateForYMD());
                        }else {
                            ToastUtils.getToastUtils().showToast(mActivity,resources.getString(R.string.data_error));
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.speed_add2:
                if(videoPlayHelper!=null){
                    // Speed steps only apply while the main player is in BUFFING_PLAY or
                    // PREPARE_PLAY.
                    if(videoPlayHelper.getPlayStatus()!= VideoPlayHelper3.PlayStatus.BUFFING_PLAY&&videoPlayHelper.getPlayStatus()!= VideoPlayHelper3.PlayStatus.PREPARE_PLAY){
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                    // setPlaybackSpeed(true) returns the new speed, or -1 when no change was made,
                    // in which case the tap is ignored.
                    float speed = videoPlayHelper.setPlaybackSpeed(true);
                    if(speed!=-1){
                        // If the returned speed equals the shown speed, the step did not move,
                        // which is reported as the top of the range.
                        if(speed == this.speed.get()){
                            ToastUtils.getToastUtils().showToast(mActivity,resources.getString(R.string.already_max_speed));
                            return;
                        }
                        // After a speed change the volume flag is set to true with the same icon
                        // pair that changMonitorStatus uses for true.
                        videoPlayHelper.setVolume(true);
                        getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting,R.string.monitor);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        setSpeed(speed);
                    }else {
                        return;
                    }
                }
                break;
            case R.id.speed_remove2:
                if(videoPlayHelper!=null){
                    if(videoPlayHelper.getPlayStatus()!= VideoPlayHelper3.PlayStatus.BUFFING_PLAY&&videoPlayHelper.getPlayStatus()!= VideoPlayHelper3.PlayStatus.PREPARE_PLAY){
                        ToastUtils.getToastUtils().showToast(mActivity ,mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                    // Same as the step-up case, but setPlaybackSpeed(false) steps down and an
                    // unchanged value is reported as the bottom of the range.
                    float speed = videoPlayHelper.setPlaybackSpeed(false);
                    if(speed!=-1){
                        if(speed == this.speed.get()){
                            ToastUtils.getToastUtils().showToast(mActivity,resources.getString(R.string.already_minimum_speed));
                            return;
                        }
                        videoPlayHelper.setVolume(true);
                        getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting,R.string.monitor);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        setSpeed(speed);
                    }else {
                        return;
                    }
                }
               break;
            case R.id.ivPicInPic:
            case R.id.ivPicInPic2:
                // The field is flipped and the new value passed in one expression, so each tap
                // swaps the players again.
                switchBigSmall(isBig=!isBig);
                break;
            case R.id.pause:
                if(videoPlayHelper!=null){
                    // With no playback and no time parts on the rule there is nothing to play, so
                    // only a toast is shown.
                    if(videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY && (getViewDataBinding().timeRule.getmTimePartList()==null||getViewDataBinding().timeRule.getmTimePartList().size()==0)){
                        ToastUtils.getToastUtils().showToast(mActivity,resources.getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        return;
                    }
                    // playVideo starts from the rule's current time; its success decides the pause
                    // state, so a failed start shows as paused.
                    boolean b2 = videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
                    setPause(!b2);
                    Float speed = videoPlayHelper.getSpeed();
                    setSpeed(speed);
                }


                break;
        }

    }
    // Swaps the two players: the view at index 1 becomes the small overlay and moves to index 2
    private void switchBigSmall(boolean isBig){
        // Relies on the child order of video_cl, where indices 1 and 2 are the two players.
        // Children added later draw on top, so the player moved to index 2 overlays the other one.
        NewMediaPlayLayout2 video=(NewMediaPlayLayout2) getViewDataBinding().videoCl.getChildAt(1);
        NewMediaPlayLayout2 video2=(NewMediaPlayLayout2) getViewDataBinding().videoCl.getChildAt(2);
        ConstraintLayout.LayoutParams params=(ConstraintLayout.LayoutParams) video.getLayoutParams();
        ConstraintLayout.LayoutParams params2=(ConstraintLayout.LayoutParams) video2.getLayoutParams();
        // Gets the dp_0 size and all four sides tied to the parent; in ConstraintLayout a zero
        // size means match-constraints, so the view then fills the container.
        params2.topMargin= mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        params2.rightMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        params2.width=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        params2.height=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        params2.topToTop=ConstraintLayout.LayoutParams.PARENT_ID;
        params2.bottomToBottom=ConstraintLayout.LayoutParams.PARENT_ID;
        params2.rightToRight=ConstraintLayout.LayoutParams.PARENT_ID;
        params2.leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID;
        video2.setLayoutParams(params2);

        // Becomes a 200 by 112 overlay pinned to the top right with 25 and 24 margins; its left
        // and bottom links are unset so the fixed size is kept.
        params.topMargin= mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_25);
        params.rightMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24);
        params.width=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
        params.height=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_112);
        params.leftToLeft=ConstraintLayout.LayoutParams.UNSET;
        params.rightToRight=ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom=ConstraintLayout.LayoutParams.UNSET;
        params.topToTop=ConstraintLayout.LayoutParams.PARENT_ID;
        video.setLayoutParams(params);
        // Removing and re-adding at index 2 changes the draw order, which the index lookups on the
        // next swap depend on.
        getViewDataBinding().videoCl.removeView(video);
        getViewDataBinding().videoCl.addView(video,2);
    }

    /**
     * Opens the speed list dialog in the fl container with mSelect preselected; this fragment gets
     * the choice through typeSelectResult.
     */
    private void createSpeedSelectFragment(int viewId){
        TypeSelectFragment typeSelectFragment=new TypeSelectFragment();
        if(!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            typeSelectFragment.initData(viewId, mActivity.getResources().getString(R.string.double_speed), mActivity.getResources().getString(R.string.please_select_mirror_mode), mSpeedList, mSelect, this);
            addFragment(typeSelectFragment, R.id.fl, "TypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * true switches to fullscreen landscape and false restores portrait; the activity and the
     * parent fragment are told before this fragment's own layout changes.
     */
    private void fullScreenChange(boolean l) {
        ((MainAcitivty)mActivity).changeStatusBar(l);
        ((MainAcitivty)mActivity).screenCrientation(l);
        Fragment parentFragment = getParentFragment();
        // Only a RemoteRecordBaseFragment parent is told; with any other parent just this fragment
        // and the activity change.
        if(parentFragment instanceof RemoteRecordBaseFragment){
            ((RemoteRecordBaseFragment) parentFragment).fullScreenChange(l);
        }
        setLandFunction(l);
        setFullScreen(l);
        // Landscape branch: the controls show and hide on a timer, the rule overlays the video
        // bottom, and the second player becomes a small top-right overlay.
        if(l){
            // The message is sent without first removing pending ones; the click handlers do
            // remove them before sending.
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION,0),5000);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams=(ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            layoutParams.topToBottom=ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomToBottom=R.id.video_cl;
            layoutParams.bottomMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_2);
            getViewDataBinding().timeRule.setLayoutParams(layoutParams);
            getViewDataBinding().timeRule.setGradationColor(R.color.white);

            getViewDataBinding().videoTime.setVisibility(View.GONE);
            getViewDataBinding().functionCl.setVisibility(View.GONE);
            getViewDataBinding().function.setVisibility(View.GONE);
            getViewDataBinding().ivPicInPic2.setVisibility(View.VISIBLE);
            // A zero height with the bottom tied to the parent lets the video container stretch to
            // the full screen height.
            ConstraintLayout.LayoutParams params=(ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            params.leftMargin=0;
            params.rightMargin=0;
            params.topMargin=0;
            params.height=0;
            params.bottomToBottom=ConstraintLayout.LayoutParams.PARENT_ID;
            getViewDataBinding().videoCl.setLayoutParams(params);

            ConstraintLayout.LayoutParams params2=(ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            params2.bottomToBottom=ConstraintLayout.LayoutParams.PARENT_ID;
            params2.bottomToTop=ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().video.setLayoutParams(params2);

            // The top-to-bottom and bottom-to-top links to the other player are unset, so video2
            // floats over video instead of stacking below it.
            ConstraintLayout.LayoutParams params3=(ConstraintLayout.LayoutParams) getViewDataBinding().video2.getLayoutParams();
            params3.topToTop=ConstraintLayout.LayoutParams.PARENT_ID;
            params3.rightToRight=ConstraintLayout.LayoutParams.PARENT_ID;
            params3.topToBottom=ConstraintLayout.LayoutParams.UNSET;
            params3.bottomToTop=ConstraintLayout.LayoutParams.UNSET;
            params3.leftToLeft=ConstraintLayout.LayoutParams.UNSET;
            params3.topMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_25);
            params3.rightMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24);
            params3.width=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
            params3.height=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_112);

            getViewDataBinding().video2.setLayoutParams(params3);


        }else {
            // Portrait branch: the auto-hide is cancelled, the rule moves back near the bottom
            // with a 28 margin and gray marks, and the panels return.
            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams=(ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            layoutParams.bottomToBottom=ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_28);
            getViewDataBinding().timeRule.setLayoutParams(layoutParams);
            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);

            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);
            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);
            getViewDataBinding().function.setVisibility(View.VISIBLE);
            getViewDataBinding().ivPicInPic2.setVisibility(View.GONE);

            // Gets its 8 margins and fixed dp_430 height back, and the bottom link from fullscreen
            // is removed.
            ConstraintLayout.LayoutParams params=(ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();

            params.leftMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            params.rightMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            params.topMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            params.height=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_430);
            params.bottomToBottom=ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().videoCl.setLayoutParams(params);

            // video fills the width from the top down to the top of video2, so the two players
            // stack vertically.
            ConstraintLayout.LayoutParams params2=(ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            params2.leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID;
            params2.bottomToTop=R.id.video2;
            params2.topToTop=ConstraintLayout.LayoutParams.PARENT_ID;
            params2.topMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            params2.rightMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            params2.width=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            params2.height=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            getViewDataBinding().video.setLayoutParams(params2);

            // video2 sits between video and function_cl with the dp_195 height; topToTop is unset
            // so the chain in between decides its position.
            ConstraintLayout.LayoutParams params3=(ConstraintLayout.LayoutParams) getViewDataBinding().video2.getLayoutParams();
            params3.bottomToTop=R.id.function_cl;
            params3.rightToRight=ConstraintLayout.LayoutParams.PARENT_ID;
            params3.topToTop=ConstraintLayout.LayoutParams.UNSET;
            params3.topToBottom=R.id.video;
            params3.leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID;
            params3.topMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            params3.rightMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            params3.width=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            params3.height=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_195);
            getViewDataBinding().video2.setLayoutParams(params3);
        }

    }
    /**
     * Sets the volume flag of each player to true only where it is false, updating both icons each
     * time; a player already true is left alone.
     */
    public void closeMonitor(){
        boolean b=videoPlayHelper.getVolume();
        if(!b){
            videoPlayHelper.setVolume(true);
            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting,R.string.monitor);
            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
        }
        boolean b2=videoPlayHelper2.getVolume();
        if(!b2){
            videoPlayHelper2.setVolume(true);
            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting,R.string.monitor);
            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
        }
    }

    /**
     * Forwards the file names and time for deletion under the current device id; nothing happens
     * without a view model.
     */
    public void deleteCloudRecordList(List<String> deleteList,long time){
        if(baseViewModel !=null){
            baseViewModel.deleteCloudRecordList(getDeviceInfoBean().getDeviceId(), deleteList,time);
        }
    }
    /**
     * Narrows to int before storing, so times are expected to fit within a day's worth of seconds.
     */
    private void setTime(long time){
        setVideoTime((int) time);
    }
    /**
     * Saves a frame from the given player to a new file and shows a thumbnail for three seconds
     * that can be tapped to share it.
     */
    private void screenShot(VideoPlayHelper3 helper) {
        if(((MainAcitivty)mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            DeviceInfoBean deviceInfoBean = getDeviceInfoBean();
            // A child device with a parent id takes its parent's record for the id and name used
            // in the file name.
            if(!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }
            // The nickname is used when present, otherwise the device name.
            String path2 = FileNameUtils.creatScreenShotFileName(deviceInfoBean.getDeviceId(), (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())?deviceInfoBean.getDeviceName():deviceInfoBean.getDeviceNickName()));
            if(helper.screenShot(new File(path2))){
                // Tells the bus listener registered as MultimediaFragment, with code 65567, that a
                // new file exists.
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null , 65567));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                // inJustDecodeBounds reads only the image size without decoding pixels, which is
                // all the thumbnail sizing needs.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path2, options);
                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;
                ConstraintLayout.LayoutParams layoutParams1 =(ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                // Height keeps the image's aspect at the dp_120 width; for a 1920 by 1080 image
                // and a 360 px width, 360 times 0.5625 gives 202 px.
                layoutParams1.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * (imageHeight / (float) imageWidth));
                getViewDataBinding().showshot.setLayoutParams(layoutParams1);
                // Any older hide is cancelled so the thumbnail stays up a full 3000 ms after the
                // latest shot.
                hand.removeMessages(SHOW_SCREEN_SHOT);
                hand.sendEmptyMessageDelayed(SHOW_SCREEN_SHOT,3000);
                this.screenCapturePath = path2;
                setShowShot(true);
                RequestOptions options2 = GlideUtils.creatRequestOptions();
                GlideUtils.loadImage(mActivity, screenCapturePath, options2, getViewDataBinding().showshot);
            }else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }
    /**
     * Delegates to the parent fragment; does nothing when the parent is of another type.
     */
    private void closeCalendar(){
        Fragment fragment=getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment)fragment).closeCalendar();
        }
    }

    /**
     * Converts the yyyy-M-d string to milliseconds and asks the parent to open the calendar with
     * this fragment as the callback and -1 as its last argument.
     */
    private void creatCalendarFragment(String date){
        Fragment fragment=getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment)fragment).creatCalendarFragment(TimeUtils.dateToMillisecond(date),this,-1);
        }
    }
    /**
     * Returns null when the parent is not a RemoteRecordBaseFragment; most callers read
     * getDeviceId() from it without checking.
     */
    public DeviceInfoBean getDeviceInfoBean(){
        Fragment fragment = getParentFragment();
        if(fragment instanceof RemoteRecordBaseFragment){
            return ((RemoteRecordBaseFragment)fragment).getDeviceInfoBean();
        }
        return null;
    }
    /**
     * 0, distinct from codes 1 and 2, so all three can share hand.
     */
    private static final int SHOW_SCREEN_SHOT=0;
    /**
     * Runs on the main looper so its cases can touch views; onDestroyView clears it before the
     * players are released.
     */
    Handler hand=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SHOW_SCREEN_SHOT:
                    setShowShot(false);
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
                case DELAY_SEEK_TO:
                    // The freeze from onTimeChanged ends just before the seek, so progress updates
                    // resume from the new position.
                    disableRefreshTimeRule=false;
                    videoPlayHelper.seekTo(msg.arg1);
                    break;
            }
        }
    };
    /**
     * Resets the rule to time 0 with an empty part list and zeroes the shown seconds; playback is
     * not touched.
     */
    private void cleanTimebarview(){
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<TimeRuleView2.TimePart>());
        setVideoTime(0);
    }
    /**
     * Both players are stopped and given empty paths with a zero reference time, so nothing from
     * the old day can resume.
     */
    private void cleanPlayVideo(){
        videoPlayHelper.stop();
        videoPlayHelper.setRecordReferenceTime(0);
        videoPlayHelper.setPath("","",0,0);
        videoPlayHelper2.stop();
        videoPlayHelper2.setRecordReferenceTime(0);
        videoPlayHelper2.setPath("","",0,0);
        setSpeed(1f);
        // A pending debounced seek is dropped and the refresh freeze cleared, or the seek would
        // fire into the next day's playback.
        hand.removeMessages(DELAY_SEEK_TO);
        disableRefreshTimeRule=false;
    }
    /**
     * Builds year-month-day without zero padding, for example 2024, 3 and 5 give 2024-3-5.
     */
    private String getDateForYMD(){
        return year.get()+"-"+month.get()+"-"+day.get();
    }
    /**
     * notifyChange is called after set because ObservableField.set only notifies when the value
     * changes, and the bound views must refresh anyway.
     */
    public void setSpeed(Float id){
        if(speed!=null){
            speed.set(id);
            speed.notifyChange();
        }
    }
    public void setVideoTime(Integer id){
        if(videoTime !=null){
            videoTime.set(id);
            videoTime.notifyChange();
        }
    }

    /**
     * Besides the observable, the main video view is told directly so its own paused indicator
     * matches.
     */
    private void setPause(boolean id){
        if(pause !=null){
            pause.set(id);
            pause.notifyChange();
        }
        getViewDataBinding().video.setVideoPause(id);
    }
    public void setYear(Integer id){
        if(year!=null){
            year.set(id);
            year.notifyChange();
        }
    }
    public void setMonth(Integer id){
        if(month!=null){
            month.set(id);
            month.notifyChange();
        }
    }
    public void setDay(Integer id){
        if(day!=null){
            day.set(id);
            day.notifyChange();
        }
    }
    public void setFullScreen(Boolean id){
        if(fullScreen !=null){
            fullScreen.set(id);
            fullScreen.notifyChange();
        }
    }
    public void setLandFunction(Boolean id){
        if(landfunction!=null){
            landfunction.set(id);
            landfunction.notifyChange();
        }
    }
    private void setShowShot(boolean id){
        if(showShot!=null){
            showShot.set(id);
            showShot.notifyChange();
        }
    }

    /**
     * Android Q and later use the copy-based share helper, earlier versions share the path
     * directly.
     */
    private void shareImgFile(String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity,path, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity,path, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    /**
     * Returns the previous day as yyyy-MM-dd, or an empty string when parsing fails.
     */
    private String getLastDay(String date){
        String s="";
        try {
            Calendar calendar=Calendar.getInstance();
            // With yy, a year with more or fewer than two digits is read literally, so 2024-3-1
            // parses as the year 2024, and an unpadded month or day also parses.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd");
            Date parse = simpleDateFormat.parse(date);
            calendar.setTime(parse);
            // Calendar is lenient by default, so day 0 rolls back into the previous month:
            // 2024-3-1 becomes 2024-02-29.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
            s = simpleDateFormat2.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }
    /**
     * Returns the next day as yyyy-MM-dd, or an empty string when parsing fails; 2024-2-29 becomes
     * 2024-03-01 because day 30 rolls over.
     */
    private String getNextDay(String date){
        String s="";
        try {
            Calendar calendar=Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd");
            Date parse = simpleDateFormat.parse(date);
            calendar.setTime(parse);
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
            s = simpleDateFormat2.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Returns true only when the permission check passes, the free-space check passes and the
     * player starts writing; each failure shows a toast or asks for the permission.
     */
    private boolean startRecord(VideoPlayHelper3 helper){
        if(((MainAcitivty)mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            // The required free space is read from shared preferences under disk_space, with 50 as
            // the default when it is not stored.
            long disk_space = Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,"disk_space","50"));
            boolean b = MemorySizeUtil.checkFreeSpace(disk_space);
            if(!b){
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return false;
            }
            DeviceInfoBean deviceInfoBean = getDeviceInfoBean();
            // A child device takes its parent's record for the id and name in the file name, the
            // same as for screenshots.
            if(!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }
            String path1 = FileNameUtils.creatRecordFileName(deviceInfoBean.getDeviceId(), (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())?deviceInfoBean.getDeviceName():deviceInfoBean.getDeviceNickName()));
            boolean b1 = helper.startRecord(path1);
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(b1?R.string.start_video:R.string.record_fail_video_is_play));
            return b1;
        }
        return false;
    }
    /**
     * A non-empty path from the player means a file was written, which is announced on the bus and
     * in a toast.
     */
    private void stopRecord(VideoPlayHelper3 helper){
        String s = helper.stopRecord();
        if(!TextUtils.isEmpty(s)){
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null , 65567));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
        // The icon reset needs the binding; when it is gone only the player is stopped.
        if(getViewDataBinding()==null){
            return;
        }
        getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w);
        getViewDataBinding().videoL.setIcon(R.mipmap.function_video,R.string.video);
    }
    /**
     * Forwards the paging query with the device id prepended; results arrive through the view
     * model, not a return value.
     */
    public void getCloudRecordList(String iotId,String startTime,int nowPage){
        if(baseViewModel !=null){
            baseViewModel.getCloudRecordList(getDeviceInfoBean().getDeviceId() ,iotId,startTime,nowPage);
        }
    }
    public void getMoreCloudRecordList(String iotId,String startTime,int nowPage){
        if(baseViewModel !=null){
            baseViewModel.getMoreCloudRecordList(getDeviceInfoBean().getDeviceId() ,iotId,startTime,nowPage);
        }
    }
    /**
     * Goes through handleMessage with code 65592 so direct calls and bus messages open the load
     * dialog the same way.
     */
    public void showProgressBar(int tag){
        handleMessage(Message.obtain(null,65592,tag,0));
    }

    public void downCloudRecord(String path){
        if(baseViewModel !=null){
            baseViewModel.downCloudRecord(getDeviceInfoBean().getDeviceId() ,path);
        }
    }
    /**
     * Code 65593 with the tag in arg1; -1 closes the dialog without a tag.
     */
    public void dissProgressBar(int tag){
        handleMessage(Message.obtain(null,65593,tag,0));
    }

    @Override
    public boolean onBackPressed() {
        if(fullScreen.get()){
            fullScreen.set(!fullScreen.get());
            fullScreenChange(fullScreen.get());
            return true;
        }else {
            // Returning true for any other fragment in fl keeps the back press from reaching the
            // activity.
            Fragment sf = getFragment(R.id.fl);
            if(sf!=null){
                if(sf instanceof TypeSelectFragment){
                    removeFragment(sf,R.anim.slide_down_in,R.anim.slide_down_out);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        if(baseViewModel !=null) {
            baseViewModel.cancleHttp();
        }
        hand.removeCallbacksAndMessages(null);
        videoPlayHelper.release();
        videoPlayHelper2.release();
        super.onDestroyView();
    }



    /**
     * Connects the rule to the main player: its path follows the part under the cursor, seeks are
     * debounced, and touches pause the landscape auto-hide.
     */
    private void initTimeBar(){
        getViewDataBinding().timeRule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {
            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart p) {
                // The rule passes the part under the cursor so the player loads that file with its
                // start and end times.
                videoPlayHelper.setPath(p.iotid,p.path,p.startTime,p.endTime);
            }

            @Override
            public void onTimeChanged(int currentTime){
                if(videoPlayHelper.getPlayStatus()== VideoPlayHelper3.PlayStatus.NO_PALY){
                    setTime(currentTime);
                    getViewDataBinding().timeRule.setCurrentTime(currentTime);
                }
                // Each new change replaces the pending seek, so dragging through 3600 and then
                // 3700 inside 1.5 s seeks only to 3700, and progress updates stay frozen until
                // then.
                if(videoPlayHelper.getPlayStatus()!= VideoPlayHelper3.PlayStatus.NO_PALY){
                    hand.removeMessages(DELAY_SEEK_TO);
                    disableRefreshTimeRule=true;
                    hand.sendMessageDelayed(Message.obtain(null,DELAY_SEEK_TO,currentTime,0),1500);
                }
            }

            @Override
            public void onTimeNotTimePart() {
                videoPlayHelper.stop();
            }
            @Override
            public void ruleOnTouch(MotionEvent event,int time){
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if(fullScreen.get()){
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        if(fullScreen.get()){
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION,0),5000);
                        }
                        break;
                    default:
                        // Other actions such as cancel return without updating the shown time.
                        return;
                }
                setVideoTime(time);
            }
        });

    }
    @Override
    public void videoStausCallBack(VideoPlayHelper3.PlayStatus status) {
        if (status == VideoPlayHelper3.PlayStatus.NO_PALY || status == VideoPlayHelper3.PlayStatus.BUFFING_PLAY || status == VideoPlayHelper3.PlayStatus.PAUSE_PLAY){
            videoPlayHelper.resetSpeed();
            setSpeed(videoPlayHelper.getSpeed());
            videoPlayHelper2.resetSpeed();
            setSpeed(videoPlayHelper2.getSpeed());

            // Recording stops on idle or pause but continues through buffering; only the main
            // player's flag is checked, yet both players are stopped.
            if(videoPlayHelper.isRecordFlag()) {
                if (status != VideoPlayHelper3.PlayStatus.BUFFING_PLAY) {
                    stopRecord(videoPlayHelper);
                    stopRecord(videoPlayHelper2);
                }
            }
        }

    }
    @Override
    public void offlineHelp(){

    }
    @Override
    public void PlayLayoutRefreshVideo() {
        if(videoPlayHelper!=null){
            if(videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY && (getViewDataBinding().timeRule.getmTimePartList()==null||getViewDataBinding().timeRule.getmTimePartList().size()==0)){
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
                return;
            }
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
            Float speed = videoPlayHelper.getSpeed();
            setSpeed(speed);
        }
    }

    @Override
    public void playLayoutResumeVideo(boolean tag) {
     if(videoPlayHelper!=null){
         boolean b2;
         if(tag){
             b2=true;
         }else {
             if(videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY && (getViewDataBinding().timeRule.getmTimePartList()==null||getViewDataBinding().timeRule.getmTimePartList().size()==0)){
                 ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                 return;
             }
             b2 = videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
         }
         setPause(!b2);
         Float speed = videoPlayHelper.getSpeed();
         setSpeed(speed);
     }
    }
    /**
     * Set while a debounced seek waits so that videoCurrent does not move the rule back to the old
     * position.
     */
    boolean disableRefreshTimeRule=false;
    @Override
    public void videoCurrent(long time) {
        if(disableRefreshTimeRule){
            return;
        }
        if(getViewDataBinding().timeRule!=null){
            getViewDataBinding().timeRule.setCurrentTime((int) time);
        }
        setTime(time);
    }

    @Override
    public void playNextTimePart(int nowPage,int allPage) {

    }

    @Override
    public void calculateDistanceTraveled(float oldX, float oldY, float newX, float newY) {

    }

    /**
     * Sends year and zero-padded month as one string, for example 2024 and 3 give 202403, 2024 and
     * 11 give 202411; skipped without a view model or device.
     */
    public void queryRecordFileDay(int year,int month){
        if(baseViewModel !=null&&getDeviceInfoBean()!=null){
            baseViewModel.queryRecordFileDay(getDeviceInfoBean().getDeviceId() ,year+"" +(month<10?("0"+month):month));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 65618:
            case 1048689:
                // arg1 of -1 is dropped; otherwise msg.obj becomes arg1 and arg1 with arg2 become
                // one year-month value for the bus listener registered as CalendarFragment.
                if(msg.arg1==-1){
                    return false;
                }
                LiveDataBusController.getInstance().sendBusMessage("CalendarFragment",Message.obtain(null,65617,(Integer) msg.obj,0, MonthBinaryUtils.yearMonthPolymerization(msg.arg1,msg.arg2)));
                break;
            case 20566:
                // Results for any date other than the shown one are ignored, so a late reply for
                // an old day cannot replace the rule.
                if(TimeUtils.dateToMillisecond(getDateForYMD())!=TimeUtils.dateToMillisecond((String)msg.obj)){
                    return false;
                }
                // The view model's time parts for the shown day give the player its range from the
                // first part's start to the last part's end.
                List<TimeRuleView2.TimePart> times = baseViewModel.checkHasTimePart(getDateForYMD(),0);
                if(times!=null&&times.size()>0){
                    videoPlayHelper.setTimeParts(times);
                    videoPlayHelper.setMinTime(times.get(0).startTime);
                    videoPlayHelper.setMaxTime(times.get(times.size() - 1).endTime);
                    getViewDataBinding().timeRule.setTimePartList(times);
                    // The player's own start and end are read back after setting the range and
                    // used to pick where the rule starts.
                    int minTime = videoPlayHelper.getStartTime();
                    int maxTime = videoPlayHelper.getEndTime();
                    // Looks for the first part the start position should land on; with parts
                    // 100-200 and 500-600 and a player range of 300 to 400, part 0 ends before 300
                    // and the next starts after 400, so the rule moves to 500.
                    for(int i=0;i<times.size();i++){
                        TimeRuleView2.TimePart timePart = times.get(i);
                        TimeRuleView2.TimePart timePartNext=null;
                        if(i<times.size()-1){
                            timePartNext= times.get(i + 1);
                        }
                        // A single part that spans exactly the player's range leaves the rule
                        // where it is.
                        if(timePart.startTime==minTime&&timePart.endTime==maxTime){
                            break;
                        }else if(timePartNext!=null&&timePart.endTime<minTime&&timePartNext.startTime>maxTime){
                            getViewDataBinding().timeRule.setCurrentTime(timePartNext.startTime);
                            break;
                        }
                        // Parts starting before the player's end are skipped; the first one
                        // starting at or after it sets the rule's time.
                        if(maxTime>timePart.startTime){
                            continue;
                        }else {
                            getViewDataBinding().timeRule.setCurrentTime(timePart.startTime);
                            break;
                        }
                    }
                }
                break;
            // The load dialog is created with an empty message and arg1 as its tag.
            case 65592:
                ((MainAcitivty)mActivity).creatLoadDialog("",msg.arg1);
                break;
            case 65593:
                if(msg.arg1==-1){
                    ((MainAcitivty)mActivity).cancleLoadDialog();
                }else {
                    ((MainAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                }
                break;
            case 20600:
                // Re-adds TAG to LifecycleMonitor.
                addAppEnterBackground();
                break;
            case 1048688:
                // Only arg1 0 with result code 0 and a body is acted on; used of 1 reloads the
                // month and, 500 ms later, the day list, and any other value shows the error
                // toast.
                if(msg.arg1==0){
                    HttpResultQueryCloud result=(HttpResultQueryCloud) msg.obj;
                    if(result!=null&&result.getResultCode()==0&&result.getBody()!=null){
                        int used=result.getBody().getUsed();
                        result.getBody().getRecordType();
                        if(used==1){
                            queryRecordFileDay(year.get(),month.get());
                            // Posted on hand, so onDestroyView cancels it.
                            hand.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    queryRecordList();
                                }
                            },500);
                        }else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),getString(R.string.http_error_code_1000616));
                        }
                    }
                }
                break;
            case 1048690:
                // arg1 is in seconds, so it is multiplied by 1000L, as a long to avoid int
                // overflow, before comparing with the shown day's millisecond value.
                if(msg.arg1*1000L!=TimeUtils.dateToMillisecond(getDateForYMD())){
                    return false;
                }
                List<TimeRuleView2.TimePart> times2 = baseViewModel.checkHasTimePart(getDateForYMD(),0);
                if(times2!=null&&times2.size()>0) {
                    setPause(false);
                    videoPlayHelper.setTimeParts(times2);
                    videoPlayHelper.setMinTime(times2.get(0).startTime);
                    videoPlayHelper.setMaxTime(times2.get(times2.size() - 1).endTime);
                    // arg1, the day's start in seconds, is the reference time, and the path spans
                    // 0 to 86399, which is 24 times 3600 minus 1, the last second of the day.
                    videoPlayHelper.setRecordReferenceTime(msg.arg1);
                    // The rule's time is set to the first part's start before playVideo reads it
                    // below, so playback begins at the earliest recording.
                    videoPlayHelper.setPath(times2.get(0).iotid,times2.get(0).path,0,86399);
                    getViewDataBinding().timeRule.setCurrentTime(times2.get(0).startTime);
                    getViewDataBinding().timeRule.setTimePartList(times2);
                    setTime(times2.get(0).startTime);
                    if(videoPlayHelper==null){
                        videoPlayHelper.showReset();
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                        return false;
                    }
                    // Playback is tried unless the player is idle and the rule has no parts; a
                    // failed start shows the reset view and a toast.
                    if(!(videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY && (getViewDataBinding().timeRule.getmTimePartList()==null||getViewDataBinding().timeRule.getmTimePartList().size()==0))) {
                        if (msg.what == 65698) {
                            if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.NO_PALY) {
                                return false;
                            }
                        }
                        if(videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime())) {
                            setSpeed(videoPlayHelper.getSpeed());
                        }else {
                            videoPlayHelper.showReset();
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                        }
                    }else {
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
                    // With no parts for the day the rule is emptied so no earlier day's parts
                    // remain.
                    cleanTimebarview();
                }
                break;
            // Resets the speed display, stops both players, ends any recording and sets both
            // volume flags to true.
            case 65725:
                setSpeed(1f);
                pauseVideo();
                stopRecord(videoPlayHelper);
                stopRecord(videoPlayHelper2);
                closeMonitor();
                break;
            // Restarts both players from the rule's current time.
            case 65726:
                resumeVideo();
                break;

        }
        return false;
    }
    /**
     * Calls stopVideo on each player that exists; unlike cleanPlayVideo, paths and reference times
     * are kept so resumeVideo can continue.
     */
    private void  pauseVideo(){
        if(videoPlayHelper!=null){
            videoPlayHelper.stopVideo();
        }
        if(videoPlayHelper2!=null){
            videoPlayHelper2.stopVideo();
        }

    }
    /**
     * Both players start from the same rule time.
     */
    private void  resumeVideo(){
        if(videoPlayHelper!=null){
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }
        if(videoPlayHelper2!=null){
            videoPlayHelper2.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }

    }
    /**
     * Stops and clears everything, empties the view model's map, sends a back press to the
     * activity, then reloads the month and day for the same date.
     */
    public void changePlaySrc(){
        videoPlayHelper.stop();
        videoPlayHelper2.stop();
        cleanTimebarview();
        stopRecord(videoPlayHelper);
        stopRecord(videoPlayHelper2);
        baseViewModel.clearMap();
        mActivity.onBackPressed();
        queryRecordFileDay(year.get(),month.get());
        queryRecordList(getDateForYMD());
    }
    /**
     * Paired with removeAppEnterBackground in onDestroy, not onDestroyView, so the tag outlives
     * the view.
     */
    public void addAppEnterBackground(){
        LifecycleMonitor.getInstance().setTag(TAG);
    }
    public void removeAppEnterBackground(){
        LifecycleMonitor.getInstance().removeTag(TAG);
    }
    @Override
    public void onFastClick(View paramView) {

    }

    @Override
    public void onDestroy() {
        removeAppEnterBackground();
        super.onDestroy();
    }

    /**
     * Same unpadded year-month-day string as getDateForYMD.
     */
    public String getDate(){
        return year.get()+"-"+month.get()+"-"+day.get();
    }


    public void cleanData(){
        baseViewModel.cleanData();
    }

    public List<CloudFileBean> getList(){
        return baseViewModel.getList();
    }

    @Override
    public void typeSelectResult(int tag, int item, TypeSelectBean selectBean) {
        setSelect(item);
        setSpeed(mSpeed[mSelect]);
        videoPlayHelper.setPlaybackSpeed(item);
        videoPlayHelper2.setPlaybackSpeed(item);
    }
    /**
     * Picks the speed icon for the list index, from ic_speed_1 for index 0 to ic_speed_9 for index
     * 8; any other index keeps ic_speed_5 but is still stored in mSelect.
     */
    private void setSelect(int item){
        int id=R.mipmap.ic_speed_5;
        switch (item){
            case 0:
                id=R.mipmap.ic_speed_1;
                break;
            case 1:
                id=R.mipmap.ic_speed_2;
                break;
            case 2:
                id=R.mipmap.ic_speed_3;
                break;
            case 3:
                id=R.mipmap.ic_speed_4;
                break;
            case 4:
                id=R.mipmap.ic_speed_5;
                break;
            case 5:
                id=R.mipmap.ic_speed_6;
                break;
            case 6:
                id=R.mipmap.ic_speed_7;
                break;
            case 7:
                id=R.mipmap.ic_speed_8;
                break;
            case 8:
                id=R.mipmap.ic_speed_9;
                break;
        }
        getViewDataBinding().speedL.setIcon(id,R.string.double_speed);
        mSelect=item;
    }

}
