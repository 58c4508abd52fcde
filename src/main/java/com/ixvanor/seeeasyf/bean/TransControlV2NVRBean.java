package com.ixvanor.seeeasyf.bean;

public class TransControlV2NVRBean {
}
