/*
 * Drives a tools screen that opens AllDetectActivity, switches log collection on or off, and acts
 * on a scanned QR code delivered through handleMessage. initCreat wires the back button, the
 * password row and the log switch to onSingleClick. It also sets the switch icon from a flag held
 * in the LogCatCollectUtil singleton, so the icon shows state that outlives this fragment. A
 * QUERY_DEVICE_PASSWORD code is parsed from JSON into FindDevPwd. It is then either shown in a
 * popup, built by initTextWindow and displayed by showTextWindow, or passed to
 * PersonalCenterPersenter.findDevicePsw. The other recognised QR types only show a toast.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.aiot.lv.netdetect.ui.AllDetectActivity;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.FindDevPwd;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.presenter.PersonalCenterPersenter;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BasePresenterFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardDialogFragment;
import com.ixvanor.seeeasyf.util.AndroidDes3Util;
import com.ixvanor.seeeasyf.util.DeviceQrUtil2;
import com.ixvanor.seeeasyf.util.LogCatCollectUtil;
import com.ixvanor.seeeasyf.util.ScreenUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.google.gson.Gson;

/**
 * desription :工具
 */
public class DetectionToolFragment extends BasePresenterFragment<PersonalCenterPersenter> implements View.OnClickListener {
    public static final String TAG = "DetectionToolFragment";

    @BindView(R.id.tool_back)
    ImageView toolBack;
    @BindView(R.id.tool_save)
    TextView toolSave;
    @BindView(R.id.tool_find_dev_psw_ly)
    LinearLayout toolFindDevPswLy;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.line)
    View mLineView;

    /**
     * Popup that displays a decoded password. It stays null until the first model-1 password scan,
     * and each such scan replaces it with a new instance.
     */
    PopupWindow mTextWindow;

    @Override
    public int getLayoutId() {
        return R.layout.detection_tool_layout;
    }

    @Override
    public boolean onBackPressed() {

        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tool_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.tool_find_dev_psw_ly:
                Intent intent = new Intent();
                intent.setClass(mActivity, AllDetectActivity.class);
                mActivity.startActivity(intent);

                break;
            case R.id.select:
                // Turning off needs no permission and acts at once. Turning on first asks
                // MainAcitivty for storage read and write permission; if checkAppPermission
                // returns false, nothing changes, so the flag and icon stay off.
                if (getLogcatFlag()) {
                    setLogcatFlag(false);
                    ((MainAcitivty) mActivity).hideLogcat();
                    select.setBackgroundResource(R.mipmap.switch_close);
                } else {
                    if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        setLogcatFlag(true);
                        select.setBackgroundResource(R.mipmap.switch_open);
                        creatDialog(v.getId(), SeeApplication.getResourcesContext().getResources()
                                .getString(R.string.logcat_start_when_reset));
                    }
                }
                break;
        }
    }

    private void creatDialog(int id, String content) {
        StandardDialogFragment deleteDialog = new StandardDialogFragment();
        deleteDialog.initContent(content, id, true);
        deleteDialog.hideCanle();
        deleteDialog.show(getChildManager(), "StandardDialogFragment");
    }

    /**
     * Log collection state lives in the LogCatCollectUtil singleton rather than in this fragment,
     * so these two accessors share it with every other user of that instance.
     */
    private boolean getLogcatFlag() {
        return LogCatCollectUtil.getInstance().getLogcatFlag();
    }

    private void setLogcatFlag(Boolean logcatFlag) {
        LogCatCollectUtil.getInstance().setLogcatFlag(logcatFlag);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void initCreat() {
        toolBack.setOnClickListener(this);
        toolFindDevPswLy.setOnClickListener(this);
        if (getLogcatFlag()) {
            select.setBackgroundResource(R.mipmap.switch_open);
        } else {
            select.setBackgroundResource(R.mipmap.switch_close);
        }
        select.setOnClickListener(this);
    }

    @Override
    public PersonalCenterPersenter creatPersenter() {
        return new PersonalCenterPersenter();
    }

    /**
     * Inflates pup_showinfo into a focusable PopupWindow that closes on an outside touch or a tap
     * on pup_showinfo_rl. Its size is a fraction of the screen: a 1080 by 1920 screen gives width
     * 1080*3/4 = 810 and height 1920*7/24 = 560. The window is only built here and needs
     * showTextWindow to appear. The parameter shadows the mActivity field.
     */
    public void initTextWindow(Context mActivity, String askString, String answerString) {
        LayoutInflater mLayoutInflater = (LayoutInflater) AApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = mLayoutInflater.inflate(R.layout.pup_showinfo, null);
        int height = ScreenUtil.getSrceenHeightv2(mActivity) * 7 / 24;
        int width = ScreenUtil.getSrceenWidth(mActivity) * 3 / 4;
        mTextWindow = new PopupWindow(layout, width, height);
        mTextWindow.setFocusable(true);
        mTextWindow.setOutsideTouchable(true);
        TextView tv1 = (TextView) layout.findViewById(R.id.pup_showinfo_tv1);
        TextView tv2 = (TextView) layout.findViewById(R.id.pup_showinfo_tv2);
        tv1.setText(askString);
        tv2.setText(answerString);
        RelativeLayout layout2 = (RelativeLayout) layout.findViewById(R.id.pup_showinfo_rl);
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextWindow.dismiss();
            }
        });

    }

    /**
     * Centers the popup in the window of the given view, and does nothing if that view is null or
     * detached, since it has no window to show in. initTextWindow must run first, because
     * mTextWindow is used without a null check.
     */
    public void showTextWindow(View view) {

        if (view != null && view.isAttachedToWindow()) {
            mTextWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 11005 is handled, and every path returns false.
        switch (msg.what) {
            // result of the QR scan
            case 11005:
                // msg.obj must be the Intent carrying the scanned text in the QRScanResult extra.
                // DeviceQrUtil2 classifies that text, and the switch chooses between a toast and a
                // password lookup.
                Intent intent = (Intent) msg.obj;
                Bundle extras = intent.getExtras();
                String codedMsg = extras.getString("QRScanResult");
                DeviceQrUtil2.QRType qrType = DeviceQrUtil2.parseQRtype(codedMsg);
                switch (qrType) {
                    // All eight device-code types share one toast with a duration argument of
                    // 5000, while DO_NOT_KNOW_QR uses the overload without a duration.
                    case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
                    case DEVICE_SERIAL_NUMBER_QR:
                    case SERIAL_NUMBER_ERROR_HAS_PK_DN:
                    case SERIAL_NUMBER_HAS_PK_DN:
                    case SERIAL_NUMBER_ERROR:
                    case DEVICE_ACTIVATED_QR_IOT:
                    case DEVICE_NO_ACTIVATED_QR:
                    case DEVICE_ACTIVATED_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_device_qr_code), 5000);
                        break;
                    case SHARE_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_sharing_device), 5000);
                        break;
                    case USER_INFO_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_user_qr_code), 5000);
                        break;
                    case DO_NOT_KNOW_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
                        break;
                    case QUERY_DEVICE_PASSWORD:
                        // Any exception in the JSON parsing, decoding, number conversion or
                        // encoding below lands in the catch, which shows the parse error toast
                        // instead of making the request.
                        try {
                            if (!TextUtils.isEmpty(codedMsg)) {
                                Gson gson = new Gson();
                                FindDevPwd findDevPwd = gson.fromJson(codedMsg, FindDevPwd.class);
                                if (findDevPwd != null) {
                                    // Defaults for fields the code leaves out: test_self is 1 and
                                    // the strings are empty.
                                    int test_self = 1;
                                    String email = "";
                                    String imail_pass = "";
                                    String password = "";
                                    if (!TextUtils.isEmpty(findDevPwd.getTemp_password())) {
                                        password = Utils.decodePwd(findDevPwd.getTemp_password());
                                    }

                                    // getModel() is null-checked first because comparing a null
                                    // boxed value with 1 would unbox it and throw. With model 1,
                                    // the decoded password is shown locally and no request is
                                    // sent.
                                    if (findDevPwd.getModel() != null && findDevPwd.getModel() == 1) {
                                        // Any earlier popup is dismissed before initTextWindow
                                        // replaces the field, so the old window is not left on
                                        // screen with nothing referring to it.
                                        if (mTextWindow != null) {
                                            mTextWindow.dismiss();
                                        }

                                        initTextWindow(AApplication.getInstance(), "", password);
                                        // A freshly built window is not yet showing, so this path
                                        // shows it centered over toolBack's window.
                                        if (!mTextWindow.isShowing()) {
                                            showTextWindow(toolBack);
                                        } else {
                                            mTextWindow.dismiss();
                                        }
                                        return false;

                                    }
                                    // The phone value is used as it stands, while email, like
                                    // temp_password, goes through Utils.decodePwd.
                                    if (!TextUtils.isEmpty(findDevPwd.getPhone())) {
                                        imail_pass = findDevPwd.getPhone();
                                    }
                                    if (!TextUtils.isEmpty(findDevPwd.getEmail())) {
                                        email = Utils.decodePwd(findDevPwd.getEmail());
                                    }
                                    // At least one contact, phone or email, must be present; with
                                    // neither, the user is asked for an email and no request is
                                    // made.
                                    if (TextUtils.isEmpty(imail_pass)
                                            && TextUtils.isEmpty(email)) {
                                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.tool_please_input_email));
                                        return false;
                                    }
                                    // For example, "0" gives 0 and an absent value keeps 1. A
                                    // non-numeric value makes Integer.valueOf throw
                                    // NumberFormatException, which the catch turns into the parse
                                    // error toast.
                                    if (!TextUtils.isEmpty(findDevPwd.getTest_self())) {
                                        test_self = Integer.valueOf(findDevPwd.getTest_self());
                                    }

                                    // The decoded password is re-encoded with
                                    // AndroidDes3Util.encode2 before it is sent, and the request
                                    // goes out only when the presenter exists.
                                    String des = AndroidDes3Util.encode2(password);
                                    if (mPersenter != null) {
                                        mPersenter.findDevicePsw(email,imail_pass, test_self, des);
                                    }
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                                    SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                        }
                        break;

                    default:
                        break;
                }
                break;

        }
        return false;
    }
}
