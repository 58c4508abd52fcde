package com.i8h.ipconnection.bean;

/**
 * 直连设备的通道编码参数，与主程序的同名类相同。
 */
public class AliyunChannelEncodeBean extends com.ixvanor.seeeasyf.bean.AliyunChannelEncodeBean {
}
