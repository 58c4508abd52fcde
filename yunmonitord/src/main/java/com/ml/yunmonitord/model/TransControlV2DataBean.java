/*
 * Holds one pass-through payload: three int selectors and a Gson JsonObject body. Data is kept by
 * reference, so changes made to the JsonObject after setData also show through getData.
 */
package com.ml.yunmonitord.model;

import com.google.gson.JsonObject;

/**
 * 透传负载：类型（0 读 1 写）、设备、通道与数据。
 */
public class TransControlV2DataBean {

    private int Type;
    private int Dev;
    private int Ch;
    private JsonObject Data;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getDev() {
        return Dev;
    }

    public void setDev(int Dev) {
        this.Dev = Dev;
    }

    public int getCh() {
        return Ch;
    }

    public void setCh(int Ch) {
        this.Ch = Ch;
    }

    public JsonObject getData() {
        return Data;
    }

    public void setData(JsonObject Data) {
        this.Data = Data;
    }
}
