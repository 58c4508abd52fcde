/*
 * Shows four colour sliders (luminance, contrast, saturability and chroma) as a child panel of
 * I8HMediaPlayFragment and sends the chosen values to that parent. The parent pushes values in
 * through initColour or updataColour and sets the device info through setDeviceInfoBean. initCreat
 * reads that device info, so it must be set first. When the view state is restored, the stored
 * fields are copied onto the bars and the value labels. Dragging a bar only updates its label.
 * Releasing a bar stores its value and sends all four fields to the parent, and the default button
 * does the same with every value set to 128.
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
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

/**
 * 设备型号: I8H 颜色调节页面
 */

public class I8HMediaPlayColourFragment extends BaseFragment<I8HMediaPlayFragment> implements SeekBar.OnSeekBarChangeListener {
    public final static String TAG = "MediaPlayColourFragment";
    @BindView(R.id.media_play_colour_layout_root2)
    ConstraintLayout mediaPlayColourLayoutRoot2;
    @BindView(R.id.media_play_colour_layout_root)
    ConstraintLayout mediaPlayColourLayoutRoot;
    @BindView(R.id.media_play_colour_layout_luminance_min)
    TextView mediaPlayColourLayoutLuminanceMin;
    @BindView(R.id.media_play_colour_layout_luminance_now)
    TextView mediaPlayColourLayoutLuminanceNow;
    @BindView(R.id.media_play_colour_layout_luminance_seekbar)
    SeekBar mediaPlayColourLayoutLuminanceSeekbar;
    @BindView(R.id.media_play_colour_layout_contrast_min)
    TextView mediaPlayColourLayoutContrastMin;
    @BindView(R.id.media_play_colour_layout_contrast_now)
    TextView mediaPlayColourLayoutContrastNow;
    @BindView(R.id.media_play_colour_layout_contrast_seekbar)
    SeekBar mediaPlayColourLayoutContrastSeekbar;
    @BindView(R.id.media_play_colour_layout_saturability_min)
    TextView mediaPlayColourLayoutSaturabilityMin;
    @BindView(R.id.media_play_colour_layout_saturability_now)
    TextView mediaPlayColourLayoutSaturabilityNow;
    @BindView(R.id.media_play_colour_layout_saturability_seekbar)
    SeekBar mediaPlayColourLayoutSaturabilitySeekbar;
    @BindView(R.id.media_play_colour_layout_chroma_min)
    TextView mediaPlayColourLayoutChromaMin;
    @BindView(R.id.media_play_colour_layout_chroma_now)
    TextView mediaPlayColourLayoutChromaNow;
    @BindView(R.id.media_play_colour_layout_chroma_seekbar)
    SeekBar mediaPlayColourLayoutChromaSeekbar;
    @BindView(R.id.media_play_colour_layout_defult)
    TextView mediaPlayColourLayoutDefult;

    /**
     * Upper bound for all four bars. With the lower bound set in initCreat, the range is 0..255
     * for IPC devices and 1..255 for every other device type.
     */
    int MAX_SEEK_BAR = 255;
    /**
     * These are the last committed value for each channel, and they are what the parent receives.
     * They change only on bar release, on reset, or when the parent pushes new values through
     * initColour or updataColour.
     */
    int chroma = 0;
    int luminance, saturability, contrast;
    /**
     * Set by setDeviceInfoBean. initCreat dereferences it without a check, so it must be set
     * before initCreat runs.
     */
    private I8HDeviceInfo mDeviceInfoBean;

    /**
     * Only stores the values and touches no view, so it can be called before the view exists. The
     * values reach the bars when onViewStateRestored runs initView.
     */
    public void initColour(int luminance, int contrast, int saturability, int chroma) {
        this.chroma = chroma;
        this.luminance = luminance;
        this.saturability = saturability;
        this.contrast = contrast;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void initCreat() {
        mediaPlayColourLayoutLuminanceSeekbar.setMax(MAX_SEEK_BAR);
        mediaPlayColourLayoutContrastSeekbar.setMax(MAX_SEEK_BAR);
        mediaPlayColourLayoutSaturabilitySeekbar.setMax(MAX_SEEK_BAR);
        mediaPlayColourLayoutChromaSeekbar.setMax(MAX_SEEK_BAR);
        // IPC devices get a lower bound of 0 and all other device types get 1. The min label text
        // is set to match that bound.
        if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
            // SeekBar.setMin exists only from API 26. On older platforms the NoSuchMethodError is
            // caught here and in the else branch, and setup continues with the bar's built-in
            // lower bound of 0. The min labels are still given their text.
            try {
                mediaPlayColourLayoutLuminanceSeekbar.setMin(0);
                mediaPlayColourLayoutContrastSeekbar.setMin(0);
                mediaPlayColourLayoutSaturabilitySeekbar.setMin(0);
                mediaPlayColourLayoutChromaSeekbar.setMin(0);
            } catch (java.lang.NoSuchMethodError se) {
            }
            mediaPlayColourLayoutLuminanceMin.setText("0");
            mediaPlayColourLayoutContrastMin.setText("0");
            mediaPlayColourLayoutSaturabilityMin.setText("0");
            mediaPlayColourLayoutChromaMin.setText("0");
        } else {
            try {
                mediaPlayColourLayoutLuminanceSeekbar.setMin(1);
                mediaPlayColourLayoutContrastSeekbar.setMin(1);
                mediaPlayColourLayoutSaturabilitySeekbar.setMin(1);
                mediaPlayColourLayoutChromaSeekbar.setMin(1);
            } catch (java.lang.NoSuchMethodError se) {
            }
            mediaPlayColourLayoutLuminanceMin.setText("1");
            mediaPlayColourLayoutContrastMin.setText("1");
            mediaPlayColourLayoutSaturabilityMin.setText("1");
            mediaPlayColourLayoutChromaMin.setText("1");
        }


        // One listener serves all four bars; onProgressChanged and onStopTrackingTouch tell them
        // apart by view id.
        mediaPlayColourLayoutLuminanceSeekbar.setOnSeekBarChangeListener(this);
        mediaPlayColourLayoutContrastSeekbar.setOnSeekBarChangeListener(this);
        mediaPlayColourLayoutSaturabilitySeekbar.setOnSeekBarChangeListener(this);
        mediaPlayColourLayoutChromaSeekbar.setOnSeekBarChangeListener(this);
        // onSingleClick has no case for root2, so a click on it takes no action there. A click on
        // root closes the panel through the parent.
        mediaPlayColourLayoutRoot2.setOnClickListener(this);
        mediaPlayColourLayoutRoot.setOnClickListener(this);
        mediaPlayColourLayoutDefult.setOnClickListener(this);
    }

    /**
     * Copies the stored fields onto the bars and then rewrites the labels from the same fields.
     * Each setProgress also fires onProgressChanged, so a label may briefly show bar progress
     * before initMinTextView overwrites it with the field.
     */
    private void initView() {
        mediaPlayColourLayoutLuminanceSeekbar.setProgress(luminance);
        mediaPlayColourLayoutContrastSeekbar.setProgress(contrast);
        mediaPlayColourLayoutSaturabilitySeekbar.setProgress(saturability);
        mediaPlayColourLayoutChromaSeekbar.setProgress(chroma);
        initMinTextView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after super has restored any saved bar positions, so the stored fields are applied
        // last. This is where values given to initColour first reach the views.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reports the panel as closed to the parent whenever its view is torn down, whatever path
        // closed it.
        getMyParentFragment().changeColourFragmentState(I8HMediaPlayFragment.ChildFragmentOpenState.CLOSE);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Refreshes all four value labels from the committed fields, not from the current bar
     * progress.
     */
    private void initMinTextView() {
        setMinTextView(R.id.media_play_colour_layout_luminance_seekbar);
        setMinTextView(R.id.media_play_colour_layout_chroma_seekbar);
        setMinTextView(R.id.media_play_colour_layout_contrast_seekbar);
        setMinTextView(R.id.media_play_colour_layout_saturability_seekbar);
    }

    /**
     * Writes the stored field for the given bar id into that bar's label; an id with no case
     * changes nothing.
     */
    private void setMinTextView(int id) {
        switch (id) {
            case R.id.media_play_colour_layout_luminance_seekbar:
                mediaPlayColourLayoutLuminanceNow.setText(luminance + "");
                break;
            case R.id.media_play_colour_layout_contrast_seekbar:
                mediaPlayColourLayoutContrastNow.setText(contrast + "");
                break;
            case R.id.media_play_colour_layout_saturability_seekbar:
                mediaPlayColourLayoutSaturabilityNow.setText(saturability + "");
                break;
            case R.id.media_play_colour_layout_chroma_seekbar:
                mediaPlayColourLayoutChromaNow.setText(chroma + "");
                break;

        }

    }

    /**
     * Uses the same id-to-label mapping as the one-argument form but shows the passed progress.
     * This lets labels follow the thumb while the field still holds the last committed value.
     */
    private void setMinTextView(int id, int progress) {
        switch (id) {
            case R.id.media_play_colour_layout_luminance_seekbar:
                mediaPlayColourLayoutLuminanceNow.setText(progress + "");
                break;
            case R.id.media_play_colour_layout_contrast_seekbar:
                mediaPlayColourLayoutContrastNow.setText(progress + "");
                break;
            case R.id.media_play_colour_layout_saturability_seekbar:
                mediaPlayColourLayoutSaturabilityNow.setText(progress + "");
                break;
            case R.id.media_play_colour_layout_chroma_seekbar:
                mediaPlayColourLayoutChromaNow.setText(progress + "");
                break;

        }

    }

    /**
     * Each setProgress fires onProgressChanged, which already puts 128 in the labels. The fields
     * are set afterwards so that initMinTextView and changeColor use the new values, and the
     * parent receives (128, 128, 128, 128).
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
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.media_play_colour_layout_root:
                // Tapping the panel root closes it through the parent's back handling.
                getMyParentFragment().onBackPressed();
                break;
            case R.id.media_play_colour_layout_defult:
                setColorDefult();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for user drags and for programmatic setProgress calls alike. It only updates the
        // label and never sends anything to the parent.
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

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing a bar is the commit point. The field is stored before changeColor because
        // changeColor sends the fields rather than its arguments. For example, releasing contrast
        // at 200 with the others at 128 sends (128, 200, 128, 128).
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
     * Sends the four committed fields to the parent in the order luminance, contrast,
     * saturability, chroma.
     */
    private void changeColor(int i, int progress) {
        getMyParentFragment().changeColour(luminance, contrast, saturability, chroma);
    }

    /**
     * Unlike initColour, this needs the views bound because it sets the bars directly. Its
     * parameter order matches the order changeColor sends, so a set of values sent out can be fed
     * back in unchanged.
     */
    public void updataColour(int luminance, int contrast, int saturability, int chroma) {
        this.chroma = chroma;
        this.luminance = luminance;
        this.saturability = saturability;
        this.contrast = contrast;
        mediaPlayColourLayoutLuminanceSeekbar.setProgress(luminance);
        mediaPlayColourLayoutContrastSeekbar.setProgress(contrast);
        mediaPlayColourLayoutSaturabilitySeekbar.setProgress(saturability);
        mediaPlayColourLayoutChromaSeekbar.setProgress(chroma);
        initMinTextView();
    }

    /**
     * Must be called before initCreat, which reads the device type from this bean.
     */
    public void setDeviceInfoBean(I8HDeviceInfo beana) {
        mDeviceInfoBean = beana;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_colour_layout;
    }
}
