/*
 * Shows a share link in an editable field, lets the user clear it, and on confirm closes the
 * screen and passes the trimmed link to AddDeviceController.addDeviceForQr. The link is set
 * through setContextString. init binds the same observable field to the layout and empties the
 * clipboard.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.AddDeviceController;
import com.ixvanor.seeeasyf.databinding.AddDeviceShareLayoutBinding;
import com.ixvanor.seeeasyf.util.ClipboardManagerUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 添加分享设备：剪贴板里复制来的分享链接先显示在输入框里，确认后按分享二维码的内容解析并加入分享。
 * 结果由设备列表（AddDeviceController 的接收方）处理。
 */
public class AddDeviceShareFragment extends BaseFragment<AddDeviceShareLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "AddDeviceShareFragment";
    /**
     * Bound to the layout in init, so typing in the field and calls to setContextString both read
     * and write this one value. It starts as an empty string.
     */
    private ObservableField<String> context = new ObservableField<>("");

    /**
     * Call before the view is created; the link is shown in the edit field.
     */
    public void setContextString(String url) {
        context.set(url);
        context.notifyChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_share_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device), this);
        getViewDataBinding().setContext(context);
        getViewDataBinding().tv.setText(mActivity.getResources().getString(R.string.add));
        getViewDataBinding().tv.setOnClickListener(this);
        getViewDataBinding().clean.setOnClickListener(this);
        // 链接已读出，避免回到主界面时再次弹出
        ClipboardManagerUtil.clearClipboard();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.clean:
                // Clearing goes through setContextString so the bound field empties too.
                setContextString("");
                break;
            case R.id.tv:
                String url = context.get();
                // An empty or null link only shows the failure toast and keeps this screen open. A
                // link of only spaces passes this check and reaches the add call as an empty
                // string after trim.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_share_device_fail));
                    return;
                }
                // The keyboard is hidden and this screen popped before the add request is started.
                hideSoftInput();
                mActivity.onBackPressed();
                AddDeviceController.getInstance().addDeviceForQr(url.trim());
                break;
        }
    }
}
