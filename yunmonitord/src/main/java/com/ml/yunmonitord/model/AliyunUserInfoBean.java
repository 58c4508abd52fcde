/*
 * Holds two strings from an account query, nickName and createAppKey, with plain getters and
 * setters.
 */
package com.ml.yunmonitord.model;

/**
 * 阿里云账号信息（查询账号返回的一项）。
 */
public class AliyunUserInfoBean {

    private String nickName;
    private String createAppKey;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateAppKey() {
        return createAppKey;
    }

    public void setCreateAppKey(String createAppKey) {
        this.createAppKey = createAppKey;
    }
}
