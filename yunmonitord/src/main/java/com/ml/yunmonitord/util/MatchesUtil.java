package com.ml.yunmonitord.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class MatchesUtil {

    public static boolean isLetterDigitOrChinese(String str) {
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
        return str.matches(regex);
    }

    public static boolean isLetterDigit(String str) {
        String regex = "^[a-z0-9A-Z]+$";
        return str.matches(regex);
    }

    public static boolean isDigit(String str) {
        String regex = "^[0-9]+$";
        return str.matches(regex);
    }

    public static boolean isLetter(String str) {
        String regex = "^[a-zA-Z]+$";
        return str.matches(regex);
    }

    public static boolean deviceName(String str) {

        if(!TextUtils.isEmpty(str)){
            Pattern emailer = Pattern
                    .compile("[\\u4e00-\\u9fa5a-zA-Z0-9]{1,10}");
            return emailer.matcher(str).matches();
        }else{
            return false;
        }
    }

    public static boolean isEmoji(String str) {
        Pattern emoji = Pattern.compile("[^\\u0000-\\uFFFF]");
        return emoji.matcher(str).find();
    }
}
