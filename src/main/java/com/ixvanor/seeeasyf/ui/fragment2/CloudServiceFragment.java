/*
 * Shows a device's service page with three parts: cloud storage package status, 4G data plan
 * usage, and a cloud storage linkage switch. setDeviceInfoBean must run before the view is
 * created, because init reads the stored bean and the type derived from it. init registers this
 * fragment with LiveDataBusController, binds the observable strings, and starts view model
 * queries. Their replies arrive as Messages in handleMessage, which writes the observable fields
 * shown by the layout. Row clicks open WebViewActivity pages or request a switch change.
 * onDestroyView resets every field and unregisters.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.Card4GFlowInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.CloudServiceLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.location.Retrofit;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.WebViewActivity;
import com.ixvanor.seeeasyf.util.AndroidDes3Util;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.LanguageUtil;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.CloudServiceViewModel;

public class CloudServiceFragment extends BaseViewModelFragment<CloudServiceViewModel, CloudServiceLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "CloudServiceFragment";
    /**
     * 云存储页面的 appKey：本版本按厂商区分
     */
    private static final String CLOUD_KEY = StringConstantResource.APP_VENDOR;

    /**
     * Holds 1 by default. setDeviceInfoBean sets it to 1, 3 or 4 by device type, and onDestroyView
     * resets it to 1. It decides which rows init shows and which queries it starts.
     */
    ObservableField<Integer> type = new ObservableField<>(1);

    /**
     * str1 to str4 are bound as st1 to st4. str1 and str4 carry the cloud package text and its
     * status. str2 and str3 carry 4G usage and the validity date.
     */
    ObservableField<String> str1 = new ObservableField<>("");

    ObservableField<String> str2 = new ObservableField<>("");

    ObservableField<String> str3 = new ObservableField<>("");

    ObservableField<String> str4 = new ObservableField<>("");

    /**
     * Switch state, written only from replies 20616 and 20617 and reset to false in onDestroyView.
     */
    ObservableField<Boolean> yunOpen = new ObservableField<>(false);


    /**
     * Set through setDeviceInfoBean. init and the click handlers dereference it, so it must be set
     * before the view is created.
     */
    DeviceInfoBean mDeviceInfoBean = null;

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<CloudServiceViewModel> getModelClass() {
        return CloudServiceViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cloud_service_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void init() {
        // Registered under TAG with this fragment as the callback. onDestroyView removes the
        // registration with the same arguments.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.service), this);
        //4G 行只在 4G 设备上显示
        getViewDataBinding().g4Cl.setVisibility(type.get() == 3 || type.get() == 4 ? View.VISIBLE : View.GONE);
        getViewDataBinding().setSt1(str1);
        getViewDataBinding().setSt2(str2);
        getViewDataBinding().setSt3(str3);
        getViewDataBinding().setSt4(str4);
        getViewDataBinding().setYunOpen(yunOpen);
        getViewDataBinding().yunCl.setOnClickListener(this);
        getViewDataBinding().g4Cl.setOnClickListener(this);
        getViewDataBinding().yunOpenCl.setOnClickListener(this);

        // The switch row is hidden for type 2 and for non-owners. Otherwise the current state is
        // fetched. Its reply, 20616, sets the switch when arg1 is 0, with arg2 1 meaning on.
        if (type.get() == 2 || mDeviceInfoBean.getOwned() != 1) {
            getViewDataBinding().yunOpenCl.setVisibility(View.GONE);
        } else {
            getViewDataBinding().yunOpenCl.setVisibility(View.VISIBLE);
            getYunOpen();
        }


        // 云存储是否开通来自设备列表已查询的 CloudNewBean；分享者看不到套餐信息
        if (type.get() == 1 || type.get() == 3 || type.get() == 4) {
            if (mDeviceInfoBean.getOwned() == 1) {
                showYunInfo();
            } else {
                setStr1(mActivity.getResources().getString(R.string.sharer_cannot_get_cloud_storage_package_information_contact_administrator));
                setStr4("");
            }
        }
        // 4G 流量向运营商平台查询，结果在 20753
        if (type.get() == 3 || type.get() == 4) {
            // The "no plan" text is a placeholder until the 20753 reply replaces it. Without a
            // property bean no query is made, and str2 stays empty.
            if (mDeviceInfoBean != null && mDeviceInfoBean.getmDevicePropertyBean() != null) {
                setStr2(mActivity.getResources().getString(R.string.no_4G_data_plan_please_purchase_first));
                setStr3("");
                baseViewModel.queryFlow(mDeviceInfoBean);
            }
        }
    }

    /**
     * 云存储状态：status 1 为已开通
     */
    private void showYunInfo() {
        // Prefers the copy held by DeviceListController for the same device id. It falls back to
        // the bean passed in when the list has no match.
        DeviceInfoBean bean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getDeviceId());
        if (bean == null) {
            bean = mDeviceInfoBean;
        }
        if (bean.getCloudNewBean() != null && bean.getCloudNewBean().getStatus() == 1) {
            setStr1(mActivity.getResources().getString(R.string.video_cloud_storage));
            setStr4(mActivity.getResources().getString(R.string.opened));
        } else {
            setStr1(mActivity.getResources().getString(R.string.currently_cloud_service_package_please_purchase_first));
            setStr4("");
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.yun_cl:
                // Only owners (getOwned() == 1) open the cloud page. Others get a toast.
                if (mDeviceInfoBean.getOwned() == 1) {
                    creatShowWebFragment2(mDeviceInfoBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_have_this_right));
                }
                break;
            case R.id.g4_cl:
                // The 4G page has no owner check here. The URL carries the owner flag instead.
                creatShowWeb4GFragment2(mDeviceInfoBean);
                break;
            case R.id.yun_open_cl:
                // Requests the opposite of the current state. yunOpen itself changes only when the
                // 20617 reply arrives.
                setIsYunOpen(!yunOpen.get());
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Resets every bound field and type, so a reused instance starts from defaults on its next
        // init.
        setType(1);
        setStr1("");
        setStr2("");
        setStr3("");
        setStr4("");
        setYunOpen(false);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();

    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 20753:
                // 4G 流量：已用/总量(MB)，剩余天数
                if (message.arg1 == 0 && message.obj instanceof Card4GFlowInfoBean) {
                    Card4GFlowInfoBean flow = (Card4GFlowInfoBean) message.obj;
                    if (flow.getPackageExpired() == 0 && flow.getTotalFlow() > 0) {
                        setStr2(flow.getUsedFlow() + "MB/" + flow.getTotalFlow() + "MB");
                        setStr3(mActivity.getResources().getString(R.string.valid_until) + ":" + TimeUtils.millisecondToDate(System.currentTimeMillis() + flow.getRemainingTime() * 1000L));
                        break;
                    }
                }
                // Reached on failure, a wrong payload, an expired plan or a zero total, and shows
                // the "no plan" text.
                setStr2(mActivity.getResources().getString(R.string.no_4G_data_plan_please_purchase_first));
                setStr3("");
                break;
            // Reply to the state query. A nonzero arg1 leaves the switch untouched. Otherwise arg2
            // 1 means on and any other value means off.
            case 20616:
                if (message.arg1 == 0) {
                    if (message.arg2 == 1) {
                        setYunOpen(true);
                    } else {
                        setYunOpen(false);
                    }
                }
                break;
            // Reply to a set request. It updates the switch like 20616 and confirms with a toast,
            // but only on success.
            case 20617:
                if (message.arg1 == 0) {
                    if (message.arg2 == 1) {
                        setYunOpen(true);
                    } else {
                        setYunOpen(false);
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.set_cloud_storage_control_status_successfully));
                }
                break;
            // 65592 and 65593 show and cancel the host's loading dialog, keyed by arg1. The host
            // must be a MainAcitivty.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;

        }
        // Returns false for every message, handled or not.
        return false;
    }

    public void setStr1(String str) {
        this.str1.set(str);
        // ObservableField.set notifies only when the value changes, so the explicit notifyChange
        // forces a rebind even when the same string is set again. The other setters follow the
        // same pattern.
        str1.notifyChange();
    }

    public void setStr2(String str) {
        this.str2.set(str);
        str2.notifyChange();
    }

    public void setStr3(String str) {
        this.str3.set(str);
        str3.notifyChange();
    }


    public void setStr4(String str) {
        this.str4.set(str);
        str4.notifyChange();
    }

    public void setType(Integer type) {
        this.type.set(type);
        this.type.notifyChange();
    }

    public void setYunOpen(boolean yunOpen) {
        this.yunOpen.set(yunOpen);
        this.yunOpen.notifyChange();
    }

    /**
     * The bean is stored before the type check. For example, DEVICE_TYPE_WIFI_4G maps to 4. An
     * unrecognised type returns early and leaves type at its current value, which is 1 by default.
     */
    public void setDeviceInfoBean(DeviceInfoBean mDeviceInfoBean) {
        this.mDeviceInfoBean = mDeviceInfoBean;
        int type = 0;
        if (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G) {
            type = 3;
        } else if (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
            type = 1;
        } else if (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
            type = 4;
        } else {
            return;
        }

        setType(type);
    }


    /**
     * Opens the cloud storage page in WebViewActivity. The nickname falls back to the device name
     * when empty and is passed through toURLEncoded twice. online is "1" only when getStatus() is
     * 1, and "0" for every other status.
     */
    private void creatShowWebFragment2(DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("title", mActivity.getResources().getString(R.string.video_cloud_storage));
        String url = null;
        if (TextUtils.isEmpty(CLOUD_KEY)) {
            String nickName;
            if (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())) {
                nickName = deviceInfoBean.getDeviceName();
            } else {
                nickName = deviceInfoBean.getDeviceNickName();
            }
            nickName = AndroidDes3Util.toURLEncoded(AndroidDes3Util.toURLEncoded(nickName));
            url = Retrofit.getInstence().getH5Url() + "/cloudService/index.html?" +
                    "deviceName=" + deviceInfoBean.getDeviceName()
                    + "&nickName=" + nickName
                    + "&language=" + LanguageUtil.getLanguageToCN_TW_EN()
                    + "&appKey=" + CLOUD_KEY
                    + "&userId=" + UserInfoController.getInstance().getUserInfoBean().getUserId()
                    + "&site=" + UserInfoController.getInstance().getUserInfoBean().getServerSite()
                    + "&owner=" + mDeviceInfoBean.getOwned()
                    + "&online=" + (mDeviceInfoBean.getStatus() == 1 ? "1" : "0");
        } else {
            String nickName;
            if (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())) {
                nickName = deviceInfoBean.getDeviceName();
            } else {
                nickName = deviceInfoBean.getDeviceNickName();
            }
            nickName = AndroidDes3Util.toURLEncoded(AndroidDes3Util.toURLEncoded(nickName));
            url = Retrofit.getInstence().getH5Url() + "/cloudService/index.html?" +
                    "deviceName=" + deviceInfoBean.getDeviceName()
                    + "&nickName=" + nickName
                    + "&language=" + LanguageUtil.getLanguageToCN_TW_EN()
                    + "&appKey=" + CLOUD_KEY
                    + "&userId=" + UserInfoController.getInstance().getUserInfoBean().getUserId()
                    + "&site=" + UserInfoController.getInstance().getUserInfoBean().getServerSite()
                    + "&owner=" + mDeviceInfoBean.getOwned()
                    + "&online=" + (mDeviceInfoBean.getStatus() == 1 ? "1" : "0");
        }

        bundle.putString("url", url);
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }


    /**
     * The 4G page is keyed by the SIM CCID. A missing property bean or LTE config shows a data
     * error toast and opens nothing.
     */
    private void creatShowWeb4GFragment2(DeviceInfoBean deviceInfoBean) {
        try {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
            if (deviceInfoBean.getmDevicePropertyBean() == null || deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean() == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                return;
            }
            String url = Retrofit.getInstence().getH5Url() + "/4gService/index.html?" +
                    "simId=" + deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID()
                    + "&owner=" + mDeviceInfoBean.getOwned()
                    + "&online=" + (mDeviceInfoBean.getStatus() == 1 ? "1" : "0");
            bundle.putString("url", url);
            intent.putExtras(bundle);
            intent.setClass(mActivity, WebViewActivity.class);
            mActivity.startActivity(intent);
        } catch (Exception e) {

        }
    }


    /**
     * 是否开启云存储联动
     */
    private void getYunOpen() {
        // The result comes back as message 20616 and is handled in handleMessage.
        baseViewModel.getYunOpen(mDeviceInfoBean.getDeviceId());

    }

    /**
     * 是否开启云存储联动
     */
    private void setIsYunOpen(boolean isOpen) {
        // When the view model returns true, a 65592 message with arg1 20617 goes straight into
        // handleMessage, which shows the loading dialog under that key. The switch updates later,
        // from the 20617 reply.
        if (baseViewModel.setYunOpen(mDeviceInfoBean.getDeviceId(), isOpen)) {
            handleMessage(Message.obtain(null, 65592, 20617, 0));
        }
    }

}
