package com.i8h.ipconnection.controller;

import android.os.Message;
import com.ixvanor.seeeasyf.bean.DaylightSavingTimeBean;
import com.ixvanor.seeeasyf.bean.IpcOSDBean;
import com.ixvanor.seeeasyf.bean.PersonBean;
import com.ixvanor.seeeasyf.bean.RecordPlanBean;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.controller.BaseController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8hsdk.I8H.I8HAPI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    Map deviceMap;
    LinkedBlockingDeque messageQueue;
    Integer channelIndex;
    Gson gson;

    /**
     * Reads the NTP settings, the zone description, the device clock and the DST settings, in that
     * order. arg1 is 0 on success and 1 on failure, with arg2 holding an error code. message.obj
     * must be an I8HSettingsRequestBean; a null or another type throws inside the try and is
     * reported as failure.
     */
    public void getNvrTimeZoneTime(Message message) {
        try {
            I8HSettingsRequestBean requsetType = (I8HSettingsRequestBean)message.obj;
            byte[] bytes = new byte[1024];
            int[] length = new int[2];
            int ret = 0;
            ret = I8HAPI.TranData(requsetType.getUserHandler(), "frmNetNtpPara",
                    requsetType.getContext().getBytes(), bytes, length);
            if (ret == 1) {
                String bb = new String(bytes,"UTF-8");
                // The reply is decoded from the whole buffer, so unused trailing zero bytes become
                // NUL characters after the JSON. Cutting at the last '}' drops them, and also
                // drops the first character; the braces are then put back. A buffer holding
                // {"Result":0} followed by zeros becomes {"Result":0} again. If the reply has no
                // '}', lastIndexOf returns -1, substring throws, and the catch reports failure.
                // The returned length is never used for trimming. Every other reply below is
                // trimmed the same way.
                String jsonStr = "{" + bb.substring(1, bb.lastIndexOf("}")) + "}";
                JSONObject jsonBean = new JSONObject(jsonStr);

                //获取设备系统时间
                TimeSetBean timeBean = new TimeSetBean();
                int timeSetType = 0;
                // When Result is non-zero, the bean keeps its defaults and timeSetType stays 0.
                // The zone lookup below then matches the entry of type 0, and the remaining reads
                // still go ahead.
                if(jsonBean.getInt("Result") == 0){
                    timeBean = new TimeSetBean();
                    JSONObject dataJson = jsonBean.getJSONObject("Data");
                    timeSetType = dataJson.getInt("TimeZoneType");
                    timeBean.setTimeZone(timeSetType);
                    timeBean.setEnableNTP(dataJson.getInt("EnableNTP"));
                    timeBean.setNTPServer(dataJson.getString("NTPServer"));
                    timeBean.setTimeInterval(dataJson.getInt("TimeInterval"));
                }

                //获取设备时区描述
                String timeZoneStr = "";
                // The zone list reply gets a 1 MiB buffer (1048576 bytes), where the other reads
                // get 1 KiB.
                byte[] timeZoneCapBts = new byte[1024 * 1024];
                int[] length3 = new int[2];
                int ret3 = 0;
                ret3 = I8HAPI.TranData(requsetType.getUserHandler(), "frmGetTimeZoneCap",
                        requsetType.getContext().getBytes(), timeZoneCapBts, length3);
                if (ret3 == 1) {
                    String bb3 = new String(timeZoneCapBts,"UTF-8");
                    String jsonStr3 = "{" + bb3.substring(1, bb3.lastIndexOf("}")) + "}";
                    JSONObject jsonBean3 = new JSONObject(jsonStr3);
                    if(jsonBean3.getInt("Result") == 0){
                        JSONObject dataJson = jsonBean3.getJSONObject("Data");
                        JSONArray array = dataJson.getJSONArray("TimeZone");
                        for(int i = 0;i < array.length(); i++){
                            JSONObject obj = array.getJSONObject(i);
                            int tmpTimeZoneType = obj.getInt("TimeZoneType");
                            // The first matching entry wins. If none matches, timeZoneStr is still
                            // empty when it is passed to getTimeString.
                            if(tmpTimeZoneType == timeSetType) {
                                timeZoneStr = obj.getString("TimeZoneDescribe");
                                break;
                            }
                        }
                    }
                }else{
                    // If the zone list read fails, the whole call fails, even though the NTP read
                    // already succeeded. Nothing is stored on the request.
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return;
                }
                //service time
                int[] length4 = new int[2];
                byte[] deviceTimeBts = new byte[1024];
                int ret4 = 0;
                ret4= I8HAPI.TranData(requsetType.getUserHandler(), "frmDeviceTimeCtrl",
                        requsetType.getContext().getBytes(), deviceTimeBts, length4);
                if (ret4 == 1) {
                    String bb4 = new String(deviceTimeBts,"UTF-8");
                    String jsonStr4 = "{" + bb4.substring(1, bb4.lastIndexOf("}")) + "}";
                    JSONObject jsonBean4 = new JSONObject(jsonStr4);
                    if(jsonBean4.getInt("Result") == 0){
                        JSONObject dataJson = jsonBean4.getJSONObject("Data");
                        JSONArray timeArray = dataJson.getJSONArray("Time");
                        String tsTime = getTimeString(timeZoneStr,timeArray);
                        timeBean.setTime(tsTime);
                    }
                }else{
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return;
                }
                //读取夏令时参数
                byte[] bytesSaving = new byte[1024];
                DaylightSavingTimeBean daylightSavingTimeBean = new DaylightSavingTimeBean();
                int[] length2 = new int[2];
                int ret2 = 0;
                ret2 = I8HAPI.TranData(requsetType.getUserHandler(), "frmDDSTPara",
                        requsetType.getContext().getBytes(), bytesSaving, length2);
                if (ret2 == 1) {
                    String bb2 = new String(bytesSaving,"UTF-8");
                    String jsonStr2 = "{" + bb2.substring(1, bb2.lastIndexOf("}")) + "}";
                    JSONObject jsonBean2 = new JSONObject(jsonStr2);
                    //解析夏令时
                    if(jsonBean2.getInt("Result") == 0){
                        JSONObject dataJson = jsonBean2.getJSONObject("Data");
                        daylightSavingTimeBean.setEnable(dataJson.getInt("EnableDST"));
                        daylightSavingTimeBean.setOffset(dataJson.getInt("DSTBias"));
                        daylightSavingTimeBean.setType(dataJson.getInt("DSTMode"));
                        setSavingTimeBean(daylightSavingTimeBean,dataJson);
                        // The start and stop day beans are dereferenced here, so setSavingTimeBean
                        // must leave both non-null. A null throws, and the catch reports failure.
                        daylightSavingTimeBean.getStartDay().parseMonthWeekDay();
                        daylightSavingTimeBean.getStartDay().parseTime();
                        daylightSavingTimeBean.getStopDay().parseMonthWeekDay();
                        daylightSavingTimeBean.getStopDay().parseTime();
                    }
                }else{
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return;
                }

                // On success the time settings go in the result slot and the DST settings in the
                // request slot. Callers read both from the same request bean.
                message.arg1 = 0;
                requsetType.setResultData(timeBean);
                requsetType.setRequestData(daylightSavingTimeBean);
            }else{
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            // Parse errors also land here. arg2 then holds whatever the SDK last reported, not a
            // JSON error.
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }

    /**
     * Reads OSD settings from the URL carried by the request, into a 2 MiB buffer. It uses the
     * same arg1/arg2 contract as the time reads.
     */
    public void getOSDInfo(Message msg) {
        try {
            I8HSettingsRequestBean requsetType;
            requsetType = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[1024 * 1024*2];
            int[] length = new int[2];
            int ret = 0;

            ret = I8HAPI.TranData(requsetType.getUserHandler(), requsetType.getUrl(),
                    requsetType.getContext().getBytes(), bytes, length);
            if (ret == 1) {
                String bb = new String(bytes, "UTF-8");
                String jsonStr = "{" + bb.substring(1, bb.lastIndexOf("}")) + "}";
                JSONObject jsonBean = new JSONObject(jsonStr);
                if (jsonBean.getInt("Result") == 0 && jsonBean.has("Data")) {
                    IpcOSDBean osd = null;
                    JSONObject data = jsonBean.getJSONObject("Data");
                    // OSDLattice is checked first, so when both keys exist the OSD object is
                    // ignored. If neither key exists, success is still reported but no result data
                    // is set.
                    if(data.has("OSDLattice")){
                        osd = gson.fromJson(data.getJSONObject("OSDLattice").toString(), IpcOSDBean.class);
                        requsetType.setResultData(osd);
                    }else if(data.has("OSD")){
                        osd = gson.fromJson(data.getJSONObject("OSD").toString(), IpcOSDBean.class);
                        requsetType.setResultData(osd);
                    }

                    msg.arg1 = 0;
                } else {
                    // -10 is a local code for a non-zero Result or a missing Data key. It is not
                    // an SDK error.
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();

            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a zero handle, a failed transfer or any exception. The whole reply envelope
     * is mapped onto PersonBean, not just Data, and Result is not checked here.
     */
    public PersonBean getPersonCfg(long userHanler, int channelIndex) {
        PersonBean personBean = null;
        if(userHanler == 0){
            return null;
        }
        byte[] bytes = new byte[1024];
        int[] length = new int[2];
        int ret = 0;
        try {
            JSONObject jsonObject = new JSONObject();
            // The request envelope is Type 0, Dev 1, the channel and an empty Data object, the
            // same one getSmartAbility sends.
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channelIndex);
            jsonObject.put("Data", new JSONObject());

            ret = I8HAPI.TranData(userHanler, "frmVideoPersonPara",
                    jsonObject.toString().getBytes(), bytes, length);
            if (ret == 1) {
                String bb = new String(bytes, "UTF-8");
                String jsonStr = "{" + bb.substring(1, bb.lastIndexOf("}")) + "}";
                personBean = gson.fromJson(jsonStr, PersonBean.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return personBean;
    }

    /**
     * The type comes from getTime(). When Result is non-zero, arg2 carries the device's Result
     * code rather than GetLastError. A reply without Data gives -10.
     */
    public void getRecordPlanRes(Message message) {
        try {
            I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[1024 * 1024*2];
            int[] length = new int[2];
            int ret = 0;
            int type = requsetBean.getTime();
            int recIndex = requsetBean.getChannel();
            ret = I8HAPI.TranData(requsetBean.getUserHandler(), "frmVideoPlanPara",
                    requsetBean.getContext().getBytes(), bytes, length);
            if (ret == 1) {
                String bb = new String(bytes,"UTF-8");
                String jsonStr = "{" + bb.substring(1, bb.lastIndexOf("}")) + "}";
                JSONObject jsonBean = new JSONObject(jsonStr);
                int resultCode = jsonBean.getInt("Result");
                if (resultCode == 0) {
                    if(!jsonBean.has("Data")){
                        message.arg1 = 1;
                        message.arg2 = -10;
                        return;
                    }
                    JSONObject dataJson = jsonBean.getJSONObject("Data");
                    RecordPlanBean recordPlanBean;
                    if(type == 1){
                        recordPlanBean = new RecordPlanBean();
                        if(dataJson.has("RecordTime")){
                            recordPlanBean.setRecordTime(dataJson.getInt("RecordTime"));
                        }
                        if(dataJson.has("PreRecordTime")){
                            recordPlanBean.setPreRecordTime(dataJson.getInt("PreRecordTime"));
                        }
                        if(dataJson.has("RecordMode")){
                            recordPlanBean.setRecordMode(dataJson.getInt("RecordMode"));
                        }
                        // RecordSched is kept as raw JSON array text. Keys that are absent leave
                        // the bean's defaults in place.
                        if(dataJson.has("RecordSched")){
                            JSONArray recordSched = dataJson.getJSONArray("RecordSched");
                            String recordSchedStr = recordSched.toString();
                            recordPlanBean.setRecordSched(recordSchedStr);
                        }
                    }else{
                        recordPlanBean = new RecordPlanBean();
                        if(dataJson.has("RecordTime")){
                            recordPlanBean.setRecordTime(dataJson.getInt("RecordTime"));
                        }

                        if(dataJson.has("PreRecordTime")){
                            recordPlanBean.setPreRecordTime(dataJson.getInt("PreRecordTime"));
                        }

                        if(dataJson.has("RecordMode")){
                            recordPlanBean.setRecordMode(dataJson.getInt("RecordMode"));
                        }

                        if(dataJson.has("RecordSched")){
                            JSONArray recordSched = dataJson.getJSONArray("RecordSched");
                            String recordSchedStr = recordSched.toString();
                            recordPlanBean.setRecordSched(recordSchedStr);
                        }
                    }
                    message.arg1 = 0;
                    requsetBean.setResultData(recordPlanBean);
                }else{
                    message.arg1 = 1;
                    message.arg2 = resultCode;
                }
            }else{
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }



    @Override
    public ArrayList<String> getSearchTagList() {
        ArrayList<String> tagList = new ArrayList<String>();
        tagList.add("LanSearchAdddDeviceFragment");
        tagList.add("AddWifiConnectionFragment");

        return tagList;
    }

    /**
     * Never returns null. The list is empty for a zero handle, a failed transfer or an exception.
     */
    public List<String> getSmartAbility(long handler, int channel) {
        List<String> tmpList = new ArrayList<String>();
        if(handler == 0){
            return tmpList;
        }
        byte[] bytes = new byte[1024];
        int[] length = new int[2];
        int ret = 0;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", new JSONObject());

            ret = I8HAPI.TranData(handler, "frmGetSmartAbility",
                    jsonObject.toString().getBytes(), bytes, length);
            if (ret == 1) {
                String bb = new String(bytes, "UTF-8");
                String jsonStr = "{" + bb.substring(1, bb.lastIndexOf("}")) + "}";
                JSONObject tmpJson = new JSONObject(jsonStr);
                // optInt returns 0 when Result is missing, so such a reply counts as success.
                if(tmpJson.optInt("Result") == 0){
                    JSONObject jObj = tmpJson.getJSONObject("Data");
                    JSONArray jArry = jObj.getJSONArray("List");
                    if(jArry != null){
                        for(int i=0; i<jArry.length();i++){
                            JSONObject subObj = jArry.getJSONObject(i);
                            // One entry can add both names. A name is added once for each entry
                            // that carries it, so duplicates are possible.
                            if(subObj.has("EBike")){
                                tmpList.add("EBike");
                            }

                            if(subObj.has("DetectPerson")){
                                tmpList.add("DetectPerson");
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return tmpList;
    }

    /**
     * Works like getNvrTimeZoneTime, but the zone comes from the hour and minute offset, DST comes
     * from frmDstPara, and no zone description is queried.
     */
    public void getTimeZoneTime(Message message) {
        try {
            I8HSettingsRequestBean requsetType = (I8HSettingsRequestBean)message.obj;
            byte[] bytes = new byte[1024];
            int[] length = new int[2];
            int ret = 0;
            ret = I8HAPI.TranData(requsetType.getUserHandler(), "frmNetNtpPara",
                    requsetType.getContext().getBytes(), bytes, length);
            if (ret == 1) {
                String bb = new String(bytes,"UTF-8");
                String jsonStr = "{" + bb.substring(1, bb.lastIndexOf("}")) + "}";
                JSONObject jsonBean = new JSONObject(jsonStr);

                TimeSetBean timeBean = new TimeSetBean();
                int offsetHour = 0;
                int offsetMinute = 0;
                if(jsonBean.getInt("Result") == 0){
                    JSONObject dataJson = jsonBean.getJSONObject("Data");
                    offsetHour = dataJson.getInt("TimeOffsetHour");
                    offsetMinute = dataJson.getInt("TimeOffsetMinute");
                    timeBean.setEnableNTP(dataJson.getInt("EnableNTP"));
                    timeBean.setNTPServer(dataJson.getString("NTPServer"));
                    timeBean.setTimeInterval(dataJson.getInt("TimeInterval"));
                    // The zone is stored as total minutes. For example, 8 h 30 min gives 510, and
                    // -5 h 0 min gives -300.
                    timeBean.setTimeZone(offsetHour * 60 + offsetMinute);
                }

                int[] length2 = new int[2];
                byte[] deviceTimeBts = new byte[1024];
                int ret2 = 0;
                ret2= I8HAPI.TranData(requsetType.getUserHandler(), "frmDeviceTimeCtrl",
                        requsetType.getContext().getBytes(), deviceTimeBts, length2);
                if (ret2 == 1) {
                    String bb2 = new String(deviceTimeBts,"UTF-8");
                    String jsonStr2 = "{" + bb2.substring(1, bb2.lastIndexOf("}")) + "}";
                    JSONObject jsonBean2 = new JSONObject(jsonStr2);
                    if(jsonBean2.getInt("Result") == 0){
                        JSONObject dataJson = jsonBean2.getJSONObject("Data");
                        JSONArray timeArray = dataJson.getJSONArray("Time");
                        String tsTime = getTimeString(offsetHour,offsetMinute,timeArray);

                        timeBean.setTime(tsTime);
                    }
                }else{
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return;
                }

                //读取夏令时参数
                byte[] bytesSaving = new byte[1024];
                DaylightSavingTimeBean daylightSavingTimeBean = new DaylightSavingTimeBean();
                int[] length3 = new int[2];
                int ret3 = 0;
                ret3 = I8HAPI.TranData(requsetType.getUserHandler(), "frmDstPara",
                        requsetType.getContext().getBytes(), bytesSaving, length3);
                if (ret3 == 1) {
                    String bb3 = new String(bytesSaving,"UTF-8");
                    String jsonStr3 = "{" + bb3.substring(1, bb3.lastIndexOf("}")) + "}";
                    JSONObject jsonBean3 = new JSONObject(jsonStr3);
                    //解析夏令时
                    if(jsonBean3.getInt("Result") == 0){
                        JSONObject dataJson = jsonBean3.getJSONObject("Data");
                        daylightSavingTimeBean.setEnable(dataJson.getInt("Enable"));
                        // Integer division truncates here. An Offset of 3600 gives 60, and 90
                        // gives 1.
                        int offset = dataJson.getInt("Offset")/60;
                        daylightSavingTimeBean.setOffset(offset);
                        daylightSavingTimeBean.setType(dataJson.getInt("Type"));
                        DaylightSavingTimeBean.DayBean starDay = new DaylightSavingTimeBean.DayBean();
                        starDay.setMonthWeekDay(dataJson.getJSONObject("StartDay").getString("MonthWeekDay"));
                        starDay.setTime(dataJson.getJSONObject("StartDay").getString("Time"));

                        DaylightSavingTimeBean.DayBean stopDay = new DaylightSavingTimeBean.DayBean();
                        stopDay.setMonthWeekDay(dataJson.getJSONObject("StopDay").getString("MonthWeekDay"));
                        stopDay.setTime(dataJson.getJSONObject("StopDay").getString("Time"));
                        daylightSavingTimeBean.setStartDay(starDay);
                        daylightSavingTimeBean.setStopDay(stopDay);

                        daylightSavingTimeBean.getStartDay().parseMonthWeekDay();
                        daylightSavingTimeBean.getStartDay().parseTime();
                        daylightSavingTimeBean.getStopDay().parseMonthWeekDay();
                        daylightSavingTimeBean.getStopDay().parseTime();
                    }

                    // Success is reported whenever the DST transfer itself worked, even if its
                    // Result was non-zero and the bean kept its defaults.
                    message.arg1 = 0;
                    requsetType.setResultData(timeBean);
                    requsetType.setRequestData(daylightSavingTimeBean);
                }else{
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                }
            }else{
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }

    /**
     * A null deviceInfo does nothing. IPC devices query the user name and all others query the
     * user info. The permission type is set only when that query returns true.
     */
    public void getUserPermission(I8HDeviceInfo deviceInfo){
        Boolean queryResult = true;
        if(deviceInfo != null){
            if(deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ){ //如果是IPC查询IPC的用户信息
                queryResult = queryUserName(deviceInfo);
            }else{
                queryResult = queryUserInfo(deviceInfo);
            }

            if(queryResult) {
                deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION);
            }
        }
    }


}
