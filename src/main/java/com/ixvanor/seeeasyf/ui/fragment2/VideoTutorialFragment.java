/*
 * Shows the tutorial web page in a WebView inside the page, titled from entry 6 of my_set_array,
 * and lets the back key walk the WebView's history before leaving the page. init takes the WebView
 * from the layout and loads the URL from getTutorialUrl; onDestroyView destroys it and clears the
 * field, so later back presses fall through to false.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.VideoTutorialLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.location.Retrofit;
import com.ixvanor.seeeasyf.util.LanguageUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 视频教程：在页面内打开厂商的教程网页(H5)，页内可后退。
 */
public class VideoTutorialFragment extends BaseFragment<VideoTutorialLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "VideoTutorialFragment";
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.video_tutorial_layout;
    }

    public String getTutorialUrl() {
        // The address is the H5 base from Retrofit plus a fixed path, with the app vendor and the
        // current language added as query parameters.
        return Retrofit.getInstence().getH5Url() + "/videoTutorial/index.html?vendor=" + StringConstantResource.APP_VENDOR
                + "&language=" + LanguageUtil.getLanguageToCN_TW_EN();
    }

    @Override
    protected void init() {
        ((TitleViewForStandard) getViewDataBinding().getRoot().findViewById(R.id.title)).setInit(mActivity.getResources().getStringArray(R.array.my_set_array)[6], this);
        webView = getViewDataBinding().getRoot().findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getTutorialUrl());
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press while the page has history; only on the first page does it
        // return false and leave the press to the caller.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // destroy releases the WebView; nulling the field stops later back presses from touching
        // it.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
