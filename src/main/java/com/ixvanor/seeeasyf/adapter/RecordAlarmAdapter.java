/*
 * Lists recorded alarm segments (TimePart) and highlights the one that contains nowTime. A click
 * reports the segment to the listener, moves nowTime to the segment's start and redraws.
 * setNowTime, called from outside, redraws and asks the listener to scroll, but only when the
 * matching row index has changed since the last scroll. When one segment ends exactly where the
 * next one starts, a time on that boundary belongs to the later segment, both for the highlight
 * and for the scroll index.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.RecordAlarmItemLayoutBinding;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;

import java.util.List;

public class RecordAlarmAdapter extends BaseLoadAdapter<TimeRuleView2.TimePart, RecordAlarmAdapter.Click> {
    /**
     * -1 means no time is selected, so no row is highlighted and no scroll is requested.
     */
    private int nowTime = -1;
    private ObservableField<String> type = new ObservableField<>("");
    /**
     * One field shared by every bound row, so setShowType updates all rows without rebinding them.
     */
    private ObservableField<Integer> showType = new ObservableField<>(99);
    long lastClickTime = 0L;
    /**
     * A click within 800 ms of the last accepted click is ignored.
     */
    int clickIntervalMs = 800;

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        TimeRuleView2.TimePart bean = list.get(position);
        if (bean != null) {
            RecordAlarmItemLayoutBinding itemLayoutBinding = (RecordAlarmItemLayoutBinding) holder.getViewDataBingding();
            itemLayoutBinding.setBean(bean);
            itemLayoutBinding.setType(type);
            if (showType != null) {
                itemLayoutBinding.setShowType(showType);
            }
            TimeRuleView2.TimePart nextPart = null;
            if (position < list.size() - 1) {
                nextPart = list.get(position + 1);

            }
            // Example: with segments [100,200] and [200,300] and nowTime 200, the first row is not
            // highlighted because the next one starts at 200; the second row is.
            if (nowTime != -1 && nowTime >= bean.startTime && nowTime <= bean.endTime) {//选中用户选中事件不能不滚动被再次选中
                if (nextPart != null && nextPart.startTime == nowTime) {
                    itemLayoutBinding.setSelect(new ObservableField<Boolean>(false));
                } else {
                    itemLayoutBinding.setSelect(new ObservableField<Boolean>(true));
                }

            } else {
                itemLayoutBinding.setSelect(new ObservableField<Boolean>(false));
            }


            itemLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        long now = System.currentTimeMillis();
                        if (now - lastClickTime > clickIntervalMs) {
                            lastClickTime = now;
                            listener.onItemClick(bean);
                            // Setting nowTime to the segment start highlights the clicked row, and
                            // by the boundary rule a preceding segment that ends there stays
                            // unhighlighted.
                            nowTime = bean.startTime;
                            notifyDataSetChanged();
                        }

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

        void scrollToPostion(int postion);
    }

    public int getNowTime() {
        return nowTime;
    }

    /**
     * Last index sent to scrollToPostion. Comparing against it keeps repeated setNowTime calls
     * inside one segment from scrolling again.
     */
    int lastScrollIndex = -1;

    public void setNowTime(int time) {
        nowTime = time;
        notifyDataSetChanged();
        int i = getIndexForTime(nowTime);
        if (i != -1 && i != lastScrollIndex) {//选中用户选中事件不能不滚动被再次选中
            lastScrollIndex = i;
            if (listener != null) {
                listener.scrollToPostion(i);
            }
        }
    }

    /**
     * Scans in order and returns the first segment containing the time, shifted to the next row
     * when the time equals that row's start; returns -1 for a null list, a time of -1, or no
     * match.
     */
    private int getIndexForTime(int timestamp) {
        if (list != null && timestamp != -1) {
            for (int i = 0; i < list.size(); i++) {
                TimeRuleView2.TimePart bean = list.get(i);
                TimeRuleView2.TimePart nextPart = null;
                if (i < list.size() - 1) {
                    nextPart = list.get(i + 1);

                }
                //因为判断用户鼠标选中效果用的是时间区间，那么只需要判断在这个区间内就可以
                if (timestamp >= bean.startTime && timestamp <= bean.endTime) {
                    //根据用户选中的时间戳查询出它在那个时间片段上面一个片段的分割点
                    if (nextPart != null && nextPart.startTime == timestamp) {
                        return i + 1;
                    } else {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    public void setType(ObservableField<String> type) {
        this.type = type;
        type.notifyChange();
    }


    @Override
    public void setData(List<TimeRuleView2.TimePart> data) {
        // Resetting lastScrollIndex lets the next setNowTime scroll even if its index equals the
        // one used before the data changed.
        super.setData(data);
        lastScrollIndex = -1;
    }

    public void setShowType(Integer i) {
        showType.set(i);
        showType.notifyChange();

    }
}
