// Stand-in for React Native (com.facebook.react; the served react-native artifact does not match the calls).
// A future that one thread sets and another waits for.
package com.facebook.react.common.futures;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SimpleSettableFuture<T> implements Future<T> {
    private final CountDownLatch readyLatch = new CountDownLatch(1);
    private volatile T result;
    private volatile Exception exception;

    public void set(T result) {
        checkNotSet();
        this.result = result;
        readyLatch.countDown();
    }

    public void setException(Exception exception) {
        checkNotSet();
        this.exception = exception;
        readyLatch.countDown();
    }

    private void checkNotSet() {
        if (readyLatch.getCount() == 0) throw new RuntimeException("Result has already been set!");
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return readyLatch.getCount() == 0;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        readyLatch.await();
        if (exception != null) throw new ExecutionException(exception);
        return result;
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!readyLatch.await(timeout, unit)) throw new TimeoutException("Timed out waiting for result");
        if (exception != null) throw new ExecutionException(exception);
        return result;
    }
}
