/*
 * Confirmation dialog for a device firmware upgrade. It lists the bean's log entries and its
 * version. Confirm closes the dialog and passes the bean to the parent's firmwareUpgrade, when the
 * parent is DeviceSetNewFragment or AdvancedConfigurationFragment. setFirmwareUpgradeBean must be
 * called before init, because init dereferences the bean.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DialogListAdapter;
import com.ml.yunmonitord.databinding.FragmentFirwareUpdateShowLayoutBinding;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.other.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class FirwareUpdateShowFragment extends BaseFragment<FragmentFirwareUpdateShowLayoutBinding> {
    public static final String TAG = "FirwareUpdateShowFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_firware_update_show_layout;
    }

    @Override
    public void onFastClick(View view) {

    }

    public void setFirmwareUpgradeBean(FirmwareUpgradeBean firmwareUpgradeBean) {
        this.firmwareUpgradeBean = firmwareUpgradeBean;
    }
    private ObservableField<String> version;
    @Override
    protected void init() {
        // Null and empty log lists both end up as one "no log" placeholder row with level 1.
        List<FirmwareUpgradeBean.LogListBean> lists = firmwareUpgradeBean.getLogList();
        // a missing log list is shown like an empty one
        if (lists == null) {
            lists = new ArrayList<>();
        }
        if (lists.size() == 0) {
            FirmwareUpgradeBean.LogListBean logListBean = new FirmwareUpgradeBean.LogListBean();
            logListBean.setLog(MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_log_no));
            logListBean.setLevel(1);
            lists.add(logListBean);
        }

        ViewGroup.LayoutParams layoutParams = getViewDataBinding().cl.getLayoutParams();
        int has = 0;
        // The dialog grows by dp_40 per entry up to three; for example, five logs give dp_220 + 3
        // × dp_40 and two logs give dp_220 + 2 × dp_40.
        if (lists.size() <= 3) {
            has = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_40) * lists.size();
        } else {
            has = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_40) * 3;
        }

        layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_220) +
                has;
        getViewDataBinding().cl.setLayoutParams(layoutParams);
        DialogListAdapter dialogListAdapter = new DialogListAdapter(MyApplication.getInstance(), lists, R.color.font_base_color_new, R.dimen.dp_5);
        getViewDataBinding().rv.setAdapter(dialogListAdapter);
        getViewDataBinding().rv.setDividerHeight(0);
        version = new ObservableField<>();
        // Version and build date joined by an underscore.
        version.set(firmwareUpgradeBean.getVersion() + "_" + firmwareUpgradeBean.getBuildDate());
        getViewDataBinding().setVersion(version);
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
    }

    /**
     * Set through setFirmwareUpgradeBean and handed back to the parent on confirm.
     */
    FirmwareUpgradeBean firmwareUpgradeBean;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                mActivity.onBackPressed();
                break;
            case R.id.text_right:
                mActivity.onBackPressed();
                // DeviceSetNewFragment is checked first; under any other parent type, confirm only
                // closes the dialog.
                if (getParentFragment() instanceof DeviceSetNewFragment)
                    ((DeviceSetNewFragment) getParentFragment()).firmwareUpgrade(firmwareUpgradeBean);
                else if (getParentFragment() instanceof AdvancedConfigurationFragment)
                    ((AdvancedConfigurationFragment) getParentFragment()).firmwareUpgrade(firmwareUpgradeBean);
                break;
        }
    }


}
