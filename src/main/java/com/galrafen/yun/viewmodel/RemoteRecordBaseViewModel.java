/*
 * Fetches and caches a device's recording index and relays the results to fragments over
 * LiveDataBusController. Each query goes out through DeviceListController with this object as the
 * callback and is tagged with a message code; CallBack dispatches each response by that code and
 * reads the echoed request JSON to recover the queried year, month or time range. A day is fetched
 * with a prepare query first, which leads either to one full-day list query or to six four-hour
 * slice queries whose results are merged into one sorted list per day. Month summaries, per-day
 * time parts and pending slice begin times live in three maps keyed by MonthBinaryUtils values.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.AliyunRecordFileList;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.PreQueryRecordListBean;
import com.galrafen.yun.bean.QueryByMonthBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.AliyunErrorInfoUtils;
import com.galrafen.yun.util.MonthBinaryUtils;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.timebar.TimeRuleView2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteRecordBaseViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Set only by a successful channel status response and reset to null when the view is
     * destroyed, so getChannelListInfoBean returns null before the first answer.
     */
    private ChannelListInfoBean mChannelListInfoBean;

    /**
     * Maps a month key from yearMonthPolymerization to the QueryRecordByMonth result; a hit lets
     * queryRecordFileDay answer without sending a request.
     */
    private Map<Long,Integer> hasFileDayMap = new HashMap<>();//当月日历控件

    /**
     * Maps a day key from yearMonthDayPolymerization to time parts whose start and end are seconds
     * after that day's midnight.
     */
    private Map<Long, List<TimeRuleView2.TimePart>> mFileDayMap = new HashMap<>(); //储存每一天的文件集合

    /**
     * Holds the begin times of slice queries still waiting for an answer, with each begin time
     * stored as both key and value; an entry is removed when its slice answers.
     */
    private Map<Long, Map<Integer,Integer>> timeSliceMap = new HashMap<>(); //是否需要切片查询 key = 当年当月当日，value为 Map

    /**
     * Turns each absolute begin and end time into an offset from timeBase and tags it with the
     * list's iotid and the entry type. With timeBase at midnight M, an entry from M+3600 to M+5400
     * becomes 3600 to 5400. Any exception, such as a null time list, is swallowed and the parts
     * built so far are returned, so the result is never null.
     */
    private List<TimeRuleView2.TimePart> formatBeanAliyunRecordFileList(AliyunRecordFileList recordFileList, int timeBase){
        List<TimeRuleView2.TimePart> list = new ArrayList<>();
        try {
            List<AliyunRecordFileList.TimeListBean> timeList = recordFileList.getTimeList();
            for (AliyunRecordFileList.TimeListBean timeListBean : timeList) {
                TimeRuleView2.TimePart timePart = new TimeRuleView2.TimePart();
                // The subtraction is done in long before narrowing, since both operands are epoch
                // seconds.
                timePart.startTime = (int) (timeListBean.getBeginTime() - (long) timeBase);
                timePart.endTime = (int) (timeListBean.getEndTime() - (long) timeBase);
                timePart.iotid = recordFileList.getIotid();
                timePart.type = timeListBean.getType();
                list.add(timePart);
            }
            return list;
        }catch (Exception e){
        }
        return list;
    }


    @Override
    public void CallBack(Message msg){
        switch (msg.what){
            case 65586:{
                Bundle revBundle = ((ParcelablePoolObject) msg.obj).getData();
                // Sent before the success check, so the fragment receives 65593 with this request
                // code whether or not the query worked. This branch alone posts to the
                // RemoteRecordBaseFragment channel.
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordBaseFragment",Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    mChannelListInfoBean = revBundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordBaseFragment",Message.obtain(null, 65586, 0, 0,
                            mChannelListInfoBean));
                }
                break;
            }
            case 65618:{
                Bundle revBundle = ((ParcelablePoolObject) msg.obj).getData();
                if (msg.arg1 == 0){
                    QueryByMonthBean queryByMonthBean = revBundle.getParcelable("success_msg");
                    // Year and month come from the echoed request rather than the response, so the
                    // result is cached under the month that was asked for.
                    String requestJson = revBundle.getString("ailyunServiceRequest");
                    try {
                        JSONObject requestJsonObject = new JSONObject(requestJson);
                        int queryYear = requestJsonObject.getInt("QueryYear");
                        int queryMonth = requestJsonObject.getInt("QueryMonth");
                        long ym = MonthBinaryUtils.yearMonthPolymerization(queryYear,queryMonth);
                        hasFileDayMap.put(ym,queryByMonthBean.getQueryResult());
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",Message.obtain(null, msg.what, queryYear, queryMonth, queryByMonthBean.getQueryResult()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A request JSON that cannot be read is reported as year and month -1, and
                        // nothing is cached.
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",Message.obtain(null, msg.what, -1, -1));
                    }
                }
                break;
            }
            case 65699:{
                Bundle revBundle = ((ParcelablePoolObject) msg.obj).getData();
                String requestJson = revBundle.getString("ailyunServiceRequest");
                String iotid = revBundle.getString("iotId");
                // Both stay -1 if the echoed request cannot be parsed; the non-slice paths below
                // then send no list query.
                int startTime = -1;
                int stopTime = -1;
                try {
                    JSONObject requestJsonObject = new JSONObject(requestJson);
                    startTime = requestJsonObject.getInt("StartTime");
                    stopTime = requestJsonObject.getInt("StopTime");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (msg.arg1 == 0) {
                    PreQueryRecordListBean preQueryRecordListBean = revBundle.getParcelable("success_msg");
                    // An empty day ends here with a toast and a 65593 signal tagged 65565;
                    // returning skips the list query.
                    if(preQueryRecordListBean.getFileTotalCount() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",Message.obtain(null, 65593, 65565, 0));
                        return;
                    }

                    // When the device asks for slicing, six four-hour queries replace the single
                    // full-day query.
                    if(preQueryRecordListBean.getNeedSlice() == 1) {
                        timeSliceQueryMap(iotid,startTime);
                    } else {
                        if(startTime == -1 || stopTime == -1) return;
                        queryRecordList(iotid,startTime,stopTime);
                    }
                } else {
                    // A failed prepare query still falls back to one full-range list query.
                    if(startTime == -1 || stopTime == -1) return;
                    queryRecordList(iotid,startTime,stopTime);
                }
                break;
            }
            case 65565:{
                Bundle revBundle = ((ParcelablePoolObject) msg.obj).getData();
                // Posted before the success check, so it arrives for failures too.
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",Message.obtain(null, 65593, 65565, 0));
                if (msg.arg1 == 0) {
                    String requestJson = revBundle.getString("ailyunServiceRequest");
                    String iotId = revBundle.getString("iotId");
                    int beginTime = -1;
                    try {
                        JSONObject requestJsonObject = new JSONObject(requestJson);
                        beginTime = requestJsonObject.getInt("BeginTime");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AliyunRecordFileList aliyunRecordFileList = revBundle.getParcelable("success_msg");
                    aliyunRecordFileList.setIotid(iotId);
                    // The day comes from the requested BeginTime, not from the returned entries,
                    // so the list is cached under the day that was asked for and its offsets are
                    // relative to that day's midnight.
                    int timeBase = getDayTime(beginTime);
                    List<TimeRuleView2.TimePart> timePartList = formatBeanAliyunRecordFileList(aliyunRecordFileList,timeBase);
                    Collections.sort(timePartList);
                    // timeBase is widened to long before multiplying by 1000, since epoch seconds
                    // times 1000 would overflow an int.
                    int[] ymd = splitDate(TimeUtils.millisecondToDate((long) timeBase * 1000));
                    long ymdKey = MonthBinaryUtils.yearMonthDayPolymerization(ymd[0], ymd[1], ymd[2]);
                    // A full-day result replaces any list already cached for that day.
                    mFileDayMap.put(ymdKey,timePartList);
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",Message.obtain(null, msg.what, timeBase, 0,timePartList));
                } else {
                    // The toast text is chosen in order: a generic failure string when no error
                    // object came back, a not-exist string for codes 6300 and 6205, otherwise the
                    // text AliyunErrorInfoUtils maps the code to, and the response's localized
                    // message when that mapping is empty.
                    AliyunIoTResponse response = ((ParcelablePoolObject) msg.obj).getData().getParcelable("error_msg");
                    String errorMsg = "";
                    if(response == null) {
                        errorMsg = SeeApplication.getResourcesContext().getResources().getString(R.string.get_record_file_list_fail);
                    }else if (response instanceof AliyunIoTResponse) {
                        if(response.getCode() == 6300
                                || response.getCode() == 6205){
                            errorMsg = SeeApplication.getResourcesContext().getResources().getString(R.string.record_file_list_not_exsit);
                        }else {
                            String aliyunError = AliyunErrorInfoUtils.getAilyunErrorInfo(response.getCode());
                            if(TextUtils.isEmpty(aliyunError)) {
                                errorMsg = response.getLocalizedMsg();
                            } else {
                                errorMsg = aliyunError;
                            }
                        }

                    }
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg);
                }
                break;
            }
            case 65698:{
                // Only this branch takes the class lock, which every instance shares, so the
                // lookup, removal and merge on the shared maps for one slice cannot interleave
                // with another slice handled on a different thread.
                synchronized (RemoteRecordBaseViewModel.class){
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",Message.obtain(null, 65593, 65565, 0));
                    if (msg.arg1 == 0) {
                        Bundle revBundle = ((ParcelablePoolObject) msg.obj).getData();
                        String requestJson = revBundle.getString("ailyunServiceRequest");
                        String iotId = revBundle.getString("iotId");
                        int beginTime = -1;
                        try {
                            JSONObject requestJsonObject = new JSONObject(requestJson);
                            beginTime = requestJsonObject.getInt("BeginTime");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AliyunRecordFileList aliyunRecordFileList = revBundle.getParcelable("success_msg");
                        aliyunRecordFileList.setIotid(iotId);
                        int timeBase = getDayTime(beginTime);
                        List<TimeRuleView2.TimePart> timePartList = formatBeanAliyunRecordFileList(aliyunRecordFileList,timeBase);

                        int[] ymd = splitDate(TimeUtils.millisecondToDate((long) timeBase * 1000));
                        long ymdKey = MonthBinaryUtils.yearMonthDayPolymerization(ymd[0], ymd[1], ymd[2]);
                        // The slice is identified by its requested BeginTime, which
                        // timeSliceQueryMap stored as a key.
                        Map<Integer,Integer> map = timeSliceMap.get(ymdKey);
                        boolean pending = true;
                        if(null != map) {
                            // pending turns false when the map exists but no longer holds this
                            // begin time, meaning this slice was already answered; with no map at
                            // all the slice counts as pending.
                            pending = map.remove(beginTime) != null;
                        }

                        // The first slice to arrive is stored as it came back, unsorted. Later
                        // slices still pending are appended to that same list and the whole day is
                        // re-sorted.
                        List<TimeRuleView2.TimePart> dayList = mFileDayMap.get(ymdKey);
                        // 将本时间片的结果并入当天已有的文件集合
                        if (null != dayList && dayList.size() > 0) {
                            // Guarding the append keeps a repeated answer for the same slice from
                            // adding its parts twice; the day list is still re-sorted and posted.
                            if (pending) {
                                dayList.addAll(timePartList);
                            }
                            Collections.sort(dayList);
                            mFileDayMap.put(ymdKey, dayList);
                        } else {
                            mFileDayMap.put(ymdKey, timePartList);
                        }
                        // The fragment gets the whole merged day, not just this slice, with the
                        // day's midnight in arg1.
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",Message.obtain(null, msg.what, timeBase, 0,mFileDayMap.get(ymdKey)));
                    }
                }
                break;
            }
        }
    }

    /**
     * Same as the two-argument form with type 99.
     */
    public List<TimeRuleView2.TimePart> checkHasTimePart(String date){
        return checkHasTimePart(date, 99);
    }

    /**
     * Returns a new list holding the cached parts for a Y-M-D date string, or an empty list when
     * the day is not cached, so callers can change the result without touching the cache.
     */
    public List<TimeRuleView2.TimePart> checkHasTimePart(String date, int videoType){
        int[] ymd = splitDate(date);
        long ymdKey = MonthBinaryUtils.yearMonthDayPolymerization(ymd[0], ymd[1], ymd[2]);

        List<TimeRuleView2.TimePart> timePartList = new ArrayList<TimeRuleView2.TimePart>();
        if (mFileDayMap.get(ymdKey) != null) {
            timePartList.addAll(mFileDayMap.get(ymdKey));
            return timePartList;
        }

        return timePartList;
    }

    /**
     * Filters the cached day by record type: 1 keeps parts with an alarm, 0 with timing, 3 with md
     * and 4 with ai, each counted when its check returns above -1. Type 99 keeps a part matching
     * any of ai, md or alarm but not one with timing alone, and any other value keeps every part.
     * An uncached day gives an empty list.
     */
    public List<TimeRuleView2.TimePart> getTimePartForChangeVideoType(String date, int videoType) {

        int[] ymd = splitDate(date);
        long ymdKey = MonthBinaryUtils.yearMonthDayPolymerization(ymd[0], ymd[1], ymd[2]);

        ArrayList<TimeRuleView2.TimePart> timePartList = new ArrayList<>();
        List<TimeRuleView2.TimePart> recordFileListInfoList = mFileDayMap.get(ymdKey);
        if (null != recordFileListInfoList) {
            if (videoType == 1) {
                for (TimeRuleView2.TimePart timePart : recordFileListInfoList) {
                    if (timePart.hasAlarm() > -1) {
                        timePartList.add(timePart);
                    }
                }
            } else if (videoType == 0) {
                for (TimeRuleView2.TimePart timePart : recordFileListInfoList) {
                    if (timePart.hasTiming() > -1) {
                        timePartList.add(timePart);
                    }
                }
            } else if (videoType == 3) {
                for (TimeRuleView2.TimePart timePart : recordFileListInfoList) {
                    if (timePart.hasMd() > -1) {
                        timePartList.add(timePart);
                    }
                }
            } else if (videoType == 4) {
                for (TimeRuleView2.TimePart timePart : recordFileListInfoList) {
                    if (timePart.hasAi() > -1) {
                        timePartList.add(timePart);
                    }
                }
            } else if(videoType == 99) {
                for (TimeRuleView2.TimePart timePart : recordFileListInfoList) {
                    if (timePart.hasAi() > -1 || timePart.hasMd() > -1 || timePart.hasAlarm() > -1) {
                        timePartList.add(timePart);
                    }
                }
            } else {
                timePartList.addAll(mFileDayMap.get(ymdKey));
            }


        }
        return timePartList;
    }


    @Override
    public void clearDataFor0nDestroyView(){
        mChannelListInfoBean = null;
    }

    /**
     * After this, the next month or day query goes back to the device, and later slice answers
     * find no pending map, so they count as pending.
     */
    public void clearMap(){
        hasFileDayMap.clear();
        mFileDayMap.clear();
        timeSliceMap.clear();
    }

    /**
     * A cached month is answered at once in the same shape the 65618 response branch sends: year
     * in arg1, month in arg2 and the result as obj. Otherwise QueryRecordByMonth is sent and the
     * answer arrives through CallBack.
     */
    public void queryRecordFileDay(String iotId,int year,int month){
        long key = MonthBinaryUtils.yearMonthPolymerization(year,month);
        Integer integer = hasFileDayMap.get(key);
        if (integer != null){
            LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",Message.obtain(null, 65618, year, month, integer));
        }else {
            JSONObject requestParams = new JSONObject();
            try {
                requestParams.put("QueryYear", year);
                requestParams.put("QueryMonth", month);
                DeviceListController.getInstance().aliyunService(65618, iotId, "QueryRecordByMonth", requestParams, this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Serves a day from cache when it has parts, posting them as a 65565 result, and re-sends any
     * slice query still pending for that day. Otherwise it sends the prepare query for the whole
     * day and posts 65592 tagged 65565.
     */
    public void preQueryRecordList(String iotid, String date) {
        List<TimeRuleView2.TimePart> timePartList = checkHasTimePart(date);
        int startTime = (int) (TimeUtils.dateToMillisecond(date) / 1000);//当日凌晨00:00:00戳
        if (null != timePartList && timePartList.size() > 0){
            LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",Message.obtain(null, 65565, startTime, 0, timePartList));

            int[] ymd = splitDate(date);
            long ymdKey = MonthBinaryUtils.yearMonthDayPolymerization(ymd[0], ymd[1], ymd[2]);
            Map<Integer,Integer> map = timeSliceMap.get(ymdKey);
            if(null != map && map.size() > 0) {
                for(Map.Entry<Integer,Integer> entry : map.entrySet()) {
                    // Each leftover key is a slice begin time whose answer never came; asking
                    // again lets the 65698 branch merge it into the cached day.
                    timeSliceQueryRecordList(iotid, entry.getKey());
                }
            }

        }else {
            int endTime = startTime + 24 * 60 * 60;//24hour是一天，要在一天之内
            preQueryRecordList(iotid,startTime,endTime);
            LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",Message.obtain(null, 65592, 65565, 0));
        }

    }

    /**
     * The 65699 branch reads the StartTime and StopTime keys back from the echoed request. A JSON
     * failure here sends nothing.
     */
    private void preQueryRecordList(String iotid, int startTime, int endTime) {
        try {
            JSONObject requestParams = new JSONObject();
            requestParams.put("StartTime", startTime);

            requestParams.put("StopTime", endTime);
            requestParams.put("FileType", 99);
            DeviceListController.getInstance().aliyunService(65699,iotid,"QueryRecordPrepare",requestParams,this);
        } catch (Exception e) {
        }
    }

    /**
     * Full-range list query whose answer is handled by the 65565 branch, which replaces the cached
     * day.
     */
    private void queryRecordList(String iotId, int beginTime, int endTime) {
        try {
            JSONObject requestParams = new JSONObject();
            requestParams.put("BeginTime", beginTime);//开始时间戳
            requestParams.put("EndTime", endTime);//结束时间戳
            requestParams.put("QuerySize", 128);
            requestParams.put("Type", 99);
            DeviceListController.getInstance().aliyunService(65565,iotId,"QueryRecordTimeList",requestParams,this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a date with at least three dash-separated integers, year first. Extra parts are
     * ignored, and fewer parts or non-numeric text throw. For example, Y-M-D yields {Y, M, D}.
     */
    public int[] splitDate(String date){
        String[] dateArray = date.split("-");
        int[] ymd = {0,0,0};
        ymd[0] = Integer.parseInt(dateArray[0]);
        ymd[1] = Integer.parseInt(dateArray[1]);
        ymd[2] = Integer.parseInt(dateArray[2]);
        return ymd;
    }

    private int getDayTime(int beginTime1) {
        // Gives the epoch seconds of the start of the day containing beginTime1 by formatting it
        // as a day string and parsing that back, so a time of 08:30 maps to the same day's 00:00.
        return (int) (TimeUtils.dateToMillisecond(TimeUtils.msecToString_ymd((long) beginTime1 * 1000)) / 1000);
    }

    /**
     * Sends six slice queries spaced 14400 seconds apart, covering 86400 seconds from startTime:
     * T, T+14400 and so on up to T+72000. Each begin time is recorded in the day's pending map,
     * created on first use, so the 65698 branch and preQueryRecordList can tell which slices are
     * still outstanding.
     */
    private void timeSliceQueryMap(String iotid, int startTime) {
        int[] ymd = splitDate(TimeUtils.millisecondToDate((long) startTime * 1000));
        long ymdKey = MonthBinaryUtils.yearMonthDayPolymerization(ymd[0], ymd[1], ymd[2]);
        Map<Integer,Integer> map;
        for(int i = 0; i < 6; i++) {
            int b = startTime + i * 4 * 60 * 60;
            timeSliceQueryRecordList(iotid,b);
            map = timeSliceMap.get(ymdKey);
            if(null == map) {
                map = new HashMap<>();
            }
            map.put(b, b);
            timeSliceMap.put(ymdKey,map);
        }
    }

    private void timeSliceQueryRecordList(String iotid, int startTime) {
        // Each slice asks for 14400 seconds. For a slice starting at T+14400, EndTime is T+28800.
        int endTime = startTime + 4 * 60 * 60;//4小时
        try {
            JSONObject requestParams = new JSONObject();
            requestParams.put("BeginTime", startTime);//开始时间戳
            requestParams.put("EndTime", endTime);//结束时间戳
            requestParams.put("QuerySize", 128);
            requestParams.put("Type", 99);
            // Tagged 65698 so the answer is merged by the slice branch instead of replacing the
            // day.
            DeviceListController.getInstance().aliyunService(65698,iotid,"QueryRecordTimeList",requestParams,this);
        } catch (Exception e) {
        }
    }

    /**
     * The key must be built with yearMonthDayPolymerization; removing it makes the next
     * preQueryRecordList for that day query the device again.
     */
    public void removeDayFileMap(long key) {
        mFileDayMap.remove(key);
    }

    /**
     * Asks for channel status with Mode 0; the 65586 branch stores the answer, which
     * getChannelListInfoBean then returns.
     */
    public void getChannelInfo(String iotId){
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586,
                iotId, "ChannelStatus", requestParams, this);
    }

    public ChannelListInfoBean getChannelListInfoBean(){
        return mChannelListInfoBean;
    }
}
