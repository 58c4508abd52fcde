/*
 * Base for fragments whose layout is inflated through data binding. onAttach stores the activity
 * and the child fragment manager. onCreateView inflates getLayoutId, makes root taps hide the
 * keyboard and then calls the subclass's init before returning the root. Clicks pass through
 * onClick, which either blocks them or splits them by timing into onSingleClick and onFastClick.
 * The remaining methods wrap child-fragment transactions, and each one commits immediately with
 * commitNowAllowingStateLoss; the animation pair -1/-1 selects TRANSIT_NONE instead of custom
 * animations.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;

/**
 * Subclasses pass this as the click listener of their views, so their clicks reach the timing
 * check in onClick.
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView and null until then.
     */
    private V viewDataBinding;

    /**
     * Time of the last click accepted as single; fast clicks do not update it.
     */
    private long mLastClickTime; //上次点击时间记录

    /**
     * 允许多次点击的时间间隔，单位：ms
     * setNoClickEvent(true) 时间间隔无限长，禁止一切事件
     */
    private long timeInterval = 300L;

    /**
     * 禁止一切事件
     * 事件可能不止点击事件
     */
    private boolean noClickEvent = false;


    boolean flagLeftClick = false;

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

    public V getViewDataBinding() {
        return viewDataBinding;
    }

    /**
     * Assigned in onAttach from getActivity and used as the context for toasts and the keyboard.
     */
    public FragmentActivity mActivity;

    /**
     * Child manager, so every helper below adds into and searches containers inside this
     * fragment's own view rather than the activity's.
     */
    public FragmentManager mFragmentManager;

    /**
     * 初始化控件
     */
    protected abstract void init();

    public void hideSoftInput() {
        if (mActivity != null) {
            // Only a focused view supplies a window token to close the keyboard against; with no
            // focus nothing happens.
            View view = mActivity.getCurrentFocus();
            if (view != null) {
                Utils.hideSoftInput(mActivity, view.getWindowToken());
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // Assigned before onCreateView, so init can already use the transaction helpers.
        mFragmentManager = getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //返回
    public abstract boolean onBackPressed();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the Fragment framework adds the returned root
        // to the container.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        hideSoftInput();
        // This listener is separate from onClick, so root taps hide the keyboard without going
        // through the click timing.
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
            }
        });
        // init runs after the binding exists, so subclasses may call getViewDataBinding inside it,
        // but before the root is attached to any container.
        init();
        return viewDataBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // While blocked, a click only shows noClickInfo as a toast, and only if that text is
        // non-empty; with the default empty text the click is dropped silently.
        if (noClickEvent) {
            if (!TextUtils.isEmpty(noClickInfo())) {
                ToastUtils.getToastUtils().showToast(mActivity, noClickInfo());
            }
        } else {
            long currentTime = System.currentTimeMillis();
            // Strictly greater than the interval. Example with 300 ms: a click accepted at 1000
            // makes a click at 1200 fast; because fast clicks leave mLastClickTime alone, a click
            // at 1350 is measured from 1000 and is single.
            if (currentTime - mLastClickTime > timeInterval) {
                /**
                 * 单点事件
                 */
                onSingleClick(v);
                mLastClickTime = currentTime;
            } else {
                /**
                 * 快速点击事件事件
                 */
                onFastClick(v);
            }
        }
    }

    /**
     * 添加fragment
     *
     * @param baseFragment          需要添加为baseFragment
     * @param resId                 显示在哪个控件
     * @param tag                   用于找寻该fragment
     * @param enterAnim             进入的动画
     * @param exitAnim              离开的动画
     */
    public boolean addFragment(BaseFragment baseFragment, int resId, String tag, int enterAnim, int exitAnim) {
        // Returns false for a null fragment or when the transaction throws; the commit runs
        // synchronously, so the child is already added when this returns true.
        if (null != baseFragment) {
            try {
                // Without a tag, the fragment can be found later only by container id.
                if (TextUtils.isEmpty(tag)) {
                    mFragmentManager.beginTransaction().setCustomAnimations(enterAnim, exitAnim).add(resId, baseFragment).commitNowAllowingStateLoss();
                } else {
                    mFragmentManager.beginTransaction().setCustomAnimations(enterAnim, exitAnim).add(resId, baseFragment, tag).commitNowAllowingStateLoss();
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 移出一个 baseFragment
     */
    public boolean removeFragment(int id) {
        // Removes only BaseFragment children, using the default slide-right animations; any other
        // fragment type in the container makes this return false.
        Fragment fragment = mFragmentManager.findFragmentById(id);
        if (fragment instanceof BaseFragment) {
            removeFragment((BaseFragment) fragment);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 需要连续多次remove,使用该函数
     */
    public void removeListFragment(int id) {
        // id 0 counts as no container, and nothing is removed.
        if (id == 0) {
            return;
        }

        // At most ten removals; each pass removes whatever getFragment finds in the container and
        // stops as soon as it finds none.
        int maxRecursive = 10;
        while (maxRecursive-- > 0) {
            Fragment fragment = getFragment(id);
            if (fragment != null) {
                removeFragment(fragment);
            } else {
                return;
            }
        }
    }

    public void removeListFragment(String tag, int id) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        if (id == 0) {
            return;
        }
        // Removes fragments down to the one tagged tag, which stays; also stops when the container
        // is empty or after ten removals.
        int maxRecursive = 10;
        while (maxRecursive-- > 0) {
            Fragment fragment = getFragment(id);
            if (fragment == null) {
                return;
            }

            if (tag.equals(fragment.getTag())) {
                return;
            }

            removeFragment(fragment);
        }
    }

    /**
     * 移出一个 baseFragment
     */
    public boolean removeFragment(String tag) {
        // An empty tag returns false without a lookup; only BaseFragment matches are removed.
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

    /**
     * 移出一个 baseFragment
     */
    public boolean removeNoAnimFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        // Same lookup as removeFragment(String), but the removal plays no animation.
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment instanceof BaseFragment) {
            removeNoAnimFragment((BaseFragment) fragment);
            return true;
        } else {
            return false;
        }
    }

    public boolean removeNoAnimFragment(int id) {
        Fragment fragment = mFragmentManager.findFragmentById(id);
        if (fragment instanceof BaseFragment) {
            removeNoAnimFragment((BaseFragment) fragment);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns whatever the child manager finds for that id, of any Fragment type.
     */
    public Fragment getFragment(int id) {
        return mFragmentManager.findFragmentById(id);
    }

    public Fragment getFragment(String tag) {
        // An empty or null tag yields null instead of a lookup.
        if (TextUtils.isEmpty(tag)) {
            return null;
        } else {
            return mFragmentManager.findFragmentByTag(tag);
        }
    }

    /**
     * resId                 显示在哪个控件
     * baseFragment          需要添加为baseFragment
     */
    public boolean addNoAnimFragment(BaseFragment baseFragment, int resId, String tag) {
        // Same as addFragment but sets TRANSIT_NONE, so no animation plays.
        if (null != baseFragment) {
            try {
                if (TextUtils.isEmpty(tag)) {
                    mFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE).add(resId, baseFragment).commitNowAllowingStateLoss();
                } else {
                    mFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE).add(resId, baseFragment, tag).commitNowAllowingStateLoss();
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean replaceNoAnimFragment(BaseFragment baseFragment, int resId, String tag) {
        // -1/-1 selects the TRANSIT_NONE branch of replaceFragment.
        return replaceFragment(baseFragment, resId, tag, -1, -1);
    }

    //演示层的控制
    public boolean showFragment(int id) {
        Fragment fragment = mFragmentManager.findFragmentById(id);
        if (fragment != null) {
            // Show and hide change only visibility and leave the fragment added; unlike add,
            // replace and remove, these do not catch exceptions.
            mFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    //演示层的控制
    public boolean hideFragment(int id) {
        Fragment fragment = mFragmentManager.findFragmentById(id);
        if (fragment != null) {
            mFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    //演示层的控制
    public boolean hideFragment(BaseFragment baseFragment) {
        if (baseFragment != null) {
            mFragmentManager.beginTransaction().hide(baseFragment).commitNowAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    public boolean showFragment(BaseFragment baseFragment) {
        if (baseFragment != null) {
            mFragmentManager.beginTransaction().show(baseFragment).commitNowAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 替换baseFragment
     */
    public boolean replaceFragment(BaseFragment baseFragment, int resId, String tag, int enterAnim, int exitAnim) {
        if (null != baseFragment) {
            try {
                // Both values must be -1 for the no-animation branch; a single -1 still goes
                // through setCustomAnimations. replace takes out the fragments currently in resId
                // before adding.
                if (enterAnim == -1 && exitAnim == -1) {
                    mFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE).replace(resId, baseFragment, tag).commitNowAllowingStateLoss();
                } else {
                    mFragmentManager.beginTransaction().setCustomAnimations(enterAnim, exitAnim).replace(resId, baseFragment, tag).commitNowAllowingStateLoss();
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean addFragment(BaseFragment baseFragment, int resId, String tag) {
        // The defaults for add, replace and remove are slide_right_in and slide_right_out.
        return addFragment(baseFragment, resId, tag, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean replaceFragment(BaseFragment baseFragment, int resId, String tag) {
        return replaceFragment(baseFragment, resId, tag,
                R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean removeFragment(BaseFragment baseFragment) {
        return removeFragment(baseFragment, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean removeNoAnimFragment(BaseFragment baseFragment) {
        // Passes -1/-1, the value pair meaning no animation.
        return removeFragment(baseFragment, -1, -1);
    }

    /**
     * Overload for a plain Fragment, such as the result of getFragment; removeListFragment
     * resolves to this one.
     */
    public boolean removeFragment(Fragment fragment) {
        return removeFragment(fragment, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean removeNoAnimFragment(Fragment fragment) {
        return removeFragment(fragment, -1, -1);
    }


    /**
     * Returns false for null or when the transaction throws.
     */
    public boolean removeFragment(BaseFragment baseFragment, int enterAnim, int exitAnim) {
        if (baseFragment != null) {
            try {
                if (enterAnim == -1 && exitAnim == -1) {
                    mFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE).remove(baseFragment).commitNowAllowingStateLoss();
                } else {
                    mFragmentManager.beginTransaction().setCustomAnimations(enterAnim, exitAnim).remove(baseFragment).commitNowAllowingStateLoss();
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean removeFragment(Fragment fragment, int enterAnim, int exitAnim) {
        if (fragment != null) {
            try {
                if (enterAnim == -1 && exitAnim == -1) {
                    mFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE).remove(fragment).commitNowAllowingStateLoss();
                } else {
                    mFragmentManager.beginTransaction().setCustomAnimations(enterAnim, exitAnim).remove(fragment).commitNowAllowingStateLoss();
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 快速点击事件
     */
    public abstract void onFastClick(View v);

    /**
     * 单点事件
     */
    public abstract void onSingleClick(View v);

    /**
     * 允许多次点击的触发事件的时间间隔，单位：毫秒
     * setNoClickEvent(true) 时间间隔无限长，禁止一切事件
     */
    public void setTimeInterval(Long timeInterval) {
        // Unboxed on assignment, so a null argument throws NullPointerException.
        this.timeInterval = timeInterval;
    }

    /**
     * 禁止一切事件
     */
    public void setNoClickEvent(boolean noClickEvent) {
        // While true, onClick reaches neither onSingleClick nor onFastClick, whatever timeInterval
        // is.
        this.noClickEvent = noClickEvent;
    }

    /**
     * 完全禁止其他操作后，点击界面的提示信息
     * 默认为空
     */
    public String noClickInfo() {
        // Empty by default, so blocked clicks show no toast unless a subclass overrides this.
        return "";
    }

    public void setFlagLeftClick(boolean flagLeftClick) {
        this.flagLeftClick = flagLeftClick;
    }

}
