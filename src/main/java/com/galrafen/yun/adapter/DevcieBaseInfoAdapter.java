/*
 * Binds device info rows and sends taps on three views to one shared listener, which tells the
 * switch, the image and the rest of the row apart by view id. A switch tap first flips the item's
 * switch state in the model, then reports the item and its position.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AboutDeviceItemBean;
import com.galrafen.yun.databinding.AboutDeviceItemLayoutBinding;

public class DevcieBaseInfoAdapter extends BaseLoadAdapter<AboutDeviceItemBean, DevcieBaseInfoAdapter.Click> {

    public interface Click {
        public void onSwitchClick(AboutDeviceItemBean item, int position);

        public void onImClick(AboutDeviceItemBean item, int position);

        public void onItemClick(AboutDeviceItemBean item, int position);
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType() == TYPE_ITEM) {
            AboutDeviceItemBean item = items.get(position);
            // A null entry is skipped, so nothing is bound for that row.
            if (item != null) {
                AboutDeviceItemLayoutBinding viewDataBingding = (AboutDeviceItemLayoutBinding) holder.getViewDataBingding();
                viewDataBingding.setInfo(item);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        // The root view's id matches neither case, so a tap outside the switch and
                        // image falls to default and is reported as an item click.
                        switch (id) {
                            case R.id.sw:
                                // State 0 becomes 1; any other value, not only 1, becomes 0, and
                                // the listener then sees the flipped state.
                                if (item.getSwitchState() == 0) {
                                    item.setSwitchState(1);
                                } else {
                                    item.setSwitchState(0);
                                }
                                listener.onSwitchClick(item, position);
                                break;
                            case R.id.im:
                                listener.onImClick(item, position);
                                break;
                            default:
                                listener.onItemClick(item, position);
                                break;
                        }
                    }
                };
                viewDataBingding.im.setOnClickListener(onClickListener);
                viewDataBingding.sw.setOnClickListener(onClickListener);
                viewDataBingding.getRoot().setOnClickListener(onClickListener);
            }
        } else {
            showLoadState(holder, position);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Falls back to the device info row layout when the base class gives 0 for this view type.
        int id = super.getLayoutId(viewType);
        if (id == 0) {
            id = R.layout.about_device_item_layout;
        }
        return id;
    }
}
