/*
 * Shows a short menu of push settings for one device (alarm switch, push time and alarm
 * configuration), with the entries chosen by the kind of device. setDeviceInfoBean stores the
 * device and sorts it into type, and init reads type to build the list, so setDeviceInfoBean has
 * to be called before the view is created. A tap on an entry goes to the parent
 * DeviceSetNewFragment, which opens the matching page. If the parent is any other kind of
 * fragment, the tap does nothing.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetNewAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.databinding.FragmentPushConfigurationLayoutBinding;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicesetItemBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.DeviceSetNewUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class PushConfigurationFragment extends BaseFragment<FragmentPushConfigurationLayoutBinding> implements DeviceSetNewAdapter.ItemClick, TitleViewForStandard.TitleClick {
    public static final String TAG = "PushConfigurationFragment";
    public static final int TYPE_IPC =0;//ipc设备
    public static final int TYPE_WIFI =1;//wifi设备
    public static final int TYPE_NVR =2;//NVR设备
    public static final int TYPE_NVR_CHILD =3;//NVR子设备
    public static final int TYPE_DOUBLE_EYE =4;//双目设备
    private DeviceSetNewAdapter adapter;
    DeviceInfoBean deviceInfoBean;
    /**
     * Stays TYPE_IPC until setDeviceInfoBean sets it.
     */
    int type = TYPE_IPC;

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(MyApplication.getResourcesContext().getResources().getString(R.string.push_set),this);
        adapter = new DeviceSetNewAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        List<DevicesetItemBean> datas = new ArrayList<>();
        DevicesetItemBean push_conf = new DevicesetItemBean(MyApplication.getResourcesContext().getResources().getString(R.string.alarm_configuration)
                , DeviceSetNewFragmentHelp.BaesType.push_config,R.mipmap.push_configuration);
        DevicesetItemBean push_time = new DevicesetItemBean(MyApplication.getResourcesContext().getResources().getString(R.string.device_push_time)
                , DeviceSetNewFragmentHelp.BaesType.push_time,R.mipmap.push_interval);
        DevicesetItemBean push_switch = new DevicesetItemBean(MyApplication.getResourcesContext().getResources().getString(R.string.alarm_switch)
                , DeviceSetNewFragmentHelp.BaesType.push_switch,R.mipmap.push_switch);
        // NVR children get no alarm switch entry, and NVRs get only the switch. Every other type
        // shows all three entries, in the order switch, time, configuration.
        if(type!=TYPE_NVR_CHILD){
            datas.add(push_switch);
        }
        if(type!=TYPE_NVR){
            datas.add(push_time);
            datas.add(push_conf);
        }
        adapter.setData(datas);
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
                default:
                    break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_push_configuration_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(DevicesetItemBean bean) {
        Fragment frag = getParentFragment();
        switch (bean.getType()) {
            case push_config:
                if (frag instanceof DeviceSetNewFragment) {
                    ((DeviceSetNewFragment) frag).creatPushConfig(deviceInfoBean);
                }
                break;
            case push_time:
                if (frag instanceof DeviceSetNewFragment) {
                    ((DeviceSetNewFragment) frag).creatPushTime(deviceInfoBean);
                }
                break;
            case push_switch:
                if (frag instanceof DeviceSetNewFragment) {
                    // For a binocular device, the switch page gets the main device returned by
                    // DeviceSetNewUtils rather than the stored one.
                    if(type==TYPE_DOUBLE_EYE){
                        ((DeviceSetNewFragment) frag).creatPushSwitch(DeviceSetNewUtils.getDeviceDoubleEyeMain(deviceInfoBean));
                    }else{
                        ((DeviceSetNewFragment) frag).creatPushSwitch(deviceInfoBean);
                    }
                }
                break;
        }
    }

    public void setDeviceInfoBean(DeviceInfoBean bean){
        deviceInfoBean = bean;
        // A top-level device is sorted by its own product type. A child is sorted by its parent's
        // type: a binocular parent gives TYPE_DOUBLE_EYE and any other parent gives
        // TYPE_NVR_CHILD. If the parent is not in the device list, type keeps its earlier value.
        if(TextUtils.isEmpty(bean.getFatherDeviceId())){
            if(bean.getDeviceTypeForPK()== DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR){
                type = TYPE_DOUBLE_EYE;
            }else if(bean.getDeviceTypeForPK()==DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR){
                type =TYPE_NVR;
            }else{
                type =TYPE_IPC;
            }
        }else{
            DeviceInfoBean temp = DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId());
            if(temp!=null){
                if(temp.getDeviceTypeForPK()==DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR){
                    type = TYPE_DOUBLE_EYE;
                }else{
                    type = TYPE_NVR_CHILD;
                }
            }
        }
    }
}
