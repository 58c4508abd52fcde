/*
 * Drives a phone-number and SMS-code login screen that sits inside a parent fragment and shares
 * its view model. Input lives in observable fields bound to the layout. Clicks validate the
 * number, resolve a country and ask the view model to send a code or log in. Outcomes arrive as
 * numbered Messages in handleMessage, which shows or cancels the host activity's load dialog,
 * toasts text or opens the code-entry fragment. A Handler ticks a resend countdown once per
 * second, and the country comes from the IoT SDK, with a locally built list used after the user
 * confirms the failure dialog.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.PhoneLoginLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.location.Retrofit;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.WebViewActivity;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment2;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.viewmodel.AccountPasswordViewModel;

import java.util.List;

/**
 * Acts as its own click listener for the layout views and as the callback for both dialog types.
 * Each dialog reports back through selectTrue/selectFalse with the selectType it was created with.
 */
public class PhoneLoginFragment extends BaseViewModelFragment<AccountPasswordViewModel, PhoneLoginLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, ContextDialogFragment2.Click {

    public static final String TAG = "RegisterAccountFragment";
    /**
     * Fallback country list. It is filled only in selectTrue and consulted only when the SDK
     * country request fails.
     */
    List<IoTSmart.Country> mLocationList;
    private ObservableField<String> account, verification;
    private ObservableField<Boolean> agree;
    /**
     * Created eagerly, unlike the other fields made in init, so it is never null. Its value stays
     * null until initCountry finds a match, and several paths check that value before using it.
     */
    private ObservableField<IoTSmart.Country> country = new ObservableField<>();
    /**
     * Seconds left before another code may be requested. Zero or below means a request is allowed.
     */
    private int mCountDown;
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;
    private String agreePrivacyPolicy;//隐私协议

    /**
     * Scopes the view model to the parent fragment, so sibling fragments under the same parent
     * receive the same AccountPasswordViewModel instance.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return getParentFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.phone_login_layout;
    }

    @Override
    public Class<AccountPasswordViewModel> getModelClass() {
        return AccountPasswordViewModel.class;
    }

    /**
     * Always returns false, so the caller never sees a message as consumed. Numbered codes select
     * the action, and arg1/arg2 carry status or a dialog tag.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 请求验证码
            case 20757:
                requestCode();
                break;
            // 验证码请求结果
            case 65539:
                // Closes the load dialog opened with tag 65539 by requestCode, before the result
                // is examined.
                handleMessage(Message.obtain(null, 65593, 65539, 0));
                // arg1 == 1 while a countdown is running stops the countdown: pending ticks are
                // dropped, the counter is zeroed and one immediate tick resets the button text.
                if (msg.arg1 == 1 && mCountDown != 0) {
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);
                    // arg2 1057 leads to the image-verification path instead of a toast. It
                    // fetches the image info first when none is stored in preferences, otherwise
                    // it opens the code fragment directly.
                    if (msg.arg2 == 1057) {
                        if (TextUtils.isEmpty(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo"))) {
                            baseViewModel.getVerificationImageInfo();
                        } else {
                            creatVerificationCodeFragment(TAG, "login");
                        }
                        return false;
                    } else {
                        if (!(msg.obj instanceof String)) {
                            return false;
                        }
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                } else {
                    // Reached when arg1 is not 1 or no countdown is running. Only arg1 == 0 with a
                    // String payload is shown to the user.
                    if (msg.arg1 == 0 && (msg.obj instanceof String)) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
            // 显示加载框
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65540:
                // arg1 == 0 opens the dialog with tag 0; any other arg1 ends the operation.
                if (msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                    return false;
                }
                // Cancels the dialog tagged 65540 and toasts any String message.
                handleMessage(Message.obtain(null, 65593, 65540, 0));
                if (msg.obj instanceof String) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            // 取消加载框
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // 打开验证码页面
            case 20755:
                // Only arg1 == 0 opens the code-entry fragment. Other values are ignored.
                if (msg.arg1 == 0) {
                    creatVerificationCodeFragment(TAG, "login");
                }
                break;
            default:
                return false;
        }
        return false;
    }


    @Override
    protected void init() {
        // Registers under TAG so bus messages reach this fragment. onDestroyView removes the same
        // registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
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
        // 处理隐私协议
        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy_see);
        String privacy = mActivity.getResources().getString(R.string.privacy_policy);
        String userAgreement = mActivity.getResources().getString(R.string.user_agreement);
        // The index is read before either replacement, so it stays correct only if "%d" comes
        // before "%s" in the template string.
        int nameStartIndex = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", userAgreement);
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", privacy);
        ClickableSpan agreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment2();
            }
        };
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment();
            }

        };
        SpannableString spannableString = new SpannableString(agreePrivacyPolicy);
        // Example: if "%d" sits at index 7 and the user-agreement text has 4 characters, the
        // clickable blue span covers 7 to 11.
        spannableString.setSpan(agreement, nameStartIndex, nameStartIndex + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, nameStartIndex, nameStartIndex + userAgreement.length(), R.color.base_blue);
        // The privacy link is taken as the final privacy.length() characters, so the template must
        // end with "%s".
        spannableString.setSpan(privacyPolicy, agreePrivacyPolicy.length() - privacy.length(), agreePrivacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, agreePrivacyPolicy.length() - privacy.length(), agreePrivacyPolicy.length(), R.color.base_blue);
        getViewDataBinding().agree.setText(spannableString);
        getViewDataBinding().agree.setMovementMethod(LinkMovementMethod.getInstance());


        // Starts the country lookup straight away, so country is usually set before the user taps
        // send or complete.
        getCountryList();
    }

    private void getCountryList() {
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onFail(String appServerErrorCode, int iotSDKErrorCode, String msg) {
                // On SDK failure the fallback list is used if selectTrue has already built it.
                // Otherwise a dialog with selectType 0 asks the user to retry.
                if (mLocationList != null) {
                    initCountry(mLocationList);
                } else {
                    creatSureCancleDialog4(mActivity.getResources().getString(R.string.account_get_country_fail), 0);
                }
            }

            @Override
            public void onSucess(List<IoTSmart.Country> countryList) {
                initCountry(countryList);
            }
        });
    }

    /**
     * Only the entry whose domainAbbreviation is "CN" is chosen. If there is none, country keeps
     * its previous value, which may be null.
     */
    private void initCountry(List<IoTSmart.Country> countryList) {
        for (IoTSmart.Country country : countryList) {
            if ("CN".equals(country.domainAbbreviation)) {
                setCountry(country);
                break;
            }
        }
    }

    public void setCountry(IoTSmart.Country currentCountry) {
        country.set(currentCountry);
        // notifyChange forces a rebind even when the same Country object is set again.
        country.notifyChange();
    }

    /*点击*/
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.get_verification_code:
                getVerificationCode();
                break;
            case R.id.complete:
                register();
                break;
            case R.id.agree_im:
                // Toggles the agreement flag. setAgree skips this while agree is still null before
                // init.
                setAgree(!agree.get());
                break;
            case R.id.country:
            case R.id.country_code:
                // Country picking is delegated to the parent and works only when that parent is a
                // LoginFragment. Otherwise the tap does nothing.
                Fragment parentFragment =  getParentFragment();
                if(parentFragment instanceof LoginFragment){
                    ((LoginFragment)parentFragment).showCountry(LoginFragment.PHONE_TYPE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFastClick(View view) {
    }

    /*注册*/
    private void register() {
        // Agreement is checked before any input validation, so its toast takes priority.
        if (!agree.get()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.user_agreement_not_agreed));
            return;
        }
        String phone = account.get().trim();
        String code = verification.get().trim();
        String t = checkLoginInfo(phone, code);
        if (TextUtils.isEmpty(t)) {
            // With no country yet, the lookup is retried and this tap is dropped. The user must
            // tap again after it succeeds.
            if (country.get() == null) {
                getCountryList();
                return;
            }
            // The load dialog, tagged 20630, opens only when the view model accepts the request.
            if (baseViewModel.loginForPhone(phone, code, country.get().code, country.get().domainAbbreviation)) {
                handleMessage(Message.obtain(null, 65592, 20630, 0));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, t);
        }
    }

    /*检查注册信息的正确性*/
    private String checkLoginInfo(String phone, String code) {
        // Checks run in order: empty phone, empty code, then format. The first failure's message
        // is returned, and "" means valid.
        if (TextUtils.isEmpty(phone)) {
            return mActivity.getResources().getString(R.string.account_cannot_empty);
        } else if (TextUtils.isEmpty(code)) {
            return mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        } else if (Utils.checkAccountPhone(phone)) {
            return mActivity.getResources().getString(R.string.please_enter_phone);
        }
        return "";
    }

    /*点击获取验证码*/
    private void getVerificationCode() {
        String acc = account.get().trim();
        // The format check runs before the empty check, so an empty number gets whichever message
        // checkAccountPhone's result selects.
        if (Utils.checkAccountPhone(acc)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_phone));
            return;
        }
        // Ignored while a countdown runs, which stops repeated sends.
        if (mCountDown > 0) {
            return;
        }
        if (!TextUtils.isEmpty(acc)) {
            if (country.get() == null) {
                getCountryList();
                return;
            }
            // Country code "86" sends at once. Any other code first shows a dialog with selectType
            // 1, and confirming it calls requestCode.
            if ("86".equals(country.get().code)) {
                requestCode();
            } else {
                creatSureCancleDialog2(mActivity.getResources().getString(R.string.carrier_restrictions), 1);
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
        }
    }

    /**
     * Expects country to be set already. Callers reach it only after that check, through 20757 or
     * dialog type 1.
     */
    private void requestCode() {
        String acc = account.get().trim();
        if (baseViewModel.getVerificationCodeForLogin(acc, country.get().code, country.get().domainAbbreviation)) {
            handleMessage(Message.obtain(null, 65592, 65539, 0));
            // Countdown trace: after 1 s the tick reads 120, decrements and shows "119s". At 1 it
            // shows "0s"; the next tick reads 0, leaves the counter at -1 and restores the button
            // label.
            mCountDown = 120;
            sendCountDownMSG();
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
        }
    }

    private VerificationCodeFragment sureCancleDialogFragment;

    /**
     * The single instance is reused and added only when it is not already attached, so repeated
     * triggers never stack copies.
     */
    private void creatVerificationCodeFragment(String startInfoFragment, String isChangePassword) {
        if (null == sureCancleDialogFragment) {
            sureCancleDialogFragment = new VerificationCodeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) {
            sureCancleDialogFragment.setInit(startInfoFragment, isChangePassword);
            addNoAnimFragment(sureCancleDialogFragment, R.id.fl, VerificationCodeFragment.TAG);
        }
    }

    void setAgree(boolean select) {
        if (null != agree) {
            agree.set(select);
            agree.notifyChange();
        }
    }

    /**
     * The only difference from creatSureCancleDialog2 is the fourth setInit flag, true here and
     * false there. Both create a new dialog on every call.
     */
    public void creatSureCancleDialog(String message, int selectType) {
        ContextDialogFragment sureCancleDialogFragment = new ContextDialogFragment();
        int[] windowSizeDpPx = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        sureCancleDialogFragment.setInit("", new SpannableString(message), windowSizeDpPx, true, false, false, this, selectType);
        addNoAnimFragment(sureCancleDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    public void creatSureCancleDialog2(String message, int selectType) {
        ContextDialogFragment sureCancleDialogFragment = new ContextDialogFragment();
        int[] windowSizeDpPx = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        sureCancleDialogFragment.setInit("", new SpannableString(message), windowSizeDpPx, false, false, false, this, selectType);
        addNoAnimFragment(sureCancleDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    private ContextDialogFragment2 getCountry;

    /**
     * The single instance guards against stacking repeated failure dialogs, in the same way as the
     * code fragment.
     */
    public void creatSureCancleDialog4(String message, int selectType) {
        if (null == getCountry) {
            getCountry = new ContextDialogFragment2();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(getCountry)) {
            int[] windowSizeDpPx = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
            getCountry.setInit("", new SpannableString(message), windowSizeDpPx, false, false, false, this, selectType);
            addNoAnimFragment(getCountry, R.id.fl, ContextDialogFragment2.TAG);
        }
    }

    /*selectType表示dialog类型*/
    @Override
    public void selectTrue(int selectType) {
        if (selectType == 0) {//获取国家失败弹框
            mLocationList = Utils.getCountryList(mActivity);
            getCountryList();
            mActivity.onBackPressed();
        } else if (selectType == 1) {
            requestCode();
        }
    }

    @Override
    public void selectFalse(int selectType) {

    }

    /**
     * Runs on the thread that creates the fragment and handles only countdown ticks. Each tick
     * schedules the next one until the counter runs out.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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

    /*开始倒计时数秒*/
    private void sendCountDownMSG() {
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
    }

    @Override
    public void onDestroyView() {
        hideSoftInput();
        mLocationList = null;
        // Pending ticks are removed so none fire after the view and its binding are gone.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // fragment 返回至前台时，清空输入数据
        getViewDataBinding().loginName.setText("");
        getViewDataBinding().verificationCode.setText("");
    }

    //隐私协议 用户协议
    public void creatShowWebFragment() {
        Intent intent = new Intent();
        final Bundle mBundle = new Bundle();
        mBundle.putInt("type", 2);
        mBundle.putString("title", getResources().getString(R.string.privacy_policy));
        mBundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getPrivacyUrl()));
        intent.putExtras(mBundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Same launch as creatShowWebFragment, but with the user-agreement title and URL.
     */
    public void creatShowWebFragment2() {
        Intent intent = new Intent();
        final Bundle mBundle = new Bundle();
        mBundle.putInt("type", 2);
        mBundle.putString("title", getResources().getString(R.string.user_agreement));
        mBundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getUserAgreementUrl()));
        intent.putExtras(mBundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }


    /**
     * A child in container fl, such as a dialog or the code fragment, is removed first and back is
     * consumed. With no child, false leaves back handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (null != fragment) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }
}
