/*
 * Lists the AI settings for one camera and opens humanoid-detection configuration when the device
 * supports it and the user is allowed to use it. The host sets the device and any known ability
 * before `init` runs. `init` shows a single menu item and asks the view model for the device
 * ability, whose reply arrives through `handleMessage` into the shared `mDeviceAbilityBean`. A
 * click on the item reads that ability and checks ownership or share permissions. It then searches
 * the smart-ability list for a humanoid entry before asking `MainAcitivty` to open the
 * configuration screen.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.bean.DeviceAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.AlarmPushConfigLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.IntelligentConfigViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment listens to three callback sources: adapter item clicks, title bar clicks and
 * messages from `LiveDataBusController`.
 */
public class IntelligentConfigFragment extends BaseViewModelFragment<IntelligentConfigViewModel, AlarmPushConfigLayoutBinding> implements AdvancedConfigAdapter.ItemClick, TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "IntelligentConfigFragment";
    private AdvancedConfigAdapter adapter;
    /**
     * Must be set through `setDeviceInfoBean` before `init`, because `init` and every click path
     * dereference it.
     */
    DeviceInfoBean deviceInfoBean;
    /**
     * May start out null and is later replaced by the ability delivered in `handleMessage`. While
     * it is null, clicks only trigger a new request.
     */
    private DeviceAbilityBean mDeviceAbilityBean;
    public final static int TYPE_IPC = 0;  //IPC情况
    public final static int TYPE_NVR = 1;  //NVR子顶情况
    /**
     * Chooses where ownership, share rules and the smart-ability list are read from: from this
     * device for `TYPE_IPC`, or from its parent NVR for `TYPE_NVR`.
     */
    int type = TYPE_IPC;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, DeviceAbilityBean mDeviceAbilityBean) {
        this.deviceInfoBean = deviceInfoBean;
        // A null or empty father id gives `TYPE_IPC`, and any non-empty father id gives
        // `TYPE_NVR`.
        this.type = TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) ? TYPE_IPC : TYPE_NVR;//是否为NVR的子顶
        this.mDeviceAbilityBean = mDeviceAbilityBean;
    }

    @Override
    public Class<IntelligentConfigViewModel> getModelClass() {
        return IntelligentConfigViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_config_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registers under `TAG` so the bus can route this fragment's messages to `handleMessage`.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_ai), this);
        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        // The list always holds exactly one entry, so `onClick` only has the humanoid case to
        // handle.
        List<DeviceSetItemBean> data = new ArrayList<>();
        data.add(new DeviceSetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.humanoid_configuration), DeviceSetFragmentHelp.BaseType.humanoid_configuration, R.mipmap.humanoid_configuration));
        adapter.setData(data);
        // Asynchronous; the result reaches `mDeviceAbilityBean` through case 65582 and overwrites
        // any ability passed to `setDeviceInfoBean`.
        baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // `msg.obj` is cast without a type check, so the sender must put a `DeviceAbilityBean`
            // there.
            case 65582:
                //获取设备能力
                mDeviceAbilityBean = (DeviceAbilityBean) msg.obj;
                break;
            // `arg1` is passed to the dialog as a key; case 65593 hands the same `arg1` back to
            // cancel the matching dialog.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        // Always reports the message as not consumed, whichever case ran.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void onClick(DeviceSetItemBean deviceSetItemBean) {
        getParentFragment();

        // Covers clicks that arrive before the ability reply: the user is told it is loading and
        // the request is sent again instead of being skipped.
        if (mDeviceAbilityBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
            baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
            return;
        }
        switch (deviceSetItemBean.getType()) {
            case humanoid_configuration:
                // Three outcomes: `TRUE` goes on to the permission and ability-list checks,
                // `FALSA` is refused outright, and any other value falls back to
                // `oldVersionHuman`.
                if (mDeviceAbilityBean.isHasPersonDetect() == DeviceAbilityBean.Type.TRUE) {
                    boolean isFisrtCall = true;
                    if (type == TYPE_IPC) {
                        ShareRuleHasPowerBean shareRulePowerBean1 = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                        // Owners always pass. A non-owner is refused when there is no share rule,
                        // when `hasAIConfiguration` returns a positive value, or when
                        // `checkRuleTime` rejects the rule's time window.
                        if (deviceInfoBean.getOwned() != 1
                                && (shareRulePowerBean1 == null || ShareWeekAndContentUtils.hasAIConfiguration(shareRulePowerBean1.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRulePowerBean1.rule))) {
                            isFisrtCall = false;
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                        }
                    } else {
                        // For an NVR channel, the share rule is looked up by the parent id and the
                        // current user id, not by the channel itself.
                        ShareRuleHasPowerBean shareRulePowerBean1 = DeviceListController.getInstance().getShareRule(deviceInfoBean.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
                        DeviceInfoBean nvr = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                        // A missing parent NVR counts as not owned, so the share-rule check then
                        // decides.
                        boolean isOW = nvr != null && nvr.getOwned() == 1;
                        if (!isOW && (shareRulePowerBean1 == null || ShareWeekAndContentUtils.hasAIConfiguration(shareRulePowerBean1.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRulePowerBean1.rule))) {
                            isFisrtCall = false;
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                        }
                    }
                    // Both branches above already showed the permission toast, so the method just
                    // stops here.
                    if (!isFisrtCall) {
                        return;
                    }
                    List<String> smartAbilityList;
                    if (type == TYPE_IPC) {
                        // The list is null when the device or its property bean is missing;
                        // control then skips the loop and reaches the unsupported toast.
                        smartAbilityList = deviceInfoBean == null || deviceInfoBean.getDevicePropertyBean() == null ? null : deviceInfoBean.getDevicePropertyBean().getSmartAbilityList();
                    } else {
                        DeviceInfoBean fatherDeviceInfo = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                        smartAbilityList = fatherDeviceInfo == null || fatherDeviceInfo.getDevicePropertyBean() == null ? null : fatherDeviceInfo.getDevicePropertyBean().getSmartAbilityList();
                    }
                    if (smartAbilityList != null) {
                        for (int i = 0; i < smartAbilityList.size(); i++) {
                            // The first entry that equals either name opens the configuration and
                            // returns. For example, ["Motion", "Humanoid"] opens it at index 1.
                            if (smartAbilityList.get(i).equals("DetectPerson") || smartAbilityList.get(i).equals("Humanoid")) {
                               ((MainAcitivty) mActivity).creatHumanoidConfigurationFragment(deviceInfoBean);
                                return;
                            }
                        }
                    }
                    // Reached when no list exists or no entry matched; the message is built from
                    // two joined resource strings.
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string17));
                } else if (mDeviceAbilityBean.isHasPersonDetect() == DeviceAbilityBean.Type.FALSA) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                } else {
                    oldVersionHuman();
                }

                break;

        }
    }

    /**
     * 能力未知时，根据智能能力列表判断是否支持人形检测
     */
    private void oldVersionHuman() {
        boolean isFisrtCall = true;
        if (type == TYPE_IPC) {
            ShareRuleHasPowerBean shareRulePowerBean1 = DeviceListController.getInstance().getShareRule(deviceInfoBean);
            if (deviceInfoBean.getOwned() != 1
                    && (shareRulePowerBean1 == null || ShareWeekAndContentUtils.hasAIConfiguration(shareRulePowerBean1.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRulePowerBean1.rule))) {
                isFisrtCall = false;
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
            }
        } else {
            ShareRuleHasPowerBean shareRulePowerBean1 = DeviceListController.getInstance().getShareRule(deviceInfoBean.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
            DeviceInfoBean nvr = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            boolean isOW = nvr != null && nvr.getOwned() == 1;
            if (!isOW && (shareRulePowerBean1 == null || ShareWeekAndContentUtils.hasAIConfiguration(shareRulePowerBean1.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRulePowerBean1.rule))) {
                isFisrtCall = false;
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
            }
        }
        if (!isFisrtCall) {
            return;
        }
        List<String> smartAbilityList;
        if (type == TYPE_IPC) {
            smartAbilityList = deviceInfoBean == null || deviceInfoBean.getDevicePropertyBean() == null ? null : deviceInfoBean.getDevicePropertyBean().getSmartAbilityList();
        } else {
            DeviceInfoBean fatherDeviceInfo = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            smartAbilityList = fatherDeviceInfo == null || fatherDeviceInfo.getDevicePropertyBean() == null ? null : fatherDeviceInfo.getDevicePropertyBean().getSmartAbilityList();
        }
        if (smartAbilityList != null) {
            for (int i = 0; i < smartAbilityList.size(); i++) {
                if (smartAbilityList.get(i).equals("DetectPerson") || smartAbilityList.get(i).equals("Humanoid")) {
                    ((MainAcitivty) mActivity).creatHumanoidConfigurationFragment(deviceInfoBean, DeviceAbilityBean.Type.UNINITIALIZED);
                    return;
                }
            }
        }
        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string17));
    }

    @Override
    public void onSingleClick(View v) {
        // Only the title's back view is handled; it delegates to the activity's back handling.
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
