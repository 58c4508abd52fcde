/*
 * Test screen that binds a text field, starts the view model, nests a TestFragment2 in its
 * container, and sends a WeChat SDK authorization request when the text is tapped. Bus messages
 * rewrite the text; the fragment registers on the bus in init and unregisters in onDestroyView.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PayController;
import com.ml.yunmonitord.databinding.TestFragmentLayoutBinding;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.viewmodel.TestFragmentBaseFragmentViewModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class TestFragment extends BaseViewModelFragment<TestFragmentBaseFragmentViewModel, TestFragmentLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {

    /**
     * Creates the SDK API object, registers the app id taken from PayController, and sends an
     * authorization request with user-info scope. The state field is a free-form string carried in
     * the request.
     */
    public void loginWX() {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), null);
        api.registerApp(PayController.WX_APP_ID);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";//自定义信息 String格式  可乱填
        api.sendReq(req);
    }

    public static final String TAG = "TestFragment";
    ObservableField<String> text = new ObservableField<>("1");

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().setText(text);
        getViewDataBinding().text.setOnClickListener(this);
        baseViewModel.startAdd();
        // TestFragment2 takes its parent fragment as ViewModel store owner, so when it is added
        // here that owner is this fragment.
        testFragment2 = new TestFragment2();
        addFragment(testFragment2,R.id.fl,"TestFragment");
    }

    private TestFragment2 testFragment2;


    @Override
    public void onDestroyView() {
        // Unregisters under the same tag used in init, then clears view model data before calling
        // super.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (baseViewModel != null) baseViewModel.clearDataFor0nDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.text:
                loginWX();
                break;
        }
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
        // A message with what -1 leaves the text unchanged. Any other message shows, for example,
        // "7*" followed by the view model's toString.
        if (message.what != -1) {
            text.set(message.what + "*" + baseViewModel.toString());
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.test_fragment_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
