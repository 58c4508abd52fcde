/*
 * Turns touches on a grid of nine directional pads into numbered commands for a
 * RemoteControlView.RemoteListener. init inflates the layout and makes this view the touch
 * listener of every pad, and onTouch then tracks one gesture, keeping the current command in mCmd.
 * A press highlights the pad through changeBc and reports its checkCmd value. Sliding onto another
 * pad, found by findPad, reports the new value. A release either schedules a stop on the
 * main-thread handler or, when type isn't TYPE_OTHER, reports the held command with token -1 and
 * closes the view image.
 */
package com.ixvanor.seeeasyf.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvanor.seeeasyf.R;

public class PTZPositionView extends ConstraintLayout implements View.OnTouchListener {

    public static final int TYPE_OTHER = 0;
    public static final int TYPE_I8H = 1;
    private Context context = null;
    private View inflatedView;
    private View ptzTop;
    private View ptzLeftTop;
    private View ptzRightTop;
    private View ptzLeft;
    private View ptzMiddle;
    private View ptzRight;
    private View ptzBottomLeft;
    private View ptzBottom;
    private View ptzRightBottom;
    /**
     * 100 is the no-pad value that checkCmd returns for the middle pad or any unknown id. mlastCmd
     * keeps the command that was active before the latest slide and is reset to 100 on each press.
     */
    public int mCmd = 100;
    public int mlastCmd = 100;
    private RemoteControlView.RemoteListener remoteListener;
    int type = TYPE_OTHER;

    /**
     * Bound to the main looper, so the delayed stop posted on release runs on the UI thread; a new
     * press clears it before it fires.
     */
    Handler h = new Handler(Looper.getMainLooper()) {

    };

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
     * Swaps a pad between its pressed background (isD true) and its normal one. The middle pad has
     * no case, so it never changes look, and a null view is ignored.
     */
    private void changeBc(View v, boolean isD) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.ptz_left_top:
                    if (isD) {
                        ptzLeftTop.setBackgroundResource(R.mipmap.ptz_left_top_b);
                    } else {
                        ptzLeftTop.setBackgroundResource(R.mipmap.ptz_left_top);
                    }
                    break;
                case R.id.ptz_top:
                    if (isD) {
                        ptzTop.setBackgroundResource(R.mipmap.ptz_top_b);
                    } else {
                        ptzTop.setBackgroundResource(R.mipmap.ptz_top);
                    }
                    break;
                case R.id.ptz_right_top:
                    if (isD) {
                        ptzRightTop.setBackgroundResource(R.mipmap.ptz_right_top_b);
                    } else {
                        ptzRightTop.setBackgroundResource(R.mipmap.ptz_right_top);
                    }
                    break;
                case R.id.ptz_left:
                    if (isD) {
                        ptzLeft.setBackgroundResource(R.mipmap.ptz_left_b);
                    } else {
                        ptzLeft.setBackgroundResource(R.mipmap.ptz_left);
                    }
                    break;
                case R.id.ptz_right:
                    if (isD) {
                        ptzRight.setBackgroundResource(R.mipmap.ptz_right_b);
                    } else {
                        ptzRight.setBackgroundResource(R.mipmap.ptz_right);
                    }
                    break;
                case R.id.ptz_bottom_left:
                    if (isD) {
                        ptzBottomLeft.setBackgroundResource(R.mipmap.ptz_bottom_left_b);
                    } else {
                        ptzBottomLeft.setBackgroundResource(R.mipmap.ptz_bottom_left);
                    }
                    break;
                case R.id.ptz_bottom:
                    if (isD) {
                        ptzBottom.setBackgroundResource(R.mipmap.ptz_bottom_b);
                    } else {
                        ptzBottom.setBackgroundResource(R.mipmap.ptz_bottom);
                    }
                    break;
                case R.id.ptz_right_bottom:
                    if (isD) {
                        ptzRightBottom.setBackgroundResource(R.mipmap.ptz_right_bottom_b);
                    } else {
                        ptzRightBottom.setBackgroundResource(R.mipmap.ptz_right_bottom);
                    }
                    break;
            }
        }
    }

    /**
     * Maps a pad id to its command, for example ptz_top to 101 and ptz_right_bottom to 108;
     * ptz_middle and any other id fall to 100.
     */
    private int checkCmd(int resid) {
        switch (resid) {
            case R.id.ptz_top:
                return 101;
            case R.id.ptz_bottom:
                return 102;
            case R.id.ptz_left:
                return 103;
            case R.id.ptz_right:
                return 104;
            case R.id.ptz_left_top:
                return 105;
            case R.id.ptz_bottom_left:
                return 106;
            case R.id.ptz_right_top:
                return 107;
            case R.id.ptz_right_bottom:
                return 108;
            default:
                return 100;
        }
    }

    /**
     * Every pad must exist in the layout, since each is given a listener without a null check.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflatedView = inflater.inflate(R.layout.ptz_position_layout, this);
        ptzTop = inflatedView.findViewById(R.id.ptz_top);
        ptzLeftTop = inflatedView.findViewById(R.id.ptz_left_top);
        ptzRightTop = inflatedView.findViewById(R.id.ptz_right_top);
        ptzLeft = inflatedView.findViewById(R.id.ptz_left);
        ptzMiddle = inflatedView.findViewById(R.id.ptz_middle);
        ptzRight = inflatedView.findViewById(R.id.ptz_right);
        ptzBottomLeft = inflatedView.findViewById(R.id.ptz_bottom_left);
        ptzBottom = inflatedView.findViewById(R.id.ptz_bottom);
        ptzRightBottom = inflatedView.findViewById(R.id.ptz_right_bottom);

        ptzTop.setOnTouchListener(this);
        ptzLeftTop.setOnTouchListener(this);
        ptzRightTop.setOnTouchListener(this);
        ptzLeft.setOnTouchListener(this);
        ptzMiddle.setOnTouchListener(this);
        ptzRight.setOnTouchListener(this);
        ptzBottomLeft.setOnTouchListener(this);
        ptzBottom.setOnTouchListener(this);
        ptzRightBottom.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
            // Clearing the handler first drops a stop still pending from the last release, so that
            // stop cannot halt the movement this press starts.
            case MotionEvent.ACTION_DOWN:
                if (h != null) h.removeCallbacksAndMessages(null);
                changeBc(view, true);
                mCmd = checkCmd(view.getId());
                mlastCmd = 100;
                if (remoteListener != null) {
                    remoteListener.onRemoteListener(mCmd, 0, 0);
                }
                break;
            // The event arrives on the pad first pressed, so that pad gets its normal background
            // back; a pad reached by sliding was never highlighted.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                changeBc(view, false);
                if (remoteListener != null) {
                    if (TYPE_OTHER == type) {
                        // For TYPE_OTHER the stop goes out 200 ms later. The runnable checks the
                        // listener again because it may have been cleared in the meantime.
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (remoteListener != null) {
                                    remoteListener.onRemoteListener(RemoteControlView.STOP, 0, 0);
                                }
                            }

                        }, 200);
                    } else {
                        // Other types resend the held command with token -1 instead of a timed
                        // stop. A press on the middle pad leaves mCmd at 100, so only
                        // onCloseViewImage is called.
                        if (mCmd != 100) {
                            remoteListener.onRemoteListener(mCmd, 0, -1);
                        }
                        remoteListener.onCloseViewImage();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move is reported only when the finger reaches a different directional pad.
                // Leaving all pads or entering the middle keeps the old command, so a drag from
                // top to outside still holds 101. Backgrounds are not changed here.
                View pad = findPad(motionEvent, ptzTop, ptzLeftTop, ptzRightTop,
                        ptzLeft, ptzMiddle, ptzRight, ptzBottomLeft, ptzBottom, ptzRightBottom);
                int ncmd = pad == null ? 100 : checkCmd(pad.getId());
                if (mCmd == ncmd || ncmd == 100) {
                } else {
                    mlastCmd = mCmd;
                    mCmd = ncmd;
                    if (remoteListener != null) {
                        remoteListener.onRemoteListener(mCmd, 0, 0);
                    }
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this
        // listener; other actions are consumed but ignored.
        return true;
    }

    /** The pad under the finger, or null; PTZPositionView2 asks the same of its pads. */
    static View findPad(MotionEvent e, View... pads) {
        // Hit test in screen coordinates: each pad's top-left from getLocationOnScreen is
        // subtracted from the raw touch point, and the first pad in argument order whose half-open
        // bounds contain it wins. A pad at (300, 500) sized 100 by 100 matches raw (350, 560) as x
        // 50, y 60, but not (350, 600), where y equals the height.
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

    public void setRemoteListener(RemoteControlView.RemoteListener remoteListener) {
        this.remoteListener = remoteListener;
    }

    /**
     * Any value other than TYPE_OTHER selects the token -1 release path in onTouch.
     */
    public void setType(int type) {
        this.type = type;
    }

    public interface RemoteListener {
        void onCloseViewImage();

        void onRemoteListener(int position, int size, int token);
    }
}
