// Stand-in for the Aliyun IoT Living platform SDK's threadpool.ThreadPool (shared background executor).
package com.aliyun.iot.aep.sdk.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadPool {
    public static class DefaultThreadPool {
        private static final DefaultThreadPool INSTANCE = new DefaultThreadPool();
        private final ExecutorService executor = Executors.newCachedThreadPool();

        public static DefaultThreadPool getInstance() {
            return INSTANCE;
        }

        public Future<?> submit(Runnable runnable) {
            return executor.submit(runnable);
        }
    }
}
