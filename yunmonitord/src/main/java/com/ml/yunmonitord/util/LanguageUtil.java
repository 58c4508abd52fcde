/*
 * Reads the default Locale and maps it to the language codes each service expects;
 * getSimplifiedChinese splits Chinese into simplified and traditional.
 */
package com.ml.yunmonitord.util;

import java.util.Locale;

/**
 * 系统语言
 */
public class LanguageUtil {

    /** 系统语言码，如 zh、en */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** 系统国家/地区码，如 CN */
    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /** 是否简体中文（繁体：Hant 或 台湾、香港、澳门） */
    public static boolean getSimplifiedChinese() {
        Locale locale = Locale.getDefault();
        if (!"zh".equals(locale.getLanguage())) {
            return false;
        }
        String country = locale.getCountry();
        // Any other script or country counts as simplified, so plain zh and zh_SG give true, while
        // zh_TW or a Hant script give false.
        return !"Hant".equals(locale.getScript()) && !"TW".equals(country) && !"HK".equals(country) && !"MO".equals(country);
    }

    /** 阿里云 SDK 支持的语言 */
    public static String getLanguageToAliyun(String language) {
        if (language.startsWith("zh")) {
            // Only the prefix of language is read; the simplified or traditional choice comes from
            // the default Locale, so "zh" on an English system gives "zh-TW".
            return getSimplifiedChinese() ? "zh-CN" : "zh-TW";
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
        if (getLanguage().startsWith("zh")) {
            return getSimplifiedChinese() ? "CN" : "TW";
        }
        return "EN";
    }

    /** 我们服务器使用的语言码 */
    public static String getLanguageToSystemService() {
        return getLanguageToVerificationCode(getLanguage());
    }

    /** 验证码、H5 页面用的语言码：zh_CN、zh_TW 或 en */
    public static String getLanguageToVerificationCode(String language) {
        // A null language gives "en" instead of failing.
        if (language != null && language.startsWith("zh")) {
            return getSimplifiedChinese() ? "zh_CN" : "zh_TW";
        }
        return "en";
    }
}
