/*
 * Handles each JSON response of a request tied to an Android Message. checkResult decides success.
 * On success, onNext converts the payload through JSONModelingUtil, keyed by msg.what, and formats
 * a success message by the result's type. Otherwise it turns the server's code and text into an
 * error message, and in both cases it passes msg on through callBack. Two server codes take a
 * separate path: they remove the request from HttpUtil2, try to free the pooled msg.obj, notify
 * the bus and return without calling callBack. msg and the format and callback helpers come from
 * MyObservable.
 */
package com.ml.yunmonitord.http.httproom;

import android.os.Message;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.JSONModelingUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;

public class HttpResultObserver extends MyObservable<JsonElement> {

    public HttpResultObserver(Message msg) {
        super(msg);
    }

    public HttpResultObserver(Message msg, HttpResultCallBack callBack) {
        super(msg, callBack);
    }


    @Override
    public void onNext(JsonElement jsonElement) {
        super.onNext(jsonElement);
        Log.e("wy","===JsonElement=="+jsonElement.toString());
        if (checkResult(jsonElement)) { //判断放回结果集
            // The converter picks the model from msg.what. The result is then dispatched by
            // runtime type: Parcelable, ArrayList or String, and anything else is treated as a
            // JsonElement.
            Object object = JSONModelingUtil.jsonToMpdel(msg.what, jsonElement.getAsJsonObject());
            if (object instanceof Parcelable) {
                formatSuccessMsg(msg, (Parcelable) object);
            }else if(object instanceof ArrayList){
                formatSuccessMsg(msg, (ArrayList) object);
            } else if(object instanceof String){
                formatSuccessMsg(msg, (String)object);
            }else {
                try {
                    // An object that is not a JsonElement throws ClassCastException here and ends
                    // up as the type_conversion_error message.
                    JsonElement temp = (JsonElement) object;
                    formatSuccessMsg(msg, temp);
                } catch (ClassCastException e) {
                    formatErrorMsg(msg, "JsonElement"+MyApplication.getResourcesContext().getResources().getString(R.string.type_conversion_error));
                } catch (NullPointerException e) {
                    formatErrorMsg(msg, MyApplication.getResourcesContext().getResources().getString(R.string.null_pointer));
                } catch (Exception e) {
                    formatErrorMsg(msg, MyApplication.getResourcesContext().getResources().getString(R.string.unknow_errror));
                }
            }
        } else if(jsonElement.isJsonObject()){
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            // This branch needs both keys present. resultCode is not "0" here, because checkResult
            // has already failed.
            if (jsonObject.has("resultCode") && jsonObject.has("errorString")) {
                // No callBack runs on this path. Any exception from the pool cast or the free is
                // swallowed, so a msg.obj that is not a ParcelablePoolObject does not stop the
                // early return.
                if(jsonObject.get("resultCode").getAsInt() == 1009){//账号在其它设备登录
                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 1009));
                    LiveDataBusController.getInstance().sendBusMessage("StratActivity", Message.obtain(null, 1009));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.token_error));
                    HttpUtil2.getIntance().removeMsg(this);
                    try {
                        Model.peekInstance().freePoolObject((ParcelablePoolObject) msg.obj);
                    } catch (Exception e) {

                    }
                    return;
                }else if(jsonObject.get("resultCode").getAsInt() == 1024){
                    HttpUtil2.getIntance().removeMsg(this);
                    try {
                        Model.peekInstance().freePoolObject((ParcelablePoolObject) msg.obj);
                    } catch (Exception e) {

                    }
                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 1024));
                    return;
                }else{
                    // The code is parsed from its string form, so
                    // {"resultCode":"2001","errorString":"x"} becomes error 2001 with text "x".
                    formatErrorMsg(msg, Integer.parseInt(jsonObject.get("resultCode").getAsString()), jsonObject.get("errorString").getAsString());
                }
            }else if((msg.what == 65677 || msg.what == 65680 || msg.what == 65681 || msg.what == 65694) && jsonObject.has("code")){
                formatErrorMsg(msg, jsonObject.get("code").getAsInt(),jsonObject.get("msg").getAsString());
            }else{
                formatErrorMsg(msg, "JsonElement"+MyApplication.getResourcesContext().getResources().getString(R.string.type_conversion_error));
            }

        }else{
            // A response that is not a JSON object, such as an array, always ends up here.
            formatErrorMsg(msg, "JsonElement"+MyApplication.getResourcesContext().getResources().getString(R.string.type_conversion_error));
        }
        // Every path reaches this call except the early returns for 1009 and 1024.
        callBack(msg);
    }

    @Override
    public boolean checkResult(JsonElement jsonElement) {
        if (jsonElement.isJsonObject()) {
            JsonObject jsonObjectTemp = jsonElement.getAsJsonObject();
            if (jsonObjectTemp.has("resultCode")) {
                if ("0".equals(jsonObjectTemp.get("resultCode").getAsString())) { //返回码 0 表示成功
                    return true;
                }
            } else if((msg.what == 65675 || msg.what == 65684 || msg.what == 65677 || msg.what == 65680 || msg.what == 65681 || msg.what == 65694) && jsonObjectTemp.has("code")){
               if ("0".equals(jsonObjectTemp.get("code").getAsString())) { //返回码 0 表示成功
                   return true;
               }
            }
        }
        return false;
    }
}
