/*
 * Lists 4G packages on a loading-capable base adapter and labels each with a status. The package
 * marked through setUsering takes priority. Otherwise a package whose used traffic equals its
 * total is shown as used2, and the rest are labelled by where the current time falls against their
 * start and end. Rows are filled through data binding with the whole bean.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.Card4gPackageItemLayoutBinding;
import com.ml.yunmonitord.model.Card4gOrderInfoBean2;
import com.ml.yunmonitord.other.MyApplication;

/**
 * 4G套餐列表
 */

public class Card4gPackageAdapter extends BaseLoadAdapter<Card4gOrderInfoBean2, Card4gPackageAdapter.itemClick> {

    /**
     * Matched to rows by addtime rather than by object. Null means no row is labelled as in use.
     */
    Card4gOrderInfoBean2 usering;

    @Override
    public int getLayoutId(int viewType) {
        int layoutId = super.getLayoutId(viewType);
        // Zero from the base class means it does not handle this view type, so the package row
        // layout is used.
        if (layoutId == 0) {
            layoutId = R.layout.card_4g_package_item_layout;
        }
        return layoutId;
    }

    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder holder, int position) {
        Card4gOrderInfoBean2 info = list.get(position);
        if (info != null) {
            Card4gPackageItemLayoutBinding binging = (Card4gPackageItemLayoutBinding) holder.getViewDataBingding();
            binging.setInfo(info);
            // Converted to seconds to match starttime and endtime, which are compared as ints.
            long timeNow = System.currentTimeMillis() / 1000;
            if (usering != null && usering.getAddtime() == info.getAddtime()) {
                binging.packageStatus.setText(MyApplication.getResourcesContext().getResources().getString(R.string.using));
                binging.packageStatus.setTextColor(MyApplication.getResourcesContext().getResources().getColor(R.color.base_blue));
            } else {
                // Compared through intValue so that equal boxed values match.
                if (info.getTraffic().intValue() == info.getUtraffic().intValue()) {
                    binging.packageStatus.setText(MyApplication.getResourcesContext().getResources().getString(R.string.used2));
                    binging.packageStatus.setTextColor(MyApplication.getResourcesContext().getResources().getColor(R.color.font_base_color_gray_new_second));
                } else {
                    if (timeNow < info.getStarttime().intValue()) {//未使用
                        binging.packageStatus.setText(MyApplication.getResourcesContext().getResources().getString(R.string.unused));
                        binging.packageStatus.setTextColor(MyApplication.getResourcesContext().getResources().getColor(R.color.font_base_color_gray_new_second));
                    } else if (timeNow > info.getEndtime().intValue()) {//已过期
                        binging.packageStatus.setText(MyApplication.getResourcesContext().getResources().getString(R.string.used));
                        binging.packageStatus.setTextColor(MyApplication.getResourcesContext().getResources().getColor(R.color.font_base_color_gray_new_second));
                    } else {
                        binging.packageStatus.setText(MyApplication.getResourcesContext().getResources().getString(R.string.unused));
                        binging.packageStatus.setTextColor(MyApplication.getResourcesContext().getResources().getColor(R.color.font_base_color_gray_new_second));
                    }
                }
            }

        }
    }

    public void setUsering(Card4gOrderInfoBean2 usering) {
        // Only stores the value. Rows already drawn keep their label until the list is rebound,
        // for example by a notify call.
        this.usering = usering;
    }

    public interface itemClick {
        void onClick(View row, Card4gOrderInfoBean2 data);
    }
}
