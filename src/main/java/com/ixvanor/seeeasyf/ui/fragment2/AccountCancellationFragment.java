/*
 * Shows a fixed explanation page whose only actions are the title's back arrow and the bottom
 * button. init wires the bottom button's click to this fragment, and onSingleClick handles both
 * actions by view id.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.AccountCancellationLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.StandardDialogFragment;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 注销账号说明页（个人设置中打开）。最下面的按钮弹出确认框，确认框挂在上层的个人设置页上，
 * 由它的 selectSure 检查设备是否已全部删除后注销
 */
public class AccountCancellationFragment extends BaseFragment<AccountCancellationLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "AccountCancellationFragment";

    @Override
    public int getLayoutId() {
        return R.layout.account_cancellation_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.cancel_account), this);
        // The back arrow reaches onSingleClick through the title's listener; the bottom button
        // needs its own listener here.
        getViewDataBinding().tv8.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.tv8) {
            // When there is no parent fragment, the button does nothing.
            Fragment parent = getParentFragment();
            if (parent != null) {
                StandardDialogFragment standardDialogFragment = new StandardDialogFragment();
                // The dialog is shown through the parent's child fragment manager, which attaches
                // it to the settings page rather than to this page. It also receives the
                // cancel-account row's id together with the text.
                standardDialogFragment.initContent(mActivity.getResources().getString(R.string.cancel_account), R.id.user_info_layout_edit_unaccount);
                standardDialogFragment.show(parent.getChildFragmentManager(), "StandardDialogFragment");
            }
        }
    }
}
