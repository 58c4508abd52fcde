/*
 * Shows the 4G card details of one device, which the caller passes in with setData before the view
 * is built. init registers this fragment on the LiveDataBus under TAG. After 200 ms it checks the
 * device's property bean, then the CCID in its LTE config, then the card info cached in
 * Card4GController. A missing step shows a toast, starts a fresh request and leaves the screen;
 * otherwise the card, LTE and default-network beans are bound into the layout. Confirm dialogs
 * made by creatSureCancleDialog call back into selectTrue, which starts a query and opens a
 * loading dialog through handleMessage.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentCard4gManageLayoutBinding;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.NetDefaultConfigBean;
import com.ml.yunmonitord.model.NetLteConfigBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.Card4gManageFragmentViewModel;

/**
 * 描述：4G卡管理碎片
 */
public class Card4gManageFragment extends BaseViewModelFragment<Card4gManageFragmentViewModel, FragmentCard4gManageLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, DialogFragment2.Click , TitleViewForStandard.TitleClick{
    public static final String TAG = "Card4gManageFragment";

    /**
     * Card data cached by Card4GController for this device; it stays null until
     * initForDevicePropertyBean finds it, and the copy and package clicks do nothing while it is
     * null.
     */
    Card4GInfoBean2 info = null;
    /**
     * Device whose card is shown; set through setData and read without null checks by the delayed
     * task in init, so it has to be set before that task runs.
     */
    DeviceInfoBean deviceInfoBean = null;
    /**
     * Runs the delayed check posted in init; its queue is cleared in onDestroyView.
     */
    Handler handler = new Handler();

    public void setData(DeviceInfoBean deviceInfoBean){
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public Class<Card4gManageFragmentViewModel> getModelClass() {
        return Card4gManageFragmentViewModel.class;
    }

    /**
     * 描述：设置出确定取消框
     *
     * @param content:内容
     * @param requestCode:请求标识
     */
    public void creatSureCancleDialog(String content, int requestCode) {
        DialogFragment2 newDialogFragment2 = DialogFragment2.getInstance();
        // The dialog is 260 by 120 dp, converted to pixels; requestCode comes back unchanged in
        // selectTrue.
        int[] size = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        newDialogFragment2.setInit("", new SpannableString(content), size, true, false, false, this, requestCode);
        // Added without animation into R.id.fl under DialogFragment2.TAG, which is where
        // onBackPressed looks for it and removes it.
        addNoAnimFragment(newDialogFragment2, R.id.fl, DialogFragment2.TAG);
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registered under TAG so bus messages for this fragment reach handleMessage; removed
        // again in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.card_management), this);

        // The property check runs 200 ms after init; if the view is destroyed first, onDestroyView
        // removes the pending task.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (deviceInfoBean.getmDevicePropertyBean() != null){
                    initForDevicePropertyBean();
                }else {
                    // Without property data the screen cannot be filled, so a device-property
                    // request is sent and the fragment is left at once.
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.card_information_abnormal));
                    baseViewModel.getDeviceProperty(deviceInfoBean.getDeviceId());
                    mActivity.onBackPressed();
                }
            }
        },200);
        getViewDataBinding().copy.setOnClickListener(this);
        getViewDataBinding().flowRecharge.setOnClickListener(this);
        getViewDataBinding().allPackages.setOnClickListener(this);
    }

    private void  initForDevicePropertyBean(){
        // Any of three gaps aborts the screen: no property bean, no LTE config, or a CCID that
        // TextUtils.isEmpty reports as empty, which includes null.
        if (deviceInfoBean.getmDevicePropertyBean() == null || deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean() == null || TextUtils.isEmpty(deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID())){
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ccid_abnormal));
            mActivity.onBackPressed();
        }else {
            NetLteConfigBean netLteConfigBean = deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean();
            if (netLteConfigBean != null){
                getViewDataBinding().tv17.setText(netLteConfigBean.getCCID());
            }

            // Card info comes from Card4GController's cache by device id; if it is absent or its
            // ICCID is empty, a query by CCID and device id is started and the user is sent back.
            info = Card4GController.getInstance().getCardInfo(deviceInfoBean.getDeviceId());
            if (info == null || TextUtils.isEmpty(info.getIccid())){
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.card_information_abnormal));
                Card4GController.getInstance().queryEastCardInfo(deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID(),deviceInfoBean.deviceId);
                mActivity.onBackPressed();
            }else {
                initForCard4GInfoBean2();
            }
        }
    }

    private void initForCard4GInfoBean2(){
        // Binds the card info and LTE config; the default-network bean and the signal icon are set
        // only when getNetDefaultConfigBean returns non-null, otherwise those views keep their
        // layout state.
        getViewDataBinding().setInfo(info);
        getViewDataBinding().setConfig( deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean());

        NetDefaultConfigBean mNetDefaultConfigBean = deviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean();
        if (mNetDefaultConfigBean != null) {
            getViewDataBinding().setDConfig( mNetDefaultConfigBean);
            //设备类型
            if (mNetDefaultConfigBean.getNetType() == 3){
                getViewDataBinding().tv14.setTextColor(mActivity.getResources().getColor(R.color.font_base_color_gray_new_second));
                getViewDataBinding().tv16.setVisibility(View.VISIBLE);
                //按信号强度选择图标
                int signalStrength = deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getSignalStrength();
                // Strength is bucketed in steps of 20: 45 falls in 40..59 and gets signal3, while
                // 80 and above and any negative value reach the final else and get signal5.
                if (signalStrength >= 0 && signalStrength < 20){
                    getViewDataBinding().tv16.setBackgroundResource(R.mipmap.signal1);
                }else if (signalStrength >= 20 && signalStrength < 40){
                    getViewDataBinding().tv16.setBackgroundResource(R.mipmap.signal2);
                }else if (signalStrength >= 40 && signalStrength < 60){
                    getViewDataBinding().tv16.setBackgroundResource(R.mipmap.signal3);
                }else if (signalStrength >= 60 && signalStrength < 80){
                    getViewDataBinding().tv16.setBackgroundResource(R.mipmap.signal4);
                }else {
                    getViewDataBinding().tv16.setBackgroundResource(R.mipmap.signal5);
                }

                getViewDataBinding().tv18.setVisibility(View.GONE);
            }else {
                getViewDataBinding().tv14.setTextColor(mActivity.getResources().getColor(R.color.red));
                getViewDataBinding().tv15.setText(mActivity.getResources().getString(R.string.no_information));
                getViewDataBinding().tv16.setVisibility(View.GONE);
                getViewDataBinding().tv18.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the pending 200 ms task so it cannot touch a destroyed view or call onBackPressed
        // afterwards, then unregisters from the bus before the base teardown.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 65592 opens the activity's loading dialog and 65593 closes it, both keyed by
        // arg1, so a close must carry the same arg1 as its open; the casts need a HomeAcitivty
        // host, and the method always returns false.
        switch (msg.what){
            case 65592:
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.all_packages:
                // Opens the package list with the cached card's orders; ignored until info is
                // loaded.
                if (info != null){
                    ((HomeAcitivty)mActivity).creatCard4gPackageFragment(info.getOrderList());
                }
                break;
            case R.id.flow_recharge:
                // Recharge is opened only when getOwned() is 1; any other value shows a
                // no-permission toast.
                if (deviceInfoBean.getOwned() == 1) {
                    ((HomeAcitivty) mActivity).creatPayFlowFragment(deviceInfoBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));
                }
                break;
            case R.id.copy:
                // Copies the ICCID from the cached card info as plain text labelled Label, not the
                // CCID shown in tv17.
                if (info != null) {
                    ClipboardManager cm = (ClipboardManager)mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", info.getIccid());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ccid_copy_success));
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
    public void selectTrue(int requestCode) {
        // Code 0 re-requests the device property and code 1 re-queries the card by CCID, which
        // needs the property bean and its LTE config to be present. The loading dialog opens only
        // when that call returns true, with 65568 or 65694 as its arg1 key. Other codes do
        // nothing.
        switch (requestCode){
            case 0:
                if (baseViewModel != null && baseViewModel.getDeviceProperty(deviceInfoBean.getDeviceId())){
                    handleMessage(Message.obtain(null, 65592, 65568, 0));
                }
                break;
            case 1:
                if (Card4GController.getInstance().queryEastCardInfo(deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID(),deviceInfoBean.deviceId)){
                    handleMessage(Message.obtain(null, 65592, 65694, 0));
                }
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_4g_manage_layout;
    }

    @Override
    public boolean onBackPressed() {
        // A child fragment in R.id.fl takes the back press first. A DialogFragment2 is removed by
        // its tag without animation, any other child by container, and true is returned; with no
        // child, false is returned.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null){
            if (fragment instanceof DialogFragment2){
                removeNoAnimFragment(DialogFragment2.TAG);
            }else {
                removeFragment(R.id.fl);
            }
            return true;
        }else {
            return false;
        }
    }
}
