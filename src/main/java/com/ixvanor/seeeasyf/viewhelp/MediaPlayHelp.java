/*
 * Lays out the play views inside one ConstraintLayout as a square grid, giving each visible child
 * percent-sized constraints and a bias that picks its cell.
 */
package com.ixvanor.seeeasyf.viewhelp;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 播放画面的分屏布局：videoCl 的子控件依次是各个播放画面（最多 16 个）。
 */
public class MediaPlayHelp {

    /**
     * 按分屏数排成 n×n 的网格（1、4、9、16 分屏）。单屏只显示 playVideoIndex 对应的画面，
     * 多屏时前 spil 个画面按行排列，其余隐藏。
     */
    public static void resetLayout(int spil, ConstraintLayout videoCl, int playVideoIndex) {
        // Rounding the square root makes a non-square count use the nearest grid: 6 gives 2, so
        // four cells; 0 gives 0, which is raised to 1.
        int cols = (int) Math.round(Math.sqrt(spil));
        if (cols < 1) {
            cols = 1;
        }
        for (int i = 0; i < videoCl.getChildCount(); i++) {
            View child = videoCl.getChildAt(i);
            boolean show = cols == 1 ? i == playVideoIndex : i < cols * cols;
            if (!show) {
                child.setVisibility(View.GONE);
                continue;
            }
            // In single view the shown child takes cell 0, centred at full size.
            int position = cols == 1 ? 0 : i;
            // Example: cols 3 and child 5 give row 1 and column 2, so horizontal bias 1.0 and
            // vertical bias 0.5.
            int row = position / cols;
            int col = position % cols;
            // Fresh params replace whatever the child had before.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, 0);
            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.matchConstraintPercentWidth = 1f / cols;
            lp.matchConstraintPercentHeight = 1f / cols;
            lp.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
            lp.matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
            // With the cell a 1/cols share of the parent, a bias of col/(cols-1) puts it in column col.
            lp.horizontalBias = cols == 1 ? 0.5f : (float) col / (cols - 1);
            lp.verticalBias = cols == 1 ? 0.5f : (float) row / (cols - 1);
            child.setLayoutParams(lp);
            child.setVisibility(View.VISIBLE);
        }
        videoCl.requestLayout();
    }
}
