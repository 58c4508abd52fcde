/*
 * Lists the parent's child devices and asks the parent live-view fragment to open a tapped device
 * in its selected window. setData, setGroupId and setType must run before the view is created,
 * because onViewCreated hands the list and type to a new adapter. Channel status arrives later
 * through setChannelInfo, after the parent's request returns.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.MediaPlayChannelAdapter;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播页的切换通道面板：列出 NVR 的子设备（正在播放的标红），点一个通道就在当前窗口打开它。
 * 打开时向父页面要通道在线状态（65586 回来后经 setChannelInfo 显示）。
 */
public class MediaPlayChannelFragment extends BaseFragment<MediaPlayFragment> implements MediaPlayChannelAdapter.onClick {

    public static final String TAG = "MediaPlayChannelFragment";
    private List<DeviceInfoBean> list = new ArrayList<>();
    private String groupId = "";
    private int type = 1;
    private MediaPlayChannelAdapter adapter;

    public void setData(List<DeviceInfoBean> list) {
        // A null list is replaced with an empty one, so the adapter is never given null.
        this.list = list == null ? new ArrayList<DeviceInfoBean>() : list;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChannelInfo(ChannelListInfoBean info) {
        // Before onViewCreated the adapter is still null, so the info is dropped, not stored.
        if (adapter != null) {
            adapter.setChannelListInfoBean(info);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_channel_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.media_play_channel_layout_cancle).setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.media_play_channel_layout_recyeler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MediaPlayChannelAdapter();
        adapter.setType(type);
        // getNowPalyDevice builds a new map on each call, so the adapter gets a snapshot of the
        // parent's windows as they were when the view was created.
        adapter.setSelect(getMyParentFragment().getNowPalyDevice());
        adapter.setListener(this);
        adapter.setData(list);
        recyclerView.setAdapter(adapter);
        // 分组（type 2）没有通道状态可查
        if (type != 2) {
            getMyParentFragment().getChannelInfo();
        }
    }

    @Override
    public String onItemClick(DeviceInfoBean bean, int index) {
        // This passes on the parent's result: the iotid the selected window played before, or ""
        // when the parent refuses because that window is still preparing.
        return getMyParentFragment().changeOpenDevice(bean);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.media_play_channel_layout_cancle) {
            // The parent's back handling first asks this fragment, gets false from onBackPressed
            // below, and then removes it.
            getMyParentFragment().onBackPressed();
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
