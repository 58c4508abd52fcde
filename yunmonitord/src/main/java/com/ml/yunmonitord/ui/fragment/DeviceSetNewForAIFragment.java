/*
 * Hosts a stack of AI detection setting pages in one container and serves as their request and
 * reply hub. initCreat picks the first page from the from code, and later pages are pushed into
 * the same container through the public creat methods. Child pages call the get/set methods, which
 * wrap their data in a JSON body (Type, Dev, Ch, optional Command, Data) and hand it to the person
 * presenter or the ebike presenter. Replies reach handleMessage, which copies each one either to
 * every attached child that listens for its code or only to the page currently on top. setFrom and
 * setDeviceInfoBean must be called before the page is added, since initCreat reads from and most
 * request methods dereference deviceInfoBean.
 */
package com.ml.yunmonitord.ui.fragment;

import android.app.Activity;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.AlarmMessageBean;
import com.ml.yunmonitord.model.DetectLinkBean;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.VideoPersonBean;
import com.ml.yunmonitord.presenter.ElectricVehicleConfigfragmentPresenter;
import com.ml.yunmonitord.presenter.HumanoidConfigurationFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * AI 设置总页（人形 / 电车），子页面放在 device_set_layout2_fl。
 * from 决定首页：1 本机人形，2 NVR通道人形，3 本机电车，4 NVR通道电车（0 梯控视频人形）。
 * 人形请求走 mPersenter，电车请求走 mEbikePersenter，两者的回复都回到 handleMessage 再转给已添加的子页面。
 * 通道设备时 deviceInfoBean 是父设备，childDeviceInfoBean 是通道。
 */
public class DeviceSetNewForAIFragment extends BasePresenterFragment<HumanoidConfigurationFragmentPersenter> {
    public static final String TAG = "DeviceSetNewForAIFragment";

    /**
     * In initCreat each code opens one first page: 0 AIVideoPersonFragment, 1
     * ChannelPersonsSetFragment, 2 AIPersonSet4NVRFragment, 3 AIEbikeSetFragment, 4
     * AIEbikeSet4NVRFragment.
     */
    public static final int FROM_TYPE_PERSON_TIKONG = 0;
    public static final int FROM_TYPE_PERSON_IPC = 1;
    public static final int FROM_TYPE_PERSON_NVR = 2;
    public static final int FROM_TYPE_EBIKE_IPC = 3;
    public static final int FROM_TYPE_EBIKE_NVR = 4;

    /**
     * Defaults to FROM_TYPE_PERSON_IPC, so a page added without setFrom opens
     * ChannelPersonsSetFragment. A value outside 0..4 matches no case and leaves the container
     * empty.
     */
    private int from = FROM_TYPE_PERSON_IPC;
    /**
     * Its device id is the target of every request except the NVR channel voice read. For a
     * channel it is the parent NVR, and its id is sent even when Ch names the channel. It is null
     * until setDeviceInfoBean, and the request methods read it without a null check.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Apart from its getter, only getNvrAIEbikeVoiceBean reads it here; that method addresses the
     * channel device directly instead of tunnelling through the parent.
     */
    private DeviceInfoBean childDeviceInfoBean;
    /**
     * Stored together with deviceInfoBean and only handed back by getType; nothing in this class
     * branches on it.
     */
    DeviceAbilityBean.Type type;
    /**
     * Created in onAttach and cleared in onDestroyView. The ebike requests, the smart ability
     * query and the video person read all go through it, and each one is skipped while it is null.
     */
    ElectricVehicleConfigfragmentPresenter mEbikePersenter;

    /**
     * Each child page is built lazily by its creat method and then kept, so reopening a page
     * reuses the same instance. handleMessage checks these fields with
     * FragmentCheckUtil.fragmentIsAdd to decide which pages receive a reply.
     */
    private AIEbikeSetFragment aiEbikeSetFragment;
    private AIEbikeSet4NVRFragment aiEbikeSet4NVRFragment;
    public AIEbikeZonesettingFragment aiEbikeZonesettingFragment;
    public AIEbikeZonesetting4NVRFragment aiEbikeZonesetting4NVRFragment;
    private AIPersonSet4NVRFragment aiPersonSet4NVRFragment;
    private AIEbikeTheirTimeFragment aiEbikeTheirTimeFragment;
    private AIEbikeTheirTime4NVRFragment aiEbikeTheirTime4NVRFragment;
    private AIPersonTheirTime4NVRFragment aiPersonTheirTime4NVRFragment;
    public AIPersonZonesetting4NVRFragment aiPersonZonesetting4NVRFragment;
    public AIPersonLinkConfigFragment aiPersonLinkConfigFragment;
    private AIVoiceRecord4AIFragment mAIVoiceRecordFragment;
    private ChannelPersonsSetFragment channelPersonsSetFragment;
    public AIPersonZonesettingFragment aiPersonZonesettingFragment;
    private AIVideoPersonFragment aiVideoPersonFragment;
    public AIVideoPersonZonesettingFragment aiVideoPersonZonesettingFragment;

    public void setFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }

    /**
     * Call this before any request. When configuring an NVR channel, pass the parent device and
     * set the channel through setChildDeviceInfoBean.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, DeviceAbilityBean.Type type) {
        this.deviceInfoBean = deviceInfoBean;
        this.type = type;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setChildDeviceInfoBean(DeviceInfoBean childDeviceInfoBean) {
        this.childDeviceInfoBean = childDeviceInfoBean;
    }

    public DeviceInfoBean getChildDeviceInfoBean() {
        return childDeviceInfoBean;
    }

    public DeviceAbilityBean.Type getType() {
        return type;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fresh ebike presenter is made and bound on every attach, which pairs with the teardown
        // in onDestroyView.
        mEbikePersenter = new ElectricVehicleConfigfragmentPresenter();
        mEbikePersenter.attchView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is gone the ebike presenter is released and nulled. Until the next
        // onAttach, every ebike request returns without doing anything because of its null guard.
        if (mEbikePersenter != null) {
            mEbikePersenter.onDestory();
            mEbikePersenter.deatchView();
            mEbikePersenter = null;
        }
    }

    /**
     * This presenter type is the base class parameter. The person requests, the voice config calls
     * and the progress messages go through mPersenter.
     */
    @Override
    public HumanoidConfigurationFragmentPersenter creatPersenter() {
        return new HumanoidConfigurationFragmentPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electric_vehicle_config_layout;
    }

    @Override
    public void initCreat() {
        // from 决定首页，setFrom 要在添加前调用
        switch (from) {
            // Each creat call below reuses its instance and adds it only when it is not yet added,
            // so running initCreat again does not stack a duplicate page.
            case FROM_TYPE_PERSON_TIKONG:
                creatAIVideoPersonFragment();
                break;
            case FROM_TYPE_PERSON_IPC:
                creatPersonFragment();
                break;
            case FROM_TYPE_PERSON_NVR:
                creatNVRPersonFragment();
                break;
            case FROM_TYPE_EBIKE_IPC:
                creatEbikeFragment();
                break;
            case FROM_TYPE_EBIKE_NVR:
                creatNVREbikeFragment();
                break;
        }
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    /**
     * 子页面先自己处理；首页不处理时交给宿主，其他不处理就移除
     */
    @Override
    public boolean onBackPressed() {
        // The page currently in the container gets back first. If it consumes the press, this host
        // stops there.
        Fragment fragment = getFragment(R.id.device_set_layout2_fl);
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return true;
        }
        // The five possible first pages, or an empty container, form the bottom of the stack.
        // Returning false leaves back to the host rather than emptying the container.
        if (fragment == null || fragment instanceof AIEbikeSetFragment || fragment instanceof AIEbikeSet4NVRFragment
                || fragment instanceof AIPersonSet4NVRFragment || fragment instanceof ChannelPersonsSetFragment
                || fragment instanceof AIVideoPersonFragment) {
            return false;
        }
        // Any other page was pushed on top by a creat method, so it is removed and true is
        // returned. For example, back on AIEbikeZonesettingFragment removes it and consumes the
        // press.
        removeFragment(R.id.device_set_layout2_fl);
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes are forwarded in one of two ways: broadcast to every attached child that handles
        // the code, or sent only to the page on top of device_set_layout2_fl. Codes not listed
        // here are ignored.
        switch (msg.what) {
            case 65799://电车参数
            case 65801://电车布防时间
            case 65859:
                // Only success (arg1 0) is broadcast. Each child gets its own Message.obtain(null,
                // what, obj) copy with arg1 and arg2 at 0. Trace: for 65801 with
                // AIEbikeSetFragment and AIEbikeTheirTimeFragment both added, both receive a copy,
                // and pages never added are skipped.
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSetFragment)) {
                        aiEbikeSetFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSet4NVRFragment)) {
                        aiEbikeSet4NVRFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                    }
                    // 65859 also reaches the NVR person page, the only person page in this branch.
                    if (msg.what == 65859 && FragmentCheckUtil.fragmentIsAdd(aiPersonSet4NVRFragment)) {
                        aiPersonSet4NVRFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                    }
                    // The two ebike schedule pages listen only for 65801.
                    if (msg.what == 65801 && FragmentCheckUtil.fragmentIsAdd(aiEbikeTheirTimeFragment)) {
                        aiEbikeTheirTimeFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                    }
                    if (msg.what == 65801 && FragmentCheckUtil.fragmentIsAdd(aiEbikeTheirTime4NVRFragment)) {
                        aiEbikeTheirTime4NVRFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                    }
                }
                break;
            case 65800:
                // Goes to the local ebike page only while it is on top. The original message is
                // passed on unchanged, keeping arg1 and arg2.
                if (getFragment(R.id.device_set_layout2_fl) instanceof AIEbikeSetFragment) {
                    aiEbikeSetFragment.handleMessage(msg);
                }
                break;
            case 65808: {
                // Only the page on top receives this code, with no success filter.
                // AIEbikeSetFragment gets arg1 kept; the three other pages get a copy with arg1 0,
                // and any other page on top gets nothing.
                Fragment f = getFragment(R.id.device_set_layout2_fl);
                if (f instanceof AIEbikeSetFragment) {
                    aiEbikeSetFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                } else if (f instanceof AIEbikeSet4NVRFragment) {
                    aiEbikeSet4NVRFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                } else if (f instanceof AIEbikeTheirTimeFragment) {
                    aiEbikeTheirTimeFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                } else if (f instanceof AIEbikeTheirTime4NVRFragment) {
                    aiEbikeTheirTime4NVRFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                break;
            }
            case 65810://NVR通道智能能力
                // Forwarded with arg1 whether or not it is 0, so the NVR ebike page also sees
                // failure codes.
                if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSet4NVRFragment)) {
                    aiEbikeSet4NVRFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                break;
            case 65792://人形参数
            case 65795://人形联动
            case 65809://人形能力
                // All three person codes use the success filter. 65795 also reaches the link page
                // and the NVR person schedule page, while 65792 and 65809 go only to
                // AIPersonSet4NVRFragment and ChannelPersonsSetFragment.
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(aiPersonSet4NVRFragment)) {
                    aiPersonSet4NVRFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                if (msg.arg1 == 0 && msg.what == 65795 && FragmentCheckUtil.fragmentIsAdd(aiPersonLinkConfigFragment)) {
                    aiPersonLinkConfigFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                if (msg.arg1 == 0 && msg.what == 65795 && FragmentCheckUtil.fragmentIsAdd(aiPersonTheirTime4NVRFragment)) {
                    aiPersonTheirTime4NVRFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(channelPersonsSetFragment)) {
                    channelPersonsSetFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                break;
            case 65796: {
                // Like 65808, this goes only to the page on top, with no success filter and with
                // arg1 dropped in the copy.
                Fragment f = getFragment(R.id.device_set_layout2_fl);
                if (f instanceof AIPersonSet4NVRFragment) {
                    aiPersonSet4NVRFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                } else if (f instanceof ChannelPersonsSetFragment) {
                    channelPersonsSetFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                } else if (f instanceof AIPersonTheirTime4NVRFragment) {
                    aiPersonTheirTime4NVRFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                break;
            }
            case 1048851://梯控视频人形参数
                // This is the reply to getVideoPersonBean and is forwarded only on success.
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(aiVideoPersonFragment)) {
                    aiVideoPersonFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                break;
            case 65922://声音告警配置，带结果码
                // Unlike the parameter codes, this is broadcast with arg1 kept and without a
                // success filter, to each of the four pages that is attached.
                if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSetFragment)) {
                    aiEbikeSetFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSet4NVRFragment)) {
                    aiEbikeSet4NVRFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                if (FragmentCheckUtil.fragmentIsAdd(aiPersonSet4NVRFragment)) {
                    aiPersonSet4NVRFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                if (FragmentCheckUtil.fragmentIsAdd(channelPersonsSetFragment)) {
                    channelPersonsSetFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                break;
            // The cast assumes the host activity is HomeAcitivty; any other host would throw
            // ClassCastException. arg1 is the request code the loading dialog is keyed to, and a
            // 65593 with the same code closes that dialog.
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        // Always false, whatever the code.
        return false;
    }

    //==============创建子页面（建一次，未添加才添加）

    private void creatEbikeFragment() {
        // This pattern is shared by every creat method: build the page once, then add it under a
        // fixed tag only if it is not yet added. Repeated calls neither rebuild the page nor add
        // it twice.
        if (aiEbikeSetFragment == null) {
            aiEbikeSetFragment = new AIEbikeSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeSetFragment)) {
            addFragment(aiEbikeSetFragment, R.id.device_set_layout2_fl, "AIEbikeSetFragment");
        }
    }

    private void creatNVREbikeFragment() {
        if (aiEbikeSet4NVRFragment == null) {
            aiEbikeSet4NVRFragment = new AIEbikeSet4NVRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeSet4NVRFragment)) {
            addFragment(aiEbikeSet4NVRFragment, R.id.device_set_layout2_fl, "AIEbikeSet4NVRFragment");
        }
    }

    private void creatNVRPersonFragment() {
        if (aiPersonSet4NVRFragment == null) {
            aiPersonSet4NVRFragment = new AIPersonSet4NVRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonSet4NVRFragment)) {
            addFragment(aiPersonSet4NVRFragment, R.id.device_set_layout2_fl, "AIPersonSet4NVRFragment");
        }
    }

    private void creatAIVideoPersonFragment() {
        if (aiVideoPersonFragment == null) {
            aiVideoPersonFragment = new AIVideoPersonFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiVideoPersonFragment)) {
            addFragment(aiVideoPersonFragment, R.id.device_set_layout2_fl, "AIVideoPersonFragment");
        }
    }

    private void creatPersonFragment() {
        if (channelPersonsSetFragment == null) {
            channelPersonsSetFragment = new ChannelPersonsSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(channelPersonsSetFragment)) {
            // This page is tagged ChannelPersonsSet, not its class name as the other pages are.
            addFragment(channelPersonsSetFragment, R.id.device_set_layout2_fl, "ChannelPersonsSet");
        }
    }

    //创建人形监测区域
    public void creatPersonZoneSettingFragment() {
        // Pushed pages share device_set_layout2_fl with the first page, and onBackPressed removes
        // them again.
        if (aiPersonZonesettingFragment == null) {
            aiPersonZonesettingFragment = new AIPersonZonesettingFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonZonesettingFragment)) {
            addFragment(aiPersonZonesettingFragment, R.id.device_set_layout2_fl, "AIPersonZonesettingFragment");
        }
    }

    //创建梯控视频人形监测区域
    public void creatVideoPersonZonesettingFragment() {
        if (aiVideoPersonZonesettingFragment == null) {
            aiVideoPersonZonesettingFragment = new AIVideoPersonZonesettingFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiVideoPersonZonesettingFragment)) {
            addFragment(aiVideoPersonZonesettingFragment, R.id.device_set_layout2_fl, "AIVideoPersonZonesettingFragment");
        }
    }

    //创建电车监测区域
    public void creatEbikeZoneSettingFragment() {
        if (aiEbikeZonesettingFragment == null) {
            aiEbikeZonesettingFragment = new AIEbikeZonesettingFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeZonesettingFragment)) {
            addFragment(aiEbikeZonesettingFragment, R.id.device_set_layout2_fl, "AIEbikeZonesettingFragment");
        }
    }

    //创建nvr电车监测区域
    public void creatNVREbikeZoneSettingFragment() {
        if (aiEbikeZonesetting4NVRFragment == null) {
            aiEbikeZonesetting4NVRFragment = new AIEbikeZonesetting4NVRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeZonesetting4NVRFragment)) {
            addFragment(aiEbikeZonesetting4NVRFragment, R.id.device_set_layout2_fl, "AIEbikeZonesetting4NVRFragment");
        }
    }

    //创建电车布防时间
    public void creatEbikeTheirTimeFragment() {
        if (aiEbikeTheirTimeFragment == null) {
            aiEbikeTheirTimeFragment = new AIEbikeTheirTimeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeTheirTimeFragment)) {
            addFragment(aiEbikeTheirTimeFragment, R.id.device_set_layout2_fl, "AIEbikeTheirTimeFragment");
        }
    }

    //创建nvr电车布防时间
    public void creatNVREbikeTheirTimeFragment() {
        if (aiEbikeTheirTime4NVRFragment == null) {
            aiEbikeTheirTime4NVRFragment = new AIEbikeTheirTime4NVRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeTheirTime4NVRFragment)) {
            addFragment(aiEbikeTheirTime4NVRFragment, R.id.device_set_layout2_fl, "AIEbikeTheirTime4NVRFragment");
        }
    }

    //创建nvr人形布防时间
    public void creatNVRPersonTheirTimeFragment() {
        if (aiPersonTheirTime4NVRFragment == null) {
            aiPersonTheirTime4NVRFragment = new AIPersonTheirTime4NVRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonTheirTime4NVRFragment)) {
            addFragment(aiPersonTheirTime4NVRFragment, R.id.device_set_layout2_fl, "AIPersonTheirTime4NVRFragment");
        }
    }

    //创建nvr人形监测区域
    public void creatNVRPersonZoneSettingFragment() {
        if (aiPersonZonesetting4NVRFragment == null) {
            aiPersonZonesetting4NVRFragment = new AIPersonZonesetting4NVRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonZonesetting4NVRFragment)) {
            addFragment(aiPersonZonesetting4NVRFragment, R.id.device_set_layout2_fl, "AIPersonZonesetting4NVRFragment");
        }
    }

    //创建人形联动配置
    public void creatPersonLinkConfigFragment() {
        if (aiPersonLinkConfigFragment == null) {
            aiPersonLinkConfigFragment = new AIPersonLinkConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonLinkConfigFragment)) {
            addFragment(aiPersonLinkConfigFragment, R.id.device_set_layout2_fl, "AIPersonLinkConfigFragment");
        }
    }

    //创建录音页面
    public void creatVoiceRecordFragment() {
        if (mAIVoiceRecordFragment == null) {
            mAIVoiceRecordFragment = new AIVoiceRecord4AIFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAIVoiceRecordFragment)) {
            // No reply code in handleMessage is forwarded to this page.
            addFragment(mAIVoiceRecordFragment, R.id.device_set_layout2_fl, "AIVoiceRecord4AIFragment");
        }
    }

    //==============请求：Type 0 读 / 1 写；本机 Ch 为 1，NVR 通道用 frmTranIPCCmd 透传，真正的命令放在 Command

    private String creatJson(int type, int ch, String command, Object data) {
        // Worked example: creatJson(0, 3, "frmEBikeCfg", bean) yields keys Type 0, Dev 1, Ch 3,
        // Command frmEBikeCfg and Data as bean serialised by Gson. With a null command the Command
        // key is left out. Dev is always 1.
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        map.put("Dev", 1);
        map.put("Ch", ch);
        if (command != null) {
            map.put("Command", command);
        }
        map.put("Data", data);
        String json = new Gson().toJson(map);
        // Every request body is logged at error level under tag wy.
        Log.e("wy", "DeviceSetNewForAI=" + json);
        return json;
    }

    /**
     * This is the query body for frmDetectLinkPara. The caller passes the link type (this class
     * uses 21 and 16), and AlarmTimeType is fixed at 1.
     */
    private DetectLinkBean.DataBean linkData(int detectLinkType) {
        DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
        dataBean.setDetectLinkType(detectLinkType);
        dataBean.setAlarmTimeType(1);
        return dataBean;
    }

    //电车参数
    public void getAIEbikeBean() {
        if (mEbikePersenter != null) {
            // Local read: Ch 1, no Command, sent straight to frmEBikeCfg. Data is a new
            // AlarmMessageBean, as in the other reads here except the link reads.
            String json = creatJson(0, 1, null, new AlarmMessageBean());
            // The last argument is the String length of the JSON body, the same for every
            // presenter request here.
            mEbikePersenter.getDeviceEbike(deviceInfoBean.getDeviceId(), "frmEBikeCfg", json, json.length());
        }
    }

    public void setAIEbikeBean(EbikeParam.DataBean dataBean) {
        if (mEbikePersenter != null) {
            // Writes use Type 1 with the page's bean as Data, and the same URL as the matching
            // read.
            String json = creatJson(1, 1, null, dataBean);
            mEbikePersenter.setDeviceEbike(deviceInfoBean.getDeviceId(), "frmEBikeCfg", json, json.length());
        }
    }

    //电车布防时间（联动类型 21）
    public void getAIEbikeLinkBean() {
        if (mEbikePersenter != null) {
            // The local ebike schedule is read through the shared link command using link type 21.
            String json = creatJson(0, 1, null, linkData(21));
            mEbikePersenter.getDeviceEbikeLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", json, json.length());
        }
    }

    public void setAIEbikeLinkBean(PersonLinkBean.DataBean dataBean) {
        if (mEbikePersenter != null) {
            String json = creatJson(1, 1, null, dataBean);
            mEbikePersenter.setDeviceEbikeLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", json, json.length());
        }
    }

    public void getNVREbikeBean(int ch) {
        if (mEbikePersenter != null) {
            // NVR read: the body gains Command frmEBikeCfg and Ch selects the channel. The outer
            // URL becomes frmTranIPCCmd, still addressed to the parent device id.
            String json = creatJson(0, ch, "frmEBikeCfg", new AlarmMessageBean());
            mEbikePersenter.getDeviceEbike(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length());
        }
    }

    public void setNVREbikeBean(EbikeParam.DataBean dataBean, int ch) {
        if (mEbikePersenter != null) {
            String json = creatJson(1, ch, "frmEBikeCfg", dataBean);
            mEbikePersenter.setDeviceEbike(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length());
        }
    }

    public void getNVREbikeLinkBean(int ch) {
        if (mEbikePersenter != null) {
            // This is the NVR form of getAIEbikeLinkBean. frmDetectLinkPara moves into Command
            // inside the frmTranIPCCmd tunnel.
            String json = creatJson(0, ch, "frmDetectLinkPara", linkData(21));
            mEbikePersenter.getDeviceEbikeLink(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length());
        }
    }

    public void setNVREbikeLinkBean(PersonLinkBean.DataBean dataBean, int ch) {
        if (mEbikePersenter != null) {
            String json = creatJson(1, ch, "frmDetectLinkPara", dataBean);
            mEbikePersenter.setDeviceEbikeLink(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length());
        }
    }

    //人形参数（本机）
    public void getChannelPersonBean() {
        if (mPersenter != null) {
            String json = creatJson(0, 1, null, new AlarmMessageBean());
            // This has the same body shape as the local ebike read, but goes to frmVideoPersonPara
            // through the person presenter.
            mPersenter.getDevicePerson(deviceInfoBean.getDeviceId(), "frmVideoPersonPara", json, json.length());
        }
    }

    public void setPersonBean(PersonBean.DataBean dataBean) {
        if (mPersenter != null) {
            String json = creatJson(1, 1, null, dataBean);
            mPersenter.setDevicePerson(deviceInfoBean.getDeviceId(), "frmVideoPersonPara", json, json.length());
        }
    }

    //人形联动（本机，联动类型 16）
    public void getPersonLinkBean() {
        if (mPersenter != null) {
            // The person link uses the same frmDetectLinkPara command as the ebike schedule and
            // differs only in link type 16.
            String json = creatJson(0, 1, null, linkData(16));
            mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", json, json.length());
        }
    }

    public void setPersonLinkBean(PersonLinkBean.DataBean dataBean) {
        if (mPersenter != null) {
            String json = creatJson(1, 1, null, dataBean);
            mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", json, json.length());
        }
    }

    //人形参数（NVR 通道）
    public void getNVRPersonBean(int ch) {
        if (mPersenter != null) {
            // NVR person read: the body carries Command frmVideoPersonPara and the channel, and is
            // tunnelled through frmTranIPCCmd on the parent device.
            String json = creatJson(0, ch, "frmVideoPersonPara", new AlarmMessageBean());
            mPersenter.getDevicePerson(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length());
        }
    }

    public void setNVRPersonBean(PersonBean.DataBean dataBean, int ch) {
        if (mPersenter != null) {
            String json = creatJson(1, ch, "frmVideoPersonPara", dataBean);
            mPersenter.setDevicePerson(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length());
        }
    }

    //人形联动（联动类型 16）
    public void getNVRPersonLinkBean(int ch) {
        if (mPersenter != null) {
            String json = creatJson(0, ch, "frmDetectLinkPara", linkData(16));
            mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length());
        }
    }

    public void setNVRPersonLinkBean(PersonLinkBean.DataBean dataBean, int ch) {
        if (mPersenter != null) {
            String json = creatJson(1, ch, "frmDetectLinkPara", dataBean);
            mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length());
        }
    }

    //通道智能能力，回复用 msgWhat（由电车 presenter 接收，它按结果码把结果转回本页）
    public void getNVRSmartEable(int ch, int msgWhat) {
        if (mEbikePersenter != null) {
            // The inner body carries Command frmGetSmartAbility for the channel. It is then
            // wrapped in a TransControlv2 envelope: TransType 1, Opt 1, TransUrl frmTranIPCCmd,
            // PayloadType 0, with the body and its String length as Payload and PayloadLen.
            String json = creatJson(0, ch, "frmGetSmartAbility", new AlarmMessageBean());
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("TransType", 1);
                jsonObject.put("Opt", 1);
                jsonObject.put("TransUrl", "frmTranIPCCmd");
                jsonObject.put("PayloadType", 0);
                jsonObject.put("PayloadLen", json.length());
                jsonObject.put("Payload", json);
                // The caller's msgWhat becomes the reply code, and mEbikePersenter is passed as
                // the receiver.
                DeviceListController.getInstance().aliyunService(msgWhat, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, mEbikePersenter);
                // The loading dialog is keyed by msgWhat, so a later dissProgressBar with the same
                // code closes it.
                showProgressBar(msgWhat);
            } catch (JSONException e) {
                // If building the envelope throws, the request is not sent and no progress is
                // shown.
                e.printStackTrace();
            }
        }
    }

    //判断是否具有人形智能
    public void getNVRPersonEable(int ch) {
        if (mPersenter != null) {
            String json = creatJson(0, ch, "frmGetSmartAbility", new AlarmMessageBean());
            // This sends the same frmGetSmartAbility query as getNVRSmartEable, but through the
            // person presenter's getDevicePersonEable instead of a hand-built envelope.
            mPersenter.getDevicePersonEable(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length());
        }
    }

    /**
     * 梯控视频人形参数：deviceType 1 直接发 frmHumanoidPara，其他走透传（大于 1 时带 Command）
     */
    public void setVideoPersonBean(VideoPersonBean.DataDTO dataBean, int deviceType, int channel) {
        if (mPersenter != null) {
            // Trace: deviceType 1 sends to frmHumanoidPara with no Command. deviceType 2 puts
            // Command frmHumanoidPara inside a frmTranIPCCmd tunnel. deviceType 0 or below uses
            // frmTranIPCCmd with no Command.
            String json = creatJson(1, channel, deviceType > 1 ? "frmHumanoidPara" : null, dataBean);
            mPersenter.setDevicePerson(deviceInfoBean.getDeviceId(), deviceType != 1 ? "frmTranIPCCmd" : "frmHumanoidPara", json, json.length());
        }
    }

    /**
     * 读梯控视频人形参数，和 setVideoPersonBean 同样的地址；回复 1048851 由电车 presenter 接收
     */
    public void getVideoPersonBean(int deviceType, int channel) {
        if (mEbikePersenter != null) {
            // This applies the same deviceType rule as setVideoPersonBean to Command and TransUrl.
            // The fixed code 1048851 serves as both the reply code and the progress key.
            String json = creatJson(0, channel, deviceType > 1 ? "frmHumanoidPara" : null, new AlarmMessageBean());
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("TransType", 1);
                jsonObject.put("Opt", 1);
                jsonObject.put("TransUrl", deviceType != 1 ? "frmTranIPCCmd" : "frmHumanoidPara");
                jsonObject.put("PayloadType", 0);
                jsonObject.put("PayloadLen", json.length());
                jsonObject.put("Payload", json);
                // This is sent through the same TransControlv2 envelope as getNVRSmartEable, with
                // mEbikePersenter as the receiver.
                DeviceListController.getInstance().aliyunService(1048851, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, mEbikePersenter);
                showProgressBar(1048851);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //声音告警配置（本机），回复用 msgWhat
    public void getAIVoiceConfig(int msgWhat) {
        if (mPersenter != null) {
            // The request targets the parent device, and msgWhat is passed through as the reply
            // code.
            mPersenter.getAIVoiceConfig(deviceInfoBean.getDeviceId(), msgWhat);
        }
    }

    public void setAIVoiceConfig(int msgWhat, String configJson) {
        if (mPersenter != null) {
            // The config JSON is passed through as given; this class does not build or check it.
            mPersenter.setAIVoiceConfig(deviceInfoBean.getDeviceId(), msgWhat, configJson);
        }
    }

    //NVR 通道的声音告警配置：发给通道设备
    public void getNvrAIEbikeVoiceBean(int msgWhat, int ch) {
        // This does nothing unless childDeviceInfoBean has been set. It reads the voice config of
        // the channel device itself rather than the parent.
        if (mPersenter != null && childDeviceInfoBean != null) {
            mPersenter.getAIVoiceConfig(childDeviceInfoBean.getDeviceId(), msgWhat);
        }
    }

    public void showProgressBar(int proID) {
        if (mPersenter != null) {
            // Posts code 65592 with proID as arg1 through mPersenter; 65592 is the code that
            // handleMessage answers by opening the loading dialog. This depends on mPersenter, not
            // the ebike presenter.
            mPersenter.MessageToView(Message.obtain(null, 65592, proID, 0));
        }
    }

    public void dissProgressBar(int proID) {
        if (mPersenter != null) {
            // Counterpart with code 65593. Pass the same proID that was used to show the dialog.
            mPersenter.MessageToView(Message.obtain(null, 65593, proID, 0));
        }
    }
}
