/*
 * Maps a request Message to the Observable that performs it, choosing the endpoint by msg.what.
 * The carrier's "httpRequest" string is parsed once. Query-style calls pull named fields with
 * optString or optInt, so a missing field becomes an empty string or 0. Body-style calls send the
 * whole JSON. HttpUtil2.httpHelp subscribes to the result on an IO thread; a null return makes it
 * report an unknown-error failure straight away.
 */
package com.ml.yunmonitord.http.httproom;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按 msg.what 选择服务器接口：参数来自 msg.obj 的 Bundle 中 "httpRequest" 这段 JSON，
 * GET 接口取其中同名字段作查询参数，其余接口把整段 JSON 作为请求体。
 * 没有对应接口时返回 null。
 */
public class RequestApi {
    /**
     * This type becomes the Content-Type of every body request built below.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");

    public Observable getObservable(Message msg) {
        try {
            // A msg.obj that is not a ParcelablePoolObject throws ClassCastException, which is
            // caught below, so the method returns null instead of throwing.
            Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
            String httpRequest = bundle.getString("httpRequest");
            // An absent or empty string gives an empty object, so every optString then yields "".
            // Malformed JSON throws JSONException and ends in a null return.
            JSONObject need = TextUtils.isEmpty(httpRequest) ? new JSONObject() : new JSONObject(httpRequest);
            // The body is built for every case, even for endpoints that ignore it. It is the
            // re-serialised parsed object, not the caller's original string.
            RequestBody body = RequestBody.create(JSON_TYPE, need.toString());
            // Retrofit is the same-package class here, not retrofit2's; all endpoint groups come
            // from its single instance.
            Retrofit retrofit = Retrofit.getInstence();
            // Unlisted what values reach default and return null. Several cases share one endpoint
            // by fall-through, e.g. 65548 and 65603 both call userLoginForWithoutPassword.
            switch (msg.what) {
                //==========================登录授权==========================
                case 65538://账号密码登录
                    // The first argument is the fixed string "code", not a JSON field, as in the
                    // other two login calls.
                    return retrofit.getSreviceOauth().userLoginForPassword("code", need.optString("vendor"),
                            need.optString("account"), need.optString("password"),
                            need.optString("state"), need.optString("encode"), need.optString("isoCode"));
                case 65548://免密登录
                case 65603:
                    return retrofit.getSreviceOauth().userLoginForWithoutPassword("code", need.optString("vendor"),
                            need.optString("userId"), need.optString("token"),
                            need.optString("state"), need.optString("encode"));
                case 65721://第三方登录
                    return retrofit.getSreviceOauth().loginThirdParty(need.optString("loginType"), need.optString("code"),
                            "code", need.optString("vendor"), need.optString("state"));
                //==========================账号==========================
                case 65539://注册验证码
                    return retrofit.getSrevice().getVerificationCodeForRegister(need.optString("account"),
                            need.optString("language"), need.optString("state"), need.optString("encode"),
                            need.optString("packageName"));
                case 65549://重置密码验证码
                    return retrofit.getSrevice().getVerificationCodeForResetPassword(need.optString("account"),
                            need.optString("language"), need.optString("state"), need.optString("encode"),
                            need.optString("packageName"));
                case 65540://注册
                    return retrofit.getSrevice().register(body);
                case 65541://重置密码
                    return retrofit.getSrevice().repassword(body);
                case 65563://修改用户信息
                    return retrofit.getSrevice().editUserInfo(body);
                case 65604://修改密码
                    return retrofit.getSrevice().editPassWord(body);
                case 65697://注销账号
                    return retrofit.getSrevice().deletAccount(body);
                case 65722://绑定手机号
                    return retrofit.getSrevice().bindingPhone(body);
                case 65724://绑定手机号验证码
                    return retrofit.getSrevice().getVerificationCodeForBind(need.optString("userId"), need.optString("token"),
                            need.optString("account"), need.optString("isoCode"), need.optString("state"), need.optString("encode"));
                case 65682://账号转移验证码
                    return retrofit.getSrevice().getVerificationCodeForAccountTransfer(need.optString("userAccount"),
                            need.optString("changeAccount"), need.optString("token"), need.optString("userId"),
                            need.optString("vendor"), need.optString("language"), need.optString("state"), need.optString("encode"));
                case 65683://账号转移
                    return retrofit.getSrevice().accountTransfer(body);
                case 66048://找回设备密码
                    return retrofit.getSrevice().findDevicePassword(need.optString("userId"), need.optString("token"),
                            need.optString("isoCode"), need.optString("phone"), need.optString("email"),
                            need.optInt("testSelf"), need.optString("password"));
                case 65816://查询账号
                    return retrofit.getSrevice().queryAccount(need.optString("userId"), need.optString("token"),
                            need.optString("state"), need.optString("encode"), need.optString("account"), need.optString("vendor"));
                //==========================系统==========================
                case 65564://意见反馈
                    return retrofit.getSrevice().feedBackInfo(body);
                case 65633://服务器通知
                    return retrofit.getSrevice().queryServerNotify(need.optString("language"));
                case 65634://设备批次
                    return retrofit.getSrevice().queryDeviceBatch(need.optString("name"));
                case 69638://app 版本
                case 65622://app 下载地址
                    // Both what values build the identical call, so any difference between them
                    // comes only from the type, name and language fields the caller supplies.
                    return retrofit.getSrevice().getVerion(need.optString("type"), need.optString("name"), need.optString("language"));
                case 69651://app 版本和服务器通知
                    return retrofit.getSrevice().getVerion2(need.optString("system"), need.optString("package"), need.optString("language"));
                //==========================设备==========================
                case 65596://添加设备
                    return retrofit.getSrevice().addDeviceToOurSevice(body);
                case 65597://删除设备
                case 65668:
                    // Both what values send the same body to the same endpoint. Keeping them
                    // distinct still matters, because cancelHttp matches requests by what.
                    return retrofit.getSrevice().deletDeviceToOurSevice(body);
                case 65662://设备列表
                    return retrofit.getSrevice().getDevice(need.optString("token"), need.optString("userId"),
                            need.optString("state"), need.optString("encode"));
                case 1048658://设备绑定的用户信息
                    return retrofit.getSrevice().getDeviceBindUserInfo(need.optString("userId"), need.optString("token"),
                            need.optString("deviceName"), need.optString("state"), need.optString("encode"));
                case 65627://4E许可信息
                    return retrofit.getSrevice().query4ElementInfo(need.optString("uid"));
                case 65628://设备许可信息
                    return retrofit.getSrevice().queryLicenseInfo(need.optString("uid"));
                case 65635://固件升级查询
                    // This query uses the getSreviceBurn group rather than getSrevice, and its
                    // keys carry a request_ prefix.
                    return retrofit.getSreviceBurn().deviceFirmwareUpgradeRequest(need.optString("request_vendor"),
                            need.optString("request_serialNo"), need.optString("request_version"),
                            need.optString("request_buildDate"), need.optString("language"));
                case 1048688://云存储状态
                    return retrofit.getSrevice().queryHasCloud(need.optString("deviceName"), need.optString("userId"));
                case 20579://云存储使用信息
                    return retrofit.getSrevice().getYunInfo(need.optString("deviceName"), need.optString("userId"));
                //==========================4G卡、支付==========================
                case 65670://4G卡信息
                    // appKey falls back to the vendor field when the key is absent:
                    // {"vendor":"v1"} sends "v1" as both appKey and vendor.
                    return retrofit.getSrevice().getCardInfo(need.optString("appKey", need.optString("vendor")),
                            need.optString("appSecret"), need.optString("state"), need.optString("encode"),
                            need.optString("vendor"), need.optString("queryTime"), need.optString("iccid"));
                case 65694://东方卡信息
                    // The sign and timeStamp values for these card calls are passed through as
                    // given; nothing here computes or checks them.
                    return retrofit.getSrevice4G().getEastCardInfo(need.optString("appId"), need.optString("simId"),
                            need.optString("orderedData"), need.optString("timeStamp"), need.optString("sign"));
                case 65684://卡可买的流量套餐
                    return retrofit.getSrevice4G().getCardTrafficPackage(need.optString("appId"), need.optString("simId"),
                            need.optString("sd"), need.optString("timeStamp"), need.optString("sign"));
                case 65681://卡的套餐订单
                    return retrofit.getSrevice4G().getCardOrder(need.optString("appId"), need.optString("simId"),
                            need.optString("timeStamp"), need.optString("sign"));
                case 65677://预支付单
                    return retrofit.getSrevice4G().getCardPrepayid(need.optString("appId"), need.optString("simId"),
                            need.optString("timeStamp"), need.optString("sign"), need.optString("pkgId"),
                            need.optString("appName"), need.optString("num"), need.optString("isnm"));
                case 65678://商户信息
                    return retrofit.getSrevice().getPayMerchantInfo(need.optString("token"), need.optString("userId"),
                            need.optString("vendor"), need.optString("state"), need.optString("encode"));
                //==========================分享==========================
                case 65557://加入分享
                    return retrofit.getSrevice().userJoinShare(body);
                case 65558://分享规则
                    return retrofit.getSrevice().getDeviceShareRule(body);
                case 65559://修改分享规则
                    return retrofit.getSrevice().editShareRule(body);
                case 65561://删除分享规则
                    return retrofit.getSrevice().deletShareRule(body);
                case 65562://分享用户数
                    return retrofit.getSrevice().shareCountUser(need.optString("userId"), need.optString("token"),
                            need.optString("state"), need.optString("encode"), need.optString("mainId"));
                case 65554://提交分享规则
                case 65817://分享给好友的规则
                    // Both what values post the same body, so only the caller's JSON tells the two
                    // rule submissions apart.
                    return retrofit.getSrevice().submitSharingRules(body);
                case 65600://分享用户信息
                    return retrofit.getSrevice().getSharedUserInfo(body);
                case 65640://删除别人分享的设备
                    return retrofit.getSrevice().delete_shared_device(body);
                //==========================设备组==========================
                case 20893://查询设备组
                    // The device-group calls all post the body, the query included, rather than
                    // using query parameters.
                    return retrofit.getSrevice().getDeviceGroup(body);
                case 20894://修改（新建）设备组
                    return retrofit.getSrevice().modifyDeviceGroup(body);
                case 20895://删除设备组
                    return retrofit.getSrevice().deleteDeviceGroup(body);
                default:
                    // A null here, or after a caught exception below, makes HttpUtil2 deliver
                    // REQUEST_RESULT_DONT_KNOW_ERROR_MSG on the calling thread without ever
                    // tracking the observer.
                    return null;
            }
        } catch (JSONException | ClassCastException e) {
            // Only JSON and cast errors are caught and printed before falling through to null.
            // Other runtime exceptions, such as a null Bundle, propagate to the caller.
            e.printStackTrace();
        }
        return null;
    }
}
