/*
 * Shows a device's push-notification menu: init builds up to three entries, filtered by a numeric
 * push type, into an adapter, and a tap on an entry asks the parent DeviceSettingFragment to open
 * the matching page. The type comes either from DevicePkTypeUtil or from the caller. Since init
 * builds the list, setDeviceInfoBean must run before the view is created.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.databinding.AlarmPushConfigLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import java.util.ArrayList;
import java.util.List;

public class AlarmPushConfigFragment extends BaseFragment<AlarmPushConfigLayoutBinding> implements AdvancedConfigAdapter.ItemClick, TitleViewForStandard.TitleClick {
    public static final String TAG = "AlarmPushConfigFragment";
    DeviceInfoBean deviceInfoBean;
    /**
     * With the default 0, all three entries are shown.
     */
    int type = 0;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        // Derives the type from the device bean.
        type = DevicePkTypeUtil.getAlarmPushConfigType(deviceInfoBean);
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, int type) {
        this.deviceInfoBean = deviceInfoBean;
        // A type passed by the caller is used as given, with no lookup.
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_config_layout;
    }

    private AdvancedConfigAdapter adapter;

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.push_set), this);

        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        List<DeviceSetItemBean> list = new ArrayList();
        DeviceSetItemBean deviceSetItemBean0 = new DeviceSetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_configuration), DeviceSetFragmentHelp.BaseType.push_config, R.mipmap.push_configuration);
        DeviceSetItemBean deviceSetItemBean1 = new DeviceSetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.device_push_time), DeviceSetFragmentHelp.BaseType.push_time, R.mipmap.push_interval);
        DeviceSetItemBean deviceSetItemBean2 = new DeviceSetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_switch), DeviceSetFragmentHelp.BaseType.push_switch, R.mipmap.push_switch);
        // Worked cases: type 6 shows push time then alarm configuration; 5 or 8 shows only the
        // switch; any other type shows all three, in the order switch, time, configuration.
        if (this.type != 6)
            list.add(deviceSetItemBean2);
        if (this.type != 5 && this.type != 8) {
            list.add(deviceSetItemBean1);
            list.add(deviceSetItemBean0);
        }
        adapter.setData(list);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void onClick(DeviceSetItemBean itemBean) {
        // Taps do nothing unless the parent is a DeviceSettingFragment.
        Fragment nowFragment = getParentFragment();
        switch (itemBean.getType()) {
            case push_config:
                if (nowFragment instanceof DeviceSettingFragment) {
                    ((DeviceSettingFragment) nowFragment).creatPushConfig(deviceInfoBean);
                }
                break;
            case push_time:
                if (nowFragment instanceof DeviceSettingFragment) {
                    ((DeviceSettingFragment) nowFragment).creatPushTime(deviceInfoBean);
                }
                break;
            case push_switch:
                if (nowFragment instanceof DeviceSettingFragment) {
                    ((DeviceSettingFragment) nowFragment).creatPushSwitch((type == 4) ? DevicePkTypeUtil.getMainDevice(deviceInfoBean) : deviceInfoBean);
                }
                break;
        }
    }
}
