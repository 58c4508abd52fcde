/*
 * initData stores the title, starting text, type, button labels and length cap before the view
 * exists. onViewCreated applies them to the layout and keeps the EditText for the click handler.
 * The cancel button only dismisses. Confirm reads the field at click time and dismisses only when
 * the trimmed text is not empty.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.ui.base.BaseDialogFragment;

/**
 * 单行输入对话框（如预置点改名）。确定时把去掉首尾空格的文字交给实现了 EditResult 的父 Fragment；空文字不提交。
 */
public class StandardEditDialogFragment extends BaseDialogFragment {
    public static final String TAG = "StandardEditDialogFragment";

    public interface EditResult {
        void editResult(String text, int type);
    }

    String mTitle = "";
    String mName = "";
    int type;
    String mLeft = "";
    String mRight = "";
    /**
     * 输入的最大长度，0 表示不限
     */
    int mMaxNum;
    EditText editText;

    public void initData(String title, String name, int type, String left, String right, int maxNum) {
        this.mTitle = title;
        this.mName = name;
        this.type = type;
        this.mLeft = left;
        this.mRight = right;
        this.mMaxNum = maxNum;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_edit_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        float density = mActivity.getResources().getDisplayMetrics().density;
        return new int[]{(int) (280 * density), android.view.ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.standard_dialog_title)).setText(mTitle);
        editText = view.findViewById(R.id.standard_dialog_edit);
        editText.setText(mName);
        // A null name skips the cursor move; otherwise the cursor goes after the last character,
        // for example index 4 for "Home".
        if (mName != null) {
            editText.setSelection(mName.length());
        }
        if (mMaxNum > 0) {
            // Replaces any filters on the field with one length cap: a maxNum of 20 stops input at
            // 20 characters.
            editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(mMaxNum)});
        }
        TextView cancle = view.findViewById(R.id.standard_dialog_cancle);
        TextView sure = view.findViewById(R.id.standard_dialog_sure);
        // Empty labels keep the layout's own button text.
        if (!TextUtils.isEmpty(mLeft)) cancle.setText(mLeft);
        if (!TextUtils.isEmpty(mRight)) sure.setText(mRight);
        cancle.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.standard_dialog_cancle) {
            dismissAllowingStateLoss();
        } else if (id == R.id.standard_dialog_sure) {
            // For example, "  Gate 2 " becomes "Gate 2", while input made only of spaces becomes
            // empty.
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                // Returns without dismissing, so the dialog stays open for another try.
                return;
            }
            dismissAllowingStateLoss();
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof EditResult) {
                ((EditResult) parentFragment).editResult(text, type);
            }
        }
    }
}
