/*
 * Binds rows through the project's BaseLoadAdapter and generated data binding. Only rows of type
 * TYPE_ITEM get their ShareAdapterItemBean here. A tap flips the bean's isselect, refreshes just
 * that row, and reports the bean and its position to the page.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.ShareTimeContextChannelItemLayoutBinding;
import com.ml.yunmonitord.model.ShareAdapterItemBean;

/**
 * 分享设置里的星期 / 权限 / 通道选择列表：点一行切换选中状态并通知页面（页面据此更新全选）。
 * 没有设置监听（只展示）时点击不改变选中状态。
 */
public class ShareTimeContextChannelAdapter extends BaseLoadAdapter<ShareAdapterItemBean, ShareTimeContextChannelAdapter.ItemClick> {

    @Override
    public int getLayoutId(int viewType) {
        // A non-zero layout from the base class is used as is; 0 falls back to the item layout.
        int layoutId = super.getLayoutId(viewType);
        return layoutId == 0 ? R.layout.share_time_context_channel_item_layout : layoutId;
    }

    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder holder, final int position) {
        // Rows of any other view type get no binding here.
        if (holder.getViewType() != TYPE_ITEM) return;
        final ShareAdapterItemBean bean = list.get(position);
        ShareTimeContextChannelItemLayoutBinding viewDataBingding = (ShareTimeContextChannelItemLayoutBinding) holder.getViewDataBingding();
        viewDataBingding.setBean(bean);
        viewDataBingding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    bean.setIsselect(!bean.isIsselect());
                    // Only this row is rebound, using the position captured when it was bound; the
                    // bean is changed first so the binding shows the new state.
                    notifyItemChanged(position);
                    listener.OnItemClick(bean, position);
                }
            }
        });
    }

    public interface ItemClick {
        void OnItemClick(ShareAdapterItemBean shareAdapterItemBean, int position);
    }
}
