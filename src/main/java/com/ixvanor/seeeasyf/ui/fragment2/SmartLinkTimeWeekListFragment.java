/*
 * Edits the two lists passed by SmartLinkTimeListFragment in place: tapping a row adds or removes
 * that day in weekList, and the all-day row replaces the contents of selectTimeList with
 * 00:00-23:59. Nothing is copied locally, so the list screen sees these changes at once. Saving
 * posts what 1 to that screen, which copies the periods into each chosen day, then goes back.
 * Going back without saving leaves the edits in the shared lists, but the copy into the other days
 * does not happen.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.BaseAdapter;
import com.ixvanor.seeeasyf.adapter.SmipleViewHolder;
import com.ixvanor.seeeasyf.bean.RecordPlanTime;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.SmartLinkTimeWeekListLayoutBinding;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择把时间段（selectTimeList）应用到哪几天：点一天切换选中，“全天”一行清空时间段为整天，
 * 保存时选中的日子写回 weekList 并通知 SmartLinkTimeListFragment（what 1）。
 */
public class SmartLinkTimeWeekListFragment extends BaseFragment<SmartLinkTimeWeekListLayoutBinding>
        implements TitleViewForStandard.TitleClick {
    public static final String TAG = "SmartLinkTimeWeekListFragment";
    /**
     * setData must be called before the view is bound, since the adapter reads both lists.
     */
    private List<Integer> weekList;
    private List<RecordPlanTime> selectTimeList;
    /**
     * Bound to the layout; set to true once all-day is chosen and not reset here.
     */
    private ObservableField<Boolean> week = new ObservableField<>(false);
    private final DayAdapter adapter = new DayAdapter();

    public void setData(List<Integer> weekList, List<RecordPlanTime> selectTimeList) {
        this.weekList = weekList;
        this.selectTimeList = selectTimeList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_time_week_list_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.alarm_config_string15), mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().setWeek(week);
        getViewDataBinding().selectAllTime.setOnClickListener(this);
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(i);
        }
        adapter.setData(days);
        getViewDataBinding().rv.setAdapter(adapter);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.select_all_time:
                // 整天：00:00-23:59
                RecordPlanTime allDay = new RecordPlanTime();
                allDay.setStartHour(0);
                allDay.setStartMinute(0);
                allDay.setEndHour(23);
                allDay.setEndMinute(59);
                // Clears and refills the shared list instead of replacing it, so the list screen
                // sees the change.
                selectTimeList.clear();
                selectTimeList.add(allDay);
                week.set(true);
                week.notifyChange();
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_right:
                // Posts what 1 to the list screen's key, then goes back.
                LiveDataBusController.getInstance().sendBusMessage(SmartLinkTimeListFragment.TAG, Message.obtain(null, 1));
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    class DayAdapter extends BaseAdapter<Integer, Object> {
        @Override
        public int getLayoutId(int viewType) {
            return R.layout.gb28181_channel_alarm_item;
        }

        @Override
        protected void bindItem(SmipleViewHolder holder, int position) {
            // Kept as Integer so remove(day) removes that value rather than the element at that
            // index.
            final Integer day = list.get(position);
            String[] names = mActivity.getResources().getStringArray(R.array.week_array);
            ((TextView) holder.getView(R.id.gb28181_item_name)).setText(day < names.length ? names[day] : String.valueOf(day));
            ((TextView) holder.getView(R.id.gb28181_item_id)).setText(weekList.contains(day) ? SmartLinkTimeListFragment.timeText(selectTimeList) : "");
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (weekList.contains(day)) {
                        weekList.remove(day);
                    } else {
                        weekList.add(day);
                    }
                    // Redraws every row so the period text follows the selection.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
