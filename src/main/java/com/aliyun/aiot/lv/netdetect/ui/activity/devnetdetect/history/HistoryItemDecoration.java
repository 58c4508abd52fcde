/*
 * Draws a divider above each row except the one at adapter position 0 and reserves matching space
 * for it. Position 0 instead gets a blank gap of dividerHeight pixels. The divider starts as the
 * theme's listDivider and can be replaced through setDrawable. A null divider turns off both the
 * offsets and the drawing.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HistoryItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final int dividerHeight;

    private Drawable divider;
    private final Rect bounds = new Rect();

    public HistoryItemDecoration(Context context, int dividerHeight) {
        this.dividerHeight = dividerHeight;
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    public void setDrawable(@NonNull Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (divider == null) {
            rect.set(0, 0, 0, 0);
            return;
        }
        // Sets only a top inset. Position 0 gets dividerHeight (30px for 10dp at density 3.0), and
        // other rows get the drawable's intrinsic height, which is the strip drawDivider paints
        // into.
        rect.set(0,
                recyclerView.getChildAdapterPosition(view) == 0 ? dividerHeight : divider.getIntrinsicHeight(),
                0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        drawDivider(c, parent);
    }

    private void drawDivider(Canvas c, RecyclerView parent) {
        c.save();
        final int left;
        final int right;
        // When the list clips to its padding, dividers are inset and clipped to the padded area so
        // they stay out of the padding.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Leaves the gap above adapter position 0 blank. Once that row scrolls off, the child
            // at index 0 is another row and gets its divider.
            if (i == 0 && parent.getChildAdapterPosition(child) == 0) {
                continue;//第一项不画
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // bounds.top includes the decoration's top inset, so the divider fills the reserved
            // strip. Adding translationY keeps the divider with its row during item animations.
            final int top = bounds.top + Math.round(child.getTranslationY());
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        c.restore();
    }
}
