/*
 * Picks an hour and minute on a 24-hour TimePicker, in a bottom dialog as wide as the screen.
 * setHourMinute and setFromType must be called before the view is created, because onViewCreated
 * copies them into the picker. initCreat turns on bottom placement through setBottomFlag. Confirm
 * hands fromType, hour and minute to the parent fragment's setChioseTime when the parent is one of
 * three known types, then dismisses; cancel only dismisses.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.ui.I8HDeviceLightingConfigFragment;
import com.i8h.ipconnection.ui.I8HWifiDeviceVideoManageFragment;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.ui.base.BaseDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.WifiDeviceVideoManageFragment;

/**
 * 时分选择对话框（录像计划、直连灯光白天时段的开始/结束时间）。确定时回调父 Fragment 的 setChioseTime(fromType, hour, minute)。
 */
public class TimeSelectionDialogFragment extends BaseDialogFragment {
    /**
     * Start values for the picker. Both stay 0, giving 00:00, unless setHourMinute is called.
     */
    private int hour, minute;
    /**
     * A tag passed back to the parent unchanged with the result.
     */
    private int fromType;
    private TimePicker timePicker;

    public void setHourMinute(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.time_selection_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        return new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void initCreat() {
        setBottomFlag(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timePicker = view.findViewById(R.id.time_selection_picker);
        timePicker.setIs24HourView(true);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        view.findViewById(R.id.time_selection_cancle).setOnClickListener(this);
        view.findViewById(R.id.time_selection_sure).setOnClickListener(this);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.time_selection_sure) {
            Fragment parent = getParentFragment();
            // The parent is matched by type in this order. With no match the choice is dropped,
            // but the dialog still closes.
            if (parent instanceof WifiDeviceVideoManageFragment) {
                ((WifiDeviceVideoManageFragment) parent).setChioseTime(fromType, timePicker.getHour(), timePicker.getMinute());
            } else if (parent instanceof I8HWifiDeviceVideoManageFragment) {
                ((I8HWifiDeviceVideoManageFragment) parent).setChioseTime(fromType, timePicker.getHour(), timePicker.getMinute());
            } else if (parent instanceof I8HDeviceLightingConfigFragment) {
                ((I8HDeviceLightingConfigFragment) parent).setChioseTime(fromType, timePicker.getHour(), timePicker.getMinute());
            }
            // dismissAllowingStateLoss closes the dialog even after the host's state has been
            // saved, instead of throwing.
            dismissAllowingStateLoss();
        } else if (id == R.id.time_selection_cancle) {
            dismissAllowingStateLoss();
        }
    }
}
