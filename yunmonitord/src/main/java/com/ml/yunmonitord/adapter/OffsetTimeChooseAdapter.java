/*
 * Lists integer offsets, each shown as the number followed by the localized minute word, and
 * reports the tapped value with its position to the listener.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;

public class OffsetTimeChooseAdapter extends BaseAdapter<Integer, OffsetTimeChooseAdapter.onClick> {

    /**
     * Color resource id, resolved to a color on each bind and applied to every row's text.
     */
    int defult = R.color.base_blue;


    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        // Positions past the end of the list are left unbound instead of throwing.
        if (list != null && list.size() > position) {
            final Integer deviceInfoBean = list.get(position);
            TextView timeV = (TextView) holder.getView(R.id.media_play_channel_item_name);
            // Example: the value 15 shows as 15 followed directly by the minute string.
            timeV.setText(deviceInfoBean +MyApplication.getResourcesContext().getResources().getString(R.string.minute));
            timeV.setTextColor(MyApplication.getInstance().getResources().getColor(defult));
            timeV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(deviceInfoBean, position);
                    }

                }
            });

        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.offset_time_choose_layout;
    }

    public interface onClick{
        void onItemClick(Integer str,int pos);
    }
}
