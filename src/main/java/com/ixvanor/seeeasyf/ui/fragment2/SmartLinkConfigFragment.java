/*
 * Loads one channel's alarm linkage config for one link type, lets the user edit it, and writes it
 * back. init works out linkType from the title, binds the observable fields and sends a Method 1
 * read. The 20738 reply becomes linkConfigBean, the one object that every click and selection
 * callback changes in place before showConfig redraws from it. Save serializes that bean after
 * turning its parsed schedule map and alarm output list back into text. Until a read reply has
 * arrived, every edit and the save show a toast instead.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;
import com.ixvanor.seeeasyf.viewmodel.SmartLinkConfigForPersonViewModel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AlarmOutputAdapter;
import com.ixvanor.seeeasyf.bean.AudioCfgLinkConfigBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.LinkBaseConfigBean;
import com.ixvanor.seeeasyf.bean.LinkageCfgLinkConfigBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.SmartLinkConfigLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;
import com.ixvanor.seeeasyf.viewhelp.SmartConfigDetailedHelp;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 智能告警联动（非人形）：按标题对应的联动类型（1 声音、2 灯光、3 通用联动）用 AlarmLinkConfig 服务
 * Method 1 读（20738），开关、预置点、提示音、报警输出、布防时间段修改后 Method 2 写回（20741）；提示音可试听（20747）。
 */
public class SmartLinkConfigFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, SmartLinkConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult, AlarmOutputAdapter.ItemClick {
    /**
     * Key for LiveDataBus registration and removal, and also the view model's tag.
     */
    public static final String TAG = "SmartLinkConfigFragment";
    /**
     * Sent as LinkType in both the read and the write; also chooses the JSON key the config is
     * saved under.
     */
    public static final int LINK_TYPE_SOUND = 1;
    public static final int LINK_TYPE_LIGHT = 2;
    public static final int LINK_TYPE_GENERAL = 3;

    private DeviceInfoBean info;
    private DeviceSetFragmentHelp.BaseType baseType;
    private String title;
    private int channelID;
    /**
     * Holds general until init resolves it from the title.
     */
    private int linkType = LINK_TYPE_GENERAL;
    /**
     * Null until a successful 20738 reply; edit paths and save check it before touching it.
     */
    private LinkBaseConfigBean linkConfigBean;
    /**
     * These fields are bound to the layout in init and are only changed through set(), so every
     * change refreshes the binding.
     */
    private ObservableField<Integer> type = new ObservableField<>(LINK_TYPE_GENERAL);
    private ObservableField<Integer> enableSwitch = new ObservableField<>(0);
    private ObservableField<Integer> ptzEnableSwitch = new ObservableField<>(0);
    private ObservableField<Integer> armingTime = new ObservableField<>(1);
    private ObservableField<String> lightDuration = new ObservableField<>("");
    private ObservableField<String> numberNroadcasts = new ObservableField<>("");
    private ObservableField<String> ptzNumber = new ObservableField<>("");
    private ObservableField<Integer> promptVoice = new ObservableField<>(0);

    /**
     * Call before the fragment is shown, because init reads info, title and channelID.
     */
    public void setData(DeviceInfoBean info, DeviceSetFragmentHelp.BaseType baseType, String title, int channelID) {
        this.info = info;
        this.baseType = baseType;
        this.title = title;
        this.channelID = channelID;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_config_layout;
    }

    @Override
    public Class<DeviceSetServiceViewModel> getModelClass() {
        return DeviceSetServiceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * 标题是 smart_item 中的联动项：3 通用、4 灯光、5 声音
     */
    private int linkTypeOf(String title) {
        // Example: a title equal to item 5 gives sound and one equal to item 4 gives light; any
        // other title, or an array too short for that index, gives general.
        String[] items = mActivity.getResources().getStringArray(R.array.smart_item);
        if (items.length > 5 && items[5].equals(title)) {
            return LINK_TYPE_SOUND;
        } else if (items.length > 4 && items[4].equals(title)) {
            return LINK_TYPE_LIGHT;
        }
        return LINK_TYPE_GENERAL;
    }

    @Override
    protected void init() {
        // Registration comes before the read request, so the fragment is already listening when
        // the reply is posted.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        // linkType is fixed from here on; the read, the save and the bean-type checks all depend
        // on it.
        linkType = linkTypeOf(title);
        type.set(linkType);
        getViewDataBinding().title.setInit(title, mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().setType(type);
        getViewDataBinding().setEnableSwitch(enableSwitch);
        getViewDataBinding().setPtzEnableSwitch(ptzEnableSwitch);
        getViewDataBinding().setArmingTime(armingTime);
        getViewDataBinding().setLightDuration(lightDuration);
        getViewDataBinding().setNumberNroadcasts(numberNroadcasts);
        getViewDataBinding().setPtzNumber(ptzNumber);
        getViewDataBinding().setPromptVoice(promptVoice);
        // All six views go to onSingleClick, which dispatches by view id.
        getViewDataBinding().linkEnble.setOnClickListener(this);
        getViewDataBinding().ptzEnble.setOnClickListener(this);
        getViewDataBinding().armTime.setOnClickListener(this);
        getViewDataBinding().promptVoice.setOnClickListener(this);
        getViewDataBinding().ptzNumber.setOnClickListener(this);
        getViewDataBinding().audition.setOnClickListener(this);
        try {
            // Read request: Method 1 with link type and channel; its result arrives in
            // handleMessage as 20738.
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            args.put("LinkType", linkType);
            args.put("Ch", channelID);
            baseViewModel.service(20738, info.getDeviceId(), "AlarmLinkConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * ObservableField.set does not notify when the new value equals the old one, so notifyChange
     * forces the binding to redraw anyway.
     */
    private <T> void set(ObservableField<T> field, T value) {
        field.set(value);
        field.notifyChange();
    }

    /**
     * Redraws from the bean after every edit; preset fields show only for a linkage bean and the
     * audio number only for an audio bean, other beans update only the enable switch.
     */
    private void showConfig() {
        set(enableSwitch, linkConfigBean.getEnable());
        // The switch image is set by id as well as through the binding; 1 shows open, any other
        // value shows closed.
        showSwitch(R.id.link_enble_im, linkConfigBean.getEnable());
        if (linkConfigBean instanceof LinkageCfgLinkConfigBean) {
            set(ptzEnableSwitch, ((LinkageCfgLinkConfigBean) linkConfigBean).getPreset());
            showSwitch(R.id.ptz_enble_im, ((LinkageCfgLinkConfigBean) linkConfigBean).getPreset());
            set(ptzNumber, String.valueOf(((LinkageCfgLinkConfigBean) linkConfigBean).getPresetNo()));
        } else if (linkConfigBean instanceof AudioCfgLinkConfigBean) {
            // Passes the device's audio list to SmartConfigDetailedHelp before the chosen number
            // is shown.
            SmartConfigDetailedHelp.setPromptVoiceList(((AudioCfgLinkConfigBean) linkConfigBean).audioList);
            set(promptVoice, ((AudioCfgLinkConfigBean) linkConfigBean).getAudioNo());
        }
    }

    private void showSwitch(int id, int on) {
        ((android.widget.ImageView) getViewDataBinding().getRoot().findViewById(id)).setImageResource(on == 1 ? R.mipmap.switch_open : R.mipmap.switch_close);
    }

    /**
     * Nothing is sent before a config has been read, because the write is built from the read
     * bean.
     */
    private void save() {
        if (linkConfigBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            args.put("LinkType", linkType);
            args.put("Ch", channelID);
            // Example: linkType 1 puts the config under AudioCfg, 2 under LightCfg, any other
            // value under LinkageCfg.
            String key = linkType == LINK_TYPE_SOUND ? "AudioCfg" : linkType == LINK_TYPE_LIGHT ? "LightCfg" : "LinkageCfg";
            // 布防时间段页改的是解析出的表，写回设备格式的文本
            if (linkConfigBean.getRecordSchedMap() != null) {
                // The schedule screen edits the parsed map, so it is turned back into the text
                // field right before serializing.
                linkConfigBean.setRecordSched(SmartLinkConfigForPersonViewModel.recordSchedToString(linkConfigBean.getRecordSchedMap()));
            }
            // 报警输出同样写回文本；解析用的列表不发给设备
            if (linkConfigBean instanceof LinkageCfgLinkConfigBean && ((LinkageCfgLinkConfigBean) linkConfigBean).alarmOutList != null) {
                ((LinkageCfgLinkConfigBean) linkConfigBean).setAlarmOutList(new Gson().toJson(((LinkageCfgLinkConfigBean) linkConfigBean).alarmOutList));
            }
            // Gson writes every bean field; the parsed lists are then removed so only the text
            // forms reach the device.
            JSONObject cfg = new JSONObject(new Gson().toJson(linkConfigBean));
            cfg.remove("alarmOutList");
            cfg.remove("audioList");
            args.put(key, cfg);
            // Method 2 write; its result arrives as 20741.
            baseViewModel.service(20741, info.getDeviceId(), "AlarmLinkConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for every message.
        switch (msg.what) {
            case 20738:
                // A failed or unexpected reply keeps any earlier bean and shows a toast, so a
                // retry does not lose edits.
                if (msg.arg1 == 0 && msg.obj instanceof LinkBaseConfigBean) {
                    linkConfigBean = (LinkBaseConfigBean) msg.obj;
                    showConfig();
                    // The alarm output list is built only once a bean exists.
                    initAlarmOutput();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20741:
                // Only a toast: the bean already holds the edits, so nothing is read again.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Back and save skip the null check below; save makes its own.
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
            return;
        }
        if (v.getId() == R.id.tv_right) {
            save();
            return;
        }
        if (linkConfigBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        switch (v.getId()) {
            case R.id.link_enble:
                // Toggle: 1 becomes 0, any other value becomes 1.
                linkConfigBean.setEnable(linkConfigBean.getEnable() == 1 ? 0 : 1);
                showConfig();
                break;
            case R.id.ptz_enble:
                if (linkConfigBean instanceof LinkageCfgLinkConfigBean) {
                    LinkageCfgLinkConfigBean linkage = (LinkageCfgLinkConfigBean) linkConfigBean;
                    linkage.setPreset(linkage.getPreset() == 1 ? 0 : 1);
                    showConfig();
                }
                break;
            case R.id.arm_time:
                // The schedule screen gets the bean's own map, so its changes are picked up by
                // save with no copying back.
                if (linkConfigBean.getRecordSchedMap() != null) {
                    ((MainAcitivty) mActivity).creatSmartLinkTimeListFragment(linkConfigBean.getRecordSchedMap());
                }
                break;
            case R.id.prompt_voice:
                // For a bean that is not an audio bean, or has no audio list, the selector is not
                // opened.
                creatStandardTypeSelectFragment(v.getId(), mActivity.getResources().getString(R.string.prompt_voice));
                break;
            case R.id.ptz_number:
                if (linkConfigBean instanceof LinkageCfgLinkConfigBean) {
                    creatStandardTypeSelectFragment(v.getId(), mActivity.getResources().getString(R.string.please_select_preset_point));
                }
                break;
            case R.id.audition:
                //试听当前提示音
                try {
                    // Plays the current promptVoice, which can be a choice not yet saved.
                    JSONObject json = new JSONObject();
                    json.put("AlarmType", 9);
                    json.put("AudioNo", promptVoice.get());
                    baseViewModel.service(20747, info.getDeviceId(), "AudioAudition", json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 提示音（声音联动的音频列表，第 8 项为自定义）或预置点号（0~7）的选择列表
     */
    private void creatStandardTypeSelectFragment(int id, String title) {
        ArrayList<String> typeItems = new ArrayList<>();
        // -1 means no row is preselected.
        int selectPosition = -1;
        if (id == R.id.ptz_number) {
            // Presets are listed as 0 to 7; example: ptzNumber "3" preselects row 3.
            for (int i = 0; i <= 7; i++) {
                typeItems.add(i + "");
            }
            if (!TextUtils.isEmpty(ptzNumber.get())) {
                // ptzNumber is filled by String.valueOf of the preset number, so it parses back.
                selectPosition = Integer.parseInt(ptzNumber.get());
            }
        } else {
            if (!(linkConfigBean instanceof AudioCfgLinkConfigBean) || ((AudioCfgLinkConfigBean) linkConfigBean).audioList == null)
                return;
            AudioCfgLinkConfigBean audio = (AudioCfgLinkConfigBean) linkConfigBean;
            for (int i = 0; i < audio.audioList.size(); i++) {
                // Row 7 is labelled custom voice whatever its name; the preselected row is found
                // by matching promptVoice against each item's id, not its index.
                typeItems.add(i == 7 ? mActivity.getResources().getString(R.string.custom_voice) : audio.audioList.get(i).getName());
                if (promptVoice.get() == audio.audioList.get(i).getId()) {
                    selectPosition = i;
                }
            }
        }
        // A new selector each time; the result comes back in typeSelectResult with the same id.
        StandardTypeSelectFragment standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(id, title, "", typeItems, selectPosition, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void typeSelectResult(int id, int position, String typeItem) {
        // id says which list answered; position is the chosen row index.
        if (id == R.id.ptz_number) {
            ((LinkageCfgLinkConfigBean) linkConfigBean).setPresetNo(position);
            showConfig();
        } else if (id == R.id.prompt_voice) {
            final AudioCfgLinkConfigBean audio = (AudioCfgLinkConfigBean) linkConfigBean;
            // Row 7 opens the custom audio screen for item 7 after 200 ms instead of changing
            // AudioNo.
            if (position == 7) {
                //自定义提示音
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MainAcitivty) mActivity).creatSmartLinkAudioFragment(info, baseType, audio.audioList.get(7));
                    }
                }, 200L);
            } else if (position >= 0 && position < audio.audioList.size()) {
                // The stored value is the item's id; the row index only locates it. Out-of-range
                // positions change nothing.
                audio.setAudioNo(audio.audioList.get(position).getId());
                showConfig();
            }
        }
    }

    /**
     * 通用联动的报警输出：每路一行，点选改动
     */
    private void initAlarmOutput() {
        // Only a linkage bean with a list gets an adapter; otherwise rv is left as it is.
        if (linkConfigBean instanceof LinkageCfgLinkConfigBean && ((LinkageCfgLinkConfigBean) linkConfigBean).alarmOutList != null) {
            AlarmOutputAdapter alarmOutputAdapter = new AlarmOutputAdapter();
            alarmOutputAdapter.setData(((LinkageCfgLinkConfigBean) linkConfigBean).alarmOutList);
            alarmOutputAdapter.setListener(this);
            getViewDataBinding().rv.setAdapter(alarmOutputAdapter);
        }
    }

    @Override
    public boolean onItmeClick(Integer item, int position) {
        ((LinkageCfgLinkConfigBean) linkConfigBean).alarmOutList.set(position, item);
        return true;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        //先关掉选择列表
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters with the same key used in init.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
