/*
 * Lifecycle hooks for create, resume, pause and destroy are all empty, so activity lifecycle
 * events trigger no work in this presenter.
 */
package com.i8h.ipconnection.persenter;

import com.ixvanor.seeeasyf.presenter.BaseActivityPersenter;

/**
 * 直连界面的 presenter：设备操作都走 IPDirectConnectionController，这里没有自己的请求
 */
public class IpConnectionActivityPersenter extends BaseActivityPersenter {
    @Override
    public void onCreat() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestory() {

    }
}
