/*
 * Edits a device's electric-bike detection settings and the alarm actions linked to them, reaching
 * the device only through the parent fragment. Loading runs as a chain: init() asks the parent for
 * the detection params, the 65799 reply fills the screen and asks for the link config, and the
 * 65801 reply fills the alarm controls and asks for the voice list (65922). Each loaded bean is
 * copied as a baseline. On save, saveView() folds the selected region's checkbox into its object
 * type, then save() and setLink() send only the beans that differ from their baselines. Replies
 * 65800 and 65808 retake those baselines, and 65859 feeds the alarm volume bar.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import butterknife.BindView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.model.AudioBean;
import com.ml.yunmonitord.model.ChannelCheck;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.model.VoiceConfigBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.GridView4NoScroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SelectResult so the shared chooser reports picks back through typeSelectResult(); the
 * view id passed when the chooser opens tells region picks from alarm sound picks.
 */
public class AIEbikeSetFragment extends BaseFragment<DeviceSetNewForAIFragment> implements View.OnClickListener, UniversalTypeChooseFragment.SelectResult {
    public static final String TAG = "AIEbikeSetFragment";
    @BindView(R.id.ebike_back)
    ImageView mBackView;
    @BindView(R.id.ebike_save)
    TextView mSaveTextView;
    @BindView(R.id.ebike_time)
    LinearLayout mTimeLayout;
    @BindView(R.id.ebike_zone)
    LinearLayout mZoneLayout;
    @BindView(R.id.ebike_link)
    LinearLayout mLinkLayout;
    @BindView(R.id.ebike_detect)
    LinearLayout mDetectLayout;
    @BindView(R.id.ebike_targettype)
    LinearLayout mTargetLayout;
    @BindView(R.id.ebike_et1)
    EditText mTargetthanEditText;
    @BindView(R.id.ebike_sw1)
    Switch mEnableSwitch;
    @BindView(R.id.ebike_enabletv1)
    TextView mIsenableTextView;
    @BindView(R.id.ebike_cb1)
    CheckBox mCheckBox1;
    @BindView(R.id.ebike_cb2)
    CheckBox mCheckBox2;
    @BindView(R.id.ebike_cb3)
    CheckBox mCheckBox3;
    @BindView(R.id.ebike_cb4)
    CheckBox mCheckBox4;
    @BindView(R.id.ebike_targettype_cb1)
    CheckBox mZoneTypeCheckBox1;
    @BindView(R.id.ebike_targettype_cb2)
    CheckBox mZoneTypeCheckBox2;
    @BindView(R.id.ebike_sb)
    SeekBar mSeekBar;
    @BindView(R.id.ebike_progress)
    TextView mProgressText;
    @BindView(R.id.ebike_cover1)
    View mCover1Layout;
    @BindView(R.id.ebike_alarm_ly)
    LinearLayout mAlarmLayout;
    @BindView(R.id.ebike_alarm_iv)
    ImageView mAlarmImageView;
    @BindView(R.id.ebike_alarm_all_ly)
    LinearLayout mAlarmAllLayout;
    @BindView(R.id.ebike_alarm_ly1)
    LinearLayout mAlarmLayout1;
    @BindView(R.id.ebike_alarm_ly2)
    LinearLayout mAlarmLayout2;
    @BindView(R.id.ebike_alarm_ly3)
    LinearLayout mAlarmLayout3;
    @BindView(R.id.ebike_alarm_ly4)
    LinearLayout mAlarmLayout4;
    @BindView(R.id.ebike_alarm_ly5)
    LinearLayout mAlarmLayout5;
    @BindView(R.id.ebike_alarm_ly6)
    LinearLayout mAlarmLayout6;
    @BindView(R.id.ebike_alarm_tv)
    TextView mAlarmTextView;
    @BindView(R.id.ebike_alarm_sw1)
    Switch mAlarmSwitch1;
    @BindView(R.id.ebike_alarm_sw2)
    Switch mAlarmSwitch2;
    @BindView(R.id.ebike_alarm_sw3)
    Switch mAlarmSwitch3;
    @BindView(R.id.ebike_alarm_sw4)
    Switch mAlarmSwitchLight4;
    @BindView(R.id.ebike_alarm_sb)
    SeekBar mAlarmSeekBar;
    @BindView(R.id.ebike_alarm_gv)
    GridView4NoScroll mAlarmGridView;

    @BindView(R.id.ebike_simi_ly)
    LinearLayout mSimiLayout;
    @BindView(R.id.ebike_simi_iv)
    ImageView mSimiImageView;
    @BindView(R.id.ebike_simi_bar_ly)
    LinearLayout mSimiLayout1;
    @BindView(R.id.ebike_detect_tv)
    TextView mDetectTextView;
    @BindView(R.id.ebike_alarm_sound_tv)
    TextView mAlarmSoundTextView;
    @BindView(R.id.ebike_alarm_sound_ly)
    LinearLayout mAlarmSoundLayout;

    @BindView(R.id.ebike_zone_ly)
    LinearLayout mZoneTypeLayout;
    @BindView(R.id.ebike_zone_iv)
    ImageView mZoneTypeImageViewAll;
    @BindView(R.id.ebike_targettype_iv)
    ImageView mZoneTypeImageView;
    @BindView(R.id.ebike_zone_tv)
    TextView mZoneTypeTextView;
    @BindView(R.id.ebike_targettype_ly)
    LinearLayout mZoneTypeLayoutAll;

    MyAdapter mMyAdapter;
    private UniversalTypeChooseFragment mChannelEncodeSetDialogFragment;
    /**
     * Static so getPointMap() and getScaleMap() can read the loaded regions without an instance.
     * It holds whatever the latest load or setEbikeParam() call left, and saveView() and save()
     * edit it in place.
     */
    public static EbikeParam.DataBean mEbikeParam;
    /**
     * Baseline taken at load and again after a successful store; save() compares the bean it
     * builds against it to decide whether anything needs sending.
     */
    EbikeParam.DataBean copyEbikeParam = null;
    Gson gson = new Gson();
    /**
     * Number of selectable regions, taken from SupportRegionNum; it stays 0 when the params omit
     * it, which gives an empty region list.
     */
    int mMaxRegionNum = 0;
    /**
     * Labels for the region chooser, each built as a string resource followed by a 1-based number;
     * the number is read back out of the label with Utils.getNumbers.
     */
    List<String> mRegionNumList = new ArrayList<>();
    /**
     * Working link config that setLink() edits in place; the copy below it is the baseline for the
     * change check.
     */
    PersonLinkBean.DataBean mLinkConfigParam = null;
    PersonLinkBean.DataBean copyLinkConfigParam = null;

    /**
     * Audio number of the chosen alarm sound. It starts at 1, is replaced by the loaded AudioNo
     * and by chooser picks, and setLink() writes it back.
     */
    int mCurAudioNo = 1;
    /**
     * One entry per alarm output, holding its 1-based channel and a checked flag; the grid adapter
     * shows and edits these objects, and setLink() packs them into the AlarmOut bitmask.
     */
    List<ChannelCheck> mLists = new ArrayList<>();
    VoiceDialogFragment mVoiceDialogFragment = null;

    @BindView(R.id.ebike_targettype_ly1)
    LinearLayout mZoneTypeLayout1;//类型操作布局
    @BindView(R.id.ebike_targettype_ly2)
    LinearLayout mZoneTypeLayout2;//下拉框选择布局
    @BindView(R.id.ebike_targettype_ly3)
    LinearLayout mZoneTypeLayout3;
    @BindView(R.id.ebike_zone_down_ly)
    LinearLayout mZoneTypeDownLayout;

    /**
     * Replaces the static working params and takes a fresh baseline copy of them, so only later
     * edits count as differences; passing the current bean again just resets the baseline.
     */
    public void setEbikeParam(EbikeParam.DataBean mEbikeParam) {
        AIEbikeSetFragment.mEbikeParam = mEbikeParam;
        copyEbikeParam = DataPropertyComparUtil.copyData(mEbikeParam, EbikeParam.DataBean.class);
    }

    /**
     * Same pairing for the link config: the working bean plus a baseline copy that setLink()
     * compares against.
     */
    public void setLinkConfigParam(PersonLinkBean.DataBean mLinkConfigParam) {
        this.mLinkConfigParam = mLinkConfigParam;
        this.copyLinkConfigParam = DataPropertyComparUtil.copyData(mLinkConfigParam, PersonLinkBean.DataBean.class);
    }

    /**
     * Routes the parent's replies by message code. Unknown codes fall through, and the method
     * returns false in every case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Detection params arrived. They become the working bean and the baseline, then the
            // enable and similarity controls are filled and region 1's target type is shown. Only
            // after that is the link config requested, so the two loads run one after the other.
            case 65799:
                if (msg.obj != null) {
                    EbikeParam resultBean = (EbikeParam) msg.obj;
                    if (resultBean != null && resultBean.getData() != null) {
                        setEbikeParam(((EbikeParam) msg.obj).getData());
                        initdata();
                        setView(1);
                        getMyParentFragment().getAIEbikeLinkBean();
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                    Log.e("wy", "mEbikeParam==" + (new Gson()).toJson(mEbikeParam));
                }
                break;
            // Detection store result. On arg1 0 the baseline is retaken, so pressing save again
            // with no edits reports no change; on failure the old baseline stays, so the same
            // edits still count as changes.
            case 65800:
                if (msg.arg1 == 0) {
                    setEbikeParam(mEbikeParam);
                }
                break;
            // Link config arrived. It drives the sound, alarm output and light switches, rebuilds
            // the output list, and ends by requesting the voice list.
            case 65801:
                Log.e("wy", "GET_EBIKE_LINK_CONFIG=set=" + new Gson().toJson(msg.obj));
                if (msg.obj != null) {
                    PersonLinkBean resultBean = (PersonLinkBean) msg.obj;
                    if (resultBean != null && resultBean.getData() != null) {
                        setLinkConfigParam(((PersonLinkBean) msg.obj).getData());
                        // EnableAudio of 1 checks both the panel checkbox and the sound switch;
                        // setLink() reads only the switch.
                        if(mLinkConfigParam.getEnableAudio()==1){
                            mCheckBox3.setChecked(true);
                            mAlarmSwitch3.setChecked(true);
                        }else{
                            mCheckBox3.setChecked(false);
                            mAlarmSwitch3.setChecked(false);
                        }
                        // Bit i of AlarmOut marks output i+1. For example, AlarmOut 5 on a device
                        // with two outputs gives channel 1 checked and channel 2 unchecked; bit 2
                        // gets no entry because only aoNum channels are built.
                        int alarmOut=mLinkConfigParam.getAlarmOut();
                        if(alarmOut>0){
                            mAlarmSwitch2.setChecked(true);
                        }else{
                            mAlarmSwitch2.setChecked(false);
                        }
                        // A negative AlarmOut skips the rebuild and keeps the four unchecked
                        // channels made by init2().
                        if(alarmOut>=0) {
                            mLists.clear();
                            int aoNum = 2;
                            // Falls back to two outputs when the device reports no property bean.
                            if (getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null) {
                                aoNum = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getAONum();
                            }
                            for(int i=0;i<aoNum;i++){
                                ChannelCheck audioAlarmConfig = new ChannelCheck();
                                boolean flag = false;
                                if (((alarmOut >> (i))& 1) == 1) {
                                    flag = true;
                                } else {
                                    flag = false;
                                }
                                audioAlarmConfig.setChannel(i + 1);
                                audioAlarmConfig.setFlag(flag);
                                mLists.add(audioAlarmConfig);
                            }
                        }
                        if(mAlarmSwitch3.isChecked()){
                            mAlarmLayout2.setVisibility(View.GONE);
                        }else{
                            mAlarmLayout2.setVisibility(View.GONE);
                        }
                        if(mAlarmSwitch2.isChecked()){
                            mAlarmLayout4.setVisibility(View.VISIBLE);
                        }else{
                            mAlarmLayout4.setVisibility(View.GONE);
                        }
                        // The adapter reads mLists directly, so it is created only after the list
                        // has been rebuilt.
                        mMyAdapter = new MyAdapter(MyApplication.getInstance());
                        mAlarmGridView.setAdapter(mMyAdapter);
                        mAlarmSwitch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if(b){
                                    mAlarmLayout2.setVisibility(View.GONE);
                                }else{
                                    mAlarmLayout2.setVisibility(View.GONE);
                                }
                            }
                        });
                        // Turning the output switch on or off checks or clears every channel at
                        // once, and shows or hides the channel grid.
                        mAlarmSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    mAlarmLayout4.setVisibility(View.VISIBLE);
                                    for(int i=0;i<mLists.size();i++){
                                        mLists.get(i).setFlag(true);
                                    }
                                } else {
                                    mAlarmLayout4.setVisibility(View.GONE);
                                    for(int j=0;j<mLists.size();j++){
                                        mLists.get(j).setFlag(false);
                                    }
                                }
                            }
                        });
                        // Bit 9 of HandleType drives the light switch; setLink() rewrites that
                        // same bit.
                        int soundOff=(mLinkConfigParam.getHandleType() >> 9) & 1;
                        if(soundOff==1){
                            mAlarmSwitchLight4.setChecked(true);
                        }else{
                            mAlarmSwitchLight4.setChecked(false);
                        }
                        // Set before the voice list request so that the 65922 reply can show this
                        // sound's title.
                        mCurAudioNo=mLinkConfigParam.getAudioNo();
                        getMyParentFragment().getAIVoiceConfig(65922);
                    }else{
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                }
                break;
            // Link store result; the reply text in obj is shown after a fixed prefix whatever arg1
            // says.
            case 65808:
                    String errorString = (String) msg.obj;
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.ai_config_string1) + errorString);
                    // Only a successful link store makes the working bean the new baseline, so
                    // edits the device rejected are sent again on the next save.
                    if (msg.arg1 == 0) {
                        setLinkConfigParam(mLinkConfigParam);
                    }
                break;
            // Audio settings arrived. The volume label and bar start at AudioOutVol, the label
            // follows the bar while it moves, and the new value goes into the received bean only
            // when the drag ends. With no data, back is pressed on the activity.
            case 65859:
                if (msg.obj != null) {
                    AudioBean audioBean = (AudioBean) msg.obj;
                    if (audioBean != null && audioBean.getData() != null) {
                        AudioBean.DataBean dataBean = audioBean.getData();
                        int audioOutVol = dataBean.getAudioOutVol();
                        mAlarmTextView.setText("(" + audioOutVol + ")");
                        mAlarmSeekBar.setProgress(audioOutVol);
                        mAlarmSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                mAlarmTextView.setText("(" + progress + ")");
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                dataBean.setAudioOutVol(seekBar.getProgress());
                            }
                        });
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                        mActivity.onBackPressed();
                    }
                    Log.e("wy", "audioBean==" + (new Gson()).toJson(audioBean));
                }
                break;
            // Voice list reply: arg1 of 0 means success, and any other value carries an error text
            // in obj.
            case 65922:
                if (msg.arg1 == 0) {
                    VoiceConfigBean voiceBean = (VoiceConfigBean) msg.obj;
                    if (voiceBean != null && voiceBean.getResultCode() == 0) {
                        String resList = voiceBean.getResList();
                        if (!TextUtils.isEmpty(resList)) {
                            try {
                                // ResList is a JSON array of objects with Id and Name. Entries
                                // with an empty Name are dropped, except Id 8, which always stays
                                // and takes a local title because picking it opens recording.
                                JSONArray jsonArray = new JSONArray(resList);
                                mList.clear();
                                for (int k = 0; k < jsonArray.length(); k++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(k);
                                    int id = jsonObject.getInt("Id");
                                    AlarmVoiceBean alarmVoiceBean = new AlarmVoiceBean();
                                    if (id != 8) {
                                        alarmVoiceBean.setTitle(jsonObject.getString("Name"));
                                        alarmVoiceBean.setAudioNo(id);
                                        if (!TextUtils.isEmpty(alarmVoiceBean.getTitle())) {
                                            mList.add(alarmVoiceBean);
                                        }
                                    } else {
                                        alarmVoiceBean.setTitle(getString(R.string.voice_string23));
                                        alarmVoiceBean.setAudioNo(8);
                                        mList.add(alarmVoiceBean);
                                    }
                                }
                                // The current sound's title is found by position mCurAudioNo - 1,
                                // so audio number 3 shows the third entry; a number past the end
                                // of the list leaves the label alone. Parse failures are only
                                // printed.
                                if(mList!=null&&mList.size()>0&&mCurAudioNo<=mList.size()){
                                    mAlarmSoundTextView.setText(mList.get(mCurAudioNo-1).getTitle());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    String error = (String) msg.obj;
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), error);
                }
                break;
            default:
        }
        return false;
    }

    @Override
    public void initCreat() {
        init();
    }

    /**
     * Back first closes a chooser open in the R.id.fl container and consumes the press; otherwise
     * it returns false so the caller handles it.
     */
    @Override
    public boolean onBackPressed() {
        if (getFragment(R.id.fl) instanceof UniversalTypeChooseFragment) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    /**
     * Wires the listeners and default labels, then starts the load chain with getAIEbikeBean();
     * the views are filled later by the replies, not here.
     */
    public void init() {
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mZoneLayout.setOnClickListener(this);
        mLinkLayout.setOnClickListener(this);
        mDetectLayout.setOnClickListener(this);
        mTargetLayout.setOnClickListener(this);
        // Clamps typed similarity to 0-10. Empty or non-integer text is left alone, text starting
        // with 00 becomes 0, and a value above 10, such as 15, becomes 10. Each setText fires this
        // watcher again, and the second pass finds valid text and stops.
        mTargetthanEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }

                if (!Utils.isInteger(s.toString())) {
                    return;
                }

                if (s.toString().startsWith("00")) {
                    mTargetthanEditText.setText("0");
                }

                if (Integer.valueOf(s.toString()) > 10) {
                    mTargetthanEditText.setText("10");
                }
            }

        });
        // When detection is disabled, a cover view is shown over the settings. Giving it a click
        // listener, even null, makes it clickable, so it takes the taps meant for the controls
        // beneath it.
        mEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                } else {
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    mCover1Layout.setOnClickListener(null);
                }
            }
        });
        // The bar drives the edit field and the label; typing in the field does not move the bar.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTargetthanEditText.setText(progress + "");
                mProgressText.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // init2() sets the default region labels and the output list before the load request goes
        // out.
        init2();
        getMyParentFragment().getAIEbikeBean();
    }

    /**
     * Copies the loaded params into the enable switch, the similarity controls and the region
     * list; a null Enable or Similarity leaves that control as it was. It runs before setView(1)
     * in the 65799 reply.
     */
    public void initdata() {
        if (mEbikeParam == null) {
            return;
        } else {
            if (mEbikeParam.getEnable() != null) {
                if (mEbikeParam.getEnable() == 1) {
                    mEnableSwitch.setChecked(true);
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                } else {
                    mEnableSwitch.setChecked(false);
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    mCover1Layout.setOnClickListener(null);
                }
            }
            if (mEbikeParam.getSimilarity() != null) {
                mTargetthanEditText.setText(mEbikeParam.getSimilarity() + "");
                mProgressText.setText(mEbikeParam.getSimilarity() + "");
                int similarity = mEbikeParam.getSimilarity();
                // The bar stops at 10, while the label shows the raw value. For example, 12 shows
                // "12" on a full bar, and the edit field's watcher turns it into the "10" that
                // save() sends.
                if (similarity > 10) {
                    mSeekBar.setProgress(10);
                } else {
                    mSeekBar.setProgress(similarity);
                }
            }
            if (mEbikeParam.getSupportRegionNum() != null) {
                mMaxRegionNum = mEbikeParam.getSupportRegionNum();
            }
            // The region list is rebuilt on every load, so a repeat load does not duplicate
            // labels.
            mRegionNumList.clear();
            for (int i = 0; i < mMaxRegionNum; i++) {
                mRegionNumList.add(getString(R.string.ai_config_string6) + (i + 1));
            }
        }
    }

    /**
     * num is the 1-based region number and is turned into an index; a region past the list, or
     * missing params, leaves the checkboxes as they are. The panel checkbox and the zone-type
     * checkbox both take the region's bit, so they agree after a load or a region switch.
     */
    public void setView(int num) {
        if (mEbikeParam == null) {
            return;
        }
        if (mEbikeParam.getDetectParam() == null) {
            return;
        }
        List<EbikeParam.DataBean.DetectParamBean> detectParam = mEbikeParam.getDetectParam();
        if (detectParam == null || detectParam.size() == 0) {
            return;
        } else {
            num--;
            // The test repeats once per region but reads only the selected one. For example, an
            // ObjectType of 0x6A1 shifted right by 9 is 3, whose low bit is 1, so both boxes are
            // checked; 0x4A1 gives 2 and clears them.
            if (num < detectParam.size()) {
                for (int i = 0; i < detectParam.size(); i++) {
                    // bit 9 of the object type drives both target type checkboxes
                    if (((detectParam.get(num).getObjectType() >> 8 >> 1) & 1) == 1) {
                        mCheckBox1.setChecked(true);
                        mZoneTypeCheckBox1.setChecked(true);
                    } else {
                        mCheckBox1.setChecked(false);
                        mZoneTypeCheckBox1.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Builds each region's outline as fractions of the frame, keyed by 1-based region number.
     * Point 0 of CounterPoint is skipped, and each later x is divided by 704 and y by 576, so
     * (352, 288) becomes (0.5, 0.5). Point 1 is appended again at the end to close the shape.
     * Regions with fewer than two points are left out, so keys can have gaps.
     */
    public static Map<Integer, List<PointParam>> getPointMap() {
        Map<Integer, List<PointParam>> map = new HashMap<>();
        if (mEbikeParam == null) {
            return map;
        }
        if (mEbikeParam.getDetectParam() == null) {
            return map;
        }
        List<EbikeParam.DataBean.DetectParamBean> detectParam = mEbikeParam.getDetectParam();
        if (detectParam == null || detectParam.size() == 0) {
            return map;
        } else {
            for (int i = 0; i < detectParam.size(); i++) {
                List<List<Integer>> counterPoint = detectParam.get(i).getCounterPoint();
                if (counterPoint == null || counterPoint.size() <= 1) {
                    continue;
                }
                List<PointParam> paramList = new ArrayList<>();
                for (int j = 1; j < counterPoint.size(); j++) {
                    PointParam pointParam = new PointParam(counterPoint.get(j).get(0) / 704.0f, counterPoint.get(j).get(1) / 576.0f);
                    paramList.add(pointParam);
                }
                PointParam pointParam = new PointParam(counterPoint.get(1).get(0) / 704.0f, counterPoint.get(1).get(1) / 576.0f);
                paramList.add(pointParam);
                map.put(i + 1, paramList);
            }
            return map;
        }
    }

    /**
     * Maps each 1-based region number to its Scale; regions without a Scale get no key, and
     * missing params give an empty map.
     */
    public static Map<Integer, Integer> getScaleMap() {
        Map<Integer, Integer> map = new HashMap<>();
        if (mEbikeParam == null) {
            return map;
        }
        if (mEbikeParam.getDetectParam() == null) {
            return map;
        }
        List<EbikeParam.DataBean.DetectParamBean> detectParam = mEbikeParam.getDetectParam();
        if (detectParam == null || detectParam.size() == 0) {
            return map;
        } else {
            for (int i = 0; i < detectParam.size(); i++) {
                if (detectParam.get(i).getScale() != null)
                    map.put(i + 1, detectParam.get(i).getScale());
            }
            return map;
        }
    }

    /**
     * num is the 1-based region number. A number beyond the region list is ignored, as in setView().
     */
    public void saveView(int num) {
        if (mEbikeParam == null) {
            return;
        }
        if (mEbikeParam.getDetectParam() == null) {
            return;
        }
        num--;
        if (num >= mEbikeParam.getDetectParam().size()) {
            return;
        }
        EbikeParam.DataBean.DetectParamBean detectParamBean = mEbikeParam.getDetectParam().get(num);
        // Keeps only the low byte of ObjectType and puts 6 (bits 9 and 10) or 4 (bit 10 only) in
        // the byte above, chosen by the zone-type checkbox. For example, 0x2A1 with the box
        // checked becomes 0x6A1, which setView() reads back as checked; any other high bits are
        // dropped.
        int objectType = detectParamBean.getObjectType() & 0xff;
        objectType = objectType | ((mZoneTypeCheckBox1.isChecked() ? 6 : 4) << 8);
        detectParamBean.setObjectType(objectType);
    }

    /**
     * Sends the detection params if they differ from the baseline. It returns -1 only when nothing
     * changed. Missing params or a similarity above 10 each show a toast and return 0, which keeps
     * onClick from adding its no-change toast.
     */
    public int save() {
        if (mEbikeParam == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
            return 0;
        }
        String trim = mTargetthanEditText.getText().toString().trim();
        // Empty or non-numeric text counts as a similarity of 0.
        int s = (TextUtils.isEmpty(trim)||!Utils.isInteger(trim)) ? 0 : Integer.valueOf(trim);
        if (s > 10) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.string_ebike4));
            return 0;
        }
        // A fresh bean carries the edited enable flag and similarity; its other fields, including
        // the regions saveView() just edited, come from the working params.
        EbikeParam.DataBean dataBean = new EbikeParam.DataBean();
        dataBean.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        dataBean.setDetectIntervalMSec(mEbikeParam.getDetectIntervalMSec());
        dataBean.setSimilarity(s);
        dataBean.setSupportPointNum(mEbikeParam.getSupportPointNum());
        dataBean.setSupportRegionNum(mEbikeParam.getSupportRegionNum());
        dataBean.setDetectParam(mEbikeParam.getDetectParam());

        // A true result from the comparison is treated as a change and sends the bean through the
        // parent; false is reported as -1.
        boolean moreConsistent = DataPropertyComparUtil.moreConsistent(dataBean, copyEbikeParam);
        if (moreConsistent) {
            gson.toJson(dataBean);
            // The working bean takes the sent values, so 65800 copies them as the new baseline.
            mEbikeParam.setEnable(dataBean.getEnable());
            mEbikeParam.setSimilarity(s);
            getMyParentFragment().setAIEbikeBean(dataBean);
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Handles each wired view by id; clicks on wired layouts that have no case here do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The alarm, similarity and zone-type panels act as an accordion: opening one
            // collapses the other two and resets their arrows.
            case R.id.ebike_alarm_ly:
                if (mAlarmAllLayout.getVisibility() == View.VISIBLE) {
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mAlarmAllLayout.setVisibility(View.VISIBLE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    mZoneTypeLayoutAll.setVisibility(View.GONE);
                    mZoneTypeImageViewAll.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;
            // Offers the loaded voice titles in list order, with the entry that matches the
            // current label preselected.
            case R.id.ebike_alarm_sound_ly:
                List<String> list = new ArrayList<>();
                for (AlarmVoiceBean alarmVoiceBean : mList) {
                    list.add(alarmVoiceBean.getTitle());
                }
                chooseChannelFragment(v.getId(),mAlarmSoundTextView.getText().toString(), getString(R.string.voice_string21), list);
                break;
            case R.id.ebike_back:
                // When flagLeftClick() returns true the click is taken as handled; otherwise back
                // goes to the activity.
                if (flagLeftClick()) {

                } else {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.ebike_detect:
                // Stores the current region's checkbox into its ObjectType before the chooser
                // opens, because picking a region reloads the boxes from the new region through
                // setView().
                saveView(Integer.valueOf(Utils.getNumbers(mDetectTextView.getText().toString())));
                //弹出类型选择
                chooseChannelFragment(v.getId(),mDetectTextView.getText().toString(), getString(R.string.smart_string_nondetectionzone), mRegionNumList);
                break;
            case R.id.ebike_save:
                // The region's checkbox is folded in first, then both beans are checked. Each is
                // sent on its own, and the no-change toast appears only when both return -1.
                saveView(Integer.valueOf(Utils.getNumbers(mDetectTextView.getText().toString())));
                int saveEbike = save();
                int saveLink = setLink();
                if (saveLink == -1 && saveEbike == -1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
                }
                break;
            case R.id.ebike_simi_ly:
                if (mSimiLayout1.getVisibility() == View.VISIBLE) {
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mSimiLayout1.setVisibility(View.VISIBLE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    mZoneTypeLayoutAll.setVisibility(View.GONE);
                    mZoneTypeImageViewAll.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;
            case R.id.ebike_zone_ly:
                if (mZoneTypeLayoutAll.getVisibility() == View.VISIBLE) {
                    mZoneTypeLayoutAll.setVisibility(View.GONE);
                    mZoneTypeImageViewAll.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mZoneTypeLayoutAll.setVisibility(View.VISIBLE);
                    mZoneTypeImageViewAll.setBackgroundResource(R.mipmap.arrow_up_gray);
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;
            // Zone drawing needs loaded params; without them a toast is shown and nothing opens.
            case R.id.ebike_zone:
                if (mEbikeParam == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                getMyParentFragment().creatEbikeZoneSettingFragment();
                break;
            case R.id.ebike_targettype_ly3:
                if (mEbikeParam == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                getMyParentFragment().creatEbikeZoneSettingFragment();
                break;
            case R.id.ebike_time:
                getMyParentFragment().creatEbikeTheirTimeFragment();
                break;
            // Toggles the drop-down under the target-type row.
            case R.id.ebike_targettype_ly1:
                if (mZoneTypeLayout2.getVisibility() == View.VISIBLE) {
                    mZoneTypeLayout2.setVisibility(View.GONE);
                    mZoneTypeImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mZoneTypeLayout2.setVisibility(View.VISIBLE);
                    mZoneTypeImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                }
                break;
            case R.id.ebike_zone_down_ly:
                // Same flow as the detect row, started from the zone-type drop-down; both rows
                // share the region labels.
                saveView(Integer.valueOf(Utils.getNumbers(mDetectTextView.getText().toString())));
                //弹出类型选择
                chooseChannelFragment(v.getId(),mZoneTypeTextView.getText().toString(), getString(R.string.smart_string_nondetectionzone), mRegionNumList);
                break;
            default:
                break;
        }

    }

    /**
     * Opens the shared chooser in R.id.fl, reusing one instance, and ignores the call if the
     * chooser is already added. The preselected position is the first list entry equal to
     * defaultName, or -1 when none matches. id is handed back through typeSelectResult() so the
     * caller can be told apart.
     */
    private void chooseChannelFragment(int id,String defaultName, String title, List<String> list) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new UniversalTypeChooseFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {
        } else {
            int choosePosition = -1;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals(defaultName)) {
                        choosePosition = i;
                        break;
                    }
                }
            }
            mChannelEncodeSetDialogFragment.initData(id,title, "", list, choosePosition, this);
            addFragment(mChannelEncodeSetDialogFragment,
                    R.id.fl, "UniversalTypeChooseFragment");
        }
    }

    /**
     * Region picks update both region labels and load that region's boxes. The region number is
     * parsed from the picked label, so labels must keep their trailing number.
     */
    @Override
    public void typeSelectResult(int id,int position, String str) {
        if (id==R.id.ebike_zone_down_ly || id==R.id.ebike_detect) {
            mDetectTextView.setText(str);
            mZoneTypeTextView.setText(str);
            setView(Integer.parseInt(Utils.getNumbers(str)));
        } else if (id==R.id.ebike_alarm_sound_ly) {
            // For sound picks, position indexes mList, which is in chooser order. Picking audio
            // number 8 opens recording 100 ms later on this thread's looper rather than inside the
            // chooser callback. Any exception here, such as one from a bad position, is ignored.
            try{
                AlarmVoiceBean alarmVoiceBean = mList.get(position);
                mAlarmSoundTextView.setText(alarmVoiceBean.getTitle());
                mCurAudioNo=alarmVoiceBean.getAudioNo();
                if(alarmVoiceBean.getAudioNo()==8){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getMyParentFragment().creatVoiceRecordFragment();
                        }
                    },100);
                }
            }catch (Exception e){

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Writes the alarm controls into the working link config and sends it when it differs from the
     * baseline. Returns 0 when sent, or when no config is loaded (after a toast), and -1 when
     * unchanged. The bean is edited in place even when nothing is sent.
     */
    public int setLink() {
        if (mLinkConfigParam == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
            return 0;
        }
        // Packs the checked channels into a bitmask, with channel c setting bit c-1: channels 1
        // and 3 give 1 + 4 = 5.
        int alarmOutInt=0;
        for(int i=0;i<mLists.size();i++){
            int tempChannel = mLists.get(i).getChannel();
            if(mLists.get(i).isFlag()){
                alarmOutInt=alarmOutInt+(1 << (tempChannel - 1));
            }
        }
        // A negative AlarmOut is never overwritten. Otherwise, the switch off forces 0 and the
        // switch on stores the mask.
        if(mAlarmSwitch2.isChecked()) {
            if(mLinkConfigParam.getAlarmOut()>=0){
                mLinkConfigParam.setAlarmOut(alarmOutInt);
            }
        }else{
            if(mLinkConfigParam.getAlarmOut()>=0){
                mLinkConfigParam.setAlarmOut(0);
            }
        }

        // Bit 9 is cleared, then set again only if the light switch is on. For example, 0x203 with
        // the switch off becomes 0x003, and 0x003 with it on becomes 0x203.
        int linkType = mLinkConfigParam.getHandleType();
        if (((linkType >> 9) & 1) == 1) {
            linkType -= 512;
        }
        if (mAlarmSwitchLight4.isChecked()) {
            linkType = linkType | (1 << 9);
        }
        mLinkConfigParam.setHandleType(linkType);
        mLinkConfigParam.setAudioNo(mCurAudioNo);

        mLinkConfigParam.setEnableAudio(mAlarmSwitch3.isChecked()?1:0);
        // DetectLinkType and AlarmTimeType are always sent as 21 and 1.
        mLinkConfigParam.setDetectLinkType(21);
        mLinkConfigParam.setAlarmTimeType(1);

        Log.e("wy","data====aiebikeset==="+new Gson().toJson(mLinkConfigParam));
        boolean moreConsistent = DataPropertyComparUtil.moreConsistent(mLinkConfigParam, copyLinkConfigParam);
        if (moreConsistent) {
            getMyParentFragment().setAIEbikeLinkBean(mLinkConfigParam);
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Wires the panel rows as click targets and sets region 1 as the default in both region
     * labels.
     */
    public void init2() {
        mAlarmLayout.setOnClickListener(this);
        mAlarmAllLayout.setOnClickListener(this);
        mAlarmLayout1.setOnClickListener(this);
        mAlarmLayout2.setOnClickListener(this);
        mAlarmLayout3.setOnClickListener(this);
        mAlarmLayout4.setOnClickListener(this);

        mSimiLayout.setOnClickListener(this);
        mSimiLayout1.setOnClickListener(this);

        mZoneTypeLayout.setOnClickListener(this);
        mZoneTypeDownLayout.setOnClickListener(this);
        mZoneTypeLayoutAll.setOnClickListener(this);
        mZoneTypeLayout1.setOnClickListener(this);
        mZoneTypeLayout2.setOnClickListener(this);
        mZoneTypeLayout3.setOnClickListener(this);
        mAlarmSoundLayout.setOnClickListener(this);
        // The default region labels must match the setView(1) call made when the params arrive.
        mZoneTypeTextView.setText(getString(R.string.ai_config_string6)+"1");
        mDetectTextView.setText(mZoneTypeTextView.getText());
        // Four unchecked channels give setLink() and the grid a list before the link config
        // arrives; the 65801 reply rebuilds it unless AlarmOut is negative.
        mLists.clear();
        for(int i=0;i<4;i++){
            ChannelCheck audioAlarmConfig = new ChannelCheck();
            audioAlarmConfig.setChannel(i+1);
            audioAlarmConfig.setFlag(false);
            mLists.add(audioAlarmConfig);
        }
    }


    /**
     * Shows one row per entry of mLists, each with a channel label and a checkbox; rows edit the
     * same ChannelCheck objects that setLink() reads.
     */
    public class MyAdapter extends BaseAdapter {
        Context mContext = null;
        LayoutInflater mLayoutInflater = null;

        public MyAdapter(Context context) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // 获得某一行的数据
            final ChannelCheck channelCheck = mLists.get(position);
            // A new row is inflated on every call and convertView is not reused, so each row gets
            // its own listener bound to its position.
            convertView = mLayoutInflater.inflate(R.layout.item_push_set, parent, false);
            //new 一个ViewHolder
            final ViewHolder holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.item_push_set_tv);
            holder.cb = (CheckBox) convertView.findViewById(R.id.item_push_set_cb);
            //“标记”下
            convertView.setTag(holder);
            holder.tv.setText(getString(R.string.ai_config_string7) + channelCheck.getChannel());
            holder.cb.setChecked(channelCheck.isFlag());
            // Toggling the box writes the flag straight into the shared entry.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        channelCheck.setFlag(true);
                    } else {
                        channelCheck.setFlag(false);
                    }
                    mLists.set(position, channelCheck);
                }
            });

            //渲染并返回填充后的每一行，以供显示！
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // View holder
        private class ViewHolder {
            TextView tv;
            CheckBox cb;
        }
    }

    /**
     * Builds a new voice dialog on each call, since the field is cleared first, then shows it with
     * the given list unless the check reports it already showing.
     */
    private void chooseVoiceFragment(List<AlarmVoiceBean> list) {
        mVoiceDialogFragment = null;
        if (mVoiceDialogFragment == null) {
            mVoiceDialogFragment = new VoiceDialogFragment<>();
        }
        if (FragmentCheckUtil.dialogFragmentIsShow(mVoiceDialogFragment)) {
        } else {
            mVoiceDialogFragment.initData(list);
            mVoiceDialogFragment.show(getChildManager(), "VoiceDialogFragment");
        }
    }

    /**
     * Voice entries from the 65922 reply, in ResList order; the sound chooser and
     * typeSelectResult() index it by position.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();

    /**
     * Applies a sound picked elsewhere: updates the label and the audio number, and for number 8
     * opens recording at once.
     */
    public void editChange2(AlarmVoiceBean videoData) {
        mAlarmSoundTextView.setText(videoData.getTitle());
        mCurAudioNo=videoData.getAudioNo();
        if(videoData.getAudioNo()==8){
            getMyParentFragment().creatVoiceRecordFragment();
        }
    }

    public void editChange(String name, int id) {

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_layout;
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }
}
