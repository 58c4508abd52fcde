/*
 * Classifies a DeviceInfoBean in two independent ways: by the devType string in its property bean,
 * and by matching its product key against a fixed set of key constants. The same constants back
 * the Wi-Fi/4G checks and the position-to-key lookup. The ladder-control checks prefer the serial
 * number and pass it to Utils.isEbike. All members are static and keep no state, and each check
 * that takes a bean returns NONE, OTHER or false instead of throwing when the bean or its property
 * bean is null.
 */
package com.ml.yunmonitord.util;

import android.text.TextUtils;

import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;

public class DeviceUtils {

    /**
     * Product keys compared with equals against DeviceInfoBean.getProductKey; changing one value
     * changes every check below that reads it.
     */
    static final String MINIONS_KEY  = "a1O9RaKCB4A";
    static final String IPC_KEY      = "a1pyfAoOlaY";  //IPC
    static final String NVR_KEY      = "a14DlpdtDGF";
    static final String TRAFFIC_KEY  = "a1EqoQWKhve";
    static final String EBIKE_KEY    = "a1gAC5kLjnf";  //电动车
    static final String DEVICE_4G_KEY = "a1dYnwitxHF";

    /**
     * Derived from the devType string; NONE covers a null bean, a null property bean and any
     * string other than the three exact matches.
     */
    public enum DeviceType {NONE, IPC, NVR, HVR}

    /**
     * Derived from the product key. DEVICE_4G_KEY has no member here, so a 4G device maps to
     * OTHER.
     */
    public enum DeviceTypeForPK {OTHER, MINIONS, IPC, NVR, TRAFFIC, EBIKE}

    /**
     * Matching is exact and case-sensitive, so "ipcam" or "Nvr" yields NONE.
     */
    public static DeviceType getDeviceType(DeviceInfoBean dib) {
        if (dib != null && dib.getmDevicePropertyBean() != null) {
            String devType = dib.getmDevicePropertyBean().getDevType();
            if ("IPCAM".equals(devType))
                return DeviceType.IPC;
            else if ("NVR".equals(devType))
                return DeviceType.NVR;
            else if ("HVR".equals(devType))
                return DeviceType.HVR;
        }
        return DeviceType.NONE;
    }


    /**
     * A null product key falls through every branch to OTHER, because equals(null) is false.
     */
    public static DeviceTypeForPK getDeviceTypeForPk(DeviceInfoBean dib) {
        if (dib == null) {
            return DeviceTypeForPK.OTHER;
        }
        if (MINIONS_KEY.equals(dib.getProductKey())) {
            return DeviceTypeForPK.MINIONS;
        } else if (IPC_KEY.equals(dib.getProductKey())) {
            return DeviceTypeForPK.IPC;
        } else if (NVR_KEY.equals(dib.getProductKey())) {
            return DeviceTypeForPK.NVR;
        } else if (TRAFFIC_KEY.equals(dib.getProductKey())) {
            return DeviceTypeForPK.TRAFFIC;
        } else if (EBIKE_KEY.equals(dib.getProductKey())) {
            return DeviceTypeForPK.EBIKE;
        }
        return DeviceTypeForPK.OTHER;
    }

    public static boolean isHVR(DeviceInfoBean dib) {
        if (dib != null && dib.getmDevicePropertyBean() != null)
            return "HVR".equals(dib.getmDevicePropertyBean().getDevType());
        return false;
    }

    public static boolean isLadderControl(DeviceInfoBean dib) {
        if (dib != null) {
            // When a non-empty serial number exists, only Utils.isEbike decides, even if the
            // product key is EBIKE_KEY. The key is consulted only when the serial is null or
            // empty.
            if (dib.getmDevicePropertyBean() != null
                    && !TextUtils.isEmpty(dib.getmDevicePropertyBean().getSerialNo())) {
                return Utils.isEbike(dib.getmDevicePropertyBean().getSerialNo());
            }
            return EBIKE_KEY.equals(dib.getProductKey());
        }
        return false;
    }

    /**
     * Unlike the DeviceInfoBean overload, this has no product-key fallback, so an empty or null
     * serial gives false.
     */
    public static boolean isLadderControl(I8HDeviceInfo dib) {
        if (dib != null) {
            if (!TextUtils.isEmpty(dib.getSerialNo())) {
                return Utils.isEbike(dib.getSerialNo());
            }
        }
        return false;
    }

    /**
     * True only for a ladder-control device when the caller passes VERTICAL; HORIZONTAL always
     * yields false.
     */
    public static boolean ladderControlModel(DeviceInfoBean dib, LadderControlModel t) {
        return isLadderControl(dib) && t == LadderControlModel.VERTICAL;
    }

    public static boolean ladderControlModel(I8HDeviceInfo i8HDeviceInfo, LadderControlModel t) {
        return isLadderControl(i8HDeviceInfo) && t == LadderControlModel.VERTICAL;
    }

    public enum LadderControlModel {
        HORIZONTAL, VERTICAL
    }

    //判断pk
    public static boolean getWifiPKorOtherPk(String productKey) {
        // The literal holds the same value as NVR_KEY, so exactly five keys return true: IPC, 4G,
        // EBIKE, NVR and MINIONS. TRAFFIC, unknown and null keys return false.
        if (IPC_KEY.equals(productKey)
                || DEVICE_4G_KEY.equals(productKey)
                || EBIKE_KEY.equals(productKey)
                || "a14DlpdtDGF".equals(productKey)
                || MINIONS_KEY.equals(productKey)) {
            return true;
        } else {
            return false;
        }
    }

    //判断pk
    public static boolean isWifiOr4g(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null) {
            return false;
        }
        // Narrower than getWifiPKorOtherPk: only the 4G and MINIONS keys count, and IPC, NVR and
        // EBIKE return false.
        if (DEVICE_4G_KEY.equals(deviceInfoBean.getProductKey())
                || MINIONS_KEY.equals(deviceInfoBean.getProductKey())) {
            return true;
        } else {
            return false;
        }
    }

    //获取pk
    public static String getDevicePk(int position) {
        String pk = "";
        // Positions 0 to 4 select MINIONS, IPC, 4G, EBIKE and NVR in that order, e.g. position 2
        // returns DEVICE_4G_KEY. Any other position, including negatives, returns the empty string
        // set above.
        switch (position) {
            case 0:
                pk = MINIONS_KEY;
                break;
            case 1:
                pk = IPC_KEY;
                break;
            case 2:
                pk = DEVICE_4G_KEY;
                break;
            case 3:
                pk = EBIKE_KEY;
                break;
            case 4:
                pk = NVR_KEY;
                break;
        }
        return pk;
    }

}
