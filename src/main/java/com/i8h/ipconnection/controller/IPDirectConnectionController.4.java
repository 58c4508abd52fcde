package com.i8h.ipconnection.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.ixvanor.seeeasyf.bean.DownloadVideoBean;
import com.ixvanor.seeeasyf.controller.BaseController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.sql.DB;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.FindFileByTranDateBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.bean.ResultBean;
import com.i8hsdk.I8H.I8HAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    String userId = "0";
    Map deviceMap;
    LinkedBlockingDeque messageQueue;
    Gson gson;
    boolean taskRunFlag;
    Integer currentIndex;
    Handler handler;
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
        new StringBuilder().append("ExceptionCB=").append(exceptionType).append("**").append(user);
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

    private Map<String, I8HDeviceInfo> addMap;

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

    enum I8HStatus {
        I8H_UNINITIALIZED,
        I8H_INITIALIZING,
        I8H_INITIALIZED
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
            new StringBuilder().append("==findfile==").append(jsonObject);
            int findFileBoolean = I8HAPI.FindFilev2(handle, jsonObject.toString(), bytes);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            // The SDK returns 1 on success.
            if (findFileBoolean == 1) { // 方法结果 1成功
                String result_stringv2 = new String(bytes, "UTF-8");
                // The 1 MiB buffer is decoded whole, so trailing unused bytes follow the reply.
                // Cutting at the last ']' drops them, and the first character is replaced by '['
                // to form a JSON array.
                String s1 = "[" + result_stringv2.substring(1, result_stringv2.lastIndexOf("]")) + "]";
                new StringBuilder().append("==result_stringv2==").append(s1);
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
                new StringBuilder().append("=findFileByTranData=result_stringv2==").append(s1);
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
}
