/*
 * Tracks whether the app is in the foreground by counting started activities through an
 * Application lifecycle callback, and sends a bus message each time the app switches between
 * foreground and background. Get the singleton with getInstance and register it with an
 * Application before any counting happens; unRegister removes the same callback object. Tags added
 * with setTag become the list sent with each switch message.
 */
package com.ml.yunmonitord.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.ml.yunmonitord.controller.LiveDataBusController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LifecycleMonitor {
    public static final String TAG = "LifecycleMonitor";
    /**
     * Created lazily by getInstance and then reused; nothing ever resets it.
     */
    private static LifecycleMonitor lifecycleHelper;
    /**
     * Counts activities between onActivityStarted and onActivityStopped, so it tracks started
     * activities, not resumed ones.
     */
    private int     resumeActivityCount = 0;
    /**
     * Each key equals its value, so a repeated tag is stored once and the values() list sent on a
     * switch holds no duplicates.
     */
    private Map<String, String> map = new HashMap<>();

    private boolean frontDesk = true; //是否再前台
    public boolean isFrontDesk() {
        return frontDesk;
    }

    private final ActivityLifecycleCallbacksAdapter activityLifecycleCallbacksAdapter = new ActivityLifecycleCallbacksAdapter() {

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment tests the old count, so only a start that begins at zero counts
            // as entering the foreground; starting a second activity while one is visible just
            // raises the count to 2.
            if (resumeActivityCount++ == 0) {
                // background --> foreground
                frontDesk = true;
                // The tags are copied into a new list, so later setTag or removeTag calls do not
                // change the list that was sent.
                ArrayList<String> list = new ArrayList<>(map.values());
                LiveDataBusController.getInstance().sendBusMessage(list, Message.obtain(null, 65726));

                // -1 travels as arg1 of the second message, with 0 as arg2.
                int count=-1;
                LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null,
                        65593,
                        count,
                        0
                ));
            }

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The pre-decrement tests the new count: with two started activities, stopping one
            // leaves 1 and sends nothing, and stopping the last reaches 0 and marks the app as
            // background.
            if (--resumeActivityCount == 0) {
                // foreground --> background
                frontDesk = false;

                ArrayList<String> list = new ArrayList<>(map.values());
                LiveDataBusController.getInstance().sendBusMessage(list ,Message.obtain(null, 65725));
            }
        }

    };


    public void setTag(String tag) {
        // Null or empty tags are ignored.
        if (!TextUtils.isEmpty(tag)){
            map.put(tag, tag);
        }
    }

    public void removeTag( String tag) {
        map.remove(tag);
    }

    public static LifecycleMonitor getInstance() {
        if (lifecycleHelper == null) {
            lifecycleHelper = new LifecycleMonitor();
        }
        return lifecycleHelper;
    }

    public void register(Application application) {
        if (application != null) {
            // The field is final, so there is only one callback instance, and unRegister removes
            // exactly the one registered here.
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacksAdapter);
        }
    }

    public void unRegister(Application application) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacksAdapter);
        }
    }

    /**
     * Implements every callback as a no-op, so the anonymous subclass above overrides only start
     * and stop.
     */
    public static class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
