/*
 * Draws a bitmap as a textured quad with OpenGL ES 2.0. createProgram compiles and links the two
 * shaders once, and the caller passes that id to every onDraw and frees it with deletProgram.
 * asFloatBuffer turns the corner coordinates and sCoord into the buffers onDraw reads. Each onDraw
 * uploads the bitmap into a new texture and deletes it before returning, so no texture outlives a
 * call.
 */
package com.ml.yunmonitord.yuv;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 把文字位图作为纹理贴到一个四边形上（MyGLRenderer 画 TEXT 图元用）。
 * 顶点为 2 维 OpenGL 坐标，顺序左上、左下、右上、右下，用 TRIANGLE_STRIP 画。
 */
public class TextHelp {
    /**
     * 与顶点顺序对应的纹理坐标（位图 y 向下）
     */
    public final float[] sCoord = {
            0f, 0f,
            0f, 1f,
            1f, 0f,
            1f, 1f};

    /**
     * Positions pass through unchanged, so corner coordinates must already be in clip space, -1 to
     * 1 on each axis.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 vPosition;" +
                    "attribute vec2 vCoordinate;" +
                    "varying vec2 aCoordinate;" +
                    "void main() {" +
                    "  gl_Position = vPosition;" +
                    "  aCoordinate = vCoordinate;" +
                    "}";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;" +
                    "uniform sampler2D vTexture;" +
                    "varying vec2 aCoordinate;" +
                    "void main() {" +
                    "  gl_FragColor = texture2D(vTexture, aCoordinate);" +
                    "}";

    public int createProgram() {
        int vertexShader = MyGLRenderer.loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = MyGLRenderer.loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        // Deleting after linking only marks the shaders; they stay alive while attached to the
        // program.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return program;
    }

    public void deletProgram(int programId) {
        GLES20.glDeleteProgram(programId);
    }

    public FloatBuffer asFloatBuffer(float[] array) {
        // Four bytes per float, so the 8 floats of a quad take 32 bytes; glVertexAttribPointer
        // reads from direct, native-order memory.
        FloatBuffer buffer = ByteBuffer.allocateDirect(array.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(array);
        buffer.position(0);
        return buffer;
    }

    public void onDraw(int programId, Bitmap bitmap, FloatBuffer vertexBuffer, FloatBuffer coordBuffer) {
        GLES20.glUseProgram(programId);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Blends by the bitmap's alpha, so transparent pixels around the glyphs leave earlier
        // drawing visible.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        // No mipmaps are uploaded, so the minification filter must be a non-mipmap one like
        // LINEAR, or the texture is incomplete and samples black.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

        int positionHandle = GLES20.glGetAttribLocation(programId, "vPosition");
        int coordHandle = GLES20.glGetAttribLocation(programId, "vCoordinate");
        int textureHandle = GLES20.glGetUniformLocation(programId, "vTexture");
        // The sampler reads texture unit 0, matching glActiveTexture(GL_TEXTURE0) above.
        GLES20.glUniform1i(textureHandle, 0);

        // GL reads from the buffers' current positions, so they are rewound in case a caller moved
        // them.
        vertexBuffer.position(0);
        coordBuffer.position(0);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(coordHandle);
        GLES20.glVertexAttribPointer(coordHandle, 2, GLES20.GL_FLOAT, false, 0, coordBuffer);
        // With the order top-left, bottom-left, top-right, bottom-right, the 4-vertex strip forms
        // triangles (0,1,2) and (1,2,3), which cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(coordHandle);
        GLES20.glDeleteTextures(1, textures, 0);
        GLES20.glDisable(GLES20.GL_BLEND);
    }
}
