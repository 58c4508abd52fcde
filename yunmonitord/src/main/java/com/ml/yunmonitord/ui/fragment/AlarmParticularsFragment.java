/*
 * Shows one PushMessageBean as a detail page and hands its iotId and creation time to HomeAcitivty
 * for playback. The bean must be set with setPushMessageBean before onViewCreated runs. Without
 * it, only the title bar and the playback button are wired.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PushMessageBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.view.TitleView;

/**
 * 报警消息详情：报警图片、设备名、标题和时间；“回放”打开该设备报警时刻的录像（HomeAcitivty.enterMediaPlayVideo）。
 */
public class AlarmParticularsFragment extends BaseFragment {

    public static final String TAG = "AlarmParticularsFragment";
    /**
     * Null until setPushMessageBean; onViewCreated and the playback click both check for that.
     */
    private PushMessageBean mPushMessageBean;

    public void setPushMessageBean(PushMessageBean pushMessageBean) {
        mPushMessageBean = pushMessageBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_particulars_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.alarm_particulars_layout_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.alarm_details), this);
        view.findViewById(R.id.alarm_particulars_layout_playback).setOnClickListener(this);
        // Without a bean, the name, time and image views keep their layout defaults.
        if (mPushMessageBean == null) {
            return;
        }
        // The NVR device name is preferred; the product name from extData is used only when that
        // name is null or empty.
        String name = mPushMessageBean.getNvrDeviceName();
        if (TextUtils.isEmpty(name) && mPushMessageBean.getExtData() != null) {
            name = mPushMessageBean.getExtData().getProductName();
        }
        ((TextView) view.findViewById(R.id.alarm_particulars_layout_name)).setText((name == null ? "" : name + "  ") + mPushMessageBean.getTitle());
        ((TextView) view.findViewById(R.id.alarm_particulars_layout_time)).setText(
                TimeUtils.millisecondToDate(mPushMessageBean.getGmtCreate()) + " " + TimeUtils.alarmToTime(mPushMessageBean));
        // Glide loads the icon only when extData has a non-empty icon; otherwise the ImageView
        // keeps its layout content.
        if (mPushMessageBean.getExtData() != null && !TextUtils.isEmpty(mPushMessageBean.getExtData().getIcon())) {
            Glide.with(this).load(mPushMessageBean.getExtData().getIcon()).into((ImageView) view.findViewById(R.id.alarm_particulars_layout_img));
        }
    }

    @Override
    public void onSingleClick(View v) {
        // Both the id and a non-null bean are needed, because the bean supplies the device id and
        // timestamp.
        if (v.getId() == R.id.alarm_particulars_layout_playback && mPushMessageBean != null) {
            ((HomeAcitivty) mActivity).enterMediaPlayVideo(mPushMessageBean.getIotId(), mPushMessageBean.getGmtCreate());
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void leftClick() {
        // The title's left arrow behaves like the system Back key.
        mActivity.onBackPressed();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves Back handling to the activity.
        return false;
    }
}
