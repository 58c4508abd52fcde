/*
 * Lists recorded time segments (TimeRuleView2.TimePart) in data-bound rows and highlights the
 * segment that contains the current time nowTime. setNowTime stores a time, redraws and looks up
 * the matching row. It asks the listener to scroll there only when that row differs from the one
 * last scrolled to. setData forgets that row, so a new list scrolls again. Tapping a row reports
 * it and moves nowTime to the row's start. The type and showType fields are handed to every row
 * binding.
 */
package com.galrafen.yun.adapter;

import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.RecordAlarmItemLayoutBinding;
import com.galrafen.yun.view.timebar.TimeRuleView2;

import java.util.List;

public class RecordAlarmAdapter extends BaseLoadAdapter<TimeRuleView2.TimePart,RecordAlarmAdapter.Click> {
    public interface Click{
        boolean onItemClick(TimeRuleView2.TimePart bean);
        void scrollToPostion(int index);
    }

    /**
     * -1 means no current time, so no row is highlighted and no index is found.
     */
    private int nowTime = -1;
    private ObservableField<String> type = new ObservableField<>("");
    private ObservableField<Integer> showType = new ObservableField<>(99);

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        TimeRuleView2.TimePart item = items.get(position);
        if (item != null) {
            RecordAlarmItemLayoutBinding binding = (RecordAlarmItemLayoutBinding) holder.getViewDataBingding();
            binding.setBean(item);
            binding.setType(type);
            if(showType!=null){
                binding.setShowType(showType);
            }
            TimeRuleView2.TimePart nextItem = null;
            if(position < items.size() - 1) {
                nextItem = items.get(position+1);
            }

            // When two segments share a boundary, the later one wins. Example: with segments
            // [100,200] and [200,300] and nowTime 200, the first row sees that its next start
            // equals 200 and stays unselected, and the second row is selected.
            if(nowTime != -1 &&  nowTime >= item.startTime &&  nowTime <= item.endTime) {
                if(nextItem==null||nextItem.startTime!=nowTime){
                    binding.setSelect(new ObservableField<Boolean>(true));
                }else{
                    binding.setSelect(new ObservableField<Boolean>(false));
                }
            }else {
                binding.setSelect(new ObservableField<Boolean>(false));
            }

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RecordAlarmAdapter.this.listener != null) {
                        RecordAlarmAdapter.this.listener.onItemClick(item);
                        // nowTime moves only when a listener is set. This path does not call
                        // setNowTime, so no scroll request follows.
                        nowTime = item.startTime;
                        notifyDataSetChanged();
                    }
                }
            };

            binding.getRoot().setOnClickListener(listener);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.record_alarm_item_layout;
    }

    public int getNowTime() {
        return nowTime;
    }

    @Override
    public void setData(List<TimeRuleView2.TimePart> mList) {
        super.setData(mList);
        scrolledIndex = -1;
    }

    /**
     * Linear search with the same boundary rule as bindItem, so the returned index matches the
     * highlighted row. It returns -1 for a null list, a time of -1 or no match.
     */
    private int getIndexForTime(int targetTime) {
        if(items == null || targetTime == -1)
            return -1;

        for(int i = 0;i<items.size();i++) {
            TimeRuleView2.TimePart item = items.get(i);
            TimeRuleView2.TimePart nextItem = null;
            if( i < items.size() - 1) {
                nextItem = items.get(i+1);
            }
            if(targetTime >= item.startTime && targetTime <= item.endTime) {
                if(nextItem!=null && nextItem.startTime==targetTime){
                    return i + 1;
                }
                return i;
            }
        }

        return -1;
    }

    /**
     * Last index sent to scrollToPostion, so further times inside the same segment cause no new
     * scroll requests.
     */
    int scrolledIndex = -1;

    public void setNowTime(int nowTime) {
        this.nowTime = nowTime;
        notifyDataSetChanged();
        Log.e("RemoteRecordFragment", System.currentTimeMillis()+"**3**" + nowTime);

        int index = getIndexForTime(nowTime);
        Log.e("RemoteRecordFragment", System.currentTimeMillis()+"**4**" + index);

        if(index != -1) {
            if(index != scrolledIndex) {
                scrolledIndex = index;

                if(listener != null)
                    listener.scrollToPostion(index);
            }
        }
    }


    public void setType(ObservableField<String> type) {
        this.type = type;
        this.type.notifyChange();
    }

    /**
     * Updates the shared field in place, so rows that are already bound observe the change.
     */
    public void setShowType(Integer showType) {
        this.showType.set(showType);
        this.showType.notifyChange();
    }

}
