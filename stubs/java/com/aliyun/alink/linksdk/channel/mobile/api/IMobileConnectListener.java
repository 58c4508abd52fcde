// Stand-in for the Aliyun LinkSDK mobile channel's IMobileConnectListener.
package com.aliyun.alink.linksdk.channel.mobile.api;

public interface IMobileConnectListener {
    void onConnectStateChange(MobileConnectState state);
}
