/*
 * Configures the carrier one-click login page of PhoneNumberAuthHelper: a click listener maps SDK
 * event codes to logging, a toast, quitting the page or a bus message, and the page gets a custom
 * XML layout plus styling and two privacy links. configAuthPage must run after construction, since
 * it relies on the helper and context the constructor stores. The custom back view and the SDK's
 * 700010 and 700011 events all post the same message to the "LoginFragment" bus channel, while the
 * default back button (700000) quits the page directly.
 */
package com.galrafen.yun.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.galrafen.yun.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.request.location.Retrofit;
import com.ixvanor.seeeasyf.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class OneClickCustomXmlConfig {
    private final String TAG = "CustomXmlConfig";
    public Context mContext;
    public PhoneNumberAuthHelper mAuthHelper;
    public Activity mActivity;

    public OneClickCustomXmlConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        // The application context is kept for toasts and resource lookups, so they do not depend
        // on the activity itself.
        mContext = mActivity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    public void configAuthPage() {
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                JSONObject jsonObject;
                try {
                    // An empty payload leaves jsonObject null, while unparsable text falls back to
                    // an empty object, whose opt lookups then return defaults such as false and
                    // "".
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    } else {
                        jsonObject = null;
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                switch (code) {
                    // 授权页默认返回按钮
                    case "700000":
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        mAuthHelper.quitLoginPage();
                        break;
                    // 授权页默认切换其他登录方式
                    case "700001":
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    // 登录按钮，未勾选协议时提示
                    case "700002":
                        // optBoolean defaults to false, so a payload without isChecked also shows
                        // the not-agreed toast; {"isChecked":true} shows nothing.
                        if (!jsonObject.optBoolean("isChecked")) {
                            Toast.makeText(mContext, R.string.user_agreement_not_agreed, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // 点击协议
                    case "700004":
                        Log.e(TAG, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                        break;
                    // 左上角返回按钮
                    case "700010":
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        // Message.obtain(null, 20627) takes a pooled Message with no target
                        // handler and what set to 20627, the same message the physical back key
                        // and the custom back view send.
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 20627));
                        break;
                    // 物理返回键
                    case "700011":
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 20627));
                        break;
                    default:
                        break;
                }
            }
        });
        // Clearing earlier XML and view registrations first means a repeated configAuthPage call
        // replaces the custom layout instead of leaving an older one registered alongside it.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        // Only API 26 gets SCREEN_ORIENTATION_BEHIND, which follows the activity beneath; every
        // other level gets sensor portrait, allowing either portrait direction.
        int orientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.one_click_ui_customize, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // This findViewById searches the inflated one_click_ui_customize layout,
                        // so that layout must contain a view with id back.
                        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 20627));
                            }
                        });
                    }
                })
                .build());
        // Nav bar, logo, slogan and account switch are hidden and the checkbox starts unchecked,
        // so tapping login before ticking it reaches the 700002 branch with isChecked false.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                // 设置隐私条款信息
                .setAppPrivacyOne(mContext.getResources().getString(R.string.privacy_policy), Utils.userAgreementAndPrivacyCN_TW(Retrofit.USER_PRIVACY_POLICY_URL))
                .setAppPrivacyTwo(mContext.getResources().getString(R.string.user_agreement), Utils.userAgreementAndPrivacyCN_TW(Retrofit.USER_PRIVACY_AGREEMENT_URL))
                .setAppPrivacyColor(mContext.getResources().getColor(R.color.font_base_color_gray_new), mContext.getResources().getColor(R.color.base_blue))
                .setNavHidden(true)
                .setLogoHidden(true) // 隐藏logo
                .setSloganHidden(true) // 隐藏slogan
                .setSwitchAccHidden(true) // 隐藏切换账号
                .setPrivacyState(false) // 设置协议勾选框默认状态
                .setCheckboxHidden(false) // 是否隐藏协议勾选框
                .setLightColor(false) // 设置授权页是否使用浅色
                .setStatusBarHidden(true)
                .setLogBtnTextColor(mContext.getResources().getColor(R.color.white))
                .setNavColor(mContext.getResources().getColor(R.color.base_blue))
                .setWebViewStatusBarColor(mContext.getResources().getColor(R.color.base_blue)) // 设置网页授权页状态栏颜色
                .setStatusBarColor(mContext.getResources().getColor(R.color.base_blue))
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(20)
                .setNumFieldOffsetY(300)
                .setLogBtnOffsetY(350)
                .setLogBtnBackgroundPath("login_btn_bg") // 设置登录按钮背景
                .setNumberColor(mContext.getResources().getColor(R.color.font_base_color_gray_new)) // 手机号码字体颜色
                .setScreenOrientation(orientation)
                .create());
    }

}
