/*
 * Links view attachment to BasePresenter's status. attchView sets onCreat, while deatchView or
 * onDestory set onDestory, so callbacks can test getLifeCycleStatus before touching the page.
 */
package com.ml.yunmonitord.presenter;

import android.os.Message;

/**
 * fragment 的 presenter 基类：attchView 时接上界面，deatchView 后发给界面的消息被丢弃
 */
public abstract class BaseFragmentPersenter extends BasePresenter {
    private PersenterToView mView;

    public void attchView(PersenterToView view) {
        mView = view;
        setLifeCycleStatus(lifeCycle.onCreat);
    }

    public void deatchView() {
        mView = null;
        setLifeCycleStatus(lifeCycle.onDestory);
    }

    /**
     * 把结果交给界面，界面已分离时不发送
     */
    public void MessageToView(Message msg) {
        if (mView != null) {
            mView.handleMessage(msg);
        }
    }

    public abstract void onCreat();

    public abstract void onResume();

    public abstract void onPause();

    /**
     * Subclasses that override this should call super, or the status stays onCreat.
     */
    public void onDestory() {
        setLifeCycleStatus(lifeCycle.onDestory);
    }
}
