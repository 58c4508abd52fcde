/*
 * Runs the live-preview screen for one directly connected device, either a single-window IPC or an
 * NVR whose channels are shown in a grid of 1, 4, 9 or 16 windows. Each window has an
 * I8HVideoPlayHelper stored in videoMap under its window index, and nowSelectIndex picks the
 * window that the toolbar actions (screenshot, recording, talkback, monitor audio, definition,
 * PTZ, colour, settings) act on. Start-up runs in stages: initCreat resets state, the first
 * onResume inflates the toolbar asynchronously in lazyLoad, and 300 ms after that the video
 * windows are built and channels assigned. Replies from the presenter and the direct-connection
 * controller come back through handleMessage, keyed by message code, and also open or close a
 * loading dialog. Three handlers drive timed work: a cover screenshot on the device, the minimum
 * recording length, and a forced exit when the windows are not ready.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.AsyncLayoutInflater;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.help.I8HMediaPlayHelp;
import com.ml.yunmonitord.model.AlarmGetBean;
import com.ml.yunmonitord.model.I8HChannelInfoBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.I8HTransRequestBean;
import com.ml.yunmonitord.model.I8HVideoeffectBean;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.model.MirrorFlipbean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.SmartBean;
import com.ml.yunmonitord.model.StartVoiceCom;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.I8HMediaPlayFragmentPresenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.AnimationUtil;
import com.ml.yunmonitord.util.AudioRecordUtil2;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.I8HPermissionUtils;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.util.ShareFileUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import com.ml.yunmonitord.util.StreamData;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.I8HVideoPlayHelper;
import com.ml.yunmonitord.view.I8hPlayLayout;
import com.ml.yunmonitord.view.IconTextView;
import com.ml.yunmonitord.view.RemoteControlView;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.view.VideoPlayHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the PTZ pad callbacks (onRemoteListener, onCloseViewImage), the player status
 * listener, the permission result callback and the channel-change callback whose moveVideo pages
 * the grid through the device's channel list. mDeviceInfoBean must be set through setDevice, and
 * the ladder mode through setLadderControlModel, before the view is built, because getLayoutId,
 * onCreateView and lazyLoad all read both.
 */
public class I8HMediaPlayFragment extends BasePresenterFragment<I8HMediaPlayFragmentPresenter> implements RemoteControlView.RemoteListener, VideoPlayHelper.PlayStatusListener, PermissionUtils.PermissionGrant, I8HVideoPlayHelper.ChannelVideoChang {
    /**
     * Also used as the registration key with LiveDataBusController: initCreat adds it and
     * onDestroyView removes it.
     */
    public static final String TAG = "I8HMediaPlayFragment";
    /**
     * 监控窗口加载工具布局
     */
    ViewGroup mediaplayLayoutIconRoot;
    /**
     * 子界面容器
     */
    @BindView(R.id.media_play_layout_child_fl)
    FrameLayout mediaPlayLayoutChildFl;
    /**
     * 标题
     */
    @BindView(R.id.mediaplay_layout_title)
    TitleView mediaplayLayoutTitle;
    /**
     * 回放
     */
    IconTextView mediaPlayLayoutPlayback;
    /**
     * 截屏
     */
    IconTextView mediaPlayLayoutScreenShot;
    /**
     * 对讲
     */
    IconTextView mediaPlayLayoutTalkback;
    /**
     * 监听
     */
    IconTextView mediaPlayLayoutMonitor;
    /**
     * 录制
     */
    IconTextView mediaPlayLayoutVideo;
    /**
     * 分屏
     */
    IconTextView mediaPlayLayoutScreenSpilt;
    /**
     * 画质
     */
    IconTextView mediaPlayLayoutDefinition;
    /**
     * 云台
     */
    IconTextView mediaPlayLayoutPtz;
    /**
     * 设置
     */
    IconTextView mediaPlayLayoutSet;
    /**
     * 颜色
     */
    IconTextView mediaPlayLayoutColour;
    /**
     * IPC属性变更
     */
    private IconTextView mediaPlayLayoutShowControl;
    /**
     * 智能框
     */
    IconTextView mediaPlayLayoutSmartFrame;

    /**
     * 预警业务入口
     */
    IconTextView mediaPlayLayoutAlarm;

    /**
     * 图片翻转
     */
    private IconTextView mediaPlayLayoutPicFlip;
    /**
     * 补光灯和红外灯
     */
    IconTextView media_play_layout_light_config;
    /**
     * 通道切换
     */
    @BindView(R.id.media_play_layout_switch_channel)
    TextView mediaPlayLayoutSwitchChannel;
    /**
     * 全屏
     */
    @BindView(R.id.media_play_layout_full_screen)
    ImageView mediaPlayLayoutFullScreen;
    /**
     * 视频展示
     */
    @BindView(R.id.mediaplay_layout_video_ly)
    ConstraintLayout mediaplayLayoutVideoLy;
    /**
     * 加载提示
     */
    @BindView(R.id.media_play_layout_loding)
    ConstraintLayout mediaPlayLayoutLoding;
    /**
     * 截屏预览
     */
    @BindView(R.id.media_play_layout_screen_capture_img)
    ImageView mediaPlayLayoutScreenCaptureImg;
    /**
     * Screenshot preview strip. It is shown only after a successful screenshot taken in portrait,
     * and screenShotHandler hides it again after 3 seconds.
     */
    @BindView(R.id.media_play_layout_screen_capture_layout)
    ConstraintLayout mediaPlayLayoutScreenCaptureLayout;
    /**
     * Tapping this image opens the delete/share dialog for the last screenshot path held in
     * screenCapturePath.
     */
    @BindView(R.id.media_play_layout_screen_capture_layout_img)
    LinearLayout mediaPlayLayoutScreenCaptureLayoutImg;
    /**
     * Shares the last screenshot straight away, without opening the dialog.
     */
    @BindView(R.id.media_play_layout_screen_capture_send)
    TextView mediaPlayLayoutScreenCaptureSend;
    /**
     * Parent that lazyLoad adds the inflated toolbar into.
     */
    @BindView(R.id.mediaplay_layout_root)
    ConstraintLayout mediaplayLayoutRoot;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * nvr视频展示
     */
    private ConstraintLayout mediaplayLayoutNvr;
    /**
     * 横竖屏切换功能项
     */
    private View functionView;
    /**
     * 横屏的功能切换按钮
     */
    private ImageView mediaPlayLandscapeFuncationLayoutScreenSpilt, mediaPlayLandscapeFuncationLayoutTalkback, mediaPlayLandscapeFuncationLayoutMonitor, mediaPlayLandscapeFuncationLayoutVideo;

    /**
     * Channel settings panel, created once in creatChannelEncodeFragment and reused. When a back
     * press closes it, onBackPressed shows the smart overlays again after 100 ms, because
     * creatChannelEncodeFragment hid them before opening it.
     */
    ChannelSet4DirectFragment channelSet4DirectFragment;
    /**
     *  画质
     */
    private TextView mediaPlayLandscapeFuncationLayoutResolution;

    /**
     * 控云台
     */
    private RemoteControlView mediaPlayLandscapeFuncationLayoutRemotecontrol;
    /**
     * 顶部布局
     */
    private ConstraintLayout mediaPlayLandscapeFuncationLayoutTop;
    /**
     * 标题布局
     */
    private TextView mediaPlayLandscapeFuncationLayoutTitle;
    /**
     * 底部布局
     */
    private ConstraintLayout mediaPlayLandscapeFuncationLayoutBottom;
    /**
     * 右边布局
     */
    private ConstraintLayout mediaPlayLandscapeFuncationLayoutRight;
    /**
     * Icon rows taken from the inflated toolbar in initFunctionView. They stay null until the
     * asynchronous inflation in lazyLoad finishes.
     */
    LinearLayout mediaPlayLayoutIconLy2, mediaPlayLayoutIconLy1;
    LinearLayout mediaPlayLayoutIconLy3;
    /**
     * 横屏的功能布局
     */
    private View mLandscapeFuncationView;
    /**
     * 直播对讲状态
     */
    private boolean mLiveIntercomStatus = false;
    /**
     * 音视频业务对象
     */
    private AudioRecordUtil2 audioRecordUtil2;
    /**
     * Id returned by a successful start-intercom reply (case 20532). It keys the helper in
     * StreamData, is sent back in the stop request built by closeTalkBack, and is reset to -1 when
     * there is no active intercom.
     */
    private long mLiveIntercomResult;
    /**
     * 上一次移动的时间
     */
    private long mLastMoveTime;

    /**
     * Any message posted to this handler forces the activity's back press. onBackPressed posts a
     * 1-second message when the windows are not ready and posts a Runnable here to show the smart
     * view again. Because onBackPressed and onDestroyView call removeCallbacksAndMessages(null),
     * they also drop any pending Runnable.
     */
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Runs after the 1-second timeout that onBackPressed posts when it cannot close
            // because a window is still preparing.
            mActivity.onBackPressed();//强制关闭界面
        }
    };

    /**
     * Layout mode passed to DeviceUtils.ladderControlModel together with the device. Wherever that
     * check is true, the vertical layouts and the vertical toolbar handling are used, and the
     * horizontal full-screen rotation is not.
     */
    private DeviceUtils.LadderControlModel mLadderControlModel = DeviceUtils.LadderControlModel.HORIZONTAL;

    /**
     * Read by getLayoutId, onCreateView, lazyLoad and the full-screen click, and passed on to the
     * replay screen so that it uses the same mode.
     */
    public DeviceUtils.LadderControlModel getLadderControlModel() {
        return mLadderControlModel;
    }

    public void setLadderControlModel(DeviceUtils.LadderControlModel ladderControlModel) {
        mLadderControlModel = ladderControlModel;
    }

    private MediaLightConfigFragment mediaLightConfigFragment;
    private I8HMediaPlayColourFragment mMediaPlayColourFragment;
    private MediaPlayPictureFlipFragment mMediaPlayPictureFlipFragment;
    private MediaPlayShowControlFragment mMediaPlayShowControlFragment;
    I8HMediaPlayPictureFlipFragment i8HMediaPlayPictureFlipFragment;
    /**
     * States of the colour panel request. OPENING is set when the colour button sends a request,
     * OPENED when a reply has shown the panel, and CLOSE after a failure or an unsupported reply.
     * A reply with usable values only shows the panel while the state is OPENING or OPENED.
     */
    public static enum ChildFragmentOpenState {
        CLOSE, OPENING, OPENED
    }

    /**
     * Can also be changed from outside through changeColourFragmentState. Setting it to CLOSE
     * makes handleMessage ignore a colour reply that arrives later.
     */
    private ChildFragmentOpenState childColorState = ChildFragmentOpenState.CLOSE;
    I8HMediaLightConfigFragment i8HMediaLightConfigFragment;

    /**
     * True until the first onResume after initCreat, which then runs lazyLoad once and clears it.
     * Later resumes only resume the players.
     */
    boolean isAddFaction = true;
    /**
     * 当前是单屏还是分屏状态
     */
    private int nowScreenSpil = 4;
    /**
     * Split count (1, 4, 9 or 16) in use before the last change, taken from
     * mediaPlayHelp.setNowLastScreenSpil. The current count lives in nowScreenSpil, which
     * initFunctionView sets to 1 for an IPC and 4 otherwise. A double-click uses lastScreenSpil to
     * return from single screen to the earlier grid.
     */
    private int lastScreenSpil;
    private ChannelSetFragment mChannelSetFragment;
    /**
     * 截屏临时地址
     */
    private String screenCapturePath = "";

    /**
     * Window index in videoMap that the toolbar actions use. It is -1 until initVideoView selects
     * window 0. videoMap is a LinkedHashMap filled in window order 0..n-1, so its iteration order
     * is window order; the show/hide loops count windows by that order, and the loops that call
     * videoMap.get(i) for i from 0 to size-1 rely on those keys having no gaps.
     */
    int nowSelectIndex = -1;
    /**
     * key 为窗口索引
     */
    Map<Integer, I8HVideoPlayHelper> videoMap = new LinkedHashMap<>();

    /**
     * Set by exit(). While it is true, onBackPressed restores portrait and the status bar and lets
     * the activity close the screen at once.
     */
    private boolean isExit = false;

    /**
     * 云台控制窗口
     */
    private I8HMediaPTZControlFragment mMediaPTZControlFragment;
    /**
     * Channel picker panel, created in showSwitchChannel and reused.
     */
    private I8hMediaPlayChannelFragment mMediaPlayChannelFragment;
    /**
     * Split-screen chooser panel. Portrait opens it in the child container, landscape in the
     * full-screen container.
     */
    private I8hDeviceSplitScreenFragment mDeviceSplitScreenFragment;
    /**
     * True only while single screen was entered by double-tapping a grid window (setSingleScreen).
     * In that state the other windows are paused rather than stopped, so setRestoreSingleScreen
     * can resume them.
     */
    private boolean isDoubleClickSplitScreen = false;
    private MediaPlaySmartFragment mMediaPlaySmartFragment;
    I8HMediaPlaySmartFragment i8HMediaPlaySmartFragment;

    /**
     * Lets a child panel report its open state, so that late colour replies are ignored after the
     * panel has closed.
     */
    public void changeColourFragmentState(ChildFragmentOpenState state) {
        this.childColorState = state;
    }

    /**
     * 设置预置点
     *
     * @param porintID
     */
    public void setPreset(int porintID) {
        //截图
        String screenShotPath = screenShotCruise(porintID);
        // screenShotCruise returns an empty string when the selected window is not playing or the
        // capture fails. The preset is then not saved and only a toast is shown.
        if (TextUtils.isEmpty(screenShotPath)){
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.failed_screenshot_preset_points));
            return;
        }
        creatPresetPorint(screenShotPath,porintID);
    }

    /**
     * Opens a dialog with the screenshot path and preset id. The dialog is expected to call back
     * into setPresetPorint to store both.
     */
    private void creatPresetPorint(String screenShotPath,int porintID) {
        PresetPorintDialogFragment presetPorintDialogFragment = new PresetPorintDialogFragment();
        presetPorintDialogFragment.init(screenShotPath,porintID);
        presetPorintDialogFragment.show(getChildManager(), "PresetPorintDialogFragment");
    }

    /**
     * 设置预置点
     *
     * @param screenShotPath
     * @param porintID
     */
    public void setPresetPorint(String screenShotPath, int porintID) {
        //增加预置位
        addPreset(porintID);
        //设置巡航点
        if(FragmentCheckUtil.fragmentIsAdd(mMediaPTZControlFragment)){
            // The preset is sent first, then the cruise point. The cruise point is only added
            // while the PTZ panel is attached, because the cruise number comes from that panel.
            addCruise(mMediaPTZControlFragment.getCruiseInt(), screenShotPath, porintID);
        }
    }

    /**
     * Adds the preset on the selected window's channel, so nowSelectIndex must point at an
     * existing helper.
     */
    private void addPreset(int point) {
        if (mPersenter != null) {
            I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
            mPersenter.addPreset(mDeviceInfoBean.getOperator(), point, helper.getChannel());
        }
    }

    /**
     * Adds cruise point porintID, with its screenshot path, to cruise cruiseInt on the selected
     * window's channel.
     */
    private void addCruise(int cruiseInt, String screenShotPath, int porintID) {
        if (mPersenter != null) {
            I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
            mPersenter.addCruise(mDeviceInfoBean.getOperator(), cruiseInt, porintID, screenShotPath, helper.getChannel());
        }
    }

    /**
     * The preference key is the device serial number followed by the channel number; for example
     * serial "SN01" on channel 3 reads key "SN013".
     */
    public boolean getCruiseUse(){
        return SharedPreferencesUtils.getSharedPreferencesDataBool("curise_use", mDeviceInfoBean.getSerialNo() + videoMap.get(nowSelectIndex).getChannel());
    }

    /**
     * Writes to the same serial-plus-channel key that getCruiseUse reads.
     */
    public void setCruiseUse(boolean isUsr) {
        SharedPreferencesUtils.setSharedPreferencesDataBool("curise_use", mDeviceInfoBean.getSerialNo() + videoMap.get(nowSelectIndex).getChannel(), isUsr);
    }

    /**
     * 获取速度
     *
     * @return
     */
    public int getSpeed() {
        // Uses the PTZ panel's speed once the panel has been created, even if it has since been
        // closed. Before that the speed is 5.
        if (mMediaPTZControlFragment != null) {
            return mMediaPTZControlFragment.getPtzSpeed();
        }
        return 5;
    }

    /**
     * A speed of 0 means "use getSpeed()". The PTZ image tag on the selected window is updated to
     * show the direction.
     */
    public void onRemoteListenerPresetPoint(int direction, int speed, int porintID) {
        if (mPersenter != null) {
            mPersenter.onRemoteListener(mDeviceInfoBean.getOperator(),
                    videoMap.get(nowSelectIndex).getChannel(), direction,
                    (speed == 0 ? getSpeed() : speed), porintID);
            showImgTag(direction,videoMap.get(nowSelectIndex));
        }
    }


    /**
     * @param direction
     * @param speed
     * @param state     为 -1 时停止
     */
    @Override
    public void onRemoteListener(int direction, int speed, int state) {

        // A state of -1 from the pad means release. The stop is sent with speed 0, which
        // onRemoteListenerStop replaces with getSpeed(), and with state 0.
        if (state == -1) {
            onRemoteListenerStop(direction, 0, 0);
        } else {

            if (mPersenter != null) {
                mPersenter.onRemoteListener(mDeviceInfoBean.getOperator(),
                        videoMap.get(nowSelectIndex).getChannel(), direction,
                        (speed == 0 ? getSpeed() : speed), state);
                showImgTag(direction,videoMap.get(nowSelectIndex));
            }

        }
    }

    /**
     * Passes 100, the same value onRemoteListenerStop passes after a stop, so closing the pad
     * clears the direction tag the same way a stop does.
     */
    @Override
    public void onCloseViewImage() {
        showImgTag(100,videoMap.get(nowSelectIndex));
    }

    /**
     * @param direction
     * @param speed
     * @param state
     */
    public void onRemoteListenerStop(int direction, int speed, int state) {
        // Sends the stop for the selected window's channel, then resets that window's direction
        // tag with 100.
        if (mPersenter != null) {
            mPersenter.onRemoteListenerStop(mDeviceInfoBean.getOperator(),
                    videoMap.get(nowSelectIndex).getChannel(), direction,
                    (speed == 0 ? getSpeed() : speed), state);
            showImgTag(100,videoMap.get(nowSelectIndex));
        }
    }

    /**
     * All image tag changes go through mediaPlayHelp, which initCreat creates, so they must not
     * run before initCreat.
     */
    private void showImgTag(int direction,I8HVideoPlayHelper helper) {
        mediaPlayHelp.showImgTag(direction,helper);
    }


    /**
     * 删除巡航点
     *
     * @param position
     */
    public void deletCruise(int position) {

        // Deletes the cruise at this position on the selected window's channel.
        if (mPersenter != null) {
            I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
            mPersenter.deletCruise(mDeviceInfoBean.getOperator(), position, helper.getChannel());
        }
    }

    /**
     * 点击巡航
     *
     * @param position
     */
    public void getCruise(int position) {

        // Requests the cruise at this position for the selected window's channel.
        if (mPersenter != null) {
            I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
            mPersenter.getCruise(mDeviceInfoBean.getOperator(), position, helper.getChannel());
        }
    }

    /**
     * 开启巡航点功能
     */
    public void useCruise(int switchFlag, int position) {

        // An IPC has a single cruise, so -1 is sent in place of the position. Other devices send
        // the position given.
        if (mPersenter != null) {
            I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
            mPersenter.useCruise(mDeviceInfoBean.getOperator(), switchFlag, helper.getChannel(), mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ? -1 : position);
        }
    }

    /**
     * 调用预置点
     */
    public void callPresetPoint(int point,int porintID,int point2) {
        // Only point2 is sent to the device, as the preset number to call on the selected window's
        // channel.
        if (mPersenter != null) {
            I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
            mPersenter.callPreset(mDeviceInfoBean.getOperator(), point2, helper.getChannel());
        }
    }

    /**
     * 获取通道数据
     * @return
     */
    public List<I8HChannelInfoBean> getChannelData(){
        // Builds one entry per channel in the device's channel list. An entry is marked selected
        // when some window holds that channel, taking that window's play flag. With no device the
        // list is empty.
        List<I8HChannelInfoBean> channelInfoBeans = new ArrayList<>();
        if (mDeviceInfoBean != null) {
            for (int i = 0; i < mDeviceInfoBean.getChannelList().size(); i++) {
                I8HChannelInfoBean i8HChannelInfoBean = new I8HChannelInfoBean();
                i8HChannelInfoBean.setSerialNo(mDeviceInfoBean.getSerialNo());
                i8HChannelInfoBean.setChannelNo(mDeviceInfoBean.getChannelList().get(i));
                i8HChannelInfoBean.setChannelSelect(false);
                for (I8HVideoPlayHelper helper : videoMap.values()) {
                    if (helper.getChannel() == i8HChannelInfoBean.getChannelNo()) {
                        i8HChannelInfoBean.setChannelSelect(helper.getIsPaly());
                        break;
                    }
                }
                channelInfoBeans.add(i8HChannelInfoBean);
            }
        }
        return channelInfoBeans;
    }

    /**
     * 消息回调
     *
     * @param msg
     * @return
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Handles every reply routed to this screen. Many cases first call this method again with
        // 65593 and the request's code in arg1 to close the loading dialog opened for that
        // request. All cases return false.
        Message message;
        switch (msg.what) {
            // Reply to the 20532 task posted by openTalkBack. arg1 == 1 means failure and arg2
            // holds the error code shown in the toast. On failure the talkback flag and icons are
            // set back to off, undoing the optimistic state set in openTalkBack.
            case 20532: {
                //开启对讲结果
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_turn_intercom)+msg.arg2);
                    mLiveIntercomStatus = false;
                    mediaPlayLayoutTalkback.setIcon(R.mipmap.preview_talkback_no, R.string.talkback);
                    if (mediaPlayLandscapeFuncationLayoutTalkback != null) {
                        mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white_no);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.success_turn_intercom));
                    // On success obj is the same kind of StartVoiceCom object that openTalkBack
                    // sent, now carrying the intercom id in getResult().
                    StartVoiceCom bean = (StartVoiceCom)msg.obj;
                    mLiveIntercomResult = bean.getResult();
                    // Only one recorder may run, so any earlier recording thread is stopped before
                    // a new one is built for this id and channel.
                    if (audioRecordUtil2 != null) {
                        audioRecordUtil2.stopRecordThread();
                    }
                    audioRecordUtil2 = new AudioRecordUtil2(mActivity, mLiveIntercomResult,bean.getChannel());
                    audioRecordUtil2.startRecordThread();
                    // The reply is applied to whichever window is selected when it arrives, not
                    // the one where talkback was started.
                    I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
                    helper.startVoicecom();
                    //保存当前的对讲id
                    StreamData.getInstance().addMap(mLiveIntercomResult,helper);
                    // On multi-channel devices the window's audio is switched on during talkback.
                    // Single-channel devices skip this step.
                    if (mDeviceInfoBean.getChanNum() != 1 && helper != null) {
                        helper.opentCloseAudio(true);
                    }
                }
                break;
            }
            // Reply to the 20533 stop task queued by closeTalkBack. On failure the flag goes back
            // to true, because closeTalkBack had already set it to false.
            case 20533: {
                //停止对讲结果
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_turn_off_intercom) + msg.arg2);
                    mLiveIntercomStatus = true;
                    mediaPlayLayoutTalkback.setIcon(R.mipmap.preview_talkback, R.string.talkback);
                    if (mediaPlayLandscapeFuncationLayoutTalkback != null) {
                        mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white);
                    }
                } else {
                    // The recording thread is stopped and dropped, so a later start builds a fresh
                    // one.
                    if (audioRecordUtil2 != null) {
                        audioRecordUtil2.stopRecordThread();
                        audioRecordUtil2 = null;
                    }
                    // The window comes from arg2 rather than nowSelectIndex, so the stop is
                    // applied to the window where talkback ran, even if the selection has moved
                    // since.
                    I8HVideoPlayHelper helper = videoMap.get(msg.arg2);
                    helper.stopVoicecom();
                    //移除当前的对讲id
                    StreamData.getInstance().removeMap(mLiveIntercomResult);

                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.success_turn_off_intercom));
                    // -1 marks that no intercom is active any more.
                    mLiveIntercomResult = -1;

                    // Mirrors the start case: multi-channel devices switch that window's audio
                    // back off.
                    if (mDeviceInfoBean.getChanNum() != 1) {
                        I8HVideoPlayHelper videoPlayHelper = videoMap.get(msg.arg2);
                        if (videoPlayHelper != null) {
                            videoPlayHelper.opentCloseAudio(false);
                        }
                    }
                }
                break;
            }
            // Colour values requested by the colour button. The loading dialog opened under code
            // 20484 is closed first. On failure the panel state goes back to CLOSE.
            case 20484: {
                message = Message.obtain(null, 65593, 20484, 0);
                handleMessage(message);
                I8HTransRequestBean i8HTransRequestBean = (I8HTransRequestBean)msg.obj;
                // arg1 == 1 is the failure flag, and arg2 is added to the error text.
                if (msg.arg1 == 1){//失败
                    childColorState = ChildFragmentOpenState.CLOSE;
                    ToastUtils.getToastUtils().showToast(mActivity,i8HTransRequestBean.getErrorMsg()+msg.arg2);
                }else {//成功
                    I8HVideoeffectBean i8HVideoeffectBean = (I8HVideoeffectBean) i8HTransRequestBean.getResultData();
                    // If any of brightness, contrast, hue or saturation is -1, or there is no
                    // data, the device is treated as not supporting colour adjustment.
                    if (i8HVideoeffectBean != null && i8HVideoeffectBean.getBrigthness() != -1 && i8HVideoeffectBean.getContrast() != -1 && i8HVideoeffectBean.getHue() != -1 && i8HVideoeffectBean.getSaturation() != -1){
                        // A reply that comes after the state was set to CLOSE is dropped, so a
                        // closed panel does not reopen.
                        if (childColorState == ChildFragmentOpenState.OPENING || childColorState == ChildFragmentOpenState.OPENED){
                            childColorState = ChildFragmentOpenState.OPENED;
                            showColorFragment(i8HVideoeffectBean);
                        }
                    }else {
                        childColorState = ChildFragmentOpenState.CLOSE;
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                    }
                }
                break;
            }
            // Closes the loading dialog opened under code 20485 and shows the error text on
            // failure. Success needs no further work here.
            case 20485: {
                message = Message.obtain(null, 65593, 20485, 0);
                handleMessage(message);
                I8HTransRequestBean i8HTransRequestBean = (I8HTransRequestBean)msg.obj;
                if (msg.arg1 == 1){//失败
                    ToastUtils.getToastUtils().showToast(mActivity,i8HTransRequestBean.getErrorMsg()+msg.arg2);
                }
                break;
            }
            // 20609 is the code that setMirrorFlip sends. On success the flip panel, if attached,
            // is closed through a back press.
            case 20609:
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(i8HMediaPlayPictureFlipFragment)) {
                    mActivity.onBackPressed();
                }
                break;
            // Reply to getAlarmSupport(20610), which initFunctionView sends for single-channel
            // devices. Code 1 means alarm is supported, and the current arming state is then
            // requested under 20611.
            case 20610:
                if (msg.arg1==0) {
                    ResultBean newGetSupport = (ResultBean)((I8HReplayRequsetBean) msg.obj).getResultData();
                    if (newGetSupport != null &&newGetSupport.getCode() == 1) {
                        //支持预警功能的
                        getAlarmSupport(20611);
                    }
                }
                break;
            // Turns the arming state into the alarm button's look. arming_status 1 gives the armed
            // icon and text; any other value gives the disarmed ones.
            case 20611:
                if (msg.arg1==0) {
                    AlarmGetBean newGetStatusSupport = (AlarmGetBean)((I8HReplayRequsetBean) msg.obj).getResultData();
                    if (newGetStatusSupport!=null&&newGetStatusSupport.getData()!=null){
                        int status = 2;
                        // The default of 2 is replaced by 1 only when the device reports
                        // arming_status 1.
                        if (newGetStatusSupport.getData().getArming_status() == 1) {
                            status = 1;
                        } else {
                            status = 2;
                        }
                        // The alarm button is made visible only here. It stays hidden for devices
                        // that do not report support.
                        if (mediaPlayLayoutAlarm!=null){
                            if (status == 1){
                                // 1  设防
                                mediaPlayLayoutAlarm.setIcon(R.mipmap.preview_alarm, R.string.string_new_alarmon);
                            } else {
                                // 2 布防
                                mediaPlayLayoutAlarm.setIcon(R.mipmap.preview_alarm2, R.string.string_new_alarm);
                            }
                            mediaPlayLayoutAlarm.setVisibility(View.VISIBLE);
                        }
                    }
                }

                break;
            // Replies to setAlarmOnOff: 20612 for arming and 20613 for disarming. The dialog is
            // closed with the reply's own code. A true result switches the icon to the new state;
            // false shows "set failed"; arg1 other than 0 shows the network error text.
            case 20613:
            case 20612: {
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1== 0) {
                    // The result data is a Boolean here and is unboxed by the cast.
                    boolean flag = (boolean) ((I8HReplayRequsetBean) msg.obj).getResultData();
                    if (flag){
                        if(msg.what==20612){
                            mediaPlayLayoutAlarm.setIcon(R.mipmap.preview_alarm, R.string.string_new_alarmon);
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.string_new_alarmon1));
                        }else {
                            mediaPlayLayoutAlarm.setIcon(R.mipmap.preview_alarm2, R.string.string_new_alarm);
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.string_new_alarmon3));
                        }
                    }else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),  MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            }
            // Opens the activity's loading dialog. arg1 is the request code that the matching
            // 65593 later uses to close it.
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            // Closes the loading dialog opened with the same code in arg1.
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Resumes playback in every window.
            case 65614:
                startAllMedia();
                break;
            // These four replies all close the dialog opened under code 65689 and are then handed
            // on unchanged to the PTZ panel if it is attached. If the panel is not attached they
            // are dropped.
            case 65689:
            case 65690:
            case 65692:
            case 65693:
                // All four codes share key 65689 for the loading dialog.
                message = Message.obtain(null, 65593, 65689, 0);
                handleMessage(message);
                if (FragmentCheckUtil.fragmentIsAdd(mMediaPTZControlFragment)) {//将控制结果传递下拉云台控制
                    mMediaPTZControlFragment.handleMessage(msg);
                }
                break;
            // Turns the smart rule overlay on or off in every window. Turning it off also clears
            // what is already drawn. initSmart sends this with true when the saved setting for
            // this device is on.
            case 65797:
            {
                // obj must be a Boolean; the cast unboxes it.
                boolean res = (boolean) msg.obj;
                for (int i = 0; i < videoMap.size(); i++) {
                    I8HVideoPlayHelper helper = videoMap.get(i);
                    if (helper != null) {
                        helper.setSmartRuleFlag(res);
                        if (!res) {
                            helper.clearSmartView();
                        }
                    }
                }
                break;
            }
            // Same as 65797, but for the smart result overlay.
            case 65798:
            {
                boolean res = (boolean) msg.obj;
                for (int i = 0; i < videoMap.size(); i++) {
                    I8HVideoPlayHelper helper = videoMap.get(i);
                    if (helper != null) {
                        helper.setSmartReSultFlag(res);
                        if (!res) {
                            helper.clearSmartView();
                        }
                    }
                }
                break;
            }
        }
        // Returning false tells the caller that the message was not consumed.
        return false;

    }

    /**
     * 推送色彩参数设置dialog
     */
    private void showColorFragment(I8HVideoeffectBean videoeffectBean) {
        // The panel is created once. On first display it gets the starting values and the device
        // and is slid in. If it is already attached, only its values are refreshed.
        if (mMediaPlayColourFragment == null) {
            mMediaPlayColourFragment = new I8HMediaPlayColourFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayColourFragment)) {
            mMediaPlayColourFragment.initColour(videoeffectBean.getBrigthness(), videoeffectBean.getContrast(), videoeffectBean.getSaturation(), videoeffectBean.getHue());
            mMediaPlayColourFragment.setDeviceInfoBean(mDeviceInfoBean);
            replaceFragment(mMediaPlayColourFragment, R.id.media_play_layout_child_fl, "MediaPlayColourFragment",
                    com.ml.yunmonitord.R.anim.slide_down_in, R.anim.slide_down_out);
        } else {
            mMediaPlayColourFragment.updataColour(videoeffectBean.getBrigthness(), videoeffectBean.getContrast(), videoeffectBean.getSaturation(), videoeffectBean.getHue());
        }
    }


    /**
     * Supplies the presenter that the base fragment keeps in mPersenter. Every call that uses it
     * checks mPersenter for null first.
     */
    @Override
    public I8HMediaPlayFragmentPresenter creatPersenter() {
        return new I8HMediaPlayFragmentPresenter();
    }

    /**
     * @param index 当前需要播放的窗口
     */
    public void setNowSelectIndex(int index) {
        // Changes only the index. Callers pair it with changeSelectIndex to move the highlight,
        // and call stopRecord or closeMonitorStatus before it when those must act on the old
        // window.
        this.nowSelectIndex = index;
    }

    /**
     * Created in initCreat and used by the split-screen and PTZ tag code. The 300 ms delayed start
     * in initFunctionView depends on it already existing.
     */
    private I8HMediaPlayHelp mediaPlayHelp;
    /**
     * Must be set through setDevice before the view is created. initCreat shows a toast and leaves
     * the screen when it is null.
     */
    I8HDeviceInfo mDeviceInfoBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())) {
            root.findViewById(R.id.media_play_layout_video_back).setOnClickListener(this);
            TextView textView = root.findViewById(R.id.media_play_layout_video_title);
            textView.setText(TextUtils.isEmpty(mDeviceInfoBean.getDeviceName()) ? mDeviceInfoBean.getSerialNo() : mDeviceInfoBean.getDeviceName());
            textView.setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void initCreat() {
        // Resets all per-session flags, because a reused instance still holds values from its last
        // visit. The intercom id goes back to -1, and the loading overlay is hidden.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        isExit = false;
        isDestroyRelease = false;//是否真正执行了关闭
        isAddFaction = true;
        mLiveIntercomStatus = false;
        mLiveIntercomResult = -1;
        mediaPlayLayoutLoding.setVisibility(View.GONE);
        ((HomeAcitivty) mActivity).keepScreenLight();
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);

        // Without a device nothing below can run, so the screen leaves at once.
        if (mDeviceInfoBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.deviceInfo_error));
            leftClick();
            return;
        }
        mediaplayLayoutTitle.setLayoutBg(R.color.white);
        mediaplayLayoutTitle.setTitleColor(R.color.black);
        mediaplayLayoutTitle.initTitleView(R.mipmap.arrow_left, TextUtils.isEmpty(mDeviceInfoBean.getDeviceName()) ? mDeviceInfoBean.getSerialNo() : mDeviceInfoBean.getDeviceName(), this);
        mediaPlayLayoutFullScreen.setOnClickListener(this);
        mediaPlayLayoutScreenCaptureLayoutImg.setOnClickListener(this);
        mediaPlayLayoutScreenCaptureSend.setOnClickListener(this);
        // Order matters: init wires the channel switch, mediaPlayHelp must exist before the
        // delayed video start, and the cover screenshot timer is started last.
        init();
        mediaPlayHelp = new I8HMediaPlayHelp();
        mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
        // Starts the repeating cover screenshot cycle handled by screenShotHandler.
        delayedScreenShot();
        if (DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())) {
            ((HomeAcitivty) mActivity).changeStatusBar(true);
        }
    }

    /**
     * The channel switch button is shown only for NVR devices, since an IPC has a single channel.
     */
    private void init() {
        if (mDeviceInfoBean!=null&&mDeviceInfoBean.getDeviceType()== I8HDeviceInfo.I8HDeviceType.NVR) {
            mediaPlayLayoutSwitchChannel.setVisibility(View.VISIBLE);
            mediaPlayLayoutSwitchChannel.setOnClickListener(this);
        }else {
            mediaPlayLayoutSwitchChannel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume builds the toolbar and, 300 ms later, the players. Later resumes only
        // resume existing players, and only while this fragment is the activity's current
        // fragment.
        if (isAddFaction) {
            lazyLoad();
            isAddFaction = false;
            Log.e("wy","==onResume==");
        } else if (((HomeAcitivty)mActivity).getCurFragmentById() instanceof I8HMediaPlayFragment) {
            // Resumes every window, including ones that hold no channel.
            Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> entries = videoMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = entries.next();
                I8HVideoPlayHelper helper = helperEntry.getValue();
                if (helper != null) {
                    helper.onResume();
                }
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only acts when this is the current fragment. Recording on the selected window is
        // stopped, monitor audio is closed, talkback is closed, and every window is paused.
        if (((HomeAcitivty)mActivity).getCurFragmentById() instanceof I8HMediaPlayFragment) {
            stopRecord(nowSelectIndex);//停止录制
            closeMonitorStatus();//关闭监听
            getMonitorStatus();
            // Talkback is closed only when it is on, so no stop request goes out otherwise.
            if (mLiveIntercomStatus) {
                closeTalkBack();
            }
            Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> entries = videoMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = entries.next();
                I8HVideoPlayHelper helper = helperEntry.getValue();
                if (helper != null) {
                    helper.pause();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        ((HomeAcitivty) mActivity).changeStatusBar(false);
        ((HomeAcitivty) mActivity).stopScreenLight();
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        // viewHandler exists only after initFunctionView ran. Clearing it cancels the delayed
        // player start if the view is destroyed within 300 ms.
        if (viewHandler != null) {
            viewHandler.removeCallbacksAndMessages(null);
        }
        exitHandler.removeCallbacksAndMessages(null);
        screenShotHandler.removeCallbacksAndMessages(null);
        //对讲
        if (mLiveIntercomStatus) {
            // Sends the stop request while the players still exist. release() below clears
            // StreamData and the map.
            closeTalkBack();
        }
        if (audioRecordUtil2 != null) {
            audioRecordUtil2.stopRecordThread();
            audioRecordUtil2 = null;
        }
        // Must come last. It stops all recordings, releases every player and empties videoMap,
        // after the handlers that could still touch them have been cleared.
        destroyRelease();
        super.onDestroyView();
    }

    /**
     * Closes talkback if it is on. Channel and window changes call this before moving the stream.
     */
    private void destoryLiveIntercomV2() {
        //对讲
        if (mLiveIntercomStatus) {
            closeTalkBack();
        }
    }

    /**
     * 打开对讲
     *
     * @param channel
     */
    private void openTalkBack(int channel) {
        // Sets the icons and the flag to "on" before the device answers. Case 20532 resets them if
        // the start fails. Single-channel devices always use channel index 0; others use the
        // channel of the window passed in.
        if (!mLiveIntercomStatus) {
            mediaPlayLayoutTalkback.setIcon(R.mipmap.preview_talkback, R.string.talkback);
            if (mediaPlayLandscapeFuncationLayoutTalkback != null) {
                mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white);
            }
            //通道
            int channelIndex = mDeviceInfoBean.getChanNum() == 1 ? 0 : channel;
            // The request carries the StreamData instance together with the device operator and
            // channel.
            StartVoiceCom bean = new StartVoiceCom(mDeviceInfoBean.getOperator(), channelIndex, 2,StreamData.getInstance());
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20532, bean));
            // Set before the reply so that a second tap takes the close path instead of sending a
            // second start.
            mLiveIntercomStatus = true;
        }
    }

    /**
     * 关闭对讲
     */
    private void closeTalkBack() {
        // The flag is cleared at once. Case 20533 sets it back to true if the stop fails.
        if (mLiveIntercomStatus) {
            mediaPlayLayoutTalkback.setIcon(R.mipmap.preview_talkback_no, R.string.talkback);
            if (mediaPlayLandscapeFuncationLayoutTalkback != null) {
                mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white_no);
            }
            // From here on, monitor clicks are allowed again, even though the stop reply is still
            // pending.
            mLiveIntercomStatus = false;
            // closeTalkBack puts the selected window index in arg1 and the intercom id in obj. On
            // success the controller moves arg1 to arg2, where 20533 looks up the window.
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20533, nowSelectIndex, 0, mLiveIntercomResult));
        }
    }


    /**
     * 销毁音视频播放所有资源
     */
    private void destroyRelease() {
        // Single entry point for teardown, used by onDestroyView.
        release();
    }

    /**
     * Releases every player in window order. A window that is recording is stopped through
     * stopRecord, so a clip under 3 seconds is deleted as in a manual stop.
     */
    private void release() {
        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
            I8HVideoPlayHelper helper = helperEntry.getValue();
            if (helper != null) {
                // stopRecord checks the window at this key, not the selected one.
                if (helper.isRecord()) {
                    stopRecord(helperEntry.getKey());
                }
                helper.stopVideo(true);
                helper.release();
            }
        }
        // Empties the map and clears StreamData, so no player or intercom id survives into the
        // next session.
        videoMap.clear();
        StreamData.getInstance().removeAll();
    }

    /**
     * Inflates the toolbar off the main thread: the vertical layout when the ladder check passes,
     * otherwise the horizontal one. The callback sizes the icons, places the view in the root and
     * then wires it through initFunctionView.
     */
    void lazyLoad() {
        //打开横竖屏切换功能项布局
        AsyncLayoutInflater layoutInflater = new AsyncLayoutInflater(mActivity);
        // The parent passed here is mediaplayLayoutRoot, which the callback checks for being a
        // ConstraintLayout before adding the view.
        layoutInflater.inflate(DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel()) ? R.layout.media_play_function_key_vertical_layout2 : R.layout.media_play_function_key_layout2, mediaplayLayoutRoot, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                functionView = view;

                // If the parent is not a ConstraintLayout the view is never added, and
                // initFunctionView and the players never start.
                if (parent instanceof ConstraintLayout) {
                    if(view instanceof FlexboxLayout) {
                        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                            View childView = ((ViewGroup) view).getChildAt(i);
                            ViewGroup.LayoutParams lp = childView.getLayoutParams();
                            // Each icon gets one fifth of the parent width; a 1080 px wide root
                            // gives 216 px per icon, so five icons fill one row.
                            lp.width = parent.getWidth() / 5;
                            childView.setLayoutParams(lp);
                        }
                    } else if (view.findViewById(R.id.media_play_layout_icon_root) != null) {
                        View flexboxLayout = view.findViewById(R.id.media_play_layout_icon_root);
                        if(flexboxLayout instanceof  FlexboxLayout) {
                            for (int i = 0; i < ((ViewGroup) flexboxLayout).getChildCount(); i++) {
                                View childView = ((ViewGroup) flexboxLayout).getChildAt(i);
                                ViewGroup.LayoutParams lp = childView.getLayoutParams();
                                lp.width = parent.getWidth()/5;
                                childView.setLayoutParams(lp);
                            }
                        }
                        // When the toolbar is a wrapper around the icon grid rather than the grid
                        // itself, it starts hidden. In vertical mode the full-screen button shows
                        // it again and the close button hides it.
                        functionView.setVisibility(View.GONE);
                    }

                    ConstraintLayout.LayoutParams layoutParams;
                    // In ladder mode the toolbar has a fixed height, taller for NVR than for IPC,
                    // and sits at the bottom of the root. Otherwise it wraps its content and sits
                    // under the video area.
                    if (DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())) {
                        if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                            layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260));
                        } else {
                            layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_315));
                        }
                    }else {
                        layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    }
                    // Constrained to both side edges, so with MATCH_PARENT width it spans the
                    // root.
                    layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    if (DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())){
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    }else{
                        layoutParams.topToBottom = R.id.mediaplay_layout_video_ly;
                    }
                    // Inserted at childCount - 2, for example index 3 when the root has 5
                    // children, so the last two children stay drawn on top of it.
                    parent.addView(view, parent.getChildCount() - 2, layoutParams);
                    initFunctionView(view);
                }
            }
        });

    }

    /**
     * 显示/关闭横屏功能fragment
     *
     * @param flag true 显示 false 关闭
     */
    private void showLandscapeFuncationFragment(boolean flag) {
        // true inflates the landscape overlay asynchronously; false removes it from the video area
        // and drops the reference, so the next entry inflates a fresh one.
        if (flag) {
            landscapeFuncation();
        } else {
            if (mLandscapeFuncationView != null) {
                mediaplayLayoutVideoLy.removeView(mLandscapeFuncationView);
                mLandscapeFuncationView = null;
            }
        }
    }

    /**
     * 标题栏显示/隐藏
     *
     * @param isVisibility
     */
    private void fullScreenChange(boolean isVisibility) {
        ((HomeAcitivty) mActivity).changeStatusBar(isVisibility);
        ((HomeAcitivty) mActivity).screenCrientation(isVisibility);
        // Entering full screen hides the title, toolbar, child panel container and channel button,
        // stretches the video to all four edges, and adds the landscape overlay. Leaving restores
        // them and puts the video back under the title.
        if (isVisibility) {
            if (mediaPlayLayoutFullScreen != null) {
                mediaPlayLayoutFullScreen.setVisibility(View.GONE);
            }
            mediaplayLayoutTitle.setVisibility(View.GONE);
            mediaplayLayoutIconRoot.setVisibility(View.GONE);
            mediaPlayLayoutChildFl.setVisibility(View.GONE);
            mediaPlayLayoutSwitchChannel.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaplayLayoutVideoLy.getLayoutParams();
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            // "0:0" removes the aspect ratio, so the four edge constraints alone decide the size.
            layoutParams.dimensionRatio = "0:0";
            mediaplayLayoutVideoLy.setLayoutParams(layoutParams);
            showLandscapeFuncationFragment(isVisibility);
        } else {
            if (mediaPlayLayoutFullScreen != null) {
                mediaPlayLayoutFullScreen.setVisibility(View.VISIBLE);
            }
            mediaplayLayoutTitle.setVisibility(View.VISIBLE);
            mediaplayLayoutIconRoot.setVisibility(View.VISIBLE);
            mediaPlayLayoutChildFl.setVisibility(View.VISIBLE);
            if (mDeviceInfoBean!=null&&mDeviceInfoBean.getDeviceType()== I8HDeviceInfo.I8HDeviceType.NVR){
                mediaPlayLayoutSwitchChannel.setVisibility(View.VISIBLE);
            }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaplayLayoutVideoLy.getLayoutParams();
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToBottom = R.id.mediaplay_layout_title;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            // Restores a 1.6:1 video box: a 1080 px wide screen gives a 675 px tall video area.
            layoutParams.dimensionRatio = "1.6:1";
            mediaplayLayoutVideoLy.setLayoutParams(layoutParams);
            showLandscapeFuncationFragment(isVisibility);
        }
        // Zoom is reset after every change of size. Errors from clearing it are ignored so the
        // orientation change still completes.
        try {
            cleanAllScale();
        }catch (Exception e){

        }
    }

    /**
     * 横屏功能
     */
    void landscapeFuncation() {
        //打开横屏功能项布局
        AsyncLayoutInflater layoutInflater = new AsyncLayoutInflater(mActivity);
        // The overlay is added to the video area with 0×0 size constrained to all four edges, so
        // it covers the video exactly.
        layoutInflater.inflate(R.layout.fragment_media_play_landscape_funcation_layout, mediaplayLayoutVideoLy, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                if (parent instanceof ConstraintLayout) {
                    mLandscapeFuncationView = view;
                    // With constraints on all sides, a size of 0 means "match constraints" in
                    // ConstraintLayout.
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
                    layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    parent.addView(mLandscapeFuncationView, layoutParams);
                    initLandscapeFunctionView(view);
                }
            }
        });

    }

    /**
     * 初始化横屏功能
     *
     * @param root
     */
    void initLandscapeFunctionView(View root) {
        // Takes the overlay's controls and wires them to this fragment's click handler, then syncs
        // their icons with the current state.
        ImageView backView, exitView, ptzView, shotView;

        backView = root.findViewById(R.id.media_play_landscape_funcation_layout_back);
        exitView = root.findViewById(R.id.media_play_landscape_funcation_layout_exit);
        ptzView = root.findViewById(R.id.media_play_landscape_funcation_layout_ptz);

        mediaPlayLandscapeFuncationLayoutScreenSpilt = root.findViewById(R.id.media_play_landscape_funcation_layout_screen_spilt);
        mediaPlayLandscapeFuncationLayoutTalkback = root.findViewById(R.id.media_play_landscape_funcation_layout_talkback);
        mediaPlayLandscapeFuncationLayoutMonitor = root.findViewById(R.id.media_play_landscape_funcation_layout_monitor);
        mediaPlayLandscapeFuncationLayoutVideo = root.findViewById(R.id.media_play_landscape_funcation_layout_video);
        shotView = root.findViewById(R.id.media_play_landscape_funcation_layout_screen_shot);
        mediaPlayLandscapeFuncationLayoutResolution = root.findViewById(R.id.media_play_landscape_funcation_layout_resolution);

        mediaPlayLandscapeFuncationLayoutRemotecontrol = root.findViewById(R.id.media_play_landscape_funcation_layout_remotecontrol);
        // The PTZ pad starts hidden; the landscape PTZ button toggles it.
        mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.GONE);
        mediaPlayLandscapeFuncationLayoutTop = root.findViewById(R.id.media_play_landscape_funcation_layout_top);
        mediaPlayLandscapeFuncationLayoutTitle = root.findViewById(R.id.media_play_landscape_funcation_layout_title);
        mediaPlayLandscapeFuncationLayoutBottom = root.findViewById(R.id.media_play_landscape_funcation_layout_bottom);
        mediaPlayLandscapeFuncationLayoutRight = root.findViewById(R.id.media_play_landscape_funcation_layout_right);

        mediaPlayLandscapeFuncationLayoutTitle.setText(TextUtils.isEmpty(mDeviceInfoBean.getDeviceName()) ? mDeviceInfoBean.getSerialNo() : mDeviceInfoBean.getDeviceName());

        ptzView.setOnClickListener(this);
        backView.setOnClickListener(this);
        exitView.setOnClickListener(this);


        mediaPlayLandscapeFuncationLayoutScreenSpilt.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutTalkback.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutMonitor.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutVideo.setOnClickListener(this);
        shotView.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutResolution.setOnClickListener(this);
        mediaPlayLandscapeFuncationLayoutRemotecontrol.setRemoteListener(this);

        // Overlay icons are synced after wiring, because the overlay may be built while talkback,
        // monitor audio or HD is already on.
        initLandscapeView();
    }

    /**
     * 初始化功能项
     *
     * @param root
     */
    private void initFunctionView(View root) {
        // In ladder mode the channel button and close button live inside the toolbar, so the field
        // bound in the main layout is replaced by the toolbar's own button. An IPC hides it.
        if (DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())) {
            mediaPlayLayoutSwitchChannel = root.findViewById(R.id.media_play_layout_switch_channel);
            mediaPlayLayoutSwitchChannel.setOnClickListener(this);
            if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC){
                mediaPlayLayoutSwitchChannel.setVisibility(View.GONE);
            }
            root.findViewById(R.id.media_play_layout_close).setOnClickListener(this);
        }
        mediaPlayLayoutPlayback = root.findViewById(R.id.media_play_layout_playback);
        mediaPlayLayoutScreenShot = root.findViewById(R.id.media_play_layout_screen_shot);
        mediaPlayLayoutTalkback = root.findViewById(R.id.media_play_layout_talkback);
        mediaPlayLayoutMonitor = root.findViewById(R.id.media_play_layout_monitor);
        mediaPlayLayoutVideo = root.findViewById(R.id.media_play_layout_video);
        mediaPlayLayoutScreenSpilt = root.findViewById(R.id.media_play_layout_screen_spilt);
        mediaPlayLayoutDefinition = root.findViewById(R.id.media_play_layout_definition);
        mediaPlayLayoutColour = root.findViewById(R.id.media_play_layout_colour);
        mediaPlayLayoutPtz = root.findViewById(R.id.media_play_layout_ptz);
        mediaPlayLayoutSet = root.findViewById(R.id.media_play_layout_set);
        // A view with this id is hidden whenever the toolbar includes it.
        View drive = root.findViewById(R.id.media_play_layout_drive);
        if (drive != null) {
            drive.setVisibility(View.GONE);
        }
        mediaPlayLayoutShowControl = root.findViewById(R.id.media_play_layout_video_show_control);
        media_play_layout_light_config = root.findViewById(R.id.media_play_layout_light_config);
        mediaPlayLayoutIconLy1 = root.findViewById(R.id.media_play_layout_icon_ly1);
        mediaPlayLayoutIconLy2 = root.findViewById(R.id.media_play_layout_icon_ly2);
        mediaplayLayoutIconRoot = root.findViewById(R.id.media_play_layout_icon_root);
        mediaPlayLayoutIconLy3 = root.findViewById(R.id.media_play_layout_icon_ly3);
        mediaPlayLayoutPicFlip = root.findViewById(R.id.media_play_layout_pic_flip);


        //smartframe
        mediaPlayLayoutSmartFrame = root.findViewById(R.id.media_play_layout_smartframe);
        mediaPlayLayoutSmartFrame.setIcon(R.mipmap.preview_smart, R.string.smartframe);
        mediaPlayLayoutSmartFrame.setOnClickListener(this);


        //预警
        mediaPlayLayoutAlarm = root.findViewById(R.id.media_play_layout_alarm);
        mediaPlayLayoutAlarm.setIcon(R.mipmap.preview_alarm, R.string.string_new_alarm);
        mediaPlayLayoutAlarm.setOnClickListener(this);
        // The alarm button stays hidden until case 20611 confirms support and sets its state.
        mediaPlayLayoutAlarm.setVisibility(View.GONE);

        // The alarm check runs only for single-channel devices.
        if (mDeviceInfoBean.getChanNum() == 1) {
            //getAlarmSupport() 预警业务判断
            getAlarmSupport(20610);
        }


        mediaPlayLayoutScreenShot.setIcon(R.mipmap.preview_screen_shot, R.string.screen_shot);
        mediaPlayLayoutPlayback.setIcon(R.mipmap.preview_playback, R.string.playback);

        mediaPlayLayoutTalkback.setIcon(R.mipmap.preview_talkback_no, R.string.talkback);
        mediaPlayLayoutMonitor.setIcon(R.mipmap.preview_monitor_no, R.string.monitor);

        mediaPlayLayoutVideo.setIcon(R.mipmap.preview_video, R.string.video);

        // nowScreenSpil is set here, before the delayed initVideoView reads it through
        // getNowScreenSpil to lay out the NVR grid.
        if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
            nowScreenSpil = 1;
        } else {
            nowScreenSpil = 4;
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
        mediaPlayLayoutSet.setOnClickListener(this);
        mediaPlayLayoutShowControl.setOnClickListener(this);
        media_play_layout_light_config.setOnClickListener(this);


        // Players are set up 300 ms after the toolbar, then smart overlay flags are applied. NVRs
        // then get their channels assigned; an IPC has already started in initVideoView.
        viewHandler = new Handler();
        viewHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initVideoView();
                initSmart();
                if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                    allocationChildVideo();
                }
            }
        }, 300);
    }

    /**
     * Marks entries from index 0 as selected: up to the last index when the list has fewer than 3
     * entries, otherwise indices 0 to 3.
     */
    private void initSelectChild(List<I8HChannelInfoBean> channelDataList) {
        // Example: a list of 2 gives an upper bound of 1, so indices 0 and 1 are marked.
        for (int i = 0; i <= (channelDataList.size() < 3 ? channelDataList.size() - 1 : 3); i++) {
            channelDataList.get(i).setChannelSelect(true);
        }
    }

    /**
     * 默认加载通道数据
     * 注： 这里只针对nvr对具体通道数据信息进行操作
     *
     * @param deviceInfoBean
     * @return
     */
    private List<I8HChannelInfoBean> creatChildList(I8HDeviceInfo deviceInfoBean) {
        // Channels are numbered from 1 up to getChanNum(). A device with 0 channels gives an empty
        // list.
        List<I8HChannelInfoBean> channelDataList = new ArrayList<>();
        for (int i = 1; i <= deviceInfoBean.getChanNum(); i++) {
            I8HChannelInfoBean infoBean = new I8HChannelInfoBean();
            infoBean.setSerialNo(deviceInfoBean.getSerialNo());
            infoBean.setChannelNo(i);
            channelDataList.add(infoBean);
        }
        return channelDataList;
    }

    /**
     * Created in initFunctionView for the delayed player start and cleared in onDestroyView.
     */
    private Handler viewHandler;

    /**
     * 分配子界面视频
     */
    private void allocationChildVideo() {
        // Highlights the selected window, which initVideoView set to 0, with no previous window to
        // clear.
        changeSelectIndex(-1, nowSelectIndex);
        int list=0;
        for (Map.Entry<Integer, I8HVideoPlayHelper> entry : videoMap.entrySet()) {
            try {
                if (entry.getValue().getPlayLayout().getVisibility() == View.VISIBLE) {
                    // Visible windows take channels from the device list in order. With four
                    // visible windows and channel list [1, 2, 3], windows 0 to 2 get channels 1, 2
                    // and 3; window 3 passes the key check, and get(3) then throws.
                    if (entry.getKey() <= mDeviceInfoBean.getChannelList().size()) {
                        startVideo(entry.getKey(), mDeviceInfoBean , mDeviceInfoBean.getChannelList().get(list), I8HVideoPlayHelper.StreamType.SUB_STREAM);
                        list++;
                    }
                }
            }catch (Exception e){
                // Any exception, such as running past the end of the channel list, ends the
                // assignment. Windows already started keep playing.
                break;
            }
        }
        showChannelName();
    }

    /**
     * Only NVR windows are labelled, with the channel number as text. Windows holding -1 (no
     * channel) keep their old label. Errors are ignored so a missing layout does not stop the
     * caller.
     */
    public void showChannelName() {
        try {
            if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                for (I8HVideoPlayHelper i8HVideoPlayHelper : videoMap.values()) {
                    if (i8HVideoPlayHelper.getChannel() != -1) {
                        i8HVideoPlayHelper.getPlayLayout().setChannelName("" + i8HVideoPlayHelper.getChannel());
                    }
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Goes through the activity's back handling, so onBackPressed here decides whether the screen
     * may close.
     */
    @Override
    public void leftClick() {
        mActivity.onBackPressed();
        super.leftClick();
    }

    /**
     * 更换横屏图标
     */
    private void initLandscapeView() {
        // Copies the talkback, monitor and definition state onto the landscape overlay's icons.
        if (mLiveIntercomStatus) {
            mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white);
        } else {
            mediaPlayLandscapeFuncationLayoutTalkback.setBackgroundResource(R.mipmap.preview_talkback_white_no);
        }
        I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
        if (helper != null) {
            if (helper.getVolume()) {
                mediaPlayLandscapeFuncationLayoutMonitor.setBackgroundResource(R.mipmap.preview_monitor_white);
            } else {
                mediaPlayLandscapeFuncationLayoutMonitor.setBackgroundResource(R.mipmap.preview_monitor_white_no);
            }
            //nvr 对讲时监听图标显示为关闭
            if (mDeviceInfoBean!=null && mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR&&mLiveIntercomStatus){
                // On an NVR the monitor icon is shown off while talkback runs, whatever the volume
                // flag says.
                mediaPlayLandscapeFuncationLayoutMonitor.setBackgroundResource(R.mipmap.preview_monitor_white_no);
            }

            if (helper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM) {
                if (mediaPlayLandscapeFuncationLayoutResolution!=null) {
                    mediaPlayLandscapeFuncationLayoutResolution.setText(mActivity.getResources().getString(R.string.definition_sd));
                }
            } else {
                if (mediaPlayLandscapeFuncationLayoutResolution!=null) {
                    mediaPlayLandscapeFuncationLayoutResolution.setText(mActivity.getResources().getString(R.string.definition_hd));
                }
            }
        }
    }


    /**
     * 初始化视频view
     */

    private void initVideoView() {
        // An IPC gets one window at index 0, which is selected and highlighted at once. It starts
        // channel 1 on the sub stream only if the account has preview permission.
        if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_i8h_media_play_ipc_layout, null);
            ConstraintLayout content = view.findViewById(R.id.mediaplay_layout_ipc);
            I8hPlayLayout i8hPlayLayout1 = view.findViewById(R.id.mediaplay_layout_video1);
            i8hPlayLayout1.setOnClickListener(this);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            content.setOnClickListener(this);
            mediaplayLayoutVideoLy.addView(view, 0, layoutParams);
            setVideoConfiguration(i8hPlayLayout1, 0);
            setNowSelectIndex(0);
            changeSelectIndex(-1, nowSelectIndex);
            //判断是否有预览权限
            if (I8HPermissionUtils.checkPermissionHasPreview(mDeviceInfoBean)) {
                // Without preview permission the window stays empty. allocationChildVideo is not
                // run for an IPC, so nothing else starts it.
                startVideo(0, mDeviceInfoBean, 1, I8HVideoPlayHelper.StreamType.SUB_STREAM);
            }
        } else {
            // An NVR gets one player per window found by mediaPlayHelp, keyed 0..n-1 in the order
            // returned, then the grid is laid out for the current split count.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_i8h_media_play_nvr_layout, null);
            mediaplayLayoutNvr = view.findViewById(R.id.mediaplay_layout_nvr);
            //解析nvr布局需要调整的视频view
            List<I8hPlayLayout> i8hPlayLayouts = mediaPlayHelp.findViewById_setOnClickListener(view, this);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            mediaplayLayoutNvr.setOnClickListener(this);
            mediaplayLayoutVideoLy.addView(view, 0, layoutParams);
            // These keys fix window order for the LinkedHashMap and the index loops used
            // elsewhere.
            for (int i = 0; i < i8hPlayLayouts.size(); i++) {
                setVideoConfiguration(i8hPlayLayouts.get(i), i);
            }
            // Lays out the grid while every window is still idle. The readiness check passes
            // because no player has a pending task yet.
            screenSpilChange(getNowScreenSpil());
            setNowSelectIndex(0);
        }
    }

    /**
     * Public entry used by the split chooser. It always resets the selection to window 0 for the
     * grid layouts.
     */
    public void screenSpilChange(int sceenspil) {
        screenSpilChange(sceenspil, true);
    }

    /**
     * 分屏切换
     *
     * @param sceenspil
     */
    private void screenSpilChange(int sceenspil, boolean resetFlag) {
        // Refuses to re-layout while any window is still preparing. A change mid-start would
        // reassign players that have not finished opening.
        if (!checkPlayIsPrePare()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return;
        }
        //记录上一个分屏状态
        lastScreenSpil = mediaPlayHelp.setNowLastScreenSpil(nowScreenSpil);
        //重置当前分屏
        nowScreenSpil = sceenspil;
        // Leaving a double-tap single screen: windows paused there are marked empty, so the
        // reassignment below restarts them instead of resuming old channels.
        if (isDoubleClickSplitScreen()) {
            setDoubleClickSplitScreen(false);
            cleanAllpause();
        }
        // Single screen always shows window 0. If another window was selected, its channel and
        // stream type move to window 0 and the old window is hidden.
        if (sceenspil == 1) {
            I8HVideoPlayHelper video;
            //关闭其他显示
            mediaPlayHelp.resetLayout(1, mediaplayLayoutNvr, nowSelectIndex);
            Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
                if (helperEntry.getKey() == nowSelectIndex) {
                    video = helperEntry.getValue();
                    // Example: window 2 selected with channel 5 on the main stream. Window 2 is
                    // hidden, window 0 is selected, set to the main stream and opened on channel
                    // 5.
                    if (nowSelectIndex != 0) {//当前窗口不是第一个窗口时，切换到第一个窗口播放
                        helperEntry.getValue().showHide(false, true);
                        changeSelectIndex(nowSelectIndex, 0);
                        setNowSelectIndex(0);

                        mediaPlayHelp.resetLayout(1, mediaplayLayoutNvr, nowSelectIndex);
                        // Copies the stream type before reopening, so the HD choice carries over
                        // to window 0.
                        videoMap.get(nowSelectIndex).setStreamType(video.getStreamType());
                        // A selected window holding -1 opens the first channel in the device's
                        // list instead.
                        changeOpenDevice(video.getChannel()==-1 ? mDeviceInfoBean.getChannelList().get(0):video.getChannel(), true);//当前窗口播放
                        showChannelName();
                    }
                } else {
                    helperEntry.getValue().showHide(false, true);
                }
            }
            screenSpilChangeAnimationUtil();
        } else if (sceenspil == 4) {
            // An IPC has one window. The request is refused here, after nowScreenSpil and
            // lastScreenSpil were already updated above.
            if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                return;
            }
            mediaPlayHelp.resetLayout(4, mediaplayLayoutNvr, nowSelectIndex);
            //显示界面对应数量，其他关闭
            I8HVideoPlayHelper video;
            int index = 0;
            Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
                video = helperEntry.getValue();
                // The first N windows in map order are shown and the rest hidden, where N is the
                // split count.
                if (index < sceenspil) {
                    video.showHide(true);
                } else {
                    video.showHide(false, true);
                }
                index++;
            }
            // For 4 windows the selection goes back to window 0 before the channel lookup, so the
            // reassignment starts from window 0's channel.
            if (resetFlag) {
                changeSelectIndex(nowSelectIndex, 0);
                setNowSelectIndex(0);
            }
            // Finds the list position of the selected window's channel. If it is not in the list
            // (-1), the reassignment starts at position 0.
            int selectIndex = I8HPermissionUtils.getChannelIndex(mDeviceInfoBean.getChannelList(), videoMap.get(nowSelectIndex).getChannel());
            // Reassigns all visible windows starting from that position and forces them back to
            // the sub stream. Example: list [1..8] with window 0 on channel 3 gives start index 2,
            // so windows 0 to 3 play channels 3, 4, 5 and 6.
            resetVideoPlayHelperIotid(selectIndex == -1 ? 0 : selectIndex, true, 4, true);
            cleanAllScale();
            screenSpilChangeAnimationUtil();
            showChannelName();
        } else if (sceenspil == 9) {
            // Same flow as 4 windows, with 9. Here the selection is reset only after the
            // reassignment, so it starts from the channel of the window that was selected before.
            if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                return;
            }
            mediaPlayHelp.resetLayout(9, mediaplayLayoutNvr, nowSelectIndex);
            //显示界面对应数量，其他关闭
            I8HVideoPlayHelper video;
            int index = 0;
            Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
                video = helperEntry.getValue();
                if (index < sceenspil) {
                    video.showHide(true);
                } else {
                    video.showHide(false, true);
                }
                index++;
            }
            // Uses the previously selected window's channel as the start of the 9-window
            // reassignment.
            int selectIndex = I8HPermissionUtils.getChannelIndex(mDeviceInfoBean.getChannelList(), videoMap.get(nowSelectIndex).getChannel());
            resetVideoPlayHelperIotid(selectIndex == -1 ? 0 : selectIndex, true, 9, true);
            cleanAllScale();
            screenSpilChangeAnimationUtil();
            // The highlight and selection move to window 0 only after the channels are assigned.
            if (resetFlag) {
                changeSelectIndex(nowSelectIndex, 0);
                setNowSelectIndex(0);
            }
            showChannelName();
        } else if (sceenspil == 16) {
            if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                return;
            }
            mediaPlayHelp.resetLayout(16, mediaplayLayoutNvr, nowSelectIndex);
            //显示界面对应数量，其他关闭
            I8HVideoPlayHelper video;
            int index = 0;
            Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
                video = helperEntry.getValue();
                if (index < sceenspil) {
                    video.showHide(true);
                } else {
                    video.showHide(false, true);
                }
                index++;
            }
            int selectIndex = I8HPermissionUtils.getChannelIndex(mDeviceInfoBean.getChannelList(), videoMap.get(nowSelectIndex).getChannel());
            resetVideoPlayHelperIotid(selectIndex == -1 ? 0 : selectIndex, true, 16, true);
            cleanAllScale();
            screenSpilChangeAnimationUtil();
            if (resetFlag) {
                changeSelectIndex(nowSelectIndex, 0);
                setNowSelectIndex(0);
            }
            showChannelName();
        }
    }

    /**
     * Windows paused by a double-tap single screen are marked empty (-1) and no longer paused, so
     * the next reassignment treats them as fresh windows.
     */
    private void cleanAllpause(){
        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        I8HVideoPlayHelper video;
        while (iterator.hasNext()) {
            Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
            video = helperEntry.getValue();
            // Only paused windows change; windows already stopped or playing keep their channel.
            if (video.isPause()){
                video.setChannel(-1);
                video.setPause(false);
            }
        }
    }


    /**
     * 重置视频信息，将多个视频重新联网播放
     *
     * @param selectIndex
     * @param isPause
     */
    public void resetVideoPlayHelperIotid(int selectIndex, boolean isPause) {
        // Two-argument form defaults to 4 windows, with the stream types left as they are.
        resetVideoPlayHelperIotid(selectIndex, isPause, 4);
    }

    /**
     * 当前窗口切换到指定通道播放
     * @param channel
     * @return 切换前的通道
     */
    public int changeOpenDevice(int channel, boolean isPause) {
        // Restarts the selected window on the given channel and returns the channel it held
        // before, or -1 when there is no player at nowSelectIndex.
        I8HVideoPlayHelper v = videoMap.get(nowSelectIndex);
        int channel2=-1;
        if (v != null) {
            if (isPause) {
                //设置显示
                v.showTextureView();
            }
            // Records the old channel before the new one is set, because that old value is what is
            // returned.
            channel2 = v.getChannel();
            if (v.getDeviceInfoBean() == null) {
                //未设置设备信息时补充
                v.setDeviceInfoBean(mDeviceInfoBean);
            }
            //销毁对讲
            this.destoryLiveIntercomV2();
            //关闭
            v.stopVideo2(true);
            //设置通道
            v.setChannel(channel);
            //关闭录制
            stopRecord(nowSelectIndex);
            // Recording stops after the channel is set and before the restart, so no clip spans
            // two channels. stopRecord acts on the selected window.
            v.startVideo2();
            //关闭监听
            closeMonitorStatus();
            //刷新显示
            sureDefinition(v.getStreamType());
            getMonitorStatus();
        }
        return channel2;
    }

    /**
     * Same restart for any window v. The definition and monitor icons are refreshed only when v is
     * the selected window, so restarting a background window does not overwrite what the toolbar
     * shows.
     */
    public int changeOpenDevice(int channel,I8HVideoPlayHelper v, boolean isPause) {
        I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
        int channel2=-1;
        if (v != null) {
            if (isPause) {
                //设置显示
                v.showTextureView();
            }
            channel2 = v.getChannel();
            if (v.getDeviceInfoBean() == null) {
                //未设置设备信息时补充
                v.setDeviceInfoBean(mDeviceInfoBean);
            }
            //关闭
            v.stopVideo2(true);
            //设置通道
            v.setChannel(channel);
            //关闭录制
            stopRecord(nowSelectIndex);
            //销毁对讲
            this.destoryLiveIntercomV2();
            //关闭监听
            closeMonitorStatus();
            //刷新显示
            getMonitorStatus();
            v.startVideo2();
            // equals is used to check whether v is the same player as the selected window.
            if (helper!=null&&helper.equals(v)) {
                sureDefinition(v.getStreamType());
                getMonitorStatus();
            }
        }
        return channel2;
    }

    /**
     * Returns nothing: it only refreshes the portrait and landscape monitor icons from the
     * selected window's volume flag. Nothing changes when there is no selected player.
     */
    private void getMonitorStatus() {
        I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
        if (helper != null) {
            //刷新监听图标
            if (helper.getVolume()) {
                mediaPlayLayoutMonitor.setIcon(R.mipmap.preview_monitor, R.string.monitor);
                if (mediaPlayLandscapeFuncationLayoutMonitor != null) {
                    mediaPlayLandscapeFuncationLayoutMonitor.setBackgroundResource(R.mipmap.preview_monitor_white);
                }
            } else {
                mediaPlayLayoutMonitor.setIcon(R.mipmap.preview_monitor_no, R.string.monitor);
                if (mediaPlayLandscapeFuncationLayoutMonitor != null) {
                    mediaPlayLandscapeFuncationLayoutMonitor.setBackgroundResource(R.mipmap.preview_monitor_white_no);
                }
            }
        }

    }

    /**
     * Returns the selected window's volume flag, or false when there is no selected player.
     */
    private boolean getMonitorStatus2() {
        I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
        if (helper != null) {
            return helper.getVolume();
        }
        return false;
    }

    /**
     * Only changes icons and text. The stream itself is switched by switchStream, so callers pair
     * the two.
     */
    private void sureDefinition(I8HVideoPlayHelper.StreamType streamType) {
        if (streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM) {
            mediaPlayLayoutDefinition.setIcon(R.mipmap.preview_sd, R.string.definition_sd);
            if (mediaPlayLandscapeFuncationLayoutResolution!=null) {
                mediaPlayLandscapeFuncationLayoutResolution.setText(mActivity.getResources().getString(R.string.definition_sd));
            }
        } else {
            mediaPlayLayoutDefinition.setIcon(R.mipmap.preview_hd, R.string.definition_hd);
            if (mediaPlayLandscapeFuncationLayoutResolution!=null) {
                mediaPlayLandscapeFuncationLayoutResolution.setText(mActivity.getResources().getString(R.string.definition_hd));
            }
        }
    }

    /**
     * 从指定通道索引开始，重新分配窗口播放的通道
     *
     * @param i
     * @param isPause ，是否暂停继续播放关闭的窗口
     */
    public void resetVideoPlayHelperIotid(int i, boolean isPause, int screenCount) {
        // Keeps the current stream types.
        resetVideoPlayHelperIotid(i, isPause, screenCount, false);
    }

    /**
     * 对窗口切换进行关闭重启
     *
     * @param i
     * @param isPause      ，是否暂停继续播放关闭的窗口
     * @param screenCount
     * @param needStopFlag 是否重置为子码流
     */
    public void resetVideoPlayHelperIotid(int i, boolean isPause, int screenCount, boolean needStopFlag) {
        // When the device has at least screenCount channels, every window from 0 to screenCount-1
        // gets a channel, wrapping past the end of the list. Otherwise only as many windows as
        // there are channels are filled.
        if (mDeviceInfoBean.getChannelList().size() >= screenCount) {
            for (int index = 0; index < screenCount; index++) {
                I8HVideoPlayHelper v = videoMap.get(index);
                if (needStopFlag) {
                    v.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                }
                int finalChannel=index + i;
                // Wrap example: list [1..6], screenCount 4, start i = 4. Positions 4, 5, 6, 7
                // become 4, 5, 0, 1, so the windows play channels 5, 6, 1 and 2.
                int set = finalChannel >= mDeviceInfoBean.getChannelList().size() ? mDeviceInfoBean.getChannelList().get(finalChannel - mDeviceInfoBean.getChannelList().size()):mDeviceInfoBean.getChannelList().get(finalChannel);
                changeOpenDevice(set,v, isPause);
            }
        } else {
            // Example: 3 channels in a 4-window grid fills windows 0 to 2 only; window 3 keeps
            // whatever it held.
            for (int index = 0; index < mDeviceInfoBean.getChannelList().size(); index++) {
                I8HVideoPlayHelper v = videoMap.get(index);
                if (needStopFlag) {
                    v.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                }
                int set = index+i >= mDeviceInfoBean.getChannelList().size() ? mDeviceInfoBean.getChannelList().get(index+i - mDeviceInfoBean.getChannelList().size()):mDeviceInfoBean.getChannelList().get(index+i);
                changeOpenDevice(set,v, isPause);
            }
        }
    }

    /**
     * 清除所有窗口的缩放
     */
    private void cleanAllScale() {
        // Resets pinch zoom in every window, for example after a split change or leaving full
        // screen.
        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
            helperEntry.getValue().getPlayLayout().clearScale();
        }
    }

    /**
     * Read by screenSpilChange and onFastClick to tell a double-tap single screen from one chosen
     * in the split menu.
     */
    public boolean isDoubleClickSplitScreen() {
        return isDoubleClickSplitScreen;
    }

    /**
     * Cleared by screenSpilChange, setRestoreSingleScreen and the single-screen branch of
     * moveVideo.
     */
    public void setDoubleClickSplitScreen(boolean doubleClickSplitScreen) {
        isDoubleClickSplitScreen = doubleClickSplitScreen;
    }

    /**
     * 双击恢复分屏
     */
    public void setRestoreSingleScreen() {
        // Goes back to the grid size saved when the double-tap happened.
        setDoubleClickSplitScreen(false);
        nowScreenSpil = lastScreenSpil;
        //关闭其他显示
        I8HVideoPlayHelper video = videoMap.get(nowSelectIndex);
        if (video != null) {
            mediaPlayHelp.resetLayout(nowScreenSpil, mediaplayLayoutNvr, nowSelectIndex);
        }
        int index = 0;
        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
            if (helperEntry.getKey() == nowSelectIndex) {
                I8HVideoPlayHelper video2 = helperEntry.getValue();
                // The selected window drops back to the sub stream, since HD is allowed only in
                // single screen.
                if (video2.getStreamType() == I8HVideoPlayHelper.StreamType.MAIN_STREAM) {
                    sureDefinition(I8HVideoPlayHelper.StreamType.SUB_STREAM);

                    switchStream(false);
                }
                cleanAllScale();
            } else {
                // Shows and resumes the first nowScreenSpil - 1 other windows in map order.
                // Example: a 4-window grid with window 2 selected shows windows 0, 1 and 3 next to
                // it.
                if (helperEntry.getKey() != nowSelectIndex && index < (nowScreenSpil - 1)) {
                    index++;
                    I8HVideoPlayHelper value = helperEntry.getValue();
                    value.showHide(true);
                    value.onResume();
                }
            }
        }
        screenSpilChangeAnimationUtil();
        showChannelName();
    }

    /**
     * 设置单屏显示
     */
    public void setSingleScreen() {
        // Saves the current grid size for setRestoreSingleScreen, then enlarges the selected
        // window in place.
        setDoubleClickSplitScreen(true);
        lastScreenSpil = mediaPlayHelp.setNowLastScreenSpil(nowScreenSpil);
        nowScreenSpil = 1;
        //关闭其他显示
        I8HVideoPlayHelper video = videoMap.get(nowSelectIndex);
        if (video != null) {
            mediaPlayHelp.setSingleScreenResetLayout(video.getPlayLayout().getId(), mediaplayLayoutNvr);
        }
        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
            if (helperEntry.getKey() != nowSelectIndex) {
                I8HVideoPlayHelper value = helperEntry.getValue();
                value.showHide(false);
                // Other windows are only paused, not stopped, so restoring the grid resumes them
                // without reconnecting.
                value.pause();
            }
        }
        screenSpilChangeAnimationUtil();
    }

    /**
     * 设置分屏切换动画使用
     */
    private void screenSpilChangeAnimationUtil() {
        // Only in landscape, where the overlay exists. It brings the top, bottom and right bars
        // back with a slide-in and hides the PTZ pad, so the user sees the change.
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (mediaPlayLandscapeFuncationLayoutTop != null) {
                mediaPlayLandscapeFuncationLayoutTop.setVisibility(View.VISIBLE);
            }
            if (mediaPlayLandscapeFuncationLayoutBottom != null) {
                mediaPlayLandscapeFuncationLayoutBottom.setVisibility(View.VISIBLE);
            }
            if (mediaPlayLandscapeFuncationLayoutRemotecontrol != null) {
                mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.GONE);
            }
            if (mediaPlayLandscapeFuncationLayoutRight != null) {
                mediaPlayLandscapeFuncationLayoutRight.setVisibility(View.VISIBLE);
            }
            AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, mediaPlayLandscapeFuncationLayoutTop);
            AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaPlayLandscapeFuncationLayoutBottom);
            AnimationUtil.showAnim(mActivity, R.anim.slide_right_to_middle, mediaPlayLandscapeFuncationLayoutRight);
        }
    }

    /**
     * Read by initVideoView to lay out the NVR grid, and by child panels.
     */
    public int getNowScreenSpil() {
        return this.nowScreenSpil;
    }


    /**
     * 通道的开启
     *
     * @param index          需要开启播放的窗口
     * @param deviceInfoBean 设备信息
     * @param iotId          通道号
     */
    private void startVideo(int index, I8HDeviceInfo deviceInfoBean, int iotId, I8HVideoPlayHelper.StreamType type) {
        // Starts the player at this window with the device, channel and stream type given.
        I8HVideoPlayHelper videoPlayHelper = videoMap.get(index);
        // A missing window is a programming error and is raised at once, rather than silently
        // leaving the window empty.
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoPlayHelper.setDeviceInfoBean(deviceInfoBean);
        videoPlayHelper.setChannel(iotId);
        videoPlayHelper.setStreamType(type);
        videoPlayHelper.startVideo();
    }

    /**
     * Builds the player for a window on the application context, not the activity. This fragment
     * receives its status and channel callbacks.
     */
    private void setVideoConfiguration(I8hPlayLayout playLayout, int index) {
        I8HVideoPlayHelper videoPlayHelper = new I8HVideoPlayHelper(MyApplication.getInstance());
        videoPlayHelper.setPlayStatusListener(this);
        videoPlayHelper.setChannelVideoChang(this);
        videoPlayHelper.setTextureView(playLayout);
        videoMap.put(index, videoPlayHelper);
    }


    /**
     * Moves the selection padding from the old window to the new one. A negative old index only
     * highlights the new window.
     */
    private void changeSelectIndex(int old, int newindex) {
        if (old >= 0) {
            I8HVideoPlayHelper video = videoMap.get(old);
            if (video != null) {
                video.showHidePlayVideoRootPadding(false);
            }
        }
        I8HVideoPlayHelper video = videoMap.get(newindex);
        if (video != null) {
            video.showHidePlayVideoRootPadding(true);
        }
    }


    @Override
    public void changeChannelVideo(int position, long iotId, boolean isOnLine) {
    }

    @Override
    public void changePlayStatus(String serialNo, VideoPlayHelper.playStatus status) {
    }

    /**
     * The ladder mode decides between the vertical and horizontal page layouts. It is read when
     * the view is created, so it must be set before that.
     */
    @Override
    public int getLayoutId() {
        return DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel()) ? R.layout.fragment_media_play_vertical_layout : R.layout.fragment_media_play_layout;
    }

    @Override
    public boolean onBackPressed() {
        // After exit() the screen goes back to portrait and the activity is allowed to pop it.
        if (isExit) {
            ((HomeAcitivty) mActivity).changeStatusBar(false);
            ((HomeAcitivty) mActivity).screenCrientation(false);
            return false;
        }
        // A hidden full-screen button means landscape full screen. A panel open in the full-screen
        // container is closed first; otherwise full screen is left.
        if (mediaPlayLayoutFullScreen != null && mediaPlayLayoutFullScreen.getVisibility() == View.GONE) {
            BaseFragment baseFragment = (BaseFragment) getFragment(R.id.media_play_layout_full_fl);
            if (baseFragment != null) {
                removeFragment(baseFragment, com.ml.yunmonitord.R.anim.slide_right_in, R.anim.slide_right_out);
            } else {
                fullScreenChange(false);
            }
        } else {
            Fragment fragment = getFragment(R.id.media_play_layout_child_fl);
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                // A child panel that handles back itself stays open. Otherwise it is slid out, and
                // this fragment still reports the press as consumed.
                if (!baseFragment.onBackPressed()) {
                    // Closing channel settings shows the smart overlays again that
                    // creatChannelEncodeFragment hid, after 100 ms.
                    if (fragment instanceof ChannelSet4DirectFragment){
                        exitHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ShowSmartView();
                            }
                        }, 100);
                    }
                    removeFragment((BaseFragment) fragment, com.ml.yunmonitord.R.anim.slide_down_in, R.anim.slide_down_out);
                }
                return true;
            } else {
                //关闭界面
                exitHandler.removeCallbacksAndMessages(null);
                // With no panel open, the screen closes only when every window is idle. Otherwise
                // a loading cover is shown and a forced back press follows after 1 second through
                // exitHandler.
                if (!checkPlayIsPrePare()) {
                    mediaPlayLayoutLoding.setVisibility(View.VISIBLE);
                    // Any earlier pending forced exit was removed just above, so repeated presses
                    // restart the 1-second wait.
                    exitHandler.sendEmptyMessageDelayed(1, 1 * 1000);//限时退出
                    return true;
                } else {
                    mediaPlayLayoutLoding.setVisibility(View.GONE);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 颜色变更后
     *
     * @param brightness 亮度
     * @param contrast   对比度
     * @param saturation 饱和度
     * @param hue        色度
     */
    public void changeColour(int brightness, int contrast, int saturation, int hue) {
        // Sends the new colour values for the selected window's channel.
        if (mPersenter != null) {
            mPersenter.changeColour(mDeviceInfoBean.getOperator(), videoMap.get(nowSelectIndex).getChannel(), brightness, contrast, saturation, hue);
        }
    }

    /**
     * One click handler serves both the portrait toolbar and the landscape overlay. Paired ids
     * share a case so both act on the selected window.
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            // Screenshot of the selected window; ignored when no window is selected.
            case R.id.media_play_landscape_funcation_layout_screen_shot:
            case R.id.media_play_layout_screen_shot://截屏
                I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
                if (helper != null) {
                    screenShot(helper);
                }
                break;
            // Toggles recording on the selected window. A clip stopped within 3 seconds is deleted
            // by stopRecord.
            case R.id.media_play_landscape_funcation_layout_video:
            case R.id.media_play_layout_video://录制
                I8HVideoPlayHelper helper2 = videoMap.get(nowSelectIndex);
                if (helper2 != null) {
                    if (!helper2.isRecord()) {
                        startRecord(helper2);
                    } else {
                        stopRecord(nowSelectIndex);
                    }
                }
                break;
            // In landscape an IPC is refused outright. NVR split choices open in the full-screen
            // container so they show over the video.
            case R.id.media_play_landscape_funcation_layout_screen_spilt://横屏分屏
                if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                    return;
                }
                showDeviceSplitScreenFragment(I8hDeviceSplitScreenFragment.ViewType.LANDSCAPE_SCREEN_VIEW);
                break;
            // In portrait an IPC is refused only while it shows one window.
            case R.id.media_play_layout_screen_spilt://分屏
                if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC && this.nowScreenSpil == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                    return;
                }
                showDeviceSplitScreenFragment(I8hDeviceSplitScreenFragment.ViewType.VERTICAL_SCREEN_VIEW);
                break;
            // HD switching is refused when the window is not playing, or when an NVR is in a grid.
            // For example an NVR in a 4-window grid gets the "single screen only" toast.
            case R.id.media_play_landscape_funcation_layout_resolution:
            case R.id.media_play_layout_definition:
                //画质
                I8HVideoPlayHelper helper3 = videoMap.get(nowSelectIndex);
                if (helper3 != null) {
                    if (helper3.getPlayStatus() == VideoPlayHelper.playStatus.NO_PALY) {
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.change_definition_fail_video_is_play));
                    }
                    else if (nowScreenSpil != 1 && mDeviceInfoBean.getDeviceType() != I8HDeviceInfo.I8HDeviceType.IPC) {
                        // IPC devices skip this check, since they show one window.
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.only_supports_switching_hd_picture_quality_in_single_screen_mode));
                    } else {
                        // Toggles between sub and main stream, updating the icon before the stream
                        // restarts.
                        if (helper3.getStreamType() != I8HVideoPlayHelper.StreamType.SUB_STREAM) {
                            sureDefinition(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                            switchStream(false);
                        } else {
                            sureDefinition(I8HVideoPlayHelper.StreamType.MAIN_STREAM);
                            switchStream(true);
                        }
                    }
                }
                break;
            // Talkback needs the device's intercom permission and the app's RECORD_AUDIO
            // permission. Opening it first switches monitor audio off, and the monitor case
            // refuses changes while talkback is on, so the two never run together.
            case R.id.media_play_landscape_funcation_layout_talkback:
            case R.id.media_play_layout_talkback://对讲
                if (I8HPermissionUtils.checkPermissionHasIntercom(mDeviceInfoBean) && ((HomeAcitivty) mActivity).checkAppPermission(true, "android.permission.RECORD_AUDIO")) {
                    if (mLiveIntercomStatus) {
                        closeTalkBack();
                    } else {
                        //关闭监听
                        closeMonitorStatus();
                        getMonitorStatus();
                        I8HVideoPlayHelper helper4 = videoMap.get(nowSelectIndex);
                        if (helper4 != null) {
                            openTalkBack(helper4.getChannel());
                        }
                    }
                }
                break;
            case R.id.media_play_landscape_funcation_layout_monitor:
            case R.id.media_play_layout_monitor://监听
                // Monitor audio cannot be changed while talkback is on.
                if (mLiveIntercomStatus) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_unable_operate_monitor));
                } else {
                    //打开监听
                    changMonitorStatus();
                }
                break;
            // Landscape PTZ toggles the on-screen pad when the selected channel has PTZ
            // permission.
            case R.id.media_play_landscape_funcation_layout_ptz:
                if (I8HPermissionUtils.checkPermissionHasPTZ(mDeviceInfoBean,videoMap.get(nowSelectIndex).getChannel())){
                    if (mediaPlayLandscapeFuncationLayoutRemotecontrol.getVisibility() == View.VISIBLE) {
                        mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.GONE);
                    } else {
                        mediaPlayLandscapeFuncationLayoutRemotecontrol.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Portrait PTZ opens the PTZ panel in the child container for a selected channel with
            // PTZ permission.
            case R.id.media_play_layout_ptz:
                if (videoMap.get(nowSelectIndex) !=null && I8HPermissionUtils.checkPermissionHasPTZ(mDeviceInfoBean,videoMap.get(nowSelectIndex).getChannel())) {
                    showPtzFragment();
                }
                break;
            // IPC colour needs settings permission; NVR colour needs PTZ permission on the
            // channel. The state becomes OPENING and the reply comes back as case 20484.
            case R.id.media_play_layout_colour://颜色
                if (videoMap.get(nowSelectIndex) != null) {
                    if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                        if (I8HPermissionUtils.checkPermissionHasSet(mDeviceInfoBean)) {
                            childColorState = ChildFragmentOpenState.OPENING;
                            mPersenter.getColorInfo(mDeviceInfoBean.getOperator(), videoMap.get(nowSelectIndex).getChannel());
                        }
                    } else if (I8HPermissionUtils.checkPermissionHasPTZ(mDeviceInfoBean, videoMap.get(nowSelectIndex).getChannel())) {
                        childColorState = ChildFragmentOpenState.OPENING;
                        mPersenter.getColorInfo(mDeviceInfoBean.getOperator(), videoMap.get(nowSelectIndex).getChannel());
                    }
                }
                break;
            // Opens channel settings for the selected channel, or channel 1 when no window is
            // selected.
            case R.id.media_play_layout_set:
                //设置
                if (I8HPermissionUtils.checkPermissionHasSet(mDeviceInfoBean)) {
                    I8HVideoPlayHelper helper5 = videoMap.get(nowSelectIndex);
                    creatChannelEncodeFragment(mDeviceInfoBean, helper5 == null ? 1 : helper5.getChannel());
                }
                break;
            // The button's current text gives the state. If it shows the armed text, 2 is sent to
            // disarm (reply 20613); otherwise 1 is sent to arm (reply 20612).
            case R.id.media_play_layout_alarm:
                if (mediaPlayLayoutAlarm.getText().equals(getString(R.string.string_new_alarmon))) {//设防开启
                    setAlarmOnOff(2);
                } else {//布防打开
                    setAlarmOnOff(1);
                }
                break;
            // Before entering replay: smart overlays are hidden, and talkback, monitor audio and
            // recording are stopped. Replay opens on the selected channel, or channel 1 when none
            // is set, and every window is then paused.
            case R.id.media_play_layout_playback://回播
                for (int i = 0; i < videoMap.size(); i++) {
                    I8HVideoPlayHelper videoHelper = videoMap.get(i);
                    videoHelper.hideSmartView();
                }
                if (mLiveIntercomStatus) {
                    closeTalkBack();
                }
                //关闭监听
                closeMonitorStatus();
                getMonitorStatus();
                //停止录制
                stopRecord(nowSelectIndex);
                I8HVideoPlayHelper video = videoMap.get(nowSelectIndex);
                ((HomeAcitivty) mActivity).enterI8HReplayFragment(mDeviceInfoBean,
                        video == null || video.getChannel() == -1 ? 1 : video.getChannel(), getLadderControlModel());//进入回放
                stopAllMedia();
                break;
            // Hides the vertical toolbar that the full-screen button showed.
            case R.id.media_play_layout_close:
                if (functionView != null && functionView.getVisibility() == View.VISIBLE) {
                    functionView.setVisibility(View.GONE);
                }
                break;
            // Landscape back goes through onBackPressed, which leaves full screen.
            case R.id.media_play_landscape_funcation_layout_back:
                mActivity.onBackPressed();
                break;
            // The vertical back, vertical title and landscape exit buttons all close the screen
            // through exit().
            case R.id.media_play_layout_video_back:
            case R.id.media_play_layout_video_title:
            case R.id.media_play_landscape_funcation_layout_exit:
                //退出
                exit();
                break;
            // In ladder mode the full-screen button only reveals the toolbar. Otherwise it rotates
            // to landscape and hides any screenshot preview first.
            case R.id.media_play_layout_full_screen://全屏
                if (DeviceUtils.ladderControlModel(mDeviceInfoBean,getLadderControlModel())) {
                    if (functionView != null && functionView.getVisibility() == View.GONE)
                        functionView.setVisibility(View.VISIBLE);
                } else {
                    fullScreenChange(true);
                    if (mediaPlayLayoutScreenCaptureLayout.getVisibility() == View.VISIBLE) {
                        AnimationUtil.dismissAnim(mediaPlayLayoutScreenCaptureLayout);
                        mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                    }
                }
                break;
            // Hides the preview and opens a dialog for the last screenshot. Its buttons delete
            // (after a second confirmation), share, or cancel.
            case R.id.media_play_layout_screen_capture_layout_img://截屏显示
                mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLayoutScreenCaptureLayout);
                // The path is captured now, so a later screenshot does not change which file this
                // dialog deletes or shares.
                String imgPath = screenCapturePath;
                ShowLoadWindowUtil.showDialogScreenCaptureDSC(mActivity, true, imgPath, mActivity.getResources().getString(R.string.str_delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLoadWindowUtil.dismiss();
                        ShowLoadWindowUtil.showMsgCSTitleNo(mActivity, mActivity.getResources().getString(R.string.str_sure_to_delete), false, mActivity.getResources().getString(R.string.cancle), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ShowLoadWindowUtil.dismiss();
                                    }
                                }
                                , mActivity.getResources().getString(R.string.sure), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ShowLoadWindowUtil.dismiss();
                                        // After deleting, the media file list is told to refresh
                                        // through the bus with code 1048663.
                                        CacheUtil.deleteFile(imgPath);
                                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.delete_success));
                                        LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null,1048663));

                                    }
                                });
                    }
                }, mActivity.getResources().getString(R.string.share), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLoadWindowUtil.dismiss();
                        if (!TextUtils.isEmpty(imgPath))
                            shareImgFile(imgPath);
                    }
                }, mActivity.getResources().getString(R.string.cancle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLoadWindowUtil.dismiss();
                    }
                });
                break;
            // Shares the last screenshot at once, skipping the dialog when there is no path.
            case R.id.media_play_layout_screen_capture_send:
                mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLayoutScreenCaptureLayout);
                String imgPath2 = screenCapturePath;
                if (!TextUtils.isEmpty(imgPath2))
                    shareImgFile(imgPath2);
                break;
            case R.id.media_play_layout_video_show_control://IPC属性变更
                creatI8HMediaPlayShowControlFragment();
                break;
            // Opens the smart frame panel; the first time it also draws the frames.
            case R.id.media_play_layout_smartframe:
                showSmartFragment();
                break;
            case R.id.media_play_layout_pic_flip://图片翻转
                if (I8HPermissionUtils.checkPermissionHasSet(mDeviceInfoBean)) {
                    showPicFlipFragment();
                }
                break;
            case R.id.media_play_layout_light_config://补光灯
                if (I8HPermissionUtils.checkPermissionHasSet(mDeviceInfoBean)) {
                    creatI8HMediaLightConfigFragment();
                }
                break;
            case R.id.media_play_layout_switch_channel://通道切换
                showSwitchChannel();
                break;
            // A single tap on a video window selects it in a grid, or toggles the landscape
            // overlay when tapped again or in single screen.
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
                //单击选择窗口
                if (nowScreenSpil != 4 && nowScreenSpil != 9 && nowScreenSpil != 16) {
                    // In single screen a tap only shows or hides the landscape controls, and only
                    // in landscape.
                    if (nowScreenSpil == 1 && mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        showOrHideLandScapeUsrControl();
                    }
                    break;
                }
                // mediaPlayHelp maps the tapped view id to its window index.
                int selectIndex = mediaPlayHelp.getSelectIndex(view.getId());
                I8HVideoPlayHelper helper6 = videoMap.get(selectIndex);
                // An empty window (channel -1) cannot be selected, so toolbar actions never target
                // a window with no source.
                if (helper6 != null && helper6.getChannel() == -1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                    break;
                }
                // Order matters: talkback, recording and monitor audio are stopped while
                // nowSelectIndex still points at the old window, then the selection moves and the
                // icons are refreshed for the new one.
                if (nowSelectIndex != selectIndex) {
                    destoryLiveIntercomV2();
                    changeSelectIndex(nowSelectIndex, selectIndex);
                    stopRecord(nowSelectIndex);
                    closeMonitorStatus();
                    setNowSelectIndex(selectIndex);
                    getMonitorStatus();
                    sureDefinition(videoMap.get(nowSelectIndex) == null ? I8HVideoPlayHelper.StreamType.SUB_STREAM : videoMap.get(nowSelectIndex).getStreamType());
                } else if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    showOrHideLandScapeUsrControl();
                }
                break;

        }

    }


    /**
     * 暂停所有视频
     */
    private void stopAllMedia() {
        // Pauses every window without releasing it, so startAllMedia (message 65614) can resume
        // them.
        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
            I8HVideoPlayHelper value = helperEntry.getValue();
            if (value != null) {
                value.pause();
            }
        }
    }

    /**
     * Resumes every window, including empty ones.
     */
    private void startAllMedia() {
        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
            I8HVideoPlayHelper value = helperEntry.getValue();
            if (value != null) {
                value.onResume();
            }
        }
    }

    /**
     * Toggles the landscape top, bottom and right bars with slide animations. Before the overlay
     * has been inflated these fields are null, and the resulting exception is swallowed.
     */
    private void showOrHideLandScapeUsrControl() {
        try {
            if (mediaPlayLandscapeFuncationLayoutTop.getVisibility() == View.VISIBLE) {
                mediaPlayLandscapeFuncationLayoutTop.setVisibility(View.GONE);
                mediaPlayLandscapeFuncationLayoutBottom.setVisibility(View.GONE);
                mediaPlayLandscapeFuncationLayoutRight.setVisibility(View.GONE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLandscapeFuncationLayoutTop);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_bottom, mediaPlayLandscapeFuncationLayoutBottom);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_right, mediaPlayLandscapeFuncationLayoutRight);
            } else {
                mediaPlayLandscapeFuncationLayoutTop.setVisibility(View.VISIBLE);
                mediaPlayLandscapeFuncationLayoutBottom.setVisibility(View.VISIBLE);
                mediaPlayLandscapeFuncationLayoutRight.setVisibility(View.VISIBLE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, mediaPlayLandscapeFuncationLayoutTop);
                AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaPlayLandscapeFuncationLayoutBottom);
                AnimationUtil.showAnim(mActivity, R.anim.slide_right_to_middle, mediaPlayLandscapeFuncationLayoutRight);
            }
        } catch (Exception e) {
        }
    }

    /**
     * From Android 10 (Q) the file is shared through ShareFileUtils.shareFileToCopy; earlier
     * versions share the path directly.
     */
    private void shareImgFile(String imgPath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, imgPath, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, imgPath, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }


    /**
     * Marks the exit so that the next onBackPressed lets the screen close, then schedules that
     * back press.
     */
    public void exit() {
        isExit = true;
        setDelayedExit();
    }

    /**
     * Toggles on each setDelayedExit call. initCreat resets it to false.
     */
    boolean isDestroyRelease = false;//是否能进行关闭

    /**
     * Shows the loading cover. When the flag is false it is set to true and a back press is
     * scheduled after 500 ms; when it is already true it is set back to false and nothing is
     * scheduled. Returns the new flag value.
     */
    public boolean setDelayedExit() {
        mediaPlayLayoutLoding.setVisibility(View.VISIBLE);
        // Only one delayed back press is queued at a time; a second call while one is pending does
        // not add another.
        if (!isDestroyRelease) {
            isDestroyRelease = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null)
                        mActivity.onBackPressed();
                }
            }, 500);
        }else {
            // A second call cancels the guard rather than the posted Runnable, so the pending back
            // press still runs.
            isDestroyRelease=false;
        }
        return isDestroyRelease;
    }

    /**
     * 显示云台Fragment
     */
    private void showPtzFragment() {
        // The PTZ panel is created once and reused; getSpeed reads its speed from then on.
        if (mMediaPTZControlFragment == null) {
            mMediaPTZControlFragment = new I8HMediaPTZControlFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPTZControlFragment)) {
            replaceFragment(mMediaPTZControlFragment, R.id.media_play_layout_child_fl, "I8HMediaPTZControlFragment",
                    com.ml.yunmonitord.R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * File name stem of the clip being recorded. stopRecord deletes this stem plus ".mp4" in the
     * direct-connection storage folder when the clip is too short.
     */
    String recordPath = "";

    /**
     * Starts recording the given window to a new file named from the serial number and device
     * name. The minimum-length timer is restarted so the 3-second check counts from this start.
     */
    private void startRecord(I8HVideoPlayHelper videoPlayHelper) {
        recordPath = FileNameUtils.creatI8HRecordFileName(mDeviceInfoBean.getSerialNo(),mDeviceInfoBean.getDeviceName());
        // The clip path and the value 50 * 1000 are passed to the player's setRecord.
        videoPlayHelper.setRecord(true, recordPath, 50 * 1000);
        // The clip counts as too short until recordHandler fires 3 seconds later.
        recordFlag = false;
        recordHandler.removeCallbacksAndMessages(null);
        recordHandler.sendEmptyMessageDelayed(1, 3 * 1000);
        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.start_video));
    }

    /**
     * false until 3 seconds of recording have passed. Example: stopping after 2 seconds deletes
     * the file; stopping after 5 seconds keeps it and refreshes the media list.
     */
    boolean recordFlag = false;

    /**
     * The parameter hides the field of the same name, so the window checked is the one passed in.
     * Only a window that is recording is touched.
     */
    private void stopRecord(int nowSelectIndex) {
        I8HVideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            if (videoPlayHelper.isRecord()) {
                videoPlayHelper.setRecord(false, "", 0);
                // Short clips are deleted through recordPath, which holds the most recent
                // recording's name.
                if (!recordFlag) {
                    CacheUtil.deleteFile(FileUtils.getFileStoragePath4Direct() + recordPath + ".mp4");
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delete_file_directly));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
                    LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null,65567));
                }
            }
        }
    }

    /**
     * Any message marks the current clip as long enough to keep.
     */
    Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            recordFlag = true;
        }
    };

    /**
     * 开启和关闭监听
     */
    private void changMonitorStatus() {
        // Toggles the selected window's audio and then refreshes both monitor icons.
        I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
        if (helper != null) {
            if (!helper.getVolume()) {
                helper.opentCloseAudio(true);
            } else {
                helper.opentCloseAudio(false);
            }
            getMonitorStatus();
        }
    }

    /**
     * 关闭监听
     */
    private void closeMonitorStatus() {
        // Only turns audio off. Called before switching channels, windows, talkback or replay, so
        // sound never carries over to another stream.
        I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
        if (helper != null) {
            //关闭监听
            if (helper.getVolume()) {
                helper.opentCloseAudio(false);
            }
        }
    }

    /**
     * The channel picker slides into the child container; a second tap while it is attached does
     * nothing.
     */
    private void showSwitchChannel() {
        if (mMediaPlayChannelFragment == null) {
            mMediaPlayChannelFragment = new I8hMediaPlayChannelFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayChannelFragment)) {
            replaceFragment(mMediaPlayChannelFragment, R.id.media_play_layout_child_fl, "MediaPlayChannelFragment",
                    R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * true selects MAIN_STREAM and false SUB_STREAM. A window that is not playing keeps its stream
     * type unchanged.
     */
    private void switchStream(boolean default2Low) {
        I8HVideoPlayHelper v = videoMap.get(nowSelectIndex);
        if (v.getPlayStatus() != VideoPlayHelper.playStatus.NO_PALY) {
            v.stopVideo(false);
            v.setStreamType(default2Low ? I8HVideoPlayHelper.StreamType.MAIN_STREAM : I8HVideoPlayHelper.StreamType.SUB_STREAM);
            v.startVideo();
        }
    }

    /**
     * A double-tap on an NVR window switches between grid and single screen. Taps are ignored
     * while any window is still preparing.
     */
    @Override
    public void onFastClick(View view) {
        switch (view.getId()) {
            case R.id.mediaplay_layout_ipc:
                break;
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
                // IPC double-taps do nothing, since an IPC has no grid.
                if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                    if (!checkPlayIsPrePare()) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
                        return;
                    }
                    // Single screen reached from a grid: if it came from the split menu the
                    // previous grid is rebuilt with reassigned channels; if it came from a
                    // double-tap the paused windows are resumed. From a grid, the double-tap
                    // enters single screen.
                    if (nowScreenSpil == 1 && lastScreenSpil != 1) {
                        if (!isDoubleClickSplitScreen()) {//不是双击进入的单屏，切回上一个分屏
                            screenSpilChange(lastScreenSpil);
                        } else {//恢复分屏
                            setRestoreSingleScreen();
                        }

                    } else {
                        if (nowScreenSpil != 1) {
                            setSingleScreen();
                        }
                    }

                }
                break;
            default:
                break;
        }
    }


    /**
     * Must be called before the fragment's view is created; getLayoutId and initCreat read it.
     */
    public void setDevice(I8HDeviceInfo deviceInfo) {
        mDeviceInfoBean = deviceInfo;
    }

    /**
     * 判断是否窗口，播放预览成功
     *
     * @return
     */
    boolean checkPlayIsPrePare() {
        // Returns true only when no window is in PREPARE and no window has queued tasks. An empty
        // map also gives true.
        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
            I8HVideoPlayHelper helper = helperEntry.getValue();
            // A window in PREPARE counts as busy whatever its task count.
            if (helper.getPlayStatus() != VideoPlayHelper.playStatus.PREPARE) {
                if (helper.taskPerformSize() == 0) {
                    continue;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }


    /**
     * Minimum time between two page moves, in milliseconds.
     */
    private long moveTimeInterval = 2 * 1000;//切换间隔时长

    /**
     * 切换到前一组或后一组通道播放
     *
     * @param flag 切换方向
     */
    @Override
    public void moveVideo(boolean flag) {
        // Pages the NVR view to the next (flag true) or previous group of channels. Devices with
        // no channels, and IPCs, are ignored.
        if (mDeviceInfoBean==null||mDeviceInfoBean.getChanNum()==0){
            return;
        }
        // The time is recorded before the readiness check, so a swipe refused for "not ready"
        // still starts a new 2-second wait.
        long moveTime = System.currentTimeMillis();
        if (moveTime - mLastMoveTime < moveTimeInterval) {
            //禁止快速点击
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_move_wait));
            return;
        }
        // Example: swipes at 0 ms and 1500 ms; the second is refused because less than 2000 ms has
        // passed.
        mLastMoveTime = moveTime;
        if (!checkPlayIsPrePare()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return;
        }
        // Talkback, recording and monitor audio are stopped on the selected window before any
        // window changes channel.
        if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
            cleanAllOpt();
            // In a grid, each visible window moves forward or back by the grid size, wrapping
            // around the channel list. Windows whose channel is not in the list keep it.
            if (nowScreenSpil == 4 || nowScreenSpil == 9 || nowScreenSpil == 16) {

            // Paging a grid only happens when there are more channels than windows; otherwise
            // nothing moves.
            if (mDeviceInfoBean.getChannelList().size()>nowScreenSpil){
                I8HVideoPlayHelper video;
                for (int i = 0; i < videoMap.size(); i++) {
                    video = videoMap.get(i);
                    if (i < nowScreenSpil) {
                        // Position in the device list of this window's current channel, or -1 when
                        // it is not there.
                        int list = I8HPermissionUtils.getChannelIndex(mDeviceInfoBean.getChannelList(), video.getChannel());
                        if (list != -1) {
                            //当前通道有对应显示的数据 可以进行移动
                            int setchannel;
                            if (flag) {
                                // Example: 10 channels, 4-window grid, window on list position 8.
                                // Forward gives 12, which wraps to position 2; back gives position
                                // 4.
                                setchannel = list + nowScreenSpil >= mDeviceInfoBean.getChannelList().size() ? mDeviceInfoBean.getChannelList().get(list + nowScreenSpil - mDeviceInfoBean.getChannelList().size()) : mDeviceInfoBean.getChannelList().get(list + nowScreenSpil);
                            } else {
                                setchannel = list - nowScreenSpil < 0 ? mDeviceInfoBean.getChannelList().get(list - nowScreenSpil + mDeviceInfoBean.getChannelList().size()) : mDeviceInfoBean.getChannelList().get(list - nowScreenSpil);
                            }
                            changeOpenDevice(setchannel, video, false);
                        }
                    } else {
                        // Windows beyond the current grid size are stopped, so hidden windows do
                        // not keep streaming.
                        video.stopVideo2(true);
                    }
                }

                // After paging, window 0 becomes the selection.
                changeSelectIndex(nowSelectIndex, 0);
                setNowSelectIndex(0);
            }
            }else {//单屏播放的监控器轮播
                // Single screen steps one channel at a time and wraps at both ends. A channel not
                // in the list restarts from the first.
                if (nowScreenSpil == 1) {
                    if (mDeviceInfoBean.getChannelList().size()>1){
                        I8HVideoPlayHelper video;
                        int setchannel;
                        //获取当前通道索引
                        video = videoMap.get(nowSelectIndex);
                        int list = I8HPermissionUtils.getChannelIndex(mDeviceInfoBean.getChannelList(), video.getChannel());
                        if (list != -1) {
                            if (flag) {
                                // Example: list [1, 2, 3] on position 2; forward wraps to channel
                                // 1, back gives channel 2.
                                setchannel = (list == mDeviceInfoBean.getChannelList().size() -1 )? mDeviceInfoBean.getChannelList().get(0) : mDeviceInfoBean.getChannelList().get(list + 1);
                            } else {
                                setchannel = (list == 0) ? mDeviceInfoBean.getChannelList().get(mDeviceInfoBean.getChannelList().size() - 1) : mDeviceInfoBean.getChannelList().get(list - 1);
                            }
                        } else {
                            // When the current channel is not in the list, the first channel is
                            // used in both directions.
                            setchannel = mDeviceInfoBean.getChannelList().get(0);
                        }
                        // Playback always moves to window 0. The selected window's stream type and
                        // the new channel are copied there and the old window is hidden.
                        if (nowSelectIndex != 0) {
                            video.showHide(false, true);
                            changeSelectIndex(nowSelectIndex, 0);
                            mediaPlayHelp.resetLayout(1, mediaplayLayoutNvr, nowSelectIndex);
                            setNowSelectIndex(0);
                            videoMap.get(nowSelectIndex).setStreamType(video.getStreamType());
                            videoMap.get(nowSelectIndex).setChannel(setchannel);
                        }
                        // All other windows are marked empty so that a later grid rebuild
                        // reassigns them.
                        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
                            if (helperEntry.getKey() != nowSelectIndex&&helperEntry.getValue().getChannel()!=-1) {
                                helperEntry.getValue().setChannel(-1);
                            }
                        }
                        // The single screen now counts as chosen from the menu, so a double-tap
                        // rebuilds the previous grid instead of resuming paused windows.
                        setDoubleClickSplitScreen(false);
                        //停止其他窗口的播放
                        cleanVideoPlayHelperIotid(false);
                        //设置底部显示样式
                        changeOpenDevice(setchannel, true);
                    }

                }
            }
            showChannelName();
        }
    }

    /**
     * 清理操作的资源，监听 对讲 上一个窗口的视频录制
     */
    private void cleanAllOpt() {
        // Shared clean-up before paging: everything tied to the selected window's stream is
        // stopped and its icons refreshed.
        destoryLiveIntercomV2();//关闭对讲
        stopRecord(nowSelectIndex);//关闭录制
        closeMonitorStatus();//关闭监听
        getMonitorStatus();
    }

    /**
     * 停止其他窗口的播放
     *
     * @param needReset 是否同时停止当前窗口
     */
    public void cleanVideoPlayHelperIotid(boolean needReset) {
        // Stops and unpauses every window except the selected one. With needReset true the
        // selected window is stopped as well.
        Iterator<Map.Entry<Integer, I8HVideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, I8HVideoPlayHelper> helperEntry = iterator.next();
            if (helperEntry.getKey() == nowSelectIndex) {
                if (needReset) {
                    helperEntry.getValue().stopVideo(true);
                }
            } else {
                helperEntry.getValue().setPause(false);
                helperEntry.getValue().stopVideo(true);
            }
        }
    }

    /**
     * ipc 属性配置
     */
    private void creatMediaPlayShowControlFragment() {
        // The panel is created once and only added when not already attached.
        if (mMediaPlayShowControlFragment == null) {
            mMediaPlayShowControlFragment = new MediaPlayShowControlFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayShowControlFragment)) {
            replaceFragment(mMediaPlayShowControlFragment, R.id.media_play_layout_child_fl, "MediaPlayShowControlFragment",
                    com.ml.yunmonitord.R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 展示分屏界面
     */
    private void showDeviceSplitScreenFragment(I8hDeviceSplitScreenFragment.ViewType viewType) {
        // The split chooser is created once. Its view type picks the container: the child
        // container in portrait, the full-screen container in landscape, where onBackPressed
        // removes it.
        if (mDeviceSplitScreenFragment == null) {
            mDeviceSplitScreenFragment = new I8hDeviceSplitScreenFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceSplitScreenFragment)) {
            // The view type is set before the panel is shown, so it lays itself out for the right
            // orientation.
            if (viewType == I8hDeviceSplitScreenFragment.ViewType.VERTICAL_SCREEN_VIEW) {
                mDeviceSplitScreenFragment.setViewType(viewType);
                replaceFragment(mDeviceSplitScreenFragment, R.id.media_play_layout_child_fl, "I8hDeviceSplitScreenFragment");
            } else {
                mDeviceSplitScreenFragment.setViewType(viewType);
                replaceFragment(mDeviceSplitScreenFragment, R.id.media_play_layout_full_fl, "I8hDeviceSplitScreenFragment");
            }
        }
    }

    /**
     * 切换当前窗口的通道
     *
     * @param item
     */
    public int updataSelectChannel(I8HChannelInfoBean item, int channel) {
        // Ignored when there is no device or the channel number passed is above getChanNum(). The
        // PREPARE check below only warns and does not stop the switch.
        if (!(mDeviceInfoBean == null || mDeviceInfoBean.getChanNum() < channel)) {
            I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
            if (helper != null) {
                // A window still preparing gets a wait toast, but the switch continues.
                if (helper.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
                }
                // Returns the channel the window held before the switch, or -1 when nothing
                // changed. The old channel is read first because setChannel runs before
                // changeOpenDevice, whose own return value then already holds the new channel.
                if (helper.getChannel() != item.getChannelNo()) {
                    int channelNo = helper.getChannel();
                    helper.setChannel(item.getChannelNo());
                    changeOpenDevice(item.getChannelNo(), false);
                    showChannelName();
                    return channelNo;
                }
            }
        }
        return -1;
    }

    /**
     * A message with what 0 takes a cover screenshot, which schedules the next one. Every message
     * also hides a visible screenshot preview. screenShot posts its 3-second preview timeout with
     * what 0 as well, so that timeout also takes a cover.
     */
    Handler screenShotHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clearing first means only one cover timer is ever pending, whichever message
            // arrived.
            screenShotHandler.removeCallbacksAndMessages(null);
            if (msg.what == 0) {//截图
                screenShotCover();
            }
            // Hides the preview with a slide-up when it is still shown.
            if (mediaPlayLayoutScreenCaptureLayout.getVisibility() == View.VISIBLE) {
                mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLayoutScreenCaptureLayout);
            }
        }
    };

    /**
     * 延时截取封面
     */
    private void delayedScreenShot() {
        // Only one cover timer is kept.
        screenShotHandler.removeCallbacksAndMessages(null);
        // If a cover file for this serial number already exists the next capture is in 60 seconds;
        // otherwise in 1 second, so a new device gets a cover quickly.
        if (!TextUtils.isEmpty(FileNameUtils.containScreenShotCoverFileName(mDeviceInfoBean.getSerialNo()))) {
            screenShotHandler.sendEmptyMessageDelayed(0, 60 * 1000);
        } else {
            screenShotHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }


    /**
     * 自动截屏替换封面
     */

    private void screenShotCover() {
        // The no-argument form also schedules the next capture.
        screenShotCover(true);
    }

    /**
     * Captures the selected window only while it is actually playing (PREPARE_PLAY). On success
     * (0) deleteContainScreenShotCoverFileName is called for the serial number with the new path,
     * and the device list is told to refresh with 65666.
     */
    private void screenShotCover(boolean delay) {
        try {
            I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);

            // A window that is preparing, stopped or empty is skipped, and only the next attempt
            // is scheduled.
            if (helper.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE_PLAY) {
                String screenShotPath = FileNameUtils.creatScreenShotCoverFileName(mDeviceInfoBean.getSerialNo());
                File screenShotFile = new File(screenShotPath);
                if (helper.screenShot(screenShotFile, mDeviceInfoBean.getOperator()) == 0) {
                    FileNameUtils.deleteContainScreenShotCoverFileName(mDeviceInfoBean.getSerialNo(), screenShotPath);
                    LiveDataBusController.getInstance().sendBusMessage("I8HDeviceFragment", Message.obtain(null, 65666));
                }
            }

        } catch (Exception e) {

        } finally {
            // The next capture is scheduled in finally, so even an exception, such as a missing
            // player, keeps the cycle running.
            if (delay) {
                delayedScreenShot();
            }
        }
    }

    /**
     * Builds the same cruise screenshot path as screenShotCruise, without checking play state or
     * taking a picture. Errors give an empty string.
     */
    public String getLocalCaptureURL(int porintID){
        String screenShotPath2 = "";
        try {
            I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
            if (UserInfoController.getInstance().getUserInfoBean() != null) {
                if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                    screenShotPath2 = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), mDeviceInfoBean.getSerialNo(), porintID);
                } else {
                    screenShotPath2 = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), mDeviceInfoBean.getSerialNo()+"*"+helper.getChannel(), porintID);
                }
            } else {
                if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                    screenShotPath2 = FileNameUtils.creatScreenShotCruiseFileName("0", mDeviceInfoBean.getSerialNo(), porintID);
                } else {
                    screenShotPath2 = FileNameUtils.creatScreenShotCruiseFileName("0", helper.getChannel()+"", porintID);
                }
            }
        }catch (Exception e){
        }
        return screenShotPath2;
    }

    /**
     * Saves a cruise screenshot of the selected window and returns its path, or an empty string
     * when the window is not playing, the capture fails or anything throws.
     */
    private String screenShotCruise(int porintID) {
        String screenShotPath2 = "";
        try {
            I8HVideoPlayHelper helper = videoMap.get(nowSelectIndex);
            if (helper.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE_PLAY) {
                if (UserInfoController.getInstance().getUserInfoBean() != null) {
                    if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                        screenShotPath2 = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), mDeviceInfoBean.getSerialNo(), porintID);
                    } else {
                        screenShotPath2 = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), mDeviceInfoBean.getSerialNo()+"*"+helper.getChannel(), porintID);
                    }
                } else {
                    if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                        screenShotPath2 = FileNameUtils.creatScreenShotCruiseFileName("0", mDeviceInfoBean.getSerialNo(), porintID);
                    } else {
                        screenShotPath2 = FileNameUtils.creatScreenShotCruiseFileName("0", helper.getChannel()+"", porintID);
                    }
                }
                String screenShotPath = screenShotPath2;
                File screenShotFile = new File(screenShotPath2);
                if (helper.screenShot(screenShotFile, mDeviceInfoBean.getOperator()) == 0) {
                    return screenShotPath;
                } else {
                    screenShotPath2 = "";
                }
            }
        }catch (Exception e){
            screenShotPath2 = "";
        }
        return screenShotPath2;
    }


    /**
     * Empty permission callback: the screenshot is taken only when requestMultiPermissions reports
     * the permissions already granted.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
    }

    /**
     * Writes the screenshot to a file named from the serial number and device name, then tells the
     * media list and the system media store about it.
     */
    private void screenShot(I8HVideoPlayHelper helper) {
        // The permission codes 6 and 7 are passed to PermissionUtils together with this fragment
        // as the callback.
        if (PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {
            String path = FileNameUtils.creatScreenShotFileName(mDeviceInfoBean.getSerialNo(), mDeviceInfoBean.getDeviceName());
            int result = helper.screenShot(new File(path), mDeviceInfoBean.getOperator());
            if (result == 0) {
                LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null,65567));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                CacheUtil.updateMediaStore(mActivity, path);
                // The preview strip and its 3-second timeout are used only in portrait; landscape
                // shows just the toast.
                if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    mediaPlayLayoutScreenCaptureLayout.setVisibility(View.VISIBLE);
                    AnimationUtil.showAnim(mActivity, R.anim.anim_translate_from_y_to_y, mediaPlayLayoutScreenCaptureLayout);
                    screenShotHandler.sendEmptyMessageDelayed(0, 3 * 1000);//3秒后自己退出
                    screenCapturePath = path;
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    mediaPlayLayoutScreenCaptureImg.setImageBitmap(bitmap);
                }
            } else  {
                // A result of -1 adds no code to the failure toast; any other failure value is
                // added.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail) + (result == -1 ? "" : result));
            }
        }
    }

    /**
     * Smart overlays are hidden while channel settings are open; onBackPressed shows them again
     * when this panel closes. The panel keeps the device and channel from its first open until it
     * is removed.
     */
    private void creatChannelEncodeFragment(I8HDeviceInfo deviceInfoBean, int channelNo) {
        for (int i = 0; i < videoMap.size(); i++) {
            I8HVideoPlayHelper videoHelper = videoMap.get(i);
            videoHelper.hideSmartView();
        }
        // Created once; later opens reuse it.
        if (channelSet4DirectFragment == null) {
            channelSet4DirectFragment = new ChannelSet4DirectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(channelSet4DirectFragment)) {
            channelSet4DirectFragment.setI8HDeviceInfo(deviceInfoBean);
            channelSet4DirectFragment.setCurChannel(channelNo);
            replaceFragment(channelSet4DirectFragment, R.id.media_play_layout_child_fl, "ChannelSet4DirectFragment");
        }

    }

    /**
     * IPC display-control panel, created on first use.
     */
    I8HMediaPlayShowControlFragment i8HMediaPlayShowControlFragment;

    /**
     * The panel is created once and only added when not already attached.
     */
    private void creatI8HMediaPlayShowControlFragment() {
        if (i8HMediaPlayShowControlFragment == null) {
            i8HMediaPlayShowControlFragment = new I8HMediaPlayShowControlFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(i8HMediaPlayShowControlFragment)) {
            replaceFragment(i8HMediaPlayShowControlFragment, R.id.media_play_layout_child_fl, "I8HMediaPlayShowControlFragment",
                    com.ml.yunmonitord.R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Light configuration panel, opened from the toolbar when settings permission is granted.
     */
    private void creatI8HMediaLightConfigFragment() {
        if (i8HMediaLightConfigFragment == null) {
            i8HMediaLightConfigFragment = new I8HMediaLightConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(i8HMediaLightConfigFragment)) {
            replaceFragment(i8HMediaLightConfigFragment, R.id.media_play_layout_child_fl, "I8HMediaLightConfigFragment",
                    com.ml.yunmonitord.R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Frames are drawn only the first time the panel is created; later opens just show the panel
     * again.
     */
    private void showSmartFragment() {
        //智能框
        if (i8HMediaPlaySmartFragment == null) {
            i8HMediaPlaySmartFragment = new I8HMediaPlaySmartFragment();
            // Draws frames before the panel is shown, so the overlay is ready when the panel
            // appears.
            showSmartFrame();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(i8HMediaPlaySmartFragment)) {
            replaceFragment(i8HMediaPlaySmartFragment, R.id.media_play_layout_child_fl, "I8HMediaPlaySmartFragment", com.ml.yunmonitord.R.anim.slide_down_in, R.anim.slide_down_out);
        }

    }

    /**
     * Flip panel, closed by case 20609 after a successful setMirrorFlip.
     */
    private void showPicFlipFragment() {
        if (i8HMediaPlayPictureFlipFragment == null) {
            i8HMediaPlayPictureFlipFragment = new I8HMediaPlayPictureFlipFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(i8HMediaPlayPictureFlipFragment)) {
            replaceFragment(i8HMediaPlayPictureFlipFragment, R.id.media_play_layout_child_fl, "I8HMediaPlayPictureFlipFragment", com.ml.yunmonitord.R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Draws the smart frame on the selected window in single screen, or on every window otherwise,
     * using each player's video resolution.
     */
    public void showSmartFrame() {
        if (nowScreenSpil == 1) {
            I8HVideoPlayHelper videoHelper = videoMap.get(nowSelectIndex);
            int[] resolution = videoHelper.getVideoResolution();
            videoHelper.getPlayLayout().showSmartFrameView(resolution);
        } else {
            for (int i = 0; i < videoMap.size(); i++) {
                I8HVideoPlayHelper videoHelper = videoMap.get(i);
                int[] resolution = videoHelper.getVideoResolution();
                videoHelper.getPlayLayout().showSmartFrameView(resolution);
            }
        }
    }

    /**
     * Draws the frames, then switches on the rule and result overlays saved for this device. A
     * saved false leaves that overlay as it is rather than clearing it.
     */
    public void initSmart() {
        Log.e("wy","==initSmart==");
        showSmartFrame();
        SmartBean smartBean = getMapBean();
        Boolean rule = smartBean.isRule();
        Boolean result = smartBean.isResult();
        // The SmartBean flags are boxed and unboxed here, so a bean that never had a flag set must
        // still give a value.
        if (rule) {
            handleMessage(Message.obtain(null, 65797, true));
        }
        if (result) {
            handleMessage(Message.obtain(null, 65798, true));
        }
    }

    /**
     * Looks up the smart overlay flags saved for this device's serial number. Without an entry, or
     * on any error, a new SmartBean with default values is returned.
     */
    public SmartBean getMapBean() {
        SmartBean smartBean = new SmartBean();
        try {
            if (SharedPreferencesUtils.contains(MyApplication.getInstance(), "smart", StringConstantResource.SHAREDPREFERENCES_NAME)) {
                HashMap hashMap = (HashMap) SharedPreferencesUtils.getHashMapData("smart", SmartBean.class, StringConstantResource.SHAREDPREFERENCES_NAME);
                if (hashMap != null && hashMap.size() > 0) {
                    Iterator<Map.Entry<String, Object>> entries = hashMap.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry<String, Object> entry = entries.next();
                        // When several keys match, the last one in iteration order wins.
                        if (entry.getKey().equals(mDeviceInfoBean.getSerialNo())) {
                            smartBean.setDeviceID(((SmartBean) entry.getValue()).getDeviceID());
                            smartBean.setRule(((SmartBean) entry.getValue()).isRule());
                            smartBean.setResult(((SmartBean) entry.getValue()).isResult());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return smartBean;
    }


    /**
     * Shows smart views on the selected window in single screen, or on all windows otherwise.
     */
    public void ShowSmartView() {
        if (nowScreenSpil == 1) {
            I8HVideoPlayHelper videoHelper = videoMap.get(nowSelectIndex);
            videoHelper.showSmartView();
        } else {
            for (int i = 0; i < videoMap.size(); i++) {
                I8HVideoPlayHelper videoHelper = videoMap.get(i);
                videoHelper.showSmartView();
            }
        }
    }

    /**
     * Falls back to channel 1 when no window is selected.
     */
    public int getCurChannel() {
        I8HVideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            return videoPlayHelper.getChannel();
        } else {
            return 1;
        }
    }

    /**
     * OSD and light requests pass the device operator, the channel, the device channel count and a
     * request code. Each is skipped when there is no presenter.
     */
    public void getOSDInfo(int channelNo) {
        if (mPersenter == null) return;
        mPersenter.getOSDInfo(mDeviceInfoBean.getOperator(), channelNo, mDeviceInfoBean.getChanNum(), 20598);
    }

    public void setOSDInfo(int channelNo, JSONObject params) {
        if (mPersenter == null) return;
        mPersenter.setOSDInfo(mDeviceInfoBean.getOperator(), channelNo, 20599, params);
    }

    /**
     * Light config read for one channel; skipped without a presenter.
     */
    public void getLightConfig(int channelNo) {
        if (mPersenter == null) return;
        mPersenter.getLightConfig(mDeviceInfoBean.getOperator(), channelNo, mDeviceInfoBean.getChanNum(), 20600);
    }

    public void setLightConfig(int channelNo, LightConfigResultBean config) {
        if (mPersenter == null) return;
        mPersenter.setLightConfig(mDeviceInfoBean.getOperator(), channelNo, mDeviceInfoBean.getChanNum(), 20601, config);
    }

    /**
     * Mirror/flip read for one channel; skipped without a presenter.
     */
    public void getMirrorFlip(int channelNo) {
        if (mPersenter == null) return;
        mPersenter.getMirrorFlip(mDeviceInfoBean.getOperator(), channelNo, mDeviceInfoBean.getChanNum(), 20608);
    }

    /**
     * Sends code 20609, the code that handleMessage case 20609 uses to close the flip panel on
     * success.
     */
    public void setMirrorFlip(int channelNo, MirrorFlipbean mirrorFlipbean) {
        if (mPersenter == null) return;
        mPersenter.setMirrorFlip(mDeviceInfoBean.getOperator(), channelNo, mDeviceInfoBean.getChanNum(), 20609, mirrorFlipbean);
    }

    /**
     * The tag decides how the reply is handled: 20610 checks support, 20611 reads the current
     * arming state. Channel 1 is always used.
     */
    public void getAlarmSupport(int tag) {
        if (mPersenter == null) return;
        mPersenter.getAlarmSupport(mDeviceInfoBean.getOperator(), 1, tag);
    }

    /**
     * Arming 1 sends 20612 and any other value 20613. Case 20612/20613 in handleMessage uses that
     * code to pick the icon and toast. Channel 1 is always used.
     */
    public void setAlarmOnOff(int arming) {
        if (mPersenter == null) return;
        int tag = arming == 1 ? 20612 : 20613;
        mPersenter.setAlarmOnOff(mDeviceInfoBean.getOperator(), 1, tag, arming);

    }

}
