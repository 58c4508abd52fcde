/*
 * Turns monitor events into RenderListener calls. support claims only the two render event codes,
 * and handle maps "BoneAppRenderEnd" to onRenderEnd and "BoneAppRenderCompleted" to
 * onBoneComplete. Matching ignores case, and the type byte is not used.
 */
package com.aliyun.iot.aep.page.rn;

import com.aliyun.iot.sdk.tools.MonitorHandler;

import java.util.Map;

public class RenderEventHandler implements MonitorHandler {
    private RenderListener listener;

    public RenderEventHandler(RenderListener listener) {
        this.listener = listener;
    }

    /**
     * The args map is unused. Exceptions, from the listener or from a null listener, are printed
     * and swallowed so they do not reach the event dispatcher.
     */
    @Override
    public void handle(byte type, String eventCode, Map<String, String> args) {
        try {
            if ("BoneAppRenderEnd".equalsIgnoreCase(eventCode)) {
                listener.onRenderEnd();
            } else if ("BoneAppRenderCompleted".equalsIgnoreCase(eventCode)) {
                listener.onBoneComplete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must accept exactly the codes that handle acts on.
     */
    @Override
    public boolean support(byte type, String eventCode) {
        return "BoneAppRenderEnd".equalsIgnoreCase(eventCode) || "BoneAppRenderCompleted".equalsIgnoreCase(eventCode);
    }
}
