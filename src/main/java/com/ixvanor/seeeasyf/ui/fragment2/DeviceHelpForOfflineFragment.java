/*
 * Shows a static list of common offline causes loaded from a string array resource. A tap on the
 * root view is forwarded to the activity's back handling, which dismisses the screen.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceHelpForOfflineAdapter;
import com.ixvanor.seeeasyf.databinding.DeviceHelpForOfflineLayoutBinding;

import java.util.Arrays;
import java.util.List;

/**
 * 设备离线帮助：列出设备断线的常见原因，点空白处关闭。
 */
public class DeviceHelpForOfflineFragment extends BaseFragment<DeviceHelpForOfflineLayoutBinding> {
    public static final String TAG = "DeviceHelpForOfflineFragment";

    @Override
    protected void init() {
        // A tap anywhere on the root closes the help screen through onSingleClick.
        getViewDataBinding().root.setOnClickListener(this);
        // Arrays.asList gives a fixed-size list view over the resource array, so entries reach the
        // adapter in resource order.
        List<String> data = Arrays.asList(mActivity.getResources()
                .getStringArray(R.array.device_link_break));
        DeviceHelpForOfflineAdapter adapter = new DeviceHelpForOfflineAdapter();
        adapter.setData(data);
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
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
        return R.layout.device_help_for_offline_layout;
    }
}
