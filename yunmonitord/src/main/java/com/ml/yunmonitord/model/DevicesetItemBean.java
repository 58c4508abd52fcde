/*
 * Mutable row model for a device settings list, built through one of two constructors; the row
 * type comes from DeviceSetNewFragmentHelp.BaesType and the icon is stored as a plain int.
 */
package com.ml.yunmonitord.model;

import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;

/**
 * 设备设置列表的一项：类型、图标、名称、是否显示红点
 */
public class DevicesetItemBean {
    private DeviceSetNewFragmentHelp.BaesType type;
    /**
     * A plain int identifier for the icon; nothing in this class checks its value.
     */
    private int icon;
    private String name;
    private boolean showRedPorint;

    public DevicesetItemBean(String name, DeviceSetNewFragmentHelp.BaesType type, int icon) {
        this.name = name;
        this.type = type;
        this.icon = icon;
    }

    /**
     * Delegates to the three-argument constructor and then sets the flag; the shorter constructor
     * leaves showRedPorint false.
     */
    public DevicesetItemBean(String name, DeviceSetNewFragmentHelp.BaesType type, int icon, boolean showRedPorint) {
        this(name, type, icon);
        this.showRedPorint = showRedPorint;
    }

    public DeviceSetNewFragmentHelp.BaesType getType() {
        return type;
    }

    public void setType(DeviceSetNewFragmentHelp.BaesType type) {
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowRedPorint() {
        return showRedPorint;
    }

    public void setShowRedPorint(boolean showRedPorint) {
        this.showRedPorint = showRedPorint;
    }
}
