/*
 * Draws a list of overlay primitives over a transparent clear each frame: TEXT entries become
 * bitmap quads through TextHelp, while line and rectangle entries go through LineHelp after
 * converting their coordinates and colour. Each primitive gets its own program, created before and
 * deleted right after its draw. setDrawSrc swaps the list reference under the same lock the draw
 * loop holds, so a frame uses one list from start to end.
 */
package com.ixvanor.seeeasyf.yuv;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.FloatBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 智能联动配置页（SmartGLSurfaceView）的渲染器：除了 MyGLRenderer 的线和文字，还画实心矩形（移动侦测网格的选中格）。
 */
public class SmartLinkGLRenderer implements GLSurfaceView.Renderer {
    private final Object drawSrcLock = new Object();
    private LinkedList<LineBean> drawSrc = null;
    private LineHelp lineHelp;
    private TextHelp textHelp;

    public void setDrawSrc(LinkedList<LineBean> drawSrc) {
        synchronized (drawSrcLock) {
            this.drawSrc = drawSrc;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Alpha 0 clear, so where nothing is drawn the surface stays transparent.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        lineHelp = new LineHelp();
        textHelp = new TextHelp();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        synchronized (drawSrcLock) {
            if (drawSrc == null) {
                // No list yet: the frame is only cleared.
                return;
            }
            for (LineBean bean : drawSrc) {
                // Any exception inside, such as a null colour array, skips only this primitive;
                // the rest of the list still draws.
                try {
                    if (bean.type == CoordinateTransformationUtil.drawType.TEXT) {
                        // A TEXT entry must be a TextBean; any other class throws
                        // ClassCastException and the entry is skipped.
                        TextBean textBean = (TextBean) bean;
                        int programId = textHelp.createProgram();
                        textHelp.onDraw(programId, textBean.bitmap, textHelp.asFloatBuffer(textBean.coordinate), textHelp.asFloatBuffer(textHelp.sCoord));
                        textHelp.deletProgram(programId);
                        continue;
                    }
                    int programId = lineHelp.creatProgram();
                    try {
                        float[] res = lineHelp.formartVertexToOpenGL(bean.coordinate);
                        FloatBuffer fb = lineHelp.asFloatBuffer(res);
                        switch (bean.type) {
                            case LINE_SEGMENT:
                                lineHelp.drawLineSegment(programId, fb, lineHelp.formartColorToOpenGL(bean.color[0], bean.color[1], bean.color[2]), res.length);
                                break;
                            case LINE_STRIP:
                                lineHelp.drawLineStrip(programId, fb, lineHelp.formartColorToOpenGL(bean.color[0], bean.color[1], bean.color[2]), res.length);
                                break;
                            case LINE_LOOP:
                                lineHelp.drawLineLoop(programId, fb, lineHelp.formartColorToOpenGL(bean.color[0], bean.color[1], bean.color[2]), res.length);
                                break;
                            case RECTANGLE:
                                // 半透明填充，画面仍可见
                                GLES20.glEnable(GLES20.GL_BLEND);
                                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                                lineHelp.drawRectangle(programId, fb, lineHelp.formartColorToOpenGL(bean.color[0], bean.color[1], bean.color[2], 128), res.length);
                                // Turned off right after the fill so blend state does not carry
                                // into the next primitive's draw.
                                GLES20.glDisable(GLES20.GL_BLEND);
                                break;
                            default:
                                break;
                        }
                    } finally {
                        // Runs even when drawing throws, so a failing primitive does not leave its
                        // program allocated.
                        lineHelp.deletProgram(programId);
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
