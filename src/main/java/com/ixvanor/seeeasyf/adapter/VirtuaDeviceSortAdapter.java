/*
 * Shows DeviceInfoBean rows in virtua_device_sort_item_layout with a 1-based order number beside
 * each row. No click handlers are attached, so the itemClick listener type is not called from this
 * adapter.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.VirtuaDeviceBean;
import com.ixvanor.seeeasyf.databinding.VirtuaDeviceSortItemLayoutBinding;

public class VirtuaDeviceSortAdapter extends BaseLoadAdapter<DeviceInfoBean,VirtuaDeviceSortAdapter.itemClick>{

    public interface itemClick
    {
        void onClick(View view,VirtuaDeviceBean bean);
    }
    @Override
    protected void bindItem(SmipleLoadViewHolder holder, final int position) {
        final DeviceInfoBean bean = list.get(position);
        if(bean!=null) {
            VirtuaDeviceSortItemLayoutBinding viewDataBingding = (VirtuaDeviceSortItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.setBean(bean);
            // The number is position + 1, so the first row shows 1. It is fixed when the row is
            // bound and changes only when the row is bound again at another position.
            final ObservableField sortState = new ObservableField<Integer>(position+1);
            viewDataBingding.setS(sortState);

        }
    }

    @Override
    public int getLayoutId(int position) {

        return R.layout.virtua_device_sort_item_layout;
    }



}
