/*
 * Loads one device's alarm push settings, shows each event as a switch, and writes back a single
 * event's setting when its switch changes. setDeviceInfoBean chooses the target device before
 * init. init then requests the settings, whose JSON reply arrives as bus message 65611 and fills
 * pushSetMap and the adapter. Each write reports its outcome as message 65613.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AlarmPushItemSwitchAdapter;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePushSetItemBean;
import com.ixvanor.seeeasyf.bean.PushSetBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.AlarmPushItemSwitchLayoutBinding;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 告警推送项：读消息中心的设备通知列表（65611），每项一个开关，切换即写回该事件（65613）。
 * 双目主设备改其第一个通道。
 */
public class AlarmPushItemSwitchFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, AlarmPushItemSwitchLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AlarmPushItemSwitchAdapter.ItemClick {
    public static final String TAG = "AlarmPushItemSwitchFragment";
    private DeviceInfoBean mDeviceInfoBean;
    /** 事件名 -> 推送设置 */
    private final Map<String, PushSetBean> pushSetMap = new LinkedHashMap<>();
    private AlarmPushItemSwitchAdapter adapter;

    public void setDeviceInfoBean(DeviceInfoBean bean) {
        // Only a device without a parent that is binocular is swapped for its first child. With no
        // children the target is null, and init shows a data error instead of requesting.
        if (TextUtils.isEmpty(bean.getFatherDeviceId()) && DevicePkTypeUtil.isBinocularDevice(bean)) {
            List<DeviceInfoBean> children = DeviceListController.getInstance().getDeviceChild(bean.getDeviceId());
            mDeviceInfoBean = children == null || children.isEmpty() ? null : children.get(0);
        } else {
            mDeviceInfoBean = bean;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_item_switch_layout;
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
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.alarm_configuration), this);
        adapter = new AlarmPushItemSwitchAdapter();
        adapter.setListener(this);
        getViewDataBinding().rv.setAdapter(adapter);
        if (mDeviceInfoBean != null) {
            DeviceListController.getInstance().getPushSet(mDeviceInfoBean.getDeviceId(), baseViewModel);
            // DeviceSettingFragment is sent message 65592 with arg1 65611, the same code the
            // settings reply uses here.
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65611, 0));
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    private void initView(String json) {
        // The map is rebuilt on every reply. A reply that is not a JSON array leaves it empty and
        // clears the list.
        pushSetMap.clear();
        JsonElement jsonElement = JsonParser.parseString(json);
        if (jsonElement.isJsonArray()) {
            Gson gson = new Gson();
            for (JsonElement item : jsonElement.getAsJsonArray()) {
                PushSetBean pushSetBean = gson.fromJson(item, PushSetBean.class);
                pushSetMap.put(pushSetBean.getEventName(), pushSetBean);
            }
        }
        List<DevicePushSetItemBean> list = new ArrayList<>();
        for (PushSetBean item : pushSetMap.values()) {
            // Rows carry only the name and enabled flag. A click finds the full bean again by that
            // name.
            list.add(new DevicePushSetItemBean(item.getEventName(), item.isNoticeEnabled()));
        }
        adapter.setData(list);
    }

    @Override
    public void onItemClick(DevicePushSetItemBean bean, int position) {
        // The stored bean takes the switch's new state before the whole bean is written. A failed
        // write only shows the failure toast through 65613.
        PushSetBean pushSetBean = pushSetMap.get(bean.getPushItemName());
        if (pushSetBean != null && mDeviceInfoBean != null) {
            pushSetBean.setNoticeEnabled(bean.isPushItemIsOpen());
            DeviceListController.getInstance().setPushSet(pushSetBean, mDeviceInfoBean.getDeviceId(), baseViewModel);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65611:
                // The reply is used only with arg1 0, a response object and non-empty data;
                // otherwise the list stays as it was.
                if (msg.arg1 == 0 && msg.obj instanceof AliyunIoTResponse && !TextUtils.isEmpty(((AliyunIoTResponse) msg.obj).getData())) {
                    initView(((AliyunIoTResponse) msg.obj).getData());
                }
                break;
            case 65613:
                // arg1 0 means the write succeeded.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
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
