/*
 * Shows the menu for changing an existing device share and hands the chosen action (time, rule or
 * channel) to the enclosing ShareDeviceFragment. The user and rule passed to setInit are forwarded
 * unchanged with each action. The channel row is switched on only for NVR devices. This fragment
 * must be nested inside a ShareDeviceFragment, because init casts its parent to that type.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.databinding.ShareDeviceModifySelectLayoutBinding;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public class ShareDeviceModifySelectFragment extends BaseFragment<ShareDeviceModifySelectLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareDeviceModifySelectFragment";
    /**
     * Set once in init from getParentFragment(). Every click action and the device lookup go
     * through it.
     */
    private ShareDeviceFragment parentFragment;
    /**
     * Stays null until setInit runs, so setInit must be called before the user taps a row or the
     * parent receives nulls.
     */
    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;

    @Override
    public int getLayoutId() {
        return R.layout.share_device_modify_select_layout;
    }

    @Override
    protected void init() {
        // A parent of any other type throws ClassCastException here, before any listener is
        // attached.
        parentFragment = (ShareDeviceFragment) getParentFragment();
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_share), this);
        getViewDataBinding().time.setOnClickListener(this);
        getViewDataBinding().rule.setOnClickListener(this);
        getViewDataBinding().channel.setOnClickListener(this);
        DeviceInfoBean deviceInfoBean = parentFragment.getDeviceInfoBean();
        // With no device info, or a device that is not an NVR, the channel row keeps the
        // visibility set in the layout.
        if(deviceInfoBean!=null){
            if(DevicePkTypeUtil.isNvrDevice(deviceInfoBean)){
                getViewDataBinding().channel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;

            case R.id.time:
                if (parentFragment != null) {
                    parentFragment.editTime(user, shareRule);
                }
                break;

            case R.id.rule:
                if (parentFragment != null) {
                    parentFragment.editRule(user, shareRule);
                }
                break;

            case R.id.channel:
                if (parentFragment != null) {
                    parentFragment.editChannel(user, shareRule);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Only stores the references. Nothing on screen is refreshed, because the values are read only
     * when a row is clicked.
     */
    public void setInit(UserInfoBean user, ShareRuleHasPowerBean shareRule) {
        this.user = user;
        this.shareRule = shareRule;
    }
}
