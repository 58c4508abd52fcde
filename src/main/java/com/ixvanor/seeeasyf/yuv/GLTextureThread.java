/*
 * Drives a renderer on its own thread over a SurfaceTexture: it sets up an EGL ES 2 context and
 * window surface, calls onSurfaceCreated once, then loops running onSurfaceChanged when a new size
 * arrives and onDrawFrame plus a buffer swap. Other threads only set flags under the lock and
 * notify, and the loop sleeps on that lock when paused or idle in when-dirty mode. Exit, interrupt
 * or failed setup all end in the finally block, which releases EGL on this thread.
 */
package com.ixvanor.seeeasyf.yuv;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLSurfaceView;

/**
 * 给 TextureView 用的 GL 线程（GLSurfaceView 的 GLThread 的对应物）：在 SurfaceTexture 上建 EGL 环境，
 * 按渲染模式调用 Renderer 的 onSurfaceCreated / onSurfaceChanged / onDrawFrame。
 */
public class GLTextureThread extends Thread {
    /**
     * EGL's renderable-type bit for OpenGL ES 2 configs, passed in the config attribute list.
     */
    private static final int EGL_OPENGL_ES2_BIT = 4;
    private final SurfaceTexture surfaceTexture;
    private final GLSurfaceView.Renderer renderer;
    private final Object lock = new Object();
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    /**
     * Starts true so the first pass draws a frame even in when-dirty mode.
     */
    private boolean requestRender = true;
    private boolean paused;
    private boolean exit;
    private boolean sizeChanged;
    private int width, height;

    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public GLTextureThread(SurfaceTexture surfaceTexture, GLSurfaceView.Renderer renderer) {
        super("GLTextureThread");
        this.surfaceTexture = surfaceTexture;
        this.renderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        synchronized (lock) {
            this.renderMode = renderMode;
            lock.notifyAll();
        }
    }

    public void requestRender() {
        synchronized (lock) {
            requestRender = true;
            lock.notifyAll();
        }
    }

    public void onSurfaceChanged(int width, int height) {
        synchronized (lock) {
            this.width = width;
            this.height = height;
            sizeChanged = true;
            requestRender = true;
            lock.notifyAll();
        }
    }

    public void onPause() {
        synchronized (lock) {
            paused = true;
        }
    }

    public void onResume() {
        synchronized (lock) {
            paused = false;
            requestRender = true;
            lock.notifyAll();
        }
    }

    public void onDestroy() {
        synchronized (lock) {
            exit = true;
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        try {
            if (!initEGL()) {
                return;
            }
            // The null GL10 and EGLConfig are not read by YUVRenderer or SmartLinkGLRenderer,
            // which call GLES20 directly.
            renderer.onSurfaceCreated(null, null);
            while (true) {
                int w, h;
                boolean changed;
                synchronized (lock) {
                    // Keeps waiting while paused, or while in when-dirty mode with neither a
                    // render request nor a size change; exit overrides both.
                    while (!exit && (paused || (renderMode == GLSurfaceView.RENDERMODE_WHEN_DIRTY && !requestRender && !sizeChanged))) {
                        lock.wait();
                    }
                    if (exit) {
                        break;
                    }
                    // Flags and size are copied and cleared under the lock, so the renderer calls
                    // below run without holding it and requests arriving meanwhile trigger another
                    // pass.
                    changed = sizeChanged;
                    sizeChanged = false;
                    requestRender = false;
                    w = width;
                    h = height;
                }
                if (changed) {
                    renderer.onSurfaceChanged(null, w, h);
                }
                renderer.onDrawFrame(null);
                EGL14.eglSwapBuffers(eglDisplay, eglSurface);
                if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                    // About 16 ms between continuous frames, at most roughly 62 frames per second.
                    Thread.sleep(16);
                }
            }
        } catch (InterruptedException ignored) {
        } finally {
            // Runs on this thread, where the context is current, and also cleans up whatever a
            // partial initEGL created.
            releaseEGL();
        }
    }

    private boolean initEGL() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            return false;
        }
        int[] version = new int[2];
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            return false;
        }
        int[] attribs = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] num = new int[1];
        // Asks for one RGBA8888 ES 2 config; failure or zero matches ends the thread before any
        // renderer call.
        if (!EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, num, 0) || num[0] == 0) {
            return false;
        }
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], surfaceTexture, new int[]{EGL14.EGL_NONE}, 0);
        // Succeeds only if context and surface both exist and are bound to this thread.
        return eglContext != EGL14.EGL_NO_CONTEXT && eglSurface != EGL14.EGL_NO_SURFACE
                && EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
    }

    private void releaseEGL() {
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(eglDisplay, eglSurface);
            if (eglContext != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglTerminate(eglDisplay);
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
    }
}
