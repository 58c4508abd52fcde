/*
 * Shows the big sure/cancel dialog with only its sure button. A tap on sure closes the dialog
 * without telling a parent fragment or the activity.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

/**
 * 只有“确定”的大号说明框（配网时的说明等）：点确定只关闭，不回调。
 */
public class SureBigDialogFragment extends SureCancleBigDialogFragment {

    public final static String TAG = "SureBigDialogFragment";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after super.onViewCreated, which sets the cancel button's visibility from
        // hideCancle and would otherwise make it visible again.
        view.findViewById(R.id.sure_cancle_big_dialog_layout_cancle).setVisibility(View.GONE);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.sure_cancle_big_dialog_layout_sure) {
            dismissAllowingStateLoss();
        }
    }
}
