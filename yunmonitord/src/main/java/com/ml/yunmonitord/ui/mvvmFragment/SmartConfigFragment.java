/*
 * Presents the smart (AI) configuration menu for one device and routes a tap on a menu entry to
 * the matching configuration screen on HomeAcitivty. The caller must pass in the device through
 * setDeviceInfoBean before init runs, because init reads the device id to request its ability from
 * the view model. That ability is stored later by handleMessage in mDeviceAbilityBean. onClick
 * then gates navigation in three steps: the ability flag for the feature, then the share rule when
 * the device (or its parent NVR) is not owned, then the smart ability strings reported in the
 * device properties.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetNewAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentPushConfigurationLayoutBinding;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicesetItemBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.SmartConfigFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能配置
 */
public class SmartConfigFragment extends BaseViewModelFragment<SmartConfigFragmentViewModel, FragmentPushConfigurationLayoutBinding>
        implements DeviceSetNewAdapter.ItemClick, TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    /**
     * The device being configured. It is set by setDeviceInfoBean and read by init and by every
     * click path, so it must be non-null once init runs.
     */
    DeviceInfoBean deviceInfoBean;
    private DeviceSetNewAdapter adapter;
    public static final String TAG = "SmartConfigFragment";
    //网络通道 0 为IPC直连  1 为nvr下IPC 默认0
    int type = TYPE_IPC;
    /**
     * Ability reply for this device. It stays null until handleMessage stores it, and onClick
     * refuses to navigate while it is null.
     */
    private DeviceAbilityBean mDeviceAbilityBean;
    public static final int TYPE_IPC = 0;
    public static final int TYPE_NVR = 1;

    /**
     * 默认IPC connection
     *
     * @param deviceInfoBean
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, DeviceAbilityBean abilityBean) {

        // A null or empty parent id selects TYPE_IPC; any other parent id selects TYPE_NVR. The
        // ability bean is stored as given, even if null.
        this.deviceInfoBean = deviceInfoBean;
        if (TextUtils.isEmpty(this.deviceInfoBean.getFatherDeviceId())) {
            // IPC
            type = TYPE_IPC;
        } else {
            // nvr
            type = TYPE_NVR;
        }
        this.mDeviceAbilityBean = abilityBean;
    }

    @Override
    protected void init() {
        // Registers this fragment as a bus callback under TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        getViewDataBinding().title.setInit(MyApplication.getResourcesContext().getResources().getString(R.string.smart_string_ai), this);
        adapter = new DeviceSetNewAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        // The menu holds a single entry, humanoid configuration. onClick switches on the entry's
        // type, so an entry added here needs a matching case there to do anything.
        ArrayList<DevicesetItemBean> datas = new ArrayList<>();
        //human
        DevicesetItemBean devicesetItemBean10 = new DevicesetItemBean(MyApplication.getResourcesContext().getResources().getString(R.string.humanoid_configuration), DeviceSetNewFragmentHelp.BaesType.humanoid_configuration, R.mipmap.humanoid_configuration);
        datas.add(devicesetItemBean10);
        adapter.setData(datas);

        // Asks the view model for the device ability. handleMessage stores the reply, so a tap
        // that arrives before the reply still finds mDeviceAbilityBean null.
        baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onClick(DevicesetItemBean bean) {
        getParentFragment();

        // Without the ability reply the click is dropped: the user is told the request is still
        // running and it is sent again, so a second tap is needed once the reply arrives.
        if (mDeviceAbilityBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
            baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
            return;
        }
        // Each case branches on a three-state ability flag. TRUE runs the full checks inline,
        // FALSA only shows a not-supported toast, and any other value falls back to an oldVersion
        // method, which repeats the same checks and opens the screen with Type.UNINITIALIZED.
        switch (bean.getType()) {
            case humanoid_configuration:
                //人形智能
                if (mDeviceAbilityBean.isHasPersonDetect() == DeviceAbilityBean.Type.TRUE) {
                    // Permission gate for a direct device: the share rule and ownership both come
                    // from the device itself. An owned device (getOwned() == 1) skips the rule
                    // check entirely.
                    if (type == TYPE_IPC) {
                        ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                        //分享规则为空或不在有效期内
                        if (deviceInfoBean.getOwned() != 1) {//共享
                            // A shared device is refused when it has no rule, when
                            // hasAIConfiguration returns a positive value for its power field, or
                            // when checkRuleTime rejects the rule. Any one of the three stops
                            // navigation with a permission toast.
                            if (shareRuleHasPowerBean == null || ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                                return;
                            }
                        }
                    } else {
                        // Under an NVR the rule is looked up by parent id and the current user's
                        // id, and ownership is read from the parent device. A parent missing from
                        // DeviceListController ends the click with a data error toast.
                        ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
                        DeviceInfoBean father = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                        if (father == null) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                            return;
                        }
                        //分享规则为空或不在有效期内
                        if (father.getOwned() != 1) {//共享
                            if (shareRuleHasPowerBean == null || ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                                return;
                            }
                        }
                    }
                    // Second gate: even with the ability TRUE, the device properties must list a
                    // person-detection capability. The list comes from the device itself for
                    // TYPE_IPC and from the parent device for TYPE_NVR.
                    boolean isPersonDeect = false;

                    List<String> smartAbilityList = null;
                    if (type == TYPE_IPC) {
                        if (deviceInfoBean.getmDevicePropertyBean() != null) {
                            smartAbilityList = deviceInfoBean.getmDevicePropertyBean().getSmartAbilityList();
                        }
                    } else {
                        DeviceInfoBean deviceInfoBean1 = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                        if (deviceInfoBean1 != null) {
                            if (deviceInfoBean1.getmDevicePropertyBean() != null) {
                                smartAbilityList = deviceInfoBean1.getmDevicePropertyBean().getSmartAbilityList();
                            }
                        }
                    }

                    // A missing property bean or parent leaves the list null, and a null list
                    // counts as unsupported. Matching is exact and case sensitive: for example
                    // ["EBike", "Humanoid"] matches at index 1, while "humanoid" matches nothing.
                    if (smartAbilityList != null) {
                        for (int i = 0; i < smartAbilityList.size(); i++) {
                            if (smartAbilityList.get(i).equals("DetectPerson") || smartAbilityList.get(i).equals("Humanoid")) {
                                isPersonDeect = true;
                                break;
                            }
                        }
                    }
                    if (!isPersonDeect) {
                        // The toast text is two string resources concatenated.
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string17));
                        return;
                    }
                    ((HomeAcitivty) mActivity).creatHumanoidConfigurationFragment(deviceInfoBean);
                } else if (mDeviceAbilityBean.isHasPersonDetect() == DeviceAbilityBean.Type.FALSA) {
                    //不支持人形
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                } else {
                    //real为UNINITIALIZED，请求失败跳对应负载界面
                    oldVersionHuman();
                }
                break;
            case electric_vehicle_config:
                //电动车，非机动车检测
                if (mDeviceAbilityBean.isHasEbikeDetect() == DeviceAbilityBean.Type.TRUE) {
                    // Same permission gate as the humanoid case, applied before opening the
                    // electric vehicle screen.
                    if (type == TYPE_IPC) {
                        ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                        //分享规则为空或不在有效期内
                        if (deviceInfoBean.getOwned() != 1) {//共享
                            if (shareRuleHasPowerBean == null || ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                                return;
                            }
                        }
                    } else {
                        ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
                        DeviceInfoBean father = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                        if (father == null) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                            return;
                        }
                        //分享规则为空或不在有效期内
                        if (father.getOwned() != 1) {//共享
                            if (shareRuleHasPowerBean == null || ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                                return;
                            }
                        }
                    }
                    // Same capability check as the humanoid case, except that only the exact
                    // string "EBike" is accepted.
                    boolean isPersonDeect = false;

                    List<String> smartAbilityList = null;
                    if (type == TYPE_IPC) {
                        if (deviceInfoBean.getmDevicePropertyBean() != null) {
                            smartAbilityList = deviceInfoBean.getmDevicePropertyBean().getSmartAbilityList();
                        }
                    } else {
                        DeviceInfoBean deviceInfoBean1 = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                        if (deviceInfoBean1 != null) {
                            if (deviceInfoBean1.getmDevicePropertyBean() != null) {
                                smartAbilityList = deviceInfoBean1.getmDevicePropertyBean().getSmartAbilityList();
                            }
                        }
                    }

                    if (smartAbilityList != null) {
                        for (int i = 0; i < smartAbilityList.size(); i++) {
                            if (smartAbilityList.get(i).equals("EBike")) {
                                isPersonDeect = true;
                                break;
                            }
                        }
                    }
                    if (!isPersonDeect) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string19));
                        return;
                    }
                    ((HomeAcitivty) mActivity).creatElectricVehicleConfigfragment(deviceInfoBean);
                } else if (mDeviceAbilityBean.isHasEbikeDetect() == DeviceAbilityBean.Type.FALSA) {
                    //不支持电动车，非机动车
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                } else {
                    //real为UNINITIALIZED，请求失败跳对应负载界面
                    oldVersionEBike();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fallback used when the ebike ability flag is neither TRUE nor FALSA. It applies the same
     * share-rule gate and "EBike" capability check as onClick, then opens the electric vehicle
     * screen with Type.UNINITIALIZED so that screen receives the unknown ability state.
     */
    private void oldVersionEBike() {
        if (type == TYPE_IPC) {
            ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
            //分享规则为空或不在有效期内
            if (deviceInfoBean.getOwned() != 1) {//共享
                if (shareRuleHasPowerBean == null || ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                    return;
                }
            }
        } else {
            ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
            DeviceInfoBean father = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (father == null) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                return;
            }
            //分享规则为空或不在有效期内
            if (father.getOwned() != 1) {//共享
                if (shareRuleHasPowerBean == null || ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                    return;
                }
            }
        }
        boolean isPersonDeect = false;

        List<String> smartAbilityList = null;
        if (type == TYPE_IPC) {
            if (deviceInfoBean.getmDevicePropertyBean() != null) {
                smartAbilityList = deviceInfoBean.getmDevicePropertyBean().getSmartAbilityList();
            }
        } else {
            DeviceInfoBean deviceInfoBean1 = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (deviceInfoBean1 != null) {
                if (deviceInfoBean1.getmDevicePropertyBean() != null) {
                    smartAbilityList = deviceInfoBean1.getmDevicePropertyBean().getSmartAbilityList();
                }
            }
        }

        if (smartAbilityList != null) {
            for (int i = 0; i < smartAbilityList.size(); i++) {
                if (smartAbilityList.get(i).equals("EBike")) {
                    isPersonDeect = true;
                    break;
                }
            }
        }
        if (!isPersonDeect) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string19));
            return;
        }
        ((HomeAcitivty) mActivity).creatElectricVehicleConfigfragment(deviceInfoBean, DeviceAbilityBean.Type.UNINITIALIZED);
    }

    /**
     * Humanoid counterpart of oldVersionEBike. It uses the same permission gate, accepts
     * "DetectPerson" or "Humanoid", and passes Type.UNINITIALIZED to the humanoid screen.
     */
    private void oldVersionHuman() {
        if (type == TYPE_IPC) {
            ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
            //分享规则为空或不在有效期内
            if (deviceInfoBean.getOwned() != 1) {//共享
                if (shareRuleHasPowerBean == null || ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                    return;
                }
            }
        } else {
            ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
            DeviceInfoBean father = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (father == null) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                return;
            }
            //分享规则为空或不在有效期内
            if (father.getOwned() != 1) {//共享
                if (shareRuleHasPowerBean == null || ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                    return;
                }
            }
        }
        boolean isPersonDeect = false;

        List<String> smartAbilityList = null;
        if (type == TYPE_IPC) {
            if (deviceInfoBean.getmDevicePropertyBean() != null) {
                smartAbilityList = deviceInfoBean.getmDevicePropertyBean().getSmartAbilityList();
            }
        } else {
            DeviceInfoBean deviceInfoBean1 = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (deviceInfoBean1 != null) {
                if (deviceInfoBean1.getmDevicePropertyBean() != null) {
                    smartAbilityList = deviceInfoBean1.getmDevicePropertyBean().getSmartAbilityList();
                }
            }
        }

        if (smartAbilityList != null) {
            for (int i = 0; i < smartAbilityList.size(); i++) {
                if (smartAbilityList.get(i).equals("DetectPerson") || smartAbilityList.get(i).equals("Humanoid")) {
                    isPersonDeect = true;
                    break;
                }
            }
        }
        if (!isPersonDeect) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string17));
            return;
        }
        ((HomeAcitivty) mActivity).creatHumanoidConfigurationFragment(deviceInfoBean, DeviceAbilityBean.Type.UNINITIALIZED);
    }

    @Override
    public Class<SmartConfigFragmentViewModel> getModelClass() {
        return SmartConfigFragmentViewModel.class;
    }

    @Override
    public boolean handleMessage(Message message) {
        // For both the show and the hide loading-dialog messages, arg1 is forwarded to
        // HomeAcitivty.
        switch (message.what) {

            // hide loading dialog
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
            // show loading dialog
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            // device ability received
            case 65582:
                // Replaces any earlier ability, and later taps in onClick read this value.
                // message.obj must be a DeviceAbilityBean, or the cast throws ClassCastException.
                mDeviceAbilityBean = (DeviceAbilityBean) message.obj;
                break;
        }
        // Returns false for every message, whether handled or not.
        return false;
    }

    @Override
    public int getLayoutId() {
        // Reuses the push configuration layout; init relies on it providing the title and rv
        // views.
        return R.layout.fragment_push_configuration_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Returns this fragment itself as the ViewModel store owner.
        return this;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
