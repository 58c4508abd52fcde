package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvanor.seeeasyf.R;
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
public class ShareDeviceForChannelFragment extends BaseFragment<ShareDeviceForChannelLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareDeviceForChannelFragment";
    private ObservableField<Boolean> select;
    private final List<DeviceInfoBean> childs = new ArrayList<>();
    private ObservableField<Integer> value;
    private ShareDeviceForDayFragment.CheckItemAdapter adapter;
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
        childs.addAll(((ShareDeviceFragment) getParentFragment()).getChildList());
        //每个通道一位(最多31个)
        int v = 0;
        List<String> items = new ArrayList<>();
        List<Integer> bits = new ArrayList<>();
        for (int i = 0; i < childs.size() && i < 31; i++) {
            items.add(Utils.childDeviceInfoBeanName(childs.get(i).getDeviceName()));
            bits.add(1 << i);
            if (type == ShareDeviceFragment.CHILD_TYPE_CREAT || isShared(childs.get(i).getDeviceId())) {
                v |= 1 << i;
            }
        }
        value = new ObservableField<>(v);
        select = new ObservableField<>(v == allValue());
        getViewDataBinding().setSelect(select);
        getViewDataBinding().selectAllTime.setOnClickListener(this);
        adapter = new ShareDeviceForDayFragment.CheckItemAdapter(items, bits, value);
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
    }

    private int allValue() {
        int n = Math.min(childs.size(), 31);
        return n == 31 ? 0x7fffffff : (1 << n) - 1;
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
                adapter.setValue(value.get() == allValue() ? 0 : allValue());
                select.set(value.get() == allValue());
                select.notifyChange();
                break;
            case R.id.tv_right:
                if (value.get() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_channel));
                    break;
                }
                List<ShareChBean> list = new ArrayList<>();
                ArrayList<String> deleteCh = new ArrayList<>();
                for (int i = 0; i < childs.size() && i < 31; i++) {
                    DeviceInfoBean child = childs.get(i);
                    if ((value.get() & (1 << i)) != 0) {
                        ShareChBean bean = new ShareChBean();
                        bean.setCh(i + 1);
                        bean.setIotId(child.getDeviceId());
                        bean.setDeviceName(child.getDeviceName());
                        list.add(bean);
                    } else if (isShared(child.getDeviceId())) {
                        deleteCh.add(child.getDeviceId());
                    }
                }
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
