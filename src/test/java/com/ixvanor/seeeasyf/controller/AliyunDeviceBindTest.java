/*
 * Runs the app's device binding, property and service calls against CloudState, a shared cloud
 * model each test resets. A user signs in, a device is registered, set online and publishes a bind
 * token. The test then drives DeviceListController and captures each callback Message into a
 * Result. Callbacks are delivered through the main looper, so last() idles it before reading the
 * newest result.
 */
package com.ixvanor.seeeasyf.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.ui.fragment2.HomeHelp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 阿里云设备绑定、属性与服务：设备在云端（CloudState 替身）注册上线并公布绑定 token，
 * 程序按自己的请求完成绑定、读写属性和调用服务。
 */
@RunWith(RobolectricTestRunner.class)
public class AliyunDeviceBindTest {
    /**
     * CloudState.get() returns one shared instance, which is why every test resets it first.
     */
    private final CloudState cloud = CloudState.get();

    /** 回调里取出 what/arg1/arg2、错误码和数据（回调后对象会归还对象池） */
    private static class Result {
        /**
         * The values are copied out during the callback, because the Message and its pooled object
         * are reused afterwards.
         */
        int what, arg1, arg2, errorCode;
        String data;
    }

    private final List<Result> results = new ArrayList<>();

    /** 每个测试从新的云端开始，程序的设备列表里也没有上一个测试留下的设备 */
    @Before
    public void freshCloud() {
        cloud.reset();
        DeviceListController.getInstance().clean();
        // Both controllers are singletons, so devices and the user left from an earlier test would
        // leak into the next one without these calls.
        UserInfoController.getInstance().clean();
    }

    private void record(Message msg) {
        Result r = new Result();
        r.what = msg.what;
        r.arg1 = msg.arg1;
        r.arg2 = msg.arg2;
        // The payload lives in a ParcelablePoolObject Bundle: error_code for failures and an
        // AliyunIoTResponse under success_msg for successes.
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        r.errorCode = bundle.getInt("error_code");
        AliyunIoTResponse success = bundle.getParcelable("success_msg");
        // On failure there is no success_msg, so data stays null.
        r.data = success == null ? null : success.getData();
        results.add(r);
    }

    private Result last() {
        // Pending main-looper callbacks must run first, or results could still be empty or stale.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.size() > 0);
        return results.get(results.size() - 1);
    }

    private void signIn(String account) {
        // Login happens synchronously here, so LoginBusiness already reports signed in when the
        // call returns.
        HomeHelp.authCodeLogin(account, account, () -> {
        });
        assertTrue(LoginBusiness.isLogin());
    }

    /** 设备在平台上出现、上线，并公布绑定 token */
    private String deviceOnline(String pk, String dn, String token) {
        String iotId = cloud.registerDevice(pk, dn);
        cloud.setDeviceOnline(iotId, true);
        // The device must be registered and online before its token is announced, so the bind call
        // can find it.
        cloud.announceBindToken(iotId, token);
        return iotId;
    }

    @Test
    public void bindByTokenThenAlarmSwitchIsReadBack() throws Exception {
        signIn("alice@example.com");
        String iotId = deviceOnline("pkCam", "cam-001", "tok-1");

        DeviceListController.getInstance().addDeviceForToken("cam-001", "pkCam", "tok-1", this::record);
        Result bind = last();
        // arg1 0 marks success, and the response data holds the bound device's iotId.
        assertEquals(65672, bind.what);
        assertEquals(0, bind.arg1);
        assertEquals(iotId, new JSONObject(bind.data).getString("iotId"));

        DeviceListController.getInstance().setAlarmSwitchValue(iotId, 1, this::record);
        assertEquals(0, last().arg1);
        DeviceListController.getInstance().getAlarmSwitchValue(iotId, this::record);
        Result get = last();
        assertEquals(1048661, get.what);
        // The value written with setAlarmSwitchValue comes back nested under AlarmSwitch.value in
        // the property response.
        assertEquals(1, new JSONObject(get.data).getJSONObject("AlarmSwitch").getInt("value"));
    }

    @Test
    public void deviceOwnedByAnotherAccountIsRefusedWith2064() {
        signIn("owner@example.com");
        deviceOnline("pkCam", "cam-002", "tok-2");
        DeviceListController.getInstance().addDeviceForToken("cam-002", "pkCam", "tok-2", this::record);
        assertEquals(0, last().arg1);

        signIn("other@example.com");
        // The same product key and device name are registered again and get a fresh token. The
        // device is still owned by the first account.
        cloud.announceBindToken(cloud.registerDevice("pkCam", "cam-002"), "tok-3");
        DeviceListController.getInstance().addDeviceForToken("cam-002", "pkCam", "tok-3", this::record);
        Result refused = last();
        assertEquals(1, refused.arg1);
        // The refusal arrives as a failure (arg1 1), with the platform's code in error_code.
        assertEquals(2064, refused.errorCode);
    }

    @Test
    public void serviceOnOfflineDeviceIsReportedAs6205() {
        signIn("carol@example.com");
        String iotId = deviceOnline("pkCam", "cam-003", "tok-4");
        DeviceListController.getInstance().addDeviceForToken("cam-003", "pkCam", "tok-4", this::record);
        assertEquals(0, last().arg1);

        cloud.setDeviceOnline(iotId, false);
        // aliyunService returns true when the request is sent. The offline result only arrives
        // later through the callback.
        assertTrue(DeviceListController.getInstance().aliyunService(20600, iotId, "Reboot", null, this::record));
        Result offline = last();
        assertNotNull(offline);
        // 设备离线统一以 6205 通知，arg2 为原请求
        assertEquals(6205, offline.what);
        // Whatever request was made, offline is reported with what 6205, and the request code
        // 20600 is carried in arg2.
        assertEquals(20600, offline.arg2);
    }
}
