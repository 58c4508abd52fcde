package com.ixvanor.seeeasyf.bean;

public class SmartLinkAreaForVideoHideBean {

    // TODO method praseArray(JsonArray)
}
