// Stand-in for the Aliyun IoT sdk tools MonitorHandler (receives monitor events it supports).
package com.aliyun.iot.sdk.tools;

import java.util.Map;

public interface MonitorHandler {
    boolean support(byte type, String eventCode);

    void handle(byte type, String eventCode, Map<String, String> args);
}
