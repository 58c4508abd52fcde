/*
 * Answers whether the current user may use a device feature by reading the I8HDevicePermissionBean
 * attached to the device info, showing a toast when the answer is no. Per-channel lists (PTZ,
 * preview, playback) are indexed by 1-based channel number, so channel n reads entry n - 1, and a
 * list shorter than n denies. When no bean is attached yet, most checks ask
 * IPDirectConnectionController to fetch permissions, toast get_permission and still return false
 * on that call. creatAdminPermission builds an all-allowed bean, and getChannelIndex maps a
 * channel number to its list position.
 */
package com.i8h.ipconnection.util;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HDevicePermissionBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

import java.util.ArrayList;
import java.util.List;

public class I8HPermissionUtils {
    private final static String TAG = "I8HPermissionUtils";

    /**
     * Same check with error toasts turned off.
     */
    public static boolean checkPermissionHasPTZ(I8HDeviceInfo deviceInfo, int nChannelNo) {
        return checkPermissionHasPTZ(deviceInfo, nChannelNo, false);
    }
    /**
     * Expects a 1-based channel or -1. A null device returns false silently. With a bean, channel
     * 3 and a three-entry list reads index 2; channel 4 with the same list denies. The denial
     * toast appears only when isShowError is set.
     */
    public static boolean checkPermissionHasPTZ(I8HDeviceInfo deviceInfo, int nChannelNo,boolean isShowError) {
        if (deviceInfo != null) {
            if (deviceInfo.getPermissionBean() != null && nChannelNo != -1) {
                if (deviceInfo.getPermissionBean().getPtzPermission().size() >= nChannelNo) {
                    if (deviceInfo.getPermissionBean().getPtzPermission().get(nChannelNo - 1)) {
                        return true;
                    }
                }
                if (isShowError) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.no_ptz_permission));
                }
            } else if (nChannelNo == -1) {
                if (isShowError) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.no_ptz_permission));
                }
            } else {
                // The fetch request and its toast happen regardless of isShowError.
                IPDirectConnectionController.getInstance().getUserPermission(deviceInfo);
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.get_permission));
            }
        }
        return false;
    }
    /**
     * Reads a single device-wide flag; unlike the PTZ check, a denial here always toasts.
     */
    public static boolean checkPermissionHasReset(I8HDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            if (deviceInfo.getPermissionBean() != null) {
                if (deviceInfo.getPermissionBean().getResetPermission()) {
                    return true;
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.no_reset_permission));
                }
            } else {
                IPDirectConnectionController.getInstance().getUserPermission(deviceInfo);
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.get_permission));
            }
        }
        return false;
    }

    /**
     * Same pattern as the reset check, using the set flag and its own denial text.
     */
    public static boolean checkPermissionHasSet(I8HDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            if (deviceInfo.getPermissionBean() != null) {
                if (deviceInfo.getPermissionBean().getSetPermission()) {
                    return true;
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.no_set_permission));
                }
            } else {
                IPDirectConnectionController.getInstance().getUserPermission(deviceInfo);
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.get_permission));
            }
        }
        return false;
    }

    /**
     * Uses the device's stored channel number and shows the denial toast.
     */
    public static boolean checkPermissionHasPreview(I8HDeviceInfo deviceInfo) {
        return checkPermissionHasPreview(deviceInfo,true);
    }

    /**
     * Unlike the other checks, a null device toasts a preview denial. Channel -1 reads index 0
     * when the list is not empty; otherwise channel n reads index n - 1 when the list has at least
     * n entries. Any denial toasts.
     */
    public static boolean checkPermissionHasPreview(I8HDeviceInfo deviceInfo, int channel) {
        boolean hasPre = false;
        if (deviceInfo == null) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.no_preview_permission));
        } else {
            if (deviceInfo.getPermissionBean() != null) {
                if (channel == -1){
                    if (deviceInfo.getPermissionBean().getPreviewPermission().size() != 0){
                        hasPre = deviceInfo.getPermissionBean().getPreviewPermission().get(0);
                    }
                }else if (deviceInfo.getPermissionBean().getPreviewPermission().size() >= channel) {// 当前设备数量大于当前通道号则取通道权限
                    hasPre = deviceInfo.getPermissionBean().getPreviewPermission().get(channel - 1);
                }
                if (hasPre){
                    return true;
                }else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.no_preview_permission));
                }
            } else {
                IPDirectConnectionController.getInstance().getUserPermission(deviceInfo);
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.get_permission));
            }
        }
        return false;
    }

    /**
     * Device-wide flag; a denial shows the generic no_permission text, not a disk-specific one.
     */
    public static boolean checkPermissionHasDisk(I8HDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            if (deviceInfo.getPermissionBean() != null) {
                if (deviceInfo.getPermissionBean().getDiskPermission()) {
                    return true;
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.no_permission));
                }
            } else {
                IPDirectConnectionController.getInstance().getUserPermission(deviceInfo);
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.get_permission));
            }
        }
        return false;
    }

    /**
     * With a bean and a channel other than -1, channel n reads index n - 1 only when the list
     * holds at least n entries; any other case toasts a playback denial. Without a bean, channel
     * -1 toasts a denial instead of requesting permissions.
     */
    public static boolean checkPermissionHasPlayback(I8HDeviceInfo deviceInfo, int channel) {
        if (deviceInfo != null) {
            if (deviceInfo.getPermissionBean() != null && channel != -1) {
                if (channel >= 0) {
                    if (deviceInfo.getPermissionBean().getPlaybackPermission().size() >= channel) {// 当前设备数量大于当前通道号则取通道权限
                        boolean hasPlayback = deviceInfo.getPermissionBean().getPlaybackPermission().get(channel - 1);
                        if (hasPlayback) {
                            return true;
                        }
                    }
                }
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.no_playback_permission));
            } else {
                if (channel != -1) {
                    IPDirectConnectionController.getInstance().getUserPermission(deviceInfo);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.get_permission));
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.no_playback_permission));
                }
            }
        }
        return false;
    }

    /**
     * Same device-wide pattern as the reset check, for the intercom flag.
     */
    public static boolean checkPermissionHasIntercom(I8HDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            if (deviceInfo.getPermissionBean() != null) {
                if (deviceInfo.getPermissionBean().getIntercomPermission()) {
                    return true;
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.no_intercom_permission));
                }
            } else {
                IPDirectConnectionController.getInstance().getUserPermission(deviceInfo);
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.get_permission));
            }
        }
        return false;
    }

    /**
     * Works from the device's permission state, not the bean, and expects a non-null device. OK
     * returns true; GETING only toasts, so no second request is sent while one is pending; NONE
     * requests and toasts; any other state returns false silently.
     */
    public static boolean checkPermissionIsOk(I8HDeviceInfo deviceInfo) {
        if (deviceInfo.getPermissionType() == I8HDeviceInfo.I8HPermissionType.OK_PERMISSION) {
            return true;
        }
        if (deviceInfo.getPermissionType() == I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.getting_permission));
            return false;
        } else if (deviceInfo.getPermissionType() == I8HDeviceInfo.I8HPermissionType.NONE_PERMISSION) {
            IPDirectConnectionController.getInstance().getUserPermission(deviceInfo);
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.get_permission));
        }
        return false;
    }

    /**
     * Adds one true entry per channel to each per-channel list and appends channel numbers
     * 1..chanNum to the device's channel list, creating it if null. For four channels each list
     * gets four trues and the channel list gains 1, 2, 3, 4. Entries are appended, so existing
     * channel numbers are kept. A null device is ignored.
     */
    public static void creatAdminPermission(I8HDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            I8HDevicePermissionBean permissionBean = new I8HDevicePermissionBean();
            permissionBean.setDiskPermission(true);
            permissionBean.setIntercomPermission(true);
            permissionBean.setSetPermission(true);
            permissionBean.setResetPermission(true);
            for (int i = 0; i < deviceInfo.getChanNum(); i++) {
                permissionBean.getPtzPermission().add(true);
                permissionBean.getPreviewPermission().add(true);
                permissionBean.getPlaybackPermission().add(true);
                if (deviceInfo.getChannelList() == null) {
                    deviceInfo.setChannelList(new ArrayList<>());
                }
                deviceInfo.getChannelList().add(i + 1); //同步通道号
            }
            deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.OK_PERMISSION);
            deviceInfo.setPermissionBean(permissionBean);
        }
    }

    /**
     * Returns the position of the first entry equal to channelNO, or -1 when none matches or the
     * list is null. The Integer element is unboxed for == because channelNO is an int, so values
     * are compared rather than references.
     */
    public static int getChannelIndex(List<Integer> channelList, int channelNO) {
        int index = -1;
        if (channelList != null) {
            for (int i = 0; i < channelList.size(); i++) {
                if (channelList.get(i) == channelNO) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Reads the entry for the current channel, or index 0 when the channel is -1. A list without
     * that entry denies.
     */
    public static boolean checkPermissionHasPreview(I8HDeviceInfo deviceInfo, boolean isShowError) {
        // A null device returns false with no toast, unlike the channel overload.
        if (deviceInfo == null) {
            return false;
        }
        if (deviceInfo.getPermissionBean() != null) {
            if (deviceInfo.getChannelNO() == -1 && deviceInfo.getPermissionBean().getPreviewPermission().size() != 0 && deviceInfo.getPermissionBean().getPreviewPermission().get(0)) {// 当前通道号等于-1时,判断第一个通道权限
                return true;
            }
            // 当前不等于-1时,将当前通道号，转换为通道权限的list的index去权限
            if (deviceInfo.getChannelNO() != -1 && deviceInfo.getPermissionBean().getPreviewPermission().size() >= deviceInfo.getChannelNO() && deviceInfo.getPermissionBean().getPreviewPermission().get(deviceInfo.getChannelNO() - 1)) {
                return true;
            }
            // The denial toast appears only on request.
            if (isShowError) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                        AApplication.getInstance().getResources().getString(R.string.no_preview_permission));
            }
        } else {
            // Permissions are requested only in the NONE state, so a fetch already under way is
            // not repeated.
            if (deviceInfo.getPermissionType() == I8HDeviceInfo.I8HPermissionType.NONE_PERMISSION) {
                IPDirectConnectionController.getInstance().getUserPermission(deviceInfo);
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.get_permission));
            }
        }
        return false;
    }
}
