/*
 * Hosts a ShowWebFragment that shows a page whose title, url and type come from the launching
 * intent's extras. initCreat builds the fragment, passes it those values and commits it into
 * web_layout_fl at once; back presses go to the fragment before the activity finishes. When the
 * extras carried a liveBus_tag, onDestroy sends message 65727 to that bus tag once, notifying
 * whoever is registered under it.
 */
package com.ml.yunmonitord.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.v4.app.FragmentManager;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseActivity;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.fragment.ShowWebFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;

public class WebActivity extends BaseActivity {
    private FragmentManager mFragmentManager;
    private ShowWebFragment mShowWebFragment;
    /**
     * Read from the extras in initCreat; null or empty means no close notification is sent.
     */
    private String busTag;

    @Override
    public void onBackPressed() {
        // let the web fragment handle back first; finish only when it does not
        if (FragmentCheckUtil.fragmentIsAdd(mShowWebFragment)) {
            if (!mShowWebFragment.onBackPressed()) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void registerLiveData() {

    }

    @Override
    public void unregisterLiveData() {

    }

    @Override
    public void initCreat() {
        Bundle bundle = getIntent().getExtras();
        mFragmentManager = getSupportFragmentManager();
        mShowWebFragment = new ShowWebFragment();
        // Without extras the fragment is still added, just without initPragme values.
        if (bundle != null) {
            int type = bundle.getInt("type");
            String title = bundle.getString("title");
            String url = bundle.getString("url");
            busTag = bundle.getString("liveBus_tag");
            mShowWebFragment.initPragme(title, url, type);
        }
        replaceFragment(mShowWebFragment, R.id.web_layout_fl, "ShowWebFragment");
    }

    @Override
    protected void onDestroy() {
        if (!TextUtils.isEmpty(busTag)) {
            LiveDataBusController.getInstance().sendBusMessage(busTag, Message.obtain(null, 65727));
            // Cleared so the notification cannot be sent a second time.
            busTag = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_layout;
    }


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * 动态 改变Status statusBar 颜色
     */
    public void changeStatusColor(int colorResourceId) {
        // For every application_id except the named one the requested color is used; for that one
        // the status bar is always base_blue whatever argument is passed.
        if (!MyApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.enz.startupsprov2")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(colorResourceId));
            if (isLightColor(getResources().getColor(colorResourceId))) {
                // Light colors get dark status-bar icons. The else branch sets
                // SYSTEM_UI_FLAG_VISIBLE, which replaces the whole visibility value and so also
                // clears any other flags set this way.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.base_blue));
            if (isLightColor(getResources().getColor(R.color.base_blue))) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * 替换Fragment
     */
    public boolean replaceFragment(BaseFragment fragment, int layoutId, String tag) {
        if (fragment != null) {
            // commitNowAllowingStateLoss runs the transaction immediately, so the fragment is
            // attached when initCreat returns, and it does not throw if state was already saved.
            // Returns false only for a null fragment.
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out).
                    replace(layoutId, fragment, tag).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    private boolean isLightColor(@ColorInt int color) {
        // calculateLuminance ranges from 0 for black to 1 for white. For example, white gives 1.0
        // >= 0.5 and counts as light, while black gives 0.0 and counts as dark.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }
}
