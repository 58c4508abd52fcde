/*
 * Builds sharing requests of two kinds. Server calls put a signed JSON body under "httpRequest"
 * and go through Model.request. Cloud calls put an AliyunIoTRequest parcelable in the Bundle and
 * go through Model.requestAliyun. Every method takes a pool object from Model, fills its Bundle,
 * wraps it in a Message with arg1 1, and hands it over with the caller's callback, so results
 * never come back to this class. The methods that return a boolean report only whether the request
 * was handed over, not what the server answered.
 */
package com.ml.yunmonitord.controller;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.ParameterVerifyBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.util.EncryptionUtil3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 分享控制
 */
public class ShareController extends BaseController {
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static volatile ShareController mShareController;
    private static final String TAG = "ShareController";

    /**
     *获取被分享人的二维码
     */
    public void getSharerQrCode(List<String> ids, JSONArray info, HttpResultCallBack resultCallBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        // The path and the API version together select the cloud endpoint. Versions differ by
        // endpoint: 1.0.2 here, 1.0.8 for sharing, 1.0.7 for cancel and confirm, and 1.0.9 for the
        // notice list.
        aliyunIoTRequest.setPath("/uc/generateShareQrCode");
        aliyunIoTRequest.setAPIVersion("1.0.2");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("iotIdList", ids);
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        // The rule JSON goes into the Bundle as text, not into the request params. Passing a null
        // info throws here, after the pool object has been taken.
        bundle.putString("rule",info.toString());
        // Code 65553 identifies this request to Model and to resultCallBack.
        Message message = Message.obtain(null, 65553, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, resultCallBack);
    }

    /**
     * Double-checked creation, so the lock is taken only while the instance is still missing.
     */
    public static ShareController getInstance() {
        if (mShareController == null) {
            synchronized (ShareController.class) {
                if (mShareController == null) {
                    mShareController = new ShareController();
                }
            }
        }
        return mShareController;
    }

    /**
     * 查询账号对应的身份id
     */
    public boolean getIdentityFromServer(String userId, String token, String phone,HttpResultCallBack resultCallBack) {
        // Stays false unless the request was actually handed to Model.
        boolean state = false;
        try {
            ParcelablePoolObject m = Model.peekInstance().getPoolObject();
            Bundle bundle = m.getData();
            JSONObject mAlarmOnJSONObject = new JSONObject();
            ArrayList<String> verificationList = new ArrayList<>();
            verificationList.add(userId);
            verificationList.add(token);
            verificationList.add(phone);
            // The same vendor constant is signed and sent, so the two always match.
            String vendor = StringConstantResource.APP_VENDOR;
            verificationList.add(vendor);
            // The signature covers userId, token, phone and vendor in this order. state and encode
            // must come from the same call, so changing a value in the body without changing it
            // here makes them disagree.
            ParameterVerifyBean alarmOn = EncryptionUtil3.httParameterMd5(verificationList);
            mAlarmOnJSONObject.put("userId", userId);
            mAlarmOnJSONObject.put("token", token);
            mAlarmOnJSONObject.put("state", alarmOn.randomIndexString);
            mAlarmOnJSONObject.put("encode", alarmOn.md5VerifyString);
            mAlarmOnJSONObject.put("account", phone);
            mAlarmOnJSONObject.put("vendor", vendor);
            bundle.putString("httpRequest", mAlarmOnJSONObject.toString());
            // The reply arrives at resultCallBack under code 65816.
            Message m2 = Message.obtain(null, 65816, 1, 0, m);
            Model.peekInstance().request(m2, resultCallBack);
            state = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * 获取已被分享人数
     */
    public void shareCountUser(String userId, String token, String id, HttpResultCallBack resultCallBack) {
        try {
            ParcelablePoolObject m = Model.peekInstance().getPoolObject();
            Bundle bundle = m.getData();
            JSONObject pictureJSONObject = new JSONObject();
            ArrayList<String> randomVerification = new ArrayList<>();
            randomVerification.add(userId);
            randomVerification.add(token);
            // id is signed here and sent as the mainId field below.
            randomVerification.add(id);
            // Signed values are userId, token and id, in this order. They must match the userId,
            // token and mainId fields sent below.
            ParameterVerifyBean assembleVector = EncryptionUtil3.httParameterMd5(randomVerification);
            pictureJSONObject.put("userId", userId);
            pictureJSONObject.put("token", token);
            pictureJSONObject.put("state", assembleVector.randomIndexString);
            pictureJSONObject.put("encode", assembleVector.md5VerifyString);
            pictureJSONObject.put("mainId", id);
            bundle.putString("httpRequest", pictureJSONObject.toString());
            // mainId is also stored as a plain Bundle entry next to the JSON body.
            bundle.putString("mainId", id);
            // The reply arrives under code 65562.
            Message m2 = Message.obtain(null, 65562, 1, 0, m);
            Model.peekInstance().request(m2, resultCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享设备和场景
     * */
    public void shareDevicesAndScenes(String id,  List<String> sceneIdList, HttpResultCallBack resultCallBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/uc/shareDevicesAndScenes");
        aliyunIoTRequest.setAPIVersion("1.0.8");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        // The caller's list is sent as iotIdList. The request's own sceneIdList is always an empty
        // list.
        aliyunIoTRequest.getParams().put("iotIdList", sceneIdList);
        aliyunIoTRequest.getParams().put("sceneIdList", new ArrayList<>());
        // groupId and the account fields are always empty strings, so the recipient is named only
        // by targetIdentityId.
        aliyunIoTRequest.getParams().put("groupId", "");
        aliyunIoTRequest.getParams().put("accountAttr", "");
        aliyunIoTRequest.getParams().put("accountAttrType", "");
        aliyunIoTRequest.getParams().put("mobileLocationCode", "");
        // autoAccept is false, so the share is not accepted on the recipient's behalf.
        aliyunIoTRequest.getParams().put("autoAccept", false);
        aliyunIoTRequest.getParams().put("targetIdentityId", id);
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        // Code 65811 identifies this request.
        Message message = Message.obtain(null, 65811, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, resultCallBack);
    }

    /**
     * 提交分享规则
     */
    public boolean submitSharingRules(String userId, String token, String id, JSONArray invite,String qrcode,HttpResultCallBack resultCallBack,int type) {
        // Stays false unless the request was handed over.
        boolean mobileState = false;
        try {
            ParcelablePoolObject m = Model.peekInstance().getPoolObject();
            Bundle bundle = m.getData();
            JSONObject mobileJSONObject = new JSONObject();
            ArrayList<String> mobileList = new ArrayList<>();
            mobileList.add(userId);
            mobileList.add(token);
            mobileList.add(id);
            // The current user info must be loaded. A null bean throws NullPointerException, which
            // the JSONException catch does not handle.
            mobileList.add(UserInfoController.getInstance().getUserInfoBean().getServerSite());
            // invite is signed as its JSON text and sent below as the array itself. Both must come
            // from the same unchanged array.
            mobileList.add(invite.toString());
            // Signing order is userId, token, id, serverSite, info text, then qrcode. The body
            // fields below must carry the same values.
            mobileList.add(qrcode);
            ParameterVerifyBean mobile = EncryptionUtil3.httParameterMd5(mobileList);
            mobileJSONObject.put("userId", userId);
            mobileJSONObject.put("token", token);
            mobileJSONObject.put("serverSite",UserInfoController.getInstance().getUserInfoBean().getServerSite());
            mobileJSONObject.put("qrcode", qrcode);
            // The id parameter is sent as userIdentity.
            mobileJSONObject.put("userIdentity", id);
            mobileJSONObject.put("state", mobile.randomIndexString);
            mobileJSONObject.put("encode", mobile.md5VerifyString);
            mobileJSONObject.put("info", invite);
            bundle.putString("httpRequest", mobileJSONObject.toString());
            // The QR code is also kept as "qrKey" next to the JSON body.
            bundle.putString("qrKey", qrcode);
            // The message code is taken from the caller's type, so callers decide which code the
            // reply comes back under.
            Message m2 = Message.obtain(null, type, 1, 0, m);
            Model.peekInstance().request(m2, resultCallBack);
            mobileState = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mobileState;
    }

    /**
     * 删除分享设备
     */
    public void deletShareDevice(String userId, String token, JSONArray info, ArrayList<UserInfoBean> deleteAccount, HttpResultCallBack resultCallBack) {
        try {
            ParcelablePoolObject m = Model.peekInstance().getPoolObject();
            Bundle bundle = m.getData();
            JSONObject mobileJSONObject = new JSONObject();
            ArrayList<String> mobileList = new ArrayList<>();
            mobileList.add(userId);
            mobileList.add(token);
            // info is signed as its JSON text and sent as the array below, so both must come from
            // the same unchanged array.
            mobileList.add(info.toString());
            ParameterVerifyBean mobile = EncryptionUtil3.httParameterMd5(mobileList);
            mobileJSONObject.put("userId", userId);
            mobileJSONObject.put("token", token);
            mobileJSONObject.put("state", mobile.randomIndexString);
            mobileJSONObject.put("encode", mobile.md5VerifyString);
            mobileJSONObject.put("info", info);
            bundle.putString("httpRequest", mobileJSONObject.toString());
            // The accounts being removed travel in the Bundle as a parcelable list and are not
            // part of the JSON body.
            bundle.putParcelableArrayList("UserInfoBean", deleteAccount);
            // Code 65561 identifies this request.
            Message m2 = Message.obtain(null, 65561, 1, 0, m);
            Model.peekInstance().request(m2, resultCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one request per account, each with its own pool object and the full ids list.
     * resultCallBack therefore gets one result per account, and an empty deleteAccount sends
     * nothing.
     */
    public void deletShareDeviceAliyun(List<String> ids, List<UserInfoBean> deleteAccount, HttpResultCallBack resultCallBack) {
        for(UserInfoBean user:deleteAccount){
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
            aliyunIoTRequest.setPath("/uc/unbindByManager");
            aliyunIoTRequest.setAPIVersion("1.0.2");
            aliyunIoTRequest.setScheme(Scheme.HTTPS);
            aliyunIoTRequest.setAuthType("iotAuth");
            aliyunIoTRequest.getParams().put("iotIdList", ids);
            // The target is each account's getIdentity() value.
            aliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_TARGETIDENTITYID, user.getIdentity());
            bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
            // Every per-account request uses code 65560.
            Message message = Message.obtain(null, 65560, 1, 0, poolObject);
            Model.peekInstance().requestAliyun(message, resultCallBack);
        }
    }

    /**
     * 保存分享规则
     */
    public boolean editShareRule(String userId, String token, JSONArray info, HttpResultCallBack resultCallBack) {
        boolean mobileState = false;
        try {
            ParcelablePoolObject m = Model.peekInstance().getPoolObject();
            Bundle bundle = m.getData();
            JSONObject mobileJSONObject = new JSONObject();
            ArrayList<String> mobileList = new ArrayList<>();
            mobileList.add(userId);
            mobileList.add(token);
            // The signature covers info's JSON text, taken before any element is read below.
            mobileList.add(info.toString());
            ParameterVerifyBean mobile = EncryptionUtil3.httParameterMd5(mobileList);
            mobileJSONObject.put("userId", userId);
            mobileJSONObject.put("token", token);
            mobileJSONObject.put("state", mobile.randomIndexString);
            mobileJSONObject.put("encode", mobile.md5VerifyString);
            mobileJSONObject.put("info", info);
            // shareId and mainId come from the first element only. If either key is missing,
            // getString throws, no request is sent, and the method returns false. With an empty
            // info neither entry is set.
            if (info.length()>0){
                JSONObject object = info.getJSONObject(0);
                bundle.putString("shareId",object.getString("shareId"));
                bundle.putString("mainId",object.getString("mainId"));
            }
            bundle.putString("httpRequest", mobileJSONObject.toString());
            // Code 65559 identifies this request.
            Message m2 = Message.obtain(null, 65559, 1, 0, m);
            Model.peekInstance().request(m2, resultCallBack);
            mobileState = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mobileState;
    }

    /**
     * 取消分享
     */
    public void cancelShare(String batchId, HttpResultCallBack resultCallBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/uc/cancelShare");
        // Uses the same API version as confirmShare.
        aliyunIoTRequest.setAPIVersion("1.0.7");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        // recordIdList is always sent empty, so this request names the records only through
        // batchId.
        aliyunIoTRequest.getParams().put("recordIdList", new ArrayList<String>());
        aliyunIoTRequest.getParams().put("batchId", batchId);
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        // Code 65812 identifies this request.
        Message message = Message.obtain(null, 65812, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, resultCallBack);
    }

    /**
     * (已收的分享)同意入住、不同意入住
     */
    public void confirmShare(int agree, String batchId, int type, HttpResultCallBack resultCallBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/uc/confirmShare");
        aliyunIoTRequest.setAPIVersion("1.0.7");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("recordIdList", new ArrayList<String>());
        // agree is passed through unchecked as an int.
        aliyunIoTRequest.getParams().put("agree", agree);
        aliyunIoTRequest.getParams().put("batchId", batchId);
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        // The reply code is the caller's type, as in getShareNoticeList.
        Message message = Message.obtain(null, type, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, resultCallBack);
    }

    /**
     * 读取分享消息列表
     */
    public void getShareNoticeList(int pageIndex,int size,int type, HttpResultCallBack resultCallBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/uc/getShareNoticeList");
        aliyunIoTRequest.setAPIVersion("1.0.9");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        // pageIndex is sent unchanged as pageNo, so callers must use the numbering the server
        // expects.
        aliyunIoTRequest.getParams().put("pageNo", pageIndex);
        aliyunIoTRequest.getParams().put("pageSize", size);
        // groupBy is always "NONE".
        aliyunIoTRequest.getParams().put("groupBy", "NONE");
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message message = Message.obtain(null, type, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, resultCallBack);
    }
}
