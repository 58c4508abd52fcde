/*
 * Binds each LogListBean's log text into a single fixed row layout through the project's
 * BaseAdapter; the listener type is Object because rows get no click handling.
 */
package com.ml.yunmonitord.adapter;

import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;

/**
 * 固件升级说明：每行一条更新日志。
 */
public class FirmwareUpgradeInfoAdapter extends BaseAdapter<FirmwareUpgradeBean.LogListBean, Object> {

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        FirmwareUpgradeBean.LogListBean bean = list.get(position);
        TextView tv = holder.getView(R.id.tv);
        // A null entry is shown as an empty line instead of failing on getLog.
        tv.setText(bean == null ? "" : bean.getLog());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.firmware_upgrade_info_item_layout;
    }
}
