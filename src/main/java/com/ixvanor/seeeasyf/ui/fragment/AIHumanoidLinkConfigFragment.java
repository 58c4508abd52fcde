/*
 * Edits the person-detection alarm linkage: the audio, light, preset and snapshot settings, either
 * for a single-channel device or for the current NVR channel. onViewCreated finds the controls and
 * requests the link bean. The 65795 reply caches the DataBean and fills the controls, and a 65794
 * sound list, if one arrives, lets the audio number be shown by its name. Saving validates the
 * number fields, writes the control values into the cached bean and sends it through the path that
 * isNVR picks. It then reads the bean back through that same path.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.PersonLinkBean;
import com.ixvanor.seeeasyf.bean.PersonSoundBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;

/**
 * 功能：人体检测报警联动（frmDetectLinkPara，DetectLinkType 16）。单通道设备直接读写，
 * NVR（父页面 from 为 NVR）经透传读写 AIHumanSetNVRFragment 的当前通道。
 */
public class AIHumanoidLinkConfigFragment extends BaseFragment<DeviceConfigForAIFragment> {
    public static final String TAG = "AIHumanoidLinkConfigFragment";

    /**
     * Save changes and sends this same object, and refuses to run while it is null.
     */
    PersonLinkBean.DataBean mLinkConfigParam = null;
    /**
     * 65794 的语音列表，用来显示 AudioNo 对应的名字。
     */
    PersonSoundBean.DataBean mSoundBean = null;

    /**
     * Found by id in onViewCreated. setView fills these controls and save reads them back.
     */
    Switch mAudioSwitch;
    TextView mSoundTextView;
    Switch mLightSwitch;
    Switch mPresetSwitch;
    EditText mPresetEditText;
    EditText mSnapEditText;
    EditText mSnapIntervalEditText;

    @Override
    public int getLayoutId() {
        return R.layout.ai_humanoid_link_config_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset on each view creation, so a save before the new reply cannot send a bean left over
        // from an earlier view.
        mLinkConfigParam = null;
        view.findViewById(R.id.link_back).setOnClickListener(this);
        view.findViewById(R.id.link_save).setOnClickListener(this);
        mAudioSwitch = view.findViewById(R.id.link_audio_sw);
        mSoundTextView = view.findViewById(R.id.link_sound_tv);
        mLightSwitch = view.findViewById(R.id.link_light_sw);
        mPresetSwitch = view.findViewById(R.id.link_preset_sw);
        mPresetEditText = view.findViewById(R.id.link_preset_et);
        mSnapEditText = view.findViewById(R.id.link_snap_et);
        mSnapIntervalEditText = view.findViewById(R.id.link_snap_interval_et);
        getLinkConfig();
    }

    private boolean isNVR() {
        // Only this from value selects the NVR calls; any other value uses the single-device
        // calls.
        return getMyParentFragment().getFrom() == DeviceConfigForAIFragment.FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_NVR;
    }

    private void getLinkConfig() {
        // handleMessage handles the answer of either path as 65795.
        if (isNVR()) {
            getMyParentFragment().getNVRPersonLinkBean(AIHumanSetNVRFragment.mCurChannel);
        } else {
            getMyParentFragment().getPersonLinkBean();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65795: {
                PersonLinkBean linkBean = (PersonLinkBean) msg.obj;
                if (linkBean == null || linkBean.getData() == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    break;
                }
                mLinkConfigParam = linkBean.getData();
                setView();
            }
            break;
            // The sound list may arrive before or after the link bean. showSoundName returns early
            // until the bean exists, and setView calls it again, so either order ends with the
            // name shown.
            case 65794: {
                PersonSoundBean soundBean = (PersonSoundBean) msg.obj;
                // An invalid sound list is ignored without a message, and the plain number stays
                // on screen.
                if (soundBean != null && soundBean.getData() != null) {
                    mSoundBean = soundBean.getData();
                    showSoundName();
                }
            }
            break;
        }
        return false;
    }

    private void setView() {
        PersonLinkBean.DataBean info = mLinkConfigParam;
        // For the light switch, shift right by 9 and keep the lowest bit. A HandleType of 0x201
        // (513) gives 513 >> 9 = 1, so the switch is on.
        mAudioSwitch.setChecked(info.getEnableAudio() == 1);
        // bit 9 of the handle type is the light alarm
        mLightSwitch.setChecked((info.getHandleType() >> 9 & 1) == 1);
        mPresetSwitch.setChecked(info.getEnablePreset() == 1);
        // Concatenating with an empty string turns each int into text.
        mPresetEditText.setText("" + info.getPresetNo());
        mSnapEditText.setText("" + info.getSnapCount());
        mSnapIntervalEditText.setText("" + info.getSnapInterval());
        showSoundName();
    }

    private void showSoundName() {
        if (mLinkConfigParam == null) return;
        // Falls back to the bare number when no entry matches or the matching entry has an empty
        // name. The first matching id wins.
        String name = "" + mLinkConfigParam.getAudioNo();
        if (mSoundBean != null && mSoundBean.getResList() != null) {
            for (PersonSoundBean.DataBean.ResListBean res : mSoundBean.getResList()) {
                if (res.getId() == mLinkConfigParam.getAudioNo() && !TextUtils.isEmpty(res.getName())) {
                    name = res.getName();
                    break;
                }
            }
        }
        mSoundTextView.setText(name);
    }

    /**
     * 输入框为空或非数字时返回 -1。
     */
    private int readNumber(EditText editText) {
        // Input is trimmed first, so " 12 " reads as 12.
        String str = editText.getText().toString().trim();
        if (TextUtils.isEmpty(str) || !Utils.isInteger(str)) return -1;
        return Integer.valueOf(str);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.link_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.link_save: {
                if (mLinkConfigParam == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_string_save_no_data));
                    break;
                }
                int presetNo = readNumber(mPresetEditText);
                // The preset number must lie in 0..255. The -1 from an empty or non-numeric field
                // fails the same check.
                if (presetNo < 0 || presetNo > 255) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.please_enter_correct_preset_point_number));
                    break;
                }
                int snapCount = readNumber(mSnapEditText);
                int snapInterval = readNumber(mSnapIntervalEditText);
                // Only a value below zero is rejected here, which includes readNumber's -1. No
                // upper limit is checked for the snap count or the interval.
                if (snapCount < 0 || snapInterval < 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.please_input_number));
                    break;
                }
                // Clears bit 9 (0x200) and sets it again only when the light switch is on, leaving
                // the other handle bits as they were read. For example, 0x205 with the switch off
                // becomes 0x005.
                int handleType = mLinkConfigParam.getHandleType() & ~0x200;
                mLinkConfigParam.setHandleType(mLightSwitch.isChecked() ? handleType | 0x200 : handleType);
                // All validation is done above, so a rejected save leaves the cached bean
                // unchanged.
                mLinkConfigParam.setEnableAudio(mAudioSwitch.isChecked() ? 1 : 0);
                mLinkConfigParam.setEnablePreset(mPresetSwitch.isChecked() ? 1 : 0);
                mLinkConfigParam.setPresetNo(presetNo);
                mLinkConfigParam.setSnapCount(snapCount);
                mLinkConfigParam.setSnapInterval(snapInterval);
                // Type 16 and alarm time type 1 are written on every save, whatever values were
                // read.
                mLinkConfigParam.setDetectLinkType(16);
                mLinkConfigParam.setAlarmTimeType(1);
                if (isNVR()) {
                    getMyParentFragment().setNVRPersonLinkBean(mLinkConfigParam, AIHumanSetNVRFragment.mCurChannel);
                } else {
                    getMyParentFragment().setPersonLinkBean(mLinkConfigParam);
                }
                // 重新读取，父页面的人体检测页也随之拿到新的联动参数
                getLinkConfig();
            }
            break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
