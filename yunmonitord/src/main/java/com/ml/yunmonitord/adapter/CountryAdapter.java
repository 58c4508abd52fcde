/*
 * Lists IoTSmart country entries by area name. Tapping a name passes the entry and its position to
 * the ItemClick listener.
 */
package com.ml.yunmonitord.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ml.yunmonitord.R;

public class CountryAdapter extends BaseAdapter<IoTSmart.Country, CountryAdapter.ItemClick> {

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        IoTSmart.Country encodeBean = list.get(position);
        // Entries with an empty areaName have the recycled row's text and click listener cleared.
        if (!TextUtils.isEmpty(encodeBean.areaName)) {
            TextView tv = holder.getView(R.id.channel_encode_adapter_item_layout_tv);
            tv.setText(encodeBean.areaName);
            // The listener sits on the text view, not the whole row, so only taps on the name
            // register. The position passed is the one captured at bind time.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing if no listener is set.
                    if (listener != null) {
                        listener.onItemClick(encodeBean, position);
                    }
                }
            });
        } else {
            TextView tv = holder.getView(R.id.channel_encode_adapter_item_layout_tv);
            tv.setText("");
            tv.setOnClickListener(null);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.country_adapter_item_layout;
    }

    public interface ItemClick {
        void onItemClick(IoTSmart.Country encodeBean, int position);
    }


}
