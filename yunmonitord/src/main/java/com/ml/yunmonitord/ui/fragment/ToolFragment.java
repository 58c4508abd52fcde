/*
 * Opens the scanner activity for a device password QR code once the camera permission check
 * passes. Each scan result comes back through handleMessage with 11005; handleMessage reads the QR
 * as JSON and either shows the temporary password or starts a network request. The request's
 * answer arrives in CallBack, which closes the loading dialog opened with the same 66048 code and
 * shows a toast. The host activity must be a HomeAcitivty, since the permission check, loading
 * dialog and scan flow cast mActivity to it.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.FindDevPswResultBean;
import com.ml.yunmonitord.model.FindDevPwd;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.DefinedActivity;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.AndroidDes3Util;
import com.ml.yunmonitord.util.DeviceQrUtil2;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;

/**
 * 工具：扫设备上的“找回密码”二维码。模式 1 直接显示临时密码，其它模式把临时密码发到二维码里的手机或邮箱
 * （UserInfoController.findDevicePassword，结果 66048）。扫码结果由 HomeAcitivty 以 11005 转来。
 */
public class ToolFragment extends BaseFragment implements HttpResultCallBack {

    public static final String TAG = "ToolFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] myItem = mActivity.getResources().getStringArray(R.array.my_set_array);
        ((TitleView) view.findViewById(R.id.tool_layout_title)).initTitleView(R.mipmap.arrow_left, myItem[7], this);
        view.findViewById(R.id.tool_layout_find_dev_psw).setOnClickListener(this);
    }

    private void startQRCode() {
        // checkAppPermission is given true and the camera permission; the scanner starts only when
        // it returns true.
        if (((HomeAcitivty) mActivity).checkAppPermission(true, "android.permission.CAMERA")) {
            Intent intent = new Intent(mActivity, DefinedActivity.class);
            // The request code is stored both in the intent extra and as the result code, which
            // HomeAcitivty uses to pass the result here as message 11005.
            intent.putExtra("requestCode", 11005);
            mActivity.startActivityForResult(intent, 11005);
        }
    }

    /**
     * Shows the password in a SureCancleDialogFragment with its cancel button hidden.
     */
    private void showPassword(String password) {
        SureCancleDialogFragment dialog = new SureCancleDialogFragment();
        dialog.hideCanle();
        // The dialog text is the tool_device_password label, a line break, then the password, with
        // type 0.
        dialog.initContent(mActivity.getResources().getString(R.string.tool_device_password) + "\n" + password, 0);
        dialog.show(getChildManager(), "SureCancleDialogFragment");
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.tool_layout_find_dev_psw) {
            startQRCode();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11005: {
                String qr = ((Intent) msg.obj).getExtras().getString("QRScanResult");
                // A QR of any other type shows qr_error2 and stops before any JSON parsing.
                if (DeviceQrUtil2.parseQRtype(qr) != DeviceQrUtil2.QRType.QUERY_DEVICE_PASSWORD) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                    break;
                }
                try {
                    // A parse failure here, or any exception further down, falls into the catch
                    // block and shows parse_qr_error.
                    FindDevPwd findDevPwd = new Gson().fromJson(qr, FindDevPwd.class);
                    // An empty or missing temp_password gives an empty key, without calling
                    // decodePwd.
                    String tempKey = TextUtils.isEmpty(findDevPwd.getTemp_password()) ? "" : Utils.decodePwd(findDevPwd.getTemp_password());
                    // A missing model counts as 0, so the send-to-phone-or-email path below is
                    // taken.
                    int model = findDevPwd.getModel() != null ? findDevPwd.getModel() : 0;
                    if (model == 1) {
                        showPassword(tempKey);
                    } else {
                        String phone = TextUtils.isEmpty(findDevPwd.getPhone()) ? "" : findDevPwd.getPhone();
                        String email = TextUtils.isEmpty(findDevPwd.getEmail()) ? "" : Utils.decodePwd(findDevPwd.getEmail());
                        // At least one of phone and email is needed to send the password; with
                        // both empty a toast is shown and no request is made.
                        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.tool_please_input_email));
                            break;
                        }
                        // A missing test_self defaults to "1"; a non-numeric value makes
                        // Integer.valueOf throw NumberFormatException, which ends in the
                        // parse_qr_error toast.
                        int lang = Integer.valueOf(TextUtils.isEmpty(findDevPwd.getTest_self()) ? "1" : findDevPwd.getTest_self());
                        // The decoded temp key is encoded again with encode2 before sending; phone
                        // goes as read and email in its decoded form.
                        UserInfoController.getInstance().findDevicePassword(phone, email, lang, AndroidDes3Util.encode2(tempKey), this);
                        ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 66048);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }
                break;
            }
        }
        // Always returns false, including after handling 11005.
        return false;
    }

    /**
     * 找回密码请求的结果（66048）
     */
    @Override
    public void CallBack(Message msg) {
        // Only the 66048 result is handled; any other message is ignored.
        if (msg.what != 66048) {
            return;
        }
        // The loading dialog opened in handleMessage is closed only while mActivity is set.
        if (mActivity != null) {
            ((HomeAcitivty) mActivity).cancleLoadDialog(66048);
        }
        // arg1 of 0 means success; the result bean is read from the "success_msg" entry of the
        // bundle in the message's ParcelablePoolObject.
        if (msg.arg1 == 0) {
            Bundle data = ((ParcelablePoolObject) msg.obj).getData();
            FindDevPswResultBean bean = data.getParcelable("success_msg");
            if (bean != null && bean.getBody() != null) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), bean.getBody().getShowMessage());
            }
        } else {
            // Any non-zero arg1 shows the same generic http_error_code_1001 text, whatever the
            // failure.
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
