/*
 * Base class for screens. onCreate inflates getLayoutId(), keeps the support FragmentManager,
 * calls registerLiveData() and adds the activity to ToastUtils, and onDestroy undoes the last two.
 * Each activity holds at most one LoadingDialogFragment. It is created lazily, shown under the tag
 * "LoadingDialogFragment" and dismissed only while LifecycleMonitor reports the app in front.
 * Clicks routed to onClick are debounced into onSingleClick or onFastClick.
 */
package com.ixvanor.seeeasyf.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.aliyun.iot.aep.sdk.framework.AActivity;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.ui.dialog.LoadingDialogFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.LifecycleMonitor;
import com.ixvanor.seeeasyf.util.ToastUtils;

public abstract class BaseActivity extends AActivity implements View.OnClickListener, LiveDataBusController.LiveDataBusCallBack {
    protected FragmentManager mFragmentManager;
    private long mLastClickTime;
    /**
     * Window in milliseconds, measured from the last accepted click. The test is strict, so a
     * click exactly 500 ms later still counts as fast.
     */
    private long timeInterval = 500;//500毫秒内不能重复点击

    private LoadingDialogFragment loadingDlogFragment;

    /**
     * Dismisses the dialog whatever its event tag. It does nothing when the app is not in front,
     * and any exception from the dismiss is swallowed.
     */
    public void cancleLoadDialog() {
        try {
            if (null != loadingDlogFragment) {
                if (LifecycleMonitor.getInstance().isFrontDesk()) {
                    loadingDlogFragment.dismissAllowingStateLoss();
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Dismisses only a showing dialog whose last creatLoadDialog call used this eventTag, so a
     * call carrying an older tag leaves a dialog retagged by a newer request open.
     */
    public void cancleLoadDialog(int eventTag) {
        if (null != loadingDlogFragment) {
            if (FragmentCheckUtil.dialogFragmentIsShow(loadingDlogFragment)) {
                if (eventTag == loadingDlogFragment.getEventTag() && LifecycleMonitor.getInstance().isFrontDesk()) {
                    loadingDlogFragment.dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Same tag and foreground tests as above, without the FragmentCheckUtil showing check.
     */
    public void cancleLoadDialogNoCheckIsShow(int eventTag) {
        if (null != loadingDlogFragment) {
            if (eventTag == loadingDlogFragment.getEventTag() && LifecycleMonitor.getInstance().isFrontDesk()) {
                loadingDlogFragment.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * The short overloads default countdown to 0 and showTitle to false.
     */
    public void creatLoadDialog(String data, int eventTag) {
        creatLoadDialog(data, eventTag, 0, false);
    }

    public void creatLoadDialog(String data, int eventTag, boolean showTitle) {
        creatLoadDialog(data, eventTag, 0, showTitle);
    }

    public void creatLoadDialog(String data, int eventTag, int countdown) {
        creatLoadDialog(data, eventTag, countdown, false);
    }

    /**
     * Uses mFragmentManager, so it is only valid after onCreate. Text, tag and title flag are
     * applied before the already-shown test, so a second call while the dialog is up retags it but
     * keeps the earlier countdown.
     */
    public void creatLoadDialog(String data, int eventTag, int countdown, boolean showTitle) {
        if (loadingDlogFragment == null) {
            loadingDlogFragment = new LoadingDialogFragment();
        }
        loadingDlogFragment.setText(data, eventTag);
        loadingDlogFragment.setFlag(showTitle);
        if (FragmentCheckUtil.dialogFragmentIsShow(loadingDlogFragment) || mFragmentManager.findFragmentByTag("LoadingDialogFragment") != null) {
            return;
        }
        loadingDlogFragment.setCountdown(countdown);
        loadingDlogFragment.showNow(mFragmentManager, "LoadingDialogFragment");
    }


    /**
     * Example: with mLastClickTime at 0 the first click always passes. A click at t=1000 is
     * accepted, one at 1300 (300 ≤ 500) goes to onFastClick without moving the mark, and one at
     * 1501 (501 > 500) is accepted again.
     */
    @Override
    public void onClick(View view) {
        long nowTime = System.currentTimeMillis();
        if ((nowTime - mLastClickTime) > timeInterval) {
            onSingleClick(view);//短时间内不会触发两次单击事件
            mLastClickTime = nowTime;
        } else {
            onFastClick(view);
        }
    }

    /**
     * 获取Layout布局ID
     */
    public abstract int getLayoutId();

    public abstract void initCreat();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    public abstract void registerLiveData();

    public abstract void unregisterLiveData();

    /**
     * 时间间隔，可以做默认点击时间间隔，不调用时间为 500毫秒
     */
    void setTimeInterval(Long timeInterval) {
        // A null argument throws NullPointerException on unboxing.
        this.timeInterval = timeInterval;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The manager is assigned before registerLiveData, so subclass registration and early
        // callbacks can already show the loading dialog.
        mFragmentManager = getSupportFragmentManager();
        registerLiveData();
        ToastUtils.getToastUtils().addContext(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the ToastUtils removal pairs with the addContext in
        // onCreate.
        unregisterLiveData();
        ToastUtils.getToastUtils().removeContext(this);
    }
}
