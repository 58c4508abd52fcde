/*
 * Shows a read-only list of details about one channel of a device. init registers this fragment on
 * the LiveDataBusController bus under TAG, sets up the title and list adapter, and asks the view
 * model for the child device info of the device set through setDeviceInfo, which must therefore be
 * called before init. handleMessage handles code 20808. On success, creatAboutDeviceItemBean turns
 * the reply plus the stored channel number into rows, in the order given by creatEnum, and hands
 * them to the adapter. Tapping the icon on the serial-number row copies that number to the
 * clipboard.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DevcieBaseInfoAdapter;
import com.ixvanor.seeeasyf.bean.AboutDeviceItemBean;
import com.ixvanor.seeeasyf.bean.NVRChildDeviceInfoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DevcieBaseInfoLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.util.ClipboardManagerUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;
import com.i8h.ipconnection.ViewModel.I8HDeviceChannelInfoViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;

import java.util.ArrayList;
import java.util.List;

public class I8HDeviceChannelInfoFragment extends BaseViewModelFragment<I8HDeviceChannelInfoViewModel,DevcieBaseInfoLayoutBinding>implements TitleViewForStandard.TitleClick , DevcieBaseInfoAdapter.Click, LiveDataBusController.LiveDataBusCallBack {
    /**
     * Key for both addRegister and removeRegister, so the two calls must use the same string.
     */
    public static final String TAG = "I8HDeviceChannelInfoFragment";

    private DevcieBaseInfoAdapter devcieBaseInfoAdapter;

    /**
     * Device whose channel is shown; init passes it to the view model and the channel-number row
     * dereferences it, so it must be set before init runs.
     */
    private I8HDeviceInfo deviceInfoBean=null;



    @Override
    public int getLayoutId() {
        return R.layout.devcie_base_info_layout;
    }

    @Override
    protected void init() {
        // Paired with removeRegister in onDestroyView, so bus messages reach handleMessage only
        // while the view exists.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.about_channels),this);
        devcieBaseInfoAdapter =new DevcieBaseInfoAdapter();
        getViewDataBinding().rv.setAdapter(devcieBaseInfoAdapter);
        // Adapter callbacks (onItemClick, onImClick, onSwitchClick) come back to this fragment.
        devcieBaseInfoAdapter.setListener(this);


        // Sent only after the adapter exists, because handling the reply calls setData on it.
        baseViewModel.getNvrChildDeviceInfo(deviceInfoBean);
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The view model is scoped to this fragment rather than to the activity.
        return this;
    }

    @Override
    public Class<I8HDeviceChannelInfoViewModel> getModelClass() {
        return I8HDeviceChannelInfoViewModel.class;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            default:
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {

        // Unregistered before super.onDestroyView, so later bus messages no longer reach
        // handleMessage once the binding is torn down.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AboutDeviceItemBean bean, int position) {

    }

    @Override
    public void onImClick(AboutDeviceItemBean bean, int position) {
        // Only the serial-number row reacts: its text is copied and a toast confirms it. Icon taps
        // on any other row type do nothing.
        if(bean.getType() ==DeviceSetFragmentHelp.AboutDeviceType.front_end_device_serial_number){
            ClipboardManagerUtil.copy(bean.getContext());
            if(bean.getType()==DeviceSetFragmentHelp.AboutDeviceType.front_end_device_serial_number)
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_serial_number_copied));
        }
    }

    @Override
    public void onSwitchClick(AboutDeviceItemBean bean, int position) {

    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what){
            // Channel info result. arg1 == 0 means success, with the reply in obj. Any other arg1
            // shows a failure toast and leaves the list as it was. The message to the activity
            // goes out before arg1 is checked, so it is sent on both outcomes.
            case 20808:
                // tell the activity to dismiss its progress dialog
                LiveDataBusController
                        .getInstance()
                        .sendBusMessage("IpConnectionActivity",
                                Message.obtain(
                                        null
                                        , 65593
                                        , msg.what
                                        , 0));
                if(msg.arg1==0){
                    // Relies on the sender putting an I8HSettingsRequestBean of
                    // NVRChildDeviceInfoBean in obj; any other type throws ClassCastException
                    // here.
                    I8HSettingsRequestBean<NVRChildDeviceInfoBean> bean =(I8HSettingsRequestBean<NVRChildDeviceInfoBean>) msg.obj;
                    NVRChildDeviceInfoBean nvrChildDeviceInfoBean=bean.getResultData();
                    List<AboutDeviceItemBean> beans=creatAboutDeviceItemBean(creatEnum(),nvrChildDeviceInfoBean);
                    devcieBaseInfoAdapter.setData(beans);
                }else{

                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            AApplication.getInstance().getResources().getString(R.string.failed_to_obtain_channel_information));
                }
                break;
        }
        // Returns false for every message, handled or not.
        return false;
    }

    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        // Must be called before init, which uses the device straight away.
        this.deviceInfoBean = deviceInfo;
    }

    /**
     * Fixes the order of rows on screen, because creatAboutDeviceItemBean emits one row per entry
     * in this order; reordering here reorders the list.
     */
    public List<DeviceSetFragmentHelp.AboutDeviceType> creatEnum(){
        List<DeviceSetFragmentHelp.AboutDeviceType> types=new ArrayList<>();
        types.add(DeviceSetFragmentHelp.AboutDeviceType.channel_number);
        types.add(DeviceSetFragmentHelp.AboutDeviceType.front_end_device_serial_number);
        types.add(DeviceSetFragmentHelp.AboutDeviceType.hardware_version_number);
        types.add(DeviceSetFragmentHelp.AboutDeviceType.software_version_number);
        types.add(DeviceSetFragmentHelp.AboutDeviceType.alarm_in);
        types.add(DeviceSetFragmentHelp.AboutDeviceType.alarm_out);
        return types;
    }

    public List<AboutDeviceItemBean> creatAboutDeviceItemBean
            (List<DeviceSetFragmentHelp.AboutDeviceType> types, NVRChildDeviceInfoBean bean) {
        List<AboutDeviceItemBean> itemBeans=new ArrayList<>();
        // Only indexes 4 and 5 are read, for the alarm rows, so the array resource needs at least
        // six entries or an ArrayIndexOutOfBoundsException follows.
        String[] itemsName = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.device_base_info);

        for (DeviceSetFragmentHelp.AboutDeviceType t : types){
            AboutDeviceItemBean itemBean=null;
            // A type with no case leaves itemBean null and is skipped by the check below.
            switch (t){
                // Channel numbers below 10 get a leading zero, so 3 becomes "CH03" and 12 stays
                // "CH12". The number comes from the stored device info, not from the reply.
                case channel_number:
                    itemBean=new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.channel_number),
                            "CH"+(deviceInfoBean.getChannelNO()<10?("0"+deviceInfoBean.getChannelNO()):deviceInfoBean.getChannelNO()),t,-1,-1);
                    break;
                case hardware_version_number:
                    itemBean=new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.hardware_version_number),
                            bean.getHardwareVersion(),t,-1,-1);
                    break;
                case software_version_number:
                    itemBean=new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.software_version_number),
                            bean.getSoftwareVersion() ,t,-1,-1);
                    break;
                case front_end_device_serial_number:
                    // Only this row is given an icon (R.mipmap.copy); every other row passes -1.
                    itemBean=new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.front_end_device_serial_number),
                            bean.getSerialNumber() ,t, R.mipmap.copy,-1);
                    break;
                case alarm_in:
                    itemBean=new AboutDeviceItemBean(itemsName[4],
                            bean.getAlarmInPortNum()==null?"0":""+bean.getAlarmInPortNum(),t,-1,-1);
                    break;
                case alarm_out:
                    itemBean=new AboutDeviceItemBean(itemsName[5],
                            bean.getAlarmOutPortNum()==null?"0":""+bean.getAlarmOutPortNum(),t,-1,-1);
                    break;
            }

            // Guards against types that matched no case above.
            if(itemBean!=null)
                itemBeans.add(itemBean);
        }
        return itemBeans;
    }

}
