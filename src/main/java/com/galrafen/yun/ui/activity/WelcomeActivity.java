/*
 * Startup screen that either asks for privacy consent or goes straight to start-up work, then
 * opens MainAcitivty with a fragment tag chosen by login state. When the stored first-time flag is
 * true, it fetches the country list, asks the presenter for maintenance-server and device-batch
 * data, resets two preference flags and tries to log in. Otherwise a build constant picks between
 * a consent dialog with two policy links and a PrivacyDlogFragment; agreeing in the dialog stores
 * the flag and runs the same work through init(). login() and handleMessage both pick a route tag
 * and hand it to postDelayedToActivity, whose shared handler is cleared in onDestroy.
 */
package com.galrafen.yun.ui.activity;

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

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.ble.util.Log;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.presenter.WelcomeActivityPersenter;
import com.galrafen.yun.ui.base.BaseFragmentActivity;
import com.galrafen.yun.ui.fragment.PrivacyDlogFragment;
import com.galrafen.yun.ui.fragment.StandardDlogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ShowLoadWindowUtil;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.Utils;

import java.util.List;

public class WelcomeActivity extends BaseFragmentActivity<WelcomeActivityPersenter> {
    /**
     * Used both as the log tag and as the key for registering and unregistering with the live-data
     * bus.
     */
    public static final String TAG = "WelcomeActivity";
    ImageView startLayoutIm;

    @Override
    public void initCreat() {
        startLayoutIm = findViewById(R.id.start_layout_im);
        // The flag is true once consent has been given, because the agree handler below writes
        // true under the same preference name. So true skips the consent prompt.
        boolean first_time = PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413"));
        if (first_time) {
            // A country-list failure only logs and does not block start-up. Navigation still
            // follows from login().
            IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
                @Override
                public void onSucess(List<IoTSmart.Country> countries) {
                    if (mPersenter != null) {
                        ((WelcomeActivityPersenter) mPersenter).setCountryList(countries);
                    }
                }

                @Override
                public void onFail(String s, int i, String s1) {
                    Log.e(TAG, "2");
                }
            });
            ((WelcomeActivityPersenter) mPersenter).queryMaintenanceServerInfo();
            ((WelcomeActivityPersenter) mPersenter).queryDeviceBatchBean();
            // Both flags are reset to false on every start, whichever branch runs.
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartrule", false);
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartresult", false);
            login();
        } else {
            /**
             * 控制google版本和非google版本的隐私政策
             */
            if (!StringConstantResource.UPDATA_FOR_GOOGLE) {
                // The two link listeners open the policy pages without closing the dialog. The
                // refuse listener ends the process, and agree is the only path that continues
                // start-up.
                ShowLoadWindowUtil.showDialogInfoProtectionGuidelines(this, false, getResources().getString(R.string.string_privary_note1),
                        getResources().getString(R.string.string_privary_note2), getResources().getString(R.string.string_privary_note3),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //创建webview
                                creatShowWebFragment();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                creatShowWebFragment2();
                            }
                        }, getResources().getString(R.string.refuse), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                privacyCancle();
                            }
                        }, getResources().getString(R.string.agree), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowLoadWindowUtil.dismiss();
                                // The flag is stored before init() runs, so the next launch takes
                                // the direct branch above.
                                PreferenceController.setFirstTime(PreferenceController.getSharedPreferences(" first_time0413"), true);
                                init();
                            }
                        });
            } else {
                creatPrivacyFragment();
            }
        }
    }

    /**
     * Repeats the start-up work of the consented branch and also initialises the application
     * object, which the direct branch does not do.
     */
    public void init() {
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> countries) {
                if (mPersenter != null) {
                    ((WelcomeActivityPersenter) mPersenter).setCountryList(countries);
                }
            }

            @Override
            public void onFail(String s, int i, String s1) {
            }

        });
        SeeApplication.getMyApplication().init();
        ((WelcomeActivityPersenter) mPersenter).queryMaintenanceServerInfo();
        ((WelcomeActivityPersenter) mPersenter).queryDeviceBatchBean();
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartrule", false);
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartresult", false);
        login();

    }

    private PrivacyDlogFragment privacyDlogFragment;

    /**
     * showNow commits the fragment at once, so the field refers to a shown dialog that
     * onBackPressed can check.
     */
    private void creatPrivacyFragment() {
        privacyDlogFragment = new PrivacyDlogFragment();
        privacyDlogFragment.showNow(getSupportFragmentManager(), "PrivacyDlogFragment");
    }

    /**
     * System.exit ends the whole process, not just this activity.
     */
    public void privacyCancle() {
        System.exit(0);
    }

    /**
     * Opens the privacy policy page without finishing this activity, so pressing back returns to
     * the consent prompt. The URL is passed through Utils.userAgreementAndPrivacyCN_TW before use.
     */
    public void creatShowWebFragment() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL));
        intent.putExtras(bundle);
        intent.setClass(WelcomeActivity.this, WebViewActivity.class);
        startActivity(intent);
    }

    /**
     * Same as creatShowWebFragment, but for the user agreement title and URL.
     */
    public void creatShowWebFragment2() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        intent.putExtras(bundle);
        intent.setClass(WelcomeActivity.this, WebViewActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_layout;
    }

    @Override
    public WelcomeActivityPersenter creatPersenter() {
        return new WelcomeActivityPersenter();
    }

    @Override
    public void registerLiveData() {
        // The null third argument is passed as is, both here and in unregisterLiveData, so both
        // calls use the same key and owner.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

    }

    @Override
    public void unregisterLiveData() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * Turns a message code into a route tag, and -1 means stay on this screen. For example, what
     * 65548 with arg1 1 and arg2 7 gives ACTIVITY_TAG_WITHOUT_LOGIN (3), so after 1000 ms the main
     * activity opens with fragment tag 12320. The return value is false on every path.
     */
    @Override
    public boolean handleMessage(Message message) {
        int msgCode = message.what;
        int activityTag = -1;
        switch (msgCode) {
            case 1009:

                activityTag = ACTIVITY_TAG_LOGIN;
                break;
            // Retries login() after one second. It uses a fresh main-looper Handler rather than
            // the handler field, and sets no route tag here.
            case 20604:
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        login();
                    }
                }, 1000);
                break;
            case 65548:
                if (message.arg1 == 1) {
                    // The automatic_login key is removed before arg2 is examined, so it is cleared
                    // on all three arg2 outcomes.
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    int success = message.arg2;
                    if (success == 1024) {
                        // This code shows a red, 18-size notice dialog and returns before any
                        // navigation is scheduled, so the screen stays open.
                        creatDialog(0, SpanUtil.getSpannableStringSizeColor(getResources().getString(R.string.server_maintenance_world), 0, getResources().getString(R.string.server_maintenance_world).length(), R.dimen.font_size_18, R.color.red));
                        return false;
                    } else if (success == 1009) {
                        activityTag = ACTIVITY_TAG_LOGIN;
                    } else {
                        activityTag = ACTIVITY_TAG_WITHOUT_LOGIN;
                    }
                } else {
                    // Any arg1 other than 1 routes to the main tag.
                    activityTag = ACTIVITY_TAG_MAIN;
                }
                break;
        }
        if (activityTag != -1) {
            // Records the chosen route before the delay. Nothing in the shown code reads
            // nowActivityTag back.
            nowActivityTag = activityTag;
            postDelayedToActivity(1000, activityTag);
        }
        return false;
    }

    /**
     * Route tags read by postDelayedToActivity. Any value other than 1 or 3 falls through to the
     * main route.
     */
    final int ACTIVITY_TAG_LOGIN = 1;
    final int ACTIVITY_TAG_WITHOUT_LOGIN = 3;
    final int ACTIVITY_TAG_MAIN = 2;

    /**
     * nowActivityTag默认是登录
     */
    int nowActivityTag = ACTIVITY_TAG_LOGIN;

    /**
     * With a non-empty tid and uid stored and a presenter present, this only starts the code-free
     * login and schedules nothing itself. In every other case it schedules the login route after
     * 2000 ms.
     */
    private void login() {
        SharedPreferences sharedPreferences = PreferenceController.getSharedPreferences("user_login");
        if (sharedPreferences != null) {
            String tid = PreferenceController.getTid(sharedPreferences);
            String uid = PreferenceController.getUid(sharedPreferences);
            if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(uid)) {
                if (mPersenter != null) {
                    ((WelcomeActivityPersenter) mPersenter).withoutCodeLogin(tid, uid);
                    return;
                }
            }
        }
        nowActivityTag = ACTIVITY_TAG_LOGIN;
        postDelayedToActivity(nowActivityTag);
    }

    void postDelayedToActivity(int activityTag) {
        postDelayedToActivity(2000, activityTag);
    }

    /**
     * Bound to the main looper, so the navigation runnables run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    void postDelayedToActivity(int time, int activityTag) {
        // Posted to the shared handler, so onDestroy cancels a pending navigation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tag is fixed when the runnable is created, not read later from
                // nowActivityTag.
                if (activityTag == ACTIVITY_TAG_LOGIN) {
                    toLoginActivity();
                } else if (activityTag == ACTIVITY_TAG_WITHOUT_LOGIN) {
                    toWithoutLoginActivity();
                } else {
                    toMainActivity();
                }
            }
        }, time);
    }

    /**
     * This route and the two below all open MainAcitivty and differ only in the fragment-tag
     * extra. Each one finishes this screen and leaves the live-data bus, so it receives no further
     * messages.
     */
    private void toLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainAcitivty.class);
        intent.putExtra("home.activiyt.show.fragment.tag", 12289);
        startActivity(intent);
        finish();
        unregisterLiveData();
    }

    private void toMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainAcitivty.class);
        intent.putExtra("home.activiyt.show.fragment.tag", 12293);
        // Only the main route forwards the deep-link string captured in onCreate, and only when it
        // is non-empty.
        if (!TextUtils.isEmpty(shareInfo)) {
            intent.putExtra("startAppForShareInfo", shareInfo);
        }
        startActivity(intent);
        finish();
        unregisterLiveData();
    }

    private void toWithoutLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainAcitivty.class);
        intent.putExtra("home.activiyt.show.fragment.tag", 12320);
        startActivity(intent);
        finish();
        unregisterLiveData();
    }

    private void creatDialog(int level, SpannableString message) {
        StandardDlogFragment standardDlogFragment = new StandardDlogFragment();
        // The level argument is passed straight through to initContent.
        standardDlogFragment.initContent(message, level, true);
        standardDlogFragment.show(getSupportFragmentManager(), "StandardDlogFragment");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SeeApplication.setActivity(this);
        View skip = findViewById(R.id.start_layout_skip);
        ImageView im = findViewById(R.id.start_layout_im);

        //设置状态栏颜色
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The status-bar colour and the skip view depend on the application_id string resource.
        // One id gets a blue bar, and a different id gets a visible skip view and the welcome
        // background image.
        if (getResources().getString(R.string.application_id).equals("com.ml.yunmonitord")) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.base_blue));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }

        if (getResources().getString(R.string.application_id).equals("com.aismartplatform.apptoolv3")) {
            skip.setVisibility(View.VISIBLE);
            im.setBackgroundResource(R.mipmap.welcome);
        } else {
            skip.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            // Rebuilds a query string from two parameters of the VIEW intent's URI. A missing
            // parameter appears as the text null, because string concatenation turns null into
            // "null".
            shareInfo = "app-vendor=" + uri.getQueryParameter("app-vendor") + "&qrKey=" + uri.getQueryParameter("qrKey");
        }
    }

    private String shareInfo;

    @Override
    public void onBackPressed() {
        // Pressing back while the privacy fragment is showing counts as refusing consent and ends
        // the process.
        if (FragmentCheckUtil.dialogFragmentIsShow(privacyDlogFragment)) {
            privacyCancle();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        v.getId();
    }

    /**
     * Closes this screen without scheduling any route.
     */
    public void select() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending runnable on the shared handler, so a delayed route
        // cannot start after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        SeeApplication.removeActivity(this);
        super.onDestroy();
    }
}
