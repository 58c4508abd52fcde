/*
 * Turns a message code into one server call and returns the call's RxJava Observable without
 * subscribing to it. The message's ParcelablePoolObject Bundle is parsed once into a JSONObject.
 * Each case either reads named fields from it or sends the whole object as a JSON body through one
 * of several service getters on the shared Retrofit instance. Malformed JSON or an obj of another
 * type yields null, the same as an unknown code, so callers must check for null before
 * subscribing.
 */
package com.ixvanor.seeeasyf.request.location;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;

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
     * Media type for every JSON body built in getObservable; the charset parameter travels with it
     * in the Content-Type header.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");

    /**
     * Parsing and the body are prepared before the switch, so a JSON error returns null even for
     * codes that read no parameters, such as 20755.
     */
    public Observable getObservable(Message msg) {
        try {
            // A ClassCastException from this cast is caught below, and the method then returns
            // null.
            Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
            String httpRequest = bundle.getString("httpRequest");
            // An empty or missing string gives an empty object, so each optString below returns an
            // empty string and optInt returns 0. Text that is not a JSON object throws
            // JSONException instead.
            JSONObject need = TextUtils.isEmpty(httpRequest) ? new JSONObject() : new JSONObject(httpRequest);
            // The body is serialized from the parsed object rather than the raw string, and it is
            // built for every code even though field-reading cases ignore it.
            RequestBody body = RequestBody.create(JSON_TYPE, need.toString());
            Retrofit retrofit = Retrofit.getInstence();
            // Every case returns directly, so groups never fall through into each other; stacked
            // labels such as 65548 and 65603 share one call.
            switch (msg.what) {
                //==========================登录授权==========================
                case 65538://账号密码登录
                    // The literal "code" is passed in each login call; all other values are read
                    // by key and become empty strings when absent.
                    return retrofit.getSreviceOauth().userLoginForPassword("code", need.optString("vendor"),
                            need.optString("account"), need.optString("password"),
                            need.optString("state"), need.optString("encode"), need.optString("isoCode"));
                case 65548://免密登录
                case 65603:
                    // Both codes use the service from getSreviceOauthTimeOut8 rather than
                    // getSreviceOauth, and they send userId and token in place of account and
                    // password.
                    return retrofit.getSreviceOauthTimeOut8().userLoginForWithoutPassword("code", need.optString("vendor"),
                            need.optString("userId"), need.optString("token"),
                            need.optString("state"), need.optString("encode"));
                case 20628://一键登录
                    return retrofit.getSreviceOauth().userLoginForOneClick("code", need.optString("vendor"),
                            need.optString("accessToken"), need.optString("state"));
                case 20630://手机验证码登录
                    return retrofit.getSreviceOauth().userLoginForPhone(need.optString("phone"), need.optString("phoneCode"),
                            need.optString("isoCode"), need.optString("verifyCode"), "code", need.optString("vendor"),
                            need.optString("state"), need.optString("encode"));
                case 65721://第三方登录
                    return retrofit.getSreviceOauth().loginThirdParty(need.optString("loginType"), need.optString("accessToken"),
                            need.optString("openId"), "code", need.optString("vendor"), need.optString("state"));
                //==========================账号==========================
                case 65608://区域服务器地址
                    return retrofit.getSrevice().getBaseUrl(need.optString("vendor"), need.optString("language"));
                case 20755://验证码图片信息
                    return retrofit.getSrevice().getVerificationImageInfo();
                case 65539://登录验证码
                    // The choice rests only on whether phoneCode is non-empty: the V4 call sends
                    // it, and the V4E call drops that argument. Example:
                    // {"isoCode":"CN","account":"user1"} has no phoneCode, so V4E is used.
                    if (!TextUtils.isEmpty(need.optString("phoneCode"))) {
                        return retrofit.getSrevice().getVerificationCodeForRegisterV4(need.optString("isoCode"), need.optString("phoneCode"),
                                need.optString("account"), need.optString("language"), need.optString("state"),
                                need.optString("encode"), need.optString("packageName"), need.optString("codeType"));
                    }
                    return retrofit.getSrevice().getVerificationCodeForRegisterV4E(need.optString("isoCode"), need.optString("account"),
                            need.optString("language"), need.optString("state"), need.optString("encode"),
                            need.optString("packageName"), need.optString("codeType"));
                case 20629:
                case 20631://注册验证码
                    // Same split as the login code case above, but neither Register2 call takes
                    // codeType; codes 20629 and 20631 behave identically.
                    if (!TextUtils.isEmpty(need.optString("phoneCode"))) {
                        return retrofit.getSrevice().getVerificationCodeForRegister2(need.optString("isoCode"), need.optString("phoneCode"),
                                need.optString("account"), need.optString("language"), need.optString("state"),
                                need.optString("encode"), need.optString("packageName"));
                    }
                    return retrofit.getSrevice().getVerificationCodeForRegister2E(need.optString("isoCode"), need.optString("account"),
                            need.optString("language"), need.optString("state"), need.optString("encode"),
                            need.optString("packageName"));
                case 65549://重置密码验证码
                    return retrofit.getSrevice().getVerificationCodeForResetPassword(need.optString("account"),
                            need.optString("language"), need.optString("state"), need.optString("encode"),
                            need.optString("packageName"));
                case 65540://注册
                    // Body-only cases forward the whole parsed JSON; which keys it holds is left
                    // to the caller and not checked here.
                    return retrofit.getSrevice().register(body);
                case 65541://重置密码
                    return retrofit.getSrevice().repassword(body);
                case 65563://修改用户信息
                    return retrofit.getSrevice().editUserInfo(body);
                case 65604://修改密码
                    return retrofit.getSrevice().editPassWord(body);
                case 65697://注销账号
                    return retrofit.getSrevice().deletAccount(body);
                case 66048://找回设备密码
                    // testSelf is read as a number, and optInt gives 0 when the key is missing or
                    // not numeric.
                    return retrofit.getSrevice().findDevicePassword(need.optString("userId"), need.optString("token"),
                            need.optString("isoCode"), need.optString("phone"), need.optString("email"),
                            need.optInt("testSelf"), need.optString("password"));
                case 65816://查询账号
                    return retrofit.getSrevice().queryAccount(need.optString("userId"), need.optString("token"),
                            need.optString("state"), need.optString("encode"), need.optString("account"), need.optString("vendor"));
                case 20827://扫码登录电视端
                    return retrofit.getSrevice().loginTv(body);
                //==========================系统==========================
                case 65619://意见反馈
                    return retrofit.getSrevice().feedBackInfo(body);
                case 65633://服务器通知
                    return retrofit.getSrevice().queryServerNotify(need.optString("language"));
                case 65634://设备批次
                    return retrofit.getSrevice().queryDeviceBatch(need.optString("name"));
                case 69638://app 版本
                case 65622://app 下载地址
                    // Two codes share this call and differ only by the type, name and language
                    // values the caller puts in the JSON.
                    return retrofit.getSrevice().getVerion(need.optString("type"), need.optString("name"), need.optString("language"));
                case 69651://app 版本和服务器通知
                    // Reads the system and package keys, not the type and name keys used by
                    // getVerion.
                    return retrofit.getSrevice().getVerion2(need.optString("system"), need.optString("package"), need.optString("language"));
                //==========================设备==========================
                case 65596://添加设备
                    return retrofit.getSrevice().addDeviceToOurSevice(body);
                case 65597://删除设备
                case 65668:
                    // Both 65597 and 65668 send the same body to the same call.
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
                    // Firmware queries go through getSreviceBurn and read keys prefixed request_,
                    // plus an unprefixed language key.
                    return retrofit.getSreviceBurn().deviceFirmwareUpgradeRequest(need.optString("request_vendor"),
                            need.optString("request_serialNo"), need.optString("request_version"),
                            need.optString("request_buildDate"), need.optString("language"));
                case 20753://4G卡流量
                    // Card flow and cloud storage, on the next case, each use their own service
                    // getter instead of getSrevice.
                    return retrofit.getSrevice4G().queryCard4GFlow(body);
                case 1048688://云存储
                    return retrofit.getSreviceCloud().queryCloud(body);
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
                    return retrofit.getSrevice().submitSharingRules(body);
                case 65600://分享用户信息
                    return retrofit.getSrevice().getSharedUserInfo(body);
                case 65640://删除别人分享的设备
                    return retrofit.getSrevice().delete_shared_device(body);
                case 20826://删除分享通道
                    return retrofit.getSrevice().deleteShareChannel(body);
                //==========================设备组==========================
                case 20893://查询设备组
                    return retrofit.getSrevice().getDeviceGroup(body);
                case 20894://修改（新建）设备组
                    return retrofit.getSrevice().modifyDeviceGroup(body);
                case 20895://删除设备组
                    return retrofit.getSrevice().deleteDeviceGroup(body);
                default:
                    // An unmapped code returns null without logging anything.
                    return null;
            }
        } catch (JSONException | ClassCastException e) {
            // The error is only printed; the caller receives the same null as for an unknown code.
            e.printStackTrace();
        }
        return null;
    }
}
