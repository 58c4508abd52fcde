/*
 * Carries four strings, set together through setInfo or directly through the public fields, and
 * passes them through a Parcel in the fixed order iotId, shareId, mainId, rule.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EditRuleInfo implements Parcelable {

    public String iotId;
    public String shareId;
    public String mainId;
    public String rule;

    protected EditRuleInfo(Parcel in) {
        iotId = in.readString();
        shareId = in.readString();
        mainId = in.readString();
        rule = in.readString();
    }

    public static final Creator<EditRuleInfo> CREATOR = new Creator<EditRuleInfo>() {
        @Override
        public EditRuleInfo createFromParcel(Parcel in) {
            return new EditRuleInfo(in);
        }

        @Override
        public EditRuleInfo[] newArray(int size) {
            return new EditRuleInfo[size];
        }
    };

    public EditRuleInfo() {

    }

    /**
     * Replaces all four values in one call. Any of them may be null, since writeString and
     * readString carry null strings through the parcel.
     */
    public void setInfo(String iotId, String shareId, String mainId, String rule) {
        this.iotId = iotId;
        this.shareId = shareId;
        this.mainId = mainId;
        this.rule = rule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must stay identical to the read order in the Parcel constructor.
        dest.writeString(iotId);
        dest.writeString(shareId);
        dest.writeString(mainId);
        dest.writeString(rule);
    }
}
