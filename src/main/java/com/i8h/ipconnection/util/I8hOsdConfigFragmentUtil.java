/*
 * Static helpers that turn integer codes held in data-binding ObservableFields into values for an
 * OSD settings view: booleans, localized labels read through SeeApplication's resources, or fixed
 * date-layout text. Where a method first checks a field for null, a null value falls back to its
 * default; the two boolean helpers and the OsdContextFormat and OsdShowTime defaults otherwise
 * pass straight through.
 */
package com.i8h.ipconnection.util;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.SeeApplication;

public class I8hOsdConfigFragmentUtil {

        /**
         * True for codes 1 and 2. The field must hold a value, since comparing it with an int
         * unboxes it.
         */
        public static boolean showContext(ObservableField<Integer> titleshow){
                if (titleshow.get() == 1 || titleshow.get() == 2){
                        return true;
                }else {
                        return false;
                }
        }
        /**
         * True for codes 3 and 0; the field must hold a value for the same unboxing reason.
         */
        public static boolean isWifi(ObservableField<Integer> wifiStatus){
                if (wifiStatus.get() == 3 || wifiStatus.get() == 0){
                        return true;
                }else {
                        return false;
                }
        }
        /**
         * Only code 0 gives hide_time; any other value, or null, keeps show_time.
         */
        public static String OsdContextFormat(ObservableField<Integer> titleshow){
                String titleContext =SeeApplication.getResourcesContext().getResources().getString(R.string.show_time);
                if (titleshow.get() != null){
                        if (titleshow.get() == 0){
                                titleContext = SeeApplication.getResourcesContext().getResources().getString(R.string.hide_time);
                        }
                }
                return titleContext;
        }
        /**
         * timetype is only checked for null; when it is set, format 0 gives the 12-hour label and
         * anything else, including null, the 24-hour one.
         */
        public static String timeShowFormat2(ObservableField<Integer> format,ObservableField<Integer> timetype){
                String formatContext =SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24);
                if (timetype.get() != null){
                        if (format.get() != null && format.get() == 0){
                                formatContext = SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12);
                        }
                }
                return formatContext;


        }
        /**
         * The meaning of format depends on timetype: with timetype 2, format 1 gives 24-hour and
         * any other format 12-hour; with any other timetype, format 1 gives 12-hour and others
         * 24-hour. For example timetype 2 with format 0 yields 12-hour, while timetype 0 with
         * format 0 yields 24-hour. A null timetype yields 24-hour.
         */
        public static String timeShowFormat(ObservableField<Integer> format,ObservableField<Integer> timetype){
                String formatContext =SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24);
                if (timetype.get() != null){
                        if (timetype.get() == 2){
                                formatContext = SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12);
                                if (format.get() != null && format.get() == 1){
                                        formatContext = SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24);
                                }
                        }else {
                                if (format.get() != null && format.get() == 1){
                                        formatContext = SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12);
                                }
                        }

                }
                return formatContext;
        }
        /**
         * With timetype 2, format 1 gives year-first, 2 day-first and anything else month-first.
         * With another timetype, 1 gives month-first, 2 day-first and anything else keeps
         * year-first. A null timetype also keeps year-first.
         */
        public static String OsdTimeFormat(ObservableField<Integer> format,ObservableField<Integer> timetype){
            String formatContext ="yyyy-mm-dd hh:mm:ss";
            if (timetype.get() != null){
                if (timetype.get() == 2){
                    if (format.get() != null && format.get() == 1){
                        formatContext = "yyyy-mm-dd hh:mm:ss";
                    }else if (format.get() != null && format.get() == 2){
                        formatContext ="dd-mm-yyyy hh:mm:ss";
                    }else {
                        formatContext = "mm-dd-yyyy hh:mm:ss";
                    }
                }else {
                    if (format.get() != null && format.get() == 1){
                        formatContext = "mm-dd-yyyy hh:mm:ss";
                    }else if (format.get() != null && format.get() == 2){
                        formatContext ="dd-mm-yyyy hh:mm:ss";
                    }
                }
            }
            return formatContext;
        }
        /**
         * Same mapping as OsdContextFormat: only 0 gives hide_time.
         */
        public static String OsdShowTime(ObservableField<Integer> ShowTime){
                String showContext =SeeApplication.getResourcesContext().getResources().getString(R.string.show_time);
                if (ShowTime.get() != null){
                        if (ShowTime.get() == 0){
                                showContext = SeeApplication.getResourcesContext().getResources().getString(R.string.hide_time);
                        }
                }
                return showContext;
        }
        /**
         * Appends the "pt" suffix to the number, so 12 gives "12pt"; a null value gives an empty
         * string.
         */
        public static String OsdStreamFont(ObservableField<Integer> fontSize){
                String fontSizeText ="";
                if (fontSize.get() != null){
                        if (fontSize.get() != null){
                                fontSizeText = fontSize.get()+"pt";
                        }
                }
                return fontSizeText;
        }
}
