/*
 * Collects a bit rate in a number-only edit field, checks it against bounds taken from a
 * ChannelEcondeAbilityBean, and passes the accepted value to whichever of four encode-setting
 * fragments hosts the dialog. Bounds come from getMin and getMax, which re-parse the bean's
 * strings on each call and fall back to 0 and Integer.MAX_VALUE when there is no bean or a string
 * will not parse. Rejected input shows a toast and keeps the dialog open; cancel or an accepted
 * value dismisses it.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ChannelEcondeAbilityBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

/**
 * 自定义码率输入框：只接受设备能力里最小与最大码率之间的整数，确定后交给父 Fragment 的 customBite。
 */
public class CustomBiteDialogFragment extends BaseDialogFragment {

    public static final String TAG = "CustomBiteDialogFragment";
    /**
     * Should be set through setChannelEcondeAbilityBean before onViewCreated so the hint shows the
     * device range; if it stays null the range is 0 to Integer.MAX_VALUE.
     */
    private ChannelEcondeAbilityBean mChannelEcondeAbilityBean;
    private EditText editText;

    public void setChannelEcondeAbilityBean(ChannelEcondeAbilityBean channelEcondeAbilityBean) {
        mChannelEcondeAbilityBean = channelEcondeAbilityBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edittext;
    }

    @Override
    public int[] getDialogWH() {
        // Fixed width of dp_260 with the height wrapping the content.
        int width = mActivity.getResources().getDimensionPixelSize(R.dimen.dp_260);
        return new int[]{width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects the dialog if called before the dialog is built, so it belongs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText = view.findViewById(R.id.dialog_edittext_edit);
        // Without the signed flag the keyboard offers digits only; the confirm branch still
        // validates whatever text ends up in the field.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText("");
        // The hint shows the accepted range, for example bean strings "64" and "4096" give
        // "64-4096"; without a bean it reads "0-2147483647".
        editText.setHint(getMin() + "-" + getMax());
        ((TextView) view.findViewById(R.id.dialog_edittext_title)).setText(R.string.custom);
        view.findViewById(R.id.dialog_edittext_clear).setOnClickListener(this);
        view.findViewById(R.id.dialog_edittext_cancle).setOnClickListener(this);
        view.findViewById(R.id.dialog_edittext_sure).setOnClickListener(this);
    }

    private int getMin() {
        return toInt(mChannelEcondeAbilityBean == null ? "" : mChannelEcondeAbilityBean.getMinBitRate(), 0);
    }

    private int getMax() {
        return toInt(mChannelEcondeAbilityBean == null ? "" : mChannelEcondeAbilityBean.getMaxBitRate(), Integer.MAX_VALUE);
    }

    /**
     * Any exception falls back to def: NumberFormatException for "" or "abc", NullPointerException
     * for a null s. For example " 512 " gives 512.
     */
    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_edittext_clear:
                // Clear only empties the field; the dialog stays open.
                editText.setText("");
                break;
            case R.id.dialog_edittext_cancle:
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_edittext_sure:
                String text = editText.getText().toString().trim();
                // 9 位以内才解析，避免超出 int
                if (TextUtils.isEmpty(text) || text.length() > 9 || !Utils.isInteger(text)) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.please_input_number));
                    return;
                }
                int bite = Integer.parseInt(text);
                // Both ends are inclusive. With a range of 64-4096, 4096 passes while 4097 shows
                // the toast "64-4096" and the dialog stays open.
                if (bite < getMin() || bite > getMax()) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getMin() + "-" + getMax());
                    return;
                }
                // Only these four parent types receive the value; under any other parent, or with
                // none, the dialog still closes and the value is dropped.
                Fragment parent = getParentFragment();
                if (parent instanceof ChannelEncodeSetFragment) {
                    ((ChannelEncodeSetFragment) parent).customBite(bite);
                } else if (parent instanceof ChannelEncodeSet4DirectFragment) {
                    ((ChannelEncodeSet4DirectFragment) parent).customBite(bite);
                } else if (parent instanceof ChannelEncodeSetNVRFragment) {
                    ((ChannelEncodeSetNVRFragment) parent).customBite(bite);
                } else if (parent instanceof ChannelEncodeSetNewFragment) {
                    ((ChannelEncodeSetNewFragment) parent).customBite(bite);
                }
                // Unlike dismiss, this does not throw if the host's state was already saved.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
