/*
 * Shows plain-text help messages for an offline device, one message per row, in a single
 * data-binding layout.
 */
package com.ixvanor.seeeasyf.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.OfflineHelpItemLayoutBinding;

public class DeviceHelpForOfflineAdapter  extends BaseLoadAdapter<String,DeviceHelpForOfflineAdapter.itemClick> {
    public interface itemClick{
        void onClick(View view, String msg);
    }
    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        String msg = list.get(position);
        // Empty or null messages skip binding and leave the text view as it is.
        if (!TextUtils.isEmpty(msg)){
            ViewDataBinding viewDataBingding = holder.getViewDataBingding();
            OfflineHelpItemLayoutBinding binding = (OfflineHelpItemLayoutBinding) viewDataBingding;
            binding.itemDialogMsgListSTxt.setText(msg);
        }
    }
    @Override
    public int getLayoutId(int position) {
        // The base class's layout is used unless it returns 0, in which case the offline-help row
        // layout applies.
        int layoutId = super.getLayoutId(position);
        if (layoutId==0){
            layoutId = R.layout.offline_help_item_layout;
        }
        return layoutId;
    }

}
