package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.help.MediaPlayHelp;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.MediaPlayFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.AnimationUtil;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.IconTextView;
import com.ml.yunmonitord.view.PTZPositionView;
import com.ml.yunmonitord.view.RemoteControlView;
import com.ml.yunmonitord.view.VideoPlayHelper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 简介：视频主界面
 *
 */
public class MediaPlayFragment extends BasePresenterFragment<MediaPlayFragmentPersenter> implements RemoteControlView.RemoteListener, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, PermissionUtils.PermissionGrant {
    /**
     * Channels of a type 0 device. When null or empty, every control in onSingleClick stops with a
     * toast.
     */
    private ArrayList<DeviceInfoBean> deviceChildList;

    /**
     * Open state of a child panel. In this method only the color panel moves, from CLOSE to
     * OPENING.
     */
    public enum ChildFragmentOpenState {
        CLOSE,
        OPENING,
        OPENED
    }

    public int deviceGroupType;

    IconTextView mediaPlayLayoutAlarm;
    IconTextView media_play_layout_light_config;

    @BindView(R.id.media_play_layout_screen_capture_layout)
    ConstraintLayout mediaPlayLayoutScreenCaptureLayout;
    private PTZPositionView mediaPlayLandscapeFuncationLayoutRemotecontrol;

    private MediaLightConfigFragment mediaLightConfigFragment;
    private View functionView;

    Handler wifiHintHandler;
    Handler screenShotHandler;
    private ChildFragmentOpenState childColorState = ChildFragmentOpenState.CLOSE;
    /**
     * Players keyed by cell index. The loops in onSingleClick expect keys 0 to size-1, and most
     * single lookups are null-checked.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    private boolean mLiveIntercomStatus = false;
    private boolean ifRemotecontrolHideByUser = false;
    private DeviceInfoBean mDeviceInfoBean;
    private MediaPlayHelp mediaPlayHelp;
    /**
     * Path of the last capture. Empty means there is nothing to share.
     */
    private String screenCapturePath = "";
    private boolean isDrive = false;
    /**
     * Key in videoMap of the selected cell; starts at 0.
     */
    private int nowSelectIndex = 0;
    /**
     * Number of cells shown. This method handles 1, 4, 9 and 16; it starts at 4.
     */
    private int nowScreenSpil = 4;

    /**
     * One dispatcher for every button of the live view. The rights and ability checks repeat for
     * each feature, and device group type 2 skips several of them.
     */
    @Override
    public void onSingleClick(View v) {
        // Status 3 is shown as offline. In that case every control except back and exit only shows
        // a toast, so the user can still leave the page. This needs mDeviceInfoBean to be set
        // before any click arrives.
        if (mDeviceInfoBean.getStatus() == 3 && v.getId() != R.id.media_play_landscape_funcation_layout_back && v.getId() != R.id.media_play_landscape_funcation_layout_exit) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
        } else {
            // With device type 0 and a null or empty child list, every control ends here with a
            // toast. Back and exit are included, because the offline test above lets them through
            // to this check.
            if (mDeviceInfoBean.getDeviceType() == 0) {
                if (deviceChildList == null || deviceChildList.size() == 0) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_nvr_child_error));
                    return;
                }
            }
            // May be null. Every use below is guarded by a null test or sits behind owned == 1.
            ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(mDeviceInfoBean);
            switch (v.getId()) {
                default:
                    break;
                case R.id.media_play_layout_light_config://灯光
                    // This access rule repeats for each feature. The owner (owned == 1) always
                    // passes. A sharer passes only when a share rule exists and hasVideoControl
                    // returns 0 or less, so a non-positive result means the right is held.
                    if (mDeviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasVideoControl(shareRuleHasPowerBean.power) <= 0)) {
                        // This ability pattern also repeats. With no ability data while a request
                        // is in flight, the user is asked to wait. No data with no request in
                        // flight, or data without the feature, reads as unsupported.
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
                                // The light fragment is created once and reused. It is added only
                                // if not already attached, but the light request below is sent on
                                // every tap.
                                replaceFragment(mediaLightConfigFragment, R.id.media_play_layout_child_fl, "MediaPTZControlFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                            }
                            // This needs a helper at nowSelectIndex.
                            LightConfig(videoMap.get(nowSelectIndex).getIotid(), 1);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));
                    }
                    break;
                case R.id.media_play_landscape_funcation_layout_ptz:
                    // Device group type 2 toggles the PTZ panel without a rights check. The flag
                    // records whether the user hid the panel.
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
                    if ((mDeviceInfoBean.getDeviceType() == 1 && nowScreenSpil == 1) || DeviceUtils.isHVR(mDeviceInfoBean)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_is_not_change_four_screenspil));
                    } else {
                        showDeviceSplitScreenFragment(DeviceSplitScreenFragment.ViewType.LANDSCAPE_SCREEN_VIEW);
                    }
                    break;
                case R.id.media_play_layout_screen_spilt:
                    //ipc四分屏处理
                    if ((mDeviceInfoBean.getDeviceType() == 1 && nowScreenSpil == 1) || DeviceUtils.isHVR(mDeviceInfoBean)) {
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
                case R.id.media_play_layout_definition:
                case R.id.media_play_landscape_funcation_layout_resolution:
                    VideoPlayHelper stream = videoMap.get(nowSelectIndex);
                    if (stream != null) {
                        // A cell whose status is NO_PALY is refused, so a stopped cell never
                        // switches stream.
                        if (stream.getPlayStatus() == VideoPlayHelper.playStatus.NO_PALY) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.change_definition_fail_video_is_play));

                        } else {
                            // Stream switching works only with one cell shown or on an HVR. It
                            // toggles the selected cell between minor and major. The label is set
                            // with sureDefinition first, then switchStream(false) asks for minor
                            // and switchStream(true) for major.
                            if (nowScreenSpil == 1 || DeviceUtils.getDeviceType(mDeviceInfoBean) == DeviceUtils.DeviceType.HVR) {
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
                    VideoPlayHelper recordHelper = videoMap.get(nowSelectIndex);
                    if (recordHelper != null) {
                        // The same button stops a running recording or starts a new one. A cell
                        // without signal cannot start one.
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
                    // If the last capture preview is still shown, the pending what-0 message on
                    // screenShotHandler is removed before the next shot.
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
                    // While talkback is on, the sound monitor cannot be toggled.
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
                case R.id.media_play_layout_pic_flip:
                    if (mDeviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasVideoControl(shareRuleHasPowerBean.power) <= 0)) {
                        showPicFlipFragment();
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));
                    }
                    break;
                case R.id.media_play_layout_video_back://返回功能键
                case R.id.media_play_layout_video_title:
                    exit();

                    break;
                case R.id.media_play_layout_video_show_control://切换成标准播放控制页面
                    creatMediaPlayShowControlFragment();
                    break;
                case R.id.media_play_layout_playback://云端回放 本地回放 回放
                    // i is declared once here and reused by the loops of later cases, since all
                    // cases share one switch scope.
                    int i;
                    if (mDeviceInfoBean.getDeviceType() == 1 && Utils.isSupportCloud(mDeviceInfoBean)) {
                        // In the cloud branch a sharer needs either the record right or the cloud
                        // replay right, not both.
                        if (mDeviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && (ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) <= 0 || ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) <= 0))) {
                            // Sharers are also held to the time window in their rule; the owner
                            // skips this check.
                            if (mDeviceInfoBean.getOwned() != 1 && shareRuleHasPowerBean != null && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                            } else {
                                if (mPersenter.getLiveViewAbilityBean() == null || !mPersenter.getLiveViewAbilityBean().isHasReplay()) {
                                    if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                                    } else {
                                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                                        // Unlike the other ability checks, replay sends the
                                        // ability request when none has been sent yet. A later tap
                                        // can then pass.
                                        if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.NO_REQUEST) {
                                            mPersenter.getDeviceAbilityList(mDeviceInfoBean.getDeviceId());
                                        }
                                    }
                                } else {
                                    // These loops read videoMap with keys 0 to size-1. The keys
                                    // must be exactly those numbers, or get(i) returns null.
                                    for (i = 0; i < videoMap.size(); i++) {
                                        videoMap.get(i).hideSmartView();
                                    }
                                    if (mDeviceInfoBean.getDeviceType() == 0) {//如果是NVR进入回放需要传子设备列表存储
                                        //这里传入当前选中的设备id
                                        String iotid = videoMap.get(nowSelectIndex) == null ? "" : videoMap.get(nowSelectIndex).getIotid();
                                        ((HomeAcitivty) mActivity).enterMediaPlayVideo2(mDeviceInfoBean, deviceChildList, iotid, 1, 1);
                                        handleMessage(Message.obtain(null, 65623));
                                    } else {
                                        // A single device is sent to playback as a one-item list
                                        // of itself, with an empty selected id. Live streams and
                                        // any open talkback are stopped before leaving.
                                        ArrayList<DeviceInfoBean> deviceChild = new ArrayList<>();
                                        deviceChild.add(mDeviceInfoBean);
                                        ((HomeAcitivty) mActivity).enterMediaPlayVideo2(mDeviceInfoBean, deviceChild, "", 1, 1);
                                        // In this cloud branch the result of enterMediaPlayVideo2
                                        // is not checked, so live media always stops. The branches
                                        // below stop media only when enterMediaPlayVideo returns
                                        // true.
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
                        // Device group type 2 enters playback with mode 2 and skips the rights,
                        // time window and ability checks.
                        if (deviceGroupType == 2) {
                            for (i = 0; i < videoMap.size(); i++) {
                                videoMap.get(i).hideSmartView();
                            }
                            if (mDeviceInfoBean.getDeviceType() == 0) {//如果是NVR进入回放需要传子设备列表存储
                                //这里传入当前选中的设备id
                                String iotid = videoMap.get(nowSelectIndex) == null ? "" : videoMap.get(nowSelectIndex).getIotid();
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
                case R.id.media_play_layout_smartframe://侦测报警
                    showSmartFragment();
                    break;
                case R.id.media_play_layout_set:
                    if (deviceGroupType == 2) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_group_string20));
                    } else {
                        for (i = 0; i < videoMap.size(); i++) {
                            videoMap.get(i).hideSmartView();
                        }

                        // Per-cell toasts are turned off before the settings page opens.
                        setVideoMapHelperToastShow(false);
                        ((HomeAcitivty) mActivity).creatDeviceSetFragment2(mDeviceInfoBean, 2);
                    }
                    break;
                case R.id.media_play_layout_full_screen:
                    //梯控模式下显示功能面板
                    if (DeviceUtils.ladderControlModel(mDeviceInfoBean, getLadderControlModel())) {
                        if (functionView != null && functionView.getVisibility() == View.GONE) {
                            functionView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Going full screen also dismisses the capture preview if it is shown.
                        fullScreenChange(true);
                        if (mediaPlayLayoutScreenCaptureLayout.getVisibility() == View.VISIBLE) {
                            AnimationUtil.dismissAnim(mediaPlayLayoutScreenCaptureLayout);
                            mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                case R.id.media_play_layout_alarm:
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
                    // Tapping a cell selects it only in 4, 9 or 16 split. In single-screen mode a
                    // tap only toggles the landscape controls.
                    if (nowScreenSpil == 4 || nowScreenSpil == 9 || nowScreenSpil == 16) {
                        int buttonId = v.getId();
                        int clickIndex = mediaPlayHelp.getSelectIndex(buttonId);
                        VideoPlayHelper videoPlayHelper = videoMap.get(clickIndex);
                        // A cell whose helper has an empty iotid has no source and is refused. A
                        // cell with no helper at all passes this test.
                        if (videoPlayHelper != null && TextUtils.isEmpty(videoPlayHelper.getIotid())) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                        } else {
                            //这里切换的时候进行判断分辨率切换
                            if (nowSelectIndex != clickIndex) {
                                // Order matters here. changeSelectIndex, changMonitorStatus(true)
                                // and destoryLiveIntercomV2 run while nowSelectIndex still names
                                // the old cell. getMonitorStatus and sureDefinition run after
                                // setNowSelectIndex, for the new cell. If the new cell has no
                                // helper, the label falls back to the minor stream.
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
                                if (mActivity.getRequestedOrientation() == 0) {
                                    // Requested orientation 0 is SCREEN_ORIENTATION_LANDSCAPE. A
                                    // second tap on the already selected cell in landscape shows
                                    // or hides the controls.
                                    showOrHideLandScapeUsrControl();
                                }
                            }
                        }
                    } else {
                        //半屏并且横屏时点击
                        if (nowScreenSpil == 1) {
                            //横营显示控制栏隐藏显示
                            if (mActivity.getRequestedOrientation() == 0) {
                                showOrHideLandScapeUsrControl();
                            }
                        }
                    }
                    break;
                case R.id.media_play_layout_no_wifi_hint:
                    // All pending work on wifiHintHandler is cleared first, so only the immediate
                    // what-1 message remains.
                    wifiHintHandler.removeCallbacksAndMessages(null);
                    wifiHintHandler.sendEmptyMessage(1);
                    break;
                case R.id.media_play_layout_close://灯光关闭
                    if (functionView != null && functionView.getVisibility() == View.VISIBLE) {
                        functionView.setVisibility(View.GONE);
                    }
                    break;
                case R.id.media_play_layout_colour://在梯控页面中点击灯光增加 彩灯控制
                    if (mDeviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasVideoControl(shareRuleHasPowerBean.power) <= 0)) {
                        if (mPersenter.getLiveViewAbilityBean() == null || !mPersenter.getLiveViewAbilityBean().isHasVideoEffect()) {
                            if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                            }
                        } else {
                            // The state is set to OPENING before the color request goes out. A
                            // type 1 device is queried by its device id; any other type uses the
                            // selected cell's iotid.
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
                    // isDrive decides between start and stop; it is not changed in this method.
                    if (!isDrive) {
                        mPersenter.startDrive(mDeviceInfoBean);
                    } else {
                        mPersenter.stopDrive(mDeviceInfoBean);
                    }
                    break;
                case R.id.media_play_layout_screen_capture_send://截屏分享
                    // The preview is hidden first. With an empty screenCapturePath nothing is
                    // shared.
                    mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLayoutScreenCaptureLayout);
                    String imgFile = screenCapturePath;
                    if (!TextUtils.isEmpty(imgFile)) {
                        shareImgFile(imgFile);
                    }
                    break;
                case R.id.media_play_layout_screen_capture_layout_img://截屏弹出框
                    mediaPlayLayoutScreenCaptureLayout.setVisibility(View.GONE);
                    AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaPlayLayoutScreenCaptureLayout);
                    String imgFile2 = screenCapturePath;
                    // imgFile2 is a local captured by the listeners below. Delete and share act on
                    // the file that was shown when the dialog opened, even if screenCapturePath
                    // changes later.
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
                                    // After the file is deleted, the bus channel named
                                    // MediaFileFragment is sent message 1048663.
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

}
