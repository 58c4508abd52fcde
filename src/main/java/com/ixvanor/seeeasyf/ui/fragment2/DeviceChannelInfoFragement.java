/*
 * Shows read-only information about one NVR channel's front-end device. init registers on the bus
 * under TAG, sets up the list adapter and sends a child-device info request through the parent
 * device. The reply arrives in CallBack, which re-posts it under TAG. handleMessage then turns the
 * bean into display rows, built by creatAboutDeviceItemBean in the order creatEnum gives. setInfo
 * must be called before init, because both the request and the channel row read deviceInfoBean.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DevcieBaseInfoAdapter;
import com.ixvanor.seeeasyf.bean.AboutDeviceItemBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.NVRChildDeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DevcieBaseInfoLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.ClipboardManagerUtil;
import com.ixvanor.seeeasyf.util.OSDUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于通道：经父设备（NVR）的 TransControlv2 读取该通道前端设备的信息（65686）。
 */
public class DeviceChannelInfoFragement extends BaseFragment<DevcieBaseInfoLayoutBinding>
        implements TitleViewForStandard.TitleClick, DevcieBaseInfoAdapter.Click, LiveDataBusController.LiveDataBusCallBack, HttpResultCallBack {
    public static final String TAG = "DeviceChannelInfoFragement";
    /**
     * Created in init before getChannelInfo sends the request whose reply handleMessage writes
     * into it.
     */
    private DevcieBaseInfoAdapter devcieBaseInfoAdapter;
    /**
     * Set by setInfo. It supplies the channel number and the parent device id, and it is
     * dereferenced without a null check.
     */
    private DeviceInfoBean deviceInfoBean;

    public void setInfo(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.devcie_base_info_layout;
    }

    @Override
    protected void init() {
        // Registering before the request goes out gives the reply that CallBack re-posts under TAG
        // a receiver. onDestroyView removes this registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.about_channels), this);
        devcieBaseInfoAdapter = new DevcieBaseInfoAdapter();
        devcieBaseInfoAdapter.setListener(this);
        getViewDataBinding().rv.setAdapter(devcieBaseInfoAdapter);
        getChannelInfo();
    }

    private void getChannelInfo() {
        try {
            // The helper's bean for this channel is serialised with Gson and reparsed into the
            // JSONObject form aliyunService takes. Any failure here, including a null
            // deviceInfoBean, is caught and only printed, leaving the list empty with no toast.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(OSDUtil.creatTransControlV2NVRBeanGetChildDeviceInfo(deviceInfoBean.getChannelNo())));
            // The request goes to the parent device's TransControlv2 service, and 65686 is the
            // code that tags the reply. 65592 is sent to DeviceSettingFragment only when this call
            // returns true; CallBack later sends the matching 65593 with the same 65686 argument.
            if (DeviceListController.getInstance().aliyunService(65686, deviceInfoBean.getFatherDeviceId(), "TransControlv2", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65686, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        // The result bundle is read first, so a message whose obj is not a ParcelablePoolObject
        // throws here.
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, 65686, 0));
        // Re-posts the reply under TAG so it reaches handleMessage. what and arg1 are kept, and
        // obj carries the success_msg parcelable only when arg1 is 0; otherwise it is null.
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, msg.what, msg.arg1, 0, msg.arg1 == 0 ? data.getParcelable("success_msg") : null));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65686:
                // Needs both a zero status and the expected bean type. A success reply carrying
                // anything else still shows the failure toast.
                if (msg.arg1 == 0 && msg.obj instanceof NVRChildDeviceInfoBean) {
                    devcieBaseInfoAdapter.setData(creatAboutDeviceItemBean(creatEnum(), (NVRChildDeviceInfoBean) msg.obj));
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.failed_to_obtain_channel_information));
                }
                break;
        }
        return false;
    }

    /**
     * Fixes the on-screen row order: channel number, serial number, hardware version, software
     * version, alarm inputs, alarm outputs. creatAboutDeviceItemBean follows this list, not the
     * order of its own switch.
     */
    public List<DeviceSetFragmentHelp.AboutDeviceType> creatEnum() {
        List<DeviceSetFragmentHelp.AboutDeviceType> types = new ArrayList<>();
        types.add(DeviceSetFragmentHelp.AboutDeviceType.channel_number);
        types.add(DeviceSetFragmentHelp.AboutDeviceType.front_end_device_serial_number);
        types.add(DeviceSetFragmentHelp.AboutDeviceType.hardware_version_number);
        types.add(DeviceSetFragmentHelp.AboutDeviceType.software_version_number);
        types.add(DeviceSetFragmentHelp.AboutDeviceType.alarm_in);
        types.add(DeviceSetFragmentHelp.AboutDeviceType.alarm_out);
        return types;
    }

    public List<AboutDeviceItemBean> creatAboutDeviceItemBean(List<DeviceSetFragmentHelp.AboutDeviceType> types, NVRChildDeviceInfoBean bean) {
        List<AboutDeviceItemBean> itemBeans = new ArrayList<>();
        // Only entries 4 and 5 of this array are used, as the alarm-in and alarm-out labels, so
        // the array must hold at least six entries.
        String[] itemsName = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.device_base_info);
        int ch = deviceInfoBean.getChannelNo();
        for (DeviceSetFragmentHelp.AboutDeviceType t : types) {
            AboutDeviceItemBean itemBean = null;
            switch (t) {
                case channel_number:
                    // Single-digit channels get a leading zero: channel 5 shows as CH05, channel
                    // 12 as CH12.
                    itemBean = new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.channel_number),
                            "CH" + (ch < 10 ? ("0" + ch) : ch), t, -1, -1);
                    break;
                case hardware_version_number:
                    itemBean = new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.hardware_version_number),
                            bean.getHardwareVersion(), t, -1, -1);
                    break;
                case software_version_number:
                    itemBean = new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.software_version_number),
                            bean.getSoftwareVersion(), t, -1, -1);
                    break;
                case front_end_device_serial_number:
                    // This is the only row given the copy icon; onImClick copies its text when
                    // that icon is tapped.
                    itemBean = new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.front_end_device_serial_number),
                            bean.getSerialNumber(), t, R.mipmap.copy, -1);
                    break;
                case alarm_in:
                    // A missing port count shows as 0 rather than the text null; a count of 4
                    // shows as 4.
                    itemBean = new AboutDeviceItemBean(itemsName[4], bean.getAlarmInPortNum() == null ? "0" : "" + bean.getAlarmInPortNum(), t, -1, -1);
                    break;
                case alarm_out:
                    itemBean = new AboutDeviceItemBean(itemsName[5], bean.getAlarmOutPortNum() == null ? "0" : "" + bean.getAlarmOutPortNum(), t, -1, -1);
                    break;
            }
            // A type with no case above yields no row and is dropped without notice.
            if (itemBean != null) {
                itemBeans.add(itemBean);
            }
        }
        return itemBeans;
    }

    @Override
    public void onImClick(AboutDeviceItemBean bean, int position) {
        // Only the serial number row reacts to an icon tap, and the item's text is what goes to
        // the clipboard.
        if (bean.getType() == DeviceSetFragmentHelp.AboutDeviceType.front_end_device_serial_number) {
            ClipboardManagerUtil.copy(bean.getContext());
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_serial_number_copied));
        }
    }

    @Override
    public void onItemClick(AboutDeviceItemBean bean, int position) {

    }

    @Override
    public void onSwitchClick(AboutDeviceItemBean bean, int position) {

    }

    @Override
    public void onSingleClick(View view) {
        if (view.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in init, before the view is torn down.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
