/*
 * Child test screen that shows the same bound text as TestFragment and rewrites it on each bus
 * message with the message code and the view model's toString. It registers on the bus in init
 * under the tag string "TestFragment" and takes its ViewModel store owner from its parent
 * fragment.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.TestFragmentLayoutBinding;
import com.ml.yunmonitord.viewmodel.TestFragmentBaseFragmentViewModel;

public class TestFragment2 extends BaseViewModelFragment<TestFragmentBaseFragmentViewModel, TestFragmentLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {


    public static final String TAG = "TestFragment";
    ObservableField<String> text = new ObservableField<>("1");

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().setText(text);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public Class<TestFragmentBaseFragmentViewModel> getModelClass() {
        return TestFragmentBaseFragmentViewModel.class;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Unlike TestFragment, every message code, including -1, overwrites the text.
        text.set(message.what + "*" + baseViewModel.toString());
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.test_fragment_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Casts the parent fragment to the owner type. When hosted in TestFragment this is that
        // fragment; with no parent the result is null.
        return (ViewModelStoreOwner) getParentFragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
