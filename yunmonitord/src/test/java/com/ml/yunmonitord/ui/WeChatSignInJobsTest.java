/*
 * Drives WeChat sign-in end to end under Robolectric. The test opens the sign-in page, installs a
 * package under WeChat's package name and presses the WeChat button. It then plays WeChat's part:
 * it builds an authorization response and sends it through the SDK's MMessageActV2 channel. From
 * the activities that call starts, it picks out WXEntryActivity and runs it, then waits until the
 * home page fragment is on top.
 */
package com.ml.yunmonitord.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentLoginNewLayoutLittelBinding;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2;
import com.ml.yunmonitord.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 微信登录：登录页点微信，（这台机器上没有微信）测试扮演微信，把授权结果交给 WXEntryActivity，程序用它登录并打开首页。
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatSignInJobsTest extends YunHomeJobs {

    @Before
    public void reset() {
        UserInfoController.getInstance().clean();
    }

    @Test
    public void weChatAnswerSignsInAndOpensTheHomePage() throws Exception {
        HomeAcitivty home = YunHomeHelp.openSignIn();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        // Robolectric's package manager starts with no WeChat package, so the package is installed
        // here before the WeChat button is pressed.
        shadowOf(home.getPackageManager()).installPackage(weChat);
        FragmentLoginNewLayoutLittelBinding binding = DataBindingUtil.getBinding(AccountJobsTest.home(home).getView());
        AccountJobsTest.click(binding.loginWx);

        // 微信的授权结果：Resp.toBundle 写的内容，经 SDK 的 MMessageActV2 交给本程序的 WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        resp.state = "wechat_sdk_demo_test";
        Bundle answer = new Bundle();
        // toBundle writes the response fields into the bundle in the layout the SDK reads back
        // when the app receives it.
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = home.getPackageName();
        args.content = "weixin://sendresp?appid=";
        args.bundle = answer;
        // send returns false when it cannot deliver, so the test stops here instead of looking for
        // an activity that was never started.
        assertTrue(MMessageActV2.send(home, args));
        Intent entry = shadowOf(home).getNextStartedActivity();
        // Robolectric queues started activities in order, so skip any that are not
        // WXEntryActivity; an empty queue gives null, which the assertNotNull below rejects.
        while (entry != null && !WXEntryActivity.class.getName().equals(entry.getComponent().getClassName())) {
            entry = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull(entry);
        // setup runs create, start and resume, so WXEntryActivity handles the intent as if WeChat
        // had launched it.
        Robolectric.buildActivity(WXEntryActivity.class, entry).setup();

        // Sign-in finishes asynchronously, so this polls for up to twenty seconds until the home
        // page fragment is on top.
        AccountJobsTest.waitFor(() -> AccountJobsTest.home(home) instanceof HomePageFragment2, 20000);
    }
}
