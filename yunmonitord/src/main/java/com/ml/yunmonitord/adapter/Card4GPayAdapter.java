/*
 * Shows 4G traffic packages as selectable tiles, with one highlighted at a time. The adapter holds
 * the chosen package itself. A tile click stores it, redraws the whole list so only that tile
 * keeps the blue filled style, and then reports it to the ItemClick listener. Loading a new list
 * clears the choice, and callers read it back through getSelectTrafficPackageBean.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.TrafficPackageBean;
import com.ml.yunmonitord.other.MyApplication;

import java.util.List;

/**
 * 4G充值适配器
 */

public class Card4GPayAdapter extends BaseAdapter<TrafficPackageBean, Card4GPayAdapter.ItemClick> {
    /**
     * Null means no tile is highlighted. A row matches the selection through equals, not identity.
     */
    TrafficPackageBean selectTrafficPackageBean = null;

    @Override
    public void setData(List<TrafficPackageBean> list) {
        super.setData(list);
        // Cleared because the old choice may not be in the new list, and the getter would
        // otherwise keep returning it.
        selectTrafficPackageBean = null;
    }
    public TrafficPackageBean getSelectTrafficPackageBean(){
        return selectTrafficPackageBean;
    }
    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        TrafficPackageBean trafficPackageBean = list.get(position);
        if (trafficPackageBean != null) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTrafficPackageBean = trafficPackageBean;
                    // Redraws every row, not just this one, so the tile that was selected before
                    // loses its highlight.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.adapeterClick(trafficPackageBean);
                    }
                }
            });
            TextView title1 = holder.getView(R.id.card_4g_pay_item_layout_t1);
            TextView title2 = holder.getView(R.id.card_4g_pay_item_layout_t2);
            if (trafficPackageBean.equals(selectTrafficPackageBean)){
                title1.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                title2.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                holder.getConvertView().setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
            }else {
                title1.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.base_blue));
                title2.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.base_blue));
                holder.getConvertView().setBackgroundResource(R.drawable.rectangle_base_bule_stroke);
            }

            String time = "";
            int type = trafficPackageBean.getType();
            // Types 1, 2, 3 and 5 pick the day_0, day_30, day_90 and day_360 strings. Any other
            // type, such as 4, leaves time empty.
            switch (type) {
                case 1:
                    time = MyApplication.getResourcesContext().getResources().getString(R.string.day_0);
                    break;
                case 2:
                    time = MyApplication.getResourcesContext().getResources().getString(R.string.day_30);
                    break;
                case 3:
                    time = MyApplication.getResourcesContext().getResources().getString(R.string.day_90);
                    break;
                case 5:
                    time = MyApplication.getResourcesContext().getResources().getString(R.string.day_360);
                    break;
            }
            // For traffic 500 and type 2 this reads 500MB/ followed by the day_30 text. With an
            // unmapped type the text ends in the slash.
            title1.setText(trafficPackageBean.getTraffic() + "MB/" + time);
            title2.setText(trafficPackageBean.getSprice()+ MyApplication.getResourcesContext().getResources().getString(R.string.rmb));
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.card_4g_pay_item_layout;
    }

    public interface ItemClick {
        void adapeterClick(TrafficPackageBean trafficPackageBean);
    }
}
