/*
 * Base dialog: onCreateView drops the title, installs the back-key handler, inflates and binds the
 * subclass layout and runs initCreat. Then onActivityCreated sizes the window from getDialogWH and
 * may clear its background, and onStart picks bottom or center gravity. setTransparentBg and
 * setBottomFlag therefore take effect only when called before those steps. show and showNow do
 * nothing when the tag is already in use, and clicks pass the same debounce as the activity base.
 */
package com.ml.yunmonitord.ui.baseui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener, View.OnClickListener {
    /**
     * Set in onAttach and not cleared in this class.
     */
    public Activity mActivity;
    private Unbinder mButterKnifeBind;
    private boolean isTransparentBg = false;
    private boolean isBottomFlag = false;
    public void setTransparentBg(boolean transparentBg) {
        isTransparentBg = transparentBg;
    }
    public void setBottomFlag(boolean bottomFlag) {
        isBottomFlag = bottomFlag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window dialogWindow = getDialog().getWindow();
        // getDialogWH must return at least two values, width then height, for example
        // {MATCH_PARENT, WRAP_CONTENT}.
        int[] whInt = getDialogWH();
        dialogWindow.setLayout(whInt[0], whInt[1]);//设置尺寸
        if (isTransparentBg) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must run before the window's content is set, which happens after this
        // view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setOnKeyListener(this);
        // Inflated without a parent, so the root's layout params are dropped and the size comes
        // only from getDialogWH.
        View view = inflater.inflate(getLayoutId(), null);
        view.setOnClickListener(this);
        mButterKnifeBind = ButterKnife.bind(this, view);
        initCreat();
        return view;
    }
    public abstract int getLayoutId();

    /**
     * 获取窗口显示尺寸 宽和高
     */
    public abstract int[] getDialogWH();

    public abstract void initCreat();
    @Override
    public void onStart() {
        // Gravity is set before super.onStart, which shows the dialog.
        if (isBottomFlag){
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }else {
            getDialog().getWindow().setGravity(Gravity.CENTER);
        }
        super.onStart();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A null manager or a tag already in use makes the call a no-op; exceptions from
        // super.show are swallowed silently.
        if (manager != null && manager.findFragmentByTag(tag) == null) {
            try {
                super.show(manager, tag);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        // Same guard as show, but exceptions are printed.
        if (manager != null && manager.findFragmentByTag(tag) == null) {
            try {
                super.showNow(manager, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back closes the dialog even after state is saved, and the key is consumed; other keys
        // keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    public abstract void onSingleClick(View v);
    public abstract void onFastClick(View v);
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mButterKnifeBind != null) {
            // Releases the view bindings made in onCreateView.
            mButterKnifeBind.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 设置点击间隔
     */
    void setTimeInterval(Long timeInterval){
        // A null argument throws on unboxing.
        this.timeInterval = timeInterval;
    }

    private  long timeInterval = 500;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // A fast click does not move mLastClickTime, so only a click more than timeInterval ms
        // after the last single click counts as single.
        if (currentTimeMillis - mLastClickTime > timeInterval) {
            onSingleClick(v);
            mLastClickTime = currentTimeMillis;
        } else {
            onFastClick(v);
        }
    }
}
