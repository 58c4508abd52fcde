/*
 * Produces bitmaps of views: captureView forwards to ViewCapture, and captureRecyclerView renders
 * each adapter item off screen, then stacks the pieces top to bottom on a white canvas as wide as
 * the list.
 */
package com.aliyun.aiot.lv.netdetect.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewCaptureUtils {

    public static Bitmap captureView(View view, int backgroundColor) {
        return ViewCapture.capture(view, backgroundColor);
    }

    /**
     * 把列表的全部项（包括未显示的）依次画成一张图；skipFirst/skipLast 去掉首项/末项
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Bitmap captureRecyclerView(RecyclerView recyclerView, boolean skipFirst, boolean skipLast) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int width = Math.max(1, recyclerView.getWidth());
        List<Bitmap> parts = new ArrayList<>();
        int height = 0;
        if (adapter != null) {
            int count = adapter.getItemCount();
            // With 5 items and both skips set, i runs from 1 to 3, so three items are drawn; with
            // 0 items and skipLast set, the bound is -1 and the loop does not run.
            for (int i = skipFirst ? 1 : 0; i < (skipLast ? count - 1 : count); i++) {
                // A fresh holder for each position is bound directly, so items that were never
                // attached to the screen can still be drawn.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                View item = holder.itemView;
                // An exact list width and an unconstrained height let each item take its natural
                // height.
                item.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
                // Zero-height items add nothing and are left out.
                if (item.getMeasuredHeight() > 0) {
                    // Captured with a transparent background so that the white canvas shows
                    // through.
                    parts.add(ViewCapture.capture(item, 0));
                    height += item.getMeasuredHeight();
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap part : parts) {
            canvas.drawBitmap(part, 0, top, null);
            top += part.getHeight();
        }
        return bitmap;
    }
}
