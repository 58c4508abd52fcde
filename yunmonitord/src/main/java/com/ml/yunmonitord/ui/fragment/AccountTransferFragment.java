/*
 * Screen for moving an account: the user enters an account name and a verification code, requests
 * the code, then confirms with the title's right button. Requesting a code starts a 120-second
 * countdown. A handler drives it by reposting itself every second and relabelling the get-code
 * button. Results arrive in handleMessage, where a success sets isGetCode and a failure stops the
 * countdown early. The right button opens a confirmation dialog only once isGetCode is true.
 * selectSure, given that dialog's type flag, validates the inputs and passes them to the
 * presenter.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.AccountTransferFragmentPresenter;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;

public class AccountTransferFragment extends BasePresenterFragment<AccountTransferFragmentPresenter> {
    public static final String TAG = "AccountTransferFragment";
    @BindView(R.id.account_transfer_layout_title)
    TitleView mAccountTransferLayoutTitle;
    @BindView(R.id.account_transfer_layout_username_et)
    EditText mAccountTransferLayoutUsernameEt;
    @BindView(R.id.account_transfer_layout_verification_code_et)
    EditText mAccountTransferLayoutVerificationCodeEt;
    @BindView(R.id.account_transfer_layout_get_verification_code)
    TextView mAccountTransferLayoutGetVerificationCode;

    //不同业务的消息类型
    private final int ACCOUNT_TRANSFER_TYPE = 0;
    /**
     * Shares the value 1 with GET_VERIFICATION_CODE_COUNT_DOWN, but the two never meet: this is a
     * dialog flag tested in selectSure, the other is a handler message code.
     */
    private final int CONFIRM_ERROR_MESSAGE_TYPE = 1;

    //是否获取验证码，默认为false
    private boolean isGetCode = false;

    //验证码倒计时的消息类型
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;
    //验证码发送等待倒计时，120秒后才能重新发送
    private int mCountDown = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_transfer_layout;
    }

    @Override
    public AccountTransferFragmentPresenter creatPersenter() {
        return new AccountTransferFragmentPresenter();
    }

    //恢复状态后清空输入框
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mAccountTransferLayoutUsernameEt.setText("");
        mAccountTransferLayoutVerificationCodeEt.setText("");
    }

    @Override
    public void initCreat() {
        // Resetting here means a re-created view starts with no code obtained and no countdown
        // running, so the user must request a new code before completing.
        isGetCode = false;
        mCountDown = 0;
        mAccountTransferLayoutTitle.setLayoutBg(R.color.white);
        mAccountTransferLayoutTitle.setTitleColor(R.color.font_base_color);
        mAccountTransferLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.account_transfer), mActivity.getResources().getString(R.string.complete), this);
        mAccountTransferLayoutGetVerificationCode.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * 完成
     */
    @Override
    public void rigthClick() {
        // isGetCode becomes true only when a 65682 result arrives with arg1 equal to 0, so tapping
        // complete earlier only shows a toast.
        if (isGetCode) {
            creatDialog(MyApplication.getResourcesContext().getResources().getString(R.string.confirm_whether_transfer_account), ACCOUNT_TRANSFER_TYPE);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.get_the_captcha_first));

        }
        super.rigthClick();
    }

    /**
     * The type travels with the dialog so selectSure can later tell a transfer confirmation from
     * an error notice.
     */
    void creatDialog(String content, int type) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(content, type);
        sureCancleDialogFragment.showNow(getChildManager(), "SureCancleDialogFragment");
    }

    //检查输入格式后提交账号转移
    private void accountTransfer() {
        String account = mAccountTransferLayoutUsernameEt.getText().toString().trim();
        String verificationCode = mAccountTransferLayoutVerificationCodeEt.getText().toString().trim();
        // checkLoginInfo returns an empty string when every check passes, and only then is the
        // transfer sent.
        String word = checkLoginInfo(account, verificationCode);
        //如果账号和验证码格式正确
        if (TextUtils.isEmpty(word)) {
            mPersenter.accountTransfer(account, verificationCode);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops any pending countdown tick so the handler does not touch the button after the view
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.account_transfer_layout_get_verification_code) {
            getVerificationCode();
        }
    }

    //检查账号和验证码格式是否正确
    private String checkLoginInfo(String account, String verificationCode) {
        // Checks stop at the first problem found: empty account, then empty code, then a true
        // result from Utils.checkAccountCompliance, which this code treats as a bad account
        // format.
        String word = "";
        if (TextUtils.isEmpty(account)) {
            word = mActivity.getResources().getString(R.string.account_cannot_empty);
        } else if (TextUtils.isEmpty(verificationCode)) {
            word = mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        } else if (Utils.checkAccountCompliance(account)) {
            word = mActivity.getResources().getString(R.string.account_format_error);
        }
        //告知用户账号和验证码格式是否正确
        ToastUtils.getToastUtils().showToast(mActivity, word);
        // The returned text is the same message given to the toast, or empty when the input
        // passed.
        return word;
    }


    //获取验证码
    private void getVerificationCode() {
        // While the countdown is above zero, taps on the get-code button are ignored.
        if (mCountDown > 0) {
            return;
        }
        String account = mAccountTransferLayoutUsernameEt.getText().toString().trim();
        if (!TextUtils.isEmpty(account)) {
            // The presenter's boolean says whether the request went out; only then does the
            // 120-second wait start, with its first tick one second later.
            boolean three = mPersenter.getVerificationCode(account);
            if (three) {
                mCountDown = 120;
                sendCountDownMSG();
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //验证码开始倒计时
            if (msg.what == GET_VERIFICATION_CODE_COUNT_DOWN) {
                // The post-decrement tests the old value. From 120 the first tick shows "119s".
                // The tick that finds 1 shows "0s" and posts once more. The next tick finds 0,
                // leaves mCountDown at -1 and restores the label, which lets getVerificationCode
                // pass its guard again.
                if (mCountDown-- > 0) {
                    mAccountTransferLayoutGetVerificationCode.setText(mCountDown + "s");
                    sendCountDownMSG();
                } else {
                    mAccountTransferLayoutGetVerificationCode.setText(mActivity.getResources().getString(R.string.get_verification_code));
                }
            }
        }
    };

    private void sendCountDownMSG() {
        // The countdown continues only because each displayed tick calls this again, one second
        // later.
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000L);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65682:
                //失败时停止倒计时，恢复至重新获取验证码
                if (1 == msg.arg1 && mCountDown != 0) {
                    // Clearing pending ticks and zeroing the counter before posting one immediate
                    // tick sends that tick into the else branch, so the label returns at once
                    // instead of after the remaining seconds.
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);
                    // Result 1034 also shows the text carried in msg.obj in a dialog flagged
                    // CONFIRM_ERROR_MESSAGE_TYPE, which selectSure ignores.
                    if (msg.arg2 == 1034) {
                        String word = (String) msg.obj;
                        creatDialog(word, CONFIRM_ERROR_MESSAGE_TYPE);
                    }
                } else if (msg.arg1 == 0) {
                    isGetCode = true;
                }
                break;
            case 65683:
                if (1 == msg.arg1) {
                } else {
                    int code = msg.arg1;
                }
                break;
        }
        return false;
    }

    /**
     * Only the ACCOUNT_TRANSFER_TYPE flag starts the transfer; any other flag, such as the error
     * dialog's, does nothing.
     */
    public void selectSure(int flag) {
        if (flag == ACCOUNT_TRANSFER_TYPE) {
            accountTransfer();
        }
    }

}
