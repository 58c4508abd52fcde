/*
 * Builds the time step of a share rule. The user picks either all day or up to four custom
 * periods, whose start and end labels double as the stored values. `init` sets the mode and
 * visible rows from any periods already on the bean. Label clicks open a 24-hour picker that
 * writes back into the label, and `next` reads the visible labels, checks each period, replaces
 * `shareRule.rule.time` and opens the permission step. The bean and its rule must be non-null by
 * the time `next` runs; the Day step always supplies one.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.bean.ShareTimeBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.databinding.ShareDeviceForTimeLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 分享规则第二步：全天或自定义时间段(最多4段，本地时间 HH:mm)；下一步选权限。
 */
public class ShareDeviceForTimeFragment extends BaseFragment<ShareDeviceForTimeLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareDeviceForTimeFragment";
    /**
     * true 全天，false 自定义时间段
     */
    private ObservableField<Boolean> model;
    /**
     * Index of the last visible custom row. The add and remove buttons keep it within 0 to 3,
     * matching the four label pairs.
     */
    private ObservableField<Integer> showTime;
    private int type = ShareDeviceFragment.CHILD_TYPE_CREAT;
    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;
    /**
     * `starts[i]` and `stops[i]` together form period i. Their text is what `next` submits.
     */
    private TextView[] starts;
    private TextView[] stops;

    public void setInit(int type, UserInfoBean user, ShareRuleHasPowerBean shareRule) {
        this.type = type;
        this.user = user;
        this.shareRule = shareRule;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_device_for_time_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_time), mActivity.getResources().getString(R.string.next), this);
        starts = new TextView[]{getViewDataBinding().start1, getViewDataBinding().start2, getViewDataBinding().start3, getViewDataBinding().start4};
        stops = new TextView[]{getViewDataBinding().stop1, getViewDataBinding().stop2, getViewDataBinding().stop3, getViewDataBinding().stop4};
        // A missing bean, rule or list all count as having no stored periods.
        ArrayList<ShareTimeBean> times = shareRule == null || shareRule.rule == null ? null : shareRule.rule.time;
        // All day is assumed when there are no periods, or exactly one running from 00:00 to 23:59
        // or 00:00 to 00:00. A single period from 08:00 to 18:00, for example, opens in custom
        // mode.
        boolean allDay = times == null || times.isEmpty() || times.size() == 1 && "00:00".equals(times.get(0).start) && ("23:59".equals(times.get(0).end) || "00:00".equals(times.get(0).end));
        model = new ObservableField<>(allDay);
        //布局显示第 1 ~ showTime+1 行时间段
        showTime = new ObservableField<>(allDay ? 0 : Math.min(times.size(), 4) - 1);
        for (int i = 0; i < 4; i++) {
            // Rows without a stored period default to 00:00–23:59.
            boolean has = !allDay && times != null && i < times.size();
            starts[i].setText(has ? times.get(i).start : "00:00");
            stops[i].setText(has ? times.get(i).end : "23:59");
            starts[i].setOnClickListener(this);
            stops[i].setOnClickListener(this);
        }
        getViewDataBinding().setModel(model);
        getViewDataBinding().setShowTime(showTime);
        getViewDataBinding().allTimeModel.setOnClickListener(this);
        getViewDataBinding().customTimePeriodModel.setOnClickListener(this);
        getViewDataBinding().add.setOnClickListener(this);
        getViewDataBinding().remove.setOnClickListener(this);
    }

    private void setModel(boolean b) {
        model.set(b);
        model.notifyChange();
    }

    private void setShowTime(int n) {
        showTime.set(n);
        showTime.notifyChange();
    }

    @Override
    public void onSingleClick(View v) {
        // Fixed controls return early; any other clicked view falls through to the label search
        // below.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                return;
            case R.id.all_time_model:
                setModel(true);
                return;
            case R.id.custom_time_period_model:
                setModel(false);
                return;
            case R.id.add:
                if (showTime.get() < 3) setShowTime(showTime.get() + 1);
                return;
            case R.id.remove:
                if (showTime.get() > 0) setShowTime(showTime.get() - 1);
                return;
            case R.id.tv_right:
                next();
                return;
        }
        // Matching by identity opens the picker only for the label that was tapped.
        for (TextView tv : starts) {
            if (tv == v) chooseTime(tv);
        }
        for (TextView tv : stops) {
            if (tv == v) chooseTime(tv);
        }
    }

    private void chooseTime(final TextView tv) {
        // Hour and minute are parsed from the label to preset the picker. The chosen time is
        // written back zero-padded with ASCII digits, for example 9 and 5 become "09:05".
        String[] hm = tv.getText().toString().split(":");
        new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                tv.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
            }
        }, Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), true).show();
    }

    private void next() {
        ArrayList<ShareTimeBean> list = new ArrayList<>();
        // All day always submits one period from 00:00 to 23:59, whatever the custom labels hold.
        if (model.get()) {
            list.add(timeBean("00:00", "23:59"));
        } else {
            // Only rows 0 through `showTime` are read; hidden rows are ignored even if they were
            // edited earlier.
            for (int i = 0; i <= showTime.get(); i++) {
                String start = starts[i].getText().toString();
                String end = stops[i].getText().toString();
                //结束须晚于开始
                if (start.compareTo(end) >= 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_time_info_error));
                    // The first bad row aborts submission before the rule is touched.
                    return;
                }
                list.add(timeBean(start, end));
            }
        }
        // Replaces the time list on the bean passed in and hands the same bean to the permission
        // step.
        shareRule.rule.time = list;
        ((ShareDeviceFragment) getParentFragment()).creatShareContextFragment(type, user, shareRule);
    }

    private static ShareTimeBean timeBean(String start, String end) {
        ShareTimeBean bean = new ShareTimeBean();
        bean.start = start;
        bean.end = end;
        return bean;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // False lets the parent remove this page on back.
        return false;
    }
}
