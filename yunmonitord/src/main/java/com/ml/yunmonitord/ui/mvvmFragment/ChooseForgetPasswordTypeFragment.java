/*
 * Offers two ways to recover a password, by phone or by email, and passes the choice to the
 * enclosing LoginNewFragment through setForgetType; the cancel button goes back through the
 * activity.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentForgetPasswordTypeLayoutBinding;

/**
 * 描述：选择找回密码方式
 */
public class ChooseForgetPasswordTypeFragment extends BaseFragment<FragmentForgetPasswordTypeLayoutBinding> {
    public static final String TAG = "ChooseForgetPasswordTypeFragment";

    @Override
    protected void init() {
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().registerEmail.setOnClickListener(this);
        getViewDataBinding().registerPhone.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.cancle:
                mActivity.onBackPressed();
                break;
            case R.id.register_phone:
                // The choice reaches the parent only when it is a LoginNewFragment; under any
                // other parent the tap does nothing.
                Fragment fragment = getParentFragment();
                if (fragment instanceof LoginNewFragment){
                    ((LoginNewFragment)fragment).setForgetType(LoginNewFragment.PHONE_TYPE);
                }
                break;
            case R.id.register_email:
                fragment = getParentFragment();
                if (fragment instanceof LoginNewFragment){
                    ((LoginNewFragment)fragment).setForgetType(LoginNewFragment.EMAIL_TYPE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_password_type_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, leaving the back press to other handlers.
        return false;
    }
}
