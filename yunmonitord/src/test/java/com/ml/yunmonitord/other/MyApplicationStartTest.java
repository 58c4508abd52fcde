/*
 * Checks that on first launch the application leaves video-record setup undone, and that it sets
 * it up only after consent is stored and init() is called.
 */
package com.ml.yunmonitord.other;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ml.yunmonitord.controller.PreferenceController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 程序启动（清单中的 Application）：隐私协议同意之前不初始化 SDK 和录像模块，同意后（StratActivity 调 init）才初始化
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationStartTest {

    @Test
    public void initialisesOnlyAfterPrivacyConsent() {
        // assertSame proves Robolectric built the manifest's application class and that
        // getMyApplication hands back that very object, so init() below acts on the running
        // application.
        MyApplication app = MyApplication.getMyApplication();
        assertSame(RuntimeEnvironment.getApplication(), app);
        // 第一次启动：还没同意隐私协议，onCreate 没有初始化录像模块
        assertFalse(MyApplication.mVideoRecordInitFlag);

        // 同意：记录同意并初始化
        PreferenceController.setFirstTime(PreferenceController.getSharedPreferences(" first_time0413"), true);
        // init() is called by hand, as the start screen does once the user agrees; afterwards the
        // static flag must be set and the stored consent must read back true.
        app.init();
        assertTrue(MyApplication.mVideoRecordInitFlag);
        assertTrue(PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413")));
    }
}
