/*
 * Describes one video segment to download and carries it across Android components as a
 * Parcelable. Four strings and a long handle travel field by field. writeToParcel writes them in
 * one fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same order. The public constructor and the setters are the only other ways to fill the
 * bean.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video segment to download: the day, start and stop time strings, a path name and a file
 * handle.
 */
public class DownloadVideoBean implements Parcelable {
    private String dateDay;
    private String startTime;
    private String stopTime;
    private String pathName;
    /**
     * Carried as a 64-bit long in both parcel methods, so the full handle value survives the round
     * trip.
     */
    private long fileHandle;



    /**
     * Reads the four strings and then the handle in writeToParcel order. Null strings survive the
     * round trip.
     */
    protected DownloadVideoBean(Parcel in) {
        dateDay = in.readString();
        startTime = in.readString();
        stopTime = in.readString();
        pathName = in.readString();
        fileHandle = in.readLong();
    }

    /**
     * Leaves fileHandle at 0 until setFileHandle is called.
     */
    public DownloadVideoBean(String dateDay, String startTime, String stopTime, String pathName) {
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.pathName = pathName;
        this.dateDay = dateDay;
    }

    /**
     * Android looks this field up by the exact name CREATOR when rebuilding the object, so it must
     * stay public, static and final.
     */
    public static final Creator<DownloadVideoBean> CREATOR = new Creator<DownloadVideoBean>() {
        @Override
        public DownloadVideoBean createFromParcel(Parcel in) {
            return new DownloadVideoBean(in);
        }

        @Override
        public DownloadVideoBean[] newArray(int size) {
            return new DownloadVideoBean[size];
        }
    };

    /**
     * Returns the same instance as CREATOR.
     */
    public static Creator<DownloadVideoBean> getCREATOR() {
        return CREATOR;
    }

    public String getDateDay() {
        return dateDay;
    }

    public long getFileHandle() {
        return fileHandle;
    }

    public String getPathName() {
        return pathName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setDateDay(String dateDay) {
        this.dateDay = dateDay;
    }

    public void setFileHandle(long fileHandle) {
        this.fileHandle = fileHandle;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel values carry positions, not names, so any field added here must be read at the
        // same position in the Parcel constructor.
        parcel.writeString(dateDay);
        parcel.writeString(startTime);
        parcel.writeString(stopTime);
        parcel.writeString(pathName);
        parcel.writeLong(fileHandle);

    }
}
