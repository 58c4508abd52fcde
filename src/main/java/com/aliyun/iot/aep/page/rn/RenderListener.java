/*
 * Callbacks that RenderEventHandler calls when render-end and render-completed events arrive.
 */
package com.aliyun.iot.aep.page.rn;

public interface RenderListener {



     void onRenderEnd();

     void onBoneComplete();

}
