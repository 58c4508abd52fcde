/*
 * Binds TitleItemBean2 rows into title rows (item type 512, left empty) and settings rows that
 * show a name, right-hand text and an optional right image. Binding always draws rightImageResId
 * directly and sizes the image by which drawable it is. getItemViewType and getLayoutId choose the
 * row type and layout, and setBindViewHolder fills the row. Taps reach the base class's listener
 * through a 300 ms debounce shared by all rows, and right-image taps go to the setRightClick
 * callback. Check rows flip their selection on tap and are rebound.
 */
package com.ml.yunmonitord.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.TitleItemBean2;
import com.ml.yunmonitord.other.MyApplication;

/*
* 通用设置adapter3
* */
public class DeviceSetAdapter3 extends BaseAdapter<TitleItemBean2, DeviceSetAdapter3.OnItemClick> {
    /**
     * Attached to the right image only for rows bound while it is non-null, so register it before
     * rows are bound.
     */
    OnRightClick rightClick = null;

    /**
     * One timestamp for the whole adapter, so the debounce spans rows; starting at 0 lets the
     * first tap through.
     */
    private long mLastClickTime;// 记录上一次点击时间
    /**
     * Milliseconds.
     */
    private long timeInterval = 300;// 设置有效间隔时间

    /**
     * The view type constants are blank finals and must be set in the constructor.
     */
    public DeviceSetAdapter3() {
        VIEW_TYPE_TITLE = 0;
        VIEW_TYPE_ITEM = 1;
    }

    public void setRightClick(OnRightClick rightClick) {
        this.rightClick = rightClick;
    }

    public interface OnRightClick {
        void OnRightClick(TitleItemBean2 itemBean, int position);
    }

    public interface OnItemClick {
        void OnItemViewClick(TitleItemBean2 itemBean, int position);
    }

    final int VIEW_TYPE_TITLE;//标题
    final int VIEW_TYPE_ITEM;//列表

    @Override
    public int getItemViewType(int position) {
        // Exactly 512 selects the title row; any other type binds as an item.
        if (list.get(position).getItemType() == 512) {
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, final int position) {
        final TitleItemBean2 itemBean = list.get(position);
        if (holder.getViewType() == VIEW_TYPE_TITLE) {//Title

        } else {//Item
            // A null bean skips all binding, including the click listeners.
            if (itemBean != null) {
                TextView tv = (TextView) holder.getView(R.id.device_set_item_layout_tv);
                tv.setText(itemBean.getItemName());
                TextView tvRight = (TextView) holder.getView(R.id.device_set_item_layout_tv_right);//右边文字
                ImageView imCheck = (ImageView) holder.getView(R.id.device_set_item_layout_select);//右边图片
                tvRight.setText(itemBean.getItemRightInfo());

                ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) tvRight.getLayoutParams();
                // A zero resource id means no right image; the image is then hidden and the text
                // moves to the parent edge, with both states set because rows are reused.
                if (itemBean.getRightImageResId() != 0) {
                    if (imCheck.getVisibility() != View.VISIBLE) {
                        imCheck.setVisibility(View.VISIBLE);
                    }
                    // The down arrow gets a 24dp wide image and every other drawable gets 38dp;
                    // both branches set the width because a recycled view may carry the other
                    // size.
                    if (itemBean.getRightImageResId()!=R.mipmap.arrow_down_gray){
                        ConstraintLayout.LayoutParams pp= (ConstraintLayout.LayoutParams) imCheck.getLayoutParams();
                        pp.width= MyApplication.getMyApplication().getResources().getDimensionPixelOffset(R.dimen.dp_38);
                        imCheck.setLayoutParams(pp);
                    }else {
                        ConstraintLayout.LayoutParams pp= (ConstraintLayout.LayoutParams) imCheck.getLayoutParams();
                        pp.width= MyApplication.getMyApplication().getResources().getDimensionPixelOffset(R.dimen.dp_24);
                        imCheck.setLayoutParams(pp);
                    }
                        // Drawn straight from rightImageResId and selectStatus is not read here,
                        // so check rows rely on the click handler below having stored the matching
                        // check drawable.
                        imCheck.setBackgroundResource(itemBean.getRightImageResId());

                    // UNSET clears the constraint to the parent, so the text ends at the image's left
                    // edge.
                    p.rightToRight = ConstraintLayout.LayoutParams.UNSET;
                    p.rightToLeft = R.id.device_set_item_layout_select;
                    p.rightMargin = 0;
                    tvRight.setLayoutParams(p);
                } else {
                    if (imCheck.getVisibility() == View.VISIBLE) {
                        imCheck.setVisibility(View.GONE);
                    }
                    // PARENT_ID anchors the text to the parent's right edge with a 20dp margin.
                    p.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    p.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
                    p.rightMargin = (int) MyApplication.getInstance().getResources().getDimension(R.dimen.dp_20);//20dp
                    tvRight.setLayoutParams(p);
                }
                // Attached only when a callback is registered at bind time; the closure keeps this
                // bind's bean and position.
                if (rightClick != null) {
                    imCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (rightClick != null) {
                                rightClick.OnRightClick(itemBean, position);
                            }
                        }
                    });
                }
                // Replaced on every bind so the handler refers to this row's bean and position.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            long nowTime = System.currentTimeMillis();
                            // Example: after an accepted tap at 5000 ms, a tap at 5250 gives 250,
                            // not above 300, so the listener is skipped and mLastClickTime stays
                            // 5000; a tap at 5400 gives 400 and is accepted.
                            if (nowTime - mLastClickTime > timeInterval) {
                                listener.OnItemViewClick(itemBean, position);
                                mLastClickTime = nowTime;
                            }
                            // Outside the debounce check, so the selection flips on each tap while
                            // a listener is set, even when the callback is skipped.
                            if (itemBean.getRightImIsSelect()) {
                                itemBean.setSelectStatus(!itemBean.getSelectStatus());
                                if (itemBean.getSelectStatus()) {
                                    // Storing the check drawable as rightImageResId is what makes
                                    // the rebound row show the new state, since binding draws that
                                    // id directly.
                                    itemBean.setRightImageResId(R.mipmap.check_select_true);
                                } else {
                                    itemBean.setRightImageResId(R.mipmap.check_select_false);
                                }
                                notifyItemChanged(position);//只需要刷新选中状态
                            }

                        }
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Non-title types use device_set_item_layout3, which must hold the view ids looked up in
        // setBindViewHolder.
        if (viewType == VIEW_TYPE_TITLE) {
            return R.layout.device_set_title_layout;
        } else {
            return R.layout.device_set_item_layout3;
        }
    }
}
