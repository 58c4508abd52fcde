package com.ml.yunmonitord.model;

/**
 * 请求校验参数：随机下标串 state 与对应的 MD5 校验串 encode。
 */
public class ParameterVerifyBean {

    public String randomIndexString;
    public String md5VerifyString;
}
