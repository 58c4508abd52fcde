package com.ml.yunmonitord.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.HashMap;
import java.util.Map;

public class Card4GDetailsFragment2 extends BaseFragment {


    @BindView(R.id.show_web_layout_title)
    TitleView showWebLayoutTitle;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.show_web_layout_root)
    ConstraintLayout showWebLayoutRoot;
    /**
     * Created in initWebview rather than bound, so it is non-null only after initCreat has run.
     */
    private WebView showWebLayoutWeb;

    String title;
    String url;
    int type;
    public static final String TAG = "Card4GDetailsFragment2";

    public Card4GDetailsFragment2() {
    }

    public void initPragme(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public void initCreat() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        showWebLayoutTitle.setTitleColor(R.color.white);
        showWebLayoutTitle.initTitleView(R.mipmap.arrow_left_white, title, this);
        progress.setVisibility(View.GONE);
        initWebview();
        addLoadWeb();

    }

    // The WebView is created with the application context and inserted below the title.
    private void initWebview() {
        showWebLayoutWeb = new WebView(MyApplication.getInstance());
        // A size of 0 by 0 together with these constraints stretches the view between the title's
        // bottom and the parent's edges.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToBottom = R.id.show_web_layout_title;
        // Index 1 must match the getChildAt(1) removal in onDestroyView.
        showWebLayoutRoot.addView(showWebLayoutWeb, 1, layoutParams);
    }

    private void addLoadWeb() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Referer","vendor.example");
        // The Referer header is sent only with this first request.
        showWebLayoutWeb.loadUrl(url, map);
        showWebLayoutWeb.getSettings().setJavaScriptEnabled(true);
        showWebLayoutWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar starts hidden in initCreat and is shown only between the
                // page-start and page-finish callbacks.
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progress.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WeChat pay links are handed to an external app through ACTION_VIEW. If starting
                // the activity throws, the user is told to check WeChat and the link is not loaded.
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
                // All other URLs follow the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_web_has_loadinglayout;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Always false, so the host decides what back does.
        return false;
    }

    @Override
    public void onDestroyView() {
        // The WebView is cleared and destroyed, then the view at index 1, where initWebview
        // inserted it, is detached from the root.
        if (showWebLayoutWeb != null) {
            showWebLayoutWeb.clearCache(true);
            showWebLayoutWeb.clearHistory();
            showWebLayoutWeb.clearFormData();
            showWebLayoutWeb.freeMemory();
            showWebLayoutWeb.removeAllViews();
            showWebLayoutWeb.destroy();
            showWebLayoutRoot.removeView(showWebLayoutRoot.getChildAt(1));
        }

        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        super.onDestroyView();
    }

    @Override
    public void leftClick() {
        // Back is pressed on the activity only when flagLeftClick returns false.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {

    }
}
