/*
 * Shows one row per push event with its name and an on/off switch image. Tapping the switch flips
 * the bean's flag in place, redraws that row and then tells the ItemClick listener.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DevicePushSetItemBean;

/**
 * 推送事件开关列表：每行一个事件名和开关，点开关切换状态并回调（页面把它写回设置，保存时再下发）。
 */
public class DevicePushSetAdapter extends BaseAdapter<DevicePushSetItemBean, DevicePushSetAdapter.ItemClick> {

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, final int position) {
        final DevicePushSetItemBean bean = list.get(position);
        TextView tv = holder.getView(R.id.device_push_set_item_layout_tv);
        ImageView sw = holder.getView(R.id.device_push_set_item_layout_switch);
        tv.setText(bean.getPushItemName());
        sw.setImageResource(bean.isPushItemIsOpen() ? R.mipmap.switch_open : R.mipmap.switch_close);
        sw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is changed before the callback, so the listener sees the new state: a
                // switch that was on reports false.
                bean.setPushItemIsOpen(!bean.isPushItemIsOpen());
                // Rebinding this row picks switch_open or switch_close from the flipped flag.
                notifyItemChanged(position);
                if (listener != null) {
                    listener.onItemClick(bean, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.device_push_set_item_layout;
    }

    public interface ItemClick {
        void onItemClick(DevicePushSetItemBean pushBean, int position);
    }
}
