/*
 * Lets the user pick email or phone registration and hands the choice to the parent LoginFragment,
 * while cancel goes back through the activity. init registers the fragment on
 * LiveDataBusController under its TAG, which lets handleMessage record a location-refusal message
 * in locationIsRefuse.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.RegisterTypeSelectionLayoutBinding;

public class RegisterTypeSelectionFragment extends BaseFragment<RegisterTypeSelectionLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack{
    public static final String TAG = "RegisterTypeSelectionFragment";

    private boolean locationIsRefuse =false;

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            // Message code 20614 only sets the refusal flag; every other code is ignored.
            case 20614://拒绝定位
                locationIsRefuse =true;
                break;
        }

        return false;
    }

    @Override
    protected void init() {

        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        // Reset on each init, so a refusal recorded for an earlier view does not carry over.
        locationIsRefuse =false;
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().registerEmail.setOnClickListener(this);
        getViewDataBinding().registerPhone.setOnClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.register_type_selection_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.cancle:
                mActivity.onBackPressed();
                break;
            case R.id.register_email:
                Fragment fragment =getParentFragment();
                // Both register buttons act only under a LoginFragment parent, which receives
                // EMAIL_TYPE or PHONE_TYPE; otherwise the tap does nothing.
                if(fragment instanceof LoginFragment){
                    ((LoginFragment)fragment).setRegisterType(LoginFragment.EMAIL_TYPE);
                }
                break;
            case R.id.register_phone:
                Fragment fragment2 =getParentFragment();
                if(fragment2 instanceof LoginFragment){
                    ((LoginFragment)fragment2).setRegisterType(LoginFragment.PHONE_TYPE);
                }
                break;
        }
    }
}
