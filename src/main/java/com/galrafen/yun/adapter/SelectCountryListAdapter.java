/*
 * Binds IoTSmart.Country entries into rows showing the area name, passed through Utils.taiWanName,
 * and the dialing code with a leading plus sign. Only the name text is clickable, and a tap
 * reports the country and its position to the listener.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;

public class SelectCountryListAdapter extends BaseAdapter<IoTSmart.Country,SelectCountryListAdapter.ItemClick> {

    public interface ItemClick{
        void onItemClick(IoTSmart.Country country,int position);
    }

    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {
        IoTSmart.Country item = items.get(position);
        // A row with an empty areaName is cleared, so a recycled view drops the previous
        // country's text and click.
        if (!TextUtils.isEmpty(item.areaName)) {
            TextView name = (TextView) holder.getView(R.id.channel_encode_adapter_item_layout_tv);
            TextView code = (TextView) holder.getView(R.id.tv2);
            // Plain string concatenation, so a code of 86 shows as +86.
            code.setText("+"+item.code);
            name.setText(Utils.taiWanName(item.areaName));
            // The listener is read at tap time, so a listener set after binding still receives
            // clicks.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
        } else {
            TextView name = (TextView) holder.getView(R.id.channel_encode_adapter_item_layout_tv);
            name.setText("");
            name.setOnClickListener(null);
            ((TextView) holder.getView(R.id.tv2)).setText("");
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.country_adapter_item_layout;
    }
}
