/*
 * Hosts the electric-bike settings screens as child fragments in the `device_set_layout2_fl`
 * container, and relays device requests and replies between those children and the presenter. The
 * child fragments are created lazily and reused. Request methods build a Gson map with `Type` (0
 * to read, 1 to write), `Dev` and `Ch`, then pass the JSON, its length and the device id to the
 * presenter. For NVR devices the real command moves into a `Command` field and the request goes
 * out as `frmTranIPCCmd`. Replies come back through `handleMessage`, which forwards them to
 * whichever children are attached. `setDeviceInfoBean` must run before any request, and the host
 * activity must be a `HomeAcitivty`.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmMessageBean;
import com.ml.yunmonitord.model.DetectLinkBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.presenter.ElectricVehicleConfigfragmentPresenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;

import java.util.HashMap;
import java.util.Map;

//电车设置
public class ElectricVehicleConfigfragment extends BasePresenterFragment<ElectricVehicleConfigfragmentPresenter> {
    /**
     * Every request method dereferences this for `getDeviceId()`, so a request sent before
     * `setDeviceInfoBean` throws `NullPointerException`.
     */
    DeviceInfoBean deviceInfoBean;
    public final static String TAG = "ElectricVehicleConfigfragment";
    /**
     * Child fragment fields are filled on first creation and kept, so later create calls reuse the
     * same instance instead of building another.
     */
    private AIEbikeSetFragment aiEbikeSetFragment;
    public AIEbikeTheirTimeFragment aiEbikeTheirTimeFragment;
    public AIEbikeZonesettingFragment aiEbikeZonesettingFragment;
    public AIEbikeTheirTime4NVRFragment aiEbikeTheirTime4NVRFragment;
    public AIEbikeZonesetting4NVRFragment aiEbikeZonesetting4NVRFragment;
    private AIVoiceRecord4AIFragment mAIVoiceRecordFragment;

    public void setDeviceInfoBean(DeviceInfoBean bean) {
        deviceInfoBean = bean;
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Always returns false. Some codes fan out to every attached child, while others go only
        // to the child currently shown in the container.
        switch (msg.what){
            case 65799:
                // A reply is forwarded only when arg1 is 0. The child receives a new Message
                // carrying just `what` and `obj`, so its arg1 is 0.
                if (msg.arg1==0){
                    EbikeParam ebikeParam=(EbikeParam) msg.obj;
                    if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSetFragment)){
                        aiEbikeSetFragment.handleMessage(Message.obtain(null, 65799,ebikeParam));
                    }
                }
                break;
            case 65800:
                // The original message is passed on unchanged, but only when the container
                // currently shows an `AIEbikeSetFragment`. The call goes to the field, which is
                // the instance `creatEbikeFragment` added.
                Fragment fragment2 = getFragment(R.id.device_set_layout2_fl);
                if (fragment2 instanceof AIEbikeSetFragment) {
                    aiEbikeSetFragment.handleMessage(msg);
                }
                break;
            case 65801:
                // Link data goes to every attached child that might be showing schedules, both the
                // plain and NVR schedule lists and the main settings child, so each refreshes from
                // one reply.
                if (msg.arg1==0){
                    PersonLinkBean personLinkBean=(PersonLinkBean) msg.obj;
                    if (FragmentCheckUtil.fragmentIsAdd(aiEbikeTheirTimeFragment)){
                        aiEbikeTheirTimeFragment.handleMessage(Message.obtain(null, 65801,personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiEbikeTheirTime4NVRFragment)){
                        aiEbikeTheirTime4NVRFragment.handleMessage(Message.obtain(null, 65801,personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSetFragment)){
                        aiEbikeSetFragment.handleMessage(Message.obtain(null, 65801,personLinkBean));
                    }
                }
                break;
            case 65808:
                String result = (String) msg.obj;
                // Unlike the fan-out above, this result goes only to the one child currently in
                // the container, chosen by its type.
                Fragment theirFragment = getFragment(R.id.device_set_layout2_fl);
                if (theirFragment instanceof AIEbikeTheirTimeFragment) {
                    aiEbikeTheirTimeFragment.handleMessage(Message.obtain(null, msg.what, result));
                } else if (theirFragment instanceof AIEbikeTheirTime4NVRFragment) {
                    aiEbikeTheirTime4NVRFragment.handleMessage(Message.obtain(null, msg.what, result));
                } else if (theirFragment instanceof AIEbikeSetFragment) {
                    aiEbikeSetFragment.handleMessage(Message.obtain(null, msg.what, result));
                }
                break;
            case 65859:
                if (msg.arg1==0){
                    if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSetFragment)){
                        aiEbikeSetFragment.handleMessage(Message.obtain(null, 65859,msg.obj));
                    }
                }
                break;
            // The cast means any host other than `HomeAcitivty` throws `ClassCastException`. arg1
            // is passed to the dialog calls, so show and cancel are paired by the same value.
            case 65592:
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65922:
                if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSetFragment)){
                    // The child gets arg1 as well as obj here, unlike the other forwarded codes.
                    aiEbikeSetFragment.handleMessage(Message.obtain(null, msg.what,msg.arg1,0,msg.obj));
                }
                break;
            case 65640:
                ((HomeAcitivty)mActivity).cancleLoadDialog();
                ((HomeAcitivty)mActivity).removeListFragment2(R.id.home,2);
                break;
        }
        return false;
    }

    @Override
    public void initCreat() {
        // The main settings child is the first child added, so the container starts on it.
        creatEbikeFragment();
    }

    @Override
    public boolean onBackPressed() {
        // Back closes whichever child sits in the container and consumes the press by returning
        // true. When the main settings child is shown, it returns false and leaves the press to
        // the caller.
        Fragment fragment2 = getFragment(R.id.device_set_layout2_fl);
        if (fragment2 != null) {
            if (fragment2 instanceof AIEbikeSetFragment) {
                return false;
            }
            removeFragment(R.id.device_set_layout2_fl);
            return true;
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electric_vehicle_config_layout;
    }

    @Override
    public ElectricVehicleConfigfragmentPresenter creatPersenter() {
        return new ElectricVehicleConfigfragmentPresenter();
    }

    //创建布防时间列表
    public void creatEbikeTheirTimeFragment() {
        // Each create method follows the same two steps: build the instance once, then add it only
        // if it is not already attached, so repeated taps do not stack duplicates.
        if (aiEbikeTheirTimeFragment == null) {
            aiEbikeTheirTimeFragment = new AIEbikeTheirTimeFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeTheirTimeFragment)) {
            addFragment(aiEbikeTheirTimeFragment, R.id.device_set_layout2_fl, "AIEbikeTheirTimeFragment");
        }
    }
    //创建电车监测区域
    public void creatEbikeZoneSettingFragment() {
        if (aiEbikeZonesettingFragment == null) {
            aiEbikeZonesettingFragment = new AIEbikeZonesettingFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeZonesettingFragment)) {
            addFragment(aiEbikeZonesettingFragment, R.id.device_set_layout2_fl, "AIEbikeZonesettingFragment");
        }
    }
    //创建nvr电车监测区域
    public void creatNVREbikeZoneSettingFragment() {
        if (aiEbikeZonesetting4NVRFragment == null) {
            aiEbikeZonesetting4NVRFragment = new AIEbikeZonesetting4NVRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeZonesetting4NVRFragment)) {
            addFragment(aiEbikeZonesetting4NVRFragment, R.id.device_set_layout2_fl, "AIEbikeZonesetting4NVRFragment");
        }
    }

    //创建电车监测主界面
    private void creatEbikeFragment() {
        if (aiEbikeSetFragment == null) {
            aiEbikeSetFragment = new AIEbikeSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeSetFragment)) {
            addFragment(aiEbikeSetFragment, R.id.device_set_layout2_fl, "AIEbikeSetFragment");
        }

    }
    //创建nvr布防时间列表
    public void creatNVREbikeTheirTimeFragment() {
        if (aiEbikeTheirTime4NVRFragment == null) {
            aiEbikeTheirTime4NVRFragment = new AIEbikeTheirTime4NVRFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeTheirTime4NVRFragment)) {
            addFragment(aiEbikeTheirTime4NVRFragment, R.id.device_set_layout2_fl, "AIEbikeTheirTime4NVRFragment");
        }
    }

     //==============电车参数设置

    //获取电车参数
    public void getAIEbikeBean() {
        // Nothing is sent when the presenter does not exist yet. An empty `AlarmMessageBean` fills
        // `Data`, so a read request carries Type 0 with an empty data object. Key order in the
        // JSON follows `HashMap` iteration and is not fixed.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String json = gson.toJson(map);
            // The length passed is `String.length()`, which is a count of UTF-16 characters.
            mPersenter.getDeviceEbike(deviceInfoBean.getDeviceId(), "frmEBikeCfg", json, json.length());
        }
    }
    //设置电车参数
    public void setAIEbikeBean(EbikeParam.DataBean dataBean) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            // Writes reuse the read layout with Type 1 and the edited `DataBean` as `Data`, still
            // on device 1 and channel 1.
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String json = gson.toJson(map);
            Log.e("wy", "setAIEbikeBean=====" + json);
            mPersenter.setDeviceEbike(deviceInfoBean.getDeviceId(), "frmEBikeCfg", json, json.length());
        }

    }

    //获取布防时间列表
    public void getAIEbikeLinkBean() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            // Schedule reads send a `DetectLinkBean` with `DetectLinkType` fixed at 21 and
            // `AlarmTimeType` at 1. The reply arrives as a `PersonLinkBean` under code 65801.
            DetectLinkBean.DataBean dataBean =new  DetectLinkBean.DataBean();
            dataBean.setDetectLinkType(21);
            dataBean.setAlarmTimeType(1);
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data",dataBean);
            String json = gson.toJson(map);
            Log.e("wy", "getAIEbikeLinkBean=====" + json);
            mPersenter.getDeviceEbikeLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", json, json.length());
        }

    }

    //设置
    public void setAIEbikeLinkBean(PersonLinkBean.DataBean dataBean) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data",dataBean);
            String json = gson.toJson(map);
            Log.e("wy", "setAIEbikeLinkBean=====" + json);
            mPersenter.setDeviceEbikeLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", json, json.length());
        }

    }



    //==============nvr电车参数设置
    //获取电车参数
    public void getNVREbikeBean(int mChnId) {
        // The NVR variant addresses a channel instead of the fixed channel 1. For example,
        // `mChnId` 3 gives `"Ch":3` plus `"Command":"frmEBikeCfg"`, and the outer command becomes
        // `frmTranIPCCmd`.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", mChnId);
            map.put("Command", "frmEBikeCfg");
            map.put("Data", new AlarmMessageBean());
            String json = gson.toJson(map);
            Log.e("wy", "=getNVREbikeBean=" + json);
            mPersenter.getDeviceEbike(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length());
        }
    }
    //设置电车参数
    public void setNVREbikeBean(EbikeParam.DataBean dataBean,int mChnId) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            // Same layout as the read request, with Type 1 and the edited data. `Ch` picks the NVR
            // channel the write is meant for.
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", mChnId);
            map.put("Command", "frmEBikeCfg");
            map.put("Data",dataBean);
            String json = gson.toJson(map);
            Log.e("wy", "setNVREbikeBean=====" + json);
            mPersenter.setDeviceEbike(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length());
        }

    }
    //获取布防时间列表
    public void getNVREbikeLinkBean(int mChnId) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            DetectLinkBean.DataBean dataBean =new DetectLinkBean.DataBean();
            // Uses the same fixed link and time types as the single-device read, wrapped for the
            // chosen NVR channel under `frmDetectLinkPara`.
            dataBean.setDetectLinkType(21);
            dataBean.setAlarmTimeType(1);
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", mChnId);
            map.put("Command", "frmDetectLinkPara");
            map.put("Data", dataBean);
            String json = gson.toJson(map);
            Log.e("wy", "getNVREbikeLinkBean=====" + json);
            mPersenter.getDeviceEbikeLink(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length());
        }

    }
    //设置
    public void setNVREbikeLinkBean(PersonLinkBean.DataBean dataBean,int mChnId) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            // Write counterpart of the NVR schedule read. It carries the edited `PersonLinkBean`
            // data for channel `mChnId`.
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", mChnId);
            map.put("Command", "frmDetectLinkPara");
            map.put("Data",dataBean);
            String json = gson.toJson(map);
            Log.e("wy", "setNVREbikeLinkBean=====" + json);
            mPersenter.setDeviceEbikeLink(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length());
        }

    }







    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }


    //声音告警==========================

    //获取声音告警配置
    public void getAIVoiceConfig(int channelID) {
        if (mPersenter != null) {
            // No JSON is built here. The presenter receives only the device id and channel, and
            // builds the request itself.
            mPersenter.getAIVoiceConfig(deviceInfoBean.getDeviceId(), channelID);
        }
    }

    //设置声音告警配置
    public void setAIVoiceConfig(int channelID,String configJson) {
        if (mPersenter != null) {
            // `configJson` is passed through untouched, so the caller must supply a body the
            // presenter accepts.
            mPersenter.setAIVoiceConfig(deviceInfoBean.getDeviceId(), channelID,configJson);
        }
    }

    //创建-声音告警界面
    public void creatVoiceRecordFragment() {
        // Voice alarm settings share the same container as the other children and follow the same
        // create-once, add-if-absent pattern.
        if (mAIVoiceRecordFragment == null) {
            mAIVoiceRecordFragment = new AIVoiceRecord4AIFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAIVoiceRecordFragment)) {
            addFragment(mAIVoiceRecordFragment, R.id.device_set_layout2_fl, "AIVoiceRecord4AIFragment");
        }
    }

    public void showProgressBar(int chnId) {
        if (mPersenter != null)
            mPersenter.MessageToView(Message.obtain(null, 65592,chnId,0));
    }
    public void dissProgressBar(int chnId) {
        if (mPersenter != null)
            mPersenter.MessageToView(Message.obtain(null,65593,chnId,0));
    }
}
