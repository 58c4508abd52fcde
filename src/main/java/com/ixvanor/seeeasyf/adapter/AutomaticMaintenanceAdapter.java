/*
 * Binds each selection flag in the list to a text cell whose label, colors and selected state
 * follow the flag and the current type. A tap flips the flag in place, asks the adapter to redraw
 * only that cell, and reports the position and type to the listener. The type picks both the item
 * layout and the label source at holder creation, so holders that already exist keep their old
 * layout after setType until the list is refreshed. Footer rows come from BaseLoadAdapter.
 */
package com.ixvanor.seeeasyf.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.AutomaticMaintenanceItemLayout2Binding;
import com.ixvanor.seeeasyf.databinding.AutomaticMaintenanceItemLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;

/**
 * 自动维护的按周/按月选择格子。列表每项为 1（选中）或 0，按周时 7 项（周名），按月时 31 项（日期）。
 * 点一格就在原列表里切换该项，再回调 Click。
 */
public class AutomaticMaintenanceAdapter extends BaseLoadAdapter<Integer, AutomaticMaintenanceAdapter.Click> {
    public static final int AUTOMATIC_MAINTENANCE_TYPE_WEEK = 0;
    public static final int AUTOMATIC_MAINTENANCE_TYPE_MONTH = 1;

    public interface Click {
        void onclick(View view, Integer position, int id);
    }

    /**
     * Read when holders are created, at every bind and at every click, so a change takes effect
     * unevenly until the data is refreshed.
     */
    private int type = AUTOMATIC_MAINTENANCE_TYPE_WEEK;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 格子上的文字：周名或 1 起的日期
     */
    String getItemText(int position) {
        if (type == AUTOMATIC_MAINTENANCE_TYPE_WEEK) {
            String[] weeks = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.week_array);
            // The modulo wraps the index, so with a 7-name array position 8 shows weeks[1]; month
            // positions 0 to 30 show 1 to 31.
            return weeks[position % weeks.length];
        }
        return String.valueOf(position + 1);
    }

    /**
     * 切换一项：1 变 0，其它变 1
     */
    void toggle(int position) {
        Integer value = list.get(position);
        // Null or any value other than 1 becomes 1, so a null entry counts as unselected and turns
        // selected on the first tap.
        list.set(position, value != null && value == 1 ? 0 : 1);
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, final int position) {
        // Footer rows get no item binding here.
        if (holder.getViewType() != TYPE_ITEM) {
            return;
        }
        ViewDataBinding binding = holder.getViewDataBingding();
        // The binding class follows getLayoutId: the first layout for week, the second for month;
        // both expose a tv.
        final TextView tv = binding instanceof AutomaticMaintenanceItemLayoutBinding
                ? ((AutomaticMaintenanceItemLayoutBinding) binding).tv
                : ((AutomaticMaintenanceItemLayout2Binding) binding).tv;
        tv.setText(getItemText(position));
        boolean select = list.get(position) != null && list.get(position) == 1;
        tv.setSelected(select);
        tv.setTextColor(select ? Color.WHITE : Color.parseColor("#FF333333"));
        tv.setBackgroundColor(select ? Color.parseColor("#FF1E88E5") : Color.parseColor("#FFF2F2F2"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time; the list is changed before the
                // listener runs, so the listener already sees the new value.
                toggle(position);
                notifyItemChanged(position);
                if (listener != null) {
                    listener.onclick(view, position, type);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == TYPE_FOOTER) {
            return super.getLayoutId(viewType);
        }
        return type == AUTOMATIC_MAINTENANCE_TYPE_WEEK ? R.layout.automatic_maintenance_item_layout : R.layout.automatic_maintenance_item_layout2;
    }
}
