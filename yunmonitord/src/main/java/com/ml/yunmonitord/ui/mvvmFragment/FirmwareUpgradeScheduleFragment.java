/*
 * Shows upgrade status, a progress bar and a percentage text. It refuses the first back press with
 * a waiting toast. setTitleProgress can be called any number of times and overwrites all three
 * views each time.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.DialogMsgFirmwareUpgradeLoading4Binding;
import com.ml.yunmonitord.util.ToastUtils;

public class FirmwareUpgradeScheduleFragment extends BaseFragment<DialogMsgFirmwareUpgradeLoading4Binding> {
    public static final String TAG = "FirmwareUpgradeScheduleFragment";
    /**
     * getViewDataBinding() is dereferenced before the null checks, so the binding must already
     * exist when this is called.
     */
    public void setTitleProgress(String status,int progress){
        if (getViewDataBinding().upgradeLoadingTitle != null){
            getViewDataBinding().upgradeLoadingTitle.setText(status);
        }
        if (getViewDataBinding().upgradeLoadingProgressBar != null){
            getViewDataBinding().upgradeLoadingProgressBar.setProgress(progress);
        }
        if (getViewDataBinding().upgradeLoadingProgressValue != null){
            getViewDataBinding().upgradeLoadingProgressValue.setText(progress+"%");
        }
    }
    @Override
    protected void init() {
        // Re-arms the back-press guard each time the view is set up.
        exit = true;
        getViewDataBinding().upgradeLoadingProgressBar.setProgress(0);
        getViewDataBinding().upgradeLoadingSure.setOnClickListener(this);
    }
    /**
     * True until the first back press; that press shows the toast and returns true, and later
     * presses return false.
     */
    boolean exit = true;
    @Override
    public boolean onBackPressed() {
        if (exit){
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.firmware_upgrade_waiting));
            exit = false;
            return true;
        }else {
            return false;
        }
    }
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            // The confirm button only repeats the waiting toast; it does not close anything.
            case R.id.upgrade_loading_sure:
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.firmware_upgrade_waiting  ));
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_msg_firmware_upgrade_loading4;
    }
}
