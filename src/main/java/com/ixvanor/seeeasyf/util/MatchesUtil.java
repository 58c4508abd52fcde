package com.ixvanor.seeeasyf.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatchesUtil {

    public static boolean isPhone(String str) {

        String regexPhone = "^1[3456789]\\d{9}";
        return str.matches(regexPhone);
    }

    public static boolean isMailbox(String str) {

        String regexMailbox = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
        return str.matches(regexMailbox);
    }

    public static boolean isEmoji(String str) {

        Pattern emoji = Pattern.compile("[^\\u0000-\\uFFFF]");
        return emoji.matcher(str).find();
    }

    public static boolean isChinese(String str) {

        String regexChinese = "^[\\u4E00-\\u9FA5]+$";
        return str.matches(regexChinese);
    }

    public static boolean isLetter(String str) {

        String regexLetter = "^[a-zA-Z]+$";
        return str.matches(regexLetter);
    }

    public static boolean isDigit(String str) {

        String regexDigit = "^[0-9]+$";
        return str.matches(regexDigit);
    }

    public static boolean isLetterDigit(String str) {
        String regex = "^[a-z0-9A-Z]+$";
        return str.matches(regex);
    }

    public static boolean isLetterDigitOrChinese(String str) {

        String regex = "^[a-z0-9A-Z\\u4e00-\\u9fa5]+$";
        return str.matches(regex);
    }

    public static boolean deviceName(String str) {
        if (!TextUtils.isEmpty(str)) {
            Pattern p = Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z0-9]{1,10}");
            Matcher m = p.matcher(str);
            return m.matches();
        } else {
            return false;
        }
    }

}
