/*
 * Screen for the alarm push setting. bean holds 1 when the mode is MESSAGE_AND_NOTICE and 0
 * otherwise, and the layout binds to it. init calls the view model's getIsOpen. handleMessage,
 * reached through the LiveDataBusController registration, sets bean from message 20602 or 20603
 * and shows or hides the host's loading dialog. Tapping the switch row asks the view model for the
 * other mode; bean itself only changes in handleMessage.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.ReceiveAlarmSwitchLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.ReceiveAlarmSwitchViewModel;

public class ReceiveAlarmSwitchFragment extends BaseViewModelFragment<ReceiveAlarmSwitchViewModel, ReceiveAlarmSwitchLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    public final static String TAG = "ReceiveAlarmSwitchFragment";
    /**
     * Holds 0 or 1. It is created in init, so setBean does nothing before init.
     */
    private ObservableField<Integer> bean;
    /**
     * Mode strings passed to and received from the view model. MESSAGE_AND_NOTICE marks the switch
     * as on; any other value reads as off.
     */
    final String MESSAGE_AND_NOTICE = "MESSAGE_AND_NOTICE";
    final String MESSAGE = "MESSAGE";
    final String NONE = "NONE";
    @Override
    public int getLayoutId() {
        return R.layout.receive_alarm_switch_layout;
    }

    @Override
    public Class<ReceiveAlarmSwitchViewModel> getModelClass() {
        return ReceiveAlarmSwitchViewModel.class;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        String[] stringArray = mActivity.getResources().getStringArray(R.array.my_set_array);
        // The title and the heading both use the third entry of my_set_array.
        getViewDataBinding().title.setInit(stringArray[2],this);
        // Starts at 0, meaning off, until a status message arrives.
        bean = new ObservableField<>(0);
        baseViewModel.getIsOpen();
        getViewDataBinding().setBean(bean);
        getViewDataBinding().soundAlarmCl.setOnClickListener(this);
        getViewDataBinding().tv.setText(stringArray[2]);
        getViewDataBinding().goto1.setOnClickListener(this);
    }

    public void setBean(Integer bean) {
        if (this.bean != null) {
            this.bean.set(bean);
            this.bean.notifyChange();
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Both codes carry the mode in msg.obj, and it is applied only when arg1 is 0. An obj
        // other than MESSAGE_AND_NOTICE, including null, sets 0.
        switch (msg.what){
            case 20602:
            case 20603:
                if(msg.arg1 == 0) {
                    if(MESSAGE_AND_NOTICE.equals(msg.obj)){
                        setBean(1);
                    }else{
                        setBean(0);
                    }

                }
                break;
            // The cast assumes the host activity is MainAcitivty; arg1 is passed to both the show
            // call and the cancel call.
            case 65592:
                ((MainAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            case 65593:
                ((MainAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
                // Requests the opposite mode: when on (1) it asks for MESSAGE, and when off or
                // unset it asks for MESSAGE_AND_NOTICE.
                case R.id.sound_alarm_cl:
                    String openType = MESSAGE_AND_NOTICE;
                    if(bean.get() != null && bean.get() == 1){
                        openType = MESSAGE;
                    }
                    baseViewModel.setPushOpen(openType);
                break;
            case R.id.goto1:
                // 跳转到本应用的系统详情设置页
                Uri packageURI = Uri.parse("package:" + mActivity.getResources().getString(R.string.application_id));
                // Opens the system app-details screen for the package named by the application_id
                // resource, using a "package:" URI.
                Intent thirdPartyApp = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(thirdPartyApp);
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onDestroyView() {
        // Undoes the init registration so the bus stops delivering messages here.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
