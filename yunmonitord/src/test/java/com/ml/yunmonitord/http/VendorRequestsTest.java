/*
 * Runs account and device requests end to end against the server from VendorServer. The server is
 * started once for the class, its state is reset before each test, and the signed-in user is
 * cleared after each test. Requests go through UserInfoController, BindPhoneFragmentViewModel or
 * HttpPostService directly. Callback results come back through Result and bus results through
 * BusResult, and the await helpers pump the main looper until one arrives. Verification codes are
 * read back from the server state with lastCode.
 */
package com.ml.yunmonitord.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.standin.VendorState;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.httproom.HttpPostService;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.httproom.Retrofit;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AuthCodeBean;
import com.ml.yunmonitord.model.LoginThirdParty;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.viewmodel.BindPhoneFragmentViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 2.0.29 版的账号请求：控制器/视图模型 -> Model/RequestApi/HttpPostService -> 厂商服务器替身 (VendorServer)，
 * 结果经 HttpResultObserver 解析后回到回调或总线。
 */
@RunWith(RobolectricTestRunner.class)
public class VendorRequestsTest {

    /** 回调收到的结果：Message 回收前复制出来 */
    private static class Result implements HttpResultCallBack {
        int what = -1;
        int arg1 = -1;
        Bundle data;

        @Override
        public void CallBack(Message msg) {
            what = msg.what;
            arg1 = msg.arg1;
            // data is assigned last because await waits on it, so what and arg1 are already set
            // when waiting ends; obj must be a ParcelablePoolObject or the cast fails.
            data = new Bundle(((ParcelablePoolObject) msg.obj).getData());
        }
    }

    /** 总线上收到的某个 what 的消息 */
    private static class BusResult implements LiveDataBusController.LiveDataBusCallBack {
        final int what;
        Message msg;

        BusResult(int what) {
            this.what = what;
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == what) {
                // Message.obtain copies the fields, so the test keeps them whatever happens to the
                // original. Later matching messages overwrite earlier ones, and other what values
                // are ignored.
                this.msg = Message.obtain(msg);
            }
            return false;
        }
    }

    /**
     * Server state used to read issued codes and to check accounts and devices; it is reset before
     * each test.
     */
    private final VendorState state = VendorServer.state();

    @BeforeClass
    public static void startServer() throws Exception {
        VendorServer.start();
    }

    @Before
    public void resetServer() {
        state.reset();
    }

    @After
    public void signOut() {
        // Clears the signed-in user so one test's login does not carry into the next.
        UserInfoController.getInstance().clean();
    }

    private static void await(Result result) throws InterruptedException {
        // Polls for at most 10 s. On timeout it returns quietly, and the test then fails on its
        // own assertions, typically with data still null.
        long end = System.currentTimeMillis() + 10000;
        while (result.data == null && System.currentTimeMillis() < end) {
            // Results are delivered on the main looper, so its queued tasks are run here; the
            // short sleep gives other threads time to finish the request.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static Message await(BusResult result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (result.msg == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Null when nothing matching arrived before the deadline.
        return result.msg;
    }

    /**
     * Signs in by setting the user on the controller directly, without a login request.
     */
    private static UserInfoBean signedIn(VendorState.Account account) {
        UserInfoBean bean = new UserInfoBean();
        bean.setUserId(account.userId);
        bean.setToken(account.token);
        bean.setAccount(account.account);
        UserInfoController.getInstance().setUserInfoBean(bean);
        return bean;
    }

    private static RequestBody json(JsonObject body) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body.toString());
    }

    /**
     * userId and token authenticate the raw HttpPostService requests; the last test shows a wrong
     * token refused with 1009.
     */
    private static JsonObject auth(VendorState.Account account) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", account.userId);
        body.addProperty("token", account.token);
        return body;
    }

    @Test
    public void registrationCodeThenSignIn() throws Exception {
        Result code = new Result();
        assertTrue(UserInfoController.getInstance().getVerificationCodeForRegister("bob@example.com", code));
        await(code);
        // In these tests arg1 is 0 on success and 1 on refusal, while what differs per request.
        assertEquals(65539, code.what);
        assertEquals(0, code.arg1);

        Result register = new Result();
        // Uses the code the server last issued for this address, so the register request matches
        // it.
        UserInfoController.getInstance().register("bob@example.com", "enc-pw", state.lastCode("bob@example.com"), "CN", register);
        await(register);
        assertEquals(0, register.arg1);

        Result login = new Result();
        UserInfoController.getInstance().login("bob@example.com", "enc-pw", login);
        await(login);
        assertEquals(0, login.arg1);
        AuthCodeBean authCode = login.data.getParcelable("success_msg");
        // The auth code from the login reply must be one the server issued, for the registered
        // account's userId.
        assertTrue(state.authCodeIssued(authCode.getAuthCode()));
        assertEquals(state.account("bob@example.com").userId, authCode.getUserId());
    }

    @Test
    public void bindPhoneMakesItTheAccount() throws Exception {
        // 第三方登录的账号还没有手机号
        VendorState.Account user = state.addAccount("", "");
        UserInfoBean bean = signedIn(user);
        BindPhoneFragmentViewModel viewModel = new BindPhoneFragmentViewModel();
        BusResult codeSent = new BusResult(65724);
        BusResult bound = new BusResult(65722);
        // Both callbacks share the key; each keeps only messages with its own what.
        LiveDataBusController.getInstance().addRegister("BindPhoneFragment", codeSent, null);
        LiveDataBusController.getInstance().addRegister("BindPhoneFragment", bound, null);

        assertTrue(viewModel.getVerificationCode("13800000001", bean));
        assertEquals(0, await(codeSent).arg1);
        // 绑定页以 (userId, token) 调用
        assertTrue(viewModel.bindingPhone("13800000001", state.lastCode("13800000001"), bean.getUserId(), bean.getToken()));
        Message result = await(bound);

        assertEquals(0, result.arg1);
        // Binding keeps the existing userId and makes the phone number resolve to that same
        // account.
        assertEquals(user.userId, ((LoginThirdParty) result.obj).getUserId());
        assertEquals(user.userId, state.account("13800000001").userId);
    }

    @Test
    public void bindPhoneCodeRefusesNumberInUse() throws Exception {
        state.addAccount("13800000002", "enc-pw");
        UserInfoBean bean = signedIn(state.addAccount("", ""));
        BusResult codeSent = new BusResult(65724);
        LiveDataBusController.getInstance().addRegister("BindPhoneFragment", codeSent, null);

        // The return value is not checked here; the refusal arrives on the bus.
        new BindPhoneFragmentViewModel().getVerificationCode("13800000002", bean);
        Message result = await(codeSent);

        // 1005：绑定页改为弹出“已被使用”的对话框
        assertEquals(1, result.arg1);
        // On the bus path the server's error code arrives in arg2, whereas the callback path puts
        // it in the bundle under error_code.
        assertEquals(1005, result.arg2);
    }

    @Test
    public void accountTransferMovesDevicesToTheOtherAccount() throws Exception {
        VendorState.Account alice = state.addAccount("alice@example.com", "enc-pw");
        VendorState.Account carol = state.addAccount("carol@example.com", "enc-pw");
        JsonObject bind = auth(alice);
        JsonArray info = new JsonArray();
        JsonObject device = new JsonObject();
        device.addProperty("iotId", "iot-1");
        device.addProperty("deviceName", "SN0001");
        info.add(device);
        bind.add("info", info);
        HttpPostService service = Retrofit.getInstence().getSrevice();
        // blockingFirst waits on the Observable synchronously, so no looper pumping is needed.
        // This binds the device to the first account before that account signs in.
        assertEquals(0, service.addDeviceToOurSevice(json(bind)).blockingFirst().getAsJsonObject().get("resultCode").getAsInt());
        signedIn(alice);

        Result code = new Result();
        assertTrue(UserInfoController.getInstance().getVerificationCodeForAccountTransfer("carol@example.com", code));
        await(code);
        assertEquals(0, code.arg1);
        Result transfer = new Result();
        UserInfoController.getInstance().accountTransfer("carol@example.com", state.lastCode("carol@example.com"), transfer);
        await(transfer);

        // The reply must carry this what value, with success in arg1.
        assertEquals(65683, transfer.what);
        assertEquals(0, transfer.arg1);
        // Ownership of the device has moved to the target account.
        assertEquals(carol.userId, state.device("iot-1").ownerId);
    }

    @Test
    public void accountTransferToOwnAccountIsRefused() throws Exception {
        signedIn(state.addAccount("alice@example.com", "enc-pw"));
        Result code = new Result();
        UserInfoController.getInstance().getVerificationCodeForAccountTransfer("alice@example.com", code);
        await(code);

        // Transferring to the signed-in account's own address is already refused at the code
        // request, with 1034 in the bundle.
        assertEquals(1, code.arg1);
        assertEquals(1034, code.data.getInt("error_code"));
    }

    @Test
    public void localDevicesAreAddedEditedListedAndDeleted() {
        VendorState.Account alice = state.addAccount("alice@example.com", "enc-pw");
        HttpPostService service = Retrofit.getInstence().getSrevice();
        JsonObject add = auth(alice);
        add.addProperty("serialNo", "I8H0001");
        add.addProperty("deviceName", "Door");
        add.addProperty("chanNum", 4);
        // Added with 4 channels; the edit below sends no chanNum.
        assertEquals(0, service.addI8HDevice(json(add)).blockingFirst().getAsJsonObject().get("resultCode").getAsInt());
        JsonObject edit = auth(alice);
        edit.addProperty("serialNo", "I8H0001");
        edit.addProperty("deviceName", "Garage");
        // The edit reply is not checked; the rename is verified through the listing.
        service.editI8HDevice(json(edit)).blockingFirst();

        JsonElement list = service.i8hGetQueryDeviceList("vendor", alice.userId, alice.token, "", "").blockingFirst();
        JsonArray devices = list.getAsJsonObject().getAsJsonArray("list");
        assertEquals(1, devices.size());
        assertEquals("Garage", devices.get(0).getAsJsonObject().get("deviceName").getAsString());
        // The channel count from the add survives the edit.
        assertEquals(4, devices.get(0).getAsJsonObject().get("chanNum").getAsInt());

        JsonObject delete = auth(alice);
        delete.addProperty("serialNo", "I8H0001");
        service.deletI8HDevice(json(delete)).blockingFirst();
        // Checked in the server state, since the delete reply is not inspected.
        assertTrue(state.localDevices(alice.userId).isEmpty());
        // 不是自己的 token 时拒绝
        assertEquals(1009, service.i8hGetQueryDeviceList("vendor", alice.userId, "other", "", "").blockingFirst()
                .getAsJsonObject().get("resultCode").getAsInt());
    }
}
