/*
 * Starts two 4G card requests through Card4GController with itself as the callback, and turns the
 * replies into page messages. An order reply first sends 65593 with 65681 in arg1, then sends a
 * list that is empty on failure, keeping the reply's arg1. A prepay reply gets the timeStamp from
 * the original request attached to the PrepayIdBean before it reaches the page.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.Card4gOrderInfoBean;
import com.ml.yunmonitord.model.PrepayIdBean;
import com.ml.yunmonitord.model.TrafficPackageBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 4G 卡详情：卡的套餐订单（65681，obj 为订单列表）、购买流量的预支付单（65677，obj 为 PrepayIdBean）
 */
public class Card4GDetailsFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    public boolean getCard4gOrder(String iccid) {
        return Card4GController.getInstance().getCardOrder(iccid, this);
    }

    public boolean creatPrepayid(TrafficPackageBean trafficPackageBean, String iccid) {
        return Card4GController.getInstance().creatPrepayid(trafficPackageBean, iccid, this);
    }

    @Override
    public void CallBack(Message message) {
        // Every reply's obj must be a ParcelablePoolObject, because the cast happens before the
        // switch.
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 65681: {
                MessageToView(Message.obtain(null, 65593, 65681, 0));
                ArrayList<Card4gOrderInfoBean> orders = new ArrayList<>();
                if (message.arg1 == 0) {
                    try {
                        JsonElement element = JsonParser.parseString(bundle.getString("success_msg", "{}"));
                        // Accepts {"data": [...]} or a bare array. A missing success_msg becomes
                        // {} and yields an empty list.
                        JsonElement data = element.isJsonObject() && element.getAsJsonObject().has("data") ? element.getAsJsonObject().get("data") : element;
                        if (data.isJsonArray()) {
                            List<Card4gOrderInfoBean> list = new Gson().fromJson(data, new TypeToken<List<Card4gOrderInfoBean>>() {
                            }.getType());
                            orders.addAll(list);
                        }
                    } catch (RuntimeException e) {
                        // A parse error leaves the list empty while arg1 stays 0, so the page sees
                        // success with no orders.
                        e.printStackTrace();
                    }
                }
                MessageToView(Message.obtain(null, 65681, message.arg1, 0, orders));
                break;
            }
            case 65677: {
                if (message.arg1 == 0) {
                    PrepayIdBean prepayIdBean = bundle.getParcelable("success_msg");
                    try {
                        // A missing timeStamp, malformed request JSON or null bean falls through
                        // to the failure message, which carries no object.
                        prepayIdBean.setTimeStamp(new JSONObject(bundle.getString("httpRequest")).getString("timeStamp"));
                        MessageToView(Message.obtain(null, 65677, 0, 0, prepayIdBean));
                    } catch (JSONException | NullPointerException e) {
                        MessageToView(Message.obtain(null, 65677, 1, 0));
                    }
                } else {
                    // The error object is passed on as stored, whatever its type.
                    MessageToView(Message.obtain(null, 65677, 1, 0, bundle.get("error_msg")));
                }
                break;
            }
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
