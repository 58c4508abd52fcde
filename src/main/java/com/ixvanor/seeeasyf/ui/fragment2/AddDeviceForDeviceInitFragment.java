/*
 * Shows the device initialisation step of adding a device. init builds an instruction line with
 * highlighted parts, underlines a help link and starts a spoken prompt. Taps then move on to the
 * Wi‑Fi setup step or open a help dialog. The prompt is loaded into the pool shared through
 * SoundPoolController and played from its load-complete callback. soundflag, voiceId and streamId
 * are the state that onDestroyView uses to stop, detach and unload it. The type the caller picked
 * is stored here and only used when the user continues.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.media.SoundPool;
import android.text.SpannableString;
import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.SoundPoolController;
import com.ixvanor.seeeasyf.databinding.AddDeviceForDeviceInitLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardBigDialogFragment;
import com.ixvanor.seeeasyf.util.LanguageUtil;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public class AddDeviceForDeviceInitFragment extends BaseFragment<AddDeviceForDeviceInitLayoutBinding>
        implements TitleViewForStandard.TitleClick {


    public static final String TAG = "AddDeviceForDeviceInitFragment";

    /**
     * 配网方式：QR_ADD 设备扫手机二维码配网，WIFI_ADD 设备热点配网，I8_WIFI_ADD 局域网直连设备的热点配网
     */
    public enum AddDeviceType {
        QR_ADD, WIFI_ADD, I8_WIFI_ADD
    }
    /**
     * Pairing flow chosen by the caller; stays WIFI_ADD unless setType runs before the user taps
     * tv2, where it is forwarded to the activity.
     */
    AddDeviceType type = AddDeviceType.WIFI_ADD;

    public void setType(AddDeviceType type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_device_init_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.initialize_device), this);
        String res = mActivity.getResources().getString(R.string.add_device_wifi_init);
        String res1 = mActivity.getResources().getString(R.string.open_mobile_client_WIFI_configuration);
        res = res.replace("%d", "1");
        // tempLen is taken after %d becomes "1" but before %s is filled, so offsets up to the %s
        // position are the same in res and result.
        int tempLen = res.length();
        String result = res.replace("%s", res1);
        //第一个1在语音播报中需要添加，所以需要高亮设置
        int startIndex = result.indexOf("1");
        // indexOf finds the first "1" anywhere in the text, so a "1" placed before the %d position
        // would be coloured instead; the span covers one character.
        SpannableString ss = SpanUtil.getSpannableStringColor(result, startIndex, startIndex + 1, R.color.food_orange);
        // The second span starts tempLen - 2 characters in and runs to the end. When the template
        // ends in %s, that is where the inserted text begins: "Step 1 %s" has length 9, so
        // colouring starts at index 7, the first character of res1.
        SpannableString ss2 = SpanUtil.getSpannableStringColor(ss, tempLen - 2, ss.length(), R.color.food_orange);//中文 英文 结尾都是.
        getViewDataBinding().tv1.setText(ss2);
        //没听到语音的提示加下划线
        String result3 = mActivity.getResources().getString(R.string.did_not_hear_voice_prompt);
        getViewDataBinding().tv3.setText(SpanUtil.addLine(result3));

        getViewDataBinding().tv2.setOnClickListener(this);
        getViewDataBinding().tv3.setOnClickListener(this);

        // Set before loading so the load callback may play; onDestroyView clears it, so a load
        // that finishes after the view is gone does not start the prompt.
        soundflag = true;
        initSound();
    }

    private boolean soundflag;

    private void initSound() {
        //加载声音资源
        voiceId = SoundPoolController.getInstance().getSoundPool().load(SeeApplication.getMyApplication(), LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.add_wifi_device_init : R.raw.add_wifi_device_init_en, 1);
        // A SoundPool keeps a single load listener, so on this shared pool this replaces any
        // listener set elsewhere; onDestroyView sets it back to null.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Status 0 means the load succeeded; the returned stream id is kept so
                // onDestroyView can stop the prompt mid-play.
                if (status == 0 && soundflag) {
                    streamId = soundPool.play(
                            voiceId,
                            1.0f, // 左声道
                            1.0f, // 右声道
                            1, // 优先级
                            0, // 循环，0为无，-1为一直循环
                            1.0f// 播放速度
                    );
                }
            }
        });

    }

    int voiceId = 0;

    int streamId = 0;

    @Override
    public void onDestroyView() {
        // The flag goes false first so no late callback plays. Then the running stream is stopped,
        // the listener is detached from the shared pool and the sample is unloaded, all before the
        // view is torn down.
        soundflag = false;
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(null);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                mActivity.onBackPressed();
                break;
            // Continues to the Wi‑Fi setup step with the pairing type this screen was given.
            case R.id.tv2:
                ((MainAcitivty) mActivity).creatAddDeviceSetWifiFragment(type);
                break;

            case R.id.tv3:
                String title = mActivity.getResources().getString(R.string.did_not_hear_voice_prompt);
                String content = mActivity.getResources().getString(R.string.did_not_hear_voice_prompt_explan);

                // Opens the help dialog with the did-not-hear title and explanation, image id 0,
                // and a size from two dimension resources.
                showDialogBigFragment(title, content, 0, new int[]{SeeApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), SeeApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_200)});

                break;

        }

    }

    private void showDialogBigFragment(String title, String content, int imgResID, int[] ints) {
        StandardBigDialogFragment standardBigDialog = new StandardBigDialogFragment();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_14);
        standardBigDialog.initContent(title, content, imgResID, true);
        // showNow adds the dialog through the child fragment manager synchronously, under the tag
        // StandardDialogFragment.
        standardBigDialog.showNow(getChildFragmentManager(), "StandardDialogFragment");
    }

    /**
     * Back is routed to the activity's add-device exit and reported as handled by returning true,
     * unlike the options screen, which returns false.
     */
    @Override
    public boolean onBackPressed() {
        ((MainAcitivty) mActivity).addDeviceForWifiExit();
        return true;
    }
}
