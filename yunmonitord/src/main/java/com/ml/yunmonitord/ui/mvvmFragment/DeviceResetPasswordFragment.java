/*
 * Shows the device password recovery page: a titled screen whose back action closes it and whose
 * next button opens DefinedActivity for a result. init wires the title and the next button to this
 * fragment, onSingleClick dispatches both taps, and startQRCode checks the camera permission
 * before launching.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentDeviceResetPasswordLayoutBinding;
import com.ml.yunmonitord.ui.activity.DefinedActivity;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.view.TitleViewForStandard;

public class DeviceResetPasswordFragment extends BaseFragment<FragmentDeviceResetPasswordLayoutBinding> implements TitleViewForStandard.TitleClick {

    public static final String TAG = "DeviceResetPasswordFragment";
    @Override
    protected void init() {
        // The fragment is passed as the title view's click target; onSingleClick handles R.id.back
        // by closing the screen.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.recover_password), this);
        getViewDataBinding().next.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.next:
                startQRCode();
                break;
        }

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_reset_password_layout;
    }


    /**
     * Needs the host activity to be a HomeAcitivty, because the cast fails otherwise. When
     * checkAppPermission reports the camera permission missing, nothing is started here. Code
     * 11005 is sent both as the requestCode extra and as the request code, so the result comes
     * back to the activity under 11005.
     */
    private void startQRCode() {
        if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, DefinedActivity.class);
            intent.putExtra("requestCode", 11005);
            mActivity.startActivityForResult(intent, 11005);
        }
    }
}
