/*
 * Login screen that binds a set of observable fields to one of two data-binding layouts. The
 * fields are the login type, account, password, agreement tick, password visibility and a
 * no-network flag. getLayoutId picks the layout by screen size and records the choice in isLitter;
 * init then casts the binding to match, so getLayoutId must run first. A login click is checked
 * locally by checkAccountPassword and then sent through the view model, with a loading dialog
 * opened by feeding message 65592 back into handleMessage. handleMessage also maps result codes to
 * moving to the home page or to a toast. Registration, forgot-password and country screens are
 * child fragments stacked in container R.id.fl, which onBackPressed pops.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.TextAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PayController;
import com.ml.yunmonitord.databinding.FragmentLoginNewLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentLoginNewLayoutLittelBinding;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.MatchesUtil;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.viewmodel.LoginRegristViewModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class LoginNewFragment extends BaseViewModelFragment<LoginRegristViewModel, ViewDataBinding> implements LiveDataBusController.LiveDataBusCallBack, TextAdapter.onClick {
    public final static String TAG = "LoginNewFragment";
    /**
     * formType values: FROM_WITHOUTPASSWORDFRAGMENT_TYPE makes init prefill the password from
     * encrypted storage, and any other value leaves it empty. PHONE_TYPE and EMAIL_TYPE below
     * share the numbers 0 and 1 but belong to the separate login-type field.
     */
    public static int FROM_WITHOUTPASSWORDFRAGMENT_TYPE = 1;
    public static int FROM_OTHER_TYPE = 0;
    /**
     * Values held by the type field and passed on to RegistFragment and ForgetPassWordFragment.
     * checkAccountPassword validates the account as digits for PHONE_TYPE and as containing "@"
     * for EMAIL_TYPE.
     */
    public static int PHONE_TYPE = 0;
    public static int EMAIL_TYPE = 1;
    /** Set in getLayoutId: true when the compact layout (screen at most 1080x1920) is used. */
    boolean isLitter = false;
    /**
     * Only read during init, and reset to FROM_OTHER_TYPE in onDestroyView, so a setFormType(1)
     * affects only the views built before the next destroy.
     */
    private int formType = FROM_OTHER_TYPE;
    /**
     * The observable fields stay null until init creates them and hands them to the binding, which
     * is why every setter below checks for null first.
     */
    private ObservableField<Boolean> agree;
    private ObservableField<Boolean> showPassword;
    private ObservableField<Integer> type;
    private ObservableField<String> account;
    private ObservableField<String> password;
    private CountryFragment countryFragment;
    private RegistFragment registFragment;
    private ForgetPassWordFragment forgetPassWordFragment;
    private ChooseReggisterTypeFragment chooseReggisterTypeFragment;
    private ChooseForgetPasswordTypeFragment chooseForgetPasswordTypeFragment;
    private String agreePrivacyPolicy;
    private PopupWindow mPopupWindow;
    private TextAdapter textAdapter;
    /**
     * Raw type, but init stores a Boolean in it; setShowNoNetWork writes to it and the layout
     * binding reads it.
     */
    private ObservableField showNoNetWork;

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    /**
     * Changing the login type also clears both account and password. Any code that restores an
     * account must therefore call this before setAccount, as init does.
     */
    void setType(int value) {
        if (type != null) {
            type.set(value);
            type.notifyChange();
            setAccount("");
            setPassword("");
        }
    }

    /**
     * The explicit notifyChange makes the bound views refresh even when set receives the same
     * reference it already holds, since ObservableField.set only notifies on a changed value.
     */
    void setAccount(String value) {
        if (account != null) {
            account.set(value);
            account.notifyChange();
        }
    }

    void setPassword(String value) {
        if (password != null) {
            password.set(value);
            password.notifyChange();
        }
    }

    void setAgree(boolean value) {
        if (agree != null) {
            agree.set(value);
            agree.notifyChange();
        }
    }

    void setshowPassword(boolean value) {
        if (showPassword != null) {
            showPassword.set(value);
            showPassword.notifyChange();
        }
    }

    void setShowNoNetWork(boolean value) {
        if (showNoNetWork != null) {
            showNoNetWork.set(value);
            showNoNetWork.notifyChange();
        }
    }

    @Override
    public void onDestroyView() {
        // Resetting formType here means a later rebuild of the view does not prefill the stored
        // password unless the caller sets the type again. The LiveDataBus entry is removed under
        // the same TAG that init registered.
        setFormType(FROM_OTHER_TYPE);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Builds the account popup only once; later calls reuse mPopupWindow and textAdapter. Item
     * taps from the adapter come back to onItemClick through setListener(this).
     */
    public void creatPopup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            View view = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindow.setContentView(view);
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.account_popu_h));
            mPopupWindow.setWidth((int) mActivity.getResources().getDimension(R.dimen.account_popu_w));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setElevation(100);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.calendar_popup_layout_rl);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
            recyclerView.setLayoutManager(linearLayoutManager);
            textAdapter = new TextAdapter();
            textAdapter.setListener(this);
            recyclerView.setAdapter(textAdapter);
        }
    }

    @Override
    protected void init() {
        // Registered under TAG so that onDestroyView can remove exactly this entry.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        // Starts on the email type (1) when UPDATA_FOR_GOOGLE is true and on the phone type (0)
        // otherwise. A stored account further down can override this.
        type = new ObservableField<>(StringConstantResource.UPDATA_FOR_GOOGLE==true?1:0);
        account = new ObservableField<>("");
        password = new ObservableField<>("");
        agree = new ObservableField<Boolean>(true);
        showPassword = new ObservableField<Boolean>(false);
        showNoNetWork = new ObservableField<Boolean>(false);
        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy);
        String hello = mActivity.getResources().getString(R.string.privacy_policy);
        String privacy_policy_and_user_agreement = mActivity.getResources().getString(R.string.user_agreement);
        ClickableSpan clickableSpan = null;//用户协议
        ClickableSpan clickableSpan1 = null;//隐私政策
        // start is measured in the template before any replacement, so it is where the
        // user-agreement text will begin. This holds only if "%d" is present and comes before
        // "%s"; a missing "%d" gives -1 and setSpan would throw. Example: with template "Agree %d
        // and %s", start is 6. After both replacements with 14-character texts, the agreement link
        // covers 6..20 and the policy link covers 25..39 of the 39-character string.
        int start = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", privacy_policy_and_user_agreement);
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", hello);
        // The first span opens the user-agreement page through creatShowWebFragment2; the second
        // opens the privacy policy through creatShowWebFragment.
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment2();
            }
        };
        clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment();
            }
        };
        SpannableString spannableString = new SpannableString(agreePrivacyPolicy);
        spannableString.setSpan(clickableSpan, start, start + privacy_policy_and_user_agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString1 = SpanUtil.getSpannableStringColor(spannableString, start, start + privacy_policy_and_user_agreement.length(), R.color.base_blue);
        // The policy link covers the last hello.length() characters, which is correct only when
        // "%s" is the last thing in the template.
        spannableString1.setSpan(clickableSpan1, agreePrivacyPolicy.length() - hello.length(), agreePrivacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString2 = SpanUtil.getSpannableStringColor(spannableString1, agreePrivacyPolicy.length() - hello.length(), agreePrivacyPolicy.length(), R.color.base_blue);
        // Prefills the password when arriving from the password-less flow. The stored-account
        // restore below repeats this because its setType call clears the password again.
        if (getFormType() == FROM_WITHOUTPASSWORDFRAGMENT_TYPE) {
            setPassword(SharedPreferencesUtils.getSharedPreferencesDataEncrypted("user_password", "password", ""));
        }
        // Fetches the country list in the background and caches it in the view model for message
        // 20601. Failure is ignored here; 20601 fetches the list again when the cache is still
        // null.
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> countries) {
                if (baseViewModel != null) {
                    baseViewModel.setCountryList(countries);
                }
            }

            @Override
            public void onFail(String s, int i, String s1) {
            }
        });
        // The binding classes differ by layout, so every cast must match the isLitter value set by
        // getLayoutId. Casting to the other binding class would throw ClassCastException.
        if (isLitter) {
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).setType(type);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).setAccount(account);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).setPassword(password);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).setAgree(agree);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).setShowNoNetWork(showNoNetWork);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).setShowPassword(showPassword);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).loginEmail.setOnClickListener(this);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).loginPhone.setOnClickListener(this);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).login.setOnClickListener(this);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).loginWx.setOnClickListener(this);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).forgetPassword.setOnClickListener(this);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).register.setOnClickListener(this);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).agreeIm.setOnClickListener(this);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).showHidePassword.setOnClickListener(this);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).agree.setText(spannableString2);
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).agree.setMovementMethod(LinkMovementMethod.getInstance());
            creatPopup();
            ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).login.clearFocus();
            // The stored value is a comma-separated account list, and its first entry is used as
            // the most recent account.
            String accounts = SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account");
            String[] aa = accounts.split(",");
            // The first comma-separated entry is treated as the last used account. An empty stored
            // string splits into one empty element, which is skipped so the starting type chosen
            // in init is kept.
            if (aa.length > 0 && !TextUtils.isEmpty(aa[0])) {
                if (aa[0].contains("@")) {
                    setType(EMAIL_TYPE);
                } else {
                    setType(PHONE_TYPE);
                }
                setAccount(aa[0]);
                // The password is set again here because setType just above cleared it.
                if (getFormType() == FROM_WITHOUTPASSWORDFRAGMENT_TYPE) {
                    setPassword(SharedPreferencesUtils.getSharedPreferencesDataEncrypted("user_password", "password", ""));
                }
            }
        } else {
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).setType(type);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).setAccount(account);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).setPassword(password);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).setAgree(agree);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).setShowNoNetWork(showNoNetWork);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).setShowPassword(showPassword);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).loginEmail.setOnClickListener(this);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).loginPhone.setOnClickListener(this);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).login.setOnClickListener(this);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).loginWx.setOnClickListener(this);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).forgetPassword.setOnClickListener(this);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).register.setOnClickListener(this);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).agreeIm.setOnClickListener(this);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).showHidePassword.setOnClickListener(this);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).agree.setText(spannableString2);
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).agree.setMovementMethod(LinkMovementMethod.getInstance());
            creatPopup();
            ((FragmentLoginNewLayoutBinding) getViewDataBinding()).loginName.clearFocus();

            // Same restore as in the compact branch, using the full-size binding.
            String accounts = SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account");
            String[] aa = accounts.split(",");
            if (aa.length > 0 && !TextUtils.isEmpty(aa[0])) {
                if (aa[0].contains("@")) {
                    setType(EMAIL_TYPE);
                } else {
                    setType(PHONE_TYPE);
                }
                setAccount(aa[0]);
                if (getFormType() == FROM_WITHOUTPASSWORDFRAGMENT_TYPE) {
                    setPassword(SharedPreferencesUtils.getSharedPreferencesDataEncrypted("user_password", "password", ""));
                }
            }
        }
        ((HomeAcitivty) mActivity).checkVersionForChangeState();
    }

    @Override
    public int getLayoutId() {
        // Any dimension above 1080x1920 selects the full layout. For example, 1080x1920 is
        // compact, 1440x2560 is full, and 1080x2340 is full because its height exceeds 1920. The
        // result is also stored in isLitter, which init relies on.
        int screenHeight = ScreenUtil.getSrceenHeight(mActivity);
        int screenWidth = ScreenUtil.getSrceenWidth(mActivity);
        if (screenHeight > 1920 || screenWidth > 1080) {
            isLitter = false;
            return R.layout.fragment_login_new_layout;
        } else {
            isLitter = true;
            return R.layout.fragment_login_new_layout_littel;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true whenever a child fragment sits in R.id.fl, so the activity's own back
        // handling runs only when none is shown. The two type-chooser fragments are removed with
        // the slide-down animation they were added with. Any other child first gets its own
        // onBackPressed and is removed only if it does not consume the press, which assumes every
        // child extends BaseFragment.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof ChooseReggisterTypeFragment || fragment instanceof ChooseForgetPasswordTypeFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else {
                if (!((BaseFragment) fragment).onBackPressed()) {
                    removeFragment(fragment);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * When the WeChat app is available, registers the app id and sends an auth request with the
     * user-info scope. Otherwise a toast is shown and no request is made.
     */
    public void loginWX() {
        if (Utils.isWeixinAvilible(mActivity)) {
            IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), null);

            api.registerApp(PayController.WX_APP_ID);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_package_need_purchase));
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.login_email:
                setType(EMAIL_TYPE);
                break;
            case R.id.login_phone:
                setType(PHONE_TYPE);
                break;
            case R.id.login:
                // checkAccountPassword returns an empty string when every rule passes, and
                // otherwise the message to show. login returns true when the request was started,
                // and only then is the loading dialog opened, with arg1 65549 passed through to
                // creatLoadDialog.
                String check = checkAccountPassword();
                if (TextUtils.isEmpty(check)) {
                    if (baseViewModel.login(account.get().toString(), password.get().toString())) {
                        handleMessage(Message.obtain(null, 65592, 65549, 0));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, check);
                }
                break;
            case R.id.login_wx:
                loginWX();
                break;
            case R.id.forget_password:
                creatChooseForgetPasswordTypeFragment();
                break;
            case R.id.register:
                creatChooseReggisterTypeFragment();
                break;
            case R.id.agree_im:
                // Unboxing is safe here because init always sets agree to a non-null Boolean.
                setAgree(!agree.get());
                break;
            case R.id.show_hidePassword:
                // The visibility flag is toggled first, and the new value picks the input type:
                // plain text when shown, password variation when hidden. The cursor is then placed
                // at the end of the current password.
                setshowPassword(!showPassword.get());
                if (isLitter) {
                    if (showPassword.get()) {
                        ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).loginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    ((FragmentLoginNewLayoutLittelBinding) getViewDataBinding()).loginPassword.setSelection(password.get().length());
                } else {
                    if (showPassword.get()) {
                        ((FragmentLoginNewLayoutBinding) getViewDataBinding()).loginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        ((FragmentLoginNewLayoutBinding) getViewDataBinding()).loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    ((FragmentLoginNewLayoutBinding) getViewDataBinding()).loginPassword.setSelection(password.get().length());
                }
                break;
        }
    }

    /**
     * Each child-screen helper reuses a single instance per field and adds it only if
     * FragmentCheckUtil reports it is not already added. Repeated clicks therefore do not stack
     * duplicates.
     */
    private void creatChooseForgetPasswordTypeFragment() {
        if (chooseForgetPasswordTypeFragment == null) {
            chooseForgetPasswordTypeFragment = new ChooseForgetPasswordTypeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(chooseForgetPasswordTypeFragment)) {
            addFragment(chooseForgetPasswordTypeFragment, R.id.fl, "ChooseForgetPasswordTypeFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * The type is applied only when the fragment is being added, so calling again while
     * registration is already shown leaves its type unchanged.
     */
    private void creatRegister(int type) {
        if (registFragment == null) {
            registFragment = new RegistFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(registFragment)) {
            registFragment.setType(type);
            addFragment(registFragment, R.id.fl, "RegistFragment");
        }
    }

    /**
     * Same as the one-argument version, but also hands the chosen country to the registration
     * screen before it is added.
     */
    private void creatRegister(int type, IoTSmart.Country country) {
        if (registFragment == null) {
            registFragment = new RegistFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(registFragment)) {
            registFragment.setType(type);
            registFragment.setCountry(country);
            addFragment(registFragment, R.id.fl, "RegistFragment");
        }
    }

    private void creatChooseReggisterTypeFragment() {
        if (chooseReggisterTypeFragment == null) {
            chooseReggisterTypeFragment = new ChooseReggisterTypeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(chooseReggisterTypeFragment)) {
            addFragment(chooseReggisterTypeFragment, R.id.fl, "RegistFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void creatCountry() {
        if (countryFragment == null) {
            countryFragment = new CountryFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(countryFragment)) {
            addFragment(countryFragment, R.id.fl, "CountryFragment");
        }
    }

    private void creatForgetPassword(int type) {
        if (forgetPassWordFragment == null) {
            forgetPassWordFragment = new ForgetPassWordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(forgetPassWordFragment)) {
            forgetPassWordFragment.setType(type);
            addFragment(forgetPassWordFragment, R.id.fl, "ForgetPassWordFragment");
        }
    }

    /**
     * The checks run in order and the first failure wins. For example, the phone type with account
     * "a@b" fails the digit check before any password rule. A 5-character password fails the
     * length rule, while 6 and 16 characters are both accepted. Reaching the end returns an empty
     * string, which onSingleClick treats as valid.
     */
    private String checkAccountPassword() {
        if (!agree.get()) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.please_tick) + agreePrivacyPolicy;
        } else if (TextUtils.isEmpty(account.get())) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.account_cannot_empty);
        } else if (type.get() == PHONE_TYPE && !MatchesUtil.isDigit(account.get())) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1004);
        } else if (type.get() == EMAIL_TYPE && !(account.get()).contains("@")) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1003);
        } else if (TextUtils.isEmpty(password.get())) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.password_cannot_empty);
        } else if (password.get().length() < 6 || password.get().length() > 16) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.password_in_6_to_16);
        } else {
            return "";
        }

    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<LoginRegristViewModel> getModelClass() {
        return LoginRegristViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every branch returns false. The cases handle third-party login (20560), country-based
        // login (20601), loading-dialog open and close (65592, 65593), two login results (20561,
        // 65538) and a failure path (65721).
        switch (msg.what) {
            case 20560:
                // A zero arg1 with a non-empty string in obj starts the "wechat" third-party login
                // with that string. If it starts, the loading dialog is opened tagged 65721, which
                // case 65721 uses to close it. Anything else shows the login-failure toast.
                if (msg.arg1 == 0 && !TextUtils.isEmpty((String) msg.obj)) {
                    if (baseViewModel != null) {
                        if (baseViewModel.loginThirdParty("wechat", (String) msg.obj)) {
                            handleMessage(Message.obtain(null, 65592, 65721, 0));
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.login_fail));//登陆失败
                }
                break;
            case 20601: {
                // Uses the country list cached by init when present. Otherwise it fetches the
                // list, and both callbacks post to the main looper so that setCountryLogin and the
                // toast run on the UI thread.
                List<IoTSmart.Country> countries = baseViewModel.getmCountryList();
                if (countries != null) {
                    setCountryLogin(countries);
                } else {
                    IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
                        @Override
                        public void onSucess(List<IoTSmart.Country> countries) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    setCountryLogin(countries);
                                }
                            });
                        }

                        @Override
                        public void onFail(String s, int i, String s1) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                                }
                            });
                        }
                    });
                }
                break;
            }
            // 65592 opens and 65593 closes the loading dialog, each passing arg1 so that the open
            // and close calls refer to the same key.
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 20561: {
                ((HomeAcitivty) mActivity).cancleLoadDialog();
                if (msg.arg1 == 0) {
                    String accounts = SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account");
                    if (accounts != "") {
                        String[] aa = accounts.split(",");
                        String a = aa[0];
                        if (aa != null && aa.length > 0) {
                            if (!account.get().trim().equals(a)) {
                                SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                            }
                        }
                    }
                    ((HomeAcitivty) mActivity).replaceHomePageFragment();
                }
                break;
            }
            case 65538: {
                ((HomeAcitivty) mActivity).cancleLoadDialog();
                if (msg.arg1 == 0) {
                    String accounts = SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account");
                    if (accounts != "") {
                        String[] aa = accounts.split(",");
                        String a = aa[0];
                        if (aa != null && aa.length > 0) {
                            if (!account.get().trim().equals(a)) {
                                SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                            }
                        }
                    }
                    ((HomeAcitivty) mActivity).replaceHomePageFragment();
                } else {
                    baseViewModel.clearAccount();
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                    Fragment fragment = getFragment(R.id.fl);
                    if (fragment instanceof RegistFragment) {
                        setType(((RegistFragment) fragment).type);
                        removeFragment("RegistFragment");
                    }
                }
                break;
            }
            case 65721:
                // A non-zero arg1 closes the dialog opened with key 65721 and shows any string
                // carried in obj. A zero arg1 does nothing here.
                if (msg.arg1 != 0) {
                    handleMessage(Message.obtain(null, 65593, 65721, 0));
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
        }
        return false;
    }

    private void setCountryLogin(List<IoTSmart.Country> Countries) {
        // The phone type, or a "CN" result from LanguageUtil, selects the entry whose
        // domainAbbreviation is "CN"; otherwise the "USA" entry is selected. After
        // IoTSmart.setCountry reports back, the login is sent with the current field values
        // whatever boolean the callback receives. It is followed by the same loading dialog as a
        // direct login.
        if (type.get() == PHONE_TYPE || LanguageUtil.getLanguageToCN_EN2().equals("CN")) {
            for (IoTSmart.Country c : Countries) {
                if (c.domainAbbreviation.equals("CN")) {
                    IoTSmart.setCountry(c, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            if (baseViewModel.login(account.get().toString(), password.get().toString())) {
                                handleMessage(Message.obtain(null, 65592, 65549, 0));
                            }
                        }
                    });
                }
            }
        } else {
            for (IoTSmart.Country c : Countries) {
                if (c.domainAbbreviation.equals("USA")) {
                    IoTSmart.setCountry(c, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            if (baseViewModel.login(account.get().toString(), password.get().toString())) {
                                handleMessage(Message.obtain(null, 65592, 65549, 0));
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 存储账号
     *
     * @param account
     */
    private void storeAccount(String account) {
        // Writes the given value as the whole stored account entry, the same key that init splits
        // on commas.
        SharedPreferencesUtils.setSharedPreferencesDataString("user_account", "account", account);
    }

    /**
     * 存储密码
     *
     * @param password
     */
    private void storePassword(String password) {
        // Saved encrypted under the same file and key that init reads when formType asks for the
        // password prefill.
        SharedPreferencesUtils.setSharedPreferencesDataEncrypted("user_password", "password", password);
    }

    public void creatShowWebFragment() {
        // Opens WebActivity with type 2 and the privacy-policy title. The URL is passed through
        // Utils.userAgreementAndPrivacyCN_TW first.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebActivity.class);
        mActivity.startActivity(intent);
    }

    public void creatShowWebFragment2() {
        // Same as creatShowWebFragment, but with the user-agreement title and URL.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebActivity.class);
        mActivity.startActivity(intent);
    }

    public void setRegisterType(int i) {
        // Goes back once through the activity before adding the next screen. The email type then
        // opens the country picker first, whose choice arrives through setCountry; the phone type
        // opens registration directly.
        mActivity.onBackPressed();
        if (i == EMAIL_TYPE) {
            creatCountry();
        } else {
            creatRegister(i);
        }
    }

    public void setForgetType(int i) {
        // Goes back once through the activity, then opens forgot-password with the chosen type.
        mActivity.onBackPressed();
        creatForgetPassword(i);
    }

    public void setCountry(IoTSmart.Country country) {
        // Updates the country on a registration screen that is already showing. Otherwise it opens
        // registration as the email type with that country.
        if (registFragment != null && registFragment.isAdded()) {
            registFragment.setCountry(country);
        } else {
            creatRegister(EMAIL_TYPE, country);
        }
    }

    public void showCountry() {
        creatCountry();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onItemClick(String data, int position, int code) {
        // Copies the chosen popup entry into the account field. Any exception thrown by dismiss is
        // ignored, so a popup that cannot be dismissed does not interrupt the click.
        setAccount(data);
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {

        }
    }
}
