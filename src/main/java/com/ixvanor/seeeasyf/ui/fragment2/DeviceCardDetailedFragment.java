/*
 * Shows a detail card for the one device given to setInit and forwards taps on its controls to the
 * item-click listener together with that device. init binds the bean and picks the arm icon from
 * online status and arm state. It also sets the label texts, shows the alarm dot from a
 * shared-preferences flag, chooses between the cloud and playback entries, and loads the cover
 * image. Several taps close the card through the activity's back handling before forwarding, and
 * play taps on a shared device first need a share rule that TimeZoneUtil.checkRuleTime accepts.
 * Bus messages in handleMessage close the card, refresh the arm icon or show the alarm dot.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceListAdapter;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.DeviceCasdDetailedLayoutBinding;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;

public class DeviceCardDetailedFragment extends BaseFragment<DeviceCasdDetailedLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "DeviceCardDetailedFragment";

    /**
     * Must be set through setInit before init runs, because init uses it without a null check.
     */
    DeviceInfoBean info;

    DeviceListAdapter.itemClick listener;

    public DeviceCardDetailedFragment() {

    }

    /**
     * Stores the device and listener; call it before the view is created, since init reads both.
     */
    public void setInit(DeviceInfoBean device, DeviceListAdapter.itemClick listener) {
        info = device;
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        // Unregisters under the same TAG used in init before the view is torn down.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        getViewDataBinding().setInfo(info);
        getViewDataBinding().setInfoProperty(info.getDevicePropertyBean());

        // Without a property bean the arm icon keeps the layout's default. Any arm state other
        // than 0 shows the armed icon.
        if (info.getDevicePropertyBean() != null) {
            if (info.getStatus() == 1) {//在线
                getViewDataBinding().deviceArm.setBackgroundResource(//撤防，在线
                        info.getDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm : R.mipmap.arm);

            } else {//离线
                getViewDataBinding().deviceArm.setBackgroundResource(//撤防，离线
                        info.getDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm2 : R.mipmap.arm2);
            }
        }
        // Texts come from SeeApplication's resource context rather than this fragment's resources.
        getViewDataBinding().playbackTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.playback));
        getViewDataBinding().alarmTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm));
        getViewDataBinding().shareTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share));
        getViewDataBinding().yunTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.service));
        getViewDataBinding().setTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.settings));
        getViewDataBinding().viewHelp.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.view_help));
        getViewDataBinding().setTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.settings));
        getViewDataBinding().offlineTimeTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.offline_time) + ":");

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps on every control that shares this listener do nothing,
                // not even close the card.
                if (listener == null) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.alarm:
                    case R.id.set:
                    case R.id.share:
                    case R.id.root_view:
                    case R.id.deivce_nick_name:
                        // Closes the card before forwarding, so the listener runs after the back
                        // press has been issued.
                        mActivity.onBackPressed();
                        listener.onClick(v, info);
                        break;
                    case R.id.yun:
                        mActivity.onBackPressed();
                        listener.onClick(v, info);
                        break;
                    // Playback and arm taps forward without closing, which leaves the card open.
                    case R.id.playback:
                    case R.id.device_arm:
                        listener.onClick(v, info);
                        break;
                    case R.id.play2:
                    case R.id.play:
                        // Owned devices always forward; the card closes first only when the device
                        // is online (status 1).
                        if (info.getOwned() == 1) {
                            if (info.getStatus() == 1) {
                                mActivity.onBackPressed();
                            }
                            listener.onClick(v, info);
                        } else {
                            // Shared devices need a share rule from DeviceListController that
                            // TimeZoneUtil.checkRuleTime accepts. With a missing or rejected rule,
                            // a no-permission toast appears and nothing is forwarded.
                            ShareRuleHasPowerBean bean = DeviceListController.getInstance().getShareRule(info);
                            if (bean != null && TimeZoneUtil.checkRuleTime(bean.rule)) {
                                if (info.getStatus() == 1) {
                                    mActivity.onBackPressed();
                                }
                                listener.onClick(v, info);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.not_have_permission_view));
                            }
                        }
                        break;
                    // Other controls, such as viewHelp and rootView2, forward without closing.
                    default:
                        listener.onClick(v, info);
                        break;

                }
            }
        };

        // The key is userId*deviceId*notice_num; for example, user 42 and device D1 give
        // "42*D1*notice_num", and a true value shows the red dot.
        if (SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + info.getDeviceId() + "*notice_num")) {
            getViewDataBinding().alarmread.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().alarmread.setVisibility(View.GONE);
        }

        getViewDataBinding().set.setOnClickListener(clickListener);

        getViewDataBinding().rootView.setOnClickListener(clickListener);

        getViewDataBinding().rootView2.setOnClickListener(clickListener);

        getViewDataBinding().yun.setOnClickListener(clickListener);

        getViewDataBinding().share.setOnClickListener(clickListener);

        getViewDataBinding().alarm.setOnClickListener(clickListener);

        getViewDataBinding().playback.setOnClickListener(clickListener);

        getViewDataBinding().viewHelp.setOnClickListener(clickListener);

        getViewDataBinding().play.setOnClickListener(clickListener);

        getViewDataBinding().play2.setOnClickListener(clickListener);



        // Replaces the clickListener set on rootView a few lines up, so rootView taps go to this
        // fragment, whose onSingleClick closes the card without calling listener.
        getViewDataBinding().rootView.setOnClickListener(this);
        getViewDataBinding().deviceArm.setOnClickListener(clickListener);
        getViewDataBinding().deivceNickName.setOnClickListener(clickListener);

        // 设备类型图标与列表一致
        new DeviceListAdapter().setDeviceListTypeIcon(getViewDataBinding().deviceType, info.getDeviceType(), info.getStatus());
        // The offline-time row needs both a non-empty last online time and a device that is not
        // online (status other than 1).
        if (info.getDevicePropertyBean() != null && !TextUtils.isEmpty(info.getDevicePropertyBean().getLastOnlineTime())) {
            if (info.getStatus() == 1) {//在线
                getViewDataBinding().offlineTimeLy.setVisibility(View.GONE);
            } else {
                getViewDataBinding().offlineTimeLy.setVisibility(View.VISIBLE);
            }
        } else {
            getViewDataBinding().offlineTimeLy.setVisibility(View.GONE);
        }

        // Owned devices show the cloud service entry in place of playback, as the list's big item does.
        if (info.getOwned() != 1 || 5 == DevicePkTypeUtil.getDeviceTabType(info)) {
            getViewDataBinding().yun.setVisibility(View.GONE);
            getViewDataBinding().yunTv.setVisibility(View.GONE);
            getViewDataBinding().playback.setVisibility(View.VISIBLE);
            getViewDataBinding().playbackTv.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().yun.setVisibility(View.VISIBLE);
            getViewDataBinding().yunTv.setVisibility(View.VISIBLE);
            getViewDataBinding().playback.setVisibility(View.INVISIBLE);
            getViewDataBinding().playbackTv.setVisibility(View.INVISIBLE);
        }
        // An online device shows its saved screenshot cover or, without one, the default device
        // image. An offline device always shows the gray rectangle, whatever cover exists.
        String coverPath = getFileImage(info.getDeviceId());
        if (info.getStatus() == 1) {//在线
            if (!TextUtils.isEmpty(coverPath)) {
                GlideUtils.load(getViewDataBinding().play, coverPath, R.mipmap.defult_device_im);
            } else {
                GlideUtils.load(getViewDataBinding().play, R.mipmap.defult_device_im, R.mipmap.defult_device_im);
            }
        } else {
            GlideUtils.load(getViewDataBinding().play, R.drawable.rounded_rectangle_new_gray, R.drawable.rounded_rectangle_new_gray);
        }
    }

    /**
     * Delegates to FileNameUtils; init treats an empty or null result alike as no cover through
     * TextUtils.isEmpty.
     */
    public String getFileImage(String dId) {
        return FileNameUtils.containScreenShotCoverFileName(dId);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Only root_view is handled here, reached through the fragment-level listener set on
        // rootView in init.
        if (v.getId() == R.id.root_view) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.device_casd_detailed_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 20567 closes the card with no further checks.
        switch (msg.what) {
            case 20567:
                mActivity.onBackPressed();
                break;
            case 20608://布防状态变化
                if (getViewDataBinding() != null
                        && info != null
                        && info.getDevicePropertyBean() != null
                ) {
                    // Uses the same icon rule as init, read from info's current property bean, so
                    // the new state shows only once that bean has been updated.
                    getViewDataBinding().deviceArm.setBackgroundResource(info.getStatus() == 1
                            ? (info.getDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm : R.mipmap.arm)
                            : (info.getDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm2 : R.mipmap.arm2));
                }
                break;
            case 1048660://显示告警红点
                // msg.obj must be the device id, since equals is called on the id and any other
                // object never matches. This handler only shows the dot; only init hides it.
                if (info.getDeviceId().equals(msg.obj)){
                    if (getViewDataBinding().alarmread.getVisibility()== View.GONE){
                        getViewDataBinding().alarmread.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        return false;
    }
}
