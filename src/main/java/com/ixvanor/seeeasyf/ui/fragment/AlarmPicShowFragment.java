/*
 * The bus registration in initCreat and its removal in onDestroyView both use TAG, so the
 * single-picture result reaches handleMessage only while the page is registered. onViewCreated
 * fills the title, time and device name from a push bean set beforehand, then either shows a
 * cached picture or asks AlarmController for it. When the result message arrives, showPic runs
 * again and this time finds the cached URL.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AlarmEventIdPicBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.PushMessageBean;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 报警详情：报警图片、类型、设备和时间。图片未缓存时按事件查询一次，取到后(69642)显示。
 */
public class AlarmPicShowFragment extends BaseFragment implements TitleViewForStandard.TitleClick {
    public static final String TAG = "AlarmPicShowFragment";
    /**
     * Must be set before the view is created. With null, onViewCreated stops after the title bar
     * and the image view, so no alarm fields are filled.
     */
    private PushMessageBean pushMessageBean;
    private ImageView im;

    public void setPushMessageBean(PushMessageBean pushMessageBean) {
        this.pushMessageBean = pushMessageBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_pic_show_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleViewForStandard) view.findViewById(R.id.title)).setInit(mActivity.getResources().getString(R.string.alarm), this);
        im = view.findViewById(R.id.im);
        if (pushMessageBean == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.alarm_title)).setText(pushMessageBean.getTitle());
        ((TextView) view.findViewById(R.id.alarm_time)).setText(TimeUtils.millisecondToTime(pushMessageBean.getGmtCreate()));
        // The id in the extra data takes priority; when the extra data is missing or its id is
        // empty, the top-level iotId is used.
        String iotId = pushMessageBean.getExtData() != null && !TextUtils.isEmpty(pushMessageBean.getExtData().getIotId()) ? pushMessageBean.getExtData().getIotId() : pushMessageBean.getIotId();
        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
        // Name order: the NVR device name if present; else the known device's nickname, or its
        // name when the nickname is empty; else the product name from the extra data; else "".
        String name = TextUtils.isEmpty(pushMessageBean.getNvrDeviceName()) ? (deviceInfoBean == null ? (pushMessageBean.getExtData() == null ? "" : pushMessageBean.getExtData().getProductName())
                : (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName())) : pushMessageBean.getNvrDeviceName();
        ((TextView) view.findViewById(R.id.alarm_device)).setText(name);
        // A query is sent only when no cached URL exists and an event id is known, so reopening an
        // alarm whose picture is cached sends no request.
        if (!showPic() && pushMessageBean.getExtData() != null && !TextUtils.isEmpty(pushMessageBean.getExtData().getEventId())) {
            AlarmController.getInstance().querySinglePic(iotId, pushMessageBean.getExtData().getEventId());
        }
    }

    /**
     * 有缓存的图片地址就显示，否则显示默认图
     */
    private boolean showPic() {
        // Without extra data there is no event id to look up, so the default image is shown and
        // false is returned.
        AlarmEventIdPicBean bean = pushMessageBean.getExtData() == null ? null : AlarmController.getInstance().getAlarmEventIdPicBean(pushMessageBean.getExtData().getEventId());
        if (bean != null && !TextUtils.isEmpty(bean.getPicUrl())) {
            GlideUtils.loadImage(this, bean.getPicUrl(), GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestOptions(), R.mipmap.defult_device_im, R.mipmap.defult_device_im), im);
            return true;
        }
        im.setImageResource(R.mipmap.defult_device_im);
        return false;
    }

    /**
     * 69642：单张报警图片已取到
     */
    @Override
    public boolean handleMessage(Message msg) {
        // The null checks cover a message that arrives after onDestroyView cleared im, or when no
        // bean was set. The result of showPic is ignored here, so no second query is sent if the
        // picture is still missing.
        if (msg.what == 69642 && im != null && pushMessageBean != null) {
            showPic();
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // Cleared after unregistering so that a queued late message is skipped by the check in
        // handleMessage.
        im = null;
        super.onDestroyView();
    }
}
