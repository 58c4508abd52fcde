/*
 * Base fragment that hosts child fragments: onAttach caches the host activity and child fragment
 * manager. onCreateView inflates and binds the layout, resets the click flags, runs initCreat and
 * registerLiveData, and hides the keyboard; onDestroyView undoes the registration and binding. The
 * add, remove, replace, show and hide helpers all use the cached manager and
 * commitNowAllowingStateLoss, so each change is applied before the helper returns and the next
 * lookup sees it. Clicks pass a noClickEvent gate and then a debounce into onSingleClick or
 * onFastClick.
 */
package com.ml.yunmonitord.ui.baseui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.presenter.PersenterToView;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;

public abstract class BaseFragment<T extends Fragment> extends Fragment implements PersenterToView, View.OnClickListener, TitleView.titleClick, LiveDataBusController.LiveDataBusCallBack {
    private final String TAG = "BaseFragment";
    public Activity mActivity;
    private Unbinder mButterKnifeBind;
    /**
     * Set in onAttach; every helper below needs the fragment attached first.
     */
    private FragmentManager mChildFragmentManager;
    private boolean noClickEvent = false;
    /**
     * Reset to false on each onCreateView; this class reads it only through the getter.
     */
    public boolean clickRepson = false;

    public void setNoClickEvent(boolean noClickEvent) {
        this.noClickEvent = noClickEvent;
    }

    public boolean isClickRepson() {
        return clickRepson;
    }

    public void setClickRepson(boolean clickRepson) {
        this.clickRepson = clickRepson;
    }

    public FragmentManager getChildManager() {
        return mChildFragmentManager;
    }

    public Unbinder getButterKnifeBind() {
        return mButterKnifeBind;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mChildFragmentManager = getChildFragmentManager();
        this.mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onDestroyView runs before this, so its keyboard call still gets the activity.
        mActivity = null;
    }

    public T getMyParentFragment() {
        // Unchecked cast: null when there is no parent; a parent that is not a T surfaces as a
        // ClassCastException where the caller assigns the result.
        return (T) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        // Flags reset on every view creation, since a fragment whose view is rebuilt keeps its
        // fields.
        flagLeftClick = false;
        setNoClickEvent(false);
        setClickRepson(false);
        view.setOnClickListener(this);
        mButterKnifeBind = ButterKnife.bind(this, view);
        initCreat();
        // Paired with unregisterLiveData in onDestroyView, so registration happens once per
        // created view.
        registerLiveData();
        Utils.HideKeyboard(mActivity);
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initCreat();


    public boolean addFragment(BaseFragment fragment, int id, String tag) {
        return addFragment(fragment, id, tag, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * 不要动画添加Fragment
     */
    public boolean addNoAnimFragment(com.ml.yunmonitord.ui.mvvmFragment.BaseFragment fragment, int id, String tag) {
        // Takes the BaseFragment from the mvvmFragment package, not this class; an empty or null
        // tag adds the fragment untagged.
        if (fragment != null) {
            if (TextUtils.isEmpty(tag)) {
                mChildFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE).add(id, fragment).commitNowAllowingStateLoss();
            } else {
                mChildFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE).add(id, fragment, tag).commitNowAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    /**
     * 自定义动画添加Fragment
     */
    public boolean addFragment(BaseFragment fragment, int id, String tag, int enter, int exit) {
        // Returns false only for a null fragment; the transaction outcome is not reported.
        if (fragment != null) {
            if (TextUtils.isEmpty(tag)) {
                mChildFragmentManager.beginTransaction().setCustomAnimations(enter, exit).add(id, fragment).commitNowAllowingStateLoss();
            } else {
                mChildFragmentManager.beginTransaction().setCustomAnimations(enter, exit).add(id, fragment, tag).commitNowAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    public boolean removeFragment(BaseFragment fragment) {
        return removeFragment(fragment, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * 自定义移除动画
     */
    public boolean removeFragment(BaseFragment fragment, int enter, int exit) {
        if (fragment != null) {
            mChildFragmentManager.beginTransaction().setCustomAnimations(enter, exit).remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 不要动画移除Fragment
     */
    public boolean removeNoAnimFragment(int id) {
        Fragment fidfragment = mChildFragmentManager.findFragmentById(id);
        if (fidfragment != null) {
            mChildFragmentManager.beginTransaction().remove(fidfragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 通过id来移除Fragment  有动画
     */
    public boolean removeFragment(int id) {
        Fragment fidfragment = mChildFragmentManager.findFragmentById(id);
        // Only instances of this class are removed, with the default slide animation;
        // removeNoAnimFragment removes any fragment in the container.
        if (fidfragment instanceof BaseFragment) {
            removeFragment((BaseFragment) fidfragment);
            return true;
        }
        return false;
    }

    /**
     * 通过Tag来移除Fragment
     */
    public boolean removeFragment(String tag) {
        // Empty or null tags return false without a lookup.
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        Fragment tagFragment = mChildFragmentManager.findFragmentByTag(tag);
        if (tagFragment instanceof BaseFragment) {
            removeFragment((BaseFragment) tagFragment);
            return true;
        }
        return false;
    }

    public boolean replaceFragment(BaseFragment fragment, int id, String tag) {
        return replaceFragment(fragment, id, tag, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * 自定义顶替动画
     */
    public boolean replaceFragment(BaseFragment fragment, int id, String tag, int enter, int exit) {
        if (fragment != null) {
            // Unlike add, the tag is passed as given, even when empty.
            mChildFragmentManager.beginTransaction().setCustomAnimations(enter, exit).replace(id, fragment, tag).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 显示Fragment
     */
    public boolean showFragment(BaseFragment fragment) {
        if (fragment != null) {
            mChildFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 显示Fragment
     */
    public boolean showFragment(int fragmentID) {
        Fragment showFragment = mChildFragmentManager.findFragmentById(fragmentID);
        if (showFragment != null) {
            mChildFragmentManager.beginTransaction().show(showFragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 隐藏Fragment
     */
    public boolean hideFragment(BaseFragment fragment) {
        if (fragment != null) {
            mChildFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 隐藏Fragment
     */
    public boolean hideFragment(int fragmentID) {
        Fragment hideFragment = mChildFragmentManager.findFragmentById(fragmentID);
        if (hideFragment != null) {
            mChildFragmentManager.beginTransaction().hide(hideFragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }


    /**
     * getFragment
     */
    public Fragment getFragment(int fragmentID) {

        return mChildFragmentManager.findFragmentById(fragmentID);
    }

    /**
     * 移除交集下FragmentList
     */
    public void removeListFragment(String tag, int addID) {
        // Removes the topmost fragment findFragmentById reports for the container until it is
        // empty or the top one carries tag, which is kept. Each remove commits immediately, so the
        // next lookup sees the fragment below. Example: A, B, C stacked with tag "A" removes C and
        // B and keeps A; if no fragment has the tag, the container is emptied.
        if (TextUtils.isEmpty(tag) || addID == 0) return;
        while (true) {
            Fragment removeFragment = getFragment(addID);
            if (removeFragment == null) break;
            if (tag.equals(removeFragment.getTag())) break;
            mChildFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out).remove(removeFragment).commitNowAllowingStateLoss();
        }
    }

    /**
     * 移除交集下FragmentList
     */
    public void removeListFragment(int addID) {
        // Same clearing without a stop tag, capped at 10 removals: a container holding 12
        // fragments keeps 2.
        if (addID == 0) return;
        int count = 0;
        while (count < 10) {
            count++;
            Fragment removeFragment = getFragment(addID);
            if (removeFragment == null) break;
            mChildFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out).remove(removeFragment).commitNowAllowingStateLoss();
        }
    }


    /**
     * getFragment
     */
    public Fragment getFragment(String fragmentTag) {
        // Empty or null tags give null without a lookup.
        return !TextUtils.isEmpty(fragmentTag) ? mChildFragmentManager.findFragmentByTag(fragmentTag) : null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterLiveData();
        // mActivity is still set here because onDetach runs later.
        Utils.HideKeyboard(mActivity);
        if (mButterKnifeBind != null) {
            mButterKnifeBind.unbind();
            mButterKnifeBind = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 重复点击间隔
     */
    private long timeInterval = 300;

    /**
     * 设置点击间隔
     */
    void setTimeInterval(Long timeInterval) {
        // A null argument throws on unboxing.
        this.timeInterval = timeInterval;
    }

    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        // While noClickEvent is set, clicks reach neither handler; a toast appears only when
        // noClickInfo returns text, and the default empty string keeps it silent.
        if (noClickEvent) {
            if (!TextUtils.isEmpty(noClickInfo()))
                ToastUtils.getToastUtils().showToast(mActivity,noClickInfo());
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // With 300 ms, clicks at 1000, 1200 and 1400 give single, fast, single, because the
            // fast click leaves mLastClickTime at 1000.
            if (currentTimeMillis - mLastClickTime > timeInterval) {
                onSingleClick(v);
                mLastClickTime = currentTimeMillis;
            } else {
                onFastClick(v);
            }
        }

    }


    public String noClickInfo() {
        return "";
    }

    /**
     * 点击事件-不能重复点击区域【 单次点击】
     */
    public abstract void onSingleClick(View v);

    /**
     * 点击事件-可重复点击区域【快速点击】
     */
    public abstract void onFastClick(View v);

    /**
     * 是否点击了左边
     */
    boolean flagLeftClick = false;

    /**
     * 设置是否点击了左边
     */
    public void setFlagLeftClick(boolean flagLeftClick) {
        this.flagLeftClick = flagLeftClick;
    }

    /**
     * 是否响应点击左边
     */
    public boolean flagLeftClick() {
        // Returns false here regardless of the flagLeftClick field, which leftClick sets and
        // onCreateView clears.
        return false;
    }

    @Override
    public void leftClick() {
        // Only records the click; no navigation happens here.
        flagLeftClick = true;
    }

    @Override
    public void rigthClick() {

    }

    @Override
    public void centerTvClick() {

    }

    /**
     * The base is a no-op; onDestroyView calls unregisterLiveData for every view, so whatever an
     * override registers should be released there.
     */
    public void registerLiveData() {

    }

    public void unregisterLiveData() {

    }

    /**
     * 监听返回键
     */
    public abstract boolean onBackPressed();
}
