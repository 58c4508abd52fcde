/*
 * Base activity: onCreate sets the subclass layout, caches the support fragment manager, registers
 * the subclass's LiveDataBus listeners, adds itself to ToastUtils and then runs initCreat;
 * onDestroy undoes the registration and the ToastUtils entry. Clicks go through one debounce into
 * onSingleClick or onFastClick. One LoadingDialogFragment is created lazily and shared by the
 * creatLoadDialog overloads and the cancel methods.
 */
package com.ml.yunmonitord.ui.baseui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AActivity;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.ui.fragment.LoadingDialogFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;

/**
 * activity基类
 */
public abstract class BaseActivity extends  AActivity  implements View.OnClickListener, LiveDataBusController.LiveDataBusCallBack{
    /**
     * 重复点击间隔
     */
    private  long timeInterval = 500;
    protected FragmentManager mFragmentManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and fragment manager are ready before registerLiveData and initCreat, so both
        // can use views and mFragmentManager.
        setContentView(getLayoutId());
        mFragmentManager = getSupportFragmentManager();
        registerLiveData();
        ToastUtils.getToastUtils().addContext(this);
        initCreat();

    }

    /**
     * 加载布局
     * @return   R.layout.xxx
     */
    public abstract int getLayoutId();

    /**
     *初始化创建参数
     *onCreate()上面已经设置布局,在这里写初始化代码
     */
    public abstract void initCreat();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterLiveData();
        ToastUtils.getToastUtils().removeContext(this);
    }

    /**
     * 设置点击间隔
     */
    void setTimeInterval(Long timeInterval){
        // A null argument throws on unboxing.
        this.timeInterval = timeInterval;
    }

    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // mLastClickTime starts at 0, so the first click is single. With 500 ms, clicks at 1000,
        // 1300 and 1600 give single, fast, single: a fast click leaves mLastClickTime unchanged
        // and does not extend the window.
        if (currentTimeMillis - mLastClickTime > timeInterval) {
            onSingleClick(v);
            mLastClickTime = currentTimeMillis;
        } else {
            onFastClick(v);
        }
    }
    /**
     * 点击事件-不能重复点击区域【 单次点击】
     */
    public abstract void onSingleClick(View v);

    /**
     * 点击事件-可重复点击区域【快速点击】
     */
    public abstract void onFastClick(View v);

    /**
     * 注册/注销 LiveDataBus 消息（onCreate 注册，onDestroy 注销）
     */
    public abstract void registerLiveData();

    public abstract void unregisterLiveData();


    private LoadingDialogFragment loadingDialogFragment;

    public void creatLoadDialog(String hint, int eventTag){
        creatLoadDialog(hint,eventTag,0);
    }
    public void creatLoadDialog(String hint, int eventTag, int countdownTime){
        creatLoadDialog(hint,eventTag,countdownTime,false);
    }
    public void creatLoadDialog(String hint, int eventTag, boolean isLoadingText){
        creatLoadDialog(hint,eventTag, 0,isLoadingText);
    }
    public void creatLoadDialog(String hint, int eventTag, int countdownTime, boolean isLoadingText){
        if (loadingDialogFragment==null){
            loadingDialogFragment = new LoadingDialogFragment();
        }
        // Text, tag and flag are pushed to the shared dialog on every call, even when it is
        // already visible; the countdown (0 from the shorter overloads) is applied only when it is
        // newly shown.
        loadingDialogFragment.setText(hint,eventTag);
        loadingDialogFragment.setFlag(isLoadingText);
        // The tag lookup also skips showing when any fragment already holds this tag, keeping one
        // loading dialog per activity.
        if (!FragmentCheckUtil.dialogFragmentIsShow(loadingDialogFragment)&&mFragmentManager.findFragmentByTag("LoadingDialogFragment")==null)
        {
            loadingDialogFragment.setCountdown(countdownTime);
            loadingDialogFragment.showNow(mFragmentManager,"LoadingDialogFragment");
        }
    }

    public void cancleLoadDialog(int eventTag){
        // Dismisses only on a matching eventTag, so finishing tag 5 leaves a dialog opened for tag
        // 7 up.
        if (loadingDialogFragment!=null&&FragmentCheckUtil.dialogFragmentIsShow(loadingDialogFragment)&&eventTag==loadingDialogFragment.getEventTag())
        {
            loadingDialogFragment.dismissAllowingStateLoss();
        }
    }
    public void cancleLoadDialogNoCheckIsShow(int eventTag){
        // Same tag match, without the dialogFragmentIsShow check.
        if (loadingDialogFragment!=null&&eventTag==loadingDialogFragment.getEventTag())
        {
            loadingDialogFragment.dismissAllowingStateLoss();
        }
    }
    public void cancleLoadDialog(){
        if (loadingDialogFragment!=null&&FragmentCheckUtil.dialogFragmentIsShow(loadingDialogFragment))
        {
            loadingDialogFragment.dismissAllowingStateLoss();
        }
    }
}
