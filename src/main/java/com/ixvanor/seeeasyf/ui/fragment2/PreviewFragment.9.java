package com.ixvanor.seeeasyf.ui.fragment2;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.GuardBean;
import com.ixvanor.seeeasyf.bean.TrajectoryBean;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewLayoutBinding;
import com.ixvanor.seeeasyf.databinding.PreviewLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper;
import com.ixvanor.seeeasyf.view.RemoteControlView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.PreviewFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.PreviewViewModel;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {

    private int nowScreenSpil=1;//当前屏数
    private DeviceInfoBean mEnterDevice = null;//进入的设备
    /**
     * Keyed by window index. LinkedHashMap keeps insertion order, which decides which windows
     * setRestoreSingleScreen shows again.
     */
    private Map<Integer,VideoPlayHelper> videoMap=new LinkedHashMap<>();
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;

    private PreviewFragmentHelp previewFragmentHelp;

    /**
     * Stays -1 until a screen count is saved for setRestoreSingleScreen to restore.
     */
    private int lastScreenSpil=-1;
    private boolean disableVideo=false;//禁用视频权限
    private boolean  screenSpilOneMove=false;//true 单屏换回目标位置
    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;

    private ObservableField<String> driveCount;
    private HashMap<Integer,String> lastIndexIotid=new HashMap<>();
    private ObservableField<Integer> seepd;//云台速度
    private ObservableField<Integer> chargeState=new ObservableField<>(-1);
    private ObservableField<Boolean> fullScreen, landfunction;
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
    private ObservableField<Boolean> showPtz;
    private ObservableField oneSpil;
    //当前选中的设备view索引
    private int nowSelectIndex=0;
    private ObservableField<Boolean> showShot;

    private boolean isTurnOffIntercomMonitoring = false;//关闭监听自动打开
    private boolean isActivelyCloseIntercom = false;//标记主动关闭对讲的标识
    private PtzControlFragment ptzControlFragment;//预置点控制器


    private DeviceInfoBean selectDeviceInfoBean;//当前选中的设备
    /**
     * Set to 1 by setRestoreSingleScreen; resumeVideo treats 2 as single-screen mode.
     */
    private int isDoubleClickSplitScreen = 0; //双击分屏标识
    boolean isDestroyRelease = false;

    void queryFlow(DeviceInfoBean deviceInfoBean) {
        // Both branches clear the flow and reminder text so the previous window's values are not
        // left showing. Only 4G devices query, and only when the 4G feature is enabled.
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHas4G() && deviceInfoBean != null && DevicePkTypeUtil.is4G(deviceInfoBean)) {
            mediaPlayNewLayoutBinding.flow.setText("");
            mediaPlayNewLayoutBinding.tvRemind.setText("");
            baseViewModel.queryFlow(deviceInfoBean);
        } else {
            mediaPlayNewLayoutBinding.flow.setText("");
            mediaPlayNewLayoutBinding.tvRemind.setText("");
        }
    }

    public enum EnterDeviceType {
        ENTER_TYPE_IPC,
        ENTER_TYPE_NVR,
        ENTER_TYPE_VIRTUAL,
        ENTER_TYPE_BINOCULAR,
    }

    enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE,
        LIVEINTERCOMSTATUS_OPEN_INTERCOM,
        LIVEINTERCOMSTATUS_OPEN_BROADCAST,
    }

    //刷新NVR子设备列表
    public void refreshInitEnterDevice() {
        if (mEnterDevice == null) {
            return;
        }
        // Only NVR devices have a child list to refresh. An empty available list leaves the
        // current selection unchanged.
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
        // In single-screen mode only the selected window resumes. Otherwise every window with a
        // bound device resumes or, if offline, shows offline with its frame cleared.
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
        // Only result code 0 acts, and the message is sent only when the child-device request
        // starts.
        if (resultCode == 0) {
            boolean startOpSerResult = baseViewModel.getChildDevice(mEnterDevice);
            if (startOpSerResult) {
                handleMessage(Message.obtain(null, 65592, 65550, 0));
            }
        }
    }

    //充电状态
    public void setChargeState(int state) {
        // The observable fields without an initializer stay null until bound; their setters do
        // nothing while null.
        if (chargeState != null) {
            chargeState.set(state);
            chargeState.notifyChange();
        }
    }

    //是否点击设备进入
    public boolean setClickEnterDevice(DeviceInfoBean deviceClick, List<DeviceInfoBean> beanList) {
        previewFragmentHelp.setEnterDeviceType(mEnterDeviceType);
        if (beanList != null) {
            previewFragmentHelp.setData(beanList);
            previewFragmentHelp.setDeviceType(deviceClick);
        }

        // A null device returns true without changing state, except in virtual mode, which goes on
        // with a null mEnterDevice.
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
            // Binocular shows its first child. With no children, the previous selection is kept,
            // so the false return below only happens when nothing was ever selected.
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
        // The else-if is always true here. NVR and virtual open in 4 screens; IPC and binocular
        // open in 1.
        if (mEnterDeviceType != EnterDeviceType.ENTER_TYPE_NVR && mEnterDeviceType != EnterDeviceType.ENTER_TYPE_VIRTUAL) {
            setNowScreenSpil(1);//进入默认是1屏
        } else if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_NVR || mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL) {
            setNowScreenSpil(4);//进入默认是4屏
        }
        return true;
    }

    /**
     * Alternates on each call: the first call sets isDestroyRelease, posts onBackPressed after 500
     * ms and returns true; the next call clears the flag and returns false. The loading view is
     * shown on every call.
     */
    public boolean setDelayedExit(){
        ((PreviewLayoutBinding)getViewDataBinding()).mediaPlayLayoutLoding.setVisibility(View.VISIBLE);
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

    public void setFullScreen(Boolean show) {
        if (fullScreen != null) {
            // PTZ visibility is updated before the full-screen flag is published.
            showHidePtz(show);
            fullScreen.set(show);
            fullScreen.notifyChange();
        }
    }

    public void setGuard(GuardBean guardBean) {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).setGuard(getSelectDeviceInfoBean().getDeviceId(), "frmIotHomePositionCfg", 20591, guardBean);
        }
    }

    public void setLandFunction(Boolean func) {
        if (landfunction != null) {
            landfunction.set(func);
            landfunction.notifyChange();
            // Landscape changes re-evaluate the single-screen flag as well.
            setOneSpil();
        }
    }

    /**
     * Entries are copied into this fragment's own map, so later changes to the caller's map do not
     * reach it. Passing an empty map clears it.
     */
    public void setLastIndexIotid(HashMap<Integer, String> lastIndexId) {
        lastIndexIotid.clear();
        lastIndexIotid.putAll(lastIndexId);
    }

    public void setNowScreenSpil(int nowScreenSpil) {
        this.nowScreenSpil = nowScreenSpil;
        // Keeps oneSpil in step with the screen count; oneSpil is true only at 1 screen.
        setOneSpil();
    }

    //设置当前选中设备索引
    public void setNowSelectIndex(int nowSelectIndex) {
        // The old monitor and drive functions must be closed before nowSelectIndex is overwritten,
        // because both calls take the old index. Only a two-way intercom is closed; a broadcast
        // stays open.
        closeMonitorFunction(this.nowSelectIndex);//关掉原先的监听
        closeDriveFunction(this.nowSelectIndex);
        if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
            closeTalkBack();
        }
        this.nowSelectIndex = nowSelectIndex;
        checkSelectDeviceHasSD(nowSelectIndex);
        updataFunctionStatus(nowSelectIndex);
        VideoPlayHelper helper = videoMap.get(nowSelectIndex);//新的选择窗口设置音频焦点，上一个失去音频焦点
        if (helper != null) {
            // Audio focus moves only to a window that is playing; an idle window leaves focus
            // where it was.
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
        if (oneSpil != null) {
            oneSpil.set(getNowScreenSpil() == 1);
            oneSpil.notifyChange();
        }
    }

    public void setPreset(int pointIndex, String imagePath, int mode) {
        if (baseViewModel != null) {
            // Without a PTZ fragment, or with a guard bean, the short form is sent. A PTZ fragment
            // without a guard bean sends the form with the two extra arguments.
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

    public void setPreset2(int pointIndex) {
        String screenUrl = screenShotCruise(pointIndex);
        // An empty screenshot path stops here with a toast; no preset is created.
        if (TextUtils.isEmpty(screenUrl)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_screenshot_preset_points));
            return;
        }
        creatPresetPorint2(screenUrl, pointIndex);
    }

    @Override
    public void typeSelectResult(int buttonAction, int itemPosition, String textStr) {
        if (buttonAction == -1) {
            // Items map to 30-second steps: item 0 gives 30 s and item 3 gives 120 s.
            int seconds = (itemPosition + 1) * 30;
            LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, 20885, seconds, 0));
        }
    }
    public void setPresetPorint2(String screenUrl, int pointIndex) {
        setPreset(pointIndex, screenUrl, 2);
    }

    /**
     * Goes back from the enlarged window to the screen count saved in lastScreenSpil and marks
     * split-screen state 1.
     */
    public void setRestoreSingleScreen() {
        setDoubleClickSplitScreen(1);
        int lastScreenPlit = lastScreenSpil;
        setNowScreenSpil(lastScreenPlit);

        VideoPlayHelper helper = videoMap.get(nowSelectIndex);
        if (helper != null) {
            screenSpilChange(getNowScreenSpil());
        }

        int result = checkDeviceIsOpen(helper.getIotid());
        // With result -1, the selected window stays and up to nowScreenSpil - 1 other windows are
        // shown, in videoMap insertion order. For example, restoring to 4 screens shows the
        // selected window plus the first 3 other entries. Online devices resume, and offline ones
        // show the offline state with the frame cleared.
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
                // Clears the saved index-to-iotid map once replayed, so a later restore does not
                // restart the same windows.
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

    public void setSelectDeviceInfoBean(DeviceInfoBean info) {
        // A null device is ignored and the previous selection kept.
        if (info == null) {
            return;
        }
        this.selectDeviceInfoBean = info;
        if (getViewDataBinding() != null && ((PreviewLayoutBinding) getViewDataBinding()).title != null) {

            ((PreviewLayoutBinding) getViewDataBinding()).title.setImRightShow(R.mipmap.item_set_online);

            ((PreviewLayoutBinding) getViewDataBinding()).title.setInit(getTitleName(info), this);
        }

        // Reset to -1, the initial value, so the previous device's charge state is not kept for
        // the new one.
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
        ((PreviewViewModel) baseViewModel).setTrajectory(getSelectDeviceInfoBean(), reslist, isTrajectory2);
    }

    public void setTrajectoryOpenOrClose(Boolean isOpen) {
        baseViewModel.setTrajectoryOpenOrClose(getSelectDeviceInfoBean(), isOpen);
    }

    public void showSmartFrame() {
        if (getNowSelectIndex() == 1) {
            VideoPlayHelper helper = videoMap.get(getNowSelectIndex());
            int[] videoResolution = helper.getVideoResolution();
            helper.getPlayLayout().showSmartFrameView(videoResolution);
        } else {
            // Looks windows up by keys 0 to size - 1, so the map keys must be exactly that
            // contiguous range.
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

    public void turnOnAudioForTalkbackOff() {
        // Runs only when both flags are set, and both are always cleared afterwards, so each
        // intercom close triggers this at most once.
        if (isTurnOffIntercomMonitoring && isActivelyCloseIntercom) {
            VideoPlayHelper helper = videoMap.get(getNowSelectIndex());
            if (helper != null) {
                helper.setAudioFocus();
                helper.setVolume(false);
                ((PreviewLayoutBinding) getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting_close);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
            }
        }
        isTurnOffIntercomMonitoring = false;
        isActivelyCloseIntercom = false;
    }
}
