/*
 * Offers the ways a device can be shared (QR code, link, direct to a friend) and hands the choice
 * to the enclosing ShareDeviceFragment together with the rule given through
 * setShareRuleHasPowerBean. The setter has to run before init, since the option and help rows are
 * wired only when a rule is present. QR and link both set a numeric share type on the parent and
 * then ask it to create the rule. Sharing to a friend is first checked against the device and its
 * child count. The three help icons each open an explanatory dialog.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.databinding.ShareDeviceSelectShareTypeLayoutBinding;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.ShowLoadWindowUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public class ShareDeviceSelectShareTypeFragment extends BaseFragment<ShareDeviceSelectShareTypeLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareDeviceSelectShareTypeFragment";
    /**
     * Injected by the parent and passed unchanged to creatRule or creatShareToFriendFragment.
     * While it is null, the option rows are never clickable.
     */
    ShareRuleHasPowerBean shareRuleHasPowerBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.share_device_select_share_type_layout;
    }

    public ShareRuleHasPowerBean getShareRuleHasPowerBean() {
        return shareRuleHasPowerBean;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_model), this);
        // Only the title is wired when no rule was injected, so the screen then shows options that
        // do nothing.
        if (shareRuleHasPowerBean != null) {
            getViewDataBinding().shareQr.setOnClickListener(this);
            getViewDataBinding().shareFriend.setOnClickListener(this);
            getViewDataBinding().shareUrl.setOnClickListener(this);
            getViewDataBinding().shareCancle.setOnClickListener(this);
            getViewDataBinding().shareChooseWen1.setOnClickListener(this);
            getViewDataBinding().shareChooseWen2.setOnClickListener(this);
            getViewDataBinding().shareChooseWen3.setOnClickListener(this);
        }
        // The link option is hidden whenever the custom feature set has link sharing turned off.
        if(!CustomVersionFeaturesController.getInstance().getFeatures().isHasLinkShare()){
            getViewDataBinding().shareUrl.setVisibility(View.GONE);
        }
    }

     @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;

            case R.id.share_qr:
            case R.id.share_url:
                // Both options take the same path and differ only in the share type set on the
                // parent before creatRule. If the parent is not a ShareDeviceFragment, nothing
                // happens.
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof ShareDeviceFragment) {
                    // The link option sets type 3 and the QR option sets type 1. The type is set
                    // before creatRule so the parent can use it while building the rule.
                    if(view.getId()==R.id.share_url){
                        ((ShareDeviceFragment) parentFragment).setShareType(3);
                    }else if (view.getId()==R.id.share_qr){
                        ((ShareDeviceFragment) parentFragment).setShareType(1);
                    }
                    ((ShareDeviceFragment) parentFragment).creatRule(shareRuleHasPowerBean);
                }
                break;

            case R.id.share_friend:
                DeviceInfoBean deviceInfoBean = null;
                Fragment parentFragment1 = getParentFragment();
                if (parentFragment1 instanceof ShareDeviceFragment) {
                    deviceInfoBean = ((ShareDeviceFragment) parentFragment1).getDeviceInfoBean();
                }
                // Friend sharing is refused with a toast when no device info can be obtained,
                // which includes the case of a parent of another type. It is also refused for an
                // NVR whose child list has more than 16 entries. For example, an NVR with 20
                // children is blocked, while one with exactly 16 children goes on to the friend
                // screen.
                if(deviceInfoBean==null||(DevicePkTypeUtil.isNvrDevice(deviceInfoBean)&&DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId())!=null&&DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId()).size()>16)){
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_can_not_over_64));
                    break;
                }
                // The parent is looked up again here because the earlier lookup was scoped to the
                // first check.
                Fragment parentFragment2 = getParentFragment();
                if (parentFragment2 instanceof ShareDeviceFragment) {
                    ((ShareDeviceFragment) parentFragment2).creatShareToFriendFragment(shareRuleHasPowerBean);
                }
                break;

            case R.id.share_cancle:
                // Asks the parent to remove the fragment held in the R.id.fl container. This
                // fragment does not remove itself.
                Fragment parentFragment4 = getParentFragment();
                if (parentFragment4 instanceof ShareDeviceFragment) {
                    ((ShareDeviceFragment) parentFragment4).removeListFragment(R.id.fl);
                }
                break;
            case R.id.share_choose_wen3:
                // Each help dialog gets a title, a body text and a confirm label. Its button
                // listener only dismisses the shared load window.
                ShowLoadWindowUtil.showMsg(mActivity, mActivity.getResources().getString(R.string.url_sharing_mode), mActivity.getResources().getString(R.string.generate_device_sharing_link_send_friends_via_wechat_qq_etc), true, mActivity.getResources().getString(R.string.string_privary_read), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLoadWindowUtil.dismiss();
                    }
                });
                break;

            case R.id.share_choose_wen2:
                ShowLoadWindowUtil.showMsg(mActivity, mActivity.getResources().getString(R.string.qr_code_sharing_mode), mActivity.getResources().getString(R.string.share_choose6), true, mActivity.getResources().getString(R.string.string_privary_read), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLoadWindowUtil.dismiss();
                    }
                });
                break;

            case R.id.share_choose_wen1:
                ShowLoadWindowUtil.showMsg(mActivity,
                        mActivity.getResources().getString(R.string.friends_share_mode),
                        mActivity.getResources().getString(R.string.share_choose5),
                        true,
                        mActivity.getResources().getString(R.string.string_privary_read),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowLoadWindowUtil.dismiss();
                            }
                        });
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
     * Must be called before the fragment's init runs, or the share options stay inactive.
     */
    public void setShareRuleHasPowerBean(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        this.shareRuleHasPowerBean = shareRuleHasPowerBean;
    }
}
