/*
 * Hands WeChat SDK callbacks to the app's login screens. onCreate builds an IWXAPI for the app id.
 * Each intent, first in onCreate and later in onNewIntent, goes to handleIntent, which calls back
 * onReq or onResp on this object. The activity finishes when an intent is not handled, on any
 * request, and after any response. Only auth responses send anything on.
 */
package com.ml.yunmonitord.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PayController;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信把授权登录（SendAuth）的结果交给这个页面：以 20560（arg1 = errCode，obj = code）发给登录页，然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate and reused by onNewIntent, so it is never rebuilt for later intents.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, PayController.WX_APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent, not the one that first
        // started the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not acted on; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types send nothing but still reach finish() below.
        if (resp instanceof SendAuth.Resp) {
            // errCode and code are passed as they are, so receivers must check arg1 before using
            // obj.
            LiveDataBusController.getInstance().sendBusMessage(LiveDataBusController.getInstance().creatChannelList("LoginNewFragment", "LoginFragment"),
                    Message.obtain(null, 20560, resp.errCode, 0, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
