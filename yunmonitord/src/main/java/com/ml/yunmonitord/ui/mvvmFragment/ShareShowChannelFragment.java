/*
 * Lists the child channels of a shared device and marks which of them an existing share rule
 * already covers. setInit must be called before the view is created, because init reads
 * shareDevice's id to fetch the children from DeviceListController. The rows are built once, in
 * init. If the device has no children, the adapter gets no data. The selectAll observable is bound
 * to the layout and is set true only when every child is covered by the rule.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.ShareTimeContextChannelAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.databinding.FragmentShareNewChannelLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareAdapterItemBean;
import com.ml.yunmonitord.model.ShareChBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class ShareShowChannelFragment extends BaseFragment<FragmentShareNewChannelLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareNewContextFragment";
    private ShareTimeContextChannelAdapter shareTimeContextChannelAdapter;

    public ShareShowChannelFragment() {
    }

    ShareRuleHasPowerBean shareRule = null;
    DeviceInfoBean shareDevice;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_new_channel_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_channel), this);
        getViewDataBinding().selectAllTime.setOnClickListener(this);
        // setSelectAll writes through this field, so it only works once init has run.
        selectAll = new ObservableField<>(false);
        getViewDataBinding().setSelect(selectAll);
        // The select-all control stays hidden; its state reaches the layout only through the bound
        // observable.
        getViewDataBinding().selectAllTime.setVisibility(View.GONE);


        shareTimeContextChannelAdapter = new ShareTimeContextChannelAdapter();
        getViewDataBinding().rv.setAdapter(shareTimeContextChannelAdapter);
        // Children are looked up by the parent device's id; a null list and an empty list both
        // skip parseChannel.
        childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(shareDevice.getDeviceId());
        if (childDeviceInfoBean != null && childDeviceInfoBean.size() != 0) {
            parseChannel();
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    private List<DeviceInfoBean> childDeviceInfoBean;

    public void setInit(ShareRuleHasPowerBean shareRuleHasPowerBean, DeviceInfoBean data) {
        this.shareDevice = data;
        this.shareRule = shareRuleHasPowerBean;
    }

    ObservableField<Boolean> selectAll = null;

    public void setSelectAll(Boolean aBoolean) {
        // A null argument is ignored and the current value stays.
        if (aBoolean != null) {
            selectAll.set(aBoolean);
            selectAll.notifyChange();
        }
    }

    private void parseChannel() {
        List<ShareAdapterItemBean> list = creatWeekItem();

        shareTimeContextChannelAdapter.setData(list);
    }

    private List<ShareAdapterItemBean> creatWeekItem() {
        // This local flag hides the selectAll field. It stays true only while every child checked
        // so far has matched the rule.
        boolean selectAll = true;

        List<ShareAdapterItemBean> week = new ArrayList<>();
        if (childDeviceInfoBean != null) {
            for (int i = 0; i < childDeviceInfoBean.size(); i++) {
                DeviceInfoBean data = childDeviceInfoBean.get(i);
                boolean result = false;
                // A child counts as shared when any ShareChBean in the rule's sharelist has an
                // iotId equal to the child's deviceId. A null sharelist leaves every child
                // unmatched.
                if (shareRule.sharelist != null) {
                    for (ShareChBean shareChBean : shareRule.sharelist) {
                        if (shareChBean.getIotId().equals(data.deviceId)) {
                            result = true;
                            break;
                        }
                    }
                }
                if (!result) {
                    selectAll = false;
                }
                // The match result is passed to the row together with the child's name, formatted
                // by Utils.childDeviceInfoBeanName, and the device id is stored on the row.
                ShareAdapterItemBean shareAdapterItemBean = new ShareAdapterItemBean(Utils.childDeviceInfoBeanName(data.getDeviceName()), result, 3);
                shareAdapterItemBean.setDeviceId(data.deviceId);
                week.add(shareAdapterItemBean);
            }
            // The observable is only raised to true here. With 4 children of which 3 match, it
            // keeps the false set in init.
            if (selectAll) {
                setSelectAll(true);
            }
        }
        return week;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


}
