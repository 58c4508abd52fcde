/*
 * Binds a list of TitleItemBean2 rows: item type 512 becomes an empty title row, and every other
 * type becomes a settings row with a name, right-hand text, optional left icon, update marker and
 * an optional right image or check box. getItemViewType picks the type, getLayoutId maps it to a
 * layout, and setBindViewHolder fills the row and wires its clicks. Row taps reach the base
 * class's listener through a 300 ms debounce shared by all rows. For check rows a tap also flips
 * the bean's selection and rebinds that position, while taps on the right image go to the callback
 * from setRightClick.
 */
package com.ml.yunmonitord.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.TitleItemBean2;
import com.ml.yunmonitord.other.MyApplication;

public class DeviceSetAdapter2 extends BaseAdapter<TitleItemBean2, DeviceSetAdapter2.OnItemClick> {

    /**
     * Callback for taps on the right image; it is only attached to rows bound while it is
     * non-null, so set it before the list is shown.
     */
    OnRightClick rightClick = null;

    /**
     * One timestamp for the whole adapter, so a tap on one row also suppresses a tap on another
     * row within the interval; it starts at 0, so the first tap passes.
     */
    private long mLastClickTime;// 记录上一次点击时间
    /**
     * In milliseconds, compared against differences of System.currentTimeMillis.
     */
    private long timeInterval = 300;// 设置有效间隔时间

    /**
     * The view type fields are blank finals, so they must be assigned here.
     */
    public DeviceSetAdapter2() {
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

    /**
     * Returned by getItemViewType and compared in setBindViewHolder and getLayoutId; title is 0
     * and item is 1.
     */
    final int VIEW_TYPE_TITLE;//标题
    final int VIEW_TYPE_ITEM;//列表

    @Override
    public int getItemViewType(int position) {
        // Only an item type of exactly 512 makes a title row; all other values, including 0, fall
        // to the item layout.
        if (list.get(position).getItemType() == 512) {
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, final int position) {
        final TitleItemBean2 itemBean = list.get(position);
        // Title rows get no binding; their layout is shown as inflated.
        if (holder.getViewType() == VIEW_TYPE_TITLE) {//Title

        } else {//Item
            // A null bean skips all binding, including the click listeners.
            if (itemBean != null) {
                TextView tv = (TextView) holder.getView(R.id.device_set_item_layout_tv);
                tv.setText(itemBean.getItemName());
                TextView tvRight = (TextView) holder.getView(R.id.device_set_item_layout_tv_right);//右边文字
                ImageView imCheck = (ImageView) holder.getView(R.id.device_set_item_layout_select);//右边图片
                tvRight.setText(itemBean.getItemRightInfo());
                ImageView im = (ImageView) holder.getView(R.id.device_set_item_layout_im);//左边图片
                // Zero means no left icon, and the background is then cleared.
                if (itemBean.getLeftImageResId() != 0) {
                    im.setBackgroundResource(itemBean.getLeftImageResId());
                } else {
                    im.setBackgroundResource(0);
                }
                // Each visibility and constraint below is set in both directions because the
                // holder may be reused from a row in the opposite state.
                View v = holder.getView(R.id.device_set_item_layout_sign);//更新标记
                if (itemBean.isUpgradeStatus()) {//需要更新
                    v.setVisibility(View.VISIBLE);
                } else {//不需要更新
                    v.setVisibility(View.GONE);
                }
                ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) tvRight.getLayoutParams();
                if (itemBean.getRightImageResId() != 0) {
                    if (imCheck.getVisibility() != View.VISIBLE) {
                        imCheck.setVisibility(View.VISIBLE);
                    }
                    // For check rows the drawable comes from selectStatus; rightImageResId only
                    // has to be non-zero for the image to show.
                    if (itemBean.getRightImIsSelect()) {// 是check ,按照check info显示
                        if (itemBean.getSelectStatus()) {
                            imCheck.setBackgroundResource(R.mipmap.check_select_true);
                        } else {
                            imCheck.setBackgroundResource(R.mipmap.check_select_false);
                        }
                    } else {
                        imCheck.setBackgroundResource(itemBean.getRightImageResId());
                    }
                    // UNSET clears the parent constraint, so the text sits directly left of the image
                    // with no margin.
                    p.rightToRight = ConstraintLayout.LayoutParams.UNSET;
                    p.rightToLeft = R.id.device_set_item_layout_select;
                    p.rightMargin = 0;
                    tvRight.setLayoutParams(p);
                } else {
                    if (imCheck.getVisibility() == View.VISIBLE) {
                        imCheck.setVisibility(View.GONE);
                    }
                    // PARENT_ID anchors the text to the parent's right edge, with a 20dp gap where the
                    // image would be.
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
                // Replaced on every bind so the handler refers to the current bean and position.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            long nowTime = System.currentTimeMillis();
                            // Example: taps at 1000 and 1200 ms give 200, not above 300, so only
                            // the first reaches the listener; a third tap at 1400 gives 400 and
                            // passes, since mLastClickTime only advances on an accepted tap.
                            if (nowTime - mLastClickTime > timeInterval) {
                                listener.OnItemViewClick(itemBean, position);
                                mLastClickTime = nowTime;
                            }
                            // The check toggle sits outside the debounce, so it runs on every tap
                            // while a listener is set, even when the callback was skipped; with no
                            // listener nothing toggles.
                            if (itemBean.getRightImIsSelect()) {
                                // Storing a check drawable as rightImageResId keeps it non-zero,
                                // so the rebound row still shows the image.
                                itemBean.setSelectStatus(!itemBean.getSelectStatus());
                                if (itemBean.getSelectStatus()) {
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
        // The title type uses the title layout; any other type uses device_set_item_layout2, which
        // must hold the view ids looked up in setBindViewHolder.
        if (viewType == VIEW_TYPE_TITLE) {
            return R.layout.device_set_title_layout;
        } else {
            return R.layout.device_set_item_layout2;
        }
    }
}
