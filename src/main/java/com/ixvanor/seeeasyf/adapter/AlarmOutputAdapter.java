/*
 * Shows one row per alarm output, each holding an Integer switch state of 0 or 1 and labelled with
 * a string plus the 1-based index. A tap flips the stored value and asks the listener whether to
 * redraw the row. The row layout is chosen only when the base class supplies none.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.AlarmOutputLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;

public class AlarmOutputAdapter extends BaseLoadAdapter<Integer, AlarmOutputAdapter.ItemClick> {

    public interface ItemClick {
        boolean onItmeClick(Integer bean, int postion);
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType() == 1) {
            final Integer bean = list.get(position);
            AlarmOutputLayoutBinding binding = (AlarmOutputLayoutBinding) holder.getViewDataBingding();

            // The label uses position + 1, so the row at position 0 shows the string followed by
            // 1.
            binding.tv.setText(SeeApplication.getResourcesContext().getString(R.string.ai_config_string7) + (position + 1));
            // A new observable wraps the value on each bind, so the switch shows the list value at
            // bind time.
            binding.setSwich(new ObservableField<Integer>(bean));

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Flips the stored value before the callback: 0 becomes 1, and any other
                        // value becomes 0. The row is redrawn only when the callback returns true;
                        // otherwise the list is already changed but the row shows the old state
                        // until its next bind.
                        list.set(position, list.get(position) == 0 ? 1 : 0);

                        if (listener.onItmeClick(list.get(position), position)) {
                            AlarmOutputAdapter.this.notifyItemChanged(position);
                        }

                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int type) {
        // A layout of 0 from the base class means a data row, which gets the output switch layout.
        int layoutId = super.getLayoutId(type);
        if (layoutId == 0) {
            layoutId = R.layout.alarm_output_layout;
        }
        return layoutId;
    }
}
