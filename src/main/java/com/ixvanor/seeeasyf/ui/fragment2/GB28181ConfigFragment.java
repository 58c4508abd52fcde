/*
 * Drives the GB28181 settings screen for one device, with one on/off switch and four rows that
 * each open an editing page. setInfo must run before init, because init reads the config bean and
 * every click needs the device info. A switch tap sends request 20840 and flips the switch once
 * the request is accepted. A row tap stores its id in pendingRow and sends request 20841. Replies
 * arrive in handleMessage through the bus registration made under TAG in init, which then confirms
 * or reverts the switch or opens the page for pendingRow.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.GB28181ConfigBean;
import com.ixvanor.seeeasyf.bean.GB28181ParameterBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.Gb28181ConfigLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GB28181 配置：开关经 GB28181ManagerHostsCfg Method 2 写入（20840）；SIP、设备、通道报警、组播四行
 * 先用 GB28181Parameter Method 1 读参数（20841），再打开对应的编辑页。
 */
public class GB28181ConfigFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, Gb28181ConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "GB28181ConfigFragment";
    private DeviceInfoBean info;
    private GB28181ConfigBean gb28181ConfigBean;
    /**
     * Switch state shown by the layout, where 0 is off and 1 is on. switchEnable toggles it and
     * the 20840 reply confirms or reverts it.
     */
    private ObservableField<Integer> enable = new ObservableField<>(0);
    /** 读参数后要打开的行 */
    private int pendingRow;

    public void setInfo(DeviceInfoBean info, GB28181ConfigBean gb28181ConfigBean) {
        this.info = info;
        this.gb28181ConfigBean = gb28181ConfigBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gb28181_config_layout;
    }

    @Override
    public Class<DeviceSetServiceViewModel> getModelClass() {
        return DeviceSetServiceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.gb28181_configuration), this);
        getViewDataBinding().setEnable(enable);
        // Falls back to 0 (off) when no config bean or no enable value was given.
        setEnable(gb28181ConfigBean != null && gb28181ConfigBean.getEnable() != null ? gb28181ConfigBean.getEnable() : 0);
        getViewDataBinding().rtmpEnable.setOnClickListener(this);
        getViewDataBinding().sipLy.setOnClickListener(this);
        getViewDataBinding().deviceConfigLy.setOnClickListener(this);
        getViewDataBinding().channelAlarmConfigLy.setOnClickListener(this);
        getViewDataBinding().multicastConfigurationLy.setOnClickListener(this);
    }

    /**
     * Keeps the bound field and the switch view's selected state in step. notifyChange forces a
     * rebind even when set() saw an equal value and skipped notifying.
     */
    private void setEnable(int value) {
        enable.set(value);
        enable.notifyChange();
        getViewDataBinding().rtmpEnable.setSelected(value == 1);
    }

    private void switchEnable() {
        // The target value is the opposite of the current one, so 0 becomes 1 and 1 becomes 0.
        int value = enable.get() == 1 ? 0 : 1;
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            args.put("Enable", value);
            // ProtocolType is echoed from the config bean, or is 1 when it is absent.
            args.put("ProtocolType", gb28181ConfigBean != null && gb28181ConfigBean.getProtocolType() != null ? gb28181ConfigBean.getProtocolType() : 1);
            // The switch flips here only when service() returns true. The 20840 reply then keeps
            // the new state or flips it back.
            if (baseViewModel.service(20840, info.getDeviceId(), "GB28181ManagerHostsCfg", args)) {
                setEnable(value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getParameter(int row) {
        // Stored before sending so the 20841 reply knows which page to open. If two rows are
        // tapped before a reply arrives, the later tap wins.
        pendingRow = row;
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            baseViewModel.service(20841, info.getDeviceId(), "GB28181Parameter", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20840:
                // On success the new state is copied into the config bean so it matches the
                // switch. On failure the switch flips back, undoing the early change made in
                // switchEnable. For example, the switch was 0, a tap shows 1, and a failed reply
                // shows 0 again.
                if (msg.arg1 == 0) {
                    if (gb28181ConfigBean != null) {
                        gb28181ConfigBean.setEnable(enable.get());
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.SET_SUCCESS));
                } else {
                    setEnable(enable.get() == 1 ? 0 : 1);
                }
                break;
            case 20841:
                // A page opens only for a successful reply that carries a GB28181ParameterBean.
                // The page is picked by the row id saved in pendingRow.
                if (msg.arg1 == 0 && msg.obj instanceof GB28181ParameterBean) {
                    GB28181ParameterBean parameterBean = (GB28181ParameterBean) msg.obj;
                    MainAcitivty activity = (MainAcitivty) mActivity;
                    if (pendingRow == R.id.sip_ly) {
                        activity.creatSipFragment(parameterBean, info);
                    } else if (pendingRow == R.id.device_config_ly) {
                        activity.creatGB28181DeviceFragment(parameterBean, info);
                    } else if (pendingRow == R.id.channel_alarm_config_ly) {
                        activity.creatGB28181ChannelAlarmFragment(parameterBean, info);
                    } else if (pendingRow == R.id.multicast_configuration_ly) {
                        activity.creatMulticastConfigurationFragment(parameterBean, info);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
        }
        // Returns false for every message.
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Back works even when the device lacks GB28181 support.
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
            return;
        }
        // Every other click needs device info, a config bean and a nonzero support flag.
        if (info == null || gb28181ConfigBean == null || gb28181ConfigBean.getIsSupport() == 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_device_not_support_gb28181_configuration));
            return;
        }
        if (v.getId() == R.id.rtmp_enable) {
            switchEnable();
        } else {
            getParameter(v.getId());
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
        // Matches the addRegister call in init, so bus messages for TAG stop reaching this
        // fragment.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
