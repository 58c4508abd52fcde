/*
 * Application subclass that sets up logging and activity tracking on every start, then runs the
 * heavy setup once. That setup covers the IoT SDK and push, the controller singletons, the Wi-Fi
 * receiver, file migration and the video-record SDK. onCreate runs it immediately only when
 * PreferenceController.getFirstTime returns true; otherwise it waits until init() is called, and
 * isInit makes whichever path runs first the only one. A static activity stack plus a
 * current-activity pointer serve getResourcesContext and over(). When the IoT token becomes
 * invalid for a logged-in user, a toast is shown and bus message 1009 is sent to "MainAcitivty".
 */
package com.ixvanor.seeeasyf.other;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.aliyun.alink.linksdk.tools.ThreadTools;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.listener.IoTTokenInvalidListener;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.DownLoadController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.PreferenceController;
import com.ixvanor.seeeasyf.controller.ShareController;
import com.ixvanor.seeeasyf.controller.SystemController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.sql.DB;
import com.ixvanor.seeeasyf.util.CrashReportBuglyUtil;
import com.ixvanor.seeeasyf.util.FileAndroidQUtil;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.LanguageUtil;
import com.ixvanor.seeeasyf.util.LifecycleMonitor;
import com.ixvanor.seeeasyf.util.LogCatCollectUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.google.gson.Gson;
import com.p2p.cloudclientsdk.VideoRecordAPI;

import java.io.File;
import java.util.Stack;

public class SeeApplication extends AApplication {
    public static String TAG = SeeApplication.class.getSimpleName();
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;
    /**
     * Assigned in onCreate and later cast to AApplication for IoTSmart.init, so initAliyunSDK must
     * not run before onCreate.
     */
    Context apContext;
    /**
     * Static stack filled by addActivity and setActivity with no duplicate check. After
     * setActivity(a) runs twice, a single removeActivity(a) leaves one copy of a on the stack.
     */
    public static Stack<Activity> activityStack = new Stack<>();
    static SeeApplication instance = null;
    /**
     * creat stops onCreate's body from running twice; isInit stops the full setup from running
     * twice.
     */
    private boolean creat = false,isInit = false;
    /**
     * True only when the latest VideoRecordAPI.Init call returned 0.
     */
    public static boolean mVideoRecordInitFlag = false;

    /**
     * initAliyunSDK posts a message here, so logFD runs later on the main thread, and only in the
     * main process.
     */
    Handler logHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            logFD();
        }
    };

    //清除已退出的Activity，保存在列表中的
    public static void removeActivity(Activity activity) {
        // Stack.remove drops only the first matching entry, and the current-activity pointer is
        // cleared if it refers to the same activity.
        activityStack.remove(activity);
        if (mActivity != null && mActivity.equals(activity))
            mActivity = null;
    }

    public static void addActivity(Activity activity) {
        activityStack.push(activity);
    }

    //当前的Activity
    private static Activity mActivity;

    public static void setActivity(Activity activity) {
        mActivity = activity;
        addActivity(activity);
    }

    /**
     * Clears only the current-activity pointer and leaves the stack untouched. An argument with
     * static type Activity selects the other overload.
     */
    public static void removeActivity(Object activity) {
        if (mActivity != null && mActivity.equals(activity))
            mActivity = null;
    }


    //获取Application实例
    public static SeeApplication getMyApplication() {
        return instance;
    }

    /**
     * Prefers the current activity so resources follow its configuration; before onCreate this
     * returns null.
     */
    public static Context getResourcesContext() {
        return mActivity != null ? mActivity : instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public Context getApContext() {
        return apContext;
    }

    private void logFD() {
    }

    /**
     * Each getInstance call creates its singleton up front, with the database first. Running this
     * twice would register a second network receiver, which the isInit guard prevents.
     */
    private void initController() {
        DB.getInstance();// 初始化数据库。
        DeviceListController.getInstance();//设备列表管理类
        UserInfoController.getInstance();
        SystemController.getInstance();//系统管理类
        AlarmController.getInstance();//消息管理类
        DownLoadController.getInstance();//下载管理类
        ShareController.getInstance();//分享管理类
        CustomVersionFeaturesController.getInstance();
        registerNetworkConnectChangeReceiver();

        logcatInit();

        Utils.setIsChina(apContext);
    }

    private void logcatInit() {
        try {
            // Any exception from reading the features config is swallowed, so the rest of
            // initController still runs.
            boolean debugModelOpen = CustomVersionFeaturesController.getInstance().getFeatures().isDebugModelOpen();
            if (debugModelOpen) {
                LogCatCollectUtil.getInstance().startLogCatCollect();
            }

        } catch (Exception e) {

        }
    }

    /**
     * 全部结束
     **/
    public static void over() {
        // Finishes every non-null activity from the bottom of the stack to the top, then empties
        // the stack.
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    private void initAliyunSDK() {
        String curProcessName = ThreadTools.getProcessName(this, android.os.Process.myPid());
        String appId = getPackageName();
        // Android names the default process after the package, so secondary processes return here
        // and skip SDK initialisation.
        if (!appId.equals(curProcessName)) {
            return;
        }

        logHandler.sendMessage(Message.obtain(null,0));

        IoTSmart.InitConfig initConfig = new IoTSmart.InitConfig();
        // Production environment, region type 0 and SDK debug logging on.
        initConfig.setProductEnv("production")//设置环境
                .setRegionType(0)//设置区域
                .setDebug(true);//LOG.
        IoTSmart.setProductScope("product_scope_all");

        /**
         * 设置系统语言。
         * **/
        IoTSmart.setLanguage(LanguageUtil.getLanguageToAliyun(LanguageUtil.getLanguage()));

        IoTSmart.PushConfig pushConfig = new IoTSmart.PushConfig();
        // 初始化FCM凭证
        pushConfig.fcmApplicationId = getResources().getString(R.string.FCM_APPLICATIONID);
        pushConfig.fcmSendId = getResources().getString(R.string.FCM_SENDID);
        pushConfig.fcmProjectId = getResources().getString(R.string.FCM_PROJECTID);
        pushConfig.fcmApiKey = getResources().getString(R.string.FCM_APIKEY);

        new StringBuilder().append("FCM").append(getResources().getString(R.string.FCM_APPLICATIONID)).append("-").append(getResources().getString(R.string.FCM_SENDID));

        /**设置 Appkey 和 Appsecret*/
        IoTSmart.AppKeyConfig serverKey = new IoTSmart.AppKeyConfig();
        // The app key and secret come from string resources and are attached before init.
        serverKey.appKey = getResources().getString(R.string.aliyun_appkey);
        serverKey.appSecret = getResources().getString(R.string.aliyun_appsecret);
        initConfig.setAppKeyConfig(serverKey);

        new StringBuilder().append("pushConfig=").append(new Gson().toJson(pushConfig));

        initConfig.setPushConfig(pushConfig);


        // Must come after the push and key configs are set on initConfig, because init consumes
        // that config.
        IoTSmart.init(((AApplication) apContext), initConfig);

        //token失效时的回调监听
        IoTCredentialManageImpl.getInstance(((AApplication) apContext)).setIotTokenInvalidListener(new IoTTokenInvalidListener() {
            @Override
            public void onIoTTokenInvalid() {
                String tag = TAG;
                // Acts only when user info is loaded, so a token expiry with no logged-in user is
                // ignored.
                if (UserInfoController.getInstance().getUserInfoBean() != null) {
                    CrashReportBuglyUtil.crashReport("onIoTTokenInvalid");

                    // Posting to the main looper lets the toast show whatever thread the SDK
                    // invokes this callback on.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.aliyun_401_error));
                        }
                    });

                    Message message = Message.obtain(null, 1009);
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", message);
                }
            }
        });
    }

    private void initUmeng() {
    }

    /**
     * Public entry point for the full setup when onCreate skipped it. It runs at most once, and
     * unlike the onCreate path it also reinitialises the logger.
     */
    public void init() {
        if (isInit) {
            return;
        }
        isInit = true;
        initLog();
        ToastUtils.getToastUtils().addContext(this);
        FileUtils.getFileStoragePath();
        initAliyunSDK();
        initController();
        initUmeng();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // Migration runs only on Android 10+ when the legacy external folder exists, and
                // any failure is ignored.
                File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + StringConstantResource.LOCAL_FILE_ADDRESS);
                if (file1.exists()) {
                    FileAndroidQUtil.migrationFile();
                }

            } catch (Exception e) {

            }
        }
        // Reset before Init so a failing call leaves the flag false.
        mVideoRecordInitFlag = false;
        int ret_code = VideoRecordAPI.Init(FileUtils.getFileStoragePath(), FileUtils.getFileStoragePath4Direct());
        if (ret_code == 0) {// init success
            mVideoRecordInitFlag = true;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Guards against onCreate running twice on the same instance.
        if (creat) {
            return;
        }
        creat = true;
        apContext = this;

        instance = this;

        // The logger is set up before the first-time check, so it is active on both startup paths.
        initLog();

        LifecycleMonitor.getInstance().register(this);

        // If getFirstTime returns false, nothing beyond logging and lifecycle registration happens
        // until init() is called.
        if (PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413"))) {
            // Set first, so a later init() call returns immediately and does not repeat this work.
            isInit = true;
            DB.getInstance();
            ToastUtils.getToastUtils().addContext(this);
            FileUtils.getFileStoragePath();
            initAliyunSDK();
            initController();
            initUmeng();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + StringConstantResource.LOCAL_FILE_ADDRESS);
                    if (file1.exists()) {
                        FileAndroidQUtil.migrationFile();
                    }

                } catch (Exception e) {

                }
            }
            mVideoRecordInitFlag = false;
            int ret_code = VideoRecordAPI.Init(FileUtils.getFileStoragePath(), FileUtils.getFileStoragePath4Direct());
            if (ret_code == 0) {// init success
                mVideoRecordInitFlag = true;
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so on devices Uninit is
        // not reached through this path.
        VideoRecordAPI.Uninit();
    }

    private void registerNetworkConnectChangeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // The first two actions are the ones onReceive checks. The connectivity and supplicant
        // broadcasts are delivered too, but the receiver ignores them.
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");//判断WiFi状态。
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.supplicant.CONNECTION_CHANGE");
        intentFilter.addAction("android.net.wifi.supplicant.STATE_CHANGE");
        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        registerReceiver(networkConnectChangedReceiver, intentFilter);
    }


    /**
     * 中文简体中文繁体切换方法。
     * **/
    public void changeTW_TR(boolean boo){
        // Acts only when the current language maps to "zh-TW". Then true switches the SDK to
        // "zh-CN" and false switches it back; for any other language the call changes nothing.
        if ("zh-TW".equals(LanguageUtil.getLanguageToAliyun(LanguageUtil.getLanguage()))){
            if (boo){
                IoTSmart.setLanguage("zh-CN");
            }else {
                IoTSmart.setLanguage("zh-TW");
            }
        }
    }

    /**
     * Logs at every level to both Logcat and date-named files. A file is backed up once it passes
     * 10 × 1024 × 1024 = 10,485,760 bytes, and files last modified more than 3 × 24 × 60 × 60 ×
     * 1000 = 259,200,000 ms (3 days) ago are cleaned.
     */
    private void initLog() {
        // 创建日志打印对象
        Printer filePrinter = new FilePrinter
                .Builder(FileUtils.getLogFile())
                // 指定保存日志文件的路径
                .fileNameGenerator(new DateFileNameGenerator())
                // 指定日志文件名生成器
                .backupStrategy(new FileSizeBackupStrategy(10 * 1024 * 1024))
                // 指定日志文件备份策略
                .cleanStrategy(new FileLastModifiedCleanStrategy(3 * 24 * 60 * 60 * 1000))
                // 指定日志文件清除策略
                .build();
        // 初始化 XLog，建议在 Application 里面执行哦 ~
        XLog.init(new LogConfiguration.Builder()//
                        .logLevel(LogLevel.ALL)             // Specify log level, logs below this level won't be printed
                        .build(),
                // 创建日志打印器数组
                filePrinter,                                    // 添加日志写入文件
                new AndroidPrinter());                                // 添加日志通过 Logcat 打印
    }

}
