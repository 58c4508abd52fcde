/*
 * Builds the permission step of a share rule. Each checklist row toggles one bit in `permission`.
 * The title's right button writes the mask back into the `ShareRuleHasPowerBean` handed over by
 * `setInit`. `setInit` must run before `init`, because `init` reads `shareRule.power` and the
 * parent `ShareDeviceFragment`'s device. Row i maps to `POWER_BITS[i]`, so the string array order
 * and the bit table must stay aligned, and surplus entries on either side are dropped. On submit,
 * `isLastStep` decides whether the flow ends through `parent.ruleComplete` or passes the same bean
 * on to the channel step.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.ShareDeviceForChannelAdapter;
import com.ixvanor.seeeasyf.bean.ShareAdapterItemBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.databinding.ShareDeviceForContextLayoutBinding;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享规则第三步：分享内容(权限位)。实时视频(0x01)总是有；NVR 下一步选通道，否则完成。
 */
public class ShareDeviceForContextFragment extends BaseFragment<ShareDeviceForContextLayoutBinding> implements TitleViewForStandard.TitleClick, ShareDeviceForChannelAdapter.ItemClick {
    public static final String TAG = "ShareDeviceForContextFragment";
    /**
     * 与 share_device_context_type 各项对应的权限位(同 ShareWeekAndContentUtils.intToPower)：
     * 实时视频、视频调节、设备设置、时间设置、推送告警、告警配置、本地录像回放、云视频
     */
    private static final Integer[] POWER_BITS = {0x01, 0x04, 0x20, 0x08, 0x10, 0x40, 0x02, 0x80};
    /**
     * Live mask bound to the layout. It is the only source the submit step reads, and the row
     * flags in `items` are kept in step with it by the click handlers.
     */
    private ObservableField<Integer> permission;
    private ShareDeviceForChannelAdapter adapter;
    /**
     * Row models given to the adapter. Select-all changes their `isselect` flags directly instead
     * of building new rows.
     */
    private final List<ShareAdapterItemBean> items = new ArrayList<>();
    /**
     * `CHILD_TYPE_CREAT` for a new rule, anything else is treated as an edit. It picks both the
     * title button text and the next step.
     */
    private int type = ShareDeviceFragment.CHILD_TYPE_CREAT;
    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;

    /**
     * Must be called before the fragment is shown, since `init` dereferences `shareRule` without a
     * null check.
     */
    public void setInit(int type, UserInfoBean user, ShareRuleHasPowerBean shareRule) {
        this.type = type;
        this.user = user;
        this.shareRule = shareRule;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_device_for_context_layout;
    }

    @Override
    protected void init() {
        // The button reads "complete" when this page ends the flow and "next" when a channel step
        // follows.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_content), mActivity.getResources().getString(isLastStep() ? R.string.complete : R.string.next), this);
        // OR with 0x01 keeps live video set even when the stored power lacks it. For example,
        // power 0x24 becomes 0x25, so row 0 and the rows for 0x04 (index 1) and 0x20 (index 2)
        // start checked.
        permission = new ObservableField<>(shareRule.power | 0x01);
        getViewDataBinding().setPermission(permission);
        getViewDataBinding().selectAllTime.setOnClickListener(this);
        String[] names = mActivity.getResources().getStringArray(R.array.share_device_context_type);
        items.clear();
        // Bounded by both arrays, so a longer string array or bit table simply leaves its tail
        // unused.
        for (int i = 0; i < names.length && i < POWER_BITS.length; i++) {
            items.add(new ShareAdapterItemBean(names[i], (permission.get() & POWER_BITS[i]) != 0, ShareAdapterItemBean.TYPE_RULE));
        }
        adapter = new ShareDeviceForChannelAdapter();
        adapter.setListener(this);
        adapter.setData(items);
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
    }

    /**
     * Edits always finish on this page. A new rule continues to channel selection only for an NVR
     * device, read from the parent, so this fragment must be hosted inside `ShareDeviceFragment`
     * or the cast fails.
     */
    private boolean isLastStep() {
        DeviceInfoBean deviceInfoBean = ((ShareDeviceFragment) getParentFragment()).getDeviceInfoBean();
        return type != ShareDeviceFragment.CHILD_TYPE_CREAT || !DevicePkTypeUtil.isNvrDevice(deviceInfoBean);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.select_all_time:
                // `POWER_BITS` sums to 0xff, so any smaller mask means some bit is missing and the
                // click selects everything. A full 0xff toggles back to live video only (0x01).
                boolean all = permission.get() < 0xff;
                for (int i = 0; i < items.size(); i++) {
                    //实时视频总是选中
                    items.get(i).setIsselect(all || i == 0);
                }
                setPermission(all ? 0xff : 0x01);
                break;
            case R.id.tv_right:
                // Writes into the bean shared with the earlier steps. The OR keeps live video in
                // the saved rule even if its row was cleared.
                shareRule.power = permission.get() | 0x01;
                ShareDeviceFragment parent = (ShareDeviceFragment) getParentFragment();
                if (isLastStep()) {
                    // An empty channel-deletion list, since no channel step took place on this
                    // path.
                    parent.ruleComplete(type, user, shareRule, new ArrayList<String>());
                } else {
                    parent.creatShareChannelFragment(type, user, shareRule);
                }
                break;
        }
    }

    /**
     * `notifyChange` after `set` makes bound views refresh even when `set` sees no change.
     */
    private void setPermission(int value) {
        permission.set(value);
        permission.notifyChange();
    }

    @Override
    public void OnItemClick(ShareAdapterItemBean bean, int position) {
        // The mask follows the row's `isIsselect` flag as reported by the adapter. For example,
        // mask 0x01 with row 3 checked gives 0x01 | 0x08 = 0x09, and unchecking it again gives
        // 0x09 & ~0x08 = 0x01.
        setPermission(bean.isIsselect() ? permission.get() | POWER_BITS[position] : permission.get() & ~POWER_BITS[position]);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets the parent remove this page when back is pressed.
        return false;
    }
}
