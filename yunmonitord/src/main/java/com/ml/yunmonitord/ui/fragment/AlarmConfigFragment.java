/*
 * Loads, shows and saves one device's alarm configuration. The presenter requests the config, and
 * the reply arrives in handleMessage as an AlarmConfigBean. initData copies it into switches, seek
 * bars and labels, and the switch listeners write each change back into that same live bean. On
 * save, the bean is compared with a snapshot copy before it is sent. setDeviceInfo picks the path:
 * a direct request, or one wrapped in "frmTranIPCCmd" with an inner Command and a channel number
 * for a device that has a parent. Child screens for arming time, custom audio and detection region
 * open in R.id.alarm_config_fl, and back presses go to them first.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmConfigBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.MinionsRegionBean;
import com.ml.yunmonitord.presenter.AlarmConfigFragmentPresenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Alarm settings screen built on the presenter base class. It keeps two copies of the config:
 * alarmConfigBean, edited live by the UI, and copyAlarmConfigBean, the snapshot used to detect
 * changes. Requests go out through mPersenter, and replies and dialog messages come back as
 * numeric codes in handleMessage. setDeviceInfo is expected to run before initCreat, because
 * initCreat chooses the request from type and every request reads deviceInfoBean.
 */
public class AlarmConfigFragment extends BasePresenterFragment<AlarmConfigFragmentPresenter> {

    public static final String TAG = "AlarmConfigFragment";

    @BindView(R.id.alarm_config_back)
    ImageView mBackView;
    @BindView(R.id.alarm_config_save)
    TextView mSaveView;
    @BindView(R.id.alarm_config_alarm_sw)
    Switch mAlarmSwitch;
    /**
     * Holds every alarm option below the master switch; it is shown or hidden together with
     * mAlarmSwitch, both in its listener and in initData.
     */
    @BindView(R.id.alarm_config_all_ly)
    LinearLayout mAllLinearLayout;
    /**
     * Sensitivity slider; its listener only updates mSenTextView, and the value reaches the bean
     * only when the save button copies getProgress() into Data.sensitive.
     */
    @BindView(R.id.alarm_config_sen_sb)
    SeekBar mSenSeekBar;
    @BindView(R.id.alarm_config_sen_tv)
    TextView mSenTextView;
    @BindView(R.id.alarm_config_type_sw)
    Switch mTypeSwitch;
    @BindView(R.id.alarm_config_type_tv)
    TextView mTypeTextView;
    /**
     * Person-track row; only the humanoid entry (alarm type 2) shows it, and the motion-detection
     * branch of initData and the type switch hide it.
     */
    @BindView(R.id.alarm_config_person_ly)
    LinearLayout mPersonLinearLayout;
    @BindView(R.id.alarm_config_person_sw)
    Switch mPersonSwitch;
    @BindView(R.id.alarm_config_person_tv)
    TextView mPersonTextView;
    @BindView(R.id.alarm_config_msg_ly)
    LinearLayout mMsgLinearLayout;
    @BindView(R.id.alarm_config_light_sw)
    Switch mLightSwitch;
    @BindView(R.id.alarm_config_light_tv)
    TextView mLightTextView;
    @BindView(R.id.alarm_config_light_sb)
    SeekBar mLightSeekBar;
    @BindView(R.id.alarm_config_light_time_ly)
    View mLightTimeLinearLayout;
    @BindView(R.id.alarm_config_light_time_tv)
    TextView mLightTimeTextView;
    @BindView(R.id.alarm_config_voice_sw)
    Switch mVoiceSwitch;
    /**
     * Play-count slider; initData clamps the loaded value to at most 5 before setting it, and save
     * writes getProgress() back into AudioCfg.playCount.
     */
    @BindView(R.id.alarm_config_voice_sb)
    SeekBar mVoiceSeekBar;
    @BindView(R.id.alarm_config_voice_tv)
    TextView mVoiceTextView;
    @BindView(R.id.alarm_config_voice_time_ly)
    View mVoiceTimeLinearLayout;
    @BindView(R.id.alarm_config_voice_time_tv)
    TextView mVoiceTimeTextView;
    @BindView(R.id.alarm_config_voice_set_ly)
    LinearLayout mVoiceSetLinearLayout;
    /**
     * Together with mRedBlueLightLy, these dry-contact views are hidden by initData when the
     * config has no IOAlarmCfg.
     */
    @BindView(R.id.alarm_config_red_blue_light_ly)
    View mRedBlueLightLy2;
    /**
     * Tapping this row opens the time fragment with from = 4, but only when IOAlarmCfg exists.
     */
    @BindView(R.id.alarm_config_red_blue_light_time_ly)
    View mRedBlueLightLy;
    @BindView(R.id.alarm_config_red_blue_light_sw)
    Switch mRedBlueLightSw;
    @BindView(R.id.alarm_config_red_blue_light_time_tv)
    TextView mRedBlueLightTV;
    /**
     * Entry to the detection-region editor; it is shown only while the matching alarm entry is
     * enabled and getHasRegion finds a Region item with a non-null list.
     */
    @BindView(R.id.region)
    ConstraintLayout mRegion;

    /**
     * Live config edited directly by the switch listeners and by the save handler; the time
     * fragment is also handed this same object rather than a copy.
     */
    AlarmConfigBean alarmConfigBean;
    /**
     * Snapshot taken by setAlarmConfigBean through DataPropertyComparUtil.copyData; save compares
     * the live bean against it to decide whether anything needs sending.
     */
    AlarmConfigBean copyAlarmConfigBean;
    /**
     * Device the screen talks to; it supplies the device id for every request and the channel
     * number for the NVR-wrapped ones.
     */
    DeviceInfoBean deviceInfoBean;

    /**
     * Both child fragments are created lazily and reused across taps, so their state carries over
     * between openings.
     */
    AlarmConfigTimeFragment mAlarmConfigTimeFragment;
    AlarmConfigRecordFragment mAlarmConfigRecordFragment;

    public AlarmConfigBean getAlarmConfigBean() {
        return alarmConfigBean;
    }

    /**
     * Stores the bean and immediately takes a fresh snapshot of it. It runs when a config arrives
     * (code 1048711) and again after a successful save, so the snapshot always reflects the last
     * values known to be on the device.
     */
    public void setAlarmConfigBean(AlarmConfigBean alarmConfigBean) {
        this.alarmConfigBean = alarmConfigBean;
        this.copyAlarmConfigBean = DataPropertyComparUtil.copyData(this.alarmConfigBean,AlarmConfigBean.class);
    }

    @Override
    public AlarmConfigFragmentPresenter creatPersenter() {
        return new AlarmConfigFragmentPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_config_layout;
    }

    /**
     * Registers every click and change listener first and only then sends the config request. That
     * order lets initData's setChecked calls, made when the reply arrives, pass through listeners
     * that already exist and mirror the loaded values into the bean.
     */
    @Override
    public void initCreat() {
        // 初始化视图
        mBackView.setOnClickListener(this);
        mSaveView.setOnClickListener(this);
        mMsgLinearLayout.setOnClickListener(this);
        mLightTimeLinearLayout.setOnClickListener(this);
        mVoiceTimeLinearLayout.setOnClickListener(this);
        mRedBlueLightLy.setOnClickListener(this);
        mVoiceSetLinearLayout.setOnClickListener(this);
        mRegion.setOnClickListener(this);
        // 报警开启
        mAlarmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mAllLinearLayout.setVisibility(View.VISIBLE);
                    if (alarmConfigBean!=null){
                        if (alarmConfigBean.getData()!=null){
                            alarmConfigBean.getData().setEnable(1);
                        }
                    }
                } else {
                    mAllLinearLayout.setVisibility(View.GONE);
                    if (alarmConfigBean!=null){
                        if (alarmConfigBean.getData()!=null){
                            alarmConfigBean.getData().setEnable(0);
                        }
                    }
                }
            }
        });
        // 动测开关
        mTypeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (alarmConfigBean!=null){
                        if (alarmConfigBean.getData()!=null){
                            if (alarmConfigBean.getData().getAlarmList()!=null){
                                List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmList = alarmConfigBean.getData().getAlarmList();
                                for (int i = 0; i < alarmList.size(); i++) {
                                    alarmList.get(i).setEnable(1);
                                    if (alarmList.get(i).getAlarmType()==2){
                                        mPersonSwitch.setClickable(true);
                                        mPersonSwitch.setEnabled(true);
                                        mPersonLinearLayout.setVisibility(View.VISIBLE);
                                        if (getHasRegion(2)){
                                            mRegion.setVisibility(View.VISIBLE);
                                        }
                                    }else if (alarmList.get(i).getAlarmType()==1){
                                        if (getHasRegion(1)){
                                            mRegion.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else {
                    if (alarmConfigBean!=null){
                        if (alarmConfigBean.getData()!=null){
                            if (alarmConfigBean.getData().getAlarmList()!=null){
                                List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmList = alarmConfigBean.getData().getAlarmList();
                                for (int i = 0; i < alarmList.size(); i++) {
                                    alarmList.get(i).setEnable(0);
                                    if (alarmList.get(i).getAlarmType()==2){
                                        mPersonSwitch.setClickable(false);
                                        mPersonSwitch.setEnabled(false);
                                        // Forcing the person switch off fires its own listener,
                                        // which sets the PersonTrack state to 0 in every entry.
                                        // Turning detection off therefore also clears person
                                        // tracking in the bean.
                                        mPersonSwitch.setChecked(false);
                                        mPersonLinearLayout.setVisibility(View.GONE);
                                        mRegion.setVisibility(View.GONE);
                                    }else if (alarmList.get(i).getAlarmType()==1){

                                            // Any type 1 entry hides the region entry when
                                            // detection is switched off, whether or not it has
                                            // region data.
                                            mRegion.setVisibility(View.GONE);

                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        // 人形追踪开关
        mPersonSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (alarmConfigBean!=null){
                        if (alarmConfigBean.getData()!=null){
                            if (alarmConfigBean.getData().getAlarmList()!=null) {
                                List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmList = alarmConfigBean.getData().getAlarmList();
                                for (int i = 0; i < alarmList.size(); i++) {
                                    if (alarmList.get(i).getExtraData()!=null){
                                        List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraData = alarmList.get(i).getExtraData();
                                        for (int j = 0; j < extraData.size(); j++) {
                                            if (extraData.get(j).getTitle().equals("PersonTrack")){
                                                extraData.get(j).setState(1);
                                                break;
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                } else {
                    if (alarmConfigBean!=null){
                        if (alarmConfigBean.getData()!=null){
                            if (alarmConfigBean.getData().getAlarmList()!=null) {
                                List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmList = alarmConfigBean.getData().getAlarmList();
                                for (int i = 0; i < alarmList.size(); i++) {
                                    if (alarmList.get(i).getExtraData()!=null){
                                        List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraData = alarmList.get(i).getExtraData();
                                        for (int j = 0; j < extraData.size(); j++) {
                                            if (extraData.get(j).getTitle().equals("PersonTrack")){
                                                extraData.get(j).setState(0);
                                                break;
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        });
        // 灯光告警
        mLightSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (alarmConfigBean!=null){
                        if (alarmConfigBean.getData()!=null){
                            if (alarmConfigBean.getData().getLightCfg()!=null){
                                alarmConfigBean.getData().getLightCfg().setEnable(1);
                            }
                        }
                    }
                } else {
                    if (alarmConfigBean!=null){
                        if (alarmConfigBean.getData()!=null){
                            if (alarmConfigBean.getData().getLightCfg()!=null){
                                alarmConfigBean.getData().getLightCfg().setEnable(0);
                            }
                        }
                    }
                }
            }
        });
        // 语音告警
        mVoiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (alarmConfigBean!=null){
                        if (alarmConfigBean.getData()!=null){
                            if (alarmConfigBean.getData().getAudioCfg()!=null){
                                alarmConfigBean.getData().getAudioCfg().setEnable(1);
                            }
                        }
                    }
                } else {
                    if (alarmConfigBean!=null){
                        if (alarmConfigBean.getData()!=null){
                            if (alarmConfigBean.getData().getAudioCfg()!=null){
                                alarmConfigBean.getData().getAudioCfg().setEnable(0);
                            }
                        }
                    }
                }
            }
        });
        // 灵敏度调节
        mSenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mSenTextView.setText(i + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // 声音次数调节
        mVoiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mVoiceTextView.setText(i + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //干点告警
        mRedBlueLightSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (alarmConfigBean!=null){
                        if (alarmConfigBean.getData()!=null){
                            if (alarmConfigBean.getData().getIOAlarmCfg()!=null){
                                alarmConfigBean.getData().getIOAlarmCfg().setEnable(1);
                            }
                        }
                    }
                } else {
                    if (alarmConfigBean!=null){
                        if (alarmConfigBean.getData()!=null){
                            if (alarmConfigBean.getData().getIOAlarmCfg()!=null){
                                alarmConfigBean.getData().getIOAlarmCfg().setEnable(0);
                            }
                        }
                    }
                }
            }
        });

        // type is set by setDeviceInfo; the default TYPE_WIFI takes the direct request path.
        if (type == TYPE_WIFI) {
            getAlarmConfig();
        } else {
            getNvrAlarmConfig();
        }
    }
    // 获取告警配置
    public void getAlarmConfig() {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                jsonObject.put("Data", new JSONObject());
                String jsondata = jsonObject.toString();
                mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(), "frmIotAlarmCfg", jsondata, jsondata.length(), 1048711);
            } catch (Exception e) {
            }

        }
    }
    // 获取nvr告警配置
    public void getNvrAlarmConfig() {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", deviceInfoBean.getChannelNo());
                jsonObject.put("Command", "frmIotAlarmCfg");
                jsonObject.put("Data", new JSONObject());
                String jsondata = jsonObject.toString();
                mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsondata, jsondata.length(), 1048711);
            } catch (Exception e) {

            }
        }
    }
    // 设置告警配置
    public void setAlarmConfig(AlarmConfigBean alarmConfigBean) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map setDeviceInfoBean = new HashMap();
            setDeviceInfoBean.put("Type", 1);
            setDeviceInfoBean.put("Dev", 1);
            setDeviceInfoBean.put("Ch", 1);
            setDeviceInfoBean.put("Data", alarmConfigBean.getData());
            String jsondata = gson.toJson(setDeviceInfoBean);
            //发送修改指令
            mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(), "frmIotAlarmCfg", jsondata, jsondata.length(), 1048712);
        }
    }
    // 设置nvr告警配置
    public void setNvrAlarmConfig(AlarmConfigBean alarmConfigBean) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map setDeviceInfoBean = new HashMap();
            setDeviceInfoBean.put("Type", 1);
            setDeviceInfoBean.put("Dev", 1);
            setDeviceInfoBean.put("Ch", deviceInfoBean.getChannelNo());
            setDeviceInfoBean.put("Command", "frmIotAlarmCfg");
            setDeviceInfoBean.put("Data", alarmConfigBean.getData());
            String jsondata = gson.toJson(setDeviceInfoBean);
            //发送修改指令
            mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsondata, jsondata.length(), 20573);
        }
    }

    /**
     * A child fragment in R.id.alarm_config_fl gets the back press first. If it does not consume
     * it, the child is removed. Either way the press counts as handled here. Only when no child is
     * shown does this return false, letting the host go back.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.alarm_config_fl);
        if (fragment != null) {
            if (((BaseFragment) fragment).onBackPressed()) {
                return true;
            } else {
                removeFragment(R.id.alarm_config_fl);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            // 返回键
            case R.id.alarm_config_back:
                // Back is skipped when flagLeftClick() returns true; leftClick below uses the same
                // guard.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            // 保存
            case R.id.alarm_config_save:
                // Save needs AlarmList, AudioCfg, LightCfg and PushCfg all present, and any
                // missing one shows the same "cannot set" toast. IOAlarmCfg is not checked,
                // because nothing in this save block touches it.
                if (alarmConfigBean!=null){
                    if (alarmConfigBean.getData()!=null){
                        if (alarmConfigBean.getData().getAlarmList()!=null){
                            if (alarmConfigBean.getData().getAudioCfg()!=null){
                                if (alarmConfigBean.getData().getLightCfg()!=null){
                                    if (alarmConfigBean.getData().getPushCfg()!=null){
                                        // Every widget value is copied into the bean again here,
                                        // because the seek bars never write it and the switch
                                        // listeners skip writes while sections are null.
                                        alarmConfigBean.getData().setEnable(mAlarmSwitch.isChecked()? 1:0);
                                        alarmConfigBean.getData().setSensitive(mSenSeekBar.getProgress());
                                        List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmList = alarmConfigBean.getData().getAlarmList();
                                        for (int i = 0; i < alarmList.size(); i++) {
                                            // One switch drives all entries: with two entries
                                            // (types 1 and 2) and the switch checked, both get
                                            // enable = 1.
                                            alarmList.get(i).setEnable(mTypeSwitch.isChecked() ? 1:0);
                                            if (alarmList.get(i).getExtraData()!=null){
                                                List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraData = alarmList.get(i).getExtraData();
                                                for (int j = 0; j < extraData.size(); j++) {
                                                    // Unlike the person switch's listener, this loop has
                                                    // no break, so every "PersonTrack" item in an entry
                                                    // gets the switch state.
                                                    if (extraData.get(j).getTitle().equals("PersonTrack")){
                                                        extraData.get(j).setState(mPersonSwitch.isChecked() ? 1:0);
                                                    }
                                                }
                                            }

                                        }
                                        alarmConfigBean.getData().getLightCfg().setEnable(mLightSwitch.isChecked() ? 1:0);
                                        alarmConfigBean.getData().getAudioCfg().setEnable(mVoiceSwitch.isChecked() ? 1:0);
                                        alarmConfigBean.getData().getAudioCfg().setPlayCount(mVoiceSeekBar.getProgress());
                                        // The request is sent only when moreConsistent(live,
                                        // snapshot) returns true. A false result shows a toast
                                        // asking the user to modify data first, so an unchanged
                                        // form sends nothing.
                                        if (DataPropertyComparUtil.moreConsistent(alarmConfigBean, copyAlarmConfigBean)) {
                                            if (type == TYPE_WIFI) {
                                                setAlarmConfig(alarmConfigBean);
                                            }else {
                                                setNvrAlarmConfig(alarmConfigBean);
                                            }
                                        } else {
                                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.modify_data_before_submitting));
                                        }
                                    } else {
                                        ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                                    }
                                }else {
                                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                                }
                            }else {
                                ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                            }
                        }else {
                            ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                        }
                    }else {
                        ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                }

                break;
            // 语音告警设置
            case R.id.alarm_config_voice_set_ly:
                // Opens the custom-audio child. Its work comes back through setAudio or
                // setAudioDefault, which pick the WIFI or NVR request by type.
                creatAlarmConfigRecordFragment();
                break;
            // 推送告警布防
            case R.id.alarm_config_msg_ly:
                if (alarmConfigBean!=null){
                    if (alarmConfigBean.getData()!=null){
                        if (alarmConfigBean.getData().getPushCfg()!=null){
                            // The time fragment tells the sections apart by from: 1 push, 2 light,
                            // 3 voice, 4 dry contact. Each case first checks that its own section
                            // exists in the bean.
                            creatAlarmConfigTimeFragment(1,alarmConfigBean);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                        }
                    }else {
                        ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                }

                break;
            // 灯光告警布防
            case R.id.alarm_config_light_time_ly:
                if (alarmConfigBean!=null){
                    if (alarmConfigBean.getData()!=null){
                        if (alarmConfigBean.getData().getLightCfg()!=null){
                            creatAlarmConfigTimeFragment(2,alarmConfigBean);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                        }
                    }else {
                        ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                }

                break;
            // 语音告警布防
            case R.id.alarm_config_voice_time_ly:
                if (alarmConfigBean!=null){
                    if (alarmConfigBean.getData()!=null){
                        if (alarmConfigBean.getData().getAudioCfg()!=null){
                            creatAlarmConfigTimeFragment(3,alarmConfigBean);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                        }
                    }else {
                        ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                }

                break;
            // 干点时间布防
            case R.id.alarm_config_red_blue_light_time_ly:
                if (alarmConfigBean!=null){
                    if (alarmConfigBean.getData()!=null){
                        if (alarmConfigBean.getData().getIOAlarmCfg()!=null){
                            creatAlarmConfigTimeFragment(4,alarmConfigBean);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                        }
                    }else {
                        ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.current_parameter_cannot_set));
                }
                break;
            case R.id.region:
                // nowAlarmType is whatever type initData processed last, defaulting to motion
                // detection. If getRegion finds no region data for it, the tap does nothing.
                MinionsRegionBean region = getRegion(nowAlarmType);
                if (region != null) {
                    creatMinionsRegionSetFragment(deviceInfoBean,nowAlarmType, region);
                }
                break;
        }
    }

    /**
     * Reuses one region fragment and configures it only while it is not yet added, so double taps
     * cannot stack copies. A null device shows an error toast instead.
     */
    private void creatMinionsRegionSetFragment(DeviceInfoBean userDevinceBean, int alarmType, MinionsRegionBean region) {
        if (userDevinceBean != null) {
            if (mMinionsRegionSetFragment == null) {
                mMinionsRegionSetFragment = new MinionsRegionSetFragment();
            }
            if (!FragmentCheckUtil.fragmentIsAdd(mMinionsRegionSetFragment)) {
                mMinionsRegionSetFragment.initDeviceInfoBean(userDevinceBean,alarmType,region);
                addFragment(mMinionsRegionSetFragment, R.id.alarm_config_fl, "MinionsRegionSetFragment");
            }
        }else {
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.device_info_error));
        }
    }
    @Override
    public void leftClick() {
        // Same guard as the back button: leave only when flagLeftClick() is false, then let the
        // base class run its own handling.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 获取告警配置成功消息
            case 1048711:
                // setAlarmConfigBean runs before initData, so the snapshot is taken from the raw
                // reply, before the switch listeners fired by initData write anything into the
                // live bean.
                AlarmConfigBean alarmConfigBean = (AlarmConfigBean) msg.obj;
                setAlarmConfigBean(alarmConfigBean);
                // A null bean or null Data still replaces both fields but leaves the widgets as
                // they were.
                if (alarmConfigBean!=null){
                    if (alarmConfigBean.getData()!=null) {
                        initData(alarmConfigBean);
                    }
                }

                break;
            // 设置告警配置结果消息
            case 1048712:
            // Both save replies, WIFI (1048712) and NVR (20573), end up here.
            case 20573:
                if (msg.arg1==0) {
                    // After a successful WIFI or NVR save (arg1 == 0) this re-takes the snapshot of the
                    // live bean, so the next save compares against what was just sent. Other arg1
                    // values leave the old snapshot, so the same changes count as unsaved.
                    setAlarmConfigBean(this.alarmConfigBean);
                }
                break;
            // Posted by ShowProgressBar through the presenter; arg1 carries the caller's markId
            // into the loading dialog.
            case 65592:
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                // An arg1 of -1 cancels the dialog without a mark; any other value cancels the one
                // opened with that markId.
                if(msg.arg1 == -1){
                    ((HomeAcitivty)mActivity).cancleLoadDialog();
                }else{
                    ((HomeAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                }
                break;
        }
        // Always returns false, whichever case ran.
        return false;
    }

    /**
     * Alarm type whose region the region entry edits; initData overwrites it for each motion or
     * humanoid entry, so the last such entry in the list wins.
     */
    private int nowAlarmType = ALARM_TYPE_MOTION_DETECTION;
    // 初始化数据
    public void initData(AlarmConfigBean alarmConfigBean) {
        //告警开关
        if (alarmConfigBean.getData().getEnable() != null) {
            if (alarmConfigBean.getData().getEnable() == 1) {
                mAlarmSwitch.setChecked(true);
                mAllLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mAlarmSwitch.setChecked(false);
                mAllLinearLayout.setVisibility(View.GONE);
            }
        }
        // 灵敏度
        if (alarmConfigBean.getData().getSensitive() != null) {
            int progress = alarmConfigBean.getData().getSensitive();
            mSenSeekBar.setProgress(progress);
            // The label is set directly as well, so it is right even when the progress value
            // matches the current one.
            mSenTextView.setText(progress + "");
        }

        // 告警列表
        if (alarmConfigBean.getData().getAlarmList() != null) {
            List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmList = alarmConfigBean.getData().getAlarmList();
            // The detection switch is set once per entry, so its final state follows the last
            // entry: for [type 1 enabled, type 2 disabled] it ends up unchecked and the person
            // switch locked.
            for (int i = 0; i < alarmList.size(); i++) {
                // An exception while handling one entry is caught here, so the remaining entries
                // and the light, audio and dry-contact sections still load.
                try {
                    if (alarmList.get(i).getEnable() == 1) {
                        mTypeSwitch.setChecked(true);
                        mPersonSwitch.setClickable(true);
                        mPersonSwitch.setEnabled(true);
                    }else {
                        mTypeSwitch.setChecked(false);
                        mPersonSwitch.setClickable(false);
                        mPersonSwitch.setEnabled(false);
                    }
                //动测告警
                    if (alarmList.get(i).getAlarmType() == ALARM_TYPE_MOTION_DETECTION) {
                        nowAlarmType = ALARM_TYPE_MOTION_DETECTION;
                        mTypeTextView.setText(getString(R.string.motion_detection));
                        // Motion detection has no person tracking, so its row is hidden. If a
                        // humanoid entry comes later in the list, it shows the row again.
                        mPersonLinearLayout.setVisibility(View.GONE);
                        if (alarmList.get(i).getExtraData()!=null){
                            List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraData = alarmList.get(i).getExtraData();
                            for (int j = 0; j < extraData.size(); j++) {
                                if (extraData.get(j).getTitle().equals(REGION)){
                                    // A disabled entry always hides the region entry; an enabled
                                    // one shows it only when getHasRegion confirms region data for
                                    // this type.
                                    if (alarmList.get(i).getEnable()==0){
                                        mRegion.setVisibility(View.GONE);
                                    }else {
                                        if (getHasRegion(nowAlarmType)){
                                            mRegion.setVisibility(View.VISIBLE);
                                        }else {
                                            mRegion.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                }

                            }
                        }

                    }
                    //人形告警
                    else if (alarmList.get(i).getAlarmType() == ALARM_TYPE_HUMANOID_DETECTION) {
                        nowAlarmType = ALARM_TYPE_HUMANOID_DETECTION;
                        mTypeTextView.setText(getString(R.string.human_shape_detection));
                        if (alarmList.get(i).getExtraData()!=null){
                            List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraData = alarmList.get(i).getExtraData();
                            for (int j = 0; j < extraData.size(); j++) {
                                // The state is read before the title is checked, so it is fetched
                                // for every item, but it is used only for the "PersonTrack" one.
                                int personTrack = extraData.get(j).getState();
                                if (extraData.get(j).getTitle().equals("PersonTrack")) {
                                    try {
                                        mPersonTextView.setText(getString(R.string.alarm_config_string35));
                                        mPersonLinearLayout.setVisibility(View.VISIBLE);
                                        mPersonSwitch.setChecked(personTrack == 1);
                                        // A disabled humanoid entry hides the person row and
                                        // region entry again, even though the switch was just set
                                        // from its state.
                                        if (alarmList.get(i).getEnable()==0){
                                            mPersonLinearLayout.setVisibility(View.GONE);
                                            mRegion.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {

                                    }
                                    break;
                                }
                            }
                            // This branch only ever shows the region entry; it never hides it when
                            // the entry is enabled but has no region data.
                            if (getHasRegion(nowAlarmType)){
                                if (alarmList.get(i).getEnable()==1){
                                    mRegion.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }  catch (Exception e) {

                }

            }
        }
        //灯光告警
        if (alarmConfigBean.getData().getLightCfg() != null) {
            AlarmConfigBean.DataDTO.LightCfgDTO lightCfgDTO = alarmConfigBean.getData().getLightCfg();
            if (lightCfgDTO.getEnable() != null) {
                if (lightCfgDTO.getEnable() == 1) {
                    mLightSwitch.setChecked(true);
                } else {
                    mLightSwitch.setChecked(false);
                }
            }

            if (lightCfgDTO.getAlarmMode() != null) {
                int alarmMode = lightCfgDTO.getAlarmMode();
                // Arming modes 1, 2 and 3 map to the three arming labels; any other value leaves
                // the label text unchanged. The voice and dry-contact sections below use the same
                // mapping.
                switch (alarmMode) {
                    case 1:
                        mLightTimeTextView.setText(getString(R.string.alarm_config_string13));
                        break;
                    case 2:
                        mLightTimeTextView.setText(getString(R.string.alarm_config_string14));
                        break;
                    case 3:
                        mLightTimeTextView.setText(getString(R.string.custom_arming));
                        break;
                }

            }
        }

        //语音告警
        if (alarmConfigBean.getData().getAudioCfg() != null) {
            AlarmConfigBean.DataDTO.AudioCfgDTO audioCfgDTO = alarmConfigBean.getData().getAudioCfg();
            if (audioCfgDTO.getEnable() != null) {
                if (audioCfgDTO.getEnable()==1) {
                    mVoiceSwitch.setChecked(true);
                } else {
                    mVoiceSwitch.setChecked(false);
                }
            }

            if (audioCfgDTO.getAlarmMode() != null) {
                int alarmMode = audioCfgDTO.getAlarmMode();
                switch (alarmMode) {
                    case 1:
                        mVoiceTimeTextView.setText(getString(R.string.alarm_config_string13));
                        break;
                    case 2:
                        mVoiceTimeTextView.setText(getString(R.string.alarm_config_string14));
                        break;
                    case 3:
                        mVoiceTimeTextView.setText(getString(R.string.custom_arming));
                        break;
                }
            }
            // 声音次数
            if (audioCfgDTO.getPlayCount() != null) {
                int progress = audioCfgDTO.getPlayCount();
                //语音次数最大为5次
                if(progress > 5){
                    progress = 5;
                }
                mVoiceSeekBar.setProgress(progress);
                mVoiceTextView.setText(progress + "");
            }
        }
        //干点告警
        if (alarmConfigBean.getData().getIOAlarmCfg() != null) {
            AlarmConfigBean.DataDTO.IOAlarmCfg ioAlarmCfg = alarmConfigBean.getData().getIOAlarmCfg();
            if (ioAlarmCfg.getEnable() != null) {
                if (ioAlarmCfg.getEnable() == 1) {
                    mRedBlueLightSw.setChecked(true);
                } else {
                    mRedBlueLightSw.setChecked(false);
                }
            }
            if (ioAlarmCfg.getAlarmMode() != null) {
                int alarmMode = ioAlarmCfg.getAlarmMode();
                switch (alarmMode) {
                    case 1:
                        mRedBlueLightTV.setText(getString(R.string.alarm_config_string13));
                        break;
                    case 2:
                        mRedBlueLightTV.setText(getString(R.string.alarm_config_string14));
                        break;
                    case 3:
                        mRedBlueLightTV.setText(getString(R.string.custom_arming));
                        break;
                }

            }
        }else {
            // The null checks guard the bound views before hiding both dry-contact rows when the
            // config has no IOAlarmCfg.
            if (mRedBlueLightLy != null) {
                mRedBlueLightLy.setVisibility(View.GONE);
            }
            if (mRedBlueLightLy2 != null) {
                mRedBlueLightLy2.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Reuses one time fragment. from and the bean are applied only when it is not already added,
     * so a second tap while it is open changes nothing.
     */
    private void creatAlarmConfigTimeFragment(int from, AlarmConfigBean alarmConfigBean) {
        if (mAlarmConfigTimeFragment == null) {
            mAlarmConfigTimeFragment = new AlarmConfigTimeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAlarmConfigTimeFragment)) {
            mAlarmConfigTimeFragment.setFrom(from);
            mAlarmConfigTimeFragment.setAlarmConfigBean(alarmConfigBean);
            addFragment(mAlarmConfigTimeFragment, R.id.alarm_config_fl, "AlarmConfigTimeFragment");
        }
    }

    /**
     * ExtraData title that marks an entry's detection-region item; getHasRegion, getRegion,
     * setMinionsRegion and initData all match on it.
     */
    static final String REGION = "Region";

    /**
     * Reuses a single record fragment and adds it only if it is not already in the container.
     */
    private void creatAlarmConfigRecordFragment() {
        if (mAlarmConfigRecordFragment == null) {
            mAlarmConfigRecordFragment = new AlarmConfigRecordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAlarmConfigRecordFragment)) {
            addFragment(mAlarmConfigRecordFragment, R.id.alarm_config_fl, "AlarmConfigRecordFragment");
        }
    }

    // 设置自定义告警音频
    public void setAudio(String audioData, String audioDataMd5) {
        // Routes a custom-audio upload to the direct request or the NVR-wrapped request, following
        // the same type test as the config requests.
        if (type == TYPE_WIFI) {
            SetAudio(audioData, audioDataMd5);
        }else {
            SetNvrAudio(audioData, audioDataMd5);
        }
    }

    // 恢复默认告警音频
    public void setAudioDefault() {
        // Routes the reset to default audio to the WIFI or NVR request, based on type.
        if (type == TYPE_WIFI) {
            SetAudioDefault();
        }else {
            SetNvrAudioDefault();
        }
    }

    /**
     * Lower-case entry points for callers; each forwards its markId unchanged to the capitalised
     * method below.
     */
    public void showProgressBar(int markId) {
        ShowProgressBar(markId);
    }

    public void dissProgressBar(int markId) {
        DissProgressBar(markId);
    }

    //展示进度条
    public void ShowProgressBar(int markId) {
        // The message goes out through the presenter and comes back as 65592 in handleMessage,
        // which opens the dialog; nothing is shown if the presenter is null.
        if (mPersenter != null) {
            mPersenter.MessageToView(Message.obtain(null, 65592, markId, 0));
        }
    }

    //取消进度条
    public void DissProgressBar(int markId) {
        // Sends 65593 the same way; handleMessage then cancels the dialog that matches markId.
        if (mPersenter != null) {
            mPersenter.MessageToView(Message.obtain(null, 65593, markId, 0));
        }
    }

    // 设置自定义告警音频
    public void SetAudio(String audioData, String audioDataMd5) {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Type", 1);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                JSONObject jsonObjectData = new JSONObject();
                jsonObjectData.put("UploadType", 2);
                jsonObjectData.put("AudioDataType", 1);
                jsonObjectData.put("AudioData", audioData);
                jsonObjectData.put("AudioDataMd5", audioDataMd5);
                jsonObject.put("Data", jsonObjectData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsondata = jsonObject.toString();
            Log.e("wy", "=setAudio=jsondata==" + jsondata);

            //发送修改指令
            mPersenter.setAudio(deviceInfoBean.getDeviceId(), "frmIotSetCustomAudio", jsondata, jsondata.length(), 1048713);
        }
    }

    // 设置nvr自定义告警音频
    public void SetNvrAudio(String audioData, String audioDataMd5) {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Type", 1);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", deviceInfoBean.getChannelNo());
                jsonObject.put("Command", "frmIotSetCustomAudio");
                JSONObject jsonObjectData = new JSONObject();
                jsonObjectData.put("UploadType", 2);
                jsonObjectData.put("AudioDataType", 1);
                jsonObjectData.put("AudioData", audioData);
                jsonObjectData.put("AudioDataMd5", audioDataMd5);
                jsonObject.put("Data", jsonObjectData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsondata = jsonObject.toString();
            mPersenter.setAudio(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsondata, jsondata.length(), 20574);
        }
    }
    // 恢复默认告警音频
    public void SetAudioDefault() {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Type", 2);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                jsonObject.put("Data", new JSONObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsondata = jsonObject.toString();
            Log.e("wy", "=setAudioDefault=jsondata==" + jsondata);

            //发送修改指令
            mPersenter.setAudioDefault(deviceInfoBean.getDeviceId(), "frmIotSetCustomAudio", jsondata, jsondata.length(), 1048720);
        }
    }
    // 恢复nvr默认告警音频
    public void SetNvrAudioDefault() {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Type", 2);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", deviceInfoBean.getChannelNo());
                jsonObject.put("Command", "frmIotSetCustomAudio");
                jsonObject.put("Data", new JSONObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsondata = jsonObject.toString();
            Log.e("wy", "=setAudioDefault=jsondata==" + jsondata);

            //发送修改指令
            mPersenter.setAudioDefault(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", jsondata, jsondata.length(), 20575);
        }
    }

    /**
     * Alarm-entry type codes compared against getAlarmType(): 1 is motion and 2 is humanoid. The
     * literal 1 and 2 used in the listeners and in setMinionsRegion mean the same types.
     */
    public static final int ALARM_TYPE_MOTION_DETECTION = 1 ; // 动测告警
    public static final int ALARM_TYPE_HUMANOID_DETECTION = 2; // 人形告警
    /**
     * Values of type: TYPE_WIFI means requests go straight to the device, TYPE_NVR_WIFI means they
     * are wrapped for a parent device.
     */
    public static final int TYPE_WIFI = 0;
    public static final int TYPE_NVR_WIFI = 1;
    int type = TYPE_WIFI;
    /**
     * A device with an empty or null father id counts as a direct device; any father id switches
     * all later requests to the NVR-wrapped form with the channel number.
     */
    public void setDeviceInfo(DeviceInfoBean devicesId) {
        this.deviceInfoBean = devicesId;
        if (TextUtils.isEmpty(devicesId.getFatherDeviceId())){
            type = TYPE_WIFI;
        }else {
            type = TYPE_NVR_WIFI;
        }
    }


    private MinionsRegionSetFragment mMinionsRegionSetFragment;
    /**
     * Writes a region edited in the child fragment into the live bean. Only types 2 and 1 are
     * handled. The first alarm entry of that type is used, and within it the first "Region" item.
     * Its list slots 0 to 3 take x, y, w and h, the same order getRegion reads them.
     */
    public void setMinionsRegion(MinionsRegionBean minionsRegionBean,int AlarmType) {
        if (AlarmType==2){
            if (alarmConfigBean!=null){
                if (alarmConfigBean.getData()!=null){
                    if (alarmConfigBean.getData().getAlarmList()!=null){
                        for (AlarmConfigBean.DataDTO.AlarmListDTO alarmListDTO : alarmConfigBean.getData().getAlarmList()) {
                            if (alarmListDTO.getAlarmType()==2){
                                List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraData = alarmListDTO.getExtraData();
                                if (extraData!=null){
                                    for (AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO extraDataDTO : extraData) {
                                        if (REGION.equals(extraDataDTO.getTitle())){
                                            if (extraDataDTO.getRegion()==null){
                                                extraDataDTO.setRegion(new ArrayList<>());
                                            }
                                            extraDataDTO.getRegion().set(0,minionsRegionBean.getX());
                                            extraDataDTO.getRegion().set(1,minionsRegionBean.getY());
                                            extraDataDTO.getRegion().set(2,minionsRegionBean.getW());
                                            extraDataDTO.getRegion().set(3,minionsRegionBean.getH());
                                            break;
                                        }
                                    }
                                }
                                // The loop stops at the first entry of the requested type, even if
                                // that entry had no Region item.
                                break;
                            }
                        }
                    }
                }
            }
        }else if (AlarmType==1){
            if (alarmConfigBean!=null){
                if (alarmConfigBean.getData()!=null){
                    if (alarmConfigBean.getData().getAlarmList()!=null){
                        for (AlarmConfigBean.DataDTO.AlarmListDTO alarmListDTO : alarmConfigBean.getData().getAlarmList()) {
                            if (alarmListDTO.getAlarmType()==1){
                                List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraData = alarmListDTO.getExtraData();
                                if (extraData!=null){
                                    for (AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO extraDataDTO : extraData) {
                                        if (REGION.equals(extraDataDTO.getTitle())){
                                            if (extraDataDTO.getRegion()==null){
                                                extraDataDTO.setRegion(new ArrayList<>());
                                            }
                                            extraDataDTO.getRegion().set(0,minionsRegionBean.getX());
                                            extraDataDTO.getRegion().set(1,minionsRegionBean.getY());
                                            extraDataDTO.getRegion().set(2,minionsRegionBean.getW());
                                            extraDataDTO.getRegion().set(3,minionsRegionBean.getH());
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Only the first alarm entry whose type matches is checked. It returns true if that entry has
     * a "Region" item with a non-null list, and false otherwise, or when no entry matches.
     */
    boolean getHasRegion(int AlarmType) {
        if (alarmConfigBean!=null){
            if (alarmConfigBean.getData()!=null){
                if (alarmConfigBean.getData().getAlarmList()!=null){
                    for (AlarmConfigBean.DataDTO.AlarmListDTO alarmListDTO : alarmConfigBean.getData().getAlarmList()) {
                        if (alarmListDTO.getAlarmType()==AlarmType){
                            List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraData = alarmListDTO.getExtraData();
                            if (extraData!=null){
                                for (AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO extraDataDTO : extraData) {
                                    if (REGION.equals(extraDataDTO.getTitle()) && extraDataDTO.getRegion()!=null){
                                        return true;
                                    }
                                }
                            }
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a region bean from the first matching entry's "Region" list, reading slots 0 to 3 as
     * x, y, w and h. If the list is shorter, the exception is swallowed and the partly filled bean
     * is still returned: for [10, 20, 300], x = 10, y = 20, w = 300 and h is left unset. It
     * returns null when there is no matching entry or no Region list.
     */
    MinionsRegionBean getRegion(int AlarmType) {
        if (alarmConfigBean!=null){
            if (alarmConfigBean.getData()!=null){
                if (alarmConfigBean.getData().getAlarmList()!=null){
                    for (AlarmConfigBean.DataDTO.AlarmListDTO alarmListDTO : alarmConfigBean.getData().getAlarmList()) {
                        if (alarmListDTO.getAlarmType()==AlarmType){
                            List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraData = alarmListDTO.getExtraData();
                            if (extraData!=null){
                                for (AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO extraDataDTO : extraData) {
                                    if (REGION.equals(extraDataDTO.getTitle()) && extraDataDTO.getRegion()!=null){
                                        MinionsRegionBean minionsRegionBean = new MinionsRegionBean();
                                        try {
                                            minionsRegionBean.setX(extraDataDTO.getRegion().get(0));
                                            minionsRegionBean.setY(extraDataDTO.getRegion().get(1));
                                            minionsRegionBean.setW(extraDataDTO.getRegion().get(2));
                                            minionsRegionBean.setH(extraDataDTO.getRegion().get(3));
                                        }catch (Exception e){}
                                        return minionsRegionBean;
                                    }
                                }
                            }
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }
}
