/*
 * Shows a list of TypeSelectBean values as text rows and passes a tapped row's position and bean
 * to the registered OnItemClick listener. The row at selectedPosition is coloured base_blue and
 * every other row font_base_color_new. The list, the listener and the view holders come from
 * BaseLoadAdapter. setSelect only stores the index and does not rebind any rows itself.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.TypeSelectBean;
import com.ixvanor.seeeasyf.databinding.TextItemLayoutBinding;

public class TypeSelectAdapter extends BaseLoadAdapter<TypeSelectBean,TypeSelectAdapter.OnItemClick>{


    /**
     * Gets the row position in the type argument, together with the bean at that position.
     */
    public interface OnItemClick {
        void OnClick(int type, TypeSelectBean bean);
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        // Only holders of view type 1 get text, colour and a click handler; other holders are left
        // as inflated.
        if (holder.getViewType() == 1) {
            final TypeSelectBean bean = list.get(position);

            TextItemLayoutBinding viewDataBingding = (TextItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.tv.setText(bean.getValue());
            if(selectedPosition == position)
            {

                // The colour is set on both branches on every bind, so a recycled row never keeps
                // the highlight of the row it showed before.
                viewDataBingding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.base_blue));
            }
            else {
                viewDataBingding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.font_base_color_new));

            }
            viewDataBingding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        listener.OnClick(position,bean);
                    }
                }
            });

        }
    }

    @Override
    public int getLayoutId(int viewType) {
        int lay = -1;
        switch (viewType){
            default:
                // A non-zero layout from the base class is kept; when super returns 0,
                // text_item_layout is used instead.
                lay = super.getLayoutId(viewType);
                if (lay == 0) {
                    lay = R.layout.text_item_layout;
                }
                break;
        }
        return lay;
    }

/**
 * Starts at -1, which matches no position, so no row is highlighted until setSelect gives a real
 * index.
 */
int selectedPosition =-1;
    public void setSelect(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
    }
}
