/*
 * Shows the add-device menu and sends each choice to the hosting IpConnectionActivity: LAN search,
 * manual entry starting from an empty I8HDeviceInfo, or hotspot direct setup.
 */
package com.i8h.ipconnection.ui;

import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.I8hAddDeviceTypeLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.i8h.ipconnection.bean.I8HDeviceInfo;

/**
 * @describe :添加设备 界面
 **/
public class AddDeviceFragment extends BaseFragment<I8hAddDeviceTypeLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "AddDeviceFragment";
    @Override
    public int getLayoutId() {
        return R.layout.i8h_add_device_type_layout;
    }

    @Override
    protected void init() {
        // The title and the three option rows all use this fragment as click listener, so every
        // tap ends up in onSingleClick.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(com.ixvanor.seeeasyf.R.string.add_device), this);
        getViewDataBinding().lanCl.setOnClickListener(this);
        getViewDataBinding().manullyCl.setOnClickListener(this);
        getViewDataBinding().clHotspotDirect.setOnClickListener(this);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.lan_cl://搜索添加
                ((IpConnectionActivity) mActivity).creatLanSearchAdddDeviceFragment(false);
                break;
            case R.id.manully_cl://手动添加
                ((IpConnectionActivity) mActivity).creatI8hAddDeviceFragment(new I8HDeviceInfo());
                break;
            case R.id.clHotspotDirect://热点直连
                ((IpConnectionActivity) mActivity).createAddInitDeviceFragment();
                break;
        }
    }

    @Override
    public boolean onBackPressed() {

        // Returning false leaves back handling to the caller.
        return false;
    }


}
