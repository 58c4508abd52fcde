/*
 * Hosts the humanoid-detection settings pages for one device in the container
 * device_set_layout2_fl and carries their requests and replies. setDeviceInfoBean must run before
 * initCreat and before any request method, because both read deviceInfoBean. initCreat adds one
 * root page chosen by device kind, and the public creat methods add further sub-pages into the
 * same container. Request methods build a map, serialize it with Gson and pass it to the presenter
 * with the device id; handleMessage forwards incoming Messages to whichever child pages are added
 * or currently shown. Codes 65592 and 65593 open and close the host activity's loading dialog.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.AlarmMessageBean;
import com.ml.yunmonitord.model.DetectLinkBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.PersonSoundBean;
import com.ml.yunmonitord.presenter.HumanoidConfigurationFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;

import java.util.HashMap;
import java.util.Map;

public class HumanoidConfigurationFragment extends BasePresenterFragment<HumanoidConfigurationFragmentPersenter> {
    public static final String TAG = "ElectricVehicleConfigfragment";
    /**
     * The device every request addresses: either the bean passed in, or its parent's bean when the
     * passed bean is a channel.
     */
    DeviceInfoBean deviceInfoBean;
    /**
     * Remembered separately because, for a channel, deviceInfoBean already holds the parent and no
     * longer shows that the original bean had a parent id.
     */
    private boolean isChannelDevice;

    /**
     * Each child page field starts null, is created on first use by its creat method and is then
     * reused, so at most one instance of each page exists.
     */
    private ChannelPersonsSetFragment channelPersonsSetFragment;
    public AIPersonTheirTimeFragment aiPersonTheirTimeFragment;
    public AIPersonZonesettingFragment aiPersonZonesettingFragment;
    public AIPersonLinkConfigFragment aiPersonLinkConfigFragment;
    public AIPersonTheirTime4NVRFragment aiPersonTheirTime4NVRFragment;
    public AIPersonZonesetting4NVRFragment aiPersonZonesetting4NVRFragment;
    private AIPersonSet4NVRFragment aiPersonSet4NVRFragment;
    private AIVoiceTimeFragment mAIVoiceTimeFragment;
    private AIVideoPersonFragment aiVideoPersonFragment;
    private AIVoiceRecord4AIFragment mAIVoiceRecordFragment;
    private AIVoiceAlarmOutputFragment mAIVoiceAlarmOutputFragment;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        // The argument must be non-null because getFatherDeviceId is called on it before any
        // check.
        isChannelDevice = !TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId());
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {//本机设备访问
            this.deviceInfoBean = deviceInfoBean;
        } else {
            // For a channel, the parent's bean from DeviceListController replaces the channel's,
            // so getDeviceId in every later request returns the parent's id. The channel's own
            // bean is not kept here.
            this.deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Two routing styles are used. Some codes fan out to every child page that is added;
        // others go only to the page currently shown in the container and are dropped if another
        // page is in front. For 65859, 65792, 65795, 65794 and 65920, any message whose arg1 is
        // not 0 is dropped.
        switch (msg.what) {
            case 65859:
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(channelPersonsSetFragment)) {
                        // A new Message carrying only what and obj is sent, so the child sees arg1
                        // as 0 rather than the original value.
                        channelPersonsSetFragment.handleMessage(Message.obtain(null, 65859, msg.obj));
                    }
                }
                break;
            case 65793:
                // Unlike the other cases, this forwards the original msg, with its args, but only
                // while the channel page is the one shown in the container.
                if (getFragment(R.id.device_set_layout2_fl) instanceof ChannelPersonsSetFragment) {
                    channelPersonsSetFragment.handleMessage(msg);
                }
                break;

            case 65792: {
                if (msg.arg1 == 0) {
                    PersonBean personBean = (PersonBean) msg.obj;
                    if (FragmentCheckUtil.fragmentIsAdd(channelPersonsSetFragment)) {
                        channelPersonsSetFragment.handleMessage(Message.obtain(null, 65792, personBean));
                    }
                }
                break;
            }
            case 65795: {//人形智能联动
                if (msg.arg1 == 0) {
                    // The same bean is forwarded to up to four pages, and each one receives it
                    // only if it is currently added.
                    PersonLinkBean personLinkBean = (PersonLinkBean) msg.obj;
                    if (FragmentCheckUtil.fragmentIsAdd(aiPersonLinkConfigFragment)) {
                        aiPersonLinkConfigFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiPersonTheirTimeFragment)) {
                        aiPersonTheirTimeFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiPersonTheirTime4NVRFragment)) {
                        aiPersonTheirTime4NVRFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(channelPersonsSetFragment)) {
                        channelPersonsSetFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                }
                break;
            }

            case 65794: {//人员出现，声音联动
                if (msg.arg1 == 0) {
                    PersonSoundBean personSoundBean = (PersonSoundBean) msg.obj;
                    if (FragmentCheckUtil.fragmentIsAdd(aiPersonLinkConfigFragment)) {
                        aiPersonLinkConfigFragment.handleMessage(Message.obtain(null, 65794, personSoundBean));
                    }
                }
                break;
            }
            case 65796:
                // obj must be a String here or the cast throws. Exactly one of three pages
                // receives it, depending on which is in the container; any other page in front
                // means the message is ignored.
                String tag = (String) msg.obj;
                Fragment f = getFragment(R.id.device_set_layout2_fl);
                if (f instanceof AIPersonTheirTimeFragment) {
                    aiPersonTheirTimeFragment.handleMessage(Message.obtain(null, msg.what, tag));
                } else if (f instanceof ChannelPersonsSetFragment) {
                    channelPersonsSetFragment.handleMessage(Message.obtain(null, msg.what, tag));
                } else if (f instanceof AIPersonTheirTime4NVRFragment) {
                    aiPersonTheirTime4NVRFragment.handleMessage(Message.obtain(null, msg.what, tag));
                }
                break;

            case 65920:
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(mAIVoiceTimeFragment)) {
                        mAIVoiceTimeFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                    }
                }
                break;
            case 65921:
                // Same pattern as 65796, restricted to the voice time page being shown.
                String tag_ = (String) msg.obj;
                Fragment f_ = getFragment(R.id.device_set_layout2_fl);
                if (f_ instanceof AIVoiceTimeFragment) {
                    mAIVoiceTimeFragment.handleMessage(Message.obtain(null, msg.what, tag_));
                }
                break;
            case 65922:
                if (FragmentCheckUtil.fragmentIsAdd(channelPersonsSetFragment)) {
                    // Unlike most forwards, this keeps arg1 and obj, while arg2 is reset to 0.
                    channelPersonsSetFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                break;

            // arg1 is the dialog id, and 65593 closes the dialog with the same id. The host
            // activity must be HomeAcitivty, or the cast throws ClassCastException.
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;

        }
        // Returns false for every code, handled or not.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electric_vehicle_config_layout;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void initCreat() {
        // Branches on whether the bean passed to setDeviceInfoBean had a parent device.
        // Ladder-control devices get the video page; other local devices get the
        // channel page.
        if (!isChannelDevice) {//本机设备访问
            if(deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_LADDER_CONTROL){
                creatAIVideoPersonFragment();
            }else {
                creatPersonFragment();
            }
        } else {
            // Channel devices get the NVR page. deviceInfoBean here is already the parent's bean,
            // set in setDeviceInfoBean.
            creatNVRPersonFragment();
        }
    }

    private void creatNVRPersonFragment() {
        // Create once, then add only if it is not already in the fragment manager, so repeated
        // calls don't stack duplicate pages in the container. The other creat methods follow the
        // same pattern.
        if (aiPersonSet4NVRFragment == null) {
            aiPersonSet4NVRFragment = new AIPersonSet4NVRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonSet4NVRFragment)) {
            addFragment(aiPersonSet4NVRFragment, R.id.device_set_layout2_fl, "AIPersonSet4NVRFragment");
        }
    }

    private void creatAIVideoPersonFragment() {
        if (aiVideoPersonFragment == null) {
            aiVideoPersonFragment = new AIVideoPersonFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiVideoPersonFragment)) {
            addFragment(aiVideoPersonFragment, R.id.device_set_layout2_fl, "AIVideoPersonFragment");
        }
    }

    /**
     * The channel, video or NVR page is the root. Returning false leaves back handling to the host, and any
     * other page is removed from the container with the event consumed. An empty container returns
     * false.
     */
    @Override
    public boolean onBackPressed() {
        // Only the page currently on top of device_set_layout2_fl is checked.
        Fragment fragment = getFragment(R.id.device_set_layout2_fl);
        if (fragment != null) {
            if (fragment instanceof ChannelPersonsSetFragment || fragment instanceof AIVideoPersonFragment
                    || fragment instanceof AIPersonSet4NVRFragment) {
                return false;
            } else {
                removeFragment(R.id.device_set_layout2_fl);
                return true;
            }
        }
        return false;
    }

    @Override
    public HumanoidConfigurationFragmentPersenter creatPersenter() {
        return new HumanoidConfigurationFragmentPersenter();
    }

    private void creatPersonFragment() {
        //判断是否已经存在，不存在则创建
        if (channelPersonsSetFragment == null) {
            channelPersonsSetFragment = new ChannelPersonsSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(channelPersonsSetFragment)) {
            addFragment(channelPersonsSetFragment, R.id.device_set_layout2_fl, "ChannelPersonsSet");
        }
    }
    public void creatPersonTheirTimeFragment() {
        //判断是否已经存在，不存在则创建
        if (aiPersonTheirTimeFragment == null) {
            aiPersonTheirTimeFragment = new AIPersonTheirTimeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonTheirTimeFragment)) {
            addFragment(aiPersonTheirTimeFragment, R.id.device_set_layout2_fl, "AIPersonTheirTimeFragment");
        }
    }
    public void creatPersonZoneSettingFragment() {
        //判断是否已经存在，不存在则创建
        if (aiPersonZonesettingFragment == null) {
            aiPersonZonesettingFragment = new AIPersonZonesettingFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonZonesettingFragment)) {
            addFragment(aiPersonZonesettingFragment, R.id.device_set_layout2_fl, "AIPersonZonesettingFragment");
        }
    }
    public void creatPersonLinkConfigFragment() {
        //判断是否已经存在，不存在则创建
        if (aiPersonLinkConfigFragment == null) {
            aiPersonLinkConfigFragment = new AIPersonLinkConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonLinkConfigFragment)) {
            addFragment(aiPersonLinkConfigFragment, R.id.device_set_layout2_fl, "AIPersonLinkConfigFragment");
        }
    }
    public void creatNVRPersonTheirTimeFragment() {
        //判断是否已经存在，不存在则创建
        if (aiPersonTheirTime4NVRFragment == null) {
            aiPersonTheirTime4NVRFragment = new AIPersonTheirTime4NVRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonTheirTime4NVRFragment)) {
            addFragment(aiPersonTheirTime4NVRFragment, R.id.device_set_layout2_fl, "AIPersonTheirTime4NVRFragment");
        }
    }
    public void creatNVRPersonZoneSettingFragment() {
        //判断是否已经存在，不存在则创建
        if (aiPersonZonesetting4NVRFragment == null) {
            aiPersonZonesetting4NVRFragment = new AIPersonZonesetting4NVRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonZonesetting4NVRFragment)) {
            addFragment(aiPersonZonesetting4NVRFragment, R.id.device_set_layout2_fl, "AIPersonZonesetting4NVRFragment");
        }
    }

    public void getChannelPersonBean() {
        // When mPersenter is null, the request is silently skipped; every request method below
        // behaves the same way. Local-device requests fix Ch at 1 and use Type 0 for reads and 1
        // for writes.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> obj = new HashMap<>();
            obj.put("Type", 0);
            obj.put("Dev", 1);
            obj.put("Ch", 1);
            // An empty AlarmMessageBean is sent as Data for a read. The last argument is
            // jsonString.length(), a count of UTF-16 chars, not bytes.
            obj.put("Data", new AlarmMessageBean());
            String jsonString = gson.toJson(obj);
            mPersenter.getDevicePerson(deviceInfoBean.getDeviceId(), "frmVideoPersonPara", jsonString, jsonString.length());
        }
    }

    public void setPersonBean(PersonBean.DataBean dataBean) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> obj = new HashMap<>();
            obj.put("Type", 1);
            obj.put("Dev", 1);
            obj.put("Ch", 1);
            // The caller's edited data is sent whole under Data, with Type 1 marking a write.
            obj.put("Data", dataBean);
            String jsonString = gson.toJson(obj);
            Log.e("wy", "setPersonBean=====" + jsonString);
            mPersenter.setDevicePerson(deviceInfoBean.getDeviceId(), "frmVideoPersonPara", jsonString, jsonString.length());
        }
    }

    public void getPersonLinkBean() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            // Reads of link settings send a DetectLinkBean.DataBean with the link and time types
            // preset, instead of an empty bean.
            DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
            dataBean.setDetectLinkType(16);
            dataBean.setAlarmTimeType(1);
            Map<String, Object> obj = new HashMap<>();
            obj.put("Type", 0);
            obj.put("Dev", 1);
            obj.put("Ch", 1);
            obj.put("Data", dataBean);
            String jsonString = gson.toJson(obj);
            Log.e("wy", "getPersonLinkBean=====" + jsonString);
            mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", jsonString, jsonString.length());
        }
    }

    public void setPersonLinkBean(PersonLinkBean.DataBean dataBean) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> obj = new HashMap<>();
            obj.put("Type", 1);
            obj.put("Dev", 1);
            obj.put("Ch", 1);
            obj.put("Data", dataBean);
            String jsonString = gson.toJson(obj);
            Log.e("wy", "setPersonLinkBean=====" + jsonString);
            mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", jsonString, jsonString.length());
        }
    }

    public void setNVRPersonBean(PersonBean.DataBean dataBean, int channel) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> obj = new HashMap<>();
            obj.put("Type", 1);
            obj.put("Dev", 1);
            obj.put("Ch", channel);
            // NVR variants take the channel as a parameter and put the real command name inside
            // the JSON under Command. The presenter call itself uses frmTranIPCCmd.
            obj.put("Command", "frmVideoPersonPara");
            obj.put("Data", dataBean);
            String jsonString = gson.toJson(obj);
            Log.e("wy", "setNVRPersonBean=====" + jsonString);
            mPersenter.setDevicePerson(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsonString, jsonString.length());
        }
    }

    public void getNVRPersonLinkBean(int channel) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            // Same preset data as getPersonLinkBean, but addressed to the given channel through
            // frmTranIPCCmd.
            DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
            dataBean.setDetectLinkType(16);
            dataBean.setAlarmTimeType(1);
            Map<String, Object> obj = new HashMap<>();
            obj.put("Type", 0);
            obj.put("Dev", 1);
            obj.put("Ch", channel);
            obj.put("Command", "frmDetectLinkPara");
            obj.put("Data", dataBean);
            String jsonString = gson.toJson(obj);
            Log.e("wy", "getNVRPersonLinkBean=====" + jsonString);
            mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsonString, jsonString.length());
        }
    }

    public void setNVRPersonLinkBean(PersonLinkBean.DataBean dataBean, int channel) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> obj = new HashMap<>();
            obj.put("Type", 1);
            obj.put("Dev", 1);
            obj.put("Ch", channel);
            obj.put("Command", "frmDetectLinkPara");
            obj.put("Data", dataBean);
            String jsonString = gson.toJson(obj);
            Log.e("wy", "setNVRPersonLinkBean=====" + jsonString);
            mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsonString, jsonString.length());
        }
    }

    /**
     * Builds the same JSON as getNVRPersonEable, but calls a different presenter method and passes
     * index through to it unchanged.
     */
    public void getNVRSmartEable(int ch, int index) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> obj = new HashMap<>();
            obj.put("Type", 0);
            obj.put("Dev", 1);
            obj.put("Ch", ch);
            obj.put("Command", "frmGetSmartAbility");
            obj.put("Data", new AlarmMessageBean());
            String jsonString = gson.toJson(obj);
            Log.e("wy", "=getNVRSmartEable=" + jsonString);
            mPersenter.getDeviceSmartEable(index, deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsonString, jsonString.length());
        }
    }

    /**
     * Reads person settings for channel ch, with an empty AlarmMessageBean as Data.
     */
    public void getNVRPersonBean(int ch) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> obj = new HashMap<>();
            obj.put("Type", 0);
            obj.put("Dev", 1);
            obj.put("Ch", ch);
            obj.put("Command", "frmVideoPersonPara");
            obj.put("Data", new AlarmMessageBean());
            String jsonString = gson.toJson(obj);
            Log.e("wy", "=getNVRPersonBean=" + jsonString);
            mPersenter.getDevicePerson(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsonString, jsonString.length());
        }
    }

    //判断是否具有人形智能
    public void getNVRPersonEable(int ch) {
        // Sends frmGetSmartAbility for channel ch through getDevicePersonEable.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> obj = new HashMap<>();
            obj.put("Type", 0);
            obj.put("Dev", 1);
            obj.put("Ch", ch);
            obj.put("Command", "frmGetSmartAbility");
            obj.put("Data", new AlarmMessageBean());
            String jsonString = gson.toJson(obj);
            Log.e("wy", "=getNVRPersonEable=" + jsonString);
            mPersenter.getDevicePersonEable(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsonString, jsonString.length());
        }
    }

    /**
     * For a channel device, this returns the parent's bean, not the one the caller passed in.
     */
    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void getAIVoiceConfig(int ch) {
        if (mPersenter != null) {
            // The channel and the string are passed through as-is; no JSON is built here.
            mPersenter.getAIVoiceConfig(deviceInfoBean.getDeviceId(), ch);
        }
    }

    public void setAIVoiceConfig(int ch, String str) {
        if (mPersenter != null) {
            mPersenter.setAIVoiceConfig(deviceInfoBean.getDeviceId(), ch, str);
        }
    }

    /**
     * Same create-once, add-if-absent pattern as the other sub-pages.
     */
    public void creatVoiceRecordFragment() {
        if (mAIVoiceRecordFragment == null) {
            mAIVoiceRecordFragment = new AIVoiceRecord4AIFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAIVoiceRecordFragment))
            addFragment(mAIVoiceRecordFragment, R.id.device_set_layout2_fl, "AIVoiceRecord4AIFragment");
    }

    public void showProgressBar(int proID) {
        if (mPersenter != null) {
            // Posts code 65592 with proID in arg1, the code handleMessage turns into
            // creatLoadDialog. Call dissProgressBar with the same proID to close that dialog.
            mPersenter.MessageToView(Message.obtain(null, 65592, proID, 0));
        }
    }

    public void dissProgressBar(int proID) {
        if (mPersenter != null) {
            // Posts code 65593, which handleMessage turns into cancleLoadDialog for the same
            // proID.
            mPersenter.MessageToView(Message.obtain(null, 65593, proID, 0));
        }
    }
}
