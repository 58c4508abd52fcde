/*
 * Shows SmartConfigItemBean settings in view type 1 rows bound to a data-binding layout. The
 * people and car buttons pass their view id and bean to the listener, and the row is redrawn only
 * when it returns true. A row tap asks the listener the same way, and on true flips the switch
 * value of two item types. updateItem writes the right-hand text of the first bean with a given
 * type.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.ixvanor.seeeasyf.adapter.BaseLoadAdapter;
import com.ixvanor.seeeasyf.adapter.SmipleLoadViewHolder;
import com.ixvanor.seeeasyf.bean.SmartConfigItemBean;
import com.ixvanor.seeeasyf.databinding.SmartConfigDetailedItemLayoutBinding;

public class SmartConfigDetailedAdapter extends BaseLoadAdapter<SmartConfigItemBean, SmartConfigDetailedAdapter.ItemClick> {

    public interface ItemClick {
        boolean onViewClick(int viewId, SmartConfigItemBean item);

        boolean onItmeClick(SmartConfigItemBean item);
    }

    /**
     * Flips between 0 and 1: 0 becomes 1 and any other value becomes 0, so 2 also becomes 0. Items
     * of other types are left unchanged.
     */
    private void itemClickRefresh(SmartConfigItemBean item, int position) {
        if (item.getType() == SmartConfigItemBean.Type.type_video_stream_overlay_detection_frame
                || item.getType() == SmartConfigItemBean.Type.type_sleep_detection) {
            item.setSwich(item.getSwich() == 0 ? 1 : 0);
        }
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        // Rows of other view types are not bound here.
        if (holder.getViewType() == 1) {
            SmartConfigItemBean item = list.get(position);
            SmartConfigDetailedItemLayoutBinding binding = (SmartConfigDetailedItemLayoutBinding) holder.getViewDataBingding();
            binding.setBean(item);

            View.OnClickListener viewClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean onViewClick;
                    if (listener != null && (onViewClick = listener.onViewClick(view.getId(), item))) {
                        notifyItemChanged(position);
                    }

                }
            };

            binding.people.setOnClickListener(viewClick);

            binding.car.setOnClickListener(viewClick);

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean onItmeClick;
                    if (listener != null && (onItmeClick = listener.onItmeClick(item))) {
                        itemClickRefresh(item, position);
                    }
                }
            });

        }
    }

    @Override
    public int getLayoutId(int viewType) {
        int id = super.getLayoutId(viewType);
        return id == 0 ? R.layout.smart_config_detailed_item_layout : id;
    }

    /**
     * Stops at the first bean of the given type and redraws only that row. With no match, nothing
     * changes.
     */
    public void updateItem(SmartConfigItemBean.Type type, String str) {
        for (int i = 0; i < list.size(); i++) {
            SmartConfigItemBean bean = list.get(i);
            if (bean.getType() == type) {
                bean.setRightString(str);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
