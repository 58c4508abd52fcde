/*
 * Callback for a downstream MQTT message, given its topic and parsed payload.
 */
package com.aliyun.aiot.lv.netdetect.mqtt.listener;

import com.aliyun.aiot.lv.netdetect.mockDev.beans.MqttPayload;

/**
 * MQTT 下行消息监听
 */
public interface MessageListener {
    void onMessage(String topic, MqttPayload payload);
}
