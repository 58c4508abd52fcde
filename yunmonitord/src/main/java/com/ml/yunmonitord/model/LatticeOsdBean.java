/*
 * Holds overlay text and date display settings parsed from JSON keys such as "PosX" and "Text",
 * and passes them between Android components as a Parcelable. Three MainDTO slots (Main, Sub,
 * Third) each carry a string payload with its length, height and width. writeToParcel and the
 * Parcel constructor must keep the same field order: the three MainDTO records first, then the
 * integers and strings, ending with TextLength. Each nullable Integer and each MainDTO is preceded
 * by a presence byte so that null survives the round trip. The static helpers near the bottom
 * apply that scheme to MainDTO's fields.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LatticeOsdBean  implements Parcelable{

    /**
     * Main, Sub and Third share one MainDTO type, and each may be null, which writeMainDTO records
     * as a single 0 byte.
     */
    @SerializedName("Main")
    private MainDTO main;
    @SerializedName("Sub")
    private MainDTO sub;
    @SerializedName("Third")
    private MainDTO third;
    /**
     * Numeric settings are boxed Integer, so a key missing from the JSON stays null instead of
     * becoming 0, and the parcel code keeps that distinction.
     */
    @SerializedName("Enable")
    private Integer enable;
    @SerializedName("PosX")
    private Integer posX;
    @SerializedName("PosY")
    private Integer posY;
    @SerializedName("ChanNameLocation")
    private Integer chanNameLocation;
    @SerializedName("FontName")
    private String fontName;
    @SerializedName("Text")
    private String text;
    @SerializedName("MainStreamFontSize")
    private Integer mainStreamFontSize;
    @SerializedName("BitColor")
    private String bitColor;
    @SerializedName("SubStreamFontSize")
    private Integer subStreamFontSize;
    @SerializedName("EnableDateOSD")
    private Integer enableDateOSD;
    @SerializedName("DateOSDPosX")
    private Integer dateOSDPosX;
    @SerializedName("DateOSDPosY")
    private Integer dateOSDPosY;
    @SerializedName("TimeLocation")
    private Integer timeLocation;
    @SerializedName("DateOSDType")
    private Integer dateOSDType;
    @SerializedName("DateOSDHourType")
    private Integer dateOSDHourType;

    /**
     * The capitalized field name matches its JSON key. It is the last value in the parcel layout,
     * so any new field has to be added at the same position in both writeToParcel and the Parcel
     * constructor.
     */
    @SerializedName("TextLength")
    private Integer TextLength;

    public Integer getTextLength() {
        return TextLength;
    }

    public void setTextLength(Integer textLength) {
        TextLength = textLength;
    }

    /**
     * Empty constructor for building an instance and filling it through setters; the protected
     * Parcel constructor is the only other one.
     */
    public LatticeOsdBean() {
    }

    public Integer getDateOSDHourType() {
        return dateOSDHourType;
    }

    public void setDateOSDHourType(Integer dateOSDHourType) {
        this.dateOSDHourType = dateOSDHourType;
    }

    public MainDTO getMain() {
        return main;
    }

    public void setMain(MainDTO main) {
        this.main = main;
    }

    public MainDTO getSub() {
        return sub;
    }

    public void setSub(MainDTO sub) {
        this.sub = sub;
    }

    public MainDTO getThird() {
        return third;
    }

    public void setThird(MainDTO third) {
        this.third = third;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public Integer getPosX() {
        return posX;
    }

    public void setPosX(Integer posX) {
        this.posX = posX;
    }

    public Integer getPosY() {
        return posY;
    }

    public void setPosY(Integer posY) {
        this.posY = posY;
    }

    public Integer getChanNameLocation() {
        return chanNameLocation;
    }

    public void setChanNameLocation(Integer chanNameLocation) {
        this.chanNameLocation = chanNameLocation;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getMainStreamFontSize() {
        return mainStreamFontSize;
    }

    public void setMainStreamFontSize(Integer mainStreamFontSize) {
        this.mainStreamFontSize = mainStreamFontSize;
    }

    public String getBitColor() {
        return bitColor;
    }

    public void setBitColor(String bitColor) {
        this.bitColor = bitColor;
    }

    public Integer getSubStreamFontSize() {
        return subStreamFontSize;
    }

    public void setSubStreamFontSize(Integer subStreamFontSize) {
        this.subStreamFontSize = subStreamFontSize;
    }

    public Integer getEnableDateOSD() {
        return enableDateOSD;
    }

    public void setEnableDateOSD(Integer enableDateOSD) {
        this.enableDateOSD = enableDateOSD;
    }

    public Integer getDateOSDPosX() {
        return dateOSDPosX;
    }

    public void setDateOSDPosX(Integer dateOSDPosX) {
        this.dateOSDPosX = dateOSDPosX;
    }

    public Integer getDateOSDPosY() {
        return dateOSDPosY;
    }

    public void setDateOSDPosY(Integer dateOSDPosY) {
        this.dateOSDPosY = dateOSDPosY;
    }

    public Integer getTimeLocation() {
        return timeLocation;
    }

    public void setTimeLocation(Integer timeLocation) {
        this.timeLocation = timeLocation;
    }

    public Integer getDateOSDType() {
        return dateOSDType;
    }

    public void setDateOSDType(Integer dateOSDType) {
        this.dateOSDType = dateOSDType;
    }




    /**
     * Returns 0 because the parcel carries only primitives and strings, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it; reading one field out of
     * place shifts every later value.
     */
    protected LatticeOsdBean(Parcel in) {
        main = readMainDTO(in);
        sub = readMainDTO(in);
        third = readMainDTO(in);
        // A 0 byte means enable was null and no int follows it. Any other byte means the next int
        // is the value.
        if (in.readByte() == 0) {
            enable = null;
        } else {
            enable = in.readInt();
        }
        if (in.readByte() == 0) {
            posX = null;
        } else {
            posX = in.readInt();
        }
        if (in.readByte() == 0) {
            posY = null;
        } else {
            posY = in.readInt();
        }
        if (in.readByte() == 0) {
            chanNameLocation = null;
        } else {
            chanNameLocation = in.readInt();
        }
        // Strings need no flag byte because Parcel round-trips a null string as null.
        fontName = in.readString();
        text = in.readString();
        if (in.readByte() == 0) {
            mainStreamFontSize = null;
        } else {
            mainStreamFontSize = in.readInt();
        }
        bitColor = in.readString();
        if (in.readByte() == 0) {
            subStreamFontSize = null;
        } else {
            subStreamFontSize = in.readInt();
        }
        if (in.readByte() == 0) {
            enableDateOSD = null;
        } else {
            enableDateOSD = in.readInt();
        }
        if (in.readByte() == 0) {
            dateOSDPosX = null;
        } else {
            dateOSDPosX = in.readInt();
        }
        if (in.readByte() == 0) {
            dateOSDPosY = null;
        } else {
            dateOSDPosY = in.readInt();
        }
        if (in.readByte() == 0) {
            timeLocation = null;
        } else {
            timeLocation = in.readInt();
        }
        if (in.readByte() == 0) {
            dateOSDType = null;
        } else {
            dateOSDType = in.readInt();
        }
        if (in.readByte() == 0) {
            dateOSDHourType = null;
        } else {
            dateOSDHourType = in.readInt();
        }
        if (in.readByte() == 0) {
            TextLength = null;
        } else {
            TextLength = in.readInt();
        }
    }

    /**
     * Writes the MainDTO slots first, then each field in declaration order with TextLength last,
     * spelling out the writeInteger pattern inline for each Integer. Example: a posX of 7 becomes
     * byte 1 then int 7, while a null posY becomes a lone byte 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMainDTO(dest, main);
        writeMainDTO(dest, sub);
        writeMainDTO(dest, third);
        // Passing a null Integer to writeInt would throw on unboxing, so the null check has to
        // come before the write.
        if (enable == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(enable);
        }
        if (posX == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(posX);
        }
        if (posY == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(posY);
        }
        if (chanNameLocation == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(chanNameLocation);
        }
        dest.writeString(fontName);
        dest.writeString(text);
        if (mainStreamFontSize == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mainStreamFontSize);
        }
        dest.writeString(bitColor);
        if (subStreamFontSize == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(subStreamFontSize);
        }
        if (enableDateOSD == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(enableDateOSD);
        }
        if (dateOSDPosX == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(dateOSDPosX);
        }
        if (dateOSDPosY == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(dateOSDPosY);
        }
        if (timeLocation == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(timeLocation);
        }
        if (dateOSDType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(dateOSDType);
        }
        if (dateOSDHourType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(dateOSDHourType);
        }
        if (TextLength == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(TextLength);
        }
    }

    /**
     * Writes a presence byte, then the int only when the value is present; readInteger is its
     * inverse, and the two must be used as a pair.
     */
    private static void writeInteger(Parcel dest, Integer value) {
        if (value == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(value);
        }
    }

    /**
     * Reads the presence byte and, only if it is non-zero, the int that follows; a 0 byte yields
     * null and consumes nothing more.
     */
    private static Integer readInteger(Parcel in) {
        return in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
    }

    /**
     * MainDTO is not Parcelable itself, so its four fields are flattened here: a presence byte,
     * the bytesArray string, then bytesLength, height and width as nullable integers. A null dto
     * takes one byte and returns early, so readMainDTO expects no field data after it.
     */
    private static void writeMainDTO(Parcel dest, MainDTO dto) {
        if (dto == null) {
            dest.writeByte((byte) (0));
            return;
        }
        dest.writeByte((byte) (1));
        dest.writeString(dto.getBytesArray());
        writeInteger(dest, dto.getBytesLength());
        writeInteger(dest, dto.getHeight());
        writeInteger(dest, dto.getWidth());
    }

    /**
     * Mirrors writeMainDTO and reads height before width to match the write order, even though
     * MainDTO declares its width accessors first.
     */
    private static MainDTO readMainDTO(Parcel in) {
        if (in.readByte() == 0) {
            return null;
        }
        MainDTO dto = new MainDTO();
        dto.setBytesArray(in.readString());
        dto.setBytesLength(readInteger(in));
        dto.setHeight(readInteger(in));
        dto.setWidth(readInteger(in));
        return dto;
    }

    /**
     * Android looks up this static CREATOR to unmarshal instances. createFromParcel delegates to
     * the protected constructor, and newArray returns an array of nulls for the framework to fill.
     */
    public static final Parcelable.Creator<LatticeOsdBean> CREATOR = new Parcelable.Creator<LatticeOsdBean>() {
        @Override
        public LatticeOsdBean createFromParcel(Parcel in) {
            return new LatticeOsdBean(in);
        }

        @Override
        public LatticeOsdBean[] newArray(int size) {
            return new LatticeOsdBean[size];
        }
    };

    /**
     * Gson-mapped holder for one slot's string payload and its declared length, height and width.
     * It has no parcel logic of its own and relies on the outer class's helpers.
     */
    public static class MainDTO {

        @SerializedName("BytesArray")
        private String bytesArray;
        @SerializedName("BytesLength")
        private Integer bytesLength;
        @SerializedName("Height")
        private Integer height;
        @SerializedName("Width")
        private Integer width;

        public String getBytesArray() {
            return bytesArray;
        }

        public void setBytesArray(String bytesArray) {
            this.bytesArray = bytesArray;
        }

        public Integer getBytesLength() {
            return bytesLength;
        }

        public void setBytesLength(Integer bytesLength) {
            this.bytesLength = bytesLength;
        }

        public Integer getWidth() {
            return width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public Integer getHeight() {
            return height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }
    }
}
