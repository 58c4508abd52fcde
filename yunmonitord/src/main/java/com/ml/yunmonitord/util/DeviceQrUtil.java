/*
 * Classifies scanned QR text and then splits it into a key-value map. parseQRtype picks a QRType
 * from the parameter names that appear in the text, and parseQRContent takes that type and
 * dispatches to a parser for it. Both drop everything up to the first '?', so a full URL and a
 * bare query string are handled alike. A bare serial number is recognised by looking up its first
 * four characters in the device batch map held by SystemController, so that map must be loaded
 * first. Callers should pass the type that parseQRtype returned for the same content, because each
 * parser assumes the parameter set its type implies.
 */
package com.ml.yunmonitord.util;

import android.text.TextUtils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.other.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 辨识Qr的内容
 */
public class DeviceQrUtil {
    /**
     * DO_NOT_KNOW_QR is returned only when the content is empty after the part up to '?' is
     * removed.
     */
    public enum QRType {
        SHARE_QR, DEVICE_ACTIVATED_QR, DEVICE_NO_ACTIVATED_QR, DEVICE_SERIAL_NUMBER_QR, DO_NOT_KNOW_QR, SERIAL_NUMBER_ERROR, SERIAL_NUMBER_ERROR_HAS_PK_DN
    }


    /**
     * These parameter names are searched with contains(), so they match anywhere in the text,
     * including inside a value.
     */
    public static final String VENDOR = "app-vendor";
    public static final String QRKEY = "qrKey";
    public static final String SERIALNO = "serialNo";
    public static final String ACTIVE = "active";
    public static final String PRODUCTKEY = "productKey";
    public static final String DEVICENAME = "deviceName";
    public static final String APKURL = "apkUrl";
    public static final String IOT = "ioT";

    /**
     * 解析二维码的样式<br>
     * 第一个分类条件是qrKey 是分享通道类型的二维码<br>
     * 第二个分类条件是productkey as ds 是设备激活后的类型<br>
     * 第三个分类是 serialNo as active 是设备出厂但没有经过激活创建设备<br>
     * 第四个分类是 序列号本身<br>
     * 第五个分类是 不知道是什么类型二维码
     */
    public static QRType parseQRtype(String content) {
        QRType qrType = QRType.DO_NOT_KNOW_QR;
        int index = content.indexOf("?");
        if (index > 0) {
            content = content.substring(index + 1);
        }

        if (!TextUtils.isEmpty(content)) {
            // Order matters here. A share code wins over any device parameters. The activated test
            // needs all four names, so it must run before the two-name unactivated test, which it
            // contains.
            if (content.contains(QRKEY)) {
                qrType = QRType.SHARE_QR;
            } else if (content.contains(SERIALNO) && content.contains(ACTIVE) && content.contains(PRODUCTKEY) && content.contains(DEVICENAME)) {
                qrType = QRType.DEVICE_ACTIVATED_QR;
            } else if (content.contains(SERIALNO) && content.contains(ACTIVE)) {
                qrType = QRType.DEVICE_NO_ACTIVATED_QR;
            } else if (checkIsSerialNo(content)) {

                qrType = QRType.DEVICE_SERIAL_NUMBER_QR;
            } else {
                // Any non-empty content that has none of the parameter names, and whose
                // four-character prefix is not a known batch, ends up here.
                qrType = QRType.SERIAL_NUMBER_ERROR;
            }
        }
        return qrType;
    }

    /**
     * Returns true when the first four characters are a key in the batch map. A string shorter
     * than four characters throws inside the try and gives false.
     */
    public static boolean checkIsSerialNo(String result) {
        try {
            if (SystemController.getInstance().getmDeviceBatchBean().getMap().get(result.substring(0, 4)) != null) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Returns null for DO_NOT_KNOW_QR, SERIAL_NUMBER_ERROR and any other type without a case here,
     * so callers must check for null before reading the map.
     */
    public static Map<String, String> parseQRContent(String content, QRType qrTpe) {
        int index = content.indexOf("?");
        if (index > 0) {
            content = content.substring(index + 1);
        }
        Map<String, String> map = null;
        switch (qrTpe) {
            case SHARE_QR:
                map = parseShareQr(content);
                break;

            case DEVICE_ACTIVATED_QR:
                map = parseActivatedQr(content);
                break;

            case DEVICE_NO_ACTIVATED_QR:
                map = parseNoActivatedQr(content);
                break;

            case DEVICE_SERIAL_NUMBER_QR:
                map = parseSerialNumberQr(content);
                break;

        }
        return map;
    }

    /**
     * Handles the positional form. Every name and every '=' is removed, leaving the values joined
     * by '&', which are then read in the fixed order serialNo, active, productKey, deviceName. For
     * example, "serialNo=S&active=A&productKey=P&deviceName=D" becomes "S&A&P&D". Values therefore
     * must not contain '=', '&' or any of the names. Any part count other than four leaves the map
     * empty.
     */
    private static Map<String, String> parseActivatedQr(String content) {
        Map<String, String> map = new HashMap<String, String>();
        String[] keyValue;
        String tmpStr = "";
        if (content.contains(IOT)) {
            parseActivatedQrHasIot(map, content);
        } else {
            tmpStr = content.replace(SERIALNO, "").replace(ACTIVE, "").replace(PRODUCTKEY, "").replace(DEVICENAME, "").replace("=", "");
            if (!TextUtils.isEmpty(tmpStr)) {
                keyValue = tmpStr.split("&");
                if (keyValue != null && keyValue.length == 4) {
                    map.put(SERIALNO, keyValue[0]);
                    map.put(ACTIVE, keyValue[1]);
                    map.put(PRODUCTKEY, keyValue[2]);
                    map.put(DEVICENAME, keyValue[3]);
                }
            }
        }
        return map;
    }

    /**
     * Uses the same positional scheme with five values, in the order serialNo, ioT, active,
     * productKey, deviceName. Any other count leaves the map unchanged.
     */
    private static void parseActivatedQrHasIot(Map<String, String> map, String content) {
        String[] keyValue;
        String tmpStr = "";
        tmpStr = content.replace(SERIALNO, "").replace(IOT, "").replace(ACTIVE, "").replace(PRODUCTKEY, "").replace(DEVICENAME, "").replace("=", "");
        if (!TextUtils.isEmpty(tmpStr)) {
            keyValue = tmpStr.split("&");
            if (keyValue != null && keyValue.length == 5) {
                map.put(SERIALNO, keyValue[0]);
                map.put(IOT, keyValue[1]);
                map.put(ACTIVE, keyValue[2]);
                map.put(PRODUCTKEY, keyValue[3]);
                map.put(DEVICENAME, keyValue[4]);
            }
        }
    }


    /**
     * The whole remaining content, unchanged, becomes the serial number.
     */
    private static Map<String, String> parseSerialNumberQr(String content) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(SERIALNO, content);
        return map;
    }

    /**
     * Expects two values, serialNo then active; for example, "serialNo=S&active=A" gives S and A.
     * If ioT appears anywhere in the text, the three-value form is used instead.
     */
    private static Map<String, String> parseNoActivatedQr(String content) {
        Map<String, String> map = new HashMap<String, String>();
        String[] keyValue;
        String tmpStr = "";
        if (content.contains(IOT)) {
            parseNoActivatedQrHasIot(map, content);
        } else {
            tmpStr = content.replace(SERIALNO, "").replace(ACTIVE, "").replace("=", "");
            if (!TextUtils.isEmpty(tmpStr)) {
                keyValue = tmpStr.split("&");
                if (keyValue != null && keyValue.length == 2) {
                    map.put(SERIALNO, keyValue[0]);
                    map.put(ACTIVE, keyValue[1]);
                }
            }
        }
        return map;
    }

    /**
     * Expects three positional values, in the order serialNo, ioT, active.
     */
    private static void parseNoActivatedQrHasIot(Map<String, String> map, String content) {
        String[] keyValue;
        String tmpStr = "";
        tmpStr = content.replace(SERIALNO, "").replace(ACTIVE, "").replace(IOT, "").replace("=", "");
        if (!TextUtils.isEmpty(tmpStr)) {
            keyValue = tmpStr.split("&");
            if (keyValue != null && keyValue.length == 3) {
                map.put(SERIALNO, keyValue[0]);
                map.put(IOT, keyValue[1]);
                map.put(ACTIVE, keyValue[2]);
            }
        }
    }


    /**
     * With exactly two parts, the first is cut after the length of the app_vendor_string resource
     * plus '=', and the second after "qrKey=". With any other part count, the whole content is
     * assumed to start with "qrKey=", so it must be at least that long.
     */
    private static Map<String, String> parseShareQr(String content) {
        Map<String, String> map = new HashMap<String, String>();
        String[] paramter;
        paramter = content.split("&");
        if (paramter != null && paramter.length == 2) {
            map.put(VENDOR, paramter[0].substring((MyApplication.getResourcesContext().getResources().getString(R.string.app_vendor_string) + "=").length()));
            map.put(QRKEY, paramter[1].substring((QRKEY + "=").length()));
        } else {
            map.put(QRKEY, content.substring((QRKEY + "=").length()));
        }
        return map;
    }

}
