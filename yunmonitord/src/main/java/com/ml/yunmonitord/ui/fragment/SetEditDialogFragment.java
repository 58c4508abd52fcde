/*
 * Number-entry dialog. init sets the device id, title and a type code, the view limits input to
 * digits, and sure passes the trimmed text with the type to a DeviceBaseInfoFragment parent and
 * then closes. Validation is left to the parent; the dialog itself accepts empty input.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

/**
 * 设置项的数字输入框（如 4G 流量阈值）：确定后把输入和 type 交给父页面的 selectSureSetEdit，由它校验和发送。
 */
public class SetEditDialogFragment extends BaseDialogFragment {

    public static final String TAG = "SetEditDialogFragment";
    private String deviceId = "";
    private String title = "";
    /**
     * Opaque to this dialog: it is passed back unchanged so the parent can tell which setting the
     * value belongs to.
     */
    private int type;
    private EditText editText;

    public void init(String deviceId, String title, int type) {
        this.deviceId = deviceId;
        this.title = title;
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edittext;
    }

    @Override
    public int[] getDialogWH() {
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_260), android.view.ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText = view.findViewById(R.id.dialog_edittext_edit);
        // TYPE_CLASS_NUMBER without the signed or decimal flags lets the keyboard enter only
        // non-negative whole numbers.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        ((TextView) view.findViewById(R.id.dialog_edittext_title)).setText(title);
        view.findViewById(R.id.dialog_edittext_clear).setOnClickListener(this);
        view.findViewById(R.id.dialog_edittext_cancle).setOnClickListener(this);
        view.findViewById(R.id.dialog_edittext_sure).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_edittext_clear:
                // Clear empties the field but keeps the dialog open.
                editText.setText("");
                break;
            case R.id.dialog_edittext_cancle:
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_edittext_sure:
                Fragment parent = getParentFragment();
                // Under any other parent the entry is dropped, and the dialog still closes.
                if (parent instanceof DeviceBaseInfoFragment) {
                    ((DeviceBaseInfoFragment) parent).selectSureSetEdit(editText.getText().toString().trim(), type);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
