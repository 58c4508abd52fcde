/*
 * Shows the page for a failed device binding: a fixed failure line, an optional reason and, when
 * known, the account the device is already bound to, with its vendor. The host sets these through
 * the setters before the view is built. initCreat reads them once and turns the status bar blue,
 * and onDestroyView turns it back to white.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.AliyunErrorInfoUtils;
import com.ml.yunmonitord.view.TitleView;

/**
 * 添加设备失败的结果页：显示失败原因；设备已被别的账号绑定时显示该账号和厂商。
 * 各项需在界面创建前设置。
 */
public class AddDeviceFailFragment extends BaseFragment {
    public static final String TAG = "AddDeviceFailFragment";
    @BindView(R.id.add_device_fail_title)
    TitleView addDeviceFailTitle;
    @BindView(R.id.add_device_fail_msg)
    TextView addDeviceFailMsg;
    @BindView(R.id.add_device_fail_bind_user)
    TextView addDeviceFailBindUser;
    @BindView(R.id.add_device_fail_sure)
    TextView addDeviceFailSure;

    /**
     * May stay null, in which case only the fixed failure line is shown.
     */
    private AliyunIoTResponse errorMsg;
    /**
     * Empty by default, so the bound-account line stays hidden unless a setter supplies an
     * account; TextUtils.isEmpty also treats a null set here as empty.
     */
    private String bindUserAccount = "";
    private String bindUsrVendor = "";
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_fail_layout;
    }

    @Override
    public void initCreat() {
        addDeviceFailTitle.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.binding_result), this);
        // 有对应的错误说明时显示说明，否则显示云端返回的信息
        String msg = mActivity.getResources().getString(R.string.add_device_fail);
        // The reason comes from the error-code lookup first, then the localized message, then the
        // plain message; for example, an empty lookup, an empty localized message and the message
        // 'timeout' give the failure text, a newline, then 'timeout'.
        if (errorMsg != null) {
            String info = AliyunErrorInfoUtils.getAilyunErrorInfo(errorMsg.getCode());
            if (TextUtils.isEmpty(info)) {
                info = !TextUtils.isEmpty(errorMsg.getLocalizedMsg()) ? errorMsg.getLocalizedMsg() : errorMsg.getMessage();
            }
            if (!TextUtils.isEmpty(info)) {
                msg = msg + "\n" + info;
            }
        }
        addDeviceFailMsg.setText(msg);
        // With account 'u1' and vendor 'V' the line reads: the label, a newline, then 'u1 (V)'; an
        // empty vendor drops the part in parentheses.
        if (!TextUtils.isEmpty(bindUserAccount)) {
            addDeviceFailBindUser.setVisibility(View.VISIBLE);
            addDeviceFailBindUser.setText(mActivity.getResources().getString(R.string.search_lan_string20) + "\n" + bindUserAccount
                    + (TextUtils.isEmpty(bindUsrVendor) ? "" : " (" + bindUsrVendor + ")"));
        } else {
            addDeviceFailBindUser.setVisibility(View.GONE);
        }
        addDeviceFailSure.setOnClickListener(this);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
    }

    @Override
    public void onDestroyView() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        super.onDestroyView();
    }

    public void setErrorMsg(AliyunIoTResponse errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setBindUserAccount(String bindUserAccount) {
        this.bindUserAccount = bindUserAccount;
    }

    public void setBindUsrVendor(String bindUsrVendor) {
        this.bindUsrVendor = bindUsrVendor;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
        // The confirm button leaves the page through the activity's back handling, the same way
        // the title arrow does.
        if (v.getId() == R.id.add_device_fail_sure) {
            mActivity.onBackPressed();
        }
    }
}
