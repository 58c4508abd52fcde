/*
 * triggerBuild admits one build at a time through the building flag and submits a BuildTask to the
 * default thread pool. The task runs the ReactInstanceManagerWrapper builder with the global
 * config holders. It then posts either a BuildFailure (what 0) or the built wrapper (what 1) to a
 * main-looper handler, whose callback invokes onFailed or onReady.
 */
package com.aliyun.alink.sdk.alirn;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.alink.alirn.RNGlobalConfig;
import com.aliyun.alink.alirn.log.RNLogHolder;
import com.aliyun.alink.alirn.preload.wrapper.OnReactInstanceReadyListener;
import com.aliyun.alink.alirn.preload.wrapper.ReactInstanceManagerWrapper;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * builds a {@link ReactInstanceManagerWrapper} asynchronously and reports the result on the main thread
 */
public class ReactInstanceWrapperFactory {

    /**
     * Carries the failure details and the listener from the worker thread to the main thread
     * inside a Message's obj.
     */
    class BuildFailure {
        int code;
        String message;
        Exception exception;
        OnReactInstanceReadyListener listener;
    }

    class BuildTask implements Runnable {

        String baseJs;
        String bundleName;
        OnReactInstanceReadyListener listener;

        @Override
        public void run() {
            //build on a worker thread, the result is posted to the main thread handler
            ReactInstanceManagerWrapper.Builder aBuilder = ReactInstanceManagerWrapper.builder()
                    .application(application)
                    .baseJs(baseJs)
                    .bundleName(bundleName)
                    .listener(listener)
                    .bizPackageHolder(RNGlobalConfig.getBizPackageHolder())
                    .cacheHolder(RNGlobalConfig.getCacheHolder())
                    .launchOptionsFactoryHolder(RNGlobalConfig.getLaunchOptionsFactoryHolder());
            // The flag is set when the task is submitted and covers both the time queued in the
            // pool and the build() call.
            building.set(true);
            ReactInstanceManagerWrapper managerWrapper;
            // build may also return null without throwing, in which case the builder's own
            // errorCode, errorMessage and exception are forwarded unchanged; a thrown exception is
            // recorded as code 100.
            try {
                managerWrapper = aBuilder.build();
            } catch (Exception e) {
                e.printStackTrace();
                managerWrapper = null;
                aBuilder.errorCode = 100;
                aBuilder.exception = e;
            }finally {
                // The flag is cleared before the result is posted, so a new triggerBuild can start
                // before the listener of this build has been called.
                building.set(false);
            }

            Message msg;
            if (managerWrapper == null) {
                int code = aBuilder.errorCode;
                String message = aBuilder.errorMessage;
                Exception exception = aBuilder.exception;
                BuildFailure failure = new BuildFailure();
                failure.code = code;
                failure.message = message;
                failure.exception = exception;
                failure.listener = listener;

                msg = handler.obtainMessage(0, failure);
            } else {
                // The success message carries only the wrapper, so onReady is reached through the
                // wrapper's own listener field rather than the task's.
                msg = handler.obtainMessage(1, managerWrapper);
            }

            msg.sendToTarget();
        }
    }

    /**
     * True from a successful triggerBuild until the worker finishes build(); isBuilding reads it.
     */
    AtomicBoolean building = new AtomicBoolean(false);
    Application application;
    Handler handler;

    /**
     * Runs on the main thread; it dispatches on what (0 failure, 1 success), ignores other codes
     * or unexpected obj types, and always reports the message as handled, logging and dropping
     * listener exceptions.
     */
    Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            RNLogHolder.d("ReactInstanceWrapperFactory", "handleMessage:" + message.what);
            switch (message.what) {
                case 0: {
                    Object obj = message.obj;
                    if (obj instanceof BuildFailure) {
                        BuildFailure failure = (BuildFailure) obj;
                        int code = failure.code;
                        String msg = failure.message;
                        Exception exception = failure.exception;
                        OnReactInstanceReadyListener listener = failure.listener;
                        try {
                            listener.onFailed(code, msg, exception);
                        } catch (Exception e) {
                            RNLogHolder.e("ReactInstanceWrapperFactory", "exception happen when call reactInstanceReadyListener.onFailed");
                            e.printStackTrace();
                        }
                    }
                }
                break;
                case 1: {
                    Object obj = message.obj;
                    if (obj instanceof ReactInstanceManagerWrapper) {
                        ReactInstanceManagerWrapper managerWrapper = (ReactInstanceManagerWrapper) obj;
                        try {
                            managerWrapper.listener.onReady(managerWrapper);
                        } catch (Exception e) {
                            RNLogHolder.e("ReactInstanceWrapperFactory", "exception happen when call reactInstanceReadyListener.onReady");
                            e.printStackTrace();
                        }
                    }
                }
                break;
                default: {
                }
            }
            return true;
        }
    };


    public void triggerBuild(String baseJs, String bundleName, OnReactInstanceReadyListener listener) {
        if (application == null || TextUtils.isEmpty(baseJs)) {
            return;
        }

        if (listener == null) {
            return;
        }

        // Atomically claims the flag; a call made while a build is queued or running returns
        // without notifying its listener, as do calls without an application, with an empty baseJs
        // or with a null listener.
        if (!building.compareAndSet(false, true)) {
            return;
        }

        RNLogHolder.d("ReactInstanceWrapperFactory", "trigger build:baseJs@" + baseJs);
        BuildTask buildTask = new BuildTask();
        buildTask.baseJs = baseJs;
        buildTask.bundleName = bundleName;
        buildTask.listener = listener;
        ThreadPool.DefaultThreadPool.getInstance().submit(buildTask);
    }

    public boolean isBuilding() {
        return building.get();
    }

    /**
     * A null application leaves both application and handler unset; triggerBuild then returns
     * immediately, so the null handler is never reached.
     */
    public ReactInstanceWrapperFactory(Application application) {
        if (application == null) {
            return;
        }

        this.application = application;
        handler = new Handler(Looper.getMainLooper(), callback);
    }
}
