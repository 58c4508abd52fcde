/*
 * Runs the phone or email sign-up screen. The user asks for a verification code, which starts a
 * countdown on the button label driven by `handler` ticking once per second. Complete then
 * validates the form and calls the view model's `register`. Results come back as LiveDataBus
 * messages in `handleMessage`, which also opens and closes the host's load dialog by calling
 * itself with built messages keyed by request. On a successful registration it sets the chosen
 * IoTSmart country and logs in with the returned account. `setType` must run before `init`. The
 * country comes from the IoTSmart list for phone sign-up, or from `setCountry` for email.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentRegistNewLayoutBinding;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.viewmodel.LoginRegristViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistFragment extends BaseViewModelFragment<LoginRegristViewModel, FragmentRegistNewLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, DialogFragment2.Click {
    public static final String TAG = "RegistFragment";

    /**
     * Seconds left before a new code may be requested; while it is above 0, `getVerificationCode`
     * returns early.
     */
    private int mCountDown;

    /**
     * Stays null until the country list picks one or `setCountry` is called, and `register`
     * refuses to proceed while it is null.
     */
    private ObservableField<IoTSmart.Country> country=new ObservableField<>();

    private ObservableField<String> account, password, verification;
    private ObservableField mType;
    private ObservableField<Boolean> agree, showPassword;
    private String agreePrivacyPolicy;

    /**
     * Set true only when a code request reports `arg1` 0; Complete refuses to register until then,
     * and `init` resets it.
     */
    private boolean isGetCode=false;

    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;
    int type=0;
    /**
     * Countdown loop: each tick post-decrements `mCountDown` and reschedules itself while the old
     * value was positive.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_VERIFICATION_CODE_COUNT_DOWN:
                    // Trace from 120: the first tick compares 120, stores 119 and shows "119s".
                    // The tick that compares 1 shows "0s". The next compares 0, leaves -1 and
                    // restores the default label.
                    if (mCountDown-- > 0) {
                        getViewDataBinding().getVerificationCode.setText(mCountDown+ "s");
                        sendCountDownMSG();
                    } else {
                        getViewDataBinding().getVerificationCode.setText(mActivity.getResources().getString(R.string.get_verification_code));
                    }
                    break;
            }
        }
    };

    void setshowPassword(boolean showPassword) {
        // The observable fields are created in `init`, so before that these setters do nothing.
        if (this.showPassword != null) {
            this.showPassword.set(showPassword);
            this.showPassword.notifyChange();
        }
    }

    public void setCountry(IoTSmart.Country country) {
        this.country.set(country);
        this.country.notifyChange();
    }

    void setAgree(boolean agree) {
        if (this.agree != null) {
            this.agree.set(agree);
            this.agree.notifyChange();
        }
    }
    private void getCountryList() {
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> countryList) {
                // Takes the first entry whose abbreviation matches: "NP" for one particular
                // application id and "CN" otherwise. If nothing matches, `country` is left as it
                // was.
                for (IoTSmart.Country country : countryList) {
                    if(MyApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.enz.startupsprov2")){
                        if ("NP".equals(country.domainAbbreviation)) {
                            setCountry(country);
                            break;
                        }
                    }else {
                        if ("CN".equals(country.domainAbbreviation)) {
                            setCountry(country);
                            break;
                        }
                    }

                }
            }

            @Override
            public void onFail(String code, int error, String msg) {
                // Dialog type 0 makes `selectTrue(0)` retry this lookup when the user confirms.
                creatSureCancleDialog(mActivity.getResources().getString(R.string.account_get_country_fail) + mActivity.getResources().getString(R.string.is_retry), 0);
            }
        });
    }

    private void sendCountDownMSG()
    {
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clears the inputs after the view's saved state has been restored, so earlier entries are
        // not shown again.
        getViewDataBinding().loginName.setText("");
        getViewDataBinding().loginPassword.setText("");
        getViewDataBinding().verificationCode.setText("");
    }

    @Override
    public int getLayoutId() {
        return  R.layout.fragment_regist_new_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Using the parent fragment as owner means this view model instance is shared with
        // anything else using that parent as its store owner.
        return getParentFragment();
    }

    @Override
    public Class<LoginRegristViewModel> getModelClass() {
        return LoginRegristViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 65540:
                    if (msg.arg1 == 0) {
                        try {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.register)+ MyApplication.getResourcesContext().getResources().getString(R.string.success));
                            // The account to log in with is taken from the JSON reply rather than
                            // from the input field, and a malformed reply goes to the catch, which
                            // only closes the register dialog.
                            String account = new JSONObject((String) msg.obj).getString("account");
                            String pas = password.get();
                            // The country-set result is ignored; login starts right after, without
                            // waiting for the callback.
                            IoTSmart.setCountry(country.get(), new IoTSmart.ICountrySetCallBack() {
                                @Override
                                public void onCountrySet(boolean b) {

                                }
                            });
                            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pas)) {
                                // A true return means a login request was sent, so a load dialog
                                // keyed 65538 is opened for its reply.
                                if (baseViewModel.login(account, pas)) {
                                    handleMessage(Message.obtain(null, 65592, 65538, 0));
                                }
                            }
                        } catch (JSONException e) {
                            handleMessage(Message.obtain(null, 65593, 65540, 0));
                            e.printStackTrace();
                        }
                    } else {
                        // On failure the register dialog is closed, and the message object is
                        // shown when it is a String.
                        handleMessage(Message.obtain(null, 65593, 65540, 0));
                        if (msg.obj instanceof String) {
                            ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                        }
                    }
                    break;
                case 65592:
                    ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                    break;

                case 65539:
                    // The code-request dialog is closed for every outcome before the result is
                    // checked.
                    handleMessage(Message.obtain(null, 65593, 65539, 0));
                    // On failure during a countdown, pending ticks are dropped and `mCountDown` is
                    // set to 0. An immediate tick then sees 0, restores the label and allows a new
                    // request.
                    if(msg.arg1 ==1&&mCountDown!=0){
                        handler.removeCallbacksAndMessages(null);
                        mCountDown=0;
                        handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);
                        if(msg.obj instanceof String){
                            ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                        }
                    }else if(msg.arg1 ==0){
                        isGetCode=true;
                        if(msg.obj instanceof String){
                            ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                        }
                    }
                    break;
                case 65593:
                    ((HomeAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                    break;

            }

        return false;
    }

    /**
     * Shows a 260 by 160 dp confirm dialog inside `R.id.fl`, with this fragment receiving the
     * answer in `selectTrue`.
     */
    public void creatSureCancleDialog(String msg, int type) {
        DialogFragment2 dialogFragment = new DialogFragment2();
        int[] sizes = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        dialogFragment.setInit("", new SpannableString(msg), sizes, true, false, false, this, type);
        addNoAnimFragment(dialogFragment, R.id.fl, DialogFragment2.TAG);
    }


    @Override
    public void onDestroyView() {
        // Undoes the blue status bar set in `init` for email sign-up.
        if (type == LoginNewFragment.EMAIL_TYPE) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        }
        hideSoftInput();
        // Drops pending countdown ticks so none touch the binding after the view is gone.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }


    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        isGetCode=false;
        mCountDown = 0;
        // Fresh observable fields are created on each view creation and bound below, so earlier
        // input does not carry over.
        account = new ObservableField<>("");
        password = new ObservableField<>("");
        verification = new ObservableField<>("");
        agree = new ObservableField<>(false);
        //注册页面的类型
        mType = new ObservableField<>(type);
        showPassword = new ObservableField<>(false);

        getViewDataBinding().setType(mType);
        getViewDataBinding().setAccount(account);
        getViewDataBinding().setPassword(password);
        getViewDataBinding().setShowPassword(showPassword);
        getViewDataBinding().setVerification(verification);
        getViewDataBinding().setAgree(agree);
        getViewDataBinding().setCountry(country);
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().showHidePassword.setOnClickListener(this);
        getViewDataBinding().getVerificationCode.setOnClickListener(this);
        getViewDataBinding().complete.setOnClickListener(this);
        getViewDataBinding().agreeIm.setOnClickListener(this);
        getViewDataBinding().country.setOnClickListener(this);

        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy);
        String privacyPolicy = mActivity.getResources().getString(R.string.privacy_policy);
        String userAgreement =  mActivity.getResources().getString(R.string.user_agreement);
        // The index of "%d" is taken on the template before either replacement, so the
        // user-agreement span lines up only if "%d" comes before "%s".
        int index = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", userAgreement);
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", privacyPolicy);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The first span opens the user agreement page; the second opens the privacy
                // policy page.
                creatShowWebFragment2();
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment();
            }
        };
        SpannableString stringSpan1 = new SpannableString(agreePrivacyPolicy);
        // For example, with "%d" at index 6, the user-agreement text covers 6 to 6 + its length. A
        // template without "%d" gives index -1, and `setSpan` would throw.
        stringSpan1.setSpan(clickableSpan1, index, index + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringSpan1 = SpanUtil.getSpannableStringColor(stringSpan1, index, index + userAgreement.length(), R.color.base_blue);
        // The privacy span covers the last `privacyPolicy.length()` characters, which matches the
        // text only when "%s" ends the template.
        stringSpan1.setSpan(clickableSpan2, agreePrivacyPolicy.length() - privacyPolicy.length(), agreePrivacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringSpan1 = SpanUtil.getSpannableStringColor(stringSpan1, agreePrivacyPolicy.length() - privacyPolicy.length(), agreePrivacyPolicy.length(), R.color.base_blue);
        getViewDataBinding().agree.setText(stringSpan1);
        // `LinkMovementMethod` is what makes the ClickableSpans respond to taps.
        getViewDataBinding().agree.setMovementMethod(LinkMovementMethod.getInstance());

        if (type == LoginNewFragment.PHONE_TYPE) {
            // Phone sign-up picks its country from the IoTSmart list; email sign-up waits for the
            // user's pick.
            getCountryList();
        } else if (type == LoginNewFragment.EMAIL_TYPE) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        }
    }

    public  void creatShowWebFragment() {
        // Opens `WebActivity` with page type 2, the privacy policy title and its URL passed
        // through `Utils.userAgreementAndPrivacyCN_TW`.
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putInt("type", 2);
        b.putString("title", getResources().getString(R.string.privacy_policy));
        b.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL));
        intent.putExtras(b);
        intent.setClass(mActivity, WebActivity.class);
        mActivity.startActivity(intent);
    }

    public void creatShowWebFragment2() {
        // Same as `creatShowWebFragment`, but for the user agreement title and URL.
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putInt("type", 2);
        b.putString("title", getResources().getString(R.string.user_agreement));
        b.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        intent.putExtras(b);
        intent.setClass(mActivity, WebActivity.class);
        mActivity.startActivity(intent);
    }


    @Override
    public boolean onBackPressed() {
        // A dialog shown in `R.id.fl` is closed first and the back press is consumed; otherwise
        // the host handles it.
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
            case R.id.show_hidePassword:
                setshowPassword(!showPassword.get());
                if (showPassword.get()) {
                    getViewDataBinding().loginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    getViewDataBinding().loginPassword.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Keeps the cursor at the end of the password after the input type changes.
                getViewDataBinding().loginPassword.setSelection(password.get().length());
                break;
            case R.id.get_verification_code:
                getVerificationCode();
                break;
            case R.id.complete:
                // Registration needs a successful code request first; only the code-request
                // handler sets this flag.
                if(isGetCode){
                    register();
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.get_the_captcha_first));
                }

                break;
            case R.id.agree_im:
                setAgree(!agree.get());
                break;
            case R.id.country:
                // Phone sign-up has no country choice and only shows a toast; email sign-up opens
                // the parent `LoginNewFragment`'s country picker.
                if(type == LoginNewFragment.PHONE_TYPE){
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.mobile_phone_registration_only_china));
                }else{
                    Fragment fragment = getParentFragment();
                    if(fragment instanceof LoginNewFragment){
                        ((LoginNewFragment)fragment).showCountry();
                    }
                }

                break;
        }
    }

    private void register() {
        // Checks run in order: agreement, field validation, country. The first failure shows a
        // toast and stops.
        if (!agree.get()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.user_agreement_not_agreed));
            return;
        }
        String accountS = account.get().trim();
        String passwordS = password.get().trim();
        String verificationS = verification.get().trim();
        String checkResult = checkLoginInfo(accountS, passwordS, verificationS);
        if (TextUtils.isEmpty(checkResult)) {
            // Without a country (email: none picked yet; phone: list not loaded) Complete only hints.
            if (country.get() == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(type == LoginNewFragment.EMAIL_TYPE ? R.string.please_select_country : R.string.account_get_country_fail));
                return;
            }
            // A true return means the request was sent; the load dialog keyed 65540 is closed by
            // the register branch of `handleMessage`.
            if(baseViewModel.register(accountS, passwordS, verificationS,country.get().domainAbbreviation)){
                handleMessage(Message.obtain(null, 65592, 65540, 0));
            }

        } else {
            ToastUtils.getToastUtils().showToast(mActivity, checkResult);
        }
    }

    /**
     * Returns the first failing rule's message, or "" when all pass. Passwords must be 6 to 16
     * characters after trimming, so 5 fails and 16 passes. A true result from the phone or email
     * check is treated as an invalid account.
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
        }
        else if(type == LoginNewFragment.PHONE_TYPE&&Utils.checkAccountPhone(account)){
            return mActivity.getResources().getString(R.string.please_enter_phone);
        } else if(type == LoginNewFragment.EMAIL_TYPE&&Utils.checkAccountEmail(account)){
            return mActivity.getResources().getString(R.string.please_enter_email_address);
        }

        return "";
    }


    private void getVerificationCode() {
        String account1 = account.get().trim();
        // Format is checked before the countdown, so a bad account is reported even during a
        // countdown.
        if (type == LoginNewFragment.PHONE_TYPE&&Utils.checkAccountPhone(account1)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_phone));
            return;
        }
        if(type == LoginNewFragment.EMAIL_TYPE&&Utils.checkAccountEmail(account1)){
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.please_enter_email_address));
            return;
        }
        if(mCountDown>0){
            return;
        }
        if (!TextUtils.isEmpty(account1)) {
            if(baseViewModel.getVerificationCodeForRegister(account1)){
                handleMessage(Message.obtain(null, 65592, 65539, 0));
                // The first tick fires one second later and shows "119s". The label returns to
                // normal about 121 seconds after the request, when `mCountDown` ends at -1.
                mCountDown = 120;
                sendCountDownMSG();
            }else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
            }

        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
        }
    }


    /**
     * `init` reads `type` for the bound page type, the country lookup and the status color, so
     * this must be set before the view is created.
     */
    public void setType(int type) {
        this.type = type;
    }


    @Override
    public void selectTrue(int index) {
        // Only index 0, the country-list failure dialog, triggers a retry.
        if(index==0){
            getCountryList();
        }
    }
}
