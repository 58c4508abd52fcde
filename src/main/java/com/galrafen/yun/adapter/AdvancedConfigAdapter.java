/*
 * Lists advanced device settings. Each item row shows the entry's icon and name and a red-dot
 * marker, and reports a tap to the optional listener; rows of other view types show the base
 * adapter's load state instead.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DevicesetItemBean;
import com.galrafen.yun.databinding.DeviceSetNewItemLayoutBinding;

public class AdvancedConfigAdapter extends BaseLoadAdapter<DevicesetItemBean,AdvancedConfigAdapter.ItemClick>	 {

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        // View type 1 marks an item row; a null entry at that position is left unbound.
        if (holder.getViewType()==1){
            DevicesetItemBean item = items.get(position);
            DeviceSetNewItemLayoutBinding viewDataBingding= (DeviceSetNewItemLayoutBinding) holder.getViewDataBingding();
            if (item!=null){
                viewDataBingding.im.setBackgroundResource(item.getIcon());
                viewDataBingding.tv.setText(item.getName());
                // GONE rather than INVISIBLE, so a hidden marker takes no space in the row.
                viewDataBingding.im2.setVisibility(item.isShowRedPorint() ? View.VISIBLE : View.GONE);
                viewDataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onClick(item);
                        }
                    }
                });
            }
        }else {
            showLoadState(holder,position);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // The base adapter's layout wins when non-zero; zero falls back to the settings row.
        int layoutId = super.getLayoutId(viewType);
        if (layoutId==0){
            layoutId=R.layout.device_set_new_item_layout;
        }
        return layoutId;
    }

    public interface ItemClick {
        void onClick(DevicesetItemBean a);
    }
}
