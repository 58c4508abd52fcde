/*
 * A standard dialog that getInstence builds with type 0 and outSide true, so only its buttons
 * close it. Both buttons dismiss and then report to the stored callback, true for confirm and
 * false for cancel. This bypasses the base class's parent routing.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.view.View;

import com.ixvanor.seeeasyf.R;

/**
 * 获取数据失败时的提示：确定为重新获取 retrieveData(true)，取消为放弃 retrieveData(false)。
 */
public class RetrieveDialogFragment extends StandardDialogFragment {
    public interface RetrieveData {
        void retrieveData(boolean data);
    }

    private RetrieveData retrieveData;

    public static RetrieveDialogFragment getInstence(String content, RetrieveData retrieveData) {
        RetrieveDialogFragment fragment = new RetrieveDialogFragment();
        fragment.initContent(content, 0, true);
        fragment.retrieveData = retrieveData;
        return fragment;
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.standard_dialog_sure || id == R.id.standard_dialog_cancle) {
            dismissAllowingStateLoss();
            if (retrieveData != null) {
                retrieveData.retrieveData(id == R.id.standard_dialog_sure);
            }
        }
    }
}
