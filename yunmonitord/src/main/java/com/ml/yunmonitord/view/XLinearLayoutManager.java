/*
 * A linear layout manager whose child layout pass catches an IndexOutOfBoundsException, prints its
 * stack trace and returns, so that one pass simply ends without laying out the rest.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表数据在别处被整体替换时，RecyclerView 布局可能越界（IndexOutOfBoundsException: Inconsistency detected）；
 * 这里吞掉这一次布局异常，下次刷新再正常布局。
 */
public class XLinearLayoutManager extends LinearLayoutManager {

    public XLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the layout still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
