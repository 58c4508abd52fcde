package com.galrafen.yun.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.Card4GInfoBean2;
import com.galrafen.yun.bean.Card4gOrderInfoBean2;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.YunInfoBean;
import com.galrafen.yun.controller.Card4GController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.CloudServiceLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.WebViewActivity;
import com.galrafen.yun.util.AndroidDes3Util;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.CloudServiceViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that shows the cloud storage package and the 4G data plan for one device.
 * setDeviceInfoBean must be called before init, because init reads mDeviceInfoBean before any null
 * check.
 */
public class CloudServiceFragment extends BaseViewModelFragment<CloudServiceViewModel, CloudServiceLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "CloudServiceFragment";

    /**
     * Screen mode set by setDeviceInfoBean: 1 is Wi-Fi, 3 is 4G, 4 is Wi-Fi plus 4G. In init, mode
     * 2 hides the linkage row and requests neither package.
     */
    ObservableField<Integer> type = new ObservableField<>(1);

    /**
     * str1 and str4 hold the cloud package name and its expiry line. str2 and str3 hold the 4G
     * plan name and its expiry line.
     */
    ObservableField<String> str1 = new ObservableField<>("");

    ObservableField<String> str2 = new ObservableField<>("");

    ObservableField<String> str3 = new ObservableField<>("");

    ObservableField<String> str4 = new ObservableField<>("");

    ObservableField<Boolean> yunOpen = new ObservableField<>(false);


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
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((CloudServiceLayoutBinding) getViewDataBinding()).title.setInit(mActivity.getResources().getString(R.string.service), this);
        ((CloudServiceLayoutBinding) getViewDataBinding()).setType(type);
        ((CloudServiceLayoutBinding) getViewDataBinding()).setSt1(str1);
        ((CloudServiceLayoutBinding) getViewDataBinding()).setSt2(str2);
        ((CloudServiceLayoutBinding) getViewDataBinding()).setSt3(str3);
        ((CloudServiceLayoutBinding) getViewDataBinding()).setSt4(str4);
        ((CloudServiceLayoutBinding) getViewDataBinding()).setYunOpen(yunOpen);
        ((CloudServiceLayoutBinding) getViewDataBinding()).yunCl.setOnClickListener(this);
        ((CloudServiceLayoutBinding) getViewDataBinding()).g4Cl.setOnClickListener(this);
        ((CloudServiceLayoutBinding) getViewDataBinding()).yunOpenCl.setOnClickListener(this);

        // Only the owner (getOwned() == 1) sees the cloud storage linkage toggle and queries its
        // state. Type 2 hides it for everyone.
        if (type.get() == 2 || mDeviceInfoBean.getOwned() != 1) {
            ((CloudServiceLayoutBinding) getViewDataBinding()).yunOpenCl.setVisibility(View.GONE);
        } else {
            ((CloudServiceLayoutBinding) getViewDataBinding()).yunOpenCl.setVisibility(View.VISIBLE);
            getYunOpen();
        }


        // Only owners request package info, and the reply arrives in handleMessage. Sharers get an
        // explanatory text at once and an empty expiry line.
        if (type.get() == 1 || type.get() == 3 || type.get() == 4) {
            if (mDeviceInfoBean.getOwned() == 1) {
                baseViewModel.getYunInfo(mDeviceInfoBean.getDeviceName());
            } else {
                setStr1(mActivity.getResources().getString(R.string.sharer_cannot_get_cloud_storage_package_information_contact_administrator));
                setStr4("");
            }
        }
        // The 4G plan comes from card info already held by Card4GController, and no request is
        // made. Without property data, str2 and str3 keep their current values.
        if (type.get() == 3 || type.get() == 4) {
            if (mDeviceInfoBean != null && mDeviceInfoBean.getmDevicePropertyBean() != null) {
                Card4GInfoBean2 card4GInfoBean2 = Card4GController.getInstance().getCardInfo(mDeviceInfoBean.getDeviceId());
                if (card4GInfoBean2 != null) {
                    Card4gOrderInfoBean2 card4gOrderInfoBean2 = getUsering(card4GInfoBean2.getOrderList());
                    if (card4gOrderInfoBean2 != null) {
                        setStr2(card4gOrderInfoBean2.getName());
                        // Endtime is in seconds, so it is multiplied by 1000 for the millisecond
                        // formatter. The 1000L forces long arithmetic, so 1,700,000,000 s becomes
                        // 1,700,000,000,000 ms without int overflow.
                        setStr3(mActivity.getResources().getString(R.string.valid_until) + ":" + TimeUtils.millisecondToDate2(card4gOrderInfoBean2.getEndtime() * 1000L));
                        return;
                    }

                }
                // Reached when there is no card info, or when getUsering finds no active plan with
                // traffic left.
                setStr2(mActivity.getResources().getString(R.string.no_4G_data_plan_please_purchase_first));
                setStr3("");
            }
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.yun_cl:
                // Only the owner may open the cloud page, and others get a toast. The 4G page
                // below has no such check.
                if (mDeviceInfoBean.getOwned() == 1) {
                    creatShowWebFragment2(mDeviceInfoBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_have_this_right));
                }
                break;
            case R.id.g4_cl:
                creatShowWeb4GFragment2(mDeviceInfoBean);
                break;
            case R.id.yun_open_cl:
                // Asks for the opposite state. yunOpen itself only changes when the reply reaches
                // handleMessage.
                setIsYunOpen(!yunOpen.get());
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Fields are reset so a reused instance does not show the previous device's data. The bus
     * registration is removed before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        setType(1);
        setStr1("");
        setStr2("");
        setStr3("");
        setStr4("");
        setYunOpen(false);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();

    }

    /**
     * Bus replies arrive here, and arg1 == 0 marks success in every case below. Always returns
     * false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 20579:
                // A failure or a payload of another type shows the "please purchase" text instead.
                if (message.arg1 == 0 && message.obj instanceof YunInfoBean) {
                    YunInfoBean yunInfoBean = (YunInfoBean) message.obj;
                    setStr1(yunInfoBean.getOrderName());
                    setStr4(mActivity.getResources().getString(R.string.valid_until) + ":" + TimeUtils.millisecondToDate2(yunInfoBean.endTime * 1000L));
                } else {
                    setStr1(mActivity.getResources().getString(R.string.currently_cloud_service_package_please_purchase_first));
                    setStr4("");
                }
                break;
            case 20616:
                // arg2 == 1 means on. On failure the toggle keeps its previous state.
                if (message.arg1 == 0) {
                    if (message.arg2 == 1) {
                        setYunOpen(true);
                    } else {
                        setYunOpen(false);
                    }
                }
                break;
            case 20617:
                // Same as the query reply, and a success toast is added. A failure shows nothing.
                if (message.arg1 == 0) {
                    if (message.arg2 == 1) {
                        setYunOpen(true);
                    } else {
                        setYunOpen(false);
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.set_cloud_storage_control_status_successfully));
                }
                break;
            // arg1 is passed through to the dialog, and the matching cancel below uses the same
            // arg1.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;

        }
        return false;
    }

    /**
     * Picks the plan to show: start <= now <= end, in seconds, with traffic > utraffic. At most
     * one candidate is held. When two active orders meet, the one with the smaller addtime wins,
     * and on equal addtime the later one in the list wins. Example: A(addtime 100) then B(addtime
     * 50) gives 50 - 100 = -50, so B replaces A.
     */
    private Card4gOrderInfoBean2 getUsering(List<Card4gOrderInfoBean2> orderList) {
        if (orderList != null) {

            List<Card4gOrderInfoBean2> listTemp = new ArrayList<>();
            // Divided by 1000 so it is in seconds like the order start and end times.
            long mCurrntTime = System.currentTimeMillis() / 1000;

            for (Card4gOrderInfoBean2 orderInfoBean : orderList) {
                //判断开始时间，结束时间，当前系统时间，并且未使用完全的流量
                if (orderInfoBean.getStarttime() <= mCurrntTime
                        && (orderInfoBean.getEndtime() >= mCurrntTime)) {
                    if (listTemp.size() > 0) {
                        //取出队列第一个
                        Card4gOrderInfoBean2 tempBean = listTemp.remove(0);

                        // The held candidate is only compared while it still has traffic left.
                        // Otherwise the list is left empty, and the next active order with traffic
                        // fills it.
                        if (tempBean.getTraffic() > tempBean.getUtraffic()) {
                            if (orderInfoBean.getAddtime() - tempBean.getAddtime() > 0) {
                                listTemp.add(tempBean);
                            } else {
                                //把他放入到队头
                                listTemp.add(orderInfoBean);
                            }
                        }
                    } else {
                        if (orderInfoBean.getTraffic() > orderInfoBean.getUtraffic()) {
                            listTemp.add(orderInfoBean);
                        }
                    }
                }
            }
            // Returns null for a null or empty list, or when no order is active with traffic left.
            if (listTemp.size() > 0) {
                Card4gOrderInfoBean2 orderInfoBean2 = listTemp.get(0);
                return orderInfoBean2;
            }
        }
        return null;

    }

    /**
     * ObservableField.set does not notify when the same value is stored again. notifyChange forces
     * the binding to refresh anyway.
     */
    public void setStr1(String str) {
        this.str1.set(str);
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
     * The bean is stored before the type is mapped. An unknown device type leaves type at its
     * previous value, 1 on a fresh instance.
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


    private void creatShowWebFragment2(DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("title", mActivity.getResources().getString(R.string.video_cloud_storage));
        String url = null;
        if (TextUtils.isEmpty(StringConstantResource.CLOUD_KEY)) {
            String nickName;
            // An empty nickname falls back to the device name.
            if (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())) {
                nickName = deviceInfoBean.getDeviceName();
            } else {
                nickName = deviceInfoBean.getDeviceNickName();
            }
            // The nickname goes through toURLEncoded twice, so the page receives it escaped twice
            // over.
            nickName = AndroidDes3Util.toURLEncoded(AndroidDes3Util.toURLEncoded(nickName));
            url = SeeApplication.getResourcesContext().getString(R.string.http) + StringConstantResource.HTTP_H5_URL + "/cloudService/index.html?" +
                    "deviceName=" + deviceInfoBean.getDeviceName()
                    + "&nickName=" + nickName
                    + "&language=" + LanguageUtil.getLanguageToVerificationCode(LanguageUtil.getLanguage())
                    + "&appKey=" + StringConstantResource.CLOUD_KEY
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
            url = SeeApplication.getResourcesContext().getString(R.string.http) + StringConstantResource.HTTP_H5_URL + "/cloudService/index.html?" +
                    "deviceName=" + deviceInfoBean.getDeviceName()
                    + "&nickName=" + nickName
                    + "&language=" + LanguageUtil.getLanguageToVerificationCode(LanguageUtil.getLanguage())
                    + "&appKey=" + StringConstantResource.CLOUD_KEY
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
     * Needs the LTE config for the SIM's CCID and shows a data_error toast without it. Any
     * exception while building or starting ends the call with no message.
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
            String url = SeeApplication.getResourcesContext().getString(R.string.http) + StringConstantResource.HTTP_H5_URL + "/4gService/index.html?" +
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
        // The result comes back through handleMessage and sets yunOpen.
        baseViewModel.getYunOpen(mDeviceInfoBean.getDeviceId());

    }

    /**
     * 是否开启云存储联动
     */
    private void setIsYunOpen(boolean isOpen) {
        // The loading dialog opens only if the request was issued. handleMessage is called
        // directly with a 65592 message whose arg1 is 20617.
        if (baseViewModel.setYunOpen(mDeviceInfoBean.getDeviceId(), isOpen)) {
            handleMessage(Message.obtain(null, 65592, 20617, 0));
        }
    }

}
