/*
 * Checks the authorization-code step of sign-in. UserInfoController sends the account and encoded
 * password to VendorServer, and the parsed reply reaches an HttpResultCallBack on the main looper.
 * Success carries an AuthCodeBean and the account name. A wrong password carries the server's
 * error code and message. A request cancelled through Model before its reply never reaches the
 * callback.
 */
package com.ixvanor.seeeasyf.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.ixvanor.seeeasyf.bean.AuthCodeBean;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.standin.VendorServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 登录的授权码一步：UserInfoController 经 Model/RequestApi/Retrofit 请求厂商服务器替身，
 * 返回由 HttpResultObserver 解析后交给回调。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class SignInAuthCodeTest {

    /** 回调收到的结果：Message 回收前复制出来 */
    private static class Result implements HttpResultCallBack {
        /**
         * -1 stays as the value when no callback has run.
         */
        int what = -1;
        int arg1 = -1;
        Bundle data;

        @Override
        public void CallBack(Message msg) {
            what = msg.what;
            arg1 = msg.arg1;
            data = new Bundle(((ParcelablePoolObject) msg.obj).getData());
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        VendorServer.start();
    }

    @Before
    public void resetServer() {
        VendorServer.state().reset();
    }

    /**
     * The timeout is a parameter so the cancel test can wait less before deciding nothing arrived.
     */
    private static void await(Result result, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (result.data == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void signInGetsAuthCodeIssuedByServer() throws Exception {
        // The account must exist on the server with this encoded password, or login fails.
        VendorServer.state().addAccount("alice@example.com", "enc-secret");
        Result result = new Result();

        // login returns true when the request is sent. The result itself arrives later through the
        // callback.
        assertTrue(UserInfoController.getInstance().login("alice@example.com", "enc-secret", result));
        await(result, 10000);

        assertEquals(65538, result.what);
        assertEquals(0, result.arg1);
        AuthCodeBean authCodeBean = result.data.getParcelable("success_msg");
        // The code must be one the server actually issued. userId and token must match the
        // server's record for the account.
        assertTrue(VendorServer.state().authCodeIssued(authCodeBean.getAuthCode()));
        assertEquals(VendorServer.state().account("alice@example.com").userId, authCodeBean.getUserId());
        assertEquals(VendorServer.state().account("alice@example.com").token, authCodeBean.getToken());
        // The account is put into the result bundle next to the bean.
        assertEquals("alice@example.com", result.data.getString("account"));
    }

    @Test
    public void wrongPasswordComesBackWithServerErrorCode() throws Exception {
        VendorServer.state().addAccount("alice@example.com", "enc-secret");
        Result result = new Result();

        UserInfoController.getInstance().login("alice@example.com", "enc-wrong", result);
        await(result, 10000);

        assertEquals(1, result.arg1);
        assertEquals(1008, result.data.getInt("error_code"));
        assertTrue(result.data.getString("error_msg").length() > 0);
        // A failure fills error_code and error_msg and leaves success_msg out.
        assertNull(result.data.get("success_msg"));
    }

    @Test
    public void cancelledRequestNeverCallsBack() throws Exception {
        VendorServer.state().addAccount("alice@example.com", "enc-secret");
        Result result = new Result();

        UserInfoController.getInstance().login("alice@example.com", "enc-secret", result);
        // Cancelling by callback right after sending drops the pending reply before delivery.
        Model.peekInstance().cancelHttp(result);
        await(result, 1500);

        // A null data means CallBack never ran within 1.5 s.
        assertNull(result.data);
    }
}
