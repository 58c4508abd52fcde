/*
 * Builds Aliyun IoT cloud-recording requests and hands them to Model, or to DeviceListController
 * for the channel list, with this object as the callback. Each reply is turned into messages for
 * the attached view or for the cloud manage pages on LiveDataBusController. Every request carries
 * a message code in Message.what, and CallBack switches on that same code, reading the original
 * AliyunIoTRequest back from the reply bundle to recover parameters such as beginTime, month or
 * fileNameList. Two caches are shared between calls: mFileDayMap holds sorted time-line parts per
 * day key, filled by the day query, trimmed by deletes and read by checkHasTimePart. mMessageMap
 * holds paged file entries keyed by file name; it is reset by getCloudRecordList, extended by
 * getMoreCloudRecordList and read through getList, so a paged listing must start with
 * getCloudRecordList before getMoreCloudRecordList builds on its counters.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.google.gson.Gson;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.CloudFileBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.MonthBinaryUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.timebar.TimeRuleView;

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
 * View model for cloud recordings. It sends Aliyun IoT requests through Model, receives the
 * results in CallBack on the message code it sent, caches per-day time parts and paged file
 * entries, and passes results to the view (download and delete results also go to the cloud manage pages over LiveDataBusController).
 */
public class MediaPlayVideo4CloudFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    //日期是否有视频文件
    private Map<Long, Integer> hasFileDayMap = new HashMap<>();
    //日期对应的视频文件
    private Map<Long, List<TimeRuleView.TimePart>> mFileDayMap = new HashMap<>();
    //时间刻度（类型，位置（秒））
    private Map<Long, Map<Integer, Integer>> timeSliceMap = new HashMap<>();

    /**
     * Reused buffer returned by getList; each getList call clears and refills this same object, so
     * a caller holding an earlier result sees it change.
     */
    private LinkedList<CloudFileBean> list = new LinkedList<>();
    /**
     * Paged cloud file entries keyed by file name; insertion order is kept, and a file that
     * arrives again replaces its entry without moving it, so overlapping pages produce no
     * duplicates.
     */
    private LinkedHashMap<String, CloudFileBean> mMessageMap = new LinkedHashMap<>();
    private Integer intLock = 1;

    /**
     * Paging state for getCloudRecordList and getMoreCloudRecordList: nextToken is sent as
     * pageStart, starting at 0 after a reset and rising by one per extra page.
     */
    private int nextToken = 0;
    private int maxResults = 30;
    private int mTotal = 0;

    @Override
    public void onDestory() {
        super.onDestory();
        // Both caches are emptied after the base class teardown: first the per-day time parts,
        // then the paged file entries.
        clearMap();

        if (mMessageMap != null) {
            mMessageMap.clear();
        }
    }

    @Override
    public void onCreat() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /**
     * Empties the per-day caches only; mMessageMap and the paging counters are left as they are.
     */
    public void clearMap() {
        hasFileDayMap.clear();
        mFileDayMap.clear();
        timeSliceMap.clear();
    }

    /**
     * Drops the cached parts for one day key, so checkHasTimePart for that day returns an empty
     * list until a day query refills it; the key must be built the way
     * MonthBinaryUtils.yearMonthDayPolymerization builds it.
     */
    public void removeTimePart(long day) {
        mFileDayMap.remove(day);
    }

    public List<TimeRuleView.TimePart> checkHasTimePart(String time)//time 2016-10-10
    {
        // 99 matches neither the 0 nor the 1 branch, so this overload returns every cached part
        // for the day.
        return checkHasTimePart(time, 99);
    }

    /**
     * @param type 0定时录像，1报警录像
     */
    public List<TimeRuleView.TimePart> checkHasTimePart(String time, int type)//time 2016-10-10
    {
        // Builds the day key from a yyyy-MM-dd string and returns a new list: parts of type 1 for
        // type 1, parts of type 0 for type 0, all parts for any other type. For example
        // "2016-10-10" splits to 2016, 10, 10 before the key is built. The returned TimePart
        // objects are the cached ones themselves, so changing them changes the cache.
        int year;
        int month;
        int day;
        int[] res = splitDate(time);
        year = res[0];
        month = res[1];
        day = res[2];
        long date = MonthBinaryUtils.yearMonthDayPolymerization(year, month, day);

        ArrayList<TimeRuleView.TimePart> tempTimePart = new ArrayList<>();
        // No cache entry means the day was never loaded or was removed; the caller gets an empty
        // list rather than null.
        if (mFileDayMap.get(date) == null) {
            return tempTimePart;
        }
        if (type == 1) {

            List<TimeRuleView.TimePart> tmpList = mFileDayMap.get(date);
            if (tmpList != null) {
                for (TimeRuleView.TimePart timePart : tmpList) {
                    if (timePart.type == 1) {
                        tempTimePart.add(timePart);
                    }
                }
            }
        } else if (type == 0) {
            List<TimeRuleView.TimePart> tmpList = mFileDayMap.get(date);
            if (tmpList != null) {
                for (TimeRuleView.TimePart timePart : tmpList) {
                    if (timePart.type == 0) {
                        tempTimePart.add(timePart);
                    }
                }
            }
        } else {
            tempTimePart.addAll(mFileDayMap.get(date));
        }
        return tempTimePart;
    }

    /**
     * Splits on '-' and parses the first three pieces, so "2016-10-10" gives {2016, 10, 10}; fewer
     * than three pieces throw ArrayIndexOutOfBoundsException, non-numeric pieces throw
     * NumberFormatException, and pieces after the third are ignored.
     */
    public int[] splitDate(String date) {
        String[] strings = date.split("-");
        int[] res = new int[]{0, 0, 0};
        res[0] = Integer.parseInt(strings[0]);
        res[1] = Integer.parseInt(strings[1]);
        res[2] = Integer.parseInt(strings[2]);
        return res;
    }

    @Override
    public void CallBack(Message msg) {
        // Each case matches the code its request was sent with. Most cases first send the view
        // 65593 with the request code in arg1, and arg1 of the reply is 0 on success.
        switch (msg.what) {
            case 65586: {
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    ChannelListInfoBean channelListInfoBean = ((ParcelablePoolObject) msg.obj).getData().getParcelable("success_msg");
                    if (channelListInfoBean != null && channelListInfoBean.getChannelStatus() != null) {
                        for (ChannelListInfoBean.ChannelStatusBean channelStatusBean : channelListInfoBean.getChannelStatus()) {
                            // Renames each channel to CH plus a two-digit number, with the
                            // existing name in brackets when one is set: channel 3 named Door
                            // becomes CH03(Door), channel 12 with an empty name becomes CH12.
                            channelStatusBean.setChannelName("CH" + (channelStatusBean.getChannel() < 10 ? ("0" + channelStatusBean.getChannel()) : (channelStatusBean.getChannel())) + (TextUtils.isEmpty(channelStatusBean.getChannelName()) ? ("") : ("(" + channelStatusBean.getChannelName() + ")")));
                        }
                    }
                    // The bean is forwarded even when it is null; on failure nothing but the 65593
                    // message reaches the view.
                    MessageToView(Message.obtain(null, 65586, 0, 0, channelListInfoBean));
                }
                break;
            }
            // The success payload goes to the view unchanged under the same code; on failure
            // error_msg is cast to String for the toast.
            case 1048688:
                Bundle bundle_result = ((ParcelablePoolObject) msg.obj).getData();
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, msg.what, msg.arg1, 0, bundle_result.get("success_msg")));
                } else {
                    Object err_msg = bundle_result.get("error_msg");
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) err_msg);
                }
                break;
            case 1048695://视频文件下载
                Bundle bundle_downloadfile = ((ParcelablePoolObject) msg.obj).getData();
                if (msg.arg1 == 0) {
                    // The reply data is JSON with progress, status and url, which go to
                    // CloudManageDownFragment as arg1, arg2 and obj; this case sends no 65593 to
                    // this presenter's view.
                    AliyunIoTResponse responseResult =
                            (AliyunIoTResponse) bundle_downloadfile.getParcelable("success_msg");
                    AliyunIoTRequest result_request = bundle_downloadfile.getParcelable("AliyunIoTRequest");
                    String result = responseResult.getData();
                    Log.e("wy", "==CLOUD_DOWN_FILE+1=stringData=" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int progress = jsonObject.getInt("progress");
                        int status = jsonObject.getInt("status");
                        String url = jsonObject.getString("url");
                        LiveDataBusController.getInstance().sendBusMessage("CloudManageDownFragment", Message.obtain(null, msg.what, progress, status, url));
                    } catch (JSONException e) {
                        // A reply without those fields is reported to the down page as arg1 1 and
                        // arg2 -10 with no url.
                        e.printStackTrace();
                        //解析失败
                        LiveDataBusController.getInstance().sendBusMessage("CloudManageDownFragment", Message.obtain(null, msg.what, 1, -10));
                    }
                } else {
                    // On failure the down page, not this view, receives 65593 with the request
                    // code; the error may be a String or an AliyunIoTResponse, and any other type
                    // shows no toast.
                    LiveDataBusController.getInstance().sendBusMessage("CloudManageDownFragment", Message.obtain(null, 65593, msg.what, 0));
                    Object err_msg = bundle_downloadfile.get("error_msg");
                    if (err_msg instanceof String) {
                        String strErrorMsg = (String) err_msg;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), strErrorMsg);
                    } else if (err_msg instanceof AliyunIoTResponse) {
                        AliyunIoTResponse mErrorMsg = (AliyunIoTResponse) err_msg;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), mErrorMsg.getLocalizedMsg());
                    }
                }
                break;
            case 6205://http超时
                // arg1 is -1 here rather than a request code.
                MessageToView(Message.obtain(null, 65593, -1, 0));
                break;
            case 1048689://查询月录像
                Bundle bundle_query_month_day = ((ParcelablePoolObject) msg.obj).getData();
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse mResult =
                            (AliyunIoTResponse) bundle_query_month_day.getParcelable("success_msg");
                    AliyunIoTRequest mAliyunIoTRequest = bundle_query_month_day.getParcelable("AliyunIoTRequest");

                    String stringData = mResult.getData();
                    Log.e("wy", "==CLOUD_QUERY_MONTH_DAY=stringData=" + stringData);
                    try {
                        // recordFlags is a string of digits; the character at index i sets bit i
                        // of tdate when it is '1'. For example "0110" gives 2 + 4 = 6. Each
                        // character must be a digit, and only 32 positions fit in the int.
                        JSONObject jsonObject = new JSONObject(stringData);
                        String recordFlags = jsonObject.getString("recordFlags");
                        char[] recordFlagsC = recordFlags.toCharArray();
                        int tdate = 0;
                        for (int i = 0; i < recordFlagsC.length; i++) {
                            if (Integer.parseInt(String.valueOf(recordFlagsC[i])) == 1) {
                                tdate = tdate + (1 << i);

                            }
                        }
                        Log.e("wy", "==CLOUD_QUERY_MONTH_DAY=tdate=" + tdate + "=========" + recordFlags);

                        // month was sent as yyyyMM by queryRecordFileDay; "202403" splits into
                        // year 2024 and month 3, and the view gets year, month and the bit mask as
                        // arg1, arg2 and obj.
                        String time = (String) mAliyunIoTRequest.getParams().get("month");
                        String queryYear = time.substring(0, 4);
                        String queryMonth = time.substring(4);
                        int year = Integer.valueOf(queryYear);
                        int month = Integer.valueOf(queryMonth);
                        Log.e("wy", "==CLOUD_QUERY_MONTH_DAY=queryYear=" + year + "=========" + queryMonth);
                        MessageToView(Message.obtain(null, msg.what, year, month, tdate));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unparsable data reaches the view as arg1 and arg2 of -1 with no mask.
                        MessageToView(Message.obtain(null, msg.what, -1, -1));
                    }
                } else {
                    // Failure shows a toast only; the view gets no month message, just the earlier
                    // 65593.
                    Object err_msg = bundle_query_month_day.get("error_msg");
                    if (err_msg instanceof String) {
                        String strErrorMsg = (String) err_msg;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), strErrorMsg);
                    } else if (err_msg instanceof AliyunIoTResponse) {
                        AliyunIoTResponse mErrorMsg = (AliyunIoTResponse) err_msg;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), mErrorMsg.getLocalizedMsg());
                    }
                }
                break;
            case 1048690://查询视频文件
                Bundle bundle_query_file = ((ParcelablePoolObject) msg.obj).getData();
                Log.e("wy", "===CLOUD_QUERY_FILE=" + msg.toString());
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse responseResult =
                            (AliyunIoTResponse) bundle_query_file.getParcelable("success_msg");
                    AliyunIoTRequest result_request = bundle_query_file.getParcelable("AliyunIoTRequest");
                    String stringData = responseResult.getData();
                    // beginTime is read back from the request as an Integer, so
                    // queryCloudRecordList must store it as an int; it is the day start in seconds
                    // and serves as the zero point of the time line.
                    int unionTime = (Integer) result_request.getParams().get("beginTime");
                    String iotId = (String) result_request.getParams().get("iotId");

                    int type = (Integer) result_request.getParams().get("recordType");

                    Log.e("wy", "==CLOUD_QUERY_FILE=stringData=" + stringData);
                    // This local list shadows the field of the same name; it becomes the new cache
                    // entry for the day.
                    List<TimeRuleView.TimePart> list = new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(stringData);
                        JSONArray jsonArray = jsonObject.getJSONArray("recordFileList");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject temp = jsonArray.getJSONObject(i);
                            // File times are converted to seconds and made relative to the day
                            // start: with a day start of 1000 and a file from 4600 to 5200
                            // seconds, the part spans 3600 to 4200.
                            int startTime = (int) (TimeUtils.dayToMillisecond(temp.getString("beginTime")) / 1000);
                            int endTime = (int) (TimeUtils.dayToMillisecond(temp.getString("endTime")) / 1000);

                            TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                            int startTimeReal = startTime - unionTime;
                            int endTimeReal = endTime - unionTime;
                            timePart.startTime = startTimeReal;
                            timePart.endTime = endTimeReal;
                            timePart.iotid = iotId;
                            timePart.path = temp.getString("fileName");
                            timePart.type = temp.getInt("recordType");
                            // When the query asked for type 99, only parts reported as type 0 are
                            // kept; for any other requested type every returned file is kept.
                            if (type == 99 && timePart.type == 0) {
                                list.add(timePart);
                            } else if (type != 99) {
                                list.add(timePart);
                            }
                        }
                        // Sorted by TimePart's own ordering before caching, so checkHasTimePart
                        // and the view get parts in that order.
                        Collections.sort(list);
                        Log.e("wy", "==CLOUD_QUERY_FILE=timeParts=" + new Gson().toJson(list));
                        // The day key is rebuilt from beginTime, matching the key checkHasTimePart
                        // builds from its yyyy-MM-dd string; the new list replaces any earlier one
                        // for that day.
                        int[] res = splitDate(TimeUtils.millisecondToDate(((long) unionTime) * 1000));
                        long date = MonthBinaryUtils.yearMonthDayPolymerization(res[0], res[1], res[2]);
                        mFileDayMap.put(date, list);
                        // arg1 carries the day start in seconds, obj the sorted list.
                        MessageToView(Message.obtain(null, msg.what, unionTime, 0, list));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On malformed data the day's cache entry is removed and the view receives
                        // an empty list for the same day start.
                        int[] res = splitDate(TimeUtils.millisecondToDate(((long) unionTime) * 1000));
                        mFileDayMap.remove(MonthBinaryUtils.yearMonthDayPolymerization(res[0], res[1], res[2]));
                        MessageToView(Message.obtain(null, msg.what, unionTime, 0, new ArrayList<TimeRuleView.TimePart>()));
                    }
                } else {
                    // Failure leaves the cache untouched and only shows a toast.
                    Object err_msg = bundle_query_file.get("error_msg");
                    if (err_msg instanceof String) {
                        String strErrorMsg = (String) err_msg;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), strErrorMsg);
                    } else if (err_msg instanceof AliyunIoTResponse) {
                        AliyunIoTResponse mErrorMsg = (AliyunIoTResponse) err_msg;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), mErrorMsg.getLocalizedMsg());
                    }
                }
                break;
            case 1048693://删除云录像
                Bundle bundle_delete_file = ((ParcelablePoolObject) msg.obj).getData();
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse responseResult =
                            (AliyunIoTResponse) bundle_delete_file.getParcelable("success_msg");
                    AliyunIoTRequest result_request = bundle_delete_file.getParcelable("AliyunIoTRequest");
                    // The deleted names come from the request echoed in the reply bundle, not from
                    // the response body.
                    List<String> fileNameList = (List<String>) result_request.getParams().get("fileNameList");
                    String stringData = responseResult.getData();
                    try {
                        // Time comes from deleteCloudRecordList and is turned into a day key, so
                        // that matching parts are removed from that day's cached list in place and
                        // the time line follows the server.
                        String deleteTime = TimeUtils.millisecondToDate(bundle_delete_file.getLong("Time"));
                        String[] temp = deleteTime.split("-");
                        long date = MonthBinaryUtils.yearMonthDayPolymerization(Integer.parseInt(temp[0]), Integer.parseInt(temp[1]), Integer.parseInt(temp[2]));
                        List<TimeRuleView.TimePart> timeParts = mFileDayMap.get(date);
                        if (timeParts != null) {

                            Iterator<TimeRuleView.TimePart> iterator = timeParts.iterator();
                            while (iterator.hasNext()) {
                                TimeRuleView.TimePart timePart = iterator.next();
                                // A part is removed when its path equals any requested file name.
                                for (String filename : fileNameList) {
                                    if (timePart.path.equals(filename)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        // The view gets code 20566 with the date string; any exception in this
                        // block is caught and ignored, and then this message is not sent.
                        MessageToView(Message.obtain(null, 20566, 0, 0, deleteTime));
                    } catch (Exception e) {

                    }

                    // The delete page receives the requested names only when the body parses and
                    // holds deletedCount; the count itself is not passed on.
                    try {
                        JSONObject jsonObject = new JSONObject(stringData);
                        int deleteCount = jsonObject.getInt("deletedCount");
                        LiveDataBusController.getInstance().sendBusMessage("CloudManageDeleteFragment", Message.obtain(null, msg.what, 0, 0, fileNameList));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Failure changes no cache and only shows a toast.
                    Object err_msg = bundle_delete_file.get("error_msg");
                    if (err_msg instanceof String) {
                        String strErrorMsg = (String) err_msg;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), strErrorMsg);
                    } else if (err_msg instanceof AliyunIoTResponse) {
                        AliyunIoTResponse mErrorMsg = (AliyunIoTResponse) err_msg;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), mErrorMsg.getLocalizedMsg());
                    }
                }
                break;
            // First page (1048691) and later pages (1048692) share one path: each file becomes a
            // CloudFileBean with flag false and is merged into mMessageMap by file name.
            case 1048692:
            case 1048691:
                Bundle bundle_cloud_file_refresh = ((ParcelablePoolObject) msg.obj).getData();
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse responseResult =
                            (AliyunIoTResponse) bundle_cloud_file_refresh.getParcelable("success_msg");
                    AliyunIoTRequest result_request = bundle_cloud_file_refresh.getParcelable("AliyunIoTRequest");
                    String stringData = responseResult.getData();
                    ((Integer) result_request.getParams().get("beginTime")).intValue();
                    String iotId = (String) result_request.getParams().get("iotId");

                    try {
                        JSONObject jsonObject = new JSONObject(stringData);
                        JSONArray jsonArray = jsonObject.getJSONArray("recordFileList");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject temp = jsonArray.getJSONObject(i);
                            CloudFileBean mCloudFileBean = new CloudFileBean();

                            mCloudFileBean.setFlag(false);
                            mCloudFileBean.setStarttime(temp.getString("beginTime"));
                            mCloudFileBean.setStoptime(temp.getString("endTime"));
                            mCloudFileBean.setFilename(temp.getString("fileName"));
                            mCloudFileBean.setType(temp.getInt("recordType"));
                            mCloudFileBean.setUrl(temp.getString("snapshotUrl"));

                            // put on an existing name replaces the bean but keeps its first
                            // position in the map's order.
                            mMessageMap.put(mCloudFileBean.getFilename(), mCloudFileBean);
                        }

                        // Both manage pages get 1048694 with no payload; the entries themselves
                        // are read through getList.
                        LiveDataBusController.getInstance().sendBusMessage("CloudManageDeleteFragment", Message.obtain(null, 1048694));
                        LiveDataBusController.getInstance().sendBusMessage("CloudManageDownFragment", Message.obtain(null, 1048694));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Object err_msg = bundle_cloud_file_refresh.get("error_msg");
                    if (err_msg instanceof String) {
                        String strErrorMsg = (String) err_msg;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), strErrorMsg);
                    } else if (err_msg instanceof AliyunIoTResponse) {
                        AliyunIoTResponse mErrorMsg = (AliyunIoTResponse) err_msg;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), mErrorMsg.getLocalizedMsg());
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Asks for the month's recording flags; date must be yyyyMM because the reply handler takes
     * its first four characters as the year and the rest as the month. The view receives 65592
     * with 1048689 after the request is handed to Model, and the reply comes back through CallBack
     * under 1048689.
     */
    public void queryRecordFileDay(String iotid, String date) {
        ParcelablePoolObject mParcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = mParcelablePoolObject.getData();
        AliyunIoTRequest mAliyunIoTRequest = new AliyunIoTRequest();
        mAliyunIoTRequest.setPath("/vision/customer/monthrecord/query");
        mAliyunIoTRequest.setAPIVersion("2.0.1");
        mAliyunIoTRequest.setScheme(Scheme.HTTPS);
        mAliyunIoTRequest.setAuthType("iotAuth");
        mAliyunIoTRequest.getParams().put("iotId", iotid);
        mAliyunIoTRequest.getParams().put("month", date);
        mAliyunIoTRequest.getParams().put("timeZone", 8);
        bundle.putParcelable("AliyunIoTRequest", mAliyunIoTRequest);

        //发http请求
        Message subscribe_msg = Message.obtain(null, 1048689, 1, 0, mParcelablePoolObject);
        Model.peekInstance().requestAliyun(subscribe_msg, this);
        MessageToView(Message.obtain(null, 65592, 1048689, 0));
    }

    /**
     * 查询某一天的录像
     */

    public void queryCloudRecordList(final String iotid, String date, int type) {
        // The day start in seconds becomes beginTime and the end is exactly 86400 seconds later,
        // so a day start of 1000000 gives an end of 1086400; it is kept as int, which the reply
        // handler relies on when reading beginTime back.
        int unionTime = (int) (TimeUtils.dateToMillisecond(date) / 1000);
        int maxTime = unionTime + 60 * 60 * 24;
        ParcelablePoolObject mParcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = mParcelablePoolObject.getData();

        AliyunIoTRequest mAliyunIoTRequest = new AliyunIoTRequest();

        mAliyunIoTRequest.setPath("/vision/customer/record/query");
        mAliyunIoTRequest.setAPIVersion("2.1.3");
        mAliyunIoTRequest.setScheme(Scheme.HTTPS);
        mAliyunIoTRequest.setAuthType("iotAuth");
        mAliyunIoTRequest.getParams().put("iotId", iotid);//设备id
        mAliyunIoTRequest.getParams().put("streamType", 0);
        mAliyunIoTRequest.getParams().put("beginTime", unionTime);

        mAliyunIoTRequest.getParams().put("endTime", maxTime);
        // type 99 is sent as the record type unchanged; the reply handler then keeps only type 0
        // parts.
        mAliyunIoTRequest.getParams().put("recordType", type);
        // One page from 0 of up to 500 files; anything beyond that is not requested for the day.
        mAliyunIoTRequest.getParams().put("pageStart", 0);
        mAliyunIoTRequest.getParams().put("pageSize", 500);
        mAliyunIoTRequest.getParams().put("needSnapshot", true);
        Log.e("wy", "==queryCloudRecordList==" + date + "=====" + unionTime + "====" + maxTime + "====" + type);
        bundle.putParcelable("AliyunIoTRequest", mAliyunIoTRequest);

        //发http请求
        Message subscribe_msg = Message.obtain(null, 1048690, 1, 0, mParcelablePoolObject);
        Model.peekInstance().requestAliyun(subscribe_msg, this);
        MessageToView(Message.obtain(null, 65592, 1048690, 0));
    }

    /**
     * Rebuilds the shared list from mMessageMap and sorts it by CloudFileBean's own ordering; the
     * same list object is returned each time.
     */
    public List<CloudFileBean> getList() {
        list.clear();


        list.addAll(mMessageMap.values());


        Collections.sort(list);

        return list;
    }

    public void getCloudRecordList(String iotid, String startTime, String endTime, int type) {
        // Starts a new paged listing: the counters reset and earlier entries are dropped, then
        // page 0 of 30 is requested under 1048691, whose reply merges into the emptied map. The
        // view gets 65592 with 1048691.
        nextToken = 0;
        maxResults = 30;
        mMessageMap.clear();
        queryCloudRecordList(iotid, startTime, endTime, type, nextToken, maxResults, 1048691);//recordType=0 定时录像，1报警录像
        MessageToView(Message.obtain(null, 65592, 1048691, 0));

    }

    /**
     * 获取更多云录像
     */
    public void getMoreCloudRecordList(String iotid, String startTime, String endTime, int type) {
        // Trace from a reset: the first call gives maxResults 30 and nextToken 1, the second 60
        // and 2, the third 150 and 3. The request always uses pageStart nextToken and pageSize 30;
        // maxResults is not sent, and no 65592 message goes to the view here.
        maxResults = maxResults * nextToken + 30;
        nextToken = nextToken + 1;
        queryCloudRecordList(iotid, startTime, endTime, type, nextToken, 30, 1048692);
    }

    /**
     * 按时间段分页查询云录像
     */

    public void queryCloudRecordList(String iotid, String startTime, String endTime, int type, int nextToken, int maxResults, final int refresh) {

        // Both bounds are passed to dayToMillisecond, the converter the day reply uses for file
        // times, so they must be in the format it accepts. The refresh code becomes Message.what
        // and so picks the CallBack case, and the nextToken and maxResults parameters shadow the
        // fields.
        int unionTime = (int) (TimeUtils.dayToMillisecond(startTime) / 1000);
        int endUnionTime = (int) (TimeUtils.dayToMillisecond(endTime) / 1000);
        ParcelablePoolObject mParcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = mParcelablePoolObject.getData();

        AliyunIoTRequest mAliyunIoTRequest = new AliyunIoTRequest();

        mAliyunIoTRequest.setPath("/vision/customer/record/query");
        mAliyunIoTRequest.setAPIVersion("2.1.3");
        mAliyunIoTRequest.setScheme(Scheme.HTTPS);
        mAliyunIoTRequest.setAuthType("iotAuth");
        mAliyunIoTRequest.getParams().put("iotId", iotid);//设备id
        mAliyunIoTRequest.getParams().put("streamType", 0);
        mAliyunIoTRequest.getParams().put("beginTime", unionTime);
        mAliyunIoTRequest.getParams().put("endTime", endUnionTime);
        mAliyunIoTRequest.getParams().put("recordType", type);
        mAliyunIoTRequest.getParams().put("pageStart", nextToken);
        mAliyunIoTRequest.getParams().put("pageSize", maxResults);
        mAliyunIoTRequest.getParams().put("needSnapshot", true);
        Log.e("wy", "==queryCloudRecordList==" + startTime + "=====" + unionTime + "====" + endUnionTime + "====" + type);
        bundle.putParcelable("AliyunIoTRequest", mAliyunIoTRequest);

        //发http请求
        Message subscribe_msg = Message.obtain(null, refresh, 1, 0, mParcelablePoolObject);
        Model.peekInstance().requestAliyun(subscribe_msg, this);
    }

    public void deleteCloudRecordList(String iotid, List<String> fileNameList) {
        // Time 0 is stored as the delete's day; the reply then removes cached parts only if the
        // day key built from it is cached.
        deleteCloudRecordList(iotid, fileNameList, 0);
    }

    public void deleteCloudRecordList(String iotid, List<String> fileNameList, long time) {
        ParcelablePoolObject mParcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = mParcelablePoolObject.getData();

        AliyunIoTRequest mAliyunIoTRequest = new AliyunIoTRequest();

        mAliyunIoTRequest.setPath("/vision/customer/record/batchdelete");
        mAliyunIoTRequest.setAPIVersion("2.0.0");
        mAliyunIoTRequest.setScheme(Scheme.HTTPS);
        mAliyunIoTRequest.setAuthType("iotAuth");
        mAliyunIoTRequest.getParams().put("iotId", iotid);//设备id
        mAliyunIoTRequest.getParams().put("fileNameList", fileNameList);
        // Time and fileNameList travel in the request bundle so the reply handler can find the
        // cached day and the names to remove.
        bundle.putLong("Time", time);
        bundle.putParcelable("AliyunIoTRequest", mAliyunIoTRequest);

        //发http请求
        Message subscribe_msg = Message.obtain(null, 1048693, 1, 0, mParcelablePoolObject);
        Model.peekInstance().requestAliyun(subscribe_msg, this);
        // The view gets 65592 with 1048693 once the request is handed to Model.
        MessageToView(Message.obtain(null, 65592, 1048693, 0));
    }

    public void downCloudRecord(String iotId, String filename) {
        Log.e("wy", "==666==");
        // Requests the cloud file's download data under 1048695; the reply goes to
        // CloudManageDownFragment with progress, status and url, and no 65592 message is sent to
        // the view.
        ParcelablePoolObject mParcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = mParcelablePoolObject.getData();
        AliyunIoTRequest mAliyunIoTRequest = new AliyunIoTRequest();

        mAliyunIoTRequest.setPath("/vision/customer/vod/cloudfile/get");
        mAliyunIoTRequest.setAPIVersion("2.1.0");
        mAliyunIoTRequest.setScheme(Scheme.HTTPS);
        mAliyunIoTRequest.setAuthType("iotAuth");
        mAliyunIoTRequest.getParams().put("iotId", iotId);
        mAliyunIoTRequest.getParams().put("fileName", filename);
        bundle.putParcelable("AliyunIoTRequest", mAliyunIoTRequest);

        //发http请求
        Message subscribe_msg = Message.obtain(null, 1048695, 1, 0, mParcelablePoolObject);
        Model.peekInstance().requestAliyun(subscribe_msg, this);
        Log.e("wy", "==777==");
    }

    /**
     * 通道列表（NVR 的子设备通道），结果 65586，通道名改为 CHxx(名称)
     */
    public void getChannelInfo(String iotid) {
        // The ChannelStatus request carries Mode 0 and is sent under code 65586 with this object
        // as callback, so the reply lands in the 65586 case of CallBack.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586, iotid, "ChannelStatus", jsonObject, this);
    }

    /**
     * Drops only the paged entries; the day caches and paging counters stay, so getList returns an
     * empty list until the next page arrives.
     */
    public void cleanData() {
        if (mMessageMap != null) {
            mMessageMap.clear();
        }
    }
}
