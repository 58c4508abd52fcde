/*
 * Lists a device's disks and lets the user format one. initCreat asks the presenter for disk info.
 * The reply reaches handleMessage, which turns either of two result bean types into one list of
 * DiskParam items and builds a fresh adapter. The adapter's button with id 7 remembers its item as
 * formatBean and opens a confirmation dialog in R.id.fl. The dialog's selectTrue picks the IPC or
 * the NVR format call by device type, and a successful format starts a new read.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.os.Bundle;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.persenter.I8HDiskInfoManagePresenter;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DiskInfomationAdapter;
import com.ixvanor.seeeasyf.bean.Disk4NVRParam;
import com.ixvanor.seeeasyf.bean.DiskParam;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.ui.base.BasePresenterFragment;
import com.ixvanor.seeeasyf.ui.dialog.ContextScrollDialogFragment;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直连设备磁盘管理：显示磁盘列表（IPC 为 SD 卡），可格式化
 */
public class I8HDiskInfoManageFragment extends BasePresenterFragment<I8HDiskInfoManagePresenter> implements ContextScrollDialogFragment.Click {
    public static final String TAG = "I8HDiskInfoManageFragment";

    private I8HDeviceInfo deviceInfo;
    private ListView mListView;
    /**
     * Replaced by a new list on every read, so adapter positions always index the same list the
     * adapter was built on.
     */
    private List<DiskParam.DataBean.HDInfoListBean> mDiskParamList = new ArrayList<>();
    /**
     * Disk chosen in the most recent dialog. It is null until the first pick and never cleared, so
     * selectTrue always acts on the last pick.
     */
    private DiskParam.DataBean.HDInfoListBean formatBean;

    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public I8HDiskInfoManagePresenter creatPersenter() {
        return new I8HDiskInfoManagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.disk_infomation_layout;
    }

    /**
     * Hides the loading and ok views; nothing else in this class makes them visible again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mListView = view.findViewById(R.id.hd_lv);
        ((ImageView) view.findViewById(R.id.hd_back)).setOnClickListener(this);
        view.findViewById(R.id.disk_loading).setVisibility(View.GONE);
        view.findViewById(R.id.disk_ok).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mPersenter.getDiskInfo(deviceInfo);
    }

    /**
     * Dereferences deviceInfo, so setDeviceInfo must run before any reply, dialog or format. It
     * decides the adapter mode, the dialog wording and the format call.
     */
    private boolean isIpc() {
        return deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The two read codes share one branch and the two format codes share another. Every
            // failure toast has arg2 appended to its text.
            case 20779:
            case 20780:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // The result is passed as a plain Object; setDiskInfo sorts out its type.
                    setDiskInfo(((I8HSettingsRequestBean) msg.obj).getResultData());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_disk_information) + msg.arg2);
                }
                break;
            case 20781:
            case 20782:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.disk_formatted_successfully));
                    // 格式化完成后重新读取容量
                    mPersenter.getDiskInfo(deviceInfo);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed) + msg.arg2);
                }
                break;
        }
        return false;
    }

    /**
     * NVR 的磁盘信息转成列表项显示
     */
    private void setDiskInfo(Object data) {
        // Any other data type, or a null disk list, leaves the list empty, and an empty adapter is
        // still installed.
        mDiskParamList = new ArrayList<>();
        if (data instanceof DiskParam.DataBean) {
            if (((DiskParam.DataBean) data).getHDInfoList() != null) {
                mDiskParamList.addAll(((DiskParam.DataBean) data).getHDInfoList());
            }
        } else if (data instanceof Disk4NVRParam.DataBean && ((Disk4NVRParam.DataBean) data).getHDInfoList() != null) {
            // Each NVR disk is copied field by field into the common item type, so the adapter
            // handles only one kind. getHdStatus feeds setDiskStauts.
            for (Disk4NVRParam.DataBean.HDInfoListBean nvrDisk : ((Disk4NVRParam.DataBean) data).getHDInfoList()) {
                DiskParam.DataBean.HDInfoListBean bean = new DiskParam.DataBean.HDInfoListBean();
                bean.setHDNo(nvrDisk.getHDNo());
                bean.setDiskId(nvrDisk.getDiskId());
                bean.setHDType(nvrDisk.getHDType());
                bean.setDiskType(nvrDisk.getDiskType());
                bean.setCapacity(nvrDisk.getCapacity());
                bean.setFreeSpace(nvrDisk.getFreeSpace());
                bean.setDiskStauts(nvrDisk.getHdStatus());
                mDiskParamList.add(bean);
            }
        }
        // Passes 1 for IPC devices and 0 for all others.
        DiskInfomationAdapter adapter = new DiskInfomationAdapter(AApplication.getInstance(), mDiskParamList, isIpc() ? 1 : 0);
        mListView.setAdapter(adapter);
        adapter.buttonSetOnclick(new DiskInfomationAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, int position, int id) {
                // Only button id 7 opens the dialog; every other id is ignored.
                if (id == 7) {
                    formatBean = mDiskParamList.get(position);
                    String titleStr;
                    String dialogStr;
                    if (isIpc()) {
                        titleStr = mActivity.getResources().getString(R.string.do_you_need_format_sd_card) + "(" + formatBean.getHDNo() + ")";
                        dialogStr = titleStr + "\n" + mActivity.getResources().getString(R.string.formatting_sd_card_requires_restarting_device_expected_resume_work_2_minutes);
                    } else {
                        // NVR disks are shown one-based, so HDNo 0 appears as (1). IPC cards show
                        // HDNo unchanged.
                        titleStr = mActivity.getResources().getString(R.string.whether_disk_needs_formatted) + "(" + (formatBean.getHDNo() + 1) + ")";
                        dialogStr = titleStr + "\n" + mActivity.getResources().getString(R.string.formatting_disk_requires_restarting_device_expected_resume_work_2_minutes);
                    }
                    // Styles only the part after the title, from titleStr.length() to the end: the
                    // newline and the restart warning. For example, a 20-character title in a
                    // 60-character text sets characters 20 to 59 small and red.
                    SpannableString ss = SpanUtil.getSpannableStringSize(dialogStr, titleStr.length(), dialogStr.length(), R.dimen.font_size_12);
                    ss = SpanUtil.getSpannableStringColor(ss, titleStr.length(), dialogStr.length(), R.color.red_base);
                    ContextScrollDialogFragment dialog = ContextScrollDialogFragment.getInstance();
                    int[] size = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                            mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150)};
                    dialog.setInit(mActivity.getResources().getString(R.string.kind_tips), ss, size, true, true,
                            false, I8HDiskInfoManageFragment.this, 0);
                    addNoAnimFragment(dialog, R.id.fl, ContextScrollDialogFragment.TAG);
                }
            }
        });
    }

    @Override
    public void selectTrue(int type) {
        // The dialog is closed first, even when formatBean is null and nothing gets formatted.
        removeNoAnimFragment(R.id.fl);
        if (formatBean == null) {
            return;
        }
        // IPC formats by HDNo; NVR formats by disk id and disk type.
        if (isIpc()) {
            mPersenter.setDiskFormat(deviceInfo, formatBean.getHDNo());
        } else {
            mPersenter.setDiskNVRFormat(deviceInfo, formatBean.getDiskId(), formatBean.getDiskType());
        }
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.hd_back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // An open confirmation dialog is closed before the back press can leave the screen.
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
