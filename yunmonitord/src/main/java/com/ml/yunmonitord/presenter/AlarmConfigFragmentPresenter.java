/*
 * Sends TransControlv2 pass-through requests to a device through DeviceListController's Aliyun
 * service, then reports how each one turned out. All three request methods build identical JSON
 * from the caller's URL, payload and length, and pass the caller's requestCode as the request id.
 * getAlarmConfig and setAudioDefault also send the view 65592 with that code to show a request is
 * in progress; setAudio does not. CallBack first sends 65593 so the view can leave its waiting
 * state. It then checks the decoded result object and toasts success or failure, and for some
 * codes it also forwards the result to the view.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmConfigFragmentPresenter extends BaseFragmentPersenter implements HttpResultCallBack {

    /**
     * 获取报警配置
     */
    public void getAlarmConfig(String iotId, String TransUrl, String payload, int payloadLen, int requestCode) {

        // TransType 1, Opt 1 and PayloadType 0 are fixed; only TransUrl, Payload and PayloadLen
        // vary. PayloadLen is sent exactly as given and is not computed from payload.
        JSONObject parms = new JSONObject();

        try {
            parms.put("TransType", 1);
            parms.put("Opt", 1);
            parms.put("TransUrl", TransUrl);
            parms.put("PayloadType", 0);
            parms.put("PayloadLen", payloadLen);
            parms.put("Payload", payload);


            // The requestCode goes out as the request id, but CallBack only acts on the codes
            // listed in its switch. A reply with any other code produces no 65593, no toast and no
            // view message. The in-progress message is sent after this call. If a put throws
            // JSONException, neither the call nor the 65592 message happens.
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", parms, this);

            //告诉View正在请求
            MessageToView(Message.obtain(null, 65592, requestCode, 0));

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 设置音频参数
     */
    public void setAudio(String iotId, String TransUrl, String payload, int payloadLen, int requestCode) {

        JSONObject parms = new JSONObject();

        try {
            parms.put("TransType", 1);
            parms.put("Opt", 1);
            parms.put("TransUrl", TransUrl);
            parms.put("PayloadType", 0);
            parms.put("PayloadLen", payloadLen);
            parms.put("Payload", payload);

            // Unlike the other two builders, this one sends no 65592 message. The view is never
            // told the request started, although CallBack still sends 65593 when the reply has a
            // handled code.
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", parms, this);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置音频默认参数
     */
    public void setAudioDefault(String iotId, String TransUrl, String payload, int payloadLen, int requestCode) {

        JSONObject parms = new JSONObject();

        try {
            parms.put("TransType", 1);
            parms.put("Opt", 1);
            parms.put("TransUrl", TransUrl);
            parms.put("PayloadType", 0);
            parms.put("PayloadLen", payloadLen);
            parms.put("Payload", payload);


            // Same parameters and flow as getAlarmConfig, including the 65592 message carrying
            // requestCode.
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", parms, this);

            //告诉View正在请求
            MessageToView(Message.obtain(null, 65592, requestCode, 0));

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void CallBack(Message msg) {
        // Success data is read from success_msg. Failure data is read from error_msg as an
        // AliyunIoTResponse.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = parcelablePoolObject.getData();
        Object object;

        switch (msg.what) {

            // For these two codes, 65593 carries the original msg.what in arg1, so the view knows
            // which request has returned. Nothing else is sent to the view beyond the toasts.
            case 1048720:
            case 20575:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                // arg1 == 0 only means the call came back; the payload still decides the toast. A
                // ResultBean must have code 0 and an OSDPayloadBean must have result 0, or "set
                // failed" is shown. A success_msg of any other type, or a missing one, shows no
                // toast at all.
                if (msg.arg1 == 0) {
                    object = bundle.getParcelable("success_msg");
                    if (object instanceof ResultBean) {
                        if (object == null || ((ResultBean) object).getCode() != 0) {
                            //设置失败
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                        } else {
                            //设置成功
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        }
                    } else if (object instanceof OSDPayloadBean) {
                        if (object == null || ((OSDPayloadBean) object).getResult() != 0) {
                            //设置失败
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                        } else {
                            //设置成功
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        }
                    }
                } else {
                    // The Aliyun error toast appears only when error_msg holds an
                    // AliyunIoTResponse. If the entry is absent, the failure passes silently apart
                    // from the 65593 sent earlier.
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }

                break;

            // The decoded result goes to the view unchanged as obj with arg1 0, and the view
            // interprets it. On failure the Aliyun error is toasted and the view gets arg1 1 with
            // no object, so it always learns the outcome.
            case 1048711:
                //结果直接交给View处理
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                    MessageToView(Message.obtain(null, msg.what, 1, 0));
                }
                break;

            // Same checks as the first case. The difference is that a confirmed success also
            // re-sends the original what, arg1 and arg2 to the view, so it can act on the applied
            // setting. A failed payload check or an error reply only produces the toast.
            case 20573:
            case 1048712:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    object = bundle.getParcelable("success_msg");
                    if (object instanceof ResultBean) {
                        if (object == null || ((ResultBean) object).getCode() != 0) {
                            //设置失败
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                        } else {
                            //设置成功
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                            MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                        }
                    } else if (object instanceof OSDPayloadBean) {
                        if (object == null || ((OSDPayloadBean) object).getResult() != 0) {
                            //设置失败
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                        } else {
                            //设置成功
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                            MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                        }
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;


            // Here 65593 carries arg1 -1 instead of the request code. The rest of this branch
            // matches the first case: payload check, success or failure toast, and the Aliyun
            // error toast.
            case 20574:
            case 1048713:
                //表示请求回来了
                MessageToView(Message.obtain(null, 65593, -1, 0));
                if (msg.arg1 == 0) {
                    object = bundle.getParcelable("success_msg");
                    if (object instanceof ResultBean) {
                        if (object == null || ((ResultBean) object).getCode() != 0) {
                            //设置失败
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                        } else {
                            //设置成功
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        }
                    } else if (object instanceof OSDPayloadBean) {
                        if (object == null || ((OSDPayloadBean) object).getResult() != 0) {
                            //设置失败
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                        } else {
                            //设置成功
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        }
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
        }
    }


    @Override
    public void onCreat() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
