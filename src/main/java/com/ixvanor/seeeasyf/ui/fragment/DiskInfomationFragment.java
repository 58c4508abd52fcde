/*
 * Shows a device's disk list, lets the device owner confirm a format of one disk, tracks its
 * progress and reboots the device once it is done. initCreat asks the presenter for disk info,
 * using one request for device list type 1 and an NVR request otherwise. Presenter replies arrive
 * in handleMessage as numeric codes, each with arg1 and obj. A format button click stores the
 * chosen disk in formatBean, mHDNO, mDiskId and mHDType, and selectTrue later reads them to send
 * the format. Progress polling runs through mHandler, one request per second, with failcount
 * capping consecutive failed polls.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DiskInfomationAdapter;
import com.ixvanor.seeeasyf.bean.AlarmMessageBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.Disk4NVRParam;
import com.ixvanor.seeeasyf.bean.DiskFormat4NVRBean;
import com.ixvanor.seeeasyf.bean.DiskFormatBean;
import com.ixvanor.seeeasyf.bean.DiskFormatProgress4NVRBean;
import com.ixvanor.seeeasyf.bean.DiskFormatProgressBean;
import com.ixvanor.seeeasyf.bean.DiskParam;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.presenter.DiskInfomationPersenter;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BasePresenterFragment;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.ContextScrollDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.RetrieveDialogFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiskInfomationFragment extends BasePresenterFragment<DiskInfomationPersenter>implements ContextScrollDialogFragment.Click , RetrieveDialogFragment.RetrieveData {
    @BindView(R.id.hd_view)
    LinearLayout mDiskView;
    @BindView(R.id.disk_ok)
    Button mOKView;
    @BindView(R.id.disk_status)
    TextView mStatusView;
    @BindView(R.id.hd_lv)
    ListView mListView;
    public static final String TAG = "DiskInfomationFragment";

    private DeviceInfoBean deviceInfoBean = null;
    /**
     * Confirmation dialog, created once and reused each time a format is requested.
     */
    private ContextScrollDialogFragment instance;
    /**
     * Number of failed progress replies; after 10 retries the format is shown as failed.
     */
    int failcount =0;
    int mHDNO=0;//硬盘号
    /**
     * Disk id of the selected NVR disk, sent by setDiskNVRFormat.
     */
    private int mDiskId=0;
    /**
     * Type of the selected NVR disk, taken from the converted bean's HDType and sent as DiskType.
     */
    int mHDType=0;
    @BindView(R.id.disk_loading)
    ProgressBar diskLoading;
    @BindView(R.id.hd_back)
    ImageView mBackImageView;
    /**
     * 1 selects the single-device requests and reply handling; any other value selects the NVR
     * ones.
     */
    int mDevType =1;//设备类型
    /**
     * Disk row picked by the last format button click; selectTrue checks its capacity before
     * formatting.
     */
    private  DiskParam.DataBean.HDInfoListBean formatBean;

    /**
     * While true, onSingleClick ignores clicks that pass the isClickRepson check.
     */
    boolean mClickEnable =false;
    /**
     * Disk rows shown by the adapter; NVR replies are converted into this same bean type.
     */
    List<DiskParam.DataBean.HDInfoListBean> mDiskParamList=null;
    @Override
    public DiskInfomationPersenter creatPersenter() {
        return new DiskInfomationPersenter();
    }
    /**
     * The dialog is only added when it is not already attached, so repeated clicks do not stack
     * copies. It is 260 by 150 dp, and this fragment is passed as its listener, so a confirm
     * reaches selectTrue.
     */
    private void CreatDialog(SpannableString context) {
        if (instance ==null){
            instance = ContextScrollDialogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(instance)) {
            int[] size = new int[2];
            size[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
            size[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150);
            instance.setInit(mActivity.getResources().getString(R.string.kind_tips), context , size, true, true,
                    false, this, 0);
            addNoAnimFragment(instance, R.id.fl,  ContextDialogFragment.TAG);
        }
    }
    /**
     * Closes this screen through the activity and returns to the device list; called after a
     * format reaches 100%.
     */
    private void  callBackDeviceList(){
        ((MainAcitivty) mActivity).removeListNoBaseFragment();
    }

    /**
     * Opens the format progress screen for the current device and the selected disk number mHDNO.
     */
    private void creatFormatProgress() {
        ((MainAcitivty) mActivity).creatDiskInfoFormatFragment(deviceInfoBean,mHDNO);
    }
    /**
     * Shows a "failed to get disk information" dialog; its answer comes back through retrieveData
     * as retry or leave.
     */
    private void creatRetrieveDataDialogFragment() {
        RetrieveDialogFragment instence = RetrieveDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_get_disk_information), this);
        instence.show(getChildFragmentManager(), "RetrieveDialogFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.disk_infomation_layout;
    }
    /**
     * Posts message 0 after 1000 ms; mHandler then sends the progress query that fits mDevType.
     * Each unfinished progress reply calls this again, so polling runs at one request per second
     * until it finishes or fails.
     */
    public  void  UpdateStatus(){
        mHandler.sendEmptyMessageDelayed(0,1000);
    }
    /**
     * Every branch returns false, including the early returns when a disk list is empty.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 65592: // show loading dialog
                ((MainAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593: // dismiss loading dialog
                ((MainAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 66304: // disk info
                // A null obj means the query failed, so the retry dialog is offered. An empty list
                // returns early, leaving the view and the click gate unchanged.
                if (msg.obj!=null){
                    DiskParam diskParam =(DiskParam)msg.obj;
                    if (diskParam!=null){
                        if (diskParam!=null && diskParam.getData()!=null&& diskParam.getData() !=null && diskParam.getData().getHDInfoList() !=null){
                        List<DiskParam.DataBean.HDInfoListBean> HDInfoListBeans = diskParam.getData().getHDInfoList();
                        if (HDInfoListBeans.size()==0){
                            return false;
                        }
                        // The rows are copied into a new list, so the adapter does not hold the
                        // presenter's list.
                        mDiskParamList =new ArrayList<>();
                        for (int i=0;i<HDInfoListBeans.size();i++){
                            mDiskParamList.add(HDInfoListBeans.get(i));
                        }
                        setView();
                        // Until this is set, onSingleClick answers every click other than back
                        // with a "cannot set" toast.
                        setClickRepson(true);
                    }
                    }

                } else {
                   creatRetrieveDataDialogFragment();
                }
                break;
            case 66308: // NVR disk info
                if (msg.obj!=null){
                    Disk4NVRParam diskParam =(Disk4NVRParam) msg.obj;
                    if (diskParam!=null){
                        if (diskParam.getData()!=null && diskParam.getData().getHDInfoList() !=null) {
                            // The list is replaced before the empty check, so an empty NVR reply
                            // still clears the rows held in memory.
                            mDiskParamList =new ArrayList<>();
                            List<Disk4NVRParam.DataBean.HDInfoListBean> HDInfoListBeans = diskParam.getData().getHDInfoList();
                            if (HDInfoListBeans.size() == 0) {
                                return false;
                            }
                            for (int i = 0; i < HDInfoListBeans.size(); i++) {
                                // Each NVR row is mapped onto the single-device bean so the
                                // adapter and format code handle one type. The NVR disk type fills
                                // both HDType and DiskType, and hdStatus fills DiskStauts.
                                DiskParam.DataBean.HDInfoListBean bean=new DiskParam.DataBean.HDInfoListBean();
                                bean.setCapacity(HDInfoListBeans.get(i).getCapacity());
                                bean.setFreeSpace(HDInfoListBeans.get(i).getFreeSpace());
                                bean.setHDNo(HDInfoListBeans.get(i).getHDNo());
                                bean.setHDType(HDInfoListBeans.get(i).getDiskType());
                                bean.setDiskType(HDInfoListBeans.get(i).getDiskType());
                                bean.setDiskId(HDInfoListBeans.get(i).getDiskId());
                                bean.setDiskStauts(HDInfoListBeans.get(i).getHdStatus());
                                mDiskParamList.add(bean);
                            }
                            setView();
                            setClickRepson(true);

                        }
                    }

                } else {
                    creatRetrieveDataDialogFragment();
                }
                break;
            case 66305: // format result
                // arg1 0 means the device accepted the format and the progress screen opens. Any
                // other value shows the format-failed toast.
                if (msg.arg1 !=0){
                    mClickEnable =false;
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                }else {
                    creatFormatProgress();
                }
                break;
            case 66309: // NVR format result
                if (msg.arg1 !=0){
                    mClickEnable =false;
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                }else {
                    creatFormatProgress();
                }
                break;
            case 66306: // format progress
                // arg1 0 is a successful reply. Only the entry whose DiskNo equals mHDNO is used.
                // At 100 the device is rebooted and the screen returns to the device list. Below
                // that the next poll is scheduled and the text shows, for example, diskformat4
                // text plus "45%". If no entry matches, no further poll is scheduled. Here
                // failcount is not reset on success, so it counts failures over the whole format.
                if (msg.arg1 ==0){
                    if (msg.obj!=null){
                        DiskFormatProgressBean personResultBean = (DiskFormatProgressBean) msg.obj;
                        if (personResultBean != null && personResultBean.getData() != null && personResultBean.getData().getProgressList() != null) {
                            if (personResultBean.getData() != null  && personResultBean.getData() != null&& personResultBean.getData().getProgressList() !=null) {

                                List<DiskFormatProgressBean.DataBean.ProgressListBean> list = personResultBean.getData().getProgressList();
                                for (int i=0;i<list.size();i++){
                                    if (list.get(i).getDiskNo()==mHDNO){
                                        int progress = list.get(i).getDiskProgress();
                                        if (progress ==100){
                                            mStatusView.setText(getString(R.string.string_dev_diskformat5));
                                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.string_dev_diskformat5));
                                            mClickEnable =false;
                                            deviceReboot();
                                            diskLoading.setVisibility(View.GONE);
                                            mOKView.setClickable(true);
                                            callBackDeviceList();
                                        }
                                        else {
                                            UpdateStatus();
                                            mStatusView.setText(getString(R.string.string_dev_diskformat4)+progress+"%");
                                        }
                                    }
                                }
                            }

                        } else {
                            // A reply without a progress list ends polling and shows the format as
                            // failed.
                            mClickEnable =false;
                            mStatusView.setText(getString(R.string.string_dev_diskformat6));
                            diskLoading.setVisibility(View.GONE);
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                        }
                    }
                } else {
                    // Failed replies retry after one second while failcount is below 10. Counts 0
                    // to 9 each poll again, so the eleventh consecutive failure shows the error.
                    if (failcount <10){
                        failcount++;
                        UpdateStatus();
                    }else {
                        mClickEnable =false;
                        mStatusView.setText(getString(R.string.string_dev_diskformat6));
                        diskLoading.setVisibility(View.GONE);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                    }

                }
                break;
            case 66310: // NVR format progress
                // The NVR reply holds one current-disk progress value, with no disk number to
                // match. Any good reply resets failcount, so only consecutive failures count.
                if (msg.arg1 ==0){
                    if (msg.obj!=null) {
                        DiskFormatProgress4NVRBean personResultBean = (DiskFormatProgress4NVRBean) msg.obj;
                        if (personResultBean != null && personResultBean.getData() != null) {
                            if (personResultBean.getData() != null) {
                                int progress = personResultBean.getData().getCurFormatDiskProgress();
                                failcount =0;
                                            if (progress ==100){
                                                mStatusView.setText(getString(R.string.string_dev_diskformat5));
                                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.string_dev_diskformat5));
                                                mClickEnable =false;
                                                deviceReboot();
                                                diskLoading.setVisibility(View.GONE);
                                                mOKView.setClickable(true);
                                                callBackDeviceList();
                                            }
                                            else {
                                                UpdateStatus();
                                                mStatusView.setText(getString(R.string.string_dev_diskformat4)+progress+"%");
                                            }
                            }
                        } else {
                            // Missing data ends polling. Making OK clickable and calling
                            // onSingleClick with it hides the disk view when the click gate is
                            // open.
                            failcount =0;
                            mClickEnable =false;
                            mStatusView.setText(getString(R.string.string_dev_diskformat6));
                            diskLoading.setVisibility(View.GONE);
                            mOKView.setClickable(true);
                            onSingleClick(mOKView);
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                        }
                    }

                } else {
                    // Same cap of 10 retries as the single-device path. On giving up, the OK
                    // button is also re-enabled and clicked.
                    if (failcount <10){
                        failcount++;
                        UpdateStatus();
                    }else {
                        mClickEnable =false;
                        mStatusView.setText(getString(R.string.string_dev_diskformat6));
                        mOKView.setClickable(true);
                        onSingleClick(mOKView);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                    }

                }
                break;

        }

        return false;
    }
    @Override
    public void initCreat() {
        // OK stays unclickable until the format flow sets it clickable again.
        mOKView.setClickable(false);
        mOKView.setOnClickListener(this);
        mBackImageView.setOnClickListener(this);
        // setDeviceInfoBean must have been called before this, because the device type, id and
        // owner flag all come from it.
        mDevType =getDeviceInfoBean().getDeviceListType();
        failcount = 0;
        if (mDevType == 1) {
            getDiskInfo();
        }else {
            getDiskNVRInfo();
        }

    }

    @Override
    public void onFastClick(View v) {

    }
    @Override
    public boolean onBackPressed() {
        // An open dialog in R.id.fl is closed first, and the back press is consumed.
        if (getFragment(R.id.fl )!=null){
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Removing all pending messages stops any scheduled progress poll once the view is gone.
        mDiskParamList =null;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        // The back button and views without an id (-1) skip the click gate. Any other view is
        // refused with a toast until disk info has loaded.
        if (v.getId() !=R.id.hd_back  && !isClickRepson() &&v.getId() !=-1) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        if (mClickEnable){
            return;
        }
        switch (v.getId()) {
            case R.id.disk_ok:
                // Hides the disk view and resets the status bar color to white.
                mDiskView.setVisibility(View.GONE);
                ((MainAcitivty)mActivity).changeStatusColor(R.color.white);
                break;
            case R.id.hd_back:
                // When flagLeftClick returns false, the back press is forwarded to the activity.
                if (!flagLeftClick()){
                    mActivity.onBackPressed();
                }

                break;
        }
    }

    @Override
    public void selectTrue(int position) {
        if (formatBean != null) {
            if (formatBean.getCapacity() > 0) {
                if (mDevType == 1) {
                    setDiskFormat(mHDNO);
                }else {
                    setDiskNVRFormat(mDiskId,mHDType);
                }
            } else {

                ToastUtils.getToastUtils().showToast(mActivity, SeeApplication.getResourcesContext().getResources().getString(R.string.disk_not_support_formatting));

            }
        }

    }

    @Override
    public void onResume() {
        // Reopens the click gate each time the fragment resumes.
        mClickEnable =false;
        super.onResume();
    }

    @Override
    public void retrieveData(boolean data) {
        // true repeats the disk query for the current device type; false leaves the screen.
        if (data){
            if (mDevType == 1) {
                getDiskInfo();
            }else {
                getDiskNVRInfo();
            }
        }else {
            mActivity.onBackPressed();
        }
    }

    /**
     * Any message starts a progress query, whatever its what value. The no-argument Handler uses
     * the looper of the thread that creates the fragment.
     */
    Handler mHandler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mDevType ==1) {
                getDiskProgress();
            }else {
                getDiskNVRProgress();
            }
        }
    };
    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    /**
     * Only replaces the list; the rows on screen change on the next setView call.
     */
    public void setDiskInfo(List<DiskParam.DataBean.HDInfoListBean> diskInfo) {
        mDiskParamList = diskInfo;
    }

    public  void  setView(){
        // A new adapter is built each call. Nothing is shown when the list is null or empty.
        if (mDiskParamList !=null &&mDiskParamList.size()>0) {

            final DiskInfomationAdapter adapter = new DiskInfomationAdapter(AApplication.getInstance(), mDiskParamList,getDeviceInfoBean().getDeviceListType());
            mListView.setAdapter(adapter);
            adapter.buttonSetOnclick(new DiskInfomationAdapter.ButtonInterface() {
                @Override
                public void onclick(View view, int position, int id) {
                    switch (id) {
                        case 7: // format button
                            // Only an owner (getOwned() == 1) may format; others get a "not device
                            // manager" toast.
                            if (getDeviceInfoBean().getOwned() == 1) {
                                formatBean = mDiskParamList.get(position);
                                mHDNO = mDiskParamList.get(position).getHDNo();
                                mDiskId= mDiskParamList.get(position).getDiskId();
                                mHDType=mDiskParamList.get(position).getHDType();
                                String dialogStr="";
                                String titleStr;
                                if (mDevType==1){
                                    // Single-device labels show the disk number as is. NVR labels
                                    // add one, so HDNo 0 appears as "(1)".
                                    titleStr=mActivity.getResources().getString(R.string.do_you_need_format_sd_card) + "(" + mHDNO + ")";
                                    dialogStr=titleStr + "\n" + mActivity.getResources().getString(R.string.formatting_sd_card_requires_restarting_device_expected_resume_work_2_minutes);
                                }else {
                                    titleStr=mActivity.getResources().getString(R.string.whether_disk_needs_formatted) + "(" + (mHDNO+1) + ")";
                                    dialogStr=titleStr + "\n" + mActivity.getResources().getString(R.string.formatting_disk_requires_restarting_device_expected_resume_work_2_minutes);
                                }

                                // The text after the title, from titleStr.length() to the end, is
                                // set in the smaller font and then colored red.
                                SpannableString ss = SpanUtil.getSpannableStringSize(dialogStr, titleStr.length(), dialogStr.length(), R.dimen.font_size_12);
                                ss = SpanUtil.getSpannableStringColor(ss, titleStr.length(), dialogStr.length(), R.color.red_base);
                                CreatDialog(ss);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.you_not_device_manager));
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Sends frmGetHDInfo with JSON of Type 0, Dev 1, Ch 1 and an AlarmMessageBean as Data,
     * together with the JSON's length in chars. Nothing is sent while mPersenter is null.
     */
    public void getDiskInfo() {
        if (mPersenter!=null) {
            Gson gson = new Gson();
            Map<String,Object> putParam = new HashMap<>();
            putParam.put("Type",0);
            putParam.put("Dev",1);
            putParam.put("Ch",1);
            AlarmMessageBean alarmMessageBean =new AlarmMessageBean();
            putParam.put("Data", alarmMessageBean);
            String param = gson.toJson(putParam);
            mPersenter.getDiskInfo(getDeviceInfoBean().getDeviceId(),"frmGetHDInfo", param, param.length());
        }
    }
    /**
     * Same request as getDiskInfo, passed to the presenter's getDiskInfoForUpdata instead.
     */
    public void getDiskInfoForUpdata() {
        if (mPersenter!=null) {
            Gson gson = new Gson();
            Map<String,Object> putParam = new HashMap<>();
            putParam.put("Type",0);
            putParam.put("Dev",1);
            putParam.put("Ch",1);
            AlarmMessageBean alarmMessageBean =new AlarmMessageBean();
            putParam.put("Data", alarmMessageBean);
            String param = gson.toJson(putParam);
            mPersenter.getDiskInfoForUpdata(getDeviceInfoBean().getDeviceId(),"frmGetHDInfo", param, param.length());
        }
    }
    /**
     * Data is an empty JsonObject, which Gson writes as {}.
     */
    public void getDiskNVRInfo() {
        if (mPersenter!=null) {
            Gson gson = new Gson();
            Map<String,Object> putParam = new HashMap<>();
            putParam.put("Type",0);
            putParam.put("Dev",1);
            putParam.put("Ch",1);
            JsonObject object =new JsonObject();
            putParam.put("Data", object);
            String param = gson.toJson(putParam);
            mPersenter.getDiskNVRInfo(getDeviceInfoBean().getDeviceId(),"frmGetHDInfo", param, param.length());
        }
    }
    /**
     * Type 1 marks a set request. FormatList holds just the one disk number passed in.
     */
    public void setDiskFormat(int iNo) {
        if (mPersenter!=null) {
            Gson gson = new Gson();
            DiskFormatBean diskFormatBean =new DiskFormatBean();
            DiskFormatBean.DataBean dataBean =new DiskFormatBean.DataBean();
            List<Integer> integers =new ArrayList<>();
            integers.add(iNo);
            dataBean.setFormatList(integers);
            diskFormatBean.setType(1);
            diskFormatBean.setDev(1);
            diskFormatBean.setCh(1);
            diskFormatBean.setData(dataBean);
            String param = gson.toJson(diskFormatBean);
            mPersenter.setDiskFormat(getDeviceInfoBean().getDeviceId(),"frmHDFormat", param, param.length());
        }
    }
    /**
     * FormatNum 1 matches the single entry in FormatList. Unlike the other requests, no Dev is set
     * here.
     */
    public void setDiskNVRFormat(int iNo,int iType) {
        if (mPersenter!=null) {
            Gson gson = new Gson();
            DiskFormat4NVRBean dataresultBean =new DiskFormat4NVRBean();
            DiskFormat4NVRBean.DataBean dataBean = new DiskFormat4NVRBean.DataBean();
            List<DiskFormat4NVRBean.DataBean.FormatListBean> formatListBeans=new ArrayList<>();
            DiskFormat4NVRBean.DataBean.FormatListBean formatListBean = new DiskFormat4NVRBean.DataBean.FormatListBean();
            formatListBean.setDiskId(iNo);
            formatListBean.setDiskType(iType);
            formatListBeans.add(formatListBean);
            dataBean.setFormatNum(1);
            dataBean.setFormatList(formatListBeans);
            dataresultBean.setType(1);
            dataresultBean.setCh(1);
            dataresultBean.setData(dataBean);
            String param = gson.toJson(dataresultBean);
            mPersenter.setDiskNVRFormat(getDeviceInfoBean().getDeviceId(),"frmHDFormat", param, param.length());
        }
    }

    /**
     * Polls frmGetHDFormatProgress; mHandler sends this once a second while polling continues.
     */
    public void getDiskProgress() {
        if (mPersenter!=null) {
            Gson gson = new Gson();
            Map<String,Object> putParam = new HashMap<>();
            putParam.put("Type",0);
            putParam.put("Dev",1);
            putParam.put("Ch",1);
            putParam.put("Data",new AlarmMessageBean());
            String param = gson.toJson(putParam);
            mPersenter.getDiskProgress(getDeviceInfoBean().getDeviceId(),"frmGetHDFormatProgress", param, param.length());
        }
    }
    /**
     * NVR counterpart of getDiskProgress, sending the same JSON to the presenter's NVR method.
     */
    public void getDiskNVRProgress() {
        if (mPersenter!=null) {
            Gson gson = new Gson();
            Map<String,Object> putParam = new HashMap<>();
            putParam.put("Type",0);
            putParam.put("Dev",1);
            putParam.put("Ch",1);
            putParam.put("Data",new AlarmMessageBean());
            String param = gson.toJson(putParam);
            mPersenter.getDiskNVRProgress(getDeviceInfoBean().getDeviceId(),"frmGetHDFormatProgress", param, param.length());
        }
    }
    /**
     * Sends frmDeviceReboot, called once the format progress reaches 100.
     */
    public void deviceReboot() {
        if (mPersenter!=null) {
            Gson gson = new Gson();
            Map<String,Object> putParam = new HashMap<>();
            putParam.put("Type",0);
            putParam.put("Dev",1);
            putParam.put("Ch",1);
            putParam.put("Data", new AlarmMessageBean());
            String param = gson.toJson(putParam);
            mPersenter.deviceReboot(getDeviceInfoBean().getDeviceId(),"frmDeviceReboot", param, param.length());
        }
    }
}
