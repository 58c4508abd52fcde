/*
 * Fetches and caches two kinds of server data: the device batch table for this app's vendor and
 * the list of server maintenance notices. The query methods send JSON requests through Model with
 * this controller as the callback, so CallBack receives both replies and switches on msg.what. On
 * success the batch table goes into mDeviceBatchBean and is saved to SharedPreferences. On failure
 * it falls back to the saved copy or to a default map built from resources, and listeners named by
 * a tag are told over LiveDataBusController. A maintenance reply replaces serverMaintenanceBean,
 * failures are retried on a Handler at most three times in a row, and clean cancels pending
 * retries and requests.
 */
package com.ixvanor.seeeasyf.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceBatchBean;
import com.ixvanor.seeeasyf.bean.ServerNotifyBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.LanguageUtil;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:系统数据控制类
 */
public class SystemController extends BaseController implements HttpResultCallBack {
    /**
     * Shared instance, created lazily in getInstance.
     */
    private static SystemController mSystemController;
    /**
     * Latest maintenance notice list from a successful 65633 reply; null until one arrives.
     */
    ArrayList serverMaintenanceBean = null;
    /**
     * Single notice, set only through setServerNotifyBean.
     */
    ServerNotifyBean serverNotifyBean = null;
    /**
     * Device batch table, taken from the server on success, else from the saved JSON, else a
     * default map.
     */
    private DeviceBatchBean mDeviceBatchBean;
    /**
     * Batch tags from the initial_batch array resource, read once when the class initializes, so
     * the application's resources context must exist by then. Each tag becomes a key in the
     * default map.
     */
    private static final String[] Devtags = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.initial_batch);
    /**
     * Number of maintenance query retries run since the last success or clean.
     */
    private int failCount = 0;
    /**
     * Created on the first retry. The no-argument Handler binds to the calling thread's Looper, so
     * that thread must have one.
     */
    private Handler retryHandler;

    /**
     * 查询设备批次
     */
    public boolean queryDeviceBatch() {
        try {
            // Asks for the batch table for this app's vendor; the reply reaches CallBack under
            // 65634. Returns false only if building the JSON fails.
            ParcelablePoolObject m = Model.peekInstance().getPoolObject();
            Bundle bundle = m.getData();
            JSONObject mAlarmOnJSONObject = new JSONObject();
            mAlarmOnJSONObject.put("name", StringConstantResource.APP_VENDOR);
            bundle.putString("httpRequest", mAlarmOnJSONObject.toString());
            Message m2 = Message.obtain(null, 65634, 1, 0, m);
            Model.peekInstance().request(m2, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询设备批次
     */
    public boolean queryDeviceBatch(String tag) {
        try {
            ParcelablePoolObject m = Model.peekInstance().getPoolObject();
            Bundle bundle = m.getData();
            JSONObject mAlarmOnJSONObject = new JSONObject();
            mAlarmOnJSONObject.put("name", StringConstantResource.APP_VENDOR);
            bundle.putString("httpRequest", mAlarmOnJSONObject.toString());
            // The tag travels to CallBack, which posts a 65634 bus message under this tag once the
            // table is updated. The untagged overload notifies no one.
            bundle.putString("liveBus_tag", tag);
            Message m2 = Message.obtain(null, 65634, 1, 0, m);
            Model.peekInstance().request(m2, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }


    public static SystemController getInstance(){
        if(mSystemController == null){
            synchronized(SystemController.class){
                if(mSystemController == null){
                    mSystemController = new SystemController();
                }
            }
        }
        return mSystemController;
    }

    /**
     * 网络回调数据
     */
    @Override
    public void CallBack(Message msg) {
        Object object = msg.obj;
        // Every request from this class puts a ParcelablePoolObject in obj, so this cast holds for
        // its own replies.
        ParcelablePoolObject m = (ParcelablePoolObject) object;
        Bundle bundle = m.getData();
        switch (msg.what) {
            case 65634:
                String liveBus_tag = bundle.getString("liveBus_tag");
                // arg1 of 0 means success. success_msg holds the DeviceBatchBean, which is saved
                // as JSON under device_batch so later failures can reuse it.
                if (msg.arg1 == 0) {
                    mDeviceBatchBean = bundle.getParcelable("success_msg");
                    String json = new Gson().toJson(mDeviceBatchBean);
                    SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "device_batch", json);
                } else {
                    // On failure the last saved table is preferred. Only when nothing is saved is
                    // a default built, with every initial_batch tag mapped to "0".
                    String device_batch = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "device_batch");
                    if (!TextUtils.isEmpty(device_batch)) {
                        mDeviceBatchBean = new Gson().fromJson(device_batch, DeviceBatchBean.class);
                    } else {
                        mDeviceBatchBean = new DeviceBatchBean();
                        if (mDeviceBatchBean.getMap() == null) {
                            mDeviceBatchBean.setMap(new HashMap<String, String>());
                        }
                        for (String tag : Devtags) {
                            mDeviceBatchBean.getMap().put(tag, "0");
                        }
                    }
                }
                if (!TextUtils.isEmpty(liveBus_tag)) {
                    // Listeners get arg1 (0 means success) after mDeviceBatchBean is replaced
                    // above.
                    LiveDataBusController.getInstance().sendBusMessage(liveBus_tag, Message.obtain(null, 65634, msg.arg1, 0));
                }
                break;
            case 65633:
                if (msg.arg1 == 0) {
                    // Success clears the retry count, stores the list and notifies
                    // StationMsgFragment listeners on the bus.
                    failCount = 0;
                    ArrayList<ServerNotifyBean> maintenanceBeans = bundle.getParcelableArrayList("success_msg");
                    setServerNotifyBean2(maintenanceBeans);
                    LiveDataBusController.getInstance().sendBusMessage("StationMsgFragment", Message.obtain(null, 65633));
                } else {  //查询错误
                    int errorCode = bundle.getInt("error_code");
                    // Retries after 5 seconds while fewer than three retries have run and the
                    // error code is not 1018. Example: the first failure finds failCount at 0, so
                    // a retry runs and sets it to 1. After the third retry it is 3, and the next
                    // failure ends the chain.
                    if(failCount < 3 && errorCode != 1018){
                        if (retryHandler == null) {
                            retryHandler = new Handler();
                        }
                        retryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                queryMaintenanceServerInfo();
                                // The count rises when the retry runs, not when it is scheduled.
                                failCount++;
                            }
                        },5*1000);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 清除网络请求
     */
    public void clean() {
        // Resets the retry count, drops any retry pending on retryHandler and cancels outstanding
        // requests registered with this callback.
        failCount = 0;
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
        Model.peekInstance().cancelHttp(this);
    }

    public ArrayList<ServerNotifyBean> getServerMaintenanceBean() {
        return serverMaintenanceBean;
    }

    /**
     * 获取服务器维护状态
     */
    public ServerNotifyBean getServerMaintenanceInfo() {
        // Returns the first notice whose model is 1 and that is an advance notice, or null when
        // there is no list or no match. The field is copied to a local so the loop sees one list
        // even if setServerNotifyBean2 replaces it.
        ArrayList<ServerNotifyBean> mMaintenanceInfo = serverMaintenanceBean;
        if (mMaintenanceInfo != null) {
            for (ServerNotifyBean maintenanceInfo : mMaintenanceInfo) {
                if (maintenanceInfo.model == 1 && maintenanceInfo.isAdvanceNotice()) {
                    return maintenanceInfo;
                }
            }
        }
        return null;
    }

    /**
     * 获取服务器通知
     */
    public ServerNotifyBean getServerNotifyBean() {
        return serverNotifyBean;
    }

    public DeviceBatchBean getmDeviceBatchBean() {
        return mDeviceBatchBean;
    }

    /**
     * 查询服务器状态
     */
    public boolean queryMaintenanceServerInfo() {
        // The language from LanguageUtil goes into the request. The reply is handled under 65633
        // in CallBack, which may call this method again as a retry.
        String language = LanguageUtil.getLanguageToSystemService();
        try {
            ParcelablePoolObject m = Model.peekInstance().getPoolObject();
            Bundle bundle = m.getData();
            JSONObject mAlarmOnJSONObject = new JSONObject();
            mAlarmOnJSONObject.put("language", language);
            bundle.putString("httpRequest", mAlarmOnJSONObject.toString());
            Message m2 = Message.obtain(null, 65633, 1, 0, m);
            Model.peekInstance().request(m2, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 添加数据
     */
    public void setServerNotifyBean(ArrayList<ServerNotifyBean> serverNotifyBean) {
        try {
            // Keeps only the first element. A null or empty list throws, the exception is ignored,
            // and the previous value stays.
            this.serverNotifyBean = serverNotifyBean.get(0);
        } catch (Exception e) {
        }
    }

    /**
     * 添加数据
     */
    public void setServerNotifyBean2(ArrayList<ServerNotifyBean> serverNotifyBean) {
        // Stores the list reference as given; getServerMaintenanceInfo scans it.
        this.serverMaintenanceBean = serverNotifyBean;
    }

    public void setmDeviceBatchBean(DeviceBatchBean mDeviceBatchBean) {
        this.mDeviceBatchBean = mDeviceBatchBean;
    }
}
