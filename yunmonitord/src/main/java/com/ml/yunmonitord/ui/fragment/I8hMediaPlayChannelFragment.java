/*
 * Fills a ListView with the parent fragment's channels, each labelled CH plus its channel number.
 * The channel flagged as selected is shown in red and the rest in dark gray. A tap asks the parent
 * to switch to that channel and, unless the parent returns -1, rebuilds the list so the colours
 * follow the new flag. The cancel button goes back through the activity.
 */
package com.ml.yunmonitord.ui.fragment;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.I8HChannelInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 直连设备直播页的切换通道面板：列出设备的通道（正在播放的标红），点一个通道就在当前窗口播放它
 * （父页面 updataSelectChannel）。
 */
public class I8hMediaPlayChannelFragment extends BaseFragment<I8HMediaPlayFragment> {

    public static final String TAG = "I8hMediaPlayChannelFragment";
    /**
     * Copy of the parent's channel data, rebuilt on every refresh; row positions index into it, so
     * it must line up one to one with the adapter's labels.
     */
    private final List<I8HChannelInfoBean> list = new ArrayList<>();
    private ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_encode_set_dialog_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.channel_encode_set_dialog_cancle).setOnClickListener(this);
        listView = view.findViewById(R.id.channel_encode_set_dialog_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                I8HChannelInfoBean item = list.get(position);
                // A -1 result leaves the list as it is; any other value reloads it to pick up the
                // new selection flags.
                if (getMyParentFragment().updataSelectChannel(item, item.getChannelNo()) != -1) {
                    refresh();
                }
            }
        });
        // Runs after listView is assigned, because refresh uses it.
        refresh();
    }

    private void refresh() {
        list.clear();
        list.addAll(getMyParentFragment().getChannelData());
        List<String> names = new ArrayList<>();
        for (I8HChannelInfoBean bean : list) {
            // For example, channel number 3 gives the label CH3.
            names.add("CH" + bean.getChannelNo());
        }
        listView.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                // The colour is read from the bean each time a row is drawn, so it reflects
                // isChannelSelect as of the last refresh.
                tv.setTextColor(list.get(position).isChannelSelect() ? Color.RED : Color.DKGRAY);
                return tv;
            }
        });
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.channel_encode_set_dialog_cancle) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
