/*
 * Carries one Bundle as its whole payload. The pool calls initializePoolObject when it hands the
 * object out and finalizePoolObject when it takes it back, and parceling writes and reads that
 * Bundle as one unit.
 */
package com.ml.yunmonitord.http.parcelabledata;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可回收的请求数据载体：Message.obj 携带它，请求参数和结果都放在 data 这个 Bundle 里。
 * 由 ParcelableObjectPool 发放和回收，回收时清空 data。
 */
public class ParcelablePoolObject implements IPoolObject, Parcelable {
    private Bundle data;

    public ParcelablePoolObject() {
        data = new Bundle();
    }

    protected ParcelablePoolObject(Parcel in) {
        // A parcel that held no bundle reads back as null, so an empty Bundle is put in its place
        // and getData stays non-null.
        data = in.readBundle(getClass().getClassLoader());
        if (data == null) {
            data = new Bundle();
        }
    }

    public Bundle getData() {
        return data;
    }

    @Override
    public void initializePoolObject() {
        if (data == null) {
            data = new Bundle();
        }
    }

    @Override
    public void finalizePoolObject() {
        if (data != null) {
            // Clearing keeps the same Bundle instance, so a reference taken from getData before
            // the object was freed now sees no entries.
            data.clear();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }

    public static final Creator<ParcelablePoolObject> CREATOR = new Creator<ParcelablePoolObject>() {
        @Override
        public ParcelablePoolObject createFromParcel(Parcel in) {
            return new ParcelablePoolObject(in);
        }

        @Override
        public ParcelablePoolObject[] newArray(int size) {
            return new ParcelablePoolObject[size];
        }
    };
}
