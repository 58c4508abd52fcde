/*
 * Sorts camera devices into DeviceType values and answers capability questions from that result.
 * getDeviceType is the hub. A top-level device is first typed by its product key through
 * getPkDeviceType, and a recognised devType string from its property bean then replaces that
 * result. A child device, one with a father id, is typed from the type field of its father's
 * channel entry through getSonDeviceType. Almost every predicate and config-code method calls
 * getDeviceType once and tests the result against a fixed set of enum values. Father and child
 * lookups go through the DeviceListController singleton, so results depend on that controller's
 * current device list.
 */
package com.ixvanor.seeeasyf.util;

import android.text.TextUtils;

import com.alibaba.ailabs.tg.utils.CollectionUtils;
import com.ixvanor.seeeasyf.bean.AliyunDevicePropertyBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;

import java.util.List;

/**
 * Static-only helper. DeviceType is the fine-grained result, including child kinds and devType
 * variants, while DevicePkType covers only the product-key families returned by getDevicePkType.
 */
public class DevicePkTypeUtil {

    /**
     * Integer codes returned by getAdvancedConfigType, with TYPE_IPC as its fallback; the values 0
     * to 13 are all distinct, so a caller can switch on them.
     */
    public static final int TYPE_IPC = 0;//IPC
    public static final int TYPE_WIFI = 1;//WIFI
    public static final int TYPE_4G = 2;//4G
    public static final int TYPE_WIFI_4G = 3;//wifi + 4G
    public static final int TYPE_DOUBLE_EYE = 4;//双目摄像头
    /**
     * getPkDeviceType, getDevicePkType and getDevicePkTypeForString compare keys against the same
     * literals written inline, so editing one of these constants does not change how any device is
     * typed.
     */
    public static final String DEVICE_WIFI_KEY = "a1O9RaKCB4A";//wifi-ipcam
    public static final String DEVICE_WIFI_4G_KEY = "a11iBlJMVXz";//wifi + 4G
    public static final String DEVICE_4G_KEY = "a1dYnwitxHF";//4G-ipcam
    public static final int TYPE_NVR = 5;//NVR
    public static final int TYPE_NVR_IPC = 6;//NVR子设备IPC
    public static final int TYPE_NVR_WIFI = 7;//NVR子设备WIFI
    public static final int TYPE_GUN_BALL_IPC = 8;//枪球 + 有线
    public static final int TYPE_GUN_BALL_WIFI = 9;//枪球 + wifi
    public static final int TYPE_GUN_BALL_4G = 10;//枪球 + 4g
    public static final int TYPE_T41_WIFI = 11;//T41 + wifi
    public static final int TYPE_T41_4G = 12;//T41 + 4g
    public static final int TYPE_T41_WIRED = 13;//T41 + 有线

    //设备类型
    public enum DeviceType {
        //IPC
        DEVICE_TYPE_IPC,
        //4G
        DEVICE_TYPE_4G,
        //云台
        DEVICE_TYPE_LADDER_CONTROL,
        //wifi
        DEVICE_TYPE_WIFI,
        //wifi+4G
        DEVICE_TYPE_WIFI_4G,
        //双目枪球
        DEVICE_TYPE_GUN_BALL,
        //T41_如意通
        DEVICE_TYPE_T41_WIRED,
        /**
         * The T41 connection variants come only from the devType strings "IPC-T41-ETH0",
         * "IPC-T41-WIFI" and "IPC-T41-4G", never from a product key.
         */
        DEVICE_TYPE_T41_WIFI,
        DEVICE_TYPE_T41_4G,
        //T41_多卡槽
        DEVICE_TYPE_T41_NORMAL_WIFI,
        /**
         * The NORMAL T41 variants are the only types for which isNewPtz is false; isT41 counts
         * them but not T41_WIFI or T41_4G.
         */
        DEVICE_TYPE_T41_NORMAL_4G,
        //IPC_枪球
        DEVICE_TYPE_IPC_GUN_BALL_WIFI,
        /**
         * The IPC_GUN_BALL forms come only from devType strings, while DEVICE_TYPE_GUN_BALL comes
         * only from a product key; the isGunBall predicates test only the IPC_ forms.
         */
        DEVICE_TYPE_IPC_GUN_BALL_4G,
        DEVICE_TYPE_IPC_GUN_BALL_ETH0,
        //NVR
        DEVICE_TYPE_NVR,
        //双目摄像头
        DEVICE_TYPE_BINOCULAR,
        //POE
        DEVICE_TYPE_POE,
        //未知设备
        DEVICE_TYPE_UNKNOWN,
        //NVR子设备 IPC
        SON_DEVICE_TYPE_IPC,
        //NVR子设备 WIFI
        SON_DEVICE_TYPE_WIFI,
        //NVR子设备 wifi + 4g
        SON_DEVICE_TYPE_WIFI_4G,
        //T41 子设备 + ipc
        SON_DEVICE_TYPE_T41_WIRED,
        //T41 子设备 + wifi
        SON_DEVICE_TYPE_T41_WIFI,
        //T41 子设备 + 4g
        SON_DEVICE_TYPE_T41_4G,
        //未知子设备
        SON_DEVICE_TYPE_UNKNOWN
    }

    //设备类型
    public enum DevicePkType {
        //wifi
        DEVICE_TYPE_WIFI,
        //IPC
        DEVICE_TYPE_IPC,
        //4G
        DEVICE_TYPE_4G,
        //云台
        DEVICE_TYPE_LADDER_CONTROL,
        //NVR
        DEVICE_TYPE_NVR,
        //双目摄像头
        DEVICE_TYPE_BINOCULAR,
        //wifi + 4G
        DEVICE_TYPE_WIFI_4G,
        //双目枪球
        DEVICE_TYPE_GUN_BALL
    }

    /**
     * Resolves a device to one DeviceType. A null bean gives DEVICE_TYPE_UNKNOWN, and so does a
     * child whose father, channel list or channel entry cannot be found.
     */
    public static DeviceType getDeviceType(DeviceInfoBean bean) {
        DeviceType deviceType = DeviceType.DEVICE_TYPE_UNKNOWN;
        if (bean != null) {
            // Any exception inside is swallowed, and the method returns whatever deviceType held
            // at that moment. For example, in the child branch the father's
            // getDevicePropertyBean() is dereferenced without a null check, so a null there leaves
            // UNKNOWN.
            try {
                // A null or empty father id marks a top-level device; a non-empty one marks a
                // child attached to a father device.
                if (TextUtils.isEmpty(bean.getFatherDeviceId())) {
                    //如果不是NVR子设备
                    deviceType = getPkDeviceType(bean.productKey);
                    // A recognised devType overrides the key-based type. For example, a device
                    // whose key maps to DEVICE_TYPE_WIFI but whose devType is "IPC-T41-WIFI"
                    // becomes DEVICE_TYPE_T41_WIFI. An unrecognised or null devType keeps the key
                    // result, and matching is exact and case-sensitive because equals is called on
                    // the literal.
                    if (bean.getDevicePropertyBean() != null) {
                        String devType = bean.getDevicePropertyBean().getDevType();
                        if ("IPC-T41-ETH0".equals(devType)) {
                            deviceType = DeviceType.DEVICE_TYPE_T41_WIRED;
                        } else if ("IPC-T41-WIFI".equals(devType)) {
                            deviceType = DeviceType.DEVICE_TYPE_T41_WIFI;
                        } else if ("IPC-T41-4G".equals(devType)) {
                            deviceType = DeviceType.DEVICE_TYPE_T41_4G;
                        } else if ("IPC-T41-NORMAL-WIFI".equals(devType)) {
                            deviceType = DeviceType.DEVICE_TYPE_T41_NORMAL_WIFI;
                        } else if ("IPC-T41-NORMAL-4G".equals(devType)) {
                            deviceType = DeviceType.DEVICE_TYPE_T41_NORMAL_4G;
                        } else if ("IVR-POE".equals(devType)) {
                            deviceType = DeviceType.DEVICE_TYPE_POE;
                        } else if ("IPC-GUN-BALL-WIFI".equals(devType)) {
                            deviceType = DeviceType.DEVICE_TYPE_IPC_GUN_BALL_WIFI;
                        } else if ("IPC-GUN-BALL-4G".equals(devType)) {
                            deviceType = DeviceType.DEVICE_TYPE_IPC_GUN_BALL_4G;
                        }else if ("IPC-GUN-BALL-ETH0".equals(devType)) {
                            deviceType = DeviceType.DEVICE_TYPE_IPC_GUN_BALL_ETH0;
                        }
                    }
                } else {
                    //如果是NVR子设备
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId());
                    // The child branch needs the father in the controller and a non-empty channel
                    // list; otherwise the result stays UNKNOWN.
                    if (deviceInfoBean != null && !CollectionUtils.isEmpty(deviceInfoBean.getDevicePropertyBean().getChannelStatusBeanList())) {
                        // Channel numbers are one-based, so channel 3 reads index 2, and -1 is
                        // treated as the first channel at index 0. Channel 0, or a number past the
                        // list size, throws IndexOutOfBoundsException, which the catch turns into
                        // UNKNOWN.
                        AliyunDevicePropertyBean.ChannelStatusBean channelStatusBean =
                                deviceInfoBean.getDevicePropertyBean().getChannelStatusBeanList().
                                        get(bean.getChannelNo() == -1 ? 0 : (bean.getChannelNo() - 1));
                        // A null entry at that index returns UNKNOWN at once instead of reaching
                        // getSonDeviceType.
                        if (channelStatusBean == null) {
                            return deviceType;
                        }
                        // A child always receives a SON_ type here, whatever the father's own
                        // product key is.
                        deviceType = getSonDeviceType(channelStatusBean.getType());
                    }
                }
            } catch (Exception e) {
            }
        }
        return deviceType;
    }

    /**
     * Maps a product key to a top-level DeviceType. Seven known keys get specific types and every
     * other key, null included, falls to DEVICE_TYPE_IPC. This never returns UNKNOWN, POE, a T41
     * or IPC_GUN_BALL variant, or any SON_ value.
     */
    public static DeviceType getPkDeviceType(String productKey) {
        DeviceType deviceType;
        if ("a1O9RaKCB4A".equals(productKey)) {
            deviceType = DeviceType.DEVICE_TYPE_WIFI;
        } else if ("a14DlpdtDGF".equals(productKey)) {
            deviceType = DeviceType.DEVICE_TYPE_NVR;
        } else if ("a1EqoQWKhve".equals(productKey)) {
            deviceType = DeviceType.DEVICE_TYPE_BINOCULAR;
        } else if ("a1gAC5kLjnf".equals(productKey)) {
            deviceType = DeviceType.DEVICE_TYPE_LADDER_CONTROL;
        } else if ("a1dYnwitxHF".equals(productKey)) {
            deviceType = DeviceType.DEVICE_TYPE_4G;
        } else if ("a11iBlJMVXz".equals(productKey)) {
            deviceType = DeviceType.DEVICE_TYPE_WIFI_4G;
        } else if ("a1WnMCUKJ1d".equals(productKey)) {
            deviceType = DeviceType.DEVICE_TYPE_GUN_BALL;
        } else {
            deviceType = DeviceType.DEVICE_TYPE_IPC;
        }
        return deviceType;
    }

    /**
     * 获取产品类型
     */
    public static DevicePkType getDevicePkType(String productKey, DevicePropertyBean devicePropertyBean) {
        // Same key-to-family mapping as getPkDeviceType but into DevicePkType; the result depends
        // only on productKey, and unknown or null keys give DEVICE_TYPE_IPC.
        DevicePkType devicePkType;
        if ("a1O9RaKCB4A".equals(productKey)) {
            devicePkType = DevicePkType.DEVICE_TYPE_WIFI;
        } else if ("a14DlpdtDGF".equals(productKey)) {
            devicePkType = DevicePkType.DEVICE_TYPE_NVR;
        } else if ("a1EqoQWKhve".equals(productKey)) {
            devicePkType = DevicePkType.DEVICE_TYPE_BINOCULAR;
        } else if ("a1gAC5kLjnf".equals(productKey)) {
            devicePkType = DevicePkType.DEVICE_TYPE_LADDER_CONTROL;
        } else if ("a1dYnwitxHF".equals(productKey)) {
            devicePkType = DevicePkType.DEVICE_TYPE_4G;
        } else if ("a11iBlJMVXz".equals(productKey)) {
            devicePkType = DevicePkType.DEVICE_TYPE_WIFI_4G;
        } else if ("a1WnMCUKJ1d".equals(productKey)) {
            devicePkType = DevicePkType.DEVICE_TYPE_GUN_BALL;
        } else {
            devicePkType = DevicePkType.DEVICE_TYPE_IPC;
        }
        return devicePkType;
    }

    /**
     * NVR子设备类型，根据通道类型判断
     */
    public static DeviceType getSonDeviceType(int channelType) {
        DeviceType deviceType;
        // Channel types map as follows: 7 to T41 wired, 13 to T41 wifi, 14 to T41 4G, 10 and 11 to
        // wifi, and 12 to wifi plus 4G. Any other value, including 0 or negatives, becomes
        // SON_DEVICE_TYPE_IPC, so SON_DEVICE_TYPE_UNKNOWN is never produced here.
        switch (channelType) {
            case 7:
                deviceType = DeviceType.SON_DEVICE_TYPE_T41_WIRED;
                break;
            case 13:
                deviceType = DeviceType.SON_DEVICE_TYPE_T41_WIFI;
                break;
            case 14:
                deviceType = DeviceType.SON_DEVICE_TYPE_T41_4G;
                break;
            case 10:
            case 11:
                deviceType = DeviceType.SON_DEVICE_TYPE_WIFI;
                break;
            case 12:
                deviceType = DeviceType.SON_DEVICE_TYPE_WIFI_4G;
                break;
            default:
                deviceType = DeviceType.SON_DEVICE_TYPE_IPC;
                break;
        }
        return deviceType;
    }

    /**
     * 产品类型名称
     */
    public static String getDevicePkTypeForString(String productKey, DevicePropertyBean devicePropertyBean) {

        // Display name per product key, with each known key mapped once and unknown or null keys
        // given "IPCAM"; the property bean argument does not affect the result.
        if ("a1O9RaKCB4A".equals(productKey)) {
            return "WIFI-IPCAM";
        } else if ("a1dYnwitxHF".equals(productKey)) {
            return "4G-IPCAM";
        } else if ("a1gAC5kLjnf".equals(productKey)) {
            return "AI-IPCAM";
        } else if ("a14DlpdtDGF".equals(productKey)) {
            return "NVR";
        } else if ("a11iBlJMVXz".equals(productKey)) {
            return "4GDEMO-IPCAM";
        } else if ("a1EqoQWKhve".equals(productKey)) {
            return "Binocular-IPCAM";
        } else if ("a1WnMCUKJ1d".equals(productKey)) {
            return "GUN-BALL-IPCAM";
        } else {
            return "IPCAM";
        }
    }

    /**
     * 获取主设备
     */
    public static DeviceInfoBean getMainDevice(DeviceInfoBean inputDeviceInfoBean) {
        // Expects a non-null input. For a child it returns the father from the controller, which
        // can be null if the father is not in the list; a top-level device returns itself.
        if (!TextUtils.isEmpty(inputDeviceInfoBean.getFatherDeviceId())) {
            //如果是NVR子设备
            return DeviceListController.getInstance().getDeviceInfoBean(inputDeviceInfoBean.getFatherDeviceId());
        } else {
            //如果不是子设备直接返回
            return inputDeviceInfoBean;
        }
    }

    /**
     * 获取子摄像机
     */
    public static DeviceInfoBean getChildDevice(DeviceInfoBean inputDeviceInfoBean) {
        // A child returns itself; a top-level device returns the first child the controller lists
        // for its deviceId.
        if (!TextUtils.isEmpty(inputDeviceInfoBean.getFatherDeviceId())) {
            //如果是NVR子设备
            return inputDeviceInfoBean;
        } else {
            //如果是主设备，返回第一个子设备
            try {
                List<DeviceInfoBean> childList = DeviceListController.getInstance().getChildDeviceInfoBean(inputDeviceInfoBean.deviceId);
                // A null or empty child list throws inside the try, so a device with no children
                // yields null rather than an exception.
                return childList.get(0);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * 是否是wifi
     */
    public static boolean isWifi(DeviceInfoBean deviceInfoBean) {
        // Only plain WIFI and T41 WIFI count here, the same set as isShowYun and
        // isDeviceListShowCloud; isWIFI also includes WIFI_4G and T41_4G.
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return deviceType == DeviceType.DEVICE_TYPE_WIFI ||
                deviceType == DeviceType.DEVICE_TYPE_T41_WIFI;
    }

    /**
     * 是否是wifi
     */
    public static boolean isWIFI(DeviceInfoBean deviceInfoBean) {
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return deviceType == DeviceType.DEVICE_TYPE_WIFI ||
                deviceType == DeviceType.DEVICE_TYPE_WIFI_4G ||
                deviceType == DeviceType.DEVICE_TYPE_T41_WIFI ||
                deviceType == DeviceType.DEVICE_TYPE_T41_4G;
    }

    /**
     * 是否是轻wifi
     */
    public static boolean isLightWIFI(DeviceInfoBean deviceInfoBean) {
        // The same set as isWIFI plus T41 wired; the NORMAL T41 types and every child type give
        // false.
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return deviceType == DeviceType.DEVICE_TYPE_WIFI
                || deviceType == DeviceType.DEVICE_TYPE_WIFI_4G
                || deviceType == DeviceType.DEVICE_TYPE_T41_WIFI
                || deviceType == DeviceType.DEVICE_TYPE_T41_4G
                || deviceType == DeviceType.DEVICE_TYPE_T41_WIRED
                ;
    }

    /**
     * 是否是T41
     */
    public static boolean isT41(DeviceInfoBean deviceInfoBean) {
        // True for T41 wired and the two NORMAL T41 types; T41_WIFI, T41_4G and T41 children give
        // false.
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return deviceType == DeviceType.DEVICE_TYPE_T41_WIRED
                ||
                deviceType == DeviceType.DEVICE_TYPE_T41_NORMAL_WIFI
                ||
                deviceType == DeviceType.DEVICE_TYPE_T41_NORMAL_4G
                ;
    }

    /**
     * 是否是4g
     */
    public static boolean is4G(DeviceInfoBean deviceInfoBean) {
        // Only top-level types count; a child with a 4G channel resolves to SON_DEVICE_TYPE_T41_4G
        // or SON_DEVICE_TYPE_WIFI_4G and gives false.
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return deviceType == DeviceType.DEVICE_TYPE_4G ||
                deviceType == DeviceType.DEVICE_TYPE_WIFI_4G ||
                deviceType == DeviceType.DEVICE_TYPE_T41_4G ||
                deviceType == DeviceType.DEVICE_TYPE_T41_NORMAL_4G;
    }

    /**
     * 是否使用新的云台控制（T41_多卡槽除外）
     */
    public static boolean isNewPtz(DeviceInfoBean deviceInfoBean) {
        // This is a negative test, so every other type, UNKNOWN and child types included, returns
        // true; only the two NORMAL T41 types give false.
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return deviceType != DeviceType.DEVICE_TYPE_T41_NORMAL_WIFI
                &&
                deviceType != DeviceType.DEVICE_TYPE_T41_NORMAL_4G
                ;
    }

    /**
     * 是否是wifi枪球
     */
    public static boolean isGunBallWifi(DeviceInfoBean deviceInfoBean) {
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return deviceType == DeviceType.DEVICE_TYPE_IPC_GUN_BALL_WIFI;
    }

    /**
     * 是否是4G枪球
     */
    public static boolean isGunBall4G(DeviceInfoBean deviceInfoBean) {
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return deviceType == DeviceType.DEVICE_TYPE_IPC_GUN_BALL_4G;
    }

    /**
     * 是否是枪球
     */
    public static boolean isGunBall(DeviceInfoBean deviceInfoBean) {
        // Only the devType-derived IPC_GUN_BALL forms count, so a device typed only by the
        // gun-ball product key as DEVICE_TYPE_GUN_BALL gives false.
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return deviceType == DeviceType.DEVICE_TYPE_IPC_GUN_BALL_ETH0 ||
                deviceType == DeviceType.DEVICE_TYPE_IPC_GUN_BALL_4G ||
                deviceType == DeviceType.DEVICE_TYPE_IPC_GUN_BALL_WIFI;
    }

    /**
     * 是否显示云（WIFI、T41 WIFI）
     */
    public static boolean isShowYun(DeviceInfoBean deviceInfoBean) {
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return deviceType == DeviceType.DEVICE_TYPE_WIFI ||
                deviceType == DeviceType.DEVICE_TYPE_T41_WIFI;
    }

    /**
     * 是否是双目摄像头（不包含NVR的子设备）
     */
    public static boolean isBinocularDevice(DeviceInfoBean deviceInfoBean) {
        // A child resolves to a SON_ type, so a child always gives false here;
        // isChildBinocularDevice judges a child by its father instead.
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return deviceType == DeviceType.DEVICE_TYPE_BINOCULAR;
    }

    /**
     * 是否是双目摄像头（包含子设备，按父设备判断）
     */
    public static boolean isChildBinocularDevice(DeviceInfoBean deviceInfoBean) {
        boolean isChildBinocularDevice;
        // If the father is not in the controller, isBinocularDevice receives null, getDeviceType
        // returns UNKNOWN and the answer is false.
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            //如果是子设备，判断父设备
            DeviceInfoBean deviceInfoBean1 = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            isChildBinocularDevice = isBinocularDevice(deviceInfoBean1);
        } else {
            //如果不是子设备直接判断
            isChildBinocularDevice = isBinocularDevice(deviceInfoBean);
        }
        return isChildBinocularDevice;
    }

    /**
     * 是否是NVR的wifi子设备
     */
    public static boolean isChildWIFI(DeviceInfoBean deviceInfoBean) {
        boolean isChildWIFI = false;
        // Reads the father's channel entry directly instead of calling getDeviceType. Types 10, 11
        // and 12 are exactly those that getSonDeviceType maps to SON_DEVICE_TYPE_WIFI or
        // SON_DEVICE_TYPE_WIFI_4G. A top-level device gives false.
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            //如果是NVR子设备
            DeviceInfoBean deviceInfoBean1 = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (deviceInfoBean1 != null
                    && deviceInfoBean1.getDevicePropertyBean() != null
                    && !CollectionUtils.isEmpty(deviceInfoBean1.getDevicePropertyBean().getChannelStatusBeanList())) {
                // Uses the same one-based index as getDeviceType; an out-of-range channel or a
                // null entry throws inside the try and leaves the result false.
                try {
                    AliyunDevicePropertyBean.ChannelStatusBean channelStatusBean =
                            deviceInfoBean1.getDevicePropertyBean().getChannelStatusBeanList().get(deviceInfoBean.getChannelNo() == -1 ? 0 : (deviceInfoBean.getChannelNo() - 1));
                    //通道类型 10、11：wifi，12：wifi + 4g
                    if (channelStatusBean.getType() == 10 ||
                            channelStatusBean.getType() == 11 ||
                            channelStatusBean.getType() == 12) {
                        isChildWIFI = true;
                    }
                } catch (Exception e) {

                }
            }
        }
        return isChildWIFI;
    }

    /**
     * 判断云台（通用条件）
     */
    public static boolean isLadderControlDevice(DeviceInfoBean deviceInfoBean) {
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return deviceType == DeviceType.DEVICE_TYPE_LADDER_CONTROL;
    }

    /**
     * 是否知道有没有卡的状态
     */
    public static boolean isNotNoCard(DeviceType type) {
        // Takes a DeviceType rather than a bean. It is true for every type except the five listed,
        // which are exactly the set accepted by isGetArmedState and isQueryCloud, so for a
        // non-null type it is the negation of those checks. A null type gives true.
        return type != DeviceType.DEVICE_TYPE_WIFI &&
                type != DeviceType.DEVICE_TYPE_WIFI_4G &&
                type != DeviceType.DEVICE_TYPE_4G &&
                type != DeviceType.DEVICE_TYPE_T41_WIFI &&
                type != DeviceType.DEVICE_TYPE_T41_4G;
    }

    /**
     * 是否获取布撤防状态
     */
    public static boolean isGetArmedState(DeviceInfoBean deviceInfoBean) {
        // Same five top-level types as isQueryCloud; every child type and T41 wired give false.
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return (deviceType == DeviceType.DEVICE_TYPE_WIFI) ||
                (deviceType == DeviceType.DEVICE_TYPE_WIFI_4G) ||
                (deviceType == DeviceType.DEVICE_TYPE_4G) ||
                (deviceType == DeviceType.DEVICE_TYPE_T41_WIFI) ||
                (deviceType == DeviceType.DEVICE_TYPE_T41_4G);
    }

    /**
     * 设备列表中是否显示云
     */
    public static boolean isDeviceListShowCloud(DeviceInfoBean deviceInfoBean) {
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return deviceType == DeviceType.DEVICE_TYPE_WIFI ||
                deviceType == DeviceType.DEVICE_TYPE_T41_WIFI;
    }

    /**
     * 录像设置是否用 WiFi 设备的录像管理页（与 isQueryCloud 同一组设备）
     */
    public static boolean isWIFIVideoSet(DeviceInfoBean deviceInfoBean) {
        // Delegates, so the two checks cannot drift apart.
        return isQueryCloud(deviceInfoBean);
    }

    /**
     * 是否查询云端
     */
    public static boolean isQueryCloud(DeviceInfoBean deviceInfoBean) {
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        return (deviceType == DeviceType.DEVICE_TYPE_WIFI) ||
                (deviceType == DeviceType.DEVICE_TYPE_WIFI_4G) ||
                (deviceType == DeviceType.DEVICE_TYPE_4G) ||
                (deviceType == DeviceType.DEVICE_TYPE_T41_WIFI) ||
                (deviceType == DeviceType.DEVICE_TYPE_T41_4G);
    }

    /**
     * OSD设置界面判断条件
     */
    public static int getDeviceOsdConfigType(DeviceInfoBean deviceInfoBean) {
        // Codes are 1 for WIFI and WIFI_4G, 4 for binocular, 6 for IPC and all T41 children, and 7
        // for wifi and wifi-plus-4G children. Everything else, including NVR, 4G, top-level T41
        // and UNKNOWN, gives 0. Unlike getAdvancedConfigType, T41 wifi and 4G children land on 6
        // here, not 7.
        int configType = 0;
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        switch (deviceType) {
            case DEVICE_TYPE_WIFI:
            case DEVICE_TYPE_WIFI_4G:
                configType = 1;
                break;
            case DEVICE_TYPE_BINOCULAR:
                configType = 4;
                break;
            case SON_DEVICE_TYPE_T41_4G:
            case SON_DEVICE_TYPE_T41_WIFI:
            case SON_DEVICE_TYPE_T41_WIRED:
            case SON_DEVICE_TYPE_IPC:
                configType = 6;
                break;
            case SON_DEVICE_TYPE_WIFI_4G:
            case SON_DEVICE_TYPE_WIFI:
                configType = 7;
                break;
            default:
                break;
        }
        return configType;
    }

    /**
     * 设备高级设置界面判断条件
     */
    public static int getDeviceTabType(DeviceInfoBean deviceInfoBean) {
        // Gives 5 for NVR and IPC gun-ball wifi, 1 for WIFI and T41 WIFI, and 0 otherwise; no
        // default branch is needed because deviceTabType starts at 0.
        int deviceTabType = 0;
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        switch (deviceType) {
            case DEVICE_TYPE_NVR:
            case DEVICE_TYPE_IPC_GUN_BALL_WIFI:
                deviceTabType = 5;
                break;
            case DEVICE_TYPE_WIFI://WIFI
            case DEVICE_TYPE_T41_WIFI:
                deviceTabType = 1;
                break;
        }
        return deviceTabType;
    }

    /**
     * 设备高级设置界面判断条件
     */
    public static int getAdvancedConfigType(DeviceInfoBean deviceInfoBean) {
        // Maps each DeviceType to a TYPE_ code. Children collapse into two codes: IPC and T41
        // wired children go to TYPE_NVR_IPC, and the four wireless children go to TYPE_NVR_WIFI.
        // Types without a case, such as NVR, POE, ladder control, the NORMAL T41s,
        // DEVICE_TYPE_GUN_BALL and UNKNOWN, fall to TYPE_IPC.
        int configType = TYPE_IPC;
        DeviceType deviceType = getDeviceType(deviceInfoBean);
        switch (deviceType) {
            case DEVICE_TYPE_T41_WIRED:
                configType = TYPE_T41_WIRED;
                break;
            case DEVICE_TYPE_T41_WIFI:
                configType = TYPE_T41_WIFI;
                break;
            case DEVICE_TYPE_T41_4G:
                configType = TYPE_T41_4G;
                break;
            case DEVICE_TYPE_WIFI://WIFI
                configType = TYPE_WIFI;
                break;
            case DEVICE_TYPE_WIFI_4G://WIFI+4G
                configType = TYPE_WIFI_4G;
                break;
            case DEVICE_TYPE_4G://4G
                configType = TYPE_4G;
                break;
            case SON_DEVICE_TYPE_IPC://NVR_IPC
            case SON_DEVICE_TYPE_T41_WIRED://NVR_T41有线设备
                configType = TYPE_NVR_IPC;
                break;
            case SON_DEVICE_TYPE_WIFI://NVR_WIFI设备
            case SON_DEVICE_TYPE_T41_WIFI://NVR_T41 WIFI设备
            case SON_DEVICE_TYPE_T41_4G://NVR_T41 4G设备
            case SON_DEVICE_TYPE_WIFI_4G://NVR_无线设备
                configType = TYPE_NVR_WIFI;
                break;
            case DEVICE_TYPE_BINOCULAR:
                configType = TYPE_DOUBLE_EYE;
                break;
            case DEVICE_TYPE_IPC_GUN_BALL_WIFI:
                configType = TYPE_GUN_BALL_WIFI;
                break;
            case DEVICE_TYPE_IPC_GUN_BALL_4G:
                configType = TYPE_GUN_BALL_4G;
                break;
            case DEVICE_TYPE_IPC_GUN_BALL_ETH0:
                configType = TYPE_GUN_BALL_IPC;
                break;
            case DEVICE_TYPE_IPC://IPC
            default:
                configType = TYPE_IPC;
                break;
        }
        return configType;
    }

    /**
     * Alarm-push code: 4 for binocular (including children of a binocular father), 6 for any SON_
     * child, 5 for NVR, and 0 otherwise.
     */
    public static int getAlarmPushConfigType(DeviceInfoBean deviceInfoBean) {
        int configType = 0;
        // The binocular check runs first and judges children by their father, so a child of a
        // binocular father gets 4 rather than 6.
        boolean isChildBinocularDevice = isChildBinocularDevice(deviceInfoBean);
        if (isChildBinocularDevice) {
            configType = 4;
        } else {
            // getDeviceType runs again here, with its own father lookup for children.
            DeviceType deviceType = getDeviceType(deviceInfoBean);
            switch (deviceType) {
                case SON_DEVICE_TYPE_IPC://NVR_IPC
                case SON_DEVICE_TYPE_T41_WIRED://NVR_T41有线设备
                case SON_DEVICE_TYPE_WIFI://NVR_WIFI设备
                case SON_DEVICE_TYPE_T41_WIFI://NVR_T41 WIFI设备
                case SON_DEVICE_TYPE_T41_4G://NVR_T41 4G设备
                case SON_DEVICE_TYPE_WIFI_4G://NVR_无线设备
                    // A child whose channel entry is found always gets a SON_ type and lands here;
                    // a child whose lookup fails resolves to UNKNOWN and gets 0.
                    configType = 6;
                    break;
                case DEVICE_TYPE_NVR:
                    configType = 5;
                    break;
                case DEVICE_TYPE_BINOCULAR:
                    configType = 4;
                    break;
                case DEVICE_TYPE_IPC://IPC
                default:
                    configType = 0;
                    break;
            }
        }
        return configType;
    }

    /**
     * True for single-camera top-level types: plain IPC, 4G, WIFI, WIFI_4G, ladder control and the
     * three T41 connection types. NVR, binocular, the gun-ball kinds, POE, the NORMAL T41s, every
     * child and UNKNOWN give false.
     */
    public static boolean isAllIPC(DeviceInfoBean bean) {
        DevicePkTypeUtil.DeviceType deviceType = getDeviceType(bean);
        return deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_IPC
                || deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_T41_WIRED
                || deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_4G
                || deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_WIFI
                || deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_T41_WIFI
                || deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_WIFI_4G
                || deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_T41_4G
                || deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_LADDER_CONTROL;

    }

    public static boolean isNvrDevice(DeviceInfoBean deviceInfoBean) {
        // Returns false for a null bean before any lookup.
        if (deviceInfoBean==null){
            return false;
        }
        return DevicePkTypeUtil.getDeviceType(deviceInfoBean) == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR;
    }

    /**
     * Types by key alone, so no devType string can affect the answer; null or unknown keys map to
     * IPC and give false.
     */
    public static boolean isNvrDevice(String productKey) {
        return DevicePkTypeUtil.getPkDeviceType( productKey) == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR;
    }
}
