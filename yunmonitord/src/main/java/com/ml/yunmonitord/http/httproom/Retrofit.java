/*
 * Builds and caches Retrofit proxies of HttpPostService, one per backend, each using RxJava2 call
 * adapters and Gson conversion. Two base URLs come from StringConstantResource; the burn, 4G and
 * cloud URLs are put together from app resources. Each getSrevice* accessor builds its proxy
 * through the matching requsetHttp* method on first use and returns the cached proxy after that.
 * Every proxy except push gets a client from creatBuilder, whose interceptor adds device and app
 * headers to each request. The push proxy uses the lighter creatBuilderPush client.
 */
package com.ml.yunmonitord.http.httproom;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Retrofit {
    /**
     * Shared instance handed out by getInstence; it is created on the first call and then reused.
     */
    public static Retrofit INSTENCE;
    final String TAG = "Retrofit";

    /**
     * creatBuilder fills this in, and every interceptor reads it again at request time. Each
     * creatBuilder call therefore changes the value seen by all clients already built. It stays
     * null until a lookup succeeds.
     */
    private PackageInfo pInfo = null;

    /**
     * These two proxies are static, unlike the burn, 4G, cloud and oauth proxies, which are
     * instance fields of the shared instance.
     */
    public static HttpPostService INSTENCESERVICE;
    public static HttpPostService INSTENCESERVICE_PUSH;

    /**
     * These three URLs are computed once, when the class loads, so MyApplication's resources must
     * be reachable the first time anything touches this class.
     */
    public static final String HTTP_Burn_URL = MyApplication.getResourcesContext().getResources().getString(R.string.https) +
            StringConstantResource.HTTP_BURN_URL+":"+
            StringConstantResource.BURN_PROT;
    public static final String HTTP_4G_URL = MyApplication.getResourcesContext().getResources().getString(R.string.http) +
            MyApplication.getResourcesContext().getResources().getString(R.string.hoats_4g) + ":" +
            MyApplication.getResourcesContext().getResources().getString(R.string.port_4g);
    public static final String HTTP_Cloud_URL = MyApplication.getResourcesContext().getResources().getString(R.string.https) +
            MyApplication.getResourcesContext().getResources().getString(R.string.cloud_url) + ":" +
            StringConstantResource.ClOUD_PROT;

    /**
     * Per-backend proxies, each null until its getter first asks for it.
     */
    private HttpPostService INSTENCESERVICE_OAUTH, INSTENCESERVICE_BURN, INSTENCESERVICE_4G, INSTENCESERVICE_CLOUD;


    public static Retrofit getInstence() {
        if (INSTENCE == null) {
            INSTENCE = new Retrofit();
        }
        return INSTENCE;
    }


    public OkHttpClient.Builder creatBuilder() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // 30 s connect, read and write timeouts; OkHttp also retries a failed connection by itself
        // before reporting an error.
        httpClient.connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // A failed lookup is only printed. pInfo keeps its previous value, and the headers below
        // fall back to empty strings while it is null.
        try {
            pInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(StringConstantResource.LOCAL_FILE_ADDRESS, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs for every request on this client. header() replaces any header of the same name the
        // caller set, and the method and body are copied over, so nothing else changes. Example:
        // with pInfo null on a device whose Build.MODEL is "Pixel" at SDK 30, the request carries
        // client-name "Pixel&30", pack-name "" and version "".
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                okhttp3.Request original = chain.request();
                Log.e(TAG, "request " + original.url().host());
                okhttp3.Request request = original.newBuilder()
                        .header("client-type", "Android")
                        .header("client-name", Build.MODEL + "&" + Build.VERSION.SDK_INT)
                        .header("pack-name", pInfo == null ? "" : pInfo.packageName)
                        .header("version", pInfo != null ? pInfo.versionName : "")
                        .header("app-vendor", MyApplication.getResourcesContext().getResources().getString(R.string.app_vendor))
                        .header("Connection", "close")
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request);
            }
        });
        return httpClient;
    }


    /**
     * Client for the push proxy: 15 s connect timeout, OkHttp defaults for the other timeouts, and
     * no extra headers.
     */
    public OkHttpClient.Builder creatBuilderPush() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        // Rebuilds the request with its own method and body, so it passes through unchanged.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                okhttp3.Request original = chain.request();
                okhttp3.Request request = original.newBuilder()
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request);
            }
        });
        return builder;
    }



    /**
     * Builds the main proxy on the first call; later calls return the cached static proxy.
     */
    public HttpPostService getSrevice() {
        if (INSTENCESERVICE == null) {
            requsetHttp();
        }
        return INSTENCESERVICE;
    }

    /**
     * Calling this directly replaces the cached main proxy. The new one uses a fresh creatBuilder
     * client and whatever getHttpBaseUrl1 returns at that moment.
     */
    public void requsetHttp() {
        INSTENCESERVICE = new retrofit2.Retrofit
                .Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilder().build())//添加自定义
                .baseUrl(StringConstantResource.getHttpBaseUrl1())
                .build()
                .create(HttpPostService.class);
    }



    public HttpPostService getSreviceOauth() {
        if (INSTENCESERVICE_OAUTH == null) {
            requsetHttpOauth();
        }
        return INSTENCESERVICE_OAUTH;
    }

    /**
     * Same setup as requsetHttp, but aimed at getHttpBaseUrl instead of getHttpBaseUrl1.
     */
    public void requsetHttpOauth() {
        INSTENCESERVICE_OAUTH = new retrofit2.Retrofit
                .Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilder().build())//添加自定义
                .baseUrl(StringConstantResource.getHttpBaseUrl())
                .build()
                .create(HttpPostService.class);
    }



    /**
     * Here the builder returns the proxy instead of storing it, so this getter does the caching
     * itself.
     */
    public HttpPostService getSrevicePush() {
        if (INSTENCESERVICE_PUSH == null) {
            INSTENCESERVICE_PUSH = requsetHttpPush();
        }
        return INSTENCESERVICE_PUSH;
    }

    /**
     * Same base URL as the main proxy but with the push client, so these requests carry none of
     * the device headers.
     */
    public HttpPostService requsetHttpPush() {
        return new retrofit2.Retrofit
                .Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilderPush().build())//添加自定义
                .baseUrl(StringConstantResource.getHttpBaseUrl1())
                .build()
                .create(HttpPostService.class);
    }


    public HttpPostService getSreviceBurn() {
        if (INSTENCESERVICE_BURN == null) {
            requsetHttpBurn();
        }
        return INSTENCESERVICE_BURN;
    }

    /**
     * Targets HTTP_Burn_URL, which is fixed when the class loads.
     */
    public void requsetHttpBurn() {
        INSTENCESERVICE_BURN = new retrofit2.Retrofit
                .Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilder().build())//添加自定义
                .baseUrl(HTTP_Burn_URL)
                .build()
                .create(HttpPostService.class);
    }


    public HttpPostService getSrevice4G() {
        if (INSTENCESERVICE_4G == null) {
            requsetHttp4G();
        }
        return INSTENCESERVICE_4G;
    }

    /**
     * Targets HTTP_4G_URL, which is plain http built from the 4G host and port resources.
     */
    public void requsetHttp4G() {
        INSTENCESERVICE_4G = new retrofit2.Retrofit
                .Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilder().build())//添加自定义
                .baseUrl(HTTP_4G_URL)
                .build()
                .create(HttpPostService.class);
    }


    public HttpPostService getSreviceCloud() {
        if (INSTENCESERVICE_CLOUD == null) {
            requsetHttpCloud();
        }
        return INSTENCESERVICE_CLOUD;
    }

    /**
     * Targets HTTP_Cloud_URL, which is https with the cloud host resource and ClOUD_PROT.
     */
    public void requsetHttpCloud() {
        INSTENCESERVICE_CLOUD = new retrofit2.Retrofit
                .Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilder().build())//添加自定义
                .baseUrl(HTTP_Cloud_URL)
                .build()
                .create(HttpPostService.class);
    }



}
