/*
 * Shows a list of strings as text rows and draws the row at selectedIndex in base_blue and the
 * rest in font_base_color_new. It reports the tapped string to the listener.
 */
package com.ixvanor.seeeasyf.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.TextItemLayoutBinding;

public class StandardTypeSelectAdapter extends BaseLoadAdapter<String, StandardTypeSelectAdapter.OnItemClick> {
    /**
     * A list position; -1 means no row is highlighted.
     */
    int selectedIndex = -1;

    public interface OnItemClick{
        void OnClick(String val);
    }
    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        // Only view type 1 rows are bound here.
        if(holder.getViewType() == 1) {
            String item = list.get(position);
            TextItemLayoutBinding binding = (TextItemLayoutBinding) holder.getViewDataBingding();
            binding.tv.setText(item);

            TextView tv;
            Resources resources;
            int colorId;
            if(selectedIndex == position) {
                tv = binding.tv;
                resources = AApplication.getInstance().getResources();
                colorId = R.color.base_blue;
            } else {
                tv = binding.tv;
                resources = AApplication.getInstance().getResources();
                colorId = R.color.font_base_color_new;
            }
            // Colors are resolved from the application's resources, so no row context is needed.
            tv.setTextColor(resources.getColor(colorId));

            binding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                        listener.OnClick(item);
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        int id = super.getLayoutId(viewType);
        return id == 0 ? R.layout.text_item_layout : id;
    }

    /**
     * Stores the index without redrawing. Rows change color only when they are bound again, for
     * example after the caller notifies the adapter.
     */
    public void setSelect(int index) {
        selectedIndex = index;
    }

}
