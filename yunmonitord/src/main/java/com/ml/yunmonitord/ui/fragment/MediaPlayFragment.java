/*
 * Runs the live-view screen for one camera or NVR. It builds one VideoPlayHelper per video cell
 * into videoMap, keyed by cell index, assigns channel ids to those cells and sends toolbar,
 * landscape-overlay and cell taps to the presenter, to child panels or to the helpers.
 * nowSelectIndex picks the cell that single-cell actions use, such as recording, snapshots, PTZ,
 * stream switching and intercom, while nowScreenSpil and lastScreenSpil hold the 1/4/9/16 grid
 * size. Presenter and bus results arrive as Message codes in handleMessage, which updates views or
 * forwards them to the open child panel. Several Handlers run timers for share-rule checks, the
 * drive countdown, the 4G prompt, cover snapshots and intercom animation, and onDestroyView clears
 * their queues before releasing the players. The toolbar and the landscape overlay are inflated
 * asynchronously, so many view fields stay null until those callbacks have run.
 */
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
import android.support.annotation.Nullable;
import android.support.v4.view.AsyncLayoutInflater;
import com.google.android.flexbox.FlexboxLayout;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.MirrorFlipbean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import java.util.HashMap;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.SmartBean;
import com.ml.yunmonitord.util.AudioManagerUtil;
import com.ml.yunmonitord.util.ShockUtil;
import com.ml.yunmonitord.util.Utils;
import java.util.List;
import android.support.v4.app.Fragment;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.NetWorkUtils;
import com.ml.yunmonitord.view.PlayLayout;
import java.util.LinkedList;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import android.content.res.Configuration;
import com.ml.yunmonitord.model.VideoeffectBean;
import java.util.Iterator;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.MemorySizeUtil;
import java.io.File;
import com.ml.yunmonitord.model.AlarmGetBean;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.HttpResultQueryCloud;
import com.ml.yunmonitord.model.OSDBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.struct.GetDriveResultBean;
import android.os.Build;
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.util.ShareFileUtils;
import com.ml.yunmonitord.util.SpanUtil;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three listener interfaces let the PTZ pad, each VideoPlayHelper's status and grid-size
 * queries, and permission results call back into this fragment. The generic parameter types
 * mPersenter as the MediaPlayFragmentPersenter that creatPersenter builds, and most device
 * requests on this screen go through it.
 */
public class MediaPlayFragment extends BasePresenterFragment<MediaPlayFragmentPersenter> implements RemoteControlView.RemoteListener, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, PermissionUtils.PermissionGrant {
    public static final String TAG = "MediaPlayFragment";

    /**
     * State of the colour panel request. The colour button sets OPENING before asking the
     * presenter, message 35 moves it to OPENED when valid values arrive, and CLOSE makes
     * handleMessage drop a colour reply that comes back after the panel has closed.
     */
    public enum ChildFragmentOpenState {
        CLOSE,
        OPENING,
        OPENED
    }
    /**
     * Grid sizes stored in nowScreenSpil and lastScreenSpil. Each value is also the number of
     * cells shown, so screenSpilChange passes it straight to mediaPlayHelp.resetLayout and, for 4,
     * 9 and 16, to resetVideoPlayHelperIotid as the channel count.
     */
    public static final int SCREEN_SPIL_ONE = 1;
    public static final int SCREEN_SPIL_FOUR = 4;
    public static final int SCREEN_SPIL_NINE = 9;
    public static final int SCREEN_SPIL_SIXTEEN = 16;
    /**
     * Device shown on this screen, looked up by setDevice. initCreat leaves the screen when it is
     * null, but most other methods read it without a check, so setDevice has to run before the
     * view is created; getLayoutId already reads it to pick a layout.
     */
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Channels of an NVR (device type 0) after Utils.filterChildList. A channel's list position is
     * the order used for swiping, for grid filling and for the 1-based channel number sent with
     * NVR cruise calls. It is filled in initFunctionView and replaced by messages 69640 and 65550.
     */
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
    TextView mediaPlayLayoutSwitchChannel;
//切换通道

    @BindView(R.id.media_play_layout_screen_capture_img)
    ImageView mediaPlayLayoutScreenCaptureImg;
    @BindView(R.id.media_play_layout_screen_capture_layout_img)
    LinearLayout mediaPlayLayoutScreenCaptureLayoutImg;
    @BindView(R.id.media_play_layout_screen_capture_send)
    TextView mediaPlayLayoutScreenCaptureSend;
    @BindView(R.id.media_play_layout_screen_capture_layout)
    ConstraintLayout mediaPlayLayoutScreenCaptureLayout;
    /**
     * File of the latest portrait snapshot. The preview popup's send and detail buttons share or
     * delete this path, and initCreat resets it to empty so a file from an earlier visit is not
     * offered.
     */
    private String screenCapturePath = "";
    @BindView(R.id.media_play_layout_no_wifi_hint)
    TextView mediaPlayLayoutNoWifiHint;
//无WiFi提示

    @BindView(R.id.media_play_layout_full_screen)
    ImageView mediaPlayLayoutFullScreen;
//切换横竖布局

    /*****************************iconLayout********************************/
    @BindView(R.id.media_play_layout_child_fl)
    FrameLayout mediaPlayLayoutChildFl;
//可调整配置布局容器
    LinearLayout mediaPlayLayoutIconLy1;
//图标部分布局1
    IconTextView mediaPlayLayoutMonitor;
//实时

    IconTextView mediaPlayLayoutVideo;
//视频
    IconTextView mediaPlayLayoutPlayback;
//回放

    IconTextView mediaPlayLayoutSmartFrame;
//智能框

    IconTextView mediaPlayLayoutScreenShot;
//截屏
    LinearLayout mediaPlayLayoutIconLy2;
//图标部分布局2
    IconTextView mediaPlayLayoutTalkback;
//对讲
    IconTextView mediaPlayLayoutAlarm;
//警报

    IconTextView mediaPlayLayoutColour;
//自适应/彩转

    IconTextView mediaPlayLayoutSet;
//设置

    LinearLayout mediaPlayLayoutIconLy3;
//图标部分布局3
    IconTextView mediaPlayLayoutPtz;
//云台
    IconTextView mediaPlayLayoutScreenSpilt;
//分屏

    IconTextView mediaPlayLayoutDefinition;
//清晰度
    ViewGroup mediaplayLayoutIconRoot;
//图标部分布局父布局

    int currentVoiceCall = 0;

    /**
     * Root of the asynchronously inflated toolbar, null until lazyLoad's callback runs. It starts
     * hidden when its icon root is nested inside it. In ladder-control mode the full-screen button
     * shows it and the close button hides it again.
     */
    private View functionView;
    /**
     * Child panels are created on first use and reused afterwards. Each show method replaces the
     * child container only when FragmentCheckUtil reports that the panel is not already added, so
     * a second tap does not stack another copy.
     */
    private MediaPlayChannelFragment mMediaPlayChannelFragment;
    private MediaPTZControlFragment mMediaPTZControlFragment;
    MediaPTZControl2Fragment mMediaPTZControl2Fragment;
    private IntercomFragment mIntercomFragment;
    private ChannelSetFragment mChannelSetFragment;
    private ChannelSetNVRFragment mChannelSetNVRFragment;
    VoiceDialogFragment mVoiceDialogFragment;


    /**
     * Set in onCreateView so that the first onResume inflates the toolbar through lazyLoad instead
     * of resuming players that do not exist yet. onResume clears it, and later resumes take the
     * player-resume path.
     */
    private boolean isAddFaction = false;

    /**
     * Intercom session for the selected cell. openTalkBack creates it on first use, and
     * closeTalkBack or destoryLiveIntercomV2 drops it whenever the selected cell or its channel
     * changes, so the next session is built for the new channel.
     */
    private LVLiveIntercom mLiveIntercomV2;
    /**
     * True from a started intercom until closeTalkBack. While it is set the volume buttons refuse
     * to act, and leaving the screen, entering playback or message 65623 close the intercom first.
     */
    private boolean mLiveIntercomStatus = false;

    /**
     * Landscape overlay added over the video area by landscapeFuncation and removed from the view
     * tree by showLandscapeFuncationFragment when returning to portrait. Its controls are cached
     * in the fields that follow.
     */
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

    /**
     * Press-and-hold talk button of the landscape overlay. It is hidden when the overlay is built
     * and again by liveIntercomError, and its touch listener acts only once initflag is true.
     */
    private ImageView landscapePressTalkback;

    private DeviceSplitScreenFragment mDeviceSplitScreenFragment;

    /**
     * Layout helper created in initCreat. It builds the NVR cells and their click wiring in
     * initVideoView, maps cell view ids to indices for taps, rebuilds the grid for a cell count
     * and works out the previous grid size on each grid change.
     */
    private MediaPlayHelp mediaPlayHelp;
    /**
     * Cell index to player. setVideoConfiguration inserts keys 0, 1, 2 in order, and being a
     * LinkedHashMap keeps that order, which the grid loops rely on when they show the first N
     * entries and hide the rest. Loops that call videoMap.get(i) for i below size() rely on the
     * keys being exactly 0..size-1. release empties it.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();

    long mLandscapeTalkback = 0;
    private TextView landscapeShowTalk;
    private ImageView landscapeTalkImage;

    private ConstraintLayout landscapeTalkImageCl;


    /**
     * File name of the most recent recording started by startRecord. stopRecord falls back to it
     * when the stopping helper has no entry of its own in recordPaths.
     */
    private String path = "";
    /**
     * Per-helper recording file, so that with several cells recording at once stopRecord registers
     * the file that belongs to the helper being stopped. stopRecord removes the entry once the
     * helper reports that it stopped.
     */
    private Map<VideoPlayHelper, String> recordPaths = new HashMap<>();

    /**
     * Whether the user hid the landscape PTZ pad with the PTZ button. Building the overlay and
     * screenSpilChangeAnimationUtil both reset it to false.
     */
    private boolean ifRemotecontrolHideByUser = false;

    /**
     * Time of the last accepted swipe in moveVideo; together with moveTimeInterval it allows at
     * most one channel page change per 5000 ms.
     */
    private long mLastMoveTime;
    private long moveTimeInterval = 5 * 1000;

    private MediaPlayShowControlFragment mMediaPlayShowControlFragment;
    private IconTextView mediaPlayLayoutShowControl;

    private ConstraintLayout mediaplayLayoutNvr;
    /**
     * Colour panel request state. onCreateView resets it to CLOSE, the colour button sets OPENING,
     * message 35 sets OPENED, and the panel can report changes through changeColourFragmentState.
     */
    private ChildFragmentOpenState childColorState = ChildFragmentOpenState.CLOSE;
    private IconTextView mediaPlayLayoutDrive;

    private MediaPlayColourFragment mMediaPlayColourFragment;

    IconTextView media_play_layout_light_config;
    private MediaLightConfigFragment mediaLightConfigFragment;

    @BindView(R.id.drive_cl)
    ConstraintLayout driveCl;
    @BindView(R.id.drive_tv)
    TextView driveTime;
    /**
     * Drive duration in seconds used when message 65715 starts the countdown. It stays 30 until
     * message 65713 delivers the device's configured duration.
     */
    private int driveSetTime = 30;
    /**
     * Whether a drive countdown is showing. The drive button calls startDrive while it is false
     * and stopDrive while it is true, and messages 65715, 65716 and 65717 and the countdown end
     * update it.
     */
    private boolean isDrive = false;

    /**
     * Set by exit(). onBackPressed then returns false at once, so the host activity handles back
     * instead of this fragment closing child panels or leaving landscape.
     */
    private boolean isExit = false;
    /**
     * Key in videoMap of the selected cell. Recording, snapshots, PTZ, colour, OSD, light and
     * intercom act on videoMap.get(nowSelectIndex), and changeSelectIndex moves the highlight that
     * matches it.
     */
    private int nowSelectIndex = 0;

    /**
     * initFunctionView overwrites this starting value: single cameras (type 1) and HVR devices
     * start with one cell, other devices with four.
     */
    private int nowScreenSpil = SCREEN_SPIL_FOUR;
//默认四分割
    private int lastScreenSpil = SCREEN_SPIL_ONE;
    /**
     * Ladder-control model passed with this screen's device to DeviceUtils.ladderControlModel.
     * That call decides the vertical layouts, the fixed-height bottom toolbar and the video-area
     * back and title buttons.
     */
    private DeviceUtils.LadderControlModel mLadderControlModel = DeviceUtils.LadderControlModel.HORIZONTAL;

    String[] permissionRead_Write = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    String[] permissionAudio = {"android.permission.RECORD_AUDIO", "android.permission.RECORD_AUDIO"};

    /**
     * Main-thread timer for share-rule checks on shared devices. Message 69639 runs checkShareTime
     * and 65657 runs checkShareTimeForRePlay. Each check posts its own message again while the
     * rule is still valid, so these loops end only when the rule fails or onDestroyView clears the
     * queue.
     */
    Handler h = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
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
    /**
     * Message 3 drives the four-frame talk icon. initTalkCount and talkImageCount count animation
     * ticks and are zeroed when the talk button is released or the intercom fails.
     */
    final int TALK_IMAGE_SHOW_MSG = 3;
    int initTalkCount = 0;
    int talkImageCount = 0;
    /**
     * Becomes true 100 ms after talkInitOk runs. Until then the landscape press-to-talk button
     * swallows touches without acting. initOpenTalkBack and liveIntercomError clear it.
     */
    boolean initflag = false;

    //对讲准备中文字与对讲图标的循环动画
    Handler talkBackHandler = new Handler(Looper.getMainLooper()) {
        // Two self-repeating 250 ms animation loops share this handler; they run until their
        // messages are removed on button release, on intercom error or in onDestroyView.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INIT_TALK_SHOW_MSG:
                    if (landscapeShowTalk != null) {
                        String preparation = mActivity.getResources().getString(R.string.intercom_preparation);
                        // initTalkCount % 4 picks zero to three trailing dots. Counts 0, 1, 2, 3,
                        // 4 show the text with none, one, two and three dots, then none again.
                        // Each tick posts the next one 250 ms later.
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
                    // Same 250 ms loop for the talk icon, stepping through the four talk frames.
                    // It starts only when the press-to-talk button goes down.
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
            // Message 0 shows the no-Wi-Fi hint and queues message 1 for 5000 ms later to hide it.
            // A tap on the hint clears the queue and sends message 1 at once.
            switch (msg.what) {
                case 0:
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
    /**
     * Toggled by setDelayedExit. The first call sets it and posts a delayed back press, and a
     * second call clears it again. initCreat resets it and destroyRelease returns it.
     */
    boolean isDestroyRelease = false;

    public DeviceUtils.LadderControlModel getLadderControlModel() {
        return mLadderControlModel;
    }

    /**
     * Must be set before the view is created, because getLayoutId and onCreateView already consult
     * it through DeviceUtils.ladderControlModel.
     */
    public void setLadderControlModel(DeviceUtils.LadderControlModel mLadderControlModel) {
        this.mLadderControlModel = mLadderControlModel;
    }

    /**
     * Only stores the index. Callers pair it with changeSelectIndex so the highlight follows the
     * selection.
     */
    public void setNowSelectIndex(int nowSelectIndex) {
        this.nowSelectIndex = nowSelectIndex;
    }

    /**
     * Lets the colour panel report its own open or closed state, so that a colour reply arriving
     * later (message 35) is applied or dropped to match.
     */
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
        // Status callback from every helper. Only the selected cell is of interest, and the cell
        // may have no helper at all after release has emptied the map.
        if (videoMap.get(nowSelectIndex) == null){
            return;
        }

        // Events from other cells, or from a selected cell with no channel id, are ignored.
        if (TextUtils.isEmpty(videoMap.get(nowSelectIndex).getIotid()) || !videoMap.get(nowSelectIndex).getIotid().equals(iotid)){
            return;
        }

        switch (status){
            // For single cameras (type 1), starting playback arms the 5-minute 4G check. Stopping
            // only zeroes its counter, and the no-play state also cancels the pending check.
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
        // Returns false as soon as any cell is still in PREPARE, so grid changes and swipes wait
        // until every player has left that state. An empty map returns true.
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
        // Settings and channel panels turn helper toasts off while they cover the video.
        // onBackPressed turns them back on when a channel-setting panel closes.
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()){
            entry.getValue().setShowToast(show);
        }
    }

    /**
     * 获得当前选中通道的iotid
     */
    public String getNowSelectIot(){
        // Returns "" instead of null for a cell without an id, but needs a helper at
        // nowSelectIndex. Cruise and preset code compares the result with child device ids.
        VideoPlayHelper helper = videoMap.get(nowSelectIndex);
        return helper.getIotid() == null ? "" : helper.getIotid();
    }

    /**
     * 校验当前选中通道是否已经准备好播放
     */
    boolean checkNowSelcetPlayIsPrePare(){
        // A missing helper counts as ready, so changeOpenDevice goes on and then finds nothing to
        // switch.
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
        // Speed comes from the PTZ panel when it exists and is 5 otherwise. onRemoteListener uses
        // it whenever the pad reports angle 0.
        if (mMediaPTZControlFragment != null) {
            return mMediaPTZControlFragment.getPtzSpeed();
        }
        return 5;
    }

    //滑动切换到上一组/下一组通道
    @Override
    public void moveVideo(boolean isLeft){
        // Throttle example: last accepted swipe at 10 000 ms and this one at 13 000 ms gives a
        // 3000 ms gap, under the 5000 ms interval. The wait toast shows and the timestamp is not
        // updated, so the next swipe is measured from 10 000 ms.
        long moveTime = System.currentTimeMillis();
        if (moveTime - mLastMoveTime < moveTimeInterval){
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_move_wait));
            return;
        }
        mLastMoveTime = moveTime;

        // Swiping while any cell is still preparing would restart cells that are mid-connection,
        // so the swipe waits.
        if (!checkPlayIsPrePare()){
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return;
        }

        if (deviceChildList == null || deviceChildList.size() == 0){
            return;
        }

        // Only NVRs (type 0, not HVR) page through channels. Single cameras and HVR devices keep
        // their one channel.
        if (mDeviceInfoBean.getDeviceType() != 0 || DeviceUtils.isHVR(mDeviceInfoBean)){
            return;
        }

        // In a grid, every cell with a known channel moves by one full page of nowScreenSpil
        // channels and wraps at the list ends. Nothing happens when all channels already fit on
        // one page.
        if (nowScreenSpil == SCREEN_SPIL_FOUR || nowScreenSpil == SCREEN_SPIL_NINE || nowScreenSpil == SCREEN_SPIL_SIXTEEN){
            if (deviceChildList.size() > nowScreenSpil){
                for (int i = 0; i < videoMap.size(); i++){
                    // Walks every helper by key, including cells beyond the current grid, and
                    // relies on keys 0..size-1.
                    VideoPlayHelper helper = videoMap.get(i);
                    int index = getChildDeviceIndex(helper.getIotid());
                    int targetIndex = 0;
                    if (index != -1){
                        // Example with 10 channels in a four-cell grid: a cell on channel 8
                        // swiping left gives 8 + 4 = 12, past 9, so 12 - 10 = 2. A cell on channel
                        // 1 swiping right gives 1 - 4 < 0, so -3 + 10 = 7.
                        if (isLeft){
                            if(index + nowScreenSpil > deviceChildList.size() -1){
                                targetIndex = index + nowScreenSpil - deviceChildList.size();
                            }else {
                                targetIndex = index + nowScreenSpil;
                            }
                        }else {
                            if (index - nowScreenSpil >= 0){
                                targetIndex = index - nowScreenSpil;
                            }else {
                                targetIndex = index -nowScreenSpil + deviceChildList.size();
                            }
                        }

                        changeOpenDevice(deviceChildList.get(targetIndex), helper, false);
                    }
                }
                // After paging, the selection and its highlight move back to cell 0.
                changeSelectIndex(nowSelectIndex, 0);
                setNowSelectIndex(0);
            }
        }else {
            // Single view steps one channel at a time and wraps. With 5 channels, left from index
            // 4 goes to 0 and right from index 0 goes to 4.
            if (nowScreenSpil == SCREEN_SPIL_ONE && deviceChildList.size() > 1){
                VideoPlayHelper helper = videoMap.get(nowSelectIndex);
                int index = getChildDeviceIndex(helper.getIotid());
                int targetIndex = 0;
                // If the current iotid is not in the list, targetIndex stays 0 and the first channel is
                // opened.
                if (index != -1){
                    if (isLeft){
                        if(index == deviceChildList.size() -1){
                            targetIndex = 0;
                        }else {
                            targetIndex = index + 1;
                        }
                    }else {
                        if (index == 0){
                            targetIndex = deviceChildList.size() - 1;
                        }else {
                            targetIndex = index - 1;
                        }
                    }
                }

                // If the single view is showing a cell other than 0, that cell is hidden and cell
                // 0 takes over its stream type. The new channel therefore always opens in cell 0,
                // the cell resetLayout(1, …) lays out full size.
                if (nowSelectIndex != 0){
                    helper.showHide(false, true);
                    changeSelectIndex(nowSelectIndex, 0);
                    mediaPlayHelp.resetLayout(1, mediaplayLayoutNvr, nowSelectIndex);
                    setNowSelectIndex(0);
                    videoMap.get(nowSelectIndex).setStream(helper.getStream());
                }
                // Clears the double-tap flag so a later double-tap does not try to restore an old
                // grid. The non-selected cells are stopped and their ids cleared before the
                // selected cell switches channel.
                setDoubleClickSplitScreen(false);
                cleanVideoPlayHelperIotid(false);
                changeOpenDevice(deviceChildList.get(targetIndex), true);
            }
        }
        // Channel labels are refreshed for the new channel ids.
        showChannelName();
    }

    //重置视频输出
    public void resetVideoPlayHelperIotid(int index, boolean isSub) {
        // Convenience overloads: a four-cell page by default and changeChannel false. All three
        // forward to the four-argument version.
        resetVideoPlayHelperIotid(index, isSub, SCREEN_SPIL_FOUR);
    }

    public void resetVideoPlayHelperIotid(int index, boolean isSub, int style) {
        resetVideoPlayHelperIotid(index, isSub, style, false);
    }

    /**
     * Value 2 puts the screen into group mode. Share-rule timers return early, PTZ, volume and
     * playback skip the permission and ability checks, settings are refused, and the colour,
     * settings, display-control, light, smart-frame and flip buttons are hidden. The default is 1.
     */
    public int deviceGroupType = 1;
    /**
     * Every message runs adjustmentSmartView. onConfigurationChanged clears the queue and posts
     * one message 1000 ms later, so a burst of configuration changes leads to a single adjustment
     * once the new layout has settled.
     */
    Handler adjustmentSmartViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adjustmentSmartView();
        }
    };

    /**
     * True while single view was entered by double-tapping a grid cell (setSingleScreen). The next
     * double-tap then restores that grid with setRestoreSingleScreen, which keeps the cells'
     * channels, instead of rebuilding it with screenSpilChange.
     */
    private boolean isDoubleClickSplitScreen = false;

    Handler driveHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Message 0 ends the drive. It clears both the per-second tick and the end
                    // message posted separately, so neither can fire again after the display is
                    // hidden.
                    driveHandler.removeCallbacksAndMessages(null);
                    isDrive = false;
                    mediaPlayLayoutDrive.setIcon(R.mipmap.drive);
                    driveCl.setVisibility(View.GONE);
                    break;

                case 1:
                    // Counts down by parsing the number it last wrote. Example: "30" becomes "29"
                    // after 1 s, and at "0" message 0 ends the drive. Message 0 is also posted
                    // directly for the full duration, so whichever arrives first ends it.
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
    /**
     * Consecutive 5-minute checks that found the camera on net type 3. Playback stop, no-play and
     * a check that finds another net type reset it.
     */
    int query_4g_count = 0;

    /**
     * Main-thread handler for the 4G usage check that card4GCountdown schedules.
     */
    Handler cardHandler =new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SHOW_4G_CARD_SOTP_VIEW:
                    // Each 5-minute check on net type 3 adds one. The check that finds the count
                    // already at 2 resets it and shows the stop prompt, so continuous playback
                    // prompts at the third check, 15 minutes in. The other branches schedule the
                    // next check, and the prompt branch does not.
                    if (query_4g_count >= 2){
                        setQuery4gCount(0);
                        show4gStopPlay();
                    }else {
                        if (checkIsCardOnLine()){
                            setQuery4gCount(++query_4g_count);
                        }else {
                            setQuery4gCount(0);
                        }
                        card4GCountdown();
                    }
                    break;
            }
        }
    };

    /********************screenShot***********************/
    Handler screenShotHandler = new Handler() {
        // Message 0 is shared by the cover-snapshot timer and the 3-second preview timeout that
        // screenShot posts. Either way a cover snapshot is taken, which queues the next one, and
        // the preview popup slides away if it is showing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The capture cases clear only their own pending message first, so an earlier
                    // delayed copy cannot run a second time and the other cycle stays scheduled.
                    screenShotHandler.removeMessages(0);
                    screenShotCover();
                    if (mediaPlayLayoutScreenCaptureLayout.getVisibility() == View.VISIBLE) {
                        mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                        AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLayoutScreenCaptureLayout);
                    }
                    break;
                case 1:
                    screenShotHandler.removeMessages(1);
                    screenShotCover4Group(true);
                    if (mediaPlayLayoutScreenCaptureLayout.getVisibility() == View.VISIBLE) {
                        mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                        AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLayoutScreenCaptureLayout);
                    }
                    break;
                // Any other code clears both snapshot timers and only hides the preview.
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


    /**
     * Fills cells 0..n-1 with consecutive channels starting at index, where n is channelCount or
     * the list size if that is smaller, wrapping to the list start. Example: 6 channels, index 4,
     * channelCount 4 gives channels 4, 5, 0, 1. hasSurface is handed to changeOpenDevice as its
     * texture-visibility flag.
     */
    public void resetVideoPlayHelperIotid(int index, boolean hasSurface, int channelCount, boolean changeChannel) {
        // Without a channel list there is nothing to assign.
        if ((deviceChildList == null)) {
            return;
        }
        if (deviceChildList.size() >= channelCount) {
            for (int i = 0; i < channelCount; i++) {
                VideoPlayHelper playHelper = videoMap.get(i);
                int newPosition = index + i;
                if (newPosition > deviceChildList.size() - 1) {
                    newPosition = newPosition - deviceChildList.size();
                }

                changeOpenDevice(deviceChildList.get(newPosition), playHelper, hasSurface);
            }
        } else {
            for (int i = 0; i < deviceChildList.size(); i++) {
                VideoPlayHelper playHelper = videoMap.get(i);

                int newPosition = index + i;
                if (newPosition > deviceChildList.size() - 1) {
                    newPosition = newPosition - deviceChildList.size();
                }
                changeOpenDevice(deviceChildList.get(newPosition), playHelper, hasSurface);
            }
        }
    }

    /**
     * Stops every non-selected cell and clears its channel id. thisChannel true stops and clears
     * the selected cell as well.
     */
    public void cleanVideoPlayHelperIotid(boolean thisChannel) {
        for (Map.Entry<Integer, VideoPlayHelper> playHelperEntry : videoMap.entrySet()) {
            if (playHelperEntry.getKey() == nowSelectIndex) {
                if (thisChannel) {
                    playHelperEntry.getValue().stop();
                    playHelperEntry.getValue().setIotid("");
                }
            } else {
                playHelperEntry.getValue().stop();
                playHelperEntry.getValue().setIotid("");
            }
        }
    }

    /**
     * Position of the id in deviceChildList, or -1 for an empty id or one not in the list. Callers
     * treat -1 as "start at channel 0" or skip the cell. A non-empty id needs deviceChildList to
     * be set.
     */
    private int getChildDeviceIndex(String iotid) {
        if (TextUtils.isEmpty(iotid)) {
            return -1;
        } else {
            for (int i = 0; i < deviceChildList.size(); i++) {
                DeviceInfoBean deviceInfoBean = deviceChildList.get(i);
                if (iotid.equals(deviceInfoBean.getDeviceId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 0 asks the presenter to fetch the channel list again, whose result arrives as message 65550.
     * 1 stops every player, ending any recording first, and resets the selected cell's display.
     */
    public void selectSure(int nvrOrMore) {
        if (nvrOrMore == 0) {
            if (mPersenter != null) {
                mPersenter.getChildDevice(mDeviceInfoBean);
            }
        } else if (nvrOrMore == 1) {
            stopAllMedia();
            VideoPlayHelper playHelper = videoMap.get(nowSelectIndex);
            if (playHelper != null) playHelper.showReset();
        }
    }

    public void getMirrorFlip(String iotid) {
        if (mPersenter != null) {
            mPersenter.getMirrorFlip(iotid, 1);
        }
    }

    public void setMirrorFlip(String iotid, MirrorFlipbean mirrorFlipbean) {
        if (mPersenter != null) {
            mPersenter.setMirrorFlip(iotid, mirrorFlipbean, 2);
        }
    }


    public void getChannelInfo() {
        if (mPersenter != null) {
            mPersenter.getChannelInfo(mDeviceInfoBean.getDeviceId());
        }
    }

    /**
     * Reads OSD settings for the selected cell's channel. The code 65673 passed here is the
     * handleMessage case that hands OSDBean data to the display-control panel.
     */
    public void getOSDInfo(TransControlV2Bean transControlV2Bean) {
        if (mPersenter != null) {
            VideoPlayHelper playHelper = videoMap.get(nowSelectIndex);
            mPersenter.getOSDInfo(playHelper.getIotid(), transControlV2Bean, 65673);
        }
    }

    /**
     * Writes OSD settings for the selected channel with request code 65674.
     */
    public void setOSDInfo(TransControlV2Bean transControlV2Bean) {
        if (mPersenter != null) {
            VideoPlayHelper playHelper = videoMap.get(nowSelectIndex);
            mPersenter.setOSDInfo(playHelper.getIotid(), transControlV2Bean, 65674);

        }
    }

    /**
     * Shows or hides the 4G overlay of the selected cell only, tagged with that cell's channel id.
     */
    public void set4GLayoutShowHide(boolean isShow) {
        VideoPlayHelper playHelper = videoMap.get(nowSelectIndex);
        if (playHelper != null) {
            playHelper.getPlayLayout().showHide4g(isShow, playHelper.getIotid());
        }
    }

    /**
     * For device types other than 1, the cruise call carries the 1-based list position of the
     * selected channel, so the third channel sends 3. If the selected channel is not in the list,
     * no request is sent. Type 1 devices use the device-level call.
     */
    public void getCruise(int orderNum) {
        if (mPersenter != null) {
            if(mDeviceInfoBean.getDeviceType()!=1) {
                for (int i = 0; i < deviceChildList.size(); i++) {
                    if (getNowSelectIot().equals(deviceChildList.get(i).getDeviceId())) {
                        mPersenter.getNVRCruise(orderNum, mDeviceInfoBean.getDeviceId(), i + 1);
                        break;
                    }
                }
            }else{
                mPersenter.getCruise(orderNum, mDeviceInfoBean.getDeviceId());
            }
        }
    }

    /**
     * Same channel-number lookup as getCruise, for deleting a cruise.
     */
    public void deletCruise(int deletCruiseIndex) {
        if (mPersenter != null) {

            if(mDeviceInfoBean.getDeviceType()!=1) {
                for (int i = 0; i < deviceChildList.size(); i++) {
                    if (getNowSelectIot().equals(deviceChildList.get(i).getDeviceId())) {
                        mPersenter.deletNVRCruise(deletCruiseIndex, mDeviceInfoBean.getDeviceId(), i + 1);
                        break;
                    }
                }
            }else{
                mPersenter.deletCruise(deletCruiseIndex, mDeviceInfoBean.getDeviceId());
            }
        }
    }

    /**
     * Same lookup as getCruise. cruiseStatus is sent only on the channel-based call.
     */
    public void useCruise(int deletCruiseIndex, int cruiseStatus) {
        if (mPersenter != null) {
            if(mDeviceInfoBean.getDeviceType()!=1) {
                for (int i = 0; i < deviceChildList.size(); i++) {
                    if (getNowSelectIot().equals(deviceChildList.get(i).getDeviceId())) {
                        mPersenter.useNVRCruise(deletCruiseIndex, mDeviceInfoBean.getDeviceId(), i + 1, cruiseStatus);
                        break;
                    }
                }
            }else{
                mPersenter.useCruise(deletCruiseIndex, mDeviceInfoBean.getDeviceId());
            }
        }
    }



    /**
     * Same lookup as getCruise. The snapshot path taken for the preset goes with the request.
     */
    private void addCruise(int cruiseId, String screenPath, int presetInt) {
        if (mPersenter != null) {
            if(mDeviceInfoBean.getDeviceType()!=1) {
                for (int i = 0; i < deviceChildList.size(); i++) {
                    if (getNowSelectIot().equals(deviceChildList.get(i).getDeviceId())) {
                        mPersenter.addNVRCruise(cruiseId, presetInt, screenPath, mDeviceInfoBean.getDeviceId(), i + 1);
                        break;
                    }
                }
            }else{
                mPersenter.addCruise(cruiseId, presetInt, screenPath, mDeviceInfoBean.getDeviceId());
            }
        }
    }


    /**
     * Takes the snapshot used as the preset image before showing the dialog. An empty path means
     * the selected cell was not playing or the capture failed, so only a toast shows.
     */
    public void setPreset2(int i) {
        String lastPresetPath = screenShotCruise(i);
        if (TextUtils.isEmpty(lastPresetPath)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string
                    .failed_screenshot_preset_points));
        } else {
            creatPresetPorint2(lastPresetPath, i);
        }
    }

    /**
     * The dialog gets the snapshot path and preset number and later calls setPresetPorint2.
     */
    private void creatPresetPorint2(String lastPresetPath, int i) {
        PresetPorintDialog2Fragment presetPorintDialogFragment = new PresetPorintDialog2Fragment();
        presetPorintDialogFragment.init(lastPresetPath, i);
        presetPorintDialogFragment.show(getChildManager(), "PresetPorintDialog2Fragment");
    }

    /**
     * Forwards the preset number, with the snapshot path as title and opt 2, to the three-argument
     * setPreset.
     */
    public void setPresetPorint2(String screenPath, int presetInt) {
        setPreset(presetInt, screenPath, 2);
    }

    /**
     * Same snapshot step as setPreset2, but the result goes to the first preset dialog, which
     * calls setPresetPorint.
     */
    public void setPreset(int i) {
        String lastPresetPath = screenShotCruise(i);
        if (TextUtils.isEmpty(lastPresetPath)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string
                    .failed_screenshot_preset_points));
        } else {
            creatPresetPorint(lastPresetPath, i);
        }
    }

    private void creatPresetPorint(String lastPresetPath, int i) {
        PresetPorintDialogFragment presetPorintDialogFragment = new PresetPorintDialogFragment();
        presetPorintDialogFragment.init(lastPresetPath, i);
        presetPorintDialogFragment.show(getChildManager(), "PresetPorintDialogFragment");
    }

    /**
     * Sends pad direction 115 with angle 1 and the preset number as the step. If the PTZ panel is
     * open, it then adds the preset, with its snapshot path, to the panel's current cruise.
     */
    public void setPresetPorint(String screenPath, int presetInt) {
        if(mDeviceInfoBean.getDeviceType()==1){
            onRemoteListenerPresetPoint(115,1,presetInt);
            if(FragmentCheckUtil.fragmentIsAdd(mMediaPTZControlFragment)){
                addCruise(mMediaPTZControlFragment.getCruiseInt(),screenPath,presetInt);
            }
        }else{
            onRemoteListenerPresetPoint(115,1,presetInt);
            if(FragmentCheckUtil.fragmentIsAdd(mMediaPTZControlFragment)){
                addCruise(mMediaPTZControlFragment.getCruiseInt(),screenPath,presetInt);
            }
        }
    }

    /**
     * The cruise-enabled flag is stored under the parent id plus "_" and a suffix. For NVRs (type
     * 0) the suffix is the 1-based channel number, e.g. "_3". For other types it is "-1". A
     * selected NVR channel that is not in the list reads as false.
     */
    public boolean getCruiseUse() {

        if(mDeviceInfoBean.getDeviceType()==0){                 for (int i = 0; i < deviceChildList.size(); i++) {
                if (getNowSelectIot().equals(deviceChildList.get(i).getDeviceId())) {
                    return SharedPreferencesUtils.getSharedPreferencesDataBool("curise_use", mDeviceInfoBean
                            .getDeviceId() + "_" + (i + 1));
                }

            }
            return false;
        }else{
            return SharedPreferencesUtils.getSharedPreferencesDataBool("curise_use", mDeviceInfoBean
                    .getDeviceId() + "_" + "-1");
        }

    }

    /**
     * Writes the flag under the same key scheme that getCruiseUse reads. For an NVR channel not in
     * the list nothing is written.
     */
    public void setCruiseUse(boolean isUsr) {
        if(mDeviceInfoBean.getDeviceType()==0){
            for (int i = 0; i < deviceChildList.size(); i++) {
                if (getNowSelectIot().equals(deviceChildList.get(i).getDeviceId())) {
                    SharedPreferencesUtils.setSharedPreferencesDataBool("curise_use", mDeviceInfoBean
                            .getDeviceId() + "_" + (i + 1), isUsr);
                }
            }
        }else{
            SharedPreferencesUtils.setSharedPreferencesDataBool("curise_use", mDeviceInfoBean
                    .getDeviceId() + "_" + "-1", isUsr);
        }
    }

    /**
     * Answers each helper's GetScreenListener query with the current grid size.
     */
    @Override
    public int getScreen() {
        return nowScreenSpil;
    }

    /**
     * Hooks for the intercom panel. They reuse this fragment's intercom session and volume
     * toggles.
     */
    public void openTalkFromIntercom() {
        openTalkBack();
    }

    /**
     * changMonitorStatus(false) raises the volume from 0 to 1 and changMonitorStatus(true) lowers
     * it from 1 to 0, so "open" unmutes and "close" mutes the selected cell.
     */
    public void openMonitorFromIntercom() {
        changMonitorStatus(false);
    }

    public void closeTalkFromIntercom() {
        closeTalkBack();
    }

    public void closeMonitorFromIntercom() {
        changMonitorStatus(true);
    }


    /**
     * Grid-size accessors used by the split-screen panel. The setters store the value only and
     * rebuild nothing, unlike screenSpilChange.
     */
    public int getNowScreenSpil() {
        return nowScreenSpil;
    }

    public void setNowScreenSpil(int nowScreenSpil) {
        this.nowScreenSpil = nowScreenSpil;
    }

    public int getLastScreenSpil() {
        return lastScreenSpil;
    }

    public void setLastScreenSpil(int lastScreenSpil) {
        this.lastScreenSpil = lastScreenSpil;
    }

    // Exits when the share rule is missing or expired, otherwise re-checks in a minute.
    private void checkShareTime() {
        // Group mode neither checks nor reschedules, so its timer loop ends here.
        if (deviceGroupType == 2) {
            return;
        }
        ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(mDeviceInfoBean
                .getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
        if (shareRule == null) {
            exit();
        } else if (TimeZoneUtil.checkRuleTime(shareRule.rule)) {
            h.sendEmptyMessageDelayed(69639, 60000L);
        } else {
            exit();
        }
    }

    /**
     * Replay variant of the rule check. It runs every second and goes back with the activity's
     * back action instead of exit(), so no loading overlay or delayed back press is involved.
     */
    private void checkShareTimeForRePlay() {
        if (deviceGroupType == 2) {
            return;
        }
        ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(mDeviceInfoBean
                .getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
        // A missing rule, or a rule without rule times, ends replay at once.
        if (shareRule == null || shareRule.rule == null) {
            mActivity.onBackPressed();
        } else if (TimeZoneUtil.checkRuleTime(shareRule.rule)) {
            h.sendEmptyMessageDelayed(65657, 1000L);
        } else {
            mActivity.onBackPressed();
        }
    }

    /**
     * Only the key set is meaningful; every value is "". Cells sharing a channel id appear once,
     * and cleared cells add the key "".
     */
    public Map<String, String> getNowPalyDevice() {

        Map<String, String> nowPalyDevice = new HashMap<>();
        for (Map.Entry<Integer, VideoPlayHelper> playHelperEntry : videoMap.entrySet()) {
            nowPalyDevice.put(playHelperEntry.getValue().getIotid(), "");
        }
        return nowPalyDevice;
    }

    /**
     * Inflates the toolbar off the main thread, the vertical layout in ladder-control mode. The
     * callback runs on the main thread and ends in initFunctionView, which is where players and
     * channels are first set up.
     */
    void lazyLoad() {
        new AsyncLayoutInflater(mActivity).inflate(DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())?R.layout
                .media_play_function_key_vertical_layout2:R.layout
                .media_play_function_key_layout2, mediaplayLayoutRoot,
                new AsyncLayoutInflater.OnInflateFinishedListener() {
                    @Override
                    public void onInflateFinished(@NonNull View view, int i, @Nullable ViewGroup viewGroup) {
                        functionView = view;
                        // Button widths are a fifth of the parent width, five per row. A 1080 px
                        // wide root gives 216 px per button.
                        if (viewGroup instanceof ConstraintLayout) {
                            if (view instanceof FlexboxLayout) {
                                for (int i1 = 0; i1 < ((FlexboxLayout) view).getChildCount(); i1++) {
                                    View childAt = ((FlexboxLayout) view).getChildAt(i1);
                                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                                    layoutParams.width = viewGroup.getWidth() / 5;
                                    childAt.setLayoutParams(layoutParams);
                                }
                            } else if (view.findViewById(R.id.media_play_layout_icon_root) != null) {
                                View icon_root = view.findViewById(R.id.media_play_layout_icon_root);
                                if (icon_root instanceof FlexboxLayout) {
                                    for (int i1 = 0; i1 < ((FlexboxLayout) icon_root).getChildCount(); i1++) {
                                        View childAt = ((FlexboxLayout) icon_root).getChildAt(i1);
                                        ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                                        layoutParams.width = viewGroup.getWidth() / 5;
                                        childAt.setLayoutParams(layoutParams);
                                    }
                                }
                                // This layout variant starts with the toolbar hidden; in ladder
                                // mode the full-screen button reveals it.
                                functionView.setVisibility(View.GONE);
                            }
                            // Ladder mode pins the panel to the bottom with a fixed height, the
                            // dp_260 dimension for type 1 and dp_315 otherwise. Other modes wrap
                            // the content below the video area.
                            ConstraintLayout.LayoutParams layoutParams;
                            if (DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())) {
                                if (mDeviceInfoBean.getDeviceType() == 1) {
                                    layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams
                                            .MATCH_PARENT, mActivity.getResources()
                                            .getDimensionPixelOffset(R.dimen.dp_260));
                                } else {
                                    layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams
                                            .MATCH_PARENT, mActivity.getResources()
                                            .getDimensionPixelOffset(R.dimen.dp_315));
                                }

                            } else {
                                layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                                        ConstraintLayout.LayoutParams.WRAP_CONTENT);

                            }
                            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                            if (DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())) {
                                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                            } else {
                                layoutParams.topToBottom = R.id.mediaplay_layout_video_ly;
                            }
                            // Inserted two positions before the end, so the root's last two
                            // children stay drawn above the toolbar. The root needs at least two
                            // children for this index.
                            viewGroup.addView(view, viewGroup.getChildCount() - 2, layoutParams);
                            initFunctionView(view);
                        }
                    }
                });
    }

    /**
     * Adds the landscape overlay as a child of the video area with all four edges constrained to
     * the parent. initLandscapeFunctionView then caches and wires its controls.
     */
    void landscapeFuncation() {
        new AsyncLayoutInflater(mActivity).inflate(R.layout.fragment_media_play_landscape_funcation_layout2,
                mediaplayLayoutVideoLy, new AsyncLayoutInflater.OnInflateFinishedListener() {
                    @Override
                    public void onInflateFinished(@NonNull View view, int i, @Nullable ViewGroup viewGroup) {
                        if (viewGroup instanceof ConstraintLayout) {

                            mLandscapeFuncationView = view;
                            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
                            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                            viewGroup.addView(mLandscapeFuncationView, layoutParams);
                            initLandscapeFunctionView(view);

                        }
                    }
                });
    }

    /**
     * Caches the overlay's controls in fields, hides the PTZ pad, the press-to-talk button and the
     * talk text, sends taps to onSingleClick and pad moves to onRemoteListener, then syncs the
     * icons with the current intercom, volume and stream state.
     */
    void initLandscapeFunctionView(View view) {
        ifRemotecontrolHideByUser = false;
        ImageView mediaPlayLandscapeFuncationLayoutPtz = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_ptz);
        ImageView mediaPlayLandscapeFuncationLayoutBack = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_back);
        ImageView mediaPlayLandscapeFuncationLayoutExit = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_exit);
        mediaPlayLandscapeFuncationLayoutScreenSpilt = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_screen_spilt);
        mediaPlayLandscapeFuncationLayoutTalkback = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_talkback);
        landscapeShowTalk = (TextView) view.findViewById(R.id
                .landscape_show_talk);
        landscapeTalkImageCl = (ConstraintLayout) view.findViewById(R.id
                .landscape_talk_image_cl);
        landscapeTalkImage = (ImageView) view.findViewById(R.id
                .landscape_talk_image);
        landscapePressTalkback = (ImageView) view.findViewById(R.id
                .landscape_press_talkback);
        landscapePressTalkback.setVisibility(View.GONE);
        mediaPlayLandscapeFuncationLayoutMonitor = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_monitor);
        mediaPlayLandscapeFuncationLayoutVideo = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_video);
        ImageView mediaPlayLandscapeFuncationLayoutScreenShot = (ImageView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_screen_shot);
        mediaPlayLandscapeFuncationLayoutResolution = (TextView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_resolution);
        mediaPlayLandscapeFuncationLayoutRemotecontrol = (PTZPositionView) view.findViewById(R
                .id.media_play_landscape_funcation_layout_remotecontrol);
        mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.GONE);
        mediaPlayLandscapeFuncationLayoutTop = (ConstraintLayout) view.findViewById(R.id
                .media_play_landscape_funcation_layout_top);
        mediaPlayLandscapeFuncationLayoutTitle = (TextView) view.findViewById(R.id
                .media_play_landscape_funcation_layout_title);
        mediaPlayLandscapeFuncationLayoutBottom = (ConstraintLayout) view.findViewById(R.id
                .media_play_landscape_funcation_layout_bottom);
        mediaPlayLandscapeFuncationLayoutRight = (ConstraintLayout) view.findViewById(R.id
                .media_play_landscape_funcation_layout_right);
        // Uses the nickname, or the device name when the nickname is empty, as every title on this
        // screen does.
        mediaPlayLandscapeFuncationLayoutTitle.setText(TextUtils.isEmpty(mDeviceInfoBean.deviceNickName)?mDeviceInfoBean
                .deviceName:mDeviceInfoBean.deviceNickName);
        landscapeShowTalk.setVisibility(View.GONE);
        mediaPlayLandscapeFuncationLayoutPtz.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutBack.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutExit.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutScreenSpilt.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutTalkback.setOnClickListener(this);
        initLandscapeTalkback();
        mediaPlayLandscapeFuncationLayoutMonitor.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutVideo.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutScreenShot.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutResolution.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutRemotecontrol.setRemoteListener(this);
        initLandscapeView();
    }

    /**
     * First stage of landscape intercom: the microphone is disabled, the "preparing" text shows
     * and its dot animation starts with message 2, INIT_TALK_SHOW_MSG. initflag stays false, so
     * the talk button ignores touches until talkInitOk.
     */
    void initOpenTalkBack() {
        initflag = false;
        AudioManager mAudioManager = AudioManagerUtil.getAudioManager(mActivity);
        AudioManagerUtil.disableMicrophone(mAudioManager);
        if (landscapeShowTalk != null) {
            landscapeShowTalk.setText(mActivity.getResources().getString(R.string.intercom_preparation));
            landscapeShowTalk.setVisibility(View.VISIBLE);
            talkBackHandler.sendEmptyMessageDelayed(2, 250);
        }
    }

    //直播对讲打开失败，不需要长按对讲
    void initCloseTalkBack() {
        // Turns the microphone back on and resets the whole landscape talk UI through
        // liveIntercomError.
        AudioManager mAudioManager = AudioManagerUtil.getAudioManager(mActivity);
        AudioManagerUtil.enableMicrophone(mAudioManager);
        liveIntercomError();
    }

    /**
     * Stores the current voice-call value, then 100 ms later enables press-to-talk: the cell is
     * muted, the preparing animation stops, the hold prompt shows and the microphone stays off
     * until the button is pressed.
     */
    void talkInitOk() {
        AudioManager mAudioManager = AudioManagerUtil.getAudioManager(mActivity);
        currentVoiceCall = AudioManagerUtil.currentVoiceCall(mAudioManager);
        talkBackHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initflag = true;
                closeMonitorFromIntercom();
                if (landscapeShowTalk != null) {
                    talkBackHandler.removeMessages(2);
                    landscapeShowTalk.setText(mActivity.getResources().getString(R.string.press_and_hold_talk));
                    landscapeShowTalk.setVisibility(View.VISIBLE);
                }
                setMute(false);
                AudioManager mAudioManager = AudioManagerUtil.getAudioManager(mActivity);
                AudioManagerUtil.disableMicrophone(mAudioManager);
            }
        }, 100);
    }

    /**
     * Hold to talk. Pressing mutes the cell, turns the microphone on, vibrates, shows the
     * in-progress text and starts the icon loop. Releasing stops every talkBackHandler message,
     * restores the prompt and turns the microphone off. Every touch is consumed, so before
     * initflag is set the button does nothing.
     */
    private void initLandscapeTalkback() {

        landscapePressTalkback.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.landscape_press_talkback) {
                    if (initflag == true) {
                        int action = event.getAction();

                        switch (action) {

                            case MotionEvent.ACTION_DOWN:
                                setMute(true);
                                closeMonitorFromIntercom();
                                AudioManager mAudioManager = AudioManagerUtil.getAudioManager(mActivity);

                                AudioManagerUtil.enableMicrophone(mAudioManager);

                                ShockUtil.shortShock(mActivity);
                                if (landscapeShowTalk != null) {
                                    talkBackHandler.removeMessages(2);
                                    initTalkCount = 0;
                                    landscapeShowTalk.setText(mActivity.getResources().getString(R.string.during_intercom_let_listen_voice));//对讲中(让对方听到您讲话)
                                    landscapeShowTalk.setVisibility(View.VISIBLE);
                                }
                                if (landscapeTalkImageCl != null) {
                                    landscapeTalkImageCl.setVisibility(View.VISIBLE);
                                    talkBackHandler.sendEmptyMessageDelayed(3, 250);
                                }
                                break;

                            case MotionEvent.ACTION_UP:
                                if (landscapeTalkImageCl != null) {
                                    landscapeTalkImageCl.setVisibility(View.GONE);
                                }
                                // Clearing all messages also stops any preparing-dots tick that
                                // may still be queued.
                                talkBackHandler.removeCallbacksAndMessages(null);

                                landscapeShowTalk.setText(mActivity.getResources().getString(R.string.press_and_hold_talk));

                                initTalkCount = 0;

                                talkImageCount = 0;
                                setMute(false);
                                AudioManager mAudioManager2 = AudioManagerUtil.getAudioManager(mActivity);
                                AudioManagerUtil.disableMicrophone(mAudioManager2);

                                break;


                        }

                    }

                }


                return true;

            }

        });
    }

    //对讲出错，复位横屏对讲界面
    void liveIntercomError() {
        // Stops both animation loops, mutes the cell, zeroes the counters and hides the landscape
        // talk controls. Each view is null-checked because the overlay exists only in landscape.
        initflag = false;
        talkBackHandler.removeCallbacksAndMessages(null);
        closeMonitorFromIntercom();
        initTalkCount = 0;
        talkImageCount = 0;
        if (landscapeTalkImageCl != null) {
            landscapeTalkImageCl.setVisibility(View.GONE);
        }
        if (landscapePressTalkback != null) {
            landscapePressTalkback.setVisibility(View.GONE);
        }
        if (landscapeShowTalk != null) {
            landscapeShowTalk.setVisibility(View.GONE);
        }
        if (mediaPlayLandscapeFuncationLayoutTalkback != null) {
            mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white_no);
        }
    }

    //按当前状态刷新横屏功能按钮
    private void initLandscapeView() {
        // Intercom icon follows mLiveIntercomStatus.
        if (mLiveIntercomStatus) {
            mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white);
        } else {
            mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white_no);
        }
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            float volume = videoPlayHelper.getVolume();
            // Volume is compared with exactly 1.0 and 0.0, the two values the toggles set. Any
            // other value leaves the icon as the layout drew it.
            if (volume == 1.0f) {
                mediaPlayLandscapeFuncationLayoutMonitor.setBackgroundResource(R.mipmap.preview_monitor_white);
            } else if (volume == 0.0f) {
                mediaPlayLandscapeFuncationLayoutMonitor.setBackgroundResource(R.mipmap.preview_monitor_white_no);
            }
            // The minor stream is labelled SD, any other stream HD.
            if (videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                if (mediaPlayLandscapeFuncationLayoutResolution != null) {
                    mediaPlayLandscapeFuncationLayoutResolution.setText(mActivity.getResources().getString(R.string.definition_sd));
                }
            } else {
                if (mediaPlayLandscapeFuncationLayoutResolution != null) {
                    mediaPlayLandscapeFuncationLayoutResolution.setText(mActivity.getResources().getString(R.string.definition_hd));
                }
            }
        }
    }


    private void changScreenSpil() {
        if (nowScreenSpil == SCREEN_SPIL_FOUR) {
            mediaPlayLandscapeFuncationLayoutScreenSpilt.setBackgroundResource(R.mipmap.preview_screen1_white);

        } else {
            mediaPlayLandscapeFuncationLayoutScreenSpilt.setBackgroundResource(R.mipmap.preview_screen4_white);
            mediaPlayLandscapeFuncationLayoutResolution.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MediaPlayFragmentPersenter creatPersenter() {
        return new MediaPlayFragmentPersenter();
    }

    /**
     * Looks the device up in DeviceListController by id. An unknown id leaves the field null,
     * which initCreat reports with a toast and then leaves the screen.
     */
    public void setDevice(String uuid) {
        mDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(uuid);
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    /**
     * Resets the exit and colour state, arms the one-time toolbar inflation for onResume and
     * registers with LiveDataBusController as "MediaPlayFragment", which onDestroyView undoes.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        isExit = false;
        isAddFaction = true;
        LiveDataBusController.getInstance().addRegister("MediaPlayFragment", this, null);
        childColorState = ChildFragmentOpenState.CLOSE;
        //工程模式
        if (DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())) {
            // In ladder mode the video header's back button and title both lead to exit().
            View mediatPlayLayoutVideoBack = view.findViewById(R.id.media_play_layout_video_back);
            mediatPlayLayoutVideoBack.setOnClickListener(this);
            TextView mediatPlayLayoutVideoTitle = view.findViewById(R.id.media_play_layout_video_title);
            mediatPlayLayoutVideoTitle.setText(TextUtils.isEmpty(mDeviceInfoBean.deviceNickName) ? mDeviceInfoBean.deviceName : mDeviceInfoBean.deviceNickName);
            mediatPlayLayoutVideoTitle.setOnClickListener(this);
        }
        return view;
    }

    //初始化view
    private void initFunctionView(View view) {
        // Runs once the toolbar exists: it binds icons and listeners, hides buttons by device kind
        // and group mode, builds the players (initVideoView), assigns NVR channels and applies the
        // saved smart-detection flags. Any exception silently skips the rest of the setup.
        try {
            //工程模式
            if (DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())) {
                // Ladder layouts bring their own channel-switch and close buttons, replacing the
                // switch-channel field bound from the main layout.
                mediaPlayLayoutSwitchChannel = view.findViewById(R.id.media_play_layout_switch_channel);
                mediaPlayLayoutSwitchChannel.setOnClickListener(this);
                if (mDeviceInfoBean.getDeviceType() == 1)
                    mediaPlayLayoutSwitchChannel.setVisibility(View.GONE);
                View mediatPlayLayoutCloseAll = view.findViewById(R.id.media_play_layout_close);
                mediatPlayLayoutCloseAll.setOnClickListener(this);
            }

            mediaPlayLayoutPlayback = view.findViewById(R.id.media_play_layout_playback);
            mediaPlayLayoutScreenShot = view.findViewById(R.id.media_play_layout_screen_shot);
            mediaPlayLayoutTalkback = view.findViewById(R.id.media_play_layout_talkback);
            mediaPlayLayoutMonitor = view.findViewById(R.id.media_play_layout_monitor);
            mediaPlayLayoutVideo = view.findViewById(R.id.media_play_layout_video);
            mediaPlayLayoutScreenSpilt = view.findViewById(R.id.media_play_layout_screen_spilt);
            mediaPlayLayoutDefinition = view.findViewById(R.id.media_play_layout_definition);
            mediaPlayLayoutColour = view.findViewById(R.id.media_play_layout_colour);
            mediaPlayLayoutPtz = view.findViewById(R.id.media_play_layout_ptz);
            mediaPlayLayoutSet = view.findViewById(R.id.media_play_layout_set);
            mediaPlayLayoutShowControl = view.findViewById(R.id.media_play_layout_video_show_control);
            media_play_layout_light_config = view.findViewById(R.id.media_play_layout_light_config);
            mediaPlayLayoutIconLy1 = view.findViewById(R.id.media_play_layout_icon_ly1);
            mediaPlayLayoutIconLy2 = view.findViewById(R.id.media_play_layout_icon_ly2);
            mediaplayLayoutIconRoot = view.findViewById(R.id.media_play_layout_icon_root);
            mediaPlayLayoutIconLy3 = view.findViewById(R.id.media_play_layout_icon_ly3);

            mediaPlayLayoutPicFlip = view.findViewById(R.id.media_play_layout_pic_flip);
            mediaPlayLayoutSmartFrame = (IconTextView) view.findViewById(R.id.media_play_layout_smartframe);
            mediaPlayLayoutSmartFrame.setIcon(R.mipmap.preview_smart, R.string.smartframe);
            mediaPlayLayoutSmartFrame.setOnClickListener(this);

            // The drive button and its status query (answered by message 65717) exist only for the
            // MINIONS device kind.
            mediaPlayLayoutDrive = (IconTextView) view.findViewById(R.id.media_play_layout_drive);
            mediaPlayLayoutDrive.setIcon(R.mipmap.drive, R.string.drive);
            DeviceUtils.DeviceTypeForPK deviceTypeForPK = DeviceUtils.getDeviceTypeForPk(mDeviceInfoBean);
            if (deviceTypeForPK == DeviceUtils.DeviceTypeForPK.MINIONS) {
                mediaPlayLayoutDrive.setVisibility(View.VISIBLE);
                mPersenter.getDrive(mDeviceInfoBean);
            } else {
                mediaPlayLayoutDrive.setVisibility(View.GONE);
            }
            //告警入口默认隐藏
            mediaPlayLayoutAlarm = (IconTextView) view.findViewById(R.id.media_play_layout_alarm);
            // The alarm button stays hidden until the query chain answers. Reply 66560 with code 1
            // leads to query 66561, whose arming status sets the icon and shows the button.
            mediaPlayLayoutAlarm.setIcon(R.mipmap.preview_alarm, R.string.string_new_alarm);
            mediaPlayLayoutAlarm.setOnClickListener(this);
            mediaPlayLayoutAlarm.setVisibility(View.GONE);
            if (deviceGroupType == 1) {
                getAlarmSupport(66560, "frmDevicePara");
            }

            mediaPlayLayoutScreenShot.setIcon(R.mipmap.preview_screen_shot, R.string.screen_shot);
            mediaPlayLayoutPlayback.setIcon(R.mipmap.preview_playback, R.string.playback);
            mediaPlayLayoutTalkback.setIcon(R.mipmap.preview_talkback_no, R.string.talkback);
            mediaPlayLayoutMonitor.setIcon(R.mipmap.preview_monitor_no, R.string.monitor);
            mediaPlayLayoutVideo.setIcon(R.mipmap.preview_video, R.string.video);
            // Single cameras and HVR devices start in single view and other devices in a four-cell
            // grid, before initVideoView builds the matching cells.
            if (mDeviceInfoBean.getDeviceType() == 1 || DeviceUtils.isHVR(mDeviceInfoBean)) {
                nowScreenSpil = SCREEN_SPIL_ONE;
            } else {
                nowScreenSpil = SCREEN_SPIL_FOUR;
            }
            mediaPlayLayoutScreenSpilt.setIcon(R.mipmap.preview_screen1, R.string.screen_spilt);
            mediaPlayLayoutDefinition.setIcon(R.mipmap.preview_sd, R.string.definition_sd);
            mediaPlayLayoutColour.setIcon(R.mipmap.preview_color, R.string.colour);
            mediaPlayLayoutPtz.setIcon(R.mipmap.preview_ptz, R.string.ptz);
            mediaPlayLayoutSet.setIcon(R.mipmap.preview_set, R.string.set);
            mediaPlayLayoutShowControl.setIcon(R.mipmap.show_control, R.string.show_control);
            mediaPlayLayoutPicFlip.setIcon(R.mipmap.preview_pic_flip, R.string.pic_flip);
            media_play_layout_light_config.setIcon(R.mipmap.preview_light, R.string.light_config);
            mediaPlayLayoutPlayback.setOnClickListener(this);
            mediaPlayLayoutScreenShot.setOnClickListener(this);
            mediaPlayLayoutPicFlip.setOnClickListener(this);
            mediaPlayLayoutTalkback.setOnClickListener(this);
            mediaPlayLayoutMonitor.setOnClickListener(this);
            mediaPlayLayoutVideo.setOnClickListener(this);
            mediaPlayLayoutScreenSpilt.setOnClickListener(this);
            mediaPlayLayoutDefinition.setOnClickListener(this);
            mediaPlayLayoutColour.setOnClickListener(this);
            mediaPlayLayoutPtz.setOnClickListener(this);
            mediaPlayLayoutDrive.setOnClickListener(this);
            mediaPlayLayoutSet.setOnClickListener(this);
            mediaPlayLayoutShowControl.setOnClickListener(this);
            media_play_layout_light_config.setOnClickListener(this);
            // Group mode hides the device-configuration buttons.
            if (deviceGroupType == 2) {
                mediaPlayLayoutColour.setVisibility(View.GONE);
                mediaPlayLayoutSet.setVisibility(View.GONE);
                mediaPlayLayoutShowControl.setVisibility(View.GONE);
                media_play_layout_light_config.setVisibility(View.GONE);
                mediaPlayLayoutSmartFrame.setVisibility(View.GONE);
                mediaPlayLayoutPicFlip.setVisibility(View.GONE);
            }
            // MINIONS devices have no display-control button.
            if (DeviceUtils.getDeviceTypeForPk(mDeviceInfoBean) == DeviceUtils.DeviceTypeForPK.MINIONS) {
                mediaPlayLayoutShowControl.setVisibility(View.GONE);
            }


            initVideoView();

            // NVRs use the cached channel list when there is one. Otherwise the presenter fetches
            // it and clicks are blocked until message 65550 arrives with channels.
            if (mDeviceInfoBean.getDeviceType() == 0) {


                List<DeviceInfoBean> list = DeviceListController.getInstance().getChildDeviceInfoBean(mDeviceInfoBean.getDeviceId());
                if (list != null && list.size() > 0) {
                    deviceChildList = (ArrayList<DeviceInfoBean>) list;
                    deviceChildList = Utils.filterChildList(deviceChildList, mDeviceInfoBean);
                    allocationChildVideo();
                } else {
                    if (mPersenter != null) {
                        mPersenter.getChildDevice(mDeviceInfoBean);
                        setNoClickEvent(true);
                    }
                }
            }

            // Applies the stored smart-detection flags to the freshly built helpers.
            initSmart();
        } catch (Exception e) {

        }
    }

    /**
     * Builds the body {"Type":0,"Dev":1,"Ch":1,"Data":…} with Gson and sends it with its character
     * length. CmdNum and frm are passed through, and the values used here, 66560 and 66561, have
     * matching handleMessage cases.
     */
    public void getAlarmSupport(int CmdNum, String frm) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            SmartBean dataSmartBean = new SmartBean();
            map.put("Data", dataSmartBean);
            String lastStr = gson.toJson(map);
            mPersenter.getAlarmSupport(mDeviceInfoBean.getDeviceId(), frm, lastStr, lastStr.length(), CmdNum);
        }
    }

    /**
     * Type 1 is sent with code 66562 and any other type with 66563. Those handleMessage cases
     * switch the alarm icon when the reply code is 0.
     */
    public void setAlarmOnOff(int type) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", type);
            map.put("Dev", 1);
            map.put("Ch", 1);
            SmartBean dataSmartBean = new SmartBean();
            map.put("Data", dataSmartBean);
            String lastStr = gson.toJson(map);
            Log.e("devlog", "setAlarmOnOff=====" + lastStr);
            int cmd = 0;
            if (type == 1) {
                cmd = 66562;
            } else {
                cmd = 66563;
            }
            mPersenter.setAlarmOnOff(mDeviceInfoBean.getDeviceId(), "frmGetAlarmInfo", lastStr, lastStr.length(), cmd);
        }

    }

    //创建语音对讲
    private LVLiveIntercom initVoiceIntercom(String Iotid) {
        // The session is set up for 8 kHz mono G.711A audio in double-talk mode at gain level 3.
        // start(iotid) later binds it to a channel.
        LVLiveIntercom lvLiveIntercom = new LVLiveIntercom(mActivity, AudioParams.AUDIOPARAM_MONO_8K_G711A);
        lvLiveIntercom.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalk);
        lvLiveIntercom.setGainLevel(3);
        return lvLiveIntercom;
    }


    /**
     * True only when the property chain down to the LTE config exists and carries a non-empty
     * CCID, which showCardInfo needs for its query.
     */
    private boolean checkShowCardInfo(){
        return (mDeviceInfoBean.getmDevicePropertyBean() != null) && (mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean() != null) && (mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean() != null) && (!TextUtils.isEmpty(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID()));
    }


    /**
     * Same chain check without requiring a CCID.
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

            // Single cameras and HVR devices get one cell at key 0, selected and highlighted, with
            // its cover prepared before playback starts.
            playLayout.setOnClickListener(this);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layout.setOnClickListener(this);
            // Added at index 0, so later children of the video area, such as the landscape
            // overlay, draw above the video.
            mediaplayLayoutVideoLy.addView(view, 0, layoutParams);

            setVideoConfiguration(playLayout, 0);

            //设置选中某个分屏
            setNowSelectIndex(0);
            changeSelectIndex(-1, nowSelectIndex);
            //开始准备播放，默认显示1分屏
            prepareVideo(0);
            //开始播放视频
            int clarityType = PreferenceController.getClarityType(
                    PreferenceController.getSharedPreferences("clarity_type"),
                    UserInfoController.getInstance().getUserInfoBean().getUserId(),
                    mDeviceInfoBean.getDeviceId());
            // clarityType -1 means no saved choice: the major stream on Wi-Fi, minor otherwise. A
            // saved 1 forces major and any other saved value minor; switchStream writes 1 or 0.
            boolean isStream = clarityType == -1 ? NetWorkUtils.networkIsWifi(mActivity) : clarityType == 1;
            startVideo(0, mDeviceInfoBean.getDeviceId(), isStream);
            if (isStream) {
                // The toolbar starts with the SD label, so only the major stream needs a relabel.
                sureDefinition(LVStreamType.LV_STREAM_TYPE_MAJOR);
            }
            // 4G card details appear only when the device reports an LTE config with a CCID.
            if (checkShowCardInfo()){
                showCardInfo();
            }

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

            // Every PlayLayout found in the NVR layout gets a helper keyed by its position and a
            // prepared cover. The grid is then laid out for nowScreenSpil, and channels are
            // assigned later by allocationChildVideo.
            for (int i = 0; i < views.size(); i++) {
                setVideoConfiguration(views.get(i), i);
                prepareVideo(i);
            }

            //默认启动四分屏
            screenSpilChange(getNowScreenSpil());
            setNowSelectIndex(0);

        }
        // On a non-Wi-Fi network the hint appears after 1 s and wifiHintHandler hides it after 5
        // s.
        if (!NetWorkUtils.networkIsWifi(mActivity)) {
            wifiHintHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    //显示4G卡信息，本地没有时去查询
    private void showCardInfo() {
        // Uses cached card info when there is some. Otherwise Card4GController queries by CCID,
        // and message 65671 applies the result if it is for this device.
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
        // Moves only the highlight: the old cell's padding is cleared, skipped for a negative
        // lastIndex as at startup, and the new cell's is shown. nowSelectIndex does not change, so
        // callers pair this with setNowSelectIndex.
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
        // Shows the cell's cover before playback. It throws when the cell has no helper, meaning
        // setVideoConfiguration was not run for that index.
        VideoPlayHelper playHelper = videoMap.get(startPlayIndex);
        if (playHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        playHelper.videoPrepare();
    }

    //设置清晰度
    private void startVideo(int startPlayIndex, String nowIotid, boolean isStream) {
        // Binds a channel id and stream choice to a cell and starts it; true selects the major
        // stream, as switchStream uses it.
        VideoPlayHelper playHelper = videoMap.get(startPlayIndex);
        if (playHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        playHelper.setIotid(nowIotid);
        playHelper.setStream(isStream);
        //开始播放
        playHelper.startVideo();
    }
    /**
     * Same as the three-argument version but keeps the cell's current stream.
     */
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
        // Builds a cell's player on the application context and registers this fragment for status
        // and grid-size callbacks. The index must match the cell's position in the layout order.
        VideoPlayHelper playHelper = new VideoPlayHelper(MyApplication.getInstance());
        playHelper.setPlayStatusListener(this);
        playHelper.setScreenListener(this);
        playHelper.setTextureView(textureView);
        videoMap.put(index, playHelper);
    }

    //显示智能帧
    public void showSmartFrame() {
        // Single view updates only the selected cell. Otherwise every helper is updated by key
        // 0..size-1, including hidden cells.
        if (nowScreenSpil == SCREEN_SPIL_ONE) {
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

    /**
     * Prepares the screen after views are bound. It checks the device, starts the rule timer for
     * shared devices, wires the title and popups, creates mediaPlayHelp, requests the ability list
     * and starts both cover-snapshot timers.
     */
    @Override
    public void initCreat() {
        screenCapturePath = "";
        //退出标志
        isDestroyRelease = false;
        mediaplayLayoutLoding.setVisibility(View.GONE);
        ((HomeAcitivty) mActivity).keepScreenLight();
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        // Without a device the screen closes at once, before anything else is set up.
        if (mDeviceInfoBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.deviceInfo_error));
            leftClick();
            return;
        }
        //共享设备，60s后发送消息
        if (mDeviceInfoBean.getOwned() == 0) {
            // Shared devices (owned 0) get their first rule check after 60 s; checkShareTime then
            // repeats it every minute.
            h.sendEmptyMessageDelayed(69639, 60000);
        }
        //小怪兽
        if (DeviceUtils.getDeviceTypeForPk(mDeviceInfoBean) == DeviceUtils.DeviceTypeForPK.MINIONS) {
            //获取色环参数
            mPersenter.getDriveSetBean(mDeviceInfoBean);
            // The drive countdown starts off; message 65717 turns it on if the device already has
            // one running.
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

        mediaPlayHelp = new MediaPlayHelp();
        // The ability list gates PTZ, volume, playback, light and colour. Until it arrives those
        // buttons report that the request is still running.
        if (mPersenter != null) {
            mPersenter.getDeviceAbilityList(mDeviceInfoBean.getDeviceId());
        }

        // The single-cell cover is first taken after 1 s, or after 60 s if a cover file already
        // exists. Per-channel covers start after 60 s.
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

        // The channel-switch button is shown only for NVRs other than HVR.
        if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceType() == 0 && !DeviceUtils.isHVR(mDeviceInfoBean)) {
            mediaPlayLayoutSwitchChannel.setVisibility(View.VISIBLE);
            mediaPlayLayoutSwitchChannel.setOnClickListener(this);
        } else {
            mediaPlayLayoutSwitchChannel.setVisibility(View.GONE);
        }
    }

    /**
     * The first resume after onCreateView inflates the toolbar. Later resumes restart players only
     * when this fragment is the host's current page, and offline channels show the offline state
     * instead of reconnecting.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isAddFaction) {
            if (mDeviceInfoBean != null) {
                lazyLoad();

            }
            isAddFaction = false;
        } else {
            if (((HomeAcitivty) mActivity).getCurFragmentById() instanceof MediaPlayFragment) {
                Log.e("wy", "===onResume==");
                for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                    VideoPlayHelper value = entry.getValue();
                    // isIotIdOnline treats ids not in the channel list, and all non-NVR devices,
                    // as online.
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

    /**
     * Ends any recording before pausing each player, so the file is registered with the media
     * store. Nothing happens when another page is current.
     */
    @Override
    public void onPause() {
        super.onPause();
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

    /**
     * Teardown order matters. Pending timer messages are cancelled first so no timer touches
     * released players, then the bus registration, an active intercom and the players are released
     * in turn.
     */
    @Override
    public void onDestroyView() {
        //1处理60s后关闭 2处理退出后 正在对讲 或者录制视频
        ((HomeAcitivty) mActivity).changeStatusBar(false);
        ((HomeAcitivty) mActivity).stopScreenLight();
        // Clearing h ends both share-rule loops, which would otherwise keep calling exit or back.
        h.removeCallbacksAndMessages(null);
        driveHandler.removeCallbacksAndMessages(null);
        wifiHintHandler.removeCallbacksAndMessages(null);
        screenShotHandler.removeCallbacksAndMessages(null);
        adjustmentSmartViewHandler.removeCallbacksAndMessages(null);
        talkBackHandler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister("MediaPlayFragment",this,null);
        if (mLiveIntercomStatus) {
            //退出关闭对讲
            closeTalkBack();
        }
        // needDelayed false takes one last cover of the selected cell and of each playing cell
        // without queuing another timer.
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
        // Releases the intercom session and every player and empties videoMap. The return value is
        // the delayed-exit flag.
        if (mLiveIntercomV2 != null)
            mLiveIntercomV2.release();
        release();
        return isDestroyRelease;
    }

    /**
     * 延迟退出
     */
    public boolean setDelayedExit(){
        // Shows the loading overlay. The first call posts a back press for 500 ms later and a call
        // while the flag is set clears it. Returns the new flag value.
        mediaplayLayoutLoding.setVisibility(View.VISIBLE);
        if (!isDestroyRelease) {
            isDestroyRelease = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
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
        // Ends recordings, stops and releases each helper, then clears the map, so later index
        // lookups return null.
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            VideoPlayHelper value = entry.getValue();
            if (value != null) {
                if (value.isRecordFlag()) {
                    stopRecord(value);
                }
                value.stop();
                value.release();
            }
        }
        videoMap.clear();
    }

    /**
     * Ladder mode uses the vertical layout. This runs before onCreateView's body, so the device
     * and ladder model must already be set.
     */
    @Override
    public int getLayoutId() {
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
            // After exit() the host activity handles back itself, with the status bar and
            // orientation reset here first.
            return false;
        }
        // The full-screen button is hidden only in landscape, so its visibility stands for the
        // orientation. Back first closes a landscape side panel, then returns to portrait.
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
                if (!tempTemp.onBackPressed()) {
                    //判断是否是选择频道页面
                    if (tempThis instanceof ChannelSetFragment || tempThis instanceof ChannelSetNVRFragment) {
                        // Closing a channel-setting panel turns player toasts back on and redraws
                        // smart views 100 ms later, once the panel's removal has begun.
                        setVideoMapHelperToastShow(true);

                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (nowScreenSpil == SCREEN_SPIL_ONE) {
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
                // With no child panel open the host handles back.
                return false;
            }
        }
        return true;
    }

    //获取子页面的Fragment
    public Fragment getCurFragmentById() {
        // Child panel container lookup used by the host to route back presses and messages.
        return getFragment(R.id.media_play_layout_child_fl);
    }

    /**
     * Same redraw rule as the back-press path: the selected cell in single view, every cell
     * otherwise.
     */
    public void ShowSmartView() {
        if (nowScreenSpil == SCREEN_SPIL_ONE) {
            videoMap.get(nowSelectIndex).showSmartView();
        } else {
            for (int i = 0; i < videoMap.size(); i++) {
                videoMap.get(i).showSmartView();
            }
        }
    }

    /**
     * Text shown when clicks are blocked, for example while an NVR has no channel list yet.
     */
    @Override
    public String noClickInfo() {
        super.noClickInfo();
        return mActivity.getResources().getString(R.string.no_have_channel_info);
    }

    @Override
    public void onSingleClick(View v) {
        // Offline devices (status 3) allow only the landscape back and exit buttons. NVRs without
        // channels reject every tap with an error. The share rule read below gates actions for
        // shared devices: a ShareWeekAndContentUtils result of 0 or less counts as permission
        // granted.
        if (mDeviceInfoBean.getStatus() == 3 && v.getId() != R.id.media_play_landscape_funcation_layout_back && v.getId() != R.id.media_play_landscape_funcation_layout_exit) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
        } else {
            if (mDeviceInfoBean.getDeviceType() == 0) {
                if (deviceChildList == null || deviceChildList.size() == 0) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_nvr_child_error));
                    return;
                }
            }
            ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(mDeviceInfoBean);
            switch (v.getId()) {
                default:
                    break;
                // Needs ownership or video-control power, then light support in the ability list.
                // A "requesting" toast shows while the list is still loading.
                case R.id.media_play_layout_light_config://灯光
                    if (mDeviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasVideoControl(shareRuleHasPowerBean.power) <= 0)) {
                        if (mPersenter.getLiveViewAbilityBean() == null || !mPersenter.getLiveViewAbilityBean().isHasLightConfig()) {
                            if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                            }
                        } else {
                            if (null == mediaLightConfigFragment) {
                                mediaLightConfigFragment = new MediaLightConfigFragment();
                            }
                            if (!FragmentCheckUtil.fragmentIsAdd(mediaLightConfigFragment)) {
                                replaceFragment(mediaLightConfigFragment, R.id.media_play_layout_child_fl, "MediaPTZControlFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                            }
                            // Asks for the selected channel's current light configuration with
                            // config value 1.
                            LightConfig(videoMap.get(nowSelectIndex).getIotid(), 1);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));
                    }
                    break;
                case R.id.media_play_landscape_funcation_layout_ptz:
                    // The landscape PTZ button toggles the on-screen pad and records whether the
                    // user hid it. Group mode skips the permission check.
                    if (deviceGroupType == 2) {
                        if (mediaPlayLandscapeFuncationLayoutRemotecontrol.getVisibility() == View.VISIBLE) {
                            mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.GONE);
                            ifRemotecontrolHideByUser = true;
                        } else {
                            mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.VISIBLE);
                            ifRemotecontrolHideByUser = false;
                        }
                    } else {
                        if (mDeviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasVideoControl(shareRuleHasPowerBean.power) <= 0)) {
                            if (mediaPlayLandscapeFuncationLayoutRemotecontrol.getVisibility() == View.VISIBLE) {
                                mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.GONE);
                                ifRemotecontrolHideByUser = true;
                            } else {
                                mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.VISIBLE);
                                ifRemotecontrolHideByUser = false;
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));
                        }
                    }
                    break;
                case R.id.media_play_landscape_funcation_layout_screen_spilt:
                    //ipc四分屏处理
                    if ((mDeviceInfoBean.getDeviceType() == 1 && nowScreenSpil == SCREEN_SPIL_ONE) || DeviceUtils.isHVR(mDeviceInfoBean)) {
                        // Single cameras in single view and HVR devices cannot open the grid
                        // selector.
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                    } else {
                        showDeviceSplitScreenFragment(DeviceSplitScreenFragment.ViewType.LANDSCAPE_SCREEN_VIEW);
                    }
                    break;
                case R.id.media_play_layout_screen_spilt:
                    //ipc四分屏处理
                    if ((mDeviceInfoBean.getDeviceType() == 1 && nowScreenSpil == SCREEN_SPIL_ONE) || DeviceUtils.isHVR(mDeviceInfoBean)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                    } else {
                        showDeviceSplitScreenFragment(DeviceSplitScreenFragment.ViewType.VERTICAL_SCREEN_VIEW);
                    }
                    break;
                case R.id.media_play_landscape_funcation_layout_exit:
                    exit();
                    break;
                case R.id.media_play_landscape_funcation_layout_back:
                    mActivity.onBackPressed();
                    break;
                // Stream switching needs a cell that is playing and single view, except on HVR
                // devices where grids allow it too. It toggles between minor and major and saves
                // the choice through switchStream.
                case R.id.media_play_layout_definition:
                case R.id.media_play_landscape_funcation_layout_resolution:
                    VideoPlayHelper stream = videoMap.get(nowSelectIndex);
                    if (stream != null) {
                        if (stream.getPlayStatus() == VideoPlayHelper.playStatus.NO_PALY) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.change_definition_fail_video_is_play));

                        } else {
                            if (nowScreenSpil == SCREEN_SPIL_ONE || DeviceUtils.getDeviceType(mDeviceInfoBean) == DeviceUtils.DeviceType.HVR) {
                                if (stream.getStream() != LVStreamType.LV_STREAM_TYPE_MINOR) {
                                    sureDefinition(LVStreamType.LV_STREAM_TYPE_MINOR);
                                    //修改最新分辨率码流
                                    switchStream(false);
                                } else {
                                    sureDefinition(LVStreamType.LV_STREAM_TYPE_MAJOR);
                                    //修改最新分辨率码流
                                    switchStream(true);
                                }
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_supports_switching_hd_picture_quality_in_single_screen_mode));
                            }
                        }

                    }
                    break;
                case R.id.media_play_landscape_funcation_layout_video:
                case R.id.media_play_layout_video:
                    // Toggles recording on the selected cell. A cell with no video signal cannot
                    // start one.
                    VideoPlayHelper recordHelper = videoMap.get(nowSelectIndex);
                    if (recordHelper != null) {
                        if (recordHelper.isRecordFlag()) {
                            stopRecord(recordHelper);
                        } else {
                            if (recordHelper.isNoVideo()) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_video_signal));
                            } else {
                                startRecord(recordHelper);
                            }
                        }
                    }
                    break;
                case R.id.media_play_landscape_funcation_layout_talkback:
                case R.id.media_play_layout_talkback:
                    break;
                case R.id.media_play_layout_ptz:
                    if (deviceGroupType == 2) {
                        showPtzFragment();
                    } else {
                        // Shared users need video-control power, and the ability list must report
                        // PTZ. MINIONS devices open the second PTZ panel.
                        if (mDeviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasVideoControl(shareRuleHasPowerBean.power) <= 0)) {
                            //判断是否支持ptz
                            if (mPersenter.getLiveViewAbilityBean() == null || !mPersenter.getLiveViewAbilityBean().isHasPTZControl()) {
                                if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                                } else {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                                }
                            } else {
                                if (DeviceUtils.getDeviceTypeForPk(mDeviceInfoBean) == DeviceUtils.DeviceTypeForPK.MINIONS) {
                                    showPtzFragment2();
                                } else {
                                    showPtzFragment();
                                }
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));
                        }
                    }
                    break;
                case R.id.media_play_landscape_funcation_layout_screen_shot:
                case R.id.media_play_layout_screen_shot:
                    // A new snapshot taken while the preview is still up removes the pending
                    // message 0, so the old 3 s timeout cannot hide the new preview early.
                    if (mediaPlayLayoutScreenCaptureLayout.getVisibility() == View.VISIBLE) {
                        screenShotHandler.removeMessages(0);
                    }
                    VideoPlayHelper screenShot = videoMap.get(nowSelectIndex);
                    if (screenShot != null) {
                        if (screenShot.isNoVideo()) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_video_signal));
                        } else {
                            screenShot(screenShot);
                        }
                    }

                    break;

                case R.id.media_play_landscape_funcation_layout_monitor:
                case R.id.media_play_layout_monitor:
                    // Volume cannot change during intercom. Outside group mode the ability list
                    // must report sound support.
                    if (mLiveIntercomStatus) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_unable_operate_monitor));

                    } else {
                        if (deviceGroupType == 2) {
                            changMonitorStatus();
                        } else {
                            if (mPersenter.getLiveViewAbilityBean() == null || !mPersenter.getLiveViewAbilityBean().isHasSounds()) {
                                if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                                } else {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                                }
                            } else {
                                changMonitorStatus();
                            }
                        }
                    }
                    break;
                // Picture flip needs ownership or video-control power.
                case R.id.media_play_layout_pic_flip:
                    if (mDeviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasVideoControl(shareRuleHasPowerBean.power) <= 0)) {
                        showPicFlipFragment();
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));
                    }
                    break;
                // Ladder-mode header back and title leave the screen through the delayed exit.
                case R.id.media_play_layout_video_back://返回功能键
                case R.id.media_play_layout_video_title:
                    exit();

                    break;
                // Opens the display-control (OSD) panel for this device.
                case R.id.media_play_layout_video_show_control://切换成标准播放控制页面
                    creatMediaPlayShowControlFragment();
                    break;
                // Single cameras with cloud support go through the first branch, which also
                // accepts cloud-replay power; other devices use group mode or the record-power
                // check. Entering playback stops the live players and, for NVRs, passes the
                // channel list and the selected channel id.
                case R.id.media_play_layout_playback://云端回放 本地回放 回放
                    int i;
                    if (mDeviceInfoBean.getDeviceType() == 1 && Utils.isSupportCloud(mDeviceInfoBean)) {
                        if (mDeviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && (ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) <= 0 || ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) <= 0))) {
                            // A shared rule outside its allowed time shows the no-permission toast
                            // even when the power is granted.
                            if (mDeviceInfoBean.getOwned() != 1 && shareRuleHasPowerBean != null && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                            } else {
                                if (mPersenter.getLiveViewAbilityBean() == null || !mPersenter.getLiveViewAbilityBean().isHasReplay()) {
                                    if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                                    } else {
                                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                                        // When no ability request is in flight and none has
                                        // succeeded, a new one is sent so a later tap can succeed.
                                        if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.NO_REQUEST) {
                                            mPersenter.getDeviceAbilityList(mDeviceInfoBean.getDeviceId());
                                        }
                                    }
                                } else {
                                    // Smart overlays are hidden before leaving for playback.
                                    for (i = 0; i < videoMap.size(); i++) {
                                        videoMap.get(i).hideSmartView();
                                    }
                                    if (mDeviceInfoBean.getDeviceType() == 0) {//如果是NVR进入回放需要传子设备列表存储
                                        //这里传入当前选中的设备id
                                        String iotid = videoMap.get(nowSelectIndex) == null ? "" : videoMap.get(nowSelectIndex).getIotid();
                                        ((HomeAcitivty) mActivity).enterMediaPlayVideo2(mDeviceInfoBean, deviceChildList, iotid, 1, 1);
                                        // Message 65623 stops every player and closes the intercom
                                        // through handleMessage.
                                        handleMessage(Message.obtain(null, 65623));
                                    } else {
                                        ArrayList<DeviceInfoBean> deviceChild = new ArrayList<>();
                                        deviceChild.add(mDeviceInfoBean);
                                        ((HomeAcitivty) mActivity).enterMediaPlayVideo2(mDeviceInfoBean, deviceChild, "", 1, 1);
                                        stopAllMedia();
                                        if (mLiveIntercomStatus) {
                                            closeTalkBack();
                                        }
                                    }

                                }
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));
                        }
                    } else {
                        if (deviceGroupType == 2) {
                            for (i = 0; i < videoMap.size(); i++) {
                                videoMap.get(i).hideSmartView();
                            }
                            if (mDeviceInfoBean.getDeviceType() == 0) {//如果是NVR进入回放需要传子设备列表存储
                                //这里传入当前选中的设备id
                                String iotid = videoMap.get(nowSelectIndex) == null ? "" : videoMap.get(nowSelectIndex).getIotid();
                                // Live players stop only if the host actually opened playback.
                                if (((HomeAcitivty) mActivity).enterMediaPlayVideo(mDeviceInfoBean, deviceChildList, iotid, 2)) {
                                    handleMessage(Message.obtain(null, 65623));
                                }
                            } else {
                                ArrayList<DeviceInfoBean> deviceChild = new ArrayList<>();
                                deviceChild.add(mDeviceInfoBean);
                                if (((HomeAcitivty) mActivity).enterMediaPlayVideo(mDeviceInfoBean, deviceChild, "", 2)) {
                                    stopAllMedia();
                                    if (mLiveIntercomStatus) {
                                        closeTalkBack();
                                    }
                                }
                            }
                        } else {
                            // Past this check a non-owner always has a non-null share rule, which
                            // the rule-time test below reads.
                            if (mDeviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) <= 0)) {
                                //回放
                                if (mDeviceInfoBean.getOwned() != 1 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                                } else {
                                    if (mPersenter.getLiveViewAbilityBean() == null || !mPersenter.getLiveViewAbilityBean().isHasReplay()) {
                                        if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                                        } else {
                                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                                            if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.NO_REQUEST) {
                                                mPersenter.getDeviceAbilityList(mDeviceInfoBean.getDeviceId());
                                            }
                                        }
                                    } else {
                                        for (i = 0; i < videoMap.size(); i++) {
                                            videoMap.get(i).hideSmartView();
                                        }
                                        if (mDeviceInfoBean.getDeviceType() == 0) {//如果是NVR进入回放需要传子设备列表存储
                                            //这里传入当前选中的设备id
                                            String iotid = videoMap.get(nowSelectIndex) == null ? "" : videoMap.get(nowSelectIndex).getIotid();
                                            // NVR playback also receives the ladder-control model.
                                            if (((HomeAcitivty) mActivity).enterMediaPlayVideo(mDeviceInfoBean, deviceChildList, iotid, 1, getLadderControlModel())) {
                                                handleMessage(Message.obtain(null, 65623));
                                            }
                                        } else {
                                            ArrayList<DeviceInfoBean> deviceChild = new ArrayList<>();
                                            deviceChild.add(mDeviceInfoBean);
                                            if (((HomeAcitivty) mActivity).enterMediaPlayVideo(mDeviceInfoBean, deviceChild, "", 1, getLadderControlModel())) {
                                                stopAllMedia();
                                                if (mLiveIntercomStatus) {
                                                    closeTalkBack();
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));
                            }
                        }
                    }

                    break;
                // Opens the smart-detection panel; the first open also draws the smart frames.
                case R.id.media_play_layout_smartframe://侦测报警
                    showSmartFragment();
                    break;
                // Group mode refuses settings. Otherwise smart overlays and player toasts are
                // hidden before the host opens device settings.
                case R.id.media_play_layout_set:
                    if (deviceGroupType == 2) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_group_string20));
                    } else {
                        for (i = 0; i < videoMap.size(); i++) {
                            videoMap.get(i).hideSmartView();
                        }

                        setVideoMapHelperToastShow(false);
                        ((HomeAcitivty) mActivity).creatDeviceSetFragment2(mDeviceInfoBean, 2);
                    }
                    break;
                case R.id.media_play_layout_full_screen:
                    //梯控模式下显示功能面板
                    if (DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())) {
                        // In ladder mode the button reveals the hidden toolbar instead of
                        // rotating.
                        if (functionView != null && functionView.getVisibility() == View.GONE) {
                            functionView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Entering landscape also removes the snapshot preview, which only fits
                        // the portrait layout.
                        fullScreenChange(true);
                        if (mediaPlayLayoutScreenCaptureLayout.getVisibility() == View.VISIBLE) {
                            AnimationUtil.dismissAnim(mediaPlayLayoutScreenCaptureLayout);
                            mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                case R.id.media_play_layout_alarm:
                    // The button's label decides the direction: the "alarm on" label sends type 2
                    // and any other label type 1.
                    if (mDeviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasVideoControl(shareRuleHasPowerBean.power) <= 0)) {
                        //布撤防功能
                        if (mediaPlayLayoutAlarm.getText().equals(getString(R.string.string_new_alarmon))) {
                            setAlarmOnOff(2);
                        } else {
                            setAlarmOnOff(1);
                        }

                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));
                    }
                    break;
                case R.id.media_play_layout_switch_channel://通道切换
                    showSwitchChannel();
                    break;
                // Cell taps. In a grid the tapped cell becomes the selection. In single view, or
                // on the already selected cell, a landscape tap shows or hides the overlay bars.
                case R.id.mediaplay_layout_video1:
                case R.id.mediaplay_layout_video2:
                case R.id.mediaplay_layout_video3:
                case R.id.mediaplay_layout_video4:
                case R.id.mediaplay_layout_video5:
                case R.id.mediaplay_layout_video6:
                case R.id.mediaplay_layout_video7:
                case R.id.mediaplay_layout_video8:
                case R.id.mediaplay_layout_video9:
                case R.id.mediaplay_layout_video10:
                case R.id.mediaplay_layout_video11:
                case R.id.mediaplay_layout_video12:
                case R.id.mediaplay_layout_video13:
                case R.id.mediaplay_layout_video14:
                case R.id.mediaplay_layout_video15:
                case R.id.mediaplay_layout_video16:
                    if (nowScreenSpil == SCREEN_SPIL_FOUR || nowScreenSpil == SCREEN_SPIL_NINE || nowScreenSpil == SCREEN_SPIL_SIXTEEN) {
                        int buttonId = v.getId();
                        // mediaPlayHelp maps the tapped view id to its cell index.
                        int clickIndex = mediaPlayHelp.getSelectIndex(buttonId);
                        VideoPlayHelper videoPlayHelper = videoMap.get(clickIndex);
                        // A cell without a channel cannot be selected, so a hint shows instead.
                        if (videoPlayHelper != null && TextUtils.isEmpty(videoPlayHelper.getIotid())) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                        } else {
                            //这里切换的时候进行判断分辨率切换
                            if (nowSelectIndex != clickIndex) {
                                // The old cell is muted and its intercom torn down before the
                                // index moves, and the new cell's volume and stream labels are
                                // then shown.
                                changeSelectIndex(nowSelectIndex, clickIndex);

                                changMonitorStatus(true);
                                destoryLiveIntercomV2();
                                setNowSelectIndex(clickIndex);
                                //切换状态判断 是否开启声音
                                getMonitorStatus();
                                //切换初始分辨率
                                sureDefinition(videoMap.get(nowSelectIndex) == null?LVStreamType.LV_STREAM_TYPE_MINOR:videoMap.get(nowSelectIndex).getStream());
                            } else {
                                //横营显示控制栏隐藏显示
                                if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                    // A second tap on the already selected cell in landscape shows
                                    // or hides the controls.
                                    showOrHideLandScapeUsrControl();
                                }
                            }
                        }
                    } else {
                        //半屏并且横屏时点击
                        if (nowScreenSpil == SCREEN_SPIL_ONE) {
                            //横营显示控制栏隐藏显示
                            if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                showOrHideLandScapeUsrControl();
                            }
                        }
                    }
                    break;
                case R.id.media_play_layout_no_wifi_hint:
                    // Tapping the hint hides it at once and cancels the pending 5 s hide.
                    wifiHintHandler.removeCallbacksAndMessages(null);
                    wifiHintHandler.sendEmptyMessage(1);
                    break;
                case R.id.media_play_layout_close://灯光关闭
                    // Hides the ladder-mode toolbar that the full-screen button revealed.
                    if (functionView != null && functionView.getVisibility() == View.VISIBLE) {
                        functionView.setVisibility(View.GONE);
                    }
                    break;
                case R.id.media_play_layout_colour://在梯控页面中点击灯光增加 彩灯控制
                    // Asks for colour values of the camera itself (type 1) or of the selected
                    // channel. The panel opens only when message 35 brings four valid values.
                    if (mDeviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasVideoControl(shareRuleHasPowerBean.power) <= 0)) {
                        if (mPersenter.getLiveViewAbilityBean() == null || !mPersenter.getLiveViewAbilityBean().isHasVideoEffect()) {
                            if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                            }
                        } else {
                            // OPENING lets the message 35 reply open the panel; CLOSE would make
                            // it ignore the reply.
                            childColorState = ChildFragmentOpenState.OPENING;
                            if (mDeviceInfoBean.getDeviceType() == 1) {//单品设备
                                mPersenter.getColorInfo(mDeviceInfoBean.getDeviceId());
                            } else {//NVR子设备
                                mPersenter.getColorInfo(videoMap.get(nowSelectIndex).getIotid());
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));
                    }
                    break;
                case R.id.media_play_layout_drive://巡航驱动
                    // The presenter starts or stops the drive; messages 65715 and 65716 then
                    // update the countdown.
                    if (!isDrive) {
                        mPersenter.startDrive(mDeviceInfoBean);
                    } else {
                        mPersenter.stopDrive(mDeviceInfoBean);
                    }
                    break;
                case R.id.media_play_layout_screen_capture_send://截屏分享
                    // Hides the preview and shares the snapshot file if one was taken.
                    mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLayoutScreenCaptureLayout);
                    String imgFile = screenCapturePath;
                    if (!TextUtils.isEmpty(imgFile)) {
                        shareImgFile(imgFile);
                    }
                    break;
                case R.id.media_play_layout_screen_capture_layout_img://截屏弹出框
                    // Opens a dialog with delete, share and cancel. Delete asks for confirmation,
                    // removes the file and sends message 1048663 to MediaFileFragment so its list
                    // refreshes.
                    mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLayoutScreenCaptureLayout);
                    String imgFile2 = screenCapturePath;
                    ShowLoadWindowUtil.showDialogScreenCaptureDSC(mActivity, true, imgFile2, mActivity.getResources().getString(R.string.str_delete), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowLoadWindowUtil.dismiss();
                            ShowLoadWindowUtil.showMsgCSTitleNo(mActivity, mActivity.getResources().getString(R.string.str_sure_to_delete), false, mActivity.getResources().getString(R.string.cancle), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShowLoadWindowUtil.dismiss();
                                }
                            }, mActivity.getResources().getString(R.string.sure), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShowLoadWindowUtil.dismiss();
                                    CacheUtil.deleteFile(imgFile2);
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delete_success));
                                    LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 1048663));

                                }
                            });
                        }
                    }, mActivity.getResources().getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowLoadWindowUtil.dismiss();
                            //分享
                            if (!TextUtils.isEmpty(imgFile2)) {
                                shareImgFile(imgFile2);
                            }
                        }
                    }, mActivity.getResources().getString(R.string.cancle), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowLoadWindowUtil.dismiss();
                        }
                    });
                    break;
            }

        }
    }
  //用于横竖屏切换

    private void creatIntercomFragment() {
        if (mIntercomFragment == null) {
            mIntercomFragment = new IntercomFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mIntercomFragment)) {
            replaceFragment(mIntercomFragment, R.id.media_play_layout_child_fl, "IntercomFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }


    /**
     * Passes the device before adding the panel. An already added panel is left as it is.
     */
    private void creatMediaPlayShowControlFragment() {
        if (mMediaPlayShowControlFragment == null) {
            mMediaPlayShowControlFragment = new MediaPlayShowControlFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayShowControlFragment)) {
            mMediaPlayShowControlFragment.setDevice(mDeviceInfoBean);
            replaceFragment(mMediaPlayShowControlFragment, R.id.media_play_layout_child_fl, "MediaPlayShowControlFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void showOrHideLandScapeUsrControl() {
        // The top bar's visibility decides the direction for all three bars. An exception, such as
        // when the overlay has not been inflated yet, is swallowed and nothing changes.
        try {
            if(mediaPlayLandscapeFuncationLayoutTop.getVisibility() == View.VISIBLE){
                mediaPlayLandscapeFuncationLayoutTop.setVisibility(View.GONE);
                mediaPlayLandscapeFuncationLayoutBottom.setVisibility(View.GONE);
                mediaPlayLandscapeFuncationLayoutRight.setVisibility(View.GONE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLandscapeFuncationLayoutTop);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_bottom, mediaPlayLandscapeFuncationLayoutBottom);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_right, mediaPlayLandscapeFuncationLayoutRight);
            }else{
                mediaPlayLandscapeFuncationLayoutTop.setVisibility(View.VISIBLE);
                mediaPlayLandscapeFuncationLayoutBottom.setVisibility(View.VISIBLE);
                mediaPlayLandscapeFuncationLayoutRight.setVisibility(View.VISIBLE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, mediaPlayLandscapeFuncationLayoutTop);
                AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaPlayLandscapeFuncationLayoutBottom);
                AnimationUtil.showAnim(mActivity, R.anim.slide_right_to_middle, mediaPlayLandscapeFuncationLayoutRight);
            }
        }catch (Exception e){

        }

    }


    private void videoAdjust() {
        // Sets the video area's aspect ratio from the selected cell's resolution: 1920x1080 gives
        // "1.7777778:1".
        int[] size = videoMap.get(nowSelectIndex).getVideoResolution();     //获取画面的大小
        float dimensionRatio = (float) size[0] / size[1];
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaplayLayoutVideoLy.getLayoutParams();
        layoutParams.dimensionRatio = dimensionRatio + ":1";
        mediaplayLayoutVideoLy.setLayoutParams(layoutParams);

    }

    /**
     * Only updates the SD/HD labels. switchStream is what changes the stream.
     */
    private void sureDefinition(LVStreamType lvStreamType) {     //对比码流string
        if (lvStreamType == LVStreamType.LV_STREAM_TYPE_MINOR) {       //标清
            mediaPlayLayoutDefinition.setIcon(R.mipmap.preview_sd, R.string.definition_sd);
            if(mediaPlayLandscapeFuncationLayoutResolution != null){
                mediaPlayLandscapeFuncationLayoutResolution.setText(mActivity.getResources().getString(R.string.definition_sd));
            }
        } else {
            mediaPlayLayoutDefinition.setIcon(R.mipmap.preview_hd, R.string.definition_hd);
            if(mediaPlayLandscapeFuncationLayoutResolution != null){
                mediaPlayLandscapeFuncationLayoutResolution.setText(mActivity.getResources().getString(R.string.definition_hd));
            }
        }
    }

    // 根据清晰度状态，来更新界面和清晰度状态；并且将最新的清晰度状态存储在本地
    private void switchStream(boolean stream) {
        // Does nothing for a cell that is not playing. Otherwise it ends any recording, restarts
        // the player on the new stream and saves 1 (major) or 0 (minor) per user and device, the
        // value initVideoView reads next time.
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.playStatus.NO_PALY) {
            return;
        }
        if (videoMap.get(nowSelectIndex).isRecordFlag()) {
            stopRecord(videoPlayHelper);        //切换码流需要停止录像
        }
        // The player is stopped before the stream flag changes so that startVideo opens the new
        // stream.
        videoPlayHelper.stop();
        videoPlayHelper.setStream(stream);
        PreferenceController.setClarityType(PreferenceController.getSharedPreferences("clarity_type"), UserInfoController.getInstance().getUserInfoBean().getUserId(), mDeviceInfoBean.getDeviceId(), stream ? 1 : 0);
        videoPlayHelper.startVideo();
    }


    /**
     * Stops every cell, ending recordings first. Helpers keep their channel ids, so startAllMedia
     * can restart them.
     */
    private void stopAllMedia() {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> entry = iterator.next();
            if (entry.getValue().isRecordFlag()) {
                stopRecord(entry.getValue());
            }
            entry.getValue().stop();
        }
    }

    /**
     * Restarts every cell whose channel is online and shows offline for the rest. Message 65614
     * triggers it.
     */
    private void startAllMedia() {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> entry = iterator.next();
            if (isIotIdOnline(entry.getValue().getIotid())) {
                entry.getValue().startVideo();
            } else {
                entry.getValue().showOffline();
                entry.getValue().clearVideo();
            }
            Log.e("wy", "===startVideo===333333==");
        }
    }


    /**
     * closeTalkBack releases only an active session. Clearing the field also drops one that was
     * created but never started, so the next openTalkBack builds a fresh session for the current
     * channel.
     */
    private void destoryLiveIntercomV2() {
        closeTalkBack();
        mLiveIntercomV2 = null;
    }

    //打开对讲
    private void openTalkBack() {
        // Creates the session on first use, then starts it on the selected channel and switches
        // both talk icons. A call while already talking does nothing.
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        if (mLiveIntercomV2 != null && !mLiveIntercomStatus) {
            mediaPlayLayoutTalkback.setIcon(R.mipmap.preview_talkback, R.string.talkback);
            if(mediaPlayLandscapeFuncationLayoutTalkback != null) {
                mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white);
            }
            mLiveIntercomV2.start(videoMap.get(nowSelectIndex).getIotid());
            mLiveIntercomStatus = true;
        }
    }

    //关闭对讲
    private void closeTalkBack() {
        // Stops and releases only an active session, then forgets it so the next open builds a new
        // one.
        if (mLiveIntercomV2 != null && mLiveIntercomStatus) {                       //关闭对讲
            mediaPlayLayoutTalkback.setIcon(R.mipmap.preview_talkback_no, R.string.talkback);
            if(mediaPlayLandscapeFuncationLayoutTalkback != null) {
                mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white_no);
            }
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomStatus = false;
            mLiveIntercomV2 = null;
        }
    }

    //开关音量
    private void changMonitorStatus() {
        // Toggles the selected cell between volume 1.0 and 0.0 and refreshes the icons.
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            float value = videoPlayHelper.getVolume();
            if (value == 1.0f) {
                videoPlayHelper.setVolume(0.0f);
            } else if (value == 0.0f) {
                videoPlayHelper.setVolume(1.0f);
            }
            getMonitorStatus();
        }
    }

    //开关音量
    private void changMonitorStatus(boolean isOpen) {
        // true mutes (1.0 to 0.0) and false unmutes (0.0 to 1.0). A cell already in the target
        // state is left unchanged, but the icons are still refreshed.
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            float value = videoPlayHelper.getVolume();
            if(isOpen){
                if(value == 1.0f){
                    videoPlayHelper.setVolume(0.0f);
                }
            }else{
                if(value == 0.0f){
                    videoPlayHelper.setVolume(1.0f);
                }
            }
            getMonitorStatus();
        }
    }

    /**
     * The landscape icon is updated only while the overlay exists.
     */
    private void getMonitorStatus() {
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            float value = videoPlayHelper.getVolume();
            if (value == 1.0f) {
                mediaPlayLayoutMonitor.setIcon(R.mipmap.preview_monitor, R.string.monitor);        //ICON
                if(mediaPlayLandscapeFuncationLayoutMonitor != null) {
                    mediaPlayLandscapeFuncationLayoutMonitor.setBackgroundResource(R.mipmap.preview_monitor_white);
                }
            } else if (value == 0.0f) {
                mediaPlayLayoutMonitor.setIcon(R.mipmap.preview_monitor_no, R.string.monitor);
                if(mediaPlayLandscapeFuncationLayoutMonitor != null){
                    mediaPlayLandscapeFuncationLayoutMonitor.setBackgroundResource(R.mipmap.preview_monitor_white_no);
                }
            }
        }
    }

    /**
     * Smart overlays and toasts are hidden first; onBackPressed undoes both when the panel closes.
     */
    private void creatChannelEncodeFragment() {

        for(int i = 0;i<videoMap.size();i++) {
            videoMap.get(i).hideSmartView();
        }
        setVideoMapHelperToastShow(false);
        // NVRs get the NVR channel panel and other devices the single-channel one.
        if (mDeviceInfoBean.getDeviceType() == 0) {
            if (mChannelSetNVRFragment == null) {
                mChannelSetNVRFragment = new ChannelSetNVRFragment();
            }
            if (!FragmentCheckUtil.fragmentIsAdd(mChannelSetNVRFragment)) {
                mChannelSetNVRFragment.setDeviceBean(mDeviceInfoBean);
                replaceFragment(mChannelSetNVRFragment, R.id.media_play_layout_child_fl, "ChannelSetNVRFragment");
            }
        } else {
            if (mChannelSetFragment == null) {
                mChannelSetFragment = new ChannelSetFragment();
            }
            if (!FragmentCheckUtil.fragmentIsAdd(mChannelSetFragment)) {
                mChannelSetFragment.setDeviceBean(mDeviceInfoBean);
                replaceFragment(mChannelSetFragment, R.id.media_play_layout_child_fl, "ChannelSetFragment");
            }
        }
    }

    private void showPtzFragment() {
        if (mMediaPTZControlFragment == null) {
            mMediaPTZControlFragment = new MediaPTZControlFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPTZControlFragment)) {
            replaceFragment(mMediaPTZControlFragment, R.id.media_play_layout_child_fl, "MediaPTZControlFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }

    }

    private void showPtzFragment2() {
        if (mMediaPTZControl2Fragment == null) {
            mMediaPTZControl2Fragment = new MediaPTZControl2Fragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPTZControl2Fragment)) {
            replaceFragment(mMediaPTZControl2Fragment, R.id.media_play_layout_child_fl, "MediaPTZControl2Fragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }

    }


    /**
     * Passes the selected cell's channel id before adding the panel.
     */
    private void showPicFlipFragment() {
        if (mMediaPlayPictureFlipFragment == null) {
            mMediaPlayPictureFlipFragment = new MediaPlayPictureFlipFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayPictureFlipFragment)) {
            mMediaPlayPictureFlipFragment.setDeviceInfoBean(videoMap.get(nowSelectIndex).getIotid());
            replaceFragment(mMediaPlayPictureFlipFragment, R.id.media_play_layout_child_fl, "MediaPlayPictureFlipFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void showColorFragment(VideoeffectBean videeffectBean) {
        if (mMediaPlayColourFragment == null) {
            mMediaPlayColourFragment = new MediaPlayColourFragment();
        }
        // The first open starts the sliders at the device's values. If the panel is already
        // showing, the new values are pushed into it instead.
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayColourFragment)) {
            mMediaPlayColourFragment.initColour(videeffectBean.getBrigthness(), videeffectBean.getContrast(), videeffectBean.getSaturation(), videeffectBean.getHue());
            mMediaPlayColourFragment.setDeviceInfoBean(mDeviceInfoBean);
            replaceFragment(mMediaPlayColourFragment, R.id.media_play_layout_child_fl, "MediaPlayColourFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }else{
            //更新增强显示
            mMediaPlayColourFragment.updataColour(videeffectBean.getBrigthness(), videeffectBean.getContrast(), videeffectBean.getSaturation(), videeffectBean.getHue());
        }
    }


    private void showDeviceSplitScreenFragment(DeviceSplitScreenFragment.ViewType viewType) {
        if (mDeviceSplitScreenFragment == null) {
            mDeviceSplitScreenFragment = new DeviceSplitScreenFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceSplitScreenFragment)) {
            // Portrait opens the grid selector in the child container, sliding down. Landscape
            // opens it in the full-screen container from the right, where onBackPressed removes it
            // first.
            if (viewType == DeviceSplitScreenFragment.ViewType.VERTICAL_SCREEN_VIEW) {
                mDeviceSplitScreenFragment.setViewType(viewType);
                replaceFragment(mDeviceSplitScreenFragment, R.id.media_play_layout_child_fl, "DeviceSplitFragment", R.anim.slide_down_in, R.anim.slide_down_out);
            } else {
                mDeviceSplitScreenFragment.setViewType(viewType);
                replaceFragment(mDeviceSplitScreenFragment, R.id.media_play_layout_full_fl, "DeviceSplitFragment", R.anim.slide_right_in, R.anim.slide_right_out);
            }

        }
    }

    private void showSwitchChannel() {
        if (mMediaPlayChannelFragment == null) {
            mMediaPlayChannelFragment = new MediaPlayChannelFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayChannelFragment)) {
            // Group mode also passes this device's id as the group id and type 2.
            if(deviceGroupType == 2){
                mMediaPlayChannelFragment.setData(deviceChildList);
                mMediaPlayChannelFragment.setGroupId(mDeviceInfoBean.getDeviceId());
                mMediaPlayChannelFragment.setType(2);
                Log.e("wy","=====mDeviceInfoBean.getDeviceId()===="+mDeviceInfoBean.getDeviceId());

            }else{
                mMediaPlayChannelFragment.setData(deviceChildList);
            }

            replaceFragment(mMediaPlayChannelFragment, R.id.media_play_layout_child_fl, "MediaPlayChannelFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void showSmartFragment() {
        if (mMediaPlaySmartFragment == null) {
            mMediaPlaySmartFragment = new MediaPlaySmartFragment();
            // Smart frames are drawn only when the panel object is first created.
            showSmartFrame();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlaySmartFragment)) {
            replaceFragment(mMediaPlaySmartFragment, R.id.media_play_layout_child_fl, "MediaPlaySmartFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resets the 1 s delayed adjustment, so a burst of configuration changes adjusts the view
        // once.
        adjustmentSmartViewHandler.removeCallbacksAndMessages(null);
        adjustmentSmartViewHandler.sendEmptyMessageDelayed(1, 1000);
    }


    /**
     * 大小屏显示资源的改变
     * 画面大小的调整
     */

    private void fullScreenChange(boolean isLandscape) {
        ((HomeAcitivty) mActivity).changeStatusBar(isLandscape);
        ((HomeAcitivty) mActivity).screenCrientation(isLandscape);


        // Landscape fills the parent with the video and adds the overlay. Portrait puts the video
        // back under the title and removes the overlay. The host's status bar and orientation were
        // switched just before.
        if (isLandscape) {
            if(mediaPlayLayoutFullScreen != null){
                mediaPlayLayoutFullScreen.setVisibility(View.GONE);
            }
            mediaplayLayoutTitle.setVisibility(View.GONE);
            mediaplayLayoutIconRoot.setVisibility(View.GONE);
            mediaPlayLayoutChildFl.setVisibility(View.GONE);
            mediaPlayLayoutSwitchChannel.setVisibility(View.GONE);


            //铺满父布局
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaplayLayoutVideoLy.getLayoutParams();
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

            // A ratio of "0:0" cancels the portrait ratio, so the four parent constraints alone
            // set the size.
            layoutParams.dimensionRatio="0:0";
            mediaplayLayoutVideoLy.setLayoutParams(layoutParams);

            showLandscapeFuncationFragment(isLandscape);

        } else {
            if(mediaPlayLayoutFullScreen != null){
                mediaPlayLayoutFullScreen.setVisibility(View.VISIBLE);
            }
            mediaplayLayoutTitle.setVisibility(View.VISIBLE);
            mediaplayLayoutIconRoot.setVisibility(View.VISIBLE);
            mediaPlayLayoutChildFl.setVisibility(View.VISIBLE);
            // The channel-switch button comes back only for NVRs other than HVR.
            if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceType() == 0 && (!DeviceUtils.isHVR(mDeviceInfoBean))) {
                mediaPlayLayoutSwitchChannel.setVisibility(View.VISIBLE);
            }

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaplayLayoutVideoLy.getLayoutParams();
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToBottom = R.id.mediaplay_layout_title;
            // Removing the top and bottom parent constraints lets the 1.6:1 ratio set the height:
            // a 1080 px wide area is 675 px high.
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.dimensionRatio = "1.6:1";
            mediaplayLayoutVideoLy.setLayoutParams(layoutParams);


            showLandscapeFuncationFragment(isLandscape);
        }


        try {
            // Pinch zoom is reset after the resize, because the old scale no longer matches the
            // new size.
            cleanAllScale();
        } catch (Exception e) {

        }
    }

    /**
     * 调整画面比例
     */
    private void adjustmentSmartView() {
        // Single view only, and skipped while either dimension of the resolution is still 0.
        if (nowScreenSpil == SCREEN_SPIL_ONE) {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            int[] videoResolution = videoPlayHelper.getVideoResolution();
            if (videoResolution[0] != 0 && videoResolution[1] != 0) {
                videoPlayHelper.getPlayLayout().adjustmentSmartView(videoResolution);
            }
        }
    }

    /**
     * 横屏时显示横屏功能布局，否则移除该布局
     */
    private void showLandscapeFuncationFragment(boolean isHorizontal) {
        // Portrait removes the overlay and drops the reference, so the next landscape switch
        // inflates a fresh one.
        if (isHorizontal) {
            landscapeFuncation();
        } else {
            if (mLandscapeFuncationView != null) {
                mediaplayLayoutVideoLy.removeView(mLandscapeFuncationView);
                mLandscapeFuncationView = null;
            }

        }
    }

    private void screenShot(VideoPlayHelper videoPlayHelper) {
        // Runs only when PermissionUtils.requestMultiPermissions returns true.
        if (PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {

            String nickName = mDeviceInfoBean.getDeviceNickName();
            if (TextUtils.isEmpty(nickName)) {
                nickName = mDeviceInfoBean.getDeviceName();
            }
            // The file name is built from the device id and the nickname, or the device name when
            // the nickname is empty.
            String screenShotFileName = FileNameUtils.creatScreenShotFileName(mDeviceInfoBean.getDeviceId(), nickName);
            boolean singleScreenShot = videoPlayHelper.screenShot(new File(screenShotFileName));
            if (singleScreenShot) {
                // The media-file page is told to refresh and the file is added to the media store
                // so the gallery sees it.
                LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                // 更新图库
                CacheUtil.updateMediaStore(mActivity, screenShotFileName);
                // The preview popup appears only in portrait and slides away through message 0
                // after 3 s.
                if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    //显示截图
                    mediaPlayLayoutScreenCaptureLayout.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity, R.anim.anim_translate_from_y_to_y, mediaPlayLayoutScreenCaptureLayout);
                    screenShotHandler.sendEmptyMessageDelayed(0, 3000);
                    screenCapturePath = screenShotFileName;
                    Bitmap bitmap = BitmapFactory.decodeFile(screenShotFileName);
                    mediaPlayLayoutScreenCaptureImg.setImageBitmap(bitmap);
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }

    private boolean startRecord(VideoPlayHelper videoPlayHelper) {
        if (PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {

            // The free-space threshold comes from the "disk_space" preference with "50" as
            // default. With too little space only a toast shows and nothing is recorded.
            boolean b = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
            if (!b) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return !b;
            }
            String nickName = mDeviceInfoBean.getDeviceNickName();
            if (TextUtils.isEmpty(nickName)) {
                nickName = mDeviceInfoBean.getDeviceName();
            }
            // Each helper's file name is kept in recordPaths, so stopRecord registers the file of
            // the recording it stops.
            path = FileNameUtils.creatRecordFileName(mDeviceInfoBean.getDeviceId(), nickName);
            // recordPaths records the file only if the helper actually started recording.
            boolean result = videoPlayHelper.startRecord(path);
            if (result) {
                recordPaths.put(videoPlayHelper, path);
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.start_video));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.record_fail_video_is_play));
            }
            return result;
        }
        return false;
    }

    private void stopRecord(VideoPlayHelper videoPlayHelper) {
        // Only when the helper reports it stopped a recording: the media page is notified, the
        // helper's own file (or the last path if it has none) is registered and its entry removed.
        if (videoPlayHelper.stopRecord()) {
            LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567));
            String recordPath = recordPaths.remove(videoPlayHelper);
            CacheUtil.updateMediaStore(mActivity, recordPath != null ? recordPath : path);
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
    }

    /**
     * Used before grid changes so no cell keeps recording while layouts change.
     */
    private void stopAllRecord() {
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            if (entry.getValue() != null) {
                stopRecord(entry.getValue());
            }
        }
    }

    /**
     * Stops the cell at this index only if it is recording. It is used before a channel switch.
     */
    private void stopRecord(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null && videoPlayHelper.isRecordFlag()) {
            stopRecord(videoPlayHelper);
        }
    }

    @Override
    public void onFastClick(View v) {
        // Double-tap on a cell switches between single view and a grid. Grid to single enlarges
        // the selected cell. Single view returns to lastScreenSpil: setRestoreSingleScreen if the
        // double-tap flag is set, otherwise a rebuild with screenSpilChange. Recordings stop
        // first.
        switch (v.getId()) {
            case R.id.mediaplay_layout_video1:
            case R.id.mediaplay_layout_video2:
            case R.id.mediaplay_layout_video3:
            case R.id.mediaplay_layout_video4:
            case R.id.mediaplay_layout_video5:
            case R.id.mediaplay_layout_video6:
            case R.id.mediaplay_layout_video7:
            case R.id.mediaplay_layout_video8:
            case R.id.mediaplay_layout_video9:
            case R.id.mediaplay_layout_video10:
            case R.id.mediaplay_layout_video11:
            case R.id.mediaplay_layout_video12:
            case R.id.mediaplay_layout_video13:
            case R.id.mediaplay_layout_video14:
            case R.id.mediaplay_layout_video15:
            case R.id.mediaplay_layout_video16:
                // Single view with no remembered grid, as on a single camera, ignores the
                // double-tap.
                if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil != SCREEN_SPIL_ONE) {
                    if (!isDoubleClickSplitScreen()) {
                        stopAllRecord();
                        screenSpilChange(lastScreenSpil);
                    } else {
                        stopAllRecord();
                        setRestoreSingleScreen();
                    }
                } else if (nowScreenSpil != SCREEN_SPIL_ONE) {
                    // 先停止所有录像
                    stopAllRecord();
                    setSingleScreen();
                }
                break;
            case R.id.mediaplay_layout_ipc:
                break;
        }
    }

    public boolean isDoubleClickSplitScreen() {
        return isDoubleClickSplitScreen;
    }

    public void setDoubleClickSplitScreen(boolean doubleClickSplitScreen) {
        isDoubleClickSplitScreen = doubleClickSplitScreen;
    }

    public void setRestoreSingleScreen() {
        // Goes back to the grid remembered before the double-tap without reassigning channels. The
        // selected cell drops to the minor stream, except on HVR, and up to lastScreenSpil - 1
        // other cells are shown and resumed. Back to four cells shows the selected cell plus the
        // first three others in map order.
        setDoubleClickSplitScreen(false);
        nowScreenSpil = lastScreenSpil;
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        int index = 0;
        if (videoPlayHelper != null) {
            mediaPlayHelp.resetLayout(nowScreenSpil, mediaplayLayoutNvr, nowSelectIndex);
        }
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            if (entry.getKey() == nowSelectIndex) {
                VideoPlayHelper value = entry.getValue();
                // 单屏切回多屏恢复正常多屏
                if (DeviceUtils.getDeviceType(mDeviceInfoBean) != DeviceUtils.DeviceType.HVR) {
                    // The major stream stays on only in single view, so the enlarged cell returns
                    // to the minor stream.
                    if (value.getStream() == LVStreamType.LV_STREAM_TYPE_MAJOR) {    // 切换成子码流
                        sureDefinition(LVStreamType.LV_STREAM_TYPE_MINOR);
                        switchStream(false);
                    }
                }
                cleanAllScale();
            } else {
                // 其他的展示出来
                if (entry.getKey() != nowSelectIndex && index < nowScreenSpil - 1) {
                    // index counts the other cells shown, capping them at lastScreenSpil - 1.
                    index++;
                    VideoPlayHelper value = entry.getValue();
                    value.showHide(true);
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
        screenSpilChangeAnimationUtil();
        showChannelName();

    }

    public void setSingleScreen() {
        // Remembers the current grid, enlarges the selected cell and hides and pauses the others
        // without clearing their channels, so setRestoreSingleScreen can resume them.
        setDoubleClickSplitScreen(true);
        lastScreenSpil = mediaPlayHelp.setNowLastScreenSpil(nowScreenSpil);
        nowScreenSpil = SCREEN_SPIL_ONE;
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            mediaPlayHelp.setSingleScreenResetLayout(videoPlayHelper.getPlayLayout().getId(), mediaplayLayoutNvr);
        }
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            if (entry.getKey() != nowSelectIndex) {
                VideoPlayHelper value = entry.getValue();
                value.showHide(false);
                value.pause();
            }
        }
        screenSpilChangeAnimationUtil();
    }

    public void screenSpilChange(int nowScreenSpil) {
        screenSpilChange(nowScreenSpil, true);
    }

    public void screenSpilChange(int nowScreenSpil, boolean ifChangeSelectIndex) {
        // Rebuilds the grid for 1, 4, 9 or 16 cells once no cell is preparing. Single view hides
        // and stops the other cells and moves the selection to cell 0. Grids show the first N
        // cells in map order, stop the rest and refill channels from the selected cell's channel.
        // Single cameras (type 1) cannot use grids.
        if (!checkPlayIsPrePare()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return;
        }
        lastScreenSpil = mediaPlayHelp.setNowLastScreenSpil(this.nowScreenSpil);
        this.nowScreenSpil = nowScreenSpil;
        if (nowScreenSpil == SCREEN_SPIL_ONE) {    //单屏
            mediaPlayHelp.resetLayout(1, mediaplayLayoutNvr, nowSelectIndex);
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                if (entry.getKey() != nowSelectIndex) {
                    VideoPlayHelper value = entry.getValue();
                    value.showHide(false);
                    value.stopClean();
                } else {
                    VideoPlayHelper value = entry.getValue();
                    cleanAllScale();
                    // 多屏切回单屏
                    if (nowSelectIndex != 0) {
                        // When the selection is not cell 0, the selected cell's channel and stream
                        // move into cell 0, the cell laid out full size. A cell without a channel
                        // gets the first channel.
                        value.showHide(false, true);
                        // 把选择的画面切换到第一个画面
                        changeSelectIndex(nowSelectIndex, 0);
                        setNowSelectIndex(0);
                        mediaPlayHelp.resetLayout(1, mediaplayLayoutNvr, nowSelectIndex);
                        videoMap.get(nowSelectIndex).setStream(value.getStream());
                        changeOpenDevice(TextUtils.isEmpty(value.getIotid()) ? deviceChildList.get(0).getDeviceId() : value.getIotid(), true);
                        showChannelName();
                    }
                }
            }
            screenSpilChangeAnimationUtil();
        } else if (nowScreenSpil == SCREEN_SPIL_FOUR) {    // 四分屏
            if (mDeviceInfoBean.getDeviceType() == 1) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                return;
            }
            // The four-cell, nine-cell and sixteen-cell branches differ only in the count and in
            // where the selection is reset.
            mediaPlayHelp.resetLayout(4, mediaplayLayoutNvr, nowSelectIndex);
            int i = 0;
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                VideoPlayHelper value = entry.getValue();
                if (i < nowScreenSpil) {
                    value.showHide(true);
                } else {
                    value.showHide(false);
                    value.stopClean();
                }
                i++;
            }
            // 分屏切换的时候要更新分屏选择index的值
            if (ifChangeSelectIndex) {
                // Callers that pass false keep the current selection index.
                changeSelectIndex(nowSelectIndex, 0);
                setNowSelectIndex(0);
            }
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            int childDeviceIndex = getChildDeviceIndex(videoPlayHelper.getIotid());
            // Channels are refilled from the selected cell's channel, or from the first channel
            // when it has none. Selected on channel 6 of 10 in a four grid fills channels 6, 7, 8,
            // 9.
            resetVideoPlayHelperIotid(childDeviceIndex == -1 ? 0 : childDeviceIndex, true, 4, DeviceUtils.getDeviceType(mDeviceInfoBean) != DeviceUtils.DeviceType.HVR);
            cleanAllScale();
            screenSpilChangeAnimationUtil();
            showChannelName();
        } else if (nowScreenSpil == SCREEN_SPIL_NINE) {    // 九分屏
            if (mDeviceInfoBean.getDeviceType() == 1) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                return;
            }
            mediaPlayHelp.resetLayout(9, mediaplayLayoutNvr, nowSelectIndex);
            int i = 0;
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                VideoPlayHelper value = entry.getValue();
                if (i < nowScreenSpil) {
                    value.showHide(true);
                } else {
                    value.showHide(false);
                    value.stopClean();
                }
                i++;
            }
            // Here the start channel is read before the selection moves to cell 0.
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            int childDeviceIndex = getChildDeviceIndex(videoPlayHelper.getIotid());
            resetVideoPlayHelperIotid(childDeviceIndex == -1 ? 0 : childDeviceIndex, true, 9, DeviceUtils.getDeviceType(mDeviceInfoBean) != DeviceUtils.DeviceType.HVR);
            cleanAllScale();
            screenSpilChangeAnimationUtil();
            // 分屏切换的时候要更新分屏选择index的值
            if (ifChangeSelectIndex) {
                changeSelectIndex(nowSelectIndex, 0);
                setNowSelectIndex(0);
            }
            showChannelName();
        } else if (nowScreenSpil == SCREEN_SPIL_SIXTEEN) {    // 十六分屏
            if (mDeviceInfoBean.getDeviceType() == 1) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                return;
            }
            mediaPlayHelp.resetLayout(16, mediaplayLayoutNvr, nowSelectIndex);
            int i = 0;
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                VideoPlayHelper value = entry.getValue();
                if (i < nowScreenSpil) {
                    value.showHide(true);
                } else {
                    value.showHide(false);
                    value.stopClean();
                }
                i++;
            }
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            int childDeviceIndex = getChildDeviceIndex(videoPlayHelper.getIotid());
            resetVideoPlayHelperIotid(childDeviceIndex == -1 ? 0 : childDeviceIndex, true, 16, DeviceUtils.getDeviceType(mDeviceInfoBean) != DeviceUtils.DeviceType.HVR);
            cleanAllScale();
            screenSpilChangeAnimationUtil();
            // 分屏切换的时候要更新分屏选择index的值
            if (ifChangeSelectIndex) {
                changeSelectIndex(nowSelectIndex, 0);
                setNowSelectIndex(0);
            }
            showChannelName();
        }

    }

    /**
     * Resets pinch zoom on every cell. Each helper needs a layout.
     */
    void cleanAllScale() {
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            entry.getValue().getPlayLayout().clearScale();
        }
    }

    private void screenSpilChangeAnimationUtil() {
        // In landscape, slides the top, bottom and right bars back in, hides the PTZ pad and
        // clears the user-hidden flag.
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ifRemotecontrolHideByUser = false;
            if (mediaPlayLandscapeFuncationLayoutTop != null) {
                mediaPlayLandscapeFuncationLayoutTop.setVisibility(View.VISIBLE);
            }
            if (mediaPlayLandscapeFuncationLayoutBottom != null) {
                mediaPlayLandscapeFuncationLayoutBottom.setVisibility(View.VISIBLE);
            }
            if (mediaPlayLandscapeFuncationLayoutRemotecontrol != null) {
                if (mDeviceInfoBean.getOwned() == 1) {
                    mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.GONE);
                } else {
                    mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.GONE);
                }
            }
            if (mediaPlayLandscapeFuncationLayoutRight != null) {
                mediaPlayLandscapeFuncationLayoutRight.setVisibility(View.VISIBLE);
            }
            AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, mediaPlayLandscapeFuncationLayoutTop);
            AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaPlayLandscapeFuncationLayoutBottom);
            AnimationUtil.showAnim(mActivity, R.anim.slide_right_to_middle, mediaPlayLandscapeFuncationLayoutRight);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Receives presenter and bus results by code. Most result cases check arg1 == 0 before
        // using obj, and results meant for an open child panel are forwarded to it. Every path
        // returns false.
        switch (msg.what) {
            // Also sent internally before entering playback or settings screens.
            case 65623:

                //停止所有播放并关闭对讲
                stopAllMedia();
                if (mLiveIntercomStatus) {
                    closeTalkBack();
                }
                break;
            case 65614:

                //开始所有播放
                startAllMedia();
                break;
            case 1048723:
                if (mDeviceInfoBean != null) {

                    // Copies this device's latest status from the controller's map, so the offline
                    // check in onSingleClick sees it.
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceMap().get(mDeviceInfoBean.getDeviceId());
                    if (deviceInfoBean != null) {
                        mDeviceInfoBean.setStatus(deviceInfoBean.getStatus());
                    }


                }
                break;

            case 65669:
                // Closes the flip panel with a back press when the flip result succeeded and the
                // panel is showing.
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mMediaPlayPictureFlipFragment)) {
                    mActivity.onBackPressed();
                }
                break;
            case 65671:
                // Applies fetched 4G card info only when it is for this device and the selected
                // cell is showing the device.
                if ((msg.obj instanceof String) && ((String) msg.obj).equals(mDeviceInfoBean.deviceId)) {
                    VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);

                    if (videoPlayHelper != null && mDeviceInfoBean.deviceId.equals(videoPlayHelper.getIotid())) {

                        Card4GInfoBean2 card4GInfoBean = Card4GController.getInstance().getCardInfo((String) msg.obj);


                        videoPlayHelper.getPlayLayout().setCardInfo(card4GInfoBean, mDeviceInfoBean.deviceId);
                    }
                }
                break;
            case 69640:
                // Reloads and filters this device's channel list and redistributes channels to the
                // cells. An empty list blocks clicks.
                if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceId().equals(((String) msg.obj))) {

                    deviceChildList = (ArrayList<DeviceInfoBean>) DeviceListController.getInstance().getChildDeviceInfoBean(mDeviceInfoBean.getDeviceId());

                    deviceChildList = Utils.filterChildList(deviceChildList, mDeviceInfoBean);

                    if (deviceChildList == null || deviceChildList.size() == 0) {
                        setNoClickEvent(true);
                    }

                    allocationChildVideo();
                }
                break;
            case 1048721:
                // Updates the offline overlay of the first cell showing the changed channel, but
                // only while that cell is in PREPARE_PLAY. Status 1 clears the overlay, and any
                // other status shows it and clears the picture.
                DeviceInfoBean info = (DeviceInfoBean) msg.obj;
                if (info != null) {
                    for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                        VideoPlayHelper videoPlayHelper = entry.getValue();
                        if (videoPlayHelper.getIotid().equals(info.getDeviceId())) {
                            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE_PLAY) {
                                if (info.getStatus() == 1) {
                                    videoPlayHelper.hideOffline();
                                } else {
                                    videoPlayHelper.showOffline();
                                    videoPlayHelper.clearVideo();
                                }
                            }
                            break;
                        }
                    }
                }
                break;
            case 1048724:
            case 1048726:
                // Preset set and delete results go to the second PTZ panel when it is open.
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mMediaPTZControl2Fragment)) {

                    mMediaPTZControl2Fragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                break;
            case 65550:
                // Reply to a channel-list request. With channels it unblocks clicks and starts
                // playback, and without any it shows a dialog.
                List<DeviceInfoBean> childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(mDeviceInfoBean.getDeviceId());
                if (childDeviceInfoBean != null && childDeviceInfoBean.size() > 0) {
                    deviceChildList = (ArrayList<DeviceInfoBean>) childDeviceInfoBean;
                    deviceChildList = Utils.filterChildList(deviceChildList, mDeviceInfoBean);
                    setNoClickEvent(false);
                    allocationChildVideo();
                } else {
                    creatDialog(0, mActivity.getResources().getString(R.string.device_child_dismiss));
                }
                break;
            case 65586:
                // Keeps only channels whose names start with one of the prefixes from
                // Utils.getShareList, in prefix order. The result reaches the channel panel only
                // while it is showing.
                if (msg.arg1 == 0) {
                    if (mMediaPlayChannelFragment != null && mMediaPlayChannelFragment.isAdded()) {
                        //只保留名称以分享通道开头的通道
                        List<String> shareList = Utils.getShareList(mDeviceInfoBean);
                        List<ChannelListInfoBean.ChannelStatusBean> channelStatus = ((ChannelListInfoBean) msg.obj).getChannelStatus();
                        ChannelListInfoBean channelListInfoBean = new ChannelListInfoBean();
                        List<ChannelListInfoBean.ChannelStatusBean> sharedChannels = new ArrayList<>();
                        for (int i = 0; i < shareList.size(); i++) {
                            for (int j = 0; j < channelStatus.size(); j++) {
                                ChannelListInfoBean.ChannelStatusBean statusBean = channelStatus.get(j);
                                if (statusBean.getChannelName().startsWith(shareList.get(i))) {
                                    sharedChannels.add(statusBean);
                                }
                            }
                        }
                        channelListInfoBean.setChannelStatus(sharedChannels);
                        mMediaPlayChannelFragment.setChannelInfo(channelListInfoBean);
                    }
                }
                break;
            // Loading dialog show and hide, keyed by arg1 so the matching request closes its own
            // dialog.
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 35:
                //已获取到颜色数据
                if (childColorState == ChildFragmentOpenState.CLOSE) {
                    // A colour reply that arrives after the panel closed is dropped.
                    return false;
                }
                VideoeffectBean data = (VideoeffectBean) msg.obj;
                // All four values must differ from -1 to open or update the panel. Otherwise the
                // state resets and "not supported" shows.
                if (data != null && data.getBrigthness() != -1 && data.getContrast() != -1
                        && data.getHue() != -1 && data.getSaturation() != -1) {
                    if (childColorState == ChildFragmentOpenState.OPENING || childColorState == ChildFragmentOpenState.OPENED) {
                        childColorState = ChildFragmentOpenState.OPENED;
                        showColorFragment(data);
                    }
                } else {
                    childColorState = ChildFragmentOpenState.CLOSE;
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                }
                break;
            // PTZ panel results are forwarded unchanged while the panel is added.
            case 65689:
            case 65690:
            case 65692:
            case 65693:

                if (FragmentCheckUtil.fragmentIsAdd(mMediaPTZControlFragment)) {
                    mMediaPTZControlFragment.handleMessage(msg);
                }
                break;
            case 65797:

                //智能规则改变
                boolean isOpen = (Boolean) msg.obj;
                // Walks cells by key from 0 and stops at the first missing key. Turning the rule
                // flag off also clears boxes already drawn.
                for (int i = 0; i < videoMap.size(); i++) {

                    VideoPlayHelper videoP = videoMap.get(i);
                    if (videoP == null) {
                        break;
                    }
                    videoP.setSmartRuleFlag(isOpen);
                    if (!isOpen) {
                        videoP.clearSmartView();
                    }
                }
                break;
            case 65798:

                //智能结果显示改变
                boolean isResultOpen = (Boolean) msg.obj;
                // Same walk for the result flag.
                for (int i = 0; i < videoMap.size(); i++) {

                    VideoPlayHelper videoP = videoMap.get(i);
                    if (videoP == null) {
                        break;
                    }
                    videoP.setSmartReSultFlag(isResultOpen);
                    if (!isResultOpen) {
                        videoP.clearSmartView();
                    }
                }
                break;
            // OSD data reaches the display-control panel only while it is added.
            case 65673:
                if (mMediaPlayShowControlFragment != null && mMediaPlayShowControlFragment.isAdded()) {

                    mMediaPlayShowControlFragment.setOSD((OSDBean) msg.obj);
                }
                break;
            case 66560:
                // A reply code of 1 leads to the second query, 66561, which reads the arming
                // status.
                if (msg.arg1 == 0) {
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if (resultBean != null && resultBean.getCode() == 1) {
                        //校验是否有报警功能
                        getAlarmSupport(66561, "frmGetAlarmInfo");
                    }
                }
                break;

            case 66561:
                if (msg.arg1 == 0) {
                    AlarmGetBean body = (AlarmGetBean) msg.obj;
                    if (body != null && body.getData() != null) {

                        // arming_status 1 shows the armed icon and label and other values the
                        // disarmed ones. Either way the button becomes visible.
                        boolean armingStatus = body.getData().getArming_status() == 1;
                        if (armingStatus) {
                            mediaPlayLayoutAlarm.setIcon(R.mipmap.preview_alarm, R.string.string_new_alarmon);
                        } else {
                            mediaPlayLayoutAlarm.setIcon(R.mipmap.preview_alarm2, R.string.string_new_alarm);
                        }
                        mediaPlayLayoutAlarm.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // On these replies code 0 means success, unlike the support query above, which checks
            // for 1.
            case 66562:
                if (msg.arg1 == 0) {
                    ResultBean resultDD = (ResultBean) msg.obj;
                    if (resultDD != null && resultDD.getCode() == 0) {
                        mediaPlayLayoutAlarm.setIcon(R.mipmap.preview_alarm, R.string.string_new_alarmon);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.string_new_alarmon1));
                    }
                }
                break;
            case 66563:
                if (msg.arg1 == 0) {
                    ResultBean resultDD = (ResultBean) msg.obj;
                    if (resultDD != null && resultDD.getCode() == 0) {
                        mediaPlayLayoutAlarm.setIcon(R.mipmap.preview_alarm2, R.string.string_new_alarm);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.string_new_alarmon3));
                    }
                }
                break;
            // Light results are forwarded while the light panel is added.
            case 65641:
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mediaLightConfigFragment)) {


                    mediaLightConfigFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                break;
            // The preset list goes to whichever PTZ panels are added.
            case 1048722:
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(mMediaPTZControlFragment)) {

                        mMediaPTZControlFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(mMediaPTZControl2Fragment)) {

                        mMediaPTZControl2Fragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                    }
                }
                break;
            case 65657:
                // For shared devices, both rule checks run one second later.
                // checkShareTimeForRePlay then repeats every second, while checkShareTime keeps
                // its one-minute cadence.
                if (mDeviceInfoBean.getOwned() == 0) {
                    int sendtime = 1000;
                    h.sendEmptyMessageDelayed(65657, sendtime);
                    h.sendEmptyMessageDelayed(69639, sendtime);
                }
                break;
            case 65658:
                // Cancels the pending one-minute rule check; the per-second replay check is not
                // affected.
                h.removeMessages(69639);
                break;
            case 65667:

                //通知图片翻转
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mMediaPlayPictureFlipFragment)) {
                    mMediaPlayPictureFlipFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                break;
            case 65713:
                DriveSetBean driveSetBean = (DriveSetBean) msg.obj;
                // Only stores the duration; a countdown already running keeps its current count.
                if (driveSetBean != null) {
                    driveSetTime = driveSetBean.getDuration();
                }
                break;

            case 65715:
                isDrive = true;
                mediaPlayLayoutDrive.setIcon(R.mipmap.driveno);
                driveCl.setVisibility(View.VISIBLE);
                driveTime.setText(driveSetTime + "");
                // Starts the countdown: the end message after driveSetTime seconds and the first
                // tick after 1 s, so 30 seconds hides the bar after 30 s.
                driveHandler.sendEmptyMessageDelayed(0, driveSetTime * 1000);
                driveHandler.sendEmptyMessageDelayed(1, 1000);

                break;

            case 65716:
                // The drive has stopped: the bar is hidden and both countdown messages are
                // cleared.
                isDrive = false;
                driveCl.setVisibility(View.GONE);
                mediaPlayLayoutDrive.setIcon(R.mipmap.drive);
                driveHandler.removeCallbacksAndMessages(null);
                break;
            case 65717:
                // Resumes a drive already running on the device from its remaining seconds, so
                // reopening the screen shows the real time left.
                GetDriveResultBean getDriveResultBean = (GetDriveResultBean) msg.obj;
                if (getDriveResultBean != null && getDriveResultBean.getData() != null &&
                        getDriveResultBean.getData().getEnable() == 1 && getDriveResultBean.getData().getRemainTime() > 0) {
                    int reaminTime = getDriveResultBean.getData().getRemainTime();
                    isDrive = true;
                    mediaPlayLayoutDrive.setIcon(R.mipmap.driveno);
                    driveCl.setVisibility(View.VISIBLE);
                    driveTime.setText(reaminTime + "");
                    driveHandler.sendEmptyMessageDelayed(0, reaminTime * 1000);
                    driveHandler.sendEmptyMessageDelayed(1, 1000);
                }
                break;
            case 69905:
                // Redraws smart frames on request.
                showSmartFrame();
                break;
            case 1048688:
                //云录像已开通时进入云录像播放
                if (msg.arg1 == 0) {
                    HttpResultQueryCloud cloudResult = (HttpResultQueryCloud) msg.obj;
                    // A used value of 1 opens cloud playback. Other values show the
                    // http_error_code_1000616 message.
                    if (cloudResult != null && cloudResult.getResultCode() == 0 && cloudResult.getBody() != null) {
                        int used = cloudResult.getBody().getUsed();
                        cloudResult.getBody().getRecordType();
                        if (used == 1) {
                            ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(mDeviceInfoBean);
                            // For non-owners the share rule's time window is checked before cloud
                            // playback opens.
                            if (mDeviceInfoBean.getOwned() != 1 && !TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                                break;
                            }
                            // For NVRs the selected channel id goes with the list, and message
                            // 65623 then stops live media. For single devices it is stopped
                            // directly.
                            if (mDeviceInfoBean.getDeviceType() == 0) {
                                VideoPlayHelper videoP = videoMap.get(nowSelectIndex);
                                String selectIotId = videoP != null ? videoP.getIotid() : "";
                                ((HomeAcitivty) mActivity).enterMediaPlayVideo4Cloud(mDeviceInfoBean, deviceChildList, selectIotId, 1, 99);
                                handleMessage(Message.obtain(null, 65623));
                                break;
                            }
                            ArrayList<DeviceInfoBean> deviceList = new ArrayList<>();
                            deviceList.add(mDeviceInfoBean);
                            ((HomeAcitivty) mActivity).enterMediaPlayVideo4Cloud(mDeviceInfoBean, deviceList, "", 1, 99);
                            stopAllMedia();
                            if (mLiveIntercomStatus) {
                                closeTalkBack();
                            }
                            break;
                        }
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.http_error_code_1000616));
                    }
                }
                break;
        }
        return false;
    }

    private void creatDialog(int type, String mess) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(mess, type);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * Cell k gets channel k from deviceChildList, for visible cells only. Offline channels (status
     * 3) get only the id and the offline look, and the others start playing. The first exception
     * ends the loop, for example when there are fewer channels than visible cells.
     */
    private void allocationChildVideo() {
        //为各播放窗口分配子设备并开始播放
        if (deviceChildList == null || deviceChildList.size() <= 0) {
            return;
        }
        // Highlights the selected cell before channels arrive, with no previous cell to clear.
        changeSelectIndex(-1, nowSelectIndex);
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            try {
                //只处理可见的窗口
                if (entry.getValue().getPlayLayout().getVisibility() == View.VISIBLE) {
                    // Map iteration follows key order, so the list index matches the cell index.
                    DeviceInfoBean childInfoBean = deviceChildList.get(entry.getKey());
                    if (childInfoBean.getStatus() == 3) {
                        VideoPlayHelper videoPlayHelper = videoMap.get(entry.getKey());
                        if (videoPlayHelper == null) {
                            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
                        }
                        videoPlayHelper.setIotid(childInfoBean.deviceId);
                        videoPlayHelper.showOffline();
                    } else {
                        startVideo(entry.getKey(), childInfoBean.deviceId);
                    }
                }
            } catch (Exception e) {
                break;
            }
        }
        showChannelName();
    }

    @Override
    public void leftClick() {
        // Title back arrow: goes back through the activity unless flagLeftClick reports it handled
        // the tap, then runs the base handling.
        if (!flagLeftClick() && null != mActivity) {

            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * 切换界面播放的device
     * change sight playing device
     *
     * @param deviceInfoBean the params needed to provide
     */

    public String changeOpenDevice(DeviceInfoBean deviceInfoBean) {
        // Refused while the selected cell is preparing, returning "". Otherwise it returns the
        // previous channel id and refreshes channel labels.
        if (!checkNowSelcetPlayIsPrePare()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return "";
        }
        String iotid = changeOpenDevice(deviceInfoBean, false);
        showChannelName();
        return iotid;
    }

    /**
     * Switches the selected cell to another channel and ends any intercom. It then refreshes
     * playback and the stream and volume labels, or shows offline for status 3. Returns the
     * previous id.
     */
    public String changeOpenDevice(DeviceInfoBean deviceInfoBean, boolean isSetTextureVisible) {

        String iotid = "";
        VideoPlayHelper videoP = videoMap.get(nowSelectIndex);
        if (videoP != null) {
            if (isSetTextureVisible) {
                videoP.showTextureView();
            }
            iotid = videoP.getIotid();
            videoP.changePlay(deviceInfoBean.getDeviceId());
            destoryLiveIntercomV2();
            if (isIotIdOnline(deviceInfoBean)) {
                videoP.refreshVideo();
                sureDefinition(videoP.getStream());
                getMonitorStatus();
            } else {
                videoP.showOffline();
                videoP.clearVideo();

            }

        }
        return iotid;
    }

    /**
     * Id-based variant that also stops a recording on the selected cell. Online state comes from
     * deviceChildList, where unknown ids count as online.
     */
    public String changeOpenDevice(String iotid, boolean isSetTextureVisible) {

        String retIotId = "";
        VideoPlayHelper videoP = videoMap.get(nowSelectIndex);
        if (videoP != null) {
            if (isSetTextureVisible) {
                videoP.showTextureView();
            }
            retIotId = videoP.getIotid();
            videoP.changePlay(iotid);
            // The recording is stopped after changePlay has switched the channel.
            stopRecord(nowSelectIndex);
            destoryLiveIntercomV2();
            if (isIotIdOnline(iotid)) {
                videoP.refreshVideo();
                sureDefinition(videoP.getStream());
                getMonitorStatus();
            } else {
                videoP.showOffline();
                videoP.clearVideo();
            }
        }

        return retIotId;
    }

    /**
     * 切换画面播放的device
     * change sight playing device
     *
     * @param deviceInfoBean device info bean
     * @param select         which sight is selected
     * @return previous play device iot id
     */
    public String changeOpenDevice(DeviceInfoBean deviceInfoBean, VideoPlayHelper select, boolean isSetTextureVisible) {
        // Switches any given cell. The intercom is ended and any recording on that cell stopped,
        // but the volume and stream labels are refreshed only when that cell is the selected one.
        String iotid = "";
        VideoPlayHelper videoP = videoMap.get(nowSelectIndex);
        if (select != null) {
            if (isSetTextureVisible) {
                select.showTextureView();
            }
            iotid = select.getIotid();
            select.changePlay(deviceInfoBean.getDeviceId());
            if (select.isRecordFlag()) {
                stopRecord(select);
            }
            destoryLiveIntercomV2();
            if (isIotIdOnline(deviceInfoBean)) {
                select.refreshVideo();
                if (videoP != null && videoP.equals(select)) {
                    sureDefinition(select.getStream());

                    getMonitorStatus();

                }
            } else {
                select.showOffline();
                select.clearVideo();

            }

        }
        return iotid;
    }

    @Override
    public void onRemoteListener(int direction, int angle, int step) {

        // PTZ pad callback. Angle 0 means use the panel speed (getSpeed, 5 without a panel), the
        // step sent is 1, and the pad arrow is marked on the selected cell.
        if (mPersenter != null) {
            mPersenter.onRemoteListener(videoMap.get(nowSelectIndex).getIotid(), direction, angle == 0 ? getSpeed() : angle, 1);
            showImgTag(direction, videoMap.get(nowSelectIndex));
        }
    }

    /**
     * Same as onRemoteListener but forwards the caller's step. setPresetPorint uses it with
     * direction 115 and angle 1.
     */
    public void onRemoteListenerPresetPoint(int direction, int angle, int step) {

        if (mPersenter != null) {
            mPersenter.onRemoteListener(videoMap.get(nowSelectIndex).getIotid(), direction, angle == 0 ? getSpeed() : angle, step);
            showImgTag(direction, videoMap.get(nowSelectIndex));
        }
    }

    private void showImgTag(int position, VideoPlayHelper videoPlayHelper) {
        mediaPlayHelp.showImgTag(position, videoPlayHelper);
    }


    /**
     * 退出
     */
    public void exit() {
        // Marks the exit so onBackPressed hands back to the host, then shows the loading overlay
        // and posts the back press 500 ms later.
        isExit = true;
        setDelayedExit();
    }


    /**
     * 更改色彩
     *
     * @param brightness
     * @param saturation
     * @param hue
     */
    public void changeColour(int brightness, int saturation, int hue, int contrast) {
        // Applies colour values to the selected cell's channel in the order brightness,
        // saturation, hue, contrast.
        if (mPersenter != null)
            mPersenter.changeColour(videoMap.get(nowSelectIndex).getIotid(), brightness, saturation, hue, contrast);
    }

    /**
     * 延时截屏
     */
    private void delayedScreenShot() {
        // When a cover file for this device already exists the next capture is in 60 s, otherwise
        // in 1 s.
        if(!TextUtils.isEmpty(FileNameUtils.containScreenShotCoverFileName(mDeviceInfoBean.getDeviceId()))) {
            screenShotHandler.sendEmptyMessageDelayed(0, 1000 * 60);//1分钟
            return;
        }
        screenShotHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 截屏
     */
    private void screenShotCover() {
        // Timer path: always queues the next capture.
        screenShotCover(true);
    }
    /**
     * 截屏
     */
    private void screenShotCover(boolean needDelayed) {
        // Captures the selected cell only while it is playing (PREPARE_PLAY), removes older cover
        // files for the device except the new one, and tells the device list to refresh. Errors
        // are swallowed, and the finally block still queues the next capture when needDelayed is
        // true.
        try {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE_PLAY) {
                String localURL = FileNameUtils.creatScreenShotCoverFileName(mDeviceInfoBean.getDeviceId());
                if (videoPlayHelper.screenShot(new File(localURL))) {
                    FileNameUtils.deleteContainScreenShotCoverFileName(mDeviceInfoBean.getDeviceId(), localURL);
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListFragment", Message.obtain(null, 65666));
                }
            }
        } catch (Exception e){
        }finally {
            if(needDelayed) {
                delayedScreenShot();
            }
        }
    }

    /**
     * 四画面截屏
     */
    private void screenShotCover4Group(boolean needDelayed) {
        // Per-channel covers for every playing cell, named by channel id. The finally block runs
        // once per entry, so with needDelayed one message 1 is queued per cell; the next pass
        // starts by removing the pending ones.
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            try {
                VideoPlayHelper videoPlayHelper = videoPlayHelperEntry.getValue();
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE_PLAY) {
                    String localURL = FileNameUtils.creatScreenShotCoverFileName4Group(videoPlayHelper.getIotid());
                    if (videoPlayHelper.screenShot(new File(localURL))) {
                        FileNameUtils.deleteContainScreenShotCoverFileName4Group(videoPlayHelper.getIotid(), localURL);
                    }
                }
            } catch (Exception e){
            }finally {
                if(needDelayed) {
                    delayedScreenShot4Group();
                }
            }
        }
    }


    /**
     * 延时截屏
     */
    private void delayedScreenShot4Group() {
        // Per-channel covers repeat every 60 s.
        screenShotHandler.sendEmptyMessageDelayed(1, 1000 * 60);//1分钟
    }

    /**
     * 获取文件地址
     */
    public String getLocalCaptureURL(int cruiseType) {
        // Builds the cruise snapshot file name from user id, device or channel id and cruise type
        // without capturing anything. Errors give "".
        String localURL = "";
        try {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            if(mDeviceInfoBean.getDeviceType() == 1){
                localURL = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), mDeviceInfoBean.getDeviceId(), cruiseType);
            }else {
                localURL = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), videoPlayHelper.getIotid(), cruiseType);
            }
        } catch (Exception e){
        }
        return localURL;
    }
    /**
     * 巡航截屏
     */
    private String screenShotCruise(int cruiseType) {
        // Captures the selected cell into that file while it is playing. It returns "" when the
        // cell is not playing or the capture fails, which the preset callers turn into a toast.
        String localURL = "";
        try {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE_PLAY) {
                String fileURL;
                if(mDeviceInfoBean.getDeviceType() == 1){
                    fileURL = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), mDeviceInfoBean.getDeviceId(), cruiseType);
                }else {
                    fileURL = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), videoPlayHelper.getIotid(), cruiseType);
                }
                if (videoPlayHelper.screenShot(new File(fileURL))) {
                    localURL = fileURL;
                }
            }
        } catch (Exception e){}
        return localURL;
    }


    /**
     * 点亮模块控制
     */
    public void LightConfig(String iotid, int newConfig) {
        // Asks for the light configuration of the given channel.
        mPersenter.LightConfig(iotid, newConfig);
    }

    /**
     * 点亮设置
     */
    public void LightConfigSet(int colorConfig, String lightConfig, int lightTimes, int strength, LightConfigResultBean.DayNightMode dayNightMode) {
        // Sends the new light settings for the selected cell's channel.
        mPersenter.LightConfigSet(videoMap.get(nowSelectIndex).getIotid(), colorConfig, lightConfig, lightTimes, strength, dayNightMode);
    }

    //region 智能侦测

    /**
     * 初始化智能侦测
     */
    public void initSmart() {
        // Draws smart frames, then replays the stored flags through handleMessage 65797 and 65798
        // so every cell picks them up. False flags are not sent, so helpers keep their own
        // defaults.
        showSmartFrame();
        SmartBean smartBean = getMapBean();
        if (smartBean.isRule()) handleMessage(Message.obtain(null, 65797, true));
        if (smartBean.isResult())
            handleMessage(Message.obtain(null, 65798, true));
    }

    /**
     * 获取视频是否开启智能侦测功能
     */
    public SmartBean getMapBean() {
        // Looks this device's entry up in the stored "smart" map. No entry, or a read error, gives
        // a new SmartBean.
        SmartBean smartBean = new SmartBean();
        try {
            if (SharedPreferencesUtils.contains(MyApplication.getInstance(), "smart", StringConstantResource.SHAREDPREFERENCES_NAME)) {
                HashMap<String, SmartBean> smart = SharedPreferencesUtils.getHashMapData("smart", SmartBean.class, StringConstantResource.SHAREDPREFERENCES_NAME);
                if (smart != null && smart.size() > 0) {
                    Set<Map.Entry<String, SmartBean>> set = smart.entrySet();
                    for (Map.Entry<String, SmartBean> smartMap : set) {
                        if (smartMap.getKey().equals(getDeviceInfoBean().getDeviceId())) {
                            smartBean.setDeviceID(smartMap.getValue().getDeviceID());
                            smartBean.setRule(smartMap.getValue().isRule());
                            smartBean.setResult(smartMap.getValue().isResult());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return smartBean;
    }

    //endregion


    //region 分享截屏文件

    /**
     * 分享文件
     *
     * @param imgFileUrl
     */
    private void shareImgFile(String imgFileUrl) {
        // API 29 and above share through ShareFileUtils.shareFileToCopy and older versions through
        // shareFile.
        if (Build.VERSION.SDK_INT >= 29) {
            ShareFileUtils.shareFileToCopy(mActivity, imgFileUrl, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, imgFileUrl, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    //endregion

    /**
     * 显示通道名
     */
    public void showChannelName() {
        try {
        // For NVRs, each cell is labelled with the part of its channel's device name after "-CH",
        // so "NVR-CH3" shows "3". A name without "-CH" throws, and the remaining labels are
        // skipped silently.
        if (mDeviceInfoBean.getDeviceType() == 0 && !DeviceUtils.isHVR(mDeviceInfoBean)) {//设备列表获取子设备先判断是否有子设备
            List<DeviceInfoBean> childDeviceInfo = DeviceListController.getInstance().getDeviceChild(mDeviceInfoBean.getDeviceId());
            for (VideoPlayHelper videoPlayHelper : videoMap.values()) {
                for (DeviceInfoBean deviceInfoBean : childDeviceInfo) {
                    if (!TextUtils.isEmpty(videoPlayHelper.getIotid()) && videoPlayHelper.getIotid().equals(deviceInfoBean.getDeviceId())) {
                        String[] channelArray = deviceInfoBean.getDeviceName().split("-CH");
                        videoPlayHelper.getPlayLayout().setChannelName(channelArray[1]);
                        break;
                    }
                }
            }
        }
        }catch (Exception e){}
    }

    public int getDeviceGroupType() {
        return deviceGroupType;
    }

    public void setDeviceGroupType(int deviceGroupType) {
        // Set by the caller before the view is built, because initFunctionView and the click
        // handlers read it.
        this.deviceGroupType = deviceGroupType;
    }

    @Override
    public void onCloseViewImage() {

    }
    void setQuery4gCount(int value){
        query_4g_count = value;
    }
    private void show4gStopPlay(){
        // Dialog without a cancel button, with a countdown of 15 and text sized by the
        // font_size_14 dimension.
        SureCancleDialogFragment<String> dialogFragment = new SureCancleDialogFragment<>();
        String contentText = MyApplication.getResourcesContext().getResources().getString(R.string.card_4g_count_down);
        dialogFragment.initContent(SpanUtil.getSpannableStringSize(contentText, 0, contentText.length(), R.dimen.font_size_14),
                1,true);
        dialogFragment.hideCanle();
        dialogFragment.setCountdown(15);
        dialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
    * 判断当前设备是否在线及有效
    * */
    private boolean checkIsCardOnLine(){
        // True only for single cameras (type 1) whose default network config reports net type 3,
        // the case the 4G counter counts.
        return mDeviceInfoBean != null && (mDeviceInfoBean.getDeviceType() == 1) && (mDeviceInfoBean.getmDevicePropertyBean() != null
                && mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean() != null
                && mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean() != null)
                && mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 3;
    }
    /**
    * 开始倒计时 5分钟
    * */
    public void card4GCountdown(){
        // Replaces any pending check with one 5 minutes (300 000 ms) from now.
        cardHandler.removeCallbacksAndMessages(null);
        cardHandler.sendEmptyMessageDelayed(1, 1000*60*5);
    }


    /**
     * 显示音频标准选择的dialog
     * @param allAlarmVoiceList
     */
    private void chooseVoiceFragment(List<AlarmVoiceBean> allAlarmVoiceList) {
        // A new dialog is built each time and shown with the given audio list.
        mVoiceDialogFragment = null;
        mVoiceDialogFragment = new VoiceDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(mVoiceDialogFragment)) {
            mVoiceDialogFragment.initData(allAlarmVoiceList);
            mVoiceDialogFragment.show(getChildManager(), "VoiceDialogFragment");
        }
    }
    /**
     * 修改云录
     */
    public void editChange2(AlarmVoiceBean alarmVoiceBean) {
        // Audio number 1 opens recorded playback with the same permission, rule-time and ability
        // checks as the playback button. Number 2 checks cloud-replay power and then asks the
        // presenter about cloud storage by device name.
        switch (alarmVoiceBean.getAudioNo()) {
            case 1:
                ShareRuleHasPowerBean ruleBean = DeviceListController.getInstance().getShareRule(mDeviceInfoBean);
                int deviceGroupType = getDeviceGroupType();
                // Group mode enters playback without permission or ability checks.
                if (deviceGroupType == 2) {
                    for (int i = 0; i < videoMap.size(); i++)
                        videoMap.get(i).hideSmartView();
                    if (mDeviceInfoBean.getDeviceType() == 0) {
                        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
                        String oIotId = "";
                        if (videoPlayHelper != null) {
                            oIotId = videoPlayHelper.getIotid();
                        }
                        if (((HomeAcitivty) mActivity).enterMediaPlayVideo(mDeviceInfoBean, deviceChildList, oIotId, 2)) {//四画面的视频播放功能
                            handleMessage(Message.obtain(null, 65623));
                        }
                    } else {
                        ArrayList<DeviceInfoBean> deviceList = new ArrayList<>();
                        deviceList.add(mDeviceInfoBean);
                        if (((HomeAcitivty) mActivity).enterMediaPlayVideo(mDeviceInfoBean, deviceList, "", 2)) {//四画面的视频播放功能
                            stopAllMedia();
                            if (mLiveIntercomStatus) closeTalkBack();
                        }
                    }
                } else {
                    if (mDeviceInfoBean.getOwned() != 1
                            && (ruleBean == null || ShareWeekAndContentUtils.hasRecord(ruleBean.power) > 0)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));//无相应权限
                        return;
                    }
                    // A non-owner reaching this point has a non-null rule, because the check above
                    // returned otherwise.
                    if (mDeviceInfoBean.getOwned() != 1 && !TimeZoneUtil.checkRuleTime(ruleBean.rule)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));//无查看权限

                    } else {
                        // Playback needs the ability list to report replay support. Without it,
                        // the request is resent when none is in flight.
                        if (mPersenter.getLiveViewAbilityBean() != null && mPersenter.getLiveViewAbilityBean().isHasReplay()) {//支持回放
                            for (int i = 0; i < videoMap.size(); i++)
                                videoMap.get(i).hideSmartView();
                            if (mDeviceInfoBean.getDeviceType() == 0) {
                                VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
                                String oIotId = "";
                                if (videoPlayHelper != null) {
                                    oIotId = videoPlayHelper.getIotid();
                                }
                                if (((HomeAcitivty) mActivity).enterMediaPlayVideo(mDeviceInfoBean, deviceChildList, oIotId, 1, getLadderControlModel())) {//四画面的视频播放功能
                                    handleMessage(Message.obtain(null, 65623));
                                }
                            } else {
                                ArrayList<DeviceInfoBean> deviceList = new ArrayList<>();
                                deviceList.add(mDeviceInfoBean);
                                if (((HomeAcitivty) mActivity).enterMediaPlayVideo(mDeviceInfoBean, deviceList, "", 1, getLadderControlModel())) {//四画面的视频播放功能
                                    stopAllMedia();
                                    if (mLiveIntercomStatus) closeTalkBack();
                                }
                            }
                        } else {
                            if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {//正在请求中
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));//正在请求中
                            } else {//未得到正确的设备能力集
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));//设备不支持
                                if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.NO_REQUEST) {//在未请求或请求失败情况下再去请求
                                    mPersenter.getDeviceAbilityList(mDeviceInfoBean.getDeviceId());//重新获取设备能力集
                                }
                            }
                        }
                    }
                }
                break;
            case 2: {//云录
                ShareRuleHasPowerBean cloudRuleBean = DeviceListController.getInstance().getShareRule(mDeviceInfoBean);
                if (mDeviceInfoBean.getOwned() != 1
                        && (cloudRuleBean == null || ShareWeekAndContentUtils.hasCloudReplay(cloudRuleBean.power) > 0)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));//无相应权限
                    return;
                }
                mPersenter.queryHasCloud(mDeviceInfoBean.getDeviceName());
                break;
            }
        }
    }

    /**
     * 判断设备是否在线
     */
    public boolean isIotIdOnline(DeviceInfoBean deviceInfoBean) {
        // Status 3 is the offline status used throughout this screen.
        return deviceInfoBean.getStatus() == 3 ? false : true;
    }

    /**
     * 判断主mlIot下的子设备是否在线
     */
    public boolean isIotIdOnline(String iotId) {
        // Only NVRs consult the channel list. Ids not in it, and every other device type, count as
        // online.
        if (mDeviceInfoBean.getDeviceType() == 0 && deviceChildList != null) {//判断主mlIot下的子设备在线状态
            for (int i = 0; i < deviceChildList.size(); i++) {
                if (deviceChildList.get(i).getDeviceId().equals(iotId)) {
                    return deviceChildList.get(i).getStatus() == 3 ? false : true;
                }
            }
            return true;//这个iotId不是子设备
        } else {
            return true;
        }
    }

    /**
     * 获取预置位信息
     */
    public void getPreset() {
        // Preset requests go to the parent device with fixed Dev 1 and Ch 1, and the Type field
        // selects the operation. Codes 1048722, 1048724 and 1048726 have handleMessage cases that
        // forward replies to the PTZ panels.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);//0获取预置点
            map.put("Dev", 1);
            map.put("Ch", 1);
            JsonObject jsonObject = new JsonObject();
            map.put("Data", jsonObject);
            String data = gson.toJson(map);
            mPersenter.getPreset(mDeviceInfoBean.getDeviceId(), "frmIotPresetControl", data, data.length(), 1048722);
        }
    }

    /**
     * 设置预置位
     */
    public void setPreset(int no, String title, int opt) {
        // Body {"Type":1,"Dev":1,"Ch":1,"Data":{"No","Title","Opt"}} is sent with its character
        // length.
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Type", 1);//1设置预置点
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                JSONObject data = new JSONObject();
                data.put("No", no);
                data.put("Title", title);
                data.put("Opt", opt);
                jsonObject.put("Data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String data = jsonObject.toString();
            mPersenter.setPreset(mDeviceInfoBean.getDeviceId(), "frmIotPresetControl", data, data.length(), 1048724);
        }
    }

    /**
     * 调用预置位
     */
    public void callPreset(int no) {
        // Calls preset no with Type 2 and code 1048725.
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Type", 2);//2调用预置点
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                JSONObject data = new JSONObject();
                data.put("No", no);
                jsonObject.put("Data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String data = jsonObject.toString();
            mPersenter.setPreset(mDeviceInfoBean.getDeviceId(), "frmIotPresetControl", data, data.length(), 1048725);
        }
    }

    /**
     * 删除预置位
     */
    public void deletePreset(int no) {
        // Deletes preset no with Type 3. The reply, code 1048726, reaches the second PTZ panel.
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Type", 3);//3删除预置位
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                JSONObject data = new JSONObject();
                data.put("No", no);
                jsonObject.put("Data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String data = jsonObject.toString();
            mPersenter.setPreset(mDeviceInfoBean.getDeviceId(), "frmIotPresetControl", data, data.length(), 1048726);
        }
    }


    @Override
    public void onPermissionGranted(int requestCode) {

    }


    public void setMute(boolean status) {
    }
}
