/*
 * Binds one read-only row per 4G card purchase record, showing the package name, purchase time,
 * validity window and traffic. Each value is prefixed by its label string and a colon, and no
 * click handling is wired here.
 */
package com.ml.yunmonitord.adapter;

import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.Card4gOrderInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.TimeUtils;

/**
 * 4G卡交易记录
 */

public class Card4gOrderAdapter extends BaseAdapter<Card4gOrderInfoBean, Card4gOrderAdapter.ItemClick> {


    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        Card4gOrderInfoBean info = list.get(position);
        if (info != null) {
            TextView name = holder.getView(R.id.cadr_4g_order_item_layout_name);
            TextView time = holder.getView(R.id.cadr_4g_order_item_layout_time);
            TextView validity = holder.getView(R.id.cadr_4g_order_item_layout_validity);
            TextView flow = holder.getView(R.id.cadr_4g_order_item_layout_flow);
            name.setText(MyApplication.getResourcesContext().getResources().getString(R.string.package_name) + ":" + info.getName());
            // addtime is in seconds. Multiplying by the long 1000L widens before the product, so
            // 1,600,000,000 becomes 1,600,000,000,000 ms without int overflow.
            time.setText(MyApplication.getResourcesContext().getResources().getString(R.string.time_purchase) + ":" + TimeUtils.millisecondToTime(info.getAddtime().intValue() * 1000L));
            // Start and end stay in seconds and are joined with three dashes.
            validity.setText(MyApplication.getResourcesContext().getResources().getString(R.string.valid_period) + ":" + TimeUtils.secondToDate(info.getStarttime().intValue()) + "---" + TimeUtils.secondToDate(info.getEndtime().intValue()));
            // Traffic is shown in MB as given, with no unit conversion.
            flow.setText(MyApplication.getResourcesContext().getResources().getString(R.string.flow) + ":" + info.getTraffic() + "MB");
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.card_4g_order_item_layout;
    }

    public interface ItemClick {
        void adapeterClick(Card4gOrderInfoBean info);
    }
}
