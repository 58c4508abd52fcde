/*
 * Offers a sharing menu (time, rule and, for NVR devices, channel) inside ShareNewFragment. Each
 * choice hands the user and rule stored by setInit back to the matching edit method of the parent.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentShareEditChooseLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.view.TitleViewForStandard;

public class ShareEditChooseFragment extends BaseFragment<FragmentShareEditChooseLayoutBinding> implements TitleViewForStandard.TitleClick {

    public final static String TAG = "ShareEditChooseFragment";

    private ShareNewFragment parentFragment;

    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_edit_choose_layout;
    }

    @Override
    protected void init() {
        // The cast requires this fragment to be a child of ShareNewFragment; any other parent
        // fails here.
        parentFragment = (ShareNewFragment)getParentFragment();
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_share),this);
        getViewDataBinding().time.setOnClickListener(this);
        getViewDataBinding().rule.setOnClickListener(this);
        getViewDataBinding().channel.setOnClickListener(this);
        DeviceInfoBean db = parentFragment.getDeviceInfoBean();
        // The channel entry is made visible only for NVR devices; otherwise it keeps the
        // visibility set in the layout.
        if(db!=null&&db.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR){
            getViewDataBinding().channel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.rule:
                // The parent is passed user and shareRule exactly as setInit left them, so they
                // are null if setInit was never called.
                if(parentFragment!=null){
                    parentFragment.editRule(user,shareRule);
                }
                break;
            case R.id.time:
                if(parentFragment!=null){
                    parentFragment.editTime(user,shareRule);
                }
                break;
            case R.id.channel:
                if(parentFragment!=null){
                    parentFragment.editChannel(user,shareRule);
                }
                break;
        }
    }

    @Override
    public boolean onBackPressed() {

        return false;
    }

    /**
     * Call before the user taps an entry. The values are only stored and passed on, never read or
     * checked here.
     */
    public void setInit(UserInfoBean user, ShareRuleHasPowerBean shareRule) {
        this.user = user;
        this.shareRule = shareRule;
    }
}
