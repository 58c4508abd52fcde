/*
 * Fetches a device's recorded-video index through DeviceListController.aliyunService and
 * Model.requestAliyun, caches it by month and by day, and forwards results on the bus to
 * "BallRemoteRecordFragment". Every request passes this object as its HttpResultCallBack, and
 * CallBack dispatches each reply on msg.what, which is the same code the request was sent with. A
 * day query first sends QueryRecordPrepare. Its reply leads either to one whole-day
 * QueryRecordTimeList query or to six four-hour slice queries. Each time-list reply becomes a list
 * of TimePart offsets stored in mFileDayMap under a year-month-day key. The zone, summer and
 * deviceInfoBean fields are read both when requests are built and when replies arrive, so the
 * setters shape every timestamp conversion.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunDevicePropertyBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTRequest;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.AliyunRecordFileList;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;
import com.ixvanor.seeeasyf.bean.PreQueryRecordListBean;
import com.ixvanor.seeeasyf.bean.QueryByMonthBean;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.AliyunErrorInfoUtils;
import com.ixvanor.seeeasyf.util.MonthBinaryUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基类录像viewModel
 *
 */
public class BallRemoteRecordBaseViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    //时区补偿
    String zone = "";
    //键:日期 值:录像
    private Map<Long, List<TimeRuleView2.TimePart>> mFileDayMap = new HashMap<>();
    /**
     * Last channel list from a successful ChannelStatus reply; null until then and again after
     * clearDataFor0nDestroyView.
     */
    private ChannelListInfoBean mChannelListInfoBean;
    //月份查询
    private Map<Long, Integer> hasFileDayMap = new HashMap<>();
    /**
     * Set through setDeviceBean. When it has a non-empty father device id, time-list replies add
     * summer back onto the echoed BeginTime before choosing the day.
     */
    DeviceInfoBean deviceInfoBean;
    //记录一天中的某个时间段有没有录像
    private Map<Long, Map<Integer, Integer>> timeSliceMap = new HashMap<>();
    /**
     * Start of the last day requested by preQueryRecordList, in epoch seconds. Slice replies
     * measure their offsets from this value, not from their own BeginTime.
     */
    private int startTime;
    /**
     * Seconds subtracted from StartTime and StopTime in the prepare request. It is 0 until
     * setSummer is called and goes back to 0 in clear.
     */
    private long summer = 0;

    //根据月份查询录像
    public void queryRecordFileDay(String iotId, int year, int month) {
        // Months are cached under the key from yearMonthPolymerization. A hit answers at once with
        // the same message shape the CallBack success path sends (arg1 year, arg2 month, obj the
        // query result).
        long l = MonthBinaryUtils.yearMonthPolymerization(year, month);
        Integer o = hasFileDayMap.get(l);
        if (o != null) {
            LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment",
                    Message.obtain(null, 65618, year, month,o));
        } else {
            // QueryYear and QueryMonth are read back from the echoed request in case 65618 to
            // rebuild the cache key, so these key names must stay in step with that case.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("QueryYear", year);
                jsonObject.put("QueryMonth", month);
                DeviceListController.getInstance().aliyunService(
                        65618,
                        iotId, "QueryRecordByMonth", jsonObject, BallRemoteRecordBaseViewModel.this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * time must split on '-' into at least three integers. It gives both the midnight timestamp
     * and the day key used by checkHasTimePart.
     */
    public void preQueryRecordList(String iotId, String time) {
        // The returned list is discarded. The call still parses time, so a malformed string throws
        // here before any request is sent.
        checkHasTimePart(time);
        long l = TimeUtils.dateToMillisecond(time);
        long s = l;
        // When a zone is set, the zone-aware conversion replaces the local one. The day boundary
        // then follows the configured zone rather than the phone's default.
        if (!TextUtils.isEmpty(zone)) {
            s = TimeUtils.dateToMillisecondHasZone(time, zone);
        }
        // Requests use epoch seconds. startTime keeps this value so that slice replies can compute
        // offsets from the same origin.
        int beginTime = (int) (s / 1000);
        this.startTime = beginTime;
        // The end is always exactly 86400 seconds after the start. For example, 1000000 gives
        // 1086400. Any summer shift is applied only inside the private overload.
        int oneDateEndTimeStampForSeconds = beginTime + 24 * 60 * 60 ;
        preQueryRecordList(iotId, beginTime, oneDateEndTimeStampForSeconds);
        // arg1 carries 65565, the time-list request code. Cases 65565 and 65698 later send what
        // 65593 with that same arg1.
        LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65592, 65565, 0));
    }

    //根据当天天数查询录像
    private void preQueryRecordList(String iotId, int beginTime, int endTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            // summer shifts both ends by the same amount. With summer 3600 and a day starting at
            // 1000000, StartTime is 996400 and StopTime is 1082800. The reply handler reads these
            // shifted values back, so the follow-up time-list queries use the shifted range too.
            jsonObject.put("StartTime", beginTime - summer);
            jsonObject.put("StopTime", endTime - summer);
            jsonObject.put("FileType", 99);
            DeviceListController.getInstance().aliyunService(
                    65699, iotId, "QueryRecordPrepare", jsonObject, BallRemoteRecordBaseViewModel.this);
        } catch (Exception e) {

        }
    }

    @Override
    public void CallBack(Message msg) {
        switch (msg.what) {
            case 65618: {
                ParcelablePoolObject o = (ParcelablePoolObject) msg.obj;
                Bundle data1 = o.getData();
                //成功返回QueryByMonthBean
                if (msg.arg1 == 0) {
                    QueryByMonthBean queryByMonthBean = data1.getParcelable("success_msg");
                    String ailyunServiceRequest = data1.getString("ailyunServiceRequest");
                    try {
                        // Year and month come from the echoed request rather than the reply body.
                        // Overlapping queries for different months therefore each land under their
                        // own cache key.
                        JSONObject jsonObject = new JSONObject(ailyunServiceRequest);
                        int year = jsonObject.getInt("QueryYear");
                        int month = jsonObject.getInt("QueryMonth");
                        int queryResult = queryByMonthBean.getQueryResult();
                        long l = MonthBinaryUtils.yearMonthPolymerization(year, month);
                        // Only successful replies are stored. A failed reply sends nothing and
                        // caches nothing, so the next queryRecordFileDay for that month goes to
                        // the network again.
                        hasFileDayMap.put(l, queryResult);
                        LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment",
                                Message.obtain(null, msg.what, year, month, queryResult));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // If the echoed request cannot be parsed, the fragment receives -1 for
                        // both year and month and no obj.
                        LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, msg.what, -1, -1));
                    }
                }
                break;
            }
            case 65699: {
                Bundle data2 = ((ParcelablePoolObject) msg.obj).getData();
                // -1 marks a time that could not be read from the echoed request, and it blocks
                // the follow-up query below.
                int beginTime = -1;
                int endTime = -1;
                String iotId = null;
                //msg.arg1 成功为0
                if (msg.arg1 == 0) {
                    String ailyunServiceRequest1 = data2.getString("ailyunServiceRequest");
                    iotId = data2.getString("iotId");
                    try {
                        JSONObject jsonObject = new JSONObject(ailyunServiceRequest1);
                        beginTime = jsonObject.getInt("StartTime");
                        endTime = jsonObject.getInt("StopTime");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PreQueryRecordListBean preQueryRecordListBean = data2.getParcelable("success_msg");
                    // A successful reply is expected to carry a PreQueryRecordListBean under
                    // "success_msg"; the value is used without a null check.
                    int needSlice = preQueryRecordListBean.getNeedSlice();
                    //查询当前天的时间轴  1需要用时间来切分  0不需要切分
                    if (needSlice == 1) {
                        // Slicing starts at the echoed StartTime, which is the summer-shifted day
                        // start. The return skips the whole-day query.
                        timeSliceQueryMap(iotId, beginTime);
                        return;
                    }
                    if (beginTime != -1 && endTime != -1) {
                        queryRecordList(iotId, beginTime, endTime);
                    }
                } else {
                    // A failed prepare reply still sends the unsliced whole-day query with the
                    // echoed range, so the day is requested either way.
                    String ailyunServiceRequest1 = data2.getString("ailyunServiceRequest");
                    iotId = data2.getString("iotId");
                    try {
                        JSONObject jsonObject = new JSONObject(ailyunServiceRequest1);
                        beginTime = jsonObject.getInt("StartTime");
                        endTime = jsonObject.getInt("StopTime");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (beginTime != -1 && endTime != -1) {
                        queryRecordList(iotId, beginTime, endTime);
                    }
                }
                break;
            }
            case 65565: {
                // Sent before the result is checked, so the fragment gets this notice on both
                // success and failure.
                LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65593, 65565, 0));
                Bundle data = ((ParcelablePoolObject) msg.obj).getData();
                String ailyunServiceRequest1;
                if (msg.arg1 == 0) {
                    ailyunServiceRequest1 = data.getString("ailyunServiceRequest");
                    String iotId1 = data.getString("iotId");
                    int beginTime1 = -1;
                    try {
                        JSONObject jsonObject = new JSONObject(ailyunServiceRequest1);
                        // BeginTime is the shifted value sent earlier (day start minus summer).
                        // For devices with a non-empty father id, summer is added back, so the
                        // offsets and the day key are measured from the unshifted start. For
                        // example, with summer 3600, a BeginTime of 996400 becomes 1000000.
                        beginTime1 = jsonObject.getInt("BeginTime");
                        if (deviceInfoBean != null) {
                            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
                                beginTime1+=summer;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AliyunRecordFileList aliyunRecordFileList = data.getParcelable("success_msg");
                    aliyunRecordFileList.setIotid(iotId1);
                    // getDayTime snaps beginTime1 to midnight of its calendar day in the
                    // configured zone. That midnight picks the cache key.
                    int dayTime = getDayTime(beginTime1);
                    // Offsets are seconds from beginTime1, and the list is sorted by TimePart's
                    // natural order before it is cached.
                    List<TimeRuleView2.TimePart> timeParts = formatBeanAliyunRecordFileList(aliyunRecordFileList, beginTime1);
                    Collections.sort(timeParts);
                    String zone;
                    // This local shadows the zone field and holds the date string of dayTime.
                    // splitDate then turns it into year, month and day for the key.
                    zone = TextUtils.isEmpty(this.zone)?TimeUtils.millisecondToDate(dayTime * 1000L):TimeUtils.millisecondToDateHasZone(dayTime * 1000L,this.zone);
                    int[] ints = splitDate(zone);
                    long l = MonthBinaryUtils.yearMonthDayPolymerization(ints[0], ints[1], ints[2]);
                    // A whole-day reply replaces whatever the day held, unlike slice replies,
                    // which append.
                    mFileDayMap.put(l, timeParts);
                    // arg1 carries beginTime1, the origin the offsets in timeParts were computed
                    // from.
                    LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65565, beginTime1, 0, timeParts));
                } else {
                    AliyunIoTResponse errorData = data.getParcelable("error_msg");
                    String text;
                    // Toast text is chosen in this order. A missing error object gives the generic
                    // failure string, and codes 6300 and 6205 give record_file_list_not_exsit.
                    // Other codes use AliyunErrorInfoUtils and fall back to the response's
                    // localized message when no text is found.
                    if (errorData == null) {
                        text = SeeApplication.getResourcesContext().getResources().getString(R.string.get_record_file_list_fail);
                    } else {
                        if (errorData.getCode() == 6300 || errorData.getCode() == 6205) {
                            text = SeeApplication.getResourcesContext().getResources().getString(R.string.record_file_list_not_exsit);
                        } else {
                            text = AliyunErrorInfoUtils.getAilyunErrorInfo(errorData.getCode());
                            if (TextUtils.isEmpty(text)) {
                                text = errorData.getLocalizedMsg();
                            }
                        }
                    }
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), text);
                }
                break;
            }
            case 65590: {
                Bundle timeData = ((ParcelablePoolObject) msg.obj).getData();
                if (msg.arg1 == 0) {
                    TimeSetBean timeSetBean = timeData.getParcelable("success_msg");

                    // msg.arg2 picks the branch. The value 2 notifies DeviceListNewFragment, shows
                    // a toast and relays what, arg1 and arg2 without the bean. Any other value
                    // relays the TimeSetBean as obj.
                    if (msg.arg2 == 2) {
                        //设置时间
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.time_set_success));
                        LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                    } else { //获取设备时间
                        LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65590, 0, 0, timeSetBean));
                    }
                } else {
                    // Failures only show a toast, and only when an error object is present. The
                    // fragment gets no message.
                    AliyunIoTResponse errorData = timeData.getParcelable("error_msg");
                    if (errorData != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorData);
                    }
                }
                break;
            }
            case 65568: {
                Bundle data3 = ((ParcelablePoolObject) msg.obj).getData();
                //成功返回 AliyunIoTResponse
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = data3.getParcelable("success_msg");
                    AliyunIoTRequest requeseData = data3.getParcelable("AliyunIoTRequest");
                    // The device id comes from the request params that updateDevicePropertyBean
                    // stored in the AliyunIoTRequest.
                    Map<String, Object> params = requeseData.getParams();
                    String iotId = (String) params.get("iotId");
                    String data1 = aliyunIoTResponse.getData();
                    DeviceInfoBean deviceInfo = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    // Properties are parsed only when the data string is non-empty, and they
                    // update the DeviceInfoBean that DeviceListController holds for this id. The
                    // fragment receives that bean, which may be null, on every successful reply.
                    if (!TextUtils.isEmpty(data1)) {
                        Gson gson = new Gson();
                        //获取大属性数据
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = gson.fromJson(data1, AliyunDevicePropertyBean.class);
                        //转为小属性数据
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        if (deviceInfo != null) {
                            deviceInfo.setDevicePropertyBean(devicePropertyBean);
                        }
                    }
                    AliyunIoTResponse error_msg = data3.getParcelable("error_msg");
                    Gson gson = new Gson();
                    gson.toJson(error_msg);
                    LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65568, 0, 0, deviceInfo));
                } else {
                    // The fail count travels in the request bundle. Each failure re-sends the same
                    // AliyunIoTRequest in a fresh pool object with the count raised by one.
                    // Starting from 0, that gives at most four sends in total: the first, then
                    // retries carrying 1, 2 and 3.
                    int failcount = data3.getInt("ailyun_request_failcount");
                    AliyunIoTRequest requeseData = data3.getParcelable("AliyunIoTRequest");
                    ParcelablePoolObject aliyunParcelablePoolObject = Model.peekInstance().getPoolObject();
                    Bundle requeseData1 = aliyunParcelablePoolObject.getData();

                    //重新请求3次
                    if (failcount < 3) {
                        // The pre-increment stores the raised count. Storing the old value would
                        // keep it at 0, and the retries would never stop.
                        requeseData1.putInt("ailyun_request_failcount", ++failcount);
                        requeseData1.putParcelable("AliyunIoTRequest", requeseData);
                        Message message2 = Message.obtain(null, 65568, 1, 0, aliyunParcelablePoolObject);
                        Model.peekInstance().requestAliyun(message2, BallRemoteRecordBaseViewModel.this);
                    }
                }
                break;
            }
            case 65698:
                // Locking on the class object runs slice replies one at a time across all
                // instances. This case merges into the plain HashMaps mFileDayMap and
                // timeSliceMap.
                synchronized (BallRemoteRecordBaseViewModel.class) {
                    LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65593, 65565, 0));
                    int beginTime2 = -1;
                    int requestBeginTime2 = -1;
                    if (msg.arg1 == 0) {
                        Bundle data4 = ((ParcelablePoolObject) msg.obj).getData();
                        String requeseData2 = data4.getString("ailyunServiceRequest");
                        String iotId2 = data4.getString("iotId");
                        try {
                            JSONObject jsonObject = new JSONObject(requeseData2);
                            // requestBeginTime2 keeps the value as sent, which is the
                            // pending-slice key. beginTime2 may then get summer added before it
                            // picks the day.
                            beginTime2 = jsonObject.getInt("BeginTime");
                            requestBeginTime2 = beginTime2;
                            if (deviceInfoBean != null) {
                                if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
                                    beginTime2+=summer;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AliyunRecordFileList resultData = data4.getParcelable("success_msg");
                        resultData.setIotid(iotId2);
                        int dayBeginTime = getDayTime(beginTime2);
                        // Offsets are measured from startTime, so all six slices of a day share
                        // one origin. For example, with startTime 1000000, a record beginning at
                        // 1014400 gets offset 14400.
                        List<TimeRuleView2.TimePart> timeParts2 = formatBeanAliyunRecordFileList(resultData, this.startTime);
                        String zone;
                        zone = TextUtils.isEmpty(this.zone)?TimeUtils.millisecondToDate(dayBeginTime * 1000L):TimeUtils.millisecondToDateHasZone(dayBeginTime * 1000L,this.zone);
                        int[] ints = splitDate(zone);
                        long l = MonthBinaryUtils.yearMonthDayPolymerization(ints[0], ints[1], ints[2]);
                        Map<Integer, Integer> integerIntegerMap = timeSliceMap.get(l);
                        if (integerIntegerMap != null) {
                            // The answered slice is no longer pending for that day. Its key is
                            // the BeginTime as sent, before any summer correction.
                            integerIntegerMap.remove(requestBeginTime2);
                        }
                        List<TimeRuleView2.TimePart> timeParts3 = mFileDayMap.get(l);
                        // A slice is appended to the day's existing list, which is then re-sorted.
                        // A missing or empty list is replaced by this slice's list. The fragment
                        // receives the merged list with startTime as arg1.
                        if (timeParts3 != null && timeParts3.size() > 0) {
                            timeParts3.addAll(timeParts2);
                            Collections.sort(timeParts3);
                            mFileDayMap.put(l, timeParts3);
                        } else {
                            timeParts3 = timeParts2;
                            mFileDayMap.put(l, timeParts3);
                        }
                        LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65698, startTime, 0, timeParts3));

                    } else {
                        Bundle data4 = ((ParcelablePoolObject) msg.obj).getData();
                        String requeseData2 = data4.getString("ailyunServiceRequest");
                        //错误数据
                        AliyunIoTResponse resultData = data4.getParcelable("error_msg");
                    }
                }
                break;
            //获取设备支持的通道数量
            case 65586: {
                // The 65593 notice goes out before the result check. Only a successful reply
                // stores the channel list and relays it.
                Bundle data2 = ((ParcelablePoolObject) msg.obj).getData();
                LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    mChannelListInfoBean = data2.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));
                }
                break;
            }
        }
    }



    /**
     * Turns each TimeListBean into a TimePart, tagged with the list's iotid and the bean's type.
     * The part's start and end are seconds relative to beginTime. Any exception stops the loop and
     * returns the parts built so far, and a null time list yields an empty list.
     */
    private List<TimeRuleView2.TimePart> formatBeanAliyunRecordFileList
            (AliyunRecordFileList aliyunRecordFileList, int beginTime) {
        List<TimeRuleView2.TimePart> partList = new ArrayList<>();
        try {
            List<AliyunRecordFileList.TimeListBean> timeLists = aliyunRecordFileList.getTimeList();
            for (AliyunRecordFileList.TimeListBean timeBean : timeLists) {
                TimeRuleView2.TimePart timePart = new TimeRuleView2.TimePart();
                // For example, beginTime 1000000 and a record from 1003600 to 1007200 give
                // startTime 3600 and endTime 7200. The long difference is cast to int.
                timePart.startTime = (int) (timeBean.getBeginTime() - beginTime);
                timePart.endTime = (int) (timeBean.getEndTime() - beginTime);
                timePart.iotid = aliyunRecordFileList.getIotid();
                timePart.type = timeBean.getType();
                partList.add(timePart);
                new StringBuilder().append(" =====timeBean.getBeginTime=====").append(timeBean.getBeginTime())
                        .append(" =====part.startTime=====").append(timePart.startTime);
            }
        } catch (Exception e) {

        }
        return partList;
    }

    /**
     * Formats the second timestamp with msecToString_ymd and parses that date string back to
     * milliseconds. This yields the start of the day containing it. Both steps use the configured
     * zone when one is set and the default otherwise; mixing the two would shift the result by the
     * zone offset.
     */
    private int getDayTime(int dayTime) {
        String dateText = "";
        if (TextUtils.isEmpty(zone)){
            dateText = TimeUtils.msecToString_ymd(dayTime * 1000L);
        }else {
            dateText = TimeUtils.msecToString_ymdHasZone(dayTime * 1000L, zone);
        }
        long l;
        if (!TextUtils.isEmpty(zone)) {
            l = TimeUtils.dateToMillisecondHasZone(dateText, zone);
        }else {
            l = TimeUtils.dateToMillisecond(dateText);
        }
        return (int) (l / 1000);
    }

    /**
     * Asks for at most 128 entries of type 99 over the range, and the reply arrives in case 65565.
     * That case reads BeginTime back from the echoed JSON, so the key name must match.
     */
    private void queryRecordList(String iotId, int beginTime, int endTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("BeginTime", beginTime);
            jsonObject.put("EndTime", endTime );
            jsonObject.put("QuerySize", 128);
            jsonObject.put("Type", 99);
            new StringBuilder().append("queryRecordList=").append(jsonObject.toString());
            DeviceListController.getInstance().aliyunService(
                    65565, iotId, "QueryRecordTimeList", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends six four-hour queries covering 24 hours from beginTime1. Each slice start is recorded
     * in timeSliceMap under the day key, so case 65698 can remove it when that slice answers. For
     * example, beginTime1 1000000 gives slices at 1000000, 1014400 and so on up to 1072000.
     */
    private  void timeSliceQueryMap(String iotId, int beginTime1){
        long l = beginTime1*1000L;
        String time = "";
        if (TextUtils.isEmpty(zone)){
            time = TimeUtils.millisecondToDate(l);
        }else {
            time = TimeUtils.millisecondToDateHasZone(l,zone);
        }
        int[] ints = splitDate(time);
        long yearMonthDay = MonthBinaryUtils.yearMonthDayPolymerization(ints[0], ints[1], ints[2]);


        for (int i = 0; i < 6; i++) {
           int timeSliceBeginTime = beginTime1 + i * 4 * 60 * 60;
            timeSliceQueryRecordList(iotId,timeSliceBeginTime);
            // The map is fetched and put back on every pass. On the first pass that put registers
            // the newly created map for the day.
            Map<Integer, Integer> integerIntegerMap = timeSliceMap.get(yearMonthDay);
            if (integerIntegerMap == null){
                integerIntegerMap = new HashMap<>();
            }
            integerIntegerMap.put(timeSliceBeginTime,timeSliceBeginTime);
            timeSliceMap.put(yearMonthDay, integerIntegerMap);
        }
    }

    private void timeSliceQueryRecordList(String iotId, int beginTime) {
        // Each slice spans 14400 seconds. Its reply comes back under 65698 rather than 65565,
        // which is why slice results are appended instead of replacing the day.
        int endTime = beginTime + 4 * 60 * 60;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("BeginTime", beginTime);
            jsonObject.put("EndTime", endTime);
            jsonObject.put("QuerySize", 128);
            jsonObject.put("Type", 99);
            new StringBuilder().append("timeSliceQueryRecordList=").append(jsonObject.toString());
            DeviceListController.getInstance().aliyunService(
                    65698, iotId, "QueryRecordTimeList", jsonObject, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void clearDataFor0nDestroyView() {
        // Only zone and the channel list are reset here. summer, deviceInfoBean and the three
        // caches remain until clear and clearMap are called.
        zone = "";
        this.mChannelListInfoBean = null;
    }

    public void clearMap() {
        // Empties all three caches. Later month queries then go to the network, and day lists
        // start from nothing.
        hasFileDayMap.clear();
        mFileDayMap.clear();
        timeSliceMap.clear();
    }


    public List<TimeRuleView2.TimePart> checkHasTimePart(String date) {
        // The default type 99 falls to the final else of the two-argument overload, so every
        // cached part of the day is returned.
        return checkHasTimePart(date,99);
    }

    public void removeDayFileMap(long y) {
        // y must be a key built by MonthBinaryUtils.yearMonthDayPolymerization, the same form used
        // when day lists are stored.
        mFileDayMap.remove(y);
    }

    public List<TimeRuleView2.TimePart> checkHasTimePart(String date, int type) {
        // Filters the day's cached parts by type. Type 1 uses hasAlarm, 0 uses hasTiming, 3 uses
        // hasMd and 4 uses hasAi, and each keeps parts whose check is above -1. Any other type
        // returns all parts. The result is a new list holding the same TimePart objects, and a day
        // with no entry gives an empty list.
        int[] ints = splitDate(date);
        long yearMonthDayPolymerization = MonthBinaryUtils.yearMonthDayPolymerization(ints[0], ints[1], ints[2]);
        List<TimeRuleView2.TimePart> list = new ArrayList<>();
        if (mFileDayMap.get(yearMonthDayPolymerization) != null) {
            if (type == 1) {
                List<TimeRuleView2.TimePart> timeParts6 = mFileDayMap.get(yearMonthDayPolymerization);
                if (timeParts6 != null) {
                    for (TimeRuleView2.TimePart timePart2 : timeParts6) {
                        if (timePart2.hasAlarm() > -1) {
                            list.add(timePart2);
                        }
                    }
                }
            } else if (type == 0) {
                List<TimeRuleView2.TimePart> timeParts6 = mFileDayMap.get(yearMonthDayPolymerization);
                if (timeParts6 != null) {
                    for (TimeRuleView2.TimePart timePart2 : timeParts6) {
                        if (timePart2.hasTiming() > -1) {
                            list.add(timePart2);
                        }
                    }
                }
            } else if (type == 3) {
                List<TimeRuleView2.TimePart> timeParts6 = mFileDayMap.get(yearMonthDayPolymerization);
                if (timeParts6 != null) {
                    for (TimeRuleView2.TimePart timePart2 : timeParts6) {
                        if (timePart2.hasMd() > -1) {
                            list.add(timePart2);
                        }
                    }
                }
            } else if (type == 4) {
                List<TimeRuleView2.TimePart> timeParts6 = mFileDayMap.get(yearMonthDayPolymerization);
                if (timeParts6 != null) {
                    for (TimeRuleView2.TimePart timePart2 : timeParts6) {
                        if (timePart2.hasAi() > -1) {
                            list.add(timePart2);
                        }
                    }

                }
            } else {
                list.addAll(mFileDayMap.get(yearMonthDayPolymerization));
            }
        }
        new StringBuilder().append("====list====").append(list.toString());
        return list;
    }

    public void getChannelInfo(String iotId) {
        // The ChannelStatus reply is handled in case 65586. That case stores the list that
        // getChannelListInfoBean returns, which stays null until a successful reply arrives.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586, iotId, "ChannelStatus", jsonObject, this);
    }

    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }

    /**
     * 时间设置，结果返回到{@link LiveDataBusController }
     */
    public void getTimeSet(String iotId, int TimeSetMethod) {
        // Method is sent unchanged. The reply in case 65590 branches on msg.arg2, not on this
        // value.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", TimeSetMethod);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65590, iotId, "TimeConfig", jsonObject, BallRemoteRecordBaseViewModel.this);
    }

    public int[] splitDate(String date) {
        // Reads the first three '-'-separated parts as integers, in order, and ignores any later
        // parts. Fewer than three parts throws ArrayIndexOutOfBoundsException, and a non-numeric
        // part throws NumberFormatException.
        String[] split = date.split("-");
        int[] list = {0, 0, 0};
        list[0] = Integer.parseInt(split[0]);
        list[1] = Integer.parseInt(split[1]);
        list[2] = Integer.parseInt(split[2]);
        return list;
    }


    public void setZone(int zoneOffset) {
        // A non-empty zone string switches every date conversion in this class to the zone-aware
        // TimeUtils variants.
        zone = TimeUtils.offsetToZone(zoneOffset);
    }

    public void setDeviceBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public void setSummer(long summer){
        // Seconds. The value is subtracted in the prepare request and, for devices with a father
        // id, added back to the echoed BeginTime.
        this.summer = summer;
    }

    public long getSummer() {
        return summer;
    }

    public void clear() {
        // Resets summer and the device only. zone and the caches keep their values.
        this.summer = 0;
        this.deviceInfoBean = null;
    }

    public void updateDevicePropertyBean(String mDeviceId) {
        // Builds a property-get request for the path "/thing/properties/get" over HTTPS with
        // iotAuth and stores it in a pooled bundle with fail count 0. It is sent under 65568
        // through Model.requestAliyun, and case 65568 handles the reply and up to three retries.
        ParcelablePoolObject aliyunParcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle requeseData1 = aliyunParcelablePoolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/thing/properties/get");
        aliyunIoTRequest.setAPIVersion("1.0.2");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        Map<String, Object> params = aliyunIoTRequest.getParams();
        params.put("iotId", mDeviceId);

        requeseData1.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        requeseData1.putInt("ailyun_request_failcount", 0);
        Message message2 = Message.obtain(null, 65568, 1, 0, aliyunParcelablePoolObject);
        Model.peekInstance().requestAliyun(message2, BallRemoteRecordBaseViewModel.this);
    }

    public List<TimeRuleView2.TimePart> getTimePartForChangeVideoType(String date, int type) {
        // Applies the same filters as checkHasTimePart for types 1, 0, 3 and 4. Type 99 here keeps
        // a part when any of hasAi, hasMd or hasAlarm is above -1, so parts matched only by
        // hasTiming are left out. Any other type returns every part, and a day missing from the
        // cache gives an empty list.
        int[] ints = splitDate(date);
        long yearMonthDayPolymerization = MonthBinaryUtils.yearMonthDayPolymerization(ints[0], ints[1], ints[2]);
        List<TimeRuleView2.TimePart> list = new ArrayList<>();
        List<TimeRuleView2.TimePart> partList = mFileDayMap.get(yearMonthDayPolymerization);
        if (partList != null) {
            if (type == 1) {
                for (TimeRuleView2.TimePart timePart : partList) {
                    if (timePart.hasAlarm() > -1) {
                        list.add(timePart);
                    }
                }
            } else if (type == 0) {
                for (TimeRuleView2.TimePart timePart : partList) {
                    if (timePart.hasTiming() > -1) {
                        list.add(timePart);
                    }
                }
            } else if (type == 3) {
                for (TimeRuleView2.TimePart timePart : partList) {
                    if (timePart.hasMd() > -1) {
                        list.add(timePart);
                    }
                }
            } else if (type == 4) {
                for (TimeRuleView2.TimePart timePart : partList) {
                    if (timePart.hasAi() > -1) {
                        list.add(timePart);
                    }
                }
            } else if (type == 99) {
                for (TimeRuleView2.TimePart timePart : partList) {
                    if (timePart.hasAi() > -1 || timePart.hasMd() > -1 || timePart.hasAlarm() > -1) {
                        list.add(timePart);
                    }
                }
            } else {
                list.addAll(mFileDayMap.get(yearMonthDayPolymerization));
            }
        }
        return list;
    }
}
