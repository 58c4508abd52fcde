/*
 * Lists nearby Bluetooth devices for the setup flow and connects to the one the user taps. init
 * checks location and then Bluetooth permissions, picking the Bluetooth permission names by API
 * level; once both are granted, either at once or through later bus messages, initView builds the
 * list and starts a scan after 500 ms. Scan results, end of scan and connection events arrive as
 * bus messages, and a successful connection hands this fragment's view model to the activity to
 * open the Wi-Fi setup screen. When Bluetooth is off, a dialog offers the system Bluetooth
 * settings.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.BluetoothDeviceAdapter;
import com.ixvanor.seeeasyf.controller.BluetoothController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.BluetoothAddDeviceLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment2;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.BluetoothAddDeviceViewModel;

import java.util.ArrayList;

public class BluetoothSearchFragment extends BaseViewModelFragment<BluetoothAddDeviceViewModel, BluetoothAddDeviceLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, BluetoothDeviceAdapter.itemClick, ContextDialogFragment2.Click {

    public static final String TAG = "BluetoothSearchFragment";

    private BluetoothDeviceAdapter bluetoothDeviceAdapter;

    /**
     * Stays null until initView finds Bluetooth on; onSingleClick uses that null to tell that
     * setup has not happened yet.
     */
    private ArrayList<BluetoothDevice> list;




    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Scopes the view model to this fragment, and the same instance is later passed on to the
        // Wi-Fi setup screen.
        return this;
    }

    @Override
    public Class<BluetoothAddDeviceViewModel> getModelClass() {
        return BluetoothAddDeviceViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bluetooth_add_device_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        getViewDataBinding().title.setImRightShow(R.mipmap.title_serach);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.bluetooth_distribution_network), this);
        // From API level S the scan and connect permissions are checked, before it BLUETOOTH and
        // BLUETOOTH_ADMIN; because of &&, the Bluetooth check runs only once location passes, and
        // if either returns false, setup resumes from the permission result message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            if(((MainAcitivty) mActivity).checkAppPermission(true, this, 12321, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) &&
                    ((MainAcitivty) mActivity).checkAppPermission(true, this, 12323, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)){
                initView();
            }

        }else{
            if(((MainAcitivty) mActivity).checkAppPermission(true, this, 12321, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) &&
                    ((MainAcitivty) mActivity).checkAppPermission(true, this, 12323, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)){
                initView();
            }
        }

    }

    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * fragment.
     */
    Handler delayHandler = new Handler();

    private void initView() {
        if (BluetoothController.getInstance().checkBluetooth()) {
            list = new ArrayList<>();
            bluetoothDeviceAdapter = new BluetoothDeviceAdapter();
            bluetoothDeviceAdapter.setListener(this);
            bluetoothDeviceAdapter.setData(list);
            getViewDataBinding().rv.setAdapter(bluetoothDeviceAdapter);
            // The scan starts 500 ms after the adapter is attached; onDestroyView removes this
            // callback if the view goes first.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findBluetooth();
                }
            }, 500);


        }else {
            // With Bluetooth off the list stays null; the title's right button later retries the
            // whole setup.
            createContextDialog(mActivity.getResources().getString(R.string.bluetooth_no_turned_on), 0);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 12323:
            case 12321:
                // 定位和蓝牙权限完成 可以检查查找可用的蓝牙 去连接设备信道
                if (message.arg1 == 20614 && message.arg2 == 0) {
                    // Location alone is not enough: if the Bluetooth permissions are not yet
                    // granted, processing stops here and resumes with the 12323 result, which
                    // needs no location recheck because it is requested only after location
                    // passes.
                    if (message.what == 12321) {
                        boolean isS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
                        if (!((MainAcitivty) mActivity).checkAppPermission(true, this, 12323,
                                isS ? Manifest.permission.BLUETOOTH_SCAN : Manifest.permission.BLUETOOTH,
                                isS ? Manifest.permission.BLUETOOTH_CONNECT : Manifest.permission.BLUETOOTH_ADMIN))
                            break;
                    }
                    initView();
                }
                break;
            case 20848:
                // 蓝牙连接异常中断
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.bluetooth_connection_abnormally_interrupted_please_try_again), 5_000);
                ((MainAcitivty) mActivity).removeListToTagFragment(R.id.home, "MainPageFragment");
                ((MainAcitivty) mActivity).cancleLoadDialog();
                break;
            case 20849:
                // 结束发现
                ((MainAcitivty) mActivity).cancleLoadDialog(20849);
                // An empty list after the scan ends shows a hint to scan again from the top-right
                // button.
                if (list.size() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_available_device_found_click_button_upper_right_corner_scan_again));
                }
                break;
            case 20843:
                // 发现新设备
                if (((BluetoothDevice) message.obj).getName() != null && ((BluetoothDevice) message.obj).getName().contains("bz-")) {
                    list.add((BluetoothDevice) message.obj);
                    bluetoothDeviceAdapter.setData(list);
                }
                break;
            case 20844:
                // 连接中断
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.bluetooth_connection_interrupted_please_restart_device_reconnect));
                ((MainAcitivty) mActivity).removeListToTagFragment(R.id.home, "AddDeviceForOptionsFragment");
                break;

            case 20845:
                // 蓝牙信道连接完成
                ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, 20845, 0));

                // arg1 of 1 shows the failure toast and returns to AddDeviceForOptionsFragment;
                // any other value opens the Wi-Fi setup screen with this fragment's view model.
                if (message.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_obtain_bluetooth_chatt_service_please_try_again), 5_000);
                    ((MainAcitivty) mActivity).removeListToTagFragment(R.id.home, "AddDeviceForOptionsFragment");

                } else {
                    creatBluetoothSetWifiFragment(baseViewModel);
                }
                break;
        }
        return false;
    }

    private void creatBluetoothSetWifiFragment(BluetoothAddDeviceViewModel viewModel) {
        ((MainAcitivty) mActivity).creatBluetoothSetWifiFragment(viewModel);
    }


    @Override
    public boolean onBackPressed() {

        // Returns false, so the back press is not consumed here.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.im_right:
                // Old results are cleared only when a new scan actually started; otherwise they
                // stay visible. Bluetooth was off on opening: the list is set up (and the scan
                // started) now.
                if (list == null) {
                    initView();
                } else if (findBluetooth()) {
                    list.clear();
                    bluetoothDeviceAdapter.setData(list);
                }

                break;
        }
    }

    @Override
    public void onClick(View view, BluetoothDevice bluetoothDevice) {
        // Starts the connection through the view model; its outcome arrives later as bus message
        // 20845.
        baseViewModel.chatt(bluetoothDevice);
        ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65592, 20845, 0));
    }

    @Override
    public void onDestroyView() {
        // Clears the view model's data, cancels a pending delayed scan and leaves the bus before
        // the controller is destroyed, so late scan events no longer reach this fragment.
        baseViewModel.clearDataFor0nDestroyView();
        delayHandler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        BluetoothController.getInstance().onDestroy();
        super.onDestroyView();
    }


    /**
     * 扫描
     */
    private boolean findBluetooth() {
        if (BluetoothController.getInstance().checkBluetooth()) {
            boolean isTrue = BluetoothController.getInstance().findBluetooth();
            if (isTrue) {
                ((MainAcitivty) mActivity).creatLoadDialog("", 20849);
            }
            return isTrue;
        } else {
            createContextDialog(mActivity.getResources().getString(R.string.bluetooth_no_turned_on), 0);
            return false;
        }
    }

    public void createContextDialog(String content, int code) {
        ContextDialogFragment2 contextDialogFragment = ContextDialogFragment2.getInstance();
        int[] weight_height = new int[2];
        weight_height[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        weight_height[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
        // The code is handed back in selectTrue and selectFalse, where this fragment does not use
        // it.
        contextDialogFragment.setInit(mActivity.getResources().getString(R.string.network_configuration_failed), new SpannableString(content), weight_height, true, false, false, this, code);
        contextDialogFragment.setInitLeftRight(mActivity.getResources().getString(R.string.to_open_it), R.color.base_blue, mActivity.getResources().getString(R.string.cancle), R.color.red);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment2.TAG);
    }

    @Override
    public void selectTrue(int code) {
        // Only closes the dialog; nothing else changes.
        removeFragment(R.id.fl);

    }

    @Override
    public void selectFalse(int code) {
        removeFragment(R.id.fl);
        // Closes the dialog and opens the system Bluetooth settings screen.
        mActivity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }
}
