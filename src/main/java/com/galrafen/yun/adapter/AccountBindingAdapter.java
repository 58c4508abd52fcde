/*
 * Binds account-binding rows. Each row of view type 1 gets its bean through data binding and
 * reports a tap on the whole row to the optional listener. The base adapter is asked for the
 * layout first.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AccountBindingBean;
import com.galrafen.yun.databinding.AccountBindingItemLayoutBinding;

public class AccountBindingAdapter extends BaseLoadAdapter<AccountBindingBean, AccountBindingAdapter.OnItemClick> {
    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        // Only rows of view type 1 are bound here; other view types get nothing from this method.
        if (holder.getViewType()==1) {
            AccountBindingBean   bean = items.get(position);
            AccountBindingItemLayoutBinding viewDataBingding= (AccountBindingItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.setBean(bean);
            viewDataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.OnClick(bean);
                    }
                }
            });

        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // A zero from the base means it has no layout for this view type, so the account row
        // layout is used instead.
        int item = super.getLayoutId(viewType);
        if (item==0){
            return  R.layout.account_binding_item_layout;
        }
        return item;
    }

    public interface OnItemClick{
        void OnClick(AccountBindingBean b);
    }
}
