/*
 * Lets the user pick an hour and minute on a 24-hour TimePicker and returns them, with a
 * caller-supplied source code, to the parent fragment. The caller presets the time with
 * setHourMinute and the code with setFromType. initCreat loads the time into the picker, and
 * onTimeChanged keeps the fields in step with each change. The Sure button looks up the parent's
 * type, calls its setChioseTime with the current values and closes the dialog. The onSingleClick
 * override is not used, because Sure gets its own listener.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetVideoManageWifiFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewTimeFragment2;

public class TimeChoiceDialogFragment extends BaseDialogFragment implements TimePicker.OnTimeChangedListener {
    public final static String TAG = TimeChoiceDialogFragment.class.getSimpleName();
    /**
     * Defaults used when setHourMinute is not called, so the picker opens at 00:01 and an
     * immediate confirm reports hour 0 and minute 1.
     */
    int hour = 0, minute = 1;
    @BindView(R.id.time_picker)
    TimePicker timePicker;
    @BindView(R.id.dialog_sure)
    TextView dialogSure;
    /**
     * Opaque code passed back with the time so the parent can tell which of its fields the pick
     * belongs to.
     */
    private int mFromType;

    @Override
    public int[] getDialogWH() {
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.time_chioce_dialog_fragment_w), mActivity.getResources().getDimensionPixelSize(R.dimen.time_chioce_dialog_fragment_h)};
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.time_choice_fragment_layout;
    }

    @Override
    public void initCreat() {
        timePicker.setOnTimeChangedListener(this);
        int h = Integer.parseInt(String.valueOf(hour));
        int m = Integer.parseInt(String.valueOf(minute));
        // Setting the picker here may trigger onTimeChanged, which only writes the same values
        // back into the fields.
        timePicker.setCurrentHour(h);
        timePicker.setCurrentMinute(m);
        timePicker.setIs24HourView(true);
        // A dedicated listener rather than onSingleClick, so this callback holds the full parent
        // dispatch.
        dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the listed parent types receive the time; any other parent gets nothing,
                // but the dialog still closes.
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof ShareDeviceTimeFragment) {
                    ((ShareDeviceTimeFragment) parentFragment).setChioseTime(mFromType, hour, minute);
                }else if (parentFragment instanceof ChannelVideoSetFragment) {
                    ((ChannelVideoSetFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof AIPersonTheirTimeFragment) {
                    ((AIPersonTheirTimeFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof AIEbikeTheirTimeFragment) {
                    ((AIEbikeTheirTimeFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof AIPersonTheirTime4NVRFragment) {
                    ((AIPersonTheirTime4NVRFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof AIEbikeTheirTime4NVRFragment) {
                    ((AIEbikeTheirTime4NVRFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof AIVoiceTimeFragment) {
                    ((AIVoiceTimeFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof AIEbikeTheirTime4DirectFragment) {
                    ((AIEbikeTheirTime4DirectFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof AIPersonTheirTime4DirectFragment) {
                    ((AIPersonTheirTime4DirectFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof AIVoiceTime4DirectFragment) {
                    ((AIVoiceTime4DirectFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof ChannelVideoSetNVRFragment) {
                    ((ChannelVideoSetNVRFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof ChannelVideoSet4DirectFragment) {
                    ((ChannelVideoSet4DirectFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof MotionDetectionFragment) {
                    ((MotionDetectionFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof MotionDetectionTimeFragment) {
                    ((MotionDetectionTimeFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof VideoManageFragment) {
                    ((VideoManageFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof AlarmConfigTimeFragment) {
                    ((AlarmConfigTimeFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof AIVideohideTheirTimeFragment) {
                    ((AIVideohideTheirTimeFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof AIVideoPersonTheirTimeFragment) {
                    ((AIVideoPersonTheirTimeFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof AIVideohideTheirTime4DirectFragment) {
                    ((AIVideohideTheirTime4DirectFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                }else if (parentFragment instanceof AIVideoPersonTheirTime4DirectFragment) {
                    ((AIVideoPersonTheirTime4DirectFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof ShareNewTimeFragment2) {
                    ((ShareNewTimeFragment2) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof DeviceSetVideoManageWifiFragment) {
                    ((DeviceSetVideoManageWifiFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof DeviceSetVideoSetNewFragment) {
                    ((DeviceSetVideoSetNewFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                }
                // Dismisses with state loss allowed, so it does not fail when the host has already
                // saved its state.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // The parameter named minute hides the field, so this.minute is needed to store it.
        this.hour = hourOfDay;
        this.minute = minute;
    }

    public void setFromType(int fromType) {
        this.mFromType = fromType;
    }

    /**
     * Call before showing; initCreat copies these into the picker when the view is built.
     */
    public void setHourMinute(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }
}
