/*
 * Checks the app update query that UserInfoController sends to VendorServer over HTTP. The server
 * keeps published versions and notices that each test resets. The callback arrives on the main
 * looper, so await idles it in a loop until a Result holds data. One test uses checkUpdataVersion2
 * and gets a ComprehensiveBean with version and notice. The other uses checkUpdataVersion with
 * nothing published and gets an error code.
 */
package com.ixvanor.seeeasyf.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.bean.ComprehensiveBean;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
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
 * 检查 app 更新：UserInfoController 向厂商服务器替身查询版本（和服务器通知）
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class AppVersionCheckTest {

    /**
     * The Bundle is copied during the callback, because the pooled object is reused afterwards.
     * data stays null until a callback arrives.
     */
    private static class Result implements HttpResultCallBack {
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
        // The server starts once per class, and its state is cleared before each test.
        VendorServer.start();
    }

    @Before
    public void resetServer() {
        VendorServer.state().reset();
    }

    /**
     * The loop waits up to 10 s. It returns quietly on timeout, so a missing callback shows up as
     * a failed assertion or a null data.
     */
    private static void await(Result result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (result.data == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void versionCheckBringsVersionAndServerNotice() throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("version", "275");
        version.addProperty("uri", "http://127.0.0.1/app.apk");
        version.addProperty("upgradeType", 4);
        // The version is published under the app's own package name, the same name the request
        // sends.
        VendorServer.state().putVersion(StringConstantResource.PACKAGE_NAME, version);
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "Maintenance");
        notice.addProperty("message", "Tonight");
        VendorServer.state().addNotice(notice);
        Result result = new Result();

        // The boolean is passed through and comes back as the showtoast flag in the result bundle.
        UserInfoController.getInstance().checkUpdataVersion2(StringConstantResource.PACKAGE_NAME, StringConstantResource.AILYUN_CN, true, result);
        await(result);

        assertEquals(69651, result.what);
        assertEquals(0, result.arg1);
        assertTrue(result.data.getBoolean("showtoast"));
        // One parcelled bean holds both the version info and the server notice.
        ComprehensiveBean bean = result.data.getParcelable("success_msg");
        assertEquals("275", bean.getVersionInfo().getVersion());
        assertEquals(4, bean.getVersionInfo().getUpgradeType());
        assertEquals("Maintenance", bean.getNotifyInfo().title);
    }

    @Test
    public void noPublishedVersionAnswersUpToDateCode() throws Exception {
        Result result = new Result();

        // checkUpdataVersion with no published version fails with arg1 1 and error code 1018. It
        // reports a different what code from the version-2 call.
        UserInfoController.getInstance().checkUpdataVersion(StringConstantResource.PACKAGE_NAME, StringConstantResource.AILYUN_CN, false, result);
        await(result);

        assertEquals(69638, result.what);
        assertEquals(1, result.arg1);
        assertEquals(1018, result.data.getInt("error_code"));
        assertFalse(result.data.getBoolean("showtoast"));
    }
}
