/*
 * Shows a month calendar and reports the day the user taps, as milliseconds to Click and as a
 * yyyy-M-d string to Click2; either listener may be absent. setType, setNowDate, setTimeZone and
 * setHeight are read only in init, so they must be set before the view is created. init registers
 * on the bus, fills the month header and lays out the panel for the chosen type; when a date is
 * preset, it then scrolls to that day after a short delay. On every month change the header is
 * rebuilt and getHasFileDay asks the parent, through hand, which days have recordings.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ObservableField;

import com.i8h.ipconnection.ui.MediaPlayVideo4DirectFragment;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.CalendarNewLayoutBinding;
import com.ixvanor.seeeasyf.util.MonthBinaryUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.view.calendarview.CalendarView;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 日历选择页。TYPE_ALARM 显示整页；TYPE_RECORD 只留日历面板，并向父 Fragment（回放页）查询每个显示月份有录像的日子，
 * 结果以 65617 回到这里标红。
 */
public class CalendarFragment extends BaseFragment<CalendarNewLayoutBinding> implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener, CalendarView.OnCalendarMoveToOtherMonthListener, LiveDataBusController.LiveDataBusCallBack {

    /**
     * Bus tag used to register in init and to unregister in onDestroyView.
     */
    public static final String TAG = "CalendarFragment";
    /**
     * TYPE_ALARM is the default; TYPE_RECORD hides root3 and tv1 and shows exit.
     */
    public static final int TYPE_ALARM = 1, TYPE_RECORD = 2;

    private Click click;
    private Click2 click2;
    /**
     * Fixed separators placed after the year and after the month in the header; init sets them to
     * "-" and "", so May 2024 reads "2024 - 5 ".
     */
    private String year, month;
    /**
     * -1L 表示没有预设日期，init 用当前月份且不滚动
     */
    private Long date = -1L;
    private int type = TYPE_ALARM;
    /**
     * 设备时区（小时），Integer.MIN_VALUE 表示用手机时区
     */
    private int timeZone = Integer.MIN_VALUE;
    /**
     * 日历面板高度（px），0 表示按布局
     */
    private int height = 0;
    /**
     * Bound to the header in init and null before that, so setTime cannot run any earlier.
     */
    private ObservableField<String> time;

    /**
     * 只在 init 读取，需在创建视图前设置
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public void setClick2(Click2 click2) {
        this.click2 = click2;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_new_layout;
    }

    /**
     * 选中的日子（毫秒），tv1 清除选择时为 -1L
     */
    public interface Click {
        void setDate(Long d);
    }

    /**
     * 选中的日子 yyyy-M-d
     */
    public interface Click2 {
        void setDateChange(String date);
    }

    /**
     * Any value other than -1L makes init show that month and then scroll to that day.
     */
    public void setNowDate(Long date) {
        this.date = date;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 有录像的日子：obj 为年月，arg1 为按位的日子
        if (msg.what == 65617) {
            if (this.isAdded() && getViewDataBinding() != null) {
                // data[1] is passed as the month to colour, and arg1 as that month's day bits.
                int[] data = MonthBinaryUtils.yearMonthSeparation((Long) msg.obj);
                getViewDataBinding().calendarViewLayoutCalendarView.setMonthScheme(data[1], msg.arg1,
                        mActivity.getResources().getColor(R.color.red_base), "");
            }
        }
        return false;
    }

    public void setTime(String t) {
        this.time.set(t);
        // notifyChange redraws the header even when the text has not changed.
        this.time.notifyChange();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * fragment被销毁清除掉handler里面所有未执行线程
     */
    @Override
    public void onDestroyView() {
        hand.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Carries only the delayed getHasFileDay requests, so onDestroyView can drop them all in one
     * call.
     */
    Handler hand = new Handler();

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        year = "-";
        month = "";

        time = new ObservableField<>("");

        // The preset date is split into year, month and day; parseInt drops leading zeros, so a
        // month of 05 shows as 5.
        if (date != -1L) {
            try {
                String[] d = TimeUtils.millisecondToDate(date).split("-");
                setTime(d[0] + " " + year + " " + Integer.parseInt(d[1]) + " " + month);
                if (type == TYPE_RECORD)
                    getHasFileDay(Integer.parseInt(d[0]), Integer.parseInt(d[1]));
            } catch (Exception e) {
            }
        } else {
            // The device offset in hours is converted to minutes for offsetToZone, so 8 becomes
            // 480; when no zone is set, the phone's default is used.
            Calendar cal = timeZone == Integer.MIN_VALUE ? Calendar.getInstance()
                    : Calendar.getInstance(TimeZone.getTimeZone(TimeUtils.offsetToZone(timeZone * 60)));
            // Calendar months start at 0, so adding 1 gives the month as people read it; for May,
            // 4 becomes 5.
            setTime(cal.get(Calendar.YEAR) + " " + year + " " + (cal.get(Calendar.MONTH) + 1) + " " + month);
            if (type == TYPE_RECORD) {
                getHasFileDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
            }
        }

        getViewDataBinding().setTime(time);
        getViewDataBinding().next.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);
        getViewDataBinding().root3.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().last.setOnClickListener(this);
        getViewDataBinding().tv1.setOnClickListener(this);
        getViewDataBinding().calendarViewLayoutCalendarView.setMonthViewChangeDefult(false);
        getViewDataBinding().calendarViewLayoutCalendarView.setOnCalendarSelectListener(this);
        getViewDataBinding().calendarViewLayoutCalendarView.setOnMonthChangeListener(this);
        getViewDataBinding().calendarViewLayoutCalendarView.setOnYearChangeListener(this);
        getViewDataBinding().calendarViewLayoutCalendarView.setOnCalendarMoveToOtherMonthListener(this);

        // Hides root3 and stretches root2; tv1 is also hidden, so this mode offers no way to clear
        // the date.
        if (type == TYPE_RECORD) {
            getViewDataBinding().root3.setVisibility(View.GONE);
            // root2 占满整页代替 root3
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().root2.getLayoutParams();
            params.topToTop = ConstraintSet.PARENT_ID;
            params.topMargin = 0;
            // A height of 0, with top and bottom tied to the parent, lets the constraints decide
            // root2's size.
            params.height = 0;
            params.bottomToBottom = ConstraintSet.PARENT_ID;
            getViewDataBinding().root2.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            getViewDataBinding().root2.setLayoutParams(params);
            getViewDataBinding().tv1.setVisibility(View.GONE);
            getViewDataBinding().exit.setVisibility(View.VISIBLE);
            getViewDataBinding().exit.setOnClickListener(this);
        }
        // Runs after the TYPE_RECORD block, so a positive height overrides the full-page stretch:
        // the top constraint is removed and root2 keeps the given pixel height.
        if (height > 0) {
            // 回放页给定面板高度：面板贴底
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().root2.getLayoutParams();
            params.topToTop = ConstraintSet.UNSET;
            params.topMargin = 0;
            params.height = height;
            params.bottomToBottom = ConstraintSet.PARENT_ID;
            getViewDataBinding().root2.setLayoutParams(params);
        }
        if (date != -1L) {
            // The scroll waits 50 ms; if the date fails to parse, the calendar stays where it is.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        String[] d = TimeUtils.millisecondToDate(date).split("-");
                        getViewDataBinding().calendarViewLayoutCalendarView.
                                scrollToCalendar(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
                    } catch (Exception e) {
                    }
                }
            }, 50);
        }
    }

    /**
     * 延时 100ms 向父 Fragment 查询该月有录像的日子，onDestroyView 时取消
     */
    private void getHasFileDay(int year, int month) {
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only RemoteRecordBaseFragment and MediaPlayVideo4DirectFragment parents are
                // asked; with any other parent, or none, the request does nothing.
                if (getParentFragment() instanceof RemoteRecordBaseFragment) {
                    ((RemoteRecordBaseFragment) getParentFragment()).getHasFileDay(year, month);
                } else if (getParentFragment() instanceof MediaPlayVideo4DirectFragment) {
                    ((MediaPlayVideo4DirectFragment) getParentFragment()).getHasFileDay(year, month);
                }
            }
        }, 100);
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // Tapping the backdrop, exit or root3 closes the page without reporting a date.
            case R.id.root:
            case R.id.exit:
            case R.id.root3:
                mActivity.onBackPressed();
                break;
            case R.id.last:
                getViewDataBinding().calendarViewLayoutCalendarView.scrollToPre();
                break;
            case R.id.next:
                getViewDataBinding().calendarViewLayoutCalendarView.scrollToNext();
                break;
            case R.id.tv1:
                // Without a Click listener, the tap neither clears the date nor closes the page.
                if (click != null) {
                    click.setDate(-1L);
                    mActivity.onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(com.ixvanor.seeeasyf.view.calendarview.Calendar calendar) {
    }

    @Override
    public boolean onCalendarSelect(com.ixvanor.seeeasyf.view.calendarview.Calendar calendar, boolean isClick) {
        // 只回调用户点击
        if (isClick) {
            selectDay(calendar);
        }
        return false;
    }

    private void selectDay(com.ixvanor.seeeasyf.view.calendarview.Calendar calendar) {
        // Month and day are not padded, so 7 May 2024 gives "2024-5-7"; Click receives it
        // converted to milliseconds and Click2 receives the string.
        String day = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        if (click != null) {
            click.setDate(TimeUtils.dateToMillisecond(day));
        }
        if (click2 != null) {
            click2.setDateChange(day);
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Runs whenever the calendar view reports a new month, so the header always names the
        // month on screen.
        setTime(year + " " + this.year + " " + month + " " + this.month);
        // Called in both modes; if the parent is neither of the two record types, nothing is
        // asked.
        getHasFileDay(year, month);
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public boolean onCalendarMoveToOtherMonth(com.ixvanor.seeeasyf.view.calendarview.Calendar calendar) {
        // A tap on a day from a neighbouring month first moves the calendar to that day and then
        // reports it like a normal selection.
        getViewDataBinding().calendarViewLayoutCalendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        selectDay(calendar);
        return false;
    }
}
