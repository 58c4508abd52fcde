/*
 * Turns device info, SIM data usage and slider values into display text, color resources, icon
 * resources and visibility flags for the playback screen. Each method is a static function of its
 * arguments plus string resources read through SeeApplication, and none keeps state between calls.
 * Most treat a null bean as a request for a default such as "-/-", an empty string, a generic
 * label or false. Slider labels are built as SpannableStrings whose value part and trailing "/max"
 * suffix get two different colors through SpanUtil.
 */
package com.galrafen.yun.util;

import android.text.SpannableString;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.Card4GInfoBean2;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.NetDefaultConfigBean;
import com.galrafen.yun.bean.NetLteConfigBean;
import com.galrafen.yun.other.SeeApplication;

/**
 * 播放界面，显示界面工具类.
 */

public class PlayLayoutUtils {
    // 显示流量颜色
    // 剩余不少于50%显示绿色，不少于30%且不小于阈值显示橙色，否则显示红色
    public static int flowColor(Card4GInfoBean2 device4GInfoBean) {
        // A null bean keeps this green default.
        int res = R.color.flow_green;
        if (device4GInfoBean != null) {
            // The numerator is cast to double, so the division is floating point: total 1000 and
            // used 600 give 0.4. A zero total gives infinity or NaN instead of an exception, and
            // NaN fails both tests below, so it ends red.
            double d = (double) (device4GInfoBean.getFlow_total() - device4GInfoBean.getUsed_flow_size()) / device4GInfoBean.getFlow_total();
            if (d >= 0.5) {
                res = R.color.flow_green;
            } else if (d >= 0.3 && d >= device4GInfoBean.getThreshold()) {
                res = R.color.flow_orange;
            } else {
                res = R.color.flow_red;
            }
        }
        return res;
    }

    // 显示流量
    public static String flow(Card4GInfoBean2 device4GInfoBean) {
        String Flow = "-/-";
        if (device4GInfoBean != null) {
            // Used and total each pass through Utils.mbToGB and are printed as <used>GB/<total>GB.
            Flow = Utils.mbToGB(device4GInfoBean.getUsed_flow_size()) + "GB/" + Utils.mbToGB(device4GInfoBean.getFlow_total()) + "GB";
        }
        return Flow;
    }

    // 获取云存储状态
    public static String getCloud(DeviceInfoBean deviceInfoBean) {
        // A null bean yields an empty string, not a status label.
        String cloud = "";
        if (deviceInfoBean != null) {
            int cloudStatus = deviceInfoBean.getDeviceCloudStatus();
            switch (cloudStatus) {
                case 1:
                    cloud = SeeApplication.getResourcesContext().getResources().getString(R.string.to_be_collected);
                    break;
                case 2:
                    // Status 2 splits on devicepaytype: the value 3 shows the free-trial label,
                    // and any other value shows cloud_string12.
                    if (deviceInfoBean.devicepaytype == 3) {
                        cloud = SeeApplication.getResourcesContext().getResources().getString(R.string.in_free_trial);
                    } else {
                        cloud = SeeApplication.getResourcesContext().getResources().getString(R.string.cloud_string12);
                    }
                    break;
                case 3:
                    cloud = SeeApplication.getResourcesContext().getResources().getString(R.string.expiring);
                    break;
                case 4:
                    cloud = SeeApplication.getResourcesContext().getResources().getString(R.string.cloud_string13);
                    break;
                case 0:
                // Status 0 and any value not listed above share the cloud_string11 label.
                default:
                    cloud = SeeApplication.getResourcesContext().getResources().getString(R.string.cloud_string11);
                    break;
            }
        }
        return cloud;
    }

    // 获取运营商
    public static String getOperator(DeviceInfoBean deviceInfoBean, Card4GInfoBean2 device4GInfoBean) {
        String operator = SeeApplication.getResourcesContext().getResources().getString(R.string.no_information);
        // The property bean must also be non-null, although only the SIM bean's operator code is
        // read. If any of the three is null, the "no information" label stays.
        if (deviceInfoBean != null && deviceInfoBean.getmDevicePropertyBean() != null && device4GInfoBean != null) {
            // Comparing from the literal side means a null operator code falls through to the else
            // branch without throwing.
            if ("CMCC".equals(device4GInfoBean.getOperator_code())) {
                operator = SeeApplication.getResourcesContext().getResources().getString(R.string.china_mobile);
            } else if ("CTCC".equals(device4GInfoBean.getOperator_code())) {
                operator = SeeApplication.getResourcesContext().getResources().getString(R.string.china_telecom);
            } else if ("CUCC".equals(device4GInfoBean.getOperator_code())) {
                operator = SeeApplication.getResourcesContext().getResources().getString(R.string.china_unicom);
            } else {
                operator = SeeApplication.getResourcesContext().getResources().getString(R.string.no_information);
            }
        }
        return operator;
    }

    // 计算网速
    public static String calculateInternetSpeed(Integer net_speed) {
        if (net_speed != null) {
            // Example: 128 becomes "128 KB/s"; a null input yields an empty string.
            return net_speed + " KB/s";
        }
        return "";
    }

    // 计算信号强度
    public static int signalStrength(DeviceInfoBean deviceInfoBean) {
        // This non-black full-strength icon remains in three cases: the property chain throws, the
        // network type is 3 but there is no LTE bean, or the strength bucket is out of range.
        int rssi = R.mipmap.signal_intensity5;
        try {
            // A null deviceInfoBean or property bean throws here, and the catch below absorbs it,
            // leaving the default icon.
            NetLteConfigBean sim2GBean = deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean();
            NetDefaultConfigBean netDefaultConfigBean = deviceInfoBean.getmDevicePropertyBean().getmNetDefaultConfigBean();
            // A missing default config, or any network type other than 3, shows the zero-bar icon.
            if (netDefaultConfigBean == null || netDefaultConfigBean.getNetType() != 3) {
                rssi = R.mipmap.signal_intensity0_black;
            } else if (sim2GBean != null) {
                // Integer division buckets the strength in steps of 20, with lower values giving
                // more bars. For example, 0 to 19 gives intensity5, 45 falls in bucket 2 and gives
                // intensity3, and 80 to 119 gives intensity1. Values of 120 or more, or of -20 or
                // less, reach default and keep the initial icon. Values from -19 to -1 truncate to
                // bucket 0.
                switch (sim2GBean.getSignalStrength() / 20) {
                    case 0:
                        rssi = R.mipmap.signal_intensity5_black;
                        break;
                    case 1:
                        rssi = R.mipmap.signal_intensity4_black;
                        break;
                    case 2:
                        rssi = R.mipmap.signal_intensity3_black;
                        break;
                    case 3:
                        rssi = R.mipmap.signal_intensity2_black;
                        break;
                    case 4:
                    case 5:
                        rssi = R.mipmap.signal_intensity1_black;
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // 设备属性缺失时使用默认图标
        }
        return rssi;
    }

    // 播放亮度的SpannableString.
    public static SpannableString videoColor(ObservableField<Integer> videoColor) {
        // The suffix "/255" is 4 characters, so the split below gives the value part (the "128" of
        // "128/255") the base color and the suffix gray. A non-null field that holds null prints
        // as "null".
        SpannableString spannableString = new SpannableString((videoColor == null ? "0" : videoColor.get()) + "/255");
        SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - 4, R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spannableString, spannableString.length() - 4, spannableString.length(), R.color.font_base_color_gray_new);
        return spannableString;
    }

    /**
     * 判断是否显示4G卡模块.
     * 只有4G设备并且在线才显示
     *
     * @param deviceInfoBean
     * @return
     */
    public static boolean show4g(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null) {
            return false;
        }
        // Besides a non-null bean, the device type must be 4G or WiFi-4G and the status must equal
        // 1.
        if ((deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G ||
                deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) &&
                deviceInfoBean.getStatus() == 1) {
            return true;
        }
        return false;
    }

    /**
     * 云录界面显示
     *
     * @param deviceInfoBean
     * @return
     */
    public static boolean showYun(DeviceInfoBean deviceInfoBean) {
        // The application_id resource is read again for each comparison. Any id other than these
        // four makes the method return false for every device.
        if (SeeApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.ml.yunmonitord") ||
                SeeApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.ixvanor.seeeasyf") ||
                SeeApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.aismartplatform.apptoolv3") ||
                SeeApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.ixvanor.seeeasy")
        ) {
            if (deviceInfoBean == null) {
                return false;
            }
            // Within those builds the plain WIFI type also qualifies, unlike in show4g, and the
            // device status is not checked.
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                    || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                    || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否显示SD卡容量和内部存储模块.
     *
     * @param deviceInfoBean
     * @return
     */
    public static boolean isShowDrive(DeviceInfoBean deviceInfoBean, ObservableField<String> sdcardCapacity) {
        if (deviceInfoBean == null) {
            return false;
        }
        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI||
                deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G||
                deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                ) {
            // Needs a non-null field with a non-empty value; a device type outside the three
            // listed returns false even when a capacity is present.
            if (sdcardCapacity != null&&!TextUtils.isEmpty(sdcardCapacity.get())) {
                return true;
            }
        }
        return false;
    }

    // 旋转角度SpannableString.
    public static SpannableString seekbarTextColor(ObservableField<Integer> numberColorRating, int max) {
        // The split index uses temp.length(), so any max works. Value 30 with max 360 gives
        // "30/360": 2 characters in the base color and 4 in gray.
        String temp = "/" + max;
        SpannableString spannableString = new SpannableString((numberColorRating == null ? "0" : numberColorRating.get()) + temp);
        SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - temp.length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spannableString, spannableString.length() - temp.length(), spannableString.length(), R.color.font_base_color_gray_new);
        return spannableString;
    }

    // 旋转角度SpannableString.
    public static SpannableString seekbarTextColor(Integer numberColorRating, int max) {
        String temp = "/" + max;
        // Takes a plain Integer, so a null value is shown as "0" directly.
        SpannableString spannableString = new SpannableString((numberColorRating == null ? "0" : numberColorRating) + temp);
        SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - temp.length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spannableString, spannableString.length() - temp.length(), spannableString.length(), R.color.font_base_color_gray_new);
        return spannableString;
    }


    // 旋转角度SpannableString.
    public static SpannableString seekbarTextColor2(ObservableField<Integer> numberColorRating) {
        // The fixed suffix "/300S" is 5 characters long, which is why the split is at length minus
        // 5.
        SpannableString spannableString = new SpannableString((numberColorRating == null ? "0" : numberColorRating.get()) + "/300S");
        SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - 5, R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spannableString, spannableString.length() - 5, spannableString.length(), R.color.font_base_color_gray_new);
        return spannableString;
    }

    public static SpannableString seekbarTextColor(ObservableField<Integer> numberColorRating, String max) {
        // Same as the int overload except that max is a String; a null max is printed as "/null".
        String temp = "/" + max;
        SpannableString spannableString = new SpannableString((numberColorRating == null ? "0" : numberColorRating.get()) + temp);
        SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - temp.length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spannableString, spannableString.length() - temp.length(), spannableString.length(), R.color.font_base_color_gray_new);
        return spannableString;
    }
}
