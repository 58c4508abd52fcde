/*
 * Entry screen offering two ways to add a device. The scan button checks camera permission, then
 * has the activity start ScanCodeActivity with request code 11004. The sn button opens the
 * activity's serial-number screen.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.AddDeviceVaa9LayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.ScanCodeActivity;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * VAA9 版本的添加设备入口：扫描设备二维码，或手动输入序列号。
 */
public class AddDeviceForVaa9Fragment extends BaseFragment<AddDeviceVaa9LayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "AddDeviceForVaa9Fragment";

    @Override
    public int getLayoutId() {
        return R.layout.add_device_vaa9_layout;
    }

    @Override
    protected void init() {
        // Only the title text is set, and this fragment is the TitleClick callback, so back
        // reaches onSingleClick as R.id.back.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device), this);
        getViewDataBinding().scan.setOnClickListener(this);
        getViewDataBinding().sn.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // Back is not consumed here.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.scan:
                // The result goes to the activity with request code 11004, like the list's scan.
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(mActivity, ScanCodeActivity.class);
                    // The extra and the request code carry the same 11004, so both the scanner and
                    // the activity's result see one value.
                    intent.putExtra("requestCode", 11004);
                    mActivity.startActivityForResult(intent, 11004);
                }
                break;
            case R.id.sn:
                ((MainAcitivty) mActivity).creatAddDeviceForSerialNumberFragment();
                break;
        }
    }
}
