/*
 * Binds IoTSmart.Country entries to rows that show the area name, passed through Utils.taiWanName,
 * and a "+code" dial prefix; tapping the name reports the country and its position to ItemClick.
 */
package com.ixvanor.seeeasyf.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.Utils;

public class SelectCountryListAdapter extends BaseAdapter<IoTSmart.Country, SelectCountryListAdapter.ItemClick> {

    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {
        IoTSmart.Country country = list.get(position);
        // Countries with an empty area name have their text and click listener cleared.
        if (!TextUtils.isEmpty(country.areaName)) {
            TextView textView = (TextView) holder.getView(R.id.channel_encode_adapter_item_layout_tv);
            TextView textView2 = (TextView) holder.getView(R.id.tv2);//加号
            // The code is prefixed with "+", so a code of 44 is shown as "+44".
            textView2.setText("+" + country.code);
            textView.setText(Utils.taiWanName(country.areaName));
            // Only the name view is clickable; the prefix view has no listener.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(country, position);
                    }
                }
            });
        } else {
            // Clearing both texts and the listener matters because a recycled holder may still
            // show another country's values and click handler.
            TextView textView = (TextView) holder.getView(R.id.channel_encode_adapter_item_layout_tv);
            TextView textView2 = (TextView) holder.getView(R.id.tv2);
            textView2.setText("");
            textView.setText("");
            textView.setOnClickListener(null);
        }


    }


    @Override
    public int getLayoutId(int position) {
        return R.layout.country_adapter_item_layout;
    }

    public interface ItemClick {
        void onItemClick(IoTSmart.Country country, int postion);
    }
}
