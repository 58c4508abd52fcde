/*
 * Static helpers shared across the app: account and number checks, soft-keyboard control,
 * device-type checks, channel name parsing and ordering, and filtering of shared devices down to
 * the channels shared with the user. Shared-device filters look up the share rule through
 * getShareRuleForShared, which returns null for owned devices, so callers hand back their input
 * unfiltered. The isChina flag is static state and stays false until setIsChina has run.
 */
package com.ml.yunmonitord.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import android.databinding.ObservableField;

import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.ShareChBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.view.timebar.TimeRuleView2;

import java.io.ByteArrayOutputStream;
import java.io.File;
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

    /**
     * Compares the configured locale's country with "CN", ignoring case, and caches the result for
     * isChina().
     */
    public static void setIsChina(Context context) {
        String country = context.getResources().getConfiguration().locale.getCountry();
        isChina = "CN".equalsIgnoreCase(country);
    }

    public static boolean isChina() {
        return isChina;
    }

    /** 倍速：1 -> "1"，0.25 -> "1/4" */
    public static String speed(float speed) {
        // Values of 1 or more are truncated, so 1.5 gives "1". Below 1 the reciprocal is rounded,
        // so 0.25 gives "1/4" and 0.3 gives "1/3".
        if (speed >= 1) {
            return String.valueOf((int) speed);
        }
        return "1/" + Math.round(1 / speed);
    }

    public static String speed(ObservableField<Float> speed) {
        // A null field or a null value reads as normal speed "1".
        return speed == null || speed.get() == null ? "1" : speed(speed.get());
    }

    public static String userAgreementAndPrivacyCN_TW(String url) {
        return url;
    }

    /** 子设备按通道号排序 */
    public static List<DeviceInfoBean> childDeviceInfoBeanSort(List<DeviceInfoBean> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        // Sorts the given list in place and returns that same list. Names without trailing digits
        // sort as channel 0, and equal channels keep their order because Collections.sort is
        // stable.
        Collections.sort(list, new Comparator<DeviceInfoBean>() {
            @Override
            public int compare(DeviceInfoBean o1, DeviceInfoBean o2) {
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
        // Only the text after the last underscore is kept, so "gw_a_CH2" gives "CH2". A name with
        // no underscore is returned whole.
        int index = deviceName.lastIndexOf("_");
        return index >= 0 ? deviceName.substring(index + 1) : deviceName;
    }

    /** 子设备名末尾的数字为通道号，没有时为 0 */
    public static int childDeviceInfoBeanNameInt(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return 0;
        }
        int i = deviceName.length();
        // Scans back over the trailing run of digits, so "CH12" gives 12, while "CH" or "12a"
        // gives 0.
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
            // Text that is not valid Base64 makes decode throw, and the original text is returned
            // instead.
            return new String(Base64.decode(pwd, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return pwd;
        }
    }

    /** 不是手机号时返回 true */
    public static boolean checkAccountPhone(String phone) {
        // Returns true for empty input or for anything other than 5 to 15 ASCII digits, so "12345"
        // gives false and "+8612345" gives true.
        return TextUtils.isEmpty(phone) || !Pattern.matches("^[0-9]{5,15}$", phone);
    }

    /** 不是邮箱时返回 true */
    public static boolean checkAccountEmail(String email) {
        // Needs a local part of word characters, dots, plus or minus, then a domain with at least
        // one dot. "a@b" fails the pattern and gives true.
        return TextUtils.isEmpty(email) || !Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /** 是否显示一键驱离：WIFI、4G 摄像机 */
    public static boolean isShowDrive(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null) {
            return false;
        }
        DevicePkTypeUtil.DevicePkType type = deviceInfoBean.getDeviceTypeForPK();
        // Only the two camera types pass. A null bean or any other type gives false.
        return type == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || type == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G;
    }

    public static void HideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            hideSoftInput(activity, view.getWindowToken());
        }
    }

    public static void ShowKeyboard() {
        InputMethodManager imm = (InputMethodManager) MyApplication.getMyApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /** 软键盘是否弹出：可见区域比根布局矮了 1/4 以上 */
    public static boolean isShowKeyboard(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        int height = root.getHeight();
        // Compares the visible frame's bottom with the decor height. With height 2000 and bottom
        // 1400, the gap of 600 exceeds 500, so the result is true. A view with height 0 gives
        // false.
        return height > 0 && height - rect.bottom > height / 4;
    }

    public static void hideSoftInput(Context context, IBinder token) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && token != null) {
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static boolean isInteger(String str) {
        // Accepts an optional leading minus followed by ASCII digits, with no length limit, so
        // "-7" and "007" pass while "1.5" and " 3" fail.
        return !TextUtils.isEmpty(str) && Pattern.matches("^-?\\d+$", str);
    }

    public static boolean isOPenGPS(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** MB 转 GB，保留两位小数 */
    public static String mbToGB(int mb) {
        // Divides as a float and formats with the English locale so the decimal separator is a
        // dot: 1536 gives "1.50".
        return String.format(Locale.ENGLISH, "%.2f", mb / 1024f);
    }

    /** 是否显示云存储：WIFI 摄像机 */
    public static boolean showCloud(String productKey, DevicePropertyBean property) {
        return DevicePkTypeUtil.getDevicePkType(productKey, property) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI;
    }

    public static boolean isSupportCloud(DeviceInfoBean deviceInfoBean) {
        return deviceInfoBean != null && showCloud(deviceInfoBean.getProductKey(), deviceInfoBean.getmDevicePropertyBean());
    }

    /** 码流名称：主码流 0，其它 1 */
    public static int streamTypeToInt(String name) {
        // Compares against the localized main-stream label. Any other name, including null, maps
        // to 1.
        return MyApplication.getResourcesContext().getResources().getString(R.string.stream_type_main).equals(name) ? 0 : 1;
    }

    /** 账号不是手机号也不是邮箱时返回 true */
    public static boolean checkAccountCompliance(String account) {
        // True only when the account fails both checks, for example "abc". A valid phone number or
        // email gives false.
        return checkAccountPhone(account) && checkAccountEmail(account);
    }

    public static boolean containSpace(String str) {
        return str != null && Pattern.compile("\\s").matcher(str).find();
    }

    /** 取出字符串里的数字，如 "30秒" -> "30" */
    public static String getNumbers(String str) {
        // Strips every character that is not an ASCII digit and joins the rest, so "1h30m" gives
        // "130".
        return str == null ? "" : str.replaceAll("[^0-9]", "");
    }

    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    public static void hideSoftKeyboard(Activity activity, List<View> viewList) {
        if (activity == null || viewList == null) {
            return;
        }
        for (View view : viewList) {
            if (view != null) {
                hideSoftInput(activity, view.getWindowToken());
            }
        }
    }

    /** 是否安装了微信 */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 手机卡/网络所在国家（大写ISO码），取不到时为空 */
    public static String getUserCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        // The SIM country is preferred. The network country is the fallback when the SIM gives
        // none.
        String country = tm.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = tm.getNetworkCountryIso();
        }
        return country == null ? "" : country.toUpperCase(Locale.ENGLISH);
    }

    /** 语音云台：序列号批次在批次表里标记为 ebike */
    public static boolean isEbike(String serialNo) {
        // The first four characters of the serial number are the batch key. Short serials or a
        // missing batch table give false.
        if (serialNo == null || serialNo.length() < 4 || SystemController.getInstance().getmDeviceBatchBean() == null
                || SystemController.getInstance().getmDeviceBatchBean().getMap() == null) {
            return false;
        }
        // A batch whose value equals "ebike", ignoring case, counts. An unknown batch yields null,
        // which equalsIgnoreCase treats as no match.
        return "ebike".equalsIgnoreCase(SystemController.getInstance().getmDeviceBatchBean().getMap().get(serialNo.substring(0, 4)));
    }

    /** 打印本进程打开的文件句柄数（排查句柄泄漏） */
    public static void listFd() {
        // Counts the entries in this process's fd directory and logs the count at error level. A
        // failed listing logs 0.
        String[] fds = new File("/proc/self/fd").list();
        Log.e("Utils", "fd count=" + (fds == null ? 0 : fds.length));
    }

    /** 分享来的设备：只留下分享了的子设备（通道） */
    public static ArrayList<DeviceInfoBean> filterChildList(ArrayList<DeviceInfoBean> list, DeviceInfoBean fatherDevice) {
        ShareRuleHasPowerBean rule = getShareRuleForShared(fatherDevice);
        // Owned devices, a null list, or a rule without childIotid return the input list itself,
        // unfiltered.
        if (list == null || rule == null || rule.childIotid == null) {
            return list;
        }
        ArrayList<DeviceInfoBean> result = new ArrayList<>();
        for (DeviceInfoBean child : list) {
            // Children are kept in input order when their device id is a key of the rule's
            // childIotid map.
            if (rule.childIotid.containsKey(child.getDeviceId())) {
                result.add(child);
            }
        }
        return result;
    }

    /** 分享来的设备：分享了的通道名 */
    public static List<String> getShareList(DeviceInfoBean deviceInfoBean) {
        List<String> result = new ArrayList<>();
        ShareRuleHasPowerBean rule = getShareRuleForShared(deviceInfoBean);
        if (rule != null && rule.getSharelist() != null) {
            for (ShareChBean ch : rule.getSharelist()) {
                // Each shared entry's device name is reduced to the part after its last
                // underscore.
                result.add(childDeviceInfoBeanName(ch.getDeviceName()));
            }
        }
        return result;
    }

    /** 分享来的设备：通道列表("CH01"…)只留下分享了的通道 */
    public static List<String> filterChList(List<String> chList, DeviceInfoBean deviceInfoBean) {
        ShareRuleHasPowerBean rule = getShareRuleForShared(deviceInfoBean);
        if (chList == null || rule == null || rule.getSharelist() == null) {
            return chList;
        }
        List<String> result = new ArrayList<>();
        for (String ch : chList) {
            for (ShareChBean shareCh : rule.getSharelist()) {
                // Channel names are compared by their digits only, so "CH03" matches channel 3,
                // and a name without digits matches nothing. Each name is added once, on its first
                // matching rule entry.
                if (isInteger(getNumbers(ch)) && Integer.parseInt(getNumbers(ch)) == shareCh.getCh()) {
                    result.add(ch);
                    break;
                }
            }
        }
        return result;
    }

    /** 自己的设备返回 null（不过滤） */
    private static ShareRuleHasPowerBean getShareRuleForShared(DeviceInfoBean deviceInfoBean) {
        // getOwned() == 1 marks the user's own device. For those no rule is fetched, and callers
        // skip filtering.
        if (deviceInfoBean == null || deviceInfoBean.getOwned() == 1) {
            return null;
        }
        return DeviceListController.getInstance().getShareRule(deviceInfoBean);
    }

    /** 录像片段的时间段 HH:mm:ss-HH:mm:ss */
    public static String recordAlarmTv(TimeRuleView2.TimePart bean, ObservableField<String> type, ObservableField<Integer> showType) {
        if (bean == null) {
            return "";
        }
        // Formats the start and end seconds of the part with TimeZoneUtil.secToTime3. A null part
        // gives an empty string.
        return TimeZoneUtil.secToTime3(bean.startTime) + "-" + TimeZoneUtil.secToTime3(bean.endTime);
    }
}
