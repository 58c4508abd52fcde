/*
 * Lets the user pick phone or email registration and passes the choice to the enclosing
 * LoginNewFragment through setRegisterType. Phone goes straight through, but email first looks at
 * the location permission state. It proceeds at once when location is marked refused, either here
 * or by PermissionsNewUtils, and otherwise only after the permission checks pass. Bus message
 * 20614, received through handleMessage, marks the refusal for the rest of this view's life.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.Manifest;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentChooseRegisterTypeLayoutBinding;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.PermissionsNewUtils;

/**
 * 描述：选择注册方式
 */
public class ChooseReggisterTypeFragment extends BaseFragment<FragmentChooseRegisterTypeLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "ChooseReggisterTypeFragment";
    /**
     * Set by bus message 20614 and reset to false on each init; once true, email registration
     * skips the permission checks.
     */
    private boolean locationIsRefuse = false;


    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        locationIsRefuse = false;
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
                Fragment fragment = getParentFragment();
                if (fragment instanceof LoginNewFragment){
                    ((LoginNewFragment)fragment).setRegisterType(LoginNewFragment.PHONE_TYPE);
                }
                break;
            case R.id.register_email:
                // When location is not marked refused, email goes ahead if lastRequestTime returns
                // false, which skips the activity check, or if HomeAcitivty's checkAppPermission
                // returns true; otherwise the tap ends without choosing a type. When it is
                // refused, the else branch picks email anyway, so a refusal never blocks
                // registration.
                if (!locationIsRefuse && !PermissionsNewUtils.getRefusePermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)){
                    if (!PermissionsNewUtils.lastRequestTime(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                            || ((HomeAcitivty)mActivity).checkAppPermission(true, this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)){
                        fragment = getParentFragment();
                        if (fragment instanceof LoginNewFragment){
                            ((LoginNewFragment)fragment).setRegisterType(LoginNewFragment.EMAIL_TYPE);
                        }
                    }
                }else {
                    fragment = getParentFragment();
                    if (fragment instanceof LoginNewFragment){
                        ((LoginNewFragment)fragment).setRegisterType(LoginNewFragment.EMAIL_TYPE);
                    }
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
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 20614:
                locationIsRefuse = true;
                break;
            default:
                break;
        }
        // Always returns false, whatever the message.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_register_type_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
