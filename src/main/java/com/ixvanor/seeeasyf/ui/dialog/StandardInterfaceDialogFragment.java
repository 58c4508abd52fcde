/*
 * Overrides only the click handling; layout, text and the outside flag behave as in
 * StandardDialogFragment. Each button dismisses first and then calls the callback. When no
 * callback was set, both buttons just dismiss.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.view.View;

import com.ixvanor.seeeasyf.R;

/**
 * 确定/取消对话框，结果通过 setInterface 设置的 SelectResult 回传：确定为 true，取消为 false，都带上 type。
 */
public class StandardInterfaceDialogFragment<T> extends StandardDialogFragment<T> {
    public static final String TAG = "StandardInterfaceDialogFragment";

    public interface SelectResult {
        void selectResult(boolean result, int type);
    }

    private SelectResult selectResult;

    public void setInterface(SelectResult selectResult) {
        this.selectResult = selectResult;
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.standard_dialog_sure) {
            dismissAllowingStateLoss();
            if (selectResult != null) {
                selectResult.selectResult(true, type);
            }
        } else if (id == R.id.standard_dialog_cancle) {
            dismissAllowingStateLoss();
            if (selectResult != null) {
                selectResult.selectResult(false, type);
            }
        }
    }
}
