package com.ixvanor.seeeasyf.ui.fragment2;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.lifecycle.ViewModelStoreOwner;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewLayoutBinding;
import com.ixvanor.seeeasyf.databinding.PreviewLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.WebViewActivity;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.MemorySizeUtil;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper;
import com.ixvanor.seeeasyf.view.RemoteControlView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.PreviewFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.PreviewViewModel;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {

    /**
     * The preview starts with a single window.
     */
    private int nowScreenSpil = 1;
    private DeviceInfoBean selectDeviceInfoBean;
    /**
     * Insertion order is kept, so loops over windows and checkDeviceIsOpen visit windows in the
     * order they were added.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    /**
     * An empty value keeps toRecharge from opening anything.
     */
    private String mRechargeUrl = "";


    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();

    public static enum EnterDeviceType {
        ENTER_TYPE_IPC,
        ENTER_TYPE_NVR,
        ENTER_TYPE_VIRTUAL,
        ENTER_TYPE_BINOCULAR,
    }

    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;

    private LVLiveIntercom mLiveIntercomV2;

    enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE,
        LIVEINTERCOMSTATUS_OPEN_INTERCOM,
        LIVEINTERCOMSTATUS_OPEN_BROADCAST
    }

    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;

    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;

    private int nowSelectIndex = 0;

    boolean isDestroyRelease = false;

    private boolean isExit;

    private PreviewFragmentHelp previewFragmentHelp;


    private boolean startRecord(VideoPlayHelper videoPlayHelper) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The stored free-space limit is a string with "50" as the default, and Long.parseLong
            // throws NumberFormatException if the stored text is not a whole number.
            boolean isEnable = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
            if (!isEnable) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return !isEnable;
            }
            DeviceInfoBean deviceInfoBean = getSelectDeviceInfoBean();
            // A channel with a parent device records under the parent's id and name, so every
            // channel's recordings are grouped under that parent.
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }
            // The nickname is used for the file name, and the device name is used when the
            // nickname is empty.
            boolean isRecord = videoPlayHelper.startRecord(FileNameUtils.creatRecordFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName()));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(isRecord ? R.string.start_video : R.string.record_fail_video_is_play));
            return isRecord;
        } else {
            return false;
        }
    }

    private void stopAllRecord() {
        // stopRecord is called on every non-null window, whether or not it is recording.
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            if (videoPlayHelperEntry.getValue() != null) {
                stopRecord(videoPlayHelperEntry.getValue());
            }
        }
    }

    private void switchStream(LVStreamType streamType) {
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        // This does nothing while the window is not playing, so no stream choice is saved for an
        // idle window.
        if (videoPlayHelper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
            if (videoPlayHelper.isRecordFlag()) {
                stopRecord(videoPlayHelper);
            }
            // The order here is keep the last frame, stop, set the stream, then start. This keeps
            // the old picture on screen during the reconnect instead of a blank view.
            videoPlayHelper.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME);
            videoPlayHelper.stop();
            videoPlayHelper.setInitiativeStream(streamType);
            videoPlayHelper.startVideo();
            String iotId = videoPlayHelper.getDeviceInfoBean().getDeviceId();
            // The stream choice is saved per user and device under "stream_<userId>_<iotId>", as 0
            // for minor and 1 for any other stream.
            SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "stream_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + iotId, streamType == LVStreamType.LV_STREAM_TYPE_MINOR ? 0 : 1);

            sendForcedIFrame();
        }
    }

    private void toRecharge() {
        // Recharge opens only when the device has an LTE config with a customer ID and
        // mRechargeUrl is not empty. Otherwise it returns silently.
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
        VideoPlayHelper videoPlayHelper = videoMap.get(vIndex);
        if (videoPlayHelper != null) {
            // The portrait bar and the landscape overlay are updated together so both show the
            // same state. A window index with no helper leaves every icon unchanged.
            if (videoPlayHelper.isRecordFlag()) {
                ((PreviewLayoutBinding) getViewDataBinding()).video.setIcon(R.mipmap.function_video_close);
                mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
            } else {
                ((PreviewLayoutBinding) getViewDataBinding()).video.setIcon(R.mipmap.function_video);
                mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
            }
            if (videoPlayHelper.getVolume()) {
                ((PreviewLayoutBinding) getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
            } else {
                ((PreviewLayoutBinding) getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting_close);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
            }
            // The talk icon shows "on" only in intercom mode. Broadcast mode shows as off here.
            if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                ((PreviewLayoutBinding) getViewDataBinding()).talk.setIcon(R.mipmap.function_talk_close);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
            } else {
                ((PreviewLayoutBinding) getViewDataBinding()).talk.setIcon(R.mipmap.function_talk);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            }
            // Every stream other than minor is shown as HD.
            if (videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                ((PreviewLayoutBinding) getViewDataBinding()).clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
            } else {
                ((PreviewLayoutBinding) getViewDataBinding()).clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
            }
        }
    }

    private void updataMonitorStatus(VideoPlayHelper helper) {
        if (helper != null) {
            if (helper.getVolume()) {
                ((PreviewLayoutBinding) getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting);
            } else {
                ((PreviewLayoutBinding) getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting_close);
            }
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }
    }

    /**
     * Plays the given device in the selected window and returns the iotId it replaced.
     */
    public String changePlaySrc(DeviceInfoBean bean, int position) {
        // A null bean changes nothing and returns "".
        if (bean != null) {
            if (isScreenSpilOneMove()) {
                previewFragmentHelp.changeOneIndex(bean);
            }
            VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
            String oldIotId = videoPlayHelper.getIotid();
            // The old device is stopped and its record and talk are closed before the new device
            // is set, so they never carry over to the new device.
            videoPlayHelper.stopClean();
            closeAllFunction(videoPlayHelper);
            if (nowScreenSpil == 1) {
                setDoubleClickSplitScreen(0);
            }
            videoPlayHelper.setIotid(bean);
            // The selected device is updated before startVideo, and the SD and rule checks below
            // read the new selection.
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
        // Icons refresh only for the selected window's device and only on these two states. iotId
        // must not be null.
        if ((status == VideoPlayHelper.PlayStatus.NO_PALY || status == VideoPlayHelper.PlayStatus.BUFFING_PLAY)
                && iotId.equals(videoMap.get(getNowSelectIndex()).getIotid())) {
            updataFunctionStatus(getNowSelectIndex());
        }
    }

    public void changeSingleScreen(int hideIndex, int showIndex) {
        // The index to show must already have a helper. Windows other than hideIndex and showIndex
        // are left untouched.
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
                    // An offline device is not resumed. It shows the offline state and its last
                    // frame is cleared.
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
        // The current window and windows with no device are skipped. The first match in insertion
        // order wins.
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            if (!TextUtils.isEmpty(videoPlayHelperEntry.getValue().getIotid()) && videoPlayHelperEntry.getValue().getIotid().equals(iotId)
                    && videoPlayHelperEntry.getKey() != getNowSelectIndex()) {
                return videoPlayHelperEntry.getKey();
            }
        }
        return -1;
    }

    boolean checkPlayIsPrePare() {
        // This returns false while any window is still in PREPARE, and true for an empty map.
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            if (videoPlayHelperEntry.getValue().getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE) {
                return false;
            }
        }
        return true;
    }

    void cleanAllScale() {
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            videoPlayHelperEntry.getValue().getPlayLayout().clearScale();
        }
    }

    void closeAllFunction(VideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper.isRecordFlag()) {
            videoPlayHelper.stopRecord();
        }
        // Zoom is reset on every window, not only the one passed in.
        cleanAllScale();
        ((PreviewLayoutBinding) getViewDataBinding()).video.setIcon(R.mipmap.function_video);
        // The volume flag is brought back to true, the state that the icons set below show.
        if (!videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
        }
        // Only intercom mode is closed here. A running broadcast is left open.
        if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
            closeTalkBack();
        }
        ((PreviewLayoutBinding) getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting);
        ((PreviewLayoutBinding) getViewDataBinding()).talk.setIcon(R.mipmap.function_talk);
        mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
        mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
    }

    void closeMonitor() {
        VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
        if (videoPlayHelper != null && !videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
            ((PreviewLayoutBinding) getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting);
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }
    }

    public void getTrajectory() {
        baseViewModel.getTrajectory(getSelectDeviceInfoBean());
    }

    public void getChannleInfo(String iotId) {
        baseViewModel.getChannelInfo(iotId);
    }

    public void getPreset() {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).getPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", 0x00100092);
        }
    }

    public void callPreset(int index) {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).callPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", index, 0x00100095);
        }
    }

    public void deletePreset(int index) {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).deletePreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", index, 0x00100096);
        }
    }

    public void getGuard() {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).getGuard(getSelectDeviceInfoBean().getDeviceId(), "frmIotHomePositionCfg", 0x0000506E);
        }
    }

    public void deleteGuard() {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).deleteGuard(getSelectDeviceInfoBean().getDeviceId(), "frmIotHomePositionCfg", 0x00005070);
        }
    }

    public void creatGuardTime(StandardTypeSelectFragment.SelectResult result) {
        ((MainAcitivty) mActivity).creatGuardTime(result);
    }

    public boolean destroyRelease() {
        // The intercom is stopped before it is released and then nulled, so later checks see no
        // intercom.
        if (mLiveIntercomV2 != null) {
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomV2 = null;
        }
        release();
        // This returns the flag as it stands after release().
        return isDestroyRelease;
    }

    public void exit() {
        // The flag is set before the delayed exit is scheduled.
        isExit = true;
        setDelayedExit();
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The view model is scoped to this fragment, so it lives and dies with it rather than with
        // the activity.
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
        // The screen count reported to players is the current split count.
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

    /**
     * This returns the live map, so callers' changes affect this fragment.
     */
    public HashMap<Integer, String> getLastIndexIotid() {
        return lastIndexIotid;
    }
}
