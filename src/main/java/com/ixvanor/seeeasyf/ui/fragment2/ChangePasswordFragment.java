/*
 * Drives a password-change screen whose account, verification-code and two password inputs are
 * held in observable fields shared with the data binding. Clicks route through onSingleClick to
 * toggle password visibility, request a code or submit a reset, and both requests go through the
 * view model. handleMessage reacts to messages by their what code: it opens and closes the
 * activity's loading dialog, shows result toasts and can add an image-verification child fragment
 * into R.id.fl. A successful code request starts a countdown on the inner Handler that blocks new
 * requests until it ends. init registers with the live-data bus under TAG, and onDestroyView
 * unregisters and drops pending ticks.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.ChangePasswordLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.ChangePasswordViewModel;

public class ChangePasswordFragment extends BaseViewModelFragment<ChangePasswordViewModel, ChangePasswordLayoutBinding> implements TitleViewForStandard.TitleClick , LiveDataBusController.LiveDataBusCallBack{
    public static final String TAG = "ChangePasswordFragment";
    private ObservableField<String> account;
    private ObservableField<String> verification;
    private ObservableField<String> password;
    private ObservableField<String> password2;
    private ObservableField<Boolean> passwordShow;
    private ObservableField<Boolean> password2Show;
    /**
     * Seconds left before another code may be requested. getVerificationCode sets it to 120 and
     * each Handler tick lowers it by one.
     */
    private int mCountDown;
    /**
     * The what code for countdown ticks on the inner Handler, which only ever receives this
     * message.
     */
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;
    /**
     * Created lazily on first use and then reused, so the added check in
     * creatVerificationCodeFragment can see whether this same instance is already showing.
     */
    private VerificationCodeFragment sureCancleDialogFragment;


    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Pairs with the removeRegister call in onDestroyView, under the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        mCountDown = 0;
        // These start as empty strings rather than null because getVerificationCode trims the
        // account and the visibility toggles read each password's length.
        account = new ObservableField<>("");
        verification = new ObservableField<>("");
        password = new ObservableField<>("");
        password2 = new ObservableField<>("");

        passwordShow = new ObservableField<>(false);
        password2Show = new ObservableField<>(false);

        // The binding receives these same instances, so the setters below change what the layout
        // shows without touching the views directly.
        getViewDataBinding().setAccount(account);
        getViewDataBinding().setVerification(verification);
        getViewDataBinding().setPassword(password);
        getViewDataBinding().setPassword2(password2);
        getViewDataBinding().setShowPassword(passwordShow);
        getViewDataBinding().setShowPassword2(password2Show);

        // The fragment listens on all four buttons, and onSingleClick switches on their ids.
        getViewDataBinding().complete.setOnClickListener(this);
        getViewDataBinding().showHidePassword.setOnClickListener(this);
        getViewDataBinding().showHidePassword2.setOnClickListener(this);
        getViewDataBinding().getVerificationCode.setOnClickListener(this);

        UserInfoController controller = UserInfoController.getInstance();
        // The account is pre-filled only when user info exists; otherwise it stays empty and a
        // code request shows the empty-account toast.
        if (controller.getUserInfoBean()!=null)
            setAccount(controller.getUserInfoBean().getAccount());
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.edit_password), this);
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.show_hidePassword:
                // The flag is flipped first, and the new value then picks the input type. The
                // cursor is moved back to the end of the text after the type change.
                setPasswordShow(!passwordShow.get());
                if (!passwordShow.get()){
                    //隐藏密码
                    getViewDataBinding().loginPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    getViewDataBinding().loginPassword.setSelection(password.get().length());
                }else {
                    //明文密码
                    getViewDataBinding().loginPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    getViewDataBinding().loginPassword.setSelection(password.get().length());
                }
                break;
            case R.id.show_hidePassword2:
                setPassword2Show(!password2Show.get());
                if (!password2Show.get()){
                    //隐藏密码
                    getViewDataBinding().loginPassword2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    getViewDataBinding().loginPassword2.setSelection(password2.get().length());
                }else {
                    //明文密码
                    getViewDataBinding().loginPassword2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    getViewDataBinding().loginPassword2.setSelection(password2.get().length());
                }
                break;
            case R.id.get_verification_code:
                getVerificationCode();
                break;
            case R.id.complete:
                resetPassword();
                break;
        }
    }

    /**
     * Rapid repeated clicks are ignored.
     */
    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        // A verification-code child shown in R.id.fl takes the back press and is removed.
        // Returning false leaves the back press to the caller.
        Fragment escope = getFragment(R.id.fl);
        if (escope != null) {
            removeNoAnimFragment(escope);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        hideSoftInput();
        // Dropping queued countdown ticks stops a pending tick from touching the binding after the
        // view is gone.
        handler.removeCallbacksAndMessages(null);

        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }

    private void getVerificationCode(){
        String account = this.account.get().trim();
        // While a countdown is running, taps are ignored with no toast.
        if (mCountDown>0)
            return;
        if (!TextUtils.isEmpty(account)){
            // Only a true result shows the loading dialog and starts the countdown; false gives
            // the generic error toast and no countdown.
            if (baseViewModel.getVerificationCode(account)){
                // show the loading dialog for the verification code request
                handleMessage(Message.obtain(null, 65592,65549,0));
                // The first tick, one second later, shows "119s". At 1 the tick shows "0s" and
                // schedules one more. That last tick restores the label and leaves the count at
                // -1, which the guard above still treats as idle.
                mCountDown = 120;
                sendCountDownMSG();
            }else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
            }
        }else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
        }
        return;
    }

    /**
     * Returns the first rule that fails, checked in this order: empty password, mismatch, length
     * outside 6 to 16 inclusive, then empty code. An empty string means every rule passed. For
     * example, "abc" twice gives the format error, and "abcdef" with "abcdeg" gives the mismatch
     * error. The empty check runs before equals, so a null password never reaches equals.
     */
    private String checkLoginInfo(String password,String password2,String verification){
        String errorReminder = "";
        if (TextUtils.isEmpty(password))
            return mActivity.getResources().getString(R.string.password_cannot_empty);
        if (!password.equals(password2))
            return mActivity.getResources().getString(R.string.new_password_not_match);
        if (password.length()<6 || password.length()>16)
            return mActivity.getResources().getString(R.string.password_formal_error);
        if (TextUtils.isEmpty(verification))
            return mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        return errorReminder;
    }

    private void resetPassword(){
        String errorReminder = checkLoginInfo(password.get(), password2.get(),verification.get());
        if (TextUtils.isEmpty(errorReminder)){
            // password2 is sent, which equals password once the check has passed.
            if (baseViewModel.resetPassword(account.get(),password2.get(),verification.get())){
                // show the loading dialog for the reset request
                handleMessage(Message.obtain(null, 65592,65541,0));
            }
        }else{
            ToastUtils.getToastUtils().showToast(mActivity, errorReminder);
        }
    }

    /**
     * These setters are null-guarded because the fields exist only after init has run.
     */
    public void setVerification(String verification){
        if (this.verification!=null)
            this.verification.set(verification);
    }

    public void setPassword(String password) {
        if (this.password!=null)
            this.password.set(password);
    }

    public void setPassword2(String password2) {
        if (this.password2!=null)
            this.password2.set(password2);
    }

    public void setAccount(String account) {
        if (this.account!=null)
            this.account.set(account);
    }

    public void setPasswordShow(boolean show){
        if (this.passwordShow!=null)
            this.passwordShow.set(show);
    }

    public void setPassword2Show(boolean show){
        if (this.password2Show!=null)
            this.password2Show.set(show);
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // arg1 identifies the request the dialog belongs to, and 65593 cancels the dialog with
            // the same key. Both casts require the host activity to be MainAcitivty.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65549:
                // 无论是否发送成功都结束
                handleMessage(Message.obtain(null, 65593,65549,0));
                // When arg1 is 1, the running countdown is cancelled and one immediate tick
                // restores the button label, so the user can ask again at once.
                if (msg.arg1 == 1) {
                    if (mCountDown == 0)
                        break;
                    //重新倒计时
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);
                    // If no "imageInfo" preference is stored, it is first requested from the view
                    // model and the fragment is not opened here. Otherwise the image-verification
                    // child is added straight away.
                    if (msg.arg2 == 1057){
                        //需要图片验证
                        if(TextUtils.isEmpty(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo"))){
                            baseViewModel.getVerificationImageInfo();
                            break;
                        }
                        creatVerificationCodeFragment(TAG, "reset_pswd");
                    }else if (msg.obj instanceof String)
                        ToastUtils.getToastUtils().showToast(mActivity, ((String)msg.obj));
                }else if(msg.arg1==0){
                    if (msg.obj instanceof String)
                        ToastUtils.getToastUtils().showToast(mActivity, ((String)msg.obj));
                }
                break;
            // A 20755 message with arg1 0 opens the same image-verification child.
            case 20755:
                if (msg.arg1 == 0) {
                    creatVerificationCodeFragment(TAG, "reset_pswd");
                }
                break;
            // Retrying works because the 1057 path has already reset the countdown to idle.
            case 20757:
                getVerificationCode();
                break;
            case 65541:
                // With arg1 0, control passes to the activity's exitLogin with 65604, and the
                // loading dialog is not cancelled here. Any other value closes the dialog and
                // toasts the message text, if there is one.
                if (msg.arg1 == 0){
                    ((MainAcitivty) mActivity).exitLogin(65604);
                }else{
                    handleMessage(Message.obtain(null, 65593,65541,0));
                    if (msg.obj instanceof String)
                        ToastUtils.getToastUtils().showToast(mActivity, ((String)msg.obj));
                }
                break;
        }
        return false;
    }

    private void sendCountDownMSG(){
        // The countdown is a chain of delayed messages, with each tick scheduling the next one a
        // second later.
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN,1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.change_password_layout;
    }

    @Override
    public Class<ChangePasswordViewModel> getModelClass() {
        return ChangePasswordViewModel.class;
    }


    /**
     * The no-argument constructor binds this Handler to the looper of the thread that creates the
     * fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case GET_VERIFICATION_CODE_COUNT_DOWN:
                    // The count is compared before it is decremented, so a tick at 120 displays
                    // "119s".
                    if (mCountDown-->0){
                        getViewDataBinding().getVerificationCode.setText(""+mCountDown+"s");
                        sendCountDownMSG();
                    }else{
                        getViewDataBinding().getVerificationCode.setText(mActivity.getResources().getString(R.string.get_verification_code));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void creatVerificationCodeFragment(String caller,String set) {
        // The fragment is initialised and added only when it is not already added, so repeated
        // triggers do not stack duplicates in R.id.fl.
        if (sureCancleDialogFragment==null)
            sureCancleDialogFragment = new VerificationCodeFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)){
            sureCancleDialogFragment.setInit(caller,set);
            addNoAnimFragment(sureCancleDialogFragment,R.id.fl, VerificationCodeFragment.TAG);
        }
    }
}
