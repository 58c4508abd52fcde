/*
 * Reads the device's alarm settings and shows every 0/1 entry as a switch. Each toggle is written
 * straight back into the same JsonObject that the save button later sends to the device. Replies
 * are processed in handleMessage, while this fragment is registered on the bus under TAG from init
 * until onDestroyView. setDeviceInfo has to be called before init, because the read request and
 * the save both use the device id.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AlarmPushItemSwitchAdapter;
import com.ixvanor.seeeasyf.bean.AlarmConfigBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePushSetItemBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.AlarmPushItemSwitchLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wi-Fi 设备告警配置：TransControlv2 frmIotAlarmCfg 读（Type 0，1048711）；
 * Data 里取值 0/1 的项各是一个开关，保存时整个 Data 写回（Type 1，1048712）。
 * 放在 DeviceConfigForAIFragment 里时，父页面也会把同样的回复转给本页。
 */
public class WifiDeviceAlarmConfigFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, AlarmPushItemSwitchLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AlarmPushItemSwitchAdapter.ItemClick {
    public static final String TAG = "WifiDeviceAlarmConfigFragment";
    private DeviceInfoBean deviceInfoBean;
    /**
     * Null until the first successful read reply; toggles are ignored and saving is refused while
     * it is null.
     */
    private AlarmConfigBean mAlarmConfigBean;
    private AlarmPushItemSwitchAdapter adapter;

    public void setDeviceInfo(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_item_switch_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.alarm_configuration), mActivity.getResources().getString(R.string.light_bord_save), this);
        adapter = new AlarmPushItemSwitchAdapter();
        adapter.setListener(this);
        getViewDataBinding().rv.setAdapter(adapter);
        // Registration happens before the read request is sent, so handleMessage is in place when
        // the reply arrives.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        baseViewModel.transControl(1048711, deviceInfoBean.getDeviceId(), "frmIotAlarmCfg", 0, 1, null);
    }

    private void showConfig() {
        List<DevicePushSetItemBean> list = new ArrayList<>();
        JsonObject data = mAlarmConfigBean.getData();
        if (data != null) {
            for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                JsonElement value = entry.getValue();
                // Only numeric values equal to 0 or 1 become switches; for example, data
                // {"Motion":1,"Level":3,"Name":"x"} yields a single switch, Motion, set to on.
                // Switches follow the JsonObject's entry order.
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()
                        && (value.getAsInt() == 0 || value.getAsInt() == 1)) {
                    list.add(new DevicePushSetItemBean(entry.getKey(), value.getAsInt() == 1));
                }
            }
        }
        // Called even when data is null, which gives an empty list.
        adapter.setData(list);
    }

    @Override
    public void onItemClick(DevicePushSetItemBean bean, int position) {
        if (mAlarmConfigBean != null && mAlarmConfigBean.getData() != null) {
            // The item's state is stored as 1 or 0 under its own key, so entries that were not
            // shown as switches reach the device unchanged when saved.
            mAlarmConfigBean.getData().addProperty(bean.getPushItemName(), bean.isPushItemIsOpen() ? 1 : 0);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048711:
                // Only arg1 0 with an AlarmConfigBean replaces the config; a failed read leaves
                // the previous config and list as they were and shows no message.
                if (msg.arg1 == 0 && msg.obj instanceof AlarmConfigBean) {
                    mAlarmConfigBean = (AlarmConfigBean) msg.obj;
                    showConfig();
                }
                break;
            case 1048712:
                // arg1 0 gives the success toast; any other value gives the failure toast.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // The save is blocked until a read has succeeded, because there is no Data to send
                // yet.
                if (mAlarmConfigBean == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                baseViewModel.transControl(1048712, deviceInfoBean.getDeviceId(), "frmIotAlarmCfg", 1, 1, mAlarmConfigBean.getData());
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
    public Class<DeviceSetServiceViewModel> getModelClass() {
        return DeviceSetServiceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base teardown so replies that arrive later do not reach a
        // fragment without a view.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
