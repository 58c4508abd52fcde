package com.ixvanor.seeeasyf.ui.fragment2;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.Card4GFlowInfoBean;
import com.ixvanor.seeeasyf.bean.ChIsBroadcastTalkBean;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.ChargeStateBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceSetConfigBean;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.bean.struct.GetDriveResultBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewLayoutBinding;
import com.ixvanor.seeeasyf.databinding.PreviewLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.PlayLayoutUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper;
import com.ixvanor.seeeasyf.view.RemoteControlView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.PreviewFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.PreviewViewModel;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack
    ,ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener
    , View.OnTouchListener, StandardTypeSelectFragment.SelectResult {

  private DiffuserChannelListFragment diffuserChannelListFragment;
  private PreviewChannelListFragment previewChannelListFragment;
  private PtzControlFragment ptzControlFragment;

  private DeviceInfoBean selectDeviceInfoBean;
  private  MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;

  private int nowScreenSpil = 1;
  // 从前方页面，携带过来的设备
  private DeviceInfoBean mEnterDevice = null;

  private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
  private int lastScreenSpil = -1;
  private int driveSetTime = 30;
  private boolean isDrive = false;
  private int nowSelectIndex = 0;

  private ObservableField<String> driveCount;

  private PreviewFragmentHelp previewFragmentHelp;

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
        // Re-enters this method as 65593 with this request's code as arg1, so the loading dialog
        // opened for that code is dismissed before the result is handled.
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
        // Only NVR devices have a channel list to fetch.
        if (mEnterDevice != null && DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
          getChannleInfo(mEnterDevice.getDeviceId());
        }
        break;

      case 20621:
        if (msg.arg1 != driveSetTime) {
          driveSetTime = msg.arg1;
        }
        break;

      case 20750:
        if (getNowScreenSpil() != msg.arg1) {

          // Nine and sixteen windows only get a warning; the split still changes.
          if (msg.arg1 == 9 || msg.arg1 == 16) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.the_preview_may_not_be_smooth));
          }

          // Saves the old split count before switching so it can be restored later.
          lastScreenSpil = getNowScreenSpil();
          setDoubleClickSplitScreen(0);
          // One window collapses the grid. Any other count goes through the multi-window path.
          if (msg.arg1 == 1) {
            fourToOneSpil();
          } else {
            oneToFourSpil(msg.arg1, true);
          }
        }
        break;

        //获取套餐信息
      case 20753:
        if(msg.arg1 == 0){
          Card4GFlowInfoBean card4GFlowInfoBean = (Card4GFlowInfoBean)msg.obj;
          // Results for any device other than the one selected fall through to the end of this
          // case and clear the flow text, as does any failure.
          if(getSelectDeviceInfoBean().getDeviceId().equals(card4GFlowInfoBean.getIotId())){
            String flowText = "";
            // Code 0 shows used/total flow in a colour picked from those figures. Codes 1 to 4
            // show a warning text in red. Any other code shows an empty red text.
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

                // Remaining time is in seconds and is rounded up to whole days, e.g. 90000 s gives
                // 1.04, shown as 2 days. A zero or negative value would give 0 or less, so it is
                // shown as 1 day.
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
            mediaPlayNewLayoutBinding.flow.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                DeviceInfoBean deviceInfoBean;
                // A child channel has a father id, so the purchase page opens for the parent
                // device. The selected device is read when clicked, not when the listener is set.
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
            // Leaves the case here so that the clearing below only runs on the unmatched paths.
            break;
          }
        }
        mediaPlayNewLayoutBinding.flow.setText("");
        break;

      case 20768: {
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20768, 0));
        if (msg.arg1 == 0) {
          DeviceInfoBean talkDevice = null;
          // Only the first channel in the list is used. With an empty or missing list a null
          // device is passed on.
          if (msg.obj instanceof List && ((List) msg.obj).size() > 0) {
            talkDevice = previewFragmentHelp.getDeviceFormChannel(((Integer) ((List) msg.obj).get(0)).intValue());
          }
          openTalkBack2(talkDevice);
        } else {
          if (msg.obj instanceof AliyunIoTResponse) {
            AliyunIoTResponse response = (AliyunIoTResponse) msg.obj;
            // Codes 40 and 41 mean another user already holds the broadcast or voice intercom.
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
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
        if (msg.arg1 == 0) {
          if (msg.obj instanceof ChIsBroadcastTalkBean) {
            List<Integer> list = ((ChIsBroadcastTalkBean) msg.obj).getSupport();
            int talkMode = ((ChIsBroadcastTalkBean)msg.obj).getTalkMode();
            // Mode 0 means no intercom is active, 1 is voice intercom, and any other value is
            // broadcast.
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
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
        if (msg.arg1 == 0) {
          if (msg.obj instanceof ChIsBroadcastTalkBean) {
            int talkMode = ((ChIsBroadcastTalkBean)msg.obj).getTalkMode();
            if(talkMode == 2 ) {
              ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_users_who_enabled_broadcast_intercom));
              // Broadcast already active blocks talkback. On a failed query, talkback still opens.
              return false;
            }

            openTalkBack();
          }
        } else {
          openTalkBack();
        }
        break;

      case 20819: {
        // Starts as an empty array, so the settings page always gets a non-null ability list, even
        // on failure or with no abilities.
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
        ((PreviewLayoutBinding)getViewDataBinding()).title.setTitle(getSelectDeviceInfoBean() == null
            ? mActivity.getResources().getString(R.string.device_name)
            : TextUtils.isEmpty(getSelectDeviceInfoBean().deviceNickName)
            ? getSelectDeviceInfoBean().deviceName : getSelectDeviceInfoBean().deviceNickName);
        break;

      case 65550:
        // Clears the loading dialog for 65550 before the entered device is refreshed.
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
        // The data is always handed over, but the adapter is only refreshed while that fragment is
        // attached.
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
        if (msg.arg1 == 0) {
          Bundle bundle = (Bundle) msg.obj;
          // Results for other devices are ignored. On failure obj is the device id string, not a
          // Bundle.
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
        // Queries the drive state again after any matching result, success or failure.
        baseViewModel.getDrive(getSelectDeviceInfoBean());
        break;

      case 65715:

        handleMessage(Message.obtain(null, 65593, 65715, 0));

        if (msg.arg1 == 0) {

          isDrive = true;

          ((PreviewLayoutBinding)getViewDataBinding()).drive.setIcon(R.mipmap.function_drie_close);
          setDriveCount("" + driveSetTime);

          // Drops any pending countdown tick first so two countdowns never run at once. The first
          // tick then carries the configured seconds, one second later.
          hand.removeMessages(1);
          ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.turn_on_expulsion));
          hand.sendMessageDelayed(Message.obtain(null, 1, driveSetTime), 1000L);

        } else {
          ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
        }

        break;

      case 65716:
        handleMessage(Message.obtain(null, 65593, 65716, 0));
        if (msg.arg1 == 0) {
          isDrive = false;
          ((PreviewLayoutBinding)getViewDataBinding()).drive.setIcon(R.mipmap.function_drie);

          hand.removeMessages(1);

          ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.close_drive));
          // Posts the tick right away with -1 instead of a seconds value.
          hand.sendMessage(Message.obtain(null, 1, -1));
        } else {
          ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
        }
        break;

      case 65717:
        if (msg.arg1 == 0) {
          Bundle bundle1 = (Bundle) msg.obj;
          String iotId1 = bundle1.getString("iotId");
          if (getSelectDeviceInfoBean().getDeviceId().equals(iotId1)) {
            GetDriveResultBean getDriveResult = bundle1.getParcelable("success_msg");
            if (null != getDriveResult && getDriveResult.getData() != null && getDriveResult.getData().getEnable() == 1) {
              // A countdown is only resumed while the device reports it enabled with time left.
              if (getDriveResult.getData().getRemainTime() > 0) {
                int remaintime = getDriveResult.getData().getRemainTime();
                isDrive = true;
                ((PreviewLayoutBinding)getViewDataBinding()).drive.setIcon(R.mipmap.function_drie_close);
                // Created here if no countdown has run yet, before setDriveCount uses it.
                if (null == driveCount) {
                  driveCount = new ObservableField<>("");
                }
                setDriveCount("" + remaintime);

                hand.removeMessages(1);
                hand.sendMessageDelayed(Message.obtain(null, 1, remaintime), 1000L);
              }
            }
          }
        }
        break;

      case 65725:
        pauseVideo();
        closeMonitor();
        closeTalkBack();
        break;

      case 65726:
        // Resumes only while this fragment is on top and video is not disabled. 65727 below clears
        // the disable flag and resumes without that check.
        if (((MainAcitivty)mActivity).getCurFragmentById() instanceof PreviewFragment && !isDisableVideo()) {
          resumeVideo();
          checkSelectDeviceHasSD(nowSelectIndex);
          changeSmartRlue(getSmartRlue());
          cleanAllScale();
        }
        break;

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
        if (-1 == msg.arg1 && !TextUtils.isEmpty((String) msg.obj)) {
          // Warns only when the device without an SD card is the one in the selected window.
          VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
          if (null != videoPlayHelper && ((String) msg.obj).equals(videoPlayHelper.getIotid())) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_no_sd_card));

          }
        }

        break;

      // 设备在线状态变化，更新对应播放窗口的离线显示
      case 1048721:
        DeviceInfoBean msgBean = (DeviceInfoBean) msg.obj;
        if (null == msgBean) {
          return false;
        }
        Iterator<Map.Entry<Integer, VideoPlayHelper>> it = videoMap.entrySet().iterator();
        while (it.hasNext()) {
          Map.Entry<Integer, VideoPlayHelper> item = it.next();
          VideoPlayHelper player = item.getValue();
          // Only the first window playing this device is updated, in the map's insertion order.
          // Windows past PREPARE_PLAY keep their current view.
          if (player.getIotid().equals(msgBean.getDeviceId())) {
            if (player.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
              // Status 1 counts as online. Any other status shows the offline mark and clears the
              // last frame.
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

    // Every path returns false, including the early returns.
    return false;
  }
}
