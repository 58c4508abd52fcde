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
    private DeviceInfoBean mEnterDevice = null;
    /**
     * Insertion order matters: the split loops assign devices to tiles in this order.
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
    private ObservableField<Boolean> landfunction;
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    private ObservableField<Boolean> showPtz;
    private ObservableField<String> driveCount;
    private ObservableField<Integer> seepd;
    private ObservableField<Boolean> showShot;
    private ObservableField<Boolean> fullScreen;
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

    private boolean screenSpilOneMove = false;
    private String mRechargeUrl = "";

    /**
     * 设备进入的方式
     */
    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;

    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();

    private PreviewFragmentHelp previewFragmentHelp = new PreviewFragmentHelp();
    /**
     * 充电状态
     */
    private ObservableField<Integer> chargeState = new ObservableField<>(-1);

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

    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressLint("LongLogTag")
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DRIVE_COUNTDOWN:
                    // msg.obj carries the remaining seconds. Starting from 30, the text shows 29
                    // down to 0 one second apart. The message carrying 0 then clears the text and
                    // ends the countdown.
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
                    // This reposts itself every 2 seconds, so the refresh runs until its messages
                    // are removed. A tile that is not playing shows 0.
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
            // Any message, whatever its what, ends in onRemoteListener(100, 0, 0).
            onRemoteListener(100, 0, 0);
        }
    };
    private boolean isTurnOffIntercomMonitoring = false;
    private boolean isActivelyCloseIntercom = false;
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
    boolean isDestroyRelease = false;
    private long mLastMoveTime;//用来记录上次触发move事件是的时间
    /**
     * This field is final, so it is set in the constructor, to 2000 ms.
     */
    final int ptzTimeDelayed;
    long lastPtzShowTime;

    public PreviewFragment() {
        ptzTimeDelayed = 2000;
        lastPtzShowTime = 0;
    }

    private void changeSelectIndex(int oldIndex, int newIndex) {
        if (oldIndex >= 0) {
            VideoPlayHelper videoPlayHelper = videoMap.get(oldIndex);
            if (videoPlayHelper != null) {
                videoPlayHelper.showHidePlayVideoRootPadding(false);
            }
        }
        // Indexes outside 0..15 (sixteen tiles at most) fall back to 0. If no helper exists at the
        // new index, the selection stays put, but the old tile has already lost its highlight.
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
        // lastScreenSpil stays -1 unless setSingleScreen(true) saved a split count, so this branch
        // covers normal single/four switching and any move. The else branch covers leaving a
        // paused single view.
        if (lastScreenSpil == -1 || isScreenSpilOneMove()) {
            //非暂停状态下的单全与四分屏切换
            stopAllRecord();
            screenSpilChange(newSpil, getNowSelectIndex());
            cleanAllScale();
            if (!change911Index) {
                lastScreenSpil = -1;
            }
            List<DeviceInfoBean> deviceList = previewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), newSpil);
            boolean isChahgeSrc = false;
            // Precondition: videoMap must hold a helper at the selected index, or this throws. The
            // selected tile reloads its source only when its iotid repeats in the new list and the
            // helper reports a source change, and never during a move.
            if (previewFragmentHelp.checkIsRepeat(videoMap.get(getNowSelectIndex()).getIotid(), deviceList) && previewFragmentHelp.isChangesrc(videoMap.get(getNowSelectIndex()).getIotid(), getNowSelectIndex())) {
                if (!isScreenSpilOneMove()) {
                    isChahgeSrc = true;
                }
            }
            if (isChahgeSrc) {
                VideoPlayHelper fourVideoPlayHelper = videoMap.get(getNowSelectIndex());
                fourVideoPlayHelper.stopClean();
                DeviceInfoBean fourDeviceInfo = previewFragmentHelp.getIndexDeviceInfo(getNowSelectIndex());
                int fourSp = getSPStream(fourVideoPlayHelper);
                // A getSPStream result of 0 picks the minor stream. Any other value picks the
                // major one.
                fourVideoPlayHelper.setStream(fourSp == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                fourVideoPlayHelper.setVolume(true);
                fourVideoPlayHelper.setIotid(fourDeviceInfo);
                fourVideoPlayHelper.startVideo();
                setSelectDeviceInfoBean(fourDeviceInfo);
                updataFunctionStatus(getNowSelectIndex());
            } else {
                // When the selection is not tile 0, its device, volume and stream move onto tile 0
                // and the selection follows, so the first tile always holds the selected device.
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

                    if (isScreenSpilOneMove()) {
                        int fourIndex = previewFragmentHelp.getDeviceIndex(videoPlayHelper.getIotid());
                        previewFragmentHelp.fourToOneSpliChangIndexReset(fourIndex);
                    } else {
                        previewFragmentHelp.fourToOneSpliChangIndex(getNowSelectIndex());
                    }
                    changeSelectIndex(getNowSelectIndex(), 0);
                }
            }
            // The list is rebuilt because the block above may have moved the selection to tile 0,
            // which changes what it returns.
            deviceList = previewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), newSpil);
            // Tiles are filled in map insertion order, each taking and removing the next device.
            // Once the list runs out, the remaining tiles stay cleared. The selected tile keeps
            // playing and only stops recording.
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
            // Sent once, after every tile has been restarted, so all the new streams are covered.
            sendForcedIFrame();
            if (isChahgeSrc) {
                changeSelectIndex(getNowSelectIndex(), 0);
            }
            // Audio focus goes to the selected tile last, after all the restarts.
            videoMap.get(getNowSelectIndex()).setAudioFocus();
        } else {
            //暂停状态下的单全与四分屏切换
            if (!change911Index) {
                cleanAllScale();
                stopAllRecord();
                setRestoreSingleScreen();
            } else {
                stopAllRecord();
                screenSpilChange(newSpil, getNowSelectIndex());
                cleanAllScale();
                VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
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
                    // The first entry is always dropped. Tile 0 keeps what it plays. An empty list
                    // here throws.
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
        // The move flag is one-shot: it is cleared on every path, including the paused ones.
        setScreenSpilOneMove(false);
    }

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

    private void screenShotCover() {
        screenShotCover(true);
    }

    /**
     * 截屏当前视频图像
     */
    private void screenShotCover(boolean nextCall) {
        try {
            int deviceType = 0; //0设备ID  1IOTID
            String deviceId = "";
            DeviceInfoBean selectDeviceInfoBean = getSelectDeviceInfoBean();
            if (selectDeviceInfoBean == null) {
                deviceId = "";
                deviceType = 0;
            } else {
                // With no father id, the cover file is named by the tile's iotid. With a father
                // id, it is named by the father device id. Old covers are always deleted under
                // deviceId.
                if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    deviceId = getSelectDeviceInfoBean().getDeviceId();
                    deviceType = 1;
                } else {
                    deviceId = getSelectDeviceInfoBean().getFatherDeviceId();
                    deviceType = 0;
                }
            }
            VideoPlayHelper videoPlayHelper1 = videoMap.get(nowSelectIndex);
            // A cover is taken only while the tile is playing and not in full screen.
            if (videoPlayHelper1.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY && !fullScreen.get()) {
                String creatScreenShotCoverFileName = FileNameUtils.creatScreenShotCoverFileName(deviceType != 0 ? videoPlayHelper1.getIotid() : deviceId);
                boolean screenShot = videoPlayHelper1.screenShot(new File(creatScreenShotCoverFileName));
                if (screenShot) {
                    FileNameUtils.deleteContainScreenShotCoverFileName(deviceId, creatScreenShotCoverFileName);
                    if (!fullScreen.get()) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65666, deviceId));
                    }
                }
            }
        } catch (Exception execption) {
        } finally {
            // This sits in finally so the next delayed capture is scheduled even when the capture
            // throws, for example on a missing tile. Errors are swallowed.
            if (nextCall) {
                //继续延时截图
                delayedScreenShot();
            }
        }
    }

    private void startVideo(int change, DeviceInfoBean fourDeviceInfo) {
        startVideo(change, fourDeviceInfo, true);
    }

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

    private void stopRecord(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null) {
            // Only a tile that is recording gets stopped.
            if (videoPlayHelper.isRecordFlag()) {
                stopRecord(videoPlayHelper);
            }
        }
    }

    private void stopRecord(VideoPlayHelper videoPlayHelper) {
        String filePath = videoPlayHelper.stopRecord();
        // The toast and bus notice appear only when a file path came back. The icons reset in all
        // cases, and null bindings are skipped.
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


    public void resetFlLayout(boolean fl) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
        if (fl) {
            // -1 is ConstraintLayout's UNSET and 0 is PARENT_ID. true hangs fl below the guideline
            // gl. false pins it to the parent's top.
            layoutParams.topToTop = -1;
            layoutParams.topToBottom = R.id.gl;
        } else {
            layoutParams.topToTop = 0;
            layoutParams.topToBottom = -1;
        }
        getViewDataBinding().fl.setLayoutParams(layoutParams);
    }

    public void resetFlLayout(boolean fl, int time) {
        // This runs on the main looper after time ms. An earlier pending call is not cancelled by
        // a later one.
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

    public void setSingleScreen(Boolean isSingle) {
        // Saving lastScreenSpil sends the next oneToFourSpil down its paused branch.
        if (isSingle) {
            setDoubleClickSplitScreen(2);
            lastScreenSpil = getNowScreenSpil();
        }
        VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
        if (videoPlayHelper != null) {
            screenSpilChange(1, getNowSelectIndex());
        }
        // The other tiles are hidden and paused, not stopped. This runs even when the selected
        // tile had no helper or the relayout was refused.
        for (Map.Entry<Integer, VideoPlayHelper> integerVideoPlayHelperEntry : videoMap.entrySet()) {
            if (integerVideoPlayHelperEntry.getKey().intValue() != nowSelectIndex) {
                VideoPlayHelper value = integerVideoPlayHelperEntry.getValue();
                value.showHide(false);
                value.pause();
            }
        }
    }

    private void creatDialog(int type, String content) {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        // The dialog is 260 x 120 dp. The type comes back through this fragment's Click callback.
        int[] wh = new int[2];
        wh[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        wh[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        SpannableString spannableString = new SpannableString(content);
        contextDialogFragment.setInit("", spannableString, wh, true, false, false, this, type);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    private void changeSmartRlue(boolean smartFlag) {
        getViewDataBinding().smartRlue.setIcon(smartFlag ? R.mipmap.smart_show : R.mipmap.smart_hide);
        setVideoHelpSmartRlue(smartFlag);
    }


    private void checkSelectDeviceHasSD(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null) {
            String iotid = videoPlayHelper.getIotid();
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotid);
            // Only devices known to DeviceListController and of WIFI type query the SD card.
            if (deviceInfoBean != null && DevicePkTypeUtil.isWIFI(deviceInfoBean)) {
                baseViewModel.getWifiDeviceSD(deviceInfoBean.getDeviceId());
            }
        }
    }

    private void closeDriveFunction(int index) {
        // Pending ticks are removed first, or a queued tick would keep counting. -1 then takes the
        // count <= 0 path at once.
        hand.removeMessages(DRIVE_COUNTDOWN);
        hand.sendMessage(Message.obtain(null, DRIVE_COUNTDOWN, -1));
    }

    private void closeTalkBack() {
        if (mLiveIntercomV2 != null) {
            // This is a no-op when the intercom is already closed. Resetting the status and the
            // reference makes a second call do nothing.
            if (mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
                getViewDataBinding().intercomRadio.setIcon(R.mipmap.funtion_broadcast);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
                // stop comes before release, and the reference is dropped only after both.
                mLiveIntercomV2.stop();
                mLiveIntercomV2.release();
                mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
                mLiveIntercomV2 = null;
            }
        }
    }
}
