/*
 * Runs a subclass's synchronous compute step on an AsyncTask worker and delivers its single return
 * value, or a cancellation, to a Callback2. Each execute call replaces the stored worker, so
 * isRunning and cancel only see the latest run.
 */
package com.aliyun.aiot.lv.netdetect.task;

import android.os.AsyncTask;

public abstract class SingleResultTask<T, R> implements Task<T, SingleResultTask.Callback2> {

    protected String tag = getClass().getSimpleName();
    private Worker worker;

    public interface Callback2<R> {
        void onResult(R r);

        void onCancel();
    }

    /**
     * Called on the worker thread; its return value goes to onResult from that same thread, not
     * from the main thread.
     */
    public abstract R compute(T t);

    public boolean isSerial() {
        return false;
    }

    public void execute(T t, Callback2 callback2) {
        worker = new Worker(t, callback2);

        if (isSerial()) {
            worker.execute();
        } else {
            worker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public boolean isRunning() {
        if (worker != null) {
            return !worker.getStatus().equals(AsyncTask.Status.FINISHED);
        }
        return false;
    }

    @Override
    public void cancel() {

        // Only workers run on the thread pool are cancelled here; when isSerial is true this call
        // does nothing. cancel(true) also interrupts the worker thread.
        if (!isSerial() && worker != null) {
            if (!worker.getStatus().equals(AsyncTask.Status.FINISHED)) {
                worker.cancel(true);
            }
        }

    }

    private class Worker extends AsyncTask<String, String, String> {
        private Callback2 callback;

        private T t;

        private volatile boolean cancelReported;

        public Worker(T t, Callback2 callback2) {
            this.t = t;
            this.callback = callback2;
        }

        @Override
        protected String doInBackground(String... strings) {
            if (isCancelled()) {
                cancelReported = true;
                callback.onCancel();
                return "";
            }
            R r = compute(t);
            callback.onResult(r);
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // cancelReported is set when doInBackground saw the cancellation first and has already
            // called onCancel.
            if (!cancelReported) {
                callback.onCancel();
            }
        }
    }
}
