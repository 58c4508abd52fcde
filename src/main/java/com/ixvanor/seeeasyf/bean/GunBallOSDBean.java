package com.ixvanor.seeeasyf.bean;

public class GunBallOSDBean {
    private String bitColor;
    private int chanNameLocation;
    private String dateOSDHourType;
    private String dateOSDPosX;
    private String dateOSDPosY;
    private String dateOSDType;
    private String enable;
    private String enableDateOSD;
    private String fontName;
    private String mainStreamFontSize;
    private String posX;
    private String posY;
    private String subStreamFontSize;
    private String text;
    private int timeLocation;
    private int textLength;

    public String getBitColor() {
        return bitColor;
    }

    public int getChanNameLocation() {
        return chanNameLocation;
    }

    public void setChanNameLocation(int chanNameLocation) {
        this.chanNameLocation = chanNameLocation;
    }

    public String getDateOSDHourType() {
        return dateOSDHourType;
    }

    public void setDateOSDHourType(String dateOSDHourType) {
        this.dateOSDHourType = dateOSDHourType;
    }

    public String getDateOSDPosX() {
        return dateOSDPosX;
    }

    public String getDateOSDPosY() {
        return dateOSDPosY;
    }

    public String getDateOSDType() {
        return dateOSDType;
    }

    public void setDateOSDType(String dateOSDType) {
        this.dateOSDType = dateOSDType;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getEnableDateOSD() {
        return enableDateOSD;
    }

    public void setEnableDateOSD(String enableDateOSD) {
        this.enableDateOSD = enableDateOSD;
    }

    public String getFontName() {
        return fontName;
    }

    public String getMainStreamFontSize() {
        return mainStreamFontSize;
    }

    public void setMainStreamFontSize(String mainStreamFontSize) {
        this.mainStreamFontSize = mainStreamFontSize;
    }

    public String getPosX() {
        return posX;
    }

    public String getPosY() {
        return posY;
    }

    public String getSubStreamFontSize() {
        return subStreamFontSize;
    }

    public void setSubStreamFontSize(String subStreamFontSize) {
        this.subStreamFontSize = subStreamFontSize;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTimeLocation() {
        return timeLocation;
    }

    public void setTimeLocation(int timeLocation) {
        this.timeLocation = timeLocation;
    }

    public void setTextLength(int textLength) {
        this.textLength = textLength;
    }

    public static class MainDTO {
    }

}
