package com.ixvanor.seeeasyf.bean;

public class ServerNotifyBean {
    public int model;
    private boolean advanceNotice;

    public boolean isAdvanceNotice() {
        return advanceNotice;
    }

}
