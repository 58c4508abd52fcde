/*
 * All four lifecycle hooks are empty and nothing calls MessageToView, so attaching a view here has
 * no effect.
 */
package com.ixvanor.seeeasyf.presenter;

/**
 * 网页活动的 presenter：页面内容由 WebFragment 负责，这里没有请求
 */
public class WebViewActivityPersenter extends BaseActivityPersenter {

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
