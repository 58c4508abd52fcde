/*
 * Keeps one status, which is onDestory until a view is attached; only classes in this package can
 * change it.
 */
package com.ml.yunmonitord.presenter;

/**
 * presenter 的生命周期状态：界面接上后为 onCreat，销毁或分离后为 onDestory（之后到达的结果应丢弃）
 */
public class BasePresenter {

    public enum lifeCycle {
        onCreat, onDestory
    }

    private lifeCycle lifeCycleStatus = lifeCycle.onDestory;

    public lifeCycle getLifeCycleStatus() {
        return lifeCycleStatus;
    }

    void setLifeCycleStatus(lifeCycle status) {
        lifeCycleStatus = status;
    }
}
