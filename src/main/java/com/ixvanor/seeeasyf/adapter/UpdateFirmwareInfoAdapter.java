/*
 * Lists the log lines of a firmware upgrade, one LogListBean per row, and hands a tapped row's log
 * text to the OnItemClick listener. The list and the listener are held by BaseLoadAdapter.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeBean;
import com.ixvanor.seeeasyf.databinding.FirmwareUpgradeInfoItemLayoutBinding;

public class UpdateFirmwareInfoAdapter extends BaseLoadAdapter<FirmwareUpgradeBean.LogListBean, UpdateFirmwareInfoAdapter.OnItemClick> {


    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        // Only holders of view type 1 get text and a click handler.
        if (holder.getViewType() == 1) {
            final FirmwareUpgradeBean.LogListBean bean = list.get(position);

            FirmwareUpgradeInfoItemLayoutBinding viewDataBingding = (FirmwareUpgradeInfoItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.tv.setText(bean.getLog());
            viewDataBingding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        // Only the log string is passed on, not the bean or its position.
                        listener.OnClick(bean.getLog());
                    }
                }
            });

        }
    }

    @Override
    public int getLayoutId(int viewType) {
        int lay = -1;
        switch (viewType) {

            default:
                // A non-zero layout from the base class wins; firmware_upgrade_info_item_layout is
                // the fallback when it returns 0.
                lay = super.getLayoutId(viewType);
                if (lay == 0) {
                    lay = R.layout.firmware_upgrade_info_item_layout;
                }
                break;
        }
        return lay;
    }


    public interface OnItemClick {
        void OnClick(String msg);
    }


}
