/*
 * Lays out a list of steps in equal-width columns and paints each one as an icon, a connector to
 * the next step and a label. Colours and icons come from setters, each of which stores the value
 * and invalidates. onMeasure derives the height from the icon size, a gap and the text size.
 * onDraw picks, from each step's state, either an icon or a plain circle, plus the line and text
 * colours.
 */
package com.ml.yunmonitord.view.stepprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ml.yunmonitord.view.stepprogress.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向步骤条：每步一个图标（已完成 / 进行中 / 未开始），步骤间连线（走过的为完成色），图标下方写步骤名。
 * 设置方法都返回自己，可以连着写。
 */
public class HorizontalStepView extends View {
    /**
     * Never null, because setStepViewTexts substitutes an empty list. The list passed in is kept
     * as the same object, so later edits to it show on the next draw.
     */
    private List<StepBean> steps = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int completedLineColor = Color.WHITE;
    private int unCompletedLineColor = Color.GRAY;
    private int completedTextColor = Color.WHITE;
    private int unCompletedTextColor = Color.GRAY;
    private Drawable completeIcon;
    private Drawable defaultIcon;
    private Drawable attentionIcon;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStrokeWidth(dp(2));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(14);
    }

    /**
     * Converts dp to pixels with the current display metrics; onMeasure and onDraw both rely on
     * it.
     */
    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        this.steps = steps == null ? new ArrayList<StepBean>() : steps;
        requestLayout();
        invalidate();
        return this;
    }

    public List<StepBean> getStepViewTexts() {
        return steps;
    }

    /**
     * @param sp 文字大小（sp）
     */
    public HorizontalStepView setTextSize(int sp) {
        // The scaled pixel size feeds the measured height and the label baseline as well as the
        // glyphs.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        unCompletedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        completedTextColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        unCompletedTextColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable drawable) {
        completeIcon = drawable;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable drawable) {
        defaultIcon = drawable;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable drawable) {
        attentionIcon = drawable;
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the 24dp icon plus an 8dp gap, two text heights and the vertical padding.
        // For example, at 2x density with 14sp text at 28px, that is 48 + 16 + 56 = 120px plus
        // padding. resolveSize uses this value unless the parent demands an exact or smaller size.
        int h = (int) (dp(24) + dp(8) + textPaint.getTextSize() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = steps.size();
        // With no steps nothing is drawn, which also avoids a zero cell count.
        if (n == 0) return;
        float icon = dp(24);
        // Each step gets an equal share of the padded width. For example, 300px with 3 steps gives
        // 100px cells centred at 50, 150 and 250.
        float cellW = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) n;
        float cy = getPaddingTop() + icon / 2;
        for (int i = 0; i < n; i++) {
            StepBean step = steps.get(i);
            float cx = getPaddingLeft() + cellW * i + cellW / 2;
            // 和下一步之间的连线：本步已完成则为完成色
            if (i < n - 1) {
                linePaint.setColor(step.getState() == StepBean.StepEnum.STEP_COMPLETED ? completedLineColor : unCompletedLineColor);
                // The connector runs from this icon's right edge to the next icon's left edge,
                // because the next centre is exactly cellW further right.
                canvas.drawLine(cx + icon / 2, cy, cx + cellW - icon / 2, cy, linePaint);
            }
            // A completed step uses completeIcon and the current step uses attentionIcon; any
            // other state uses defaultIcon.
            Drawable d = step.getState() == StepBean.StepEnum.STEP_COMPLETED ? completeIcon
                    : step.getState() == StepBean.StepEnum.STEP_CURRENT ? attentionIcon : defaultIcon;
            // The current step counts as done for colouring, so only STEP_UNDO uses the
            // uncompleted colours.
            boolean done = step.getState() != StepBean.StepEnum.STEP_UNDO;
            if (d != null) {
                d.setBounds((int) (cx - icon / 2), (int) (cy - icon / 2), (int) (cx + icon / 2), (int) (cy + icon / 2));
                d.draw(canvas);
            } else {
                // Without a drawable, a filled circle in the line colour takes the icon's place.
                linePaint.setColor(done ? completedLineColor : unCompletedLineColor);
                canvas.drawCircle(cx, cy, icon / 2, linePaint);
            }
            textPaint.setColor(done ? completedTextColor : unCompletedTextColor);
            // The baseline sits 8dp plus one text height below the icon's bottom, and a null name
            // is drawn as empty text.
            canvas.drawText(step.getName() == null ? "" : step.getName(), cx, cy + icon / 2 + dp(8) + textPaint.getTextSize(), textPaint);
        }
    }
}
