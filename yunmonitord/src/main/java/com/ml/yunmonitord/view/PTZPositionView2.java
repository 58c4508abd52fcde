/*
 * Shows a nine-pad directional control for a pan-tilt-zoom camera and turns touches on its eight
 * outer pads into numeric direction commands sent to a remote listener. Every pad shares one touch
 * handler: a press highlights the pad and sends its command, sliding onto another outer pad sends
 * the new direction, and a release restores the pad image and ends the move. How the move ends
 * depends on the value passed to setType. The default type sends a stop command 200 ms later
 * through a main-thread handler, and the next press cancels it; TYPE_I8H resends the current
 * command with token -1 and then calls onCloseViewImage.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import android.support.constraint.ConstraintLayout;

import com.ml.yunmonitord.R;

public class PTZPositionView2 extends ConstraintLayout implements View.OnTouchListener {

    /**
     * Release behaviours chosen by setType; any value other than TYPE_OTHER takes the TYPE_I8H
     * path in onTouch.
     */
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
     * Current direction command: 100 means none, and 101 to 108 are the outer pads as mapped by
     * checkCmd.
     */
    public int mCmd = 100;
    /**
     * Command that was active before the last slide to another pad; a new press resets it to 100.
     */
    public int mlastCmd = 100;
    private RemoteControlView.RemoteListener remoteListener;
    int type = TYPE_OTHER;

    /**
     * Runs the delayed stop on the main thread, and every new press clears whatever it still has
     * queued.
     */
    Handler h = new Handler(Looper.getMainLooper()) {

    };

    public PTZPositionView2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PTZPositionView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PTZPositionView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Swaps an outer pad's background between its pressed image (isD true) and its normal image.
     * The middle pad and any other id match no case, so their look never changes.
     */
    private void changeBc(View v, boolean isD) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.ptz_left_top:
                    if (isD) {
                        ptzLeftTop.setBackgroundResource(R.mipmap.ptz_left_top_l_w);
                    } else {
                        ptzLeftTop.setBackgroundResource(R.mipmap.ptz_left_top_l);
                    }
                    break;
                case R.id.ptz_top:
                    if (isD) {
                        ptzTop.setBackgroundResource(R.mipmap.ptz_top_l_w);
                    } else {
                        ptzTop.setBackgroundResource(R.mipmap.ptz_top_l);
                    }
                    break;
                case R.id.ptz_right_top:
                    if (isD) {
                        ptzRightTop.setBackgroundResource(R.mipmap.ptz_right_top_l_w);
                    } else {
                        ptzRightTop.setBackgroundResource(R.mipmap.ptz_right_top_l);
                    }
                    break;
                case R.id.ptz_left:
                    if (isD) {
                        ptzLeft.setBackgroundResource(R.mipmap.ptz_left_l_w);
                    } else {
                        ptzLeft.setBackgroundResource(R.mipmap.ptz_left_l);
                    }
                    break;
                case R.id.ptz_right:
                    if (isD) {
                        ptzRight.setBackgroundResource(R.mipmap.ptz_right_l_w);
                    } else {
                        ptzRight.setBackgroundResource(R.mipmap.ptz_right_l);
                    }
                    break;
                case R.id.ptz_bottom_left:
                    if (isD) {
                        ptzBottomLeft.setBackgroundResource(R.mipmap.ptz_left_bottom_l_w);
                    } else {
                        ptzBottomLeft.setBackgroundResource(R.mipmap.ptz_left_bottom_l);
                    }
                    break;
                case R.id.ptz_bottom:
                    if (isD) {
                        ptzBottom.setBackgroundResource(R.mipmap.ptz_bottom_l_w);
                    } else {
                        ptzBottom.setBackgroundResource(R.mipmap.ptz_bottom_l);
                    }
                    break;
                case R.id.ptz_right_bottom:
                    if (isD) {
                        ptzRightBottom.setBackgroundResource(R.mipmap.ptz_right_bottom_l_w);
                    } else {
                        ptzRightBottom.setBackgroundResource(R.mipmap.ptz_right_bottom_l);
                    }
                    break;
            }
        }
    }

    /**
     * Maps a pad id to its direction command. Anything else, the middle pad included, gives 100,
     * so pressing the middle pad sends 100 to the listener.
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
     * Inflates the layout into this view and binds every pad to the same touch handler; the
     * constructors call it, so the pad fields are set before any touch arrives.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflatedView = inflater.inflate(R.layout.ptz_position_layout2, this);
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
            case MotionEvent.ACTION_DOWN:
                // Clears a stop still pending from the last release, so a quick re-press within
                // 200 ms is not halted by it.
                if (h != null) h.removeCallbacksAndMessages(null);
                changeBc(view, true);
                mCmd = checkCmd(view.getId());
                // A new press starts a fresh gesture with no earlier command.
                mlastCmd = 100;
                if (remoteListener != null) {
                    remoteListener.onRemoteListener(mCmd, 0, 0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resets only the view that got the press, so if the finger slid to another pad,
                // the image of the first pad is the one restored.
                changeBc(view, false);
                if (remoteListener != null) {
                    if (TYPE_OTHER == type) {
                        // Example: tap the top pad, so 101 is sent; on release STOP follows 200 ms
                        // later unless another press clears it first.
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (remoteListener != null) remoteListener.onRemoteListener(RemoteControlView.STOP, 0, 0);
                            }

                        }, 200);
                    } else {
                        // When the middle pad was pressed, mCmd stays 100 and nothing is resent;
                        // only the close callback runs.
                        if (mCmd != 100) {
                            remoteListener.onRemoteListener(mCmd, 0, -1);
                        }
                        remoteListener.onCloseViewImage();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Move events keep reaching the pressed view, so the pad under the finger is
                // looked up from the event across all nine pads.
                View pad = PTZPositionView.findPad(motionEvent, ptzTop, ptzLeftTop, ptzRightTop,
                        ptzLeft, ptzMiddle, ptzRight, ptzBottomLeft, ptzBottom, ptzRightBottom);
                int ncmd = pad == null ? 100 : checkCmd(pad.getId());
                // A move over the middle pad or off every pad gives 100, which keeps the current
                // direction rather than stopping it. Example: press top (101), slide onto the
                // right pad, which gives 104, so mlastCmd becomes 101 and 104 is sent once.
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
        // Consuming every event keeps the move and release events coming to this handler after the
        // press.
        return true;
    }

    public void setRemoteListener(RemoteControlView.RemoteListener remoteListener) {
        this.remoteListener = remoteListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Callbacks the listener gets: a direction command with a size and a token, and a request to
     * close the view image.
     */
    public interface RemoteListener{
        void onCloseViewImage();

        void onRemoteListener(int position, int size, int token);
    }
}
