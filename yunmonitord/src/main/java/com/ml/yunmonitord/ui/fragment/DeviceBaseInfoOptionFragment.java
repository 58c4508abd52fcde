/*
 * Shows the device information menu for a device managed by DeviceSetFragment2 and opens sub-pages
 * on tap. initCreat builds the list from the device_base_info_option array, dropping entries the
 * device type cannot use. It then asks the parent to fetch the device's base-info ability. Each
 * tap is checked against the parent's device status and that ability before any page opens, and a
 * toast explains a refusal. handleMessage ignores every message, so all state used here is read
 * from the parent when an entry is tapped.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;

public class DeviceBaseInfoOptionFragment extends BaseFragment<DeviceSetFragment2> implements DeviceSetAdapter.OnItemClick {
    public static final String TAG = "DeviceBaseInfoOptionFragment";
    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;

    private DeviceSetAdapter deviceSetAdapter;


    @Override
    public void initCreat() {
        deviceSetLayoutFl.setVisibility(View.GONE);
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.device_info), this);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(manager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        initItemData();
        // The ability requested here is read later through getBaseInfoAbility in OnItemViewClick;
        // while it is still null, the checks there treat the network, channel and disk entries as
        // unsupported.
        getMyParentFragment().getDeviceBaseInfoAbility();
    }

    private void initItemData() {
        String[] titles = mActivity.getResources().getStringArray(R.array.device_base_info_option);
        ArrayList<TitleItemBean> titleList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TitleItemBean bean = creatTitleBean(titles[i], i);
            if (bean != null)
                titleList.add(bean);
        }
        deviceSetAdapter.setData(titleList);
    }

    /**
     * Maps array positions to item types: 0→519, 1→520, 2→521, 3→529, 4→597. Returning null hides
     * the entry. Indices past 4 get a bean from the argument-less init.
     */
    private TitleItemBean creatTitleBean(String s, int index) {
        TitleItemBean bean = new TitleItemBean();
        switch (index) {
            case 0:
                bean.init(s, R.mipmap.arrow_right_gray, 519);
                break;
            case 1:
                bean.init(s, R.mipmap.arrow_right_gray, 520);
                break;
            case 2:
                bean.init(s, R.mipmap.arrow_right_gray, 521);
                break;
            case 3:
                // child device entry is only shown for NVR devices
                if (DeviceUtils.getDeviceTypeForPk(getMyParentFragment().getDeviceInfoBean()) != DeviceUtils.DeviceTypeForPK.NVR) {
                    bean = null;
                    break;
                }
                bean.init(s, R.mipmap.arrow_right_gray, 529);
                break;
            case 4:
                // The disk entry is hidden only for MINIONS devices; every other type keeps it in
                // the list, though a tap may still be refused in OnItemViewClick.
                if (DeviceUtils.getDeviceTypeForPk(getMyParentFragment().getDeviceInfoBean()) == DeviceUtils.DeviceTypeForPK.MINIONS) {
                    bean = null;
                    break;
                }
                bean.init(s, R.mipmap.arrow_right_gray, 597);
                break;
            default:
                bean.init();
                break;
        }
        return bean;
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void leftClick() {
        if (!flagLeftClick())
            mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void OnItemViewClick(TitleItemBean bean, int pos) {

        // A device status of 3 blocks every entry except basic info (519) with an offline toast.
        // For example, tapping the network entry of a status-3 device shows that toast and never
        // reaches the switch below.
        if (bean.getItemType() != 519 && getMyParentFragment().getDeviceStatus() == 3) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            return;
        }

        int typeItem = bean.getItemType();
        switch (typeItem) {
            case 519:
                getMyParentFragment().creatDeviceBaseInfoFragment();
                break;
            case 520:
                // The network and channel pages both need an ability that is non-null and reports
                // isHasDevInfo; otherwise a not-supported toast is shown instead.
                if (getMyParentFragment().getBaseInfoAbility() != null && getMyParentFragment().getBaseInfoAbility().isHasDevInfo())
                    getMyParentFragment().creatNetworkInfoFragment();
                else
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                break;
            case 521:
                if (getMyParentFragment().getBaseInfoAbility() != null && getMyParentFragment().getBaseInfoAbility().isHasDevInfo())
                    getMyParentFragment().creatChannelInfoFragment();
                else
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                break;
            case 529:
                getMyParentFragment().creatChildFragment();
                break;
            case 597:
                // The disk page is refused when the ability is missing, when it lacks disk
                // management, or when the device type is HVR; any one of these shows the
                // not-supported toast.
                if (getMyParentFragment().getBaseInfoAbility() == null || !getMyParentFragment().getBaseInfoAbility().isHasDiskManage() || DeviceUtils.DeviceType.HVR == DeviceUtils.getDeviceType(getMyParentFragment().getDeviceInfoBean()))
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                else
                    getMyParentFragment().creatDiskInfoFragment();

                break;
        }
    }

}
