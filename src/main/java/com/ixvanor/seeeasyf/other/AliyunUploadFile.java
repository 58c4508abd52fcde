/*
 * Uploads a local file with an HTTP PUT to the cloud base address followed by a bucket and a file
 * name, using one shared OkHttp client. upload streams the file in 8 KB steps and can post
 * percentage progress. When the asynchronous call ends, a Result posts a Message to the main
 * thread, carrying the what code, arg1 for success or failure, and a pool object whose Bundle
 * fillData has filled. Image uploads report no progress. Log uploads use the caller's callback for
 * both progress and result.
 */
package com.ixvanor.seeeasyf.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.location.Retrofit;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;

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
 * 头像结果 65605（Bundle "picture" 为图片地址），日志结果 65718（"logcat_url" 为本地文件）、进度 65719（arg2 为百分比）
 */
public class AliyunUploadFile {
    /**
     * Bucket names become the middle path segment in objectUrl.
     */
    static final String BUCKET_USER_IMAGE = "user-image";
    static final String BUCKET_LOGCAT = "app-logcat";

    private static AliyunUploadFile mAliyunUploadFile = null;
    /**
     * A 10 second connect timeout and a 60 second write timeout apply to every upload through this
     * client.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * Every callback is posted here, so HttpResultCallBack always runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created lazily. The lock and the second null check stop two threads that race past the first
     * check from each building an instance.
     */
    public static AliyunUploadFile getInstance() {
        if (mAliyunUploadFile == null)
            synchronized (AliyunUploadFile.class) {
                if (mAliyunUploadFile == null)
                    mAliyunUploadFile = new AliyunUploadFile();
            }
        return mAliyunUploadFile;
    }

    private String objectUrl(String bucket, String fileName) {
        // For example, bucket user-image and file a.jpg give HTTP_CLOUD_URL + "/user-image/a.jpg".
        return Retrofit.HTTP_CLOUD_URL + "/" + bucket + "/" + fileName;
    }

    /** 上传头像 */
    public void uploadFileUserImage(String filePath, String fileName, HttpResultCallBack callBack) {
        // Captured as final so the result callback can report the same address the file was
        // uploaded to.
        final String url = objectUrl(BUCKET_USER_IMAGE, fileName);
        // Reads the file named fileName inside the directory filePath. A null progress callback
        // turns off progress messages.
        upload(url, new File(filePath, fileName), "image/jpeg", null, new Result(65605, callBack) {
            @Override
            void fillData(Bundle bundle) {
                bundle.putString("picture", url);
            }
        });
    }

    /** 上传日志压缩包 */
    public void uploadLogFile(final String filePath, String fileName, HttpResultCallBack callBack) {
        // Here filePath is the zip file itself. fileName only names the remote object.
        upload(objectUrl(BUCKET_LOGCAT, fileName), new File(filePath), "application/zip", callBack, new Result(65718, callBack) {
            @Override
            void fillData(Bundle bundle) {
                bundle.putString("logcat_url", filePath);
            }
        });
    }

    /**
     * Pairs the result's what code with the callback, and lets each upload add its own Bundle
     * fields.
     */
    private abstract class Result {
        final int what;
        final HttpResultCallBack callBack;

        Result(int what, HttpResultCallBack callBack) {
            this.what = what;
            this.callBack = callBack;
        }

        abstract void fillData(Bundle bundle);

        /** 回到主线程，arg1 0 成功，1 失败 */
        void send(final int arg1) {
            // Without a callback nothing is posted, so the outcome is dropped.
            if (callBack == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The pool object and its Bundle are fetched on the main thread just before
                    // fillData writes into it.
                    ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                    fillData(poolObject.getData());
                    callBack.CallBack(Message.obtain(null, what, arg1, 0, poolObject));
                }
            });
        }
    }

    /**
     * The percentage goes in arg2 and arg1 stays 0. It is posted to the main thread so the UI can
     * update directly.
     */
    private void sendProgress(final HttpResultCallBack progressCallBack, final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                progressCallBack.CallBack(Message.obtain(null, 65719, 0, progress, poolObject));
            }
        });
    }

    private void upload(String url, final File file, final String contentType, final HttpResultCallBack progressCallBack, final Result result) {
        // A missing file is reported as a failure at once, and no request is made.
        if (!file.exists()) {
            result.send(1);
            return;
        }
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse(contentType);
            }

            @Override
            public long contentLength() {
                // Giving the length lets OkHttp send a fixed Content-Length instead of chunked
                // encoding.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // lastProgress is local, so each write of the body starts its progress from
                // scratch.
                long total = file.length();
                long written = 0;
                int lastProgress = -1;
                try (Source source = Okio.source(file)) {
                    long read;
                    // Each read moves up to 8192 bytes into the sink's buffer, and flush pushes
                    // them out before progress is worked out.
                    while ((read = source.read(sink.buffer(), 8192)) != -1) {
                        sink.flush();
                        written += read;
                        // For example, with 20000 bytes, reads of 8192 give 40, then 81, then 100.
                        // A zero-length file ends the loop before any step, and the total check
                        // keeps the division from being by zero.
                        int progress = total > 0 ? (int) (written * 100 / total) : 100;
                        if (progressCallBack != null && progress != lastProgress) {
                            lastProgress = progress;
                            sendProgress(progressCallBack, progress);
                        }
                    }
                }
            }
        };
        // PUT puts the object at the exact URL, so uploading the same name again replaces it.
        Request request = new Request.Builder().url(url).put(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts report failure, with arg1 set to 1.
                result.send(1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any non-2xx status counts as failure. The response is closed afterwards to
                // release the connection.
                result.send(response.isSuccessful() ? 0 : 1);
                response.close();
            }
        });
    }
}
