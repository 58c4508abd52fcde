/*
 * Shows a device's smart configuration entries as a list and opens the matching screen when one is
 * tapped. init registers for bus callbacks, sets up the title and adapter, then after 200 ms asks
 * the view model for the device's configuration ability, picking the target device by its kind and
 * recording that choice in the type field. Replies come back through handleMessage, which turns an
 * ability bean or a list of BaseType values into DeviceSetItemBean rows, hides the hint image when
 * rows exist and fills the adapter. onClick routes a tapped row by its BaseType and checks share
 * permissions on the owning device before opening the alarm or humanoid screens. setDeviceInfoBean
 * must be called before the delayed request runs, because every path reads info.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.bean.ConfigAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceConfigAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.SmartConfigLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.SmartConfigViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智能配置
 */
public class SmartConfigFragment extends BaseViewModelFragment<SmartConfigViewModel, SmartConfigLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AdvancedConfigAdapter.ItemClick {
    /**
     * Key under which init registers this fragment with LiveDataBusController.
     */
    public static final String TAG = "SmartConfigFragment";
    /**
     * Created in init before any request is posted, so handleMessage and initItemForPk can call
     * setData on it without a null check.
     */
    private AdvancedConfigAdapter adapter;
    /**
     * The device being configured; it is supplied through setDeviceInfoBean and read by init's
     * delayed request, onClick and the permission checks, all of which fail with a null pointer if
     * it was never set.
     */
    DeviceInfoBean info;

    /**
     * Holds the ability bean from the last successful reply to message 20820; the shown code
     * stores it but builds rows straight from the message.
     */
    private DeviceConfigAbilityBean mDeviceAbilityBean;
    /**
     * Records which request path init took; onClick reads it to send detail screens of
     * TYPE_GUN_BALL devices to the second child device instead of info.
     */
    private DeviceTypeForSmart type = DeviceTypeForSmart.TYPE_IPC;
    /**
     * Labels for the nine fixed smart entries, indexed 0 to 8 by initItem and creatItem, so the
     * smart_comfig array must hold at least nine strings or building rows throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] stringArray;

    /**
     * Set by init: TYPE_GUN_BALL when DevicePkTypeUtil.isGunBall matches, TYPE_NVR when info has a
     * father device id, otherwise TYPE_IPC.
     */
    public enum DeviceTypeForSmart {
        TYPE_IPC, TYPE_NVR, TYPE_GUN_BALL
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_config_layout;
    }

    @Override
    public Class<SmartConfigViewModel> getModelClass() {
        return SmartConfigViewModel.class;
    }

    /**
     * Returning the fragment itself scopes the SmartConfigViewModel to this fragment, so each
     * instance gets its own view model that goes away with it.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Every handled case returns false after its work, and unknown message codes return false
     * without touching the adapter.
     */
    @Override
    public boolean handleMessage(Message msg) {
        List<DeviceSetItemBean> itemBeans;
        switch (msg.what) {
            case 20820:
                // A zero arg1 means the reply carries a DeviceConfigAbilityBean; any other value
                // falls back to the rows chosen from the device type alone.
                if (msg.arg1 == 0) {
                    mDeviceAbilityBean = (DeviceConfigAbilityBean) msg.obj;
                    itemBeans = initItem(mDeviceAbilityBean);
                    if (itemBeans != null && itemBeans.size() > 0) {
                        //隐藏提示图片
                        getViewDataBinding().im.setVisibility(View.GONE);
                    }
                } else {
                    // Returns at once because initItemForPk fills the adapter itself, or starts
                    // another request, so the shared setData below must not run with a null list.
                    initItemForPk();
                    return false;
                }

                break;
            case 65582:
                // This reply carries a DeviceAbilityBean, so the overload that reads its boolean
                // flags is chosen rather than the one that maps BaseType values.
                itemBeans = initItem((DeviceAbilityBean) msg.obj);
                if (itemBeans != null && itemBeans.size() > 0) {
                    //隐藏提示图片
                    getViewDataBinding().im.setVisibility(View.GONE);
                }
                break;
            case 20873:
                // The ConfigAbilityBean list is first turned into BaseType values by the helper,
                // then into rows by creatItem, which returns an empty list for a null input.
                itemBeans = creatItem(DeviceSetFragmentHelp.creatAlarmTypeEnum(((ConfigAbilityBean) msg.obj).getList()));
                if (itemBeans != null && itemBeans.size() > 0) {
                    //隐藏提示图片
                    getViewDataBinding().im.setVisibility(View.GONE);
                }
                break;
            default:
                return false;
        }
        // Reached only by the three handled cases; an empty list still replaces the adapter data,
        // while the hint image stays visible.
        adapter.setData(itemBeans);

        return false;
    }

    @Override
    protected void init() {
        // Registration comes first so bus callbacks can reach this fragment; it happens before the
        // ability request is posted.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.smart_string_ai), this);
        // Loaded before the delayed request is posted, so the labels exist by the time any reply
        // is turned into rows.
        stringArray = mActivity.getResources().getStringArray(R.array.smart_comfig);
        adapter = new AdvancedConfigAdapter();
        adapter.setListener(this);
        getViewDataBinding().rv.setAdapter(adapter);
        //延时200ms后请求智能配置能力
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DevicePkTypeUtil.isGunBall(info)) {
                    type = DeviceTypeForSmart.TYPE_GUN_BALL;
                    List<DeviceInfoBean> list = DeviceListController.getInstance().getChildDeviceInfoBean(info.getDeviceId());
                    // A gun-ball device needs at least two children; the second child is queried
                    // with config type 2, and with fewer children no request is made, so the list
                    // stays empty and the hint image stays visible.
                    if (list != null && list.size() > 1) {
                        baseViewModel.getDeviceConfigAbility(list.get(1), 2);
                    }
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Every non-gun-ball request sends ConfigType 2; for example a child
                        // channel 3 under a parent sends {"ConfigType":2,"Ch":3} to the parent's
                        // id.
                        jsonObject.put("ConfigType", 2);
                        // A non-empty father id marks a channel of a parent device, so the parent
                        // is asked with the channel number and the type becomes TYPE_NVR; a
                        // standalone device is asked directly as TYPE_IPC.
                        if (!TextUtils.isEmpty(info.getFatherDeviceId())) {
                            jsonObject.put("Ch", info.getChannelNo());
                            baseViewModel.getDeviceConfigAbility(info.getFatherDeviceId(), jsonObject);
                            type = DeviceTypeForSmart.TYPE_NVR;
                        } else {
                            baseViewModel.getDeviceConfigAbility(info.getDeviceId(), jsonObject);
                            type = DeviceTypeForSmart.TYPE_IPC;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 200);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        // Only the back button is handled; other clicks from the title view are ignored.
        if (id == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Builds rows from the ability flags in a fixed order, using labels 0 to 8 from stringArray;
     * entries 3 to 8 all depend on the motion-detect flag, so one true motion flag adds seven rows
     * while a false one adds none of them.
     */
    private List<DeviceSetItemBean> initItem(DeviceAbilityBean obj) {
        List<DeviceSetItemBean> cameraSetItemBeans = new ArrayList<>();
        if (obj.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[0], DeviceSetFragmentHelp.BaseType.smart_motiondetect
                    , R.mipmap.smart_motiondetect));
        }
        if (obj.isHasVideoHide() == DeviceAbilityBean.Type.TRUE) {
            cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[1], DeviceSetFragmentHelp.BaseType.smart_videohide
                    , R.mipmap.smart_videohide));
        }
        if (obj.isHasPersonDetect() == DeviceAbilityBean.Type.TRUE) {
            cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[2], DeviceSetFragmentHelp.BaseType.smart_persondetect
                    , R.mipmap.smart_persondetect));
        }
        if (obj.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[3], DeviceSetFragmentHelp.BaseType.smart_regionalinvasion
                    , R.mipmap.smart_regionalinvasion));
        }
        if (obj.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[4], DeviceSetFragmentHelp.BaseType.smart_detectwire
                    , R.mipmap.smart_detectwire));
        }
        if (obj.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[5], DeviceSetFragmentHelp.BaseType.smart_personstaying
                    , R.mipmap.smart_personstaying));
        }
        if (obj.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[6], DeviceSetFragmentHelp.BaseType.smart_detectabsent
                    , R.mipmap.smart_detectabsent));
        }
        if (obj.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[7], DeviceSetFragmentHelp.BaseType.smart_parkingviolation
                    , R.mipmap.smart_parkingviolation));
        }
        if (obj.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[8], DeviceSetFragmentHelp.BaseType.smart_retrograde
                    , R.mipmap.smart_retrograde));
        }

        // This entry is labelled alarm_in and carries the smart_alarm_in type. A click on it
        // is therefore routed like the alarm_in entry built in creatItem.
        if (obj.isHasPersonDetect() == DeviceAbilityBean.Type.TRUE) {
            cameraSetItemBeans.add(new DeviceSetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_in), DeviceSetFragmentHelp.BaseType.smart_alarm_in
                    , R.mipmap.smart_persondetect));
        }


        return cameraSetItemBeans;
    }

    /**
     * Maps the config ability through DeviceSetFragmentHelp into BaseType values and reuses
     * creatItem, so both reply shapes end up with the same labels and icons.
     */
    private List<DeviceSetItemBean> initItem(DeviceConfigAbilityBean obj) {
        return creatItem(DeviceSetFragmentHelp.creatAlarmTypeEnum(obj));
    }


    @Override
    public void onClick(DeviceSetItemBean type) {
        if (type.getType() == DeviceSetFragmentHelp.BaseType.smart_smartalarm) {
            // A status of 3 shows the device_offline message and stops before any permission
            // check.
            if (info.getStatus() == 3) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                return;
            }
            if (checkIsOwn(7) == false) {
                return;
            }
            ((MainAcitivty) mActivity).creatAlarmConfigFragment(info);
        } else if (type.getType() == DeviceSetFragmentHelp.BaseType.smart_personconfig || type.getType() == DeviceSetFragmentHelp.BaseType.humanoid_configuration) {
            creatSmartPersonconfig();
        } else {
            // For a gun-ball device the detail screen targets the second child, matching the
            // device that init queried; with fewer than two children the tap does nothing.
            if (this.type == DeviceTypeForSmart.TYPE_GUN_BALL) {
                List<DeviceInfoBean> list = DeviceListController.getInstance().getChildDeviceInfoBean(info.getDeviceId());
                if (list != null && list.size() > 1) {
                    ((MainAcitivty) mActivity).creatSmartConfigDetailedFragment(list.get(1), type.getType(), type.getName());
                }
            } else {
                ((MainAcitivty) mActivity).creatSmartConfigDetailedFragment(info, type.getType(), type.getName());

            }

        }
    }

    /**
     * Resolves the device whose ownership matters, info itself or its father, then checks the
     * share rule for the permission kind i; kinds outside 3 to 7 fall through to true, and onClick
     * passes 7.
     */
    private boolean checkIsOwn(int i) {
        DeviceInfoBean mDeviceInfoBean = null;
        ShareRuleHasPowerBean shareRulePowerBean = null;
        if (TextUtils.isEmpty(info.getFatherDeviceId())) {
            mDeviceInfoBean = info;
            shareRulePowerBean = DeviceListController.getInstance().getShareRule(info);//share
        } else {
            // A child channel takes ownership and share rules from its father; if the father
            // cannot be found, the data_error message is shown and false is returned.
            mDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(info.getFatherDeviceId());
            if (mDeviceInfoBean != null) {
                shareRulePowerBean = DeviceListController.getInstance().getShareRule(mDeviceInfoBean);//share
            }
        }
        if (mDeviceInfoBean == null) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
            return false;
        }
        switch (i) {
            case 3:
                // An owned device (owned equal to 1) passes every kind without reading any share
                // rule.
                if (mDeviceInfoBean.getOwned() == 1) {
                    return true;
                }
                // A shared device passes kind 3 only when a rule exists, hasTimeSet returns zero
                // or less and the rule time check holds; otherwise the no_have_this_right message
                // is shown.
                if (shareRulePowerBean != null && ShareWeekAndContentUtils.hasTimeSet(shareRulePowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRulePowerBean.rule)) {
                    return true;
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                    return false;
                }
            case 4:
                if (mDeviceInfoBean.getOwned() == 1) {
                    return true;
                }

                // The two parenthesized tests differ only in the time check, so this refuses
                // whenever the rule is missing or hasPushAlarm is above zero.
                if (shareRulePowerBean == null || (ShareWeekAndContentUtils.hasPushAlarm(shareRulePowerBean.power) > 0 && TimeZoneUtil.checkRuleTime(shareRulePowerBean.rule))
                        || (ShareWeekAndContentUtils.hasPushAlarm(shareRulePowerBean.power) > 0 && !TimeZoneUtil.checkRuleTime(shareRulePowerBean.rule))) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_push_configuration_permission));
                    return false;
                }
                // After the refusal above hasPushAlarm is zero or less, so a value of exactly zero
                // passes, and a negative value passes only if the rule time check holds.
                if (ShareWeekAndContentUtils.hasPushAlarm(shareRulePowerBean.power) >= 0 || TimeZoneUtil.checkRuleTime(shareRulePowerBean.rule)) {
                    return true;
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                    return false;
                }
            case 5:
                if (mDeviceInfoBean.getOwned() == 1) {
                    return true;
                }
                // Same pattern as kind 4 with hasDeviceSet: a missing rule or a positive value
                // shows the no_device_configuration_permissions message.
                if (shareRulePowerBean == null || (ShareWeekAndContentUtils.hasDeviceSet(shareRulePowerBean.power) > 0 && TimeZoneUtil.checkRuleTime(shareRulePowerBean.rule))
                        || (ShareWeekAndContentUtils.hasDeviceSet(shareRulePowerBean.power) > 0 && !TimeZoneUtil.checkRuleTime(shareRulePowerBean.rule))) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_device_configuration_permissions));
                    return false;
                }
                if (ShareWeekAndContentUtils.hasDeviceSet(shareRulePowerBean.power) >= 0 || TimeZoneUtil.checkRuleTime(shareRulePowerBean.rule)) {
                    return true;
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                    return false;
                }
            case 6:
            case 7:
                if (mDeviceInfoBean.getOwned() == 1) {
                    return true;
                }
                // Kinds 6 and 7 share one test and differ only in the refusal message; for example
                // owned 0 with hasAIConfiguration returning 1 is refused, while a return of 0
                // reaches the second test below.
                if (shareRulePowerBean == null || (ShareWeekAndContentUtils.hasAIConfiguration(shareRulePowerBean.power) > 0 && TimeZoneUtil.checkRuleTime(shareRulePowerBean.rule))
                        || (ShareWeekAndContentUtils.hasAIConfiguration(shareRulePowerBean.power) > 0 && !TimeZoneUtil.checkRuleTime(shareRulePowerBean.rule))) {
                    if (i == 6) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_alarm_permission));
                    }
                    return false;
                }
                // This second test also reads hasAIConfiguration. It passes when that
                // value is zero or more, or when the rule time check holds.
                if (ShareWeekAndContentUtils.hasAIConfiguration(shareRulePowerBean.power) >= 0 || TimeZoneUtil.checkRuleTime(shareRulePowerBean.rule)) {
                    return true;
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                    return false;
                }


        }
        return true;

    }


    private void creatSmartPersonconfig() {
        boolean mFlag = false;
        // Permission is checked on the owning device: info when it has no father id, otherwise the
        // father, whose rule is looked up by father id and the current user's id.
        if (TextUtils.isEmpty(info.getFatherDeviceId())) {
            ShareRuleHasPowerBean shareRulePowerBean = DeviceListController.getInstance().getShareRule(info);//share
            if (info.getOwned() != 1) {
                // A shared standalone device is refused when the rule is missing,
                // hasAIConfiguration is above zero, or the rule time check fails; an owned one
                // skips this test.
                if (shareRulePowerBean == null || (ShareWeekAndContentUtils.hasAIConfiguration(shareRulePowerBean.power) > 0 || TimeZoneUtil.checkRuleTime(shareRulePowerBean.rule) == false)) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                    return;
                }
            }
        } else {
            ShareRuleHasPowerBean shareRulePowerBean = DeviceListController.getInstance().getShareRule(info.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());//share
            DeviceInfoBean fatherDeviceBean = DeviceListController.getInstance().getDeviceInfoBean(info.getFatherDeviceId());
            // A missing father shows the data_error message and stops before any ability lookup.
            if (fatherDeviceBean == null) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                return;
            }
            if (fatherDeviceBean.getOwned() != 1) {
                if (shareRulePowerBean == null || (ShareWeekAndContentUtils.hasAIConfiguration(shareRulePowerBean.power) > 0 || TimeZoneUtil.checkRuleTime(shareRulePowerBean.rule) == false)) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                    return;
                }
            }
        }


        // The smart ability list comes from the same device the permission check used, so a
        // channel inherits its father's abilities.
        List<String> smartList = null;
        if (TextUtils.isEmpty(info.getFatherDeviceId())) {
            if (info != null && info.getDevicePropertyBean() != null) {
                smartList = info.getDevicePropertyBean().getSmartAbilityList();
            }
        } else {
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(info.getFatherDeviceId());
            if (deviceInfoBean != null && deviceInfoBean.getDevicePropertyBean() != null) {
                smartList = deviceInfoBean.getDevicePropertyBean().getSmartAbilityList();
            }
        }
        if (smartList != null) {
            for (int i = 0; i < smartList.size(); i++) {
                // Any entry equal to DetectPerson or Humanoid enables the humanoid screen; the
                // loop does not stop early, so duplicates do no harm.
                if (smartList.get(i).equals("DetectPerson") || smartList.get(i).equals("Humanoid")) {
                    mFlag = true;
                }
            }
        }
        if (mFlag) {
            ((MainAcitivty) mActivity).creatHumanoidConfigurationFragment(info);

        } else {
            // Without a matching ability the two strings are joined into one toast and no screen
            // opens.
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) +
                    getString(R.string.voice_string17));
        }
    }


    /**
     * Maps each BaseType to one row in the order of the input list, so duplicate values give
     * duplicate rows and values with no branch here are dropped; a null list gives an empty list.
     */
    private List<DeviceSetItemBean> creatItem(List<DeviceSetFragmentHelp.BaseType> list) {
        List<DeviceSetItemBean> cameraSetItemBeans = new ArrayList<>();
        if (list == null) {
            return cameraSetItemBeans;
        }
        for (DeviceSetFragmentHelp.BaseType baseType : list) {
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_motiondetect) {
                cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[0], DeviceSetFragmentHelp.BaseType.smart_motiondetect
                        , R.mipmap.smart_motiondetect));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_videohide) {
                cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[1], DeviceSetFragmentHelp.BaseType.smart_videohide
                        , R.mipmap.smart_videohide));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_persondetect) {
                cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[2], DeviceSetFragmentHelp.BaseType.smart_persondetect
                        , R.mipmap.smart_persondetect));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion) {
                cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[3], DeviceSetFragmentHelp.BaseType.smart_regionalinvasion
                        , R.mipmap.smart_regionalinvasion));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_detectwire) {
                cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[4], DeviceSetFragmentHelp.BaseType.smart_detectwire
                        , R.mipmap.smart_detectwire));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_personstaying) {
                cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[5], DeviceSetFragmentHelp.BaseType.smart_personstaying
                        , R.mipmap.smart_personstaying));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_detectabsent) {
                cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[6], DeviceSetFragmentHelp.BaseType.smart_detectabsent
                        , R.mipmap.smart_detectabsent));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_parkingviolation) {
                cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[7], DeviceSetFragmentHelp.BaseType.smart_parkingviolation
                        , R.mipmap.smart_parkingviolation));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_retrograde) {
                cameraSetItemBeans.add(new DeviceSetItemBean(stringArray[8], DeviceSetFragmentHelp.BaseType.smart_retrograde
                        , R.mipmap.smart_retrograde));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_smartalarm) {
                cameraSetItemBeans.add(new DeviceSetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.smart_alarm), DeviceSetFragmentHelp.BaseType.smart_smartalarm
                        , R.mipmap.smart_alarm));
            }
            // A smart_personconfig value becomes a row of type humanoid_configuration, which
            // onClick routes the same way as smart_personconfig.
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_personconfig) {
                cameraSetItemBeans.add(new DeviceSetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.humanoid_configuration), DeviceSetFragmentHelp.BaseType.humanoid_configuration
                        , R.mipmap.humanoid_configuration));
            }

            if (baseType == DeviceSetFragmentHelp.BaseType.smart_alarm_in) {
                cameraSetItemBeans.add(new DeviceSetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_in), DeviceSetFragmentHelp.BaseType.smart_alarm_in
                        , R.mipmap.smart_persondetect));
            }

        }
        return cameraSetItemBeans;
    }

    /**
     * Must be called before init's delayed request runs, since the runnable dereferences info
     * without a null check.
     */
    public void setDeviceInfoBean(DeviceInfoBean info) {
        this.info = info;
    }

    /**
     * Builds rows from the device property's second smart ability list through creatAlarmTypeEnum2
     * and fills the adapter as handleMessage does; it needs info and its property bean to be
     * non-null.
     */
    private void initGunBall() {
        List<DeviceSetItemBean> itemBeans = creatItem(DeviceSetFragmentHelp.creatAlarmTypeEnum2(info.getDevicePropertyBean().getSmartAbilityV2()));
        if (itemBeans != null && itemBeans.size() > 0) {
            //隐藏提示图片
            getViewDataBinding().im.setVisibility(View.GONE);
        }
        adapter.setData(itemBeans);
    }

    /**
     * Chosen after a failed ability reply: the Wi-Fi types get one smart alarm row and the
     * camera-like types get one humanoid row, both built without asking the device.
     */
    private void initItemForPk() {
        List<DeviceSetItemBean> cameraSetItemBeans = new ArrayList<>();
        DevicePkTypeUtil.DeviceType deviceType = info.getDeviceType();
        if (deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_WIFI ||
                deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_WIFI_4G ||
                deviceType == DevicePkTypeUtil.DeviceType.SON_DEVICE_TYPE_WIFI ||
                deviceType == DevicePkTypeUtil.DeviceType.SON_DEVICE_TYPE_WIFI_4G) {
            cameraSetItemBeans.add(new DeviceSetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.smart_alarm), DeviceSetFragmentHelp.BaseType.smart_smartalarm
                    , R.mipmap.smart_alarm));
        } else if (deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_IPC ||
                deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_4G ||
                deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_BINOCULAR ||
                deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_UNKNOWN ||
                deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_LADDER_CONTROL) {
            cameraSetItemBeans.add(new DeviceSetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.humanoid_configuration), DeviceSetFragmentHelp.BaseType.humanoid_configuration
                    , R.mipmap.humanoid_configuration));
        } else {
            // Any other device type triggers a second ability request and returns without touching
            // the list or the hint image.
            baseViewModel.getDevConfigAbility(info.getDeviceId());
            return;
        }
        //隐藏提示图片
        getViewDataBinding().im.setVisibility(View.GONE);
        adapter.setData(cameraSetItemBeans);
    }
}
