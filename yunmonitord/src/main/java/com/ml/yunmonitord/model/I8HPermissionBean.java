/*
 * Receives raw user permission data, with fields named by the capitalised keys.
 * I8HDevicePermissionBean reads it through the getters and turns it into booleans.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * 设备返回的用户权限（frmUserRights_V2 的 Data）。
 * 设备级权限为 0/1；预览、回放、云台按通道给出，IPC 只有一个通道。
 */
public class I8HPermissionBean {

    /**
     * May be null when the key is absent. The conversion treats a null list as empty and a null
     * entry as denied.
     */
    private List<Integer> Preview;
    private List<Integer> Playback;
    private List<Integer> PTZ;
    /**
     * After conversion, only the value 1 means granted, and every other number means denied.
     */
    private int Setting;
    private int Reset;
    private int Disk;
    private int Intercom;

    public List<Integer> getPreview() {
        return Preview;
    }

    public void setPreview(List<Integer> preview) {
        Preview = preview;
    }

    public List<Integer> getPlayback() {
        return Playback;
    }

    public void setPlayback(List<Integer> playback) {
        Playback = playback;
    }

    public List<Integer> getPTZ() {
        return PTZ;
    }

    public void setPTZ(List<Integer> PTZ) {
        this.PTZ = PTZ;
    }

    public int getSetting() {
        return Setting;
    }

    public void setSetting(int setting) {
        Setting = setting;
    }

    public int getReset() {
        return Reset;
    }

    public void setReset(int reset) {
        Reset = reset;
    }

    public int getDisk() {
        return Disk;
    }

    public void setDisk(int disk) {
        Disk = disk;
    }

    public int getIntercom() {
        return Intercom;
    }

    public void setIntercom(int intercom) {
        Intercom = intercom;
    }
}
