/*
 * Renders a list of line and text beans with OpenGL ES 2.0 on a GLSurfaceView thread. Other
 * threads hand over the list through setDrawSrc or recolour beans, and each frame walks the list
 * under the same lock, routing each bean by its type to a LineHelp or TextHelp draw call. Both
 * helpers are made in onSurfaceCreated, so nothing is drawn before the surface exists. Every bean
 * gets its own GL program, which is created and deleted within that bean's draw.
 */
package com.ixvanor.seeeasyf.yuv;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.FloatBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyGLRenderer implements GLSurfaceView.Renderer {

    private static final String TAG = "MyGLRenderer";

    private LineHelp lineHelp;
    private TextHelp textHelp;

    /**
     * Flat x,y pairs in clip space; after formartVertexToOpenGL these 8 floats become 12 (z added
     * as 0), which is 4 vertices.
     */
    float[] sampleLineVerticesA = new float[]{
            0.5f, 0.6f, 0.7f, 0.8f, 1.0f, 0.7f, -0.2f, -0.8f
    };

    float[] sampleLineVerticesB = new float[]{
            -0.5f, 0.6f, -0.7f, -0.8f, -1.0f, 0.7f
    };

    float[] sampleLineVerticesC = new float[]{
            -1, 0.6f, -0.7f, 1f, -0.5f, 0.2f
    };

    /**
     * drawSrc相关的东西，这里进行同步
     */
    private Integer drawSrcLock = 1;
    /**
     * Held by reference, not copied; read and replaced only while holding drawSrcLock.
     */
    private LinkedList<LineBean> drawSrc = null;

    public static void checkGlError(String glOperation) {
        // Throws on the first pending error, so the loop body runs at most once.
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(glOperation + ": glError " + error);
        }
    }

    /**
     * 绘制循环线实现
     */
    private void drawLoop(LineHelp lineHelp, LineBean bean) {
        // A new program per bean, released in finally even if building the buffer or the colour
        // throws.
        int programId = lineHelp.creatProgram();
        try {
            // Returns null for a null coordinate array. Otherwise an odd trailing value is
            // dropped, so 5 floats give 6 (two vertices).
            float[] res = lineHelp.formartVertexToOpenGL(bean.coordinate);
            FloatBuffer fb1 = lineHelp.asFloatBuffer(res);

            int[] colorInt = bean.color;
            // Only the first three colour entries are read; alpha is fixed at 1.0, and any
            // component outside 0..255 yields null.
            float[] color1 = lineHelp.formartColorToOpenGL(colorInt[0], colorInt[1], colorInt[2]);

            // res.length is the float count; drawLineLoop divides it by 3, e.g. 12 floats draw 4
            // vertices.
            lineHelp.drawLineLoop(programId, fb1, color1, res.length);
        } finally {
            lineHelp.deletProgram(programId);
        }
    }

    /**
     * 绘制，线段的实现
     */
    private void drawSegment(LineHelp lineHelp, LineBean bean) {
        int programId = lineHelp.creatProgram();
        try {
            float[] res = lineHelp.formartVertexToOpenGL(bean.coordinate);
            FloatBuffer fb1 = lineHelp.asFloatBuffer(res);

            int[] colorInt = bean.color;
            float[] color1 = lineHelp.formartColorToOpenGL(colorInt[0], colorInt[1], colorInt[2]);

            lineHelp.drawLineSegment(programId, fb1, color1, res.length);
        } finally {
            lineHelp.deletProgram(programId);
        }
    }

    /**
     * 绘制折线的实现
     */
    private void drawStrip(LineHelp lineHelp, LineBean bean) {
        int programId = lineHelp.creatProgram();
        try {
            float[] res = lineHelp.formartVertexToOpenGL(bean.coordinate);
            FloatBuffer fb1 = lineHelp.asFloatBuffer(res);

            int[] colorInt = bean.color;
            float[] color1 = lineHelp.formartColorToOpenGL(colorInt[0], colorInt[1], colorInt[2]);

            lineHelp.drawLineStrip(programId, fb1, color1, res.length);
        } finally {
            lineHelp.deletProgram(programId);
        }
    }

    private void drawText(TextHelp textHelp, LineBean bean) {
        // Unlike the line paths, there is no try/finally here, so a throw in onDraw skips
        // deleteProgram.
        int programId = textHelp.createProgram();

        //放弃对象继承，我们直接强制转换得了
        TextBean b = (TextBean) bean;
        textHelp.onDraw(programId, b.bitmap, textHelp.asFloatBuffer(b.coordinate), textHelp.asFloatBuffer(textHelp.sCoord));
        textHelp.deletProgram(programId);
    }

    public static int loadShader(int type, String shaderCode) {
        // Returns the shader handle without reading the compile status.
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public void clearSrc() {
        // Uses whatever clear colour was last set, black with zero alpha in this class.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    /**
     * Swaps only beans whose color is exactly (44, 240, 0) to (240, 0, 29) and leaves all others
     * alone. The bean gets a new colour array under the lock, so the next frame shows it; the
     * palette arrays the beans were made with (shared by every line and view) stay as they are.
     */
    public void drawSmartViewChangeColorGToR() {
        synchronized (drawSrcLock) {
            if (drawSrc != null) {

                for (LineBean bean : drawSrc) {
                    if (bean.color[0] == 44 && bean.color[1] == 240 && bean.color[2] == 0) {
                        bean.color = new int[]{240, 0, 29};
                    }
                }
            }
        }
    }

    /**
     * Mirror of the green-to-red swap: only beans exactly (240, 0, 29) get a fresh (44, 240, 0)
     * array.
     */
    public void drawSmartViewChangeColorRToG() {
        synchronized (drawSrcLock) {
            if (drawSrc != null) {

                for (LineBean bean : drawSrc) {
                    if (bean.color[0] == 240 && bean.color[1] == 0 && bean.color[2] == 29) {
                        bean.color = new int[]{44, 240, 0};
                    }

                }
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        // Redraw background color
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Holding the lock for the whole pass means setDrawSrc or a recolour waits until the frame
        // finishes, so a frame never sees a half-swapped list.
        synchronized (drawSrcLock) {
            if (drawSrc != null) {

                for (LineBean bean : drawSrc) {
                    // Errors are caught per bean, so one bad bean is skipped and the rest still
                    // draw.
                    try {
                        switch (bean.type) {
                            case LINE_SEGMENT:
                                drawSegment(lineHelp, bean);
                                break;
                            case LINE_STRIP:
                                drawStrip(lineHelp, bean);
                                break;
                            case LINE_LOOP:
                                drawLoop(lineHelp, bean);
                                break;
                            case TEXT:
                                drawText(textHelp, bean);
                                break;

                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // Maps clip coordinates [-1, 1] onto the full surface, so bean coordinates are independent
        // of pixel size.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // Set the background frame color
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // LineHelp compiles its shaders in field initialisers, which needs a current GL context,
        // so it is built here rather than in a constructor.
        textHelp = new TextHelp();
        lineHelp = new LineHelp();

    }

    public void setDrawSrc(LinkedList<LineBean> drawSrc) {
        synchronized (drawSrcLock) {
            this.drawSrc = drawSrc;
        }
    }

}
