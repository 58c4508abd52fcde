/*
 * Runs a subclass's process step on an AsyncTask worker and forwards its results and any
 * cancellation to a TaskCallback. Each execute call creates a fresh TaskWorker and keeps only the
 * newest one, which isRunning and cancel then consult. isSerial chooses between the default serial
 * executor and the shared thread pool. onStop is a hook that runs after a running worker has been
 * cancelled.
 */
package com.aliyun.aiot.lv.netdetect.task;

import android.os.AsyncTask;

import com.aliyun.aiot.lv.netdetect.utils.LogUtil;

public abstract class AsyncDetectTask<T, R> implements Task<T, AsyncDetectTask.TaskCallback> {

    protected String tag = getClass().getSimpleName();
    private TaskWorker task;

    public interface ResultCallback<R> {
        void onResult(R r);
    }

    public interface TaskCallback<R> {
        void onResult(R r);
        void onCancel();
    }
    /**
     * process may call resultCallback from any thread and as often as it likes; each call goes
     * straight to the TaskCallback's onResult on that same thread.
     */
    public abstract void process(T t, ResultCallback<R> resultCallback);

    public boolean isSerial(){
        return false;
    }

    public void execute(T t, TaskCallback taskCallback) {
        task = new TaskWorker(t, taskCallback);
        if (isSerial()) {
            task.execute();
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public boolean isRunning() {
        if (task != null) {
            // PENDING and RUNNING both count as running; only FINISHED, which is set after
            // onPostExecute or onCancelled, ends it.
            return !task.getStatus().equals(AsyncTask.Status.FINISHED);
        }
        return false;
    }

    @Override
    public void cancel() {
        if (isRunning()) {
            LogUtil.d(tag, "stopTask");
            task.cancel(true);
            onStop();
        }
    }

    public void onStop() {

    }

    private class TaskWorker extends AsyncTask<String, String, String> {

        private TaskCallback taskCallback;
        private T t;

        /**
         * Set when doInBackground itself reported the cancellation, so that onCancelled does not
         * call onCancel a second time.
         */
        private volatile boolean cancelReported;

        public TaskWorker(T t, TaskCallback taskCallback) {
            this.t = t;
            this.taskCallback = taskCallback;
        }

        @Override
        protected String doInBackground(String... strings) {

            if (isCancelled()) {
                LogUtil.d(tag, "doInBackground  isCancelled");
                cancelReported = true;
                taskCallback.onCancel();
                return "";
            }
            process(t, new ResultCallback<R>() {
                @Override
                public void onResult(R r) {
                    taskCallback.onResult(r);
                }
            });
            return null;
        }

        @Override
        protected void onCancelled() {
            LogUtil.d(tag, "onCancelled");
            if (!cancelReported) {
                taskCallback.onCancel();
            }
            super.onCancelled();
        }
    }


}
