/*
 * Carries firmware upgrade information across Parcel by hand: writeToParcel and the protected
 * constructor move nine of the ten fields in one fixed order, mixing strings and ints. logList is
 * held only in memory and exposed by reference through its getter and setter.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * logList is never parcelled, so it is null after unparcelling even when it was set before.
 */
public class FirmwareUpgradeBean implements Parcelable {
    private String buildDate;
    /**
     * fileSize is an int, so it holds at most 2,147,483,647.
     */
    private int fileSize;
    /**
     * force and upgrade are plain ints passed through unchanged; no code here gives them meaning
     * or checks their range.
     */
    private int force;
    private List<LogListBean> logList;
    private String md5;
    /**
     * updateBeginTime and updateEndTime are ints parcelled in that order, begin before end;
     * nothing checks that begin is less than end.
     */
    private int updateBeginTime;
    private int updateEndTime;
    private int upgrade;
    private String uri;
    private String version;

    /**
     * For beans built in code; strings and logList start null and ints start at 0.
     */
    public FirmwareUpgradeBean() {

    }

    /**
     * The order must match writeToParcel exactly: version, buildDate, upgrade, updateBeginTime,
     * updateEndTime, uri, fileSize, md5, force. Ints and strings are interleaved, so a swap
     * misreads everything after it.
     */
    protected FirmwareUpgradeBean(Parcel in) {
        version = in.readString();
        buildDate = in.readString();
        upgrade = in.readInt();
        updateBeginTime = in.readInt();
        updateEndTime = in.readInt();
        uri = in.readString();
        fileSize = in.readInt();
        md5 = in.readString();
        force = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor, so the order rule there applies to
     * every unparcelled bean.
     */
    public static final Creator<FirmwareUpgradeBean> CREATOR = new Creator<FirmwareUpgradeBean>() {
        @Override
        public FirmwareUpgradeBean createFromParcel(Parcel in) {
            return new FirmwareUpgradeBean(in);
        }

        @Override
        public FirmwareUpgradeBean[] newArray(int size) {
            return new FirmwareUpgradeBean[size];
        }
    };

    public String getBuildDate() {
        return buildDate;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getForce() {
        return force;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show through this bean.
     */
    public List<LogListBean> getLogList() {
        return logList;
    }

    public String getMd5() {
        return md5;
    }

    public int getUpdateBeginTime() {
        return updateBeginTime;
    }

    public int getUpdateEndTime() {
        return updateEndTime;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public String getUri() {
        return uri;
    }

    public String getVersion() {
        return version;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setForce(int force) {
        this.force = force;
    }

    /**
     * Keeps the caller's list reference; later edits to that list also change this bean.
     */
    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUpdateBeginTime(int updateBeginTime) {
        this.updateBeginTime = updateBeginTime;
    }

    public void setUpdateEndTime(int updateEndTime) {
        this.updateEndTime = updateEndTime;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine values. For example, version "2.0", buildDate "b", upgrade 1, begin 10, end
        // 20, uri null, fileSize 4096, md5 "m" and force 0 go out as "2.0", "b", 1, 10, 20, null,
        // 4096, "m", 0, and the constructor must read them back in that sequence.
        dest.writeString(version);
        dest.writeString(buildDate);
        dest.writeInt(upgrade);
        dest.writeInt(updateBeginTime);
        dest.writeInt(updateEndTime);
        dest.writeString(uri);
        dest.writeInt(fileSize);
        dest.writeString(md5);
        dest.writeInt(force);
    }

    /**
     * This class is not Parcelable and is only carried by reference through setLogList and
     * getLogList.
     */
    public static class LogListBean {
        private int level;
        private String log;

        public int getLevel() {
            return level;
        }

        public String getLog() {
            return log;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLog(String log) {
            this.log = log;
        }
    }
}
