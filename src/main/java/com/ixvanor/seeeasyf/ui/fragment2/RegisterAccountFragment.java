/*
 * Runs phone or email sign-up: the user asks for a verification code, enters a password, accepts
 * the privacy terms and taps complete, and on success the same credentials are used to log in.
 * Clicks go to onSingleClick, which starts view model requests and opens a loading dialog keyed by
 * a request code. Results come back through handleMessage from LiveDataBusController, which closes
 * the matching dialog and acts on arg1. A main-looper handler drives the code button's countdown
 * using mCountDown, which getVerificationCode and the result handler also read. setType must be
 * called before init.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.RegisterAccountLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.viewmodel.AccountPasswordViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 注册页（手机或邮箱）：取验证码（120 秒倒计时）、填密码、同意协议后注册，注册成功后用这个账号密码登录。
 * 还没同意协议时点完成，先在 R.id.fl 中显示 RegisterAgreePrivacyFragment，同意后接着注册。
 * setType 要在 init 之前调用；view model 与上层 LoginFragment 共用，登录结果由 LoginFragment 处理
 */
public class RegisterAccountFragment extends BaseViewModelFragment<AccountPasswordViewModel, RegisterAccountLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "RegisterAccountFragment";
    /**
     * The only message what value the countdown handler responds to; it is sent by
     * sendCountDownMSG and by the failure branch in handleMessage.
     */
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;
    /**
     * 验证码按钮剩余秒数，大于 0 时不能再取
     */
    private int mCountDown;
    /**
     * Not recreated in init, so a country set through setCountry before or after the view exists
     * is kept; it stays null until the user picks one or getCountryList finds the CN entry.
     */
    private ObservableField<IoTSmart.Country> country = new ObservableField<>();
    private ObservableField<String> account, password, verification;
    private ObservableField<Integer> mType;
    private ObservableField<Boolean> agree, showPassword;
    /**
     * Set only by a successful code result (arg1 == 0); complete refuses to register while it is
     * false, and init resets it.
     */
    private boolean isGetCode = false;
    /**
     * Read by init, checkLoginInfo, getVerificationCode and showCountry; it only reaches the
     * binding through mType when init runs.
     */
    int type = LoginFragment.PHONE_TYPE;
    private RegisterAgreePrivacyFragment mRegisterAgreePrivacyFragment;

    /**
     * Each tick lowers mCountDown by one and reschedules itself, so a count of 120 shows 119s,
     * 118s and so on one second apart. At 1 it shows 0s, and the next tick leaves mCountDown at -1
     * and restores the button label. The binding check stops ticks from touching a destroyed view.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_VERIFICATION_CODE_COUNT_DOWN && getViewDataBinding() != null) {
                // Post-decrement: the comparison uses the old value, so a start value of 0 goes
                // straight to the label branch and leaves mCountDown at -1, which
                // getVerificationCode still accepts because it only blocks values above 0.
                if (mCountDown-- > 0) {
                    getViewDataBinding().getVerificationCode.setText(mCountDown + "s");
                    sendCountDownMSG();
                } else {
                    getViewDataBinding().getVerificationCode.setText(mActivity.getResources().getString(R.string.get_verification_code));
                }
            }
        }
    };

    public void setType(int type) {
        this.type = type;
    }

    /**
     * notifyChange forces the binding to refresh even when the same Country object is set again.
     */
    public void setCountry(IoTSmart.Country country) {
        this.country.set(country);
        this.country.notifyChange();
    }

    /**
     * The observable fields are created in init, so a call made before init is ignored rather than
     * failing.
     */
    void setAgree(boolean agree) {
        if (this.agree != null) {
            this.agree.set(agree);
            this.agree.notifyChange();
        }
    }

    void setshowPassword(boolean showPassword) {
        if (this.showPassword != null) {
            this.showPassword.set(showPassword);
            this.showPassword.notifyChange();
        }
    }

    private void sendCountDownMSG() {
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_account_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The view model comes from the parent fragment's store, so the parent receives the login
        // started here and sees the same view model state.
        return getParentFragment();
    }

    @Override
    public Class<AccountPasswordViewModel> getModelClass() {
        return AccountPasswordViewModel.class;
    }

    @Override
    protected void init() {
        // Registering under TAG routes register and verification results to handleMessage; the
        // registration is removed in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        isGetCode = false;
        mCountDown = 0;
        account = new ObservableField<>("");
        password = new ObservableField<>("");
        verification = new ObservableField<>("");
        agree = new ObservableField<>(false);
        showPassword = new ObservableField<>(false);
        // Captures type once, so setType called after init changes validation but not what the
        // layout shows.
        mType = new ObservableField<>(type);
        getViewDataBinding().setType(mType);
        getViewDataBinding().setAccount(account);
        getViewDataBinding().setPassword(password);
        getViewDataBinding().setVerification(verification);
        getViewDataBinding().setShowPassword(showPassword);
        getViewDataBinding().setAgree(agree);
        getViewDataBinding().setCountry(country);
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().showHidePassword.setOnClickListener(this);
        getViewDataBinding().getVerificationCode.setOnClickListener(this);
        getViewDataBinding().complete.setOnClickListener(this);
        getViewDataBinding().agreeIm.setOnClickListener(this);
        getViewDataBinding().country.setOnClickListener(this);
        getViewDataBinding().countryCode.setOnClickListener(this);
        // 手机注册默认中国；邮箱注册的国家由选择国家页给出
        if (country.get() == null) {
            getCountryList();
        }
    }

    private void getCountryList() {
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> countryList) {
                for (IoTSmart.Country c : countryList) {
                    // Only the CN entry is used as a default; the loop stops at the first match.
                    if ("CN".equals(c.domainAbbreviation)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the main thread because the user may have
                                // chosen a country while the list request was running.
                                if (country.get() == null) {
                                    setCountry(c);
                                }
                            }
                        });
                        break;
                    }
                }
            }

            @Override
            public void onFail(String s, int i, String s1) {
                // On failure country stays null; getVerificationCode then sends empty code and ISO
                // values and register falls back to CN.
                ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), SeeApplication.getResourcesContext().getResources().getString(R.string.account_get_country_fail));
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 注册结果：成功后用注册的账号和输入的密码登录（结果走 LoginFragment）
            case 65540:
                // Closes the loading dialog that register opened under key 65540, whatever the
                // outcome.
                handleMessage(Message.obtain(null, 65593, 65540, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), mActivity.getResources().getString(R.string.register) + mActivity.getResources().getString(R.string.success));
                    try {
                        // The account comes from the result JSON, while the password is the
                        // field's untrimmed text; a missing key or bad JSON skips login and only
                        // prints the stack trace.
                        String acc = new JSONObject((String) msg.obj).getString("account");
                        String pas = password.get();
                        if (!TextUtils.isEmpty(acc) && !TextUtils.isEmpty(pas)) {
                            // The loading dialog keyed 65538 opens only if the view model accepted
                            // the login request; the result goes to LoginFragment through the
                            // shared view model.
                            if (baseViewModel.login(acc, pas)) {
                                handleMessage(Message.obtain(null, 65592, 65538, 0));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (msg.obj instanceof String) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            // 验证码结果
            case 65539:
                handleMessage(Message.obtain(null, 65593, 65539, 0));
                // A failure that arrives while the countdown runs cancels pending ticks, sets the
                // count to 0 and sends one immediate tick. That tick leaves the count at -1 and
                // restores the label, so the user can ask again right away.
                if (msg.arg1 == 1 && mCountDown != 0) {
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                } else if (msg.arg1 == 0) {
                    // 取到验证码后才能完成注册
                    isGetCode = true;
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // 返回前台时不显示之前输入的内容
        getViewDataBinding().loginName.setText("");
        getViewDataBinding().loginPassword.setText("");
        getViewDataBinding().verificationCode.setText("");
    }

    @Override
    public void onDestroyView() {
        hideSoftInput();
        // Drops queued countdown ticks so none arrive after the view is gone.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // R.id.fl hosts the privacy agreement overlay added by register; back closes that overlay
        // first and is consumed instead of leaving the page.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.show_hide_password:
                // Flips the flag first, then picks the input type from the new value: plain text
                // when shown, password variation when hidden.
                setshowPassword(!showPassword.get());
                if (showPassword.get()) {
                    getViewDataBinding().loginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    getViewDataBinding().loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type resets the cursor, so it is moved back to the end of the
                // current password text.
                getViewDataBinding().loginPassword.setSelection(password.get().length());
                break;
            case R.id.get_verification_code:
                getVerificationCode();
                break;
            case R.id.complete:
                // Registration is blocked until a verification code request has succeeded at least
                // once.
                if (isGetCode) {
                    register();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.get_verification_code));
                }
                break;
            case R.id.agree_im:
                setAgree(!agree.get());
                break;
            case R.id.country:
            case R.id.country_code:
                // Country selection is owned by LoginFragment; if the parent is another type the
                // click does nothing.
                Fragment fragment = getParentFragment();
                if (fragment instanceof LoginFragment) {
                    ((LoginFragment) fragment).showCountry(type);
                }
                break;
        }
    }

    /**
     * RegisterAgreePrivacyFragment 点同意
     */
    public void argee() {
        // agree must be true before register runs, otherwise register would show the agreement
        // overlay again instead of submitting.
        setAgree(true);
        removeNoAnimFragment(RegisterAgreePrivacyFragment.TAG);
        register();
    }

    private void register() {
        // Without agreement the overlay is shown and registration stops here; the instance is
        // reused and not added a second time while it is still attached.
        if (!agree.get()) {
            if (mRegisterAgreePrivacyFragment == null) {
                mRegisterAgreePrivacyFragment = new RegisterAgreePrivacyFragment();
            }
            if (!FragmentCheckUtil.fragmentIsAdd(mRegisterAgreePrivacyFragment)) {
                addNoAnimFragment(mRegisterAgreePrivacyFragment, R.id.fl, RegisterAgreePrivacyFragment.TAG);
            }
            return;
        }
        // Input is trimmed before validation and submission, so " abc123 " is sent as "abc123".
        String accountS = account.get().trim();
        String passwordS = password.get().trim();
        String verificationS = verification.get().trim();
        String checkResult = checkLoginInfo(accountS, passwordS, verificationS);
        if (TextUtils.isEmpty(checkResult)) {
            // With no country chosen the identify type defaults to CN.
            String identifyType = country.get() != null ? country.get().domainAbbreviation : "CN";
            if (baseViewModel.register(accountS, passwordS, verificationS, identifyType, StringConstantResource.PACKAGE_NAME)) {
                // The dialog key 65540 matches the register result code, so the result branch in
                // handleMessage closes it.
                handleMessage(Message.obtain(null, 65592, 65540, 0));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, checkResult);
        }
    }

    /**
     * Returns an empty string when all checks pass, otherwise the message for the first failed
     * check in this order: account, password presence, password length, code, then account format.
     * For example, password "12345" has 5 characters, which is below 6, so it returns
     * password_formal_error even if the code is empty.
     */
    private String checkLoginInfo(String account, String password, String verification) {
        if (TextUtils.isEmpty(account)) {
            return mActivity.getResources().getString(R.string.account_cannot_empty);
        } else if (TextUtils.isEmpty(password)) {
            return mActivity.getResources().getString(R.string.password_cannot_empty);
        } else if (password.length() < 6 || password.length() > 16) {
            return mActivity.getResources().getString(R.string.password_formal_error);
        } else if (TextUtils.isEmpty(verification)) {
            return mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        } else if (type == LoginFragment.PHONE_TYPE && Utils.checkAccountPhone(account)) {
            return mActivity.getResources().getString(R.string.please_enter_phone);
        } else if (type == LoginFragment.EMAIL_TYPE && Utils.checkAccountEmail(account)) {
            return mActivity.getResources().getString(R.string.please_enter_email_address);
        }
        return "";
    }

    private void getVerificationCode() {
        String acc = account.get().trim();
        // The format checks run before the countdown and empty checks, so an invalid account
        // always shows its format message first.
        if (type == LoginFragment.PHONE_TYPE && Utils.checkAccountPhone(acc)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_phone));
            return;
        }
        if (type == LoginFragment.EMAIL_TYPE && Utils.checkAccountEmail(acc)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_email_address));
            return;
        }
        // Blocks repeat requests while the countdown shows remaining seconds.
        if (mCountDown > 0) {
            return;
        }
        if (TextUtils.isEmpty(acc)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
            return;
        }
        // Without a country, empty strings are sent for both the dialing code and the ISO
        // abbreviation.
        String code = country.get() != null ? country.get().code : "";
        String iso = country.get() != null ? country.get().domainAbbreviation : "";
        if (baseViewModel.getVerificationCodeForRegister(acc, code, iso)) {
            handleMessage(Message.obtain(null, 65592, 65539, 0));
            // The 120 second countdown starts as soon as the request is accepted, before any
            // result arrives; a failure result shortens it through handleMessage.
            mCountDown = 120;
            sendCountDownMSG();
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
        }
    }
}
