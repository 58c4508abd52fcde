/*
 * Shows each AlarmLinkBean's alarm name with a switch image in a ListView, reusing rows through a
 * ViewHolder in the view tag. A tap on the switch flips the bean's check state in the list the
 * page passed in, redraws, and then reports the position and bean through onclick.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.VoiceAlarmLinkBean;

import java.util.List;

/**
 * 声音报警输出（直连）：每行一种报警类型和开关；点开关切换并回调 onclick，页面把它下发给设备。
 */
public class VoiceAlarmAdapter extends android.widget.BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private List<VoiceAlarmLinkBean.AlarmLinkBean> mList;
    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        void onclick(int position, VoiceAlarmLinkBean.AlarmLinkBean item, int flag);

        void selsectChange();
    }

    /**
     * The list is kept by reference; null shows no rows, because getCount returns 0.
     */
    public VoiceAlarmAdapter(Context context, List<VoiceAlarmLinkBean.AlarmLinkBean> list) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.voice_alarm_item_layout, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.voice_alarm_item_layout_tv);
            holder.sw = convertView.findViewById(R.id.voice_alarm_item_layout_switch);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only positions below getCount reach getView, so mList is non-null here.
        final VoiceAlarmLinkBean.AlarmLinkBean item = mList.get(position);
        holder.name.setText(item.getAlarm());
        holder.sw.setImageResource(item.isCheck() ? R.mipmap.switch_open : R.mipmap.switch_close);
        // The listener is replaced on every bind so a recycled row toggles the bean for its
        // current position, not the one it showed before.
        holder.sw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before the redraw and before the callback, so the bean
                // passed to onclick already holds the new value; the flag argument is 0 on every
                // tap.
                item.setCheck(!item.isCheck());
                notifyDataSetChanged();
                if (buttonInterface != null) {
                    buttonInterface.onclick(position, item, 0);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        ImageView sw;
    }
}
