/*
 * Serves ViewPager pages from a list of Fragments that setData supplies; the list starts empty, so
 * the pager has no pages until setData is called.
 */
package com.ml.yunmonitord.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页 ViewPager 的页面：设备列表、媒体、（位置）、我的，每页一个子 Fragment。
 */
public class HomePageAdapter extends FragmentPagerAdapter {
    private List<Fragment> list = new ArrayList<>();

    public HomePageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<Fragment> list) {
        // Null is replaced by an empty list so getCount and getItem never run against null; a
        // non-null list is kept by reference, not copied.
        this.list = list == null ? new ArrayList<Fragment>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
