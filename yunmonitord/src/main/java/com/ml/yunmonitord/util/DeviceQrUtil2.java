/*
 * Classifies QR text through a longer sequence of tests and parses it into a map. parseQRtype
 * checks user-info and JSON password codes first, then share codes, then activated, partly filled
 * and unactivated device codes, and finally bare serial numbers. parseQRContent then turns the
 * chosen type into a map. Unlike DeviceQrUtil, device codes are read by name rather than by
 * position, through parseQrToMap, which accepts both the long names and the short ones (sn, pk,
 * dn, act) and stores every value under the long names. As in DeviceQrUtil, everything up to the
 * first '?' is dropped, and bare serial numbers are checked against the batch map from
 * SystemController.
 */
package com.ml.yunmonitord.util;

import android.text.TextUtils;

import com.ml.yunmonitord.controller.SystemController;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 辨识Qr的内容
 */
public class DeviceQrUtil2 {
    /**
     * DO_NOT_KNOW_QR results only from content that is empty after the part up to '?' is removed.
     */
    public enum QRType {
        SHARE_QR,
        DEVICE_ACTIVATED_QR,
        DEVICE_NO_ACTIVATED_QR,
        DEVICE_SERIAL_NUMBER_QR,
        DO_NOT_KNOW_QR,
        SERIAL_NUMBER_ERROR,
        SERIAL_NUMBER_HAS_PK_DN,
        SERIAL_NUMBER_ERROR_HAS_PK_DN,
        DEVICE_SERIAL_NUMBER_QR_HAS_TAG,
        DEVICE_ACTIVATED_QR_IOT,
        USER_INFO_QR, //用户信息二维码
        QUERY_DEVICE_PASSWORD, //查询设备密码的二维码
    }


    public static final String VENDOR = "app-vendor";
    public static final String QRKEY = "qrKey";
    public static final String SERIALNO = "serialNo";
    public static final String ACTIVE = "active";
    public static final String PRODUCTKEY = "productKey";
    public static final String DEVICENAME = "deviceName";
    public static final String IOT = "ioT";
    /**
     * The short names are matched with contains() as well. Because "active" contains "act", any
     * content that has active also passes every act test below.
     */
    public static final String SN = "sn";
    public static final String PK = "pk";
    public static final String DN = "dn";
    public static final String ACT = "act";

    /**
     * 解析二维码的样式<br>
     * 依次判断: 用户信息二维码、查询设备密码二维码、分享二维码(qrKey)、<br>
     * 带ioT的已激活设备、已激活设备、带pk/dn的序列号、未激活设备、<br>
     * 纯序列号或带标签的序列号
     */
    public static QRType parseQRtype(String content) {
        QRType qrType = QRType.DO_NOT_KNOW_QR;
        int index = content.indexOf("?");
        if (index > 0) {
            content = content.substring(index + 1);
        }

        if (!TextUtils.isEmpty(content)) {
            // The user-info and JSON tests run first, so such content is never taken for a device
            // code even if it contains device parameter names.
            if (checkIsUserQR(content)) {
                qrType = QRType.USER_INFO_QR;
            } else if (checkIsQueryDevicePassword(content)) {
                qrType = QRType.QUERY_DEVICE_PASSWORD;
            } else if (content.contains(QRKEY)) {
                qrType = QRType.SHARE_QR;
            } else if (
                    (content.contains(SERIALNO) && content.contains(ACTIVE)
                            && content.contains(PRODUCTKEY) && content.contains(DEVICENAME)
                            && content.contains(IOT))
                            || content.contains(SN) && content.contains(ACT) && content.contains(PK) && content.contains(DN) && content.contains(IOT)
                    ) {
                // Needs every name of one naming set plus ioT. Because && binds tighter than ||,
                // the short-name alternative is one conjunction. A mixed set such as serialNo with
                // pk, dn and act does not qualify.
                qrType = QRType.DEVICE_ACTIVATED_QR_IOT;
            } else if ((content.contains(SERIALNO) && content.contains(ACTIVE)
                    && content.contains(PRODUCTKEY) && content.contains(DEVICENAME))
                    || content.contains(SN) && content.contains(ACT) && content.contains(PK) && content.contains(DN)
                    ) {
                // Tests the same two name sets without ioT; it is reached only when the ioT test
                // has failed.
                qrType = QRType.DEVICE_ACTIVATED_QR;
            } else if ((content.contains(SERIALNO) && content.contains(PRODUCTKEY) && content.contains(DEVICENAME))
                    || content.contains(SN) && content.contains(PK) && content.contains(DN)
                    ) {
                // Matches a serial name with product key and device name but no activation value.
                qrType = QRType.SERIAL_NUMBER_HAS_PK_DN;
            } else if (
                    (content.contains(SERIALNO) && content.contains(ACTIVE))
                            || content.contains(SN) && content.contains(ACT)) {
                // Since "active" contains "act", the short-name branch also accepts content such
                // as "sn=A1&active=1".
                qrType = QRType.DEVICE_NO_ACTIVATED_QR;
            } else if (!content.contains(SERIALNO) && !content.contains(SN)) {
                if (checkIsSerialNo(content)) {
                    qrType = QRType.DEVICE_SERIAL_NUMBER_QR;
                } else {
                    qrType = QRType.SERIAL_NUMBER_ERROR;
                }
            } else {
                // Reached when a serial name is present but no other test matched, for example
                // "sn=A1&tag=x". It is parsed by name, so unknown parameters are dropped.
                qrType = QRType.DEVICE_SERIAL_NUMBER_QR_HAS_TAG;
            }

        }
        return qrType;
    }

    /**
     * 是否是查询设备密码的二维码
     *
     * @param content
     * @return
     */
    private static boolean checkIsQueryDevicePassword(String content) {
        // new JSONObject throws for anything that is not a JSON object. Only JSON text that
        // contains "model" anywhere, as a key or a value, counts.
        try {
            // 内容必须是合法的JSON
            new JSONObject(content);
            if (content.contains("model")) {
                return true;
            }
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * 是否是用户信息二维码
     *
     * @param content
     * @return
     */
    private static boolean checkIsUserQR(String content) {
        // These are plain substring tests, so v=, u= and i= may sit anywhere, even inside a longer
        // name such as "dev=".
        if (content.contains("v=") && content.contains("u=") && content.contains("i=")) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same four-character batch lookup as DeviceQrUtil.checkIsSerialNo. Short strings, or
     * any exception during the lookup, give false.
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
     * Returns null for DO_NOT_KNOW_QR, SERIAL_NUMBER_ERROR, SERIAL_NUMBER_ERROR_HAS_PK_DN,
     * USER_INFO_QR and QUERY_DEVICE_PASSWORD, since they have no case here. The '?' stripping is
     * also applied to JSON content.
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

            case DEVICE_ACTIVATED_QR_IOT:
                map = parseActivatedQrHasIot(content);
                break;
            case DEVICE_ACTIVATED_QR:
                map = parseActivatedQr(content);
                break;
            case SERIAL_NUMBER_HAS_PK_DN:
                map = serialNumberHasPkDn(content);
                break;
            case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
                map = seviceSerialNumberQrHasTag(content);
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

    private static Map<String, String> seviceSerialNumberQrHasTag(String content) {
        Map<String, String> map = new HashMap<String, String>();
        String[] keyValue;
        keyValue = content.split("&");
        parseQrToMap(map, keyValue);
        return map;
    }

    /**
     * Fills the map from name=value parts and maps short names onto long ones: sn to serialNo, act
     * to active, pk to productKey, dn to deviceName. For a part that contains several names, the
     * first name in this order decides. replace removes that name= text anywhere in the part, and
     * a later part with the same key overwrites an earlier one. Parts with no known name, such as
     * a bare value, are skipped. For example, ["sn=A1","pk=P","dn=D"] gives serialNo=A1,
     * productKey=P, deviceName=D.
     */
    static void parseQrToMap(Map<String, String> map, String[] keyValue) {
        for (String key : keyValue) {
            if (key.contains(SERIALNO + "=")) {
                map.put(SERIALNO, key.replace(SERIALNO + "=", ""));
            } else if (key.contains(ACTIVE + "=")) {
                map.put(ACTIVE, key.replace(ACTIVE + "=", ""));
            } else if (key.contains(IOT + "=")) {
                map.put(IOT, key.replace(IOT + "=", ""));
            } else if (key.contains(PRODUCTKEY + "=")) {
                map.put(PRODUCTKEY, key.replace(PRODUCTKEY + "=", ""));
            } else if (key.contains(DEVICENAME + "=")) {
                map.put(DEVICENAME, key.replace(DEVICENAME + "=", ""));
            } else if (key.contains(ACT + "=")) {
                map.put(ACTIVE, key.replace(ACT + "=", ""));
            } else if (key.contains(SN + "=")) {
                map.put(SERIALNO, key.replace(SN + "=", ""));
            } else if (key.contains(PK + "=")) {
                map.put(PRODUCTKEY, key.replace(PK + "=", ""));
            } else if (key.contains(DN + "=")) {
                map.put(DEVICENAME, key.replace(DN + "=", ""));
            }
        }
    }

    /**
     * 序列号&pk=...&dn=...
     *
     * @param content
     * @return
     */
    private static Map<String, String> serialNumberHasPkDn(String content) {
        // For example, "sn=A1&pk=P&dn=D" gives serialNo, productKey and deviceName. A part without
        // a name is dropped by parseQrToMap.
        Map<String, String> map = new HashMap<String, String>();
        String[] keyValue;
        keyValue = content.split("&");
        parseQrToMap(map, keyValue);
        return map;
    }

    /**
     * Like the other device types, this splits on '&' and reads by name, so the order of
     * parameters does not matter.
     */
    private static Map<String, String> parseActivatedQr(String content) {
        Map<String, String> map = new HashMap<String, String>();
        String[] keyValue;
        keyValue = content.split("&");
        parseQrToMap(map, keyValue);
        return map;
    }

    private static Map<String, String> parseActivatedQrHasIot(String content) {
        Map<String, String> map = new HashMap<String, String>();
        String[] keyValue;
        keyValue = content.split("&");
        parseQrToMap(map, keyValue);
        return map;
    }


    /**
     * The whole remaining content becomes the serial number.
     */
    private static Map<String, String> parseSerialNumberQr(String content) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(SERIALNO, content);
        return map;
    }

    private static Map<String, String> parseNoActivatedQr(String content) {
        Map<String, String> map = new HashMap<String, String>();
        String[] keyValue;
        keyValue = content.split("&");
        parseQrToMap(map, keyValue);
        return map;
    }


    /**
     * Unlike DeviceQrUtil, the first part is cut after the length of "app-vendor=" without
     * checking its name. For example, "app-vendor=v1&qrKey=K" gives vendor v1 and qrKey K. With
     * any other part count, the content must start with qrKey=.
     */
    private static Map<String, String> parseShareQr(String content) {
        Map<String, String> map = new HashMap<String, String>();
        String[] paramter;
        paramter = content.split("&");
        if (paramter != null && paramter.length == 2) {
            map.put(VENDOR, paramter[0].substring((VENDOR + "=").length()));
            map.put(QRKEY, paramter[1].substring((QRKEY + "=").length()));

        } else {
            map.put(QRKEY, content.substring((QRKEY + "=").length()));
        }
        return map;
    }


}
