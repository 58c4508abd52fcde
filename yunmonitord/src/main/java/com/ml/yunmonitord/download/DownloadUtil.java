/*
 * Runs an HTTP GET for a DownLoadBean's link on an RxJava io thread through one shared, lazily
 * created OkHttpClient. It hands a successful response body to the listener's start on that same
 * thread. A non-success status or a missing body becomes an IOException. Every error, including
 * network failures, is posted to the main thread as listener.error. The subscription is kept in
 * the bean's mDisposable so the caller can dispose it.
 */
package com.ml.yunmonitord.download;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 在io线程下载文件，拿到响应后交给监听写入
 */
public class DownloadUtil {

    private static OkHttpClient mClient;

    /**
     * synchronized so concurrent first calls build only one client, which all downloads then
     * share.
     */
    private static synchronized OkHttpClient getClient() {
        if (mClient == null) {
            mClient = new OkHttpClient();
        }
        return mClient;
    }

    public static void downFile(final DownLoadBean downLoadBean, final DownListener listener) {
        downLoadBean.mDisposable = Observable.create(new ObservableOnSubscribe<ResponseBody>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseBody> emitter) throws Exception {
                // execute() blocks until headers arrive. This is acceptable because
                // subscribeOn(Schedulers.io()) keeps it off the caller's thread.
                Response response = getClient().newCall(new Request.Builder().url(downLoadBean.mDownloadLink).build()).execute();
                // The response is closed before throwing, so a failed call does not hold its
                // connection. A 404 reaches the error consumer as "HTTP 404".
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
                // The body is emitted still open; the success consumer below owns it and closes
                // it.
                emitter.onNext(response.body());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    // start runs on the io thread and must read the whole body before returning,
                    // because the finally block closes it right after.
                    listener.start(downLoadBean, responseBody);
                } finally {
                    responseBody.close();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Exception {
                // Errors are moved to the main looper, so error() may touch views. start() gets no
                // such switch.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // String.valueOf turns a null message into the text "null" instead of
                        // passing null.
                        listener.error(downLoadBean, String.valueOf(throwable.getMessage()));
                    }
                });
            }
        });
    }
}
