/*
 * Shows and edits a device's recording settings (a record mode and a start/end schedule) and asks
 * the device to format its SD card, sending JSON requests through the view model. init fetches the
 * config, or reuses a bean set beforehand, and the reply comes back to handleMessage under code
 * 1048706, which stores videoManageBean and binds its data to the layout. The time pickers,
 * setChioseTime and typeSelectResult edit that one bean in place. A click on
 * video_manage_sd_format checks the schedule and sends the bean back. Format confirmations arrive
 * through selectTrue, and choosers and dialogs share the R.id.fl container, which onBackPressed
 * clears first.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentVideoManageWifiLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.VideoManageBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.TimeChoiceDialogFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.DeviceSetVideoManageWifiFragmentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class DeviceSetVideoManageWifiFragment extends BaseViewModelFragment<DeviceSetVideoManageWifiFragmentViewModel, FragmentVideoManageWifiLayoutBinding> implements TitleViewForStandard.TitleClick,  LiveDataBusController.LiveDataBusCallBack,
        DialogFragment2.Click, UniversalTypeChooseFragment.SelectResult, DialogScrollFragment2.Click {

    public static final String TAG = "DeviceSetVideoManageWifiFragment";

    /**
     * Target device; its id goes into every request, so setInfoBean must be called before init
     * runs.
     */
    private DeviceInfoBean infoBean;
    /**
     * Working copy of the device's record config; user edits change it in place until it is sent,
     * and onDestroyView clears it.
     */
    private VideoManageBean videoManageBean;
    /**
     * Created once and reused, so reopening the mode chooser does not build a new fragment.
     */
    private UniversalTypeChooseFragment universalTypeChooseFragment;
    /**
     * Single reused scroll dialog for the format prompts; creatDialog only adds it when it is not
     * already added.
     */
    private DialogScrollFragment2 instance;

    public void setInfoBean(DeviceInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    @Override
    protected void init() {
        // Registers under TAG before any request goes out, so the reply can be delivered to this
        // fragment; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(DeviceSetVideoManageWifiFragment.TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_manage_string1),mActivity.getResources().getString(R.string.string_dev_disk_format),this);
        getViewDataBinding().videoManageStime.setOnClickListener(this);
        getViewDataBinding().videoManageEtime.setOnClickListener(this);
        getViewDataBinding().videoManageSdFormat.setOnClickListener(this);
        getViewDataBinding().videoModel.setOnClickListener(this);
        getViewDataBinding().im1.setOnClickListener(this);
        // A bean passed in through setVideoManageBean is fed to handleMessage as a successful
        // 1048706 reply (arg1 0), so it follows the same path as a fetched one and skips the
        // network call.
        if(videoManageBean==null){
            getVideoManage();
        }else {
            handleMessage(Message.obtain(null,1048706,0,0,videoManageBean));
        }
    }

    /**
     * Builds {"Type":0,"Dev":1,"Ch":1,"Data":{}} for the "frmIotRecordCfg" command and passes the
     * JSON, its String length and reply code 1048706. The set request uses Type 1 with the same
     * Dev and Ch. Does nothing when the view model is absent.
     */
    public void getVideoManage() {
        if(baseViewModel != null){
            Gson gson = new Gson();
            Map<String,Object> map = new HashMap<>();
            map.put("Type",0);
            map.put("Dev",1);
            map.put("Ch",1);
            map.put("Data",new JsonObject());
            String data = gson.toJson(map);
            baseViewModel.getVideoManage(infoBean.getDeviceId(), "frmIotRecordCfg",data,data.length(),1048706);
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the bean means a recreated view fetches fresh data in init instead of showing
        // stale edits.
        videoManageBean = null;
        LiveDataBusController.getInstance().removeRegister(DeviceSetVideoManageWifiFragment.TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Choosers and dialogs sit in R.id.fl; the first back press removes the one shown and
        // consumes the event, and only an empty container lets the press through.
        Fragment fragment = getFragment(R.id.fl);
        if(fragment != null){
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    /**
     * Sends the edited mode and the four-element schedule as the Data object under Type 1, with
     * reply code 1048707.
     */
    public void setVideoManage(int videoModel,List<Integer> timeList){
        if(baseViewModel != null){
            Gson gson = new Gson();
            Map<String,Object> map = new HashMap<>();
            map.put("Type",1);
            map.put("Dev",1);
            map.put("Ch",1);
            VideoManageBean.DataDTO dataDTO = new VideoManageBean.DataDTO();
            dataDTO.setRecordMode(videoModel);
            dataDTO.setRecordSched(timeList);
            map.put("Data",dataDTO);
            String data = gson.toJson(map);
            baseViewModel.setVideoManage(infoBean.getDeviceId(), "frmIotRecordCfg",data,data.length(),1048707);
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.video_manage_stime:
                if(videoManageBean != null && videoManageBean.getData() != null) {
                    // The schedule list holds start hour and start minute at indices 0 and 1, and
                    // end hour and end minute at 2 and 3; the picker opens preset to the start
                    // pair.
                    showTimeChoiceFragment(view.getId(),videoManageBean.getData().getRecordSched().get(0),videoManageBean.getData().getRecordSched().get(1));
                }
                break;
            case R.id.video_manage_etime:
                if(videoManageBean != null && videoManageBean.getData() != null) {
                    showTimeChoiceFragment(view.getId(),videoManageBean.getData().getRecordSched().get(2),videoManageBean.getData().getRecordSched().get(3));
                }
                break;
            case R.id.video_manage_sd_format:
                // Saves the config only when the end is after the start, or when all four values
                // are 0. Example: 8:30 to 8:45 has equal hours and 45-30>0, so it is saved; 9:00
                // to 8:00 shows the face_lib_string49 toast. A schedule shorter than four entries
                // or holding null throws and shows the data_error toast.
                if(videoManageBean != null && videoManageBean.getData() != null){
                    try {
                        if((videoManageBean.getData().getRecordSched().get(2)-videoManageBean.getData().getRecordSched().get(0)>0)|| (videoManageBean.getData().getRecordSched().get(2)-videoManageBean.getData().getRecordSched().get(0)==0&&(videoManageBean.getData().getRecordSched().get(3)-videoManageBean.getData().getRecordSched().get(1)>0)) ||(videoManageBean.getData().getRecordSched().get(1) == 0&& videoManageBean.getData().getRecordSched().get(2) == 0&&videoManageBean.getData().getRecordSched().get(3) == 0&&videoManageBean.getData().getRecordSched().get(0) == 0) ){
                            //开始时间早于结束时间，或时间全为0
                            setVideoManage(videoManageBean.getData().getRecordMode(),videoManageBean.getData().getRecordSched());
                        }else{
                            ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.face_lib_string49));
                        }
                    }catch (Exception e){
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
                    }
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case R.id.tv_right:
                // Builds a two-line format warning whose second line is smaller and red. The span
                // starts at the first line's length, so it also covers the joined "\n". Every '2'
                // character in the second line is replaced with '1'.
                String con = mActivity.getResources().getString(R.string.video_manage_string10);
                String conTime = mActivity.getResources().getString(R.string.formatting_cause_data_loss_reboot_device_expect_back_work_2_minutes);
                conTime = conTime.replace("2","1");
                int start = con.length();
                con = con + "\n" + conTime;
                SpannableString spannableString = SpanUtil.getSpannableStringSize(con,start,con.length(),R.dimen.font_size_12);
                SpannableString spannableString2 = SpanUtil.getSpannableStringColor(spannableString,start,con.length(),R.color.red_base);
                creatDialog(spannableString2);
                break;
            case R.id.video_model:
            case R.id.im1:
                // The chooser preselects from getRecordMode(), so it is not opened until a config
                // with a mode has been loaded.
                if(videoManageBean==null || videoManageBean.getData() == null || videoManageBean.getData().getRecordMode() == null){
                    return;
                }
                creatModelTypeFragment(view.getId());
                break;
        }
    }

    /**
     * Lists record_mode entries 1 to 3. Device modes 1 to 3 map to positions 0 to 2: mode 2
     * preselects position 1, which is recordMode[2], and typeSelectResult adds 1 back. The chooser
     * is added to R.id.fl only when it is not already showing.
     */
    private void creatModelTypeFragment( int tag) {
        ArrayList<String> mList = new ArrayList<>();
        String[] recordMode = MyApplication.getResourcesContext().getResources().getStringArray(R.array.record_mode);
        //添加录像模式选项
        mList.add(recordMode[1]);
        mList.add(recordMode[2]);
        mList.add(recordMode[3]);
        if (universalTypeChooseFragment == null) {
            universalTypeChooseFragment = new UniversalTypeChooseFragment();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) {
            universalTypeChooseFragment.initData(tag,mActivity.getResources().getString(R.string.video_model), "", mList, videoManageBean.getData().getRecordMode() - 1, this);
            addFragment(universalTypeChooseFragment, R.id.fl, "UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Shows a fresh 260x120 dp confirm dialog in R.id.fl; the given type is returned to selectTrue
     * when the right button is pressed.
     */
    public void creatSureCancleDialog(String context, int type) {
        DialogFragment2 fragment = DialogFragment2.getInstance();
        int[] ints = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        fragment.setInit("",new SpannableString(context), ints, true, false, false,this,type);
        addNoAnimFragment(fragment, R.id.fl, DialogFragment2.TAG);
    }

    /**
     * The clicked view id is stored as the picker's from-type, and setChioseTime takes that same
     * id to decide which half of the schedule to overwrite.
     */
    private void showTimeChoiceFragment(int id,int hour,int min){
        TimeChoiceDialogFragment timeChoiceDialogFragment = new TimeChoiceDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(timeChoiceDialogFragment)){
            timeChoiceDialogFragment.setHourMinute(hour,min);
            timeChoiceDialogFragment.setFromType(id);
            timeChoiceDialogFragment.show(getChildFragmentManager(),"TimeChoiceDialogFragment");
        }
    }
    /**
     * Overwrites indices 0 and 1 for the start id or 2 and 3 for the end id in the bean's own
     * list, then rebinds the data so the shown times refresh; nothing is sent until the save
     * click.
     */
    public void setChioseTime(int type,int hour,int min){
        switch (type){
            case R.id.video_manage_stime:
                if(videoManageBean != null && videoManageBean.getData() != null) {
                    List<Integer> timeList = videoManageBean.getData().getRecordSched();
                    timeList.set(0,hour);
                    timeList.set(1,min);
                    getViewDataBinding().setDto(videoManageBean.getData());
                }
                break;
            case R.id.video_manage_etime:
                if(videoManageBean != null && videoManageBean.getData() != null) {
                    List<Integer> timeList = videoManageBean.getData().getRecordSched();
                    timeList.set(2,hour);
                    timeList.set(3,min);
                    getViewDataBinding().setDto(videoManageBean.getData());
                }
                break;
        }
    }

    @Override
    public Class<DeviceSetVideoManageWifiFragmentViewModel> getModelClass() {
        return DeviceSetVideoManageWifiFragmentViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 65592 and 65593 show and dismiss the activity's loading dialog, keyed by arg1; the cast
        // needs the host to be a HomeAcitivty.
        switch (msg.what) {
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 1048706:
                // arg1 0 marks a successful fetch; any other value closes this screen.
                if (msg.arg1 == 0) {
                    videoManageBean = (VideoManageBean) msg.obj;
                    if (videoManageBean != null && videoManageBean.getData() != null) {
                        // SDStatus -1 shows the no-SD-card toast and goes back; -2 opens the
                        // format prompt, whose confirmation reaches selectTrue with type 0.
                        if (videoManageBean.getData().getSDStatus()!=null&&videoManageBean.getData().getSDStatus() == -1) {
                            //sd卡未挂载
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_without_sd_card));
                            mActivity.onBackPressed();
                        }
                        if (videoManageBean.getData().getSDStatus()!=null&&videoManageBean.getData().getSDStatus() == -2) {
                            //sd卡需要格式化
                            String con = mActivity.getResources().getString(R.string.sd_needs_formatted_please_confirm);
                            String conTime = mActivity.getResources().getString(R.string.formatting_sd_card_requires_restarting_device_expected_resume_work_2_minutes);
                            int start = con.length();
                            con = con + "\n" + conTime;
                            SpannableString spannableString = SpanUtil.getSpannableStringSize(con,start,con.length(),R.dimen.font_size_12);
                            SpannableString spannableString2 = SpanUtil.getSpannableStringColor(spannableString,start,con.length(),R.color.red_base);
                            creatDialog(spannableString2);
                        }
                        // A missing schedule becomes four zeros, so the index reads in the click
                        // handlers and the save check have four entries, and all zeros passes the
                        // save check.
                        if (videoManageBean.getData().getRecordSched() == null) {
                            List<Integer> timeList = new ArrayList<>();
                            timeList.add(0);
                            timeList.add(0);
                            timeList.add(0);
                            timeList.add(0);
                            videoManageBean.getData().setRecordSched(timeList);
                        }
                        getViewDataBinding().setDto(videoManageBean.getData());
                    }
                }else{
                    mActivity.onBackPressed();
                }
                break;
            case 1048708:
                // After a successful format, the activity's removeListNoBaseAllFragment is called.
                if (msg.arg1 == 0) {
                    ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                break;
        }
        // Returns false on every path.
        return false;
    }

    private void creatDialog(SpannableString context) {
        if(instance==null){
            instance = DialogScrollFragment2.getInstance();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(instance)) {
            // The prompt is 260x150 dp and always sends type 0, which selectTrue treats as a
            // format confirmation.
            int[] ints = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150)};
            instance.setInit(mActivity.getResources().getString(R.string.kind_tips),context, ints, true, true, false,this,0);
            addNoAnimFragment(instance, R.id.fl, DialogFragment2.TAG);
        }
    }

    @Override
    public void selectTrue(int type) {
        // Types 0 and 1 both start a format; any other type is ignored.
        if(type == 1 || type == 0){
            //sd卡格式化
            setVideoManageSDFormat();
        }
    }

    /**
     * Sends the "frmIotSDFormat" command with an empty Data object under Type 1; the success reply
     * comes back as 1048708.
     */
    public void setVideoManageSDFormat() {
        if(baseViewModel != null){
            Gson gson = new Gson();
            Map<String,Object> map = new HashMap<>();
            map.put("Type",1);
            map.put("Dev",1);
            map.put("Ch",1);
            map.put("Data",new JsonObject());
            String data = gson.toJson(map);
            baseViewModel.setVideoManageSDFormat(infoBean.getDeviceId(), "frmIotSDFormat",data,data.length(),1048708);
        }
    }

    @Override
    public void typeSelectResult(int cooseId,int position, String name) {
        if(videoManageBean != null && videoManageBean.getData() != null) {
            videoManageBean.getData().setRecordMode(position+1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_manage_wifi_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Scopes the view model to this fragment, so it is dropped along with the fragment.
        return DeviceSetVideoManageWifiFragment.this;
    }

    public void setVideoManageBean(VideoManageBean videoManageBean) {
        this.videoManageBean = videoManageBean;
    }
}
