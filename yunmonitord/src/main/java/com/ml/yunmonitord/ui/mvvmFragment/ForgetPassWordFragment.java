/*
 * Runs the password-reset screen for a phone or email account: the user asks for a verification
 * code, waits out a 120-second cooldown, then sends account, new password and code. Three
 * observable fields bound into the layout hold the inputs, and the two click paths trim and check
 * them before calling the shared LoginRegristViewModel. Replies arrive through the live-data bus
 * in handleMessage, which closes the loading dialog, shows any server text and, for a reset with
 * arg1 0, returns to the parent login fragment. A Handler ticks once a second to count the code
 * button down, and onDestroyView stops it.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentForgetPasswordNewLayoutBinding;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.viewmodel.LoginRegristViewModel;

public class ForgetPassWordFragment extends BaseViewModelFragment<LoginRegristViewModel, FragmentForgetPasswordNewLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {
    public final static String TAG = "ForgetPassWordFragment";
    /**
     * Bound into the layout in init; resetPassword and getVerificationCode read and trim these
     * values, so they are never null after init.
     */
    private ObservableField<String> account;
    private ObservableField<String> password;
    private ObservableField<String> verification;
    private ObservableField mType;
    /**
     * Set true only by a 65549 reply with arg1 0; until then the complete button shows a toast and
     * never calls resetPassword.
     */
    private boolean isGetCode = false;


    /**
     * Seconds left before another code may be requested; a value of 0 or below allows a request,
     * and the countdown leaves it at -1 when it ends.
     */
    private int mCountDown;
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;

    private ObservableField<Boolean> showPassword;

    /**
     * Compared with LoginNewFragment.PHONE_TYPE and EMAIL_TYPE; it must be set through setType
     * before init, because init copies it into mType for the layout.
     */
    int type = 0;

    @Override
    public Class<LoginRegristViewModel> getModelClass() {
        return LoginRegristViewModel.class;
    }

    /**
     * The view model comes from the parent fragment's store, so it is shared with the parent, and
     * this fragment has to be added as a child fragment.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return getParentFragment();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_password_new_layout;
    }

    @Override
    protected void init() {
        // Registering under TAG lets bus replies reach handleMessage; onDestroyView removes the
        // same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        isGetCode = false;
        mCountDown = 0;
        account = new ObservableField<>("");
        password = new ObservableField<>("");
        verification = new ObservableField<>("");
        mType = new ObservableField(type);
        getViewDataBinding().setType(mType);
        getViewDataBinding().setAccount(account);
        getViewDataBinding().setPassword(password);
        showPassword = new ObservableField<>(false);
        getViewDataBinding().setVerification(verification);
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().showHidePassword.setOnClickListener(this);
        getViewDataBinding().setShowPassword(showPassword);
        getViewDataBinding().getVerificationCode.setOnClickListener(this);
        getViewDataBinding().complete.setOnClickListener(this);


    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Queues a single tick one second ahead; each tick that still has time left calls this again,
     * so the ticks form a chain that one removeCallbacksAndMessages call stops.
     */
    private void sendCountDownMSG() {
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Empties the three inputs after the framework restores view state, so text restored from
        // the saved state does not come back.
        getViewDataBinding().loginName.setText("");
        getViewDataBinding().loginPassword.setText("");
        getViewDataBinding().verificationCode.setText("");

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case com.ml.yunmonitord.R.id.back:
                mActivity.onBackPressed();
                break;
            case com.ml.yunmonitord.R.id.complete:

                if (isGetCode == true) {
                    resetPassword();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.get_the_captcha_first));
                }

                break;
            case com.ml.yunmonitord.R.id.get_verification_code:
                getVerificationCode();
                break;
            // setInputType moves the cursor, so setSelection puts it back at the end of the
            // current password text after switching between plain and masked input.
            case R.id.show_hidePassword:
                setshowPassword(!showPassword.get());
                if (showPassword.get()) {
                    getViewDataBinding().loginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    getViewDataBinding().loginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                getViewDataBinding().loginPassword.setSelection(password.get().length());
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The loading dialog opens only when the view model returns true; the result then comes back
     * to handleMessage under 65541, and that case closes the dialog.
     */
    private void resetPassword() {
        String strAccount = account.get().trim();

        String strPassword = password.get().trim();

        String strVerificationCode = verification.get().trim();

        String message = checkLoginInfo(strAccount, strPassword, strVerificationCode);
        if (TextUtils.isEmpty(message) == true) {
            if (baseViewModel.resetPassword(strAccount, strPassword, strVerificationCode) == true) {
                handleMessage(Message.obtain(null, 65592, 65541, 0));
            }
        } else {
            ToastUtils.getToastUtils().showToast(this.mActivity, message);
        }
    }

    /**
     * Returns the message of the first check that fails, in this order: empty account, empty
     * password, password length outside 6 to 16, empty code, then the phone or email check for the
     * current type. An empty string means every check passed. For example, the password "abc12"
     * has length 5 and gets the format error before the code is checked.
     */
    private String checkLoginInfo(String userName, String passward, String verificationCode) {
        if (TextUtils.isEmpty(userName) == true) {
            return mActivity.getResources().getString(R.string.account_cannot_empty);
        }
        if (TextUtils.isEmpty(passward) == true) {
            return mActivity.getResources().getString(R.string.password_cannot_empty);
        }
        if (passward.length() < 6 || passward.length() > 16) {
            return mActivity.getResources().getString(R.string.password_formal_error);
        }
        if (TextUtils.isEmpty(verificationCode) == true) {
            return mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        }

        // Here a true result from the Utils check rejects the account and returns the matching
        // prompt.
        if (type == LoginNewFragment.PHONE_TYPE) {
            if (Utils.checkAccountPhone(userName) == true)
                return mActivity.getResources().getString(R.string.please_enter_phone);
        }
        if (type == LoginNewFragment.EMAIL_TYPE) {
            if (Utils.checkAccountEmail(userName) == true)
                return mActivity.getResources().getString(R.string.please_enter_email_address);
        }

        return "";
    }

    /**
     * Checks the account format first, then the cooldown, then emptiness. It starts the countdown
     * only after the view model accepts the request.
     */
    private void getVerificationCode() {
        String accountTemp = account.get().trim();
        if (type == LoginNewFragment.PHONE_TYPE) {
            if (Utils.checkAccountPhone(accountTemp) == true) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_phone));
                return;
            }
        }
        if (type == LoginNewFragment.EMAIL_TYPE) {
            if (Utils.checkAccountEmail(accountTemp) == true) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_email_address));
                return;
            }
        }


        // Taps during the cooldown do nothing, so a second request cannot start before the
        // countdown ends or a failure reply resets it.
        if (mCountDown > 0) {
            return;
        }

        if (TextUtils.isEmpty(accountTemp) == false) {
            if (baseViewModel.getVerificationCode(accountTemp) == true) {
                handleMessage(Message.obtain(null, 65592, 65549, 0));
                // From 120, the first tick one second later shows "119s", the tick at 1 shows
                // "0s", and the next tick finds 0, sets -1 and restores the label, 121 ticks in
                // all.
                mCountDown = 120;
                sendCountDownMSG();
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 65541: {//重置密码
                this.handleMessage(Message.obtain(null, 65593, 65541, 0));
                // With arg1 0 the reset succeeded: it shows any server text, passes the account
                // type to a LoginNewFragment parent and then goes back.
                if (message.arg1 == 0) {

                    if (message.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                    }

                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof LoginNewFragment) {
                        ((LoginNewFragment) parentFragment).setType(type);
                    }
                    if (mActivity != null) {
                        mActivity.onBackPressed();
                    }
                } else {
                    if (message.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                    }
                }
            }
            break;
            case 65549: {//获取验证码
                this.handleMessage(Message.obtain(null, 65593, 65549, 0));
                // A failure matters only while a countdown runs: pending ticks are cleared, the
                // counter is zeroed and an immediate tick finds 0, sets -1 and restores the label,
                // so the user can request a code again at once.
                if (message.arg1 == 1 && mCountDown != 0) {//获取验证码失败
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);
                    if (message.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                    }
                } else if (message.arg1 == 0) {//获取验证码成功
                    isGetCode = true;
                    if (message.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                    }
                }
            }
            break;
            // 65592 and 65593 open and close the activity's loading dialog, keyed by arg1; the
            // cast throws ClassCastException if the host activity is not HomeAcitivty.
            case 65592: {
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
            }
            break;
            case 65593: {
                ((HomeAcitivty) mActivity).cancleLoadDialog(message.arg1);
            }
            break;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are removed before the view goes, because each tick writes to the binding.
        hideSoftInput();
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * The null check covers calls made before init creates the field; notifyChange makes the
     * binding refresh even when set received an equal value.
     */
    void setshowPassword(boolean showPassword) {
        if (this.showPassword != null) {
            this.showPassword.set(showPassword);
            this.showPassword.notifyChange();
        }
    }

    /**
     * With no Looper argument the Handler uses the looper of the thread that builds the fragment.
     * The post-decrement in the test means the label shows one less than the value tested.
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

}
