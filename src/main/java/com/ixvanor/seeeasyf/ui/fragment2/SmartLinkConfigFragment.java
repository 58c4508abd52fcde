package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;
import com.ixvanor.seeeasyf.viewmodel.SmartLinkConfigForPersonViewModel;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AudioCfgLinkConfigBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.LinkBaseConfigBean;
import com.ixvanor.seeeasyf.bean.LinkageCfgLinkConfigBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.SmartLinkConfigLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智能告警联动（非人形）：按标题对应的联动类型（1 声音、2 灯光、3 通用联动）用 AlarmLinkConfig 服务
 * Method 1 读（20738），开关、预置点、布防时间段修改后 Method 2 写回（20741）。
 */
public class SmartLinkConfigFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, SmartLinkConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "SmartLinkConfigFragment";
    public static final int LINK_TYPE_SOUND = 1;
    public static final int LINK_TYPE_LIGHT = 2;
    public static final int LINK_TYPE_GENERAL = 3;

    private DeviceInfoBean info;
    private DeviceSetFragmentHelp.BaseType baseType;
    private String title;
    private int channelID;
    private int linkType = LINK_TYPE_GENERAL;
    private LinkBaseConfigBean linkConfigBean;
    private ObservableField<Integer> type = new ObservableField<>(LINK_TYPE_GENERAL);
    private ObservableField<Integer> enableSwitch = new ObservableField<>(0);
    private ObservableField<Integer> ptzEnableSwitch = new ObservableField<>(0);
    private ObservableField<Integer> armingTime = new ObservableField<>(1);
    private ObservableField<String> lightDuration = new ObservableField<>("");
    private ObservableField<String> numberNroadcasts = new ObservableField<>("");
    private ObservableField<String> ptzNumber = new ObservableField<>("");
    private ObservableField<Integer> promptVoice = new ObservableField<>(0);

    public void setData(DeviceInfoBean info, DeviceSetFragmentHelp.BaseType baseType, String title, int channelID) {
        this.info = info;
        this.baseType = baseType;
        this.title = title;
        this.channelID = channelID;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_config_layout;
    }

    @Override
    public Class<DeviceSetServiceViewModel> getModelClass() {
        return DeviceSetServiceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * 标题是 smart_item 中的联动项：3 通用、4 灯光、5 声音
     */
    private int linkTypeOf(String title) {
        String[] items = mActivity.getResources().getStringArray(R.array.smart_item);
        if (items.length > 5 && items[5].equals(title)) {
            return LINK_TYPE_SOUND;
        } else if (items.length > 4 && items[4].equals(title)) {
            return LINK_TYPE_LIGHT;
        }
        return LINK_TYPE_GENERAL;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        linkType = linkTypeOf(title);
        type.set(linkType);
        getViewDataBinding().title.setInit(title, mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().setType(type);
        getViewDataBinding().setEnableSwitch(enableSwitch);
        getViewDataBinding().setPtzEnableSwitch(ptzEnableSwitch);
        getViewDataBinding().setArmingTime(armingTime);
        getViewDataBinding().setLightDuration(lightDuration);
        getViewDataBinding().setNumberNroadcasts(numberNroadcasts);
        getViewDataBinding().setPtzNumber(ptzNumber);
        getViewDataBinding().setPromptVoice(promptVoice);
        getViewDataBinding().linkEnble.setOnClickListener(this);
        getViewDataBinding().ptzEnble.setOnClickListener(this);
        getViewDataBinding().armTime.setOnClickListener(this);
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            args.put("LinkType", linkType);
            args.put("Ch", channelID);
            baseViewModel.service(20738, info.getDeviceId(), "AlarmLinkConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private <T> void set(ObservableField<T> field, T value) {
        field.set(value);
        field.notifyChange();
    }

    private void showConfig() {
        set(enableSwitch, linkConfigBean.getEnable());
        if (linkConfigBean instanceof LinkageCfgLinkConfigBean) {
            set(ptzEnableSwitch, ((LinkageCfgLinkConfigBean) linkConfigBean).getPreset());
            set(ptzNumber, String.valueOf(((LinkageCfgLinkConfigBean) linkConfigBean).getPresetNo()));
        } else if (linkConfigBean instanceof AudioCfgLinkConfigBean) {
            set(promptVoice, ((AudioCfgLinkConfigBean) linkConfigBean).getAudioNo());
        }
    }

    private void save() {
        if (linkConfigBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            args.put("LinkType", linkType);
            args.put("Ch", channelID);
            String key = linkType == LINK_TYPE_SOUND ? "AudioCfg" : linkType == LINK_TYPE_LIGHT ? "LightCfg" : "LinkageCfg";
            // 布防时间段页改的是解析出的表，写回设备格式的文本
            if (linkConfigBean.getRecordSchedMap() != null) {
                linkConfigBean.setRecordSched(SmartLinkConfigForPersonViewModel.recordSchedToString(linkConfigBean.getRecordSchedMap()));
            }
            args.put(key, new JSONObject(new Gson().toJson(linkConfigBean)));
            baseViewModel.service(20741, info.getDeviceId(), "AlarmLinkConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20738:
                if (msg.arg1 == 0 && msg.obj instanceof LinkBaseConfigBean) {
                    linkConfigBean = (LinkBaseConfigBean) msg.obj;
                    showConfig();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20741:
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
            return;
        }
        if (v.getId() == R.id.tv_right) {
            save();
            return;
        }
        if (linkConfigBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        switch (v.getId()) {
            case R.id.link_enble:
                linkConfigBean.setEnable(linkConfigBean.getEnable() == 1 ? 0 : 1);
                showConfig();
                break;
            case R.id.ptz_enble:
                if (linkConfigBean instanceof LinkageCfgLinkConfigBean) {
                    LinkageCfgLinkConfigBean linkage = (LinkageCfgLinkConfigBean) linkConfigBean;
                    linkage.setPreset(linkage.getPreset() == 1 ? 0 : 1);
                    showConfig();
                }
                break;
            case R.id.arm_time:
                if (linkConfigBean.getRecordSchedMap() != null) {
                    ((MainAcitivty) mActivity).creatSmartLinkTimeListFragment(linkConfigBean.getRecordSchedMap());
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
