/*
 * Shows Wi-Fi networks scanned by the device in a ListView with name, signal percentage and a lock
 * icon for secured networks, and marks the network whose SSID equals mCurSsid. Rows are reused
 * through a ViewHolder in the view tag. The list and the current SSID are replaced together by
 * refresh, and the adapter sets no click listeners.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.WifIChangeBean;

import java.util.List;

/**
 * 设备扫描到的 Wi-Fi 列表：名称、信号格、是否加密；设备当前连接的那个打勾。点击由页面的 ListView 处理。
 */
public class WifiChangeAdapter extends android.widget.BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private List<WifIChangeBean.WifiScanListDTO> mList;
    /**
     * Compared with each row's SSID; null marks no row.
     */
    private String mCurSsid;

    public WifiChangeAdapter(Context context, List<WifIChangeBean.WifiScanListDTO> list, String curSsid) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mList = list;
        this.mCurSsid = curSsid;
    }

    /**
     * Both values are replaced before one redraw, so the check mark always matches the shown list.
     */
    public void refresh(List<WifIChangeBean.WifiScanListDTO> list, String curSsid) {
        this.mList = list;
        this.mCurSsid = curSsid;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.wifi_change_item_layout, parent, false);
            holder = new ViewHolder();
            holder.ssid = convertView.findViewById(R.id.wifi_change_item_layout_ssid);
            holder.signal = convertView.findViewById(R.id.wifi_change_item_layout_signal);
            holder.lock = convertView.findViewById(R.id.wifi_change_item_layout_lock);
            holder.select = convertView.findViewById(R.id.wifi_change_item_layout_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only positions below getCount reach getView, so mList is non-null here.
        WifIChangeBean.WifiScanListDTO bean = mList.get(position);
        holder.ssid.setText(bean.getSsid());
        // Example: a signal value of 75 is shown as "75%".
        holder.signal.setText(bean.getSignal() + "%");
        // AuthType 0 为不加密
        holder.lock.setVisibility(bean.getAuthType() == 0 ? View.GONE : View.VISIBLE);
        // Exact, case-sensitive match; a row whose SSID is null is never marked, even when
        // mCurSsid is null.
        holder.select.setVisibility(bean.getSsid() != null && bean.getSsid().equals(mCurSsid) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private class ViewHolder {
        TextView ssid;
        TextView signal;
        ImageView lock;
        ImageView select;
    }
}
