/*
 * Adapts a list of Face2Channel beans to ListView rows, reusing row views through a ViewHolder
 * kept in each view's tag. Taps change the beans in the list the page passed in, with no copy, so
 * the page sees new check states in its own list. A page that wants to hear about taps registers
 * with buttonSetOnclick; before that, a tap on the check image still flips and redraws the row but
 * tells no one.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.Face2Channel;

import java.util.List;

/**
 * 人脸库关联的通道列表：每行通道号、是否关联（勾选）和相似度。
 * mFlag 为 1 时可编辑：点勾选切换关联并回调 selsectChange，点相似度回调 onclick 让页面弹出输入框；为 0 时只显示。
 */
public class FaceChannelAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<Face2Channel> mList;
    /**
     * Fixed at construction; only the value 1 attaches click listeners, and any other value makes
     * every row display-only.
     */
    private int mFlag;
    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        void onclick(int position, Face2Channel bean, int flag);

        void selsectChange();
    }

    public FaceChannelAdapter(Context context, List<Face2Channel> list, int flag) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mList = list;
        this.mFlag = flag;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Keeps the given list reference rather than a copy; passing null shows no rows, because
     * getCount then returns 0.
     */
    public void refresh(List<Face2Channel> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.face_channel_item_layout, parent, false);
            holder = new ViewHolder();
            holder.check = convertView.findViewById(R.id.face_channel_item_layout_check);
            holder.channel = convertView.findViewById(R.id.face_channel_item_layout_channel);
            holder.similar = convertView.findViewById(R.id.face_channel_item_layout_similar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getView is only asked for positions below getCount, so mList is non-null here.
        final Face2Channel bean = mList.get(position);
        holder.channel.setText("CH" + bean.getChannel());
        holder.similar.setText(bean.getSimilar());
        holder.check.setBackgroundResource(bean.isCheck() ? R.mipmap.check_select_true : R.mipmap.check_select_false);
        // Listeners are set or cleared on every bind because row views are recycled, and a reused
        // view would otherwise keep the listener bound to its previous bean.
        if (mFlag == 1) {
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is changed before the redraw, so the rebind picks the new check
                    // image; selsectChange carries no data, so the page must read the states back
                    // from the beans.
                    bean.setCheck(!bean.isCheck());
                    notifyDataSetChanged();
                    if (buttonInterface != null) {
                        buttonInterface.selsectChange();
                    }
                }
            });
            holder.similar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        // The position and bean are the ones captured when this row was bound, and
                        // the flag passed is mFlag, which is 1 in this branch.
                        buttonInterface.onclick(position, bean, mFlag);
                    }
                }
            });
        } else {
            holder.check.setOnClickListener(null);
            holder.similar.setOnClickListener(null);
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView check;
        TextView channel;
        TextView similar;
    }
}
