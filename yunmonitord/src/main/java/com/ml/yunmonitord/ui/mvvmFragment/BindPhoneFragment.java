/*
 * Screen for binding a phone number or email to the logged-in account, chosen by the type flag,
 * which is true for phone. The user enters an account, requests a verification code, accepts the
 * agreement text and confirms. Requests go through the view model, and results come back as
 * Messages to handleMessage, which is also called directly to show and dismiss the loading dialog.
 * A 120-second countdown on the code button runs through the inner Handler, which re-posts itself
 * once per second. On successful binding, two other screens are notified over the LiveDataBus and
 * the screen closes.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentBindPhoneLayoutBinding;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.BindPhoneFragmentViewModel;

public class BindPhoneFragment extends BaseViewModelFragment<BindPhoneFragmentViewModel, FragmentBindPhoneLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, DialogFragment4.Click {
    public final static String TAG = "BindPhoneFragment";

    /**
     * Two-way state for the account and code inputs; init hands these fields to the binding.
     */
    ObservableField<String> phone = new ObservableField<>();
    ObservableField<String> code = new ObservableField<>();
    /**
     * Null until init creates it, so setAgree does nothing before init.
     */
    private ObservableField<Boolean> agree;

    /**
     * True selects phone mode and false selects email mode; it must be set before init, because
     * init unboxes it.
     */
    ObservableField<Boolean> type = new ObservableField<>();
    /**
     * Becomes true only when a code request result arrives with arg1 0; confirming is blocked
     * until then.
     */
    private boolean isGetCode = false;

    void setAgree(boolean agree) {
        if (this.agree != null) {
            this.agree.set(agree);
            this.agree.notifyChange();
        }
    }

    private String agreePrivacyPolicy;

    public void setType(Boolean data) {
        type.set(data);
        type.notifyChange();
    }

    /**
     * Seconds left before a new code may be requested; it ends at -1 after a full countdown,
     * because of the post-decrement.
     */
    private int mCountDown;
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;

    public void setPhone(String data) {
        phone.set(data);
        phone.notifyChange();
    }

    public void setCode(String data) {
        code.set(data);
        code.notifyChange();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Post-decrement example: at 1, the check 1>0 passes and "0s" is shown; on the next
            // tick, 0>0 fails, mCountDown becomes -1 and the button label is restored.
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

    private void sendCountDownMSG() {
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clears restored text so a recreated view starts with empty inputs rather than stale
        // ones.
        getViewDataBinding().phone.setText("");
        getViewDataBinding().verificationCode.setText("");
    }

    @Override
    public void onDestroyView() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        // Drops all pending countdown ticks so none touches the binding after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    protected void init() {

        // Registers under TAG with this as the callback, so bus messages addressed to
        // BindPhoneFragment reach this fragment.
        LiveDataBusController.getInstance().addRegister(BindPhoneFragment.TAG, this,null);

        // The status colour is set again after 500 ms, but only if the fragment is still attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && mActivity != null) {
                    ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
                }
            }
        }, 500);

        setCode("");
        setPhone("");
        isGetCode = false;
        // Agreement starts unchecked on each init.
        agree = new ObservableField(false);

        getViewDataBinding().setCode(code);
        getViewDataBinding().setPhone(phone);
        getViewDataBinding().setType(type);
        getViewDataBinding().getVerificationCode.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        // The title text depends on type, which must already be non-null here.
        getViewDataBinding().title.setInit(type.get() ? mActivity.getResources().getString(R.string.bind_phone) : mActivity.getResources().getString(R.string.bind_email), this);
        getViewDataBinding().clearPhone.setOnClickListener(this);
        getViewDataBinding().setAgree(agree);
        getViewDataBinding().agreeIm.setOnClickListener(this);

        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy);
        String privacy_policy = mActivity.getResources().getString(R.string.privacy_policy);
        String user_agreement = mActivity.getResources().getString(R.string.user_agreement);

        // The position of %d is taken from the template before any replacement. It stays correct
        // after both replacements only if %d comes before %s.
        int start = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", user_agreement);
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", privacy_policy);
        // The first span covers the user-agreement text and opens it through
        // creatShowWebFragment2. The second span covers the privacy-policy text and opens it
        // through creatShowWebFragment.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment2();
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment();
            }
        };
        SpannableString spanableInfo = new SpannableString(agreePrivacyPolicy);
        spanableInfo.setSpan(clickableSpan, start, start + user_agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spanableInfo1 = SpanUtil.getSpannableStringColor(spanableInfo, start, start + user_agreement.length(), R.color.base_blue);
        // The privacy span covers the last privacy_policy.length() characters, so %s must end the
        // template. Example: "Agree %d and %s" with "Terms" and "Privacy" gives start 6, first
        // span 6–11, and a 23-character text whose second span is 16–23.
        spanableInfo1.setSpan(clickableSpan1, agreePrivacyPolicy.length() - privacy_policy.length(), agreePrivacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spanableInfo2 = SpanUtil.getSpannableStringColor(spanableInfo1, agreePrivacyPolicy.length() - privacy_policy.length(), agreePrivacyPolicy.length(), R.color.base_blue);
        getViewDataBinding().agree.setText(spanableInfo2);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans.
        getViewDataBinding().agree.setMovementMethod(LinkMovementMethod.getInstance());

    }


    public void creatShowWebFragment() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));
        // Opens WebActivity in mode 2 with the privacy-policy title and the URL built from the
        // privacy constant.
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebActivity.class);
        mActivity.startActivity(intent);
    }

    public void creatShowWebFragment2() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebActivity.class);
        mActivity.startActivity(intent);
    }

    private void getVerificationCode() {
        // Trims the phone field before it is checked or sent.
        String account = phone.get().trim();
        // When the phone check (or the email check in email mode) returns true, a prompt toast is
        // shown and no request is sent.
        if (type.get() ? Utils.checkAccountPhone(account) : Utils.checkAccountEmail(account)) {
            ToastUtils.getToastUtils().showToast(mActivity, type.get() ? mActivity.getResources().getString(R.string.please_enter_phone) : mActivity.getResources().getString(R.string.please_enter_email));
            return;
        }
        // A running countdown blocks any new request; -1 and 0 both allow one.
        if (mCountDown > 0) {
            return;
        }
        if (!TextUtils.isEmpty(account) && UserInfoController.getInstance().getUserInfoBean() != null) {
            // The countdown starts only if the view model reports that the request was sent; the
            // result itself arrives later as message 65724.
            boolean isSuccess = baseViewModel.getVerificationCode(account, UserInfoController.getInstance().getUserInfoBean());
            if (isSuccess) {
                // Shows the loading dialog keyed by 65724; the 65724 result case dismisses it with
                // the same key.
                handleMessage(Message.obtain(null, 65592, 65724, 0));
                mCountDown = 120;
                sendCountDownMSG();
            } else
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
        }
    }

    @Override
    public boolean onBackPressed() {
        // A dialog shown in R.id.fl is closed first, and the back press is consumed.
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.get_verification_code:
                getVerificationCode();
                break;
            case R.id.sure:
                // Confirming needs the agreement checked and a successful code request, in that
                // order of checks.
                if (!agree.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.user_agreement_not_agreed));
                    return;
                }
                if (!isGetCode) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.get_the_captcha_first));
                    return;
                }
                // Needs a logged-in user bean, since its id and token are read directly; the
                // result returns as message 65722.
                boolean isSumit = baseViewModel.bindingPhone(phone.get().trim(), code.get(), UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken());
                if (isSumit) {
                    handleMessage(Message.obtain(null, 65592, 65722, 0));
                }
                break;
            case R.id.clear_phone:
                setPhone("");
                break;
            case R.id.agree_im:
                setAgree(!agree.get());
                break;
        }
    }

    @Override
    public Class<BindPhoneFragmentViewModel> getModelClass() {
        return BindPhoneFragmentViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // show loading dialog
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            // dismiss loading dialog
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // verification code result
            case 65724:
                handleMessage(Message.obtain(null, 65593, 65724, 0));
                // arg1 1 while a countdown is still running (mCountDown non-zero, including -1) is
                // a failure. The countdown is reset to 0 and one tick is sent at once, so the
                // handler restores the button label immediately.
                if (msg.arg1 == 1 && mCountDown != 0) {
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);
                    // arg2 1005 opens the dialog saying the phone or email is already in use; any
                    // other failure shows the server text if it is a String.
                    if (msg.arg2 == 1005) {
                        creatDialog();
                    } else {
                        if (msg.obj instanceof String) {
                            ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                        }
                    }
                } else {
                    // arg1 0 is success and unlocks the confirm button; arg1 1 with mCountDown
                    // exactly 0 only dismisses the loading dialog.
                    if (msg.arg1 == 0) {
                        isGetCode = true;
                        if (msg.obj instanceof String) {
                            ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                        }
                    }
                }
                break;
            // binding result
            case 65722:
                handleMessage(Message.obtain(null, 65593, 65722, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.binding_succeeded));
                    // The stored account is updated from the trimmed input. UserInfoFragment and
                    // MyFragment each receive 65722 to refresh, then the screen closes.
                    UserInfoController.getInstance().getUserInfoBean().setAccount(phone.get().trim());
                    LiveDataBusController.getInstance().sendBusMessage("UserInfoFragment", Message.obtain(null, 65722));
                    LiveDataBusController.getInstance().sendBusMessage("MyFragment", Message.obtain(null, 65722));
                    mActivity.onBackPressed();
                } else {
                    // On failure, the message's obj is cast to String and shown as is.
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;

        }
        // Every path returns false.
        return false;
    }

    private void creatDialog() {
        DialogFragment4 fragment = DialogFragment4.getInstance();
        String str = type.get() ? mActivity.getResources().getString(R.string.mobile_phone_number_has_already_been_used) : mActivity.getResources().getString(R.string.mailbox_has_been_used);
        // Dialog with the already-in-use text, sized from the dp_260 and dp_220 dimensions, with
        // this fragment as its click callback and position 0.
        fragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(str), new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_220)}, false, true, false, this, 0);
        // It is placed in R.id.fl, where onBackPressed finds and removes it.
        addNoAnimFragment(fragment, R.id.fl, DialogFragment2.TAG);
    }

    @Override
    public void selectTrue(int postion) {
        // Confirming the already-in-use dialog leaves this screen through the activity's back
        // handling.
        mActivity.onBackPressed();
    }

    @Override
    public void selectFalse(int postion) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_phone_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Scopes the view model to this fragment rather than its activity.
        return this;
    }
}
