/*
 * Queries a device's remote recordings through DeviceListController and Model and receives every
 * reply in CallBack, branching on the message code each request was sent with. A day query starts
 * in preQueryRecordList, which stores the day start and sends a prepare request. Its reply either
 * stops because there are no files, splits the day into six 4-hour slice queries, or sends one
 * list query over the whole range. List replies become TimePart offsets that are cached per day
 * and posted to the fragments through LiveDataBusController. The same callback caches month
 * results and channel info, retries device property reads and handles time configuration.
 * timeZone, summer and deviceBean are read both when requests are built and when replies are
 * converted, so they should be set before a query starts.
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
 * Passes itself as the HttpResultCallBack on every request, so network results reach listeners as
 * LiveDataBusController messages rather than as return values.
 */
public class RemoteRecordBaseViewModel extends BaseFragmentViewModel implements HttpResultCallBack {


    /**
     * Start of the selected day in epoch seconds, set by the public preQueryRecordList. Slice
     * replies (65698) subtract it from file times, and the 65565 branch shadows it with a local of
     * the same name.
     */
    private int startTime;
    /**
     * Month results from QueryRecordByMonth, keyed by
     * MonthBinaryUtils.yearMonthPolymerization(year, month). A hit lets queryRecordFileDay answer
     * without a request.
     */
    private Map<Long, Integer> hasFileDayMap = new HashMap<>();
    /**
     * Sorted time parts per day, keyed by yearMonthDayPolymerization of the day's date. Full list
     * replies replace an entry, while slice replies append to it.
     */
    private Map<Long, List<TimeRuleView2.TimePart>> mFileDayMap = new HashMap<>();
    /**
     * Per day key, the begin times of slice queries already sent. timeSliceQueryMap adds six
     * entries and each successful 65698 reply removes one.
     */
    private Map<Long, Map<Integer, Integer>> timeSliceMap = new HashMap<>();

    /**
     * Empty means every date conversion uses the default zone; setZone fills it.
     */
    String timeZone = "";  //时区偏移

    /**
     * Seconds subtracted from query bounds before sending and added back to reply BeginTime values
     * for devices with a father device id. A value of 0 leaves all times unchanged.
     */
    private long summer = 0;

    private ChannelListInfoBean mChannelListInfoBean;


    /**
     * msg.obj is cast to ParcelablePoolObject in every branch, and msg.arg1 equal to 0 is treated
     * as success. Codes not listed fall through and are ignored.
     */
    @Override
    public void CallBack(Message msg) {
        switch (msg.what) {
            case 65565: {
                // Sent before the result is checked, so listeners get 65593 on both success and
                // failure.
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",
                        Message.obtain(null,
                                65593,
                                msg.what,
                                0));
                int resultCode = msg.arg1;
                Bundle data = ((ParcelablePoolObject) (msg.obj)).getData();
                if (resultCode == 0) {
                    String ailyunServiceRequest = data.getString("ailyunServiceRequest");
                    String iotId = data.getString("iotId");
                    // Stays -1 if the echoed request JSON cannot be parsed.
                    int startTime = -1;
                    try {
                        JSONObject object = new JSONObject(ailyunServiceRequest);
                        startTime = object.getInt("BeginTime");
                        // BeginTime echoes the sent value, which preQueryRecordList lowered by
                        // summer. For devices with a father device id it is raised again here; for
                        // example, a day start of 86400 with summer 3600 was sent as 82800 and
                        // returns to 86400.
                        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getFatherDeviceId())) {
                            startTime = (int) (startTime + summer);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Read without a null check. The iotId is stamped on the list so each TimePart
                    // built from it carries the device id.
                    AliyunRecordFileList aliyunRecordFileList =
                            data.getParcelable("success_msg");
                    aliyunRecordFileList.setIotid(iotId);
                    // Midnight of the day containing startTime. It only serves to build the date
                    // string whose three fields form the cache key.
                    int dayTime = getDayTime(startTime);

                    // Offsets are relative to startTime, so a file beginning 600 seconds after it
                    // gets a startTime of 600.
                    List<TimeRuleView2.TimePart> timeParts =
                            formatBeanAliyunRecordFileList(aliyunRecordFileList, startTime);


                    Collections.sort(timeParts);

                    String date;
                    if (TextUtils.isEmpty(timeZone)) {
                        date = TimeUtils.millisecondToDate((long) dayTime * 1000);
                    } else {
                        date = TimeUtils.millisecondToDateHasZone((long) dayTime * 1000, timeZone);
                    }

                    int[] ints = splitDate(date);

                    long l = MonthBinaryUtils.yearMonthDayPolymerization(ints[0], ints[1], ints[2]);
                    // Replaces any cached parts for the day, unlike the slice branch, which
                    // appends.
                    mFileDayMap.put(l, timeParts);
                    new StringBuilder().append("=====l=====").append(l).append("=====startTime=====").append(startTime)
                            .append("=====timeParts=====").append(timeParts.toString());
                    // arg1 is the base the offsets were computed from. obj is the same list
                    // instance stored in mFileDayMap, so later changes to one show in the other.
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null,
                            65565, startTime, 0, timeParts));
                } else {
                    AliyunIoTResponse error_msg = data.getParcelable("error_msg");
                    String toastStr = "";
                    // Fallback order: a generic failure text when there is no error object, and a
                    // shared not-exist text for codes 6205 and 6300. Any other code uses the
                    // mapped AliyunErrorInfoUtils text, or the reply's localized message when that
                    // mapping is empty.
                    if (error_msg == null) {
                        toastStr = SeeApplication.getResourcesContext().getResources().getString(R.string.get_record_file_list_fail);

                    } else if (error_msg.getCode() == 6205 || error_msg.getCode() == 6300) {
                        toastStr = SeeApplication.getResourcesContext().getResources().getString(R.string.record_file_list_not_exsit);
                    } else {
                        toastStr = AliyunErrorInfoUtils.getAilyunErrorInfo(error_msg.getCode());
                        if (TextUtils.isEmpty(toastStr))
                            toastStr = error_msg.getLocalizedMsg();
                    }

                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), toastStr);
                }
                break;
            }
            case 65568: {
                // On success, the property JSON is parsed into a DevicePropertyBean and attached
                // to the cached DeviceInfoBean for the iotId echoed in the request. That bean,
                // possibly null, is posted even when the data is empty.
                Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
                int resultCode = msg.arg1;
                if (resultCode == 0) {
                    AliyunIoTResponse aliyunResponse = bundle.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = (AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                    String data = aliyunResponse.getData();
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        AliyunDevicePropertyBean aliyunDevicePropertyBean =
                                gson.fromJson(data, AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        if (deviceInfoBean != null)
                            deviceInfoBean.setDevicePropertyBean(devicePropertyBean);
                    }
                    AliyunIoTResponse errorResult = bundle.getParcelable("error_msg");
                    Gson gson = new Gson();
                    gson.toJson(errorResult);


                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",
                            Message.obtain(null,
                                    65568,
                                    0,
                                    0,
                                    deviceInfoBean));
                } else {
                    // Each failure resends the same request in a fresh pool object with the count
                    // raised by one while the count is below 3. Starting from 0 in
                    // updateDevicePropertyBean, attempts run with counts 0, 1, 2 and 3, four in
                    // all, after which nothing is sent or reported.
                    int failCount = bundle.getInt("ailyun_request_failcount");
                    AliyunIoTRequest aliyunIoTRequest = (AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest");
                    ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                    // The failed request was read from the old bundle first, which is why this
                    // reassignment can only come after that read.
                    bundle = poolObject.getData();
                    if (failCount < 3) {
                        bundle.putInt("ailyun_request_failcount", failCount + 1);
                        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
                        Message message = Message.obtain(null,
                                65568,
                                1,
                                0,
                                poolObject);
                        Model.peekInstance().requestAliyun(message, this);

                    }
                }
                break;
            }
            case 65590: {
                Bundle data = ((ParcelablePoolObject) msg.obj).getData();
                int resultCode = msg.arg1;
                if (resultCode == 0) {
                    TimeSetBean timeSetBean = data.getParcelable("success_msg");
                    // Only an arg2 of 2 also notifies DeviceListNewFragment and shows a success
                    // toast. Any other value just forwards the TimeSetBean.
                    if (msg.arg2 == 2) {
                        LiveDataBusController.getInstance().sendBusMessage(
                                "DeviceListNewFragment",
                                Message.obtain(null, 69641));
                        ToastUtils.getToastUtils()
                                .showToast(AApplication.getInstance(),
                                        SeeApplication.getResourcesContext().getResources().getString(R.string.time_set_success));

                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",
                                Message.obtain(null, msg.what, msg.arg1, msg.arg2));

                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",
                                Message.obtain(null, 65590, 0, 0, timeSetBean));
                    }


                } else {
                    // Failures are reported only by toast, and only when an error object is
                    // present.
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;
            }
            case 65586: {
                Bundle data = ((ParcelablePoolObject) msg.obj).getData();
                // This branch posts to RemoteRecordBaseFragment rather than RemoteRecordFragment,
                // again before checking the result.
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordBaseFragment",
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // Kept so getChannelListInfoBean can return it later.
                    // clearDataFor0nDestroyView resets it.
                    mChannelListInfoBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage(
                            "RemoteRecordBaseFragment",
                            Message.obtain(null,
                                    65586,
                                    0,
                                    0,
                                    mChannelListInfoBean));
                }
                break;
            }
            case 65618: {
                Bundle data = ((ParcelablePoolObject) msg.obj).getData();
                if (msg.arg1 == 0) {
                    QueryByMonthBean queryByMonthBean = data.getParcelable("success_msg");
                    String ailyunServiceRequest = data.getString("ailyunServiceRequest");
                    try {
                        JSONObject object = new JSONObject(ailyunServiceRequest);
                        // Year and month come from the echoed request, matching the key
                        // queryRecordFileDay looks up.
                        int queryYear = object.getInt("QueryYear");
                        int queryMonth = object.getInt("QueryMonth");
                        long l = MonthBinaryUtils.yearMonthPolymerization(queryYear, queryMonth);
                        hasFileDayMap.put(l, queryByMonthBean.getQueryResult());
                        LiveDataBusController.getInstance()
                                .sendBusMessage("RemoteRecordFragment", Message.obtain(null, msg.what, queryYear,
                                        queryMonth, Integer.valueOf(queryByMonthBean.getQueryResult())));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse failure nothing is cached, and listeners get -1 for both year
                        // and month.
                        LiveDataBusController.getInstance()
                                .sendBusMessage("RemoteRecordFragment", Message.obtain(null, msg.what, -1, -1));
                    }


                }
                break;
            }
            case 65699: {
                Bundle data = ((ParcelablePoolObject) msg.obj).getData();
                // Bounds come from the echoed prepare request, so they already include the summer
                // subtraction.
                String ailyunServiceRequest = data.getString("ailyunServiceRequest");
                String iotId = data.getString("iotId");
                int beginTime = -1;
                int endTime = -1;
                try {
                    JSONObject object = new JSONObject(ailyunServiceRequest);
                    beginTime = object.getInt("StartTime");
                    endTime = object.getInt("StopTime");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (msg.arg1 == 0) {
                    PreQueryRecordListBean preQueryRecordListBean = data.getParcelable("success_msg");
                    // With no files, the user is notified and the return leaves CallBack at once.
                    if (preQueryRecordListBean.getFileTotalCount() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                                SeeApplication.getResourcesContext().getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        LiveDataBusController.getInstance()
                                .sendBusMessage("RemoteRecordFragment",
                                        Message.obtain(null, 65593, 65565, 0));
                        return;
                    }
                    // When slicing is requested, the day is fetched as six 14400-second windows
                    // starting at beginTime, and endTime is not used on this path.
                    if (preQueryRecordListBean.getNeedSlice() == 1) {
                        timeSliceQueryMap(iotId, beginTime);
                        return;
                    }

                    if (beginTime == -1 || endTime == -1) {
                        return;
                    }
                    queryRecordList(iotId, beginTime, endTime);

                } else {
                    // A failed prepare still falls back to one list query over the same bounds,
                    // provided both were parsed.
                    if (beginTime == -1 || endTime == -1) {
                        return;
                    }
                    queryRecordList(iotId, beginTime, endTime);

                }
                break;
            }
            case 65698: {//时间片 各14400 查询
                // Synchronizing on the class serializes this block across all instances, so slice
                // replies handled on different threads merge into a day's list one at a time.
                synchronized (RemoteRecordBaseViewModel.class) {
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",
                            Message.obtain(null,
                                    65593,
                                    65565,
                                    0));
                    if (msg.arg1 == 0) {
                        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
                        String ailyunServiceRequest = data.getString("ailyunServiceRequest");
                        String iotId = data.getString("iotId");
                        // requestBeginTime keeps the raw value for the timeSliceMap removal.
                        // startTime, possibly raised by summer, only selects the day.
                        int startTime = -1;
                        int requestBeginTime = -1;
                        try {
                            JSONObject object = new JSONObject(ailyunServiceRequest);
                            startTime = object.getInt("BeginTime");
                            requestBeginTime = startTime;
                            if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getFatherDeviceId()))
                                startTime = (int) (startTime + summer);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        AliyunRecordFileList aliyunRecordFileList = data.getParcelable("success_msg");

                        aliyunRecordFileList.setIotid(iotId);

                        int dayTime = getDayTime(startTime);
                        // Unlike the full-list branch, offsets here use the field startTime from
                        // preQueryRecordList, so all six slices share one base.
                        List<TimeRuleView2.TimePart> timeParts = formatBeanAliyunRecordFileList(aliyunRecordFileList, this.startTime);
                        String date = TextUtils.isEmpty(timeZone) ? TimeUtils.millisecondToDate((long) dayTime * 1000)
                                : TimeUtils.millisecondToDateHasZone((long) dayTime * 1000, timeZone);
                        int[] ints = splitDate(date);

                        long l1 = MonthBinaryUtils.yearMonthDayPolymerization(ints[0], ints[1], ints[2]);
                        Map<Integer, Integer> integerIntegerMap = timeSliceMap.get(l1);
                        // The key removed is the reply's BeginTime as sent, before any summer
                        // correction applied above.
                        if (integerIntegerMap != null)
                            integerIntegerMap.remove(requestBeginTime);

                        List<TimeRuleView2.TimePart> timeParts1 = mFileDayMap.get(l1);
                        // A non-empty cached list gets the slice appended and is re-sorted, so
                        // replies may arrive in any order. A missing or empty entry is replaced by
                        // this slice.
                        if (timeParts1 != null && timeParts1.size() > 0) {
                            timeParts1.addAll(timeParts);
                            Collections.sort(timeParts1);
                            mFileDayMap.put(l1, timeParts1);
                        } else {
                            mFileDayMap.put(l1, timeParts);
                        }
                        new StringBuilder().append("====this.startTime====").append(this.startTime);
                        // Posts the whole merged list for the day, not only this slice.
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null,
                                msg.what, this.startTime, 0, mFileDayMap.get(l1)));

                    } else {
                        ParcelablePoolObject poolObject1 = (ParcelablePoolObject) msg.obj;
                        Bundle data1 = poolObject1.getData();
                        data1.getString("ailyunServiceRequest");
                        AliyunIoTResponse aliyunResponse = data1.getParcelable("error_msg");
                    }
                }
                break;
            }
        }

    }

    /**
     * Converts each file's absolute begin and end seconds into offsets from startTime, keeping
     * iotid and type. For example, begin 90000 and end 90600 with a startTime of 86400 give 3600
     * to 4200. Any exception, including a null time list, is swallowed and the parts built so far
     * are returned, so the result is never null.
     */
    private List<TimeRuleView2.TimePart> formatBeanAliyunRecordFileList(AliyunRecordFileList aliyunRecordFileList, int startTime) {
        List<TimeRuleView2.TimePart> timeParts = new ArrayList<>();

        try {

            List<AliyunRecordFileList.TimeListBean> timeList = aliyunRecordFileList.getTimeList();
            for (AliyunRecordFileList.TimeListBean timeBean : timeList) {
                TimeRuleView2.TimePart timePart = new TimeRuleView2.TimePart();
                timePart.startTime = (int) (timeBean.getBeginTime() - startTime);
                timePart.endTime = (int) (timeBean.getEndTime() - startTime);
                timePart.iotid = aliyunRecordFileList.getIotid();
                timePart.type = timeBean.getType();
                timeParts.add(timePart);
                new StringBuilder().append(" =====timeBean.getBeginTime=====").append(timeBean.getBeginTime())
                        .append(" =====part.startTime=====").append(timePart.startTime);

            }

        } catch (Exception e) {
        }
        return timeParts;
    }

    @Override
    public void clearDataFor0nDestroyView() {
        timeZone = "";
        mChannelListInfoBean = null;
    }

    /**
     * 时间轴查询
     *
     * @param iotId
     * @param startTime
     */
    private void timeSliceQueryMap(String iotId, int startTime) {
        String date;
        if (TextUtils.isEmpty(timeZone)) {
            date = TimeUtils.millisecondToDate((long) startTime * 1000);
        } else {
            date = TimeUtils.millisecondToDateHasZone((long) startTime * 1000, timeZone);
        }

        int[] ints = splitDate(date);

        // Day key for startTime, computed in timeZone when one is set.
        long l = MonthBinaryUtils.yearMonthDayPolymerization(ints[0], ints[1], ints[2]);

        // Windows are 4*60*60 = 14400 seconds long. With a startTime of 100000 they begin at
        // 100000, 114400, 128800, 143200, 157600 and 172000, and the last ends at 186400, exactly
        // 86400 after the start.
        for (int i = 0; i < 6; i++) {
            int startTimeT = startTime + i * 4 * 60 * 60;
            timeSliceQueryRecordList(iotId, startTimeT);
            Map<Integer, Integer> integerIntegerMap = timeSliceMap.get(l);
            if (integerIntegerMap == null)
                integerIntegerMap = new HashMap<>();
            // The window's begin time serves as both key and value. The 65698 reply removes it by
            // the BeginTime it echoes.
            integerIntegerMap.put(startTimeT, startTimeT);
            timeSliceMap.put(l, integerIntegerMap);
        }
    }

    /**
     * 设置时区偏移量
     *
     * @param zoneOffset
     */
    public void setZone(int zoneOffset) {
        // Affects only later conversions; day keys already cached are not recomputed.
        this.timeZone = TimeUtils.offsetToZone(zoneOffset);
    }

    /**
     * 查询远程录像列表
     *
     * @param iotId
     * @param date
     */
    public void preQueryRecordList(String iotId, String date) {
        List<TimeRuleView2.TimePart> timeParts = checkHasTimePart(date);
        // Midnight of the date in the default zone, replaced by the timeZone conversion when a
        // zone is set.
        long l = TimeUtils.dateToMillisecond(date);


        if (!TextUtils.isEmpty(timeZone))
            l = TimeUtils.dateToMillisecondHasZone(date, timeZone);

        // Stored in the field so slice replies use this day start as their offset base. The end is
        // 86400 seconds later.
        startTime = (int) (l / 1000);
        int endTime = 60 * 60 * 24 + startTime;

        preQueryRecordList(iotId, startTime, endTime);

        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",
                Message.obtain(null, 65592,
                        65565, 0));

    }

    /**
     * 根据天时间查询当天图片和录像文件
     *
     * @param iotId
     * @param startTime
     * @param endTime
     */
    private void preQueryRecordList(String iotId, int startTime, int endTime) {
        try {
            JSONObject object = new JSONObject();
            // summer is subtracted here for every device, but replies add it back only for devices
            // with a father device id. The reply arrives as 65699.
            object.put("StartTime", startTime - summer);
            object.put("StopTime", endTime - summer);
            object.put("FileType", 99);
            DeviceListController.getInstance().aliyunService(65699,
                    iotId,
                    "QueryRecordPrepare",
                    object,
                    this);
        } catch (Exception e) {

        }
    }

    /**
     * 查询远程录像列表时间轴切片查询
     *
     * @param iotId
     * @param startTime
     */
    private void timeSliceQueryRecordList(String iotId, int startTime) {
        // Each window asks for at most 128 entries. Replies arrive as 65698, so they are merged
        // into the day rather than replacing it.
        int endTime = startTime + 4 * 60 * 60;
        try {
            JSONObject object = new JSONObject();
            object.put("BeginTime", startTime);
            object.put("EndTime", endTime);
            object.put("QuerySize", 128);
            object.put("Type", 99);
            new StringBuilder().append("timeSliceQueryRecordList=").append(object.toString());
            DeviceListController.getInstance().aliyunService(65698,
                    iotId,
                    "QueryRecordTimeList",
                    object,
                    this);
        } catch (Exception e) {

        }
    }

    /**
     * 根据时间查询录像列表 调用前需进行时区转换
     *
     * @param iotId
     * @param startTime
     * @param endTime
     */
    private void queryRecordList(String iotId, int startTime, int endTime) {
        // Same body as a slice query, but reply code 65565 makes the result replace the day's
        // cached list.
        try {
            JSONObject object = new JSONObject();
            object.put("BeginTime", startTime);
            object.put("EndTime", endTime);
            object.put("QuerySize", 128);
            object.put("Type", 99);
            new StringBuilder().append("queryRecordList=").append(object.toString());
            DeviceListController.getInstance().aliyunService(65565,
                    iotId,
                    "QueryRecordTimeList",
                    object,
                    this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询按月录像R标记
     *
     * @param iotId
     * @param queryYear
     * @param queryMonth
     */
    public void queryRecordFileDay(String iotId, int queryYear, int queryMonth) {


        long l = MonthBinaryUtils.yearMonthPolymerization(queryYear, queryMonth);
        Integer integer = hasFileDayMap.get(l);

        // A cached month is posted at once, in the same message shape as the 65618 success path.
        if (integer != null) {
            LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment",
                    Message.obtain(null,
                            65618,
                            queryYear,
                            queryMonth,
                            integer));
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("QueryYear", queryYear);
            object.put("QueryMonth", queryMonth);

            DeviceListController.getInstance().aliyunService(65618,
                    iotId,
                    "QueryRecordByMonth",
                    object, this);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 时间校准
     *
     * @param iotId
     * @param method
     */
    public void getTimeSet(String iotId, int method) {
        JSONObject object = new JSONObject();
        try {
            // A JSON failure is only logged, and the request is still sent with whatever the
            // object holds.
            object.put("Method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DeviceListController.getInstance().aliyunService(65590,
                iotId,
                "TimeConfig",
                object,
                this);
    }

    /**
     * 获取通道信息
     *
     * @param iotId
     */
    public void getChannelInfo(String iotId) {
        JSONObject object = new JSONObject();
        try {
            // Mode is fixed at 0. As in getTimeSet, the request goes out even if filling the
            // object fails, and the reply arrives as 65586.
            object.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DeviceListController.getInstance().aliyunService(65586,
                iotId,
                "ChannelStatus",
                object,
                this);

    }

    /**
     * 解析日期
     *
     * @return
     */
    public int[] splitDate(String date) {
        // Expects at least three dash-separated integer fields and returns them as year, month and
        // day. Fewer fields throw ArrayIndexOutOfBoundsException and non-numeric ones throw
        // NumberFormatException; neither is caught here.
        String[] split = date.split("-");
        int[] ints = new int[]{0, 0, 0};
        ints[0] = Integer.parseInt(split[0]);
        ints[1] = Integer.parseInt(split[1]);
        ints[2] = Integer.parseInt(split[2]);
        return ints;
    }

    /**
     * 查询指定日期有录像文件的时间段
     *
     * @param date
     * @return
     */
    public List<TimeRuleView2.TimePart> checkHasTimePart(String date) {
        // Type 99 reaches the final else of the two-argument overload, so every cached part of the
        // day is returned.
        return checkHasTimePart(date, 99);
    }

    /**
     * For type 99 this differs from checkHasTimePart: a part is kept only if at least one of the
     * four has* results is above -1. Unknown types return every part. The result is a new list
     * holding the cached TimePart objects themselves, and an uncached day gives an empty list.
     */
    public List<TimeRuleView2.TimePart> getTimePartForChangeVideoType(String date, int videoType) {
        int[] ints = splitDate(date);

        long l = MonthBinaryUtils.yearMonthDayPolymerization(ints[0], ints[1], ints[2]);
        List<TimeRuleView2.TimePart> list = new ArrayList<>();
        List<TimeRuleView2.TimePart> timeParts = mFileDayMap.get(l);
        if (timeParts != null) {
            if (videoType == 1) {
                for (TimeRuleView2.TimePart part : timeParts) {
                    if (part.hasAlarm() > -1) {
                        list.add(part);
                    }
                }
            } else if (videoType == 0) {
                for (TimeRuleView2.TimePart part : timeParts) {
                    if (part.hasTiming() > -1) {
                        list.add(part);
                    }
                }
            } else if (videoType == 3) {
                for (TimeRuleView2.TimePart part : timeParts) {
                    if (part.hasMd() > -1) {
                        list.add(part);
                    }
                }
            } else if (videoType == 4) {
                for (TimeRuleView2.TimePart part : timeParts) {
                    if (part.hasAi() > -1) {
                        list.add(part);
                    }
                }
            } else if (videoType == 99) {
                for (TimeRuleView2.TimePart part : timeParts) {
                    if (part.hasAi() > -1 || part.hasMd() > -1 || part.hasAlarm() > -1 || part.hasTiming() > -1) {
                        list.add(part);
                    }
                }
            } else {
                list.addAll(mFileDayMap.get(l));
            }
        }
        return list;
    }

    /**
     * Types 1, 0, 3 and 4 keep parts whose hasAlarm, hasTiming, hasMd or hasAi result is above -1,
     * and any other type copies the whole day. The result is empty, never null, when the day is
     * not cached.
     */
    public List<TimeRuleView2.TimePart> checkHasTimePart(String date, int videoType) {
        int[] ints = splitDate(date);

        long l = MonthBinaryUtils.yearMonthDayPolymerization(ints[0], ints[1], ints[2]);
        List<TimeRuleView2.TimePart> list = new ArrayList<>();
        if (mFileDayMap.get(l) != null) {
            if (videoType == 1) {
                List<TimeRuleView2.TimePart> timeParts = mFileDayMap.get(l);
                if (timeParts != null) {
                    for (TimeRuleView2.TimePart part : timeParts) {
                        if (part.hasAlarm() > -1) {
                            list.add(part);
                        }
                    }
                }

            } else if (videoType == 0) {
                List<TimeRuleView2.TimePart> timeParts = mFileDayMap.get(l);
                if (timeParts != null) {
                    for (TimeRuleView2.TimePart part : timeParts) {
                        if (part.hasTiming() > -1) {
                            list.add(part);
                        }
                    }
                }
            } else if (videoType == 3) {
                List<TimeRuleView2.TimePart> timeParts = mFileDayMap.get(l);
                if (timeParts != null) {
                    for (TimeRuleView2.TimePart part : timeParts) {
                        if (part.hasMd() > -1) {
                            list.add(part);
                        }
                    }
                }
            } else if (videoType == 4) {
                List<TimeRuleView2.TimePart> timeParts = mFileDayMap.get(l);
                if (timeParts != null) {
                    for (TimeRuleView2.TimePart part : timeParts) {
                        if (part.hasAi() > -1) {
                            list.add(part);
                        }
                    }
                }
            } else
                list.addAll(mFileDayMap.get(l));
        }

        new StringBuilder().append("====list====").append(list.toString());
        return list;
    }

    /**
     * 计算当天凌晨时间戳
     *
     * @param startTime
     * @return
     */
    private int getDayTime(int startTime) {
        // Formatting the timestamp as a day string and parsing it back drops the time of day.
        // Using timeZone for both steps keeps the boundary in that zone; for example, with no
        // zone, a timestamp 5 hours after local midnight returns that midnight in seconds.
        String dateFromTimestamp;
        if (TextUtils.isEmpty(timeZone))
            dateFromTimestamp = TimeUtils.msecToString_ymd((long) startTime * 1000);
        else
            dateFromTimestamp = TimeUtils.msecToString_ymdHasZone((long) startTime * 1000, timeZone);

        long l = TimeUtils.dateToMillisecond(dateFromTimestamp);
        if (!TextUtils.isEmpty(timeZone)) {
            l = TimeUtils.dateToMillisecondHasZone(dateFromTimestamp, timeZone);
        }
        int dayTime = (int) (l / 1000);

        return dayTime;
    }

    public void updateDevicePropertyBean(String iotId) {

        // Sends the properties request through Model rather than DeviceListController. The fail
        // count starts at 0 so the 65568 branch can retry up to three times.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();

        AliyunIoTRequest axRequest = new AliyunIoTRequest();

        String path = "/thing/properties/get";
        axRequest.setPath(path);
        axRequest.setAPIVersion("1.0.2");
        axRequest.setScheme(Scheme.HTTPS);
        axRequest.setAuthType("iotAuth");
        axRequest.getParams().put("iotId", iotId);
        bundle.putParcelable("AliyunIoTRequest", axRequest);
        bundle.putInt("ailyun_request_failcount", 0);
        Message msg = Message.obtain(null, 65568, 1, 0, poolObject);

        Model.peekInstance().requestAliyun(msg, this);
    }

    public void clearMap() {
        // Until this runs, cached months are answered without a request, and day lists change only
        // when replies replace or extend them.
        hasFileDayMap.clear();
        mFileDayMap.clear();
        timeSliceMap.clear();
    }

    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }

    public long getSummer() {
        return summer;
    }

    public void setSummer(long summer) {
        this.summer = summer;
    }

    public void removeDayFileMap(long dayT) {
        // The key is expected to be a yearMonthDayPolymerization value, as used when storing.
        mFileDayMap.remove(dayT);
    }

    /**
     * Its father device id decides whether summer is added back to reply times; null skips that
     * correction.
     */
    DeviceInfoBean deviceBean;

    public void setDeviceBean(DeviceInfoBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public void clear() {
        // Leaves the caches, zone and channel info untouched.
        summer = 0;
        deviceBean = null;
    }
}
