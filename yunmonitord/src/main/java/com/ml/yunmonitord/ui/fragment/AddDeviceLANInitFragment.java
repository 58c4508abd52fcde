/*
 * Shows the device-initialize step of the add-device flow. On creation the status bar turns blue
 * and tv1 gets an instruction with two orange spans. A voice prompt is loaded into the shared
 * SoundPool and played once loading finishes. Tapping tv2 asks the parent fragment to open the
 * Wi-Fi setup screen, tapping tv3 opens a help dialog, and the back arrow goes back. soundflag,
 * voiceId and streamId are shared by initSound, the load listener and onDestroyView, which stops
 * the prompt, detaches the listener, unloads the sample and restores a white status bar.
 */
package com.ml.yunmonitord.ui.fragment;

import android.media.SoundPool;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.SoundPoolController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.view.TitleView;

public class AddDeviceLANInitFragment extends BaseFragment<AddDeviceChooseAddTypeFragment> {
    public static final String TAG = "AddDeviceLANInitFragment";
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Stays WIFI_ADD unless setType runs before tv2 is tapped; any other value makes that tap pass
     * the type on to the parent.
     */
    AddDeviceLANFragment.AddDevoceType type = AddDeviceLANFragment.AddDevoceType.WIFI_ADD;
    public void setType(AddDeviceLANFragment.AddDevoceType type){
        this.type=type;
    }

    @Override
    public void initCreat() {
        ((HomeAcitivty)mActivity).changeStatusColor(R.color.base_blue);
        title.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.initialize_device), this);
        String text=mActivity.getResources().getString(R.string.add_device_wifi_init);
        String text2=mActivity.getResources().getString(R.string.open_mobile_client_WIFI_configuration);
        // %d becomes "1" before end is taken, so end measures the template with %s still in it;
        // when %s is the template's last two characters, end-2 is where text2 begins. Example: "Do
        // %d: %s" becomes "Do 1: %s", so end is 8; with text2 "Open Wi-Fi" the result is "Do 1:
        // Open Wi-Fi" and the second span runs from 6 to 16.
        text=text.replace("%d","1");
        int end=text.length();
        text=text.replace("%s",text2);
        // The first "1" in the finished text is highlighted, one character long; in the example
        // that is index 3, span 3 to 4.
        int start=text.indexOf("1");
        SpannableString spannableString=SpanUtil.getSpannableStringColor(text,start,start+1, R.color.food_orange);
        spannableString=SpanUtil.getSpannableStringColor(spannableString,end-2, spannableString.length(), R.color.food_orange);
        tv1.setText(spannableString);
        tv3.setText(SpanUtil.addLine(mActivity.getResources().getString(R.string.did_not_hear_voice_prompt)));
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        // Re-armed because onDestroyView clears it; without this a re-created view would never
        // play the prompt.
        soundflag = true;
        initSound();
    }

    boolean soundflag = true;
    int voiceId = 0;
    int streamId = 0;
    /**
     * Loads one of two raw clips, picked by the language check, at priority 1 and keeps the sample
     * id; playback waits for the load callback because SoundPool cannot play a sample before it
     * has loaded.
     */
    private void initSound() {
        voiceId = SoundPoolController.getInstance().getSoundPool().load(MyApplication.getMyApplication(), LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.add_wifi_device_init : R.raw.add_wifi_device_init_en, 1);
        // Replaces any load listener the shared pool had; onDestroyView sets it back to null so
        // later loads do not call into this fragment.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Status 0 is a successful load; soundflag keeps a load that finishes after the
                // view is gone from starting playback.
                if (status == 0 && soundflag) {
                    // Full left and right volume, priority 1, no loop, normal rate; streamId is
                    // kept so onDestroyView can stop exactly this stream.
                    streamId = soundPool.play(voiceId, 1, 1, 1, 0, 1);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cleared first so a still-pending load callback cannot start playback during teardown.
        soundflag = false;
        ((HomeAcitivty)mActivity).changeStatusColor(R.color.white);
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(null);
        // The sample is released only after its stream is stopped and the listener removed, since
        // the pool is a shared singleton.
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        super.onDestroyView();
    }

    private void showDialogBigFragment(String title, String content, int rId, int[] ints) {
        SureCancleBigDialogFragment<AddDeviceLANInitFragment> sureCancleDialogBigFragment = new SureCancleBigDialogFragment<>();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_14);
        sureCancleDialogBigFragment.initContent(title, content, rId, true);
        // ints holds the dialog width and height in pixels, as built by the tv3 click.
        sureCancleDialogBigFragment.setInts(ints);
        sureCancleDialogBigFragment.setLineSpacing(1.2);
        sureCancleDialogBigFragment.showNow(getChildManager(), "SureCancleDialogFragment");
    }

    public void selectSure(int rId) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv2:

                // WIFI_ADD uses the parent's no-argument method; any other type goes to the
                // overload that takes it.
                if (type== AddDeviceLANFragment.AddDevoceType.WIFI_ADD){
                    getMyParentFragment().creatAddDeviceSetWifiFragment();
                }else {
                    getMyParentFragment().creatAddDeviceSetWifiFragment(type);
                }
                break;
            case R.id.tv3:
                showDialogBigFragment(mActivity.getResources().getString(R.string.did_not_hear_voice_prompt),
                        mActivity.getResources().getString(R.string.did_not_hear_voice_prompt_explan),
                        0,new int[]{MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w),MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_200)});
                break;
        }
    }

    @Override
    public void leftClick() {
        // The activity handles the back press first, then the base leftClick runs.
        mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_init_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false: this screen consumes no messages.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
