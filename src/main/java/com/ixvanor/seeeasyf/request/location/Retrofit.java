/*
 * Builds and caches Retrofit service proxies for HttpPostService, one per backend (account, OAuth,
 * OAuth with an 8-second limit, burn, 4G, cloud), and assembles web page URLs from the same base
 * addresses. Each service is built lazily by its getter and held in a field of the single shared
 * instance. setBaseUrl swaps in a BaseUrlBean and nulls only the services whose address changed,
 * so the next getter call rebuilds them. A non-empty address in the bean wins over the default
 * built from string resources and constants. Every OkHttp client carries an interceptor that
 * stamps identifying headers onto each request, including a device id persisted in shared
 * preferences.
 */
package com.ixvanor.seeeasyf.request.location;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.BaseUrlBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.util.LanguageUtil;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Retrofit {

    /**
     * Must stay above the three URL fields below: they call getBaseAccountUrl during class
     * initialization, which falls back to this field, and a field declared later would still be
     * null at that point.
     */
    public static final String HTTP_ACCOUNT_URL = StringConstantResource.getHttpBaseUrl1();
    /**
     * Computed once at class load, when getInstence creates the instance here and no bean has been
     * set yet, so it always holds the default account address; getUserAgreementUrl recomputes it
     * against the current bean.
     */
    public static String USER_PRIVACY_AGREEMENT_URL = Retrofit.getInstence().getBaseAccountUrl() + "/api/v3/userAgreement/" + SeeApplication.getResourcesContext().getResources().getString(R.string.application_id) + "/" + LanguageUtil.getLanguageToCN_TW_EN();
    public static String USER_PRIVACY_POLICY_URL = Retrofit.getInstence().getBaseAccountUrl() + "/api/v3/privacy/" + SeeApplication.getResourcesContext().getResources().getString(R.string.application_id) + "/" + LanguageUtil.getLanguageToCN_TW_EN();

    /**
     * Same as above: fixed at class load with the default account address, while getHelpUrl
     * follows the current bean.
     */
    public static String HELP_URL = Retrofit.getInstence().getBaseAccountUrl() + "/api/v1/help/" + SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor) + "/" + SeeApplication.getResourcesContext().getResources().getString(R.string.language);
    public static final String HTTP_OAUTH_URL = StringConstantResource.getHttpBaseUrl();
    public static final String HTTP_BURN_URL = SeeApplication.getResourcesContext().getResources().getString(R.string.https) + StringConstantResource.HTTP_BURN_URL + ":" + StringConstantResource.BURN_PROT;
    public static final String HTTP_H5_URL = SeeApplication.getResourcesContext().getResources().getString(R.string.https) + SeeApplication.getResourcesContext().getResources().getString(R.string.h5_service) + ":" + StringConstantResource.BURN_PROT;
    public static final String HTTP_4G_URL = SeeApplication.getResourcesContext().getResources().getString(R.string.http) + SeeApplication.getResourcesContext().getResources().getString(R.string.hoats_4g) + ":" + SeeApplication.getResourcesContext().getResources().getString(R.string.port_4g);
    /**
     * Unlike the bean branch of getShareUrl, no path is inserted between the download resource and
     * the vendor.
     */
    public static final String HTTP_SHARE_URL = SeeApplication.getResourcesContext().getResources().getString(R.string.apk_download_uri) + SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor);
    public static final String HTTP_CLOUD_URL = SeeApplication.getResourcesContext().getResources().getString(R.string.https) + SeeApplication.getResourcesContext().getResources().getString(R.string.cloud_url) + ":" + StringConstantResource.ClOUD_PROT;

    /**
     * Created on the first getInstence call, which happens during this class's own static
     * initialization at the agreement URL field.
     */
    public static Retrofit INSTENCE;
    /**
     * Static, unlike the other service fields; getSrevice, requsetHttp and setBaseUrl read and
     * write it through the shared instance.
     */
    public static HttpPostService INSTENCESERVICE;
    private HttpPostService INSTENCESERVICE_OAUTH;
    private HttpPostService INSTENCESERVICE_OAUTH8;
    private HttpPostService INSTENCESERVICE_BURN;
    private HttpPostService INSTENCESERVICE_4G;
    private HttpPostService INSTENCESERVICE_CLOUD;
    final String tag = "Retrofit";
    /**
     * Null until setBaseUrl receives a non-null bean; every address choice below treats a null
     * bean or an empty entry as use the default.
     */
    private BaseUrlBean mBaseUrlBean;

    public Retrofit() {
    }

    /**
     * Client for the second OAuth service: only the overall call limit is set, so connecting,
     * sending and reading together must finish within 8 seconds.
     */
    private OkHttpClient.Builder creatBuilderTimeOut8() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.callTimeout(8, TimeUnit.SECONDS);
        // Same header interceptor as the default client.
        buildAddInterceptor(builder);
        return builder;
    }

    /**
     * Default client for all services except the 8-second OAuth one; connecting is capped at 10
     * seconds and the whole call also at 10 seconds, so a slow connect leaves little time for the
     * response.
     */
    public OkHttpClient.Builder creatBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .callTimeout(10, TimeUnit.SECONDS)
        ;
        buildAddInterceptor(builder);
        return builder;
    }

    /**
     * Last package info read by buildAddInterceptor, shared by every client's interceptor; while
     * null the package and version headers are sent as empty strings.
     */
    private PackageInfo pInfo = null;

    private void buildAddInterceptor(OkHttpClient.Builder builder) {
        // Re-read on every client build; a failed lookup is only logged and keeps whatever value
        // an earlier build stored.
        try {
            PackageManager manager = AApplication.getInstance().getPackageManager();
            pInfo = manager.getPackageInfo(StringConstantResource.LOCAL_FILE_ADDRESS, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One interceptor per client; it runs for every request that client sends.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();//这个chain里面包含了request和response，所以你要什么都可以从这里拿
                Request.Builder requestBuilder = originalRequest.newBuilder();//获得头信息的新的newBuilder
                Request.Builder requestBuilder1 = addRequestHeader(requestBuilder);
                // Keeps the original method and body so only the headers differ from the request
                // the service produced.
                requestBuilder1.method(originalRequest.method(), originalRequest.body());
                Request request = requestBuilder1.build();
                return chain.proceed(request);//然后返回一个response至此结束请求
            }
        });
    }

    /**
     * header replaces any same-named header already on the request rather than adding a second
     * one. The client name joins model and SDK level, e.g. model ABC on SDK 30 gives ABC&30. The
     * device id is looked up in preferences on each request.
     */
    private Request.Builder addRequestHeader(Request.Builder requestBuilder) {
        requestBuilder
                .header("client-type", "Android")
                .header("client-name", Build.MODEL + "&" + Build.VERSION.SDK_INT)
                .header("pack-name", pInfo==null?"":pInfo.packageName)
                .header("version", pInfo==null?"":pInfo.versionName)
                .header("app-vendor", SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor))
                .header("Connection", "close")
                .header("device-id", getUUID())
        ;
        return requestBuilder;
    }

    /**
     * Returns a stable id: when no value (or an empty one) is stored, a random UUID is generated
     * and saved, and later calls return the saved string.
     */
    private String getUUID() {
        String prefName = StringConstantResource.SHAREDPREFERENCES_NAME;
        String appUUID = SharedPreferencesUtils.getSharedPreferencesDataString(prefName,"appUUID");
        if (TextUtils.isEmpty(appUUID)) {
            appUUID = UUID.randomUUID().toString();
            SharedPreferencesUtils.setSharedPreferencesDataString(prefName, "appUUID", appUUID);
        }
        return appUUID;
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static Retrofit getInstence() {

        if (INSTENCE == null) {
            INSTENCE = new Retrofit();
        }
        return INSTENCE;
    }

    /**
     * Builds a fresh service on every call against a fixed base address and caches nothing; the
     * bean has no effect here.
     */
    public HttpPostService getSreviceTest() {
        retrofit2.Retrofit builde = new retrofit2.Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加Rxjava
                .addConverterFactory(GsonConverterFactory.create())//添加json解析
                .client(creatBuilder().build())
                .baseUrl("http://m2m.example")
                .build();
        return builde.create(HttpPostService.class);
    }

    /**
     * Each getter below builds its service only while the field is null, that is on first use or
     * after setBaseUrl cleared it for an address change.
     */
    public HttpPostService getSrevice() {
        if (INSTENCESERVICE == null) {
            requsetHttp();
        }
        return INSTENCESERVICE;
    }

    public HttpPostService getSrevice4G() {
        if (INSTENCESERVICE_4G == null) {
            requsetHttp4G();
        }
        return INSTENCESERVICE_4G;
    }

    public HttpPostService getSreviceBurn() {
        if (INSTENCESERVICE_BURN == null) {
            requsetHttpBurn();
        }
        return INSTENCESERVICE_BURN;
    }

    public HttpPostService getSreviceCloud() {
        if (INSTENCESERVICE_CLOUD == null) {
            requsetHttpCloud();
        }
        return INSTENCESERVICE_CLOUD;
    }


    public HttpPostService getSreviceOauth() {
        if (INSTENCESERVICE_OAUTH == null) {
            requsetHttpOauth();
        }
        return INSTENCESERVICE_OAUTH;
    }

    public HttpPostService getSreviceOauthTimeOut8() {
        if (INSTENCESERVICE_OAUTH8 == null) {
            requsetHttpOauthTimeOut8();
        }
        return INSTENCESERVICE_OAUTH8;
    }

    /**
     * Rebuilds unconditionally; calling it directly replaces the cached account service even if
     * the address did not change.
     */
    public void requsetHttp() {
        retrofit2.Retrofit builde = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加Rxjava
                .addConverterFactory(GsonConverterFactory.create())//添加json解析
                .client(creatBuilder().build())
                .baseUrl(mBaseUrlBean == null || TextUtils.isEmpty(mBaseUrlBean.getAccount()) ? HTTP_ACCOUNT_URL : mBaseUrlBean.getAccount())
                .build();
        INSTENCESERVICE = builde.create(HttpPostService.class);
    }

    public void requsetHttp4G() {
        retrofit2.Retrofit builde = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加Rxjava
                .addConverterFactory(GsonConverterFactory.create())//添加json解析
                .client(creatBuilder().build())
                .baseUrl(mBaseUrlBean == null || TextUtils.isEmpty(mBaseUrlBean.get4g()) ? HTTP_4G_URL : mBaseUrlBean.get4g())
                .build();
        INSTENCESERVICE_4G = builde.create(HttpPostService.class);
    }

    public void requsetHttpBurn() {
        retrofit2.Retrofit builde = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加Rxjava
                .addConverterFactory(GsonConverterFactory.create())//添加json解析
                .client(creatBuilder().build())
                .baseUrl(mBaseUrlBean == null || TextUtils.isEmpty(mBaseUrlBean.getBurn()) ? HTTP_BURN_URL : mBaseUrlBean.getBurn())
                .build();
        INSTENCESERVICE_BURN = builde.create(HttpPostService.class);
    }

    public void requsetHttpCloud() {
        retrofit2.Retrofit builde = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加Rxjava
                .addConverterFactory(GsonConverterFactory.create())//添加json解析
                .client(creatBuilder().build())
                .baseUrl(mBaseUrlBean == null || TextUtils.isEmpty(mBaseUrlBean.getOss()) ? HTTP_CLOUD_URL : mBaseUrlBean.getOss())
                .build();
        INSTENCESERVICE_CLOUD = builde.create(HttpPostService.class);
    }

    public void requsetHttpOauth() {
        retrofit2.Retrofit builde = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加Rxjava
                .addConverterFactory(GsonConverterFactory.create())//添加json解析
                .client(creatBuilder().build())
                .baseUrl(mBaseUrlBean == null || TextUtils.isEmpty(mBaseUrlBean.getOauth()) ? HTTP_OAUTH_URL : mBaseUrlBean.getOauth())
                .build();
        INSTENCESERVICE_OAUTH = builde.create(HttpPostService.class);
    }

    /**
     * Same address choice as requsetHttpOauth but with the 8-second client, which is why
     * setBaseUrl clears both OAuth services together.
     */
    public void requsetHttpOauthTimeOut8() {
        retrofit2.Retrofit builde = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加Rxjava
                .addConverterFactory(GsonConverterFactory.create())//添加json解析
                .client(creatBuilderTimeOut8().build())
                .baseUrl(mBaseUrlBean == null || TextUtils.isEmpty(mBaseUrlBean.getOauth()) ? HTTP_OAUTH_URL : mBaseUrlBean.getOauth())
                .build();
        INSTENCESERVICE_OAUTH8 = builde.create(HttpPostService.class);
    }

    /**
     * A null bean is ignored and the old one kept. A service is dropped when no bean was set before
     * or its new value differs from the previous bean's. The bean is stored last, so the lazy
     * rebuild picks it up.
     */
    public void setBaseUrl(BaseUrlBean baseUrl) {
        if (baseUrl == null) return;
        // Example: old OAuth address A and new A keeps both OAuth services; new B nulls them so
        // the next getSreviceOauth builds against B. H5 and share addresses have no cached service
        // and are read straight from the bean by their getters.
        if (mBaseUrlBean == null || !TextUtils.equals(mBaseUrlBean.getOauth(), baseUrl.getOauth())) {
            INSTENCESERVICE_OAUTH = null;
            INSTENCESERVICE_OAUTH8 = null;
        }
        if (mBaseUrlBean == null || !TextUtils.equals(mBaseUrlBean.getAccount(), baseUrl.getAccount())) {
            INSTENCESERVICE = null;
        }
        if (mBaseUrlBean == null || !TextUtils.equals(mBaseUrlBean.get4g(), baseUrl.get4g())) {
            INSTENCESERVICE_4G = null;
        }
        if (mBaseUrlBean == null || !TextUtils.equals(mBaseUrlBean.getBurn(), baseUrl.getBurn())) {
            INSTENCESERVICE_BURN = null;
        }
        if (mBaseUrlBean == null || !TextUtils.equals(mBaseUrlBean.getOss(), baseUrl.getOss())) {
            INSTENCESERVICE_CLOUD = null;
        }
        mBaseUrlBean = baseUrl;
    }


    /**
     * Recomputed on each call, so unlike HELP_URL it follows the account address of the latest
     * bean.
     */
    public String getHelpUrl() {
        return Retrofit.getInstence().getBaseAccountUrl() + "/api/v1/help/" + SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor) + "/" + SeeApplication.getResourcesContext().getResources().getString(R.string.language);
    }

    public String getUserAgreementUrl() {
        return Retrofit.getInstence().getBaseAccountUrl() + "/api/v3/userAgreement/" + SeeApplication.getResourcesContext().getResources().getString(R.string.application_id) + "/" + LanguageUtil.getLanguageToCN_TW_EN();
    }

    public String getPrivacyUrl() {
        return Retrofit.getInstence().getBaseAccountUrl() + "/api/v3/privacy/" + SeeApplication.getResourcesContext().getResources().getString(R.string.application_id) + "/" + LanguageUtil.getLanguageToCN_TW_EN();
    }

    /**
     * Returns the bean's H5 address unchanged when non-empty, otherwise the default H5 address.
     */
    public String getH5Url() {
        return mBaseUrlBean == null || TextUtils.isEmpty(mBaseUrlBean.getH5()) ? HTTP_H5_URL : mBaseUrlBean.getH5();
    }

    public String getBaseAccountUrl() {
        return mBaseUrlBean == null || TextUtils.isEmpty(mBaseUrlBean.getAccount()) ? HTTP_ACCOUNT_URL : mBaseUrlBean.getAccount();
    }

    /**
     * The two branches differ in shape: with a non-empty appShare S the result is S +
     * "/download/v1/app/" + vendor, while the default is the download resource directly followed
     * by the vendor.
     */
    public String getShareUrl() {
        return mBaseUrlBean == null || TextUtils.isEmpty(mBaseUrlBean.getAppShare()) ? HTTP_SHARE_URL : mBaseUrlBean.getAppShare() + "/download/v1/app/" + SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor);
    }

}
