/*
 * Hosts the device-sharing flow. A device set through setDeviceInfoBean triggers a share-count
 * request in initCreat, and the request methods below build their data and pass it to
 * ShareDeviceFragmentPresenter. Results return as handler messages: show or hide a loading dialog,
 * the used/total share count, and share completion, which removes the child page from the
 * container. setDeviceInfoBean must be called before initCreat and before any child request, or
 * those steps are skipped.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.download.MD5Util;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareChBean;
import com.ml.yunmonitord.model.ShareRuleBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.ShareTimeBean;
import com.ml.yunmonitord.presenter.ShareDeviceFragmentPresenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Old share-device page. In 2.0.29 only HomeAcitivty.creatShareFragment, which nothing calls, opens it.
 * Its sub pages (ShareDeviceShowQRFragment, ShareDeviceToOtherFragment) sit in simple_title_layout_fl and
 * send their requests through here: share count, account identity, the friend's share rule, the cloud share.
 */
public class ShareDeviceFragment extends BasePresenterFragment<ShareDeviceFragmentPresenter> {

    public static final String TAG = "ShareDeviceFragment";
    private DeviceInfoBean mDeviceInfoBean;
    /** 已分享数量 "已用/总数" */
    private String surplusShareCount = "";

    public void setDeviceInfoBean(DeviceInfoBean value) {
        this.mDeviceInfoBean = value;
    }

    /**
     * Stays an empty string until a count message in digits/digits form has arrived.
     */
    public String getSurplusShareCount() {
        return surplusShareCount;
    }

    @Override
    public ShareDeviceFragmentPresenter creatPersenter() {
        return new ShareDeviceFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_title_layout;
    }

    @Override
    public void initCreat() {
        // Without a device, no count request is made and the count stays empty.
        if (mDeviceInfoBean != null) {
            mPersenter.shareCountUser(mDeviceInfoBean.getDeviceId());
        }
    }

    /**
     * 确认框回调：本页不弹确认框，无事可做
     */
    public void selectSure(int type) {
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.simple_title_layout_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.share), this);
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    /** 查询账号对应的身份，结果交给 ShareDeviceToOtherFragment（65816） */
    public void getIdentityFromServer(String key) {
        if (mPersenter != null) {
            mPersenter.getIdentityFromServer(key);
        }
    }

    /**
     * 分享给好友的规则：权限 power，所选通道 list，不限星期和时段；
     * 规则以"昵称_设备名_好友userId_厂商"的MD5为标识提交，成功后 ShareDeviceToOtherFragment 再做云端分享（65817）
     */
    public void creatShareRule2(int power, String uid, List<ShareChBean> list) {
        // Without a presenter or a device the rule is not submitted, and the caller is not told.
        if (mPersenter == null || mDeviceInfoBean == null) return;
        ShareRuleHasPowerBean shareRuleHasPowerBean = new ShareRuleHasPowerBean();
        shareRuleHasPowerBean.power = power;
        shareRuleHasPowerBean.sharelist = list;
        shareRuleHasPowerBean.rule = new ShareRuleBean();
        // 0x7f is 127, binary 1111111: seven set bits, one per weekday.
        shareRuleHasPowerBean.rule.week = 0x7f;
        shareRuleHasPowerBean.rule.time = new ArrayList<ShareTimeBean>();
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject info = new JSONObject();
            info.put("mainId", mDeviceInfoBean.getDeviceId());
            info.put("iotId", mDeviceInfoBean.getDeviceId());
            info.put("deviceName", mDeviceInfoBean.getDeviceName());
            // fastjson turns the rule object into a JSON string stored as a string value, so it is
            // nested as text rather than as an object.
            info.put("rule", com.alibaba.fastjson.JSONObject.toJSONString(shareRuleHasPowerBean));
            // A null or empty channel list still counts as one channel; three selected channels
            // give chNum 3.
            info.put("chNum", list == null || list.isEmpty() ? 1 : list.size());
            jsonArray.put(info);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The same four inputs always give the same lowercase MD5 text. getUserInfoBean is
        // dereferenced directly, so UserInfoController must already hold user info.
        String remarkStr = MD5Util.getStringMD5Lower(UserInfoController.getInstance().getUserInfoBean().getUserNick() + "_" + mDeviceInfoBean.getDeviceName() + "_" + uid + "_" + getString(R.string.app_vendor));
        mPersenter.submitShareRule(jsonArray, remarkStr);
    }

    /** 云端分享：本设备和所选通道的设备，最多32个 */
    public void shareDevicesAndScenes(String identityId, List<ShareChBean> list) {
        if (mPersenter == null || mDeviceInfoBean == null) return;
        // The own device id comes first; a channel id is added only if it is non-empty and not
        // already present, so no id is counted twice.
        ArrayList<String> deviceIDs = new ArrayList<>();
        deviceIDs.add(mDeviceInfoBean.getDeviceId());
        if (list != null) {
            for (ShareChBean bean : list) {
                if (!TextUtils.isEmpty(bean.getIotId()) && !deviceIDs.contains(bean.getIotId())) {
                    deviceIDs.add(bean.getIotId());
                }
            }
        }
        // Checked after removing duplicates: the device plus 31 distinct channel ids makes 32 and
        // passes, while one more is refused with a toast and nothing is sent.
        if (deviceIDs.size() > 32) {
            com.ml.yunmonitord.util.ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_can_not_over_64));
            return;
        }
        mPersenter.shareDevicesAndScenes(identityId, deviceIDs);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65562:
                // Only text like 3/10 replaces the stored count; any other form keeps the previous
                // value.
                if (msg.obj != null && msg.obj.toString().matches("\\d+/\\d+")) {
                    surplusShareCount = msg.obj.toString();
                }
                break;
            case 65811://分享完成，关掉分享方式页
                removeFragment(R.id.simple_title_layout_fl);
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // The result of removing the child page from the container decides whether back counts as
        // handled.
        return removeFragment(R.id.simple_title_layout_fl);
    }
}
