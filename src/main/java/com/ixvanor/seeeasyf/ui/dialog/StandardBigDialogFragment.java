/*
 * Adds a second block of text to the standard dialog, using its own layout. Confirm and cancel
 * both dismiss and then report true or false with the stored type, but only if the parent fragment
 * implements SelectResult. Unlike the base class, there is no activity fallback.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;

/**
 * 两段文字（主提示 + 补充说明）的大对话框。父 Fragment 实现了
 * StandardInterfaceDialogFragment.SelectResult 时，确定回传 true、取消回传 false。
 */
public class StandardBigDialogFragment extends StandardDialogFragment {
    public static final String TAG = "StandardBigDialogFragment";
    String secondContent = "";

    public void initContent(String first, String second, int type, boolean outSide) {
        // Runs the base setup first so content, type and the outside flag are set as usual, then
        // keeps the extra text.
        initContent(first, type, outSide);
        this.secondContent = second;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_big_dialog_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.standard_dialog_second_content)).setText(secondContent);
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.standard_dialog_sure || id == R.id.standard_dialog_cancle) {
            dismissAllowingStateLoss();
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof StandardInterfaceDialogFragment.SelectResult) {
                ((StandardInterfaceDialogFragment.SelectResult) parentFragment).selectResult(id == R.id.standard_dialog_sure, type);
            }
        }
    }
}
