/*
 * Binds DevicesetItemBean rows on top of a loading-aware base adapter. View type 1 shows an icon,
 * a name and an optional red marker through data binding, and every other type is handed to
 * showLoadState. getLayoutId falls back to the item layout only when the base class supplies none,
 * and a row tap passes its bean to the ItemClick listener.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.DeviceSetNewItemLayoutBinding;
import com.ml.yunmonitord.model.DevicesetItemBean;

public class DeviceSetNewAdapter extends BaseLoadAdapter<DevicesetItemBean, DeviceSetNewAdapter.ItemClick> {

    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder holder, int position) {
        // Only type 1 is a data row; other types go to the base class's load-state display.
        if (holder.getViewType() == 1) {
            final DevicesetItemBean devicesetItemBean = list.get(position);
            DeviceSetNewItemLayoutBinding viewDataBingding= (DeviceSetNewItemLayoutBinding) holder.getViewDataBingding();
            if (devicesetItemBean != null) {
                viewDataBingding.im.setBackgroundResource(devicesetItemBean.getIcon());
                viewDataBingding.tv.setText(devicesetItemBean.getName());

                // Both states are set because the holder may be reused from a row in the other
                // state.
                if (devicesetItemBean.isShowRedPorint()) {//显示红点色块
                    viewDataBingding.im2.setVisibility(View.VISIBLE);
                } else {//隐藏
                    viewDataBingding.im2.setVisibility(View.GONE);
                }
                viewDataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Only the bean is passed, not the position.
                            listener.onClick(devicesetItemBean);
                        }
                    }
                });
            }
        } else {
            showLoadState(holder, position);
        }
    }

    public interface ItemClick {
        void onClick(DevicesetItemBean otherItemBean);
    }

    @Override
    public int getLayoutId(int viewType) {
        int layeoutId = super.getLayoutId(viewType);
        // A base result of 0 means the base class has no layout for this type, so the item layout
        // is used; any other id is kept.
        if (layeoutId == 0) {
            return R.layout.device_set_new_item_layout;
        } else {
            return layeoutId;
        }
    }
}
