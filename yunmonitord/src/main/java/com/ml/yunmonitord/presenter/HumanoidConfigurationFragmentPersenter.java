/*
 * Sends read and write requests for the smart human-shape detection settings of one device, plus
 * audio alarm settings, through DeviceListController.aliyunService, and handles the replies in
 * CallBack. The integer request code given to aliyunService is the only link between a request and
 * its reply, because CallBack switches on message.what. Right after sending, each TransControlv2
 * method posts 65592 to the view with the request code in arg1. Most reply cases post 65593 with
 * that code before they give the view a result or show a toast. The presenter keeps no state
 * between calls.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.PersonResultBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HumanoidConfigurationFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {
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
     * 查询智能人形布撤防
     *
     * @param uuid
     */
    public void getDevicePerson(String uuid, String transUrl, String payload, int payloadLen) {
        // The TransControlv2 body is shared by every sender: TransType 1, PayloadType 0, and Opt 1
        // for reads or 0 for writes. payloadLen is passed as given and is not computed from
        // payload.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            // Code 65792 selects the matching case in CallBack when the reply arrives.
            DeviceListController.getInstance().aliyunService(65792, uuid, "TransControlv2", jsonObject, this);
            // Sent only after the request call returns. The view receives 65592 with 65792 in arg1
            // and can pair it with the 65593 that carries the same code.
            MessageToView(Message.obtain(null, 65592, 65792, 0));
        } catch (JSONException e) {
            // If building the body throws, no request is sent and no 65592 is posted.
            e.printStackTrace();
        }
    }

    /**
     * 配置智能人形布撤防
     *
     * @param uuid
     */
    public void setDevicePerson(String uuid, String transUrl, String payload, int payloadLen) {
        // Has the same body as the read except Opt 0. The reply 65793 is confirmed with a toast,
        // not returned as data.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65793, uuid, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65793, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询智能人形灵敏度
     *
     * @param uuid
     */
    public void getDevicePersonSound(String uuid, String transUrl, String payload, int payloadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            // Read request whose reply, 65794, forwards the success object to the view unchanged.
            DeviceListController.getInstance().aliyunService(65794, uuid, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65794, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询智能人形联动
     *
     * @param uuid
     */
    public void getDevicePersonLink(String uuid, String transUrl, String payload, int payloadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            // Logs the full request body, payload included, at error level.
            Log.e("wy", "==getDevicePersonLink=" + jsonObject.toString());
            DeviceListController.getInstance().aliyunService(65795, uuid, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65795, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置智能人形联动
     *
     * @param uuid
     */
    public void setDevicePersonLink(String uuid, String transUrl, String payload, int payloadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            // Write request whose reply, 65796, returns a text result to the view instead of a
            // toast.
            DeviceListController.getInstance().aliyunService(65796, uuid, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65796, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 通用透传查询，结果以 code 回调
     */
    public void getDeviceSmartEable(int code, String uuid, String transUrl, String payload, int payloadLen) {
        // The caller picks the code, so the reply lands in the CallBack case that matches it. A
        // code with no case falls to default. The view then gets 65592 but no 65593.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(code, uuid, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, code, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询人形侦测报警
     *
     * @param uuid
     */
    public void getDevicePersonEable(String uuid, String transUrl, String payload, int payloadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            // Read request answered under 65809, which forwards the success object like 65794.
            DeviceListController.getInstance().aliyunService(65809, uuid, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65809, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询语音提示
     *
     * @param key
     */
    public void getAIVoiceConfig(String key, int code) {

        // AudioAlarmConfig read with Method 1, Dev 1 and Channel 1, addressed by key. This method
        // posts no 65592, and the reply arrives under the caller's code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", 1);
            jsonObject.put("Dev", 1);
            jsonObject.put("Channel", 1);
            Log.e("wy", "==getAIVoiceConfig=" + jsonObject.toString());
            DeviceListController.getInstance().aliyunService(code, key, "AudioAlarmConfig", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置语音提示
     *
     * @param key
     */
    public void setAIVoiceConfig(String key, int code, String ResList) {

        JSONObject jsonObject = new JSONObject();
        try {
            // Method 2 marks this as the write, and the ResList string is added to the same fixed
            // Dev and Channel.
            jsonObject.put("Method", 2);
            jsonObject.put("Dev", 1);
            jsonObject.put("Channel", 1);
            jsonObject.put("ResList", ResList);
            Log.e("wy", "==setAIVoiceConfig=" + jsonObject.toString());
            DeviceListController.getInstance().aliyunService(code, key, "AudioAlarmConfig", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message message) {
        // arg1 0 means success, with "success_msg" in the Bundle. Any other value means failure,
        // with "error_msg" holding a String or an AliyunIoTResponse.
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        Object object;
        switch (message.what) {

            case 65792:
                // Posted first, whatever the outcome, so the view can end the wait it started on
                // 65592 for this code.
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65792, 0, 0,
                            bundle.getParcelable("success_msg")));
                } else {
                    object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    } else {
                        // Any error object that is not a String is cast to AliyunIoTResponse for
                        // its localized message.
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;

            case 65793:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    PersonResultBean result = bundle.getParcelable("success_msg");
                    Log.e("wy", "======getStatusCode===" + (result != null ? result.getResultCode() : null));
                    // Success counts only when the result code is 0. The view then gets 65793 with
                    // arg1 0 after the toast. Any other code, or a null bean, leaves only the
                    // 65593 already sent.
                    if (result != null && result.getResultCode() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.smart_string_person)
                                        + MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS)
                        );
                        MessageToView(Message.obtain(null, message.what, message.arg1, 0));
                    }
                } else {
                    object = bundle.get("error_msg");
                    if (object instanceof String) {
                        // The failure toast joins the person label, the set-failed text and the
                        // error in parentheses, for example label + failed text + "(" + msg + ")".
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.smart_string_person)
                                        + MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)
                                        + "(" + (String) object + ")"
                                        );

                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.smart_string_person)
                                        + MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)
                                        + "(" + ((AliyunIoTResponse) object).getLocalizedMsg() + ")"
                                        );

                    }
                }
                break;

            case 65794:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65794, 0, 0,
                            bundle.getParcelable("success_msg")));
                } else {
                    object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;

            case 65795:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65795, 0, 0,
                            bundle.getParcelable("success_msg")));
                } else {
                    object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;

            case 65796:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    PersonResultBean result = bundle.getParcelable("success_msg");
                    Log.e("wy", "======getStatusCode===" + (result != null ? result.getResultCode() : null));
                    // Like 65793, but the success text goes to the view as obj instead of a toast.
                    if (result != null && result.getResultCode() == 0) {
                        String MsgSuccess = MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS);
                        MessageToView(Message.obtain(null, message.what, message.arg1, 0, MsgSuccess));
                    }
                } else {
                    String aliMsgError;
                    object = bundle.get("error_msg");
                    if (object instanceof String) {
                        // The set-failed text and the error are joined with no separator. The view
                        // gets this string with the original nonzero arg1.
                        aliMsgError = MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)
                                + (String) object;

                    } else {
                        aliMsgError = MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)
                                + ((AliyunIoTResponse) object).getLocalizedMsg();

                    }
                    MessageToView(Message.obtain(null, message.what, message.arg1, 0, aliMsgError));
                }
                break;

            case 65809:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65809, 0, 0,
                            bundle.getParcelable("success_msg")));
                } else {
                    object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;

            // No 65593 is posted for this code. The request body is read back from the reply
            // Bundle to recover the link type that was asked about.
            case 65926:

                // 从请求参数中取出联动类型，随结果一起回传
                String optionString = bundle.getString("ailyunServiceRequest");
                int detectLinkType = 0;
                if (!TextUtils.isEmpty(optionString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(optionString);
                        String payload = jsonObject.getString("Payload");
                        JSONObject jsonObject2 = new JSONObject(payload);
                        // The Payload string is parsed a second time. For example, Payload
                        // {"Data":{"DetectLinkType":2}} yields 2. A missing or unparsable request
                        // leaves 0.
                        detectLinkType = jsonObject2.getJSONObject("Data").optInt("DetectLinkType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Log.e("wy", "=detectLinkType==" + detectLinkType);
                if (message.arg1 == 0) {
                    // arg2 carries the link type on both paths, so the view knows which setting
                    // the result belongs to. arg1 is 0 on success and 1 on failure.
                    MessageToView(Message.obtain(null, message.what, 0, detectLinkType, bundle.getParcelable("success_msg")));
                } else {
                    object = bundle.get("error_msg");
                    String aliMsgError;
                    if (object instanceof String) {
                        aliMsgError = (String) object;

                    } else {
                        aliMsgError = ((AliyunIoTResponse) object).getLocalizedMsg();

                    }
                    // arg1 is set to 1 here rather than copied from message.arg1, so the view only
                    // ever sees 0 or 1 for this code.
                    MessageToView(Message.obtain(null, message.what, 1, detectLinkType, aliMsgError));
                }
                break;

            case 65922:
                // Same reply shape as 65926, but arg2 is always 0 and no 65593 is posted.
                if (message.arg1 == 0) {
                    MessageToView(Message.obtain(null, message.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    object = bundle.get("error_msg");
                    String aliMsgError;
                    if (object instanceof String) {
                        aliMsgError = (String) object;

                    } else {
                        aliMsgError = ((AliyunIoTResponse) object).getLocalizedMsg();

                    }
                    MessageToView(Message.obtain(null, message.what, 1, 0, aliMsgError));
                }
                break;

            case 65923:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                // The success toast appears only when the ResultBean code is 0. The view gets only
                // 65593 and no result message for this code.
                if (message.arg1 == 0) {
                    ResultBean result = bundle.getParcelable("success_msg");
                    if (result != null && result.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS)
                        );
                    }
                } else {
                    object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    } else {
                        // Error objects that are not Strings go to showToastAliyunError instead of
                        // reading the localized message here.
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), (AliyunIoTResponse) object);
                    }
                }
                break;

            // Replies with any other code are ignored.
            default:
                break;
        }
    }

}
