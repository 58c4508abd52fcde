/*
 * Holds six values, phone, email, temp_password, test_self, model and sn, and moves them through
 * Android Parcels. The five strings are written directly, and writeString and readString carry
 * null as well. The boxed model number is preceded by a presence byte so that a null model
 * survives the trip.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FindDevPwd implements Parcelable {
    private String phone;
    private String email;
    private String temp_password;
    private String test_self;
    private Integer model;
    private String sn;

    /**
     * Reads the six values in write order. A flag byte of zero means model was null and no int
     * follows it.
     */
    protected FindDevPwd(Parcel in) {
        phone = in.readString();
        email = in.readString();
        temp_password = in.readString();
        test_self = in.readString();
        if (in.readByte() == 0) {
            model = null;
        } else {
            model = in.readInt();
        }
        sn = in.readString();
    }

    public static final Creator<FindDevPwd> CREATOR = new Creator<FindDevPwd>() {
        @Override
        public FindDevPwd createFromParcel(Parcel in) {
            return new FindDevPwd(in);
        }

        @Override
        public FindDevPwd[] newArray(int size) {
            return new FindDevPwd[size];
        }
    };

    public String getEmail() {
        return email;
    }

    public Integer getModel() {
        return model;
    }

    public String getPhone() {
        return phone;
    }

    public String getSn() {
        return sn;
    }

    public String getTemp_password() {
        return temp_password;
    }

    public String getTest_self() {
        return test_self;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setModel(Integer model) {
        this.model = model;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTemp_password(String temp_password) {
        this.temp_password = temp_password;
    }

    public void setTest_self(String test_self) {
        this.test_self = test_self;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(temp_password);
        dest.writeString(test_self);
        // The presence byte is 0 for null, or 1 followed by the int, because writeInt alone could
        // not carry null. For example, model 7 writes 1 and then 7, while a null model writes only
        // 0.
        if (model == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(model);
        }
        dest.writeString(sn);
    }
}
