/*
 * Reads and edits a device's lens settings: mirror, wide dynamic mode and level, backlight and
 * IRCUT trigger. init clears the stored values, registers under getBusTag and sends a read. Each
 * key the 20817 reply carries is stored in values and shown as text. Tapping a row opens a shared
 * selector listing that key's allowed numbers; the chosen position maps back to a number in
 * typeSelectResult. Save writes every stored key in one Method 2 request, and the 20818 reply only
 * shows a toast. setDeviceInfoBean must be called before init.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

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
import com.ixvanor.seeeasyf.bean.OSDPayloadBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DeviceLensConfigLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 镜头（图像）配置：LensConfig 服务 Method 1 读（20817），保存时 Method 2 写（20818）
 * 镜像、宽动态模式/等级、背光补偿、日夜切换（IRCUT）。
 */
public class DeviceLensConfigFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, DeviceLensConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "DeviceLensConfigFragment";

    /** 服务参数名 */
    public static final String KEY_MIRROR = "MirrorMode";
    public static final String KEY_DYNAMIC_MODE = "WideDynamicMode";
    public static final String KEY_DYNAMIC_LEVEL = "WideDynamicLevel";
    public static final String KEY_BACKLIGHT = "BacklightMode";
    public static final String KEY_TRIGGER = "IRCUTTrigger";
    /**
     * The array order is the index contract. onSingleClick passes 0 to 4 to showSelect, that index
     * goes to the selector as its type, and typeSelectResult maps it back through this array.
     */
    private static final String[] KEYS = {KEY_MIRROR, KEY_DYNAMIC_MODE, KEY_DYNAMIC_LEVEL, KEY_BACKLIGHT, KEY_TRIGGER};

    protected DeviceInfoBean mDeviceInfoBean;
    /**
     * Bound to the layout but not changed in this class.
     */
    private ObservableField<Integer> speed = new ObservableField<>(0);
    /**
     * These fields hold the display text for each current value from
     * DeviceLensConfigByGunBallUtil, not the raw number.
     */
    private ObservableField<String> mirror = new ObservableField<>("");
    private ObservableField<String> dynamicMode = new ObservableField<>("");
    private ObservableField<String> dynamicLevel = new ObservableField<>("");
    private ObservableField<String> backlight = new ObservableField<>("");
    private ObservableField<String> trigger = new ObservableField<>("");
    /** 当前值，读取成功前为空 */
    private final Map<String, Integer> values = new LinkedHashMap<>();
    /**
     * Created on first use and reused for every row.
     */
    private StandardTypeSelectFragment typeSelectFragment;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    /**
     * Overridable so a subclass can register on the bus and tag its view model under another name
     * while reusing the rest.
     */
    public String getBusTag() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_lens_config_layout;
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
        // Clearing here drops values from an earlier view, so save and the pickers stay blocked
        // until a new read succeeds.
        values.clear();
        LiveDataBusController.getInstance().addRegister(getBusTag(), this, null);
        baseViewModel.setTag(getBusTag());
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.image_set), this);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setMirror(mirror);
        getViewDataBinding().setDynamicMode(dynamicMode);
        getViewDataBinding().setDynamicLevel(dynamicLevel);
        getViewDataBinding().setBacklight(backlight);
        getViewDataBinding().setTrigger(trigger);
        getViewDataBinding().clMirrorMode.setOnClickListener(this);
        getViewDataBinding().clWideDynamicMode.setOnClickListener(this);
        getViewDataBinding().clWideDynamicLevel.setOnClickListener(this);
        getViewDataBinding().clBacklightMode.setOnClickListener(this);
        getViewDataBinding().clIRCUTTrigger.setOnClickListener(this);
        getViewDataBinding().save.setOnClickListener(this);
        getLensConfig();
    }

    private void getLensConfig() {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            // Method 1 with no other arguments is the read, and 20817 tags its reply.
            baseViewModel.service(20817, mDeviceInfoBean.getDeviceId(), "LensConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setLensConfig() {
        // Nothing has been read yet, so there is no configuration to send.
        if (values.isEmpty()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            for (Map.Entry<String, Integer> entry : values.entrySet()) {
                args.put(entry.getKey(), entry.getValue());
            }
            baseViewModel.service(20818, mDeviceInfoBean.getDeviceId(), "LensConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the raw value for saving and refreshes the matching text field. The default branch
     * covers the trigger key and any other key.
     */
    private void setValue(String key, Integer value) {
        values.put(key, value);
        ObservableField<String> field;
        String text;
        switch (key) {
            case KEY_MIRROR:
                field = mirror;
                text = DeviceLensConfigByGunBallUtil.getMirror(value);
                break;
            case KEY_DYNAMIC_MODE:
                field = dynamicMode;
                text = DeviceLensConfigByGunBallUtil.getDynamicMode(value);
                break;
            case KEY_DYNAMIC_LEVEL:
                field = dynamicLevel;
                text = DeviceLensConfigByGunBallUtil.getDynamicLevel(value);
                break;
            case KEY_BACKLIGHT:
                field = backlight;
                text = DeviceLensConfigByGunBallUtil.getBacklight(value);
                break;
            default:
                field = trigger;
                text = DeviceLensConfigByGunBallUtil.getTrigger(value);
                break;
        }
        field.set(text);
        field.notifyChange();
    }

    /**
     * 各项可选的值
     */
    private List<Integer> options(String key) {
        List<Integer> list = new ArrayList<>();
        int max;
        // Mirror offers 0 to 5, wide dynamic mode 0 to 2, trigger 0 to 4, and backlight and level
        // fall to the default maximum of 10.
        switch (key) {
            case KEY_MIRROR:
                max = 5;
                break;
            case KEY_DYNAMIC_MODE:
                max = 2;
                break;
            case KEY_TRIGGER:
                max = 4;
                break;
            default:
                max = 10;
                break;
        }
        // Only the dynamic level starts at 1, so its list is 1 to 10 and level value 3 sits at
        // position 2; every other list starts at 0, where position equals value.
        for (int i = KEY_DYNAMIC_LEVEL.equals(key) ? 1 : 0; i <= max; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * The default branch serves the dynamic level key, matching the labels setValue uses.
     */
    private String optionText(String key, int value) {
        switch (key) {
            case KEY_MIRROR:
                return DeviceLensConfigByGunBallUtil.getMirror(value);
            case KEY_DYNAMIC_MODE:
                return DeviceLensConfigByGunBallUtil.getDynamicMode(value);
            case KEY_BACKLIGHT:
                return DeviceLensConfigByGunBallUtil.getBacklight(value);
            case KEY_TRIGGER:
                return DeviceLensConfigByGunBallUtil.getTrigger(value);
            default:
                return DeviceLensConfigByGunBallUtil.getDynamicLevel(value);
        }
    }

    private void showSelect(int index, String title) {
        String key = KEYS[index];
        // A key missing from values was not reported by the device, so its picker does not open.
        if (!values.containsKey(key)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        if (typeSelectFragment == null) {
            typeSelectFragment = new StandardTypeSelectFragment();
        }
        // Keeps the same selector from being added twice when a row is tapped while it is already
        // shown.
        if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            List<Integer> options = options(key);
            List<String> list = new ArrayList<>();
            for (Integer value : options) {
                list.add(optionText(key, value));
            }
            // Preselects the position of the current value. Backlight 4 in 0 to 10 gives position
            // 4, and level 4 in 1 to 10 gives position 3. A stored value outside the list gives
            // -1.
            typeSelectFragment.initData(index, title, "", list, options.indexOf(values.get(key)), this);
            addFragment(typeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void typeSelectResult(int type, int position, String value) {
        // type is the KEYS index passed in showSelect. The position maps back through the same
        // options list, so level position 2 becomes 3. Positions out of range are ignored.
        String key = KEYS[type];
        List<Integer> options = options(key);
        if (position >= 0 && position < options.size()) {
            setValue(key, options.get(position));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20817:
                if (msg.arg1 == 0 && msg.obj instanceof LensConfigBean) {
                    // The bean is turned back into a JSON tree so each key can be looked up by
                    // name. A key missing or null in the reply stays absent from values.
                    JsonObject object = new Gson().toJsonTree(msg.obj).getAsJsonObject();
                    for (String key : KEYS) {
                        JsonElement element = object.get(key);
                        if (element != null && !element.isJsonNull()) {
                            setValue(key, element.getAsInt());
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20818:
                boolean success = msg.arg1 == 0;
                if (success && msg.obj instanceof OSDPayloadBean) {
                    // A zero status alone counts as success, unless the payload is an
                    // OSDPayloadBean; then its result must also be null or 0.
                    success = ((OSDPayloadBean) msg.obj).getResult() == null || ((OSDPayloadBean) msg.obj).getResult() == 0;
                }
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(success ? R.string.SET_SUCCESS : R.string.set_failed));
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
            case R.id.cl_mirror_mode:
                showSelect(0, mActivity.getResources().getString(R.string.video_flip));
                break;
            case R.id.cl_wide_dynamic_mode:
                // Titles for these rows are the labels currently shown on screen; the mirror row
                // uses a string resource instead.
                showSelect(1, getViewDataBinding().tvWideDynamicMode.getText().toString());
                break;
            case R.id.cl_wide_dynamic_level:
                showSelect(2, getViewDataBinding().tvWideDynamicLevel.getText().toString());
                break;
            case R.id.cl_backlight_mode:
                showSelect(3, getViewDataBinding().tvBacklightMode.getText().toString());
                break;
            case R.id.cl_IRCUT_Trigger:
                showSelect(4, getViewDataBinding().tvIRCUTTrigger.getText().toString());
                break;
            case R.id.save:
                setLensConfig();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // If the selector overlay is open in R.id.fl, back closes it and returns true as consumed.
        // Otherwise false leaves back handling to the host.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Uses getBusTag so a subclass unregisters the same tag it registered.
        LiveDataBusController.getInstance().removeRegister(getBusTag(), this, null);
        super.onDestroyView();
    }
}
