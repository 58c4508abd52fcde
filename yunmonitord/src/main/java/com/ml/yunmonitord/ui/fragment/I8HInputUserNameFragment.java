/*
 * Dialog for a device found on the LAN. init must hand it the search bean before it is shown. The
 * title shows the bean's serial number. On confirm, a non-empty trimmed user name and the raw
 * password are written into that same bean, the dialog closes, and addDevice is called on the
 * parent fragment if the parent is an IPConnectionSearchFragment. Cancel closes the dialog without
 * touching the bean.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.IPConnnectionSearchBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.util.ToastUtils;

/**
 * 局域网搜到的设备没有登录用户名时弹出：输入设备的用户名和密码，写回搜索结果后让父页面重新添加。
 */
public class I8HInputUserNameFragment extends BaseDialogFragment {

    public static final String TAG = "I8HInputUserNameFragment";
    /**
     * The caller's own object, not a copy. Setting its fields is how the result reaches
     * IPConnectionSearchFragment.
     */
    private IPConnnectionSearchBean mBean;
    private EditText nameEt;
    private EditText passwordEt;

    /**
     * Call this before the view is created, or the title is empty and confirm only dismisses.
     */
    public void init(IPConnnectionSearchBean bean) {
        mBean = bean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_i8h_input_user_name_layout;
    }

    @Override
    public int[] getDialogWH() {
        // The width comes from a dimension resource, and the height wraps the content.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), android.view.ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameEt = view.findViewById(R.id.i8h_input_user_name_name);
        // The title below falls back to an empty string when no bean was given.
        passwordEt = view.findViewById(R.id.i8h_input_user_name_password);
        ((TextView) view.findViewById(R.id.i8h_input_user_name_title)).setText(mBean == null ? "" : mBean.getSerialNo());
        view.findViewById(R.id.i8h_input_user_name_cancle).setOnClickListener(this);
        view.findViewById(R.id.i8h_input_user_name_sure).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.i8h_input_user_name_cancle:
                // Cancel leaves the bean as it was, so no add is attempted.
                dismissAllowingStateLoss();
                break;
            case R.id.i8h_input_user_name_sure:
                String name = nameEt.getText().toString().trim();
                // A name of only spaces is trimmed to "" and rejected. The dialog stays open after
                // the toast.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.i8h_user_name)
                            + MyApplication.getResourcesContext().getResources().getString(R.string.can_not_empty));
                    return;
                }
                // With no bean there is nowhere to store the input, so the dialog just closes.
                if (mBean == null) {
                    dismissAllowingStateLoss();
                    return;
                }
                mBean.setUsername(name);
                // The password is not trimmed and may be empty.
                mBean.setPassword(passwordEt.getText().toString());
                dismissAllowingStateLoss();
                // 有了用户名，父页面的 addDevice 就直接去添加
                Fragment parent = getParentFragment();
                // When the dialog was shown from elsewhere, the bean is still updated but no add
                // is started.
                if (parent instanceof IPConnectionSearchFragment) {
                    ((IPConnectionSearchFragment) parent).addDevice();
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
