/*
 * Holds a media-list filter: a start time kept both as display text and as a long, a stop time one
 * day after the start, and a device name. The setters for the text and the device name notify
 * data-binding observers. setStartTimeInt instead recomputes stopTimeInt and sends no
 * notification. The bean can cross a Parcel and can be duplicated with creatMediaFileFilterBean.
 */
package com.ixvanor.seeeasyf.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaFileFilterBean extends BaseObservable implements Parcelable {
    @Bindable
    private String startTime;
    /**
     * Start of the range, in the same unit as stopTimeInt. Zero means no start time, and it forces
     * stopTimeInt to zero as well.
     */
    private long startTimeInt;

    public long getStopTimeInt() {
        return stopTimeInt;
    }

    /**
     * Has no setter of its own: only setStartTimeInt and the Parcel constructor assign it, so it
     * stays in step with startTimeInt.
     */
    private long stopTimeInt;

    /**
     * The fields must be read in the same order writeToParcel writes them: the start string, the
     * two longs, then the device name.
     */
    protected MediaFileFilterBean(Parcel in) {
        startTime = in.readString();
        startTimeInt = in.readLong();
        stopTimeInt = in.readLong();
        filterDeviceName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeLong(startTimeInt);
        dest.writeLong(stopTimeInt);
        dest.writeString(filterDeviceName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFileFilterBean> CREATOR = new Creator<MediaFileFilterBean>() {
        @Override
        public MediaFileFilterBean createFromParcel(Parcel in) {
            return new MediaFileFilterBean(in);
        }

        @Override
        public MediaFileFilterBean[] newArray(int size) {
            return new MediaFileFilterBean[size];
        }
    };

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(210);
    }

    public long getStartTimeInt() {
        return startTimeInt;
    }

    public void setStartTimeInt(long startTimeInt) {
        this.startTimeInt = startTimeInt;
        if(startTimeInt != 0){
            // the filter covers one day from the start time
            stopTimeInt = startTimeInt + 1000 * 60 * 60 * 24;
        }else{
            stopTimeInt = 0;
        }

    }
    @Bindable
    private String filterDeviceName;

    public String getFilterDeviceName() {
        return filterDeviceName;
    }

    public void setFilterDeviceName(String filterDeviceName) {
        this.filterDeviceName = filterDeviceName;
        notifyPropertyChanged(79);
    }

    public MediaFileFilterBean() {
    }

    /**
     * The copy gets its stop time by re-deriving it through setStartTimeInt, not by copying it
     * directly, so it equals this bean's stop time. Its start text and device name come from the
     * copy's own notifying setters.
     */
    public MediaFileFilterBean creatMediaFileFilterBean() {
        MediaFileFilterBean model = new MediaFileFilterBean();
        model.setStartTimeInt(getStartTimeInt());
        model.setStartTime(getStartTime());
        model.setFilterDeviceName(getFilterDeviceName());
        return model;
    }

}
