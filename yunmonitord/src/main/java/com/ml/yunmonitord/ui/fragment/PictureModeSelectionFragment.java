/*
 * Offers a choice between taking a photo and picking one from the album, and forwards the tap to
 * the PictureModeCallBack set by the opener. Clicks on the root, the two options and the cancel
 * item all go to onSingleClick, which maps each id to exactly one callback method; the root and
 * the cancel item both end in cancle.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

/**
 * 换头像时选拍照还是相册；选择经 PictureModeCallBack 交回打开它的页面，点空白处或取消都算 cancle。
 */
public class PictureModeSelectionFragment extends BaseFragment {

    public static final String TAG = "PictureModeSelectionFragment";

    public interface PictureModeCallBack {
        void cancle();

        void takePicture();

        void photoAlbum();
    }

    /**
     * Null until setPictureModeCallBack is called, and while it is null every click is ignored.
     */
    private PictureModeCallBack mPictureModeCallBack;

    public void setPictureModeCallBack(PictureModeCallBack pictureModeCallBack) {
        mPictureModeCallBack = pictureModeCallBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_picture_mode_selection_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap on the root that no child consumes reaches onSingleClick and is treated as cancel.
        view.findViewById(R.id.picture_mode_selection_layout_root).setOnClickListener(this);
        view.findViewById(R.id.picture_mode_selection_layout_take_picture).setOnClickListener(this);
        view.findViewById(R.id.picture_mode_selection_layout_album).setOnClickListener(this);
        view.findViewById(R.id.picture_mode_selection_layout_cancle).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        // The fragment has no close path of its own, so with no callback set a tap has no effect
        // at all.
        if (mPictureModeCallBack == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.picture_mode_selection_layout_take_picture:
                mPictureModeCallBack.takePicture();
                break;
            case R.id.picture_mode_selection_layout_album:
                mPictureModeCallBack.photoAlbum();
                break;
            case R.id.picture_mode_selection_layout_root:
            case R.id.picture_mode_selection_layout_cancle:
                mPictureModeCallBack.cancle();
                break;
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
}
