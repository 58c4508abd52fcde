/*
 * Binds BindEmailOrPhoneFragmentViewModel to the fragment_bind_email_phone_layout layout and
 * supplies itself as the view-model store owner; setup and click handling are left empty.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentBindEmailPhoneLayoutBinding;
import com.ml.yunmonitord.viewmodel.BindEmailOrPhoneFragmentViewModel;

public class BindEmailOrPhoneFragment extends BaseViewModelFragment<BindEmailOrPhoneFragmentViewModel, FragmentBindEmailPhoneLayoutBinding> {
    @Override
    public Class<BindEmailOrPhoneFragmentViewModel> getModelClass() {
        return BindEmailOrPhoneFragmentViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_email_phone_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Supplies this fragment as the ViewModelStoreOwner, so a view model kept in its store
        // lives as long as this fragment.
        return this;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves every back press to the host.
        return false;
    }
}
