package com.aliyun.aiot.lv.netdetect.beans.config;

/**
 * 配置类检测（MTU）结果的基类
 */
public class Config {
}
