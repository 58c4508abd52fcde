package com.ml.yunmonitord.ui.fragment;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.AlarmGetBean;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.HttpResultQueryCloud;
import com.ml.yunmonitord.model.OSDBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.VideoeffectBean;
import com.ml.yunmonitord.model.struct.GetDriveResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.MediaPlayFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.IconTextView;
import com.ml.yunmonitord.view.RemoteControlView;
import com.ml.yunmonitord.view.VideoPlayHelper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaPlayFragment extends BasePresenterFragment<MediaPlayFragmentPersenter> implements RemoteControlView.RemoteListener, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, PermissionUtils.PermissionGrant {

    @BindView(R.id.drive_tv)
    TextView driveTime;
    @BindView(R.id.drive_cl)
    ConstraintLayout driveCl;

    private ArrayList<DeviceInfoBean> deviceChildList;
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Key is the window index; LinkedHashMap keeps the order in which windows were added for entry
     * iteration.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();

    private MediaPTZControlFragment mMediaPTZControlFragment;
    private MediaPlayShowControlFragment mMediaPlayShowControlFragment;
    private MediaPlayChannelFragment mMediaPlayChannelFragment;
    private MediaLightConfigFragment mediaLightConfigFragment;
    private MediaPlayPictureFlipFragment mMediaPlayPictureFlipFragment;
    private IconTextView mediaPlayLayoutDrive;
    IconTextView mediaPlayLayoutAlarm;
    MediaPTZControl2Fragment mMediaPTZControl2Fragment;

    private boolean mLiveIntercomStatus = false;

    /**
     * Drive duration in seconds, replaced by the value from 65713.
     */
    private int driveSetTime = 30;
    private boolean isDrive = false;
    Handler driveHandler;


    /**
     * Colour panel state: OPENING until valid data arrives, then OPENED; back to CLOSE on
     * unsupported data.
     */
    public enum ChildFragmentOpenState {
        CLOSE, OPENING,
        OPENED
    }

    //标记colorFragment是否显示
    private ChildFragmentOpenState childColorState = ChildFragmentOpenState.CLOSE;


    /**
     * Key into videoMap of the selected window.
     */
    private int nowSelectIndex = 0;

    /**
     * Every branch returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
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

                    DeviceInfoBean deviceInfoBean = (DeviceInfoBean) DeviceListController.getInstance().getDeviceMap().get(mDeviceInfoBean.getDeviceId());
                    if (deviceInfoBean != null) {
                        mDeviceInfoBean.setStatus(deviceInfoBean.getStatus());
                    }


                }
                break;

            case 65669:
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mMediaPlayPictureFlipFragment)) {
                    mActivity.onBackPressed();
                }
                break;
            case 65671:
                if ((msg.obj instanceof String) && ((String) msg.obj).equals(mDeviceInfoBean.deviceId)) {
                    VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);

                    // Card info is applied only if the selected window still plays this device.
                    if (videoPlayHelper != null && mDeviceInfoBean.deviceId.equals(videoPlayHelper.getIotid())) {

                        Card4GInfoBean2 card4GInfoBean = Card4GController.getInstance().getCardInfo((String) msg.obj);


                        videoPlayHelper.getPlayLayout().setCardInfo(card4GInfoBean, mDeviceInfoBean.deviceId);
                    }
                }
                break;
            case 69640:
                if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceId().equals(((String) msg.obj))) {

                    deviceChildList = (ArrayList<DeviceInfoBean>) DeviceListController.getInstance().getChildDeviceInfoBean(mDeviceInfoBean.getDeviceId());

                    deviceChildList = Utils.filterChildList(deviceChildList, mDeviceInfoBean);

                    // An empty filtered child list disables clicks; allocationChildVideo then
                    // returns without starting anything.
                    if (deviceChildList == null || deviceChildList.size() == 0) {
                        setNoClickEvent(true);
                    }

                    allocationChildVideo();
                }
                break;
            case 1048721:
                DeviceInfoBean info = (DeviceInfoBean) msg.obj;
                if (info != null) {
                    // Only the first helper bound to this device is updated; the loop breaks after
                    // it.
                    for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                        VideoPlayHelper videoPlayHelper = entry.getValue();
                        if (videoPlayHelper.getIotid().equals(info.getDeviceId())) {
                            // Status updates are applied only to a helper still in PREPARE_PLAY.
                            // Status 1 hides the offline view, and any other status shows it and
                            // clears the picture.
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
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mMediaPTZControl2Fragment)) {

                    // The fragment gets a new Message carrying what, arg1 and obj; arg2 is always
                    // 0.
                    mMediaPTZControl2Fragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                break;
            case 65550:
                List<DeviceInfoBean> childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(mDeviceInfoBean.getDeviceId());
                if (childDeviceInfoBean != null && childDeviceInfoBean.size() > 0) {
                    deviceChildList = (ArrayList<DeviceInfoBean>) childDeviceInfoBean;
                    deviceChildList = Utils.filterChildList(deviceChildList, mDeviceInfoBean);
                    // Clicks are re-enabled only when children exist; otherwise a dialog reports
                    // they are gone.
                    setNoClickEvent(false);
                    allocationChildVideo();
                } else {
                    creatDialog(0, mActivity.getResources().getString(R.string.device_child_dismiss));
                }
                break;
            case 65586:
                if (msg.arg1 == 0) {
                    if (mMediaPlayChannelFragment != null && mMediaPlayChannelFragment.isAdded()) {
                        //只保留名称以分享通道开头的通道
                        List<String> shareList = Utils.getShareList(mDeviceInfoBean);
                        List<ChannelListInfoBean.ChannelStatusBean> channelStatus = ((ChannelListInfoBean) msg.obj).getChannelStatus();
                        ChannelListInfoBean channelListInfoBean = new ChannelListInfoBean();
                        List<ChannelListInfoBean.ChannelStatusBean> sharedChannels = new ArrayList<>();
                        // Results follow shareList order. A channel whose name starts with more
                        // than one shared prefix is added once per match.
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
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 35:
                //已获取到颜色数据
                if (childColorState == ChildFragmentOpenState.CLOSE) {
                    // Colour data that arrives after the colour panel was closed is dropped, so a
                    // late reply cannot reopen it.
                    return false;
                }
                VideoeffectBean data = (VideoeffectBean) msg.obj;
                // A value of -1 in any of brightness, contrast, hue or saturation counts as
                // unsupported. The state goes back to CLOSE and a toast is shown instead of the
                // panel.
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
                // The loop reads videoMap by key 0, 1, 2… rather than by entry, so it relies on
                // window keys being contiguous from 0. It stops at the first missing key, and any
                // window with a higher key is left unchanged.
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
                // This has the same contiguous-key rule as the smart-rule loop above: it stops at
                // the first index with no helper.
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
            case 65673:
                if (mMediaPlayShowControlFragment != null && mMediaPlayShowControlFragment.isAdded()) {

                    mMediaPlayShowControlFragment.setOSD((OSDBean) msg.obj);
                }
                break;
            case 66560:
                if (msg.arg1 == 0) {
                    ResultBean resultBean = (ResultBean) msg.obj;
                    // A query result with code 1 triggers the alarm capability check. Arm and
                    // disarm results below count as successful on code 0.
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

                        // arming_status 1 shows the armed icon; any other value shows the unarmed
                        // icon. The button is made visible only after data arrives.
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
            case 65641:
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mediaLightConfigFragment)) {


                    // Only what and obj are copied here, so the light fragment always sees arg1 as
                    // 0.
                    mediaLightConfigFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                break;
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
                if (mDeviceInfoBean.getOwned() == 0) {
                    int sendtime = 1000;
                    // While the device is not owned (owned == 0), 65657 re-posts itself every 1000
                    // ms and posts 69639 each time. This repeats until the device becomes owned.
                    h.sendEmptyMessageDelayed(65657, sendtime);
                    h.sendEmptyMessageDelayed(69639, sendtime);
                }
                break;
            case 65658:
                // This removes only pending 69639 messages; it does not touch pending 65657
                // messages.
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
                if (driveSetBean != null) {
                    driveSetTime = driveSetBean.getDuration();
                }
                break;

            case 65715:
                isDrive = true;
                mediaPlayLayoutDrive.setIcon(R.mipmap.driveno);
                driveCl.setVisibility(View.VISIBLE);
                driveTime.setText(driveSetTime + "");
                // Message 0 is scheduled after the whole drive duration in milliseconds, e.g. 30 s
                // → 30000 ms. Message 1 is scheduled after one second. What each one does is
                // handled in driveHandler.
                driveHandler.sendEmptyMessageDelayed(0, driveSetTime * 1000);
                driveHandler.sendEmptyMessageDelayed(1, 1000);

                break;

            case 65716:
                isDrive = false;
                driveCl.setVisibility(View.GONE);
                mediaPlayLayoutDrive.setIcon(R.mipmap.drive);
                // This clears every pending message on driveHandler, both the end message and the
                // one-second message.
                driveHandler.removeCallbacksAndMessages(null);
                break;
            case 65717:
                GetDriveResultBean getDriveResultBean = (GetDriveResultBean) msg.obj;
                if (getDriveResultBean != null && getDriveResultBean.getData() != null &&
                        getDriveResultBean.getData().getEnable() == 1 && getDriveResultBean.getData().getRemainTime() > 0) {
                    int reaminTime = getDriveResultBean.getData().getRemainTime();
                    isDrive = true;
                    mediaPlayLayoutDrive.setIcon(R.mipmap.driveno);
                    driveCl.setVisibility(View.VISIBLE);
                    driveTime.setText(reaminTime + "");
                    // The remaining time is in seconds, e.g. 12 → end message after 12000 ms.
                    driveHandler.sendEmptyMessageDelayed(0, reaminTime * 1000);
                    driveHandler.sendEmptyMessageDelayed(1, 1000);
                }
                break;
            case 69905:
                showSmartFrame();
                break;
            case 1048688:
                //云录像已开通时进入云录像播放
                if (msg.arg1 == 0) {
                    HttpResultQueryCloud cloudResult = (HttpResultQueryCloud) msg.obj;
                    if (cloudResult != null && cloudResult.getResultCode() == 0 && cloudResult.getBody() != null) {
                        int used = cloudResult.getBody().getUsed();
                        cloudResult.getBody().getRecordType();
                        // Only used == 1 enters cloud playback; any other value shows the
                        // not-opened toast.
                        if (used == 1) {
                            ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(mDeviceInfoBean);
                            // A device the user does not own may open cloud playback only inside
                            // the share rule's allowed time.
                            if (mDeviceInfoBean.getOwned() != 1 && !TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                                break;
                            }
                            if (mDeviceInfoBean.getDeviceType() == 0) {
                                VideoPlayHelper videoP = videoMap.get(nowSelectIndex);
                                // If no helper exists at the selected index, an empty iotid is
                                // passed, so no child is preselected.
                                String selectIotId = videoP != null ? videoP.getIotid() : "";
                                ((HomeAcitivty) mActivity).enterMediaPlayVideo4Cloud(mDeviceInfoBean, deviceChildList, selectIotId, 1, 99);
                                // Leaving for cloud playback reuses the 65623 branch to stop all
                                // playback and close intercom.
                                handleMessage(Message.obtain(null, 65623));
                                break;
                            }
                            // For any device type other than 0, only the device itself is passed,
                            // with no selected child.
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
     * This binds children to visible windows by index, shows offline children as offline and
     * starts the rest, then refreshes the channel names.
     */
    private void allocationChildVideo() {
        //为各播放窗口分配子设备并开始播放
        if (deviceChildList == null || deviceChildList.size() <= 0) {
            return;
        }
        changeSelectIndex(-1, nowSelectIndex);
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            try {
                //只处理可见的窗口
                if (entry.getValue().getPlayLayout().getVisibility() == View.VISIBLE) {
                    // The map key is the window index and also the position in deviceChildList. If
                    // there are more visible windows than children, get throws, the catch breaks,
                    // and the remaining windows get no device.
                    DeviceInfoBean childInfoBean = deviceChildList.get(entry.getKey());
                    // A child with status 3 is only bound and shown offline; no playback is
                    // started for it.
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
                // Any failure ends the assignment for every later window, not just this one,
                // because windows are visited in LinkedHashMap insertion order.
                break;
            }
        }
        showChannelName();
    }

    @Override
    public void leftClick() {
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
        // A switch is refused while the selected window is not prepared, and "" is returned.
        if (!checkNowSelcetPlayIsPrePare()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return "";
        }
        String iotid = changeOpenDevice(deviceInfoBean, false);
        showChannelName();
        return iotid;
    }

    /**
     * This switches the selected window to the given device and returns the iotid it played
     * before, or "" when no helper exists at nowSelectIndex. Offline devices are shown as offline
     * and cleared instead of refreshed.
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
     * This works like the DeviceInfoBean overload, but takes an iotid and also stops recording on
     * the selected window first.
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
        String iotid = "";
        VideoPlayHelper videoP = videoMap.get(nowSelectIndex);
        if (select != null) {
            if (isSetTextureVisible) {
                select.showTextureView();
            }
            iotid = select.getIotid();
            select.changePlay(deviceInfoBean.getDeviceId());
            stopRecord(nowSelectIndex);
            destoryLiveIntercomV2();
            if (isIotIdOnline(deviceInfoBean)) {
                select.refreshVideo();
                // Definition and monitor status are refreshed only when the switched window is the
                // selected one.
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

        if (mPersenter != null) {
            // An angle of 0 means the current speed from getSpeed() is used. The step argument is
            // ignored and 1 is always sent. There must be a helper at nowSelectIndex.
            mPersenter.onRemoteListener(videoMap.get(nowSelectIndex).getIotid(), direction, angle == 0 ? getSpeed() : angle, 1);
            showImgTag(direction, videoMap.get(nowSelectIndex));
        }
    }

    public void onRemoteListenerPresetPoint(int direction, int angle, int step) {

        if (mPersenter != null) {
            // Unlike onRemoteListener, this passes the caller's step through.
            mPersenter.onRemoteListener(videoMap.get(nowSelectIndex).getIotid(), direction, angle == 0 ? getSpeed() : angle, step);
            showImgTag(direction, videoMap.get(nowSelectIndex));
        }
    }
}
