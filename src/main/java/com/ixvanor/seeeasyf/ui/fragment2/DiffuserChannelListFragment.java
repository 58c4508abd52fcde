/*
 * Shows an NVR's channels for a broadcast, with a select-all control bound to select and per-item
 * taps reported through itemClick. setData hands in the channel list, the supported channel
 * numbers and the device before init. init passes them to a DiffuserChannelListAdapter together
 * with any ChannelListInfoBean and the channel online states. The adapter holds the selection, and
 * select only mirrors adapter.isSelect() after each change. On sure, the selected channel numbers
 * go to the parent PreviewFragment's prepareTalkBack.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DiffuserChannelListAdapter;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.databinding.DiffuserChannelListLayoutBinding;

import java.util.List;

/**
 * 广播通道选择：列出 NVR 的通道，只能选设备支持广播的通道（可全选），确定后交给父 PreviewFragment 开启广播。
 */
public class DiffuserChannelListFragment extends BaseFragment<DiffuserChannelListLayoutBinding> implements DiffuserChannelListAdapter.ItemClick {
    public static final String TAG = "DiffuserChannelListFragment";
    private DiffuserChannelListAdapter diffuserChannelListAdapter;
    private List<DeviceInfoBean> list;
    /**
     * 支持广播的通道号
     */
    private List<Integer> supportList;
    private DeviceInfoBean mDeviceInfoBean;
    private ChannelListInfoBean mChannelListInfoBean;
    /**
     * Mirrors adapter.isSelect() and is bound to the layout through setSelect.
     */
    private ObservableField<Boolean> select = new ObservableField<>(false);

    @Override
    public int getLayoutId() {
        return R.layout.diffuser_channel_list_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().setSelect(select);
        getViewDataBinding().title.setText(mActivity.getResources().getString(R.string.broadcast));
        getViewDataBinding().root2.setOnClickListener(this);
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        getViewDataBinding().select.setOnClickListener(this);
        diffuserChannelListAdapter = new DiffuserChannelListAdapter();
        getViewDataBinding().rv.setAdapter(diffuserChannelListAdapter);
        diffuserChannelListAdapter.setListener(this);
        diffuserChannelListAdapter.setData(list);
        diffuserChannelListAdapter.setsupportList(supportList);
        // The bean may arrive before or after the view exists: if before, it is applied here; if
        // after, setChannelListInfoBean passes it to the adapter straight away.
        if (mChannelListInfoBean != null) {
            diffuserChannelListAdapter.setChannelListInfoBean(mChannelListInfoBean);
        }
        // Online states are applied only when the device carries a non-empty channel status list.
        if (mDeviceInfoBean != null && mDeviceInfoBean.getmDevicePropertyBean() != null && mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList() != null && mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList().size() > 0) {
            diffuserChannelListAdapter.setOnline(mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList());
        }
    }

    /**
     * Must be called before the view is created; init reads these fields once, and setData itself
     * does not touch the adapter.
     */
    public void setData(List<DeviceInfoBean> list, List<Integer> supportList, DeviceInfoBean mDeviceInfoBean) {
        this.list = list;
        this.supportList = supportList;
        this.mDeviceInfoBean = mDeviceInfoBean;
    }

    public void setChannelListInfoBean(ChannelListInfoBean channelListInfoBean) {
        this.mChannelListInfoBean = channelListInfoBean;
        if (diffuserChannelListAdapter != null) {
            diffuserChannelListAdapter.setChannelListInfoBean(channelListInfoBean);
        }
    }

    /**
     * Only redraws the rows; it does not re-read list or supportList.
     */
    public void updataAdapter() {
        if (diffuserChannelListAdapter != null) {
            diffuserChannelListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false so the back press is not consumed here.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // Tapping root2 closes the list the same way cancel does.
            case R.id.root2:
            case R.id.cancle:
                mActivity.onBackPressed();
                break;
            case R.id.select:
                // Asks for the opposite of the shown state, then reads the result back from the
                // adapter, so select reflects what the adapter actually did.
                diffuserChannelListAdapter.setSelectAll(!select.get());
                setSelect(diffuserChannelListAdapter.isSelect());
                break;
            case R.id.sure: {
                List<Integer> channels = diffuserChannelListAdapter.getSelect();
                // 未选通道不处理
                if (channels.size() == 0) {
                    break;
                }
                // The parent is read before mActivity.onBackPressed(), the same call cancel uses
                // to close this list, and it receives the channels afterwards.
                Fragment fragment = getParentFragment();
                mActivity.onBackPressed();
                if (fragment instanceof PreviewFragment) {
                    ((PreviewFragment) fragment).prepareTalkBack(channels);
                }
            }
            break;
        }
    }

    @Override
    public String itemClick(DeviceInfoBean info, int position) {
        // Each item tap re-reads the adapter's selection so select stays in step; the method
        // returns null.
        setSelect(diffuserChannelListAdapter.isSelect());
        return null;
    }

    private void setSelect(boolean isSelect) {
        select.set(isSelect);
        select.notifyChange();
    }
}
