/*
 * Holds the process-wide Application singleton, a context for resource lookups, and a one-time
 * startup of the SDKs and global controllers. onCreate stores this instance and calls init only
 * when PreferenceController.getFirstTime reports true; otherwise init must be called later. init
 * runs its steps in a fixed order: database, toast context, IoT SDK in the main process only,
 * controllers plus the network receiver, analytics, Android Q file migration, then VideoRecordAPI
 * with its success flag. Activities register through setActivity and removeActivity so that
 * getResourcesContext prefers the current activity. An IoT token-invalid listener shows a toast on
 * the main thread and notifies the home screen through LiveDataBusController.
 */
package com.ml.yunmonitord.other;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.aliyun.alink.linksdk.tools.ThreadTools;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.listener.IoTTokenInvalidListener;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.AlarmController;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.DownLoadController;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PayController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.ShareController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.util.CrashReportBuglyUtil;
import com.ml.yunmonitord.util.FileAndroidQUtil;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.LifecycleMonitor;
import com.ml.yunmonitord.util.LogCatCollectUtil;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.p2p.cloudclientsdk.VideoRecordAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.List;

public class MyApplication extends AApplication {
    public static String TAG = "MyApplication";

    /**
     * Stops the body of onCreate from running twice on the same instance.
     */
    private boolean creat=false;//判断是否被创建了

    private NetworkConnectChangedReceiver networkConnectChangedReceiver;

    static MyApplication mMyApplication;

    private static Activity mActivity;

    /**
     * Assigned to this in onCreate; until then it is null, and so is getApplicationContext.
     */
    Context mApplicationContext;///ApplicationContext


    @Override
    public Context getApplicationContext() {
        // Returns the stored field rather than the framework's value, so callers get null before
        // onCreate runs.
        return mApplicationContext;
    }

    /**
     * 返回单例对象
     *
     * @return 单例对象
     */
    public static MyApplication getMyApplication() {
        // Null until onCreate has run.
        return mMyApplication;
    }

    /**
     * 返回在资源管理的环境，有Activity就返回Activity 没有就返回ApplicationContext
     * @return Activity or Application
     */
    public static Context getResourcesContext(){
        // An activity registered with setActivity wins; otherwise the singleton is used, which is
        // null before onCreate.
        if(mActivity==null){
            return (Context) mMyApplication;
        }else{
            return mActivity;
        }
    }

    public static void setActivity(Activity activity){
        mActivity = activity;
    }

    /**
     * Clears only when the argument equals the stored activity, so removing an older activity
     * after a newer one was set leaves the newer one in place.
     */
    public static void removeActivity(Object activity){
        if(mActivity!=null && mActivity.equals(activity)){
            mActivity = null;
        }
    }

    private Thread thread;
    boolean flag;

    private boolean isInit=false;

    /**
     * Static and readable from anywhere; it stays false until init reaches VideoRecordAPI.Init and
     * that call returns 0.
     */
    public static  boolean mVideoRecordInitFlag = false;///VideoRecordAPI初始化标志，false为初始化失败，true为初始化成功

    /**
     * 初始化Umeng SDK
     */
    private void initUmeng(){
        // The app name is resolved through getResourcesContext, so it comes from the current
        // activity's resources when one is registered.
        UMConfigure.init(this,"YOUR_UMENG_APPKEY",
                getResourcesContext().getResources().getString(R.string.app_name), UMConfigure.DEVICE_TYPE_PHONE,null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化全局使用类
     */
    private void initController(){
        // Each getInstance call here creates its singleton now, during startup, rather than on
        // first use.
        LifecycleMonitor.getInstance().register(this);
        DB.getInstance();
        DeviceListController.getInstance();
        UserInfoController.getInstance();
        SystemController.getInstance();
        AlarmController.getInstance();
        DownLoadController.getInstance();
        ShareController.getInstance();
        Card4GController.getInstance();
        PayController.getInstance();
        IPDirectConnectionController.getInstance();
        // The receiver is registered on the Application, so it shares the process lifetime.
        registerNetworkConnectChangeReceiver();
        logcatInit();

        // Uses mApplicationContext, which onCreate sets before init can run.
        Utils.setIsChina(mApplicationContext);///判断是不是中国地区
    }

    /**
     * Starts log collection only when the "logcat" boolean preference is true; any exception is
     * swallowed so startup continues.
     */
    private void logcatInit(){
        try {
            if (SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "logcat")) {
                LogCatCollectUtil.getInstance().startLogCatCollect();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG,"1");
        if(!creat) {
            creat=true;

            mApplicationContext = this;///APPlication的Context传入
            mMyApplication = this;

            // When getFirstTime returns false, nothing is initialized here and init has to be
            // called later.
            SharedPreferences preferences = PreferenceController.getSharedPreferences(" first_time0413");
            boolean bBoolean = PreferenceController.getFirstTime(preferences);


            if (bBoolean == true) {
                init();
            }

        }
    }

    /**
     * 同意隐私政策后初始化：阿里SDK、全局使用类、Umeng、VideoRecordAPI（每个进程只做一次）。
     * onCreate 在已同意时调用，StratActivity 在用户刚同意时调用。
     */
    public void init() {
        Log.e(TAG,"2");
        // isInit is set before any work, so every later call returns at once; a failure partway
        // through still leaves it true, and init is not retried.
        if (isInit) {
            return;
        }
        isInit = true;

        DB.getInstance();
        ToastUtils.getToastUtils().addContext(MyApplication.this);
        FileUtils.getFileStoragePath();

        Log.e(TAG,"3");
        // initAliyunSDK returns early in non-main processes, but the controllers, analytics and
        // VideoRecordAPI steps below still run in any process that calls init.
        initAliyunSDK();///初始化阿里SDK

        Log.e(TAG,"4");
        initController();///初始化一些全局使用类

        Log.e(TAG,"5");
        initUmeng();///初始化Umeng SDK

        Log.e(TAG,"6");
        // From API 29 onward, if the old folder exists under the external storage root its files
        // are migrated; any exception is ignored so init continues.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            try {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + StringConstantResource.LOCAL_FILE_ADDRESS);
                if (file.exists()) {
                    FileAndroidQUtil.migrationFile();
                }
            }catch (Exception e){

            }
        }

        Log.e(TAG,"7");
        ///设置VideoRecordAPI初始化标志，false为初始化失败，true为初始化成功，初始化Library
        mVideoRecordInitFlag = false;
        int nRet = VideoRecordAPI.Init(FileUtils.getFileStoragePath(), FileUtils.getFileStoragePath4Direct());
        if (nRet == 0) {
            mVideoRecordInitFlag = true;
        }
        Log.e(TAG,"8");
    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the Application.
     */
    Handler h = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            logFD();
        }
    };

    /**
     * Each run lists file descriptors and queues another message 5000 ms later, so once started it
     * repeats every 5 seconds.
     */
    private void logFD(){
        Utils.listFd();
        h.sendEmptyMessageDelayed(0,5000);
    }

    /**
     * Listens for Wi-Fi state, Wi-Fi network state, connectivity, and supplicant connection and
     * state changes.
     */
    private void registerNetworkConnectChangeReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();

        filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(networkConnectChangedReceiver, filter);
    }

    /**
     * Scans the running processes linearly for a matching pid; it returns null when the list is
     * null or no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
            if (proInfo.pid == pid) {
                return proInfo.processName;
            }
        }
        return null;
    }


    private void initAliyunSDK(){
        // 这个是初始化基础服务
        // 初始化 Core 的代码应该放到主进程的时候初始化

        // 非主进程，则直接结束所有后续操作
        if (!getPackageName().equals(ThreadTools.getProcessName(this,
                android.os.Process.myPid()))) {
            return;
        }

        // Production environment with SDK debug logging enabled.
        IoTSmart.InitConfig initConfig = new IoTSmart.InitConfig()
                // 设置环境
                .setProductEnv("production")
                // 设置地区
                .setRegionType(0)
                //设置是否打印日志，可选
                .setDebug(true);


        IoTSmart.setProductScope("product_scope_all");
        IoTSmart.setLanguage(LanguageUtil.getLanguageToAliyun(LanguageUtil.getLanguage()));

        ///设置阿里云厂商推送
        if(!StringConstantResource.UPDATA_FOR_GOOGLE) {
            IoTSmart.PushConfig pushConfig = new IoTSmart.PushConfig();
            pushConfig.fcmApplicationId = getResources().getString(R.string.FCM_APPLICATIONID);
            pushConfig.fcmSendId = getResources().getString(R.string.FCM_SENDID);

            pushConfig.xiaomiAppId = getResources().getString(R.string.XIAOMI_APPID);
            pushConfig.xiaomiAppkey = getResources().getString(R.string.XIAOMI_APPKEY);
            pushConfig.oppoAppKey = getResources().getString(R.string.OPPO_APPKEY);
            pushConfig.oppoAppSecret = getResources().getString(R.string.OPPOAPP_SECRET);
            initConfig.setPushConfig(pushConfig);
        }

        //初始化iotsdk
        IoTSmart.init((AApplication) mApplicationContext, initConfig);

        //实现 IoTTokenInvalidListener 接口
        IoTCredentialManageImpl.getInstance((AApplication)mApplicationContext).setIotTokenInvalidListener(new IoTTokenInvalidListener() {
            @Override
            public void onIoTTokenInvalid() {
                Log.e(MyApplication.TAG, "onIoTTokenInvalid");
                // Acts only when UserInfoController holds user info, that is, when a user is
                // logged in.
                if(UserInfoController.getInstance().getUserInfoBean()!=null){//已经登录才会去处理
                    ///阿里云token失效时提示并通知首页
                    CrashReportBuglyUtil.crashReport("onIoTTokenInvalid");
                    // The listener may be called off the main thread, so the toast is posted to
                    // the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            //此时操作ui
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_401_error));
                        }
                    });
                    // Sends message code 1009 to the bus key "HomeAcitivty".
                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty",
                            Message.obtain(null, 1009));
                }
            }
        });
    }

    ///修改阿里云繁体的情况 有些阿里云页面简繁的显示 是根据当前阿里云SDK的语言来 所以需要修改一下
    public void changeTW_TR(boolean cn){
        if("zh-TW".equals(LanguageUtil.getLanguageToAliyun(LanguageUtil.getLanguage()))){///当前系统语言为繁体
            if(cn){//当前为简体
                IoTSmart.setLanguage("zh-CN");
            }else{
                IoTSmart.setLanguage("zh-TW");
            }
        }
    }

    @Override
    public void onTerminate() {
        // Android does not call onTerminate on real devices, so this Uninit runs only in emulated
        // process environments.
        super.onTerminate();
        ///注销Library
        VideoRecordAPI.Uninit();
    }

    /**
     * flag allows only one start attempt per instance; when thread is null the attempt does
     * nothing, but flag stays true.
     */
    public void startThread(){
        if(flag==false){
            flag=true;
            if(thread!=null){
                thread.start();
            }
        }
    }

}
