/*
 * Tells single taps from double taps. The first tap on a view is held for DOUBLE_TIME ms by a
 * runnable posted on the main looper; a second tap on the same view before it fires cancels it and
 * reports a double click. pendingView is the only state shared between onClick and that delayed
 * runnable.
 */
package com.ml.yunmonitord.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 同一个控件在 DOUBLE_TIME 毫秒内点两次为双击，否则等满这段时间后算单击。
 */
public class DoubleClick implements View.OnClickListener {
    public interface DoubleClickInterface {
        void singleClick(View view);

        void doubleClick(View view);
    }

    public static final long DOUBLE_TIME = 300;
    private final DoubleClickInterface clickInterface;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View pendingView;
    private final Runnable singleRunnable = new Runnable() {
        @Override
        public void run() {
            // pendingView is cleared before the callback runs, so a tap during singleClick starts
            // a new pair instead of completing the old one.
            View view = pendingView;
            pendingView = null;
            if (view != null) clickInterface.singleClick(view);
        }
    };

    public DoubleClick(DoubleClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    @Override
    public void onClick(View v) {
        if (pendingView == v) {
            handler.removeCallbacks(singleRunnable);
            pendingView = null;
            clickInterface.doubleClick(v);
        } else {
            // 另一个控件的待定单击先结算
            if (pendingView != null) {
                handler.removeCallbacks(singleRunnable);
                singleRunnable.run();
            }
            pendingView = v;
            handler.postDelayed(singleRunnable, DOUBLE_TIME);
        }
    }
}
