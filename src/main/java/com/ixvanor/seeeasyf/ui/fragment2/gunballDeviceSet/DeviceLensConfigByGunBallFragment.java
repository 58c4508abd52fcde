/*
 * Edits five lens parameters of one device from a gun-ball pair: the user picks which device in
 * the list to set, the page reads that device's LensConfig through the view model, and values are
 * changed through a slide-down selection list. KEYS, MAX and fields are parallel by index, and
 * fields holds the values shown, where null means the device did not report that key; only
 * non-null values are written back. Read and write replies arrive as bus messages 20817 and 20818
 * on this page's TAG, where handleMessage fills the fields or shows a toast. typeSelectResult
 * handles both the device choice and the value choices, told apart by the from code.
 */
package com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.LensConfigBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DeviceLensConfigGunBallLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.ui.fragment2.DeviceLensConfigFragment;
import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 枪球镜头配置：先选球机/枪机，再对该子设备用 LensConfig 服务读（20817）写（20818），参数同 DeviceLensConfigFragment。
 */
public class DeviceLensConfigByGunBallFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, DeviceLensConfigGunBallLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "DeviceLensConfigByGunBallFragment";
    /**
     * The from code for the device chooser; value choosers use their KEYS index 0..4, so this has
     * to stay negative.
     */
    private static final int FROM_DEVICE = -1;
    private static final String[] KEYS = {DeviceLensConfigFragment.KEY_MIRROR, DeviceLensConfigFragment.KEY_DYNAMIC_MODE,
            DeviceLensConfigFragment.KEY_DYNAMIC_LEVEL, DeviceLensConfigFragment.KEY_BACKLIGHT, DeviceLensConfigFragment.KEY_TRIGGER};
    /**
     * The highest selectable value for each key; first gives the lowest. Example: index 2 offers
     * 1..10 and index 0 offers 0..5.
     */
    private static final int[] MAX = {5, 2, 10, 10, 4};

    private List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
    /**
     * The index of the chosen device in deviceInfoBeanList, bound to the layout.
     */
    private ObservableField<Integer> type = new ObservableField<>(0);
    private ObservableField<Integer> speed = new ObservableField<>(0);
    /** 与 KEYS 一一对应 */
    private final List<ObservableField<Integer>> fields = new ArrayList<>();
    private StandardTypeSelectFragment typeSelectFragment;

    public void setDeviceInfoBean(List<DeviceInfoBean> list) {
        deviceInfoBeanList = list == null ? new ArrayList<DeviceInfoBean>() : list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_lens_config_gun_ball_layout;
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
        // init can run again for a new view, so the list is rebuilt rather than added to, keeping
        // exactly KEYS.length entries.
        fields.clear();
        for (int i = 0; i < KEYS.length; i++) {
            fields.add(new ObservableField<Integer>());
        }
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.image_set), this);
        getViewDataBinding().setType(type);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setMirror(fields.get(0));
        getViewDataBinding().setDynamicMode(fields.get(1));
        getViewDataBinding().setDynamicLevel(fields.get(2));
        getViewDataBinding().setBacklight(fields.get(3));
        getViewDataBinding().setTrigger(fields.get(4));
        getViewDataBinding().deviceNameCl.setOnClickListener(this);
        getViewDataBinding().clMirrorMode.setOnClickListener(this);
        getViewDataBinding().clWideDynamicMode.setOnClickListener(this);
        getViewDataBinding().clWideDynamicLevel.setOnClickListener(this);
        getViewDataBinding().clBacklightMode.setOnClickListener(this);
        getViewDataBinding().clIRCUTTrigger.setOnClickListener(this);
        getViewDataBinding().save.setOnClickListener(this);
        // Starts on the first device, which also sends the first read.
        selectDevice(0);
    }

    private DeviceInfoBean nowDevice() {
        Integer index = type.get();
        // An unset index, or one at or past the list end, gives null; with an empty device list
        // selectDevice and save do nothing.
        return index != null && index < deviceInfoBeanList.size() ? deviceInfoBeanList.get(index) : null;
    }

    private void setField(int index, Integer value) {
        fields.get(index).set(value);
        // notifyChange forces a rebind even when the value equals the old one, a case where
        // ObservableField.set alone sends no notice.
        fields.get(index).notifyChange();
    }

    private void selectDevice(int index) {
        type.set(index);
        type.notifyChange();
        // Clears every field before the read, so values from the previous device are neither shown
        // nor saved while the reply is pending.
        for (int i = 0; i < KEYS.length; i++) {
            setField(i, null);
        }
        DeviceInfoBean device = nowDevice();
        if (device == null) {
            return;
        }
        try {
            JSONObject args = new JSONObject();
            // Method 1 goes with the read request 20817 and Method 2 with the write 20818, both on
            // the LensConfig service.
            args.put("Method", 1);
            baseViewModel.service(20817, device.getDeviceId(), "LensConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void save() {
        DeviceInfoBean device = nowDevice();
        if (device == null) {
            return;
        }
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            boolean has = false;
            for (int i = 0; i < KEYS.length; i++) {
                // Only keys with a known value are put in the request; keys the device did not
                // report are not included.
                if (fields.get(i).get() != null) {
                    args.put(KEYS[i], fields.get(i).get());
                    has = true;
                }
            }
            // If the device reported none of the keys there is nothing to write, and the user is
            // told so.
            if (!has) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                return;
            }
            baseViewModel.service(20818, device.getDeviceId(), "LensConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 2 falls to the default branch and uses getDynamicLevel.
     */
    private String optionText(int index, int value) {
        switch (index) {
            case 0:
                return DeviceLensConfigByGunBallUtil.getMirror(value);
            case 1:
                return DeviceLensConfigByGunBallUtil.getDynamicMode(value);
            case 3:
                return DeviceLensConfigByGunBallUtil.getBacklight(value);
            case 4:
                return DeviceLensConfigByGunBallUtil.getTrigger(value);
            default:
                return DeviceLensConfigByGunBallUtil.getDynamicLevel(value);
        }
    }

    /** 宽动态等级从 1 起，其它从 0 起 */
    private int first(int index) {
        return index == 2 ? 1 : 0;
    }

    private void showSelect(int from, List<String> list, int select, String title) {
        if (typeSelectFragment == null) {
            typeSelectFragment = new StandardTypeSelectFragment();
        }
        // The same chooser instance is reused and set up again each time, and it is only added
        // when it is not already shown.
        if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            typeSelectFragment.initData(from, title, "", list, select, this);
            addFragment(typeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void showValueSelect(int index, String title) {
        Integer now = fields.get(index).get();
        // A null value means the device did not report this key, so it cannot be chosen.
        if (now == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        List<String> list = new ArrayList<>();
        // Example for index 2 with the value 4: the options are levels 1..10, and the preselected
        // position is 4 - 1 = 3.
        for (int v = first(index); v <= MAX[index]; v++) {
            list.add(optionText(index, v));
        }
        showSelect(index, list, now - first(index), title);
    }

    @Override
    public void typeSelectResult(int from, int position, String value) {
        if (from == FROM_DEVICE) {
            // Choosing the device already shown does nothing; choosing another one clears the
            // fields and reads again.
            if (position >= 0 && position < deviceInfoBeanList.size() && position != type.get()) {
                selectDevice(position);
            }
        } else if (from >= 0 && from < KEYS.length && position >= 0) {
            // The position becomes a value again by adding first; nothing is sent to the device
            // until save.
            setField(from, position + first(from));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20817:
                // arg1 0 with a LensConfigBean is success. The bean is turned into a Gson tree and
                // each KEYS name is read from it, so keys that are absent or null keep their
                // cleared null.
                if (msg.arg1 == 0 && msg.obj instanceof LensConfigBean) {
                    JsonObject object = new Gson().toJsonTree(msg.obj).getAsJsonObject();
                    for (int i = 0; i < KEYS.length; i++) {
                        JsonElement element = object.get(KEYS[i]);
                        if (element != null && !element.isJsonNull()) {
                            setField(i, element.getAsInt());
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20818:
                // arg1 0 means the write succeeded; the fields are not read again afterwards.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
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
                // Chooser rows are labelled by position through getGunBallType, not by device
                // name, and the current index is preselected.
                for (int i = 0; i < deviceInfoBeanList.size(); i++) {
                    list.add(DeviceLensConfigByGunBallUtil.getGunBallType(i));
                }
                showSelect(FROM_DEVICE, list, type.get(), mActivity.getResources().getString(R.string.please_select_device));
                break;
            }
            case R.id.cl_mirror_mode:
                showValueSelect(0, getViewDataBinding().tvMirrorMode.getText().toString());
                break;
            case R.id.cl_wide_dynamic_mode:
                showValueSelect(1, getViewDataBinding().tvWideDynamicMode.getText().toString());
                break;
            case R.id.cl_wide_dynamic_level:
                showValueSelect(2, getViewDataBinding().tvWideDynamicLevel.getText().toString());
                break;
            case R.id.cl_backlight_mode:
                showValueSelect(3, getViewDataBinding().tvBacklightMode.getText().toString());
                break;
            case R.id.cl_IRCUT_Trigger:
                showValueSelect(4, getViewDataBinding().tvIRCUTTrigger.getText().toString());
                break;
            case R.id.save:
                save();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open chooser in R.id.fl and reports the press as handled; with no
        // chooser open it returns false.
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
