/*
 * Pairs a time value with a list of MediaFileBean entries and passes both through a parcel: the
 * long goes first, then the typed list, which is rebuilt with MediaFileBean.CREATOR. The read
 * order in the Parcel constructor has to mirror the write order in writeToParcel.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MediaFileNewItemBean implements Parcelable {
    long time;
    ArrayList<MediaFileBean> data;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ArrayList<MediaFileBean> getData() {
        return data;
    }

    public void setData(ArrayList<MediaFileBean> data) {
        this.data = data;
    }

    /**
     * A list written as null by writeTypedList comes back as null from createTypedArrayList, so
     * data can be null after unparcelling.
     */
    public MediaFileNewItemBean(Parcel in) {
        time = in.readLong();
        data = in.createTypedArrayList(MediaFileBean.CREATOR);
    }

    public static final Creator<MediaFileNewItemBean> CREATOR = new Creator<MediaFileNewItemBean>() {
        @Override
        public MediaFileNewItemBean createFromParcel(Parcel in) {
            return new MediaFileNewItemBean(in);
        }

        @Override
        public MediaFileNewItemBean[] newArray(int size) {
            return new MediaFileNewItemBean[size];
        }
    };

    public MediaFileNewItemBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(time);
        dest.writeTypedList(data);
    }
}
