/*
 * Callbacks for one download: start receives the open response body, update carries byte totals
 * and progress, then completed or error.
 */
package com.ml.yunmonitord.download;

import okhttp3.ResponseBody;

/**
 * 下载过程回调
 */
public interface DownListener {
    void start(DownLoadBean downLoadBean, ResponseBody responseBody);

    void update(DownLoadBean downLoadBean, long totalBytes, long mNumberProgress);

    void completed(DownLoadBean downLoadBean);

    void error(DownLoadBean downLoadBean, String msg);
}
