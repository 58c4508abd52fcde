/*
 * Shows a web page in a WebView that is built at runtime and inserted into the root layout below
 * the title bar. initPragme must supply title, url and type before initCreat. Type 3 loads with a
 * Referer header and opens weixin pay links in an external app; every other type sends an
 * Accept-Language header chosen from the app language and reloads each followed link with it. The
 * back arrow and system back step back through page history, while the close button sets isExit so
 * that back leaves the screen.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.HashMap;
import java.util.Map;

public class ShowWebFragment extends BaseFragment {
    public static final String TAG = "ShowWebFragment";
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.show_web_layout_root)
    ConstraintLayout showWebLayoutRoot;
    @BindView(R.id.show_web_layout_title)
    TitleView showWebLayoutTitle;
    private WebView showWebLayoutWeb;
    String title;
    String url;

    /**
     * Must run before initCreat: the title bar reads title, and addLoadWeb reads url and type.
     */
    public void initPragme(String title, String url, int type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }

    /**
     * 3 selects the payment behaviour; any other value uses the language header.
     */
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_web_layout;
    }

    @Override
    public void initCreat() {
        ((WebActivity) mActivity).changeStatusColor(R.color.white);
        showWebLayoutTitle.setLayoutBg(R.color.white);
        showWebLayoutTitle.setTitleColor(R.color.font_base_color);
        showWebLayoutTitle.initTitleView(R.mipmap.arrow_left,
                title, R.mipmap.close, false, this);
        // Reset so that back presses start by stepping through page history.
        isExit = false;
        progress.setVisibility(View.GONE);
        initWebview();
        addLoadWeb();
    }

    private void initWebview() {
        // Built with the activity context in code instead of being inflated from the layout.
        showWebLayoutWeb = new WebView(mActivity);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        // MATCH_CONSTRAINT with these anchors stretches the WebView across the parent and from the
        // title's bottom to the parent's bottom.
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToBottom = R.id.show_web_layout_title;
        // Inserted at index 1; onDestroyView removes the child at index 1, so the two indexes must
        // stay in step.
        showWebLayoutRoot.addView(showWebLayoutWeb, 1, layoutParams);
    }

    private void addLoadWeb() {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        // Type 3 sends only the Referer header and no Accept-Language.
        if (type == 3) {
            extraHeaders.put("Referer", "pay.camvendor.example");
        } else {
            // "CN" maps to zh-cn; any other value maps to en-us.
            String language = LanguageUtil.getLanguageToCN_EN2();
            if (language.equals("CN")) {
                extraHeaders.put("Accept-Language", "zh-cn");
            } else {
                extraHeaders.put("Accept-Language", "en-us");
            }
        }
        Log.e("wy", "====extraHeaders====" + new Gson().toJson(extraHeaders));
        showWebLayoutWeb.loadUrl(url, extraHeaders);

        WebSettings webSettings = showWebLayoutWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);// 是否支持js，默认不开启提高安全性
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);// 是否支持页面的放大，缩小，默认true
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件

        // Pinch zoom stays enabled, but the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        // 支持通过JS打开新窗口 ，默认false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式

        showWebLayoutWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "url=" + url);
                // A weixin pay link is opened by an external app. If starting it throws, the user
                // is told to check WeChat and the WebView does not load the link. Other links
                // load normally.
                if (type == 3) {
                    // Only this scheme prefix goes to an external app; other type-3 links take the
                    // default path.
                    if (url.startsWith("weixin://wap/pay?")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_wechat_installed));
                            return true;
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    // Returning true after loading the link here means each navigation carries the
                    // language header, not just the first page.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    String language = LanguageUtil.getLanguageToCN_EN2();
                    if (language.equals("CN")) {
                        extraHeaders.put("Accept-Language", "zh-cn");
                    } else {
                        extraHeaders.put("Accept-Language", "en-us");
                    }
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
            }
        });

        // Each override only calls super, so progress, title and alert behave as in the default
        // client.
        showWebLayoutWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                super.onProgressChanged(view, i);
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

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before initWebview ran.
        if (showWebLayoutWeb != null) {
            showWebLayoutWeb.clearCache(true);
            showWebLayoutWeb.clearHistory();
            showWebLayoutWeb.clearFormData();
            showWebLayoutWeb.freeMemory();
            showWebLayoutWeb.removeAllViews();
            showWebLayoutWeb.destroy();
            // Removes by index 1, the same position where initWebview inserted the WebView.
            showWebLayoutRoot.removeView(showWebLayoutRoot.getChildAt(1));
        }
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        // With isExit true, onBackPressed returns false, so the activity closes the screen instead
        // of stepping back a page.
        isExit = true;
        mActivity.onBackPressed();
    }

    @Override
    public void leftClick() {
        // Steps back through page history and leaves the screen only when no history remains.
        if (showWebLayoutWeb.canGoBack()) {
            showWebLayoutWeb.goBack();
        } else {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    boolean isExit = false;

    @Override
    public boolean onBackPressed() {
        // After the close button, back is always passed to the activity.
        if (isExit)
            return false;
        if (showWebLayoutWeb.canGoBack()) {
            showWebLayoutWeb.goBack();
            // Returning true consumes the back press because the WebView went back one page.
            return true;
        } else {
            return false;
        }
    }
}
