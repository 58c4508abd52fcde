/*
 * Lets the user choose which channels of a device to share, in a share rule for a given user. init
 * copies the child device list from the parent ShareDeviceFragment and builds one selectable row
 * per child; in create mode every row starts selected, in edit mode only channels already in the
 * rule. The select-all flag is recomputed after each change. Complete builds the new channel list,
 * collects previously shared channels the user removed, and passes both with the rule to the
 * parent's ruleComplete.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.ShareDeviceForChannelAdapter;
import com.ixvanor.seeeasyf.bean.ShareAdapterItemBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.ShareChBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.databinding.ShareDeviceForChannelLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * NVR 分享的通道：从子设备中多选，写入规则的 sharelist；编辑时去掉的通道随修改一并提交删除。
 */
public class ShareDeviceForChannelFragment extends BaseFragment<ShareDeviceForChannelLayoutBinding> implements TitleViewForStandard.TitleClick, ShareDeviceForChannelAdapter.ItemClick {
    public static final String TAG = "ShareDeviceForChannelFragment";
    private ObservableField<Boolean> select;
    /**
     * childs and items are parallel: the row at index i describes child i, and complete relies on
     * that pairing.
     */
    private final List<DeviceInfoBean> childs = new ArrayList<>();
    private final List<ShareAdapterItemBean> items = new ArrayList<>();
    private ShareDeviceForChannelAdapter adapter;
    /**
     * CHILD_TYPE_CREAT preselects every channel; any other value preselects only channels already
     * shared by shareRule.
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
        return R.layout.share_device_for_channel_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_channel), mActivity.getResources().getString(R.string.complete), this);
        childs.clear();
        // The parent must be a ShareDeviceFragment; it supplies the child devices and receives the
        // result.
        childs.addAll(((ShareDeviceFragment) getParentFragment()).getChildList());
        items.clear();
        for (DeviceInfoBean child : childs) {
            ShareAdapterItemBean item = new ShareAdapterItemBean(Utils.childDeviceInfoBeanName(child.getDeviceName()),
                    type == ShareDeviceFragment.CHILD_TYPE_CREAT || isShared(child.getDeviceId()), ShareAdapterItemBean.TYPE_CHANNEL);
            item.setDeviceId(child.getDeviceId());
            items.add(item);
        }
        select = new ObservableField<>(isSelectAll());
        getViewDataBinding().setSelect(select);
        getViewDataBinding().selectAllTime.setOnClickListener(this);
        adapter = new ShareDeviceForChannelAdapter();
        adapter.setListener(this);
        adapter.setData(items);
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
    }

    private boolean isSelectAll() {
        for (ShareAdapterItemBean item : items) {
            if (!item.isIsselect()) return false;
        }
        // An empty list never counts as all selected, so the select-all control starts off when
        // there are no channels.
        return items.size() > 0;
    }

    private void setSelect(boolean b) {
        select.set(b);
        select.notifyChange();
    }

    @Override
    public void OnItemClick(ShareAdapterItemBean bean, int position) {
        // Only recomputes the select-all flag from the rows' current selection.
        setSelect(isSelectAll());
    }

    private boolean isShared(String iotId) {
        if (shareRule == null || shareRule.sharelist == null) {
            return false;
        }
        for (ShareChBean bean : shareRule.sharelist) {
            if (iotId.equals(bean.getIotId())) return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.select_all_time:
                // If every row is selected this clears them all, otherwise it selects them all.
                boolean all = !isSelectAll();
                for (ShareAdapterItemBean item : items) {
                    item.setIsselect(all);
                }
                setSelect(all);
                break;
            case R.id.tv_right:
                List<ShareChBean> list = new ArrayList<>();
                ArrayList<String> deleteCh = new ArrayList<>();
                // Loops over the parallel lists; a selected row becomes a share entry, while an
                // unselected row that was shared before is added to the delete list.
                for (int i = 0; i < childs.size(); i++) {
                    DeviceInfoBean child = childs.get(i);
                    if (items.get(i).isIsselect()) {
                        ShareChBean bean = new ShareChBean();
                        // The channel number is the 1-based position in the child list; the third
                        // child gets channel 3.
                        bean.setCh(i + 1);
                        bean.setIotId(child.getDeviceId());
                        bean.setDeviceName(child.getDeviceName());
                        list.add(bean);
                    } else if (isShared(child.getDeviceId())) {
                        deleteCh.add(child.getDeviceId());
                    }
                }
                // At least one channel must be selected; otherwise the rule is left unchanged and
                // nothing is sent.
                if (list.isEmpty()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_channel));
                    break;
                }
                // Replaces the rule's channel list, so shareRule must have been set through
                // setInit before complete is tapped.
                shareRule.sharelist = list;
                ((ShareDeviceFragment) getParentFragment()).ruleComplete(type, user, shareRule, deleteCh);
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
