package com.i8h.ipconnection.controller;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.i8h.ipconnection.bean.AlarmGetBean;
import com.i8h.ipconnection.bean.AliyunChannelEncodeBean;
import com.i8h.ipconnection.bean.ChannelEncodeBean;
import com.i8h.ipconnection.bean.EbikeParam;
import com.i8h.ipconnection.bean.FindFileByTranDateBean;
import com.i8h.ipconnection.bean.I8HAboutDeviceBean;
import com.i8h.ipconnection.bean.I8HChildDeviceInfoBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HDevicePermissionBean;
import com.i8h.ipconnection.bean.I8HInitBean;
import com.i8h.ipconnection.bean.I8HNvrOSDBean;
import com.i8h.ipconnection.bean.I8HPermissionBean;
import com.i8h.ipconnection.bean.I8HPtzControlBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSNReplayRequestBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.I8HTransRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.bean.MirrorFlipbean;
import com.i8h.ipconnection.bean.ResultBean;
import com.i8h.ipconnection.bean.VideoPersonBean;
import com.i8h.ipconnection.bean.VideohideBean;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8h.ipconnection.util.MapBlockingQueue;
import com.i8hsdk.I8H.I8HAPI;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AudioBean;
import com.ixvanor.seeeasyf.bean.ChannelEcondeAbilityBean;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.CruiseListBean;
import com.ixvanor.seeeasyf.bean.DaylightSavingTimeBean;
import com.ixvanor.seeeasyf.bean.Disk4NVRParam;
import com.ixvanor.seeeasyf.bean.DiskFormatProgress4NVRBean;
import com.ixvanor.seeeasyf.bean.DiskFormatProgressBean;
import com.ixvanor.seeeasyf.bean.DiskParam;
import com.ixvanor.seeeasyf.bean.DownloadVideoBean;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.bean.IpcOSDBean;
import com.ixvanor.seeeasyf.bean.LightConfigResultBean;
import com.ixvanor.seeeasyf.bean.MicrophoneVolumeBean;
import com.ixvanor.seeeasyf.bean.MinorModeBean;
import com.ixvanor.seeeasyf.bean.NVRChildDeviceInfoBean;
import com.ixvanor.seeeasyf.bean.NetCardCollectionBean;
import com.ixvanor.seeeasyf.bean.NetCardInfoBean;
import com.ixvanor.seeeasyf.bean.OsdConfigBean;
import com.ixvanor.seeeasyf.bean.PersonBean;
import com.ixvanor.seeeasyf.bean.PersonLinkBean;
import com.ixvanor.seeeasyf.bean.RecordPlanBean;
import com.ixvanor.seeeasyf.bean.StartVoiceCom;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.bean.VideoManageBean;
import com.ixvanor.seeeasyf.bean.VoiceAlarmLinkBean;
import com.ixvanor.seeeasyf.bean.VoiceConfigBean;
import com.ixvanor.seeeasyf.bean.VoiceLinkTimeBean;
import com.ixvanor.seeeasyf.bean.WifiLightConfigResultBean;
import com.ixvanor.seeeasyf.controller.BaseController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.SystemController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.sql.DB;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingDeque;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    public static final String TAG = "IPDirectController";


    /**
     * Order of the states: uninitialized, then initializing during Initv2, then initialized only
     * on success.
     */
    enum I8HStatus {
        I8H_UNINITIALIZED,
        I8H_INITIALIZING,
        I8H_INITIALIZED,
    }



    private I8HStatus nowI8HStatus;


	Map deviceMap;

    boolean taskRunFlag;

    Handler handler;

    Gson gson;

    private Map<String, I8HDeviceInfo> addMap;

    private MapBlockingQueue waitLogMap;

    LinkedBlockingDeque messageQueue;

    private final CompositeDisposable mCom;

    private static IPDirectConnectionController mIPDirectConnectionController;


    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static IPDirectConnectionController getInstance() {
        if (null == mIPDirectConnectionController) {
            synchronized (IPDirectConnectionController.class) {
                if (null == mIPDirectConnectionController) {
                    mIPDirectConnectionController = new IPDirectConnectionController();
                }
            }
        }
        return mIPDirectConnectionController;

    }


    String userId = "0";


    public IPDirectConnectionController() {
        deviceMap = new HashMap<>();
        messageQueue = new LinkedBlockingDeque();
        taskRunFlag = false;
        // Field initializers run before the constructor body, so channelIndex is already 1 here.
        defaultLoginType = channelIndex;
        // Runs on the main looper. Message what 1 refreshes the list without auto-login.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        sendDeviceListRefresh(false);
                        break;
                }
            }

            ;


        };
        gson = new Gson();
        addMap = new HashMap<>();
        nowI8HStatus = I8HStatus.I8H_UNINITIALIZED;
        waitLogMap = new MapBlockingQueue(128);
        mCom = new CompositeDisposable();

        // The status and SDK are set up before the background tasks start, because loginTask calls
        // I8HAPI from an IO thread. taskRunFlag must be true before loginTask subscribes, or its
        // loop would exit at once and complete.
        setNowI8HStatus(nowI8HStatus);
        initI8H();

        setTaskRunFlag(true);
        taskRun();
        loginTask();

        // These run after loginTask has started. The multicast lock is created here but not
        // acquired.
        wifiManager = (WifiManager) SeeApplication.getMyApplication().getApContext().getSystemService(Context.WIFI_SERVICE);
        wifiManagerMylock = wifiManager.createMulticastLock("mylock");


    }


    private WifiManager wifiManager;

    private WifiManager.MulticastLock wifiManagerMylock;


    void postStringBusMessage(String filter, Message message) {
        LiveDataBusController.getInstance().sendBusMessage(filter, message);
    }


    public ArrayList<I8HDeviceInfo> getDeviceList() {
        // Returns a new list, so changing it does not change deviceMap, but the entries are the
        // same objects. The order follows the HashMap, not the order devices were added.
        return new ArrayList<>(deviceMap.values());
    }


    void postListBusMessage(List filter, Message message) {
        LiveDataBusController.getInstance().sendBusMessage(filter, message);
    }


    void postListUpdateMessage(List filter, Message message) {
        LiveDataBusController.getInstance().sendBusMessage(filter, message);
    }



    /**
     * The serial number is the key, so a device with an existing serial replaces the earlier
     * entry.
     */
    void addDeviceInfo(I8HDeviceInfo deviceInfo) {
        deviceMap.put(deviceInfo.getSerialNo(), deviceInfo);
        refreshDeviceList();
    }


    void refreshDeviceList() {
        sendDeviceListRefresh(true);
    }


    /**
     * autoLogin true sends 65701 and false sends 65728. Only the "I8H_DeviceListFragment" filter
     * receives it.
     */
    void sendDeviceListRefresh(boolean autoLogin) {
        ArrayList filter = new ArrayList();
        filter.add("I8H_DeviceListFragment");
        postListBusMessage(filter, Message.obtain(null, autoLogin ? 65701 : 65728));
    }



    /**
     * Updates the row for (userId, serial) if it exists, otherwise inserts it. Always returns
     * true.
     */
    private boolean addSql(I8HDeviceInfo deviceInfo) {
        String userCount = userId;
        if (DB.getInstance().queryI8HDeviceInfoExist(userCount, deviceInfo.getSerialNo())) {
            DB.getInstance().updataI8HDeviceInfo(userCount, deviceInfo.getSerialNo(), deviceInfo.getIp(), deviceInfo.getPort(), deviceInfo.getRtspPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
        } else {
            DB.getInstance().insterOrUpdataI8HDeviceInfo(userCount, deviceInfo.getSerialNo(), deviceInfo.getIp(), deviceInfo.getPort(), deviceInfo.getRtspPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
        }
        return true;
    }


    public static boolean checkIsSerialNo(String serialNo) {
        try {
            SystemController.getInstance().getmDeviceBatchBean().getMap().get(serialNo.substring(0, 4));
        } catch (Exception e) {

        }

        return true;
    }


    /**
     * Parse failures on the port strings are caught and return false. The device is queued as
     * message 20483 with isLogin 3.
     */
    public boolean loginDevice(String serialNo, String mUserIP, String mPort, String mRtspPort, String deviceName, String user, String pwd) {
        if (!checkI8HStatus()) {
            return false;
        }
        try {
            I8HDeviceInfo deviceInfo = new I8HDeviceInfo();
            deviceInfo.setIp(mUserIP);
            deviceInfo.setSerialNo(serialNo);
            deviceInfo.setPort(Integer.parseInt(mPort));
            deviceInfo.setRtspPort(Integer.parseInt(mRtspPort));
            deviceInfo.setDeviceName(deviceName);
            deviceInfo.setUserName(user);
            deviceInfo.setPassWord(pwd);
            deviceInfo.setIsLogin(3);
            creatNewtaskRun(Message.obtain(null, 20483, deviceInfo));
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Unlike the overload above, a bad port string throws NumberFormatException to the caller.
     * Queued as message 20752.
     */
    public boolean loginDevice(String mUserIP, String mPort, String mRtspPort, String user, String pwd) {
        if (!checkI8HStatus()) {
            return false;
        }
        I8HDeviceInfo deviceInfo = new I8HDeviceInfo();
        deviceInfo.setIp(mUserIP);
        deviceInfo.setSerialNo("");
        deviceInfo.setPort(Integer.parseInt(mPort));
        deviceInfo.setRtspPort(Integer.parseInt(mRtspPort));
        deviceInfo.setDeviceName("");
        deviceInfo.setUserName(user);
        deviceInfo.setPassWord(pwd);
        deviceInfo.setIsLogin(3);
        creatNewtaskRun(Message.obtain(null, 20752, deviceInfo));


        return true;
    }


    /**
     * Takes connection details from oldInfo and parsed fields from the SDK buffer. The buffer is
     * cut after its last '}' so the unused tail of the 1024-byte array is not passed to Gson. If
     * the buffer holds no '}', lastIndexOf gives -1 and the string becomes empty. Gson then
     * returns null, and setDeviceName throws NullPointerException.
     */
    private I8HDeviceInfo formatI8HDeviceInfo(long mUserHandler, byte[] deviceInfoJson, I8HDeviceInfo oldInfo) {
        I8HDeviceInfo deviceInfo = null;
        try {
            String DeviceInfo = new String(deviceInfoJson, "UTF-8");
            DeviceInfo = DeviceInfo.substring(0, DeviceInfo.lastIndexOf("}") + 1);
            deviceInfo = new Gson().fromJson(DeviceInfo, I8HDeviceInfo.class);
            deviceInfo.setDeviceName(oldInfo.getDeviceName());
            deviceInfo.setOperator(mUserHandler);
            deviceInfo.setIp(oldInfo.getIp());
            deviceInfo.setPort(oldInfo.getPort());
            deviceInfo.setRtspPort(oldInfo.getRtspPort());
            deviceInfo.setUserName(oldInfo.getUserName());
            deviceInfo.setPassWord(oldInfo.getPassWord());
            deviceInfo.setIsLogin(1);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return deviceInfo;
    }


    /**
     * Same parsing as the overload above, but the connection details come from strings. An empty
     * deviceName falls back to the parsed serial number. Port strings that are not numbers throw
     * NumberFormatException, which is not caught here.
     */
    private I8HDeviceInfo formatI8HDeviceInfo(long mUserHandler, byte[] deviceInfoJson, String deviceName, String mUserIP, String mPort, String mRtspPort, String user, String pwd) {
        I8HDeviceInfo deviceInfo = null;
        try {
            String DeviceInfo = new String(deviceInfoJson, "UTF-8");
            DeviceInfo = DeviceInfo.substring(0, DeviceInfo.lastIndexOf("}") + 1);
            deviceInfo = new Gson().fromJson(DeviceInfo, I8HDeviceInfo.class);
            deviceInfo.setDeviceName(TextUtils.isEmpty(deviceName) ? deviceInfo.getSerialNo() : deviceName);
            deviceInfo.setOperator(mUserHandler);
            deviceInfo.setIp(mUserIP);
            deviceInfo.setPort(Integer.parseInt(mPort));
            deviceInfo.setUserName(user);
            deviceInfo.setPassWord(pwd);
            deviceInfo.setRtspPort(Integer.parseInt(mRtspPort));
            deviceInfo.setIsLogin(1);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return deviceInfo;
    }


    /**
     * Time must hold six Integer elements, year first; the (int) cast throws ClassCastException
     * for other number types. Fields below 10 get one leading zero, and the zone is written with its
     * sign. Example: month 5, day 7, 9:03:08 with zone 8 and 0 gives
     * "<year>-05-07T09:03:08+08:00".
     */
    private String getTimeString(int zoneHour, int zoneMinute, JSONArray Time) throws JSONException {
        int Year = (int) Time.get(0);
        int Month = (int) Time.get(1);
        int Day = (int) Time.get(2);
        int Hour = (int) Time.get(3);
        int Minute = (int) Time.get(4);
        int Second = (int) Time.get(5);
        String monthStr = "";
        if (Month < 10) {
            monthStr += "0";
        }
        monthStr += Month;
        String dayStr = "";
        if (Day < 10) {
            dayStr += "0";
        }
        dayStr += Day;
        String hourStr = "";
        if (Hour < 10) {
            hourStr += "0";
        }
        hourStr += Hour;
        String minuteStr = "";
        if (Minute < 10) {
            minuteStr += "0";
        }
        minuteStr += Minute;
        String secondStr = "";
        if (Second < 10) {
            secondStr += "0";
        }
        secondStr += Second;
        // The zone is the total hour * 60 + minute, as the callers store it; its sign leads.
        int zone = zoneHour * 60 + zoneMinute;
        String zoneHourStr = zone < 0 ? "-" : "+";
        if (Math.abs(zone) / 60 < 10) {
            zoneHourStr += "0";
        }
        zoneHourStr += Math.abs(zone) / 60;
        String zoneMinuteStr = "";
        if (Math.abs(zone) % 60 < 10) {
            zoneMinuteStr += "0";
        }
        zoneMinuteStr += Math.abs(zone) % 60;
        return Year + "-" + monthStr + "-" + dayStr
                + "T" + hourStr + ":" + minuteStr + ":" + secondStr + zoneHourStr + ":" + zoneMinuteStr;
    }


    /**
     * The zone label loses "(UTC" and ")", so "(UTC+08:00)" is appended as "+08:00".
     */
    private String getTimeString(String TimeZone, JSONArray Time) throws JSONException {
        int Year = (int) Time.get(0);
        int Month = (int) Time.get(1);
        int Day = (int) Time.get(2);
        int Hour = (int) Time.get(3);
        int Minute = (int) Time.get(4);
        int Second = (int) Time.get(5);
        String mResultString = "";
        String monthStr = "";
        if (Month < 10) {
            monthStr += "0";
        }
        monthStr += Month;
        String dayStr = "";
        if (Day < 10) {
            dayStr += "0";
        }
        dayStr += Day;
        String hourStr = "";
        if (Hour < 10) {
            hourStr += "0";
        }
        hourStr += Hour;
        String minuteStr = "";
        if (Minute < 10) {
            minuteStr += "0";
        }
        minuteStr += Minute;
        String secondStr = "";
        if (Second < 10) {
            secondStr += "0";
        }
        secondStr += Second;
        mResultString = Year + "-" + monthStr  //月
                + "-" + dayStr  //日
                + "T" + hourStr + ":" + minuteStr + ":" + secondStr + TimeZone.replace("(UTC", "").replace(")", "");
        return mResultString;
    }


    /**
     * Compares device types with ==. Returns an empty list when nothing matches.
     */
    public ArrayList<I8HDeviceInfo> getDeviceList(I8HDeviceInfo.I8HDeviceType I8HDeviceType) {
        ArrayList<I8HDeviceInfo> deviceArrayList = new ArrayList<>();
        for (Map.Entry<String, I8HDeviceInfo> entry : (Set<Map.Entry<String, I8HDeviceInfo>>) deviceMap.entrySet()) {
            if (entry.getValue().getDeviceType() == I8HDeviceType) {
                deviceArrayList.add(entry.getValue());
            }
        }
        return deviceArrayList;
    }


    Integer defaultLoginType;




    /**
     * Runs takeRunMessage once on an IO thread and passes its result to handleMessage on the main
     * thread. Each call gets its own CompositeDisposable. The subscription is disposed after the
     * first result. If takeRunMessage throws, onError only disposes and handleMessage is never
     * called.
     */
    private void creatNewtaskRun(Message message) {
        CompositeDisposable com = new CompositeDisposable();
        Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                emitter.onNext(
                        takeRunMessage(message)
                );
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Message>() {
                    Disposable disposable;

                    @Override
                    public void onNext(Message resultMessage) {
                        handleMessage(resultMessage);
                        disposable.dispose();
                        com.remove(disposable);
                    }


                    @Override
                    public void onComplete() {
                        disposable.dispose();
                        com.remove(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        disposable.dispose();
                        com.remove(disposable);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        com.add(d);
                        disposable = d;
                    }
                });
    }



    private boolean deleteSql(String userid, String serialNo) {
        DB.getInstance().deletI8HDeviceInfo(userid, serialNo);
        return true;
    }


    /**
     * Expects the date at characters 0 to 9 and the time at 11 to 18, as in "yyyy-MM-dd HH:mm:ss".
     * A shorter string throws StringIndexOutOfBoundsException. Non-numeric parts throw
     * NumberFormatException when the array is built.
     */
    private JSONObject getSetTimeJsonObject(TimeSetBean timeSetBean) throws JSONException {
        String Time = timeSetBean.getTime();
        String dateTime[] = Time.substring(0, 10).split("-");
        String timer[] = Time.substring(11, 19).split(":");
        String year = "0";
        String month = "0";
        String day = "0";
        String hour = "0";
        String minute = "0";
        String second = "0";
        if (dateTime.length > 0) {
            year = dateTime[0];
        }
        if (dateTime.length > 1) {
            month = dateTime[1];
            if (month.startsWith("0")) {
                month = month.replace("0", "");
            }
        }
        if (dateTime.length > 2) {
            day = dateTime[2];
            if (day.startsWith("0")) {
                day = day.replace("0", "");
            }
        }
        //10:16:59
        if (timer.length > 0) {
            hour = timer[0];
            if (hour.startsWith("0")) {
                hour = hour.replace("0", "");
            }
            // A field of "00" is empty after the zeros are removed, so it is reset to "0".
            if (TextUtils.isEmpty(hour)) {
                hour = "0";
            }
        }
        if (timer.length > 1) {
            minute = timer[1];
            if (minute.startsWith("0")) {
                minute = minute.replace("0", "");
            }
            if (TextUtils.isEmpty(minute)) {
                minute = "0";
            }
        }
        if (timer.length > 2) {
            second = timer[2];
            if (second.startsWith("0")) {
                second = second.replace("0", "");
            }
            if (TextUtils.isEmpty(second)) {
                second = "0";
            }
        }
        JSONObject Data = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(Integer.valueOf(year));
        jsonArray.put(Integer.valueOf(month));
        jsonArray.put(Integer.valueOf(day));
        jsonArray.put(Integer.valueOf(hour));
        jsonArray.put(Integer.valueOf(minute));
        jsonArray.put(Integer.valueOf(second));
        Data.put("Time", jsonArray);
        return Data;

    }


    /**
     * Builds one of two JSON shapes. "frmDstPara" writes Offset multiplied by 60, so an offset of
     * 60 becomes 3600. Any other model writes the offset unchanged as DSTBias. A null timeModel
     * throws NullPointerException.
     */
    private JSONObject getTimeJson(String timeModel, DaylightSavingTimeBean timeBean) throws JSONException {
        JSONObject config = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        JSONObject mJSonObject = new JSONObject();
        if (timeModel.equals("frmDstPara")) {
            jsonObject.put("MonthWeekDay", timeBean.getStartDay().getMonthWeekDay());
            jsonObject.put("Time", timeBean.getStartDay().getTime());
            mJSonObject.put("MonthWeekDay", timeBean.getStopDay().getMonthWeekDay());
            mJSonObject.put("Time", timeBean.getStopDay().getTime());
            config.put("Enable", timeBean.getEnable());
            config.put("Offset", timeBean.getOffset() * 60);
            config.put("Type", timeBean.getType());
            config.put("StartDay", jsonObject);
            config.put("StopDay", mJSonObject);
        } else {
            jsonObject.put("Month", timeBean.getStartDay().getMonth());
            jsonObject.put("WeekNo", timeBean.getStartDay().getWeek());
            jsonObject.put("WeekDate", timeBean.getStartDay().getDay());
            jsonObject.put("Hour", timeBean.getStartDay().getHour());
            jsonObject.put("Min", timeBean.getStartDay().getMinute());
            mJSonObject.put("Month", timeBean.getStopDay().getMonth());
            mJSonObject.put("WeekNo", timeBean.getStopDay().getWeek());
            mJSonObject.put("WeekDate", timeBean.getStopDay().getDay());
            mJSonObject.put("Hour", timeBean.getStopDay().getHour());
            mJSonObject.put("Min", timeBean.getStopDay().getMinute());
            config.put("EnableDST", timeBean.getEnable());
            config.put("DSTBias", timeBean.getOffset());
            config.put("DSTMode", timeBean.getType());
            config.put("BeginPoint", jsonObject);
            config.put("EndPoint", mJSonObject);
        }
        return config;
    }


    /**
     * Returns null unless the date and the time each split into exactly three parts. ZoneTime is
     * always 0.
     */
    private JSONObject getTimeJsonObject(String date, String time) throws JSONException {
        JSONObject mTime1 = new JSONObject();
        String[] dates = date.split("-");
        if (dates.length != 3) {
            return null;
        }
        String[] times = time.split(":");
        if (times.length != 3) {
            return null;
        }
        mTime1.put("Year", Integer.valueOf(dates[0]));
        mTime1.put("Month", Integer.valueOf(dates[1]));
        mTime1.put("Day", Integer.valueOf(dates[2]));
        mTime1.put("Hour", Integer.valueOf(times[0]));
        mTime1.put("Minute", Integer.valueOf(times[1]));
        mTime1.put("Second", Integer.valueOf(times[2]));
        mTime1.put("ZoneTime", 0);
        return mTime1;
    }


    /**
     * 后台循环登录等待队列中的设备,并在主线程更新设备列表
     */

    private void loginTask() {
        Observable.create(new ObservableOnSubscribe<I8HDeviceInfo>() {
            @Override
            public void subscribe(ObservableEmitter<I8HDeviceInfo> emitter) throws Exception {
                I8HDeviceInfo waitLoginDeviceInfo;
                // Blocks on take() until a device is queued. The flag is checked only between
                // devices, so clearing it ends the loop after the next take returns. While Loginv2
                // runs, isLogin is 2. A handle of 0 means the login failed (3). Any other handle
                // means success (1) and replaces the info with the parsed device data.
                while (taskRunFlag) {
                    waitLoginDeviceInfo = (I8HDeviceInfo) waitLogMap.take();
                    byte[] deviceInfoTemp = new byte[1024];
                    waitLoginDeviceInfo.setIsLogin(2);
                    long mUserHandler = I8HAPI.Loginv2(waitLoginDeviceInfo.getIp(), waitLoginDeviceInfo.getPort(), waitLoginDeviceInfo.getRtspPort(), waitLoginDeviceInfo.getUserName(), waitLoginDeviceInfo.getPassWord(), deviceInfoTemp);
                    if (mUserHandler != 0) {
                        waitLoginDeviceInfo = formatI8HDeviceInfo(mUserHandler, deviceInfoTemp, waitLoginDeviceInfo.getDeviceName(), waitLoginDeviceInfo.getIp(), waitLoginDeviceInfo.getPort() + "", waitLoginDeviceInfo.getRtspPort() + "", waitLoginDeviceInfo.getUserName(), waitLoginDeviceInfo.getPassWord());
                        waitLoginDeviceInfo.setIsLogin(1);
                    } else {
                        waitLoginDeviceInfo.setIsLogin(3);
                    }
                    emitter.onNext(waitLoginDeviceInfo);
                }
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<I8HDeviceInfo>() {
                    Disposable disposable;

                    @Override
                    public void onNext(I8HDeviceInfo i8HDeviceInfo) {
                        // The result is merged only if its serial number is still a key in
                        // deviceMap; otherwise it is dropped without a refresh. On success the
                        // serial comes from the device's own JSON, so it must match the key the
                        // device was stored under.
                        I8HDeviceInfo temp = (I8HDeviceInfo) deviceMap.get(i8HDeviceInfo.getSerialNo());
                        if (temp != null) {
                            if (i8HDeviceInfo.getIsLogin() == 1) {
                                deviceMap.put(i8HDeviceInfo.getSerialNo(), i8HDeviceInfo);
                                String userName = temp.getUserName();
                                // The permission path depends on the user name stored before
                                // login. "admin" gets locally built permissions; any other user is
                                // queried from the device.
                                if ("admin".equals(userName)) {
                                    I8HPermissionUtils.creatAdminPermission(i8HDeviceInfo);
                                } else {
                                    getUserPermission(i8HDeviceInfo);
                                }
                            } else {
                                temp.setIsLogin(i8HDeviceInfo.getIsLogin());
                            }
                            sendDeviceListRefresh(false);

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        disposable.dispose();
                        mCom.remove(disposable);
                    }

                    @Override
                    public void onComplete() {
                        sendDeviceListRefresh(false);
                        disposable.dispose();
                        mCom.remove(disposable);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCom.add(d);
                        disposable = d;
                    }
                });
    }


    Integer channelIndex=1;

    Integer lock = 0;


    I8HAPI i8hApi = new I8HAPI();


    /**
     * Sends the user name with Type 0, Dev 1 and Ch 1 as message 20555, addressed by the device's
     * login handle. The device must already hold a handle from a successful login. Returns false
     * only if the JSON cannot be built.
     */
    Boolean queryUserInfo(I8HDeviceInfo info) {
        JSONObject config = new JSONObject();
        try {
            JSONObject config1 = new JSONObject();
            config1.put("UserName", info.getUserName());
            config.put("Type", 0);
            config.put("Dev", 1);
            config.put("Ch", 1);
            config.put("Data", config1);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        I8HSNReplayRequestBean bean = new I8HSNReplayRequestBean();
        bean.setUserHandler(info.getOperator());
        bean.setContext(config.toString());
        bean.setSerialNo(info.getSerialNo());
        addTask(Message.obtain(null,20555,bean));
        return true;
    }

    /**
     * Builds the same request as queryUserInfo but queues it as message 20554.
     */
    Boolean queryUserName(I8HDeviceInfo info){
        JSONObject config = new JSONObject();
        try {
            JSONObject config1 = new JSONObject();
            config1.put("UserName", info.getUserName());
            config.put("Type", 0);
            config.put("Dev", 1);
            config.put("Ch", 1);
            config.put("Data", config1);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        I8HSNReplayRequestBean bean = new I8HSNReplayRequestBean();
        bean.setUserHandler(info.getOperator());
        bean.setContext(config.toString());
        bean.setSerialNo(info.getSerialNo());
        addTask(Message.obtain(null,20554,bean));
        return true;
    }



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

    Integer value;


    // Runs the I8H SDK request selected by msg.what and writes the outcome back into msg or its request bean.
    private Message takeRunMessage(Message msg) {
        try {
            switch (msg.what) {
                case 36: {
                    I8HPtzControlBean ptzControlBean = (I8HPtzControlBean) msg.obj;

                    int stat = I8HAPI.PTZControl(ptzControlBean.getUserId(), ptzControlBean.getChannel(), ptzControlBean.getCommand(), ptzControlBean.getStop(), ptzControlBean.getSpeed());

                    if (stat == 1) {
                        msg.arg1 = 0;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20481: {
                    // The current search tag list is posted as message 20891 before discovery
                    // starts, so it goes out even when StartDiscovery then fails.
                    postListUpdateMessage(getSearchTagList(), Message.obtain(null, 20891));
                    // MulticastLock is reference-counted by default, so a second acquire would
                    // need a second release. Checking isHeld keeps one acquire matched by the
                    // single release in 20482. While held, Wi-Fi does not filter the multicast
                    // packets discovery may rely on.
                    if (!wifiManagerMylock.isHeld()) {
                        wifiManagerMylock.acquire();
                    }

                    String result = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());

                    // msg.obj is handed to StartDiscovery as given. A return of 1 means success.
                    if (I8HAPI.StartDiscovery(result, msg.obj) != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    } else {
                        msg.arg1 = 0;
                    }
                }
                break;
                case 20482:

                    // The lock is released before StopDiscovery and regardless of its outcome, so
                    // a failed stop still returns the radio to normal filtering.
                    if (wifiManagerMylock.isHeld()) {
                        wifiManagerMylock.release();
                    }

                    if (I8HAPI.StopDiscovery() != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    } else {
                        msg.arg1 = 0;
                    }
                    break;
                case 20890: {
                    IPConnnectionSearchBean searchBean = (IPConnnectionSearchBean) msg.obj;

                    String localIp = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());

                    // Only the first NetInfos entry is applied. An empty list throws and is
                    // reported by the outer catch.
                    IPConnnectionSearchBean.NetInfosBean netInfo = searchBean.getNetInfos().get(0);

                    // This device is selected by driver type, serial number and MAC, and the new
                    // address, mask and gateway come from the same first entry.
                    if (I8HAPI.ModifyIpAddress(localIp, searchBean.getDRVType(), searchBean.getSerialNo(), netInfo.getMACAddress(), netInfo.getLocalIP(), netInfo.getNetmask(), netInfo.getGateway(), this) == 1) {
                        msg.arg1 = 0;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20483: {
                    // The 1024-byte buffer receives the device ID that Loginv2 writes.
                    // formatI8HDeviceInfo builds the result bean from it.
                    byte[] deviceID1 = new byte[1024];

                    I8HDeviceInfo deviceLoginInfo = (I8HDeviceInfo) msg.obj;

                    // State 2 is set on the caller's bean before the blocking login. Only the bean
                    // built from a successful login is set to 1 below.
                    deviceLoginInfo.setIsLogin(2);
                    long userHandle = I8HAPI.Loginv2(deviceLoginInfo.getIp(), deviceLoginInfo.getPort(), deviceLoginInfo.getRtspPort(), deviceLoginInfo.getUserName(), deviceLoginInfo.getPassWord(), deviceID1);

                    // A handle of 0 means login failed. Any other value identifies the session and
                    // is stored through formatI8HDeviceInfo.
                    if (userHandle == 0) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    } else {
                        I8HDeviceInfo deviceInfo = formatI8HDeviceInfo(userHandle, deviceID1, deviceLoginInfo.getDeviceName(), deviceLoginInfo.getIp(), (deviceLoginInfo.getPort() + ""), deviceLoginInfo.getRtspPort() + "", deviceLoginInfo.getUserName(), deviceLoginInfo.getPassWord());

                        if (TextUtils.isEmpty(deviceInfo.getSerialNo())) {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        } else if (deviceInfo.getSerialNo().length() >= 4 && !checkIsSerialNo(deviceInfo.getSerialNo())) {
                            msg.arg1 = 1;
                            msg.arg2 = 2456;
                            msg.obj = deviceInfo.getSerialNo();
                        } else {
                            deviceInfo.setIsLogin(1);

                            // An empty serial on the incoming bean means a new device is being
                            // added. A known serial means an existing entry is being logged in
                            // again.
                            if (TextUtils.isEmpty(deviceLoginInfo.getSerialNo())) {

                                // The query result is keyed by serial number, so a device already
                                // stored under "0" is rejected with 2457 and a localized message
                                // in msg.obj.
                                if (DB.getInstance().queryI8HDeviceInfo("0").get(deviceInfo.getSerialNo()) != null) {
                                    msg.obj = SeeApplication.getResourcesContext().getResources().getString(R.string.device_exist);
                                    msg.arg1 = 1;
                                    msg.arg2 = 2457;

                                } else {
                                    // The in-memory list is updated only after the database insert
                                    // succeeds. A failed insert reports arg2 = -1 and adds
                                    // nothing.
                                    if (addSql(deviceInfo)) {
                                        handler.post(() -> addDeviceInfo(deviceInfo));
                                        msg.arg1 = 0;
                                        msg.obj = deviceInfo;
                                    } else {
                                        msg.arg1 = 1;
                                        msg.arg2 = -1;
                                    }
                                }
                            } else {
                                // The device answering at this address must report the serial
                                // already stored for it. Otherwise -2 is returned at once and
                                // nothing is updated.
                                if (!deviceLoginInfo.getSerialNo().equals(deviceInfo.getSerialNo())) {
                                    msg.arg1 = 1;
                                    msg.arg2 = -2;
                                    return msg;
                                }
                                msg.arg1 = 0;
                                // The stored row is updated before the bean is added to the
                                // in-memory list.
                                updataDevice(deviceInfo);
                                handler.post(() -> addDeviceInfo(deviceInfo));
                                msg.obj = deviceInfo;
                            }
                        }
                    }
                }
                break;
                // This is the same login and serial validation as 20483, but the result is only
                // returned in msg.obj. Nothing is written to the database or the device list.
                case 20752: {
                    byte[] deviceID1 = new byte[1024];

                    I8HDeviceInfo deviceLoginInfo = (I8HDeviceInfo) msg.obj;

                    deviceLoginInfo.setIsLogin(2);
                    long userHandle = I8HAPI.Loginv2(deviceLoginInfo.getIp(), deviceLoginInfo.getPort(), deviceLoginInfo.getRtspPort(), deviceLoginInfo.getUserName(), deviceLoginInfo.getPassWord(), deviceID1);

                    if (userHandle == 0) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    } else {
                        I8HDeviceInfo deviceInfo = formatI8HDeviceInfo(userHandle, deviceID1, deviceLoginInfo.getDeviceName(), deviceLoginInfo.getIp(), (deviceLoginInfo.getPort() + ""), deviceLoginInfo.getRtspPort() + "", deviceLoginInfo.getUserName(), deviceLoginInfo.getPassWord());

                        if (TextUtils.isEmpty(deviceInfo.getSerialNo())) {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        } else if (deviceInfo.getSerialNo().length() >= 4 && !checkIsSerialNo(deviceInfo.getSerialNo())) {
                            msg.arg1 = 1;
                            msg.arg2 = 2456;
                            msg.obj = deviceInfo.getSerialNo();
                        } else {
                            deviceInfo.setIsLogin(1);
                            msg.arg1 = 0;
                            msg.obj = deviceInfo;
                        }
                    }
                }
                break;
                // This login returns the bean without any serial checks, so an empty serial still
                // counts as success.
                case 20550: {
                    byte[] deviceID1 = new byte[1024];

                    I8HDeviceInfo deviceLoginInfo = (I8HDeviceInfo) msg.obj;

                    deviceLoginInfo.setIsLogin(2);
                    long userHandle = I8HAPI.Loginv2(deviceLoginInfo.getIp(), deviceLoginInfo.getPort(), deviceLoginInfo.getRtspPort(), deviceLoginInfo.getUserName(), deviceLoginInfo.getPassWord(), deviceID1);

                    if (userHandle == 0) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    } else {
                        I8HDeviceInfo deviceInfo = formatI8HDeviceInfo(userHandle, deviceID1, deviceLoginInfo.getDeviceName(), deviceLoginInfo.getIp(), (deviceLoginInfo.getPort() + ""), deviceLoginInfo.getRtspPort() + "", deviceLoginInfo.getUserName(), deviceLoginInfo.getPassWord());

                        deviceInfo.setIsLogin(1);
                        msg.arg1 = 0;
                        msg.obj = deviceInfo;
                    }
                }
                break;
                case 20484: {
                    I8HTransRequestBean transRequestBean = (I8HTransRequestBean) msg.obj;

                    // On success the SDK fills getResult() and writes the reply length into
                    // getResultSize()[0]. Only that many bytes are decoded, using the platform
                    // default charset, which is UTF-8 on Android.
                    int stat = I8HAPI.TranData(transRequestBean.getUserHandler(), transRequestBean.getUrl(), transRequestBean.getContext().getBytes(), transRequestBean.getResult(), transRequestBean.getResultSize());

                    if (stat == 1) {
                        String resultStr = new String(Arrays.copyOfRange(transRequestBean.getResult(), 0, transRequestBean.getResultSize()[0]));

                        JsonObject resultJson = new JsonParser().parse(resultStr).getAsJsonObject();

                        // Success requires Result 0 and a Data object containing VideoEffect.
                        // Anything else is reported as -1 with a localized error in the bean,
                        // separate from SDK error codes.
                        if (resultJson.has("Result") && resultJson.get("Result").getAsInt() == 0
                                && resultJson.has("Data") && resultJson.get("Data").getAsJsonObject().has("VideoEffect")) {
                            I8HVideoeffectBean videoeffectBean = new Gson().fromJson(resultJson.get("Data").getAsJsonObject().get("VideoEffect").getAsJsonObject(), I8HVideoeffectBean.class);

                            transRequestBean.setResultData(videoeffectBean);
                            msg.arg1 = 0;
                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = -1;
                            transRequestBean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20485: {
                    I8HTransRequestBean transRequestBean = (I8HTransRequestBean) msg.obj;

                    int stat = I8HAPI.TranData(transRequestBean.getUserHandler(), transRequestBean.getUrl(), transRequestBean.getContext().getBytes(), transRequestBean.getResult(), transRequestBean.getResultSize());

                    if (stat == 1) {
                        String resultStr = new String(Arrays.copyOfRange(transRequestBean.getResult(), 0, transRequestBean.getResultSize()[0]));

                        JsonObject resultJson = new JsonParser().parse(resultStr).getAsJsonObject();

                        // Only Result 0 is checked here. A device-level refusal reports arg2 from
                        // GetLastError even though the transfer itself succeeded.
                        if (resultJson.has("Result") && resultJson.get("Result").getAsInt() == 0) {
                            msg.arg1 = 0;
                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                            transRequestBean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                // These requests share one parser. Data must be present for success even when its
                // content is not used.
                case 20486:
                case 20549:
                case 65689:
                case 65690:
                case 65692:
                case 65693: {
                    I8HTransRequestBean transRequestBean = (I8HTransRequestBean) msg.obj;

                    int stat = I8HAPI.TranData(transRequestBean.getUserHandler(), transRequestBean.getUrl(), transRequestBean.getContext().getBytes(), transRequestBean.getResult(), transRequestBean.getResultSize());

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        break;
                    }

                    String resultStr = new String(Arrays.copyOfRange(transRequestBean.getResult(), 0, transRequestBean.getResultSize()[0]));

                    JsonObject resultJson = new JsonParser().parse(resultStr).getAsJsonObject();

                    // A missing Result or Data, or a non-zero Result, is reported as -1 with a
                    // localized error. This is distinct from the SDK failure path above.
                    if (!resultJson.has("Result") || resultJson.get("Result").getAsInt() != 0 || !resultJson.has("Data")) {
                        msg.arg1 = 1;
                        msg.arg2 = -1;
                        transRequestBean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                        break;
                    }

                    JsonObject data = resultJson.get("Data").getAsJsonObject();

                    // only the cruise list request carries a result body
                    if (msg.what == 65689) {
                        transRequestBean.setResultData(new Gson().fromJson(data, CruiseListBean.class));
                    }

                    msg.arg1 = 0;
                }
                break;
                case 20762: {
                    I8HTransRequestBean transRequestBean = (I8HTransRequestBean) msg.obj;

                    // The return value of TranDatav3 is not read and arg1 is left as the caller
                    // set it. Any reply is only in the bean's buffers.
                    I8HAPI.TranDatav3(transRequestBean.getUserHandler(), transRequestBean.getUrl(), transRequestBean.getContext().getBytes(), transRequestBean.getResult(), transRequestBean.getResultSize());
                }
                break;
                case 20555: {
                    I8HSNReplayRequestBean i8HReplayRequsetBean2 = (I8HSNReplayRequestBean) msg.obj;
                    byte[] result1 = new byte[1024];
                    int[] bytesReturned1 = new int[2];
                    // The command name is fixed and the caller supplies only the body. This case
                    // uses a 1 KB reply buffer and the IPC permission mapping.
                    int result4 = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmUserRights_V2", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);
                    if (result4 == 1) {
                        // The whole buffer is decoded, not only bytesReturned1[0] bytes. The trim
                        // keeps everything between the first character and the last '}' and then
                        // adds the braces back. This drops whatever follows the object. For
                        // example, {"Result":0} followed by zero bytes gives substring(1, 11) =
                        // "Result":0 and rebuilds {"Result":0}. If no '}' is present, lastIndexOf
                        // is -1 and substring throws, which the outer catch reports as arg1 = 1.
                        String result3 = new String(result1, "UTF-8");
                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        if (jsonObject.getInt("Result") == 0) {
                            String data = jsonObject.getString("Data");

                            I8HPermissionBean i8hPermissionBean = new Gson().fromJson(data, I8HPermissionBean.class);

                            I8HDevicePermissionBean devicePermissionBean = I8HDevicePermissionBean.ipcPermissionToDevicePermission(i8hPermissionBean);

                            // A null mapping is reported as failure with the SDK's last error.
                            if (devicePermissionBean != null) {

                                msg.arg1 = 0;
                                i8HReplayRequsetBean2.setResultData(devicePermissionBean);
                            } else {
                                msg.arg1 = 1;
                                msg.arg2 = I8HAPI.GetLastError();
                            }

                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20554: {
                    I8HSNReplayRequestBean i8HReplayRequsetBean2 = (I8HSNReplayRequestBean) msg.obj;
                    // This is the same request as 20555 with a 10 KB buffer and the NVR permission
                    // mapping.
                    byte[] result1 = new byte[10 * 1024];
                    int[] bytesReturned1 = new int[2];
                    int result4 = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmUserRights_V2", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);
                    if (result4 == 1) {
                        String result3 = new String(result1, "UTF-8");
                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        if (jsonObject.getInt("Result") == 0) {
                            String data = jsonObject.getString("Data");

                            I8HPermissionBean i8hPermissionBean = new Gson().fromJson(data, I8HPermissionBean.class);

                            I8HDevicePermissionBean devicePermissionBean = I8HDevicePermissionBean.nvrPermissionToDevicePermission(i8hPermissionBean);

                            if (devicePermissionBean != null) {

                                msg.arg1 = 0;
                                i8HReplayRequsetBean2.setResultData(devicePermissionBean);
                            } else {
                                msg.arg1 = 1;
                                msg.arg2 = I8HAPI.GetLastError();
                            }

                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20532: {
                    StartVoiceCom startVoiceCom = (StartVoiceCom) msg.obj;

                    // A handle of 0 means voice talk did not start. A non-zero handle is stored in
                    // the bean for the later stop request (20533).
                    long voiceHandle = I8HAPI.StartVoiceCom(startVoiceCom.getUserId(), startVoiceCom.getChannel(), startVoiceCom.getAudioType(), startVoiceCom.getCallBack());

                    if (voiceHandle != 0) {
                        msg.arg1 = 0;
                        startVoiceCom.setResult(voiceHandle);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20533:
                    // msg.obj must hold a Long, or the unboxing cast throws. Unlike most calls,
                    // any non-zero return counts as success. On success the caller's arg1 is moved
                    // to arg2 before arg1 is set to 0.
                    if (I8HAPI.StopVoiceCom((long) msg.obj) != 0) {
                        msg.arg2 = msg.arg1;
                        msg.arg1 = 0;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                    break;
                case 20544: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    // PlayBackControl's return value is not read. arg1 is left as the caller set
                    // it.
                    I8HAPI.PlayBackControl(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getChannel(), i8HReplayRequsetBean.getContext());
                }
                break;
                case 20537: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                    JSONObject jsonObject = new JSONObject();
                    // Here the channel field carries the speed value, and command 5 is fixed.
                    jsonObject.put("Speed", i8HReplayRequsetBean.getChannel());
                    I8HAPI.PlayBackControl(i8HReplayRequsetBean.getUserHandler(), 5, jsonObject.toString());
                    break;
                }
                case 20545: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                    JSONObject jsonObject = new JSONObject();
                    // The channel field is the control command and the body is the empty object
                    // "{}".
                    I8HAPI.PlayBackControl(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getChannel(), jsonObject.toString());
                }
                break;
                case 20536:
                case 20763:
                case 20765: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    // These three codes share one stop path. Only on failure is the user handle
                    // echoed back as result data.
                    int stat = I8HAPI.StopPlayBack(i8HReplayRequsetBean.getUserHandler());

                    if (stat == 1) {
                        msg.arg1 = 0;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        i8HReplayRequsetBean.setResultData(i8HReplayRequsetBean.getUserHandler());
                    }
                }
                break;

                case 20546: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    // A 2 MB buffer holds the JPEG. It is cut to bytesReturned[0] before being
                    // written to the path in the context.
                    byte[] result = new byte[2048 * 1024];

                    int[] bytesReturned = new int[2];
                    int stat = 0;
                    stat = I8HAPI.CaptureJPEGPicture(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getChannel(), result, bytesReturned);

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    } else {
                        result = Arrays.copyOfRange(result, 0, bytesReturned[0]);
                        File file1 = new File(i8HReplayRequsetBean.getContext());
                        try (FileOutputStream outStream = new FileOutputStream(file1)) {
                            outStream.write(result, 0, result.length);
                            outStream.flush();
                        } catch (Exception r) {
                            r.printStackTrace();
                        }

                        msg.arg1 = 0;
                        msg.arg2 = stat;
                    }

                }
                break;
                case 20491: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                    try {
                        int[] bytesReturned = new int[2];

                        // The context is read as year-month separated by '-'. Parts that are
                        // missing stay "0".
                        String[] dataTime = i8HReplayRequsetBean.getContext().split("-");

                        String year = "0";

                        String month = "0";
                        if (dataTime.length > 0) {
                            year = dataTime[0];
                        }

                        if (dataTime.length > 1) {
                            month = dataTime[1];

                            // Only a leading zero is stripped, so a single-digit month like "05"
                            // becomes "5". Integer.valueOf accepts either form.
                            if (month.startsWith("0")) {
                                month = month.replace("0", "");
                            }
                        }

                        // The day count for that month is passed to FindFile4Monthly together with
                        // year and month.
                        int dayOfMonth = TimeUtils.getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));

                        int stat = I8HAPI.FindFile4Monthly(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getChannel(), Integer.valueOf(year), Integer.valueOf(month), dayOfMonth, bytesReturned);

                        if (stat == 1) {
                            msg.arg1 = 0;
                            // On success arg2 carries the value the SDK wrote to bytesReturned[0],
                            // not an error code.
                            msg.arg2 = bytesReturned[0];
                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 20492: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                    try {
                        int stat = 0;

                        // The file list arrives as a JSON array in a 2 MB buffer, and the whole
                        // buffer is decoded before trimming.
                        byte[] result = new byte[1024 * 1024 * 2];

                        stat = I8HAPI.FindFilev2(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getContext(), result);

                        if (stat == 1) {
                            List<TimeRuleView2.TimePart> resultData = new ArrayList();

                            msg.arg1 = 0;

                            String jsonArrayString = new String(result, "UTF-8");

                            // This is the same trim as the object replies, but on the last ']'. It
                            // assumes the reply starts with '[' and turns [{"A":1}] plus trailing
                            // zero bytes back into [{"A":1}]. A reply with no ']' throws, and the
                            // catch below only logs it.
                            jsonArrayString = "[" + jsonArrayString.substring(1, jsonArrayString.lastIndexOf("]")) + "]";

                            JSONArray jsonArray = new JSONArray(jsonArrayString);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());

                                String startTime = jsonObject.getString("StartTime");

                                String stopTime = jsonObject.getString("StopTime");

                                int type = -1;

                                // Entries without FileType get type -1.
                                if (jsonObject.has("FileType")) {
                                    type = jsonObject.getInt("FileType");
                                }

                                // Each time is cast to int before subtracting. Int subtraction
                                // wraps, so the result equals the low 32 bits of the true
                                // difference. It is therefore correct whenever the offset from
                                // getTime() itself fits in an int, even if the absolute values do
                                // not.
                                int start = (int) TimeUtils.dateToMillisecondv2(startTime) - i8HReplayRequsetBean.getTime();
                                int end = (int) TimeUtils.dateToMillisecondv2(stopTime) - i8HReplayRequsetBean.getTime();

                                TimeRuleView2.TimePart filePart1 = new TimeRuleView2.TimePart();

                                filePart1.startTime = start;
                                filePart1.endTime = end;

                                filePart1.type = type;

                                resultData.add(filePart1);
                            }

                            i8HReplayRequsetBean.setResultData(resultData);

                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
                case 20493: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    int stat = 0;

                    byte[] result = new byte[1024 * 1024 * 2];
                    try {
                        stat = I8HAPI.FindFilev2(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getContext(), result);
                        if (stat == 1) {
                            List<TimeRuleView2.TimePart> resultData = new ArrayList();

                            msg.arg1 = 0;

                            // This is the same array trim as 20492. Times are converted to UTC
                            // here, and the device/local zone difference is applied below.
                            String jsonArrayString = new String(result, "UTF-8");

                            jsonArrayString = "[" + jsonArrayString.substring(1, jsonArrayString.lastIndexOf("]")) + "]";

                            JSONArray jsonArray = new JSONArray(jsonArrayString);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());

                                String startTime = jsonObject.getString("StartTime");

                                String stopTime = jsonObject.getString("StopTime");

                                int type = -1;

                                if (jsonObject.has("FileType")) {
                                    type = jsonObject.getInt("FileType");
                                }

                                // msg.arg2 carries the device time zone offset in minutes
                                int start = (int) TimeUtils.dateToMillisecondv2ToUTC(startTime) - i8HReplayRequsetBean.getTime() + (msg.arg2 - TimeZoneUtil.getTimeZoneOffset()) * 60;
                                // The zone term is zero when the device offset in arg2 equals the
                                // local one. For example, arg2 = 480 against a local offset of 60
                                // adds (480 - 60) * 60 = 25200 to both ends. arg2 is read as input
                                // here and overwritten only on SDK failure.
                                int end = (int) TimeUtils.dateToMillisecondv2ToUTC(stopTime) - i8HReplayRequsetBean.getTime() + (msg.arg2 - TimeZoneUtil.getTimeZoneOffset()) * 60;

                                TimeRuleView2.TimePart filePart1 = new TimeRuleView2.TimePart();

                                filePart1.startTime = start;
                                filePart1.endTime = end;

                                filePart1.type = type;

                                resultData.add(filePart1);
                            }

                            i8HReplayRequsetBean.setResultData(resultData);

                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

                case 20552: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    // ControlRealPlay's return value is not read, and arg1 is left unchanged.
                    I8HAPI.ControlRealPlay(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getChannel(), i8HReplayRequsetBean.getContext());

                }
                break;

                case 20547: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    // The returned playback handle is stored as is. arg1 is always 0 here,
                    // whatever the handle value is.
                    long stat = I8HAPI.PlayBackByTimev2(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getContext(), i8HReplayRequsetBean.getRequstData());

                    msg.arg1 = 0;

                    i8HReplayRequsetBean.setResultData(stat);

                }
                break;
                case 20548: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    // This is identical to 20547, and the handle is stored without any check.
                    long stat = I8HAPI.PlayBackByTimev2(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getContext(), i8HReplayRequsetBean.getRequstData());

                    msg.arg1 = 0;

                    i8HReplayRequsetBean.setResultData(stat);
                }
                break;

                case 20576: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmAudioAlarmCfg", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        // Without Result 0 the bean keeps its defaults but arg1 is still 0. arg1
                        // reflects only the transfer, and the caller reads the device result from
                        // the bean.
                        VoiceConfigBean voiceConfigBean1 = new VoiceConfigBean();

                        String voiceBeanStr = new String(result1, "UTF-8");

                        voiceBeanStr = "{" + voiceBeanStr.substring(1, voiceBeanStr.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(voiceBeanStr);

                        // getInt throws if Result is missing, which the outer catch reports as
                        // failure.
                        int result = jsonObject.getInt("Result");

                        if (result == 0) {
                            voiceConfigBean1.setResultCode(result);

                            String dataStr = jsonObject.getJSONObject("Data")
                                    .getJSONArray("ResList")
                                    .toString();

                            voiceConfigBean1.setResList(dataStr);
                        }

                        msg.arg1 = 0;
                        i8HReplayRequsetBean2.setResultData(voiceConfigBean1);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20577: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmAudioAlarmCfg", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        boolean isSucc = true;

                        String voiceBeanStr = new String(result1, "UTF-8");
                        voiceBeanStr = "{" + voiceBeanStr.substring(1, voiceBeanStr.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(voiceBeanStr);

                        int result = jsonObject.getInt("Result");

                        if (result != 0) {
                            isSucc = false;
                        }

                        // arg1 = 0 means the transfer succeeded. Whether the device accepted the
                        // setting is carried by isSucc in the result data.
                        msg.arg1 = 0;
                        i8HReplayRequsetBean2.setResultData(isSucc);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20578: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    int stat = 0;

                    byte[] result = new byte[1024 * 1024];

                    int[] bytesReturned = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmActionAlarmTimePara", i8HReplayRequsetBean.getContext().getBytes(), result, bytesReturned);

                    if (stat == 1) {
                        String result1 = new String(result, "UTF-8");

                        result1 = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result1);

                        // Reading Result makes a reply without it throw before parsing, so such
                        // replies go to the outer catch.
                        int result1Code = jsonObject.getInt("Result");

                        // The whole trimmed reply, including Result, is parsed into the bean.
                        VoiceLinkTimeBean voiceLinkTimeBean = this.gson.fromJson(result1, VoiceLinkTimeBean.class);

                        msg.arg1 = 0;

                        i8HReplayRequsetBean.setResultData(voiceLinkTimeBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20579: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024];

                    int[] bytesReturned1 = new int[2];

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmActionAlarmTimePara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {

                        boolean isSucc = true;

                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        int result = jsonObject.getInt("Result");

                        if (result != 0) {
                            isSucc = false;
                        }

                        msg.arg1 = 0;
                        i8HReplayRequsetBean2.setResultData(isSucc);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20580: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024];

                    int[] bytesReturned1 = new int[2];

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmGetSmartAbility", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        int result = jsonObject.getInt("Result");

                        VoiceAlarmLinkBean voiceAlarmLinkBean = new VoiceAlarmLinkBean();

                        // With a non-zero Result the bean is returned empty while arg1 is still 0.
                        if (result == 0) {
                            JSONArray jsonArray = jsonObject.getJSONObject("Data").getJSONArray("List");

                            List<VoiceAlarmLinkBean.AlarmLinkBean> alarmLinkBeans = new ArrayList<>();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject tempjsonObject = jsonArray.getJSONObject(i);

                                VoiceAlarmLinkBean.AlarmLinkBean alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();

                                // Each recognised key adds an entry with its own detect link type.
                                // DetectRegion and ElectronFence both map to 3. Entries always get
                                // alarm time type 1 and start unchecked, and keys not listed here
                                // are ignored.
                                if (tempjsonObject.has("CounterWire")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string1));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(1);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectWire")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string2));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(2);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectRegion") || tempjsonObject.has("ElectronFence")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string4));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(3);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("ObjectRegion")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string5));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(4);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("SoundDetect")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string15));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(5);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("SmartMotion")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string11));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(6);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("VideoDiagnose")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string14));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(7);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectFire")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string13));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(8);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectPlate")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string12));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(9);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectFace")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string16));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(10);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("Retrograde")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string7));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(11);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("HighDensity")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string8));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(12);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("MaxHeight")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string9));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(13);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("ScenceChange")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string10));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(15);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectPerson")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string17));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(16);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectAbsent")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string18));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(17);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("EBike")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string19));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(21);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                            }

                            voiceAlarmLinkBean.setResultcode(0);
                            voiceAlarmLinkBean.setAlarmLinkList(alarmLinkBeans);
                        }

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(voiceAlarmLinkBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20581: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024];

                    int[] bytesReturned1 = new int[2];

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmDetectLinkPara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        // getInt throws on a missing Result before the Gson parse runs.
                        int resultCode = jsonObject.getInt("Result");

                        PersonLinkBean personLinkBean = this.gson.fromJson(result3, PersonLinkBean.class);

                        msg.arg1 = 0;
                        // In this case arg2 carries the request's channel on both outcomes, not an
                        // error code. A failure therefore gives no SDK error to the caller.
                        msg.arg2 = i8HReplayRequsetBean2.getChannel();

                        i8HReplayRequsetBean2.setResultData(personLinkBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = i8HReplayRequsetBean2.getChannel();
                    }
                }
                break;
                case 20582: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024];

                    int[] bytesReturned1 = new int[2];

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmDetectLinkPara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        // The device verdict is returned as isSucc, and arg2 again echoes the
                        // channel.
                        boolean isSucc = jsonObject.getInt("Result") == 0;

                        msg.arg1 = 0;
                        msg.arg2 = i8HReplayRequsetBean2.getChannel();

                        i8HReplayRequsetBean2.setResultData(isSucc);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = i8HReplayRequsetBean2.getChannel();
                    }
                }
                break;

                case 20494: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    List<String> resultData = new ArrayList();

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    // getTime() doubles as a selector. A value of 1 sends the request to the named
                    // command, and any other value sends it to frmTranIPCCmd with the caller's
                    // context as body.
                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmGetSmartAbility" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);
                        // optInt returns 0 when Result is absent, so a reply without Result counts
                        // as success here. Cases that use getInt throw instead. A missing Data or
                        // List still throws and reaches the outer catch.
                        if (jsonObject.optInt("Result") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONObject("Data").getJSONArray("List");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject tempjsonObject = jsonArray.getJSONObject(i);
                                // Every list item is checked for all three keys, so the same name
                                // can appear more than once and order follows the device list.
                                if (tempjsonObject.has("EBike")) {
                                    resultData.add("EBike");
                                }
                                if (tempjsonObject.has("DetectPerson")) {
                                    resultData.add("DetectPerson");
                                }
                                if (tempjsonObject.has("Humanoid")) {
                                    resultData.add("Humanoid");
                                }
                            }
                        }
                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(resultData);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20495: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmEBikeCfg" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        // The whole trimmed reply, including Result, is parsed. No Result check
                        // happens here.
                        EbikeParam ebikeParam = gson.fromJson(result3, EbikeParam.class);

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(ebikeParam);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20496: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmEBikeCfg" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        int result = jsonObject.getInt("Result");

                        msg.arg1 = 0;

                        // On success arg2 holds the device's Result value rather than an SDK
                        // error, so the caller must check it for 0.
                        msg.arg2 = result;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20498: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmDetectLinkPara" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        // On success arg2 is the device Result, as in 20496.
                        int result = jsonObject.getInt("Result");

                        msg.arg1 = 0;

                        msg.arg2 = result;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20497: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmDetectLinkPara" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        PersonLinkBean personBean = this.gson.fromJson(result3, PersonLinkBean.class);

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(personBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20500: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmAudioPara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        int result = jsonObject.getInt("Result");

                        msg.arg1 = 0;

                        // On success arg2 is the device Result from frmAudioPara.
                        msg.arg2 = result;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20499: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmAudioPara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        AudioBean audioBean = this.gson.fromJson(result3, AudioBean.class);

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(audioBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20502: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmVideoPersonPara" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        int result = jsonObject.getInt("Result");

                        msg.arg1 = 0;

                        // On success arg2 is the device Result from the selected command.
                        msg.arg2 = result;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20501: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmVideoPersonPara" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        PersonBean personBean = this.gson.fromJson(result3, PersonBean.class);

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(personBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;


                case 20503: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    // The request body is built here with a fixed Type/Dev/Ch header and an empty
                    // Data. The caller's context is not used.
                    JSONObject recodobj = new JSONObject();
                    recodobj.put("Type", 0);
                    recodobj.put("Dev", 1);
                    recodobj.put("Ch", 1);

                    JSONObject abilityInfo = new JSONObject();
                    recodobj.put("Data", abilityInfo);

                    I8HAboutDeviceBean i8HAboutDeviceBean = new I8HAboutDeviceBean();

                    // A channel of -1 selects frmGetFactoryInfo, which reads HwVersion. Any other
                    // channel uses GetFactoryInfo, which reads FirmwareVersion.
                    if (i8HReplayRequsetBean2.getChannel() != -1) {
                        int result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "GetFactoryInfo", recodobj.toString().getBytes(), result1, bytesReturned1);
                        if (result == 1) {
                            String result3 = new String(result1, "UTF-8");
                            result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                            JSONObject jsonObject = new JSONObject(result3);
                            if (jsonObject.getInt("Result") == 0) {
                                JSONObject data = jsonObject.getJSONObject("Data");

                                String version = data.getString("FirmwareVersion");
                                String buildDate = data.getString("BuildDate");

                                // Version and build date are joined with a dot, so "2.1" and "b7"
                                // give "2.1.b7".
                                i8HAboutDeviceBean.setVersion(version + "." + buildDate);
                                String vendor = data.getString("Vendor");

                                i8HAboutDeviceBean.setVendor(vendor);
                            }
                        }
                    } else {
                        int result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmGetFactoryInfo", recodobj.toString().getBytes(), result1, bytesReturned1);
                        if (result == 1) {
                            String result3 = new String(result1, "UTF-8");
                            result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                            JSONObject jsonObject = new JSONObject(result3);
                            if (jsonObject.getInt("Result") == 0) {
                                JSONObject data = jsonObject.getJSONObject("Data");

                                String version = data.getString("HwVersion");
                                String buildDate = data.getString("BuildDate");

                                i8HAboutDeviceBean.setVersion(version + "." + buildDate);

                                // The check searches the whole reply text for "Vendor", not only
                                // the Data object.
                                if (!result3.contains("Vendor")) {
                                    i8HAboutDeviceBean.setVendor("");
                                } else {
                                    String vendor = data.getString("Vendor");
                                    i8HAboutDeviceBean.setVendor(vendor);
                                }

                            }
                        }
                    }

                    // arg1 is 0 on every path that does not throw. A failed transfer or a non-zero
                    // Result leaves the bean's fields unset.
                    msg.arg1 = 0;

                    i8HReplayRequsetBean2.setResultData(i8HAboutDeviceBean);
                }
                break;

                case 20505: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    int result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmNetWorkCap", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (result == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        NetCardCollectionBean netCardCollectionBean = null;
                        if (jsonObject.getInt("Result") == 0) {
                            netCardCollectionBean = new NetCardCollectionBean();
                            List<NetCardCollectionBean.NetCardsBean> netCardsBeans = new ArrayList<>();

                            JSONObject data = jsonObject.getJSONObject("Data");

                            JSONArray netInterfaceCap = data.getJSONArray("NetInterfaceCap");
                            NetCardCollectionBean.NetCardsBean netCardsBean;

                            for (int i = 0; i < netInterfaceCap.length(); i++) {

                                // Each NetInterfaceCap entry is a two-element array of [describe,
                                // interface name]. Both elements must be strings, or the cast
                                // throws.
                                JSONArray jsonArray = netInterfaceCap.getJSONArray(i);

                                netCardsBean = new NetCardCollectionBean.NetCardsBean();
                                netCardsBean.setDescribe((String) jsonArray.get(0));
                                netCardsBean.setIfName((String) jsonArray.get(1));

                                netCardsBeans.add(netCardsBean);
                            }

                            netCardCollectionBean.setNetCards(netCardsBeans);
                        }

                        msg.arg1 = 0;

                        // Result data is null when the device Result is non-zero, even though arg1
                        // is 0.
                        i8HReplayRequsetBean2.setResultData(netCardCollectionBean);

                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20504: {

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    int result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmNetworkSettings", i8HReplayRequsetBean2.getContext().toString().getBytes(), result1, bytesReturned1);

                    if (result == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        NetCardInfoBean netCardInfoBean = null;
                        if (jsonObject.getInt("Result") == 0) {
                            JSONObject data = jsonObject.getJSONObject("Data");

                            netCardInfoBean = new NetCardInfoBean();

                            netCardInfoBean.setDefaultRoute(data.getString("DefaultRoute"));

                            netCardInfoBean.setIP(data.getString("DVRIP"));

                            netCardInfoBean.setDHCP(data.getInt("UseDhcp"));

                            netCardInfoBean.setNetmask(data.getString("DVRIPMask"));

                            netCardInfoBean.setMacAddress(data.getString("MACAddr"));

                            netCardInfoBean.setHTTPPort(data.getInt("HttpPortNo"));

                            netCardInfoBean.setRTSPPort(data.getInt("RtspPort"));

                            netCardInfoBean.setRTMPPort(data.getInt("RTMPPort"));

                            // This reply's fields are read without an automatic DNS flag, so
                            // AutoDNS is always 0 here. Note the key RTMPPort above, which differs
                            // from RtmpPort in the 20512 case.
                            netCardInfoBean.setAutoDNS(0);

                            netCardInfoBean.setMainDNS(data.getString("DnsServer1IpAddr"));

                            netCardInfoBean.setSubDNS(data.getString("DnsServer2IpAddr"));
                        }

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(netCardInfoBean);

                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20512: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    // The multi-interface reply gets a 10 KB buffer and is read with RtmpPort and
                    // AutoGetDnsAddr.
                    byte[] result1 = new byte[10240];

                    int[] bytesReturned1 = new int[2];

                    int result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmNetSetting_multi", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (result == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        NetCardInfoBean netCardInfoBean = null;
                        if (jsonObject.getInt("Result") == 0) {
                            netCardInfoBean = new NetCardInfoBean();

                            JSONObject data = jsonObject.getJSONObject("Data");

                            netCardInfoBean.setDefaultRoute(data.getString("DefaultRoute"));

                            netCardInfoBean.setIP(data.getString("DVRIP"));

                            netCardInfoBean.setDHCP(data.getInt("UseDhcp"));

                            netCardInfoBean.setNetmask(data.getString("DVRIPMask"));

                            netCardInfoBean.setMacAddress(data.getString("MACAddr"));

                            netCardInfoBean.setHTTPPort(data.getInt("HttpPortNo"));

                            netCardInfoBean.setRTSPPort(data.getInt("RtspPort"));

                            netCardInfoBean.setRTMPPort(data.getInt("RtmpPort"));

                            netCardInfoBean.setAutoDNS(data.getInt("AutoGetDnsAddr"));

                            netCardInfoBean.setMainDNS(data.getString("DnsServer1IpAddr"));

                            netCardInfoBean.setSubDNS(data.getString("DnsServer2IpAddr"));

                        }

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(netCardInfoBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20513: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024 * 2];

                    int[] bytesReturned1 = new int[2];

                    int result = 0;

                    JSONObject jsonObject;
                    String main = "";
                    String sub = "";
                    int mainInt = 0;
                    int subInt = 0;
                    ChannelListInfoBean channelInfoBean2;
                    // Channel 1 makes three requests: main-stream settings (ability 0), sub-stream
                    // settings (ability 1) and the compression ability table. Any other channel
                    // reads per-channel rates from frmBitRate in one request.
                    if (i8HReplayRequsetBean2.getChannel() == 1) {
                        channelInfoBean2 = new ChannelListInfoBean();
                        ChannelListInfoBean.ChannelStatusBean channelStatusBean = new ChannelListInfoBean.ChannelStatusBean();
                        List<ChannelListInfoBean.ChannelStatusBean> cgg2 = new ArrayList<>();

                        JSONObject recobj = new JSONObject();
                        jsonObject = new JSONObject();
                        jsonObject.put("AbilityType", 0);
                        recobj.put("Type", 0);
                        recobj.put("Dev", 1);
                        recobj.put("Ch", 1);
                        recobj.put("Data", jsonObject);

                        result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmVideoIPCSetPara", recobj.toString().getBytes(), result1, bytesReturned1);
                        if (result == 1) {
                            String result3 = new String(result1, "UTF-8");
                            result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                            JSONObject js = new JSONObject(result3);
                            if (js.getInt("Result") == 0) {
                                JSONObject dataJson = js.getJSONObject("Data");
                                mainInt = dataJson.getInt("VideoBitrate");
                                // a set top bit marks a custom bitrate value in Kbps
                                if ((mainInt & 0x80000000) < 0) {
                                    mainInt = mainInt & 0x7fffffff;
                                    main = mainInt + "Kbps";
                                }
                            }
                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                            // break leaves the whole switch, so on any transfer failure the
                            // channel bean is never stored.
                            break;
                        }

                        // The second and third replies use 1 KB buffers, while the first uses 2
                        // MB.
                        byte[] result2 = new byte[1024];

                        int[] bytesReturned2 = new int[2];
                        JSONObject recobj2 = new JSONObject();
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("AbilityType", 1);
                        recobj2.put("Type", 0);
                        recobj2.put("Dev", 1);
                        recobj2.put("Ch", 1);
                        recobj2.put("Data", jsonObject2);

                        result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmVideoIPCSetPara", recobj2.toString().getBytes(), result2, bytesReturned2);
                        if (result == 1) {
                            String result4 = new String(result2, "UTF-8");
                            result4 = "{" + result4.substring(1, result4.lastIndexOf("}")) + "}";

                            JSONObject js = new JSONObject(result4);
                            if (js.getInt("Result") == 0) {
                                JSONObject dataJson = js.getJSONObject("Data");
                                subInt = dataJson.getInt("VideoBitrate");
                                if ((subInt & 0x80000000) < 0) {
                                    subInt = subInt & 0x7fffffff;
                                    sub = subInt + "Kbps";
                                }
                            }
                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                            break;
                        }

                        byte[] result3 = new byte[1024];

                        int[] bytesReturned3 = new int[2];

                        JSONObject recodobj = new JSONObject();
                        jsonObject = new JSONObject();
                        jsonObject.put("AbilityType", 0);
                        recodobj.put("Type", 0);
                        recodobj.put("Dev", 1);
                        recodobj.put("Ch", 1);
                        recodobj.put("Data", jsonObject);

                        result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmVideoCompressAbility", recodobj.toString().getBytes(), result3, bytesReturned3);
                        if (result == 1) {
                            String result6 = new String(result3, "UTF-8");
                            result6 = "{" + result6.substring(1, result6.lastIndexOf("}")) + "}";

                            JSONObject js = new JSONObject(result6);
                            if (js.getInt("Result") == 0) {
                                JSONObject dataJson = js.getJSONObject("Data");
                                JSONArray bitrateArray = dataJson.getJSONArray("Bitrate");
                                Map<Integer, String> mainInts = new HashMap<Integer, String>();
                                for (int i = 0; i < bitrateArray.length(); i++) {
                                    JSONArray value = bitrateArray.getJSONArray(i);
                                    // Each Bitrate entry is a [label, value] pair. A value
                                    // matching the main or sub bitrate replaces its text with the
                                    // label, so a table label wins over the "Kbps" text built
                                    // above. No match leaves the earlier text, which may be "".
                                    // The (int) cast requires the value to be an Integer.
                                    if (mainInt == (int) value.get(1)) {
                                        main = (String) value.get(0);
                                    }
                                    if (subInt == (int) value.get(1)) {
                                        sub = (String) value.get(0);
                                    }
                                }

                                channelStatusBean.setStatus(1);
                                channelStatusBean.setChannel(1);
                                channelStatusBean.setChannelName("CH01");
                                channelStatusBean.setMainRate(main);
                                channelStatusBean.setSubRate(sub);
                            }

                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                            break;
                        }

                        // The status entry is added even when the ability reply has a non-zero
                        // Result. It then carries default fields.
                        cgg2.add(channelStatusBean);

                        channelInfoBean2.setChannelStatus(cgg2);
                    } else {
                        channelInfoBean2 = new ChannelListInfoBean();
                        JSONObject recodobj = new JSONObject();
                        recodobj.put("Type", 0);
                        recodobj.put("Dev", 1);
                        recodobj.put("Ch", 1);

                        JSONObject abilityInfo = new JSONObject();
                        recodobj.put("Data", abilityInfo);
                        result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmBitRate", recodobj.toString().getBytes(), result1, bytesReturned1);
                        if (result == 1) {
                            String result3 = new String(result1, "UTF-8");
                            result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                            JSONObject js = new JSONObject(result3);
                            JSONObject dataJson;
                            if (js.getInt("Result") == 0) {

                                dataJson = js.getJSONObject("Data");

                                JSONArray jsonArray = dataJson.getJSONArray("BitrateInfo");

                                List<ChannelListInfoBean.ChannelStatusBean> channelStatusList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ChannelListInfoBean.ChannelStatusBean channelStatusBean = new ChannelListInfoBean.ChannelStatusBean();

                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                    String channelName = "";
                                    // Channel names are numbered from 1 and padded to two digits,
                                    // so index 0 gives CH01 and index 9 gives CH10.
                                    if (i + 1 < 10) {
                                        channelName = "CH0" + (i + 1);
                                    } else {
                                        channelName = "CH" + (i + 1);
                                    }

                                    channelStatusBean.setStatus(1);
                                    channelStatusBean.setChannel(i + 1);
                                    channelStatusBean.setChannelName(channelName);
                                    channelStatusBean.setMainRate(jsonObject1.getInt("MainRate_kb") + "Kbs");
                                    channelStatusBean.setSubRate(jsonObject1.getInt("AuxRate_kb") + "Kbs");

                                    channelStatusList.add(channelStatusBean);
                                }
                                channelInfoBean2.setChannelStatus(channelStatusList);
                            }

                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                            break;
                        }
                    }

                    // arg1 is 0 once every transfer succeeded, even when a device Result was
                    // non-zero.
                    msg.arg1 = 0;

                    i8HReplayRequsetBean2.setResultData(channelInfoBean2);
                }
                break;

                case 20517: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmDeviceReboot", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        boolean isSucc = new JSONObject(result3).getInt("Result") == 0;

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(isSucc);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20518: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    TimeSetBean timeSetBean = new TimeSetBean();

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmNetNtpPara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        break;
                    }

                    String result3 = new String(result1, "UTF-8");

                    result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                    JSONObject jsonObject = new JSONObject(result3);

                    int offsetHour = 0;
                    int offsetMinute = 0;
                    if (jsonObject.getInt("Result") == 0) {
                        JSONObject data = jsonObject.getJSONObject("Data");

                        offsetHour = data.getInt("TimeOffsetHour");
                        offsetMinute = data.getInt("TimeOffsetMinute");

                        timeSetBean.setEnableNTP(data.getInt("EnableNTP"));
                        timeSetBean.setNTPServer(data.getString("NTPServer"));
                        timeSetBean.setTimeInterval(data.getInt("TimeInterval"));
                        // Offset in minutes, with the minute part added as sent. For example, 8 h
                        // 30 min gives 510, and -3 h 30 min gives -180 + 30 = -150.
                        timeSetBean.setTimeZone(offsetHour * 60 + offsetMinute);
                    }

                    byte[] result2 = new byte[1024];

                    int[] bytesReturned2 = new int[2];

                    JSONObject recodobj = new JSONObject();
                    recodobj.put("Type", 0);
                    recodobj.put("Dev", 1);
                    recodobj.put("Ch", 1);
                    recodobj.put("Data", new JSONObject());

                    // The device time is requested whatever the first reply's Result was. With a
                    // non-zero Result both offsets stay 0.
                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmDeviceTimeCtrl", recodobj.toString().getBytes(), result2, bytesReturned2);

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        break;
                    }

                    String result4 = new String(result2, "UTF-8");

                    result4 = "{" + result4.substring(1, result4.lastIndexOf("}")) + "}";

                    JSONObject timeJson = new JSONObject(result4);

                    if (timeJson.getInt("Result") == 0) {
                        String timeString = getTimeString(offsetHour, offsetMinute, timeJson.getJSONObject("Data").getJSONArray("Time"));

                        timeSetBean.setTime(timeString);
                    }

                    msg.arg1 = 0;

                    i8HReplayRequsetBean2.setResultData(timeSetBean);
                }
                break;

                case 20519: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmNetNtpPara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        break;
                    }

                    String result3 = new String(result1, "UTF-8");

                    result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                    JSONObject jsonObject = new JSONObject(result3);

                    TimeSetBean timeSetBean = null;
                    int timeZoneType = 0;
                    if (jsonObject.getInt("Result") == 0) {
                        timeSetBean = new TimeSetBean();

                        JSONObject data = jsonObject.getJSONObject("Data");

                        // TimeZoneType is the key matched against the capability list below.
                        timeZoneType = data.getInt("TimeZoneType");

                        timeSetBean.setTimeZone(timeZoneType);
                        timeSetBean.setEnableNTP(data.getInt("EnableNTP"));
                        timeSetBean.setNTPServer(data.getString("NTPServer"));
                        timeSetBean.setTimeInterval(data.getInt("TimeInterval"));
                    }

                    byte[] result2 = new byte[1024 * 1024];

                    int[] bytesReturned2 = new int[2];

                    JSONObject capobj = new JSONObject();
                    capobj.put("Type", 0);
                    capobj.put("Dev", 1);
                    capobj.put("Ch", 1);
                    capobj.put("Data", new JSONObject());

                    // The capability list gets a 1 MB buffer. The NTP and time replies use 1 KB.
                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmGetTimeZoneCap", capobj.toString().getBytes(), result2, bytesReturned2);

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        break;
                    }

                    String result4 = new String(result2, "UTF-8");

                    result4 = "{" + result4.substring(1, result4.lastIndexOf("}")) + "}";

                    JSONObject capJson = new JSONObject(result4);

                    String timeZoneDescribe = "";
                    if (capJson.getInt("Result") == 0) {
                        JSONArray timeZones = capJson.getJSONObject("Data").getJSONArray("TimeZone");
                        // The first entry with a matching type wins. With no match, or a non-zero
                        // Result, the description stays "" for getTimeString.
                        for (int i = 0; i < timeZones.length(); i++) {
                            JSONObject timeZone = timeZones.getJSONObject(i);
                            if (timeZone.getInt("TimeZoneType") == timeZoneType) {
                                timeZoneDescribe = timeZone.getString("TimeZoneDescribe");
                                break;
                            }
                        }
                    }

                    byte[] result5 = new byte[1024];

                    int[] bytesReturned5 = new int[2];

                    JSONObject recodobj = new JSONObject();
                    recodobj.put("Type", 0);
                    recodobj.put("Dev", 1);
                    recodobj.put("Ch", 1);
                    recodobj.put("Data", new JSONObject());

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmDeviceTimeCtrl", recodobj.toString().getBytes(), result5, bytesReturned5);

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        break;
                    }

                    String result6 = new String(result5, "UTF-8");

                    result6 = "{" + result6.substring(1, result6.lastIndexOf("}")) + "}";

                    JSONObject timeJson = new JSONObject(result6);

                    if (timeJson.getInt("Result") == 0) {
                        String timeString = getTimeString(timeZoneDescribe, timeJson.getJSONObject("Data").getJSONArray("Time"));

                        if (timeSetBean == null) {
                            timeSetBean = new TimeSetBean();
                        }
                        timeSetBean.setTime(timeString);
                    }

                    msg.arg1 = 0;

                    i8HReplayRequsetBean2.setResultData(timeSetBean);
                }
                break;

                // The remaining codes are delegated with the same Message, and each helper sets
                // its own result fields.
                case 20584:
                case 20585:
                    getChannelEcondeAbilityRes(msg);
                    break;
                case 20592:
                case 20593:
                    getChannelEcondeConfigRes(msg);
                    break;
                case 20594:
                    setChannelEcondeConfigRes(msg);
                    break;
                case 20595:
                    getRecordPlanRes(msg);
                    break;
                case 20596:
                    setRecordPlanRes(msg);
                    break;
                case 20597:
                    getNVRChildDeviceInfoRes(msg);
                    break;
                case 20610:
                    getAlarmSupportRes(msg);
                    break;
                case 20611:
                    getAlarmTypeRes(msg);
                    break;
                case 20612:
                case 20613:
                    setAlarmTypeRes(msg);
                    break;
                case 20614:
                    deviceRestoreDefault(msg);
                    break;
                case 20774:
                    getDeviceType(msg);
                    break;
                case 20775:
                    getOSDInfo(msg);
                    break;
                case 20776:
                    getNvrOSDInfo(msg);
                    break;
                case 20777:
                    getWifiOSDInfo(msg);
                    break;
                case 20778:
                    setOSDInfo(msg);
                    break;
                case 20779:
                case 20780:
                case 20812:
                    getDiskInfo(msg);
                    break;
                case 20781:
                case 20782:
                case 20786:
                    setDiskCommonNoDada(msg);
                    break;
                case 20784:
                case 20785:
                    getDiskProgress(msg);
                    break;
                case 20787:
                    getTimeZoneTime(msg);
                    break;
                case 20788:
                    getNvrTimeZoneTime(msg);
                    break;
                case 20789:
                case 20790:
                    setTimeZoneTime(msg);
                    break;
                case 20791:
                    setSyncTime(msg);
                    break;
                case 20792:
                case 20793:
                    setRestoreDevice(msg);
                    break;
                case 20794:
                case 20796:
                case 20798:
                case 20805:
                case 20807:
                    setCommonNoDada(msg);
                    break;
                case 20795:
                    getMicrophoneVolume(msg);
                    break;
                case 20797:
                    getVideoFlip(msg);
                    break;
                case 20799:
                    getLightInfo(msg);
                    break;
                case 20800:
                    getLightConfig(msg);
                    break;
                case 20801:
                    getWifiLightConfig(msg);
                    break;
                case 20802:
                case 20803:
                    setLightConfig(msg);
                    break;
                case 20804:
                    getVideoEffect(msg);
                    break;
                case 20806:
                    getDriveSet(msg);
                    break;
                case 20808:
                    getChildInfo(msg);
                    break;
                case 20809:
                    downloadVideoFile(msg);
                    break;
                case 20810:
                    stopDownloadVideoFile(msg);
                    break;
                case 20811:
                    getDownloadPro(msg);
                    break;
                case 1048706:
                    setVideoMangeGet(msg);
                    break;
                case 1048707:
                    setVideoMangeSet(msg);
                    break;
                case 1048708:
                    setVideoMangeSdFormat(msg);
                    break;
                case 1048849:
                    getVideohideRes(msg);
                    break;
                case 1048850:
                    setVideohideRes(msg);
                    break;
                case 1048851:
                    getVideoPersonRes(msg);
                    break;
                case 1048852:
                    setVideoPersonRes(msg);
                    break;
            }
        } catch (Exception e) {
            // Any exception thrown out of a case, including JSON parse errors, ClassCastException
            // on msg.obj or a missing key, ends here as a failure. arg2 is then whatever
            // GetLastError reports, which comes from the last SDK call rather than from the
            // exception. Cases with their own try/catch never reach this and keep the caller's
            // arg1.
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
        }

        // The same Message instance is returned after being changed in place. msg.obj is replaced
        // only by the login cases, and the 20483 case can return early with a serial mismatch.
        return msg;
    }

    Integer currentIndex;

    Integer currentCount;


    /**
     * Takes queued messages on an io thread and handles them on the main thread.
     */
    private void taskRun() {
        final CompositeDisposable disposables = new CompositeDisposable();
        Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                while (taskRunFlag) {
                    // take() blocks this io thread until a message arrives, so clearing
                    // taskRunFlag only ends the loop after one more message is taken.
                    // takeRunMessage runs here on the io thread, and its result is handled on the
                    // main thread. An exception from either ends the stream through onError, and
                    // no later message is processed.
                    Message message = (Message) messageQueue.take();
                    emitter.onNext(takeRunMessage(message));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Message>() {
            Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                disposable = d;
            }

            @Override
            public void onNext(Message msg) {
                handleMessage(msg);
            }

            @Override
            public void onError(Throwable e) {
                // After an error or completion the subscription is disposed and dropped from the
                // set, so another taskRun call is needed to resume processing.
                disposable.dispose();
                disposables.remove(disposable);
            }

            @Override
            public void onComplete() {
                disposable.dispose();
                disposables.remove(disposable);
            }
        });
    }



    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle data = parcelablePoolObject.getData();
        switch (msg.what) {
            case 20487: {
                String userId = data.getString("uid");
                // On success (arg1 0), stored devices replace cached ones that are missing or
                // differ in user name, password or device name. Otherwise stored devices are only
                // added where the cache has no entry, so cached state is kept. Both paths then
                // start the login task and refresh the list.
                if (msg.arg1 == 0) {
                    DB.getInstance().queryI8HDeviceInfo(userId);
                    data.getParcelableArrayList("success_msg");
                    for (Object obj : DB.getInstance().queryI8HDeviceInfo(userId).entrySet()) {
                        Map.Entry entry = (Map.Entry) obj;
                        Object o = deviceMap.get(entry.getKey());
                        I8HDeviceInfo bean = (I8HDeviceInfo)o;
                        if (bean == null || !(bean.getUserName().equals(((I8HDeviceInfo) ((Map.Entry) obj).getValue()).getUserName()))
                                || !(bean.getPassWord().equals(((I8HDeviceInfo) ((Map.Entry) obj).getValue()).getPassWord()))
                                || !(bean.getDeviceName().equals(((I8HDeviceInfo) ((Map.Entry) obj).getValue()).getDeviceName()))) {
                            deviceMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                } else {
                    for (Object obj : DB.getInstance().queryI8HDeviceInfo(userId).entrySet()) {
                        Map.Entry entry = (Map.Entry) obj;
                        Object o = deviceMap.get(entry.getKey());
                        I8HDeviceInfo bean = (I8HDeviceInfo)o;
                        if (bean == null) {

                            deviceMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
                this.loginTaskRun();
                refreshDeviceList();
            }
            break;
            case 20488: {
                I8HDeviceInfo bean = data.getParcelable("Parcelable");
                if (bean != null) {
                    this.addMap.remove(bean.getSerialNo());
                }
            }
            break;
            case 20489://删除设备回调
                if (msg.arg1 == 0) {
                    String userId = data.getString("userId");
                    String serialNos = data.getString("serialNos");
                    try {
                        // serialNos is a JSON array of serial numbers. A parse error stops the
                        // loop part way, but the refresh below is still sent.
                        JSONArray jsonArray = new JSONArray(serialNos);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String serialNo = jsonArray.getString(i);
                            deleteSql(userId, serialNo);
                            deviceMap.remove(serialNo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.sendDeviceListRefresh(false);
                }
                break;

            // 修改设备信息回调
            case 20490:
                if (msg.arg1 == 0) {
                    String json = data.getString("httpRequest");
                    try {
                        JSONObject js = new JSONObject(json);
                        String serialNo = js.getString("serialNo");
                        String userId = js.getString("userId");
                        String ip = js.getString("ip");
                        String port = js.getString("port");
                        String userName = js.getString("userName");
                        String password = js.getString("password");
                        String nickName = js.getString("nickName");
                        int type = js.getInt("type");
                        // The port arrives as a string and is parsed here. The third numeric
                        // argument is always 0 on this path.
                        DB.getInstance().updataI8HDeviceInfo(userId, serialNo, ip, Integer.parseInt(port), 0, userName, password, nickName, type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            default:
                break;
        }
    }


    public void DiscoveryCB(String json, Object operator) {
        try {
            Gson gson = new Gson();
            IPConnnectionSearchBean searchBean = gson.fromJson(json, IPConnnectionSearchBean.class);
            // Parse failures are swallowed silently. Only results with a non-empty serial that
            // passes checkIsSerialNo are posted as 65703 to the search list.
            if (!TextUtils.isEmpty(searchBean.getSerialNo()) && checkIsSerialNo(searchBean.getSerialNo())) {
                this.postListUpdateMessage(getSearchTagList(), Message.obtain(null, 65703, searchBean));
            }
        } catch (Exception e) {
        }

    }


    public void ExceptionCB(int exceptionType, long user, long malloc, Object obj) {
        switch (exceptionType) {
            case 32791:// marks the device of this handle with login state 1
                // Only the first device whose operator equals the handle is changed. If it already
                // has this state, the method returns without posting a message. Otherwise message
                // 1 is posted to handler after 1000 ms.
                for (Object o : deviceMap.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    long operator = ((I8HDeviceInfo) entry.getValue()).getOperator();
                    if (operator == user) {
                        if (((I8HDeviceInfo) entry.getValue()).getIsLogin() != 1) {
                            ((I8HDeviceInfo) entry.getValue()).setIsLogin(1);
                        } else {
                            return;
                        }
                    } else {
                        continue;
                    }
                    handler.sendEmptyMessageDelayed(1, 1000);
                    break;
                }
                break;
            case 32792:// marks the device of this handle with login state 3
                // Same rule as above, for login state 3.
                for (Object o : deviceMap.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    long operator = ((I8HDeviceInfo) entry.getValue()).getOperator();
                    if (operator == user) {
                        if (((I8HDeviceInfo) entry.getValue()).getIsLogin() != 3) {
                            ((I8HDeviceInfo) entry.getValue()).setIsLogin(3);
                        } else {
                            return;
                        }
                    } else {
                        continue;
                    }
                    handler.sendEmptyMessageDelayed(1, 1000);
                    break;
                }
                break;
        }
    }


    public void addTask(Message message) {
        messageQueue.add(message);
    }


    public void deletI8hDeivce(I8HDeviceInfo serialNo) {
        try {
            // The row is deleted under user id "0", not the userId field. If the delete throws,
            // the map entry stays and no refresh is sent.
            deleteSql("0", serialNo.getSerialNo());
            this.deviceMap.remove(serialNo.getSerialNo());
            this.sendDeviceListRefresh(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean checkI8HStatus() {
        // Returns true only when initialized. An uninitialized SDK starts initI8H and returns
        // false, so callers must check again later. While initializing it also returns false.
        if (this.getNowI8HStatus() == I8HStatus.I8H_INITIALIZED) {
            return true;
        } else if (this.getNowI8HStatus() == I8HStatus.I8H_INITIALIZING) {//初始化中
            return false;
        } else if (this.getNowI8HStatus() == I8HStatus.I8H_UNINITIALIZED) {
            initI8H();
            return false;
        }
        return false;
    }


    public void clean() {
        // addMap is not cleared here.
        deviceMap.clear();
        messageQueue.clear();
    }


    public void editDeviceName(I8HDeviceInfo mDeviceNo, String deviceNickName) {
        // The DB row is updated before the cache. The serial must be present in deviceMap, or the
        // cast and call on the next line fail after the DB change.
        DB.getInstance().updataI8HDeviceInfo(userId, mDeviceNo.getSerialNo(), mDeviceNo.getIp(), mDeviceNo.getPort(), mDeviceNo.getRtspPort(), mDeviceNo.getUserName(), mDeviceNo.getPassWord(), deviceNickName, mDeviceNo.getDVRType());
        ((I8HDeviceInfo) deviceMap.get(mDeviceNo.getSerialNo())).setDeviceName(deviceNickName);
        this.sendDeviceListRefresh(false);
        this.postStringBusMessage("I8hEditDeviceNickNameFragment", Message.obtain(null, 65545, 0, 0, deviceNickName));
    }


    public void changeIp(IPConnnectionSearchBean searchBean) {
        // Queued as 20890 and handled later by the taskRun loop, not here.
        this.addTask(Message.obtain(null, 20890, searchBean));
    }


    /**
     * 录像回放搜索
     * handle SDK Handle
     * channel Camera channel
     * day format yyyy-MM-dd
     */
    public List<TimeRuleView.TimePart> findFile(long handle, String day, int channel, int fileType, int isAnd) {
        ArrayList<TimeRuleView.TimePart> timePartArrayList = new ArrayList();
        // A zero handle returns an empty list without calling the SDK.
        if (handle == 0) return timePartArrayList;
        byte[] bytes = new byte[1048576];
        JSONObject jsonObject = new JSONObject();
        try {
            // Midnight of day in seconds. Each returned part is an offset from it, so 01:00
            // becomes 3600.
            int starTime = (int) (TimeUtils.dateToMillisecondv3(day + " 00:00:00") / 1000);
            String[] time = day.split("-");
            String year = "0";
            String month = "0";
            String da = "0";
            if (time.length > 0) {
                year = time[0];
            }
            if (time.length > 1) {
                month = time[1];
                // A leading zero is dropped, so "05" becomes "5". A day string that does not split
                // as yyyy-MM-dd falls back to "0" or fails in valueOf. Either way the catch
                // returns whatever was collected.
                if (month.startsWith("0")) {
                    month = month.replace("0", "");
                }
            }
            if (time.length > 2) {
                da = time[2];
                if (da.startsWith("0")) {
                    da = da.replace("0", "");
                }
            }
            JSONObject stime = new JSONObject();
            JSONObject etime = new JSONObject();
            stime.put("Year", Integer.valueOf(year));
            stime.put("Month", Integer.valueOf(month));
            stime.put("Day", Integer.valueOf(da));
            stime.put("Hour", 0);
            stime.put("Minute", 0);
            stime.put("Second", 0);
            etime.put("Year", Integer.valueOf(year));
            etime.put("Month", Integer.valueOf(month));
            etime.put("Day", Integer.valueOf(da));
            // The search covers the whole day, 00:00:00 to 23:59:59.
            etime.put("Hour", 23);
            etime.put("Minute", 59);
            etime.put("Second", 59);
            jsonObject.put("Channel", channel);
            jsonObject.put("FileType", fileType);
            jsonObject.put("IsAnd", isAnd);
            jsonObject.put("StartTime", stime);
            jsonObject.put("StopTime", etime);
            int findFileBoolean = I8HAPI.FindFilev2(handle, jsonObject.toString(), bytes);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            // The SDK returns 1 on success.
            if (findFileBoolean == 1) { // 方法结果 1成功
                String result_stringv2 = new String(bytes, "UTF-8");
                // The 1 MiB buffer is decoded whole, so trailing unused bytes follow the reply.
                // Cutting at the last ']' drops them, and the first character is replaced by '['
                // to form a JSON array.
                String s1 = "[" + result_stringv2.substring(1, result_stringv2.lastIndexOf("]")) + "]";
                JSONArray jsonArray = new JSONArray(s1);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = new JSONObject(jsonArray.get(i).toString());
                    String startTime = json.getString("StartTime");
                    String endTime = json.getString("StopTime");
                    TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                    timePart.startTime = (int) TimeUtils.dateToMillisecondv2(startTime) - starTime;
                    timePart.endTime = (int) TimeUtils.dateToMillisecondv2(endTime) - starTime;
                    timePartArrayList.add(timePart);
                }
                new StringBuilder().append("==list==").append(new Gson().toJson(timePartArrayList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timePartArrayList;
    }


    /**
     * 查询一个月的录像分布
     * day format yyyy-MM
     */
    public int findFile4Month(long handle, String day, int chType) {
        // Returns 0 for a zero handle or any failure, otherwise results[0] as filled by the SDK.
        if (handle == 0) return 0;
        int[] results = new int[2];
        try {
            String[] time = day.split("-");
            String year = "0";
            String month = "0";
            if (time.length > 0) {
                year = time[0];
            }
            if (time.length > 1) {
                String res = time[1];
                if (res.startsWith("0")) {
                    month = res.replace("0", "");
                } else {
                    month = res;
                }
            }
            // The number of days in the month is passed to the SDK with the year and month.
            int dayZ = TimeUtils.getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
            I8HAPI.FindFile4Monthly(handle, chType, Integer.valueOf(year), Integer.valueOf(month), dayZ, results);
            new StringBuilder().append("==findFile4Month==").append(I8HAPI.GetLastError()).append("=======").append(results[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results[0];
    }


    /** 查询一天的录像
     */
    public List<TimeRuleView.TimePart> findFileByTranData(long handle, String day, int chType, int recordType) {
        ArrayList<TimeRuleView.TimePart> timePartArrayList = new ArrayList<>();
        if (handle == 0) return timePartArrayList;
        byte[] bytes = new byte[1048576];
        int[] results = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            int starTime = (int) (TimeUtils.dateToMillisecondv3(day + " 00:00:00") / 1000);
            // The dashes are removed to get yyyyMMdd, and "000000" or "235959" is appended for the
            // day's start and stop.
            day = day.replace("-","");
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", chType);
            JSONObject data = new JSONObject();
            JSONArray channels = new JSONArray();
            channels.put(chType);
            data.put("Channels", channels);
            data.put("DeviceLocalDateTimeStart", day + "000000");
            data.put("DeviceLocalDateTimeStop", day + "235959");
            data.put("QueryType", recordType);
            jsonObject.put("Data", data);
            new StringBuilder().append("findFileByTranData===jsonObject===").append(jsonObject.toString());
            int b= I8HAPI.TranData(handle, "frmVideoRecordsQuery", jsonObject.toString().getBytes(), bytes, results);
            new StringBuilder().append("=findFileByTranData=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (b == 1) {
                String findFileByTranDateString = new String(bytes, "UTF-8");
                // As above, text after the last '}' in the buffer is dropped and the first
                // character is replaced by '{' to form one JSON object.
                String s1 = "{" + findFileByTranDateString.substring(1, findFileByTranDateString.lastIndexOf("}")) + "}";
                FindFileByTranDateBean findFileByTranDateBean = new Gson().fromJson(s1, FindFileByTranDateBean.class);
                // Records are only read when Result is 0 and Data is present.
                if (findFileByTranDateBean != null && findFileByTranDateBean.getResult() == 0 && findFileByTranDateBean.getData() != null) {
                    List<FindFileByTranDateBean.DataBean.SearchResultsBean> searchResultsBeans = findFileByTranDateBean.getData().getSearchResults();
                    for (int i = 0; i < searchResultsBeans.size(); i++) {
                        FindFileByTranDateBean.DataBean.SearchResultsBean searchResultsBean = searchResultsBeans.get(i);
                        if (searchResultsBean != null && searchResultsBean.getRecords() != null) {
                            List<List<Integer>> records = searchResultsBean.getRecords();
                            for (int j = 0; j < records.size(); j++) {
                                List<Integer> recordsTime = records.get(j);
                                // In each record, index 1 is the start and index 2 the end, in the
                                // same unit as starTime. Missing entries become 0.
                                int start = recordsTime != null && recordsTime.size() >= 2 ? recordsTime.get(1) : 0;
                                int end = recordsTime != null && recordsTime.size() >= 3 ? recordsTime.get(2) : 0;
                                TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                                timePart.startTime = start - starTime;
                                timePart.endTime = end - starTime;
                                timePartArrayList.add(timePart);
                            }
                        }
                    }
                }
                new StringBuilder().append("=findFileByTranData=list==").append(new Gson().toJson(timePartArrayList));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timePartArrayList;
    }

    /**
     * 恢复设备默认设置, time 大于 1 时再重启设备
     */
    public void deviceRestoreDefault(Message mag) {
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) mag.obj;
            byte[] data = new byte[1024 * 1024 * 2];
            int[] results = new int[2];
            int time = bean.getTime();
            String params;
            // A time of 1 sends frmParaSysRestore; any other value sends frmSysConfigRestore.
            if (time == 1) {
                params = "frmParaSysRestore";
            } else {
                params = "frmSysConfigRestore";
            }
            int i = I8HAPI.TranData(bean.getUserHandler(), params, bean.getContext().getBytes(), data, results);
            new StringBuilder().append("=deviceRestoreDefault===").append(I8HAPI.GetLastError()).append("=======").append(new String(data));
            // For time above 1 a reboot request is sent before the restore reply is parsed. The
            // reboot result is not checked and does not change arg1.
            if (time > 1) {
                byte[] data1 = new byte[1024 * 1024 * 2];
                int[] results1 = new int[2];
                JSONObject js = new JSONObject();
                js.put("Type", 0);
                js.put("Dev", 1);
                js.put("Ch", 1);
                js.put("Data", new JSONObject());
                I8HAPI.TranData(bean.getUserHandler(), "frmDeviceReboot", js.toString().getBytes(), data1, results1);
            }
            // arg1 0 means the SDK call succeeded, and the result data carries whether Result was
            // 0. arg1 1 puts the SDK's last error in arg2.
            if (i == 1) {
                String result_stringv2 = new String(data, "UTF-8");
                String s1 = "{" + result_stringv2.substring(1, result_stringv2.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(s1);
                int code = jsonObject.getInt("Result");
                boolean flag;
                if (code == 0) {
                    flag = true;
                } else {
                    flag = false;
                }
                mag.arg1 = 0;
                bean.setResultData(flag);
            } else {
                mag.arg1 = 1;
                mag.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mag.arg1 = 1;
            mag.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
    }


    /**获取告警支持
     */
    public void getAlarmSupportRes(Message mag){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) mag.obj;
            int channel = bean.getChannel();
            ResultBean obj = new ResultBean();
            // The code stays -1 unless DeviceTypeString contains "ipc_guard", which sets it to 1.
            obj.setCode(-1);
            byte[] data = new byte[1024 * 1024 * 2];
            int[] results = new int[2];
            JSONObject js = new JSONObject();
            js.put("Type", 0);
            js.put("Dev", 1);
            js.put("Ch", channel);
            js.put("Data", new JSONObject());
            // Only the device parameters of the requested channel are queried, with an empty Data
            // object.
            int i = I8HAPI.TranData(bean.getUserHandler(), "frmDevicePara", js.toString().getBytes(), data, results);
            new StringBuilder().append("=getAlarmSupportRes==1111=").append(I8HAPI.GetLastError()).append("=======").append(new String(data));
            if (i == 1) {
                String alarmSupportRes = new String(data, "UTF-8");
                String s1 = "{" + alarmSupportRes.substring(1, alarmSupportRes.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(s1);
                int code = jsonObject.getInt("Result");
                // A non-zero Result or a missing Data object reports arg1 1 with arg2 -10, and no
                // result data is set.
                if (code == 0) {
                    if(jsonObject.has("Data")){
                        JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                        if(jsonObject1.has("DeviceTypeString")){
                            String devString = jsonObject1.getString("DeviceTypeString");
                            if(!TextUtils.isEmpty(devString) && devString.contains("ipc_guard")){
                                obj.setCode(1);
                            }
                        } else {
                            obj.setCode(-1);
                        }
                    } else {
                        mag.arg1 = 1;
                        mag.arg2 = -10;
                        return;
                    }
                } else {
                    mag.arg1 = 1;
                    mag.arg2 = -10;
                    return;
                }
                mag.arg1 = 0;
                bean.setResultData(obj);
            } else {
                mag.arg1 = 1;
                mag.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mag.arg1 = 1;
            mag.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
    }



    public void downloadVideoFile(Message mag) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) mag.obj;
            DownloadVideoBean videoBean = (DownloadVideoBean) bean.getRequestData();
            JSONObject startTime = getTimeJsonObject(videoBean.getDateDay(), videoBean.getStartTime());
            JSONObject stopTime = getTimeJsonObject(videoBean.getDateDay(), videoBean.getStopTime());
            // If either time object is null, arg1 becomes 1 and arg2 is left unchanged.
            if (startTime == null || stopTime == null) {
                mag.arg1 = 1;
                return;
            }
            long bytes = I8HAPI.DownloadFileByTime(bean.getUserHandler(), bean.getChannel(), startTime.toString(), stopTime.toString(), videoBean.getPathName());
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("====handler===").append(bean.getUserHandler()).append("====getChannel===").append(bean.getChannel()).append("===getPathName====").append(videoBean.getPathName()).append("====startTime===").append(startTime.toString()).append("====stopTime===").append(stopTime.toString());
            // A non-zero return is the download handle. It is stored on videoBean so the caller
            // can track the download. Zero means failure, with the SDK's last error in arg2.
            if (bytes != 0) {
                mag.arg1 = 0;
                videoBean.setFileHandle(bytes);
                bean.setResultData(videoBean);
            } else {
                mag.arg1 = 1;
                mag.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mag.arg1 = 1;
            mag.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e=====").append(e.toString());
        }
    }


    Map valueMap;

    Integer integerValue;


    public void getChildInfo(android.os.Message msg) {
        try {

            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) msg.obj;

            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] length = new int[2];

            new StringBuilder().append("==context==").append(bean.getContext()).append("=======");
            // TranData returns 1 on success and writes the reply into the buffer. The buffer is
            // zero-filled beforehand, which the trimming below relies on to cut the padding.
            int result = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bytes, length);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (result == 1){

                String content = new String(bytes, "UTF-8");
                // Drops the first character and everything from the last '}' on, including the
                // zero padding of the buffer, then restores the braces. For example, {"Result":0}
                // followed by zero bytes becomes {"Result":0}. A reply with no '}' makes
                // lastIndexOf return -1 and substring throw, which lands in the catch.
                content = content.substring(1, content.lastIndexOf("}"));
                String info = "{" + content + "}";

                JSONObject jo = new JSONObject(info);
                int replyRet = jo.getInt("Result");
                if (replyRet == 0){
                    if (jo.has("Data")){

                        JSONObject data = jo.getJSONObject("Data");
                        // Only the Data object is deserialized; the Result envelope is dropped.
                        NVRChildDeviceInfoBean infoBean = gson.fromJson(data.toString(),NVRChildDeviceInfoBean.class);
                        msg.arg1 = 0;
                        bean.setResultData(infoBean);
                    }else {

                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }


                }else {

                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            }else {

                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();

            msg.arg1 = 1;
            // arg2 carries whatever the SDK last reported. A JSON or Gson exception raised here
            // does not set it, so the code may not describe this failure.
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e=====").append(e.toString());
        }

    }

    /**
     * 获取报警信息
     * @param msg
     */
    public void getAlarmTypeRes(android.os.Message msg) {


        try {

            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;

            int channel = bean.getChannel();

            byte[] alarmdetectinfo = new byte[1024 * 1024 * 2];//info
            int[] length = new int[2];

            org.json.JSONObject jsonObject = new org.json.JSONObject();
            // Envelope shared by these commands: Type 0, Dev 1, Ch the channel, and Data carrying
            // the command's own parameters (empty here).
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", new org.json.JSONObject());
            int result =
                    I8HAPI.TranData(bean.getUserHandler(), "frmGetAlarmInfo", jsonObject.toString().getBytes(), alarmdetectinfo, length);
            new StringBuilder().append("=getAlarmTypeRes==1111=").append(I8HAPI.GetLastError()).append("=======").append(new String(alarmdetectinfo));
            if (result == 1) {
                String content = new String(alarmdetectinfo, "UTF-8");
                content = content.substring(1, content.lastIndexOf("}"));
                String info = "{" + content + "}";
                JSONObject object = new JSONObject(info);
                int alarmResult = object.getInt("Result");
                if (alarmResult == 0){
                    // The whole reply, Result included, is deserialized, not just Data.
                    AlarmGetBean alarmbean = gson.fromJson(info,AlarmGetBean.class);

                    msg.arg1 = 0;
                    bean.setResultData(alarmbean);
                }else {

                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }

            }else {

                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
            return ;

        } catch (Exception e) {
           e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
        return ;
    }


    /**
     * 获取喇叭麦克风参数
     *
     * @param userhandle
     * @param channel
     * @return
     */
    public AudioBean getAudioPara(long userhandle, int channel) {

        // A zero handle returns null without calling the SDK. The later null return also covers
        // SDK failure and any exception, so callers cannot tell these apart.
        if (userhandle == 0) {

            return null;
        }
        AudioBean mAudioBean = null;


        // Replies here go into a 1 KB buffer, unlike the 2 MB buffer of the Message-based methods.
        byte[] bytes = new byte[1024];
        int[] length = new int[2];

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", new JSONObject());
            new StringBuilder().append("getAudioPara===jsonObject===").append(jsonObject.toString());

            int result = I8HAPI.TranData(userhandle, "frmAudioPara", jsonObject.toString().getBytes(), bytes, length);
            new StringBuilder().append("=getAudioPara=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (result == 1) {
                String content = new String(bytes, "UTF-8");
                content = content.substring(1, content.lastIndexOf("}"));
                String info = "{" + content + "}";
                // Result is not checked. The bean is built from the whole reply whatever its
                // value.
                mAudioBean = gson.fromJson(info, AudioBean.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAudioBean;
    }


    /**
     * 获取通道的压缩能力集
     *
     * @param msg
     */
    public void getChannelEcondeAbilityRes(android.os.Message msg) {

        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean)msg.obj;

            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] length = new int[2];
            //  发送json格式命令给设备
            int result = I8HAPI.TranData(bean.getUserHandler(), "frmVideoCompressAbility", bean.getContext().getBytes(), bytes,
                    length);
            new StringBuilder().append("=getChannelEcondeAbilityRes=bytes==").append(I8HAPI.GetLastError()).append("=======")
                    .append(new String(bytes));
            if (result == 1) {
                String content = new String(bytes, "UTF-8");
                content = content.substring(1, content.lastIndexOf("}"));
                String info = "{" + content + "}";

                ChannelEcondeAbilityBean mbean = null;
                JSONObject object = new JSONObject(info);

                int replyRet = object.getInt("Result");
                if (replyRet == 0) {
                    mbean = new ChannelEcondeAbilityBean();

                    // A missing Data reports -10, the same code as a nonzero Result, and the bean
                    // created above is discarded.
                    if (!object.has("Data")) {

                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return ;
                    }
                    JSONObject jo = object.getJSONObject("Data");
                    // time selects the reply layout. With 1 the fields sit directly in Data; with
                    // any other value they sit under Data.CompressAbility.
                    if (bean.getTime() == 1) {
                        mbean.setResultCode(0);
                        // BaudRate feeds setAVType. With time 1 all six arrays are required, and a
                        // missing one throws. The other branch reads them from CompressAbility and
                        // stores "" for any that is absent.
                        mbean.setAVType(jo.getJSONArray("BaudRate").toString());
                        mbean.setResolution(jo.getJSONArray("Resolution").toString());
                        mbean.setFrameRate(jo.getJSONArray("FrameRate").toString());
                        mbean.setBitType(jo.getJSONArray("BitrateType").toString());
                        mbean.setBitRate(jo.getJSONArray("Bitrate").toString());
                        String videoEncType = jo.getJSONArray("VideoEncType").toString();
                        mbean.setVideoEncType(videoEncType);

                    } else {
                        JSONObject compressAbility = jo.getJSONObject("CompressAbility");
                        mbean.setResultCode(0);
                        if (compressAbility.has("BaudRate")) {
                            mbean.setAVType(compressAbility.getJSONArray("BaudRate").toString());
                        } else {
                            mbean.setAVType("");
                        }

                        if (compressAbility.has("Resolution")) {
                            mbean.setResolution(compressAbility.getJSONArray("Resolution").toString());
                        } else {
                            mbean.setResolution("");
                        }
                        if (compressAbility.has("FrameRate")) {
                            mbean.setFrameRate(compressAbility.getJSONArray("FrameRate").toString());
                        } else {
                            mbean.setFrameRate("");
                        }
                        if (compressAbility.has("BitrateType")) {
                            mbean.setBitType(compressAbility.getJSONArray("BitrateType").toString());
                        } else {
                            mbean.setBitType("");
                        }
                        if (compressAbility.has("Bitrate")) {
                            mbean.setBitRate(compressAbility.getJSONArray("Bitrate").toString());
                        } else {
                            mbean.setBitRate("");
                        }

                        if (!compressAbility.has("VideoEncType")) {
                            mbean.setVideoEncType("");
                        } else {
                            String videoEncType = compressAbility.getJSONArray("VideoEncType").toString();
                            mbean.setVideoEncType(videoEncType);
                        }
                    }

                    // Called after all six fields have been assigned on either branch, including
                    // the "" fallbacks.
                    mbean.initMap();

                    msg.arg1 = 0;
                    bean.setResultData(mbean);
                }else {

                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            }else {

                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            e.printStackTrace();

            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());

        }
        return ;
    }


    /**
     * 获取通道设置参数
     * time 为 1 时使用 frmVideoIPCSetPara，否则使用 frmVideoCompressPara
     *
     * @param msg
     */
    public void getChannelEcondeConfigRes(android.os.Message msg) {

        try {

            I8HReplayRequsetBean bean = (I8HReplayRequsetBean)msg.obj;

            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] length = new int[2];
            int arg2 = bean.getTime();
            int channel = bean.getChannel();

            String SETTINGNAME = "frmVideoCompressPara";
            if (arg2 == 1) {
                SETTINGNAME = "frmVideoIPCSetPara";
            }
            //  发送json格式命令给设备
            int result = I8HAPI.TranData(bean.getUserHandler(), SETTINGNAME, bean.getContext().getBytes(), bytes, length);
            new StringBuilder().append("=getChannelEcondeConfigRes=bytes==").append(I8HAPI.GetLastError()).append("=======")
                    .append(new String(bytes));

            ChannelEncodeBean mChannelEncodeBean = null;

            if (result == 1) {

                String content = new String(bytes, "UTF-8");
                content = content.substring(1, content.lastIndexOf("}"));
                String info = "{" + content + "}";


                JSONObject object = new JSONObject(info);

                int replyRet = object.getInt("Result");
                if (replyRet == 0) {
                    AliyunChannelEncodeBean aliyunChannelEncodeBean = new AliyunChannelEncodeBean();
                    mChannelEncodeBean = new ChannelEncodeBean();
                    if (!object.has("Data")) {

                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return ;
                    }
                    JSONObject jo = object.getJSONObject("Data");

                    // The flat Data layout goes with frmVideoIPCSetPara; frmVideoCompressPara
                    // nests the fields under CompressPara. On this branch the channel name is
                    // always CH01, whatever the channel.
                    if (arg2 == 1) {
                        // Device keys and bean setters do not match by name: AbilityType feeds
                        // setStreamType and StreamType feeds setAVType. Every key except InBit is
                        // read with getInt, so one missing key throws and takes the catch path.
                        aliyunChannelEncodeBean.setStreamType(jo.getInt("AbilityType"));
                        aliyunChannelEncodeBean.setAVType(jo.getInt("StreamType"));
                        aliyunChannelEncodeBean.setResolution(jo.getInt("Resolution"));
                        aliyunChannelEncodeBean.setBitType(jo.getInt("BitrateType"));
                        aliyunChannelEncodeBean.setBitrate(jo.getInt("VideoBitrate"));
                        aliyunChannelEncodeBean.setVideoEncType(jo.getInt("VideoEncType"));
                        aliyunChannelEncodeBean.setFrameRate(jo.getInt("VideoFrameRate"));
                        aliyunChannelEncodeBean.setPicQuality(jo.getInt("PicQuality"));
                        aliyunChannelEncodeBean.setIFrameInterval(jo.getInt("IFrameInterval"));
                        aliyunChannelEncodeBean.setH264Profile(jo.getInt("VideoH264Profile"));

                        mChannelEncodeBean.setIotid("" + channel);
                        mChannelEncodeBean.setChannelName("CH01");
                    } else {
                        JSONObject compressPara = jo.getJSONObject("CompressPara");

                        aliyunChannelEncodeBean.setStreamType(compressPara.getInt("AbilityType"));
                        aliyunChannelEncodeBean.setAVType(compressPara.getInt("StreamType"));
                        aliyunChannelEncodeBean.setResolution(compressPara.getInt("Resolution"));
                        aliyunChannelEncodeBean.setBitType(compressPara.getInt("BitrateType"));
                        aliyunChannelEncodeBean.setBitrate(compressPara.getInt("VideoBitrate"));
                        aliyunChannelEncodeBean.setVideoEncType(compressPara.getInt("VideoEncType"));
                        aliyunChannelEncodeBean.setFrameRate(compressPara.getInt("VideoFrameRate"));
                        aliyunChannelEncodeBean.setPicQuality(compressPara.getInt("PicQuality"));
                        aliyunChannelEncodeBean.setIFrameInterval(compressPara.getInt("IFrameInterval"));
                        aliyunChannelEncodeBean.setH264Profile(compressPara.getInt("VideoH264Profile"));
                        if (compressPara.has("InBit")) {
                            aliyunChannelEncodeBean.setInBit(compressPara.getInt("InBit"));
                        }

                        mChannelEncodeBean.setIotid("" + channel);
                        // Pads to two digits: channel 7 gives "CH07", channel 12 gives "CH12".
                        if (channel < 10) {
                            mChannelEncodeBean.setChannelName("CH0" + channel);
                        } else {
                            mChannelEncodeBean.setChannelName("CH" + channel);
                        }

                    }
                    mChannelEncodeBean.setmAliyunChannelEncodeBean(aliyunChannelEncodeBean);
                }
                // Runs for any device Result. A nonzero Result still reports arg1 0 with null
                // result data, so callers must check the data and not only arg1.
                msg.arg1 = 0;
                bean.setResultData(mChannelEncodeBean);
            }else {

                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }


        } catch (Exception e) {
            e.printStackTrace();

            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());

        }
        return ;
    }


    /**
     * 获取通道信息
     *
     * @param userhandle
     * @param channel
     * @return
     */
    public ChannelListInfoBean getChannelInfo(long userhandle, int channel) {
        // A zero handle returns null without calling the SDK. Every other exit, including
        // exceptions, returns a non-null bean, possibly with no status list.
        if (userhandle == 0) {

            return null;
        }
        byte[] bytes = new byte[1024];
        int[] length = new int[2];

        ChannelListInfoBean mChannelListInfoBean = new ChannelListInfoBean();

        JSONObject jsonObject = new JSONObject();
        try {

            // Channel 1 takes the single-channel path: three requests for main stream, sub stream
            // and bitrate ability, all sent with Ch 1. Any other value asks frmBitRate for every
            // channel at once, also with Ch 1. The channel number is not used beyond this test.
            if (channel == 1) {

                // 通道的状态实体
                List<ChannelListInfoBean.ChannelStatusBean> mChannelStatusBeans = new ArrayList<>();
                ChannelListInfoBean.ChannelStatusBean mbean = new ChannelListInfoBean.ChannelStatusBean();

                int main =0, aux = 0;
                String mainRate = "";
                String subRate = "";

                // 发送json格式命令给设备, AbilityType 为 0、1 分别获取主次码流的码流值
                JSONObject jo = new JSONObject();
                JSONObject joco = new JSONObject();
                joco.put("AbilityType",0);
                jo.put("Type",0);
                jo.put("Dev",1);
                jo.put("Ch",1);
                jo.put("Data",joco);
                int result = I8HAPI.TranData(userhandle, "frmVideoIPCSetPara", jo.toString().getBytes(), bytes, length);
                new StringBuilder().append("=getChannelInfo=bytes==").append(I8HAPI.GetLastError()).append("=======")
                        .append(new String(bytes));

                // 获取获取主码流码流值
                if (result == 1) {
                    String content = new String(bytes, "UTF-8");
                    content = content.substring(1, content.lastIndexOf("}"));
                    String info = "{" + content + "}";

                    JSONObject object = new JSONObject(info);

                    int replyRet = object.getInt("Result");

                    if (replyRet == 0 ){

                        JSONObject data = object.getJSONObject("Data");
                        int channelRateId = data.getInt("VideoBitrate");
                        // 最高位置位时，低31位即为码流值
                        if ((channelRateId & 0x80000000) < 0) {
                            channelRateId = channelRateId & 0x7FFFFFFF;
                            mainRate = channelRateId + "Kbps";
                        }
                        main = channelRateId;
                    }
                }

                byte[] bytes2 = new byte[1024];
                int[] length2 = new int[2];

                org.json.JSONObject jo2 = new org.json.JSONObject();
                org.json.JSONObject joco2 = new org.json.JSONObject();
                joco2.put("AbilityType",1);
                jo2.put("Type",0);
                jo2.put("Dev",1);
                jo2.put("Ch",1);
                jo2.put("Data",joco2);
                int result2 = I8HAPI.TranData(userhandle, "frmVideoIPCSetPara", jo2.toString().getBytes(), bytes2, length2);
                new StringBuilder().append("=getChannelInfo=bytes==").append(I8HAPI.GetLastError()).append("=======")
                        .append(new String(bytes2));

                // 获取获取次码流码流值
                if (result2 == 1) {
                    String content = new String(bytes2, "UTF-8");
                    content = content.substring(1, content.lastIndexOf("}"));
                    String info = "{" + content + "}";

                    JSONObject object2 = new JSONObject(info);

                    int replyRet2 = object2.getInt("Result");

                    if (replyRet2 == 0 ){

                        JSONObject data = object2.getJSONObject("Data");
                        int channelRateId = data.getInt("VideoBitrate");
                        if ((channelRateId & 0x80000000) < 0) {
                            channelRateId = channelRateId & 0x7FFFFFFF;
                            subRate = channelRateId + "Kbps";
                        }
                        aux = channelRateId;
                    }
                }



                // 接口获取码流参数界限
                byte[] bytes3 = new byte[1024];
                int[] length3 = new int[2];

                org.json.JSONObject jo3 = new org.json.JSONObject();
                org.json.JSONObject joco3 = new org.json.JSONObject();

                joco3.put("AbilityType",0);
                jo3.put("Type",0);
                jo3.put("Dev",1);
                jo3.put("Ch",1);
                jo3.put("Data",joco3);
                int result3 =
                        I8HAPI.TranData(userhandle, "frmVideoCompressAbility", jo3.toString().getBytes(), bytes3, length3);
                new StringBuilder().append("=getChannelInfo=bytes==").append(I8HAPI.GetLastError()).append("=======")
                        .append(new String(bytes3));
                if (result3 == 1) {
                    String content = new String(bytes3, "UTF-8");
                    content = content.substring(1, content.lastIndexOf("}"));
                    String info = "{" + content + "}";

                    JSONObject object = new JSONObject(info);

                    int replyRet3 = object.getInt("Result");

                    if (replyRet3 == 0) {


                        JSONObject data = object.getJSONObject("Data");
                        JSONArray array = data.getJSONArray("Bitrate");

                        Map<Integer, String> bitrateMap = new HashMap<>();

                        // 每项为 [码流名称, 码流值]，按码流值匹配名称
                        for (int index = 0; index < array.length(); index++) {

                            JSONArray itemArray = array.getJSONArray(index);
                            // Each Bitrate item is [name, value], and a match overwrites any
                            // "Kbps" text set above. main and aux stay 0 when their request
                            // failed, so an item with value 0 still matches them. The (int) cast
                            // needs the element to be an Integer. Anything else throws, and the
                            // outer catch returns the bean with no status list.
                            if (main == ((int) itemArray.get(1))) {
                                mainRate = (String) itemArray.get(0);
                            }

                            if (aux == ((int) itemArray.get(1))) {
                                subRate = (String) itemArray.get(0);
                            }
                        }

                        mbean.setStatus(1);
                        mbean.setChannel(1);
                        mbean.setChannelName("CH01");
                        mbean.setMainRate(mainRate);
                        mbean.setSubRate(subRate);
                        mChannelStatusBeans.add(mbean);

                        mChannelListInfoBean.setChannelStatus(mChannelStatusBeans);
                        return mChannelListInfoBean;
                    }
                }

                // Reached when the ability request fails or answers with a nonzero Result. The
                // list still gets one entry, but with none of status, channel, name or rates set.
                mChannelStatusBeans.add(mbean);
                mChannelListInfoBean.setChannelStatus(mChannelStatusBeans);

            }else {
                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                jsonObject.put("Data", new JSONObject());
                new StringBuilder().append("getChannelInfo===jsonObject===").append(jsonObject.toString());

                int result = I8HAPI.TranData(userhandle, "frmBitRate",jsonObject.toString().getBytes(), bytes, length);
                new StringBuilder().append("=getChannelInfo=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
                if (result == 1) {
                    String content = new String(bytes, "UTF-8");
                    content = content.substring(1, content.lastIndexOf("}"));
                    String info = "{" + content + "}";

                    JSONObject object = new JSONObject(info);
                    int replyRet = object.getInt("Result");

                    if (replyRet == 0) {
                        JSONObject apluObject = object.getJSONObject("Data");
                        JSONArray jsonArray = apluObject.getJSONArray("BitrateInfo");

                        List<ChannelListInfoBean.ChannelStatusBean> mChannelStatusBeans = new ArrayList<>();

                        // One entry per array element, numbered from 1 in array order, so the 10th
                        // element is "CH10". Rates are suffixed "Kbs" here, not "Kbps" as on the
                        // single-channel path.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ChannelListInfoBean.ChannelStatusBean mbean = new ChannelListInfoBean.ChannelStatusBean();
                            JSONObject itemObject = jsonArray.getJSONObject(i);

                            String channelName = "";
                            if ((i + 1) < 10) {
                                channelName = "CH0" + (i + 1);

                            } else {

                                channelName = "CH" + (i + 1);
                            }
                            mbean.setStatus(1);
                            mbean.setChannel(i + 1);
                            mbean.setChannelName(channelName);
                            mbean.setMainRate(itemObject.getInt("MainRate_kb") + "Kbs");
                            mbean.setSubRate(itemObject.getInt("AuxRate_kb") + "Kbs");
                            mChannelStatusBeans.add(mbean);
                        }

                        mChannelListInfoBean.setChannelStatus(mChannelStatusBeans);
                        return mChannelListInfoBean;
                    }
                }
                return mChannelListInfoBean;
            }

        } catch (Exception e) {
            e.printStackTrace();

            new StringBuilder().append("=Exception===").append(e.toString());
        }
        return mChannelListInfoBean;
    }


    /**
     * 获取侦测联动参数
     * @param userhandle
     * @param channel
     * @param SettingType
     * @return
     */
    public PersonLinkBean getDetectLinkPara(long userhandle, int channel,int SettingType) {

        if (userhandle == 0) {

            return null;
        }

        PersonLinkBean mPersonLinkBean = null;
        byte[] bytes = new byte[1024];
        int[] length = new int[2];

        org.json.JSONObject jsonObject = new org.json.JSONObject();

        try {
            org.json.JSONObject jsonObject1 = new org.json.JSONObject();
            // SettingType goes out as DetectLinkType; AlarmTimeType is always 1 in this request.
            jsonObject1.put("DetectLinkType", SettingType);
            jsonObject1.put("AlarmTimeType", 1);
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", jsonObject1);
            new StringBuilder().append("getDetectLinkPara===jsonObject===").append(jsonObject.toString());
            int result = I8HAPI.TranData(userhandle, "frmDetectLinkPara", jsonObject.toString().getBytes(), bytes, length);
            new StringBuilder().append("=getDetectLinkPara=bytes==").append(I8HAPI.GetLastError()).append("=======")
                    .append(new String(bytes));
            if (result == 1) {
                String content = new String(bytes, "UTF-8");
                content = content.substring(1, content.lastIndexOf("}"));
                String info = "{" + content + "}";

                // As in getAudioPara, Result is not checked before deserializing.
                mPersonLinkBean = gson.fromJson(info, PersonLinkBean.class);



                return mPersonLinkBean;
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
        return mPersonLinkBean;
    }



    /**
     * 获取IPC设备基本信息(版本号 名字)
     *
     * @param Info 1从frmDevicePara获取版本号，否则从GetFactoryInfo获取版本号
     * @return [0]版本号 [1]设备名
     */
    public String[] getDeviceBaseInfo(long userHandle, int Info) {
        // Both slots start empty and stay empty for any slot that is not filled. A zero handle, a
        // failed call or an exception returns them unchanged.
        String[] informations = new String[]{"", ""};
        if (userHandle == 0) {
            return informations;
        }

        byte[] bytes = new byte[1024];
        int[] recvlens = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());

            // Success is a return of exactly 1. Any other value leaves both slots empty.
            int ret = I8HAPI.TranData(userHandle, "frmDevicePara", jsonObject.toString().getBytes(), bytes, recvlens);

            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                // The reply buffer is zero-padded past the text, so cutting at the last '}' drops
                // the trailing NULs, and the first character is replaced by '{'. If the reply
                // holds no '}', lastIndexOf gives -1 and substring(1, -1) throws, which the catch
                // below absorbs.
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                JSONObject jsonObject1 = new JSONObject(json);
                int Result = jsonObject1.getInt("Result");
                if (Result == 0) {
                    JSONObject Data = jsonObject1.getJSONObject("Data");
                    if (Info == 1) {
                        String SoftwareVersion = Data.getString("SoftwareVersion");
                        String DVRName = Data.getString("DVRName");
                        informations[0] = SoftwareVersion;
                        informations[1] = DVRName;
                    } else {
                        String DVRName = Data.getString("DVRName");
                        informations[1] = DVRName;
                        byte[] bytes2 = new byte[1024];
                        int[] recvlens2 = new int[2];
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("Type", 0);
                        jsonObject2.put("Dev", 1);
                        jsonObject2.put("Ch", 1);
                        jsonObject2.put("Data", new JSONObject());
                        int ret2 = I8HAPI.TranData(userHandle, "GetFactoryInfo", jsonObject2.toString().getBytes(), bytes2, recvlens2);

                        if (ret2 == 1) {
                            String jsonString2 = new String(bytes2, "UTF-8");
                            String json2 = "{" + jsonString2.substring(1, jsonString2.lastIndexOf("}")) + "}";
                            JSONObject jsonObject4 = new JSONObject(json2);
                            int Result2 = jsonObject4.getInt("Result");
                            if (Result2 == 0) {
                                JSONObject Data2 = jsonObject4.getJSONObject("Data");
                                // Only this path adds the "V" prefix. The version from
                                // frmDevicePara is returned as the device sends it.
                                String SoftwareVersion = "V" + Data2.getString("SoftwareVersion");
                                informations[0] = SoftwareVersion;
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return informations;
    }


    /**
     * Looks up by address and casts the map's value. An address that is not present returns null.
     */
    public I8HDeviceInfo getDeviceInfo(String deviceAddr){
        return (I8HDeviceInfo) deviceMap.get(deviceAddr);
    }


    public Map<String, I8HDeviceInfo> getDeviceMap(){
        return deviceMap;
    }


    public void getDeviceType(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            // Each call allocates a 2 MiB reply buffer (2048 * 1024 bytes).
            byte[] bytes = new byte[2048 * 1024];
            int[] recvlens = new int[2];
            int ret = i8hApi.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), bytes, recvlens);
            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                int Result = jsonObject.getInt("Result");
                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject Data = jsonObject.getJSONObject("Data");
                        // A reply with Data present but Result nonzero still fails with -10. Both
                        // conditions must hold for success.
                        I8HChildDeviceInfoBean chidlDeviceInfoBean = gson.fromJson(Data.toString(), I8HChildDeviceInfoBean.class);
                        requestBean.setResultData(chidlDeviceInfoBean);
                        msg.arg1 = 0;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = i8hApi.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = i8hApi.GetLastError();
            e.printStackTrace();
        }
    }


    public void getDiskInfo(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] recvlens = new int[2];
            int ret = i8hApi.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), bytes, recvlens);
            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                int Result = jsonObject.getInt("Result");
                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        // On Android, getString returns a nested object as its JSON text. That
                        // text is both searched for the marker key and handed to Gson.
                        String Data = jsonObject.getString("Data");
                        // NVR 磁盘信息带有 IsRaidMode 字段
                        if (Data.contains("IsRaidMode")) {
                            Disk4NVRParam.DataBean dataBean = gson.fromJson(Data, Disk4NVRParam.DataBean.class);
                            msg.arg1 = 0;
                            requestBean.setResultData(dataBean);
                        } else {
                            DiskParam.DataBean dataBean = gson.fromJson(Data, DiskParam.DataBean.class);
                            msg.arg1 = 0;
                            requestBean.setResultData(dataBean);

                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = i8hApi.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = i8hApi.GetLastError();
        }
    }


    public void getDiskProgress(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] recvlens = new int[2];
            int ret = i8hApi.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), bytes, recvlens);
            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                int Result = jsonObject.getInt("Result");
                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        String Data = jsonObject.getString("Data");
                        if (Data.contains("ProgressList")) {
                            DiskFormatProgressBean.DataBean dataBean = gson.fromJson(Data, DiskFormatProgressBean.DataBean.class);
                            msg.arg1 = 0;
                            requestBean.setResultData(dataBean);
                        } else {
                            // NVR 格式化进度按整个应答解析
                            DiskFormatProgress4NVRBean dataBean = gson.fromJson(json, DiskFormatProgress4NVRBean.class);
                            msg.arg1 = 0;
                            requestBean.setResultData(dataBean);
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = i8hApi.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = i8hApi.GetLastError();
        }
    }


    public void getDownloadPro(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            // Only the user handle is used. The URL and body of the request bean play no part
            // here.
            int result = i8hApi.GetDownloadPos(requestBean.getUserHandler());
            // A non-negative value is taken as the download position, and any negative value
            // counts as failure.
            if (result >= 0) {
                msg.arg1 = 0;
                requestBean.setResultData(result);
            } else {
                msg.arg1 = 1;
                msg.arg2 = i8hApi.GetLastError();
            }

        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = i8hApi.GetLastError();
        }
    }


    public void getDriveSet(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] recvlens = new int[2];
            int ret = i8hApi.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), bytes, recvlens);
            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                int Result = jsonObject.getInt("Result");
                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject data = jsonObject.getJSONObject("Data");
                        DriveSetBean driveSetBean = gson.fromJson(data.toString(), DriveSetBean.class);
                        msg.arg1 = 0;
                        requestBean.setResultData(driveSetBean);

                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = i8hApi.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = i8hApi.GetLastError();
        }
    }



    /**
     * Returns null when the handle is 0, when TranData does not return 1, or when parsing throws.
     */
    public EbikeParam getEbikeCfg(long userHandle, int ch) {
        EbikeParam ebikeCfg = null;

        if (userHandle == 0) {
            return ebikeCfg;
        }

        byte[] bytes = new byte[1024];
        int[] recvlens = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            // The caller's channel goes into the request, unlike getDeviceBaseInfo, which always
            // sends Ch 1.
            jsonObject.put("Ch", ch);
            jsonObject.put("Data", new JSONObject());

            int ret = I8HAPI.TranData(userHandle, "frmEBikeCfg", jsonObject.toString().getBytes(), bytes, recvlens);

            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                // The whole reply, Result included, is mapped onto EbikeParam. Result is not
                // checked before mapping.
                ebikeCfg = gson.fromJson(json, EbikeParam.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ebikeCfg;
    }


    public I8HAPI getI8HApi() {
        return i8hApi;
    }


    /**
     * Two requests feed one LightConfigResultBean. The first gives TWDR support and the light
     * list, the second gives the light and day/night settings. Success is reported only when both
     * succeed; otherwise the partly filled bean is never handed back.
     */
    public void getLightConfig(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            int ch = requestBean.getChannel();
            byte[] bytes = new byte[2048 * 1024];
            int[] recvlens = new int[2];
            int ret = i8hApi.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), bytes, recvlens);
            LightConfigResultBean resultBean = new LightConfigResultBean();
            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                int Result = jsonObject.getInt("Result");
                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject jsonObject2 = jsonObject.getJSONObject("Data");
                        // Missing capability keys default to 0 and to an empty list. A consumer
                        // cannot tell an absent key from a reported 0 or an empty array.
                        if (jsonObject2.has("SupportTWDR")) {
                            resultBean.setSupportTWDR(jsonObject2.getInt("SupportTWDR"));
                        } else {
                            resultBean.setSupportTWDR(0);
                        }
                        if (jsonObject2.has("SupportLights")) {
                            JSONArray SupportLights = jsonObject2.getJSONArray("SupportLights");
                            if (SupportLights.length() > 0) {
                                List<String> supportLights = new ArrayList<>();
                                for (int i = 0; i < SupportLights.length(); i++) {
                                    // A non-string element throws ClassCastException here, which
                                    // ends in the failure path.
                                    supportLights.add((String) SupportLights.get(i));
                                }
                                resultBean.setSupportLights(supportLights);
                            } else {
                                List<String> supportLights = new ArrayList<>();
                                resultBean.setSupportLights(supportLights);
                            }
                        } else {
                            List<String> supportLights = new ArrayList<>();
                            resultBean.setSupportLights(supportLights);
                        }

                        byte[] bytes2 = new byte[2048 * 1024];
                        int[] recvlens2 = new int[2];
                        JSONObject jsonObject2_ = new JSONObject();
                        jsonObject2_.put("Type", 0);
                        jsonObject2_.put("Dev", 1);
                        // Data is sent here as an empty string, not as an empty object as in the
                        // other requests.
                        jsonObject2_.put("Data", "");
                        int ret2;
                        // 通道号不为 -1 时经 frmTranIPCCmd 转发给 IPC
                        String command = ch != -1 ? "frmTranIPCCmd" : "frmVideoParaEx";
                        if (ch != -1) {
                            // This overwrites the caller's request URL, so the bean keeps
                            // "frmTranIPCCmd" after this call returns. The TranData below uses
                            // command, not the bean's URL.
                            requestBean.setUrl("frmTranIPCCmd");
                            jsonObject2_.put("Command", "frmVideoParaEx");
                            jsonObject2_.put("Ch", ch);

                        } else {
                            // The local request always asks for channel 1.
                            jsonObject2_.put("Ch", 1);
                        }


                        ret2 = i8hApi.TranData(requestBean.getUserHandler(), command, jsonObject2_.toString().getBytes(), bytes2, recvlens2);
                        if (ret2 == 1) {
                            // jsonString, json and jsonObject2 are reused for the second reply.
                            // The first reply's values are already copied into resultBean.
                            jsonString = new String(bytes2, "UTF-8");
                            json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                            jsonObject2 = new JSONObject(json);
                            Result = jsonObject2.getInt("Result");
                            if (Result == 0) {
                                if (jsonObject2.has("Data")) {
                                    JSONObject data = jsonObject2.getJSONObject("Data");
                                    if (data.has("LightType")) {
                                        resultBean.setLightType(data.getString("LightType"));
                                    } else {
                                        resultBean.setLightType("");
                                    }
                                    if (data.has("IcrLightMode")) {
                                        resultBean.setIcrLightMode(data.getInt("IcrLightMode"));
                                    } else {
                                        resultBean.setIcrLightMode(0);
                                    }
                                    if (data.has("IcrLightAue")) {
                                        resultBean.setIcrLightAue(data.getInt("IcrLightAue"));
                                    } else {
                                        resultBean.setIcrLightAue(0);
                                    }
                                    // Without a DayNightMode object the bean's day/night field is
                                    // left unset, yet the call still reports success.
                                    if (data.has("DayNightMode")) {
                                        JSONObject dayNightModeJsonObject = data.getJSONObject("DayNightMode");
                                        LightConfigResultBean.DayNightMode dayNightMode = new LightConfigResultBean.DayNightMode();
                                        if (dayNightModeJsonObject.has("DayNightMode")) {
                                            dayNightMode.setDayNightMode(dayNightModeJsonObject.getInt("DayNightMode"));
                                        } else {
                                            dayNightMode.setDayNightMode(0);
                                        }
                                        if (dayNightModeJsonObject.has("Delay")) {
                                            dayNightMode.setDelay(dayNightModeJsonObject.getInt("Delay"));
                                        } else {
                                            dayNightMode.setDelay(0);
                                        }
                                        if (dayNightModeJsonObject.has("DayStart")) {
                                            dayNightMode.setDayStart(dayNightModeJsonObject.getInt("DayStart"));
                                        } else {
                                            dayNightMode.setDayStart(0);
                                        }
                                        if (dayNightModeJsonObject.has("DayEnd")) {
                                            dayNightMode.setDayEnd(dayNightModeJsonObject.getInt("DayEnd"));
                                        } else {
                                            dayNightMode.setDayEnd(0);
                                        }

                                        // 本机与 IPC 返回的阈值字段大小写不同
                                        if (ch == -1) {
                                            if (dayNightModeJsonObject.has("NightToDayThreshold")) {
                                                dayNightMode.setNightToDayThreshold(dayNightModeJsonObject.getInt("NightToDayThreshold"));
                                            } else {
                                                dayNightMode.setNightToDayThreshold(0);
                                            }
                                            if (dayNightModeJsonObject.has("DayToNightThreshold")) {
                                                dayNightMode.setDayToNightThreshold(dayNightModeJsonObject.getInt("DayToNightThreshold"));
                                            } else {
                                                dayNightMode.setDayToNightThreshold(0);
                                            }
                                        } else {
                                            if (dayNightModeJsonObject.has("NighttoDayThreshold")) {
                                                dayNightMode.setNightToDayThreshold(dayNightModeJsonObject.getInt("NighttoDayThreshold"));
                                            } else {
                                                dayNightMode.setNightToDayThreshold(0);
                                            }
                                            if (dayNightModeJsonObject.has("DaytoNightThreshold")) {
                                                dayNightMode.setDayToNightThreshold(dayNightModeJsonObject.getInt("DaytoNightThreshold"));
                                            } else {
                                                dayNightMode.setDayToNightThreshold(0);
                                            }
                                        }
                                        resultBean.setDayNightMode(dayNightMode);
                                    }
                                    msg.arg1 = 0;
                                    requestBean.setResultData(resultBean);
                                } else {
                                    msg.arg1 = 1;
                                    msg.arg2 = -10;
                                }
                            } else {
                                msg.arg1 = 1;
                                msg.arg2 = -10;
                            }
                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = i8hApi.GetLastError();
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = i8hApi.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = i8hApi.GetLastError();
        }
    }



    /**
     * Outcome convention shared by the handlers that take a Message: arg1 is 0 on success and 1 on
     * failure. On failure, arg2 is -10 when the device replied with a nonzero Result or without
     * Data, and the SDK's last error code otherwise. Parsed results go on the request bean, not on
     * the message.
     */
    public void getNVRChildDeviceInfoRes(Message message) {
        try {
            I8HReplayRequsetBean equestChildBean = (I8HReplayRequsetBean) message.obj;
            // 1024 * 1024 * 2 = 2,097,152 bytes, allocated anew on every call.
            byte[] childDevDataResults = new byte[1024 * 1024 * 2];
            int[] hb_recvsize = new int[2];
            int result = I8HAPI.TranData(equestChildBean.getUserHandler(), "frmTranIPCCmd", equestChildBean.getContext().getBytes(), childDevDataResults, hb_recvsize);
            if (result == 1) {
                String result1 = new String(childDevDataResults, "UTF-8");
                // The reply is read from the whole fixed buffer, so the text is rebuilt as "{"
                // plus everything between the first character and the last "}", plus "}". This
                // drops the unused trailing bytes. For a buffer holding {"Result":0} followed by
                // zero bytes, substring(1, 11) gives "Result":0 and the rebuilt text is
                // {"Result":0}. With no "}" at all, lastIndexOf returns -1, substring throws, and
                // the catch reports failure.
                String childDevData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(childDevData);
                if (obj.getInt("Result") == 0) {
                    if (!obj.has("Data")) {
                        message.arg1 = 1;
                        message.arg2 = -10;
                        return;
                    }
                    JSONObject dataArray = obj.getJSONObject("Data");
                    // If gson is null, the NullPointerException lands in the catch and the call
                    // reports failure with the SDK error code.
                    NVRChildDeviceInfoBean nvrChildDeviceInfoBean = gson.fromJson(dataArray.toString(), NVRChildDeviceInfoBean.class);
                    message.arg1 = 0;
                    equestChildBean.setResultData(nvrChildDeviceInfoBean);
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }


    /**
     * Sends frmVideoParaEx for one channel with empty Data and keeps only the mirror/flip mode
     * from the reply.
     */
    public void getMirrorFlipRes(Message message) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) message.obj;
            int channel = requestBean.getChannel();
            int time = requestBean.getTime();
            MirrorFlipbean bean = new MirrorFlipbean();
            {
                byte[] bytes = new byte[1024 * 1024 * 2];
                int[] hb_recvsize = new int[2];
                JSONObject json = new JSONObject();
                // Request envelope used throughout this class: Type 0, Dev 1, a channel number and
                // a Data object.
                json.put("Type", 0);
                json.put("Dev", 1);
                json.put("Ch", channel);
                json.put("Data", new JSONObject());
                int result = I8HAPI.TranData(requestBean.getUserHandler(), "frmVideoParaEx", json.toString().getBytes(), bytes, hb_recvsize);
                if (result != 1) {
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return;
                }
                String result1 = new String(bytes, "UTF-8");
                String childDevData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(childDevData);
                if (obj.getInt("Result") != 0) {
                    message.arg1 = 1;
                    message.arg2 = -10;
                    return;
                }
                if (!obj.has("Data")) {
                    message.arg1 = 1;
                    message.arg2 = -10;
                    return;
                }
                JSONObject dataObject = obj.getJSONObject("Data");
                //镜像与翻转
                if (dataObject.has("MinorMode")) {
                    bean.setMinorMode(dataObject.getInt("MinorMode"));
                } else {
                    // A missing MinorMode is stored as -1, whereas the other missing integers in
                    // this class default to 0.
                    bean.setMinorMode(-1);

                }
                message.arg1 = 0;
                requestBean.setResultData(bean);

            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }


    /**
     * Two requests run in order: frmImageCapability with the caller's context, then frmVideoParaEx
     * for the channel. A failure in either ends the call, and success is set only after both
     * replies parse.
     */
    public void getLightConfigRes(Message message) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] hb_recvsize = new int[2];
            int channel = requestBean.getChannel();
            int time = requestBean.getTime();
            LightConfigResultBean lightConfigResultBean = new LightConfigResultBean();
            int result = I8HAPI.TranData(requestBean.getUserHandler(), "frmImageCapability", requestBean.getContext().getBytes(), bytes, hb_recvsize);
            if (result != 1) {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
                return;
            }
            String result1 = new String(bytes, "UTF-8");
            String childDevData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
            JSONObject obj = new JSONObject(childDevData);
            if (obj.getInt("Result") != 0) {
                message.arg1 = 1;
                message.arg2 = -10;
                return;
            }
            if (!obj.has("Data")) {
                message.arg1 = 1;
                message.arg2 = -10;
                return;
            }
            JSONObject dataObject = obj.getJSONObject("Data");
            //是否支持TWDR 设置拍摄模式
            if (dataObject.has("SupportTWDR")) {
                lightConfigResultBean.setSupportTWDR(dataObject.getInt("SupportTWDR"));
            } else {
                lightConfigResultBean.setSupportTWDR(0);
            }
            //支持的补光灯类型
            if (dataObject.has("SupportLights")) {
                JSONArray array = dataObject.getJSONArray("SupportLights");
                // A SupportLights array that is present but empty fails the whole call with -10,
                // while a missing SupportLights key gives an empty list and carries on.
                if (array.length() <= 0) {
                    message.arg1 = 1;
                    message.arg2 = -10;
                    return;
                }
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // Each entry is cast to String, so a non-string element throws
                    // ClassCastException and the call reports failure.
                    strings.add((String) array.get(i));
                }
                lightConfigResultBean.setSupportLights(strings);
            } else {
                lightConfigResultBean.setSupportLights(new ArrayList<>());
            }
            {
                byte[] bytesOne = new byte[1024 * 1024 * 2];
                int[] hb_recvsizeOne = new int[2];
                JSONObject json = new JSONObject();
                json.put("Type", 0);
                json.put("Dev", 1);
                json.put("Ch", channel);
                json.put("Data", new JSONObject());
                int resultOne = I8HAPI.TranData(requestBean.getUserHandler(), "frmVideoParaEx", json.toString().getBytes(), bytesOne, hb_recvsizeOne);
                if (resultOne == 1) {
                    String result1One = new String(bytesOne, "UTF-8");
                    String childDevDataOne = "{" + result1One.substring(1, result1One.lastIndexOf("}")) + "}";
                    JSONObject objOne1 = new JSONObject(childDevDataOne);
                    if (objOne1.getInt("Result") != 0) {
                        message.arg1 = 1;
                        message.arg2 = -10;
                        return;
                    }
                    if (!objOne1.has("Data")) {
                        message.arg1 = 1;
                        message.arg2 = -10;
                        return;
                    }
                    JSONObject dataObjectOne = objOne1.getJSONObject("Data");
                    //补光方式
                    lightConfigResultBean.setLightType(dataObjectOne.has("LightType") ? dataObjectOne.getString("LightType") : "");
                    //获取ICR开启条件
                    if (dataObjectOne.has("IcrLightMode")) {
                        lightConfigResultBean.setIcrLightMode(dataObjectOne.getInt("IcrLightMode"));
                    } else {
                        lightConfigResultBean.setIcrLightMode(0);
                    }
                    //获取ICR开关补光灯设置
                    if (dataObjectOne.has("IcrLightAue")) {
                        lightConfigResultBean.setIcrLightAue(dataObjectOne.getInt("IcrLightAue"));
                    } else {
                        lightConfigResultBean.setIcrLightAue(0);
                    }
                    //获取日夜模式
                    if (dataObjectOne.has("DayNightMode")) {
                        // Without a DayNightMode object in the reply, the bean's day/night field
                        // is never set.
                        JSONObject dayNightModeObject = dataObjectOne.getJSONObject("DayNightMode");
                        LightConfigResultBean.DayNightMode dayNightMode = new LightConfigResultBean.DayNightMode();
                        if (dayNightModeObject.has("DayNightMode")) {
                            dayNightMode.setDayNightMode(dayNightModeObject.getInt("DayNightMode"));
                        } else {
                            dayNightMode.setDayNightMode(0);
                        }
                        if (dayNightModeObject.has("Delay")) {
                            dayNightMode.setDelay(dayNightModeObject.getInt("Delay"));
                        } else {
                            dayNightMode.setDelay(0);
                        }
                        // time picks the key spelling. 1 reads NightToDayThreshold and
                        // DayToNightThreshold; any other value reads NighttoDayThreshold and
                        // DaytoNightThreshold with a lowercase "to". A missing key gives 0 either
                        // way.
                        if (time == 1) {
                            if (dayNightModeObject.has("NightToDayThreshold")) {
                                dayNightMode.setNightToDayThreshold(dayNightModeObject.getInt("NightToDayThreshold"));
                            } else {
                                dayNightMode.setNightToDayThreshold(0);
                            }
                            if (dayNightModeObject.has("DayToNightThreshold")) {
                                dayNightMode.setDayToNightThreshold(dayNightModeObject.getInt("DayToNightThreshold"));
                            } else {
                                dayNightMode.setDayToNightThreshold(0);
                            }
                        } else {
                            if (dayNightModeObject.has("NighttoDayThreshold")) {
                                dayNightMode.setNightToDayThreshold(dayNightModeObject.getInt("NighttoDayThreshold"));
                            } else {
                                dayNightMode.setNightToDayThreshold(0);
                            }
                            if (dayNightModeObject.has("DaytoNightThreshold")) {
                                dayNightMode.setDayToNightThreshold(dayNightModeObject.getInt("DaytoNightThreshold"));
                            } else {
                                dayNightMode.setDayToNightThreshold(0);
                            }
                        }
                        lightConfigResultBean.setDayNightMode(dayNightMode);
                    }
                    message.arg1 = 0;
                    requestBean.setResultData(lightConfigResultBean);
                } else {
                    // A failed second request reports the SDK error even though the capability
                    // reply already parsed, and no result data is set.
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }


    /**
     * Reads Data.Service.AppSpecial.IotLightCfg. A missing level anywhere on that path gives 0 and
     * still counts as success; only a missing Data fails. The exception is not printed here.
     */
    public void getLightInfo(Message message) {

        try {
            I8HSettingsRequestBean request = (I8HSettingsRequestBean) message.obj;
            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] hb_recvsize = new int[2];
            int result = I8HAPI.TranData(request.getUserHandler(), request.getUrl(), request.getContext().getBytes(), bytes, hb_recvsize);

            if (result == 1) {
                String result1 = new String(bytes, "UTF-8");
                String childDevData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(childDevData);
                if (obj.getInt("Result") == 0) {
                    if (obj.has("Data")) {
                        JSONObject data = obj.getJSONObject("Data");
                        int lightCfg = 0;
                        if (data.has("Service")) {
                            JSONObject service = data.getJSONObject("Service");
                            if (service.has("AppSpecial")) {
                                JSONObject appSpecial = service.getJSONObject("AppSpecial");
                                if (appSpecial.has("IotLightCfg")) {
                                    lightCfg = appSpecial.getInt("IotLightCfg");
                                }
                            }
                        }
                        message.arg1 = 0;
                        request.setResultData(lightCfg);
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }

                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }


    public void getMicrophoneVolume(Message message) {

        try {
            I8HSettingsRequestBean request = (I8HSettingsRequestBean) message.obj;
            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] hb_recvsize = new int[2];
            int result = I8HAPI.TranData(request.getUserHandler(), request.getUrl(), request.getContext().getBytes(), bytes, hb_recvsize);

            if (result == 1) {
                String result1 = new String(bytes, "UTF-8");
                String childDevData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(childDevData);
                if (obj.getInt("Result") == 0) {
                    if (obj.has("Data")) {
                        // Data is fetched with getString, so its JSON text is what Gson parses
                        // into MicrophoneVolumeBean.
                        String data = obj.getString("Data");
                        request.setResultData(gson.fromJson(data, MicrophoneVolumeBean.class));
                        message.arg1 = 0;
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }

                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }


    public void getNvrOSDInfo(Message message) {
        try {
            I8HSettingsRequestBean request = (I8HSettingsRequestBean) message.obj;
            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] hb_recvsize = new int[2];
            int result = I8HAPI.TranData(request.getUserHandler(), request.getUrl(), request.getContext().getBytes(), bytes, hb_recvsize);

            if (result == 1) {
                String result1 = new String(bytes, "UTF-8");
                String childDevData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(childDevData);
                if (obj.getInt("Result") == 0) {
                    if (obj.has("Data")) {
                        JSONObject data = obj.getJSONObject("Data");
                        // Without an OSD key the call still reports success, but no result data is
                        // set on the request.
                        if (data.has("OSD")) {
                            request.setResultData(gson.fromJson(data.getJSONObject("OSD").toString(), I8HNvrOSDBean.class));
                        }
                        message.arg1 = 0;
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }

                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            e.printStackTrace();
        }
    }


    /**
     * Returns null for handle 0, a failed transfer or a nonzero Result. The reply buffer here is
     * 1024 bytes, not the 2 MB used by the handlers above.
     */
    public NetCardCollectionBean getNetCard4NVR(long userHandle) {
        NetCardCollectionBean mNetCardCollectionBean = null;
        if (userHandle == 0) {
            return null;
        }

        byte[] respDataLoad = new byte[1024];
        int[] hb_recvsize = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            // The channel is fixed at 1.
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            int result = I8HAPI.TranData(userHandle, "frmNetWorkCap",
                    jsonObject.toString().getBytes(), respDataLoad, hb_recvsize);
            //返回1为成功 错误返回需要查看错误码
            if (result == 1) {
                //去掉首字符并截取到最后一个"}"，重新包成JSON对象
                String result1 = new String(respDataLoad, "UTF-8");
                String NetCardCollectionData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(NetCardCollectionData);
                //0 为成功不为0 为返回错误
                if (obj.getInt("Result") == 0) {

                    // The bean exists before Data is parsed, so an exception below returns this
                    // bean with its card list never set rather than null.
                    mNetCardCollectionBean = new NetCardCollectionBean();
                    List<NetCardCollectionBean.NetCardsBean> netCards = new ArrayList<>();
                    JSONObject dataObject = obj.getJSONObject("Data");
                    JSONArray netInterfaceCapArray = dataObject.getJSONArray("NetInterfaceCap"); // 获取 JSON 数组
                    for (int i = 0; i < netInterfaceCapArray.length(); i++) {
                        // Each NetInterfaceCap entry is itself an array: index 0 is the
                        // description and index 1 the interface name. A shorter entry or a
                        // non-string value throws.
                        JSONArray temp = netInterfaceCapArray.getJSONArray(i);
                        NetCardCollectionBean.NetCardsBean tmpNetCardsBean = new NetCardCollectionBean.NetCardsBean();
                        tmpNetCardsBean.setDescribe((String) temp.get(0));
                        tmpNetCardsBean.setIfName((String) temp.get(1));
                        netCards.add(tmpNetCardsBean);
                    }


                    mNetCardCollectionBean.setNetCards(netCards);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return mNetCardCollectionBean;
    }


    /**
     * 获取IPC的网络信息
     *
     * @param userHandle 句柄
     * @return NetCardInfoBean
     */
    public NetCardInfoBean getNetInfo4IPC(long userHandle) {
        if (userHandle == 0) {
            return null;
        }
        // Returns null for handle 0, a failed transfer or a nonzero Result.
        NetCardInfoBean mNetCardInfoBean = null;
        byte[] respDataLoad = new byte[1024];
        int[] hb_recvsize = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            int result = I8HAPI.TranData(userHandle, "frmNetworkSettings",
                    jsonObject.toString().getBytes(), respDataLoad, hb_recvsize);
            //返回1为成功 错误返回需要查看错误码
            if (result == 1) {
                //去掉首字符并截取到最后一个"}"，重新包成JSON对象
                String result1 = new String(respDataLoad, "UTF-8");
                String netInfo = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(netInfo);
                //0 为成功不为0 为返回错误
                if (obj.getInt("Result") == 0) {

                    // Every key read below is required, and getString or getInt throws on a
                    // missing one. Because the bean already exists at that point, the method then
                    // returns it filled only up to the missing key.
                    mNetCardInfoBean = new NetCardInfoBean();
                    JSONObject dataObject = obj.getJSONObject("Data");
                    mNetCardInfoBean.setDefaultRoute(dataObject.getString("DefaultRoute"));
                    mNetCardInfoBean.setIP(dataObject.getString("DVRIP"));
                    mNetCardInfoBean.setDHCP(dataObject.getInt("UseDhcp"));
                    mNetCardInfoBean.setNetmask(dataObject.getString("DVRIPMask"));
                    mNetCardInfoBean.setMacAddress(dataObject.getString("MACAddr"));
                    mNetCardInfoBean.setHTTPPort(dataObject.getInt("HttpPortNo"));
                    mNetCardInfoBean.setRTSPPort(dataObject.getInt("RtspPort"));
                    // This reply spells the key RTMPPort, while the NVR reply uses RtmpPort.
                    mNetCardInfoBean.setRTMPPort(dataObject.getInt("RTMPPort"));
                    // AutoDNS is always 0 for an IPC; only the NVR variant reads AutoGetDnsAddr.
                    mNetCardInfoBean.setAutoDNS(0);
                    mNetCardInfoBean.setMainDNS(dataObject.getString("DnsServer1IpAddr"));
                    mNetCardInfoBean.setSubDNS(dataObject.getString("DnsServer2IpAddr"));

                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return mNetCardInfoBean;
    }



    /**
     * 获取NVR的网络信息
     *
     * @param userHandle     句柄
     * @param networkCardIdx 网卡索引
     * @return NetCardInfoBean，失败时为 null
     */
    public NetCardInfoBean getNetInfo4NVR(long userHandle, String networkCardIdx) {
        if (userHandle == 0) {
            return null;
        }
        // Returns null for handle 0, a failed transfer or a nonzero Result.
        NetCardInfoBean mNetCardInfoBean = null;
        byte[] respDataLoad = new byte[1024];
        int[] hb_recvsize = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonInfo = new JSONObject();
            // The card index is sent as a string inside Data, while the other requests in this
            // class send an empty Data object.
            jsonInfo.put("NetworkCardIdx", networkCardIdx);

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", jsonInfo);
            int result = I8HAPI.TranData(userHandle, "frmNetSetting_multi",
                    jsonObject.toString().getBytes(), respDataLoad, hb_recvsize);
            //返回1为成功 错误返回需要查看错误码
            if (result == 1) {
                //去掉首字符并截取到最后一个"}"，重新包成JSON对象
                String result1 = new String(respDataLoad, "UTF-8");
                String netInfo = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(netInfo);
                //0 为成功不为0 为返回错误
                if (obj.getInt("Result") == 0) {

                    // As in the IPC variant, a missing key below throws after the bean is created,
                    // so the method returns it partly filled.
                    mNetCardInfoBean = new NetCardInfoBean();
                    JSONObject dataObject = obj.getJSONObject("Data");
                    mNetCardInfoBean.setDefaultRoute(dataObject.getString("DefaultRoute"));
                    mNetCardInfoBean.setIP(dataObject.getString("DVRIP"));
                    mNetCardInfoBean.setDHCP(dataObject.getInt("UseDhcp"));
                    mNetCardInfoBean.setNetmask(dataObject.getString("DVRIPMask"));
                    mNetCardInfoBean.setMacAddress(dataObject.getString("MACAddr"));
                    mNetCardInfoBean.setHTTPPort(dataObject.getInt("HttpPortNo"));
                    mNetCardInfoBean.setRTSPPort(dataObject.getInt("RtspPort"));
                    mNetCardInfoBean.setRTMPPort(dataObject.getInt("RtmpPort"));
                    mNetCardInfoBean.setAutoDNS(dataObject.getInt("AutoGetDnsAddr"));
                    mNetCardInfoBean.setMainDNS(dataObject.getString("DnsServer1IpAddr"));
                    mNetCardInfoBean.setSubDNS(dataObject.getString("DnsServer2IpAddr"));

                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return mNetCardInfoBean;
    }



    public I8HStatus getNowI8HStatus() {
        return nowI8HStatus;
    }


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
                String reply = new String(bytes,"UTF-8");
                // The reply is decoded from the whole buffer, so unused trailing zero bytes become
                // NUL characters after the JSON. Cutting at the last '}' drops them, and also
                // drops the first character; the braces are then put back. A buffer holding
                // {"Result":0} followed by zeros becomes {"Result":0} again. If the reply has no
                // '}', lastIndexOf returns -1, substring throws, and the catch reports failure.
                // The returned length is never used for trimming. Every other reply below is
                // trimmed the same way.
                String jsonStr = "{" + reply.substring(1, reply.lastIndexOf("}")) + "}";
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
                    String reply3 = new String(timeZoneCapBts,"UTF-8");
                    String jsonStr3 = "{" + reply3.substring(1, reply3.lastIndexOf("}")) + "}";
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
                    String reply4 = new String(deviceTimeBts,"UTF-8");
                    String jsonStr4 = "{" + reply4.substring(1, reply4.lastIndexOf("}")) + "}";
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
                    String reply2 = new String(bytesSaving,"UTF-8");
                    String jsonStr2 = "{" + reply2.substring(1, reply2.lastIndexOf("}")) + "}";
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
                String reply = new String(bytes, "UTF-8");
                String jsonStr = "{" + reply.substring(1, reply.lastIndexOf("}")) + "}";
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
                String reply = new String(bytes, "UTF-8");
                String jsonStr = "{" + reply.substring(1, reply.lastIndexOf("}")) + "}";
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
                String reply = new String(bytes,"UTF-8");
                String jsonStr = "{" + reply.substring(1, reply.lastIndexOf("}")) + "}";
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
                String reply = new String(bytes, "UTF-8");
                String jsonStr = "{" + reply.substring(1, reply.lastIndexOf("}")) + "}";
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
                String reply = new String(bytes,"UTF-8");
                String jsonStr = "{" + reply.substring(1, reply.lastIndexOf("}")) + "}";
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
                    String reply2 = new String(deviceTimeBts,"UTF-8");
                    String jsonStr2 = "{" + reply2.substring(1, reply2.lastIndexOf("}")) + "}";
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
                    String reply3 = new String(bytesSaving,"UTF-8");
                    String jsonStr3 = "{" + reply3.substring(1, reply3.lastIndexOf("}")) + "}";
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
     * A null deviceInfo does nothing. IPC devices query the user info and all others query the
     * user name. The permission type is set only when that query returns true.
     */
    public void getUserPermission(I8HDeviceInfo deviceInfo){
        Boolean queryResult = true;
        if(deviceInfo != null){
            if(deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ){ //如果是IPC查询IPC的用户信息
                queryResult = queryUserInfo(deviceInfo);
            }else{
                queryResult = queryUserName(deviceInfo);
            }

            if(queryResult) {
                deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION);
            }
        }
    }



    public void getVideoEffect(Message msg) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) (msg.obj);

            byte[] outputData = new byte[2 * 1024 * 1024];
            int[] outputLen = new int[2];

            new StringBuilder().append("==context==").append(bean.getContext()).append("=======");
            int tranResult = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), outputData, outputLen);


            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));

            // TranData returns 1 on success; any other value means no reply, and the SDK error
            // code is passed on.
            if (tranResult == 1) {
                // The reply is decoded from the whole 2 MB buffer, not just outputLen bytes, so
                // the string ends in padding. Cutting from index 1 to the last '}' drops the
                // opening brace and everything after the closing one. The braces are then put
                // back. Example: {"Result":0} followed by zero bytes becomes "Result":0 and then
                // {"Result":0}. With no '}' in the reply, lastIndexOf gives -1, substring throws,
                // and the catch reports failure.
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                JSONObject tempJso = new JSONObject(xmlString);
                // getInt throws when "Result" is absent, which ends up in the catch block.
                int ret = tempJso.getInt("Result");
                if (ret == 0) {
                    // Both the Data object and its VideoEffect child must exist; otherwise the
                    // reply counts as unusable.
                    if (tempJso.has("Data")&&tempJso.getJSONObject("Data").has("VideoEffect")) {
                        JSONObject jsonObject = tempJso.getJSONObject("Data");
                        jsonObject = jsonObject.getJSONObject("VideoEffect");
                        I8HVideoeffectBean videoeffectBean = gson.fromJson(jsonObject.toString(), I8HVideoeffectBean.class);
                        // arg1 is 0 for success and 1 for failure. Callers read the parsed bean
                        // from the request's result data only when arg1 is 0.
                        msg.arg1 = 0;
                        bean.setResultData(videoeffectBean);
                    } else {

                        // -10 marks a reply that arrived but is unusable. This sets it apart from
                        // transport failures, whose arg2 is the SDK error code.
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse and JSON errors land here as well, so arg2 then holds whatever the SDK last
            // reported, not a parse-specific code.
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e=====").append(e.toString());
        }
    }


    public void getVideoFlip(Message msg) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) (msg.obj);

            byte[] outputData = new byte[2 * 1024 * 1024];
            int[] outputLen = new int[2];


            new StringBuilder().append("==context==").append(bean.getContext()).append("=======");
            int tranResult = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), outputData, outputLen);


            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));
            MinorModeBean minorModeBean = new MinorModeBean();
            if (tranResult == 1) {
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                JSONObject tempJso = new JSONObject(xmlString);
                int ret = tempJso.getInt("Result");
                if (ret == 0) {
                    if (tempJso.has("Data")) {
                        JSONObject jsonObject = tempJso.getJSONObject("Data");
                        // -1 stands for a reply whose Data has no MinorMode.
                        minorModeBean.setMinorMode(jsonObject.has("MinorMode") ? jsonObject.getInt("MinorMode") : -1);
                        List<Integer> supportMinors = new ArrayList<>();
                        // The supported list is always 0 to 5, whatever the device reports.
                        for (int i = 0; i < 6; i++) {
                            supportMinors.add(i);
                        }
                        minorModeBean.setSupportMinors(supportMinors);
                        msg.arg1 = 0;
                        bean.setResultData(minorModeBean);
                    } else {

                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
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
            new StringBuilder().append("====e=====").append(e.toString());
        }
    }


    public void getVideoPersonRes(Message msg) {
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            // Replies here are read into a 1 KB buffer instead of the 2 MB one used by the
            // settings getters.
            byte[] outputData = new byte[1024];
            int[] outputLen = new int[2];

            String url = "frmTranIPCCmd";
            // A time value of 1 selects the dedicated humanoid endpoint. Any other value goes
            // through the generic IPC command endpoint.
            if (replayRequsetBean.getTime() == 1) {
                url = "frmHumanoidPara";
            }

            int tranResult = I8HAPI.TranData(replayRequsetBean.getUserHandler(), url, replayRequsetBean.getContext().getBytes(), outputData, outputLen);

            new StringBuilder().append("=getVideoPersonRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));
            if (tranResult == 1) {
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                // The whole envelope is mapped to the bean, not just a Data sub-object, and there
                // is no Result check before success is reported.
                VideoPersonBean personBean = gson.fromJson(xmlString, VideoPersonBean.class);
                msg.arg1 = 0;
                replayRequsetBean.setResultData(personBean);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (
                Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
    }


    public void getVideohideRes(Message msg) {
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] outputData = new byte[1024];
            int[] outputLen = new int[2];

            String url = "frmTranIPCCmd";
            // A time value of 1 selects the video-hide endpoint; any other value uses the generic
            // IPC command endpoint.
            if (replayRequsetBean.getTime() == 1) {
                url = "frmVideoHidePara";
            }

            int tranResult = I8HAPI.TranData(replayRequsetBean.getUserHandler(), url, replayRequsetBean.getContext().getBytes(), outputData, outputLen);

            new StringBuilder().append("=getVideohideRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));
            if (tranResult == 1) {
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                VideohideBean videoeffectBean = gson.fromJson(xmlString, VideohideBean.class);
                msg.arg1 = 0;
                replayRequsetBean.setResultData(videoeffectBean);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (
                Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
    }


    public void getWifiLightConfig(Message msg) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) (msg.obj);

            byte[] outputData = new byte[2 * 1024 * 1024];
            int[] outputLen = new int[2];

            new StringBuilder().append("==context==").append(bean.getContext()).append("=======");
            int tranResult = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), outputData, outputLen);


            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));

            if (tranResult == 1) {
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                JSONObject tempJso = new JSONObject(xmlString);
                int ret = tempJso.getInt("Result");
                if (ret == 0) {
                    if (tempJso.has("Data")) {
                        JSONObject jsonObject = tempJso.getJSONObject("Data");
                        // Only the Data object is mapped, unlike the OSD getter, which maps the
                        // whole envelope.
                        WifiLightConfigResultBean resultBean = gson.fromJson(jsonObject.toString(), WifiLightConfigResultBean.class);
                        msg.arg1 = 0;
                        bean.setResultData(resultBean);
                    } else {

                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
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
            new StringBuilder().append("====e=====").append(e.toString());
        }
    }


    public void getWifiOSDInfo(Message msg) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) (msg.obj);

            byte[] outputData = new byte[2 * 1024 * 1024];
            int[] outputLen = new int[2];

            new StringBuilder().append("==context==").append(bean.getContext()).append("=======");
            int tranResult = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), outputData, outputLen);


            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));

            if (tranResult == 1) {
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                JSONObject tempJso = new JSONObject(xmlString);
                int ret = tempJso.getInt("Result");
                if (ret == 0) {
                    if (tempJso.has("Data")) {
                        // The full reply, with Result and Data, goes to the bean; Data only has to
                        // be present.
                        OsdConfigBean config = gson.fromJson(xmlString, OsdConfigBean.class);
                        bean.setResultData(config);
                        msg.arg1 = 0;
                    } else {

                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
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
            new StringBuilder().append("====e====").append(e.toString());
        }
    }


    // Routes SDK results to the listeners registered under each tag
    public boolean handleMessage(Message msg) {
        // This is the default target for cases that break out of the switch; cases that return
        // early post to their own tag.
        String title = "I8hDeviceSetFragment";

        switch (msg.what) {
            case 20532:
            case 20533:
            case 20484:
            case 20485:
            case 20486:
            case 20549:
            case 65689:
            case 65690:
            case 65692:
            case 65693: {
                title = "I8hPreviewFragment";
                postStringBusMessage(title, msg);
                return true;
            }
            case 20554:
            case 20555: {
                int arg1 = msg.arg1;
                I8HSNReplayRequestBean requestBean = (I8HSNReplayRequestBean) msg.obj;
                // arg1 0 means the permission query succeeded; any other value falls through and
                // marks the device as still getting permission.
                if (arg1 == 0) {
                    String serialNo = requestBean.getSerialNo();
                    I8HDevicePermissionBean permissionBean = (I8HDevicePermissionBean) requestBean.getResultData();
                    I8HDeviceInfo deviceInfo = (I8HDeviceInfo) deviceMap.get(serialNo);
                    if (deviceInfo != null) {
                        deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.OK_PERMISSION);
                        deviceInfo.setPermissionBean(permissionBean);
                        // Only NVR devices build a channel list from the preview permissions. Each
                        // true entry at index i is appended as channel i+1, and existing entries
                        // are kept.
                        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                            // Channels are numbered from 1
                            for (int i = 0; i < permissionBean.getPreviewPermission().size(); i++) {
                                if (deviceInfo.getChannelList() == null) {
                                    deviceInfo.setChannelList(new ArrayList<>());
                                }
                                if (permissionBean.getPreviewPermission().get(i)) {
                                    deviceInfo.getChannelList().add(i + 1);
                                }
                            }
                        }
                    }
                    return true;
                }
                // This is the failure path: the device is marked as still getting permission.
                I8HDeviceInfo deviceInfo = (I8HDeviceInfo) deviceMap.get(requestBean.getSerialNo());
                if (deviceInfo != null) {
                    deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION);
                }
                return true;
            }
            case 20584:
            case 20585:
            case 20592:
            case 20593:
            case 20594: {
                title = "I8HChannelEncodeConfigViewModel";
                break;
            }
            case 20481:
            case 20482: {
                postListUpdateMessage(getSearchTagList(), msg);
                return true;
            }
            case 20483: {
                if (msg.arg1 == 0) {
                    // The device cache is reloaded from the database for user "0" before the
                    // device is looked up by serial number.
                    querySqlI8HDeviceInfo("" + 0);
                    sendDeviceListRefresh(false);
                    // msg.obj may be the device itself or just its serial number string.
                    I8HDeviceInfo deviceInfo = (I8HDeviceInfo) deviceMap.get(msg.obj instanceof I8HDeviceInfo ? ((I8HDeviceInfo) msg.obj).getSerialNo() : (String) msg.obj);
                    // arg2 equal to 1 skips the permission step. An admin user gets permissions
                    // built locally; any other user has them fetched from the device.
                    if (deviceInfo != null && msg.arg2 != 1) {
                        if ("admin".equals(deviceInfo.getUserName())) {
                            I8HPermissionUtils.creatAdminPermission(deviceInfo);
                        } else {
                            getUserPermission(deviceInfo);
                        }
                    }
                }
                // A login result goes to two listeners: the add-device screen here, and the LAN
                // search screen through the common post below.
                postStringBusMessage("I8hAddDeviceFragment", msg);
                title = "LanSearchAdddDeviceFragment";
                break;
            }
            case 20890: {
                title = "LanSearchAdddDeviceFragment";
                break;
            }
            case 20491:
            case 20492:
            case 20493:
            case 20518:
            case 20519:
            case 20536:
            case 20547:
            case 20548:
            case 20763:
            case 20765: {
                String title1 = "I8HPlayBackFragment";
                postStringBusMessage(title1, msg);
                return true;
            }
            case 20503: {
                title = "DevcieBaseInfoFragment";
                break;
            }
            case 20517:
            case 20614:
            case 20774:
            case 20792:
            case 20793:
            case 20794:
            case 20812: {
                title = "I8hDeviceSetFragment";
                break;
            }
            case 20752: {
                if (msg.arg1 == 0 && msg.obj instanceof I8HDeviceInfo) {
                    I8HDeviceInfo deviceInfo = (I8HDeviceInfo) msg.obj;
                    // An entry already cached under this serial number is kept. Admin permission
                    // is still built on the instance carried by the message.
                    if (deviceMap.get(deviceInfo.getSerialNo()) == null) {
                        deviceMap.put(deviceInfo.getSerialNo(), deviceInfo);
                    }
                    I8HPermissionUtils.creatAdminPermission(deviceInfo);
                }
                title = "AddWifiConnectionFragment";
                break;
            }
            case 20784:
            case 20785:
            case 20786:
            case 20809:
            case 20810:
            case 20811: {
                title = "I8HDiskFormatFragment";
                postStringBusMessage(title, msg);
                return true;
            }
            case 20787:
            case 20788:
            case 20789:
            case 20790:
            case 20791: {
                title = "I8HDeviceTimeSetFragment";
                break;
            }
            case 20795:
            case 20796: {
                title = "I8HDeviceSoundConfigFragment";
                break;
            }
            case 20797:
            case 20798: {
                title = "I8HDeviceVideoFlipFragment";
                break;
            }
            case 20799:
            case 20800:
            case 20801:
            case 20802:
            case 20803: {
                title = "I8HDeviceLightingConfigFragment";
                break;
            }
            case 20804:
            case 20805: {
                title = "I8HDeviceImageConfigFragment";
                break;
            }
            case 20806:
            case 20807: {
                title = "I8HDriveSetFragment";
                break;
            }
            case 20808: {
                title = "I8HDeviceChannelInfoFragment";
                break;
            }
            case 1048706:
            case 1048707:
            case 1048708: {
                title = "I8HWifiDeviceVideoManageViewModel";
                break;
            }
            case 20550: {
                I8HDeviceInfo tempInfo = (I8HDeviceInfo) msg.obj;
                // After a successful login, updates the stored row when this user already has the
                // serial number, otherwise inserts it. A failed login stores nothing.
                if (msg.arg1 != 0) {
                    return true;
                }
                if (DB.getInstance().queryI8HDeviceInfoExist(userId, tempInfo.getSerialNo())) {
                    DB.getInstance().updataI8HDeviceInfo(userId, tempInfo.getSerialNo(), tempInfo.getIp(), tempInfo.getPort(), tempInfo.getRtspPort(), tempInfo.getUserName(), tempInfo.getPassWord(), tempInfo.getDeviceName(), tempInfo.getDVRType());
                } else {
                    DB.getInstance().insterOrUpdataI8HDeviceInfo(userId, tempInfo.getSerialNo(), tempInfo.getIp(), tempInfo.getPort(), tempInfo.getRtspPort(), tempInfo.getUserName(), tempInfo.getPassWord(), tempInfo.getDeviceName(), tempInfo.getDVRType());
                }
                return true;
            }
            case 20595:
            case 20596: {
                title = "I8HVideoSetViewModel";
                postStringBusMessage(title, msg);
                return true;
            }
            case 20775:
            case 20776:
            case 20777:
            case 20778: {
                title = "I8HDeviceOsdConfigFragment";
                break;
            }
            case 20779:
            case 20780:
            case 20781:
            case 20782: {
                title = "I8HDiskInfoManageFragment";
                break;
            }
            // Unlisted codes are consumed without being posted anywhere.
            default:
                return true;
        }
        postStringBusMessage(title, msg);
        return true;
    }



    public void setAlarmTypeRes(Message msg) {
        try {

            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] outputData = new byte[2 * 1024 * 1024];
            int[] outputLen = new int[2];
            int tranResult = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmGetAlarmInfo", replayRequsetBean.getContext().getBytes(), outputData, outputLen);


            new StringBuilder().append("=setAlarmTypeRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));

            if (tranResult == 1) {
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                JSONObject jsonObject = new JSONObject(xmlString);
                int ret = jsonObject.getInt("Result");
                boolean isSuccess = false;
                if (ret == 0) {
                    isSuccess = true;
                }
                // arg1 is 0 whenever the transfer itself succeeded. The device's own Result is
                // passed as the boolean result data instead.
                msg.arg1 = 0;
                replayRequsetBean.setResultData(isSuccess);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (
                Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
    }


    public boolean screenShot(File tempFile, long channelhandle, int size) {

        boolean ret = true;
        byte[] bytes = new byte[1024 * 1024];
        int[] outputLen = new int[2];
        // CaptureJPEGPicture returns 1 on success; the picture must fit in the 1 MB buffer.
        int captureResult = I8HAPI.CaptureJPEGPicture(channelhandle, size, bytes, outputLen);
        if (captureResult != 1) {
            ret = false;
        } else {
            // Only the outputLen[0] bytes that the capture reported are written, so the file holds
            // the JPEG without buffer padding.
            bytes = Arrays.copyOfRange(bytes, 0, outputLen[0]);
            new StringBuilder().append("click JPEG ssssss==").append(outputLen[0]);


            // The stream is closed by try-with-resources. A write error is printed but does not
            // change the returned value.
            try (FileOutputStream imageOut = new FileOutputStream(tempFile)) {
                imageOut.write(bytes, 0, bytes.length);
                imageOut.flush();
            } catch (
                    Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }


    public void initI8H() {

        I8HInitBean i8HInitBean = new I8HInitBean();
        i8HInitBean.init("");
        Gson gson = new Gson();
        String initConf = gson.toJson(i8HInitBean);
        // The status is set to initializing before Initv2 runs, and only a return of 1 moves it to
        // initialized.
        setNowI8HStatus(I8HStatus.I8H_INITIALIZING);
        int result = I8HAPI.Initv2(initConf);
        setNowI8HStatus(result == 1 ? I8HStatus.I8H_INITIALIZED : I8HStatus.I8H_UNINITIALIZED);
        getI8HApi();
        // Registers this controller for SDK exception callbacks, after the SDK has been
        // initialised.
        I8HAPI.SetExceptionCB(this);
    }


    public boolean logout(long handler) {
        I8HAPI.Logout(handler);
        return false;
    }


    public boolean searchDevice() {
        // Queues the search as code 20481; its result reaches handleMessage and goes to the search
        // tag listeners.
        addTask(Message.obtain(null, 20481, this));
        return true;
    }


    public boolean searchDeviceStop() {
        // Queues the search stop as code 20482, handled like a search result in handleMessage.
        addTask(Message.obtain(null, 20482, this));
        return true;
    }



    public void querySqlI8HDeviceInfo(String userId) {
        Map<String, I8HDeviceInfo> deviceMap = DB.getInstance().queryI8HDeviceInfo(userId);
        for (Map.Entry<String, I8HDeviceInfo> entrySet : deviceMap.entrySet()) {
            String key = entrySet.getKey();
            // Entries already in memory take priority; the database only fills in serial numbers
            // not yet cached.
            if (this.deviceMap.get(key) == null) {
                this.deviceMap.put(key, entrySet.getValue());
            }
        }
        // Login is started and the list refreshed only after the merge, so both see the combined
        // map.
        loginTaskRun();
        sendDeviceListRefresh(false);
    }



    /**
     * Sends the audio settings as a Type 1 request for one channel and returns the device's Result
     * code. -1 means a zero handle, no reply or an unreadable reply. The reply buffer here is 1024
     * bytes, against 2 MB in the Message-based handlers.
     */
    public int setAudioPara(long userHandle, int iChannelIndex, AudioBean.DataBean mAudioBean) {
        if (userHandle == 0) {
            return -1;
        }
        byte[] bytes = new byte[1024];
        int[] bytesBack = new int[2];
        int lResult = -1;
        try {
            Map<String, Object> result = new HashMap<>();
            result.put("Type", 1);
            result.put("Dev", 1);
            result.put("Ch", iChannelIndex);
            result.put("Data", mAudioBean);
            // Gson writes the bean under its field names, so those names become the keys inside
            // Data.
            String jsonObject = gson.toJson(result);
            int tranResult = I8HAPI.TranData(userHandle, "frmAudioPara", jsonObject.getBytes(), bytes, bytesBack);
            new StringBuilder().append("=setAudioPara=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (tranResult == 1) {
                String response = new String(bytes, "UTF-8");
                // The reply is a JSON object followed by zero bytes up to the end of the buffer.
                // Dropping the first character, cutting at the last '}' and adding both braces
                // back removes that padding. For example, {"Result":0} followed by zeros becomes
                // {"Result":0}. If the reply has no '}' at all, substring throws and the method
                // returns -1.
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lResult;
    }


    /**
     * Outcome rules for this and the other ...Res handlers: arg1 = 0 means the device replied and
     * resultData holds whether its Result was 0. arg1 = 1 means there was no usable reply, and
     * arg2 holds the SDK's last error. getTime() picks the command: 1 sends frmVideoIPCSetPara,
     * any other value sends frmVideoCompressPara.
     */
    public void setChannelEcondeConfigRes(Message msg) {
        try {
            I8HReplayRequsetBean mI8HEntiy = (I8HReplayRequsetBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            int tranResult = 0;
            if (mI8HEntiy.getTime() == 1) {
                tranResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoIPCSetPara", mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            } else {
                tranResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoCompressPara", mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            }
            new StringBuilder().append("=setChannelEcondeConfigRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (tranResult == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                boolean result = false;
                if (lResult == 0) {
                    result = true;
                }
                // arg1 stays 0 even when the device refused the settings, so callers must read the
                // boolean in resultData to learn the outcome.
                msg.arg1 = 0;
                mI8HEntiy.setResultData(result);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // arg2 is read from the SDK even when the exception came from parsing, so it may
            // describe an earlier call.
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
    }


    /**
     * Sends the bean's context to the bean's URL. Unlike the ...Res handlers, a nonzero device
     * Result counts as failure: arg1 = 1 with arg2 = -10. This marks a reply that was read but
     * refused, apart from the SDK error set when no reply came back.
     */
    public void setCommonNoDada(Message msg) {
        try {
            I8HSettingsRequestBean mI8HEntiy = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            new StringBuilder().append("==context==").append(mI8HEntiy.getContext()).append("=======");
            int tranResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), mI8HEntiy.getUrl(), mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (tranResult == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                if (lResult == 0) {
                    msg.arg1 = 0;
                } else {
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
            new StringBuilder().append("====e====").append(e.toString());
        }
    }


    /**
     * Same flow and outcome rules as setCommonNoDada.
     */
    public void setDiskCommonNoDada(Message msg) {
        try {
            I8HSettingsRequestBean mI8HEntiy = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            new StringBuilder().append("==context==").append(mI8HEntiy.getContext()).append("=======");
            int tranResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), mI8HEntiy.getUrl(), mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (tranResult == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                if (lResult == 0) {
                    msg.arg1 = 0;
                } else {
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
            new StringBuilder().append("====e====").append(e.toString());
        }
    }


    /**
     * Same request and return rules as setAudioPara, sent to frmEBikeCfg.
     */
    public int setEbikeCfg(long userHandle, int iChannelIndex, EbikeParam.DataBean data) {
        if (userHandle == 0) {
            return -1;
        }
        byte[] bytes = new byte[1024];
        int[] bytesBack = new int[2];
        int lResult = -1;
        try {
            Map<String, Object> result = new HashMap<>();
            result.put("Type", 1);
            result.put("Dev", 1);
            result.put("Ch", iChannelIndex);
            result.put("Data", data);
            String jsonObject = gson.toJson(result);
            int tranResult = I8HAPI.TranData(userHandle, "frmEBikeCfg", jsonObject.getBytes(), bytes, bytesBack);
            new StringBuilder().append("=setEbikeCfg=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (tranResult == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lResult;

    }


    /**
     * Same request and return rules as setAudioPara, sent to frmDetectLinkPara.
     */
    public int setEbikeLinkPara(long userHandle, int iChannelIndex, PersonLinkBean.DataBean data) {
        if (userHandle == 0) {
            return -1;
        }
        byte[] bytes = new byte[1024];
        int[] bytesBack = new int[2];
        int lResult = -1;
        try {
            Map<String, Object> result = new HashMap<>();
            result.put("Type", 1);
            result.put("Dev", 1);
            result.put("Ch", iChannelIndex);
            result.put("Data", data);
            String jsonObject = gson.toJson(result);
            int tranResult = I8HAPI.TranData(userHandle, "frmDetectLinkPara", jsonObject.getBytes(), bytes, bytesBack);
            new StringBuilder().append("=setEbikeLinkPara=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (tranResult == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lResult;

    }


    /**
     * Same flow and outcome rules as setCommonNoDada; the stack trace is also printed on failure.
     */
    public void setLightConfig(Message msg) {
        try {
            I8HSettingsRequestBean mI8HEntiy = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            new StringBuilder().append("==context==").append(mI8HEntiy.getContext()).append("=======");
            int tranResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), mI8HEntiy.getUrl(), mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (tranResult == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                if (lResult == 0) {
                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e=====").append(e.toString());
        }
    }


    /**
     * Here getTime() carries the connection type. A value of 1 or less sends the context
     * unchanged. Above 1, the channel's current parameters are read first and written back with
     * only the light fields replaced, so the other fields of the same command keep their values.
     */
    public void setLightConfigRes(Message msg) {
        try {
            I8HReplayRequsetBean mI8HEntiy = (I8HReplayRequsetBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            int iChannelIndex = mI8HEntiy.getChannel();
            int lResult = -1;
            int connnttype = mI8HEntiy.getTime();
            boolean isND2 = true;
            if (connnttype > 1) {
                isND2 = false;
            }

            // The context is parsed on both paths, so a malformed context fails before anything is
            // sent.
            JSONObject setLight = new JSONObject(mI8HEntiy.getContext());
            if (isND2) {
            } else {
                // Read the current parameters first and merge the light settings into them
                byte[] bytes2 = new byte[2 * 1024 * 1024];
                int[] bytesBack2 = new int[2];
                JSONObject lightOpen = new JSONObject();
                lightOpen.put("Type", 0);
                lightOpen.put("Dev", 1);
                lightOpen.put("Ch", mI8HEntiy.getChannel());
                lightOpen.put("Data", new JSONObject());
                int readResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoParaEx", lightOpen.toString().getBytes(), bytes2, bytesBack2);
                new StringBuilder().append("=getLightConfigRes==2222=").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes2));
                if (readResult == 1) {
                    String response = new String(bytes2, "UTF-8");
                    String resultStr = response.substring(1, response.lastIndexOf("}"));
                    JSONObject object = new JSONObject("{" + resultStr + "}");
                    lResult = object.getInt("Result");
                    if (lResult == 0) {
                        if (object.has("Data")) {
                            JSONObject obj = object.getJSONObject("Data");
                            // The incoming context must hold a Data object with LightType,
                            // IcrLightMode, IcrLightAue and DayNightMode. Any missing key throws,
                            // and the call fails without writing.
                            obj.put("LightType", setLight.getJSONObject("Data").getString("LightType"));
                            obj.put("IcrLightMode", setLight.getJSONObject("Data").getInt("IcrLightMode"));
                            obj.put("IcrLightAue", setLight.getJSONObject("Data").getInt("IcrLightAue"));
                            obj.put("DayNightMode", setLight.getJSONObject("Data").getJSONObject("DayNightMode"));
                            JSONObject objectT = new JSONObject();
                            objectT.put("Type", 1);
                            objectT.put("Dev", 1);
                            objectT.put("Ch", iChannelIndex);
                            objectT.put("Data", obj);
                            new StringBuilder().append("==setLightConfig=nvrrr=").append(objectT.toString());
                            // If the read reply has no Data, the context is left as it came in and
                            // is sent unchanged.
                            mI8HEntiy.setContext(objectT.toString());
                        }
                    } else {
                        // A refused read stops here, and nothing is written.
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return;
                    }

                } else {
                    msg.arg1 = 1;
                    msg.arg2 = I8HAPI.GetLastError();
                    return;
                }
            }
            // This is the same command as the read; the merged body carries Type 1 instead of Type
            // 0.
            int writeResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoParaEx", mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("=setLightConfigRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (writeResult == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
                boolean result = false;
                if (lResult == 0) {
                    result = true;
                }
                msg.arg1 = 0;
                mI8HEntiy.setResultData(result);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
    }


    /**
     * Unlike setLightConfigRes, this always reads and merges, whatever the connection type. Only
     * MinorMode is taken from the incoming context.
     */
    public void setMirrorFlipRes(Message msg) {
        try {
            I8HReplayRequsetBean mI8HEntiy = (I8HReplayRequsetBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            int iChannelIndex = mI8HEntiy.getChannel();
            int lResult = -1;
            mI8HEntiy.getTime();

            // Read the current parameters first and merge the mirror mode into them
            JSONObject setLight = new JSONObject(mI8HEntiy.getContext());
            byte[] bytes2 = new byte[2 * 1024 * 1024];
            int[] bytesBack2 = new int[2];
            JSONObject lightOpen = new JSONObject();
            lightOpen.put("Type", 0);
            lightOpen.put("Dev", 1);
            lightOpen.put("Ch", mI8HEntiy.getChannel());
            lightOpen.put("Data", new JSONObject());
            int readResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoParaEx", lightOpen.toString().getBytes(), bytes2, bytesBack2);
            new StringBuilder().append("=setMirrorFlipRes==111=").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes2));
            if (readResult == 1) {
                String response = new String(bytes2, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
                if (lResult == 0) {
                    if (object.has("Data")) {
                        JSONObject obj = object.getJSONObject("Data");
                        // This throws if the context lacks Data.MinorMode, so the call fails
                        // before the write.
                        obj.put("MinorMode", setLight.getJSONObject("Data").getInt("MinorMode"));
                        JSONObject objectT = new JSONObject();
                        objectT.put("Type", 1);
                        objectT.put("Dev", 1);
                        objectT.put("Ch", iChannelIndex);
                        objectT.put("Data", obj);
                        new StringBuilder().append("==setMirrorFlipRes=nvrrr=").append(objectT.toString());
                        mI8HEntiy.setContext(objectT.toString());
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            int writeResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoParaEx", mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("=setMirrorFlipRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (writeResult == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
                boolean result = false;
                if (lResult == 0) {
                    result = true;
                }
                msg.arg1 = 0;
                mI8HEntiy.setResultData(result);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
    }


    /**
     * No check is made on the current state, so any transition is accepted.
     */
    public void setNowI8HStatus(I8HStatus nowI8HStatus) {
        this.nowI8HStatus = nowI8HStatus;
    }


    /**
     * Same flow and outcome rules as setCommonNoDada.
     */
    public void setOSDInfo(Message msg) {
        try {
            I8HSettingsRequestBean mI8HEntiy = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            new StringBuilder().append("==context==").append(mI8HEntiy.getContext()).append("=======");
            int tranResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), mI8HEntiy.getUrl(), mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (tranResult == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                if (lResult == 0) {
                    msg.arg1 = 0;
                } else {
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
            new StringBuilder().append("====e====").append(e.toString());
        }
    }


    /**
     * pos is passed straight through as the control code, with an empty JSON object as its
     * argument. Returns true only when the SDK returns 1.
     */
    public boolean setPause(long lPlayHandle, int pos) {
        JSONObject data = new JSONObject();

        int result = I8HAPI.PlayBackControl(lPlayHandle, pos, data.toString());
        return result == 1;
    }


    /**
     * Same request and return rules as setAudioPara, sent to frmVideoPersonPara.
     */
    public int setPersonCfg(long userHandle, int iChannelIndex, PersonBean.DataBean mPersonBean) {
        if (userHandle == 0) {
            return -1;
        }
        byte[] bytes = new byte[1024];
        int[] bytesBack = new int[2];
        int lResult = -1;
        try {
            Map<String, Object> result = new HashMap<>();
            result.put("Type", 1);
            result.put("Dev", 1);
            result.put("Ch", iChannelIndex);
            result.put("Data", mPersonBean);
            String jsonObject = gson.toJson(result);
            int tranResult = I8HAPI.TranData(userHandle, "frmVideoPersonPara", jsonObject.getBytes(), bytes, bytesBack);
            new StringBuilder().append("=setPersonCfg=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (tranResult == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lResult;
    }


    /**
     * Always sends frmVideoPlanPara. It follows the same arg1 and resultData rules as
     * setChannelEcondeConfigRes.
     */
    public void setRecordPlanRes(Message msg) {
        try {
            I8HReplayRequsetBean mI8HEntiy = (I8HReplayRequsetBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            int connnttype = mI8HEntiy.getTime();


            int tranResult = 0;
            tranResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoPlanPara", mI8HEntiy.getContext().getBytes(), bytes, bytesBack);

            new StringBuilder().append("=setRecordPlanRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (tranResult == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                boolean result = false;
                if (lResult == 0) {
                    result = true;
                }
                msg.arg1 = 0;
                mI8HEntiy.setResultData(result);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
    }


    /**
     * Same flow and outcome rules as setCommonNoDada, with the command taken from the bean's URL.
     */
    public void setRestoreDevice(Message msg) {
        try {
            I8HSettingsRequestBean mI8HEntiy = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            new StringBuilder().append("==context==").append(mI8HEntiy.getContext()).append("=======");
            int tranResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), mI8HEntiy.getUrl(), mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (tranResult == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                if (lResult == 0) {
                    msg.arg1 = 0;
                } else {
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
            new StringBuilder().append("====e====").append(e.toString());
        }
    }


    /**
     * Control code 5 carries the speed in a Speed field. Returns true only when the SDK returns 1.
     */
    public boolean setSpeed(long lPlayHandle, int speed) {
        JSONObject data = new JSONObject();
        try {
            data.put("Speed", speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int result = I8HAPI.PlayBackControl(lPlayHandle, 5, data.toString());
        return result == 1;
    }


    /**
     * Two writes happen in order: the NTP settings from the context, then the device time built
     * from the TimeSetBean in resultData. Only the second call's return value decides arg1, and on
     * success resultData is replaced by true.
     */
    public void setSyncTime(Message msg) {
        try {
            I8HSettingsRequestBean mI8HEntiy = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            new StringBuilder().append("==context==").append(mI8HEntiy.getContext()).append("=======");
            int tranResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmNetNtpPara", mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            // This blocks the calling thread for two seconds between the two writes, so the method
            // must not run on the main thread.
            Thread.sleep(2 * 1000);
            // resultData must hold a TimeSetBean on entry; anything else throws and the call
            // reports failure.
            TimeSetBean mTimeBean = (TimeSetBean) mI8HEntiy.getResultData();
            // New buffers keep the first reply out of the second parse.
            bytes = new byte[2 * 1024 * 1024];
            bytesBack = new int[2];
            JSONObject settingJson = new JSONObject();
            JSONObject settingJsonTime = getSetTimeJsonObject(mTimeBean);
            settingJson.put("Type", 1);
            settingJson.put("Dev", 1);
            // The channel is always 1 here, whatever the bean holds.
            settingJson.put("Ch", 1);
            settingJson.put("Data", settingJsonTime);
            new StringBuilder().append("==context==").append(settingJson.toString()).append("=======");
            tranResult = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmDeviceTimeCtrl", settingJson.toString().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (tranResult == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                // The reply only has to be readable; its result code does not decide success
                int lResult = object.getInt("Result");

                msg.arg1 = 0;
                mI8HEntiy.setResultData(true);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e====").append(e.toString());
        }
    }


	/**
	 * This runs two SDK calls in order: first the time settings to the bean's URL, then the bean's
	 * context to frmNetNtpPara. The second call runs only if the first returns 1, and the result
	 * is true only when both do.
	 */
	public void setTimeZoneTime(Message msg) {
		try{
			I8HSettingsRequestBean requestBean=(I8HSettingsRequestBean)msg.obj;
			DaylightSavingTimeBean daylightSavingTimeBean=(DaylightSavingTimeBean)requestBean.getRequestData();
			byte[]bytes=new byte[1024];
			int[]len=new int[2];
			JSONObject jsonObject=new JSONObject();
			String ur= requestBean.getUrl();
			JSONObject paraObj =getTimeJson(ur,daylightSavingTimeBean);

			jsonObject.put("Type",1);
			jsonObject.put("Dev",1);
			jsonObject.put("Ch",1);
			jsonObject.put("Data",paraObj);
			new StringBuilder().append("==context==").append(jsonObject.toString()).append("=======");
			// The first reply fits in 1024 bytes. The second call uses a 2 MiB (2,097,152-byte)
			// buffer.
			int ret=I8HAPI.TranData(requestBean.getUserHandler(),requestBean.getUrl(),jsonObject.toString().getBytes(),bytes,len);
			new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
			if(ret==1){
				String contenct=new String(bytes,"UTF-8");
				// The reply buffer is decoded whole, so it carries trailing zero bytes. This swaps
				// the first character for "{" and drops everything after the last "}". For
				// example, a reply of "{\"Result\":0}" followed by zeros becomes "{\"Result\":0}".
				// A reply with no "}" makes substring throw, and the catch reports that as a
				// failure.
				contenct="{"+contenct.substring(1,contenct.lastIndexOf("}"))+"}";
				JSONObject jsonObject1=new JSONObject(contenct);
				int result=jsonObject1.getInt("Result");
				byte[]bytes1=new byte[1024*1024*2];
				int[]len1=new int[2];
				new StringBuilder().append("==context==").append(requestBean.getContext()).append("=======");
				ret=I8HAPI.TranData(requestBean.getUserHandler(),"frmNetNtpPara",requestBean.getContext().getBytes(),bytes1,len1);
				new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes1));
				if(ret==1){
					String contenct1=new String(bytes1,"UTF-8");
					contenct1="{"+contenct1.substring(1,contenct1.lastIndexOf("}"))+"}";
					JSONObject jsonObject2=new JSONObject(contenct1);
					result=jsonObject2.getInt("Result");
					msg.arg1 = 0;
					requestBean.setResultData(true);
					return;
				}else{
					msg.arg1 = 1;
					msg.arg2=I8HAPI.GetLastError();
					return;
				}
			}else{
				msg.arg1 = 1;
				msg.arg2=I8HAPI.GetLastError();
				return;
			}
		}catch (Exception e){
			new StringBuilder().append("====e====").append(e.toString());
		}
		// This is reached only through the catch, because every other path returns earlier.
		msg.arg1=1;
		msg.arg2=I8HAPI.GetLastError();
		return;

	}



	public void setVideoMangeGet(Message msg) {
		try {
			I8HReplayRequsetBean mangeBean = (I8HReplayRequsetBean) msg.obj;
			byte[] bytes1 = new byte[1024 * 1024 * 2];
			int[] len1 = new int[2];
			mangeBean.getTime();
			String frmStr = "frmIotRecordCfg";
			// On entry, arg1 picks the command: 1 sends the generic frmTranIPCCmd and anything
			// else sends frmIotRecordCfg. The same field is then overwritten with the outcome, so
			// read it before dispatching.
			if (msg.arg1 == 1) {
				frmStr = "frmTranIPCCmd";
			}
			int ret = I8HAPI.TranData(mangeBean.getUserHandler(), frmStr, mangeBean.getContext().getBytes(), bytes1, len1);
			new StringBuilder().append("=setRecordPlanRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes1));
			if (ret == 1) {
				String contenct1 = new String(bytes1, "UTF-8");
				contenct1 = "{" + contenct1.substring(1, contenct1.lastIndexOf("}")) + "}";
				JSONObject jsonObject2 = new JSONObject(contenct1);
				int codeRet = jsonObject2.getInt("Result");
				// Here a nonzero Result counts as failure with arg1 = 1. The format and set
				// methods below instead keep arg1 = 0 and report Result through the result data.
				if (codeRet == 0) {
					VideoManageBean manageBean = new Gson().fromJson(contenct1, VideoManageBean.class);
					msg.arg1 = 0;
					mangeBean.setResultData(manageBean);
				} else {
					msg.arg1 = 1;
					msg.arg2 = I8HAPI.GetLastError();
				}

			} else {
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();

			new StringBuilder().append("==e=====").append(e.toString());
		}
		return;

	}


	public void setVideoMangeSdFormat(Message msg) {
		try {
			I8HReplayRequsetBean mangeBean = (I8HReplayRequsetBean) msg.obj;
			byte[] bytes1 = new byte[1024 * 1024 * 2];
			int[] len1 = new int[2];
			mangeBean.getTime();
			String frmStr = "frmIotSDFormat";
			if (msg.arg1 == 1) {
				frmStr = "frmTranIPCCmd";
			}
			int ret = I8HAPI.TranData(mangeBean.getUserHandler(), frmStr, mangeBean.getContext().getBytes(), bytes1, len1);
			if (ret == 1) {
				String contenct1 = new String(bytes1, "UTF-8");
				contenct1 = "{" + contenct1.substring(1, contenct1.lastIndexOf("}")) + "}";
				JSONObject jsonObject2 = new JSONObject(contenct1);
				int codeRet = jsonObject2.getInt("Result");
				// arg1 = 0 means the device replied. Whether Result was 0 is passed on separately
				// as a boolean.
				msg.arg1 = 0;
				mangeBean.setResultData(codeRet == 0);
			} else {
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();

			new StringBuilder().append("==e=====").append(e.toString());
		}
		return;

	}


	public void setVideoMangeSet(Message msg) {
		try {
			I8HReplayRequsetBean mangeBean = (I8HReplayRequsetBean) msg.obj;
			byte[] bytes1 = new byte[1024 * 1024 * 2];
			int[] len1 = new int[2];
			mangeBean.getTime();
			String frmStr = "frmIotRecordCfg";
			if (msg.arg1 == 1) {
				frmStr = "frmTranIPCCmd";
			}
			int ret = I8HAPI.TranData(mangeBean.getUserHandler(), frmStr, mangeBean.getContext().getBytes(), bytes1, len1);
			if (ret == 1) {
				String contenct1 = new String(bytes1, "UTF-8");
				contenct1 = "{" + contenct1.substring(1, contenct1.lastIndexOf("}")) + "}";
				JSONObject jsonObject2 = new JSONObject(contenct1);
				int codeRet = jsonObject2.getInt("Result");
				msg.arg1 = 0;
				mangeBean.setResultData(codeRet == 0);
			} else {
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();
			new StringBuilder().append("==e=====").append(e.toString());
		}
		return;

	}


	public void setVideoPersonRes(Message msg) {
		try {
			I8HReplayRequsetBean mangeBean = (I8HReplayRequsetBean) msg.obj;
			byte[] bytes1 = new byte[1024 * 1024 * 2];
			int[] len1 = new int[2];
			int time = mangeBean.getTime();
			String frmStr = "frmTranIPCCmd";
			// This reuses the bean's time field as a selector. A value of 1 sends the dedicated
			// command, and anything else sends frmTranIPCCmd.
			if (time == 1) {
				frmStr = "frmHumanoidPara";
			}
			int ret = I8HAPI.TranData(mangeBean.getUserHandler(), frmStr, mangeBean.getContext().getBytes(), bytes1, len1);
			new StringBuilder().append("=setVideoPersonRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes1));
			if (ret == 1) {
				String contenct1 = new String(bytes1, "UTF-8");
				contenct1 = "{" + contenct1.substring(1, contenct1.lastIndexOf("}")) + "}";
				JSONObject jsonObject2 = new JSONObject(contenct1);
				int codeRet = jsonObject2.getInt("Result");
				msg.arg1 = 0;
				mangeBean.setResultData(codeRet == 0);
			} else {
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();

			new StringBuilder().append("==e=====").append(e.toString());
		}
		return;

	}


	public void setVideohideRes(Message msg) {
		try {
			I8HReplayRequsetBean mangeBean = (I8HReplayRequsetBean) msg.obj;
			byte[] bytes1 = new byte[1024 * 1024 * 2];
			int[] len1 = new int[2];
			int time = mangeBean.getTime();
			String frmStr = "frmTranIPCCmd";
			// This uses the same selector rule as setVideoPersonRes.
			if (time == 1) {
				frmStr = "frmVideoHidePara";
			}
			int ret = I8HAPI.TranData(mangeBean.getUserHandler(), frmStr, mangeBean.getContext().getBytes(), bytes1, len1);
			new StringBuilder().append("=setVideohideRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes1));
			if (ret == 1) {
				String contenct1 = new String(bytes1, "UTF-8");
				contenct1 = "{" + contenct1.substring(1, contenct1.lastIndexOf("}")) + "}";
				JSONObject jsonObject2 = new JSONObject(contenct1);
				int codeRet = jsonObject2.getInt("Result");
				msg.arg1 = 0;
				mangeBean.setResultData(codeRet == 0);
			} else {
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();
			new StringBuilder().append("==e=====").append(e.toString());
		}
		return;

	}


	/**
	 * Sends a one-element JSON array to PlayBackControl. Returns true only when the SDK returns 1.
	 */
	public boolean setVoice(long handler, int opreat, int target, int date, int select) {
		JSONArray jsonObject = new JSONArray();
		try {
			JSONObject tempJob = new JSONObject();
			tempJob.put("Channel", target);
			tempJob.put("StreamType", date);
			tempJob.put("AudioFlag", select);
			jsonObject.put(tempJob);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		int ret = I8HAPI.PlayBackControl(handler, opreat, jsonObject.toString());
		new StringBuilder().append("setVoice").append(I8HAPI.GetLastError()).append("=======").append(ret)
				.append("======").append(jsonObject.toString());
		return ret == 1;
	}



	/**
	 * Returns the SDK's play handle unchanged. Pass it to stopRealPlay.
	 */
	public long startRealPlay(long mHandle, String userName, String password, int channel, Fragment surfaceView) {
		String cmdResult = "{\"Channel\": " + channel + ",\"LinkMode\":" + 0 + "}";
		long realPlayHandle = I8HAPI.RealPlay(mHandle, userName, password, cmdResult, surfaceView);
		return realPlayHandle;
	}



	public long startReplay(long handler, long startTimeStr, int channel, int streamType, int linkType, int audio, String name, String pass, Fragment surfaceView) {
		// A zero login handle returns 0 without calling the SDK.
		if (handler == 0) {
			return 0;
		}

		JSONObject jsonObject = new JSONObject();
		JSONObject startTimeJson = new JSONObject();
		JSONObject endTimeJson = new JSONObject();
		try {
			// The start time arrives in seconds and is converted to milliseconds. The index checks
			// below assume the fields are ordered year, month, day, hour, minute, second.
			String time = TimeUtils.millisecondToTimev2(startTimeStr * 1000);
			String[] times = time.split("-");
			String year = "0";
			if (times.length > 0) {
				year = times[0];
			}

			String month = "0";
			if (times.length > 1) {
				// replace removes every "0", not only the leading one, so only values that start
				// with "0" go through it. For example, "05" becomes "5" and "00" becomes "". Month
				// and day have no empty check.
				if (times[1].startsWith("0")) {
					month = times[1].replace("0", "");
				} else {
					month = times[1];
				}
			}
			String day = "0";
			if (times.length > 2) {
				if (times[2].startsWith("0")) {
					day = times[2].replace("0", "");
				} else {
					day = times[2];
				}

			}
			String hour = "0";
			if (times.length > 3) {
				if (times[3].startsWith("0")) {
					hour = times[3].replace("0", "");
				} else {
					hour = times[3];
				}
				// "00" was stripped to "", which Integer.valueOf would reject.
				if (TextUtils.isEmpty(hour)) {
					hour = "0";
				}
			}

			String minite = "0";
			if (times.length > 4) {
				if (times[4].startsWith("0")) {
					minite = times[4].replace("0", "");
				} else {
					minite = times[4];
				}
				if (TextUtils.isEmpty(minite)) {
					minite = "0";
				}
			}

			String second = "0";
			if (times.length > 5) {
				if (times[5].startsWith("0")) {
					second = times[5].replace("0", "");
				} else {
					second = times[5];
				}
				if (TextUtils.isEmpty(second)) {
					second = "0";
				}
			}
			// Integer.valueOf throws NumberFormatException on a non-numeric field. The catch below
			// handles only JSONException, so that exception reaches the caller.
			startTimeJson.put("Year", Integer.valueOf(year));
			startTimeJson.put("Month", Integer.valueOf(month));
			startTimeJson.put("Day", Integer.valueOf(day));
			startTimeJson.put("Hour", Integer.valueOf(hour));
			startTimeJson.put("Minute", Integer.valueOf(minite));
			startTimeJson.put("Second", Integer.valueOf(second));
			startTimeJson.put("ZoneTime", 8);

			endTimeJson.put("Year", Integer.valueOf(year));
			endTimeJson.put("Month", Integer.valueOf(month));
			endTimeJson.put("Day", Integer.valueOf(day));
			// The stop time is always 23:59:59 of the start day, so playback is bounded to that
			// day.
			endTimeJson.put("Hour", 23);
			endTimeJson.put("Minute", 59);
			endTimeJson.put("Second", 59);
			endTimeJson.put("ZoneTime", 8);

			jsonObject.put("Channel", channel);
			jsonObject.put("StreamType", streamType);
			jsonObject.put("LinkMode", 0);
			jsonObject.put("IsAnd", audio);
			jsonObject.put("FileType", linkType);
			jsonObject.put("Username", name);
			jsonObject.put("Password", pass);
			jsonObject.put("SelfClean", 1);
			jsonObject.put("StartTime", startTimeJson);
			jsonObject.put("StopTime", endTimeJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new StringBuilder().append("PlayBackByTime stat:").append(jsonObject.toString());
		long re = I8HAPI.PlayBackByTimev2(handler, jsonObject.toString(), surfaceView);
		return re;

	}


	public long startReplay4IPC(long handler, long startTimeStr, int channel, int streamType, int linkType, int audio, String name, String pass, Fragment surfaceView) {
		if (handler == 0) {
			return 0;
		}
		JSONObject jsonObject = new JSONObject();
		JSONObject startTimeJson = new JSONObject();
		JSONObject endTimeJson = new JSONObject();
		// Converted to milliseconds once here. Both the local-date parse and the UTC shift below
		// use this value.
		startTimeStr *= 1000;

		try {
			String time = TimeUtils.millisecondToTimev2(startTimeStr);
			String[] times = time.split("-");

			// The raw offset excludes daylight saving. At UTC+8 (28,800,000 ms), a local start of
			// 09:30:00 is sent as 01:30:00, and the local end 23:59:59 as 15:59:59, both with
			// ZoneTime 0.
			long zone = (long) TimeZone.getDefault().getRawOffset();
			startTimeStr -= zone;
			String stime = TimeUtils.millisecondToTimev2(startTimeStr);
			String[] sTimes = stime.split("-");

			// This needs at least three dash-separated fields (year, month, day). Their
			// concatenation plus "235959" gives the local end of that day. The returned value is
			// multiplied by 1000 below, so it is taken as seconds.
			Long etime = TimeUtils.dateToMillisecondv2(times[0] + times[1] + times[2] + "235959");
			// Converted back to milliseconds and shifted by the same raw offset as the start time,
			// so both ends are in the same reference.
			etime = etime * 1000 - zone;
			String stIme2 = TimeUtils.millisecondToTimev2(etime);
			String[] eStimes = stIme2.split("-");


			String year = "0";
			if (sTimes.length > 0) {
				year = sTimes[0];
			}

			String month = "0";
			if (sTimes.length > 1) {
				if (sTimes[1].startsWith("0")) {
					month = sTimes[1].replace("0", "");
				} else {
					month = sTimes[1];
				}
			}
			String day = "0";
			if (sTimes.length > 2) {
				if (sTimes[2].startsWith("0")) {
					day = sTimes[2].replace("0", "");
				} else {
					day = sTimes[2];
				}

			}
			String hour = "0";
			if (sTimes.length > 3) {
				if (sTimes[3].startsWith("0")) {
					hour = sTimes[3].replace("0", "");
				} else {
					hour = sTimes[3];
				}
				if (TextUtils.isEmpty(hour)) {
					hour = "0";
				}
			}

			String minite = "0";
			if (sTimes.length > 4) {
				if (sTimes[4].startsWith("0")) {
					minite = sTimes[4].replace("0", "");
				} else {
					minite = sTimes[4];
				}
				if (TextUtils.isEmpty(minite)) {
					minite = "0";
				}
			}

			String second = "0";
			if (sTimes.length > 5) {
				if (sTimes[5].startsWith("0")) {
					second = sTimes[5].replace("0", "");
				} else {
					second = sTimes[5];
				}
				if (TextUtils.isEmpty(second)) {
					second = "0";
				}
			}

			String eyear = "0";
			if (eStimes.length > 0) {
				eyear = eStimes[0];
			}

			String emonth = "0";
			if (eStimes.length > 1) {
				if (eStimes[1].startsWith("0")) {
					emonth = eStimes[1].replace("0", "");
				} else {
					emonth = eStimes[1];
				}
			}
			String eday = "0";
			if (eStimes.length > 2) {
				if (eStimes[2].startsWith("0")) {
					eday = eStimes[2].replace("0", "");
				} else {
					eday = eStimes[2];
				}

			}
			String ehour = "0";
			if (eStimes.length > 3) {
				if (eStimes[3].startsWith("0")) {
					ehour = eStimes[3].replace("0", "");
				} else {
					ehour = eStimes[3];
				}
				if (TextUtils.isEmpty(ehour)) {
					ehour = "0";
				}
			}

			String eminite = "0";
			if (eStimes.length > 4) {
				if (eStimes[4].startsWith("0")) {
					eminite = eStimes[4].replace("0", "");
				} else {
					eminite = eStimes[4];
				}
				if (TextUtils.isEmpty(eminite)) {
					eminite = "0";
				}
			}

			String esecond = "0";
			if (eStimes.length > 5) {
				if (eStimes[5].startsWith("0")) {
					esecond = eStimes[5].replace("0", "");
				} else {
					esecond = eStimes[5];
				}
				if (TextUtils.isEmpty(esecond)) {
					esecond = "0";
				}
			}


			startTimeJson.put("Year", Integer.valueOf(year));
			startTimeJson.put("Month", Integer.valueOf(month));
			startTimeJson.put("Day", Integer.valueOf(day));
			startTimeJson.put("Hour", Integer.valueOf(hour));
			startTimeJson.put("Minute", Integer.valueOf(minite));
			startTimeJson.put("Second", Integer.valueOf(second));
			startTimeJson.put("ZoneTime", 0);

			endTimeJson.put("Year", Integer.valueOf(eyear));
			endTimeJson.put("Month", Integer.valueOf(emonth));
			endTimeJson.put("Day", Integer.valueOf(eday));
			endTimeJson.put("Hour", Integer.valueOf(ehour));
			endTimeJson.put("Minute", Integer.valueOf(eminite));
			endTimeJson.put("Second", Integer.valueOf(esecond));
			endTimeJson.put("ZoneTime", 0);

			jsonObject.put("Channel", channel);
			jsonObject.put("StreamType", streamType);
			jsonObject.put("LinkMode", 0);
			jsonObject.put("IsAnd", audio);
			jsonObject.put("FileType", linkType);
			jsonObject.put("Username", name);
			jsonObject.put("Password", pass);
			jsonObject.put("SelfClean", 1);
			jsonObject.put("StartTime", startTimeJson);
			jsonObject.put("StopTime", endTimeJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new StringBuilder().append("startReplay4IPC stat:").append(jsonObject.toString());
		long re = I8HAPI.PlayBackByTimev2(handler, jsonObject.toString(), surfaceView);
		return re;

	}



	/**
	 * Uses the user handle from the settings bean. Success is a return value of 1.
	 */
	public void stopDownloadVideoFile(Message msg) {
		try {
			I8HSettingsRequestBean settingbean = (I8HSettingsRequestBean) msg.obj;
			int ret = I8HAPI.StopDownloadFile(settingbean.getUserHandler());
			if (ret == 1) {
				msg.arg1 = 0;
			} else {
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();
			new StringBuilder().append("====e=====").append(e.toString());
		}

	}



	/**
	 * A zero handle is ignored, matching what startRealPlay returns when handed a zero login
	 * handle.
	 */
	public void stopRealPlay(long realHande) {
		if (realHande == 0) {
			return;
		}
		int ret = I8HAPI.StopRealPlay(realHande);
	}


	/**
	 * Unlike stopRealPlay, this passes a zero handle to the SDK as well.
	 */
	public boolean stopReplay(long realHandle) {
		int ret = I8HAPI.StopPlayBack(realHandle);
		return ret == 1;
	}


	/**
	 * Writes under the userId field, which starts as "0".
	 */
	public void updataDevice(I8HDeviceInfo deviceInfo) {
		DB.getInstance().updataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(), deviceInfo.getPort(),
				deviceInfo.getRtspPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
	}


	/**
	 * Only device names are copied from the local store into deviceMap, followed by a list
	 * refresh. Every serial stored under "0" must already be a key in deviceMap; otherwise the
	 * lookup yields null and the name comparison throws.
	 */
	public void updataDeviceListForLocal() {
		Map<String, I8HDeviceInfo> localDevice = DB.getInstance().queryI8HDeviceInfo("0");
		for (I8HDeviceInfo item : localDevice.values()) {
			I8HDeviceInfo device = (I8HDeviceInfo) deviceMap.get(item.getSerialNo());
			if (!device.getDeviceName().equals(item.getDeviceName())) {
				device.setDeviceName(item.getDeviceName());
			}
		}
		refreshDeviceList();
	}
}
