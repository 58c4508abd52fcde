/*
 * Shows upgrade status, a percentage text and a circular progress view. Like the bar version, it
 * answers the first back press with a waiting toast. setTitleProgress overwrites all three views
 * on each call, once the binding exists.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FirmwareUpgradeLoading4Binding;
import com.ml.yunmonitord.util.ToastUtils;

public class FirmwareUpgradeScheduleFragment2 extends BaseFragment<FirmwareUpgradeLoading4Binding> {
    public static final String TAG = "FirmwareUpgradeScheduleFragment2";
    public void setTitleProgress(String status,int progress){
        if (getViewDataBinding().tv != null){
            getViewDataBinding().tv.setText(status);
        }
        if (getViewDataBinding().progress != null){
            getViewDataBinding().progress.setText(progress+"%");
        }
        if (getViewDataBinding().circle != null){
            getViewDataBinding().circle.setProgress(progress,false);
        }
    }
    @Override
    protected void init() {
        // Re-arms the back guard and clears the circle on every setup.
        exit = true;
        getViewDataBinding().circle.setProgress(0,false);
    }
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
        // Reads the id and does nothing else, so clicks have no effect.
        view.getId();
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.firmware_upgrade_loading4;
    }
}
