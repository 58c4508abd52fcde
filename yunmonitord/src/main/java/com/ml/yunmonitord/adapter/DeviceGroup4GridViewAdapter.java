/*
 * Feeds a grid of sub-device channels, each cell showing a local cover image, the channel label
 * and a check mark taken from the item's isCheck. The adapter keeps a reference to the caller's
 * list, which refresh swaps out. It never changes check state itself: a cell tap hands the item to
 * the listener and then redraws the whole grid, so any change the listener made appears. getNum
 * counts the checked items over the same list.
 */
package com.ml.yunmonitord.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceGroupGridInfo;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.FileNameUtils;

import java.util.List;

/**
 * 子设备
 *
 */

public class DeviceGroup4GridViewAdapter extends android.widget.BaseAdapter {
    Activity mContext;
    LayoutInflater mLayoutInflater;
    /**
     * The caller's list is stored as passed. getCount, getItem and getItemId tolerate null, but
     * getNum does not.
     */
    List<DeviceGroupGridInfo> mFileGridViewList;
    /**
     * Shares its callback type with DeviceGroup4ListViewAdapter, so one implementation can handle
     * taps from both.
     */
    DeviceGroup4ListViewAdapter.DeviceGroup4ListViewAdapterOnclick mListener;

    public DeviceGroup4GridViewAdapter(Activity context, List<DeviceGroupGridInfo> fileList) {
        // 初始化布局装载器
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mFileGridViewList = fileList;
    }

    public void setClickListener(DeviceGroup4ListViewAdapter.DeviceGroup4ListViewAdapterOnclick listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mFileGridViewList == null ? 0 : mFileGridViewList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFileGridViewList == null ? null : mFileGridViewList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mFileGridViewList == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once on inflation and kept in the tag, so reused cells skip
        // findViewById.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_device_group_ch_gv, parent, false);
            holder = new ViewHolder();
            holder.img = convertView.findViewById(R.id.item_device_group_ch_gv_iv);
            holder.check = convertView.findViewById(R.id.item_device_group_ch_gv_select);
            holder.name = convertView.findViewById(R.id.item_device_group_ch_gv_tv);
            holder.rl = convertView.findViewById(R.id.item_device_group_ch_gv_rel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mFileGridViewList.get(position).isCheck()) {
            holder.check.setBackgroundResource(R.mipmap.check_select_true);
        } else {
            holder.check.setBackgroundResource(R.mipmap.check_select_false);
        }
        holder.name.setText(mContext.getString(R.string.device_group_string3) +mFileGridViewList.get(position).getDeviceChannel() );
        // A final copy so the click listener can pass this cell's layout as the tapped view.
        final ViewHolder finalViewHolder = holder;
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.deviceGroup4ListViewAdapterClick(mFileGridViewList.get(position), finalViewHolder.rl, position);
                }
                // Runs even without a listener, redrawing every cell from the list's current
                // isCheck values.
                notifyDataSetChanged();
            }
        });

        String imagePath = getFileImage(mFileGridViewList.get(position).getSubId());
        if (!TextUtils.isEmpty(imagePath)) {
            // Memory and disk caching are both off, so the cover file is read again on every bind
            // and a screenshot newly written to the same path shows at once. A failed load falls
            // back to alarm_defult.
            Glide.with(MyApplication.getInstance()).load(imagePath).apply(RequestOptions.bitmapTransform(new CenterCrop()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.alarm_defult).placeholder(R.mipmap.alarm_defult)).into(holder.img);
        } else {
            // With no cover path, the default image is centred inside the cell rather than
            // cropped.
            Glide.with(MyApplication.getInstance()).load(R.mipmap.alarm_defult).apply(RequestOptions.bitmapTransform(new CenterInside()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.alarm_defult)).into(holder.img);
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView img;
        TextView name;
        ImageView check;
        RelativeLayout rl;
    }


    public void refresh(List<DeviceGroupGridInfo> fileList) {
        this.mFileGridViewList = fileList;
        notifyDataSetChanged();
    }

    int mCount = 0;

    public int getNum() {
        int num = 0;
        // Counts across the whole list, not only the visible cells. An empty list gives 0.
        for (int i = 0; i < mFileGridViewList.size(); i++) {
            if (mFileGridViewList.get(i).isCheck()) {
                num++;
            }
        }
        Log.e("wy", "======num===" + num);
        return num;
    }

    public String getFileImage(String nameId) {
        // An empty or null result sends getView to the default image.
        String localFilePath = FileNameUtils.containScreenShotCoverFileName4Group(nameId);
        return localFilePath;
    }

}
