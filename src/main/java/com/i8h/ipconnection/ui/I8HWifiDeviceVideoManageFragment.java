/*
 * Shows and edits a device's recording settings: a start/end record schedule, a record mode, and
 * an SD card format action. On start the fragment registers with the LiveData bus under TAG and
 * asks its view model for the settings, unless a bean was injected through setVideoManageBean.
 * Results come back through handleMessage, which stores the bean and binds its data to the layout.
 * Taps edit that shared bean in place through time and mode pickers, and the save button sends it
 * back through the view model. Child dialogs are placed in the R.id.fl container, and back presses
 * close them first.
 */
package com.i8h.ipconnection.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.VideoManageBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.WifiDeviceVideoManageLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.ContextScrollDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.ui.dialog.TimeSelectionDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.i8h.ipconnection.ViewModel.I8HWifiDeviceVideoManageViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for title clicks, bus messages, the two confirmation dialog types and the
 * type selector. Each child dialog reports back through one of these callbacks.
 */
public class I8HWifiDeviceVideoManageFragment extends BaseViewModelFragment<I8HWifiDeviceVideoManageViewModel,WifiDeviceVideoManageLayoutBinding> implements TitleViewForStandard.TitleClick , LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, StandardTypeSelectFragment.SelectResult, ContextScrollDialogFragment.Click {
    public static final String TAG = "WifiDeviceVideoManageFragment";
    /**
     * Holds the loaded settings that every picker and the save button read and write. It stays
     * null until the first fetch arrives and is cleared in onDestroyView.
     */
    private VideoManageBean videoManageBean;


    /**
     * The device whose settings are fetched, saved or formatted. It must be set through
     * setInfoBean before init runs, because every view model call passes it.
     */
    private I8HDeviceInfo infoBean;
    private StandardTypeSelectFragment standardTypeSelectFragment;

    /**
     * Runs on the main looper, so the delayed first fetch touches the views on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Kept across calls so repeated taps reuse one scroll dialog instead of stacking new ones.
     */
    private ContextScrollDialogFragment instance = null;

    /**
     * Builds the confirmation dialog used both for the title's format action and for an SD card
     * that needs formatting. It is only added when the dialog is not already attached. The dialog
     * is 260 by 150 dp and is passed request id 0, which selectTrue treats as a format
     * confirmation.
     */
    private void creatDialog(SpannableString tips) {
        if (instance == null){
            instance = ContextScrollDialogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(instance)) {
            int[] arr = new int[2];
            arr[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
            arr[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150);
            instance.setInit(mActivity.getResources().getString(R.string.kind_tips), tips, arr, true, true,false, this, 0);
            addNoAnimFragment(instance, R.id.fl, ContextDialogFragment.TAG);
        }
    }

    /**
     * The picker lists only entries 1 to 3 of record_mode, so list position p stands for record
     * mode p+1. For example, a current recordMode of 2 preselects position 1, which shows
     * recordMode[2].
     */
    private void creatModelTypeFragment(int id) {
        ArrayList<String> strings = new ArrayList<>();
        String[] recordMode = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.record_mode);
        strings.add(recordMode[1]);
        strings.add(recordMode[2]);
        strings.add(recordMode[3]);
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(id, mActivity.getResources().getString(R.string.video_model), "", strings, videoManageBean.getData().getRecordMode() - 1, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * The typeId passed here is the clicked view's id. The view ids video_manage_stime and
     * video_manage_etime are the ones setChioseTime uses to decide which half of the schedule to
     * write.
     */
    private void showTimeChoiceFragment(int typeId, int hour, int min) {
        TimeSelectionDialogFragment timeSelectionDialogFragment = new TimeSelectionDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(timeSelectionDialogFragment)) {
            timeSelectionDialogFragment.setHourMinute(hour, min);
            timeSelectionDialogFragment.setFromType(typeId);
            timeSelectionDialogFragment.show(getChildFragmentManager(), "TimeSelectionDialogFragment");
        }
    }


    /**
     * Unlike creatDialog, this makes a fresh dialog on each call, 260 by 120 dp with no title.
     * fromType is handed to the dialog and comes back to selectTrue as the request id.
     */
    public void creatSureCancleDialog(String info, int fromType) {
        ContextDialogFragment instance = ContextDialogFragment.getInstance();
        int[] arr = new int[2];
        arr[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        arr[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        instance.setInit("", new SpannableString(info), arr, true, false, false, this, fromType);
        addNoAnimFragment(instance, R.id.fl, ContextDialogFragment.TAG);
    }

    public void setInfoBean(I8HDeviceInfo infoBean) {
        this.infoBean = infoBean;
    }

    public void setVideoManageBean(VideoManageBean videoManageBean) {
        this.videoManageBean = videoManageBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_device_video_manage_layout;
    }

    @Override
    public Class<I8HWifiDeviceVideoManageViewModel> getModelClass() {
        return I8HWifiDeviceVideoManageViewModel.class;
    }

    /**
     * Returning this scopes the view model to the fragment, so it ends with the fragment and is
     * not shared with the activity.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registered under TAG, and the same key must be used in onDestroyView to unregister.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.onCreat();
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_manage_string1), mActivity.getResources().getString(R.string.string_dev_disk_format), this);
        getViewDataBinding().videoManageStime.setOnClickListener(this);
        getViewDataBinding().videoManageEtime.setOnClickListener(this);
        getViewDataBinding().videoManageSdFormat.setOnClickListener(this);
        getViewDataBinding().videoModel.setOnClickListener(this);
        getViewDataBinding().im1.setOnClickListener(this);
        // With no preloaded bean, the fetch is delayed 300 ms. The posted runnable is cancelled in
        // onDestroyView if the view goes away first.
        if (videoManageBean == null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getVideoManage();
                }
            }, 300);
        } else {
            // Reuse an already loaded bean as if it had just been fetched
            handleMessage(Message.obtain(null, 1048706, 0, 0, videoManageBean));
        }

    }

    /**
     * Both branches act only when arg1 is 0. Any other arg1 for the fetch result closes the
     * screen, and for the other message it is ignored.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048706:
                if (msg.arg1 == 0) {
                    videoManageBean = (VideoManageBean) msg.obj;
                    // A missing bean or data returns here, so the screen stays open with nothing
                    // bound.
                    if (videoManageBean == null||videoManageBean.getData() == null){
                        return false;
                    }
                    // An SD status of -1 shows the toast and then skips the else block to reach
                    // onBackPressed below, closing the screen.
                    if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -1){
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_without_sd_card));
                    } else {
                        // A status of -2 still binds the data. It also opens the format prompt, so
                        // confirming it leads to selectTrue and a format request.
                        if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -2){
                            String tips1 = mActivity.getResources().getString(R.string.sd_needs_formatted_please_confirm);
                            String tips2 = mActivity.getResources().getString(R.string.formatting_sd_card_requires_restarting_device_expected_resume_work_2_minutes);
                            String tips= tips1 + "\n" + tips2;
                            // The span covers the text from the newline onward, so only the second
                            // tip is drawn smaller and red.
                            int s1 = tips1.length();
                            int e1 = tips.length();
                            SpannableString spannableString = SpanUtil.getSpannableStringSize(tips, s1, e1, R.dimen.font_size_12);
                            spannableString = SpanUtil.getSpannableStringColor(spannableString,s1,e1,R.color.red_base);
                            creatDialog(spannableString);
                        }
                        // The schedule is read as [start hour, start minute, end hour, end
                        // minute]. A missing schedule becomes four zeros, so the get and set calls
                        // by index elsewhere do not fail. The all-zero case is also accepted by
                        // the save check.
                        if (videoManageBean.getData().getRecordSched() == null){
                            ArrayList<Integer> recordSched = new ArrayList<>();
                            recordSched.add(0);
                            recordSched.add(0);
                            recordSched.add(0);
                            recordSched.add(0);
                            videoManageBean.getData().setRecordSched(recordSched);
                        }
                        getViewDataBinding().setDto(videoManageBean.getData());
                        return false;
                    }
                }
                mActivity.onBackPressed();
                break;
            case 1048708:
                if (msg.arg1 == 0) {
                    // Only for a device whose channel number is -1, the controller's stored copy
                    // of the device has its login state set to 3. The list fragment is then
                    // notified and the fragment stack is cleared.
                    if (infoBean != null && infoBean.getChannelNO() == -1) {
                        I8HDeviceInfo hDeviceInfo = IPDirectConnectionController.getInstance().getDeviceInfo(infoBean.getSerialNo());
                        if (hDeviceInfo != null) {
                            hDeviceInfo.setIsLogin(3);
                        }
                    }
                    LiveDataBusController.getInstance().sendBusMessage("I8H_DeviceListFragment", Message.obtain(null, 0x000100A5, 0X00000000, 0xffffffff));
                    ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                }
                break;
        }
        return false;
    }

    public void setVideoManage(int model, List<Integer> time){
        if (baseViewModel!=null)
            baseViewModel.setVideoManage(infoBean, model, time);
    }
    /**
     * Writes the picked time into the shared schedule and rebinds the data so the shown times
     * refresh. An unknown viewId changes nothing.
     */
    public void setChioseTime(int viewId, int hour, int min) {
        switch (viewId) {
            case R.id.video_manage_stime:
                if (videoManageBean != null && videoManageBean.getData() != null) {
                    videoManageBean.getData().getRecordSched().set(0, hour);
                    videoManageBean.getData().getRecordSched().set(1, min);
                    getViewDataBinding().setDto(videoManageBean.getData());
                }
                break;
            case R.id.video_manage_etime:
                if (videoManageBean != null && videoManageBean.getData() != null) {
                    videoManageBean.getData().getRecordSched().set(2, hour);
                    videoManageBean.getData().getRecordSched().set(3, min);
                    getViewDataBinding().setDto(videoManageBean.getData());
                }
                break;

        }
    }

    /**
     * A child dialog in R.id.fl is closed first and the back press is consumed. Only when none is
     * open does the press reach the host.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Drops the pending delayed fetch so getVideoManage cannot run against a destroyed view.
        handler.removeCallbacksAndMessages(null);
        videoManageBean = null;
        baseViewModel.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    public void getVideoManage(){
        if (baseViewModel!=null)
            baseViewModel.getVideoManage(infoBean);
    }




    public void setVideoManageSDFormat(){
        if (baseViewModel != null) {
            baseViewModel.setVideoManageSDFormat(infoBean);
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;

            case R.id.video_manage_stime:
                if (videoManageBean != null && videoManageBean.getData() != null) {
                    showTimeChoiceFragment(view.getId(), videoManageBean.getData().getRecordSched().get(0), videoManageBean.getData().getRecordSched().get(1));
                }
                break;
            case R.id.video_manage_etime:
                if (videoManageBean != null && videoManageBean.getData() != null) {
                    showTimeChoiceFragment(view.getId(), videoManageBean.getData().getRecordSched().get(2), videoManageBean.getData().getRecordSched().get(3));
                }
                break;
            // Despite its id, this button saves the schedule and mode. For example, 8:30 to 8:45
            // gives an hour difference of 0 and a minute difference of 15, so it saves, while 8:30
            // to 7:00 gives -1 and only shows the toast.
            case R.id.video_manage_sd_format:
                if (videoManageBean != null && videoManageBean.getData() != null) {
                    try {
                        // End time must be after start time, unless all values are zero
                        int time = videoManageBean.getData().getRecordSched().get(2) - videoManageBean.getData().getRecordSched().get(0);
                        if (time > 0 || (time == 0 && (videoManageBean.getData().getRecordSched().get(3) - videoManageBean.getData().getRecordSched().get(1) > 0)) || (videoManageBean.getData().getRecordSched().get(1) == 0 && videoManageBean.getData().getRecordSched().get(2) == 0 && videoManageBean.getData().getRecordSched().get(3) == 0 && videoManageBean.getData().getRecordSched().get(0) == 0)) {
                            setVideoManage(videoManageBean.getData().getRecordMode(), videoManageBean.getData().getRecordSched());
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string49));
                        }
                        // This break is reached only after a save or a toast. A missing bean, or
                        // an exception while reading the schedule, falls through to the data error
                        // toast.
                        break;
                    } catch (Exception e) {
                    }
                }
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                break;
            case R.id.im1:
            case R.id.video_model:
                // The mode picker needs a non-null recordMode, because creatModelTypeFragment
                // subtracts 1 from it to preselect a row.
                if (videoManageBean != null && videoManageBean.getData() != null&&videoManageBean.getData().getRecordMode()!= null) {
                    creatModelTypeFragment(view.getId());
                }
                break;

            case R.id.tv_right:
                String tips1 = mActivity.getResources().getString(R.string.video_manage_string10);
                String tips2 = mActivity.getResources().getString(R.string.formatting_cause_data_loss_reboot_device_expect_back_work_2_minutes);
                // Every '2' character in the second tip is changed to '1' before it is shown.
                tips2 = tips2.replace("2", "1");
                String tips= tips1 + "\n" + tips2;
                int s1 = tips1.length();
                int e1 = tips.length();
                SpannableString spannableString = SpanUtil.getSpannableStringSize(tips, s1, e1, R.dimen.font_size_12);
                spannableString = SpanUtil.getSpannableStringColor(spannableString,s1,e1,R.color.red_base);
                creatDialog(spannableString);
                break;
        }
    }

    /**
     * Request id 0 comes from creatDialog, and 1 can come through creatSureCancleDialog's
     * fromType. Either one starts a format. Other ids do nothing.
     */
    @Override
    public void selectTrue(int requestID) {
        if (requestID == 1 || requestID == 0) {
            setVideoManageSDFormat();
        }
    }

    /**
     * Only the bean changes here. The new mode is sent to the device when the save button is
     * tapped.
     */
    @Override
    public void typeSelectResult(int requestCode, int position, String info) {
        if (videoManageBean!=null&&videoManageBean.getData()!=null){
            videoManageBean.getData().setRecordMode(position+1);
        }
    }
}
