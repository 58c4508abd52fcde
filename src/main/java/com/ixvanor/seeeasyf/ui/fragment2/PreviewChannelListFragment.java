/*
 * Shows the channel list overlay for a device inside either a PreviewFragment or a
 * RemoteRecordBaseFragment. The parent supplies the list, device and type through setData, plus
 * selection and channel info, and init pushes these into PreviewChannelListAdapter. For any type
 * other than TYPE_IPC, channel info comes from the stored bean or is requested from a
 * PreviewFragment parent. handleMessage updates channel info and online status, and item taps go
 * to the parent's changePlaySrc.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.PreviewChannelListAdapter;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.PreviewChannelListLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.viewmodel.PreviewChannelListViewModel;

import java.util.List;
import java.util.Map;

public class PreviewChannelListFragment extends BaseViewModelFragment<PreviewChannelListViewModel, PreviewChannelListLayoutBinding> implements PreviewChannelListAdapter.ItemClick, LiveDataBusController.LiveDataBusCallBack {
    DeviceInfoBean mDeviceInfoBean;
    public static final String TAG = "PreviewChannelListFragment";
    private PreviewChannelListAdapter previewChannelListAdapter;

    public static final int TYPE_IPC = 0;
    public static final int TYPE_NVR = 1;
    private List<DeviceInfoBean> list;
    int type;
    /**
     * Channel info given through setChannelListInfoBean before the view exists; init uses it
     * instead of asking the parent.
     */
    ChannelListInfoBean mChannelListInfoBean;
    /**
     * Selection map handed to the adapter only in init, so setSelectData must be called before the
     * view is created to take effect.
     */
    Map<String, Integer> map;

    @Override
    public int getLayoutId() {
        return R.layout.preview_channel_list_layout;
    }

    @Override
    public Class<PreviewChannelListViewModel> getModelClass() {
        return PreviewChannelListViewModel.class;
    }

    /**
     * setData must run before this, since list, type and mDeviceInfoBean are read here. Online
     * status is pushed only when the device has a non-empty channel status list. Without a device
     * bean, a data-error toast is shown and nothing else is loaded.
     */
    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().closeList.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);
        previewChannelListAdapter = new PreviewChannelListAdapter();
        getViewDataBinding().rv.setAdapter(previewChannelListAdapter);
        previewChannelListAdapter.setType(type);
        previewChannelListAdapter.setListener(this);
        previewChannelListAdapter.setData(list);
        previewChannelListAdapter.setSelect(map);
        if (mDeviceInfoBean != null) {
            if (mDeviceInfoBean.getmDevicePropertyBean() != null && mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList() != null && mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList().size() > 0) {
                previewChannelListAdapter.setOnline(mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList());
            }
            updateDevicePropertyBean();
            // Any type other than TYPE_IPC, such as TYPE_NVR, needs channel info; if the parent is
            // not a PreviewFragment, none is requested here.
            if (type != TYPE_IPC) {
                if (mChannelListInfoBean != null) {
                    previewChannelListAdapter.setChannelListInfoBean(mChannelListInfoBean);
                } else {
                    Fragment fragment = getParentFragment();
                    if (fragment instanceof PreviewFragment) {
                        ((PreviewFragment) fragment).getChannleInfo(mDeviceInfoBean.getDeviceId());
                    }
                }
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes back, so the host handles it.
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // The view model is scoped to this fragment through getViewModelStoreOwner, so its data is
        // cleared together with the view.
        if (baseViewModel != null) {
            baseViewModel.clearDataFor0nDestroyView();
        }
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Both the close button and the root area close the list through the activity's back
        // handling.
        switch (v.getId()) {
            case R.id.close_list:
            case R.id.root2:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public String itemClick(DeviceInfoBean deviceInfoBean, int position) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            return ((PreviewFragment) fragment).changePlaySrc(deviceInfoBean, type);
        } else if (fragment instanceof RemoteRecordBaseFragment) {
            return ((RemoteRecordBaseFragment) fragment).changePlaySrc(deviceInfoBean);
        }
        return null;
    }

    public void setData(List<DeviceInfoBean> list, DeviceInfoBean mDeviceInfoBean, int type) {
        this.list = list;
        this.mDeviceInfoBean = mDeviceInfoBean;
        this.type = type;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // channel list changed
            case 65586:
                // Ignored unless obj is a ChannelListInfoBean.
                if (msg.obj instanceof ChannelListInfoBean) {
                    previewChannelListAdapter.setChannelListInfoBean((ChannelListInfoBean) msg.obj);
                }
                break;
            // device status changed
            case 65568:
                // Re-reads the channel status list from the held mDeviceInfoBean, with the same
                // non-empty checks as init.
                if (mDeviceInfoBean != null && mDeviceInfoBean.getmDevicePropertyBean() != null && mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList() != null && mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList().size() > 0) {
                    previewChannelListAdapter.setOnline(mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList());
                }
                break;
        }
        return false;
    }

    private void updateDevicePropertyBean() {
        if (baseViewModel != null) {
            baseViewModel.updateDevicePropertyBean(mDeviceInfoBean.getDeviceId());
        }
    }

    public void setSelectData(Map map) {
        this.map = map;
    }

    /**
     * Works before and after init: the bean is kept for init and also sent straight to the adapter
     * once it exists.
     */
    public void setChannelListInfoBean(ChannelListInfoBean channelListInfoBean) {
        this.mChannelListInfoBean = channelListInfoBean;
        if (previewChannelListAdapter != null) {
            previewChannelListAdapter.setChannelListInfoBean(channelListInfoBean);
        }
    }

    /**
     * Redraws every row from what the adapter already holds; does nothing before init.
     */
    public void updataAdapter() {
        if (previewChannelListAdapter != null) {
            previewChannelListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

}
