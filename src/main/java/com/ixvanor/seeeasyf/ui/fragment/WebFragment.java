/*
 * Shows a web page inside a WebView that is built in code, with a progress bar driven by the
 * chrome client. The caller sets title, url and type through initPragme, and for type 3 may also
 * set cardType4g, before the view is created. onViewCreated creates the WebView, then configures
 * it and loads the page. Both the back arrow and onBackPressed step back through the page history
 * first; isExit stops that once the arrow has chosen to leave. onDestroyView destroys and detaches
 * the WebView and sets its field to null, which the back handlers check for.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.ui.activity.WebViewActivity;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.LanguageUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页：协议、隐私政策、帮助（type 1/2）和 4G 流量充值页（type 3）。WebView 在代码中创建，放在标题下面。
 * type 3 带 Referer，微信支付链接交给外部 app；其他类型每次加载都带语言头
 */
public class WebFragment extends BaseFragment {
    public static final String TAG = "WebFragment";
    ProgressBar progress;
    ConstraintLayout showWebLayoutRoot;
    TitleView showWebLayoutTitle;
    private WebView showWebLayoutWeb;
    /**
     * Read once when the view is created: title goes to the title bar, and url and type choose
     * what is loaded and how.
     */
    String title;
    String url;
    int type;
    /**
     * 4G 卡的客户编号，充值页按它显示套餐
     */
    String cardType4g;
    /**
     * Set only when the back arrow decides to leave the page, so a following onBackPressed returns
     * false at once instead of going back in the history.
     */
    boolean isExit = false;

    /**
     * 在界面创建前调用
     */
    public void initPragme(String title, String url, int type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }

    public void setCardType4g(String cardType4g) {
        this.cardType4g = cardType4g;
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_layout;
    }

    @Override
    public void initCreat() {
        if (mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).changeStatusColor(R.color.white);
        }
        // Reset on every create so a reused fragment starts with back-through-history behaviour.
        isExit = false;
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.progress);
        showWebLayoutRoot = view.findViewById(R.id.show_web_layout_root);
        showWebLayoutTitle = view.findViewById(R.id.show_web_layout_title);
        showWebLayoutTitle.setLayoutBg(R.color.white);
        showWebLayoutTitle.setTitleColor(R.color.black);
        showWebLayoutTitle.initTitleView(R.mipmap.arrow_left, title, this);
        // Stays hidden until the chrome client reports a progress value below 100.
        progress.setVisibility(View.GONE);
        // The WebView has to exist before addLoadWeb reads its settings and loads the page.
        initWebview();
        addLoadWeb();
    }

    private void initWebview() {
        // 放在第 1 个子 view，onDestroyView 按这个位置移除
        showWebLayoutWeb = new WebView(mActivity);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToBottom = R.id.show_web_layout_title;
        // MATCH_CONSTRAINT with left, right and bottom pinned to the parent and top pinned below
        // the title makes the page fill all the space under the title bar.
        showWebLayoutRoot.addView(showWebLayoutWeb, 1, layoutParams);
    }

    private Map<String, String> languageHeaders() {
        Map<String, String> extraHeaders = new HashMap<>();
        // Only the exact value "CN" selects Chinese; every other language value gets the English
        // header.
        if ("CN".equals(LanguageUtil.getLanguageToCN_EN2())) {
            extraHeaders.put("Accept-Language", "zh-cn");
        } else {
            extraHeaders.put("Accept-Language", "en-us");
        }
        return extraHeaders;
    }

    private void addLoadWeb() {
        WebSettings webSettings = showWebLayoutWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // With no caching, every load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        showWebLayoutWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (type == 3) {
                    // 微信支付链接交给微信
                    if (url.startsWith("weixin://wap/pay?")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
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
                    // loadUrl 的头只对一次请求有效，每次跳转都重新带上语言头
                    view.loadUrl(url, languageHeaders());
                    return true;
                }
            }
        });
        showWebLayoutWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                super.onProgressChanged(view, i);
                progress.setProgress(i);
                // A report of 45 shows the bar at 45; a report of 100 hides it.
                progress.setVisibility(i < 100 ? View.VISIBLE : View.GONE);
            }
        });

        // With an empty url the WebView is configured but nothing is loaded, so the page stays
        // blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (type == 3) {
            Map<String, String> extraHeaders = new HashMap<>();
            // The Referer is always the url before cardType is added.
            extraHeaders.put("Referer", url);
            String loadUrl = url;
            if (!TextUtils.isEmpty(cardType4g)) {
                // appendQueryParameter adds the parameter while keeping any existing query, so a
                // url ending in "/recharge?x=1" with cardType4g "A1" ends up with
                // "?x=1&cardType=A1".
                loadUrl = Uri.parse(url).buildUpon().appendQueryParameter("cardType", cardType4g).build().toString();
            }
            showWebLayoutWeb.loadUrl(loadUrl, extraHeaders);
        } else {
            showWebLayoutWeb.loadUrl(url, languageHeaders());
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before it is detached from the root. The field is then set to
        // null so leftClick and onBackPressed take their no-WebView paths.
        if (showWebLayoutWeb != null) {
            showWebLayoutWeb.clearHistory();
            showWebLayoutWeb.removeAllViews();
            showWebLayoutWeb.destroy();
            showWebLayoutRoot.removeView(showWebLayoutWeb);
            showWebLayoutWeb = null;
        }
        super.onDestroyView();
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

    @Override
    public void leftClick() {
        // 返回箭头先在网页历史中后退，没有历史时离开
        if (showWebLayoutWeb != null && showWebLayoutWeb.canGoBack()) {
            showWebLayoutWeb.goBack();
        } else {
            // Marked before the activity's back call so that this fragment's onBackPressed does
            // not go back in the history during the exit.
            isExit = true;
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * 在网页历史中后退时返回 true
     */
    @Override
    public boolean onBackPressed() {
        // Not consumed after an exit decision or once the WebView is gone; otherwise one history
        // step is consumed when one is available.
        if (isExit || showWebLayoutWeb == null) {
            return false;
        }
        if (showWebLayoutWeb.canGoBack()) {
            showWebLayoutWeb.goBack();
            return true;
        }
        return false;
    }
}
