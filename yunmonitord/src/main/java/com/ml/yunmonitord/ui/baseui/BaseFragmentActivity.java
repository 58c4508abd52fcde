/*
 * Hosts fragments for an activity that has a presenter. onCreate runs the parent's presenter
 * setup, inflates the subclass layout, calls initCreat and colours the status bar. The other
 * methods add, replace, show, hide, look up and remove fragments through the inherited
 * mFragmentManager, with overloads for two unrelated fragment bases: this package's BaseFragment
 * and the mvvmFragment BaseFragment. Every transaction uses commitNowAllowingStateLoss, so it
 * takes effect before the method returns and does not throw after the activity state was saved. A
 * later lookup in the same call therefore sees the change. Boolean results report whether a
 * fragment, of an accepted type where checked, was found to act on.
 */
package com.ml.yunmonitord.ui.baseui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.WindowManager;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.presenter.BaseActivityPersenter;

public abstract class BaseFragmentActivity<T extends BaseActivityPersenter> extends BasePresenterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because the parent creates, attaches and starts the
        // presenter, so mPersenter is ready before setContentView and initCreat run.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initCreat();
        // This runs after initCreat, so a status bar colour that a subclass sets inside initCreat
        // through this method is replaced by this default.
        setStatusBarColor(R.color.status_bar_bule);
    }

    @Override
    public abstract int getLayoutId();

    @Override
    public abstract void initCreat();

    /**
     * Takes a colour resource id, not a colour value, and resolves it through
     * getResources().getColor. The window must draw system bar backgrounds and must not have
     * translucent status for its status bar colour to show. Window.setStatusBarColor needs API 21
     * or later.
     */
    public void setStatusBarColor(int bg_color) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(bg_color));
    }

    /**
     * 将fragmengt添加到activity中
     *
     * @param fragment
     * @param frameId
     * @return
     */
    public boolean addFragment(BaseFragment fragment, int frameId, String tag) {
        if (fragment != null) {
            // With a null or empty tag the fragment is added untagged, so it can later be found
            // only by container id, not by getFragment(String) or the tag-based removals.
            if (TextUtils.isEmpty(tag)) {
                // slide_right_in plays on the fragment being added; the exit resource applies only
                // to fragments leaving in the same transaction, and a plain add removes none.
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                        R.anim.slide_right_out).add(frameId,
                        fragment).commitNowAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                        R.anim.slide_right_out).add(frameId,
                        fragment, tag).commitNowAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    /**
     * 根据fragment的是否为空移除fragment
     *
     * @param fragment
     * @return
     */
    public boolean removeFragment(BaseFragment fragment) {
        if (fragment != null) {
            // Only the exit resource, slide_right_out, applies to a removal.
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                    R.anim.slide_right_out).remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * Same as removeFragment(BaseFragment) but accepts any Fragment, for fragments outside both
     * base classes.
     */
    public boolean removeNoBaseFragment(Fragment fragment) {
        if (fragment != null) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                    R.anim.slide_right_out).remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 根据fragment的是否为空移除fragment，无动画
     *
     * @param fragment
     * @return
     */
    public boolean removeFragmentNoAnim(BaseFragment fragment) {
        if (fragment != null) {
            // setTransition(0) is TRANSIT_NONE, so the fragment disappears without animation.
            mFragmentManager.beginTransaction().setTransition(0).remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 根据fragment的是否为空移除fragment，无动画
     *
     * @param tag
     * @return
     */
    public boolean removeFragmentNoAnim(String tag) {
        // Unlike removeFragment(String, int, int), a tagged mvvmFragment BaseFragment is not
        // matched here, and false is returned.
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        // findFragmentByTag returns null when no fragment carries the tag, and instanceof is false
        // for null, so a missing fragment also gives false.
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment instanceof BaseFragment) {
            mFragmentManager.beginTransaction().setTransition(0).remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 删除fragment通过id
     *
     * @return
     */
    public boolean removeFragment(int frameId) {
        // Both fragment bases are accepted; any other type in the container is left in place and
        // false is returned.
        Fragment fragment = mFragmentManager.findFragmentById(frameId);
        if (fragment instanceof BaseFragment) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                    R.anim.slide_right_out).remove(fragment).commitNowAllowingStateLoss();
            return true;
        } else if (fragment instanceof com.ml.yunmonitord.ui.mvvmFragment.BaseFragment) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                    R.anim.slide_right_out).remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 删除fragment通过tag
     *
     * @return
     */
    public boolean removeFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        // Matches only this package's BaseFragment; removeMvvmFragment or removeFragment(String,
        // int, int) handle the other base.
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment instanceof BaseFragment) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                    R.anim.slide_right_out).remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 删除mvvm fragment通过tag
     *
     * @return
     */
    public boolean removeMvvmFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        // Mirror of removeFragment(String): only the mvvmFragment base is matched.
        if (fragment instanceof com.ml.yunmonitord.ui.mvvmFragment.BaseFragment) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                    R.anim.slide_right_out).remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 替换fragment
     *
     * @param fragment
     * @param frameId
     * @return
     */
    public boolean replaceFragment(BaseFragment fragment, int frameId, String tag) {
        // replace removes every fragment currently added to frameId before adding this one. A null
        // tag leaves the new fragment untagged.
        if (fragment != null) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                    R.anim.slide_right_out).replace(frameId, fragment, tag).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 显示fragment
     *
     * @param fragment
     * @return
     */
    public boolean showFragment(BaseFragment fragment) {
        if (fragment != null) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                    R.anim.slide_right_out).show(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 显示fragment通过id
     *
     * @return
     */
    public boolean showFragment(int frameId) {
        // Shows whatever fragment the container holds, of any type, with no custom animation,
        // unlike showFragment(BaseFragment).
        Fragment fragment = mFragmentManager.findFragmentById(frameId);
        if (fragment != null) {
            mFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 隐藏fragment
     *
     * @param fragment
     * @return
     */
    public boolean hideFragment(BaseFragment fragment) {
        // The fragment stays added and keeps its state; only its view is hidden, with no
        // animation.
        if (fragment != null) {
            mFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 隐藏fragment通过id
     *
     * @return
     */
    public boolean hideFragment(int frameId) {
        Fragment fragment = mFragmentManager.findFragmentById(frameId);
        if (fragment != null) {
            mFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 获取fragment
     */
    public Fragment getFragment(int frameId) {
        return mFragmentManager.findFragmentById(frameId);
    }

    /**
     * 获取fragment,通过tag
     */
    public Fragment getFragment(String tag) {
        // A null or empty tag returns null without a lookup.
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        return mFragmentManager.findFragmentByTag(tag);
    }

    /**
     * 从activity中移除fragment
     *
     * @param frameId
     */
    public void removeListFragment(int frameId) {//循环十次
        // 0 is treated as no container, and nothing is removed.
        if (frameId == 0) {
            return;
        }
        // At most ten passes. Each commit is immediate, so the next getFragment sees the container
        // after the previous removal. Example: with three BaseFragments added to one container,
        // passes one to three remove them, pass four finds nothing and returns. An eleventh
        // stacked fragment would remain.
        for (int i = 0; i < 10; i++) {
            Fragment fragment = getFragment(frameId);
            if (fragment != null) {
                // A fragment of neither base type is not removed, so each later pass finds it
                // again and the loop uses up its ten passes without change.
                if (fragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) fragment;
                    removeFragment(baseFragment);
                } else if (fragment instanceof com.ml.yunmonitord.ui.mvvmFragment.BaseFragment) {
                    com.ml.yunmonitord.ui.mvvmFragment.BaseFragment fragment1 =
                            (com.ml.yunmonitord.ui.mvvmFragment.BaseFragment) fragment;
                    removeFragment(fragment1);
                }
            } else {
                return;
            }
        }
    }

    /**
     * 将fragment添加到activity中(MVVM)
     *
     * @param fragment
     * @param frameId
     * @return
     */
    public boolean addFragment(com.ml.yunmonitord.ui.mvvmFragment.BaseFragment fragment, int frameId, String tag) {
        // Mirror of addFragment(BaseFragment, int, String) for the mvvm base, with the same
        // untagged result for an empty tag.
        if (fragment != null) {
            if (TextUtils.isEmpty(tag)) {
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                        R.anim.slide_right_out).add(frameId,
                        fragment).commitNowAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                        R.anim.slide_right_out).add(frameId,
                        fragment, tag).commitNowAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    /**
     * 将fragment添加到activity中(MVVM)
     *
     * @param fragment
     * @param frameId
     * @param tag
     * @param enter
     * @param exit
     * @return
     */
    public boolean addFragment(com.ml.yunmonitord.ui.mvvmFragment.BaseFragment fragment,
                               int frameId, String tag,
                               int enter, int exit) {
        // enter and exit are animation resource ids passed straight to setCustomAnimations. No -1
        // check is made here, unlike the remove and replace overloads that take animations.
        if (fragment != null) {
            if (TextUtils.isEmpty(tag)) {
                mFragmentManager.beginTransaction().setCustomAnimations(enter,
                        exit).add(frameId,
                        fragment).commitNowAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().setCustomAnimations(enter,
                        exit).add(frameId, fragment, tag).commitNowAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    /**
     * 将fragment添加到activity中,无动画(MVVM)
     *
     * @param fragment
     * @param frameId
     * @param tag
     * @return
     */
    public boolean addNoAnimFragment(com.ml.yunmonitord.ui.mvvmFragment.BaseFragment fragment,
                                     int frameId, String tag) {
        if (fragment != null) {
            if (TextUtils.isEmpty(tag)) {
                // Neither setCustomAnimations nor setTransition is called, so the add is
                // unanimated.
                mFragmentManager.beginTransaction().add(frameId, fragment).commitNowAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().add(frameId, fragment, tag).commitNowAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    /**
     * 根据fragment的是否为空移除fragment(MVVM)
     *
     * @param fragment
     * @return
     */
    public boolean removeFragment(com.ml.yunmonitord.ui.mvvmFragment.BaseFragment fragment) {
        if (fragment != null) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                    R.anim.slide_right_out).remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 删除fragment通过id
     *
     * @return
     */
    public boolean removeNoAnimFragment(int frameId) {
        // Removes any fragment type the container holds, without animation.
        Fragment fragment = mFragmentManager.findFragmentById(frameId);
        if (fragment != null) {
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 删除fragment通过tag
     *
     * @return
     */
    public boolean removeNoAnimFragment(String tag) {
        // -1 for both animations selects the unanimated branch of removeFragment(String, int,
        // int), which accepts both fragment bases.
        return removeFragment(tag, -1, -1);
    }

    /**
     * 删除fragment通过tag
     *
     * @return
     */
    public boolean removeFragment(String tag, int enter, int out) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment instanceof BaseFragment ||
                fragment instanceof com.ml.yunmonitord.ui.mvvmFragment.BaseFragment) {
            // Both values must be -1 to skip animation. If only one is -1, both are still passed
            // to setCustomAnimations.
            if (enter == -1 && out == -1) {
                mFragmentManager.beginTransaction().setTransition(0).remove(fragment).commitNowAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().setCustomAnimations(enter,
                        out).remove(fragment).commitNowAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    /**
     * 替换fragment(MVVM)
     *
     * @param fragment
     * @param frameId
     * @return
     */
    public boolean replaceFragment(com.ml.yunmonitord.ui.mvvmFragment.BaseFragment fragment,
                                   int frameId, String tag) {
        if (fragment != null) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                    R.anim.slide_right_out).replace(frameId, fragment, tag).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 替换fragment(MVVM)
     *
     * @param fragment
     * @param frameId
     * @return
     */
    public boolean replaceNoAnimFragment(com.ml.yunmonitord.ui.mvvmFragment.BaseFragment fragment,
                                         int frameId, String tag) {
        // -1 for both animations selects the TRANSIT_NONE branch of the five-argument
        // replaceFragment.
        return replaceFragment(fragment, frameId, tag, -1, -1);
    }

    /**
     * 替换fragment(MVVM)
     *
     * @param fragment
     * @param frameId
     * @return
     */
    public boolean replaceFragment(com.ml.yunmonitord.ui.mvvmFragment.BaseFragment fragment,
                                   int frameId, String tag, int enter, int out) {
        if (fragment != null) {
            // Every fragment added to frameId is replaced with no animation.
            if (enter == -1 && out == -1) {
                mFragmentManager.beginTransaction().setTransition(0).replace(frameId, fragment, tag).
                        commitNowAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().setCustomAnimations(enter,
                        out).replace(frameId, fragment, tag).commitNowAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    /**
     * 隐藏fragment(MVVM)
     *
     * @param fragment
     * @return
     */
    public boolean hideFragment(com.ml.yunmonitord.ui.mvvmFragment.BaseFragment fragment) {
        // Same as hideFragment(BaseFragment) for the mvvm base, with no animation set.
        if (fragment != null) {
            mFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }
}
