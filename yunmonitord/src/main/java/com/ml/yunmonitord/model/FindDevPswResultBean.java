/*
 * Carries a reply made of an integer result code, an error string and a body holding a message to
 * show, and moves it through Android Parcels. The outer object writes the code and the text
 * directly, then the body as a nested Parcelable that writes its own single string. The reading
 * constructor takes the values back in that same sequence.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FindDevPswResultBean implements Parcelable {
    private int resultCode;
    private String errorString;
    private BodyBean body;

    /**
     * The read order must mirror writeToParcel. The body comes back null when null was written for
     * it.
     */
    protected FindDevPswResultBean(Parcel in) {
        resultCode = in.readInt();
        errorString = in.readString();
        body = in.readParcelable(BodyBean.class.getClassLoader());
    }

    /**
     * Static factory that Android looks up by name to rebuild instances from a parcel.
     */
    public static final Creator<FindDevPswResultBean> CREATOR = new Creator<FindDevPswResultBean>() {
        @Override
        public FindDevPswResultBean createFromParcel(Parcel in) {
            return new FindDevPswResultBean(in);
        }

        @Override
        public FindDevPswResultBean[] newArray(int size) {
            return new FindDevPswResultBean[size];
        }
    };

    public FindDevPswResultBean(){

    }

    public BodyBean getBody() {
        return body;
    }

    public String getErrorString() {
        return errorString;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeString(errorString);
        // writeParcelable stores the body's class name before its fields, so readParcelable can
        // locate BodyBean's CREATOR through the supplied loader.
        dest.writeParcelable(body, flags);
    }

    /**
     * Body with one message string, which is parceled as a single string and may be null.
     */
    public static class BodyBean implements Parcelable {
        private String showMessage;

        protected BodyBean(Parcel in) {
            showMessage = in.readString();
        }

        public static final Creator<BodyBean> CREATOR = new Creator<BodyBean>() {
            @Override
            public BodyBean createFromParcel(Parcel in) {
                return new BodyBean(in);
            }

            @Override
            public BodyBean[] newArray(int size) {
                return new BodyBean[size];
            }
        };

        public BodyBean(){

        }

        public String getShowMessage() {
            return showMessage;
        }

        public void setShowMessage(String showMessage) {
            this.showMessage = showMessage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(showMessage);
        }
    }
}
