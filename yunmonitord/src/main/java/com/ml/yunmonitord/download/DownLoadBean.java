/*
 * Mutable settings for one download. DownloadUtil.downFile reads mDownloadLink and stores the
 * running subscription in mDisposable, whose dispose() stops it.
 */
package com.ml.yunmonitord.download;

import android.net.Uri;

import io.reactivex.disposables.Disposable;

/**
 * 一个下载任务：下载地址、写入位置(路径或Uri)、是否apk/安装、是否显示进度、md5校验
 */
public class DownLoadBean {
    public String mDownloadLink;
    public String mFileName;
    public String mFileWritePath;
    public Uri mFileWritePathUri;
    public String md5;
    public boolean isApk;
    public boolean isInstall;
    public boolean isShowProgress;
    public boolean isReturnStatusToView;
    public DownListener listener;
    public Disposable mDisposable;
}
