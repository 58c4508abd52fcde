/*
 * ListView adapter that shows the title of each alarm voice entry in a one-line text row. refresh
 * swaps in a new list and redraws, and buttonSetOnclick stores a ButtonInterface callback.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmVoiceBean;

import java.util.List;

public class VoiceAdapter extends android.widget.BaseAdapter {
    LayoutInflater mLayoutInflater;
    Context mContext;
    /**
     * Kept by reference; a null list gives zero rows, null items and id 0.
     */
    List<AlarmVoiceBean> mList;
    private ButtonInterface buttonInterface;

    public VoiceAdapter(Context context, List<AlarmVoiceBean> list) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList == null) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (mList == null) {
            return 0;
        }
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Recycled rows reuse the holder kept in their tag, so findViewById runs only for newly
        // inflated rows.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_textview, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_textview_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.name.setText(mList.get(position).getTitle());

        return convertView;
    }

    // set点击事件的时候我们来个接口回调
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        public void onclick(int type, AlarmVoiceBean bean, int position);

        public void selsectChange();
    }

    // 用于更新数据的方法
    public void refresh(List<AlarmVoiceBean> list) {
        // Swaps the reference rather than copying, so later changes to the passed list show on the
        // next redraw.
        this.mList = list;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView name;
    }
}
