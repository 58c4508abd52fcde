/*
 * Guides the user onto a device's Wi-Fi hotspot, then finds and logs into the device there. The
 * confirm button reads the current SSID, which needs location permission and GPS, and starts a
 * device search only when the SSID contains "IPCAM". Search and login progress arrive as messages
 * on the live data bus registered in init. Found devices are collected into list, except those the
 * controller already knows, and on search success the first one is logged into. The login result
 * either opens playback or shows a failure panel, and closing the load dialog during a search
 * stops it.
 */
package com.i8h.ipconnection.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hAddWifiConnectionLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.StandardDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.LoadDialog;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.I8hSearchUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *@describe : wifi连接
 **/
public class AddWifiConnectionFragment extends BaseFragment<I8hAddWifiConnectionLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, LoadDialog.LoadDialogListener {
    /**
     * Also the key under which this fragment registers with the live data bus.
     */
    public static final String TAG = "AddWifiConnectionFragment";

    /**
     * Fetched lazily on the first SSID read and reused afterwards.
     */
    private WifiManager mWifi;
    /**
     * Last value from getWifiName; "isToast" is a marker meaning the user was already prompted for
     * permission or GPS.
     */
    private String mWifiName = "";
    /**
     * Set when a search-start message arrives and cleared when the dialog's dismiss callback stops
     * the search.
     */
    private boolean isSearch=false;
    private LoadDialog dialog;
    /**
     * Devices found in the current search, in arrival order; cleared before each new search.
     */
    private List<IPConnnectionSearchBean> list = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.i8h_add_wifi_connection_layout;
    }


    /**
     * 搜索设备
     */
    private void addDevice() {
        mWifiName = getWifiName();

        // An empty name covers Wi-Fi off, no connection info or an unquoted SSID, and gets the
        // hotspot prompt; the "isToast" marker suppresses it because a dialog was already shown.
        if (!TextUtils.isEmpty(mWifiName)&& mWifiName.contains("IPCAM")) {
            list.clear();
            IPDirectConnectionController.getInstance().searchDevice();
        } else {
            if (!mWifiName.equals("isToast"))
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(com.ixvanor.seeeasyf.R.string.select_WIFI_hotspot));
        }
    }

    /**
     * 获取wifi名称
     *
     * @return
     */
    private String getWifiName() {
        // Returns "isToast" when location permission or GPS is missing, "" when Wi-Fi is off, info
        // is null or the SSID is not quoted, otherwise the SSID without its quotes.
        String wifiName = "";
        // Android exposes the connected SSID only with location permission, so the check runs
        // before touching WifiManager.
        if (!((IpConnectionActivity) mActivity)
                .checkAppPermission(true,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return "isToast";
        } else {
            if (!Utils.isOPenGPS(mActivity)) {
                // Shows a dialog asking to enable GPS and returns the marker so the caller stays
                // silent.
                openGps();
                return "isToast";
            }
        }

        if (null == mWifi) {
            mWifi = (WifiManager) mActivity.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
        }
        if (!mWifi.isWifiEnabled()) {
            return wifiName;
        }
        WifiInfo wifiInfo = mWifi.getConnectionInfo();

        if (wifiInfo == null) {
            return wifiName;
        }
        String wifiSSID = wifiInfo.getSSID();

        // getSSID() wraps names in double quotes, e.g. "\"ab\"" has length 4 and substring(1, 3)
        // gives ab; length > 2 rejects a bare pair of quotes.
        if (wifiSSID.length() > 2 && wifiSSID.charAt(0) == '"'
                && wifiSSID.charAt(wifiSSID.length() - 1) == '"') {
            wifiName = wifiSSID.substring(1, wifiSSID.length() - 1);
        }
        return wifiName;
    }

    @Override
    protected void init() {
        ((IpConnectionActivity) mActivity).changeStatusColor(R.color.white);
        // Registered under TAG here; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        initView();
    }

    private void initView() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.wifi_connection), this);

        getViewDataBinding().tvToConnect.setOnClickListener(this);
        getViewDataBinding().tvAddSure.setOnClickListener(this);
        getViewDataBinding().tvAddWifiPassword.setOnClickListener(this);
    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                ((IpConnectionActivity) mActivity).toP2p();
                break;
            case R.id.tv_to_connect:
                toConnect();
                break;
            case R.id.tv_add_wifi_password:
                createWifiHelpFragment();
                break;
            case R.id.tv_add_sure:
                addDevice();
                break;

        }
    }

    /**
     * 打开wifi 联网助手
     */
    private void createWifiHelpFragment() {
        WifiHelpFragment instance = WifiHelpFragment.getInstance(mActivity.getResources().getString(R.string.device_wifi_not_found),
                mActivity.getResources().getString(R.string.add_wifi_help_content), WifiHelpFragment.Show.SHOW_TITLE_CONTENT);
        instance.setListener(new WifiHelpFragment.FragmentListener() {
            @Override
            public void remove() {
                onBackPressed();
            }
        });
        // Help and failure panels are placed in R.id.fl; onBackPressed removes whichever one is
        // there.
        addNoAnimFragment(instance, R.id.fl, "WifiHelpFragment");
    }

    private void createNoSameDeviceFragment() {
        NoSameDeviceFragment instance = NoSameDeviceFragment.getInstance(mActivity.getResources().getString(R.string.reminder),
                mActivity.getResources().getString(R.string.connection_failure2), NoSameDeviceFragment.Show.SHOW_TITLE_CONTENT);
        instance.setListener(new NoSameDeviceFragment.FragmentListener() {
            @Override
            public void remove() {
                onBackPressed();
            }
        });
        addNoAnimFragment(instance, R.id.fl, "NoSameDeviceFragment");
    }

    /**
     * 打开gps
     */
    private void openGps() {
        StandardDialogFragment standardDialogFragment = new StandardDialogFragment();
        standardDialogFragment.initContent(mActivity.getResources().getString(com.ixvanor.seeeasyf.R.string.opengps), 1);
        standardDialogFragment.showNow(getChildFragmentManager(), "StandardDialogFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFastClick(View v) {

    }


    @Override
    public boolean onBackPressed() {
        // Returns true only when a help or failure panel was removed, so the host does not also
        // navigate back.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof NoSameDeviceFragment) {
            removeNoAnimFragment(fragment);
            return true;
        } else if (fragment instanceof WifiHelpFragment) {
            removeNoAnimFragment(fragment);
            return true;
        } else {

            return false;
        }
    }

    /**
     * 到Wifi 连接界面
     */
    private void toConnect() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Login result: arg1 0 means success, and obj may carry the device info used to open
            // playback.
            case 20752://登录结果

                dialog.dismiss();

                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                    if (msg.obj instanceof I8HDeviceInfo) {
                        enterMediaPlay((I8HDeviceInfo) msg.obj);
                    }

                } else {//登录失败

                    createNoSameDeviceFragment();


                }
                break;

            case 65703: //搜索到设备
                // Skips devices whose serial number the controller already has, so only new
                // devices are collected.
                if (IPDirectConnectionController.getInstance().getDeviceInfo(((IPConnnectionSearchBean)msg.obj).getSerialNo())!=null){
                    break;
                }
                list.add((IPConnnectionSearchBean)msg.obj);

                break;

            case 20481://搜索失败
                // Only a nonzero arg1 counts as failure; a zero arg1 is ignored.
                if (msg.arg1 != 0) {
                    dismissLoadDialog();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.lan_search_failed_please_try_again));
                }

                break;
            case 20482://搜索成功
                // With no new device collected there is nothing to log in to, and the loading
                // dialog is left as it is.
                if (list.size()<=0) {
                    break;
                }

                // Only the first collected device is tried, on fixed ports 80 and 554 with fixed
                // default credentials.
                String ip  = I8hSearchUtil.getIp(list.get(0));
                String p80 = "80";
                String p554 = "554";
                boolean ret = IPDirectConnectionController.getInstance()
                        .loginDevice(ip, p80,
                                p554, "admin", "123456");
                // true means the login was started; the outcome arrives later as message 20752,
                // which closes the dialog.
                if (ret) {
                    showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 0, false);
                } else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                }

                break;
            case 20891://开始搜索
                // Marks the search as running so dismiss() knows to stop it, and shows the dialog
                // with progress 10.
                isSearch=true;
                showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 10, false);

                break;

        }
        // Returns false for every message, handled or not.
        return false;
    }


    /**
     * 显示dialog
     *
     * @param message
     * @param progress
     * @param cancel
     */
    public void showLoadDialog(String message, int progress, boolean cancel) {
        // The dialog is built once, so the first call's message, progress and listener stay; later
        // calls only show it again.
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, message, progress);
            dialog.setCancelable(cancel);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }

    /**
     * 隐藏dialog
     */
    public void dismissLoadDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancelCount();
            dialog.dismiss();
        }
    }
    private void enterMediaPlay( I8HDeviceInfo I8HDeviceInfo) {
        // Playback is opened with a one-item list holding just this device.
        List<I8HDeviceInfo> list = new ArrayList<>();
        list.add(I8HDeviceInfo);
        ((IpConnectionActivity) mActivity).enterNewMediaPlay(I8HDeviceInfo, list);
    }
    @Override
    public void dismiss() {
         // Stops a running search once when the dialog closes, and clears the flag so later calls
         // do nothing.
         if (isSearch) {
             isSearch=false;
             IPDirectConnectionController.getInstance().searchDeviceStop();

         }
    }
}
