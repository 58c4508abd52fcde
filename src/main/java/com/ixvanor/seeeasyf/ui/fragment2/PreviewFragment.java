package com.ixvanor.seeeasyf.ui.fragment2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewLayoutBinding;
import com.ixvanor.seeeasyf.databinding.PreviewLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper;
import com.ixvanor.seeeasyf.view.RemoteControlView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.MediaPlayHelp;
import com.ixvanor.seeeasyf.viewhelp.PreviewFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.PreviewViewModel;
import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import android.content.Intent;
import android.os.Bundle;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.WebViewActivity;
import com.ixvanor.seeeasyf.ui.dialog.PresetDialogFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.view.DoubleClick;
import java.util.ArrayList;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.Nullable;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.ShareFileUtils;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import org.json.JSONObject;
import androidx.lifecycle.ViewModelStoreOwner;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.ixvanor.seeeasyf.util.MemorySizeUtil;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.Card4GFlowInfoBean;
import com.ixvanor.seeeasyf.bean.ChIsBroadcastTalkBean;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.ChargeStateBean;
import com.ixvanor.seeeasyf.bean.DeviceSetConfigBean;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.bean.struct.GetDriveResultBean;
import com.ixvanor.seeeasyf.util.PlayLayoutUtils;
import java.util.Iterator;
import androidx.fragment.app.Fragment;
import com.ixvanor.seeeasyf.util.LifecycleMonitor;
import android.view.MotionEvent;
import com.ixvanor.seeeasyf.bean.GuardBean;
import com.ixvanor.seeeasyf.bean.TrajectoryBean;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.util.Utils;

/**
 * Acts as the listener for title clicks, bus messages, dialog and picker results, player status
 * and screen callbacks, the remote pad and touch events, so all of these paths end in methods of
 * this one instance and share its fields.
 */
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack,
        ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "PreviewFragment";
    /**
     * 预览云台控制
     */
    private PtzControlFragment ptzControlFragment;
    /**
     * 预览通道列表
     */
    private PreviewChannelListFragment previewChannelListFragment;
    /**
     * 播放列表
     */
    private LinkedHashMap<Integer, VideoPlayHelper> nowPlayMap = new LinkedHashMap<>();
    /**
     * 预览分屏查看
     */
    private PreviewSplitScreenFragment previewSplitScreenFragment;
    /**
     * 当前播放分屏数
     * 默认 一分屏
     */
    private int nowScreenSpil = SCREEN_SPIL_ONE;
    /**
     * 截屏文件地址
     */
    private String screenCapturePath;
    /**
     * Device the screen was opened with, set by setClickEnterDevice; for an NVR entry it stays the
     * parent even while a child channel is selected, and initPreview, refreshInitEnterDevice and
     * the channel lists read it.
     */
    private DeviceInfoBean mEnterDevice = null;
    /**
     * One player per window, keyed 0 to 15 in insertion order, so every entrySet loop visits
     * windows in index order; setVideoConfiguration fills it and release empties it, after which
     * every lookup returns null.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    /**
     * 停车防盗功能
     */
    public static final int DRIVE_COUNTDOWN = 1;
    /**
     * 截屏的封面
     */
    public static final int SCREEN_SHOT_COVER = 4;
    /**
     * 流量显示
     */
    public static final int SHOW_VIDEO_TRAFFIC = 3;
    /**
     * 隐藏截图图片
     */
    public static final int SHOW_SHOT_IMAGE = 0;
    /**
     * 关闭截图
     */
    public static final int HEID_SHOT_IMAGE = -1;
    /**
     * 隐藏横屏功能按钮
     */
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    /**
     * Visibility of the landscape overlay controls; created in initVideo, so setLandFunction does
     * nothing before then, and the SHOW_LANDSCAPE_FUNCTION message sets it back to false.
     */
    private ObservableField<Boolean> landfunction;
    /**
     * Binding of the player layout inflated by initVideo, holding the sixteen window views and the
     * landscape buttons; it stays null until a device is selected and initVideo has run.
     */
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    private ObservableField<Boolean> showPtz;
    /**
     * Countdown text for the drive feature; message 65717 may create it before initVideo, which is
     * why initVideo keeps an existing instance instead of replacing it.
     */
    private ObservableField<String> driveCount;
    /**
     * Bitrate figure shown on the player, refreshed every two seconds from the selected window by
     * SHOW_VIDEO_TRAFFIC.
     */
    private ObservableField<Integer> seepd;
    private ObservableField<Boolean> showShot;
    /**
     * Created in init before initPreview runs, because initVideo binds this same instance to the
     * player layout; every fullScreen.get() relies on it being non-null.
     */
    private ObservableField<Boolean> fullScreen;
    /**
     * True only while one pane is shown; setOneSpil refreshes it whenever the split or the
     * landscape controls change.
     */
    private ObservableField oneSpil;
    /**
     * 之前的分屏数据
     * 只针对单全与四分屏切换生效
     */
    private int lastScreenSpil = -1;
    /**
     * 停用播放视频
     */
    private boolean disableVideo = false;

    /**
     * True after moveVideo paged devices in one pane; oneToFourSpil then rebuilds panes instead of
     * restoring paused ones and clears the flag, and changePlaySrc keeps the helper's one-pane
     * position in step with the new device.
     */
    private boolean screenSpilOneMove = false;
    /**
     * toRecharge opens the page only when both this URL and the device's LTE customer id are
     * non-empty.
     */
    private String mRechargeUrl = "";

    /**
     * 设备进入的方式
     */
    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;

    /**
     * Window index to iotId snapshot taken by recordLast4SceenIotid before a split goes to one
     * pane, so setRestoreSingleScreen can restart each window with its earlier device; an empty
     * map means nothing to replay.
     */
    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();

    /**
     * Holds the device list and the paging and index bookkeeping for splits; setClickEnterDevice
     * or refreshInitEnterDevice must give it data before any play list is requested.
     */
    private PreviewFragmentHelp previewFragmentHelp = new PreviewFragmentHelp();
    /**
     * 充电状态
     */
    private ObservableField<Integer> chargeState = new ObservableField<>(-1);

    /**
     * Pane counts for the split layouts; after setVideoConfiguration sixteen helpers exist, and
     * play lists fill windows from key 0 upward.
     */
    public static final int SCREEN_SPIL_ONE = 1;
    public static final int SCREEN_SPIL_FOUR = 4;
    public static final int SCREEN_SPIL_NINE = 9;
    public static final int SCREEN_SPIL_SIXTEEN = 16;

    /**
     * 对讲状态
     */
    enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE,  //当前状态是关闭状态
        LIVEINTERCOMSTATUS_OPEN_INTERCOM,  //当前状态是对讲打开状态
        LIVEINTERCOMSTATUS_OPEN_BROADCAST  //当前状态是广播打开状态
    }


    /**
     * 设备进入的方式
     */
    public enum EnterDeviceType {
        //IPC 设备
        ENTER_TYPE_IPC,
        //NVR设备
        ENTER_TYPE_NVR,
        //虚拟设备
        ENTER_TYPE_VIRTUAL,
        //双目设备
        ENTER_TYPE_BINOCULAR
    }

    /**
     * Main-looper handler for all timed UI work; the repeating cases re-post themselves, so their
     * loops end only when the messages are removed, as onDestroyView does with
     * removeCallbacksAndMessages.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressLint("LongLogTag")
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // One tick per second with the remaining count in obj: started at 30 the text
                // reads 29, 28 and so on down to 0, and the tick carrying 0 clears the text, turns
                // isDrive off and restores the icon; a tick with -1 ends the countdown at once.
                case DRIVE_COUNTDOWN:
                    int count = (int) msg.obj;
                    if (count <= 0) {
                        setDriveCount("");
                        isDrive = false;
                        getViewDataBinding().drive.setIcon(R.mipmap.function_drie);
                    } else {
                        count--;
                        setDriveCount("" + count);
                        hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, count), 1000);
                    }
                    break;
                case SCREEN_SHOT_COVER:
                    //截屏封面
                    screenShotCover();
                    break;
                case SHOW_VIDEO_TRAFFIC:
                    //视频流量显示
                    VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                    if (videoPlayHelper != null && videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                        setSeepd(videoPlayHelper.getVideoTraffic());
                    } else {
                        setSeepd(0);
                    }
                    // Re-posting keeps the poll alive for the whole view lifetime; only the
                    // handler clear in onDestroyView stops it.
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_VIDEO_TRAFFIC, 0), 2000);
                    break;
                case SHOW_SHOT_IMAGE:
                    //隐藏截屏图片
                    setShowShot(false);
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    //隐藏横屏按钮
                    setLandFunction(false);
                    break;
            }
        }
    };
    //遥控触摸状态延时回调
    private Handler h = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message, whatever its what, ends in onRemoteListener(RemoteControlView.STOP, 0, 0).
            onRemoteListener(RemoteControlView.STOP, 0, 0);
        }
    };
    /**
     * Remembers that monitoring was on when a talk session turned it off; together with
     * isActivelyCloseIntercom it decides whether closing the session turns monitoring back on.
     */
    private boolean isTurnOffIntercomMonitoring = false;
    /**
     * Set just before a session is closed by the user or by an intercom error, so the monitoring
     * restore applies only to those closes.
     */
    private boolean isActivelyCloseIntercom = false;
    /**
     * One intercom object serves both talkback and broadcast; mLiveIntercomStatus says which one
     * is open, and each open path refuses while the other is active, so the two never run
     * together.
     */
    private LVLiveIntercom mLiveIntercomV2;
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
    /**
     * 停车防盗默认时间 30 秒
     */
    private int driveSetTime = 30;
    /**
     * 是否开启了停车防盗功能
     */
    private boolean isDrive = false;
    /**
     * 当前选中的框位置
     */
    private int nowSelectIndex = 0;
    /**
     * 是否双击全屏
     */
    private int isDoubleClickSplitScreen = 0;

    /**
     * 移动时间间隔
     */
    private long moveTimeInterval = 1000;
    private boolean isExit;

    /**
     * 选中的设备
     */
    private DeviceInfoBean selectDeviceInfoBean;
    private DiffuserChannelListFragment diffuserChannelListFragment;
    /**
     * Flipped by setDelayedExit and returned by destroyRelease.
     */
    boolean isDestroyRelease = false;
    private long mLastMoveTime=0;//上一次切换视频时间
    final int ptzTimeDelayed;
    /**
     * lastPtzShowTime throttles the no-permission toast in onRemoteListener to one every 2000 ms;
     * both fields are set in the constructor.
     */
    long lastPtzShowTime;

    public PreviewFragment() {
        ptzTimeDelayed = 2000;
        lastPtzShowTime = 0;
    }

    /**
     * Moves the highlight padding from the old window to the new one and makes the new one
     * selected. An old index below 0 skips the un-highlight, as initVideo does with -1, and a new
     * index outside 0 to 15 falls back to 0, so 20 selects window 0. A missing target helper
     * changes nothing; setNowSelectIndex does the switch and closes monitoring, the countdown and
     * talkback of the old window.
     */
    private void changeSelectIndex(int oldIndex, int newIndex) {
        if (oldIndex >= 0) {
            VideoPlayHelper videoPlayHelper = videoMap.get(oldIndex);
            if (videoPlayHelper != null) {
                videoPlayHelper.showHidePlayVideoRootPadding(false);
            }
        }
        if (newIndex >= 0 && newIndex <= 15) {
        } else {
            newIndex = 0;
        }
        VideoPlayHelper videoPlayHelper = videoMap.get(newIndex);
        if (videoPlayHelper != null) {
            videoPlayHelper.showHidePlayVideoRootPadding(true);
            setSelectDeviceInfoBean(videoPlayHelper.getDeviceInfoBean());
            setNowSelectIndex(newIndex);
        }
    }

    //单全与分屏之间切换
    private void oneToFourSpil(int newSpil, boolean change911Index) {
        // Switches between one pane and a split of newSpil panes. With no remembered split or
        // after one-pane paging every other window is stopped and refilled from the helper's list;
        // otherwise windows were only paused by setSingleScreen, so the else branch either
        // restores them or builds a new list around the selected device. Without change911Index
        // the rebuild branch also forgets lastScreenSpil.
        if (lastScreenSpil == -1 || isScreenSpilOneMove()) {
            //非暂停状态下的单全与四分屏切换
            stopAllRecord();
            screenSpilChange(newSpil, getNowSelectIndex());
            cleanAllScale();
            if (!change911Index) {
                lastScreenSpil = -1;
            }
            // The list is built from the current selected index; it is fetched again below because
            // moving the selected device into window 0 can change that index.
            List<DeviceInfoBean> deviceList = previewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), newSpil);
            // isChahgeSrc is set when the selected iotId already appears in the new list and the
            // helper reports a source change for that slot, except after one-pane paging; the
            // selected window is then restarted with the device the helper assigns to that index.
            boolean isChahgeSrc = false;
            if (previewFragmentHelp.checkIsRepeat(videoMap.get(getNowSelectIndex()).getIotid(), deviceList) && previewFragmentHelp.isChangesrc(videoMap.get(getNowSelectIndex()).getIotid(), getNowSelectIndex())) {
                if (!isScreenSpilOneMove()) {
                    isChahgeSrc = true;
                }
            }
            if (isChahgeSrc) {
                VideoPlayHelper fourVideoPlayHelper = videoMap.get(getNowSelectIndex());
                fourVideoPlayHelper.stopClean();
                DeviceInfoBean fourDeviceInfo = previewFragmentHelp.getIndexDeviceInfo(getNowSelectIndex());
                // A saved preference of 0 maps to the minor stream and any other value to the
                // major stream, the same encoding switchStream writes.
                int fourSp = getSPStream(fourVideoPlayHelper);
                fourVideoPlayHelper.setStream(fourSp == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                fourVideoPlayHelper.setVolume(true);
                fourVideoPlayHelper.setIotid(fourDeviceInfo);
                fourVideoPlayHelper.startVideo();
                setSelectDeviceInfoBean(fourDeviceInfo);
                updataFunctionStatus(getNowSelectIndex());
            } else {
                // Otherwise a device playing in a window other than 0 moves to window 0, carrying
                // its volume state and stream, so the split starts with the selected device; the
                // helper's index bookkeeping is shifted to match before the selection moves to 0.
                if (getNowSelectIndex() != 0) {
                    VideoPlayHelper oneVideoPlayHelper = videoMap.get(getNowSelectIndex());
                    DeviceInfoBean simpleBean = oneVideoPlayHelper.getDeviceInfoBean();
                    boolean simpleBeanVolume = oneVideoPlayHelper.getVolume();
                    LVStreamType simpleLvStream = oneVideoPlayHelper.getStream();
                    oneVideoPlayHelper.stopClean();

                    VideoPlayHelper videoPlayHelper = videoMap.get(0);
                    videoPlayHelper.stopClean();
                    videoPlayHelper.setStream(simpleLvStream);
                    videoPlayHelper.setVolume(simpleBeanVolume);
                    videoPlayHelper.setIotid(simpleBean);
                    videoPlayHelper.showSmartView();
                    videoPlayHelper.startVideo();

                    // After one-pane paging the helper's position is reset from where the device
                    // sits in its list; otherwise it is shifted from the old selected index.
                    if (isScreenSpilOneMove()) {
                        int fourIndex = previewFragmentHelp.getDeviceIndex(videoPlayHelper.getIotid());
                        previewFragmentHelp.fourToOneSpliChangIndexReset(fourIndex);
                    } else {
                        previewFragmentHelp.fourToOneSpliChangIndex(getNowSelectIndex());
                    }
                    changeSelectIndex(getNowSelectIndex(), 0);
                }
            }
            deviceList = previewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), newSpil);
            // The selected window keeps playing and only ends recording; every other window is
            // stopped, set to its saved stream and to setVolume(true), the state closeMonitor
            // returns windows to, and takes the next list entry in key order, so windows past the
            // end of the list stay empty.
            for (Map.Entry<Integer, VideoPlayHelper> integerVideoPlayHelperEntry : videoMap.entrySet()) {
                if (getNowSelectIndex() == integerVideoPlayHelperEntry.getKey().intValue()) {
                    stopRecord(integerVideoPlayHelperEntry.getValue());
                } else {
                    integerVideoPlayHelperEntry.getValue().stopClean();
                    int hk = getSPStream(integerVideoPlayHelperEntry.getValue());
                    integerVideoPlayHelperEntry.getValue().setStream(hk == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                    integerVideoPlayHelperEntry.getValue().setVolume(true);
                    if (deviceList.size() > 0) {
                        integerVideoPlayHelperEntry.getValue().setIotid(deviceList.remove(0));
                        integerVideoPlayHelperEntry.getValue().startVideo();
                        integerVideoPlayHelperEntry.getValue().showSmartView();
                    }
                }
            }
            // I-frames are requested only after every window has its new device and stream.
            sendForcedIFrame();
            if (isChahgeSrc) {
                changeSelectIndex(getNowSelectIndex(), 0);
            }
            // Audio focus goes to the selected window last, after all other windows were
            // restarted.
            videoMap.get(getNowSelectIndex()).setAudioFocus();
        } else {
            //暂停状态下的单全与四分屏切换
            if (!change911Index) {
                // Restores the panes exactly as setSingleScreen left them.
                cleanAllScale();
                stopAllRecord();
                setRestoreSingleScreen();
            } else {
                // With change911Index a new play list is built around the selected window's device
                // instead of restoring the old panes.
                stopAllRecord();
                screenSpilChange(newSpil, getNowSelectIndex());
                cleanAllScale();
                VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                // Nothing is rebuilt when the selected window has no device.
                if (videoPlayHelper.getDeviceInfoBean() != null) {
                    List<DeviceInfoBean> deviceList = previewFragmentHelp.getPlayList(videoPlayHelper.getDeviceInfoBean(), newSpil);
                    if (getNowSelectIndex() != 0) {
                        DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                        boolean simpleBeanVolume = videoPlayHelper.getVolume();
                        LVStreamType stream = videoPlayHelper.getStream();
                        videoPlayHelper.stopClean();
                        VideoPlayHelper videoPlayHelper1 = videoMap.get(0);
                        videoPlayHelper1.stopClean();
                        videoPlayHelper1.setStream(stream);
                        videoPlayHelper1.setVolume(simpleBeanVolume);
                        videoPlayHelper1.setIotid(deviceInfoBean);
                        videoPlayHelper1.showSmartView();
                        videoPlayHelper1.startVideo();
                        changeSelectIndex(getNowSelectIndex(), 0);
                    }
                    // The first entry is dropped and the rest fill windows 1 upward, since window
                    // 0 already holds the selected device; this expects getPlayList to return at
                    // least one entry.
                    deviceList.remove(0);
                    for (Map.Entry<Integer, VideoPlayHelper> integerVideoPlayHelperEntry : videoMap.entrySet()) {
                        if (integerVideoPlayHelperEntry.getKey().intValue() == 0) {
                            stopRecord(integerVideoPlayHelperEntry.getValue());
                        } else {
                            integerVideoPlayHelperEntry.getValue().stopClean();
                            int hk = getSPStream(integerVideoPlayHelperEntry.getValue());
                            integerVideoPlayHelperEntry.getValue().setStream(hk == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                            integerVideoPlayHelperEntry.getValue().setVolume(true);
                            if (deviceList.size() > 0) {
                                integerVideoPlayHelperEntry.getValue().setIotid(deviceList.remove(0));
                                integerVideoPlayHelperEntry.getValue().startVideo();
                                integerVideoPlayHelperEntry.getValue().showSmartView();
                            }
                        }
                    }
                    sendForcedIFrame();
                    changeSelectIndex(getNowSelectIndex(), 0);
                    videoMap.get(getNowSelectIndex()).setAudioFocus();
                }
            }
        }
        // Every path clears the paging flag, so paging affects only the first split change after
        // moveVideo.
        setScreenSpilOneMove(false);
    }

    /**
     * Turns monitoring off for one window by setting volume true; a missing helper is ignored.
     */
    private void closeMonitorFunction(int index) {
        closeMonitorFunction(videoMap.get(index));
    }

    private void closeMonitorFunction(VideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper != null) {
            videoPlayHelper.setVolume(true);
        }
    }

    //单全与分屏之间切换
    private void oneToFourSpil(int newSpil) {
        oneToFourSpil(newSpil, false);
    }

    /**
     * Entry used by the timer and by onDestroyView; it always re-arms the next cover snapshot.
     */
    private void screenShotCover() {
        screenShotCover(true);
    }

    /**
     * 截屏当前视频图像
     */
    private void screenShotCover(boolean nextCall) {
        // Saves a cover image of the selected window for the device list. A device without a
        // parent names the file by the window's iotId, a channel by its parent's id, and only a
        // window in PREPARE_PLAY outside full screen is captured. Any exception, such as a missing
        // helper, is swallowed, and the finally block still re-arms the timer when nextCall is
        // true.
        try {
            int deviceType = 0; //0设备ID  1IOTID
            String deviceId = "";
            DeviceInfoBean selectDeviceInfoBean = getSelectDeviceInfoBean();
            if (selectDeviceInfoBean == null) {
                deviceId = "";
                deviceType = 0;
            } else {
                if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    deviceId = getSelectDeviceInfoBean().getDeviceId();
                    deviceType = 1;
                } else {
                    deviceId = getSelectDeviceInfoBean().getFatherDeviceId();
                    deviceType = 0;
                }
            }
            VideoPlayHelper videoPlayHelper1 = videoMap.get(nowSelectIndex);
            if (videoPlayHelper1.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY && !fullScreen.get()) {
                String creatScreenShotCoverFileName = FileNameUtils.creatScreenShotCoverFileName(deviceType != 0 ? videoPlayHelper1.getIotid() : deviceId);
                boolean screenShot = videoPlayHelper1.screenShot(new File(creatScreenShotCoverFileName));
                if (screenShot) {
                    // After a successful capture DeviceListNewFragment receives message 65666 with
                    // the id used for the file, so it can refresh the cover.
                    FileNameUtils.deleteContainScreenShotCoverFileName(deviceId, creatScreenShotCoverFileName);
                    if (!fullScreen.get()) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65666, deviceId));
                    }
                }
            }
        } catch (Exception execption) {
        } finally {
            if (nextCall) {
                //继续延时截图
                delayedScreenShot();
            }
        }
    }

    private void startVideo(int change, DeviceInfoBean fourDeviceInfo) {
        startVideo(change, fourDeviceInfo, true);
    }

    /**
     * Assigns a device to a window and starts it; a missing helper is ignored, and callers set the
     * stream before calling.
     */
    private void startVideo(int change, DeviceInfoBean fourDeviceInfo, boolean hasStream) {
        VideoPlayHelper one = videoMap.get(change);
        if (one != null) {
            one.setIotid(fourDeviceInfo);
            if (hasStream) {
                one.getStream();
            }
            one.startVideo();
        }
    }

    /**
     * Ends recording for one window only when it is recording, unlike stopRecord(VideoPlayHelper),
     * which always resets the record icons.
     */
    private void stopRecord(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null) {
            if (videoPlayHelper.isRecordFlag()) {
                stopRecord(videoPlayHelper);
            }
        }
    }

    /**
     * The helper's returned path decides the feedback: a non-empty path sends 65567 to
     * MultimediaFragment and shows a toast. The record icons are reset in both layouts either way,
     * each behind a null check because this can run before or after the bindings exist.
     */
    private void stopRecord(VideoPlayHelper videoPlayHelper) {
        String filePath = videoPlayHelper.stopRecord();
        if (!TextUtils.isEmpty(filePath)) {
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
        if (getViewDataBinding() != null) {
            getViewDataBinding().video.setIcon(R.mipmap.function_video);
        }
        if (mediaPlayNewLayoutBinding != null) {
            mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
        }
    }


    /**
     * Anchors the fl overlay either below guideline gl (true) or to the parent top (false); both
     * constraints are written each time so exactly one is active.
     */
    public void resetFlLayout(boolean fl) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
        if (fl) {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToBottom = R.id.gl;
        } else {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
        getViewDataBinding().fl.setLayoutParams(layoutParams);
    }

    /**
     * Posted through hand, so a pending call is dropped when onDestroyView clears that handler.
     */
    public void resetFlLayout(boolean fl, int time) {
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetFlLayout(fl);
            }
        }, time);
    }

    public void screenSpilChange(int newSpil) {
        screenSpilChange(newSpil, 0);
    }

    /**
     * Refuses while any window is still in PREPARE, showing a toast and leaving the split
     * unchanged; otherwise it stores the new count, which also refreshes oneSpil, and passes
     * playVideoIndex to the layout reset.
     */
    public void screenSpilChange(int newSpil, int playVideoIndex) {
        //判断是否都是预览状态
        if (!checkPlayIsPrePare()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return;
        }
        //切换分屏
        setNowScreenSpil(newSpil);
        MediaPlayHelp.resetLayout(getNowScreenSpil(), mediaPlayNewLayoutBinding.videoCl, playVideoIndex);
    }

    public void setSingleScreen() {
        setSingleScreen(true);
    }

    /**
     * With isSingle true the current split is stored in lastScreenSpil and the double-tap state
     * becomes 2, which resumeVideo and the double-tap code read; fourToOneSpil passes false
     * because message 20750 already stored the split. Other windows are hidden and paused, not
     * stopped, which is what lets setRestoreSingleScreen resume them.
     */
    public void setSingleScreen(Boolean isSingle) {
        if (isSingle) {
            setDoubleClickSplitScreen(2);
            lastScreenSpil = getNowScreenSpil();
        }
        VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
        if (videoPlayHelper != null) {
            screenSpilChange(1, getNowSelectIndex());
        }
        for (Map.Entry<Integer, VideoPlayHelper> integerVideoPlayHelperEntry : videoMap.entrySet()) {
            if (integerVideoPlayHelperEntry.getKey().intValue() != nowSelectIndex) {
                VideoPlayHelper value = integerVideoPlayHelperEntry.getValue();
                value.showHide(false);
                value.pause();
            }
        }
    }

    /**
     * Shows a 260 by 120 dp ContextDialogFragment in fl with this fragment as click target;
     * selectTrue, its click callback, re-requests the NVR children when it receives 0.
     */
    private void creatDialog(int type, String content) {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        int[] wh = new int[2];
        wh[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        wh[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        SpannableString spannableString = new SpannableString(content);
        contextDialogFragment.setInit("", spannableString, wh, true, false, false, this, type);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * Keeps the smart-rule icon and the players' smart flag in step; callers pass getSmartRlue()
     * after any device or window change.
     */
    private void changeSmartRlue(boolean smartFlag) {
        getViewDataBinding().smartRlue.setIcon(smartFlag ? R.mipmap.smart_show : R.mipmap.smart_hide);
        setVideoHelpSmartRlue(smartFlag);
    }


    /**
     * Only devices that DevicePkTypeUtil.isWIFI accepts trigger the SD card query; others are
     * skipped.
     */
    private void checkSelectDeviceHasSD(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null) {
            String iotid = videoPlayHelper.getIotid();
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotid);
            if (deviceInfoBean != null && DevicePkTypeUtil.isWIFI(deviceInfoBean)) {
                baseViewModel.getWifiDeviceSD(deviceInfoBean.getDeviceId());
            }
        }
    }

    /**
     * Drops any pending tick and posts -1, which the handler treats as finished: text cleared,
     * isDrive false, icon restored.
     */
    private void closeDriveFunction(int index) {
        hand.removeMessages(DRIVE_COUNTDOWN);
        hand.sendMessage(Message.obtain(null, DRIVE_COUNTDOWN, -1));
    }

    /**
     * Tears the session down only when one is open, resetting the talk, broadcast and landscape
     * talk icons; the instance is released and nulled so the next open builds a fresh one.
     */
    private void closeTalkBack() {
        if (mLiveIntercomV2 != null) {
            if (mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
                getViewDataBinding().intercomRadio.setIcon(R.mipmap.funtion_broadcast);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
                mLiveIntercomV2.stop();
                mLiveIntercomV2.release();
                mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
                mLiveIntercomV2 = null;
            }
        }
    }

    private void creatPreviewSplitScreenFragment(){
        previewSplitScreenFragment = new PreviewSplitScreenFragment();
        if(!FragmentCheckUtil.fragmentIsAdd(previewSplitScreenFragment)){
            addFragment(previewSplitScreenFragment,R.id.fl,"PreviewSplitScreenFragment", com.ixvanor.seeeasyf.R.anim.slide_down_in,
                    com.ixvanor.seeeasyf.R.anim.slide_down_out);
        }
    }

    /**
     * Reuses one PTZ panel across openings and tells it, before adding it, whether a 4, 9 or 16
     * pane split is active.
     */
    private void creatPtzFreagment(){
        if (ptzControlFragment==null){
            ptzControlFragment = new PtzControlFragment();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(ptzControlFragment)){
            ptzControlFragment.setLayout(getNowScreenSpil()==4||getNowScreenSpil()==9||getNowScreenSpil()==16);
            addFragment(ptzControlFragment,R.id.fl,"PtzControlFragment", com.ixvanor.seeeasyf.R.anim.slide_down_in,
                    com.ixvanor.seeeasyf.R.anim.slide_down_out);
        }
    }



    /**
     * Opens the channel list with the device list, the entry device and a type code: 2 for a
     * virtual entry, 1 for an NVR, otherwise 0. The playing device ids are passed as the
     * preselection, and for an NVR fresh channel info is requested; message 65586 later updates
     * the open list.
     */
    private void creatMediaPlayNewListFragment(){
        previewChannelListFragment = new PreviewChannelListFragment();
        if(!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)){
            boolean isNvr = DevicePkTypeUtil.isNvrDevice(mEnterDevice);
            previewChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice), mEnterDevice,
                    mEnterDeviceType==EnterDeviceType.ENTER_TYPE_VIRTUAL?2:isNvr?1:0);
            Map resultMap = getNowPlayDevice();
            previewChannelListFragment.setSelectData(resultMap);
            previewChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            if (mEnterDevice!=null&&isNvr){
                getChannleInfo(mEnterDevice.getDeviceId());
            }
            addFragment(previewChannelListFragment,R.id.fl,"PreviewChannelListFragment", com.ixvanor.seeeasyf.R.anim.slide_down_in,
                    com.ixvanor.seeeasyf.R.anim.slide_down_out);
        }
    }

    /**
     * Channel picker for broadcast, limited to the channel numbers that message 20769 reports as
     * supported.
     */
    private void creatDiffuserChannelListFragment(List<Integer> channelList){
        diffuserChannelListFragment = new DiffuserChannelListFragment();
        if(!FragmentCheckUtil.fragmentIsAdd(diffuserChannelListFragment)){
            diffuserChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice),channelList,mEnterDevice);
            diffuserChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            if (mEnterDevice!=null&&DevicePkTypeUtil.isNvrDevice(mEnterDevice)){
                getChannleInfo(mEnterDevice.getDeviceId());
            }
            addFragment(diffuserChannelListFragment,R.id.fl,"DiffuserChannelListFragment", com.ixvanor.seeeasyf.R.anim.slide_down_in,
                    com.ixvanor.seeeasyf.R.anim.slide_down_out);
        }
    }

    /**
     * Offers dwell times of 30, 60, 90 and 120 seconds and preselects index second/30-1, so 90
     * selects 2 and 30 selects 0; typeSelectResult acts only on button action -1, the value given
     * as the first argument here.
     */
    private void creatMainFontTypeFragment(int second) {
        List<String> typeList = new ArrayList<>();
        typeList.add("30"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        typeList.add("60"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        typeList.add("90"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        typeList.add("120"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));

        StandardTypeSelectFragment fragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            fragment.initData(-1, mActivity.getResources().getString(R.string.time_interval), mActivity.getResources().getString(R.string.set_time_interval_generating_tours), typeList, second/30-1, this);
            addFragment(fragment, com.ixvanor.seeeasyf.R.id.fl, "StandardTypeSelectFragment", com.ixvanor.seeeasyf.R.anim.slide_down_in,
                    com.ixvanor.seeeasyf.R.anim.slide_down_out);
        }
    }


    /**
     * Opens the 4G package page in WebViewActivity with type 3, the title, the device's LTE
     * customer id and the purchase URL; a device without LTE config throws inside the try and
     * nothing opens.
     */
    private void creatShowWeb4GFragment2(DeviceInfoBean mEnterDevice, String url) {
        try {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putInt("type", 3);
            b.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
            b.putString("cardType4g", mEnterDevice.getDevicePropertyBean().getNetLteConfigBean().getCustomerID());
            b.putString("url", url);
            intent.putExtras(b);
            intent.setClass(mActivity, WebViewActivity.class);
            mActivity.startActivity(intent);
        }catch (Exception e){

        }
    }

    /**
     * Shows the preset dialog with the snapshot path and preset index produced by setPreset2.
     */
    private void creatPresetPorint2(String pointName,int pointIndex) {
        PresetDialogFragment fragment = new PresetDialogFragment();
        fragment.init(pointName,pointIndex);
        fragment.show(getChildFragmentManager(), "PresetDialogFragment");
    }

    /**
     * Builds the one DoubleClick shared by all sixteen windows: double taps switch between one
     * pane and the split, single taps move the selection.
     */
    private DoubleClick creatDoubleClick(){
        DoubleClick doubleclick = new DoubleClick(new DoubleClick.DoubleClickInterface() {
            @Override
            public void doubleClick(View view) {
                switch (view.getId()){
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                    case R.id.mediaplaylayoutvideo5:
                    case R.id.mediaplaylayoutvideo6:
                    case R.id.mediaplaylayoutvideo7:
                    case R.id.mediaplaylayoutvideo8:
                    case R.id.mediaplaylayoutvideo9:
                    case R.id.mediaplaylayoutvideo10:
                    case R.id.mediaplaylayoutvideo11:
                    case R.id.mediaplaylayoutvideo12:
                    case R.id.mediaplaylayoutvideo13:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                        // A double tap closes the PTZ panel first. In one pane with a remembered
                        // split the current state picks the way back: 1 calls oneToFourSpil
                        // without change911Index, 0 builds a new list around the selected device,
                        // and 2, set by setSingleScreen, resumes the paused panes.
                        removePtzFragment();
                        if (nowScreenSpil==1&&lastScreenSpil!=1&&lastScreenSpil!=-1){
                            if (isDoubleClickSplitScreen()==1){
                                stopAllRecord();
                                oneToFourSpil(lastScreenSpil);
                            }else if (isDoubleClickSplitScreen()==0){
                                stopAllRecord();
                                oneToFourSpil(lastScreenSpil,true);
                            }else{
                                stopAllRecord();
                                setRestoreSingleScreen();
                            }
                        }else {
                            // One pane with nothing remembered, as after entering a single camera,
                            // opens a four-pane split built around the selected device.
                            if (nowScreenSpil==1&&lastScreenSpil==-1){
                                lastScreenSpil = 4;
                                oneToFourSpil(lastScreenSpil,true);
                            }else if (nowScreenSpil!=1){
                                recordLast4SceenIotid();
                                int selectPo =    previewFragmentHelp.getSelectIndex(view.getId());

                                VideoPlayHelper vh2 =  videoMap.get(selectPo);
                                if (vh2!=null&&TextUtils.isEmpty(vh2.getIotid())){
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                    return;
                                }
                                // Maps view ids 1 to 16 to window indexes 0 to 15, moving the
                                // selection only when it differs.
                                switch (view.getId()){
                                    case R.id.mediaplaylayoutvideo1:
                                        if (getNowSelectIndex()!=0)
                                            changeSelectIndex(getNowSelectIndex(),0);
                                        break;
                                    case R.id.mediaplaylayoutvideo2:
                                        if (getNowSelectIndex()!=1)
                                            changeSelectIndex(getNowSelectIndex(),1);
                                        break;
                                    case R.id.mediaplaylayoutvideo3:
                                        if (getNowSelectIndex()!=2)
                                            changeSelectIndex(getNowSelectIndex(),2);
                                        break;
                                    case R.id.mediaplaylayoutvideo4:
                                        if (getNowSelectIndex()!=3)
                                            changeSelectIndex(getNowSelectIndex(),3);
                                        break;
                                    case R.id.mediaplaylayoutvideo5:
                                        if (getNowSelectIndex()!=4)
                                            changeSelectIndex(getNowSelectIndex(),4);
                                        break;
                                    case R.id.mediaplaylayoutvideo6:
                                        if (getNowSelectIndex()!=5)
                                            changeSelectIndex(getNowSelectIndex(),5);
                                        break;
                                    case R.id.mediaplaylayoutvideo7:
                                        if (getNowSelectIndex()!=6)
                                            changeSelectIndex(getNowSelectIndex(),6);
                                        break;
                                    case R.id.mediaplaylayoutvideo8:
                                        if (getNowSelectIndex()!=7)
                                            changeSelectIndex(getNowSelectIndex(),7);
                                        break;
                                    case R.id.mediaplaylayoutvideo9:
                                        if (getNowSelectIndex()!=8)
                                            changeSelectIndex(getNowSelectIndex(),8);
                                        break;
                                    case R.id.mediaplaylayoutvideo10:
                                        if (getNowSelectIndex()!=9)
                                            changeSelectIndex(getNowSelectIndex(),9);
                                        break;
                                    case R.id.mediaplaylayoutvideo11:
                                        if (getNowSelectIndex()!=10)
                                            changeSelectIndex(getNowSelectIndex(),10);
                                        break;
                                    case R.id.mediaplaylayoutvideo12:
                                        if (getNowSelectIndex()!=11)
                                            changeSelectIndex(getNowSelectIndex(),11);
                                        break;
                                    case R.id.mediaplaylayoutvideo13:
                                        if (getNowSelectIndex()!=12)
                                            changeSelectIndex(getNowSelectIndex(),12);
                                        break;
                                    case R.id.mediaplaylayoutvideo14:
                                        if (getNowSelectIndex()!=13)
                                            changeSelectIndex(getNowSelectIndex(),13);
                                        break;
                                    case R.id.mediaplaylayoutvideo15:
                                        if (getNowSelectIndex()!=14)
                                            changeSelectIndex(getNowSelectIndex(),14);
                                        break;
                                    case R.id.mediaplaylayoutvideo16:
                                        if (getNowSelectIndex()!=15)
                                            changeSelectIndex(getNowSelectIndex(),15);
                                        break;
                                }

                                stopAllRecord();
                                setSingleScreen();
                            }


                        }
                        break;

                }
            }

            @Override
            public void singleClick(View view) {
                // selectPo stays -1 unless a split is shown; in one pane every path returns before
                // changeSelectIndex, so a single tap there only toggles the landscape controls.
                int selectPo=-1;
                switch (view.getId()){
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                    case R.id.mediaplaylayoutvideo5:
                    case R.id.mediaplaylayoutvideo6:
                    case R.id.mediaplaylayoutvideo7:
                    case R.id.mediaplaylayoutvideo8:
                    case R.id.mediaplaylayoutvideo9:
                    case R.id.mediaplaylayoutvideo10:
                    case R.id.mediaplaylayoutvideo11:
                    case R.id.mediaplaylayoutvideo12:
                    case R.id.mediaplaylayoutvideo13:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                        removePtzFragment();
                        // In full screen with the landscape controls hidden, a tap shows them. It
                        // then re-arms SHOW_LANDSCAPE_FUNCTION to fire 5000 ms after the latest tap, and
                        // removing the old message first keeps only one pending.
                        if (fullScreen.get()&&!landfunction.get()){
                            setLandFunction(true);
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, Integer.valueOf(0)),
                                    5000);
                            // In a split a tap on an empty window is refused and a tap on the
                            // selected one changes nothing; any other window is selected after
                            // these checks.
                            if (nowScreenSpil==4||nowScreenSpil==9||nowScreenSpil==16){
                                selectPo =    previewFragmentHelp.getSelectIndex(view.getId());

                                VideoPlayHelper vh2 =  videoMap.get(selectPo);
                                if (vh2!=null&&TextUtils.isEmpty(vh2.getIotid())){
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                    return;
                                }
                                if (nowSelectIndex==selectPo){
                                    return;
                                }
                            }else {
                                return;
                            }
                        }else {
                            // In full screen with the controls showing, a tap hides them and
                            // cancels the pending SHOW_LANDSCAPE_FUNCTION.
                            if (fullScreen.get()){
                                setLandFunction(false);
                                hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            }
                            if (nowScreenSpil==4||nowScreenSpil==9||nowScreenSpil==16){
                                selectPo =    previewFragmentHelp.getSelectIndex(view.getId());

                                VideoPlayHelper vh2 =  videoMap.get(selectPo);
                                if (vh2!=null&&TextUtils.isEmpty(vh2.getIotid())){
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                    return;
                                }
                                if (nowSelectIndex==selectPo){
                                    return;
                                }

                            }else {
                                return;
                            }
                        }
                        changeSelectIndex(nowSelectIndex,selectPo);
                        break;

                }
            }
        });
        return doubleclick;
    }

    /**
     * Leaves the split without touching lastScreenSpil or the double-tap state, which message
     * 20750 has already set.
     */
    private void fourToOneSpil() {

        stopAllRecord();

        setSingleScreen(false);

    }

    /**
     * 横竖屏切换
     *
     * @param isLand 是否横屏
     */
    private void fullScreenChange(boolean isLand) {
        // Switches orientation through the activity and moves guideline gl: landscape sets
        // guidePercent 1 with guideBegin -1 so the fixed offset is off and the player fills the
        // screen, with no side margins; portrait restores a dp_382 offset with guidePercent -1 and
        // 8 dp margins. Controls are shown on entering landscape and auto-hidden 5 s later, and
        // hidden on leaving.
        MainAcitivty mainAcitivty = (MainAcitivty) mActivity;
        mainAcitivty.changeStatusBar(isLand);
        mainAcitivty.screenCrientation(isLand);
        setLandFunction(isLand);
        ConstraintLayout.LayoutParams layoutParams;
        if (isLand) {
            setFullScreen(isLand);
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            ConstraintLayout.LayoutParams constraintLayoutParams1 = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            constraintLayoutParams1.guideBegin = -1;
            constraintLayoutParams1.guidePercent = 1f;
            getViewDataBinding().gl.setLayoutParams(constraintLayoutParams1);
            layoutParams = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(layoutParams);
        } else {
            setFullScreen(isLand);
            ConstraintLayout.LayoutParams constraintLayoutParams1 = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            constraintLayoutParams1.guideBegin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_382);
            constraintLayoutParams1.guidePercent = -1f;
            getViewDataBinding().gl.setLayoutParams(constraintLayoutParams1);
            layoutParams = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParams.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(layoutParams);
        }
        try {
            cleanAllScale();
        } catch (Exception e) {

        }
    }


    /**
     * 创建传入设置的页面
     *
     * @param deviceInfoBean
     * @param key
     * @param child
     */
    private void createDeviceSetNewFragment(DeviceInfoBean deviceInfoBean, int key, String[] child) {
        ((MainAcitivty) mActivity).createDeviceSetNewFragment(deviceInfoBean, key, child, mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL);
        // Playback pauses and the voice session closes while the settings page is shown.
        pauseVideo();
        closeTalkBack();
    }

    //已有封面截图时延时一分钟，否则一秒后截图
    private void delayedScreenShot() {
        // The cover key is the device's own id, its parent's id for a channel, or empty when
        // nothing is selected; the same key choice as screenShotCover.
        hand.sendEmptyMessageDelayed(SCREEN_SHOT_COVER, !TextUtils.isEmpty(FileNameUtils.containScreenShotCoverFileName(getSelectDeviceInfoBean() != null ? TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) ? getSelectDeviceInfoBean().getDeviceId() : getSelectDeviceInfoBean().getFatherDeviceId() : "")) ? 60 * 1000 : 1000);
    }

    /**
     * 当前正在播放的设备id
     */
    private Map<String, Integer> getNowPlayDevice() {
        // Keys are device ids with a dummy value 0, so the map works as an ordered set: duplicates
        // collapse and windows without a device are skipped. In one pane only the selected window
        // counts.
        Map<String, Integer> map = new LinkedHashMap<>();
        if (getNowScreenSpil() != 1) {
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                DeviceInfoBean deviceInfoBean = entry.getValue().getDeviceInfoBean();
                if (null != deviceInfoBean) {
                    map.put(deviceInfoBean.getDeviceId(), 0);
                }
            }
        } else {
            DeviceInfoBean deviceInfoBean = videoMap.get(getNowSelectIndex()).getDeviceInfoBean();
            if (null != deviceInfoBean) {
                map.put(deviceInfoBean.getDeviceId(), 0);
            }
        }
        return map;
    }

    /**
     * 获取保存的码流
     */
    private int getSPStream(VideoPlayHelper videoPlayHelper) {
        // Reads preference stream_<userId>_<deviceId>; 0 is returned without a helper or bean, and
        // callers map 0 to the minor stream and anything else to the major stream.
        if (null != videoPlayHelper && null != videoPlayHelper.getDeviceInfoBean()) {
            String deviceId = videoPlayHelper.getDeviceInfoBean().getDeviceId();
            return SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "stream_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId);
        }
        return 0;
    }

    /**
     * Reads smartrule_<userId>_<id>, where a channel uses its parent's id, so all channels of one
     * parent share one flag; false when the selected window has no device.
     */
    private boolean getSmartRlue() {
        boolean smartRlue = false;
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (null != videoPlayHelper) {
            if (null != videoPlayHelper.getDeviceInfoBean()) {
                DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                smartRlue = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) ? deviceInfoBean.getDeviceId() : deviceInfoBean.getFatherDeviceId()));
            }
        }

        return smartRlue;
    }

    /**
     * 获取标题名称
     */
    private String getTitleName(DeviceInfoBean deviceInfoBean) {
        // A standalone device shows its nickname, or its name when that is empty. A channel shows
        // the part after the first hyphen, so "Hall-Cam2" gives "Cam2", and a virtual entry
        // prefixes the parent's display name and a hyphen. A channel name without a hyphen throws
        // on index 1 and the default device name string is kept.
        String name = mActivity.getResources().getString(R.string.device_name);
        if (null == deviceInfoBean) {
            name = mActivity.getResources().getString(R.string.device_name);
        } else if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            name = TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName();
        } else {
            try {
                name = deviceInfoBean.getDeviceName().split("-")[1];
                if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                    //通道名前加上父设备名
                    DeviceInfoBean fatherDevice = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                    if (null != fatherDevice) {
                        name = (TextUtils.isEmpty(fatherDevice.getDeviceNickName()) ? fatherDevice.getDeviceName() : fatherDevice.getDeviceNickName()) + "-" + name;
                    }
                }
            } catch (Exception e) {

            }
        }
        return name;
    }

    /**
     * 初始化功能按钮
     */
    private void initFunction() {
        // Sets the portrait function icons and wires every button to this fragment; the smart icon
        // reads the saved flag for the selected window, which has a device only after initVideo.
        getViewDataBinding().openList.setOnClickListener(this);
        getViewDataBinding().shot.setIcon(R.mipmap.function_shot, R.string.screen_shot);
        getViewDataBinding().video.setIcon(R.mipmap.function_video, R.string.video);
        getViewDataBinding().talk.setIcon(R.mipmap.function_talk, R.string.talkback);
        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
        getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
        getViewDataBinding().splitScreen.setIcon(R.mipmap.function_four, R.string.screen_spilt);
        getViewDataBinding().playback.setIcon(R.mipmap.function_playback, R.string.playback);
        getViewDataBinding().ptz.setIcon(R.mipmap.function_ptz, R.string.ptz);
        getViewDataBinding().smartRlue.setIcon(getSmartRlue() ? R.mipmap.smart_show : R.mipmap.smart_hide, R.string.intelligent);
        getViewDataBinding().drive.setIcon(R.mipmap.function_drie, R.string.drive);
        getViewDataBinding().intercomRadio.setIcon(R.mipmap.funtion_broadcast, R.string.broadcast);
        getViewDataBinding().shot.setOnClickListener(this);
        getViewDataBinding().video.setOnClickListener(this);
        getViewDataBinding().talk.setOnClickListener(this);
        getViewDataBinding().monitor.setOnClickListener(this);
        getViewDataBinding().clarity.setOnClickListener(this);
        getViewDataBinding().splitScreen.setOnClickListener(this);
        getViewDataBinding().playback.setOnClickListener(this);
        getViewDataBinding().ptz.setOnClickListener(this);
        getViewDataBinding().drive.setOnClickListener(this);
        getViewDataBinding().smartRlue.setOnClickListener(this);
        getViewDataBinding().intercomRadio.setOnClickListener(this);
        getViewDataBinding().focusAdd.setOnClickListener(this);
        getViewDataBinding().focusReduce.setOnClickListener(this);
        getViewDataBinding().zoomAdd.setOnClickListener(this);
        getViewDataBinding().zoomReduce.setOnClickListener(this);
        // Focus and zoom buttons also get this touch listener, which sends the start command on
        // press and the stop command on release.
        getViewDataBinding().focusAdd.setOnTouchListener(this);
        getViewDataBinding().focusReduce.setOnTouchListener(this);
        getViewDataBinding().zoomAdd.setOnTouchListener(this);
        getViewDataBinding().zoomReduce.setOnTouchListener(this);
    }

    /**
     * 初始化预览
     */
    private void initPreview() {
        // With a selected device the full preview is built: title, bindings, players, smart
        // overlay, buttons and the charge query. Without one only an NVR entry continues; when no
        // children are cached and the child request starts, a loading dialog keyed 65550 waits for
        // message 65550, which calls this method again.
        if (null != getSelectDeviceInfoBean()) {
            if (mEnterDeviceType != EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            }
            getViewDataBinding().title.setInit(getSelectDeviceInfoBean() == null ? mActivity.getResources().getString(R.string.device_name) : TextUtils.isEmpty(getSelectDeviceInfoBean().deviceNickName) ? getSelectDeviceInfoBean().deviceName : getSelectDeviceInfoBean().deviceNickName, this);
            getViewDataBinding().setBean(getSelectDeviceInfoBean());
            initVideo();
            initSmart();
            initFunction();
            baseViewModel.getChargeState(getSelectDeviceInfoBean().getDeviceId());
        } else {
            if (null == mEnterDevice) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                return;
            }
            if (!DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
                return;
            }
            //nvr没有子设备时重新获取
            List<DeviceInfoBean> childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(mEnterDevice.getDeviceId());
            if (getEnterDeviceType() == EnterDeviceType.ENTER_TYPE_NVR
                    && (childDeviceInfoBean == null || childDeviceInfoBean.size() == 0)
                    && baseViewModel.getChildDevice(mEnterDevice)) {
                handleMessage(Message.obtain(null, 65592, 65550, 0));
            }
            baseViewModel.getChargeState(mEnterDevice.getDeviceId());
        }
    }

    private void initSmart() {
        if (getSmartRlue()) {
            showSmartFrame();
        }
    }

    /**
     * 初始化播放界面并开始播放
     */
    private void initVideo() {
        // Inflates the player layout into the mediaPlay container and wires all windows to one
        // DoubleClick. The observable fields are created here except fullScreen, made in init, and
        // driveCount, kept if message 65717 already made it. screenSpilChange runs while videoMap
        // is still empty, so its PREPARE check passes.
        mediaPlayNewLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.media_play_new_layout, getViewDataBinding().mediaPlay, true);
        mediaPlayNewLayoutBinding.setBean(getSelectDeviceInfoBean());
        DoubleClick doubleClick = creatDoubleClick();
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo3.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo4.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo5.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo6.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo7.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo8.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo9.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo10.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo11.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo12.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo13.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo14.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo15.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo16.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.clarityL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.landscapeBack.setOnClickListener(this);
        mediaPlayNewLayoutBinding.videoL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.yunService.setOnClickListener(this);
        mediaPlayNewLayoutBinding.shotL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.talkL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.monitorL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.landscapePtz.setRemoteListener(this);
        mediaPlayNewLayoutBinding.showshot.setOnClickListener(this);
        mediaPlayNewLayoutBinding.fullScreen.setOnClickListener(this);
        mediaPlayNewLayoutBinding.tvRemind.setOnClickListener(this);
        mediaPlayNewLayoutBinding.imAdd.setOnClickListener(this);
        mediaPlayNewLayoutBinding.imSign.setOnClickListener(this);
        mediaPlayNewLayoutBinding.imAdd.setOnTouchListener(this);
        mediaPlayNewLayoutBinding.imSign.setOnTouchListener(this);
        showShot = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        oneSpil = new ObservableField<>(false);
        mediaPlayNewLayoutBinding.setFullscreen(fullScreen);
        mediaPlayNewLayoutBinding.setOnespil(oneSpil);
        mediaPlayNewLayoutBinding.setLandfunction(landfunction);
        setDoubleClickSplitScreen(0);
        seepd = new ObservableField<>(0);
        if (null == driveCount) {
            driveCount = new ObservableField<>("");
        }
        mediaPlayNewLayoutBinding.setDirvecount(driveCount);
        mediaPlayNewLayoutBinding.setSpeed(seepd);
        mediaPlayNewLayoutBinding.setChargeState(chargeState);
        mediaPlayNewLayoutBinding.setShowshot(showShot);
        screenSpilChange(getNowScreenSpil());
        // Helpers are built and prepared only after the layout exists, because each one binds to a
        // window view.
        setVideoConfiguration();
        //按当前分屏数开始播放
        if (getNowScreenSpil() == 1) {
            previewFragmentHelp.setInitOneIndex(getSelectDeviceInfoBean());
            startVideo(0, getSelectDeviceInfoBean());
        } else if (getNowScreenSpil() == 4) {
            List<DeviceInfoBean> playList = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < playList.size(); i++) {
                startVideo(i, playList.get(i));
            }
        } else if (getNowScreenSpil() == 9) {
            List<DeviceInfoBean> playList = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < playList.size(); i++) {
                startVideo(i, playList.get(i));
            }
        } else if (getNowScreenSpil() == 16) {
            List<DeviceInfoBean> playList = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < playList.size(); i++) {
                startVideo(i, playList.get(i));
            }
        }
        // -1 skips the un-highlight and selects window 0, which also runs the setNowSelectIndex
        // steps for the first device.
        changeSelectIndex(-1, 0);
        sendForcedIFrame();
    }


    private LVLiveIntercom initVoiceIntercom(String iotid) {
        // Builds the intercom with the library's mono 8 kHz G.711A parameters, two-way talk mode
        // and gain level 3.
        LVLiveIntercom liveIntercom = new LVLiveIntercom(SeeApplication.getMyApplication(), AudioParams.AUDIOPARAM_MONO_8K_G711A);

        liveIntercom.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalk);
        liveIntercom.setGainLevel(3);
        liveIntercom.setLiveIntercomListener(new ILVLiveIntercomListener() {
            @Override
            public void onError(final LVLiveIntercomError lvLiveIntercomError) {
                // Any error closes an open session and, when the session had turned monitoring
                // off, turns it back on; the toast names broadcast or talkback from the status at
                // the moment of the error.
                if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.broadcast_open_error), 3000);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_error), 3000);
                }

                VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
                if (videoPlayHelper != null) {
                    if (mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                        isActivelyCloseIntercom = true;
                        closeTalkBack();
                        turnOnAudioForTalkbackOff();
                    }
                }
            }

            @Override
            public void onTalkReady() {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_start_talking));
            }

            @Override
            public void onRecorderStart() {
                // When recording starts the monitoring state is remembered (getVolume false means
                // it was on) and monitoring is turned off, so closing the session can restore it.
                VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                if (videoPlayHelper != null) {
                    isTurnOffIntercomMonitoring = !videoPlayHelper.getVolume();
                    closeMonitorFunction(videoPlayHelper);
                    updataMonitorStatus(videoPlayHelper);
                }
            }

            @Override
            public void onRecorderEnd() {
            }

            @Override
            public void onRecorderVolume(int i) {
            }

        });
        return liveIntercom;
    }

    private void openTalkBack() {
        // Talkback targets the selected window's iotId. The status is set before start() so the
        // listener's error toast and cleanup see an open session.
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk_close);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM;
            mLiveIntercomV2.start(videoMap.get(nowSelectIndex).getIotid());
        }
    }

    /**
     * Broadcast variant: the channel device chosen from message 20768 is the target when given,
     * else the selected window's iotId.
     */
    private void openTalkBack2(DeviceInfoBean deviceInfoBean) {
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().intercomRadio.setIcon(R.mipmap.funtion_broadcast_close);
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST;
            if (deviceInfoBean != null) {
                mLiveIntercomV2.start(deviceInfoBean.getDeviceId());
            } else {
                mLiveIntercomV2.start(videoMap.get(nowSelectIndex).getIotid());
            }
        }
    }

    /**
     * A missing helper throws a NullPointerException instead of failing later inside playback.
     */
    private void prepareVideo(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        } else {
            videoPlayHelper.videoPrepare();
        }
    }

    /**
     * Records the iotId of all sixteen windows, empty ones included, so setRestoreSingleScreen can
     * replay them; setLastIndexIotid copies the map.
     */
    private void recordLast4SceenIotid() {
        HashMap<Integer, String> map = new HashMap<>();
        for (Map.Entry<Integer, VideoPlayHelper> ent : videoMap.entrySet()) {
            int index = ent.getKey();
            VideoPlayHelper videoPlayHelper = ent.getValue();
            map.put(index, videoPlayHelper.getIotid());
        }
        setLastIndexIotid(map);
    }

    /**
     * Stops recording, hides smart overlays, stops and releases each player, then empties
     * videoMap; its only caller is destroyRelease.
     */
    private void release() {
        for (Map.Entry<Integer, VideoPlayHelper> ent : videoMap.entrySet()) {
            VideoPlayHelper videoPlayHelper = ent.getValue();
            if (videoPlayHelper != null) {
                if (videoPlayHelper.isRecordFlag()) {
                    stopRecord(videoPlayHelper);
                }
                videoPlayHelper.hideSmartView();
                videoPlayHelper.stop();
                videoPlayHelper.release();
            }
        }
        videoMap.clear();
    }

    private void screenShot(VideoPlayHelper videoPlayHelper) {
        // User snapshot: a channel is named after its parent device, the player writes the file,
        // and a thumbnail is shown for 3 s.
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DeviceInfoBean deviceInfoBean = getSelectDeviceInfoBean();
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }
            String fileName = FileNameUtils.creatScreenShotFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
            File file = new File(fileName);
            if (videoPlayHelper.screenShot(file)) {
                Message message = Message.obtain();
                message.what = 65567;
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", message);
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));

                //设置预览最后一帧图片
                BitmapFactory.Options options = new BitmapFactory.Options();
                // 设置为ture只获取图片大小
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(fileName, options);
                int picheighth = options.outHeight;
                int picwidth = options.outWidth;

                ConstraintLayout.LayoutParams layoutParamsBean = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.showshot.getLayoutParams();
                // Keeps the capture's aspect ratio at the fixed preview width: with dp_120
                // resolving to 240 px and a 1920 by 1080 capture, height = 240 × 1080 / 1920 = 135
                // px.
                int height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * ((float) picheighth / picwidth));
                layoutParamsBean.height = height;
                mediaPlayNewLayoutBinding.showshot.setLayoutParams(layoutParamsBean);

                // Removing the pending SHOW_SHOT_IMAGE first restarts the 3 s timer, so only the latest
                // capture's message is queued.
                hand.removeMessages(SHOW_SHOT_IMAGE);
                hand.sendEmptyMessageDelayed(SHOW_SHOT_IMAGE, 3000);

                // The path is kept for sharing when the thumbnail is tapped; a Glide load failure
                // hides the thumbnail again.
                screenCapturePath = fileName;
                RequestOptions options1 = GlideUtils.creatRequestOptions();
                // Posted on a separate Handler, not hand, so onDestroyView does not remove it; the
                // isAdded check covers a detached fragment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            setShowShot(Boolean.TRUE);
                            Glide.with(mActivity).load(screenCapturePath).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    //图片加载失败
                                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getString(R.string.screenshot_failed_load_view_picture_multimedia) + " onException:" + e.toString());
                                    setShowShot(Boolean.FALSE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).apply(options1).into(mediaPlayNewLayoutBinding.showshot);
                        }
                    }
                }, 300);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }

    /**
     * Captures the selected window as a preset image named by user id, gatherId (the device's own
     * id, or its parent's for a channel) and preset index. Returns the path on success and an
     * empty string when the window is not playing, the capture fails or anything throws.
     */
    private String screenShotCruise(int presetIndex) {
        String fileName = "";
        try {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                String userId = "";
                String gatherId = "";
                if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
                    gatherId = getSelectDeviceInfoBean().getDeviceId();
                } else {
                    userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
                    gatherId = getSelectDeviceInfoBean().getFatherDeviceId();
                }
                String cruiseFileName = FileNameUtils.creatScreenShotCruiseFileName(userId, gatherId, presetIndex);
                File file = new File(cruiseFileName);
                if (videoPlayHelper.screenShot(file)) {
                    fileName = cruiseFileName;
                }
            }
        } catch (Exception e) {
        }
        return fileName;
    }

    /**
     * 发送强制关键帧控制命令
     */
    private void sendForcedIFrame() {
        // For a channel in a split one command goes to the parent with JSON-encoded arrays:
        // channels 1, 2 and 5 on minor, major and minor give Channel "[1,2,5]" and StreamType
        // "[1,0,1]", minor being 1 here, the reverse of the stream preference. Otherwise each
        // window with a Wi-Fi device gets its own command with Channel "[1]". Any exception,
        // including a null selection, is swallowed.
        try {
            if (!TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) && getNowScreenSpil() != 1) {
                ArrayList<Integer> channelArray = new ArrayList<>();
                ArrayList<Integer> streamArray = new ArrayList<>();
                for (Map.Entry<Integer, VideoPlayHelper> ent : videoMap.entrySet()) {
                    VideoPlayHelper videoPlayHelper = ent.getValue();
                    if (videoPlayHelper.getDeviceInfoBean() != null) {
                        channelArray.add(videoPlayHelper.getDeviceInfoBean().getChannelNo());
                        streamArray.add(videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR ? 1 : 0);
                    }
                }
                JSONObject param = new JSONObject();
                Gson gson = new Gson();
                String channel = gson.toJson(channelArray);
                String stream = gson.toJson(streamArray);
                param.put("Channel", channel);
                param.put("StreamType", stream);
                param.put("ControlType", 0);
                baseViewModel.sendForcedIFrame(getSelectDeviceInfoBean().getFatherDeviceId(), param);
            } else {
                for (Map.Entry<Integer, VideoPlayHelper> ent : videoMap.entrySet()) {
                    ArrayList<Integer> channelArray = new ArrayList<>();
                    channelArray.add(1);
                    ArrayList<Integer> streamArray = new ArrayList<>();
                    VideoPlayHelper videoPlayHelper = ent.getValue();
                    if (videoPlayHelper.getDeviceInfoBean() != null) {
                        if (DevicePkTypeUtil.isWIFI(videoPlayHelper.getDeviceInfoBean())) {
                            streamArray.add(videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR ? 1 : 0);
                            JSONObject param = new JSONObject();
                            Gson gson = new Gson();
                            String channel = gson.toJson(channelArray);
                            String stream = gson.toJson(streamArray);
                            param.put("Channel", channel);
                            param.put("StreamType", stream);
                            param.put("ControlType", 0);
                            baseViewModel.sendForcedIFrame(videoPlayHelper.getDeviceInfoBean().getDeviceId(), param);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A click sends one PTZ start; this cancels any pending stop and schedules a new one 300 ms
     * later, so quick repeated clicks keep moving until 300 ms after the last.
     */
    private void sendStopCmd() {
        remoteHandler.removeCallbacksAndMessages(null);
        remoteHandler.sendEmptyMessageDelayed(0, 300);
    }

    // Sends the PTZ stop command (direction 100) once the delay after a click has passed.
    private Handler remoteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRemoteListener(RemoteControlView.STOP, 0, 0);
        }
    };

    /**
     * Writes the same smartrule key getSmartRlue reads, using the parent id for a channel; nothing
     * is saved when the selected window has no device.
     */
    private void setSmartRlue(boolean isSmartRlue) {
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null && videoPlayHelper.getDeviceInfoBean() != null) {
            boolean isNVR = TextUtils.isEmpty(videoPlayHelper.getDeviceInfoBean().getFatherDeviceId());
            DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
            String deviceId = isNVR ? deviceInfoBean.getDeviceId() : deviceInfoBean.getFatherDeviceId();
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId, isSmartRlue);
        }
    }

    /**
     * Creates the sixteen players, binds window i to view mediaplaylayoutvideo(i+1), registers
     * this fragment for status and screen callbacks and prepares each one, replacing any helper
     * already stored under that key.
     */
    private void setVideoConfiguration() {
        for (int i = 0; i < 16; i++) {
            NewMediaPlayLayout mediaPlayLayout = null;
            switch (i) {
                case 0:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo1;
                    break;
                case 1:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo2;
                    break;
                case 2:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo3;
                    break;
                case 3:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo4;
                    break;
                case 4:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo5;
                    break;
                case 5:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo6;
                    break;
                case 6:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo7;
                    break;
                case 7:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo8;
                    break;
                case 8:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo9;
                    break;
                case 9:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo10;
                    break;
                case 10:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo11;
                    break;
                case 11:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo12;
                    break;
                case 12:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo13;
                    break;
                case 13:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo14;
                    break;
                case 14:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo15;
                    break;
                case 15:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo16;
                    break;
            }
            VideoPlayHelper videoPlayHelper = new VideoPlayHelper(AApplication.getInstance());
            videoPlayHelper.setPlayStatusListener(this);
            videoPlayHelper.setScreenListener(this);
            videoPlayHelper.setTextureView(mediaPlayLayout);
            videoPlayHelper.setFromType(0);
            videoMap.put(i, videoPlayHelper);
            //默认预览
            prepareVideo(i);
        }
    }

    private void shareImgFile(String filePath) {
        // From Android 10 (Q) the image is shared through shareFileToCopy; earlier releases share
        // the file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, filePath, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, filePath, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    /**
     * In full screen (change true) the portrait PTZ pad is hidden; otherwise its visibility comes
     * from calculatePtzShow.
     */
    private void showHidePtz(Boolean change) {
        setShowPtz(change ? Boolean.FALSE : previewFragmentHelp.calculatePtzShow(mActivity));
    }

    /**
     * A standalone device sets the flag on the selected window only; a channel sets it on every
     * window, matching the parent-wide preference.
     */
    private void setVideoHelpSmartRlue(boolean isSmartRlue) {
        if (getSelectDeviceInfoBean() == null) return;
        if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            if (videoPlayHelper != null) {
                videoPlayHelper.setSmartRuleFlag(isSmartRlue);
            }
        } else {
            for (Map.Entry<Integer, VideoPlayHelper> ent : videoMap.entrySet()) {
                VideoPlayHelper value = ent.getValue();
                if (value != null) {
                    value.setSmartRuleFlag(isSmartRlue);
                }
            }
        }
    }

    private void showImgTag(int spil, VideoPlayHelper videoPlayHelper) {
        previewFragmentHelp.showImgTag(spil, videoPlayHelper);
    }


    /**
     * Refuses with a toast when free space is below the disk_space preference, default "50" parsed
     * as a long; a channel records under its parent's id and display name. The result tells the
     * caller whether to switch the icons.
     */
    private boolean startRecord(VideoPlayHelper videoPlayHelper) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            boolean isEnable = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
            if (!isEnable) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return false;
            }
            DeviceInfoBean deviceInfoBean = getSelectDeviceInfoBean();
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }
            boolean isRecord = videoPlayHelper.startRecord(FileNameUtils.creatRecordFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName()));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(isRecord ? R.string.start_video : R.string.record_fail_video_is_play));
            return isRecord;
        } else {
            return false;
        }
    }

    /**
     * Calls stopRecord on every window, recording or not, so the record icons are always reset;
     * only windows that return a file path show the toast.
     */
    private void stopAllRecord() {
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            if (videoPlayHelperEntry.getValue() != null) {
                stopRecord(videoPlayHelperEntry.getValue());
            }
        }
    }

    /**
     * Does nothing for a window in NO_PALY. Otherwise recording stops, the last frame stays drawn
     * during the restart, the new stream is saved as 0 for minor or 1 for major under the window
     * device's id, and fresh I-frames are requested.
     */
    private void switchStream(LVStreamType streamType) {
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
            if (videoPlayHelper.isRecordFlag()) {
                stopRecord(videoPlayHelper);
            }
            videoPlayHelper.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME);
            videoPlayHelper.stop();
            videoPlayHelper.setInitiativeStream(streamType);
            videoPlayHelper.startVideo();
            String iotId = videoPlayHelper.getDeviceInfoBean().getDeviceId();
            SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "stream_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + iotId, streamType == LVStreamType.LV_STREAM_TYPE_MINOR ? 0 : 1);

            sendForcedIFrame();
        }
    }

    /**
     * Returns silently unless the selected device has LTE config with a customer id and
     * mRechargeUrl is non-empty.
     */
    private void toRecharge() {
        if (selectDeviceInfoBean.getDevicePropertyBean() == null || selectDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean() == null) {
            return;
        }
        String cardType4g = selectDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getCustomerID();
        if (TextUtils.isEmpty(cardType4g) || TextUtils.isEmpty(mRechargeUrl)) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
        bundle.putString("cardType4g", cardType4g);
        bundle.putString("url", mRechargeUrl);
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 更新页面业务图标
     */
    private void updataFunctionStatus(int vIndex) {
        // Syncs the record, monitor, talk and clarity icons in both layouts with the given window;
        // the talk icon reflects an open talkback only, not broadcast.
        VideoPlayHelper videoPlayHelper = videoMap.get(vIndex);
        if (videoPlayHelper != null) {
            if (videoPlayHelper.isRecordFlag()) {
                getViewDataBinding().video.setIcon(R.mipmap.function_video_close);
                mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
            } else {
                getViewDataBinding().video.setIcon(R.mipmap.function_video);
                mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
            }
            if (videoPlayHelper.getVolume()) {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
            } else {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
            }
            if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                getViewDataBinding().talk.setIcon(R.mipmap.function_talk_close);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
            } else {
                getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            }
            if (videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
            } else {
                getViewDataBinding().clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
            }
        }
    }

    private void updataMonitorStatus(VideoPlayHelper helper) {
        if (helper != null) {
            if (helper.getVolume()) {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
            } else {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
            }
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }
    }

    /**
     * Plays the given device in the selected window and returns the iotId it replaced.
     */
    public String changePlaySrc(DeviceInfoBean bean, int position) {
        // After one-pane paging the helper's position follows the new device. The window is
        // stopped and its functions closed before the new device starts; in one pane the
        // double-tap state returns to 0, so the next double tap builds a new split around this
        // device.
        if (bean != null) {
            if (isScreenSpilOneMove()) {
                previewFragmentHelp.changeOneIndex(bean);
            }
            VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
            String oldIotId = videoPlayHelper.getIotid();
            videoPlayHelper.stopClean();
            closeAllFunction(videoPlayHelper);
            if (nowScreenSpil == 1) {
                setDoubleClickSplitScreen(0);
            }
            videoPlayHelper.setIotid(bean);
            setSelectDeviceInfoBean(bean);
            videoPlayHelper.startVideo();
            checkSelectDeviceHasSD(nowSelectIndex);
            changeSmartRlue(getSmartRlue());
            return oldIotId;
        }
        return "";
    }

    @Override
    public void changePlayStatus(String iotId, VideoPlayHelper.PlayStatus status) {
        // Only the selected window refreshes the icons, when it stops or starts buffering; other
        // windows are ignored here.
        if ((status == VideoPlayHelper.PlayStatus.NO_PALY || status == VideoPlayHelper.PlayStatus.BUFFING_PLAY)
                && iotId.equals(videoMap.get(getNowSelectIndex()).getIotid())) {
            updataFunctionStatus(getNowSelectIndex());
        }
    }

    /**
     * Shows showIndex alone and pauses hideIndex; the shown window resumes when its device is
     * online, otherwise the offline overlay is shown and the picture cleared. Nothing happens if
     * showIndex has no helper.
     */
    public void changeSingleScreen(int hideIndex, int showIndex) {
        if (videoMap.get(showIndex) != null) {
            screenSpilChange(1, showIndex);
            for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
                if (videoPlayHelperEntry.getKey() == hideIndex) {
                    VideoPlayHelper videoPlayHelper = videoPlayHelperEntry.getValue();
                    videoPlayHelper.showHide(false);
                    videoPlayHelper.pause();
                } else if (videoPlayHelperEntry.getKey() == showIndex) {
                    VideoPlayHelper videoPlayHelper = videoPlayHelperEntry.getValue();
                    videoPlayHelper.showHide(true);
                    if (isIotIdOnline(videoPlayHelper.getDeviceInfoBean())) {
                        videoPlayHelper.onResume();
                    } else {
                        videoPlayHelper.showOffline();
                        videoPlayHelper.clearVideo();
                    }
                }
            }
        }
    }

    /**
     * Returns the index of another window already playing the given iotId, or -1.
     */
    public int checkDeviceIsOpen(String iotId) {
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            if (!TextUtils.isEmpty(videoPlayHelperEntry.getValue().getIotid()) && videoPlayHelperEntry.getValue().getIotid().equals(iotId)
                    && videoPlayHelperEntry.getKey() != getNowSelectIndex()) {
                return videoPlayHelperEntry.getKey();
            }
        }
        return -1;
    }

    /**
     * True when no window is in PREPARE; an empty videoMap counts as ready.
     */
    boolean checkPlayIsPrePare() {
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            if (videoPlayHelperEntry.getValue().getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets pinch zoom on every window, run before layout and stream changes so a zoomed frame
     * does not carry over.
     */
    void cleanAllScale() {
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            videoPlayHelperEntry.getValue().getPlayLayout().clearScale();
        }
    }

    /**
     * Resets per-window functions before a window changes device: recording ends without the
     * toast, zoom is cleared, monitoring is turned off, an open talkback (not broadcast) is
     * closed, and both layouts get default icons.
     */
    void closeAllFunction(VideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper.isRecordFlag()) {
            videoPlayHelper.stopRecord();
        }
        cleanAllScale();
        getViewDataBinding().video.setIcon(R.mipmap.function_video);
        if (!videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
        }
        if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
            closeTalkBack();
        }
        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
        getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
        mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
        mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
    }

    /**
     * Turns monitoring off for the selected window only when it is on.
     */
    void closeMonitor() {
        VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
        if (videoPlayHelper != null && !videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
            getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }
    }

    public void getTrajectory() {
        baseViewModel.getTrajectory(getSelectDeviceInfoBean());
    }

    public void getChannleInfo(String iotId) {
        baseViewModel.getChannelInfo(iotId);
    }

    /**
     * The preset and guard calls forward the selected device's id, a config name and a fixed code
     * to PreviewViewModel; a null selection throws.
     */
    public void getPreset() {
        if (baseViewModel != null) {
            baseViewModel.getPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", 0x00100092);
        }
    }

    public void callPreset(int index) {
        if (baseViewModel != null) {
            baseViewModel.callPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", index, 0x00100095);
        }
    }

    public void deletePreset(int index) {
        if (baseViewModel != null) {
            baseViewModel.deletePreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", index, 0x00100096);
        }
    }

    public void getGuard() {
        if (baseViewModel != null) {
            baseViewModel.getGuard(getSelectDeviceInfoBean().getDeviceId(), "frmIotHomePositionCfg", 0x0000506E);
        }
    }

    public void deleteGuard() {
        if (baseViewModel != null) {
            baseViewModel.deleteGuard(getSelectDeviceInfoBean().getDeviceId(), "frmIotHomePositionCfg", 0x00005070);
        }
    }

    public void creatGuardTime(StandardTypeSelectFragment.SelectResult result) {
        ((MainAcitivty) mActivity).creatGuardTime(result);
    }

    /**
     * Stops and releases the intercom whatever its status, then releases all players; the return
     * value is the flag setDelayedExit toggles.
     */
    public boolean destroyRelease() {
        if (mLiveIntercomV2 != null) {
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomV2 = null;
        }
        release();
        return isDestroyRelease;
    }

    /**
     * Marks the exit and starts the delayed back press through setDelayedExit.
     */
    public void exit() {
        isExit = true;
        setDelayedExit();
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_layout;
    }

    @Override
    public Class<PreviewViewModel> getModelClass() {
        return PreviewViewModel.class;
    }

    @Override
    public int getScreen() {
        return getNowScreenSpil();
    }

    @Override
    public int getNowScreenSpil() {
        return nowScreenSpil;
    }

    public DeviceInfoBean getSelectDeviceInfoBean() {
        return selectDeviceInfoBean;
    }

    public EnterDeviceType getEnterDeviceType() {
        return mEnterDeviceType;
    }

    public int getNowSelectIndex() {
        return nowSelectIndex;
    }

    public HashMap<Integer, String> getLastIndexIotid() {
        return lastIndexIotid;
    }

  /**
   * Receives bus messages and always returns false. Results are matched by message code; where a
   * request showed a loading dialog keyed by a code, the result case sends 65593 with that code to
   * close it.
   */
  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      // 云台操作结果
      case 20590:
      case 20591:
      case 20592:
      case 1048722:
      case 1048724:
      case 1048726:
        // Each PTZ result first closes the loading dialog keyed by its own code; success is
        // forwarded to the PTZ panel when it is attached, failure shows the service error.
        handleMessage(Message.obtain(null, 65593, msg.what, 0));
        if (msg.arg1 == 0) {
          if (FragmentCheckUtil.fragmentIsAdd(ptzControlFragment)) {
            ptzControlFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
          }
        } else {
          AliyunIoTResponse ptzResponse = (AliyunIoTResponse) msg.obj;
          if (ptzResponse != null) {
            ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), ptzResponse);
          }
        }
        break;

      case 20607:
        if (mEnterDevice != null && DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
          getChannleInfo(mEnterDevice.getDeviceId());
        }
        break;

      case 20621:
        // Keeps the countdown length in step with the value in arg1.
        if (msg.arg1 != driveSetTime) {
          driveSetTime = msg.arg1;
        }
        break;

      case 20750:
        // A split request in arg1 applies only when it differs from the current split. The old
        // split is remembered and the double-tap state reset to 0; 1 leaves the split, and 4, 9 or
        // 16 go through oneToFourSpil with change911Index, building a new list around the selected
        // device. From 4 to 9, lastScreenSpil becomes 4 and nine windows are filled.
        if (getNowScreenSpil() != msg.arg1) {

          if (msg.arg1 == 9 || msg.arg1 == 16) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.the_preview_may_not_be_smooth));
          }

          lastScreenSpil = getNowScreenSpil();
          setDoubleClickSplitScreen(0);
          if (msg.arg1 == 1) {
            fourToOneSpil();
          } else {
            oneToFourSpil(msg.arg1, true);
          }
        }
        break;

        //获取套餐信息
      case 20753:
        // Only a successful reply for the selected device fills the label and breaks; a failure or
        // a reply for another device falls through and clears it.
        if(msg.arg1 == 0){
          Card4GFlowInfoBean card4GFlowInfoBean = (Card4GFlowInfoBean)msg.obj;
          if(getSelectDeviceInfoBean().getDeviceId().equals(card4GFlowInfoBean.getIotId())){
            String flowText = "";
            // packageExpired 0 shows usage with a color from PlayLayoutUtils; 1 to 4 show a red
            // notice chosen by the value.
            if (card4GFlowInfoBean.getPackageExpired()== 0) {
              mediaPlayNewLayoutBinding.flow.setText(PlayLayoutUtils.flow(card4GFlowInfoBean.getUsedFlow(), card4GFlowInfoBean.getTotalFlow()));
              mediaPlayNewLayoutBinding.flow.setTextColor(mActivity.getResources().getColor(PlayLayoutUtils.flowColor(card4GFlowInfoBean.getUsedFlow(), card4GFlowInfoBean.getTotalFlow())));
            } else {
              if(card4GFlowInfoBean.getPackageExpired() == 1){
                flowText = mActivity.getResources().getString(R.string.only_mb_left).replace("%d", (""+card4GFlowInfoBean.getRemainingFlow()));
              } else if(card4GFlowInfoBean.getPackageExpired() == 2){//无流量
                flowText = mActivity.getResources().getString(R.string.flow_exhausted);
              } else if(card4GFlowInfoBean.getPackageExpired() == 3){//剩余多久
                String time = mActivity.getResources().getString(R.string.package_expires_in_days);

                // Remaining seconds become whole days rounded up, at least 1: 90 000 s is about
                // 1.04 days, so 2, and 0 s shows 1.
                int day = (int) Math.ceil(card4GFlowInfoBean.getRemainingTime()/(24*60*60*1.0));
                if(day <= 0){
                  day = 1;
                }
                flowText = time.replace("%d", (""+day));
              } else if(card4GFlowInfoBean.getPackageExpired() == 4){//已过期
                flowText = mActivity.getResources().getString(R.string.package_has_expired);
              }
              mediaPlayNewLayoutBinding.flow.setText(flowText);
              mediaPlayNewLayoutBinding.flow.setTextColor(mActivity.getResources().getColor(R.color.flow_red));
            }
            // Tapping the label opens the purchase page for the standalone device or the channel's
            // parent.
            mediaPlayNewLayoutBinding.flow.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                DeviceInfoBean deviceInfoBean;
                if(TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())){
                  deviceInfoBean  = getSelectDeviceInfoBean();
                }else {
                  deviceInfoBean  = DeviceListController.getInstance().getDeviceInfoBean(getSelectDeviceInfoBean().getFatherDeviceId());
                }
                if(deviceInfoBean != null ) {
                  creatShowWeb4GFragment2(deviceInfoBean, card4GFlowInfoBean.getPurchaseUrl());
                }
              }
            });
            break;
          }
        }
        mediaPlayNewLayoutBinding.flow.setText("");
        break;

      case 20768: {
        // The loading dialog for 20768 is closed through MainAcitivty. On success the first
        // channel number in obj picks the broadcast target, or the selected window when the list
        // is empty; on failure response codes 40 and 41 have their own toasts and other codes show
        // the response message.
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20768, 0));
        if (msg.arg1 == 0) {
          DeviceInfoBean talkDevice = null;
          if (msg.obj instanceof List && ((List) msg.obj).size() > 0) {
            talkDevice = previewFragmentHelp.getDeviceFormChannel(((Integer) ((List) msg.obj).get(0)).intValue());
          }
          openTalkBack2(talkDevice);
        } else {
          if (msg.obj instanceof AliyunIoTResponse) {
            AliyunIoTResponse response = (AliyunIoTResponse) msg.obj;
            if (response.getCode() == 40) {
              ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_users_who_enabled_broadcast_intercom2));
            } else if (response.getCode() == 41) {
              ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_users_who_enabled_voice_intercom));
            } else {
              ToastUtils.getToastUtils().showToast(mActivity, response.getMessage());
            }
          } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed));
          }
        }
        break;
      }

      case 20769:
        // With talkMode 0 the channel picker opens for the channels in getSupport, or a toast says
        // none support broadcast; other modes show a toast instead.
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
        if (msg.arg1 == 0) {
          if (msg.obj instanceof ChIsBroadcastTalkBean) {
            List<Integer> list = ((ChIsBroadcastTalkBean) msg.obj).getSupport();
            int talkMode = ((ChIsBroadcastTalkBean)msg.obj).getTalkMode();
            if(talkMode == 0){//未开启语音

              if (list != null && list.size() > 0) {
                creatDiffuserChannelListFragment(list);
              }else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_no_channels_support_broadcast_intercom));
              }

            } else if(talkMode == 1 ){// decoder语音
              ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_users_who_enabled_voice_intercom));
            }else {
              ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_users_who_enabled_broadcast_intercom2));
            }
          }

        } else {
          if (msg.obj instanceof AliyunIoTResponse) {
            AliyunIoTResponse response = (AliyunIoTResponse) msg.obj;
            ToastUtils.getToastUtils().showToast(mActivity, response.getLocalizedMsg());
          }else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_enable_radio_intercom));
          }
        }
        break;

      case 20770:
        // talkMode 2 refuses with a toast; any other mode on success, and any failed reply, opens
        // talkback, while a success without a ChIsBroadcastTalkBean does nothing.
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
        if (msg.arg1 == 0) {
          if (msg.obj instanceof ChIsBroadcastTalkBean) {
            int talkMode = ((ChIsBroadcastTalkBean)msg.obj).getTalkMode();
            if(talkMode == 2 ) {
              ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_users_who_enabled_broadcast_intercom));
              return false;
            }

            openTalkBack();
          }
        } else {
          openTalkBack();
        }
        break;

      case 20819: {
        // The settings page gets the config ability list from a successful reply, or an empty
        // array otherwise.
        String[] ss = new String[0];
        if (msg.arg1 == 0) {
          DeviceSetConfigBean configBean = (DeviceSetConfigBean) msg.obj;
          if (configBean != null && configBean.getConfigAbility() != null && configBean.getConfigAbility().length > 0) {
            ss = configBean.getConfigAbility();
          }
        }
        createDeviceSetNewFragment(getSelectDeviceInfoBean(), 1, ss);
        break;
      }

      case 20875:
        mActivity.onBackPressed();
        break;

      // 标题显示设备名称
      case 65545:
        getViewDataBinding().title.setTitle(getSelectDeviceInfoBean() == null
            ? mActivity.getResources().getString(R.string.device_name)
            : TextUtils.isEmpty(getSelectDeviceInfoBean().deviceNickName)
            ? getSelectDeviceInfoBean().deviceName : getSelectDeviceInfoBean().deviceNickName);
        break;

      case 65550:
        // The NVR children have arrived: the loading dialog closes, the first available child is
        // selected and the preview built; with no child selected a dialog reports it, and
        // confirming it re-requests them through selectTrue.
        handleMessage(Message.obtain(null, 65593, 65550, 0));
        refreshInitEnterDevice();
        if (getSelectDeviceInfoBean() != null) {
          initPreview();
        } else {
          creatDialog(0, mActivity.getResources().getString(R.string.device_child_dismiss));
        }
        break;
      //通道列表回调
      case 65586:
        // Channel info goes to both list fragments whenever they exist, and their adapters refresh
        // only while they are attached.
        if (previewChannelListFragment != null) {
          previewChannelListFragment.setChannelListInfoBean((ChannelListInfoBean) msg.obj);
        }
        if (FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
          previewChannelListFragment.updataAdapter();
        }

        if (diffuserChannelListFragment != null) {
          diffuserChannelListFragment.setChannelListInfoBean((ChannelListInfoBean) msg.obj);
        }
        if (FragmentCheckUtil.fragmentIsAdd(diffuserChannelListFragment)) {
          diffuserChannelListFragment.updataAdapter();
        }

        break;

      // 65592 shows and 65593 closes the activity's loading dialog keyed by arg1, so each request
      // pairs with its result code.
      case 65592:
        ((MainAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
        break;

      //最后一个dialog 取消消息
      case 65593:
        ((MainAcitivty)mActivity).cancleLoadDialog(msg.arg1);
        break;

      case 65637:
        if (msg.arg1 == 0) {
          createDeviceSetNewFragment(getSelectDeviceInfoBean(), 1, new String[]{});
        }
        break;

      // 电池电量信息
      case 65657:
        setChargeState(((ChargeStateBean) msg.obj).getChargeState());
        break;

      case 65713:
        // A saved drive setting counts only for the selected device: on success its duration
        // becomes the countdown length, and in either case the drive state is queried again; a
        // reply naming another device skips the query.
        if (msg.arg1 == 0) {
          Bundle bundle = (Bundle) msg.obj;
          String iotId = bundle.getString("iotId");
          if (!getSelectDeviceInfoBean().getDeviceId().equals(iotId)) {
            break;
          }
          DriveSetBean param = bundle.getParcelable("success_msg");
          if (null != param) {
            driveSetTime = param.getDuration();
          }
        } else {
          if (!getSelectDeviceInfoBean().getDeviceId().equals((String) msg.obj)) {
            return false;
          }
        }
        baseViewModel.getDrive(getSelectDeviceInfoBean());
        break;

      case 65715:

        // Drive on: the dialog keyed 65715 closes, the icon switches and the countdown starts from
        // driveSetTime one second later; on failure obj holds the message shown.
        handleMessage(Message.obtain(null, 65593, 65715, 0));

        if (msg.arg1 == 0) {

          isDrive = true;

          getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
          setDriveCount("" + driveSetTime);

          hand.removeMessages(DRIVE_COUNTDOWN);
          ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.turn_on_expulsion));
          hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, driveSetTime), 1000L);

        } else {
          ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
        }

        break;

      case 65716:
        // Drive off: pending ticks are removed first so none continues the countdown, then -1 ends
        // it at once.
        handleMessage(Message.obtain(null, 65593, 65716, 0));
        if (msg.arg1 == 0) {
          isDrive = false;
          getViewDataBinding().drive.setIcon(R.mipmap.function_drie);

          hand.removeMessages(DRIVE_COUNTDOWN);

          ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.close_drive));
          hand.sendMessage(Message.obtain(null, DRIVE_COUNTDOWN, -1));
        } else {
          ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
        }
        break;

      case 65717:
        // When the drive is enabled with time left, the countdown resumes from the remaining
        // seconds, creating driveCount if the player layout has not made it yet.
        if (msg.arg1 == 0) {
          Bundle bundle1 = (Bundle) msg.obj;
          String iotId1 = bundle1.getString("iotId");
          if (getSelectDeviceInfoBean().getDeviceId().equals(iotId1)) {
            GetDriveResultBean getDriveResult = bundle1.getParcelable("success_msg");
            if (null != getDriveResult && getDriveResult.getData() != null && getDriveResult.getData().getEnable() == 1) {
              if (getDriveResult.getData().getRemainTime() > 0) {
                int remaintime = getDriveResult.getData().getRemainTime();
                isDrive = true;
                getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
                if (null == driveCount) {
                  driveCount = new ObservableField<>("");
                }
                setDriveCount("" + remaintime);

                hand.removeMessages(DRIVE_COUNTDOWN);
                hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, remaintime), 1000L);
              }
            }
          }
        }
        break;

      // Pauses every window and closes monitoring and the voice session.
      case 65725:
        pauseVideo();
        closeMonitor();
        closeTalkBack();
        break;

      // Resumes only when this fragment is on top and playback has not disabled video.
      case 65726:
        if (((MainAcitivty)mActivity).getCurFragmentById() instanceof PreviewFragment && !isDisableVideo()) {
          resumeVideo();
          checkSelectDeviceHasSD(nowSelectIndex);
          changeSmartRlue(getSmartRlue());
          cleanAllScale();
        }
        break;

      // Re-enables video regardless of the flag set when playback opened, and queries cloud
      // service for devices that support it.
      case 65727:
        if (DevicePkTypeUtil.isQueryCloud(getSelectDeviceInfoBean())) {
          baseViewModel.queryHasCloud(getSelectDeviceInfoBean());
        }
        setDisableVideo(false);
        cleanAllScale();
        resumeVideo();
        checkSelectDeviceHasSD(nowSelectIndex);
        changeSmartRlue(getSmartRlue());
        break;

      case 1048706:
        // arg1 -1 with the selected window's iotId in obj shows the no SD card toast; replies for
        // other windows are ignored.
        if (-1 == msg.arg1 && !TextUtils.isEmpty((String) msg.obj)) {
          VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
          if (null != videoPlayHelper && ((String) msg.obj).equals(videoPlayHelper.getIotid())) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_no_sd_card));

          }
        }

        break;

      // 设备在线状态变化，更新对应播放窗口的离线显示
      case 1048721:
        // Only the first window playing this device is updated, and only in PREPARE_PLAY: status 1
        // hides the offline overlay, any other status shows it and clears the picture. A null bean
        // returns early.
        DeviceInfoBean msgBean = (DeviceInfoBean) msg.obj;
        if (null == msgBean) {
          return false;
        }
        Iterator<Map.Entry<Integer, VideoPlayHelper>> it = videoMap.entrySet().iterator();
        while (it.hasNext()) {
          Map.Entry<Integer, VideoPlayHelper> item = it.next();
          VideoPlayHelper player = item.getValue();
          if (player.getIotid().equals(msgBean.getDeviceId())) {
            if (player.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
              if (msgBean.getStatus() == 1) {
                player.hideOffline();
              } else {
                player.showOffline();
                player.clearVideo();
              }
            }

            break;
          }
        }
        break;

      default:
        break;
    }

    return false;
  }
    /**
     * Resets per-view state and registers on the bus before initPreview, so replies to requests
     * made during setup reach handleMessage. showPtz and fullScreen must exist before initPreview
     * because initVideo binds fullScreen; lastScreenSpil is reset after the preview is built, and
     * the storage permission check runs 500 ms later through hand.
     */
    @Override
    protected void init() {
        LifecycleMonitor.getInstance().setTag("PreviewFragment");
        screenCapturePath = "";
        setScreenSpilOneMove(false);
        setDisableVideo(false);
        setLastIndexIotid(new HashMap<Integer, String>());
        getViewDataBinding().mediaPlayLayoutLoding.setVisibility(View.GONE);
        LiveDataBusController.getInstance().addRegister("PreviewFragment", this, null);
        ((MainAcitivty) mActivity).keepScreenLight();
        mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
        showPtz = new ObservableField<>(false);
        fullScreen = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setShowptz(showPtz);
        Boolean calculatePtzShow = previewFragmentHelp.calculatePtzShow(mActivity);
        setShowPtz(calculatePtzShow);
        getViewDataBinding().ptzPosition.setRemoteListener(this);
        // SHOW_VIDEO_TRAFFIC fires 2 s after init.
        hand.sendMessageDelayed(Message.obtain(null, SHOW_VIDEO_TRAFFIC, 0), 2000);
        // Starts the cover snapshot loop; its first delay depends on whether a cover already
        // exists.
        delayedScreenShot();
        initPreview();
        lastScreenSpil = -1;
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && mActivity != null)
                    ((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }, 500);
    }



    //单屏与分屏切换
    @Override
    public void onFastClick(View v) {
        // Fast-click toggle: from one pane with a remembered split, state 1 only lays the views
        // out in that split and other states restore the paused panes; from one pane with nothing
        // remembered oneToFourSpil gets lastScreenSpil as it stands; from a split the selected
        // window goes single.
        switch (v.getId()) {
            case R.id.mediaplaylayoutvideo16:
            case R.id.mediaplaylayoutvideo15:
            case R.id.mediaplaylayoutvideo14:
            case R.id.mediaplaylayoutvideo13:
            case R.id.mediaplaylayoutvideo12:
            case R.id.mediaplaylayoutvideo11:
            case R.id.mediaplaylayoutvideo10:
            case R.id.mediaplaylayoutvideo9:
            case R.id.mediaplaylayoutvideo8:
            case R.id.mediaplaylayoutvideo7:
            case R.id.mediaplaylayoutvideo6:
            case R.id.mediaplaylayoutvideo5:
            case R.id.mediaplaylayoutvideo4:
            case R.id.mediaplaylayoutvideo3:
            case R.id.mediaplaylayoutvideo2:
            case R.id.mediaplaylayoutvideo1:
                removePtzFragment();
                if (nowScreenSpil == 1 && lastScreenSpil != 1 && lastScreenSpil != -1) {
                    int doubleClickSplitScreen = isDoubleClickSplitScreen();
                    stopAllRecord();
                    if (doubleClickSplitScreen == 1) {
                        screenSpilChange(lastScreenSpil);
                    } else {
                        setRestoreSingleScreen();
                    }
                } else if (nowScreenSpil == 1 && (lastScreenSpil == -1)) {
                    oneToFourSpil(lastScreenSpil);
                } else if (nowScreenSpil != 1) {
                    stopAllRecord();
                    setSingleScreen();
                }
                break;
        }
    }

    /**
     * 是否禁用视频播放
     */
    public boolean isDisableVideo() {
        return disableVideo;
    }

    public int isDoubleClickSplitScreen() {
        return isDoubleClickSplitScreen;
    }

    public boolean isScreenSpilOneMove() {
        return screenSpilOneMove;
    }

    /**
     * Full screen is left first. Otherwise a channel or broadcast list in fl slides away and any
     * other fragment there is removed, while an open PTZ panel returns false so the host handles
     * back; with nothing in fl the press is not consumed.
     */
    @Override
    public boolean onBackPressed() {
        if (fullScreen.get()) {
            fullScreenChange(!fullScreen.get());
            return true;
        } else {
            Fragment fl = getFragment(R.id.fl);
            if (fl != null) {
                if (fl instanceof PreviewChannelListFragment || fl instanceof DiffuserChannelListFragment) {
                    removeFragment(fl, R.anim.slide_down_in, R.anim.slide_down_out);
                } else if (fl instanceof PtzControlFragment) {//PTZ显示，则不处理返回
                    return false;
                } else {
                    removeFragment(R.id.fl);
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public void onCloseViewImage() {}

    @Override
    public void onDestroy() {
        LifecycleMonitor.getInstance().removeTag("PreviewFragment");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ((MainAcitivty) mActivity).stopScreenLight();
        // The last cover snapshot runs while the players are still alive and re-arms its timer,
        // which the handler clear below then drops; players and the intercom are released after
        // that, and the selection is nulled last.
        screenShotCover();
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20563));
        ((MainAcitivty) mActivity).stopScreenLight();
        LiveDataBusController.getInstance().removeRegister("PreviewFragment", this, null);
        // This drops the delayed SHOW_VIDEO_TRAFFIC and the permission runnable queued in init if they have
        // not yet run.
        hand.removeCallbacksAndMessages(null);
        destroyRelease();
        selectDeviceInfoBean = null;
        super.onDestroyView();
    }

    /**
     * 摇控板PTZ指令
     *
     * @param keyCode
     * @param action
     * @param softKeyId
     */
    @Override
    public void onRemoteListener(int keyCode, int action, int softKeyId) {
        // Permission 0 sends the command unless the device is offline (status 3); action 0 is sent
        // as 5, so the stop call goes out with 5 while a press with action 2 stays 2. Permission 1
        // shows one toast; any other value shows another at most once per 2000 ms, so calls at 0,
        // 1500 and 2500 ms toast at 0 and 2500.
        if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
            if (getSelectDeviceInfoBean().getStatus()==3 ) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            } else {
                if (fullScreen.get()) {
                    // In full screen, any key cancels the pending SHOW_LANDSCAPE_FUNCTION. Only keyCode 100
                    // schedules it again, 5 s later.
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    if (keyCode == 100) {//打开5秒控制条
                        hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5 * 1000);
                    }
                }
                if (baseViewModel != null) {
                    VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                    if (videoPlayHelper != null) {
                        baseViewModel.onRemoteListener(videoPlayHelper.getIotid(), keyCode, action == 0 ? 5 : action, 1);
                        showImgTag(keyCode, videoPlayHelper);
                    }
                }
            }
        } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
        } else {
            long nowTime = System.currentTimeMillis();
            if ((nowTime - lastPtzShowTime) > 2000) {
                lastPtzShowTime = nowTime;
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
            }
        }
    }

    /**
     * Preset variant: forwards softKeyId as given instead of 1 and skips the permission and
     * offline checks.
     */
    public void onRemoteListenerPresetPoint(int keyCode, int action, int softKeyId) {
        if (baseViewModel != null) {
            baseViewModel.onRemoteListener(videoMap.get(getNowSelectIndex()).getIotid(), keyCode, action == 0 ? 5 : action, softKeyId);
            showImgTag(keyCode, videoMap.get(getNowSelectIndex()));
        }
    }

    @Override
    public void offlineHelp() {
        ((MainAcitivty) mActivity).creatDeviceOfflineHelpFragment();
    }

    /**
     * 判断设备是否在线
     */
    public boolean isIotIdOnline(DeviceInfoBean bean) {
        // A null bean counts as online; only status 3 is offline, the same test onSingleClick and
        // onRemoteListener use.
        return null == bean || bean.getStatus()!=3;
    }

    /**
     * 判断名称是否与ptz控制条中的相同
     * @param iotId
     * @return
     */
    public boolean isSameName(String iotId){
        // False unless the PTZ panel is attached; otherwise the panel decides.
        if (ptzControlFragment != null && ptzControlFragment.isAdded()) {
            return ptzControlFragment.isSameName(iotId);
        }
        return false;
    }

    /** 上下切换视频，true：下一个，false：上一个*/
    @Override
    public void moveVideo(boolean next){
        // Paging is limited to one attempt per moveTimeInterval (1000 ms), and the time is stored
        // before the PREPARE check, so a refused attempt also starts the wait. Nothing moves when
        // the split already shows as many panes as there are available devices, for example four
        // panes and three devices.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastMoveTime < moveTimeInterval) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_move_wait));
            return;
        }
        mLastMoveTime = currentTimeMillis;
        if (!checkPlayIsPrePare()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return;
        }
        if (getNowScreenSpil() >= previewFragmentHelp.getDeviceListAvailable().size()) {
            return;
        }
        // In a split the whole page changes: each window with a device is stopped, the selected
        // device's functions closed, and window i takes entry i of the next or previous page with
        // its saved stream and a flow query; windows beyond the page size stay stopped.
        if (getNowScreenSpil() == 4 || getNowScreenSpil() == 9 || getNowScreenSpil() == 16) {
            //多分屏：整页切换
            ArrayList<DeviceInfoBean> devices;
            if (next) {
                devices = previewFragmentHelp.getNext(0, getNowScreenSpil());
            } else {
                devices = previewFragmentHelp.getLast(getNowScreenSpil() - 1, getNowScreenSpil());
            }
            for (int i = 0; i < getNowScreenSpil(); i++) {
                VideoPlayHelper videoPlayHelper = videoMap.get(i);
                DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                if (deviceInfoBean != null) {
                    videoPlayHelper.stopClean();
                    if (deviceInfoBean.getDeviceId().equals(getSelectDeviceInfoBean().getDeviceId())) {
                        closeAllFunction(videoPlayHelper);
                        videoPlayHelper.setStream(getSPStream(videoPlayHelper) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                    }
                }
                if (devices.size() > i) {
                    videoPlayHelper.setIotid(devices.get(i));
                    if (i == getNowSelectIndex()) {
                        setSelectDeviceInfoBean(devices.get(i));
                    }
                    videoPlayHelper.setStream(getSPStream(videoPlayHelper) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                    queryFlow(videoPlayHelper.getDeviceInfoBean());
                    videoPlayHelper.startVideo();
                }
            }
        } else if (getNowScreenSpil() == 1) {
            //单屏：切换一个设备
            setLastIndexIotid(new HashMap<Integer, String>());
            // One pane: the restore snapshot is dropped, the double-tap state reset and the paging
            // flag set, so the next split change rebuilds panes. When the helper returns exactly
            // one device the selected window switches to it, closing its functions first, though
            // with a remembered split only if it was showing the selected device.
            setDoubleClickSplitScreen(0);
            setScreenSpilOneMove(true);
            ArrayList<DeviceInfoBean> devices;
            if (next) {
                devices = previewFragmentHelp.getNextOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            } else {
                devices = previewFragmentHelp.getLastOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            }
            if (devices.size() == 1) {
                VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                if (lastScreenSpil != 4 && lastScreenSpil != 9 && lastScreenSpil != 16) {
                    if (videoPlayHelper.getDeviceInfoBean() != null) {
                        videoPlayHelper.stopClean();
                        closeAllFunction(videoPlayHelper);
                        videoPlayHelper.setStream(getSPStream(videoPlayHelper) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                    }
                } else {
                    DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                    if (deviceInfoBean != null) {
                        videoPlayHelper.stopClean();
                        if (deviceInfoBean.getDeviceId().equals(getSelectDeviceInfoBean().getDeviceId())) {
                            closeAllFunction(videoPlayHelper);
                            videoPlayHelper.setStream(getSPStream(videoPlayHelper) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                        }
                    }
                }
                VideoPlayHelper selectHelper = videoMap.get(getNowSelectIndex());
                selectHelper.setIotid(devices.get(0));
                setSelectDeviceInfoBean(devices.get(0));
                selectHelper.startVideo();
                queryFlow(selectHelper.getDeviceInfoBean());
                updataFunctionStatus(getNowSelectIndex());
            }
        }
        // Whatever path ran, I-frames, the SD check and the smart icon are refreshed for the
        // current selection.
        sendForcedIFrame();
        checkSelectDeviceHasSD(nowSelectIndex);
        changeSmartRlue(getSmartRlue());
    }

    @Override
    public void onSingleClick(View view) {
        // 设备离线时只允许列表、返回、全屏、云服务、视频窗口、分屏及设置等操作
        if (getSelectDeviceInfoBean() != null && getSelectDeviceInfoBean().getStatus() == 3) {
            if (view.getId()!=R.id.open_list
                    && view.getId()!=R.id.back
                    && view.getId()!=R.id.landscape_back
                    && view.getId()!=R.id.full_screen
                    && view.getId()!=R.id.yun_service
                    && view.getId()!=R.id.mediaplaylayoutvideo1
                    && view.getId()!=R.id.mediaplaylayoutvideo2
                    && view.getId()!=R.id.mediaplaylayoutvideo3
                    && view.getId()!=R.id.mediaplaylayoutvideo4
                    && view.getId()!=R.id.yun_service
                    && view.getId()!=R.id.split_screen
                    && view.getId()!=R.id.tv_right
                    && view.getId()!=R.id.im_right){
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                return;
            }
        }
        switch (view.getId()) {

            // 远程配置
            case R.id.im_right:
            // A device without a parent queries firmware upgrade progress and returns without
            // opening settings here; a channel opens settings at once with no ability list.
            case R.id.tv_right: {
                // 首先判断是否是NVR设备
                if (getSelectDeviceInfoBean() != null && TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    baseViewModel.deviceFirmwareUpgradeProgress(getSelectDeviceInfoBean().getDeviceId());
                    return;
                } // 别的设备
                createDeviceSetNewFragment(getSelectDeviceInfoBean(), 1, new String[0]);
            }
            break;
            case R.id.full_screen:{
                removePtzFragment();
                fullScreenChange(!fullScreen.get());
            }
            break;
            case R.id.open_list:{
                creatMediaPlayNewListFragment();
            }
            break;
            // 屏幕截图
            case R.id.shot:
            case R.id.shot_l: {
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                    if (videoPlayHelper != null){
                        screenShot(videoPlayHelper);
                    }
                }
            }
            break;
            // 智能规则开关
            case R.id.smart_rlue: {
                // The toggled flag is saved before it is applied, so getSmartRlue already returns
                // the new value.
                boolean smartRulerStatus = !getSmartRlue();
                setSmartRlue(smartRulerStatus);
                changeSmartRlue(smartRulerStatus);
            }
            break;
            // 分屏显示
            case R.id.split_screen: {
                creatPreviewSplitScreenFragment();
            }
            break;
            // 监听
            case R.id.monitor:
            case R.id.monitor_l: {
                // 对讲开启时不可操作监听
                if (mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_unable_operate_monitor));
                    return;
                }
                VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                if (videoPlayHelper != null && videoPlayHelper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
                    // Volume false means monitoring is on: from false setVolume(true) turns it
                    // off; from true audio focus is taken before setVolume(false) turns it on.
                    if (!videoPlayHelper.getVolume()) {
                        videoPlayHelper.setVolume(true);
                        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
                        mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
                    } else {
                        videoPlayHelper.setAudioFocus();
                        videoPlayHelper.setVolume(false);
                        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
                        mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
                    }

                }
            }
            break;
            // 录像
            case R.id.video:
            case R.id.video_l: {
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                    if (videoPlayHelper != null) {
                        // A running recording stops only when recordTime() allows it, else a
                        // too-short toast is shown; a new recording switches both icons only when
                        // startRecord succeeds.
                        if(videoPlayHelper.isRecordFlag()){
                            if(videoPlayHelper.recordTime()){
                                stopRecord(videoPlayHelper);
                            } else{
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
                            }
                        } else{
                            if(startRecord(videoPlayHelper)){
                                getViewDataBinding().video.setIcon(R.mipmap.function_video_close);
                                mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
                            }
                        }
                    }
                }
            }
            break;
            // 清晰度
            case R.id.clarity:
            case R.id.clarity_l: {
                VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                if (videoPlayHelper != null) {
                    // Zoom is cleared before toggling between the minor (SD) and major (HD)
                    // stream.
                    cleanAllScale();
                    if (videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                        switchStream(LVStreamType.LV_STREAM_TYPE_MAJOR);
                        getViewDataBinding().clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                        mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
                    } else {
                        switchStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                        getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                        mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
                    }
                }
            }
            break;
            // 对讲
            case R.id.talk:
            case R.id.talk_l: {
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO)) {
                    // 初始化对讲
                    if (null == mLiveIntercomV2) {
                        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
                        mLiveIntercomV2 = initVoiceIntercom(videoPlayHelper.getIotid());
                    }
                    // Talkback is refused while broadcast is open. An open talkback is closed and,
                    // if it had turned monitoring off, monitoring is turned back on, with both
                    // flags reset; opening for an NVR entry first asks the parent for its
                    // capability, and message 20770 then opens talkback.
                    if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST){
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.note_broadcast_intercom_enabled_voice_cannot_turned_on));
                        return;
                    }
                    if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                        isActivelyCloseIntercom = true;
                        closeTalkBack();
                        if (isTurnOffIntercomMonitoring && isActivelyCloseIntercom) {
                            VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                            if (videoPlayHelper != null){
                                videoPlayHelper.setAudioFocus();
                                videoPlayHelper.setVolume(false);
                                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
                                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
                            }
                        }
                        isTurnOffIntercomMonitoring =false;
                        isActivelyCloseIntercom = false;
                        return;
                    } else{
                        if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_NVR){
                            // 获取对讲能力
                            baseViewModel.getSupportIntercomRadio2(getSelectDeviceInfoBean().getFatherDeviceId());
                            return;
                        }
                        openTalkBack();
                    }
                }
            }
            break;
            // 广播
            case R.id.intercom_radio: {
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO)) {
                    // Broadcast is refused while talkback is open and closed when already on;
                    // otherwise the parent's capability is queried and message 20769 offers the
                    // channel picker.
                    if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.note_voice_intercom_enabled_broadcast_cannot_turned_on));
                        return;
                    }
                    if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST) {
                        isActivelyCloseIntercom = true;
                        closeTalkBack();
                        turnOnAudioForTalkbackOff();
                        return;
                    }
                    baseViewModel.getSupportIntercomRadio(getSelectDeviceInfoBean().getFatherDeviceId());
                }
            }
            break;
            // 云台控制
            case R.id.ptz: {
                if(previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0){
                    creatPtzFreagment();
                } else if(previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1){
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                } else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
                }
            }
            break;
            // 回放
            case R.id.playback: {
               // Playback opens only if the activity accepts; then preview pauses, talk and
               // monitoring close, and video is disabled so message 65726 does not resume
               // underneath.
               if(((MainAcitivty) mActivity).enterMediaPlayVideoNewFragment(getSelectDeviceInfoBean(), mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL? 1: -1)){
                   pauseVideo();
                   closeTalkBack();
                   closeMonitor();
                   setDisableVideo(true);
               }
            }
            break;
            case R.id.back:
            case R.id.landscape_back: {
                removePtzFragment();
                mActivity.onBackPressed();
            }
            break;
            // Click path for focus and zoom: codes 111 to 114 are sent with action 2 and
            // sendStopCmd stops them 300 ms later.
            case R.id.focus_add: {
                if(previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0){
                    onRemoteListener(111, 2, 1);
                    sendStopCmd();
                } else if(previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1){
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                } else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
                }
            }
            break;
            case R.id.focus_reduce: {
                if(previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0){
                    onRemoteListener(112, 2, 1);
                    sendStopCmd();
                } else if(previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1){
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                } else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
                }
            }
            break;
            case R.id.imAdd:
            case R.id.zoom_add: {
                if(previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0){
                    onRemoteListener(113, 2, 1);
                    sendStopCmd();
                } else if(previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1){
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                } else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
                }
            }
            break;
            case R.id.imSign:
            case R.id.zoom_reduce: {
                if(previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0){
                    onRemoteListener(114, 2, 1);
                    sendStopCmd();
                } else if(previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1){
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                } else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
                }
            }
            break;
            // 截图分享
            case R.id.showshot: {
                // Tapping the thumbnail hides it and shares the last capture when there is one.
                setShowShot(false);
                if(!TextUtils.isEmpty(screenCapturePath)){
                    shareImgFile(screenCapturePath);
                }
            }
            break;
            // 充值云服务
            case R.id.tvRemind:{
                toRecharge();
            }
            break;
            case R.id.drive: {
                // 开启或关闭驱散
                int arg1;
                // The view model returns false when the request was not sent, and then no dialog
                // appears; otherwise the dialog is keyed by the result code that closes it, 65715
                // for on and 65716 for off.
                if(!isDrive){
                    if(!baseViewModel.startDrive(getSelectDeviceInfoBean())){
                        return;
                    }
                    arg1 = 65715;
                } else{
                    if(!baseViewModel.stopDrive(getSelectDeviceInfoBean())){
                        return;
                    }
                    arg1 = 65716;
                }
                handleMessage(Message.obtain(null, 65592, arg1, 0));
            }
            break;
        }
    }



    /**
     * Returning true consumes every touch on these buttons, so their click handling in
     * onSingleClick does not run for them. Permission is read again on each event, and only
     * ACTION_DOWN and ACTION_UP (or ACTION_CANCEL) do anything.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int permission = previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean());
        // Views outside the four listed pairs keep the default code 113.
        int cmd = 113;
        if (view.getId() == R.id.zoom_add || view.getId()==R.id.imAdd) {
            cmd = 113;
        } else if (view.getId() == R.id.zoom_reduce || view.getId()==R.id.imSign) {
            cmd = 114;
        } else if (view.getId() == R.id.focus_add) {
            cmd = 111;
        } else if (view.getId() == R.id.focus_reduce) {
            cmd = 112;
        }
        switch (motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Press: the landscape buttons show as selected and the command starts, or a
                // permission toast appears.
                if(view.getId()==R.id.imAdd){
                    mediaPlayNewLayoutBinding.imAdd.setSelected(true);
                }
                if(view.getId()==R.id.imSign){
                    mediaPlayNewLayoutBinding.imSign.setSelected(true);
                }
                if(permission == 0){
                    onRemoteListener(cmd, 2, 1);
                } else if(permission == 1){
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                } else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release or cancel: the selection is cleared and, with permission, the stop
                // command sent; without permission no second toast appears.
                if(view.getId()==R.id.imAdd){
                    mediaPlayNewLayoutBinding.imAdd.setSelected(false);
                }
                if(view.getId()==R.id.imSign){
                    mediaPlayNewLayoutBinding.imSign.setSelected(false);
                }
                if(permission == 0){
                    // 松开时发送停止指令
                    onRemoteListener(RemoteControlView.STOP, 0, 0);
                }
                break;
        }
        return true;
    }

    /**
     * Ends recording and pauses every window; closeMonitor and closeTalkBack act on the selected
     * window and the shared session, so only the first pass changes anything.
     */
    public void pauseVideo() {
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            VideoPlayHelper videoPlayHelper = entry.getValue();
            if (videoPlayHelper != null) {
                if (videoPlayHelper.isRecordFlag()) {
                    stopRecord(videoPlayHelper);
                }
                closeMonitor();
                closeTalkBack();
                videoPlayHelper.pause();
            }
        }
    }

    /**
     * Sends the chosen channel numbers with the entry device's id to the view model.
     */
    public void prepareTalkBack(List<Integer> lineNumber){
        baseViewModel.prepareTalkBack(mEnterDevice.getDeviceId(), lineNumber);
    }

    /**
     * Clears both flow labels, then queries flow only when the build supports 4G and the device is
     * a 4G one.
     */
    void queryFlow(DeviceInfoBean deviceInfoBean) {
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHas4G() && deviceInfoBean != null && DevicePkTypeUtil.is4G(deviceInfoBean)) {
            mediaPlayNewLayoutBinding.flow.setText("");
            mediaPlayNewLayoutBinding.tvRemind.setText("");
            baseViewModel.queryFlow(deviceInfoBean);
        } else {
            mediaPlayNewLayoutBinding.flow.setText("");
            mediaPlayNewLayoutBinding.tvRemind.setText("");
        }
    }

    //刷新NVR子设备列表
    public void refreshInitEnterDevice() {
        // For an NVR entry, reloads its children into the helper and selects the first available
        // one; other entries are left unchanged.
        if (mEnterDevice == null) {
            return;
        }
        if (!DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
            return;
        }
        List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId());
        previewFragmentHelp.setData(deviceInfoBeanList);
        if (previewFragmentHelp.getDeviceListAvailable().size() > 0) {
            setSelectDeviceInfoBean(previewFragmentHelp.getDeviceListAvailable().get(0));
        }
    }


    //移除预置点控制页面
    public void removePtzFragment() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof PtzControlFragment) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }





    public void resumeVideo(){
        // State 2 restarts only the selected window and leaves the paused ones alone; otherwise
        // every window with a device restarts, or shows the offline overlay when its device has
        // status 3.
        if (isDoubleClickSplitScreen() == 2) {//单屏模式下进入其他界面返回
            VideoPlayHelper helper = videoMap.get(getNowSelectIndex());
            if (helper != null) {
                if (isIotIdOnline(helper.getDeviceInfoBean())) {
                    helper.startVideo();
                } else {
                    helper.showOffline();
                    helper.clearVideo();
                }
            }
        } else {
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                if (entry.getValue().getDeviceInfoBean() != null) {
                    if (isIotIdOnline(entry.getValue().getDeviceInfoBean())) {
                        entry.getValue().startVideo();
                    } else {
                        entry.getValue().showOffline();
                        entry.getValue().clearVideo();
                    }
                }
            }
        }
        sendForcedIFrame();
    }

    @Override
    public void selectTrue(int resultCode) {
        // Result 0 re-requests the NVR children and shows the dialog keyed 65550 when the request
        // was sent.
        if (resultCode == 0) {
            boolean startOpSerResult = baseViewModel.getChildDevice(mEnterDevice);
            if (startOpSerResult) {
                handleMessage(Message.obtain(null, 65592, 65550, 0));
            }
        }
    }

    //充电状态
    public void setChargeState(int state) {
        // -1 is set on every device change until message 65657 reports a value.
        if (chargeState != null) {
            chargeState.set(state);
            chargeState.notifyChange();
        }
    }

    //是否点击设备进入
    public boolean setClickEnterDevice(DeviceInfoBean deviceClick, List<DeviceInfoBean> beanList) {
        // Prepares the screen before it is shown: the helper gets the entry type and list, then a
        // device to play is chosen, namely the first available child for NVR and virtual entries,
        // the first cached child for a binocular device, else the device itself. A null device
        // outside virtual entry returns true without changes, and false means nothing could be
        // selected. IPC and binocular entries start in one pane, NVR and virtual in four.
        previewFragmentHelp.setEnterDeviceType(mEnterDeviceType);
        if (beanList != null) {
            previewFragmentHelp.setData(beanList);
            previewFragmentHelp.setDeviceType(deviceClick);
        }

        if (deviceClick == null && mEnterDeviceType != EnterDeviceType.ENTER_TYPE_VIRTUAL) return true;
        mEnterDevice = deviceClick;

        //第一个可用的设备
        if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_NVR) {
            DeviceInfoBean childDeviceToShow = null;
            if (previewFragmentHelp.getDeviceListAvailable().size() > 0) {
                childDeviceToShow = previewFragmentHelp.getDeviceListAvailable().get(0);
                setSelectDeviceInfoBean(childDeviceToShow);
            }

        } else if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_BINOCULAR) {
            List<DeviceInfoBean> beanList1 = DeviceListController.getInstance().getDeviceChild(deviceClick.getDeviceId());
            if (beanList1 != null && beanList1.size() > 0) {
                DeviceInfoBean childDeviceToShow = beanList1.get(0);
                deviceClick = childDeviceToShow;
                setSelectDeviceInfoBean(deviceClick);
            }
        } else if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL) {
            if (previewFragmentHelp.getDeviceListAvailable().size() > 0) {
                DeviceInfoBean clDeviceBean = previewFragmentHelp.getDeviceListAvailable().get(0);
                deviceClick = clDeviceBean;
                setSelectDeviceInfoBean(deviceClick);
            }
        } else {
            setSelectDeviceInfoBean(deviceClick);
        }

        if (getSelectDeviceInfoBean() == null) {
            return false;
        }
        if (mEnterDeviceType != EnterDeviceType.ENTER_TYPE_NVR && mEnterDeviceType != EnterDeviceType.ENTER_TYPE_VIRTUAL) {
            setNowScreenSpil(1);//进入默认是1屏
        } else if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_NVR || mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL) {
            setNowScreenSpil(4);//进入默认是4屏
        }
        return true;
    }

    /**
     * Shows the loading overlay and flips isDestroyRelease: from false it becomes true and a back
     * press is posted 500 ms later on a new Handler, which onDestroyView does not clear; from true
     * it becomes false with no back press. The new value is returned.
     */
    public boolean setDelayedExit(){
        getViewDataBinding().mediaPlayLayoutLoding.setVisibility(View.VISIBLE);
        if (!isDestroyRelease){
            isDestroyRelease=true;
            Handler handler = new Handler();
            Runnable runnable = new Runnable(){
                @Override
                public void run() {
                    if (mActivity!=null){
                        mActivity.onBackPressed();
                    }
                }
            };

            handler.postDelayed(runnable, 500L);
        }else {
            isDestroyRelease=false;
        }
        return isDestroyRelease;
    }


    public void setDisableVideo(boolean disableVideo) {
        this.disableVideo = disableVideo;
    }

    public void setDoubleClickSplitScreen(int result){
        this.isDoubleClickSplitScreen=result;
    }

    public void setDriveCount(String str) {
        if (driveCount != null) {
            driveCount.set(str);
            driveCount.notifyChange();
        }
    }

    public void setEnterDeviceType(EnterDeviceType deviceType) {
        this.mEnterDeviceType = deviceType;
    }

    /**
     * PTZ pad visibility is updated first, then the full-screen flag and its bindings.
     */
    public void setFullScreen(Boolean show) {
        if (fullScreen != null) {
            showHidePtz(show);
            fullScreen.set(show);
            fullScreen.notifyChange();
        }
    }

    public void setGuard(GuardBean guardBean) {
        if (baseViewModel != null) {
            baseViewModel.setGuard(getSelectDeviceInfoBean().getDeviceId(), "frmIotHomePositionCfg", 20591, guardBean);
        }
    }

    public void setLandFunction(Boolean func) {
        if (landfunction != null) {
            landfunction.set(func);
            landfunction.notifyChange();
            setOneSpil();
        }
    }

    /**
     * Copies the entries into the field's own map; passing the map from getLastIndexIotid empties
     * it, because clear runs before putAll.
     */
    public void setLastIndexIotid(HashMap<Integer, String> lastIndexId) {
        lastIndexIotid.clear();
        lastIndexIotid.putAll(lastIndexId);
    }

    public void setNowScreenSpil(int nowScreenSpil) {
        this.nowScreenSpil = nowScreenSpil;
        setOneSpil();
    }

    //设置当前选中设备索引
    public void setNowSelectIndex(int nowSelectIndex) {
        closeMonitorFunction(this.nowSelectIndex);//关掉原先的监听
        // The old window's countdown and an open talkback (not broadcast) end before the index
        // changes, so neither carries over to another device.
        closeDriveFunction(this.nowSelectIndex);
        if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
            closeTalkBack();
        }
        this.nowSelectIndex = nowSelectIndex;
        checkSelectDeviceHasSD(nowSelectIndex);
        updataFunctionStatus(nowSelectIndex);
        VideoPlayHelper helper = videoMap.get(nowSelectIndex);//新的选择窗口设置音频焦点，上一个失去音频焦点
        if (helper != null) {
            // Audio focus is taken only by a window that is not in NO_PALY; the flow label
            // refreshes for the new window either way.
            if (helper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
                helper.setAudioFocus();
            }
            //选中窗口设备查询流量
            queryFlow(helper.getDeviceInfoBean());
        }


        changeSmartRlue(getSmartRlue());
    }

    //仅在单分屏显示
    public void setOneSpil() {
        // oneSpil is created in initVideo; before that this does nothing.
        if (oneSpil != null) {
            oneSpil.set(getNowScreenSpil() == 1);
            oneSpil.notifyChange();
        }
    }

    /**
     * With a PTZ panel holding a guard bean the short setPreset form is used; otherwise the long
     * form adds the fixed values 1 and 10. The last argument, 1048724, is one of the PTZ result
     * codes handled in handleMessage.
     */
    public void setPreset(int pointIndex, String imagePath, int mode) {
        if (baseViewModel != null) {
            if (ptzControlFragment != null) {
                if (ptzControlFragment.getGuardBean() != null) {
                    baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", pointIndex, imagePath, mode, 1048724);
                } else {
                    baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", pointIndex, imagePath, mode, 1, 10, 1048724);
                }
            } else {
                baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", pointIndex, imagePath, mode, 1048724);
            }
        }
    }

    /**
     * Takes the preset image first; without one the preset dialog is not shown.
     */
    public void setPreset2(int pointIndex) {
        String screenUrl = screenShotCruise(pointIndex);
        if (TextUtils.isEmpty(screenUrl)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_screenshot_preset_points));
            return;
        }
        creatPresetPorint2(screenUrl, pointIndex);
    }

    @Override
    public void typeSelectResult(int buttonAction, int itemPosition, String textStr) {
        // Position p becomes (p + 1) × 30 seconds, so 0 gives 30 and 3 gives 120, sent to
        // TrajectoryFragment as 20885.
        if (buttonAction == -1) {
            int seconds = (itemPosition + 1) * 30;
            LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, 20885, seconds, 0));
        }
    }
    public void setPresetPorint2(String screenUrl, int pointIndex) {
        setPreset(pointIndex, screenUrl, 2);
    }

    public void setRestoreSingleScreen() {
        // Returns from one pane to lastScreenSpil with state 1. When the selected device is not in
        // another window, up to n-1 other windows are shown and resumed in key order, so four
        // panes with window 2 selected resume 0, 1 and 3; otherwise the recordLast4SceenIotid
        // snapshot replays each window's earlier device without changing its stream, is cleared,
        // and window 0 is selected.
        setDoubleClickSplitScreen(1);
        int lastScreenPlit = lastScreenSpil;
        setNowScreenSpil(lastScreenPlit);

        VideoPlayHelper helper = videoMap.get(nowSelectIndex);
        if (helper != null) {
            screenSpilChange(getNowScreenSpil());
        }

        int result = checkDeviceIsOpen(helper.getIotid());
        if (result == -1) {
            int i = 0;
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                if (entry.getKey() == nowSelectIndex) {
                    helper = entry.getValue();
                    cleanAllScale();
                } else if (entry.getKey() != nowSelectIndex && i < nowScreenSpil - 1) {
                    i++;
                    helper = entry.getValue();
                    helper.showHide(true);

                    if (isIotIdOnline(helper.getDeviceInfoBean())) {
                        helper.onResume();
                    } else {
                        helper.showOffline();
                        helper.clearVideo();
                    }
                }
            }
        } else {
            HashMap<Integer, String> lastIndexMap = getLastIndexIotid();
            if (lastIndexMap.size() > 0) {
                helper.pause();

                for (Map.Entry<Integer, String> entry : lastIndexMap.entrySet()) {
                    DeviceInfoBean bean = previewFragmentHelp.getDeviceInfo(entry.getValue());
                    if (bean != null) {
                        startVideo(entry.getKey(), bean, false);
                    }
                }
                setLastIndexIotid(new HashMap<>());
                changeSelectIndex(getNowSelectIndex(), 0);
            }
        }
        sendForcedIFrame();
    }


    public void setScreenSpilOneMove(boolean screenSpilOneMove) {
        this.screenSpilOneMove = screenSpilOneMove;
    }


    public void setSeepd(int speed) {
        if (seepd != null) {
            seepd.set(speed);
            seepd.notifyChange();
        }
    }

    /**
     * A null device is ignored. Charge state returns to -1 until queried again, and devices that
     * Utils.isShowDrive accepts get drive state, drive settings and charge queries.
     */
    public void setSelectDeviceInfoBean(DeviceInfoBean info) {
        if (info == null) {
            return;
        }
        this.selectDeviceInfoBean = info;
        if (getViewDataBinding() != null && getViewDataBinding().title != null) {

            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);

            getViewDataBinding().title.setInit(getTitleName(info), this);
        }

        setChargeState(-1);
        if (mediaPlayNewLayoutBinding != null) {
            mediaPlayNewLayoutBinding.setBean(info);
        }

        if (getViewDataBinding() != null) {
            getViewDataBinding().setBean(info);
        }

        if (baseViewModel != null) {
            if (Utils.isShowDrive(info)) {
                baseViewModel.getDrive(info);
                baseViewModel.getDriveSetBean(info);
                baseViewModel.getChargeState(info.getDeviceId());
            }
        }
    }

    public void setShowPtz(Boolean show) {
        if (showPtz != null) {
            showPtz.set(show);
            showPtz.notifyChange();
        }
    }

    public void setShowShot(Boolean show) {
        if (showShot != null) {
            showShot.set(show);
            showShot.notifyChange();
        }
    }

    public void setTrajectory(List<TrajectoryBean.ListDTO> reslist, boolean isTrajectory2) {
        baseViewModel.setTrajectory(getSelectDeviceInfoBean(), reslist, isTrajectory2);
    }

    public void setTrajectoryOpenOrClose(Boolean isOpen) {
        baseViewModel.setTrajectoryOpenOrClose(getSelectDeviceInfoBean(), isOpen);
    }

    /**
     * In one pane only the selected window draws the smart frame at its video resolution; in a
     * split every helper does, which expects videoMap to hold keys 0 to size-1.
     */
    public void showSmartFrame() {
        if (getNowScreenSpil() == 1) {
            VideoPlayHelper helper = videoMap.get(getNowSelectIndex());
            int[] videoResolution = helper.getVideoResolution();
            helper.getPlayLayout().showSmartFrameView(videoResolution);
        } else {
            for (int i = 0; i < videoMap.size(); i++) {
                VideoPlayHelper helper = videoMap.get(i);
                int[] videoResolution = helper.getVideoResolution();
                helper.getPlayLayout().showSmartFrameView(videoResolution);
            }
        }
    }

    public void timeClick(TrajectoryBean.ListDTO item) {
        creatMainFontTypeFragment(item.getDwell());
    }

    /**
     * Turns monitoring back on only when an open session had turned it off and was closed by the
     * user or by an error; both flags reset on every call.
     */
    public void turnOnAudioForTalkbackOff() {
        if (isTurnOffIntercomMonitoring && isActivelyCloseIntercom) {
            VideoPlayHelper helper = videoMap.get(getNowSelectIndex());
            if (helper != null) {
                helper.setAudioFocus();
                helper.setVolume(false);
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
            }
        }
        isTurnOffIntercomMonitoring = false;
        isActivelyCloseIntercom = false;
    }
}
