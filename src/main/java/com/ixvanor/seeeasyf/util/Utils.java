/*
 * Collects unrelated helpers: playback speed labels, child-device name parsing and sorting,
 * account masking, input format checks, keyboard and GPS state, and small device tests. The only
 * shared state is the isChina flag, which stays false until setIsChina is called with a context.
 */
package com.ixvanor.seeeasyf.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class Utils {
    /** 手机所在地区是否为中国大陆 */
    private static boolean isChina = false;

    public static boolean textIsEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static void setIsChina(Context context) {
        String country = context.getResources().getConfiguration().locale.getCountry();
        // Reads the country of the configuration's primary locale; the comparison ignores case.
        isChina = "CN".equalsIgnoreCase(country);
    }

    public static boolean isChina() {
        return isChina;
    }

    /** 倍速：1 -> "1"，0.25 -> "1/4" */
    public static String speed(float speed) {
        if (speed >= 1) {
            // Values of 1 and above are cast to int, dropping any fraction, so 1.5 shows "1".
            // Below 1 the reciprocal is rounded: 0.25 gives "1/4" and 0.3 gives "1/3".
            return String.valueOf((int) speed);
        }
        return "1/" + Math.round(1 / speed);
    }

    public static String speed(ObservableField<Float> speed) {
        return speed == null || speed.get() == null ? "1" : speed(speed.get());
    }

    /** 倍速档位 -3~4：负档为慢放 1/8、1/4、1/2，0 为 1，正档为 2、4、8、16 */
    public static String speed2(ObservableField<Integer> speedState) {
        // A null field or value counts as level 0, shown as "1".
        int s = speedState == null || speedState.get() == null ? 0 : speedState.get();
        if (s < 0) {
            // Levels are powers of two: -3 gives "1/8" and 4 gives "16".
            return "1/" + (1 << -s);
        }
        return String.valueOf(1 << s);
    }

    public static String userAgreementAndPrivacyCN_TW(String url) {
        return url;
    }

    /** 子设备按通道号排序 */
    public static List<DeviceInfoBean> childDeviceInfoBeanSort(List<DeviceInfoBean> list) {
        if (list == null) {
            // Null yields a new empty list; otherwise the given list is sorted in place and
            // returned.
            return new ArrayList<>();
        }
        Collections.sort(list, new Comparator<DeviceInfoBean>() {
            @Override
            public int compare(DeviceInfoBean o1, DeviceInfoBean o2) {
                // Collections.sort is stable, so devices with the same number, or with none (0),
                // keep their order.
                return Integer.compare(childDeviceInfoBeanNameInt(o1.getDeviceName()), childDeviceInfoBeanNameInt(o2.getDeviceName()));
            }
        });
        return list;
    }

    /** 子设备名 "网关名_通道名" 取通道名 */
    public static String childDeviceInfoBeanName(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return "";
        }
        int index = deviceName.lastIndexOf("_");
        // Uses the last underscore, so "gw_cam_3" gives "3"; a name without one is returned whole.
        return index >= 0 ? deviceName.substring(index + 1) : deviceName;
    }

    /** 子设备名末尾的数字为通道号，没有时为 0 */
    public static int childDeviceInfoBeanNameInt(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return 0;
        }
        int i = deviceName.length();
        // Walks back over trailing digits: for "gw_ch12" it stops before "12" and the result is
        // 12.
        while (i > 0 && Character.isDigit(deviceName.charAt(i - 1))) {
            i--;
        }
        if (i == deviceName.length()) {
            return 0;
        }
        try {
            return Integer.parseInt(deviceName.substring(i));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 设备二维码里的密码为 Base64，解不出时原样返回 */
    public static String decodePwd(String pwd) {
        try {
            // Base64.decode throws IllegalArgumentException on bad Base64, and the input is then
            // returned unchanged.
            return new String(Base64.decode(pwd, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return pwd;
        }
    }

    public static String taiWanName(String areaName) {
        return areaName;
    }

    /** 不是手机号时返回 true */
    public static boolean checkAccountPhone(String phone) {
        // A valid phone number is 5 to 15 ASCII digits and nothing else, with no plus sign or
        // separators.
        return TextUtils.isEmpty(phone) || !Pattern.matches("^[0-9]{5,15}$", phone);
    }

    /** 不是邮箱时返回 true */
    public static boolean checkAccountEmail(String email) {
        return TextUtils.isEmpty(email) || !Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /** 是否显示一键驱离：球机类设备 */
    public static boolean isShowDrive(DeviceInfoBean deviceInfoBean) {
        return deviceInfoBean != null && DevicePkTypeUtil.isGunBall(deviceInfoBean);
    }

    public static boolean validateIPAddress(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        // Each of the four octets is 0 to 255 with no leading zero, so "01" is rejected.
        return Pattern.matches("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$", ip);
    }

    public static void HideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // Needs a focused view for its window token; with none, the keyboard is left as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            hideSoftInput(activity, view.getWindowToken());
        }
    }

    public static void ShowKeyboard() {
        InputMethodManager imm = (InputMethodManager) SeeApplication.getMyApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /** 软键盘是否弹出：可见区域比根布局矮了 1/4 以上 */
    public static boolean isShowKeyboard(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        int height = root.getHeight();
        // Example: a root height of 2000 and a visible bottom of 1200 leave 800 hidden, more than
        // 500, so the result is true. A height of 0 before layout gives false.
        return height > 0 && height - rect.bottom > height / 4;
    }

    public static void hideSoftInput(Context context, IBinder token) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && token != null) {
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static boolean isInteger(String str) {
        // Digit strings of any length pass, including values beyond int range.
        return !TextUtils.isEmpty(str) && Pattern.matches("^-?\\d+$", str);
    }

    public static boolean isOPenGPS(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either GPS or network location is enabled.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** 直连设备是否为 T41 平台 */
    public static boolean isT41(I8HDeviceInfo deviceInfo) {
        return deviceInfo != null && deviceInfo.getDeviceTypeStr() != null && deviceInfo.getDeviceTypeStr().toUpperCase(Locale.ENGLISH).contains("T41");
    }

    /** MB 转 GB，保留两位小数 */
    public static String mbToGB(int mb) {
        // Example: 1536 MB gives "1.50".
        return String.format(Locale.ENGLISH, "%.2f", mb / 1024f);
    }

    public static boolean showCloud(DeviceInfoBean info) {
        return info != null && CustomVersionFeaturesController.getInstance().getFeatures().isHasYun() && DevicePkTypeUtil.isShowYun(info);
    }

    /** 本地国家列表（获取失败时用） */
    public static List<IoTSmart.Country> getCountryList(Context context) {
        List<IoTSmart.Country> list = new ArrayList<>();
        for (String iso : Locale.getISOCountries()) {
            IoTSmart.Country country = new IoTSmart.Country();
            country.isoCode = iso;
            country.domainAbbreviation = iso;
            // Area names use the device language. Only China gets a dial code, "86"; every other
            // country gets an empty one.
            country.areaName = new Locale("", iso).getDisplayCountry();
            country.code = "CN".equals(iso) ? "86" : "";
            list.add(country);
        }
        return list;
    }

    public static boolean iccidShow(ObservableField<String> iccid) {
        return iccid != null && !TextUtils.isEmpty(iccid.get());
    }

    public static String iccid(ObservableField<String> iccid) {
        return iccid == null || iccid.get() == null ? "" : iccid.get();
    }

    /** 蓝牙配网设备：序列号第 5 位为 B */
    public static boolean isBluetoothWifi(String serialNo) {
        // Index 4 is the fifth character, compared case-insensitively.
        return serialNo != null && serialNo.length() > 4 && Character.toUpperCase(serialNo.charAt(4)) == 'B';
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** 账号打码：保留前三位和后四位（邮箱保留 @ 后面） */
    public static String processString(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        int at = account.indexOf("@");
        String name = at > 0 ? account.substring(0, at) : account;
        String suffix = at > 0 ? account.substring(at) : "";
        if (name.length() <= 3) {
            // Names of three characters or fewer keep only their first character.
            return name.charAt(0) + "**" + suffix;
        }
        int keepEnd = at > 0 || name.length() < 8 ? 0 : 4;
        StringBuilder builder = new StringBuilder(name.substring(0, 3));
        for (int i = 3; i < name.length() - keepEnd; i++) {
            builder.append("*");
        }
        return builder.append(name.substring(name.length() - keepEnd)).append(suffix).toString();
    }

    /** 录像片段的时间段 HH:mm:ss-HH:mm:ss */
    public static String recordAlarmTv(TimeRuleView2.TimePart bean, ObservableField<String> type, ObservableField<Integer> showType) {
        if (bean == null) {
            return "";
        }
        return TimeZoneUtil.secToTime3(bean.startTime) + "-" + TimeZoneUtil.secToTime3(bean.endTime);
    }
}
