/*
 * Hosts a set of AI detection settings screens (humanoid, video person, sound alarm and alarm
 * config) inside the container device_set_layout2_fl, builds the device requests they need, and
 * routes the replies back to them. setDeviceInfoBean, setFrom and, for the NVR path,
 * setChildDeviceInfoBean must run before initCreat, which adds one root child fragment chosen by
 * from. Child fragments call the public get and set methods, which wrap a Type/Dev/Ch/Data
 * envelope in JSON and pass the command name, the JSON text and its length to mPersenter. Replies
 * arrive as Messages in handleMessage, which forwards them to the child fragments that are added
 * or on top. onBackPressed pops sub-pages from the container and lets the root fragment decide
 * when it is on top.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceSetAdapter;
import com.ixvanor.seeeasyf.bean.AlarmConfigBean;
import com.ixvanor.seeeasyf.bean.AlarmMessageBean;
import com.ixvanor.seeeasyf.bean.BaseInfoAbilityBean;
import com.ixvanor.seeeasyf.bean.DetectLinkBean;
import com.ixvanor.seeeasyf.bean.DeviceAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;
import com.ixvanor.seeeasyf.bean.DevicePushSetBean;
import com.ixvanor.seeeasyf.bean.DiskFormatBean;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.bean.MicrophoneVolumeBean;
import com.ixvanor.seeeasyf.bean.NVRChildDeviceInfoBean;
import com.ixvanor.seeeasyf.bean.PersonBean;
import com.ixvanor.seeeasyf.bean.PersonLinkBean;
import com.ixvanor.seeeasyf.bean.PersonSoundBean;
import com.ixvanor.seeeasyf.bean.TitleItemBean;
import com.ixvanor.seeeasyf.bean.VideoPersonBean;
import com.ixvanor.seeeasyf.bean.VoiceLinkTimeBean;
import com.ixvanor.seeeasyf.presenter.DeviceConfigForAIPersenter;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.ui.base.BasePresenterFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConfigForAIFragment extends BasePresenterFragment<DeviceConfigForAIPersenter>
        implements DeviceSetAdapter.OnItemClick {

    public static final String TAG = "DeviceConfigForAIFragment";

    /**
     * Stored only by setDeviceInfoBean together with deviceInfoBean, and read back only through
     * getType.
     */
    DeviceAbilityBean.Type type;
    /**
     * Supplies the device id for nearly every request below, so setDeviceInfoBean must run before
     * any of them, or getDeviceId() throws NullPointerException.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Supplies the NVR channel number in creatNVRPersonFragment and the device id in
     * getNvrAIEbikeVoiceBean, and in setAIVoiceConfig when from is the NVR value; it must be set
     * through setChildDeviceInfoBean before those run.
     */
    private DeviceInfoBean childDeviceInfoBean;
    /**
     * Read through getDeviceChildList by getNVRChildDeviceInfo, which indexes it with a zero-based
     * child id.
     */
    private List<DeviceInfoBean> mDeviceChildList;
    private Map<String, DeviceInfoBean> mDeviceChildMap;
    /**
     * Selects the root child in initCreat and the target device in setAIVoiceConfig; it defaults
     * to 0, the TIKONG value, so an unset fragment opens AIVideoHumanFragment.
     */
    public int from = FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_TIKONG;
    /**
     * Each child fragment field holds at most one instance, created lazily by its creat method and
     * reused on later calls, so state in these fragments outlives removal from the container.
     */
    public AIHumanoidLinkConfigFragment aiHumanoidLinkConfigFragment;

    public AIHumanAreaSetFragment aiHumanAreaSetFragment;
    public AIHumanArmTimeFragment aiHumanArmTimeFragment;
    public AIHumanAreaSetNVRFragment aiHumanAreaSetNVRFragment;
    public AIHumanArmTimeNVRFragment aiHumanArmTimeNVRFragment;
    public AIVideoHumanAreaSetFragment aiVideoHumanAreaSetFragment;
    private ChannelHumanSetFragment channelHumanSetFragment;
    private AIVideoHumanFragment aiVideoHumanFragment;
    private AIHumanSetNVRFragment aiHumanSetNVRFragment;
    private AIVideoHumanArmTimeFragment aiVideoHumanArmTimeFragment;

    private AISoundAlarmOutputFragment mAISoundAlarmOutputFragment;
    private AISoundRecordAIFragment mAIVoiceRecordFragment;
    private AISoundArmTimeFragment mAISoundArmTimeFragment;
    /**
     * Valid values for from: 0 opens AIVideoHumanFragment, 1 opens ChannelHumanSetFragment and 2
     * opens AIHumanSetNVRFragment; initCreat adds nothing for any other value.
     */
    public static final int FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_TIKONG = 0;
    public static final int FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_IPC = 1;
    public static final int FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_NVR = 2;

    WifiDeviceAlarmConfigFragment mWifiDeviceAlarmConfigFragment;

    @Override
    public void OnItemViewClick(TitleItemBean typesBean, int position) {

    }

    @Override
    public DeviceConfigForAIPersenter creatPersenter() {
        return new DeviceConfigForAIPersenter();
    }

    /**
     * Both overloads pass the main device id, not the child device id, even when from is the NVR
     * value; the second also forwards saveFlag unchanged.
     */
    public void getNetCardInfo() {
        if (mPersenter != null) {
            mPersenter.getNetCardInfo(deviceInfoBean.getDeviceId());
        }
    }

    public void getNetCardInfo(String saveFlag) {
        if (mPersenter != null) {
            mPersenter.getNetCardInfo(saveFlag, deviceInfoBean.getDeviceId());
        }
    }

    /**
     * Shared pattern for the creat methods: build the instance once, then add it to
     * device_set_layout2_fl only if FragmentCheckUtil reports it is not already added, so repeated
     * calls never stack a second copy. The tag passed to addFragment names the fragment in the
     * container.
     */
    private void creatAIVideoPersonFragment() {
        if (aiVideoHumanFragment == null) {
            aiVideoHumanFragment = new AIVideoHumanFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiVideoHumanFragment)) {
            addFragment(aiVideoHumanFragment, R.id.device_set_layout2_fl, "AIVideoHumanFragment");
        }
    }

    private void creatAlarmConfigFragment() {
        if (mWifiDeviceAlarmConfigFragment == null) {
            mWifiDeviceAlarmConfigFragment = new WifiDeviceAlarmConfigFragment();
        }
        // setDeviceInfo runs only on the add path, so a fragment that is already added keeps the
        // device it was first given.
        if (!FragmentCheckUtil.fragmentIsAdd(mWifiDeviceAlarmConfigFragment)) {
            mWifiDeviceAlarmConfigFragment.setDeviceInfo(deviceInfoBean);
            addFragment(mWifiDeviceAlarmConfigFragment, R.id.device_set_layout2_fl, "WifiDeviceAlarmConfigFragment");
        }
    }

    private void creatNVRPersonFragment() {
        if (aiHumanSetNVRFragment == null) {
            aiHumanSetNVRFragment = new AIHumanSetNVRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiHumanSetNVRFragment)) {
            // Reads the channel from childDeviceInfoBean, so this throws NullPointerException on
            // the NVR path if setChildDeviceInfoBean was never called.
            aiHumanSetNVRFragment.setChannle(childDeviceInfoBean.getChannelNo());
            addFragment(aiHumanSetNVRFragment, R.id.device_set_layout2_fl, "AIHumanSetNVRFragment");
        }
    }

    private void creatPersonFragment() {
        if (channelHumanSetFragment == null) {
            channelHumanSetFragment = new ChannelHumanSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(channelHumanSetFragment)) {
            addFragment(channelHumanSetFragment, R.id.device_set_layout2_fl, "ChannelHumanSetFragment");
        }
    }

    public void creatAIVideoPersonTimeFragment(PersonLinkBean.DataBean setPersonLinkBean) {
        if (aiVideoHumanArmTimeFragment == null) {
            aiVideoHumanArmTimeFragment = new AIVideoHumanArmTimeFragment();
        }
        // The link parameters are handed over only when the fragment is being added; a call while
        // it is already showing ignores setPersonLinkBean.
        if (!FragmentCheckUtil.fragmentIsAdd(aiVideoHumanArmTimeFragment)) {
            aiVideoHumanArmTimeFragment.setLinkConfigParam(setPersonLinkBean);
            addFragment(aiVideoHumanArmTimeFragment, R.id.device_set_layout2_fl, "AIVideoHumanArmTimeFragment");
        }
    }

    public void creatNVRPersonTheirTimeFragment() {
        if (aiHumanArmTimeNVRFragment == null) {
            aiHumanArmTimeNVRFragment = new AIHumanArmTimeNVRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiHumanArmTimeNVRFragment)) {
            addFragment(aiHumanArmTimeNVRFragment, R.id.device_set_layout2_fl, "AIHumanArmTimeNVRFragment");
        }
    }

    public void creatNVRPersonZoneSettingFragment() {
        if (aiHumanAreaSetNVRFragment == null) {
            aiHumanAreaSetNVRFragment = new AIHumanAreaSetNVRFragment();

        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiHumanAreaSetNVRFragment)) {
            addFragment(aiHumanAreaSetNVRFragment, R.id.device_set_layout2_fl, "AIHumanAreaSetNVRFragment");
        }
    }

    public void creatPersonLinkConfigFragment() {
        if (aiHumanoidLinkConfigFragment == null) {
            aiHumanoidLinkConfigFragment = new AIHumanoidLinkConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiHumanoidLinkConfigFragment)) {
            addFragment(aiHumanoidLinkConfigFragment, R.id.device_set_layout2_fl, "AIHumanoidLinkConfigFragment");
        }
    }

    public void creatPersonTheirTimeFragment() {
        if (aiHumanArmTimeFragment == null) {
            aiHumanArmTimeFragment = new AIHumanArmTimeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiHumanArmTimeFragment)) {
            addFragment(aiHumanArmTimeFragment, R.id.device_set_layout2_fl, "AIHumanArmTimeFragment");
        }
    }

    public void creatPersonZoneSettingFragment() {
        if (aiHumanAreaSetFragment == null) {
            aiHumanAreaSetFragment = new AIHumanAreaSetFragment();

        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiHumanAreaSetFragment)) {
            // The tag here differs from the class name, unlike the other creat methods, so a
            // lookup by tag must use this string.
            addFragment(aiHumanAreaSetFragment, R.id.device_set_layout2_fl, "AIPersonZonesettingFragment");
        }
    }

    public void creatVideoPersonZonesettingFragment() {
        if (aiVideoHumanAreaSetFragment == null) {
            aiVideoHumanAreaSetFragment = new AIVideoHumanAreaSetFragment();

        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiVideoHumanAreaSetFragment)) {
            addFragment(aiVideoHumanAreaSetFragment, R.id.device_set_layout2_fl, "AIVideoHumanAreaSetFragment");
        }
    }

    public void creatVoiceAlarmOutputFragment() {
        if (mAISoundAlarmOutputFragment == null) {
            mAISoundAlarmOutputFragment = new AISoundAlarmOutputFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAISoundAlarmOutputFragment)) {
            addFragment(mAISoundAlarmOutputFragment, R.id.device_set_layout2_fl, "AISoundAlarmOutputFragment");
        }
    }

    public void creatVoiceRecordFragment() {
        if (mAIVoiceRecordFragment == null) {
            mAIVoiceRecordFragment = new AISoundRecordAIFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAIVoiceRecordFragment)) {
            addFragment(mAIVoiceRecordFragment, R.id.device_set_layout2_fl, "AISoundRecordAIFragment");
        }
    }

    public void creatVoiceTimeFragment() {
        if (mAISoundArmTimeFragment == null) {
            mAISoundArmTimeFragment = new AISoundArmTimeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAISoundArmTimeFragment)) {
            addFragment(mAISoundArmTimeFragment, R.id.device_set_layout2_fl, "AISoundArmTimeFragment");
        }
    }

    /**
     * Typical request shape: a map with Type 0, Dev 1, Ch 1 and a Data object, serialized by Gson.
     * The length passed is String.length(), a count of UTF-16 chars, which equals the byte count
     * only while the JSON stays ASCII. Here Data is a fresh AlarmMessageBean, so its serialized
     * form depends only on that bean's default field values.
     */
    public void deviceReboot() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            AlarmMessageBean mAlarmMessageBean = new AlarmMessageBean();
            map.put("Data", mAlarmMessageBean);
            String jsondata = gson.toJson(map);
            mPersenter.deviceReboot(deviceInfoBean.getDeviceId(), "frmDeviceReboot", jsondata, jsondata.length());
        }
    }

    /**
     * Closes the load dialog that showProgressBar opened: msgWhat travels as arg1 of a 65593
     * message, and handleMessage's 65593 case passes that arg1 to cancleLoadDialog, so both calls
     * must use the same msgWhat.
     */
    public void dissProgressBar(int msgWhat) {
        if (mPersenter != null) {
            mPersenter.MessageToView(Message.obtain(null, 65593, msgWhat, 0));

        }

    }

    /**
     * Unlike most methods here it has no null check, so it may run only after the presenter
     * exists.
     */
    public void editDeviceName(String newName, String deviceId) {
        mPersenter.editDeviceName(newName, deviceId);
    }

    public void getAIVoiceConfig(int type) {
        if (mPersenter != null) {
            mPersenter.getAIVoiceConfig(deviceInfoBean.getDeviceId(), type);
        }
    }

    /**
     * Data carries only ActionType 1; msgWhat is handed to the presenter so the reply can be told
     * apart from other link requests.
     */
    public void getAIVoiceLinkBean(int msgWhat) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            VoiceLinkTimeBean.DataBean dataBean = new VoiceLinkTimeBean.DataBean();
            dataBean.setActionType(1);
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String jsondata = gson.toJson(map);
            mPersenter.getDeviceLink(deviceInfoBean.getDeviceId(), "frmActionAlarmTimePara", jsondata, jsondata.length(), msgWhat);
        }
    }


    /**
     * Built with org.json instead of Gson; Data is an empty object. The reply code 1048711 is the
     * one handleMessage forwards to mWifiDeviceAlarmConfigFragment. If a put throws, the exception
     * is caught and no request is sent.
     */
    public void getAlarmConfig() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            JSONObject object = new JSONObject();
            try {
                object.put("Type", 0);
                object.put("Dev", 1);
                object.put("Ch", 1);
                JSONObject dateobj = new JSONObject();
                object.put("Data", dateobj);
                String jsondata = object.toString();
                mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(), "frmIotAlarmCfg", jsondata, jsondata.length(), 1048711);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Both type values go into Data unchanged, so the caller chooses which link table is read; for
     * example getPersonLinkBean's request equals this one with detectLinkType 16 and alarmTimeType
     * 1, apart from the presenter method and msgWhat.
     */
    public void getAlarmLink(int detectLinkType, int alarmTimeType, int msgWhat) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
            dataBean.setDetectLinkType(detectLinkType);
            dataBean.setAlarmTimeType(alarmTimeType);
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String jsondata = gson.toJson(map);
            mPersenter.getAlarmLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", jsondata, jsondata.length(), msgWhat);
        }
    }

    /**
     * Returns null when no presenter exists, so callers must handle null.
     */
    public BaseInfoAbilityBean getBaseInfoAbility() {
        if (mPersenter != null) {
            return mPersenter.getBaseInfoAbilityBean();
        }
        return null;
    }

    public void getBaseInfoBean() {
        if (mPersenter != null) {
            mPersenter.getDeviceBaseInfo(deviceInfoBean.getDeviceId());
        }
    }

    public void getChannelInfo() {
        if (mPersenter != null) {
            mPersenter.getChannelInfo(deviceInfoBean.getDeviceId());
        }
    }

    public void getChannelPersonBean() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            AlarmMessageBean mAlarmMessageBean = new AlarmMessageBean();
            map.put("Data", mAlarmMessageBean);
            String jsondata = gson.toJson(map);
            mPersenter.getDevicePerson(deviceInfoBean.getDeviceId(), "frmVideoPersonPara", jsondata, jsondata.length());
        }
    }

    /**
     * The parameter shadows the field of the same name, so the device passed in is used, not
     * deviceInfoBean.
     */
    public void getChildDevice(DeviceInfoBean deviceInfoBean) {
        if (mPersenter != null) {
            mPersenter.getChildDevice(deviceInfoBean);
        }
    }

    public DeviceInfoBean getChildDeviceInfoBean() {
        return childDeviceInfoBean;
    }

    public void getDaylightSavingTime(int msgWhat) {
        if (mPersenter != null) {
            mPersenter.getDaylightSavingTime(deviceInfoBean.getDeviceId(), msgWhat);
        }
    }

    public void getDeviceBaseInfoAbility() {
        if (mPersenter != null) {
            mPersenter.getDeviceBaseInfoAbility(deviceInfoBean.getDeviceId());
        }
    }

    public List<DeviceInfoBean> getDeviceChildList() {
        return mDeviceChildList;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    /**
     * Null-safe, unlike getDeviceStatus: returns null when setDeviceInfoBean has not run.
     */
    public DevicePropertyBean getDevicePropertyBean() {
        if (deviceInfoBean != null) {
            return deviceInfoBean.getDevicePropertyBean();
        }
        return null;
    }

    /**
     * Requires deviceInfoBean to be set; otherwise it throws NullPointerException.
     */
    public int getDeviceStatus() {
        return deviceInfoBean.getStatus();
    }

    public void getDiskInfo() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            AlarmMessageBean mAlarmMessageBean = new AlarmMessageBean();
            map.put("Data", mAlarmMessageBean);
            String jsondata = gson.toJson(map);
            mPersenter.getDiskInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", jsondata, jsondata.length());
        }
    }

    /**
     * Sends exactly the same frmGetHDInfo payload as getDiskInfo; only the presenter method
     * differs, so any difference lies in how the reply is handled there.
     */
    public void getDiskInfoForUpdata() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            AlarmMessageBean mAlarmMessageBean = new AlarmMessageBean();
            map.put("Data", mAlarmMessageBean);
            String jsondata = gson.toJson(map);
            mPersenter.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", jsondata, jsondata.length());
        }
    }

    public void getDiskNVRInfo() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            // Data here is an empty Gson JsonObject, which always serializes as {}, whatever
            // fields AlarmMessageBean has.
            JsonObject dataObj = new JsonObject();
            map.put("Data", dataObj);
            String jsondata = gson.toJson(map);
            mPersenter.getDiskNVRInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", jsondata, jsondata.length());
        }
    }

    public void getDiskProgress() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            AlarmMessageBean mAlarmMessageBean = new AlarmMessageBean();
            map.put("Data", mAlarmMessageBean);
            String jsondata = gson.toJson(map);
            mPersenter.getDiskProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", jsondata, jsondata.length());
        }
    }

    public void getDriveSetBean(DeviceInfoBean updataDeviceInfoBean) {
        if (mPersenter != null) {
            mPersenter.getDriveSetBean(updataDeviceInfoBean);
        }
    }

    public int getFrom() {
        return from;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_set_layout2;
    }

    public void getMicrophoneVolume(DeviceInfoBean updataDeviceInfoBean) {
        if (mPersenter != null) {
            mPersenter.getMicrophoneVolume(updataDeviceInfoBean);
        }
    }

    /**
     * Asks the presenter by a one-based id, nvrChindId + 1. When that gives null and the index
     * lies inside the child list, it asks the presenter to load the info for that list entry, but
     * this call still returns null. Example: nvrChindId 0 looks up 1 and, on null, loads entry 0;
     * with two children, nvrChindId 2 fails the 2 <= 1 test and loads nothing. The id must not be
     * negative and the child list must be set, or get or size throws.
     */
    public NVRChildDeviceInfoBean getNVRChildDeviceInfo(int nvrChindId) {
        NVRChildDeviceInfoBean mNVRChildDeviceInfoBean = mPersenter.getNVRChildDeviceInfo(nvrChindId + 1);
        if (mNVRChildDeviceInfoBean == null) {
            if (nvrChindId <= (getDeviceChildList().size() - 1)) {
                mPersenter.getNVRChildDeviceInfo(getDeviceChildList().get(nvrChindId), nvrChindId + 1);
            }
        }
        return mNVRChildDeviceInfoBean;
    }

    /**
     * NVR form: the outer command is frmTranIPCCmd, and the command meant for the channel camera
     * rides inside the JSON under "Command", with Ch set to the caller's channel instead of 1.
     */
    public void getNVRPersonBean(int channel) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Command", "frmVideoPersonPara");
            AlarmMessageBean mAlarmMessageBean = new AlarmMessageBean();
            map.put("Data", mAlarmMessageBean);
            String jsondata = gson.toJson(map);
            mPersenter.getDevicePerson(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsondata, jsondata.length());
        }
    }

    /**
     * Its payload matches getNVRSmartEable's; they differ only in the presenter method called and
     * in getNVRSmartEable's extra msgWhat.
     */
    public void getNVRPersonEable(int channel) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Command", "frmGetSmartAbility");
            AlarmMessageBean mAlarmMessageBean = new AlarmMessageBean();
            map.put("Data", mAlarmMessageBean);
            String jsondata = gson.toJson(map);
            mPersenter.getDevicePersonEable(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsondata, jsondata.length());
        }
    }

    /**
     * Same link values as getPersonLinkBean, DetectLinkType 16 and AlarmTimeType 1, but sent
     * through frmTranIPCCmd to the given channel.
     */
    public void getNVRPersonLinkBean(int channel) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
            dataBean.setDetectLinkType(16);
            dataBean.setAlarmTimeType(1);
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Command", "frmDetectLinkPara");
            map.put("Data", dataBean);
            String jsondata = gson.toJson(map);
            mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsondata, jsondata.length());
        }
    }

    public void getNVRSmartEable(int channel, int msgWhat) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Command", "frmGetSmartAbility");
            AlarmMessageBean mAlarmMessageBean = new AlarmMessageBean();
            map.put("Data", mAlarmMessageBean);
            String jsondata = gson.toJson(map);
            mPersenter.getDeviceSmartEable(msgWhat, deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsondata, jsondata.length());
        }
    }

    /**
     * No null check, so the presenter must already exist when this runs.
     */
    public void getNetCardCollection() {
        mPersenter.getNetCardCollection(deviceInfoBean.getDeviceId());
    }

    /**
     * Targets the child device, so setChildDeviceInfoBean must have run; the main device is not
     * used here.
     */
    public void getNvrAIEbikeVoiceBean(int type, int msgWhat) {
        if (mPersenter != null) {
            mPersenter.getNvrAIVoiceConfig(childDeviceInfoBean.getDeviceId(), type, msgWhat);
        }
    }

    public void getPersonLinkBean() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
            dataBean.setDetectLinkType(16);
            dataBean.setAlarmTimeType(1);
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String jsondata = gson.toJson(map);
            mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", jsondata, jsondata.length());
        }
    }

    /**
     * Passes only the string through; no device id is added here.
     */
    public void getPushSet(String msgWhat) {
        if (mPersenter != null) {
            mPersenter.getPushSet(msgWhat);
        }
    }

    /**
     * Sends frmGetSmartAbility directly to the main device with Ch set to chanel, unlike the NVR
     * variants that tunnel the same command.
     */
    public void getSmartAbility(int chanel, int msgWhat) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", chanel);
            AlarmMessageBean mAlarmMessageBean = new AlarmMessageBean();
            map.put("Data", mAlarmMessageBean);
            String jsondata = gson.toJson(map);
            mPersenter.getSmartAbility(deviceInfoBean.getDeviceId(), "frmGetSmartAbility", jsondata, jsondata.length(), msgWhat);
        }
    }

    public void getTimeSet(int msgWhat) {
        if (mPersenter != null) {
            mPersenter.getTimeSet(deviceInfoBean.getDeviceId(), msgWhat);
        }
    }

    public DeviceAbilityBean.Type getType() {
        return type;
    }

    /**
     * Chooses the command from deviceType. For 1, frmHumanoidPara is sent directly with no inner
     * Command key. For 2 or more, the outer command is frmTranIPCCmd and "Command" holds
     * frmHumanoidPara. For 0 or less, the outer command is frmTranIPCCmd but no "Command" key is
     * added. The reply code 1048851 is the one handleMessage forwards to aiVideoHumanFragment.
     */
    public void getVideoPersonBean(int deviceType, int channel) {
        if (mPersenter != null) {
            JSONObject object = new JSONObject();
            String command = "frmHumanoidPara";
            try {
                JSONObject dataobj = new JSONObject();
                dataobj.put("NewSemantics", 1);
                dataobj.put("AlarmTimeType", 1);
                object.put("Type", 0);
                object.put("Dev", 1);
                object.put("Ch", channel);
                if (deviceType > 1) {
                    object.put("Command", "frmHumanoidPara");
                }
                object.put("Data", dataobj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (deviceType != 1) {
                command = "frmTranIPCCmd"; // 采用透传
            }
            String jsonString = object.toString();
            mPersenter.transData(deviceInfoBean.getDeviceId(), command, jsonString, jsonString.length(), 1048851, 1);
        }
    }

    /**
     * Same as getPersonLinkBean except DetectLinkType 14, the only value that tells the two
     * requests apart.
     */
    public void getVideoPersonLinkBean() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
            dataBean.setDetectLinkType(14);
            dataBean.setAlarmTimeType(1);
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String jsondata = gson.toJson(map);
            mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", jsondata, jsondata.length());
        }
    }

    /**
     * Routes presenter replies by msg.what. Two forwarding styles are used. Cases checked with
     * FragmentCheckUtil.fragmentIsAdd send a fresh Message to every listed fragment that is added.
     * Cases checked with getFragment(...) instanceof reach only the fragment on top of the
     * container. Every path, forwarded or not, returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Casts mActivity to MainAcitivty here and in the next two cases, so this fragment
            // must be hosted by that activity or a ClassCastException follows.
            case 6205:
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_offline));
                ((MainAcitivty) mActivity).cancleLoadDialog();
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65793:
                // Forwards the original Message object itself rather than a copy, and only while
                // ChannelHumanSetFragment is on top.
                if (getFragment(R.id.device_set_layout2_fl) instanceof ChannelHumanSetFragment) {
                    channelHumanSetFragment.handleMessage(msg);
                }
                break;
            case 65795:
                // A non-zero arg1 stops forwarding. On success the fresh Messages carry only what
                // and obj, so the receivers see arg1 as 0.
                if (msg.arg1 == 0) {
                    PersonLinkBean personLinkBean = (PersonLinkBean) msg.obj;
                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanoidLinkConfigFragment)) {
                        aiHumanoidLinkConfigFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanArmTimeFragment)) {
                        aiHumanArmTimeFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanArmTimeNVRFragment)) {
                        aiHumanArmTimeNVRFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(channelHumanSetFragment)) {
                        channelHumanSetFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanSetNVRFragment)) {
                        aiHumanSetNVRFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiVideoHumanFragment)) {
                        aiVideoHumanFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                } else {
                    return false;
                }
                break;
            case 65794:
                // Only the link config fragment receives this PersonSoundBean reply.
                if (msg.arg1 == 0) {
                    PersonSoundBean personSoundBean = (PersonSoundBean) msg.obj;
                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanoidLinkConfigFragment)) {
                        aiHumanoidLinkConfigFragment.handleMessage(Message.obtain(null, 65794, personSoundBean));
                    }
                } else {
                    return false;
                }
                break;
            case 65809:
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanSetNVRFragment)) {
                        aiHumanSetNVRFragment.handleMessage(Message.obtain(null, 65809, msg.obj));
                    }
                } else {
                    return false;
                }
                break;
            case 65792:
                // The PersonBean goes to whichever of the three root person fragments are added;
                // usually only the one chosen by initCreat is.
                if (msg.arg1 == 0) {
                    PersonBean mPersonBean = (PersonBean) msg.obj;
                    if (FragmentCheckUtil.fragmentIsAdd(channelHumanSetFragment)) {
                        channelHumanSetFragment.handleMessage(Message.obtain(null, 65792, mPersonBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanSetNVRFragment)) {
                        aiHumanSetNVRFragment.handleMessage(Message.obtain(null, 65792, mPersonBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiVideoHumanFragment)) {
                        aiVideoHumanFragment.handleMessage(Message.obtain(null, 65792, mPersonBean));
                    }
                } else {
                    return false;
                }
                break;
            case 1048851:
                // reply to getVideoPersonBean's transData request
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(aiVideoHumanFragment)) {
                        // Unlike most cases this copies arg1 onto the forwarded Message, though
                        // only the value 0 can reach this point.
                        aiVideoHumanFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                    }
                }
                break;
            case 65921:
                {
                    // No arg1 check here; obj must be a String or the cast throws
                    // ClassCastException, even when no matching fragment is on top.
                    String data = (String) msg.obj;
                    if (getFragment(R.id.device_set_layout2_fl) instanceof AISoundArmTimeFragment) {
                        mAISoundArmTimeFragment.handleMessage(Message.obtain(null, msg.what, data));
                    }
                }
                break;
            case 65920:
                // Requires both success and an added fragment; if either fails, the method returns
                // false, just as the break path would.
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mAISoundArmTimeFragment)) {
                    mAISoundArmTimeFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                } else {
                    return false;
                }
                break;
            case 65796:
                {
                    // forwarded only to the fragment currently shown in the container
                    String data = (String) msg.obj;
                    // The branches test mutually exclusive classes of the top fragment, so at most
                    // one receives the String; a top fragment of any other class gets nothing.
                    if (getFragment(R.id.device_set_layout2_fl) instanceof AIHumanArmTimeFragment) {
                        aiHumanArmTimeFragment.handleMessage(Message.obtain(null, msg.what, data));
                    } else if (getFragment(R.id.device_set_layout2_fl) instanceof ChannelHumanSetFragment) {
                        channelHumanSetFragment.handleMessage(Message.obtain(null, msg.what, data));
                    } else if (getFragment(R.id.device_set_layout2_fl) instanceof AIHumanArmTimeNVRFragment) {
                        aiHumanArmTimeNVRFragment.handleMessage(Message.obtain(null, msg.what, data));
                    } else if (getFragment(R.id.device_set_layout2_fl) instanceof AIHumanSetNVRFragment) {
                        aiHumanSetNVRFragment.handleMessage(Message.obtain(null, msg.what, data));
                    } else if (getFragment(R.id.device_set_layout2_fl) instanceof AIVideoHumanFragment) {
                        aiVideoHumanFragment.handleMessage(Message.obtain(null, msg.what, data));
                    } else if (getFragment(R.id.device_set_layout2_fl) instanceof AIVideoHumanArmTimeFragment) {
                        aiVideoHumanArmTimeFragment.handleMessage(Message.obtain(null, msg.what, data));
                    }
                }
                break;
            case 65859:
                // A non-zero arg1 stops forwarding; otherwise both settings fragments get obj even
                // if only one is showing its own data.
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(channelHumanSetFragment)) {
                        channelHumanSetFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanSetNVRFragment)) {
                        aiHumanSetNVRFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                    }
                } else {
                    return false;
                }
                break;
            case 65922:
                // No success check: arg1 is copied into each forwarded Message, so every receiving
                // fragment must check the result code itself.
                if (FragmentCheckUtil.fragmentIsAdd(channelHumanSetFragment)) {
                    channelHumanSetFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                if (FragmentCheckUtil.fragmentIsAdd(aiHumanSetNVRFragment)) {
                    aiHumanSetNVRFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                if (FragmentCheckUtil.fragmentIsAdd(mAISoundAlarmOutputFragment)) {
                    mAISoundAlarmOutputFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }

                if (FragmentCheckUtil.fragmentIsAdd(aiVideoHumanFragment)) {
                    aiVideoHumanFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                break;
            case 65924:
                // arg2 is dropped here, while the 65925 and 65926 cases below copy arg2 as well.
                if (FragmentCheckUtil.fragmentIsAdd(mAISoundAlarmOutputFragment)) {
                    mAISoundAlarmOutputFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                break;
            case 65925:
                if (FragmentCheckUtil.fragmentIsAdd(mAISoundAlarmOutputFragment)) {
                    mAISoundAlarmOutputFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, msg.arg2, msg.obj));
                }
                break;
            case 65926:
                if (FragmentCheckUtil.fragmentIsAdd(mAISoundAlarmOutputFragment)) {
                    mAISoundAlarmOutputFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, msg.arg2, msg.obj));
                }
                break;

            case 1048711:
                // Reply to getAlarmConfig, which registered code 1048711 with the presenter.
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(mWifiDeviceAlarmConfigFragment)) {
                        mWifiDeviceAlarmConfigFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                    }
                } else {
                    return false;
                }
                break;
            case 1048712:
                // Reply to setAlarmConfig's code 1048712; the original Message is handed on as is,
                // not copied.
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mWifiDeviceAlarmConfigFragment)) {
                    mWifiDeviceAlarmConfigFragment.handleMessage(msg);
                }
                break;
            default:
                return false;
        }
        return false;
    }

    @Override
    public void initCreat() {
        switch (from) {
            case FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_TIKONG:
                creatAIVideoPersonFragment();
                break;
            case FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_IPC:
                creatPersonFragment();
                break;
            case FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_NVR:
                creatNVRPersonFragment();
                break;
        }
    }

    @Override
    public void leftClick() {
        // When flagLeftClick returns false the activity's back handling runs first;
        // super.leftClick runs in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        Fragment currentFragment = getFragment(R.id.device_set_layout2_fl);
        if (currentFragment != null && !(currentFragment instanceof AIHumanSetNVRFragment) && !(currentFragment instanceof ChannelHumanSetFragment)
                && !(currentFragment instanceof AIVideoHumanFragment)) {
            // The cast assumes every sub-page added to the container extends BaseFragment.
            if (((BaseFragment) currentFragment).onBackPressed()) {
                return true;
            } else {
                removeFragment(R.id.device_set_layout2_fl);
                return true;
            }
        } else if (currentFragment instanceof ChannelHumanSetFragment) {
            return ((ChannelHumanSetFragment) currentFragment).onBackPressed();
        } else if (currentFragment instanceof AIHumanSetNVRFragment) {
            return ((AIHumanSetNVRFragment) currentFragment).onBackPressed();
        } else if (currentFragment instanceof AIVideoHumanFragment) {
            return ((AIVideoHumanFragment) currentFragment).onBackPressed();
        } else return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSingleClick(View v) {
    }

    /**
     * On the NVR path the settings go to the child device, otherwise to the main device; the null
     * check is repeated in each branch because the device id is read only after it.
     */
    public void setAIVoiceConfig(int type, String jsonData) {
        if (from == FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_NVR) {
            if (mPersenter == null) return;
            mPersenter.setAIVoiceConfig(childDeviceInfoBean.getDeviceId(), type, jsonData);
        } else {
            if (mPersenter == null) return;
            mPersenter.setAIVoiceConfig(deviceInfoBean.getDeviceId(), type, jsonData);
        }
    }

    /**
     * Write twin of getAIVoiceLinkBean: Type 1 and the caller's full dataBean instead of a bean
     * holding only ActionType 1.
     */
    public void setAIVoiceLinkBean(VoiceLinkTimeBean.DataBean dataBean, int msgWhat) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String jsondata = gson.toJson(map);
            mPersenter.setDeviceLink(deviceInfoBean.getDeviceId(), "frmActionAlarmTimePara", jsondata, jsondata.length(), msgWhat);
        }
    }

    /**
     * Reuses the presenter's getAlarmConfig call; Type 1 and reply code 1048712 are what separate
     * this write from the read done by getAlarmConfig. mAlarmConfigBean must not be null, since
     * getData() is called on it.
     */
    public void setAlarmConfig(AlarmConfigBean mAlarmConfigBean) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", mAlarmConfigBean.getData());
            String jsondata = gson.toJson(map);
            mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(), "frmIotAlarmCfg", jsondata, jsondata.length(), 1048712);
        }
    }

    /**
     * The caller's dataBean goes out whole, with Ch fixed at 1, to frmDetectLinkPara.
     */
    public void setAlarmLink(PersonLinkBean.DataBean dataBean, int msgWhat) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String jsondata = gson.toJson(map);
            mPersenter.setAlarmLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", jsondata, jsondata.length(), msgWhat);
        }
    }


    /**
     * Data sets UploadType 2 and AudioDataType 1 around the caller's audio text and its MD5
     * string; since the length is a char count, it matches the byte count only for ASCII text.
     */
    public void setAudio(String audioData, String audioDataMd5) {
        if (mPersenter != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("Type", 1);
                object.put("Dev", 1);
                object.put("Ch", 1);
                JSONObject objectData = new JSONObject();
                objectData.put("UploadType", 2);
                objectData.put("AudioDataType", 1);
                objectData.put("AudioData", audioData);
                objectData.put("AudioDataMd5", audioDataMd5);
                object.put("Data", objectData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsondata = object.toString();
            mPersenter.setAudio(deviceInfoBean.getDeviceId(), "frmIotSetCustomAudio", jsondata, jsondata.length(), 1048713);
        }
    }

    /**
     * Type 2 with an empty Data, the only request here that uses that Type; the reply code is
     * 1048720.
     */
    public void setAudioDefault() {
        if (mPersenter != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("Type", 2);
                object.put("Dev", 1);
                object.put("Ch", 1);
                JSONObject objectData = new JSONObject();
                object.put("Data", objectData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsondata = object.toString();
            mPersenter.setAudioDefault(deviceInfoBean.getDeviceId(), "frmIotSetCustomAudio", jsondata, jsondata.length(), 1048720);
        }
    }

    public void setChildDeviceInfoBean(DeviceInfoBean childDeviceInfoBean) {
        this.childDeviceInfoBean = childDeviceInfoBean;
    }

    public void setDaylightSavingTime(JSONObject daylightSavingTime) {
        if (mPersenter != null) {
            mPersenter.setDaylightSavingTime(deviceInfoBean.getDeviceId(), daylightSavingTime);
        }
    }

    /**
     * Sets the main device and its ability type together; this must run before initCreat and
     * before any request method, since they read deviceInfoBean directly.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, DeviceAbilityBean.Type type) {
        this.deviceInfoBean = deviceInfoBean;
        this.type = type;
    }


    public void setDeviceProperty(String property, int num) {
        if (mPersenter != null) {
            mPersenter.setDeviceProperty(property, num);
        }
    }

    /**
     * Builds a typed DiskFormatBean instead of a map. FormatList always holds exactly one entry,
     * so num 1 gives FormatList [1]; formatting several disks takes one call per disk.
     */
    public void setDiskFormat(int num) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            DiskFormatBean mDiskFormatBean = new DiskFormatBean();
            DiskFormatBean.DataBean dataBean = new DiskFormatBean.DataBean();
            List<Integer> list = new ArrayList<>();
            list.add(num);
            dataBean.setFormatList(list);
            mDiskFormatBean.setType(1);
            mDiskFormatBean.setDev(1);
            mDiskFormatBean.setCh(1);
            mDiskFormatBean.setData(dataBean);
            String jsondata = gson.toJson(mDiskFormatBean);
            mPersenter.setDiskFormat(deviceInfoBean.getDeviceId(), "frmHDFormat", jsondata, jsondata.length());
        }
    }

    public void setDriveSetBean(DriveSetBean mDriveSetBean, DeviceInfoBean updataDeviceInfoBean) {
        if (mPersenter != null) {
            mPersenter.setDriveSetBean(mDriveSetBean, updataDeviceInfoBean);
        }
    }

    /**
     * Takes effect only for an initCreat that runs afterwards, and for every later
     * setAIVoiceConfig call.
     */
    public void setFrom(int from) {
        this.from = from;
    }


    public void setMicrophoneVolume(DeviceInfoBean updataDeviceInfoBean, MicrophoneVolumeBean mMicrophoneVolumeBean) {
        if (mPersenter != null) {
            mPersenter.setMicrophoneVolume(updataDeviceInfoBean, mMicrophoneVolumeBean);
        }
    }

    /**
     * Write twin of getNVRPersonBean: Type 1, with the caller's dataBean tunnelled through
     * frmTranIPCCmd under the inner command frmVideoPersonPara.
     */
    public void setNVRPersonBean(PersonBean.DataBean dataBean, int channel) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Command", "frmVideoPersonPara");
            map.put("Data", dataBean);
            String jsondata = gson.toJson(map);
            mPersenter.setDevicePerson(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsondata, jsondata.length());
        }
    }

    /**
     * Write twin of getNVRPersonLinkBean; the link type travels inside the caller's dataBean, not
     * set here.
     */
    public void setNVRPersonLinkBean(PersonLinkBean.DataBean dataBean, int channel) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Command", "frmDetectLinkPara");
            map.put("Data", dataBean);
            String jsondata = gson.toJson(map);
            mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsondata, jsondata.length());
        }
    }

    /**
     * Direct, non-tunnelled write on Ch 1, used for the main device rather than an NVR channel.
     */
    public void setPersonBean(PersonBean.DataBean dataBean) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String jsondata = gson.toJson(map);
            mPersenter.setDevicePerson(deviceInfoBean.getDeviceId(), "frmVideoPersonPara", jsondata, jsondata.length());
        }
    }

    /**
     * Produces exactly the same request as setVideoPersonLinkBean for the same dataBean; only the
     * DetectLinkType the caller put in dataBean tells them apart.
     */
    public void setPersonLinkBean(PersonLinkBean.DataBean dataBean) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String jsondata = gson.toJson(map);
            mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", jsondata, jsondata.length());
        }
    }

    public void setPushSet(DevicePushSetBean mDevicePusetBean) {
        if (mPersenter != null) {
            mPersenter.setPushSet(mDevicePusetBean);
        }
    }

    public void setTimeBean(JSONObject timeBean) {
        if (mPersenter != null) {
            mPersenter.setTimeBean(deviceInfoBean.getDeviceId(), timeBean);
        }
    }

    /**
     * Same arguments as setTimeBean; only the presenter method differs.
     */
    public void setTimeBean2(JSONObject timeBean) {
        if (mPersenter != null) {
            mPersenter.setTimeBean2(deviceInfoBean.getDeviceId(), timeBean);
        }
    }

    /**
     * Picks the command from deviceType in the same way as getVideoPersonBean: 1 sends
     * frmHumanoidPara directly; 2 or more adds the inner Command and tunnels through
     * frmTranIPCCmd; 0 or less tunnels with no inner Command. It writes with Type 1 and reply code
     * 1048852, and passes 0 as the last argument where the read passes 1.
     */
    public void setVideoPersonBean(VideoPersonBean.DataDTO dataBean, int deviceType, int channel) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", channel);
            String command = "frmHumanoidPara";
            if (deviceType > 1) {
                map.put("Command", "frmHumanoidPara");
            }
            map.put("Data", dataBean);
            if (deviceType != 1) {
                command = "frmTranIPCCmd"; // 采用透传
            }
            String jsondata = gson.toJson(map);
            mPersenter.transData(deviceInfoBean.getDeviceId(), command, jsondata, jsondata.length(), 1048852, 0);
        }
    }

    public void setVideoPersonLinkBean(PersonLinkBean.DataBean dataBean) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String jsondata = gson.toJson(map);
            mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", jsondata, jsondata.length());
        }
    }

    /**
     * Opens the load dialog keyed by msgWhat through a 65592 message; pair each call with
     * dissProgressBar using the same msgWhat so the dialog closes.
     */
    public void showProgressBar(int msgWhat) {
        if (mPersenter != null) {
            mPersenter.MessageToView(Message.obtain(null, 65592, msgWhat, 0));
        }
    }
}
