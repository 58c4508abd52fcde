/*
 * Plain data holder with three int fields and two string fields, read and written only through its
 * getters and setters. It does not implement Parcelable, unlike the voice beans beside it, so it
 * cannot be put into a Parcel directly.
 */
package com.ml.yunmonitord.model;

public class VoiceListBean {

    private int Id;
    private int Type;
    private String AudioDataUrl;
    private String Name;
    private int Times;

    public String getAudioDataUrl() {
        return AudioDataUrl;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getTimes() {
        return Times;
    }

    public int getType() {
        return Type;
    }

    public void setAudioDataUrl(String AudioDataUrl) {
        this.AudioDataUrl = AudioDataUrl;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setTimes(int Times) {
        this.Times = Times;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
