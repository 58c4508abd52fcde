package com.ixvanor.seeeasyf.ui.fragment2;
import android.Manifest;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewLayoutBinding;
import com.ixvanor.seeeasyf.databinding.PreviewLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper;
import com.ixvanor.seeeasyf.view.RemoteControlView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.PreviewFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.PreviewViewModel;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Live-preview screen. Handles toolbar and landscape controls, PTZ touch input, intercom/broadcast
 * state and per-window playback helpers.
 */
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click,
        VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    private DeviceInfoBean mEnterDevice = null;
    /**
     * Keys are window indexes. LinkedHashMap keeps insertion order for pauseVideo, and values may
     * be null.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    public enum EnterDeviceType{
        ENTER_TYPE_IPC,
        ENTER_TYPE_NVR,
        ENTER_TYPE_VIRTUAL,
        ENTER_TYPE_BINOCULAR,
    }
    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;
    private LVLiveIntercom mLiveIntercomV2;
    private ObservableField<Boolean> fullScreen;

    /*
     * 对讲当前状态
     *
     * */
    enum IntercomStatus{
        LIVEINTERCOMSTATUS_CLOSE, // 对讲关闭状态
        LIVEINTERCOMSTATUS_OPEN_INTERCOM, // 对讲开启状态
        LIVEINTERCOMSTATUS_OPEN_BROADCAST, // 广播开启状态
    }
    /**
     * Only one of intercom and broadcast can be open at a time, as enforced in onSingleClick.
     */
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
    private String screenCapturePath;

    private boolean isDrive = false;

    private int nowSelectIndex = 0;

    /*
     * Whether the monitoring will be turned off when the intercom is turned off, the default is false;
     *
     * */
    private boolean isTurnOffIntercomMonitoring = false;

    /*
     * Marks that the intercom is being closed by the user's own action;
     * used together with isTurnOffIntercomMonitoring.
     * */
    private boolean isActivelyCloseIntercom = false;

    private PreviewFragmentHelp previewFragmentHelp;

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
                // The PTZ fragment is removed before the layout switches orientation.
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
                // Screenshots and recording require storage permission. Both act only on the
                // currently selected window.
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
                    if (!videoPlayHelper.getVolume()) {
                        videoPlayHelper.setVolume(true);
                        ((PreviewLayoutBinding) getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting);
                        mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
                    } else {
                        // Audio focus is set before the volume change on this branch, as on the
                        // talk-close path.
                        videoPlayHelper.setAudioFocus();
                        videoPlayHelper.setVolume(false);
                        ((PreviewLayoutBinding) getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting_close);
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
                        if(videoPlayHelper.isRecordFlag()){
                            // If recordTime() reports the clip as too short, recording keeps
                            // running and only a toast is shown.
                            if(videoPlayHelper.recordTime()){
                                stopRecord(videoPlayHelper);
                            } else{
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
                            }
                        } else{
                            // The record icons change only when startRecord succeeds.
                            if(startRecord(videoPlayHelper)){
                                ((PreviewLayoutBinding) getViewDataBinding()).video.setIcon(R.mipmap.function_video_close);
                                mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
                            } else{
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.record_fail_video_is_play));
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
                    // Scaling is reset before the stream changes. MINOR goes to MAJOR, and any
                    // other stream type goes to MINOR.
                    cleanAllScale();
                    if (videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                        switchStream(LVStreamType.LV_STREAM_TYPE_MAJOR);
                        ((PreviewLayoutBinding) getViewDataBinding()).clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                        mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
                    } else {
                        switchStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                        ((PreviewLayoutBinding) getViewDataBinding()).clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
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
                    if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST){
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.note_broadcast_intercom_enabled_voice_cannot_turned_on));
                        return;
                    }
                    // isActivelyCloseIntercom is set before closeTalkBack so the close counts as
                    // user-initiated. Both flags are cleared afterwards, so the next close starts
                    // from false.
                    if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                        isActivelyCloseIntercom = true;
                        closeTalkBack();
                        // The monitor is muted only when isTurnOffIntercomMonitoring asked for it.
                        // This keeps both the portrait and landscape monitor icons in step.
                        if (isTurnOffIntercomMonitoring && isActivelyCloseIntercom) {
                            VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                            if (videoPlayHelper != null){
                                videoPlayHelper.setAudioFocus();
                                videoPlayHelper.setVolume(false);
                                ((PreviewLayoutBinding) getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting_close);
                                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
                            }
                        }
                        isTurnOffIntercomMonitoring =false;
                        isActivelyCloseIntercom = false;
                        return;
                    } else{
                        // NVR channels first request intercom capability using the parent device
                        // id and return here. Only other device types open talkback directly.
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
                    // Intercom and broadcast exclude each other. Each one refuses to open while
                    // the other is open.
                    if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.note_voice_intercom_enabled_broadcast_cannot_turned_on));
                        return;
                    }
                    if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST) {
                        isActivelyCloseIntercom = true;
                        // Closing broadcast also runs turnOnAudioForTalkbackOff after
                        // closeTalkBack.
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
                // Permission codes: 0 allows the action, 1 and any other value show different
                // refusal toasts.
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
               // The video is paused and talk and monitor are closed only if entering playback
               // succeeded. The second argument is 1 for virtual devices and -1 otherwise.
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
            case R.id.focus_add: {
                if(previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0){
                    // A single tap sends the move and the stop together, so each click gives one
                    // short step. A held button goes through onTouch instead.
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
                // The thumbnail is hidden before sharing. Sharing happens only when a capture path
                // exists.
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
                if(!isDrive){
                    // If the view model refuses to start or stop, no message is posted and the UI
                    // stays as it was.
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
                // The drive result goes through this fragment's own handleMessage with what 65592.
                // arg1 is 65715 for start and 65716 for stop.
                handleMessage(Message.obtain(null, 65592, arg1, 0));
            }
            break;
        }
    }



    /**
     * Returning true consumes every touch on these buttons, so their click handling in
     * onSingleClick does not run for them. Permission is read again on each event, and only
     * ACTION_DOWN and ACTION_UP do anything.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int permission = previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean());
        // The codes match onSingleClick: 111 focus+, 112 focus−, 113 zoom+, 114 zoom−. A view not
        // listed here falls back to 113.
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
            case MotionEvent.ACTION_UP:
                if(view.getId()==R.id.imAdd){
                    mediaPlayNewLayoutBinding.imAdd.setSelected(false);
                }
                if(view.getId()==R.id.imSign){
                    mediaPlayNewLayoutBinding.imSign.setSelected(false);
                }
                if(permission == 0){
                    // 松开时发送停止指令
                    onRemoteListener(100, 0, 0);
                }
                break;
        }
        return true;
    }

    public void pauseVideo() {
        // Each non-null helper first stops any recording, then audio is closed, then playback is
        // paused. Null entries are skipped.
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
     * mEnterDevice must be set before this is called, because its device id is used.
     */
    public void prepareTalkBack(List<Integer> lineNumber){
        ((PreviewViewModel)baseViewModel).prepareTalkBack(mEnterDevice.getDeviceId(), lineNumber);
    }
}
