/*
 * Shows basic information for a device inside a DeviceSetFragment2 parent and lets the owner edit
 * one row, the traffic threshold. Rows come from two parent objects. The DeviceInfoBean supplies
 * the name and type. The DevicePropertyBean is copied from the parent in initCreat and again
 * whenever handleMessage sees a matching refresh. initItemData turns each device_base_info entry
 * into a row through creatTitleBean, which returns null for the four network rows when the device
 * type is not 1. Tapping the threshold row opens SetEditDialogFragment, and selectSureSetEdit
 * validates the typed value before passing it to the parent's presenter.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.DeviceBaseInfoBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;

public class DeviceBaseInfoFragment extends BaseFragment<DeviceSetFragment2> implements DeviceSetAdapter.OnItemClick {
    public static final String TAG = "DeviceBaseInfoFragment";

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;
    private DeviceSetAdapter deviceSetAdapter;

    /**
     * Cached copy of the parent's property bean; it may be null, and each data row then shows the
     * no_information text instead.
     */
    private DevicePropertyBean devicePropertyBean;
    /*存储设备数据*/
    private DeviceBaseInfoBean mDeviceBaseInfo = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        deviceSetLayoutFl.setVisibility(View.GONE);
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.base_info), this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(linearLayoutManager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        // Read from the parent before initItemData, so the first build already uses whatever
        // properties the parent holds.
        devicePropertyBean = getMyParentFragment().getDevicePropertyBean();
        initItemData();
        // Attached after the rows are set; row clicks reach OnItemViewClick.
        deviceSetAdapter.setListener(this);
    }

    /**
     * 初始化各个设置项内容
     */
    private void initItemData() {
        String[] deviceSettingList = mActivity.getResources().getStringArray(R.array.device_base_info);
        ArrayList<TitleItemBean> deviceSetItemTypes = new ArrayList<>();
        for (int i = 0; i < deviceSettingList.length; i++) {
            TitleItemBean tb = creatTitleBean(deviceSettingList[i], i);
            // A null bean marks a row hidden for this device type and is skipped, so devices whose
            // type is not 1 lose the four network rows.
            if (tb != null) {
                deviceSetItemTypes.add(tb);
            }
        }
        deviceSetAdapter.setData(deviceSetItemTypes);
    }

    /**
     * 创建相应的设置项
     *
     * @param str
     * @return
     */
    private TitleItemBean creatTitleBean(String str, int position) {
        TitleItemBean titleItemBean = new TitleItemBean();
        if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[0])) {
            // Prefers the nickname, and falls back to the device name when the nickname is null or
            // empty (TextUtils.isEmpty treats both alike).
            titleItemBean.init(str, 0, TextUtils.isEmpty(getMyParentFragment().getDeviceInfoBean().getDeviceNickName()) ? getMyParentFragment().getDeviceInfoBean().getDeviceName() : getMyParentFragment().getDeviceInfoBean().getDeviceNickName(), 522);
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[1])) {
            String t = mActivity.getResources().getString(R.string.no_information);
            titleItemBean.init(str, 0, devicePropertyBean != null ? devicePropertyBean.getDevType() : t, 523);
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[2])) {
            String t = mActivity.getResources().getString(R.string.no_information);
            titleItemBean.init(str, 0, devicePropertyBean != null ? ("" + devicePropertyBean.getSerialNo()) : t, 524);
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[3])) {
            String t = mActivity.getResources().getString(R.string.no_information);
            titleItemBean.init(str, 0, devicePropertyBean != null ? ("" + devicePropertyBean.getChanNum()) : t, 525);
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[4])) {
            String t = mActivity.getResources().getString(R.string.no_information);
            titleItemBean.init(str, 0, devicePropertyBean != null ? ("" + devicePropertyBean.getAlarmInCount()) : t, 526);
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[5])) {
            String t = mActivity.getResources().getString(R.string.no_information);
            titleItemBean.init(str, 0, devicePropertyBean != null ? ("" + devicePropertyBean.getAlarmOutCount()) : t, 527);
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[6])) {
            String t = mActivity.getResources().getString(R.string.no_information);
            // Version and build date are joined with one space; for example, "V1.2" and "B7" give
            // "V1.2 B7".
            titleItemBean.init(str, 0, devicePropertyBean != null ? (devicePropertyBean.getDevVersion() + " " + devicePropertyBean.getBuildDate()) : t, 528);
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[7])) {
            String t = mActivity.getResources().getString(R.string.no_information);
            titleItemBean.init(str, 0, devicePropertyBean != null ? devicePropertyBean.getP2PVersion() : t, 529);
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[8])) {
            String t = mActivity.getResources().getString(R.string.no_information);
            if (devicePropertyBean != null && devicePropertyBean.getNetDefaultConfigBean() != null) {
                // Maps the network type code: 0 gives the unknown-state text, 1 the wired text, 2
                // "WIFI" and 3 "4G". Other codes keep no_information.
                switch (devicePropertyBean.getNetDefaultConfigBean().getNetType()) {
                    case 0:
                        t = mActivity.getResources().getString(R.string.disk_state_unknown);
                        break;
                    case 1:
                        t = mActivity.getResources().getString(R.string.wired);
                        break;
                    case 2:
                        t = "WIFI";
                        break;
                    case 3:
                        t = "4G";
                        break;
                }
            }
            // Rows 8 to 11 are built only when the device type is 1. Otherwise the bean is
            // replaced with null and initItemData leaves the row out.
            if (getMyParentFragment().getDeviceInfoBean().getDeviceType() == 1)
                titleItemBean.init(str, 0, t, 524);
            else
                titleItemBean = null;
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[9])) {
            String t = mActivity.getResources().getString(R.string.no_information);
            if (devicePropertyBean != null && devicePropertyBean.getNetLteConfigBean() != null) {
                // CCID here and IMEI in the next row come from the LTE config; without it, the row
                // keeps no_information.
                t = devicePropertyBean.getNetLteConfigBean().getCCID();
            }
            if (getMyParentFragment().getDeviceInfoBean().getDeviceType() == 1)
                titleItemBean.init(str, 0, t, 524);
            else
                titleItemBean = null;
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[10])) {
            String t = mActivity.getResources().getString(R.string.no_information);
            if (devicePropertyBean != null && devicePropertyBean.getNetLteConfigBean() != null) {
                t = devicePropertyBean.getNetLteConfigBean().getIMEI();
            }
            if (getMyParentFragment().getDeviceInfoBean().getDeviceType() == 1)
                titleItemBean.init(str, 0, t, 524);
            else
                titleItemBean = null;
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[11])) {
            String t = mActivity.getResources().getString(R.string.no_information);
            if (devicePropertyBean != null && devicePropertyBean.getNetDefaultConfigBean() != null) {
                // Filled only when the default net config exists; a threshold of 500 becomes
                // "500MB". Its item type 530 is the only one OnItemViewClick reacts to, which
                // makes this the editable row.
                t = devicePropertyBean.getTrafficThreshold() + "MB";
            }
            if (getMyParentFragment().getDeviceInfoBean().getDeviceType() == 1)
                titleItemBean.init(str, 0, t, 530);
            else
                titleItemBean = null;
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[12])) {
            String t = mActivity.getResources().getString(R.string.no_information);
            if (devicePropertyBean != null && devicePropertyBean.getLastOnlineTime() != null) {
                t = devicePropertyBean.getLastOnlineTime();
            }
            // Unlike rows 8 to 11, the last-online row is shown for every device type.
            titleItemBean.init(str, 0, t, 524);
        }
        else {
            titleItemBean.init();
        }
        return titleItemBean;
    }

    @Override
    public void onFastClick(View view) {
    }

    @Override
    public void onSingleClick(View view) {
    }

    @Override
    public void leftClick() {
        // The activity's back navigation runs only when flagLeftClick() returns false; the base
        // leftClick runs either way.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65585:
                // msg.obj is cast to String and compared with this device's id, so refreshes for
                // other devices are ignored. A match re-reads the parent's property bean and
                // rebuilds every row.
                if (((String) msg.obj).equals(getMyParentFragment().getDeviceInfoBean().getDeviceId())) {
                    devicePropertyBean = getMyParentFragment().getDevicePropertyBean();
                    initItemData();
                }
                break;
            case 65688:
                // With arg1 0, the property bean is re-read from the parent and all rows are
                // rebuilt; other arg1 values change nothing.
                if (msg.arg1 == 0) {
                    devicePropertyBean = getMyParentFragment().getDevicePropertyBean();
                    initItemData();
                }
                break;
        }
        return false;
    }

    @Override
    public void OnItemViewClick(TitleItemBean bean, int childViewId) {
        // Only the threshold row (type 530) responds, and only for devices that DeviceUtils does
        // not classify as MINIONS and whose owned flag is 1.
        if (bean.getItemType() == 530) {
            if (DeviceUtils.getDeviceTypeForPk(getMyParentFragment().getDeviceInfoBean()) != DeviceUtils.DeviceTypeForPK.MINIONS) {
                if (getMyParentFragment().getDeviceInfoBean().getOwned() == 1)
                    creatShowSetEdit(getMyParentFragment().getDeviceInfoBean(), 530);
            }
        }

    }

    private void creatShowSetEdit(DeviceInfoBean bean, int type) {
        if(bean==null){
            return;
        }
        SetEditDialogFragment setEditDialogFragment = new SetEditDialogFragment();
        // The tag lookup in the child fragment manager keeps a second tap from opening another
        // dialog while one with the same tag is present.
        if (!FragmentCheckUtil.dialogFragmentIsShow(setEditDialogFragment) && getChildFragmentManager().findFragmentByTag("SetEditDialogFragment") == null) {
            setEditDialogFragment.init(bean.getDeviceId(), mActivity.getResources().getString(R.string.set_flow_threshold), type);
            setEditDialogFragment.show(getChildFragmentManager(), "SetEditDialogFragment");
        }
    }

    /**
     * Handles the edited value for type 530 only. The text must parse as an int from 1 to 60000
     * inclusive, and is then sent with the device id through the parent's presenter before
     * returning. Anything else falls through to a toast naming the allowed range, including
     * non-numeric or empty text (the parse exception is swallowed), 0, negatives, or 60001.
     */
    public void selectSureSetEdit(String value, int type) {
        if (type == 530) {
            try {
                int parseInt = Integer.parseInt(value);
                if(parseInt<=60000&&parseInt>0){
                    getMyParentFragment().mPersenter.setFlowThreshold(getMyParentFragment().getDeviceInfoBean().getDeviceId(), parseInt);
                    return;
                }
            } catch (Exception e) {
            }
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.range_traffic_threshold));
        }
    }
}
