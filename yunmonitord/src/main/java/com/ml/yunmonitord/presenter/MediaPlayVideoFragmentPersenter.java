/*
 * Loads a device's recorded-video time ranges for one day and its per-month record summary, caches
 * the results and forwards them to the view as Messages. A day query first asks the device
 * (request 65699) whether slicing is needed. The reply in CallBack then issues either one full-day
 * query, answered as 65565, or twelve two-hour slice queries (65698) whose answers are merged into
 * the same day list. Ranges sent to the view are seconds measured from the day's start, and the
 * three maps are shared between the request methods and CallBack so that later calls can be
 * answered from the cache. Channel status and time configuration are fetched through the same
 * service call and callback.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.AliyunRecordFileList;
import com.ml.yunmonitord.model.AliyunServiceResultBean;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.PreQueryRecordListBean;
import com.ml.yunmonitord.model.QueryByMonthBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.MonthBinaryUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.timebar.TimeRuleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaPlayVideoFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {
    private final static String TAG = "MediaPlayVideoPersenter";
    private ChannelListInfoBean mChannelListInfoBean;
    /**
     * Per-month record summary from QueryRecordByMonth, keyed by
     * MonthBinaryUtils.yearMonthPolymerization; a missing key means that month has not been
     * fetched yet.
     */
    private Map<Long, Integer> hasFileDayMap = new HashMap<>();
    /**
     * Sorted record ranges per day, keyed by yearMonthDayPolymerization, with start and end stored
     * as seconds from that day's start.
     */
    private Map<Long, List<TimeRuleView.TimePart>> mFileDayMap = new HashMap<>();
    /**
     * Per day, the start seconds of two-hour slice queries still awaiting a reply; key and value
     * hold the same number, and CallBack removes an entry when the reply for that slice arrives.
     */
    private Map<Long, Map<Integer, Integer>> timeSliceMap = new HashMap<>();

    @Override
    public void onCreat() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestory() {
        super.onDestory();
    }

    /**
     * Sends a 65617 bus message to CalendarFragment for each cached month key while the map still
     * holds it, then empties the caches; exceptions from the bus are swallowed so the clearing
     * below still runs.
     */
    public void clearMap() {
        try {
            for (Map.Entry<Long, Integer> entry : hasFileDayMap.entrySet()) {
                LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null, 65617, 0, 0, entry.getKey()));
            }
        } catch (Exception e) {

        }

        hasFileDayMap.clear();
        mFileDayMap.clear();
    }

    /**
     * With a cached day list the view gets it at once (65565, day start in arg1), and only slices
     * still listed in timeSliceMap are queried again. Without one, the pre-query decides between a
     * full-day and a sliced query, and 65592 is sent with 65565.
     */
    public void preQueryRecordList(String iotid, String date) {
        List<TimeRuleView.TimePart> parts = checkHasTimePart(date);
        // date must be year-month-day with "-" separators, as splitDate requires; btime is that
        // day's start in seconds.
        int btime = (int) (TimeUtils.dateToMillisecond(date) / 1000);
        int etime = btime + 24 * 60 * 60;//end time should be 00:00 on the next day
        if (parts != null) {
            MessageToView(Message.obtain(null, 65565, btime, 0, parts));
            int[] dt = splitDate(date);
            long queryDayBinary = MonthBinaryUtils.yearMonthDayPolymerization(dt[0], dt[1], dt[2]);
            Map<Integer, Integer> queryTimeMap = timeSliceMap.get(queryDayBinary);
            if (queryTimeMap != null) {
                if (queryTimeMap.size() > 0) {
                    for (Map.Entry<Integer, Integer> iterator : queryTimeMap.entrySet()) {
                        timeSliceQueryRecordList(iotid, iterator.getKey());
                    }
                }
            }
        } else {
            preQueryRecordList(iotid, btime, etime);
            MessageToView(Message.obtain(null, 65592, 65565, 0));
        }
    }

    /**
     * The start and stop seconds are echoed back in the 65699 reply, where CallBack reads
     * StartTime and StopTime to issue the follow-up query.
     */
    private void preQueryRecordList(String iotid, int btime, int etime) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("StartTime", btime);
            jsonObject.put("StopTime", etime);
            jsonObject.put("FileType", 99);
            DeviceListController.getInstance().aliyunService(65699, iotid
                    , "QueryRecordPrepare", jsonObject, this);
        } catch (Exception e) {

        }
    }

    /**
     * Splits the day into 86400 / 7200 = 12 slices; with btime as the day start the slice starts
     * are btime, btime + 7200, ... up to btime + 79200, and each is queried and recorded as
     * pending under the day key.
     */
    private void timeSliceQueryMap(String iotid, int btime) {
        int[] dt = splitDate(TimeUtils.millisecondToDate(btime * 1000L));
        long queryDayBinary = MonthBinaryUtils.yearMonthDayPolymerization(dt[0], dt[1], dt[2]);
        for (int i = 0; i < 60 * 60 * 24 / (60 * 60 * 2); i++) {
            int timeSliceTemp = btime + i * 60 * 60 * 2;
            timeSliceQueryRecordList(iotid, timeSliceTemp);
            // The pending map is fetched and put back on every pass, so the first slice creates it
            // and later slices add to it.
            Map<Integer, Integer> queryTimeMap = timeSliceMap.get(queryDayBinary);
            if (queryTimeMap == null) {
                queryTimeMap = new HashMap<>();
            }
            queryTimeMap.put(timeSliceTemp, timeSliceTemp);
            timeSliceMap.put(queryDayBinary, queryTimeMap);
        }
    }

    /**
     * Each slice covers timeSliceTemp to timeSliceTemp + 7200 seconds with QuerySize 128; the
     * reply comes back as 65698 carrying this request, so BeginTime can be read back from it.
     */
    private void timeSliceQueryRecordList(String iotid, int timeSliceTemp) {
        int etime = timeSliceTemp + 60 * 60 * 2;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("BeginTime", timeSliceTemp);
            jsonObject.put("EndTime", etime);
            jsonObject.put("QuerySize", 128);
            jsonObject.put("Type", 99);
            DeviceListController.getInstance().aliyunService(65698, iotid
                    , "QueryRecordTimeList", jsonObject, this);
        } catch (Exception e) {

        }
    }

    /**
     * Works like preQueryRecordList but skips the pre-query and goes straight to a single full-day
     * query on a cache miss.
     */
    public void queryRecordList(String iotid, String date) {
        List<TimeRuleView.TimePart> parts = checkHasTimePart(date);
        int btime = (int) (TimeUtils.dateToMillisecond(date) / 1000);
        int etime = btime + 24 * 60 * 60;//end time should be 00:00 on the next day
        if (parts != null) {
            MessageToView(Message.obtain(null, 65565, btime, 0, parts));
        } else {
            queryRecordList(iotid, btime, etime);
            MessageToView(Message.obtain(null, 65592, 65565, 0));
        }
    }

    /**
     * Returns 0 when the month has not been fetched, so callers cannot tell a month that is not
     * loaded from a stored 0.
     */
    public Integer getHasFileDay(int year, int month) {
        long date_year_month = MonthBinaryUtils.yearMonthPolymerization(year, month);
        return hasFileDayMap.get(date_year_month) == null ? 0 : hasFileDayMap.get(date_year_month);
    }

    /**
     * Returns the cached list itself, so a caller that changes it changes the cache; null means
     * that day has not been loaded.
     */
    public List<TimeRuleView.TimePart> checkHasTimePart(String date) {
        int[] dt = splitDate(date);
        long date_year_month = MonthBinaryUtils.yearMonthDayPolymerization(dt[0], dt[1], dt[2]);
        if (mFileDayMap.get(date_year_month) != null) {
            return mFileDayMap.get(date_year_month);
        }
        return null;
    }

    private void queryRecordList(String iotid, int btime, int etime) {
        DeviceListController.getInstance().queryRecordList(iotid, btime, etime, this);
    }

    /**
     * Expects "year-month-day"; fewer than three parts throw ArrayIndexOutOfBoundsException and
     * non-numeric parts throw NumberFormatException, and neither is caught here.
     */
    public int[] splitDate(String date) {
        String[] strings = date.split("-");
        int[] result = {0, 0, 0};
        result[0] = Integer.parseInt(strings[0]);
        result[1] = Integer.parseInt(strings[1]);
        result[2] = Integer.parseInt(strings[2]);
        return result;
    }

    /**
     * Mode 0 requests ChannelStatus; CallBack renames every channel in the 65586 reply before
     * forwarding it.
     */
    public void getChannelInfo(String iotid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586, iotid,
                "ChannelStatus", jsonObject, this);
    }

    /**
     * Replies are dropped once the presenter has reached onDestory. For the request cases, a 65593
     * message with the request code in arg1 comes before the result, pairing with the 65592 sent
     * when the query was issued.
     */
    @Override
    public void CallBack(Message message) {
        if (getLifeCycleStatus() == lifeCycle.onDestory) return;
        switch (message.what) {
            // 6205 sends 65593 with arg1 -1 and no result.
            case 6205:
                MessageToView(Message.obtain(null, 65593, -1, 0));
                break;
            case 65586:
                Bundle data = ((ParcelablePoolObject) message.obj).getData();
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    mChannelListInfoBean = data.getParcelable("success_msg");
                    if (mChannelListInfoBean != null) {
                        for (ChannelListInfoBean.ChannelStatusBean channelStatusBean : mChannelListInfoBean.getChannelStatus()) {
                            // Zero-pads channels below 10 and appends a non-empty name in
                            // brackets: channel 3 named "Door" becomes "CH03(Door)", and channel
                            // 12 with no name becomes "CH12".
                            channelStatusBean.setChannelName("CH" + (channelStatusBean.getChannel() < 10 ? ("0" + channelStatusBean.getChannel()) : (channelStatusBean.getChannel())) + (TextUtils.isEmpty(channelStatusBean.getChannelName()) ? ("") : ("(" + channelStatusBean.getChannelName() + ")")));
                        }
                    }
                    MessageToView(Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));
                }
                break;
            case 65590:
                data = ((ParcelablePoolObject) message.obj).getData();
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    TimeSetBean timeSetBean = data.getParcelable("success_msg");
                    // A successful reply whose arg2 is 2 is not forwarded; failures forward the
                    // error code in arg1.
                    if (message.arg2 != 2) {
                        MessageToView(Message.obtain(null, 65590, 0, 0, timeSetBean));
                    }
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    MessageToView(Message.obtain(null, 65590, message.arg1, 0));
                }
                break;
            case 65565:
                MessageToView(Message.obtain(null, 65593, 65565, 0));
                if (message.arg1 == 0) {//SUCCESSFUL
                    // arg2 holds the queried day's start in seconds; it is both the offset
                    // subtracted from every range and the source of the day cache key.
                    List<TimeRuleView.TimePart> parts = formatBean((AliyunServiceResultBean) message.obj, message.arg2);
                    Collections.sort(parts);
                    int[] dt = splitDate(TimeUtils.millisecondToDate(message.arg2 * 1000L));
                    long date_year_month_day = MonthBinaryUtils.yearMonthDayPolymerization(dt[0], dt[1], dt[2]);
                    mFileDayMap.put(date_year_month_day, parts);
                    MessageToView(Message.obtain(null, 65565, message.arg2, 0, parts));
                } else {//FAIL
                    // No object gives the generic failure text, codes 6300 and 6205 give the "not
                    // exist" text, and any other AliyunIoTResponse shows its localized message;
                    // other object types show nothing.
                    if (message.obj == null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.get_record_file_list_fail));
                    } else if (message.obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse code = (AliyunIoTResponse) message.obj;
                        if (code.getCode() == 6300 || code.getCode() == 6205) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.record_file_list_not_exsit));
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), code.getLocalizedMsg());
                        }
                    }
                }
                break;
            case 65699:
                data = ((ParcelablePoolObject) message.obj).getData();
                String request = data.getString("ailyunServiceRequest");
                String iotid = data.getString("iotId");
                // -1 marks a time that could not be read back from the echoed request, and in that
                // case the full-day fallback is skipped.
                int btime = -1;
                int etime = -1;
                try {
                    JSONObject jsonObject = new JSONObject(request);
                    btime = jsonObject.getInt("StartTime");
                    etime = jsonObject.getInt("StopTime");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (message.arg1 == 0) {//SUCCESSFUL
                    PreQueryRecordListBean preQueryRecordListBean = data.getParcelable("success_msg");
                    // NeedSlice 1 switches to twelve two-hour queries; any other value, or a
                    // failed pre-query, falls back to one full-day query.
                    if (preQueryRecordListBean.getNeedSlice() == 1) {
                        timeSliceQueryMap(iotid, btime);
                    } else {
                        if (btime != -1 && etime != -1) {
                            queryRecordList(iotid, btime, etime);
                        }
                    }
                } else {//FAIL
                    if (btime != -1 && etime != -1) {
                        queryRecordList(iotid, btime, etime);
                    }
                }
                break;
            case 65698:
                // Serializes this case's updates of the shared maps across all instances of the
                // class.
                synchronized (MediaPlayVideoFragmentPersenter.class) {
                    MessageToView(Message.obtain(null, 65593, 65565, 0));
                    if (message.arg1 == 0) {
                        data = ((ParcelablePoolObject) message.obj).getData();
                        request = data.getString("ailyunServiceRequest");
                        iotid = data.getString("iotId");
                        btime = -1;
                        try {
                            JSONObject jsonObject = new JSONObject(request);
                            btime = jsonObject.getInt("BeginTime");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AliyunRecordFileList aliyunRecordFileList = data.getParcelable("success_msg");
                        aliyunRecordFileList.setIotid(iotid);
                        // The slice start is rounded down to its day's start, so ranges from all
                        // twelve slices share one origin and one day key.
                        int dayTime = getDayTime(btime);
                        List<TimeRuleView.TimePart> parts = formatBeanAliyunRecordFileList(aliyunRecordFileList, dayTime);
                        int[] dt = splitDate(TimeUtils.millisecondToDate(dayTime * 1000L));
                        long queryDayBinary = MonthBinaryUtils.yearMonthDayPolymerization(dt[0], dt[1], dt[2]);
                        //remove the time slice whose query has finished
                        Map<Integer, Integer> queryTimeMap = timeSliceMap.get(queryDayBinary);
                        boolean pending = true;
                        if (queryTimeMap != null) {
                            // pending stays true when the day has no pending map, and it is false
                            // when this slice was already removed, so a second reply for the same
                            // slice adds nothing to a non-empty list.
                            pending = queryTimeMap.remove(btime) != null;
                        }
                        //添加本次查询的时间片
                        List<TimeRuleView.TimePart> queryList = mFileDayMap.get(queryDayBinary);
                        // Later slices still pending are appended and the list re-sorted, because
                        // replies can arrive out of order.
                        if (queryList != null && queryList.size() > 0) {
                            if (pending) {
                                queryList.addAll(parts);
                            }
                            Collections.sort(queryList);
                            mFileDayMap.put(queryDayBinary, queryList);
                        } else {
                            // The first reply for a day, or a reply arriving while the list is
                            // empty, replaces the entry with this slice's ranges.
                            mFileDayMap.put(queryDayBinary, parts);
                        }
                        //发送时切回调
                        MessageToView(Message.obtain(null, 65698, dayTime, 0, mFileDayMap.get(queryDayBinary)));
                    }
                }
                break;
            case 65618: {
                data = ((ParcelablePoolObject) message.obj).getData();
                if (message.arg1 == 0) {
                    QueryByMonthBean queryByMonthBean = data.getParcelable("success_msg");
                    request = data.getString("ailyunServiceRequest");
                    try {
                        JSONObject jsonObject = new JSONObject(request);
                        int year = jsonObject.getInt("QueryYear");
                        int month = jsonObject.getInt("QueryMonth");
                        long date_year_month = MonthBinaryUtils.yearMonthPolymerization(year, month);
                        // Year and month come from the echoed request rather than the reply, so
                        // the key matches what queryRecordFileDay and getHasFileDay look up.
                        hasFileDayMap.put(date_year_month, queryByMonthBean.getQueryResult());
                        // arg1 and arg2 carry year and month; a JSON failure sends -1 and -1
                        // instead.
                        MessageToView(Message.obtain(null, message.what, year, month, queryByMonthBean.getQueryResult()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        MessageToView(Message.obtain(null, message.what, -1, -1));
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rounds a seconds timestamp down to local midnight by formatting it as a year-month-day
     * string and parsing that back; a slice starting 7200 seconds after midnight gives that
     * midnight in seconds.
     */
    private int getDayTime(int mmInt) {
        return (int) (TimeUtils.dateToMillisecond(TimeUtils.msecToString_ymd(mmInt * 1000L)) / 1000);
    }

    /**
     * Subtracts arg2 from each absolute begin and end time; with arg2 as the day start, a file
     * running from day start + 3600 to + 5400 becomes 3600 to 5400. Any exception, including data
     * of another type, returns the ranges collected so far.
     */
    private List<TimeRuleView.TimePart> formatBean(AliyunServiceResultBean aliyunServiceResultBean, int arg2) {
        List<TimeRuleView.TimePart> timePartList = new ArrayList<>();
        try {
            AliyunRecordFileList aliyunRecordFileList = (AliyunRecordFileList) aliyunServiceResultBean.getData();
            List<AliyunRecordFileList.TimeListBean> mTimePartList = aliyunRecordFileList.getTimeList();
            for (AliyunRecordFileList.TimeListBean timeListBean : mTimePartList) {
                TimeRuleView.TimePart target = new TimeRuleView.TimePart();
                target.startTime = (int) (timeListBean.getBeginTime() - arg2);
                target.endTime = (int) (timeListBean.getEndTime() - arg2);
                target.iotid = aliyunRecordFileList.getIotid();
                target.type = timeListBean.getType();
                timePartList.add(target);
            }
        } catch (Exception e) {

        }
        return timePartList;
    }

    /**
     * Does the same conversion as formatBean for a slice reply, but the file type is not copied.
     */
    private List<TimeRuleView.TimePart> formatBeanAliyunRecordFileList(AliyunRecordFileList aliyunRecordFileList, int arg2) {
        List<TimeRuleView.TimePart> timePartList = new ArrayList<>();
        try {
            List<AliyunRecordFileList.TimeListBean> mTimePartList = aliyunRecordFileList.getTimeList();
            for (AliyunRecordFileList.TimeListBean timeListBean : mTimePartList) {
                TimeRuleView.TimePart target = new TimeRuleView.TimePart();
                target.startTime = (int) (timeListBean.getBeginTime() - arg2);
                target.endTime = (int) (timeListBean.getEndTime() - arg2);
                target.iotid = aliyunRecordFileList.getIotid();
                timePartList.add(target);
            }
        } catch (Exception e) {

        }
        return timePartList;
    }

    /**
     * A cached month is answered at once with 65618 and no request is sent; otherwise CallBack
     * stores the result when the reply comes in.
     */
    public void queryRecordFileDay(String iotid, int year, int month) {
        long date_year_month = MonthBinaryUtils.yearMonthPolymerization(year, month);
        Integer integer = hasFileDayMap.get(date_year_month);
        if (integer != null) {
            MessageToView(Message.obtain(null, 65618, year, month, integer));
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("QueryYear", year);
                jsonObject.put("QueryMonth", month);
                //load day list
                DeviceListController.getInstance().aliyunService(65618, iotid,
                        "QueryRecordByMonth", jsonObject, this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * method is sent as Method; CallBack forwards the 65590 reply unless its arg2 is 2.
     */
    public void getTimeSet(String iotid, int method) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65590, iotid, "TimeConfig",
                jsonObject, this);
    }
}
