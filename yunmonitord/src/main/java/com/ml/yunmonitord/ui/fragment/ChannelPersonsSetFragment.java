/*
 * Shows and edits the person-detection settings of the parent's device: an enable switch, a
 * minimum size, switches for sound and light alarms, and an alarm sound chosen from a list.
 * handleMessage drives the loading. Each successful reply asks the parent for the next set, so a
 * failed or empty step shows a toast and stops the chain. The static mPersonBean is shared with
 * the zone page and is reset when the view is created and when it is destroyed. save validates the
 * size and sends the person parameters. It sends the link parameters only when they have loaded.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.VoiceConfigBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：人形侦测（本机 IPC，frmVideoPersonPara）：启用、最小尺寸、声音/灯光报警与报警声音，进入检测区域 AIPersonZonesettingFragment。
 * 打开时依次读取：人形参数(65792) → 联动参数(65795) → 报警声音列表(65922)；保存时写人形参数和联动参数。
 * 用 AIPersonSet4NVRFragment 的布局，本机没有通道选择。
 */
public class ChannelPersonsSetFragment extends BaseFragment<DeviceSetNewForAIFragment> implements UniversalTypeChooseFragment.SelectResult {
    public static final String TAG = "ChannelPersonsSetFragment";

    /**
     * 当前人形参数，区域设置页 AIPersonZonesettingFragment 也读写它。
     */
    static PersonBean.DataBean mPersonBean = null;

    /**
     * Stays null until the link reply arrives. While it is null, the light and sound switches are
     * not saved.
     */
    PersonLinkBean.DataBean mLinkConfigParam = null;
    /**
     * Rebuilt from the sound-list reply. Chooser positions are indices into this list, and
     * typeSelectResult relies on that.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();
    /**
     * Starts at 1 until the link reply supplies the device's sound number. It is written back to
     * the link parameters on save.
     */
    int mCurAudioNo = 1;

    Switch mEnableSwitch;
    TextView mIsenableTextView;
    EditText mMinSizeEditText;
    SeekBar mSeekBar;
    TextView mProgressText;
    Switch mAudioSwitch;
    Switch mLightSwitch;
    TextView mAlarmTextView;
    private UniversalTypeChooseFragment mUniversalTypeChooseFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_person_nvr_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the beans left from an earlier opening, so save and the zone button refuse to act
        // until fresh data arrives.
        mPersonBean = null;
        mLinkConfigParam = null;
        mEnableSwitch = view.findViewById(R.id.person_nvr_sw1);
        mIsenableTextView = view.findViewById(R.id.person_nvr_enabletv1);
        mMinSizeEditText = view.findViewById(R.id.person_nvr_et1);
        mSeekBar = view.findViewById(R.id.person_nvr_sb);
        mProgressText = view.findViewById(R.id.person_nvr_progress);
        mAudioSwitch = view.findViewById(R.id.person_alarm_sw3);
        mLightSwitch = view.findViewById(R.id.person_alarm_sw4);
        mAlarmTextView = view.findViewById(R.id.person_alarm_sound_tv);
        // All four views route their clicks to onSingleClick.
        int[] ids = {R.id.person_nvr_back, R.id.person_nvr_save, R.id.person_nvr_zone, R.id.person_alarm_sound_ly};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        // 本机：没有通道选择；布防时间与联动配置页只有 NVR 通道版本
        int[] nvrOnly = {R.id.person_nvr_ch_ly, R.id.person_nvr_ch, R.id.person_nvr_time, R.id.person_nvr_link};
        for (int id : nvrOnly) {
            view.findViewById(id).setVisibility(View.GONE);
        }
        mEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mIsenableTextView.setText(getString(b ? R.string.start_using : R.string.forbidden));
            }
        });
        // The maximum of 300 matches the upper bound in save. The lower bound of 30 is not
        // enforced by the bar, so dragging below 30 fills in a value that save rejects.
        mSeekBar.setMax(300);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging overwrites whatever was typed. The listener also fires when setView
                // changes the progress, so setView writes the text again afterwards.
                mMinSizeEditText.setText("" + progress);
                mProgressText.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Stays disabled until setView has real data, so the user cannot toggle it before the
        // parameters load.
        mEnableSwitch.setEnabled(false);
        mIsenableTextView.setText(getString(R.string.forbidden));
        // Starts the load chain; the reply comes back as message 65792.
        getMyParentFragment().getChannelPersonBean();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            //人形参数
            case 65792: {
                PersonBean personBean = (PersonBean) msg.obj;
                if (personBean == null || personBean.getData() == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.data_error));
                    break;
                }
                mPersonBean = personBean.getData();
                setView();
                // The link parameters are requested only after the person parameters succeed.
                getMyParentFragment().getPersonLinkBean();
            }
            break;
            //联动参数
            case 65795: {
                PersonLinkBean linkBean = (PersonLinkBean) msg.obj;
                if (linkBean == null || linkBean.getData() == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.data_error));
                    break;
                }
                mLinkConfigParam = linkBean.getData();
                mAudioSwitch.setChecked(mLinkConfigParam.getEnableAudio() == 1);
                // handleType 的第 9 位为灯光报警
                mLightSwitch.setChecked(((mLinkConfigParam.getHandleType() >> 9) & 1) == 1);
                mCurAudioNo = mLinkConfigParam.getAudioNo();
                // Passes 65922 as the reply code, so the sound list comes back to the case below.
                getMyParentFragment().getAIVoiceConfig(65922);
            }
            break;
            //联动参数设置结果
            case 65796:
                // The toast text is the fixed string followed by whatever the parent put in
                // msg.obj.
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.ai_config_string1) + msg.obj);
                break;
            //报警声音列表
            case 65922:
                // arg1 0 means success. The list changes only when the result code is also 0.
                // Otherwise msg.obj is shown as the error text.
                if (msg.arg1 == 0) {
                    VoiceConfigBean config = (VoiceConfigBean) msg.obj;
                    if (config != null && config.getResultCode() == 0) {
                        setVoiceList(config.getResList());
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) msg.obj);
                }
                break;
        }
        return false;
    }

    /**
     * Call only after mPersonBean is set, because every line here reads it.
     */
    private void setView() {
        mEnableSwitch.setEnabled(true);
        mEnableSwitch.setChecked(mPersonBean.getEnable() == 1);
        mIsenableTextView.setText(getString(mPersonBean.getEnable() == 1 ? R.string.start_using : R.string.forbidden));
        int size = mPersonBean.getMinSize();
        mSeekBar.setProgress(Math.min(size, 300));
        mMinSizeEditText.setText("" + size);
        mProgressText.setText("" + size);
    }

    /**
     * An empty string keeps the previous list. A parse error after the clear leaves only the
     * entries read so far. The current-sound label changes only when some entry matches
     * mCurAudioNo.
     */
    private void setVoiceList(String resList) {
        if (TextUtils.isEmpty(resList)) return;
        try {
            JSONArray array = new JSONArray(resList);
            // Cleared only after the array itself parses, so malformed JSON keeps the old list.
            mList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                int id = jsonObject.getInt("Id");
                AlarmVoiceBean bean = new AlarmVoiceBean();
                bean.setAudioNo(id);
                // 8 为自定义录音
                if (id == 8) {
                    bean.setTitle(getString(R.string.voice_string23));
                } else {
                    bean.setTitle(jsonObject.getString("Name"));
                    // Entries with an empty name are dropped, except id 8, which always gets a
                    // local title.
                    if (TextUtils.isEmpty(bean.getTitle())) continue;
                }
                mList.add(bean);
            }
            for (AlarmVoiceBean bean : mList) {
                if (bean.getAudioNo() == mCurAudioNo) {
                    mAlarmTextView.setText(bean.getTitle());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 最小尺寸取 30 到 300
     */
    private void save() {
        if (mPersonBean == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_string_save_no_data));
            return;
        }
        // The checks run in this order: empty text, then not an integer, then outside 30..300.
        // Example: "25" fails the last check, and "30" passes.
        String temp = mMinSizeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(temp)) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_string_person_min) + getString(R.string.can_not_empty));
            return;
        }
        if (!Utils.isInteger(temp)) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.please_input_number));
            return;
        }
        int size = Integer.valueOf(temp);
        if (size < 30 || size > 300) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.please_input_number_from_30_to_300));
            return;
        }
        mPersonBean.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        mPersonBean.setMinSize(size);
        // The person parameters are sent before the link parameters, and each request is sent
        // separately.
        getMyParentFragment().setPersonBean(mPersonBean);
        if (mLinkConfigParam != null) {
            // Clears bit 0x200, then sets it again only if the light switch is on. Example: 0x201
            // with the light off becomes 0x001. Other bits are kept.
            int handleType = mLinkConfigParam.getHandleType() & ~0x200;
            mLinkConfigParam.setHandleType(mLightSwitch.isChecked() ? handleType | 0x200 : handleType);
            mLinkConfigParam.setEnableAudio(mAudioSwitch.isChecked() ? 1 : 0);
            mLinkConfigParam.setAudioNo(mCurAudioNo);
            // These two fields are overwritten with fixed values on every save, whatever was
            // loaded.
            mLinkConfigParam.setDetectLinkType(16);
            mLinkConfigParam.setAlarmTimeType(1);
            getMyParentFragment().setPersonLinkBean(mLinkConfigParam);
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.person_nvr_back:
                // Goes back only when flagLeftClick returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.person_nvr_save:
                save();
                break;
            case R.id.person_nvr_zone:
                // The zone page works on the shared mPersonBean, so it cannot open before the
                // person parameters arrive.
                if (mPersonBean == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.current_parameter_cannot_set));
                } else {
                    getMyParentFragment().creatPersonZoneSettingFragment();
                }
                break;
            case R.id.person_alarm_sound_ly:
                // One chooser instance is reused, and the fragmentIsAdd check stops a second tap
                // from adding it twice.
                if (mUniversalTypeChooseFragment == null) {
                    mUniversalTypeChooseFragment = new UniversalTypeChooseFragment();
                }
                if (!FragmentCheckUtil.fragmentIsAdd(mUniversalTypeChooseFragment)) {
                    ArrayList<String> titles = new ArrayList<>();
                    // Stays -1 when no sound matches mCurAudioNo. An empty list opens a chooser
                    // with no options.
                    int position = -1;
                    for (int i = 0; i < mList.size(); i++) {
                        titles.add(mList.get(i).getTitle());
                        if (mList.get(i).getAudioNo() == mCurAudioNo) position = i;
                    }
                    mUniversalTypeChooseFragment.initData(v.getId(), getString(R.string.voice_string21), "", titles, position, this);
                    addFragment(mUniversalTypeChooseFragment, R.id.fl, "UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                }
                break;
        }
    }

    @Override
    public void typeSelectResult(int type, int position, String value) {
        // Ignores -1 and any position past the current list, for example after the list was
        // rebuilt.
        if (position < 0 || position >= mList.size()) return;
        AlarmVoiceBean bean = mList.get(position);
        mAlarmTextView.setText(bean.getTitle());
        mCurAudioNo = bean.getAudioNo();
        // 8 为自定义录音，打开录音页
        if (bean.getAudioNo() == 8) {
            // Opening the recording page is posted 100 ms later on a new Handler rather than run
            // inside this callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getMyParentFragment().creatVoiceRecordFragment();
                }
            }, 100);
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // An open chooser in R.id.fl is closed first, and the back press is consumed.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment((BaseFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Clears the shared bean before the view goes away, so no other page sees stale
        // parameters.
        mPersonBean = null;
        super.onDestroyView();
    }
}
