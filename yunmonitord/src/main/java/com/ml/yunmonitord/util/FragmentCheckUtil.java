/*
 * Null-tolerant checks of whether a Fragment is attached or a DialogFragment's dialog is on
 * screen.
 */
package com.ml.yunmonitord.util;

import android.app.Dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment 状态检查
 */
public class FragmentCheckUtil {

    /** 已添加到界面上 */
    public static boolean fragmentIsAdd(Fragment fragment) {
        return fragment != null && fragment.isAdded();
    }

    /** 对话框正在显示 */
    public static boolean dialogFragmentIsShow(DialogFragment dialogFragment) {
        if (dialogFragment == null || !dialogFragment.isAdded()) {
            return false;
        }
        // Being added is not enough: the dialog may still be null or hidden.
        Dialog dialog = dialogFragment.getDialog();
        return dialog != null && dialog.isShowing();
    }

    /** 对话框正在显示，或按 tag 已在 manager 里 */
    public static boolean dialogFragmentIsShow(DialogFragment dialogFragment, String tag, FragmentManager manager) {
        // Also true when the manager holds any fragment under this tag, even if its dialog is not
        // showing or it is a different instance.
        return dialogFragmentIsShow(dialogFragment) || (manager != null && manager.findFragmentByTag(tag) != null);
    }
}
