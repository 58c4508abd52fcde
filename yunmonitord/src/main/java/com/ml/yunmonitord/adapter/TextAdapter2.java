/*
 * Shows a list of strings, colors the one equal to select in the highlight color, and reports each
 * tap with the tapped text.
 */
package com.ml.yunmonitord.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.TextItemLayoutBinding;
import com.ml.yunmonitord.other.MyApplication;

public class TextAdapter2 extends BaseLoadAdapter<String, TextAdapter2.OnItemClick> {
    public interface OnItemClick {
        void OnClick(String text);
    }

    String select;

    @Override
    public int getLayoutId(int position) {
        int layoutId = super.getLayoutId(position);
        return layoutId == 0 ? R.layout.text_item_layout : layoutId;
    }

    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder holder, int position) {
        int type = holder.getViewType();
        // Only holders created for view type 1 are bound; rows of any other type are left as
        // inflated.
        if (type == 1) {
            String text = list.get(position);
            TextItemLayoutBinding viewDataBingding = (TextItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.tv.setText(text);
            // When select is null or empty no color is set, so a row keeps the color from its
            // layout or an earlier bind.
            if (!TextUtils.isEmpty(select)) {
                if (select.equals(text)) {
                    viewDataBingding.tv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.base_blue));
                } else {
                    viewDataBingding.tv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.font_base_color_new));
                }
            }
            viewDataBingding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnClick(text);
                    }
                }
            });
        }
    }

    /**
     * Does not redraw; call notifyDataSetChanged afterwards for the new highlight to show.
     */
    public void setSelect(String select) {
        this.select = select;
    }
}
