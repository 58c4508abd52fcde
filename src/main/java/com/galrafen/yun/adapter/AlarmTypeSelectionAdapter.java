/*
 * Shows alarm type names as tappable text rows and passes the tapped name to the optional
 * listener. The type stored by setSelect is drawn in blue and the others in the normal font color.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.databinding.TextItemLayoutBinding;

public  class AlarmTypeSelectionAdapter extends BaseLoadAdapter<String,AlarmTypeSelectionAdapter.OnItemClick>{


    /**
     * Current type name; null until setSelect is called.
     */
    String selectedType;
    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType()==1){
            String item = items.get(position);
            TextItemLayoutBinding viewDataBingding= (TextItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.tv.setText(item);

            // With no selected type the color is left unset, so rows keep whatever color the
            // layout or an earlier bind gave them.
            if (!TextUtils.isEmpty(selectedType)){
                if (selectedType.equals(item)){
                    viewDataBingding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.base_blue));
                }else {
                    viewDataBingding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.font_base_color_new));
                }
            }
            viewDataBingding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.OnClick(item);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        int item = super.getLayoutId(viewType);
        if (item==0){
            return  R.layout.text_item_layout;
        }
        return item;
    }

    public interface OnItemClick{
        void OnClick(String b);
    }

    /**
     * Only stores the value; rows change color on their next bind, so the caller must refresh the
     * list.
     */
    public void setSelect(String select){
        selectedType=select;
    }
}
