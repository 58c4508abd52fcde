/*
 * Lets the user choose what a share grants, kept as one summed permission value, as one step
 * inside a ShareNewFragment parent. setInit fixes the mode and rule. init then starts the
 * permission at 1 for a new share or at the rule's power when editing, and fills the adapter with
 * one row per entry of the share_device_context_type array except index 3. Clicking a row adds or
 * subtracts that row's bit, and the select-all control switches the permission between 255 and 9.
 * The title button writes the permission into the rule. For a new share it moves on to channel or
 * type selection; for an edit it converts the rule's times to GMT and saves through the parent.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.ShareTimeContextChannelAdapter;
import com.ml.yunmonitord.databinding.FragmentShareNewContextLayoutBinding;
import com.ml.yunmonitord.model.ShareAdapterItemBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.ShareTimeBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.fragment.SharingPermissionDescriptionDialogFragment;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class ShareNewContextFragment extends BaseFragment<FragmentShareNewContextLayoutBinding> implements TitleViewForStandard.TitleClick, ShareTimeContextChannelAdapter.ItemClick {

    public static final String TAG = "ShareNewContextFragment";


    private int type = 1; //1 新建  其他编辑  下同
    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;

    /**
     * Sum of the bits of every checked row; it is created in init, so setPermission must not run
     * before init.
     */
    private ObservableField<Integer> permission; //权限值
    private ShareTimeContextChannelAdapter shareTimeContextChannelAdapter;

    /**
     * Sets the value and forces a binding refresh even when it is unchanged.
     */
    public void setPermission(int perm) {
        permission.set(perm);
        permission.notifyChange();
    }

    public void setInit(int type, UserInfoBean user, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        // Must be called before init, which reads type and shareRule to choose the title text and
        // the starting permission.
        this.type = type;
        this.user = user;
        this.shareRule = shareRuleHasPowerBean;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_new_context_layout;
    }


    @Override
    protected void init() {
        // Edit mode also falls back to the new-share setup when no rule was given; the right title
        // button then reads Next instead of Complete.
        if (type == 1 || shareRule == null) {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_rule), mActivity.getResources().getString(R.string.next), this);
            // A new share starts with only bit 1, matching the first row, which creatWeekItem
            // checks.
            permission = new ObservableField<>(1);
        } else {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_rule), mActivity.getResources().getString(R.string.complete), this);
            permission = new ObservableField<>(shareRule.power);

        }
        getViewDataBinding().setPermission(permission);

        getViewDataBinding().selectAllTime.setOnClickListener(this);

        getViewDataBinding().shareDeviceForShareLayoutTv.setOnClickListener(this);//点击弹出对话框


        shareTimeContextChannelAdapter = new ShareTimeContextChannelAdapter();
        shareTimeContextChannelAdapter.setListener(this);
        getViewDataBinding().rv.setAdapter(shareTimeContextChannelAdapter);
        parsePower();
    }

    /**
     * 匹配分享权限显示
     */
    private void parsePower() {
        List<ShareAdapterItemBean> shareAdapterItemBeans = creatWeekItem();
        shareTimeContextChannelAdapter.setData(shareAdapterItemBeans);
    }


    private List<ShareAdapterItemBean> creatWeekItem() {
        List<ShareAdapterItemBean> weeks = new ArrayList<>();
        // The array index decides each row's meaning. Index 3 never gets a row, so list positions
        // after it are one lower than array indexes, and OnItemClick is keyed by list position.
        String[] objects = mActivity.getResources().getStringArray(R.array.share_device_context_type);
        if (type == 1 || shareRule == null) {//属于新建或者 当前无权限为null
            for (int i = 0; i < objects.length; i++) {
                if (i == 0) {
                    weeks.add(new ShareAdapterItemBean(objects[i], true, 2));
                } else {
                    if (i == 3) {//跳过

                    } else if (i == 5) {//wifi设备显示报警配置
                        String s = null;
                        // Only on the new-share path, a WiFi-type parent device shows the
                        // alarm-config text for index 5 instead of the array entry.
                        if (((ShareNewFragment) getParentFragment()).getDeviceInfoBean().getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                            s = MyApplication.getResourcesContext().getResources().getString(R.string.alarm_config_permisson);
                        } else {
                            s = objects[i];
                        }
                        weeks.add(new ShareAdapterItemBean(s, false, 2));
                    } else {
                        weeks.add(new ShareAdapterItemBean(objects[i], false, 2));
                    }
                }

            }

        } else {
            for (int i = 0; i < objects.length; i++) {
                ShareAdapterItemBean shareAdapterItemBean = null;
                boolean b = false;
                // A row starts checked when its ShareWeekAndContentUtils helper returns a negative
                // value for the rule's power.
                switch (i) {
                    case 3://跳过该索引
                        // continue skips the add below, so index 3 gets no row in edit mode
                        // either.
                        continue;
                    case 5:
                        b = ShareWeekAndContentUtils.hasAIConfiguration(shareRule.power) < 0;
                        break;
                    case 0:
                        b = ShareWeekAndContentUtils.hasVideo(shareRule.power) < 0;
                        break;
                    case 1:
                        b = ShareWeekAndContentUtils.hasVideoControl(shareRule.power) < 0;
                        break;
                    case 2:
                        b = ShareWeekAndContentUtils.hasDeviceSet(shareRule.power) < 0;
                        break;

                    case 4:
                        b = ShareWeekAndContentUtils.hasPushAlarm(shareRule.power) < 0;
                        break;
                    case 6:
                        b = ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0;
                        break;
                    case 7:
                        b = ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0;
                        break;

                }
                shareAdapterItemBean = new ShareAdapterItemBean(objects[i], b, 2);
                weeks.add(shareAdapterItemBean);
            }
        }
        return weeks;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * 点击事件响应
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back://对返回键响应
                mActivity.onBackPressed();
                break;
            case R.id.select_all_time:

                // When the permission counts as full, it is reset to 9 and every row but the first
                // is cleared; otherwise it becomes 255, all eight low bits set, and every row is
                // checked.
                if (ShareWeekAndContentUtils.hasAllPermissionBoolean(permission.get())) {
                    //点击全選  做不全選
                    setPermission(9);
                    weekSelectAll(false);
                } else {
                    //点击全选  做全选
                    setPermission(255);
                    weekSelectAll(true);
                }
                break;
            case R.id.tv_right://跳转到下一界面
                if (type == 1) {
                    // For a new share, shareRule must already be set, since power is written
                    // without a null check.
                    shareRule.power = permission.get();
                    // Only an NVR parent device goes on to channel selection; other devices go
                    // straight to the type step.
                    if (((ShareNewFragment) getParentFragment()).getDeviceInfoBean() != null && ((ShareNewFragment) getParentFragment()).getDeviceInfoBean().getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {//NVR选择通道
                        ((ShareNewFragment) getParentFragment()).creatShareNewChannelFragment(1, user, shareRule);


                    } else {
                        ((ShareNewFragment) getParentFragment()).creatShareNewType(shareRule);
                    }
                } else {
                    // Editing needs an existing rule; without one, a data-error toast is shown and
                    // nothing is saved.
                    if (shareRule != null) {
                        shareRule.power = permission.get();
                        //开始转时区
                        shareRule.rule.week = ((int) (TimeZoneUtil.localTimeToGMTHour() * 100.0) << 16) + shareRule.rule.week;
                        // Slots are converted to GMT until the first one whose start and end both
                        // equal the zero-hour string; that slot and later slots stay as they were.
                        for (ShareTimeBean shareTimeBean : shareRule.rule.time) {
                            if (shareTimeBean.start.equals(mActivity.getResources().getString(R.string.zero_hour)) && shareTimeBean.end.equals(mActivity.getResources().getString(R.string.zero_hour))) {
                                break;
                            } else {
                                shareTimeBean.start = TimeZoneUtil.localTimeToGMT(shareTimeBean.start);
                                shareTimeBean.end = TimeZoneUtil.localTimeToGMT(shareTimeBean.end);
                            }
                        }

                        ((ShareNewFragment) getParentFragment()).editShare(user, shareRule);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }

                }


                break;
            case R.id.share_device_for_share_layout_tv:
                SharingPermissionDescriptionDialogFragment sharingPermissionDescriptionDialogFragment = new SharingPermissionDescriptionDialogFragment();
                sharingPermissionDescriptionDialogFragment.setTransparentBg(true);
                // The dialog is shown as a child fragment with a transparent background and the
                // parent's device info.
                sharingPermissionDescriptionDialogFragment.setDeviceInfoBean(((ShareNewFragment) getParentFragment()).getDeviceInfoBean());
                sharingPermissionDescriptionDialogFragment.show(getChildFragmentManager(), "SharingPermissionDescriptionDialogFragment");
                break;

        }
    }


    /**
     * The first row is always kept checked and every other row takes b; the caller changes the
     * permission value separately.
     */
    private void weekSelectAll(boolean b) {
        if (shareTimeContextChannelAdapter != null) {
            List<ShareAdapterItemBean> list = shareTimeContextChannelAdapter.getList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        list.get(i).setIsselect(true);
                    } else {
                        list.get(i).setIsselect(b);
                    }

                }
                shareTimeContextChannelAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 权限项点击后更新权限值
     */
    @Override
    public void OnItemClick(ShareAdapterItemBean shareAdapterItemBean, int position) {
        // A row reported as selected adds its bit; otherwise the same bit is subtracted.
        if (shareAdapterItemBean.isIsselect()) {
            // Positions are list positions: position 3 is array index 4 (16), 4 is index 5 (64), 5
            // is index 6 (2) and 6 is index 7 (128). For example, permission 1 with position 1
            // checked becomes 5.
            switch (position) {
                case 0:
                    setPermission(permission.get() + 1);//查看
                    break;
                case 1:
                    setPermission(permission.get() + 4);//操控权
                    break;
                case 2:
                    setPermission(permission.get() + 32);//管理权
                    break;
                case 3:
                    setPermission(permission.get() + 16);//推送报警
                    break;
                case 4:
                    setPermission(permission.get() + 64);//智能报警  ai配置
                    break;
                case 5:
                    setPermission(permission.get() + 2);//录像回看
                    break;
                case 6:
                    setPermission(permission.get() + 128);//云端回看
                    break;
            }

        } else {
            // Clearing a row subtracts the same bit that checking it added; e.g. 5 with position 1
            // cleared returns to 1.
            switch (position) {
                case 0:
                    setPermission(permission.get() - 1);//查看
                    break;
                case 1:
                    setPermission(permission.get() - 4);//操控权
                    break;
                case 2:
                    setPermission(permission.get() - 32);//管理权
                    break;
                case 3:
                    setPermission(permission.get() - 16);//推送报警
                    break;
                case 4:
                    setPermission(permission.get() - 64);//智能报警  ai配置
                    break;
                case 5:
                    setPermission(permission.get() - 2);//录像回看
                    break;
                case 6:
                    setPermission(permission.get() - 128);//云端回看
                    break;
            }
        }
    }

    @Override
    public void onFastClick(View view) {

    }

}
