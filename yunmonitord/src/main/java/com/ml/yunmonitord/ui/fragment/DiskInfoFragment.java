/*
 * Lists a device's disks and formats one of them, with every request sent through the parent
 * DeviceSetFragment2. initCreat reads the device type and requests the disk list: type 1 uses
 * getDiskInfo and any other type uses getDiskNVRInfo. Both list replies are reduced to DiskParam
 * rows with capacity above zero and shown by setView. Only an owner can tap a row's format button,
 * which stores the disk and opens a confirm dialog, and selectSure then sends the format request
 * that matches the type. An accepted format shows the progress overlay, locks clicks and polls
 * once a second through mHandler until progress reaches 100, when the parent is asked to reboot
 * the device.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DiskInfoAdapter;
import com.ml.yunmonitord.model.Disk4NVRParam;
import com.ml.yunmonitord.model.DiskFormatProgress4NVRBean;
import com.ml.yunmonitord.model.DiskFormatProgressBean;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.PersonResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备详情：磁盘管理
 */

public class DiskInfoFragment extends BaseFragment<DeviceSetFragment2> {
    public static final String TAG = "DiskInfoFragment";
    @BindView(R.id.hd_back)
    ImageView mBackImageView;
    @BindView(R.id.hd_view)
    LinearLayout mDiskView;
    @BindView(R.id.hd_lv)
    ListView mListView;
    @BindView(R.id.disk_ok)
    Button mOKView;
    @BindView(R.id.disk_status)
    TextView mStatusView;
    @BindView(R.id.disk_loading)
    ProgressBar diskLoading;

    /**
     * Disk number and type chosen for formatting, set by the row button callback. selectSure reads
     * both, and the type 1 progress case matches entries against mHDNO.
     */
    int mHDNO = 0;
    int mHDType = 0;
    /**
     * Overwritten in initCreat from the parent's device info. A value of 1 selects getDiskInfo,
     * getDiskProgress and setDiskFormat; any other value selects the NVR variants.
     */
    int mDevType = 1;//1=设备 0=NVR
    /**
     * While true, onSingleClick drops every tap. It is set when a format is accepted and cleared
     * on completion, on a null progress reply, or in onResume.
     */
    boolean mClickEnable = false;//互斥控制
    /**
     * Rebuilt from scratch by each disk-list reply and holds only disks whose capacity is above
     * zero.
     */
    List<DiskParam.DataBean.HDInfoListBean> mDiskParamList = null;
    /**
     * Each delayed message sends one progress query: getDiskProgress for device type 1,
     * getDiskNVRProgress otherwise.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mDevType == 1) {
                getMyParentFragment().getDiskProgress();
            } else {
                getMyParentFragment().getDiskNVRProgress();
            }
        }
    };


    //轮训，获取进度
    public void UpdateStatus() {
        // Schedules a single query one second later. The progress cases call this again while the
        // format is not done, which gives a one-second poll.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Disk list for type 1 devices. Zero-capacity disks are dropped: for example,
            // capacities 0, 500 and 1000 leave two rows.
            case 66304:
                if (msg.obj != null) {
                    DiskParam diskParam = (DiskParam) msg.obj;
                    // The list is replaced only when data and HDInfoList are both present.
                    // Otherwise a data-error toast shows and any earlier list stays. A null obj
                    // skips the case entirely.
                    if ((diskParam != null) && (diskParam.getData() != null) && (diskParam.getData() != null) && (diskParam.getData().getHDInfoList() != null)) {
                        List<DiskParam.DataBean.HDInfoListBean> diskParamListTemp = diskParam.getData().getHDInfoList();
                        mDiskParamList = new ArrayList<>();
                        for (int i = 0; i < diskParamListTemp.size(); i++) {
                            if (diskParamListTemp.get(i).getCapacity() > 0) {
                                mDiskParamList.add(diskParamListTemp.get(i));
                            }
                        }
                        setView();
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                    Log.e("wy", "=mDiskParamList===" + mDiskParamList);
                }
                break;

            // Reply to the type 1 format request. Result code 0 opens the overlay, locks clicks
            // and starts polling; any other code leaves clicks open and shows the format-failed
            // toast.
            case 66305:
                if (msg.obj != null) {
                    PersonResultBean personResultBean = (PersonResultBean) msg.obj;
                    if ((personResultBean != null) && (personResultBean.getResultCode() == 0)) {
                        mDiskView.setVisibility(View.VISIBLE);
                        ((HomeAcitivty) mActivity).changeStatusColor(R.color.transparent_40_black);
                        mClickEnable = true;
                        UpdateStatus();
                    } else {
                        mClickEnable = false;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                    }
                    Log.e("wy", "=personResultBean===" + new Gson().toJson(personResultBean));
                }
                break;

            case 66306:
                if (msg.obj != null) {
                    DiskFormatProgressBean diskFormatProgressBean = (DiskFormatProgressBean) msg.obj;
                    boolean matched = false;
                    // For example, with mHDNO 2 and entries disk 1 at 40 and disk 2 at 100, disk 2
                    // reaches 100 and a reboot is requested. With mHDNO 3 nothing matches and the
                    // next poll is scheduled.
                    if (diskFormatProgressBean != null) {
                        if ((diskFormatProgressBean.getData() != null) && (diskFormatProgressBean.getData() != null) && (diskFormatProgressBean.getData().getProgressList() != null)) {
                            List<DiskFormatProgressBean.DataBean.ProgressListBean> progressList = diskFormatProgressBean.getData().getProgressList();
                            for (int i = 0; i < progressList.size(); i++) {
                                // Only the entry whose disk number equals mHDNO is acted on. If no
                                // entry matches, or the data or list is null, the poll is re-armed.
                                if (progressList.get(i).getDiskNo() == mHDNO) {
                                    matched = true;
                                    // At 100 the status shows done, the lock clears, a reboot is
                                    // requested, the spinner hides and OK becomes clickable so the
                                    // overlay can be closed. Below 100 the poll is re-armed.
                                    if (progressList.get(i).getDiskProgress() == 100) {
                                        mStatusView.setText(getString(R.string.string_dev_diskformat5));
                                        mClickEnable = false;
                                        getMyParentFragment().deviceReboot();
                                        diskLoading.setVisibility(View.GONE);
                                        mOKView.setClickable(true);
                                    } else {
                                        UpdateStatus();
                                        mStatusView.setText(getString(R.string.string_dev_diskformat4));
                                    }
                                }
                            }
                        }
                        if (!matched) {
                            UpdateStatus();
                        }
                    } else {
                        mClickEnable = false;
                        mStatusView.setText(getString(R.string.string_dev_diskformat6));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                    }
                    Log.e("wy", "=personResultBean===" + new Gson().toJson(diskFormatProgressBean));
                }
                break;


            // NVR disk list. Each entry is copied into a DiskParam row, with DiskType stored as
            // HDType, so setView and the adapter handle a single row type. Zero-capacity disks are
            // skipped after copying.
            case 66308:
                if (msg.obj != null) {
                    Disk4NVRParam disk4NVRParam = (Disk4NVRParam) msg.obj;
                    if ((disk4NVRParam != null) && (disk4NVRParam.getData() != null) && (disk4NVRParam.getData().getHDInfoList() != null)) {
                        mDiskParamList = new ArrayList<>();
                        List<Disk4NVRParam.DataBean.HDInfoListBean> diskParamListTemp = disk4NVRParam.getData().getHDInfoList();
                        for (int i = 0; i < diskParamListTemp.size(); i++) {
                            DiskParam.DataBean.HDInfoListBean hdInfoListBean = new DiskParam.DataBean.HDInfoListBean();
                            hdInfoListBean.setCapacity(diskParamListTemp.get(i).getCapacity());
                            hdInfoListBean.setFreeSpace(diskParamListTemp.get(i).getFreeSpace());
                            hdInfoListBean.setHDNo(diskParamListTemp.get(i).getHDNo());
                            hdInfoListBean.setHDType(diskParamListTemp.get(i).getDiskType());
                            if (diskParamListTemp.get(i).getCapacity() > 0) {
                                mDiskParamList.add(hdInfoListBean);
                            }
                        }
                        setView();
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                    Log.e("wy", "=mDiskParamList===" + mDiskParamList);
                }
                break;

            // Reply to the NVR format request, handled the same way as the type 1 reply: code 0
            // shows the overlay, locks clicks and starts polling.
            case 66309:
                if (msg.obj != null) {
                    PersonResultBean personResultBean = (PersonResultBean) msg.obj;
                    if ((personResultBean != null) && (personResultBean.getResultCode() == 0)) {
                        mDiskView.setVisibility(View.VISIBLE);
                        ((HomeAcitivty) mActivity).changeStatusColor(R.color.transparent_40_black);
                        mClickEnable = true;
                        UpdateStatus();
                    } else {
                        mClickEnable = false;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                    }
                    Log.e("wy", "=SET_DISK_NVR_FORMAT===" + new Gson().toJson(personResultBean));
                }
                break;

            // NVR progress carries a single value for the disk being formatted, so no disk number
            // is compared. When data is null, neither branch runs and no further poll is
            // scheduled.
            case 66310:
                if (msg.obj != null) {
                    DiskFormatProgress4NVRBean diskFormatProgress4NVRBean = (DiskFormatProgress4NVRBean) msg.obj;
                    if (diskFormatProgress4NVRBean != null) {
                        if (diskFormatProgress4NVRBean.getData() != null) {
                            if (diskFormatProgress4NVRBean.getData().getCurFormatDiskProgress() == 100) {
                                mStatusView.setText(getString(R.string.string_dev_diskformat5));
                                mClickEnable = false;
                                getMyParentFragment().deviceReboot();
                                diskLoading.setVisibility(View.GONE);
                                mOKView.setClickable(true);
                            } else {
                                UpdateStatus();
                                mStatusView.setText(getString(R.string.string_dev_diskformat4));
                            }
                        }
                    } else {
                        mClickEnable = false;
                        mStatusView.setText(getString(R.string.string_dev_diskformat6));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                    }
                    Log.e("wy", "=GET_DISK_NVR_PROGRESS===" + new Gson().toJson(diskFormatProgress4NVRBean));
                }
                break;
        }
        return false;
    }

    @Override
    public void initCreat() {
        // OK stays unclickable until a format reaches 100. Setting the listener makes a view
        // clickable, so the lock comes after it.
        mOKView.setOnClickListener(this);
        mOKView.setClickable(false);
        mBackImageView.setOnClickListener(this);
        // The device type decides which list request is sent. The reply refills mDiskParamList and
        // calls setView.
        mDevType = getMyParentFragment().getDeviceInfoBean().getDeviceType();
        if (mDevType == 1) {
            getMyParentFragment().getDiskInfo();
        } else {
            getMyParentFragment().getDiskNVRInfo();
        }
    }

    public void setView() {
        if ((mDiskParamList != null) && (mDiskParamList.size() > 0)) {
            // The adapter receives the device type read again from the parent's device info, the
            // same getter that set mDevType.
            DiskInfoAdapter diskInfoAdapter = new DiskInfoAdapter(MyApplication.getInstance(), mDiskParamList, getMyParentFragment().getDeviceInfoBean().getDeviceType());
            mListView.setAdapter(diskInfoAdapter);
            diskInfoAdapter.buttonSetOnclick(new DiskInfoAdapter.ButtonInterface() {
                @Override
                public void onclick(View view, int position, int type) {
                    if (type == 7) {
                        // Only when the parent's device info reports owned equal to 1 does the tap
                        // store the disk and open the confirm dialog. Otherwise a not-manager
                        // toast shows and the stored disk is unchanged.
                        if (getMyParentFragment().getDeviceInfoBean().getOwned() == 1) {
                            mHDNO = mDiskParamList.get(position).getHDNo();
                            mHDType = mDiskParamList.get(position).getHDType();
                            CreatDialog(type, mActivity.getResources().getString(R.string.string_dev_diskformat1));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.you_not_device_manager));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onSingleClick(View view) {
        // During a format, back and OK are both ignored until the lock clears.
        if (mClickEnable) {
            return;
        }
        switch (view.getId()) {
            case R.id.hd_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.disk_ok:
                // Hides the progress overlay and restores the white status bar. This only runs
                // once the lock is off.
                mDiskView.setVisibility(View.GONE);
                ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
                break;
            default:
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_hd_layout;
    }

    @Override
    public void onResume() {
        // Returning to the fragment clears the click lock even while a poll may still be pending.
        mClickEnable = false;
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending poll so that no progress request is sent after the views are
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Shows the confirm dialog in the child fragment manager. requestCode is the button type,
     * which is 7 from setView.
     */
    private void CreatDialog(int requestCode, String message) {
        SureCancleDialogFragment<DiskInfoFragment> sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(message, requestCode);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * requestCode is not read. Type 1 formats by disk number alone; other types also pass the
     * stored disk type. Both use the values saved by the last permitted row tap.
     */
    public void selectSure(int requestCode) {
        if (mDevType == 1) {
            getMyParentFragment().setDiskFormat(mHDNO);
        } else {
            getMyParentFragment().setDiskNVRFormat(mHDNO, mHDType);
        }
    }


}
