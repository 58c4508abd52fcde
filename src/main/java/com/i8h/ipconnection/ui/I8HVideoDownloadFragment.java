/*
 * Runs a screen that downloads a chosen time range of recorded video for one day from a device,
 * shows its progress, and then saves or discards the file. startDownload turns the picked start
 * and end times into GMT date and time strings and asks the view model to start the download.
 * Replies come back through handleMessage, keyed by the message's what code. A successful start
 * reply begins two main-thread loops: a simulated progress ring that creeps toward 99%, and a poll
 * of the real progress. mDownloadState and isBack are shared by the click, back and reply paths,
 * and they decide whether a stop answer finishes the download or abandons it.
 */
package com.i8h.ipconnection.ui;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DownloadVideoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hVideoDownloadLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.dialog.TimeSelectDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.util.CacheUtil;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.LoadDialog;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.i8h.ipconnection.ViewModel.I8HVideoDownloadViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.util.SaveUtils;

import java.text.ParseException;

public class I8HVideoDownloadFragment extends BaseViewModelFragment<I8HVideoDownloadViewModel, I8hVideoDownloadLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, LoadDialog.LoadDialogListener {
    /**
     * Key under which init registers this fragment with LiveDataBusController; onDestroyView must
     * remove it with the same key.
     */
    public static final String TAG = "I8HDiskFormatFragment";

    private LoadDialog dialog;
    private ObservableField<String> btStr;
    private ObservableField<String> progress;
    private ObservableField<String> status;

    /**
     * Bound to the layout in init together with btStr, progress and status. The setters below
     * dereference these fields, so they only work after init has run.
     */
    private ObservableField<Boolean> showProgress;
    private I8HDeviceInfo deviceInfoBean = null;
    private DownloadVideoBean mVideoBean = null;
    public static final int NO_START = 0;
    public static final int IN_PROGRESS = 1;
    public static final int COMPLETE = 2;
    public static final int FAIL = 3;
    /**
     * One of NO_START, IN_PROGRESS, COMPLETE or FAIL. updateStatus and the download button both
     * switch on this value.
     */
    private int mDownloadState = NO_START;
    /**
     * Counts polls in a row that failed. Any successful poll resets it to 0.
     */
    private int failCount = 0;
    /**
     * True while no download is running, or after a stop was requested to leave the page. While it
     * is true, a stop answer deletes the partial file and leaves. False from a successful start
     * until then, so a stop after 100% marks the download complete instead.
     */
    private boolean isBack = true;//退出页面
    /**
     * Delay between progress polls. startDownload resets it from the length of the chosen range.
     */
    private long delayMillis = 3 * 1000;

    private String dateDay;

    /**
     * The offset is in minutes, as offsetTimeToZone divides it by 60. Until this is called,
     * timeOffset stays -1, which is read as GMT.
     */
    public void setOffSetTime(long offsetTime) {
        timeOffset = offsetTime;
    }

    long timeOffset = -1;

    public I8HVideoDownloadFragment() {
    }

    /**
     * Simulated progress: each tick adds 2% to the displayed text and then schedules the next tick
     * through updateProgress. The loop runs until removeCallbacksAndMessages(null) is called on
     * this handler. The progress text must stay in the "N%" form for the parse to work.
     */
    Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int currentProgress = Integer.parseInt(progress.get().replace("%", ""));
            currentProgress += 2;
            // The simulated ring never reaches 100: "98%" becomes 100 and is clamped to 99. Only a
            // real result of 100 ends the download.
            if (currentProgress >= 100) {
                currentProgress = 99;
            }
            setProgress(currentProgress + "%");

            if (getViewDataBinding() != null) {
                getViewDataBinding().circle.setProgress(currentProgress, false);
            }
            updateProgress();
        }
    };

    /**
     * Each message triggers one real progress query. Its reply arrives in handleMessage under
     * 20811, which schedules the next query.
     */
    Handler progressPollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mVideoBean == null) {
                return;
            }
            baseViewModel.getDownloadProgress(mVideoBean.getFileHandle());
        }
    };

    /**
     * Posts a single poll after delayMillis. Polling only continues because every reply calls this
     * again.
     */
    private void getStatus() {
        progressPollHandler.sendEmptyMessageDelayed(0, delayMillis);
    }


    /**
     * Builds a zone id from a minute offset. For example, 330 gives "GMT+5:30", -90 gives
     * "GMT-1:30", and 65 gives "GMT+1:05", because minutes under 10 get a leading zero.
     */
    private String offsetTimeToZone(long offsetTime) {
        StringBuilder offsetTimeStr = new StringBuilder();
        offsetTimeStr.append("GMT");
        // No device offset (the player's -1000, or -1 when never set) reads the times in GMT.
        if (offsetTime == -1000 || offsetTime == -1) {
            return offsetTimeStr.toString();
        }
        long timeHour = Math.abs(offsetTime) / 60;
        offsetTimeStr.append(offsetTime >= 0 ? "+" : "-").append(timeHour).append(":");
        long timeMinute = Math.abs(offsetTime) % 60;
        offsetTimeStr.append(timeMinute < 10 ? ("0" + timeMinute) : timeMinute);
        return offsetTimeStr.toString();
    }

    /**
     * Retries a failed poll. Failures 1 to 10 each schedule another poll. The 11th failure in a
     * row stops the simulated progress, resets it to 0% and shows the failure state with a retry
     * button.
     */
    private void setResultFailed() {
        if (failCount < 10) {
            failCount++;
            getStatus();
        } else {
            mDownloadState = FAIL;
            progressHandler.removeCallbacksAndMessages(null);
            setProgress("0%");
            updateStatus();
            isBack = true;
        }
    }

    /**
     * timeStr must be "HH:MM"; both parts are parsed as ints. fromType is the clicked view id, and
     * setChioseTime switches on the same ids.
     */
    private void showTimeChoiceFragment(int fromType, String timeStr) {
        TimeSelectDialogFragment fragment = new TimeSelectDialogFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            String[] timeArray = timeStr.split(":");
            fragment.setHourMinute(Integer.parseInt(timeArray[0]), Integer.parseInt(timeArray[1]));
            fragment.setFromType(fromType);
            addNoAnimFragment(fragment, R.id.fl, TimeSelectDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Local path of the file being downloaded. The back and stop paths delete it or save it to the
     * album, and clear it after that.
     */
    private String dstFileName;

    private void startDownload() {
        //获取传入的录像的日期
        IpConnectionActivity ipConnectionActivity = (IpConnectionActivity) mActivity;
        // Without storage permission, the method returns before anything is read or requested.
        if (!ipConnectionActivity.checkAppPermission(true, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            return;
        }

        // The picked hour and minute always get ":00" seconds, so the range has whole-minute
        // precision on the day in dateDay.
        String startTime = getViewDataBinding().start1.getText().toString().trim()
                + ":" + getViewDataBinding().start2.getText().toString().trim() + ":" + "00";

        String endTime = getViewDataBinding().stop1.getText().toString().trim()
                + ":" + getViewDataBinding().stop2.getText().toString().trim() + ":" + "00";

        try {
            //计算时间差，大于10分钟每次更新进度慢一些
            long detValue = TimeUtils.CalculateTimeDifference(dateDay + " " + endTime, dateDay + " " + startTime);
            if (detValue <= 0) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.face_lib_string49));
                return;
            } else if (detValue > 1 * 3600) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.time_interval_not_exceeding_one_hour));
                return;
            } else if (detValue <= 600) {
                delayMillis = 5 * 1000;
            } else if (detValue <= 180000) {
                delayMillis = 10 * 1000;
            } else {
                delayMillis = 20 * 1000;
            }

            // The picked times are read as wall-clock times in the device's zone.
            long timeStart = TimeUtils.dateToMillisecondv2(dateDay + " " + startTime, offsetTimeToZone(timeOffset));
            long timeEnd = TimeUtils.dateToMillisecondv2(dateDay + " " + endTime, offsetTimeToZone(timeOffset));

            // The results are multiplied by 1000 before formatting, so they are treated as
            // seconds, and are re-formatted in GMT. The request therefore carries GMT times, which
            // may fall on a different date than dateDay.
            String timeStartZero = TimeUtils.millisecondToTime(timeStart * 1000, "GMT" + "0:00");
            String timeEndZero = TimeUtils.millisecondToTime(timeEnd * 1000, "GMT" + "0:00");

            // The formatted text is split on its single space into date and time. Only the start's
            // date is sent, and it is used for both ends.
            String[] dateTimeStart = timeStartZero.split(" ");
            String startDate = dateTimeStart[0];
            String startTime2 = dateTimeStart[1];
            String[] dateTimeEnd = timeEndZero.split(" ");
            String endTime2 = dateTimeEnd[1];

            // A channel of -1 is replaced with channel 1 when building the file name. The name
            // also includes the GMT start time.
            dstFileName = FileNameUtils.getDownloadPathName(deviceInfoBean.getSerialNo(), deviceInfoBean.getChannelNO() == -1 ? 1 : deviceInfoBean.getChannelNO(), startTime2);
            if (TextUtils.isEmpty(dstFileName)) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.file_path_error));
                return;
            }
            // The start reply comes back asynchronously in handleMessage under 20809.
            baseViewModel.downloadFile(deviceInfoBean, new DownloadVideoBean(startDate, startTime2, endTime2, dstFileName));

        } catch (ParseException e) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.abnormal_time_selection));
        }
    }

    private void updateStatus() {
        // The progress panel is shown by default. Only NO_START switches back to the time pickers.
        // The default case returns without touching the progress visibility.
        getViewDataBinding().clTiming.setVisibility(View.GONE);
        getViewDataBinding().clProgress.setVisibility(View.VISIBLE);
        Boolean visible = Boolean.FALSE;
        switch (mDownloadState) {
            case NO_START:
                setBtStr(mActivity.getResources().getString(R.string.download));
                setStatus(mActivity.getResources().getString(R.string.file_downloading));
                getViewDataBinding().clTiming.setVisibility(View.VISIBLE);
                getViewDataBinding().clProgress.setVisibility(View.GONE);
                break;
            case IN_PROGRESS:
                visible = Boolean.TRUE;
                setBtStr(mActivity.getResources().getString(R.string.light_cofig_close));
                setStatus(mActivity.getResources().getString(R.string.file_downloading));
                break;
            case COMPLETE:
                visible = Boolean.FALSE;
                setBtStr(mActivity.getResources().getString(R.string.complete));
                setStatus(mActivity.getResources().getString(R.string.download_successful));
                getViewDataBinding().ivImg.setBackgroundResource(R.mipmap.disk_format_end);
                break;
            case FAIL:
                setBtStr(mActivity.getResources().getString(R.string.retry));
                setStatus(mActivity.getResources().getString(R.string.download_failed));
                visible = Boolean.FALSE;
                getViewDataBinding().ivImg.setBackgroundResource(R.mipmap.img_operation_failed);
                break;
            default:
                return;
        }
        setShowProgress(visible);
    }

    @Override
    public void dismiss() {
        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.downloaded_video_file_saved_album));
        mActivity.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_video_download_layout;
    }

    @Override
    public Class<I8HVideoDownloadViewModel> getModelClass() {
        return I8HVideoDownloadViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Answer to the start request. The request code goes to the activity, which closes the
            // load dialog it opened for it, whether it succeeded or not.
            case 20809:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593,
                        msg.what, 0));
                // arg1 of 0 means success. The reply carries the DownloadVideoBean whose file
                // handle is used for every later poll and stop.
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean diskFormatRequestBean = (I8HSettingsRequestBean) msg.obj;
                    isBack = false;
                    mVideoBean = (DownloadVideoBean) diskFormatRequestBean.getResultData();
                    mDownloadState = IN_PROGRESS;
                    // Starts both loops: the simulated ring ticks every 2 s, and the real poll
                    // waits delayMillis.
                    updateProgress();
                    getStatus();
                } else {
                    mDownloadState = FAIL;
                    isBack = true;
                }
                updateStatus();
                break;
            case 20811:
                // Progress reply. A result of 100 cancels both loops and asks for a stop. Because
                // isBack is still false, that stop's answer marks the download complete. Any other
                // value schedules the next poll.
                if (msg.arg1 == 0) {
                    int result = (int) ((I8HSettingsRequestBean) msg.obj).getResultData();
                    failCount = 0;
                    if (result == 100) {

                        if (progressHandler != null) {
                            progressHandler.removeCallbacksAndMessages(null);
                        }

                        if (progressPollHandler != null) {
                            progressPollHandler.removeCallbacksAndMessages(null);
                        }
                        baseViewModel.stopDownloadFile(mVideoBean.getFileHandle());
                    } else {//结束
                        getStatus();
                    }
                } else {
                    setResultFailed();
                }
                break;
            case 20810:
                // Stop answer. Both loops are cancelled first, so no tick or poll fires after the
                // page changes. A failed stop (non-zero arg1) does nothing here.
                if (msg.arg1 == 0) {
                    if (progressHandler != null) {
                        progressHandler.removeCallbacksAndMessages(null);
                    }
                    if (progressPollHandler != null) {
                        progressPollHandler.removeCallbacksAndMessages(null);
                    }
                    // A stop requested by the user or by back discards the partial file, leaves
                    // the page, and notifies the playback fragment.
                    if (isBack) {
                        if (!TextUtils.isEmpty(dstFileName)) {
                            CacheUtil.deleteFile(dstFileName);
                        }
                        mActivity.onBackPressed();
                        LiveDataBusController.getInstance().sendBusMessage("I8HPlayBackFragment",
                                Message.obtain(null, 20814, 0, 0));
                        break;
                    }
                    mDownloadState = COMPLETE;
                    updateStatus();
                    break;
                }
                break;
            default:
                break;
        }

        // Returns false for every code.
        return false;
    }

    @Override
    protected void init() {
        // Registration must happen before any start request, or the replies are not delivered
        // here.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.download_files), this);
        btStr = new ObservableField<>(mActivity.getResources().getString(R.string.download));
        showProgress = new ObservableField<>(Boolean.TRUE);
        progress = new ObservableField<>("0%");
        status = new ObservableField<>("");
        getViewDataBinding().clTiming.setVisibility(View.VISIBLE);
        getViewDataBinding().clProgress.setVisibility(View.GONE);
        // The default range covers the whole day, 00:00 to 23:59, which is more than an hour. The
        // user must narrow it before a download is accepted.
        getViewDataBinding().start1.setText("00");
        getViewDataBinding().start2.setText("00");
        getViewDataBinding().stop1.setText("23");
        getViewDataBinding().stop2.setText("59");
        getViewDataBinding().setBtStr(btStr);
        getViewDataBinding().setProgress(progress);
        getViewDataBinding().setShowProgress(showProgress);
        getViewDataBinding().setStatus(status);
        getViewDataBinding().time1.setOnClickListener(this);
        getViewDataBinding().time2.setOnClickListener(this);
        getViewDataBinding().tvDownload.setOnClickListener(this);
    }

    /**
     * Any fragment in R.id.fl consumes the back press, but only the time selector is removed. A
     * running download consumes it too: it is stopped, and the stop answer discards the partial
     * file and leaves the page.
     */
    @Override
    public boolean onBackPressed() {
        // A running download is stopped instead of leaving directly. Setting isBack first makes
        // the stop answer delete the file and then leave.
        if (mDownloadState == IN_PROGRESS && !isBack) {
            isBack = true;
            baseViewModel.stopDownloadFile(mVideoBean.getFileHandle());
            return true;
        }
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof TimeSelectDialogFragment) {
                removeNoAnimFragment(TimeSelectDialogFragment.class.getSimpleName());
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Notifies the playback fragment and unregisters from the bus. Both handlers are then
        // cleared, so no delayed tick or poll touches the view or the view model after the view is
        // gone.
        super.onDestroyView();
        LiveDataBusController.getInstance().sendBusMessage("I8HPlayBackFragment",
                Message.obtain(null, 20814, 0, 0));
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (progressPollHandler != null) {
            progressPollHandler.removeCallbacksAndMessages(null);
        }
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }

        if (null != baseViewModel) {
            baseViewModel.clearDataFor0nDestroyView();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // If no download is active, any partial file is deleted. A finished download is saved
            // to the album before leaving; a running one is stopped by onBackPressed.
            case R.id.back:
                // isBack is true both before any download and after a user stop.
                if (isBack) {
                    if (!TextUtils.isEmpty(dstFileName)) {
                        CacheUtil.deleteFile(dstFileName);
                        dstFileName = "";
                    }
                } else if (mDownloadState == COMPLETE) {
                    if (!TextUtils.isEmpty(dstFileName)) {
                        //视频保存到相册
                        SaveUtils.saveVideoToAlbum(mActivity, dstFileName);
                        dstFileName = "";
                    }
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.downloaded_video_file_saved_album));
                }
                mActivity.onBackPressed();
                break;
            case R.id.time1:
                showTimeChoiceFragment(v.getId(), getViewDataBinding().start1.getText().toString().trim() + ":" + getViewDataBinding().start2.getText().toString().trim());
                break;
            case R.id.time2:
                showTimeChoiceFragment(v.getId(), getViewDataBinding().stop1.getText().toString().trim() + ":" + getViewDataBinding().stop2.getText().toString().trim());
                break;
            case R.id.tv_download:
                // The button's action depends on the state. In NO_START it starts a download. In
                // IN_PROGRESS it cancels and leaves, because isBack is set before the stop. In
                // FAIL it returns to the time pickers. In COMPLETE it saves to the album and
                // leaves.
                if (mDownloadState == NO_START) {
                    startDownload();
                } else if (mDownloadState == IN_PROGRESS) {
                    if (mVideoBean == null) {
                        return;
                    }
                    isBack = true;
                    baseViewModel.stopDownloadFile(mVideoBean.getFileHandle());
                } else if (mDownloadState == FAIL) {
                    mDownloadState = NO_START;
                    updateStatus();
                } else if (mDownloadState == COMPLETE) {
                    //视频保存到相册
                    SaveUtils.saveVideoToAlbum(mActivity, dstFileName);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.downloaded_video_file_saved_album));
                    mActivity.onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * notifyChange is called after set so that the binding refreshes even when the new value
     * equals the old one. The other setters below do the same.
     */
    public void setBtStr(String value) {
        this.btStr.set(value);
        this.btStr.notifyChange();
    }

    /**
     * Writes a picked time back into the clicked row as zero-padded text. For example, hour 7 and
     * minute 5 become "07" and "05". Any other id is ignored.
     */
    public void setChioseTime(int id, int hour, int minute) {
        switch (id) {
            case R.id.time1:
                getViewDataBinding().start1.setText(hour < 10 ? ("0" + hour) : hour + "");
                getViewDataBinding().start2.setText(minute < 10 ? ("0" + minute) : minute + "");
                break;
            case R.id.time2:
                getViewDataBinding().stop1.setText(hour < 10 ? ("0" + hour) : hour + "");
                getViewDataBinding().stop2.setText(minute < 10 ? ("0" + minute) : minute + "");
                break;
        }
    }

    /**
     * Expected in the form that TimeUtils parses together with " HH:MM:SS". It must be set before
     * startDownload.
     */
    public void setDateDay(String date) {
        dateDay = date;
    }

    /**
     * Must be set before startDownload, which reads the serial number and channel from it.
     */
    public void setDeviceInfo(I8HDeviceInfo infoBean) {
        deviceInfoBean = infoBean;
    }


    public void setProgress(String value) {
        this.progress.set(value);
        this.progress.notifyChange();
    }

    public void setShowProgress(Boolean value) {
        this.showProgress.set(value);
        this.showProgress.notifyChange();
    }

    public void setStatus(String value) {
        this.status.set(value);
        this.status.notifyChange();
    }

    /**
     * The dialog is built only on the first call. Later calls reshow it with the first call's
     * message, type and cancel setting.
     */
    public void showLoadDialog(String msg, int type, boolean cancel) {
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, msg, type);
            dialog.setCancelable(cancel);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }

    /**
     * Schedules one simulated-progress tick after 2 s. Each tick calls this again, which keeps the
     * loop going.
     */
    public void updateProgress() {
        progressHandler.sendEmptyMessageDelayed(0, 2000);
    }
}
