/*
 * Shows and changes a device's alarm on/off value. init registers for bus messages, binds bean to
 * the layout and asks the view model for the current value; the reply arrives in handleMessage and
 * updates bean. Tapping the sound alarm row flips bean and sends it at once, and the save action
 * sends the current value again. onDestroyView drops the bus registration.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentPushSwitchLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.PushSwitchFragmentViewModel;

/*
 * 告警开关页面
 * */
public class PushSwitchFragment extends BaseViewModelFragment<PushSwitchFragmentViewModel
        ,FragmentPushSwitchLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack{
    public static final String TAG = "PushSwitchFragment";
    private DeviceInfoBean info;
    /**
     * Starts at 0, so a toggle made before any reply arrives gives 1. setBean forces a change
     * notification so the bound view always updates.
     */
    ObservableField<Integer> bean = new ObservableField<>(0);

    public void setInfo(DeviceInfoBean bean) {
        info = bean;
    }

    public void setBean(Integer bean) {
        this.bean.set(bean);
        this.bean.notifyChange();
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.alarm_switch),this);
        getViewDataBinding().soundAlarmCl.setOnClickListener(this);
        getViewDataBinding().setBean(bean);
        if(info!=null){
            baseViewModel.getAlarmSwitchValue(info.getDeviceId());
        }else{
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the registration made in init with the same TAG and callback, so messages stop
        // arriving once the view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right://保存
                if(info!=null){
                    baseViewModel.setAlarmSwitchValue(info.getDeviceId(),bean.get());
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
                break;
            case R.id.sound_alarm_cl:
                // 0 becomes 1 and any other value, including one read from the device, becomes 0.
                setBean(bean.get()==0 ?1:0);
                if(info!=null){
                    baseViewModel.setAlarmSwitchValue(info.getDeviceId(),bean.get());
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
                break;

                default:
                    break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_push_switch_layout;
    }

    @Override
    public Class<PushSwitchFragmentViewModel> getModelClass() {
        return PushSwitchFragmentViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 1048661:
                // obj must be an Integer; it is unboxed here and boxed again inside setBean.
                setBean(((Integer) msg.obj).intValue());
                break;
            // Shows or hides the loading dialog with arg1 passed through; this requires the host
            // activity to be HomeAcitivty.
            case 65592:
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;

            default:
                break;
        }
        return false;
    }
}
