/*
 * Lists traffic packages for purchase and highlights the one the user last tapped. A tap first
 * tells the listener, then records that bean as the selection and redraws every row. On bind, the
 * row whose bean equals the selection gets the highlighted background. Loading new data clears the
 * selection, and each package type picks the cycle text shown under the package.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.PayFlowItemLayoutBinding;
import com.ml.yunmonitord.model.TrafficPackageBean;
import com.ml.yunmonitord.other.MyApplication;

import java.util.List;

public class PayFlowAdapter extends BaseLoadAdapter<TrafficPackageBean, PayFlowAdapter.itemClick> {
    /**
     * Compared with equals on bind, so a bean in the current list that equals the tapped one stays
     * highlighted; null means nothing is highlighted.
     */
    TrafficPackageBean select  =null;
    /**
     * Loaded once when the adapter is built; type-1 rows read index 3, so the array needs at least
     * four entries.
     */
    String[] name = MyApplication.getResourcesContext().getResources().getStringArray(R.array.card_4g_set_meal);

    @Override
    public void setData(List<TrafficPackageBean> data) {
        super.setData(data);
        // Cleared after the base class stores the list, so a previous selection never carries over
        // to new data.
        select =null;
    }

    @Override
    public int getLayoutId(int itemType) {
        int id = super.getLayoutId(itemType);
        return id == 0 ? R.layout.pay_flow_item_layout : id;
    }

    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder holder, int position) {
        final TrafficPackageBean data = list.get(position);
        if (data != null) {

            final PayFlowItemLayoutBinding bing = (PayFlowItemLayoutBinding) holder.getViewDataBingding();
            bing.setBean(data);
            bing.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap neither selects nor redraws.
                    if(listener!=null){
                        listener.onClick(bing.getRoot(),data);
                        select =data;
                        // A full redraw is needed because the previously selected row must lose
                        // its highlight and its position is not kept.
                        notifyDataSetChanged();
                    }
                }
            });
            if(data.equals(select)){
                bing.getRoot().setBackgroundResource(R.drawable.rectangle_base_bule_stroke_white_background);
            }else{
                bing.getRoot().setBackgroundResource(R.drawable.rounded_rectangle_white);
            }
            // Types 2 to 5 show the cycle from the day_30, day_90, day_180 and day_360 strings in
            // that order. Type 1 takes its text from the array but hides the view, and any other
            // type leaves the view as the recycled row last had it.
            switch (data.getType()){
                case 1:{
                    bing.tv3.setVisibility(View.GONE);
                    bing.tv3.setText(MyApplication.getResourcesContext().getResources().getString(R.string.cycle)+":"+name[3]);
                    break;
                }
                case 2:{
                    bing.tv3.setVisibility(View.VISIBLE);
                    bing.tv3.setText(MyApplication.getResourcesContext().getResources().getString(R.string.cycle)+":"+MyApplication.getResourcesContext().getResources().getString(R.string.day_30));
                    break;
                }
                case 3:{
                    bing.tv3.setVisibility(View.VISIBLE);
                    bing.tv3.setText(MyApplication.getResourcesContext().getResources().getString(R.string.cycle)+":"+MyApplication.getResourcesContext().getResources().getString(R.string.day_90));
                    break;
                }
                case 4:{
                    bing.tv3.setVisibility(View.VISIBLE);
                    bing.tv3.setText(MyApplication.getResourcesContext().getResources().getString(R.string.cycle)+":"+MyApplication.getResourcesContext().getResources().getString(R.string.day_180));
                    break;
                }
                case 5:{
                    bing.tv3.setVisibility(View.VISIBLE);
                    bing.tv3.setText(MyApplication.getResourcesContext().getResources().getString(R.string.cycle)+":"+MyApplication.getResourcesContext().getResources().getString(R.string.day_360));
                    break;
                }
            }
        }
    }

    public interface itemClick {
        void onClick(View view ,TrafficPackageBean bean);
    }
}
