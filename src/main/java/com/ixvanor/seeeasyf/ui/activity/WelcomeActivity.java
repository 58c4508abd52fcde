/*
 * Runs the start screen and decides which screen of MainAcitivty, or the IP connection screen,
 * opens next and when. onCreate styles the logo for the build variant and keeps deep-link share
 * info. initCreat either starts up at once or shows a privacy dialog. Startup loads data, resets
 * two preferences, then tries a silent login with the saved tid and uid and arms a 15-second
 * fallback. Results arrive in handleMessage, which clears the shared handler and schedules one
 * navigation. Each navigation method clears that handler, opens MainAcitivty with a fragment tag,
 * finishes and unregisters from the bus.
 */
package com.ixvanor.seeeasyf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.ble.util.Log;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.CustomVersionFeaturesBean;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.PreferenceController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.presenter.WelcomeActivityPersenter;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.location.Retrofit;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.ui.base.BaseFragmentActivity;
import com.ixvanor.seeeasyf.ui.dialog.PrivacyDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.PrivacyDialogNewFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardDialogFragment;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.LogCatCollectUtil;
import com.ixvanor.seeeasyf.util.ScreenUtil;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.i8h.ipconnection.ui.IpConnectionActivity;

import java.util.List;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseFragmentActivity<WelcomeActivityPersenter> implements HttpResultCallBack {
    /**
     * TAG is also the key used to register and unregister with LiveDataBusController.
     */
    public static final String TAG = "WelcomeActivity";
    ImageView startLayoutIm;
    /**
     * Set only for a VIEW intent in onCreate, and passed on only by toMainActivity.
     */
    private String shareInfo;
    /**
     * postDelayedToActivity treats any code other than 1 and 3 as the main route.
     */
    final int ACTIVITY_TAG_LOGIN=1;//进入登录
    final int ACTIVITY_TAG_WITHOUT_LOGIN=3;//进入无需登录页面
    final int ACTIVITY_TAG_MAIN=2;//进入主页
    /**
     * Holds the route last scheduled. It starts at the login page.
     */
    int nowActivityTag=ACTIVITY_TAG_LOGIN;


    @Override
    public WelcomeActivityPersenter creatPersenter() {
        return new WelcomeActivityPersenter();
    }

    /**
     * 跳转页面，默认两秒后跳转
     * @param tagActivity
     */
    void postDelayedToActivity(int tagActivity){
        // For example, login() with no saved credentials calls this, so the login page opens 2000
        // ms later.
        postDelayedToActivity(2000,tagActivity);
    }
    /**
     * The runnable runs on the main looper after duration ms and picks one of the three navigation
     * methods by the captured tagActivity.
     */
    void postDelayedToActivity(int duration,int tagActivity){
        // These runnables go to the shared handler, so clearing it cancels a pending navigation.
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                if (tagActivity==ACTIVITY_TAG_LOGIN){
                    toLoginActivity();
                }else if (tagActivity==ACTIVITY_TAG_WITHOUT_LOGIN){
                    toWithoutLoginActivity();
                }
                else {
                    toMainActivity();
                }
            }
        }, duration);
    }
    /**
     * Counts taps on the debug label while debug mode is off.
     */
    int click = 0;
    private TextView debugMode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with SeeApplication.removeActivity in onDestroy.
        SeeApplication.setActivity(this);
        View startLayoutSkip = findViewById(R.id.start_layout_skip);
        ImageView viewById = (ImageView) findViewById(R.id.start_layout_im);
        ImageView viewById1 = (ImageView) findViewById(R.id.start_layout_skip2);
        debugMode = findViewById(R.id.debug_mode);
        // The activity itself is the listener, and onSingleClick checks for this view id.
        debugMode.setOnClickListener(this);
        //状态栏颜色
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        getBaseUrl();//添加区域地址
        // Only the first matching identification branch runs, so the order of the checks decides
        // which styling wins.
        if(CustomVersionFeaturesController.getInstance().applicationIdentification(CustomVersionFeaturesBean.SEE2_F)){
            startLayoutSkip.setVisibility(View.VISIBLE);
            viewById.setBackgroundResource(R.mipmap.welcome);
        } else if (CustomVersionFeaturesController.getInstance().applicationIdentification(CustomVersionFeaturesBean.FEIXUNKE)) {
            startLayoutSkip.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)startLayoutSkip.getLayoutParams();
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topMargin = 0;
            // For example, on a screen 1080 px wide, 1080 × 0.28 = 302.4, cast to 302 px for both
            // width and height. That gives a square centered by the four parent constraints.
            lp.width = (int) (ScreenUtil.getSrceenWidth(this) *0.28f);//设置宽
            lp.height = (int) (ScreenUtil.getSrceenWidth(this)*0.28f);
            startLayoutSkip.setLayoutParams(lp);
            viewById.setBackgroundResource(R.mipmap.welcome);
        } else if (CustomVersionFeaturesController.getInstance().applicationIdentification(CustomVersionFeaturesBean.GUOFENG + CustomVersionFeaturesBean.GUOFENG_F)) {
            startLayoutSkip.setVisibility(View.VISIBLE);
            // Removing the background leaves only the launcher icon set below.
            startLayoutSkip.setBackgroundResource(0);
            viewById.setBackgroundResource(R.mipmap.welcome);
            //修改logo
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)startLayoutSkip.getLayoutParams();
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            // With the bottom constraint unset, the view hangs from the top by its margin instead
            // of being centered vertically.
            lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            //状态栏高度处理
            int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
            lp.width = SeeApplication.getMyApplication().getApContext().getResources().getDimensionPixelOffset(R.dimen.dp_150);
            lp.height = SeeApplication.getMyApplication().getApContext().getResources().getDimensionPixelOffset(R.dimen.dp_150);
            lp.bottomMargin = 0;
            // For example, if dp_185 resolves to 555 px and the status bar is 75 px, the top
            // margin is 480 px.
            lp.topMargin = SeeApplication.getMyApplication().getApContext().getResources().getDimensionPixelOffset(R.dimen.dp_185) - statusBarHeight;
            startLayoutSkip.setLayoutParams(lp);
            ((ImageView)startLayoutSkip).setImageResource(R.mipmap.ic_launcher_round);
            viewById1.setImageResource(R.mipmap.guo_feng_cctv);
            viewById1.setVisibility(View.VISIBLE);
        } else {
            // Every other variant hides the logo view.
            startLayoutSkip.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        // Only a VIEW intent carries share info. A missing query parameter comes back as null and
        // is concatenated as the text "null".
        if (intent!=null&& Intent.ACTION_VIEW.equals(intent.getAction())){
            Uri uri = intent.getData();
            String appVendor = uri.getQueryParameter("app-vendor");
            String qrKey = uri.getQueryParameter("qrKey");
            // For example, app-vendor=abc and qrKey=k1 give "app-vendor=abc&qrKey=k1".
            shareInfo="app-vendor="+appVendor+"&qrKey="+qrKey;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_layout;
    }

    @Override
    public void registerLiveData() {
        // Each navigation method calls unregisterLiveData itself after finish.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
    }

    @Override
    public void unregisterLiveData() {
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.debug_mode) {
            // With debug mode on, a tap uploads the collected logs. A nonzero return code is
            // appended to the failure text, and progress and the final result come back through
            // CallBack.
            if (CustomVersionFeaturesController.getInstance().getFeatures().isDebugModelOpen()) {
                int code = LogCatCollectUtil.getInstance().uploadLogCat(this);
                if (code != 0) {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.submit_log_fail) + code);
                }
            } else {
                // Taps are counted. Taps 3 to 6 show a countdown from 4 to 1. Every tap from 7 on
                // shows the toast and turns on log capture.
                click++;
                if (click > 2 &&  click < 7) {
                    ToastUtils.getToastUtils().showToast(this, (7 - click) +"");
                } else if (click >= 7) {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.logcat_start_when_reset));
                    LogCatCollectUtil.getInstance().setLogcatFlag(Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            case 20604:
                // Retries login after 1000 ms on a new main-looper handler, not the shared one, so
                // clearing the shared handler does not cancel this retry.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        login();
                    }
                }, 1000);
                break;
            case 65548:
                // Clears every pending runnable, including login()'s 15-second fallback, so only
                // the navigation scheduled below remains.
                handler.removeCallbacksAndMessages(null);
                // Any arg1 other than 1 goes to the main page 1 s later, with shareInfo forwarded.
                if (message.arg1 != 1) {
                    nowActivityTag=ACTIVITY_TAG_MAIN;
                    postDelayedToActivity(1000,nowActivityTag);
                    break;
                }
                // When arg1 is 1, the automatic_login key is removed before arg2 chooses what
                // happens next.
                SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                // arg2 1024 shows a red dialog and schedules no navigation, so the screen stays
                // open.
                if (message.arg2 == 1024) {
                    String message_server_maintenance = getResources().getString(R.string.server_maintenance_world);
                    SpannableString dialogContent = SpanUtil.getSpannableStringSizeColor(message_server_maintenance, 0, message_server_maintenance.length(),
                            R.dimen.font_size_18, R.color.red);
                    creatDialog(0,dialogContent);
                }
                else if (message.arg2 == 1009) {
                    nowActivityTag=ACTIVITY_TAG_LOGIN;
                    postDelayedToActivity(1000,nowActivityTag);
                }
                else {
                    // Any arg2 other than 1024 or 1009 goes to the page that needs no login.
                    nowActivityTag=ACTIVITY_TAG_WITHOUT_LOGIN;
                    postDelayedToActivity(1000,nowActivityTag);
                }
                break;
            // The shared handler is not cleared here. Whichever navigation runs first clears it,
            // which cancels the other pending runnables.
            case 1009:
                nowActivityTag=ACTIVITY_TAG_LOGIN;
                postDelayedToActivity(1000,nowActivityTag);
                break;
        }
        // Returns false for every code.
        return false;
    }
    /**
     * 回调结果
     * @param message
     */
    @Override
    public void CallBack(Message message) {
        switch (message.what){
            case 65718://日志上传结果
                // obj must be a ParcelablePoolObject whose data holds logcat_url, the local log
                // folder.
                ParcelablePoolObject parcelablePoolObject1 = (ParcelablePoolObject) message.obj;
                BaseBundle data1 = parcelablePoolObject1.getData();
                String logLovalUrl = data1.getString("logcat_url");
                int errcode1 = message.arg1;
                // On success the label is reset, log capture is turned off and the local log
                // folder is deleted.
                if (errcode1 == 0) {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.log_submission_successful));
                    debugMode.setText(R.string.submit_log);
                    LogCatCollectUtil.getInstance().setLogcatFlag(Boolean.FALSE);
                    FileUtils.deleteFolderFile(logLovalUrl);
                } else {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.log_submission_fail));
                    // Only the failure path sets the label through runOnUiThread. The success path
                    // and the progress case call setText directly.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            debugMode.setText(R.string.submit_log);
                        }
                    });
                }
                break;
            case 65719://更新进度
                // arg2 is shown as a percentage, for example 45 becomes "45%".
                int progress = message.arg2;
                debugMode.setText(progress + "%");
                break;
        }
    }
    private PrivacyDialogFragment privacyDlogFragment;


    public void creatShowWebFragment2() {
        // Opens WebViewActivity with type 2 and the agreement title and url. No liveBus_tag is
        // set, so WebViewActivity sends no bus message when it closes.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        //新版获取隐私协议
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getUserAgreementUrl()));
        intent.putExtras(bundle);
        intent.setClass(this, WebViewActivity.class);
        startActivity(intent);
    }

    public void select(){
        this.finish();
    }
    /**
     * 取消隐私协议显示
     */
    public void privacyCancle() {
        // System.exit ends the whole process, not just this activity.
        System.exit(0);//退出app
    }

    public void creatShowWebFragment() {
        // Same as creatShowWebFragment2, but with the privacy policy title and url.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getPrivacyUrl()));
        intent.putExtras(bundle);
        intent.setClass(this, WebViewActivity.class);
        startActivity(intent);
    }

    private void creatPrivacyFragment() {
        // Kept in a field so onBackPressed can check it. showNow adds the dialog at once.
        privacyDlogFragment = new PrivacyDialogFragment();
        privacyDlogFragment.showNow(getSupportFragmentManager(), "PrivacyDialogFragment");
    }

    private void createNewPrivacyFragment() {
        // This dialog is not stored, so onBackPressed cannot see it.
        PrivacyDialogNewFragment privacyDialogNewFragment = new PrivacyDialogNewFragment();
        privacyDialogNewFragment.showNow(getSupportFragmentManager(), "PrivacyDialogNewFragment");
    }

    @Override
    public void onBackPressed() {
        // A back press while privacyDlogFragment is showing exits the app. Otherwise it does the
        // default.
        if (!FragmentCheckUtil.dialogFragmentIsShow(privacyDlogFragment)) {
            super.onBackPressed();
        }else {
            privacyCancle();
        }
    }
    /**
     * Called only with code 0 from the arg2 1024 path. The true argument is passed through to
     * initContent.
     */
    private void creatDialog(int updataErrorCode,SpannableString dialogContent) {
        StandardDialogFragment<String> standardDialogFragment = new StandardDialogFragment<>();
        standardDialogFragment.initContent(dialogContent,updataErrorCode,true);
        standardDialogFragment.show(getSupportFragmentManager(), "StandardDialogFragment");
    }

    private boolean isToI8hActivity() {
        // When the saved toI8h flag is set, startup goes to the IP connection screen instead of
        // logging in.
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "toI8h");
    }
    private void toI8hActivity() {
        // login() does not run on this route, so no fallback runnable is posted. The screen opens
        // with FROM_ACTIVITY 0.
        Intent intent = new Intent();
        intent.setClass(WelcomeActivity.this, IpConnectionActivity.class);
        intent.putExtra("FROM_ACTIVITY", 0);
        startActivity(intent);
        finish();
        unregisterLiveData();
    }
    /**
     * 获取区域地址
     */
    private void getBaseUrl(){
        UserInfoController.getInstance().getBaseUrl();
    }
    /**
     * 初始化
     */
    public void init(){
        // Runs the same startup as the direct branch of initCreat and also calls SeeApplication
        // init. A failed country list is ignored.
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack(){

            @Override
            public void onFail(String s, int i, String s1) {

            }

            @Override
            public void onSucess(List<IoTSmart.Country> list) {
                //存放数据
                if (mPersenter != null) {
                    // The list is stored only if the presenter still exists when the callback
                    // arrives.
                    mPersenter.setCountryList(list);
                }
            }
        });
        //设置全局信息
        SeeApplication.getMyApplication().init();
        mPersenter.queryMaintenanceServerInfo();
        mPersenter.queryDeviceBatchBean();
        // Both flags are reset to false on every startup that reaches this point.
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartrule", false);
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartresult", false);
        if (isToI8hActivity()) {
            toI8hActivity();
        } else {
            login();
        }
    }
    private void login() {
        // flag records whether a silent login was started. If it stays 0, the login page opens
        // after 2 s.
        int flag = 0;
        SharedPreferences sharedPreferences = PreferenceController.getSharedPreferences("user_login");
        if (sharedPreferences != null) {
            String tid = PreferenceController.getTid(sharedPreferences);
            String uid = PreferenceController.getUid(sharedPreferences);
            // Both tid and uid must be non-empty, and the presenter must exist.
            if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(uid)) {
                if (mPersenter != null) {
                    mPersenter.withoutCodeLogin(tid, uid);
                    flag = 1;
                    // If no login result clears the handler within 15 s, this runnable schedules
                    // the no-login page 1 s later, at about 16 s in total.
                    handler.postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            //当接口无返回时，无需登录的逻辑
                            nowActivityTag=ACTIVITY_TAG_WITHOUT_LOGIN;
                            postDelayedToActivity(1000,nowActivityTag);
                        }
                    }, 15000);

                }
            }
        }
        if (flag == 0) {
            //没有查询到数据
            nowActivityTag=ACTIVITY_TAG_LOGIN;
            postDelayedToActivity(nowActivityTag);
        }
    }
    /**
     * Shared main-looper handler. The login fallback and navigation runnables are posted to it, and
     * clearing it cancels them.
     */
    Handler handler=new Handler(Looper.getMainLooper()){

    };
    /**
     * 进入主界面
     */
    private void toMainActivity() {
        // 移除 handler
        handler.removeCallbacksAndMessages(null);
        // Starts MainAcitivty with fragment tag 12293 and adds the share info only when it is
        // non-empty.
        Intent intent = new Intent();
        intent.setClass(this, MainAcitivty.class);
        intent.putExtra("home.activiyt.show.fragment.tag",12293);
        if (!TextUtils.isEmpty(shareInfo)){
            intent.putExtra("startAppForShareInfo",shareInfo);
        }
        startActivity(intent);
        finish();
        //注销事件总线
        unregisterLiveData();
    }
    /**
     * 进入无需登录页面
     */
    private void toWithoutLoginActivity() {
        // 移除 handler
        handler.removeCallbacksAndMessages(null);
        // Fragment tag 12320 selects the no-login page. Share info is not passed on here.
        Intent intent = new Intent();
        intent.setClass(this, MainAcitivty.class);
        intent.putExtra("home.activiyt.show.fragment.tag",12320);
        startActivity(intent);
        finish();
        //注销事件总线
        unregisterLiveData();
    }
    /**
     * 进入登录页
     */
    private void toLoginActivity(){
        // 移除 handler
        handler.removeCallbacksAndMessages(null);
        // Fragment tag 12289 selects the login page.
        Intent intent=new Intent();
        intent.setClass(this,MainAcitivty.class);
        intent.putExtra("home.activiyt.show.fragment.tag",12289);
        startActivity(intent);
        finish();
        //注销事件总线
        unregisterLiveData();
    }
    @Override
    public void onDestroy() {
        // Clears pending navigation and the fallback so neither starts MainAcitivty after destroy.
        // The 1000 ms retry from handleMessage is on a separate handler and is not cleared.
        handler.removeCallbacksAndMessages(null);
        // Removes the registration made in onCreate.
        SeeApplication.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void initCreat(){
        startLayoutIm = (ImageView) findViewById(R.id.start_layout_im);
        // 获取SharedPreferences实例
        SharedPreferences sharedPreferences = PreferenceController.getSharedPreferences(" first_time0413");
        boolean firstTime = PreferenceController.getFirstTime(sharedPreferences);
        if (firstTime) {
            // Unlike init(), this path logs a failure and does not call SeeApplication init.
            IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack(){

                @Override
                public void onFail(String s, int i, String s1) {
                    Log.e(TAG, "2");
                }

                @Override
                public void onSucess(List<IoTSmart.Country> list) {
                    //存放数据
                    if (mPersenter != null) {
                        mPersenter.setCountryList(list);
                    }
                }
            });
            mPersenter.queryMaintenanceServerInfo();
            mPersenter.queryDeviceBatchBean();
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartrule", false);
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartresult", false);
            if (isToI8hActivity()) {
                toI8hActivity();
            } else {
                login();
            }
        } else {
            // UPDATA_FOR_GOOGLE selects the older dialog, which onBackPressed tracks, over the
            // newer one.
            if(StringConstantResource.UPDATA_FOR_GOOGLE) {
                creatPrivacyFragment();
            }else{
                createNewPrivacyFragment();
            }
        }

    }
}
