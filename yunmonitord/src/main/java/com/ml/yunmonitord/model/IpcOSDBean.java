/*
 * Extends NvrOSDBean with display, position, font, colour and per-stream size fields. Parceling
 * first writes and reads the parent's fields and then its own, in matching order. The positions
 * here are plain ints, so a missing JSON key reads as 0 with no fallback, unlike I8HNvrOSDBean.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * IPC 的OSD配置：在 NvrOSDBean 之外多了时间是否显示、时间与通道名的位置、字体与颜色。
 */
public class IpcOSDBean extends NvrOSDBean {

    @SerializedName("IsShowOSD")
    private Integer isShowOSD;
    @SerializedName("TimeLocation")
    private int timeLocation;
    @SerializedName("ChanNameLocation")
    private int chanNameLocation;
    @SerializedName("FontName")
    private String fontName;
    @SerializedName("BitColor")
    private String bitColor;
    @SerializedName("FirstStreamOsdSize")
    private int firstStreamOsdSize;
    @SerializedName("SecondStreamOsdSize")
    private int secondStreamOsdSize;

    public IpcOSDBean() {
    }

    protected IpcOSDBean(Parcel in) {
        // The parent's fields come first in the stream, because writeToParcel calls super first.
        super(in);
        // readValue and writeValue carry a null Integer through the parcel, which readInt and
        // writeInt could not.
        isShowOSD = (Integer) in.readValue(Integer.class.getClassLoader());
        timeLocation = in.readInt();
        chanNameLocation = in.readInt();
        fontName = in.readString();
        bitColor = in.readString();
        firstStreamOsdSize = in.readInt();
        secondStreamOsdSize = in.readInt();
    }

    /**
     * Its own CREATOR makes unparceling produce an IpcOSDBean, so the extra fields are not lost.
     */
    public static final Creator<IpcOSDBean> CREATOR = new Creator<IpcOSDBean>() {
        @Override
        public IpcOSDBean createFromParcel(Parcel in) {
            return new IpcOSDBean(in);
        }

        @Override
        public IpcOSDBean[] newArray(int size) {
            return new IpcOSDBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(isShowOSD);
        dest.writeInt(timeLocation);
        dest.writeInt(chanNameLocation);
        dest.writeString(fontName);
        dest.writeString(bitColor);
        dest.writeInt(firstStreamOsdSize);
        dest.writeInt(secondStreamOsdSize);
    }

    public Integer getIsShowOSD() {
        return isShowOSD;
    }

    public void setIsShowOSD(Integer isShowOSD) {
        this.isShowOSD = isShowOSD;
    }

    public int getTimeLocation() {
        return timeLocation;
    }

    public void setTimeLocation(int timeLocation) {
        this.timeLocation = timeLocation;
    }

    public int getChanNameLocation() {
        return chanNameLocation;
    }

    public void setChanNameLocation(int chanNameLocation) {
        this.chanNameLocation = chanNameLocation;
    }

    /**
     * Font and colour have getters only here, so they change only through parsing or parceling.
     */
    public String getFontName() {
        return fontName;
    }

    public String getBitColor() {
        return bitColor;
    }

    //主/子码流OSD字号
    public int getFirstStreamOsdSize() {
        return firstStreamOsdSize;
    }

    public int getSecondStreamOsdSize() {
        return secondStreamOsdSize;
    }
}
