/*
 * Publishes a counter to the "TestFragment" bus channel once per second on the main thread.
 * startAdd queues the first tick, and each tick increments count, sends it as the message's what
 * field and schedules the next one.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ml.yunmonitord.controller.LiveDataBusController;

public class TestFragmentBaseFragmentViewModel extends BaseFragmentViewModel {
    int count = 0;
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            count++;
            LiveDataBusController.getInstance().sendBusMessage("TestFragment",Message.obtain(null,count));
            // Re-arming from inside the handler keeps the loop running. Only the removal in
            // clearDataFor0nDestroyView stops it, and calling startAdd twice queues two chains
            // that tick in parallel.
            handler.sendEmptyMessageDelayed(1,1000);
        }
    };
    public void startAdd(){
        handler.sendEmptyMessageDelayed(1,1000);
    }
    @Override
    public void clearDataFor0nDestroyView() {
        // A null token removes every pending tick, which stops the loop.
        handler.removeCallbacksAndMessages(null);
    }
}
