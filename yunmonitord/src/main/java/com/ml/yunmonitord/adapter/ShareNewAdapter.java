/*
 * Binds user entries to a data-bound row whose edit, delete and nickname-edit buttons all report
 * to one ItemClick callback.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.ShareNewItemLayoutBinding;
import com.ml.yunmonitord.model.UserInfoBean;

public class ShareNewAdapter extends BaseLoadAdapter<UserInfoBean, ShareNewAdapter.ItemClick> {

    @Override
    public int getLayoutId(int position) {
        // Uses the base adapter's layout id unless it is 0, in which case the share row layout is
        // used.
        int layoutId = super.getLayoutId(position);
        return layoutId == 0 ? R.layout.share_new_item_layout : layoutId;
    }

    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder holder, int position) {
        UserInfoBean userInfoBean = list.get(position);
        if (userInfoBean != null) {
            ShareNewItemLayoutBinding viewDataBingding = (ShareNewItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.setUser(userInfoBean);
            // One listener serves all three buttons. The callback gets the tapped view, so the
            // receiver tells edit, delete and nickname edit apart by that view.
            View.OnClickListener listener2 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, userInfoBean);
                    }
                }
            };
            viewDataBingding.edit.setOnClickListener(listener2);
            viewDataBingding.delete.setOnClickListener(listener2);
            viewDataBingding.editNick.setOnClickListener(listener2);
        }
    }

    public interface ItemClick {
        void onItemClick(View view, UserInfoBean userInfoBean);
    }

}
