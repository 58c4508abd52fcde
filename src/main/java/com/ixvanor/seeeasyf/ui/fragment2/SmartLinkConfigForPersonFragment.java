/*
 * Edits one of three person-detection linkage settings for a device: the general linkage (PTZ
 * preset and alarm outputs), the light linkage or the sound linkage, chosen by the type given to
 * setData. init binds observable fields to the layout, registers with LiveDataBusController under
 * TAG and asks the view model for the link info. Replies come back through handleMessage and are
 * stored in one of three bean fields according to their runtime class. Clicks and picks from
 * StandardTypeSelectFragment update both the bound fields and the matching bean, and the save
 * button sends that bean through setLinkInfo. setData must run before init, because init reads
 * info and type.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AlarmOutputAdapter;
import com.ixvanor.seeeasyf.adapter.BaseLoadAdapter;
import com.ixvanor.seeeasyf.bean.AudioCfgLinkConfigPersonBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.LightCfgLinkConfigPersonBean;
import com.ixvanor.seeeasyf.bean.LinkBasePersonConfigBean;
import com.ixvanor.seeeasyf.bean.LinkageCfgLinkConfigPersonBean;
import com.ixvanor.seeeasyf.bean.RecordPlanTime;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.SmartLinkConfigPersonLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;
import com.ixvanor.seeeasyf.viewhelp.SmartConfigDetailedHelp;
import com.ixvanor.seeeasyf.viewmodel.SmartLinkConfigForPersonViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the listener for the title bar, the bus, the alarm-output adapter and the
 * selection dialog, so each of those callbacks lands in a method below.
 */
public class SmartLinkConfigForPersonFragment extends BaseViewModelFragment<SmartLinkConfigForPersonViewModel, SmartLinkConfigPersonLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AlarmOutputAdapter.ItemClick, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "SmartLinkConfigFragment";
    String title;
    DeviceInfoBean info;
    /**
     * Holds the same value as type, wrapped so the layout can show the section for that type; like
     * the other observable fields it stays null until init builds it.
     */
    ObservableField<Integer> Type;
    /**
     * Holds 0 or 1 and is shared by the light and sound modes; in general mode a toggle only
     * changes this field and no bean.
     */
    ObservableField<Integer> enableSwitch;
    /**
     * Starts at -1 until a general linkage bean arrives, so the first toggle before then gives 0,
     * because only an exact 0 becomes 1.
     */
    ObservableField<Integer> ptzEnableSwitch;
    /**
     * Holds the preset number as text, which is parsed back into a list position when the preset
     * dialog opens.
     */
    ObservableField<String> ptzNumber;

    /**
     * Holds a 1-based choice; the dialog preselects armingTime - 1, so the default 1 gives
     * position 0.
     */
    ObservableField<Integer> armingTime;
    /**
     * Holds an audio id, not a position in the audio list.
     */
    ObservableField<Integer> promptVoice;


    public static final int LINK_TYPE_GENERAL = 0;
    public static final int LINK_TYPE_SOUND = 1;
    public static final int LINK_TYPE_LIGHT = 2;
    /**
     * Picks which bean is read for the schedule, receives schedule results and is sent on save.
     */
    int type = LINK_TYPE_GENERAL;
    private StandardTypeSelectFragment standardTypeSelectFragment;

    /**
     * Each of these beans is null until handleMessage receives a bean of that class.
     */
    private LinkageCfgLinkConfigPersonBean mLinkageCfgLinkConfigBean;
    private AudioCfgLinkConfigPersonBean mAudioCfgLinkConfigBean;
    private LightCfgLinkConfigPersonBean mLightCfgLinkConfigBean;

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.arm_time:
                //报警布防时间段
                Map<Integer, List<RecordPlanTime>> map = null;
                LinkBasePersonConfigBean linkBaseConfigBean = null;

                // If the bean for the current type has not arrived yet, map stays null and the
                // time list is not opened.
                if (type == LINK_TYPE_GENERAL) {
                    linkBaseConfigBean = mLinkageCfgLinkConfigBean;
                    map = linkBaseConfigBean == null ? null : linkBaseConfigBean.getRecordSchedMap();

                } else if (type == LINK_TYPE_LIGHT) {
                    linkBaseConfigBean = mLightCfgLinkConfigBean;
                    map = linkBaseConfigBean == null ? null : linkBaseConfigBean.getRecordSchedMap();

                } else if (type == LINK_TYPE_SOUND) {
                    linkBaseConfigBean = mAudioCfgLinkConfigBean;
                    map = linkBaseConfigBean == null ? null : linkBaseConfigBean.getRecordSchedMap();
                }

                if (map != null) {
                    ((MainAcitivty) mActivity).creatSmartLinkTimeListFragment(map);
                }
                break;
            case R.id.prompt_voice:
                //提示声音
                creatStandardTypeSelectFragment(view.getId(), mActivity.getResources().getString(R.string.prompt_voice));
                break;
            // Saves only the bean that matches type, with any edits made on this screen already
            // applied to it.
            case R.id.tv_right://保存
                if (type == LINK_TYPE_GENERAL) {
                    baseViewModel.setLinkInfo(info.getDeviceId(), type, mLinkageCfgLinkConfigBean);
                } else if (type == LINK_TYPE_LIGHT) {
                    baseViewModel.setLinkInfo(info.getDeviceId(), type, mLightCfgLinkConfigBean);
                } else if (type == LINK_TYPE_SOUND) {
                    baseViewModel.setLinkInfo(info.getDeviceId(), type, mAudioCfgLinkConfigBean);
                }
                break;
            case R.id.audition:
                setAudition();
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.link_enble:
                // Flips 0 to 1 and any other value to 0, then copies the new value into the light
                // or sound bean.
                setEnableSwitch(enableSwitch.get() == 0 ? 1 : 0);
                if (type == LINK_TYPE_LIGHT) {
                    mLightCfgLinkConfigBean.setEnable(enableSwitch.get());
                } else if (type == LINK_TYPE_SOUND) {
                    mAudioCfgLinkConfigBean.setEnable(enableSwitch.get());
                }
                break;
            case R.id.ptz_enble:
                // The new preset switch value is copied into the general bean only if that bean
                // has been loaded.
                setPtzEnableSwitch(ptzEnableSwitch.get() == 0 ? 1 : 0);
                if (mLinkageCfgLinkConfigBean != null) {
                    mLinkageCfgLinkConfigBean.setPreset(ptzEnableSwitch.get());
                }
                break;
            case R.id.ptz_number:
                creatStandardTypeSelectFragment(view.getId(), mActivity.getResources().getString(R.string.please_select_preset_point));
                break;
        }
    }

    /**
     * Asks the device to play the selected prompt so it can be heard. A JSONException is only
     * printed, and the request is still sent with whatever keys were added.
     */
    private void setAudition() {
        JSONObject json = new JSONObject();
        try {
            json.put("AlarmType", 9);  //音频报警时，为9，开启声音联动试听
            json.put("AudioNo", promptVoice.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseViewModel.setAudition(info.deviceId, json);
    }


    //创建选择列表数据
    private void creatStandardTypeSelectFragment(int id, String title) {
        ArrayList<String> typeItems = new ArrayList();
        // A position of -1 means the dialog opens with nothing preselected.
        int selectPosition = -1;

        if (id == R.id.arm_time) {
            typeItems.add(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_string13));
            typeItems.add(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_string14));
            typeItems.add(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_string15));
            selectPosition = armingTime.get() - 1;

        } else if (id == R.id.ptz_number) {
            // Adds eight entries, "0" to "7", so a position equals its preset number; for example,
            // ptzNumber "3" preselects position 3.
            for (int i = 0; i <= 7; i++) {
                typeItems.add(i + "");
            }

            if (!TextUtils.isEmpty(ptzNumber.get())) {
                selectPosition = Integer.parseInt(ptzNumber.get());
            }
        } else if (id == R.id.prompt_voice) {

            // If no audio list has arrived, the method returns and no dialog is shown.
            if (mAudioCfgLinkConfigBean == null || mAudioCfgLinkConfigBean.audioList == null)
                return;

            for (int i = 0; i < mAudioCfgLinkConfigBean.audioList.size(); i++) {
                AudioCfgLinkConfigPersonBean.Audio audio = mAudioCfgLinkConfigBean.audioList.get(i);
                // The entry at index 7 shows the custom-voice label instead of its stored name;
                // typeSelectResult treats that same position as the custom voice.
                String itemName = i == 7 ? mActivity.getResources().getString(R.string.custom_voice) : audio.getName();
                typeItems.add(itemName);

                // Matching is done by id, so the preselected row follows the stored AudioNo
                // wherever that id sits in the list.
                if (promptVoice.get() == audio.getId()) {
                    selectPosition = i;
                }
            }
        }

        // A new dialog is made on each call and shown in container fl; onBackPressed later removes
        // whatever is in fl.
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(id, title, "", typeItems, selectPosition, SmartLinkConfigForPersonFragment.this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    public void setArmingTime(int time) {
        armingTime.set(time);
        armingTime.notifyChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_config_person_layout;
    }

    @Override
    public Class<SmartLinkConfigForPersonViewModel> getModelClass() {
        return SmartLinkConfigForPersonViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Stores the values that init reads, so it must be called before the fragment's view is
     * initialised.
     */
    public void setData(DeviceInfoBean info, String title, int type) {
        this.title = title;
        this.info = info;
        this.type = type;
    }

    public void setType(Integer Type) {
        this.Type.set(Type);
        this.Type.notifyChange();
    }

    public void setEnableSwitch(Integer enableSwitch) {
        this.enableSwitch.set(enableSwitch);
        this.enableSwitch.notifyChange();
    }

    public void setPtzEnableSwitch(Integer ptzEnableSwitch) {
        this.ptzEnableSwitch.set(ptzEnableSwitch);
        this.ptzEnableSwitch.notifyChange();
    }

    public void setPtzNumber(String ptzNumber) {
        this.ptzNumber.set(ptzNumber);
        this.ptzNumber.notifyChange();
    }

    public void setPromptVoice(Integer promptVoice) {
        this.promptVoice.set(promptVoice);
        this.promptVoice.notifyChange();
    }


    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Sets the title bar's right text to the save label, and that view's click arrives in
        // onSingleClick as tv_right.
        getViewDataBinding().title.setInit(title, mActivity.getResources().getString(R.string.light_bord_save), this);
        Type = new ObservableField<>(type);
        enableSwitch = new ObservableField<>(0);  //智能联动总开关
        // Starts at -1 so the preset switch shows as unset until the general linkage data arrives.
        ptzEnableSwitch = new ObservableField<>(-1);  //预置点联动开关
        armingTime = new ObservableField<>(1);   //智能联动-布防时间
        ptzNumber = new ObservableField<>("");   //智能联动-预置点号
        promptVoice= new ObservableField<>(0);   //智能联动-提示音

        getViewDataBinding().setType(Type);
        getViewDataBinding().setEnableSwitch(enableSwitch);
        getViewDataBinding().setVoiceId(promptVoice);
        getViewDataBinding().setPtzNumber(ptzNumber);
        getViewDataBinding().setPtzEnableSwitch(ptzEnableSwitch);
        getViewDataBinding().armTime.setOnClickListener(this);
        getViewDataBinding().audition.setOnClickListener(this);
        getViewDataBinding().linkEnble.setOnClickListener(this);
        getViewDataBinding().promptVoice.setOnClickListener(this);
        getViewDataBinding().ptzNumber.setOnClickListener(this);
        getViewDataBinding().ptzEnble.setOnClickListener(this);

        // The reply is delivered asynchronously through the bus to handleMessage.
        baseViewModel.getLinkInfo(info.getDeviceId(), type);
    }

    @Override
    public void onFastClick(View view) {
    }

    /**
     * Handles the bus message codes for this screen and always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The view model reply comes in as one of three bean classes, and each branch copies
            // its values into the bound fields.
            case 20745:
                //刷新联动配置信息
                if (msg.obj instanceof LinkageCfgLinkConfigPersonBean) {
                    mLinkageCfgLinkConfigBean = (LinkageCfgLinkConfigPersonBean) msg.obj;
                    setPtzEnableSwitch(mLinkageCfgLinkConfigBean.Preset);
                    setPtzNumber(mLinkageCfgLinkConfigBean.PresetNo + "");

                    // The alarm-output section is only made visible here, never hidden, and only
                    // when the list has at least one entry.
                    if (mLinkageCfgLinkConfigBean.alarmOutList != null && mLinkageCfgLinkConfigBean.alarmOutList.size() > 0) {
                        getViewDataBinding().alarmOutput.setVisibility(View.VISIBLE);
                    }

                    initAlarmOutput(mLinkageCfgLinkConfigBean.alarmOutList);

                } else if (msg.obj instanceof LightCfgLinkConfigPersonBean) {
                    //设置白光灯灯光联动信息
                    mLightCfgLinkConfigBean = (LightCfgLinkConfigPersonBean) msg.obj;
                    setEnableSwitch(mLightCfgLinkConfigBean.getEnable());
                } else if (msg.obj instanceof AudioCfgLinkConfigPersonBean) {
                    //语音播报
                    mAudioCfgLinkConfigBean = (AudioCfgLinkConfigPersonBean) msg.obj;

                    SmartConfigDetailedHelp.setPromptVoiceList(mAudioCfgLinkConfigBean.audioList);
                    setPromptVoice(mAudioCfgLinkConfigBean.getAudioNo());//提示声音
                    setEnableSwitch(mAudioCfgLinkConfigBean.getEnable());
                }
                break;
            // Carries the schedule map from the time list; it is stored in the bean for the
            // current type, and any type other than sound or light uses the general bean.
            case 20741:
                if (msg.obj instanceof Map) {
                    LinkBasePersonConfigBean config;
                    if (type == LINK_TYPE_SOUND) {
                        config = mAudioCfgLinkConfigBean;
                    } else if (type == LINK_TYPE_LIGHT) {
                        config = mLightCfgLinkConfigBean;
                    } else {
                        config = mLinkageCfgLinkConfigBean;
                    }
                    config.setRecordSchedMap((Map) msg.obj);
                }
                break;
            // After the audition reply, the voice id is set to 8 in both the field and the audio
            // bean.
            case 20747: //开启声音联动试听响应
                promptVoice.set(8);
                mAudioCfgLinkConfigBean.setAudioNo(promptVoice.get());
                break;
        }
        return false;
    }

    @Override
    public void typeSelectResult(int id, int position, String typeItem) {
        switch (id) {
            case R.id.prompt_voice:
                //语音播报
                if (position == 7) {
                    //跳转至自定义语音界面
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((MainAcitivty) mActivity).creatSmartLinkAudioFragment(info, DeviceSetFragmentHelp.BaseType.smart_persondetect, mAudioCfgLinkConfigBean.audioList.get(7));
                        }
                    }, 200L);
                } else {
                    //切换声音
                    for (int i = 0; i < mAudioCfgLinkConfigBean.audioList.size(); i++) {
                        if (typeItem.equals(mAudioCfgLinkConfigBean.audioList.get(i).getName())) {
                            AudioCfgLinkConfigPersonBean.Audio audioParam = mAudioCfgLinkConfigBean.audioList.get(i);
                            if (audioParam.getId() == 8) {
                                return;
                            }
                            promptVoice.set(audioParam.getId());
                            mAudioCfgLinkConfigBean.setAudioNo(promptVoice.get());
                            break;
                        }
                    }
                }
                break;
            case R.id.ptz_number:
                //预置点号
                setPtzNumber(typeItem);
                if (mLinkageCfgLinkConfigBean != null) {
                    mLinkageCfgLinkConfigBean.setPresetNo(position);
                }
                break;
        }
    }

    /**
     * Sizes the list and its frame to fit every row: the list is dp_36 × n and the frame is dp_36
     * × n + dp_48, so 3 outputs give 3 × dp_36 + dp_48. A null or empty list leaves the views
     * untouched.
     */
    public void initAlarmOutput(List<Integer> alarmOutputList) {
        if (alarmOutputList != null && alarmOutputList.size() > 0) {
            //设置rv高度
            ViewGroup.LayoutParams params_rv = getViewDataBinding().rv.getLayoutParams();
            params_rv.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_36) * alarmOutputList.size();
            getViewDataBinding().rv.setLayoutParams(params_rv);

            //设置父框架高度
            ViewGroup.LayoutParams params = getViewDataBinding().alarmOutput.getLayoutParams();
            params.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_36) * alarmOutputList.size() + mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_48);
            getViewDataBinding().alarmOutput.setLayoutParams(params);

            //设置具体布局
            BaseLoadAdapter<Integer, AlarmOutputAdapter.ItemClick> alarmOutputAdapter = new AlarmOutputAdapter();
            alarmOutputAdapter.setData(alarmOutputList);
            alarmOutputAdapter.setListener(this);
            getViewDataBinding().rv.setAdapter(alarmOutputAdapter);
        }
    }

    /**
     * Returns true when it removes a child from fl, such as the selection dialog, so that back
     * press is consumed; otherwise it returns false.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    /**
     * Writes the adapter's new value into alarmOutList at the tapped row; it returns false when
     * the general bean has not been loaded.
     */
    @Override
    public boolean onItmeClick(Integer item, int position) {
        if (mLinkageCfgLinkConfigBean != null) {
            mLinkageCfgLinkConfigBean.alarmOutList.set(position, item);
            return true;
        }

        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the bus with the same TAG used in init, so no messages reach this
        // fragment once its view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
