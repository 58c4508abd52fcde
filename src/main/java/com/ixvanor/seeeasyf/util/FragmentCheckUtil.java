/*
 * Null-tolerant state checks for fragments, each returning false for a null argument. A dialog
 * counts as shown only when its fragment is added and its Dialog exists and is showing.
 */
package com.ixvanor.seeeasyf.util;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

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
        Dialog dialog = dialogFragment.getDialog();
        return dialog != null && dialog.isShowing();
    }
}
