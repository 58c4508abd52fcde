/*
 * Calendar for a playback screen. A user click on a day is offered to the parent playback
 * fragment, which may refuse it; on refusal the calendar scrolls back to the day it had. Paging
 * months updates the month label and asks the parent for that month's recording days.
 * selectCalendar holds the accepted day and feeds nowDate, setCalendarSelectDate and the initial
 * scroll in onViewCreated. The view fields are null until onViewCreated, so public setters check
 * them before use.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.MonthBinaryUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.view.calendarview.Calendar;
import com.ml.yunmonitord.view.calendarview.CalendarView;

import java.util.Locale;
import java.util.TimeZone;

/**
 * 回放页的日历：选日子后交给父页面（updataDateSelect）去查当天录像；翻月时让父页面查该月哪些天有录像，
 * 结果经总线消息 65617（arg1 为按天的位，obj 为 MonthBinaryUtils 合成的年月）标到日历上。
 * 也显示当前播放的时分秒和本机时区。nowType：1 横屏，2 竖屏。
 */
public class CalendarFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    public static final String TAG = "CalendarFragment";
    private int nowType = 2;
    private CalendarView calendarView;
    private TextView monthTv;
    private TextView hmsTv;
    private TextView zoneTv;
    /**
     * 当前选中的日子（视图建好前也可读）
     */
    private Calendar selectCalendar;

    public CalendarFragment() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // java.util.Calendar months count from 0, so 1 is added to get the 1-based month the
        // view's Calendar and showMonth use: index 0 becomes month 1.
        selectCalendar = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void setNowType(int nowType) {
        this.nowType = nowType;
    }

    /**
     * 选中日子，yyyy-MM-dd
     */
    public String nowDate() {
        // Zero-padded with Locale.ENGLISH so digits stay ASCII whatever the device locale is;
        // month 3 and day 5 are printed as 03 and 05.
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay());
    }

    public String nowSelectDate() {
        return nowDate();
    }

    /**
     * 另一个日历选了日子时同步过来（不回调父页面）
     */
    public void setCalendarSelectDate(Calendar calendar) {
        // Before the view exists, only the field is updated, and onViewCreated later scrolls to
        // it.
        selectCalendar = calendar;
        if (calendarView != null) {
            calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            showMonth();
        }
    }

    public void updataHMS(String hms) {
        if (hmsTv != null) {
            hmsTv.setText(hms);
        }
    }

    /**
     * 清掉播放时间，重新显示本机时区
     */
    public void updataTimeZore() {
        if (hmsTv != null) {
            hmsTv.setText("");
        }
        if (zoneTv != null) {
            // getOffset returns milliseconds for the current instant, including any daylight
            // saving, and dividing by 60000 gives minutes: an offset of 28,800,000 ms becomes 480.
            zoneTv.setText(TimeUtils.offsetToZone(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        calendarView = view.findViewById(R.id.calendar_layout_calendar);
        monthTv = view.findViewById(R.id.calendar_layout_month);
        hmsTv = view.findViewById(R.id.calendar_layout_hms);
        zoneTv = view.findViewById(R.id.calendar_layout_zone);
        view.findViewById(R.id.calendar_layout_last).setOnClickListener(this);
        view.findViewById(R.id.calendar_layout_next).setOnClickListener(this);
        // setMonthViewChangeDefult(false) is applied on the view before the listeners are attached
        // and the first scroll happens.
        calendarView.setMonthViewChangeDefult(false);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        // Shows the stored day, which is today from the constructor unless a setter changed it.
        calendarView.scrollToCalendar(selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay());
        showMonth();
        updataTimeZore();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    private void showMonth() {
        // Uses the calendar view's current page rather than selectCalendar, so the label follows
        // month paging even when no day is selected.
        monthTv.setText(String.format(Locale.ENGLISH, "%04d-%02d", calendarView.getCurYear(), calendarView.getCurMonth()));
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public boolean onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only user clicks are passed to the parent; selections reported with isClick false are
        // ignored and return false.
        if (!isClick) {
            return false;
        }
        Fragment parent = getParentFragment();
        // With no matching parent type, ok stays true and the click is accepted locally.
        boolean ok = true;
        if (parent instanceof MediaPlayVideo4CloudFragment) {
            ok = ((MediaPlayVideo4CloudFragment) parent).updataDateSelect(calendar, this);
        } else if (parent instanceof MediaPlayVideo4DirectFragment) {
            ok = ((MediaPlayVideo4DirectFragment) parent).updataDateSelect(calendar, this);
        } else if (parent instanceof MediaPlayVideoFragment) {
            ok = ((MediaPlayVideoFragment) parent).updataDateSelect(calendar, this);
        }
        if (ok) {
            selectCalendar = calendar;
        } else {
            // 父页面拒绝（播放准备中），选中回到原来的日子
            calendarView.scrollToCalendar(selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay());
        }
        // The label is refreshed on both paths, since the view may have moved to another month.
        showMonth();
        return ok;
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Only the cloud and plain playback parents are asked for the month's recording days;
        // other parent types just get the label update.
        showMonth();
        Fragment parent = getParentFragment();
        if (parent instanceof MediaPlayVideo4CloudFragment) {
            ((MediaPlayVideo4CloudFragment) parent).updataHasFileCalendar(year, month);
        } else if (parent instanceof MediaPlayVideoFragment) {
            ((MediaPlayVideoFragment) parent).updataHasFileCalendar(year, month);
        }
    }

    @Override
    public void onSingleClick(View v) {
        // The arrow buttons page one month back or forward; the month label is refreshed by
        // showMonth in onMonthChange.
        switch (v.getId()) {
            case R.id.calendar_layout_last:
                calendarView.scrollToPre();
                break;
            case R.id.calendar_layout_next:
                calendarView.scrollToNext();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65617:
                // 只标当前显示年份的月份
                if (calendarView != null && msg.obj instanceof Number) {
                    int[] yearMonth = MonthBinaryUtils.yearMonthSeparation(((Number) msg.obj).longValue());
                    if (yearMonth[0] == calendarView.getCurYear()) {
                        calendarView.setMonthScheme(yearMonth[1], msg.arg1, mActivity.getResources().getColor(R.color.base_blue), "");
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves Back handling to the caller.
        return false;
    }
}
