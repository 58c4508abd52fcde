/*
 * Builds a read-only list of the channels of a shared multi-channel device. The child devices come
 * from DeviceListController by the parent's id, and each child is checked when its id appears in
 * the share rule's sharelist. setInit must be called before init, since init reads shareDevice's
 * id without a check. The select-all flag bound to the layout only reports whether every listed
 * channel is shared, and no listeners are attached to the list.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.ShareDeviceForChannelAdapter;
import com.ixvanor.seeeasyf.bean.ShareAdapterItemBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.ShareChBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.databinding.ShareDeviceForChannelLayoutBinding;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 被分享者查看：分享设备(NVR)的各通道，勾选的是规则中分享给自己的通道；只显示，不可修改。
 */
public class ShareRuleForChannelFragment extends BaseFragment<ShareDeviceForChannelLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareRuleForChannelFragment";
    /**
     * May stay null, in which case isShared treats every channel as not shared.
     */
    ShareRuleHasPowerBean shareRule = null;
    DeviceInfoBean shareDevice;
    /**
     * Created in init and bound to the layout. It is true only when at least one channel exists
     * and all of them are shared.
     */
    ObservableField<Boolean> selectAll = null;

    /**
     * 在显示前调用，init 要读这两个值
     */
    public void setInit(ShareRuleHasPowerBean shareRuleHasPowerBean, DeviceInfoBean data) {
        this.shareDevice = data;
        this.shareRule = shareRuleHasPowerBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_device_for_channel_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_channel), this);
        selectAll = new ObservableField<>(false);
        getViewDataBinding().setSelect(selectAll);
        getViewDataBinding().selectAllTime.setVisibility(View.GONE);
        // A null list is tolerated below and gives an empty list with select-all false.
        List<DeviceInfoBean> childs = DeviceListController.getInstance().getDeviceChild(shareDevice.getDeviceId());
        List<ShareAdapterItemBean> items = new ArrayList<>();
        // Starts true so that the AND across channels only drops to false when some channel is
        // unshared.
        boolean all = true;
        if (childs != null) {
            for (DeviceInfoBean data : childs) {
                boolean shared = isShared(data.getDeviceId());
                all &= shared;
                ShareAdapterItemBean item = new ShareAdapterItemBean(Utils.childDeviceInfoBeanName(data.getDeviceName()), shared, ShareAdapterItemBean.TYPE_CHANNEL);
                item.setDeviceId(data.getDeviceId());
                items.add(item);
            }
        }
        // The size check stops an empty list from showing as all selected, because with zero
        // channels all stays true. Example: three channels with two shared gives false; three of
        // three gives true.
        selectAll.set(items.size() > 0 && all);
        //没有设置监听，只显示不可点选
        ShareDeviceForChannelAdapter adapter = new ShareDeviceForChannelAdapter();
        adapter.setData(items);
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
    }

    /**
     * Linear scan of the rule's sharelist, matching by iot id. It returns false when the rule or
     * the list is missing. The argument must be non-null, since equals is called on it.
     */
    private boolean isShared(String iotId) {
        if (shareRule == null || shareRule.sharelist == null) {
            return false;
        }
        for (ShareChBean shareChBean : shareRule.sharelist) {
            if (iotId.equals(shareChBean.getIotId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSingleClick(View view) {
        if (view.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
