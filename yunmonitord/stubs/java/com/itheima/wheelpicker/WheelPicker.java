// Stand-in for the WheelPicker widget (com.itheima.wheelpicker): a vertical wheel of items that shows the selected
// item between its neighbours; dragging moves the selection and tells the listeners.
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item and up to two neighbours on each side. While a finger drags, the text
 * follows it. On release the selection snaps by a whole number of item heights.
 */
public class WheelPicker extends View {
    /**
     * Values passed to onWheelScrollStateChanged: DRAGGING on press, IDLE on release or cancel.
     */
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList();
    /**
     * Index of the centred item. The setters keep it within 0..size-1, or at 0 when the list is
     * empty.
     */
    private int selected;
    /**
     * downY is the y of the press. offset is the current drag distance in pixels, added to every
     * drawn baseline.
     */
    private float downY, offset;
    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is 16sp converted to pixels, and itemHeight() is twice that.
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        // Clamps the old selection to the new list. Example: selected 7 with a 3-item list gives
        // 2. An empty list gives min(7, -1) = -1, and max raises it to 0.
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        onWheelChangeListener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ascent is negative and descent positive, so taking away half their sum moves the
        // baseline until the text's middle sits at the view's vertical centre.
        float cy = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int i = -2; i <= 2; i++) {
            int index = selected + i;
            // Neighbours past either end of the list are skipped, so the first and last items show
            // fewer rows.
            if (index < 0 || index >= data.size()) continue;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, cy + i * itemHeight() + offset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Measured from the press point, not added up across moves. A positive value means
                // the finger went down, which shifts the text down.
                offset = event.getY() - downY;
                if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrolled((int) offset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up selects later items. Example: 16sp at scaledDensity 2 is 32px text,
                // so itemHeight is 64. Dragging up 100px gives round(100/64 = 1.56) = 2 items
                // forward.
                int moved = Math.round(-(event.getY() - downY) / itemHeight());
                offset = 0;
                // Clamps the target to the list. The state listener hears IDLE even when the
                // selection does not change.
                int position = Math.max(0, Math.min(selected + moved, data.size() - 1));
                if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
                // Listeners hear about a selection only when it changes. The isEmpty test keeps
                // data.get from running on an empty list.
                if (position != selected && !data.isEmpty()) {
                    selected = position;
                    if (onWheelChangeListener != null) onWheelChangeListener.onWheelSelected(position);
                    if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, data.get(position), position);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
