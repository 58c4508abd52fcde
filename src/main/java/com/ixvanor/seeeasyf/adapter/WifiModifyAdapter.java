/*
 * ListView adapter for scanned Wi-Fi networks. Each row shows the SSID and a signal icon, chosen
 * from the signal value and from whether that SSID equals connectedSsid. Row views are recycled
 * through a ViewHolder kept in the view tag. refresh replaces both the scan list and the connected
 * SSID before redrawing.
 */
package com.ixvanor.seeeasyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.WifIChangeBean;

import java.util.List;

public class WifiModifyAdapter extends android.widget.BaseAdapter{
    /**
     * Raw list: getView casts each element to WifiScanListDTO, so every element must be one.
     */
    List wifiList;
    Context context;
    LayoutInflater inflater;
    private ButtonInterface buttonInterface;
    /**
     * equals is called on this value for every row, so it must be non-null whenever rows are
     * drawn.
     */
    String connectedSsid;

    public WifiModifyAdapter(Context context, List<WifIChangeBean.WifiScanListDTO> wifiList,String connectedSsid) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.wifiList = wifiList;
        this.connectedSsid = connectedSsid;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView asks for no row views.
        return wifiList==null?0:wifiList.size();
    }

    @Override
    public Object getItem(int position) {
        return wifiList==null?null: wifiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position; a null list gives 0.
        return wifiList==null?0:position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the row and looks up its three child views only when there is no recycled view;
        // a recycled row reuses the holder from its tag.
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_wifi_change, parent,false);
            holder = new ViewHolder();
            holder.title= (TextView) convertView.findViewById(R.id.item_wifichange_title);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.item_wifichange_selete);
            holder.signalIcon = (ImageView) convertView.findViewById(R.id.item_wifichange_signal);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        boolean isConnect = connectedSsid.equals(((WifIChangeBean.WifiScanListDTO) wifiList.get(position)).getSsid());
        // The select icon is hidden on every bind, including on recycled rows.
        holder.selectIcon.setVisibility(View.GONE);
        holder.title.setText(((WifIChangeBean.WifiScanListDTO) wifiList.get(position)).getSsid());
        // Example: a signal of 45 takes the 31 to 60 branch and shows wifi_icon2, or wifi_icon2s
        // when its SSID is the connected one. A signal of 80, 0 or a negative value falls to the
        // last branch and shows wifi_icon or wifi_icons.
        int sinal = ((WifIChangeBean.WifiScanListDTO) wifiList.get(position)).getSignal();
        // Signal selects one of four icon pairs: 1 to 30, 31 to 60, 61 to 79, and any other value.
        // In each pair the s variant marks the connected network.
        if (sinal>0&&sinal<=30){
            // Each branch sets the background for both the connected and the unconnected case, so
            // a recycled row never keeps the icon of the network it showed before.
            if (connectedSsid.equals(((WifIChangeBean.WifiScanListDTO) wifiList.get(position)).getSsid())){
                holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon1s);//已连接
            }else {
                holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon1);//未连接
            }
        }else if(sinal>30&&sinal<=60){
            if (connectedSsid.equals(((WifIChangeBean.WifiScanListDTO) wifiList.get(position)).getSsid())){
                holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon2s);//已连接
            }else {
                holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon2);//未连接
            }
        }else if(sinal>60&&sinal<80){
            if (connectedSsid.equals(((WifIChangeBean.WifiScanListDTO) wifiList.get(position)).getSsid())){
                holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon3s);//已连接
            }else {
                holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon3);//未连接
            }
        }else {
            if (connectedSsid.equals(((WifIChangeBean.WifiScanListDTO) wifiList.get(position)).getSsid())){
                holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icons);//已连接
            }else {
                holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon);//未连接
            }
        }


        return convertView;
    }

    /**
     * Holds the title and the two icon views found once at inflation, so rebinding a row skips the
     * lookups.
     */
    private class ViewHolder {
        TextView title;
        ImageView selectIcon;
        ImageView signalIcon;
    }

    /**
     * Both values are replaced before notifyDataSetChanged, so the redraw compares every row with
     * the new connected SSID. connectedSsid must not be null here either.
     */
    public void refresh(List<WifIChangeBean.WifiScanListDTO> wifiList,String connectedSsid) {
        this.wifiList = wifiList;
        this.connectedSsid = connectedSsid;
        notifyDataSetChanged();
    }

    public interface ButtonInterface {
        void onclick(int type, WifIChangeBean.WifiScanListDTO wifiConnectBean, int potion);
        void selsectChange();
    }
}
