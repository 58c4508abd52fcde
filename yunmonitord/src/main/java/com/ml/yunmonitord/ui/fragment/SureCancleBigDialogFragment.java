/*
 * Shows a large dialog with title, content and up to two buttons, configured through an
 * initContent overload before it is shown. onViewCreated copies the stored strings and flags into
 * the views. A tap first routes to the parent fragment's callback, chosen by its class, or to the
 * host activity when there is no parent; then the dialog is dismissed. The int type passed to
 * initContent goes back unchanged in every callback.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StratActivity;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceConnectWifiFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForWifiProcessFragment;

/**
 * 带标题的大号确认/取消对话框（添加设备的提示等）。和 SureCancleDialogFragment 一样按父 Fragment 的类型回调，
 * type 原样带回（AddDeviceForWifiProcessFragment 的 selectResult 第一个参数是“取消”）；没有父 Fragment 时回调宿主
 * Activity 的 select()。
 */
public class SureCancleBigDialogFragment<T> extends BaseDialogFragment {

    public final static String TAG = "SureCancleBigDialogFragment";

    /**
     * Returns an instance with default content: empty strings, type 0, both buttons shown and the
     * default size.
     */
    public static SureCancleBigDialogFragment getInstence() {
        return new SureCancleBigDialogFragment();
    }

    /**
     * Holds whatever the caller attaches with setT and reads back with getT.
     */
    private T t;
    String title = "";
    String content = "";
    String left = "";
    String right = "";
    /**
     * Passed back as is to the selected callback, so callers use it to tell which prompt was
     * answered.
     */
    int type = 0;
    /**
     * When true, both outside taps and key events leave the dialog open, so only the buttons close
     * it.
     */
    private boolean mOutSide;
    private boolean hideCancle;
    /**
     * Values of 0 or below leave the content's line spacing as the layout defines it.
     */
    private double lineSpacing = 0;
    /**
     * Default width and height in pixels, read from dimension resources when the object is
     * created; getDialogWH returns this array unless setInts replaced it.
     */
    private int[] ints = new int[]{
            MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w),
            MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_280)};

    TextView titleTv;
    TextView contentTv;
    TextView cancleTv;
    TextView sureTv;

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    /**
     * 正文行距倍数，0 表示不改
     */
    public void setLineSpacing(double lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    /**
     * Sets the fields that every overload shares; left and right keep their previous values, empty
     * by default, which keeps the layout's button texts.
     */
    public void initContent(String title, String content, int type, boolean mOutSide) {
        this.title = title;
        this.content = content;
        this.type = type;
        this.mOutSide = mOutSide;
    }

    /**
     * 只有一个按钮（文字为 sure）的提示
     */
    public void initContent(String title, String content, String sure, int type, boolean mOutSide) {
        // Calls the base overload first and then sets right and hideCancle, so this one overload
        // hides the cancel button.
        initContent(title, content, type, mOutSide);
        this.right = sure;
        this.hideCancle = true;
    }

    public void initContent(String title, String content, String left, String right, int type, boolean mOutSide) {
        initContent(title, content, type, mOutSide);
        this.left = left;
        this.right = right;
    }

    @Override
    public int[] getDialogWH() {
        return ints;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sure_cancle_big_dialog_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dims the screen behind the dialog to half strength; getDialog() must already return the
        // dialog at this point.
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // mOutSide 时只能点按钮关闭
        if (mOutSide) {
            // Returning true consumes every key, the back key included, so the super handler never
            // runs.
            return true;
        }
        return super.onKey(dialog, keyCode, event);
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTv = view.findViewById(R.id.sure_cancle_big_dialog_layout_title);
        contentTv = view.findViewById(R.id.sure_cancle_big_dialog_layout_content);
        cancleTv = view.findViewById(R.id.sure_cancle_big_dialog_layout_cancle);
        sureTv = view.findViewById(R.id.sure_cancle_big_dialog_layout_sure);
        // Outside taps are disabled here, while onKey above handles key events for the same flag.
        if (mOutSide) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        titleTv.setText(title);
        // An empty or null title hides the title row instead of leaving blank space.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentTv.setText(content);
        if (lineSpacing > 0) {
            contentTv.setLineSpacing(0, (float) lineSpacing);
        }
        // Button texts are replaced only when a non-empty value was given; otherwise the layout's
        // own texts stay.
        if (!TextUtils.isEmpty(left)) {
            cancleTv.setText(left);
        }
        if (!TextUtils.isEmpty(right)) {
            sureTv.setText(right);
        }
        // Hidden only by the one-button initContent overload, which sets hideCancle.
        cancleTv.setVisibility(hideCancle ? View.GONE : View.VISIBLE);
        cancleTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        // The instanceof checks run in order and the first matching class gets the callback; a
        // parent that matches none gets no callback, but the dialog still closes.
        Fragment parentFragment = getParentFragment();
        switch (v.getId()) {
            // On cancel with no parent fragment nothing is called; only sure falls back to the
            // activity.
            case R.id.sure_cancle_big_dialog_layout_cancle:
                if (parentFragment instanceof AddDeviceLANDeviceWifiFragment) {
                    ((AddDeviceLANDeviceWifiFragment) parentFragment).selectCancle(type);
                } else if (parentFragment instanceof AlarmConfigTimeFragment) {
                    ((AlarmConfigTimeFragment) parentFragment).selectCancle(type);
                } else if (parentFragment instanceof AddDeviceConnectWifiFragment) {
                    ((AddDeviceConnectWifiFragment) parentFragment).selectResult(false, type);
                } else if (parentFragment instanceof AddDeviceForWifiProcessFragment) {
                    ((AddDeviceForWifiProcessFragment) parentFragment).selectResult(true, type);
                }
                // Dismissing with state loss allowed lets the dialog close even after the host has
                // saved its state.
                dismissAllowingStateLoss();
                break;
            // Example: with an AddDeviceFragment parent and type 3, a sure tap calls
            // selectSure2(3) and then dismisses.
            case R.id.sure_cancle_big_dialog_layout_sure:
                if (parentFragment instanceof AddDeviceFragment) {
                    ((AddDeviceFragment) parentFragment).selectSure2(type);
                } else if (parentFragment instanceof WifiChangeFragment) {
                    ((WifiChangeFragment) parentFragment).selectSure2(type);
                } else if (parentFragment instanceof WifiChangeNewFragment) {
                    ((WifiChangeNewFragment) parentFragment).selectSure2(type);
                } else if (parentFragment instanceof AlarmConfigTimeFragment) {
                    ((AlarmConfigTimeFragment) parentFragment).selectSure2(type);
                } else if (parentFragment instanceof AddDeviceLANFragment) {
                    ((AddDeviceLANFragment) parentFragment).selectSure(type);
                } else if (parentFragment instanceof AddDeviceLANQRFragment) {
                    ((AddDeviceLANQRFragment) parentFragment).selectSure(type);
                } else if (parentFragment instanceof AddDeviceLANInitFragment) {
                    ((AddDeviceLANInitFragment) parentFragment).selectSure(type);
                } else if (parentFragment instanceof AddDeviceChooseAddTypeFragment) {
                    ((AddDeviceChooseAddTypeFragment) parentFragment).selectSure(type);
                } else if (parentFragment instanceof AddDeviceLANDeviceWifiFragment) {
                    ((AddDeviceLANDeviceWifiFragment) parentFragment).selectSure(type);
                } else if (parentFragment instanceof AddDeviceConnectWifiFragment) {
                    ((AddDeviceConnectWifiFragment) parentFragment).selectResult(true, type);
                } else if (parentFragment instanceof AddDeviceForWifiProcessFragment) {
                    ((AddDeviceForWifiProcessFragment) parentFragment).selectResult(false, type);
                } else if (parentFragment == null) {
                    // Only StratActivity and HomeAcitivty get select(); another host activity
                    // receives no callback.
                    if (mActivity instanceof StratActivity) {
                        ((StratActivity) mActivity).select();
                    } else if (mActivity instanceof HomeAcitivty) {
                        ((HomeAcitivty) mActivity).select();
                    }
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
