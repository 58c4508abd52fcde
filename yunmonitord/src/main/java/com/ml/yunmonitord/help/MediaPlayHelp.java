/*
 * Arranges up to 16 PlayLayout play windows for cloud preview. It collects them in id order with a
 * click listener, maps a clicked id to its window number, stores the last split count and shows
 * PTZ arrows on one window. It also owns the static resetLayout, which I8HMediaPlayHelp calls too.
 * resetLayout sizes videoCl's children as a cols-by-cols grid of percentage cells and places each
 * cell with constraint bias.
 */
package com.ml.yunmonitord.help;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.view.RemoteControlView;
import com.ml.yunmonitord.view.VideoPlayHelper;

import java.util.LinkedList;

/**
 * 云端预览的多画面布局：mediaplay_layout_nvr 里的 16 个播放窗口（mediaplay_layout_video1-16），
 * 按分屏数排列、单屏放大、记录上一次的分屏数、显示云台转动方向
 */
public class MediaPlayHelp {
    /**
     * A window's number is its position in this array; getSelectIndex and the list order of
     * findViewById_setOnClickListener depend on it.
     */
    private static final int[] PLAY_LAYOUT_IDS = {
            R.id.mediaplay_layout_video1, R.id.mediaplay_layout_video2, R.id.mediaplay_layout_video3, R.id.mediaplay_layout_video4,
            R.id.mediaplay_layout_video5, R.id.mediaplay_layout_video6, R.id.mediaplay_layout_video7, R.id.mediaplay_layout_video8,
            R.id.mediaplay_layout_video9, R.id.mediaplay_layout_video10, R.id.mediaplay_layout_video11, R.id.mediaplay_layout_video12,
            R.id.mediaplay_layout_video13, R.id.mediaplay_layout_video14, R.id.mediaplay_layout_video15, R.id.mediaplay_layout_video16};

    private int lastScreenSpil = 1;

    /**
     * 找出各个播放窗口并设置点击监听，按窗口号排列
     */
    public LinkedList<PlayLayout> findViewById_setOnClickListener(View view, View.OnClickListener listener) {
        LinkedList<PlayLayout> list = new LinkedList<>();
        for (int id : PLAY_LAYOUT_IDS) {
            // Ids not found are skipped, so after a gap the list position and getSelectIndex no
            // longer match.
            PlayLayout layout = view.findViewById(id);
            if (layout != null) {
                layout.setOnClickListener(listener);
                list.add(layout);
            }
        }
        return list;
    }

    /**
     * 窗口控件 id 对应的窗口号
     */
    public int getSelectIndex(int viewId) {
        for (int i = 0; i < PLAY_LAYOUT_IDS.length; i++) {
            if (PLAY_LAYOUT_IDS[i] == viewId) {
                return i;
            }
        }
        // An id not in the array falls back to window 0.
        return 0;
    }

    /**
     * 记下切换前的分屏数并返回
     */
    public int setNowLastScreenSpil(int nowScreenSpil) {
        lastScreenSpil = nowScreenSpil;
        // Returns the value just stored; lastScreenSpil starts at 1.
        return lastScreenSpil;
    }

    /**
     * 单屏：只显示 viewId 对应的窗口并铺满
     */
    public void setSingleScreenResetLayout(int viewId, ConstraintLayout videoCl) {
        // Window number from the clicked id, used as the child position in videoCl.
        resetLayout(1, videoCl, getSelectIndex(viewId));
    }

    /**
     * 按分屏数排成 n×n 的网格（1、4、9、16 分屏）。单屏只显示 playVideoIndex 对应的画面，
     * 多屏时前 spil 个画面按行排列，其余隐藏。
     */
    public static void resetLayout(int spil, ConstraintLayout videoCl, int playVideoIndex) {
        // cols is the rounded square root: 4 gives 2, 9 gives 3, 16 gives 4. A non-square count
        // such as 6 rounds to 2, so only 4 windows show. 0 gives 0 and a negative count gives
        // round(NaN) = 0; both are raised to 1 below.
        int cols = (int) Math.round(Math.sqrt(spil));
        if (cols < 1) {
            cols = 1;
        }
        // Children are handled by position in videoCl, so the order of the layout's children fixes
        // the window numbering.
        for (int i = 0; i < videoCl.getChildCount(); i++) {
            View child = videoCl.getChildAt(i);
            // In single mode only child playVideoIndex shows, and an index outside the children
            // leaves all hidden. Otherwise the first cols * cols children show, e.g. 9 for cols 3.
            boolean show = cols == 1 ? i == playVideoIndex : i < cols * cols;
            if (!show) {
                child.setVisibility(View.GONE);
                continue;
            }
            // In single mode the shown child takes cell 0, which fills the parent.
            int position = cols == 1 ? 0 : i;
            // Example with cols 3: child 5 gives row 5 / 3 = 1 and column 5 % 3 = 2.
            int row = position / cols;
            int col = position % cols;
            // New params with size 0 (match constraint) replace any earlier constraints, margins
            // or size, so a switch between modes leaves nothing stale.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, 0);
            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            // Each cell takes a 1/cols share of the parent in each direction, e.g. one third when
            // cols is 3.
            lp.matchConstraintPercentWidth = 1f / cols;
            lp.matchConstraintPercentHeight = 1f / cols;
            // The percent sizes above only apply when the match-constraint default is PERCENT.
            lp.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
            lp.matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
            // With the cell a 1/cols share of the parent, a bias of col/(cols-1) puts it in column col.
            lp.horizontalBias = cols == 1 ? 0.5f : (float) col / (cols - 1);
            // Same rule for rows. With cols 3, row 1 gets bias 0.5 (middle) and row 2 gets 1.0
            // (bottom).
            lp.verticalBias = cols == 1 ? 0.5f : (float) row / (cols - 1);
            child.setLayoutParams(lp);
            // Shown children are made visible again, undoing a GONE from an earlier call.
            child.setVisibility(View.VISIBLE);
        }
        // One layout pass is requested after every child is updated.
        videoCl.requestLayout();
    }

    /**
     * 在窗口上显示云台转动方向，其它方向（如停止）全部隐藏
     */
    public void showImgTag(int direction, VideoPlayHelper helper) {
        // Does nothing when there is no helper or no layout.
        if (helper == null || helper.getPlayLayout() == null) {
            return;
        }
        PlayLayout layout = helper.getPlayLayout();
        // All eight arrows are set on every call, so the previous direction's arrow is cleared
        // without being remembered.
        layout.showHideDirectionUp(direction == RemoteControlView.UP);
        layout.showHideDirectionDown(direction == RemoteControlView.DOWN);
        layout.showHideDirectionLeft(direction == RemoteControlView.LEFT);
        layout.showHideDirectionRight(direction == RemoteControlView.RIGHT);
        layout.showHideDirectionLeftUp(direction == RemoteControlView.LEFT_UP);
        layout.showHideDirectionLeftDown(direction == RemoteControlView.LEFT_DOWN);
        layout.showHideDirectionRightUp(direction == RemoteControlView.RIGHT_UP);
        layout.showHideDirectionRightDown(direction == RemoteControlView.RIGHT_DOWN);
    }
}
