package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.adapter;

/**
 * 检测页与其列表共用的防连点监听
 */
public abstract class OnViewClickListener extends com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.listener.OnViewClickListener {
}
