/*
 * Builds sharing requests for the share screen and relays their results back to it. Each public
 * method gathers device and user data, plus the signed-in user's id and token from
 * UserInfoController, into JSON arrays. It hands these to ShareController or DeviceListController
 * with this object as the HttpResultCallBack. Replies arrive in CallBack, which unpacks the Bundle
 * from the ParcelablePoolObject and switches on msg.what. It updates DeviceListController's cached
 * share rules, identities or child devices where needed, then posts a Message whose arg1 carries
 * the status to the "ShareNewFragment" or "ShareToFriendFragment" bus channel. Some replies start
 * further requests: a successful 65553 submits the rules under code 65554, and a successful 65561
 * also removes the share through deletShareDeviceAliyun.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.ShareController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DeviceInfoHasPageResultBean;
import com.ml.yunmonitord.model.HttpResultQueryAccount;
import com.ml.yunmonitord.model.HttpResultShareRuleBean;
import com.ml.yunmonitord.model.HttpResultShareRuleListBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.AliyunErrorInfoUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareNewFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack
{
    /**
     * Holds the channel list from the latest 65586 reply, with its channel names already rewritten
     * for display; each reply replaces it, and a reply without "success_msg" leaves it null.
     */
    private ChannelListInfoBean mChannelListInfoBean;

    @Override
    public void clearDataFor0nDestroyView() {

    }

    public void getChildDevice(DeviceInfoBean deviceInfoBean){
        DeviceListController controller = DeviceListController.getInstance();
        controller.getChildDevice(deviceInfoBean,this);
    }
    /**
     * Returns true as soon as the request is handed to ShareController, so the result only tells
     * that the call was made; the outcome arrives later in CallBack.
     */
    public boolean getSharerQrCode(List<String> list, JSONArray jsonArray){
        ShareController controller = ShareController.getInstance();
        controller.getSharerQrCode(list,jsonArray,this);
        return true;
    }

    public boolean shareDevicesAndScenes(String devNames,List<String> shareRuleHasPowerBeans){

        ShareController controller = ShareController.getInstance();
        controller.shareDevicesAndScenes(devNames,shareRuleHasPowerBeans,this);
        return true;
    }
    /**
     * Unlike most senders here, this returns ShareController's own boolean; it reads the user id
     * and token from UserInfoController, which must already hold a user info bean.
     */
    public boolean getIdentityFromServer(String url)
    {
        ShareController controller = ShareController.getInstance();
        return controller.getIdentityFromServer(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(),url,this);
    }
    /**
     * msg.obj must be a ParcelablePoolObject whose Bundle holds the reply; arg1 0 means success
     * and any other value failure, and most cases forward arg1 unchanged so the fragment can tell
     * the two apart.
     */
    @Override
    public void CallBack(Message msg)
    {
        ParcelablePoolObject object = (ParcelablePoolObject)msg.obj;
        Bundle buder = object.getData();
        // Shared by the failure branches of 65553, 65550 and 65811; it stays empty when error_msg
        // is neither a String nor an AliyunIoTResponse, so only 65553 swaps in a fallback text.
        String errorMsg = "";
        switch (msg.what){
            case 65553:
                if(msg.arg1 == 0)
                {
                    // The success bundle carries the rule array as a JSON string under "rule" and
                    // a response whose data JSON holds "qrKey"; that key is passed to
                    // submitSharingRules as appflag with shareType 65554.
                    AliyunIoTResponse response = buder.getParcelable("success_msg");
                    try {
                        String shareRules = buder.getString("rule");
                        JSONArray jsonArray = new JSONArray(shareRules);
                        JSONObject jsonShareSelect = new JSONObject(response.getData());
                        String appFlag = jsonShareSelect.getString("qrKey");
                        submitSharingRules(jsonArray ,appFlag ,65554);
                    } catch (Exception e) {
                        //通知失败
                        e.printStackTrace();
                        // Any parse failure, such as a missing key, bad JSON or a null response,
                        // reports failure with arg1 forced to 1 and the share_failed text, and no
                        // rules are submitted.
                        LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65553, 1, 0, MyApplication.getResourcesContext().getResources().getString(R.string.share_failed)));

                    }
                }else
                {
                    // An error given as a String is used as is, while an AliyunIoTResponse is
                    // turned into a message through its error code.
                    Object obj = buder.get("error_msg");
                    if(obj instanceof String){
                        errorMsg = (String)obj;
                    }else if(obj instanceof AliyunIoTResponse ){
                        errorMsg = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) obj).getCode());
                    }
                    if(TextUtils.isEmpty(errorMsg)){
                        errorMsg = MyApplication.getResourcesContext().getResources().getString(R.string.creat_qr_fail);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65553, msg.arg1, 0, errorMsg));
                }
                break;
            case 65554:
                if(msg.arg1 == 0){
                    // On success the fragment receives the qrKey string as msg.obj; on failure it
                    // receives the share_failed text instead of any server message.
                    String appFlag = (String)buder.get("qrKey");
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65554, msg.arg1, 0, appFlag));
                }else {
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65554, msg.arg1, 0, MyApplication.getResourcesContext().getResources().getString(R.string.share_failed)));
                }
                break;

            case 65558:
                if(msg.arg1 == 0){
                    // Groups the returned rules as mainId → shareId → rule bean. For example,
                    // entries (mainA, user1, iot1), (mainA, user1, iot2) and (mainA, user2, iot1)
                    // give {mainA: {user1: bean with iot1 and iot2, user2: bean with iot1}}. When
                    // a mainId and shareId pair repeats, only the later entry's iotId is added to
                    // the first bean, and the later bean is dropped.
                    HttpResultShareRuleListBean bean = (HttpResultShareRuleListBean) buder.get("success_msg");
                    //Refresh the data in the devicelistController
                    Map<String,Map<String,ShareRuleHasPowerBean>> mapDeviceRule  = new HashMap<>();
                    for(HttpResultShareRuleBean httpResultShareRuleBean : bean.list){

                        // A fresh inner map is made for each entry but only stored when this
                        // mainId has not been seen yet.
                        Map<String, ShareRuleHasPowerBean> shareRuleHasPowerBeanMap = new HashMap<>();
                        // Time zone corrections are applied to every entry's rule before grouping,
                        // so cached rules are already adjusted when DeviceListController receives
                        // them.
                        httpResultShareRuleBean.getShareRuleHasPowerBean().rule.correctTimeZone();
                        httpResultShareRuleBean.getShareRuleHasPowerBean().rule.correctWeekTimeZone();
                        if(httpResultShareRuleBean.getShareRuleHasPowerBean().sharelist != null){
                            // sharelist is sorted in place when present; a null list is skipped.
                            Collections.sort(httpResultShareRuleBean.getShareRuleHasPowerBean().sharelist);
                        }



                        // The identity is recorded for every entry, repeated shareIds included, so
                        // the last entry for a shareId decides the stored value.
                        DeviceListController.getInstance().addUidIdentity(httpResultShareRuleBean.getShareId(),httpResultShareRuleBean.getShareIdentity());

                        if(mapDeviceRule.get(httpResultShareRuleBean.getMainId()) == null)
                        {
                            shareRuleHasPowerBeanMap.put(httpResultShareRuleBean.getShareId(),httpResultShareRuleBean.getShareRuleHasPowerBean());
                            httpResultShareRuleBean.getShareRuleHasPowerBean().addChildIotid(httpResultShareRuleBean.getIotId());
                            mapDeviceRule.put(httpResultShareRuleBean.getMainId(),shareRuleHasPowerBeanMap);
                        }else
                        {
                            Map<String,ShareRuleHasPowerBean> shareRuleHasPowerBeanListByMainId = mapDeviceRule.get(httpResultShareRuleBean.getMainId());
                            ShareRuleHasPowerBean shareHasPowerBean = shareRuleHasPowerBeanListByMainId.get(httpResultShareRuleBean.getShareId());
                            if(shareHasPowerBean != null)
                            {
                                shareHasPowerBean.addChildIotid(httpResultShareRuleBean.getIotId());
                            }else{
                                shareRuleHasPowerBeanListByMainId.put(httpResultShareRuleBean.getShareId(),httpResultShareRuleBean.getShareRuleHasPowerBean());
                                httpResultShareRuleBean.getShareRuleHasPowerBean().addChildIotid(httpResultShareRuleBean.getIotId());
                            }
                        }

                    }
                    // The whole merged map is handed over once after the loop, and the bus message
                    // carries only status, with no payload.
                    DeviceListController.getInstance().addDeviceRule(mapDeviceRule);
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65558, 0, 0));

                }else {
                    // Failure is always reported with arg1 1, whatever arg1 the reply had.
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65558, 1, 0));
                }
                break;
            case 65559:
                if(msg.arg1 == 0){
                    // On success the rules are taken back from the request that was sent
                    // ("httpRequest" → "info", an array of EditRuleInfo as built by editRule)
                    // rather than from the reply, and each one is applied to
                    // DeviceListController's cache.
                    String httpRequest = buder.getString("httpRequest");
                    try {
                        JSONObject jsonRequest = new JSONObject(httpRequest);
                        String rule = jsonRequest.getString("info");
                        List<EditRuleInfo> list = com.alibaba.fastjson.JSONArray.parseArray(rule,EditRuleInfo.class);
                        for(EditRuleInfo editRuleInfo:list){
                            // Each EditRuleInfo.rule is itself a JSON string of a
                            // ShareRuleHasPowerBean; it gets the same time zone corrections as
                            // case 65558, so edited rules match freshly fetched ones.
                            ShareRuleHasPowerBean shareRuleHasPowerBean = com.alibaba.fastjson.JSONObject.parseObject(editRuleInfo.rule,ShareRuleHasPowerBean.class);
                            shareRuleHasPowerBean.rule.correctTimeZone();
                            shareRuleHasPowerBean.rule.correctWeekTimeZone();
                            DeviceListController.getInstance().editShareRule(editRuleInfo.mainId,editRuleInfo.shareId,shareRuleHasPowerBean);
                        }
                    } catch (Exception e){
                        // If the sent request cannot be parsed, all share rules are fetched again
                        // with a null filter array and no callback. The fragment is still told of
                        // success below.
                        DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(),UserInfoController.getInstance().getUserInfoBean().getToken(),null);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65559, msg.arg1, 0));
                }else {
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65559, msg.arg1, 0,MyApplication.getResourcesContext().getResources().getString(R.string.edit_share_failed)));
                }
                break;
            case 65560:
                if(msg.arg1 == 0){
                    // Shows the delete_success toast, then reads the iotIdList parameter back from
                    // the request that was sent.
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.delete_success));
                    AliyunIoTRequest request = (AliyunIoTRequest) buder.getParcelable("AliyunIoTRequest");
                    buder.getString("userId");
                    List<String> iotIds = (List<String>)request.getParams().get("iotIdList");
                    for(String iotId : iotIds){

                    }

                }
                break;

            case 65561:
                if(msg.arg1 == 0){
                    // "info" is the array built by deletShareDevice; each shareId is stored as
                    // both key and value so the fragment can look up which users were removed.
                    String httpRequest = buder.getString("httpRequest");
                    List<UserInfoBean> userInfoList = buder.getParcelableArrayList("UserInfoBean");
                    Map<String,String> shareIdMap = new HashMap<>();
                    try {
                        JSONObject jsonRequest = new JSONObject(httpRequest);
                        JSONArray array = jsonRequest.getJSONArray("info");
                        String mainId = null;
                        for(int i=0;i<array.length();i++){
                            JSONObject requsetJson = array.getJSONObject(i);
                            String shareId = requsetJson.getString("shareId");
                            // mainId is overwritten on every element, so the last one wins;
                            // deletShareDevice gives every element the same device id.
                            mainId = requsetJson.getString("mainId");
                            shareIdMap.put(shareId,shareId);
                        }


                        // Also removes the share on the Aliyun side, for the main device and any
                        // child devices cached for it. This step is skipped when "info" is empty
                        // (mainId stays null) or the bundle has no UserInfoBean list.
                        if(mainId != null && userInfoList != null ){
                            List<String> deviceList = new ArrayList<>();
                            deviceList.add(mainId);
                            List<DeviceInfoBean> deviceInfoBeanWifiList = DeviceListController.getInstance().getDeviceChild(mainId);
                            if(deviceInfoBeanWifiList != null){
                                for(DeviceInfoBean deviceInfoBean : deviceInfoBeanWifiList){
                                    deviceList.add(deviceInfoBean.getDeviceId());
                                }
                            }
                            //delete share
                            deletShareDeviceAliyun(deviceList,userInfoList);
                        }

                    }catch (JSONException e){
                        // A JSON error is only logged; success is still posted, with whatever
                        // shareIds were collected before the error.
                        e.printStackTrace();
                    }


                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65561, msg.arg1, 0,shareIdMap));
                }else {
                    // Unlike case 65553 there is no fallback text, so the fragment can receive an
                    // empty message.
                    String faildMsg = "";
                    Object obj = buder.get("error_msg");
                    if(obj instanceof String){
                        faildMsg = (String)obj;
                    }else if(obj instanceof AliyunIoTResponse ){
                        faildMsg = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) obj).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65561, msg.arg1, 0, faildMsg));
                }
                break;
            case 65550:
                if(msg.arg1 == 0) {
                    // Parses the page result from the response data and takes the parent iotId
                    // from the request params. The sorted children are cached through
                    // setDeviceChild before the fragment receives the full page bean.
                    AliyunIoTResponse response = (AliyunIoTResponse) buder.getParcelable("success_msg");
                    DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = JSON.parseObject(response.getData(), DeviceInfoHasPageResultBean.class);
                    AliyunIoTRequest request = (AliyunIoTRequest) buder.getParcelable("AliyunIoTRequest");
                    String id = (String)request.getParams().get("iotId");
                    DeviceListController.getInstance().setDeviceChild(id, (ArrayList) Utils.childDeviceInfoBeanSort(deviceInfoHasPageResultBean.data));
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65550, msg.arg1, 0,deviceInfoHasPageResultBean));
                }else {
                    Object obj = buder.get("error_msg");
                    if(obj instanceof String){
                        errorMsg = (String)obj;
                    }else if(obj instanceof AliyunIoTResponse ){
                        errorMsg = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) obj).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65550, msg.arg1, 0, errorMsg));
                }
                break;
            case 65562:
                if(msg.arg1 == 0){
                    String s = (String)buder.get("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65562, msg.arg1, 0, s));
                }else {
                    //错误码1023时仍把设备加入本地列表

                    if(buder.getInt("error_code") == 1023){
                        // In this case the fragment gets arg1 1 with no message object, after the
                        // device named by "mainId" has been added.
                        String mainId = buder.getString("mainId");
                        DeviceListController.getInstance().addDevice(mainId);
                        LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65562, 1, 0));
                    }else {
                        Object obj = buder.get("error_msg");
                        // Other failures pass error_msg to the fragment cast straight to String,
                        // without the AliyunIoTResponse mapping used in other cases.
                        LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65562, 1, 0, (String) obj));
                    }

                }
                break;
            case 65586:
                if(msg.arg1 == 0){
                    // Only stores the result and rewrites names; no bus message is sent for this
                    // code.
                    mChannelListInfoBean = buder.getParcelable("success_msg");
                    if(mChannelListInfoBean != null){
                        final List<ChannelListInfoBean.ChannelStatusBean> deviceChannelBeans = mChannelListInfoBean.getChannelStatus();
                        for(ChannelListInfoBean.ChannelStatusBean bean : deviceChannelBeans){
                            // Pads the channel number to two digits and appends the old name in
                            // parentheses when there is one: channel 3 named "Door" becomes
                            // "CH03(Door)", and channel 12 with no name becomes "CH12".
                            bean.setChannelName("CH" + (bean.getChannel()<10?"0"+bean.getChannel():bean.getChannel()) + (TextUtils.isEmpty(bean.getChannelName())?"":("(" + bean.getChannelName() + ")")));
                        }
                    }
                }
                break;
            case 65811:
                if(msg.arg1 == 0){
                    // Success sends the share_choose38 string as the message text.
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment",Message.obtain(null,65811,msg.arg1,0,MyApplication.getResourcesContext().getResources().getString(R.string.share_choose38)));
                }else {
                    Object obj = buder.get("error_msg");
                    if(obj instanceof String){
                        errorMsg = (String)obj;
                    }else if(obj instanceof AliyunIoTResponse ){
                        errorMsg = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) obj).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment",Message.obtain(null,65811,msg.arg1,0,errorMsg));
                }
                break;
            case 65816:
                if(msg.arg1 == 0){
                    HttpResultQueryAccount result = (HttpResultQueryAccount) buder.get("success_msg");
                    // Replies for 65816 and 65817 go to the "ShareToFriendFragment" channel
                    // instead of "ShareNewFragment".
                    LiveDataBusController.getInstance().sendBusMessage("ShareToFriendFragment",Message.obtain(null,65816,msg.arg1,0,result));
                }else {
                    Object obj = buder.get("error_msg");
                    // On failure "ShareNewFragment" also receives a 65593 message whose arg1 is
                    // this request's code, before the friend screen gets the error text.
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65593,65816,0));
                    LiveDataBusController.getInstance().sendBusMessage("ShareToFriendFragment",Message.obtain(null,65816,msg.arg1,0,(String)obj));
                }
                break;
            case 65817:
                if(msg.arg1 == 0){

                    // Success carries an empty string; failure carries the share_failed text.
                    LiveDataBusController.getInstance().sendBusMessage("ShareToFriendFragment",Message.obtain(null,65817,msg.arg1,0,""));
                }else {
                    LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65593,65817,0));
                    LiveDataBusController.getInstance().sendBusMessage("ShareToFriendFragment",Message.obtain(null,65817,msg.arg1,0,MyApplication.getResourcesContext().getResources().getString(R.string.share_failed)));
                }
                break;
        }

    }
    /**
     * Adds the user's identity to the id and token, and passes shareType through to
     * ShareController; CallBack calls this with 65554 after a successful 65553 reply.
     */
    public boolean submitSharingRules(JSONArray RuleInfo,String appflag,int  shareType)
    {
        ShareController controller = ShareController.getInstance();
        return controller.submitSharingRules(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(),UserInfoController.getInstance().getUserInfoBean().getIdentity(),RuleInfo,appflag,this,shareType);
    }

    /**
     * Returns a one-element array whose mainId and iotId are both the device id, holding the rule
     * serialized by fastjson. A device of type 0 gets shareType as chNum and any other type gets
     * chNum 1. If the conversion to org.json fails, the error is logged and an empty array is
     * returned.
     */
    public JSONArray creatRule(DeviceInfoBean deviceInfoBean,ShareRuleHasPowerBean shareRuleHasPowerBean,int shareType){
        JSONArray jsonArray = new JSONArray();
        String rule = com.alibaba.fastjson.JSONObject.toJSONString(shareRuleHasPowerBean);
        RuleInfo info = new RuleInfo();
        if(deviceInfoBean.getDeviceType() == 0)
        {
            info.setInfo(deviceInfoBean.getDeviceId(),deviceInfoBean.getDeviceName(),deviceInfoBean.getDeviceId(),rule,shareType);
            try
            {
                // fastjson turns the RuleInfo into JSON text, which is parsed again so it can be
                // added to the org.json array that ShareController takes.
                jsonArray.put(new JSONObject(JSON.toJSON(info).toString()));
            }catch (JSONException e)
            {
                e.printStackTrace();
            }

        }else {
            info.setInfo(deviceInfoBean.getDeviceId(),deviceInfoBean.getDeviceName(),deviceInfoBean.getDeviceId(),rule,1);
            try
            {
                jsonArray.put(new JSONObject(JSON.toJSON(info).toString()));
            }catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return jsonArray;

    }
    /**
     * Builds one EditRuleInfo per user, all sharing the same fastjson rule string. Any conversion
     * failure returns false before anything is sent, and an empty user list sends an empty array.
     * Otherwise it returns ShareController's result.
     */
    public boolean editRule(DeviceInfoBean deviceInfoBean, List<UserInfoBean> userInfoBeans, ShareRuleHasPowerBean shareRuleHasPowerBean){
        JSONArray jsonArray = new JSONArray();
        String rule = com.alibaba.fastjson.JSONObject.toJSONString(shareRuleHasPowerBean);
        for(UserInfoBean bean : userInfoBeans){
            EditRuleInfo info = new EditRuleInfo();
            info.setInfo(deviceInfoBean.getDeviceId(),bean.userId,deviceInfoBean.getDeviceId(),rule);
            try {
                jsonArray.put(new JSONObject(JSON.toJSON(info).toString()));
            }catch (JSONException e){
                e.printStackTrace();
                return false;
            }
        }

        return ShareController.getInstance().editShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(),jsonArray,this);
    }

    /**
     * Each map key is used as the shareId, so every user can get its own rule. Rules are
     * serialized with Gson here, yet case 65559 reads them back with fastjson. A conversion
     * failure only skips that entry, and the request is sent anyway.
     */
    public void editRule(DeviceInfoBean deviceInfoBean, Map<String,ShareRuleHasPowerBean> shareRuleHasPowerBeans){
        JSONArray jsonArray = new JSONArray();


        Gson gson = new Gson();
        for (Map.Entry<String, ShareRuleHasPowerBean> entry : shareRuleHasPowerBeans.entrySet()) {

            EditRuleInfo info = new EditRuleInfo();
            info.setInfo(deviceInfoBean.getDeviceId(),entry.getKey(),deviceInfoBean.getDeviceId(),gson.toJson(entry.getValue()));
            try {
                jsonArray.put(new JSONObject(JSON.toJSON(info).toString()));
            }catch (JSONException e){
                e.printStackTrace();
            }

        }


        ShareController.getInstance().editShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(),jsonArray,this);
    }


    public void deletShareDeviceAliyun(List<String> devList,List<UserInfoBean> userInfoList){
        ShareController.getInstance().deletShareDeviceAliyun(devList,userInfoList,this);
    }


    /**
     * Builds one {mainId, shareId, iotId} object per user, with mainId and iotId both set to the
     * device id; case 65561 reads these same keys back from the sent request. Any exception,
     * including one from a null list, returns false; true only means the request was handed over.
     */
    public boolean deletShareDevice(DeviceInfoBean deviceInfoBean,ArrayList<UserInfoBean> userInfoList)
    {
        try{
            JSONObject info;
            JSONArray jsonArray = new JSONArray();
            for(UserInfoBean userInfoBean: userInfoList)
            {
                info = new JSONObject();
                info.put("mainId",deviceInfoBean.getDeviceId());
                info.put("shareId",userInfoBean.userId);
                info.put("iotId",deviceInfoBean.getDeviceId());
                jsonArray.put(info);
            }


            ShareController controller = ShareController.getInstance();
            controller.deletShareDevice(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(),jsonArray,userInfoList,this);
            return true;
        }catch (Exception e)
        {
            return false;
        }
    }
    /**
     * Sends only the device id with the user's credentials and returns true without waiting for
     * the reply.
     */
    public boolean shareCountUser(DeviceInfoBean deviceInfoBean){
        ShareController controller = ShareController.getInstance();
        controller.shareCountUser(UserInfoController.getInstance().getUserInfoBean().getUserId(),UserInfoController.getInstance().getUserInfoBean().getToken(),deviceInfoBean.getDeviceId(),this);

        return true;
    }

    /**
     * Filters the rule query to a single mainId; false is returned only if building the JSON
     * fails, and the reply comes to CallBack on this object.
     */
    public boolean getShareRule(String iotId){


        try{
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();

            object.put("mainId",iotId);
            array.put(object);
            DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(),array,this);
            return true;
        }catch (JSONException e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Asks for "ChannelStatus" with Mode 0 under request code 65586, the code whose reply CallBack
     * stores in mChannelListInfoBean; if Mode cannot be set, the request still goes out with empty
     * args.
     */
    public void getChannelInfo(String iotId){
        JSONObject args = new JSONObject();
        try{
            args.put("Mode",0);
        }catch (JSONException e){
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586,iotId,"ChannelStatus",args,this);
    }

    /**
     * Holds the fields creatRule serializes with fastjson; the public field names (mainId, iotId,
     * deviceName, rule, chNum) become the JSON keys sent to the server.
     */
    class RuleInfo
    {
        public void setInfo(String iotId,String deviceName,String mainId,String rule,int chNum)
        {
            this.iotId = iotId;
            this.deviceName = deviceName;
            this.mainId = mainId;
            this.rule = rule;
            this.chNum = chNum;

        }
        public String mainId;
        public String iotId;
        public String deviceName;
        public String rule;
        public int chNum;
    }






   /**
    * Serialized by both editRule overloads and parsed back by fastjson in case 65559, which relies
    * on the public no-argument constructor and public fields.
    */
   static class EditRuleInfo implements Parcelable{
        public void setInfo(String iotId, String shareId, String mainId, String rule){
            this.iotId = iotId;
            this.shareId = shareId;
            this.mainId = mainId;
            this.rule = rule;
        }

       public static final Creator<EditRuleInfo> CREATOR = new Creator<EditRuleInfo>() {
           @Override
           public EditRuleInfo createFromParcel(Parcel in) {
               return new EditRuleInfo(in);
           }

           @Override
           public EditRuleInfo[] newArray(int size) {
               return new EditRuleInfo[size];
           }
       };

       @Override
       public int describeContents() {
           return 0;
       }

       @Override
       public void writeToParcel(Parcel dest, int flags) {
           // Fields are written in the order iotId, shareId, mainId, rule, and the Parcel
           // constructor must read them in that same order or the values will land in the wrong
           // fields.
           dest.writeString(iotId);
           dest.writeString(shareId);
           dest.writeString(mainId);
           dest.writeString(rule);
       }


       protected EditRuleInfo(Parcel in) {
           iotId = in.readString();
           shareId = in.readString();
           mainId = in.readString();
           rule = in.readString();
       }

       public EditRuleInfo() {
       }

       public String iotId;
        public String shareId;
        public String mainId;
        public String rule;

    }

}
