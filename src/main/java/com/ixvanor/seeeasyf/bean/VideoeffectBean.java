package com.ixvanor.seeeasyf.bean;

public class VideoeffectBean {
}
