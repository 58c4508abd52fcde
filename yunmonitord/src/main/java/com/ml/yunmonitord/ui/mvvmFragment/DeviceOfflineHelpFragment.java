/*
 * Shows help for an offline device as a list. init fills the RecyclerView through
 * OfflineHelpAdapter with the strings of the device_link_break array resource, and a tap on the
 * root view closes the screen through onSingleClick.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.OfflineHelpAdapter;
import com.ml.yunmonitord.databinding.FragmentDeviceOfflineHelpLayoutBinding;

import java.util.Arrays;
import java.util.List;

public class DeviceOfflineHelpFragment extends BaseFragment<FragmentDeviceOfflineHelpLayoutBinding> {

    public static final String TAG = "DeviceOfflineHelpFragment";
    @Override
    protected void init() {

        // The fragment itself handles root taps; they arrive in onSingleClick as R.id.root.
        getViewDataBinding().root.setOnClickListener(this);

        // Arrays.asList wraps the resource array as a fixed-size list, so the adapter gets one row
        // per array entry, in array order.
        List<String> data = Arrays.asList(mActivity.getResources()
                .getStringArray(R.array.device_link_break));
        OfflineHelpAdapter adapter = new OfflineHelpAdapter();
        adapter.setData(data);
        getViewDataBinding().rv.setAdapter(adapter);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.root) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_offline_help_layout;
    }
}
