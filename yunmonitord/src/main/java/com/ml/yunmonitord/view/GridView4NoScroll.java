/*
 * A GridView that measures tall enough for all its rows, so a scrolling parent can hold it without
 * nested scrolling.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在滚动布局里的 GridView：高度按全部内容展开，自己不滚动。
 */
public class GridView4NoScroll extends GridView {
    public GridView4NoScroll(Context context) {
        super(context);
    }

    public GridView4NoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView4NoScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge bound makes GridView report its full content height; the shift keeps
        // the size inside the 30 bits a MeasureSpec can hold, since the top 2 bits carry the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
