/*
 * Walks device-list and profile flows under Robolectric, starting from StratActivity or
 * HomeAcitivty. The flows are the detail pop-up of a list row, binding a device that another
 * account owns, the camera-permission prompt, one-tap login after a failed auto login, email
 * registration with the SIM country, the "my QR code" page and a new avatar taken from the album.
 * Each test seeds VendorServer and CloudState, drives real views and popups through their
 * bindings, and waits for background work by polling with waitFor. Results are checked in server
 * and cloud state, and on the page left on top. A small ContentProvider serves the one album photo
 * for the avatar test.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.standin.VendorState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.DeviceInfoPopLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentChooseRegisterTypeLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentCountryNewLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentLoginNewLayoutLittelBinding;
import com.ml.yunmonitord.databinding.FragmentRegistNewLayoutBinding;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StratActivity;
import com.ml.yunmonitord.ui.fragment.AddDeviceExplainFragment;
import com.ml.yunmonitord.ui.fragment.AddDeviceFailFragment;
import com.ml.yunmonitord.ui.fragment.ImageLoadFragment;
import com.ml.yunmonitord.ui.fragment.MyFragment;
import com.ml.yunmonitord.ui.fragment.UserInfoFragment;
import com.ml.yunmonitord.ui.fragment.UserInfoQrFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForSerialNumberFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceTypeFragment;
import com.ml.yunmonitord.ui.mvvmFragment.CountryFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceDetailedFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.LoginNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PermissionApplicationFragment;
import com.ml.yunmonitord.ui.mvvmFragment.RegistFragment;
import com.ml.yunmonitord.ui.mvvmFragment.WithoutPasswordFragment;
import com.ml.yunmonitord.util.AndroidDes3Util;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 设备列表的详情弹页、权限说明页、免密登录页、注册时的国家页、“我的二维码”页和从相册换头像：
 * 从 StratActivity/HomeAcitivty 出发，对着厂商服务器替身 (VendorServer) 和云端替身 (CloudState)。
 */
@RunWith(RobolectricTestRunner.class)
public class AddDevice2JobsTest extends YunHomeJobs {
    /**
     * The shared cloud state; tests call handle() on it directly with IoTRequestBuilder requests
     * to seed bindings and read device properties.
     */
    private final CloudState cloud = CloudState.get();

    @Before
    public void reset() throws Exception {
        // The server is started before each test, because failedAutoLoginOffersOneTapLogin stops
        // it on purpose.
        VendorServer.start();
    }

    @Test
    public void detailPopOfASmallRowArmsTheDevice() throws Exception {
        String iotId = deviceOnline("cam-801");
        // ArmState starts at 0, so a later value of 1 can only come from the arm button.
        cloud.reportProperty(iotId, "ArmState", 0);
        HomeAcitivty home = signIn("lena@example.com");
        bindByQr(home, "cam-801");
        // Back closes the bind page, leaving the device list on top.
        home.onBackPressed();
        idle();
        DeviceListNewFragment list = deviceList(home);

        // 标题的下拉：小图模式，点一行打开设备详情
        click(list.getViewDataBinding().title.findViewById(R.id.dropdown));
        // The dropdown opens a PopupWindow outside the activity's view tree, so it is taken from
        // the application shadow.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(filter.getContentView().findViewById(R.id.mode_small));
        click(row(list.getViewDataBinding().rv, 0).findViewById(R.id.item_min_root));
        DeviceDetailedFragment detail = (DeviceDetailedFragment) top(home);
        DeviceInfoPopLayoutBinding binding = DataBindingUtil.getBinding(detail.getView());
        // The detail page's nickname must match the first name shown in the list.
        assertEquals(shownNames(list).get(0), binding.deivceNickName.getText().toString());

        // 布防：设备属性在云端变成 1
        click(binding.deviceArm);
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        // BooleanSupplier cannot throw checked exceptions, so the cloud read is wrapped and any
        // failure is rethrown as an AssertionError instead of being retried. ArmState.value is
        // read from the JSON of /thing/properties/get.
        waitFor(() -> {
            try {
                JSONObject props = (JSONObject) cloud.handle(new IoTRequestBuilder().setPath("/thing/properties/get")
                        .setAuthType("iotAuth").setParams(params).build()).getData();
                return props.getJSONObject("ArmState").getInt("value") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 20000);
        // Arming leaves the detail page open.
        assertTrue(top(home) instanceof DeviceDetailedFragment);
    }

    @Test
    public void deviceOfAnotherAccountShowsItsOwnerOnTheFailPage() throws Exception {
        String iotId = deviceOnline("cam-901");
        // 另一个账号已经绑定了这台设备（云端和厂商服务器都记着）
        VendorState.Account owner = VendorServer.state().addAccount("owen@example.com", "x");
        // The bind is recorded in two places. In the cloud, owen gets an auth code and logs in
        // with it before the bind request is sent. On the vendor side, a POST /api/v1/binding
        // carrying owen's userId and token lists the device's iotId.
        cloud.grantAuthCode("code-" + owner.userId, owner.identityId, owner.account);
        cloud.authCodeLogin("code-" + owner.userId);
        Map<String, Object> bind = new HashMap<>();
        bind.put("productKey", "pkCam");
        bind.put("deviceName", "cam-901");
        assertEquals(CloudState.OK, cloud.handle(new IoTRequestBuilder().setPath("/awss/time/window/user/bind")
                .setAuthType("iotAuth").setParams(bind).build()).getCode());
        JsonObject item = new JsonObject();
        item.addProperty("iotId", iotId);
        item.addProperty("deviceName", "cam-901");
        JsonArray info = new JsonArray();
        info.add(item);
        JsonObject binding = new JsonObject();
        binding.addProperty("userId", owner.userId);
        binding.addProperty("token", owner.token);
        binding.add("info", info);
        // answer feeds the request straight to the vendor state; resultCode must be 0 before the
        // test goes on.
        assertEquals(0, VendorServer.state().answer("POST", "/api/v1/binding", binding).get("resultCode").getAsInt());
        JsonObject main = new JsonObject();
        main.addProperty("productKey", "pkCam");
        main.addProperty("deviceName", "cam-901");
        JsonObject license = new JsonObject();
        license.add("mainInfo", main);
        JsonObject fourElements = new JsonObject();
        fourElements.add("licenseInfo", license);
        // Registers serial A0010901, whose licenseInfo.mainInfo names productKey pkCam and
        // deviceName cam-901, the same device owen holds.
        VendorServer.state().putLicense("A0010901", fourElements, new JsonObject());
        // quin is a second account with no devices, so the list must stay empty.
        HomeAcitivty home = signIn("quin@example.com");
        DeviceListNewFragment list = deviceList(home);

        // 标题的“添加” -> 手动添加 -> 其它方式 -> 序列号添加
        click(list.getViewDataBinding().title.findViewById(R.id.add_device));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the popup and row 4 of the type list follow the path in the comment above; if
        // the menu order changes, these indices must change with it.
        click(row(menu.getContentView().findViewById(R.id.calendar_popup_layout_rl), 1));
        click(top(home).getView().findViewById(R.id.tv_right));
        click(row(((AddDeviceTypeFragment) top(home)).getViewDataBinding().recycler, 4));
        AddDeviceForSerialNumberFragment sn = (AddDeviceForSerialNumberFragment) top(home);
        // 找不到序列号：说明页
        click(sn.getViewDataBinding().adddeviceLayoutNoProductKeyFound);
        AddDeviceExplainFragment explain = (AddDeviceExplainFragment) top(home);
        assertEquals(home.getString(R.string.no_product_key_found_help),
                ((TextView) explain.getView().findViewById(R.id.adddeviceexplain_layout_explain)).getText().toString());
        // Back returns from the explain page to the serial page, so sn still refers to the page on
        // top.
        home.onBackPressed();
        idle();

        // 别人的设备：绑定失败页写出它的账号
        sn.getViewDataBinding().adddeviceLayoutProductKey.setText("A0010901");
        click(sn.getViewDataBinding().adddeviceLayoutAddSure);
        waitFor(() -> top(home) instanceof AddDeviceFailFragment, 30000);
        String shown = ((TextView) top(home).getView().findViewById(R.id.add_device_fail_bind_user)).getText().toString();
        // contains is used so label text around the owner's account does not matter.
        assertTrue(shown, shown.contains("owen@example.com"));
        assertTrue(shownNames(list).isEmpty());
    }

    @Test
    public void cameraPromptLeadsToTheSystemRequestThenTheScanner() throws Exception {
        HomeAcitivty home = signIn("mona@example.com");
        // Drains every activity already started for a result during sign-in, so the read at the
        // end sees only the scanner launch.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            idle();
        }
        // With the camera denied, the scan button must show the explanation page first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        DeviceListNewFragment list = deviceList(home);

        // 没有相机权限：扫码先显示权限说明页
        click(list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code));
        PermissionApplicationFragment prompt = (PermissionApplicationFragment) home.getSupportFragmentManager()
                .findFragmentByTag("PermissionApplicationFragment");
        assertNotNull(prompt);

        // “去开启”：向系统申请相机权限，说明页关闭
        click(prompt.getView().findViewById(R.id.to_open));
        // The system request must ask for CAMERA, and the explanation page must be gone.
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("PermissionApplicationFragment"));

        // 用户允许后再点扫码，打开扫码页
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The result callback is called by hand with request code 100 and GRANTED, after the
        // permission has been granted on the application shadow.
        home.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        click(list.getViewDataBinding().title.findViewById(R.id.sacn_qr_code));
        // The scanner is started for a result with request code 11004.
        assertEquals(11004, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void failedAutoLoginOffersOneTapLogin() throws Exception {
        VendorState.Account user = VendorServer.state().addAccount("nina@example.com",
                AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2("secret12")));
        // The stored token and userId give start-up saved credentials to try with.
        PreferenceController.setTidUid(PreferenceController.getSharedPreferences("user_login"), user.token, user.userId);
        // 启动时服务器不通：重试一次后进免密登录页
        VendorServer.stop();
        StratActivity start = Robolectric.buildActivity(StratActivity.class).setup().get();
        idle();
        // Clicks the positive button of the dialog that appears once the server cannot be reached;
        // the comment above calls this the single retry.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> {
            // Advances the looper clock 100 ms per poll, so delayed start-up steps fire before
            // StratActivity starts the next activity.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return shadowOf(start).peekNextStartedActivity() != null;
        }, 20000);
        HomeAcitivty home = Robolectric.buildActivity(HomeAcitivty.class, shadowOf(start).getNextStartedActivity()).setup().get();
        idle();
        // The cast fails unless the one-tap login page is on top.
        WithoutPasswordFragment page = (WithoutPasswordFragment) top(home);

        // 服务器恢复后点“自动登录”，用保存的 token 进首页
        VendorServer.start();
        click(page.getView().findViewById(R.id.automatic_login));
        waitFor(() -> top(home) instanceof HomePageFragment2, 20000);
        assertEquals(user.userId, UserInfoController.getInstance().getUserInfoBean().getUserId());
    }

    @Test
    public void emailRegistrationTakesTheCountryOfTheSim() throws Exception {
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Sets the SIM country, turns on GPS and grants location permissions before the login page
        // opens; the country page is then expected to preselect DE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeAcitivty home = YunHomeHelp.openSignIn();
        LoginNewFragment login = (LoginNewFragment) top(home);

        // 注册 -> 邮箱注册：先选国家，按 SIM 卡的国家预选
        click(((FragmentLoginNewLayoutLittelBinding) DataBindingUtil.getBinding(login.getView())).register);
        FragmentChooseRegisterTypeLayoutBinding choose = DataBindingUtil.getBinding(login.getChildFragmentManager().findFragmentById(R.id.fl).getView());
        click(choose.registerEmail);
        CountryFragment country = (CountryFragment) login.getChildFragmentManager().findFragmentById(R.id.fl);
        FragmentCountryNewLayoutBinding countryBinding = DataBindingUtil.getBinding(country.getView());
        // The country is filled in asynchronously, so this polls until it is set.
        waitFor(() -> countryBinding.getCountry().get() != null, 10000);
        assertEquals("DE", countryBinding.getCountry().get().domainAbbreviation);
        click(countryBinding.complete);

        RegistFragment register = (RegistFragment) login.getChildFragmentManager().findFragmentById(R.id.fl);
        FragmentRegistNewLayoutBinding binding = DataBindingUtil.getBinding(register.getView());
        binding.loginName.setText("olga@example.com");
        idle();
        click(binding.getVerificationCode);
        waitFor(() -> VendorServer.state().lastCode("olga@example.com") != null, 10000);
        binding.verificationCode.setText(VendorServer.state().lastCode("olga@example.com"));
        binding.loginPassword.setText("secret12");
        idle();
        click(binding.agreeIm);
        click(binding.complete);

        // 注册成功后按所选国家的区域登录
        waitFor(() -> top(home) instanceof HomePageFragment2, 20000);
        assertEquals("DE", VendorServer.state().account("olga@example.com").location);
        // Checks the cloud SDK's short region id as well as the account record, tying the chosen
        // country to the SDK's region.
        assertEquals("3", IoTSmart.getShortRegionId());
        assertEquals(VendorServer.state().account("olga@example.com").userId, UserInfoController.getInstance().getUserInfoBean().getUserId());
    }

    /** 首页“我的” -> 个人信息页 */
    private static UserInfoFragment openUserInfo(HomeAcitivty home) throws InterruptedException {
        // Opens the "my" tab, finds MyFragment among the top page's child fragments and clicks its
        // user-info entry; the cast fails if no user-info page opened.
        tab(home, R.id.homepage_layout_my);
        for (Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                click(f.getView().findViewById(R.id.user_info));
            }
        }
        return (UserInfoFragment) top(home);
    }

    @Test
    public void myQrCodeCarriesTheAccountIdentity() throws Exception {
        HomeAcitivty home = signIn("pia@example.com");
        UserInfoFragment userInfo = openUserInfo(home);
        click(userInfo.getView().findViewById(R.id.user_info_layout_edit_ewm));
        UserInfoQrFragment qr = (UserInfoQrFragment) userInfo.getChildFragmentManager().findFragmentById(R.id.user_info_layout_fl);

        // 别人扫这个码得到厂商、用户 id 和身份
        String read = qrText(qr.getView().findViewById(R.id.user_info_qr_layout_img));
        // The payload is "v=" vendor "&u=" userId "&i=" identity; for example vendor V, user 42
        // and identity abc give v=V&u=42&i=abc.
        assertEquals("v=" + StringConstantResource.APP_VENDOR + "&u=" + UserInfoController.getInstance().getUserInfoBean().getUserId()
                + "&i=" + UserInfoController.getInstance().getUserInfoBean().getIdentity(), read);
        // The user id in the QR code is the one the server holds for this account.
        assertEquals(VendorServer.state().account("pia@example.com").userId, UserInfoController.getInstance().getUserInfoBean().getUserId());
    }

    /** 手机相册（媒体库）里只有一张照片 */
    public static class OnePhotoProvider extends ContentProvider {
        /**
         * Set before the provider is registered; query puts it in the DATA column.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The columns follow the requested projection, so any query gets one matching row; any
            // other column, such as _ID, gets 1L.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.Media.DATA:
                        row[i] = path;
                        break;
                    case MediaStore.Images.Media.MIME_TYPE:
                        row[i] = "image/jpeg";
                        break;
                    case MediaStore.Images.Media.BUCKET_ID:
                        row[i] = "1";
                        break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                        row[i] = "Camera";
                        break;
                    default:
                        row[i] = 1L;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void photoFromTheAlbumBecomesTheAvatar() throws Exception {
        // 照片在手机存储的 DCIM 下（/sdcard/DCIM）
        File dcim = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        File photo = new File(dcim, "IMG_0001.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        OnePhotoProvider.path = photo.getAbsolutePath();
        // The provider is registered before sign-in, so the album picker's media queries reach it.
        Robolectric.setupContentProvider(OnePhotoProvider.class, MediaStore.AUTHORITY);
        HomeAcitivty home = signIn("rita@example.com");
        UserInfoFragment userInfo = openUserInfo(home);

        // 头像 -> 相册：选中那张照片，完成
        click(userInfo.getView().findViewById(R.id.user_info_layout_user_icon));
        click(userInfo.getChildFragmentManager().findFragmentById(R.id.user_info_layout_fl).getView().findViewById(R.id.picture_mode_selection_layout_album));
        ImageLoadFragment picker = (ImageLoadFragment) userInfo.getChildFragmentManager().findFragmentById(R.id.user_info_layout_fl);
        RecyclerView grid = picker.getView().findViewById(R.id.recycler);
        // The grid waits until it has exactly the one row the provider returns.
        waitFor(() -> grid.getAdapter().getItemCount() == 1, 10000);
        click(row(grid, 0).findViewById(R.id.image_picker_item_layout_check));
        click(picker.getView().findViewById(R.id.title_right_tv));

        // 缩略图上传到头像存储桶，账号的头像换成它
        waitFor(() -> !VendorServer.state().objectPaths("/user-image/").isEmpty(), 15000);
        String path = VendorServer.state().objectPaths("/user-image/").get(0);
        // String.valueOf turns a still-null URL into "null", so endsWith keeps polling instead of
        // throwing.
        waitFor(() -> String.valueOf(UserInfoController.getInstance().getUserInfoBean().getUserAvatarUrl()).endsWith(path), 15000);
        // The server's account record holds the same avatar URL as the local user.
        assertEquals(UserInfoController.getInstance().getUserInfoBean().getUserAvatarUrl(), VendorServer.state().account("rita@example.com").picture);
        // Finishing removes the picker from the user-info container.
        assertNull(userInfo.getChildFragmentManager().findFragmentById(R.id.user_info_layout_fl));
    }
}
