/*
 * Holds one pass-through payload with a Type, a channel Ch, and a Command string naming the
 * operation, plus a Gson JsonObject body. Data is kept by reference, so later edits to it show
 * through getData.
 */
package com.ml.yunmonitord.model;

import com.google.gson.JsonObject;

/**
 * 发给NVR通道的透传负载：类型（0 读 1 写）、通道、命令与数据。
 */
public class TransControlV2NVRDataBean {

    private int Type;
    private int Ch;
    private String Command;
    private JsonObject Data;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getCh() {
        return Ch;
    }

    public void setCh(int Ch) {
        this.Ch = Ch;
    }

    public String getCommand() {
        return Command;
    }

    public void setCommand(String Command) {
        this.Command = Command;
    }

    public JsonObject getData() {
        return Data;
    }

    public void setData(JsonObject Data) {
        this.Data = Data;
    }
}
