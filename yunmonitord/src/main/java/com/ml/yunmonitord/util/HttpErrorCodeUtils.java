/*
 * Maps a numeric error code to a message string taken from the app's string resources, with one
 * switch case per known code. Each matched case looks up its text again through MyApplication's
 * resources context, so the wording comes from whatever resources that context holds when the call
 * is made. No state is kept between calls. A code with no case leaves the variable at its starting
 * value, so the caller gets an empty string rather than null or an exception.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;

/**
 * Holds only a static lookup, so there is nothing to create or set up before calling it.
 */
public class HttpErrorCodeUtils {
    /**
     * Codes are matched as exact int values, with no ranges or arithmetic. For example, 1005 hits
     * its own case, while 1030 sits in the gap after 1026, matches nothing and yields an empty
     * string. Zero and negative numbers also return empty.
     */
    public static String errorCodeToString(int errorCode) {
        // Starts empty so that any code without a case returns an empty string, which a caller can
        // test to tell unlisted codes apart from known ones.
        String context = "";
        switch (errorCode) {
            // Codes 1001 through 1026 form an unbroken run, and each maps to the resource whose
            // name ends in the same number.
            case 1001:
                // Every case repeats the full chain
                // MyApplication.getResourcesContext().getResources().getString, so each call
                // depends on that context being available at the time; nothing here caches the
                // resources or the text.
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001);
                break;
            case 1002:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1002);
                break;
            case 1003:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1003);
                break;
            case 1004:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1004);
                break;
            case 1005:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1005);
                break;
            case 1006:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1006);
                break;
            case 1007:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1007);
                break;
            case 1008:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1008);
                break;
            case 1009:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1009);
                break;
            case 1010:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1010);
                break;
            case 1011:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1011);
                break;
            case 1012:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1012);
                break;
            case 1013:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1013);
                break;
            case 1014:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1014);
                break;
            case 1015:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1015);
                break;
            case 1016:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1016);
                break;
            case 1017:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1017);
                break;
            case 1018:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1018);
                break;
            case 1019:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1019);
                break;
            case 1020:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1020);
                break;
            case 1021:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1021);
                break;
            case 1022:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1022);
                break;
            case 1023:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1023);
                break;
            case 1024:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1024);
                break;
            case 1025:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1025);
                break;
            case 1026:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1026);
                break;
            // After 1026 the four-digit codes are sparse: only 1034, 1035, 1037, 1038, 1044, 1045,
            // 1046 and 1049 have entries, and the numbers between them fall through to the empty
            // result.
            case 1034:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1034);
                break;
            case 1035:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1035);
                break;
            case 1037:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1037);
                break;
            case 1038:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1038);
                break;
            case 1044:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1044);
                break;
            case 1045:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1045);
                break;
            case 1046:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1046);
                break;
            case 1049:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1049);
                break;
            // The five-digit codes start here and are also sparse: 10001 to 10005 run together,
            // then single entries follow up to 10025.
            case 10001:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_10001);
                break;
            case 10002:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_10002);
                break;
            case 10003:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_10003);
                break;
            case 10004:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_10004);
                break;
            case 10005:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_10005);
                break;
            // 10006 to 10009 have no entries, so they return empty like any other unlisted code.
            case 10010:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_10010);
                break;
            case 10011:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_10011);
                break;
            case 10014:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_10014);
                break;
            case 10016:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_10016);
                break;
            case 10017:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_10017);
                break;
            case 10018:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_10018);
                break;
            case 10021:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_10021);
                break;
            case 10022:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_10022);
                break;
            // This is the only case whose resource name does not follow the http_error_code naming
            // pattern, so a rename or addition done by that pattern would not reach it.
            case 10025:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.device_not_activated_contact_technical_support);
                break;
            // The six-digit codes 100061 to 100069 are each matched one by one.
            case 100061:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_100061);
                break;
            case 100062:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_100062);
                break;
            case 100063:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_100063);
                break;
            case 100064:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_100064);
                break;
            case 100065:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_100065);
                break;
            case 100066:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_100066);
                break;
            case 100067:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_100067);
                break;
            case 100068:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_100068);
                break;
            case 100069:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_100069);
                break;
            // The seven-digit codes 1000610 to 1000618 are separate int values with cases of their
            // own. They share only a written prefix with the six-digit run above: the switch
            // compares whole numbers, so 1000610 never matches the case for 100061.
            case 1000610:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1000610);
                break;
            case 1000611:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1000611);
                break;
            case 1000612:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1000612);
                break;
            case 1000613:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1000613);
                break;
            case 1000614:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1000614);
                break;
            case 1000615:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1000615);
                break;
            case 1000616:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1000616);
                break;
            case 1000617:
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1000617);
                break;
            case 1000618:
                // This is the largest listed code; anything above it, including other seven-digit
                // values, returns empty.
                context = MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1000618);
                break;
        }
        // Each case ends in break, so only one case runs. The result is the text for the single
        // matched code, or the initial empty string.
        return context;
    }
}
