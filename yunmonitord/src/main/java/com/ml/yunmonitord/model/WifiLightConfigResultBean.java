/*
 * Carries a Wi-Fi light's configuration as received in JSON: on and off times, brightness, a mode
 * string, a control value and the list of supported modes, which Gson maps through the
 * SerializedName keys. It implements Parcelable with a hand-written format in which a marker byte
 * precedes each nullable Integer. Because of that format, the Parcel constructor and writeToParcel
 * must keep the same field order. Setters only store values and apply no range checks to times or
 * brightness.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WifiLightConfigResultBean implements Parcelable {

    @SerializedName("LightOnTime")
    private Integer lightOnTime;
    @SerializedName("LightOffTime")
    private Integer lightOffTime;
    @SerializedName("Brightness")
    private Integer brightness;
    @SerializedName("Mode")
    private String mode;
    @SerializedName("Control")
    private Integer control;
    @SerializedName("ModeSupportList")
    private List<String> modeSupportList;

    /**
     * Reads in write order: lightOnTime, lightOffTime, brightness, mode, control, modeSupportList.
     * A marker byte of 0 means the Integer was null and no int follows.
     */
    protected WifiLightConfigResultBean(Parcel in) {
        if (in.readByte() == 0) {
            lightOnTime = null;
        } else {
            lightOnTime = in.readInt();
        }
        if (in.readByte() == 0) {
            lightOffTime = null;
        } else {
            lightOffTime = in.readInt();
        }
        if (in.readByte() == 0) {
            brightness = null;
        } else {
            brightness = in.readInt();
        }
        mode = in.readString();
        if (in.readByte() == 0) {
            control = null;
        } else {
            control = in.readInt();
        }
        // Pairs with writeStringList and returns a new list of the stored strings, or null when a
        // null list was written.
        modeSupportList = in.createStringArrayList();
    }

    public static final Creator<WifiLightConfigResultBean> CREATOR = new Creator<WifiLightConfigResultBean>() {
        @Override
        public WifiLightConfigResultBean createFromParcel(Parcel in) {
            return new WifiLightConfigResultBean(in);
        }

        @Override
        public WifiLightConfigResultBean[] newArray(int size) {
            return new WifiLightConfigResultBean[size];
        }
    };

    public Integer getLightOnTime() {
        return lightOnTime;
    }

    public void setLightOnTime(Integer LightOnTime) {
        this.lightOnTime = LightOnTime;
    }

    public Integer getLightOffTime() {
        return lightOffTime;
    }

    public void setLightOffTime(Integer LightOffTime) {
        this.lightOffTime = LightOffTime;
    }

    public Integer getBrightness() {
        return brightness;
    }

    public void setBrightness(Integer Brightness) {
        this.brightness = Brightness;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String Mode) {
        this.mode = Mode;
    }

    public Integer getControl() {
        return control;
    }

    public void setControl(Integer Control) {
        this.control = Control;
    }

    public List<String> getModeSupportList() {
        return modeSupportList;
    }

    public void setModeSupportList(List<String> ModeSupportList) {
        this.modeSupportList = ModeSupportList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, lightOnTime null, lightOffTime null and brightness 80 write byte 0, byte 0,
        // then byte 1 and int 80. After that comes mode as a string, which may itself be null.
        if (lightOnTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lightOnTime);
        }
        if (lightOffTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lightOffTime);
        }
        if (brightness == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(brightness);
        }
        dest.writeString(mode);
        if (control == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(control);
        }
        dest.writeStringList(modeSupportList);
    }
}
