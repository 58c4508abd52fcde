/*
 * Routes the taps of a cloud recording menu to whichever playback fragment hosts it. onViewCreated
 * registers this fragment as the click listener on three views, and onSingleClick sorts those
 * views by id. Delete works under either of two parent types, download only under
 * MediaPlayVideoFragment2, and back goes to the activity; under any other parent the delete and
 * download taps do nothing.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

/**
 * 云录像管理菜单（回放页里）：删除或下载云录像，交给父页面打开对应页面。
 */
public class CloudManageFragment extends BaseFragment {

    public static final String TAG = "CloudManageFragment";

    @Override
    public int getLayoutId() {
        // The layout must contain cloud_manage_back, cloud_manage_delete_ly and
        // cloud_manage_down_ly, because onViewCreated calls setOnClickListener on each found view
        // without a null check.
        return R.layout.fragment_cloud_manage_layout2;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.cloud_manage_back).setOnClickListener(this);
        view.findViewById(R.id.cloud_manage_delete_ly).setOnClickListener(this);
        view.findViewById(R.id.cloud_manage_down_ly).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        // The parent is read on every click rather than kept, and may be null if this fragment is
        // not nested; every instanceof test then fails and the tap is ignored.
        Fragment fragment = getParentFragment();
        switch (v.getId()) {
            case R.id.cloud_manage_delete_ly:
                if (fragment instanceof MediaPlayVideo4CloudFragment) {
                    ((MediaPlayVideo4CloudFragment) fragment).showCloudManageDelete();
                } else if (fragment instanceof MediaPlayVideoFragment2) {
                    ((MediaPlayVideoFragment2) fragment).showCloudManageDelete();
                }
                break;
            case R.id.cloud_manage_down_ly:
                if (fragment instanceof MediaPlayVideoFragment2) {
                    ((MediaPlayVideoFragment2) fragment).showCloudManageDownFragment();
                }
                break;
            case R.id.cloud_manage_back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
