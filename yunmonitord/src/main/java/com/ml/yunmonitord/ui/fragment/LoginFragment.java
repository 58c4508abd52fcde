/*
 * Drives the account login screen. initCreat reads the saved checkbox states, password and account
 * history from shared preferences, wires the click listeners and the account popup, and registers
 * the fragment with LiveDataBusController and UserInfoController; onDestroyView undoes these
 * registrations. Login attempts validate the typed name and password with checkLoginInfo before
 * handing them to the presenter. Results arrive as messages in handleMessage, which on a
 * successful login stores the account history and password and replaces the fragment.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.TextAdapter;
import com.ml.yunmonitord.controller.AcceptFromController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PayController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.AuthCodeBean;
import com.ml.yunmonitord.model.LoginThirdParty;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.LoginFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements AcceptFromController so it can be registered with UserInfoController, and
 * TextAdapter.onClick so taps in the account popup arrive in onItemClick.
 */
public class LoginFragment extends BasePresenterFragment<LoginFragmentPersenter> implements AcceptFromController, TextAdapter.onClick {

    public static final String TAG = "LoginFragment";

    @BindView(R.id.login_layout_username)
    EditText loginLayoutUsername;//账号
    /** 密码 */
    @BindView(R.id.login_layout_password)
    EditText loginLayoutPassword;
    /** 自动登录check */
    @BindView(R.id.login_layout_automatic_login_im)
    ImageView loginLayoutAutomaticLoginIm;
    /** 自动登录 */
    @BindView(R.id.login_layout_automatic_login_tv)
    TextView loginLayoutAutomaticLoginTv;
    /** 保存密码check */
    @BindView(R.id.login_layout_save_password_im)
    ImageView loginLayoutSavePasswordIm;
    /** 保存密码 */
    @BindView(R.id.login_layout_save_password_tv)
    TextView loginLayoutSavePasswordTv;
    /** 显示密码 */
    @BindView(R.id.login_layout_show_password)
    ImageView loginLayoutshowPassword;
    /** 登录 */
    @BindView(R.id.login_layout_login)
    TextView loginLayoutLogin;
    /** 注册 */
    @BindView(R.id.login_layout_register)
    TextView loginLayoutRegister;
    /** 忘记密码 */
    @BindView(R.id.login_layout_forget_password)
    TextView loginLayoutForgetPassword;
    /** 主布局 */
    @BindView(R.id.login_layout_main)
    LinearLayout loginLayoutMain;
    /**
     * Anchors the account popup; the popup is shown only while this view is attached to a window.
     */
    @BindView(R.id.login_layout_line1)
    View line1;

    /**
     * These two flags mirror the save_password and automatic_login preferences; each toggle flips
     * its field and writes it back at once.
     */
    private boolean savePasswordBool;
    private boolean automaticLoginBool;
    /**
     * Created by creatPopup and given the saved account list each time the username box gains
     * focus.
     */
    private TextAdapter textAdapter;

    @BindView(R.id.login_layout_ip_support)
    TextView loginLayoutIpConnect;

    @BindView(R.id.login_layout_wx_login)
    ImageView loginLayoutWxLogin;
    @Override
    public LoginFragmentPersenter creatPersenter() {
        return new LoginFragmentPersenter();
    }

    /**
     * Built once by creatPopup. initCreat calls that before installing the focus listener, which
     * uses this window without a null check.
     */
    private PopupWindow mPopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_layout2;
    }

    /**
     * Does nothing after the first call. The window gets a fixed size from dimension resources and
     * closes on outside touches, and its list reports taps back to onItemClick through
     * textAdapter.
     */
    public void creatPopup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindow.setContentView(inflate);
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.account_popu_h));
            mPopupWindow.setWidth((int) mActivity.getResources().getDimension(R.dimen.account_popu_w));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setElevation(100);
            RecyclerView mRecyclerView = inflate.findViewById(R.id.calendar_popup_layout_rl);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
            mRecyclerView.addItemDecoration(dividerItemDecoration);
            mRecyclerView.setLayoutManager(layoutManager);
            textAdapter = new TextAdapter();
            textAdapter.setListener(this);
            mRecyclerView.setAdapter(textAdapter);
        }
    }

    @Override
    public void initCreat() {
        // Registered here and removed in onDestroyView; the two calls must stay paired.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        MyApplication.getMyApplication().changeTW_TR(true);// 切换繁体
        // The country list is fetched asynchronously and reaches the presenter only if the
        // presenter still exists when the callback fires; failures are ignored.
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> countries) {
                if (mPersenter!=null){
                    mPersenter.setCountryList(countries);
                }
            }
            @Override
            public void onFail(String exceptionMessage, int retryStrategy, String path) {
            }
        });
        // Reset so that the first tap on the toggle shows the password, and the toggle starts
        // hidden with the hidden-password icon.
        isShowPassword = false;
        loginLayoutshowPassword.setVisibility(View.GONE);
        loginLayoutshowPassword.setBackgroundResource(R.mipmap.hide_password);
        // These flags set the check icons below, and savePasswordBool also decides in
        // storePassword whether the password is kept.
        automaticLoginBool = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
        savePasswordBool = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "save_password");
        // Paired with removeAcceptFromController in onDestroyView.
        UserInfoController.getInstance().addAcceptFromController(this);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);

        loginLayoutRegister.setOnClickListener(this);
        loginLayoutForgetPassword.setOnClickListener(this);
        loginLayoutLogin.setOnClickListener(this);
        loginLayoutAutomaticLoginIm.setOnClickListener(this);
        loginLayoutAutomaticLoginTv.setOnClickListener(this);
        loginLayoutSavePasswordIm.setOnClickListener(this);
        loginLayoutSavePasswordTv.setOnClickListener(this);
        loginLayoutshowPassword.setOnClickListener(this);
        loginLayoutIpConnect.setOnClickListener(this);
        loginLayoutWxLogin.setOnClickListener(this);
        loginLayoutIpConnect.setText(SpanUtil.addLine(mActivity.getResources().getString(R.string.visitor_visit)));

        setAutomaticLoginBg(automaticLoginBool);
        setSavePasswordBg(savePasswordBool);
        // For two particular application ids, the background from the layout is left in place; any
        // other id gets a Chinese or an English background depending on the system language.
        if (!(mActivity.getResources().getString(R.string.application_id).equals("com.wst.VAA9")
                || mActivity.getResources().getString(R.string.application_id).equals("com.enz.ssvmsv2"))) {
            if ("zh".equals(LanguageUtil.getLanguage())) {//如果当前系统语言为中文
                loginLayoutMain.setBackgroundResource(R.mipmap.login_bg_cn);
            } else {
                loginLayoutMain.setBackgroundResource(R.mipmap.login_bg_en);
            }
        }

        // Must run before the focus listener is installed, because the listener reads mPopupWindow
        // and textAdapter.
        creatPopup();
        loginLayoutUsername.clearFocus();
        // When the field gains focus, the saved account history is shown below line1, but only if
        // the popup is not already open, the fragment in the home container is a LoginFragment,
        // the history is not empty and line1 is attached. When focus is lost, an open popup is
        // dismissed. Any exception is only printed.
        loginLayoutUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                try {
                    if (isFocus) {
                        if (!mPopupWindow.isShowing()) {
                            HomeAcitivty homeAcitivty = (HomeAcitivty)mActivity;
                            if(homeAcitivty.getFragment(R.id.home) instanceof LoginFragment ){
                                String sharedPreferencesDataString = SharedPreferencesUtils.getSharedPreferencesDataString("user_account",
                                        "account");
                                List<String> list;
                                if (TextUtils.isEmpty(sharedPreferencesDataString)) {
                                    list = new ArrayList<>();
                                }else {
                                    // The history is one comma-separated string with the most
                                    // recent account first, as storeAccount writes it; for
                                    // example, "b,a" gives the list [b, a].
                                    String[] split = sharedPreferencesDataString.split(",");
                                    list = Arrays.asList(split);
                                }
                                if (list.size() > 0) {
                                    textAdapter.setData(list);
                                    boolean b = line1 != null && line1.isAttachedToWindow();
                                    if (b)
                                        mPopupWindow.showAsDropDown(line1, 0, 0);
                                }
                            }

                        }
                    } else {
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Prefills whatever storePassword last saved, which is empty if saving was off at the last
        // successful login.
        loginLayoutPassword.setText(SharedPreferencesUtils.getSharedPreferencesDataEncrypted("user_password",
                "password",""));
        // Added after the prefill, so the saved password alone does not reveal the show-password
        // toggle. Each later edit shows the toggle for non-empty text and hides it for empty text.
        loginLayoutPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String toString = s.toString();
                if (toString.length()>0){
                    loginLayoutshowPassword.setVisibility(View.VISIBLE);
                }else {
                    loginLayoutshowPassword.setVisibility(View.GONE);
                }
            }
        });
        // Prefills the username with the first stored account, which storeAccount keeps as the
        // most recent one.
        String sharedPreferencesDataString = SharedPreferencesUtils.getSharedPreferencesDataString("user_account",
                "account");
        if (!TextUtils.isEmpty(sharedPreferencesDataString)) {
            String[] split = sharedPreferencesDataString.split(",");
            if (split!=null&&split.length>0){
                loginLayoutUsername.setText(split[0]);
            }
        }

        ((HomeAcitivty)mActivity).checkVersionForChangeState();
    }

    /**
     * Clearing focus on the username box also triggers the focus listener's dismiss branch,
     * closing an open account popup before another screen is shown.
     */
    void clearFocus() {
        loginLayoutUsername.clearFocus();
        loginLayoutPassword.clearFocus();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the bus before the base class tears down the view, then closes any load
        // dialog and stops receiving controller callbacks.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
        ((HomeAcitivty) mActivity).cancleLoadDialog();
        UserInfoController.getInstance().removeAcceptFromController(this);
    }

    /**
     * Registers the app id from PayController with the WeChat SDK and sends an authorization
     * request with the user-info scope and a fixed state string; nothing is returned here.
     */
    public void loginWX(){
        IWXAPI wxapi= WXAPIFactory.createWXAPI(MyApplication.getInstance(), null);
        wxapi.registerApp(PayController.WX_APP_ID);

        final SendAuth.Req req = new SendAuth.Req();

        req.scope = "snsapi_userinfo";

        req.state = "wechat_sdk_demo_test";

        wxapi.sendReq(req);

    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Tracks whether the password is visible; reset to false in initCreat.
     */
    boolean isShowPassword = false;
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.login_layout_wx_login://微信登录
                loginWX();
                break;
            case R.id.login_layout_automatic_login_im://自动登录check
                // The icon and the label both flip the same flag, save it under automatic_login
                // and redraw the icon.
                automaticLoginBool = !automaticLoginBool;
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login", automaticLoginBool);
                setAutomaticLoginBg(automaticLoginBool);
                break;
            case R.id.login_layout_automatic_login_tv://自动登录
                automaticLoginBool = !automaticLoginBool;
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login", automaticLoginBool);
                setAutomaticLoginBg(automaticLoginBool);
                break;
            case R.id.login_layout_save_password_im://保存密码check
            case R.id.login_layout_save_password_tv:
                // Works like the auto-login toggle but for save_password; storePassword reads the
                // value again after a successful login.
                savePasswordBool = !savePasswordBool;
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "save_password", savePasswordBool);
                setSavePasswordBg(savePasswordBool);
                break;
            case R.id.login_layout_login://登录
                login();
                break;
            case R.id.login_layout_register://注册
                clearFocus();
                ((HomeAcitivty) mActivity).addFragmentForTAG(12291);
                break;
            case R.id.login_layout_forget_password://忘记密码
                clearFocus();
                ((HomeAcitivty) mActivity).addFragmentForTAG(12292);
                break;
            case R.id.login_layout_show_password://显示/隐藏密码
                // Switches the input type between visible and hidden password and swaps the icon.
                // The selection is moved to the end of the text after each switch so the cursor
                // stays after the last character.
                isShowPassword = !isShowPassword;
                if (isShowPassword) {
                    loginLayoutPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    loginLayoutshowPassword.setBackgroundResource(R.mipmap.show_password);
                    loginLayoutPassword.setSelection(loginLayoutPassword.getText().length());
                } else {
                    loginLayoutshowPassword.setBackgroundResource(R.mipmap.hide_password);
                    loginLayoutPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    loginLayoutPassword.setSelection(loginLayoutPassword.getText().length());
                }
                break;
            case R.id.login_layout_ip_support://访客访问
                clearFocus();
                ((HomeAcitivty) mActivity).addI8HDeviceListFragment();
                break;
        }
    }

    private void initCountry(){
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> countries) {
                    for (IoTSmart.Country country : countries) {
                    if(country.domainAbbreviation.equals("CN")) {
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            login();
                        }
                    });
                    }
                    }

            }

            @Override
            public void onFail(String exceptionMessage, int retryStrategy, String path) {

            }
        });


    }

    private void setAutomaticLoginBg(boolean is) {
        if (is) {
            loginLayoutAutomaticLoginIm.setBackgroundResource(R.mipmap.check_select_true);
        } else {
            loginLayoutAutomaticLoginIm.setBackgroundResource(R.mipmap.check_select_false);
        }
    }

    private void setSavePasswordBg(boolean is) {
        if (is) {
            loginLayoutSavePasswordIm.setBackgroundResource(R.mipmap.check_select_true);
        } else {
            loginLayoutSavePasswordIm.setBackgroundResource(R.mipmap.check_select_false);
        }
    }

    /**
     * Reads and trims both fields and calls the presenter only when checkLoginInfo returns an
     * empty message; otherwise that message has already been shown as a toast.
     */
    private void login() {
        String name = loginLayoutUsername.getText().toString().trim();
        String pwd = loginLayoutPassword.getText().toString().trim();
        if (TextUtils.isEmpty(checkLoginInfo(name, pwd))) {
            mPersenter.login(name, pwd);
        }
    }

    private void login2() {
        String name = loginLayoutUsername.getText().toString().trim();
        String pwd = loginLayoutPassword.getText().toString().trim();

        if (TextUtils.isEmpty(checkLoginInfo(name, pwd))) {
            mPersenter.login(name, pwd);
        }

    }

    /**
     * Both arguments must be non-empty and pass checkLoginInfo. The fields are filled only while
     * they are bound, and the presenter is called either way.
     */
    public void login(String name, String pwd) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd)) {
            if (TextUtils.isEmpty(checkLoginInfo(name, pwd))) {
                if (loginLayoutUsername != null && loginLayoutPassword != null) {
                    loginLayoutUsername.setText(name);
                    loginLayoutPassword.setText(pwd);
                }
                mPersenter.login(name, pwd);
            }
        }

    }

    /**
     * Checks, in order, for an empty name, an empty password, and a password length outside 6 to
     * 16 inclusive, and reports only the first failure. For example, "12345" (5 characters) gives
     * the format error and "123456" passes. The result is empty on success; it is always passed to
     * the toast helper and returned, and callers treat empty as valid.
     */
    private String checkLoginInfo(String name, String pwd) {
        String toastStr = "";
        if (TextUtils.isEmpty(name)) {
            toastStr = mActivity.getResources().getString(R.string.account_cannot_empty);
        } else if (TextUtils.isEmpty(pwd)) {
            toastStr = mActivity.getResources().getString(R.string.password_cannot_empty);
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            toastStr = mActivity.getResources().getString(R.string.password_formal_error);
        }
        ToastUtils.getToastUtils().showToast(mActivity, toastStr);
        return toastStr;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msgs) {
        switch (msgs.what) {
            case 20560:
                // Only arg1 equal to 0 together with a non-empty string starts the wechat
                // third-party login; anything else shows the login-failure toast.
                if (msgs.arg1 == 0 && !TextUtils.isEmpty(((String)msgs.obj))){
                    if (mPersenter!=null)mPersenter.loginThirdParty("wechat",(String)msgs.obj);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.login_fail));
                }

                break;
            case 0X10002://登录结果
                ((HomeAcitivty) mActivity).cancleLoadDialog();
                if (msgs.arg1 == 0) {
                    // Compares against the first stored account before storeAccount reorders the
                    // list, and resets notice_num to 0 when a different account logs in. For
                    // example, with history "a,b", logging in as b resets it, while logging in as
                    // a keeps it.
                    String sharedPreferencesDataString = SharedPreferencesUtils.getSharedPreferencesDataString("user_account",
                            "account");
                    if (sharedPreferencesDataString != "") {
                        String[] split = sharedPreferencesDataString.split(",");
                        String s = split[0];
                        String trim = loginLayoutUsername.getText().toString().trim();
//                            不等于才重新清空
                        if (!trim.equals(s)) {
                            SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                        }
                    }
                    // The account and password are stored only after a successful login, and the
                    // password is stored as empty unless saving is on.
                    storeAccount(loginLayoutUsername.getText().toString().trim());
                    storePassword(loginLayoutPassword.getText().toString().trim());
                    ((HomeAcitivty) mActivity).replaceFragmentForTAG(12293);
                }
                break;
            case 0X10038://长时间请求后台加载dialog。显示
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msgs.arg1);

                break;
            case 0X10039://移除dialog。
                ((HomeAcitivty) mActivity).cancleLoadDialog(msgs.arg1);
                break;
            case 0X100B9:

                break;
            case 0X100BA://第三方登录
                if (msgs.obj instanceof LoginThirdParty){
                    // Converts the third-party result to an AuthCodeBean and passes it, its
                    // account and the code 0X10002 to the presenter's setCountry.
                    AuthCodeBean authCodeBean = ((LoginThirdParty)msgs.obj).creatAuthCodeBean();
                    mPersenter.setCountry(authCodeBean, authCodeBean.getAccount(), 0X10002);
                }

                break;
        }
        return false;
    }

    private void creatBindPhoneFragment(LoginThirdParty authCodeBean1) {

    }

    /**
     * Keeps the comma-separated history in most-recent-first order. A new account is put at the
     * front, an existing account not at the front is moved there, and one already at the front
     * leaves the string unchanged. For example, "b,a" plus c gives "c,b,a", plus a gives "a,b",
     * and plus b stays "b,a".
     */
    private void storeAccount(String account) {
        String sharedPreferencesDataString = SharedPreferencesUtils.getSharedPreferencesDataString("user_account",
                "account");
        if (TextUtils.isEmpty(sharedPreferencesDataString)) {
            SharedPreferencesUtils.setSharedPreferencesDataString("user_account",
                    "account", account);
        } else {
            // Copied into an ArrayList because the list from Arrays.asList cannot have elements
            // removed or added.
            List<String> accounts = new ArrayList<>(Arrays.asList(sharedPreferencesDataString.split(",")));
//               不包含存入最新的
            if (!accounts.contains(account)) {
                SharedPreferencesUtils.setSharedPreferencesDataString("user_account",
                        "account", account + "," + sharedPreferencesDataString);
            } else if (accounts.indexOf(account) != 0) {
                // 移到最前面
                accounts.remove(account);
                accounts.add(0, account);
                SharedPreferencesUtils.setSharedPreferencesDataString("user_account",
                        "account", TextUtils.join(",", accounts));
            }
        }

    }

    /**
     * Overwrites the stored password with the typed one when saving is on and with an empty string
     * otherwise, so turning saving off clears a saved password at the next successful login.
     */
    private void storePassword(String password) {
        String sharedPreferencesDataString1;
        if (savePasswordBool) {
            sharedPreferencesDataString1 = password;
        } else {
            sharedPreferencesDataString1 = "";
        }
        SharedPreferencesUtils.setSharedPreferencesDataEncrypted("user_password",
                "password", sharedPreferencesDataString1);
    }


    @Override
    public void onItemClick(String info, int position, int type) {
        loginLayoutUsername.setText(info);
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {

        }

    }


}
