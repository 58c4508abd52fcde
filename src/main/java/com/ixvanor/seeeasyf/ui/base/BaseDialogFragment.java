/*
 * Base for pop-up dialogs. onCreateView drops the window title, installs the fragment as its own
 * key listener, inflates getLayoutId(), binds ButterKnife views and calls initCreat.
 * onActivityCreated sizes the window from getDialogWH() and may clear its background, and onStart
 * places it at the bottom or center. Both flags are only read in those callbacks, so they must be
 * set before the dialog is shown. show and showNow skip when a fragment with the same tag already
 * exists in the manager.
 */
package com.ixvanor.seeeasyf.ui.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener, View.OnClickListener {

    private Unbinder mButterKnifeBind;
    public Activity mActivity;
    /**
     * Read once in onActivityCreated; changing it after the window is set up has no effect.
     */
    private boolean isTransparentBg = false;
    /**
     * Read in onStart, which runs again each time the dialog becomes visible.
     */
    private boolean isBottomFlag = false;
    private long mLastClickTime;
    private long timeInterval = 500;//500毫秒内不能重复点击

    public abstract int getLayoutId();

    /**
     * Must return at least two entries, width then height, passed unchanged to Window.setLayout,
     * so pixel sizes or the ViewGroup.LayoutParams constants both work.
     */
    public abstract int[] getDialogWH();

    public abstract void initCreat();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    /**
     * 时间间隔，可以做默认点击时间间隔，不调用时间为 500毫秒
     */
    void setTimeInterval(Long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setTransparentBg(boolean transparentBg) {
        isTransparentBg = transparentBg;
    }

    /**
     * Relies on getDialog() being non-null, which holds only when the fragment is displayed as a
     * dialog through show or showNow.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the dialog receives its content view, which
        // happens after this method returns.
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        getDialog().setOnKeyListener(this);
        View view = inflater.inflate(getLayoutId(), null);
        // Routes taps on the root view through the debounce in onClick.
        view.setOnClickListener(this);
        mButterKnifeBind = ButterKnife.bind(this, view);
        initCreat();
        return view;
    }

    /**
     * 默认为中间位置显示的弹框
     * 设置设置在底部显示
     *
     * @param bottomFlag
     */
    public void setBottomFlag(boolean bottomFlag) {
        isBottomFlag = bottomFlag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        int[] dialogWH = getDialogWH();
        // Applied here rather than in onCreateView because the dialog window exists by now and its
        // size is set before onStart shows it.
        window.setLayout(dialogWH[0], dialogWH[1]);
        if (isTransparentBg) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onStart() {
        // Gravity is set before super.onStart, which is where the dialog window is shown.
        if (isBottomFlag) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        } else {
            getDialog().getWindow().setGravity(Gravity.CENTER);
        }
        super.onStart();
    }

    /**
     * Returning true consumes the back key, so the dialog's default cancel does not also run;
     * every other key keeps its normal handling.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onClick(View view) {
        long nowTime = System.currentTimeMillis();
        // Same strict 500 ms debounce as the activity base: the mark moves only on accepted
        // clicks, so a burst of taps keeps going to onFastClick until 500 ms pass after the first.
        if ((nowTime - mLastClickTime) > timeInterval) {
            onSingleClick(view);//短时间内不会触发两次单击事件
            mLastClickTime = nowTime;
        } else {
            onFastClick(view);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder exists only if onCreateView ran, hence the null test.
        if (mButterKnifeBind != null) {
            mButterKnifeBind.unbind();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A fragment already registered under this tag blocks a second show; a null manager is
        // ignored, and any exception from showing is swallowed.
        if (null != manager && manager.findFragmentByTag(tag) == null) { //避免显示多次
            try {
                super.show(manager, tag);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        // Same guard as show, but the transaction runs immediately, and a failure is printed
        // rather than dropped silently.
        if (null != manager && manager.findFragmentByTag(tag) == null) { //避免显示多次
            try {
                super.showNow(manager, tag);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
