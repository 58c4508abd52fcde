/*
 * Shows the current user's share rule for a device they received: the device's display name, days,
 * time windows and granted content. The rule is looked up in DeviceListController by device id and
 * the logged-in user's id. setDeviceInfoBean must run before init; without a device, only the
 * title is set. For NVR devices a channel row is shown, and tapping it opens MainAcitivty's
 * channel view with the same rule and device.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.ShareSharerRuleShowLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 被分享者查看自己在分享设备上的规则：星期、时间段、分享内容，NVR 可再看分享的通道。
 */
public class SharerRuleFragment extends BaseFragment<ShareSharerRuleShowLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "SharerRuleFragment";
    /**
     * Filled in init. It stays null when no rule exists, and the channel row then ignores taps.
     */
    private ShareRuleHasPowerBean shareRule;
    private DeviceInfoBean mDeviceInfoBean;

    public void setDeviceInfoBean(DeviceInfoBean mDeviceInfoBean) {
        this.mDeviceInfoBean = mDeviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_sharer_rule_show_layout;
    }

    /**
     * Finds a view by id in the bound root. The id must name a TextView, because the result is
     * returned as one.
     */
    private TextView text(int id) {
        return getViewDataBinding().getRoot().findViewById(id);
    }

    @Override
    protected void init() {
        ((TitleViewForStandard) getViewDataBinding().getRoot().findViewById(R.id.title)).setInit(mActivity.getResources().getString(R.string.device_share), this);
        if (mDeviceInfoBean == null) {
            return;
        }
        // The nickname is preferred; the device name is used when the nickname is null or empty.
        text(R.id.device_name).setText(mActivity.getResources().getString(R.string.now_device) + ":" + (TextUtils.isEmpty(mDeviceInfoBean.getDeviceNickName()) ? mDeviceInfoBean.getDeviceName() : mDeviceInfoBean.getDeviceNickName()));
        //NVR 才有通道一行
        int chVisibility = DevicePkTypeUtil.isNvrDevice(mDeviceInfoBean) ? View.VISIBLE : View.GONE;
        // The channel row and its divider share one visibility value so that they show and hide
        // together.
        getViewDataBinding().getRoot().findViewById(R.id.cl_ch).setVisibility(chVisibility);
        getViewDataBinding().getRoot().findViewById(R.id.line4).setVisibility(chVisibility);
        // The listener is set even when the row is hidden. A view that is GONE receives no taps,
        // so only NVR devices reach the cl_ch case.
        getViewDataBinding().getRoot().findViewById(R.id.cl_ch).setOnClickListener(this);
        shareRule = DeviceListController.getInstance().getShareRule(mDeviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
        if (shareRule != null) {
            parseInit(shareRule);
        }
    }

    /**
     * Each line is filled only when its data is present: week must be positive, power positive,
     * and the time list non-empty. Otherwise the view keeps the layout's default text. The week
     * value goes through differentDates before it is turned into day text.
     */
    private void parseInit(ShareRuleHasPowerBean shareRule) {
        if (shareRule.rule != null && shareRule.rule.week > 0) {
            int differentDates = ShareWeekAndContentUtils.differentDates(shareRule);
            text(R.id.share_time_context).setText(ShareWeekAndContentUtils.intToWeek(differentDates));
        }
        if (shareRule.power > 0) {
            text(R.id.share_context).setText(ShareWeekAndContentUtils.intToPower(shareRule.power, mDeviceInfoBean));
        }
        if (shareRule.rule != null && shareRule.rule.time != null && shareRule.rule.time.size() > 0) {
            text(R.id.share_time_quantum).setText(ShareWeekAndContentUtils.intToStartStopTime(shareRule.rule.time));
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.cl_ch:
                // Both null checks make the tap do nothing before init has found a rule.
                if (shareRule != null && mDeviceInfoBean != null)
                    ((MainAcitivty) mActivity).creatShareShowChannelFragment(shareRule, mDeviceInfoBean);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
