/*
 * Runs a firmware upgrade for a device or one of its channels and shows the progress on the
 * button. setInitData supplies the target firmware, the device and whether the target is the main
 * device or a channel; init reads these values, so setInitData belongs before it. Pressing the
 * button sends the start request through the view model, and each reply comes back as a bus
 * message. After a successful start the fragment polls: every progress reply either ends the
 * upgrade or schedules the next query three seconds later through mUpdataFirmwareHandler. status
 * gates the flow: while it is UPDATAING a second start is refused and the first back press is
 * held, and progress replies are handled only in that state.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.UpdateFirmwareInfoAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.Disk4NVRParam;
import com.ixvanor.seeeasyf.bean.FirmwareChildProgressBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeCheckBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeProgressBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.UpdateFirmwareInfoLayoutBinding;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 固件升级：显示当前/最新版本与更新日志，点击升级。
 * 主设备：NVR 先查硬盘（65685），再 UpgradeFirmware（65636），之后每 3 秒 GetUpgradeProgress（65637）；
 * 通道（SUB_TYPE）：ChanStartUpgrade Method 2 开始（20584），Method 1 查进度（20585）。
 */
public class UpdateFirmwareInfoFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, UpdateFirmwareInfoLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "UpdateFirmwareInfoFragment";

    /**
     * MAIN_TYPE uses the device-level upgrade commands. SUB_TYPE uses ChanStartUpgrade with a
     * Method argument.
     */
    public enum DeviceType {
        MAIN_TYPE,
        SUB_TYPE
    }

    /**
     * LOGS is the starting state. UPDATAING lasts from an accepted start until the upgrade ends or
     * too many queries fail. ERROR and UPDATA_END both allow a new start.
     */
    enum FirmwareUpgradeStatus {
        LOGS, UPDATAING, ERROR, UPDATA_END
    }

    private ObservableField<String> nowVersion = new ObservableField<>("");
    private ObservableField<String> newVersion = new ObservableField<>("");
    private FirmwareUpgradeBean bean = new FirmwareUpgradeBean();
    private DeviceInfoBean mDeviceInfoBean;
    private DeviceType type = DeviceType.MAIN_TYPE;
    private FirmwareUpgradeStatus status = FirmwareUpgradeStatus.LOGS;
    /** 连续查询失败次数，超过 5 次视为失败 */
    private int progressFailCount = 0;
    /**
     * Delay in milliseconds between handling a progress reply and sending the next query.
     */
    private static final int PROGRESS_SLEEP_TIME = 3000;

    /**
     * Each message only issues one progress query. Queries are chained, because a message is
     * posted only after a reply or a failure has been handled.
     */
    private final Handler mUpdataFirmwareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            getProgress();
        }
    };

    public void setInitData(FirmwareUpgradeBean bean, DeviceInfoBean deviceInfoBean, DeviceType type) {
        // A null bean becomes an empty one so init can read its fields.
        this.bean = bean == null ? new FirmwareUpgradeBean() : bean;
        this.mDeviceInfoBean = deviceInfoBean;
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_firmware_info_layout;
    }

    @Override
    public Class<DeviceSetServiceViewModel> getModelClass() {
        return DeviceSetServiceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        status = FirmwareUpgradeStatus.LOGS;
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.firmware_upgrade_title_up), this);
        if (mDeviceInfoBean != null && mDeviceInfoBean.getDevicePropertyBean() != null) {
            // The current version is the device's version and build date joined by a space. It
            // stays empty if the device info or its properties are missing.
            nowVersion.set(mDeviceInfoBean.getDevicePropertyBean().getDevVersion() + " " + mDeviceInfoBean.getDevicePropertyBean().getBuildDate());
        }
        // A missing version or build date becomes an empty string, so with neither set the text is
        // a single space.
        newVersion.set((bean.getVersion() == null ? "" : bean.getVersion()) + " " + (bean.getBuildDate() == null ? "" : bean.getBuildDate()));
        getViewDataBinding().setNowVersion(nowVersion);
        getViewDataBinding().setNewVersion(newVersion);
        List<FirmwareUpgradeBean.LogListBean> logList = bean.getLogList() == null ? new ArrayList<FirmwareUpgradeBean.LogListBean>() : bean.getLogList();
        UpdateFirmwareInfoAdapter adapter = new UpdateFirmwareInfoAdapter();
        adapter.setData(logList);
        getViewDataBinding().rv.setAdapter(adapter);
        getViewDataBinding().tv.setOnClickListener(this);
    }

    private void startUpgrade() {
        if (status == FirmwareUpgradeStatus.UPDATAING) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_being_upgraded));
            return;
        }
        // A channel starts directly with Method 2. An NVR first has its disks checked (reply
        // 65685) and continues only if one disk has capacity. Any other device goes straight to
        // UpgradeFirmware.
        if (type == DeviceType.SUB_TYPE) {
            childService(20584, 2);
        } else if (mDeviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR) {
            baseViewModel.transControl(65685, mDeviceInfoBean.getDeviceId(), "frmGetHDInfo", 0, 1, new JsonObject());//校验硬盘
        } else {
            upgradeCheck();
        }
    }

    private void upgradeCheck() {
        try {
            JSONObject args = new JSONObject();
            // Sends the target firmware's version, build date, size, MD5 and URL. The 65636 reply
            // decides whether polling starts.
            args.put("Version", bean.getVersion());
            args.put("BuildDate", bean.getBuildDate());
            args.put("FileSize", bean.getFileSize());
            args.put("Md5", bean.getMd5());
            args.put("FirmwareUrl", bean.getUri());
            baseViewModel.service(65636, mDeviceInfoBean.getDeviceId(), "UpgradeFirmware", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void childService(int what, int method) {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", method);
            baseViewModel.service(what, mDeviceInfoBean.getDeviceId(), "ChanStartUpgrade", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getProgress() {
        if (type == DeviceType.SUB_TYPE) {
            // Channel progress reuses ChanStartUpgrade with Method 1, and the reply comes as
            // 20585.
            childService(20585, 1);
        } else {
            baseViewModel.service(65637, mDeviceInfoBean.getDeviceId(), "GetUpgradeProgress", null);
        }
    }

    private void startProgress() {
        // Status must be UPDATAING before the first query, because progress replies in any other
        // state are ignored. The first query goes out at once, and later ones wait
        // PROGRESS_SLEEP_TIME.
        status = FirmwareUpgradeStatus.UPDATAING;
        progressFailCount = 0;
        showProgress(0);
        getProgress();
    }

    private void showProgress(int progress) {
        getViewDataBinding().tv.setText(mActivity.getResources().getString(R.string.device_being_upgraded) + " " + progress + "%");
    }

    private void upgradeEnd(boolean success) {
        // Drops any queued query so polling stops. Success shows 100%, and failure puts back the
        // original button text.
        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
        status = success ? FirmwareUpgradeStatus.UPDATA_END : FirmwareUpgradeStatus.ERROR;
        if (success) {
            showProgress(100);
        } else {
            getViewDataBinding().tv.setText(mActivity.getResources().getString(R.string.firmware_upgrade_title_up));
        }
        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(success ? R.string.SET_SUCCESS : R.string.set_failed));
    }

    /**
     * 查询失败累计超过 5 次结束
     */
    private void progressFail() {
        // Example: failures 1 to 5 each re-post a query after 3 s. The sixth makes the count 6,
        // which is over 5, so polling stops with status ERROR. A good reply resets the count, so
        // only failures in a row add up.
        progressFailCount++;
        if (progressFailCount > 5) {
            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
            status = FirmwareUpgradeStatus.ERROR;
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.network_connection_timeout));
        } else {
            mUpdataFirmwareHandler.sendEmptyMessageDelayed(0, PROGRESS_SLEEP_TIME);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65685://硬盘信息
                // A non-zero arg1 or a different payload is ignored with no message, and the
                // upgrade does not start.
                if (msg.arg1 == 0 && msg.obj instanceof Disk4NVRParam) {
                    Disk4NVRParam param = (Disk4NVRParam) msg.obj;
                    boolean hasDisk = false;
                    if (param.getData() != null && param.getData().getHDInfoList() != null) {
                        for (Disk4NVRParam.DataBean.HDInfoListBean hd : param.getData().getHDInfoList()) {
                            // One disk with capacity above zero is enough to continue.
                            if (hd.getCapacity() > 0) {
                                hasDisk = true;
                                break;
                            }
                        }
                    }
                    if (hasDisk) {
                        upgradeCheck();
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_not_connected_disk_check));
                    }
                }
                break;
            case 65636:
                if (msg.arg1 == 0 && msg.obj instanceof FirmwareUpgradeCheckBean) {
                    // Only a zero result code starts polling.
                    if (((FirmwareUpgradeCheckBean) msg.obj).getResultCode() == 0) {
                        startProgress();
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.set_failed));
                    }
                }
                break;
            case 20584:
                if (msg.arg1 == 0 && msg.obj instanceof FirmwareChildProgressBean) {
                    Integer code = ((FirmwareChildProgressBean) msg.obj).getResultCode();
                    // The result code is an Integer here, so null is checked before unboxing. A
                    // null code is treated as unsupported.
                    if (code != null && code == 0) {
                        startProgress();
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_channel_not_support_upgrade));
                    }
                }
                break;
            case 65637:
                // Replies that arrive after the upgrade has ended or failed are dropped.
                if (status != FirmwareUpgradeStatus.UPDATAING) {
                    break;
                }
                if (msg.arg1 == 0 && msg.obj instanceof FirmwareUpgradeProgressBean) {
                    progressFailCount = 0;
                    FirmwareUpgradeProgressBean progressBean = (FirmwareUpgradeProgressBean) msg.obj;
                    // 1 不支持，8 失败，2 完成
                    if (progressBean.getResultCode() != 0 || progressBean.getStatus() == 1 || progressBean.getStatus() == 8) {
                        upgradeEnd(false);
                    } else if (progressBean.getStatus() == 2 || progressBean.getProgress() >= 100) {
                        upgradeEnd(true);
                    } else {
                        showProgress(progressBean.getProgress());
                        mUpdataFirmwareHandler.sendEmptyMessageDelayed(0, PROGRESS_SLEEP_TIME);
                    }
                } else {
                    // A failed call or an unexpected payload counts as one failed query.
                    progressFail();
                }
                break;
            case 20585:
                if (status != FirmwareUpgradeStatus.UPDATAING) {
                    break;
                }
                FirmwareChildProgressBean child = msg.obj instanceof FirmwareChildProgressBean ? (FirmwareChildProgressBean) msg.obj : null;
                // Both status and percent must be present. A reply missing either one counts as a
                // failed query.
                if (msg.arg1 == 0 && child != null && child.getUpgradeStatus() != null && child.getUpgradePercent() != null) {
                    progressFailCount = 0;
                    // 大于 7 为升级异常
                    if (child.getUpgradeStatus() > 7 || (child.getResultCode() != null && child.getResultCode() != 0)) {
                        upgradeEnd(false);
                    } else if (child.getUpgradePercent() >= 100) {
                        upgradeEnd(true);
                    } else {
                        showProgress(child.getUpgradePercent());
                        mUpdataFirmwareHandler.sendEmptyMessageDelayed(0, PROGRESS_SLEEP_TIME);
                    }
                } else {
                    progressFail();
                }
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv:
                startUpgrade();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * 升级中第一次返回只提示
     */
    private boolean exit = true;

    @Override
    public boolean onBackPressed() {
        // During an upgrade only the first back press is held, with a hint, and the next one
        // leaves. onDestroyView resets exit.
        if (status == FirmwareUpgradeStatus.UPDATAING && exit) {
            exit = false;
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_being_upgraded));
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Stops polling and unregisters, so no query or reply outlives the view.
        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        exit = true;
        super.onDestroyView();
    }
}
