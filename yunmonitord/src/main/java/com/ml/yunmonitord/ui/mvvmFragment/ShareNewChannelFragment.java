/*
 * Lets the user pick which child channels of a device a share rule covers, as one step run inside
 * a ShareNewFragment parent. setInit stores the mode, user and rule before init builds the list.
 * The list has one adapter row per child device, and in edit mode a row starts checked when the
 * rule's share list already names that device. The select-all checkbox and the rows are kept in
 * step through selectAll, weekSelectAll and OnItemClick. On Complete the checked rows become
 * ShareChBean entries on the rule, which goes back to the parent either to continue creating a
 * share or, after its times are converted to GMT, to save an edit.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.ShareTimeContextChannelAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.databinding.FragmentShareNewChannelLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareAdapterItemBean;
import com.ml.yunmonitord.model.ShareChBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.ShareTimeBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择通道
 */
public class ShareNewChannelFragment extends BaseFragment<FragmentShareNewChannelLayoutBinding> implements TitleViewForStandard.TitleClick, ShareTimeContextChannelAdapter.ItemClick {

    public static final String TAG = "ShareNewContextFragment";


    /**
     * 1 means a new share; any other value means editing an existing one, as set through setInit.
     */
    private int type = 1;
    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;
    /**
     * Bound to the layout's select-all checkbox; it is created in init, so setSelectAll must not
     * run before init.
     */
    ObservableField<Boolean> selectAll = null;//是否全选
    private ShareTimeContextChannelAdapter shareTimeContextChannelAdapter;
    private List<DeviceInfoBean> childDeviceInfoBean;


    /**
     * A null argument is ignored; notifyChange forces the binding to refresh even when the value
     * did not change.
     */
    public void setSelectAll(Boolean selectAllb) {
        if (selectAllb != null) {
            selectAll.set(selectAllb);
            selectAll.notifyChange();
        }
    }

    /**
     * @param type        1 新建   其他  编辑
     */
    public void setInit(int type, UserInfoBean user, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        // Must be called before init, because init and creatWeekItem read type and shareRule, and
        // Complete writes into shareRule.
        this.type = type;
        this.user = user;
        this.shareRule = shareRuleHasPowerBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_new_channel_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_channel), mActivity.getResources().getString(R.string.complete), this);
        getViewDataBinding().selectAllTime.setOnClickListener(this);
        selectAll = new ObservableField<>(false);
        getViewDataBinding().setSelect(selectAll);
        shareTimeContextChannelAdapter = new ShareTimeContextChannelAdapter();

        shareTimeContextChannelAdapter.setListener(this);

        getViewDataBinding().rv.setAdapter(shareTimeContextChannelAdapter);

        // The parent must be a ShareNewFragment; its device id selects the child devices that get
        // rows. With no children, parseChannel is skipped and the list stays empty.
        childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(((ShareNewFragment) getParentFragment()).getDeviceInfoBean().getDeviceId());//获取该NVR连接的所有子设备


        if (childDeviceInfoBean != null && childDeviceInfoBean.size() != 0) {
            parseChannel();
        }

    }

    /**
     * 匹配通道显示结果
     */
    private void parseChannel() {
        List<ShareAdapterItemBean> weeks = creatWeekItem();
        shareTimeContextChannelAdapter.setData(weeks);
    }


    private List<ShareAdapterItemBean> creatWeekItem() {
        List<ShareAdapterItemBean> weeks = new ArrayList<>();
        if (childDeviceInfoBean != null) {
            // Edit mode also takes this path when the rule has no share list, so every row then
            // starts unchecked.
            if (type == 1 || shareRule == null || shareRule.sharelist == null || shareRule.sharelist.size() == 0) {//新建
                for (int i = 0; i < childDeviceInfoBean.size(); i++) {
                    DeviceInfoBean bean = childDeviceInfoBean.get(i);
                    ShareAdapterItemBean shareAdapterItemBean = new ShareAdapterItemBean(Utils.childDeviceInfoBeanName(bean.getDeviceName()), false, 3);
                    shareAdapterItemBean.setDeviceId(bean.deviceId);
                    weeks.add(shareAdapterItemBean);
                }
            } else {//编辑
                // Stays true only if every child device is found in the share list; e.g. 4
                // children with 3 listed leaves the select-all box off.
                boolean getResult = true;
                for (int i = 0; i < childDeviceInfoBean.size(); i++) {
                    DeviceInfoBean bean = childDeviceInfoBean.get(i);
                    boolean b = false;
                    for (int j = 0; j < shareRule.sharelist.size(); j++) {
                        // A row is checked when any share-list entry's iotId equals the device id.
                        if (shareRule.sharelist.get(j).getIotId().equals(bean.deviceId)) {
                            b = true;
                            break;
                        }
                    }
                    if (!b) {
                        getResult = false;
                    }

                    ShareAdapterItemBean shareAdapterItemBean = new ShareAdapterItemBean(Utils.childDeviceInfoBeanName(bean.getDeviceName()), b, 3);
                    shareAdapterItemBean.setDeviceId(bean.deviceId);
                    weeks.add(shareAdapterItemBean);
                }
                if (getResult) {
                    setSelectAll(true);
                }

            }
        }
        return weeks;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * 对返回键 完成按钮响应
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                //点击完成
                List<ShareChBean> shareChBeans = new ArrayList<>();

                List<ShareAdapterItemBean> weeks = shareTimeContextChannelAdapter.getList();
                for (int i = 0; i < weeks.size(); i++) {
                    if (weeks.get(i).isIsselect()) {
                        ShareChBean shareChBean = new ShareChBean();
                        ShareAdapterItemBean shareAdapterItemBean = weeks.get(i);
                        // Expects a title of "CH" followed by digits, so "CH3" becomes channel 3.
                        shareChBean.setCh(Integer.parseInt(shareAdapterItemBean.getTitle().replace("CH", "")));
                        shareChBean.setIotId(weeks.get(i).getDeviceId());
                        shareChBean.setDeviceName(shareAdapterItemBean.getTitle());
                        shareChBeans.add(shareChBean);
                    }
                }

                // At least one channel must be checked before the rule is passed on.
                if (shareChBeans.size() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_select_channel_share));
                } else {
                    // The checked channels replace the rule's previous share list.
                    shareRule.setSharelist(shareChBeans);
                    if (type == 1) {
                        ((ShareNewFragment) getParentFragment()).creatShareNewType(shareRule);
                    } else {//编辑
                        //开始转时区
                        shareRule.rule.week = ((int) (TimeZoneUtil.localTimeToGMTHour() * 100.0) << 16) + shareRule.rule.week;
                        // Start and end of each slot are converted to GMT until the first slot
                        // whose start and end both equal the zero-hour string; that slot and all
                        // after it are left as they are.
                        for (ShareTimeBean shareTimeBean : shareRule.rule.time) {
                            if (shareTimeBean.start.equals(mActivity.getResources().getString(R.string.zero_hour)) && shareTimeBean.end.equals(mActivity.getResources().getString(R.string.zero_hour))) {
                                break;
                            } else {
                                shareTimeBean.start = TimeZoneUtil.localTimeToGMT(shareTimeBean.start);
                                shareTimeBean.end = TimeZoneUtil.localTimeToGMT(shareTimeBean.end);
                            }
                        }

                        ((ShareNewFragment) getParentFragment()).editShare(user, shareRule);
                    }
                }


                break;
            case R.id.select_all_time://点击全选事件

                // The current checkbox state decides the toggle: when checked every row is
                // cleared, otherwise every row is checked.
                if (selectAll.get().booleanValue()) {
                    //点击全選  做不全選
                    setSelectAll(false);
                    weekSelectAll(false);
                } else {
                    //点击全选  做全选
                    setSelectAll(true);
                    weekSelectAll(true);
                }


                break;

        }
    }

    @Override
    public void onFastClick(View view) {
    }


    /**
     * Applies one selection value to every row and redraws the list; it does nothing while the
     * adapter or its list is missing.
     */
    private void weekSelectAll(boolean b) {
        if (shareTimeContextChannelAdapter != null) {
            List<ShareAdapterItemBean> list = shareTimeContextChannelAdapter.getList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIsselect(b);
                }
                shareTimeContextChannelAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 其中一个选择状态变化时更新全选状态
     */
    @Override
    public void OnItemClick(ShareAdapterItemBean shareAdapterItemBean, int position) {
        // Recomputes select-all from all rows after any row toggles, turning it on only when no
        // row is unchecked.
        List<ShareAdapterItemBean> list = shareTimeContextChannelAdapter.getList();
        boolean b = true;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isIsselect()) {
                b = false;
                break;
            }
        }
        setSelectAll(b);
    }

}
