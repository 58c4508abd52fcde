/*
 * Fills the channel pop-up for push settings. Each row shows one channel name, and a tap hands
 * that channel's setting and its position to the ItemClick listener.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DevicePushSetBean;

/**
 * 推送设置的通道弹窗列表：每行一个通道名，点击回调该通道的推送设置。
 */
public class DevicePushPopuAdapter extends BaseAdapter<DevicePushSetBean, DevicePushPopuAdapter.ItemClick> {

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, final int position) {
        final DevicePushSetBean bean = list.get(position);
        TextView tv = holder.getView(R.id.calendar_popup_layout_tv);
        tv.setText(bean.getChannelName());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener is read at click time, so a listener set after binding still
                    // receives the tap.
                    listener.onItemClick(bean, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.calendar_popup_item;
    }

    public interface ItemClick {
        void onItemClick(DevicePushSetBean pushBean, int position);
    }
}
