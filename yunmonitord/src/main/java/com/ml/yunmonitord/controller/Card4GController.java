/*
 * Fetches 4G SIM card data through the shared Model request queue and turns the replies into
 * cached state and bus messages. The card-info replies (65670 and 65694) come back to CallBack on
 * this singleton, which parses the response's data object into cardMap under the deviceId carried
 * in the request bundle. Traffic-package replies are parsed into a list and broadcast. Order and
 * prepay replies go only to the caller's callback, so CallBack sees them only if that callback is
 * this controller. cardMap is the only shared state, and clean empties it.
 */
package com.ml.yunmonitord.controller;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.TrafficPackageBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.EncryptionUtil3;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 4G 卡：按设备缓存卡信息（流量、套餐订单），查询流量套餐、订单，生成预支付单。
 * 卡信息更新后以 65671（obj 为设备 iotId）通知各界面，请求结束以 65593（arg1 为请求码）关闭加载框；
 * 流量套餐列表以 65676 发给 PayFlowFragment。4G 卡服务用 appId、时间戳和签名（MD5）校验请求。
 */
public class Card4GController extends BaseController implements HttpResultCallBack {
    /**
     * Both the card-updated notice and the request-finished notice from CallBack go to every tag
     * in this list.
     */
    private static final String[] CARD_TAGS = {"Card4GDetailsFragment", "Card4gManageFragment", "ServiceYunFragment",
            "MediaPlayFragment", "MediaPlayNewFragment"};

    private static Card4GController mCard4GController;
    /**
     * A plain HashMap with no locking, written in CallBack and read through getCardInfo. A device
     * whose reply fails to parse keeps its previous entry.
     */
    private final Map<String, Card4GInfoBean2> cardMap = new HashMap<>();
    private final Gson gson = new Gson();

    /**
     * Created lazily on the first call. The class lock is taken only while the instance is still
     * null.
     */
    public static Card4GController getInstance() {
        if (mCard4GController == null) {
            synchronized (Card4GController.class) {
                if (mCard4GController == null) {
                    mCard4GController = new Card4GController();
                }
            }
        }
        return mCard4GController;
    }

    public Card4GInfoBean2 getCardInfo(String deviceId) {
        return cardMap.get(deviceId);
    }

    /**
     * 设备属性里有 4G 卡号时查询卡信息
     */
    public void addCard4gInfo(String deviceId, DevicePropertyBean propertyBean) {
        // Nothing is sent when the property bean, its LTE config or the CCID is missing or empty,
        // so any older cache entry for the device stays.
        if (propertyBean != null && propertyBean.getNetLteConfigBean() != null
                && !TextUtils.isEmpty(propertyBean.getNetLteConfigBean().getCCID())) {
            queryCardInfo(propertyBean.getNetLteConfigBean().getCCID(), deviceId);
        }
    }

    /**
     * 流量提醒阈值改了以后同步到缓存的卡信息
     */
    public void updataThreshold(String deviceId, int threshold) {
        Card4GInfoBean2 card = cardMap.get(deviceId);
        // A threshold for a device with no cached card is dropped, not stored for later.
        if (card != null) {
            card.setThreshold(threshold);
        }
    }

    public void clean() {
        cardMap.clear();
    }

    /**
     * 查询卡信息（65670）
     */
    public boolean queryCardInfo(String iccid, String deviceId) {
        try {
            JSONObject body = new JSONObject();
            body.put("iccid", iccid);
            body.put("vendor", StringConstantResource.APP_VENDOR);
            // The time is in whole seconds, for example 1234567890123 ms becomes "1234567890".
            body.put("queryTime", String.valueOf(System.currentTimeMillis() / 1000));
            // deviceId rides in the bundle so that CallBack knows which cache entry to fill.
            return request(65670, body, deviceId, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询东方卡的卡信息（65694）
     */
    public boolean queryEastCardInfo(String iccid, String deviceId) {
        try {
            JSONObject body = signedBody(iccid);
            body.put("orderedData", "1");
            return request(65694, body, deviceId, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 卡可以购买的流量套餐（65684，结果以 65676 发给 PayFlowFragment）
     */
    public boolean getCardTrafficPackage(String iccid) {
        try {
            JSONObject body = signedBody(iccid);
            body.put("sd", "1");
            return request(65684, body, null, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 卡的套餐订单（65681），结果交给 callBack
     */
    public boolean getCardOrder(String iccid, HttpResultCallBack callBack) {
        try {
            return request(65681, signedBody(iccid), null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 为流量套餐生成预支付单（65677），结果交给 callBack；请求里的 timeStamp 供支付使用
     */
    public boolean creatPrepayid(TrafficPackageBean trafficPackageBean, String iccid, HttpResultCallBack callBack) {
        // A null package returns false before any request is built.
        if (trafficPackageBean == null) {
            return false;
        }
        try {
            JSONObject body = signedBody(iccid);
            body.put("pkgId", trafficPackageBean.getPkgId());
            body.put("appName", StringConstantResource.PACKAGE_NAME);
            body.put("num", "1");
            body.put("isnm", "0");
            return request(65677, body, null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private JSONObject signedBody(String iccid) throws JSONException {
        // The clock is read once, so the timeStamp in the body and the one inside the signature
        // always match.
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        JSONObject body = new JSONObject();
        body.put("appId", StringConstantResource.APP_VENDOR);
        body.put("simId", iccid);
        body.put("timeStamp", timeStamp);
        // The hash input is appId, iccid and timeStamp joined in that order. For example "A", "89"
        // and "1000" give "A891000".
        body.put("sign", EncryptionUtil3.creatMD5(StringConstantResource.APP_VENDOR + iccid + timeStamp));
        return body;
    }

    private boolean request(int what, JSONObject body, String deviceId, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        bundle.putString("httpRequest", body.toString());
        bundle.putString("deviceId", deviceId);
        // CallBack later reads deviceId back from the reply's bundle, so the reply carries the
        // keys put here.
        Model.peekInstance().request(Message.obtain(null, what, 1, 0, poolObject), callBack);
        return true;
    }

    /** 返回结果里 data 字段（没有时为整个结果） */
    static JsonElement data(Bundle bundle) {
        // A missing success_msg parses as "{}", which has no data field and is returned as an
        // empty object. Text that is not JSON throws a RuntimeException, which the callers catch.
        JsonElement element = JsonParser.parseString(bundle.getString("success_msg", "{}"));
        if (element.isJsonObject() && element.getAsJsonObject().has("data")) {
            return element.getAsJsonObject().get("data");
        }
        return element;
    }

    @Override
    public void CallBack(Message msg) {
        // msg.obj must be the ParcelablePoolObject sent with the request, or the cast fails.
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 65670:
            case 65694: {
                String deviceId = bundle.getString("deviceId");
                // arg1 0 means success. On failure the update notice is skipped, but the finished
                // notice below is still sent.
                if (msg.arg1 == 0) {
                    try {
                        JsonElement data = data(bundle);
                        if (data.isJsonObject()) {
                            // This replaces the cached bean. An empty object such as "{}" still
                            // produces a bean with default fields.
                            cardMap.put(deviceId, gson.fromJson(data, Card4GInfoBean2.class));
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    // This is sent after every successful reply, even when parsing failed or the
                    // data was not an object.
                    LiveDataBusController.getInstance().sendBusMessage(Arrays.asList(CARD_TAGS), Message.obtain(null, 65671, deviceId));
                }
                // arg1 carries the request's what, so listeners can tell which query ended.
                LiveDataBusController.getInstance().sendBusMessage(Arrays.asList(CARD_TAGS), Message.obtain(null, 65593, msg.what, 0));
                break;
            }
            case 65684: {
                ArrayList<TrafficPackageBean> list = new ArrayList<>();
                if (msg.arg1 == 0) {
                    try {
                        JsonElement data = data(bundle);
                        // Data that is not an array leaves the list empty.
                        if (data.isJsonArray()) {
                            List<TrafficPackageBean> packages = gson.fromJson(data, new TypeToken<List<TrafficPackageBean>>() {
                            }.getType());
                            list.addAll(packages);
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                // Listeners receive the original arg1 and a list that is empty on failure or a
                // parse error, never null.
                LiveDataBusController.getInstance().sendBusMessage(Arrays.asList("PayFlowFragment", "Card4GPayFragment"), Message.obtain(null, 65676, msg.arg1, 0, list));
                break;
            }
        }
    }
}
