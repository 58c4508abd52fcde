/*
 * Confirmation dialog for saving a preset point. init stores a screenshot path and a preset
 * number, onViewCreated puts the number into the title and decodes the screenshot file into the
 * image, and the sure button hands both back to the parent fragment before dismissing. init has to
 * run before the view is created, because the fields are read only there and in sure.
 */
package com.ml.yunmonitord.ui.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

/**
 * 设置预置点确认框：显示刚截的画面和预置点号，确定后由父页面发送预置点命令（setPresetPorint）。
 */
public class PresetPorintDialogFragment extends BaseDialogFragment {

    public static final String TAG = "PresetPorintDialogFragment";
    /**
     * Empty until init runs; BitmapFactory.decodeFile returns null for a path it cannot read,
     * which leaves the image blank.
     */
    String screenShotPath = "";
    int presetInt;

    public void init(String screenShotPath, int presetInt) {
        this.screenShotPath = screenShotPath;
        this.presetInt = presetInt;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preset_porint_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        int width = mActivity.getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w);
        return new int[]{width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.preset_porint_dialog_layout_title)).setText(mActivity.getResources().getString(R.string.preset_porint_set, presetInt));
        ((ImageView) view.findViewById(R.id.preset_porint_dialog_layout_img)).setImageBitmap(BitmapFactory.decodeFile(screenShotPath));
        view.findViewById(R.id.preset_porint_dialog_layout_cancle).setOnClickListener(this);
        view.findViewById(R.id.preset_porint_dialog_layout_sure).setOnClickListener(this);
    }

    /**
     * Package-private so the subclass can override it; it dispatches on the parent's runtime type,
     * and a parent of any other type gets no call although the dialog still closes.
     */
    void sure(Fragment parent) {
        if (parent instanceof MediaPlayFragment) {
            ((MediaPlayFragment) parent).setPresetPorint(screenShotPath, presetInt);
        } else if (parent instanceof I8HMediaPlayFragment) {
            ((I8HMediaPlayFragment) parent).setPresetPorint(screenShotPath, presetInt);
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.preset_porint_dialog_layout_sure:
                sure(getParentFragment());
                // dismissAllowingStateLoss also closes the dialog after the host has saved its
                // state, without throwing.
                dismissAllowingStateLoss();
                break;
            case R.id.preset_porint_dialog_layout_cancle:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
