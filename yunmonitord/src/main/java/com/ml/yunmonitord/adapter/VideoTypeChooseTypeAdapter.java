/*
 * Lists choice strings and colours the row at select blue and the rest in the default font colour.
 * A tap reports only the row's text to the listener.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;

/**
 * 选择类型的弹出列表（码流类型、倍速、通用选择）：当前选中的一行显示为蓝色，点击回调所选文字。
 */
public class VideoTypeChooseTypeAdapter extends BaseAdapter<String, VideoTypeChooseTypeAdapter.OnItemClick> {
    /**
     * 选中行的位置，-1 为没有选中
     */
    private int select = -1;

    public interface OnItemClick {
        void OnClick(String text);
    }

    /**
     * Example: setSelect(2) colours the third row blue; -1 or any value outside the list leaves
     * every row in the default colour. The full redraw clears the old highlight.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        final String text = list.get(position);
        TextView tv = holder.getView(R.id.video_type_choose_item_layout_tv);
        tv.setText(text);
        // The colour is resolved on every bind so recycled rows drop a previous highlight.
        tv.setTextColor(MyApplication.getInstance().getResources().getColor(position == select ? R.color.base_blue : R.color.font_base_color_new));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the text is reported, so the page must map it back to a value itself.
                    listener.OnClick(text);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.video_type_choose_item_layout;
    }
}
