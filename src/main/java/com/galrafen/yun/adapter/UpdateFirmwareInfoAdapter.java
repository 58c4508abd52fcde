/*
 * Binds firmware upgrade log entries to list rows: each row shows the entry's log text, and a tap
 * on that text passes the same string to the OnItemClick listener. The items list, the listener
 * and the view type come from the base adapter, and this adapter supplies its own row layout only
 * when the base gives a layout id of zero.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.FirmwareUpgradeBean;
import com.galrafen.yun.databinding.FirmwareUpgradeInfoItemLayoutBinding;

public class UpdateFirmwareInfoAdapter extends BaseLoadAdapter<FirmwareUpgradeBean.LogListBean, UpdateFirmwareInfoAdapter.OnItemClick> {


    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        // Rows of any other view type get no binding here, so only type 1 rows show log text.
        if (holder.getViewType() == 1) {
            FirmwareUpgradeBean.LogListBean logBean = items.get(position);
            FirmwareUpgradeInfoItemLayoutBinding viewDataBingding = (FirmwareUpgradeInfoItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.tv.setText(logBean.getLog());
            viewDataBingding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnClick(logBean.getLog());
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        int item = super.getLayoutId(viewType);
        if (item == 0) {
            item = R.layout.firmware_upgrade_info_item_layout;
        }
        return item;
    }

    public interface OnItemClick {
        void OnClick(String item);

    }
}
