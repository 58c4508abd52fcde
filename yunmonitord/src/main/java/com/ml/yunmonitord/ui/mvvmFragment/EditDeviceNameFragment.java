/*
 * A dialog-style fragment for renaming a device. It pre-fills the current nickname, or the device
 * name when no nickname is set, then opens the keyboard and reports the user's choice as bus
 * message 65708 to the tag given in setInit. Cancel sends arg1 1. Confirm validates the new name
 * against the device list and, if the name passes, sends arg1 0 with a bean holding the new
 * nickname and the device id. setInit must run before init so the title, device, size and tag are
 * in place.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentEditDeviceNameLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.Map;

public class EditDeviceNameFragment extends BaseFragment<FragmentEditDeviceNameLayoutBinding> {
    public static String TAG = "DialogFragment";
    private ObservableField<Boolean> gropShow;
    private ObservableField<Boolean> titleShow;
    private ObservableField<String> contextName;

    /**
     * The two flags are created here rather than in init because setInit writes to them before the
     * view exists.
     */
    public EditDeviceNameFragment() {
        gropShow = new ObservableField<>(true);
        titleShow = new ObservableField<>(true);
    }

    public static EditDeviceNameFragment getInstance() {
        return new EditDeviceNameFragment();
    }

    private boolean outSide = true;
    String title = "";
    String tag = "";
    DeviceInfoBean context;
    public int[] ints;
    private int type = -1;

    /**
     * Stores the dialog settings. ints, when given, holds the container's width and then its
     * height, and outSide becomes the value returned by onBackPressed.
     */
    public void setInit(String title, DeviceInfoBean context, int[] ints, boolean gropShowi, boolean titleShowi, boolean outSide, String Tag) {
        this.title = title;
        this.context = context;
        setInts(ints);
        gropShow.set(gropShowi);
        titleShow.set(titleShowi);
        this.outSide = outSide;

        this.tag = Tag;

    }


    /**
     * Same as the overload above, and it also records type.
     */
    public void setInit(String title, DeviceInfoBean context, int[] ints, boolean gropShowi, boolean titleShowi, boolean outSide, int type, String Tag) {
        this.title = title;
        this.context = context;
        setInts(ints);
        gropShow.set(gropShowi);
        titleShow.set(titleShowi);
        this.outSide = outSide;
        this.type = type;
        this.tag = Tag;
    }


    Handler tipHandler = new Handler();

    @Override
    public void onDestroyView() {
        // Drops the pending focus runnable so that it cannot reach a binding that no longer
        // exists.
        tipHandler.removeCallbacksAndMessages(null);
        hideSoftInput();
        super.onDestroyView();
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    @Override
    protected void init() {
        resetView();


        // The edit text starts with the nickname when one is set, otherwise with the device name;
        // with no device it starts empty.
        contextName = new ObservableField<>(context == null ? "" : !TextUtils.isEmpty(context.getDeviceNickName()) ? context.getDeviceNickName() : context.getDeviceName());
        getViewDataBinding().title.setText(title);

        getViewDataBinding().setContext(contextName);


        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        getViewDataBinding().setTitleShow(titleShow);
        // Placing the cursor at the end and requesting the keyboard are delayed by 200 ms, after
        // the layout has been bound, rather than done directly in init.
        tipHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().context.setSelection(getViewDataBinding().context.getText().length());
                showInputTips(getViewDataBinding().context);
            }
        }, 200);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.text_left:
                // arg1 1 tells the receiver that the user cancelled; no name is sent.
                LiveDataBusController.getInstance().sendBusMessage(tag, Message.obtain(null, 65708, 1, 0));

                break;
            case R.id.text_right:
                if (context != null) {
                    String errorString = checkDeviceNewName(contextName.get());
                    // An empty string from the check means the name is accepted; any other string
                    // is the message to show, and nothing is sent.
                    if (!TextUtils.isEmpty(errorString)) {
                        ToastUtils.getToastUtils().showToast(mActivity, errorString);
                        return;
                    }
                    // The new bean is filled with only the new nickname and the id, so the
                    // receiver gets just the change and none of the other device fields.
                    DeviceInfoBean deviceInfoBeani = new DeviceInfoBean();
                    deviceInfoBeani.setDeviceNickName(contextName.get());
                    deviceInfoBeani.setDeviceId(context.deviceId);

                    LiveDataBusController.getInstance().sendBusMessage(tag, Message.obtain(null, 65708, 0, 0, deviceInfoBeani));


                }

                break;
            case R.id.clear:
                contextName.set("");
                break;
            default:
                break;

        }
    }

    private void showInputTips(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, 0);
    }

    private void resetView() {
        // A null array or a zero width or height keeps the layout's own size; otherwise ints must
        // hold at least two entries.
        if (ints == null || ints[0] == 0 || ints[1] == 0) {
            return;
        }

        ViewGroup.LayoutParams linearParams = getViewDataBinding().dialogCl.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = ints[0];// 控件的宽
        linearParams.height = ints[1];// 控件的高
        getViewDataBinding().dialogCl.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_device_name_layout;
    }

    @Override
    public boolean onBackPressed() {
        return outSide;
    }

    /**
     * Returns the message for the first rule the name breaks, or an empty string. It first scans
     * the device list, using each entry's nickname or, if that is empty, its name, and skips
     * entries whose group id is "group". The rules are then checked in order: same as the current
     * name, empty, used by another device, longer than 60 characters.
     */
    private String checkDeviceNewName(String newName) {
        String errorReason = "";
        boolean nameExsit = false;
        Map<String, DeviceInfoBean> deviceInfoBeanMap = DeviceListController.getInstance().getDeviceMap();

        for (Map.Entry<String, DeviceInfoBean> deviceInfoBean : deviceInfoBeanMap.entrySet()) {

            //设备组不参与重名检查
            if (!TextUtils.isEmpty(deviceInfoBean.getValue().getDeviceId4group()) && deviceInfoBean.getValue().getDeviceId4group().equals("group")) {

            } else {
                String userAlias = deviceInfoBean.getValue().getDeviceNickName();
                if (TextUtils.isEmpty(userAlias)) {
                    userAlias = deviceInfoBean.getValue().getDeviceName();
                }
                if (!TextUtils.isEmpty(userAlias) && userAlias.equals(newName)) {
                    nameExsit = true;
                    break;
                }
            }
        }
        // The current name uses the same nickname-then-name fallback as the pre-filled text.
        String nameOrig = context.deviceNickName;
        if (TextUtils.isEmpty(nameOrig)) {
            nameOrig = context.deviceName;
        }

        // Because this check comes first, entering the unchanged name, e.g. "Cam1" for a device
        // called "Cam1", gives the same-name message even though the scan also finds "Cam1" in the
        // list.
        if (nameOrig.equals(newName)) {
            return mActivity.getResources().getString(R.string.device_new_old_name_cannot_same);
        } else if (TextUtils.isEmpty(newName)) {
            return mActivity.getResources().getString(R.string.device_name_cannot_empty);
        } else if (!nameOrig.equals(newName) && nameExsit) {
            return mActivity.getResources().getString(R.string.device_name_is_exsit);
        } else if (newName.length() > 60) {
            return mActivity.getResources().getString(R.string.device_name_length_error);
        }
        return errorReason;
    }


}
