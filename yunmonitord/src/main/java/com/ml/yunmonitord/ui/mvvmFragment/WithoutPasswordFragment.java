/*
 * Offers a signed-out user two ways back in: an account-login button that opens the login screen,
 * and an automatic login that reuses the tid and uid stored in the "user_login" preferences. init
 * registers the fragment on LiveDataBusController under TAG, and onDestroyView removes that
 * registration with the same TAG and callback. The automatic path asks the view model to log in
 * and opens a loading dialog. When a 65548 message arrives, the fragment closes that dialog and
 * then either opens the home page or reports the outcome and clears the stored automatic_login
 * flag.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.databinding.FragmentWithoutPasswordLayoutBinding;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogFragment;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.WithoutPasswordFragmentViewModel;

public class WithoutPasswordFragment extends BaseViewModelFragment<WithoutPasswordFragmentViewModel, FragmentWithoutPasswordLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "WithoutPasswordFragment";

    @Override
    protected void init() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Both buttons use this fragment as their click listener, so their clicks arrive in
        // onSingleClick; onFastClick is empty and ignores them.
        getViewDataBinding().accountLogin.setOnClickListener(this);
        getViewDataBinding().automaticLogin.setOnClickListener(this);
    }

    @Override
    public Class<WithoutPasswordFragmentViewModel> getModelClass() {
        return WithoutPasswordFragmentViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        // Only these two view ids do anything; a click from any other view falls through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.account_login:
                ((HomeAcitivty) mActivity).creatLoginFragment(LoginNewFragment.FROM_WITHOUTPASSWORDFRAGMENT_TYPE);
                break;
            case R.id.automatic_login:
                login();
                break;
        }
    }

    /**
     * Does nothing, and shows no message, when the preferences file is missing, when tid or uid is
     * null or empty, or when withoutCodeLogin returns false.
     */
    private void login() {
        SharedPreferences sp;
        sp = PreferenceController.getSharedPreferences("user_login");
        if (sp != null) {
            String tid = PreferenceController.getTid(sp);
            String uid = PreferenceController.getUid(sp);
            if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(uid)) {
                boolean loginResult = baseViewModel.withoutCodeLogin(tid, uid);
                if (loginResult) {
                    // 65592: show the loading dialog, tagged with the login-state command 65548
                    Message message = Message.obtain(null, 65592, 65548, 0);
                    // handleMessage is called directly rather than posted through a Handler, so
                    // the loading dialog opens before login returns.
                    handleMessage(message);
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 65548:
                // 65593: dismiss the loading dialog opened for this login
                Message endMessage = Message.obtain(null, 65593, 65548, 0);
                handleMessage(endMessage);
                if (message.arg1 == 1) {
                    // The key is removed before arg2 is examined, so any arg1 of 1 clears it
                    // whatever arg2 holds.
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    // arg2 1024 shows the server_maintenance_world text in red at font_size_18
                    // across its full length, and also toasts message.obj cast to String. arg2
                    // 1009 opens the login fragment with a fixed toast. Any other arg2 only toasts
                    // message.obj.
                    if (message.arg2 == 1024) {
                        creatDialog(0, SpanUtil.getSpannableStringSizeColor(getResources().getString(R.string.server_maintenance_world), 0
                                , getResources().getString(R.string.server_maintenance_world).length(), R.dimen.font_size_18, R.color.red));
                        ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                    } else if (message.arg2 == 1009) {
                        ((HomeAcitivty) mActivity).creatLoginFragment();
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.automatic_login_failed_you_switched_account_login));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                    }
                } else {
                    ((HomeAcitivty) mActivity).creatHomePageFragment();
                }
                break;
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
        }
        return false;
    }

    /**
     * Shown through getChildFragmentManager, so the dialog belongs to this fragment rather than to
     * the activity; the only caller passes type 0.
     */
    private void creatDialog(int type, SpannableString spannableString) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment<>();
        sureCancleDialogFragment.initContent(spannableString, type, true);
        sureCancleDialogFragment.show(getChildFragmentManager(), "SureCancleDialogFragment");
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_without_password_layout;
    }
}
