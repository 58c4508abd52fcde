/*
 * Edits the electric-bike detection settings of one NVR channel and that channel's alarm linkage,
 * keeping a working copy and a baseline copy of each channel's parameters in static maps keyed by
 * channel number. init locks the screen and asks the parent fragment for the channel's enable
 * state. From there handleMessage chains the requests, each handled reply issuing the next:
 * parameters, then link configuration, then the voice list. Saving folds the view state into the
 * working bean through saveCHView and saveView, makes that bean the baseline, and passes it and
 * the link configuration to the parent. Switching channel compares working and baseline as JSON
 * and offers to save first, while the static getPointMap and getScaleMap read the current
 * channel's regions without an instance.
 */
package com.ml.yunmonitord.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.model.AudioBean;
import com.ml.yunmonitord.model.ChannelCheck;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.VoiceConfigBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.GridView4NoScroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state is split between the bound views, the static per-channel maps and the link bean.
 * The parent fragment performs all device requests and receives all saves.
 */
public class AIEbikeSet4NVRFragment extends BaseFragment<DeviceSetNewForAIFragment> implements View.OnClickListener, UniversalTypeChooseFragment.SelectResult {
    public static final String TAG = "AIEbikeSet4NVRFragment";
    @BindView(R.id.ebike_nvr_cover1)
    View mCover1Layout;
    @BindView(R.id.ebike_nvr_cover)
    View mCoverLayout;
    @BindView(R.id.ebike_nvr_back)
    ImageView mBackView;
    @BindView(R.id.ebike_nvr_save)
    TextView mSaveTextView;
    @BindView(R.id.ebike_nvr_link)
    LinearLayout mLinkLayout;
    @BindView(R.id.ebike_nvr_cb1)
    CheckBox mCheckBox1;
    @BindView(R.id.ebike_nvr_cb2)
    CheckBox mCheckBox2;
    @BindView(R.id.ebike_nvr_sb)
    SeekBar mSeekBar;
    @BindView(R.id.ebike_nvr_progress)
    TextView mProgressText;
    @BindView(R.id.ebike_nvr_et1)
    EditText mTargetthanEditText;
    @BindView(R.id.ebike_nvr_time)
    LinearLayout mTimeLayout;
    @BindView(R.id.ebike_nvr_zone)
    LinearLayout mZoneLayout;
    @BindView(R.id.ebike_nvr_ch_ly)
    LinearLayout mCHLayout;
    @BindView(R.id.ebike_nvr_ch)
    TextView mCHTextView;
    @BindView(R.id.ebike_nvr_sw1)
    Switch mEnableSwitch;
    @BindView(R.id.ebike_nvr_detect)
    LinearLayout mDetectLayout;
    @BindView(R.id.ebike_nvr_detect_tv)
    TextView mDetectTextView;
    @BindView(R.id.ebike_nvr_targettype)
    LinearLayout mTargetLayout;
    @BindView(R.id.ebike_nvr_enabletv1)
    TextView mIsenableTextView;

    @BindView(R.id.ebike_nvr_alarm_ly)
    LinearLayout mAlarmLayout;//报警展开
    @BindView(R.id.ebike_nvr_alarm_tv)
    TextView mAlarmTextView;
    @BindView(R.id.ebike_nvr_alarm_iv)
    ImageView mAlarmImageView;
    @BindView(R.id.ebike_nvr_alarm_all_ly)
    LinearLayout mAlarmAllLayout;
    @BindView(R.id.ebike_nvr_alarm_sw1)
    Switch mAlarmSwitch1;//开启录像联动
    @BindView(R.id.ebike_nvr_alarm_sw2)
    Switch mAlarmSwitch2;//开启报警输出
    @BindView(R.id.ebike_alarm_sw3)
    Switch mAlarmSwitch3;//开启音频输出
    @BindView(R.id.ebike_alarm_sw4)
    Switch mAlarmSwitchLight4;//闪灯联动
    @BindView(R.id.ebike_nvr_alarm_sb)
    SeekBar mAlarmSeekBar;

    @BindView(R.id.ebike_nvr_simi_ly)//相似展开
    LinearLayout mSimiLayout;
    @BindView(R.id.ebike_nvr_simi_iv)
    ImageView mSimiImageView;
    @BindView(R.id.ebike_nvr_simi_bar_ly)
    LinearLayout mSimiLayout1;//包括搜索框和seekbar相似度

    //区域类型
    @BindView(R.id.ebike_nvr_targettype_ly)
    LinearLayout mZoneTypeLayoutAll;
    @BindView(R.id.ebike_nvr_zone_tv)
    TextView mZoneTypeTextView;
    @BindView(R.id.ebike_nvr_zone_iv)
    ImageView mZoneTypeImageViewAll;
    @BindView(R.id.ebike_nvr_zone_down_ly)
    LinearLayout mZoneTypeDownLayout;//区域选择展开
    @BindView(R.id.ebike_nvr_zone_ly)
    LinearLayout mZoneTypeLayout;//区域展开
    @BindView(R.id.ebike_nvr_targettype_iv)
    ImageView mZoneTypeImageView;
    @BindView(R.id.ebike_nvr_targettype_cb1)
    CheckBox mZoneTypeCheckBox1;
    @BindView(R.id.ebike_nvr_targettype_cb2)
    CheckBox mZoneTypeCheckBox2;
    @BindView(R.id.ebike_nvr_targettype_ly1)
            LinearLayout mZoneTypeLayout1;
    @BindView(R.id.ebike_nvr_targettype_ly2)
            LinearLayout mZoneTypeLayout2;
    @BindView(R.id.ebike_nvr_targettype_ly3)
    LinearLayout mZoneTypeLayout3;


    @BindView(R.id.ebike_nvr_alarm_ly1)//开启录像联动
            LinearLayout mAlarmLayout1;

    @BindView(R.id.ebike_nvr_alarm_ly2)//开启报警输出
            LinearLayout mAlarmLayout2;
    @BindView(R.id.ebike_nvr_alarm_gv)
            GridView4NoScroll mAlarmGridView;
    @BindView(R.id.ebike_nvr_alarm_ly3)//开启音频输出
            LinearLayout mAlarmLayout3;

    @BindView(R.id.ebike_alarm_sound_tv)
    TextView mAlarmSoundTextView;
    @BindView(R.id.ebike_alarm_sound_ly)
    LinearLayout mAlarmSoundLayout;

    @BindView(R.id.ebike_nvr_alarm_ly4)//闪光灯联动
            LinearLayout mAlarmLayout4;



    Gson gson = new Gson();
    /**
     * Static, so the selected channel outlives this fragment instance and is shared with the
     * static getPointMap and getScaleMap. init clears the maps but leaves this value alone, so a
     * channel set through setChannle before init is the one first requested.
     */
    static int mCurChannel = 1;
    MyAdapter mMyAdapter;
    /**
     * Count of detection regions from the last loaded parameters. It is only overwritten when the
     * device reports a value, so a channel without one keeps the previous channel's count.
     */
    int mMaxRegionNum = 0;
    /**
     * Region labels offered in the region chooser, built by initdata as the region label text
     * followed by 1 to mMaxRegionNum. With 3 regions this gives three entries ending in 1, 2 and
     * 3.
     */
    List<String> mRegionNumList = new ArrayList<>();
    /**
     * Voice entries from the voice-list reply, in reply order. Chooser positions index straight
     * into this list.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();
    /**
     * Audio number picked for the alarm linkage. It is loaded from the link configuration, changed
     * by the sound chooser and written back in setLink.
     */
    int mCurAudioNo = 1;


    /**
     * Working parameters per channel, edited by saveCHView and saveView and sent by save.
     */
    static ConcurrentHashMap<Integer, EbikeParam.DataBean> mEbikeMap = new ConcurrentHashMap<>();
    /**
     * Baseline parameters per channel, compared against the working copy by isDataChange to decide
     * whether a channel switch should offer to save.
     */
    static ConcurrentHashMap<Integer, EbikeParam.DataBean> mEbikeMap4Default = new ConcurrentHashMap<>();

    @Override
    public void initCreat() {
        init();
    }

    /**
     * Dispatches on msg.what and always returns false. The parameter, enable-state and link cases
     * each issue the next request, so these cases run in the order the replies arrive for one
     * channel.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            //初始化特征梯数据
            case 65799:
                if (msg.obj != null) {
                    EbikeParam ebikeParam = (EbikeParam) msg.obj;

                    if (ebikeParam != null && ebikeParam.getData() != null) {
                        // The JSON round trip produces a separate bean for the baseline, so later
                        // edits to the working bean in mEbikeMap do not change mEbikeMap4Default
                        // and isDataChange can detect them.
                        String s = new Gson().toJson(ebikeParam.getData());
                        EbikeParam.DataBean dataBean = new Gson().fromJson(s, EbikeParam.DataBean.class);
                        if (mEbikeMap.get(mCurChannel) != null) {
                            mEbikeMap.replace(mCurChannel, ebikeParam.getData());
                            mEbikeMap4Default.replace(mCurChannel, dataBean);
                        } else {
                            mEbikeMap.put(mCurChannel, ebikeParam.getData());
                            mEbikeMap4Default.put(mCurChannel, dataBean);
                        }
                        // initdata must run after the map entry is stored, because it reads the
                        // current channel's bean. The region labels are then reset to region 1,
                        // and setView(1) shows that region's type.
                        initdata();
                        mZoneTypeTextView.setText(getString(R.string.ai_config_string6) + "1");
                        mDetectTextView.setText(mZoneTypeTextView.getText());
                        setView(1);
                        // Chains on to the link-configuration request for the same channel, which
                        // is handled in the 65801 case.
                        getMyParentFragment().getNVREbikeLinkBean(mCurChannel);
                    } else {
                        // A reply without data locks the screen, meaning the switch is disabled
                        // and both covers are shown with their click listeners cleared.
                        mEnableSwitch.setClickable(false);
                        mEnableSwitch.setEnabled(false);
                        mEnableSwitch.setChecked(false);
                        mIsenableTextView.setText(getString(R.string.forbidden));
                        mCover1Layout.setVisibility(View.VISIBLE);
                        mCover1Layout.setOnClickListener(null);
                        mCoverLayout.setVisibility(View.VISIBLE);
                        mCoverLayout.setOnClickListener(null);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                    Log.e("wy", "mEbikeParam==" + new Gson().toJson(ebikeParam));
                }
                break;
            // enable state of the channel
            case 65810:
                if (msg.obj != null) {
                    ResultBean resultBean = (ResultBean) msg.obj;

                    // A result code of 0 is the only value that continues, by requesting the
                    // channel's detection parameters. Any other code, or a missing bean, locks the
                    // screen and leaves it.
                    if (resultBean != null && resultBean.getCode() == 0) {
                        getMyParentFragment().getNVREbikeBean(mCurChannel);
                    } else {
                        mEnableSwitch.setClickable(false);
                        mEnableSwitch.setEnabled(false);
                        mEnableSwitch.setChecked(false);
                        mIsenableTextView.setText(getString(R.string.forbidden));
                        mCover1Layout.setVisibility(View.VISIBLE);
                        mCover1Layout.setOnClickListener(null);
                        mCoverLayout.setVisibility(View.VISIBLE);
                        mCoverLayout.setOnClickListener(null);
                        ToastUtils.getToastUtils().showToast
                                (MyApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support) + getString(R.string.alarm_ivs_ebike));
                        // After the toast, the fragment is left through the activity's back
                        // handling, so an unsupported channel is never shown for editing.
                        mActivity.onBackPressed();

                    }
                    Log.e("wy", "GET_EBIKE_ENBLE==" + new Gson().toJson(resultBean));
                }
                break;
            // link configuration
            case 65801:
                Log.e("wy", "GET_EBIKE_LINK_CONFIG=set=" + new Gson().toJson(msg.obj));
                if (msg.obj != null) {
                    PersonLinkBean linkBean = (PersonLinkBean) msg.obj;
                    // The received link bean is kept as mLinkConfigParam, and setLink later edits
                    // and sends this same object.
                    if (linkBean != null && linkBean.getData() != null) {
                        mLinkConfigParam = ((PersonLinkBean) msg.obj).getData();

                        // A single enableAudio flag drives both the record-linkage switch and the
                        // audio-output switch.
                        if (mLinkConfigParam.getEnableAudio() == 1) {
                            mAlarmSwitch1.setChecked(true);
                            mAlarmSwitch3.setChecked(true);
                        } else {
                            mAlarmSwitch1.setChecked(false);
                            mAlarmSwitch3.setChecked(false);
                        }

                        // The alarm output value is a bit mask. Any positive mask turns the output
                        // switch on.
                        int mAoChannel = mLinkConfigParam.getAlarmOut();
                        if (mAoChannel > 0) {
                            mAlarmSwitch2.setChecked(true);
                        } else {
                            mAlarmSwitch2.setChecked(false);
                        }

                        // For a non-negative mask, the output list is rebuilt with one entry per
                        // output. A negative value leaves mLists as it was, for example the four
                        // placeholders from init2.
                        if (mAoChannel >= 0) {
                            mLists.clear();
                            // The output count falls back to 2 when the parent's device has no
                            // property bean.
                            int mNo = 2;
                            if (getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null) {
                                mNo = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getAONum();//通道数目
                            }
                            for (int i = 0; i < mNo; i++) {
                                ChannelCheck channelCheck = new ChannelCheck();
                                // Bit i marks output i + 1. With a mask of 5 (binary 101) and 4
                                // outputs, outputs 1 and 3 are checked and 2 and 4 are not.
                                boolean flag = ((mAoChannel >> i) & 1) == 1;//true==开启
                                channelCheck.setChannel(i + 1);
                                channelCheck.setFlag(flag);
                                mLists.add(channelCheck);
                            }
                        }

                        mAlarmSwitch1.isChecked();

                        // A new adapter is built on each link reply so the grid reflects the
                        // rebuilt mLists.
                        mMyAdapter = new AIEbikeSet4NVRFragment.MyAdapter(MyApplication.getInstance());
                        mAlarmGridView.setAdapter(mMyAdapter);

                        mAlarmSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            }
                        });
                        // Turning the output switch on or off sets every output entry to match and
                        // shows or hides the flash-linkage row. The grid checkboxes are not
                        // redrawn here.
                        mAlarmSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                if (isChecked) {
                                    mAlarmLayout4.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < mLists.size(); i++) {
                                        ChannelCheck bean = mLists.get(i);
                                        bean.setFlag(true);
                                    }
                                } else {
                                    mAlarmLayout4.setVisibility(View.GONE);
                                    for (int i = 0; i < mLists.size(); i++) {
                                        ChannelCheck bean = mLists.get(i);
                                        bean.setFlag(false);
                                    }
                                }
                            }
                        });

                        // Bit 9 (value 512) of handleType drives the flash-linkage switch. setLink
                        // clears and sets the same bit.
                        if (((mLinkConfigParam.getHandleType() >> 9) & 1) == 1) {
                            mAlarmSwitchLight4.setChecked(true);
                        } else {
                            mAlarmSwitchLight4.setChecked(false);
                        }

                        mCurAudioNo = mLinkConfigParam.getAudioNo();
                        // Requests the voice list with code 65922, so the current audio number is
                        // known before the 65922 case picks its label.
                        getMyParentFragment().getNvrAIEbikeVoiceBean(65922, mCurChannel);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }

                }


                break;
            // voice list
            case 65922:
                // arg1 of 0 means msg.obj is a VoiceConfigBean. Any other arg1 means msg.obj is a
                // message string shown as a toast.
                if (msg.arg1 == 0) {
                    if (msg.obj != null) {
                        VoiceConfigBean voiceConfigBean = (VoiceConfigBean) msg.obj;
                        if (voiceConfigBean != null) {
                            if (voiceConfigBean.getResultCode() == 0) {
                                String resList = voiceConfigBean.getResList();
                                if (!TextUtils.isEmpty(resList)) {
                                    try {
                                        // resList is parsed as a JSON array of objects with "Id"
                                        // and "Name". A parse error is printed and leaves mList as
                                        // cleared or partly filled.
                                        JSONArray cameraJSONArray = new JSONArray(resList);
                                        mList.clear();
                                        for (int i = 0; i < cameraJSONArray.length(); i++) {
                                            JSONObject jsonObj = cameraJSONArray.getJSONObject(i);
                                            int id = jsonObj.getInt("Id");
                                            AlarmVoiceBean bean = new AlarmVoiceBean();
                                            // Id 8 gets a fixed localized title and is kept even
                                            // without a name, and 8 is the audio number that opens
                                            // the voice recording screen when chosen. Other
                                            // entries are kept only if their name is not empty.
                                            if (id != 8) {
                                                String title = jsonObj.getString("Name");
                                                bean.setTitle(title);
                                                bean.setAudioNo(id);
                                                if (!TextUtils.isEmpty(bean.getTitle())) {
                                                    mList.add(bean);
                                                }
                                            } else {
                                                bean.setTitle(getString(R.string.voice_string23));
                                                bean.setAudioNo(8);
                                                mList.add(bean);
                                            }
                                        }
                                        if (mList != null && mList.size() > 0) {
                                            // The label is picked by list position, so audio
                                            // number N shows entry N - 1. A number above the list
                                            // size leaves the label unchanged.
                                            if (mCurAudioNo <= mList.size()) {
                                                mAlarmSoundTextView.setText(mList.get(mCurAudioNo - 1).getTitle());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                            }


                        }
                    }

                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) msg.obj);
                }
                break;
            // audio output volume
            case 65859:
                if (msg.obj != null) {
                    AudioBean audioBean = (AudioBean) msg.obj;

                    // Shows the device's audio output volume in brackets and on the bar. Releasing
                    // the bar writes the new value into this reply's bean, which is held only by
                    // the listener.
                    if (audioBean != null && audioBean.getData() != null) {
                        AudioBean.DataBean dataBean = audioBean.getData();
                        int mAudioOutVol = dataBean.getAudioOutVol();
                        mAlarmTextView.setText("(" + mAudioOutVol + ")");
                        mAlarmSeekBar.setProgress(mAudioOutVol);
                        mAlarmSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                mAlarmTextView.setText("(" + i + ")");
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
                    }
                    Log.e("wy", "audioBean==" + new Gson().toJson(audioBean));
                }
                break;


            case 65808:
                // msg.obj is expected to be a String here, and it is appended to a fixed prefix in
                // the toast.
                String msg1 = (String) msg.obj;
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.ai_config_string1) + msg1);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Closes the chooser if it occupies R.id.fl and consumes the back press. Otherwise returns
     * false so the back press is handled further.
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
     * Expects the bound views to exist. It clears both static maps, wires the listeners, locks the
     * screen and then requests the enable state of mCurChannel with code 65810, which starts the
     * request chain in handleMessage.
     */
    public void init() {
        mEbikeMap.clear();
        mEbikeMap4Default.clear();
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mZoneLayout.setOnClickListener(this);
        mLinkLayout.setOnClickListener(this);
        mDetectLayout.setOnClickListener(this);
        mTargetLayout.setOnClickListener(this);
        mCHLayout.setOnClickListener(this);
        mAlarmSoundLayout.setOnClickListener(this);
        mTargetthanEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps typed text within 0 to 10. Non-integer text is left as typed. Text
                // starting with "00" becomes "0", and a value above 10 becomes "10", so typing 15
                // leaves 10. Each setText re-enters this watcher, and the new text then passes
                // unchanged.
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (!Utils.isInteger(editable.toString())) {
                        return;
                    } else {
                        if (editable.toString().startsWith("00")) {
                            mTargetthanEditText.setText("0");
                        }
                        int diff = Integer.valueOf(editable.toString());
                        if (diff > 10) {
                            mTargetthanEditText.setText("10");
                        }

                    }
                }
            }
        });
        // The switch only toggles the cover over the settings. The enabled value is read from the
        // switch by saveCHView.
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
        // Moving the bar overwrites both the edit field and the progress label, and the edit field
        // is the value saveCHView saves.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mTargetthanEditText.setText(i + "");
                mProgressText.setText(i + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The channel label starts with the device title from getTitleName.
        DeviceInfoBean deviceInfoBean = getMyParentFragment().getChildDeviceInfoBean();
        String title = getTitleName(deviceInfoBean);
        mCHTextView.setText(title);
        init2();
        // Starts locked until the parameter reply enables the switch in initdata.
        mEnableSwitch.setClickable(false);
        mEnableSwitch.setEnabled(false);
        mEnableSwitch.setChecked(false);
        mIsenableTextView.setText(getString(R.string.forbidden));
        mCover1Layout.setVisibility(View.VISIBLE);
        mCover1Layout.setOnClickListener(null);
        mCoverLayout.setVisibility(View.VISIBLE);
        mCoverLayout.setOnClickListener(null);
        getMyParentFragment().getNVRSmartEable(mCurChannel, 65810);
    }

    /**
     * The default title is used for a null device or when building a child title fails, since the
     * exception is swallowed and title keeps its default.
     */
    private String getTitleName(DeviceInfoBean deviceInfoBean) {
        String title = mActivity.getResources().getString(R.string.device_name);
        if (deviceInfoBean == null) {
            title = mActivity.getResources().getString(R.string.device_name);
        } else if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            // For a device without a parent id, the nickname is used when set, and the device name
            // otherwise.
            title = TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName();
        } else {
            try {
                DeviceInfoBean deviceInfoBean2 = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                // A child device shows its parent's nickname or name followed by the part of its
                // own name after the first "-". A child named "cam-3" under a parent nicknamed
                // "Hall" gives "Hall-3".
                String Ch = deviceInfoBean.getDeviceName().split("-")[1];
                title = TextUtils.isEmpty(deviceInfoBean2.getDeviceNickName()) ? deviceInfoBean2.getDeviceName() + "-" + Ch : deviceInfoBean2.getDeviceNickName() + "-" + Ch;
            } catch (Exception e) {
            }
        }
        return title;
    }

    /**
     * Copies the current channel's working bean into the views. With no bean it locks the screen
     * and shows a toast, so callers must store the bean first.
     */
    public void initdata() {
        if (mEbikeMap.get(mCurChannel) == null) {
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_string_save_no_data));
            return;
        }

        if (mEbikeMap.get(mCurChannel) != null) {
            mEnableSwitch.setClickable(true);
            mEnableSwitch.setEnabled(true);

            // An enable of 1 hides both covers. Any other non-null value hides only the outer
            // cover and keeps the settings cover. A null enable leaves the switch and covers as
            // they were.
            if (mEbikeMap.get(mCurChannel).getEnable() != null) {
                if (mEbikeMap.get(mCurChannel).getEnable() == 1) {
                    mEnableSwitch.setChecked(true);
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                    mCoverLayout.setVisibility(View.GONE);
                } else {
                    mEnableSwitch.setChecked(false);
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    mCover1Layout.setOnClickListener(null);
                    mCoverLayout.setVisibility(View.GONE);
                }
            }
            // The field and label show the raw similarity, while the bar is capped at 10. A stored
            // 12 shows "12" in the field, which saveCHView would then reject.
            if (mEbikeMap.get(mCurChannel).getSimilarity() != null) {
                int mSimility = mEbikeMap.get(mCurChannel).getSimilarity();
                mTargetthanEditText.setText(mSimility + "");
                mProgressText.setText(mSimility + "");
                if (mSimility > 10) {
                    mSeekBar.setProgress(10);
                } else {
                    mSeekBar.setProgress(mSimility);
                }
            }


            if (mEbikeMap.get(mCurChannel).getSupportRegionNum() != null) {
                mMaxRegionNum = mEbikeMap.get(mCurChannel).getSupportRegionNum();
            }

            // The label list is rebuilt from mMaxRegionNum even when this bean had no region
            // count.
            mRegionNumList.clear();
            for (int i = 0; i < mMaxRegionNum; i++) {
                mRegionNumList.add(getString(R.string.ai_config_string6) + (i + 1));
            }

        }

    }

    /**
     * mCurDetect is the 1-based region number. A number outside the list leaves the checkboxes as
     * they were.
     */
    public void setView(int mCurDetect) {
        if (mEbikeMap.get(mCurChannel) == null || mEbikeMap.get(mCurChannel).getDetectParam() == null) {
            return;
        }
        List<EbikeParam.DataBean.DetectParamBean> regionBeans = mEbikeMap.get(mCurChannel).getDetectParam();

        if (regionBeans == null || regionBeans.size() == 0) {
            return;
        }

        if (mCurDetect - 1 < regionBeans.size()) {
            for (int i = 0; i < regionBeans.size(); i++) {
                // Bit 9 of the region's objectType sets both region-type checkboxes. saveView
                // writes that bit from mZoneTypeCheckBox1.
                if (((regionBeans.get(mCurDetect - 1).getObjectType() >> 8 >> 1) & 1) == 1) {
                    mCheckBox1.setChecked(true);
                    mZoneTypeCheckBox1.setChecked(true);
                } else {
                    mCheckBox1.setChecked(false);
                    mZoneTypeCheckBox1.setChecked(false);
                }
            }
        }
    }

    /**
     * Keys are 1-based region numbers, and values are the region outline as fractions of 704 by
     * 576, closed by repeating its first point. An absent channel bean or an empty region list
     * gives an empty map.
     */
    public static Map<Integer, List<PointParam>> getPointMap() {
        Map<Integer, List<PointParam>> map = new HashMap<>();
        if (mEbikeMap.get(mCurChannel) == null || mEbikeMap.get(mCurChannel).getDetectParam() == null) {
            return map;
        }
        List<EbikeParam.DataBean.DetectParamBean> regionBeans = mEbikeMap.get(mCurChannel).getDetectParam();
        if (regionBeans == null || regionBeans.size() == 0) {
            return map;
        }

        List<List<Integer>> pointList;
        for (int j = 0; j < regionBeans.size(); j++) {
            pointList = regionBeans.get(j).getCounterPoint();
            // Regions whose point list has fewer than two entries are left out of the map.
            if (pointList != null && pointList.size() > 1) {
                List<PointParam> tempList = new ArrayList<>();
                // Entry 0 of each point list is skipped, and coordinates are read from entry 1
                // onward, with get(0) as x and get(1) as y.
                for (int i = 1; i < pointList.size(); i++) {
                    // With [704, 0] this gives x = 1.0 and y = 0.0, and [352, 288] gives 0.5 and
                    // 0.5.
                    float x = (float) (pointList.get(i).get(0)) / 704f;
                    float y = (float) (pointList.get(i).get(1)) / 576f;
                    PointParam pointParam = new PointParam(x, y);
                    tempList.add(pointParam);
                }
                //闭合
                float x = (float) (pointList.get(1).get(0)) / 704f;
                float y = (float) (pointList.get(1).get(1)) / 576f;
                PointParam pointParam = new PointParam(x, y);
                tempList.add(pointParam);
                map.put(j + 1, tempList);
            }
        }
        return map;
    }

    /**
     * Maps each 1-based region number to its scale, leaving out regions whose scale is null. With
     * no bean or no regions the map is empty.
     */
    public static Map<Integer, Integer> getScaleMap() {
        Map<Integer, Integer> map = new HashMap<>();
        if (mEbikeMap.get(mCurChannel) == null || mEbikeMap.get(mCurChannel).getDetectParam() == null) {
            return map;
        }
        List<EbikeParam.DataBean.DetectParamBean> regionBeans = mEbikeMap.get(mCurChannel).getDetectParam();
        if (regionBeans == null || regionBeans.size() == 0) {
            return map;
        }

        for (int j = 0; j < regionBeans.size(); j++) {
            if (regionBeans.get(j).getScale() != null) {
                map.put(j + 1, regionBeans.get(j).getScale());
            }
        }
        return map;
    }


    /**
     * mCurDetect is the 1-based region number taken from the region label. A region number beyond
     * the detect-param list is ignored, as in setView.
     */
    public void saveView(int mCurDetect) {
        if (mEbikeMap.get(mCurChannel) == null || mEbikeMap.get(mCurChannel).getDetectParam() == null) {
            return;
        }
        Log.e("wy", "===map==" + mEbikeMap.get(mCurChannel) + "===" + mEbikeMap4Default.get(mCurChannel));
        List<EbikeParam.DataBean.DetectParamBean> regionBeans = mEbikeMap.get(mCurChannel).getDetectParam();
        if (mCurDetect - 1 >= regionBeans.size()) {
            return;
        }
        // The region bean is edited in place in the working list, so the set call below writes
        // back the same object.
        EbikeParam.DataBean.DetectParamBean bean = regionBeans.get(mCurDetect - 1);
        Log.e("wy", "===tttt==" + bean.getObjectType() + "===" + mEbikeMap4Default.get(mCurChannel).getDetectParam().get(mCurDetect - 1).getObjectType());
        // The checkbox picks 6 or 4 for bits 8 and up, and the low 8 bits of the old value are
        // kept. With an old value of 5, checked gives 1541 and unchecked gives 1029, and only bit
        // 9 differs between the two results.
        int objectType = mZoneTypeCheckBox1.isChecked() ? 6 : 4;
        objectType = objectType << 8;
        objectType = objectType | (bean.getObjectType() & 255);
        bean.setObjectType(objectType);
        mEbikeMap.get(mCurChannel).getDetectParam().set(mCurDetect - 1, bean);
        Log.e("wy", "===tt==" + mCurDetect + "===" + objectType);
    }

    /**
     * Returns false, without changing the map, when the channel has no bean or the similarity is
     * above 10. isClick only controls the toast for a missing bean.
     */
    public boolean saveCHView(boolean isClick) {
        if (mEbikeMap.get(mCurChannel) == null) {
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);
            if (isClick) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support) + getString(R.string.alarm_ivs_ebike));
            }
            return false;
        }

        // The value saved comes from the edit field, which holds both typed text and the bar value.
        // Text that is empty or not an integer counts as 0, and anything above 10 stops the save
        // with a toast.
        String str = mTargetthanEditText.getText().toString().trim();
        int i = 0;
        if (!TextUtils.isEmpty(str)) {
            if (!Utils.isInteger(str)) {
                i = 0;
            } else {
                i = Integer.valueOf(str);
            }
        }
        if (i > 10) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.string_ebike4));
            return false;
        }
        // The working entry is replaced by a fresh bean. It carries over interval, point and
        // region counts and the same detect-param list object, and takes enable and similarity
        // from the views. No other fields are set on it.
        EbikeParam.DataBean dataBean = new EbikeParam.DataBean();
        dataBean.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        dataBean.setDetectIntervalMSec(mEbikeMap.get(mCurChannel).getDetectIntervalMSec());
        dataBean.setSimilarity(i);
        dataBean.setSupportPointNum(mEbikeMap.get(mCurChannel).getSupportPointNum());
        dataBean.setSupportRegionNum(mEbikeMap.get(mCurChannel).getSupportRegionNum());
        dataBean.setDetectParam(mEbikeMap.get(mCurChannel).getDetectParam());
        mEbikeMap.replace(mCurChannel, dataBean);
        return true;
    }

    /**
     * Makes the working bean the baseline, so both maps then hold the same object and isDataChange
     * reports no change for this channel. The bean is then passed to the parent to send.
     */
    public void save() {
        if (mEbikeMap.get(mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        EbikeParam.DataBean dataBean = mEbikeMap.get(mCurChannel);
        mEbikeMap4Default.replace(mCurChannel, dataBean);
        getMyParentFragment().setNVREbikeBean(dataBean, mCurChannel);


    }

    /**
     * Handles clicks of the top bar, the section headers and the choosers.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ebike_nvr_back:
                // Leaves the screen only when flagLeftClick returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.ebike_nvr_zone:
                // Opening the zone editor needs the channel's bean, which the parent reads through
                // getPointMap and getScaleMap while they are static.
                if (mEbikeMap.get(mCurChannel) == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    return;
                }
                getMyParentFragment().creatNVREbikeZoneSettingFragment();
                break;
            case R.id.ebike_nvr_time:

                getMyParentFragment().creatNVREbikeTheirTimeFragment();
                break;
            case R.id.ebike_nvr_save:
                // Save order matters. saveCHView validates and rebuilds the working bean first,
                // saveView then writes the region type into its detect list, save sends it, and
                // setLink sends the link configuration. A failed validation stops all four.
                if (!saveCHView(true)) {
                    return;
                }
                saveView(Integer.valueOf(Utils.getNumbers(mDetectTextView.getText().toString())));
                save();
                setLink();
                break;
            case R.id.ebike_nvr_detect:
                // The region shown is saved before the chooser opens, because choosing a new
                // region changes the label that saveView reads its region number from.
                saveView(Integer.valueOf(Utils.getNumbers(mDetectTextView.getText().toString())));
                chooseChannelFragment(view.getId(), mDetectTextView.getText().toString(), getString(R.string.smart_string_nondetectionzone), mRegionNumList);
                break;

            case R.id.ebike_nvr_alarm_ly://报警展开
                // The alarm, similarity and zone sections behave as an accordion. Opening one
                // collapses the other two and resets their arrows.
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

            case R.id.ebike_nvr_simi_ly://相似展开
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
            case R.id.ebike_nvr_zone_ly://区域展开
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
            case R.id.ebike_nvr_zone_down_ly://区域编号
                // The region number comes from the detect label, which typeSelectResult and
                // editChange keep equal to the zone label.
                saveView(Integer.valueOf(Utils.getNumbers(mDetectTextView.getText().toString())));
                chooseChannelFragment(view.getId(), mZoneTypeTextView.getText().toString(), getString(R.string.smart_string_nondetectionzone), mRegionNumList);
                break;
            case R.id.ebike_nvr_targettype_ly1:
                // Toggles the region-type checkboxes' row and its arrow.
                if (mZoneTypeLayout2.getVisibility() == View.VISIBLE) {
                    mZoneTypeLayout2.setVisibility(View.GONE);
                    mZoneTypeImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mZoneTypeLayout2.setVisibility(View.VISIBLE);
                    mZoneTypeImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                }
                break;
            case R.id.ebike_nvr_targettype_ly3:
                if (mEbikeMap.get(mCurChannel) == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    return;
                }
                getMyParentFragment().creatNVREbikeZoneSettingFragment();
                break;


            case R.id.ebike_alarm_sound_ly:
                // Chooser positions match mList positions, so typeSelectResult can read the chosen
                // bean by position.
                List<String> list = new ArrayList<>();
                for (AlarmVoiceBean bean : mList) {
                    list.add(bean.getTitle());
                }
                chooseChannelFragment(view.getId(), mAlarmSoundTextView.getText().toString(), getString(R.string.voice_string21), list);
                break;

        }
    }


    /**
     * Same effect as choosing a sound in typeSelectResult, except that the record screen opens at
     * once for audio number 8.
     */
    public void editChange2(AlarmVoiceBean bean) {
        mAlarmSoundTextView.setText(bean.getTitle());
        mCurAudioNo = bean.getAudioNo();
        if (bean.getAudioNo() == 8) {
            getMyParentFragment().creatVoiceRecordFragment();
        }
    }

    private VoiceDialogFragment mVoiceDialogFragment;

    /**
     * A new dialog is created on each call, and it is shown only if FragmentCheckUtil reports it
     * is not already showing.
     */
    private void chooseVoiceFragment(List<AlarmVoiceBean> list) {
        mVoiceDialogFragment = new VoiceDialogFragment<>();
        if (!FragmentCheckUtil.dialogFragmentIsShow(mVoiceDialogFragment)) {
            mVoiceDialogFragment.initData(list);
            mVoiceDialogFragment.show(getChildManager(), "VoiceDialogFragment");
        }
    }

    private UniversalTypeChooseFragment mChannelEncodeSetDialogFragment;

    /**
     * One chooser fragment is reused for regions and sounds, and id tells typeSelectResult which
     * list produced the answer. It is added to R.id.fl only when not already added.
     */
    private void chooseChannelFragment(int id, String text, String title, List<String> list) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new UniversalTypeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {
            // Preselects the entry equal to the current label. With no match the index stays -1.
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                String channel = list.get(i);
                if (text.equals(channel)) {
                    index = i;
                    break;
                }
            }
            mChannelEncodeSetDialogFragment.initData(id, title, "", list, index, this);
            addFragment(mChannelEncodeSetDialogFragment, R.id.fl, "UniversalTypeChooseFragment");
        }
    }


    /**
     * Receives the chooser's selection. Region choices update both labels and show the chosen
     * region's type.
     */
    @Override
    public void typeSelectResult(int id, int position, String type) {
        switch (id) {
            case R.id.ebike_nvr_detect:
            case R.id.ebike_nvr_zone_down_ly:
                mDetectTextView.setText(type);
                mZoneTypeTextView.setText(type);
                setView(Integer.parseInt(Utils.getNumbers(type)));
                break;
            case R.id.ebike_alarm_sound_ly:
                try {
                    // An out-of-range position is swallowed by the catch and changes nothing. For
                    // audio number 8 the record screen is opened 100 ms later through a Handler on
                    // the current thread's looper.
                    AlarmVoiceBean bean = mList.get(position);
                    mAlarmSoundTextView.setText(bean.getTitle());
                    mCurAudioNo = bean.getAudioNo();
                    if (bean.getAudioNo() == 8) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getMyParentFragment().creatVoiceRecordFragment();
                            }
                        }, 100);

                    }
                } catch (Exception e) {

                }

                break;
        }

    }


    /**
     * Applies a value chosen elsewhere. For a channel choice it locks the screen, stores the
     * current edits, asks whether to save them if they differ from the baseline, and then loads
     * the new channel.
     */
    public void editChange(String text, int type, int position) {
        String channelNo = "";
        switch (type) {
            case R.id.ebike_nvr_detect:
            case R.id.ebike_nvr_zone_down_ly:
                mDetectTextView.setText(text);
                mZoneTypeTextView.setText(text);
                setView(Integer.parseInt(Utils.getNumbers(text)));
                break;
            case R.id.ebike_nvr_ch_ly:
                // "CH03" becomes "3" and "CH12" becomes "12". The "CH0" prefix is tested first so
                // a leading zero is dropped.
                if (text.startsWith("CH0")) {
                    channelNo = text.replace("CH0", "");
                } else if (text.startsWith("CH")) {
                    channelNo = text.replace("CH", "");
                }
                Log.e("wy", "temp=====" + channelNo);
                mCover1Layout.setVisibility(View.VISIBLE);
                mCover1Layout.setOnClickListener(null);
                mCoverLayout.setVisibility(View.VISIBLE);
                mCoverLayout.setOnClickListener(null);
                mEnableSwitch.setClickable(false);
                mEnableSwitch.setEnabled(false);
                // channelNo is reassigned above and cannot be captured by the dialog listeners, so
                // this separate copy is what they read.
                String finalChannelNo = channelNo;
                // Folding the view state into the working bean first lets isDataChange see unsaved
                // edits of the channel being left.
                saveView(Integer.valueOf(Utils.getNumbers(mDetectTextView.getText().toString())));
                saveCHView(false);
                // The dialog is offered only when the old channel has a bean and it differs from
                // its baseline. Otherwise the switch happens at once.
                if (mEbikeMap.get(mCurChannel) != null&& isDataChange()) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setIcon(R.mipmap.attention);
                    builder.setTitle(MyApplication.getResourcesContext().getResources().getString(R.string.reminder));
                    builder.setMessage(MyApplication.getResourcesContext().getResources().getString(R.string.smart_string_save_this));
                    builder.setPositiveButton(MyApplication.getResourcesContext().getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // save runs before mCurChannel changes, so it sends the old channel's
                            // bean. The new channel is then requested with 65810.
                            save();
                            mCHTextView.setText(text);
                            mEnableSwitch.setChecked(false);
                            mCurChannel = Integer.parseInt(finalChannelNo);
                            mAlarmAllLayout.setVisibility(View.GONE);
                            mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                            mSimiLayout1.setVisibility(View.GONE);
                            mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                            mZoneTypeLayoutAll.setVisibility(View.GONE);
                            mZoneTypeImageViewAll.setBackgroundResource(R.mipmap.arrow_down_gray);
                            getMyParentFragment().getNVRSmartEable(mCurChannel, 65810);
                        }
                    });
                    builder.setNegativeButton(MyApplication.getResourcesContext().getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancel discards nothing explicitly, since the old channel's working
                            // bean stays in mEbikeMap. It only moves on to the new channel.
                            mCHTextView.setText(text);
                            mEnableSwitch.setChecked(false);
                            mCurChannel = Integer.parseInt(finalChannelNo);
                            mAlarmAllLayout.setVisibility(View.GONE);
                            mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                            mSimiLayout1.setVisibility(View.GONE);
                            mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                            mZoneTypeLayoutAll.setVisibility(View.GONE);
                            mZoneTypeImageViewAll.setBackgroundResource(R.mipmap.arrow_down_gray);
                            getMyParentFragment().getNVRSmartEable(mCurChannel, 65810);
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    // The no-change path performs the same switch as the dialog buttons: it
                    // updates the label, collapses the sections and requests the new channel's
                    // enable state.
                    mCHTextView.setText(text);
                    mEnableSwitch.setChecked(false);
                    mCurChannel = Integer.parseInt(finalChannelNo);
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    mZoneTypeLayoutAll.setVisibility(View.GONE);
                    mZoneTypeImageViewAll.setBackgroundResource(R.mipmap.arrow_down_gray);
                    getMyParentFragment().getNVRSmartEable(mCurChannel, 65810);
                }

                break;

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * One entry per alarm output, with a 1-based channel number and a checked flag. It backs the
     * grid and is turned into the output mask by setLink.
     */
    List<ChannelCheck> mLists = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Compares the working and baseline beans by their Gson JSON text. It is true only when both
     * exist and the text differs, so a channel missing either bean counts as unchanged.
     */
    public boolean isDataChange() {
        EbikeParam.DataBean dataBean = mEbikeMap.get(mCurChannel);
        EbikeParam.DataBean dataBean2 = mEbikeMap4Default.get(mCurChannel);
        Log.e("wy", "11==" + new Gson().toJson(dataBean) + "========" + new Gson().toJson(dataBean2));
        if (dataBean != null && dataBean2 != null) {
            if (!new Gson().toJson(dataBean).equals(new Gson().toJson(dataBean2))) {
                return true;
            }
        }
        return false;


    }

    /**
     * Link configuration from the 65801 reply, null until one arrives. setLink edits and sends
     * this object.
     */
    PersonLinkBean.DataBean mLinkConfigParam = null;

    /**
     * Grid adapter over mLists that shows one checkbox per alarm output.
     */
    public class MyAdapter extends BaseAdapter {
        LayoutInflater mLayoutInflater = null;
        Context mContext = null;

        public MyAdapter(Context context) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public Object getItem(int i) {
            return mLists.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final int position = i;
            final ChannelCheck push = mLists.get(position);
            View adapterView;
            // Each call inflates a fresh row and ignores the recycled view, so the listener below
            // is always attached to a new checkbox.
            adapterView = mLayoutInflater.inflate(R.layout.item_push_set, viewGroup, false);
            ViewHolder holder = new ViewHolder();
            holder.tv = adapterView.findViewById(R.id.item_push_set_tv);
            holder.cb = adapterView.findViewById(R.id.item_push_set_cb);
            adapterView.setTag(holder);
            holder.tv.setText(getString(R.string.ai_config_string7) + push.getChannel());
            holder.cb.setChecked(push.isFlag());
            // Ticking a box updates that output's flag in place, and setLink reads the flag when
            // building the mask.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        push.setFlag(true);
                    } else {
                        push.setFlag(false);
                    }
                    mLists.set(position, push);

                }
            });
            return adapterView;
        }

        private class ViewHolder {
            TextView tv;
            CheckBox cb;
        }
    }

    /**
     * Without a link configuration received for this channel, nothing is sent. Alarm outputs, audio
     * number and audio enable are taken from the current UI state.
     */
    public void setLink() {
        if (mLinkConfigParam == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }


        // Bit 9 (512) is cleared and then set only if the flash switch is on. A handleType of 515
        // becomes 3 with the switch off and stays 515 with it on.
        int type = mLinkConfigParam.getHandleType();
        if (((type >> 9) & 1) == 1) {
            type = type - 512;
        }

        if (mAlarmSwitchLight4.isChecked()) {
            type = type | 512;
        }
        mLinkConfigParam.setHandleType(type);
        // Each checked output sets its bit while the alarm output switch is on. A negative mask
        // from the device is kept, as the output list is not built from it.
        int alarmOut = 0;
        // The loop runs only while the output switch is on, so turning it off sends a mask of 0.
        // Outputs 1 and 3 checked give 1 | 4 = 5.
        for (int i = 0; mAlarmSwitch2.isChecked() && i < mLists.size(); i++) {
            if (mLists.get(i).isFlag()) {
                alarmOut |= 1 << i;
            }
        }
        if (mLinkConfigParam.getAlarmOut() >= 0) {
            mLinkConfigParam.setAlarmOut(alarmOut);
        }

        // The audio number and audio enable are taken from the chooser and from the audio switch.
        mLinkConfigParam.setAudioNo(mCurAudioNo);
        mLinkConfigParam.setEnableAudio(mAlarmSwitch3.isChecked() ? 1 : 0);
        // Detect link type and alarm time type are written with fixed values on every save,
        // whatever the device sent.
        mLinkConfigParam.setDetectLinkType(21);
        mLinkConfigParam.setAlarmTimeType(1);
        Log.e("wy", "data====aiebikeset===" + new Gson().toJson(mLinkConfigParam));
        getMyParentFragment().setNVREbikeLinkBean(mLinkConfigParam, mCurChannel);
    }


    /**
     * Registers the click listeners of the alarm, similarity and zone sections
     * and fills the alarm output list with four unchecked entries.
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


        // Both region labels start at region 1, matching setView(1) after the parameter reply.
        mZoneTypeTextView.setText(getString(R.string.ai_config_string6) + "1");
        mDetectTextView.setText(mZoneTypeTextView.getText());
        // These four entries only stand until a link reply with a non-negative mask rebuilds the
        // list from the device's output count.
        mLists.clear();
        for (int i = 0; i < 4; i++) {
            ChannelCheck push = new ChannelCheck();
            push.setChannel(i + 1);
            push.setFlag(false);
            mLists.add(push);
        }

    }


    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_nvr_layout;
    }


    /**
     * Writes the static channel shared by all instances and by the static region getters. It
     * requests nothing, so the views change only on the next request chain.
     */
    public void setChannle(int channle) {
        mCurChannel = channle;
    }


}
