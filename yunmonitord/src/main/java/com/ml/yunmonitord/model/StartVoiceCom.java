/*
 * Holds the arguments of a voice-talk start request: a user id, a channel, an audio type and an
 * untyped callback, plus a result value set later. The parcel carries userId, channel, audioType
 * and result, in that order. callBack is not written, so a bean rebuilt from a parcel has a null
 * callBack.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StartVoiceCom implements Parcelable {
    long userId;
    int channel;
    int audioType;
    /**
     * Declared as Object, so readers must cast it to whatever type was stored.
     */
    Object callBack;
    long result;

    /**
     * Leaves result at 0 until setResult is called.
     */
    public StartVoiceCom(long userId, int channel, int audioType, Object callBack) {
        this.userId = userId;
        this.channel = channel;
        this.audioType = audioType;
        this.callBack = callBack;
    }

    /**
     * Reads in writeToParcel order: the two longs come first and last, with the two ints between
     * them.
     */
    protected StartVoiceCom(Parcel in) {
        userId = in.readLong();
        channel = in.readInt();
        audioType = in.readInt();
        result = in.readLong();
    }

    public StartVoiceCom() {

    }

    public static final Creator<StartVoiceCom> CREATOR = new Creator<StartVoiceCom>() {
        @Override
        public StartVoiceCom createFromParcel(Parcel in) {
            return new StartVoiceCom(in);
        }

        @Override
        public StartVoiceCom[] newArray(int size) {
            return new StartVoiceCom[size];
        }
    };

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public Object getCallBack() {
        return callBack;
    }

    public void setCallBack(Object callBack) {
        this.callBack = callBack;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public long getResult() {
        return result;
    }

    public void setResult(long result) {
        this.result = result;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(userId);
        parcel.writeInt(channel);
        parcel.writeInt(audioType);
        parcel.writeLong(result);
    }
}
