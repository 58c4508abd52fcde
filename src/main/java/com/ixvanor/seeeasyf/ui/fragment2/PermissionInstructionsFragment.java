/*
 * Shows a fixed heading and the caller's explanation text while a system permission prompt is on
 * screen.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.PermissionInstructionsLayoutBinding;

/**
 * 系统权限申请框显示期间，在页面上方说明权限的用途；申请有结果后由 MainAcitivty 移除
 */
public class PermissionInstructionsFragment extends BaseFragment<PermissionInstructionsLayoutBinding> {
    public static final String TAG = "PermissionInstructionsFragment";
    ObservableField<String> permission = new ObservableField<>();
    ObservableField<String> context = new ObservableField<>();

    public static PermissionInstructionsFragment newInstance(String context) {
        PermissionInstructionsFragment fragment = new PermissionInstructionsFragment();
        // The text is stored before the view exists; init later binds this same field to the
        // layout.
        fragment.context.set(context);
        return fragment;
    }

    @Override
    protected void init() {
        permission.set(mActivity.getResources().getString(R.string.get_permission));
        getViewDataBinding().setPermission(permission);
        getViewDataBinding().setContext(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.permission_instructions_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Back presses are reported handled and do nothing, so this banner stays until its owner
        // removes it.
        return true;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
    }
}
