/*
 * Shows and edits a device's recording settings: a record mode and a four-entry schedule of start
 * hour, start minute, end hour and end minute. On init it registers on the LiveDataBusController
 * bus and then either asks the view model for the settings or replays a preset bean. Replies reach
 * handleMessage, which stores the bean in videoManageBean and binds its data to the layout. The
 * mode and time pickers write back into that same bean, and the save click checks it and sends it.
 * The DeviceType given to setInfoBean chooses Gson-built wifi requests or DataDTO request info for
 * gun-ball devices, and every request reads infoBean, so infoBean must be set first.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.VideoManageBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.WifiDeviceVideoManageLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.ContextScrollDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.ui.dialog.TimeSelectionDialogFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.WifiDeviceVideoManageViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiDeviceVideoManageFragment extends BaseViewModelFragment<WifiDeviceVideoManageViewModel, WifiDeviceVideoManageLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, StandardTypeSelectFragment.SelectResult, ContextScrollDialogFragment.Click {
    /**
     * Used as the key both when registering on the bus in init and when unregistering in
     * onDestroyView, so both calls must use the same value.
     */
    public static final String TAG = "WifiDeviceVideoManageFragment";
    /**
     * State shared by the whole screen. Replies replace it, the pickers and setChioseTime change
     * it in place, the clicks read it, and onDestroyView clears it.
     */
    private VideoManageBean videoManageBean;
    /**
     * A new instance is created each time the mode picker opens.
     */
    private StandardTypeSelectFragment standardTypeSelectFragment;
    private DeviceInfoBean infoBean;
    public enum DeviceType{TYPE_WIFI,TYPE_GUN_BALL,}
    /**
     * Defaults to TYPE_WIFI. The one-argument setInfoBean also resets it to TYPE_WIFI.
     */
    private DeviceType type = DeviceType.TYPE_WIFI;

    public void setInfoBean(DeviceInfoBean infoBean) {
        setInfoBean(infoBean,DeviceType.TYPE_WIFI);
    }

    public void setInfoBean(DeviceInfoBean infoBean, DeviceType type) {
        this.infoBean = infoBean;
        this.type = type;
    }

    /**
     * Created on first use and then kept, so later warnings reuse the same dialog object. It is
     * only added again while it is not already attached.
     */
    private ContextScrollDialogFragment instance;

    /**
     * The last argument, 0, is the dialog's type, and selectTrue starts the SD format for that
     * type. The two sizes are pixel offsets read from the dp_260 and dp_150 dimension resources.
     */
    private void creatDialog(SpannableString content) {
        if (instance == null)
            instance = ContextScrollDialogFragment.getInstance();
        if (!FragmentCheckUtil.fragmentIsAdd(instance)) {
            int[] sizes = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150)};
            instance.setInit(mActivity.getResources().getString(R.string.kind_tips), content, sizes, true, true, false, this, 0);
            addNoAnimFragment(instance, R.id.fl, ContextDialogFragment.TAG);
        }
    }

    /**
     * Takes the clicked view's id as the picker type. It offers only entries 1 to 3 of
     * record_mode, so list position p stands for record mode p+1. For example, record mode 2
     * preselects index 1, which is strings[2]. Callers check that getRecordMode is non-null
     * because it is unboxed here for the subtraction.
     */
    private void creatModelTypeFragment(int type) {
        ArrayList<String> list = new ArrayList<>();
        String[] strings = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.record_mode);
        list.add(strings[1]);
        list.add(strings[2]);
        list.add(strings[3]);
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(type, mActivity.getResources().getString(R.string.video_model), "", list, videoManageBean.getData().getRecordMode() - 1, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Opens a time picker preset to hour and min and tagged with the clicked view's id.
     * setChioseTime expects that same id so it knows which half of the schedule to overwrite.
     */
    private void showTimeChoiceFragment(int type, int hour, int min) {
        TimeSelectionDialogFragment timeSelectionDialogFragment = new TimeSelectionDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(timeSelectionDialogFragment)) {
            timeSelectionDialogFragment.setHourMinute(hour, min);
            timeSelectionDialogFragment.setFromType(type);
            timeSelectionDialogFragment.show(getChildFragmentManager(), "TimeSelectionDialogFragment");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_device_video_manage_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<WifiDeviceVideoManageViewModel> getModelClass() {
        return WifiDeviceVideoManageViewModel.class;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_manage_string1), mActivity.getResources().getString(R.string.string_dev_disk_format), this);
        getViewDataBinding().videoManageStime.setOnClickListener(this);
        getViewDataBinding().videoManageEtime.setOnClickListener(this);
        getViewDataBinding().videoManageSdFormat.setOnClickListener(this);
        getViewDataBinding().videoModel.setOnClickListener(this);
        getViewDataBinding().im1.setOnClickListener(this);
        // A bean passed in through setVideoManageBean is replayed as a 1048706 message with arg1
        // 0. It therefore goes through the same defaulting and binding as a reply, instead of
        // being fetched again.
        if (videoManageBean == null) getVideoManage();
        else
            handleMessage(Message.obtain(null, 1048706, 0, 0, videoManageBean));
    }

    @Override
    public void selectTrue(int type) {
        // Both confirm dialogs funnel through here. Types 0 and 1 start the SD format, and any
        // other type is ignored.
        if (type == 1 || type == 0)
            setVideoManageSDFormat();
    }

    /**
     * The title is empty, and the type is handed to the dialog together with this fragment as the
     * click callback.
     */
    public void creatSureCancleDialog(String msg, int type) {
        ContextDialogFragment fragment = ContextDialogFragment.getInstance();
        int[] sizes = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        fragment.setInit("", new SpannableString(msg), sizes, true, false, false, this, type);
        addNoAnimFragment(fragment, R.id.fl, ContextDialogFragment.TAG);
    }

    @Override
    public void onDestroyView() {
        // Clearing the bean means a recreated view fetches the settings again instead of replaying
        // stale data.
        videoManageBean = null;
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.im1:
            case R.id.video_model:
                // The mode picker needs a non-null record mode, because creatModelTypeFragment
                // subtracts 1 from it.
                if (videoManageBean != null && videoManageBean.getData() != null && videoManageBean.getData().getRecordMode() != null) {
                    creatModelTypeFragment(v.getId());
                }
                break;
            case R.id.video_manage_stime:
                if (videoManageBean != null && videoManageBean.getData() != null) {
                    // Schedule entries 0 and 1 hold the start hour and minute. handleMessage
                    // replaces a null schedule with four zeros before binding, so these indexes
                    // exist once data has been shown.
                    showTimeChoiceFragment(v.getId(), videoManageBean.getData().getRecordSched().get(0), videoManageBean.getData().getRecordSched().get(1));
                }
                break;
            case R.id.video_manage_etime:
                if (videoManageBean != null && videoManageBean.getData() != null) {
                    showTimeChoiceFragment(v.getId(), videoManageBean.getData().getRecordSched().get(2), videoManageBean.getData().getRecordSched().get(3));
                }
                break;
            case R.id.video_manage_sd_format:
                if (videoManageBean != null && videoManageBean.getData() != null) {
                    // A null or short schedule, or a null record mode, throws inside this try. The
                    // catch turns that into the data-error toast.
                    try {
                        // The end time must be after the start time, unless the whole schedule is zero
                        if (videoManageBean.getData().getRecordSched().get(2) - videoManageBean.getData().getRecordSched().get(0) > 0 ||
                            (videoManageBean.getData().getRecordSched().get(2) - videoManageBean.getData().getRecordSched().get(0) == 0 && videoManageBean.getData().getRecordSched().get(3) - videoManageBean.getData().getRecordSched().get(1) > 0) ||
                            (videoManageBean.getData().getRecordSched().get(1) == 0 && videoManageBean.getData().getRecordSched().get(2) == 0 && videoManageBean.getData().getRecordSched().get(3) == 0 && videoManageBean.getData().getRecordSched().get(0) == 0)) {
                            // The check passes when the end is later than the start, or when all
                            // four entries are zero. Start 08:30 and end 08:45 passes on the
                            // minutes, since 45 - 30 > 0. Start 09:00 and end 08:00 fails, since 8
                            // - 9 < 0 and not all entries are zero.
                            setVideoManage(videoManageBean.getData().getRecordMode(), videoManageBean.getData().getRecordSched());
                        } else
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string49));
                    } catch (Exception e) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                } else
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                break;
            case R.id.tv_right: {
                String title = mActivity.getResources().getString(R.string.video_manage_string10);
                // Every '2' in the body text is replaced with '1'. The spans run from
                // title.length() to the end, so the newline and the body get the smaller red style
                // and the title keeps the default. For example, a 10-character title in a
                // 50-character string gives the span [10, 50).
                String s = title + "\n" +
                        mActivity.getResources().getString(R.string.formatting_cause_data_loss_reboot_device_expect_back_work_2_minutes).replace("2", "1");
                creatDialog(SpanUtil.getSpannableStringColor(SpanUtil.getSpannableStringSize(s, title.length(), s.length(), R.dimen.font_size_12), title.length(), s.length(), R.color.red_base));
                break;
            }
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        // The load dialog cases cast the host to MainAcitivty, so this fragment only works inside
        // that activity. The dialog id is passed through in arg1.
        switch (msg.what) {
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // 20872 and 1048708 are the reply codes that setVideoManageSDFormat passes for
            // gun-ball and wifi. When arg1 is 0, the fragments are cleared.
            case 20872:
            case 1048708:

                if (msg.arg1 == 0)
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                break;
            case 20852:
            // 1048706 is the code getVideoManage passes for wifi. Only arg1 0 is processed here.
            // Any other arg1 skips to onBackPressed and closes the screen.
            case 1048706: {
                if (msg.arg1 == 0) {
                    videoManageBean = (VideoManageBean) msg.obj;
                    // A reply with no bean or no data leaves the screen open with nothing bound.
                    if (videoManageBean == null || videoManageBean.getData() == null) {
                        break;
                    }
                    // SDStatus -1 shows the no-card toast and then falls out of the else to
                    // onBackPressed, so the screen closes. SDStatus -2 only adds the format
                    // warning and still binds the data.
                    if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_without_sd_card));
                    } else {
                        if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -2) {
                            String title = mActivity.getResources().getString(R.string.sd_needs_formatted_please_confirm);
                            String s = title + "\n" +
                                    mActivity.getResources().getString(R.string.formatting_sd_card_requires_restarting_device_expected_resume_work_2_minutes);
                            creatDialog(SpanUtil.getSpannableStringColor(SpanUtil.getSpannableStringSize(s, title.length(), s.length(), R.dimen.font_size_12),
                                    title.length(), s.length(), R.color.red_base));
                        }
                        // A missing schedule becomes four zeros. This lets the time clicks and
                        // setChioseTime index 0 to 3, and an all-zero schedule passes the save
                        // check.
                        if (videoManageBean.getData().getRecordSched() == null) {
                            ArrayList<Integer> list = new ArrayList<>();
                            list.add(0, 0);
                            list.add(1, 0);
                            list.add(2, 0);
                            list.add(3, 0);
                            videoManageBean.getData().setRecordSched(list);
                        }
                        getViewDataBinding().setDto(videoManageBean.getData());
                        break;
                    }
                }
                mActivity.onBackPressed();
                break;
            }
        }
        // Returns false in every case.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // An overlay in R.id.fl, such as a dialog or the picker, is removed first and the press is
        // consumed. With no overlay it returns false, so this fragment does not consume the press.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    public void getVideoManage() {
        // With no view model, nothing is requested and no message is ever posted.
        if (baseViewModel != null){
            if (type == DeviceType.TYPE_WIFI){
                Gson gson = new Gson();
                HashMap<String, Object> map = new HashMap<>();
                // Type 0 with an empty Data object makes up the wifi read request. Its serialized
                // length is sent along with it, and the reply returns under 1048706.
                map.put("Type", 0);
                map.put("Dev", 1);
                map.put("Ch", 1);
                JsonObject o = new JsonObject();
                map.put("Data", o);
                String msg = gson.toJson(map);
                baseViewModel.getVideoManage(infoBean.getDeviceId(), "frmIotRecordCfg", msg, msg.length(), 1048706);
            }else {
                // The gun-ball read sends the request info of a DataDTO built with 1 and an empty
                // list.
                baseViewModel.getVideoManageForGunBall(infoBean.getDeviceId(),new VideoManageBean.DataDTO(1,new ArrayList<>()).getRequestInfo());
            }

        }
    }

    public void setVideoManage(int recordMode, List<Integer> RecordSched) {
        if (baseViewModel != null){
            if (type == DeviceType.TYPE_WIFI){
                Gson gson = new Gson();
                HashMap<String, Object> map = new HashMap<>();
                // Type 1 with a DataDTO holding the mode and schedule makes up the wifi write
                // request. Gson serializes the nested object, and the reply code is 1048707.
                map.put("Type", 1);
                map.put("Dev", 1);
                map.put("Ch", 1);
                VideoManageBean.DataDTO dataDTO = new VideoManageBean.DataDTO();
                dataDTO.setRecordMode(recordMode);

                dataDTO.setRecordSched(RecordSched);
                map.put("Data", dataDTO);
                String msg = gson.toJson(map);
                baseViewModel.setVideoManage(infoBean.getDeviceId(), "frmIotRecordCfg", msg, msg.length(), 1048707);
            }else {
                // This branch reads the stored bean's data instead of the arguments. The save
                // click passes that same bean's values, so both carry the same settings.
                baseViewModel.setVideoManageForGunBall(infoBean.getDeviceId(),videoManageBean.getData().setRequestInfo());

            }

        }
    }

    public void setVideoManageSDFormat() {
        if (baseViewModel != null){
            if (type == DeviceType.TYPE_GUN_BALL){
                JSONObject jsonObject = new JSONObject();
                try {
                    // If building the JSON throws, the error is only printed and no format request
                    // is sent.
                    jsonObject.put("Type",1);
                    baseViewModel.setVideoManageSDFormatByGunBall(infoBean.getDeviceId(), "SDCardConfig", jsonObject,20872);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }else {
                Gson gson = new Gson();
                HashMap<String, Object> map = new HashMap<>();
                // The wifi format request uses Type 1 with an empty Data object. Its reply code
                // 1048708 goes to the same handleMessage case as the gun-ball code 20872.
                map.put("Type", 1);
                map.put("Dev", 1);
                map.put("Ch", 1);
                JsonObject object = new JsonObject();
                map.put("Data", object);
                String msg = gson.toJson(map);
                baseViewModel.setVideoManageSDFormat(infoBean.getDeviceId(), "frmIotSDFormat", msg, msg.length(), 1048708);
            }

        }
    }

    @Override
    public void typeSelectResult(int type, int position, String typeTag) {
        if (videoManageBean != null && videoManageBean.getData() != null) {
            videoManageBean.getData().setRecordMode(position + 1);
        }
    }

    public void setChioseTime(int type, int hour, int min) {
        // Start times go to schedule entries 0 and 1, and end times to entries 2 and 3. Rebinding
        // the data refreshes the shown times. The list must allow set at those indexes.
        switch (type) {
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
     * Only takes effect through init, which replays the bean. A call after init replaces the field
     * without rebinding the view.
     */
    public void setVideoManageBean(VideoManageBean videoManageBean) {
        this.videoManageBean = videoManageBean;
    }

}
