/*
 * Binds TitleItemBean rows for a device-settings list. Rows whose item type is 512 are title rows
 * and are left unbound. Every other row shows a name on the left, right-hand text, a red dot for
 * upgrade status and an optional right icon. Tapping a row goes to the inherited listener, at most
 * once per 300 ms, and also toggles the selection of selectable rows. Tapping the right icon goes
 * to a separate OnRightClick listener set through setRightClick.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;

import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.TitleItemBean;

public class DeviceSetAdapter extends BaseAdapter<TitleItemBean, DeviceSetAdapter.OnItemClick> {
    public interface OnItemClick {
        public void OnItemViewClick(final TitleItemBean item, int position);
    }

    public interface OnRightClick {
        public void OnRightClick(TitleItemBean info, int position);
    }

    /**
     * Read when a row is bound: if it is still null then, that row's icon gets no click listener.
     */
    OnRightClick rightClickListener = null;
    /**
     * Minimum gap in milliseconds between two row clicks that are passed on; every row shares it
     * through mLastClickTime.
     */
    private long timeInterval = 300;
    final int viewTypeTitle = 0;
    final int viewTypeItem  = 1;
    /**
     * Time of the last click passed on, shared by all rows, so a quick tap on a different row is
     * dropped as well; it starts at 0, so the first click always passes.
     */
    private long mLastClickTime;
    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, final int position) {
        final TitleItemBean item = list.get(position);
        if (holder.getViewType() == viewTypeTitle ){
            return;
        }
        if (item != null) {
            TextView leftTv = (TextView) holder.getView(R.id.device_set_item_layout_tv);
            leftTv.setText(item.getItemName());
            TextView rightTv = (TextView) holder.getView(R.id.device_set_item_layout_tv_right);
            ImageView rightIm= (ImageView) holder.getView(R.id.device_set_item_layout_select);
            rightTv.setText(item.getItemRightInfo());
            View redPoint = holder.getView(R.id.device_set_item_layout_sign);
            if (item.isUpgradeStatus()){
                redPoint.setVisibility(View.VISIBLE);
            }else {
                redPoint.setVisibility(View.GONE);
            }

            // Rows are recycled, so each branch sets all three constraint fields; otherwise a
            // previous row's anchor or margin would remain.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rightTv.getLayoutParams();
            if (item.getRightImageResId() != 0) {
                if(rightIm.getVisibility() != View.VISIBLE){
                    rightIm.setVisibility(View.VISIBLE);
                }

                // For selectable rows the drawable follows the select status, and a nonzero
                // resource id only decides that the icon is shown; for other rows the item's own
                // resource is drawn.
                rightIm.setBackgroundResource(item.getRightImIsSelect() ?
                        (item.getSelectStatus() ? R.mipmap.check_select_true:R.mipmap.check_select_false ) :
                        item.getRightImageResId());

                layoutParams.rightToRight = ConstraintSet.UNSET;
                layoutParams.rightToLeft  = R.id.device_set_item_layout_select;
                layoutParams.rightMargin  = 0;
            } else {
                if (rightIm.getVisibility() == View.VISIBLE) {
                    rightIm.setVisibility(View.GONE);
                }

                // With no icon the text anchors to the parent's right edge with a 20dp margin
                // instead of to the icon's left edge with none.
                layoutParams.rightToRight = ConstraintSet.PARENT_ID;
                layoutParams.rightToLeft  = ConstraintSet.UNSET;
                layoutParams.rightMargin  = (int) MyApplication.getInstance().
                                                getResources().getDimension(R.dimen.dp_20);
            }
            rightTv.setLayoutParams(layoutParams);

            if (rightClickListener != null) {
                rightIm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(rightClickListener != null)
                            rightClickListener.OnRightClick(item, position);
                    }
                });
            }

            /** item on click listener */
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //dont send when click multi times
                    if (listener != null) {
                        // Example: clicks at 1000 ms and 1200 ms are 200 ms apart, which is not
                        // over 300, so only the first reaches the listener and mLastClickTime
                        // stays 1000.
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - mLastClickTime > timeInterval) {
                            listener.OnItemViewClick(item, position);
                            mLastClickTime = currentTime;
                        }

                        /**
                         *  when item is selectable (rightImIsSelect == true)
                         *  toggle the right "select" icon true -> false, or false -> true
                        */
                        if (item.getRightImIsSelect()) {
                            // The toggle runs on every click, including one dropped by the
                            // throttle above, but only while a listener is set.
                            item.setSelectStatus(!item.getSelectStatus());

                            item.setRightImageResId( item.getSelectStatus() ?
                                    R.mipmap.check_select_true : R.mipmap.check_select_false);
                            // Rebinds this row so the icon picks up the new select status.
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only item type 512 gives the title view type; any other type is a normal item.
        if(list.get(position).getItemType() == 512){
            return viewTypeTitle;
        }
        return viewTypeItem;
    }

    @Override
    public int getLayoutId(int position) {
        // The layout is picked by position, not by view type: only row 0 gets the title layout.
        if (position == 0) return R.layout.device_set_title_layout;

        return R.layout.device_set_item_layout;
    }

    public void setRightClick(OnRightClick r) {
        rightClickListener = r;
    }
}
