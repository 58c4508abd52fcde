/*
 * Groups media files under a title and orders the groups by the millisecond value
 * TimeUtils.dateToMillisecond returns for each title, so an ascending sort puts later dates first.
 * The title is written to the parcel before the list and read back in that same order.
 */
package com.ml.yunmonitord.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ml.yunmonitord.util.TimeUtils;

import java.util.List;

public class MediaFileListBean extends BaseObservable implements Parcelable,Comparable<MediaFileListBean> {

    private String title;
    private List<MediaFileNewBean> list;

    public MediaFileListBean() {
    }

    protected MediaFileListBean(Parcel in) {
        title = in.readString();
        list = in.createTypedArrayList(MediaFileNewBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFileListBean> CREATOR = new Creator<MediaFileListBean>() {
        @Override
        public MediaFileListBean createFromParcel(Parcel in) {
            return new MediaFileListBean(in);
        }

        @Override
        public MediaFileListBean[] newArray(int size) {
            return new MediaFileListBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MediaFileNewBean> getList() {
        return list;
    }

    public void setList(List<MediaFileNewBean> list) {
        this.list = list;
    }

    /**
     * Returns -1 for a null other; an empty title on either side, or two equal titles, compare as
     * 0 without any date conversion.
     */
    @Override
    public int compareTo(MediaFileListBean mediaFileListBean) {
        if (mediaFileListBean == null)
            return -1;

        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(mediaFileListBean.getTitle()) && !title.equals(mediaFileListBean.getTitle())) {

            try {
                // Returns 1 when this title's date is earlier, so this group sorts after the
                // other; equal dates from different strings, or a conversion that throws, fall
                // through to -1.
                if (TimeUtils.dateToMillisecond(getTitle()) < TimeUtils.dateToMillisecond(mediaFileListBean.getTitle())) {
                    return 1;
                }
            } catch (Exception e) {

            }
            return -1;
        }
        return 0;
    }
}
