/*
 * Converts numeric error codes from Aliyun operations into message text taken from the app's
 * string resources. getAilyunErrorInfo covers one set of codes and returns an empty string for any
 * code it does not list, so a caller can recognise an unlisted code by the empty result.
 * getAilyunModelErrorInfo covers a separate set and falls back to the aliyun_model_1_error text
 * for unlisted codes. Both look up resources through MyApplication.getResourcesContext() on every
 * call, so that context must be available whenever either method runs.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;

public class AliyunErrorInfoUtils {
    /**
     * The switch has no default, so any unlisted code, including a negative one, leaves info at
     * its initial empty value. For example, 401 returns the aliyun_401_error text, while 402
     * returns an empty string.
     */
    public static String getAilyunErrorInfo(int errorCode) {
        String info = "";
        switch (errorCode) {
            // Code 0 has its own message rather than being treated as "no error", so a zero code
            // still returns the aliyun_0_error text.
            case 0:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_0_error);
                break;
            case 401:
            // 29003 falls through to the 401 case and shares its message; if 401 is given
            // different text, 29003 changes with it.
            case 29003:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_401_error);
                break;
            case 500:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_500_error);
                break;
            case 2062:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_2062_error);
                break;
            case 2064:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_2064_error);
                break;
            case 2066:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_2066_error);
                break;
            case 2067:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_2067_error);
                break;
            case 2087:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_2087_error);
                break;
            case 2088:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_2088_error);
                break;
            case 2106:
                // 2106 uses forbidden_share_to_self, a resource outside the aliyun_ naming
                // pattern; cases can point at any string resource in the same way.
                info = MyApplication.getResourcesContext().getResources().getString(R.string.forbidden_share_to_self);
                break;
            case 5092:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_5092_error);
                break;
            case 6205:
                // 6205 also appears in getAilyunModelErrorInfo with the same aliyun_timeout text;
                // the two tables are independent, so a change to one does not reach the other.
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_timeout);
                break;
            case 6220:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_6220_error);
                break;
            case 6221:
                // 6221 here and 9201 in getAilyunModelErrorInfo both map to device_offline.
                info = MyApplication.getResourcesContext().getResources().getString(R.string.device_offline);
                break;
            case 6618:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_6618_error);
                break;
            case 9564:
            // 9564 falls through to the 29004 case, so both codes return the aliyun_29004_error
            // text.
            case 29004:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_29004_error);
                break;
            case 10019:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.network_connection_timeout);
                break;
            case 20050:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.data_error);
                break;
            case 20056:
                // 20056 is listed in both methods with the same aliyun_model_20056_error resource,
                // so a code-20056 error reads the same whichever method a caller uses.
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_20056_error);
                break;
            case 28566:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.search_lan_string20);
                break;
            case 28601:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1023);
                break;
            case 28612:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_28612_error);
                break;
        }
        // Returns either the text for a listed code or the initial empty string; a caller that
        // needs a message for every code must test for the empty result.
        return info;
    }

    /**
     * Uses a separate code table from getAilyunErrorInfo, with a default branch, so every input
     * returns text. Codes 1 to 23 and 26 to 30 map one-to-one to aliyun_model_N_error resources.
     * Unlisted values such as 0, 24, 25 or -1 take the default.
     */
    public static String getAilyunModelErrorInfo(int errorCode) {
        String info = "";
        switch (errorCode) {
            case 1:
                // Code 1 and the default branch share one resource, so the returned text cannot
                // tell a code-1 error from an unknown code.
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_1_error);
                break;
            case 2:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_2_error);
                break;
            case 3:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_3_error);
                break;
            case 4:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_4_error);
                break;
            case 5:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_5_error);
                break;
            case 6:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_6_error);
                break;
            case 7:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_7_error);
                break;
            case 8:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_8_error);
                break;
            case 9:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_9_error);
                break;
            case 10:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_10_error);
                break;
            case 11:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_11_error);
                break;
            case 12:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_12_error);
                break;
            case 13:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_13_error);
                break;
            case 14:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_14_error);
                break;
            case 15:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_15_error);
                break;
            case 16:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_16_error);
                break;
            case 17:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_17_error);
                break;
            case 18:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_18_error);
                break;
            case 19:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_19_error);
                break;
            case 20:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_20_error);
                break;
            case 21:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_21_error);
                break;
            case 22:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_22_error);
                break;
            case 23:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_23_error);
                break;
            // No case exists for 24 or 25, so those codes reach the default and return the code-1
            // text.
            case 26:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_26_error);
                break;
            case 27:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_27_error);
                break;
            case 28:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_28_error);
                break;
            case 29:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_29_error);
                break;
            case 30:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_30_error);
                break;
            case 31:
                // 31 uses face_lib_string51 rather than an aliyun_model_31_error resource.
                info = MyApplication.getResourcesContext().getResources().getString(R.string.face_lib_string51);
                break;
            case 510:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_510_error);
                break;
            case 511:
            // 511 falls through to 512, so both return aliyun_model_512_error.
            case 512:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_512_error);
                break;
            case 513:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_513_error);
                break;
            case 2000:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_2000_error);
                break;
            case 6205:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_timeout);
                break;
            case 9201:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.device_offline);
                break;
            case 20056:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_20056_error);
                break;
            // The default gives this method a non-empty fallback where getAilyunErrorInfo returns
            // an empty string, so the two methods behave differently for unlisted codes.
            default:
                info = MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_1_error);
                break;
        }
        return info;
    }
}
