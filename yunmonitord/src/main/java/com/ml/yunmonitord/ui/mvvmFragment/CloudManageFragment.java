/*
 * Shows a cloud-recording management bar. Its delete and download entries are handed to the parent
 * MediaRecordFragment, and its back entry goes back through the activity. When its view is
 * destroyed it sends messages 65726 and then 20600 over LiveDataBus to the receiver registered as
 * MediaPlayVideoYunFragment.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentCloudManageLayout2Binding;

public class CloudManageFragment extends BaseFragment<FragmentCloudManageLayout2Binding> implements View.OnClickListener{
    public static final String TAG = "CloudManageFragment";
    @Override

    public int getLayoutId() {
        return R.layout.fragment_cloud_manage_layout2;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Ids other than the three wired up in init fall through the switch and are ignored.
        switch (v.getId()){
            case R.id.cloud_manage_delete_ly:
                showCloudManageDelete();
                break;
            case R.id.cloud_manage_down_ly:
                showCloudManageDownFragment();
                break;
            case R.id.cloud_manage_back:
                mActivity.onBackPressed();
                break;
        }
    }
    private void showCloudManageDownFragment(){
        // Both delegates act only when the parent is a MediaRecordFragment; otherwise the tap does
        // nothing.
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment){
            ((MediaRecordFragment)fragment).showCloudManageDownFragment();
        }
    }

    private void showCloudManageDelete(){
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment){
            ((MediaRecordFragment)fragment).showCloudManageDelete();
        }
    }

    @Override
    public void onDestroyView() {
        // Both messages go out each time the view is destroyed, whichever button was used, and
        // before the base teardown runs.
        LiveDataBusController.getInstance().sendBusMessage("MediaPlayVideoYunFragment",Message.obtain(null, 65726));
        LiveDataBusController.getInstance().sendBusMessage("MediaPlayVideoYunFragment",Message.obtain(null, 20600));
        super.onDestroyView();
    }

    @Override
    protected void init() {
        getViewDataBinding().cloudManageBack.setOnClickListener(this);
        getViewDataBinding().cloudManageDeleteLy.setOnClickListener(this);
        getViewDataBinding().cloudManageDownLy.setOnClickListener(this);
    }

}
