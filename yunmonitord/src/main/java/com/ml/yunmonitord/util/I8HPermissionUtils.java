/*
 * Gates device actions on a permission record held in I8HDeviceInfo, and builds a full-access
 * record for an administrator. Each check reads the record's flags or per-channel lists and
 * returns true only when the action is allowed. On refusal it shows a toast. When no record is
 * present, it also asks IPDirectConnectionController to fetch the user's permissions and returns
 * false. The record is shared, mutable state on the device object: creatAdminPermission fills it
 * directly, and every check made while it is absent refuses. getChannelIndex turns a channel
 * number into its position in a list of channel numbers.
 */
package com.ml.yunmonitord.util;

import android.util.Log;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HDevicePermissionBean;
import com.ml.yunmonitord.other.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class I8HPermissionUtils {
    /**
     * Log tag used only by getChannelIndex.
     */
    private static final String TAG = "I8HPermissionUtils";

    /**
     * 检查权限获取状态
     */
    public static boolean checkPermissionIsOk(I8HDeviceInfo i8HDeviceInfo) {
        // Decides from the permission type alone, without looking at the record. The three listed
        // states each act differently, and any other state returns false with no toast and no
        // request.
        if (i8HDeviceInfo.getPermissionType() == I8HDeviceInfo.I8HPermissionType.OK_PERMISSION) {
            return true;
        } else if (i8HDeviceInfo.getPermissionType() == I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.getting_permission));
            return false;
        } else if (i8HDeviceInfo.getPermissionType() == I8HDeviceInfo.I8HPermissionType.NONE_PERMISSION) {
            // Only the no-permission state starts a fetch. A device already in the getting state
            // is told to wait and is not asked again here.
            IPDirectConnectionController.getInstance().getUserPermission(i8HDeviceInfo);
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.get_permission));
            return false;
        }
        return false;
    }

    /**
     * 检查权限是否有预览
     */
    public static boolean checkPermissionHasPreview(I8HDeviceInfo i8HDeviceInfo) {
        // A null device is refused silently, with no toast and no fetch, unlike a device that
        // merely has no record yet.
        if (i8HDeviceInfo == null)
            return false;
        if (i8HDeviceInfo.getPermissionBean() != null) {
            // Preview is decided by the first entry alone, whatever channel is being opened. An empty
            // list denies.
            if (i8HDeviceInfo.getPermissionBean().getPreviewPermission().size() != 0 && i8HDeviceInfo.getPermissionBean().getPreviewPermission().get(0)) {
                return true;
            } else {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_permission));
                return false;
            }
        }else {
            // With no record yet, a fetch is started and the user is told that permissions are
            // being obtained. The method still returns false for this call, whatever the fetch
            // later returns.
            IPDirectConnectionController.getInstance().getUserPermission(i8HDeviceInfo);
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.get_permission));
        }
        return false;
    }

    /**
     * 检查权限是否有ptz权限
     */
    public static boolean checkPermissionHasPTZ(I8HDeviceInfo i8HDeviceInfo, int channelNo) {
        if (i8HDeviceInfo == null)
            return false;
        // channelNo is 1-based, and -1 marks an unknown channel. For channel 3 the check needs a
        // list of at least 3 entries and reads index 2; with only 2 entries it refuses with a
        // toast.
        if (i8HDeviceInfo.getPermissionBean() != null && channelNo != -1) {
            if (i8HDeviceInfo.getPermissionBean().getPtzPermission().size() >= channelNo
                    && i8HDeviceInfo.getPermissionBean().getPtzPermission().get(channelNo-1))
                return true;
            else {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_permission));
                return false;
            }
        } else if (channelNo == -1) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_permission));
            return false;
        } else{
            IPDirectConnectionController.getInstance().getUserPermission(i8HDeviceInfo);
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.get_permission));
        }
        return false;
    }

    /**
     * 检查权限是否有回放权限
     */
    public static boolean checkPermissionHasPlayback(I8HDeviceInfo i8HDeviceInfo, int channelNo) {
        if (i8HDeviceInfo == null)
            return false;
        if (i8HDeviceInfo.getPermissionBean() != null && channelNo != -1) {
            // Uses the same 1-based lookup as the PTZ check, with an added guard: negative channel
            // numbers other than -1, such as -2, are refused before the list is read.
            if (channelNo >= 0 && i8HDeviceInfo.getPermissionBean().getPlaybackPermission().size() >= channelNo
                    && i8HDeviceInfo.getPermissionBean().getPlaybackPermission().get(channelNo-1))
                return true;
            else{
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_permission));
                return false;
            }
        } else if (channelNo == -1) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_permission));
            return false;
        } else {
            IPDirectConnectionController.getInstance().getUserPermission(i8HDeviceInfo);
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.get_permission));
        }
        return false;
    }

    /**
     * 检查是否有设置权限
     */
    public static boolean checkPermissionHasSet(I8HDeviceInfo i8HDeviceInfo) {
        if (i8HDeviceInfo == null)
            return false;
        if (i8HDeviceInfo.getPermissionBean() != null) {
            // Settings, disk, reset and intercom are device-wide flags rather than per-channel
            // lists, so these checks take no channel number.
            if (i8HDeviceInfo.getPermissionBean().getSetPermission())
                return true;
            else{
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_permission));
                return false;

            }
        } else {
            IPDirectConnectionController.getInstance().getUserPermission(i8HDeviceInfo);
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.get_permission));
        }
        return false;
    }

    /**
     * 检查是否有磁盘管理权限
     */
    public static boolean checkPermissionHasDisk(I8HDeviceInfo i8HDeviceInfo) {
        if (i8HDeviceInfo == null)
            return false;
        if (i8HDeviceInfo.getPermissionBean() != null) {
            if (i8HDeviceInfo.getPermissionBean().getDiskPermission())
                return true;
            else {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_permission));
                return false;
            }
        } else {
            IPDirectConnectionController.getInstance().getUserPermission(i8HDeviceInfo);
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.get_permission));
        }
        return false;

    }

    /**
     * 检查是否有重置权限
     */
    public static boolean checkPermissionHasReset(I8HDeviceInfo i8HDeviceInfo) {
        if (i8HDeviceInfo == null)
            return false;
        if (i8HDeviceInfo.getPermissionBean() != null) {
            if (i8HDeviceInfo.getPermissionBean().getResetPermission())
                return true;
            else {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_permission));
                return false;

            }
        } else{
            IPDirectConnectionController.getInstance().getUserPermission(i8HDeviceInfo);
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.get_permission));
        }
        return false;
    }

    /**
     * 检查是否有对讲权限
     */
    public static boolean checkPermissionHasIntercom(I8HDeviceInfo i8HDeviceInfo) {
        if (i8HDeviceInfo == null)
            return false;
        if (i8HDeviceInfo.getPermissionBean() != null) {
            if (i8HDeviceInfo.getPermissionBean().getIntercomPermission())
                return true;
            else {
                // An intercom refusal shows its own message instead of the generic no-permission
                // text that the other checks use.
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_intercom_permission));
                return false;

            }
        } else {
            IPDirectConnectionController.getInstance().getUserPermission(i8HDeviceInfo);
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.get_permission));
        }
        return false;
    }

    /**
     * 给超级管理员赋予所有权限
     */
    public static void creatAdminPermission(I8HDeviceInfo i8HDeviceInfo) {
        // A null device is ignored. The new record grants every device-wide flag and adds one true
        // entry per channel to the PTZ, preview and playback lists.
        if (i8HDeviceInfo == null)
            return;
        I8HDevicePermissionBean permissionBean = new I8HDevicePermissionBean();
        permissionBean.setDiskPermission(true);
        permissionBean.setIntercomPermission(true);
        permissionBean.setSetPermission(true);
        permissionBean.setResetPermission(true);
        // For chanNum 4, the loop adds four true values to each list and appends channel numbers 1
        // to 4 to the device's channel list. With chanNum 0 the lists stay empty, so
        // checkPermissionHasPreview still refuses.
        for (int i = 0; i < i8HDeviceInfo.getChanNum(); i++) {
            int channelNo = i + 1;
            permissionBean.getPtzPermission().add(true);
            permissionBean.getPreviewPermission().add(true);
            permissionBean.getPlaybackPermission().add(true);
            // The channel list is created only when the device has none. An existing list is
            // appended to, not cleared.
            if(i8HDeviceInfo.getChannelList() == null){
                i8HDeviceInfo.setChannelList(new ArrayList<Integer>());
            }
            i8HDeviceInfo.getChannelList().add(channelNo);
        }
        // The type is set to OK along with the record, so checkPermissionIsOk and the record-based
        // checks agree afterwards.
        i8HDeviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.OK_PERMISSION);
        i8HDeviceInfo.setPermissionBean(permissionBean);
    }

    /**
     * Does a linear search and returns the position of the first entry equal to channelNo, or -1
     * when the list is null or has no match. For [2, 5, 7] and 5 it returns 1.
     */
    public static int getChannelIndex(List<Integer> supportChanNos, int channelNo) {
        int result = -1;
        if (supportChanNos != null) {
            for (int i = 0; i < supportChanNos.size(); i++) {
                // The Integer entry is unboxed for the comparison with the int, so values are
                // compared, not references.
                if (supportChanNos.get(i) == channelNo) {
                    result = i;
                    break;
                }
            }
        }
        // Logged at error level on every call, whether or not a match was found.
        Log.e(TAG,"result="+result);
        return result;
    }
}
