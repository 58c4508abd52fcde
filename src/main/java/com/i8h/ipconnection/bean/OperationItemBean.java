/*
 * Describes one operation button. Its action type is fixed at construction, while the icon and
 * text can be replaced through the setters.
 */
package com.i8h.ipconnection.bean;

import com.i8h.ipconnection.help.I8HDeviceOperationHelp;

/**
 * 预览页下方的操作按钮：类型、图标资源、文字资源。
 */
public class OperationItemBean {

    private I8HDeviceOperationHelp.OperationType type;
    private int icon;
    /**
     * context holds a text resource ID as an int, not an Android Context.
     */
    private int context;

    public OperationItemBean(I8HDeviceOperationHelp.OperationType type, int icon, int context) {
        this.type = type;
        this.icon = icon;
        this.context = context;
    }

    public I8HDeviceOperationHelp.OperationType getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Replaces only the icon ID; the type stays fixed.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getContext() {
        return context;
    }

    public void setContext(int context) {
        this.context = context;
    }
}
