/*
 * Runs a password reset screen where the user enters an account, a new password and a verification
 * code, asks for the code, then submits the reset. Clicks end in onSingleClick, which calls
 * getVerificationCode or resetPassword. Each of those trims and validates the input, calls the
 * AccountPasswordViewModel, and on success opens a loading dialog keyed by a message code.
 * handleMessage turns result codes into closing that dialog, toasts, a VerificationCodeFragment in
 * R.id.fl, or going back. A separate Handler runs a one-second countdown on the get-code button
 * and shares mCountDown with the request logic; the fragment is registered with
 * LiveDataBusController from init until onDestroyView.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.ForgotPasswordLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.viewmodel.AccountPasswordViewModel;

public class ForgotPasswordFragment extends BaseViewModelFragment<AccountPasswordViewModel, ForgotPasswordLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "ForgotPasswordFragment";

    /**
     * Seconds left before another code may be requested. getVerificationCode returns early while
     * this is above 0, and each handler tick lowers it, so it ends at -1 when the countdown runs
     * out.
     */
    private int mCountDown;
    /**
     * The what value the handler treats as a countdown tick; messages with any other what value
     * that reach handler do nothing.
     */
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;
    /**
     * Expected to be set through setType before init, because init copies it into mType once; a
     * later setType still steers the phone and email checks but not the bound mType.
     */
    int type = 0;//账号类型


    private ObservableField<String> account;
    private ObservableField<String> password;
    private ObservableField<String> verification;
    private ObservableField mType;
    private ObservableField<Boolean> showPassword;//是否显示密码


    @Override
    public int getLayoutId() {
        return R.layout.forgot_password_layout;
    }


    @Override
    protected void init() {
        // Paired with removeRegister in onDestroyView under the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mCountDown = 0;
        account = new ObservableField<>("");
        password = new ObservableField<>("");
        verification = new ObservableField<>("");
        mType = new ObservableField<>(type);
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
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.show_hidePassword:
                // The bound flag is flipped first, and the input type is chosen from its new
                // value: plain text when shown, password variation when hidden.
                setshowPassword(!showPassword.get());
                if (showPassword.get()) {
                    getViewDataBinding().loginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else
                    getViewDataBinding().loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Puts the cursor after the last character of the bound password once the input
                // type has been switched.
                getViewDataBinding().loginPassword.setSelection(password.get().length());
                break;
            case R.id.get_verification_code:
                getVerificationCode();
                break;
            case R.id.complete:
                resetPassword();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onBackPressed() {
        // A fragment in R.id.fl, such as the VerificationCodeFragment added below, is removed and
        // the press counts as handled; returning false lets the host carry on.
        Fragment from = getFragment(R.id.fl);
        if (from != null) {
            removeNoAnimFragment(from);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        hideSoftInput();
        // Drops pending countdown ticks so none of them touches the binding after the view is torn
        // down.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * One instance is created lazily and reused for every verification step.
     */
    private VerificationCodeFragment sureCancleDialogFragment;

    /**
     * type:哪一个页面需要验证码
     * successType:验证码验证成功之后需要干什么
     */
    private void creatVerificationCodeFragment(String type, String successType) {
        if (sureCancleDialogFragment == null) {
            sureCancleDialogFragment = new VerificationCodeFragment();
        }
        // Adding is skipped while the instance is already attached, so repeated triggers never
        // stack a second copy; setInit runs only when it is added.
        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) {
            sureCancleDialogFragment.setInit(type,successType);
            addNoAnimFragment(sureCancleDialogFragment, R.id.fl, VerificationCodeFragment.TAG);
        }
    }

    /*
       获取验证码
    * */
    private void getVerificationCode() {
        // Checks run in this order: format for the current type, then a running countdown, then
        // emptiness. A bad format is therefore reported even while the countdown runs.
        String str = account.get().trim();
        if (type == LoginFragment.PHONE_TYPE && Utils.checkAccountPhone(str)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_phone));

        } else if (type == LoginFragment.EMAIL_TYPE && Utils.checkAccountEmail(str)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_email_address));
        } else {
            if (mCountDown > 0) {
                return;
            }
            if (TextUtils.isEmpty(str)) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
            } else {
                // When the view model accepts the call, a loading dialog keyed 65549 opens, which
                // the 65549 case of handleMessage later closes, and a 120-second countdown starts.
                if (baseViewModel.getVerificationCode(str)) {
                    handleMessage(Message.obtain(null, 65592, 65549,0));
                    mCountDown = 120;
                    sendCountDownMSG();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
                }
            }
        }


    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        String str = account.get().trim();
        String pass = password.get().trim();
        String code = verification.get().trim();
        // An empty result means every check passed; otherwise the result is the toast text.
        String result = checkLoginInfo(str, pass, code);
        if (TextUtils.isEmpty(result)) {
            // Only an accepted call opens the loading dialog, keyed 65541 so the 65541 case can
            // close it; a false return shows nothing.
            if (baseViewModel.resetPassword(str, pass, code))
                handleMessage(Message.obtain(null, 65592, 65541,0));
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, result);
        }
    }

    /**
     * Returns the message of the first failed rule, in this order: account empty, password empty,
     * password length outside 6 to 16 inclusive (5 characters fails, 6 passes), code empty, then
     * account format for the current type. Returns "" when all rules pass; the inputs arrive
     * trimmed, so spaces at the ends do not count toward the length.
     */
    private String checkLoginInfo(String account, String password, String code) {
        if (TextUtils.isEmpty(account)) {
            return mActivity.getResources().getString(R.string.account_cannot_empty);
        }
        if (TextUtils.isEmpty(password)) {
            return mActivity.getResources().getString(R.string.password_cannot_empty);
        } else if (password.length() < 6 || password.length() > 16) {
            return mActivity.getResources().getString(R.string.password_formal_error);
        }
        if (TextUtils.isEmpty(code)) {
            return mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        }
        if (type == LoginFragment.PHONE_TYPE && Utils.checkAccountPhone(account)) {
            return mActivity.getResources().getString(R.string.please_enter_phone);

        }
        if (type == LoginFragment.EMAIL_TYPE && Utils.checkAccountEmail(account)) {
            return mActivity.getResources().getString(R.string.please_enter_email_address);

        }
        return "";
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after super has restored view state, so any restored text in the three inputs is
        // wiped and the form always starts empty.
        getViewDataBinding().loginName.setText("");
        getViewDataBinding().loginPassword.setText("");
        getViewDataBinding().verificationCode.setText("");
    }

    void setshowPassword(boolean shown) {
        if (showPassword != null) {
            showPassword.set(shown);
            // notifyChange refreshes listeners even when set was given the value the field already
            // held.
            showPassword.notifyChange();
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_VERIFICATION_CODE_COUNT_DOWN) {
                // This is a post-decrement, so the test sees the old value. Starting from 120, the
                // first tick shows 119s; the tick that finds 0 leaves mCountDown at -1, schedules
                // nothing more, and restores the button label.
                if (mCountDown-- > 0) {
                    getViewDataBinding().getVerificationCode.setText(mCountDown+"s");
                    sendCountDownMSG();
                } else {
                    getViewDataBinding().getVerificationCode.setText(mActivity.getResources().getString(R.string.get_verification_code));
                }
            }
        }
    };

    @Override
    public Class<AccountPasswordViewModel> getModelClass() {
        return AccountPasswordViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20755:
                // Only arg1 0 opens the code fragment, with reset_pswd as the action to run after
                // success.
                if (msg.arg1 == 0) {
                    creatVerificationCodeFragment(TAG, "reset_pswd");
                }
                break;
            case 20757:
                //启动验证码
                getVerificationCode();
                break;
            case 65549:
                //关闭加载框
                handleMessage(Message.obtain(null, 65593, 65549,0));
                // With arg1 1 during an active countdown, pending ticks are dropped, mCountDown is
                // zeroed and one tick is sent at once. That tick finds 0, leaves -1 and puts the
                // normal label back, so the button works again.
                if (msg.arg1 == 1 && mCountDown != 0) {
                    //关闭定时器
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);
                    // For arg2 1057, the stored imageInfo preference decides the next step: if it
                    // is empty, the image info is requested from the view model; otherwise the
                    // verification fragment opens directly.
                    if (msg.arg2 == 1057) {
                        if (TextUtils.isEmpty(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo"))) {
                            baseViewModel.getVerificationImageInfo();
                        } else {
                            creatVerificationCodeFragment(TAG, "reset_pswd");
                        }
                    } else {
                        if (msg.obj instanceof String)
                            ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                } else if ((msg.arg1 == 0)) {
                    if (msg.obj instanceof String)
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            case 65541:
                //关闭加载框
                handleMessage(Message.obtain(null, 65593, 65541,0));
                if (msg.arg1 == 0) {
                    if (msg.obj instanceof String)
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    Fragment parentFragment = getParentFragment();
                    // Hands the current account type back to a LoginFragment parent before
                    // leaving; any other parent gets nothing.
                    if (parentFragment instanceof LoginFragment){
                        ((LoginFragment)parentFragment).setType(type);
                    }
                    if (mActivity!=null){
                        // After an arg1 0 result, leaves the screen through the activity's back
                        // handling.
                        mActivity.onBackPressed();
                    }
                } else {
                    if (msg.obj instanceof String)
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            //显示加载框
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // getParentFragment returns null when this fragment is not nested inside another fragment.
        return getParentFragment();
    }

    /**
     * 设置类型 手机 邮箱
     */
    public void setType(int type) {
        this.type = type;
    }

    private void sendCountDownMSG() {
        // One tick per second; each tick that still finds time left schedules the next one.
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
    }
}
