/*
 * Shows a DatePicker preset from setYMD and, on confirm, hands the picked date to an
 * AutomaticMaintenanceFragment parent along with fromType. Both buttons then close the dialog
 * through the activity's back handling. setYMD and setFromType must be called before init, because
 * init reads the stored values once.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.DateSelectDlogLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.AutomaticMaintenanceFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

/**
 * 日期选择浮层。确定时把年、月（1-12）、日交给父 Fragment 的 setChioseDay(fromType, ...)。
 */
public class DateSelectDialogFragment extends BaseFragment<DateSelectDlogLayoutBinding> {
    private int year, month, day;
    private int fromType;
    private DatePicker datePicker;

    /**
     * @param month 1-12
     */
    public void setYMD(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.date_select_dlog_layout;
    }

    @Override
    protected void init() {
        View root = getViewDataBinding().getRoot();
        datePicker = root.findViewById(R.id.date_select_picker);
        // DatePicker months run from 0 to 11, so the stored 1-12 month is shifted down; month 12
        // becomes index 11.
        datePicker.updateDate(year, month - 1, day);
        root.findViewById(R.id.date_select_cancle).setOnClickListener(this);
        root.findViewById(R.id.date_select_sure).setOnClickListener(this);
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
        if (id == R.id.date_select_sure) {
            Fragment parent = getParentFragment();
            // Any other kind of parent receives nothing, but the dialog still closes.
            if (parent instanceof AutomaticMaintenanceFragment) {
                ((AutomaticMaintenanceFragment) parent).setChioseDay(fromType, datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
            }
            mActivity.onBackPressed();
        } else if (id == R.id.date_select_cancle) {
            mActivity.onBackPressed();
        }
    }
}
