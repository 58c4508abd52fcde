package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.util.DeviceUtils;

public class SharingPermissionDescriptionDialogFragment extends BaseDialogFragment {
    public static final String TAG = "SharingPermissionDescriptionDialogFragment";
    @BindView(R.id.sharing_permission_description_title)
    TextView sharingPermissionDescriptionTitle;

    @BindView(R.id.sharing_permission_description_log)
    TextView sharingPermissionDescriptionLog;

    @BindView(R.id.i_see)
    TextView iSee;

    /**
     * Read in initCreat to pick the description, so it must be set before the dialog is created.
     */
    DeviceInfoBean deviceInfoBean;

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sharing_permission_description_layout;
    }

    @Override
    public int[] getDialogWH() {
        // Width comes from a shared dialog dimension and height from dp_336, both resolved to
        // pixels through the application resources.
        return new int[]{MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_336)};
    }

    @Override
    public void initCreat() {
        iSee.setOnClickListener(this);
        sharingPermissionDescriptionTitle.setText(mActivity.getResources().getString(R.string.sharing_permission_description));
        // Both branches use sharing_permission_description_context1.
        if (DeviceUtils.getDeviceTypeForPk(deviceInfoBean) == DeviceUtils.DeviceTypeForPK.MINIONS) {
            sharingPermissionDescriptionLog.setText(mActivity.getResources().getString(R.string.sharing_permission_description_context1));
        } else {
            sharingPermissionDescriptionLog.setText(mActivity.getResources().getString(R.string.sharing_permission_description_context1));
        }

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.i_see:
                // dismissAllowingStateLoss still closes the dialog when the activity state was
                // already saved, instead of throwing.
                dismissAllowingStateLoss();
                break;
        }
    }
}
