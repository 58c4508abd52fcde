/*
 * Shows the channels available for direct-connection playback in a RecyclerView and hands a tapped
 * channel to the parent playback fragment. The caller stores the list and the selection map
 * through the setters before display. init then gives both to a new adapter, which calls itemClick
 * with the tapped bean. The close button and the backdrop both go back through the activity.
 */
package com.i8h.ipconnection.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.adapter.I8HPreviewChannelListAdapter;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.PreviewChannelListLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

import java.util.List;
import java.util.Map;

/**
 * 直连回放的通道选择：选中后由父 MediaPlayVideo4DirectFragment 切换回放通道。setData、setSelectData 需在显示前调用
 */
public class I8HPreviewChannelListFragment extends BaseFragment<PreviewChannelListLayoutBinding> implements I8HPreviewChannelListAdapter.ItemClick {
    public static final String TAG = "I8HPreviewChannelListFragment";

    /**
     * Held by reference and handed to the adapter in init; it is still null there if setData was
     * not called first.
     */
    private List<I8HDeviceInfo> list;
    /** 正在回放的通道，交给适配器标出 */
    private Map<Integer, Integer> map;

    public void setData(List<I8HDeviceInfo> list, I8HDeviceInfo deviceInfo) {
        this.list = list;
    }

    public void setSelectData(Map<Integer, Integer> map) {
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
        I8HPreviewChannelListAdapter adapter = new I8HPreviewChannelListAdapter();
        adapter.setListener(this);
        adapter.setSelect(map);
        adapter.setData(list);
        getViewDataBinding().rv.setAdapter(adapter);
    }

    /**
     * Returns whatever MediaPlayVideo4DirectFragment.changePlaySrc returns for the bean. Under any
     * other parent nothing is switched and the adapter gets null.
     */
    @Override
    public Integer itemClick(I8HDeviceInfo bean, int position) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaPlayVideo4DirectFragment) {
            return ((MediaPlayVideo4DirectFragment) fragment).changePlaySrc(bean);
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
