/*
 * Plain mutable record of a download's state: link, file name, write path, progress, error text
 * and display flags.
 */
package com.ml.yunmonitord.download;

/**
 * 下载状态，经 LiveDataBus 发给界面
 */
public class DownResultBean {
    public int DownloadStatus;
    public String mDownloadLink;
    public String mFileName;
    public String mFileWritePath;
    public int mCurrentProgress;
    public String mError;
    public boolean isApk;
    public boolean isInstall;
    public boolean isShowProgress;
    public boolean isReturnStatusToView;
}
