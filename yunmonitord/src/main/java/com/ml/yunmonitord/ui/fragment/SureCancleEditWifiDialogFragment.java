/*
 * A Wi-Fi password dialog: the user types a password, can toggle whether it is shown, and Sure
 * sends the trimmed text, from 1 to 40 characters, to a WifiChangeFragment or
 * WifiChangeNewFragment host before closing. Callers set the title with initData and may call
 * setOutSide before the view is built. initCreat then wires the four click targets, the watcher
 * that drives the clear icon, and the title. Cancel only dismisses and reports nothing to the
 * host.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wifi密码输入弹窗
 *
 * @param <T>
 */
public class SureCancleEditWifiDialogFragment<T> extends BaseDialogFragment {

    public static final String TAG = "SureCancleEditWifiDialogFragment";
    @BindView(R.id.dialog_edittext_title)
    TextView mTitleTextView;
    @BindView(R.id.dialog_edittext_clear)
    ImageView mClearImageView;
    @BindView(R.id.dialog_edittext_edit)
    EditText mNameEditText;
    @BindView(R.id.dialog_edittext_cancle)
    TextView mCancleTextView;
    @BindView(R.id.dialog_edittext_sure)
    TextView mSureTextView;
    /**
     * The eye icon that toggles isShowPassword; its background image shows the current state.
     */
    @BindView(R.id.dialog_edittext_show)
    ImageView mShowImageView;
    private T t;

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    private boolean hideCancle;

    String content = "";

    int type = 0;
    String mTitle = "";
    String mName = "";
    String mLeft = "";
    String mRight = "";

    int mMaxNum = 0;

    /**
     * The width comes from the same dimension as the plain edit dialog, but the height comes from
     * a different one.
     */
    @Override
    public int[] getDialogWH() {
        int width = mActivity.getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_w);
        int height = mActivity.getResources().getDimensionPixelSize(R.dimen.account_popu_w);
        return new int[]{width, height};
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setDimAmount(0.5f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_editwifi;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_edittext_clear:
                mNameEditText.setText("");
                break;
            case R.id.dialog_edittext_show:         //密码显示
                // Each tap flips the flag and rebuilds the input type from scratch,
                // TYPE_CLASS_TEXT plus either the visible or hidden password variation.
                isShowPassword = !isShowPassword;
                if (isShowPassword) {
                    mShowImageView.setBackgroundResource(R.mipmap.show_password);
                    mNameEditText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the text.
                    mNameEditText.setSelection(mNameEditText.getText().length());
                } else {
                    mShowImageView.setBackgroundResource(R.mipmap.hide_password);
                    mNameEditText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mNameEditText.setSelection(mNameEditText.getText().length());
                }
                break;
            case R.id.dialog_edittext_cancle:
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_edittext_sure:
                // The keyboard is hidden before validation, so it closes even when the entry is
                // then rejected.
                List<View> viewList = new ArrayList<>();
                viewList.add(mNameEditText);
                Utils.hideSoftKeyboard(mActivity, viewList);

                String text = mNameEditText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.getToastUtils().showToast(mActivity, MyApplication.getResourcesContext().getResources().getString(R.string.can_not_empty));
                    return;
                } else if (text.length() > 40) {
                    ToastUtils.getToastUtils().showToast(mActivity, MyApplication.getResourcesContext().getResources().getString(R.string.face_lib_string34));
                    return;
                }
                Fragment fragment2 = getParentFragment();

                // This is an else-if chain, so at most one host is notified; any other parent gets
                // nothing, yet the dialog still closes.
                if (fragment2 instanceof WifiChangeFragment) {
                    ((WifiChangeFragment) fragment2).editChange2(text);
                } else if (fragment2 instanceof WifiChangeNewFragment) {
                    ((WifiChangeNewFragment) fragment2).editChange2(text);
                }
                dismissAllowingStateLoss();
                break;

            default:
                break;
        }
    }

    /**
     * Only the title is configurable, so mName keeps its empty default unless it is assigned
     * elsewhere.
     */
    public void initData(String mTitle) {
        this.mTitle = mTitle;
    }

    private boolean mOutSide;

    public void setOutSide(boolean mOutSide) {
        this.mOutSide = mOutSide;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key, Back included, so when mOutSide is set keys cannot
        // close the dialog.
        if (mOutSide) {
            return true;
        }
        return super.onKey(dialog, keyCode, event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideCancle = false;
    }

    /**
     * Starts false, so the first tap on the eye icon switches the field to visible text.
     */
    boolean isShowPassword = false;


    @Override
    public void initCreat() {
        // This only blocks outside touches; blocking keys is handled separately in onKey.
        if (mOutSide) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        mSureTextView.setOnClickListener(this);
        mCancleTextView.setOnClickListener(this);
        mClearImageView.setOnClickListener(this);
        mShowImageView.setOnClickListener(this);

        mNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (!TextUtils.isEmpty(str)) {
                    mClearImageView.setVisibility(View.VISIBLE);
                } else {
                    mClearImageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The clear icon's starting state follows mName, which this class never sets, so the icon
        // starts hidden unless mName is assigned elsewhere; after that the watcher updates it as
        // the user types.
        if (!TextUtils.isEmpty(mName)) {
            mClearImageView.setVisibility(View.VISIBLE);
        } else {
            mClearImageView.setVisibility(View.GONE);
        }
        // The title is the only text applied from initData; the field itself starts empty.
        mTitleTextView.setText(mTitle);
    }

    public void hideCanle() {
        hideCancle = true;
    }

    @Override
    public void onFastClick(View v) {

    }
}
