/*
 * Carries version metadata through plain getters and setters and moves it between Android
 * components as a Parcel. The metadata is type, name, language, time, version, versionName, md5,
 * uri, logs and three int settings. writeToParcel and the Parcel constructor form a pair: CREATOR
 * calls the constructor, which takes back the twelve values with the same types and in the same
 * order that writeToParcel put them in.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本信息
 */
public class VersionBean implements Parcelable {
    private String type;
    private String name;
    private String language;
    private String time;
    private String version;
    private String versionName;
    private String md5;
    /**是否强制更新*/
    private int force;
    private String uri;
    private String logs;
    /**升级类型*/
    private int upgradeType;
    /**升级到的版本号 */
    private int upgradeVersion;

    /**
     * Reads strings and ints interleaved exactly as writeToParcel writes them: seven strings,
     * force, uri and logs, then upgradeType and upgradeVersion. Reading an int where a string was
     * written would corrupt every later field.
     */
    protected VersionBean(Parcel in) {
        type = in.readString();
        name = in.readString();
        language = in.readString();
        time = in.readString();
        version = in.readString();
        versionName = in.readString();
        md5 = in.readString();
        force = in.readInt();
        uri = in.readString();
        logs = in.readString();
        upgradeType = in.readInt();
        upgradeVersion = in.readInt();
    }

    /**
     * The framework looks up this static CREATOR to rebuild a VersionBean from a Parcel;
     * createFromParcel delegates to the Parcel constructor, so it stays in step with
     * writeToParcel.
     */
    public static final Creator<VersionBean> CREATOR = new Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel in) {
            return new VersionBean(in);
        }

        @Override
        public VersionBean[] newArray(int size) {
            // newArray only allocates an array of the requested size filled with null; nothing is
            // read from a parcel here.
            return new VersionBean[size];
        }
    };

    /**
     * The no-arg constructor leaves the strings null and force, upgradeType and upgradeVersion at
     * 0, so an unset force reads the same as 0.
     */
    public VersionBean() {
    }

    public int getUpgradeVersion() {
        return upgradeVersion;
    }

    public void setUpgradeVersion(int upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getLogs() {
        return logs;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }

    /**
     * Returns 0 because only strings and ints are written, never file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be appended here and at the same spot in the Parcel constructor; a
        // null string is written as null and read back as null, so unset fields survive the round
        // trip.
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(language);
        dest.writeString(time);
        dest.writeString(version);
        dest.writeString(versionName);
        dest.writeString(md5);
        // Example: a bean with force 1 and upgradeType 2 writes 1 here and 2 three values later,
        // and the constructor reads them back from the same positions.
        dest.writeInt(force);
        dest.writeString(uri);
        dest.writeString(logs);
        dest.writeInt(upgradeType);
        dest.writeInt(upgradeVersion);
    }
}
