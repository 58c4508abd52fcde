package com.ml.yunmonitord.ui.fragment;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.help.MediaPlayHelp;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.MediaPlayFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.NetWorkUtils;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.view.RemoteControlView;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.view.VideoPlayHelper;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 监控视频播放页面
 */

public class MediaPlayFragment extends BasePresenterFragment<MediaPlayFragmentPersenter> implements RemoteControlView.RemoteListener, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, PermissionUtils.PermissionGrant {

    @BindView(R.id.mediaplay_layout_title)
    TitleView mediaplayLayoutTitle;

    @BindView(R.id.drive_cl)
    ConstraintLayout driveCl;
    //播放视频
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    private MediaPlayHelp mediaPlayHelp;
    private ConstraintLayout mediaplayLayoutNvr;

    @BindView(R.id.mediaplay_layout_video_ly)
    ConstraintLayout mediaplayLayoutVideoLy;

    @BindView(R.id.media_play_layout_full_screen)
    ImageView mediaPlayLayoutFullScreen;

    @BindView(R.id.media_play_layout_loding)
    ConstraintLayout mediaplayLayoutLoding;
    //设备信息
    private DeviceInfoBean mDeviceInfoBean;

    private boolean isAddFaction;

    @BindView(R.id.media_play_layout_no_wifi_hint)
    TextView mediaPlayLayoutNoWifiHint;

    @BindView(R.id.media_play_layout_switch_channel)
    TextView mediaPlayLayoutSwitchChannel;

    @BindView(R.id.media_play_layout_screen_capture_layout)
    ConstraintLayout mediaPlayLayoutScreenCaptureLayout;

    @BindView(R.id.media_play_layout_screen_capture_layout_img)
    LinearLayout mediaPlayLayoutScreenCaptureLayoutImg;

    @BindView(R.id.media_play_layout_screen_capture_send)
    TextView mediaPlayLayoutScreenCaptureSend;
    //音视频对讲版本2
    private LVLiveIntercom mLiveIntercomV2;
    //是否在语音对讲中
    private boolean mLiveIntercomStatus = false;

    //截屏
    private String screenCapturePath = "";

    //退出标志
    boolean isDestroyRelease;

    //是否驾车中
    private boolean isDrive = false;
    //是否退出页面
    private boolean isExit = false;

    //当前选中的分屏序号
    private int nowSelectIndex = 0;
    //当前分屏数
    private int nowScreenSpil = 4;

    Handler wifiHintHandler;
    Handler adjustmentSmartViewHandler;
    Handler driveHandler;
    Handler screenShotHandler;
    Handler cardHandler;


    /**
     * Card info is shown only when the property bean, default net config and LTE config all exist
     * and the CCID is non-empty. showCardInfo reads the CCID, so it relies on this check having
     * passed.
     */
    private boolean checkShowCardInfo(){
        return (mDeviceInfoBean.getmDevicePropertyBean() != null) && (mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean() != null) && (mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean() != null) && (!TextUtils.isEmpty(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID()));
    }


    /**
     * This is the same chain as checkShowCardInfo without the CCID requirement, so it is true for
     * an LTE config that has an empty CCID.
     */
    private boolean checkShowCardInfo2(){
        return (mDeviceInfoBean.getmDevicePropertyBean() != null) && (mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean() != null) && (mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean() != null);
    }


    //初始化视频控件
    private void initVideoView() {
        //IPC
        if (mDeviceInfoBean.getDeviceType() == 1 || DeviceUtils.isHVR(mDeviceInfoBean)) {
            //设备版本
            View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_media_play_ipc_layout, null);
            //创建布局容器
            ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.mediaplay_layout_ipc);
            //1分屏播放控件
            PlayLayout playLayout = (PlayLayout) view.findViewById(R.id.mediaplay_layout_video1);

            playLayout.setOnClickListener(this);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layout.setOnClickListener(this);
            mediaplayLayoutVideoLy.addView(view, 0, layoutParams);

            // The helper has to be registered under key 0 first, because the selection, prepare
            // and start calls below all look it up in videoMap.
            setVideoConfiguration(playLayout, 0);

            //设置选中某个分屏
            setNowSelectIndex(0);
            // A lastIndex of -1 means there was no earlier selection, so only the new pane gets
            // its highlight padding.
            changeSelectIndex(-1, nowSelectIndex);
            //开始准备播放，默认显示1分屏
            prepareVideo(0);
            //开始播放视频
            int clarityType = PreferenceController.getClarityType(
                    PreferenceController.getSharedPreferences("clarity_type"),
                    UserInfoController.getInstance().getUserInfoBean().getUserId(),
                    mDeviceInfoBean.getDeviceId());
            // If clarityType is -1 (no saved choice), the network decides: Wi-Fi gives true and
            // mobile gives false. Any other value is true only when it is 1, whatever the network
            // is.
            boolean isStream = clarityType == -1 ? NetWorkUtils.networkIsWifi(mActivity) : clarityType == 1;
            startVideo(0, mDeviceInfoBean.getDeviceId(), isStream);
            // The major stream type is confirmed only when isStream is true.
            if (isStream) {
                sureDefinition(LVStreamType.LV_STREAM_TYPE_MAJOR);
            }
            if (checkShowCardInfo()){
                showCardInfo();
            }

            // After release() clears videoMap this lookup returns null, which is why it is
            // guarded.
            if (videoMap != null && videoMap.get(nowSelectIndex) != null){
                videoMap.get(nowSelectIndex).getPlayLayout().setDeviceCloud(mDeviceInfoBean);
            }

        } else {
            //NVR 版本
            //设备版本
            View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_media_play_nvr_layout, null);
            //创建布局容器
            mediaplayLayoutNvr = (ConstraintLayout) view.findViewById(R.id.mediaplay_layout_nvr);

            //初始化自定义控件
            LinkedList<PlayLayout> views = mediaPlayHelp.findViewById_setOnClickListener(view, this);

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            mediaplayLayoutNvr.setOnClickListener(this);
            mediaplayLayoutVideoLy.addView(view, 0, layoutParams);

            // Each PlayLayout's position in the list becomes its videoMap key. The loops over
            // 0..size-1 elsewhere depend on these keys being contiguous from 0.
            for (int i = 0; i < views.size(); i++) {
                setVideoConfiguration(views.get(i), i);
                prepareVideo(i);
            }

            //默认启动四分屏
            screenSpilChange(getNowScreenSpil());
            setNowSelectIndex(0);

        }
        // Off Wi-Fi, the hint message goes out after 1000 ms. onDestroyView clears it if the view
        // goes first.
        if (!NetWorkUtils.networkIsWifi(mActivity)) {
            wifiHintHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    //显示4G卡信息，本地没有时去查询
    private void showCardInfo() {
        // A cached card is attached to the selected pane. Without one, a query is started by CCID
        // and device id, and nothing is shown yet.
        Card4GInfoBean2 card4GInfoBean2 = Card4GController.getInstance().getCardInfo(mDeviceInfoBean.getDeviceId());
        if (card4GInfoBean2 != null) {
            VideoPlayHelper helper = videoMap.get(nowSelectIndex);
            if (helper != null) {
                helper.getPlayLayout().setCardInfo(card4GInfoBean2, helper.getIotid());
            }
        } else {
            Card4GController.getInstance().queryCardInfo(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID(), mDeviceInfoBean.getDeviceId());
        }
    }


    /**
     * 修改当前选择视频
     *
     * @param lastIndex 上一个选择的
     * @param newIndex  当前选择的
     */
    private void changeSelectIndex(int lastIndex, int newIndex) {
        // Any negative index skips the un-highlight step.
        if (lastIndex >= 0) {
            VideoPlayHelper lastHelp = videoMap.get(lastIndex);
            if (lastHelp != null) {
                lastHelp.showHidePlayVideoRootPadding(false);
            }
        }
        VideoPlayHelper nowHelp = videoMap.get(newIndex);
        if (nowHelp != null) {
            nowHelp.showHidePlayVideoRootPadding(true);
        }
    }

    //准备视频 显示封面
    private void prepareVideo(int startPlayIndex) {
        // A missing helper throws at once with a message. setVideoConfiguration must already have
        // run for this index.
        VideoPlayHelper playHelper = videoMap.get(startPlayIndex);
        if (playHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        playHelper.videoPrepare();
    }

    //设置清晰度
    private void startVideo(int startPlayIndex, String nowIotid, boolean isStream) {
        VideoPlayHelper playHelper = videoMap.get(startPlayIndex);
        if (playHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        playHelper.setIotid(nowIotid);
        playHelper.setStream(isStream);
        //开始播放
        playHelper.startVideo();
    }
    private void startVideo(int startPlayIndex, String nowIotid) {
        VideoPlayHelper playHelper = videoMap.get(startPlayIndex);
        if (playHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        playHelper.setIotid(nowIotid);
        //开始播放
        playHelper.startVideo();
    }

    //设置视频参数
    private void setVideoConfiguration(PlayLayout textureView, int index) {
        VideoPlayHelper playHelper = new VideoPlayHelper(MyApplication.getInstance());
        playHelper.setPlayStatusListener(this);
        playHelper.setScreenListener(this);
        playHelper.setTextureView(textureView);
        videoMap.put(index, playHelper);
    }

    //显示智能帧
    public void showSmartFrame() {
        // With one pane only the selected helper is updated. Otherwise every key from 0 to size-1
        // is read and must be present.
        if (nowScreenSpil == 1) {
            VideoPlayHelper playHelper = videoMap.get(nowSelectIndex);
            int[] videoWidthHeight = playHelper.getVideoResolution();
            playHelper.getPlayLayout().showSmartFrameView(videoWidthHeight);
        } else {

            for (int i = 0; i < videoMap.size(); i++) {
                VideoPlayHelper playHelper = videoMap.get(i);
                //显示智能帧
                int[] videoWidthHeight = playHelper.getVideoResolution();
                playHelper.getPlayLayout().showSmartFrameView(videoWidthHeight);
            }

        }

    }

    @Override
    public void initCreat() {
        screenCapturePath = "";
        //退出标志
        isDestroyRelease = false;
        mediaplayLayoutLoding.setVisibility(View.GONE);
        ((HomeAcitivty) mActivity).keepScreenLight();
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        // Everything after this line dereferences mDeviceInfoBean, so a null bean leaves the page
        // before any view setup.
        if (mDeviceInfoBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.deviceInfo_error));
            leftClick();
            return;
        }
        //共享设备，60s后发送消息
        if (mDeviceInfoBean.getOwned() == 0) {
            h.sendEmptyMessageDelayed(69639, 60000);
        }
        //小怪兽
        if (DeviceUtils.getDeviceTypeForPk(mDeviceInfoBean) == DeviceUtils.DeviceTypeForPK.MINIONS) {
            //获取色环参数
            mPersenter.getDriveSetBean(mDeviceInfoBean);
            // The drive flag starts false every time the drive settings are requested.
            isDrive = false;
        }
        mediaplayLayoutTitle.setLayoutBg(R.color.white);
        mediaplayLayoutTitle.setTitleColor(R.color.black);
        mediaplayLayoutTitle.initTitleView(R.mipmap.arrow_left, TextUtils.isEmpty(mDeviceInfoBean.deviceNickName)?mDeviceInfoBean.deviceName:mDeviceInfoBean.deviceNickName, this);
        mediaPlayLayoutFullScreen.setOnClickListener(this);
        mediaPlayLayoutNoWifiHint.setOnClickListener(this);
        mediaPlayLayoutScreenCaptureLayoutImg.setOnClickListener(this);
        mediaPlayLayoutScreenCaptureSend.setOnClickListener(this);
        driveCl.setVisibility(View.GONE);
        init();

        // The NVR branch of initVideoView calls mediaPlayHelp, so it must exist before that branch
        // runs.
        mediaPlayHelp = new MediaPlayHelp();
        if (mPersenter != null) {
            mPersenter.getDeviceAbilityList(mDeviceInfoBean.getDeviceId());
        }

        delayedScreenShot();
        delayedScreenShot4Group();
        mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
        if(DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())){
            ((HomeAcitivty) mActivity).changeStatusBar(true);
        }
    }

    /**
     * 初始化数据
     */
    private void init() {

        if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceType() == 0 && !DeviceUtils.isHVR(mDeviceInfoBean)) {
            mediaPlayLayoutSwitchChannel.setVisibility(View.VISIBLE);
            mediaPlayLayoutSwitchChannel.setOnClickListener(this);
        } else {
            mediaPlayLayoutSwitchChannel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isAddFaction runs lazyLoad once on the first resume after the fragment is added. It is
        // cleared even when there is no device info, so later resumes take the else branch.
        if (isAddFaction) {
            if (mDeviceInfoBean != null) {
                lazyLoad();

            }
            isAddFaction = false;
        } else {
            // Playback resumes only while this fragment is the activity's current one. Panes whose
            // device is offline show the offline state and clear their frame instead.
            if (((HomeAcitivty) mActivity).getCurFragmentById() instanceof MediaPlayFragment) {
                Log.e("wy", "===onResume==");
                for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                    VideoPlayHelper value = entry.getValue();
                    if (isIotIdOnline(value.getIotid())) {
                        if (value != null) {
                            value.onResume();
                        }
                    } else {
                        if (value != null) {
                            value.showOffline();
                            value.clearVideo();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // An active recording is stopped before its helper pauses, so no recording continues while
        // the page is paused.
        if (((HomeAcitivty) mActivity).getCurFragmentById() instanceof MediaPlayFragment) {
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                VideoPlayHelper value = entry.getValue();
                if (value != null) {
                    if (value.isRecordFlag()) {
                        stopRecord(value);
                    }
                    value.pause();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        //1处理60s后关闭 2处理退出后 正在对讲 或者录制视频
        ((HomeAcitivty) mActivity).changeStatusBar(false);
        ((HomeAcitivty) mActivity).stopScreenLight();
        // Delayed messages are dropped before the helpers are released below, so none of them can
        // reach a released helper. This also cancels the 60 s shared-device message and any posted
        // smart-view refresh.
        h.removeCallbacksAndMessages(null);
        driveHandler.removeCallbacksAndMessages(null);
        wifiHintHandler.removeCallbacksAndMessages(null);
        screenShotHandler.removeCallbacksAndMessages(null);
        adjustmentSmartViewHandler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister("MediaPlayFragment",this,null);
        // The intercom is closed here, before destroyRelease releases mLiveIntercomV2.
        if (mLiveIntercomStatus) {
            //退出关闭对讲
            closeTalkBack();
        }
        screenShotCover(false);
        screenShotCover4Group(false);
        //释放
        destroyRelease();
        cardHandler.removeCallbacksAndMessages(null);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        super.onDestroyView();
    }

    /**
     * 释放资源，
     */
    public boolean destroyRelease() {
        if (mLiveIntercomV2 != null)
            mLiveIntercomV2.release();
        release();
        // This does not change the flag. It only reports the exit flag's current value.
        return isDestroyRelease;
    }

    /**
     * 延迟退出
     */
    public boolean setDelayedExit(){
        mediaplayLayoutLoding.setVisibility(View.VISIBLE);
        // The first call sets the flag, queues a back press for 500 ms later and returns true. A
        // second call clears the flag and returns false. The back press already queued still runs,
        // and the loading overlay is shown on every call.
        if (!isDestroyRelease) {
            isDestroyRelease = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 500 ms the fragment may have been detached, leaving mActivity null.
                    if (mActivity != null) {
                        mActivity.onBackPressed();
                    }
                }
            }, 500);
        } else {
            isDestroyRelease = false;
        }
        return isDestroyRelease;
    }

    //Nvr 和 IPC 资源释放
    private void release() {
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            VideoPlayHelper value = entry.getValue();
            if (value != null) {
                // Recording is stopped before stop() and release() so the recording is closed out
                // before its player goes away.
                if (value.isRecordFlag()) {
                    stopRecord(value);
                }
                value.stop();
                value.release();
            }
        }
        // After clearing, prepareVideo and startVideo throw for any index until
        // setVideoConfiguration fills the map again.
        videoMap.clear();
    }

    @Override
    public int getLayoutId() {
        // This uses the same test as initCreat's status-bar change, so the layout and status bar
        // stay consistent.
        if (DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())) {
            return R.layout.fragment_media_play_vertical_layout;
        } else {
            return R.layout.fragment_media_play_layout;
        }
    }

    @Override
    public boolean onBackPressed() {
        //已标记退出，直接返回
        if (isExit) {
            ((HomeAcitivty) mActivity).changeStatusBar(false);
            ((HomeAcitivty) mActivity).screenCrientation(false);
            return false;
        }
        // A hidden full-screen button means full-screen mode. Back first removes the overlay
        // fragment, or leaves full screen if there is none.
        if (mediaPlayLayoutFullScreen != null && mediaPlayLayoutFullScreen.getVisibility() == View.GONE) {
            BaseFragment t = (BaseFragment) getFragment(R.id.media_play_layout_full_fl);
            if (t != null) {
                removeFragment(t, R.anim.slide_right_in, R.anim.slide_right_out);
            } else {
                fullScreenChange(false);
            }

        } else {
            Fragment tempThis = getFragment(R.id.media_play_layout_child_fl);
            if (tempThis instanceof BaseFragment) {
                BaseFragment tempTemp = (BaseFragment) tempThis;
                // The child gets the first chance to handle back. Only when it declines is it
                // removed.
                if (!tempTemp.onBackPressed()) {
                    //判断是否是选择频道页面
                    if (tempThis instanceof ChannelSetFragment || tempThis instanceof ChannelSetNVRFragment) {
                        setVideoMapHelperToastShow(true);

                        // This is posted on h, so onDestroyView cancels it if the view is torn
                        // down within the 100 ms.
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (nowScreenSpil == 1) {
                                    videoMap.get(nowSelectIndex).showSmartView();
                                } else {
                                    for (int i = 0; i < videoMap.size(); i++) {
                                        videoMap.get(i).showSmartView();
                                    }
                                }
                            }
                        }, 100);
                    }
                    removeFragment(tempTemp, R.anim.slide_down_in, R.anim.slide_down_out);
                }
            } else {
                // With no child fragment, back is left to the activity.
                return false;
            }
        }
        return true;
    }

    //获取子页面的Fragment
    public Fragment getCurFragmentById() {
        return getFragment(R.id.media_play_layout_child_fl);
    }

    public void ShowSmartView() {
        if (nowScreenSpil == 1) {
            videoMap.get(nowSelectIndex).showSmartView();
        } else {
            for (int i = 0; i < videoMap.size(); i++) {
                videoMap.get(i).showSmartView();
            }
        }
    }

    @Override
    public String noClickInfo() {
        super.noClickInfo();
        return mActivity.getResources().getString(R.string.no_have_channel_info);
    }


}
