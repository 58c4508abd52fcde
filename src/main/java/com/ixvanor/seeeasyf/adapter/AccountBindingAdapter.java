/*
 * Binds account-binding rows through the shared loading adapter, using data binding for each row.
 * Only data rows (view type 1) get the bean and a click handler that passes the bean to the
 * listener. The row layout is chosen only when the base class supplies none.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AccountBindingBean;
import com.ixvanor.seeeasyf.databinding.AccountBindingItemLayoutBinding;

public class AccountBindingAdapter extends BaseLoadAdapter<AccountBindingBean, AccountBindingAdapter.OnItemClick>{

    public interface OnItemClick{
        void OnClick(AccountBindingBean bean);
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        // Rows of any other view type are left untouched here.
        if (holder.getViewType() == 1){
            final AccountBindingBean bean = list.get(position);
            AccountBindingItemLayoutBinding viewDataBingding = (AccountBindingItemLayoutBinding) holder.getViewDataBingding();

            viewDataBingding.setBean(bean);
            viewDataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.OnClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int type) {
        // The base class returns a non-zero layout for its own view types, and 0 means a data row.
        int layoutId = super.getLayoutId(type);
        if (layoutId == 0) {
            layoutId = R.layout.account_binding_item_layout;
        }
        return layoutId;
    }
}
