/*
 * Lists the add-device choices, each with a title, a description and an icon. Tapping a row passes
 * its bean to the listener. Every view type uses the same row layout.
 */
package com.ixvanor.seeeasyf.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AddDeviceChooseBean;

public class AddDeviceForOptionsAdapter extends BaseAdapter<AddDeviceChooseBean, AddDeviceForOptionsAdapter.onClick>{

    public interface onClick{
        void onItemClick(AddDeviceChooseBean bean);
    }


    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {
        // A null list or a null item skips binding entirely, so a recycled row keeps the previous
        // item's content and click handler.
        if (list == null || list.get(position) == null){
            return;
        }
        final AddDeviceChooseBean bean = list.get(position);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(bean);
                }
            }
        });

        TextView title = (TextView) holder.getView(R.id.title);
        TextView context = (TextView) holder.getView(R.id.context);
        ImageView icon = (ImageView) holder.getView(R.id.icon);

        // An empty title or description, or an icon of 0, leaves that view as it was, so a
        // recycled row may still show the old value.
        if (!TextUtils.isEmpty(bean.getTitle())){
            title.setText(bean.getTitle());
        }

        if (!TextUtils.isEmpty(bean.getContext())){
            context.setText(bean.getContext());
        }

        if (bean.getIcon() != 0){
            icon.setBackgroundResource(bean.getIcon());
        }

    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.add_device_choose_item_layout;
    }
}
