/*
 * Base for screens that host child screens. onAttach keeps the child FragmentManager and the
 * activity. Each onCreateView resets the click flags, binds views, calls initCreat and
 * registerLiveData, and onDestroyView undoes the LiveData registration and the binding. The add,
 * remove, hide, show and replace helpers all act on the child manager with
 * commitNowAllowingStateLoss, so a lookup right after a call already sees the result. Most of them
 * return false on a null argument or a caught exception. Root clicks are blocked while
 * noClickEvent is set, and otherwise debounced over 300 ms into onSingleClick or onFastClick.
 */
package com.ixvanor.seeeasyf.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.presenter.PersenterToView;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.TitleView;

public abstract class BaseFragment<T extends Fragment> extends Fragment implements PersenterToView, View.OnClickListener, TitleView.titleClick, LiveDataBusController.LiveDataBusCallBack {

    private final String TAG = "BaseFragment";
    private Unbinder mButterKnifeBind;
    public Activity mActivity;
    /**
     * Set in onAttach; every helper below dereferences it, so none may be called before the
     * fragment is attached.
     */
    private FragmentManager mChildFragmentManager;
    private long mLastClickTime;
    /**
     * When true, onClick drops every click and may toast noClickInfo(); it is reset to false each
     * time the view is recreated.
     */
    private boolean noClickEvent = false;
    /**
     * Reset to false in each onCreateView and otherwise changed only through setClickRepson.
     */
    public boolean clickRepson = false;
    private long timeInterval = 300;//300毫秒内不能重复点击
    /**
     * Set by leftClick and cleared on each onCreateView or through setFlagLeftClick.
     */
    boolean flagLeftClick = false;
    /**
     * 获取Layout布局ID
     */
    public abstract int getLayoutId();

    public abstract void initCreat();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    /**
     * 时间间隔，可以做默认点击时间间隔，不调用时间为 300毫秒
     */
    void setTimeInterval(Long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public Unbinder getButterKnifeBind() {
        return mButterKnifeBind;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mChildFragmentManager = getChildFragmentManager();
        mActivity = activity;
    }

    /**
     * Returns false and does not read the field of the same name; subclasses may override it.
     */
    public boolean flagLeftClick() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The click flags are cleared before initCreat so a subclass can set them again during its
        // own setup.
        View view = inflater.inflate(getLayoutId(), null);
        /*重置点击状态*/
        flagLeftClick = false;
        setNoClickEvent(false);
        setClickRepson(false);
        view.setOnClickListener(this);
        mButterKnifeBind = ButterKnife.bind(this, view);
        initCreat();
        // Registered after initCreat, so LiveData callbacks can rely on the bound views being
        // ready.
        registerLiveData();
        Utils.HideKeyboard(mActivity);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered in onDestroyView, pairing with the registration in onCreateView, so a
        // fragment whose view is recreated registers once per view.
        unregisterLiveData();
        Utils.HideKeyboard(mActivity);
        if (mButterKnifeBind != null) {
            mButterKnifeBind.unbind();
            // Cleared so a second onDestroyView cannot unbind the same views twice.
            mButterKnifeBind = null;
        }
    }

    public void registerLiveData() {

    }

    public void unregisterLiveData() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mActivity is null from here on, so code that runs after detach cannot use it.
        mActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*防止快速点击*/
    @Override
    public void onClick(View view) {
        if (noClickEvent) {
            // An empty noClickInfo(), the default, makes blocked clicks silent.
            if (!TextUtils.isEmpty(noClickInfo()))
                ToastUtils.getToastUtils().showToast(mActivity, noClickInfo());
            return;
        }
        long nowTime = System.currentTimeMillis();
        // Example with the 300 ms default: an accepted click at t=2000 sends a tap at 2250 to
        // onFastClick, and a tap at 2301 goes to onSingleClick.
        if ((nowTime - mLastClickTime) > timeInterval) {
            onSingleClick(view);//短时间内不会触发两次单击事件
            mLastClickTime = nowTime;
        } else {
            onFastClick(view);
        }
    }

    public String noClickInfo() {
        return "";
    }

    public abstract boolean onBackPressed();

    /**
     * 拿到父fragment
     */
    public T getMyParentFragment() {
        // Unchecked cast. A null parent returns null, and a parent of another type fails only
        // where the caller stores the result as a T.
        return (T) getParentFragment();
    }

    /**
     * 获取
     */
    public FragmentManager getChildManager() {
        return mChildFragmentManager;
    }

    /**
     * 添加子fragment
     */
    public boolean addFragment(BaseFragment fragment, int frameLayoutId, String tag) {
        return addFragment(fragment, frameLayoutId, tag, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean addFragment(com.ixvanor.seeeasyf.ui.fragment2.BaseFragment fragment, int frameLayoutId, String tag) {
        return addFragment(fragment, frameLayoutId, tag, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * 添加子fragment
     */
    public boolean addFragment(BaseFragment fragment, int frameLayoutId, String tag, int enterAnim, int exitAnim) {
        // A null or empty tag adds the child without a tag, so it can later be found only by
        // container id; any exception during the commit returns false.
        if (fragment != null) {
            try {
                (TextUtils.isEmpty(tag) ? mChildFragmentManager.beginTransaction()
                        .setCustomAnimations(enterAnim, exitAnim)
                        .add(frameLayoutId, fragment)
                        :
                        mChildFragmentManager.beginTransaction()
                                .setCustomAnimations(enterAnim, exitAnim)
                                .add(frameLayoutId, fragment, tag)).commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }

    /**
     * 添加子fragment
     */
    public boolean addFragment(com.ixvanor.seeeasyf.ui.fragment2.BaseFragment fragment, int frameLayoutId, String tag, int enterAnim, int exitAnim) {

        // Same flow as the overload above, for the fragment2 BaseFragment type.
        if (fragment != null) {
            try {
                (TextUtils.isEmpty(tag) ? mChildFragmentManager.beginTransaction()
                        .setCustomAnimations(enterAnim, exitAnim)
                        .add(frameLayoutId, fragment)
                        :
                        mChildFragmentManager.beginTransaction()
                                .setCustomAnimations(enterAnim, exitAnim)
                                .add(frameLayoutId, fragment, tag)).commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }

    /**
     * 移除子fragment
     */
    public boolean removeFragment(BaseFragment fragment) {
        return removeFragment(fragment, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean removeFragment(com.ixvanor.seeeasyf.ui.fragment2.BaseFragment fragment) {
        return removeFragment(fragment, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * 移除fragment
     */
    public boolean removeFragment(BaseFragment fragment, int enterAnim, int exitAnim) {
        // Uses the slide animations by default; returns false for null or when the commit throws.
        if (fragment != null) {
            try {
                mChildFragmentManager.beginTransaction()
                        .setCustomAnimations(enterAnim, exitAnim)
                        .remove(fragment)
                        .commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 移除fragment
     */
    public boolean removeFragment(com.ixvanor.seeeasyf.ui.fragment2.BaseFragment fragment, int enterAnim, int exitAnim) {
        if (fragment != null) {
            try {
                mChildFragmentManager.beginTransaction()
                        .setCustomAnimations(enterAnim, exitAnim)
                        .remove(fragment)
                        .commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 移除fragment
     */
    public boolean removeNoAnimFragment(int tag) {
        try {
            // The int is used as a container id, so findFragmentById returns the top fragment
            // there; nothing is removed when the container is empty.
            Fragment fragment = mChildFragmentManager.findFragmentById(tag);
            if (fragment != null) {
                mChildFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                return true;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        return false;
    }

    /**
     * 移除fragment
     */
    public boolean removeFragment(String tag) {
        try {
            // Only a child of this package's BaseFragment type is removed by tag; a fragment2
            // child or an unknown tag yields false.
            if (TextUtils.isEmpty(tag)) return false;
            Fragment fragment = mChildFragmentManager.findFragmentByTag(tag);
            //保证退出的为BaseFragment
            if (fragment instanceof BaseFragment) {
                return removeFragment((BaseFragment) fragment);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        return false;
    }

    /**
     * 移除fragment
     */
    public boolean removeFragment(int resId) {
        // Takes the top fragment in the container and removes it with the default animations if it
        // is either base type; any other type is left in place and returns false.
        Fragment fragment = mChildFragmentManager.findFragmentById(resId);
        if (fragment instanceof BaseFragment) {
            return removeFragment((BaseFragment) fragment);
        }
        if (fragment instanceof com.ixvanor.seeeasyf.ui.fragment2.BaseFragment) {
            return removeFragment((com.ixvanor.seeeasyf.ui.fragment2.BaseFragment) fragment);
        }
        return false;
    }

    public void removeListFragment(int resId) {
        // Zero is treated as "no container".
        if (resId == 0) {
            return;
        }
        int num = 0;
        // Removes the top fragment of the container at most 10 times. Each commit is synchronous,
        // so the next lookup sees the one below. Both base types are removed by container id.
        while (num < 10) {
            num++;
            Fragment fragment = getFragment(resId);
            if (fragment == null) {
                break;
            }
            // The return value is not checked, so a top fragment of neither base type is looked up
            // again on each pass until the cap of 10 ends the loop.
            removeFragment(resId);
        }
    }

    /**
     * 移除fragment
     */
    public void removeListFragment(String tag, int frameLayoutId) {
        // Removes fragments from the top of the container down to, but not including, the first
        // one whose tag matches. Example: stack A, B, C with tag "A" removes C and then B. With no
        // match it empties the container.
        if (TextUtils.isEmpty(tag) || frameLayoutId == 0) {
            return;
        }
        while (true) {
            Fragment fragment = getFragment(frameLayoutId);
            if (fragment != null) {
                if (tag.equals(fragment.getTag())) {
                    break;
                }
                // Stopping on a failed removal keeps a fragment that cannot be removed from
                // looping forever, since this loop has no pass limit.
                if (!removeFragment(frameLayoutId)) {
                    break;
                }
            } else {
                break;
            }
        }
    }

    /**
     * 隐藏fragment
     */
    public boolean hideFragment(BaseFragment fragment) {
        // Unlike add and remove there is no try/catch here, so a commit exception reaches the
        // caller.
        if (fragment != null) {
            mChildFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 隐藏fragment
     */
    public boolean hideFragment(int frameLayoutId) {
        // Acts on whichever fragment findFragmentById returns for the container, the top one.
        Fragment fragment = mChildFragmentManager.findFragmentById(frameLayoutId);
        if (fragment != null) {
            mChildFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 显示fragment
     */
    public boolean showFragment(BaseFragment fragment) {
        // As with hideFragment, any exception propagates instead of returning false.
        if (fragment != null) {
            mChildFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }


    /*
     * 获取子fragment
     * */
    public Fragment getFragment(String tag) {
        if (TextUtils.isEmpty(tag)) return null;
        return mChildFragmentManager.findFragmentByTag(tag);
    }

    /*
     * 获取子fragment
     * */
    public Fragment getFragment(int id) {
        // Returns the top fragment of the container, or null when it holds none.
        return mChildFragmentManager.findFragmentById(id);
    }

    /**
     * 显示fragment
     */
    public boolean showFragment(int frameLayoutId) {
        // Shows the top fragment in the container; an empty container returns false.
        Fragment fragment = mChildFragmentManager.findFragmentById(frameLayoutId);
        if (fragment != null) {
            mChildFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    public boolean addNoAnimFragment(com.ixvanor.seeeasyf.ui.fragment2.BaseFragment fragment, int containerId, String tag) {
        // Accepts only the fragment2 BaseFragment type and sets TRANSIT_NONE, so the child appears
        // without an animation. An empty tag adds it untagged.
        if (fragment != null) {
            try {
                (TextUtils.isEmpty(tag) ? mChildFragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_NONE)
                        .add(containerId, fragment)
                        :
                        mChildFragmentManager.beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_NONE)
                                .add(containerId, fragment, tag)).commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }

    /**
     * 替换fragment
     */
    public boolean replaceFragment(BaseFragment fragment, int frameLayoutId, String tag) {
        // Uses the same slide animations as addFragment.
        return replaceFragment(fragment, frameLayoutId, tag, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * 替换fragment
     */
    public boolean replaceFragment(BaseFragment fragment, int frameLayoutId, String tag, int enterAnim, int exitAnim) {
        // The tag goes to replace as given, even when empty. replace first removes every fragment
        // already in that container.
        if (fragment != null) {
            try {
                mChildFragmentManager.beginTransaction()
                        .setCustomAnimations(enterAnim, exitAnim)
                        .replace(frameLayoutId, fragment, tag)
                        .commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public boolean isClickRepson() {
        return clickRepson;
    }

    public void setClickRepson(boolean clickRepson) {
        this.clickRepson = clickRepson;
    }

    public void setNoClickEvent(boolean noClickEvent) {
        this.noClickEvent = noClickEvent;
    }

    @Override
    public void leftClick() {
        // Only records that the title's left action was tapped; subclasses decide what it
        // triggers.
        flagLeftClick = true;
    }

    @Override
    public void centerTvClick() {
    }

    @Override
    public void rigthClick() {
    }

    public void setFlagLeftClick(boolean flagLeftClick) {
        this.flagLeftClick = flagLeftClick;
    }
}
