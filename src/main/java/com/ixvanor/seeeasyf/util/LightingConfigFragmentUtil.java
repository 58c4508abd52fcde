/*
 * Turns device info and data-binding ObservableField values into visibility flags and display text
 * for a lighting and picture settings screen. The visibility helpers decide from whether the
 * device has a father device id, whether DevicePkTypeUtil reports it as WIFI, the light type in
 * its DevicePropertyBean, and integer mode codes. The label helpers map integer or string codes to
 * string resources read through SeeApplication's resources context. They return an empty string,
 * or a fixed fallback label, when an argument is null or a code is unknown. The methods ending in
 * 2 decide from field values alone, without a DeviceInfoBean.
 */
package com.ixvanor.seeeasyf.util;

import android.text.SpannableString;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.other.SeeApplication;

public class LightingConfigFragmentUtil {

    /**
     * Without a father id, the result is false when the device is WIFI or has light type 1, and
     * true otherwise. With a father id, it is false for light mode 3 or 4, so a sub-device in mode
     * 4 gets false and in mode 2 gets true. Any exception, such as a null bean or property bean,
     * is swallowed and gives true.
     */
    public static boolean showDayLight(DeviceInfoBean deviceInfoBean, int lightMode) {
        try {
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                if (DevicePkTypeUtil.isWIFI(deviceInfoBean) || deviceInfoBean.getDevicePropertyBean().getLightType() == 1) {
                    return false;
                } else {
                    return true;
                }
            } else {
                if (lightMode == 3 || lightMode == 4) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * lightType is not read. Mode 0 gives false and 1 gives true. Among other modes, only 3 gives
     * false, so 2 and 4 give true; the result is false exactly for 0 and 3.
     */
    public static boolean showDayLight2(ObservableField<Integer> lightType, int lightMode) {
        if (lightMode == 0 || lightMode == 1) {
            return lightMode != 0;
        } else {
            return lightMode != 3;
        }
    }

    /**
     * A WIFI device with light type 1 and no father id always gets false. Otherwise both branches
     * show the time only when lightMode is 4. An exception, including unboxing a null field value,
     * is caught and gives false.
     */
    public static boolean dayLightTimeShow(DeviceInfoBean deviceInfoBean, ObservableField<Integer> lightMode) {
        try {
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                if (DevicePkTypeUtil.isWIFI(deviceInfoBean) && deviceInfoBean.getDevicePropertyBean().getLightType() == 1) {
                    return false;//双光设备没有白天黑夜灯选项
                }
                return (lightMode.get() == 4);
            } else {
                return (lightMode.get() == 4);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * For light type 0 or 1, the result is true only when dayLightMode2 is 4, unless the type is 0
     * and dayLightMode is 1. For example, type 0, mode 1, mode2 4 gives false, while type 1 with
     * the same modes gives true. For other types, only dayLightMode2 being 4 matters. Each get()
     * is unboxed to int, so a null value throws NullPointerException.
     */
    public static boolean dayLightTimeShow2(ObservableField<Integer> lightType, ObservableField<Integer> dayLightMode, ObservableField<Integer> dayLightMode2) {
        if (lightType.get() == 0 || lightType.get() == 1) {
            return !((lightType.get() == 0) && (dayLightMode.get() == 1)) && dayLightMode2.get() == 4;
        } else {
            return dayLightMode2.get() == 4;
        }
    }

    /**
     * Codes 0 to 4 each map to one label. A null field or any other code gives an empty string.
     */
    public static String dayLight(ObservableField<Integer> lightType) {
        if (lightType != null) {
            switch (lightType.get()) {
                case 0:
                    return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger);
                case 1:
                    return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_automatic);
                case 2:
                    return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_colours);
                case 3:
                    return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_black_white);
                case 4:
                    return SeeApplication.getResourcesContext().getResources().getString(R.string.timing);
            }
        }
        return "";
    }

    /**
     * Matching is exact and case-sensitive. "Ir_Warm" and "Ir_White" share the dual-light label,
     * and any other string gives an empty string.
     */
    public static String dayLightMode(ObservableField<String> workingMode) {
        if (workingMode != null) {
            if(workingMode.get().equals("Ir")){
                return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_InfraredMode);
            }else if(workingMode.get().equals("Warm")){
                return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_WarmLightMode);
            }else if(workingMode.get().equals("White")){
                return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_WhiteLightMode);
            }else if(workingMode.get().equals("Ir_Warm") || workingMode.get().equals("Ir_White")){
                return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_Dual_Light_mode);
            }else{
                return "";
            }
        }
        return "";
    }



    /**
     * The seconds value is formatted by TimeZoneUtil.secToTime2. Only a null field gets the fixed
     * "00:00".
     */
    public static String time(ObservableField<Integer> time) {
        if (time != null) {
            return TimeZoneUtil.secToTime2(time.get());
        }
        return "00:00";
    }

    /**
     * Builds "N/100" and colours the two parts separately: the number is from 0 to length minus 4,
     * and the 4-character "/100" suffix runs to the end. For example, 75 gives "75/100", so spans
     * [0,2) and [2,6). A null field is shown as 0.
     */
    public static SpannableString videoColor(ObservableField<Integer> videoColor) {
        SpannableString spannableString;
        if (videoColor == null) {
            spannableString = new SpannableString("0" + "/100");
        } else {
            spannableString = new SpannableString(videoColor.get() + "/100");
        }
        SpannableString spannableString2 = SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - 4, R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spannableString2, spannableString2.length() - 4, spannableString2.length(), R.color.font_base_color_gray_new);
        return spannableString2;
    }

    /**
     * Starts from the no-flip label, so a null field, code 0 or any code outside 1 to 5 keeps it.
     */
    public static String videoFilp(ObservableField<Integer> flip) {
        String filp = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_none);
        if (flip != null) {
            switch (flip.get()) {
                case 1:
                    filp = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_horizontal);
                    break;
                case 2:
                    filp = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_vertical);
                    break;
                case 3:
                    filp = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_180);
                    break;
                case 4:
                    filp = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_90);
                    break;
                case 5:
                    filp = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_270);
                    break;
                case 0:
                default:
                    break;
            }
        }
        return filp;
    }

    /**
     * The five-label set is used when workingMode is 3 or 4, or when the device's property bean
     * reports light type 1. A null property bean skips only that last test, but deviceInfoBean
     * itself must be non-null. An unmatched lightedMode falls back to the first label of the
     * chosen set.
     */
    public static String dayLightSwitch(ObservableField<Integer> lightedMode, ObservableField<Integer> workingMode, DeviceInfoBean deviceInfoBean) {
        if (lightedMode != null && workingMode != null) {
            if (workingMode.get() == 3 || workingMode.get() == 4 || (deviceInfoBean.getDevicePropertyBean() != null && deviceInfoBean.getDevicePropertyBean().getLightType() == 1)) {
                switch (lightedMode.get()) {
                    case 0:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.normally_closed);
                    case 1:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.normally_open);
                    case 2:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic);
                    case 3:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.timing);
                    case 4:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger);
                }
                return SeeApplication.getResourcesContext().getResources().getString(R.string.normally_closed);
            }
            //其它
            else {
                // Only codes 0 to 2 have labels here; a mode of 3 or 4 falls through to the close
                // label.
                switch (lightedMode.get()) {
                    case 0:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_close);
                    case 1:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_Manual);
                    case 2:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic);
                }
                return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_close);
            }
        }
        return "";
    }

    /**
     * Same label mapping as dayLightSwitch, but the set is chosen by dayMode being 0 or 3;
     * nightMode is not read. If lightedMode or dayMode is null, the result is an empty string.
     */
    public static String dayLightSwitch2(ObservableField<Integer> lightedMode, ObservableField<Integer> dayMode, ObservableField<Integer> nightMode) {
        if (lightedMode != null && dayMode != null) {
            if (dayMode.get() == 0 || dayMode.get() == 3) {
                switch (lightedMode.get()) {
                    case 0:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.normally_closed);
                    case 1:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.normally_open);
                    case 2:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic);
                    case 3:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.timing);
                    case 4:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger);
                }
                return SeeApplication.getResourcesContext().getResources().getString(R.string.normally_closed);
            } else {
                switch (lightedMode.get()) {
                    case 0:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_close);
                    case 1:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_Manual);
                    case 2:
                        return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic);
                }
                return SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_close);
            }
        }
        return "";
    }
}
