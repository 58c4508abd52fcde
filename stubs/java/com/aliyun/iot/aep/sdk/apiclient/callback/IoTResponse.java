// Stand-in for the Aliyun IoT Living platform SDK's API client IoTResponse (code 200 = success; data is a JSONObject/JSONArray or null).
package com.aliyun.iot.aep.sdk.apiclient.callback;

public interface IoTResponse {
    String getId();

    int getCode();

    String getMessage();

    String getLocalizedMsg();

    Object getData();

    byte[] getRawData();
}
