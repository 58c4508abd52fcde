/*
 * Hosts the direct-connection screens as fragments in R.id.fl, with a separate R.id.permission_ly
 * container for permission prompts. initCreat gets the controller singleton and puts either the
 * hotspot connection page or the device list in place as the base page. Fragments ask it over the
 * bus under TAG to open or dismiss loading dialogs keyed by request code, and call its public
 * methods to push pages. A back press goes first to a permission prompt and then to the top
 * fragment. On a base page it either finishes the activity or needs a second press within 2
 * seconds to call SeeApplication.over().
 */
package com.i8h.ipconnection.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.persenter.IpConnectionActivityPersenter;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BaseFragmentActivity;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForDeviceInitFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForSetWifiInfoFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceWiFiDistributionNetworkFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.ui.fragment2.DeviceHelpForOfflineFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PermissionInstructionsFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PermissionRequestFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.PermissionsNewUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.List;

/**
 * 局域网直连界面：直连设备列表、添加、预览、回放、设置都在这里以 Fragment 打开
 * FROM_ACTIVITY 0 从启动页进入（直连模式启动），1 从主界面进入；IS_WIFI_CONNECTION 直接进入设备热点连接
 */
public class IpConnectionActivity extends BaseFragmentActivity<IpConnectionActivityPersenter> {
    public static final String TAG = "IpConnectionActivity";
    public static final String FROM_ACTIVITY = "FROM_ACTIVITY";
    public static final String IS_WIFI_CONNECTION = "IS_WIFI_CONNECTION";

    /**
     * Read from the launch Intent. With 1, back on a base page just finishes the activity. With 0,
     * toP2p starts MainAcitivty before finishing.
     */
    private int fromActivity;
    /**
     * Set by the first back press on a base page and cleared by the handler 2 seconds later; a
     * second press only exits while it is still true.
     */
    private boolean isExitFlag = false;
    /**
     * Runs on the main thread and clears the exit flag for any message it gets; onBackPressed
     * sends it an empty message delayed by 2000 ms.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExitFlag = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with SeeApplication.removeActivity in onDestroy.
        SeeApplication.setActivity(this);
    }

    @Override
    public IpConnectionActivityPersenter creatPersenter() {
        return new IpConnectionActivityPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ip_connection_layout;
    }

    @Override
    public void initCreat() {
        changeStatusColor(R.color.white);
        fromActivity = getIntent().getIntExtra(FROM_ACTIVITY, 0);
        // 控制器初始化 SDK 并开始后台登录
        IPDirectConnectionController.getInstance();
        // The chosen page is put in with replaceFragment and becomes the base page that back
        // handling and removeListNoBaseAllFragment stop at.
        if (getIntent().getBooleanExtra(IS_WIFI_CONNECTION, false)) {
            replaceFragment(new AddWifiConnectionFragment(), R.id.fl, AddWifiConnectionFragment.TAG);
        } else {
            replaceFragment(new DeviceListFragment(), R.id.fl, DeviceListFragment.TAG);
        }
    }

    @Override
    public void registerLiveData() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void unregisterLiveData() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void onDestroy() {
        SeeApplication.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // arg1 -1 calls the no-argument cancleLoadDialog. arg2 -99 calls
            // cancleLoadDialogNoCheckIsShow with key arg1. Anything else calls cancleLoadDialog
            // with key arg1.
            case 65593: {
                int what = msg.arg1;
                if (what == -1) {
                    cancleLoadDialog();
                } else if (msg.arg2 == -99) {
                    cancleLoadDialogNoCheckIsShow(what);
                } else {
                    cancleLoadDialog(what);
                }
                break;
            }
            case 65592:
                // A String obj becomes the dialog text, otherwise the text is empty. A positive
                // arg2 is passed to the four-argument creatLoadDialog with true; otherwise the
                // three-argument form is called with false.
                if (msg.arg2 > 0) {
                    creatLoadDialog(msg.obj instanceof String ? (String) msg.obj : "", msg.arg1, msg.arg2, true);
                } else {
                    creatLoadDialog(msg.obj instanceof String ? (String) msg.obj : "", msg.arg1, false);
                }
                break;
            case 20891:
                // 设备已配网，回到局域网搜索把它加进来
                creatLanSearchAdddDeviceFragment(true);
                break;
        }
        return false;
    }

    /**
     * 离开直连模式，回到云端界面
     */
    public void toP2p() {
        // The "toI8h" preference is set to false before leaving.
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "toI8h", false);
        // Only an entry with FROM_ACTIVITY 0 starts MainAcitivty; every entry then finishes this
        // activity.
        if (fromActivity == 0) {
            startActivity(new Intent(this, MainAcitivty.class));
        }
        finish();
    }

    public void creatAddDeviceFragment() {
        AddDeviceFragment addDeviceFragment = new AddDeviceFragment();
        addFragment(addDeviceFragment, R.id.fl, AddDeviceFragment.TAG);
    }

    /**
     * 手动添加或重新添加设备
     */
    public void creatI8hAddDeviceFragment(I8HDeviceInfo deviceInfo) {
        I8hAddDeviceFragment addDeviceFragment = new I8hAddDeviceFragment();
        addDeviceFragment.setDeviceInfo(deviceInfo);
        addFragment(addDeviceFragment, R.id.fl, I8hAddDeviceFragment.TAG);
    }

    public void creatLanSearchAdddDeviceFragment(boolean connection) {
        // Does nothing when a LAN search page is already present, so a repeated 20891 message
        // opens only one page.
        if (getFragment(LanSearchAdddDeviceFragment.TAG) != null) {
            return;
        }
        LanSearchAdddDeviceFragment lanSearchAdddDeviceFragment = new LanSearchAdddDeviceFragment();
        lanSearchAdddDeviceFragment.setConnection(connection);
        addFragment(lanSearchAdddDeviceFragment, R.id.fl, LanSearchAdddDeviceFragment.TAG);
    }

    /**
     * 设备热点配网：先填写要连接的 Wi-Fi
     */
    public void createAddInitDeviceFragment() {
        AddDeviceForSetWifiInfoFragment setWifiInfoFragment = new AddDeviceForSetWifiInfoFragment();
        // Marks the shared Wi-Fi setup page with the I8_WIFI_ADD flow type.
        setWifiInfoFragment.setType(AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD);
        addFragment(setWifiInfoFragment, R.id.fl, "AddDeviceForSetWifiInfoFragment");
    }

    public void createAddDeviceConnectWifiFragment(AddDeviceForDeviceInitFragment.AddDeviceType type, String ssid, String password) {
        AddDeviceWiFiDistributionNetworkFragment networkFragment = new AddDeviceWiFiDistributionNetworkFragment();
        networkFragment.setType(type);
        networkFragment.setWifi(ssid, password);
        addFragment(networkFragment, R.id.fl, "AddDeviceWiFiDistributionNetworkFragment");
    }

    /**
     * 退出配网流程，回到添加方式界面（没有时回到设备列表）
     */
    public void addDeviceForWifiExit() {
        // Pops at most 10 fragments from R.id.fl, stopping at the add-method page, a base page or
        // an empty container. For example, the add page with three setup pages above it stops
        // after three removals.
        for (int i = 0; i < 10; i++) {
            Fragment fragment = getFragment(R.id.fl);
            if (fragment == null || fragment instanceof AddDeviceFragment || fragment instanceof DeviceListFragment
                    || fragment instanceof AddWifiConnectionFragment) {
                break;
            }
            removeNoBaseFragment(fragment);
        }
    }

    public void creatDeviceOfflineHelpFragment() {
        DeviceHelpForOfflineFragment helpFragment = new DeviceHelpForOfflineFragment();
        addFragment(helpFragment, R.id.fl, "DeviceOfflineHelpFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    public void creatDeviceSetFragment(I8HDeviceInfo deviceInfo) {
        I8hDeviceSetFragment deviceSetFragment = new I8hDeviceSetFragment();
        deviceSetFragment.setDevice(deviceInfo);
        addFragment(deviceSetFragment, R.id.fl, I8hDeviceSetFragment.TAG);
    }

    public void createDeviceTimeSetFragment(I8HDeviceInfo deviceInfo) {
        I8HDeviceTimeSetFragment timeSetFragment = new I8HDeviceTimeSetFragment();
        timeSetFragment.setDeviceInfoBean(deviceInfo);
        addFragment(timeSetFragment, R.id.fl, I8HDeviceTimeSetFragment.TAG);
    }

    public void createDiskManageFragment(I8HDeviceInfo deviceInfo, I8HDeviceInfo channelInfo) {
        I8HDiskInfoManageFragment diskFragment = new I8HDiskInfoManageFragment();
        // When channelInfo is not null it is used instead of deviceInfo.
        diskFragment.setDeviceInfo(channelInfo == null ? deviceInfo : channelInfo);
        addFragment(diskFragment, R.id.fl, I8HDiskInfoManageFragment.TAG);
    }

    /**
     * 进入预览，list 为可切换的设备
     */
    public void enterNewMediaPlay(I8HDeviceInfo deviceInfo, List<I8HDeviceInfo> list) {
        // Ignored when a preview is already added, so repeated taps do not stack previews.
        if (FragmentCheckUtil.fragmentIsAdd(getFragment(I8hPreviewFragment.TAG))) {
            return;
        }
        I8hPreviewFragment previewFragment = new I8hPreviewFragment();
        // setClickEnterDevice decides whether the preview can start; on false nothing is added.
        if (previewFragment.setClickEnterDevice(deviceInfo, list)) {
            addFragment(previewFragment, R.id.fl, I8hPreviewFragment.TAG);
        }
    }

    /**
     * 进入回放
     */
    public boolean enterI8HPlayBackFragment(I8HDeviceInfo deviceInfo, List<I8HDeviceInfo> list) {
        // Returns false for a null device or a playback page that is already open; otherwise it
        // returns the result of addFragment.
        if (deviceInfo == null || FragmentCheckUtil.fragmentIsAdd(getFragment(MediaPlayVideo4DirectFragment.TAG))) {
            return false;
        }
        MediaPlayVideo4DirectFragment playBackFragment = new MediaPlayVideo4DirectFragment();
        playBackFragment.setDevice(deviceInfo);
        playBackFragment.setChannelList(list);
        return addFragment(playBackFragment, R.id.fl, MediaPlayVideo4DirectFragment.TAG);
    }

    public void removeListNoBaseAllFragment() {
        // 回到设备列表（最多移除10个）
        for (int i = 0; i < 10; i++) {
            Fragment fragment = getFragment(R.id.fl);
            // The base page is never removed here, and an empty container also stops the loop.
            if (fragment == null || fragment instanceof DeviceListFragment || fragment instanceof AddWifiConnectionFragment) {
                break;
            }
            removeNoBaseFragment(fragment);
        }
    }

    public void screenCrientation(boolean isLandscape) {
        setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void keepScreenLight() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void stopScreenLight() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void changeStatusBar(boolean isHide) {
        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        // Only FLAG_FULLSCREEN is switched; the other window flags keep their values.
        int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (isHide) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        getWindow().setAttributes(winParams);
    }

    public void changeStatusColor(int color) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Enabling system bar backgrounds and clearing translucent status are both needed for
        // setStatusBarColor to have an effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(color));
        // 浅色背景时使用深色状态栏文字
        if (isLightColor(getResources().getColor(color))) {
            // setSystemUiVisibility replaces all visibility flags at once rather than adding to
            // them.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    private boolean isLightColor(@ColorInt int color) {
        // Relative luminance runs from 0 to 1. White gives 1.0 and takes the light branch, black
        // gives 0.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * 权限都已授予返回 true；否则弹出权限申请说明并返回 false
     */
    public boolean checkAppPermission(boolean isShowToast, final LiveDataBusController.LiveDataBusCallBack callBack, final int requestPermissionCode, final String... permissions) {
        // When checkWhetherReplaceReadPermission accepts the list, it is adapted by
        // readPermissionAdaptationAndroid13 on API 33 and by readPermissionAdaptationAndroid14 on
        // API 34 and above. On older APIs the list is used unchanged.
        String[] permissionsNew = permissions;
        if (PermissionsNewUtils.checkWhetherReplaceReadPermission(permissionsNew)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissionsNew = PermissionsNewUtils.readPermissionAdaptationAndroid13(permissionsNew);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissionsNew = PermissionsNewUtils.readPermissionAdaptationAndroid14(permissionsNew);
            }
        }
        final String[] requestPermissions = permissionsNew;
        if (PermissionsNewUtils.hasPermissions(this, requestPermissions)) {
            return true;
        }
        PermissionRequestFragment permissionRequestFragment;
        if (PermissionsNewUtils.permissionsNoRefuse(requestPermissions) || PermissionsNewUtils.checkRequestRefusePermission(this, requestPermissions)) {
            // 已被拒绝过，只能去系统设置里打开
            if (!isShowToast) {
                // With isShowToast false no prompt appears; the missing permissions are instead
                // shown in a toast for 5000 ms.
                ToastUtils.getToastUtils().showToast(this, PermissionsNewUtils.lackPermissions(requestPermissions), 5000);
                return false;
            }
            permissionRequestFragment = PermissionRequestFragment.newInstancePermissionApplicationFragment(new PermissionRequestFragment.PermissionApplication() {
                @Override
                public void sure() {
                    Intent localIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    // Opens this app's details page in system settings. The callback then gets the
                    // deny type with arg1 1, while the cancel branch leaves arg1 at 0, so a
                    // receiver can tell the two apart.
                    startActivityForResult(localIntent, 7534);
                    removePermissionApplicationFragment();
                    if (callBack != null) {
                        callBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(requestPermissions), 1, 0));
                    }
                }

                @Override
                public void cancle() {
                    if (callBack != null) {
                        callBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(requestPermissions)));
                    }
                    removePermissionApplicationFragment();
                }
            }, PermissionsNewUtils.lackPermissions(requestPermissions));
            // In this branch the request time is recorded when the prompt is built, before the
            // user answers.
            PermissionsNewUtils.setRequestTime(requestPermissions);
        } else {
            permissionRequestFragment = PermissionRequestFragment.newInstancePermissionApplicationFragment(new PermissionRequestFragment.PermissionApplication() {
                @Override
                public void sure() {
                    removePermissionApplicationFragment();
                    // The system dialog's answer arrives later in onRequestPermissionsResult under
                    // requestPermissionCode. Until then an instructions panel fills permission_ly.
                    PermissionsNewUtils.requestPermissions(IpConnectionActivity.this, "", requestPermissionCode, requestPermissions);
                    PermissionsNewUtils.setRequestTime(requestPermissions);
                    replaceNoAnimFragment(PermissionInstructionsFragment.newInstance(PermissionsNewUtils.permissionInstructions(requestPermissions)), R.id.permission_ly, "PermissionInstructionsFragment");
                }

                @Override
                public void cancle() {
                    if (callBack != null) {
                        callBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(requestPermissions)));
                    }
                    // Declining the explanation is recorded with setRefusePermission, the same way
                    // a denial in the system dialog is.
                    PermissionsNewUtils.setRefusePermission(requestPermissions);
                    removePermissionApplicationFragment();
                }
            }, PermissionsNewUtils.permissionDescription(requestPermissions));
        }
        // Both branches show their prompt in permission_ly. false is returned because the outcome
        // only arrives later, through callBack or onRequestPermissionsResult.
        replaceNoAnimFragment(permissionRequestFragment, R.id.permission_ly, "PermissionRequestFragment");
        return false;
    }

    public boolean checkAppPermission(boolean isShowToast, String... permissions) {
        // Short form with no callback and request code 100.
        return checkAppPermission(isShowToast, null, 100, permissions);
    }

    public void removePermissionApplicationFragment() {
        removeNoAnimFragment("PermissionRequestFragment");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result is ignored. Otherwise only grantResults[0] decides, so when several
        // permissions are asked the first one's answer counts for all of them.
        if (grantResults != null && grantResults.length != 0) {
            removeNoAnimFragment("PermissionInstructionsFragment");
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant is reported only for request code 12322, sent to
                // AddDeviceForSetWifiInfoFragment with the deny type in arg1.
                if (requestCode == 12322) {
                    LiveDataBusController.getInstance().sendBusMessage("AddDeviceForSetWifiInfoFragment", Message.obtain(null, 12322, PermissionsNewUtils.denyPermissionType(permissions), 0));
                }
            } else {
                PermissionsNewUtils.setRefusePermission(permissions);
                // A denial goes straight to the top fragment in R.id.fl if it implements
                // LiveDataBusCallBack; other fragments are not told.
                Fragment form = getFragment(R.id.fl);
                if (form instanceof LiveDataBusController.LiveDataBusCallBack) {
                    ((LiveDataBusController.LiveDataBusCallBack) form).handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(permissions)));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Anything in permission_ly takes the back press, and the PermissionRequestFragment tag is
        // removed.
        if (getFragment(R.id.permission_ly) != null) {
            removePermissionApplicationFragment();
            return;
        }
        Fragment fragment = getFragment(R.id.fl);
        if (fragment == null) {
            super.onBackPressed();
            return;
        }
        if (fragment instanceof DeviceListFragment || fragment instanceof AddWifiConnectionFragment) {
            // The base page gets the first chance to consume the back press.
            if (((BaseFragment) fragment).onBackPressed()) {
                return;
            }
            if (fromActivity == 1) {
                finish();
                return;
            }
            // 直连模式启动时，2秒内再按一次退出
            if (isExitFlag) {
                SeeApplication.over();
                return;
            }
            isExitFlag = true;
            // Presses 1.5 seconds apart exit; presses 2.5 seconds apart just show the toast again,
            // because the flag was cleared in between.
            handler.sendEmptyMessageDelayed(0, 2000);
            ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), getResources().getString(R.string.press_again_exit));
            return;
        }
        if (fragment instanceof BaseFragment) {
            if (((BaseFragment) fragment).onBackPressed()) {
                return;
            }
            if (fragment instanceof DeviceHelpForOfflineFragment) {
                // The offline help page is removed by the tag and slide-down animations it was
                // added with in creatDeviceOfflineHelpFragment.
                removeFragment("DeviceOfflineHelpFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                return;
            }
            removeFragment(R.id.fl);
        } else if (fragment instanceof com.ixvanor.seeeasyf.ui.base.BaseFragment) {
            // Fragments built on the other BaseFragment class can also veto their removal.
            if (!((com.ixvanor.seeeasyf.ui.base.BaseFragment) fragment).onBackPressed()) {
                removeFragment(R.id.fl);
            }
        } else {
            // Fragments based on neither base class are removed without being asked.
            removeNoBaseFragment(fragment);
        }
    }
}
