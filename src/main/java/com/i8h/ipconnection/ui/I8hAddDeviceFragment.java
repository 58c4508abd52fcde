/*
 * Collects IP, port, RTSP port, user name and password for a direct-connected device through
 * data-bound ObservableFields, then asks IPDirectConnectionController to log in. A device that
 * already has a serial number puts the form into re-add mode, filled from that device; otherwise
 * the fields start at defaults. A login request that starts opens a loading dialog keyed 20483.
 * The result comes back on the bus under TAG, closes the dialog, and either returns to the device
 * list or shows an error toast.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.databinding.ObservableField;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hAddDeviceLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 手动添加直连设备（IP、端口、用户名、密码）；带序列号时为重新添加离线设备
 */
public class I8hAddDeviceFragment extends BaseFragment<I8hAddDeviceLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "I8hAddDeviceFragment";

    private I8HDeviceInfo deviceInfo;
    /**
     * Bound to the layout; true when the device passed in has a non-empty serial number.
     */
    private ObservableField<Boolean> isReAdd;
    private ObservableField<String> serialNumber;
    private ObservableField<String> ip;
    private ObservableField<String> port;
    private ObservableField<String> rtspport;
    private ObservableField<String> userName;
    private ObservableField<String> password;
    private ObservableField<Boolean> showPassword;

    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_add_device_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // With no device passed in, an empty I8HDeviceInfo is used, so the serial check below
        // produces a new-device form.
        if (deviceInfo == null) {
            deviceInfo = new I8HDeviceInfo();
        }
        boolean reAdd = !TextUtils.isEmpty(deviceInfo.getSerialNo());
        isReAdd = new ObservableField<>(reAdd);
        serialNumber = new ObservableField<>(reAdd ? deviceInfo.getSerialNo() : "");
        ip = new ObservableField<>(reAdd ? deviceInfo.getIp() : "");
        // A new device starts with port 80, RTSP port 554 and user admin; a re-added device's
        // ports are turned into text, e.g. 8080 becomes "8080".
        port = new ObservableField<>(reAdd ? deviceInfo.getPort() + "" : "80");
        rtspport = new ObservableField<>(reAdd ? deviceInfo.getRtspPort() + "" : "554");
        userName = new ObservableField<>(reAdd ? deviceInfo.getUserName() : "admin");
        // The password starts empty even when re-adding.
        password = new ObservableField<>("");
        showPassword = new ObservableField<>(false);
        getViewDataBinding().setIsReAdd(isReAdd);
        getViewDataBinding().setSerialNumber(serialNumber);
        getViewDataBinding().setIp(ip);
        getViewDataBinding().setPort(port);
        getViewDataBinding().setRtspport(rtspport);
        getViewDataBinding().setUserName(userName);
        getViewDataBinding().setPassword(password);
        getViewDataBinding().setShowPassword(showPassword);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.manual_add), this);
        getViewDataBinding().add.setOnClickListener(this);
        getViewDataBinding().showHidePassword.setOnClickListener(this);
        setPasswordShow(false);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.add:
                addDevice();
                break;
            case R.id.show_hide_password:
                // showPassword is set to false in init before any click can arrive, so get() is
                // not null here.
                setPasswordShow(!showPassword.get());
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    private void setPasswordShow(boolean show) {
        showPassword.set(show);
        getViewDataBinding().passwordE.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    private void addDevice() {
        // Fields are trimmed and null counts as empty; user name and password go to loginDevice
        // untrimmed.
        String ipStr = ip.get() == null ? "" : ip.get().trim();
        String portStr = port.get() == null ? "" : port.get().trim();
        String rtspStr = rtspport.get() == null ? "" : rtspport.get().trim();
        if (TextUtils.isEmpty(ipStr)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ip_address_no_empty));
            return;
        }
        // Both port fields are required, but their contents are not checked to be numbers here.
        if (TextUtils.isEmpty(portStr) || TextUtils.isEmpty(rtspStr)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.port_no_empty));
            return;
        }
        // 重新添加时带上原序列号和名称，登录后核对是同一台设备
        String serialNo = isReAdd.get() ? deviceInfo.getSerialNo() : "";
        String deviceName = isReAdd.get() ? deviceInfo.getDeviceName() : "";
        // false means the login request was not started, so no dialog is shown; on true the dialog
        // waits for the 20483 reply in handleMessage.
        if (IPDirectConnectionController.getInstance().loginDevice(serialNo, ipStr, portStr, rtspStr, deviceName,
                userName.get(), password.get())) {
            ((IpConnectionActivity) mActivity).creatLoadDialog("", 20483);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 20483) {
            ((IpConnectionActivity) mActivity).cancleLoadDialog(20483);
            // arg1 0 means success, and every fragment above the base page is removed. A String
            // obj with arg2 2457 is shown as it is. Any other failure appends arg2 to the generic
            // text, so arg2 5 shows add_device_fail followed by 5.
            if (msg.arg1 == 0) {
                ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
            } else if (msg.obj instanceof String && msg.arg2 == 2457) {
                ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail) + msg.arg2);
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
