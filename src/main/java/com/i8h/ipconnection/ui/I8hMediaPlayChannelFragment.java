/*
 * Lists direct-connected devices or channels for the preview and passes a tapped one to the parent
 * I8hPreviewFragment to switch what is playing. Before display the caller sets the list, the list
 * type and the map of items now playing. init hands all three to a new I8hChannelListAdapter. The
 * adapter's click callback returns the String that comes back from the parent's changePlaySrc, and
 * the close button and backdrop go back through the activity.
 */
package com.i8h.ipconnection.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.adapter.I8hChannelListAdapter;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.PreviewChannelListLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

import java.util.List;
import java.util.Map;

/**
 * 直连预览的设备/通道选择：选中后由父 I8hPreviewFragment 切换播放源。setData、setSelectData 需在显示前调用
 */
public class I8hMediaPlayChannelFragment extends BaseFragment<PreviewChannelListLayoutBinding> implements I8hChannelListAdapter.ItemClick {
    public static final String TAG = "I8hMediaPlayChannelFragment";

    private List<I8HDeviceInfo> list;
    /** 0 IPC 列表，1 NVR 通道 */
    private int type;
    /** 正在播放的设备，交给适配器标出 */
    private Map<String, Integer> map;

    public void setData(List<I8HDeviceInfo> list, I8HDeviceInfo deviceInfo, int type) {
        this.list = list;
        this.type = type;
    }

    public void setSelectData(Map<String, Integer> map) {
        this.map = map;
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_channel_list_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().closeList.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);
        I8hChannelListAdapter adapter = new I8hChannelListAdapter();
        // The type, listener and selection map are set on the adapter before the list is given to
        // it.
        adapter.setType(type);
        adapter.setListener(this);
        adapter.setSelect(map);
        adapter.setData(list);
        getViewDataBinding().rv.setAdapter(adapter);
    }

    /**
     * Returns null when the parent is not an I8hPreviewFragment, and in that case no source is
     * changed.
     */
    @Override
    public String itemClick(I8HDeviceInfo bean, int position) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof I8hPreviewFragment) {
            return ((I8hPreviewFragment) fragment).changePlaySrc(bean);
        }
        return null;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.close_list:
            case R.id.root2:
                // Closing is left to the activity's back handling rather than this fragment
                // removing itself.
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
