package com.ml.yunmonitord.controller;

import com.ml.yunmonitord.download.DownLoadManage;
import com.ml.yunmonitord.download.DownResultBean;

/**
 * 下载管理类：应用启动时创建，下载任务经 LiveDataBus 交给 DownLoadManage，状态以 TAG 发回
 */
public class DownLoadController extends BaseController {
    public static final String TAG = "DownLoadController";
    private static DownLoadController mDownLoadController;
    private DownLoadManage mDownLoadManage;

    private DownLoadController() {
        mDownLoadManage = new DownLoadManage();
        mDownLoadManage.onCreate();
    }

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

    public DownResultBean getDownResultBean() {
        return new DownResultBean();
    }
}
