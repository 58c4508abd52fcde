/*
 * Lets the user pick the weekdays of a share rule, then opens ShareNewTimeFragment2 in R.id.fl for
 * the next step. obsWeek holds the choice as a seven-bit mask bound to the layout. Item clicks and
 * the select-all control change that mask, while the adapter's items mirror it for display. On
 * next, the mask is packed with the local GMT offset into a ShareRuleBean. Create mode (type 1)
 * wraps it in a new ShareRuleHasPowerBean, while edit mode copies it into the existing rule and
 * passes that on as type 3.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.ShareTimeContextChannelAdapter;
import com.ml.yunmonitord.databinding.FragmentShareNewTimeLayoutBinding;
import com.ml.yunmonitord.model.ShareAdapterItemBean;
import com.ml.yunmonitord.model.ShareRuleBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class ShareNewTimeFragment extends BaseFragment<FragmentShareNewTimeLayoutBinding> implements TitleViewForStandard.TitleClick, ShareTimeContextChannelAdapter.ItemClick {

    public static final String TAG = "ShareNewTimeFragment";

    private ShareTimeContextChannelAdapter shareTimeContextChannelAdapter;
    /**
     * Day mask with bit 6 for the first list item and bits 0 to 5 for the items after it. A value
     * of 127 means every day.
     */
    private ObservableField<Integer> obsWeek;
    private ShareNewTimeFragment2 shareNewTimeFragment2;
    private int type = 1;//1 创建分享，其他为编辑分享
    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;

    /**
     * notifyChange follows set so that views bound to the mask refresh on every update.
     */
    public void setObsWeek(Integer obsWeek) {
        this.obsWeek.set(obsWeek);
        this.obsWeek.notifyChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_new_time_layout;
    }

    /**
     * Must be called before init. Type 1 starts from an empty mask. Any other type reads
     * shareRule.rule.week, so shareRule must be non-null.
     */
    public void setInit(int type, UserInfoBean user, ShareRuleHasPowerBean shareRule) {
        this.type = type;
        this.user = user;
        this.shareRule = shareRule;
    }

    @Override
    protected void init() {
        if (type == 1) {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_time), mActivity.getResources().getString(R.string.next), this);
            obsWeek = new ObservableField<>(0);
        } else {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_time), mActivity.getResources().getString(R.string.next), this);
            obsWeek = new ObservableField<>(shareRule.rule.week);
        }

        getViewDataBinding().selectAllTime.setOnClickListener(this);
        getViewDataBinding().setWeek(obsWeek);
        shareTimeContextChannelAdapter = new ShareTimeContextChannelAdapter();
        shareTimeContextChannelAdapter.setListener(this);
        getViewDataBinding().rv.setAdapter(shareTimeContextChannelAdapter);

        parseWeek();
    }

    private void parseWeek() {

        List<ShareAdapterItemBean> list = creatWeekItem();
        shareTimeContextChannelAdapter.setData(list);
    }

    private List<ShareAdapterItemBean> creatWeekItem() {
        List<ShareAdapterItemBean> list = new ArrayList<>();
        String[] strings = mActivity.getResources().getStringArray(R.array.week_array2);
        if (type == 1 || shareRule == null) {
            for (int i = 0; i < strings.length; i++) {
                list.add(new ShareAdapterItemBean(strings[i], false, 1));
            }
        } else {
            for (int i = 0; i < strings.length; i++) {
                boolean isSelect = false;
                switch (i) {
                    case 0:
                        // In edit mode, an item is marked selected when its day check on the
                        // stored week returns a negative value. Position 0 is checked for Sunday,
                        // position 1 for Monday, and so on up to Saturday at position 6.
                        if (ShareWeekAndContentUtils.hasSunday(shareRule.rule.week) < 0) {
                            isSelect = true;
                        }
                        break;
                    case 1:
                        if (ShareWeekAndContentUtils.hasMonday(shareRule.rule.week) < 0) {
                            isSelect = true;
                        }
                        break;
                    case 2:
                        if (ShareWeekAndContentUtils.hasTuesday(shareRule.rule.week) < 0) {
                            isSelect = true;
                        }
                        break;
                    case 3:
                        if (ShareWeekAndContentUtils.hasWednesday(shareRule.rule.week) < 0) {
                            isSelect = true;
                        }
                        break;
                    case 4:
                        if (ShareWeekAndContentUtils.hasThursday(shareRule.rule.week) < 0) {
                            isSelect = true;
                        }
                        break;
                    case 5:
                        if (ShareWeekAndContentUtils.hasFriday(shareRule.rule.week) < 0) {
                            isSelect = true;
                        }
                        break;
                    case 6:
                        if (ShareWeekAndContentUtils.hasSaturday(shareRule.rule.week) < 0) {
                            isSelect = true;
                        }
                        break;
                    default:
                        break;
                }
                list.add(new ShareAdapterItemBean(strings[i], isSelect, 1));
            }
        }
        return list;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // A child in R.id.fl takes the back press first. ShareNewTimeFragment2 is removed only
        // when its own onBackPressed returns false, and any other child is removed directly. The
        // method returns true while a child exists, so the press goes no further, and returns
        // false when there is no child.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof ShareNewTimeFragment2) {
                boolean isD = ((ShareNewTimeFragment2) fragment).onBackPressed();
                if (!isD) {
                    removeFragment(fragment);
                }
            } else {
                removeFragment(fragment);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.select_all_time:
                // If hasAlldayBoolean reports every day set, the mask becomes 0 and all items are
                // cleared. Otherwise the mask becomes 127 and all items are selected.
                if (ShareWeekAndContentUtils.hasAlldayBoolean(obsWeek.get())) {
                    //全取消了
                    setObsWeek(0);
                    weekSelectAll(false);
                } else {
                    //全选了
                    setObsWeek(127);
                    weekSelectAll(true);
                }
                break;
            case R.id.tv_right:
                ShareRuleBean shareRule = creatShareRule();
                String checkStrings = checkShareBean(shareRule);
                // An empty check result means the rule passed. Edit mode copies only the packed
                // week into the existing rule.
                if (TextUtils.isEmpty(checkStrings)) {
                    //跳下一步
                    if (type == 1) {
                        ShareRuleHasPowerBean shareRuleHasPowerBean = new ShareRuleHasPowerBean();
                        shareRuleHasPowerBean.rule = shareRule;
                        creatShareNewTimeFragment2(1, user, shareRuleHasPowerBean);
                    } else {
                        if (this.shareRule != null) {
                            this.shareRule.rule.week = shareRule.week;
                            creatShareNewTimeFragment2(3, user, this.shareRule);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                        }
                    }
                } else if (!checkStrings.equals(mActivity.getResources().getString(R.string.share_time_info_error))) {
                    ToastUtils.getToastUtils().showToast(mActivity, checkStrings);
                }
                break;
        }
    }

    private void creatShareNewTimeFragment2(int type, UserInfoBean user, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        // A single ShareNewTimeFragment2 instance is reused. It is given data and added only when
        // it is not already attached, so repeated next clicks do not stack copies.
        if (shareNewTimeFragment2 == null) {
            shareNewTimeFragment2 = new ShareNewTimeFragment2();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareNewTimeFragment2)) {
            shareNewTimeFragment2.setInit(type, user, shareRuleHasPowerBean);
            addFragment(shareNewTimeFragment2, R.id.fl, "ShareNewTimeFragment2");
        }
    }

    private String checkShareBean(ShareRuleBean shareRuleBean) {
        //检测week
        if (obsWeek.get() == 0) {
            return mActivity.getResources().getString(R.string.please_set_week);
        } else if (shareRuleBean == null) {
            return mActivity.getResources().getString(R.string.share_time_info_error);
        }
        return "";
    }

    private ShareRuleBean creatShareRule() {
        ShareRuleBean shareRuleBean = new ShareRuleBean();
        shareRuleBean.week = obsWeek.get();
        // With an 8-hour offset and all days chosen, the packed value is (800 << 16) + 127 =
        // 52,428,927. An offset of -5 gives -500 << 16 = -32,768,000 before the mask is added, so
        // the result is negative. The int cast truncates hours*100, so the offset is kept in
        // hundredths of an hour.
        double gmtHour = TimeZoneUtil.localTimeToGMTHour();
        // 高16位存时区偏移（小时*100），低位存星期掩码
        shareRuleBean.week = ((int) (gmtHour * 100) << 16) + shareRuleBean.week;
        return shareRuleBean;
    }

    private void weekSelectAll(boolean b) {
        // Only the items' flags change here; the caller sets the mask itself.
        if (shareTimeContextChannelAdapter != null) {
            List<ShareAdapterItemBean> list = shareTimeContextChannelAdapter.getList();
            if (list != null) {
                for (ShareAdapterItemBean bean : list) {
                    bean.setIsselect(b);
                }
                shareTimeContextChannelAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void OnItemClick(ShareAdapterItemBean shareAdapterItemBean, int i) {
        // Position 0 wraps to bit 6, so it adds 64, while position 1 gives bit 0 (1) and position
        // 6 gives bit 5 (32).
        int item = i - 1;
        if (item == -1) {
            item = 6;
        }
        // The bean's current selection decides the direction: selected adds the bit and unselected
        // subtracts it. Plain arithmetic keeps the mask valid only when the bit is clear before an
        // add and set before a subtract.
        if (shareAdapterItemBean.isIsselect()) {
            setObsWeek(obsWeek.get() + (1 << item));
        } else {
            setObsWeek(obsWeek.get() - (1 << item));
        }
    }
}
