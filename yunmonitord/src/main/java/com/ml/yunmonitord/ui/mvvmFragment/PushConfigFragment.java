/*
 * Lets the user switch individual alarm push events on or off for one device and save the result.
 * setDeviceInfoBean picks the target device, using a top-level binocular device's first child in
 * its place. init registers for bus messages, sets up the title and list, and asks the view model
 * for the current settings. The reply reaches handleMessage as a DevicePushSetBean; initView keeps
 * it, turns it into list items and filters them by device ability. onItemClick writes item toggles
 * back into that bean, and the title's save button sends the whole object through the view model.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DevicePushSetAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentPushConfigLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.DevicePushSetItemBean;
import com.ml.yunmonitord.model.PushSetBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.PushConfigFragmentViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * 告警配置页面
 * */
public class PushConfigFragment extends BaseViewModelFragment<PushConfigFragmentViewModel,
        FragmentPushConfigLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack
        , TitleViewForStandard.TitleClick, DevicePushSetAdapter.ItemClick {
    public static final String TAG = "PushConfigFragment";
    public static final int TYPE_OTHER =1;//其他类型设备
    public static final int TYPE_DOUBLE_EYE =2;//双目设备
    private DeviceInfoBean mDeviceInfoBean;
    private int type =TYPE_OTHER;
    /**
     * Holds the last settings received. It is both the source of the list and the object sent on
     * save, so it must be non-null before saving.
     */
    DevicePushSetBean devicePushSetBean;
    private DevicePushSetAdapter mDevicePushSetAdapter;
    /**
     * Event names loaded from resources in initView. removeNoSupport compares item names against
     * fixed positions 1 to 11 of this array, so the array must be loaded before filtering runs.
     */
    private String[] pushTypeArray;

    public void setDeviceInfoBean(DeviceInfoBean bean){
        // A top-level binocular device is replaced by its first child from the device list. If it
        // has no children the method returns without changing mDeviceInfoBean, and init then shows
        // the data error toast.
        if(TextUtils.isEmpty(bean.getFatherDeviceId()) && bean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR){
            List<DeviceInfoBean> temp = DeviceListController.getInstance().getDeviceChild(bean.getDeviceId());
            if(temp==null||temp.size()<1){
                return;
            }
            mDeviceInfoBean = temp.get(0);
        }else{
            mDeviceInfoBean = bean;
        }
    }

    @Override
    protected void init() {
        // Registers under TAG so that settings and loading messages reach handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.alarm_configuration),mActivity.getResources().getString(R.string.light_bord_save),this);
        mDevicePushSetAdapter = new DevicePushSetAdapter();
        getViewDataBinding().rv.setAdapter(mDevicePushSetAdapter);
        mDevicePushSetAdapter.setListener(this);
        // Without a device no request is sent and the list stays empty.
        if(mDeviceInfoBean!=null){
            baseViewModel.getPushSet(mDeviceInfoBean.getDeviceId());
        }else{
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
        }
    }

    private void initView(DevicePushSetBean bean){
        devicePushSetBean = bean;
        pushTypeArray = mActivity.getResources().getStringArray(R.array.alarm_event_array);
        // creatAdapterData builds fresh item beans, so the adapter never holds the PushSetBean
        // objects; toggles reach the saved data only through onItemClick.
        List<DevicePushSetItemBean> mList =creatAdapterData(bean);
        mList = removeNoSupport(mList);
        if(mDevicePushSetAdapter!=null){
            mDevicePushSetAdapter.setData(mList);
        }
    }


    /**过滤不支持的告警配置
     * @param mList*/
    private List<DevicePushSetItemBean> removeNoSupport(List<DevicePushSetItemBean> mList){
        // Ability codes come from the device itself when it has no parent, otherwise from its
        // parent in the device list. A parent that is missing from the list leaves them null,
        // which selects the reduced list further down.
        DevicePropertyBean devicePropertyBean = null;
        if(TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())){
            devicePropertyBean = mDeviceInfoBean.getmDevicePropertyBean();
        }else{
            DeviceInfoBean main = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId());
            if(main!=null){
                devicePropertyBean = main.getmDevicePropertyBean();
            }else{
                devicePropertyBean = null;
            }
        }
        List<DevicePushSetItemBean> returnData = new ArrayList<>();
        if(mList!=null){
            if(devicePropertyBean!=null && devicePropertyBean.getSmartAbilityV2()!=null){
                // Used only as a set: a key is present when the ability list contains that code.
                Map<Integer,Integer> map= new LinkedHashMap<>();
                for(Integer item: devicePropertyBean.getSmartAbilityV2()){
                    map.put(item,item);
                }
                // Keyed by item name, so items with the same name collapse into one that keeps the
                // first one's position but the last one's value.
                Map<String,DevicePushSetItemBean> tempMap =new LinkedHashMap<>();
                for(DevicePushSetItemBean devicePushSetItemBean: mList){
                    tempMap.put(devicePushSetItemBean.getPushItemName(),devicePushSetItemBean);
                }
                // Names at positions 1 and 4 are always kept, and each other position needs its
                // own code in the ability list. Names at position 0 or outside positions 1 to 11
                // are dropped. With abilities [5, 16], the items named at positions 1, 2, 3 and 4
                // pass and the rest are removed.
                for(Map.Entry<String,DevicePushSetItemBean> temp: tempMap.entrySet()){
                    if(temp.getKey().equals(pushTypeArray[1])){
                        returnData.add(temp.getValue());
                    }else if(temp.getKey().equals(pushTypeArray[2])&&map.get(5)!=null){
                        returnData.add(temp.getValue());
                    }else if(temp.getKey().equals(pushTypeArray[3])&& map.get(16)!=null){
                        returnData.add(temp.getValue());
                    }else if(temp.getKey().equals(pushTypeArray[4])){
                        returnData.add(temp.getValue());
                    }else if(temp.getKey().equals(pushTypeArray[5])&& map.get(18)!=null){
                        returnData.add(temp.getValue());
                    }else if(temp.getKey().equals(pushTypeArray[6])&& map.get(20)!=null){
                        returnData.add(temp.getValue());
                    }else if(temp.getKey().equals(pushTypeArray[7])&& map.get(19)!=null){
                        returnData.add(temp.getValue());
                    }else if(temp.getKey().equals(pushTypeArray[8])&& map.get(17)!=null){
                        returnData.add(temp.getValue());
                    }else if(temp.getKey().equals(pushTypeArray[9])&& map.get(3)!=null){
                        returnData.add(temp.getValue());
                    }else if(temp.getKey().equals(pushTypeArray[10])&& map.get(6)!=null){
                        returnData.add(temp.getValue());
                    }else if(temp.getKey().equals(pushTypeArray[11])&& map.get(1)!=null){
                        returnData.add(temp.getValue());
                    }
                }
            }else{
                // Without ability data, only the names at positions 1 and 4 are kept.
                Map<String,DevicePushSetItemBean> tempMap =new LinkedHashMap<>();
                for(DevicePushSetItemBean devicePushSetItemBean: mList){
                    tempMap.put(devicePushSetItemBean.getPushItemName(),devicePushSetItemBean);
                }
                for(Map.Entry<String,DevicePushSetItemBean> temp: tempMap.entrySet()){
                    if(temp.getKey().equals(pushTypeArray[1])){
                        returnData.add(temp.getValue());
                    }else if(temp.getKey().equals(pushTypeArray[4])){
                        returnData.add(temp.getValue());
                    }
                }
            }
        }

        // Returns an empty list, never null, when mList is null.
        return returnData;
    }

    List<DevicePushSetItemBean> creatAdapterData(DevicePushSetBean bean){
        List<DevicePushSetItemBean> mData = new ArrayList<>();
        // A null bean or a null event list yields an empty list.
        if(bean!=null && bean.getPownBean()!=null){
            for(PushSetBean item: bean.getPownBean()){
                DevicePushSetItemBean dataItem = new DevicePushSetItemBean();
                dataItem.setPushItemIsOpen(item.isNoticeEnabled());
                dataItem.setPushItemName(item.getEventName());
                mData.add(dataItem);
            }
        }
        return mData;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.tv_right://保存
                // Saving needs both a device and received settings. The full devicePushSetBean is
                // sent, including every toggle made since loading.
                if(mDeviceInfoBean!=null && devicePushSetBean!=null){
                    baseViewModel.setPushSet(mDeviceInfoBean.getDeviceId(),devicePushSetBean);
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
                default:
                    break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_push_config_layout;
    }

    @Override
    public Class<PushConfigFragmentViewModel> getModelClass() {
        return PushConfigFragmentViewModel.class;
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
            case 65612:
                // obj is cast to DevicePushSetBean and fills the list.
                initView((DevicePushSetBean) msg.obj);
                break;
            // Shows or hides the activity's loading dialog and passes arg1 through; the cast
            // requires the host activity to be HomeAcitivty.
            case 65592:
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;

                default:
                    break;
        }
        // Returns false for every message.
        return false;
    }

    @Override
    public void onItemClick(DevicePushSetItemBean devicePushSetItemBean, int position) {
        // Finds the first entry whose event name matches the clicked item and copies its on/off
        // state into it; nothing is sent until save. With no settings loaded, a click changes only
        // the list.
        if(devicePushSetBean!=null&&devicePushSetBean.getPown()!=null){
            for(Map.Entry<String, PushSetBean> tempMapItem: devicePushSetBean.getPown().entrySet()){
                if(devicePushSetItemBean.getPushItemName().equals(tempMapItem.getValue().getEventName())){
                    tempMapItem.getValue().setNoticeEnabled(devicePushSetItemBean.isPushItemIsOpen());
                    break;
                }
            }
        }
    }
}
