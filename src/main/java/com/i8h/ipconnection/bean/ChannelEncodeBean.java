package com.i8h.ipconnection.bean;

/**
 * 直连设备一个通道的编码参数，与主程序的同名类相同。
 */
public class ChannelEncodeBean extends com.ixvanor.seeeasyf.bean.ChannelEncodeBean {
}
