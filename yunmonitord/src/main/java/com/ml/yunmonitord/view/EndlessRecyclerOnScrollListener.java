/*
 * Calls onLoadMore when a list comes to rest after a forward scroll with its last item fully
 * visible. onScrolled records the direction of each scroll step, and onScrollStateChanged reads it
 * at the transition to idle.
 */
package com.ml.yunmonitord.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 上拉加载更多：向上滑动并停下时，最后一项已经露出就回调 onLoadMore。
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 最近一次滑动是否向上（列表往后翻）
     */
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the last onScrolled delta counts; if the final step had dy of 0 or less, no load is
        // triggered.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isSlidingUpward) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // Any other layout manager, such as a staggered grid, never triggers a load.
            if (manager instanceof LinearLayoutManager) {
                int lastItemPosition = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
                if (lastItemPosition == manager.getItemCount() - 1) {
                    onLoadMore();
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        isSlidingUpward = dy > 0;
    }

    /**
     * 加载更多数据
     */
    public abstract void onLoadMore();
}
