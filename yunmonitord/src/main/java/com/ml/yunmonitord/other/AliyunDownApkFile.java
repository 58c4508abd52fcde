/*
 * Fetches an application package from an OSS bucket, shows the download progress in a
 * notification, and launches the system installer once the file's MD5 matches the one in the
 * supplied VersionBean. One lazily created shared instance owns the OSS client, which uses a
 * custom request signer, together with the notification manager and channel set up in its
 * constructor. DownApk first reuses an already downloaded file whose MD5 matches. Otherwise it
 * starts an asynchronous fetch guarded by apkIsUpdata, so a second call during a download only
 * shows a toast. Every progress update and cancel uses notification id 0.
 */
package com.ml.yunmonitord.other;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.HmacSHA1Signature;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.download.MD5Util;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.httproom.Retrofit;
import com.ml.yunmonitord.model.VersionBean;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class AliyunDownApkFile {

    static final String TAG = "AliyunDownApkFile";

    //阿里云
    final String secretId = "YOUR_ACCESS_KEY_ID";
    final String secretKey = "YOUR_ACCESS_KEY_SECRET";
    String endpoint = Retrofit.HTTP_Cloud_URL;
    final String bucketNameUserImage = "aliiot-apk";
    final String bucketNameCruiseImage = "cruise-picture-data-20210607";

    private OSSClient ossClient;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    private int NotificationMaxID = 1;

    /**
     * Set when a download request is sent and cleared when its success or failure callback
     * finishes. While it is set, DownApk refuses to start another download.
     */
    private boolean apkIsUpdata = false;

    /**
     * The unsynchronized null test skips the lock once the instance exists, and the second test
     * inside the lock stops two threads from each creating one.
     */
    public static AliyunDownApkFile getInstance() {
        if (mAliyunUploadFile == null)
            synchronized (AliyunDownApkFile.class) {
                if (mAliyunUploadFile == null)
                    mAliyunUploadFile = new AliyunDownApkFile();
            }
        return mAliyunUploadFile;
    }

    private static AliyunDownApkFile mAliyunUploadFile = null;

    public AliyunDownApkFile() {
        // Signs each OSS request locally as "OSS ", then secretId, a colon, and the HMAC-SHA1 of
        // the content keyed with secretKey, trimmed of surrounding whitespace.
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return "OSS " + secretId + ":" + new HmacSHA1Signature().computeSignature(secretKey, content).trim();
            }
        };
        ossClient = new OSSClient(MyApplication.getInstance(), endpoint, credentialProvider);
        initNotificationManager();
    }

    /**
     * Base64-encodes the UTF-8 bytes of input with Base64.DEFAULT, which wraps long output and
     * adds a trailing newline. Null input, or an encoding failure, returns null.
     */
    public static String encode(String input) {
        if (input == null)
            return null;
        try {
            return new String(Base64.encodeToString(input.getBytes("UTF-8"), Base64.DEFAULT));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

    }

    public void DownApk(final VersionBean bean, HttpResultCallBack httpResultCallBack) {

        // A matching file from an earlier download is installed at once, with no network request
        // and without touching the download flag.
        if (apkIsDown(bean)) {//文件检测是否存在 和 md5 校验
            installAPK(FileUtils.getFileStoragePathTemp() + MyApplication.getResourcesContext().getResources().getString(R.string.apk_name));
            return;
        }

        if (apkIsUpdata) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.downloading) + MyApplication.getResourcesContext().getResources().getString(R.string.app_name));
            return;
        }

        // The flag is set before the asynchronous request, so any DownApk call made while the
        // request runs is turned away by the check above. The object key is the same apk_name
        // string used for the local file name.
        apkIsUpdata = true;
        GetObjectRequest get = new GetObjectRequest(bucketNameUserImage, MyApplication.getResourcesContext().getResources().getString(R.string.apk_name));

        //设置下载进度回调
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                // Computes the percentage from bytes received: currentSize 512 and totalSize 2048
                // give 51200 / 2048 = 25, shown as 25% on a bar whose maximum is 100. Multiplying
                // before dividing keeps the integer result accurate.
                long progress = (currentSize * 100) / totalSize;

                if (builder == null)
                    creatNotificationBuilder();
                builder.setProgress(100, (int) progress, false);
                builder.setContentText(MyApplication.getResourcesContext().getResources().getString(R.string.file_download_progress) + ":" + progress + "%");
                notificationManager.notify(0, builder.build());
            }
        });

        ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 读取整个Object到内存
                byte[] buffer = new byte[(int) result.getContentLength()];
                // The whole object is held in memory in a buffer sized by the reported content
                // length, cast to int. The loop keeps reading until that many bytes have arrived,
                // because one read may return fewer.
                int sum = 0;
                InputStream objectContent = result.getObjectContent();
                try {
                    while (sum < result.getContentLength()) {
                        int len = objectContent.read(buffer, sum, buffer.length - sum);
                        // A negative length means the stream ended before the expected byte count.
                        // It becomes an IOException, which the catch below reports with the
                        // failure toast.
                        if (len < 0)
                            throw new IOException("stream ended early");
                        sum += len;
                    }

                    // Writes the full buffer to the temp path, replacing any earlier file of that
                    // name. The finally block closes the stream even if the write throws.
                    FileOutputStream fileOutputStream = new FileOutputStream(FileUtils.getFileStoragePathTemp() + MyApplication.getResourcesContext().getResources().getString(R.string.apk_name));

                    try {
                        fileOutputStream.write(buffer);
                    } finally {
                        fileOutputStream.close();
                    }



                    // The progress notification is removed before the MD5 check, so it disappears
                    // whether or not the hash matches.
                    notificationManager.cancel(0);
                    File file = new File(FileUtils.getFileStoragePathTemp() + MyApplication.getResourcesContext().getResources().getString(R.string.apk_name));
                    if (file.exists() && bean.getMd5().equals(MD5Util.getFileMD5(file))) {
                        installAPK(FileUtils.getFileStoragePathTemp() + MyApplication.getResourcesContext().getResources().getString(R.string.apk_name));
                    } else {
                        // Cancels and toasts are posted to the main looper so they run on the UI
                        // thread, whichever thread delivers this callback.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                notificationManager.cancel(0);
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.MD5_error));
                            }
                        });
                    }
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            notificationManager.cancel(0);
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.file_download_failed));
                        }
                    });
                    OSSLog.logInfo(e.toString());
                } finally {
                    try {
                        objectContent.close();
                    } catch (IOException e) {
                        OSSLog.logInfo(e.toString());
                    }
                }
                // Cleared after every outcome of the success path, including an MD5 mismatch or a
                // caught exception, so a later DownApk call can retry.
                apkIsUpdata = false;
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        notificationManager.cancel(0);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.file_download_failed));
                    }
                });
                // A client or a service exception ends here; both lead to the same failure toast
                // and the flag reset.
                apkIsUpdata = false;
            }
        });
    }

    /**
     * Returns true only when the temp file exists and its MD5 equals bean.getMd5(). The file is
     * hashed only after the existence check passes.
     */
    private boolean apkIsDown(VersionBean bean) {
        File file = new File(FileUtils.getFileStoragePathTemp() + MyApplication.getResourcesContext().getResources().getString(R.string.apk_name));
        return file.exists() && bean.getMd5().equals(MD5Util.getFileMD5(file));
    }

    private void installAPK(String apk) {
        try {
            // Makes the file readable by others (mode 644) so the package installer can open it. A
            // failure to run chmod is only printed, and installation still goes ahead.
            setPermission(apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N onward, a file Uri cannot be handed to another app, so the file is
            // exposed through the FileProvider whose authority is the package name plus
            // ".fileprovider", and read access is granted to the receiver. Older versions use a
            // plain file Uri for the temp path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(apk);
                Uri apkUri = FileProvider.getUriForFile(MyApplication.getInstance(), MyApplication.getInstance().getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else
                intent.setDataAndType(Uri.fromFile(new File(FileUtils.getFileStoragePathTemp() + MyApplication.getResourcesContext().getResources().getString(R.string.apk_name))), "application/vnd.android.package-archive");
            MyApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            // Any failure while starting the installer, such as a missing provider or no app able
            // to handle the intent, ends in this toast instead of an exception.
            ToastUtils.getToastUtils().showToast(MyApplication.getMyApplication(), MyApplication.getResourcesContext().getResources().getString(R.string.app_installation_failed));
        }
    }

    private void setPermission(String apk) {
        String command = "chmod 644 " + apk;
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initNotificationManager() {
        notificationManager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. The channel id must match the one
        // passed to the builder in creatNotificationBuilder, and the null sound keeps repeated
        // progress updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("AliyunDownApkFile",
                    MyApplication.getInstance().getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
            //通知是否绕过请勿打扰模式
            notificationChannel.canBypassDnd();
            //在锁屏界面上关闭显示内容
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            //是否可以在应用程序徽标上显示“通知点”
            notificationChannel.canShowBadge();
            //为NotificationChannel设置通知声音
            notificationChannel.setSound(null, null);
            //通知频道所属的频道组
            notificationChannel.getGroup();
            //通知是否绕过请勿打扰模式
            notificationChannel.setBypassDnd(true);
            //获取此频道是否使通知闪烁
            notificationChannel.shouldShowLights();
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private void creatNotificationBuilder() {
        // Created on the first progress callback and reused afterwards. It posts a 0% progress
        // notification under id 0, the id that onProgress updates and the callbacks cancel.
        builder = new NotificationCompat.Builder(MyApplication.getInstance(), "AliyunDownApkFile");
        builder.setAutoCancel(true)
                .setContentTitle(MyApplication.getResourcesContext().getResources().getString(R.string.downloading) + MyApplication.getResourcesContext().getResources().getString(R.string.app_name))
                .setProgress(100, 0, false)
                .setContentText(MyApplication.getResourcesContext().getResources().getString(R.string.progress) + "0" + "%")
                .setSmallIcon(R.mipmap.ic_launcher);
        notificationManager.notify(0, builder.build());
    }
}
