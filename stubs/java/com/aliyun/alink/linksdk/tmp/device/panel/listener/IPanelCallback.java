// Stand-in for the Aliyun LinkSDK thing-model IPanelCallback.
package com.aliyun.alink.linksdk.tmp.device.panel.listener;

public interface IPanelCallback {
    void onComplete(boolean success, Object data);
}
