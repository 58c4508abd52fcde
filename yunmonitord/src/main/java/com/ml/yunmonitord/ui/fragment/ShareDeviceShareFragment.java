/*
 * Shows the share settings of one device: the caller hands in the device with setDeviceInfoBean,
 * then initCreat fills the title, device name and rule texts and decides whether the channel row
 * appears. The rule comes from two places: the presenter is asked to fetch it, and the copy
 * already cached in DeviceListController for this device and the current user is shown at once.
 * The cached rule and the device are kept in fields so that a tap on the channel row can pass both
 * to the activity's channel screen.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.presenter.ShareDeviceShareFragmentPresenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.view.TitleView;

public class ShareDeviceShareFragment extends BasePresenterFragment<ShareDeviceShareFragmentPresenter> {
    public static final String TAG="ShareDeviceShareFragment";
    @BindView(R.id.share_device_layout_title)
    TitleView shareDeviceLayoutTitle;
    @BindView(R.id.share_device_layout_share_time_context)
    TextView shareDeviceLayoutShareTimeContext;
    @BindView(R.id.share_device_layout_share_time_quantum)
    TextView shareDeviceLayoutShareTimeQuantum;
    @BindView(R.id.share_device_layout_share_context)
    TextView shareDeviceLayoutShareContext;
    @BindView(R.id.share_device_layout_cl_ch)
    ConstraintLayout shareDeviceLayoutShareChLayout;
    @BindView(R.id.share_device_layout_device_name)
    TextView shareDeviceLayoutDeviceName;
    @BindView(R.id.share_device_layout_line4)
    View shareDeviceLayoutShareChView;

    /**
     * Cached rule read in initCreat; it stays null when nothing is cached, and then a tap on the
     * channel row does nothing.
     */
    private ShareRuleHasPowerBean shareRule;
    private DeviceInfoBean mDeviceInfoBean;

    /**
     * Must be called before initCreat, which otherwise does nothing at all.
     */
    public void setDeviceInfoBean(DeviceInfoBean mDeviceInfoBean) {
        this.mDeviceInfoBean = mDeviceInfoBean;
    }

    @Override
    public void initCreat() {
        if(mDeviceInfoBean!=null) {
            ((HomeAcitivty)mActivity).changeStatusColor(R.color.white);
            shareDeviceLayoutTitle.setTitleColor(R.color.font_base_color);
            shareDeviceLayoutTitle.setLayoutBg(R.color.white);
            shareDeviceLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.device_share), this);
            // The nickname is preferred; the plain device name is used only when the nickname is
            // null or empty.
            shareDeviceLayoutDeviceName.setText(mActivity.getResources().getString(R.string.now_device)+":"+(TextUtils.isEmpty(mDeviceInfoBean.getDeviceNickName())?mDeviceInfoBean.getDeviceName():mDeviceInfoBean.deviceNickName));
            // The channel row and its divider line show only for device type 0 whose property type
            // is not HVR; getDeviceType returns an empty string rather than null, so equals cannot
            // throw here.
            if (mDeviceInfoBean.getDeviceType() == 0&&!getDeviceType().equals("HVR")) {
                shareDeviceLayoutShareChLayout.setVisibility(View.VISIBLE);
                shareDeviceLayoutShareChView.setVisibility(View.VISIBLE);
            } else {
                shareDeviceLayoutShareChLayout.setVisibility(View.GONE);
                shareDeviceLayoutShareChView.setVisibility(View.GONE);
            }

            // The fetch is only requested here, and the cache is read right after it, so the texts
            // show whatever rule is cached at this moment.
            mPersenter.getShareRule(mDeviceInfoBean, UserInfoController.getInstance().getUserInfoBean().getUserId());
            shareDeviceLayoutShareChLayout.setOnClickListener(this);
            shareRule = DeviceListController.getInstance().getShareRule(mDeviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
            if(shareRule!=null) {
                parseInit(shareRule);
            }
        }
    }

    /**
     * Each text is set only when its part of the rule is non-zero or non-empty, so a rule with
     * week 0, power 0 or no time slots leaves that text as the layout defines it.
     */
    private void parseInit(ShareRuleHasPowerBean shareRule) {
        if(shareRule.rule.week>0){
            int differentDates=ShareWeekAndContentUtils.differentDates(shareRule);
            String date=ShareWeekAndContentUtils.intToWeek(differentDates);
            shareDeviceLayoutShareTimeContext.setText(date);
        }
        if(shareRule.power>0){
            String power=ShareWeekAndContentUtils.intToPower(shareRule.power,mDeviceInfoBean);
            shareDeviceLayoutShareContext.setText(power);
        }
        if(shareRule.rule.time.size()>0) {
            String time = ShareWeekAndContentUtils.intToStartStopTime(shareRule.rule.time);
            shareDeviceLayoutShareTimeQuantum.setText(time);
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.share_device_layout_cl_ch:
                // The channel screen needs both the rule and the device, so the tap is ignored
                // until both exist.
                if(shareRule!=null&&mDeviceInfoBean!=null)
                    ((HomeAcitivty)mActivity).creatShareShowChannelFragment(shareRule,mDeviceInfoBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void leftClick() {
        // Goes back only when flagLeftClick reports false; the base handler runs in either case.
        if(!flagLeftClick()){
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public ShareDeviceShareFragmentPresenter creatPersenter() {
        return new ShareDeviceShareFragmentPresenter();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_device_for_share_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Falls back to an empty string when the device or its property bean is missing.
     */
    public String getDeviceType(){
        if(mDeviceInfoBean!=null&&mDeviceInfoBean.getmDevicePropertyBean()!=null) {
            return mDeviceInfoBean.getmDevicePropertyBean().getDevType();
        }
        return "";

    }
}
