/*
 * Delivers Android Message objects to callbacks grouped by string tag, using one MutableLiveData
 * per tag so that delivery happens on the main thread and can follow a LifecycleOwner.
 * Registering, removing and sending all go through runOnMain, so the maps and counters are only
 * changed on the main thread. Each send wraps the message in a BusEvent with a rising sequence
 * number. Each observer remembers the sequence number at the time it registered and ignores events
 * up to that number.
 */
package com.ml.yunmonitord.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息总线：每个标签(TAG)一个 LiveData，消息在主线程按标签投递给注册者。
 */
public class LiveDataBusController {

    public interface LiveDataBusCallBack {
        boolean handleMessage(Message msg);
    }

    /** 一条总线消息，seq 用来跳过注册前已发出的消息（LiveData 会回放最后一个值） */
    private static class BusEvent {
        final long seq;
        final Message msg;

        BusEvent(long seq, Message msg) {
            this.seq = seq;
            this.msg = msg;
        }
    }

    private static class BusObserver implements Observer<BusEvent> {
        final LiveDataBusCallBack callBack;
        final long startSeq;

        BusObserver(LiveDataBusCallBack callBack, long startSeq) {
            this.callBack = callBack;
            this.startSeq = startSeq;
        }

        @Override
        public void onChanged(BusEvent event) {
            // Example: an observer registered when mSeq is 5 skips the replayed event with seq 5
            // and receives the next send, which has seq 6.
            if (event != null && event.seq > startSeq) {
                // The boolean returned by handleMessage is ignored.
                callBack.handleMessage(event.msg);
            }
        }
    }

    private static LiveDataBusController mLiveDataBusController;
    private final Map<String, MutableLiveData<BusEvent>> mBusMap = new HashMap<>();
    private final Map<String, Map<LiveDataBusCallBack, BusObserver>> mObserverMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the last sequence number handed out; it starts at 0, so the first event gets 1.
     */
    private long mSeq = 0;
    /** 正在投递的层数（只在主线程改） */
    private int mDispatching = 0;

    public static LiveDataBusController getInstance() {
        if (mLiveDataBusController == null) {
            synchronized (LiveDataBusController.class) {
                if (mLiveDataBusController == null) {
                    mLiveDataBusController = new LiveDataBusController();
                }
            }
        }
        return mLiveDataBusController;
    }

    /**
     * Creates the LiveData for a tag on first use; it is only called from code that runs on the
     * main thread.
     */
    private MutableLiveData<BusEvent> getBus(String tag) {
        MutableLiveData<BusEvent> liveData = mBusMap.get(tag);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            mBusMap.put(tag, liveData);
        }
        return liveData;
    }

    /**
     * 按标签注册；owner 为空时一直接收，直到 removeRegister
     */
    public void addRegister(final String tag, final LiveDataBusCallBack callBack, final LifecycleOwner owner) {
        if (tag == null || callBack == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Map<LiveDataBusCallBack, BusObserver> observers = mObserverMap.get(tag);
                if (observers == null) {
                    observers = new HashMap<>();
                    mObserverMap.put(tag, observers);
                }
                // Registering the same callback again replaces its old observer, so it is not
                // called twice for one message.
                if (observers.containsKey(callBack)) {
                    getBus(tag).removeObserver(observers.get(callBack));
                }
                // Starting at the current mSeq makes the observer skip the last value, which
                // LiveData replays as soon as observe is called.
                BusObserver observer = new BusObserver(callBack, mSeq);
                observers.put(callBack, observer);
                if (owner == null) {
                    getBus(tag).observeForever(observer);
                } else {
                    getBus(tag).observe(owner, observer);
                }
            }
        });
    }

    public void removeRegister(final String tag, final LiveDataBusCallBack callBack, final LifecycleOwner owner) {
        if (tag == null || callBack == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Map<LiveDataBusCallBack, BusObserver> observers = mObserverMap.get(tag);
                if (observers == null) {
                    return;
                }
                BusObserver observer = observers.remove(callBack);
                if (observer != null) {
                    getBus(tag).removeObserver(observer);
                }
                // When the last callback for a tag is removed, both maps drop the tag, and later
                // sends to it are discarded.
                if (observers.isEmpty()) {
                    mObserverMap.remove(tag);
                    mBusMap.remove(tag);
                }
            }
        });
    }

    public List<String> creatChannelList(String... tags) {
        return new ArrayList<>(Arrays.asList(tags));
    }

    public void sendBusMessage(final String tag, final Message msg) {
        if (tag == null || msg == null) {
            return;
        }
        Runnable send = new Runnable() {
            @Override
            public void run() {
                // Uses get rather than getBus, so sending to a tag with no registrations creates
                // nothing and the message is dropped.
                MutableLiveData<BusEvent> liveData = mBusMap.get(tag);
                if (liveData != null) {
                    // The count goes above zero while setValue runs, for example when a handler
                    // sends another message from inside handleMessage.
                    mDispatching++;
                    try {
                        liveData.setValue(new BusEvent(++mSeq, msg));
                    } finally {
                        mDispatching--;
                    }
                }
            }
        };
        // 投递中再发的消息排到后面，否则 LiveData 只把最新的值给还没收到的注册者
        if (mDispatching > 0) {
            // The posted send runs only after the current dispatch has finished, so every observer
            // first receives the current value.
            mainHandler.post(send);
        } else {
            runOnMain(send);
        }
    }

    public void sendBusMessage(List<String> tags, Message msg) {
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            // The same Message instance is passed to every tag.
            sendBusMessage(tag, msg);
        }
    }

    /** 主线程直接执行，其它线程 post 到主线程 */
    private void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once, so the change is in place before the caller
        // returns; on other threads it happens later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
