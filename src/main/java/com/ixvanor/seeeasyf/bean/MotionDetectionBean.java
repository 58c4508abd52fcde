package com.ixvanor.seeeasyf.bean;

public class MotionDetectionBean {

    // TODO method parseAlarmTime()
    // TODO method parseMotionScope()
}
