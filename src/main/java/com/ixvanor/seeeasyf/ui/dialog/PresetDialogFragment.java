/*
 * Confirms saving a preset with a freshly taken snapshot. init stores the image path and preset
 * number, and onViewCreated shows the title and the decoded image. Confirm hands both values back
 * to the parent preview fragment. Only a PreviewFragment or PreviewGunBallFragment parent is told;
 * any other parent gets nothing.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.ui.base.BaseDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PreviewFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PreviewGunBallFragment;

/**
 * 设置带截图的预置位：显示刚截的画面，确定后交给父预览页以该截图保存预置位。
 */
public class PresetDialogFragment extends BaseDialogFragment {
    public static final String TAG = "PresetDialogFragment";

    /**
     * 截图文件路径
     */
    String mPathName;
    /**
     * 预置位序号
     */
    int mPreset;

    /**
     * Must be called before the view is created, since onViewCreated reads both fields once.
     */
    public void init(String pathName, int preset) {
        this.mPathName = pathName;
        this.mPreset = preset;
    }

    @Override
    public int getLayoutId() {
        return R.layout.preset_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        float density = mActivity.getResources().getDisplayMetrics().density;
        // 280 dp converted to pixels: at density 3.0 the width is 840 px, and the height follows
        // the content.
        return new int[]{(int) (280 * density), android.view.ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The title is the preset label followed by the number, so preset 3 ends in "3".
        // decodeFile returns null for a path it cannot decode, which leaves the image empty.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.preset_dialog_title)).setText(mActivity.getResources().getString(R.string.preset) + mPreset);
        ((ImageView) view.findViewById(R.id.preset_dialog_image)).setImageBitmap(BitmapFactory.decodeFile(mPathName));
        view.findViewById(R.id.preset_dialog_cancle).setOnClickListener(this);
        view.findViewById(R.id.preset_dialog_sure).setOnClickListener(this);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.preset_dialog_cancle) {
            dismissAllowingStateLoss();
        } else if (id == R.id.preset_dialog_sure) {
            // Dismissed before the parent is told, the same order as cancel.
            dismissAllowingStateLoss();
            Fragment parentFragment = getParentFragment();
            // Checked in this order; the parent receives the same path and number that init was
            // given.
            if (parentFragment instanceof PreviewFragment) {
                ((PreviewFragment) parentFragment).setPresetPorint2(mPathName, mPreset);
            } else if (parentFragment instanceof PreviewGunBallFragment) {
                ((PreviewGunBallFragment) parentFragment).setPresetPorint2(mPathName, mPreset);
            }
        }
    }
}
