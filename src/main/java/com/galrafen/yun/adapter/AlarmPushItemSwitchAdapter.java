/*
 * Lists push alert types, each with a name and a switch showing the item's open state; a switch
 * change writes the new state into the item and reports the item and its position to the listener.
 */
package com.galrafen.yun.adapter;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DevicePushSetItemBean;

public class AlarmPushItemSwitchAdapter extends BaseAdapter<DevicePushSetItemBean,AlarmPushItemSwitchAdapter.ItemClick> {

    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {
        DevicePushSetItemBean item = items.get(position);
        if (item!=null){
            TextView name=holder.getView(R.id.device_push_popu_item_layout_tv);
            Switch swi=holder.getView(R.id.device_push_set_item_switch);
            name.setText(item.getPushItemName());
            // Clearing the listener first keeps setChecked on a recycled row from firing the
            // previous item's callback.
            swi.setOnCheckedChangeListener(null);
            swi.setChecked(item.isPushItemIsOpen());
            swi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener!=null){
                        // Without a listener the item is not updated, so the switch and the item's
                        // state can differ.
                        item.setPushItemIsOpen(isChecked);
                        listener.onItemClick(item,position);
                    }
                }
            });
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.device_push_popu_item_layout2;
    }
    public interface ItemClick{
        void onItemClick(DevicePushSetItemBean item,int position);
    }
}
