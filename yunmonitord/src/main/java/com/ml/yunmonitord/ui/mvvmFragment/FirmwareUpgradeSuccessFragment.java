/*
 * A static upgrade-success screen: it inflates its layout, does no setup, ignores clicks, and
 * onBackPressed always returns false.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentFirmwareUpgradeSuccessLayoutBinding;

public class FirmwareUpgradeSuccessFragment extends BaseFragment<FragmentFirmwareUpgradeSuccessLayoutBinding> {
    public static final String TAG = "FirmwareUpgradeSuccessFragment";
    @Override
    public int getLayoutId() {
        return R.layout.fragment_firmware_upgrade_success_layout;
    }

    @Override
    protected void init() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }
}
