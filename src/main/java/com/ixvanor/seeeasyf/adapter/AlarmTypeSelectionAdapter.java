/*
 * Shows alarm types as text rows on top of the loading adapter, and tapping a row passes the type
 * string to the listener. The type set by setSelect is drawn in blue and the others in the normal
 * font color. Data rows are view type 1, and the text layout is chosen only when the base class
 * supplies none.
 */
package com.ixvanor.seeeasyf.adapter;

import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.TextItemLayoutBinding;

public class AlarmTypeSelectionAdapter extends BaseLoadAdapter<String, AlarmTypeSelectionAdapter.OnItemClick>{

    public interface OnItemClick{
        void OnClick(String msg);
    }

    /**
     * Matched against each row's type with equals. When it is null or empty, no row gets its color
     * changed.
     */
    String seleced;

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType() == 1){
            final String type = list.get(position);
            TextItemLayoutBinding viewDataBingding = (TextItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.tv.setText(type);
            // With no selection the color is not touched, so a recycled row can keep its previous
            // highlight.
            if (!TextUtils.isEmpty(seleced)){
                if (seleced.equals(type)){
                    viewDataBingding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.base_blue));
                }else {
                    viewDataBingding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.font_base_color_new));
                }
            }
            viewDataBingding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.OnClick(type);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int type) {
        // A layout of 0 from the base class means a data row, which gets the text item layout.
        int layoutId = super.getLayoutId(type);
        if (layoutId == 0) {
            layoutId = R.layout.text_item_layout;
        }
        return layoutId;
    }

    /**
     * Does not redraw anything, so the highlight changes only when rows are bound again.
     */
    public void setSelect(String seleced) {
        this.seleced = seleced;
    }
}
