package com.ixvanor.seeeasyf.bean;

import com.google.gson.annotations.SerializedName;

public class BaseUrlBean {
    @SerializedName("4g")
    private String url4g;
    private String account;
    private String appShare;
    private String burn;
    private String h5;
    private String oauth;
    private String oss;

    public String get4g() {
        return url4g;
    }

    public String getAccount() {
        return account;
    }

    public String getAppShare() {
        return appShare;
    }

    public String getBurn() {
        return burn;
    }

    public String getH5() {
        return h5;
    }

    public String getOauth() {
        return oauth;
    }

    public String getOss() {
        return oss;
    }

}
