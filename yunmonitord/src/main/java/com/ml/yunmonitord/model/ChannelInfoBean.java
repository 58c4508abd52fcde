package com.ml.yunmonitord.model;

/**
 * 通道信息列表点击回调里的通道项
 */
public class ChannelInfoBean {
}
