/*
 * Keeps AcceptFromController listeners and hands each dispatched Message to all of them on the
 * main thread. Adding skips a listener already present by equals; removing drops the first equal
 * entry.
 */
package com.ml.yunmonitord.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class BaseController {
    public List<AcceptFromController> acceptFromList = new CopyOnWriteArrayList<>();
    Handler mainHandle = new Handler(Looper.getMainLooper());

    public void addAcceptFromController(AcceptFromController controller) {
        boolean add = false;
        for (int i = 0; i < acceptFromList.size(); i++) {
            if (acceptFromList.get(i).equals(controller)) {
                add = true;
                break;
            }
        }

        if (!add) {
            acceptFromList.add(controller);
        }
    }

    public void removeAcceptFromController(AcceptFromController controller) {
        for (int i = 0; i < acceptFromList.size(); i++) {
            if (acceptFromList.get(i).equals(controller)) {
                acceptFromList.remove(i);
                break;
            }
        }
    }

    /**
     * Off the main thread, delivery is posted to the main looper and happens later, so the caller
     * must not recycle the message before then. The copy-on-write list lets listeners unregister
     * during dispatch.
     */
    public void dispenseMessage(final Message message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (AcceptFromController controller : acceptFromList) {
                controller.handleMessage(message);
            }
        } else {
            mainHandle.post(new Runnable() {
                @Override
                public void run() {
                    for (AcceptFromController controller : acceptFromList) {
                        controller.handleMessage(message);
                    }
                }
            });

        }
    }
}
