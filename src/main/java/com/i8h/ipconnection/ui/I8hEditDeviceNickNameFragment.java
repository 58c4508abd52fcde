/*
 * Edits a direct-connected device's display name. init fills the text box from the device and
 * registers on the bus under TAG. save trims the text, rejects an empty name, hides the keyboard
 * and passes the device and new name to the controller. When the controller answers 65545 with
 * arg1 0, the name in msg.obj is written into the same I8HDeviceInfo instance and the page closes.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.EditDeviceNicknameLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 修改直连设备名称：名称只保存在本地（数据库 I8H 表和设备列表），修改后控制器以 65545 通知本界面
 */
public class I8hEditDeviceNickNameFragment extends BaseFragment<EditDeviceNicknameLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "I8hEditDeviceNickNameFragment";

    private I8HDeviceInfo deviceInfo;
    private ObservableField<String> name = new ObservableField<>("");
    private ObservableField<String> hint = new ObservableField<>("");

    public void setInfo(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_device_nickname_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        String title = mActivity.getResources().getString(R.string.device_name);
        getViewDataBinding().title.setInit(title, mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().setName(name);
        getViewDataBinding().setHint(hint);
        hint.set(title);
        getViewDataBinding().search.setHint(title);
        // setInfo must be called before the fragment is shown; a null name shows as an empty box.
        setName(deviceInfo.getDeviceName());
    }

    private void setName(String text) {
        name.set(text == null ? "" : text);
        // Keeps the EditText in step with the bound field and puts the cursor at the end, so
        // "Cam1" leaves it at position 4.
        getViewDataBinding().search.setText(name.get());
        getViewDataBinding().search.setSelection(getViewDataBinding().search.getText().length());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Any other code, or a non-zero arg1, is ignored, so a failed rename leaves the page open
        // with no message.
        if (msg.what == 65545 && msg.arg1 == 0) {
            deviceInfo.setDeviceName((String) msg.obj);
            mActivity.onBackPressed();
        }
        return false;
    }

    /**
     * 名称为空时不提交
     */
    private void save() {
        // The EditText is read directly here; the bound name field is not used for saving.
        String text = getViewDataBinding().search.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_name_cannot_empty));
            return;
        }
        hideSoftInput();
        IPDirectConnectionController.getInstance().editDeviceName(deviceInfo, text);
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                save();
                break;
            case R.id.clear:
                setName("");
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Also hides the keyboard when leaving by back without saving.
        hideSoftInput();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
