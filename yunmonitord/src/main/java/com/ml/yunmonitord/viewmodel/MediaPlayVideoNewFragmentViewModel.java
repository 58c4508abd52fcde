/*
 * Loads a camera's recording timeline through device-service calls, caches it per day and per
 * month, and posts the results on the bus under "MediaPVNewFragment" (channel status goes to
 * "MediaRecordFragment"). For a day with nothing cached, preQueryRecordList sends a pre-query
 * covering the whole day. Its reply in CallBack starts either six four-hour slice queries, which
 * are recorded as pending in timeSliceMap, or a single query for the whole range. Each file-list
 * reply becomes parts measured in seconds from the day's first second. A whole-range reply
 * replaces mFileDayMap's entry, while a slice reply is appended and re-sorted and its slice is
 * struck from the pending set. queryRecordFileDay answers month summaries from hasFileDayMap when
 * it can and otherwise asks the device, caching the reply.
 */
package com.ml.yunmonitord.viewmodel;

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
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.MediaPlayVideoFragmentPersenter;
import com.ml.yunmonitord.util.AliyunErrorInfoUtils;
import com.ml.yunmonitord.util.MonthBinaryUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.timebar.TimeRuleView2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaPlayVideoNewFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    //设备通道信息
    private ChannelListInfoBean mChannelListInfoBean;
    //设备已有录像天列表
    private Map<Long, Integer> hasFileDayMap = new HashMap<>();//设备已有录像天列表

    //设备录像文件列表
    private Map<Long, List<TimeRuleView2.TimePart>> mFileDayMap = new HashMap<>();//录像天详细列表

    /**
     * Keyed by the day value from yearMonthDayPolymerization. Each inner key and value is the
     * begin second of a slice that was sent but not yet answered, and CallBack removes entries as
     * replies arrive.
     */
    private Map<Long, Map<Integer, Integer>> timeSliceMap = new HashMap<>();//记录分片加载的文件列表段

    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }

    @Override
    public void clearDataFor0nDestroyView() {
        // Only the channel list is released here; the day, month and slice caches stay until
        // clearMap.
        mChannelListInfoBean = null;
    }

    public void getChannelInfo(String iotId){//向阿里云发网络请求
        JSONObject serviceRequest = new JSONObject();//阿里云特有的传递参数信息
        try {
            serviceRequest.put("Mode",0);//0：mode是设备特有的
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586, iotId, "ChannelStatus", serviceRequest, this);
    }

    /**
     * 预查询录像文件列表
     * @param iotId 设备主ID
     * @param currentDateStr 需要预查询的日期
     */
    public void preQueryRecordList(String iotId, String currentDateStr){
        List<TimeRuleView2.TimePart> default_selcet = checkHasTimePart(currentDateStr);//查找当天已有的录像片段
        // The date string is turned into milliseconds and divided by 1000, because every request
        // and TimePart here works in whole seconds.
        int day_beginTime = (int) (TimeUtils.dateToMillisecond(currentDateStr) / 1000);//计算选中那天的示选时间 毫秒值/1000 将毫秒值 => 秒值
        // With nothing cached, the range from this second to 86400 seconds later is pre-queried,
        // and the fragment gets 65592 with 65565 in arg1. Otherwise the cached parts are posted at
        // once under 65565, with the day start in arg1.
        if (default_selcet == null || default_selcet.size() <= 0){//此处判断重要！！！ 分情况判断！！
            int day_end_time = 24 * 60 * 60 + day_beginTime;//当天的结束时间
            preQueryRecordList(iotId, day_beginTime, day_end_time);//执行预查询
            LiveDataBusController.getInstance().sendBusMessage("MediaPVNewFragment", Message.obtain(null, 65592, 65565, 0));
        }else {//走到此处表明已经存在有当天的录像文件
            LiveDataBusController.getInstance().sendBusMessage("MediaPVNewFragment",Message.obtain(null, 65565, day_beginTime, 0,default_selcet));
            int [] dateArray = splitDate(currentDateStr);
            long dayFormatPolymerization = MonthBinaryUtils.yearMonthDayPolymerization(dateArray[0], dateArray[1], dateArray[2]);
            // Slices still listed here were sent earlier but their replies were never merged, so
            // each one is asked for again. The key is built the same way as in timeSliceQueryMap
            // so that the lookup matches.
            Map<Integer, Integer> sliceMap = timeSliceMap.get(dayFormatPolymerization);
            if (sliceMap == null || sliceMap.size() <= 0) {
            } else {//走到此处，表明当天还有未返回的分片，重新请求

                Iterator<Map.Entry<Integer, Integer>> iterable = sliceMap.entrySet().iterator();
                while (iterable.hasNext()) {
                    Map.Entry<Integer, Integer> entry = iterable.next();
                    int beginTime = entry.getKey();
                    timeSliceQueryRecordList(iotId, beginTime);
                }
            }
        }
    }

    /**
     * The reply comes to CallBack under 65699 with this JSON stored beside it, and StartTime and
     * StopTime are read back from that JSON.
     */
    private void preQueryRecordList(String iotId, int start, int stop) {
        try {
            JSONObject serviceRequest = new JSONObject();
            serviceRequest.put("StartTime", start);//设置想要查询的开始时间
            serviceRequest.put("StopTime", stop);//设置想要查询的结束时间
            serviceRequest.put("FileType", 99);//文件类型
            DeviceListController.getInstance().aliyunService(65699, iotId, "QueryRecordPrepare", serviceRequest, this);
        } catch (Exception e) {
        }
    }

    /**
     * Six slices are sent, with begin times at start, start+14400, and so on up to start+72000.
     * Each asks for 14400 seconds from its begin time.
     */
    private void timeSliceQueryMap(String iotId, int start) {//按时间分片
        // The day key comes from start itself, so start must fall inside the day being sliced.
        // CallBack passes the pre-query's StartTime, the day's first second.
        String date = TimeUtils.millisecondToDate(start * 1000L);//计算日期
        int[] split = splitDate(date);//将日期分解成为年月日的信息
        long dayPolymerization = MonthBinaryUtils.yearMonthDayPolymerization(split[0], split[1], split[2]);//计算当天的“天汇聚”
        for (int i = 0; i < 24 / 4; i++) {
            int beginTimePart = start + i * 4 * 60 * 60;//第一部分在开始时间的基础上进行偏移
            timeSliceQueryRecordList(iotId, beginTimePart);//根据分片的开始时间发送网络请求
            //根据当天的“天汇聚信息”查找当前MAP中是否存在有对应的分片数据
            Map<Integer, Integer> sliceMap = timeSliceMap.get(dayPolymerization);//根据当前时间对象 在“时间分片Map”中查找对应的 时段map
            // The inner map is created for the first slice of a day and reused for the other five,
            // so re-slicing a day adds to any slices still pending from before.
            if (sliceMap == null){
                sliceMap = new HashMap<>();
            }
            sliceMap.put(beginTimePart, beginTimePart);//修改Map值
            timeSliceMap.put(dayPolymerization, sliceMap);//设置回Map中

        }
    }

    /**
     * 分时段的 查询
     * @param iotId
     * @param start
     */
    private void timeSliceQueryRecordList(String iotId, int start){//在开始时间的基础上偏移14400秒==》4小时
        // 14400 seconds is four hours. With start 14400 the slice ends at 28800.
        int end = start + 14400;//每个分片查询四个小时
        try {
            JSONObject serviceRequest = new JSONObject();
            serviceRequest.put("BeginTime", start);
            serviceRequest.put("EndTime", end);//4小时做一个分片
            // QuerySize and Type match queryRecordList. Only the reply code 65698 differs, and it
            // routes the reply to the merging branch of CallBack instead of the replacing one.
            serviceRequest.put("QuerySize", 128);
            serviceRequest.put("Type", 99);
            DeviceListController.getInstance().aliyunService(65698, iotId, "QueryRecordTimeList", serviceRequest, this);
        } catch (Exception e) {
        }
    }

    private void queryRecordList(String iotId, int begin, int stop) {
        try {
            JSONObject serviceRequest = new JSONObject();
            serviceRequest.put("BeginTime", begin);//查询开始时间
            serviceRequest.put("EndTime", stop);//查询结束时间
            serviceRequest.put("QuerySize", 128);//每次查询的个数
            serviceRequest.put("Type", 99);//文件类型
            // Reply code 65565 makes CallBack replace the day's cached parts with this one reply
            // instead of merging them.
            DeviceListController.getInstance().aliyunService(65565, iotId, "QueryRecordTimeList", serviceRequest, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认检索全部的TimePart，包括所有的录像类型
     * @param currentDateStr
     * @return 空列表表示没有对应的天数录像文件
     */
    public List<TimeRuleView2.TimePart> checkHasTimePart(String currentDateStr) {
        return checkHasTimePart(currentDateStr, 99);//99表示全部的录像类型
    }

    /**
     * 查找 “在当前天，各类录像的” 分片数据
     * @param currentDateStr 需要查询的日期
     * @param videoType 视频类型
     * @return
     */
    public List<TimeRuleView2.TimePart> checkHasTimePart(String currentDateStr, int videoType) {
        int [] dateArray = splitDate(currentDateStr);
        long dayFormatPolymerization = MonthBinaryUtils.yearMonthDayPolymerization(dateArray[0], dateArray[1], dateArray[2]);

        // A new list is returned, so a caller can change it without touching the cache. It is
        // empty, not null, when the day has no entry.
        ArrayList<TimeRuleView2.TimePart> select = new ArrayList<>();
        if (mFileDayMap.get(dayFormatPolymerization) != null){
            select.addAll(mFileDayMap.get(Long.valueOf(dayFormatPolymerization)));
        }

        return select;
    }

    /**
     * 获取 在当前天，类型为videoType的录像文件
     * @param currentDateStr
     * @param videoType 录像类型 0 定时录像，1 告警录像，3 动检录像，4 智能录像 99 为全部类型
     */
    public List<TimeRuleView2.TimePart> getTimePartForChangeVideoType(String currentDateStr, int videoType){
        int [] dateArray = splitDate(currentDateStr);
        long dayFormatPolymerization = MonthBinaryUtils.yearMonthDayPolymerization(dateArray[0], dateArray[1], dateArray[2]);

        //切换视频类型，就是筛选当前天的存在的录像，筛选一遍
        ArrayList<TimeRuleView2.TimePart> select = new ArrayList<>();
        // Each numbered type keeps a part when its matching has… check returns more than -1. 99
        // keeps parts that pass any of hasAi, hasMd or hasAlarm, and any other type copies the
        // whole day.
        List<TimeRuleView2.TimePart> timePartList = mFileDayMap.get(dayFormatPolymerization);
        // A day with no cached entry gives an empty list for every type.
        if (timePartList != null){
            if (videoType == 1){//告警录像
                for (TimeRuleView2.TimePart timePart : timePartList) {
                    if(timePart.hasAlarm() > -1){
                        select.add(timePart);
                    }
                }
            } else if (videoType == 0){//定时录像
                for (TimeRuleView2.TimePart timePart : timePartList) {
                    if(timePart.hasTiming() > -1){
                        select.add(timePart);
                    }
                }
            } else if (videoType == 3) {//动检录像
                for (TimeRuleView2.TimePart timePart : timePartList) {
                    if(timePart.hasMd() > -1){
                        select.add(timePart);
                    }
                }
            } else if (videoType == 4){//智能录像
                for (TimeRuleView2.TimePart timePart : timePartList) {
                    if(timePart.hasAi() > -1){
                        select.add(timePart);
                    }
                }
            } else if (videoType == 99){//全部录像
                for (TimeRuleView2.TimePart timePart : timePartList) {
                    if(timePart.hasAi() > -1 || timePart.hasMd() > -1 || timePart.hasAlarm() > -1){
                        select.add(timePart);
                    }
                }
            } else{
                select.addAll(mFileDayMap.get(Long.valueOf(dayFormatPolymerization)));
            }
        }

        return select;
    }

    /**
     * Expects three dash-separated numbers, year first, as in "Y-M-D". With fewer parts the array
     * index throws, and with a non-number parseInt throws; no caller here catches either.
     */
    public int[] splitDate(String dateStr){
        String[] split = dateStr.split("-");
        int[] result = new int[]{0,0,0};
        result[0] = Integer.parseInt(split[0]);
        result[1] = Integer.parseInt(split[1]);
        result[2] = Integer.parseInt(split[2]);
        return result;
    }

    @Override
    public void CallBack(Message message) {
        // Each branch reads the reply from the pooled Bundle in obj and takes arg1 0 as success.
        switch (message.what) {//handle 网络数据返回
            case 65586:
                final ParcelablePoolObject ppo_channel = (ParcelablePoolObject) message.obj;
                final Bundle data_channel = ppo_channel.getData();
                // 65593 goes out before the outcome is checked, so the record fragment hears of
                // every reply.
                LiveDataBusController.getInstance().sendBusMessage("MediaRecordFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    mChannelListInfoBean = data_channel.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("MediaRecordFragment",Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));
                }
                break;
            case 65699: {//预查询录像文件列表 返回
                ParcelablePoolObject ppo = (ParcelablePoolObject) message.obj;
                Bundle data = ppo.getData();
                // The request JSON stored with the reply is parsed to recover the range. If
                // parsing fails, both times stay -1 and neither follow-up query below is sent.
                String ailyunServiceRequest = data.getString("ailyunServiceRequest");
                String iotId = data.getString("iotId");
                int beginTime = -1;
                int stopTime = -1;
                try {
                    JSONObject jsonObject = new JSONObject(ailyunServiceRequest);
                    beginTime = jsonObject.getInt("StartTime");
                    stopTime = jsonObject.getInt("StopTime");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (message.arg1 == 0) {//预查询录像文件列表 返回 成功消息
                    PreQueryRecordListBean result = data.getParcelable("success_msg");

                    // A zero total shows a toast, cancels loading and returns at once, so neither
                    // a slice query nor a full query is sent for that day.
                    if (result.getFileTotalCount() == 0){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        LiveDataBusController.getInstance().sendBusMessage("MediaPVNewFragment", Message.obtain(null, 65593, 65565, 0));//发送“取消Loading圈圈的消息”
                        return;
                    }
                    // NeedSlice 1 switches to six four-hour slice requests. Otherwise the whole
                    // range is queried, but only if both times were parsed.
                    if (result.getNeedSlice() == 1) {//1 需要分片查询
                        timeSliceQueryMap(iotId, beginTime);//预查询返回成功，进行分片查询： timeSliceQueryMap
                    }else {
                        if (beginTime !=-1 && stopTime !=-1) {
                            queryRecordList(iotId, beginTime, stopTime);
                        }
                    }
                }else {//预查询录像文件列表 返回 失败消息，直接查询整天
                    if (beginTime !=-1 && stopTime !=-1) {
                        queryRecordList(iotId, beginTime, stopTime);
                    }
                }
                break;
            }
            case 65565://查询录像文件列表 返回
                //显示数据，首先隐藏loadView
                LiveDataBusController.getInstance().sendBusMessage("MediaPVNewFragment", Message.obtain(null, 65593, 65565, 0));
                if (message.arg1 == 0) {//查询录像文件列表 返回 成功消息
                    ParcelablePoolObject ppo = (ParcelablePoolObject) message.obj;
                    Bundle data = ppo.getData();
                    String ailyunServiceRequest = data.getString("ailyunServiceRequest");
                    String iotId = data.getString("iotId");
                    int beginTime = -1;
                    try {
                        JSONObject jsonObject = new JSONObject(ailyunServiceRequest);
                        // Only BeginTime is needed, because getDayTime rounds it down to the day's
                        // first second, which serves as both the day key and the origin of every
                        // part.
                        beginTime = jsonObject.getInt("BeginTime");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AliyunRecordFileList recordFileList = (AliyunRecordFileList) data.getParcelable("success_msg");
                    recordFileList.setIotid(iotId);
                    int dayTime = getDayTime(beginTime);
                    // Example: for a reply starting 14400 seconds into a day, dayTime is that
                    // day's first second, so a file from dayTime+3600 to dayTime+7200 becomes a
                    // part with startTime 3600 and endTime 7200.
                    List<TimeRuleView2.TimePart> list = formatBeanAliyunRecordFileList(recordFileList, dayTime);
                    Collections.sort(list);

                    String currentDateStr = TimeUtils.millisecondToDate(dayTime * 1000L);
                    int[] split = splitDate(currentDateStr);
                    long dayPolymerization = MonthBinaryUtils.yearMonthDayPolymerization(split[0], split[1], split[2]);

                    // The day's cached list is replaced outright, which drops any parts added
                    // earlier by slice replies.
                    mFileDayMap.put(dayPolymerization, list);//更新相应天的录像片段

                    LiveDataBusController.getInstance().sendBusMessage("MediaPVNewFragment",Message.obtain(null, 65565, dayTime, 0, list));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) ((ParcelablePoolObject) message.obj).getData().getParcelable("error_msg");
                    String texRes = "";
                    // When no error reply is attached, the generic failure string is shown.
                    if (aliyunIoTResponse == null) {
                        texRes = MyApplication.getResourcesContext().getResources().getString(R.string.get_record_file_list_fail);
                    } else {
                        if (aliyunIoTResponse instanceof AliyunIoTResponse) {
                            // Codes 6300 and 6205 show the not-exist string. Other codes are
                            // looked up in AliyunErrorInfoUtils, and when the lookup gives an
                            // empty string the response's localized message is shown instead.
                            if (aliyunIoTResponse.getCode() == 6300 || aliyunIoTResponse.getCode() == 6205) {
                                texRes = MyApplication.getResourcesContext().getResources().getString(R.string.record_file_list_not_exsit);
                            } else {
                                int code = aliyunIoTResponse.getCode();
                                String ailyunErrorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(code);
                                if (TextUtils.isEmpty(ailyunErrorInfo)){
                                    texRes = aliyunIoTResponse.getLocalizedMsg();
                                } else {
                                    texRes = ailyunErrorInfo;
                                }
                            }
                        }
                    }
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), texRes);
                }
                break;
            case 65698://分时段的分片查询 返回
                // Locking on the class object of MediaPlayVideoFragmentPersenter serializes this
                // merge with any other code that locks the same object. Several slice replies for
                // one day update the same cached list and pending map.
                synchronized (MediaPlayVideoFragmentPersenter.class) {
                    //显示数据，首先隐藏loadView
                    LiveDataBusController.getInstance().sendBusMessage("MediaPVNewFragment", Message.obtain(null, 65593, 65565, 0));
                    // A failed slice is not retried here. It stays in timeSliceMap, so the next
                    // preQueryRecordList for a day with cached parts asks for it again.
                    if (message.arg1 == 0) {
                        ParcelablePoolObject ppo = (ParcelablePoolObject) message.obj;
                        Bundle data = ppo.getData();
                        String ailyunServiceRequest = data.getString("ailyunServiceRequest");
                        String iotId = data.getString("iotId");
                        int beginTime = -1;
                        try {
                            JSONObject jsonObject = new JSONObject(ailyunServiceRequest);
                            beginTime = jsonObject.getInt("BeginTime");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AliyunRecordFileList recordFileList = (AliyunRecordFileList) data.getParcelable("success_msg");
                        recordFileList.setIotid(iotId);
                        int dayTime = getDayTime(beginTime);
                        List<TimeRuleView2.TimePart> list = formatBeanAliyunRecordFileList(recordFileList, dayTime);//初步整理得到，

                        String currentDateStr = TimeUtils.millisecondToDate(dayTime * 1000L);
                        int[] split = splitDate(currentDateStr);
                        long dayPolymerization = MonthBinaryUtils.yearMonthDayPolymerization(split[0], split[1], split[2]);

                        //将收到的 每个4小时的分片数据填入Map中（注意：这里Map会被修改，带入的数据是在原有的基础上增加的新的完整数据）
                        Map<Integer, Integer> sliceMap = timeSliceMap.get(dayPolymerization);//根据当前时间对象 在“时间分片Map”中查找对应的 时段map
                        // pending stays true when the day has no slice map, as after a whole-range
                        // query. It turns false only when this slice was already removed, so a
                        // repeated reply is not appended a second time.
                        boolean pending = true;
                        if (sliceMap != null){
                            pending = sliceMap.remove(beginTime) != null;//移除这个已经被请求到数据的 分片时间
                        }

                        List<TimeRuleView2.TimePart> select = mFileDayMap.get(dayPolymerization);//当天已有的录像片段
                        // Later slices for the same day that were still pending are appended to the
                        // cached list and the whole list is sorted again.
                        if (select != null && select.size() > 0) {//如果已经存在了 同一天的“录像文件数据”则更新数据内容
                            if (pending) {
                                select.addAll(list);//由于是分片进行填入。所以这里使用 .addAll() 追加
                            }
                            //分片获取的数据，用timeline控件显示前必须进行排序（每次用以往的数据与新增数据一起进行一次排序）
                            Collections.sort(select);
                            mFileDayMap.put(dayPolymerization, select);//更新相应天的录像片段
                        } else {//如果没有则，添加
                            // The first reply of a day becomes the cached list object itself, and
                            // later slices append into that same object.
                            mFileDayMap.put(dayPolymerization, list);//更新相应天的录像片段
                        }
                        //通知界面更新当天的录像片段
                        LiveDataBusController.getInstance().sendBusMessage("MediaPVNewFragment", Message.obtain(null, 65698, dayTime, 0,mFileDayMap.get(dayPolymerization)));

                    }
                }
                break;
            case 65618:
                final ParcelablePoolObject ppo = (ParcelablePoolObject) message.obj;
                final Bundle data = ppo.getData();
                // A failed month query posts nothing to the fragment.
                if (message.arg1 == 0) {
                     QueryByMonthBean queryByMonthBean = data.getParcelable("success_msg");
                    String ailyunServiceRequest = data.getString("ailyunServiceRequest");
                    int queryYear = -1;
                    int queryMonth = -1;
                    try {
                        JSONObject jsonObject = new JSONObject(ailyunServiceRequest);
                        queryYear = jsonObject.getInt("QueryYear");
                        queryMonth = jsonObject.getInt("QueryMonth");
                        long monthPolymerization = MonthBinaryUtils.yearMonthPolymerization(queryYear, queryMonth);
                        // Once this is stored, queryRecordFileDay answers the same month from the
                        // map without sending a request.
                        hasFileDayMap.put(monthPolymerization, queryByMonthBean.getQueryResult());//将查询结果存入Map中，以免重复请求网络
                        LiveDataBusController.getInstance().sendBusMessage("MediaPVNewFragment", Message.obtain(null, message.what, queryYear, queryMonth, queryByMonthBean.getQueryResult()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LiveDataBusController.getInstance().sendBusMessage("MediaPVNewFragment", Message.obtain(null, message.what, -1, -1));//查询失败
                    }
                }
                break;
        }
    }

    private int getDayTime(int beginTime) {
        // Seconds are formatted as a year-month-day string and parsed back, which drops the time
        // of day. For example, dayStart + 14400 returns dayStart. A -1 left by a failed parse goes
        // through the same conversion.
        return (int) (TimeUtils.dateToMillisecond(TimeUtils.msecToString_ymd(beginTime * 1000L)) / 1000);
    }

    private List<TimeRuleView2.TimePart> formatBeanAliyunRecordFileList(AliyunRecordFileList aliyunRecordFileList, int dayTime) {
        ArrayList<TimeRuleView2.TimePart> timePartList = new ArrayList<>();
        // Any exception, such as a null time list, ends the loop and returns the parts built so
        // far, possibly none.
        try {
            List<AliyunRecordFileList.TimeListBean> dataList = aliyunRecordFileList.getTimeList();
            for (AliyunRecordFileList.TimeListBean bean : dataList) {//将数据转为本地格式
                TimeRuleView2.TimePart timePart = new TimeRuleView2.TimePart();
                timePart.startTime = (int) (bean.getBeginTime() - dayTime);
                timePart.endTime = (int) (bean.getEndTime() - dayTime);
                timePart.iotid = aliyunRecordFileList.getIotid();
                timePart.type = bean.getType();
                timePartList.add(timePart);
            }
        } catch (Exception e) {
        }
        return timePartList;
    }

    private List<TimeRuleView2.TimePart> formatBean(AliyunServiceResultBean result, int dayTime) {
        ArrayList<TimeRuleView2.TimePart> timePartList = new ArrayList<>();
        try {
            AliyunRecordFileList aliyunRecordFileList = (AliyunRecordFileList) result.getData();
            List<AliyunRecordFileList.TimeListBean> dataList = aliyunRecordFileList.getTimeList();
            for (AliyunRecordFileList.TimeListBean bean : dataList) {//将数据转为本地格式
                TimeRuleView2.TimePart timePart = new TimeRuleView2.TimePart();
                timePart.startTime = (int) (bean.getBeginTime() - dayTime);
                timePart.endTime = (int) (bean.getEndTime() - dayTime);
                timePart.iotid = aliyunRecordFileList.getIotid();
                timePart.type = bean.getType();
                timePartList.add(timePart);
            }
        } catch (Exception e) {
        }
        return timePartList;
    }

    public void clearMap() {//清空缓存的录像数据
        // All three caches are emptied together, so each day and month shown afterwards is fetched
        // from the device again.
        hasFileDayMap.clear();
        mFileDayMap.clear();
        timeSliceMap.clear();
    }

    /**
     * 首先判断“年、月”日期在Map中是否存在，如果存在直接返回，如果没有那么进行网络请求
     * @param iotId
     * @param year
     * @param month
     */
    public void queryRecordFileDay(String iotId, int year, int month){
        long monthPolymerization = MonthBinaryUtils.yearMonthPolymerization(year, month);
        Integer result = hasFileDayMap.get(monthPolymerization);
        if (result != null){
            // A cached result is posted with the same what, arg1 and arg2 as a fresh reply from
            // CallBack, so the fragment handles both the same way.
            LiveDataBusController.getInstance().sendBusMessage("MediaPVNewFragment", Message.obtain(null, 65618, year, month, result));
            return;
        }
        JSONObject serviceRequest = new JSONObject();//阿里云特有的传递参数信息
        try {
            serviceRequest.put("QueryYear", year);
            serviceRequest.put("QueryMonth", month);
            DeviceListController.getInstance().aliyunService(65618, iotId, "QueryRecordByMonth", serviceRequest, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 去掉MAP中相应日的录像数据
     * @param dayPolymerization
     */
    public void removeDayFileMap(long dayPolymerization){
        // Only the day's parts are dropped, and any pending slices for that day stay in
        // timeSliceMap. The next preQueryRecordList for the day finds nothing cached and sends a
        // fresh pre-query.
        mFileDayMap.remove(dayPolymerization);
    }
}
