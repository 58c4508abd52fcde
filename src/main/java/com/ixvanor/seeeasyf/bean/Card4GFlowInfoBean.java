/*
 * Carries one 4G card's data usage for the device named by iotId, as plain fields set either by
 * Gson from the server reply or through the setters. To cross a Parcel, the whole object is
 * written as one JSON string and parsed back, so every field, purchaseUrl included, keeps its
 * value.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 4G卡流量信息：已用/总流量、剩余流量(MB)、剩余时间(秒)、套餐状态与购买地址。
 * packageExpired：0 正常 1 流量不足 2 无流量 3 即将到期 4 已过期。
 */
public class Card4GFlowInfoBean implements Parcelable {

    private String iotId;
    private int usedFlow;
    private int totalFlow;
    private int remainingFlow;
    /**
     * Held as a long, unlike the int flow counters, so a count of seconds beyond the int range
     * still fits.
     */
    private long remainingTime;
    /**
     * Stored as the raw code; nothing here checks that it lies between 0 and 4.
     */
    private int packageExpired;
    private String purchaseUrl;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public int getUsedFlow() {
        return usedFlow;
    }

    public void setUsedFlow(int usedFlow) {
        this.usedFlow = usedFlow;
    }

    public int getTotalFlow() {
        return totalFlow;
    }

    public void setTotalFlow(int totalFlow) {
        this.totalFlow = totalFlow;
    }

    public int getRemainingFlow() {
        return remainingFlow;
    }

    public void setRemainingFlow(int remainingFlow) {
        this.remainingFlow = remainingFlow;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getPackageExpired() {
        return packageExpired;
    }

    public void setPackageExpired(int packageExpired) {
        this.packageExpired = packageExpired;
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    public void setPurchaseUrl(String purchaseUrl) {
        this.purchaseUrl = purchaseUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 按JSON整体写入Parcel，读出时再解析
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Card4GFlowInfoBean> CREATOR = new Creator<Card4GFlowInfoBean>() {
        @Override
        public Card4GFlowInfoBean createFromParcel(Parcel in) {
            // A null string from the Parcel makes Gson return null instead of an object.
            return new Gson().fromJson(in.readString(), Card4GFlowInfoBean.class);
        }

        @Override
        public Card4GFlowInfoBean[] newArray(int size) {
            return new Card4GFlowInfoBean[size];
        }
    };
}
