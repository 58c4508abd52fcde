/*
 * Shows the two ways to share one share rule and hands the chosen way to the enclosing
 * ShareNewFragment. The rule is set from outside through setShareRuleHasPowerBean before init
 * runs. Init wires the option buttons only when a rule is present, so without one only the title's
 * back action responds. Each option calls into the parent only when the parent is a
 * ShareNewFragment; under any other parent the tap does nothing. The two help buttons open a
 * message window that its own button closes.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.databinding.FragmentShareNewTypeLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;

public class ShareNewTypeFragment extends BaseFragment<FragmentShareNewTypeLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareNewTypeFragment";
    /**
     * Passed unchanged to the parent when either share mode is picked; while null, the option
     * buttons get no listeners.
     */
    ShareRuleHasPowerBean shareRuleHasPowerBean = null;

    public ShareRuleHasPowerBean getShareRuleHasPowerBean() {
        return shareRuleHasPowerBean;
    }

    public void setShareRuleHasPowerBean(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        this.shareRuleHasPowerBean = shareRuleHasPowerBean;
    }

    public ShareNewTypeFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_new_type_layout;
    }


    @Override
    protected void init() {
        // The title takes this fragment as its click handler, which is how the back case in
        // onSingleClick is reached even when no rule is set.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_model), this);
        if (shareRuleHasPowerBean != null) {
            getViewDataBinding().shareQr.setOnClickListener(this);
            getViewDataBinding().shareFriend.setOnClickListener(this);
            getViewDataBinding().shareCancle.setOnClickListener(this);
            getViewDataBinding().shareChooseWen1.setOnClickListener(this);
            getViewDataBinding().shareChooseWen2.setOnClickListener(this);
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
            // QR sharing does no device check here; the whole rule goes to the parent's creatRule.
            case R.id.share_qr:
                Fragment fragment = getParentFragment();
                if (fragment instanceof ShareNewFragment) {
                    ((ShareNewFragment) fragment).creatRule(shareRuleHasPowerBean);
                }
                break;
            case R.id.share_friend:
                DeviceInfoBean deviceInfoBean = null;

                Fragment fragment1 = getParentFragment();
                if (fragment1 instanceof ShareNewFragment) {
                    deviceInfoBean = ((ShareNewFragment) fragment1).getDeviceInfoBean();
                }

                // Friend sharing is refused when the parent gives no device, or when the device is
                // an NVR whose child list from DeviceListController holds more than 16 entries.
                // For example, an NVR with 17 children shows the toast and stops, while one with
                // 16 goes on. A missing child list counts as allowed.
                if (deviceInfoBean == null || (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR &&
                        DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId()) != null &&
                        DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId()).size() > 16)) {
                    //共享时,nvr超过16个通道则不予许共享所有设备
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.share_can_not_over_64));
                    break;
                } else {
                    Fragment fragment2 = getParentFragment();
                    if (fragment2 instanceof ShareNewFragment) {
                        ((ShareNewFragment) fragment2).creatShareToFriendFragment(shareRuleHasPowerBean);
                    }
                }
                break;

            // Cancel asks the parent to remove whatever it shows in its R.id.fl container.
            case R.id.share_cancle:
                Fragment fragment2 = getParentFragment();
                if (fragment2 instanceof ShareNewFragment) {
                    ((ShareNewFragment) fragment2).removeListFragment(R.id.fl);
                }
                break;


            // Both help entries follow one pattern: a titled message with a single button whose
            // listener only dismisses the window.
            case R.id.share_choose_wen1:
                ShowLoadWindowUtil.showMsg(mActivity, mActivity.getResources().getString(R.string.friends_share_mode),
                        mActivity.getResources().getString(R.string.share_choose5), true, mActivity.getResources().getString(R.string.string_privary_read), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowLoadWindowUtil.dismiss();
                            }
                        });

                break;
            case R.id.share_choose_wen2:
                ShowLoadWindowUtil.showMsg(mActivity, mActivity.getResources().getString(R.string.qr_code_sharing_mode),
                        mActivity.getResources().getString(R.string.share_choose6), true, mActivity.getResources().getString(R.string.string_privary_read), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowLoadWindowUtil.dismiss();
                            }
                        });

                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
