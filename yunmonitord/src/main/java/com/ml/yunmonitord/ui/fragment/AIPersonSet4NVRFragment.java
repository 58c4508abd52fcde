/*
 * Edits the person-detection settings of one NVR channel and that channel's alarm linkage. Every
 * device request goes through the parent fragment, and the replies come back to handleMessage.
 * Loading is a chain: init asks whether mCurChannel supports the feature, a success reply requests
 * the person bean, the person bean reply stores it and requests the linkage bean, and the linkage
 * reply requests the alarm voice list. Each loaded person bean is kept twice in static maps keyed
 * by channel: once as the object the form edits, and once as a JSON copy that serves as the
 * unchanged baseline for isDataChange. Saving runs saveView to check and copy the form, save to
 * send the person bean and reset the baseline, then setLink to encode the linkage switches and
 * send them.
 */
package com.ml.yunmonitord.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.VoiceConfigBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.GridView4NoScroll;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosted by a DeviceSetNewForAIFragment, which getMyParentFragment returns and which issues each
 * device request made here. The SelectResult interface receives the alarm voice picked in the
 * chooser that chooseVoiceFragment opens.
 */
public class AIPersonSet4NVRFragment extends BaseFragment<DeviceSetNewForAIFragment> implements View.OnClickListener,UniversalTypeChooseFragment.SelectResult{

    public static final String TAG = "AIPersonSet4NVRFragment";

    @BindView(R.id.person_nvr_back)
    ImageView mBackView;

    @BindView(R.id.person_nvr_save)
    TextView mSaveTextView;

    @BindView(R.id.person_nvr_time)
    LinearLayout mTimeLayout;

    @BindView(R.id.person_nvr_zone)
    LinearLayout mZoneLayout;

    @BindView(R.id.person_nvr_link)
    LinearLayout mLinkLayout;
    @BindView(R.id.person_alarm_sound_ly)
    View mPersonAlarmSoundLy;

    @BindView(R.id.person_nvr_alarm_ly)
    LinearLayout mAlarmLayout;

    @BindView(R.id.person_nvr_alarm_iv)
    ImageView mAlarmImageView;

    @BindView(R.id.person_nvr_alarm_all_ly)
    LinearLayout mAlarmAllLayout;
    @BindView(R.id.person_alarm_sound_tv)
    TextView mAlarmTextView;
    @BindView(R.id.person_nvr_alarm_ly3)
    LinearLayout mAlarmLayout3;
    @BindView(R.id.person_alarm_ly5)
    LinearLayout mAlarmLayout1;
    @BindView(R.id.person_nvr_alarm_ly4)
    LinearLayout mAlarmLayout4;
    @BindView(R.id.person_nvr_alarm_gv)
    GridView4NoScroll mAlarmGridView;
    @BindView(R.id.person_alarm_sw4)
    Switch mAlarmSwitchLight4;
    @BindView(R.id.person_alarm_sw3)
    Switch mAlarmSwitch1;
    @BindView(R.id.person_nvr_alarm_sw2)
    Switch mAlarmSwitch2;

    @BindView(R.id.person_nvr_simi_ly)
    LinearLayout mSimiLayout;
    @BindView(R.id.person_nvr_simi_iv)
    ImageView mSimiImageView;
    @BindView(R.id.person_nvr_simi_bar_ly)
    LinearLayout mSimiLayout1;

    @BindView(R.id.person_nvr_sw1)
    Switch mEnableSwitch;
    @BindView(R.id.person_nvr_enabletv1)
    TextView mIsenableTextView;


    @BindView(R.id.person_nvr_cover1)
    View mCover1Layout;

    @BindView(R.id.person_nvr_cover)
    View mCoverLayout;


    @BindView(R.id.person_nvr_et1)
    EditText mMinSizeEditText;
    @BindView(R.id.person_nvr_sb)
    SeekBar mSeekBar;

    @BindView(R.id.person_nvr_progress)
    TextView mProgressText;

    @BindView(R.id.person_nvr_ch_ly)
    LinearLayout mCHLayout;
    @BindView(R.id.person_nvr_ch)
    TextView mCHTextView;



    private VoiceDialogFragment mVoiceDialogFragment;
    private UniversalTypeChooseFragment mUniversalTypeChooseFragment;
    private UniversalTypeChooseFragment mChannelEncodeSetDialogFragment;


    /**
     * Alarm voices parsed from the voice list reply. The chooser gets their titles in this same
     * order, so a chooser position indexes this list directly.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();
    /**
     * Audio number that setLink sends. When the voice list arrives it is also used as a 1-based
     * position into mList, so number 1 selects the first entry.
     */
    int mCurAudioNo = 1;
    /**
     * One entry per alarm output. Entry i stands for bit i of the linkage alarmOut value, and its
     * flag is the checkbox state that MyAdapter shows.
     */
    List<ChannelCheck> mLists = new ArrayList<>();
    /**
     * 人员布控 key:通道号  value: 设置对象
     */
    static ConcurrentHashMap<Integer, PersonBean.DataBean> mPersonMap4Default = new ConcurrentHashMap<>();
    /**
     * Static, so both maps and mCurChannel are shared by every instance, and init and
     * onDestroyView clear the maps so a new screen starts empty. mPersonMap holds the bean the
     * form edits in place, while mPersonMap4Default holds a separate JSON copy of the last loaded
     * or sent state.
     */
    static ConcurrentHashMap<Integer, PersonBean.DataBean> mPersonMap = new ConcurrentHashMap<>();
    /**
     * Starts at channel 1 and, being static, keeps its last value across instances; setChannle can
     * change it before init issues the first request.
     */
    static int mCurChannel = 1;


    /**
     * Null until a linkage reply with data arrives; setLink refuses to send while it is null.
     */
    PersonLinkBean.DataBean mLinkConfigParam = null;

    /**
     * Replaced by a new adapter on each linkage reply, after mLists has been rebuilt.
     */
    MyAdapter mMyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_person_nvr_layout;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void initCreat() {
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A child fragment in R.id.fl, such as the voice chooser, is closed first and the back press
     * is consumed. Otherwise false lets the host handle back.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment((BaseFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The maps are static, so without clearing them here the next instance would see this
        // screen's channel data.
        mPersonMap.clear();
        mPersonMap4Default.clear();
        super.onDestroyView();
    }

    /**
     * Order matters here. The maps are emptied before any reply can fill them, and the listeners
     * are attached before data arrives. The form is then locked until the person bean is loaded.
     * The final call starts the loading chain with the support check for mCurChannel; its replies
     * come back to handleMessage.
     */
    public void init() {

        mPersonMap.clear();
        mPersonMap4Default.clear();

        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mZoneLayout.setOnClickListener(this);
        mLinkLayout.setOnClickListener(this);
        mPersonAlarmSoundLy.setOnClickListener(this);
        mCHLayout.setOnClickListener(this);

        DeviceInfoBean beanNVR = getMyParentFragment().getChildDeviceInfoBean();
        // The channel label first shows the device title built by getTitleName; editChange later
        // replaces it with the chosen channel text.
        mCHTextView.setText(getTitleName(beanNVR));

        // Only the inner cover follows the switch; the outer cover stays as setView or the lock
        // steps left it.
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
        mMinSizeEditText.addTextChangedListener(new TextWatcher() {
            //在编辑框中输入文字之前被调用的接口函数
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            //在编辑框中输入文字的过程中调用的接口函数
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            //在编辑框中最终完成文字输入后调用的接口函数
            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text is left as typed, because saveView reports those cases
                // when saving.
                if (TextUtils.isEmpty(s.toString()))
                    return;
                if (!Utils.isInteger(s.toString()))
                    return;
                int n = Integer.valueOf(s.toString());
                // Values above 300 are clamped, so 450 becomes 300. The setText call runs this
                // watcher again with 300, which passes. The lower bound of 30 is only checked in
                // saveView.
                if (n > 300) {
                    mMinSizeEditText.setText("300");
                }
            }
        });
        // The seek bar is the second way to set the minimum size. setView also moves it, and a
        // change of position made that way runs this listener too.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //在刚开始拖动的时候触发该方法
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //当拖动条的滑块位置发生改变时触发该方法
            //拖动过程中触发的方法
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Mirrors the seek bar into both the edit box and the label. The edit box is what
                // saveView validates and saves.
                mMinSizeEditText.setText("" + progress);
                mProgressText.setText("" + progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //拖动完成时执行的方法
            }
        });

        init2();

        // Until a person bean exists for the channel, the switch cannot be used and both covers
        // are shown over the settings.
        mEnableSwitch.setClickable(false);
        mEnableSwitch.setEnabled(false);
        mEnableSwitch.setChecked(false);
        mIsenableTextView.setText(getString(R.string.forbidden));
        mCover1Layout.setVisibility(View.VISIBLE);
        mCover1Layout.setOnClickListener(null);

        mCoverLayout.setVisibility(View.VISIBLE);
        mCoverLayout.setOnClickListener(null);


        // The support check result comes back to handleMessage as a ResultBean; code 0 leads on to
        // the person bean request.
        getMyParentFragment().getNVRPersonEable(mCurChannel);

    }

    /**
     * A null bean, or any exception while building the name, leaves the generic device name
     * string. A device without a parent id uses its nickname, or its name when the nickname is
     * empty. A child of a parent device uses the parent's nickname or name, a dash, and the second
     * dash-separated part of its own name: a child named A-3 under a parent nicknamed Hall gives
     * Hall-3. A child name without a dash, or a failed parent lookup, throws and is caught.
     */
    private String getTitleName(DeviceInfoBean childDeviceInfoBean) {
        String titleName = mActivity.getResources().getString(R.string.device_name);
        if (childDeviceInfoBean == null) {
            titleName = mActivity.getResources().getString(R.string.device_name);
        } else {
            if (TextUtils.isEmpty(childDeviceInfoBean.getFatherDeviceId())) {
                if (TextUtils.isEmpty(childDeviceInfoBean.getDeviceNickName())) {
                    titleName = childDeviceInfoBean.getDeviceName();
                } else {
                    titleName = childDeviceInfoBean.getDeviceNickName();
                }
            } else {
                try {
                    DeviceInfoBean parentDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(childDeviceInfoBean.getFatherDeviceId());
                    String[] strs = childDeviceInfoBean.getDeviceName().split("-");
                    if (TextUtils.isEmpty(parentDeviceInfoBean.getDeviceNickName())) {
                        titleName = parentDeviceInfoBean.getDeviceName() + "-" + strs[1];
                    } else {
                        titleName = parentDeviceInfoBean.getDeviceNickName() + "-" + strs[1];
                    }
                } catch (Exception e) {

                }

            }
        }
        return titleName;
    }

    /**
     * Fills the form from the current channel's bean; without a bean the form is locked and a
     * no-data toast is shown. With enable 1 both covers are hidden. Otherwise only the outer cover
     * is hidden and the inner one stays over the options, while the switch remains usable to turn
     * them on.
     */
    public void setView() {
        if (mPersonMap.get(mCurChannel) == null) {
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

        PersonBean.DataBean bean = mPersonMap.get(mCurChannel);
        if (bean != null) {
            mEnableSwitch.setClickable(true);
            mEnableSwitch.setEnabled(true);
            if (bean.getEnable() == 1) {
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
            // The minimum size goes to the edit box, the label and the seek bar. The seek bar
            // position is capped at 300, the same upper limit the edit box watcher applies.
            int size = bean.getMinSize();
            mMinSizeEditText.setText("" + size);
            mProgressText.setText("" + size);
            if (size > 300)
                mSeekBar.setProgress(300);
            else
                mSeekBar.setProgress(size);
        }
    }

    /**
     * Copies the form into the channel's bean and returns whether that succeeded. flag only
     * decides whether the unsupported-channel toast appears; the checks run either way. The size
     * must be an integer from 30 to 300 inclusive, so 29 and 301 are rejected with a toast while
     * 30 and 300 are stored. A failed check leaves the bean unchanged.
     */
    public boolean saveView(boolean flag) {
        if (mPersonMap.get(mCurChannel) == null) {
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);
            if (flag)
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support) + getString(R.string.smart_string_person));
            return false;
        }
        // Reads the edit box, which holds both a typed size and the seek bar value.
        String temp = mMinSizeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(temp)) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_string_person_min) + getString(R.string.can_not_empty));
            return false;
        }
        if (!Utils.isInteger(temp)) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.please_input_number));
            return false;
        }
        int size = Integer.valueOf(temp);
        if (size < 30 || size > 300) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.please_input_number_from_30_to_300));
            return false;
        }
        // This is the map's own object, so the setters change mPersonMap directly, and
        // isDataChange then compares it against the baseline.
        PersonBean.DataBean bean = mPersonMap.get(mCurChannel);
        bean.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        bean.setMinSize(size);
        bean.setDetectRegion(mPersonMap.get(mCurChannel).getDetectRegion());
        bean.setMaskRegion0(mPersonMap.get(mCurChannel).getMaskRegion0());
        bean.setMaskRegion1(mPersonMap.get(mCurChannel).getMaskRegion1());
        bean.setMaskRegion2(mPersonMap.get(mCurChannel).getMaskRegion2());
        bean.setMaskRegion3(mPersonMap.get(mCurChannel).getMaskRegion3());
        mPersonMap.replace(mCurChannel, bean);
        return true;

    }

    /**
     * Sends the current channel's bean through the parent fragment. Callers run saveView first so
     * the bean holds the form values.
     */
    public void save() {
        if (mPersonMap.get(mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support) + getString(R.string.smart_string_person));
            return;
        }
        PersonBean.DataBean bean = mPersonMap.get(mCurChannel);
        // Makes a copy of the just-sent bean the new baseline, so isDataChange reports no change
        // for this channel until it is edited again.
        mPersonMap4Default.replace(mCurChannel, new Gson().fromJson(new Gson().toJson(bean), PersonBean.DataBean.class));
        getMyParentFragment().setNVRPersonBean(bean, mCurChannel);
    }


    /**
     * Each click id maps to one branch; ids without a case fall to default and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.person_nvr_back:
                // The back arrow only leaves the screen when flagLeftClick returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.person_nvr_save:
                // Nothing is sent unless the form passes saveView. Then the person bean goes out
                // first and the linkage bean second, each through its own parent request.
                if (!saveView(true))
                    return;
                save();
                setLink();
                break;
            case R.id.person_alarm_sound_ly:
                // Titles are taken in mList order, so the chooser's position can index mList in
                // typeSelectResult.
                ArrayList<String> list = new ArrayList<>();
                for (AlarmVoiceBean bean : mList) {
                    list.add(bean.getTitle());
                }
                chooseVoiceFragment(view.getId(), mAlarmTextView.getText().toString(), getString(R.string.voice_string21), list);
                break;
            case R.id.person_nvr_time:
                // The time, zone and linkage pages open only once a person bean has been loaded
                // for the current channel.
                if (mPersonMap.get(mCurChannel) == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                getMyParentFragment().creatNVRPersonTheirTimeFragment();
                break;
            case R.id.person_nvr_zone:
                if (mPersonMap.get(mCurChannel) == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                getMyParentFragment().creatNVRPersonZoneSettingFragment();
                break;
            case R.id.person_nvr_link:
                if (mPersonMap.get(mCurChannel) == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                getMyParentFragment().creatPersonLinkConfigFragment();
                break;
            // The alarm and similarity sections act as an accordion: opening one collapses the
            // other and resets its arrow.
            case R.id.person_nvr_alarm_ly:
                if (mAlarmAllLayout.getVisibility() == View.VISIBLE) {
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mAlarmAllLayout.setVisibility(View.VISIBLE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_up_gray);

                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;
            case R.id.person_nvr_simi_ly:
                if (mSimiLayout1.getVisibility() == View.VISIBLE) {
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mSimiLayout1.setVisibility(View.VISIBLE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_up_gray);

                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles a channel pick. The label loses its CH0 or CH prefix, so CH05 gives 5 and CH12 gives
     * 12. A label with neither prefix leaves an empty string, which Integer.parseInt rejects with
     * an exception. The index argument is not read.
     */
    public void editChange(String ch, int index) {
        String channelNo = "";
        if (ch.startsWith("CH0")) {
            channelNo = ch.replace("CH0", "");
        } else if (ch.startsWith("CH")) {
            channelNo = ch.replace("CH", "");
        }
        Log.e("wy", "temp=====" + channelNo);
        // The form is locked first. Then saveView(false) pulls any edits into the bean without a
        // toast, so isDataChange can see them; if the form fails its checks, the bean keeps its
        // earlier values.
        mCover1Layout.setVisibility(View.VISIBLE);
        mCover1Layout.setOnClickListener(null);
        mCoverLayout.setVisibility(View.VISIBLE);
        mCoverLayout.setOnClickListener(null);
        mEnableSwitch.setClickable(false);
        mEnableSwitch.setEnabled(false);
        saveView(false);
        // With no bean or no edits, the channel switches at once; otherwise a dialog asks whether
        // to send the edits before switching. Both dialog buttons end by switching. Only the
        // confirm button calls save, which sends the person bean but not the linkage settings.
        if (mPersonMap.get(mCurChannel) == null || !isDataChange()) {
            mCHTextView.setText(ch);
            mEnableSwitch.setChecked(false);
            // mCurChannel must change before the request, because each reply is stored under
            // mCurChannel as it is when the reply arrives.
            mCurChannel = Integer.parseInt(channelNo);
            mAlarmAllLayout.setVisibility(View.GONE);
            mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            mSimiLayout1.setVisibility(View.GONE);
            mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            getMyParentFragment().getNVRPersonEable(mCurChannel);
            return;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setIcon(R.mipmap.attention);
            builder.setTitle(MyApplication.getResourcesContext().getResources().getString(R.string.reminder));
            builder.setMessage(MyApplication.getResourcesContext().getResources().getString(R.string.smart_string_save_this));
            // Copied into a final local so the anonymous listeners can read it.
            String finalChannelNo = channelNo;
            builder.setPositiveButton(MyApplication.getResourcesContext().getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    save();
                    mCHTextView.setText(ch);
                    mEnableSwitch.setChecked(false);
                    mCurChannel = Integer.parseInt(finalChannelNo);
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    getMyParentFragment().getNVRPersonEable(mCurChannel);
                }
            });
            builder.setNegativeButton(MyApplication.getResourcesContext().getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mCHTextView.setText(ch);
                    mEnableSwitch.setChecked(false);
                    mCurChannel = Integer.parseInt(finalChannelNo);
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

    }

    /**
     * Compares the bean and the baseline by their Gson JSON text, so any field difference counts.
     * A missing bean or a missing baseline reports no change, which lets editChange switch
     * channels without asking.
     */
    public boolean isDataChange() {
        PersonBean.DataBean bean = mPersonMap.get(mCurChannel);
        PersonBean.DataBean bean2 = mPersonMap4Default.get(mCurChannel);
        if (bean != null && bean2 != null && !new Gson().toJson(bean).equals(new Gson().toJson(bean2)))
            return true;
        return false;
    }

    /**
     * Returns false in every case. Each handled reply applies to mCurChannel as it is when the
     * reply arrives.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            //获取人员布控参数
            case 65792:
                // The live bean from the reply goes into mPersonMap, and a JSON round-trip copy
                // goes into the baseline map, so edits to the first never reach the second. The
                // linkage request is sent before setView fills the form.
                if (msg.obj != null) {
                    PersonBean personBean = (PersonBean) msg.obj;
                    if (personBean != null && personBean.getData() != null) {
                        String str = new Gson().toJson(personBean.getData());
                        PersonBean.DataBean dataBean = new Gson().fromJson(str, PersonBean.DataBean.class);
                        // put adds the first entry for a channel and replace overwrites an
                        // existing one, so both branches leave the same state.
                        if (mPersonMap.get(mCurChannel) != null) {
                            mPersonMap.replace(mCurChannel, personBean.getData());
                            mPersonMap4Default.replace(mCurChannel, dataBean);
                        } else {
                            mPersonMap.put(mCurChannel, personBean.getData());
                            mPersonMap4Default.put(mCurChannel, dataBean);
                        }
                        getMyParentFragment().getNVRPersonLinkBean(mCurChannel);
                        setView();
                    } else {
                        // A reply without data locks the form the same way an unsupported channel
                        // does, but stays on the screen.
                        mEnableSwitch.setClickable(false);
                        mEnableSwitch.setEnabled(false);
                        mEnableSwitch.setChecked(false);
                        mIsenableTextView.setText(getString(R.string.forbidden));
                        mCover1Layout.setVisibility(View.VISIBLE);
                        mCover1Layout.setOnClickListener(null);

                        mCoverLayout.setVisibility(View.VISIBLE);
                        mCoverLayout.setOnClickListener(null);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.data_error));
                    }
                    Log.e("wy", "1111111personBean==" + new Gson().toJson(personBean));
                }
                break;
            case 65859:
                if (msg.obj != null) {
                    AudioBean audioBean = (AudioBean) msg.obj;
                    if (audioBean != null && audioBean.getData() != null) {
                        // The volume is shown in brackets in the alarm sound label, so 6 shows as
                        // (6). A later voice list reply overwrites this label with a voice title.
                        int progress = audioBean.getData().getAudioOutVol();
                        mAlarmTextView.setText("(" + progress + ")");
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                    Log.e("wy", "audioBean==" + new Gson().toJson(audioBean));
                }
                break;
            //获取设备联动配置参数
            case 65795:
                Log.e("wy", "GET_LINK_CONFIG==" + new Gson().toJson(msg.obj));
                // Loads the linkage settings into the switches and the output grid, then requests
                // the voice list.
                if (msg.obj != null) {
                    PersonLinkBean personLinkBean = (PersonLinkBean) msg.obj;
                    if (personLinkBean != null && personLinkBean.getData() != null) {
                        mLinkConfigParam = ((PersonLinkBean) msg.obj).getData();
                        // EnableAudio of 1 turns the sound switch on; any other value turns it
                        // off.
                        if (mLinkConfigParam.getEnableAudio() == 1) {
                            mAlarmSwitch1.setChecked(true);
                        } else {
                            mAlarmSwitch1.setChecked(false);
                        }
                        int alarmOut = mLinkConfigParam.getAlarmOut();
                        // Any positive alarmOut turns the output switch on.
                        if ((alarmOut) > 0) {
                            mAlarmSwitch2.setChecked(true);
                        } else {
                            mAlarmSwitch2.setChecked(false);
                        }
                        // For a non-negative value, the output list is rebuilt with one entry per
                        // output: the device property's AONum when present, otherwise 2. Bit i
                        // checks output i+1, so alarmOut 5 (binary 101) with 3 outputs checks
                        // outputs 1 and 3. A negative value keeps the list from init2 or from an
                        // earlier reply.
                        if (alarmOut >= 0) {
                            mLists.clear();
                            int count = 2;
                            if (getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null) {
                                count = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getAONum();
                            }
                            for (int i = 0; i < count; i++) {
                                ChannelCheck channelCheck = new ChannelCheck();
                                boolean flag = false;
                                if (((alarmOut >> i) & 1) == 1) {
                                    flag = true;
                                }
                                channelCheck.setChannel(i + 1);
                                channelCheck.setFlag(flag);
                                mLists.add(channelCheck);
                            }
                        }
                        // A new adapter is created after the list is rebuilt, so the grid shows
                        // the fresh entries.
                        mMyAdapter = new MyAdapter(MyApplication.getInstance());
                        mAlarmGridView.setAdapter(mMyAdapter);
                        mAlarmSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            }
                        });
                        // Turning the output switch on checks every output and shows the grid;
                        // turning it off unchecks every output and hides it. This listener is
                        // attached after the setChecked call above, so the state loaded from this
                        // reply does not run it.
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
                        // Bit 9 of HandleType, value 512, drives the light switch; setLink writes
                        // the same bit back.
                        if (((mLinkConfigParam.getHandleType() >> 9) & 1) == 1) {
                            mAlarmSwitchLight4.setChecked(true);
                        } else {
                            mAlarmSwitchLight4.setChecked(false);
                        }
                        // The audio number is stored before the voice list is requested, because
                        // the list reply uses it to pick the label. The request passes the same
                        // code that the voice list case below handles.
                        mCurAudioNo = mLinkConfigParam.getAudioNo();
                        getMyParentFragment().getNvrAIEbikeVoiceBean(65922, mCurChannel);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                }
                break;
            //设置设备联动配置参数的结果
            case 65796:
                // The result text is appended to a fixed prefix and shown as a toast.
                String s = (String) msg.obj;
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.ai_config_string1) + s);
                break;
            //通道是否支持人员布控
            case 65809:
                if (msg.obj != null) {
                    ResultBean bean = (ResultBean) msg.obj;
                    // Code 0 continues the loading chain with the person bean request. Any other
                    // result locks the form, says the channel lacks the feature, and leaves the
                    // screen through the activity's back handling.
                    if(bean!=null&&bean.getCode()==0)
                        getMyParentFragment().getNVRPersonBean(mCurChannel);
                    else{
                        mEnableSwitch.setClickable(false);
                        mEnableSwitch.setEnabled(false);
                        mEnableSwitch.setChecked(false);
                        mIsenableTextView.setText(getString(R.string.forbidden));
                        mCover1Layout.setVisibility(View.VISIBLE);
                        mCover1Layout.setOnClickListener(null);

                        mCoverLayout.setVisibility(View.VISIBLE);
                        mCoverLayout.setOnClickListener(null);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support) + getString(R.string.smart_string_person));
                        mActivity.onBackPressed();
                    }
                    Log.e("wy", "1111GET_PERSON_ENBLE==" + new Gson().toJson(bean));
                }
                break;
            //报警声音列表
            case 65922:
                // arg1 of 0 marks success with a VoiceConfigBean in obj; any other value carries
                // an error string in obj, which is shown as a toast.
                if (msg.arg1 == 0) {
                    if (msg.obj != null) {
                        VoiceConfigBean config = (VoiceConfigBean) msg.obj;
                        if (config != null && config.getResultCode() == 0) {
                            String resList = config.getResList();
                            if (!TextUtils.isEmpty(resList)) {
                                try {
                                    // resList is a JSON array of objects with Id and Name. mList
                                    // is cleared first, so a parse error partway through leaves
                                    // only the entries read so far.
                                    JSONArray array = new JSONArray(resList);
                                    mList.clear();
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObject = array.getJSONObject(i);
                                        int id = jsonObject.getInt("Id");
                                        AlarmVoiceBean bean = new AlarmVoiceBean();
                                        // Id 8 always gets the localized title and is always kept;
                                        // other entries are kept only when their Name is not
                                        // empty.
                                        if (id != 8) {
                                            bean.setTitle(jsonObject.getString("Name"));
                                            bean.setAudioNo(id);
                                            if (!TextUtils.isEmpty(bean.getTitle()))
                                                mList.add(bean);
                                        } else {
                                            bean.setTitle(getString(R.string.voice_string23));
                                            bean.setAudioNo(8);
                                            mList.add(bean);
                                        }
                                    }
                                    // mCurAudioNo is used as a 1-based position, so with 4 voices
                                    // an audio number of 3 shows the third title. A number above
                                    // the list size leaves the label as it was.
                                    if (mList != null && mList.size() > 0 && mCurAudioNo <= mList.size())
                                        mAlarmTextView.setText(mList.get(mCurAudioNo - 1).getTitle());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    String error = (String) msg.obj;
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), error);
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Applies a picked voice; audio number 8 also opens the recording page through the parent
     * fragment.
     */
    public void editChange2(AlarmVoiceBean bean) {
        mAlarmTextView.setText(bean.getTitle());
        mCurAudioNo = bean.getAudioNo();
        if (bean.getAudioNo() == 8) {
            getMyParentFragment().creatVoiceRecordFragment();
        }
    }


    /**
     * One chooser instance is reused and is only added when not already shown. The preselected
     * position is the first title equal to the current label, or -1 when none matches. The view id
     * is passed as type, and the pick returns through typeSelectResult.
     */
    private void chooseVoiceFragment(int type, String curContent, String title, List<String> mList) {
        if (mUniversalTypeChooseFragment == null) {
            mUniversalTypeChooseFragment = new UniversalTypeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mUniversalTypeChooseFragment)) {
            int position = -1;
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).equals(curContent)) {
                        position = i;
                        break;
                    }
                }
            }
            mUniversalTypeChooseFragment.initData(type, title, "", mList, position, this);
            addFragment(mUniversalTypeChooseFragment, R.id.fl, "UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }


    /**
     * position indexes mList, because the chooser list was built from it in the same order. Audio
     * number 8 opens the recording page 100 ms later through a Handler on the calling thread's
     * looper. Any exception, such as a position outside mList, is swallowed and leaves the label
     * unchanged.
     */
    @Override
    public void typeSelectResult(final int type, int position, String value) {
        try {
            AlarmVoiceBean bean = mList.get(position);
            mAlarmTextView.setText(bean.getTitle());
            mCurAudioNo = bean.getAudioNo();
            if (bean.getAudioNo() == 8) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMyParentFragment().creatVoiceRecordFragment();
                    }
                }, 100);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Grid adapter over mLists, the alarm outputs; each row is a checkbox labelled with a prefix
     * string and the output number.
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
        public Object getItem(int position) {
            return mLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            final ChannelCheck channelCheck = mLists.get(position);
            // A new row is inflated on every call, so each checkbox listener is bound to its own
            // entry.
            convertView = mLayoutInflater.inflate(R.layout.item_push_set, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.item_push_set_tv);
            holder.cb = (CheckBox) convertView.findViewById(R.id.item_push_set_cb);
            convertView.setTag(holder);
            holder.tv.setText(getString(R.string.ai_config_string7) + channelCheck.getChannel());
            holder.cb.setChecked(channelCheck.isFlag());
            // Checkbox changes write straight into the shared ChannelCheck, which setLink reads
            // when it builds alarmOut.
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
            return convertView;
        }

        private class ViewHolder {
            CheckBox cb;
            TextView tv;
        }
    }

    /**
     * Attaches clicks for the alarm and similarity rows and fills mLists with four unchecked
     * outputs. A linkage reply with a non-negative alarmOut replaces that list. Of these rows,
     * only the two section headers have a case in onClick; clicks on the others reach the default
     * branch.
     */
    public void init2() {

        mAlarmLayout.setOnClickListener(this);

        mAlarmAllLayout.setOnClickListener(this);
        mAlarmLayout1.setOnClickListener(this);
        mAlarmLayout3.setOnClickListener(this);

        mAlarmLayout4.setOnClickListener(this);
        mSimiLayout.setOnClickListener(this);
        mSimiLayout1.setOnClickListener(this);

        mLists.clear();
        for (int i = 0; i < 4; i++) {
            ChannelCheck channelCheck = new ChannelCheck();
            channelCheck.setChannel(i + 1);
            channelCheck.setFlag(false);
            mLists.add(channelCheck);
        }

    }

    /**
     * Copies the linkage switches into mLinkConfigParam and sends it for mCurChannel; the result
     * text returns to handleMessage. Without loaded linkage settings, only a toast is shown.
     */
    public void setLink() {
        if (mLinkConfigParam == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }

        int flag = mLinkConfigParam.getHandleType();
        // Bit 9 (512) is cleared, then set again only when the light switch is on. HandleType 522
        // with the switch off becomes 10, and 10 with the switch on becomes 522.
        if (((flag >> 9) & 1) == 1) {
            flag = flag - 512;
        }
        if (mAlarmSwitchLight4.isChecked()) {
            flag = flag + 512;
        }
        mLinkConfigParam.setHandleType(flag);
        // Each checked output sets its bit while the alarm output switch is on. A negative value
        // from the device is kept, as the output list is not built from it.
        int alarmOut = 0;
        // With outputs 1 and 3 checked the value is 1 | 4 = 5. With the output switch off the loop
        // does not run and the value stays 0.
        for (int i = 0; mAlarmSwitch2.isChecked() && i < mLists.size(); i++) {
            if (mLists.get(i).isFlag()) {
                alarmOut |= 1 << i;
            }
        }
        if (mLinkConfigParam.getAlarmOut() >= 0) {
            mLinkConfigParam.setAlarmOut(alarmOut);
        }

        // The audio number and the sound switch are written as chosen, while DetectLinkType and
        // AlarmTimeType are always set to the fixed values 16 and 1.
        mLinkConfigParam.setAudioNo(mCurAudioNo);
        mLinkConfigParam.setEnableAudio((mAlarmSwitch1.isChecked()) ? 1 : 0);
        mLinkConfigParam.setDetectLinkType(16);
        mLinkConfigParam.setAlarmTimeType(1);

        Log.e("wy", "data====aiebikeset===" + new Gson().toJson(mLinkConfigParam));

        getMyParentFragment().setNVRPersonLinkBean(mLinkConfigParam, mCurChannel);
    }

    /**
     * Sets the shared static channel; calling it before init makes the first support check use
     * this channel.
     */
    public void setChannle(int channel){
        mCurChannel = channel;
    }
}
