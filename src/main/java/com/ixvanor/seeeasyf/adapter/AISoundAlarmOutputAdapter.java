/*
 * Shows one switch row per alarm-link item in a ListView, with each switch mirroring and writing
 * back that item's check flag. getView reuses rows through a ViewHolder stored in the view tag and
 * rebinds the switch on every call. When the user toggles a switch, the adapter updates the item
 * first and then notifies the registered ButtonInterface. refresh swaps in a new list and redraws.
 */
package com.ixvanor.seeeasyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.VoiceAlarmLinkBean;

import java.util.List;

public class AISoundAlarmOutputAdapter extends android.widget.BaseAdapter {
    LayoutInflater inflater;
    Context context;
    List<VoiceAlarmLinkBean.AlarmLinkBean> items;
    private ButtonInterface buttonInterface;

    public AISoundAlarmOutputAdapter(Context context, List<VoiceAlarmLinkBean.AlarmLinkBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    /**
     * Holds a single callback, and each call replaces the previous one. With none set, a toggle
     * only updates the item's flag.
     */
    public void buttonSetOnclick (ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onclick(int position, VoiceAlarmLinkBean.AlarmLinkBean bean, int flag);

        void selsectChange();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, and returns 0 when there is no list.
        return items == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_voice_alarm_layout, parent,false);
            holder = new ViewHolder();
            holder.alarmSwitch = convertView.findViewById(R.id.item_voice_alarm_sw);
            holder.alarmText = convertView.findViewById(R.id.item_voice_alarm_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Clears the old listener before setChecked. Otherwise rebinding a recycled row would fire
        // the previous row's listener with this item's state, overwriting that item and triggering
        // callbacks.
        holder.alarmSwitch.setOnCheckedChangeListener(null);
        holder.alarmSwitch.setChecked(items.get(position).isCheck());
        holder.alarmText.setText(items.get(position).getAlarm());

        // A new listener is attached on each bind, so it always acts on the position bound last.
        holder.alarmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    items.get(position).setCheck(true);
                } else {
                    items.get(position).setCheck(false);
                }
                if (buttonInterface != null) {
                    // Order is fixed: selsectChange first, then onclick with the position, the
                    // updated item and flag 1.
                    buttonInterface.selsectChange(); // 选中改变
                    buttonInterface.onclick(position,items.get(position),1);
                }
            }
        });

        return convertView;
    }

    private class ViewHolder {
        Switch alarmSwitch;
        TextView alarmText;
    }

    public void refresh(List<VoiceAlarmLinkBean.AlarmLinkBean> list) {
        // Keeps the caller's list reference, so later changes to that list show up on the next
        // redraw.
        this.items = list;
        notifyDataSetChanged();
    }
}
