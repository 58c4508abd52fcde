/*
 * Shows a read-only list of device facts and lets the user copy the serial number. init sends one
 * info request with code 20503 through IPDirectConnectionController. The reply reaches
 * handleMessage through the LiveDataBus registration under TAG, where it is merged with fields
 * already held in deviceInfo to build the rows. setInfo must be called before init, because init
 * reads the operator handle and the device type from deviceInfo. The request posts 65592 to the
 * IpConnectionActivity channel and the reply posts 65593, both with arg1 20503.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DevcieBaseInfoAdapter;
import com.ixvanor.seeeasyf.bean.AboutDeviceItemBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DevcieBaseInfoLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.util.ClipboardManagerUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;
import com.i8h.ipconnection.bean.I8HAboutDeviceBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class I8HDevcieBaseInfoFragment extends BaseFragment<DevcieBaseInfoLayoutBinding>
        implements TitleViewForStandard.TitleClick, DevcieBaseInfoAdapter.Click, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "DevcieBaseInfoFragment";
    List<AboutDeviceItemBean> aboutItems;
    private DevcieBaseInfoAdapter devcieBaseInfoAdapter;
    I8HDeviceInfo deviceInfo = null;

    @Override
    public int getLayoutId() {
        return R.layout.devcie_base_info_layout;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        if (view.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.about_device), this);
        devcieBaseInfoAdapter = new DevcieBaseInfoAdapter();
        getViewDataBinding().rv.setAdapter(devcieBaseInfoAdapter);
        devcieBaseInfoAdapter.setListener(this);
        // The operator value is passed on as the user handle of the request.
        getDeviceBaseInfo(deviceInfo.getOperator(), deviceInfo.getDeviceType());
    }

    @Override
    public boolean onBackPressed() {
        // Always false, so Back is left to the host.
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    public void setData(List<AboutDeviceItemBean> aboutItems) {
        this.aboutItems = aboutItems;
    }

    /**
     * 根据传进来的信息填装Item的数据
     *
     * @param list
     * @param deviceInfo
     * @param bean
     * @return
     */
    public List<AboutDeviceItemBean> creatAboutDeviceItemBean(List<DeviceSetFragmentHelp.AboutDeviceType> list, I8HDeviceInfo deviceInfo, I8HAboutDeviceBean bean) {
        // Builds one row per listed type, in list order, and skips types with no case below.
        // Labels come from the device_base_info string array at fixed indexes (1 to 6, 13 and 14),
        // so that array needs at least 15 entries; the device name label uses its own string.
        // Firmware version and vendor come from the result bean, so bean must be non-null when
        // those types are listed.
        List<AboutDeviceItemBean> dataList = new ArrayList<>();
        String[] device_about_data = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.device_base_info);
        for (DeviceSetFragmentHelp.AboutDeviceType itemDataEnum : list) {
            AboutDeviceItemBean item = null;
            switch (itemDataEnum) {
                case device_name:
                    // An empty device name falls back to the serial number.
                    item = new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.device_name),
                            TextUtils.isEmpty(deviceInfo.getDeviceName()) ? deviceInfo.getSerialNo() : deviceInfo.getDeviceName(), itemDataEnum, -1, -1);
                    break;
                case device_type:
                    String deviceType = getDeviceType(deviceInfo.getDVRType());
                    item = new AboutDeviceItemBean(device_about_data[1], deviceType, itemDataEnum, -1, -1);
                    break;
                case device_sn:
                    // Only the serial row gets the copy icon, which is what onImClick reacts to.
                    item = new AboutDeviceItemBean(device_about_data[2], deviceInfo.getSerialNo(), itemDataEnum, R.mipmap.copy, -1);
                    break;
                case video_channel_no:
                    // Counts are turned into text by concatenation, so 4 becomes "4".
                    item = new AboutDeviceItemBean(device_about_data[3], deviceInfo.getChanNum() + "", itemDataEnum, -1, -1);
                    break;
                case alarm_in:
                    item = new AboutDeviceItemBean(device_about_data[4], deviceInfo.getAlarmInNum() + "", itemDataEnum, -1, -1);
                    break;
                case alarm_out:
                    item = new AboutDeviceItemBean(device_about_data[5], deviceInfo.getAlarmOutNum() + "", itemDataEnum, -1, -1);
                    break;
                case firmware_version:
                    item = new AboutDeviceItemBean(device_about_data[6], bean.getVersion(), itemDataEnum, -1, -1);
                    break;
                case system_manufacturer:
                    item = new AboutDeviceItemBean(device_about_data[13], bean.getVendor(), itemDataEnum, -1, -1);
                    break;
                case ip_address:
                    item = new AboutDeviceItemBean(device_about_data[14], deviceInfo.getIp(), itemDataEnum, -1, -1);
                    break;

            }
            if (item != null) {
                dataList.add(item);
            }
        }
        return dataList;
    }

    /**
     * 获取8H设备类型
     *
     * @param deviceType
     * @return
     */
    private String getDeviceType(int deviceType) {
        // Maps the DVR type code to a label: 8 and 5 give NVR, 3 gives IPC, and anything else,
        // such as 0, gives UNKNOWN.
        String type = "UNKNOWN";
        switch (deviceType) {
            case 8:
                type = "NVR";
                break;
            case 5:
                type = "NVR";
                break;
            case 3:
                type = "IPC";
                break;
            default:
                type = "UNKNOWN";
                break;
        }
        return type;
    }

    /**
     * Fixed row order for the about screen; changing this order reorders the displayed list.
     */
    public List<DeviceSetFragmentHelp.AboutDeviceType> creatAboutI8HEnum() {
        List<DeviceSetFragmentHelp.AboutDeviceType> list = new ArrayList<>();

        list.add(DeviceSetFragmentHelp.AboutDeviceType.device_name);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.device_type);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.device_sn);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.video_channel_no);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.alarm_in);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.alarm_out);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.firmware_version);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.system_manufacturer);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.ip_address);
        return list;
    }

    @Override
    public void onItemClick(AboutDeviceItemBean deviceItemBean, int position) {

    }

    @Override
    public void onSwitchClick(AboutDeviceItemBean deviceItemBean, int position) {

    }

    public void setInfo(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void getDeviceBaseInfo(long userHandle, I8HDeviceInfo.I8HDeviceType I8HDevice) {
        // The request body is {"Type":0,"Dev":1,"Ch":1,"Data":{}}. A JSON failure is only logged,
        // and whatever was built up to that point is still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("Type", 0);
            object.put("Dev", 1);
            object.put("Ch", 1);
            JSONObject objectData = new JSONObject();
            object.put("Data", objectData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        I8HReplayRequsetBean requsetBean = new I8HReplayRequsetBean();
        requsetBean.setUserHandler(userHandle);
        // IPC devices are addressed with channel -1 and every other device type with channel 1.
        int channel = 1;
        if (I8HDevice == I8HDeviceInfo.I8HDeviceType.IPC) {
            channel = -1;
        }
        requsetBean.setChannel(channel);
        requsetBean.setContext(object.toString());
        // Queues the request, then posts 65592 with arg1 20503 to the activity channel;
        // handleMessage posts the matching 65593 when the reply arrives.
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20503, requsetBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                Message.obtain(null, 65592, 20503, 0));
    }

    /**
     * 处理获取到的数据
     *
     * @param msg
     * @return
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20503:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                        Message.obtain(null, 65593, msg.what, 0));
                // An arg1 of 0 means success; the reply carries the same request bean, with its
                // result set to an I8HAboutDeviceBean.
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean requsetBean = ((I8HReplayRequsetBean) msg.obj);
                    I8HAboutDeviceBean bean = (I8HAboutDeviceBean) requsetBean.getResultData();
                    List<AboutDeviceItemBean> list = creatAboutDeviceItemBean(creatAboutI8HEnum(), deviceInfo, bean);
                    devcieBaseInfoAdapter.setData(list);
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getString(R.string.failed_to_obtain_device_information));
                }
                break;
        }
        return false;
    }

    @Override
    public void onImClick(AboutDeviceItemBean deviceItemBean, int position) {
        // Copies the row's text to the clipboard and confirms with a toast; taps on any other row
        // are ignored.
        if (deviceItemBean.getType() == DeviceSetFragmentHelp.AboutDeviceType.device_sn) {
            ClipboardManagerUtil.copy(deviceItemBean.getContext());
            if (deviceItemBean.getType() == DeviceSetFragmentHelp.AboutDeviceType.device_sn) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_serial_number_copied));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.copy_success));
            }
        }
    }
}
