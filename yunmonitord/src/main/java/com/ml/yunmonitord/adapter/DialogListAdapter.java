/*
 * Feeds an AdapterView with firmware upgrade log lines, each shown as its 1-based number followed
 * by the log text. getView reuses rows through a ViewHolder stored in the view tag, colours a line
 * red when its level is 3 or more, and applies the text size from the dimension resource given to
 * the constructor.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;

import java.util.List;

public class DialogListAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<FirmwareUpgradeBean.LogListBean> mList;
    private int mColor;
    /**
     * A dimension resource id, resolved on each getView call, not a size in pixels.
     */
    private int mSize;

    public DialogListAdapter(Context context, List<FirmwareUpgradeBean.LogListBean> list, int color,int size) {
        mContext = context;
        mList = list;
        mColor = color;
        mSize = size;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its TextView cached in the tag; a recycled row reuses the
        // cached TextView.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_line, null);
            holder.item_dialog_line_log = (TextView) convertView.findViewById(R.id.item_dialog_line_log);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mList != null) {
            FirmwareUpgradeBean.LogListBean logListBean = mList.get(position);
            // Example: position 0 with log "ok" shows "1:ok".
            holder.item_dialog_line_log.setText((position+1)+":"+logListBean.getLog());
            // Both colours are set so a recycled red row goes back to the base colour.
            if (logListBean.getLevel() >= 3){
                holder.item_dialog_line_log.setTextColor(mContext.getResources().getColor(R.color.red));
            }else{
                holder.item_dialog_line_log.setTextColor(mContext.getResources().getColor(R.color.font_base_color));
            }
            holder.item_dialog_line_log.setTextSize(mContext.getResources().getDimension(mSize));
        }

        return convertView;
    }

    /**
     * Holds the looked-up TextView so findViewById runs once per inflated row.
     */
    public class ViewHolder {
        private TextView item_dialog_line_log;
    }
}
