/*
 * Edits the person alarm linkage of the NVR channel in AIPersonSet4NVRFragment.mCurChannel through
 * the parent DeviceSetNewForAIFragment. onViewCreated clears the cached bean and starts a read.
 * The reply arrives later as message 65795, and its data bean is stored and shown by setView. Save
 * checks the three number fields, copies them and the switch states into that same bean, asks the
 * parent to write it for the same channel, then reads again. Until a reply with data has arrived,
 * save only shows a toast.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

/**
 * 功能：NVR 通道人形检测报警联动（frmDetectLinkPara，DetectLinkType 16），
 * 经 DeviceSetNewForAIFragment 透传读写 AIPersonSet4NVRFragment 的当前通道。
 */
public class AIPersonLinkConfigFragment extends BaseFragment<DeviceSetNewForAIFragment> {
    public static final String TAG = "AIPersonLinkConfigFragment";

    /**
     * Bean from the last good 65795 reply, or null until one arrives. Save edits this object in
     * place and sends it, so fields this page does not edit, such as the audio number and the
     * alarm time, go back as they were read.
     */
    PersonLinkBean.DataBean mLinkConfigParam = null;

    Switch mAudioSwitch;
    TextView mSoundTextView;
    Switch mLightSwitch;
    Switch mPresetSwitch;
    EditText mPresetEditText;
    EditText mSnapEditText;
    EditText mSnapIntervalEditText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_person_link_config_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared so that a bean from an earlier showing is not saved before the new read returns.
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
        // The read is asynchronous; its result comes back through handleMessage as 65795.
        getMyParentFragment().getNVRPersonLinkBean(AIPersonSet4NVRFragment.mCurChannel);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65795: {
                PersonLinkBean linkBean = (PersonLinkBean) msg.obj;
                // A reply without data keeps the old value, so after a first failed read save
                // stays blocked.
                if (linkBean == null || linkBean.getData() == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    break;
                }
                mLinkConfigParam = linkBean.getData();
                setView();
            }
            break;
        }
        return false;
    }

    private void setView() {
        PersonLinkBean.DataBean info = mLinkConfigParam;
        // Example: handle type 0x205 (517) shifted right by 9 gives 1, so the light switch is on;
        // 0x005 gives 0.
        mAudioSwitch.setChecked(info.getEnableAudio() == 1);
        // bit 9 of the handle type is the light alarm
        mLightSwitch.setChecked((info.getHandleType() >> 9 & 1) == 1);
        mPresetSwitch.setChecked(info.getEnablePreset() == 1);
        mPresetEditText.setText("" + info.getPresetNo());
        mSnapEditText.setText("" + info.getSnapCount());
        mSnapIntervalEditText.setText("" + info.getSnapInterval());
        // The audio number is only displayed; save does not read it back from the screen.
        mSoundTextView.setText("" + info.getAudioNo());
    }

    /**
     * 输入框为空或非数字时返回 -1。
     */
    private int readNumber(EditText editText) {
        String str = editText.getText().toString().trim();
        // -1 works as the error mark because every field that save accepts must be 0 or more.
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
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_string_save_no_data));
                    break;
                }
                // All checks run before any setter, so a rejected save leaves the bean unchanged.
                int presetNo = readNumber(mPresetEditText);
                // Accepts 0 to 255 inclusive; the -1 from an empty or non-numeric field fails the
                // lower bound.
                if (presetNo < 0 || presetNo > 255) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.please_enter_correct_preset_point_number));
                    break;
                }
                int snapCount = readNumber(mSnapEditText);
                int snapInterval = readNumber(mSnapIntervalEditText);
                // Both fields are read before the check so one toast covers either; there is no
                // upper bound here.
                if (snapCount < 0 || snapInterval < 0) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.please_input_number));
                    break;
                }
                // Only bit 9 (0x200) changes: it is cleared, then set again if the light switch is
                // on. Example: 0x205 with the switch off becomes 0x005, and the other bits stay as
                // read.
                int handleType = mLinkConfigParam.getHandleType() & ~0x200;
                mLinkConfigParam.setHandleType(mLightSwitch.isChecked() ? handleType | 0x200 : handleType);
                mLinkConfigParam.setEnableAudio(mAudioSwitch.isChecked() ? 1 : 0);
                mLinkConfigParam.setEnablePreset(mPresetSwitch.isChecked() ? 1 : 0);
                mLinkConfigParam.setPresetNo(presetNo);
                mLinkConfigParam.setSnapCount(snapCount);
                mLinkConfigParam.setSnapInterval(snapInterval);
                // Link type 16 and alarm time type 1 are written on every save, whatever the read
                // returned.
                mLinkConfigParam.setDetectLinkType(16);
                mLinkConfigParam.setAlarmTimeType(1);
                getMyParentFragment().setNVRPersonLinkBean(mLinkConfigParam, AIPersonSet4NVRFragment.mCurChannel);
                // 重新读取，人形设置页也随之拿到新的联动参数
                getMyParentFragment().getNVRPersonLinkBean(AIPersonSet4NVRFragment.mCurChannel);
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
