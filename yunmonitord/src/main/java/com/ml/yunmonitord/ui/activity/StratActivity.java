/*
 * Splash screen that decides where the app goes after launch. If consent was given on an earlier
 * launch, it fetches startup data and tries a token login at once. Otherwise it first shows a
 * consent dialog: ShowLoadWindowUtil's dialog when StringConstantResource.UPDATA_FOR_GOOGLE is
 * false, or a PrivacyDialogFragment when it is true. The outcome of the token login comes back as
 * messages in handleMessage, which set nowActivityTag and post a delayed runnable on the shared
 * handler. That runnable opens HomeAcitivty with a fragment tag, finishes this activity and
 * unregisters it from the live data bus.
 */
package com.ml.yunmonitord.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.ble.util.Log;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.StartActivityPersenter;
import com.ml.yunmonitord.ui.baseui.BasePresenterActivity;
import com.ml.yunmonitord.ui.fragment.PrivacyDialogFragment;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.Utils;

import java.util.List;

public class StratActivity extends BasePresenterActivity<StartActivityPersenter> {
    public static final String TAG = "StratActivity";
    ImageView startLayoutIm;
    TextView jumpOver;
    final int ACTIVITY_TAG_LOGIN = 1;//跳到登录界面
    final int ACTIVITY_TAG_WITHOUT_LOGIN = 3;//跳到无码界面
    final int ACTIVITY_TAG_MAIN = 2;//跳到主页面
    /**
     * Destination of the next delayed navigation. It starts as the login screen and is overwritten
     * just before each postDelayedToActivity call.
     */
    int nowActivityTag = ACTIVITY_TAG_LOGIN;
    /**
     * Stays null unless creatPrivacyFragment runs, so onBackPressed only sees a showing dialog on
     * that path.
     */
    private PrivacyDialogFragment privacyDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with MyApplication.removeActivity in onDestroy.
        MyApplication.setActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Only when the application_id string resource equals this package name is the status bar
        // base_blue; every other build value gets white.
        if (getResources().getString(R.string.application_id).equals("com.ml.yunmonitord")) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.base_blue));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        Intent intent = getIntent();
        Log.e(TAG, "1111");
        if (intent != null) {
            Log.e(TAG, "2222");
            String intentAction = intent.getAction();
            Log.e(TAG, "3333");
            // A VIEW intent's data URI and its type query parameter are only logged here; they do
            // not change where startup navigates.
            if (Intent.ACTION_VIEW.equals(intentAction)) {
                Log.e(TAG, "4444");
                Uri data = intent.getData();
                Log.e(TAG, "555=" + data);
                if (data != null && data.isHierarchical()) {
                    Log.e(TAG, "type=" + data.getQueryParameter("type"));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any navigation runnable still queued on the shared handler, so it cannot start
        // HomeAcitivty or call finish after destruction.
        handler.removeCallbacksAndMessages(null);
        MyApplication.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the privacy dialog is showing, back counts as refusing consent and ends the whole
        // process instead of just closing the screen.
        if (!FragmentCheckUtil.dialogFragmentIsShow(privacyDialogFragment)) {
            super.onBackPressed();
        } else {
            privacyCancle();
        }
    }

    @Override
    public void registerLiveData() {
        // Registered under TAG; each navigation method unregisters right after finishing.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void unregisterLiveData() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void initCreat() {
        startLayoutIm = findViewById(R.id.start_layout_im);
        jumpOver = findViewById(R.id.jump_over);
        jumpOver.setVisibility(View.GONE);

        if (jumpOver != null) {
            jumpOver.setOnClickListener(this);
        }
        // The flag under this key is set true when the user taps agree in the consent dialog. True
        // therefore means consent was already given, and startup proceeds without asking again.
        if (PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413"))) {
            // The country list is fetched asynchronously and handed to the presenter when it
            // arrives; failures are ignored and do not block navigation.
            IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
                @Override
                public void onSucess(List<IoTSmart.Country> list) {
                    if (mPersenter != null) {
                        mPersenter.setCountryList(list);
                    }
                }

                @Override
                public void onFail(String s, int i, String s1) {
                }
            });
            if (startLayoutIm != null) {
                if ("zh".equals(LanguageUtil.getLanguage())) {
                    startLayoutIm.setBackgroundResource(R.mipmap.launch_cn);
                } else {
                    startLayoutIm.setBackgroundResource(R.mipmap.launch_en);
                }
            }
            // Same startup sequence as init, except that MyApplication's init is not called on
            // this path.
            mPersenter.queryMaintenanceServerInfo();
            mPersenter.queryDeviceBatchBean();
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                    "opensmartrule", false);
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                    "opensmartresult", false);
            login();
        } else {
            // The dialog's two link listeners open the privacy policy and user agreement pages.
            // Refuse exits the process, and agree stores consent and runs init.
            if (!StringConstantResource.UPDATA_FOR_GOOGLE) {
                ShowLoadWindowUtil.showDialogInfoProtectionGuidelines(StratActivity.this, false,
                        getResources().getString(R.string.string_privary_note1),
                        getResources().getString(R.string.string_privary_note2),
                        getResources().getString(R.string.string_privary_note3), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                creatShowWebFragment();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                creatShowWebFragment2();
                            }
                        }, getResources().getString(R.string.refuse),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                privacyCancle();
                            }
                        }, getResources().getString(R.string.agree), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before consent is stored and init runs,
                                // so the next launch takes the already-consented branch.
                                ShowLoadWindowUtil.dismiss();
                                PreferenceController.setFirstTime(PreferenceController.getSharedPreferences(" first_time0413"), true);
                                init();
                            }
                        });
            } else {
                creatPrivacyFragment();
            }
        }
    }

    private void creatPrivacyFragment() {
        privacyDialogFragment = new PrivacyDialogFragment();
        // showNow commits synchronously, so the fragment is already showing when onBackPressed
        // next checks it.
        privacyDialogFragment.showNow(getSupportFragmentManager(), "PrivacyDialogFragment");
    }

    /**
     * The three navigation methods differ only in the fragment tag given to HomeAcitivty: 12289
     * here, 12320 for the without-login path and 12293 for the main path.
     */
    private void toLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, HomeAcitivty.class);
        intent.putExtra("home.activiyt.show.fragment.tag", 12289);
        startActivity(intent);
        finish();
        unregisterLiveData();
    }

    private void toWithoutLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, HomeAcitivty.class);
        intent.putExtra("home.activiyt.show.fragment.tag", 12320);
        startActivity(intent);
        finish();
        unregisterLiveData();
    }

    @Override
    public void onSingleClick(View v) {
        v.getId();
    }

    @Override
    public StartActivityPersenter creatPersenter() {
        return new StartActivityPersenter();
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Routes startup outcomes: 1009 goes to the login screen, 20604 retries login after one
     * second, and 65548 branches on arg1 and arg2. For example, what=65548 with arg1=1 and
     * arg2=500 clears automatic_login and opens the without-login screen after 1000 ms. With
     * arg2=1024 it shows a maintenance dialog instead and posts no navigation.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1009:
                nowActivityTag = ACTIVITY_TAG_LOGIN;
                postDelayedToActivity(1000, nowActivityTag);
                break;
            case 20604:
                // This is a separate main-looper Handler, not the shared field, so onDestroy does
                // not remove this queued retry.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        login();
                    }
                }, 1000);
                break;
            case 65548:
                if (msg.arg1 == 1) {
                    // Every arg1 == 1 outcome forgets the stored automatic login flag before the
                    // destination is chosen.
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    if (msg.arg2 == 1024) {
                        // Styles the whole maintenance text, from index 0 to its length, at
                        // font_size_18 in red.
                        creatDialog(0, SpanUtil.getSpannableStringSizeColor(getResources().getString(R.string.server_maintenance_world), 0,
                                getResources().getString(R.string.server_maintenance_world).length(), R.dimen.font_size_18, R.color.red));
                    } else if (msg.arg2 != 1009) {
                        nowActivityTag = ACTIVITY_TAG_WITHOUT_LOGIN;
                        postDelayedToActivity(1000, nowActivityTag);
                    } else {
                        nowActivityTag = ACTIVITY_TAG_LOGIN;
                        postDelayedToActivity(1000, nowActivityTag);
                    }
                } else {
                    // Any arg1 other than 1 leads to the main screen.
                    nowActivityTag = ACTIVITY_TAG_MAIN;
                    postDelayedToActivity(1000, nowActivityTag);
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void creatDialog(int messageType, SpannableString content) {
        // show() commits asynchronously, unlike the showNow used for the privacy dialog.
        SureCancleDialogFragment dialogFragment = new SureCancleDialogFragment();
        dialogFragment.initContent(content, messageType, true);
        dialogFragment.show(getSupportFragmentManager(), "SureCancleDialogFragment");
    }

    private void toMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, HomeAcitivty.class);
        intent.putExtra("home.activiyt.show.fragment.tag", 12293);
        startActivity(intent);
        finish();
        unregisterLiveData();
    }

    public void select() {
        finish();
    }

    /**
     * Runs after consent is given in the dialog. It repeats the already-consented startup sequence
     * but also initialises MyApplication before the presenter queries.
     */
    public void init() {
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> list) {
                if (mPersenter != null) {
                    mPersenter.setCountryList(list);
                }
            }

            @Override
            public void onFail(String s, int i, String s1) {
            }
        });
        MyApplication.getMyApplication().init();
        mPersenter.queryMaintenanceServerInfo();
        mPersenter.queryDeviceBatchBean();
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                "opensmartrule", false);
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                "opensmartresult", false);
        login();
    }

    /**
     * Token login needs both the tid and uid values stored in the user_login preferences. If the
     * preferences are null, either value is empty or there is no presenter, it falls back to the
     * login screen after the default 2000 ms. When withoutCodeLogin is called, no navigation is
     * posted here, so the next move depends on a later message.
     */
    private void login() {
        SharedPreferences sharedPreferences = PreferenceController.getSharedPreferences("user_login");
        if (sharedPreferences != null) {
            String ltoken = PreferenceController.getTid(sharedPreferences);
            String uid = PreferenceController.getUid(sharedPreferences);
            if (!TextUtils.isEmpty(ltoken) && !TextUtils.isEmpty(uid)) {
                if (mPersenter != null) {
                    mPersenter.withoutCodeLogin(ltoken, uid);
                } else {
                    nowActivityTag = ACTIVITY_TAG_LOGIN;
                    postDelayedToActivity(nowActivityTag);
                }
            } else {
                nowActivityTag = ACTIVITY_TAG_LOGIN;
                postDelayedToActivity(nowActivityTag);
            }
        } else {
            nowActivityTag = ACTIVITY_TAG_LOGIN;
            postDelayedToActivity(nowActivityTag);
        }
    }

    void postDelayedToActivity(int Acitivity) {
        // Default delay used by login's fallback paths; handleMessage passes 1000 ms explicitly.
        postDelayedToActivity(2000, Acitivity);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    void postDelayedToActivity(int delayMillis, final int Acitivity) {
        // Posted to the shared handler, so onDestroy cancels a pending navigation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any tag other than login or without-login, ACTIVITY_TAG_MAIN included, opens the
                // main screen.
                if (Acitivity == ACTIVITY_TAG_LOGIN) {
                    toLoginActivity();
                } else if (Acitivity == ACTIVITY_TAG_WITHOUT_LOGIN) {
                    toWithoutLoginActivity();
                } else {
                    toMainActivity();
                }
            }
        }, delayMillis);
    }

    public void privacyCancle() {
        // Terminates the process, which also takes down anything else running in it, rather than
        // only finishing this activity.
        System.exit(0);
    }

    /**
     * 隐私政策
     */
    public void creatShowWebFragment() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // WebActivity reads type, title and url from these extras and passes them to
        // ShowWebFragment; the URL first goes through Utils.userAgreementAndPrivacyCN_TW.
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL));
        intent.putExtras(bundle);
        intent.setClass(this, WebActivity.class);
        startActivity(intent);
    }

    /**
     * 用户协议
     */
    public void creatShowWebFragment2() {
        // Same flow as creatShowWebFragment, with the user agreement title and URL.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        intent.putExtras(bundle);
        intent.setClass(this, WebActivity.class);
        startActivity(intent);
    }
}
