/*
 * Shows one WebFragment that fills the layout, set up from the intent's title, url, type, optional
 * cardType4g and optional bus tag before it is committed. A back press goes to the fragment first
 * and finishes the activity only if the fragment does not use it. On destroy, if a bus tag was
 * given, message 65727 is sent to that tag once.
 */
package com.ixvanor.seeeasyf.ui.activity;

import android.annotation.TargetApi;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentManager;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.presenter.WebViewActivityPersenter;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.ui.base.BaseFragmentActivity;
import com.ixvanor.seeeasyf.ui.fragment.WebFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;

/**
 * webview页面
 */
public class WebViewActivity extends BaseFragmentActivity<WebViewActivityPersenter> {
    private WebFragment mWebFragment;//webfragment
    private FragmentManager mFragmentManager;//fragment 管理器
    private String busTag;
    @Override
    public WebViewActivityPersenter creatPersenter() {
        return new WebViewActivityPersenter();
    }
    /**
     *
     * @param color
     * @return True if this is light
     */
    private boolean isLightColor(@ColorInt int color) {
        // Luminance runs from 0 to 1, so white (1.0) counts as light and black (0.0) as dark.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }
    /**
     * 更改状态栏颜色
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void changeStatusColor (int id){
        // The id is a color resource id. Both window flags are needed for setStatusBarColor to
        // take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(id));
        boolean isLight = isLightColor(getResources().getColor(id));
        if (isLight){
            // setSystemUiVisibility replaces the whole flag set instead of adding to it, so a dark
            // color also clears the light-status-bar flag.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_layout;
    }

    @Override
    public void registerLiveData() {

    }

    @Override
    public void unregisterLiveData() {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    @Override
    public void initCreat() {
        // These keys match the extras that WelcomeActivity puts in when it opens this page.
        BaseBundle bundle=this.getIntent().getExtras();
        mFragmentManager = this.getSupportFragmentManager();
        mWebFragment = new WebFragment();
        // With no extras, the fragment is still added but initPragme is never called.
        if (bundle!=null){
            int type=bundle.getInt("type");
            String title = bundle.getString("title");
            String url = bundle.getString("url");
            String cardType4g = bundle.getString("cardType4g");
            // busTag stays null when the extra is absent, and onDestroy then sends nothing.
            busTag = bundle.getString("liveBus_tag");
            mWebFragment.initPragme(title, url, type);
            if (!TextUtils.isEmpty(cardType4g)){
                mWebFragment.setCardType4g(cardType4g);
            }
        }
        // replaceFragment commits at once, so the fragment is attached by the time initCreat
        // returns.
        replaceFragment(mWebFragment, R.id.web_layout_fl, "WebFragment");
    }

    @Override
    public boolean replaceFragment(BaseFragment fragment, int id, String tag) {
        if (fragment != null) {
            // commitNowAllowingStateLoss runs the transaction right away and does not throw if
            // state was already saved.
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out).replace(id,fragment,tag).commitNowAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // 网页先在历史中后退；The activity finishes when the fragment is not added, or when the fragment reports that
        // it did not consume the back press.
        if (!FragmentCheckUtil.fragmentIsAdd(mWebFragment) ||!mWebFragment.onBackPressed()){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (!TextUtils.isEmpty(busTag)) {
            // The message has what 65727 and no target handler. busTag is cleared afterwards so
            // the message cannot be sent a second time.
            LiveDataBusController.getInstance().sendBusMessage(busTag, Message.obtain(null, 65727));
            busTag=null;
        }
        super.onDestroy();
    }

}
