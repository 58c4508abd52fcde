/*
 * Adds two small white info labels to the I8hPlayLayout cell, pinned to its top-right and
 * bottom-right corners: the 4G card of a device and its cloud storage status. setCardInfo fills
 * and shows the card label, and showHide4g later shows it only while the asked iotId matches the
 * one stored with the card. setDeviceCloud fills the cloud label and also keeps the device info
 * that setCardInfo passes to the operator lookup, so calling it first gives that lookup the
 * device.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.util.PlayLayoutUtils;

/**
 * 云端（LinkVisual）视频的播放单元：画面、通道名、云台方向提示、录像标记、重试按钮和智能框，
 * 与直连播放单元 I8hPlayLayout 相同（VideoPlayHelper 把播放器画到它的 TextureView 上）。
 * 点击重试和滑动通过 PlayLayoutListener 回调。
 * 另有 4G 卡信息（运营商、已用/总流量）和云存储状态两行角标。
 */
public class PlayLayout extends I8hPlayLayout {
    private TextView card4gTv;//4G卡信息
    private TextView cloudTv;//云存储状态
    private Card4GInfoBean2 cardInfo;
    private String cardIotId;//卡信息所属设备
    private DeviceInfoBean deviceInfoBean;

    public PlayLayout(Context context) {
        super(context);
        initInfoView();
    }

    public PlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInfoView();
    }

    public PlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInfoView();
    }

    private void initInfoView() {
        card4gTv = creatInfoView(RelativeLayout.ALIGN_PARENT_TOP);
        cloudTv = creatInfoView(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    /**
     * verb is a RelativeLayout rule; with ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP gives the top-right
     * corner and ALIGN_PARENT_BOTTOM the bottom-right one.
     */
    private TextView creatInfoView(int verb) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv.setTextColor(Color.WHITE);
        tv.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(verb);
        addView(tv, params);
        return tv;
    }

    /**
     * 显示/隐藏 4G 卡信息：只有卡信息属于正在播的设备时才显示
     */
    public void showHide4g(boolean isShow, String iotId) {
        // Example: after setCardInfo(card, "A"), showHide4g(true, "A") shows the label, while "B",
        // an empty id or a stored null card hide it; the text is not refreshed here.
        card4gTv.setVisibility(isShow && cardInfo != null && !TextUtils.isEmpty(iotId) && iotId.equals(cardIotId) ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置设备的 4G 卡信息并显示
     */
    public void setCardInfo(Card4GInfoBean2 cardInfo, String iotId) {
        this.cardInfo = cardInfo;
        this.cardIotId = iotId;
        // A null card is stored too, so later showHide4g calls keep the label hidden.
        if (cardInfo == null) {
            card4gTv.setVisibility(View.GONE);
            return;
        }
        // deviceInfoBean is whatever setDeviceCloud last stored, and may still be null.
        card4gTv.setText(PlayLayoutUtils.getOperator(deviceInfoBean, cardInfo) + " " + PlayLayoutUtils.flow(cardInfo));
        card4gTv.setTextColor(getResources().getColor(PlayLayoutUtils.flowColor(cardInfo)));
        showHide4g(true, iotId);
    }

    /**
     * 显示设备的云存储状态（不支持云存储的设备不显示）
     */
    public void setDeviceCloud(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        if (PlayLayoutUtils.showYun(deviceInfoBean)) {
            cloudTv.setText(PlayLayoutUtils.getCloud(deviceInfoBean));
            cloudTv.setVisibility(View.VISIBLE);
        } else {
            cloudTv.setVisibility(View.GONE);
        }
    }
}
