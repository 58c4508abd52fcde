// Stand-in for the Aliyun LinkSDK thing-model TmpEnum.
package com.aliyun.alink.linksdk.tmp.utils;

public class TmpEnum {
    public enum ChannelStrategy {
        CLOUD_CHANNEL_ONLY, LOCAL_CHANNEL_ONLY, LOCAL_CHANNEL_FIRST
    }
}
