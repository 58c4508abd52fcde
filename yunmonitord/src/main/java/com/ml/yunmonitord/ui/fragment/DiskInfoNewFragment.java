/*
 * Lists the storage disks of one device and runs formatting of a chosen disk. initCreat sends a
 * disk-info query, and the reply comes back through handleMessage, where mDiskParamList is filled
 * and bound to the list. A tap on a row's format button records the disk, opens a confirm dialog,
 * and on confirm selectTrue sends the format request. An accepted request opens the activity's
 * progress screen. Progress replies are polled once a second through mHandler until they reach
 * 100, then a reboot is requested and the activity returns to the device list. mDevType picks one
 * of two parallel sets of requests and reply codes.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.util.Log;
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DiskInfoAdapter;
import com.ml.yunmonitord.model.AlarmMessageBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.Disk4NVRParam;
import com.ml.yunmonitord.model.DiskFormat4NVRBean;
import com.ml.yunmonitord.model.DiskFormatBean;
import com.ml.yunmonitord.model.DiskFormatProgress4NVRBean;
import com.ml.yunmonitord.model.DiskFormatProgressBean;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.DiskInfoNewFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DialogFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.DialogScrollFragment2;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets its confirm-dialog answer through DialogScrollFragment2.Click (selectTrue) and its
 * retry-dialog answer through RetrieveData (retrieveData).
 */
public class DiskInfoNewFragment extends BasePresenterFragment<DiskInfoNewFragmentPersenter> implements DialogScrollFragment2.Click, RetrieveDataDialogFragment.RetrieveData {
    /**
     * Also used as the log tag for the NVR progress reply.
     */
    public static final String TAG = "DiskInfoFragment";


    @BindView(R.id.hd_lv)
    ListView mListView;
    @BindView(R.id.hd_back)
    ImageView mBackImageView;
    @BindView(R.id.hd_view)
    LinearLayout mDiskView;
    @BindView(R.id.disk_ok)
    Button mOKView;
    @BindView(R.id.disk_status)
    TextView mStatusView;
    @BindView(R.id.disk_loading)
    ProgressBar diskLoading;

    /**
     * Must be set before initCreat runs, because initCreat reads its device type and every request
     * builder reads its device id.
     */
    private DeviceInfoBean deviceInfoBean = null;
    /**
     * Counts failed progress replies, those with arg1 not 0. Polling retries while it is below 10,
     * so starting from 0 it allows ten retries and gives up on the eleventh failure. It is reset
     * in initCreat and on each NVR progress reply that has data.
     */
    int failcount = 0;//磁盘格式化进度接口调用失败的次数
    /**
     * Number of the disk picked for formatting. It is sent in the type-1 format request, compared
     * with getDiskNo in type-1 progress replies, and passed to the progress screen.
     */
    int mHDNO = 0;
    /**
     * Disk id of the picked row; only the NVR format request uses it.
     */
    private int mDiskId = 0;
    /**
     * Disk type of the picked row, sent as diskType in the NVR format request.
     */
    int mHDType = 0;
    /**
     * 1 selects the DiskParam request and reply set with the SD-card wording; any other value
     * selects the NVR set. initCreat overwrites it from the device.
     */
    int mDevType = 1;
    /**
     * While true, onSingleClick returns without acting. Every write shown sets it false, including
     * the one in onResume.
     */
    boolean mClickEnable = false;


    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_hd_layout;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // R.id.fl hosts the confirm dialog added by CreatDialog, so back first closes that dialog
        // and consumes the event.
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // The back button always passes. Any other view is refused with a toast until
        // setClickRepson(true) runs after a disk list loads. Views without an id (-1) skip the
        // toast.
        if (v.getId() != R.id.hd_back) {
            if ((!isClickRepson())) {
                if (v.getId() != -1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
            }
        }
        // This check also applies to the back button.
        if (mClickEnable) {
            return;
        }

        switch (v.getId()) {
            // Hides the disk panel and restores a white status bar.
            case R.id.disk_ok://存储硬盘确定
                mDiskView.setVisibility(View.GONE);
                ((HomeAcitivty)mActivity).changeStatusColor(R.color.white);
                break;
            case R.id.hd_back:
                // Hands back handling to the activity only when flagLeftClick returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Clears the click block each time the fragment comes back, before the base class resumes.
        mClickEnable = false;
        super.onResume();
    }

    @Override
    public DiskInfoNewFragmentPersenter creatPersenter() {
        return new DiskInfoNewFragmentPersenter();
    }

    @Override
    public void onDestroyView() {
        // Removing pending messages stops a scheduled one-second progress poll from firing after
        // the views are gone.
        mDiskParamList = null;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void initCreat() {
        // OK stays disabled until a format run reaches 100 percent or the NVR path gives up.
        mOKView.setClickable(false);

        mOKView.setOnClickListener(this);
        mBackImageView.setOnClickListener(this);
        // Throws if setDeviceInfoBean was not called before this.
        mDevType = getDeviceInfoBean().getDeviceType();
        failcount = 0;
        if (mDevType == 1) {
            getDiskInfo();
        } else {
            getDiskNVRInfo();
        }
    }

    /**
     * 将获取到的磁盘信息显示到界面上
     */
    public void setView() {
        // A null or empty list leaves the ListView unchanged.
        if ((mDiskParamList != null) && (mDiskParamList.size() > 0)) {
            DiskInfoAdapter cateAdapter = new DiskInfoAdapter(MyApplication.getInstance(), mDiskParamList, getDeviceInfoBean().getDeviceType());
            mListView.setAdapter(cateAdapter);
            cateAdapter.buttonSetOnclick(new DiskInfoAdapter.ButtonInterface() {
                @Override
                public void onclick(View view, int position, int buttonType) {
                    // Only button type 7 opens the format prompt; other button types do nothing
                    // here.
                    if (buttonType == 7) {
                        // Only a device whose getOwned() is 1 may format; any other value shows a
                        // not-manager toast.
                        if (getDeviceInfoBean().getOwned() == 1) {
                            // The picked row and its numbers are stored in fields because
                            // selectTrue runs later, from the dialog, with no row reference.
                            formatBean = mDiskParamList.get(position);
                            mHDNO = mDiskParamList.get(position).getHDNo();
                            mDiskId = mDiskParamList.get(position).getDiskId();
                            mHDType = mDiskParamList.get(position).getHDType();
                            String title1;
                            String title2;
                            if (mDevType == 1) {
                                // Type 1 shows HDNo as is, and NVR shows HDNo + 1. So HDNo 0 reads
                                // "(0)" on type 1 and "(1)" on NVR.
                                title1 = mActivity.getResources().getString(R.string.do_you_need_format_sd_card) + "(" + (mHDNO) + ")";
                                title2 = mActivity.getResources().getString(R.string.formatting_sd_card_requires_restarting_device_expected_resume_work_2_minutes);
                            } else {
                                title1 = mActivity.getResources().getString(R.string.whether_disk_needs_formatted) + "(" + (mHDNO + 1) + ")";
                                title2 = mActivity.getResources().getString(R.string.formatting_disk_requires_restarting_device_expected_resume_work_2_minutes);
                            }
                            String title = title1 + "\n" + title2;
                            // The span runs from the end of title1 to the end of the text, so only
                            // the newline and the warning line become size 12 and red. For
                            // example, with title1 of length 20 and a total length of 60,
                            // characters 20 to 59 are styled.
                            SpannableString str = SpanUtil.getSpannableStringColor(SpanUtil.getSpannableStringSize(title, title1.length(), title.length(), R.dimen.font_size_12), title1.length(), title.length(), R.color.red_base);

                            CreatDialog(str);
                        } else {
                            //不是设备管理员，权限不够
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.you_not_device_manager));
                            return;
                        }
                    }
                }
            });
        }

    }

    /**
     * 获取磁盘信息失败时弹出重新获取对话框
     */
    private void creatRetrieveDataDialogFragment() {
        // The user's choice returns through retrieveData.
        RetrieveDataDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_get_disk_information), this).show(getChildFragmentManager(), "SureCancleDialogFragment");
    }

    @Override
    public void retrieveData(boolean sure) {
        // Yes repeats the same query that mDevType picked in initCreat; no leaves the screen.
        if (sure) {
            if (mDevType == 1) {
                getDiskInfo();
            } else {
                getDiskNVRInfo();
            }
        } else {
            mActivity.onBackPressed();
        }
    }

    /**
     * 延时1秒获取磁盘格式化进度
     */
    public void UpdateStatus() {
        // Posts a single delayed message. mHandler ignores its code and sends one progress query.
        // Each reply below 100 calls this again, so polling is a chain of one-shot messages, not a
        // repeating timer.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private DialogScrollFragment2 instance;

    private void CreatDialog(final SpannableString spannableString) {

        // One dialog instance is reused. The fragmentIsAdd check stops a second add when the
        // format button is tapped while the dialog is already shown.
        if (instance == null) {
            instance = DialogScrollFragment2.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(instance)) {
            int width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
            int height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150);
            // Passes this as the click target so that confirming calls selectTrue. The dialog is
            // sized 260 by 150 dp.
            instance.setInit(mActivity.getResources().getString(R.string.kind_tips), spannableString, new int[]{width, height}, true, true, false, this, 0);
            addNoAnimFragment(instance, R.id.fl, DialogFragment2.TAG);
        }
    }

    private void creatFormatProgress() {
        ((HomeAcitivty)mActivity).creatDiskInfoFormatFragment(deviceInfoBean,mHDNO);
    }

    private void callBackDeviceList() {
        ((HomeAcitivty)mActivity).removeListNoBaseFragment();
    }

    @Override
    public void selectTrue(int position) {
        // formatBean is null until a format button is tapped. A capacity of 0 or less gets a
        // not-supported toast instead of a request.
        if (formatBean != null) {
            if (formatBean.getCapacity() > 0) {
                if (mDevType == 1) {
                    setDiskFormat(mHDNO);
                } else {
                    setDiskNVRFormat(mDiskId, mHDType);
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, MyApplication.getResourcesContext().getResources().getString(R.string.disk_not_support_formatting));
            }
        }
    }

    /**
     * 主线程处理回来的数据
     *
     * @param message
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Shows or hides the activity's loading dialog, passing arg1 through unchanged.
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
            // 获取硬盘信息
            case 66304:
                // A null obj means the query gave nothing, so the retry dialog is offered.
                if ((message != null) && (message.obj != null)) {
                    DiskParam personResultBean = (DiskParam) message.obj;
                    if ((personResultBean != null) && (personResultBean.getData() != null) && (personResultBean.getData() != null) && (personResultBean.getData().getHDInfoList() != null)) {
                        List<DiskParam.DataBean.HDInfoListBean> HDInfoList = personResultBean.getData().getHDInfoList();
                        // An empty list breaks out with no retry dialog and no setClickRepson, so
                        // clicks other than back keep being refused.
                        if (HDInfoList.size() == 0) {//没有获取到列表项，表示没硬盘，或者信息没获取到
                            break;
                        }
                        // Copies the entries into a new list that the adapter and the click
                        // handler share.
                        mDiskParamList = new ArrayList<>();
                        for (int i = 0; i < HDInfoList.size(); i++) {
                            mDiskParamList.add(HDInfoList.get(i));
                        }
                        setView();
                        // Allows clicks other than back from now on (see the guard in
                        // onSingleClick).
                        setClickRepson(true);
                    }

                }else {
                    creatRetrieveDataDialogFragment();
                }
                break;
            // 格式化结果
            case 66305:
                if ((message != null)) {
                    // arg1 0 means the format request was accepted, so the progress screen opens.
                    // Any other value clears the click block and shows a failure toast.
                    if (message.arg1 == 0) {
                        creatFormatProgress();
                    } else {
                        mClickEnable = false;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                    }
                }
                break;

            // Type-1 progress reply. Only the entry whose disk number equals mHDNO is used. If no
            // entry matches, nothing changes and no further poll is scheduled.
            case 66306:
                if ((message != null)) {
                    if (message.arg1 == 0) {
                        if ((message != null) && (message.obj != null)) {
                            DiskFormatProgressBean personResultBean = (DiskFormatProgressBean) message.obj;
                            if ((personResultBean != null) && (personResultBean.getData() != null) && (personResultBean.getData().getProgressList() != null)) {

                                if ((personResultBean.getData() != null) && (personResultBean.getData() != null) && (personResultBean.getData().getProgressList() != null)) {
                                    List<DiskFormatProgressBean.DataBean.ProgressListBean> ProgressList = personResultBean.getData().getProgressList();
                                    for (int i = 0; i < ProgressList.size(); i++) {
                                        if (ProgressList.get(i).getDiskNo() == mHDNO) {
                                            int diskIndex = ProgressList.get(i).getDiskProgress();
                                            // On completion, in this order: set the status text,
                                            // show a toast, request a reboot, hide the spinner,
                                            // enable OK, and return to the device list.
                                            if (diskIndex == 100) {//格式化完成

                                                mStatusView.setText(getString(R.string.string_dev_diskformat5));
                                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.string_dev_diskformat5));
                                                mClickEnable = false;
                                                deviceReboot();
                                                diskLoading.setVisibility(View.GONE);
                                                mOKView.setClickable(true);
                                                callBackDeviceList();
                                            } else {
                                                // For example, a progress of 40 shows the progress
                                                // text followed by "40%" and queries again in one
                                                // second.
                                                UpdateStatus();
                                                mStatusView.setText(getString(R.string.string_dev_diskformat4) + diskIndex + "%");
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A reply with no data or no progress list ends polling with the
                                // failure text and toast.
                                mClickEnable = false;
                                mStatusView.setText(getString(R.string.string_dev_diskformat6));
                                diskLoading.setVisibility(View.GONE);
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                            }
                            Log.e("wy", "=personResultBean===" + new Gson().toJson(personResultBean));
                        }
                    } else {
						// A failed reply is retried one second later until the ten-retry limit in
						// failcount is used up.
						if(failcount<10) {
                            failcount++;
                            UpdateStatus();
                        } else {
                            mClickEnable = false;
                            mStatusView.setText(getString(R.string.string_dev_diskformat6));
                            diskLoading.setVisibility(View.GONE);
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                        }
                    }
                }
                break;

            // 获取NVR硬盘信息
            case 66308:
                if ((message != null) && (message.obj != null)) {
                    // NVR disk info is copied into DiskParam beans so that setView, the adapter
                    // and the format click handler work on a single type. getDiskType goes into
                    // HDType, which later becomes the NVR format diskType.
                    Disk4NVRParam personResultBean = (Disk4NVRParam) message.obj;
                    if ((personResultBean != null) && (personResultBean.getData() != null) && (personResultBean.getData().getHDInfoList() != null)) {

                        // The list is created before the empty check, so an empty reply leaves
                        // mDiskParamList empty rather than null, with no view update.
                        mDiskParamList = new ArrayList<>();
                        List<Disk4NVRParam.DataBean.HDInfoListBean> HDInfoList = personResultBean.getData().getHDInfoList();
                        if (HDInfoList.size() == 0) {//没有获取到列表项，表示没硬盘，或者信息没获取到
                            break;
                        }
                        for (int i = 0; i < HDInfoList.size(); i++) {
                            DiskParam.DataBean.HDInfoListBean hdInfoListBean = new DiskParam.DataBean.HDInfoListBean();
                            hdInfoListBean.setCapacity(HDInfoList.get(i).getCapacity());
                            hdInfoListBean.setFreeSpace(HDInfoList.get(i).getFreeSpace());
                            hdInfoListBean.setHDNo(HDInfoList.get(i).getHDNo());
                            hdInfoListBean.setHDType(HDInfoList.get(i).getDiskType());
                            hdInfoListBean.setDiskId(HDInfoList.get(i).getDiskId());
                            mDiskParamList.add(hdInfoListBean);
                        }
                        setView();
                        setClickRepson(true);
                    }

                }else {
                    creatRetrieveDataDialogFragment();
                }
                break;
            // NVR格式化结果
            case 66309:
                if ((message != null)) {
                    // Same handling as the type-1 format result: accepted opens the progress
                    // screen, and anything else shows the failure toast.
                    if (message.arg1 == 0) {
                        creatFormatProgress();
                    } else {
						mClickEnable = false;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                    }
                }
                break;

            // NVR progress carries one value, getCurFormatDiskProgress, so no disk number is
            // matched against mHDNO.
            case 66310:
                if ((message != null)) {
                    if (message.arg1 == 0) {
                        if ((message != null) && (message.obj != null)) {
                            DiskFormatProgress4NVRBean personResultBean = (DiskFormatProgress4NVRBean) message.obj;
                            Log.e(TAG, new Gson().toJson(personResultBean));
                            if ((personResultBean != null) && (personResultBean.getData() != null)) {

                                if ((personResultBean.getData() != null)) {
                                    int diskIndex = personResultBean.getData().getCurFormatDiskProgress();
                                    // Resetting here makes the ten-retry limit count only
                                    // consecutive failures on the NVR path.
                                    failcount = 0;
                                    if (diskIndex == 100) {//格式化完成

                                        mStatusView.setText(getString(R.string.string_dev_diskformat5));
                                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.string_dev_diskformat5));
                                        mClickEnable = false;
                                        deviceReboot();
                                        diskLoading.setVisibility(View.GONE);
                                        mOKView.setClickable(true);
                                        callBackDeviceList();
                                    } else {
                                        UpdateStatus();
                                        mStatusView.setText(getString(R.string.string_dev_diskformat4) + diskIndex + "%");
                                    }
                                }
                            } else {
                                // On missing data the flag is cleared first, so the
                                // onSingleClick(mOKView) call below passes the mClickEnable check.
                                // When clicks were enabled after the list loaded, it hides the
                                // disk panel.
                                failcount = 0;
                                mClickEnable = false;
                                mStatusView.setText(getString(R.string.string_dev_diskformat6));
                                diskLoading.setVisibility(View.GONE);
                                mOKView.setClickable(true);
                                onSingleClick(mOKView);
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                            }
                            Log.e("wy", "=GET_DISK_NVR_PROGRESS===" + new Gson().toJson(personResultBean));
                        }
                    } else {
                        // Retries a failed NVR progress reply one second later, up to ten times in
                        // a row.
                        if(failcount<10) {
                            failcount++;
                            UpdateStatus();
                        } else {
                            // After the last retry, OK is enabled and its click path runs, as in
                            // the missing-data case, but the spinner is left as it is.
                            mClickEnable = false;
                            mStatusView.setText(getString(R.string.string_dev_diskformat6));
                            mOKView.setClickable(true);
                            onSingleClick(mOKView);
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                        }
                    }
                }
                break;
        }

        // Returns false for every code, handled or not.
        return false;
    }

    /**
     * Any message it receives, whatever its code, sends one progress query for the current device
     * kind. UpdateStatus is the only sender in this class.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (mDevType == 1) {
                getDiskProgress();
            } else {
                getDiskNVRProgress();
            }
        }
    };

    /**
     * Rows shared by setView, the format click handler and selectTrue. They are filled by the
     * disk-info replies or setDiskInfo, and set to null in onDestroyView.
     */
    List<DiskParam.DataBean.HDInfoListBean> mDiskParamList = null;

    /**
     * Row chosen by the last format-button tap; selectTrue reads it.
     */
    private DiskParam.DataBean.HDInfoListBean formatBean;

    /**
     * presenter调用 获取硬盘信息
     */
    public void getDiskInfo() {
        // With no presenter nothing is sent, so no reply arrives and the screen stays empty. The
        // map holds Type 0, Dev 1, Ch 1, and as Data a new AlarmMessageBean that Gson serializes.
        // The last argument is the character count of the JSON string.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> senMap = new HashMap<>();
            senMap.put("Type", 0);
            senMap.put("Dev", 1);
            senMap.put("Ch", 1);
            senMap.put("Data", new AlarmMessageBean());
            String sendMsg = gson.toJson(senMap);
            mPersenter.getDiskInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", sendMsg, sendMsg.length());
        }
    }

    /**
     * presenter调用 格式化硬盘
     *
     * @param hdNo
     */
    public void setDiskFormat(int hdNo) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            // Format request: Type 1, Dev 1, Ch 1, and a format list holding only hdNo, so one
            // request formats one disk.
            DiskFormatBean diskFormatBean = new DiskFormatBean();
            DiskFormatBean.DataBean dataBeanBean = new DiskFormatBean.DataBean();
            List<Integer> formatList = new ArrayList<>();
            formatList.add(hdNo);
            dataBeanBean.setFormatList(formatList);
            diskFormatBean.setType(1);
            diskFormatBean.setDev(1);
            diskFormatBean.setCh(1);
            diskFormatBean.setData(dataBeanBean);
            String sendMsg = gson.toJson(diskFormatBean);

            Log.e("wy", "=setDiskFormat=" + sendMsg);
            mPersenter.setDiskFormat(deviceInfoBean.getDeviceId(), "frmHDFormat", sendMsg, sendMsg.length());
        }
    }

    /**
     * presenter调用 获取磁盘格式化进度
     */
    public void getDiskProgress() {
        // Same payload as getDiskInfo but with the format-progress command. It runs from mHandler
        // once per poll.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> senMap = new HashMap<>();
            senMap.put("Type", 0);
            senMap.put("Dev", 1);
            senMap.put("Ch", 1);
            senMap.put("Data", new AlarmMessageBean());
            String sendMsg = gson.toJson(senMap);
            Log.e("wy", "=getDiskProgress=" + sendMsg);
            mPersenter.getDiskProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", sendMsg, sendMsg.length());
        }
    }

    /**
     * presenter调用 格式化完重启设备
     */
    public void deviceReboot() {
        // Sent once, when type-1 or NVR progress reaches 100, before the screen returns to the
        // device list.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> senMap = new HashMap<>();
            senMap.put("Type", 0);
            senMap.put("Dev", 1);
            senMap.put("Ch", 1);
            senMap.put("Data", new AlarmMessageBean());
            String sendMsg = gson.toJson(senMap);
            mPersenter.deviceReboot(deviceInfoBean.getDeviceId(), "frmDeviceReboot", sendMsg, sendMsg.length());
        }
    }

    /**
     * presenter调用 获取NVR硬盘信息
     */
    public void getDiskNVRInfo() {
        // Unlike the type-1 query, Data is an empty Gson JsonObject, which serializes as {}.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> senMap = new HashMap<>();
            senMap.put("Type", 0);
            senMap.put("Dev", 1);
            senMap.put("Ch", 1);
            senMap.put("Data", new JsonObject());
            String sendMsg = gson.toJson(senMap);
            mPersenter.getDiskNVRInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", sendMsg, sendMsg.length());
        }
    }

    /**
     * presenter调用 格式化后得到的数据刷新，再获取硬盘信息
     */
    public void getDiskInfoForUpdata() {
        // Same payload and command as getDiskInfo, sent through the presenter's
        // getDiskInfoForUpdata instead.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> senMap = new HashMap<>();
            senMap.put("Type", 0);
            senMap.put("Dev", 1);
            senMap.put("Ch", 1);
            senMap.put("Data", new AlarmMessageBean());
            String sendMsg = gson.toJson(senMap);
            mPersenter.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", sendMsg, sendMsg.length());
        }
    }

    /**
     * presenter调用 格式化NVR硬盘
     *
     * @param diskId
     * @param diskType
     */
    public void setDiskNVRFormat(int diskId, int diskType) {
        // NVR format request with FormatNum 1 to match its one-entry list of disk id and disk
        // type. No Dev value is set here.
        if (mPersenter != null) {
            Gson gson = new Gson();
            DiskFormat4NVRBean diskFormatBean = new DiskFormat4NVRBean();
            DiskFormat4NVRBean.DataBean dataBeanBean = new DiskFormat4NVRBean.DataBean();
            List<DiskFormat4NVRBean.DataBean.FormatListBean> formatList = new ArrayList<>();
            DiskFormat4NVRBean.DataBean.FormatListBean formatListBean = new DiskFormat4NVRBean.DataBean.FormatListBean();
            formatListBean.setDiskId(diskId);
            formatListBean.setDiskType(diskType);
            formatList.add(formatListBean);
            dataBeanBean.setFormatNum(1);
            dataBeanBean.setFormatList(formatList);
            diskFormatBean.setType(1);
            diskFormatBean.setCh(1);
            diskFormatBean.setData(dataBeanBean);
            String sendMsg = gson.toJson(diskFormatBean);
            Log.e("wy", "=setDiskNVRFormat=" + sendMsg);
            mPersenter.setDiskNVRFormat(deviceInfoBean.getDeviceId(), "frmHDFormat", sendMsg, sendMsg.length());
        }
    }

    /**
     * presenter调用 获取NVR磁盘格式化进度
     */
    public void getDiskNVRProgress() {
        // NVR version of getDiskProgress, with the same payload and command; mHandler calls it
        // when mDevType is not 1.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> senMap = new HashMap<>();
            senMap.put("Type", 0);
            senMap.put("Dev", 1);
            senMap.put("Ch", 1);
            senMap.put("Data", new AlarmMessageBean());
            String sendMsg = gson.toJson(senMap);
            Log.e("wy", "=getDiskProgress=" + sendMsg);
            mPersenter.getDiskNVRProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", sendMsg, sendMsg.length());
        }
    }

    /**
     * Replaces the shared list without touching the adapter; setView must run for the ListView to
     * show it.
     */
    public void setDiskInfo(List<DiskParam.DataBean.HDInfoListBean> mDiskParamList){
        this.mDiskParamList = mDiskParamList;
    }

}
