/*
 * Turns touches on a round pad into pan-tilt direction codes for a listener. Each down or move
 * maps the finger's offset from the centre to one of eight codes through directionOf. The listener
 * hears only a change of code, with the previous code as the third argument. Lifting or cancelling
 * sends STOP with the last direction, then onCloseViewImage, and resets nowCmd to -1. nowCmd also
 * decides whether onDraw tints the centre.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 云台方向盘：按住圆盘的某个方向发出该方向命令（101~108，与 PTZPositionView 相同），手指移到另一方向时换命令，
 * 松开发出停止命令 STOP（第三个参数带上最后的方向），再回调 onCloseViewImage 收起方向提示图。
 */
public class RemoteControlView extends View {
    public interface RemoteListener {
        void onRemoteListener(int cmd, int speed, int oldCmd);

        void onCloseViewImage();
    }

    public static final int UP = 101;
    public static final int DOWN = 102;
    public static final int LEFT = 103;
    public static final int RIGHT = 104;
    public static final int LEFT_UP = 105;
    public static final int LEFT_DOWN = 106;
    public static final int RIGHT_UP = 107;
    public static final int RIGHT_DOWN = 108;
    public static final int STOP = 100;
    /**
     * 按在圆心这一比例以内不算方向
     */
    private static final float DEAD_ZONE = 0.25f;

    private RemoteListener remoteListener;
    private int speed = 5;
    /**
     * -1 means no direction is held, both before the first press and after each release.
     */
    private int nowCmd = -1;
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint pressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RemoteControlView(Context context) {
        this(context, null);
    }

    public RemoteControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemoteControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setColor(Color.parseColor("#FFEEEEEE"));
        arrowPaint.setColor(Color.parseColor("#FF666666"));
        pressPaint.setColor(Color.parseColor("#551E88E5"));
    }

    public void setRemoteListener(RemoteListener remoteListener) {
        this.remoteListener = remoteListener;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * 以圆心为原点的偏移 (dx, dy) 对应的方向（屏幕坐标，y 向下）；在中心死区内返回 -1
     */
    public static int directionOf(float dx, float dy, float radius) {
        // Offsets inside a quarter of the radius return -1, and onTouchEvent then keeps the
        // current command rather than stopping it.
        if (Math.hypot(dx, dy) < radius * DEAD_ZONE) {
            return -1;
        }
        // dy is negated because screen y grows downward, so a finger above the centre gives a
        // positive angle: dx=0, dy=-50 gives 90 degrees.
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        if (angle < 0) angle += 360;
        // Adding 22.5 centres each 45-degree sector on its axis. 90 becomes 112.5, which divided
        // by 45 truncates to sector 2, UP. 350 becomes 372.5, wraps to 12.5 and gives sector 0,
        // RIGHT.
        int sector = (int) (((angle + 22.5) % 360) / 45);
        switch (sector) {
            case 0:
                return RIGHT;
            case 1:
                return RIGHT_UP;
            case 2:
                return UP;
            case 3:
                return LEFT_UP;
            case 4:
                return LEFT;
            case 5:
                return LEFT_DOWN;
            case 6:
                return DOWN;
            default:
                return RIGHT_DOWN;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int cmd = directionOf(event.getX() - cx, event.getY() - cy, radius);
                // Moves that stay within one sector send nothing, so the listener gets one call
                // per change of direction.
                if (cmd != -1 && cmd != nowCmd) {
                    int old = nowCmd;
                    nowCmd = cmd;
                    if (remoteListener != null) remoteListener.onRemoteListener(cmd, speed, old);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A touch that stayed in the dead zone sends neither STOP nor the close callback.
                if (nowCmd != -1) {
                    int old = nowCmd;
                    nowCmd = -1;
                    if (remoteListener != null) {
                        remoteListener.onRemoteListener(STOP, speed, old);
                        remoteListener.onCloseViewImage();
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every action keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, r, bgPaint);
        if (nowCmd != -1) {
            canvas.drawCircle(cx, cy, r * DEAD_ZONE, pressPaint);
        }
        float a = r * 0.12f;
        float d = r * 0.75f;
        // Unit vectors for up, down, left and right. Each triangle's tip points outward at
        // distance d + a from the centre, and its base is 2a wide.
        int[][] dirs = {{0, -1}, {0, 1}, {-1, 0}, {1, 0}};
        for (int[] dir : dirs) {
            float tx = cx + dir[0] * d;
            float ty = cy + dir[1] * d;
            Path p = new Path();
            p.moveTo(tx + dir[0] * a, ty + dir[1] * a);
            p.lineTo(tx - dir[0] * a + dir[1] * a, ty - dir[1] * a + dir[0] * a);
            p.lineTo(tx - dir[0] * a - dir[1] * a, ty - dir[1] * a - dir[0] * a);
            p.close();
            canvas.drawPath(p, arrowPaint);
        }
    }
}
