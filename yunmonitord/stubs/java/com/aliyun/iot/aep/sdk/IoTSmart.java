// Stand-in for the Aliyun IoT Living platform SDK's entry class IoTSmart: init configuration, language, the
// platform's country/region table and the selected country (short region id). Callbacks come on the main looper.
// Second program's twin of the main stand-in (stubs/java/com/aliyun/iot/aep/sdk/IoTSmart.java): the same, but
// getShortRegionId() returns the id as a String, as the older SDK that 2.0.29 is written against does.
package com.aliyun.iot.aep.sdk;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.framework.AApplication;

import java.util.ArrayList;
import java.util.List;

public class IoTSmart {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The platform's regions, by short region id. */
    private static final String[] REGIONS = {"cn-shanghai", "ap-southeast-1", "us-east-1", "eu-central-1"};
    /** Country table: domainAbbreviation, phone code, area name, short region id. */
    private static final String[][] COUNTRIES = {
            {"CN", "86", "中国大陆", "0"},
            {"HK", "852", "中国香港", "1"},
            {"TW", "886", "中国台湾", "1"},
            {"SG", "65", "Singapore", "1"},
            {"JP", "81", "Japan", "1"},
            {"US", "1", "United States", "2"},
            {"GB", "44", "United Kingdom", "3"},
            {"DE", "49", "Germany", "3"},
    };

    private static InitConfig initConfig;
    private static String productScope;
    private static String language;
    private static Country country;

    public static class AppKeyConfig {
        public String appKey;
        public String appSecret;
    }

    public static class PushConfig {
        public String fcmApplicationId;
        public String fcmSendId;
        public String fcmProjectId;
        public String fcmApiKey;
        public String xiaomiAppId;
        public String xiaomiAppkey;
        public String oppoAppKey;
        public String oppoAppSecret;
    }

    public static class InitConfig {
        String productEnv = "production";
        int regionType;
        boolean debug;
        AppKeyConfig appKeyConfig;
        PushConfig pushConfig;

        public InitConfig setProductEnv(String productEnv) {
            this.productEnv = productEnv;
            return this;
        }

        public InitConfig setRegionType(int regionType) {
            this.regionType = regionType;
            return this;
        }

        public InitConfig setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitConfig setAppKeyConfig(AppKeyConfig appKeyConfig) {
            this.appKeyConfig = appKeyConfig;
            return this;
        }

        public InitConfig setPushConfig(PushConfig pushConfig) {
            this.pushConfig = pushConfig;
            return this;
        }
    }

    public static class Country {
        public String code;
        public String areaName;
        public String domainAbbreviation;
        public String isoCode;
        public String pinyin;
        int shortRegionId;
    }

    public interface ICountryListGetCallBack {
        void onSucess(List<Country> list);

        void onFail(String appServerErrorCode, int iotSDKErrorCode, String msg);
    }

    public interface ICountrySetCallBack {
        void onCountrySet(boolean success);
    }

    public static void init(AApplication application, InitConfig config) {
        initConfig = config;
    }

    public static void setProductScope(String scope) {
        productScope = scope;
    }

    public static void setLanguage(String lang) {
        language = lang;
    }

    public static void getCountryList(final ICountryListGetCallBack callBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (initConfig == null) {
                    callBack.onFail("", CloudState.PARAM_ERROR, "IoTSmart is not initialized");
                    return;
                }
                List<Country> list = new ArrayList<>();
                for (String[] row : COUNTRIES) {
                    Country c = new Country();
                    c.domainAbbreviation = row[0];
                    c.isoCode = row[0];
                    c.code = row[1];
                    c.areaName = row[2];
                    c.pinyin = row[2];
                    c.shortRegionId = Integer.parseInt(row[3]);
                    list.add(c);
                }
                callBack.onSucess(list);
            }
        });
    }

    public static void setCountry(final Country selected, final ICountrySetCallBack callBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                boolean known = false;
                for (String[] row : COUNTRIES) {
                    known |= selected != null && row[0].equals(selected.domainAbbreviation);
                }
                if (known) {
                    country = selected;
                }
                if (callBack != null) {
                    callBack.onCountrySet(known);
                }
            }
        });
    }

    /** Short region id of the selected country; before any selection the init region type. */
    public static String getShortRegionId() {
        if (country != null) {
            return String.valueOf(country.shortRegionId);
        }
        return String.valueOf(initConfig == null ? 0 : initConfig.regionType);
    }

    /** Stand-in's own: the environment given at init (read by GlobalConfig). */
    public static String getProductEnv() {
        return initConfig == null ? "production" : initConfig.productEnv;
    }

    /** Stand-in's own: the app key given at init (the app the accounts sign in with). */
    public static String getAppKey() {
        return initConfig == null || initConfig.appKeyConfig == null ? "" : initConfig.appKeyConfig.appKey;
    }

    /** Stand-in's own: the region id of the selected country (read by GlobalConfig). */
    public static String getRegionId() {
        int id = Integer.parseInt(getShortRegionId());
        return id >= 0 && id < REGIONS.length ? REGIONS[id] : REGIONS[0];
    }
}
