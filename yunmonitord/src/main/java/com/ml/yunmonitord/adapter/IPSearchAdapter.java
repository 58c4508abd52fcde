/*
 * Binds LAN-discovered devices to rows and tracks the selection in a HashMap keyed by serial
 * number, so the selection depends on serial numbers, not row positions. Row taps, selectAll,
 * cleanMap and clearNoUserName all change the map and redraw. Only row taps and clearNoUserName
 * call updataTV; after selectAll or cleanMap the page must update its select-all label itself.
 * getIsSelectAll decides the label state by comparing the map size with the list size.
 */
package com.ml.yunmonitord.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.IPConnnectionSearchBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 局域网搜索到的直连设备列表（序列号、IP、类型）。选中的设备按序列号放在 map 里，
 * 每次勾选变化后回调 updataTV，页面据此刷新“全选 / 取消全选”。
 */
public class IPSearchAdapter extends BaseAdapter<IPConnnectionSearchBean, IPSearchAdapter.ItemClick> {
    /**
     * Keyed by serial number, so two list entries with the same serial number share one entry and
     * are checked or unchecked together.
     */
    private HashMap<String, IPConnnectionSearchBean> map = new HashMap<>();

    public interface ItemClick {
        void updataTV();
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        final IPConnnectionSearchBean bean = list.get(position);
        if (bean == null) return;
        ImageView type = holder.getView(R.id.ip_search_adapter_layout_type);
        TextView serial = holder.getView(R.id.ip_search_adapter_layout_serial);
        TextView ip = holder.getView(R.id.ip_search_adapter_layout_ip);
        ImageView select = holder.getView(R.id.ip_search_adapter_layout_select);
        // DRV 类型 3 为 IPC，其余为 NVR
        type.setBackgroundResource(bean.getDRVType() == 3 ? R.mipmap.device_type_ipc_online : R.mipmap.deivce_type_nvr);
        serial.setText(bean.getSerialNo());
        ip.setText(getIp(bean));
        // The check image comes from the map rather than from the bean, so it stays right after
        // rows are recycled or reordered.
        select.setBackgroundResource(map.containsKey(bean.getSerialNo()) ? R.mipmap.check_select_true : R.mipmap.check_select_false);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on a selected row removes it; the redraw runs before updataTV, so
                // the page's label update follows the new row state.
                if (map.containsKey(bean.getSerialNo())) {
                    map.remove(bean.getSerialNo());
                } else {
                    map.put(bean.getSerialNo(), bean);
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.updataTV();
                }
            }
        });
    }

    /**
     * 第一个网卡没有 IP 时用第二个
     */
    private String getIp(IPConnnectionSearchBean bean) {
        // With no network entries the result is empty; if the first entry's IP is empty and a
        // second entry exists, the second entry's IP is used; with a single entry whose IP is
        // empty, that empty or null value is returned as is.
        if (bean.getNetInfos() == null || bean.getNetInfos().isEmpty()) return "";
        String ip = bean.getNetInfos().get(0).getLocalIP();
        if (TextUtils.isEmpty(ip) && bean.getNetInfos().size() > 1) {
            ip = bean.getNetInfos().get(1).getLocalIP();
        }
        return ip;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.ip_search_adapter_layout;
    }

    /**
     * Returns the live map, not a copy, so changes the caller makes here show on the next redraw.
     */
    public HashMap<String, IPConnnectionSearchBean> getMap() {
        return map;
    }

    /**
     * 清空选择
     */
    public void cleanMap() {
        map.clear();
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Clearing first drops serial numbers of devices that are no longer in the list before all
        // current ones are added.
        map.clear();
        if (list != null) {
            for (IPConnnectionSearchBean bean : list) {
                map.put(bean.getSerialNo(), bean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 全部选中（列表不为空）
     */
    public boolean getIsSelectAll() {
        // Example: three devices with distinct serial numbers, all tapped, give map size 3 equal
        // to list size 3, so true; if two devices share a serial number, the map can never reach
        // the list size and this stays false.
        return list != null && !list.isEmpty() && map.size() == list.size();
    }

    /**
     * 去掉没有用户名的设备（列表和选择里都去掉）
     */
    public void clearNoUserName() {
        if (list != null) {
            // Uses Iterator.remove so that entries can be deleted while looping over the same
            // list, and removes each dropped device from the selection too, so no removed device
            // stays selected.
            Iterator<IPConnnectionSearchBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                IPConnnectionSearchBean bean = iterator.next();
                if (TextUtils.isEmpty(bean.getUsername())) {
                    iterator.remove();
                    map.remove(bean.getSerialNo());
                }
            }
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.updataTV();
        }
    }
}
