/*
 * Extends the standard dialog with a title, text gravity and a line-spacing multiplier;
 * initContent here always passes type 0. The cancel button is hidden. The confirm button only
 * dismisses, with no parent or activity notified.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

/**
 * 只有一个“我知道了”按钮的说明对话框：标题 + 正文，正文对齐方式和行距可设。
 */
public class StandardKnowDialogFragment extends StandardDialogFragment {
    public static final String TAG = "StandardKnowDialogFragment";
    String title = "";
    int gravity;
    float lineSpacing = 1.0f;

    public void initContent(String title, String content, int gravity, boolean outSide) {
        initContent(content, 0, outSide);
        this.title = title;
        this.gravity = gravity;
    }

    public void setLineSpacing(double lineSpacing) {
        this.lineSpacing = (float) lineSpacing;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_know_dialog_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must come before super.onViewCreated, which reads the flag when it sets the cancel
        // button's visibility.
        hideCanle();
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.standard_dialog_title)).setText(title);
        contentTv.setGravity(gravity);
        // Used as a multiplier with no extra spacing: 1.5 gives one and a half times the line
        // height.
        contentTv.setLineSpacing(0, lineSpacing);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.standard_dialog_sure) {
            dismissAllowingStateLoss();
        }
    }
}
