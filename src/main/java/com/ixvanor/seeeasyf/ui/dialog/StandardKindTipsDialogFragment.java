/*
 * Changes only the layout; text setup, sizing and confirm routing are inherited unchanged.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import com.ixvanor.seeeasyf.R;

/**
 * 带“温馨提示”标题的确定/取消对话框，回调同 StandardDialogFragment。
 */
public class StandardKindTipsDialogFragment extends StandardDialogFragment {
    public static final String TAG = "StandardKindTipsDialogFragment";

    @Override
    public int getLayoutId() {
        return R.layout.standard_kind_tips_dialog_layout;
    }
}
