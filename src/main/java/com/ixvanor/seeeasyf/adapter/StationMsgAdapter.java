/*
 * Binds server notifications into rows with a title, a message and a formatted time, and reports
 * the whole notification when a row is tapped.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ServerNotifyBean;
import com.ixvanor.seeeasyf.util.TimeUtils;

public class StationMsgAdapter extends BaseAdapter<ServerNotifyBean,StationMsgAdapter.StationLetterAdapterClick> {

    public interface  StationLetterAdapterClick{
        void adapeterClick(ServerNotifyBean notify);
    }

    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {
        ServerNotifyBean notify = list.get(position);
        // A null entry skips binding for that row.
        if (notify != null){
            TextView title = (TextView) holder.getView(R.id.title);
            TextView context = (TextView) holder.getView(R.id.context);
            TextView time = (TextView) holder.getView(R.id.time);

            title.setText(notify.title);
            context.setText(notify.message);
            // beginTime is a decimal string of seconds, scaled to milliseconds for TimeUtils, so
            // "60" becomes 60000. A non-numeric or null value makes Long.parseLong throw.
            time.setText(TimeUtils.millisecondToTime(Long.parseLong(notify.beginTime)*1000));

            // The click is set on the row's root view, so a tap anywhere on the row reports it.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.adapeterClick(notify);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.station_letter_item_layout;
    }
}
