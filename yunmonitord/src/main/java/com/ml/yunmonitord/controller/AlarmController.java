/*
 * Keeps alarm push messages and event thumbnails in memory and syncs them with the Aliyun IoT
 * message-center and picture APIs. Each request method builds an AliyunIoTRequest, puts it in a
 * pooled bundle and sends it through Model with a message code. When this controller is the
 * callback, the reply arrives in CallBack under the same code. CallBack parses the JSON, stores
 * messages by keyId and thumbnails by eventId, and posts a refresh code to the "AlarmFragment" or
 * "AlarmPicShowFragment" bus. History is paged: getHistoryMessage resets the cursor, each reply
 * stores nextToken and maxResults, and getMoreAlarmMessageData sends them back. The maps and the
 * list are read and written inside the intLock monitor.
 */
package com.ml.yunmonitord.controller;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmEventIdPicBean;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.PushMessageBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmController extends BaseController implements HttpResultCallBack {
    public static final String TAG = "AlarmController";

    /**
     * Paging state: nextToken is the cursor sent with the next page and maxResults the page size;
     * each history reply overwrites both, and a maxResults of 0 makes getMoreAlarmMessageData stop
     * requesting.
     */
    private int nextToken = 0, maxResults = 20;//查询历史消息的参数
    /**
     * Sent as type and messageType in the queries; type also goes into the delete and mark-read
     * requests.
     */
    private String type = "NOTICE", messageType = "device";

    /**
     * Sorted snapshot that getList refills on each call and returns as the same object.
     */
    private LinkedList<PushMessageBean> list = new LinkedList<>();
    /**
     * Messages by keyId in insertion order; a message that arrives again with the same keyId
     * replaces the earlier copy.
     */
    private LinkedHashMap<String, PushMessageBean> mPushMessageMap = new LinkedHashMap<>();//保存所有消息
    /**
     * Thumbnails by eventId; only entries with a non-empty picture URL are stored, so an event
     * missing here is requested again by formatExtData.
     */
    private Map<String, AlarmEventIdPicBean> mAlarmEventIdPicBeanMap = new HashMap<>();//保存的告警事件图片url集合
    /**
     * Lock object for the maps and list; no code here reassigns it, which keeps every synchronized
     * block on one monitor.
     */
    private Integer intLock = 1;
    private static AlarmController mAlarmController;
    /**
     * Set by getHistoryMessage and sent as endCreateTime with every later page; while it is -1,
     * getMoreAlarmMessageData leaves the parameter out.
     */
    private long creatTime = -1;

    /**
     * Clears the messages and the snapshot but keeps the thumbnail cache.
     */
    public void clean() {
        synchronized (intLock) {
            mPushMessageMap.clear();
            list.clear();
        }
    }

    public static AlarmController getInstance() {
        // 双重检查单例加锁
        if (mAlarmController == null) {
            synchronized (AlarmController.class) {
                if (mAlarmController == null) {
                    mAlarmController = new AlarmController();
                }
            }
        }

        return mAlarmController;
    }


    @Override
    public void CallBack(Message msg) {
        // Each reply carries the pooled object sent with the request; arg1 of 0 is treated as
        // success, and the response is read from "success_msg".
        ParcelablePoolObject object = (ParcelablePoolObject) msg.obj;
        Bundle bundle = object.getData();
        switch (msg.what) {
            // Reply to getHistoryMessage; code 65595 is posted first, whether or not the query
            // succeeded.
            case 65594://历史消息查询
                LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65595));
                if (msg.arg1 == 0) {
                    String data = ((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("nextToken"))
                            nextToken = jsonObject.getInt("nextToken");
                        if (jsonObject.has("maxResults"))
                            maxResults = jsonObject.getInt("maxResults");
                        // "data" holds a JSON array as a string, so Gson parses it a second time.
                        if (jsonObject.has("data")) {
                            String data2 = jsonObject.getString("data");
                            Gson gson = new Gson();
                            JsonElement jsonElement = gson.fromJson(data2, JsonElement.class);
                            if (jsonElement.isJsonArray()) {
                                Iterator<JsonElement> it = jsonElement.getAsJsonArray().iterator();
                                synchronized (intLock) {
                                    HashMap<String, Map<String, String>> picMap = new HashMap<>();
                                    // A message whose ext data throws in formatExtData is skipped.
                                    // A message is kept only if checkDeviceExist finds its
                                    // gateway, or its own device when there is no gateway, and it
                                    // is merged into the existing map rather than replacing it.
                                    while (it.hasNext()) {//归档数据
                                        PushMessageBean pushMessageBean = gson.fromJson(it.next(), PushMessageBean.class);
                                        if (pushMessageBean != null) {
                                            try {
                                                formatExtData(picMap, pushMessageBean);
                                            } catch (Exception e) {
                                                continue;
                                            }
                                            pushMessageBean.nvrDeviceName();
                                            if (checkDeviceExist(pushMessageBean)) {
                                                mPushMessageMap.put(pushMessageBean.getKeyId(), pushMessageBean);
                                            }
                                        }
                                    }
                                    // Sends one picture request per iotId for all uncached
                                    // eventIds on this page; the replies come back as 65615.
                                    queryPic(picMap);//查询到的图片信息立刻发送查询图片请求
                                }
                                // The 65608 refresh is posted only when "data" parsed as a JSON
                                // array.
                                LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65608));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Reply to getMoreAlarmMessageData; it is handled like the history reply except that
            // 65595 is not posted.
            case 65609://加载更多的历史消息
                if (msg.arg1 == 0) {
                    String data = ((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("nextToken")) {
                            nextToken = jsonObject.getInt("nextToken");
                        }
                        if (jsonObject.has("maxResults"))
                            maxResults = jsonObject.getInt("maxResults");

                        if (jsonObject.has("data")) {
                            String data2 = jsonObject.getString("data");
                            Gson gson = new Gson();
                            JsonElement jsonElement = gson.fromJson(data2, JsonElement.class);
                            if (jsonElement.isJsonArray()) {
                                Iterator<JsonElement> it = jsonElement.getAsJsonArray().iterator();
                                synchronized (intLock) {
                                    HashMap<String, Map<String, String>> picMap = new HashMap<>();
                                    while (it.hasNext()) {//归档数据
                                        PushMessageBean pushMessageBean = gson.fromJson(it.next(), PushMessageBean.class);
                                        if (pushMessageBean != null) {
                                            try {
                                                formatExtData(picMap, pushMessageBean);
                                            } catch (Exception e) {
                                                continue;
                                            }
                                            pushMessageBean.nvrDeviceName();
                                            if (checkDeviceExist(pushMessageBean)) {
                                                mPushMessageMap.put(pushMessageBean.getKeyId(), pushMessageBean);
                                            }
                                        }
                                    }
                                    queryPic(picMap);
                                }
                                LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65608));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 65610://删除消息
                if (msg.arg1 == 0) {
                    // The deleted keys are read back from the request that was sent, because the
                    // response body is not used; this case runs only when deletMessage was given
                    // this controller as its callback.
                    AliyunIoTRequest aliyunRequest = bundle.getParcelable("AliyunIoTRequest");
                    Map<String, Object> params = aliyunRequest.getParams();
                    Map<String, Object> requestDto_map = (Map<String, Object>) params.get(StringConstantResource.AILYUN_REQUEST_REQUESTDTO);
                    List<String> keyId_list = (List<String>) requestDto_map.get("keyIds");
                    synchronized (intLock) {
                        for (String keyId : keyId_list) {
                            mPushMessageMap.remove(keyId);
                        }
                    }
                    LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65608));
                } else {
                    // On failure the local map is left unchanged.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.delet_message_fail));
                }
                break;
            case 65615://批量查询告警图片的结果
                if (msg.arg1 == 0) {
                    String data = ((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // The 69643 refresh below is also posted when pictureList is missing or
                        // empty, but not when the body fails to parse.
                        if (jsonObject.has("pictureList")) {
                            JSONArray itemArray = jsonObject.getJSONArray("pictureList");
                            Gson gson = new Gson();
                            for (int i = 0; i < itemArray.length(); i++) {
                                AlarmEventIdPicBean alarmEventIdPicBean = gson.fromJson(itemArray.getJSONObject(i).toString(), AlarmEventIdPicBean.class);
                                if (!TextUtils.isEmpty(alarmEventIdPicBean.getPicUrl()))
                                    synchronized (intLock) {
                                        mAlarmEventIdPicBeanMap.put(alarmEventIdPicBean.getEventId(), alarmEventIdPicBean);
                                    }
                            }
                        }
                //不管查不查询缩略图的url有没有数据都先刷新
                LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 69643));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
                break;
            // Reply to querySinglePic; it notifies the picture screen with 69642 instead of the
            // list, and only when pictureList is present.
            case 65664://单张告警图片查询的结果
                if (msg.arg1 == 0) {
                    String data = ((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("pictureList")) {
                            JSONArray itemArray = jsonObject.getJSONArray("pictureList");
                            Gson gson = new Gson();
                            for (int i = 0; i < itemArray.length(); i++) {
                                AlarmEventIdPicBean alarmEventIdPicBean = gson.fromJson(itemArray.getJSONObject(i).toString(), AlarmEventIdPicBean.class);
                                if (!TextUtils.isEmpty(alarmEventIdPicBean.getPicUrl()))
                                    synchronized (intLock) {
                                        mAlarmEventIdPicBeanMap.put(alarmEventIdPicBean.getEventId(), alarmEventIdPicBean);
                                    }
                            }

                            LiveDataBusController.getInstance().sendBusMessage("AlarmPicShowFragment", Message.obtain(null, 69642));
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
     * 批量将消息设为已读
     */
    public void changeReadstate(List<String> list_key) {
        // A null or empty list returns without posting a refresh.
        if (list_key == null || list_key.size() == 0)
            return;
        synchronized (intLock) {
            // Local only: sets isRead to 1 on cached messages and skips unknown keys; the server
            // is updated through changeReadMessage.
            for (String key : list_key) {
                PushMessageBean pushMessageBean = mPushMessageMap.get(key);
                if (pushMessageBean != null) {
                    pushMessageBean.setIsRead(1);
                }
            }
            LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65608));
        }
    }

    /**
     * 单个消息设为已读
     */
    public void changeReadstate(String key) {
        // Unlike the list version, this one posts the refresh even when the key is not cached.
        if (key == null) {
            return;
        }
        synchronized (intLock) {
            PushMessageBean pushMessageBean = mPushMessageMap.get(key);
            if (pushMessageBean != null) {
                pushMessageBean.setIsRead(1);
            }
            LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65608));
        }
    }

    /**
     * 删除消息
     */
    public void removeMessage(List<String> keyIds) {
        // Local removal only; the server is asked through deletMessage.
        if (keyIds == null || keyIds.size() == 0)
            return;
        synchronized (intLock) {
            for (String key : keyIds) {
                mPushMessageMap.remove(key);
            }
        }
        LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65608));
    }


    /**
     * Only posts the refresh; nothing is fetched.
     */
    public void hasNewMessage() {//有新消息通知
        LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65608));
    }

    /**
     * 查询所有的图片
     */

    private void queryPic(HashMap<String, Map<String, String>> picMap) {
        // One request per iotId with a non-empty event map. Example: {A:{e1,e2}, B:{}} sends one
        // request for A with [e1, e2] and none for B.
        Set<Map.Entry<String, Map<String, String>>> ite = picMap.entrySet();
        for (Map.Entry<String, Map<String, String>> entry : ite) {
            {
                if (entry.getValue().keySet().size() > 0) {
                    ArrayList eventList = new ArrayList(entry.getValue().keySet());
                    queryPic(entry.getKey(), eventList);
                }
            }
        }
    }

    /**
     * 查询图片的具体工作
     *
     * @param iotId 设备的iotid
     * @param list  eventid
     */
    private void queryPic(final String iotId, final ArrayList<String> list) {
        // The reply comes back to this controller's CallBack as 65615 and fills the thumbnail
        // cache.
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunRequest = new AliyunIoTRequest();
        aliyunRequest.setPath("/vision/customer/pic/getbyevent");
        aliyunRequest.setAPIVersion("2.1.0");
        aliyunRequest.setScheme(Scheme.HTTPS);
        aliyunRequest.setAuthType("iotAuth");
        aliyunRequest.getParams().put("iotId", iotId);
        aliyunRequest.getParams().put("eventIds", list);
        bundle.putParcelable("AliyunIoTRequest", aliyunRequest);
        Message msg = Message.obtain(null, 65615, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(msg, this);
    }

    /**
     * 查询一张图片
     */
    public void querySinglePic(final String iotId, final String eventId) {
        // Same request for one eventId; code 65664 sends the reply to the single-picture case,
        // which notifies the picture screen.
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunRequest = new AliyunIoTRequest();
        aliyunRequest.setPath("/vision/customer/pic/getbyevent");
        aliyunRequest.setAPIVersion("2.1.0");
        aliyunRequest.setScheme(Scheme.HTTPS);
        aliyunRequest.setAuthType("iotAuth");
        ArrayList list = new ArrayList();
        list.add(eventId);
        aliyunRequest.getParams().put("iotId", iotId);
        aliyunRequest.getParams().put("eventIds", list);
        bundle.putParcelable("AliyunIoTRequest", aliyunRequest);
        Message msg = Message.obtain(null, 65664, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(msg, this);
    }

    /**
     * 检查父亲设备是否已被删除
     * 如果已被删除，清除子设备的标记
     */
    private boolean checkIsDeletDevice(PushMessageBean deviceInfo) {
        // Acts only after the device list's first refresh. When the message names a gateway that
        // is no longer listed, it clears the child-device sign for the message's iotId and returns
        // true; in every other case it returns false.
        if (deviceInfo != null && DeviceListController.getInstance().isDeviceIsFirstReflash()) {
            if (!TextUtils.isEmpty(deviceInfo.getGatewayId())) {//先检查父亲设备是否存在
                if (DeviceListController.getInstance().getDeviceInfoBean(deviceInfo.getGatewayId()) == null) {
                    DeviceListController.getInstance().deletChildDeviceSign(deviceInfo.getIotId());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设备被删除
     */
    public void deviceDelete(String iotId) {
        // Removes messages whose iotId or gatewayId equals the given id. A message with a null
        // iotId, or with a non-matching iotId and a null gatewayId, throws into the empty catch
        // and stays.
        synchronized (intLock) {
            Iterator<Map.Entry<String, PushMessageBean>> iterator = mPushMessageMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PushMessageBean> entry = iterator.next();
                try {
                    if (entry.getValue().getIotId().equals(iotId) || entry.getValue().getGatewayId().equals(iotId))
                    {
                        iterator.remove();
                    }
                } catch (Exception e) {
                }
            }
            LiveDataBusController.getInstance().sendBusMessage("AlarmFragment", Message.obtain(null, 65608));
        }
    }

    /**
     * 检验设备是否存在
     * 如果父亲设备不存在，通知子设备直接没有存在
     */
    private boolean checkDeviceExist(PushMessageBean deviceInfo) {
        // The gateway wins: a message with gatewayId G is kept only if G is listed, whatever its
        // own iotId.
        if (!TextUtils.isEmpty(deviceInfo.getGatewayId())) {//先检查父亲设备
            return DeviceListController.getInstance().getDeviceInfoBean(deviceInfo.getGatewayId()) != null;
        } else {
            return DeviceListController.getInstance().getDeviceInfoBean(deviceInfo.getIotId()) != null;
        }
    }

    /**
     * 加载更多
     */
    public void getMoreAlarmMessageData() {
        // maxResults comes from the last reply, so a reply that reports 0 ends paging and shows
        // the no-more toast instead.
        if (maxResults != 0) {
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunRequest = new AliyunIoTRequest();
        aliyunRequest.setPath("/message/center/query/push/message");
        aliyunRequest.setAPIVersion("1.0.1");
        aliyunRequest.setScheme(Scheme.HTTPS);
        aliyunRequest.setAuthType("iotAuth");
        // The cursor and page size come from the previous reply, and the reply returns to CallBack
        // as 65609.
        aliyunRequest.getParams().put("nextToken", nextToken);
        aliyunRequest.getParams().put("maxResults", maxResults);
            if (creatTime != -1) {
                aliyunRequest.getParams().put("endCreateTime", creatTime);
            }
        aliyunRequest.getParams().put("type", type);
        aliyunRequest.getParams().put("messageType", messageType);
        bundle.putParcelable("AliyunIoTRequest", aliyunRequest);
        Message msg = Message.obtain(null, 65609, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(msg, this);
    } else {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_more_message));
        }
    }

    /**
     * 批量删除某个消息
     *
     * @param list   需要删除的消息列表
     * @param object 回调参数
     */
    public void deletMessage(List<String> list, HttpResultCallBack object) {
        // Nothing local changes here; the keys are removed from the map only when the reply
        // reaches CallBack as 65610, which needs this controller to be passed as object.
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunRequest = new AliyunIoTRequest();
        aliyunRequest.setPath("/message/center/record/delete");
        aliyunRequest.setAPIVersion("1.0.7");
        aliyunRequest.setScheme(Scheme.HTTPS);
        aliyunRequest.setAuthType("iotAuth");
        Map<String, Object> requestDto_map = new HashMap<>();
        requestDto_map.put("keyIds", list);
        requestDto_map.put("type", type);
        aliyunRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_REQUESTDTO, requestDto_map);
        bundle.putParcelable("AliyunIoTRequest", aliyunRequest);
        Message msg = Message.obtain(null, 65610, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(msg, object);
    }

    /**
     * 标记消息为已读
     */
    public boolean changeReadMessage(List<String> list, HttpResultCallBack object) {
        // Always returns true. The reply goes to the given callback under 65616, a code this
        // class's CallBack has no case for, so the local read flag is set separately through
        // changeReadstate.
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunRequest = new AliyunIoTRequest();
        aliyunRequest.setPath("/message/center/record/modify");
        aliyunRequest.setAPIVersion("1.0.8");
        aliyunRequest.setScheme(Scheme.HTTPS);
        aliyunRequest.setAuthType("iotAuth");

        Map<String, Object> requestDto_map = new HashMap<>();
        requestDto_map.put("ids", list);
        requestDto_map.put("type", type);
        requestDto_map.put("isRead", 1);
        aliyunRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_REQUESTDTO, requestDto_map);
        bundle.putParcelable("AliyunIoTRequest", aliyunRequest);
        Message msg = Message.obtain(null, 65616, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(msg, object);
        return true;
    }


    /**
     * 获取历史消息
     */
    public void getHistoryMessage() {
        // Restarts paging: the cursor goes back to 0, the page size becomes 50 instead of the
        // initial 20, and the current time fixes endCreateTime for this and later pages.
        nextToken = 0;
        maxResults = 50;
        creatTime = System.currentTimeMillis();
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunRequest = new AliyunIoTRequest();
        aliyunRequest.setPath("/message/center/query/push/message");
        aliyunRequest.setAPIVersion("1.0.1");
        aliyunRequest.setScheme(Scheme.HTTPS);
        aliyunRequest.setAuthType("iotAuth");
        aliyunRequest.getParams().put("nextToken", nextToken);
        aliyunRequest.getParams().put("endCreateTime", creatTime);
        aliyunRequest.getParams().put("maxResults", maxResults);
        aliyunRequest.getParams().put("type", type);
        aliyunRequest.getParams().put("messageType", messageType);
        bundle.putParcelable("AliyunIoTRequest", aliyunRequest);
        Message msg = Message.obtain(null, 65594, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(msg, this);
    }

    /**
     * 获取消息列表
     */
    public List<PushMessageBean> getList() {
        // Sorted by PushMessageBean's natural order. The returned object is the shared field, so
        // the next call refills the list that earlier callers hold.
        synchronized (intLock) {
            list.clear();
            list.addAll(mPushMessageMap.values());
            Collections.sort(list);
            return list;
        }
    }

    /**
     * 通知设备名
     */
    public LinkedHashMap<String, String> getDeviceName() {
        synchronized (intLock) {
            // The first entry maps the "all devices" label to itself. Each device maps its
            // nickname, or its device name when the nickname is empty, to its deviceId. Two
            // devices with the same label keep the first one's position and the later one's id.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put(MyApplication.getResourcesContext().getResources().getString(R.string.all_device), MyApplication.getResourcesContext().getResources().getString(R.string.all_device));
            List<DeviceInfoBean> list = DeviceListController.getInstance().getDeviceList();
            for (DeviceInfoBean deviceInfoBean : list) {
                if (deviceInfoBean != null) {
                    map.put(TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName(), deviceInfoBean.getDeviceId());
                }
            }
            return map;
        }
    }

    /**
     * With eventType empty, it matches messages whose iotId or gatewayId equals deviceId. With
     * deviceId empty, it matches titles equal to eventType. With both set, both must match. An
     * entry with a null field throws and is skipped.
     */
    public List<PushMessageBean> getListForDeviceIdAndEvevtType(String evevtType, String deviceId) {
        synchronized (intLock) {
            List<PushMessageBean> list = new ArrayList<>();
            for (Map.Entry<String, PushMessageBean> entry : mPushMessageMap.entrySet()) {
                try {
                    if (TextUtils.isEmpty(evevtType) && (entry.getValue().getIotId().equals(deviceId) || entry.getValue().getGatewayId().equals(deviceId)))
                        list.add(entry.getValue());
                    else if (TextUtils.isEmpty(deviceId) && entry.getValue().getTitle().equals(evevtType))
                        list.add(entry.getValue());
                    else if ((entry.getValue().getIotId().equals(deviceId) || entry.getValue().getGatewayId().equals(deviceId)) && entry.getValue().getTitle().equals(evevtType))
                        list.add(entry.getValue());
                } catch (NullPointerException e) {
                }
            }
            Collections.sort(list);
            return list;
        }
    }

    /**
     * 只保留设备仍然存在的消息
     */
    public void checkPushMessageMap() {
        synchronized (intLock) {
            // Rebuilds the map from a copy, keeping the original order; it uses the same
            // gateway-first existence rule as checkDeviceExist.
            LinkedHashMap<String, PushMessageBean> tempMap = new LinkedHashMap<>();
            tempMap.putAll(mPushMessageMap);
            mPushMessageMap.clear();

            for (Map.Entry<String, PushMessageBean> entry : tempMap.entrySet()) {
                if ((!TextUtils.isEmpty(entry.getValue().getGatewayId()) ? DeviceListController.getInstance().getDeviceInfoBean(entry.getValue().getGatewayId()) : DeviceListController.getInstance().getDeviceInfoBean(entry.getValue().getIotId())) != null) {
                    mPushMessageMap.put(entry.getValue().getKeyId(), entry.getValue());
                }
            }
        }
    }

    /**
     * 格式化消息内容
     * 判断消息携带的eventId的缩略图url是否已经被存储
     * 如果没有存储则归档该消息携带的eventid
     * 目的是实现在查询一系列历史消息后生成一个最新的集合，再统一发送查询图片
     * 那么转换出的消息集合查询时只要匹配eventid就好
     *
     * @param eventIds
     * @param pushMessageBean
     */
    private void formatExtData(HashMap<String, Map<String, String>> eventIds, PushMessageBean pushMessageBean) {
        // If getExtData returns null, this throws, and the callers in CallBack then skip the
        // message. initExtParam runs only when extParam is non-empty.
        if (!TextUtils.isEmpty(pushMessageBean.getExtData().getExtParam()))
            pushMessageBean.getExtData().initExtParam();//将数据中extData字段原始json提取出来
        if (!TextUtils.isEmpty(pushMessageBean.getExtData().getEventId())) {//用eventid作为查询缩略图的唯一标识
            if (mAlarmEventIdPicBeanMap.get(pushMessageBean.getExtData().getEventId()) == null) {
                // Events are grouped by the message's iotId. The map's keys remove duplicate
                // eventIds, and the inner map is created only when an uncached event will be added
                // to it.
                Map<String, String> map = eventIds.get(pushMessageBean.getIotId());
                if (map == null) {
                    map = new HashMap<>();
                    eventIds.put(pushMessageBean.getIotId(), map);
                }
                if (getAlarmEventIdPicBean(pushMessageBean.getExtData().getEventId()) == null)
                    map.put(pushMessageBean.getExtData().getEventId(), pushMessageBean.getExtData().getEventId());
            }
        }
    }

    /**
     * 获取eventId对应的图片信息
     */
    public AlarmEventIdPicBean getAlarmEventIdPicBean(String eventId) {
        // Returns null when no thumbnail with a URL has been cached for the eventId; the monitor
        // is reentrant, so formatExtData can call this while it already holds intLock.
        synchronized (intLock) {
            return mAlarmEventIdPicBeanMap.get(eventId);
        }
    }
}
