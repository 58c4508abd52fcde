package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewLayoutBinding;
import com.ixvanor.seeeasyf.databinding.PreviewLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.DoubleClick;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper;
import com.ixvanor.seeeasyf.view.RemoteControlView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.PreviewFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.PreviewViewModel;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//预览页面
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack
        , ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener
        , VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {

    private DeviceInfoBean mEnterDevice = null;//进入页面的时候选择的摄像头

    /**
     * Keyed by pane index, the same index held in nowSelectIndex. Insertion order is kept.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;//默认单独的ipc连进来
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    /**
     * -1 is bound to the layout until a charge state is fetched.
     */
    private ObservableField<Integer> chargeState = new ObservableField<>(-1);//默认 -1

    public enum EnterDeviceType {
        ENTER_TYPE_IPC,       //单独的ipc过来
        ENTER_TYPE_NVR,       //nvr过来
        ENTER_TYPE_VIRTUAL,   //是nvr后连接设备的过来的
        ENTER_TYPE_BINOCULAR, //双目相机

    }

    //当前选择的序号
    private int nowSelectIndex = 0;

    private ObservableField<String> driveCount;

    private PreviewFragmentHelp previewFragmentHelp;

    private void fourToOneSpil() {

        // Recording is stopped on all panes before switching to a single screen.
        stopAllRecord();

        setSingleScreen(false);

    }

    /**
     * 横竖屏切换
     *
     * @param isLand 是否横屏
     */
    private void fullScreenChange(boolean isLand) {
        // This assumes the fragment is hosted by MainAcitivty; any other host throws
        // ClassCastException here.
        MainAcitivty mainAcitivty = (MainAcitivty) mActivity;
        mainAcitivty.changeStatusBar(isLand);
        mainAcitivty.screenCrientation(isLand);
        setLandFunction(isLand);
        ConstraintLayout.LayoutParams layoutParams;
        if (isLand) {
            setFullScreen(isLand);
            // Only the landscape branch schedules this 5000 ms delayed message; going back to
            // portrait schedules nothing.
            hand.sendMessageDelayed(Message.obtain(null, 2, 0), 5000);
            ConstraintLayout.LayoutParams constraintLayoutParams1 = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            // In a ConstraintLayout guideline only one of guideBegin and guidePercent may be
            // active, so the unused one is set to -1. A percent of 1 moves the guideline to the
            // far edge, giving the player the whole screen.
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
            // Portrait turns the percent off and pins the guideline at a fixed dp_382 offset
            // instead.
            constraintLayoutParams1.guideBegin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_382);
            constraintLayoutParams1.guidePercent = -1f;
            getViewDataBinding().gl.setLayoutParams(constraintLayoutParams1);
            layoutParams = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParams.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(layoutParams);
        }
        // Any exception from cleanAllScale is dropped here; the orientation and layout changes
        // above are already applied by then.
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
        // Video is paused and talkback closed after the settings page is requested.
        pauseVideo();
        closeTalkBack();
    }

    //已有封面截图时延时一分钟，否则一秒后截图
    private void delayedScreenShot() {
        // Delay is 60 * 1000 = 60000 ms when a cover screenshot file already exists for the
        // device, otherwise 1000 ms. Channels are looked up under their father device id, so all
        // channels of one parent share one cover.
        hand.sendEmptyMessageDelayed(4, !TextUtils.isEmpty(FileNameUtils.containScreenShotCoverFileName(getSelectDeviceInfoBean() != null ? TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) ? getSelectDeviceInfoBean().getDeviceId() : getSelectDeviceInfoBean().getFatherDeviceId() : "")) ? 60 * 1000 : 1000);
    }

    private ObservableField<Boolean> fullScreen;//是否全屏
    private ObservableField<Boolean> landfunction;//横屏功能标志位
    private ObservableField<Boolean> showShot;//是否展示截图选项
    private ObservableField<Integer> seepd;//变速播放显示
    private ObservableField oneSpil;

    /**
     * 当前正在播放的设备id
     */
    private Map<String, Integer> getNowPlayDevice() {
        Map<String, Integer> map = new LinkedHashMap<>();
        // In multi-screen mode every pane's device is collected; in single-screen mode only the
        // pane at the selected index. Panes with no device are skipped, a device shown twice
        // yields one key, and every value is 0.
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
        if (null != videoPlayHelper && null != videoPlayHelper.getDeviceInfoBean()) {
            String deviceId = videoPlayHelper.getDeviceInfoBean().getDeviceId();
            // Unlike the smart rule, the stream key is per channel, "stream_<userId>_<deviceId>".
            // It returns 0 when the helper or its device is null.
            return SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "stream_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId);
        }
        return 0;
    }

    private boolean getSmartRlue() {
        boolean smartRlue = false;
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (null != videoPlayHelper) {
            if (null != videoPlayHelper.getDeviceInfoBean()) {
                DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                // The key uses the father device id for channels, so one stored smart setting
                // covers all channels of a parent. The method returns false when no pane exists at
                // nowSelectIndex.
                smartRlue = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) ? deviceInfoBean.getDeviceId() : deviceInfoBean.getFatherDeviceId()));
            }
        }

        return smartRlue;
    }

    /**
     * 获取标题名称
     */
    private String getTitleName(DeviceInfoBean deviceInfoBean) {
        String name = mActivity.getResources().getString(R.string.device_name);
        if (null == deviceInfoBean) {
            name = mActivity.getResources().getString(R.string.device_name);
        } else if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            name = TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName();
        } else {
            try {
                // Channel names keep only the part after the first '-', e.g. "NVR-Cam1" becomes
                // "Cam1" and "A-B-C" becomes "B". With no '-' or a null name the exception is
                // swallowed and the default device_name string stays.
                name = deviceInfoBean.getDeviceName().split("-")[1];
                if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                    //通道名前加上父设备名
                    DeviceInfoBean fatherDevice = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                    if (null != fatherDevice) {
                        // For virtual entry the parent's nickname, or its name when the nickname
                        // is empty, is put in front, e.g. "Home-Cam1". If the parent is not found,
                        // the bare channel name is kept.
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
        getViewDataBinding().openList.setOnClickListener(this);
        getViewDataBinding().shot.setIcon(R.mipmap.function_shot, R.string.screen_shot);
        getViewDataBinding().video.setIcon(R.mipmap.function_video, R.string.video);
        getViewDataBinding().talk.setIcon(R.mipmap.function_talk, R.string.talkback);
        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
        getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
        getViewDataBinding().splitScreen.setIcon(R.mipmap.function_four, R.string.screen_spilt);
        getViewDataBinding().playback.setIcon(R.mipmap.function_playback, R.string.playback);
        getViewDataBinding().ptz.setIcon(R.mipmap.function_ptz, R.string.ptz);
        // The icon reads the stored smart state through the pane at nowSelectIndex. For that
        // reason initPreview calls initVideo before initSmart and initFunction.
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
        // Focus and zoom buttons get both click and touch listeners, so press and release are seen
        // as well as taps.
        getViewDataBinding().focusAdd.setOnTouchListener(this);
        getViewDataBinding().focusReduce.setOnTouchListener(this);
        getViewDataBinding().zoomAdd.setOnTouchListener(this);
        getViewDataBinding().zoomReduce.setOnTouchListener(this);
    }

    /**
     * 初始化预览
     */
    private void initPreview() {
        if (null != getSelectDeviceInfoBean()) {
            // The settings icon is not shown when entering as a virtual device.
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
            // With no selected device, a null entry device shows a data error and stops. A non-NVR
            // entry stops silently without requesting charge state.
            if (null == mEnterDevice) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                return;
            }
            if (!DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
                return;
            }
            //nvr没有子设备时重新获取
            List<DeviceInfoBean> childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(mEnterDevice.getDeviceId());
            // Child devices are re-fetched only for NVR entry with a null or empty child list, and
            // only when getChildDevice returns true. The message is then handled at once instead
            // of being posted.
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
        // Passing true attaches the inflated layout to the mediaPlay container. Each call adds
        // another copy of the layout.
        mediaPlayNewLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.media_play_new_layout, getViewDataBinding().mediaPlay, true);
        mediaPlayNewLayoutBinding.setBean(getSelectDeviceInfoBean());
        DoubleClick doubleClick = creatDoubleClick();
        // One DoubleClick instance is shared by all sixteen panes.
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
        // driveCount is created only once, so its value survives a later call of initVideo. The
        // other fields here are recreated on every call.
        if (null == driveCount) {
            driveCount = new ObservableField<>("");
        }
        mediaPlayNewLayoutBinding.setDirvecount(driveCount);
        mediaPlayNewLayoutBinding.setSpeed(seepd);
        mediaPlayNewLayoutBinding.setChargeState(chargeState);
        mediaPlayNewLayoutBinding.setShowshot(showShot);
        // The split layout and video configuration are set before any playback starts.
        screenSpilChange(getNowScreenSpil());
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
        changeSelectIndex(-1, 0);
        sendForcedIFrame();
    }


}
