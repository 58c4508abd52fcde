/*
 * Shows device settings entries as icon-and-name rows on top of the loading adapter. Data rows
 * (view type 1) also show or hide a red-dot marker and pass their bean to the listener on a tap.
 * Any other view type is drawn by the base class's load-state display.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.databinding.DeviceSetNewItemLayoutBinding;

public class AdvancedConfigAdapter extends BaseLoadAdapter<DeviceSetItemBean, AdvancedConfigAdapter.ItemClick> {


    public interface ItemClick{
        void onClick(DeviceSetItemBean bean);
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType() == 1){
            DeviceSetNewItemLayoutBinding viewDataBingding = (DeviceSetNewItemLayoutBinding) holder.getViewDataBingding();

            final DeviceSetItemBean item = list.get(position);
            if (item != null){
                viewDataBingding.im.setBackgroundResource(item.getIcon());
                viewDataBingding.tv.setText(item.getName());

                // Visibility is set in both branches so that a recycled row never keeps another
                // item's red dot.
                if (item.isShowRedPoint()){
                    viewDataBingding.im2.setVisibility(View.VISIBLE);
                }else {
                    viewDataBingding.im2.setVisibility(View.GONE);
                }

                viewDataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            listener.onClick(item);
                        }
                    }
                });
            }
        }else{
            // Non-data rows, such as load-state rows, are rendered by the base class.
            showLoadState(holder, position);
        }
    }

    @Override
    public int getLayoutId(int type) {
        // A layout of 0 from the base class means a data row, which gets the settings item layout.
        int layoutId = super.getLayoutId(type);
        if (layoutId == 0) {
            layoutId = R.layout.device_set_new_item_layout;
        }
        return layoutId;
    }
}
