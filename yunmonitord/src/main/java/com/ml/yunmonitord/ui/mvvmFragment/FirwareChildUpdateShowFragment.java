/*
 * Confirmation dialog for a child device's firmware upgrade. It shows the target version and a log
 * list. Confirm closes the dialog and, when the parent is AdvancedConfigurationFragment, calls
 * firmwareUpgradeChild. setFirmwareUpgradeBean must be called before init, because init reads the
 * bean's next version and build date.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DialogListAdapter;
import com.ml.yunmonitord.databinding.FragmentFirwareUpdateShowLayoutBinding;
import com.ml.yunmonitord.model.FirmwareChildSupportBean;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.other.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class FirwareChildUpdateShowFragment extends BaseFragment<FragmentFirwareUpdateShowLayoutBinding> {
    public static final String TAG = "FirwareChildUpdateShowFragment";
    private ObservableField<String> version;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_firware_update_show_layout;
    }

    public void setFirmwareUpgradeBean(FirmwareChildSupportBean firmwareUpgradeBean) {
        this.firmwareUpgradeBean = firmwareUpgradeBean;
    }

    @Override
    protected void init() {
        // The list starts empty, so the single "no log" placeholder with level 1 is always the
        // only row.
        List<FirmwareUpgradeBean.LogListBean> lists = new ArrayList<>();
        if (lists.size() == 0) {
            FirmwareUpgradeBean.LogListBean logListBean = new FirmwareUpgradeBean.LogListBean();
            logListBean.setLog(MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_log_no));
            logListBean.setLevel(1);
            lists.add(logListBean);
        }
        ViewGroup.LayoutParams layoutParams = getViewDataBinding().cl.getLayoutParams();
        int has = 0;
        // Height is dp_220 plus dp_40 for each row, counting at most three rows; with the one
        // placeholder row it is dp_220 + dp_40.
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
        // Next version and next build date joined by an underscore, for example "1.2" and "x"
        // giving "1.2_x".
        version.set(firmwareUpgradeBean.getNextVersion() + "_" + firmwareUpgradeBean.getNextBuildDate());
        getViewDataBinding().setVersion(version);
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
    }

    /**
     * Set through setFirmwareUpgradeBean; must be non-null by the time init runs.
     */
    FirmwareChildSupportBean firmwareUpgradeBean;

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
                // The dialog is closed first; under any parent other than
                // AdvancedConfigurationFragment, confirm only closes it.
                mActivity.onBackPressed();
                if (getParentFragment() instanceof AdvancedConfigurationFragment)
                    ((AdvancedConfigurationFragment) getParentFragment()).firmwareUpgradeChild();
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

}
