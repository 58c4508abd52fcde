/*
 * Binds a settings list with two row kinds: header rows (item type 512) that only get their
 * layout, and item rows that show a name, right-side text, an optional left icon, an upgrade dot
 * and an optional right icon or check mark. getItemViewType picks the row kind, getLayoutId maps
 * it to a layout, and bindItem fills item rows and wires their clicks. Row taps go to the
 * inherited listener through one timestamp shared by every row. Selectable rows also flip their
 * own check state and redraw themselves.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.TitleItemBean;
import com.ixvanor.seeeasyf.bean.TitleItemBean2;

public class DeviceSetAdapter2 extends BaseAdapter<TitleItemBean2, DeviceSetAdapter2.OnItemClick> {
    public interface OnItemClick {
        void OnItemViewClick(TitleItemBean2 info, int position);
    }
    public interface OnRightClick {
        void OnRightClick(TitleItemBean2 info, int position);
    }
    /**
     * Right-icon tap callback. It is attached only to rows bound while this field is non-null, and
     * the handler reads it again at tap time.
     */
    OnRightClick     rightClickListener=null;
    final int viewTypeTitle=0;
    final int viewTypeItem=1;




    @Override
    public int getItemViewType(int position) {
        // The item type comes from the base TitleItemBean type. Any value other than 512 counts as
        // an item row.
        TitleItemBean info=list.get(position);
        // 512 表示标题项
        if (info.getItemType()==512){
            return viewTypeTitle;
        }else {
            return viewTypeItem;
        }


    }


    @Override
    public int getLayoutId(int viewType) {
        if (viewType==viewTypeTitle){
            return R.layout.device_set_title_layout;
        }else {
            return R.layout.device_set_item_layout2;
        }

    }

    private long mLastClickTime;
    private long timeInterval = 300;
    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {
        TitleItemBean2 info=list.get(position);
        // Header rows have nothing to fill, so binding stops once the layout is inflated.
        if (holder.getViewType()==viewTypeTitle){
            return;
        }
        if (info!=null){

            TextView itemLayoutTv = (TextView) holder.getView(R.id.device_set_item_layout_tv);
            TextView rightTv = (TextView) holder.getView(R.id.device_set_item_layout_tv_right);
            ImageView rightIm = (ImageView) holder.getView(R.id.device_set_item_layout_select);
            itemLayoutTv.setText(info.getItemName());
            rightTv.setText(info.getItemRightInfo());

            ImageView leftIm = (ImageView) holder.getView(R.id.device_set_item_layout_im);
            // Rows are recycled, so a zero id must also clear the background. Otherwise the left
            // icon of an earlier row would stay visible.
            if (info.getLeftImageResId()!=0) {
                leftIm.setBackgroundResource(info.getLeftImageResId());
            } else {
                leftIm.setBackgroundResource(0);
            }

            // 升级提示小红点
            View viewSign = holder.getView(R.id.device_set_item_layout_sign);
            if (info.isUpgradeStatus()){
                viewSign.setVisibility(View.VISIBLE);
            } else {
                viewSign.setVisibility(View.GONE);
            }

            // The same params object comes back on recycled rows, so both branches below write all
            // three constraint fields.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rightTv.getLayoutParams();
            if(info.getRightImageResId()!=0){
                //有右侧图标
                if(rightIm.getVisibility()!=View.VISIBLE){
                    rightIm.setVisibility(View.VISIBLE);
                }
                // For selectable rows the check image follows getSelectStatus. The stored right id
                // then only has to be non-zero for the icon to show.
                if (info.getRightImIsSelect()){
                    rightIm.setBackgroundResource(info.getSelectStatus()?R.mipmap.check_select_true:R.mipmap.check_select_false);
                }else {
                    rightIm.setBackgroundResource(info.getRightImageResId());
                }

                // 右侧文字排在图标左边
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.rightToLeft =  R.id.device_set_item_layout_select;
                layoutParams.rightMargin = 0;

            } else {
                if (rightIm.getVisibility()==View.VISIBLE){
                    rightIm.setVisibility(View.GONE);
                }

                // 右侧文字贴父布局右边
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
                // getDimension returns pixels as a float, and the cast truncates toward zero.
                layoutParams.rightMargin = (int) AApplication.getInstance().getResources().getDimension(R.dimen.dp_20);
            }
            rightTv.setLayoutParams(layoutParams);


            //更改右侧视图的监听
            if (rightClickListener!=null){
                rightIm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copied to a local so that a listener cleared after binding is not
                        // called.
                        OnRightClick onRightClick=rightClickListener;
                        if (onRightClick!=null){
                            onRightClick.OnRightClick(info,position);
                        }
                    }
                });
            }

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        // mLastClickTime belongs to the adapter, not the row, so a tap on any row
                        // within 300 ms of the last accepted tap is dropped. For example, taps at
                        // 1000 and 1200 ms fire once, and a third tap at 1350 ms fires again
                        // because 350 > 300.
                        long nowTime=System.currentTimeMillis();
                        long diffTime = nowTime - mLastClickTime;
                        if (diffTime > timeInterval) {
                            listener.OnItemViewClick(info,position);
                            mLastClickTime=nowTime;
                        }
                        //若需要选择
                        if (info.getRightImIsSelect()){
                            info.setSelectStatus(!info.getSelectStatus());
                            // Storing a check icon id keeps the right id non-zero, so the icon
                            // stays visible when notifyItemChanged rebinds the row. The position
                            // used is the one captured at bind time.
                            info.setRightImageResId(info.getSelectStatus()?R.mipmap.check_select_true:R.mipmap.check_select_false);
                            notifyItemChanged(position);

                        }
                    }
                }
            });





        }

    }
}
