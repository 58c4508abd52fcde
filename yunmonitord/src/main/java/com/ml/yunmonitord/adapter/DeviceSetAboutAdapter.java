/*
 * Shows AboutDeviceItemBean rows, each with a switch and an image button, and routes their clicks
 * to a Click listener according to which view was hit.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.AboutDeviceItemLayoutBinding;
import com.ml.yunmonitord.model.AboutDeviceItemBean;

public class DeviceSetAboutAdapter extends BaseLoadAdapter<AboutDeviceItemBean, DeviceSetAboutAdapter.Click> {

    @Override
    public int getLayoutId(int position) {
        // A nonzero layout from the base class takes precedence; otherwise the about-device item
        // layout is used.
        int layoutId = super.getLayoutId(position);
        if (layoutId == 0) {
            layoutId = R.layout.about_device_item_layout;
        }
        return layoutId;
    }

    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder holder, int position) {
        // View type 1 is a data row; any other type is handed to the base class's showLoadState.
        if (holder.getViewType() == 1) {
            final AboutDeviceItemBean aboutDeviceItemBean = list.get(position);
            if (aboutDeviceItemBean != null) {
                AboutDeviceItemLayoutBinding viewDataBingding = (AboutDeviceItemLayoutBinding) holder.getViewDataBingding();
                viewDataBingding.setInfo(aboutDeviceItemBean);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = view.getId();
                        if (id == R.id.sw) {
                            // The switch flips switchState before notifying, 0 to 1 and any other
                            // value to 0, so onSwitchClick sees the new state. The position is the
                            // one captured at bind time.
                            aboutDeviceItemBean.setSwitchState(aboutDeviceItemBean.getSwitchState() == 0 ? 1 : 0);
                            listener.onSwitchClick(aboutDeviceItemBean, position);
                        } else if (id == R.id.im) {
                            listener.onImClick(aboutDeviceItemBean, position);
                        } else {
                            // Clicks on the root, or on any other view given this listener, go to
                            // onItemClick.
                            listener.onItemClick(aboutDeviceItemBean, position);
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

    public interface Click {
        void onItemClick(AboutDeviceItemBean bean, int position);

        void onSwitchClick(AboutDeviceItemBean bean, int position);

        void onImClick(AboutDeviceItemBean bean, int position);
    }
}
