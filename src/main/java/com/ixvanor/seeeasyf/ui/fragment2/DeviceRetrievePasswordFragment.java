/*
 * Explains device password recovery and opens the QR scanner when next is tapped. The scan is
 * started from the host activity with request code 11005, so its result goes to the activity and
 * not to this fragment.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.content.Intent;
import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.DeviceRetrievePasswordLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.ScanCodeActivity;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 找回设备密码：说明后点“下一步”扫设备显示的密码二维码（请求码 11005）；
 * 扫码结果由 MainAcitivty 转给设备设置页处理，成功后以 20599 关闭本页。
 */
public class DeviceRetrievePasswordFragment extends BaseFragment<DeviceRetrievePasswordLayoutBinding>
        implements TitleViewForStandard.TitleClick {
    public static final String TAG = "DeviceRetrievePasswordFragment";

    @Override
    public int getLayoutId() {
        return R.layout.device_retrieve_password_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.recover_password), this);
        // Next starts the scan; the back case in onSingleClick serves the title bar.
        getViewDataBinding().next.setOnClickListener(this);
    }

    /**
     * 需相机权限
     */
    private void startQRCode() {
        // The cast requires the host activity to be MainAcitivty. When the permission check
        // returns false no scanner starts, and the user has to tap again.
        if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.CAMERA")) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            // The same code goes in as an extra and as the startActivityForResult code.
            intent.putExtra("requestCode", 11005);
            mActivity.startActivityForResult(intent, 11005);
        }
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
    public boolean onBackPressed() {
        // Back is not consumed here.
        return false;
    }
}
