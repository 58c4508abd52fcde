/*
 * Shows a list of text lines, one per row, using its own row layout when the base class supplies
 * none.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.OfflineHelpItemLayoutBinding;

public class DeviceHelpForOfflineAdapter extends BaseLoadAdapter<String, DeviceHelpForOfflineAdapter.itemClick> {
    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        // Every row is bound as text, without the view type check the other adapters make.
        String line = items.get(position);
        // A null or empty line clears the row's text view.
        if (!TextUtils.isEmpty(line)) {
            ((OfflineHelpItemLayoutBinding) holder.getViewDataBingding()).itemDialogMsgListSTxt.setText(line);
        } else {
            ((OfflineHelpItemLayoutBinding) holder.getViewDataBingding()).itemDialogMsgListSTxt.setText("");
        }
    }

    public interface itemClick {
        public void onClick(View v, String num);
    }

    @Override
    public int getLayoutId(int viewType) {
        // A zero from the base class selects the help text row layout.
        int id = super.getLayoutId(viewType);
        if (id == 0) {
            id = R.layout.offline_help_item_layout;
        }
        return id;
    }
}
