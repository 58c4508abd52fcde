/*
 * Hands an owned device over to another account. init shows the signed-in account and binds the
 * form. transfer checks the typed target, builds a cloud request for /uc/transferDevice carrying
 * the device id, the target account and the verification code, and sends it through Model with
 * code DEVICE_TRANSFER while a progress bar shows. handleMessage hides the bar when that reply
 * arrives and, on success, removes the device locally and leaves the page. The device bean must be
 * set before transfer runs.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTRequest;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.DeviceTransferLayoutBinding;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 设备转移：把自己拥有的设备转给另一个账号。填写对方账号后经云端 /uc/transferDevice 提交，
 * 成功后设备从本账号的列表移除并回到首页。
 */
public class DeviceTransferFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, DeviceTransferLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "DeviceTransferFragment";
    /**
     * Serves as the what of the request message and also identifies its reply in handleMessage.
     */
    public static final int DEVICE_TRANSFER = 20891;
    private DeviceInfoBean mDeviceInfoBean;
    private ObservableField<String> account = new ObservableField<>("");
    /**
     * Signed-in account, shown on screen and compared with the target. It stays empty if no user
     * info is loaded, and then the self-transfer check can never match a non-empty target.
     */
    private ObservableField<String> accountMy = new ObservableField<>("");
    /**
     * Bound to the layout only; the request reads the verification code straight from its input
     * field.
     */
    private ObservableField<String> code = new ObservableField<>("");

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_transfer_layout;
    }

    @Override
    public Class<DeviceSetServiceViewModel> getModelClass() {
        return DeviceSetServiceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_transfer), this);
        if (UserInfoController.getInstance().getUserInfoBean() != null) {
            accountMy.set(UserInfoController.getInstance().getUserInfoBean().getAccount());
        }
        getViewDataBinding().setAccount(account);
        getViewDataBinding().setAccountMy(accountMy);
        getViewDataBinding().setCode(code);
        getViewDataBinding().tvButton.setOnClickListener(this);
        // Hidden until a request is in flight.
        getViewDataBinding().loadingViewProgressbar.setVisibility(View.GONE);
    }

    /**
     * 对方账号不能为空，也不能是自己
     */
    private void transfer() {
        // The target is trimmed before both checks, so a target typed with spaces around the
        // signed-in account still matches it.
        String target = getViewDataBinding().etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(target)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
            return;
        }
        // Compared as exact strings after trimming.
        if (target.equals(accountMy.get())) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));
            return;
        }
        account.set(target);
        // The request travels in the pool object's bundle under the AliyunIoTRequest key.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/uc/transferDevice");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", mDeviceInfoBean.getDeviceId());
        request.getParams().put("targetAccount", target);
        // The code is trimmed but not checked, so an empty code is still sent.
        request.getParams().put("verifyCode", getViewDataBinding().etVerificationCode.getText().toString().trim());
        bundle.putParcelable("AliyunIoTRequest", request);
        // The outgoing message carries arg1 1 and arg2 0, and the view model is passed along; the
        // reply is handled in handleMessage under DEVICE_TRANSFER.
        Model.peekInstance().requestAliyun(Message.obtain(null, DEVICE_TRANSFER, 1, 0, poolObject), baseViewModel);
        // Shown after the request is queued; only the reply hides it again.
        getViewDataBinding().loadingViewProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == DEVICE_TRANSFER) {
            // The bar is hidden for every reply, successful or not; a failed reply shows no toast.
            getViewDataBinding().loadingViewProgressbar.setVisibility(View.GONE);
            if (msg.arg1 == 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.SET_SUCCESS));
                // 设备已归对方账号：像解绑一样移出本地列表和报警，设备列表重新获取
                AlarmController.getInstance().deviceDelete(mDeviceInfoBean.getDeviceId());
                DeviceListController.getInstance().removeDeviceInfoBean(mDeviceInfoBean.getDeviceId());
                // Message 65707 is posted under the bus key DeviceListNewFragment, the same kind
                // of TAG key this fragment registers under.
                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                ((MainAcitivty) mActivity).removeListFragment2Mvvm(R.id.home, 2);
            }
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tvButton:
                transfer();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Back is not consumed here.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the addRegister call in init under the same TAG.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
