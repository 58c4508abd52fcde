/*
 * Runs a titled container page for a directly connected device and relays what its child pages
 * send and receive. Child pages call the setters here, which turn bean data into JSON and pass it
 * to the presenter together with the stored device info; the bike-parameter write instead runs a
 * blocking controller call on a worker thread. This page is registered on the bus under TAG from
 * initCreat until onDestroyView. Incoming messages either drive the loading dialog or are handed
 * to the attached children. Device info must be set before any request, or the request is dropped.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.model.VoiceListBean;
import com.ml.yunmonitord.presenter.I8HDeviceSetFragmentPresenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.view.TitleView;

import java.util.List;

/**
 * Smart settings page of a LAN-direct device. In 2.0.29 only HomeAcitivty.enterI8HDeviceAIFragment, which nothing calls
 * opens it, and its entries cannot be read from the callers: it shows its title and serves the requests of its child
 * pages (zone settings, voice record) like DeviceSet4DirectFragment, through I8HDeviceSetFragmentPresenter; results
 * under its TAG go to the open child pages.
 */
public class DeviceAI4DirectFragment extends BasePresenterFragment<I8HDeviceSetFragmentPresenter> {

    public static final String TAG = "DeviceAI4DirectFragment";
    private I8HDeviceInfo mI8HDeviceInfo;

    public void setI8HDeviceInfo(I8HDeviceInfo value) {
        this.mI8HDeviceInfo = value;
    }

    public I8HDeviceInfo getI8HDeviceInfo() {
        return mI8HDeviceInfo;
    }

    @Override
    public I8HDeviceSetFragmentPresenter creatPersenter() {
        return new I8HDeviceSetFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_title_layout;
    }

    @Override
    public void initCreat() {
        // The matching removal is in onDestroyView, and setEbikeCfg posts its result under this
        // same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.simple_title_layout_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.smart_string_ai), this);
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

    /**
     * 结果交给容器里打开着的子页面；65592/65593 为等待框
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Both dialog messages carry the dialog id in arg1; setEbikeCfg uses its what value as
        // that id.
        switch (msg.what) {
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            default:
                // Every attached BaseFragment child gets the message, not only the top one, and
                // the method returns false in every case.
                for (Fragment fragment : getChildManager().getFragments()) {
                    if (fragment instanceof BaseFragment && FragmentCheckUtil.fragmentIsAdd((BaseFragment) fragment)) {
                        ((BaseFragment) fragment).handleMessage(msg);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // The result tells the host whether this page consumed the back press by removing the page
        // in its container.
        return removeFragment(R.id.simple_title_layout_fl);
    }

    private void sendRequest(int type, JsonElement data, int istag) {
        // Without a presenter or device info the request is silently dropped, so setI8HDeviceInfo
        // has to come first.
        if (mPersenter == null || mI8HDeviceInfo == null) return;
        mPersenter.sendRequest(mI8HDeviceInfo.getOperator(), 1, mI8HDeviceInfo.getChanNum(), type, data, istag, true);
    }

    /**
     * 视频遮挡区域（frmVideoHidePara），结果 1048850
     */
    public void setVideohideBean(VideohideBean.DataDTO data, int dev, int ch) {
        sendRequest(1, new Gson().toJsonTree(data), 1048850);
    }

    /**
     * 自定义提示音，结果 20577
     */
    public void setAIVoiceConfig(List<VoiceListBean> list) {
        JsonObject data = new JsonObject();
        // The body is {"VoiceList": [...]}, with each bean turned into one array element by Gson.
        data.add("VoiceList", new Gson().toJsonTree(list));
        sendRequest(1, data, 20577);
    }

    /**
     * 电动车检测参数：在后台发给设备，结果以 what 交给子页面（arg1 0 为设备有回复，arg2 为设备的结果码）
     */
    public void setEbikeCfg(final long userId, final int channel, final EbikeParam.DataBean data, final int what) {
        // The wait dialog opens on the caller's thread before the blocking call starts, and it
        // uses what as its id.
        handleMessage(Message.obtain(null, 65592, what, 0));
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result = IPDirectConnectionController.getInstance().setEbikeCfg(userId, channel, data);
                // A negative controller result gives arg1 1, any other result gives 0, and the raw
                // value goes in arg2. For example, -2 gives arg1 1 and arg2 -2, while 0 gives arg1
                // 0 and arg2 0.
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, what, result < 0 ? 1 : 0, result));
            }
        }).start();
    }
}
