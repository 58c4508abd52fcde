/*
 * Binds each VirtuaDeviceBean into virtua_device_item_layout through data binding. Taps on the im2
 * view, the set view and the whole row all go to the one itemClick callback. The callback receives
 * the tapped View, so the listener must compare views to tell the three targets apart.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.VirtuaDeviceBean;
import com.ixvanor.seeeasyf.databinding.VirtuaDeviceItemLayoutBinding;

public class VirtuaDeviceAdapter extends BaseLoadAdapter<VirtuaDeviceBean,VirtuaDeviceAdapter.itemClick>{

    public interface itemClick
    {
        void onClick(View view,VirtuaDeviceBean bean);
    }
    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        final VirtuaDeviceBean bean = list.get(position);
        // A null entry gets no binding and no click handlers.
        if(bean!=null) {
            VirtuaDeviceItemLayoutBinding viewDataBingding = (VirtuaDeviceItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.setBean(bean);
            // im2 and set each have their own handler, so a tap on them reports that child view
            // rather than the row root.
            viewDataBingding.im2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if(listener!=null)
                    {
                        listener.onClick(view,bean);
                    }
                }
            });
            viewDataBingding.set.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if(listener!=null)
                    {
                        listener.onClick(view,bean);
                    }
                }
            });
            viewDataBingding.getRoot().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if(listener!=null)
                    {
                        listener.onClick(view,bean);
                    }
                }
            });

        }
    }

    @Override
    public int getLayoutId(int position) {

        return R.layout.virtua_device_item_layout;
    }
}
