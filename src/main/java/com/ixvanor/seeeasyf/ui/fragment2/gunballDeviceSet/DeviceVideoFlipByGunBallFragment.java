/*
 * Shows and changes the video flip mode of one sub-device, chosen from a list supplied through
 * setDeviceInfoBean. init binds the observable fields to the layout and reads the first entry at
 * once. Each device choice clears the shown mode and sends a read (20576), and each mode choice
 * sends a write (20577). Replies reach handleMessage, which fills the supported-mode list and the
 * shown mode, or shows a toast on failure. One reused StandardTypeSelectFragment serves both
 * choices, and its `from` code tells typeSelectResult which list was picked, while pendingReads
 * and pendingMode carry request state from sending to reply.
 */
package com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.MinorModeBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DeviceVideoFlipGunballLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.viewutil.DeviceVideoFlipByGunBallUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 枪球视频翻转：先选球机/枪机（子设备下标 0 球机，1 枪机），再用该子设备的 LightConfig 服务读（20576）写（20577）翻转模式。
 */
public class DeviceVideoFlipByGunBallFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, DeviceVideoFlipGunballLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "DeviceVideoFlipByGunBallFragment";
    /**
     * Codes handed to the picker and echoed back in typeSelectResult to tell a device choice from
     * a mode choice.
     */
    private static final int FROM_DEVICE = 0;
    private static final int FROM_MIRROR = 1;

    private List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
    /**
     * Index into deviceInfoBeanList of the shown sub-device, also bound to the layout.
     */
    private ObservableField<Integer> type = new ObservableField<>(0);
    private ObservableField<Integer> speed = new ObservableField<>(0);
    /**
     * Current flip mode of the shown device; null until a read succeeds and reset to null on every
     * device switch.
     */
    private ObservableField<Integer> mirror = new ObservableField<>();
    /**
     * Modes reported by the last successful read; mode-picker positions index into this list, and
     * an empty list blocks the picker.
     */
    private List<Integer> supportMinors = new ArrayList<>();
    /**
     * Mode sent by the last write, copied into mirror only when that write's reply reports
     * success.
     */
    private int pendingMode;
    /**
     * Reads sent but not yet answered; only the reply that brings it back to zero is applied, so a
     * quick device switch does not show the older device's mode.
     */
    private int pendingReads;
    private StandardTypeSelectFragment typeSelectFragment;

    /**
     * Must run before init, because init reads entry 0 at once; null becomes an empty list, which
     * leaves every request unsent.
     */
    public void setDeviceInfoBean(List<DeviceInfoBean> list) {
        deviceInfoBeanList = list == null ? new ArrayList<DeviceInfoBean>() : list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_video_flip_gunball_layout;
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
        // Registers under TAG for bus callbacks; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_flip), this);
        getViewDataBinding().setType(type);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setMirror(mirror);
        getViewDataBinding().deviceNameCl.setOnClickListener(this);
        getViewDataBinding().clMirrorMode.setOnClickListener(this);
        selectDevice(0);
    }

    /**
     * Returns null for an index beyond the list, e.g. index 1 with a one-entry list, which callers
     * treat as "send nothing".
     */
    private DeviceInfoBean nowDevice() {
        Integer index = type.get();
        return index != null && index < deviceInfoBeanList.size() ? deviceInfoBeanList.get(index) : null;
    }

    private void selectDevice(int index) {
        type.set(index);
        type.notifyChange();
        // Clears the old device's modes and value first, so the mode picker refuses input until
        // the new read replies.
        supportMinors.clear();
        mirror.set(null);
        mirror.notifyChange();
        DeviceInfoBean device = nowDevice();
        if (device == null) {
            return;
        }
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            // Counted before sending; if service reports that nothing was sent, the count is
            // undone so it matches the replies that can arrive.
            pendingReads++;
            if (!baseViewModel.service(20576, device.getDeviceId(), "LightConfig", args)) {
                pendingReads--;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setFlip(int mode) {
        DeviceInfoBean device = nowDevice();
        if (device == null) {
            return;
        }
        pendingMode = mode;
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            args.put("MinorMode", mode);
            // Method 2 writes and Method 1 reads; the return value is ignored here, so an unsent
            // write just leaves the shown mode as it was.
            baseViewModel.service(20577, device.getDeviceId(), "LightConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showSelect(int from, List<String> list, int select) {
        if (typeSelectFragment == null) {
            typeSelectFragment = new StandardTypeSelectFragment();
        }
        // Skipped while the picker is already added, so a second tap does not stack another copy.
        if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            String title = mActivity.getResources().getString(from == FROM_DEVICE ? R.string.please_select_device : R.string.please_select_mirror_mode);
            typeSelectFragment.initData(from, title, "", list, select, this);
            addFragment(typeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void typeSelectResult(int from, int position, String value) {
        if (from == FROM_DEVICE) {
            // Out-of-range positions and a tap on the already shown device send no read.
            if (position >= 0 && position < deviceInfoBeanList.size() && position != type.get()) {
                selectDevice(position);
            }
        } else if (position >= 0 && position < supportMinors.size()) {
            setFlip(supportMinors.get(position));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20576:
                // Example: two device switches before any reply give pendingReads 2; the first
                // reply drops it to 1 and is skipped, and the second drops it to 0 and is applied.
                // Replies are counted, not matched, so this relies on send order; with no pending
                // read, a reply is applied as is.
                if (pendingReads > 0 && --pendingReads > 0) {
                    break;
                }
                // Success needs arg1 0 and a MinorModeBean payload; otherwise the cleared list and
                // null mode stay, and a retry toast is shown.
                if (msg.arg1 == 0 && msg.obj instanceof MinorModeBean) {
                    MinorModeBean bean = (MinorModeBean) msg.obj;
                    supportMinors.clear();
                    if (bean.getSupportMinors() != null) {
                        supportMinors.addAll(bean.getSupportMinors());
                    }
                    mirror.set(bean.getMinorMode());
                    mirror.notifyChange();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20577:
                // On failure mirror keeps its earlier value, since pendingMode is applied only
                // here.
                if (msg.arg1 == 0) {
                    mirror.set(pendingMode);
                    mirror.notifyChange();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.SET_SUCCESS));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.set_failed));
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
            case R.id.device_name_cl: {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < deviceInfoBeanList.size(); i++) {
                    // Each label depends only on the entry's position in the list.
                    list.add(DeviceVideoFlipByGunBallUtil.getGunBallType(i));
                }
                showSelect(FROM_DEVICE, list, type.get());
                break;
            }
            case R.id.cl_mirror_mode: {
                if (supportMinors.isEmpty()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                List<String> list = new ArrayList<>();
                for (Integer mode : supportMinors) {
                    list.add(DeviceVideoFlipByGunBallUtil.getMirror(mode));
                }
                // Preselects the current mode; indexOf gives -1 when mirror is null or not in the
                // list.
                showSelect(FROM_MIRROR, list, supportMinors.indexOf(mirror.get()));
                break;
            }
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // An open picker in R.id.fl is closed first and the back press consumed; only without one
        // does the press reach the activity.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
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
