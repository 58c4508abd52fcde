/*
 * Uploads files to cloud storage with HTTP PUT and reports the outcome as Android Messages on the
 * main thread. Each public method picks a bucket, builds the object URL and a Result subclass
 * whose fillData sets the Bundle fields for that upload kind. Files go through upload, which
 * streams them and can report percent progress, and byte arrays go straight to put. put enqueues
 * an OkHttp call whose callbacks end in Result.send, which posts to the main Handler.
 */
package com.ml.yunmonitord.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.httproom.Retrofit;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 文件上传到云存储（HTTP PUT 到 云地址/存储桶/文件名）：
 * 头像结果 65605（Bundle "picture" 为图片地址），日志结果 65718（"logcat_url" 为本地文件）、进度 65719（arg2 为百分比），
 * OSD点阵文件结果 20597（arg2 为发起的请求码，"picture" 为文件地址，"iotId" 为设备）
 */
public class AliyunUploadFile {
    static final String BUCKET_USER_IMAGE = "user-image";
    static final String BUCKET_LOGCAT = "app-logcat";
    static final String BUCKET_OSD = "osd-file";

    private static AliyunUploadFile mAliyunUploadFile = null;
    /**
     * One client serves every upload: 10 seconds to connect and 60 seconds per write, with
     * OkHttp's default read timeout.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates the shared instance on first use. The second null check inside the lock stops two
     * racing threads from each making one.
     */
    public static AliyunUploadFile getInstance() {
        if (mAliyunUploadFile == null)
            synchronized (AliyunUploadFile.class) {
                if (mAliyunUploadFile == null)
                    mAliyunUploadFile = new AliyunUploadFile();
            }
        return mAliyunUploadFile;
    }

    /**
     * Joins the base, bucket and name with slashes and does not escape them. For example, bucket
     * osd-file and name a_1.json give HTTP_Cloud_URL + "/osd-file/a_1.json".
     */
    private String objectUrl(String bucket, String fileName) {
        return Retrofit.HTTP_Cloud_URL + "/" + bucket + "/" + fileName;
    }

    /** 上传头像 */
    public void uploadFileUserImage(String filePath, String fileName, HttpResultCallBack callBack) {
        final String url = objectUrl(BUCKET_USER_IMAGE, fileName);
        // The file is fileName inside the filePath directory. No progress receiver is passed, so
        // only the 65605 result reaches callBack.
        upload(url, new File(filePath, fileName), "image/jpeg", null, new Result(65605, callBack) {
            @Override
            void fillData(Bundle bundle) {
                bundle.putString("picture", url);
            }
        });
    }

    /** 上传日志压缩包 */
    public void uploadLogFile(final String filePath, String fileName, HttpResultCallBack callBack) {
        // Here filePath is the full path of the local file and fileName only names the object.
        // callBack also receives 65719 progress messages before the 65718 result.
        upload(objectUrl(BUCKET_LOGCAT, fileName), new File(filePath), "application/zip", callBack, new Result(65718, callBack) {
            @Override
            void fillData(Bundle bundle) {
                bundle.putString("logcat_url", filePath);
            }
        });
    }

    /** 上传OSD点阵文件，文件名为 iotId_时间.json */
    public void uploadOSDFile(String fileName, byte[] data, int requestCodeId, HttpResultCallBack callBack) {
        final String url = objectUrl(BUCKET_OSD, fileName);
        // Takes the text before the last underscore, so dev1_1700.json gives dev1. With no
        // underscore, lastIndexOf returns -1, Math.max turns it into 0, and iotId is empty.
        final String iotId = fileName.substring(0, Math.max(0, fileName.lastIndexOf('_')));
        Result result = new Result(20597, callBack) {
            @Override
            void fillData(Bundle bundle) {
                bundle.putString("picture", url);
                bundle.putString("iotId", iotId);
            }
        };
        // The request code rides back to the caller in the result Message's arg2.
        result.arg2 = requestCodeId;
        put(url, RequestBody.create(MediaType.parse("application/json"), data), result);
    }

    private abstract class Result {
        final int what;
        final HttpResultCallBack callBack;
        int arg2;

        Result(int what, HttpResultCallBack callBack) {
            this.what = what;
            this.callBack = callBack;
        }

        abstract void fillData(Bundle bundle);

        /** 回到主线程，arg1 0 成功，1 失败 */
        void send(final int arg1) {
            // Without a callback nothing is posted, so both success and failure go unreported.
            if (callBack == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The pooled object is taken and filled on the main thread, just before the
                    // Message that carries it is built.
                    ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                    fillData(poolObject.getData());
                    callBack.CallBack(Message.obtain(null, what, arg1, arg2, poolObject));
                }
            });
        }
    }

    private void sendProgress(final HttpResultCallBack progressCallBack, final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                // Progress travels in arg2 as 0 to 100, with arg1 always 0, and the pooled Bundle
                // is left unfilled.
                progressCallBack.CallBack(Message.obtain(null, 65719, 0, progress, poolObject));
            }
        });
    }

    private void upload(String url, final File file, final String contentType, final HttpResultCallBack progressCallBack, final Result result) {
        // A missing file fails at once through send(1) without any network call.
        if (!file.exists()) {
            result.send(1);
            return;
        }
        // Streams the file instead of loading it into memory, and declares its length from
        // file.length().
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse(contentType);
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long written = 0;
                int lastProgress = -1;
                try (Source source = Okio.source(file)) {
                    long read;
                    // Each pass moves up to 8192 bytes into the sink's buffer and flushes them, so
                    // progress follows the bytes handed to the connection.
                    while ((read = source.read(sink.buffer(), 8192)) != -1) {
                        sink.flush();
                        written += read;
                        // Integer percent: for a 20000 byte file, 8192 written gives 40, 16384
                        // gives 81 and 20000 gives 100. A total of 0 maps to 100 so there is no
                        // division by zero.
                        int progress = total > 0 ? (int) (written * 100 / total) : 100;
                        // Only a changed percent is posted, so at most 101 progress messages go
                        // out per pass over the file.
                        if (progressCallBack != null && progress != lastProgress) {
                            lastProgress = progress;
                            sendProgress(progressCallBack, progress);
                        }
                    }
                }
            }
        };
        put(url, body, result);
    }

    private void put(String url, RequestBody body, final Result result) {
        Request request = new Request.Builder().url(url).put(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                result.send(1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any non-2xx status reports failure, and the response is closed without its body
                // being read.
                result.send(response.isSuccessful() ? 0 : 1);
                response.close();
            }
        });
    }
}
