package com.ixvanor.seeeasyf.bean;

public class SmartLinkAreaForPersonDetectBean {

    // TODO method areaStrToBean()
}
