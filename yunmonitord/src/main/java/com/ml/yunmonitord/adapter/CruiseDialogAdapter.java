/*
 * Lists the preset points of one cruise route, each row showing its one-based order and its preset
 * number. It never reads its listener.
 */
package com.ml.yunmonitord.adapter;

import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.CruiseListBean;

/**
 * 巡航线路里的预置点列表：序号和预置点号。
 */
public class CruiseDialogAdapter extends BaseAdapter<CruiseListBean.CruiseBean, Object> {

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        CruiseListBean.CruiseBean bean = list.get(position);
        TextView index = holder.getView(R.id.cruise_dialog_item_layout_index);
        TextView preset = holder.getView(R.id.cruise_dialog_item_layout_preset);
        // The order comes from the position, not the bean: position 0 shows 1 and position 4 shows
        // 5.
        index.setText(String.valueOf(position + 1));
        preset.setText(bean == null ? "" : String.valueOf(bean.getPresetNo()));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.cruise_dialog_item_layout;
    }
}
