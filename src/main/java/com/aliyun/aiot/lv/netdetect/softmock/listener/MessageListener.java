/*
 * Lets a mock-device listener implement only onMessageArrived, because the default onMessage
 * forwards each call to it unchanged.
 */
package com.aliyun.aiot.lv.netdetect.softmock.listener;

import com.aliyun.aiot.lv.netdetect.mockDev.beans.MqttPayload;

/**
 * 模拟设备收到的下行消息监听（MQTT 客户端的 onMessage 转给 onMessageArrived）
 */
public interface MessageListener extends com.aliyun.aiot.lv.netdetect.mqtt.listener.MessageListener {
    void onMessageArrived(String topic, MqttPayload payload);

    @Override
    default void onMessage(String topic, MqttPayload payload) {
        onMessageArrived(topic, payload);
    }
}
