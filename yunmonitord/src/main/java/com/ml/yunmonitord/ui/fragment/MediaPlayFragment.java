package com.ml.yunmonitord.ui.fragment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.help.MediaPlayHelp;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.presenter.MediaPlayFragmentPersenter;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.AnimationUtil;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.IconTextView;
import com.ml.yunmonitord.view.PTZPositionView;
import com.ml.yunmonitord.view.RemoteControlView;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.view.VideoPlayHelper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Live-view screen for one device and its child channels. It routes player status, swipe paging,
 * the talkback and 4G countdown timers, and the screenshot panel through main-thread handlers.
 */
public class MediaPlayFragment extends BasePresenterFragment<MediaPlayFragmentPersenter> implements RemoteControlView.RemoteListener, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, PermissionUtils.PermissionGrant {
    public static final String TAG = "MediaPlayFragment";

    /**
     * Open state of the colour child panel, tracked through changeColourFragmentState.
     */
    public enum ChildFragmentOpenState {
        CLOSE,
        OPENING,
        OPENED
    }
    /**
     * Pane counts for each split-screen layout. The value equals the number of channels shown at
     * once.
     */
    public static final int SCREEN_SPIL_ONE = 1;
    public static final int SCREEN_SPIL_FOUR = 4;
    public static final int SCREEN_SPIL_NINE = 9;
    public static final int SCREEN_SPIL_SIXTEEN = 16;
    private DeviceInfoBean mDeviceInfoBean;
    private ArrayList<DeviceInfoBean> deviceChildList;

    @BindView(R.id.mediaplay_layout_root)
    ConstraintLayout mediaplayLayoutRoot;
    @BindView(R.id.mediaplay_layout_title)
    TitleView mediaplayLayoutTitle;
    @BindView(R.id.mediaplay_layout_video_ly)
    ConstraintLayout mediaplayLayoutVideoLy;
    @BindView(R.id.media_play_layout_loding)
    ConstraintLayout mediaplayLayoutLoding;
    @BindView(R.id.media_play_layout_switch_channel)
    TextView mediaPlayLayoutSwitchChannel;//切换通道

    @BindView(R.id.media_play_layout_screen_capture_img)
    ImageView mediaPlayLayoutScreenCaptureImg;
    @BindView(R.id.media_play_layout_screen_capture_layout_img)
    LinearLayout mediaPlayLayoutScreenCaptureLayoutImg;
    @BindView(R.id.media_play_layout_screen_capture_send)
    TextView mediaPlayLayoutScreenCaptureSend;
    @BindView(R.id.media_play_layout_screen_capture_layout)
    ConstraintLayout mediaPlayLayoutScreenCaptureLayout;
    private String screenCapturePath = "";
    @BindView(R.id.media_play_layout_no_wifi_hint)
    TextView mediaPlayLayoutNoWifiHint;//无WiFi提示

    @BindView(R.id.media_play_layout_full_screen)
    ImageView mediaPlayLayoutFullScreen;//切换横竖布局

    /*****************************iconLayout********************************/
    @BindView(R.id.media_play_layout_child_fl)
    FrameLayout mediaPlayLayoutChildFl;//可调整配置布局容器
    LinearLayout mediaPlayLayoutIconLy1;//图标部分布局1
    IconTextView mediaPlayLayoutMonitor;//实时

    IconTextView mediaPlayLayoutVideo;//视频
    IconTextView mediaPlayLayoutPlayback;//回放

    IconTextView mediaPlayLayoutSmartFrame;//智能框

    IconTextView mediaPlayLayoutScreenShot;//截屏
    LinearLayout mediaPlayLayoutIconLy2;//图标部分布局2
    IconTextView mediaPlayLayoutTalkback;//对讲
    IconTextView mediaPlayLayoutAlarm;//警报

    IconTextView mediaPlayLayoutColour;//自适应/彩转

    IconTextView mediaPlayLayoutSet;//设置

    LinearLayout mediaPlayLayoutIconLy3;//图标部分布局3
    IconTextView mediaPlayLayoutPtz;//云台
    IconTextView mediaPlayLayoutScreenSpilt;//分屏

    IconTextView mediaPlayLayoutDefinition;//清晰度
    ViewGroup mediaplayLayoutIconRoot;//图标部分布局父布局

    int currentVoiceCall = 0;

    private View functionView;
    private MediaPlayChannelFragment mMediaPlayChannelFragment;
    private MediaPTZControlFragment mMediaPTZControlFragment;
    MediaPTZControl2Fragment mMediaPTZControl2Fragment;
    private IntercomFragment mIntercomFragment;
    private ChannelSetFragment mChannelSetFragment;
    private ChannelSetNVRFragment mChannelSetNVRFragment;
    VoiceDialogFragment mVoiceDialogFragment;
    private boolean isAddFaction;

    private LVLiveIntercom mLiveIntercomV2;
    private boolean mLiveIntercomStatus = false;

    private View mLandscapeFuncationView;

    private ConstraintLayout mediaPlayLandscapeFuncationLayoutRight;
    private ConstraintLayout mediaPlayLandscapeFuncationLayoutTop;
    private ConstraintLayout mediaPlayLandscapeFuncationLayoutBottom;

    private IconTextView mediaPlayLayoutPicFlip;
    private MediaPlayPictureFlipFragment mMediaPlayPictureFlipFragment;
    private MediaPlaySmartFragment mMediaPlaySmartFragment;


    private ImageView mediaPlayLandscapeFuncationLayoutMonitor;
    private PTZPositionView mediaPlayLandscapeFuncationLayoutRemotecontrol;
    private ImageView mediaPlayLandscapeFuncationLayoutVideo;
    private ImageView mediaPlayLandscapeFuncationLayoutScreenSpilt;
    private TextView mediaPlayLandscapeFuncationLayoutResolution;
    private TextView mediaPlayLandscapeFuncationLayoutTitle;
    private ImageView mediaPlayLandscapeFuncationLayoutTalkback;

    private ImageView landscapePressTalkback;

    private DeviceSplitScreenFragment mDeviceSplitScreenFragment;

    private MediaPlayHelp mediaPlayHelp;
    /**
     * Maps pane index to its player. LinkedHashMap keeps entries in insertion order when iterated.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();

    long mLandscapeTalkback = 0;
    private TextView landscapeShowTalk;
    private ImageView landscapeTalkImage;

    private ConstraintLayout landscapeTalkImageCl;


    private String path = "";

    private boolean ifRemotecontrolHideByUser = false;

    private long mLastMoveTime;
    /**
     * Minimum gap between two channel pages, in milliseconds.
     */
    private long moveTimeInterval = 5 * 1000;

    private MediaPlayShowControlFragment mMediaPlayShowControlFragment;
    private IconTextView mediaPlayLayoutShowControl;

    private ConstraintLayout mediaplayLayoutNvr;
    private ChildFragmentOpenState childColorState = ChildFragmentOpenState.CLOSE;
    private IconTextView mediaPlayLayoutDrive;

    private MediaPlayColourFragment mMediaPlayColourFragment;

    IconTextView media_play_layout_light_config;
    private MediaLightConfigFragment mediaLightConfigFragment;

    @BindView(R.id.drive_cl)
    ConstraintLayout driveCl;
    @BindView(R.id.drive_tv)
    TextView driveTime;
    private int driveSetTime = 30;
    private boolean isDrive = false;

    private boolean isExit = false;
    private int nowSelectIndex = 0;

    /**
     * Starts in four-split, and lastScreenSpil starts in single view.
     */
    private int nowScreenSpil = SCREEN_SPIL_FOUR;//默认四分割
    private int lastScreenSpil = SCREEN_SPIL_ONE;
    private DeviceUtils.LadderControlModel mLadderControlModel = DeviceUtils.LadderControlModel.HORIZONTAL;

    String[] permissionRead_Write = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    String[] permissionAudio = {"android.permission.RECORD_AUDIO", "android.permission.RECORD_AUDIO"};

    Handler shareTimeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each message code maps to one share-time check. Unknown codes are ignored.
                case 65657:
                    checkShareTimeForRePlay();
                    break;

                case 69639:
                    checkShareTime();
                    break;
            }
        }
    };

    /*********************************横屏对讲***************************************/
    final int INIT_TALK_SHOW_MSG = 2;
    final int TALK_IMAGE_SHOW_MSG = 3;
    int initTalkCount = 0;
    int talkImageCount = 0;
    boolean initflag = false;

    //对讲准备中文字与对讲图标的循环动画
    Handler talkBackHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INIT_TALK_SHOW_MSG:
                    if (landscapeShowTalk != null) {
                        String preparation = mActivity.getResources().getString(R.string.intercom_preparation);
                        // Each 250 ms tick adds one more dot, up to three, so the full "", ".",
                        // "..", "..." cycle takes one second. It keeps rescheduling itself until
                        // its messages are removed.
                        switch (initTalkCount % 4) {
                            case 0:
                                landscapeShowTalk.setText(preparation);
                                break;
                            case 1:
                                landscapeShowTalk.setText(preparation + ".");
                                break;
                            case 2:
                                landscapeShowTalk.setText(preparation + "..");
                                break;
                            case 3:
                                landscapeShowTalk.setText(preparation + "...");
                                break;
                        }
                    }
                    initTalkCount++;
                    talkBackHandler.sendEmptyMessageDelayed(INIT_TALK_SHOW_MSG, 250);
                    break;

                case TALK_IMAGE_SHOW_MSG:
                    // The talk icon cycles through four frames at 250 ms each and reschedules
                    // itself the same way as the text.
                    switch (talkImageCount % 4) {
                        case 0:
                            landscapeTalkImage.setBackgroundResource(R.mipmap.talk1);
                            break;
                        case 1:
                            landscapeTalkImage.setBackgroundResource(R.mipmap.talk2);
                            break;
                        case 2:
                            landscapeTalkImage.setBackgroundResource(R.mipmap.talk3);
                            break;
                        case 3:
                            landscapeTalkImage.setBackgroundResource(R.mipmap.talk4);
                            break;
                    }
                    talkImageCount++;
                    talkBackHandler.sendEmptyMessageDelayed(TALK_IMAGE_SHOW_MSG, 250);
                    break;
            }
        }
    };

    //无WiFi提示显示5秒后隐藏
    Handler wifiHintHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Message 0 shows the hint and queues message 1 to hide it after 5000 ms.
                    mediaPlayLayoutNoWifiHint.setVisibility(View.VISIBLE);
                    wifiHintHandler.sendEmptyMessageDelayed(1, 5000);
                    break;

                case 1:
                    mediaPlayLayoutNoWifiHint.setVisibility(View.GONE);
                    break;
            }
        }
    };

    boolean isPause = true;
    boolean isDestroyRelease = false;

    public DeviceUtils.LadderControlModel getLadderControlModel() {
        return mLadderControlModel;
    }

    public void setLadderControlModel(DeviceUtils.LadderControlModel mLadderControlModel) {
        this.mLadderControlModel = mLadderControlModel;
    }

    public void setNowSelectIndex(int nowSelectIndex) {
        this.nowSelectIndex = nowSelectIndex;
    }

    public void changeColourFragmentState(ChildFragmentOpenState childColorState) {
        this.childColorState = childColorState;
    }

    /**
     * 视频播放状态回调
     * @param iotid 设备id
     * @param status 播放状态
     */
    @Override
    public void changePlayStatus(String iotid, VideoPlayHelper.playStatus status) {
        // Callbacks from channels other than the selected one are ignored. For the selected
        // channel, only deviceType 1 reacts, by starting, resetting or cancelling the 4G
        // countdown.
        if (videoMap.get(nowSelectIndex) == null){
            return;
        }

        if (TextUtils.isEmpty(videoMap.get(nowSelectIndex).getIotid()) || !videoMap.get(nowSelectIndex).getIotid().equals(iotid)){
            return;
        }

        switch (status){
            case PREPARE_PLAY:
                if (mDeviceInfoBean.getDeviceType() == 1) {
                    card4GCountdown();
                }
                break;
            case STOP_PLAY:
                if (mDeviceInfoBean.getDeviceType() == 1){
                    setQuery4gCount(0);
                }
                break;
            case NO_PALY:
                if (mDeviceInfoBean.getDeviceType() == 1) {
                    cardHandler.removeCallbacksAndMessages(null);
                    setQuery4gCount(0);
                }
                break;
        }
    }

    /**
     * 所有通道是否准备播放状态
     */
    boolean checkPlayIsPrePare(){
        // Returns false as soon as one pane is in PREPARE. An empty map counts as ready.
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()){
            if (entry.getValue().getPlayStatus() == VideoPlayHelper.playStatus.PREPARE){
                return false;
            }
        }
        return true;
    }

    /**
     * 设置各通道是否显示提示
     */
    void setVideoMapHelperToastShow(boolean show){
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()){
            entry.getValue().setShowToast(show);
        }
    }

    /**
     * 获得当前选中通道的iotid
     */
    public String getNowSelectIot(){
        // A helper must exist at nowSelectIndex. A null iotid is returned as "".
        VideoPlayHelper helper = videoMap.get(nowSelectIndex);
        return helper.getIotid() == null ? "" : helper.getIotid();
    }

    /**
     * 校验当前选中通道是否已经准备好播放
     */
    boolean checkNowSelcetPlayIsPrePare(){
        // With no helper at the selected index, the channel is treated as ready.
        VideoPlayHelper helper = videoMap.get(nowSelectIndex);
        if (helper == null){
            return true;
        }
        if (helper.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE){
            return false;
        }else {
            return true;
        }
    }

    //移动速度
    public int getSpeed() {
        // Falls back to speed 5 until the PTZ control fragment has been created.
        if (mMediaPTZControlFragment != null) {
            return mMediaPTZControlFragment.getPtzSpeed();
        }
        return 5;
    }

    //滑动切换到上一组/下一组通道
    @Override
    public void moveVideo(boolean isLeft){
        long moveTime = System.currentTimeMillis();
        // moveTimeInterval is 5000 ms. The timestamp is stored before the prepare and device
        // checks, so any swipe, even a refused one, restarts the 5 s wait.
        if (moveTime - mLastMoveTime < moveTimeInterval){
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_move_wait));
            return;
        }
        mLastMoveTime = moveTime;

        // Paging is refused while any pane is still preparing to play.
        if (!checkPlayIsPrePare()){
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return;
        }

        if (deviceChildList == null || deviceChildList.size() == 0){
            return;
        }

        if (mDeviceInfoBean.getDeviceType() != 0 || DeviceUtils.isHVR(mDeviceInfoBean)){
            // Channel paging only applies to deviceType 0 that is not an HVR; every other device
            // ignores swipes.
            return;
        }

        if (nowScreenSpil == SCREEN_SPIL_FOUR || nowScreenSpil == SCREEN_SPIL_NINE || nowScreenSpil == SCREEN_SPIL_SIXTEEN){
            // A multi-pane split only pages when there are more channels than panes; otherwise
            // every channel is already on screen.
            if (deviceChildList.size() > nowScreenSpil){
                // Panes are looked up by index 0..size-1, so videoMap keys must run contiguously
                // from 0. A pane whose iotid is not in deviceChildList keeps its current channel.
                for (int i = 0; i < videoMap.size(); i++){
                    VideoPlayHelper helper = videoMap.get(i);
                    int index = getChildDeviceIndex(helper.getIotid());
                    int i1 = 0;
                    if (index != -1){
                        if (isLeft){
                            // Paging wraps around the channel list. With 10 channels in
                            // four-split, index 8 swiped left gives 8 + 4 = 12, past the last
                            // index 9, so it wraps to 12 - 10 = 2.
                            if(index + nowScreenSpil > deviceChildList.size() -1){
                                i1 = index + nowScreenSpil - deviceChildList.size();
                            }else {
                                i1 = index + nowScreenSpil;
                            }
                        }else {
                            // Swiping right wraps the other way. With 10 channels, index 1 gives 1
                            // - 4 = -3, which wraps to -3 + 10 = 7.
                            if (index - nowScreenSpil >= 0){
                                i1 = index - nowScreenSpil;
                            }else {
                                i1 = index -nowScreenSpil + deviceChildList.size();
                            }
                        }

                        changeOpenDevice(deviceChildList.get(i1), helper, false);
                    }
                }
                // After a page change the selection always returns to pane 0.
                changeSelectIndex(nowSelectIndex, 0);
                setNowSelectIndex(0);
            }
        }else {
            if (nowScreenSpil == SCREEN_SPIL_ONE && deviceChildList.size() > 1){
                VideoPlayHelper helper = videoMap.get(nowSelectIndex);
                int index = getChildDeviceIndex(helper.getIotid());
                int i1 = 0;
                // If the current iotid is not in the list, i1 stays 0 and the first channel is
                // opened.
                if (index != -1){
                    if (isLeft){
                        if(index == deviceChildList.size() -1){
                            i1 = 0;
                        }else {
                            i1 = index + 1;
                        }
                    }else {
                        if (index == 0){
                            i1 = deviceChildList.size() - 1;
                        }else {
                            i1 = index - 1;
                        }
                    }
                }

                // The selected pane is first moved into slot 0 and the layout reset to one pane.
                // Only then are the iotids cleared and the new channel opened, so the new channel
                // always plays in slot 0.
                if (nowSelectIndex != 0){
                    helper.showHide(false, true);
                    changeSelectIndex(nowSelectIndex, 0);
                    mediaPlayHelp.resetLayout(1, mediaplayLayoutNvr, nowSelectIndex);
                    setNowSelectIndex(0);
                    // nowSelectIndex is already 0 here, so this copies the old selected pane's
                    // stream to the pane in slot 0.
                    videoMap.get(nowSelectIndex).setStream(helper.getStream());
                }
                setDoubleClickSplitScreen(false);
                cleanVideoPlayHelperIotid(false);
                changeOpenDevice(deviceChildList.get(i1), true);
            }
        }
        showChannelName();
    }

    //重置视频输出
    public void resetVideoPlayHelperIotid(int index, boolean isSub) {
        // Defaults to the four-pane style.
        resetVideoPlayHelperIotid(index, isSub, SCREEN_SPIL_FOUR);
    }

    public void resetVideoPlayHelperIotid(int index, boolean isSub, int style) {
        // Defaults the final flag of the full overload to false.
        resetVideoPlayHelperIotid(index, isSub, style, false);
    }

    public int deviceGroupType = 1;
    Handler adjustmentSmartViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message, whatever its code, re-runs adjustmentSmartView.
            adjustmentSmartView();
        }
    };

    private boolean isDoubleClickSplitScreen = false;

    Handler driveHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Clearing all pending messages stops the once-per-second countdown before the
                    // drive view is hidden.
                    driveHandler.removeCallbacksAndMessages(null);
                    isDrive = false;
                    mediaPlayLayoutDrive.setIcon(R.mipmap.drive);
                    driveCl.setVisibility(View.GONE);
                    break;

                case 1:
                    // driveTime must hold a plain decimal integer, otherwise parseInt throws. The
                    // value counts down once per second, and reaching 0 sends message 0.
                    int t = Integer.parseInt(driveTime.getText().toString());
                    if (t == 0){
                        driveHandler.sendEmptyMessage(0);
                    }else {
                        driveTime.setText(""+(t - 1));
                        driveHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
            }

        }
    };

    /*********************************4g移动卡计时***************************************/
    final int SHOW_4G_CARD_SOTP_VIEW = 1;
    int query_4g_count = 0;

    Handler cardHandler =new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SHOW_4G_CARD_SOTP_VIEW:
                    // The counter only grows on ticks where the card is online, and any offline
                    // tick resets it to 0. So after two consecutive online checks, the third tick
                    // shows the stop view. No new countdown is started after that.
                    if (query_4g_count >= 2){
                        setQuery4gCount(0);
                        show4gStopPlay();
                    }else {
                        if (checkIsCardOnLine()){
                            setQuery4gCount(++query_4g_count);
                        }else {
                            setQuery4gCount(0);
                        }
                        // Every tick that does not stop playback schedules the next check.
                        card4GCountdown();
                    }
                    break;
            }
        }
    };

    /********************screenShot***********************/
    Handler screenShotHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 covers the single view, message 1 covers the group view, and any other
            // code only hides the capture panel.
            switch (msg.what) {
                case 0:
                    // Every case clears pending screenshot messages first, so an earlier delayed
                    // hide cannot run a second time.
                    screenShotHandler.removeCallbacksAndMessages(null);
                    screenShotCover();
                    // The panel is hidden and animated out only if it is still visible, so a
                    // repeated hide does not replay the animation.
                    if (mediaPlayLayoutScreenCaptureLayout.getVisibility() == View.VISIBLE) {
                        mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                        AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLayoutScreenCaptureLayout);
                    }
                    break;
                case 1:
                    screenShotHandler.removeCallbacksAndMessages(null);
                    screenShotCover4Group(true);
                    if (mediaPlayLayoutScreenCaptureLayout.getVisibility() == View.VISIBLE) {
                        mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                        AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLayoutScreenCaptureLayout);
                    }
                    break;
                default:
                    screenShotHandler.removeCallbacksAndMessages(null);
                    if (mediaPlayLayoutScreenCaptureLayout.getVisibility() == View.VISIBLE) {
                        mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                        AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLayoutScreenCaptureLayout);
                    }
                    break;
            }
        }
    };
}
