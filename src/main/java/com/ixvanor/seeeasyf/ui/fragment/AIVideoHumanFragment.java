/*
 * Shows and saves the humanoid detection settings of a directly connected device, together with
 * their alarm linkage. handleMessage drives the loading as a chain: the view requests the humanoid
 * parameters, and their reply (1048851) fills the switches and requests the linkage parameters.
 * That reply (65795) sets the audio, light and voice number, then requests the voice list (65922);
 * a failed step shows a toast and stops the chain. Save writes the humanoid bean and, if it has
 * loaded, the linkage bean.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AlarmVoiceBean;
import com.ixvanor.seeeasyf.bean.PersonLinkBean;
import com.ixvanor.seeeasyf.bean.VideoPersonBean;
import com.ixvanor.seeeasyf.bean.VoiceConfigBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectionFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能：人形侦测（frmHumanoidPara）。打开时依次读取：人形参数(1048851) → 联动参数(65795) → 语音列表(65922)。
 * 设备直连，deviceType 为 1、通道为 1。
 */
public class AIVideoHumanFragment extends BaseFragment<DeviceConfigForAIFragment> implements StandardTypeSelectionFragment.SelectResult {
    public static final String TAG = "AIVideoHumanFragment";

    /**
     * These constants are passed on every read and write of the humanoid parameters, including
     * those made by the region page.
     */
    static final int DEVICE_TYPE = 1;
    static final int CHANNEL = 1;
    /**
     * 当前人形参数，区域设置页 AIVideoHumanAreaSetFragment 也读写它。
     */
    static VideoPersonBean.DataDTO mVideoPersonBean = null;

    /**
     * Stays null until message 65795 arrives; time editing and the linkage part of save both
     * depend on it.
     */
    PersonLinkBean.DataBean mLinkConfigParam = null;
    /**
     * Holds the voice choices parsed from the device's list, in list order, and each position
     * matches the same entry in the selection dialog.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();
    /**
     * The selected voice number defaults to 1 until the linkage parameters supply their own.
     */
    int mCurAudioNo = 1;

    TextView mEnableTextView;
    Switch mEnableSwitch;
    TextView mSimiTextView;
    SeekBar mSeekBar;
    Switch mAudioSwitch;
    TextView mVoiceTextView;
    Switch mLightSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.ai_video_human_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVideoPersonBean = null;
        mLinkConfigParam = null;
        mEnableTextView = view.findViewById(R.id.video_human_enabletv);
        mEnableSwitch = view.findViewById(R.id.video_human_sw);
        mSimiTextView = view.findViewById(R.id.video_human_simi_tv);
        mSeekBar = view.findViewById(R.id.video_human_sb);
        mAudioSwitch = view.findViewById(R.id.video_human_audio_sw);
        mVoiceTextView = view.findViewById(R.id.video_human_voice_tv);
        mLightSwitch = view.findViewById(R.id.video_human_light_sw);
        int[] ids = {R.id.video_human_back, R.id.video_human_save, R.id.video_human_time, R.id.video_human_zone, R.id.video_human_voice_ly};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        mEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mEnableTextView.setText(getString(b ? R.string.start_using : R.string.forbidden));
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mSimiTextView.setText("" + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The switch stays disabled until setView has loaded data, so the user cannot toggle a
        // value that was never read.
        mEnableSwitch.setEnabled(false);
        getMyParentFragment().getVideoPersonBean(DEVICE_TYPE, CHANNEL);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048851: {
                VideoPersonBean videoPersonBean = (VideoPersonBean) msg.obj;
                if (videoPersonBean == null || videoPersonBean.getData() == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.humanoid_detection_data_acquisition_failed));
                    break;
                }
                mVideoPersonBean = videoPersonBean.getData();
                setView();
                getMyParentFragment().getVideoPersonLinkBean();
            }
            break;
            case 65795: {
                PersonLinkBean linkBean = (PersonLinkBean) msg.obj;
                if (linkBean == null || linkBean.getData() == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    break;
                }
                mLinkConfigParam = linkBean.getData();
                mAudioSwitch.setChecked(mLinkConfigParam.getEnableAudio() == 1);
                // bit 9 of the handle type is the light alarm
                mLightSwitch.setChecked((mLinkConfigParam.getHandleType() >> 9 & 1) == 1);
                mCurAudioNo = mLinkConfigParam.getAudioNo();
                // The voice list is requested only after the linkage arrives, so that mCurAudioNo
                // is already known when the list is labelled.
                getMyParentFragment().getAIVoiceConfig(65922);
            }
            break;
            case 65796:
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) msg.obj);
                break;
            case 65922:
                // An arg1 of 0 means msg.obj is the reply object; any other value means msg.obj
                // carries an error text.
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
        return false;
    }

    private void setView() {
        mEnableSwitch.setEnabled(true);
        // A missing enable value counts as disabled, and a missing similarity counts as 0.
        boolean enable = mVideoPersonBean.getEnable() != null && mVideoPersonBean.getEnable() == 1;
        mEnableSwitch.setChecked(enable);
        mEnableTextView.setText(getString(enable ? R.string.start_using : R.string.forbidden));
        int similarity = mVideoPersonBean.getSimilarity() == null ? 0 : mVideoPersonBean.getSimilarity();
        mSeekBar.setProgress(similarity);
        mSimiTextView.setText("" + similarity);
    }

    private void setVoiceList(String voiceString) {
        // An empty string leaves the previous list untouched.
        if (TextUtils.isEmpty(voiceString)) return;
        try {
            JSONArray volumeArray = new JSONArray(voiceString);
            // The list is cleared only after the JSON parses as an array. An error while reading
            // entries keeps the entries read up to that point.
            mList.clear();
            for (int i = 0; i < volumeArray.length(); i++) {
                JSONObject volumeObject = volumeArray.getJSONObject(i);
                int id = volumeObject.getInt("Id");
                AlarmVoiceBean bean = new AlarmVoiceBean();
                // Entry 8 always gets the local custom-voice title, and other entries without a
                // name are left out.
                if (id == 8) {
                    bean.setTitle(getString(R.string.voice_string23));
                } else {
                    bean.setTitle(volumeObject.getString("Name"));
                    if (TextUtils.isEmpty(bean.getTitle())) continue;
                }
                bean.setAudioNo(id);
                mList.add(bean);
            }
            // If no entry matches, the label keeps its previous text.
            for (AlarmVoiceBean bean : mList) {
                if (bean.getAudioNo() == mCurAudioNo) {
                    mVoiceTextView.setText(bean.getTitle());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.video_human_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.video_human_save:
                if (mVideoPersonBean == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_string_save_no_data));
                    break;
                }
                mVideoPersonBean.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
                mVideoPersonBean.setSimilarity(mSeekBar.getProgress());
                // The humanoid parameters are sent even when the linkage never loaded, in which
                // case only this one write happens.
                getMyParentFragment().setVideoPersonBean(mVideoPersonBean, DEVICE_TYPE, CHANNEL);
                if (mLinkConfigParam != null) {
                    // Clears bit 9 (0x200) and sets it again only when the light switch is on,
                    // keeping all other bits. For example, 0x205 becomes 0x005 with the light off
                    // and stays 0x205 with it on.
                    int handleType = mLinkConfigParam.getHandleType() & ~0x200;
                    mLinkConfigParam.setHandleType(mLightSwitch.isChecked() ? handleType | 0x200 : handleType);
                    mLinkConfigParam.setEnableAudio(mAudioSwitch.isChecked() ? 1 : 0);
                    mLinkConfigParam.setAudioNo(mCurAudioNo);
                    // These two values are written on every save, whatever was read.
                    mLinkConfigParam.setDetectLinkType(14);
                    mLinkConfigParam.setAlarmTimeType(1);
                    getMyParentFragment().setVideoPersonLinkBean(mLinkConfigParam);
                }
                break;
            case R.id.video_human_time:
                if (mLinkConfigParam == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.current_parameter_cannot_set));
                } else {
                    getMyParentFragment().creatAIVideoPersonTimeFragment(mLinkConfigParam);
                }
                break;
            case R.id.video_human_zone:
                if (mVideoPersonBean == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.current_parameter_cannot_set));
                } else {
                    getMyParentFragment().creatVideoPersonZonesettingFragment();
                }
                break;
            case R.id.video_human_voice_ly: {
                ArrayList<String> lists = new ArrayList<>();
                // Stays -1 when the current voice number is not in the list.
                int selPos = -1;
                for (int i = 0; i < mList.size(); i++) {
                    lists.add(mList.get(i).getTitle());
                    if (mList.get(i).getAudioNo() == mCurAudioNo) selPos = i;
                }
                StandardTypeSelectionFragment selectionFragment = new StandardTypeSelectionFragment();
                selectionFragment.initData(v.getId(), getString(R.string.voice_string21), "", lists, selPos, this);
                // The dialog is placed in R.id.fl, and onBackPressed closes it from there.
                addFragment(selectionFragment, R.id.fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
            }
            break;
        }
    }

    @Override
    public void typeSelectResult(int type, int position, String content) {
        // Positions outside the list are ignored.
        if (position < 0 || position >= mList.size()) return;
        AlarmVoiceBean bean = mList.get(position);
        mVoiceTextView.setText(bean.getTitle());
        mCurAudioNo = bean.getAudioNo();
        // 8 为自定义语音，打开录音页
        if (bean.getAudioNo() == 8) {
            // The call is posted 100 ms later on this thread's looper, so the recording page opens
            // after this callback has returned.
            new Handler().postDelayed(new Runnable() {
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
        // A child fragment in R.id.fl, such as the voice dialog, is closed first and the back
        // press is consumed.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment((com.ixvanor.seeeasyf.ui.fragment2.BaseFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        mVideoPersonBean = null;
        super.onDestroyView();
    }
}
