/*
 * Holds the description, node type, device id, identity id and ownership value of one shared item,
 * and carries them between components as a Parcelable. The four strings and then the int are
 * written and read in one fixed order, which both sides must keep.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareInfoBean implements Parcelable {

    private String description;
    private String nodeType;
    private String iotId;
    private String identityId;

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    /**
     * Stored as a plain int; nothing here limits which values it takes.
     */
    private int owned;

    /**
     * Mirrors writeToParcel field by field, and a string that was null when written reads back as
     * null.
     */
    protected ShareInfoBean(Parcel in) {
        description = in.readString();
        nodeType = in.readString();
        iotId = in.readString();
        identityId = in.readString();
        owned = in.readInt();
    }

    public ShareInfoBean() {
    }

    public static final Creator<ShareInfoBean> CREATOR = new Creator<ShareInfoBean>() {
        @Override
        public ShareInfoBean createFromParcel(Parcel in) {
            return new ShareInfoBean(in);
        }

        @Override
        public ShareInfoBean[] newArray(int size) {
            return new ShareInfoBean[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(nodeType);
        dest.writeString(iotId);
        dest.writeString(identityId);
        dest.writeInt(owned);
    }
}
