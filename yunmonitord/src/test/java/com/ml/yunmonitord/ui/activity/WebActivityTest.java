/*
 * Starts WebActivity with the bundle used for the privacy policy link. The test checks that the
 * ShowWebFragment it adds is visible, shows the title text somewhere in its views, and asked its
 * WebView to load the policy URL. Two recursive walkers search the fragment's view tree, one by
 * text and one by view type.
 */
package com.ml.yunmonitord.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.fragment.ShowWebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 启动页的隐私政策链接（StratActivity.creatShowWebFragment 的参数）：WebActivity 打开网页页面，标题为隐私政策，加载本机的隐私政策地址
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void privacyPolicyPageShowsTitleAndLoadsItsUrl() {
        String title = RuntimeEnvironment.getApplication().getString(R.string.privacy_policy);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", title);
        bundle.putString("url", StringConstantResource.USER_PRIVACY_POLICY_URL);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtras(bundle);

        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Found by the tag string ShowWebFragment.
        ShowWebFragment fragment = (ShowWebFragment) activity.getSupportFragmentManager().findFragmentByTag("ShowWebFragment");
        assertTrue(fragment.isVisible());
        assertTrue(hasText(fragment.getView(), title));
        WebView web = find(fragment.getView(), WebView.class);
        // Robolectric's WebView records the last URL passed to loadUrl without fetching anything,
        // so this checks the request and not a loaded page.
        assertEquals(StringConstantResource.USER_PRIVACY_POLICY_URL, shadowOf(web).getLastLoadedUrl());
        // Also requires the policy URL itself to point at the local machine.
        assertTrue(StringConstantResource.USER_PRIVACY_POLICY_URL.startsWith("http://127.0.0.1:"));
    }

    private static boolean hasText(View view, String text) {
        // Uses the same matching rule as YunHomeHelp.withText but only reports whether any view
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // isInstance also accepts subclasses, so the search returns the first view of the type or
        // a subtype, depth first, and null if there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
