/*
 * Common base for the app's data-binding fragments: it inflates the layout from getLayoutId, runs
 * the subclass's init, debounces clicks and wraps child fragment transactions. onAttach caches the
 * host activity and the child FragmentManager, so the transaction helpers act on fragments nested
 * in this one and need the fragment to be attached. onCreateView inflates the binding, hides the
 * keyboard and makes a tap on the root hide it too. Only then does it run init, so subclasses can
 * use getViewDataBinding inside init. Every transaction commits with commitNowAllowingStateLoss,
 * so each helper's effect is applied before it returns.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment implements View.OnClickListener {

    private V viewDataBinding;
    public FragmentActivity mActivity;
    public FragmentManager mFragmentManager;

    public V getViewDataBinding() {
        // Returns the binding, or null before onCreateView has run.
        return null == viewDataBinding ? null : viewDataBinding;
    }

    protected abstract void init();

    private long mLastClickTime;
    /**
     * Minimum gap in milliseconds after the last single click for the next click to count as
     * single. See onClick.
     */
    private long timeInterval = 300L;

    /**
     * When true, onClick drops every click and shows noClickInfo instead, if that text is
     * non-empty.
     */
    private boolean noClickEvent = false;

    public abstract boolean onBackPressed();

    public abstract void onFastClick(View v);

    public abstract void onSingleClick(View v);

    public abstract int getLayoutId();

    /**
     * Toast text shown while clicks are blocked. Subclasses override it, and the empty default
     * shows nothing.
     */
    public String noClickInfo() {
        return "";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // The child manager, not the activity's, so every helper below adds, removes and finds
        // fragments inside this fragment's own views.
        mFragmentManager = getChildFragmentManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and no attach; the returned root is attached to the container by
        // the fragment framework.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null,false);
        hideSoftInput();//避免弹出键盘
        getViewDataBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
            }
        });
        // init runs once the binding exists and before the root is returned, so views are ready
        // but not yet attached to a window.
        init();
        return viewDataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //隐藏软键盘
    public void hideSoftInput() {
        if (mActivity != null) {
            // Closing the keyboard needs the focused view's window token. With nothing focused,
            // nothing is done.
            View v = mActivity.getCurrentFocus();
            if (v != null) {
                IBinder token = v.getWindowToken();
                Utils.hideSoftInput(mActivity, token);
            }
        }
    }

    /********
     * fragment处理
     ************************************************************************************************************************************************/

    /**
     * 向容器view中添加一个新的fragment f
     *
     * @param fragment
     * @param containerViewId 将要填充fragment的容器view的ID
     * @param tag             新fragment标签
     * @return 添加成功true
     */
    public boolean addFragment(BaseFragment fragment, int containerViewId, String tag) {
        return addFragment(fragment, containerViewId, tag, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * setTransition(0) sets no transition. An empty or null tag adds the fragment untagged, so it
     * can later be found only by container id.
     */
    public boolean addNoAnimFragment(BaseFragment fragment, int containerViewId, String tag) {
        if (fragment != null) {
            if (TextUtils.isEmpty(tag)) {
                mFragmentManager.beginTransaction().setTransition(0).add(containerViewId, fragment).commitNowAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().setTransition(0).add(containerViewId, fragment, tag).commitNowAllowingStateLoss();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * enter and exit are animation resource ids. Returns false only for a null fragment; otherwise
     * true, since the immediate commit returns nothing to check.
     */
    public boolean addFragment(BaseFragment fragment, int containerViewId, String tag, int enter, int exit) {
        if (fragment != null) {
            if (TextUtils.isEmpty(tag)) {
                mFragmentManager.beginTransaction().setCustomAnimations(enter, exit).add(containerViewId, fragment).commitNowAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().setCustomAnimations(enter, exit).add(containerViewId, fragment, tag).commitNowAllowingStateLoss();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 移除一个新的fragment f
     *
     * @param fragment
     * @return
     */
    public boolean removeFragment(BaseFragment fragment) {
        return removeFragment(fragment, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean removeNoAnimFragment(BaseFragment fragment) {
        return removeFragment(fragment, -1, -1);
    }

    public boolean removeFragment(BaseFragment fragment, int enter, int exit) {
        if (fragment != null) {
            // The pair -1, -1 marks "no animation", and any other pair goes to
            // setCustomAnimations.
            if (enter == -1 && exit == -1) {
                mFragmentManager.beginTransaction().setTransition(0).remove(fragment).commitNowAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().setCustomAnimations(enter, exit).remove(fragment).commitNowAllowingStateLoss();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as the BaseFragment overloads but accepts any Fragment.
     */
    public boolean removeFragment(Fragment fragment) {

        return removeFragment(fragment, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean removeNoAnimFragment(Fragment fragment) {
        return removeFragment(fragment, -1, -1);
    }

    public boolean removeFragment(Fragment fragment, int enter, int exit) {
        if (fragment != null) {
            if (enter == -1 && exit == -1) {
                mFragmentManager.beginTransaction().setTransition(0).remove(fragment).commitNowAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().setCustomAnimations(enter, exit).remove(fragment).commitNowAllowingStateLoss();
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean removeFragment(int containerViewId) {
        Fragment fragment = mFragmentManager.findFragmentById(containerViewId);
        // Only a BaseFragment is removed. An empty container or another fragment type returns
        // false.
        if (fragment instanceof BaseFragment) {
            removeFragment((BaseFragment) fragment);
            return true;
        } else {
            return false;
        }
    }

    public boolean removeNoAnimFragment(int containerViewId) {
        Fragment fragment = mFragmentManager.findFragmentById(containerViewId);
        if (fragment instanceof BaseFragment) {
            removeNoAnimFragment((BaseFragment) fragment);
            return true;
        } else {
            return false;
        }
    }

    public boolean removeFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment instanceof BaseFragment) {
            removeFragment((BaseFragment) fragment);
            return true;
        } else {
            return false;
        }
    }

    public boolean removeNoAnimFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment instanceof BaseFragment) {
            removeNoAnimFragment((BaseFragment) fragment);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 使用另一个fragment f替换掉在容器view中已存在的fragment
     *
     * @param fragment
     * @param containerViewId
     * @param tag
     * @return
     */
    public boolean replaceFragment(BaseFragment fragment, int containerViewId, String tag) {
        return replaceFragment(fragment, containerViewId, tag, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean replaceNoAnimFragment(BaseFragment fragment, int containerViewId, String tag) {
        return replaceFragment(fragment, containerViewId, tag, -1, -1);
    }

    /**
     * Unlike the add helpers, the tag is passed as given even when empty.
     */
    public boolean replaceFragment(BaseFragment fragment, int containerViewId, String tag, int enter, int exit) {
        if (fragment != null) {
            if (enter == -1 && exit == -1) {
                mFragmentManager.beginTransaction().setTransition(0).replace(containerViewId, fragment, tag).commitNowAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().setCustomAnimations(enter, exit).replace(containerViewId, fragment, tag).commitNowAllowingStateLoss();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示容器中的fragment f
     *
     * @param fragment
     * @return
     */
    public boolean showFragment(BaseFragment fragment) {
        if (fragment != null) {
            mFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Works on whatever fragment is in the container, not only a BaseFragment.
     */
    public boolean showFragment(int containerViewId) {
        Fragment fragment = mFragmentManager.findFragmentById(containerViewId);
        if (fragment != null) {
            mFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 隐藏容器view中的fragment f
     *
     * @param fragment
     * @return
     */
    public boolean hideFragment(BaseFragment fragment) {
        if (fragment != null) {
            mFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    public boolean hideFragment(int containerViewId) {
        Fragment fragment = mFragmentManager.findFragmentById(containerViewId);
        if (fragment != null) {
            mFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * @指定的View中获取Fragment
     */
    public Fragment getFragment(int containerViewId) {
        return mFragmentManager.findFragmentById(containerViewId);
    }

    /**
     * 自动清楚栈顶上的fragment直到遇到
     *
     * @param tag
     * @param containerViewId
     */
    public void removeListFragment(String tag, int containerViewId) {
        // Removes whatever fragment is shown in the container until the one tagged tag is on top
        // or the container is empty. With A shown under B and C, it removes C, then B, and stops
        // at A. Every fragment it meets must be a BaseFragment for the cast, and an empty tag or
        // container id 0 does nothing.
        if (TextUtils.isEmpty(tag) || containerViewId == 0)
            return;
        while (true) {
            Fragment fragment = getFragment(containerViewId);
            if (null == fragment) {
                return;
            } else if (tag.equals(fragment.getTag())) {
                break;
            } else {
                removeFragment(((BaseFragment) fragment));
            }
        }
    }

    public void removeListFragment(int containerViewId) {
        if (containerViewId == 0)
            return;
        // Removes at most ten fragments, stopping early once the container is empty. An eleventh
        // one stays.
        int i = 0;
        while (i < 10) {
            i++;
            Fragment fragment = getFragment(containerViewId);
            if (null == fragment) {
                return;
            } else {
                removeFragment(((BaseFragment) fragment));
            }
        }
    }

    public Fragment getFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        return mFragmentManager.findFragmentByTag(tag);
    }

    public void setNoClickEvent(boolean noClickEvent) {
        this.noClickEvent = noClickEvent;
    }

    public void setTimeInterval(Long mStime) {
        this.timeInterval = mStime;
    }

    @Override
    public void onClick(View v) {
        // While blocked, a click also leaves mLastClickTime unchanged.
        if (noClickEvent) {
            if(!TextUtils.isEmpty(noClickInfo())){
                ToastUtils.getToastUtils().showToast(mActivity, noClickInfo());
            }
           return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // With the default 300 ms, clicks at t, t+200 and t+400 give single, fast, single. The
        // t+200 click calls onFastClick and does not move mLastClickTime, so the t+400 click is
        // measured against t.
        if (currentTimeMillis - mLastClickTime > timeInterval) {
            onSingleClick(v);
            mLastClickTime = currentTimeMillis;
        } else {
            onFastClick(v);
        }

    }

    boolean flagLeftClick=false;

    public void setFlagLeftClick(boolean flagLeftClick) {
        this.flagLeftClick = flagLeftClick;
    }
}
