/*
 * Shows the progress of formatting one disk on a device and, once the device reports completion,
 * asks the device to reboot. Two main-looper handlers drive the screen. mHandler polls the device
 * through the view model one second after being scheduled, choosing the NVR or the generic request
 * by device type. progressHandler advances a displayed percentage every second without waiting for
 * the device. Replies arrive in handleMessage through the LiveDataBus registration under TAG, and
 * each reply either schedules another poll, finishes at 100, or gives up after repeated failures.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentDiskinfoFormatLayoutBinding;
import com.ml.yunmonitord.model.AlarmMessageBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DiskFormatProgress4NVRBean;
import com.ml.yunmonitord.model.DiskFormatProgressBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.DiskInfoFormatFragmentViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiskInfoFormatFragment extends BaseViewModelFragment<DiskInfoFormatFragmentViewModel, FragmentDiskinfoFormatLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {

    /**
     * These observable fields are bound into the layout in init and stay null until then, so the
     * setters and the progress ticks rely on init having run first.
     */
    private ObservableField<Boolean> showProgress;
    private ObservableField<String> progress;
    private ObservableField<String> status;
    public static final String TAG = "DiskInfoFormatFragment";

    private DeviceInfoBean deviceInfoBean = null;
    /**
     * Counts consecutive failed progress replies; a usable reply resets it to 0, and after 10
     * retries the format is reported as failed.
     */
    private int failcount = 0;
    private int count = 0;
    /**
     * Disk number looked for in the generic progress list; the NVR reply is not filtered by it.
     */
    int mHDNO = 0;
    /**
     * Arms the "press again" toast in onBackPressed; it is cleared when the format ends in success
     * or failure, so back no longer asks twice.
     */
    boolean isBack = true;

    /**
     * Schedules one tick of the displayed progress; each tick schedules the next, so the loop runs
     * until progressHandler's messages are removed.
     */
    public void updataProgress() {
        progressHandler.sendEmptyMessageDelayed(0, 1000);
    }

    Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The shown percentage does not come from the device: each tick parses the current
            // text, e.g. "40%" gives 40, and adds 2 to show 42%.
            int progressi = 2 + Integer.parseInt(progress.get().replace("%", ""));
            // Capped at 99 so that only a device reply of 100 shows completion; from 98 the next
            // tick gives 100, which becomes 99, and every later tick gives 99+2=101, which becomes
            // 99 again.
            if (progressi >= 100) {
                progressi = 99;
            }
            setProgress(progressi + "%");
            // A tick can still arrive after the binding is gone, so the circle is updated only
            // when it exists.
            if (getViewDataBinding() != null) {
                getViewDataBinding().circle.setProgress(progressi, false);
            }
            updataProgress();
        }
    };


    /**
     * Must be called before init, because the first poll reads deviceInfoBean one second after
     * init.
     */
    public void initData(DeviceInfoBean deviceInfoBean, int HDNO) {
        this.deviceInfoBean = deviceInfoBean;
        mHDNO = HDNO;
    }

    public void setShowProgress(Boolean showProgressi) {
        // notifyChange makes bound views refresh even when the new value equals the old one, which
        // set alone does not report.
        showProgress.set(showProgressi);
        showProgress.notifyChange();
    }

    public void setProgress(String progressi) {
        progress.set(progressi);
        progress.notifyChange();
    }

    public void setStatus(String statusi) {
        status.set(statusi);
        status.notifyChange();
    }

    @Override
    protected void init() {
        failcount = 0;
        // Registering before the first poll ensures the replies reach handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        showProgress = new ObservableField<>(true);
        progress = new ObservableField<>("0%");
        status = new ObservableField<>("");
        getViewDataBinding().setProgress(progress);
        getViewDataBinding().setShowProgress(showProgress);
        getViewDataBinding().setStatus(status);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.disk_format), this);
        // Starts both loops: the first device poll and the first progress tick each fire one
        // second from now.
        UpdateStatus();
        updataProgress();
        isBack = true;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Success is recognised only by comparing the status text with the success string;
                // on a match every fragment is removed through HomeAcitivty instead of going back
                // one step.
                if (status.get().equals(mActivity.getResources().getString(R.string.disk_formatted_successfully))) {
                    ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
                } else {
                    mActivity.onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diskinfo_format_layout;

    }

    @Override
    public Class<DiskInfoFormatFragmentViewModel> getModelClass() {
        return DiskInfoFormatFragmentViewModel.class;
    }

    @Override
    public boolean handleMessage(android.os.Message message) {
        // Message 66306 handles the generic progress reply and 66310 the NVR reply; arg1 == 0
        // marks a reply that carries a result, and any other value counts as a failure.
        switch (message.what) {
            case 66306:
                if (message.arg1 == 0) {
                    if (message.obj != null) {
                        DiskFormatProgressBean diskFormatProgressBean = (DiskFormatProgressBean) message.obj;
                        boolean matched = false;
                        if (diskFormatProgressBean != null) {
                            if (diskFormatProgressBean.getData() != null) {
                                if (diskFormatProgressBean.getData() != null && diskFormatProgressBean.getData().getProgressList() != null) {
                                    List<DiskFormatProgressBean.DataBean.ProgressListBean> progressListBeans = diskFormatProgressBean.getData().getProgressList();

                                    // Scans every entry for this disk. An entry at 100 ends the
                                    // flow: progress is hidden, the success status is set, a
                                    // reboot is requested, the progress ticks stop, and back is no
                                    // longer guarded.
                                    for (int i = 0; i < progressListBeans.size(); i++) {
                                        if (progressListBeans.get(i).getDiskNo() == mHDNO) {
                                            matched = true;
                                            failcount = 0;
                                            if (progressListBeans.get(i).getDiskProgress() == 100) {
                                                setShowProgress(false);
                                                setStatus(mActivity.getResources().getString(R.string.disk_formatted_successfully));
                                                deviceReboot();
                                                isBack = false;
                                                if (progressHandler != null) {
                                                    progressHandler.removeCallbacksAndMessages(null);
                                                }
                                            } else {
                                                // Below 100, the device is polled again in one
                                                // second.
                                                UpdateStatus();
                                                setStatus(mActivity.getResources().getString(R.string.disk_formatting));
                                            }
                                        }
                                    }
                                }
                            }
                            // A reply with no entry for mHDNO also schedules another poll, and it
                            // leaves failcount unchanged.
                            if (!matched) {
                                UpdateStatus();
                            }
                        } else {
                            setStatus(mActivity.getResources().getString(R.string.string_dev_diskformat6));
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                            isBack = false;
                        }
                    }
                } else {
                    // Each of up to 10 consecutive failures triggers another poll. The 11th shows
                    // the failure message, hides the progress and stops the ticks, and because no
                    // new poll is scheduled, polling stops too.
                    if (failcount < 10) {
                        failcount++;
                        UpdateStatus();
                    } else {
                        setStatus(mActivity.getResources().getString(R.string.string_dev_diskformat6));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                        setShowProgress(false);
                        if (progressHandler != null) {
                            progressHandler.removeCallbacksAndMessages(null);
                        }
                        isBack = false;
                    }
                }
                break;
            case 66310:
                if (message.arg1 == 0) {
                    if (message.obj != null) {
                        DiskFormatProgress4NVRBean diskFormatProgressBean = (DiskFormatProgress4NVRBean) message.obj;
                        Log.e(TAG, new Gson().toJson(diskFormatProgressBean));
                        if (diskFormatProgressBean != null) {
                            if (diskFormatProgressBean.getData() != null) {
                                // The NVR reply carries a single current progress value with no
                                // disk number, so that value is taken as this disk's progress. Any
                                // reply with data resets failcount.
                                int curFormatDiskProgress = diskFormatProgressBean.getData().getCurFormatDiskProgress();
                                {
                                    failcount = 0;
                                    if (curFormatDiskProgress == 100) {
                                        setShowProgress(false);
                                        setStatus(mActivity.getResources().getString(R.string.disk_formatted_successfully));
                                        deviceReboot();
                                        isBack = false;
                                        if (progressHandler != null) {
                                            progressHandler.removeCallbacksAndMessages(null);
                                        }
                                    } else {
                                        UpdateStatus();
                                        setStatus(mActivity.getResources().getString(R.string.disk_formatting));
                                    }
                                }
                            }
                        } else {
                            setStatus(mActivity.getResources().getString(R.string.string_dev_diskformat6));
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                            isBack = false;
                        }
                    }
                } else {
                    if (failcount < 10) {
                        failcount++;
                        UpdateStatus();
                    } else {
                        setStatus(mActivity.getResources().getString(R.string.string_dev_diskformat6));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                        setShowProgress(false);
                        if (progressHandler != null) {
                            progressHandler.removeCallbacksAndMessages(null);
                        }
                        isBack = false;
                    }
                }
                break;

        }

        return false;
    }

    /**
     * Builds the request body as JSON from a map with Type 0, Dev 1, Ch 1 and an empty
     * AlarmMessageBean as Data. The size passed along is the string's character count.
     */
    public void getDiskProgress() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            map.put("Data", alarmMessageBean);
            String data = gson.toJson(map);
            int dataSize = data.length();
            baseViewModel.getDiskProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", data, dataSize);
        }
    }

    /**
     * Sends the same fixed payload as getDiskProgress, but through the view model's NVR progress
     * call.
     */
    public void getDiskNVRProgress() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            map.put("Data", alarmMessageBean);
            String data = gson.toJson(map);
            int dataSize = data.length();
            Log.e("wy", "=getDiskProgress=" + data);
            baseViewModel.getDiskNVRProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", data, dataSize);
        }
    }


    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean onBackPressed() {
        // While isBack holds, the first press only shows the "press again" toast, clears the flag
        // and returns true. Later presses after a success remove all fragments, as the title back
        // button does. In every other case the method returns isBack, which is false at that
        // point.
        if (isBack) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.press_again_exit));
            isBack = false;
            return true;
        }
        if (status.get().equals(mActivity.getResources().getString(R.string.disk_formatted_successfully))) {
            ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
            return true;
        }
        return isBack;
    }

    @Override
    public void onDestroyView() {
        // Both handlers post to the main looper and would keep polling and ticking after the view
        // is gone, so their pending messages are dropped along with the bus registration.
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (baseViewModel != null) {
            baseViewModel.clearDataFor0nDestroyView();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Sends frmDeviceReboot with the same fixed payload as the progress requests; it is called
     * only when the disk reports 100.
     */
    public void deviceReboot() {

        {
            if (baseViewModel != null) {
                Gson gson = new Gson();
                Map<String, Object> map = new HashMap<>();
                map.put("Type", 0);
                map.put("Dev", 1);
                map.put("Ch", 1);
                AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
                map.put("Data", alarmMessageBean);
                String data = gson.toJson(map);
                int dataSize = data.length();
                baseViewModel.deviceReboot(deviceInfoBean.getDeviceId(), "frmDeviceReboot", data, dataSize);
            }
        }
    }


    /**
     * Each poll fires once; the reply branches in handleMessage decide whether to schedule the
     * next one.
     */
    private void UpdateStatus() {
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Devices other than NVRs use the generic progress request, answered as 66306; NVRs
            // use their own request, answered as 66310.
            if (deviceInfoBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                getDiskProgress();
                return;
            }
            getDiskNVRProgress();
        }
    };
}
