/*
 * Picks a model class from the request code and lets one shared Gson fill it from the reply. Two
 * helpers pull out a single string field or a list under "list" when the reply wraps its data.
 * Codes with no case return the same JsonObject, so the type of the result depends on the code.
 */
package com.ixvanor.seeeasyf.request.location;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixvanor.seeeasyf.bean.AuthCodeBean;
import com.ixvanor.seeeasyf.bean.BaseUrlBean;
import com.ixvanor.seeeasyf.bean.Card4GFlowInfoBean;
import com.ixvanor.seeeasyf.bean.CloudNewBean;
import com.ixvanor.seeeasyf.bean.ComprehensiveBean;
import com.ixvanor.seeeasyf.bean.DeviceBatchBean;
import com.ixvanor.seeeasyf.bean.DeviceBindedUserInfoBean;
import com.ixvanor.seeeasyf.bean.FindDevPswResultBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeBean;
import com.ixvanor.seeeasyf.bean.FourElementInfo;
import com.ixvanor.seeeasyf.bean.HttpResultQueryAccount;
import com.ixvanor.seeeasyf.bean.HttpResultShareRuleListBean;
import com.ixvanor.seeeasyf.bean.HttpResultShareUserListBean;
import com.ixvanor.seeeasyf.bean.LoginThirdParty;
import com.ixvanor.seeeasyf.bean.OurDeviceInfoBean;
import com.ixvanor.seeeasyf.bean.ServerNotifyBean;
import com.ixvanor.seeeasyf.bean.VerificationCodeImageInfoBean;
import com.ixvanor.seeeasyf.bean.VersionBean;

import java.util.ArrayList;

/**
 * 按请求类型 (msg.what) 把服务器返回的 JSON 转成对应的数据模型；
 * 没有模型的请求原样返回 JsonElement。
 */
public class JSONModelingUtil {
    /**
     * Gson instances are thread-safe, so one instance serves every call.
     */
    private static final Gson gson = new Gson();

    public static Object jsonToMpdel(int what, JsonObject json) {
        // Several codes share a model; for example, 65538, 65548, 65603, 20628 and 20630 all
        // produce AuthCodeBean.
        switch (what) {
            case 65538:
            case 65548:
            case 65603:
            case 20628:
            case 20630:
                return gson.fromJson(json, AuthCodeBean.class);
            case 65721:
                return gson.fromJson(json, LoginThirdParty.class);
            case 65608:
                return gson.fromJson(json, BaseUrlBean.class);
            case 20755:
                return gson.fromJson(json, VerificationCodeImageInfoBean.class);
            case 65563:
            case 65604://返回新的 tid
                // These codes return a String rather than a bean, and a reply without tid, or with
                // tid null, gives an empty string.
                return getString(json, "tid");
            case 65562://返回已分享人数 "已用/总数"
                return getString(json, "count");
            case 66048:
                return gson.fromJson(json, FindDevPswResultBean.class);
            case 65816:
                return gson.fromJson(json, HttpResultQueryAccount.class);
            case 65633:
                // The anonymous TypeToken subclass keeps the element type at runtime, so Gson
                // builds ServerNotifyBean objects instead of generic maps.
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
            case 20753:
                return gson.fromJson(json, Card4GFlowInfoBean.class);
            case 1048688:
                return gson.fromJson(json, CloudNewBean.class);
            case 65558:
                return gson.fromJson(json, HttpResultShareRuleListBean.class);
            case 65600:
                return gson.fromJson(json, HttpResultShareUserListBean.class);
            default:
                return json;
        }
    }

    private static String getString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        // A number such as 5 comes back as its text "5", and a JSON null is treated the same as a
        // missing key.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * 列表放在 "list" 字段中，没有时为空列表
     */
    private static <T> ArrayList<T> getList(JsonObject json, TypeToken<ArrayList<T>> typeToken) {
        JsonElement element = json.get("list");
        // A missing "list", a JSON null or a non-array value all yield a new empty list, so these
        // codes never return null.
        if (element == null || !element.isJsonArray()) {
            return new ArrayList<>();
        }
        return gson.fromJson(element, typeToken.getType());
    }
}
