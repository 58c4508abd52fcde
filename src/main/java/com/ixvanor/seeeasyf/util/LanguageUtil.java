/*
 * Works out the device language from the default Locale and maps it to the codes that other
 * services expect. getLanguage builds a tag, and the other no-argument methods reduce it to their
 * own codes. Chinese becomes "zh-TW" for the Hant script or a TW, HK or MO region, and "zh-CN" for
 * anything else.
 */
package com.ixvanor.seeeasyf.util;

import java.util.Locale;

/**
 * 系统语言
 */
public class LanguageUtil {

    /** 系统语言，如 zh-CN、zh-TW、en-US */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String script = locale.getScript();
            String country = locale.getCountry();
            // For example, zh with the Hant script and no country gives zh-TW, and zh_SG gives
            // zh-CN.
            if ("Hant".equals(script) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
                return "zh-TW";
            }
            return "zh-CN";
        }
        // For a language other than Chinese, the country is added when present and the script is
        // ignored. For example, en_US gives "en-US", and a locale with no country gives just "fr".
        return locale.getCountry().isEmpty() ? language : language + "-" + locale.getCountry();
    }

    /** 阿里云 SDK 支持的语言 */
    public static String getLanguageToAliyun(String language) {
        // Chinese tags pass through unchanged. A null argument throws a NullPointerException.
        if (language.startsWith("zh")) {
            return language;
        }
        if (language.startsWith("ja")) {
            return "ja-JP";
        }
        if (language.startsWith("ko")) {
            return "ko-KR";
        }
        return "en-US";
    }

    /** CN 或 EN */
    public static String getLanguageToCN_EN() {
        return getLanguage().startsWith("zh") ? "CN" : "EN";
    }

    /** 与 getLanguageToCN_EN 相同，返回常量串 */
    public static String getLanguageToCN_EN2() {
        return getLanguage().startsWith("zh") ? "CN" : "EN";
    }

    /** CN、TW 或 EN */
    public static String getLanguageToCN_TW_EN() {
        String language = getLanguage();
        // Only the exact "zh-TW" string gives TW. Every other Chinese tag gives CN.
        if ("zh-TW".equals(language)) {
            return "TW";
        }
        return language.startsWith("zh") ? "CN" : "EN";
    }

    /** 我们服务器使用的语言码 */
    public static String getLanguageToSystemService() {
        String language = getLanguage();
        if ("zh-TW".equals(language)) {
            return "zh_TW";
        }
        return language.startsWith("zh") ? "zh_CN" : "en";
    }
}
