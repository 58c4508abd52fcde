/*
 * Shows an editor for the first network entry of a search result bean, filled in with its local
 * IP, netmask and gateway, and writes the edits back on confirm. The bean must be passed in
 * through setIPConnnectionSearchBean before init runs, because init reads it at once. On confirm,
 * the three values are checked in order, and the first bad one shows a toast and keeps the page
 * open. Valid values are copied into the bean and handed to a LanSearchAdddDeviceFragment parent,
 * and then the page closes.
 */
package com.i8h.ipconnection.ui;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.SearchEditIpLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;

public class SearchEditIpFragment extends BaseFragment<SearchEditIpLayoutBinding> {
    public static final String TAG = "SearchEditIpFragment";
    /**
     * The setter stores the caller's object itself, so confirm writes into that same object.
     */
    private IPConnnectionSearchBean bean;
    private ObservableField<String> ip;
    private ObservableField<String> net;
    private ObservableField<String> gat;

    @Override
    public int getLayoutId() {
        return R.layout.search_edit_ip_layout;
    }

    @Override
    protected void init() {
        // Only index 0 of getNetInfos is read or written, and an empty list throws here.
        ip = new ObservableField<>(bean.getNetInfos().get(0).getLocalIP());
        net = new ObservableField<>(bean.getNetInfos().get(0).getNetmask());
        gat = new ObservableField<>(bean.getNetInfos().get(0).getGateway());
        getViewDataBinding().setIp(ip);
        getViewDataBinding().setNet(net);
        getViewDataBinding().setGat(gat);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        getViewDataBinding().cancle.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.sure:
                // Validation runs before the parent type check, so bad input is refused even when
                // no suitable parent exists.
                Fragment fragment = getParentFragment();
                if (!Utils.validateIPAddress(ip.get())){
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.please_enter_the_correct_ip_address));
                    return;
                }else if (!Utils.validateIPAddress(net.get())) {
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.please_enter_the_correct_subnet_mask));
                    return;
                }else if (!Utils.validateIPAddress(gat.get())) {
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.please_enter_the_correct_gateway_address));
                    return;
                }
                else if (fragment instanceof LanSearchAdddDeviceFragment){
                    bean.getNetInfos().get(0).setLocalIP(ip.get());
                    bean.getNetInfos().get(0).setNetmask(net.get());
                    bean.getNetInfos().get(0).setGateway(gat.get());
                    ((LanSearchAdddDeviceFragment)fragment).changeIp(bean);
                }
                // valid input falls through and closes the page
            case R.id.cancle:
            // Tapping the root view closes the page as well, the same as cancel.
            case R.id.root:
                mActivity.onBackPressed();
                break;
        }
    }

    public void setIPConnnectionSearchBean(IPConnnectionSearchBean ipConnnectionSearchBean) {
        this.bean = ipConnnectionSearchBean;
    }
}
