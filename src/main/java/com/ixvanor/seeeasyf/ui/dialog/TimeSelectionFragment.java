/*
 * Edits one daylight-saving switch rule with five number wheels: month, week of the month,
 * weekday, hour and minute. The caller sets start values with setDefaultValue and a caller id with
 * setCallerId before the view exists. onViewCreated builds each wheel with a fixed range and
 * clamps the start value into that range. On confirm, the five values and the caller id go to the
 * parent's daylightSavingTime when the parent is one of two known types, and the page closes
 * through back handling. Cancel only closes.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.ui.I8HDeviceTimeSetFragment;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.ui.fragment.DeviceTimeSetFragment;

/**
 * 夏令时开始/结束时间选择：几月、第几周、周几（0 为 week_array 的第一项）、时、分。
 * 确定时回调父 Fragment 的 daylightSavingTime(月, 周, 日, 时, 分, callerId)，然后返回。
 */
public class TimeSelectionFragment extends BaseFragment {
    /**
     * Without setDefaultValue, the defaults give month 1, week 1, the first weekday entry and
     * 00:00.
     */
    private int month = 1, week = 1, day = 0, hour = 0, minute = 0;
    private int callerId;
    private NumberPicker monthPicker, weekPicker, dayPicker, hourPicker, minutePicker;

    /**
     * 月、周为 0 时按 1 显示（与列表里的显示一致）
     */
    public void setDefaultValue(int month, int week, int day, int hour, int minute) {
        this.month = month == 0 ? 1 : month;
        this.week = week == 0 ? 1 : week;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public void setCallerId(int callerId) {
        this.callerId = callerId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.time_selection_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        monthPicker = initPicker(view, R.id.time_selection_month, 1, 12, month);
        weekPicker = initPicker(view, R.id.time_selection_week, 1, 5, week);
        String[] weeks = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.week_array);
        // The weekday range follows the length of week_array, e.g. 7 names give 0..6.
        // setDisplayedValues then shows the names instead of numbers.
        dayPicker = initPicker(view, R.id.time_selection_day, 0, weeks.length - 1, day);
        dayPicker.setDisplayedValues(weeks);
        hourPicker = initPicker(view, R.id.time_selection_hour, 0, 23, hour);
        minutePicker = initPicker(view, R.id.time_selection_minute, 0, 59, minute);
        view.findViewById(R.id.time_selection_cancle).setOnClickListener(this);
        view.findViewById(R.id.time_selection_sure).setOnClickListener(this);
    }

    /**
     * Sets the range, then clamps the value into it, e.g. minute 75 on 0..59 shows 59, and hour -1
     * on 0..23 shows 0.
     */
    private NumberPicker initPicker(View view, int id, int min, int max, int value) {
        NumberPicker picker = view.findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        return picker;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.time_selection_sure) {
            Fragment parent = getParentFragment();
            // The values are read from the wheels, so each lies in the range set in onViewCreated.
            // callerId is passed back unchanged.
            if (parent instanceof DeviceTimeSetFragment) {
                ((DeviceTimeSetFragment) parent).daylightSavingTime(monthPicker.getValue(), weekPicker.getValue(), dayPicker.getValue(), hourPicker.getValue(), minutePicker.getValue(), callerId);
            } else if (parent instanceof I8HDeviceTimeSetFragment) {
                ((I8HDeviceTimeSetFragment) parent).daylightSavingTime(monthPicker.getValue(), weekPicker.getValue(), dayPicker.getValue(), hourPicker.getValue(), minutePicker.getValue(), callerId);
            }
            mActivity.onBackPressed();
        } else if (id == R.id.time_selection_cancle) {
            mActivity.onBackPressed();
        }
    }
}
