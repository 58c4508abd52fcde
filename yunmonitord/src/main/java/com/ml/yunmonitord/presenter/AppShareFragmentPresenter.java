/*
 * Presenter with empty lifecycle hooks; view attachment, status and MessageToView come from
 * BaseFragmentPersenter.
 */
package com.ml.yunmonitord.presenter;

/**
 * 分享 app：下载地址由主界面的 presenter 获取，本页只生成二维码，没有自己的请求
 */
public class AppShareFragmentPresenter extends BaseFragmentPersenter {

    @Override
    public void onCreat() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
