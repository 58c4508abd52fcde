/*
 * Embedded panel of MediaFileFragment. onViewCreated fills the device spinner and the iotids list
 * side by side from DeviceListController, so a spinner position indexes straight into iotids. The
 * calendar and the all-time checkbox are coupled: picking a day unchecks the box, and
 * selectDayMillis ignores the calendar while the box is checked. A confirm click reads both
 * controls, pushes the result to the parent and then has the parent toggle the panel.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.calendarview.Calendar;
import com.ml.yunmonitord.view.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地文件列表的筛选面板：按设备（或全部设备）和日期（或全部日期）筛选，结果交给父页面的 filtrateIotidTime，
 * 日期传当天 0 点的毫秒，全部日期传 -1。
 */
public class MediaFileFiltrateFragment extends BaseFragment<MediaFileFragment> {

    public static final String TAG = "MediaFileFiltrateFragment";
    private Spinner deviceSp;
    private CheckBox allTimeCb;
    private CalendarView calendarView;
    /**
     * 选项对应的 iotid；第 0 项是“全部设备”（用其文字表示）
     */
    private final List<String> iotids = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_file_filtrate_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deviceSp = view.findViewById(R.id.media_file_filtrate_layout_device);
        allTimeCb = view.findViewById(R.id.media_file_filtrate_layout_all_time);
        calendarView = view.findViewById(R.id.media_file_filtrate_layout_calendar);
        view.findViewById(R.id.media_file_filtrate_layout_sure).setOnClickListener(this);
        List<String> names = new ArrayList<>();
        // Cleared before refilling because onViewCreated runs again whenever the view is
        // recreated. Without this, leftover entries would sit ahead of the new ones, so each
        // spinner position would map to a stale id.
        iotids.clear();
        String all = mActivity.getResources().getString(R.string.all_device);
        names.add(all);
        // Slot 0 of both lists holds the same localized all-devices text. When that entry is
        // chosen, the parent receives this text rather than a device id.
        iotids.add(all);
        for (DeviceInfoBean bean : DeviceListController.getInstance().getDeviceList()) {
            names.add(bean.getDeviceName());
            iotids.add(bean.getDeviceId());
        }
        deviceSp.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_dropdown_item, names));
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public boolean onCalendarSelect(Calendar calendar, boolean isClick) {
                // 选了日子就不再是全部日期
                allTimeCb.setChecked(false);
                return true;
            }
        });
    }

    /**
     * 回到全部设备、全部日期（父页面重新加载列表时调用）
     */
    public void clearFiltrate() {
        // Before onViewCreated has run, the views are still null, so a reset that arrives early is
        // skipped instead of crashing.
        if (deviceSp != null) {
            deviceSp.setSelection(0);
            allTimeCb.setChecked(true);
        }
    }

    /**
     * Reads the calendar only when the all-time box is unchecked and a day is actually selected.
     * Either failing condition yields -1.
     */
    private long selectDayMillis() {
        Calendar calendar = calendarView.getSelectedCalendar();
        if (allTimeCb.isChecked() || calendar == null) {
            return -1L;
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        // clear() zeroes every field, including hour, minute, second and millisecond. Only the
        // date set below counts, so the result is midnight in the default time zone.
        day.clear();
        // The calendar view's month is 1-based and java.util.Calendar's is 0-based, so a picked
        // month of 3 is set as index 2.
        day.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return day.getTimeInMillis();
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.media_file_filtrate_layout_sure) {
            int index = deviceSp.getSelectedItemPosition();
            // getSelectedItemPosition gives -1 when nothing is selected. That case falls back to
            // slot 0, the all-devices entry.
            String iotid = iotids.get(index < 0 ? 0 : index);
            // The filter is handed to the parent first, and only then is the panel toggled away.
            getMyParentFragment().filtrateIotidTime(iotid, selectDayMillis());
            getMyParentFragment().showOrHideFiltrateFragment();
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
        return false;
    }
}
