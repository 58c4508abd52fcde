package com.i8h.ipconnection.controller;

import com.ixvanor.seeeasyf.bean.DaylightSavingTimeBean;
import com.ixvanor.seeeasyf.controller.BaseController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.util.MapBlockingQueue;
import java.util.Collection;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

    Map deviceMap;
    boolean taskRunFlag;
    Integer lock;
    private MapBlockingQueue waitLogMap;


    private void loginTaskRun() {
        synchronized (lock) {
            for (I8HDeviceInfo device : (Collection<I8HDeviceInfo>) deviceMap.values()) {
                try {
                    if (device.getIsLogin() == 3) {
                        // A serial number already queued is left as is, so repeated runs never add
                        // the same device twice.
                        if (waitLogMap.get(device.getSerialNo()) == null) {
                            waitLogMap.put(device.getSerialNo(), device);
                        }
                    }
                } catch (Exception e) {
                    // One failing device is logged and skipped, and the remaining devices are
                    // still checked.
                    e.printStackTrace();
                }
            }
        }

    }


    // Values below 10 are zero-padded to two digits.
    private void setSavingTimeBean(DaylightSavingTimeBean daylightSavingTimeBean, JSONObject json) throws JSONException {
        DaylightSavingTimeBean.DayBean startDay = new DaylightSavingTimeBean.DayBean();
        JSONObject beginPointJson = json.getJSONObject("BeginPoint");
        int beginMonth = beginPointJson.getInt("Month");
        int beginWeekNo = beginPointJson.getInt("WeekNo");
        int beginWeekDate = beginPointJson.getInt("WeekDate");
        int beginHour = beginPointJson.getInt("Hour");
        int beginMin = beginPointJson.getInt("Min");

        String month = (beginMonth < 10 ? "0" : "") + beginMonth;
        String weekNo = (beginWeekNo < 10 ? "0" : "") + beginWeekNo;
        String weekDate = (beginWeekDate < 10 ? "0" : "") + beginWeekDate;
        String hour = (beginHour < 10 ? "0" : "") + beginHour;
        String min = (beginMin < 10 ? "0" : "") + beginMin;

        // Fields join in month, week number, weekday order; Month 3, WeekNo 2, WeekDate 0 gives
        // "030200".
        String monthWeekDate = month + weekNo + weekDate;

        startDay.setMonthWeekDay(monthWeekDate);
        // Seconds are always "00", so Hour 2, Min 30 gives "023000".
        startDay.setTime(hour + min+"00");


        DaylightSavingTimeBean.DayBean endDay = new DaylightSavingTimeBean.DayBean();
        JSONObject endPointJson = json.getJSONObject("EndPoint");
        int endMonth = endPointJson.getInt("Month");
        int endWeekNo = endPointJson.getInt("WeekNo");
        int endWeekDate = endPointJson.getInt("WeekDate");
        int endHour = endPointJson.getInt("Hour");
        int endMin = endPointJson.getInt("Min");

        String endMonth2 = (endMonth < 10 ? "0" : "") + endMonth;
        String endWeekNo2 = (endWeekNo < 10 ? "0" : "") + endWeekNo;
        String endWeekDate2 = (endWeekDate < 10 ? "0" : "") + endWeekDate;
        String endHour2 = (endHour < 10 ? "0" : "") + endHour;
        String endMin2 = (endMin < 10 ? "0" : "") + endMin;

        String endMonthWeekDate = endMonth2 + endWeekNo2 + endWeekDate2;

        endDay.setMonthWeekDay(endMonthWeekDate);
        endDay.setTime(endHour2 + endMin2+"00");

        // Both days are attached only after BeginPoint and EndPoint have parsed, so a missing key
        // or non-integer value throws before the bean is changed.
        daylightSavingTimeBean.setStartDay(startDay);
        daylightSavingTimeBean.setStopDay(endDay);



    }

    private void setTaskRunFlag(boolean type) {
        this.taskRunFlag = type;
    }
}
