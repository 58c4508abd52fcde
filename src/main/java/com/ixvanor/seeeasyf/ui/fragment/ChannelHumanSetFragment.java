/*
 * Edits one device's human-shape detection settings and its alarm linkage, with every read and
 * write going through the parent AI config fragment. initCreat locks the form and asks the parent
 * for detection data, and each reply comes back through handleMessage, which fills the views and
 * starts the next request. Linkage is fetched only after detection data succeeds, and the voice
 * list only after linkage succeeds. Saving runs saveView, sends mPersonBean to the parent, then
 * has setLink pack the switches and output checkboxes into the linkage bean and send that too.
 * mLists holds the alarm outputs and is shared by the grid adapter, the all-outputs switch and
 * setLink.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AlarmVoiceBean;
import com.ixvanor.seeeasyf.bean.AudioBean;
import com.ixvanor.seeeasyf.bean.ChannelCheck;
import com.ixvanor.seeeasyf.bean.PersonBean;
import com.ixvanor.seeeasyf.bean.PersonLinkBean;
import com.ixvanor.seeeasyf.bean.VoiceConfigBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectionFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.GridView4NoScroll;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能：AI 人体检测（单通道设备）。视图由 ChannelHumanSetFragment_ViewBinding 绑定。
 * 打开时依次读取：人形参数(65792) → 联动参数(65795) → 语音列表(65922)。
 */
public class ChannelHumanSetFragment extends BaseFragment<DeviceConfigForAIFragment> implements StandardTypeSelectionFragment.SelectResult {
    public static final String TAG = "ChannelHumanSetFragment";

    ImageView mBackView;
    TextView mSaveTextView;
    TextView mIsenableTextView;
    Switch mEnableSwitch;
    LinearLayout mTimeLayout;
    LinearLayout mZoneLayout;
    LinearLayout mLinkLayout;
    EditText mMinSizeEditText;
    View mCover1Layout;
    SeekBar mSeekBar;
    TextView mProgressText;
    //报警
    LinearLayout mAlarmLayout;
    ImageView mAlarmImageView;
    LinearLayout mAlarmAllLayout;
    LinearLayout mAlarmLayout1;
    Switch mAlarmSwitch1;
    LinearLayout mAlarmLayout2;
    TextView mAlarmTextView;
    SeekBar mAlarmSeekBar;
    LinearLayout mAlarmLayout3;
    Switch mAlarmSwitch2;
    LinearLayout mAlarmLayout4;
    GridView4NoScroll mAlarmGridView;
    LinearLayout mAlarmLayout5;
    LinearLayout mAlarmSoundLayout;
    TextView mAlarmSoundTextView;
    Switch mAlarmSwitch3;
    LinearLayout mAlarmLayout6;
    Switch mAlarmSwitchLight4;
    LinearLayout mSimiLayout;
    ImageView mSimiImageView;
    LinearLayout mSimiLayout1;

    /**
     * 当前人形参数，区域设置页 AIHumanAreaSetFragment 也读写它。
     */
    static PersonBean.DataBean mPersonBean = null;
    /**
     * Linkage parameters from the last valid reply. They stay null until one arrives, and while
     * they are null setLink does nothing and the time page will not open.
     */
    PersonLinkBean.DataBean mLinkConfigParam = null;

    /**
     * Voice choices built by setVoiceList. Their order matches the title list given to the
     * selection dialog, so typeSelectResult can map the returned position back to a bean.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();
    /**
     * One entry per alarm output, each flag mirroring one bit of AlarmOut. setLinkView rebuilds
     * it, the adapter's checkboxes edit it and setLink reads it back into a mask.
     */
    List<ChannelCheck> mLists = new ArrayList<>();
    MyAdapter mMyAdapter;
    /**
     * Selected voice number. It is 1 until linkage data supplies the device's value, and setLink
     * writes it back to the device.
     */
    int mCurAudioNo = 1;

    private StandardTypeSelectionFragment mStandardTypeSelectionFragment;

    @Override
    public int getLayoutId() {
        return R.layout.channel_human_set_layout;
    }

    @Override
    public void initCreat() {
        // Both beans are reset so data left from an earlier page cannot be saved before fresh
        // replies arrive.
        mPersonBean = null;
        mLinkConfigParam = null;

        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mZoneLayout.setOnClickListener(this);
        mLinkLayout.setOnClickListener(this);
        mAlarmLayout.setOnClickListener(this);
        mSimiLayout.setOnClickListener(this);
        mAlarmSoundLayout.setOnClickListener(this);

        // The switch only changes the label and the cover. The bean's Enable value changes only
        // when saveView runs.
        mEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mIsenableTextView.setText(getString(b ? R.string.start_using : R.string.forbidden));
                mCover1Layout.setVisibility(b ? View.GONE : View.VISIBLE);
            }
        });

        // Dragging writes the value into the edit box that saveView parses, so the two stay in
        // step. Typing in the box does not move the slider.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mMinSizeEditText.setText("" + i);
                mProgressText.setText("" + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // 数据到达前锁定开关和表单
        mEnableSwitch.setEnabled(false);
        mEnableSwitch.setChecked(false);
        mIsenableTextView.setText(getString(R.string.forbidden));
        mCover1Layout.setVisibility(View.VISIBLE);

        // Starts the read chain. The reply arrives in handleMessage with what 65792.
        getMyParentFragment().getChannelPersonBean();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // A missing body ends the chain here, so linkage and voices are never requested and
            // the enable switch stays disabled.
            case 65792: {
                PersonBean personBean = (PersonBean) msg.obj;
                if (personBean == null || personBean.getData() == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.humanoid_detection_data_acquisition_failed));
                    break;
                }
                mPersonBean = personBean.getData();
                setView();
                getMyParentFragment().getPersonLinkBean();
            }
            break;
            case 65793:
                // 设置成功
                if (mPersonBean != null) {
                    }
                break;
            // As in the first step, a missing body stops the chain before the voice list is
            // requested.
            case 65795: {
                PersonLinkBean linkBean = (PersonLinkBean) msg.obj;
                if (linkBean == null || linkBean.getData() == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    break;
                }
                mLinkConfigParam = linkBean.getData();
                setLinkView();
                // The code passed here is the what that the reply comes back under.
                getMyParentFragment().getAIVoiceConfig(65922);
            }
            break;
            case 65796:
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) msg.obj);
                break;
            case 65859: {
                AudioBean audioBean = (AudioBean) msg.obj;
                if (audioBean != null && audioBean.getData() != null) {
                    // The output volume is shown in parentheses and on the alarm volume slider. A
                    // reply without data leaves both unchanged.
                    int vol = audioBean.getData().getAudioOutVol();
                    mAlarmTextView.setText("(" + vol + ")");
                    mAlarmSeekBar.setProgress(vol);
                }
            }
            break;
            case 65922:
                // An arg1 of zero means success. Any other value treats obj as a message string
                // and shows it. A success with a non-zero result code is ignored.
                if (msg.arg1 == 0) {
                    VoiceConfigBean voiceConfigBean = (VoiceConfigBean) msg.obj;
                    if (voiceConfigBean != null && voiceConfigBean.getResultCode() == 0) {
                        setVoiceList(voiceConfigBean.getResList());
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) msg.obj);
                }
                break;
        }
        // Returns false for every code, including the ones handled here.
        return false;
    }

    /**
     * Parses a JSON array of objects with Id and Name. Id 8 always gets the local custom-voice
     * title, and other entries with an empty Name are dropped. For example,
     * [{"Id":1,"Name":"A"},{"Id":2,"Name":""},{"Id":8,"Name":""}] gives beans 1 and 8. Because
     * mList is cleared before the loop, a parse error partway through, such as a missing Id,
     * leaves a partial list and only prints the exception.
     */
    private void setVoiceList(String voiceString) {
        if (TextUtils.isEmpty(voiceString)) return;
        try {
            JSONArray volumeArray = new JSONArray(voiceString);
            mList.clear();
            for (int i = 0; i < volumeArray.length(); i++) {
                JSONObject volumeObject = volumeArray.getJSONObject(i);
                int id = volumeObject.getInt("Id");
                AlarmVoiceBean bean = new AlarmVoiceBean();
                if (id == 8) {
                    bean.setTitle(getString(R.string.voice_string23));
                } else {
                    bean.setTitle(volumeObject.getString("Name"));
                    if (TextUtils.isEmpty(bean.getTitle())) continue;
                }
                bean.setAudioNo(id);
                mList.add(bean);
            }
            // Shows the title whose number matches mCurAudioNo. If none matches, the label keeps
            // its earlier text.
            for (AlarmVoiceBean bean : mList) {
                if (bean.getAudioNo() == mCurAudioNo) {
                    mAlarmSoundTextView.setText(bean.getTitle());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setView() {
        if (mPersonBean == null) return;
        mEnableSwitch.setEnabled(true);
        mEnableSwitch.setChecked(mPersonBean.getEnable() == 1);
        mIsenableTextView.setText(getString(mPersonBean.getEnable() == 1 ? R.string.start_using : R.string.forbidden));
        mCover1Layout.setVisibility(mPersonBean.getEnable() == 1 ? View.GONE : View.VISIBLE);
        int minsize = mPersonBean.getMinSize();
        // The slider is capped at 300. Its listener writes the capped value into both text fields,
        // so the next two lines run afterwards to show the raw value. For example, MinSize 450
        // puts the slider at 300 but both texts show 450.
        mSeekBar.setProgress(Math.min(minsize, 300));
        mMinSizeEditText.setText("" + minsize);
        mProgressText.setText("" + minsize);
    }

    private void setLinkView() {
        PersonLinkBean.DataBean info = mLinkConfigParam;
        mAlarmSwitch1.setChecked(info.getEnableAudio() == 1);
        mAlarmSwitch3.setChecked(info.getEnableHandle() == 1);
        // bit 9 of the handle type is the light alarm
        mAlarmSwitchLight4.setChecked((info.getHandleType() >> 9 & 1) == 1);
        mCurAudioNo = info.getAudioNo();

        // AlarmOut is a bitmask in which bit i means output i+1. With 5 (binary 101) and aoNum 2,
        // output 1 is checked and output 2 is not, and bit 2 is dropped because only aoNum entries
        // are built. aoNum falls back to 2 when the parent has no property data.
        int alarmOut = info.getAlarmOut();
        int aoNum = 2;
        if (getMyParentFragment().getDevicePropertyBean() != null) {
            aoNum = getMyParentFragment().getDevicePropertyBean().getAONum();
        }
        mLists.clear();
        for (int i = 0; i < aoNum; i++) {
            ChannelCheck channelCheck = new ChannelCheck();
            channelCheck.setChannel(i + 1);
            channelCheck.setFlag((alarmOut >> i & 1) == 1);
            mLists.add(channelCheck);
        }
        // A new adapter is made on every linkage load, so the grid always reads the freshly
        // rebuilt mLists.
        mMyAdapter = new MyAdapter(AApplication.getInstance());
        mAlarmGridView.setAdapter(mMyAdapter);
        // The grid is shown only when the mask is non-zero, which includes masks whose only set
        // bits lie beyond aoNum.
        mAlarmLayout4.setVisibility(alarmOut > 0 ? View.VISIBLE : View.GONE);
        // setChecked before the list is rebuilt would clear the device bits, so the listener is
        // muted here.
        mAlarmSwitch2.setOnCheckedChangeListener(null);
        mAlarmSwitch2.setChecked(alarmOut > 0);
        // Switching on checks every output and switching off clears them all. Whatever the flags
        // hold, setLink sends 0 while this switch is off.
        mAlarmSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mAlarmLayout4.setVisibility(b ? View.VISIBLE : View.GONE);
                for (int i = 0; i < mLists.size(); i++) {
                    mLists.get(i).setFlag(b);
                }
                mMyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 把界面的值写回 mPersonBean；数据缺失或最小尺寸非法时返回 false。
     */
    public boolean saveView() {
        if (mPersonBean == null) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_string_save_no_data));
            return false;
        }
        // The value is read from the edit box, not the slider, so a typed value outside the
        // slider's range is still checked here.
        String minSizeStr = mMinSizeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(minSizeStr)) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_string_person_min) + getString(R.string.can_not_empty));
            return false;
        }
        if (!Utils.isInteger(minSizeStr)) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.please_input_number));
            return false;
        }
        int minSize = Integer.valueOf(minSizeStr);
        // The range is inclusive: "29" is rejected and "30" and "300" are accepted.
        if (minSize < 30 || minSize > 300) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.please_input_number_from_30_to_300));
            return false;
        }
        // The bean is changed only after every check passes, so a rejected save leaves it as it
        // was.
        mPersonBean.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        mPersonBean.setMinSize(minSize);
        return true;
    }

    public void setLink() {
        if (mLinkConfigParam == null) {
            return;
        }
        // Bit 9 (0x200, which is 512) is cleared and then set again only if the light switch is
        // on. Other HandleType bits are kept, so 0x201 with the light off becomes 0x001.
        int handleType = mLinkConfigParam.getHandleType() & ~0x200;
        mLinkConfigParam.setHandleType(mAlarmSwitchLight4.isChecked() ? handleType | 0x200 : handleType);
        mLinkConfigParam.setEnableAudio(mAlarmSwitch1.isChecked() ? 1 : 0);
        mLinkConfigParam.setEnableHandle(mAlarmSwitch3.isChecked() ? 1 : 0);
        mLinkConfigParam.setAudioNo(mCurAudioNo);
        // Rebuilds the mask from the output flags: true, false, true gives 1|4 = 5. It stays 0
        // while the outputs switch is off.
        int alarmOut = 0;
        if (mAlarmSwitch2.isChecked()) {
            for (int i = 0; i < mLists.size(); i++) {
                if (mLists.get(i).isFlag()) {
                    alarmOut |= 1 << i;
                }
            }
        }
        mLinkConfigParam.setAlarmOut(alarmOut);
        // These two fixed values replace whatever the device reported, on every save.
        mLinkConfigParam.setDetectLinkType(16);
        mLinkConfigParam.setAlarmTimeType(1);
        getMyParentFragment().setPersonLinkBean(mLinkConfigParam);
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.person_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.person_save:
                // Detection data is sent only after validation passes. Linkage is sent right after
                // it, and setLink itself returns without sending if no linkage data was loaded.
                if (!saveView()) {
                    break;
                }
                getMyParentFragment().setPersonBean(mPersonBean);
                setLink();
                break;
            case R.id.person_time:
                // The time page needs linkage data, while the zone and link pages check only for
                // detection data.
                if (mLinkConfigParam == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.current_parameter_cannot_set));
                } else {
                    getMyParentFragment().creatPersonTheirTimeFragment();
                }
                break;
            case R.id.person_zone:
                if (mPersonBean == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.current_parameter_cannot_set));
                } else {
                    getMyParentFragment().creatPersonZoneSettingFragment();
                }
                break;
            case R.id.person_link:
                if (mPersonBean == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.current_parameter_cannot_set));
                } else {
                    getMyParentFragment().creatPersonLinkConfigFragment();
                }
                break;
            // Both section headers toggle their content panel and flip the arrow to match.
            case R.id.person_alarm_ly:
                if (mAlarmAllLayout.getVisibility() == View.VISIBLE) {
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mAlarmAllLayout.setVisibility(View.VISIBLE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                }
                break;
            case R.id.person_simi_ly:
                if (mSimiLayout1.getVisibility() == View.VISIBLE) {
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mSimiLayout1.setVisibility(View.VISIBLE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                }
                break;
            case R.id.person_alarm_sound_ly: {
                ArrayList<String> lists = new ArrayList<>();
                // selPos stays -1 when no voice matches mCurAudioNo. The dialog gets that position
                // together with the titles in mList order.
                int selPos = -1;
                for (int i = 0; i < mList.size(); i++) {
                    lists.add(mList.get(i).getTitle());
                    if (mList.get(i).getAudioNo() == mCurAudioNo) selPos = i;
                }
                mStandardTypeSelectionFragment = new StandardTypeSelectionFragment();
                mStandardTypeSelectionFragment.initData(view.getId(), getString(R.string.voice_string21), "", lists, selPos, this);
                addFragment(mStandardTypeSelectionFragment, R.id.fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
            }
            break;
        }
    }

    @Override
    public void typeSelectResult(int type, int position, String content) {
        // Positions outside mList, such as -1, are ignored, so the current selection is kept.
        if (position < 0 || position >= mList.size()) return;
        AlarmVoiceBean bean = mList.get(position);
        mAlarmSoundTextView.setText(bean.getTitle());
        mCurAudioNo = bean.getAudioNo();
        // 8 为自定义语音，打开录音页
        if (bean.getAudioNo() == 8) {
            // The record page is opened 100 ms later through a Handler on the calling thread's
            // looper, not inside this callback.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getMyParentFragment().creatVoiceRecordFragment();
                }
            }, 100);
        }
    }

    @Override
    public boolean onBackPressed() {
        // An overlay in container fl, such as the voice selection dialog, is closed first, and
        // returning true consumes the back press.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment((com.ixvanor.seeeasyf.ui.fragment2.BaseFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // mPersonBean is static, so it would outlive this view if not cleared here, and other
        // pages reading it would see values from a closed page.
        mPersonBean = null;
        super.onDestroyView();
    }

    /**
     * Each getView call inflates a new row and ignores convertView. Each checkbox writes straight
     * into its ChannelCheck in mLists, which setLink later reads. The label is the
     * ai_config_string7 text followed by the 1-based output number.
     */
    public class MyAdapter extends BaseAdapter {
        LayoutInflater mLayoutInflater;

        public MyAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public Object getItem(int position) {
            return mLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ChannelCheck channelCheck = mLists.get(position);
            View child = mLayoutInflater.inflate(R.layout.item_push_set, parent, false);
            TextView text = (TextView) child.findViewById(R.id.item_push_set_tv);
            CheckBox checkBox = (CheckBox) child.findViewById(R.id.item_push_set_cb);
            text.setText(getString(R.string.ai_config_string7) + channelCheck.getChannel());
            // The checked state is applied before the listener is attached, so the listener reacts
            // only to the user's changes.
            checkBox.setChecked(channelCheck.isFlag());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                    channelCheck.setFlag(flag);
                }
            });
            return child;
        }
    }
}
