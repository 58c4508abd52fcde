/*
 * Fetches merchant records from the app server, keeps them by payment type, and starts a WeChat
 * payment from a prepay order. getPayMerchantInfo puts a signed JSON body into a pooled Bundle and
 * sends request 65678 with this controller as the callback. CallBack stores each item of the
 * reply's "body" array in merchantMap under its "type", then posts 65678 to the "PayFlowFragment"
 * bus listener. payWx reads the "wechat" entry, so it returns false until a CallBack has stored
 * one. merchantMap belongs to the single shared instance, and entries are only added or
 * overwritten, never removed.
 */
package com.ml.yunmonitord.controller;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.ParameterVerifyBean;
import com.ml.yunmonitord.model.PrepayIdBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.EncryptionUtil3;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付：从我们的服务器取商户信息（按支付方式），用微信开放 SDK 发起支付。
 * 商户信息结果 65678 发给 PayFlowFragment；支付结果由微信回调给界面（65679）。
 */
public class PayController extends BaseController implements HttpResultCallBack {
    /** 微信开放平台的 AppID（登录、支付共用）；源码里没有，这一版留空，微信登录和支付不可用 */
    public static final String WX_APP_ID = "";
    /** 商户信息里的微信支付 */
    public static final String WX_TYPE = "wechat";

    /**
     * Single shared instance, created by getInstance on first use.
     */
    private static PayController mPayController;
    /** 支付方式 -> 商户信息 */
    private final Map<String, JsonObject> merchantMap = new HashMap<>();

    /**
     * Double-checked creation, so the lock is taken only while the instance is still missing.
     */
    public static PayController getInstance() {
        if (mPayController == null) {
            synchronized (PayController.class) {
                if (mPayController == null) {
                    mPayController = new PayController();
                }
            }
        }
        return mPayController;
    }

    /**
     * Returns null for a type that no CallBack has stored yet.
     */
    public JsonObject getPayMerchantInfoBean(String type) {
        return merchantMap.get(type);
    }

    /**
     * 取商户信息，showToast 留在 Bundle 里
     */
    public void getPayMerchantInfo(UserInfoBean userInfoBean, boolean showToast) {
        // A null user sends nothing, so neither CallBack nor a bus message follows.
        if (userInfoBean == null) {
            return;
        }
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            // The signature covers userId, token and vendor in this order. state and encode below
            // must come from this same call, or the body and its signature disagree.
            ParameterVerifyBean verify = EncryptionUtil3.httParameterMd5(new ArrayList<>(Arrays.asList(
                    userInfoBean.getUserId(), userInfoBean.getToken(), StringConstantResource.APP_VENDOR)));
            JSONObject body = new JSONObject();
            body.put("token", userInfoBean.getToken());
            body.put("userId", userInfoBean.getUserId());
            body.put("vendor", StringConstantResource.APP_VENDOR);
            body.put("state", verify.randomIndexString);
            body.put("encode", verify.md5VerifyString);
            bundle.putString("httpRequest", body.toString());
            bundle.putBoolean("showtoast", showToast);
            // CallBack receives the reply under code 65678.
            Model.peekInstance().request(Message.obtain(null, 65678, 1, 0, poolObject), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用预支付单发起微信支付
     */
    public boolean payWx(PrepayIdBean prepayIdBean) {
        JsonObject merchant = merchantMap.get(WX_TYPE);
        // Returns false without contacting WeChat when the merchant info is not loaded yet or no
        // order was given.
        if (merchant == null || prepayIdBean == null) {
            return false;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), WX_APP_ID);
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        // A merchant record without "mchId" gives an empty partnerId rather than failing.
        req.partnerId = merchant.has("mchId") ? merchant.get("mchId").getAsString() : "";
        req.prepayId = prepayIdBean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = prepayIdBean.getOtno();
        req.timeStamp = prepayIdBean.getTimeStamp();
        // The result only says whether the request was handed to WeChat. The payment outcome
        // arrives separately.
        return api.sendReq(req);
    }

    @Override
    public void CallBack(Message msg) {
        // Other codes are ignored and post no bus message.
        if (msg.what != 65678) {
            return;
        }
        // arg1 0 means the request succeeded. On failure the parsing is skipped, but listeners are
        // still notified below.
        if (msg.arg1 == 0) {
            String json = ((ParcelablePoolObject) msg.obj).getData().getString("success_msg");
            try {
                JsonElement element = JsonParser.parseString(json);
                // Only an object with a "body" array is read. Any other shape leaves merchantMap
                // unchanged.
                JsonElement body = element.isJsonObject() ? element.getAsJsonObject().get("body") : null;
                if (body != null && body.isJsonArray()) {
                    for (JsonElement item : (JsonArray) body) {
                        // A non-object item throws and ends the loop in the catch below, and the
                        // items stored before it are kept.
                        JsonObject merchant = item.getAsJsonObject();
                        if (merchant.has("type")) {
                            // When two items share a type, the later one replaces the earlier one.
                            merchantMap.put(merchant.get("type").getAsString(), merchant);
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // arg1 depends on the map, not on this reply. For example, a failed refresh after an
        // earlier success still reports 0, because the old "wechat" entry remains.
        LiveDataBusController.getInstance().sendBusMessage("PayFlowFragment", Message.obtain(null, 65678, merchantMap.get(WX_TYPE) != null ? 0 : 1, 0));
    }
}
