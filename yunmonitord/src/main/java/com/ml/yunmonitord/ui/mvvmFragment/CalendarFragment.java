/*
 * Shows a month calendar for picking one day and reports the chosen day as epoch milliseconds
 * through the Click callback. init must run after setType, setNowDate and setClick, since it reads
 * type and date once. It builds the "year - month" header from the preset date or today and wires
 * the click and calendar listeners. In record mode it also reshapes the layout and asks a parent
 * MediaRecordFragment which days have files; messages with what 65617 then mark the calendar in
 * red. onDestroyView cancels pending queries and unregisters from LiveDataBusController.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentCalendarNewLayoutBinding;
import com.ml.yunmonitord.util.MonthBinaryUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.view.calendarview.CalendarView;

import java.util.Calendar;

public class CalendarFragment extends BaseFragment<FragmentCalendarNewLayoutBinding> implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener, CalendarView.OnCalendarMoveToOtherMonthListener, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "CalendarFragment";
    /**
     * TYPE_ALARM is the default; TYPE_RECORD hides root3 and tv1, shows exit, stretches root2 over
     * the parent and triggers the file-day query.
     */
    public static final int TYPE_ALARM = 1, TYPE_RECORD = 2;

    private Click click;
    /**
     * Separators placed between the numbers in the header; init sets them to "-" and "", so year
     * 2024 and month 5 read "2024 - 5 ".
     */
    private String year, month;
    /**
     * -1 means no preset day, so init falls back to today and skips the delayed scroll.
     */
    private Long date = -1L;
    private int type = TYPE_ALARM;
    /**
     * Created in init, so setTime may only be called after init has run.
     */
    private ObservableField<String> time;

    public void setType(int type) {
        this.type = type;
    }

    public void setClick(Click click) {
        this.click = click;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar_new_layout;
    }

    public interface Click {
        /**
         * Receives the tapped day in milliseconds, or -1 when tv1 is pressed.
         */
        void setDate(Long d);
    }

    /**
     * Only takes effect if called before init, which reads date once.
     */
    public void setNowDate(Long date) {
        this.date = date;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 65617 is handled; every other message is ignored, and the method always
        // returns false.
        if (msg.what == 65617) {
            // The reply can arrive after the view is gone, so the binding is used only while the
            // fragment is added.
            if (this.isAdded() && getViewDataBinding() != null) {
                // Only element 1 of the split value is used, handed to setMonthScheme together
                // with msg.arg1, the red_base colour and empty text.
                int[] data = MonthBinaryUtils.yearMonthSeparation((Long) msg.obj);
                getViewDataBinding().calendarViewLayoutCalendarView.setMonthScheme(data[1], msg.arg1,
                        mActivity.getResources().getColor(R.color.red_base), "");
            }
        }
        return false;
    }


    public void setTime(String t) {
        this.time.set(t);
        // ObservableField.set notifies only when the value changes, so notifyChange forces bound
        // views to refresh even for an equal string.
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
        // Drops getHasFileDay runnables still waiting on hand, so none reaches the parent after
        // the view is destroyed.
        hand.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Built at construction, so it posts to that thread's Looper; getHasFileDay and onDestroyView
     * share it.
     */
    Handler hand = new Handler();

    @Override
    protected void init() {
        // Paired with removeRegister in onDestroyView; both use TAG and this.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        year = "-";
        month = "";

        time = new ObservableField<>("");

        if (date != -1L) {
            try {
                // The date string is split on "-" into year, month and day parts; any parse
                // failure skips the header and the query, leaving the header empty.
                String[] d = TimeUtils.millisecondToDate(date).split("-");
                setTime(d[0] + " " + year + " " + d[1] + " " + month);
                if (type == TYPE_RECORD)
                    getHasFileDay(Integer.parseInt(d[0]), Integer.parseInt(d[1]));
            } catch (Exception e) {
            }
        } else {
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH counts from 0, hence the +1: May gives 4 + 1 = 5 and the header "2024
            // - 5 ".
            setTime(cal.get(Calendar.YEAR) + " " + year + " " + (cal.get(Calendar.MONTH) + 1) + " " + month);
            if (type == TYPE_RECORD) {
                getHasFileDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
            }
        }

        // Binding the field lets later setTime calls update the header.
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

        if (type == TYPE_RECORD) {
            getViewDataBinding().root3.setVisibility(View.GONE);
            // root2 is pinned to the parent's top and bottom with height 0, so the constraints
            // decide its height.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().root2.getLayoutParams();
            params.topToTop = ConstraintSet.PARENT_ID;
            params.topMargin = 0;
            params.height = 0;
            params.bottomToBottom = ConstraintSet.PARENT_ID;
            getViewDataBinding().root2.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            getViewDataBinding().root2.setLayoutParams(params);
            getViewDataBinding().tv1.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) getViewDataBinding().sl.getLayoutParams();
            // UNSET clears the bottom constraint so sl hangs below tv instead.
            params2.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            params2.topToBottom = R.id.tv;
            params2.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_10);
            getViewDataBinding().sl.setLayoutParams(params2);
            getViewDataBinding().exit.setVisibility(View.VISIBLE);
            getViewDataBinding().exit.setOnClickListener(this);

            // tv gets the same 10dp top margin that sl now uses below it.
            ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) getViewDataBinding().tv.getLayoutParams();
            params3.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_10);
            getViewDataBinding().tv.setLayoutParams(params3);
        }
        if (date != -1L) {
            // Waits 50 ms, then scrolls the calendar to the preset day; this runnable is posted on
            // a new Handler rather than hand.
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
     * Waits 100 ms and forwards year and month only when the parent is a MediaRecordFragment;
     * otherwise it does nothing.
     */
    private void getHasFileDay(int year, int month) {
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getParentFragment() instanceof MediaRecordFragment) {
                    MediaRecordFragment mediaRecordFragment = (MediaRecordFragment) getParentFragment();
                    mediaRecordFragment.getHasFileDay(year, month);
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
            // root, exit and root3 all close the screen through the activity's back handling.
            case R.id.root:
            case R.id.exit:
            case R.id.root3:
                mActivity.onBackPressed();
                break;
            case R.id.last:
                // last and next page the calendar by one month, which may in turn fire
                // onMonthChange.
                getViewDataBinding().calendarViewLayoutCalendarView.scrollToPre();
                break;
            case R.id.next:
                getViewDataBinding().calendarViewLayoutCalendarView.scrollToNext();
                break;
            case R.id.tv1:
                // Without a listener, tv1 neither reports -1 nor closes.
                if (click != null) {
                    click.setDate(-1L);
                    mActivity.onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(com.ml.yunmonitord.view.calendarview.Calendar calendar) {
    }

    @Override
    public boolean onCalendarSelect(com.ml.yunmonitord.view.calendarview.Calendar calendar, boolean isClick) {
        // Selections with isClick false report nothing.
        if (isClick) {
            if (click != null) {
                // The string is built without zero padding, for example "2024-5-7", and then
                // converted by dateToMillisecond.
                click.setDate(TimeUtils.dateToMillisecond(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay()));
            }
        }
        return false;
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Example: 2024 and 5 give "2024 - 5 ", the same spacing as init.
        setTime(year + " " + this.year + " " + month + " " + this.month);
        // Runs in both modes; only the parent check in getHasFileDay limits the query.
        getHasFileDay(year, month);
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public boolean onCalendarMoveToOtherMonth(com.ml.yunmonitord.view.calendarview.Calendar calendar) {
        // A day from a neighbouring month is scrolled to and reported whether or not it came from
        // a tap.
        getViewDataBinding().calendarViewLayoutCalendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (click != null) {
            click.setDate(TimeUtils.dateToMillisecond(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay()));
        }
        return false;
    }
}
