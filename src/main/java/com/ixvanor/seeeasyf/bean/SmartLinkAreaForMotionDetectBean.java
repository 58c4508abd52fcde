package com.ixvanor.seeeasyf.bean;

public class SmartLinkAreaForMotionDetectBean {

    // TODO method praseArray(JsonArray)
}
