/*
 * Reads and writes a device's clock settings through TimeConfig and its summer-time settings
 * through SummerTimeConfig. Each request posts 65592 with its reply code, and CallBack answers
 * with 65593 for the same code before handling the result. Reads and writes of one service share a
 * code, 65590 for time and 65649 for summer time, and CallBack tells them apart by arg2. A value
 * of 2 is handled as a completed write: it notifies DeviceListNewFragment over the bus, shows a
 * toast and echoes the reply to the view, while any other value posts the parsed bean. A second
 * time-write path uses 20557 and always takes the write route.
 */
package com.ixvanor.seeeasyf.presenter;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.DaylightSavingTimeBean;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTimeSetPresenter extends BaseFragmentPersenter implements HttpResultCallBack {
    @Override
    public void onCreat() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * Only Method is sent. The reply is handled as a read unless arg2 comes back as 2.
     */
    public void getTimeSet(String iotId, int Method) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", Method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65590, iotId, "TimeConfig", jsonObject, this);
        MessageToView(Message.obtain(null, 65592
                , 65590, 0));

    }

    // summer time config request
    public void getDaylightSavingTime(String iotId, int Method) {
        // Same pattern as getTimeSet for summer time, replying under 65649 with a
        // DaylightSavingTimeBean.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", Method);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65649, iotId, "SummerTimeConfig", jsonObject, this);
        MessageToView(Message.obtain(null, 65592
                , 65649, 0));
    }

    //配置时间
    public void setTimeBean(String iotid, JSONObject jsonObject) {
        new StringBuilder().append("parseTime=").append(jsonObject.toString());
        // The caller's JSON is sent as it is. The reply takes the write route only when arg2 is 2;
        // otherwise it is posted as a TimeSetBean, as for a read.
        DeviceListController.getInstance().aliyunService(65590, iotid, "TimeConfig", jsonObject, this);
        MessageToView(Message.obtain(null, 65592
                , 65590, 0));
    }
    public void setTimeBean2(String iotid, JSONObject jsonObject) {
        // Uses its own code 20557, so its reply takes the write route whatever arg2 holds.
        DeviceListController.getInstance().aliyunService(20557, iotid, "TimeConfig", jsonObject, this);
        MessageToView(Message.obtain(null, 65592
                , 20557, 0));
    }
    public void setDaylightSavingTime(String iotId, JSONObject jsonObject) {

        DeviceListController.getInstance().aliyunService(65649, iotId, "SummerTimeConfig", jsonObject, this);
        MessageToView(Message.obtain(null, 65592
                , 65649, 0));

    }

    @Override
    public void CallBack(Message msg) {

        //当前的Bundle
        Bundle mBundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 20557:
                MessageToView(Message.obtain(null, 65593
                        , msg.what, 0));
                // On success, the bus message, the toast and an echo of the code, arg1 and arg2
                // are sent, with no bean attached.
                if (msg.arg1 == 0) {

                    // 69641: tells the device list that the time was set
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                            Message.obtain(null, 69641));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.time_set_success));
                    MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                } else {
                    // On failure, a toast is shown only when error_msg holds an AliyunIoTResponse;
                    // a null leaves the failure silent. No result message reaches the view either
                    // way.
                    AliyunIoTResponse mAliyunIoTResponse = (AliyunIoTResponse) mBundle.getParcelable("error_msg");
                    if (mAliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), mAliyunIoTResponse);
                }
                break;
            case 65590:
                MessageToView(Message.obtain(null, 65593
                        , 65590, 0));
                if (msg.arg1 == 0) {
                    // The bean is read from success_msg on both routes, but only the read route
                    // posts it to the view.
                    TimeSetBean mTimeSetBean = mBundle.getParcelable("success_msg");
                    if (msg.arg2 != 2) {
                        MessageToView(Message.obtain(null, 65590, 0, 0, mTimeSetBean));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                                SeeApplication.getResourcesContext().getResources().getString(R.string.time_set_success));
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                    }

                } else {
                    AliyunIoTResponse mAliyunIoTResponse = (AliyunIoTResponse) mBundle.getParcelable("error_msg");
                    if (mAliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), mAliyunIoTResponse);
                }
                break;
            case 65649:
                MessageToView(Message.obtain(null, 65593
                        , msg.what, 0));
                if (msg.arg1 == 0) {
                    DaylightSavingTimeBean mDaylightSavingTimeBean = mBundle.getParcelable("success_msg");

                    if (msg.arg2 != 2) {
                        MessageToView(Message.obtain(null, 65649, 0, 0, mDaylightSavingTimeBean));
                    } else {

                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                Message.obtain(null, 69641));
                        // Summer-time writes show the generic SET_SUCCESS text instead of the
                        // time-set text used by the clock branches.
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                                SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                    }
                } else {
                    AliyunIoTResponse mAliyunIoTResponse = (AliyunIoTResponse) mBundle.getParcelable("error_msg");
                    if (mAliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), mAliyunIoTResponse);
                }
                break;
            default:
                break;
        }
    }
}
