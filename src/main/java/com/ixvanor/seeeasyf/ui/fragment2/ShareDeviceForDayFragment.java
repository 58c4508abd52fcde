/*
 * Builds the weekday step of a share rule. A seven-row checklist maps row i to bit i of `obsWeek`,
 * and submitting stores the mask in the rule bean, then opens the time step through the parent
 * `ShareDeviceFragment`. `setInit` must run first; in create mode no bean is needed because one is
 * made on submit. In edit mode the passed bean is changed in place, so the later steps and the
 * final submit see the new week.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.ShareDeviceForChannelAdapter;
import com.ixvanor.seeeasyf.bean.ShareAdapterItemBean;
import com.ixvanor.seeeasyf.bean.ShareRuleBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.databinding.ShareDeviceForDayLayoutBinding;
import com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享规则第一步：选择星期。week 低7位，bit0 周一 … bit5 周六，bit6 周日；下一步选时间段。
 */
public class ShareDeviceForDayFragment extends BaseFragment<ShareDeviceForDayLayoutBinding> implements TitleViewForStandard.TitleClick, ShareDeviceForChannelAdapter.ItemClick {
    public static final String TAG = "ShareDeviceForDayFragment";
    /**
     * Current weekday mask, kept to the low seven bits by `init`, select-all and row clicks.
     */
    private ObservableField<Integer> obsWeek;
    private ShareDeviceForChannelAdapter adapter;
    private final List<ShareAdapterItemBean> items = new ArrayList<>();
    /**
     * Create mode starts empty and builds a new bean, while edit mode preloads and reuses the
     * given bean.
     */
    private int type = ShareDeviceFragment.CHILD_TYPE_CREAT;
    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;

    public void setInit(int type, UserInfoBean user, ShareRuleHasPowerBean shareRule) {
        this.type = type;
        this.user = user;
        this.shareRule = shareRule;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_device_for_day_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_time), mActivity.getResources().getString(R.string.next), this);
        // New rules start with no day chosen, while edits keep only the low 7 bits of the stored
        // week. For example, week 0x45 has bits 0, 2 and 6 set, so Monday, Wednesday and Sunday
        // start checked.
        obsWeek = new ObservableField<>(type == ShareDeviceFragment.CHILD_TYPE_CREAT || shareRule == null ? 0 : shareRule.rule.week & 0x7f);
        getViewDataBinding().setWeek(obsWeek);
        getViewDataBinding().selectAllTime.setOnClickListener(this);
        //列表依次为周一~周日，对应 bit0~bit6
        String[] weeks = mActivity.getResources().getStringArray(R.array.week_array);
        items.clear();
        // Capped at seven rows so row index never exceeds bit 6.
        for (int i = 0; i < weeks.length && i < 7; i++) {
            items.add(new ShareAdapterItemBean(weeks[i], (obsWeek.get() & (1 << i)) != 0, ShareAdapterItemBean.TYPE_WEEK));
        }
        adapter = new ShareDeviceForChannelAdapter();
        adapter.setListener(this);
        adapter.setData(items);
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.select_all_time:
                // If the helper reports the week as already full, the click clears every day to 0.
                // Otherwise it sets all seven bits (0x7f).
                boolean all = !ShareWeekAndContentUtils.hasAlldayBoolean(obsWeek.get());
                for (ShareAdapterItemBean item : items) {
                    item.setIsselect(all);
                }
                setObsWeek(all ? 0x7f : 0);
                break;
            case R.id.tv_right:
                // Submitting with no day chosen shows a toast and stays on this page.
                if (obsWeek.get() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_set_week));
                    break;
                }
                // For edits the existing bean is updated in place. A new rule, or a missing bean,
                // gets a fresh bean with an empty rule that the time and permission steps fill in
                // later.
                ShareRuleHasPowerBean bean = shareRule;
                if (type == ShareDeviceFragment.CHILD_TYPE_CREAT || bean == null) {
                    bean = new ShareRuleHasPowerBean();
                    bean.rule = new ShareRuleBean();
                }
                // Only `week` is written here; the time periods are set by the next step.
                bean.rule.week = obsWeek.get();
                ((ShareDeviceFragment) getParentFragment()).creatShareTimeFragment(type, user, bean);
                break;
        }
    }

    /**
     * `notifyChange` forces the binding to refresh even when the value is unchanged.
     */
    private void setObsWeek(int week) {
        obsWeek.set(week);
        obsWeek.notifyChange();
    }

    /**
     * 第 i 行(星期)对应 week 的第 i 位
     */
    @Override
    public void OnItemClick(ShareAdapterItemBean bean, int position) {
        // For example, week 0x01 with row 4 checked gives 0x01 | 0x10 = 0x11, and unchecking row 0
        // then gives 0x10.
        setObsWeek(bean.isIsselect() ? obsWeek.get() | (1 << position) : obsWeek.get() & ~(1 << position));
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // False lets the parent remove this page on back.
        return false;
    }
}
