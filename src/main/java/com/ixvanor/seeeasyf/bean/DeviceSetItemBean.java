/*
 * One row of the device settings list. Four constructors chain down to the (name, type, icon) one.
 * The two that take an ability name put it first and the display name last. The others leave
 * ability null. showRedPoint is false unless a boolean is passed.
 */
package com.ixvanor.seeeasyf.bean;

import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

/**
 * 设备设置列表的一项：能力名、名称、类型、图标，showRedPoint 为是否显示红点。
 */
public class DeviceSetItemBean {

    /**
     * Only the constructors that take an ability set this field. It stays null otherwise.
     */
    private String ability;
    private String name;
    private DeviceSetFragmentHelp.BaseType type;
    private int icon;
    private boolean showRedPoint;

    public DeviceSetItemBean(String name, DeviceSetFragmentHelp.BaseType type, int icon) {
        this.name = name;
        this.type = type;
        this.icon = icon;
    }

    public DeviceSetItemBean(String name, DeviceSetFragmentHelp.BaseType type, int icon, boolean showRedPoint) {
        this(name, type, icon);
        this.showRedPoint = showRedPoint;
    }

    /**
     * ability 为设备上报的能力名，name 为显示的名称
     */
    public DeviceSetItemBean(String ability, DeviceSetFragmentHelp.BaseType type, int icon, String name) {
        this(name, type, icon);
        this.ability = ability;
    }

    public DeviceSetItemBean(String ability, DeviceSetFragmentHelp.BaseType type, int icon, String name, boolean showRedPoint) {
        // The overload is chosen by the last argument: a String picks the ability form, and a
        // boolean after the String picks this one.
        this(ability, type, icon, name);
        this.showRedPoint = showRedPoint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DeviceSetFragmentHelp.BaseType getType() {
        return type;
    }

    public void setType(DeviceSetFragmentHelp.BaseType type) {
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
