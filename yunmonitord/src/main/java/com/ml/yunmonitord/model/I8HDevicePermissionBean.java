/*
 * Turns the raw 0/1 integer permissions of an I8HPermissionBean into booleans the program can
 * check. Of the two static entry points, the IPC one trims each per-channel list to the first
 * channel and the NVR one keeps every channel. Both return null for null input, and both share
 * toDevicePermission for the actual conversion.
 */
package com.ml.yunmonitord.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 程序使用的设备权限：预览、回放、云台按通道（下标 = 通道号 - 1），其余为设备级。
 */
public class I8HDevicePermissionBean {

    /**
     * Start empty and never become null, so an absent list in the source gives an empty list here.
     */
    private List<Boolean> previewPermission = new ArrayList<>();
    private List<Boolean> playbackPermission = new ArrayList<>();
    private List<Boolean> ptzPermission = new ArrayList<>();
    private boolean setPermission;
    private boolean resetPermission;
    private boolean diskPermission;
    private boolean intercomPermission;

    /**
     * IPC 只取第一个通道的权限
     */
    public static I8HDevicePermissionBean ipcPermissionToDevicePermission(I8HPermissionBean bean) {
        if (bean == null) {
            return null;
        }
        I8HDevicePermissionBean permissionBean = toDevicePermission(bean);
        // Example: Preview [1, 0, 1] becomes [true, false, true] and is then cut to [true]. An
        // empty list stays empty.
        cutToOne(permissionBean.previewPermission);
        cutToOne(permissionBean.playbackPermission);
        cutToOne(permissionBean.ptzPermission);
        return permissionBean;
    }

    /**
     * NVR 每个通道一项
     */
    public static I8HDevicePermissionBean nvrPermissionToDevicePermission(I8HPermissionBean bean) {
        if (bean == null) {
            return null;
        }
        return toDevicePermission(bean);
    }

    private static I8HDevicePermissionBean toDevicePermission(I8HPermissionBean bean) {
        I8HDevicePermissionBean permissionBean = new I8HDevicePermissionBean();
        addAll(permissionBean.previewPermission, bean.getPreview());
        addAll(permissionBean.playbackPermission, bean.getPlayback());
        addAll(permissionBean.ptzPermission, bean.getPTZ());
        // Only exactly 1 counts as granted. Any other value, such as 2 or -1, gives false.
        permissionBean.setPermission = bean.getSetting() == 1;
        permissionBean.resetPermission = bean.getReset() == 1;
        permissionBean.diskPermission = bean.getDisk() == 1;
        permissionBean.intercomPermission = bean.getIntercom() == 1;
        return permissionBean;
    }

    /**
     * A null source list adds nothing. A null element counts as denied, so [1, null, 0] becomes
     * [true, false, false]. The null check runs before the unboxing in value == 1, which is why a
     * null element cannot throw.
     */
    private static void addAll(List<Boolean> to, List<Integer> from) {
        if (from != null) {
            for (Integer value : from) {
                to.add(value != null && value == 1);
            }
        }
    }

    /**
     * Removes from the tail, so the first channel's entry is the one kept. Lists of size 0 or 1
     * are unchanged.
     */
    private static void cutToOne(List<Boolean> list) {
        while (list.size() > 1) {
            list.remove(list.size() - 1);
        }
    }

    /**
     * No setters exist for the lists. The getters hand out the stored lists, so caller edits go
     * straight into this object.
     */
    public List<Boolean> getPreviewPermission() {
        return previewPermission;
    }

    public List<Boolean> getPlaybackPermission() {
        return playbackPermission;
    }

    public List<Boolean> getPtzPermission() {
        return ptzPermission;
    }

    public boolean getSetPermission() {
        return setPermission;
    }

    public void setSetPermission(boolean setPermission) {
        this.setPermission = setPermission;
    }

    public boolean getResetPermission() {
        return resetPermission;
    }

    public void setResetPermission(boolean resetPermission) {
        this.resetPermission = resetPermission;
    }

    public boolean getDiskPermission() {
        return diskPermission;
    }

    public void setDiskPermission(boolean diskPermission) {
        this.diskPermission = diskPermission;
    }

    public boolean getIntercomPermission() {
        return intercomPermission;
    }

    public void setIntercomPermission(boolean intercomPermission) {
        this.intercomPermission = intercomPermission;
    }
}
