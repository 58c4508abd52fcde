/*
 * Renders AI settings rows, each with a name, right-hand text and an optional right icon that is
 * either a fixed image or a check mark. When the icon shows, the right text is chained to its
 * left; otherwise the text is pinned to the parent edge. The layout params are rewritten on every
 * bind because rows are recycled. Taps go to OnItemViewClick first, and rows flagged as selectable
 * then flip their own selection and redraw.
 */
package com.ml.yunmonitord.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.other.MyApplication;

/**
 * AI配置适配器
 */

public class DeviceAIAdapter extends BaseAdapter<TitleItemBean, DeviceAIAdapter.OnItemClick> {

    /**
     * getItemViewType only ever returns VIEW_TYPE_ITEM, so every row uses the same layout.
     */
    final int VIEW_TYPE_TITLE = 0;
    final int VIEW_TYPE_ITEM = 1;

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        TitleItemBean item = list.get(position);
        if (item != null) {
            TextView tv = holder.getView(R.id.device_set_item_layout_tv);
            tv.setText(item.getItemName());
            TextView tv_right = holder.getView(R.id.device_set_item_layout_tv_right);
            ImageView im_select = holder.getView(R.id.device_set_item_layout_select);
            tv_right.setText(item.getItemRightInfo());
            View view = holder.getView(R.id.device_set_item_layout_sign);
            // The sign view is hidden on every bind, so no row shows it.
            view.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_right.getLayoutParams();
            // A non-zero rightImageResId is what makes the icon visible. This holds even for
            // selectable rows, whose image comes from selectStatus instead.
            if (item.getRightImageResId() != 0) {
                if (im_select.getVisibility() != View.VISIBLE) {
                    im_select.setVisibility(View.VISIBLE);
                }
                if (item.getRightImIsSelect()) {
                    //标志是能选择
                    if (item.getSelectStatus()) {
                        im_select.setBackgroundResource(R.mipmap.check_select_true);
                    } else {
                        im_select.setBackgroundResource(R.mipmap.check_select_false);
                    }
                } else {
                    //否则才真的是右边的图标
                    im_select.setBackgroundResource(item.getRightImageResId());
                }
                // Clearing rightToRight before setting rightToLeft undoes the parent anchoring a
                // recycled row may still carry.
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.rightToLeft = R.id.device_set_item_layout_select;
                layoutParams.rightMargin = 0;
                tv_right.setLayoutParams(layoutParams);
            } else {
                if (im_select.getVisibility() == View.VISIBLE) {
                    im_select.setVisibility(View.GONE);
                }
                // tv_right is pinned to the parent's right edge with a dp_20 margin.
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.rightMargin = (int) MyApplication.getInstance().getResources().getDimension(R.dimen.dp_20);
                tv_right.setLayoutParams(layoutParams);
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener sees the selection state from before the toggle below. With
                        // no listener set, the row does not toggle at all.
                        listener.OnItemViewClick(item, position);
                        //处理自己的点击事件,主要是改变点击之后的样式为选中，或者未选中
                        if (item.getRightImIsSelect()) {
                            // Example: selectStatus false becomes true and rightImageResId is set
                            // to check_select_true, so the rebind draws the ticked box. The id
                            // being non-zero also keeps the icon visible.
                            item.setSelectStatus(!item.getSelectStatus());
                            if (item.getSelectStatus()) {
                                item.setRightImageResId(R.mipmap.check_select_true);
                            } else {
                                item.setRightImageResId(R.mipmap.check_select_false);
                            }
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.device_set_item_layout;
    }


    public interface OnItemClick {
        void OnItemViewClick(TitleItemBean itemBean, int position);
    }
}
