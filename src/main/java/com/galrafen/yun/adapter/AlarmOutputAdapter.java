/*
 * Shows a row per alarm output, one per Integer in the list, labelled with a resource string and
 * the 1-based position. A tap flips the stored value between 0 and 1 and asks the listener whether
 * to redraw the row.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.AlarmOutputLayoutBinding;
import com.galrafen.yun.other.SeeApplication;

public class AlarmOutputAdapter extends BaseLoadAdapter<Integer,AlarmOutputAdapter.ItemClick> {
    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType()==1){
            Integer item = items.get(position);
            AlarmOutputLayoutBinding viewDataBingding= (AlarmOutputLayoutBinding) holder.getViewDataBingding();
            // Position 0 gets the label suffix 1, position 2 gets 3.
            viewDataBingding.tv.setText(SeeApplication.getResourcesContext().getString(R.string.ai_config_string7)+(position+1));
            viewDataBingding.setSwich(new ObservableField<>(item));
            viewDataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        // The flip happens before the listener is asked; if it returns false the
                        // list keeps the new value but the row is not redrawn. Any value other
                        // than 0 becomes 0.
                        items.set(position,(items.get(position))==0?1:0);
                        if (listener.onItmeClick(items.get(position),position)){
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        int layout = super.getLayoutId(viewType);
        return layout==0?R.layout.alarm_output_layout:layout;
    }
    public interface ItemClick{
        boolean onItmeClick(Integer value,int item);
    }
}
