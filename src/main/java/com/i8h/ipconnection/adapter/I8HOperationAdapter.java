/*
 * Shows OperationItemBean entries as icon-and-text rows and reports a tap on a whole row through
 * ItemClick.onClick with that row's bean. Rows of view type 1 are bound as items, and any other
 * view type is handed to the base class's showLoadState.
 */
package com.i8h.ipconnection.adapter;

import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.BaseLoadAdapter;
import com.ixvanor.seeeasyf.adapter.SmipleLoadViewHolder;
import com.ixvanor.seeeasyf.databinding.DeviceOperationItemLayoutBinding;
import com.i8h.ipconnection.bean.OperationItemBean;

public class I8HOperationAdapter extends BaseLoadAdapter<OperationItemBean, I8HOperationAdapter.ItemClick> {


    @Override
    protected void bindItem(SmipleLoadViewHolder viewHolder, int position) {
        if (viewHolder.getViewType() == 1) {
            OperationItemBean operationItemBean = list.get(position);
            DeviceOperationItemLayoutBinding dataBingding = (DeviceOperationItemLayoutBinding) viewHolder.getViewDataBingding();
            if (operationItemBean != null) {
                dataBingding.iconTextView.setIcon(operationItemBean.getIcon());
                dataBingding.iconTextView.setText(operationItemBean.getContext());
                // The bean captured here is the one delivered on tap; for a null bean no new
                // listener is set, so a recycled row keeps its old one.
                dataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(operationItemBean);
                        }
                    }
                });
            }
        } else {
            showLoadState(viewHolder, position);
        }
    }

    @Override
    public int getLayoutId(int position) {
        int id = super.getLayoutId(position);
        // Falls back to device_operation_item_layout only when the base class returns 0.
        if (id == 0) {
            return R.layout.device_operation_item_layout;
        }
        return id;
    }

    public interface ItemClick {
        void onClick(OperationItemBean bean);
    }

}
