/*
 * Turns each JSON reply from the service calls into a success or error Message and hands it to
 * callBack. checkResult decides success: a "resultCode" of "0", or, for two msg.what values whose
 * replies lack "resultCode", a "code" of "0". onNext then models a successful reply through
 * JSONModelingUtil and picks a formatSuccessMsg overload by the model's type, or builds an error
 * from the reply's code and text. Two resultCode values, 1009 and 1024, instead send a bus
 * message, remove this observer from HttpUtil2, free a pooled msg.obj and return without calling
 * callBack.
 */
package com.ixvanor.seeeasyf.request.location;

import android.os.Message;
import android.os.Parcelable;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.ArrayList;

/**
 * Extends MyObservable, reusing its msg field and its formatSuccessMsg, formatErrorMsg and
 * callBack helpers.
 */
public class HttpResultObserver extends MyObservable<JsonElement> {


    public HttpResultObserver(Message msg) {
        super(msg);
    }

    public HttpResultObserver(Message msg, HttpResultCallBack httpResultCallBack) {
        super(msg, httpResultCallBack);
    }

    /**
     * Returns false for any non-object element, so arrays, primitives and JSON null always count
     * as failures.
     */
    @Override
    public boolean checkResult(JsonElement jsonElement) {
        boolean result = false;
        if (jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            if (jsonObject.has("resultCode")) {
                // Compares as strings, so both a numeric 0 and the string "0" pass, while "00" or
                // 0.0 fail.
                if ("0".equals(jsonObject.get("resultCode").getAsString())) {
                    result = true;
                }
            } else {
                //                有一部分接口没有返回resultCode的情况做特殊判断
                switch (msg.what) {
                    // 4G卡流量和云存储接口返回 code/msg
                    case 20753:
                    // Only these two request codes accept "code" in place of "resultCode"; if
                    // "code" is also absent, the result stays false.
                    case 1048688:
                        if (jsonObject.has("code")) {
                            if ("0".equals(jsonObject.get("code").getAsString())) {
                                result = true;
                            }
                        }
                        break;
                    default:
                        result = false;
                        break;
                }
            }
        }
        return result;
    }


    @Override
    public void onNext(JsonElement jsonElement) {
        // super.onNext runs first, before the reply is judged.
        super.onNext(jsonElement);
        // The do/while(false) block runs once; the early returns inside it leave the method before
        // callBack is reached.
        do {
            if (checkResult(jsonElement)) {
                // The model depends on msg.what, and its runtime type chooses which
                // formatSuccessMsg overload receives it.
                Object json = JSONModelingUtil.jsonToMpdel(msg.what, jsonElement.getAsJsonObject());
                if (json instanceof Parcelable) {
                    formatSuccessMsg(msg, (Parcelable) json);
                } else if (json instanceof ArrayList) {
                    formatSuccessMsg(msg, (ArrayList) json);
                } else if (json instanceof String) {
                    formatSuccessMsg(msg, (String) json);
                } else {
                    // Anything that is not a Parcelable, ArrayList or String is cast to
                    // JsonElement; a failed cast or another exception becomes an error message
                    // with localized text instead of escaping onNext.
                    try {
                        formatSuccessMsg(msg, (JsonElement) json);
                    } catch (ClassCastException e) {
                        formatErrorMsg(msg, "JsonElement" +
                                SeeApplication.getResourcesContext().getResources().getString(R.string.type_conversion_error));
                    } catch (NullPointerException e) {
                        formatErrorMsg(msg, SeeApplication.getResourcesContext().getResources().getString(R.string.null_pointer));
                    } catch (Exception e1) {
                        formatErrorMsg(msg, SeeApplication.getResourcesContext().getResources().getString(R.string.unknow_errror));
                    }
                }
            } else {
                if (jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // A reply with "resultCode" but no "errorString" falls through to the switch
                    // below; for example, {"resultCode":"5"} under any other msg.what ends in the
                    // type conversion error.
                    if (jsonObject.has("resultCode") && jsonObject.has("errorString")) {
                        //                    resultCode为1009说明登录状态过期，要去处理
                        if (jsonObject.get("resultCode").getAsInt() == 1009) {
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 1009));
                            LiveDataBusController.getInstance().sendBusMessage("WelcomeActivity", Message.obtain(null, 1009));
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.token_error));
                            // The observer is removed and msg.obj freed here because callBack is
                            // skipped on this path.
                            HttpUtil2.getIntance().removeMsg(this);
                            // The cast throws when msg.obj is not a ParcelablePoolObject, and the
                            // empty catch then turns the free into a no-op.
                            try {
                                //                如果msg.obj实现了回收，则释放
                                Model.peekInstance().freePoolObject((ParcelablePoolObject) msg.obj);
                            } catch (Exception e) {
                            }
                            return;
                        } else if (jsonObject.get("resultCode").getAsInt() == 1024) {
                            // Same cleanup as the 1009 path, but with only one bus message, to
                            // "MainAcitivty", and no toast.
                            HttpUtil2.getIntance().removeMsg(this);
                            try {
                                //                如果msg.obj实现了回收，则释放
                                Model.peekInstance().freePoolObject((ParcelablePoolObject) msg.obj);
                            } catch (Exception e) {
                            }
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 1024));
                            return;
                        } else {
                            // The code is parsed from its string form, so "1010" and 1010 both
                            // yield the int 1010.
                            formatErrorMsg(msg, Integer.parseInt(jsonObject.get("resultCode").getAsString())
                                    , jsonObject.get("errorString").getAsString());
                        }
                    } else {
                        //                有一部分接口没有返回resultCode的情况做特殊判断
                        switch (msg.what) {
                            case 20753:
                            case 1048688:
                                if (jsonObject.has("code")) {
                                    // Here the error text comes from the reply's "msg" field, read
                                    // together with "code".
                                    formatErrorMsg(msg, jsonObject.get("code").getAsInt()
                                            , jsonObject.get("msg").getAsString());
                                } else {
                                    formatErrorMsg(msg, "JsonElement" +
                                            SeeApplication.getResourcesContext().getResources().getString(R.string.type_conversion_error));
                                }
                                break;
                            default:
                                formatErrorMsg(msg, "JsonElement" +
                                        SeeApplication.getResourcesContext().getResources().getString(R.string.type_conversion_error));
                                break;
                        }
                    }
                } else {
                    formatErrorMsg(msg, "JsonElement" +
                            SeeApplication.getResourcesContext().getResources().getString(R.string.type_conversion_error));
                }
            }
        } while (false);
        // Reached after every success and every ordinary error; only the 1009 and 1024 paths skip
        // it.
        callBack(msg);
    }
}
