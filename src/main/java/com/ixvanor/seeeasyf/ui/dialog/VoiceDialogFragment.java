package com.ixvanor.seeeasyf.ui.dialog;

/**
 * 语音提示对话框。AIHumanSetNVRFragment 只声明了它的字段，未打开过；内容与按钮同 StandardDialogFragment。
 */
public class VoiceDialogFragment extends StandardDialogFragment {
}
