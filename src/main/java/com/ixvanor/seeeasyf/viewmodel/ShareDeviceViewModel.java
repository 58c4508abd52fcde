/*
 * Forwards device-sharing requests to the ShareController and DeviceListController singletons and
 * handles every reply in CallBack, which mostly republishes the results on the LiveDataBus for the
 * share fragments. Each request passes this object as the callback. The reply comes back as a
 * Message whose what identifies the request and whose arg1 is 0 on success, with the payload in
 * the pool object's Bundle. Some replies start follow-up calls: a created QR key is submitted with
 * the rules (65553 to 65554), a server-side unshare triggers the Aliyun unshare (65561), and an
 * edit success triggers channel removal (65559). Most methods read userId and token from
 * UserInfoController, so a user bean must already be loaded.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTRequest;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoHasPageResultBean;
import com.ixvanor.seeeasyf.bean.EditRuleInfo;
import com.ixvanor.seeeasyf.bean.HttpResultQueryAccount;
import com.ixvanor.seeeasyf.bean.HttpResultShareRuleBean;
import com.ixvanor.seeeasyf.bean.HttpResultShareRuleListBean;
import com.ixvanor.seeeasyf.bean.ParameterVerifyBean;
import com.ixvanor.seeeasyf.bean.RuleInfo;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.ShareController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.AliyunErrorInfoUtils;
import com.ixvanor.seeeasyf.util.EncryptionUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpResultCallBack so that it can pass itself to every controller call. Every reply
 * is then routed through CallBack on this instance.
 */
public class ShareDeviceViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * Holds the last successful channel-status reply (65586), whose channel names CallBack
     * rewrites in place.
     */
    private ChannelListInfoBean mChannelListInfoBean;

    /**
     * Always returns true. The request's outcome arrives later through CallBack, not through the
     * return value.
     */
    public boolean shareDevicesAndScenes(String uid, List<String> iotIds) {
        ShareController.getInstance().shareDevicesAndScenes(uid, iotIds, this);
        return true;
    }

    /**
     * Sends the current user's id and token along with the device id. The return value is always
     * true, whatever the controller does.
     */
    public boolean shareCountUser(DeviceInfoBean deviceInfoBean) {
        ShareController.getInstance().shareCountUser(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(),
                deviceInfoBean.getDeviceId(), this);
        return true;
    }

    /**
     * Unlike the neighbouring wrappers, it returns the controller's own boolean rather than a
     * fixed true.
     */
    public boolean getIdentityFromServer(String mainId) {
        return ShareController.getInstance().getIdentityFromServer(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(),
                mainId, this);
    }

    /**
     * The caller chooses what so that the reply carries that code. CallBack uses 65554 when it
     * submits rules right after a QR key is created, and it handles that code under its own case.
     */
    public boolean submitSharingRules(JSONArray ruleArray, String qrKey, int what) {
        return ShareController.getInstance().submitSharingRules(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                UserInfoController.getInstance().getUserInfoBean().getToken(),
                UserInfoController.getInstance().getUserInfoBean().getIdentity(),
                ruleArray, qrKey, this, what);
    }

    /**
     * Builds one rule object per user, setting mainId and iotId both to the device id and shareId
     * to that user. These are the shareId and mainId keys that the 65561 branch reads back from
     * the echoed request. Any exception during the build returns false, and no request is sent.
     */
    public boolean deletShareDevice(DeviceInfoBean deviceInfoBean, ArrayList<UserInfoBean> users) {
        try {
            JSONArray ruleArray = new JSONArray();
            for (UserInfoBean userinfoBean : users) {
                JSONObject ruleobj = new JSONObject();
                ruleobj.put("mainId", deviceInfoBean.getDeviceId());
                ruleobj.put("shareId", userinfoBean.userId);
                ruleobj.put("iotId", deviceInfoBean.getDeviceId());
                ruleArray.put(ruleobj);
            }
            ShareController.getInstance().deletShareDevice(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(),
                    ruleArray, users, this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Called from the 65561 branch with the main device id plus its cached child ids.
     */
    public void deletShareDeviceAliyun(List<String> shareIds, List<UserInfoBean>  bean) {
        ShareController.getInstance().deletShareDeviceAliyun(shareIds, bean, this);
    }

    /**
     * Serializes the permission bean once with fastjson and reuses that same rule string for every
     * user. For example, two users yield two entries that differ only in shareId. A JSONException
     * on any entry returns false before the request is sent. Otherwise the controller's result is
     * returned.
     */
    public boolean editRule(DeviceInfoBean deviceInfoBean, List<UserInfoBean> shareUserList, ShareRuleHasPowerBean bean, ArrayList<String> delete_ch) {
        JSONArray jsonArray = new JSONArray();
        String rule = JSON.toJSONString(bean);
        for (UserInfoBean userInfoBean : shareUserList) {
            EditRuleInfo editRuleInfo = new EditRuleInfo();
            editRuleInfo.setInfo(deviceInfoBean.getDeviceId(), userInfoBean.userId, deviceInfoBean.getDeviceId(), rule);
            try {
                // Converts the bean from a fastjson tree to text and then parses it as an org.json
                // object, so that it can be added to the org.json array.
                JSONObject infoOne = new JSONObject(JSON.toJSON(editRuleInfo).toString());
                jsonArray.put(infoOne);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return ShareController.getInstance().editShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                UserInfoController.getInstance().getUserInfoBean().getToken(), jsonArray, delete_ch, this);
    }

    /**
     * Always returns true. The QR key reaches CallBack later.
     */
    public boolean getSharerQrCode(List<String> shareIds, JSONArray ruleArray) {
        ShareController.getInstance().getSharerQrCode(shareIds, ruleArray, this);
        return true;
    }

    public void getChildDevice(DeviceInfoBean deviceInfoBean) {
        DeviceListController.getInstance().getChildDevice(deviceInfoBean, this);
    }

    /**
     * Sends a one-element array of the form [{"mainId": mainId}]. It returns false only if
     * building that object throws.
     */
    public boolean getShareRule(String mainId) {
        try {
            JSONArray ruleArray = new JSONArray();
            JSONObject ruleobj = new JSONObject();
            ruleobj.put("mainId", mainId);
            ruleArray.put(ruleobj);
            DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                    UserInfoController.getInstance().getUserInfoBean().getToken(), ruleArray, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A device with list type 0 keeps the caller's sharetype, and any other list type forces
     * sharetype to 1. Otherwise both branches build the same single entry. A JSONException is only
     * printed, so the caller then gets an empty array.
     */
    public JSONArray creatRule(DeviceInfoBean deviceInfoBean, ShareRuleHasPowerBean bean, int sharetype) {
        JSONArray ruleArray = new JSONArray();
        String rule = JSON.toJSONString(bean);
        RuleInfo ruleInfoData = new RuleInfo();
        if (deviceInfoBean.getDeviceListType() == 0) {
            ruleInfoData.setInfo(deviceInfoBean.getDeviceId(), deviceInfoBean.getDeviceName(), deviceInfoBean.getDeviceId(), rule, sharetype);
            try {
                JSONObject infoOne = new JSONObject(JSON.toJSON(ruleInfoData).toString());
                ruleArray.put(infoOne);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ruleInfoData.setInfo(deviceInfoBean.getDeviceId(), deviceInfoBean.getDeviceName(), deviceInfoBean.getDeviceId(), rule, 1);
            try {
                JSONObject infoOne = new JSONObject(JSON.toJSON(ruleInfoData).toString());
                ruleArray.put(infoOne);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ruleArray;
    }

    /**
     * Sends a signed request that removes the channels in delete_ch from one share. It runs only
     * when the list is non-empty, shareId and mainId are non-empty, and a user bean exists. If any
     * of these fails, nothing is sent.
     */
    private void removeChList(Bundle bundle) {
        ArrayList<String> delete_ch = bundle.getStringArrayList("delete_ch");
        String shareId = bundle.getString("shareId");
        String mainId = bundle.getString("mainId");
        if (delete_ch != null && delete_ch.size() > 0 && !TextUtils.isEmpty(shareId) && !TextUtils.isEmpty(mainId) && UserInfoController.getInstance().getUserInfoBean() != null) {
            try {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass captures the generic List<String> type, which
                // Gson needs to serialize the list as a JSON array.
                Type type = new TypeToken<List<String>>() {
                }.getType();
                JsonElement jsonElement = gson.toJsonTree(delete_ch, type);
                // Converts the Gson array to text and parses it back as an org.json array. This
                // lets subIds be embedded as an array rather than as a quoted string.
                JSONArray jsonArray = new JSONArray(jsonElement.getAsJsonArray().toString());

                // Reuses the pool object supplied by Model and writes the request body into its
                // Bundle under httpRequest.
                ParcelablePoolObject objects = Model.peekInstance().getPoolObject();
                Bundle bundlethis = objects.getData();

                JSONObject jsonObject = new JSONObject();

                // The signing input is userId, token, shareId, mainId and the subIds text, in that
                // order. The order determines the resulting digest, so it must stay in step with
                // the fields sent below.
                ArrayList<String> data_A = new ArrayList<>();
                data_A.add(UserInfoController.getInstance().getUserInfoBean().userId);
                data_A.add(UserInfoController.getInstance().getUserInfoBean().token);
                data_A.add(shareId);
                data_A.add(mainId);
                data_A.add(jsonArray.toString());
                ParameterVerifyBean parameter_indexString = EncryptionUtil.httParameterMd5(data_A);
                jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().userId);
                jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().token);
                jsonObject.put("mainId", mainId);
                jsonObject.put("shareId", shareId);
                jsonObject.put("subIds", jsonArray);
                // The random index string and the MD5 verify string from the signer travel as
                // state and encode, next to the plain fields they were computed from.
                jsonObject.put("state", parameter_indexString.randomIndexString);
                jsonObject.put("encode", parameter_indexString.md5VerifyString);

                bundlethis.putString("httpRequest", jsonObject.toString());
                // The message uses what 20826 and arg1 1, and carries the pool object whose Bundle
                // holds httpRequest.
                Message msg = Message.obtain(null, 20826, 1, 0, objects);
                Model.peekInstance().request(msg, this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the ChannelStatus service on the given iot id with Mode 0. The reply comes back as
     * 65586.
     */
    public void getChannelInfo(String mainId_iotId) {
        JSONObject object = new JSONObject();
        try {
            object.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586, mainId_iotId, "ChannelStatus", object, this);
    }

    /**
     * obj.obj must be a ParcelablePoolObject, since the cast is unchecked. Each error branch that
     * reads error_msg accepts either a String or an AliyunIoTResponse, whose code is mapped to
     * text. Any other type leaves errorMsg as "".
     */
    @Override
    public void CallBack(Message obj) {
        String errorMsg = "";
        ParcelablePoolObject poolObject = (ParcelablePoolObject) obj.obj;
        Bundle bundle = poolObject.getData();
        switch (obj.what) {
            // Groups the rule list by mainId and then by shareId. Entries that repeat the same
            // pair are merged into the first bean by appending their iotId. For example,
            // (A,u1,c1), (A,u1,c2) and (A,u2,c3) become A → {u1: bean with c1 and c2, u2: bean
            // with c3}.
            case 65558:
                if (obj.arg1 == 0) {
                    HttpResultShareRuleListBean ruleListInfo = (HttpResultShareRuleListBean) bundle.get("success_msg");
                    Map<String, Map<String, ShareRuleHasPowerBean>> shareRuleMap = new HashMap<>();
                    for (HttpResultShareRuleBean httpResultShareRuleBean : ruleListInfo.list) {
                        Map<String, ShareRuleHasPowerBean> shareRuleMap_ = new HashMap<>();
                        // Time-zone correction and sharelist sorting run on every entry's bean,
                        // even when a later merge keeps only that entry's iotId.
                        httpResultShareRuleBean.getShareRuleHasPowerBean().rule.correctTimeZone();
                        httpResultShareRuleBean.getShareRuleHasPowerBean().rule.correctWeekTimeZone();
                        if (httpResultShareRuleBean.getShareRuleHasPowerBean().sharelist != null)
                            Collections.sort(httpResultShareRuleBean.getShareRuleHasPowerBean().sharelist);
                        // Records each sharer's identity before grouping, so a sharer's identity
                        // is stored even when its entry is merged.
                        DeviceListController.getInstance().addUidIdentity(httpResultShareRuleBean.getShareId(), httpResultShareRuleBean.getShareIdentity());
                        if (shareRuleMap.get(httpResultShareRuleBean.getMainId()) == null) {
                            shareRuleMap_.put(httpResultShareRuleBean.getShareId(), httpResultShareRuleBean.getShareRuleHasPowerBean());
                            httpResultShareRuleBean.getShareRuleHasPowerBean().addChildIotid(httpResultShareRuleBean.getIotId());
                            shareRuleMap.put(httpResultShareRuleBean.getMainId(), shareRuleMap_);
                        } else {
                            Map<String, ShareRuleHasPowerBean> shareRuleMap__ = shareRuleMap.get(httpResultShareRuleBean.getMainId());
                            ShareRuleHasPowerBean abcCheck = shareRuleMap__.get(httpResultShareRuleBean.getShareId());
                            if (abcCheck == null) {
                                shareRuleMap__.put(httpResultShareRuleBean.getShareId(), httpResultShareRuleBean.getShareRuleHasPowerBean());
                                httpResultShareRuleBean.getShareRuleHasPowerBean().addChildIotid(httpResultShareRuleBean.getIotId());
                            } else {
                                abcCheck.addChildIotid(httpResultShareRuleBean.getIotId());
                            }
                        }
                    }
                    // Hands over the whole rebuilt map, then notifies the fragment with arg1 0. A
                    // failed reply sends the same code with arg1 1 and no payload.
                    DeviceListController.getInstance().addDeviceRule(shareRuleMap);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65558, 0, 0));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65558, 1, 0));
                }
                break;
            case 65811:
                if (obj.arg1 == 0) {
                    // On success it posts a fixed string resource rather than any data from the
                    // reply.
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65811, obj.arg1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose38)));
                } else {
                    if (bundle.get("error_msg") instanceof String) {
                        errorMsg = (String) bundle.get("error_msg");
                    } else if (bundle.get("error_msg") instanceof AliyunIoTResponse) {
                        errorMsg = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) bundle.get("error_msg")).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65811, obj.arg1, 0, errorMsg));
                }
                break;
            case 65562:
                if (obj.arg1 == 0) {
                    String qrKey = (String) bundle.get("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65562, obj.arg1, 0, qrKey));
                } else {
                    // Error code 1023 makes the controller add the device named by mainId and
                    // posts the failure without a message. Any other error posts error_msg as-is.
                    if (bundle.getInt("error_code") == 1023) {
                        String deviceId = bundle.getString("mainId");
                        DeviceListController.getInstance().addDevice(deviceId);
                        LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65562, 1, 0));
                    } else {
                        errorMsg = (String) bundle.get("error_msg");
                        LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65562, 1, 0, errorMsg));
                    }
                }
                break;
            // Chains the flow: the QR key parsed from the response data is submitted together with
            // the rules saved in the Bundle under rule, using what 65554. Any parse failure, such
            // as a missing qrKey, reports share_failed under 65553.
            case 65553: {
                if (obj.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    try {
                        String ruleArray = bundle.getString("rule");
                        JSONArray ruleList = new JSONArray(ruleArray);
                        JSONObject results = new JSONObject(response.getData());
                        String qrKey = results.getString("qrKey");
                        submitSharingRules(ruleList, qrKey, 65554);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65553, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.share_failed)));
                    }
                } else {
                    if (bundle.get("error_msg") instanceof String) {
                        errorMsg = (String) bundle.get("error_msg");
                    } else if (bundle.get("error_msg") instanceof AliyunIoTResponse) {
                        errorMsg = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) bundle.get("error_msg")).getCode());
                    }

                    // Falls back to the QR-creation failure text when neither error form yielded a
                    // message.
                    if (TextUtils.isEmpty(errorMsg))
                        errorMsg = SeeApplication.getResourcesContext().getResources().getString(R.string.creat_qr_fail);

                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65553, obj.arg1, 0, errorMsg));
                }
                break;
            }
            case 65554:
                if (obj.arg1 == 0) {
                    // The QR key comes from the Bundle's qrKey entry, not from success_msg as in
                    // the 65562 branch.
                    String qrKey = (String) bundle.get("qrKey");
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65554, obj.arg1, 0, qrKey));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65554, obj.arg1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.share_failed)));
                }
                break;
            // Collects the removed shareIds as a map from each id to itself. mainId ends up as the
            // last entry's value. If parsing throws partway through, the map holds only the
            // entries read before the failure and is still posted.
            case 65561:
                if (obj.arg1 == 0) {
                    Map<String, String> deletes = new HashMap<>();
                    String string = bundle.getString("httpRequest");
                    ArrayList<UserInfoBean> userInfoBeans = bundle.getParcelableArrayList("UserInfoBean");
                    String mainId = null;
                    try {
                        JSONObject httpRequest = new JSONObject(string);
                        JSONArray httpRequestinfo = httpRequest.getJSONArray("info");
                        for (int i = 0; i < httpRequestinfo.length(); i++) {
                            JSONObject one = httpRequestinfo.getJSONObject(i);
                            String shareId = one.getString("shareId");
                            mainId = one.getString("mainId");
                            deletes.put(shareId, shareId);
                        }
                        // The Aliyun unshare runs only when an id was read and the Bundle carried
                        // the user list.
                        if (mainId != null && userInfoBeans != null) {
                            // the main device and all of its child devices
                            ArrayList<String> iotIds = new ArrayList();
                            iotIds.add(mainId);
                            List<DeviceInfoBean> childs = DeviceListController.getInstance().getDeviceChild(mainId);
                            if (childs != null && childs.size() > 0) {
                                for (DeviceInfoBean deviceInfoBean : childs) {
                                    iotIds.add(deviceInfoBean.getDeviceId());
                                }
                            }
                            deletShareDeviceAliyun(iotIds, userInfoBeans);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65561, obj.arg1, 0, deletes));
                } else {
                    if (bundle.get("error_msg") instanceof String) {
                        errorMsg = (String) bundle.get("error_msg");
                    } else if (bundle.get("error_msg") instanceof AliyunIoTResponse) {
                        errorMsg = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) bundle.get("error_msg")).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65561, obj.arg1, 0, errorMsg));
                }
                break;
            // Removes unshared channels first, then applies each edited rule to the local cache
            // after time-zone correction. The fragment is told of success even when the local
            // update fell back to a full reload.
            case 65559:
                if (obj.arg1 == 0) {
                    String string = bundle.getString("httpRequest");
                    try {
                        removeChList(bundle);
                        JSONObject httpRequest = new JSONObject(string);
                        List<EditRuleInfo> editRuleInfoList = JSON.parseArray(httpRequest.getString("info"), EditRuleInfo.class);
                        for (EditRuleInfo editRuleInfo : editRuleInfoList) {
                            // Each info entry stores its rule as a JSON string, so it is parsed a
                            // second time into a ShareRuleHasPowerBean.
                            ShareRuleHasPowerBean parameterRule = JSON.parseObject(editRuleInfo.rule, ShareRuleHasPowerBean.class);
                            parameterRule.rule.correctTimeZone();
                            parameterRule.rule.correctWeekTimeZone();
                            DeviceListController.getInstance().editShareRule(editRuleInfo.mainId, editRuleInfo.shareId, parameterRule);
                        }
                    } catch (Exception e) {
                        // reload all share rules when the local update fails
                        DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), null);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65559, obj.arg1, 0));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65559, obj.arg1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.edit_share_failed)));
                }
                break;
            // Takes the parent id from the original request's iotId parameter. It sorts the child
            // list, caches it under that parent, and posts the parsed page to the fragment.
            case 65550:
                if (obj.arg1 == 0) {
                    String response = ((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData();
                    DeviceInfoHasPageResultBean deviceChildBean = JSON.parseObject(response, DeviceInfoHasPageResultBean.class);
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    String parentId = (String) request.getParams().get("iotId");
                    DeviceListController.getInstance().setDeviceChild(parentId, (ArrayList) Utils.childDeviceInfoBeanSort(deviceChildBean.data));
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65550, obj.arg1, 0, deviceChildBean));
                } else {
                    if (bundle.get("error_msg") instanceof String) {
                        errorMsg = (String) bundle.get("error_msg");
                    } else if (bundle.get("error_msg") instanceof AliyunIoTResponse) {
                        errorMsg = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) bundle.get("error_msg")).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65550, obj.arg1, 0, errorMsg));
                }
                break;
            case 65560:
                if (obj.arg1 == 0) {
                    // Shows the delete-success toast directly, using the application context
                    // rather than the LiveDataBus.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.delete_success));
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    String userId = bundle.getString("userId");
                    List<String> channels = (List<String>) request.getParams().get("iotIdList");
                    for (String channel : channels) {
                    }
                }
                break;
            // Rewrites each channel name as CH, a two-digit number, and the name in brackets.
            // Channel 3 named Door becomes CH03(Door), and channel 12 with no name becomes CH12. A
            // null bean returns early, and nothing is posted on this bus in either case.
            case 65586:
                if (obj.arg1 == 0) {
                    mChannelListInfoBean = (ChannelListInfoBean) bundle.getParcelable("success_msg");
                    if (mChannelListInfoBean != null) {
                        for (ChannelListInfoBean.ChannelStatusBean channelStatusBean : mChannelListInfoBean.getChannelStatus()) {
                            String num = channelStatusBean.getChannel() < 10 ? ("0" + channelStatusBean.getChannel()) : (channelStatusBean.getChannel() + "");
                            String name = TextUtils.isEmpty(channelStatusBean.getChannelName()) ? "" : ("(" + channelStatusBean.getChannelName() + ")");
                            channelStatusBean.setChannelName("CH" + num + name);
                        }
                    } else {
                        return;
                    }
                }
                break;
            // Success posts the account lookup to ShareDeviceWithInitiativeFragment. A failure
            // also posts 65593 to ShareDeviceFragment with arg1 set to 65816, which tells it which
            // request failed.
            case 65816:
                if (obj.arg1 == 0) {
                    HttpResultQueryAccount hasAccount = (HttpResultQueryAccount) bundle.get("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment", Message.obtain(null, 65816, obj.arg1, 0, hasAccount));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65593, 65816, 0));
                    errorMsg = (String) bundle.get("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment", Message.obtain(null, 65816, obj.arg1, 0, errorMsg));
                }
                break;
            // Follows the same pattern as 65816. Success posts an empty string, and a failure
            // posts share_failed plus 65593 with arg1 set to 65817.
            case 65817:
                if (obj.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment", Message.obtain(null, 65817, obj.arg1, 0, ""));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65593, 65817, 0));
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment", Message.obtain(null, 65817, obj.arg1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.share_failed)));
                }
                break;
        }
    }
}
