/*
 * Binds the add-device choice list on BaseAdapter. Each row shows a bean's icon, title and
 * description, and a tap anywhere on the row passes that bean to the onClick listener set through
 * setListener.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AddDeviceChooseBean;

/**
 * 添加设备：设备类型 / 添加方式列表（图标、标题、说明），点击一行回调所选项。
 */
public class AddDeviceChooseAdapter extends BaseAdapter<AddDeviceChooseBean, AddDeviceChooseAdapter.onClick> {

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        final AddDeviceChooseBean bean = list.get(position);
        // A null entry leaves the recycled row's views as they were and sets no click listener, so
        // any listener from an earlier bind stays on the row.
        if (bean == null) return;
        ImageView im = holder.getView(R.id.add_device_choose_item_layout_im);
        TextView title = holder.getView(R.id.add_device_choose_item_layout_title);
        TextView context = holder.getView(R.id.add_device_choose_item_layout_context);
        // 0 表示没有图标
        if (bean.getIcon() != 0) {
            im.setImageResource(bean.getIcon());
        } else {
            // Clearing the drawable stops a recycled row from showing the previous bean's icon.
            im.setImageDrawable(null);
        }
        title.setText(bean.getTitle());
        context.setText(bean.getContext());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.add_device_choose_item_layout;
    }

    public interface onClick {
        void onItemClick(AddDeviceChooseBean addDeviceChooseBean);
    }
}
