/*
 * Reuses the preset confirmation dialog and changes only what the sure button does: the screenshot
 * path and preset number go to setPresetPorint2 of whichever of the two parent types hosts it.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v4.app.Fragment;

import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayNewFragment;

/**
 * 第二种预置点确认框（云台页面2）：确定后交给父页面的 setPresetPorint2。
 */
public class PresetPorintDialog2Fragment extends PresetPorintDialogFragment {

    public static final String TAG = "PresetPorintDialog2Fragment";

    @Override
    void sure(Fragment parent) {
        if (parent instanceof MediaPlayFragment) {
            ((MediaPlayFragment) parent).setPresetPorint2(screenShotPath, presetInt);
        } else if (parent instanceof MediaPlayNewFragment) {
            ((MediaPlayNewFragment) parent).setPresetPorint2(screenShotPath, presetInt);
        }
    }
}
