/*
 * Edits the AI human-detection settings of one NVR channel: the detection switch and minimum size,
 * the alarm linkage (audio, alarm outputs, light) and the alarm voice. Data arrives through
 * handleMessage in a chain that each step starts from the parent fragment. getNVRPersonEable
 * replies with 65809, which requests the PersonBean (65792), which requests the link config
 * (65795), which requests the voice list (65922). Per-channel detection data lives in two static
 * maps: a live copy that the widgets write into, and a snapshot used to detect unsaved edits.
 * Saving first validates and copies the widgets into the live entry (saveView), then sends the
 * detection data (save) and the link config (setLink).
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AlarmVoiceBean;
import com.ixvanor.seeeasyf.bean.AudioBean;
import com.ixvanor.seeeasyf.bean.ChannelCheck;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.PersonBean;
import com.ixvanor.seeeasyf.bean.PersonLinkBean;
import com.ixvanor.seeeasyf.bean.ResultBean;
import com.ixvanor.seeeasyf.bean.VoiceConfigBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectionFragment;
import com.ixvanor.seeeasyf.ui.dialog.VoiceDialogFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.GridView4NoScroll;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能：AI 人体检测
 */
public class AIHumanSetNVRFragment extends BaseFragment<DeviceConfigForAIFragment> implements View.OnClickListener,StandardTypeSelectionFragment.SelectResult {
    /**
     * Identifier string for this fragment; nothing in this class reads it.
     */
    public static final String TAG = "AIHumanSetNVRFragment";
    @BindView(R.id.person_nvr_time)
    LinearLayout mTimeLayout;

    @BindView(R.id.person_nvr_link)
    LinearLayout mLinkLayout;

    @BindView(R.id.person_nvr_zone)
    LinearLayout mZoneLayout;

    /**
     * Rebuilt with a new instance each time a link config arrives, so it always reads the mLists
     * filled in for that response.
     */
    MyAdapter mMyAdapter;

    @BindView(R.id.person_nvr_save)
    TextView mSaveTextView;

    @BindView(R.id.person_nvr_back)
    ImageView mBackView;

    @BindView(R.id.person_nvr_cover)
    View mCoverLayout;

    @BindView(R.id.person_nvr_cover1)
    View mCover1Layout;

    @BindView(R.id.person_nvr_ch_ly)
    LinearLayout mCHLayout;

    @BindView(R.id.person_nvr_ch)
    TextView mCHTextView;

    @BindView(R.id.person_nvr_sw1)
    Switch mEnableSwitch;

    @BindView(R.id.person_nvr_enabletv1)
    TextView mIsenableTextView;

    @BindView(R.id.person_nvr_et1)
    EditText mMinSizeEditText;

    @BindView(R.id.person_nvr_sb)
    SeekBar mSeekBar;

    @BindView(R.id.person_nvr_progress)
    TextView mProgressText;

    //报警
    @BindView(R.id.person_nvr_alarm_ly)
    LinearLayout mAlarmLayout;

    @BindView(R.id.person_nvr_alarm_gv)
    GridView4NoScroll mAlarmGridView;

    @BindView(R.id.person_nvr_alarm_all_ly)
    LinearLayout mAlarmAllLayout;

    @BindView(R.id.person_nvr_alarm_iv)
    ImageView mAlarmImageView;


    @BindView(R.id.person_alarm_sound_ly)
    View mPersonAlarmSoundLy;

    @BindView(R.id.person_nvr_simi_bar_ly)
    LinearLayout mSimiLayout1;

    @BindView(R.id.person_nvr_simi_ly)
    LinearLayout mSimiLayout;

    @BindView(R.id.person_nvr_simi_iv)
    ImageView mSimiImageView;

    @BindView(R.id.person_nvr_alarm_ly3)
    LinearLayout mAlarmLayout3;

    @BindView(R.id.person_alarm_sw3)
    Switch mAlarmSwitch1;

    @BindView(R.id.person_alarm_ly5)
    LinearLayout mAlarmLayout1;

    @BindView(R.id.person_nvr_alarm_ly4)
    LinearLayout mAlarmLayout4;

    @BindView(R.id.person_nvr_alarm_sw2)
    Switch mAlarmSwitch2;

    @BindView(R.id.person_alarm_sw4)
    Switch mAlarmSwitchLight4;

    @BindView(R.id.person_alarm_sound_tv)
    TextView mAlarmTextView;

    /**
     * Holds the most recently created voice picker; chooseVoiceFragment replaces it on every call.
     */
    private StandardTypeSelectionFragment mStandardTypeSelectionFragment;

    private StandardTypeSelectionFragment mChannelEncodeSetDialogFragment;
    private VoiceDialogFragment mVoiceDialogFragment;

    /**
     * Live detection data keyed by channel number. saveView writes the widget values into these
     * entries, and save sends them. Being static, it is shared by every instance of this fragment,
     * so init and onDestroyView clear it.
     */
    static ConcurrentHashMap<Integer, PersonBean.DataBean> mPersonMap = new ConcurrentHashMap<>();
    /**
     * Snapshot of each channel as last loaded or saved, kept as a separate object so that edits to
     * mPersonMap do not reach it; isDataChange compares the two.
     */
    static ConcurrentHashMap<Integer, PersonBean.DataBean> mPersonMap4Default = new ConcurrentHashMap<>();

    /**
     * Voice options in the order the device listed them; list positions, not audio numbers, link a
     * picker row back to its entry.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();

    /**
     * Audio number chosen for the alarm voice; loaded from the link config and written back by
     * setLink.
     */
    int mCurAudioNo = 1;


    /**
     * Entry point from the base fragment; all setup happens in init.
     */
    @Override
    public void initCreat() {

        init();
    }

    /**
     * Link configuration of the current channel, null until a 65795 reply with data arrives;
     * setLink refuses to send while it is null.
     */
    PersonLinkBean.DataBean mLinkConfigParam = null;



    /**
     * Builds the channel title. A device with no father id shows its nickname, or its name when
     * the nickname is empty. A child device shows the father's nickname (or name) plus the part
     * after the first dash in its own name; for example, child "X-CH02" under father "Home" gives
     * "Home-CH02". Any exception, such as a missing father or a name with no dash, leaves the
     * default device_name string.
     */
    private String getTitleName(DeviceInfoBean deviceInfoBeans)
    {
        String name = mActivity.getResources().getString(R.string.device_name);

        if(null==deviceInfoBeans){
            name = mActivity.getResources().getString(R.string.device_name);
        }
        else{

            if(TextUtils.isEmpty(deviceInfoBeans.getFatherDeviceId())){
                name = TextUtils.isEmpty(deviceInfoBeans.getDeviceNickName()) ? deviceInfoBeans.getDeviceName() : deviceInfoBeans.getDeviceNickName();
            }
            else{
                try{
                    DeviceInfoBean fatherDevice = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBeans.getFatherDeviceId());
                    String names[]= deviceInfoBeans.getDeviceName().split("-");
                    name = TextUtils.isEmpty(fatherDevice.getDeviceNickName()) ? (fatherDevice.getDeviceName() + "-" + names[1]) : (fatherDevice.getDeviceNickName()+"-"+names[1]);
                }catch (Exception e){}
            }
        }
         return name;
    }

    /**
     * Receives the parent fragment's replies and always returns false. Each successful step
     * requests the next piece of data, so the order of arrival follows the chain started by
     * getNVRPersonEable.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Detection data for mCurChannel. On failure the switch stays disabled and both covers
            // stay shown, which blocks editing.
            case 65792:
                if(null!=msg.obj){
                    PersonBean personBean = (PersonBean) msg.obj;
                    if(null == personBean || null == personBean.getData()){
                        mEnableSwitch.setClickable(false);
                        mEnableSwitch.setEnabled(false);

                        mEnableSwitch.setChecked(false);
                        mIsenableTextView.setText(getString(R.string.forbidden));

                        mCover1Layout.setVisibility(View.VISIBLE);
                        mCover1Layout.setOnClickListener(null);

                        mCoverLayout.setVisibility(View.VISIBLE);
                        mCoverLayout.setOnClickListener(null);

                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.humanoid_detection_data_acquisition_failed));
                    }
                    else{
                        // The Gson round trip makes an independent copy for the snapshot; storing
                        // the same object in both maps would make isDataChange always report no
                        // change.
                        String str = new Gson().toJson(personBean.getData());
                        PersonBean.DataBean dataBean = new Gson().fromJson(str, PersonBean.DataBean.class);

                        if(mPersonMap.get(mCurChannel)!=null){
                            mPersonMap.replace(mCurChannel, personBean.getData());
                            mPersonMap4Default.replace(mCurChannel, dataBean);

                        }
                        else{
                            mPersonMap.put(mCurChannel, personBean.getData());
                            mPersonMap4Default.put(mCurChannel, dataBean);                        }

                        // The link config is requested only after the detection data is stored, so
                        // the 65795 handling always runs with the channel entry present.
                        getMyParentFragment().getNVRPersonLinkBean(mCurChannel);

                        setView();
                    }
                }
                else{
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.humanoid_detection_data_acquisition_failed));
                }

                break;
            // Reply to getNVRPersonEable. A non-zero code means the channel does not support human
            // detection, so the page locks its controls and leaves through the activity's back
            // action.
            case 65809:
                if(null!=msg.obj){
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if(null == resultBean || resultBean.getCode()!=0){
                        mEnableSwitch.setClickable(false);
                        mEnableSwitch.setEnabled(false);

                        mEnableSwitch.setChecked(false);
                        mIsenableTextView.setText(getString(R.string.forbidden));

                        mCover1Layout.setVisibility(View.VISIBLE);
                        mCover1Layout.setOnClickListener(null);
                        mCoverLayout.setVisibility(View.VISIBLE);
                        mCoverLayout.setOnClickListener(null);

                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support)+getString(R.string.smart_string_person));
                        mActivity.onBackPressed();
                    }
                    else{
                        // Supported channel: request its detection data, which comes back as
                        // 65792.
                        getMyParentFragment().getNVRPersonBean(mCurChannel);
                    }
                }
                else{
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support)+getString(R.string.smart_string_person));

                }




                break;

            // Audio output settings; the volume is shown in parentheses in the same text view that
            // otherwise shows the voice title.
            case 65859:
                if(null!=msg.obj){
                    AudioBean audioBean = (AudioBean) msg.obj;
                    if(null==audioBean || audioBean.getData()==null){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                    else{

                        int vol = audioBean.getData().getAudioOutVol();
                        mAlarmTextView.setText("("+vol+")");

                    }

                    new StringBuilder().append("audioBean==").append( new Gson().toJson(audioBean));

                }
                break;
            // Link configuration: sets the audio, alarm-output and light switches from the device
            // values, rebuilds the output list and then requests the voice list.
            case 65795:
                new StringBuilder().append("GET_LINK_CONFIG==").append (new Gson().toJson(msg.obj));

                if(null!=msg.obj){
                    PersonLinkBean linkBean = (PersonLinkBean) msg.obj;
                    if(null==linkBean || linkBean.getData()==null){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                    else{
                        mLinkConfigParam = ((PersonLinkBean) msg.obj).getData();

                        PersonLinkBean.DataBean info = mLinkConfigParam;
                        if(info.getEnableAudio()==1){
                            mAlarmSwitch1.setChecked(true);
                        }
                        else{
                            mAlarmSwitch1.setChecked(false);
                        }

                        //报警输出
                        int alarmodID = info.getAlarmOut();
                        // Any positive bit mask turns the alarm-output switch on. Zero turns it
                        // off, and a negative value turns it off and also leaves mLists as init2
                        // built it.
                        if(alarmodID>0){
                            mAlarmSwitch2.setChecked(true);
                        }
                        else{
                            mAlarmSwitch2.setChecked(false);
                        }
                        if(alarmodID>=0){
                            mLists.clear();
                            // The output count defaults to 2 when the device has no property bean;
                            // otherwise it is the device's AONum.
                            int  mAONum = 2;
                            if(null!=getMyParentFragment().getDeviceInfoBean().getDevicePropertyBean()){
                                mAONum = getMyParentFragment().getDeviceInfoBean().getDevicePropertyBean().getAONum();
                            }
                            int s = mAONum;

                            for(int i=0;i<s;i++) {
                                // Output i+1 is checked when bit i of the mask is set; for
                                // example, mask 5 (binary 101) with 4 outputs checks outputs 1 and
                                // 3.
                                boolean select = ((alarmodID >> i & 1) == 1);
                                ChannelCheck channelCheck = new ChannelCheck();
                                channelCheck.setChannel(i+1);
                                channelCheck.setFlag(select);

                                mLists.add(channelCheck);
                            }
                        }

                        mMyAdapter = new MyAdapter(AApplication.getInstance());
                        mAlarmGridView.setAdapter(mMyAdapter);

                        mAlarmSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                            }
                        });


                        // Turning the output switch on shows the output grid and checks every
                        // output; turning it off hides the grid and clears every flag, so setLink
                        // then sends 0.
                        mAlarmSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    mAlarmLayout4.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < mLists.size(); i++) {
                                        mLists.get(i).setFlag(true);
                                    }
                                } else {
                                    mAlarmLayout4.setVisibility(View.GONE);

                                    for (int i = 0; i < mLists.size(); i++) {
                                        mLists.get(i).setFlag(false);
                                    }
                                }
                            }
                        });

                        // Bit 9 (value 512) of the handle type drives the light switch, matching
                        // the bit that setLink rewrites.
                        boolean light_flag = ((info.getHandleType() >> 9 &  1) == 1);
                        if(light_flag){
                            mAlarmSwitchLight4.setChecked(true);
                        }
                        else{
                            mAlarmSwitchLight4.setChecked(false);
                        }


                        mCurAudioNo =info.getAudioNo();

                        // The voice list reply comes back under the code passed here, 65922.
                        getMyParentFragment().getNvrAIEbikeVoiceBean(65922, mCurChannel);
                    }
                }

                break;
            // Error text from the parent, shown after a fixed prefix.
            case 65796:
                String error = (String) msg.obj;
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.ai_config_string1) + error);
                break;
            case 65922:
                // arg1 0 means the voice list arrived; otherwise obj holds an error text that is
                // shown as a toast. A non-zero result code is ignored without a message.
                if(msg.arg1==0){
                    if(null!=msg.obj){
                        VoiceConfigBean voiceConfigBean = (VoiceConfigBean) msg.obj;
                        if(null==voiceConfigBean || voiceConfigBean.getResultCode()!=0){

                        }
                        else{
                            String voiceString = voiceConfigBean.getResList();
                            if(!TextUtils.isEmpty(voiceString)){
                                try {
                                    // Parses the device's JSON array of voices. For example,
                                    // [{"Id":1,"Name":"A"},{"Id":2,"Name":""},{"Id":8,"Name":"x"}]
                                    // gives the list A(1), voice_string23(8).
                                    JSONArray volumeArray = new JSONArray(voiceString);
                                    mList.clear();

                                    for (int i = 0; i < volumeArray.length(); i++) {
                                        JSONObject volumeObject = volumeArray.getJSONObject(i);

                                        int id = volumeObject.getInt("Id");
                                        // Id 8 always gets the local voice_string23 title,
                                        // whatever name the device sends, and selecting it opens
                                        // the voice recorder.
                                        if (id == 8) {
                                            AlarmVoiceBean bean = new AlarmVoiceBean();
                                            bean.setTitle(getString(R.string.voice_string23));
                                            bean.setAudioNo(8);
                                            mList.add(bean);
                                        } else {
                                            AlarmVoiceBean bean = new AlarmVoiceBean();
                                            bean.setTitle(volumeObject.getString("Name"));
                                            bean.setAudioNo(id);
                                            // Any other entry with an empty name is skipped, so
                                            // later positions in mList can differ from the device
                                            // ids.
                                            if(TextUtils.isEmpty(bean.getTitle()))continue;
                                            mList.add(bean);
                                        }
                                    }

                                    // The title is looked up by position mCurAudioNo-1, not by id;
                                    // for example, audio number 2 shows the second entry of mList.
                                    // Parse errors are caught, and mList keeps the entries added
                                    // before the error.
                                    if(mList!=null && mList.size()>0 && mCurAudioNo<=mList.size()){
                                        mAlarmTextView.setText(mList.get(mCurAudioNo-1).getTitle());
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                else{
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) msg.obj);
                }
                break;
        }
        return false;
    }


    /**
     * Static, so the channel survives between instances of this fragment; setChannle sets it
     * directly and editChange sets it from a title.
     */
    static int mCurChannel = 1;

    /**
     * Switches the page to another channel named by title. The page is locked first, and the
     * current widget values are written into the old channel's entry so that isDataChange can see
     * them. The second parameter is not read here.
     */
    public void editChange(String title,int channel)
    {
        String channelText = "";
        // The title must start with "CH" followed by digits, for example "CH03" → "3" and "CH12" →
        // "12". Any other title leaves channelText empty, and Integer.parseInt below throws.
        if(title.startsWith("CH0")){
            channelText = title.replace("CH0","");
        }
        else if(title.startsWith("CH")){
            channelText = title.replace("CH","");
        }


        mCover1Layout.setVisibility(View.VISIBLE);
        mCover1Layout.setOnClickListener(null);
        mCoverLayout.setVisibility(View.VISIBLE);
        mCoverLayout.setOnClickListener(null);

        mEnableSwitch.setClickable(false);
        mEnableSwitch.setEnabled(false);
        // Called with false so that a channel without data is locked without a toast; an invalid
        // minimum size leaves the entry unchanged.
        saveView(false);

        String finalChannelText = channelText;
        // Asks whether to save only when the old channel has data whose JSON differs from its
        // snapshot; otherwise it switches at once.
        if(mPersonMap.get(mCurChannel)!=null && isDataChange()){
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setIcon(R.mipmap.attention);
            builder.setTitle(SeeApplication.getResourcesContext().getResources().getString(R.string.reminder));
            builder.setMessage(SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_save_this));

            builder.setPositiveButton(SeeApplication.getResourcesContext().getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //确定按钮逻辑
                    save();

                    // save() runs while mCurChannel still names the old channel, so the old
                    // channel's data is what gets sent before the switch.
                    mCHTextView.setText(title);
                    mEnableSwitch.setChecked(false);
                    // The new channel is set inside the dialog callbacks, so it changes only after
                    // the user answers; getNVRPersonEable then restarts the load chain for it.
                    mCurChannel = Integer.parseInt(finalChannelText);

                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    getMyParentFragment().getNVRPersonEable(mCurChannel);
                }
            });
            // Cancel switches channels without sending; the unsaved values stay in the static map
            // until init or onDestroyView clears it.
            builder.setNegativeButton(SeeApplication.getResourcesContext().getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //取消按钮逻辑
                    mCHTextView.setText(title);
                    mEnableSwitch.setChecked(false);
                    mCurChannel = Integer.parseInt(finalChannelText);
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    getMyParentFragment().getNVRPersonEable(mCurChannel);
                    dialog.dismiss();
                }
            });
            builder.show();
        }
        else{
            // No pending change: reset the sections and reload the new channel at once.
            mCHTextView.setText(title);
            mEnableSwitch.setChecked(false);
            mCurChannel = Integer.parseInt(finalChannelText);
            mAlarmAllLayout.setVisibility(View.GONE);
            mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            mSimiLayout1.setVisibility(View.GONE);
            mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            getMyParentFragment().getNVRPersonEable(mCurChannel);
        }
    }

    /**
     * Applies a voice chosen elsewhere; number 8 opens the voice recorder at once, with no delay,
     * unlike typeSelectResult.
     */
    public void editChange2(AlarmVoiceBean bean)
    {


        mAlarmTextView.setText(bean.getTitle());
        mCurAudioNo = bean.getAudioNo();
        if(bean.getAudioNo()==8){
            getMyParentFragment().creatVoiceRecordFragment();
        }


    }

    public void setChannle(int curChannel) {
        mCurChannel = curChannel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_human_nvr_layout;
    }


    /**
     * Click handler for the row layouts; an id with no case here does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.person_alarm_sound_ly:
                ArrayList<String> lists = new ArrayList<>();
                for(AlarmVoiceBean bean:mList){
                    lists.add(bean.getTitle());
                }
                chooseVoiceFragment(view.getId(),mAlarmTextView.getText().toString(),getString(R.string.voice_string21),lists);
                break;
            case R.id.person_nvr_alarm_ly:
                // The alarm and the second collapsible section act as an accordion: opening one
                // closes the other, and the arrow icon follows the state.
                if(mAlarmAllLayout.getVisibility()==View.VISIBLE){
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                else{
                    mAlarmAllLayout.setVisibility(View.VISIBLE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_up_gray);

                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;
            case R.id.person_nvr_simi_ly:
                if(mSimiLayout1.getVisibility()==View.VISIBLE){
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                else{
                    mSimiLayout1.setVisibility(View.VISIBLE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_up_gray);

                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;
            // Leaves through the activity only when flagLeftClick returns false.
            case R.id.person_nvr_back:
            {
                if(!flagLeftClick()){
                    mActivity.onBackPressed();
                }

                break;
            }
            // The time, zone and link sub-pages open only after the channel's detection data has
            // loaded; otherwise a toast is shown.
            case R.id.person_nvr_time:
                if(mPersonMap.get(mCurChannel)==null){
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
                }
                else{
                    getMyParentFragment().creatNVRPersonTheirTimeFragment();
                }

                break;
            case R.id.person_nvr_zone://人体区域设置
                if(mPersonMap.get(mCurChannel)==null){
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
                }
                else{
                    getMyParentFragment().creatNVRPersonZoneSettingFragment();
                }

                break;
            case R.id.person_nvr_link:
                if(mPersonMap.get(mCurChannel)==null){
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
                }
                else{
                    getMyParentFragment().creatPersonLinkConfigFragment();
                }

                break;

            // Sends nothing when saveView rejects the input or there is no data; after it
            // succeeds, the detection data is sent and then the link config.
            case R.id.person_nvr_save:
                if(!saveView(true)){
                    break;
                }
                save();

                setLink();

                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the static maps so that stale channel data does not carry over to the next instance.
     */
    @Override
    public void onDestroyView() {
        mPersonMap.clear();
        mPersonMap4Default.clear();
        super.onDestroyView();
    }

    /**
     * Sends the current channel's live entry to the device through the parent, after refreshing
     * its snapshot. Callers run saveView first so that the entry holds the widget values.
     */
    public void save(){
        if(mPersonMap.get(mCurChannel)==null){
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support)+getString(R.string.smart_string_person));
            return;
        }

        PersonBean.DataBean personBean = mPersonMap.get(mCurChannel);

        // After this, the snapshot is a separate copy equal to the current entry, so isDataChange
        // reports no change for this channel until it is edited again.
        mPersonMap4Default.replace(mCurChannel, new Gson().fromJson(new Gson().toJson(personBean), PersonBean.DataBean.class));

        // The same object stored in mPersonMap is passed on; the snapshot was copied just before.
        getMyParentFragment().setNVRPersonBean(personBean,mCurChannel);

    }

    /**
     * Copies the link widgets into mLinkConfigParam and sends it for mCurChannel.
     */
    public void setLink(){
        if(mLinkConfigParam==null){
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }

        // bit 9 of the handle type is the light alarm
        int handleType = mLinkConfigParam.getHandleType();
        // Clears bit 9 and then sets it again only when the light switch is on; for example, 0x203
        // stays 0x203 with the switch on and becomes 0x003 with it off.
        if((handleType >> 9 & 1) == 1){
            handleType -= 512;
        }
        int newHandleType = mAlarmSwitchLight4.isChecked() ? handleType | 0x200 : handleType;

        mLinkConfigParam.setHandleType(newHandleType);
        // Each checked output sets its bit while the alarm output switch is on. A negative value
        // from the device is kept, as the output list is not built from it.
        int alarmOut = 0;
        for (int i = 0; mAlarmSwitch2.isChecked() && i < mLists.size(); i++) {
            if (mLists.get(i).isFlag()) {
                alarmOut |= 1 << i;
            }
        }
        if (mLinkConfigParam.getAlarmOut() >= 0) {
            mLinkConfigParam.setAlarmOut(alarmOut);
        }
        mLinkConfigParam.setAudioNo(mCurAudioNo);
        mLinkConfigParam.setEnableAudio(mAlarmSwitch1.isChecked() ? 1 : 0);
        // The detect link type and alarm time type are always written as the fixed values 16 and
        // 1.
        mLinkConfigParam.setDetectLinkType(16);
        mLinkConfigParam.setAlarmTimeType(1);

        String data = new Gson().toJson(mLinkConfigParam);

        getMyParentFragment().setNVRPersonLinkBean(mLinkConfigParam, mCurChannel);
    }

    /**
     * Reports unsaved edits for mCurChannel by comparing the Gson JSON of the live entry and of
     * the snapshot. The result is true only when both exist and the strings differ, and false
     * whenever either is missing.
     */
    public boolean isDataChange(){
        boolean eq = false;
        PersonBean.DataBean bean =mPersonMap.get(mCurChannel);
        PersonBean.DataBean bean2 = mPersonMap4Default.get(mCurChannel);
        if(null!=bean && null!=bean2){

            if(!new Gson().toJson(bean).equals(new Gson().toJson(bean2))){
                eq = true;
            }
        }

        return eq;
    }

    /**
     * Validates the widgets and copies them into the live entry of mCurChannel, returning true
     * only when the write happened. With no data for the channel it locks the page and returns
     * false; flag decides only whether a toast explains why.
     */
    public boolean saveView(boolean flag) {
        if(mPersonMap.get(mCurChannel)==null){
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);

            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);

            if(flag){
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support)+getString(R.string.smart_string_person));
            }

            return false;
        }

        // The value is read from the edit text, which holds both a typed size and the seek bar
        // value. Only whole numbers from 30 to 300 pass; for example, "25" shows the range toast
        // and nothing is written.
        String minSizeStr = mMinSizeEditText.getText().toString().trim();
        int minSize=0;
        if (TextUtils.isEmpty(minSizeStr)) {
            String msgStr = getString(R.string.smart_string_person_min)+getString(R.string.can_not_empty);
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), msgStr);
            return false;
        }
        if (Utils.isInteger(minSizeStr)) {
            minSize = Integer.valueOf(minSizeStr);
            if (minSize < 30 || minSize > 300) {
                String msgStr = getString(R.string.please_input_number_from_30_to_300);
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), msgStr);
                return false;
            }
        } else {
            String msgStr = getString(R.string.please_input_number);
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), msgStr);
            return false;
        }


            // Only the enable flag and the minimum size change here; the region fields are set
            // from the same entry, so their values do not change.
            PersonBean.DataBean personBean = mPersonMap.get(mCurChannel);

            personBean.setEnable((mEnableSwitch.isChecked() ? 1 : 0));
            personBean.setMinSize(minSize);

            personBean.setDetectRegion(mPersonMap.get(mCurChannel).getDetectRegion());
            personBean.setMaskRegion0(mPersonMap.get(mCurChannel).getMaskRegion0());
            personBean.setMaskRegion1(mPersonMap.get(mCurChannel).getMaskRegion1());
            personBean.setMaskRegion2(mPersonMap.get(mCurChannel).getMaskRegion2());
            personBean.setMaskRegion3(mPersonMap.get(mCurChannel).getMaskRegion3());

            mPersonMap.replace(mCurChannel, personBean);


        return true;
    }

    //获取AI 设置内容
    public void init() {
        // The static maps may still hold data from an earlier instance, so they are emptied before
        // this channel loads.
        mPersonMap.clear();
        mPersonMap4Default.clear();

        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mZoneLayout.setOnClickListener(this);
        mLinkLayout.setOnClickListener(this);
        mPersonAlarmSoundLy.setOnClickListener(this);

        mCHLayout.setOnClickListener(this);

        // The title comes from the parent's child device, which editChange later replaces with a
        // channel title.
        DeviceInfoBean deviceInfoBean = getMyParentFragment().getChildDeviceInfoBean();
        mCHTextView.setText(getTitleName(deviceInfoBean));

        // The enable switch only toggles the label and the first cover; the value reaches the data
        // on the next saveView.
        mEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                }
                else{
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    mCover1Layout.setOnClickListener(null);
                }
            }
        });

        mMinSizeEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            // Caps typed values above 300 at "300"; the nested setText runs the watcher again,
            // which then stops because 300 is not above 300. Values below 30 are not corrected
            // here; saveView rejects them.
            @Override
            public void afterTextChanged(Editable str)
            {
                if(TextUtils.isEmpty(str.toString())){
                    return;
                }
                if(!Utils.isInteger(str.toString())){
                    return;
                }
                int i = Integer.valueOf(str.toString());
                if(i>300){
                    mMinSizeEditText.setText(("300"));
                }
            }
        });

        // Each progress change, including a setProgress call from setView, overwrites the edit
        // text and the label, so the edit text holds whichever of the two changed last.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mMinSizeEditText.setText("" + i);
                mProgressText.setText("" + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //当拖动条开始拖动的时候调用
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //当拖动到终点位置手指抬起的时候调用
            }
        });

        init2();

        // The page starts locked with both covers shown until the 65792 reply unlocks it in
        // setView.
        mEnableSwitch.setClickable(false);
        mEnableSwitch.setEnabled(false);

        mEnableSwitch.setChecked(false);
        mIsenableTextView.setText(getString(R.string.forbidden));

        mCover1Layout.setVisibility(View.VISIBLE);
        mCover1Layout.setOnClickListener(null);
        mCoverLayout.setVisibility(View.VISIBLE);
        mCoverLayout.setOnClickListener(null);

        // Starts the load chain for the current channel; the reply arrives as 65809.
        getMyParentFragment().getNVRPersonEable(mCurChannel);
    }

    /**
     * Registers the alarm-section clicks and seeds mLists with four unchecked outputs, which a
     * link config with a non-negative mask later replaces.
     */
    public void init2(){//报警

        mAlarmLayout.setOnClickListener(this);
        mAlarmAllLayout.setOnClickListener(this);
        mAlarmLayout1.setOnClickListener(this);
        mAlarmLayout3.setOnClickListener(this);
        mAlarmLayout4.setOnClickListener(this);

        mSimiLayout.setOnClickListener(this);
        mSimiLayout1.setOnClickListener(this);



        mLists.clear();
        int  mAONum = 4;
        for(int i=0;i<mAONum;i++) {
            ChannelCheck channelCheck = new ChannelCheck();
            channelCheck.setChannel(i+1);
            channelCheck.setFlag(false);

            mLists.add(channelCheck);
        }

    }

    /**
     * Grid adapter for the alarm outputs in mLists, one checkbox per output.
     */
    public class MyAdapter extends BaseAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater = null;
        public MyAdapter(Context context)
        {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);

        }

        @Override
        public int getCount() {
            return  mLists.size();
        }

        @Override
        public Object getItem(int position) {
            return  mLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ChannelCheck  channelCheck = mLists.get(position);
            // Each call inflates a fresh row instead of reusing convertView, so the listener below
            // always belongs to this position.
            View child = mLayoutInflater.inflate(R.layout.item_push_set, parent, false);
            ViewHolder viewHolder = new ViewHolder();

            viewHolder.text = (TextView) child.findViewById(R.id.item_push_set_tv);
            viewHolder.checkBox = (CheckBox) child.findViewById(R.id.item_push_set_cb);
            child.setTag(viewHolder);

            viewHolder.text.setText(getString(R.string.ai_config_string7) + channelCheck.getChannel());

            viewHolder.checkBox.setChecked(channelCheck.isFlag());
            // Checking a box updates that output's flag in mLists, which setLink later turns into
            // bit position, counted from 0.
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                    channelCheck.setFlag(flag);
                    mLists.set(position, channelCheck);
                }
            });


            return child;
        }

        private class ViewHolder
        {
            TextView text;
            CheckBox checkBox;

        }
    }


    /**
     * Alarm outputs in bit order: entry i has channel i+1 and stands for bit i of the alarm-output
     * mask.
     */
    List<ChannelCheck> mLists = new ArrayList<>();


    /**
     * Opens the selection list over R.id.fl with the current choice preselected. Returns early
     * when FragmentCheckUtil reports the new fragment as already added.
     */
    private void chooseVoiceFragment(int type, String content, String title, final List<String> typeList) {
        if (FragmentCheckUtil.fragmentIsAdd(mStandardTypeSelectionFragment = new StandardTypeSelectionFragment())) {
            return;
        }
        // The preselected row is the first title equal to the text shown; it stays -1 when nothing
        // matches, for example while the text shows a volume such as "(5)".
        int sel_pos=-1;
        if(null!=typeList && typeList.size()>0){
            for(int i=0;i<typeList.size();i++){
                if(typeList.get(i).equals(content) ){
                    sel_pos=i;
                    break;
                }
            }
        }

        mStandardTypeSelectionFragment.initData(type, title, "", typeList, sel_pos, this);
        addFragment(mStandardTypeSelectionFragment, R.id.fl,  "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);

    }


    /**
     * Rows of the picker match mList by position, because onClick built the titles from mList in
     * order. Any exception, such as an index out of range, is ignored.
     */
    @Override
    public void typeSelectResult(int type, int position, String content) {

        try{
            AlarmVoiceBean bean = mList.get(position);
            mAlarmTextView.setText(bean.getTitle());
            mCurAudioNo = bean.getAudioNo();
            // Voice 8 opens the recorder 100 ms later through a new Handler on the calling thread.
            if(bean.getAudioNo()==8){
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        getMyParentFragment().creatVoiceRecordFragment();
                    }
                }, 100);
            }

        }
        catch (Exception e){

        }
    }


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    /**
     * Back presses first close a fragment shown in R.id.fl, such as the voice picker, and return
     * true; only when that container is empty does this return false.
     */
    @Override
    public boolean onBackPressed() {
        {
            Fragment  fragment = getFragment(R.id.fl);
            if (fragment != null) {
                removeFragment((com.ixvanor.seeeasyf.ui.fragment2.BaseFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
                return true;
            }

            return false;
        }

    }

    /**
     * Fills the widgets from the live entry of mCurChannel. Without data it locks the page and
     * shows a toast; with data it unlocks the switch and removes the outer cover.
     */
    public void setView(){
        if(mPersonMap.get(mCurChannel)==null){
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_string_save_no_data));
            return;
        }

        PersonBean.DataBean bean = mPersonMap.get(mCurChannel);

        if(null!=bean){
            mEnableSwitch.setClickable(true);
            mEnableSwitch.setEnabled(true);

            if(bean.getEnable()==1){
                mEnableSwitch.setChecked(true);
                mIsenableTextView.setText(getString(R.string.start_using));
                mCover1Layout.setVisibility(View.GONE);
            }
            else{
                mEnableSwitch.setChecked(false);
                mIsenableTextView.setText(getString(R.string.forbidden));
                mCover1Layout.setVisibility(View.VISIBLE);
                mCover1Layout.setOnClickListener(null);
            }
            // The outer cover goes away once data exists, while the inner cover still follows the
            // enable switch.
            mCoverLayout.setVisibility(View.GONE);

            // The size goes into both texts first; if setProgress changes the seek bar, its
            // listener rewrites both with the new progress.
            int minsize = bean.getMinSize();

            mMinSizeEditText.setText(""+minsize);
            mProgressText.setText(""+minsize);

            // The seek bar gets at most 300; a larger size in the edit text is also capped to
            // "300" by the text watcher.
            if(minsize>300){
                mSeekBar.setProgress(300);
            }
            else{
                mSeekBar.setProgress(minsize);
            }

        }

    }


}
