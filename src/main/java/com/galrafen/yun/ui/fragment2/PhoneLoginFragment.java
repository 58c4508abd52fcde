/*
 * Runs the phone-number login screen inside a parent login fragment: the user picks a country,
 * requests a verification code, accepts the agreement and logs in through the shared
 * AccountPasswordViewModel. Text fields are bound through ObservableFields. Clicks go through
 * onSingleClick to getVerificationCode, register or the parent LoginFragment's country picker.
 * handleMessage drives the loading dialog and ends the 120-second resend countdown early when told
 * to. The country list is fetched from IoTSmart in init; on failure a dialog offers a locally
 * built list through selectTrue. The countdown state in mCountDown and the handler is cleared in
 * onDestroyView, together with the bus registration made in init.
 */
package com.galrafen.yun.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.PhoneLoginLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.WebViewActivity;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.viewmodel.AccountPasswordViewModel;

import java.util.List;

public class PhoneLoginFragment extends BaseViewModelFragment<AccountPasswordViewModel, PhoneLoginLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment2.Click, ContextDlogFragment4.Click {
    /**
     * Key for registering and unregistering with LiveDataBusController; init and onDestroyView
     * must use the same string for the pair to match.
     */
    public static final String TAG = "RegisterAccountFragment";
    /**
     * Created at construction rather than in init, so setCountry works even before the view
     * exists. It holds nothing until a country is chosen or initCountry matches one, and register
     * and getVerificationCode refuse to go on while it is empty.
     */
    private ObservableField<IoTSmart.Country> country = new ObservableField<>();
    private ObservableField<String> account;
    private ObservableField<Boolean> agree;
    private ObservableField<String> verification;
    private String agreePrivacyPolicy;
    /**
     * Seconds left before another code may be requested; any value above zero makes
     * getVerificationCode return at once, and the handler counts it down once per second.
     */
    private int mCountDown;
    /**
     * Fallback country list filled by selectTrue from Utils.getCountryList; the failure path of
     * getCountryList uses it when set, and onDestroyView clears it.
     */
    List<IoTSmart.Country> mLocationList;
    /**
     * One reusable instance of the country-failure dialog, created lazily so repeated failures do
     * not stack dialogs.
     */
    private ContextDlogFragment4 getCountry;
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;

    @Override
    public int getLayoutId() {
        return R.layout.phone_login_layout;
    }

    @Override
    public Class<AccountPasswordViewModel> getModelClass() {
        return AccountPasswordViewModel.class;
    }

    /**
     * Scopes the view model to the parent fragment, so this screen shares its
     * AccountPasswordViewModel with other fragments that request it from the same parent.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return getParentFragment();
    }

    /**
     * Each tick tests mCountDown before decrementing it, shows the new value and reposts itself a
     * second later. Starting from 120 the button shows 119s, 118s and so on down to 0s; the next
     * tick finds 0, leaves mCountDown at -1 and restores the original label.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_VERIFICATION_CODE_COUNT_DOWN) {
                if (mCountDown-- > 0) {
                    getViewDataBinding().getVerificationCode.setText(mCountDown + "s");
                    sendCountDownMSG();
                } else {
                    getViewDataBinding().getVerificationCode.setText(mActivity.getResources().getString(R.string.get_verification_code));
                }
            }
        }
    };

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Reset so a newly created view can request a code right away.
        mCountDown = 0;
        account = new ObservableField<>("");
        verification = new ObservableField<>("");
        agree = new ObservableField<>(false);
        getViewDataBinding().setAccount(account);
        getViewDataBinding().setVerification(verification);
        getViewDataBinding().setAgree(agree);
        getViewDataBinding().setCountry(country);
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().getVerificationCode.setOnClickListener(this);
        getViewDataBinding().complete.setOnClickListener(this);
        getViewDataBinding().agreeIm.setOnClickListener(this);
        getViewDataBinding().country.setOnClickListener(this);
        getViewDataBinding().countryCode.setOnClickListener(this);
        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy);
        String privacyPolicy = mActivity.getResources().getString(R.string.privacy_policy);
        String userAgreement = mActivity.getResources().getString(R.string.user_agreement);
        // The user-agreement span start is taken from the template before any replacement, so the
        // template must contain %d, placed before %s, or replacing %s would shift it. Example:
        // template "Agree %d and %s" with "Terms" and "Privacy" gives findex1 6 and "Agree Terms
        // and Privacy", so Terms covers 6 to 11.
        int findex1 = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", userAgreement);
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", privacyPolicy);
        ClickableSpan clickableSpanagree = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment2();
            }
        };
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment();
            }
        };
        SpannableString speSingn = new SpannableString(agreePrivacyPolicy);
        speSingn.setSpan(clickableSpanagree, findex1, findex1 + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpanUtil.getSpannableStringColor(speSingn, findex1, findex1 + userAgreement.length(), R.color.base_blue);
        // The privacy-policy span covers the last privacyPolicy.length() characters, which relies
        // on %s ending the template; in the example above that is 23 minus 7, so 16 to 23.
        speSingn.setSpan(clickableSpanPrivacy, agreePrivacyPolicy.length() - privacyPolicy.length(), agreePrivacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpanUtil.getSpannableStringColor(speSingn, agreePrivacyPolicy.length() - privacyPolicy.length(), agreePrivacyPolicy.length(), R.color.base_blue);
        getViewDataBinding().agree.setText(speSingn);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the links
        // show coloured but do nothing.
        getViewDataBinding().agree.setMovementMethod(LinkMovementMethod.getInstance());
        getCountryList();
    }

    /**
     * Asks IoTSmart for the country list, and on success picks a default country. On failure it
     * falls back to mLocationList if selectTrue has filled it, otherwise it shows the retry dialog
     * with showType 0, which selectTrue answers.
     */
    private void getCountryList() {
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> countryList) {
                initCountry(countryList);
            }

            @Override
            public void onFail(String method, int code, String error) {
                if (mLocationList != null) {
                    initCountry(mLocationList);
                } else {
                    creatSureCancleDialog4(mActivity.getResources().getString(R.string.account_get_country_fail), 0);
                }
            }
        });
    }

    /**
     * Picks the first country whose domainAbbreviation is "NP" when the application_id resource
     * equals "com.enz.startupsprov2", and "CN" otherwise. If no entry matches, country stays empty
     * and later actions show the country-failure toast.
     */
    private void initCountry(List<IoTSmart.Country> countryList) {
        for (IoTSmart.Country country : countryList) {
            if (SeeApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.enz.startupsprov2")) {
                if ("NP".equals(country.domainAbbreviation)) {
                    setCountry(country);
                    break;
                }
            } else {
                if ("CN".equals(country.domainAbbreviation)) {
                    setCountry(country);
                    break;
                }
            }
        }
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
            case R.id.get_verification_code:
                getVerificationCode();
                break;
            case R.id.agree_im:
                // Toggles the agreement flag; register refuses to proceed until it is true.
                setAgree(!agree.get());
                break;
            case R.id.complete:
                register();
                break;
            case R.id.country:
            case R.id.country_code:
                // The country picker belongs to the parent; nothing happens when the parent is not
                // a LoginFragment.
                Fragment fragment = getParentFragment();
                if (fragment instanceof LoginFragment)
                    ((LoginFragment) fragment).showCountry(LoginFragment.PHONE_TYPE);
                break;
        }
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Clears the phone and code text views after state restoration, so text the framework
        // saved is not shown again.
        super.onViewStateRestored(savedInstanceState);
        getViewDataBinding().loginName.setText("");
        getViewDataBinding().verificationCode.setText("");
    }

    /**
     * Checks in this order: agreement accepted, fields valid through checkLoginInfo, then a chosen
     * country. When loginForPhone returns true, a loading dialog tagged 65540 is shown; case 65540
     * in handleMessage hides it for a non-zero result.
     */
    private void register() {
        if (!agree.get()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.user_agreement_not_agreed));
            return;
        }
        String account = this.account.get().trim();
        String password = this.verification.get().trim();
        String temp = checkLoginInfo(account, password);
        if (TextUtils.isEmpty(temp)) {
            if (country.get() == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_get_country_fail));
                return;
            }
            if (baseViewModel.loginForPhone(account, password, country.get().code, country.get().domainAbbreviation)) {
                handleMessage(Message.obtain(null, 65592, 65540, 0));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, temp);
        }
    }

    /**
     * Returns an empty string when the input passes. Otherwise it returns the first problem, in
     * the order empty account, empty code, then a true result from Utils.checkAccountPhone;
     * register toasts any non-empty result.
     */
    private String checkLoginInfo(String account, String password) {
        String str = "";
        if (TextUtils.isEmpty(account)) {
            str = mActivity.getResources().getString(R.string.account_cannot_empty);
        } else if (TextUtils.isEmpty(password)) {
            str = mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        } else if (Utils.checkAccountPhone(account)) {
            str = mActivity.getResources().getString(R.string.please_enter_phone);
        }
        return str;
    }

    /**
     * The format check runs before the countdown and emptiness checks, so an empty account first
     * gets whatever Utils.checkAccountPhone decides for it. While mCountDown is above zero the
     * request is ignored. On acceptance a loading dialog tagged 65539 appears and the countdown
     * starts at 120; a false return shows the unknown-error toast instead.
     */
    private void getVerificationCode() {
        String account = this.account.get().trim();
        if (Utils.checkAccountPhone(account)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_phone));
            return;
        }
        if (mCountDown > 0)
            return;
        if (!TextUtils.isEmpty(account)) {
            if (this.country.get() == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_get_country_fail));
                return;
            }
            if (baseViewModel.getVerificationCodeForLogin(account, this.country.get().code, this.country.get().domainAbbreviation)) {
                handleMessage(Message.obtain(null, 65592, 65539, 0));
                mCountDown = 120;
                sendCountDownMSG();
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
        }
    }



    /**
     * The null check covers calls made before init, since agree is only created there.
     */
    void setAgree(boolean agree) {
        if (this.agree != null) {
            this.agree.set(agree);
            this.agree.notifyChange();
        }
    }

    /**
     * notifyChange after set makes bound views refresh even when the same Country object is set
     * again, because ObservableField.set skips notification when the reference is unchanged.
     */
    public void setCountry(IoTSmart.Country country) {
        this.country.set(country);
        this.country.notifyChange();
    }

    /**
     * One tick per second; the handler schedules each following tick itself until the count runs
     * out.
     */
    private void sendCountDownMSG() {
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // show the loading dialog
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            // hide the loading dialog
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // result of requesting the verification code
            case 65539:
                // Each verification-code result first hides the loading dialog tagged 65539. An
                // arg1 of 1 ends the countdown early: pending ticks are dropped and mCountDown is
                // set to 0. One immediate tick then restores the label and leaves mCountDown at
                // -1, so the user can ask again. An arg1 of 0 only shows the message text.
                handleMessage(Message.obtain(null, 65593, 65539, 0));
                if (msg.arg1 != 1) {
                    if (msg.arg1 == 0 && msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                } else {
                    if (mCountDown != 0) {
                        handler.removeCallbacksAndMessages(null);
                        mCountDown = 0;
                        handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);
                        if (msg.obj instanceof String) {
                            ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                        }
                    }
                }
                break;
            // result of the phone login
            case 65540:
                // An arg1 of 0 shows a loading dialog tagged 0; any other value hides the dialog
                // tagged 65540 and shows msg.obj when it is a String.
                if (msg.arg1 != 0) {
                    handleMessage(Message.obtain(null, 65593, 65540, 0));
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                } else {
                    ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                }
                break;
        }
        // Returns false whichever case ran.
        return false;
    }

    @Override
    public void onDestroyView() {
        hideSoftInput();
        mLocationList = null;
        // Pending countdown ticks are removed here, since a late tick would touch the binding of a
        // destroyed view.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void selectFalse(int showType) {

    }

    @Override
    public void selectTrue(int showType) {
        // showType 0 is the country-failure dialog from getCountryList. Confirming loads the local
        // list before retrying, so the retry's failure path can fall back to it.
        if (showType == 0) {
            mLocationList = Utils.getCountryList(mActivity);
            getCountryList();
            mActivity.onBackPressed();
        }
    }

    /**
     * Builds a ContextDlogFragment2 with an empty title, the given text, sizes from dp_260 and
     * dp_160 and this fragment as its click callback, then adds it into R.id.fl.
     */
    public void creatSureCancleDialog(String title, int showType) {
        ContextDlogFragment2 dlogFragment = new ContextDlogFragment2();
        SpannableString spannableString = new SpannableString(title);
        int[] ints = new int[2];
        ints[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        ints[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
        dlogFragment.setInit("", spannableString, ints, true, false, false, PhoneLoginFragment.this, showType);
        addNoAnimFragment(dlogFragment, R.id.fl, ContextDlogFragment2.TAG);
    }

    /**
     * Unlike creatSureCancleDialog, reuses one instance and skips adding it when FragmentCheckUtil
     * reports it is already added, so repeated failures show a single dialog.
     */
    public void creatSureCancleDialog4(String title, int showType) {
        if (getCountry == null)
            getCountry = new ContextDlogFragment4();
        if (!FragmentCheckUtil.fragmentIsAdd(getCountry)) {
            SpannableString spannableString = new SpannableString(title);
            int[] ints = new int[2];
            ints[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
            ints[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
            getCountry.setInit("", spannableString, ints, false, false, false, PhoneLoginFragment.this, showType);
            addNoAnimFragment(getCountry, R.id.fl, ContextDlogFragment4.TAG);
        }
    }

    /**
     * Opens WebViewActivity on the privacy policy, wired to the second span in init; the URL first
     * passes through Utils.userAgreementAndPrivacyCN_TW.
     */
    public void creatShowWebFragment() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Same as creatShowWebFragment but with the user agreement title and URL; wired to the first
     * span in init.
     */
    public void creatShowWebFragment2() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }
}
