/*
 * Shows each FacePicBean.FaceResultsBean in a GridView cell with its name and a face image,
 * reusing cell views through a ViewHolder stored in the view tag. Images go through GlideUtils
 * with an error image added, so a failed load and a missing URL both end on the same default
 * mipmap. The adapter keeps whatever list reference it was last given, so refresh must be called
 * whenever the page swaps lists.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.FacePicBean;
import com.ml.yunmonitord.util.GlideUtils;

import java.util.List;

/**
 * 人脸库图片格子（IPC）：每格一张人脸图和名字；点击由页面的 GridView 处理。
 */
public class FaceGridViewAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<FacePicBean.FaceResultsBean> mList;

    public FaceGridViewAdapter(Context context, List<FacePicBean.FaceResultsBean> list) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    /**
     * 保存传入的列表（页面会整体替换自己的列表），然后刷新
     */
    public void refresh(List<FacePicBean.FaceResultsBean> list) {
        // A null list is allowed and shows an empty grid, because getCount returns 0 for it.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.face_grid_item_layout, parent, false);
            holder = new ViewHolder();
            holder.im = convertView.findViewById(R.id.face_grid_item_layout_im);
            holder.name = convertView.findViewById(R.id.face_grid_item_layout_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only positions below getCount reach getView, so mList is non-null here.
        FacePicBean.FaceResultsBean bean = mList.get(position);
        holder.name.setText(bean.getName());
        // 没有图片地址时显示默认图
        if (!TextUtils.isEmpty(bean.getFaceDataUrl())) {
            // The error-image option makes a URL that fails to load fall back to the same default
            // picture as an empty URL.
            GlideUtils.loadImage(mContext, bean.getFaceDataUrl(), GlideUtils.optionsAddErrorImage(GlideUtils.creatRequestOptions(), R.mipmap.alarm_defult), holder.im);
        } else {
            // Setting the default picture here also replaces the image a recycled cell still
            // showed for its previous item.
            holder.im.setImageResource(R.mipmap.alarm_defult);
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView im;
        TextView name;
    }
}
