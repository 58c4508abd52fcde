package com.ixvanor.seeeasyf.ui.dialog;

/**
 * 带标题、蓝白两个按钮的提示框；MainAcitivty 按 TAG 无动画地移除它。内容与按钮同 ContextDialogFragment。
 */
public class HasTitleBlueWhiteDialogFragment extends ContextDialogFragment {
    public static String TAG = "HasTitleBlueWhiteDialogFragment";
}
