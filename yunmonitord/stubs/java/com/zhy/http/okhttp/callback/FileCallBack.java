// Stand-in for okhttputils' callback.FileCallBack: saves a response body into destFileDir/destFileName,
// reporting progress (0-1) and the result on the main thread.
package com.zhy.http.okhttp.callback;

import java.io.File;

import okhttp3.Call;

public abstract class FileCallBack {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public String getDestFileDir() {
        return destFileDir;
    }

    public String getDestFileName() {
        return destFileName;
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(File response, int id);
}
