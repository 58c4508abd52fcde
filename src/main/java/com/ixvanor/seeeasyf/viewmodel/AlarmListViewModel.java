/*
 * Loads a device's alarm push messages from the message center in pages and keeps them in memory
 * by message id. It also fetches event pictures, recording time spans and push settings for the
 * alarm screens. Most request methods build an AliyunIoTRequest, put it in a pooled bundle and
 * send it through Model with a message code. CallBack switches on that same code, updates the
 * caches and posts a bus message to the named fragment. The first-page methods reset nextToken and
 * maxResults, each page reply stores the server's values, and the load-more methods send those
 * values and stop when maxResults is 0.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AlarmEventIdPicBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTRequest;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.AliyunRecordFileList;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePushSetBean;
import com.ixvanor.seeeasyf.bean.PushMessageBean;
import com.ixvanor.seeeasyf.bean.PushSetBean;
import com.ixvanor.seeeasyf.bean.ShareChBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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

public class AlarmListViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Paging cursor sent with every message query. The first-page methods reset it to 0, and
     * CallBack replaces it with the "nextToken" of each page reply that carries one.
     */
    private int nextToken = 0;
    /**
     * Starts at 20, but the first-page methods set it to 50 before they send. After that it holds
     * whatever "maxResults" the last page reply carried, and a value of 0 makes both load-more
     * methods return false without sending.
     */
    private int maxResults = 20;
    /**
     * Sent as "type" in the message queries and inside the read and delete request DTOs.
     */
    private String type = "NOTICE";
    private String messageType = "device";
    /**
     * Message cache keyed by keyId. Insertion order is kept, so getKidsList returns ids in the
     * order first seen, and a repeated keyId replaces the bean but keeps its original slot.
     */
    private LinkedHashMap<String, PushMessageBean> mPushMessageMap = new LinkedHashMap<>();
    /**
     * Picture cache keyed by event id. It only receives entries with a non-empty picUrl, and
     * formatExtData consults it so that an event with a cached picture is not queried again.
     */
    private Map<String, AlarmEventIdPicBean> mAlarmEventIdPicBeanMap = new HashMap<>();

    /**
     * Boxed Integer used only as a monitor around the two maps. The field is never reassigned, so
     * every synchronized block here shares one monitor. formatExtData calls the locked
     * getAlarmEventIdPicBean while CallBack already holds it, which works because Java monitors
     * are reentrant.
     */
    private Integer intLock = 1;

    /**
     * Starts a fresh message list for device id with no time bounds. When the device has children,
     * the query carries an id list of the permitted children followed by id itself; otherwise it
     * carries the single "iotId". The reply is handled in CallBack under code 65594.
     */
    public void getHistoryMessage(String id) {
        // Resetting here makes a new list start from the first page instead of where an earlier
        // load-more left off.
        nextToken = 0;
        maxResults = 50;
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/message/center/query/push/message");
        request.setAPIVersion("1.0.1");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("nextToken", nextToken);
        request.getParams().put("maxResults", maxResults);
        request.getParams().put("type", type);
        request.getParams().put("messageType", messageType);
        // A null or empty child list sends the plain "iotId" parameter instead of an id list.
        List<DeviceInfoBean> mHideDevicesList = DeviceListController.getInstance().getDeviceChild(id);
        if (mHideDevicesList != null && mHideDevicesList.size() != 0) {
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(id);
            List<String> iotIds = new ArrayList<>();
            // Owned devices, unknown devices and gun-ball devices get every child. Only this
            // overload and its load-more counterpart apply the gun-ball rule; the two day-limited
            // list builders check only ownership.
            if (deviceInfoBean == null || deviceInfoBean.getOwned() == 1 || DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                for (DeviceInfoBean item : mHideDevicesList) {
                    iotIds.add(item.getDeviceId());
                }
            } else {
                //查找主设备的共享规则
                ShareRuleHasPowerBean bean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                // A shared parent with no rule found is treated like an owned one, so all of its
                // children are included.
                if (bean == null) {
                    for (DeviceInfoBean item : mHideDevicesList) {
                        iotIds.add(item.getDeviceId());
                    }
                } else {
                    // With a rule, a child is kept only if some sharelist entry has its iotId. For
                    // example, children A, B and C with a sharelist of [B] give [B, id]. If
                    // sharelist is null, the list holds only the parent id.
                    if (bean.sharelist != null) {
                        for (DeviceInfoBean item : mHideDevicesList) {
                            for (ShareChBean chBean : bean.sharelist) {
                                if (chBean.getIotId().equals(item.getDeviceId())) {
                                    iotIds.add(item.getDeviceId());
                                }
                            }
                        }
                    }
                }
            }
            // The parent id always goes last, after any children.
            iotIds.add(id);
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_IOTIDS, iotIds);
        } else {
            request.getParams().put("iotId", id);
        }

        bundle.putParcelable("AliyunIoTRequest", request);
        // Code 65594 routes the reply to the first-page branch of CallBack.
        Message msg = Message.obtain(null, 65594, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, this);
    }

    /**
     * Requests the next page using the cursor and page size left by the last reply. Paging is not
     * reset here. It returns true once the request is queued, and the reply is handled under code
     * 65609.
     */
    public boolean getMoreAlarmMessageData(String id) {
        if (maxResults == 0) {
            return false;
        }
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/message/center/query/push/message");
        request.setAPIVersion("1.0.1");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        // These are the values CallBack stored from the last reply. If this is called again before
        // that reply arrives, the same cursor is sent again.
        request.getParams().put("nextToken", nextToken);
        request.getParams().put("maxResults", maxResults);
        request.getParams().put("type", type);
        request.getParams().put("messageType", messageType);
        List<DeviceInfoBean> mHideDevicesList = DeviceListController.getInstance().getDeviceChild(id);
        if (mHideDevicesList != null && mHideDevicesList.size() != 0) {
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(id);
            List<String> iotIds = new ArrayList<>();
            // As in the first-page request, gun-ball devices here get every child, so later
            // pages query the same id set.
            if (deviceInfoBean == null || deviceInfoBean.getOwned() == 1 || DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                for (DeviceInfoBean item : mHideDevicesList) {
                    iotIds.add(item.getDeviceId());
                }
            } else {
                //查找主设备的共享规则
                ShareRuleHasPowerBean bean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                if (bean == null) {
                    for (DeviceInfoBean item : mHideDevicesList) {
                        iotIds.add(item.getDeviceId());
                    }
                } else {
                    if (bean.sharelist != null) {
                        for (DeviceInfoBean item : mHideDevicesList) {
                            for (ShareChBean chBean : bean.sharelist) {
                                if (chBean.getIotId().equals(item.getDeviceId())) {
                                    iotIds.add(item.getDeviceId());
                                }
                            }
                        }
                    }
                }
            }
            iotIds.add(id);
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_IOTIDS, iotIds);
        } else {
            request.getParams().put("iotId", id);
        }

        bundle.putParcelable("AliyunIoTRequest", request);
        // Code 65609 routes the reply to the load-more branch, which merges the page into the same
        // cache.
        Message msg = Message.obtain(null, 65609, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, this);
        return true;
    }

    /**
     * Builds a new list from the cache and sorts it by PushMessageBean's own ordering. Changing
     * the returned list does not change the cache.
     */
    public List<PushMessageBean> getPushMessageList() {
        ArrayList<PushMessageBean> list = new ArrayList<>(mPushMessageMap.values());
        Collections.sort(list);
        return list;
    }

    /**
     * Sends one picture query per device whose event map is non-empty. Devices whose events were
     * all already cached have empty maps and are skipped.
     */
    private void queryPic(HashMap<String, Map<String, String>> hashMap) {
        for (Map.Entry<String, Map<String, String>> entry : hashMap.entrySet()) {
            if (entry.getValue().keySet().size() > 0) {
                // The inner map's keys serve as the distinct event ids for that device.
                ArrayList<String> eventIds = new ArrayList<>(entry.getValue().keySet());
                queryPic(entry.getKey(), eventIds);
            }
        }
    }

    /**
     * Asks for the pictures of the given events of one device. The reply under 65615 refreshes the
     * message list.
     */
    private void queryPic(String iotId, ArrayList<String> eventIds) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/vision/customer/pic/getbyevent");
        request.setAPIVersion("2.1.0");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put("eventIds", eventIds);

        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg = Message.obtain(null, 65615, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, this);
    }

    /**
     * 根据当天起始时间戳，请求该时间起24小时内的消息
     */
    public void getHistoryMessage(String id, long dayStartTime) {
        // Like the first overload, this resets paging, and it also bounds the query to a 24-hour
        // window starting at dayStartTime. The reply shares code 65594 with the unbounded list.
        nextToken = 0;
        maxResults = 50;
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/message/center/query/push/message");
        request.setAPIVersion("1.0.1");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("nextToken", nextToken);
        request.getParams().put("maxResults", maxResults);
        request.getParams().put("type", type);
        request.getParams().put("startCreateTime", dayStartTime);
        // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int before being added to the long.
        // A dayStartTime of 1,000,000 gives an end of 87,400,000, so dayStartTime must be in
        // milliseconds for the window to span one day.
        request.getParams().put("endCreateTime", dayStartTime + 24 * 60 * 60 * 1000);
        request.getParams().put("messageType", messageType);
        List<DeviceInfoBean> mHideDevicesList = DeviceListController.getInstance().getDeviceChild(id);
        if (mHideDevicesList != null && mHideDevicesList.size() != 0) {
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(id);
            List<String> iotIds = new ArrayList<>();
            if (deviceInfoBean == null || deviceInfoBean.getOwned() == 1) {
                for (DeviceInfoBean item : mHideDevicesList) {
                    iotIds.add(item.getDeviceId());
                }
            } else {
                //查找主设备的共享规则
                ShareRuleHasPowerBean bean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                if (bean == null) {
                    for (DeviceInfoBean item : mHideDevicesList) {
                        iotIds.add(item.getDeviceId());
                    }
                } else {
                    if (bean.sharelist != null) {
                        for (DeviceInfoBean item : mHideDevicesList) {
                            for (ShareChBean chBean : bean.sharelist) {
                                if (chBean.getIotId().equals(item.getDeviceId())) {
                                    iotIds.add(item.getDeviceId());
                                }
                            }
                        }
                    }
                }
            }
            iotIds.add(id);
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_IOTIDS, iotIds);
        } else {
            request.getParams().put("iotId", id);
        }

        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg = Message.obtain(null, 65594, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, this);
    }

    /**
     * Next page of the day-bounded list. The window is rebuilt from dayStartTime on every call, so
     * pass the same value used for the first page to keep paging inside one window.
     */
    public boolean getMoreAlarmMessageData(String id, long dayStartTime) {
        if (maxResults == 0) {
            return false;
        }
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/message/center/query/push/message");
        request.setAPIVersion("1.0.1");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("nextToken", nextToken);
        request.getParams().put("maxResults", maxResults);
        request.getParams().put("type", type);
        request.getParams().put("startCreateTime", dayStartTime);
        request.getParams().put("endCreateTime", dayStartTime + 24 * 60 * 60 * 1000);
        request.getParams().put("messageType", messageType);
        List<DeviceInfoBean> mHideDevicesList = DeviceListController.getInstance().getDeviceChild(id);
        if (mHideDevicesList != null && mHideDevicesList.size() != 0) {
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(id);
            List<String> iotIds = new ArrayList<>();
            if (deviceInfoBean == null || deviceInfoBean.getOwned() == 1) {
                for (DeviceInfoBean item : mHideDevicesList) {
                    iotIds.add(item.getDeviceId());
                }
            } else {
                //查找主设备的共享规则
                ShareRuleHasPowerBean bean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                if (bean == null) {
                    for (DeviceInfoBean item : mHideDevicesList) {
                        iotIds.add(item.getDeviceId());
                    }
                } else {
                    if (bean.sharelist != null) {
                        for (DeviceInfoBean item : mHideDevicesList) {
                            for (ShareChBean chBean : bean.sharelist) {
                                if (chBean.getIotId().equals(item.getDeviceId())) {
                                    iotIds.add(item.getDeviceId());
                                }
                            }
                        }
                    }
                }
            }
            iotIds.add(id);
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_IOTIDS, iotIds);
        } else {
            request.getParams().put("iotId", id);
        }

        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg = Message.obtain(null, 65609, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, this);
        return true;
    }

    /**
     * Returns the cached messages whose title equals titleStr exactly, sorted. An empty title, or
     * one equal to the localized all_type string, returns every message.
     */
    public List<PushMessageBean> getPushMessageList(String titleStr) {
        List<PushMessageBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(titleStr) || SeeApplication.getResourcesContext().getResources().getString(R.string.all_type).equals(titleStr)) {
            list = getPushMessageList();
        } else {
            for (Map.Entry<String, PushMessageBean> entry : mPushMessageMap.entrySet()) {
                // A message with a null title throws inside equals, and the catch skips that
                // message.
                try {
                    if (entry.getValue().getTitle().equals(titleStr)) {
                        list.add(entry.getValue());
                    }
                } catch (NullPointerException e) {
                }
            }
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Turns each record span into offsets from dayStartTime, tagged with the list's iotid, in the
     * same unit as the inputs. For example, dayStartTime 86,400 with a span of 90,000 to 90,600
     * gives a part from 3,600 to 4,200. Any exception, such as a null time list, ends the loop and
     * returns the parts built so far.
     */
    private List<TimeRuleView2.TimePart> formatBeanAliyunRecordFileList(AliyunRecordFileList bean, int dayStartTime) {
        ArrayList<TimeRuleView2.TimePart> list = new ArrayList<>();
        try {
            for (AliyunRecordFileList.TimeListBean timeListBean : bean.getTimeList()) {
                TimeRuleView2.TimePart part = new TimeRuleView2.TimePart();
                part.startTime = (int) (timeListBean.getBeginTime() - dayStartTime);
                part.endTime = (int) (timeListBean.getEndTime() - dayStartTime);
                part.iotid = bean.getIotid();
                part.type = timeListBean.getType();
                list.add(part);
            }
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * Marks cached messages as read locally, with no network call. Ids not in the cache are
     * ignored, and a null or empty list does nothing. The 65616 reply calls it with the key ids it
     * sent.
     */
    public void changeReadstate(List<String> idList) {
        if (idList == null || idList.size() == 0) {
            return;
        }
        synchronized (intLock) {
            for (String id : idList) {
                PushMessageBean messageBean = mPushMessageMap.get(id);
                if (messageBean != null) {
                    messageBean.setIsRead(1);
                }
            }
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {
        // Only the caches are emptied. nextToken and maxResults keep their values until the next
        // first-page request resets them.
        mPushMessageMap.clear();
        mAlarmEventIdPicBeanMap.clear();
    }

    /**
     * Asks the server to mark keyIds as read by wrapping them, with type and isRead 1, into the
     * request DTO. The local cache changes only when the 65616 reply succeeds, using key ids read
     * back from the request stored in the reply bundle. Always returns true.
     */
    public boolean changeReadMessage(List<String> keyIds) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/message/center/record/modify");
        request.setAPIVersion("1.0.10");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        HashMap<String, Object> temp = new HashMap<>();
        temp.put("keyIds", keyIds);
        temp.put("type", type);
        temp.put("isRead", 1);
        request.getParams().put(StringConstantResource.AILYUN_REQUEST_REQUESTDTO, temp);

        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg = Message.obtain(null, 65616, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, this);
        return true;
    }

    /**
     * Asks the server to delete keyIds. The cached entries are removed only in the successful
     * 65610 reply. Always returns true.
     */
    public boolean deletMessage(List<String> keyIds) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/message/center/record/delete");
        request.setAPIVersion("1.0.7");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        HashMap<String, Object> temp = new HashMap<>();
        temp.put("keyIds", keyIds);
        temp.put("type", type);
        request.getParams().put(StringConstantResource.AILYUN_REQUEST_REQUESTDTO, temp);

        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg = Message.obtain(null, 65610, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, this);
        return true;
    }

    public List<String> getKidsList() {
        // Snapshot of the cached keyIds in insertion order.
        return new ArrayList<>(mPushMessageMap.keySet());
    }

    /**
     * Calls the device service QueryRecordTimeList for spans between startTime and endTime, with
     * QuerySize 128 and Type 99 as sent. The 65565 reply turns the spans into day-relative parts.
     * Returns true once the call is made, or false if building the JSON or the call throws, for
     * example on a null bean.
     */
    public boolean queryHasRecord(PushMessageBean bean, int startTime, int endTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("BeginTime", startTime);
            jsonObject.put("EndTime", endTime);
            jsonObject.put("QuerySize", 128);
            jsonObject.put("Type", 99);
            DeviceListController.getInstance().aliyunService(65565, bean.getIotId(), "QueryRecordTimeList", jsonObject, this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Maps a timestamp in seconds to the seconds of the start of its calendar day. It formats the
     * value as year-month-day and parses it back, so a value 5,000 seconds past a day's start
     * yields that day's start.
     */
    private int getDayTime(int startTime) {
        // Multiplying by 1000L makes the product a long, so real-sized second counts do not
        // overflow int.
        long lTime = startTime * 1000L;
        return (int) (TimeUtils.dateToMillisecond(TimeUtils.msecToString_ymd(lTime)) / 1000);
    }

    public void getPushSet(String iotId) {
        // The reply is handled under code 65611.
        DeviceListController.getInstance().getPushSet(iotId, this);
        // This bus message goes out right away, before the settings reply has arrived.
        LiveDataBusController.getInstance().sendBusMessage("AlarmPushItemSwitchFragment", Message.obtain(null, 65592, 65611, 0));
    }

    /**
     * Collects events that still need pictures into hashMap, shaped as iotId to (eventId to
     * eventId). The inner map acts as a set, so an event repeated within one page is queried once.
     * Exceptions propagate to CallBack, which then drops the whole message from the cache.
     */
    private void formatExtData(HashMap<String, Map<String, String>> hashMap, PushMessageBean bean) {
        if (!TextUtils.isEmpty(bean.getExtData().getExtParam())) {
            bean.getExtData().initExtParam();
        }
        //如果已经查询图片的，不需要再次查询
        if (!TextUtils.isEmpty(bean.getExtData().getEventId())
                && mAlarmEventIdPicBeanMap.get(bean.getExtData().getEventId()) == null) {
            // Creates the per-device map lazily, the first time one of that device's events needs
            // a picture.
            Map<String, String> iotIdEventMap = hashMap.get(bean.getIotId());
            if (iotIdEventMap == null) {
                iotIdEventMap = new HashMap<>();
                hashMap.put(bean.getIotId(), iotIdEventMap);
            }
            AlarmEventIdPicBean alarmEventIdPicBean = getAlarmEventIdPicBean(bean.getExtData().getEventId());
            if (alarmEventIdPicBean == null) {
                iotIdEventMap.put(bean.getExtData().getEventId(), bean.getExtData().getEventId());
            }
        }
    }

    /**
     * 获取单个事件的图片
     */
    public void querySinglePic(String iotId, String singleEventId) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/vision/customer/pic/getbyevent");
        request.setAPIVersion("2.1.0");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        ArrayList<String> eventIds = new ArrayList<>();
        eventIds.add(singleEventId);
        request.getParams().put("iotId", iotId);
        request.getParams().put("eventIds", eventIds);

        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg = Message.obtain(null, 65664, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, this);
    }

    /**
     * Returns null when no picture with a non-empty URL has been cached for the event.
     */
    public AlarmEventIdPicBean getAlarmEventIdPicBean(String event) {
        synchronized (intLock) {
            return mAlarmEventIdPicBeanMap.get(event);
        }
    }

    @Override
    public void CallBack(Message msg) {
        // msg.obj carries the pooled object whose bundle holds "success_msg" or "error_msg" and
        // the original request. arg1 0 means success, and msg.what is the code chosen when the
        // request was sent.
        final ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = poolObject.getData();
        switch (msg.what) {
            case 65565:
                //查询关联的录像时间段，并换算为当天的相对时间
                LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    String request = bundle.getString("ailyunServiceRequest");
                    String iotId = bundle.getString("iotId");
                    // Stays -1 if BeginTime cannot be read back from the request.
                    int startTime = -1;
                    try {
                        JSONObject jsonObject = new JSONObject(request);
                        startTime = jsonObject.getInt("BeginTime");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The success bundle is expected to hold the record list, and the iotId from
                    // the bundle is attached to it.
                    AliyunRecordFileList list = bundle.getParcelable("success_msg");
                    list.setIotid(iotId);
                    // Offsets are taken from the start of the day containing BeginTime, and that
                    // day start goes out as arg1 with the sorted parts.
                    int dayTime = getDayTime(startTime);
                    List<TimeRuleView2.TimePart> parts = formatBeanAliyunRecordFileList(list, dayTime);
                    Collections.sort(parts);
                    LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65565, dayTime, 0, parts));
                } else {
                    String errorStr = SeeApplication.getResourcesContext().getResources().getString(R.string.query_associated_recording_exceptions);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorStr);
                }
                break;
            case 65594:
                //首次查询消息
                LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65595));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    String responseStr = response.getData();
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        // Fields missing from the reply leave the previous paging values in place.
                        if (jsonObject.has("nextToken")) {
                            nextToken = jsonObject.getInt("nextToken");
                        }
                        if (jsonObject.has("maxResults")) {
                            maxResults = jsonObject.getInt("maxResults");
                        }
                        if (jsonObject.has("data")) {
                            String str = jsonObject.getString("data");
                            Gson gson = new Gson();
                            JsonElement element = gson.fromJson(str, JsonElement.class);
                            // Data that is not a JSON array returns without any 65594 result; only
                            // the 65595 sent earlier reaches the fragment.
                            if (element.isJsonArray()) {
                                JsonArray jsonArray = element.getAsJsonArray();
                                Iterator<JsonElement> iterator = jsonArray.iterator();
                                synchronized (intLock) {
                                    //按设备收集需要查询图片的事件ID
                                    HashMap<String, Map<String, String>> hashMap = new HashMap<>();
                                    while (iterator.hasNext()) {
                                        JsonElement temp = iterator.next();
                                        PushMessageBean bean = gson.fromJson(temp, PushMessageBean.class);
                                        if (bean != null) {
                                            try {
                                                // A message whose extra data fails to process is
                                                // skipped entirely: it is never cached and never
                                                // renamed.
                                                formatExtData(hashMap, bean);
                                            } catch (Exception e) {
                                                continue;
                                            }
                                            //设备名称NVR修改处理
                                            bean.nvrDeviceName();
                                            // A keyId already cached is replaced by the newer
                                            // bean.
                                            mPushMessageMap.put(bean.getKeyId(), bean);
                                        }
                                    }
                                    // Picture queries go out once per page, after all of its
                                    // messages are processed, while the monitor is still held.
                                    queryPic(hashMap);
                                }
                            } else {
                                return;
                            }
                            // Result codes: arg1 0 and arg2 0 mean success, arg1 1 and arg2 1 mean
                            // no "data" field, and arg1 1 and arg2 0 mean a parse error or a
                            // failed request.
                            LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65594, 0, 0));
                        } else {
                            LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65594, 1, 1));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65594, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65594, 1, 0));
                }
                break;
            case 65609:
                //加载更多消息
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    String responseStr = response.getData();
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (jsonObject.has("nextToken")) {
                            nextToken = jsonObject.getInt("nextToken");
                        }
                        if (jsonObject.has("maxResults")) {
                            maxResults = jsonObject.getInt("maxResults");
                        }
                        if (jsonObject.has("data")) {
                            String str = jsonObject.getString("data");
                            Gson gson = new Gson();
                            JsonElement element = gson.fromJson(str, JsonElement.class);
                            if (element.isJsonArray()) {
                                JsonArray jsonArray = element.getAsJsonArray();
                                Iterator<JsonElement> iterator = jsonArray.iterator();
                                synchronized (intLock) {
                                    //按设备收集需要查询图片的事件ID
                                    HashMap<String, Map<String, String>> hashMap = new HashMap<>();
                                    while (iterator.hasNext()) {
                                        JsonElement temp = iterator.next();
                                        PushMessageBean bean = gson.fromJson(temp, PushMessageBean.class);
                                        if (bean != null) {
                                            try {
                                                formatExtData(hashMap, bean);
                                            } catch (Exception e) {
                                                continue;
                                            }
                                            //设备名称NVR修改处理
                                            bean.nvrDeviceName();
                                            mPushMessageMap.put(bean.getKeyId(), bean);
                                        }
                                    }
                                    queryPic(hashMap);
                                }
                            } else {
                                // Non-array data returns silently, and the fragment gets no 65609
                                // result.
                                return;
                            }
                            LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65609, 0, 0));
                        } else {
                            LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65609, 1, 1));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65609, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65609, 1, 0));
                }
                break;
            case 65616:
                //标记消息已读
                if (msg.arg1 == 0) {
                    // The key ids come from the request echoed in the bundle, not from the
                    // response. Any exception while reading them is reported as arg1 1.
                    try {
                        AliyunIoTRequest request1 = bundle.getParcelable("AliyunIoTRequest");
                        HashMap<String, Object> maps = (HashMap<String, Object>) request1.getParams().get(StringConstantResource.AILYUN_REQUEST_REQUESTDTO);
                        ArrayList<String> keyIds = (ArrayList<String>) maps.get("keyIds");
                        changeReadstate(keyIds);
                        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, msg.what, msg.arg1, 0));
                    } catch (Exception e) {
                        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, msg.what, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, msg.what, msg.arg1, 0));
                }
                break;
            case 65610:
                //删除消息
                if (msg.arg1 == 0) {
                    // Cache entries are removed only on success. The server's arg1 is forwarded in
                    // either case.
                    AliyunIoTRequest request1 = bundle.getParcelable("AliyunIoTRequest");
                    Map<String, Object> requestDTO = (Map<String, Object>) request1.getParams().get(StringConstantResource.AILYUN_REQUEST_REQUESTDTO);
                    List<String> keys = (List<String>) requestDTO.get("keyIds");
                    synchronized (intLock) {
                        for (String deleteKey : keys) {
                            mPushMessageMap.remove(deleteKey);
                        }
                    }
                }
                LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65610, msg.arg1, 0));
                break;
            case 65611:
                //推送设置
                LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    AliyunIoTRequest request1 = bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) request1.getParams().get("iotId");
                    String data = response.getData();
                    Gson gson = new Gson();
                    JsonParser parser = new JsonParser();
                    JsonElement element = parser.parse(data);
                    Map<String, PushSetBean> pushSetBeanMap = new HashMap<>();
                    // Settings are keyed by eventName, so a later duplicate overwrites an earlier
                    // one. Non-array data yields an empty map, which is still sent.
                    if (element.isJsonArray()) {
                        JsonArray array = element.getAsJsonArray();
                        for (JsonElement jsonElement : array) {
                            PushSetBean pushSetBean = gson.fromJson(jsonElement, PushSetBean.class);
                            pushSetBeanMap.put(pushSetBean.getEventName(), pushSetBean);
                        }
                    }
                    DevicePushSetBean pushSetBean = new DevicePushSetBean();
                    pushSetBean.setPown(pushSetBeanMap);
                    LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65611, pushSetBean));
                } else {
                    // A failure shows a toast only when an error response is present, and posts
                    // nothing to the fragment.
                    AliyunIoTResponse errorResponse = bundle.getParcelable("error_msg");
                    if (errorResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorResponse);
                    }
                }
                break;
            case 65664:
                //单个事件图片查询
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    String responseStr = response.getData();
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (jsonObject.has("pictureList")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("pictureList");
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AlarmEventIdPicBean bean = gson.fromJson(jsonArray.getJSONObject(i).toString(), AlarmEventIdPicBean.class);
                                // Entries without a picUrl are not cached, so formatExtData will
                                // queue their events again on the next page.
                                if (!TextUtils.isEmpty(bean.getPicUrl())) {
                                    synchronized (intLock) {
                                        mAlarmEventIdPicBeanMap.put(bean.getEventId(), bean);
                                    }
                                }
                            }
                            // Sent only when pictureList is present; a reply without it notifies
                            // nobody.
                            LiveDataBusController.getInstance().sendBusMessage("AlarmPicShowFragment", Message.obtain(null, 69642));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 65615:
                //消息列表图片查询
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    String responseStr = response.getData();
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (jsonObject.has("pictureList")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("pictureList");
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AlarmEventIdPicBean bean = gson.fromJson(jsonArray.getJSONObject(i).toString(), AlarmEventIdPicBean.class);
                                if (!TextUtils.isEmpty(bean.getPicUrl())) {
                                    synchronized (intLock) {
                                        mAlarmEventIdPicBeanMap.put(bean.getEventId(), bean);
                                    }
                                }
                            }
                        }
                        // Unlike the single-event branch, this is sent whenever the response
                        // parses, even without pictureList. A JSON error sends nothing.
                        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 69643));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
    }
}
