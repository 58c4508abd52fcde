/*
 * A bottom sheet offering camera, album or cancel, reporting the choice through a
 * PictureModeCallBack set by the caller. A tap on the root background is reported the same way as
 * the cancel button.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;

/**
 * 头像来源选择（底部弹出）：拍照 / 相册 / 取消，点背景等同取消。选择经 PictureModeCallBack 交给调用方
 */
public class PicSelectionFragment extends BaseFragment {
    public static final String TAG = "PicSelectionFragment";
    private PictureModeCallBack mPictureModeCallBack;

    public void setPictureModeCallBack(PictureModeCallBack pictureModeCallBack) {
        this.mPictureModeCallBack = pictureModeCallBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pic_selection_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.pic_selection_take_picture).setOnClickListener(this);
        view.findViewById(R.id.pic_selection_photo_album).setOnClickListener(this);
        view.findViewById(R.id.pic_selection_cancle).setOnClickListener(this);
        // The root itself listens for clicks, which is how a tap on the background reaches
        // onSingleClick.
        view.findViewById(R.id.pic_selection_root).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        // With no callback set, every tap is ignored and the sheet stays up.
        if (mPictureModeCallBack == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.pic_selection_take_picture) {
            mPictureModeCallBack.takePicture();
        } else if (id == R.id.pic_selection_photo_album) {
            mPictureModeCallBack.photoAlbum();
        } else if (id == R.id.pic_selection_cancle || id == R.id.pic_selection_root) {
            mPictureModeCallBack.cancle();
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Implemented by the caller; each method matches one of the three choices.
     */
    public interface PictureModeCallBack {
        void takePicture();

        void photoAlbum();

        void cancle();
    }
}
