/*
 * Describes one media file: its path, an integer type code, an owning device id, a creation time
 * in milliseconds and a bindable selection flag, and orders files newest first. The static
 * constants pair type code 1 with the .jpg suffix and code 2 with .mp4. Only setSelect notifies
 * data-binding observers; the other setters just store the value. The parcel carries the fields in
 * declaration order, with the flag packed into a single byte.
 */
package com.ml.yunmonitord.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.ml.yunmonitord.util.TimeZoneUtil;

public class MediaFileNewBean extends BaseObservable implements Parcelable, Comparable<MediaFileNewBean> {
    public static int MediaFileTypeJPG = 1;

    public static int MediaFileTypeMP4 = 2;
    public static String MediaFileSuffixMP4 = ".mp4";
    public static String MediaFileSuffixJPG = ".jpg";

    String filePath;
    @Bindable
    boolean isSelect;
    int fileType;

    String belongToDeviceIotid;

    public long getFileCreatTime() {
        return fileCreatTime;
    }

    public void setFileCreatTime(long fileCreatTime) {
        this.fileCreatTime = fileCreatTime;
    }

    long fileCreatTime;

    public MediaFileNewBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: path, flag byte (any non-zero value is
     * true), type code, device id, then creation time.
     */
    protected MediaFileNewBean(Parcel in) {
        filePath = in.readString();
        isSelect = in.readByte() != 0;
        fileType = in.readInt();
        belongToDeviceIotid = in.readString();
        fileCreatTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(fileType);
        dest.writeString(belongToDeviceIotid);
        dest.writeLong(fileCreatTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFileNewBean> CREATOR = new Creator<MediaFileNewBean>() {
        @Override
        public MediaFileNewBean createFromParcel(Parcel in) {
            return new MediaFileNewBean(in);
        }

        @Override
        public MediaFileNewBean[] newArray(int size) {
            return new MediaFileNewBean[size];
        }
    };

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
        notifyPropertyChanged(120);
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getBelongToDeviceIotid() {
        return belongToDeviceIotid;
    }

    public void setBelongToDeviceIotid(String belongToDeviceIotid) {
        this.belongToDeviceIotid = belongToDeviceIotid;
    }

    /**
     * Both time branches put the later creation time first, so the result is descending by
     * fileCreatTime whether or not TimeZoneUtil.twoTimeIsSameDay reports the same day; only equal
     * times reach the path comparison.
     */
    @Override
    public int compareTo(@NonNull MediaFileNewBean o) {
        if (o == null)
            return -1;

        // The same path together with the same time counts as the same file, so 0 is returned
        // before any time test.
        if (getFilePath().equals(o.getFilePath()) && getFileCreatTime() == o.getFileCreatTime()) {
            return 0;
        } else if (TimeZoneUtil.twoTimeIsSameDay(getFileCreatTime(), o.getFileCreatTime())) {
            // For example, this file at 2,000 ms and the other at 1,000 ms gives -1, placing this
            // file first.
            if (getFileCreatTime() < o.getFileCreatTime()) {
                return 1;
            } else if (getFileCreatTime() > o.getFileCreatTime()) {
                return -1;
            }
        } else if (getFileCreatTime() < o.getFileCreatTime()) {
            return 1;
        } else if (getFileCreatTime() > o.getFileCreatTime()) {
            return -1;
        }


        // Equal times with different paths are ordered by ascending path text.
        return getFilePath().compareTo(o.getFilePath());
    }
}
