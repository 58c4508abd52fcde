/*
 * Shows the users a device is shared with by binding each UserInfoBean into the share item layout,
 * and routes the edit, delete and edit-nickname taps to ItemClick.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.databinding.ShareNewItemLayoutBinding;

public class ShareDeviceAdapter extends BaseLoadAdapter<UserInfoBean, ShareDeviceAdapter.ItemClick> {
    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        UserInfoBean bean = list.get(position);
        if (bean != null) {
            ShareNewItemLayoutBinding bindItem = (ShareNewItemLayoutBinding) holder.getViewDataBingding();
            bindItem.setUser(bean);
            // One listener serves all three buttons; the receiver tells them apart by the View it
            // is passed.
            View.OnClickListener monclick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v,bean);
                    }
                }
            };
            bindItem.edit.setOnClickListener(monclick);
            bindItem.delete.setOnClickListener(monclick);
            bindItem.editNick.setOnClickListener(monclick);

        }
    }

    @Override
    public int getLayoutId(int position) {
        // A non-zero layout id from the base class wins over the share item layout.
        int id = super.getLayoutId(position);
        if (id == 0) {
            return R.layout.share_new_item_layout;
        }
        return id;
    }

    public interface ItemClick {
        void onItemClick(View v, UserInfoBean bean);
    }


}
