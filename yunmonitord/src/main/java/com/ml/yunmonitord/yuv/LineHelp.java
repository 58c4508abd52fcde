package com.ml.yunmonitord.yuv;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class LineHelp {
    public static final String TAG = "LineHelp";

    /**
     * 简单的shader，顶点坐标范围[-1，1]，x，y，z，齐次坐标系，，都为0，
     * <p>
     * 暂时不考虑z轴
     */
    private final String vertexShaderCode = "attribute vec4 vPosition;" +
            "void main() {" +
            "gl_Position = vPosition;" +
            "}";

    /**
     * 简单的shader，片段颜色，为uniform类型，可通过glUniform4fv函数来设置
     *
     * vColor可以为alpha通道，rgba为[0-1]范围
     */
    private final String fragmentShaderCode =
            "precision mediump float;" +
                    "uniform vec4 vColor;" +
                    "void main() {" +
                    "  gl_FragColor = vColor;" +
                    "}";


    /**
     * Both shaders compile while the object is being constructed, so a LineHelp must be created on
     * a thread with a current GL context. A failed compile leaves the id at 0, and every program
     * linked from it then fails.
     */
    private int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
    private int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);

    /**
     * The loop never repeats: the first pending GL error is thrown as a RuntimeException and any
     * further queued errors stay queued.
     */
    public static void checkGlError(String glOperation) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(glOperation + ": glError " + error);
        }
    }

    /**
     * vertexCount is the number of floats, not vertices. Each vertex takes 3 tightly packed floats
     * (x, y, z), so 12 floats draw 4 vertices. GL_LINE_LOOP also joins the last vertex back to the
     * first.
     */
    public void drawLineLoop(int programId, FloatBuffer vertexBuffer, float[] color, float lineWith, int vertexCount) {
        // pre-set the GL program object when there is no glError.
        GLES20.glUseProgram(programId);


        // indicate thbfe first vertex in the vertex array
        vertexBuffer.position(0);

        // get handle to vertex shader's vPosition member
        int mPositionHandle = GLES20.glGetAttribLocation(programId, "vPosition");

        // Enable a handle to the triangle vertices
        /**
         * 为顶点属性数据启用顶点数组,effect         *
         */
        GLES20.glEnableVertexAttribArray(mPositionHandle);

        // Prepare the triangle coordinate data
        // 三个点x,y,z
        GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);

        // get handle to fragment shader's vColor member
        /**
         * 这里采用了片段着色器，最终输出的颜色，采用统一的颜色
         */
        int mColorHandle = GLES20.glGetUniformLocation(programId, "vColor");

        // Set color for drawing the triangle
        GLES20.glUniform4fv(mColorHandle, 1, color, 0);

        //设置线的宽度
        GLES20.glLineWidth(lineWith);
        /*
         *GL_LINE_LOOP 是Opengl画线方式之一
         */
        GLES20.glDrawArrays(GLES20.GL_LINE_LOOP, 0, vertexCount / 3);

        // Disable vertex array
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        // Any GL error raised while drawing surfaces here as a RuntimeException.
        checkGlError("sa");

    }

    /**
     * Uses a default line width of 5.0.
     */
    public void drawLineLoop(int programId, FloatBuffer vertexBuffer, float[] color, int vertexCount) {
        drawLineLoop(programId, vertexBuffer, color, 5.0f, vertexCount);
    }

    public void drawLineSegment(int programId, FloatBuffer vertexBuffer, float[] color, float lineWith, int vertexCount) {
        // pre-set the GL program object when there is no glError.
        GLES20.glUseProgram(programId);


        // indicate thbfe first vertex in the vertex array
        vertexBuffer.position(0);

        // get handle to vertex shader's vPosition member
        int mPositionHandle = GLES20.glGetAttribLocation(programId, "vPosition");

        // Enable a handle to the triangle vertices
        /**
         * 为顶点属性数据启用顶点数组,effect         *
         */
        GLES20.glEnableVertexAttribArray(mPositionHandle);

        // Prepare the triangle coordinate data
        // 三个点x,y,z
        GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);

        // get handle to fragment shader's vColor member
        /**
         * 这里采用了片段着色器，最终输出的颜色，采用统一的颜色
         */
        int mColorHandle = GLES20.glGetUniformLocation(programId, "vColor");

        // Set color for drawing the triangle
        GLES20.glUniform4fv(mColorHandle, 1, color, 0);

        //设置线的宽度
        GLES20.glLineWidth(lineWith);
        /*
         *GL_LINES 是Opengl画线方式之一
         */
        GLES20.glDrawArrays(GLES20.GL_LINES, 0, vertexCount / 3);

        // Disable vertex array
        GLES20.glDisableVertexAttribArray(mPositionHandle);

    }

    public void drawLineSegment(int programId, FloatBuffer vertexBuffer, float[] color, int vertexCount) {
        drawLineSegment(programId, vertexBuffer, color, 5.0f, vertexCount);
    }

    public void drawLineStrip(int programId, FloatBuffer vertexBuffer, float[] color, float lineWith, int vertexCount) {
        // pre-set the GL program object when there is no glError.
        GLES20.glUseProgram(programId);


        // indicate thbfe first vertex in the vertex array
        vertexBuffer.position(0);

        // get handle to vertex shader's vPosition member
        int mPositionHandle = GLES20.glGetAttribLocation(programId, "vPosition");

        // Enable a handle to the triangle vertices
        /**
         * 为顶点属性数据启用顶点数组,effect         *
         */
        GLES20.glEnableVertexAttribArray(mPositionHandle);

        // Prepare the triangle coordinate data
        // 三个点x,y,z
        GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);

        // get handle to fragment shader's vColor member
        /**
         * 这里采用了片段着色器，最终输出的颜色，采用统一的颜色
         */
        int mColorHandle = GLES20.glGetUniformLocation(programId, "vColor");

        // Set color for drawing the triangle
        GLES20.glUniform4fv(mColorHandle, 1, color, 0);

        //设置线的宽度
        GLES20.glLineWidth(lineWith);
        /*
         *GL_LINE_STRIP 是Opengl画线方式之一
         */
        GLES20.glDrawArrays(GLES20.GL_LINE_STRIP, 0, vertexCount / 3);

        // Disable vertex array
        GLES20.glDisableVertexAttribArray(mPositionHandle);

    }

    public void drawLineStrip(int programId, FloatBuffer vertexBuffer, float[] color, int vertexCount) {
        drawLineStrip(programId, vertexBuffer, color, 5.0f, vertexCount);
    }

    /**
     * 将OpenGL 坐标系的图形 填充颜色
     */
    public void drawRectangle(int programId, FloatBuffer vertexBuffer, float[] color, int vertexCount) {
        // Add program to OpenGL environment
        GLES20.glUseProgram(programId);

        // indicate the first vertex in the vertex array
        vertexBuffer.position(0);

        // get handle to vertex shader's vPosition member'
        int mPositionHandle = GLES20.glGetAttribLocation(programId, "vPosition");

        // Enable a handle to the triangle vertices
        GLES20.glEnableVertexAttribArray(mPositionHandle);

        // Prepare the triangle coordinate data
        GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);

        // get handle to fragment shader's vColor member

        int mColorHandle = GLES20.glGetUniformLocation(programId, "vColor");

        // Set color for drawing the rect,RGB series!!!
        GLES20.glUniform4fv(mColorHandle, 1, color, 0);

        // With GL_TRIANGLE_STRIP, 4 vertices fill a rectangle only in zigzag order, for example
        // top-left, bottom-left, top-right, bottom-right.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount / 3);

        // Disable vertex array
        GLES20.glDisableVertexAttribArray(mPositionHandle);

    }

    /**
     * RGB格式转OpenGL格式，RGB值超出[0-255]范围时返回null
     */
    public float[] formartColorToOpenGL(int red, int green, int blue, int alpha) {
        // Only red, green and blue are range-checked; alpha is divided by 255 unchecked. Input
        // (255, 128, 0, 255) gives {1.0, 0.502, 0.0, 1.0}, and any RGB value outside 0..255 gives
        // null.
        float[] color = null;
        if (checkColorValueForRGB(red) && checkColorValueForRGB(green) && checkColorValueForRGB(blue)) {
            color = new float[4];
            color[0] = red / 255.0f;
            color[1] = green / 255.0f;
            color[2] = blue / 255.0f;
            color[3] = alpha / 255.0f;

        }
        return color;
    }

    /**
     * Same as the four-argument form, with alpha fixed at 1.0 (opaque).
     */
    public float[] formartColorToOpenGL(int red, int green, int blue) {
        float[] color = null;
        if (checkColorValueForRGB(red) && checkColorValueForRGB(green) && checkColorValueForRGB(blue)) {
            color = new float[4];
            color[0] = red / 255.0f;
            color[1] = green / 255.0f;
            color[2] = blue / 255.0f;
            color[3] = 1.0f;

        }
        return color;
    }

    /**
     * 二维坐标转为三维坐标，z补0，所以长度是(n/2)*3
     */
    public float[] formartVertexToOpenGL(float[] vertex) {
        float[] temp = null;

        try {
            if (vertex != null) {
                // Integer division drops a trailing unpaired value: 8 floats (4 points) become 12,
                // and 7 floats also become only 9.
                int size = vertex.length / 2 * 3;

                temp = new float[size];


                for (int i = 0; i < size; i++) {
                    if ((i + 1) % 3 == 0) {
                        temp[i] = 0;
                    } else {
                        // Maps an output index to its source index by skipping one z slot per
                        // completed vertex. Output 0,1 read source 0,1; output 3,4 read 2,3;
                        // output 6,7 read 4,5.
                        int position = i - i / 3;

                        temp[i] = vertex[position];
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, like a null input, yields null.
            return null;
        }

        return temp;
    }


    /**
     * 加载shader脚本文件
     *
     * @param type       shader脚本的类型
     * @param shaderCode shader脚本的具体内容
     * @return shader的ID，失败时为0
     */
    public static int loadShader(int type, String shaderCode) {

        // create a vertex shader type (GLES20.GL_VERTEX_SHADER)
        // or a fragment shader type (GLES20.GL_FRAGMENT_SHADER)
        int shader = GLES20.glCreateShader(type);
        // glCreateShader returns 0 when it fails, so 0 is passed through as the failure value.
        if (shader != 0) {

            // add the source code to the shader and compile it
            GLES20.glShaderSource(shader, shaderCode);

            GLES20.glCompileShader(shader);

        /**
         * 获取脚本内容是否存在问题
         */
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            // A shader that fails to compile is deleted so its id is not reused, and 0 is returned
            // instead.
            if (compiled[0] == 0) {
                GLES20.glDeleteShader(shader);
                shader = 0;
            }

            return shader;
        } else {
            return 0;
        }


    }

    /**
     * float 数据转入float缓存中
     *
     * @param array 要转入的数据
     * @return 位置为0的float缓存
     */
    public  FloatBuffer asFloatBuffer(float[] array) {
        //申请本地buffer，因为我们要实现内存共享，所以设置为DirectBuffer
        ByteBuffer bufferByte = ByteBuffer.allocateDirect(array.length * (Float.SIZE / Byte.SIZE));

        //设置本地大小字节序，即大端或小端模式，安卓只使用本地字节序，所以要设置为本地字节序
        bufferByte.order(ByteOrder.nativeOrder());

        // creates a floating point buffer from the ByteBuffer
        FloatBuffer bufferFloat = bufferByte.asFloatBuffer();

        //添加数据
        bufferFloat.put(array);

        // set the buffer to read the first coordinate
        bufferFloat.position(0);

        // The buffer is direct and in native byte order (4 bytes per float), because
        // glVertexAttribPointer reads its memory directly. The position was reset to 0, since
        // put() leaves it at the end.
        return bufferFloat;
    }

    /**
     * 检查RGB值是否在[0-255]范围内
     *
     * @param color RGB分量
     * @return 是否在范围内
     */
    public  boolean checkColorValueForRGB(int color) {
        // True only for 0..255. For 256 and above, max() returns the value itself; for -1 and
        // below, min() does. For 255: max gives 256 and min gives -1, neither equal, so true.
        return Math.max(color, 256) == color || Math.min(color, -1) == color ? false : true;
    }

    /**
     * Every program links the two shaders owned by this instance, so the same shader ids are
     * shared by all programs. Returns 0 if creation or linking fails.
     */
    public int creatProgram() {

        int programId = GLES20.glCreateProgram();


        if (programId != 0) {
            GLES20.glAttachShader(programId, vertexShader);

            // add the fragment shader to program
            GLES20.glAttachShader(programId, fragmentShader);

            // creates OpenGL program executables
            GLES20.glLinkProgram(programId);

            int linked[] = new int[1];
            GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linked, 0);
            // A link status other than GL_TRUE (1) deletes the program so no half-built program is
            // returned.
            if (linked[0] != 1) {
                GLES20.glDeleteProgram(programId);
                programId = 0;
            }
        }
        return programId;
    }

    /**
     * Deleting a program does not delete the shaders attached to it; this instance keeps them for
     * the next creatProgram().
     */
    public void deletProgram(int programId) {

        // 删除着色器程序
        GLES20.glDeleteProgram(programId);
    }

    public LineHelp() {

    }
}
