/*
 * Serves a list of fragments to a pager by position; the list starts empty and setData replaces
 * it.
 */
package com.ixvanor.seeeasyf.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPageAdapter extends FragmentPagerAdapter {
    List fragments = null;

    public MainPageAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList();
    }

    @Override
    public Fragment getItem(int position) {
        return (fragments == null) ? null : (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return (fragments == null) ? 0 : fragments.size();
    }

    /**
     * Swaps in the caller's list by reference without notifying the pager, and a null list yields
     * zero pages.
     */
    public void setData(List<Fragment> paramList) {
        fragments = paramList;
    }
}
