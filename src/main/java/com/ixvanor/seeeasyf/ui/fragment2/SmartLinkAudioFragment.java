/*
 * Edits the text of one custom alarm voice and asks the device, through the view model's
 * CustomAudio service, to store it (Method 2) or play it (Method 3). setData supplies the device
 * and the audio entry, whose name fills the text box in init. Save trims the input and refuses
 * empty text; after a successful reply the new text is written into the same audio object the
 * caller passed in. Registration with LiveDataBusController under TAG in init is undone in
 * onDestroyView.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AudioCfgLinkConfigPersonBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.SmartLinkAudioLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义告警提示音：输入文字，保存时经 CustomAudio 服务（Method 2，20748）让设备合成为该提示音，
 * 试听（Method 3）让设备播放。文字不能为空。
 */
public class SmartLinkAudioFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, SmartLinkAudioLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "SmartLinkAudioFragment";
    private DeviceInfoBean info;
    private DeviceSetFragmentHelp.BaseType baseType;
    /**
     * The caller's object; only its name is changed here, after a successful save. When it is
     * null, requests use a fixed audio number and no name is written back.
     */
    private AudioCfgLinkConfigPersonBean.Audio audio;
    /**
     * init and clear also set the edit box directly, and save reads the edit box rather than
     * relying on this field.
     */
    private ObservableField<String> text = new ObservableField<>("");
    /**
     * type, audioType and time are only bound to the layout with these starting values; nothing in
     * this class changes them.
     */
    private ObservableField<Boolean> type = new ObservableField<>(true);
    private ObservableField<Boolean> audioType = new ObservableField<>(true);
    private ObservableField<Integer> time = new ObservableField<>(0);

    public void setData(DeviceInfoBean info, DeviceSetFragmentHelp.BaseType baseType, AudioCfgLinkConfigPersonBean.Audio audio) {
        this.info = info;
        this.baseType = baseType;
        this.audio = audio;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_audio_layout;
    }

    @Override
    public Class<DeviceSetServiceViewModel> getModelClass() {
        return DeviceSetServiceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.custom_voice), this);
        getViewDataBinding().setText(text);
        getViewDataBinding().setType(type);
        getViewDataBinding().setAudioType(audioType);
        getViewDataBinding().setTime(time);
        // A missing audio entry or name starts the box empty.
        text.set(audio == null || audio.getName() == null ? "" : audio.getName());
        getViewDataBinding().text.setText(text.get());
        getViewDataBinding().save.setOnClickListener(this);
        getViewDataBinding().audition.setOnClickListener(this);
        getViewDataBinding().clear.setOnClickListener(this);
    }

    /**
     * Builds the request for both actions. Only Method 2 carries Text, so the audition request
     * sends just the method and the audio number, and unsaved edits are not part of it.
     */
    private void service(int what, int method) {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", method);
            // Falls back to 7 when no audio entry was given.
            args.put("AudioNo", audio == null ? 7 : audio.getId());
            if (method == 2) {
                args.put("Text", text.get());
            }
            baseViewModel.service(what, info.getDeviceId(), "CustomAudio", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only the save code is handled; the audition reply under 20749 gets no toast.
        if (msg.what == 20748) {
            if (msg.arg1 == 0 && audio != null) {
                // Save set text just before sending, so the entry takes the text that was sent.
                audio.setName(text.get());
            }
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.clear:
                // Clears both the field and the edit box; nothing is sent to the device.
                text.set("");
                getViewDataBinding().text.setText("");
                break;
            case R.id.save:
                // Trimming makes input of only spaces count as empty. Example: " hi " is sent as
                // "hi".
                text.set(getViewDataBinding().text.getText().toString().trim());
                if (TextUtils.isEmpty(text.get())) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.custom_voice) + mActivity.getResources().getString(R.string.can_not_empty));
                    return;
                }
                service(20748, 2);
                break;
            case R.id.audition:
                // Audition sends no text, so it needs no empty check.
                service(20749, 3);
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

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
