/*
 * Compile-time constants for the preference file, package, vendor, cloud request parameter names
 * and server endpoints. Every endpoint derives from HTTP_HOST and HTTP_PROT, so changing those two
 * moves the burn, cloud, agreement, privacy and help endpoints together. Classes that use these
 * constant expressions must be rebuilt after a change.
 */
package com.ml.yunmonitord.other;

/**
 * 全局字符串常量：偏好文件名、包名、厂商名、阿里云请求参数名，以及服务器地址和端口。
 * 服务器地址指向本机 (127.0.0.1)，由 stubs 中的厂商服务替身监听 HTTP_PROT 端口。
 */
public class StringConstantResource {
    //SharedPreferences 文件名
    public static final String SHAREDPREFERENCES_NAME = "yunmonitord_config";
    //包名，也是外部存储下的本地文件夹名
    public static final String LOCAL_FILE_ADDRESS = "com.ml.yunmonitord";
    public static final String PACKAGE_NAME = "com.ml.yunmonitord";
    //厂商名，与 R.string.app_vendor 一致
    public static final String APP_VENDOR = "ixvanor";
    //阿里云国内站
    public static final String AILYUN_CN = "cn";
    //是否按谷歌市场版本处理（隐私页）
    public static final boolean UPDATA_FOR_GOOGLE = false;

    //阿里云请求参数名
    public static final String AILYUN_REQUEST_TOKEN = "token";
    /**
     * These are parameter key names only; the callers set the values sent under them.
     */
    public static final String AILYUN_REQUEST_IOTIDS = "iotIds";
    public static final String AILYUN_REQUEST_REQUESTDTO = "requestDTO";
    public static final String AILYUN_REQUEST_EVENTID = "eventId";
    public static final String AILYUN_REQUEST_NOTICEENABLED = "noticeEnabled";
    public static final String AILYUN_REQUEST_TARGETIDENTITYID = "targetIdentityId";
    public static final String AILYUN_REQUEST_UNBINDSUBDEVICE = "unbindSubDevice";

    //服务器地址：协议头在 R.string.http / R.string.https (urls.xml)
    public static final String HTTP_HOST = "127.0.0.1";
    public static final int HTTP_PROT = 18630;
    //固件烧录服务
    public static final String HTTP_BURN_URL = HTTP_HOST;
    /**
     * The burn port and the cloud port both equal HTTP_PROT.
     */
    public static final int BURN_PROT = HTTP_PROT;
    //云存储服务
    public static final int ClOUD_PROT = HTTP_PROT;

    //云存储接口签名用的 appKey（本版本按厂商区分）
    public static final String CLOUD_KEY = APP_VENDOR;
    //用户协议、隐私政策、帮助页面
    public static final String USER_PRIVACY_AGREEMENT_URL = "http://" + HTTP_HOST + ":" + HTTP_PROT + "/api/v3/userAgreement/" + APP_VENDOR;
    /**
     * Plain http URL made of the host, the port, a versioned path and APP_VENDOR as the last
     * segment.
     */
    public static final String USER_PRIVACY_POLICY_URL = "http://" + HTTP_HOST + ":" + HTTP_PROT + "/api/v3/privacy/" + APP_VENDOR;
    public static final String HELP_URL = "http://" + HTTP_HOST + ":" + HTTP_PROT + "/api/v1/help/" + APP_VENDOR;

    /**
     * 授权(oauth)服务地址
     */
    public static String getHttpBaseUrl() {
        // The URL has no trailing slash, so appended paths must start with one. getHttpBaseUrl1
        // returns the same string.
        return "http://" + HTTP_HOST + ":" + HTTP_PROT;
    }

    /**
     * 账号服务地址
     */
    public static String getHttpBaseUrl1() {
        return "http://" + HTTP_HOST + ":" + HTTP_PROT;
    }
}
