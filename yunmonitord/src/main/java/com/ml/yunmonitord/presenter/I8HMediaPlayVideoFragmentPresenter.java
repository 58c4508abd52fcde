/*
 * Turns playback-screen actions into queued device requests. Each method fills an
 * I8HReplayRequsetBean with the connection handle, a channel and usually a JSON context string,
 * then wraps it in a Message. That Message's what is either a fixed code or the caller's
 * requestCode or requestFlag, and it goes to the IPDirectConnectionController singleton through
 * addTask. The record-list and time-zone queries also post a message to the view through
 * MessageToView right after queuing. Dates travel as '-'-separated strings that are split into the
 * Year, Month, Day and clock fields of StartTime and StopTime objects. The presenter declares no
 * fields and its lifecycle hooks are empty, so its calls need no particular order.
 */
package com.ml.yunmonitord.presenter;

import android.os.Message;
import android.text.TextUtils;

import android.support.v4.app.Fragment;

import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.controller.IPDirectConnectionController;

import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class I8HMediaPlayVideoFragmentPresenter extends BaseFragmentPersenter {
    /**
     * The lifecycle hooks do nothing; every request method builds its message from its arguments
     * alone.
     */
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
     * The date string goes out unchanged as the context. channel is stored as the bean's
     * channel; the what code is always 20491.
     */
    public void queryRecordFile4Month(long operator, String chileIndex,int channel){
        I8HReplayRequsetBean deviceStatusRequsetBean = new I8HReplayRequsetBean<>();
        deviceStatusRequsetBean.setUserHandler(operator);
        deviceStatusRequsetBean.setChannel(channel);
        deviceStatusRequsetBean.setContext(chileIndex);
        Message message = Message.obtain(null, 20491 , deviceStatusRequsetBean);
        IPDirectConnectionController.getInstance().addTask(message);
    }
    /**
     * Asks for one day's recordings, where chileIndex is a year-month-day string split on '-' and
     * the query spans 00:00:00 to 23:59:59 of that day. The request goes out under the caller's
     * requestCode, while the view is told with the fixed arg1 20493 whatever requestCode is.
     */
    public void queryRecordList4IPC(long operator, String chileIndex,int channel, int FileType, int IsAnd, int requestCode){
        JSONObject requestJson = new JSONObject();
        // Stays 0 if the date fails to parse, because the catch below swallows the exception and
        // the request is still queued.
        int requestTime = 0;
        try {
            JSONObject StartTime = new JSONObject();
            JSONObject StopTime = new JSONObject();
            // The helper's result for midnight of the given day is divided by 1000 and narrowed to
            // int before it is passed to setTime.
            requestTime = (int) (TimeUtils.dateToMillisecondv3(chileIndex+ " 00:00:00")/1000);
            String[] timeSplit = chileIndex.split("-");
            int year = timeSplit.length>0?Integer.parseInt(timeSplit[0]):0;
            int month = 0;
            if (timeSplit.length>1){
                // For a two-digit part that starts with 0, such as "09", replace leaves the single
                // digit "9". A part such as "11" does not start with 0 and is parsed whole.
                if (timeSplit[1].startsWith("0")){
                    month = Integer.parseInt(timeSplit[1].replace("0",""));
                }else {
                    month = Integer.parseInt(timeSplit[1]);
                }
            }
            int day = 0;
            if (timeSplit.length>2){
                if (timeSplit[2].startsWith("0")){
                    day = Integer.parseInt(timeSplit[2].replace("0",""));
                }else {
                    day = Integer.parseInt(timeSplit[2]);
                }
            }


            // Start and stop share the same date and differ only in their clock fields, so the
            // query covers the whole day.
            StartTime.put("Year",year);
            StartTime.put("Month",month);
            StartTime.put("Day",day);
            StartTime.put("Hour",0);
            StartTime.put("Minute",0);
            StartTime.put("Second",0);

            StopTime.put("Year",year);
            StopTime.put("Month",month);
            StopTime.put("Day",day);
            StopTime.put("Hour",23);
            StopTime.put("Minute",59);
            StopTime.put("Second",59);


            requestJson.put("Channel",channel);
            requestJson.put("FileType",FileType);
            requestJson.put("IsAnd",IsAnd);
            requestJson.put("StartTime",StartTime);
            requestJson.put("StopTime",StopTime);

        } catch (Exception e) {
            // Any exception is only printed, including a NumberFormatException from a malformed
            // date part. The bean below is still built from whatever fields were put before the
            // failure.
            e.printStackTrace();
        }
        I8HReplayRequsetBean deviceStatusRequsetBean = new I8HReplayRequsetBean<>();
        deviceStatusRequsetBean.setUserHandler(operator);
        deviceStatusRequsetBean.setChannel(channel);
        deviceStatusRequsetBean.setContext(requestJson.toString());
        deviceStatusRequsetBean.setTime(requestTime);

        Message message = Message.obtain(null, requestCode, deviceStatusRequsetBean);
        IPDirectConnectionController.getInstance().addTask(message);
        // Posts what 65592 to the view with arg1 20493 and arg2 0.
        MessageToView(Message.obtain(null, 65592, 20493, 0));


    }
    /**
     * Builds the same request body and day range as queryRecordList4IPC; only the view's arg1
     * differs, 20492 instead of 20493.
     */
    public void queryRecordList4NVR(long operator, String chileIndex,int channel, int FileType, int IsAnd, int requestCode){
        JSONObject requestJson = new JSONObject();
        int requestTime = 0;
        try {
            JSONObject StartTime = new JSONObject();
            JSONObject StopTime = new JSONObject();
            requestTime = (int) (TimeUtils.dateToMillisecondv3(chileIndex+ " 00:00:00")/1000);
            String[] timeSplit = chileIndex.split("-");
            int year = timeSplit.length>0?Integer.parseInt(timeSplit[0]):0;
            int month = 0;
            if (timeSplit.length>1){
                if (timeSplit[1].startsWith("0")){
                    month = Integer.parseInt(timeSplit[1].replace("0",""));
                }else {
                    month = Integer.parseInt(timeSplit[1]);
                }
            }
            int day = 0;
            if (timeSplit.length>2){
                if (timeSplit[2].startsWith("0")){
                    day = Integer.parseInt(timeSplit[2].replace("0",""));
                }else {
                    day = Integer.parseInt(timeSplit[2]);
                }
            }

            StartTime.put("Year",year);
            StartTime.put("Month",month);
            StartTime.put("Day",day);
            StartTime.put("Hour",0);
            StartTime.put("Minute",0);
            StartTime.put("Second",0);

            StopTime.put("Year",year);
            StopTime.put("Month",month);
            StopTime.put("Day",day);
            StopTime.put("Hour",23);
            StopTime.put("Minute",59);
            StopTime.put("Second",59);


            requestJson.put("Channel",channel);
            requestJson.put("FileType",FileType);
            requestJson.put("IsAnd",IsAnd);
            requestJson.put("StartTime",StartTime);
            requestJson.put("StopTime",StopTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        I8HReplayRequsetBean deviceStatusRequsetBean = new I8HReplayRequsetBean<>();
        deviceStatusRequsetBean.setUserHandler(operator);
        deviceStatusRequsetBean.setChannel(channel);
        deviceStatusRequsetBean.setContext(requestJson.toString());
        deviceStatusRequsetBean.setTime(requestTime);
        Message message = Message.obtain(null, requestCode , deviceStatusRequsetBean);
        IPDirectConnectionController.getInstance().addTask(message);
        MessageToView(Message.obtain(null, 65592, 20492, 0));

    }
    /**
     * Sends a fixed body: Type 0, Dev 1, Ch 1 and an empty Data object. A channel number of -1 in
     * deviceInfo selects what code 20518, and any other value selects 20519. The same code is also
     * passed to the view as arg1.
     */
    public void queryTimeZone(I8HDeviceInfo deviceInfo){
        JSONObject requestJson = new JSONObject();
        try {

            requestJson.put("Type",0);
            requestJson.put("Dev",1);
            requestJson.put("Ch",1);
            requestJson.put("Data",new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
        I8HReplayRequsetBean deviceStatusRequsetBean = new I8HReplayRequsetBean<>();
        // deviceInfo must be non-null, since its operator becomes the bean's handle here.
        deviceStatusRequsetBean.setUserHandler(deviceInfo.getOperator());
        deviceStatusRequsetBean.setChannel(1);
        deviceStatusRequsetBean.setContext(requestJson.toString());
        Message message = Message.obtain(null, deviceInfo.getChannelNO() == -1 ? 20518 : 20519 , deviceStatusRequsetBean);
        IPDirectConnectionController.getInstance().addTask(message);
        MessageToView(Message.obtain(null, 65592
                        , deviceInfo.getChannelNO() == -1 ? 20518 : 20519, 0));

    }
    /**
     * fileIndex is a time in seconds, which is multiplied by 1000, formatted, and split on '-'
     * into up to six fields read as year, month, day, hour, minute and second. The start is that
     * moment and the stop is 23:59:59 of the same day, and the fragment travels with the request
     * as its request data.
     */
    public void startReplay(long operator, long fileIndex, int channelIndex,int streamType,int fileType, int isAnd,String userName,String password, Fragment mReplyFragment,int requestFlag){
        JSONObject requestJson = new JSONObject();
        JSONObject StartTime = new JSONObject();
        JSONObject StopTime = new JSONObject();
        // Only JSONException is caught, so a NumberFormatException from a malformed field leaves
        // this method and nothing is queued.
        try {
            String timeStr = TimeUtils.millisecondToTimev2(fileIndex*1000);
            String[] timeSplit = timeStr.split("-");
            int year = timeSplit.length>0?Integer.parseInt(timeSplit[0]):0;

            int month = 0;
            if (timeSplit.length>1){
                if (timeSplit[1].startsWith("0")){
                    month = Integer.parseInt(timeSplit[1].replace("0",""));
                }else {
                    month = Integer.parseInt(timeSplit[1]);
                }
            }
            int day = 0;
            if (timeSplit.length>2){
                if (timeSplit[2].startsWith("0")){
                    day = Integer.parseInt(timeSplit[2].replace("0",""));
                }else {
                    day = Integer.parseInt(timeSplit[2]);
                }
            }
            int hour = 0;
            if (timeSplit.length>3){
                String hourStr;
                // An hour of "00" loses both zeros and becomes empty, so the isEmpty check leaves
                // hour at 0 instead of parsing "". An hour of "08" becomes "8".
                if (timeSplit[3].startsWith("0")){
                    hourStr = timeSplit[3].replace("0","");
                }else {
                    hourStr = timeSplit[3];
                }
                if (!TextUtils.isEmpty(hourStr))hour=Integer.parseInt(hourStr);
            }
            int minute = 0;
            if (timeSplit.length>4){
                String minuteStr;
                if (timeSplit[4].startsWith("0")){
                    minuteStr = timeSplit[4].replace("0","");
                }else {
                    minuteStr = timeSplit[4];
                }
                if (!TextUtils.isEmpty(minuteStr))minute=Integer.parseInt(minuteStr);
            }
            int second = 0;
            if (timeSplit.length>5){
                String secondStr;
                if (timeSplit[5].startsWith("0")){
                    secondStr = timeSplit[5].replace("0","");
                }else {
                    secondStr = timeSplit[5];
                }
                if (!TextUtils.isEmpty(secondStr))second=Integer.parseInt(secondStr);
            }



            StartTime.put("Year",year);
            StartTime.put("Month",month);
            StartTime.put("Day",day);
            StartTime.put("Hour",hour);
            StartTime.put("Minute",minute);
            StartTime.put("Second",second);
            StartTime.put("ZoneTime",8);

            // The stop keeps the start's date, so a request made near midnight covers only the
            // rest of that day.
            StopTime.put("Year",year);
            StopTime.put("Month",month);
            StopTime.put("Day",day);
            StopTime.put("Hour",23);
            StopTime.put("Minute",59);
            StopTime.put("Second",59);
            StopTime.put("ZoneTime",8);


            requestJson.put("Channel",channelIndex);
            requestJson.put("StreamType",streamType);
            requestJson.put("LinkMode",0);
            requestJson.put("IsAnd",isAnd);
            requestJson.put("FileType",fileType);
            // The credentials go inside the JSON body, next to the fixed LinkMode 0 and SelfClean
            // 1.
            requestJson.put("Username",userName);
            requestJson.put("Password",password);
            requestJson.put("SelfClean",1);
            requestJson.put("StartTime",StartTime);
            requestJson.put("StopTime",StopTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        I8HReplayRequsetBean deviceStatusRequsetBean = new I8HReplayRequsetBean<>();
        deviceStatusRequsetBean.setUserHandler(operator);
        deviceStatusRequsetBean.setChannel(channelIndex);
        deviceStatusRequsetBean.setContext(requestJson.toString());
        // The fragment is attached as request data next to the JSON context.
        deviceStatusRequsetBean.setRequstData(mReplyFragment);

        Message message = Message.obtain(null, requestFlag , deviceStatusRequsetBean);
        IPDirectConnectionController.getInstance().addTask(message);

    }
    /**
     * backTime is in seconds. Start and stop are sent as local time minus the UTC offset in effect, with
     * ZoneTime 0. The stop is 23:59:59 of the local day that contains backTime.
     */
    public void startReplay4IPC(long operator, long backTime, int channelIndex,int streamType,int fileType, int isAnd,String userName,String password, Fragment mReplyFragment,int requestFlag){
        JSONObject requestJson = new JSONObject();
        JSONObject StartTime = new JSONObject();
        JSONObject StopTime = new JSONObject();
        try {
            // From here on, backTime holds milliseconds.
            backTime =backTime*1000;
            // timeSplit keeps the local, unshifted fields and is used only to find the stop date.
            String timeStr = TimeUtils.millisecondToTimev2(backTime);
            String[] timeSplit = timeStr.split("-");

            // shift start and end of the day back by the local UTC offset in effect
            long timezone = TimeZone.getDefault().getOffset(backTime);
            // getOffset includes daylight saving. With an offset of +8 h (28,800,000 ms), a
            // local start of 10:00:00 becomes 02:00:00, and a start before 08:00:00 falls on the
            // previous day.
            backTime = backTime-timezone;
            StringBuilder mBuilder = new StringBuilder();
            mBuilder.append("=====timezone===").append(timezone).append("=======").append(backTime);
            timeStr = TimeUtils.millisecondToTimev2(backTime);
            // startTime holds the shifted start fields, and these, not timeSplit, fill StartTime
            // below.
            String [] startTime = timeStr.split("-");

            // The local day from timeSplit plus "235959" gives the end-of-day stamp. The helper's
            // result is multiplied by 1000 so it can be used as milliseconds.
            long endTime = TimeUtils.dateToMillisecondv2(timeSplit[0]+timeSplit[1]+timeSplit[2]+"235959")*1000;
            // The stop is shifted by the offset in effect at the stop itself, which can differ
            // from the start's offset when a daylight-saving change falls in between. With +8 h, a
            // local stop of 23:59:59 becomes 15:59:59 on the same day.
            String etimeStr = TimeUtils.millisecondToTimev2(endTime-TimeZone.getDefault().getOffset(endTime));
            String [] endTimeSplit = etimeStr.split("-");
            mBuilder = new StringBuilder();
            mBuilder.append("=====etime===").append(etimeStr);
            int year = startTime.length>0?Integer.parseInt(startTime[0]):0;

            int month = 0;
            if (startTime.length>1){
                if (startTime[1].startsWith("0")){
                    month = Integer.parseInt(startTime[1].replace("0",""));
                }else {
                    month = Integer.parseInt(startTime[1]);
                }
            }
            int day = 0;
            if (startTime.length>2){
                if (startTime[2].startsWith("0")){
                    day = Integer.parseInt(startTime[2].replace("0",""));
                }else {
                    day = Integer.parseInt(startTime[2]);
                }
            }
            int hour = 0;
            if (startTime.length>3){
                String hourStr;
                if (startTime[3].startsWith("0")){
                    hourStr = startTime[3].replace("0","");
                }else {
                    hourStr = startTime[3];
                }
                if (!TextUtils.isEmpty(hourStr))hour=Integer.parseInt(hourStr);
            }
            int minute = 0;
            if (startTime.length>4){
                String minuteStr;
                if (startTime[4].startsWith("0")){
                    minuteStr = startTime[4].replace("0","");
                }else {
                    minuteStr = startTime[4];
                }
                if (!TextUtils.isEmpty(minuteStr))minute=Integer.parseInt(minuteStr);
            }
            int second = 0;
            if (startTime.length>5){
                String secondStr;
                if (startTime[5].startsWith("0")){
                    secondStr = startTime[5].replace("0","");
                }else {
                    secondStr = startTime[5];
                }
                if (!TextUtils.isEmpty(secondStr))second=Integer.parseInt(secondStr);
            }
            StartTime.put("Year",year);
            StartTime.put("Month",month);
            StartTime.put("Day",day);
            StartTime.put("Hour",hour);
            StartTime.put("Minute",minute);
            StartTime.put("Second",second);
            // ZoneTime is 0 here because both times were already shifted by the UTC offset,
            // whereas startReplay sends 8 with unshifted local times.
            StartTime.put("ZoneTime",0);

            // The stop fields are parsed from the shifted end string the same way, with the same
            // empty-string guard for a "00" hour, minute or second.
            int eyear = endTimeSplit.length>0?Integer.parseInt(endTimeSplit[0]):0;

            int emonth = 0;
            if (endTimeSplit.length>1){
                if (endTimeSplit[1].startsWith("0")){
                    emonth = Integer.parseInt(endTimeSplit[1].replace("0",""));
                }else {
                    emonth = Integer.parseInt(endTimeSplit[1]);
                }
            }
            int eday = 0;
            if (endTimeSplit.length>2){
                if (endTimeSplit[2].startsWith("0")){
                    eday = Integer.parseInt(endTimeSplit[2].replace("0",""));
                }else {
                    eday = Integer.parseInt(endTimeSplit[2]);
                }
            }
            int ehour = 0;
            if (endTimeSplit.length>3){
                String ehourStr;
                if (endTimeSplit[3].startsWith("0")){
                    ehourStr = endTimeSplit[3].replace("0","");
                }else {
                    ehourStr = endTimeSplit[3];
                }
                if (!TextUtils.isEmpty(ehourStr))ehour=Integer.parseInt(ehourStr);
            }
            int emin = 0;
            if (endTimeSplit.length>4){
                String eminStr;
                if (endTimeSplit[4].startsWith("0")){
                    eminStr = endTimeSplit[4].replace("0","");
                }else {
                    eminStr = endTimeSplit[4];
                }
                if (!TextUtils.isEmpty(eminStr))emin=Integer.parseInt(eminStr);
            }
            int esec = 0;
            if (endTimeSplit.length>5){
                String esecStr;
                if (endTimeSplit[5].startsWith("0")){
                    esecStr = endTimeSplit[5].replace("0","");
                }else {
                    esecStr = endTimeSplit[5];
                }
                if (!TextUtils.isEmpty(esecStr))esec=Integer.parseInt(esecStr);
            }
            StopTime.put("Year",eyear);
            StopTime.put("Month",emonth);
            StopTime.put("Day",eday);
            StopTime.put("Hour",ehour);
            StopTime.put("Minute",emin);
            StopTime.put("Second",esec);
            StopTime.put("ZoneTime",0);


            requestJson.put("Channel",channelIndex);
            requestJson.put("StreamType",streamType);
            requestJson.put("LinkMode",0);
            requestJson.put("IsAnd",isAnd);
            requestJson.put("FileType",fileType);
            requestJson.put("Username",userName);
            requestJson.put("Password",password);
            requestJson.put("SelfClean",1);
            requestJson.put("StartTime",StartTime);
            requestJson.put("StopTime",StopTime);
        } catch (JSONException e) {
            // As in startReplay, only JSONException is caught, and a parse failure leaves the
            // method before anything is queued.
            e.printStackTrace();
        }
        I8HReplayRequsetBean deviceStatusRequsetBean = new I8HReplayRequsetBean<>();
        deviceStatusRequsetBean.setUserHandler(operator);
        deviceStatusRequsetBean.setChannel(channelIndex);
        deviceStatusRequsetBean.setContext(requestJson.toString());
        deviceStatusRequsetBean.setRequstData(mReplyFragment);

        Message message = Message.obtain(null, requestFlag , deviceStatusRequsetBean);
        IPDirectConnectionController.getInstance().addTask(message);

    }
    /**
     * devicePath is sent unchanged as the context, and no JSON is built.
     */
    public void screenShot(String devicePath,long operator, int channelIndex,int requestFlag){

        I8HReplayRequsetBean deviceStatusRequsetBean = new I8HReplayRequsetBean<>();
        deviceStatusRequsetBean.setUserHandler(operator);
        deviceStatusRequsetBean.setChannel(channelIndex);
        deviceStatusRequsetBean.setContext(devicePath);
        Message message = Message.obtain(null, requestFlag , deviceStatusRequsetBean);
        IPDirectConnectionController.getInstance().addTask(message);

    }
    /**
     * Sends only the handle and the channel. setPause builds an identical bean, so the caller's
     * requestFlag is the only thing that tells the two apart.
     */
    public void setSpeed(long operator, int channelIndex,int requestFlag){

        I8HReplayRequsetBean deviceStatusRequsetBean = new I8HReplayRequsetBean<>();
        deviceStatusRequsetBean.setUserHandler(operator);
        deviceStatusRequsetBean.setChannel(channelIndex);
        Message message = Message.obtain(null, requestFlag , deviceStatusRequsetBean);
        IPDirectConnectionController.getInstance().addTask(message);

    }
    public void setPause(long operator, int channelIndex,int requestFlag){

        I8HReplayRequsetBean deviceStatusRequsetBean = new I8HReplayRequsetBean<>();
        deviceStatusRequsetBean.setUserHandler(operator);
        deviceStatusRequsetBean.setChannel(channelIndex);
        Message message = Message.obtain(null, requestFlag , deviceStatusRequsetBean);
        IPDirectConnectionController.getInstance().addTask(message);

    }
    /**
     * The channel is fixed at 1, whatever channel is being played.
     */
    public void  stopReplay(long operator,int requestFlag){
        I8HReplayRequsetBean deviceStatusRequsetBean = new I8HReplayRequsetBean<>();
        deviceStatusRequsetBean.setUserHandler(operator);
        deviceStatusRequsetBean.setChannel(1);
        Message message = Message.obtain(null, requestFlag , deviceStatusRequsetBean);
        IPDirectConnectionController.getInstance().addTask(message);
    }

    /**
     * Two channel values are used: channelIndex goes on the bean, and deviceChannel goes into the
     * JSON entry. The context is a JSON array holding one object, not the bare object the other
     * requests send.
     */
    public void setVoice(long operator, int channelIndex,int deviceChannel,int streamType,int audioFlag,int requestFlag) {
        JSONArray requestJsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("Channel",deviceChannel);
            jsonObject.put("StreamType",streamType);
            jsonObject.put("AudioFlag",audioFlag);
            requestJsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        I8HReplayRequsetBean deviceStatusRequsetBean = new I8HReplayRequsetBean<>();
        deviceStatusRequsetBean.setUserHandler(operator);
        deviceStatusRequsetBean.setContext(requestJsonArray.toString());
        deviceStatusRequsetBean.setChannel(channelIndex);
        Message message = Message.obtain(null, requestFlag , deviceStatusRequsetBean);
        IPDirectConnectionController.getInstance().addTask(message);

    }

}
