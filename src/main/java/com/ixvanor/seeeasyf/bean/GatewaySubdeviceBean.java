/*
 * Holds one device record, made of iotId, productKey, deviceName, nickName, image and an int
 * status, as a plain bean that can pass between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor move the six fields in the same order and must be changed together.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GatewaySubdeviceBean implements Parcelable {

    /**
     * iotId : IOT_ID_PLACEHOLDER
     * productKey : PRODUCT_KEY_PLACEHOLDER
     * deviceName : DEVICE_NAME_PLACEHOLDER
     * nickName :
     * image :
     * status : 0
     */

    private String iotId;
    private String productKey;
    private String deviceName;
    private String nickName;
    private String image;
    private int status;

    /**
     * Reads the five strings and then the status int, in the order writeToParcel writes them. The
     * strings may come back null, while status is a primitive and is never null.
     */
    protected GatewaySubdeviceBean(Parcel in) {
        iotId = in.readString();
        productKey = in.readString();
        deviceName = in.readString();
        nickName = in.readString();
        image = in.readString();
        status = in.readInt();
    }

    /**
     * Platform hook that rebuilds instances from a parcel and allocates arrays of them.
     */
    public static final Creator<GatewaySubdeviceBean> CREATOR = new Creator<GatewaySubdeviceBean>() {
        @Override
        public GatewaySubdeviceBean createFromParcel(Parcel in) {
            return new GatewaySubdeviceBean(in);
        }

        @Override
        public GatewaySubdeviceBean[] newArray(int size) {
            return new GatewaySubdeviceBean[size];
        }
    };

    /**
     * Leaves every String null and status at 0 until setters or a deserializer fill them.
     */
    public GatewaySubdeviceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No presence flags are needed, because writeString handles null strings and status is a
        // primitive int.
        dest.writeString(iotId);
        dest.writeString(productKey);
        dest.writeString(deviceName);
        dest.writeString(nickName);
        dest.writeString(image);
        dest.writeInt(status);
    }
    public String getDeviceName() {
        return deviceName;
    }

    public String getImage() {
        return image;
    }

    public String getIotId() {
        return iotId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProductKey() {
        return productKey;
    }

    public int getStatus() {
        return status;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
