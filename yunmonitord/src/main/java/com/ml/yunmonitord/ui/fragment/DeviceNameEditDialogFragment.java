/*
 * Shows a dialog for renaming a device, looked up by id in one of two controller maps depending on
 * the type set before creation. initCreat loads the current name into the edit box and decides
 * whether the channel-name sync option is offered. On confirm, onSingleClick validates the trimmed
 * name with checkDeviceNewName, may push it as a channel name through syncChannelName, and hands
 * the name to whichever parent fragment hosts the dialog. setDeviceId and setType must be called
 * before the dialog is shown, because initCreat reads mDeviceId and type.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.util.OSDUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改设备昵称弹窗
 */
public class DeviceNameEditDialogFragment extends BaseDialogFragment {
    public static final String TAG = "DeviceNameEditDialogFragment";
    @BindView(R.id.device_name_edit_cancle)
    TextView deviceNameEditCancle;
    @BindView(R.id.device_name_edit_edit_name)
    EditText deviceNameEditEditName;
    @BindView(R.id.device_name_edit_sure)
    TextView deviceNameEditSure;
    @BindView(R.id.device_name_edit_clear)
    ImageView device_name_edit_clear;
    @BindView(R.id.device_name_text)
    TextView deviceNameText;
    @BindView(R.id.device_name_select_icon)
    ImageView deviceNameSelectIcon;
    @BindView(R.id.device_name_select_tv)
    TextView deviceNameSelectTv;
    /**
     * Lookup key for both DeviceListController and IPDirectConnectionController, and the id passed
     * back to the parent's editDeviceName.
     */
    private String mDeviceId;
    /**
     * When true, confirming also sends the new name as a channel name. initCreat resets it to true
     * and then forces it false unless the device bean has device type 1.
     */
    private boolean syncChannelName = true;//双向同步通道名字
    /**
     * Filled only on the TYPE_DEVICE path. It stays null when the controller has no entry for
     * mDeviceId.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Filled only on the I8H path. onSingleClick refuses every click while both this and
     * deviceInfoBean are null.
     */
    private I8HDeviceInfo deviceInfo;//i8h设备信息


    /**
     * Source selector read by initCreat and checkDeviceNewName. Any value other than TYPE_DEVICE
     * takes the I8H branch, not only TYPE_I8H.
     */
    final int TYPE_DEVICE = 0;
    final int TYPE_I8H = 1;
    int type = TYPE_DEVICE;

    /**
     * Must be called before initCreat runs, otherwise the dialog keeps the TYPE_DEVICE default.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_name_edit_layout;
    }

    /**
     * 设置弹窗大小
     */
    @Override
    public int[] getDialogWH() {
        // Returns width then height in pixels, taken from dimension resources so the size scales
        // with screen density.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_190)};
    }

    /**
     * 设置弹窗主题
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dims the window behind the dialog to half opacity.
        getDialog().getWindow().setDimAmount(0.5f);
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Writes the stored name back into the edit box after the framework restores view state,
        // so the box shows the bean's current name rather than restored half-typed text. Only
        // device beans are handled here, not I8H devices.
        if (deviceInfoBean != null) {
            String deviceName;
            // The nickname wins whenever it is non-null, even if it is empty. checkDeviceNewName
            // instead falls back when the nickname is empty.
            if (deviceInfoBean.getDeviceNickName() == null) {
                deviceName = deviceInfoBean.getDeviceName();
            } else {
                deviceName = deviceInfoBean.getDeviceNickName();
            }
            deviceNameEditEditName.setText(deviceName);
            // Puts the cursor at the end of the name so typing appends to it.
            deviceNameEditEditName.setSelection(deviceName.length());
        }
    }

    @Override
    public void initCreat() {
        // Reset so that the visible checkbox state and the flag agree each time the dialog is
        // built.
        syncChannelName = true;
        deviceNameEditEditName.setFocusable(true);
        deviceNameEditEditName.setFocusableInTouchMode(true);
        deviceNameEditEditName.requestFocus();
        if (type == TYPE_DEVICE) {
            // Returns null for an unknown id, which leads to the error toast below. The dialog
            // then stays open but onSingleClick rejects every click.
            deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceId);
            if (deviceInfoBean != null) {
                String deviceName;
                if (deviceInfoBean.getDeviceNickName() == null) {
                    deviceName = deviceInfoBean.getDeviceName();
                } else {
                    deviceName = deviceInfoBean.getDeviceNickName();
                }
                deviceNameEditEditName.setText(deviceName);
                deviceNameEditEditName.setSelection(deviceName.length());
                device_name_edit_clear.setVisibility(View.VISIBLE);
                // Only device type 1 offers channel-name sync. For every other type the option is
                // hidden and the flag is cleared, so syncChannelName is never called for those
                // devices.
                if (deviceInfoBean.getDeviceType() == 1) {
                    deviceNameSelectIcon.setVisibility(View.VISIBLE);
                    deviceNameSelectTv.setVisibility(View.VISIBLE);
                } else {
                    syncChannelName = false;
                    deviceNameSelectIcon.setVisibility(View.INVISIBLE);
                    deviceNameSelectTv.setVisibility(View.INVISIBLE);

                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.deviceInfo_error));
            }
        } else {
            // Direct-connection devices have no nickname, and channel sync is always disabled for
            // them.
            deviceInfo = IPDirectConnectionController.getInstance().getDeviceInfo(mDeviceId);
            if (deviceInfo != null) {
                deviceNameEditEditName.setText(deviceInfo.getDeviceName());
                deviceNameEditEditName.setSelection(deviceInfo.getDeviceName().length());
                deviceInfo = IPDirectConnectionController.getInstance().getDeviceInfo(mDeviceId);
                device_name_edit_clear.setVisibility(View.VISIBLE);
                syncChannelName = false;
                deviceNameSelectIcon.setVisibility(View.INVISIBLE);
                deviceNameSelectTv.setVisibility(View.INVISIBLE);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.deviceInfo_error));
            }
        }

        deviceNameSelectIcon.setOnClickListener(this);
        deviceNameSelectTv.setOnClickListener(this);

        // Keeps the clear button in step with the text. It is shown for any non-empty text and
        // removed from the layout when the box is emptied, whether by typing or by the clear
        // button.
        deviceNameEditEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    device_name_edit_clear.setVisibility(View.VISIBLE);
                } else {
                    device_name_edit_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        deviceNameText.setText(mActivity.getResources().getString(R.string.edit_device_nickname_hint));
        deviceNameEditCancle.setOnClickListener(this);
        deviceNameEditSure.setOnClickListener(this);
        device_name_edit_clear.setOnClickListener(this);
    }

    /**
     * 用于子布局点击事件
     *
     * @param view
     */
    @Override
    public void onFastClick(View view) {

    }


    /**
     * 用于子布局点击事件
     */
    @Override
    public void onSingleClick(View view) {
        // This guard runs before the switch, so even cancel does nothing but toast while no device
        // was found.
        if (deviceInfoBean == null && deviceInfo == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return;
        }
        switch (view.getId()) {
            case R.id.device_name_edit_cancle:
                // Lets a list-type parent drop its held device reference before the dialog closes.
                // Other parent types need no cleanup.
                Fragment parentFragmentcancle = getParentFragment();
                if (parentFragmentcancle instanceof DeviceListFragment) {
                    ((DeviceListFragment) parentFragmentcancle).setAliyunDeviceBeanToNull();
                } else if (parentFragmentcancle instanceof DeviceListFragment2) {
                    ((DeviceListFragment2) parentFragmentcancle).setAliyunDeviceBeanToNull();
                } else if (parentFragmentcancle instanceof AliyunDeviceListFragment) {
                    ((AliyunDeviceListFragment) parentFragmentcancle).setAliyunDeviceBeanToNull();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.device_name_edit_sure:
                // The name is trimmed first, so the checks below see the name without spaces at
                // either end.
                String deviceNewName = deviceNameEditEditName.getText().toString().trim();
                // An empty string means the name passed. Any other value is a message to show, and
                // the dialog stays open so the user can correct it.
                String check = checkDeviceNewName(deviceNewName);
                if (!TextUtils.isEmpty(check)) {
                    ToastUtils.getToastUtils().showToast(mActivity, check);
                    return;
                }
                // Sync is sent before the parent renames the device, and a JSON failure inside
                // syncChannelName does not stop the rename.
                if (syncChannelName) {//双向同步通道名字
                    syncChannelName(deviceNewName);
                }
                // Dispatches to whichever known parent type hosts the dialog. List parents also
                // clear their held device. If the parent matches none of these types, nothing is
                // renamed but the dialog still closes.
                Fragment parentFragmentsure = getParentFragment();
                if (parentFragmentsure instanceof DeviceListFragment) {
                    ((DeviceListFragment) parentFragmentsure).editDeviceName(mDeviceId, deviceNewName);
                    ((DeviceListFragment) parentFragmentsure).setAliyunDeviceBeanToNull();
                } else if (parentFragmentsure instanceof DeviceListFragment2) {
                    ((DeviceListFragment2) parentFragmentsure).editDeviceName(mDeviceId, deviceNewName);
                    ((DeviceListFragment2) parentFragmentsure).setAliyunDeviceBeanToNull();
                } else if (parentFragmentsure instanceof AliyunDeviceListFragment) {
                    ((AliyunDeviceListFragment) parentFragmentsure).editDeviceName(mDeviceId, deviceNewName);
                    ((AliyunDeviceListFragment) parentFragmentsure).setAliyunDeviceBeanToNull();
                } else if (parentFragmentsure instanceof I8HDeviceFragment) {
                    ((I8HDeviceFragment) parentFragmentsure).editDeviceName(mDeviceId, deviceNewName);
                } else if (parentFragmentsure instanceof DeviceSet4DirectFragment) {
                    ((DeviceSet4DirectFragment) parentFragmentsure).editDeviceName(mDeviceId, deviceNewName);
                } else if (parentFragmentsure instanceof DeviceSetFragment2) {
                    ((DeviceSetFragment2) parentFragmentsure).editDeviceName(mDeviceId, deviceNewName);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.device_name_edit_clear:
                // Emptying the box also hides the clear button through the TextWatcher.
                deviceNameEditEditName.setText("");
                break;
            case R.id.device_name_select_icon:
            case R.id.device_name_select_tv:
                // The icon and the label share one toggle. The background image follows the new
                // flag value.
                syncChannelName = !syncChannelName;
                if (syncChannelName) {//双向同步通道名字
                    deviceNameSelectIcon.setBackgroundResource(R.mipmap.check_select_true);
                } else {
                    deviceNameSelectIcon.setBackgroundResource(R.mipmap.check_select_false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds {"ChanName": chanName}, wraps it with OSDUtil into a TransControlV2Bean, serializes
     * that with Gson, and reparses the result as an org.json JSONObject, the type aliyunService
     * takes. Only reached on the TYPE_DEVICE path, where deviceInfoBean is non-null.
     */
    private void syncChannelName(String chanName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ChanName", chanName);//通道名字

        TransControlV2Bean transControlV2Bean = OSDUtil.creatTransControlV2Bean(jsonObject);
        String requestString = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(requestString);
            DeviceListController.getInstance().aliyunService(65674,
                    deviceInfoBean.getDeviceId(),
                    "TransControlv2",
                    jsonObject1, null);
        } catch (JSONException e) {
            // A parse failure is only logged, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string when the name is acceptable, or the localized error text to show.
     * Checks run in order: same as old name, empty, already used by another device, longer than 60
     * characters.
     */
    private String checkDeviceNewName(String name) {
        boolean isExsit = false;
        String oldName = "";
        if (type == TYPE_DEVICE) {
            for (Map.Entry<String, DeviceInfoBean> entry : DeviceListController.getInstance().getDeviceMap().entrySet()) {
                // Entries whose deviceId4group equals "group" are skipped. Each remaining entry is
                // compared by nickname, or by device name when the nickname is empty.
                if (TextUtils.isEmpty(entry.getValue().getDeviceId4group()) || !entry.getValue().getDeviceId4group().equals("group")) {
                    String deviceName = entry.getValue().getDeviceNickName();
                    if (TextUtils.isEmpty(deviceName)) {
                        deviceName = entry.getValue().getDeviceName();
                    }
                    if (!TextUtils.isEmpty(deviceName) && deviceName.equals(name)) {
                        isExsit = true;
                        break;
                    }
                }
            }
            // The old name uses the same nickname-then-name fallback, so re-entering the displayed
            // name is caught by the first check.
            oldName = deviceInfoBean.deviceNickName;
            if (TextUtils.isEmpty(oldName)) {
                oldName = deviceInfoBean.deviceName;
            }
        } else {
            for (Map.Entry<String, I8HDeviceInfo> entry : IPDirectConnectionController.getInstance().getDeviceMap().entrySet()) {
                String deviceName = entry.getValue().getDeviceName();
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = entry.getValue().getDeviceName();
                }
                if (!TextUtils.isEmpty(deviceName) && deviceName.equals(name)) {
                    isExsit = true;
                    break;
                }
            }
            oldName = deviceInfo.getDeviceName();
            if (TextUtils.isEmpty(oldName)) {
                oldName = deviceInfo.getDeviceName();
            }
        }

        // The same-name check comes first. So entering the device's current name, which is also
        // present in the map, reports "cannot be the same" rather than "already exists".
        if (oldName.equals(name)) {
            return mActivity.getResources().getString(R.string.device_new_old_name_cannot_same);
        } else if (TextUtils.isEmpty(name)) {
            return mActivity.getResources().getString(R.string.device_name_cannot_empty);
        } else if (!oldName.equals(name) && isExsit) {
            return mActivity.getResources().getString(R.string.device_name_is_exsit);
        } else if (name.length() > 60) {
            return mActivity.getResources().getString(R.string.device_name_length_error);
        }
        return "";
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Repeats the cancel-path cleanup so the parent also releases its held device when the
        // dialog is dismissed in any other way. After cancel or confirm it runs a second time.
        Fragment parentFragmentcancle = getParentFragment();
        if (parentFragmentcancle instanceof DeviceListFragment) {
            ((DeviceListFragment) parentFragmentcancle).setAliyunDeviceBeanToNull();
        } else if (parentFragmentcancle instanceof DeviceListFragment2) {
            ((DeviceListFragment2) parentFragmentcancle).setAliyunDeviceBeanToNull();
        } else if (parentFragmentcancle instanceof AliyunDeviceListFragment) {
            ((AliyunDeviceListFragment) parentFragmentcancle).setAliyunDeviceBeanToNull();
        }
    }


    /**
     * Must be set before the dialog is shown, since initCreat reads it.
     */
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }


}
