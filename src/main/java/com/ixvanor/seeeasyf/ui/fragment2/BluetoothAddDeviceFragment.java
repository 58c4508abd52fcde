/*
 * Runs the Bluetooth network-configuration step of adding a device: it sends the Wi-Fi name and
 * password through a view model supplied by setInfo, shows a 120-second countdown with a radar
 * animation, and waits for bus messages. When the device reports its product key and device name,
 * it asks the local device manager for a token and passes that token to AddDeviceController; the
 * add result comes back as another message. On failure the device is stored as a pending add for
 * ten minutes, or the user gets a dialog offering two ways out. setInfo must be called before
 * init, because init uses the view model and the Wi-Fi fields.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunDeviceBean;
import com.ixvanor.seeeasyf.bean.AliyunDevice_IoTResponseBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTRequest;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.StayAddBean;
import com.ixvanor.seeeasyf.controller.AcceptFromController;
import com.ixvanor.seeeasyf.controller.AddDeviceController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.BluetoothAddDreviceLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment2;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.BluetoothAddDeviceViewModel;

import java.util.HashMap;
import java.util.Map;

public class BluetoothAddDeviceFragment extends BaseFragment<BluetoothAddDreviceLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, AcceptFromController, ContextDialogFragment2.Click {

    public static final String TAG = "BluetoothAddDevice";

    private String name = "";
    private String password = "";

    /**
     * Seconds left in the countdown, bound to the layout; null until init runs.
     */
    private ObservableField<Integer> time;

    BluetoothAddDeviceViewModel baseViewModel;

    boolean isQueryToken = false;

    @Override
    public int getLayoutId() {
        return R.layout.bluetooth_add_drevice_layout;
    }

    @Override
    protected void init() {
        isQueryToken = false;
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.bluetooth_distribution_network), this);
        // The countdown starts at 120 seconds; sendDelety below schedules the first one-second
        // tick.
        time = new ObservableField<>(120);
        getViewDataBinding().setTime(time);
        // Hands the values stored by setInfo to the view model before request() makes it send
        // them.
        baseViewModel.setWifiInfo(name,
                password);
        request();
        sendDelety();
        getViewDataBinding().radar.start();

    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 20846:
                // 接收到的pk + 设备名称 去发现服务端设备申请一个token 如果失败会提示
                if (message.arg1 == 0) {
                    Map<String, String> result = parseData((String) message.obj);
                    // Anything but exactly two entries skips the token request, e.g. text without
                    // the separator yields only "pk" and the message is dropped.
                    if (result.size() == 2) {
                        queryToken(result.get("pk"), result.get("dn"));


                    }
                } else {
                    // 无法连接至指定的wifi网络
                    creatSureCancleDialog(mActivity.getResources().getString(R.string.device_failed_connect_current_wifi_network),
                            20846);
                    // Stops the countdown and radar behind the dialog; setTime(0) makes the
                    // counter show zero.
                    countdownHandler.removeCallbacksAndMessages(null);
                    getViewDataBinding().radar.stop();
                    setTime(0);
                }
                break;
            case 65672:
                // 添加设备状态
                if (message.arg1 == 0) {
                    //添加成功
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                    // Tells the device list to refresh: arg1 is 0 for an NVR product key and 1
                    // otherwise, arg2 is 1.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, !DevicePkTypeUtil.isNvrDevice(((AliyunDeviceBean)message.obj).pk)? 1 : 0, 1));
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                    ((MainAcitivty) mActivity).creatFristEditName((AliyunDeviceBean) message.obj);
                } else {
                    // 添加失败
                    AliyunIoTResponse response = null;
                    if (message.obj instanceof AliyunDevice_IoTResponseBean) {
                        response = ((AliyunDevice_IoTResponseBean) message.obj).getAliyunIoTResponse();
                    }
                    if (response != null) {
                        // Any code other than 2064 opens the activity's failure dialog; for 2064
                        // nothing is shown here.
                        if (response.getCode() != 2064) {
                            ((MainAcitivty) mActivity).creatAddDeviceFail(response, "", "");

                        }

                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                    }
                    // Runs for every failure, including after the toast branch, so message.obj
                    // must be a ParcelablePoolObject whose data bundle holds an AliyunIoTRequest
                    // with token, productKey and deviceName params.
                    AliyunIoTRequest request = ((ParcelablePoolObject) message.obj).getData().getParcelable("AliyunIoTRequest");
                    String token = (String) request.getParams().get(StringConstantResource.AILYUN_REQUEST_TOKEN);
                    String pk = (String) request.getParams().get("productKey");
                    String dn = (String) request.getParams().get("deviceName");
                    // Keeps the device as pending, keyed by its token, for 10 * 60 * 1000 = 600000
                    // ms, i.e. ten minutes.
                    StayAddBean stayAddBean = new StayAddBean(token, pk, dn, dn, 0);
                    stayAddBean.type = 2;
                    stayAddBean.tokenstr = token;
                    stayAddBean.setTimeLong(10 * 60 * 1000);
                    DeviceListController.getInstance().setStayAddBean(token, stayAddBean);
                }
                break;

        }
        // Returns false for every message code.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Stops the token query and the countdown and drops both registrations, so no callback
        // reaches this fragment's binding after its view is gone.
        LocalDeviceMgr.getInstance().stopGetDeviceToken();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        countdownHandler.removeCallbacksAndMessages(null);


        super.onDestroyView();
    }


    @Override
    public boolean onBackPressed() {
        ((MainAcitivty) mActivity).removeListToTagFragment(R.id.home, "AddDeviceForOptionsFragment");
        // Returns true so the press counts as handled, after asking the activity to go back to the
        // AddDeviceForOptionsFragment tag instead of only leaving this screen.
        return true;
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
        }
    }

    /**
     * Ticks once per second on the main thread: each message lowers the counter by one and
     * schedules the next, so from 120 the counter reaches 0 after 120 ticks; at 0 it stops the
     * token query and radar and shows a five-second toast instead of rescheduling.
     */
    Handler countdownHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
                // E.g. a counter of 1 gives t = 0, which takes the stop branch rather than
                // scheduling another tick.
                int t = time.get() - 1;
                if(t == 0){
                    setTime(t);
                    LocalDeviceMgr.getInstance().stopGetDeviceToken();
                    getViewDataBinding().radar.stop();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_configuratio_network_addition_failed), 5_000);
                }else{
                    sendDelety();
                    setTime(t);

                }
        }
    };
    private void sendDelety() {

        // A single empty message delayed 1000 ms; the handler reschedules it on each tick until
        // the counter hits zero.
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void request() {
        baseViewModel.sendInfo();

    }

    /**
     * The view model is kept by reference, so this fragment drives the same instance the caller
     * holds.
     */
    public void setInfo(String name, String password, BluetoothAddDeviceViewModel baseViewModel) {
        this.name = name;
        this.password = password;
        this.baseViewModel = baseViewModel;
    }


    /**
     * Splits on FileNameUtils.FILE_NAME_INTERVAL: the first part is the product key, the second
     * the device name. A missing second part throws on the index, which is caught, leaving only
     * "pk" in the map; extra parts are ignored.
     */
    private Map<String, String> parseData(String str) {
        Map<String, String> map = new HashMap<>();
        String[] strs = str.split(FileNameUtils.FILE_NAME_INTERVAL);
        try {
            map.put("pk", strs[0]);
            map.put("dn", strs[1]);
        } catch (Exception e) {

        }

        return map;
    }


    public void creatSureCancleDialog(String content, int code) {
        ContextDialogFragment2 contextDialogFragment = ContextDialogFragment2.getInstance();
        int[] weight_height = new int[2];
        weight_height[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        weight_height[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
        // The dialog gets this fragment as its listener together with the code, which comes back
        // in selectTrue or selectFalse.
        contextDialogFragment.setInit(mActivity.getResources().getString(R.string.network_configuration_failed), new SpannableString(content), weight_height, true, true, false, this, code);
        contextDialogFragment.setInitLeftRight(mActivity.getResources().getString(R.string.retry), R.color.base_blue, mActivity.getResources().getString(R.string.cancle), R.color.red);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment2.TAG);
    }

    @Override
    public void selectTrue(int code) {
        // Closes the dialog and leaves the flow by returning to the AddDeviceForOptionsFragment
        // tag.
        removeFragment(R.id.fl);
        ((MainAcitivty) mActivity).removeListToTagFragment(R.id.home, "AddDeviceForOptionsFragment");
    }

    @Override
    public void selectFalse(int code) {
        // Closes the dialog, resets the view model, sends code 20847 to BluetoothSetWifiFragment,
        // then removes this fragment by its tag.
        removeFragment(R.id.fl);
        baseViewModel.reset();
        LiveDataBusController.getInstance().sendBusMessage("BluetoothSetWifiFragment", Message.obtain(null, 20847));
        ((MainAcitivty)mActivity).removeMvvmFragment(TAG);
    }

    private void setTime(Integer time) {
        if (this.time != null) {
            this.time.set(time);
            // ObservableField.set notifies only when the value changes, so notifyChange forces a
            // refresh, e.g. setTime(0) while the counter already shows 0; before init, time is
            // null and the call does nothing.
            this.time.notifyChange();
        }
    }

    void queryToken(String pk, String dn) {
        isQueryToken = true;
        // The timeout is the remaining countdown in milliseconds, e.g. 95 seconds left gives
        // 95000, so the query ends no later than the countdown.
        LocalDeviceMgr.getInstance().getDeviceToken(AApplication.getInstance(), pk, dn, time.get() * 1000, 5000, new IOnDeviceTokenGetListener() {
            @Override
            public void onSuccess(String token) {
                // Adding continues in AddDeviceController, with which this fragment registered
                // itself in init.
                AddDeviceController.getInstance().addDeviceForToken(dn, pk, token);
            }

            @Override
            public void onFail(String token) {
                // Informs the activity over the bus, then stores the device as pending.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 69649, -99));
                String id = pk + dn;
                //添加至停留设备列表等待继续添加 包含时长
                StayAddBean stayAddBean = new StayAddBean(id, pk, dn, dn, 0);
                stayAddBean.type = 2;
                stayAddBean.setTimeLong(10 * 60 * 1000);
                DeviceListController.getInstance().setStayAddBean(token, stayAddBean);


            }
        });
    }
}
