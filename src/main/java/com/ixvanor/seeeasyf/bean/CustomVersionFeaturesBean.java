/*
 * Turns a list of feature keyword strings from an online configuration, plus the build's project
 * bit mask, into boolean feature switches that callers read through getters. The constructor first
 * scans the keywords. It then applies per-project rules by ANDing
 * CustomVersionFeaturesController.PROJECT with the static single-bit masks, and finally checks a
 * time-limited debug setting held in shared preferences. The debug and mall flags can be changed
 * afterwards through setters, while the other flags change only through construction or another
 * call to projectGetConfigurationOnline.
 */
package com.ixvanor.seeeasyf.bean;

import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.util.LogCatCollectUtil;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;

/**
 * 定制版服务相关
 */

public class CustomVersionFeaturesBean {
    /**
     * Each mask is a distinct single bit, so one PROJECT value can combine several, and a test
     * like PROJECT & VAA9 is nonzero only when that bit is present.
     */
    public static long SEE = 0x00000001;
    public static long SEE_F = 0x00000002;
    public static long VAA9 = 0x00000004;

    public static long FEIXUNKE = 0x00000008;
    public static long GUOFENG = 0x00000010;
    public static long GUOFENG_F = 0x00000020;

    public static long STARLING_F = 0x00000040;
    public static long LAIKU = 0x00000080;
    public static long LAIKU_F = 0x00000100;

    public static long TURBO_F = 0x200;
    public static long SEE2_F = 0x400;
    public static long KUAIJIEDA = 0x1000;
    public static long SCVIEW = 0x0800;
    public static long WIBE = 0x8000;
    public static long GUANG_FEI_SHI = 0x4000;

    public static long CK = 0x2000;

    /**
     * Every flag starts false; the keyword scan and the VAA9 rule only ever set flags to true, and
     * projectSpecificConfiguration's explicit false assignments are the only other writes at
     * construction.
     */
    private boolean hasYun = false;
    private boolean has4G = false;
    private boolean hasLinkShare = false;
    private boolean hasDirectConnect = false;
    private boolean hasWifiDirectConnect = false;
    private boolean hasOtherLogin = false;
    private boolean hasLoginWechat = false;
    private boolean hasLoginOneTouch = false;
    private boolean hasLoginVerifyCode = false;
    private boolean hasVideoTutorials = false;
    private boolean hasAppShareFriend = false;
    private boolean hasNavigationBarDiscovery = false;
    private boolean hasNavigationBarPositioning = false;

    private boolean debugModel = false;
    private boolean feixunkeMall = false;


    private boolean vaa9AddDeviceType = false;

    /**
     * Keywords are matched exactly and case-sensitively against each entry. third_login/wechat is
     * a separate whole-string match from third_login, so it does not also enable hasOtherLogin.
     */
    public static String SEAVICE_YUN = "oss";
    public static String SEAVICE_4G = "4g";
    public static String LINK_SHARE = "link_share";

    public static String DIRECT_CONNECT = "direct_connect";
    public static String AP_CONNECT = "ap_connect";

    public static String THIRD_LOGIN = "third_login";
    public static String THIRD_LOGIN_WECHAT = "third_login/wechat";

    public static String THIRD_LOGIN_TOUCH = "third_login/one_touch";

    public static String THIRD_LOGIN_VERIFY_CODE = "third_login/verify_code";

    public static String VIDEO_TUTORIALS = "video_tutorials";

    public CustomVersionFeaturesBean(String[] arrayString) {
        // Keyword flags are filled before the project rules run, so a rule that assigns a flag the
        // scan also sets would take effect over the scan.
        projectGetConfigurationOnline(arrayString);


        projectSpecificConfiguration();

    }

    /**
     * 每种定制版本都有些新功能需要特定配置,在这个方法配置
     */
    private void projectSpecificConfiguration() {
        //默认关闭分享给朋友功能
        hasAppShareFriend = false;
        //VAA9
        if ((CustomVersionFeaturesController.PROJECT & VAA9) != 0) {
            //新版导航栏多配两个功能发现和定位之定制
            hasNavigationBarDiscovery = true;
            hasNavigationBarPositioning = true;
            vaa9AddDeviceType = true;
        }
        // The mall flag is set off here for the FEIXUNKE build. setFeixunkeMall can still turn it
        // on afterwards.
        if ((CustomVersionFeaturesController.PROJECT & FEIXUNKE) != 0) {
            feixunkeMall = false;
        }

        // isDebugModelOpen has side effects: when it returns false it also turns log capture off
        // and clears the log file, so constructing this bean can clear logs.
        if (isDebugModelOpen()) {
            debugModel = true;
        }

    }

    public boolean isDebugModel() {
        return debugModel;
    }

    public boolean isDebugModelOpen() {
        // The moment debug mode was started; a stored value of 0 is treated as never started.
        long time = SharedPreferencesUtils.getSharedPreferencesDataLong(StringConstantResource.SHAREDPREFERENCES_NAME, "debug_model_start_time");
        long currentTime = System.currentTimeMillis();
        if (time != 0) {
            // Three hours is 10,800,000 ms. A start 2 hours ago (7,200,000 ms) stays inside the
            // window and falls through to the logcat preference, while a start 4 hours ago
            // expires.
            if (currentTime - time > 1000 * 60 * 60 * 3) {
                LogCatCollectUtil.getInstance().setLogcatFlag2(false);
                LogCatCollectUtil.getInstance().clearLogcatFile();
                return false;
            }
        } else {
            LogCatCollectUtil.getInstance().setLogcatFlag2(false);
            LogCatCollectUtil.getInstance().clearLogcatFile();
            return false;
        }
        // Inside the window the answer is only the stored logcat preference, so debug mode also
        // needs logging switched on.
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "logcat");

    }


    public boolean isFeixunkeMall() {
        return feixunkeMall;
    }

    public boolean isHas4G() {
        return has4G;
    }

    public boolean isHasAppShareFriend() {
        return hasAppShareFriend;
    }

    public boolean isHasDirectConnect() {
        return hasDirectConnect;
    }

    public boolean isHasLinkShare() {
        return hasLinkShare;
    }

    public boolean isHasLoginOneTouch() {
        return hasLoginOneTouch;
    }

    public boolean isHasLoginVerifyCode() {
        return hasLoginVerifyCode;
    }

    public boolean isHasLoginWechat() {
        return hasLoginWechat;
    }

    public boolean isHasNavigationBarDiscovery() {
        return hasNavigationBarDiscovery;
    }

    public boolean isHasNavigationBarPositioning() {
        return hasNavigationBarPositioning;
    }

    public boolean isHasOtherLogin() {
        return hasOtherLogin;
    }

    public boolean isHasVideoTutorials() {
        return hasVideoTutorials;
    }

    public boolean isHasWifiDirectConnect() {
        return hasWifiDirectConnect;
    }

    public boolean isHasYun() {
        return hasYun;
    }

    public boolean isVaa9AddDeviceType() {
        return vaa9AddDeviceType;
    }

    /**
     * 根据线上配置文件获取是定制项目子版本包含的功能
     */
    public void projectGetConfigurationOnline(String[] arrayString) {

        // A null array leaves every keyword flag false. Null entries and unknown keywords match
        // nothing and are skipped, and duplicates just set the same flag again. Flags are never
        // reset here, so calling this again only adds features.
        if (arrayString != null) {
            for (String projectChildString : arrayString) {
                if (SEAVICE_YUN.equals(projectChildString)) {
                    hasYun = true;
                } else if (SEAVICE_4G.equals(projectChildString)) {
                    has4G = true;
                } else if (LINK_SHARE.equals(projectChildString)) {//分享给朋友
                    hasLinkShare = true;
                } else if (DIRECT_CONNECT.equals(projectChildString)) {//直接连接
                    hasDirectConnect = true;
                } else if (AP_CONNECT.equals(projectChildString)) {//热点连接
                    hasWifiDirectConnect = true;
                } else if (THIRD_LOGIN.equals(projectChildString)) {//是否有其他方式登录
                    hasOtherLogin = true;
                } else if (THIRD_LOGIN_WECHAT.equals(projectChildString)) {
                    hasLoginWechat = true;
                } else if (THIRD_LOGIN_TOUCH.equals(projectChildString)) {
                    hasLoginOneTouch = true;
                } else if (THIRD_LOGIN_VERIFY_CODE.equals(projectChildString)) {
                    hasLoginVerifyCode = true;
                } else if (VIDEO_TUTORIALS.equals(projectChildString)) {
                    hasVideoTutorials = true;
                }

            }
        }

    }

    /**
     * Replaces whatever the constructor derived from the preference time window.
     */
    public void setDebugModel(boolean debugModel) {
        this.debugModel = debugModel;
    }

    public void setFeixunkeMall(boolean feixunkeMall) {
        this.feixunkeMall = feixunkeMall;
    }
}
