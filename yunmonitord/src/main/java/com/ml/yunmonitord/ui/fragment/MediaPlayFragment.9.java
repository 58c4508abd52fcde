package com.ml.yunmonitord.ui.fragment;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.help.MediaPlayHelp;
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.SmartBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.MediaPlayFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.util.ShareFileUtils;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.RemoteControlView;
import com.ml.yunmonitord.view.VideoPlayHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaPlayFragment extends BasePresenterFragment<MediaPlayFragmentPersenter> implements RemoteControlView.RemoteListener, VideoPlayHelper.PlayStatusListener,
        VideoPlayHelper.GetScreenListener, PermissionUtils.PermissionGrant {

    /**
     * 视频佈局助手
     */
    private MediaPlayHelp mediaPlayHelp;
    /**
     * 设备子設備列表对象
     */
    private ArrayList<DeviceInfoBean> deviceChildList;
    /**
     * 设备对象
     */
    private DeviceInfoBean mDeviceInfoBean;


    /**
     * 当前选中的视频索引
     */
    private int nowSelectIndex = 0;

    /**
     * 音频对讲Dialog
     */
    VoiceDialogFragment mVoiceDialogFragment;
    /**
     * Keyed by view index. LinkedHashMap keeps insertion order, so loops over entries and values
     * visit views in the order they were added.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();

    /**
     * 截屏
     */
    Handler screenShotHandler;
    public int deviceGroupType;//四画面设备群组类型

    private boolean mLiveIntercomStatus = false;//实时对听开启状态

    private boolean isExit = false;

    private void showImgTag(int position, VideoPlayHelper videoPlayHelper) {
        mediaPlayHelp.showImgTag(position, videoPlayHelper);
    }


    /**
     * 退出
     */
    public void exit() {
        // The flag is set before the delayed exit is scheduled, so code running in between can
        // already see the exit state.
        isExit = true;
        setDelayedExit();
    }


    /**
     * 更改色彩
     *
     * @param brightness
     * @param saturation
     * @param hue
     */
    public void changeColour(int brightness, int saturation, int hue, int contrast) {
        // Assumes a view exists at nowSelectIndex; otherwise get returns null and the call throws.
        if (mPersenter != null)
            mPersenter.changeColour(videoMap.get(nowSelectIndex).getIotid(), brightness, saturation, hue, contrast);
    }

    /**
     * 延时截屏
     */
    private void delayedScreenShot() {
        // Once a cover file exists for this device, the next capture waits 60 000 ms. Until then
        // it retries every 1000 ms, so a fresh device gets a cover quickly.
        if(!TextUtils.isEmpty(FileNameUtils.containScreenShotCoverFileName(mDeviceInfoBean.getDeviceId()))) {
            screenShotHandler.sendEmptyMessageDelayed(0, 1000 * 60);//1分钟
            return;
        }
        screenShotHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 截屏
     */
    private void screenShotCover() {
        // The default schedules the next capture after this one.
        screenShotCover(true);
    }
    /**
     * 截屏
     */
    private void screenShotCover(boolean needDelayed) {
        try {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            // Only a view in PREPARE_PLAY state is captured. On success the device list is
            // notified through the bus with code 65666.
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE_PLAY) {
                String localURL = FileNameUtils.creatScreenShotCoverFileName(mDeviceInfoBean.getDeviceId());
                if (videoPlayHelper.screenShot(new File(localURL))) {
                    FileNameUtils.deleteContainScreenShotCoverFileName(mDeviceInfoBean.getDeviceId(), localURL);
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListFragment", Message.obtain(null, 65666));
                }
            }
        } catch (Exception e){
        }finally {
            // This runs from finally, so the capture cycle keeps rescheduling even when the view
            // is not playing, the capture fails or an exception was swallowed.
            if(needDelayed) {
                delayedScreenShot();
            }
        }
    }

    /**
     * 四画面截屏
     */
    private void screenShotCover4Group(boolean needDelayed) {
        // Exceptions are caught per entry, so one failing view does not stop captures on the
        // others.
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelperEntry : videoMap.entrySet()) {
            try {
                VideoPlayHelper videoPlayHelper = videoPlayHelperEntry.getValue();
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE_PLAY) {
                    String localURL = FileNameUtils.creatScreenShotCoverFileName4Group(videoPlayHelper.getIotid());
                    if (videoPlayHelper.screenShot(new File(localURL))) {
                        FileNameUtils.deleteContainScreenShotCoverFileName4Group(videoPlayHelper.getIotid(), localURL);
                    }
                }
            } catch (Exception e){
            }finally {
                if(needDelayed) {
                    delayedScreenShot4Group();
                }
            }
        }
    }


    /**
     * 延时截屏
     */
    private void delayedScreenShot4Group() {
        // Uses message 1, separate from the single-view capture's message 0, with a fixed 60 000
        // ms delay.
        screenShotHandler.sendEmptyMessageDelayed(1, 1000 * 60);//1分钟
    }

    /**
     * 获取文件地址
     */
    public String getLocalCaptureURL(int cruiseType) {
        String localURL = "";
        try {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            // Device type 1 names the file by the device id; any other type uses the selected
            // view's iot id.
            if(mDeviceInfoBean.getDeviceType() == 1){
                localURL = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), mDeviceInfoBean.getDeviceId(), cruiseType);
            }else {
                localURL = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), videoPlayHelper.getIotid(), cruiseType);
            }
        } catch (Exception e){
        }
        return localURL;
    }
    /**
     * 巡航截屏
     */
    private String screenShotCruise(int cruiseType) {
        String localURL = "";
        try {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            // Returns "" unless the view is in PREPARE_PLAY and the capture succeeded, so callers
            // must treat an empty result as "no image".
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE_PLAY) {
                String fileURL;
                if(mDeviceInfoBean.getDeviceType() == 1){
                    fileURL = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), mDeviceInfoBean.getDeviceId(), cruiseType);
                }else {
                    fileURL = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), videoPlayHelper.getIotid(), cruiseType);
                }
                if (videoPlayHelper.screenShot(new File(fileURL))) {
                    localURL = fileURL;
                }
            }
        } catch (Exception e){}
        return localURL;
    }


    /**
     * 点亮模块控制
     */
    public void LightConfig(String iotid, int newConfig) {
        mPersenter.LightConfig(iotid, newConfig);
    }

    /**
     * 点亮设置
     */
    public void LightConfigSet(int colorConfig, String lightConfig, int lightTimes, int strength, LightConfigResultBean.DayNightMode dayNightMode) {
        mPersenter.LightConfigSet(videoMap.get(nowSelectIndex).getIotid(), colorConfig, lightConfig, lightTimes, strength, dayNightMode);
    }

    //region 智能侦测

    /**
     * 初始化智能侦测
     */
    public void initSmart() {
        showSmartFrame();
        SmartBean smartBean = getMapBean();
        // The two flags are checked separately, so both messages may be handled, each carrying
        // true.
        if (smartBean.isRule()) handleMessage(Message.obtain(null, 65797, true));
        if (smartBean.isResult())
            handleMessage(Message.obtain(null, 65798, true));
    }

    /**
     * 获取视频是否开启智能侦测功能
     */
    public SmartBean getMapBean() {
        // A default SmartBean is returned when nothing is stored, no key matches the device or
        // reading fails.
        SmartBean smartBean = new SmartBean();
        try {
            if (SharedPreferencesUtils.contains(MyApplication.getInstance(), "smart", StringConstantResource.SHAREDPREFERENCES_NAME)) {
                HashMap<String, SmartBean> smart = SharedPreferencesUtils.getHashMapData("smart", SmartBean.class, StringConstantResource.SHAREDPREFERENCES_NAME);
                if (smart != null && smart.size() > 0) {
                    Set<Map.Entry<String, SmartBean>> set = smart.entrySet();
                    for (Map.Entry<String, SmartBean> smartMap : set) {
                        // Map keys are unique, so at most one entry can match the device id.
                        if (smartMap.getKey().equals(getDeviceInfoBean().getDeviceId())) {
                            smartBean.setDeviceID(smartMap.getValue().getDeviceID());
                            smartBean.setRule(smartMap.getValue().isRule());
                            smartBean.setResult(smartMap.getValue().isResult());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return smartBean;
    }

    //endregion


    //region 分享截屏文件

    /**
     * 分享文件
     *
     * @param imgFileUrl
     */
    private void shareImgFile(String imgFileUrl) {
        // API 29 is Android 10; from that level on the image is shared through the copying
        // variant.
        if (Build.VERSION.SDK_INT >= 29) {
            ShareFileUtils.shareFileToCopy(mActivity, imgFileUrl, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, imgFileUrl, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    //endregion

    /**
     * 显示通道名
     */
    public void showChannelName() {
        try {
        if (mDeviceInfoBean.getDeviceType() == 0 && !DeviceUtils.isHVR(mDeviceInfoBean)) {//设备列表获取子设备先判断是否有子设备
            List<DeviceInfoBean> childDeviceInfo = DeviceListController.getInstance().getDeviceChild(mDeviceInfoBean.getDeviceId());
            for (VideoPlayHelper videoPlayHelper : videoMap.values()) {
                for (DeviceInfoBean deviceInfoBean : childDeviceInfo) {
                    if (!TextUtils.isEmpty(videoPlayHelper.getIotid()) && videoPlayHelper.getIotid().equals(deviceInfoBean.getDeviceId())) {
                        // Splitting on "-CH" keeps the text after the first marker, e.g.
                        // "Door-CH2" gives "2". A name without the marker throws, and the outer
                        // catch then stops labelling every remaining view, not just this one.
                        String[] channelArray = deviceInfoBean.getDeviceName().split("-CH");
                        videoPlayHelper.getPlayLayout().setChannelName(channelArray[1]);
                        break;
                    }
                }
            }
        }
        }catch (Exception e){}
    }

    public int getDeviceGroupType() {
        return deviceGroupType;
    }

    public void setDeviceGroupType(int deviceGroupType) {
        this.deviceGroupType = deviceGroupType;
    }

    @Override
    public void onCloseViewImage() {

    }

    /**
     * 倒计时的次数
     */
    int query_4g_count;
    Handler cardHandler;
    void setQuery4gCount(int value){
        query_4g_count = value;
    }
    private void show4gStopPlay(){
        SureCancleDialogFragment<String> dialogFragment = new SureCancleDialogFragment<>();
        String contentText = MyApplication.getResourcesContext().getResources().getString(R.string.card_4g_count_down);
        dialogFragment.initContent(SpanUtil.getSpannableStringSize(contentText, 0, contentText.length(), R.dimen.font_size_14),
                1,true);
        dialogFragment.hideCanle();
        // The dialog has no cancel button and counts down from 15.
        dialogFragment.setCountdown(15);
        dialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
    * 判断当前设备是否在线及有效
    * */
    private boolean checkIsCardOnLine(){
        // True only for a type 1 device whose property bean has both default and LTE network
        // configs, with default net type 3.
        return mDeviceInfoBean != null && (mDeviceInfoBean.getDeviceType() == 1) && (mDeviceInfoBean.getmDevicePropertyBean() != null
                && mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean() != null
                && mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean() != null)
                && mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 3;
    }
    /**
    * 开始倒计时 5分钟
    * */
    public void card4GCountdown(){
        // Clearing every pending callback and message first makes a repeated call restart the
        // countdown rather than queue a second one. The delay is 1000*60*5 = 300 000 ms.
        cardHandler.removeCallbacksAndMessages(null);
        cardHandler.sendEmptyMessageDelayed(1, 1000*60*5);
    }


    /**
     * 显示音频标准选择的dialog
     * @param allAlarmVoiceList
     */
    private void chooseVoiceFragment(List<AlarmVoiceBean> allAlarmVoiceList) {
        mVoiceDialogFragment = null;
        // A fresh instance is created each time, so the shown-check below runs against this new,
        // unshown fragment.
        mVoiceDialogFragment = new VoiceDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(mVoiceDialogFragment)) {
            mVoiceDialogFragment.initData(allAlarmVoiceList);
            mVoiceDialogFragment.show(getChildManager(), "VoiceDialogFragment");
        }
    }
    /**
     * 修改云录
     */
    public void editChange2(AlarmVoiceBean alarmVoiceBean) {
        switch (alarmVoiceBean.getAudioNo()) {
            case 1:
                ShareRuleHasPowerBean ruleBean = DeviceListController.getInstance().getShareRule(mDeviceInfoBean);
                int deviceGroupType = getDeviceGroupType();
                // Group type 2 skips the share-rule and replay-ability checks and always enters
                // with mode 2.
                if (deviceGroupType == 2) {
                    // get(i) assumes the map keys run from 0 to size-1 without gaps; a missing key
                    // gives null and a NullPointerException.
                    for (int i = 0; i < videoMap.size(); i++)
                        videoMap.get(i).hideSmartView();
                    if (mDeviceInfoBean.getDeviceType() == 0) {
                        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
                        String oIotId = "";
                        if (videoPlayHelper != null) {
                            oIotId = videoPlayHelper.getIotid();
                        }
                        // The cast requires the host activity to be HomeAcitivty. Follow-up work
                        // runs only when entering returns true.
                        if (((HomeAcitivty) mActivity).enterMediaPlayVideo(mDeviceInfoBean, deviceChildList, oIotId, 2)) {//四画面的视频播放功能
                            handleMessage(Message.obtain(null, 65623));
                        }
                    } else {
                        ArrayList<DeviceInfoBean> deviceList = new ArrayList<>();
                        deviceList.add(mDeviceInfoBean);
                        if (((HomeAcitivty) mActivity).enterMediaPlayVideo(mDeviceInfoBean, deviceList, "", 2)) {//四画面的视频播放功能
                            stopAllMedia();
                            if (mLiveIntercomStatus) closeTalkBack();
                        }
                    }
                } else {
                    // A device that is not owned is refused when it has no share rule or when
                    // hasRecord returns a value above zero. Owned devices (owned == 1) skip both
                    // checks.
                    if (mDeviceInfoBean.getOwned() != 1
                            && (ruleBean == null || ShareWeekAndContentUtils.hasRecord(ruleBean.power) > 0)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));//无相应权限
                        return;
                    }
                    // ruleBean cannot be null here for a device that is not owned, because the
                    // check above already returned in that case.
                    if (mDeviceInfoBean.getOwned() != 1 && !TimeZoneUtil.checkRuleTime(ruleBean.rule)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));//无查看权限

                    } else {
                        if (mPersenter.getLiveViewAbilityBean() != null && mPersenter.getLiveViewAbilityBean().isHasReplay()) {//支持回放
                            for (int i = 0; i < videoMap.size(); i++)
                                videoMap.get(i).hideSmartView();
                            if (mDeviceInfoBean.getDeviceType() == 0) {
                                VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
                                String oIotId = "";
                                if (videoPlayHelper != null) {
                                    oIotId = videoPlayHelper.getIotid();
                                }
                                if (((HomeAcitivty) mActivity).enterMediaPlayVideo(mDeviceInfoBean, deviceChildList, oIotId, 1, getLadderControlModel())) {//四画面的视频播放功能
                                    handleMessage(Message.obtain(null, 65623));
                                }
                            } else {
                                ArrayList<DeviceInfoBean> deviceList = new ArrayList<>();
                                deviceList.add(mDeviceInfoBean);
                                if (((HomeAcitivty) mActivity).enterMediaPlayVideo(mDeviceInfoBean, deviceList, "", 1, getLadderControlModel())) {//四画面的视频播放功能
                                    stopAllMedia();
                                    if (mLiveIntercomStatus) closeTalkBack();
                                }
                            }
                        } else {
                            // A missing ability set while a request is in flight only shows the
                            // "requesting" toast.
                            if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {//正在请求中
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));//正在请求中
                            } else {//未得到正确的设备能力集
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));//设备不支持
                                // A new ability request is sent only in the NO_REQUEST state, so
                                // an in-flight request is never duplicated.
                                if (mPersenter.getLiveViewAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.NO_REQUEST) {//在未请求或请求失败情况下再去请求
                                    mPersenter.getDeviceAbilityList(mDeviceInfoBean.getDeviceId());//重新获取设备能力集
                                }
                            }
                        }
                    }
                }
                break;
            // Cloud replay applies the same ownership and share-rule gate, using hasCloudReplay on
            // the rule's power.
            case 2: {//云录
                ShareRuleHasPowerBean cloudRuleBean = DeviceListController.getInstance().getShareRule(mDeviceInfoBean);
                if (mDeviceInfoBean.getOwned() != 1
                        && (cloudRuleBean == null || ShareWeekAndContentUtils.hasCloudReplay(cloudRuleBean.power) > 0)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_have_this_right));//无相应权限
                    return;
                }
                mPersenter.queryHasCloud(mDeviceInfoBean.getDeviceName());
                break;
            }
        }
    }

    /**
     * 判断设备是否在线
     */
    public boolean isIotIdOnline(DeviceInfoBean deviceInfoBean) {
        // Status 3 is the only value treated as offline.
        return deviceInfoBean.getStatus() == 3 ? false : true;
    }

    /**
     * 判断主mlIot下的子设备是否在线
     */
    public boolean isIotIdOnline(String iotId) {
        // An iot id that is not in the child list, or any device that is not type 0 or has no
        // child list, counts as online.
        if (mDeviceInfoBean.getDeviceType() == 0 && deviceChildList != null) {//判断主mlIot下的子设备在线状态
            for (int i = 0; i < deviceChildList.size(); i++) {
                if (deviceChildList.get(i).getDeviceId().equals(iotId)) {
                    return deviceChildList.get(i).getStatus() == 3 ? false : true;
                }
            }
            return true;//这个iotId不是子设备
        } else {
            return true;
        }
    }

    /**
     * 获取预置位信息
     */
    public void getPreset() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);//0获取预置点
            map.put("Dev", 1);
            map.put("Ch", 1);
            JSONObject jsonObject = new JSONObject();
            map.put("Data", jsonObject);
            String data = gson.toJson(map);
            // The length passed is the character count of the JSON string. That equals its byte
            // count only while all characters are ASCII.
            mPersenter.getPreset(mDeviceInfoBean.getDeviceId(), "frmIotPresetControl", data, data.length(), 1048722);
        }
    }

    /**
     * 设置预置位
     */
    public void setPreset(int no, String title, int opt) {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Type", 1);//1设置预置点
                // Dev and Ch are fixed at 1 for all preset operations.
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                JSONObject data = new JSONObject();
                data.put("No", no);
                data.put("Title", title);
                data.put("Opt", opt);
                jsonObject.put("Data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String data = jsonObject.toString();
            mPersenter.setPreset(mDeviceInfoBean.getDeviceId(), "frmIotPresetControl", data, data.length(), 1048724);
        }
    }

    /**
     * 调用预置位
     */
    public void callPreset(int no) {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Type", 2);//2调用预置点
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                JSONObject data = new JSONObject();
                data.put("No", no);
                jsonObject.put("Data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String data = jsonObject.toString();
            // Calling and deleting presets reuse the presenter's setPreset, differing only in Type
            // and the final code.
            mPersenter.setPreset(mDeviceInfoBean.getDeviceId(), "frmIotPresetControl", data, data.length(), 1048725);
        }
    }

    /**
     * 删除预置位
     */
    public void deletePreset(int no) {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Type", 3);//3删除预置位
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                JSONObject data = new JSONObject();
                data.put("No", no);
                jsonObject.put("Data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String data = jsonObject.toString();
            mPersenter.setPreset(mDeviceInfoBean.getDeviceId(), "frmIotPresetControl", data, data.length(), 1048726);
        }
    }

    /*
     * 子fragment的打开状态
     */
    public enum ChildFragmentOpenState {
        CLOSE,//关闭
        OPENING,//打开中
        OPENED//已打开
    }


    @Override
    public void onPermissionGranted(int requestCode) {

    }


    public void setMute(boolean status) {
    }

}
