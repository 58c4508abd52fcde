// Stand-in for the Aliyun LinkSDK mobile channel's MobileConnectState.
package com.aliyun.alink.linksdk.channel.mobile.api;

public enum MobileConnectState {
    CONNECTED, CONNECTING, DISCONNECTED, CONNECTFAIL
}
