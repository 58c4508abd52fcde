/*
 * Carries two int counts, FileTotalCount and NeedSlice, and moves them across Android parcels as
 * plain ints in a fixed order. CREATOR rebuilds an instance through the Parcel constructor, so
 * that constructor and writeToParcel together define one format and must change together.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PreQueryRecordListBean implements Parcelable {

    private int FileTotalCount;
    private int NeedSlice;

    /**
     * Reads FileTotalCount, then NeedSlice. writeToParcel must keep this order, since both are
     * ints and a swap would go unnoticed.
     */
    protected PreQueryRecordListBean(Parcel in) {
        FileTotalCount = in.readInt();
        NeedSlice = in.readInt();
    }

    public static final Creator<PreQueryRecordListBean> CREATOR = new Creator<PreQueryRecordListBean>() {
        @Override
        public PreQueryRecordListBean createFromParcel(Parcel in) {
            return new PreQueryRecordListBean(in);
        }

        @Override
        public PreQueryRecordListBean[] newArray(int size) {
            return new PreQueryRecordListBean[size];
        }
    };

    public int getFileTotalCount() {
        return FileTotalCount;
    }

    public int getNeedSlice() {
        return NeedSlice;
    }

    public void setFileTotalCount(int FileTotalCount) {
        this.FileTotalCount = FileTotalCount;
    }

    public void setNeedSlice(int NeedSlice) {
        this.NeedSlice = NeedSlice;
    }

    /**
     * Both counts default to 0 with this constructor.
     */
    public PreQueryRecordListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // FileTotalCount goes first and NeedSlice second, matching the read order; e.g. counts 12
        // and 1 travel as the ints 12 then 1.
        dest.writeInt(FileTotalCount);
        dest.writeInt(NeedSlice);
    }
}
