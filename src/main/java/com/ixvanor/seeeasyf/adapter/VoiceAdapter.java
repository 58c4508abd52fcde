/*
 * ListView adapter that shows the title of each AlarmVoiceBean in item_textview. Row views are
 * recycled through a ViewHolder stored as the view's tag. refresh swaps in a new list and asks the
 * list view to redraw. A null list shows no rows.
 */
package com.ixvanor.seeeasyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AlarmVoiceBean;

import java.util.List;

public class VoiceAdapter extends android.widget.BaseAdapter{
    /**
     * Raw list: getView casts each element to AlarmVoiceBean, so every element must be one.
     */
    List items;
    Context context;
    LayoutInflater inflater;
    private ButtonInterface buttonInterface;

    public VoiceAdapter(Context context, List<AlarmVoiceBean> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }


    @Override
    public int getCount() {
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items==null?null:items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when refresh reorders the
        // list.
        return items==null?0:position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when no recycled view is offered; otherwise the holder saved in the
        // tag is reused, which avoids calling findViewById on each bind.
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_textview, parent,false);
            holder = new ViewHolder();
            holder.title= (TextView) convertView.findViewById(R.id.item_textview_tv);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.title.setText(((AlarmVoiceBean)items.get(position)).getTitle());

        return convertView;
    }

    private class ViewHolder {
        TextView title;
    }

    /**
     * Keeps the given list reference rather than copying it, so later changes to that list show on
     * the next redraw.
     */
    public void refresh(List<AlarmVoiceBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface ButtonInterface {
        void onclick(int type, AlarmVoiceBean wifiConnectBean, int potion);
        void selsectChange();
    }
}
