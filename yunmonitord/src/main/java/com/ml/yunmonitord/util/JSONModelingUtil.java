/*
 * Converts the JSON body of a server reply into a model chosen by the request code. Most codes map
 * to a bean class through one shared Gson, and a few return a single string field or a list read
 * from "list". Unknown codes return the JsonObject unchanged. The result type depends on what, so
 * callers must cast it to the type their code maps to here.
 */
package com.ml.yunmonitord.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ml.yunmonitord.model.AuthCodeBean;
import com.ml.yunmonitord.model.ComprehensiveBean;
import com.ml.yunmonitord.model.DeviceBatchBean;
import com.ml.yunmonitord.model.DeviceBindedUserInfoBean;
import com.ml.yunmonitord.model.FindDevPswResultBean;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.model.FourElementInfo;
import com.ml.yunmonitord.model.HttpResultQueryAccount;
import com.ml.yunmonitord.model.HttpResultShareRuleListBean;
import com.ml.yunmonitord.model.HttpResultShareUserListBean;
import com.ml.yunmonitord.model.HttpResultQueryCloud;
import com.ml.yunmonitord.model.LoginThirdParty;
import com.ml.yunmonitord.model.OurDeviceInfoBean;
import com.ml.yunmonitord.model.PrepayIdBean;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.model.VersionBean;
import com.ml.yunmonitord.model.YunInfoBean;

import java.util.ArrayList;

/**
 * 按请求类型 (msg.what) 把服务器返回的 JSON 转成对应的数据模型；
 * 没有模型的请求原样返回 JsonElement。
 */
public class JSONModelingUtil {
    /**
     * Gson can be shared across threads, so one instance serves every call.
     */
    private static final Gson gson = new Gson();

    public static Object jsonToMpdel(int what, JsonObject json) {
        // Codes whose replies have the same shape share one branch; a new request code must be
        // added here or it falls to default.
        switch (what) {
            case 65538:
            case 65548:
            case 65603:
            case 20628:
            case 20630:
                return gson.fromJson(json, AuthCodeBean.class);
            case 65721:
            case 65722:
                return gson.fromJson(json, LoginThirdParty.class);
            case 65563:
            case 65604://返回新的 tid
                return getString(json, "tid");
            case 65562://返回已分享人数 "已用/总数"
                return getString(json, "count");
            case 66048:
                return gson.fromJson(json, FindDevPswResultBean.class);
            case 65816:
                return gson.fromJson(json, HttpResultQueryAccount.class);
            case 65633:
                // The anonymous TypeToken subclass keeps the element type at runtime, which a
                // plain ArrayList.class could not carry.
                return getList(json, new TypeToken<ArrayList<ServerNotifyBean>>() {
                });
            case 65634:
                return gson.fromJson(json, DeviceBatchBean.class);
            case 69638:
            case 65622:
                return gson.fromJson(json, VersionBean.class);
            case 69651:
                return gson.fromJson(json, ComprehensiveBean.class);
            case 65662:
                return getList(json, new TypeToken<ArrayList<OurDeviceInfoBean>>() {
                });
            case 1048658:
                return gson.fromJson(json, DeviceBindedUserInfoBean.class);
            case 65627:
                return gson.fromJson(json, FourElementInfo.class);
            case 65635:
                return gson.fromJson(json, FirmwareUpgradeBean.class);
            case 1048688:
                return gson.fromJson(json, HttpResultQueryCloud.class);
            case 20579:
                return gson.fromJson(json, YunInfoBean.class);
            case 65677:
                // Reads the bean from the "data" member when present, otherwise from the whole
                // object.
                return gson.fromJson(json.has("data") ? json.get("data") : json, PrepayIdBean.class);
            case 65558:
                return gson.fromJson(json, HttpResultShareRuleListBean.class);
            case 65600:
                return gson.fromJson(json, HttpResultShareUserListBean.class);
            default:
                // Returns the same JsonObject that was passed in.
                return json;
        }
    }

    private static String getString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        // A missing key or JSON null gives an empty string; a number comes back as its text, e.g.
        // {"tid": 12} gives "12".
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * 列表放在 "list" 字段中，没有时为空列表
     */
    private static <T> ArrayList<T> getList(JsonObject json, TypeToken<ArrayList<T>> typeToken) {
        JsonElement element = json.get("list");
        if (element == null || !element.isJsonArray()) {
            return new ArrayList<>();
        }
        return gson.fromJson(element, typeToken.getType());
    }
}
