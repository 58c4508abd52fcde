/*
 * Provides one lazily created shared DownLoadController through getInstance; the class declares
 * nothing else, so any further behaviour is inherited from BaseController.
 */
package com.ixvanor.seeeasyf.controller;

/**
 * 下载管理类：应用启动时创建
 */
public class DownLoadController extends BaseController {
    private static DownLoadController mDownLoadController;

    public static DownLoadController getInstance() {
        if (mDownLoadController == null) {
            synchronized (DownLoadController.class) {
                if (mDownLoadController == null) {
                    mDownLoadController = new DownLoadController();
                }
            }
        }
        return mDownLoadController;
    }
}
