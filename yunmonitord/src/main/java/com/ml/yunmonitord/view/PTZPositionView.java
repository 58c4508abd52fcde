/*
 * A nine-pad direction control that turns finger presses into numeric commands for a
 * RemoteControlView.RemoteListener. One touch listener serves every pad. A press sends that pad's
 * command, and dragging onto another mapped pad sends the new pad's command. On release it either
 * posts a stop command after 200 ms or, for any type other than TYPE_OTHER, resends the current
 * command with y set to -1 and asks the listener to close its image. mCmd and mlastCmd carry the
 * current and previous command across events, and the main-thread handler holds the pending stop
 * so that the next press can cancel it.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.ml.yunmonitord.R;

public class PTZPositionView extends ConstraintLayout implements View.OnTouchListener {
    private Context context = null;
    private View rootView;
    private View ptzTop;
    private View ptzLeftTop;
    private View ptzRightTop;
    private View ptzLeft;
    private View ptzMiddle;
    private View ptzRight;
    private View ptzBottomLeft;
    private View ptzBottom;
    private View ptzRightBottom;
    private RemoteControlView.RemoteListener remoteListener;
    /**
     * Both start at 100, the value checkCmd returns for the middle pad and for any id it does not
     * map; each press sets mlastCmd back to 100.
     */
    public int mCmd = 100;
    public int mlastCmd = 100;
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_I8H = 1;
    /**
     * Chooses the release behaviour in onTouch; the default is TYPE_OTHER.
     */
    int type = TYPE_OTHER;

    public PTZPositionView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PTZPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PTZPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Any value other than TYPE_OTHER takes the non-delayed release path.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setRemoteListener(RemoteControlView.RemoteListener remoteListener) {
        this.remoteListener = remoteListener;

    }




    private void init() {
        // The layout is inflated with this view as its root, so the pads become children of this
        // view.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.ptz_position_layout, this);
        this.ptzTop = rootView.findViewById(R.id.ptz_top);
        this.ptzLeftTop = rootView.findViewById(R.id.ptz_left_top);
        this.ptzRightTop = rootView.findViewById(R.id.ptz_right_top);
        this.ptzLeft = rootView.findViewById(R.id.ptz_left);
        this.ptzMiddle = rootView.findViewById(R.id.ptz_middle);
        this.ptzRight = rootView.findViewById(R.id.ptz_right);
        this.ptzBottomLeft = rootView.findViewById(R.id.ptz_bottom_left);
        this.ptzBottom = rootView.findViewById(R.id.ptz_bottom);
        this.ptzRightBottom = rootView.findViewById(R.id.ptz_right_bottom);

        // Every pad, the middle one included, shares this listener, so all pads read and write the
        // same mCmd.
        this.ptzTop.setOnTouchListener(this);
        this.ptzLeftTop.setOnTouchListener(this);
        this.ptzRightTop.setOnTouchListener(this);
        this.ptzLeft.setOnTouchListener(this);
        this.ptzMiddle.setOnTouchListener(this);
        this.ptzRight.setOnTouchListener(this);
        this.ptzBottomLeft.setOnTouchListener(this);
        this.ptzBottom.setOnTouchListener(this);
        this.ptzRightBottom.setOnTouchListener(this);

    }

    /**
     * Used only to post the delayed stop and to cancel it on the next press.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction is not masked, so extra-finger events carry pointer-index bits and match none
        // of these cases.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (handler != null) {
                    // Dropping any pending stop from the previous release keeps it from halting
                    // the movement this press starts.
                    handler.removeCallbacksAndMessages(null);
                }
                changeBc(v, true);
                // A press on the middle pad gives 100, and that value is still sent to the
                // listener.
                mCmd = checkCmd(v.getId());
                mlastCmd = 100;
                if (remoteListener != null) {
                    remoteListener.onRemoteListener(mCmd, 0, 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because the event belongs to the pad first pressed
                // while the finger may be over another one. Off every pad, or over the middle pad,
                // the current command stays as it is. Example: press ptz_top (101) and drag onto
                // ptz_right, and mlastCmd becomes 101 while the listener receives 104.
                View pad = findPad(event, ptzTop, ptzLeftTop, ptzRightTop,
                        ptzLeft, ptzMiddle, ptzRight, ptzBottomLeft, ptzBottom, ptzRightBottom);
                int cmd = pad == null ? 100 : checkCmd(pad.getId());
                if (mCmd != cmd) {
                    if (cmd == 100) {
                        break;
                    }
                    mlastCmd = mCmd;
                    mCmd = cmd;
                    if (remoteListener != null){
                        remoteListener.onRemoteListener(mCmd, 0, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the originally pressed pad v gets its normal background back; a pad reached
                // by dragging is never highlighted.
                changeBc(v, false);
                if (remoteListener != null) {
                    // For TYPE_OTHER the stop is delayed so that a new press within 200 ms can
                    // remove it through the handler.
                    if (type == TYPE_OTHER) {
                        // release the stop command after a short delay
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (remoteListener != null) {
                                    remoteListener.onRemoteListener(RemoteControlView.STOP, 0, 0);
                                }
                            }
                        }, 200);

                    } else {
                        // The current command is resent with y of -1 unless it is 100;
                        // onCloseViewImage is called either way.
                        if (mCmd != 100) {
                            remoteListener.onRemoteListener(mCmd, 0, -1);
                        }
                        remoteListener.onCloseViewImage();
                    }
                }
                break;

        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    /** The pad under the finger, or null; PTZPositionView2 asks the same of its pads. */
    static View findPad(MotionEvent e, View... pads) {
        // The location array is reused for each pad. The first pad in argument order containing
        // the point wins, and the left and top edges count while the right and bottom edges do
        // not. Example: a 100x100 pad at screen (50,50) contains raw (149,60) but not (150,60).
        int[] loc = new int[2];
        for (View p : pads) {
            p.getLocationOnScreen(loc);
            float x = e.getRawX() - loc[0];
            float y = e.getRawY() - loc[1];
            if (x >= 0 && y >= 0 && x < p.getWidth() && y < p.getHeight()) {
                return p;
            }
        }
        return null;
    }

    /**
     * The middle pad and any unlisted id leave the backgrounds unchanged; isDown picks between the
     * pressed image and the normal image.
     */
    private void changeBc(View v, boolean isDown) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.ptz_top:
                    if (isDown) {
                        ptzTop.setBackgroundResource(R.mipmap.ptz_top_b);
                    } else {
                        ptzTop.setBackgroundResource(R.mipmap.ptz_top);
                    }
                    break;
                case R.id.ptz_left_top:
                    if (isDown) {
                        ptzLeftTop.setBackgroundResource(R.mipmap.ptz_left_top_b);
                    } else {
                        ptzLeftTop.setBackgroundResource(R.mipmap.ptz_left_top);
                    }
                    break;
                case R.id.ptz_right_top:
                    if (isDown) {
                        ptzRightTop.setBackgroundResource(R.mipmap.ptz_right_top_b);
                    } else {
                        ptzRightTop.setBackgroundResource(R.mipmap.ptz_right_top);
                    }
                    break;
                case R.id.ptz_left:
                    if (isDown) {
                        ptzLeft.setBackgroundResource(R.mipmap.ptz_left_b);
                    } else {
                        ptzLeft.setBackgroundResource(R.mipmap.ptz_left);
                    }
                    break;
                case R.id.ptz_right:
                    if (isDown) {
                        ptzRight.setBackgroundResource(R.mipmap.ptz_right_b);
                    } else {
                        ptzRight.setBackgroundResource(R.mipmap.ptz_right);
                    }
                    break;
                case R.id.ptz_bottom_left:
                    if (isDown) {
                        ptzBottomLeft.setBackgroundResource(R.mipmap.ptz_bottom_left_b);
                    } else {
                        ptzBottomLeft.setBackgroundResource(R.mipmap.ptz_bottom_left);
                    }
                    break;
                case R.id.ptz_right_bottom:
                    if (isDown) {
                        ptzRightBottom.setBackgroundResource(R.mipmap.ptz_right_bottom_b);
                    } else {
                        ptzRightBottom.setBackgroundResource(R.mipmap.ptz_right_bottom);
                    }
                    break;
                case R.id.ptz_bottom:
                    if (isDown) {
                        ptzBottom.setBackgroundResource(R.mipmap.ptz_bottom_b);
                    } else {
                        ptzBottom.setBackgroundResource(R.mipmap.ptz_bottom);
                    }
                    break;

            }
        }

    }

    /**
     * Maps each of the eight direction pads to a command from 101 to 108; the middle pad and any
     * other id fall through to 100.
     */
    private int checkCmd(int id) {
        switch (id) {
            case R.id.ptz_top:
                return 101;
            case R.id.ptz_left_top:
                return 105;
            case R.id.ptz_right_top:
                return 107;
            case R.id.ptz_left:
                return 103;
            case R.id.ptz_right:
                return
                        104;
            case R.id.ptz_bottom_left:
                return 106;
            case R.id.ptz_right_bottom:
                return 108;
            case R.id.ptz_bottom:
                return 102;

        }
        return 100;
    }

    /**
     * Declares the same two callbacks that onTouch uses on the RemoteControlView listener.
     */
    public interface RemoteListener {
        void onRemoteListener(int cmd, int x, int y);

        void onCloseViewImage();
    }

}
