package com.ixvanor.seeeasyf.bean;

public class IpcOSDBean {
    private String bitColor;
    private String chanName;
    private int chanNameLocation;
    private String chanNameTopLeftX;
    private String chanNameTopLeftY;
    private String firstStreamOsdSize;
    private String fontName;
    private String isShowChanName;
    private String isShowOSD;
    private String secondStreamOsdSize;
    private int timeLocation;
    private int oSDHourType;
    private String oSDTopLeftX;
    private String oSDTopLeftY;
    private String oSDType;

    public String getBitColor() {
        return bitColor;
    }

    public String getChanName() {
        return chanName;
    }

    public int getChanNameLocation() {
        return chanNameLocation;
    }

    public String getChanNameTopLeftX() {
        return chanNameTopLeftX;
    }

    public String getChanNameTopLeftY() {
        return chanNameTopLeftY;
    }

    public String getFirstStreamOsdSize() {
        return firstStreamOsdSize;
    }

    public String getFontName() {
        return fontName;
    }

    public String getIsShowChanName() {
        return isShowChanName;
    }

    public String getIsShowOSD() {
        return isShowOSD;
    }

    public String getSecondStreamOsdSize() {
        return secondStreamOsdSize;
    }

    public int getTimeLocation() {
        return timeLocation;
    }

    public int getoSDHourType() {
        return oSDHourType;
    }

    public String getoSDTopLeftX() {
        return oSDTopLeftX;
    }

    public String getoSDTopLeftY() {
        return oSDTopLeftY;
    }

    public String getoSDType() {
        return oSDType;
    }

}
