/*
 * Lets the user pick an hour and minute on a 24-hour TimePicker shown as a page inside a parent
 * fragment. The caller sets the start time with setHourMinute and a fromType tag before init runs,
 * because init copies both into the picker. On confirm, the picked values and fromType go to the
 * parent's setChioseTime when the parent is one of the two known fragment types, and the page then
 * closes through the activity's back handling in every case. Cancel only closes.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.view.View;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.ui.I8HVideoDownloadFragment;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.TimeSelectDlogLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.AutomaticMaintenanceFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

/**
 * 时分选择浮层（24 小时制）。确定时把时、分交给父 Fragment 的 setChioseTime(fromType, hour, minute)。
 */
public class TimeSelectDialogFragment extends BaseFragment<TimeSelectDlogLayoutBinding> {
    private int hour, minute;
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
        return R.layout.time_select_dlog_layout;
    }

    @Override
    protected void init() {
        View root = getViewDataBinding().getRoot();
        timePicker = root.findViewById(R.id.time_select_picker);
        timePicker.setIs24HourView(true);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        root.findViewById(R.id.time_select_cancle).setOnClickListener(this);
        root.findViewById(R.id.time_select_sure).setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // false leaves back handling to the host.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.time_select_sure) {
            Fragment parent = getParentFragment();
            // Any other parent gets no result, but the page still closes below.
            if (parent instanceof AutomaticMaintenanceFragment) {
                ((AutomaticMaintenanceFragment) parent).setChioseTime(fromType, timePicker.getHour(), timePicker.getMinute());
            } else if (parent instanceof I8HVideoDownloadFragment) {
                ((I8HVideoDownloadFragment) parent).setChioseTime(fromType, timePicker.getHour(), timePicker.getMinute());
            }
            mActivity.onBackPressed();
        } else if (id == R.id.time_select_cancle) {
            mActivity.onBackPressed();
        }
    }
}
