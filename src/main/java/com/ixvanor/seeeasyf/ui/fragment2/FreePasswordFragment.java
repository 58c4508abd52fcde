/*
 * Runs a no-password login screen with two choices: switch to the account login fragment, or log
 * in automatically with the tid and uid stored in the user_login preferences. The automatic path
 * calls FreePasswordViewModel.withoutCodeLogin. When that call is accepted, a loading dialog keyed
 * 65548 opens, and handleMessage later closes it and either opens the home page or handles the
 * failure code. The fragment is registered with LiveDataBusController from init until
 * onDestroyView. Every MainAcitivty cast requires the host activity to be that class.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.content.SharedPreferences;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.PreferenceController;
import com.ixvanor.seeeasyf.databinding.FreePasswordLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardDialogFragment;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.FreePasswordViewModel;

public class FreePasswordFragment extends BaseViewModelFragment<FreePasswordViewModel, FreePasswordLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "FreePasswordFragment";

    @Override
    public int getLayoutId() {
        return R.layout.free_password_layout;
    }


    private void creatDialog(int type, SpannableString spannableString) {
        // A new dialog is built on each call and shown on the child fragment manager under a fixed
        // tag.
        StandardDialogFragment sureCancleDialogFragment = new StandardDialogFragment();
        sureCancleDialogFragment.initContent(spannableString, type, true);
        sureCancleDialogFragment.show(getChildFragmentManager(), "StandardDialogFragment");
    }

    @Override
    protected void init() {
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().accountLogin.setOnClickListener(this);
        getViewDataBinding().automaticLogin.setOnClickListener(this);
    }


    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.account_login:
                ((MainAcitivty) mActivity).creatLoginFragment(LoginFragment.FROM_WITHOUTPASSWORDFRAGMENT_TYPE);
                break;
            case R.id.automatic_login:
                login();
                break;
            default:
                break;
        }
    }

    private void login() {
        SharedPreferences userLogin = PreferenceController.getSharedPreferences("user_login");
        // Does nothing, with no message, when the preference file is missing, either id is empty,
        // or the view model refuses the call. Only an accepted call opens the loading dialog.
        if (userLogin != null) {
            String tid = PreferenceController.getTid(userLogin);
            String uid = PreferenceController.getUid(userLogin);
            if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(uid)) {
                if (baseViewModel.withoutCodeLogin(tid, uid)) {
                    handleMessage(Message.obtain(null, 65592, 65548,0));
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press, so the host's own handling runs.
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public Class<FreePasswordViewModel> getModelClass() {
        return FreePasswordViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            //登录
            case 65548:
                //关闭加载框
                handleMessage(Message.obtain(null, 65593, 65548,0));
                // arg1 1 removes the automatic_login key before any failure handling; any other
                // arg1 opens the home page.
                if (msg.arg1 == 1) {
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    // For 1024, a red maintenance dialog at font size 18 is shown and the msg.obj
                    // toast below still follows. For 1009, the login fragment opens with its own
                    // toast, and break skips the msg.obj toast.
                    if (msg.arg2 == 1024) {
                        creatDialog(0, SpanUtil.getSpannableStringSizeColor(getResources().getString(R.string.server_maintenance_world), 0, getResources().getString(R.string.server_maintenance_world).length(), R.dimen.font_size_18, R.color.red));
                    } else if (msg.arg2 == 1009) {
                        ((MainAcitivty) mActivity).creatLoginFragment();
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.automatic_login_failed_you_switched_account_login));
                        break;
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                } else {
                    ((MainAcitivty) mActivity).creatHomePageFragment();
                }
                break;
        }

        return false;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Unlike ForgotPasswordFragment, this fragment supplies itself rather than its parent as
        // the store owner.
        return this;
    }
}
