/*
 * Shows the device-list filter layout with no behaviour of its own: init binds nothing, taps and
 * back presses are ignored, and getLayoutId supplies the only thing the fragment defines, its
 * layout resource.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentDeviceListFilterLayoutBinding;

public class DeviceListFilterFragment extends BaseFragment<FragmentDeviceListFilterLayoutBinding>{

    public static final String TAG = "DeviceListFilterFragment";

    public DeviceListFilterFragment() {

    }

    @Override
    protected void init() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_list_filter_layout;
    }
}
