/*
 * Holds OSD settings: the chanName string and two boxes, one placed by chanNameTopLeftX/Y and one
 * by oSDTopLeftX/Y, each with a width and height, plus several integer flags. Gson maps every
 * field to its JSON key through the annotations. Box positions translate to and from a location
 * code from 1 to 4: osdTimeLoction and osdContextLoction derive a code from the coordinates, and
 * the matching LoctionToXY methods write coordinates back for a code. Every Integer field crosses
 * a parcel as a presence byte, followed by the int when the field is present.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NvrOSDBean implements Parcelable {
    /**
     * Widths default to 100 and heights to 25 here and again in both constructors; when Gson
     * builds the bean through the no-arg constructor, keys missing from the JSON leave these
     * defaults in place.
     */
    @SerializedName("ChanNameTopLeftW")
    private Integer chanNameTopLeftW = 100;
    @SerializedName("ChanNameTopLeftH")
    private Integer chanNameTopLeftH = 25;
    @SerializedName("OSDTopLeftW")
    private Integer oSDTopLeftW = 100;

    /**
     * Getter and setter for the OSD box height, which defaults to 25.
     */
    public Integer getoSDTopLeftH() {
        return oSDTopLeftH;
    }

    public void setoSDTopLeftH(Integer oSDTopLeftH) {
        this.oSDTopLeftH = oSDTopLeftH;
    }

    @SerializedName("OSDTopLeftH")
    private Integer oSDTopLeftH = 25;

    /**
     * Codes the OSD box position from its top-left corner: X in 0..20 is the left column and X in
     * 331..351 the right, Y in 0..20 is the top row and Y in 267..287 the bottom. This gives 1 for
     * top-left, 2 for top-right, 3 for bottom-left and 4 for bottom-right. A position outside
     * these windows, such as X 100 with Y 10, yields the default 1. Both coordinates are unboxed,
     * so they must be non-null before this is called.
     */
    public int osdTimeLoction() {
        int i = 1;
        if (oSDTopLeftX >= 0 && oSDTopLeftX <= 20) {// 左侧
            // 上方
            if ((oSDTopLeftY >= 0 && oSDTopLeftY <= 20)) {
                i = 1;
            } else if (oSDTopLeftY <= 287 && oSDTopLeftY >= 267) {
                // For example, X 10 and Y 277 fall in the left and bottom windows and give 3.
                i = 3;
            }
        } else if (oSDTopLeftX <= 351 && oSDTopLeftX >= 331) {// 右侧
            // 上方
            if (oSDTopLeftY >= 0 && oSDTopLeftY <= 20) {
                i = 2;
            } else if (oSDTopLeftY <= 287 && oSDTopLeftY >= 267) {// 下方
                i = 4;
            }
        }
        return i;
    }

    /**
     * Uses the same coding as osdTimeLoction, applied to the channel-name box; for example, X 341
     * and Y 10 give 2.
     */
    public int osdContextLoction() {
        int i = 1;
        if (chanNameTopLeftX >= 0 && chanNameTopLeftX <= 20) {// 左侧
            // 上方
            if ((chanNameTopLeftY >= 0 && chanNameTopLeftY <= 20)) {
                i = 1;
            } else if (chanNameTopLeftY <= 287 && chanNameTopLeftY >= 267) {
                i = 3;
            }
        } else if (chanNameTopLeftX <= 351 && chanNameTopLeftX >= 331) {// 右侧
            // 上方
            if (chanNameTopLeftY >= 0 && chanNameTopLeftY <= 20) {
                i = 2;
            } else if (chanNameTopLeftY <= 287 && chanNameTopLeftY >= 267) {// 下方
                i = 4;
            }
        }
        return i;
    }

    /**
     * Writes the centre of each window (X 10 or 341, Y 10 or 277), so reading the code back with
     * osdTimeLoction returns the same code. A code outside 1..4 leaves the coordinates unchanged,
     * and width and height are never touched.
     */
    public void osdTimeLoctionToXY(int loction) {
        if (loction == 1) {
            oSDTopLeftX = 10;
            oSDTopLeftY = 10;
        } else if (loction == 2) {
            oSDTopLeftY = 10;
            oSDTopLeftX = 341;
        } else if (loction == 3) {
            oSDTopLeftY = 277;
            oSDTopLeftX = 10;
        } else if (loction == 4) {
            oSDTopLeftY = 277;
            oSDTopLeftX = 341;
        }
    }

    /**
     * Mirrors osdTimeLoctionToXY for the channel-name box, with the same coordinates and the same
     * no-op for codes outside 1..4.
     */
    public void osdContextLoctionToXY(int loction) {
        if (loction == 1) {
            chanNameTopLeftX = 10;
            chanNameTopLeftY = 10;
        } else if (loction == 2) {
            chanNameTopLeftY = 10;
            chanNameTopLeftX = 341;
        } else if (loction == 3) {
            chanNameTopLeftY = 277;
            chanNameTopLeftX = 10;
        } else if (loction == 4) {
            chanNameTopLeftY = 277;
            chanNameTopLeftX = 341;
        }
    }

    public NvrOSDBean() {
        chanNameTopLeftW = 100;
        chanNameTopLeftH = 25;
        oSDTopLeftW = 100;
        oSDTopLeftH = 25;
    }

    @SerializedName("ChanName")
    private String chanName;
    @SerializedName("IsShowChanName")
    private Integer isShowChanName;
    /**
     * These positions start as null, unlike the sizes, and stay null until they are set or filled
     * from JSON or a parcel; the location-code readers need them set.
     */
    @SerializedName("ChanNameTopLeftX")
    private Integer chanNameTopLeftX;
    @SerializedName("ChanNameTopLeftY")
    private Integer chanNameTopLeftY;
    @SerializedName("OSDTopLeftX")
    private Integer oSDTopLeftX;
    @SerializedName("OSDTopLeftY")
    private Integer oSDTopLeftY;
    /**
     * These Integer flags are stored and parcelled exactly as received; nothing in this class
     * reads their values.
     */
    @SerializedName("OSDType")
    private Integer oSDType;
    @SerializedName("IsDisplayWeek")
    private Integer isDisplayWeek;
    @SerializedName("OSDAttribute")
    private Integer oSDAttribute;
    @SerializedName("OSDHourType")
    private Integer oSDHourType;

    public static final Creator<NvrOSDBean> CREATOR = new Creator<NvrOSDBean>() {
        @Override
        public NvrOSDBean createFromParcel(Parcel in) {
            return new NvrOSDBean(in);
        }

        @Override
        public NvrOSDBean[] newArray(int size) {
            return new NvrOSDBean[size];
        }
    };

    /**
     * Reads fields in the exact order writeToParcel writes them: chanName, isShowChanName, the
     * channel-name X, Y, W and H, the OSD X, Y, W and H, then oSDType, isDisplayWeek, oSDAttribute
     * and oSDHourType. Reordering either side shifts every later read.
     */
    protected NvrOSDBean(Parcel in) {
        chanNameTopLeftW = 100;
        chanNameTopLeftH = 25;
        oSDTopLeftW = 100;
        oSDTopLeftH = 25;
        chanName = in.readString();
        // Each Integer is preceded by a byte: 0 means null and no int follows, while any other
        // value means the next int is the field's value.
        if (in.readByte() == 0) {
            isShowChanName = null;
        } else {
            isShowChanName = in.readInt();
        }
        if (in.readByte() == 0) {
            chanNameTopLeftX = null;
        } else {
            chanNameTopLeftX = in.readInt();
        }
        if (in.readByte() == 0) {
            chanNameTopLeftY = null;
        } else {
            chanNameTopLeftY = in.readInt();
        }
        // The parcel's presence byte decides the sizes too, so a width sent as null replaces the
        // default 100 with null.
        if (in.readByte() == 0) {
            chanNameTopLeftW = null;
        } else {
            chanNameTopLeftW = in.readInt();
        }
        if (in.readByte() == 0) {
            chanNameTopLeftH = null;
        } else {
            chanNameTopLeftH = in.readInt();
        }
        if (in.readByte() == 0) {
            oSDTopLeftX = null;
        } else {
            oSDTopLeftX = in.readInt();
        }
        if (in.readByte() == 0) {
            oSDTopLeftY = null;
        } else {
            oSDTopLeftY = in.readInt();
        }
        if (in.readByte() == 0) {
            oSDTopLeftW = null;
        } else {
            oSDTopLeftW = in.readInt();
        }
        if (in.readByte() == 0) {
            oSDTopLeftH = null;
        } else {
            oSDTopLeftH = in.readInt();
        }
        if (in.readByte() == 0) {
            oSDType = null;
        } else {
            oSDType = in.readInt();
        }
        if (in.readByte() == 0) {
            isDisplayWeek = null;
        } else {
            isDisplayWeek = in.readInt();
        }
        if (in.readByte() == 0) {
            oSDAttribute = null;
        } else {
            oSDAttribute = in.readInt();
        }
        if (in.readByte() == 0) {
            oSDHourType = null;
        } else {
            oSDHourType = in.readInt();
        }
    }

    /**
     * Writes a 0 byte for a null Integer instead of calling writeInt, since unboxing null would
     * throw; a non-null value gets a 1 byte followed by the int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chanName);
        if (isShowChanName == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isShowChanName);
        }
        if (chanNameTopLeftX == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(chanNameTopLeftX);
        }
        if (chanNameTopLeftY == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(chanNameTopLeftY);
        }
        if (chanNameTopLeftW == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(chanNameTopLeftW);
        }
        if (chanNameTopLeftH == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(chanNameTopLeftH);
        }
        if (oSDTopLeftX == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDTopLeftX);
        }
        if (oSDTopLeftY == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDTopLeftY);
        }
        if (oSDTopLeftW == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDTopLeftW);
        }
        if (oSDTopLeftH == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDTopLeftH);
        }
        if (oSDType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDType);
        }
        if (isDisplayWeek == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isDisplayWeek);
        }
        if (oSDAttribute == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDAttribute);
        }
        if (oSDHourType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDHourType);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getChanName() {
        return chanName;
    }

    public void setChanName(String chanName) {
        this.chanName = chanName;
    }

    public Integer getIsShowChanName() {
        return isShowChanName;
    }

    public void setIsShowChanName(Integer isShowChanName) {
        this.isShowChanName = isShowChanName;
    }

    public Integer getChanNameTopLeftX() {
        return chanNameTopLeftX;
    }

    public void setChanNameTopLeftX(Integer chanNameTopLeftX) {
        this.chanNameTopLeftX = chanNameTopLeftX;
    }

    public Integer getChanNameTopLeftY() {
        return chanNameTopLeftY;
    }

    public void setChanNameTopLeftY(Integer chanNameTopLeftY) {
        this.chanNameTopLeftY = chanNameTopLeftY;
    }

    public Integer getChanNameTopLeftW() {
        return chanNameTopLeftW;
    }

    public void setChanNameTopLeftW(Integer chanNameTopLeftW) {
        this.chanNameTopLeftW = chanNameTopLeftW;
    }

    public Integer getChanNameTopLeftH() {
        return chanNameTopLeftH;
    }

    public void setChanNameTopLeftH(Integer chanNameTopLeftH) {
        this.chanNameTopLeftH = chanNameTopLeftH;
    }

    public Integer getoSDTopLeftX() {
        return oSDTopLeftX;
    }

    /**
     * The setters store any value without range checks, so a position outside both coordinate
     * windows reads back as location code 1.
     */
    public void setoSDTopLeftX(Integer oSDTopLeftX) {
        this.oSDTopLeftX = oSDTopLeftX;
    }

    public Integer getoSDTopLeftY() {
        return oSDTopLeftY;
    }

    public void setoSDTopLeftY(Integer oSDTopLeftY) {
        this.oSDTopLeftY = oSDTopLeftY;
    }

    public Integer getoSDTopLeftW() {
        return oSDTopLeftW;
    }

    public void setoSDTopLeftW(Integer oSDTopLeftW) {
        this.oSDTopLeftW = oSDTopLeftW;
    }

    public Integer getoSDType() {
        return oSDType;
    }

    public void setoSDType(Integer oSDType) {
        this.oSDType = oSDType;
    }

    public Integer getIsDisplayWeek() {
        return isDisplayWeek;
    }

    public void setIsDisplayWeek(Integer isDisplayWeek) {
        this.isDisplayWeek = isDisplayWeek;
    }

    public Integer getoSDAttribute() {
        return oSDAttribute;
    }

    public void setoSDAttribute(Integer oSDAttribute) {
        this.oSDAttribute = oSDAttribute;
    }

    public Integer getoSDHourType() {
        return oSDHourType;
    }

    public void setoSDHourType(Integer oSDHourType) {
        this.oSDHourType = oSDHourType;
    }
}
