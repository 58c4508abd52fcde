/*
 * Shows four picture sliders (luminance, contrast, saturability, chroma) inside a
 * MediaPlayFragment parent and reports the chosen values to it. Values come in through initColour
 * before the view exists or through updataColour afterwards. setDeviceInfoBean must be called
 * before initCreat, which reads the device type to give each bar a lower bound of 0 or 1 under an
 * upper bound of 255. While a bar moves only its label follows; when the drag ends the matching
 * field is stored and all four fields go to the parent's changeColour together. The default button
 * resets every value to 128 and reports it the same way, and destroying the view marks this child
 * CLOSE in the parent.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

/**
 * The fragment is the listener of all four bars, so the seek bar callbacks tell the bars apart by
 * view id.
 */
public class MediaPlayColourFragment extends BaseFragment<MediaPlayFragment> implements SeekBar.OnSeekBarChangeListener {
    public static final String TAG = "MediaPlayColourFragment";

    @BindView(R.id.media_play_colour_layout_root)
    ConstraintLayout mediaPlayColourLayoutRoot;
    @BindView(R.id.media_play_colour_layout_root2)
    ConstraintLayout mediaPlayColourLayoutRoot2;
    @BindView(R.id.media_play_colour_layout_luminance_seekbar)
    SeekBar mediaPlayColourLayoutLuminanceSeekbar;
    @BindView(R.id.media_play_colour_layout_contrast_seekbar)
    SeekBar mediaPlayColourLayoutContrastSeekbar;
    @BindView(R.id.media_play_colour_layout_saturability_seekbar)
    SeekBar mediaPlayColourLayoutSaturabilitySeekbar;
    @BindView(R.id.media_play_colour_layout_chroma_seekbar)
    SeekBar mediaPlayColourLayoutChromaSeekbar;
    @BindView(R.id.media_play_colour_layout_defult)
    TextView mediaPlayColourLayoutDefult;
    @BindView(R.id.media_play_colour_layout_luminance_min)
    TextView mediaPlayColourLayoutLuminanceMin;
    @BindView(R.id.media_play_colour_layout_contrast_min)
    TextView mediaPlayColourLayoutContrastMin;
    @BindView(R.id.media_play_colour_layout_saturability_min)
    TextView mediaPlayColourLayoutSaturabilityMin;
    @BindView(R.id.media_play_colour_layout_chroma_min)
    TextView mediaPlayColourLayoutChromaMin;
    @BindView(R.id.media_play_colour_layout_luminance_now)
    TextView mediaPlayColourLayoutLuminanceNow;
    @BindView(R.id.media_play_colour_layout_contrast_now)
    TextView mediaPlayColourLayoutContrastNow;
    @BindView(R.id.media_play_colour_layout_saturability_now)
    TextView mediaPlayColourLayoutSaturabilityNow;
    @BindView(R.id.media_play_colour_layout_chroma_now)
    TextView mediaPlayColourLayoutChromaNow;

    /**
     * The last committed value of each bar, which changeColor sends and the "now" labels show
     * outside a drag; as int fields they hold 0 until initColour or updataColour sets them.
     */
    int luminance;
    int contrast;
    int saturability;
    /**
     * Upper bound of every bar: 0xFF is 255, so the default of 128 sits just past the middle of
     * the 0 to 255 range.
     */
    int MAX_SEEK_BAR = 0xFF;
    int chroma = 0;

    private DeviceInfoBean mDeviceInfoBean;

    /**
     * Only stores the values and touches no view, so it can run before the view is bound; initView
     * later puts them onto the bars and labels.
     */
    public void initColour(int LUMINANCE, int CONTRAST, int SATURABILITY, int CHROMA) {
        this.chroma = CHROMA;
        this.luminance = LUMINANCE;
        this.saturability = SATURABILITY;
        this.contrast = CONTRAST;

    }

    /**
     * setMin exists only from API 26, as the annotation marks; on an older platform the call
     * throws NoSuchMethodError, the catch leaves the bar starting at 0, and onProgressChanged then
     * keeps type other than 1 off 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void initCreat() {
        mediaPlayColourLayoutLuminanceSeekbar.setMax(MAX_SEEK_BAR);
        mediaPlayColourLayoutContrastSeekbar.setMax(MAX_SEEK_BAR);
        mediaPlayColourLayoutSaturabilitySeekbar.setMax(MAX_SEEK_BAR);
        mediaPlayColourLayoutChromaSeekbar.setMax(MAX_SEEK_BAR);
        // Device type 1 allows 0 on every bar; any other type starts at 1, so for example a type 2
        // device gets bars running 1 to 255.
        if (mDeviceInfoBean.getDeviceType() == 1) {
            try {
                mediaPlayColourLayoutLuminanceSeekbar.setMin(0x00);
                mediaPlayColourLayoutContrastSeekbar.setMin(0x00);
                mediaPlayColourLayoutSaturabilitySeekbar.setMin(0x00);
                mediaPlayColourLayoutChromaSeekbar.setMin(0x00);
            } catch (NoSuchMethodError error) {

            }
        } else {
            try {
                mediaPlayColourLayoutLuminanceSeekbar.setMin(0x01);
                mediaPlayColourLayoutContrastSeekbar.setMin(0x01);
                mediaPlayColourLayoutSaturabilitySeekbar.setMin(0x01);
                mediaPlayColourLayoutChromaSeekbar.setMin(0x01);
            } catch (NoSuchMethodError error) {

            }
        }

        // The min labels follow the same device type test and are set even when setMin failed,
        // because onProgressChanged holds the same floor of 1.
        if (mDeviceInfoBean.getDeviceType() == 1) {
            mediaPlayColourLayoutLuminanceMin.setText("0");
            mediaPlayColourLayoutContrastMin.setText("0");
            mediaPlayColourLayoutSaturabilityMin.setText("0");
            mediaPlayColourLayoutChromaMin.setText("0");
        } else {
            mediaPlayColourLayoutLuminanceMin.setText("1");
            mediaPlayColourLayoutContrastMin.setText("1");
            mediaPlayColourLayoutSaturabilityMin.setText("1");
            mediaPlayColourLayoutChromaMin.setText("1");
        }

        // A single listener serves every bar; the callbacks branch on seekBar.getId().
        mediaPlayColourLayoutLuminanceSeekbar.setOnSeekBarChangeListener(this);
        mediaPlayColourLayoutContrastSeekbar.setOnSeekBarChangeListener(this);
        mediaPlayColourLayoutSaturabilitySeekbar.setOnSeekBarChangeListener(this);
        mediaPlayColourLayoutChromaSeekbar.setOnSeekBarChangeListener(this);

        // Root2 has no case in onSingleClick, so a click on it takes no action there, while the
        // root and the default button each have their own case.
        mediaPlayColourLayoutRoot2.setOnClickListener(this);
        mediaPlayColourLayoutRoot.setOnClickListener(this);
        mediaPlayColourLayoutDefult.setOnClickListener(this);
    }

    /**
     * Called from onViewStateRestored, so the stored fields reach the bars each time the view is
     * rebuilt; every setProgress also fires onProgressChanged for its label, and initMinTextView
     * then rewrites all four labels from the fields.
     */
    private void initView() {
        mediaPlayColourLayoutLuminanceSeekbar.setProgress(luminance);
        mediaPlayColourLayoutContrastSeekbar.setProgress(contrast);
        mediaPlayColourLayoutSaturabilitySeekbar.setProgress(saturability);
        mediaPlayColourLayoutChromaSeekbar.setProgress(chroma);
        initMinTextView();
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells the parent the colour panel is closed so the parent's record of its open child
        // stays in step when this view goes away.
        getMyParentFragment().changeColourFragmentState(MediaPlayFragment.ChildFragmentOpenState.CLOSE);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // No message is handled here; returning false leaves it unconsumed.
        return false;
    }

    /**
     * Refreshes all four "now" labels from the stored fields, not from the bars' current progress.
     */
    private void initMinTextView() {
        setMinTextView(R.id.media_play_colour_layout_luminance_seekbar);
        setMinTextView(R.id.media_play_colour_layout_chroma_seekbar);
        setMinTextView(R.id.media_play_colour_layout_contrast_seekbar);
        setMinTextView(R.id.media_play_colour_layout_saturability_seekbar);
    }

    /**
     * The null checks let this run while the labels are not bound; an id that matches no bar
     * changes nothing.
     */
    private void setMinTextView(int seekbarId) {
        switch (seekbarId) {
            case R.id.media_play_colour_layout_luminance_seekbar:
                if (mediaPlayColourLayoutLuminanceNow != null) {
                    mediaPlayColourLayoutLuminanceNow.setText("" + luminance);
                }
                break;
            case R.id.media_play_colour_layout_contrast_seekbar:
                if (mediaPlayColourLayoutContrastNow != null) {
                    mediaPlayColourLayoutContrastNow.setText("" + contrast);
                }
                break;
            case R.id.media_play_colour_layout_saturability_seekbar:
                if (mediaPlayColourLayoutSaturabilityNow != null) {
                    mediaPlayColourLayoutSaturabilityNow.setText("" + saturability);
                }
                break;
            case R.id.media_play_colour_layout_chroma_seekbar:
                if (mediaPlayColourLayoutChromaNow != null) {
                    mediaPlayColourLayoutChromaNow.setText("" + chroma);
                }
                break;
        }
    }


    /**
     * Shows a live progress value that is not yet stored in a field, which onProgressChanged
     * passes in during drags and setProgress calls.
     */
    private void setMinTextView(int seekbarId, int num) {
        switch (seekbarId) {
            case R.id.media_play_colour_layout_luminance_seekbar:
                mediaPlayColourLayoutLuminanceNow.setText("" + num);
                break;
            case R.id.media_play_colour_layout_contrast_seekbar:
                mediaPlayColourLayoutContrastNow.setText("" + num);
                break;
            case R.id.media_play_colour_layout_saturability_seekbar:
                mediaPlayColourLayoutSaturabilityNow.setText("" + num);
                break;
            case R.id.media_play_colour_layout_chroma_seekbar:
                mediaPlayColourLayoutChromaNow.setText("" + num);
                break;
        }
    }


    /**
     * The order matters: the bars move first, then the fields are set, because changeColor reads
     * the fields and would otherwise send the old values; initMinTextView then shows 128 on every
     * label.
     */
    private void setColorDefult() {
        mediaPlayColourLayoutLuminanceSeekbar.setProgress(128);
        mediaPlayColourLayoutContrastSeekbar.setProgress(128);
        mediaPlayColourLayoutSaturabilitySeekbar.setProgress(128);
        mediaPlayColourLayoutChromaSeekbar.setProgress(128);
        chroma = 128;
        luminance = 128;
        contrast = 128;
        saturability = 128;
        initMinTextView();
        changeColor(0, 0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_colour_layout;
    }


    @Override
    public void onFastClick(View v) {

    }

    /**
     * A click on the outer root is handed to the parent's onBackPressed; the default button
     * restores 128 on all four bars.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.media_play_colour_layout_root:
                getMyParentFragment().onBackPressed();
                break;
            case R.id.media_play_colour_layout_defult:
                setColorDefult();
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this child does not consume the back press.
        return false;
    }

    /**
     * Apart from holding the bar at the minimum of 1 where setMin is unavailable, only the label
     * changes here, for both user drags and setProgress calls. The field and the parent are
     * updated once, in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example on a device type other than 1: a drag to 0 calls setProgress(1), which re-enters
        // this method with progress 1 and shows "1"; the return keeps the label from ever showing
        // 0.
        if (progress < 0x01 && mDeviceInfoBean.getDeviceType() != 1) {
            seekBar.setProgress(0x01);
            return;
        }

        switch (seekBar.getId()) {
            case R.id.media_play_colour_layout_luminance_seekbar:
                setMinTextView(R.id.media_play_colour_layout_luminance_seekbar, progress);
                break;
            case R.id.media_play_colour_layout_contrast_seekbar:
                setMinTextView(R.id.media_play_colour_layout_contrast_seekbar, progress);
                break;
            case R.id.media_play_colour_layout_saturability_seekbar:
                setMinTextView(R.id.media_play_colour_layout_saturability_seekbar, progress);
                break;
            case R.id.media_play_colour_layout_chroma_seekbar:
                setMinTextView(R.id.media_play_colour_layout_chroma_seekbar, progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }


    /**
     * Runs only when a user drag ends, so setProgress calls from initView, updataColour or
     * setColorDefult never reach the parent through here. Example: a luminance drag ending at 200
     * stores 200 and sends it with the three other stored values.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        switch (seekBar.getId()) {
            case R.id.media_play_colour_layout_luminance_seekbar:
                luminance = seekBar.getProgress();
                changeColor(8193, seekBar.getProgress());
                setMinTextView(R.id.media_play_colour_layout_luminance_seekbar);
                break;
            case R.id.media_play_colour_layout_contrast_seekbar:
                contrast = seekBar.getProgress();
                changeColor(8194, seekBar.getProgress());
                setMinTextView(R.id.media_play_colour_layout_contrast_seekbar);
                break;
            case R.id.media_play_colour_layout_saturability_seekbar:
                saturability = seekBar.getProgress();
                changeColor(8195, seekBar.getProgress());
                setMinTextView(R.id.media_play_colour_layout_saturability_seekbar);
                break;
            case R.id.media_play_colour_layout_chroma_seekbar:
                chroma = seekBar.getProgress();
                changeColor(8196, seekBar.getProgress());
                setMinTextView(R.id.media_play_colour_layout_chroma_seekbar);
                break;
        }
    }

    /**
     * Sends the four stored fields together in one call, so each caller must store its own field
     * before calling.
     */
    private void changeColor(int key, int value) {
        getMyParentFragment().changeColour(luminance, contrast, saturability, chroma);
    }

    /**
     * Unlike initColour this writes to the bars at once, so it needs a bound view. Since
     * setProgress does not fire onStopTrackingTouch, the new values are not sent back to the
     * parent.
     */
    public void updataColour(int LUMINANCE, int CONTRAST, int SATURABILITY, int CHROMA) {
        this.chroma = CHROMA;
        this.luminance = LUMINANCE;
        this.saturability = SATURABILITY;
        this.contrast = CONTRAST;
        mediaPlayColourLayoutLuminanceSeekbar.setProgress(luminance);
        mediaPlayColourLayoutContrastSeekbar.setProgress(contrast);
        mediaPlayColourLayoutSaturabilitySeekbar.setProgress(saturability);
        mediaPlayColourLayoutChromaSeekbar.setProgress(chroma);
        initMinTextView();
    }

    /**
     * Must be set before initCreat, which reads getDeviceType from it; onProgressChanged also
     * reads it on every change.
     */
    public void setDeviceInfoBean(DeviceInfoBean mDeviceInfoBean) {
        this.mDeviceInfoBean = mDeviceInfoBean;
    }
}
