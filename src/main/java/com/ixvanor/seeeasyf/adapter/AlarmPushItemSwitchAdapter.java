/*
 * Lists push-notification items as labelled switches. Each switch shows the item's open flag, and
 * when toggled it writes the new state back to the item and reports the item and position to the
 * listener. Every row uses the same layout.
 */
package com.ixvanor.seeeasyf.adapter;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DevicePushSetItemBean;

public class AlarmPushItemSwitchAdapter extends BaseAdapter<DevicePushSetItemBean,AlarmPushItemSwitchAdapter.ItemClick >{

    public interface ItemClick{
        void onItemClick(DevicePushSetItemBean bean, int postion);
    }

    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {
        final DevicePushSetItemBean item = list.get(position);
        if (item != null){
            TextView tv = (TextView) holder.getView(R.id.device_push_popu_item_layout_tv);
            Switch sw = (Switch) holder.getView(R.id.device_push_set_item_switch);

            tv.setText(item.getPushItemName());
            // Clears the old listener before setChecked, so that rebinding a recycled row does not
            // write this state into the previous item or call the listener.
            sw.setOnCheckedChangeListener(null);
            sw.setChecked(item.isPushItemIsOpen());

            sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The item is updated only when a listener is set. Without one the switch
                    // moves but the item's flag stays as it was.
                    if (listener != null){
                        item.setPushItemIsOpen(isChecked);
                        listener.onItemClick(item,position);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int type) {
        // Every view type uses this single layout.
        return R.layout.device_push_popu_item_layout2;
    }
}
