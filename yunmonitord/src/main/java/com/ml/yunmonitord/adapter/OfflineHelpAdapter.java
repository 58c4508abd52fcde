/*
 * Shows a list of help text strings, one per row, through a data-bound layout, and defers to the
 * base class for any item type it supplies a layout for.
 */
package com.ml.yunmonitord.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.OfflineHelpItemLayoutBinding;

public class OfflineHelpAdapter extends BaseLoadAdapter<String, OfflineHelpAdapter.itemClick> {

    /**
     * 绑定ViewHolder中的view
     *
     * @param holder
     */
    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder holder, int position) {
        String data = list.get(position);
        // A null or empty entry skips binding, so the row keeps whatever text its recycled view
        // last held.
        if (!TextUtils.isEmpty(data)) {
            OfflineHelpItemLayoutBinding bing = (OfflineHelpItemLayoutBinding) holder.getViewDataBingding();
            bing.itemDialogMsgListSTxt.setText(data);
        }
    }

    @Override
    public int getLayoutId(int itemType) {
        int id = super.getLayoutId(itemType);
        // 0 from the base class means it has no layout of its own for this type.
        return id == 0 ? R.layout.offline_help_item_layout:id;
    }
    public interface itemClick{
        void onClick(View view,String data);
    }
}
