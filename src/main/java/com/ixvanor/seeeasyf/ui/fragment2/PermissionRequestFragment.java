/*
 * Shows an explanation dialog before a permission request and reports the user's choice back to
 * the caller. The factory stores the listener and text before the view exists. init then binds the
 * text, wires both buttons and the backdrop, and fixes the dialog height when the language is not
 * Chinese. The text is cleared again when the view is destroyed.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.PermissionRequestLayoutBinding;
import com.ixvanor.seeeasyf.util.LanguageUtil;

/**
 * 申请权限前的说明弹框：去开启 / 取消，选择经 PermissionApplication 交给调用方，没有设置监听时什么都不做
 */
public class PermissionRequestFragment extends BaseFragment<PermissionRequestLayoutBinding> {
    public static final String TAG = "PermissionRequestFragment";

    ObservableField<String> context = new ObservableField<>();
    /**
     * May be null; both buttons then do nothing.
     */
    PermissionApplication listen;

    /**
     * 在界面创建前保存监听和说明文字，init 时绑定到布局
     */
    public static PermissionRequestFragment newInstancePermissionApplicationFragment(PermissionApplication dialogListen, String context) {
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.setInit(dialogListen, context);
        return fragment;
    }

    public void setInit(PermissionApplication dialogListen, String context) {
        this.listen = dialogListen;
        setContext(context);
    }

    /**
     * notifyChange redraws even when the new text equals the old one, which set alone would not
     * do.
     */
    public void setContext(String context) {
        this.context.set(context);
        this.context.notifyChange();
    }

    @Override
    protected void init() {
        getViewDataBinding().setContext(context);
        getViewDataBinding().toOpen.setOnClickListener(this);
        getViewDataBinding().cancle.setOnClickListener(this);
        // The backdrop gets a listener so taps on it are consumed here; they reach the default
        // branch and do nothing.
        getViewDataBinding().dialogClRoot.setOnClickListener(this);
        // 非中文时文字较长，弹框固定高度
        if (!"CN".equals(LanguageUtil.getLanguageToCN_EN())) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().dialogCl.getLayoutParams();
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
            getViewDataBinding().dialogCl.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes away, so the field no longer holds the last text.
        setContext("");
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                if (listen != null) {
                    listen.cancle();
                }
                break;
            case R.id.to_open:
                if (listen != null) {
                    listen.sure();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.permission_request_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Back is reported handled and does nothing, so the dialog stays open.
        return true;
    }

    public interface PermissionApplication {
        void cancle();

        void sure();
    }
}
