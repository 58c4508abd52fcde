/*
 * Recharge screen for a device's 4G card. It shows the device, loads the traffic packages for the
 * card's CCID, lets the user select one and pays through WeChat. Requests go out through
 * Card4GController, PayController and the view model. Their results arrive as Messages in
 * handleMessage. handleMessage also calls itself with built messages to open (65592) or close
 * (65593) a loading dialog keyed by the request code in arg1. setInit must be called before init,
 * because init reads info at once. Overlays placed in R.id.fl are dismissed by onBackPressed
 * before the screen itself.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.PayFlowAdapter;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PayController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentPayFlowLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.PrepayIdBean;
import com.ml.yunmonitord.model.TrafficPackageBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.PayFlowFragmentViewModel;

import java.util.ArrayList;

public class PayFlowFragment extends BaseViewModelFragment<PayFlowFragmentViewModel, FragmentPayFlowLayoutBinding> implements TitleViewForStandard.TitleClick, DialogFragment2.Click, LiveDataBusController.LiveDataBusCallBack, PayFlowAdapter.itemClick, SwipeRefreshLayout.OnRefreshListener{

    public static final String TAG="PayFlowFragment";
    /**
     * Set by setInit before init. After a property read succeeds, the 65568 branch replaces it
     * with the copy held by DeviceListController.
     */
    DeviceInfoBean info=null;
    /**
     * Selected package, where null means no selection. It is cleared in init and on refresh, and
     * the pay button refuses to proceed while it is null.
     */
    TrafficPackageBean bean=null;
    private PayFlowAdapter payFlowAdapter;

    @Override
    public boolean onBackPressed() {
        // Closes whatever sits in fl and consumes the back press. DialogFragment2 is removed by
        // its tag without animation, and any other fragment is removed by container. With fl
        // empty, false lets the caller handle back.
        Fragment fragment= getFragment(R.id.fl);
        if(fragment!=null){
            if(fragment instanceof DialogFragment2){
                removeNoAnimFragment(DialogFragment2.TAG);
            } else{
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<PayFlowFragmentViewModel> getModelClass() {
        return PayFlowFragmentViewModel.class;
    }

    public void setBean(TrafficPackageBean bean){
        this.bean=bean;
        getViewDataBinding().setTraffic(bean);
    }

    public void setInit(DeviceInfoBean info){
        this.info=info;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister("PayFlowFragment",this,null);

        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.card_recharge),this);
        // Binds an empty selection so no package appears chosen before the list loads.
        setBean(null);
        getViewDataBinding().setInfo(info);
        getViewDataBinding().pay.setOnClickListener(this);
        getViewDataBinding().tt.setOnClickListener(this);
        getViewDataBinding().im.setOnClickListener(this);

        if(info.getmDevicePropertyBean()!=null){
            if(info.getmDevicePropertyBean().getNetLteConfigBean()!=null){
                getViewDataBinding().tv1.setText(info.getmDevicePropertyBean().getNetLteConfigBean().getCCID());
                // The boolean tells whether a request went out. Only then is a dialog opened,
                // keyed 65684, which the 65676 branch closes when the list arrives.
                boolean requested= Card4GController.getInstance().getCardTrafficPackage(info.getmDevicePropertyBean().getNetLteConfigBean().getCCID());
                if(requested){
                    handleMessage(Message.obtain(null,65592,65684,0));
                }
            } else{
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.ccid_abnormal));
            }
        } else{
            // Confirming this dialog calls selectTrue(0), which re-reads the device properties.
            creatSureCancleDialog(mActivity.getResources().getString(R.string.device_properties_not_been_read), 0);
        }

        payFlowAdapter =new PayFlowAdapter();
        payFlowAdapter.setListener(this);
        payFlowAdapter.setLoadState(2);
        getViewDataBinding().sl.setOnRefreshListener(this);
        getViewDataBinding().sl.setColorSchemeResources(R.color.base_blue,android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        getViewDataBinding().rv.setAdapter(payFlowAdapter);

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:{
                mActivity.onBackPressed();
            }break;

            case R.id.pay:{
                // Payment runs only when the application_id resource equals the app's own package
                // name. Other builds show please_forward_to instead.
                if("com.ml.yunmonitord".equals(MyApplication.getResourcesContext().getResources().getString(R.string.application_id))){
                    if(bean!=null){
                        if(Utils.isWeixinAvilible(mActivity)){
                            // Checks run in order: first a selected package, then an installed
                            // WeChat. The CCID is read again from the device's LTE config.
                            creatPrepayid(bean,info.getmDevicePropertyBean().getNetLteConfigBean().getCCID());
                        } else{
                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.please_check_wechat_installed));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.select_package_need_purchase));
                    }
                } else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.please_forward_to));
                }
            }break;

            // Both the text and the icon open the explanation screen.
            case R.id.tt:
            case R.id.im:{
                //流量包说明
                ((HomeAcitivty)mActivity).creatPayFlowExplainFragment();
            }
        }
    }

    /**
     * Shows a confirm dialog in fl with no title, sized 260×120 dp. type is handed back to
     * selectTrue when the user confirms.
     */
    public void creatSureCancleDialog(String str, int type){
        DialogFragment2 instance = DialogFragment2.getInstance();
        int[] size ={mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        instance.setInit("",new SpannableString(str),size,true,false,false,this,type);
        addNoAnimFragment(instance,R.id.fl,DialogFragment2.TAG);
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_flow_layout;
    }

    //准备订单
    public boolean creatPrepayid(TrafficPackageBean bean, String ccid){
        // This works in two steps when WeChat merchant info is missing. The fetch runs under a
        // dialog keyed 65678, and the 65678 reply then creates the order. When the info is
        // present, the order is created directly, and a 65677 dialog opens only if the request
        // went out. The method always returns false.
        if(PayController.getInstance().getPayMerchantInfoBean(PayController.WX_TYPE)==null){
            //当没有获取到微信商户信息时候，每次点击都去后台取
            PayController.getInstance().getPayMerchantInfo(UserInfoController.getInstance().getUserInfoBean(),true);
            handleMessage(Message.obtain(null,65592,65678,0));
        } else if((baseViewModel.creatPrepayid(bean,ccid))){
            handleMessage(Message.obtain(null,65592,65677,0));
        }
        return false;
    }

    @Override
    public void selectTrue(int type) {
        // Only type 0, the missing-properties dialog, does anything. The read of the properties
        // runs under a dialog keyed 65568.
        if(type==0){
            if(baseViewModel!=null&&baseViewModel.getDeviceProperty(info.getDeviceId())){
                handleMessage(Message.obtain(null,65592,65568,0));
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){

            case 65592:{
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),message.arg1);
            }break;

            case 65593:{
                ((HomeAcitivty)mActivity).cancleLoadDialog(message.arg1);
            }break;

            // Closes its own dialog first. On success it reloads info by device id and repeats
            // init's CCID path. A failure, or properties still missing, shows the confirm dialog
            // again so the user can retry.
            case 65568:{
                handleMessage(Message.obtain(null,65593,65568,0));
                if(message.arg1==0){
                    info=DeviceListController.getInstance().getDeviceInfoBean(info.deviceId);
                    getViewDataBinding().setInfo(info);
                    if(info.getmDevicePropertyBean()!=null){
                        if(info.getmDevicePropertyBean().getNetLteConfigBean()!=null){
                            getViewDataBinding().tv1.setText(info.getmDevicePropertyBean().getNetLteConfigBean().getCCID());
                            boolean requested= Card4GController.getInstance().getCardTrafficPackage(info.getmDevicePropertyBean().getNetLteConfigBean().getCCID());
                            if(requested){
                                Message startMessage=Message.obtain(null,65592,65684,0);
                                handleMessage(startMessage);
                            }
                        } else{
                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.ccid_abnormal));
                        }
                    } else{
                        creatSureCancleDialog(mActivity.getResources().getString(R.string.device_properties_not_been_read), 0);
                    }
                } else{
                    creatSureCancleDialog(mActivity.getResources().getString(R.string.device_properties_not_been_read), 0);
                }
            }break;

            // On success a non-null PrepayIdBean goes to payWx, and the 65677 dialog is not closed
            // here. On failure a String obj is shown as the message, otherwise a generic text is
            // shown, and then the 65677 dialog is closed.
            case 65677:{
                if(message.arg1==0){
                    if(message.obj!=null){
                        PayController.getInstance().payWx((PrepayIdBean)message.obj);
                    }
                } else {
                    if(message.obj instanceof String){
                        ToastUtils.getToastUtils().showToast(mActivity,(String)message.obj);
                    } else{
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.purchase_abnormal_contact_customer_service)+"!");
                    }
                    handleMessage(Message.obtain(null, 65593,65677,0));
                }
            }break;

            // The package list reply ends both the swipe spinner from onRefresh and the 65684
            // dialog from init or 65568, so either path is left cleaned up.
            case 65676:{
                getViewDataBinding().sl.setRefreshing(false);
                handleMessage(Message.obtain(null,65593,65684,0));
                payFlowAdapter.setData((ArrayList<TrafficPackageBean>)message.obj);
            }break;

            // Merchant info reply. On success the order is created for the current selection, or
            // the dialog is closed when no request is sent or nothing is selected. On failure the
            // dialog is dismissed with the no-argument cancel and a failure toast is shown.
            case 65678:{
                if(message.arg1==0){
                    if(bean!=null){
                        boolean requested=(baseViewModel.creatPrepayid(bean,info.getmDevicePropertyBean().getNetLteConfigBean().getCCID()));
                        if(requested){
                            handleMessage(Message.obtain(null,65592,65677,0));
                        } else{
                            handleMessage(Message.obtain(null,65593,65678,0));
                        }
                    } else{
                        handleMessage(Message.obtain(null,65593,65678,0));
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.select_package_need_purchase));
                    }
                } else {
                    //失败就直接停止
                    ((HomeAcitivty)mActivity).cancleLoadDialog();
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.purchase_fails_contact_customer_service_if_you_have_any_questions));
                }

            }break;

           // Payment result: arg1 0 is success, 1 is abnormal and any other value is failure. Each
           // outcome dismisses the dialog and shows its own toast.
           case 65679:{
               if(message.arg1==1){
                   ((HomeAcitivty)mActivity).cancleLoadDialog();
                   ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.purchase_abnormal_contact_customer_service));
               } else if(message.arg1==0){
                   ((HomeAcitivty)mActivity).cancleLoadDialog();
                   ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.purchase_successful_check_my_order));
               } else {
                   ((HomeAcitivty)mActivity).cancleLoadDialog();
                   ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.purchase_fails_contact_customer_service_if_you_have_any_questions));
               }
           }break;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Refresh clears the selection because the list will be replaced. No loading dialog is
        // opened; the swipe spinner shows progress until 65676 stops it, or stops at once when no
        // request goes out.
        setBean(null);
        // Without the LTE config there is no CCID to query, so the spinner stops and data_error is
        // shown.
        if(info.getmDevicePropertyBean()!=null&&info.getmDevicePropertyBean().getNetLteConfigBean()!=null){
            if(!Card4GController.getInstance().getCardTrafficPackage(info.getmDevicePropertyBean().getNetLteConfigBean().getCCID())){
                getViewDataBinding().sl.setRefreshing(false);
            }
        } else{
            getViewDataBinding().sl.setRefreshing(false);
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
        }
    }

    @Override
    public void onClick(View v, TrafficPackageBean trafficPackageBean) {
        setBean(trafficPackageBean);
    }
}
