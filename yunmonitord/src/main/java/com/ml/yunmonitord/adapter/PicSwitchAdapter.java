/*
 * Pages a ViewPager over views that are built up front: instantiateItem adds the view for a
 * position to the container and returns that same view as the page key, isViewFromObject matches
 * the key by identity, and destroyItem removes it again. Each view is therefore inside the
 * container only while the pager keeps its page.
 */
package com.ml.yunmonitord.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 图片浏览：ViewPager 的每一页是一个已建好的图片控件（ZoomImageView）。
 */
public class PicSwitchAdapter extends PagerAdapter {
    private List<View> mViewList;

    public PicSwitchAdapter(List<View> viewList) {
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same View object is reused each time its page is created, so it must already have
        // been removed by destroyItem; addView rejects a view that still has a parent.
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
