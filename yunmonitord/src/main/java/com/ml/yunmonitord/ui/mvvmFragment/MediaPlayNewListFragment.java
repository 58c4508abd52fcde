/*
 * Shows a device list panel inside a player fragment and routes item clicks to the parent fragment
 * to switch what plays. The caller sets the list, device, type, selection map and optional channel
 * info before init runs. init then builds the adapter, asks the view model to refresh the device's
 * properties and, for a non-zero type, uses the stored channel info or asks a MediaPlayNewFragment
 * parent for it. Bus messages later push channel online statuses and channel info into the
 * adapter.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.MediaPlayNewListAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentMediaplayNewListLayoutBinding;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.viewmodel.MediaPlayNewListFragmentViewModel;

import java.util.List;
import java.util.Map;

public class MediaPlayNewListFragment extends BaseViewModelFragment<MediaPlayNewListFragmentViewModel, FragmentMediaplayNewListLayoutBinding> implements MediaPlayNewListAdapter.ItemClick,LiveDataBusController.LiveDataBusCallBack{
    ChannelListInfoBean mChannelListInfoBean;
    DeviceInfoBean mDeviceInfoBean;
    /**
     * Selection map given to the adapter in init; setSelectData must set it before then to take
     * effect.
     */
    Map<String,Integer> map;
    public final static String TAG = "MediaPlayNewListFragment";
    /**
     * A type of 0 (TYPE_IPC) skips channel info in init; any other value loads it.
     */
    public final static int TYPE_IPC = 0;
    public final static int TYPE_NVR = 1;
    private List<DeviceInfoBean> list;
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mediaplay_new_list_layout;
    }

    private MediaPlayNewListAdapter mediaPlayNewListAdapter;


    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * May be called before or after init. The adapter gets the bean at once only if it already
     * exists; otherwise init applies it.
     */
    public void setChannelListInfoBean(ChannelListInfoBean bean) {
        this.mChannelListInfoBean = bean;
        if (null != mediaPlayNewListAdapter) {
            mediaPlayNewListAdapter.setChannelListInfoBean(mChannelListInfoBean);
        }
    }

    /**
     * Must be called before init, which reads these fields once when it builds the adapter.
     */
    public void setData(List<DeviceInfoBean> list, DeviceInfoBean deviceInfoBean, int type) {
        this.list = list;
        this.mDeviceInfoBean = deviceInfoBean;
        this.type = type;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // The view model's data is cleared only if the view model was created.
        if (null!=baseViewModel){
            baseViewModel.clearDataFor0nDestroyView();
        }
        super.onDestroyView();
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().closeList.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);

        mediaPlayNewListAdapter = new MediaPlayNewListAdapter();
        getViewDataBinding().rv.setAdapter(mediaPlayNewListAdapter);
        mediaPlayNewListAdapter.setType(type);
        mediaPlayNewListAdapter.setListener(this);
        mediaPlayNewListAdapter.setData(list);
        mediaPlayNewListAdapter.setSelect(map);
        // Channel statuses already cached on the device are shown at once. Every branch still asks
        // the view model to refresh the device's properties.
        if (null != mDeviceInfoBean) {
            if (null != mDeviceInfoBean.getmDevicePropertyBean()) {//更新数据
                if (null != mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList() && mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList().size() > 0) {
                    mediaPlayNewListAdapter.setOnline(mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList());
                    updateDevicePropertyBean();
                } else {
                    updateDevicePropertyBean();
                }
            } else {
                updateDevicePropertyBean();
            }
            if (type != 0) {
                if (null != mChannelListInfoBean) {
                    mediaPlayNewListAdapter.setChannelListInfoBean(mChannelListInfoBean);
                } else {
                    // Without stored channel info, the parent player is asked by device id;
                    // nothing is requested if the parent is of another type.
                    Fragment mediaPlayNewFragment = getParentFragment();
                    if (mediaPlayNewFragment instanceof MediaPlayNewFragment) {
                        ((MediaPlayNewFragment) mediaPlayNewFragment).getChannleInfo(mDeviceInfoBean.getDeviceId());

                    }
                }

            }
        } else {
            // With no device, the adapter keeps its list and selection, but no properties or
            // channel info are requested.
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }

    }


    @Override
    public void onFastClick(View v) {

    }

    private void updateDevicePropertyBean() {
        if (null != baseViewModel) {
            baseViewModel.updateDevicePropertyBean(mDeviceInfoBean.getDeviceId());
        }
    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.close_list:
            // Both the close button and root2 close the panel through the activity's back
            // handling.
            case R.id.root2:
                mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public String itemClick(DeviceInfoBean deviceInfoBean, int sourcetype) {
        Fragment mediaPlayNewFragment = getParentFragment();
        if (mediaPlayNewFragment instanceof MediaPlayNewFragment) {
            return ((MediaPlayNewFragment) mediaPlayNewFragment).changePlaySrc(deviceInfoBean, type);
        } else if (mediaPlayNewFragment instanceof MediaRecordFragment) {
            return ((MediaRecordFragment) mediaPlayNewFragment).changePlaySrc(deviceInfoBean);
        }
        return null;
    }

    public void setSelectData(Map deviceIpcPositionMap) {
        this.map = deviceIpcPositionMap;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public Class<MediaPlayNewListFragmentViewModel> getModelClass() {
        return MediaPlayNewListFragmentViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Reapplies channel statuses from the stored device bean; skipped if any object in the
            // chain is null or the list is empty.
            case 65568: {
                if (null != mDeviceInfoBean && null != mDeviceInfoBean.getmDevicePropertyBean() && null != mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList() && mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList().size() > 0) {
                    mediaPlayNewListAdapter.setOnline(mDeviceInfoBean.getmDevicePropertyBean().getChannelStatusBeanList());
                }

            }
            break;
            case 65586: {
                // The channel info is applied only when obj has that type.
                if (msg.obj instanceof ChannelListInfoBean) {
                    mediaPlayNewListAdapter.setChannelListInfoBean((ChannelListInfoBean) msg.obj);
                }
            }
            break;
        }
        return false;
    }

    /**
     * Does nothing before init has created the adapter.
     */
    public void updataAdapter() {
        if (null != mediaPlayNewListAdapter) {
            mediaPlayNewListAdapter.notifyDataSetChanged();
        }
    }
}
