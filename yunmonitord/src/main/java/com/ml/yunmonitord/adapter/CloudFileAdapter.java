/*
 * Shows cloud recordings as numbered rows with start and stop times, a thumbnail and a checkbox
 * mirroring each bean's flag. A row tap and a direct checkbox tap both report to the
 * ButtonInterface set by buttonSetOnclick, passing 1 or 2 with the position and bean. The adapter
 * never changes flag itself. The fromRow array keeps one tap from being reported twice.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.CloudFileBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.GlideUtils;

import java.util.List;

/**
 * 云存储适配器
 */
public class CloudFileAdapter extends BaseAdapter<CloudFileBean, CloudFileAdapter.ButtonInterface> {


    /**
     * Held separately from the base class listener. No callback fires until it is set.
     */
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    @Override
    public void setData(List<CloudFileBean> list) {
        super.setData(list);
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        CloudFileBean cloudFileBean = list.get(position);
        if (cloudFileBean != null) {
            TextView id = holder.getView(R.id.item_cloud_file_id);//id
            TextView textCameraName = holder.getView(R.id.item_cloud_file_start);//开始时间
            TextView textCloudSpace = holder.getView(R.id.item_cloud_file_stop);//结束时间
            ImageView iv = holder.getView(R.id.item_cloud_file_iv);//缩略图
            CheckBox cb = holder.getView(R.id.item_cloud_file_cb);//是否选中
            // A one-slot array, so both anonymous listeners of this bind share the same mutable
            // flag.
            final boolean[] fromRow = new boolean[1];
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        // A row tap sends 1 when flag is false and 2 when it is true, then ticks
                        // or unticks the checkbox to match. With no callback set, a row tap
                        // changes nothing.
                        if (!cloudFileBean.isFlag()) {
                            buttonInterface.onclick(position, list.get(position), 1);
                            // setChecked also fires the checkbox listener attached below, which
                            // skips its callback while fromRow is set.
                            fromRow[0] = true;
                            cb.setChecked(true);
                            fromRow[0] = false;
                        } else {
                            buttonInterface.onclick(position, list.get(position), 2);
                            fromRow[0] = true;
                            cb.setChecked(false);
                            fromRow[0] = false;
                        }
                    }
                }
            });
            // Numbers start at one and are padded below ten: position 0 shows 01., position 9
            // shows 10., and position 99 shows 100.
            id.setText(position + 1 < 10 ? "0" + (position + 1) + "." : (position + 1) + ".");
            textCameraName.setText(cloudFileBean.getStarttime());
            textCloudSpace.setText(cloudFileBean.getStoptime());
            GlideUtils.loadImage(MyApplication.getInstance(), cloudFileBean.getUrl(), GlideUtils.creatRequestOptionsDisallowHardwareConfig(), iv);
            // Detached first so that restoring the checked state of a recycled row does not fire
            // the listener from its previous bind and report a change nobody made.
            cb.setOnCheckedChangeListener(null);
            if (cloudFileBean.isFlag()) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A direct checkbox tap reports 1 when the box becomes checked and 2 when it
                    // becomes unchecked.
                    if (buttonInterface != null && !fromRow[0]) {
                        if (isChecked) {
                            buttonInterface.onclick(position, list.get(position), 1);
                        } else {
                            buttonInterface.onclick(position, list.get(position), 2);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cloud_file_layout;
    }

    public interface ButtonInterface {
        void onclick(int position, CloudFileBean cloudFileBean, int type);
    }
}
