/*
 * Backs the alarm message screens by building Aliyun IoT API requests, sending them through Model
 * with this object as the callback, and turning each reply into local state plus a LiveDataBus
 * message. Message lists are paged. getHistoryMessage resets the paging cursor, each list reply
 * stores the server's nextToken and maxResults, and getMoreAlarmMessageData sends them back to
 * fetch the next page. Parsed messages gather in one keyId map. Every list page then triggers
 * per-device picture lookups for event ids with no cached picture, and their replies fill an
 * eventId map that getters read. Most reads and writes of both maps happen while holding the
 * intLock monitor.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AlarmEventIdPicBean;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.AliyunRecordFileList;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.PushMessageBean;
import com.ml.yunmonitord.model.PushSetBean;
import com.ml.yunmonitord.model.ShareChBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.timebar.TimeRuleView2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Paging cursor sent as "nextToken". getHistoryMessage sets it to 0, and any list reply that
     * carries "nextToken" overwrites it.
     */
    private int nextToken = 0;
    /**
     * Page size sent as "maxResults". getHistoryMessage sets it to 50 and list replies overwrite
     * it. When a reply leaves it at 0, getMoreAlarmMessageData stops sending requests.
     */
    private int maxResults = 20;
    /**
     * Sent as "type" in list queries and in the delete and mark-read request bodies, so all three
     * address the same message category.
     */
    private String type = "NOTICE";
    private String messageType = "device";
    /**
     * Cached push messages keyed by keyId. A repeated keyId replaces the stored bean but keeps its
     * original insertion position; the list getters return sorted copies rather than this order.
     */
    private LinkedHashMap<String, PushMessageBean> mPushMessageMap = new LinkedHashMap<>();
    /**
     * Picture info keyed by alarm event id. Only entries whose picUrl is non-empty are ever put
     * here, so a null lookup means no usable picture is cached yet.
     */
    private Map<String, AlarmEventIdPicBean> mAlarmEventIdPicBeanMap = new HashMap<>();
    /**
     * Monitor object shared by the list parsing, delete, read-state and picture code so the two
     * maps are not changed from two places at once.
     */
    private Integer intLock = 1;

    /**
     * Receives every reply requested by this class. msg.what matches the request code, and
     * msg.arg1 is 0 on success. The original request sits in the Bundle under "AliyunIoTRequest",
     * so cases can read back what was asked.
     */
    @Override
    public void CallBack(Message msg) {
        // The request methods here always send a ParcelablePoolObject as msg.obj, and the reply's
        // Bundle comes from it.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle data = parcelablePoolObject.getData();
        switch (msg.what) {
            // First page of messages. Outcomes go to "AlarmFragment" as 65594 with (arg1, arg2):
            // (0,0) parsed, (1,1) reply had no "data", (1,0) request failed or JSON was malformed.
            case 65594://获取所有推送信息
                // Sent before the result is inspected, so the fragment gets 65595 on success and
                // on failure alike.
                LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65595));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("success_msg");

                    String jsonResultAlarmDate = aliyunIoTResponse.getData();

                    try {
                        JSONObject result = new JSONObject(jsonResultAlarmDate);
                        // Saving the cursor and size here is what lets getMoreAlarmMessageData
                        // continue from where this page ended.
                        if (result.has("nextToken")) {
                            nextToken = result.getInt("nextToken");
                        }
                        if (result.has("maxResults")) {
                            maxResults = result.getInt("maxResults");
                        }
                        if (result.has("data")) {
                            // "data" is read as a string and parsed again with Gson. Only a JSON
                            // array produces beans and a result message.
                            String dataArray = result.getString("data");
                            Gson gson = new Gson();
                            JsonElement jsonEelement = gson.fromJson(dataArray, JsonElement.class);
                            if (jsonEelement.isJsonArray()) {
                                JsonArray jsonArray = jsonEelement.getAsJsonArray();
                                Iterator jsonOthers = jsonArray.iterator();
                                // The whole page goes into the map and the event-id collection
                                // under the lock, so getters that lock do not see half a page.
                                synchronized (intLock) {
                                    // Per-page collection: device iotId mapped to the event ids
                                    // that still need a picture, filled by formatExtData.
                                    HashMap<String, Map<String, String>> eventIdListMap = new HashMap<>();
                                    while (jsonOthers.hasNext()) {
                                        JsonElement jsonElement = (JsonElement) jsonOthers.next();
                                        PushMessageBean pushMessageBean = gson.fromJson(jsonElement, PushMessageBean.class);
                                        if (null != pushMessageBean) {
                                            // Any exception while preparing extra data skips only
                                            // this message. It is not cached and its event id is
                                            // not queried.
                                            try {
                                                formatExtData(eventIdListMap, pushMessageBean);
                                            } catch (Exception e) {
                                                continue;
                                            }

                                            // Called on every bean before it is cached, so cached
                                            // beans have already had nvrDeviceName applied.
                                            pushMessageBean.nvrDeviceName();

                                            mPushMessageMap.put(pushMessageBean.getKeyId(), pushMessageBean);
                                        }
                                    }
                                    // Issues one picture request per device found on this page.
                                    // Replies arrive later as 65615.
                                    queryPic(eventIdListMap);
                                }

                                LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65594, 0, 0));
                            }
                        } else {
                            LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65594, 1, 1));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65594, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65594, 1, 0));
                }
                break;
            // Next page. Handled like the first page, but the new beans are added to the existing
            // map instead of replacing it, the result is reported as 65609 with the same (arg1,
            // arg2) codes, and no 65595 is sent first.
            case 65609://获取更多推送信息
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("success_msg");

                    String jsonResultAlarmDate = aliyunIoTResponse.getData();

                    try {
                        JSONObject result = new JSONObject(jsonResultAlarmDate);
                        if (result.has("nextToken")) {
                            nextToken = result.getInt("nextToken");
                        }
                        if (result.has("maxResults")) {
                            maxResults = result.getInt("maxResults");
                        }
                        if (result.has("data")) {
                            String dataArray = result.getString("data");
                            Gson gson = new Gson();
                            JsonElement jsonElement = gson.fromJson(dataArray, JsonElement.class);
                            if (jsonElement.isJsonArray()) {
                                JsonArray jsonArray = jsonElement.getAsJsonArray();
                                Iterator jsonOthers = jsonArray.iterator();
                                synchronized (intLock) {
                                    HashMap<String, Map<String, String>> eventIdListMap = new HashMap<>();
                                    while (jsonOthers.hasNext()) {
                                        jsonElement = (JsonElement) jsonOthers.next();
                                        PushMessageBean pushMessageBean = gson.fromJson(jsonElement, PushMessageBean.class);
                                        if (null != pushMessageBean) {
                                            try {
                                                formatExtData(eventIdListMap, pushMessageBean);
                                            } catch (Exception e) {
                                                continue;
                                            }

                                            pushMessageBean.nvrDeviceName();

                                            mPushMessageMap.put(pushMessageBean.getKeyId(), pushMessageBean);
                                        }
                                    }
                                    queryPic(eventIdListMap);
                                }

                                LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65609, 0, 0));
                            }
                        } else {
                            LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65609, 1, 1));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65609, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65609, 1, 0));
                }
                break;
            // Delete reply. Local entries are removed only after the server confirms, using the
            // keyIds read back from the requestDto that deletMessage built.
            case 65610://删除推送信息
                if (msg.arg1 == 0) {
                    //删除本地保存的推送信息
                    AliyunIoTRequest aliyunIoTRequest = data.getParcelable("AliyunIoTRequest");
                    Map<String, Object> parms = aliyunIoTRequest.getParams();
                    Map<String, Object> requestDto = (Map<String, Object>) parms.get(StringConstantResource.AILYUN_REQUEST_REQUESTDTO);
                    // If keyIds held ids a, b and only a is cached, a is removed and b is ignored,
                    // because removing an absent key does nothing.
                    List<String> keyIds = (List<String>) requestDto.get("keyIds");
                    synchronized (intLock) {
                        for (String item : keyIds) {
                            mPushMessageMap.remove(item);
                        }
                    }
                    // The reply's arg1 is forwarded, so the fragment sees the same success or
                    // failure code the server gave.
                    LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65610, msg.arg1, 0));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65610, msg.arg1, 0));
                }
                break;
            // Mark-read reply. On success the matching cached beans get isRead set to 1 before the
            // fragment is told.
            case 65616://修改已读状态
                if (msg.arg1 == 0) {
                    try {
                        AliyunIoTRequest aliyunIoTRequest = data.getParcelable("AliyunIoTRequest");
                        Map<String, Object> parms = aliyunIoTRequest.getParams();
                        Map<String, Object> requestDto = (HashMap<String, Object>) parms.get(StringConstantResource.AILYUN_REQUEST_REQUESTDTO);
                        // The keyIds must be an ArrayList to pass this cast. Any exception while
                        // reading the request back is reported to the fragment as arg1 1.
                        changeReadstate((ArrayList<String>) requestDto.get("keyIds"));
                        LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, msg.what, msg.arg1, 0));
                    } catch (Exception e) {
                        LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, msg.what, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, msg.what, msg.arg1, 0));
                }
                break;
            // Push-setting reply. It first sends 65593 with arg1 65611 to "AlarmFragment",
            // matching the 65592/65611 message getPushSet sent to "PushConfigFragment" when the
            // request went out.
            case 65611://获取推送设置信息
                LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = data.getParcelable("AliyunIoTRequest");
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");

                    String jsonResultAlarmDate = aliyunIoTResponse.getData();

                    Gson gson = new Gson();
                    JsonParser parser = new JsonParser();
                    // The reply is parsed as raw JSON. A non-array result gives an empty settings
                    // map that is still delivered.
                    JsonElement jsonEelement = parser.parse(jsonResultAlarmDate);
                    Map<String, PushSetBean> stringPushSetBeanMap = new HashMap<>();

                    if (jsonEelement.isJsonArray()) {
                        JsonArray jsonArray = jsonEelement.getAsJsonArray();
                        Iterator jsonOthers = jsonArray.iterator();

                        while (jsonOthers.hasNext()) {
                            JsonElement jsonElement = (JsonElement) jsonOthers.next();
                            PushSetBean pushSetBean = gson.fromJson(jsonElement, PushSetBean.class);
                            // Settings are keyed by event name, so if two entries share a name the
                            // later one wins.
                            stringPushSetBeanMap.put(pushSetBean.getEventName(), pushSetBean);
                        }
                    }

                    DevicePushSetBean devicePushSetBean = new DevicePushSetBean();
                    devicePushSetBean.setPown(stringPushSetBeanMap);

                    // The DevicePushSetBean travels as msg.obj of a 65611 message. On failure no
                    // 65611 message is sent, only a toast when "error_msg" is present.
                    LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65611, devicePushSetBean));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            // Recording time-list reply for queryHasRecord. The time parts are sent to
            // "AlarmFragment" as 65565, with the day start in seconds as arg1 and the sorted list
            // as obj.
            case 65565://查询回放时间数据
                LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // The JSON built by queryHasRecord comes back here, so the day can be taken
                    // from its BeginTime in seconds. If parsing fails, dayTime stays -1 and is
                    // still converted.
                    String requestjson = data.getString("ailyunServiceRequest");
                    String iotid = data.getString("iotId");
                    int dayTime = -1;
                    try {
                        JSONObject object = new JSONObject(requestjson);
                        dayTime = object.getInt("BeginTime");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final AliyunRecordFileList success_msg = data.getParcelable("success_msg");
                    success_msg.setIotid(iotid);
                    // Worked example: if BeginTime is 3600 s after the start of its day D, dayTime
                    // becomes D. A record from D+3600 to D+3900 then becomes a TimePart from 3600
                    // to 3900.
                    dayTime = getDayTime(dayTime);

                    List<TimeRuleView2.TimePart> timeParts = formatBeanAliyunRecordFileList(success_msg, dayTime);
                    // TimeRuleView2.TimePart is sorted by its own natural order before the
                    // fragment gets the list.
                    Collections.sort(timeParts);
                    LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65565, dayTime, 0, timeParts));
                } else {
                    final String error = MyApplication.getResourcesContext().getResources().getString(R.string.query_associated_recording_exceptions);
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), error);
                }

                break;
            // Batch picture reply from queryPic. Entries with a non-empty picUrl are cached. Then
            // 69643 is sent even when "pictureList" is absent, but not when the JSON cannot be
            // parsed.
            case 65615://获取报警图片
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("success_msg");

                    String jsonResultAlarmDate = aliyunIoTResponse.getData();

                    try {
                        JSONObject result = new JSONObject(jsonResultAlarmDate);
                        if (result.has("pictureList")) {

                            JSONArray jsonArray = result.getJSONArray("pictureList");
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                AlarmEventIdPicBean alarmEventIdPicBean = gson.fromJson(jsonObject.toString(), AlarmEventIdPicBean.class);
                                // Entries without a URL are skipped, so a later page may query the
                                // same event id again.
                                if (!TextUtils.isEmpty(alarmEventIdPicBean.getPicUrl())) {
                                    synchronized (intLock) {
                                        mAlarmEventIdPicBeanMap.put(alarmEventIdPicBean.getEventId(), alarmEventIdPicBean);
                                    }
                                }
                            }
                        }
                        LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 69643));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Single picture reply from querySinglePic. It caches the same way but notifies
            // "AlarmParticularsFragment" with 69642, and only when "pictureList" is present.
            case 65664://获取单个报警图片
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("success_msg");

                    String jsonResultAlarmDate = aliyunIoTResponse.getData();

                    try {
                        JSONObject result = new JSONObject(jsonResultAlarmDate);
                        if (result.has("pictureList")) {

                            JSONArray jsonArray = result.getJSONArray("pictureList");
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                AlarmEventIdPicBean alarmEventIdPicBean = gson.fromJson(jsonObject.toString(), AlarmEventIdPicBean.class);
                                if (!TextUtils.isEmpty(alarmEventIdPicBean.getPicUrl())) {
                                    synchronized (intLock) {
                                        mAlarmEventIdPicBeanMap.put(alarmEventIdPicBean.getEventId(), alarmEventIdPicBean);
                                    }
                                }
                            }
                            LiveDataBusController.getInstance().sendBusMessage("AlarmParticularsFragment", Message.obtain(null, 69642));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts a fresh message list for a device. The cursor is reset to 0, the page size is set to
     * 50, and the reply comes back as 65594.
     */
    public void getHistoryMessage(String iotId) {
        nextToken = 0;
        maxResults = 50;
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle data = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/message/center/query/push/message");
        aliyunIoTRequest.setAPIVersion("1.0.1");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("nextToken", nextToken);
        aliyunIoTRequest.getParams().put("maxResults", maxResults);
        aliyunIoTRequest.getParams().put("type", type);
        aliyunIoTRequest.getParams().put("messageType", messageType);

        // When the device has children, the query covers a list of ids instead of one "iotId".
        List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getDeviceChild(iotId);

        if (null != deviceInfoBeanList && deviceInfoBeanList.size() != 0) {
            DeviceInfoBean tempChild = DeviceListController.getInstance().getDeviceInfoBean(iotId);
            List<String> iotid = new ArrayList<>();

            // Owned devices, or devices with no info record, include every child. A shared device
            // with no share rule also includes every child.
            if (tempChild == null || tempChild.getOwned() == 1) {
                for (DeviceInfoBean device : deviceInfoBeanList) {
                    iotid.add(device.getDeviceId());
                }
            } else {
                ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(tempChild);
                if (shareRuleHasPowerBean == null) {
                    for (DeviceInfoBean device : deviceInfoBeanList) {
                        iotid.add(device.getDeviceId());
                    }
                } else {
                    // With a share rule, only children listed in sharelist are added. For children
                    // A, B and C shared as [A, C], the list becomes [A, C] before the parent is
                    // added. A null sharelist adds no children.
                    if (shareRuleHasPowerBean.sharelist != null) {
                        for (DeviceInfoBean device : deviceInfoBeanList) {
                            for (ShareChBean shareChBean : shareRuleHasPowerBean.sharelist) {
                                if (shareChBean.getIotId().equals(device.getDeviceId())) {
                                    iotid.add(device.getDeviceId());
                                }
                            }
                        }
                    }
                }

            }
            // The parent id always goes last in the list, so its own messages are queried
            // alongside its children.
            iotid.add(iotId);
            aliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_IOTIDS, iotid);
        } else {
            aliyunIoTRequest.getParams().put("iotId", iotId);
        }
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        // arg1 1 on the outgoing message is only a starting value. The reply's arg1 carries the
        // real result.
        Message message = Message.obtain(null, 65594, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, this);
    }

    /**
     * Same as the one-argument form but limited to one day. With date D in milliseconds,
     * startCreateTime is D and endCreateTime is D + 86,400,000 (24 hours).
     */
    public void getHistoryMessage(String iotId, long date) {
        nextToken = 0;
        maxResults = 50;
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle data = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/message/center/query/push/message");
        aliyunIoTRequest.setAPIVersion("1.0.1");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("nextToken", nextToken);
        aliyunIoTRequest.getParams().put("maxResults", maxResults);
        aliyunIoTRequest.getParams().put("type", type);
        aliyunIoTRequest.getParams().put("startCreateTime", date);
        aliyunIoTRequest.getParams().put("endCreateTime", date + 86400000L);

        aliyunIoTRequest.getParams().put("messageType", messageType);

        List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getDeviceChild(iotId);

        if (null != deviceInfoBeanList && deviceInfoBeanList.size() != 0) {
            DeviceInfoBean tempChild = DeviceListController.getInstance().getDeviceInfoBean(iotId);
            List<String> iotid = new ArrayList<>();

            if (tempChild == null || tempChild.getOwned() == 1) {
                for (DeviceInfoBean device : deviceInfoBeanList) {
                    iotid.add(device.getDeviceId());
                }
            } else {
                ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(tempChild);
                if (shareRuleHasPowerBean == null) {
                    for (DeviceInfoBean device : deviceInfoBeanList) {
                        iotid.add(device.getDeviceId());
                    }
                } else {
                    if (shareRuleHasPowerBean.sharelist != null) {
                        for (DeviceInfoBean device : deviceInfoBeanList) {
                            for (ShareChBean shareChBean : shareRuleHasPowerBean.sharelist) {
                                if (shareChBean.getIotId().equals(device.getDeviceId())) {
                                    iotid.add(device.getDeviceId());
                                }
                            }
                        }
                    }
                }

            }
            iotid.add(iotId);
            aliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_IOTIDS, iotid);
        } else {
            aliyunIoTRequest.getParams().put("iotId", iotId);
        }
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message message = Message.obtain(null, 65594, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, this);
    }

    /**
     * Requests the next page with the cursor and size left by the last list reply, without
     * resetting them. It returns false and sends nothing when maxResults is 0. Otherwise it
     * returns true, and the outcome arrives later as 65609.
     */
    public boolean getMoreAlarmMessageData(String iotId) {
        if (maxResults == 0) {
            return false;
        }

        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle data = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/message/center/query/push/message");
        aliyunIoTRequest.setAPIVersion("1.0.1");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("nextToken", nextToken);
        aliyunIoTRequest.getParams().put("maxResults", maxResults);
        aliyunIoTRequest.getParams().put("type", type);
        aliyunIoTRequest.getParams().put("messageType", messageType);

        List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getDeviceChild(iotId);

        if (null != deviceInfoBeanList && deviceInfoBeanList.size() != 0) {
            DeviceInfoBean tempChild = DeviceListController.getInstance().getDeviceInfoBean(iotId);
            List<String> iotid = new ArrayList<>();

            if (tempChild == null || tempChild.getOwned() == 1) {
                for (DeviceInfoBean device : deviceInfoBeanList) {
                    iotid.add(device.getDeviceId());
                }
            } else {
                ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(tempChild);
                if (shareRuleHasPowerBean == null) {
                    for (DeviceInfoBean device : deviceInfoBeanList) {
                        iotid.add(device.getDeviceId());
                    }
                } else {
                    if (shareRuleHasPowerBean.sharelist != null) {
                        for (DeviceInfoBean device : deviceInfoBeanList) {
                            for (ShareChBean shareChBean : shareRuleHasPowerBean.sharelist) {
                                if (shareChBean.getIotId().equals(device.getDeviceId())) {
                                    iotid.add(device.getDeviceId());
                                }
                            }
                        }
                    }
                }

            }
            iotid.add(iotId);
            aliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_IOTIDS, iotid);
        } else {
            aliyunIoTRequest.getParams().put("iotId", iotId);
        }
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message message = Message.obtain(null, 65609, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, this);
        return true;
    }

    /**
     * Next page limited to a one-day window. The window is rebuilt from the date argument on each
     * call, so it is not remembered from getHistoryMessage.
     */
    public boolean getMoreAlarmMessageData(String iotId, long date) {
        if (maxResults == 0) {
            return false;
        }

        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle data = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/message/center/query/push/message");
        aliyunIoTRequest.setAPIVersion("1.0.1");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("nextToken", nextToken);
        aliyunIoTRequest.getParams().put("maxResults", maxResults);
        aliyunIoTRequest.getParams().put("type", type);
        aliyunIoTRequest.getParams().put("startCreateTime", date);
        aliyunIoTRequest.getParams().put("endCreateTime", date + 86400000L);
        aliyunIoTRequest.getParams().put("messageType", messageType);

        List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getDeviceChild(iotId);

        if (null != deviceInfoBeanList && deviceInfoBeanList.size() != 0) {
            DeviceInfoBean tempChild = DeviceListController.getInstance().getDeviceInfoBean(iotId);
            List<String> iotid = new ArrayList<>();

            if (tempChild == null || tempChild.getOwned() == 1) {
                for (DeviceInfoBean device : deviceInfoBeanList) {
                    iotid.add(device.getDeviceId());
                }
            } else {
                ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(tempChild);
                if (shareRuleHasPowerBean == null) {
                    for (DeviceInfoBean device : deviceInfoBeanList) {
                        iotid.add(device.getDeviceId());
                    }
                } else {
                    if (shareRuleHasPowerBean.sharelist != null) {
                        for (DeviceInfoBean device : deviceInfoBeanList) {
                            for (ShareChBean shareChBean : shareRuleHasPowerBean.sharelist) {
                                if (shareChBean.getIotId().equals(device.getDeviceId())) {
                                    iotid.add(device.getDeviceId());
                                }
                            }
                        }
                    }
                }

            }
            iotid.add(iotId);
            aliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_IOTIDS, iotid);
        } else {
            aliyunIoTRequest.getParams().put("iotId", iotId);
        }
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message message = Message.obtain(null, 65609, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, this);
        return true;
    }

    //删除推送信息
    public boolean deletMessage(List<String> keyIds) {
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle data = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/message/center/record/delete");
        aliyunIoTRequest.setAPIVersion("1.0.7");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        Map<String, Object> requestDto = new HashMap<>();
        requestDto.put("keyIds", keyIds);
        requestDto.put("type", type);
        aliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_REQUESTDTO, requestDto);
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);


        Message message = Message.obtain(null, 65610, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, this);
        return true;
    }

    //标记推送信息为已读
    public boolean changeReadMessage(List<String> keyIds) {
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle data = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/message/center/record/modify");
        aliyunIoTRequest.setAPIVersion("1.0.10");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        Map<String, Object> requestDto = new HashMap<>();
        requestDto.put("keyIds", keyIds);
        requestDto.put("type", type);
        requestDto.put("isRead", 1);
        aliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_REQUESTDTO, requestDto);
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);


        Message message = Message.obtain(null, 65616, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, this);
        return true;
    }

    /**
     * Returns a new list sorted by PushMessageBean's natural order, so sorting or editing it does
     * not change the cache order.
     */
    public List<PushMessageBean> getPushMessageList() {
        ArrayList<PushMessageBean> pushMessageBeanArrayList = new ArrayList<>(mPushMessageMap.values());
        Collections.sort(pushMessageBeanArrayList);
        return pushMessageBeanArrayList;
    }

    /**
     * Returns null when no picture with a URL has been cached for this event id.
     */
    public AlarmEventIdPicBean getAlarmEventIdPicBean(String eventId) {
        synchronized (intLock) {
            return mAlarmEventIdPicBeanMap.get(eventId);
        }
    }


    /**
     * Keys come out in the order each keyId was first cached.
     */
    public List<String> getKidsList() {
        List<String> stringList = new ArrayList<>(mPushMessageMap.keySet());
        return stringList;
    }

    /**
     * An empty title, or the localized "all types" string, returns every message. Otherwise only
     * beans whose title equals it are returned.
     */
    public List<PushMessageBean> getPushMessageList(String title) {
        ArrayList<PushMessageBean> pushMessageBeanArrayList = new ArrayList<>();
        if (TextUtils.isEmpty(title) || MyApplication.getResourcesContext().getResources().getString(R.string.all_type).equals(title)) {
            pushMessageBeanArrayList = new ArrayList<>(mPushMessageMap.values());
        } else {
            for (Map.Entry<String, PushMessageBean> entry : mPushMessageMap.entrySet()) {
                try {
                    // A bean with a null title throws here and is left out of the result.
                    if (entry.getValue().getTitle().equals(title)) {
                        pushMessageBeanArrayList.add(entry.getValue());
                    }
                } catch (NullPointerException e) {
                }
            }
        }
        Collections.sort(pushMessageBeanArrayList);
        return pushMessageBeanArrayList;
    }

    /**
     * 查询回放摄像机的时间列表
     */
    public boolean queryHasRecord(PushMessageBean pushMessageBean, int beginTime, int endTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("BeginTime", beginTime);
            jsonObject.put("EndTime", endTime);
            jsonObject.put("QuerySize", 128);
            jsonObject.put("Type", 99);
            // The request travels under code 65565 with this object as the callback, so the reply
            // arrives in CallBack.
            DeviceListController.getInstance().aliyunService(65565, pushMessageBean.getIotId(), "QueryRecordTimeList", jsonObject, this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Requests the device's push settings, with the reply handled as 65611, then tells
     * "PushConfigFragment" that the request went out.
     */
    public void getPushSet(String iotId) {
        DeviceListController.getInstance().getPushSet(iotId, this);
        LiveDataBusController.getInstance().sendBusMessage("PushConfigFragment", Message.obtain(null, 65592, 65611, 0));
    }

    @Override
    public void clearDataFor0nDestroyView() {
        mPushMessageMap.clear();
        mAlarmEventIdPicBeanMap.clear();
    }

    /**
     * Marks cached messages as read locally. Null or empty input does nothing, and keyIds not in
     * the cache are ignored.
     */
    public void changeReadstate(List<String> keyIds) {
        if (keyIds != null && keyIds.size() != 0) {
            synchronized (intLock) {
                for (String keyId : keyIds) {
                    PushMessageBean pushMessageBean = mPushMessageMap.get(keyId);
                    if (pushMessageBean != null) {
                        pushMessageBean.setIsRead(1);
                    }
                }
            }
        }
    }

    /**
     * Turns a time in seconds into the start of its day in seconds by formatting it as a
     * year-month-day string with TimeUtils and parsing that string back. Multiplying by 1000L
     * first keeps the millisecond value from overflowing an int.
     */
    private int getDayTime(int dayTimeInSeconds) {
        String dayTimeString = TimeUtils.msecToString_ymd(dayTimeInSeconds * 1000L);
        long dayTimeInMilliseconds = TimeUtils.dateToMillisecond(dayTimeString);
        long dayTimeInSecond = dayTimeInMilliseconds / 1000L;
        return (int) dayTimeInSecond;
    }


    /**
     * 格式化阿里云返回的时间列表数据
     */
    private List<TimeRuleView2.TimePart> formatBeanAliyunRecordFileList(AliyunRecordFileList success_msg, int dayTime) {
        ArrayList<TimeRuleView2.TimePart> timeParts = new ArrayList<>();

        try {
            for (AliyunRecordFileList.TimeListBean timeListBean : success_msg.getTimeList()) {
                TimeRuleView2.TimePart timePart = new TimeRuleView2.TimePart();
                // The offset is narrowed to int. Spans on later days give offsets past 86400, and
                // spans on earlier days give negative ones.
                timePart.startTime = (int) (timeListBean.getBeginTime() - dayTime);
                timePart.endTime = (int) (timeListBean.getEndTime() - dayTime);
                timePart.iotid = success_msg.getIotid();
                timePart.type = timeListBean.getType();
                timeParts.add(timePart);
            }
        } catch (Exception e) {

        }

        return timeParts;
    }

    /**
     * Prepares one message's extra data and records its event id under its device when no picture
     * is cached for it. It runs inside CallBack's lock, and getAlarmEventIdPicBean can lock again
     * because Java monitors are reentrant.
     */
    private void formatExtData(HashMap<String, Map<String, String>> eventIdListMap, PushMessageBean pushMessageBean) {
        // initExtParam runs only when extParam has text. A null ExtData throws here, and CallBack
        // then skips the message.
        if (!TextUtils.isEmpty(pushMessageBean.getExtData().getExtParam())) {
            pushMessageBean.getExtData().initExtParam();
        }

        if (TextUtils.isEmpty(pushMessageBean.getExtData().getEventId()) == false) {
            if (mAlarmEventIdPicBeanMap.get(pushMessageBean.getExtData().getEventId()) == null) {
                Map<String, String> eventIds = eventIdListMap.get(pushMessageBean.getIotId());
                if (eventIds == null) {
                    // The inner map is used as a set with each event id as both key and value, so
                    // repeats on one page are requested once.
                    eventIds = new HashMap<>();
                    eventIdListMap.put(pushMessageBean.getIotId(), eventIds);
                }
                if (getAlarmEventIdPicBean(pushMessageBean.getExtData().getEventId()) == null) {
                    eventIds.put(pushMessageBean.getExtData().getEventId(), pushMessageBean.getExtData().getEventId());
                }
            }
        }
    }

    /**
     * Sends one picture request per device that has at least one pending event id. For example, e1
     * and e2 on device X plus e3 on device Y give two requests: X with [e1, e2] and Y with [e3].
     */
    private void queryPic(HashMap<String, Map<String, String>> eventIdListMap) {
        for (Map.Entry<String, Map<String, String>> item : eventIdListMap.entrySet()) {
            if (item.getValue().keySet().size() > 0) {
                ArrayList<String> values = new ArrayList(item.getValue().keySet());
                queryPic(item.getKey(), values);
            }
        }
    }

    /**
     * Fetches the picture for one event. The reply is handled as 65664 and notifies the details
     * fragment instead of the list.
     */
    public void querySinglePic(String iotId, String eventId) {
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle data = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/vision/customer/pic/getbyevent");
        aliyunIoTRequest.setAPIVersion("2.1.0");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        List<String> eventIdLists = new ArrayList<>();
        eventIdLists.add(eventId);
        aliyunIoTRequest.getParams().put("iotId", iotId);
        aliyunIoTRequest.getParams().put("eventIds", eventIdLists);
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message message = Message.obtain(null, 65664, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, this);
    }

    /**
     * Fetches pictures for several events of one device in a single request. The reply is handled
     * as 65615.
     */
    private void queryPic(String iotId, ArrayList<String> eventIdList) {
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle data = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/vision/customer/pic/getbyevent");
        aliyunIoTRequest.setAPIVersion("2.1.0");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");

        aliyunIoTRequest.getParams().put("iotId", iotId);
        aliyunIoTRequest.getParams().put("eventIds", eventIdList);
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message message = Message.obtain(null, 65615, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, this);
    }
}
