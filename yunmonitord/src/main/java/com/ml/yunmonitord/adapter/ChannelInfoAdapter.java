/*
 * Binds one row per channel status entry, showing the channel name, an online or offline label,
 * and the main and sub stream rates. Rows carry no click handling.
 */
package com.ml.yunmonitord.adapter;

import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ChannelInfoBean;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.other.MyApplication;

/**
 * 通道信息适配器
 */

public class ChannelInfoAdapter extends BaseAdapter<ChannelListInfoBean.ChannelStatusBean, ChannelInfoAdapter.ItemClick> {


    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {

        // A null entry leaves the recycled row showing whatever it held before.
        ChannelListInfoBean.ChannelStatusBean listBean = list.get(position);
        if (listBean != null) {
            TextView channel_name = holder.getView(R.id.channel_info_item_layout_channel_name);
            TextView channel_stayus = holder.getView(R.id.channel_info_item_layout_channel_status);
            TextView channel_coder_rate_main = holder.getView(R.id.channel_info_item_layout_channel_main_coderate);
            TextView channel_coder_rate_child = holder.getView(R.id.channel_info_item_layout_channel_child_coderate);
            channel_name.setText(listBean.getChannelName());
            // Only status 1 reads online. Any other value, including 0 or an unexpected code,
            // shows offline.
            channel_stayus.setText(listBean.getStatus() == 1 ? MyApplication.getResourcesContext().getResources().getString(R.string.online) : MyApplication.getResourcesContext().getResources().getString(R.string.offline));
            channel_coder_rate_main.setText(listBean.getMainRate());
            channel_coder_rate_child.setText(listBean.getSubRate());
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.channel_info_item_layout;
    }

    public interface ItemClick {
        void onItemClick(ChannelInfoBean data, int position);
    }
}
