/*
 * Shows one row per hard disk from a DiskParam list, with number, capacity, free space, a fixed
 * normal state and a usage percentage, plus seven tappable areas. The deviceType given to the
 * constructor picks the units. A value of 0 shows a 1-based disk number and capacities divided by
 * 1024 under GB labels, and any other value shows the raw numbers under MB labels. getView reuses
 * rows through a ViewHolder in the view tag and rebinds every text and click listener on each
 * call. Taps go to the ButtonInterface set by buttonSetOnclick, tagged with the row position and a
 * code from 1 to 7 naming the area.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.other.MyApplication;

import java.text.DecimalFormat;
import java.util.List;

public class DiskInfoAdapter extends android.widget.BaseAdapter {

    Context mContext = null;
    LayoutInflater mLayoutInflater = null;
    List<DiskParam.DataBean.HDInfoListBean> mDiskParamList = null;
    /**
     * Read when a tap happens, not when the row is bound, so it can be set or changed after rows
     * are shown; while it is null, taps do nothing.
     */
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        /**
         * type is the area code from 1 to 7 set in getView; position is the row index.
         */
        void onclick(View view, int position, int type);
    }

    /**
     * Overwritten by the constructor; 0 selects the GB display and any other value the MB display.
     */
    int mDeviceType = 1;

    public DiskInfoAdapter(Context context, List<DiskParam.DataBean.HDInfoListBean> list, int deviceType) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mDiskParamList = list;
        mDeviceType = deviceType;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not called.
        return mDiskParamList == null ? 0 : mDiskParamList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDiskParamList == null ? null : mDiskParamList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mDiskParamList == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            // Inflated against the parent with attachToRoot false, so the layout's own params
            // apply and the list adds the row itself.
            view = mLayoutInflater.inflate(R.layout.item_device_hd_info2, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.tv1 = (TextView) view.findViewById(R.id.item_hd_tv1);
            viewHolder.tv2 = (TextView) view.findViewById(R.id.item_hd_tv2);
            viewHolder.tv3 = (TextView) view.findViewById(R.id.item_hd_tv3);
            viewHolder.tv4 = (TextView) view.findViewById(R.id.item_hd_tv4);
            viewHolder.tv5 = (TextView) view.findViewById(R.id.item_hd_tv5);
            viewHolder.tv6 = (TextView) view.findViewById(R.id.item_hd_tv6);
            viewHolder.tv8 = (TextView) view.findViewById(R.id.item_hd_tv8);

            viewHolder.tvt1 = (TextView) view.findViewById(R.id.item_hd_tvt1);
            viewHolder.tvt2 = (TextView) view.findViewById(R.id.item_hd_tvt2);
            viewHolder.tvt3 = (TextView) view.findViewById(R.id.item_hd_tvt3);
            viewHolder.tvt4 = (TextView) view.findViewById(R.id.item_hd_tvt4);
            viewHolder.tvt5 = (TextView) view.findViewById(R.id.item_hd_tvt5);
            viewHolder.tvt6 = (TextView) view.findViewById(R.id.item_hd_tvt6);
            viewHolder.tvt7 = (TextView) view.findViewById(R.id.item_hd_tvt7);
            viewHolder.tvt8 = (TextView) view.findViewById(R.id.item_hd_tvt8);
            viewHolder.ly1 = (LinearLayout) view.findViewById(R.id.item_hd_ly1);
            viewHolder.ly2 = (LinearLayout) view.findViewById(R.id.item_hd_ly2);
            viewHolder.ly3 = (LinearLayout) view.findViewById(R.id.item_hd_ly3);
            viewHolder.ly4 = (LinearLayout) view.findViewById(R.id.item_hd_ly4);
            viewHolder.ly5 = (LinearLayout) view.findViewById(R.id.item_hd_ly5);
            viewHolder.ly6 = (LinearLayout) view.findViewById(R.id.item_hd_ly6);
            viewHolder.ly7 = (LinearLayout) view.findViewById(R.id.item_hd_ly7);
            viewHolder.ly8 = (LinearLayout) view.findViewById(R.id.item_hd_ly8);

            // The holder goes in the tag so a recycled row skips these lookups.
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tv1.setText(mDiskParamList.get(position).getHDNo() + "");
        // Labels are loaded from MyApplication.getResourcesContext's resources, not from mContext.
        viewHolder.tvt1.setText(MyApplication.getResourcesContext().getResources().getString(R.string.disk_id_describe));
        viewHolder.tvt4.setText(MyApplication.getResourcesContext().getResources().getString(R.string.disk_state_describe));
        viewHolder.tvt5.setText(MyApplication.getResourcesContext().getResources().getString(R.string.disk_record_state_describe));
        viewHolder.tvt6.setText(MyApplication.getResourcesContext().getResources().getString(R.string.disk_alarm_state_describe));
        viewHolder.tvt7.setText(MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_disk_format));
        viewHolder.tvt8.setText(MyApplication.getResourcesContext().getResources().getString(R.string.write_rate));
        // The state text is always the normal string; no field of the disk entry is read for it.
        viewHolder.tv4.setText(MyApplication.getResourcesContext().getResources().getString(R.string.disk_state_normal));
        if (mDeviceType == 0) {
            // HDNo counts from 0 here, so HDNo 0 shows as disk 1.
            viewHolder.tv1.setText((mDiskParamList.get(position).getHDNo() + 1) + "");
            viewHolder.tvt2.setText(MyApplication.getResourcesContext().getResources().getString(R.string.disk_storage_size_describe) + "(GB)");
            viewHolder.tvt3.setText(MyApplication.getResourcesContext().getResources().getString(R.string.disk_free_size_describe) + "(GB)");
            // Capacity and free space are divided by 1024 to match the GB label; for example, a
            // capacity of 2048 becomes 2 before conversion to text.
            viewHolder.tv2.setText((mDiskParamList.get(position).getCapacity() / 1024) + "");
            viewHolder.tv3.setText((mDiskParamList.get(position).getFreeSpace() / 1024) + "");
            // A zero capacity shows 0% instead of dividing by it.
            if (mDiskParamList.get(position).getCapacity() != 0) {
                // Used space times 100 over capacity, with the division done in float: capacity
                // 1000 and free 250 give 750 * 100 / 1000 = 75.0, formatted as 75.00%. The raw
                // values are used, so the percentage is the same in either unit.
                float i = ((mDiskParamList.get(position).getCapacity() - mDiskParamList.get(position).getFreeSpace()) * 100 / (float) mDiskParamList.get(position).getCapacity());
                // The "0.00" pattern always gives two decimals; for example, 12.3456 becomes
                // 12.35.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String rate_temp = decimalFormat.format(i);
                viewHolder.tv8.setText(rate_temp + "%");
            } else {
                viewHolder.tv8.setText("0%");
            }
        } else {
            // Non-zero device types show HDNo unchanged.
            viewHolder.tv1.setText(mDiskParamList.get(position).getHDNo() + "");
            viewHolder.tvt2.setText(MyApplication.getResourcesContext().getResources().getString(R.string.disk_storage_size_describe) + "(MB)");
            viewHolder.tvt3.setText(MyApplication.getResourcesContext().getResources().getString(R.string.disk_free_size_describe) + "(MB)");
            // Raw values go under the MB label, with no scaling.
            viewHolder.tv2.setText(mDiskParamList.get(position).getCapacity() + "");
            viewHolder.tv3.setText(mDiskParamList.get(position).getFreeSpace() + "");
            if (mDiskParamList.get(position).getCapacity() != 0) {
                float i = ((mDiskParamList.get(position).getCapacity() - mDiskParamList.get(position).getFreeSpace()) * 100 / (float) mDiskParamList.get(position).getCapacity());
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String rate_temp = decimalFormat.format(i);
                viewHolder.tv8.setText(rate_temp + "%");
            } else {
                viewHolder.tv8.setText("0%");
            }
        }
        // Listeners are set anew on each bind so a recycled row reports its current position; ly1
        // to ly7 send codes 1 to 7, and ly8 gets no listener.
        viewHolder.ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 1);
                }
            }
        });
        viewHolder.ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 2);
                }
            }
        });
        viewHolder.ly3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 3);
                }
            }
        });
        viewHolder.ly4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 4);
                }
            }
        });
        viewHolder.ly5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 5);
                }
            }
        });
        viewHolder.ly6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 6);
                }
            }
        });
        viewHolder.ly7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 7);
                }
            }
        });
        return view;
    }

    /**
     * Caches the row's views so each inflated row is searched only once.
     */
    private class ViewHolder {

        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tv6;
        TextView tv8;
        TextView tvt1;
        TextView tvt2;
        TextView tvt3;
        TextView tvt4;
        TextView tvt5;
        TextView tvt6;
        TextView tvt7;
        TextView tvt8;

        LinearLayout ly1;
        LinearLayout ly2;
        LinearLayout ly3;
        LinearLayout ly4;
        LinearLayout ly5;
        LinearLayout ly6;
        LinearLayout ly7;
        LinearLayout ly8;
    }

}
