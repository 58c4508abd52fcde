package com.i8h.ipconnection.controller;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.ixvanor.seeeasyf.bean.DaylightSavingTimeBean;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.controller.BaseController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.SystemController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.sql.DB;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSNReplayRequestBean;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8h.ipconnection.util.MapBlockingQueue;
import com.i8hsdk.I8H.I8HAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    public static final String TAG = "IPDirectController";

    enum I8HStatus {
        I8H_UNINITIALIZED,//未初始化
        I8H_INITIALIZING,//初始化中
        I8H_INITIALIZED//已初始化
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
        ArrayList<I8HDeviceInfo> list = new ArrayList<>(deviceMap.values());
        return list;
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
     * for other number types. Fields below 10 get one leading zero, and the zone is always written
     * with '+'. Example: month 5, day 7, 9:03:08 with zone 8 and 0 gives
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
        String zoneHourStr = "";
        if (zoneHour < 10) {
            zoneHourStr += "0";
        }
        zoneHourStr += zoneHour;
        String zoneMinuteStr = "";
        if (zoneMinute < 10) {
            zoneMinuteStr += "0";
        }
        zoneMinuteStr += zoneMinute;
        return Year + "-" + monthStr + "-" + dayStr
                + "T" + hourStr + ":" + minuteStr + ":" + secondStr + "+" + zoneHourStr + ":" + zoneMinuteStr;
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
            config1.put("UserName", (String) info.getUserName());
            config.put("Type", 0);
            config.put("Dev", 1);
            config.put("Ch", 1);
            config.put("Data", (JSONObject) config1);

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
            config1.put("UserName", (String) info.getUserName());
            config.put("Type", 0);
            config.put("Dev", 1);
            config.put("Ch", 1);
            config.put("Data", (JSONObject) config1);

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
}
