/*
 * Sets up five NumberPickers for month, week, weekday, hour and minute, each clamped to its range
 * and started from the stored defaults. Sure copies the pickers into the fields, passes them and
 * callerId to the parent fragment, and goes back; cancel only goes back. setDefaultValue and
 * setCallerId must be called before the view is created, because onViewCreated and the sure click
 * read them.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.NumberPicker;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

/**
 * 夏令时开始/结束时间选择：月、第几周（从 1 起）、星期几（0 为 week_array 的第一项，同 TimeUtils.intToWeek）、时、分。确定后交给父页面的 daylightSavingTime，
 * callerId 区分开始（547）和结束（548）。
 */
public class TimeChooseFragment extends BaseFragment {

    public static final String TAG = "TimeChooseFragment";
    /**
     * Used as the pickers' starting values; if setDefaultValue is not called the picker starts at
     * month 1, week 1, weekday 0, 00:00.
     */
    private int month = 1, week = 1, day = 0, hour = 0, minute = 0;
    private int callerId;
    private NumberPicker monthNp, weekNp, dayNp, hourNp, minuteNp;

    public void setDefaultValue(int month, int week, int day, int hour, int minute) {
        this.month = month;
        this.week = week;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public void setCallerId(int callerId) {
        this.callerId = callerId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_time_choose_layout;
    }

    @Override
    public void initCreat() {

    }

    /**
     * Shared setup for each picker: find it, set its bounds, then set a start value pulled into
     * the bounds.
     */
    private static NumberPicker init(View view, int id, int min, int max, int value) {
        NumberPicker picker = view.findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Clamps the start value, e.g. month 13 in range 1..12 becomes 12, and week 0 in range
        // 1..5 becomes 1.
        picker.setValue(Math.max(min, Math.min(max, value)));
        return picker;
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        monthNp = init(view, R.id.time_choose_layout_month, 1, 12, month);
        weekNp = init(view, R.id.time_choose_layout_week, 1, 5, week);
        String[] weeks = getResources().getStringArray(R.array.week_array);
        // The range is 0 to weeks.length - 1, so there is exactly one picker value for each
        // weekday name and the displayed strings below fill it.
        dayNp = init(view, R.id.time_choose_layout_day, 0, weeks.length - 1, day);
        // The picker still holds the index 0..n-1; only the label shown is the string from
        // week_array.
        dayNp.setDisplayedValues(weeks);
        hourNp = init(view, R.id.time_choose_layout_hour, 0, 23, hour);
        minuteNp = init(view, R.id.time_choose_layout_minute, 0, 59, minute);
        view.findViewById(R.id.time_choose_layout_cancle).setOnClickListener(this);
        view.findViewById(R.id.time_choose_layout_sure).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.time_choose_layout_sure:
                // Values are copied into the fields first, so they are in place even when the
                // parent is neither known class and gets no call.
                month = monthNp.getValue();
                week = weekNp.getValue();
                day = dayNp.getValue();
                hour = hourNp.getValue();
                minute = minuteNp.getValue();
                Fragment parent = getParentFragment();
                // The first matching parent class gets the values and callerId; any other parent
                // gets nothing.
                if (parent instanceof DeviceTimeAndDstSetNewFragment) {
                    ((DeviceTimeAndDstSetNewFragment) parent).daylightSavingTime(month, week, day, hour, minute, callerId);
                } else if (parent instanceof DaylignhSavingTime4DirectFragment) {
                    ((DaylignhSavingTime4DirectFragment) parent).daylightSavingTime(month, week, day, hour, minute, callerId);
                }
                // Sure and cancel both leave through the activity's back handling once any parent
                // callback has run.
                mActivity.onBackPressed();
                break;
            case R.id.time_choose_layout_cancle:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so back is never consumed here.
        return false;
    }
}
