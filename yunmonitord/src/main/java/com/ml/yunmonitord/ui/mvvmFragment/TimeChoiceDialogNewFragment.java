/*
 * Shows a 24-hour time picker preset to hour and minute, which a caller can set with setHourMinute
 * and which onTimeChanged keeps in step with the wheel. Confirming passes mFromType, hour and
 * minute to the parent fragment's setChioseTime when the parent is ShareNewTimeFragment2 or
 * LightingConfigFragment, then closes through the activity's back press.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TimePicker;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.TimeChoiceFragmentLayout2Binding;

public class TimeChoiceDialogNewFragment extends BaseFragment<TimeChoiceFragmentLayout2Binding> implements TimePicker.OnTimeChangedListener {
    public static final String TAG = "TimeChoiceDialogFragment";

    /**
     * Set by setFromType and passed back unchanged on confirm; it stays 0 if never set.
     */
    private int mFromType;
    int hour = 0;
    /**
     * With no setHourMinute call the picker opens at 0:01, and confirming without moving the wheel
     * reports hour 0, minute 1.
     */
    int minute = 1;

    @Override
    protected void init() {
        // The listener is attached before the preset values are applied, so any change event from
        // those calls writes the same hour and minute back.
        getViewDataBinding().timePicker.setOnTimeChangedListener(this);

        int mHour = Integer.parseInt(String.valueOf(hour));
        int mMinute = Integer.parseInt(String.valueOf(minute));

        getViewDataBinding().timePicker.setCurrentHour(mHour);
        getViewDataBinding().timePicker.setCurrentMinute(mMinute);
        getViewDataBinding().timePicker.setIs24HourView(true);
        // Tapping the root closes the picker without reporting a time.
        getViewDataBinding().root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        getViewDataBinding().dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any other parent, or no parent, no time is reported and the picker just
                // closes.
                Fragment fragmentPre = getParentFragment();
                if (fragmentPre instanceof ShareNewTimeFragment2) {
                    ((ShareNewTimeFragment2) fragmentPre).setChioseTime(mFromType, hour, minute);
                }else if (fragmentPre instanceof LightingConfigFragment) {
                    ((LightingConfigFragment) fragmentPre).setChioseTime(mFromType, hour, minute);
                }
                mActivity.onBackPressed();
            }
        });




    }

    @Override
    public int getLayoutId() {
        return R.layout.time_choice_fragment_layout2;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * 时间选择器
     *
     * @param view      时间选择器

     * @param hour 从0到23
     * @param minute    从0到59
     */
    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void setFromType(int mFromType){
        this.mFromType = mFromType;
    }


    /**
     * Has an effect on the wheel only if called before init, which copies these fields into the
     * picker.
     */
    public void setHourMinute(int hour,int minute){
        this.hour = hour;
        this.minute = minute;
    }
}
