/*
 * Static helpers that turn integer codes held in data-binding ObservableField values into display
 * text or booleans. Labels are localized strings fetched through
 * SeeApplication.getResourcesContext(), and the font size and date-time pattern are built in
 * place. No state is kept between calls, and in timeShowFormat and OsdTimeFormat a type code of 6
 * reverses how the time codes are read.
 */
package com.ixvanor.seeeasyf.util;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.SeeApplication;

public class OsdConfigFragmentUtil {

    /**
     * 设置时间格式
     */
    public static String timeShowFormat(ObservableField<Integer> linuxTimeType, ObservableField<Integer> linuxOsdtype) {
        // Starts from the 24-hour label, which is also the result when the type field is null.
        // With type 6, time type 1 gives 24-hour and any other value gives 12-hour. With any other
        // type, only time type 1 gives 12-hour: for example, type 3 with time type 0 stays
        // 24-hour.
        String timetString = SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24);
        if (linuxOsdtype.get() != null) {
            if (linuxOsdtype.get() == 6) {
                timetString = SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12);
                if (linuxTimeType.get() != null && linuxTimeType.get() == 1) {
                    timetString = SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24);
                }
            } else {
                if (linuxTimeType.get() != null && linuxTimeType.get() == 1) {
                    timetString = SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12);
                }
            }
        }
        return timetString;
    }


    /**
     * 设置时间格式
     */
    public static String timeShowFormat2(ObservableField<Integer> linuxTimeType, ObservableField<Integer> linuxOsdtype) {
        String timetString = SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24);
        // The type field only has to be non-null, and its value is not otherwise read. Only time
        // type 0 yields the 12-hour label.
        if (linuxOsdtype.get() != null && linuxTimeType.get() != null) {
            if (linuxTimeType.get() == 0) {
                timetString = SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12);
            }
        }
        return timetString;
    }

    public static boolean isWifi(ObservableField<Integer> linuxOsdtype) {
        // There is no null check, so the field must already hold a value; types 7 and 1 give true.
        if (linuxOsdtype.get() == 7 || linuxOsdtype.get() == 1) {
            return true;
        }
        return false;
    }


    public static String OsdContextFormat(ObservableField<Integer> linuxOsdContext) {
        String contextOsd = SeeApplication.getResourcesContext().getResources().getString(R.string.show_time);
        // Only 0 selects the hide label, and null keeps the show label; OsdShowTime uses the same
        // rule.
        if (linuxOsdContext.get() != null && linuxOsdContext.get() == 0) {
            contextOsd = SeeApplication.getResourcesContext().getResources().getString(R.string.hide_time);
        }
        return contextOsd;
    }

    public static String OsdShowTime(ObservableField<Integer> linuxOsdLeft) {
        String osdLeft = SeeApplication.getResourcesContext().getResources().getString(R.string.show_time);
        if (linuxOsdLeft.get() != null && linuxOsdLeft.get() == 0) {
            osdLeft = SeeApplication.getResourcesContext().getResources().getString(R.string.hide_time);
        }
        return osdLeft;
    }

    public static String OsdStreamFont(ObservableField<Integer> linuxOsdFontSize) {
        String fontSize = "";
        if (linuxOsdFontSize.get() != null && linuxOsdFontSize.get() != null) {
            // Appends the point suffix, so 16 gives "16pt", and a null field gives the empty
            // string.
            fontSize = String.valueOf(linuxOsdFontSize.get()) + "pt";
        }
        return fontSize;
    }

    public static String OsdTimeFormat(ObservableField<Integer> linuxOsdTimeFormat, ObservableField<Integer> linuxTimeType) {
        String osdTime = "yyyy-mm-dd hh:mm:ss";
        // A second argument of 6 swaps what code 1 and the fallback mean. With 6, code 1 is
        // year-first and anything else, including null, is month-first. Otherwise the reverse
        // holds. Code 2 is day-first in both cases.
        if (linuxTimeType.get() != null) {
            if (linuxTimeType.get() == 6) {
                if (linuxOsdTimeFormat.get() != null && linuxOsdTimeFormat.get() == 1) {
                    osdTime = "yyyy-mm-dd hh:mm:ss";
                } else if (linuxOsdTimeFormat.get() != null && linuxOsdTimeFormat.get() == 2) {
                    osdTime = "dd-mm-yyyy hh:mm:ss";
                } else {
                    osdTime = "mm-dd-yyyy hh:mm:ss";
                }
            } else {
                if (linuxOsdTimeFormat.get() != null && linuxOsdTimeFormat.get() == 1) {
                    osdTime = "mm-dd-yyyy hh:mm:ss";
                } else if (linuxOsdTimeFormat.get() != null && linuxOsdTimeFormat.get() == 2) {
                    osdTime = "dd-mm-yyyy hh:mm:ss";
                } else {
                    osdTime = "yyyy-mm-dd hh:mm:ss";
                }
            }
        }
        return osdTime;
    }

    public static boolean showContext(ObservableField<Integer> linuxOsdtype) {
        // Needs a non-null field, as isWifi does; codes 0 and 6 give true.
        if (linuxOsdtype.get() == 0 || linuxOsdtype.get() == 6) {
            return true;
        }
        return false;
    }

}
