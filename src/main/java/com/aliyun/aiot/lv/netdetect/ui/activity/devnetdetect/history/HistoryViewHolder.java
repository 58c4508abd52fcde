/*
 * Holds one history row, inflated from lv_item_view_dev_history, and shows the record's title in
 * its title view. The title is the only field it binds.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.aiot.lv.netdetect.R;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetHistoryItem;

public class HistoryViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;

    public HistoryViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title_tv);
    }

    static HistoryViewHolder create(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the view itself. Passing the parent
        // still gives the root its layout params.
        View view = layoutInflater.inflate(R.layout.lv_item_view_dev_history, parent, false);
        return new HistoryViewHolder(view);
    }

    public void bind(DevNetHistoryItem item) {
        titleView.setText(item.getTitle());
    }
}
