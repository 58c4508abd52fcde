/*
 * Shows a device's current and new firmware with a change log, and runs the upgrade from the
 * action button through a chain of asynchronous replies that reach handleMessage by message code.
 * For the main device, a device of type 0 first has its disk list checked. An upgrade check is
 * then sent, and an accepted check opens the progress view and starts polling; a child device
 * starts its upgrade directly and polls a separate progress call. Polling is a loop in which each
 * progress reply either posts a 3 second delayed message to mUpdataFirmwareHandler, which issues
 * the next request, or clears that handler to stop. The status and exit fields, set as the flow
 * advances, decide what the back key does, and setInitData must run before init because init and
 * every request read the values it stores.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.FirmwareUpgradeInfoAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentFirmwareUpgradeInfoLayoutBinding;
import com.ml.yunmonitord.model.AlarmMessageBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.Disk4NVRParam;
import com.ml.yunmonitord.model.FirmwareChildProgressBean;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.model.FirmwareUpgradeCheckBean;
import com.ml.yunmonitord.model.FirmwareUpgradeProgressBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.FirmwareUpgradeInfoFragemntViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 固件升级页面
 */

public class FirmwareUpgradeInfoFragment extends BaseViewModelFragment<FirmwareUpgradeInfoFragemntViewModel, FragmentFirmwareUpgradeInfoLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    /**
     * Also the key under which init registers with LiveDataBusController and onDestroyView
     * unregisters, so both calls must use this same value.
     */
    public static final String TAG = "FirmwareUpgradeInfoFragment";
    private ObservableField<String> nowVersion;
    private ObservableField<String> newVersion;
    private DeviceInfoBean mDeviceInfoBean;
    private FirmwareUpgradeProgerssFragment firmwareUpgradeProgerssFragment;
    /**
     * Chooses which request and reply path every upgrade step takes; it stays MAIN_TYPE unless
     * setInitData passes another value.
     */
    private DeviceType type=DeviceType.MAIN_TYPE;
    private FirmwareUpgradeInfoAdapter firmwareUpgradeInfoAdapter;
    /**
     * Starts as an empty bean so init has a log list to fill; setInitData replaces it with the
     * firmware that the upgrade sends: version, build date, size, MD5 and URI.
     */
    private FirmwareUpgradeBean bean=new FirmwareUpgradeBean();

    @Override
    protected void init() {
        // This registration is what routes the asynchronous replies into handleMessage;
        // onDestroyView undoes it.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        List<FirmwareUpgradeBean.LogListBean> logList = bean.getLogList();
        // A missing log list is created and stored back in the bean, so the bean and the adapter
        // set up below share one list object.
        if (logList==null){
            logList=new ArrayList<>();
            bean.setLogList(logList);
        }
         // An empty list gets one default entry at level 1, so the log view always has at least
         // one line.
         if (logList.size()==0){
            FirmwareUpgradeBean.LogListBean firstLog = new FirmwareUpgradeBean.LogListBean();
            firstLog.setLog(MyApplication.getResourcesContext().getResources().getString(R.string.fix_known_problems_improve_user_experience));
            firstLog.setLevel(1);
            logList.add(firstLog);
        }

        // Current version text is devVersion and buildDate joined by one space; without property
        // data it is an empty string, so the binding always gets a non-null field.
        if (mDeviceInfoBean!=null&&mDeviceInfoBean.getmDevicePropertyBean()!=null){
            nowVersion = new ObservableField<>(mDeviceInfoBean.getmDevicePropertyBean().getDevVersion()+" "+mDeviceInfoBean.getmDevicePropertyBean().getBuildDate());
            getViewDataBinding().setNowVersion(nowVersion);
        }else {
            nowVersion = new ObservableField<>("");
            getViewDataBinding().setNowVersion(nowVersion);
        }
        if (bean!=null){
            // The new version text uses the same one-space join of the bean's version and build
            // date.
            newVersion = new ObservableField<>(bean.getVersion()+" "+bean.getBuildDate());
            getViewDataBinding().setNewVersion(newVersion);
        }else {
            newVersion = new ObservableField<>(" ");
            getViewDataBinding().setNewVersion(newVersion);
        }
        firmwareUpgradeInfoAdapter = new FirmwareUpgradeInfoAdapter();
        firmwareUpgradeInfoAdapter.setData(logList);
        getViewDataBinding().rv.setAdapter(firmwareUpgradeInfoAdapter);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.firmware_upgrade_title_up),this);
        // tv is the action button; its taps reach onSingleClick with this fragment as the
        // listener.
        getViewDataBinding().tv.setOnClickListener(this);
        status=FirmwareUpgradeStatus.LOGS;
    }
    @Override
    public boolean onBackPressed() {

        // Returns true when this fragment consumes the back key. In ERROR each press removes the
        // view currently in R.id.fl, and once that container is empty the press passes on.
        if (status==FirmwareUpgradeStatus.ERROR){
            if (getFragment(R.id.fl)!=null){
                removeFragment(R.id.fl);
                return true;
            }else{
                return false;
            }
        }else if (status==FirmwareUpgradeStatus.UPDATAING){
            // During an upgrade the first press only shows the waiting toast and clears exit. A
            // second press finds exit false, reaches the final return false and is not consumed,
            // and creatFirmwareUpgradeProgerssFragment arms exit again.
            if (exit){
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.firmware_upgrade_waiting));
                exit=false;
                return true;
            }
        }else if (FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeSuccessFragment)&&(type==DeviceType.MAIN_TYPE)){
            ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
            // After a main-device success, back clears the whole fragment list held by
            // HomeAcitivty instead of returning to this page.
            return true;
        }
        return false;
    }
    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id ==R.id.back){
            // The back icon follows the same success rule as onBackPressed; in every other case it
            // goes through the activity's own back handling.
            if (FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeSuccessFragment)&&(type==DeviceType.MAIN_TYPE)){
                ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
            }else {
                mActivity.onBackPressed();
            }

        }else if (id == R.id.tv){
            // The action button sends the main device down the check-then-poll path and a child
            // device down the start-then-poll path.
            if (type==DeviceType.MAIN_TYPE){
                firmwareUpgrade(bean);
            }else{
                firmwareUpgradeChild();
            }
        }
    }
    /**
     * Starts the child upgrade by device id alone; the reply arrives as code 20584. Nothing is
     * sent when no view model is attached.
     */
    public  void firmwareUpgradeChild(){
        if (baseViewModel!=null){
            baseViewModel.firmwareUpgradeStart(mDeviceInfoBean.getDeviceId());
        }
    }
    /**
     * The parameter shadows the bean field, and onSingleClick passes the field. Device type 0 only
     * reaches the upgrade check through the 65685 disk reply, while other types go to the check at
     * once, whose reply is 65636.
     */
    public void firmwareUpgrade(FirmwareUpgradeBean bean){
        if (mDeviceInfoBean.getDeviceType() == 0) {
            getDiskInfoForUpdata();//校验硬盘
        } else {
            deviceFirmwareUpgradeCheck(mDeviceInfoBean, bean.getVersion(),bean.getBuildDate(),bean.getFileSize(), bean.getMd5(), bean.getUri());//开始升级
        }
    }
    /**
     * Forwards every firmware detail of the bean to the view model, keyed by the device id; the
     * result comes back under code 65636.
     */
    public void deviceFirmwareUpgradeCheck(DeviceInfoBean deviceInfoBean, String version, String buildDate, int fileSize, String md5, String uri) {
      baseViewModel.deviceFirmwareUpgradeCheck(deviceInfoBean.deviceId,version, buildDate, fileSize, md5, uri);
    }
    /**
     * One progress request for the main device; its reply is code 65637, and
     * mUpdataFirmwareHandler repeats this call while polling.
     */
    private void deviceFirmwareUpgradeProgress(DeviceInfoBean deviceInfoBean) {
        baseViewModel.deviceFirmwareUpgradeProgress(deviceInfoBean.deviceId);
    }
    /**
     * Builds a JSON body with Type 0, Dev 1, Ch 1 and a freshly constructed AlarmMessageBean under
     * Data. It sends that body with the frmGetHDInfo command and String.length() of the JSON, a
     * count of UTF-16 chars.
     */
    public void getDiskInfoForUpdata(){
        if (baseViewModel!=null){
            Gson gson = new Gson();
            Map<String, Object > map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev",1);
            map.put("Ch",1);
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            map.put("Data", alarmMessageBean);
            String str = gson.toJson(map);
            baseViewModel.getDiskInfoForUpdata(mDeviceInfoBean.getDeviceId(),"frmGetHDInfo", str, str.length());
           }

    }
    @Override
    public Class<FirmwareUpgradeInfoFragemntViewModel> getModelClass() {
        return FirmwareUpgradeInfoFragemntViewModel.class;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_firmware_upgrade_info_layout;
    }
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The fragment itself owns the view model store, so the view model is scoped to this
        // fragment and not shared with the activity.
        return this;
    }
    /**
     * Must be called before the view is created, because init reads all three values and every
     * request method needs a non-null device.
     */
    public void setInitData(FirmwareUpgradeBean bean, DeviceInfoBean mDeviceInfoBean,DeviceType type){
        this.bean=bean;
        this.mDeviceInfoBean=mDeviceInfoBean;
        this.type=type;
    }
    /**
     * Runs on the main thread. Any message it receives, whatever its what code, triggers one
     * progress request for the current type; delayToSend feeds it and
     * removeCallbacksAndMessages(null) empties it to stop polling.
     */
    Handler mUpdataFirmwareHandler=new  Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (type==DeviceType.MAIN_TYPE){
                deviceFirmwareUpgradeProgress(mDeviceInfoBean);
            }else{
                deviceFirmwareChildUpgradeProgress(mDeviceInfoBean);
            }

        }
    };
    /**
     * LOGS before an upgrade, UPDATAING once the progress view is shown, UPDATA_END after success,
     * and ERROR after a give-up or a child error status; only onBackPressed reads it.
     */
    FirmwareUpgradeStatus status=FirmwareUpgradeStatus.LOGS;
    boolean exit=true;//是否退出升级
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 6205://超时定制
                // Shows the device-offline toast and closes the activity's loading dialog; any
                // polling already scheduled is left running.
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.device_offline));
                ((HomeAcitivty) mActivity).cancleLoadDialog();
                break;
            case 20584:{

                // Only a reply with arg1 0 is read. A zero result code opens the progress view and
                // sends the first child progress request immediately, without the 3 s delay; any
                // other arg1 is ignored.
                if(msg.arg1 == 0){
                    FirmwareChildProgressBean obj = (FirmwareChildProgressBean) msg.obj;
                    if (obj.getResultCode().intValue()==0){
                       creatFirmwareUpgradeProgerssFragment();
                        deviceFirmwareChildUpgradeProgress(mDeviceInfoBean);
                    }else{
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.channel_firmware_upgrade_call_abnormal));
                    }
                }
            }
            break;
            // Child progress reply; arg1 equal to 1, or a reply missing fields, counts as a failed
            // poll. A complete reply resets the failure streak. Polling gives up on the sixth failure in
            // a row, roughly 18 s at one poll every 3 s.
            case 20585:{
                if(msg.arg1 != 1){
                    FirmwareChildProgressBean obj = (FirmwareChildProgressBean) msg.obj;
                    if (obj==null||obj.getUpgradeStatus()==null|| obj.getResultCode()==null||obj.getUpgradePercent()==null){
                        deviceFirmwareUpgradeProgressFailCount++;
                        if (deviceFirmwareUpgradeProgressFailCount>5){
                            deviceFirmwareUpgradeProgressFailCount=0;
                            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                            status= FirmwareUpgradeStatus.ERROR;
                            if (FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeProgerssFragment)){
                                firmwareUpgradeProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.network_connection_timeout),-1);
                            }
                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.network_connection_timeout));
                        }else{
                            delayToSend();
                        }
                    }else {
                        deviceFirmwareUpgradeProgressFailCount=0;
                        // Child statuses above 7 are terminal. Polling stops, the state becomes
                        // ERROR and the text gets a detail suffix: status 10 gives the exception
                        // text, a colon and the download-failed text, while status 13 has no
                        // mapping, so no colon is added.
                        if (obj.getUpgradeStatus()>7){
                            deviceFirmwareUpgradeProgressFailCount=0;
                            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                            status= FirmwareUpgradeStatus.ERROR;
                            String errorMessage = getChildErrorMessage(obj.getUpgradeStatus());
                            if (FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeProgerssFragment)){
                                firmwareUpgradeProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.channel_firmware_upgrade_exception)+
                                        (TextUtils.isEmpty(errorMessage)?"":":"+errorMessage),-1);
                            }
                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.channel_firmware_upgrade_exception)+(!TextUtils.isEmpty(errorMessage)?":"+errorMessage:""));
                        }else{
                            // Statuses 0 to 7 go on to updataFirmwareUpgrade, which decides
                            // whether another poll is scheduled.
                            updataFirmwareUpgrade(obj.getResultCode(),obj.getUpgradeStatus(),obj.getUpgradePercent());
                        }
                    }
                }else {
                    deviceFirmwareUpgradeProgressFailCount++;
                    if (deviceFirmwareUpgradeProgressFailCount>5){
                        deviceFirmwareUpgradeProgressFailCount=0;
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        status= FirmwareUpgradeStatus.ERROR;
                        if (FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeProgerssFragment)){
                            firmwareUpgradeProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.channel_firmware_upgrade_exception),-1);
                        }
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.channel_firmware_upgrade_exception));
                    }else{
                        delayToSend();
                    }
                }
            }
            break;
            case 65636:{
                // Result code 0 opens the progress view and starts main-device polling at once.
                // Code 23 shows the firmware_upgrade_uping text, and any other code shows a
                // generic error with the code appended, so code 5 ends the toast with the
                // error_code text followed by 5.
                if(msg.arg1 == 0){
                    FirmwareUpgradeCheckBean obj = (FirmwareUpgradeCheckBean) msg.obj;
                    int resultCode = obj.getResultCode();
                    if (resultCode==0){
                        creatFirmwareUpgradeProgerssFragment();
                        deviceFirmwareUpgradeProgress(mDeviceInfoBean);
                    }else if(resultCode==23){
                        ToastUtils.getToastUtils().showToast(mActivity, MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_uping));
                    }else{
                        ToastUtils.getToastUtils().showToast(mActivity, MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001)+MyApplication.getResourcesContext().getResources().getString(R.string.error_code)+String.valueOf(resultCode));
                    }
                }}
            break;
            case 65637:{
                // Any reply whose arg1 is not 1 resets the failure streak before its body is read,
                // so only consecutive arg1 1 replies count toward giving up.
                if(msg.arg1 != 1){
                    deviceFirmwareUpgradeProgressFailCount=0;
                    FirmwareUpgradeProgressBean obj = (FirmwareUpgradeProgressBean) msg.obj;
                    // Statuses 1 and 8 show the exception text with the getErrorMessage detail.
                    // This branch schedules no further poll, so the loop ends here.
                    if (obj.getStatus()==1||obj.getStatus()==8){
                        String errorMessage = getErrorMessage(obj.getStatus());
                        if (FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeProgerssFragment)){
                            firmwareUpgradeProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.firmware_upgrade_exception)+(TextUtils.isEmpty(errorMessage)?"":":"+errorMessage),-1);
                        }
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.firmware_upgrade_exception)+(!TextUtils.isEmpty(errorMessage)?":"+errorMessage:""));
                    }else if (obj.getStatus()==2){
                        updataFirmwareUpgrade(0,7,100);
                    }else{
                        updataFirmwareUpgrade(obj.getResultCode(),obj.getStatus(),obj.getProgress());
                    }
                }else {
                    deviceFirmwareUpgradeProgressFailCount++;
                    // The sixth arg1 1 reply in a row makes the count 6, which is above 5, so
                    // polling stops, the state becomes ERROR and the exception text is shown.
                    // Counts 1 to 5 just retry after 3 s.
                    if (deviceFirmwareUpgradeProgressFailCount>5){
                        deviceFirmwareUpgradeProgressFailCount=0;
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        status= FirmwareUpgradeStatus.ERROR;
                        if (FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeProgerssFragment)){
                            firmwareUpgradeProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.firmware_upgrade_exception),-1);
                        }
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.firmware_upgrade_exception));
                    }else{
                        delayToSend();
                    }

                }
            }
            break;
            case 65685://获取硬盘信息
                // For a type 0 device the upgrade check is sent only if at least one listed disk
                // has capacity above 0. A missing param, data or list ends the flow without any
                // message, and an empty list gets the install-disk toast.
                if (msg.arg1 == 0) {
                    Disk4NVRParam param = (Disk4NVRParam) msg.obj;
                    if (param != null) {
                        if (param.getData() != null) {
                            if (param.getData() != null) {
                                if (param.getData().getHDInfoList() != null) {
                                    List<Disk4NVRParam.DataBean.HDInfoListBean> listDisk = param.getData().getHDInfoList();
                                    // A local flag, separate from the exit field, so the back-key
                                    // state is not changed here.
                                    boolean exit=false;
                                    for (int i = 0; i < listDisk.size(); i++) {
                                        if (listDisk.get(i).getCapacity()>0){
                                            exit=true;//硬盘容量大于0
                                            break;
                                        }
                                    }
                                    if (exit){
                                        deviceFirmwareUpgradeCheck(mDeviceInfoBean, bean.getVersion(),bean.getBuildDate(),bean.getFileSize(), bean.getMd5(), bean.getUri());
                                    }else{
                                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.please_check_hard_disk_installed));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Maps child error statuses 8 to 12 to text; any other value yields an empty string, which
     * callers treat as no detail. The caller has already made sure the value is not null before it
     * is unboxed here.
     */
    private String getChildErrorMessage(Integer upgradeStatus) {
        String errorMsg="";
        switch (upgradeStatus){
            case 8:
                errorMsg= mActivity.getResources().getString(R.string.hard_drive_not_detected);
                break;
            case 9:
                errorMsg= mActivity.getResources().getString(R.string.upgrade_failed_please_try_again);
                break;
            case 10:
                errorMsg= mActivity.getResources().getString(R.string.download_failed);
                break;
            case 11:
                errorMsg= mActivity.getResources().getString(R.string.upgrade_file_mismatch);
                break;
            case 12:
                errorMsg= mActivity.getResources().getString(R.string.upgrade_failed_with_unknown_error);
                break;
        }
        return errorMsg;
    }

    /**
     * Gives detail text for main-device statuses 1 and 8; any other value gives an empty string.
     */
    private String getErrorMessage(Integer status) {
        String errorMsg="";
        switch (status){
            case 1:
                errorMsg= mActivity.getResources().getString(R.string.upgrade_not_supported);
                break;
            case 8:
                errorMsg= mActivity.getResources().getString(R.string.upgrade_fail);
                break;
        }
        return errorMsg;
    }
    /**
     * Child progress request; its reply is code 20585.
     */
    private void deviceFirmwareChildUpgradeProgress(DeviceInfoBean mDeviceInfoBean) {
        baseViewModel.deviceFirmwareChildUpgradeProgress(mDeviceInfoBean.deviceId);
    }
    int deviceFirmwareUpgradeProgressSleepTime=3000;
    /**
     * Consecutive failed progress polls, shared by the main and child paths; it is reset to 0 by a
     * usable reply or by giving up.
     */
    int  deviceFirmwareUpgradeProgressFailCount=0;
    /**
     * Handles one decoded progress step. A non-zero result code cancels any pending poll and
     * returns without touching the view. A listed step sets the progress title and schedules the
     * next poll in 3 s, while an unlisted step or a missing progress view schedules nothing,
     * ending the loop.
     */
    private void updataFirmwareUpgrade(int resultCode,int status,int progress){
        if (resultCode!=0){
            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
            return;
        }
        // Main steps 0, 3, 4 and 5 report stages, and 6 and 7 share a branch in which progress
        // under 100 keeps polling. Status 7 at progress 100, which is also what status 2 is mapped
        // to, finishes the upgrade.
        if (type==DeviceType.MAIN_TYPE){
            switch (status){
                case 0://开始升级前准备
                    if (firmwareUpgradeProgerssFragment!=null){
                        firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_prepare));
                        delayToSend();
                    }
                    break;
                case 3://校验升级包
                    if (firmwareUpgradeProgerssFragment!=null){
                        firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_check));
                        delayToSend();
                    }
                    break;
                case 4://开始下载升级包
                    if (firmwareUpgradeProgerssFragment!=null){
                        firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_dowloading));
                        delayToSend();
                    }
                    break;
                case 5://校验MD5
                    if (firmwareUpgradeProgerssFragment!=null){
                        firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_check_md5));
                        delayToSend();
                    }
                    break;
                case 6://升级中
                case 7://升级成功
                    if (firmwareUpgradeProgerssFragment!=null){
                        if (progress<100){
                            firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_uping));
                            delayToSend();
                        }else {
                            // On completion, pending polls are cleared before the success view is
                            // shown and the device's upgrading flag is set false. The title gets
                            // -2, a value passed only on completion, while failures pass -1.
                            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                            if (firmwareUpgradeProgerssFragment!=null){
                                firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_over),-2);
                            }
                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.firmware_upgrade_up_over));
                            if (mDeviceInfoBean.getmDevicePropertyBean()!=null){
                                mDeviceInfoBean.getmDevicePropertyBean().setUpgradeStatus(false);
                            }
                            creatFirmwareUpgradeSuccessFragment();
                        }
                    }
                    break;
            }
        }else{
            // Child steps 0 to 6 each only set a stage title and poll again; only step 7 can
            // finish, and only once progress reaches 100.
            switch (status){
                case 0:
                    if (firmwareUpgradeProgerssFragment!=null){
                        firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_child_checking));
                        delayToSend();
                    }
                    break;
                case 1:
                    if (firmwareUpgradeProgerssFragment!=null){
                        firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.start_downloading_upgrade_package));
                        delayToSend();
                    }
                    break;
                case 2:
                    if (firmwareUpgradeProgerssFragment!=null){
                        firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.downloading_upgrade_package));
                        delayToSend();
                    }
                    break;
                case 3:
                    if (firmwareUpgradeProgerssFragment!=null){
                        firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.download_successful));
                        delayToSend();
                    }
                    break;
                case 4:
                    if (firmwareUpgradeProgerssFragment!=null){
                        firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.ready_upgrade));
                        delayToSend();
                    }
                    break;
                case 5:
                    if (firmwareUpgradeProgerssFragment!=null){
                        firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.start_upgrade));
                        delayToSend();
                    }
                    break;
                case 6:
                    if (firmwareUpgradeProgerssFragment!=null){
                        firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.during_upgrade));
                        delayToSend();
                    }
                    break;
                case 7:
                    if (firmwareUpgradeProgerssFragment!=null){
                        if (progress<100){
                            firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_uping));
                            delayToSend();
                        }else {
                            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                            if (firmwareUpgradeProgerssFragment!=null){
                                firmwareUpgradeProgerssFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_over),-2);
                            }
                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.firmware_upgrade_up_over));
                            if (mDeviceInfoBean.getmDevicePropertyBean()!=null){
                                mDeviceInfoBean.getmDevicePropertyBean().setUpgradeStatus(false);
                            }
                            creatFirmwareUpgradeSuccessFragment();
                        }
                    }
                    break;
            }
        }
    }
    void delayToSend(){
        // The only place a poll is scheduled: an empty message with what 0, delivered to
        // mUpdataFirmwareHandler after 3000 ms.
        mUpdataFirmwareHandler.sendEmptyMessageDelayed(0,3000L);
    }
    /**
     * Enters UPDATAING and arms the back-key warning again. The view instance is reused and added
     * to R.id.fl only when not already added, so a repeated accepted start does not add a second
     * copy.
     */
    private void creatFirmwareUpgradeProgerssFragment() {
        status= FirmwareUpgradeStatus.UPDATAING;
        exit=true;
        if (firmwareUpgradeProgerssFragment==null){
            firmwareUpgradeProgerssFragment=new FirmwareUpgradeProgerssFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeProgerssFragment)){
            addFragment(firmwareUpgradeProgerssFragment,R.id.fl, "FirmwareUpgradeProgerssFragment");
        }
    }
    private FirmwareUpgradeSuccessFragment firmwareUpgradeSuccessFragment;
    /**
     * Enters UPDATA_END. The success view is placed with replaceFragment, whereas the progress
     * view was added, and the instance is kept for the back checks in onBackPressed and
     * onSingleClick.
     */
    private void creatFirmwareUpgradeSuccessFragment() {
        status= FirmwareUpgradeStatus.UPDATA_END;
        if (firmwareUpgradeSuccessFragment==null){
            firmwareUpgradeSuccessFragment=new FirmwareUpgradeSuccessFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeSuccessFragment)){
            replaceFragment(firmwareUpgradeSuccessFragment,R.id.fl, "FirmwareUpgradeSuccessFragment");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the handler stops a queued poll from firing after the view is gone; the bus
        // registration from init is then removed under the same TAG.
        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
    }

    /**
     * Selects between the main-device requests with reply codes 65636 and 65637 and the child
     * requests with codes 20584 and 20585.
     */
    enum DeviceType{
        MAIN_TYPE,SUB_TYPE,
    }
    enum FirmwareUpgradeStatus{
        LOGS,UPDATAING,UPDATA_END,ERROR
    }
}
