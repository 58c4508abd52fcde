/*
 * Binds UserInfoBean rows for device sharing into a data-binding layout. The edit, delete and
 * editNick buttons share one listener that passes the tapped view along, so the receiver tells the
 * three actions apart by that view.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.databinding.ShareNewItemLayoutBinding;

public class ShareDeviceAdapter extends BaseLoadAdapter<UserInfoBean, ShareDeviceAdapter.ItemClick> {

    public interface ItemClick {
        void onItemClick(View view, UserInfoBean bean);
    }


    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        UserInfoBean item = items.get(position);
        if (item != null) {
            ShareNewItemLayoutBinding binding = (ShareNewItemLayoutBinding) holder.getViewDataBingding();
            binding.setUser(item);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ShareDeviceAdapter.this.listener != null) {
                        ShareDeviceAdapter.this.listener.onItemClick(view, item);
                    }
                }
            };

            binding.edit.setOnClickListener(listener);

            binding.delete.setOnClickListener(listener);

            binding.editNick.setOnClickListener(listener);

        }
    }

    @Override
    public int getLayoutId(int viewType) {
        int id = super.getLayoutId(viewType);
        // When the base class returns 0, share_new_item_layout is used; any other id from the base
        // class is kept.
        return id == 0 ? R.layout.share_new_item_layout : id;
    }


}
