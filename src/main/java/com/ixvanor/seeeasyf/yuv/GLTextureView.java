/*
 * Shows decoded YUV420P frames in a zoomable TextureView: when the surface appears it starts a
 * GLTextureThread in when-dirty mode driving the nested YUVRenderer, and each frame handed in from
 * any thread is stored in the renderer and followed by a render request. The renderer uploads the
 * Y, U and V planes as three luminance textures and converts to RGB in the fragment shader on a
 * full-screen quad. Size changes reach the thread's viewport handling; surface destruction stops
 * the thread.
 */
package com.ixvanor.seeeasyf.yuv;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 直连设备的视频画面：把解码出的 YUV420P 帧用 OpenGL 转成 RGB 画在 TextureView 上；缩放、拖动沿用 SDK 的 ZoomableTextureView。
 */
public class GLTextureView extends ZoomableTextureView implements TextureView.SurfaceTextureListener {
    /**
     * One renderer for the view's lifetime; each new GL thread after surface recreation reuses it
     * and rebuilds its GL objects in onSurfaceCreated.
     */
    private final YUVRenderer renderer = new YUVRenderer();
    private GLTextureThread glThread;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * 送一帧去显示（任意线程）
     */
    public void uplaodTexture(YUVData yuvData) {
        // Stores the object itself, not a copy; the GL thread reads its bytes later, so the array
        // must stay unchanged until the next frame replaces it.
        renderer.setFrame(yuvData);
        if (glThread != null) glThread.requestRender();
    }

    /**
     * 清掉画面（停止播放时）
     */
    public void uplaodTextureClean() {
        // With a null frame onDrawFrame only clears, leaving the view black.
        renderer.setFrame(null);
        if (glThread != null) glThread.requestRender();
    }

    @Override
    public void onDestroy() {
        if (glThread != null) {
            glThread.onDestroy();
            glThread = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        glThread = new GLTextureThread(surface, renderer);
        // Set before start so the loop draws only on requests or size changes, not continuously.
        glThread.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        glThread.start();
        // Records the size and a render request; the loop calls onSurfaceChanged on its next pass.
        glThread.onSurfaceChanged(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        if (glThread != null) glThread.onSurfaceChanged(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        onDestroy();
        // Returning true lets the TextureView release the SurfaceTexture once the thread has been
        // told to exit.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }

    /**
     * 三个亮度/色度平面各一个纹理，在片元着色器里按 BT.601 转 RGB
     */
    static class YUVRenderer implements GLSurfaceView.Renderer {
        private static final String VERTEX =
                "attribute vec4 vPosition;attribute vec2 vCoord;varying vec2 tc;" +
                        "void main(){gl_Position=vPosition;tc=vCoord;}";
        /**
         * U and V are shifted by 0.5 to centre them on zero, then BT.601 coefficients with no luma
         * offset or scaling give RGB; y 0.5 with u and v samples of 0.5 yields grey (0.5, 0.5,
         * 0.5).
         */
        private static final String FRAGMENT =
                "precision mediump float;varying vec2 tc;uniform sampler2D ty;uniform sampler2D tu;uniform sampler2D tv;" +
                        "void main(){float y=texture2D(ty,tc).r;float u=texture2D(tu,tc).r-0.5;float v=texture2D(tv,tc).r-0.5;" +
                        "gl_FragColor=vec4(y+1.402*v,y-0.344*u-0.714*v,y+1.772*u,1.0);}";
        /**
         * Quad corners top-left, bottom-left, top-right, bottom-right for TRIANGLE_STRIP; COORDS
         * pairs texture (0,0), the first data row, with the top-left corner so the image is
         * upright.
         */
        private static final float[] VERTICES = {-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f};
        private static final float[] COORDS = {0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f};

        private final Object frameLock = new Object();
        private YUVData frame;
        private int program;
        private final int[] textures = new int[3];
        private FloatBuffer vertexBuffer, coordBuffer;

        void setFrame(YUVData frame) {
            synchronized (frameLock) {
                this.frame = frame;
            }
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            program = GLES20.glCreateProgram();
            int vs = MyGLRenderer.loadShader(GLES20.GL_VERTEX_SHADER, VERTEX);
            int fs = MyGLRenderer.loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT);
            GLES20.glAttachShader(program, vs);
            GLES20.glAttachShader(program, fs);
            GLES20.glLinkProgram(program);
            GLES20.glGenTextures(3, textures, 0);
            for (int texture : textures) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            }
            vertexBuffer = toBuffer(VERTICES);
            coordBuffer = toBuffer(COORDS);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            YUVData f;
            synchronized (frameLock) {
                f = frame;
            }
            // Needs all three planes: a 640x480 frame needs 307200 + 2 x 76800 = 460800 bytes;
            // shorter or missing data leaves the cleared black frame.
            if (f == null || f.data == null || f.data.length < f.ySize() + 2 * f.uvSize()) {
                return;
            }
            GLES20.glUseProgram(program);
            // Rows are tightly packed; with the default 4-byte alignment a chroma row whose length
            // is not a multiple of 4, e.g. 50 bytes for width 100, would be read skewed.
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            upload(0, f.data, 0, f.width, f.height);
            // Chroma planes are half size in each direction; odd sizes round down, e.g. width 641
            // gives 320.
            upload(1, f.data, f.ySize(), f.width / 2, f.height / 2);
            upload(2, f.data, f.ySize() + f.uvSize(), f.width / 2, f.height / 2);
            String[] names = {"ty", "tu", "tv"};
            // Binds sampler ty to unit 0, tu to 1 and tv to 2, matching the texture units used by
            // upload.
            for (int i = 0; i < 3; i++) {
                GLES20.glUniform1i(GLES20.glGetUniformLocation(program, names[i]), i);
            }
            int pos = GLES20.glGetAttribLocation(program, "vPosition");
            int coord = GLES20.glGetAttribLocation(program, "vCoord");
            GLES20.glEnableVertexAttribArray(pos);
            GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
            GLES20.glEnableVertexAttribArray(coord);
            GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, coordBuffer);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(pos);
            GLES20.glDisableVertexAttribArray(coord);
        }

        private void upload(int index, byte[] data, int offset, int w, int h) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + index);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[index]);
            // slice starts the buffer at the plane's offset with position 0, so GL reads exactly
            // this plane's w*h bytes.
            ByteBuffer buffer = ByteBuffer.wrap(data, offset, w * h).slice();
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, buffer);
        }

        private static FloatBuffer toBuffer(float[] array) {
            // Direct, native-order memory, 4 bytes per float, as glVertexAttribPointer requires
            // for client arrays; position is reset so GL reads from the first value.
            FloatBuffer buffer = ByteBuffer.allocateDirect(array.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            buffer.put(array).position(0);
            return buffer;
        }
    }
}
