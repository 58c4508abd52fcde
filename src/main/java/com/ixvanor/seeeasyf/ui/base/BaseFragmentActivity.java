/*
 * Base activity that sets its layout and status bar colour at creation, and offers helpers that
 * add, replace, show, hide and remove fragments through mFragmentManager. The helpers accept
 * either of the two BaseFragment types (ui.base and ui.fragment2), and some also accept plain
 * Fragments or find fragments by container id or tag. Every transaction is committed with
 * commitNowAllowingStateLoss, so it runs synchronously before the helper returns and is not
 * refused after state has been saved, and no transaction is added to the back stack. Each boolean
 * helper returns true once it has committed, and false on null or empty input, a failed lookup or
 * a caught exception.
 */
package com.ixvanor.seeeasyf.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.presenter.BaseActivityPersenter;

/**
 * 带有出入栈 Fragment 的基类活动
 */
public abstract class BaseFragmentActivity<T extends BaseActivityPersenter> extends BasePresenterActivity<T> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs BasePresenterActivity first, which creates, attaches and starts the
        // presenter, so the presenter already exists when the layout is set and initCreat runs.
        super.onCreate(savedInstanceState);
        // The layout is set before initCreat, so the views from getLayoutId already exist when
        // initCreat runs.
        setContentView(getLayoutId());
        initCreat();
        // This runs after initCreat, so any status bar colour a subclass sets inside initCreat is
        // overwritten here.
        setStatusBarColor(R.color.status_bar_bule);
    }

    /**
     * 添加fragment 带动画
     * @param fragment
     * @param id
     * @param tag
     * @return
     */
    public boolean addFragment(BaseFragment fragment, int id, String tag){
        // A null fragment returns false without starting a transaction.
        if (fragment != null){
            try {
                FragmentTransaction transaction;
                // TextUtils.isEmpty treats null and "" alike; such a fragment is added without a
                // tag, so it can later be found by container id but not by getFragment(String) or
                // the tag-based removers.
                if (TextUtils.isEmpty(tag)){
                    transaction = mFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_right_in, //进入
                                    R.anim.slide_right_out//退出
                            )
                            .add(id,fragment);
                }else {
                    transaction = mFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_right_in, //进入
                                    R.anim.slide_right_out//退出
                            )
                            .add(id,fragment,tag);
                }
                // The add runs synchronously, so getFragment(id) called straight after this
                // returns the new fragment; an exception thrown while it runs lands in the catch
                // and yields false.
                transaction.commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }
    /**
     * 添加mvvm2 fragment
     * @param fragment
     * @param id
     * @param tag
     * @return
     */
    public boolean addFragment(com.ixvanor.seeeasyf.ui.fragment2.BaseFragment fragment, int id, String tag){
        // Same flow as the ui.base overload, for the ui.fragment2 BaseFragment type; Java picks
        // the overload from the static type of the argument.
        if (fragment != null){
            try {
                FragmentTransaction transaction;
                if (TextUtils.isEmpty(tag)){
                    transaction = mFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_right_in, //进入
                                    R.anim.slide_right_out//退出
                            )
                            .add(id,fragment);
                }else {
                    transaction = mFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_right_in, //进入
                                    R.anim.slide_right_out//退出
                            )
                            .add(id,fragment,tag);
                }
                transaction.commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }
    /**
     * 添加fragment 动画自定义
     * @param fragment
     * @param id
     * @param tag
     * @return
     */
    public boolean addFragment(com.ixvanor.seeeasyf.ui.fragment2.BaseFragment fragment, int id, String tag, int startAnim, int endAnim){
        // Caller-supplied animation resources take the place of the fixed slide pair; -1 has no
        // special meaning here and goes to setCustomAnimations unchanged, unlike in
        // replaceFragment(..., int, int).
        if (fragment != null){
            try {
                FragmentTransaction transaction;
                if (TextUtils.isEmpty(tag)){
                    transaction = mFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(startAnim, //进入
                                    endAnim//退出
                            )
                            .add(id,fragment);
                }else {
                    transaction = mFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(startAnim, //进入
                                    endAnim//退出
                            )
                            .add(id,fragment,tag);
                }
                transaction.commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }
    /**
     * 添加fragment 无动画
     * @param fragment
     * @param id
     * @param tag
     * @return
     */
    public boolean addNoAnimFragment(com.ixvanor.seeeasyf.ui.fragment2.BaseFragment fragment, int id, String tag){
        // No setCustomAnimations call is made, so the add plays no custom animation.
        if (fragment != null){
            try {
                FragmentTransaction transaction;
                if (TextUtils.isEmpty(tag)){
                    transaction = mFragmentManager
                            .beginTransaction()
                            .add(id,fragment);
                }else {
                    transaction = mFragmentManager
                            .beginTransaction()
                            .add(id,fragment,tag);
                }
                transaction.commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public Fragment getFragment(int id){
        // Returns whatever fragment the manager reports for the container id, of any class, or
        // null.
        return mFragmentManager.findFragmentById(id);
    }

    public Fragment getFragment(String tag){
        // A null or empty tag returns null before the lookup, so untagged fragments are never
        // matched by tag.
        if(TextUtils.isEmpty(tag)){
            return null;
        }
        return mFragmentManager.findFragmentByTag(tag);
    }

    public boolean hideFragment(int id){
        // Hides without animation; there is no try/catch here, so an exception from the commit
        // reaches the caller.
        Fragment fragment = mFragmentManager.findFragmentById(id);
        if (fragment != null){
            // hide leaves the fragment added and only hides it; showFragment reverses this.
            mFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    public boolean hideFragment(BaseFragment fragment){
        if(fragment != null){
            // Like hideFragment(int) but for an instance the caller already holds, also without a
            // try/catch.
            mFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 隐藏mvvm2 fragment
     * @param fragment
     * @return
     */
    public boolean hideFragment(com.ixvanor.seeeasyf.ui.fragment2.BaseFragment fragment){
        if(fragment != null){
            try {
                // Unlike the ui.base overload, a failure here is caught and reported as false.
                mFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }


    public boolean removeFragment(int id){
        try {
            Fragment fragment = mFragmentManager.findFragmentById(id);
            // Only the two BaseFragment types are removed; a plain Fragment in the container, or
            // an empty container, leaves things as they are and returns false.
            if (fragment instanceof BaseFragment || fragment instanceof com.ixvanor.seeeasyf.ui.fragment2.BaseFragment){
                // With setCustomAnimations(enter, exit), a removal plays the exit animation,
                // slide_right_out.
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                        R.anim.slide_right_out).remove(fragment).commitNowAllowingStateLoss();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     *
     * 移除没有动画的fragment
     * @param id
     * @return
     */
    public boolean removeNoAnimFragment(int id){
        try {
            Fragment fragment = mFragmentManager.findFragmentById(id);
            // Unlike removeFragment(int), any Fragment class is removed here, and no animation is
            // set.
            if (fragment != null){
                mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
    /**
     * 移除没有动画的fragment
     * @param tag
     * @return
     */
    public boolean removeNoAnimFragment(String tag){
        // Passing -1 and -1 selects the no-animation branch of removeFragment(String, int, int),
        // which removes only the two BaseFragment types.
        return  removeFragment(tag,-1,-1);
    }

    public boolean removeFragment(BaseFragment fragment){
        if(fragment != null){
            try {
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                        R.anim.slide_right_out).remove(fragment).commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }
    /**
     * 移除mvvm2 fragment
     * @param fragment
     * @return
     */
    public boolean removeFragment(com.ixvanor.seeeasyf.ui.fragment2.BaseFragment fragment){
        if(fragment != null){
            try {
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                        R.anim.slide_right_out).remove(fragment).commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }
    /**
     *
     * 移除没有动画的fragment
     * @param fragment
     * @return
     */
    public boolean removeFragmentNoAnim(BaseFragment fragment){
        if(fragment != null){
            // TRANSIT_NONE and no custom animations leave the removal unanimated; without a
            // try/catch, an exception from the commit reaches the caller.
            mFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE)
                    .remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    public boolean removeFragment(String tag){
        try {
            if (TextUtils.isEmpty(tag)){
                return false;
            }
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            // Only the ui.base BaseFragment type matches; a ui.fragment2 fragment with this tag is
            // left in place and false is returned, and removeMvvmFragment or
            // removeFragment(String, int, int) handles that type.
            if (fragment instanceof BaseFragment){
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                        R.anim.slide_right_out).remove(fragment).commitNowAllowingStateLoss();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public boolean removeFragmentNoAnim(String tag){
        if (TextUtils.isEmpty(tag)){
            return false;
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        // Same ui.base-only type check as removeFragment(String), without animation and without a
        // try/catch.
        if (fragment instanceof BaseFragment){
            mFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE)
                    .remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 移除 fragment
     * @param startAnim 转场动画进入
     * @param endAnim 转场动画退出
     * @return
     */
    public boolean removeFragment(String tag, int startAnim, int endAnim){
        try {
            if (TextUtils.isEmpty(tag)){
                return false;
            }
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            // Both BaseFragment types are accepted; a plain Fragment with this tag stays and false
            // is returned.
            if (fragment instanceof BaseFragment || fragment instanceof com.ixvanor.seeeasyf.ui.fragment2.BaseFragment){
                FragmentTransaction transaction;
                // The no-animation branch is taken only when both values are -1; any other pair,
                // such as a real resource with one -1, goes to setCustomAnimations as given. For
                // example (-1, -1) gives TRANSIT_NONE and (slide_right_in, -1) gives custom
                // animations.
                if (startAnim == -1 && endAnim == -1){
                    transaction = mFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE);
                }else {
                    transaction = mFragmentManager.beginTransaction().setCustomAnimations(startAnim,endAnim);
                }
                transaction.remove(fragment).commitNowAllowingStateLoss();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
    /**
     * 移除 mvvm2 fragment
     * @param tag
     * @return
     */
    public boolean removeMvvmFragment(String tag){
        try {
            if (TextUtils.isEmpty(tag)){
                return false;
            }
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            // Only the ui.fragment2 BaseFragment type matches; a ui.base fragment with this tag
            // returns false.
            if (fragment instanceof com.ixvanor.seeeasyf.ui.fragment2.BaseFragment){
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                        R.anim.slide_right_out).remove(fragment).commitNowAllowingStateLoss();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
    /**
     * 移除任意类型的 fragment
     * @param fragment
     * @return
     */
    public boolean removeNoBaseFragment(Fragment fragment){
        try {
            if (fragment != null){
                // Any Fragment class is removed, with the fixed slide pair.
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in,
                        R.anim.slide_right_out).remove(fragment).commitNowAllowingStateLoss();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
    /**
     * 逐个移除容器内的fragment，直到遇到指定tag的fragment（最多10个）
     * @param id
     * @param tag
     */
    public void removeListToTagFragment(int id, String tag){
        // 0 is not a valid Android resource id, so the method returns without touching the
        // manager.
        if (id == 0){
            return;
        }
        int index = 0;
        // The counter caps the loop at 10 passes, so at most 10 fragments go per call. It also
        // ends the loop when the found fragment is neither BaseFragment type: that fragment is
        // never removed and is found again on every pass.
        while (index < 10){
            index++;
            // findFragmentById checks the most recently added fragment first. For example, with A
            // (tag "home"), B and C added in that order, pass 1 removes C, pass 2 removes B, and
            // pass 3 finds A and stops, so A stays.
            Fragment fragment = getFragment(id);
            if (fragment == null){
                break;
            }
            // tag must be non-null because equals is called on it; an untagged fragment has a null
            // getTag and never matches.
            if (tag.equals(fragment.getTag())){
                break;
            }
            if (fragment instanceof BaseFragment){
                // Each removal commits synchronously, so the next getFragment(id) already sees the
                // fragment below it.
                removeFragment((BaseFragment) fragment);
            }else if (fragment instanceof com.ixvanor.seeeasyf.ui.fragment2.BaseFragment){
                removeFragment((com.ixvanor.seeeasyf.ui.fragment2.BaseFragment) fragment);
            }


        }
    }

    /**
     * 逐个移除容器内的fragment（最多10个）
     * @param id
     */
    public void removeListFragment(int id){
        if (id == 0){
            return;
        }
        // Same 10-pass cap without a tag stop; for example, a container holding 12 BaseFragments
        // still holds 2 after one call.
        int index = 0;
        while (index < 10){
            index++;
            Fragment fragment = getFragment(id);
            if (fragment == null){
                break;
            }
            if (fragment instanceof BaseFragment){
                removeFragment((BaseFragment) fragment);
            }else if (fragment instanceof com.ixvanor.seeeasyf.ui.fragment2.BaseFragment){
                removeFragment((com.ixvanor.seeeasyf.ui.fragment2.BaseFragment) fragment);
            }
        }
    }

    /**
     * 替换 fragment
     * @param fragment
     * @return
     */
    public boolean replaceFragment(BaseFragment fragment, int id, String tag){
        if (fragment != null){
            try {
                // replace removes every fragment now added to container id and then adds this one;
                // tag is passed through unchecked, so null or "" is allowed.
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in, //进入
                        R.anim.slide_right_out//退出
                ).replace(id,fragment,tag).commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }

    /**
     * 替换 mvvm2 fragment
     * @param fragment
     * @return
     */
    public boolean replaceFragment(com.ixvanor.seeeasyf.ui.fragment2.BaseFragment fragment, int id, String tag){
        if (fragment != null){
            try {
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in, //进入
                        R.anim.slide_right_out//退出
                ).replace(id,fragment,tag).commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }

    /**
     * 替换 fragment 无动画
     * @param fragment
     * @return
     */
    public boolean replaceNoAnimFragment(com.ixvanor.seeeasyf.ui.fragment2.BaseFragment fragment, int id, String tag){
        // Passing -1 and -1 selects the TRANSIT_NONE branch of the five-argument overload.
        return replaceFragment(fragment,id,tag,-1,-1);
    }

    /**
     * 替换 fragment
     * @param fragment
     * @param startAnim 转场动画进入
     * @param endAnim 转场动画退出
     * @return
     */
    public boolean replaceFragment(com.ixvanor.seeeasyf.ui.fragment2.BaseFragment fragment, int id, String tag,
                                   int startAnim, int endAnim){
        if (fragment != null){
            try {
                FragmentTransaction transaction;
                // Same -1 rule as removeFragment(String, int, int): only the pair (-1, -1) turns
                // animation off.
                if (startAnim == -1 && endAnim == -1){
                    transaction = mFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE);
                }else {
                    transaction = mFragmentManager.beginTransaction().setCustomAnimations(startAnim,endAnim);
                }
                transaction.replace(id,fragment,tag).commitNowAllowingStateLoss();
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }

    public boolean showFragment(BaseFragment fragment){
        if (fragment != null){
            // show plays the enter animation, slide_right_in; there is no try/catch, so an
            // exception from the commit reaches the caller.
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in, //进入
                    R.anim.slide_right_out//退出
            ).show(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    public boolean showFragment(int id){
        Fragment fragment = mFragmentManager.findFragmentById(id);
        if (fragment != null){
            // Unlike showFragment(BaseFragment), no animation is set here.
            mFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /*设置状态栏颜色*/
    public void setStatusBarColor(int color){
        // color is a colour resource id, resolved with getResources().getColor.
        // Window.setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
        // and FLAG_TRANSLUCENT_STATUS is cleared, which these two lines do first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(color));
    }

    /**
     * 初始化操作数据操作
     */
    @Override
    public abstract void initCreat();
    /**
     * 获取布局
     */
    @Override
    public abstract int getLayoutId();
}
