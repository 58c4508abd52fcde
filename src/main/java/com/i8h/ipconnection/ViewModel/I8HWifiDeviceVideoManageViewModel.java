/*
 * Sends record-mode, schedule and SD-format requests to IPDirectConnectionController and receives
 * the replies through the live data bus under its own TAG. onCreat must run before replies can be
 * delivered, and onDestroyView removes the registration. For every reply, handleMessage first
 * posts what 65593 to IpConnectionActivity. It then forwards read results and format outcomes to
 * the WifiDeviceVideoManageFragment tag and turns write results into toasts. The last device
 * requested is kept so that a successful write can read its settings again.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.viewmodel.BaseFragmentViewModel;

import java.util.List;

/**
 * Wi-Fi 设备的录像管理（录像模式、录像时段、SD 卡格式化）
 * 1048706 读，1048707 写，1048708 格式化；控制器把结果发到本 view model，整理后转给界面
 */
public class I8HWifiDeviceVideoManageViewModel extends BaseFragmentViewModel implements LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "I8HWifiDeviceVideoManageViewModel";
    private static final String FRAGMENT_TAG = "WifiDeviceVideoManageFragment";
    /**
     * Holds the device from the latest request. It is overwritten on every send and used for the
     * re-read after a successful write.
     */
    private I8HDeviceInfo infoBean;

    @Override
    public void clearDataFor0nDestroyView() {

    }

    public void onCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * NVR 通道（channelNO 不为 -1）经 frmTranIPCCmd 转发，msg.arg1 = 1 告诉控制器用转发命令
     */
    private void sendRequest(I8HDeviceInfo info, int what, String command, int type, JsonObject data) {
        this.infoBean = info;
        JsonObject body = new JsonObject();
        body.addProperty("Type", type);
        body.addProperty("Dev", 1);
        // tran drives three choices together: the channel used for Ch and the bean, whether
        // Command is added, and arg1 of the queued message. Without tran, Ch is 1, no Command is
        // sent and arg1 is 0.
        boolean tran = info.getChannelNO() != -1;
        body.addProperty("Ch", tran ? info.getChannelNO() : 1);
        if (tran) {
            body.addProperty("Command", command);
        }
        // Null data is sent as an empty string, which is what the read uses.
        if (data == null) {
            body.addProperty("Data", "");
        } else {
            body.add("Data", data);
        }
        I8HReplayRequsetBean requsetBean = new I8HReplayRequsetBean();
        requsetBean.setUserHandler(info.getOperator());
        requsetBean.setChannel(tran ? info.getChannelNO() : 1);
        requsetBean.setContext(new Gson().toJson(body));
        // Message.obtain with a null target carries what, arg1 and the bean to the controller's
        // queue.
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, tran ? 1 : 0, 0, requsetBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
    }

    public void getVideoManage(I8HDeviceInfo info) {
        sendRequest(info, 1048706, "frmIotRecordCfg", 0, null);
    }

    public void setVideoManage(I8HDeviceInfo info, int model, List<Integer> time) {
        JsonObject data = new JsonObject();
        data.addProperty("RecordMode", model);
        JsonArray sched = new JsonArray();
        // A null list still sends RecordSched, as an empty array.
        if (time != null) {
            for (Integer t : time) {
                sched.add(t);
            }
        }
        data.add("RecordSched", sched);
        sendRequest(info, 1048707, "frmIotRecordCfg", 1, data);
    }

    public void setVideoManageSDFormat(I8HDeviceInfo info) {
        // Format sends an empty object as Data, not the empty string used for reads.
        sendRequest(info, 1048708, "frmIotSDFormat", 1, new JsonObject());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Posted for every reply code before anything else, including codes not handled below.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
        // Every reply delivered under TAG must carry an I8HReplayRequsetBean in obj, or this cast
        // throws ClassCastException.
        I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) msg.obj;
        switch (msg.what) {
            case 1048706:
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 1048706, msg.arg1, msg.arg2, msg.arg1 == 0 ? requsetBean.getResultData() : null));
                break;
            case 1048707:
                // 设置成功后重新读取，界面显示设备保存的值
                if (msg.arg1 == 0 && Boolean.TRUE.equals(requsetBean.getResultData())) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    // infoBean is null only if no request has gone out yet, and in that case no
                    // re-read happens.
                    if (infoBean != null) {
                        getVideoManage(infoBean);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                }
                break;
            case 1048708:
                // Success needs arg1 0 and result data equal to Boolean.TRUE. For example, arg1 0
                // with null data counts as failure and is forwarded with arg1 1.
                boolean ok = msg.arg1 == 0 && Boolean.TRUE.equals(requsetBean.getResultData());
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG, Message.obtain(null, 1048708, ok ? 0 : 1, msg.arg2));
                break;
        }
        return false;
    }
}
