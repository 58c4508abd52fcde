/*
 * A plain holder for one entry in an add-device choice list: icon, title, text and type. The class
 * defines two constant groups whose values overlap, 0 to 4 and 0 to 5. A bare int therefore says
 * nothing about which group it came from, and comparisons must use the group that set it.
 */
package com.ml.yunmonitord.model;

public class AddDeviceChooseBean {
    public static final int DEVICE_TYPE_ADD_FOR_QR = 0;
    public static final int DEVICE_TYPE_ADD_FOR_DEVICE_QR = 1;
    public static final int DEVICE_TYPE_ADD_FOR_AP = 2;
    public static final int DEVICE_TYPE_ADD_FOR_SN = 3;
    public static final int DEVICE_TYPE_ADD_FOR_SEARCH = 4;

    /**
     * This second numbering reuses the values of the group above, so the two groups cannot be
     * mixed in one field.
     */
    public static final int DEVICE_ADD_TYPE_WIFI = 0;
    public static final int DEVICE_ADD_TYPE_IPC = 1;
    public static final int DEVICE_ADD_TYPE_4G = 2;
    public static final int DEVICE_ADD_TYPE_LADDER_CONTROL = 3;
    public static final int DEVICE_ADD_TYPE_NVR = 4;
    public static final int DEVICE_ADD_TYPE_CARD_MACHINE = 5;
    int icon;
    String title;
    String context;
    int type;

    public String getContext() {
        return context;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
