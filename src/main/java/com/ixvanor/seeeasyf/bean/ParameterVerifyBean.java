package com.ixvanor.seeeasyf.bean;

public class ParameterVerifyBean {
    public String md5VerifyString;
    public String randomIndexString;

}
