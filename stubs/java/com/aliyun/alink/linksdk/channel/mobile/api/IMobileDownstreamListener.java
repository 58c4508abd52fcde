// Stand-in for the Aliyun LinkSDK mobile channel's IMobileDownstreamListener.
package com.aliyun.alink.linksdk.channel.mobile.api;

public interface IMobileDownstreamListener {
    void onCommand(String topic, String data);

    boolean shouldHandle(String topic);
}
