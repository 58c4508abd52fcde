/*
 * Runs file downloads. It listens on the LiveDataBus under its TAG between onCreate and onDestroy,
 * starts a download for each request message, and tracks running downloads in a map keyed by link
 * so the same link is not started twice. When start is called with a response body, it reports a
 * start status, writes the body to a file path or content Uri, and posts completion or failure to
 * the main thread. Every status (start, progress, error, completed) is written into the
 * DownResultBean obtained from DownLoadController and sent with what-code 69637 to
 * DownLoadController's TAG.
 */
package com.ml.yunmonitord.download;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DownLoadController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.CommonUtils;
import com.ml.yunmonitord.util.ToastUtils;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

/*下载管理类*/
public class DownLoadManage implements DownListener, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "DownLoadManage";

    /**
     * These values are written into DownResultBean.DownloadStatus. A run reports start, then
     * progress, and ends with completed or error.
     */
    public static final int DOWNLOAD_STATUS_COMPLETED = 0x11;//下载完成
    public static final int DOWNLOAD_STATUS_ERROR = 0x12;//下载失败
    public static final int DOWNLOAD_STATUS_PROGRESS = 0x13;//下载中
    public static final int DOWNLOAD_STATUS_START = 0x10;//开始下载

    /**
     * Running downloads, keyed by download link. An entry is added when a request is accepted and
     * removed by error, completed or cancel, so a link can be requested again only after its
     * previous run has ended.
     */
    private Map<String, DownLoadBean> map = new HashMap<>();

    public DownResultBean mDownResultBean;

    /**
     * Request and cancel messages arrive only after this registration under TAG.
     */
    public void onCreate() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    private void DownFile(DownLoadBean downLoadBean) {
        // The listener passed to DownloadUtil is the one stored in the bean itself.
        DownloadUtil.downFile(downLoadBean, downLoadBean.listener);
    }

    public void onDestroy() {
        // Cancelling first lets running downloads that hold a disposable report cancellation
        // before this manager stops receiving messages.
        cancleAllDown();//取消数据下载
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @SuppressLint("DefaultLocale")
    private void writeFileToDisk(DownLoadBean downLoadBean, ResponseBody body, String filePath) throws Exception {

        // contentLength is the byte count of this response, not of any data already on disk.
        long contentLength = body.contentLength();

        File file = new File(filePath);
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();

        int len = 0;
        byte[] buf = new byte[1024 * 40];
        RandomAccessFile accessFile = new RandomAccessFile(file, "rwd");
        try {
        long fileCurrentIndex = 0;
        long fileLength = file.length();
        // Writing starts at the current end of any existing file, so a partial file is appended
        // to. Mode "rwd" writes content to storage synchronously.
        accessFile.seek(fileLength);//设置从什么位置开始写入数据
        long offset = fileLength;
        fileCurrentIndex += offset;
        while (true) {
            // The loop pauses 10 ms before each read of up to 40 KB.
            Thread.sleep(10);//每次延时10毫秒
            len = body.byteStream().read(buf);
            if (len == -1) {
                break;
            }
            accessFile.write(buf, 0, len);
            fileCurrentIndex += len;

            // The progress total is existing length plus response length. Example: with 400 bytes
            // on disk and a contentLength of 600, after reading 200 bytes fileCurrentIndex is 600
            // and the total is 1000, so update reports 60 percent.
            update(downLoadBean, fileLength + contentLength, fileCurrentIndex);

        }
        } finally {
            // The file is closed on success and on any exception, and the exception still reaches
            // saveFile.
            accessFile.close();
        }
    }

    @SuppressLint("DefaultLocale")
    private void writeFileToDisk(DownLoadBean downLoadBean, ResponseBody body, Uri filePath) throws Exception {

        long contentLength = body.contentLength();
        // The Uri variant has no resume offset. It writes from the start of the stream and
        // measures progress against contentLength alone.
        OutputStream out = MyApplication.getInstance().getContentResolver().openOutputStream(filePath);
        try {

        int len = 0;
        byte[] buf = new byte[1024 * 40];
        long fileCurrentIndex = 0;
        while (true) {
            Thread.sleep(10);//每次延时10毫秒
            len = body.byteStream().read(buf);
            if (len == -1) {
                break;
            }
            out.write(buf, 0, len);
            fileCurrentIndex += len;

            update(downLoadBean, contentLength, fileCurrentIndex);

        }
        } finally {
            out.close();
        }
    }

    /**
     * 保存下载数据，并在主线程通知完成或失败
     */
    private void saveFile(final DownLoadBean downLoadBean, ResponseBody responseBody, String linkUrl, String showName) {

        boolean isSuccess = true;
        final boolean isRenameSuccess;
        File file = null;//设置文件路径和文件名

        // APK downloads write to a file from CommonUtils.getTempFile, built from the link and
        // display name. Other downloads use mFileWritePath when it is not empty.
        if (downLoadBean.isApk) {
            file = CommonUtils.getTempFile(linkUrl, showName);
        } else {
            if (!TextUtils.isEmpty(downLoadBean.mFileWritePath)) {
                file = new File(downLoadBean.mFileWritePath);
            }
        }

        try {
            // A content Uri takes precedence over the file path.
            if (downLoadBean.mFileWritePathUri != null) {
                writeFileToDisk(downLoadBean, responseBody, downLoadBean.mFileWritePathUri);
            } else {
                writeFileToDisk(downLoadBean, responseBody, file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        if (isSuccess) {
            if (downLoadBean.isApk) {
                // The APK is renamed from the temp file to showName, which start passes as
                // mFileWritePath. The rename runs on the writing thread, and its result decides
                // between completed and error.
                isRenameSuccess = file.renameTo(new File(showName));
                // Results are posted to the main looper, so completed and error, along with their
                // map removals, run on the main thread on this path.
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        if (isRenameSuccess) {
                            completed(downLoadBean);
                        } else {
                            error(downLoadBean, MyApplication.getResourcesContext().getResources().getString(R.string.file_download_failed));
                        }
                    }
                });
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        completed(downLoadBean);
                    }
                });
            }
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    error(downLoadBean, MyApplication.getResourcesContext().getResources().getString(R.string.file_download_failed));
                }
            });
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 69634://下载文件
                // A request whose link is already in the map is refused with a toast, and no
                // second download starts.
                if (map.get(((DownLoadBean) msg.obj).mDownloadLink) == null) {//判断相同下载网址的任务是否正在下载
                    map.put(((DownLoadBean) msg.obj).mDownloadLink, (DownLoadBean) msg.obj);
                    DownFile((DownLoadBean) msg.obj);
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.file_downloading));
                }
                break;
            case 69635://取消下载
                // The cancel message carries the link as msg.obj. An entry without a disposable is
                // still removed from the map, but nothing is reported.
                DownLoadBean remove = map.remove(msg.obj);
                if (remove != null && remove.mDisposable != null) {
                    remove.mDisposable.dispose();
                    //自己处理资源
                    error(remove, MyApplication.getResourcesContext().getResources().getString(R.string.file_download_cancle));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.file_download_cancle));
                }
                break;
            case 69636://取消所有下载
                cancleAllDown();
                break;
        }
        // Returns false for every message, whether handled or not.
        return false;
    }

    public void cancleAllDown() {
        Iterator<Map.Entry<String, DownLoadBean>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DownLoadBean> next = iterator.next();
            DownLoadBean value = next.getValue();
            // The entry is removed through the iterator before error runs. error's own map.remove
            // by link then finds nothing and does not disturb the iteration.
            iterator.remove();
            if (value.mDisposable != null) {
                value.mDisposable.dispose();
                //自己处理资源
                error(value, MyApplication.getResourcesContext().getResources().getString(R.string.file_download_cancle));
            }
        }
    }

    /*下载进度*/
    @Override
    public void update(DownLoadBean downLoadBean, long totalBytes, long mNumberProgress) {
        // Fields are overwritten on the bean returned by getDownResultBean for each report. Fields
        // a status does not set keep whatever the bean already held.
        DownResultBean downResultBean = DownLoadController.getInstance().getDownResultBean();
        downResultBean.DownloadStatus = DOWNLOAD_STATUS_PROGRESS;
        downResultBean.mDownloadLink = downLoadBean.mDownloadLink;
        downResultBean.mFileWritePath = downLoadBean.mFileWritePath;
        downResultBean.mFileName = downLoadBean.mFileName;
        // The percent is truncated toward zero. Example: 1,500 of 4,000 bytes gives 37.5, stored
        // as 37.
        downResultBean.mCurrentProgress = (int) (((double) mNumberProgress / totalBytes) * 100);
        downResultBean.isShowProgress = downLoadBean.isShowProgress;
        downResultBean.isReturnStatusToView = downLoadBean.isReturnStatusToView;
        LiveDataBusController.getInstance().sendBusMessage(DownLoadController.TAG, Message.obtain(null, 69637, downResultBean));
    }

    /* 下载失败 */
    @Override
    public void error(DownLoadBean downLoadBean, String msg) {
        // Removing the link first lets the same link be requested again, even from a listener
        // reacting to this report.
        map.remove(downLoadBean.mDownloadLink);
        DownResultBean downResultBean = DownLoadController.getInstance().getDownResultBean();
        downResultBean.DownloadStatus = DOWNLOAD_STATUS_ERROR;
        downResultBean.mDownloadLink = downLoadBean.mDownloadLink;
        downResultBean.mFileWritePath = downLoadBean.mFileWritePath;
        downResultBean.mFileName = downLoadBean.mFileName;
        downResultBean.isShowProgress = downLoadBean.isShowProgress;
        downResultBean.mError = msg;
        downResultBean.isReturnStatusToView = downLoadBean.isReturnStatusToView;
        LiveDataBusController.getInstance().sendBusMessage(DownLoadController.TAG, Message.obtain(null, 69637, downResultBean));
    }

    /*下载成功完成*/
    @Override
    public void completed(DownLoadBean downLoadBean) {
        map.remove(downLoadBean.mDownloadLink);
        DownResultBean downResultBean = DownLoadController.getInstance().getDownResultBean();
        downResultBean.DownloadStatus = DOWNLOAD_STATUS_COMPLETED;
        downResultBean.mDownloadLink = downLoadBean.mDownloadLink;
        downResultBean.mFileWritePath = downLoadBean.mFileWritePath;
        downResultBean.mFileName = downLoadBean.mFileName;
        downResultBean.isApk = downLoadBean.isApk;
        downResultBean.isInstall = downLoadBean.isInstall;
        downResultBean.isShowProgress = downLoadBean.isShowProgress;
        downResultBean.isReturnStatusToView = downLoadBean.isReturnStatusToView;
        // When an expected MD5 is given, the file at mFileWritePath is hashed, and a mismatch
        // turns the completed report into an error. An empty md5 skips the check.
        if (!TextUtils.isEmpty(downLoadBean.md5)) {
            if (!downLoadBean.md5.equals(MD5Util.getFileMD5(downLoadBean.mFileWritePath))) {//不等于原来的
                downResultBean.DownloadStatus = DOWNLOAD_STATUS_ERROR;
                downResultBean.mError = MyApplication.getResourcesContext().getResources().getString(R.string.MD5_error);
            }
        }

        LiveDataBusController.getInstance().sendBusMessage(DownLoadController.TAG, Message.obtain(null, 69637, downResultBean));

    }

    /*开始写入数据*/
    @Override
    public void start(final DownLoadBean downLoadBean, ResponseBody responseBody) {

        DownResultBean downResultBean = DownLoadController.getInstance().getDownResultBean();
        downResultBean.DownloadStatus = DOWNLOAD_STATUS_START;
        downResultBean.mDownloadLink = downLoadBean.mDownloadLink;
        downResultBean.mFileWritePath = downLoadBean.mFileWritePath;
        downResultBean.mFileName = downLoadBean.mFileName;
        downResultBean.isShowProgress = downLoadBean.isShowProgress;
        downResultBean.isReturnStatusToView = downLoadBean.isReturnStatusToView;
        LiveDataBusController.getInstance().sendBusMessage(DownLoadController.TAG, Message.obtain(null, 69637, downResultBean));
        // The write happens synchronously inside start, on whatever thread calls it, and only
        // after the start status has been sent.
        saveFile(downLoadBean, responseBody, downLoadBean.mDownloadLink, downLoadBean.mFileWritePath);
    }
}
