/*
 * Shows a device's disks in a list and runs a disk format from it, sending each request through
 * the parent DeviceSet4DirectFragment. The disk list and device info are passed in by
 * setDiskParamList and setDeviceBean, and initCreat builds the adapter from them. A row button of
 * type 7 that passes the disk-permission check stores that disk's number and type and opens a
 * confirm dialog. selectSure then asks the parent to format under request code 20515.
 * handleMessage takes the 20515 and 20516 replies: it shows the progress overlay and polls every
 * second through mHandler until the device reports 100, then asks for a reboot.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DiskInfoAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.I8HPermissionUtils;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.List;

/**
 * 设备详情：磁盘管理
 */

public class DiskInfo4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> {
    public static final String TAG = "DiskInfo4DirectFragment";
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
     * Set through setDeviceBean and read only by the disk-permission check in setView's button
     * callback.
     */
    I8HDeviceInfo mI8HDeviceInfo;
    /**
     * Number and type of the disk chosen for formatting. They are written only when a row tap
     * passes the permission check, and read by selectSure and the progress poll.
     */
    int mHDNO = 0;
    int mHDType = 0;
    int mDevType = 1;//1=设备 0=NVR
    /**
     * While true, onSingleClick ignores both back and OK taps. It is set once the device accepts
     * the format and cleared on completion, on a failed progress reply, or in onResume.
     */
    boolean mClickEnable = false;//互斥控制
    /**
     * Must be supplied through setDiskParamList before initCreat runs, because only setView reads
     * it and setView runs only there. A null or empty list leaves the ListView with no adapter.
     */
    List<DiskParam.DataBean.HDInfoListBean> mDiskParamList = null;

    public List<DiskParam.DataBean.HDInfoListBean> getDiskParamList() {
        return mDiskParamList;
    }

    public void setDiskParamList(List<DiskParam.DataBean.HDInfoListBean> diskParamList) {
        this.mDiskParamList = diskParamList;
    }

    /**
     * Each delayed message asks the parent for the progress of disk mHDNO under request code
     * 20516, the same code handled by the progress case of handleMessage. The no-argument Handler
     * binds to the looper of the thread that creates the fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getMyParentFragment().getDiskProgress(mHDNO, 20516);
        }
    };


    //轮训，获取进度
    public void UpdateStatus() {
        // Schedules one query one second later. The 20516 case calls this again while progress is
        // below 100, which makes it a one-second poll.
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
            //设置磁盘格式化
            case 20515:
                // Calls this method again with what 65593 and arg1 20515, which closes the loading
                // dialog opened for the format request before the reply is examined.
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                    boolean isReady = (boolean) i8HReplayRequsetBean.getResultData();
                    if (isReady) {
                        mDiskView.setVisibility(View.VISIBLE);
                        ((HomeAcitivty) mActivity).changeStatusColor(R.color.transparent_40_black);
                        mClickEnable = true;
                        UpdateStatus();
                    } else {
                        mClickEnable = false;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                    }

                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }

                break;
            //获取格式化进度
            case 20516:
                // A failed reply shows a toast, unlocks the buttons and does not call
                // UpdateStatus, so polling stops.
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                    Integer percent = (Integer) i8HReplayRequsetBean.getResultData();

                    // At 100 the status shows done, the lock clears, a reboot is requested under
                    // 20517, the spinner hides and OK becomes clickable so the overlay can be
                    // closed. At 40, for example, only the next query is scheduled and the status
                    // shows in progress.
                    if (percent == 100) {
                        mStatusView.setText(getString(R.string.string_dev_diskformat5));
                        mClickEnable = false;
                        getMyParentFragment().deviceReboot(20517);
                        diskLoading.setVisibility(View.GONE);
                        mOKView.setClickable(true);
                    } else {
                        UpdateStatus();
                        mStatusView.setText(getString(R.string.string_dev_diskformat4));
                    }

                } else {
                    mClickEnable = false;
                    mOKView.setClickable(true);
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;


            // 65592 and 65593 open and close the activity's loading dialog, keyed by the request
            // code carried in arg1.
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;

        }
        return false;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister("DiskInfo4DirectFragment", this, null);
        mOKView.setOnClickListener(this);
        mOKView.setClickable(false);
        mBackImageView.setOnClickListener(this);
        // A device with exactly one channel gets type 1 and any other count gets type 0. The value
        // is passed to DiskInfoAdapter in setView.
        if (getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1) {
            mDevType = 1;
        } else {
            mDevType = 0;
        }
        setView();
    }

    public void setView() {
        if (mDiskParamList != null && mDiskParamList.size() > 0) {
            DiskInfoAdapter diskInfoAdapter = new DiskInfoAdapter(MyApplication.getInstance(), mDiskParamList, mDevType);
            mListView.setAdapter(diskInfoAdapter);
            diskInfoAdapter.buttonSetOnclick(new DiskInfoAdapter.ButtonInterface() {
                @Override
                public void onclick(View view, int position, int type) {
                    if (type == 7) {
                        // Without disk permission the tap does nothing, and mHDNO and mHDType keep
                        // the values from any earlier permitted tap.
                        if (I8HPermissionUtils.checkPermissionHasDisk(mI8HDeviceInfo)) {
                            mHDNO = mDiskParamList.get(position).getHDNo();
                            mHDType = mDiskParamList.get(position).getHDType();
                            CreatDialog(type, mActivity.getResources().getString(R.string.string_dev_diskformat1));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onSingleClick(View view) {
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
                // Hides the progress overlay and restores the white status bar. This is reachable
                // only while mClickEnable is false.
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
        // Returning to the fragment clears the click lock even if a progress poll is still
        // pending.
        mClickEnable = false;
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Drops any pending poll so that no progress query runs after the views are gone. The bus
        // registration made in initCreat is removed with the same key.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister("DiskInfo4DirectFragment", this, null);
    }

    private void CreatDialog(int requestCode, String message) {
        SureCancleDialogFragment<DiskInfo4DirectFragment> sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(message, requestCode);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * requestCode is not read. The format targets the disk stored by the last permitted row tap,
     * and the reply arrives under 20515.
     */
    public void selectSure(int requestCode) {
        getMyParentFragment().setDiskFormat(mHDNO, mHDType, 20515);
    }

    public void setDeviceBean(I8HDeviceInfo mI8HDeviceInfo) {
        this.mI8HDeviceInfo = mI8HDeviceInfo;
    }
}
