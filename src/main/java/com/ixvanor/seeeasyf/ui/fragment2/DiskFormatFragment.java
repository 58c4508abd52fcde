/*
 * Shows the progress of formatting one disk on a device, and ends the flow when the device reports
 * the format done or keeps failing. init starts two one-second loops on the main looper: mHandler
 * asks the view model for the real format progress, and progressHandler advances a displayed
 * percentage by 2 each tick. Replies arrive in handleMessage through the LiveDataBusController
 * registration. Each in-progress reply schedules the next poll, so polling is a chain of single
 * delayed messages rather than a repeating timer. initData must run before init, since the poll
 * and the disk match read deviceInfoBean and mHDNO.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AlarmMessageBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DiskFormatProgress4NVRBean;
import com.ixvanor.seeeasyf.bean.DiskFormatProgressBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DiskFormatLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.DiskFormatViewModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiskFormatFragment extends BaseViewModelFragment<DiskFormatViewModel, DiskFormatLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    /**
     * Key under which init registers with LiveDataBusController and onDestroyView unregisters from
     * it; both calls must use the same value.
     */
    public static final String TAG = "DiskInfoFormatFragment";

    private DeviceInfoBean deviceInfoBean = null;


    /**
     * Number of failed progress replies; once it reaches 10, the next failure ends the flow.
     */
    private int failcount = 0;
    private int count = 0;

    @Override
    public Class<DiskFormatViewModel> getModelClass() {
        return DiskFormatViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.disk_format_layout;
    }

    private ObservableField<Boolean> showProgress;
    private ObservableField<String> progress;
    private ObservableField<String> status;

    /**
     * The explicit notifyChange in this and the next two setters makes the binding refresh even
     * when the new value is the same object as the current one, which ObservableField.set alone
     * does not announce.
     */
    public void setShowProgress(Boolean progress) {
        showProgress.set(progress);
        showProgress.notifyChange();
    }

    public void setProgress(String progress) {
        this.progress.set(progress);
        this.progress.notifyChange();
    }

    public void setStatus(String status) {
        this.status.set(status);
        this.status.notifyChange();
    }

    /**
     * Resets failcount for a fresh session and binds the three observable fields into the layout
     * before either loop can write to them. It then schedules the first poll and the first
     * animation tick, each one second later. isBack starts true so that the first back press only
     * warns.
     */
    @Override
    protected void init() {
        failcount = 0;
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        this.showProgress = new ObservableField<>(true);
        this.progress = new ObservableField<>("0%");
        this.status = new ObservableField<String>("");
        getViewDataBinding().setProgress(this.progress);
        getViewDataBinding().setShowProgress(this.showProgress);
        getViewDataBinding().setStatus(this.status);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.disk_format), this);
        UpdateStatus();
        updataProgress();
        isBack = true;
    }

    /**
     * Stores the target device and the disk number used to pick an entry from per-disk progress
     * lists; call before init.
     */
    public void initData(DeviceInfoBean deviceInfoBean, int hdno) {
        this.deviceInfoBean = deviceInfoBean;
        mHDNO=hdno;
    }

    /**
     * Schedules a single poll one second ahead; each reply that is not final calls this again to
     * continue the chain.
     */
    private void UpdateStatus() {
        mHandler.sendEmptyMessageDelayed(0, 1000);

    }

    @Override
    public boolean handleMessage(Message message) {
        // Always returned as false; nothing in the method changes it.
        boolean result = false;
        switch (message.what) {
            // Per-disk reply: arg1 of 0 means success, and obj then holds a DiskFormatProgressBean
            // whose list can cover several disks.
            case 66306:
                if (message.arg1 == 0) {
                    // A success reply without a payload is dropped and schedules no new poll.
                    if (null == message.obj) {
                        break;
                    }
                    DiskFormatProgressBean bean = (DiskFormatProgressBean) message.obj;
                    if(bean != null){
                        if (bean.getData()!=null){
                            if (bean.getData()!=null && bean.getData().getProgressList()!=null){
                                List<DiskFormatProgressBean.DataBean.ProgressListBean> progressListBeans=bean.getData().getProgressList();
                                for(int i=0;i<progressListBeans.size();i++){
                                    // Only the entry matching mHDNO counts; with mHDNO 1 and
                                    // entries for disks 0 and 1, only disk 1's progress is
                                    // checked.
                                    if (progressListBeans.get(i).getDiskNo()==mHDNO){
                                        // At 100 the format is done: the device is told to reboot,
                                        // the animation is stopped, and isBack is cleared so a
                                        // single back press leaves.
                                        if (progressListBeans.get(i).getDiskProgress() == 100) {
                                            setShowProgress(false);
                                            setStatus(mActivity.getResources().getString(R.string.disk_formatted_successfully));
                                            deviceReboot();
                                            isBack = false;

                                            if (progressHandler != null) {
                                                progressHandler.removeCallbacksAndMessages(null);
                                            }
                                        }else {
                                            // Any progress below 100 re-polls in one second and
                                            // keeps the formatting status.
                                            UpdateStatus();
                                            setStatus(mActivity.getResources().getString(R.string.disk_formatting));
                                        }
                                    }

                                }




                            }
                        }
                        break;
                    }
                } else {
                    // Failures are retried while failcount is below 10, and this branch never
                    // resets failcount on a good reply. Failures 1 to 10 each re-poll, and the
                    // 11th, even with successes in between, falls through to the failure handling
                    // below.
                    if (failcount < 10) {
                        failcount += 1;
                        UpdateStatus();
                        break;
                    }

                }

                // Reached only after the retries are used up: the ring is hidden, the animation is
                // stopped, and a failure message is shown as both status and toast. No further
                // poll is scheduled.
                setShowProgress(false);
                if (progressHandler != null) {
                    progressHandler.removeCallbacksAndMessages(null);
                }
                setStatus(mActivity.getResources().getString(R.string.string_dev_diskformat6));
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                isBack = false;//格式化失败就直接退出
                break;
            // NVR reply: obj holds a DiskFormatProgress4NVRBean that reports only the current
            // disk's progress, so no disk-number match is done.
            case 66310:
                if (message.arg1 == 0) {
                    if (null == message.obj) {
                        break;
                    }
                    DiskFormatProgress4NVRBean bean = (DiskFormatProgress4NVRBean) message.obj;
                    if (bean != null) {
                        if (bean.getData()!=null){
                            if (bean.getData().getCurFormatDiskProgress() == 100) {
                                setShowProgress(false);
                                setStatus(mActivity.getResources().getString(R.string.disk_formatted_successfully));
                                deviceReboot();
                                isBack = false;
                                failcount=0;
                                if (progressHandler != null) {
                                    progressHandler.removeCallbacksAndMessages(null);
                                }
                            } else {
                                UpdateStatus();
                                setStatus(mActivity.getResources().getString(R.string.disk_formatting));
                                failcount=0;
                            }
                        }
                        break;
                    }
                } else {
                    // Unlike the per-disk case, failcount is reset on every good reply above, so
                    // only an 11th consecutive failure reaches the failure handling below.
                    if (failcount < 10) {
                        failcount += 1;
                        UpdateStatus();
                        break;
                    }
                }

                setStatus(mActivity.getResources().getString(R.string.string_dev_diskformat6));
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                setShowProgress(false);
                if (progressHandler != null) {
                    progressHandler.removeCallbacksAndMessages(null);
                }
                isBack = false;//格式化失败就直接退出
                break;
            default:
                break;
        }
        return result;
    }


    /**
     * Simulated progress that is not read from the device. Each tick parses the shown text, so
     * "96%" becomes 98%, and the next tick's 100 is clamped to 99; the value then holds at 99
     * until a final reply stops this handler. It reschedules itself every second until
     * removeCallbacksAndMessages clears it.
     */
    Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // progress must always hold an integer followed by %, as written by init and
            // setProgress, for parseInt to succeed.
            String oldProgress = progress.get().replace("%", "");
            int p = Integer.parseInt(oldProgress);
            p += 2;
            if (p >= 100) {
                p = 99;
            }
            setProgress(p + "%");
            if (getViewDataBinding() != null) {
                getViewDataBinding().circle.setProgress(p, false);
            }
            updataProgress();
        }
    };


    public void updataProgress() {
        progressHandler.sendEmptyMessageDelayed(0, 1000);
    }


    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!DevicePkTypeUtil.isNvrDevice(deviceInfoBean)){
                getDiskProgress();
            }else {
                getDiskNVRProgress();
            }

        }
    };

    /**
     * Stays true until the first back press or a final reply; while it is true, a back press is
     * consumed with a "press again" toast.
     */
    boolean isBack = true;

    @Override
    public void onSingleClick(View v) {
        // After a successful format the status text equals the success string, and the whole
        // fragment list is cleared through MainAcitivty; otherwise the activity's normal back
        // handling runs.
        if (v.getId() == R.id.back) {
            if(status.get().equals(mActivity.getResources().getString(R.string.disk_formatted_successfully))){
                ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
            }else {
               mActivity. onBackPressed();
            }


        }
    }

    @Override
    public void onFastClick(View fastView) {

    }

    int mHDNO=0;



    /**
     * The first press while isBack is true warns and returns true. After that, a finished format
     * clears the fragment list, and any other state returns isBack, which is false by then.
     * Success is detected by comparing the status text with the success string.
     */
    @Override
    public boolean onBackPressed() {
        if (isBack) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.press_again_exit));
            isBack = false;
            return true;
        }
        if(status.get().equals(mActivity.getResources().getString(R.string.disk_formatted_successfully))){
            ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
            return true;
        }
        return isBack;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (baseViewModel != null) {
            baseViewModel.clearDataFor0nDestroyView();
        }
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }


    /**
     * Sends the reboot command using the same JSON envelope as the progress requests: Type 0, Dev
     * 1, Ch 1, and a new AlarmMessageBean as Data. It does nothing when baseViewModel is null and
     * needs deviceInfoBean from initData.
     */
    public void deviceReboot() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> param = new HashMap<>();
            param.put("Type", 0);
            param.put("Dev", 1);
            param.put("Ch", 1);
            AlarmMessageBean messageBean = new AlarmMessageBean();//给设备传空
            param.put("Data", messageBean);

            String paramStr = gson.toJson(param);
            // The length passed is the JSON String's char count.
            baseViewModel.deviceReboot(deviceInfoBean.getDeviceId(), "frmDeviceReboot", paramStr, paramStr.length());
        }
    }

    /**
     * Requests per-disk progress with the command "frmGetHDFormatProgress". When baseViewModel is
     * null it sends nothing, and no reply arrives to continue the poll chain.
     */
    public void getDiskProgress() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> param = new HashMap<>();
            param.put("Type", 0);
            param.put("Dev", 1);
            param.put("Ch", 1);
            AlarmMessageBean messageBean = new AlarmMessageBean();//给设备传空
            param.put("Data", messageBean);

            String paramStr = gson.toJson(param);
            baseViewModel.getDiskProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", paramStr, paramStr.length());
        }
    }
    /**
     * Uses the same command name and payload as getDiskProgress; only the view model method
     * differs.
     */
    public void getDiskNVRProgress() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> param = new HashMap<>();
            param.put("Type", 0);
            param.put("Dev", 1);
            param.put("Ch", 1);
            AlarmMessageBean messageBean = new AlarmMessageBean();//给设备传空
            param.put("Data", messageBean);

            String paramStr = gson.toJson(param);
            baseViewModel.getDiskNVRProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", paramStr, paramStr.length());
        }
    }
}
