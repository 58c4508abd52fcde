package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.view.View;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.PreviewLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.LifecycleMonitor;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper;
import com.ixvanor.seeeasyf.view.RemoteControlView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.PreviewFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.PreviewViewModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {
    //宫格大小参数
    private int nowScreenSpil = 1;//当前的分屏是多少x块
    /**
     * Keyed by tile index from 0. Insertion order keeps iteration in tile order.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    private ObservableField<Boolean> showPtz;
    private ObservableField<Boolean> fullScreen;
    private PtzControlFragment ptzControlFragment;
    private String screenCapturePath;
    /**
     * -1 means no earlier grid size has been recorded.
     */
    private int lastScreenSpil = -1;
    private boolean disableVideo = false;
    private boolean screenSpilOneMove = false;
    private DeviceInfoBean selectDeviceInfoBean;
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
    private int nowSelectIndex = 0;
    /**
     * 1 means a tile click on a single screen returns to the grid in lastScreenSpil.
     */
    private int isDoubleClickSplitScreen = 0;
    private long mLastMoveTime=0;//上一次切换视频时间
    private long moveTimeInterval=1000;//切换视频控制的时间间隔
    long lastPtzShowTime;
    private PreviewFragmentHelp previewFragmentHelp;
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
        // Message 3 fires 2 s after init.
        hand.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
        delayedScreenShot();
        initPreview();
        // Reset after initPreview so the first tile click sees no earlier grid.
        lastScreenSpil = -1;
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can outlive the view, so it checks isAdded and mActivity before
                // touching the activity.
                if (isAdded() && mActivity != null)
                    ((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }, 500);
    }



    //单屏与分屏切换
    @Override
    public void onFastClick(View v) {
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
                // Only a single screen entered from a grid reaches this branch: lastScreenSpil
                // holds that grid's size, and -1 means no earlier grid. A flag of 1 reopens that
                // grid; any other value takes the single-screen restore path.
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

    @Override
    public boolean onBackPressed() {
        // Back first leaves full screen. A PTZ panel in R.id.fl returns false, so back is not
        // consumed.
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
        // The cover screenshot is taken before destroyRelease, while the players still exist.
        screenShotCover();
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20563));
        ((MainAcitivty) mActivity).stopScreenLight();
        LiveDataBusController.getInstance().removeRegister("PreviewFragment", this, null);
        // This drops the delayed message 3 and the permission runnable queued in init if they have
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
        // Permission code 0 allows control and 1 means no view permission. Any other value shows
        // the no-control toast at most once per 2000 ms.
        if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
            // Status 3 is treated as offline, the same value isIotIdOnline tests.
            if (getSelectDeviceInfoBean().getStatus()==3 ) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            } else {
                if (fullScreen.get()) {
                    // In full screen, any key cancels the pending message 2. Only keyCode 100
                    // schedules it again, 5 s later.
                    hand.removeMessages(2);
                    if (keyCode == 100) {//打开5秒控制条
                        hand.sendMessageDelayed(Message.obtain(null, 2, 0), 5 * 1000);
                    }
                }
                if (baseViewModel != null) {
                    VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                    if (videoPlayHelper != null) {
                        ((PreviewViewModel) baseViewModel).onRemoteListener(videoPlayHelper.getIotid(), keyCode, action == 0 ? 5 : action, 1);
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

    public void onRemoteListenerPresetPoint(int keyCode, int action, int softKeyId) {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).onRemoteListener(videoMap.get(getNowSelectIndex()).getIotid(), keyCode, action == 0 ? 5 : action, softKeyId);
            showImgTag(keyCode, videoMap.get(getNowSelectIndex()));
        }
    }

    @Override
    public void offlineHelp() {
        ((MainAcitivty) mActivity).creatDeviceOfflineHelpFragment();
    }




    enum IntercomStatus {
        /**
         * 终端和设备对讲都是关闭的
         */
        LIVEINTERCOMSTATUS_CLOSE,
        /**
         * 对讲开启
         */
        LIVEINTERCOMSTATUS_OPEN_INTERCOM,
        /**
         * 广播开启
         */
        LIVEINTERCOMSTATUS_OPEN_BROADCAST

    }

    /**
     * 判断设备是否在线
     */
    public boolean isIotIdOnline(DeviceInfoBean bean) {
        // A null bean counts as online. Only status 3 counts as offline.
        return null == bean || bean.getStatus()!=3;
    }

    /**
     * 判断名称是否与ptz控制条中的相同
     * @param iotId
     * @return
     */
    public boolean isSameName(String iotId){
        if (ptzControlFragment != null && ptzControlFragment.isAdded()) {
            return ptzControlFragment.isSameName(iotId);
        }
        return false;
    }

    /** 上下切换视频，true：下一个，false：上一个*/
    @Override
    public void moveVideo(boolean next){
        long currentTimeMillis = System.currentTimeMillis();
        // Moves closer than moveTimeInterval (1000 ms) apart are refused. The stamp is taken
        // before the prepare check, so a move refused for an unprepared player still starts a new
        // 1000 ms wait.
        if (currentTimeMillis - mLastMoveTime < moveTimeInterval) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_move_wait));
            return;
        }
        mLastMoveTime = currentTimeMillis;
        if (!checkPlayIsPrePare()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return;
        }
        // When the grid already holds every available device, there is nothing to page to, so the
        // move is dropped without the I-frame and status refresh below.
        if (getNowScreenSpil() >= previewFragmentHelp.getDeviceListAvailable().size()) {
            return;
        }
        if (getNowScreenSpil() == 4 || getNowScreenSpil() == 9 || getNowScreenSpil() == 16) {
            //多分屏：整页切换
            ArrayList<DeviceInfoBean> devices;
            if (next) {
                devices = previewFragmentHelp.getNext(0, getNowScreenSpil());
            } else {
                devices = previewFragmentHelp.getLast(getNowScreenSpil() - 1, getNowScreenSpil());
            }
            // Every tile index from 0 to the grid size minus 1 must have a helper in videoMap,
            // since each entry is used without a null check. Tiles past the end of the new page
            // are stopped but not refilled.
            for (int i = 0; i < getNowScreenSpil(); i++) {
                VideoPlayHelper videoPlayHelper = videoMap.get(i);
                DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                if (deviceInfoBean != null) {
                    videoPlayHelper.stopClean();
                    // Only the tile showing the selected device has its open functions closed. Its
                    // stream is set back to minor when getSPStream returns 0, and to major
                    // otherwise.
                    if (deviceInfoBean.getDeviceId().equals(getSelectDeviceInfoBean().getDeviceId())) {
                        closeAllFunction(videoPlayHelper);
                        videoPlayHelper.setStream(getSPStream(videoPlayHelper) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                    }
                }
                if (devices.size() > i) {
                    videoPlayHelper.setIotid(devices.get(i));
                    // The selection follows the tile index, not the device, so it lands on
                    // whichever device the new page puts at nowSelectIndex.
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
            // Clearing the flag and the remembered iotids means a later tile click takes the
            // setRestoreSingleScreen branch, not the return to lastScreenSpil's grid.
            setDoubleClickSplitScreen(0);
            setScreenSpilOneMove(true);
            ArrayList<DeviceInfoBean> devices;
            if (next) {
                devices = previewFragmentHelp.getNextOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            } else {
                devices = previewFragmentHelp.getLastOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            }
            // The device is only switched when exactly one neighbour comes back; otherwise the
            // current video keeps playing.
            if (devices.size() == 1) {
                VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                // When the single view was not opened from a 4, 9 or 16 grid, functions are closed
                // whatever the tile showed. From a grid, they are closed only if the tile held the
                // selected device.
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
        // These run on every path that passes the early returns, including grid sizes other than
        // 1, 4, 9 and 16, which change no video.
        sendForcedIFrame();
        checkSelectDeviceHasSD(nowSelectIndex);
        changeSmartRlue(getSmartRlue());
    }


}
