/*
 * Describes one media file entry: its path, the owning device's name and id, its creation time, a
 * selection state, a file type, and a title flag with a count. It is Parcelable, with
 * writeToParcel and the Parcel constructor sharing one fixed field order. It is also Comparable,
 * so that sorting puts newer entries first and, within a day as judged by TimeZoneUtil, title
 * entries ahead of that day's files.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.ml.yunmonitord.util.TimeZoneUtil;

public class MediaFileBean implements Parcelable, Comparable<MediaFileBean> {

    /**
     * Fields are package-private with no initializers, so a new instance has null strings, false
     * flags and zero numbers until setters run.
     */
    String filePath;
    boolean isSelect;
    int fileType;
    String belongToDeviceName ;
    String belongToDeviceIotid;
    long fileCreatTime;
    boolean isTitle;
    int fileCount;

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public long getFileCreatTime() {
        return fileCreatTime;
    }

    public void setFileCreatTime(long fileCreatTime) {
        this.fileCreatTime = fileCreatTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getBelongToDeviceName() {
        return belongToDeviceName;
    }

    public void setBelongToDeviceName(String belongToDeviceName) {
        this.belongToDeviceName = belongToDeviceName;
    }

    public String getBelongToDeviceIotid() {
        return belongToDeviceIotid;
    }

    public void setBelongToDeviceIotid(String belongToDeviceIotid) {
        this.belongToDeviceIotid = belongToDeviceIotid;
    }

    public MediaFileBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
        // Booleans are written as a single byte, 1 or 0, and the constructor treats any non-zero
        // byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fileType);
        dest.writeString(this.belongToDeviceName);
        dest.writeString(this.belongToDeviceIotid);
        dest.writeLong(this.fileCreatTime) ;
        dest.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fileCount);
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing one side alone misaligns every
     * later field.
     */
    protected MediaFileBean(Parcel in) {
        this.filePath = in.readString();
        this.isSelect = in.readByte() != 0;
        this.fileType = in.readInt();
        this.belongToDeviceName = in.readString();
        this.belongToDeviceIotid = in.readString() ;
        this.fileCreatTime = in.readLong();
        this.isTitle = in.readByte() != 0 ;
        this.fileCount = in.readInt();
    }

    public static final Parcelable.Creator<MediaFileBean> CREATOR = new Parcelable.Creator<MediaFileBean>() {
        @Override
        public MediaFileBean createFromParcel(Parcel source) {
            return new MediaFileBean(source);
        }

        @Override
        public MediaFileBean[] newArray(int size) {
            return new MediaFileBean[size];
        }
    };


    /**
     * Sorts newest first: a larger fileCreatTime returns -1. Example: this at 2000 and o at 1000
     * on different days gives -1, so this entry comes first. A null o also returns -1.
     */
    @Override
    public int compareTo(@NonNull MediaFileBean o) {


        if (o == null){
            return  -1;
        }

        // Same path and same creation time count as equal before any title check, so two such
        // entries compare as 0 whatever their isTitle values.
        if (getFilePath().equals(o.getFilePath()) && getFileCreatTime() == o.getFileCreatTime()){
            return 0;
        }

         if (TimeZoneUtil.twoTimeIsSameDay(getFileCreatTime(), o.getFileCreatTime())) {

            // When TimeZoneUtil reports the same day, a title entry comes ahead of that day's
            // files before any time comparison.
            if (isTitle() && !o.isTitle()) {
                return -1;
            }

            if (o.isTitle() && !isTitle()) {
                return 1;
            }


            // Both branches order by descending time; the same-day branch differs only in the
            // title rule checked first.
            if (getFileCreatTime() < o.getFileCreatTime()) {
                return 1;
            }


            if (getFileCreatTime() > o.getFileCreatTime()) {
                return  -1;
            }


        }else {


            if (getFileCreatTime() < o.getFileCreatTime()) {
                return 1;
            }


            if (getFileCreatTime() > o.getFileCreatTime()) {
                return  -1;
            }

        }


        // Reached only when both times are equal and the paths differ, so the string comparison
        // gives a fixed order for such ties.
        return getFilePath().compareTo(o.getFilePath());
    }


}
