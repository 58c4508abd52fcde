/*
 * Fills a face-detail screen from a face record and a library name handed in beforehand, loading
 * the face picture through Glide when a URL is present. setFace has to be called before the view
 * is created, because onViewCreated reads mFace and mLib only once. A call to setFace after that
 * changes nothing on screen. The dialog callbacks only store their arguments, and the click and
 * message hooks do nothing.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.FacePic4HVRBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.GlideUtils;
import com.ml.yunmonitord.view.TitleView;

/**
 * Face library of an HVR: one face record, opened from the picture grid with the face chosen there; shows its picture, name, id and library.
 * Only SureCancleDialogFragment and SureCancleEditDialogFragment report to it, and what it is given from them is kept.
 */
public class AIFaceLibInfo2Detail4HVRFragment extends BaseFragment {

    public static final String TAG = "AIFaceLibInfo2Detail4HVRFragment";
    /**
     * Stays at -1 until selectSure stores a type; mEditType stays 0 until editChange2 runs.
     */
    private int mSureType = -1;
    private String mEditText;
    private int mEditType;
    private String mLib;
    private FacePic4HVRBean.FaceResultsBean mFace;

    /**
     * 图片页点中的人脸及其所在的人脸库
     */
    public void setFace(String lib, FacePic4HVRBean.FaceResultsBean face) {
        this.mLib = lib;
        this.mFace = face;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_facelib_info2_detail_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.facelib_detail_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.smart_string_ai), this);
        // When no face was set, only the title is filled and the text and image views are left as
        // the layout has them.
        if (mFace != null) {
            ((TextView) view.findViewById(R.id.facelib_detail_name)).setText(mFace.getName());
            ((TextView) view.findViewById(R.id.facelib_detail_id)).setText(mFace.getFaceId());
            ((TextView) view.findViewById(R.id.facelib_detail_lib)).setText(mLib);
            ImageView imageView = view.findViewById(R.id.facelib_detail_iv);
            // Example: a null or empty URL skips Glide and shows alarm_defult at once. A non-empty
            // URL whose load fails also ends on alarm_defult through the error option.
            if (!TextUtils.isEmpty(mFace.getFaceDataUrl())) {
                GlideUtils.loadImage(mActivity, mFace.getFaceDataUrl(), GlideUtils.optionsAddErrorImage(GlideUtils.creatRequestOptions(), R.mipmap.alarm_defult), imageView);
            } else {
                imageView.setImageResource(R.mipmap.alarm_defult);
            }
        }
    }

    @Override
    public void leftClick() {
        // The back arrow defers to the activity's own back handling.
        mActivity.onBackPressed();
    }

    /**
     * SureCancleDialogFragment 确认
     */
    public void selectSure(int type) {
        this.mSureType = type;
    }

    /**
     * SureCancleEditDialogFragment 输入的内容
     */
    public void editChange2(String text, int type) {
        this.mEditText = text;
        this.mEditType = type;
    }

    @Override
    public void onSingleClick(View v) {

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
        // Returns false on every call, so the fragment adds no back behaviour of its own.
        return false;
    }
}
