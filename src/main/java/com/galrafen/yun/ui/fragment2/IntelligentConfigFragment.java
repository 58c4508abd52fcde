/*
 * Shows a one-item intelligent-settings list for a single camera and decides whether tapping its
 * humanoid entry may open the humanoid configuration screen. The caller supplies the device and
 * its cached abilities through setDeviceInfoBean; init then builds the list and asks the view
 * model for fresh abilities, and handleMessage stores them when they arrive as a message. A tap
 * first needs that ability bean, then checks the person-detection ability, then the user's right
 * to configure (ownership or a current share rule), and then whether the smart ability list names
 * person detection. Only after all of these does it ask MainAcitivty to open the next screen.
 * Devices with a father device id take their rights and ability list from that parent device.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AdvancedConfigAdapter;
import com.galrafen.yun.bean.DeviceAbilityBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicesetItemBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.AlarmPushConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.ShareWeekAndContentUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.DevcieBaseInfoFragmentHelp;
import com.galrafen.yun.viewmodel.IntelligentConfigViewModel;

import java.util.ArrayList;
import java.util.List;

public class IntelligentConfigFragment extends BaseViewModelFragment<IntelligentConfigViewModel, AlarmPushConfigLayoutBinding>
        implements AdvancedConfigAdapter.ItemClick, TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {


    /**
     * Key under which init registers this fragment with LiveDataBusController.
     */
    public static final String TAG = "IntelligentConfigFragment";
    /**
     * Cached abilities. This stays null until setDeviceInfoBean or message 65582 supplies it, and
     * onClick refuses to go on while it is null.
     */
    private DeviceAbilityBean mDeviceAbilityBean;
    private AdvancedConfigAdapter adapter;
    /**
     * Values of type: TYPE_IPC for a stand-alone device, TYPE_NVR for a device that has a father
     * device id.
     */
    public final static int TYPE_IPC = 0;
    public final static int TYPE_NVR = 1;
    int type = 0;
    DeviceInfoBean deviceInfoBean;

    /**
     * Must be called before init runs, because init and onClick dereference deviceInfoBean without
     * a null check. The type is derived here: an empty or null father id gives TYPE_IPC (0), and
     * any non-empty id gives TYPE_NVR (1), which later makes the permission and ability checks
     * look up the parent device instead.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, DeviceAbilityBean mDeviceAbilityBean) {
        this.deviceInfoBean = deviceInfoBean;
        this.type = TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) ? TYPE_IPC : TYPE_NVR;
        this.mDeviceAbilityBean = mDeviceAbilityBean;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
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
    public boolean handleMessage(Message msg) {
        // Message codes are handled as plain numbers, and the method returns false whatever the
        // code.
        switch (msg.what) {
            case 65582:
                // Stores the ability bean carried in msg.obj, which lets the next onClick get past
                // its null check.
                mDeviceAbilityBean = (DeviceAbilityBean) msg.obj;
                break;
            // Shows or hides MainAcitivty's loading dialog, passing msg.arg1 to both the show and
            // the cancel call.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    @Override
    protected void init() {
        // Registers under TAG with a null third argument, so bus events reach this fragment
        // through LiveDataBusCallBack.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_ai), this);
        // The adapter calls back into onClick through setListener, and the list holds only the
        // single humanoid configuration entry built below.
        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        List<DevicesetItemBean> bary_duration = new ArrayList<>();
        bary_duration.add(new DevicesetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.humanoid_configuration), DevcieBaseInfoFragmentHelp.BaesType.humanoid_configuration, R.mipmap.humanoid_configuration));
        adapter.setData(bary_duration);
        // Starts the ability request at once so the bean may already be set before the first tap;
        // a DeviceAbilityBean that arrives as message 65582 is stored by handleMessage.
        baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Only the title's back control is handled, and it hands off to the activity's back
        // handling.
        if (v.getId() == R.id.back) {
            //点击返回
            mActivity.onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }

    @Override
    public void onClick(DevicesetItemBean temp) {
        getParentFragment();
        // Without abilities, the tap becomes a toast plus a new ability request, so a later tap
        // can proceed once the reply has been stored.
        if (mDeviceAbilityBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
            baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
            return;
        }
        switch (temp.getType()) {
            case humanoid_configuration:
                // There are three outcomes. TRUE runs the full check here, FALSA shows an
                // unsupported toast, and any other value falls to oldVersionHuman, which repeats
                // the rights and ability-list checks but opens the screen with Type.UNINITIALIZED.
                if(mDeviceAbilityBean.isHasPersonDetect() == DeviceAbilityBean.Type.TRUE) {
                    if(type == TYPE_IPC) {
                        // Stand-alone device: the share rule is looked up from the device bean
                        // itself.
                        ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                        // Access is allowed when the device is owned (getOwned() == 1), or when a
                        // share rule exists, hasAIConfiguration on its power returns zero or less,
                        // and checkRuleTime accepts its rule. For example, an unowned device whose
                        // rule gives hasAIConfiguration 0 and passes checkRuleTime is allowed; the
                        // same rule with hasAIConfiguration 1 ends in the no-permission toast.
                        if (deviceInfoBean.getOwned() == 1 ||
                                (shareRuleHasPowerBean != null &&
                                        (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) <= 0) &&
                                        TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                            // Reads the smart ability names from this device's property bean. If
                            // that bean is missing, the list stays null and the device counts as
                            // unsupported.
                            List<String> sb = null;
                            if(type == TYPE_IPC) {
                                if (deviceInfoBean.getmDevicePropertyBean() != null) {
                                    sb = deviceInfoBean.getmDevicePropertyBean().getSmartAbilityList();
                                }
                            }else {
                                DeviceInfoBean fatherDeviecInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                                if(fatherDeviecInfoBean != null && fatherDeviecInfoBean.getmDevicePropertyBean() != null){
                                    sb = fatherDeviecInfoBean.getmDevicePropertyBean().getSmartAbilityList();
                                }
                            }
                            boolean support = false;
                            if (sb != null) {
                                // Either DetectPerson or Humanoid anywhere in the list counts as
                                // support, and the scan stops at the first match.
                                for (int i = 0; i < sb.size(); i++) {
                                    if (sb.get(i).equals("DetectPerson")
                                        ||sb.get(i).equals("Humanoid")) {
                                        support = true;
                                        break;
                                    }
                                }
                            }
                            if (support) {
                                ((MainAcitivty) mActivity).creatHumanoidConfigurationFragment(deviceInfoBean);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string17));
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                        }
                    }else {
                        // Device under a father device: the share rule is looked up by the father
                        // id and the current user's id, and ownership is read from the father's
                        // DeviceInfoBean. getUserInfoBean() is dereferenced here without a null
                        // check.
                        ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
                        DeviceInfoBean nvr = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                        // Same rule as the stand-alone branch, except that when the father entry
                        // is missing, only the share rule can grant access.
                        if(((nvr != null && nvr.getOwned() == 1) || (
                                shareRuleHasPowerBean != null &&
                                        (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) <= 0 ) &&
                                        TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)
                            ))){
                            // In this branch type is TYPE_NVR, so the ability names come from the
                            // father device's property bean.
                            List<String> sb = null;
                            if(type == TYPE_IPC) {
                                if (deviceInfoBean.getmDevicePropertyBean() != null) {
                                    sb = deviceInfoBean.getmDevicePropertyBean().getSmartAbilityList();
                                }
                            }else {
                                DeviceInfoBean fatherDeviecInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                                if(fatherDeviecInfoBean != null && fatherDeviecInfoBean.getmDevicePropertyBean() != null){
                                    sb = fatherDeviecInfoBean.getmDevicePropertyBean().getSmartAbilityList();
                                }
                            }
                            boolean support = false;
                            if (sb != null) {
                                for (int i = 0; i < sb.size(); i++) {
                                    if (sb.get(i).equals("DetectPerson")
                                        ||sb.get(i).equals("Humanoid")) {
                                        support = true;
                                        break;
                                    }
                                }
                            }
                            // Opens the screen with the device alone, whereas oldVersionHuman also
                            // passes an ability type.
                            if (support) {
                                ((MainAcitivty) mActivity).creatHumanoidConfigurationFragment(deviceInfoBean);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string17));
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                        }
                    }
                } else if (mDeviceAbilityBean.isHasPersonDetect() == DeviceAbilityBean.Type.FALSA) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                } else {
                    oldVersionHuman();
                }
                break;
        }
    }

    /**
     * Fallback for an ability answer that is neither TRUE nor FALSA. The rights check runs first
     * and returns after its toast, and the ability-list check runs only when the rights check
     * passes.
     */
    private void oldVersionHuman() {
        if(type == TYPE_IPC) {
            ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
            // The empty if body means the check has passed; only the else branch stops the method.
            if (deviceInfoBean.getOwned() == 1 ||
                    (shareRuleHasPowerBean != null &&
                            (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) <= 0) &&
                            TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
            } else {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                return;
            }
        }else {
            ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
            DeviceInfoBean nvr = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            // Negated form of the father-device rule in onClick, so a failed check shows the toast
            // and returns.
            if(!((nvr != null && nvr.getOwned() == 1) || (
                    shareRuleHasPowerBean != null &&
                            (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) <= 0 ) &&
                            TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)
            )) ){
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                return;
            }
        }
        List<String> sb = null;
        if(type == TYPE_IPC) {
            if (deviceInfoBean.getmDevicePropertyBean() != null) {
                sb = deviceInfoBean.getmDevicePropertyBean().getSmartAbilityList();
            }
        }else {
            DeviceInfoBean fatherDeviecInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if(fatherDeviecInfoBean != null && fatherDeviecInfoBean.getmDevicePropertyBean() != null){
                sb = fatherDeviecInfoBean.getmDevicePropertyBean().getSmartAbilityList();
            }
        }
        boolean support = false;
        if (sb != null) {
            for (int i = 0; i < sb.size(); i++) {
                if (sb.get(i).equals("DetectPerson") || sb.get(i).equals("Humanoid")) {
                    support = true;
                    break;
                }
            }
        }
        // Unlike onClick, this passes DeviceAbilityBean.Type.UNINITIALIZED along with the device.
        if (support) {
            ((MainAcitivty) mActivity).creatHumanoidConfigurationFragment(deviceInfoBean, DeviceAbilityBean.Type.UNINITIALIZED);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string17));
        }
    }

}
