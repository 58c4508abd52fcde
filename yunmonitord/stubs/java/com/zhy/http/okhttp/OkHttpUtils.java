// Stand-in for okhttputils' OkHttpUtils (a builder over OkHttp): GET requests whose body a FileCallBack saves
// to a file, on OkHttp itself.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * get().url(...).build() makes a GET RequestCall, optionally with timeouts. execute then downloads
 * on OkHttp's threads and posts every FileCallBack call to the main thread.
 */
public class OkHttpUtils {
    /**
     * One client shared by all calls. execute derives per-call copies with newBuilder, so they
     * share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            // Request.Builder.url throws at this point if url was never set or is not a valid
            // HTTP(S) URL. The id is always 0 and is passed back in every callback.
            return new RequestCall(new Request.Builder().url(url).get().build(), 0);
        }
    }

    public static class RequestCall {
        private final Request request;
        private final int id;
        /**
         * Milliseconds. Zero, the default, keeps the shared client's timeout.
         */
        private long connTimeOut, readTimeOut, writeTimeOut;

        RequestCall(Request request, int id) {
            this.request = request;
            this.id = id;
        }

        public RequestCall connTimeOut(long ms) {
            connTimeOut = ms;
            return this;
        }

        public RequestCall readTimeOut(long ms) {
            readTimeOut = ms;
            return this;
        }

        public RequestCall writeTimeOut(long ms) {
            writeTimeOut = ms;
            return this;
        }

        public void execute(final FileCallBack callback) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            // enqueue returns at once. Results arrive later through the callback below.
            builder.build().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    mainHandler.post(() -> callback.onError(call, e, id));
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        // A status outside 2xx becomes an IOException whose message holds the
                        // code, and it is reported through onError.
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        final File file = save(response.body(), callback);
                        mainHandler.post(() -> callback.onResponse(file, id));
                    } catch (final IOException e) {
                        mainHandler.post(() -> callback.onError(call, e, id));
                    } finally {
                        // Closes the response on every path, including when save throws, so the
                        // connection is released.
                        response.close();
                    }
                }
            });
        }

        private File save(ResponseBody body, final FileCallBack callback) throws IOException {
            // If the directory cannot be created, opening the file throws, and the exception
            // reaches onError.
            File dir = new File(callback.getDestFileDir());
            if (!dir.exists()) dir.mkdirs();
            // FileOutputStream truncates any file already at this path.
            File file = new File(dir, callback.getDestFileName());
            // contentLength is -1 when the server sends no length.
            final long total = body.contentLength();
            long sum = 0;
            // Starting at -1 makes the first chunk always post progress.
            int lastPercent = -1;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    sum += len;
                    final float progress = total > 0 ? sum * 1.0f / total : 0;
                    // Posts at most once per whole percent. Example: total 20000 with full
                    // 8192-byte reads posts 40, 81 and then 100 percent. With unknown length the
                    // progress stays 0, so only the first chunk posts.
                    if ((int) (progress * 100) != lastPercent) { // once per percent
                        lastPercent = (int) (progress * 100);
                        mainHandler.post(() -> callback.inProgress(progress, total, id));
                    }
                }
            }
            // When the length was unknown, sends a single 100% report with the bytes written as
            // the total.
            if (total <= 0) mainHandler.post(() -> callback.inProgress(1f, file.length(), id));
            return file;
        }
    }
}
