/*
 * Builds the login form on one of two layouts chosen by screen size, binding observable fields for
 * tab, account, password and toggles through BR variables. A login tap validates the form, then
 * the 20601 step sets the IoTSmart country from the cached or refetched list, calls the view
 * model's login and shows a loading dialog keyed 65538. The 65538 result opens the home page or
 * shows the error. Registration runs through setRegisterType and setCountry, which chain the type
 * page, the country picker and the registration page.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.CustomVersionFeaturesBean;
import com.ixvanor.seeeasyf.bean.ShowOtherLoginBean;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.location.Retrofit;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.WebViewActivity;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.LanguageUtil;
import com.ixvanor.seeeasyf.util.ScreenUtil;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.viewmodel.AccountPasswordViewModel;

import java.util.List;

/**
 * 登录页：手机/邮箱账号密码登录，验证码登录（功能开启时），注册、忘记密码、选择国家都在 R.id.fl 中作为子页面打开，
 * 登录结果由 AccountPasswordViewModel 经事件总线（"LoginFragment"）送到 handleMessage
 */
public class LoginFragment extends BaseViewModelFragment<AccountPasswordViewModel, ViewDataBinding> implements LiveDataBusController.LiveDataBusCallBack {
    public final static String TAG = "LoginFragment";
    /**
     * FROM_WITHOUTPASSWORDFRAGMENT_TYPE 时 init 填入保存的密码；PHONE_TYPE、EMAIL_TYPE 是 type 的取值
     */
    public static int FROM_WITHOUTPASSWORDFRAGMENT_TYPE = 1;
    public static int FROM_OTHER_TYPE = 0;
    /**
     * PHONE_TYPE and EMAIL_TYPE are also the values handed to the register, forgot password and
     * country pages.
     */
    public static int PHONE_TYPE = 0;
    public static int EMAIL_TYPE = 1;
    /** getLayoutId 中设置：屏幕不大于 1080x1920 时用紧凑布局 */
    boolean isLitter = false;
    /**
     * Reset to FROM_OTHER_TYPE in onDestroyView, so a saved password is filled in only on the
     * first init after setFormType(FROM_WITHOUTPASSWORDFRAGMENT_TYPE).
     */
    private int formType = FROM_OTHER_TYPE;
    /**
     * These observable fields are created in init. Until then every setter above and below is a
     * no-op, because each one checks for null.
     */
    private ObservableField<Boolean> agree;
    private ObservableField<Boolean> showPassword;
    private ObservableField<Integer> type;
    private ObservableField<String> account;
    private ObservableField<String> password;
    private ObservableField<Boolean> showNoNetWork;
    private ShowOtherLoginBean showOtherLogin;
    /**
     * Holds the agreement sentence with both placeholders filled in; init builds it.
     */
    private String agreePrivacyPolicy;
    private RegisterTypeSelectionFragment registerTypeSelectionFragment;
    private RegisterAccountFragment registerAccountFragment;
    private ForgotPasswordFragment forgotPasswordFragment;
    private PhoneLoginFragment phoneLoginFragment;
    private SelectCountryFragment selectCountryFragment;

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    /**
     * 切换手机/邮箱会清空账号和密码
     */
    public void setType(int value) {
        if (type != null) {
            type.set(value);
            type.notifyChange();
            setAccount("");
            setPassword("");
        }
    }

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

    @Override
    public void onDestroyView() {
        setFormType(FROM_OTHER_TYPE);
        hideSoftInput();
        // Matches the addRegister call in init, so bus messages for TAG stop reaching this
        // fragment.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * 两套布局的绑定类不同，但变量和控件 id 相同
     */
    private <V extends View> V findView(int id) {
        // Returns null when the inflated layout has no view with that id.
        return getViewDataBinding().getRoot().findViewById(id);
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        // The default tab is email when UPDATA_FOR_GOOGLE is set, otherwise phone. A saved account
        // read later in init can override it.
        type = new ObservableField<>(StringConstantResource.UPDATA_FOR_GOOGLE ? EMAIL_TYPE : PHONE_TYPE);
        account = new ObservableField<>("");
        password = new ObservableField<>("");
        agree = new ObservableField<>(false);
        showPassword = new ObservableField<>(false);
        showNoNetWork = new ObservableField<>(false);
        CustomVersionFeaturesBean features = CustomVersionFeaturesController.getInstance().getFeatures();
        // With the other-login feature off, all three flags are false whatever their own settings.
        showOtherLogin = features.isHasOtherLogin()
                ? new ShowOtherLoginBean(features.isHasLoginWechat(), features.isHasLoginOneTouch(), features.isHasLoginVerifyCode())
                : new ShowOtherLoginBean(false, false, false);
        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy_see);
        String privacy = mActivity.getResources().getString(R.string.privacy_policy);
        String userAgreement = mActivity.getResources().getString(R.string.user_agreement);
        // “%d”在“%s”之前，且“%s”在末尾
        int start = agreePrivacyPolicy.indexOf("%d");
        // start is taken before replacing and stays valid, because only text after it changes. For
        // example, "A %d B %s" with "UA" and "PP" gives "A UA B PP". The user agreement span is
        // then 2..4, and the privacy span is 7..9, counted back from the end.
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", userAgreement);
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", privacy);
        SpannableString spannableString = new SpannableString(agreePrivacyPolicy);
        // The user agreement link opens creatShowWebFragment2, and the privacy link below opens
        // creatShowWebFragment.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment2();
            }
        }, start, start + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the same range blue. The string SpanUtil returns is used from then on, and the
        // second span is set on it.
        spannableString = SpanUtil.getSpannableStringColor(spannableString, start, start + userAgreement.length(), R.color.base_blue);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment();
            }
        }, agreePrivacyPolicy.length() - privacy.length(), agreePrivacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, agreePrivacyPolicy.length() - privacy.length(), agreePrivacyPolicy.length(), R.color.base_blue);

        // 先取国家列表存入 view model，登录时 20601 直接使用
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> countries) {
                if (baseViewModel != null) {
                    baseViewModel.setCountryList(countries);
                }
            }

            // A failed early fetch is ignored here, because the 20601 step fetches again when the
            // list is missing.
            @Override
            public void onFail(String s, int i, String s1) {
            }
        });

        ViewDataBinding binding = getViewDataBinding();
        binding.setVariable(BR.type, type);
        binding.setVariable(BR.account, account);
        binding.setVariable(BR.password, password);
        binding.setVariable(BR.agree, agree);
        binding.setVariable(BR.showNoNetWork, showNoNetWork);
        binding.setVariable(BR.showPassword, showPassword);
        binding.setVariable(BR.showOtherLogin, showOtherLogin);
        int[] clickIds = new int[]{R.id.login_email, R.id.login_phone, R.id.login, R.id.forget_password, R.id.register,
                R.id.agree_im, R.id.show_hide_password, R.id.login_other_verification_code, R.id.login_other_verification_code_im,
                R.id.login_other_wx, R.id.login_other_wx_im, R.id.login_other_one_click, R.id.login_other_one_click_im,
                R.id.connection, R.id.wifi_connection};
        // Skips ids that the inflated layout does not contain.
        for (int id : clickIds) {
            View view = findView(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        // 直连、热点连接按功能开关显示
        findView(R.id.connection).setVisibility(features.isHasDirectConnect() ? View.VISIBLE : View.GONE);
        findView(R.id.wifi_connection).setVisibility(features.isHasWifiDirectConnect() ? View.VISIBLE : View.GONE);
        TextView agreeTv = findView(R.id.agree);
        agreeTv.setText(spannableString);
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        findView(R.id.login_name).clearFocus();

        // 第一个保存的账号决定手机/邮箱并填入
        String accounts = SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account");
        if (!TextUtils.isEmpty(accounts)) {
            String[] aa = accounts.split(",");
            if (aa[0].contains("@")) {
                setType(EMAIL_TYPE);
            } else {
                setType(PHONE_TYPE);
            }
            setAccount(aa[0]);
        }
        // 从免密页来时填入保存的密码（setType 会清空，所以放在最后）
        if (getFormType() == FROM_WITHOUTPASSWORDFRAGMENT_TYPE) {
            setPassword(SharedPreferencesUtils.getSharedPreferencesDataEncrypted("user_password", "password", ""));
        }
        ((MainAcitivty) mActivity).checkVersionForChangeState();
    }

    /**
     * 屏幕不大于 1080x1920 时用紧凑布局
     */
    @Override
    public int getLayoutId() {
        // For example, 1080x1920 uses the compact layout, while 1080x2400 or 1440x2560 uses the
        // full one. Either dimension above its limit is enough.
        int screenHeight = ScreenUtil.getSrceenHeight(mActivity);
        int screenWidth = ScreenUtil.getSrceenWidth(mActivity);
        if (screenHeight > 1920 || screenWidth > 1080) {
            isLitter = false;
            return R.layout.login_layout;
        } else {
            isLitter = true;
            return R.layout.login_littel_layout;
        }
    }

    /**
     * R.id.fl 中有子页面时先关闭子页面；注册类型选择用下滑动画关闭
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof RegisterTypeSelectionFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else {
                // A child that is a BaseFragment gets the back press first and is removed only
                // when it does not handle it. true is returned whenever a child exists, so the
                // caller does not go back any further.
                if (!(fragment instanceof BaseFragment) || !((BaseFragment) fragment).onBackPressed()) {
                    removeFragment(fragment);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.login_email) {
            setType(EMAIL_TYPE);
        } else if (id == R.id.login_phone) {
            setType(PHONE_TYPE);
        } else if (id == R.id.login) {
            String check = checkAccountPassword();
            // An empty result means every check passed. handleMessage is then called directly, so
            // the 20601 step runs within this click instead of arriving from the bus.
            if (TextUtils.isEmpty(check)) {
                // 登录前按账号类型设置国家，设置完成后再登录
                handleMessage(Message.obtain(null, 20601, 65538, 0));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, check);
            }
        } else if (id == R.id.forget_password) {
            // 按当前账号类型找回密码
            creatForgetPassword(type.get());
        } else if (id == R.id.register) {
            creatRegisterTypeSelectionFragment();
        } else if (id == R.id.agree_im) {
            // The agreement must be ticked for checkAccountPassword to let login proceed.
            setAgree(!agree.get());
        } else if (id == R.id.show_hide_password) {
            setshowPassword(!showPassword.get());
            // Switches between plain text and password input, then puts the cursor after the last
            // character using the bound password length.
            EditText loginPassword = findView(R.id.login_password);
            if (showPassword.get()) {
                loginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            loginPassword.setSelection(password.get().length());
        } else if (id == R.id.login_other_verification_code || id == R.id.login_other_verification_code_im) {
            creatPhoneLoginFragment();
        } else if (id == R.id.login_other_wx || id == R.id.login_other_wx_im
                || id == R.id.login_other_one_click || id == R.id.login_other_one_click_im) {
            // 本版本没有微信和一键登录的 SDK
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wx_login_failed));
        } else if (id == R.id.connection) {
            ((MainAcitivty) mActivity).toI8hActivity();
        } else if (id == R.id.wifi_connection) {
            ((MainAcitivty) mActivity).toI8hWifActivity();
        }
    }

    /**
     * 通过返回空串；否则返回第一条不通过的提示：勾选协议、账号非空、账号格式、密码非空、密码 6 到 16 位
     */
    private String checkAccountPassword() {
        // Checks run in order and stop at the first failure. A true result from
        // Utils.checkAccountPhone or checkAccountEmail counts as a bad format. For example, the
        // 5-character password "abc12" fails the length rule, while 6 to 16 characters pass.
        if (!agree.get()) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.user_agreement_not_agreed);
        } else if (TextUtils.isEmpty(account.get())) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.account_cannot_empty);
        } else if (type.get() == PHONE_TYPE && Utils.checkAccountPhone(account.get().trim())) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_phone);
        } else if (type.get() == EMAIL_TYPE && Utils.checkAccountEmail(account.get().trim())) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_email_address);
        } else if (TextUtils.isEmpty(password.get())) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.password_cannot_empty);
        } else if (password.get().length() < 6 || password.get().length() > 16) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.password_formal_error);
        } else {
            return "";
        }
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<AccountPasswordViewModel> getModelClass() {
        return AccountPasswordViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 设置国家后登录；国家列表还没取到时再取一次
            case 20601: {
                // Uses the list cached by the fetch in init when present. Otherwise it fetches
                // again, for example when that fetch failed or has not finished.
                List<IoTSmart.Country> countries = baseViewModel.getmCountryList();
                if (countries != null) {
                    setCountryLogin(countries);
                } else {
                    IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
                        @Override
                        public void onSucess(List<IoTSmart.Country> countries) {
                            // Both callbacks are posted to the main looper before touching the
                            // view model, views or toasts.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    baseViewModel.setCountryList(countries);
                                    setCountryLogin(countries);
                                }
                            });
                        }

                        @Override
                        public void onFail(String s, int i, String s1) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Login stops here, and the user must tap login again.
                                    ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), SeeApplication.getResourcesContext().getResources().getString(R.string.account_get_country_fail));
                                }
                            });
                        }
                    });
                }
                break;
            }
            // arg1 为加载框的标识，65593 用同一标识关闭
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // 登录结果
            case 65538: {
                ((MainAcitivty) mActivity).cancleLoadDialog();
                // The loading dialog is closed with the no-key call, unlike 65593, which closes by
                // key. arg1 0 means success.
                if (msg.arg1 == 0) {
                    // 换了账号登录时清零通知计数
                    String accounts = SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account");
                    // Compares the trimmed typed account with the first entry of the saved list.
                    // An empty saved list skips the reset.
                    if (!TextUtils.isEmpty(accounts) && account != null && !account.get().trim().equals(accounts.split(",")[0])) {
                        SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                    }
                    ((MainAcitivty) mActivity).replaceHomePageFragment();
                } else {
                    // Failure clears the view model's account, then shows the reply's text or a
                    // generic "login" + "failed" message.
                    baseViewModel.clearAccount();
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.login) + mActivity.getResources().getString(R.string.failed));
                    }
                    // 注册页在上面时，登录页切到注册的类型，关闭注册页
                    Fragment fragment = getFragment(R.id.fl);
                    if (fragment instanceof RegisterAccountFragment) {
                        // setType here also clears the account and password fields.
                        setType(((RegisterAccountFragment) fragment).type);
                        removeFragment(fragment);
                    }
                }
                break;
            }
            // 第三方登录失败
            case 65721:
                // A successful reply (arg1 0) is not handled here.
                if (msg.arg1 != 0) {
                    ((MainAcitivty) mActivity).cancleLoadDialog();
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * 手机账号或中文环境用 "CN" 区域，其他用 "USA"；设置完成后登录，加载框标识 65538
     */
    private void setCountryLogin(List<IoTSmart.Country> countries) {
        // For example, a phone account always uses "CN". An email account uses "CN" only when the
        // language helper returns "CN", and "USA" otherwise.
        String domain = (type.get() == PHONE_TYPE || "CN".equals(LanguageUtil.getLanguageToCN_EN2())) ? "CN" : "USA";
        for (IoTSmart.Country c : countries) {
            if (domain.equals(c.domainAbbreviation)) {
                // Logs in from the country callback whatever its result flag is, and returns so
                // the fallback login below does not also run.
                IoTSmart.setCountry(c, new IoTSmart.ICountrySetCallBack() {
                    @Override
                    public void onCountrySet(boolean b) {
                        if (baseViewModel.login(account.get().trim(), password.get())) {
                            handleMessage(Message.obtain(null, 65592, 65538, 0));
                        }
                    }
                });
                return;
            }
        }
        // No country with that abbreviation was found, so it logs in without setting one.
        if (baseViewModel.login(account.get().trim(), password.get())) {
            // A loading dialog is shown only when login() returns true. Its key 65538 is the same
            // value as the login result message.
            handleMessage(Message.obtain(null, 65592, 65538, 0));
        }
    }

    /**
     * Opens the privacy policy in WebViewActivity. The URL from Retrofit first goes through
     * userAgreementAndPrivacyCN_TW.
     */
    public void creatShowWebFragment() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getPrivacyUrl()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Works the same as creatShowWebFragment but for the user agreement URL and title.
     */
    public void creatShowWebFragment2() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getUserAgreementUrl()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Each sub-page is created once and reused. It is added to R.id.fl only when not already
     * added, so repeated taps never stack copies.
     */
    private void creatRegisterTypeSelectionFragment() {
        if (registerTypeSelectionFragment == null) {
            registerTypeSelectionFragment = new RegisterTypeSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(registerTypeSelectionFragment)) {
            addFragment(registerTypeSelectionFragment, R.id.fl, RegisterTypeSelectionFragment.TAG, R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 类型只在添加时设置
     */
    private void creatRegister(int type, IoTSmart.Country country) {
        if (registerAccountFragment == null) {
            registerAccountFragment = new RegisterAccountFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(registerAccountFragment)) {
            registerAccountFragment.setType(type);
            // setCountry is skipped when country is null, as on the phone path from
            // setRegisterType.
            if (country != null) {
                registerAccountFragment.setCountry(country);
            }
            addFragment(registerAccountFragment, R.id.fl, RegisterAccountFragment.TAG);
        }
    }

    private void creatForgetPassword(int type) {
        if (forgotPasswordFragment == null) {
            forgotPasswordFragment = new ForgotPasswordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(forgotPasswordFragment)) {
            // setType is called only when the page is added, not for a page already shown.
            forgotPasswordFragment.setType(type);
            addFragment(forgotPasswordFragment, R.id.fl, ForgotPasswordFragment.TAG);
        }
    }

    private void creatPhoneLoginFragment() {
        if (phoneLoginFragment == null) {
            phoneLoginFragment = new PhoneLoginFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(phoneLoginFragment)) {
            addFragment(phoneLoginFragment, R.id.fl, "PhoneLoginFragment");
        }
    }

    private void creatCountry(int type) {
        if (selectCountryFragment == null) {
            selectCountryFragment = new SelectCountryFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(selectCountryFragment)) {
            selectCountryFragment.setType(type);
            addFragment(selectCountryFragment, R.id.fl, SelectCountryFragment.TAG);
        }
    }

    /**
     * 先关闭类型选择页，再打开下一步：邮箱注册先选国家，手机注册直接打开注册页
     */
    public void setRegisterType(int i) {
        // When setCountry is later called with EMAIL_TYPE and neither code login nor registration
        // is open, it calls creatRegister(EMAIL_TYPE, country).
        mActivity.onBackPressed();
        if (i == EMAIL_TYPE) {
            creatCountry(EMAIL_TYPE);
        } else {
            creatRegister(i, null);
        }
    }

    /**
     * 选择国家的结果：手机验证码登录页在时交给它；注册页已打开时只更新国家，否则按邮箱注册打开注册页
     */
    public void setCountry(int type, IoTSmart.Country country) {
        mActivity.onBackPressed();
        // The code login page gets the country only for PHONE_TYPE. Any other type falls through
        // to the registration checks.
        if (type == PHONE_TYPE && FragmentCheckUtil.fragmentIsAdd(phoneLoginFragment)) {
            phoneLoginFragment.setCountry(country);
        } else if (FragmentCheckUtil.fragmentIsAdd(registerAccountFragment)) {
            registerAccountFragment.setCountry(country);
        } else {
            creatRegister(EMAIL_TYPE, country);
        }
    }

    /**
     * Public entry to the country picker, with the same reuse rules as creatCountry.
     */
    public void showCountry(int type) {
        creatCountry(type);
    }
}
