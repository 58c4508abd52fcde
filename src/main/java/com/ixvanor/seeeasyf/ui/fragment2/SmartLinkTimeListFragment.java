/*
 * Lists the seven days with their schedule periods, from the map passed to setData, which is the
 * linkage config's own map, so changes here go straight into the config that is saved later.
 * Tapping a day puts that day in weekList and its periods in selectTimeList and opens the week
 * list screen with these same list objects. That screen edits them in place and posts what 1, and
 * handleMessage then copies the periods into each chosen day and redraws.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.BaseAdapter;
import com.ixvanor.seeeasyf.adapter.SmipleViewHolder;
import com.ixvanor.seeeasyf.bean.RecordPlanTime;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.SmartLinkTimeListLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 布防时间段：按星期列出联动配置的时间段（联动配置的 RecordSchedMap，直接修改它），
 * 点一天打开 SmartLinkTimeWeekListFragment，把这一天的时间段复制到选中的日子，完成后以 what 1 通知本页刷新。
 */
public class SmartLinkTimeListFragment extends BaseFragment<SmartLinkTimeListLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "SmartLinkTimeListFragment";
    /**
     * Keys 0 to 6; a day with no entry shows empty text.
     */
    private Map<Integer, List<RecordPlanTime>> timeList;
    private final DayAdapter adapter = new DayAdapter();
    /** 正在复制的时间段与选中的日子 */
    private List<Integer> weekList;
    private List<RecordPlanTime> selectTimeList;

    public void setData(Map<Integer, List<RecordPlanTime>> timeList) {
        this.timeList = timeList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_time_list_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.alarm_config_string15), this);
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(i);
        }
        adapter.setData(days);
        getViewDataBinding().rv.setAdapter(adapter);
    }

    /**
     * Example: one period from 8:05 to 17:30 gives "08:05-17:30"; several periods are joined with
     * spaces, and null gives "". Locale.ENGLISH keeps ASCII digits.
     */
    static String timeText(List<RecordPlanTime> times) {
        StringBuilder builder = new StringBuilder();
        if (times != null) {
            for (RecordPlanTime time : times) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(String.format(Locale.ENGLISH, "%02d:%02d-%02d:%02d", time.getStartHour(), time.getStartMinute(), time.getEndHour(), time.getEndMinute()));
            }
        }
        return builder.toString();
    }

    private void openDay(int day) {
        // weekList starts with only the tapped day.
        weekList = new ArrayList<>();
        weekList.add(day);
        // A day with no entry gets a new empty list; otherwise the day's own list is passed, so
        // edits on the next screen change that day even before saving.
        selectTimeList = timeList.get(day) == null ? new ArrayList<RecordPlanTime>() : timeList.get(day);
        ((MainAcitivty) mActivity).creatSmartLinkTimeWeekListFragment(weekList, selectTimeList);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Ignores the message if no day has been opened yet.
        if (msg.what == 1 && weekList != null && timeList != null) {
            for (Integer day : weekList) {
                // Each chosen day gets its own copy, so later edits to one day do not change the
                // others.
                timeList.put(day, new ArrayList<>(selectTimeList));
            }
            adapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    class DayAdapter extends BaseAdapter<Integer, Object> {
        @Override
        public int getLayoutId(int viewType) {
            return R.layout.gb28181_channel_alarm_item;
        }

        @Override
        protected void bindItem(SmipleViewHolder holder, int position) {
            // The day number indexes week_array; a number outside it is shown as digits.
            final int day = list.get(position);
            String[] week = mActivity.getResources().getStringArray(R.array.week_array);
            ((TextView) holder.getView(R.id.gb28181_item_name)).setText(day < week.length ? week[day] : String.valueOf(day));
            ((TextView) holder.getView(R.id.gb28181_item_id)).setText(timeList == null ? "" : timeText(timeList.get(day)));
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until a map has been set.
                    if (timeList != null) {
                        openDay(day);
                    }
                }
            });
        }
    }
}
