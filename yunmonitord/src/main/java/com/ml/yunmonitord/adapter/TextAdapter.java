/*
 * Lists strings in the calendar popup and reports each tap with the row text, the current textType
 * and the row position, so one listener can tell year rows from month rows.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public class TextAdapter extends BaseAdapter<String, TextAdapter.onClick> {
    /**
     * These two fields are not final. textType defaults to MONTH_TYPE.
     */
    public static int YEAR_TYPE = 0;
    public static int MONTH_TYPE = 1;
    int textType = MONTH_TYPE;

    /**
     * Does not redraw; the type only affects what later taps report, not what the rows show.
     */
    public void setTextType(int textType) {
        this.textType = textType;
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, final int position) {
        final String text = list.get(position);
        TextView tv = (TextView) holder.getView(R.id.calendar_popup_layout_tv);
        tv.setText(text);
        // The listener is read when the tap happens, so one set after binding still receives taps.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // textType is read when the click happens, so setTextType changes existing
                    // rows without rebinding them.
                    listener.onItemClick(text, textType, position);
                }
            }
        });
    }

    public interface onClick {
        void onItemClick(String text, int textType, int position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.calendar_popup_item;
    }
}
