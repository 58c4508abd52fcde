/*
 * A GLES 2 surface with 8-bit RGBA and a 16-bit depth buffer, made translucent and placed above
 * the window, so its overlay shows over the content behind it. setDrawData passes draw items to
 * its SmartLinkGLRenderer.
 */
package com.ixvanor.seeeasyf.yuv;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.LinkedList;

public class SmartGLSurfaceView extends GLSurfaceView {
        private final String TAG = "SmartGLSurfaceView";

        private SmartLinkGLRenderer mRenderer;

    public SmartGLSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public SmartGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        mRenderer = new SmartLinkGLRenderer();
        setRenderer(mRenderer);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        // In this mode frames are drawn only when a render is requested.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void setDrawData(LinkedList<LineBean> lineBeans) {
        if (mRenderer != null) mRenderer.setDrawSrc(lineBeans);
    }

}
