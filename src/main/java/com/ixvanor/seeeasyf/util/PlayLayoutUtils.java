/*
 * Static helpers that turn device and player state into display values for the playback screen.
 * Several build two-colour SpannableStrings, with the current value in the base colour and a
 * "/max" suffix in gray. Others pick drawable or colour resources from battery, data-usage or LTE
 * signal figures. The rest decide whether cloud or 4G items show by combining the build's feature
 * flags from CustomVersionFeaturesController with device-type checks in DevicePkTypeUtil.
 */
package com.ixvanor.seeeasyf.util;

import android.text.SpannableString;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.NetDefaultConfigBean;
import com.ixvanor.seeeasyf.bean.NetLteConfigBean;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.other.SeeApplication;

/**
 * 播放界面工具类
 */
public class PlayLayoutUtils {



    /**
     * 初始画面颜色
     *
     * @param percentage
     * @return
     */
    public static SpannableString videoColor(ObservableField<Integer> percentage) {
        // A null field renders as "0/255". A field whose value is null renders as "null/255", from
        // string concatenation.
        String str = (percentage == null ? "0" : percentage.get()) + "/255";
        SpannableString spannableString = new SpannableString(str);
        // The suffix "/255" is always four characters, so the value spans 0 to length-4. For
        // "128/255" (length 7), "128" gets the base colour and "/255" gets gray.
        SpannableString spanPercentage = SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - 4, R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spanPercentage, spanPercentage.length() - 4, spanPercentage.length(), R.color.font_base_color_gray_new);
        return spanPercentage;

    }

    /**
     * 控制 提示（云视频）
     * @return
     */
    public static boolean showYun(int mEffectiveBitrate, DeviceInfoBean deviceInfoBean) {
        // Any bitrate of 0 or above hides the prompt; only a negative bitrate goes on to the
        // feature and device checks.
        if (mEffectiveBitrate >= 0)
            return false;

        return CustomVersionFeaturesController.getInstance().getFeatures().isHasYun() && deviceInfoBean != null && DevicePkTypeUtil.isShowYun(deviceInfoBean);
    }


    /**
     * 显示4g
     * @param deviceInfoBean
     * @return
     */
    public static boolean show4g(DeviceInfoBean deviceInfoBean) {
        // All four must hold: the 4G feature flag, a non-null bean, a 4G or gun-ball 4G device
        // type, and status exactly 1.
        return CustomVersionFeaturesController.getInstance().getFeatures().isHas4G() && deviceInfoBean != null && (DevicePkTypeUtil.is4G(deviceInfoBean) || DevicePkTypeUtil.isGunBall4G(deviceInfoBean)) && deviceInfoBean.getStatus() == 1;
    }

    /**
     * 流量百分比计算
     *
     * @param residue
     * @param total
     * @return
     */
    public static String flow(int residue, int total) {
        // Both 0 and -1 totals yield an empty string, so no usage text is shown.
        if (total == 0 || total == -1) {
            return "";
        }
        return Utils.mbToGB(residue) + "GB/" + Utils.mbToGB(total) + "GB";
    }

    /**
     * 流量百分比颜色
     *
     * @param residue
     * @param total
     * @return
     */
    public static int flowColor(int residue, int total) {
        // Ratio of total minus residue over total. For total 100: residue 40 gives 0.6 (green),
        // residue 60 gives 0.4 (orange), residue 80 gives 0.2 (red).
        double flowPercentage = (double) (total - residue) / total;
        // A total of -1 is forced to green whatever the computed ratio.
        if (flowPercentage >= 0.5 || total == -1) {
            return R.color.flow_green;
        } else if (flowPercentage >= 0.3) {
            return R.color.flow_orange;
        } else {
            return R.color.flow_red;
        }
    }

    /**
     * 显示云盘
     * @return
     */
    public static boolean showYun(DeviceInfoBean deviceInfoBean) {
        // Same test as the two-argument showYun, without the bitrate gate.
        return CustomVersionFeaturesController.getInstance().getFeatures().isHasYun() && deviceInfoBean != null && DevicePkTypeUtil.isShowYun(deviceInfoBean);
    }

    public static boolean isShowDrive(DeviceInfoBean deviceInfoBean, ObservableField<String> mydriveAbout) {
        // Needs both the drive check in Utils and a non-empty text in the observable.
        return Utils.isShowDrive(deviceInfoBean) && mydriveAbout != null && !TextUtils.isEmpty(mydriveAbout.get());
    }


    public static String getOperator(DeviceInfoBean deviceInfoBean) {
        // Starts with the "unknown" string. It is replaced only when the LTE service info exactly
        // equals one of three fixed carrier-name strings; a null anywhere in the chain keeps
        // "unknown".
        String operator = SeeApplication.getResourcesContext().getResources().getString(R.string.disk_state_unknown);
        if (deviceInfoBean != null && deviceInfoBean.getDevicePropertyBean() != null && deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean() != null) {
            if ("中国移动".equals(deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo()))
                operator = SeeApplication.getResourcesContext().getResources().getString(R.string.china_mobile);
            else if ("中国电信".equals(deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo()))
                operator = SeeApplication.getResourcesContext().getResources().getString(R.string.china_telecom);
            else if ("中国联通".equals(deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo()))
                operator = SeeApplication.getResourcesContext().getResources().getString(R.string.china_unicom);
        }
        return operator;

    }

    /**
     * 显示云盘电量名称
     *
     * @param deviceInfoBean
     * @return
     */
    public static String getCloud(DeviceInfoBean deviceInfoBean) {
        // No null check, so the bean must be non-null.
        return deviceInfoBean.getCloud();
    }

    /**
     * 云盘电量
     * @param battery_cloud
     * @return
     */
    public static String getChargeState(int battery_cloud) {
        // Appends a percent sign, e.g. 45 becomes "45%".
        return battery_cloud + "%";
    }


    /**
     * 控制设备保存的图片电量
     *
     * @param percentage
     * @return
     */
    public static int imgCharge(ObservableField<Integer> percentage) {
        // A null field or value shows the lowest state. Examples: 81 gives state 5, 80 gives 4, 50
        // gives 3, 30 and 6 give 2, 5 gives 1.
        if (percentage == null || percentage.get() == null) {
            return R.mipmap.ic_charge_state1;
        } else {
            //高于80显示5格 51-80显示4格 31-50显示3格 6-30显示2格
            if (percentage.get() > 80) {
                return R.mipmap.ic_charge_state5;
            } else if (percentage.get() > 50) {
                return R.mipmap.ic_charge_state4;
            } else if (percentage.get() > 30) {
                return R.mipmap.ic_charge_state3;
            } else if (percentage.get() >= 6) {
                return R.mipmap.ic_charge_state2;
            } else {
                return R.mipmap.ic_charge_state1;
            }
        }
    }

    /**
     * 初始画面颜色
     *
     * @param percentage
     * @return
     */
    public static SpannableString seekbarTextColor(ObservableField<Integer> percentage, int unit) {
        // The gray span covers "/" plus the unit. For value 42 and unit 100 the text is "42/100":
        // "42" is base-coloured and the last four characters are gray.
        String str = "/" + unit;
        SpannableString spannableString = new SpannableString((percentage == null ? "0" : percentage.get()) + str);
        SpannableString spanPercentage = SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - str.length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spanPercentage, spanPercentage.length() - str.length(), spanPercentage.length(), R.color.font_base_color_gray_new);
        return spanPercentage;
    }

    /**
     * 初始画面颜色
     *
     * @param percentage
     * @return
     */
    public static SpannableString seekbarTextColor(Integer percentage, int unit) {
        // Same as the observable version, but takes the value directly; only a null Integer falls
        // back to "0".
        String str = "/" + unit;
        SpannableString spannableString = new SpannableString((percentage == null ? "0" : percentage) + str);
        SpannableString spanPercentage = SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - str.length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spanPercentage, spanPercentage.length() - str.length(), spanPercentage.length(), R.color.font_base_color_gray_new);
        return spanPercentage;
    }

    /**
     * 初始画面颜色
     *
     * @param percentage
     * @return
     */
    public static SpannableString seekbarTextColor(ObservableField<Integer> percentage, String unit) {
        // Same layout with a text unit; the suffix length follows whatever unit string is passed.
        String str = "/" + unit;
        SpannableString spannableString = new SpannableString((percentage == null ? "0" : percentage.get()) + str);
        SpannableString spanPercentage = SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - str.length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spanPercentage, spanPercentage.length() - str.length(), spanPercentage.length(), R.color.font_base_color_gray_new);
        return spanPercentage;
    }
    /**
     * 初始画面颜色
     *
     * @param percentage
     * @return
     */
    public static SpannableString seekbarTextColor2(ObservableField<Integer> percentage) {
        // Fixed "/300S" suffix; the last five characters are gray.
        String str = "/300S";
        SpannableString spannableString = new SpannableString((percentage == null ? "0" : percentage.get()) + str);
        SpannableString spanPercentage = SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - str.length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spanPercentage, spanPercentage.length() - str.length(), spanPercentage.length(), R.color.font_base_color_gray_new);
        return spanPercentage;
    }

    /**
     * 计算网络状态
     *
     * @param internetSpeed
     * @return
     */
    public static String calculateInternetSpeed(Integer internetSpeed) {
        // A null speed gives an empty string rather than a unit-only label.
        return internetSpeed != null ? internetSpeed + " kb/s" : "";
    }

    /**
     * 控制信号强度显示
     *
     * @param deviceInfoBean
     * @return
     */
    public static int signalStrength(DeviceInfoBean deviceInfoBean) {
        // Default icon. It is kept when the bean or its property bean is null, because the
        // exception thrown then is swallowed below.
        int resId = R.mipmap.signal_intensity5;
        try {
            NetLteConfigBean netLteConfigBean = deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean();
            NetDefaultConfigBean netDefaultConfigBean = deviceInfoBean.getDevicePropertyBean().getmNetDefaultConfigBean();
            // Net type 3 selects the LTE icons; any other type, or a null default config, gives
            // the zero-signal icon.
            if (netDefaultConfigBean != null && netDefaultConfigBean.getNetType() == 3) {
                if (netLteConfigBean != null) {
                    // Integer division buckets the strength by 20: 0–19 gives intensity5_black,
                    // 20–39 intensity4, 40–59 intensity3, 60–79 intensity2, 80–119 intensity1.
                    // Values of 120 or more, or -20 and below, match no case and keep the default.
                    switch (netLteConfigBean.getSignalStrength() / 20) {
                        case 0:
                            resId = R.mipmap.signal_intensity5_black;
                            break;
                        case 1:
                            resId = R.mipmap.signal_intensity4_black;
                            break;
                        case 2:
                            resId = R.mipmap.signal_intensity3_black;
                            break;
                        case 3:
                            resId = R.mipmap.signal_intensity2_black;
                            break;
                        case 4:
                        case 5:
                            resId = R.mipmap.signal_intensity1_black;
                            break;
                    }
                }
            } else {
                resId = R.mipmap.signal_intensity0_black;
            }

        } catch (Exception e) {
        }
        return resId;

    }
}
