/*
 * Shows a confirm/cancel dialog whose text, button labels, size and optional auto-confirm
 * countdown are set by the caller before it is shown. initCreat then applies that state to the
 * bound views. A press of Sure, whether from the user or when the countdown runs out, passes the
 * stored type to the parent fragment and closes the dialog. Cancel only closes it. onDestroyView
 * resets the countdown and the hidden-cancel flag and drops pending handler messages, so a reused
 * instance starts clean except for its text, type and labels.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

public class SureCancleHasKindTipsDialogFragment<T> extends BaseDialogFragment {
    public final static String TAG = "SureCancleDialogFragment";
    /**
     * Plain message text, shown only when no spannable content has been set.
     */
    String content = "";
    /**
     * Styled message; once set it takes precedence over the plain content in initCreat.
     */
    SpannableString spannableStringSizeColor = null;
    @BindView(R.id.sure_cancle_dialog_layout_content)
    TextView sureCancleDialogLayoutContent;
    @BindView(R.id.sure_cancle_dialog_layout_sure)
    TextView sureCancleDialogLayoutSure;
    @BindView(R.id.sure_cancle_dialog_layout_cancle)
    TextView sureCancleDialogLayoutCancle;
    /**
     * Caller-chosen code that is handed back to the parent fragment on confirm, so one parent can
     * tell several uses of this dialog apart.
     */
    int type = 0;
    /**
     * Arbitrary payload the caller can attach and read back later; the dialog itself never reads
     * it.
     */
    private T t;
    /**
     * When true, initCreat hides Cancel and gives Sure the full-width bottom background.
     */
    private boolean hideCancle;
    /**
     * Custom button labels; an empty string keeps the layout's default text.
     */
    private String sure = "";
    private String cancle = "";

    public void setSure(String sure) {
        this.sure = sure;
    }

    public void setCancle(String cancle) {
        this.cancle = cancle;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    /**
     * Replaces the width and height pair returned by getDialogWH; call it before the dialog is
     * shown.
     */
    public void setInts(int[] ints) {
        this.ints = ints;
    }

    /**
     * Default size of 260 by 190 dp in pixels, read from application resources when the instance
     * is constructed.
     */
    private int[] ints = new int[]{MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_260), MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_190)};

    @Override
    public int[] getDialogWH() {
        return ints;
    }

    /**
     * When true, outside touches do not cancel the dialog and key events are consumed by onKey.
     */
    private boolean mOutSide;

    @Override
    public void onFastClick(View v) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sure_cancle_kind_tipdialog_layout;
    }

    public static SureCancleHasKindTipsDialogFragment getInstence() {
        return new SureCancleHasKindTipsDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dims whatever is behind the dialog to half strength; it needs the dialog created, so it
        // runs here and not in onCreate.
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so the dialog's own key handling, such as Back
        // closing it, does not run.
        if (mOutSide) {
            return true;
        } else {
            return super.onKey(dialog, keyCode, event);
        }
    }

    @Override
    public void onSingleClick(View v) {
        // Also reached from the countdown handler with the Sure view, so an expired countdown
        // behaves exactly like a user tap.
        switch (v.getId()) {
            case R.id.sure_cancle_dialog_layout_sure:
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof UserInfoFragment) {
                    ((UserInfoFragment) parentFragment).selectSure(type);
                } else if (parentFragment instanceof AddDeviceSetWifiFragment) {
                    ((AddDeviceSetWifiFragment) parentFragment).selectSure(type);
                } else if (parentFragment instanceof DiskInfoNewFragment) {

                } else if (parentFragment instanceof ClearCacheFragment) {
                    ((ClearCacheFragment) parentFragment).clearSure(type);
                }
                // Dismisses even when the parent matches none of the listed types, in which case
                // the confirm goes unreported.
                dismissAllowingStateLoss();
                break;
            case R.id.sure_cancle_dialog_layout_cancle:
                dismissAllowingStateLoss();
                break;
        }
    }

    public void initContent(String content) {
        initContent(content, 0);
    }

    public void initContent(String content, int type) {
        initContent(content, type, false);
    }

    /**
     * Stores the values only; they reach the views when initCreat runs, so call this before
     * showing.
     */
    public void initContent(String content, int type, boolean outSide) {
        this.content = content;
        this.type = type;
        this.mOutSide = outSide;
    }

    /**
     * Does not clear the plain content; the spannable simply wins in initCreat.
     */
    public void initContent(SpannableString content, int type, boolean outSide) {
        this.spannableStringSizeColor = content;
        this.type = type;
        this.mOutSide = outSide;
    }


    public void initContent(SpannableString content, int type) {
        initContent(content, type, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        hideCancle = false;
        mCountdown = 0;
        // Drops the pending countdown tick so the handler cannot touch views or fire a confirm
        // after the view is gone.
        h.removeCallbacksAndMessages(null);
    }

    int mCountdown = 0;

    /**
     * Number of seconds before Sure is pressed automatically; zero or less means no countdown.
     */
    public void setCountdown(int x) {
        mCountdown = x;
    }

    // Counts the sure button down once a second and presses it when the count runs out
    Handler h = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // With setCountdown(3) the label shows Sure(2) after one second and Sure(1) after two,
            // and at three seconds the count is 1, so the else branch confirms.
            if (mCountdown > 1) {
                sureCancleDialogLayoutSure.setText(MyApplication.getResourcesContext().getResources().getString(R.string.sure) + "(" + --mCountdown + ")");
                h.sendEmptyMessageDelayed(0, 1000);
            } else {
                onSingleClick(sureCancleDialogLayoutSure);
            }
        }
    };

    @Override
    public void initCreat() {
        // Only blocks outside-touch cancel; it never turns it back on if it was disabled earlier.
        if (mOutSide)
            getDialog().setCanceledOnTouchOutside(false);
        if (spannableStringSizeColor != null) {
            sureCancleDialogLayoutContent.setText(spannableStringSizeColor);
        } else
            sureCancleDialogLayoutContent.setText(content);
        if (hideCancle) {
            sureCancleDialogLayoutCancle.setVisibility(View.GONE);
            sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_selector);
        } else {
            sureCancleDialogLayoutCancle.setVisibility(View.VISIBLE);
            sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_right_selector);
        }
        // Posts the first tick one second out; handleMessage keeps re-posting until the count
        // reaches 1.
        if (mCountdown > 0) {
            h.sendEmptyMessageDelayed(0, 1000);
        }
        sureCancleDialogLayoutSure.setOnClickListener(this);
        sureCancleDialogLayoutCancle.setOnClickListener(this);
        // Applied after the countdown starts, so a custom label shows until the first tick
        // overwrites it with the countdown text.
        if (!TextUtils.isEmpty(sure)) {
            sureCancleDialogLayoutSure.setText(sure);
        }
        if (!TextUtils.isEmpty(cancle)) {
            sureCancleDialogLayoutCancle.setText(cancle);
        }
    }

    /**
     * Must be called before the view is created; onDestroyView resets it to false.
     */
    public void hideCanle() {
        hideCancle = true;
    }

    /**
     * Same flag that the three-argument initContent sets, so whichever call comes last wins.
     */
    public void setOutSide(boolean outSide) {
        mOutSide = outSide;
    }
}
