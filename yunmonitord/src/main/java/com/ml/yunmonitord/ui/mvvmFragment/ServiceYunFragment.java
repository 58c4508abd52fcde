/*
 * Shows a device's cloud-storage and 4G data-plan status and opens the purchase web pages for
 * them. The host calls setDeviceInfoBean before the view is built, which picks the layout variant
 * through the type field (3 for 4G devices, 1 for WiFi). init binds the observable fields to the
 * layout, registers with LiveDataBusController and starts ViewModel queries. The replies come back
 * through handleMessage and update the same fields. onDestroyView resets every field and
 * unregisters, so a reused instance starts clean.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentServiceYunLayoutBinding;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.Card4gOrderInfoBean2;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.YunInfoBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.util.AndroidDes3Util;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.ServiceYunFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class ServiceYunFragment extends BaseViewModelFragment<ServiceYunFragmentViewModel, FragmentServiceYunLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    public final static String TAG = "ServiceYunFragment";

    /**
     * Layout variant bound to the view. Only 1, 2 and 3 are tested: 2 hides the cloud on/off row
     * and skips the cloud query, and 3 also fills the 4G plan text.
     */
    ObservableField<Integer> type = new ObservableField<>(1);//型号
    /**
     * The four strings are, in order, the cloud package name, the 4G plan name, the 4G expiry and
     * the cloud expiry, as assigned in init and handleMessage.
     */
    ObservableField<String> str1 = new ObservableField<>("");
    ObservableField<String> str2 = new ObservableField<>("");
    ObservableField<String> str3 = new ObservableField<>("");
    ObservableField<String> str4 = new ObservableField<>("");
    ObservableField<Boolean> yunOpen = new ObservableField<>(false);


    /**
     * Read without a null check in init and in the click handlers, so it must be set before the
     * view is created.
     */
    DeviceInfoBean mDeviceInfoBean = null;

    /**
     * Each setter calls notifyChange after set so the binding refreshes even when the new value
     * equals the old one.
     */
    public void setType(Integer s) {
        type.set(s);
        type.notifyChange();
    }

    public void setYunOpen(boolean s) {
        yunOpen.set(s);
        yunOpen.notifyChange();
    }

    public void setStr1(String s) {
        str1.set(s);
        str1.notifyChange();
    }

    public void setStr2(String s) {
        str2.set(s);
        str2.notifyChange();
    }

    public void setStr3(String s) {
        str3.set(s);
        str3.notifyChange();
    }

    public void setStr4(String s) {
        str4.set(s);
        str4.notifyChange();
    }

    /**
     * Device types other than 4G and WiFi leave type at its current value, which is 1 after
     * construction or after onDestroyView.
     */
    public void setDeviceInfoBean(DeviceInfoBean bn) {
        mDeviceInfoBean = bn;
        if (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G) {
            setType(3);
        } else if (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
            setType(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_yun_layout;
    }

    /**
     * The fields belong to the fragment, not the view. Without this reset, a later showing for
     * another device would first display this device's text and switch state. The unregister pairs
     * with addRegister in init.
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

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.service), this);

        getViewDataBinding().setType(type);
        getViewDataBinding().setSt1(str1);
        getViewDataBinding().setSt2(str2);
        getViewDataBinding().setSt3(str3);
        getViewDataBinding().setSt4(str4);
        getViewDataBinding().setYunOpen(yunOpen);
        getViewDataBinding().yunCl.setOnClickListener(this);
        getViewDataBinding().g4Cl.setOnClickListener(this);
        getViewDataBinding().yunOpenCl.setOnClickListener(this);
        // The on/off row is shown and its state queried only for owned devices (owned == 1)
        // outside variant 2. The reply arrives as message 20616.
        if (type.get() == 2 || mDeviceInfoBean.getOwned() != 1) {
            getViewDataBinding().yunOpenCl.setVisibility(View.GONE);
        } else {
            getViewDataBinding().yunOpenCl.setVisibility(View.VISIBLE);
            getYunOpen();
        }
        // An owner's request is answered through handleMessage with code 20579. Sharers get an
        // explanatory text instead, and no request is sent.
        if (type.get() == 1 || type.get() == 3) {
            if (mDeviceInfoBean.getOwned() == 1) {
                baseViewModel.getYunInfo(mDeviceInfoBean.getDeviceName());
            } else {
                setStr1(mActivity.getResources().getString(R.string.sharer_cannot_get_cloud_storage_package_information_contact_administrator));
                setStr4("");
            }
        }

        if (type.get() == 3) {
            if (mDeviceInfoBean != null && mDeviceInfoBean.getmDevicePropertyBean() != null) {
                // The 4G info comes from the controller's cache, keyed by device id. No request is
                // made here, so this text shows only what is already cached.
                Card4GInfoBean2 bn = Card4GController.getInstance().getCardInfo(mDeviceInfoBean.getDeviceId());
                if (bn != null) {
                    Card4gOrderInfoBean2 bn2 = getUsering(bn.getOrderList());
                    if (bn2 != null) {
                        setStr2(bn2.getName());
                        // Order end times are in seconds, so they are multiplied by 1000 for the
                        // date formatter; for example, 90 becomes 90000 ms. The long cast comes
                        // before the multiply so the product is computed in long.
                        setStr3(mActivity.getResources().getString(R.string.valid_until) + ":" + TimeUtils.millisecondToDate2(((long) bn2.getEndtime())*1000));
                    } else {
                        setStr2(mActivity.getResources().getString(R.string.no_4G_data_plan_please_purchase_first));
                        setStr3("");
                    }
                } else {
                    setStr2(mActivity.getResources().getString(R.string.no_4G_data_plan_please_purchase_first));
                    setStr3("");
                }
            }
        }
    }

    private void getYunOpen() {
        baseViewModel.getYunOpen(mDeviceInfoBean.getDeviceId());
    }

    /**
     * The loading dialog opens only when the ViewModel returns true. It goes through handleMessage
     * with arg1 20617, the same value the toggle result case uses below. The switch itself changes
     * only when that result arrives.
     */
    private void setIsYunOpen(boolean setOpen) {
        if (baseViewModel.setYunOpen(mDeviceInfoBean.getDeviceId(), setOpen)) {
            Message message = Message.obtain(null, 65592, 20617, 0);
            handleMessage(message);
        }
    }

    // Picks the currently valid order that still has traffic left, keeping the earlier added one
    private Card4gOrderInfoBean2 getUsering(List<Card4gOrderInfoBean2> list) {
        if (list != null) {
            // Holds at most one order, the current pick. Orders outside their start to end window
            // (in seconds) are ignored, and the first in-window order is kept only if traffic
            // exceeds utraffic. For example, with orders A (addtime 100) and B (addtime 90), both
            // in window with traffic left, A is taken first and B then replaces it, so B is
            // returned.
            List<Card4gOrderInfoBean2> lBn = new ArrayList<>();
            long nowTime = System.currentTimeMillis() / 1000;
            for (Card4gOrderInfoBean2 bn2 : list) {
                if (bn2.getStarttime() <= nowTime && bn2.getEndtime() >= nowTime) {
                    if(lBn.size()>0){
                        Card4gOrderInfoBean2 one = lBn.remove(0);
                        if (one.getTraffic() > one.getUtraffic()) {
                            // A candidate with traffic left replaces the held order when its
                            // addtime is earlier or equal. For example, held addtime 100 and new
                            // addtime 90 means the new one is kept. On a tie, the later-listed
                            // order wins.
                            if(bn2.getTraffic() > bn2.getUtraffic() && bn2.getAddtime()-one.getAddtime()<=0){
                                one = bn2;
                            }
                            lBn.add(one);
                        }
                    }else{
                        if (bn2.getTraffic() > bn2.getUtraffic()) {
                            lBn.add(bn2);
                        }
                    }
                }
            }
            // Returns null for a null list, or when no order is both in window and has traffic
            // left. Callers then show the purchase prompt.
            if (lBn.size() > 0) {
                return lBn.get(0);
            }
        }
        return null;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.g4_cl:
                creatShowWeb4GFragment2(mDeviceInfoBean);
                break;
            case R.id.yun_cl:
                if (mDeviceInfoBean.getOwned() == 1) {
                    creatShowWebFragment2(mDeviceInfoBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_have_this_right));
                }
                break;
            case R.id.yun_open_cl:
                // Requests the opposite of the currently shown state. yunOpen is not changed here;
                // the result message sets it.
                setIsYunOpen(!yunOpen.get());
                break;
        }
    }

    /**
     * The query carries the SIM CCID from the device's LTE config, the owner flag, and online 1
     * when status is 1, otherwise 0. The page opens in WebActivity with type 3.
     */
    private void creatShowWeb4GFragment2(DeviceInfoBean db) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
        bundle.putString("url", "http://h5service.example/4gService/index.html?simId="
                + db.getmDevicePropertyBean().getNetLteConfigBean().getCCID() + "&owner=" +
                (mDeviceInfoBean.getOwned())
                + "&online=" + (mDeviceInfoBean.getStatus() == 1 ? "1" : "0"));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Both branches build the same query. The nickname falls back to the device name when empty
     * and is URL-encoded twice. The user id and server site come from the logged-in user held by
     * UserInfoController.
     */
    private void creatShowWebFragment2(DeviceInfoBean db) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("title", mActivity.getResources().getString(R.string.video_cloud_storage));
        if (TextUtils.isEmpty(StringConstantResource.CLOUD_KEY)) {
            String nickName = AndroidDes3Util.toURLEncoded(AndroidDes3Util.toURLEncoded(TextUtils.isEmpty(db.getDeviceNickName()) ? db.getDeviceName() : db.getDeviceNickName()));
            bundle.putString("url", "http://h5service.example/cloudService/index.html?deviceName=" + db.getDeviceName() + "&nickName=" + nickName + "&language=" + LanguageUtil.getLanguageToVerificationCode(LanguageUtil.getLanguage()) + "&appKey=" + StringConstantResource.CLOUD_KEY + "&userId=" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "&site=" + UserInfoController.getInstance().getUserInfoBean().getServerSite() + "&owner=" + (mDeviceInfoBean.getOwned()) + "&online=" + (mDeviceInfoBean.getStatus() == 1 ? "1" : "0"));
        } else {
            String nickName = AndroidDes3Util.toURLEncoded(AndroidDes3Util.toURLEncoded(TextUtils.isEmpty(db.getDeviceNickName()) ? db.getDeviceName() : db.getDeviceNickName()));
            bundle.putString("url", "http://h5service.example/cloudService/index.html?deviceName=" + db.getDeviceName() + "&nickName=" + nickName + "&language=" + LanguageUtil.getLanguageToVerificationCode(LanguageUtil.getLanguage()) + "&appKey=" + StringConstantResource.CLOUD_KEY + "&userId=" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "&site=" + UserInfoController.getInstance().getUserInfoBean().getServerSite() + "&owner=" + (mDeviceInfoBean.getOwned()) + "&online=" + (mDeviceInfoBean.getStatus() == 1 ? "1" : "0"));
        }
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public boolean onBackPressed() {

        return false;
    }

    @Override
    public Class<ServiceYunFragmentViewModel> getModelClass() {
        return ServiceYunFragmentViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 20616:
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 1) {
                        setYunOpen(true);
                    } else {
                        setYunOpen(false);
                    }
                }
                break;
            // A failed request and a success without a YunInfoBean payload are treated alike, both
            // showing the purchase prompt with an empty expiry.
            case 20579:
                if (msg.arg1 == 0) {
                    if (msg.obj instanceof YunInfoBean) {
                        YunInfoBean mYunInfo = (YunInfoBean) msg.obj;
                        setStr1(mYunInfo.getOrderName());
                        setStr4(mActivity.getResources().getString(R.string.valid_until) + ":" + TimeUtils.millisecondToDate2(((long) mYunInfo.endTime)*1000));
                    } else {
                        setStr1(mActivity.getResources().getString(R.string.currently_cloud_service_package_please_purchase_first));
                        setStr4("");
                    }
                } else {
                    setStr1(mActivity.getResources().getString(R.string.currently_cloud_service_package_please_purchase_first));
                    setStr4("");
                }
                break;
            // Unlike the query result 20616, this also shows a success toast, and only when arg1
            // is 0; a failure leaves the switch unchanged with no message.
            case 20617:
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 1) {
                        setYunOpen(true);
                    } else {
                        setYunOpen(false);
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.set_cloud_storage_control_status_successfully));
                }
                break;
            default:
        }
        return false;
    }
}
