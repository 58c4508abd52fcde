/*
 * Gives refusal a second chance: the first refuse swaps the title to a warning and keeps the
 * dialog open, and a second refuse dismisses it and calls the activity's select.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.ui.activity.WelcomeActivity;

/**
 * 新版隐私协议弹框：第一次不同意时再提示一次（不同意将无法使用），再次不同意则关闭页面
 */
public class PrivacyDialogNewFragment extends PrivacyDialogFragment {
    public static final String TAG = "PrivacyDialogNewFragment";
    /**
     * 是否处于“不同意将无法使用”的再次确认
     */
    boolean isSecondTips = false;

    @Override
    void refuse() {
        if (!isSecondTips) {
            isSecondTips = true;
            titleTv.setText(R.string.user_agreement_not_agreed);
            return;
        }
        dismissAllowingStateLoss();
        ((WelcomeActivity) mActivity).select();
    }
}
