/*
 * Hosts a demo web page inside a WebView that is created in code and placed below the title bar.
 * The page URL carries the current user's id and token, the vendor string, a language code and a
 * theme color, and initUrl rebuilds it before each load. Back presses and the back button step
 * through the page history first and leave the screen only when it is empty. The right title icon
 * reloads the page. When the view is destroyed, the page is told to pause its videos and the
 * WebView is cleared, detached and destroyed.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.os.Build;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentDemoLayoutBinding;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.view.TitleViewForStandard;

import java.util.HashMap;

public class DemoFragment extends BaseFragment<FragmentDemoLayoutBinding> implements TitleViewForStandard.TitleClick {
    public final static String TAG = "DemoFragment";

    private WebView web;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Built when the fragment is constructed, so user info must already be available then. initUrl
     * replaces it, before anything is loaded, with a version whose language and color follow the
     * current settings.
     */
    String url = "https://h5service.vendor.example/demonstrate/index.html?userId=" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "&token=" + UserInfoController.getInstance().getUserInfoBean().getToken() + "&vendor=" + MyApplication.getResourcesContext().getResources().getString(R.string.app_vendor) + "&language=zh-CN&mainColor=117FFC&fakeFullscreen=1";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demo_layout;
    }

    @Override
    protected void init() {
        // The demo string is only the fallback title; the seventh entry of my_set_array is used
        // instead whenever that array has more than six entries.
        String title = mActivity.getResources().getString(R.string.demo);
        String[] stringArray = mActivity.getResources().getStringArray(R.array.my_set_array);
        if (stringArray != null && stringArray.length > 6) {
            title = stringArray[6];
        }
        getViewDataBinding().title.setInit(title, this);
        getViewDataBinding().title.setImRightShow(R.mipmap.refresh_black);
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        initUrl();
        initWebview();
        addLoadWeb();
    }

    private void initUrl() {
        String mainColor = "117FFC";
        // Swaps the default main color for another one only when the application id matches one of
        // two specific ids.
        if (MyApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.example.customapp") || MyApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.example.customappf")) {
            mainColor = "ED6A1A";
        }

        String language = LanguageUtil.getLanguageToCN_TW_EN();

         url = "https://h5service.vendor.example/demonstrate/index.html?userId=" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "&token=" + UserInfoController.getInstance().getUserInfoBean().getToken() + "&vendor=" + MyApplication.getResourcesContext().getResources().getString(R.string.app_vendor) + "&language=" + language + "&mainColor=" +mainColor + "&fakeFullscreen=1";

    }

    private void initWebview() {
        web = new WebView(mActivity);
        // Zero width and height, with constraints on every side, make the WebView fill the space
        // between the title and the bottom of the root layout.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToBottom = R.id.title;
        // Index 2 fixes the WebView's position among root's children, and that position sets its
        // drawing order relative to the other views.
        getViewDataBinding().root.addView(web, 2, params);
    }

    private void addLoadWeb() {
        HashMap<String, String> mapHeards = new HashMap<>();
        web.loadUrl(url, mapHeards);
        WebSettings webSet = web.getSettings();
        webSet.setAllowFileAccess(true);
        webSet.setDomStorageEnabled(true);
        webSet.setDatabaseEnabled(true);
        webSet.setBuiltInZoomControls(false);
        // JavaScript has to stay enabled, both for the page itself and for the javascript: call
        // that stopPlay makes.
        webSet.setJavaScriptEnabled(true);
        webSet.setTextZoom(100);
        webSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.setVerticalScrollBarEnabled(false);
        web.setHorizontalScrollBarEnabled(false);
        webSet.setUseWideViewPort(true);
        webSet.setLoadWithOverviewMode(true);

        webSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSet.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        web.setFocusable(false);
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    /**
     * Enters or leaves full-screen mode. It asks HomeAcitivty to keep the screen on, change the
     * status bar and change the orientation, then posts a message to HomePageFragment over the
     * live-data bus, with a different code for each direction. mActivity must be a HomeAcitivty.
     */
    private void fullScreen(boolean full) {
        if (full) {
            ((HomeAcitivty) mActivity).keepScreenLight();
            ((HomeAcitivty) mActivity).changeStatusBar(true);
            ((HomeAcitivty) mActivity).screenCrientation(true);
            LiveDataBusController.getInstance().sendBusMessage("HomePageFragment",Message.obtain(null,20618));
        } else {
            ((HomeAcitivty) mActivity).stopScreenLight();
            ((HomeAcitivty) mActivity).changeStatusBar(false);
            ((HomeAcitivty) mActivity).screenCrientation(false);
            LiveDataBusController.getInstance().sendBusMessage("HomePageFragment",Message.obtain(null,20619));
        }
    }
/**
 * Runs the page's pauseAllVds function through a javascript: URL; it does nothing before the
 * WebView exists.
 */
public void stopPlay(){
    if (web!=null)
        web.loadUrl("JavaScript:pauseAllVds()");
}
    @Override
    public void onDestroyView() {
        // The page is paused first. Then cache, history and form data are cleared, and the WebView
        // is detached from root before destroy, so the layout no longer holds a destroyed view.
        if(web!=null) {
            stopPlay();
            web.clearCache(true);
            web.clearHistory();
            web.clearFormData();
            web.freeMemory();
            web.removeAllViews();
            getViewDataBinding().root.removeView(web);
            web.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the press was used to go back one page in the WebView, and false when
        // the WebView's history is empty.
        if (web.canGoBack()) {
            web.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (web.canGoBack()) {
                    web.goBack();
                } else {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.im_right:
                web.reload();
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the refresh icon, which reloads the current page, this rebuilds the URL first, so a
     * changed language or token is used.
     */
    public  void  reload(){
        initUrl();
        web.loadUrl(url);
    }
}
