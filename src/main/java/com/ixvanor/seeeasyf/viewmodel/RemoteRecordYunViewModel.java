/*
 * Builds cloud-recording requests for one device, sends them through Model's requestAliyun with
 * this object as the callback, and turns the replies into data posted on the LiveDataBus channel
 * named RemoteRecordYunFragment. Each request travels in a pooled ParcelablePoolObject whose
 * Bundle holds the AliyunIoTRequest under "AliyunIoTRequest", plus "Time" for deletes. The Message
 * what code chosen when sending is the case CallBack later switches on, and there the same Bundle
 * is read back to recover the request parameters. Per-day timeline clips are cached in mFileDayMap
 * under a key built by MonthBinaryUtils from year, month and day; checkHasTimePart reads that
 * cache and the delete reply prunes it. Paged file lists accumulate in mMessageMap, keyed by file
 * name, and getList returns them sorted.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.bean.AliyunIoTRequest;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.CloudFileBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.MonthBinaryUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpResultCallBack so that each request method can pass itself to requestAliyun, and
 * every reply, success or failure, comes back through CallBack.
 */
public class RemoteRecordYunViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    private Map<Long, Integer> hasFileDayMap = new HashMap<>();
    /**
     * Maps a day key to that day's clips, with start and end held as seconds from the start of the
     * queried day; only the 1048690 reply handler fills it.
     */
    private Map<Long, List<TimeRuleView2.TimePart>> mFileDayMap = new HashMap<>();
    private Map<Long, Map<Integer, Integer>> timeSliceMap = new HashMap<>();

    /**
     * Empties the three day-keyed maps only; mMessageMap and the paging counters keep their
     * contents.
     */
    public void clearMap() {
        hasFileDayMap.clear();
        mFileDayMap.clear();
        timeSliceMap.clear();
    }

    /**
     * 获取某一天的录像片段，type 为 0 或 1 时只返回该类型，其他值返回全部
     *
     * @param selDate 格式yyyy-mm-dd
     */
    public List<TimeRuleView2.TimePart> checkHasTimePart(String selDate, int type) {
        // A selDate with fewer than two dashes makes splitDate throw
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException;
        // neither is caught here.
        int[] splitDate = splitDate(selDate);
        // The key must be built the same way as in the 1048690 and 1048693 handlers, or the lookup
        // misses the cached day.
        long timeKey = MonthBinaryUtils.yearMonthDayPolymerization(splitDate[0],
                splitDate[1], splitDate[2]);
        // A fresh list is returned on every call, so callers may change it without touching the
        // cache, although the TimePart objects inside are shared with it.
        List<TimeRuleView2.TimePart> list = new ArrayList<TimeRuleView2.TimePart>();

        // A day that was never cached yields an empty list rather than null.
        if (mFileDayMap.get(timeKey) != null) {
            if (type == 1) {
                List<TimeRuleView2.TimePart> timePartList = mFileDayMap.get(timeKey);
                if (timePartList != null) {
                    for (TimeRuleView2.TimePart timePart : timePartList) {
                        if (timePart.type == 1) {
                            list.add(timePart);
                        }
                    }
                }
            } else if (type == 0) {
                List<TimeRuleView2.TimePart> timePartList = mFileDayMap.get(timeKey);
                if (timePartList != null) {
                    for (TimeRuleView2.TimePart timePart : timePartList) {
                        if (timePart.type == 0) {
                            list.add(timePart);
                        }
                    }
                }

            } else {
                // Any type other than 0 or 1, such as the 99 passed by the one-argument overload,
                // copies every cached clip.
                list.addAll(mFileDayMap.get(timeKey));
            }
            return list;
        }
        return list;

    }

    /**
     * 获取某一天的全部录像片段
     *
     * @param selDate 格式yyyy-mm-dd
     */
    public List<TimeRuleView2.TimePart> checkHasTimePart(String selDate) {
        // 99 is neither 0 nor 1, so it falls through to the copy-all branch.
        return checkHasTimePart(selDate, 99);
    }

    @Override
    public void clearDataFor0nDestroyView() {

        // Also empties the paged file results, so a recreated view starts with neither the day
        // cache nor earlier list pages.
        clearMap();
        if (mMessageMap != null) {
            mMessageMap.clear();
        }
    }

    // 查询云录制文件日历接口
    public void queryRecordFileDay(String iotid, String month) {
        // The pooled object's Bundle travels with the Message and comes back in CallBack, which is
        // how the reply handler recovers the month that was asked for.
        ParcelablePoolObject parcelpoolObject = Model.peekInstance().getPoolObject();
        Bundle mbundle = parcelpoolObject.getData();

        AliyunIoTRequest localAliyunIoTRequest1 = new AliyunIoTRequest();// 实例化一个请求协议的对象
        localAliyunIoTRequest1.setPath("/vision/customer/monthrecord/query");// 设置path，必填
        localAliyunIoTRequest1.setAPIVersion("2.0.1");// 设置API接口的版本，必填
        localAliyunIoTRequest1.setScheme(Scheme.HTTPS);// 设置http的请求scheme
        localAliyunIoTRequest1.setAuthType("iotAuth");// 设置为云端鉴权，必填
        // 设置请求参数,params内为json格式参数，必填
        // 时区为：8
        localAliyunIoTRequest1.getParams().put("iotId", iotid);
        // The first four characters of month must be the year and the rest the month, because the
        // 1048689 handler splits it with substring(0, 4) and substring(4).
        localAliyunIoTRequest1.getParams().put("month", month);
        localAliyunIoTRequest1.getParams().put("timeZone", 8);

        mbundle.putParcelable("AliyunIoTRequest", localAliyunIoTRequest1);

        // what 1048689 selects the CallBack case that decodes recordFlags; arg1 is 1 here, while
        // the handlers treat a reply arg1 of 0 as success.
        Message mMsg = Message.obtain(null, 1048689, 1, 0, parcelpoolObject);// 调用requestAliyun(Message
        // mMsg,
        // HttpResultCallBack
        // callback)接口，第一个参数消息②，第二个参数用于结果返回的回调。
        Model.peekInstance().requestAliyun(mMsg, this);
        // Posts bus code 65592 with the request code in arg1; the matching CallBack case posts
        // 65593 with that same code when the reply arrives, so the two messages bracket the
        // request.
        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                Message.obtain(null,
                        65592,
                        1048689, 0));
    }

    /**
     * 删除某天集合里的文件
     */
    public void deleteCloudRecordList(String iotId, List<String> fileNameList, final long time) {
        ParcelablePoolObject parcelpoolObject = Model.peekInstance().getPoolObject();
        Bundle mbundle = parcelpoolObject.getData();

        AliyunIoTRequest localAliyunIoTRequest1 = new AliyunIoTRequest();// 实例化一个请求协议的对象
        localAliyunIoTRequest1.setPath("/vision/customer/record/batchdelete");// 设置path，必填
        localAliyunIoTRequest1.setAPIVersion("2.0.0");
        localAliyunIoTRequest1.setScheme(Scheme.HTTPS);// 设置http的请求scheme
        localAliyunIoTRequest1.setAuthType("iotAuth");// 设置为云端鉴权，必填

        localAliyunIoTRequest1.getParams().put("iotId", iotId);
        // The list object itself is stored in params; the 1048693 handler reads it back with an
        // unchecked cast to List<String> to prune the cached day.
        localAliyunIoTRequest1.getParams().put("fileNameList", fileNameList);

        // The day's time in milliseconds is kept beside the request so that the delete handler can
        // rebuild the mFileDayMap key through TimeUtils.millisecondToDate.
        mbundle.putLong("Time", time);

        mbundle.putParcelable("AliyunIoTRequest", localAliyunIoTRequest1);

        // what 1048693 routes the reply to the case that prunes the cached clips and posts 20566.
        Message mMsg = Message.obtain(null, 1048693, 1, 0, parcelpoolObject);// 调用requestAliyun(Message
        // mMsg,
        // HttpResultCallBack
        // callback)接口，第一个参数消息②，第二个参数用于结果返回的回调。

        Model.peekInstance().requestAliyun(mMsg, this);
        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                Message.obtain(null,
                        65592,
                        1048693, 0));
    }

    /**
     * 下载文件
     */
    public void downCloudRecord(String iotId, String fileName) {


        ParcelablePoolObject parcelpoolObject = Model.peekInstance().getPoolObject();
        Bundle mbundle = parcelpoolObject.getData();

        AliyunIoTRequest localAliyunIoTRequest1 = new AliyunIoTRequest();// 实例化一个请求协议的对象
        localAliyunIoTRequest1.setPath("/vision/customer/vod/cloudfile/get");// 设置path，必填
        localAliyunIoTRequest1.setAPIVersion("2.1.0");
        localAliyunIoTRequest1.setScheme(Scheme.HTTPS);// 设置http的请求scheme
        localAliyunIoTRequest1.setAuthType("iotAuth");// 设置为云端鉴权，必填
        localAliyunIoTRequest1.getParams().put("iotId", iotId);
        localAliyunIoTRequest1.getParams().put("fileName", fileName);

        mbundle.putParcelable("AliyunIoTRequest", localAliyunIoTRequest1);

        // No 65592 notice is posted for this request, and its 1048695 handler posts no 65593
        // either.
        Message mMsg = Message.obtain(null, 1048695, 1, 0, parcelpoolObject);// 调用requestAliyun(Message
        // mMsg,
        // HttpResultCallBack
        // callback)接口，第一个参数消息②，第二个参数用于结果返回的回调。
        Model.peekInstance().requestAliyun(mMsg, this);
    }

    /**
     * Paged query shared by getCloudRecordList and getMoreCloudRecordList; cmdWhat picks the
     * CallBack case, 1048691 or 1048692, and both of those add the returned files to mMessageMap.
     */
    public void queryCloudRecordList(final String iotId, String beginDay, String endDay,
                                     int type, int nextToken, int limit, int cmdWhat) {

        // Day strings are parsed with TimeUtils.dayToMillisecond and divided by 1000 to get whole
        // seconds, which the request carries as int.
        int beginTime = (int) (TimeUtils.dayToMillisecond(beginDay) / 1000);
        int endTime = (int) (TimeUtils.dayToMillisecond(endDay) / 1000);

        ParcelablePoolObject parcelpoolObject = Model.peekInstance().getPoolObject();
        Bundle mbundle = parcelpoolObject.getData();

        AliyunIoTRequest localAliyunIoTRequest1 = new AliyunIoTRequest();// 实例化一个请求协议的对象
        localAliyunIoTRequest1.setPath("/vision/customer/record/query");// 设置path，必填
        localAliyunIoTRequest1.setAPIVersion("2.1.3");
        localAliyunIoTRequest1.setScheme(Scheme.HTTPS);// 设置http的请求scheme
        localAliyunIoTRequest1.setAuthType("iotAuth");// 设置为云端鉴权，必填
        localAliyunIoTRequest1.getParams().put("iotId", iotId);
        localAliyunIoTRequest1.getParams().put("streamType", 0);
        localAliyunIoTRequest1.getParams().put("beginTime", beginTime);
        localAliyunIoTRequest1.getParams().put("endTime", endTime);
        localAliyunIoTRequest1.getParams().put("recordType", type);
        // nextToken is sent as pageStart and limit as pageSize.
        localAliyunIoTRequest1.getParams().put("pageStart", nextToken);
        localAliyunIoTRequest1.getParams().put("pageSize", limit);
        localAliyunIoTRequest1.getParams().put("needSnapshot", true);
        mbundle.putParcelable("AliyunIoTRequest", localAliyunIoTRequest1);

        Message mMsg = Message.obtain(null, cmdWhat, 1, 0, parcelpoolObject);// 调用requestAliyun(Message
        // mMsg,
        // HttpResultCallBack
        // callback)接口，第一个参数消息②，第二个参数用于结果返回的回调。

        Model.peekInstance().requestAliyun(mMsg, this);
    }

    // 查询某一天的录像文件
    public void queryCloudRecordList(final String iotId, String beginDay,
                                     int type) {

        // beginDay is parsed with TimeUtils.dateToMillisecond rather than the dayToMillisecond
        // used by the paged query, and the resulting seconds value is later subtracted from each
        // clip's times.
        int beginTime = (int) (TimeUtils.dateToMillisecond(beginDay) / 1000);
        // The window spans 86400 seconds, one whole day from beginTime; a beginTime of 1000, for
        // example, gives an endTime of 87400.
        int endTime = beginTime + 60 * 60 * 24;

        ParcelablePoolObject parcelpoolObject = Model.peekInstance().getPoolObject();
        Bundle mbundle = parcelpoolObject.getData();

        AliyunIoTRequest localAliyunIoTRequest1 = new AliyunIoTRequest();// 实例化一个请求协议的对象
        localAliyunIoTRequest1.setPath("/vision/customer/record/query");// 设置path，必填
        localAliyunIoTRequest1.setAPIVersion("2.1.3");
        localAliyunIoTRequest1.setScheme(Scheme.HTTPS);// 设置http的请求scheme
        localAliyunIoTRequest1.setAuthType("iotAuth");// 设置为云端鉴权，必填
        localAliyunIoTRequest1.getParams().put("iotId", iotId);
        localAliyunIoTRequest1.getParams().put("streamType", 0);
        localAliyunIoTRequest1.getParams().put("beginTime", beginTime);
        localAliyunIoTRequest1.getParams().put("endTime", endTime);
        localAliyunIoTRequest1.getParams().put("recordType", type);
        localAliyunIoTRequest1.getParams().put("pageStart", 0);
        // A single page of up to 500 clips starting at 0 is requested, and the 1048690 handler
        // does not ask for a further page.
        localAliyunIoTRequest1.getParams().put("pageSize", 500);
        localAliyunIoTRequest1.getParams().put("needSnapshot", true);
        mbundle.putParcelable("AliyunIoTRequest", localAliyunIoTRequest1);

        Message mMsg = Message.obtain(null, 1048690, 1, 0, parcelpoolObject);// 调用requestAliyun(Message
        // mMsg,
        // HttpResultCallBack
        // callback)接口，第一个参数消息②，第二个参数用于结果返回的回调。

        Model.peekInstance().requestAliyun(mMsg, this);

        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                Message.obtain(null,
                        65592,
                        1048690, 0));
    }

    private Integer intLock = 0x01;

    /**
     * Dispatches on the what code set when the request was sent; arg1 0 means success, and any
     * other value sends the handler to error_msg in the Bundle.
     */
    @Override
    public void CallBack(Message retmessage) {
        Bundle mbundle;

        switch (retmessage.what) {
            case 1048688:
                // obj must be the ParcelablePoolObject that went out with the request; any other
                // type throws ClassCastException.
                mbundle = ((ParcelablePoolObject) retmessage.obj).getData();
                // The 65593 notice goes out before the result, whether the call succeeded or
                // failed.
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                        Message.obtain(null,
                                65593, retmessage.what, 0));
                if (retmessage.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                            Message.obtain(null,
                                    retmessage.what,
                                    retmessage.arg1, 0,
                                    mbundle.get("success_msg")));
                } else {
                    // Unlike the other cases, error_msg is cast straight to String here, with no
                    // instanceof check.
                    String string = (String) mbundle.get("error_msg");
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), string);
                }
                break;

            case 1048689:

                mbundle = ((ParcelablePoolObject) retmessage.obj).getData();
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                        Message.obtain(null,
                                65593, retmessage.what, 0));

                if (retmessage.arg1 == 0) {

                    String stringData = null;

                    AliyunIoTResponse readResponse = mbundle.getParcelable("success_msg");
                    // The request is read back from the same Bundle it was put into, which gives
                    // the month string that was queried.
                    AliyunIoTRequest request = mbundle.getParcelable("AliyunIoTRequest");

                    stringData = readResponse.getData();
                    JSONObject json = null;
                    try {
                        json = new JSONObject(stringData);
                        String recordFlagsBinary = json.getString("recordFlags");
                        char[] charts = recordFlagsBinary.toCharArray();
                        // 第 i 位为 1 表示当月第 i 天有录像
                        int tdate = 0;
                        // Each character of recordFlags is parsed as a digit, and a 1 at index i
                        // sets bit i of tdate, so "0110" yields 2 + 4 = 6. Digits other than 1 are
                        // ignored, and a non-digit character throws NumberFormatException, which
                        // the JSONException catch below does not handle.
                        for (int i = 0; i < charts.length; i++) {
                            int value = Integer.parseInt(String.valueOf(charts[i]));
                            if (value == 1) {
                                tdate = tdate + (1 << i);
                            }
                        }

                        String yearAndMonth = (String) request.getParams().get("month");
                        String queryYear = yearAndMonth.substring(0, 4);
                        // A month string of the form YYYYMM splits into year and month, and
                        // Integer.valueOf turns a month part such as "03" into 3.
                        String queryMonth = yearAndMonth.substring(4);
                        int year = Integer.valueOf(queryYear);
                        int month = Integer.valueOf(queryMonth);

                        // Year, month and the day bitmask travel in arg1, arg2 and obj, with tdate
                        // boxed as an Integer.
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                                Message.obtain(null,
                                        retmessage.what,
                                        year, month, tdate));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A bad or missing recordFlags field is reported with year and month both
                        // -1 and no obj.
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                                Message.obtain(null,
                                        retmessage.what,
                                        -1, -1));
                    }
                } else {


                    // error_msg may be a plain String or a whole AliyunIoTResponse; any other
                    // type, null included, shows no toast.
                    Object obj = mbundle.get("error_msg");
                    if (obj instanceof String) {

                        String string = (String) obj;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), string);

                    } else if (obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse response = (AliyunIoTResponse) obj;

                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), response.getLocalizedMsg());
                    }

                }

                break;

            case 1048690:
                mbundle = ((ParcelablePoolObject) retmessage.obj).getData();
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                        Message.obtain(null,
                                65593, retmessage.what, 0));
                if (retmessage.arg1 == 0) {
                    String stringData = null;

                    AliyunIoTResponse readResponse = mbundle.getParcelable("success_msg");
                    AliyunIoTRequest request = mbundle.getParcelable("AliyunIoTRequest");
                    stringData = readResponse.getData();
                    // The day start, device id and requested type are taken from the echoed
                    // request rather than from the response body.
                    int beginTime = (int) request.getParams().get("beginTime");
                    String iotId = (String) request.getParams().get("iotId");
                    int type = (int) request.getParams().get("recordType");

                    JSONObject json;

                    List<TimeRuleView2.TimePart> timeParts = new ArrayList<TimeRuleView2.TimePart>();
                    try {
                        json = new JSONObject(stringData);
                        JSONArray array = json.getJSONArray("recordFileList");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);

                            String starttime = object.getString("beginTime");
                            String stoptime = object.getString("endTime");

                            // Each clip's times are parsed with the same dayToMillisecond call as
                            // the paged query and turned into whole seconds.
                            int startTime = (int) (TimeUtils.dayToMillisecond(starttime) / 1000);
                            int endTime = (int) (TimeUtils.dayToMillisecond(stoptime) / 1000);
                            TimeRuleView2.TimePart timePart = new TimeRuleView2.TimePart();

                            // Clip times become offsets in seconds from the queried day's start,
                            // so a clip beginning at beginTime + 3600 gets startTime 3600.
                            timePart.startTime = startTime - beginTime;
                            timePart.endTime = endTime - beginTime;
                            timePart.iotid = iotId;
                            timePart.path = object.getString("fileName");
                            timePart.type = object.getInt("recordType");

                            // With recordType 99 only clips whose own type is 0 are kept; any
                            // other requested type keeps every returned clip.
                            if (type == 99 && timePart.type == 0) {
                                timeParts.add(timePart);
                            } else if (type != 99) {
                                timeParts.add(timePart);
                            }

                        }

                        // Collections.sort uses TimePart's natural ordering, so TimePart has to
                        // implement Comparable.
                        Collections.sort(timeParts);

                        // beginTime * 1000L is computed in long, which avoids int overflow when
                        // seconds are turned back into milliseconds; the resulting date string
                        // then yields the same kind of key that checkHasTimePart builds.
                        int[] splitDate = splitDate(
                                TimeUtils.millisecondToDate(beginTime * 1000L));
                        long timeKey = MonthBinaryUtils.yearMonthDayPolymerization(
                                splitDate[0], splitDate[1], splitDate[2]);
                        // The day's list replaces any earlier entry, so querying a day again
                        // refreshes its cache.
                        mFileDayMap.put(timeKey, timeParts);

                        // beginTime goes in arg1, and the very list stored in the cache goes out
                        // as obj, so the receiver and checkHasTimePart's source share one object,
                        // which the delete handler also edits in place.
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                                Message.obtain(null,
                                        retmessage.what,
                                        beginTime,
                                        0,
                                        timeParts));

                    } catch (JSONException e) {
                        // On a parse failure nothing is cached and no result message follows the
                        // 65593 notice.
                        e.printStackTrace();
                    }
                } else {


                    Object obj = mbundle.get("error_msg");
                    if (obj instanceof String) {

                        String string = (String) obj;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), string);

                    } else if (obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse response = (AliyunIoTResponse) obj;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), response.getLocalizedMsg());

                    }
                }
                break;

            // The first-page and load-more replies share this handler; pages pile up in
            // mMessageMap until getCloudRecordList, cleanData or clearDataFor0nDestroyView empties
            // it.
            case 1048691:
            case 1048692:
                mbundle = ((ParcelablePoolObject) retmessage.obj).getData();
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                        Message.obtain(null,
                                65593, retmessage.what, 0));
                if (retmessage.arg1 == 0) {
                    String stringData = null;
                    AliyunIoTResponse readResponse = mbundle.getParcelable("success_msg");
                    AliyunIoTRequest request = mbundle.getParcelable("AliyunIoTRequest");
                    stringData = readResponse.getData();
                    int beginTime = (int) request.getParams().get("beginTime");
                    String iotId = (String) request.getParams().get("iotId");

                    JSONObject json;
                    try {
                        json = new JSONObject(stringData);
                        JSONArray array = json.getJSONArray("recordFileList");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);

                            CloudFileBean fileBean = new CloudFileBean();
                            fileBean.setFlag(false);
                            fileBean.setStarttime(object.getString("beginTime"));
                            fileBean.setStoptime(object.getString("endTime"));
                            fileBean.setFilename(object.getString("fileName"));
                            fileBean.setType(object.getInt("recordType"));
                            fileBean.setUrl(object.getString("snapshotUrl"));

                            // Files are keyed by name, so one returned on two pages is stored
                            // once: the later copy replaces the earlier one but keeps its original
                            // place in the LinkedHashMap's insertion order.
                            mMessageMap.put(fileBean.getFilename(), fileBean);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {

                    Object obj = mbundle.get("error_msg");
                    if (obj instanceof String) {

                        String string = (String) obj;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), string);

                    } else if (obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse response = (AliyunIoTResponse) obj;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), response.getLocalizedMsg());

                    }

                }

                break;

            // 6205 reads no Bundle and only posts 65593, with -1 in arg1 in place of a request
            // code.
            case 6205:
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                        Message.obtain(null, 65593, -1, 0));
                break;

            case 1048693:
                mbundle = ((ParcelablePoolObject) retmessage.obj).getData();
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                        Message.obtain(null,
                                65593, retmessage.what, 0));
                if (retmessage.arg1 == 0) {
                    String stringData = null;
                    AliyunIoTResponse readResponse = mbundle.getParcelable("success_msg");
                    AliyunIoTRequest request = mbundle.getParcelable("AliyunIoTRequest");

                    // These are the file names that deleteCloudRecordList put into the request
                    // params.
                    List<String> fileNameList = (List<String>) request.getParams().get("fileNameList");
                    stringData = readResponse.getData();

                    try {
                        // The stored "Time" becomes a date string split on "-", and its year,
                        // month and day parts must come in that order to match the key used when
                        // the day was cached.
                        String month = TimeUtils.millisecondToDate(mbundle.getLong("Time"));
                        String[] split = month.split("-");
                        long timeKey = MonthBinaryUtils.yearMonthDayPolymerization(Integer.parseInt(split[0]),
                                Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                        //先预先删除这条,再刷新
                        List<TimeRuleView2.TimePart> timeParts = mFileDayMap.get(timeKey);
                        // Matching clips are removed through the iterator, which is what allows
                        // deleting from the list while walking it; the list is the same object
                        // posted with the 1048690 result, so that object shrinks too.
                        if (timeParts != null) {
                            Iterator<TimeRuleView2.TimePart> it = timeParts.iterator();
                            while (it.hasNext()) {
                                TimeRuleView2.TimePart part = it.next();
                                for (String name : fileNameList) {
                                    if (part.path.equals(name)) {
                                        it.remove();
                                    }
                                }

                            }
                        }

                        // 20566 carries the date string as obj and is sent whether or not the day
                        // was in the cache.
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                                Message.obtain(null,
                                        20566,
                                        0, 0, month));
                    } catch (Exception e) {

                    }

                    JSONObject json;
                    try {
                        json = new JSONObject(stringData);
                        int deletedCount = json.getInt("deletedCount");


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {


                    Object obj = mbundle.get("error_msg");
                    if (obj instanceof String) {

                        String string = (String) obj;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), string);

                    } else if (obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse response = (AliyunIoTResponse) obj;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), response.getLocalizedMsg());

                    }

                }

                break;
            // The download reply posts nothing on the bus, matching downCloudRecord, which sent no
            // 65592.
            case 1048695:
                mbundle = ((ParcelablePoolObject) retmessage.obj).getData();
                if (retmessage.arg1 == 0) {

                    String stringData = null;
                    AliyunIoTResponse readResponse = mbundle.getParcelable("success_msg");
                    AliyunIoTRequest request = mbundle.getParcelable("AliyunIoTRequest");

                    stringData = readResponse.getData();

                    JSONObject json;
                    try {
                        // A response that lacks progress, status or url throws JSONException, and
                        // that exception is only logged.
                        json = new JSONObject(stringData);
                        int progress = json.getInt("progress");
                        int status = json.getInt("status");
                        String url = json.getString("url");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    Object obj = mbundle.get("error_msg");
                    if (obj instanceof String) {

                        String string = (String) obj;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), string);

                    } else if (obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse response = (AliyunIoTResponse) obj;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), response.getLocalizedMsg());

                    }

                }

                break;

        }

    }

    /**
     * Page counter sent as pageStart; getCloudRecordList resets it to 0, and each load-more call
     * increments it before sending.
     */
    private int nextToken = 0;
    private int maxResults = 30;
    private int mTotal = 0;
    /**
     * Collects CloudFileBean entries from the 1048691 and 1048692 replies in arrival order, keyed
     * by file name.
     */
    private LinkedHashMap<String, CloudFileBean> mMessageMap = new LinkedHashMap<String, CloudFileBean>();
    /**
     * getList reuses this one instance on every call, so a list returned earlier is cleared and
     * refilled by the next call.
     */
    private LinkedList<CloudFileBean> list = new LinkedList<CloudFileBean>();

    // 不加载更多 新加数据
    public void cleanData() {
        // Only the accumulated files are cleared; nextToken and maxResults keep their values.
        mMessageMap.clear();
    }

    public void getCloudRecordList(final String iotId, String beginDay, String endDay, int type) {

        // Paging is reset and earlier results dropped before the first page is requested, so an
        // earlier search's files are discarded.
        nextToken = 0;
        maxResults = 30;
        mMessageMap.clear();
        queryCloudRecordList(iotId, beginDay, endDay, type, nextToken, 30, 1048691);
        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",
                Message.obtain(null,
                        65592, 1048691, 0));
    }

    public List<CloudFileBean> getList() {
        // Sorting uses CloudFileBean's natural ordering, so the map's insertion order does not
        // decide the final order.
        list.clear();
        list.addAll(mMessageMap.values());
        Collections.sort(list);
        return list;

    }

    public void getMoreCloudRecordList(final String iotId, String beginDay, String endDay, int type) {


        maxResults = maxResults * nextToken + 30;
        // The first load-more after a reset sends pageStart 1, the next 2, and so on, each with
        // pageSize 30; unlike getCloudRecordList, no 65592 notice is posted, though the 1048692
        // handler still posts 65593.
        nextToken = nextToken + 1;
        queryCloudRecordList(iotId, beginDay, endDay, type, nextToken, 30, 1048692);

    }


    /**
     * Drops one cached day, so checkHasTimePart returns an empty list for it until a 1048690 reply
     * fills it again.
     */
    public void removeTimePart(long timeKey) {
        mFileDayMap.remove(timeKey);
    }

    /**
     * 分割日期，格式yyyy-mm-dd
     */
    public int[] splitDate(String dateTime) {

        // Needs at least three dash-separated numeric parts: "7-08-9" gives {7, 8, 9}, any parts
        // after the third are ignored, and fewer than three throw ArrayIndexOutOfBoundsException.
        String[] split = dateTime.split("-");
        int[] mmdd = {0, 0, 0};
        mmdd[0] = Integer.parseInt(split[0]);
        mmdd[1] = Integer.parseInt(split[1]);
        mmdd[2] = Integer.parseInt(split[2]);
        return mmdd;
    }


}
