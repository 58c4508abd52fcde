/*
 * Lists time segments (TimeRuleView2.TimePart) through data binding and highlights the segment
 * containing the current time, nowTime. setNowTime redraws the rows, finds the matching index with
 * getIndexForTime and asks the Click listener to scroll there, but only when that index differs
 * from the last one scrolled to. Row binding applies the same boundary rule as getIndexForTime, so
 * the highlighted row and the scroll target agree. The type and showType observable fields are
 * handed to each row's binding.
 */
package com.ml.yunmonitord.adapter;

import android.databinding.ObservableField;
import android.util.Log;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.RecordAlarmItemLayoutBinding;
import com.ml.yunmonitord.view.timebar.TimeRuleView2;

import java.util.List;

public class RecordAlarmAdapter extends BaseLoadAdapter<TimeRuleView2.TimePart, RecordAlarmAdapter.Click> {
    /**
     * -1 means no current time: no row is highlighted and getIndexForTime returns -1.
     */
    private int nowTime = -1;
    private ObservableField<String> type = new ObservableField<>("");
    private ObservableField<Integer> showType = new ObservableField<>(99);
    int lastScrollIndex = -1;

    public void setType(ObservableField<String> type) {
        this.type = type;
        this.type.notifyChange();
    }

    public void setShowType(Integer type) {
        showType.set(type);
        showType.notifyChange();
    }


    @Override
    public void setData(List<TimeRuleView2.TimePart> list) {
        super.setData(list);
        // Resets the scroll memory, so the next setNowTime scrolls even if it lands on the same
        // index as before the new data.
        lastScrollIndex = -1;
    }

    public int getNowTime() {
        return nowTime;
    }

    public void setNowTime(int nowTime) {
        this.nowTime = nowTime;
        notifyDataSetChanged();
        Log.e("MediaPVNewFragment", System.currentTimeMillis() + "**3**" + nowTime);
        int mRecyclerViewPosition = getIndexForTime(nowTime);
        Log.e("MediaPVNewFragment", System.currentTimeMillis() + "**4**" + mRecyclerViewPosition);
        // Skipping repeats keeps updates inside one segment from scrolling again. For example,
        // times 120 and then 130, both inside segment 2, cause only one scroll.
        if (mRecyclerViewPosition != -1 && mRecyclerViewPosition != lastScrollIndex) {
            lastScrollIndex = mRecyclerViewPosition;
            if (listener != null) {
                listener.scrollToPostion(mRecyclerViewPosition);
            }
        }
    }

    private int getIndexForTime(int time) {
        if (list == null || time == -1) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            TimeRuleView2.TimePart timePart = list.get(i);
            TimeRuleView2.TimePart nextTimePart = null;
            if (i < list.size() - 1) {
                nextTimePart = list.get(i + 1);
            }
            // Bounds are inclusive. When the time equals both this segment's end and the next
            // one's start, the next segment wins: with [0,100] and [100,200], time 100 gives index
            // 1.
            if (time >= timePart.startTime && time <= timePart.endTime) {
                if (nextTimePart != null && nextTimePart.startTime == time) {
                    //反回到下一個位置
                    return i + 1;
                }
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder holder, int position) {

        final TimeRuleView2.TimePart timePart = list.get(position);
        if (timePart != null) {
            RecordAlarmItemLayoutBinding viewDataBingding = (RecordAlarmItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.setBean(timePart);
            viewDataBingding.setType(type);
            if (showType != null) {
                viewDataBingding.setShowType(showType);
            }
            TimeRuleView2.TimePart nextTimePart = null;
            if (position < list.size() - 1) {
                nextTimePart = list.get(position + 1);
            }
            // Mirrors getIndexForTime: a row is selected when nowTime lies within its bounds,
            // unless the next row starts exactly at nowTime.
            if (nowTime == -1 || nowTime < timePart.startTime || nowTime > timePart.endTime) {
                viewDataBingding.setSelect(new ObservableField<>(false));
            } else if (nextTimePart != null && nextTimePart.startTime == nowTime) {
                viewDataBingding.setSelect(new ObservableField<>(false));
            } else {
                viewDataBingding.setSelect(new ObservableField<>(true));
            }
            viewDataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(timePart);
                        // Moves the highlight to the segment's start without going through
                        // setNowTime, so no scroll is requested. This happens only when a listener
                        // is set.
                        nowTime = timePart.startTime;
                        notifyDataSetChanged();
                    }

                }
            });
        }

    }


    @Override
    public int getLayoutId(int position) {
        return R.layout.record_alarm_item_layout;
    }


    public interface Click {
        boolean onItemClick(TimeRuleView2.TimePart timePart);

        void scrollToPostion(int index);
    }
}
