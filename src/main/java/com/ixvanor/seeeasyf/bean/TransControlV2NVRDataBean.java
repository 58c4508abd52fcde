package com.ixvanor.seeeasyf.bean;

public class TransControlV2NVRDataBean {
    private int ch;
    private String command;
    private JsonObject data;
    private int type;

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

}
