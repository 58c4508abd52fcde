// Stand-in for the Aliyun LinkSDK thing-model PanelMethodExtraData (which channel panel calls use).
package com.aliyun.alink.linksdk.tmp.device.panel.data;

import com.aliyun.alink.linksdk.tmp.utils.TmpEnum;

public class PanelMethodExtraData {
    public TmpEnum.ChannelStrategy channelStrategy;

    public PanelMethodExtraData(TmpEnum.ChannelStrategy channelStrategy) {
        this.channelStrategy = channelStrategy;
    }
}
