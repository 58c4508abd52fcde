/*
 * Shows the traffic packages a 4G card can buy and hands the chosen one to the parent page. The
 * parent is Card4GDetailsFragment, which places the order. On view creation it reads the card's
 * CCID from the parent's device info and asks Card4GController for the packages. The reply arrives
 * in handleMessage as message 65676 and fills a two-column grid adapter. Pressing pay reads the
 * adapter's current selection. With no selection it shows a prompt; otherwise it calls the
 * parent's creatPrepayid with that package.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.Card4GPayAdapter;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.TrafficPackageBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.List;

/**
 * 4G卡流量充值：列出卡可买的套餐（Card4GController 查询，65676 返回），选一个后由父页面
 * Card4GDetailsFragment 下单并拉起微信支付（结果回到父页面）。
 */
public class Card4GPayFragment extends BaseFragment<Card4GDetailsFragment> implements Card4GPayAdapter.ItemClick {
    public static final String TAG = "Card4GPayFragment";

    /**
     * The four view and adapter fields are set in onCreateView and read later by the message and
     * click handlers, so those handlers assume the view has been created.
     */
    private TitleView mTitleView;
    private RecyclerView mRecyclerView;
    private View mPay;
    private Card4GPayAdapter mCard4GPayAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_4g_pay_layout;
    }

    @Override
    public void initCreat() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The ids below are looked up in whatever root view the base class returns, so they must
        // exist in fragment_card_4g_pay_layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTitleView = view.findViewById(R.id.card_4g_pay_layout_title);
        mRecyclerView = view.findViewById(R.id.card_4g_pay_layout_rv);
        mPay = view.findViewById(R.id.card_4g_pay_layout_pay);
        mTitleView.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.card_recharge), this);
        mCard4GPayAdapter = new Card4GPayAdapter();
        mCard4GPayAdapter.setListener(this);
        // Two columns, so packages are laid out in pairs per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRecyclerView.setAdapter(mCard4GPayAdapter);
        // The fragment itself is the click listener; onSingleClick acts only on the pay button's
        // id.
        mPay.setOnClickListener(this);
        getTrafficPackage();
        return view;
    }

    //查询卡可买的套餐，请求发出才显示加载框（65676 时关闭）
    private void getTrafficPackage() {
        // Each link to the CCID is checked in turn: parent, device info, property bean, LTE
        // config. A break anywhere shows the abnormal-CCID toast and sends no request.
        DeviceInfoBean deviceInfoBean = getMyParentFragment() == null ? null : getMyParentFragment().getDeviceInfo();
        if (deviceInfoBean == null || deviceInfoBean.getmDevicePropertyBean() == null || deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean() == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ccid_abnormal));
            return;
        }
        // The loading dialog appears only when the controller reports the request as sent. Its key
        // 65684 is the same key handleMessage cancels when 65676 arrives, so a request that was
        // never sent leaves no dialog waiting.
        if (Card4GController.getInstance().getCardTrafficPackage(deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID())) {
            ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 65684);
        }
    }

    @Override
    public void registerLiveData() {
        // Registers under TAG so bus messages reach handleMessage; unregisterLiveData removes the
        // same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void unregisterLiveData() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only 65676 is handled; every message returns false.
        switch (msg.what) {
            // The dialog is cancelled before the result is checked, so it closes on failure as
            // well as on success.
            case 65676://套餐列表
                ((HomeAcitivty) mActivity).cancleLoadDialog(65684);
                // Success needs arg1 0 and a non-null payload; anything else shows the data-error
                // toast and leaves the grid as it was.
                if (msg.arg1 == 0 && msg.obj != null) {
                    mCard4GPayAdapter.setData((List<TrafficPackageBean>) msg.obj);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
        }
        return false;
    }

    @Override
    public void adapeterClick(TrafficPackageBean trafficPackageBean) {
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.card_4g_pay_layout_pay) {
            // The selection lives in the adapter, so nothing is sent until a package has been
            // tapped there.
            TrafficPackageBean bean = mCard4GPayAdapter.getSelectTrafficPackageBean();
            if (bean == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_package_need_purchase));
            } else {
                // Ordering and payment happen in the parent, which also receives the payment
                // result.
                getMyParentFragment().creatPrepayid(bean);
            }
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void leftClick() {
        super.leftClick();
        // The title bar's back arrow behaves like the system back key.
        mActivity.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
