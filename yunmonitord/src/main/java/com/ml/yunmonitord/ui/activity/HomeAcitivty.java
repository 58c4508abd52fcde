/*
 * Hosts the app's screens as fragments stacked in one container, R.id.home, plus a second
 * container, R.id.permission_ly, for a permission explanation panel. Most open methods build or
 * reuse a cached fragment field and check FragmentCheckUtil.fragmentIsAdd so a screen already
 * shown is not pushed twice; onBackPressed pops screens according to their type. Activity results,
 * permission answers and bus messages reaching handleMessage are forwarded to the top fragment or
 * to named LiveDataBusController receivers. Logout clears shared controllers, stored login data
 * and cached references before the login screen returns, while two main-thread handlers poll
 * network state and time out playback after the app is backgrounded.
 */
package com.ml.yunmonitord.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.ColorUtils;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceListNewAdapter;
import com.ml.yunmonitord.controller.AddDeviceController;
import com.ml.yunmonitord.controller.AlarmController;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.Card4gOrderInfoBean2;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.MediaFileBean;
import com.ml.yunmonitord.model.MediaFileFilterBean;
import com.ml.yunmonitord.model.MediaFileListBean;
import com.ml.yunmonitord.model.MediaFileNewBean;
import com.ml.yunmonitord.model.PushMessageBean;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.model.ShareChBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.VersionBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.HomeAcitivtyPersenter;
import com.ml.yunmonitord.ui.baseui.BaseFragmentActivity;
import com.ml.yunmonitord.ui.fragment.AboutFragment;
import com.ml.yunmonitord.ui.fragment.AppShareFragment;
import com.ml.yunmonitord.ui.fragment.AddDeviceChooseAddTypeFragment;
import com.ml.yunmonitord.ui.fragment.AddDeviceChooseFragment;
import com.ml.yunmonitord.ui.fragment.AddDeviceExplainFragment;
import com.ml.yunmonitord.ui.fragment.AddDeviceFailFragment;
import com.ml.yunmonitord.ui.fragment.AddDeviceFragment;
import com.ml.yunmonitord.ui.fragment.AddDeviceIpFragment;
import com.ml.yunmonitord.ui.fragment.AddDeviceLANFragment;
import com.ml.yunmonitord.ui.fragment.AlarmConfigFragment;
import com.ml.yunmonitord.ui.fragment.AlarmParticularsFragment;
import com.ml.yunmonitord.ui.fragment.AlarmPlayVideoFragment;
import com.ml.yunmonitord.ui.fragment.Card4GDetailsFragment;
import com.ml.yunmonitord.ui.fragment.Card4GDetailsFragment2;
import com.ml.yunmonitord.ui.fragment.ChannelEncodeSetNewFragment;
import com.ml.yunmonitord.ui.fragment.ClearCacheFragment;
import com.ml.yunmonitord.ui.fragment.DeviceAI4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DeviceAIFragment;
import com.ml.yunmonitord.ui.fragment.DeviceFirstEditNameFragment;
import com.ml.yunmonitord.ui.fragment.DeviceGroupChannelFragment;
import com.ml.yunmonitord.ui.fragment.DeviceGroupModifyFragment;
import com.ml.yunmonitord.ui.fragment.DeviceSet4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DeviceSetFragment2;
import com.ml.yunmonitord.ui.fragment.DeviceSetVideoSetNewFragment;
import com.ml.yunmonitord.ui.fragment.DeviceTimeAndDstSetNewFragment;
import com.ml.yunmonitord.ui.fragment.DiskInfoNewFragment;
import com.ml.yunmonitord.ui.fragment.ElectricVehicleConfigFragment2;
import com.ml.yunmonitord.ui.fragment.FeedbackChooseFragment;
import com.ml.yunmonitord.ui.fragment.FeedbackFragment;
import com.ml.yunmonitord.ui.fragment.ForgetPasswordFragment;
import com.ml.yunmonitord.ui.fragment.HomePageFragment;
import com.ml.yunmonitord.ui.fragment.HumanoidConfigurationFragment2;
import com.ml.yunmonitord.ui.fragment.I8HDeviceFragment;
import com.ml.yunmonitord.ui.fragment.I8HMediaPlayFragment;
import com.ml.yunmonitord.ui.fragment.LadderControlChooseModelFragment;
import com.ml.yunmonitord.ui.fragment.LocatSetFragment;
import com.ml.yunmonitord.ui.fragment.LoginFragment;
import com.ml.yunmonitord.ui.fragment.MediaFileShowFragment;
import com.ml.yunmonitord.ui.fragment.MediaFileShowNewFragment;
import com.ml.yunmonitord.ui.fragment.MediaPlayFragment;
import com.ml.yunmonitord.ui.fragment.MediaPlayVideo4CloudFragment;
import com.ml.yunmonitord.ui.fragment.MediaPlayVideo4DirectFragment;
import com.ml.yunmonitord.ui.fragment.MediaPlayVideoFragment;
import com.ml.yunmonitord.ui.fragment.MediaPlayVideoFragment2;
import com.ml.yunmonitord.ui.fragment.MessageCenterFragment;
import com.ml.yunmonitord.ui.fragment.MotionDetectionFragment2;
import com.ml.yunmonitord.ui.fragment.RegisterFragment;
import com.ml.yunmonitord.ui.fragment.ShareDeviceFragment;
import com.ml.yunmonitord.ui.fragment.ShareDeviceShareFragment;
import com.ml.yunmonitord.ui.fragment.ShowWebFragment;
import com.ml.yunmonitord.ui.fragment.StationLetterFragment;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogFragment;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogHasInterfaceFragment;
import com.ml.yunmonitord.ui.fragment.SystemNoticeFragment;
import com.ml.yunmonitord.ui.fragment.ToolFragment;
import com.ml.yunmonitord.ui.fragment.UpdateVersionDialogFragment;
import com.ml.yunmonitord.ui.fragment.UserInfoFragment;
import com.ml.yunmonitord.ui.fragment.WifiChangeNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceConnectWifiFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForDeviceTypeFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForLANInitFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForSearchFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForSerialNumberFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForWIFIQRFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForWifiLoadFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceForWifiProcessFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceSetWifiInfoFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AddDeviceTypeFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AlarmFragment;
import com.ml.yunmonitord.ui.mvvmFragment.BaseFragment;
import com.ml.yunmonitord.ui.mvvmFragment.BindPhoneFragment;
import com.ml.yunmonitord.ui.mvvmFragment.Card4gManageFragment;
import com.ml.yunmonitord.ui.mvvmFragment.Card4gPackageFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DemoFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceDetailedFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListFilterFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceOfflineHelpFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceResetPasswordFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceSetNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DiskInfoFormatFragment;
import com.ml.yunmonitord.ui.mvvmFragment.EditDeviceNameFragment;
import com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.LoginNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaFileFilterFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaFileListDetailedAllFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaFileListDetailedFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaFilePlayFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaPlayNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.MediaRecordFragment;
import com.ml.yunmonitord.ui.mvvmFragment.NotificationOpenFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PayFlowExplainFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PayFlowFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PermissionApplicationFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ServiceYunFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.ShareShowChannelFragment;
import com.ml.yunmonitord.ui.mvvmFragment.TestFragment;
import com.ml.yunmonitord.ui.mvvmFragment.UniversalTypeChooseFragment;
import com.ml.yunmonitord.ui.mvvmFragment.UpdateVersionFragment;
import com.ml.yunmonitord.ui.mvvmFragment.WithoutPasswordFragment;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.LogCatCollectUtil;
import com.ml.yunmonitord.util.NetWorkUtils;
import com.ml.yunmonitord.util.PermissionsNewUtils;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.SubmitLogcatView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements HttpResultCallBack so log-upload results and progress arrive in CallBack. The generic
 * parameter binds it to HomeAcitivtyPersenter, which creatPersenter supplies and which the
 * version-check methods reach by casting mPersenter.
 */
public class HomeAcitivty extends BaseFragmentActivity<HomeAcitivtyPersenter> implements HttpResultCallBack {
    public static final String TAG = "HomeAcitivty";
    /**
     * Shared by every instance because it is static. createImageFile overwrites it with the file
     * URI of the newest image path on each call, and gotoCrop passes it as the crop output on API
     * 29 and above, so it must be read right after createImageFile runs.
     */
    public static Uri uri;
    /**
     * The screen references below are filled lazily, either by creatFragment or by the individual
     * creat/enter methods, and reused while they stay attached. FragmentNull and allFragmentNull
     * drop only some of them, so the next request for a dropped screen builds a fresh instance
     * while the others keep their old object and its state.
     */
    private LoginNewFragment mLoginFragment;
    private RegisterFragment mRegisterFragment;
    private ForgetPasswordFragment mForgetPasswordFragment;
    private HomePageFragment2 mHomePageFragment;
    private MediaPlayFragment mMediaPlayFragment;
    private AddDeviceTypeFragment mAddDeviceTypeFragment;
    private AddDeviceFragment mAddDeviceFragment;
    private AddDeviceFailFragment mAddDeviceFailFragment;
    private MediaPlayVideoFragment mMediaPlayVideoFragment;
    private ShareDeviceFragment mShareDeviceFragment;
    private ShareDeviceShareFragment mShareDeviceShareFragment;
    DeviceSetFragment2 mDeviceSetFragment2;
    private DeviceAIFragment mDeviceAIFragment;
    private UserInfoFragment mUserInfoFragment;
    private AboutFragment aboutFragment;
    private FeedbackFragment mFeedbackFragment;
    private ClearCacheFragment mClearCacheFragment;
    private MediaFileShowFragment mMediaFileShowFragment;
    private LocatSetFragment mLocatSetFragment;
    private AlarmParticularsFragment mAlarmParticularsFragment;
    private ShowWebFragment mShowWebFragment;
    private ToolFragment mToolFragment;
    private MessageCenterFragment mMessageCenterFragment;
    private AddDeviceLANFragment mAddDeviceLANFragment;
    private Card4GDetailsFragment mCard4GDetailsFragment;
    private Card4GDetailsFragment2 mCard4GDetailsFragment2;
    private I8HMediaPlayFragment mI8HMediaPlayFragment;
    private DeviceGroupChannelFragment mDeviceGroupChannelFragment;
    private MediaFileShowNewFragment mediaFileShowFragment2;
    private MediaPlayVideo4DirectFragment mMediaPlayVideo4DirectFragment;
    private FeedbackChooseFragment mFeedbackChooseFragment;
    private StationLetterFragment mStationLetterFragment;
    private DeviceGroupModifyFragment mDeviceGroupModifyFragment;
    private NotificationOpenFragment mNotificationOpenFragment;
    private LadderControlChooseModelFragment mLadderControlChooseModelFragment;
    private DemoFragment mDemoFragment;
    private DeviceFirstEditNameFragment mDeviceFirstEditNameFragment;
    private MediaPlayVideo4CloudFragment mediaPlayVideo4CloudFragment;
    private MediaPlayVideoFragment2 mediaPlayVideoFragment2;
    private UpdateVersionDialogFragment updateVersionDialogFragment;
    private AddDeviceChooseFragment addDeviceChooseFragment;
    private MediaFileListDetailedFragment mediaFileListDetailedFragment;
    private ShareNewFragment shareNewFragment;
    private BindPhoneFragment bindPhoneFragment;
    private DeviceOfflineHelpFragment deviceOfflineHelpFragment;
    private DeviceDetailedFragment deviceDetailedFragment;
    private PayFlowFragment payFlowFragment;
    private PayFlowExplainFragment payFlowExplainFragment;
    private Card4gPackageFragment card4gPackageFragment;
    private Card4gManageFragment card4gManageFragment;
    private AlarmFragment alarmFragment;
    private EditDeviceNameFragment editDeviceNameFragment;
    private MediaPlayNewFragment mediaPlayNewFragment;
    private MediaRecordFragment mediaRecordFragment;
    private DeviceSetNewFragment deviceSetNewFragment;
    private DeviceSetVideoSetNewFragment deviceSetVideoSetNewFragment;
    private AlarmConfigFragment mAlarmConfigFragment;
    private HumanoidConfigurationFragment2 mHumanoidConfigurationFragment;
    private ElectricVehicleConfigFragment2 mElectricVehicleConfigfragment;
    private ChannelEncodeSetNewFragment mChannelEncodeSetNewFragment;
    private DeviceTimeAndDstSetNewFragment mDeviceTimeAndDstSetNewFragment;
    private AddDeviceChooseAddTypeFragment mAddDeviceChooseAddTypeFragment;
    private AddDeviceForDeviceTypeFragment mAddDeviceForDeviceTypeFragment;
    private WifiChangeNewFragment mWifiChangeFragment;
    private ServiceYunFragment mServiceYunFragment;
    private AddDeviceForSearchFragment mAddDeviceForSearchFragment;
    private MediaFileFilterFragment mMediaFileFilterFragment;
    private DeviceListFilterFragment deviceListFilterFragment;
    private ShareShowChannelFragment mShareShowChannelFragment;
    private AddDeviceForSerialNumberFragment mAddDeviceForSerialNumberFragment;
    private AddDeviceIpFragment mAddDeviceIpFragment;
    private I8HDeviceFragment mI8HDeviceFragment;
    private I8HDeviceFragment i8HDeviceFragment;
    private AddDeviceSetWifiInfoFragment mAddDeviceSetWifiInfoFragment;
    private AddDeviceForWifiLoadFragment mAddDeviceLoadFragment;
    private AddDeviceForWifiProcessFragment mAddDeviceForWifiProcessFragment;
    private AddDeviceForWIFIQRFragment addDeviceLANQRFragment;
    private AddDeviceConnectWifiFragment mAddDeviceConnectWifiFragment;
    private DeviceAI4DirectFragment mDeviceAI4DirectFragment;
    private DeviceSet4DirectFragment mDeviceSet4DirectFragment;
    private DeviceResetPasswordFragment mDeviceResetPasswordFragment;
    private MediaFileListDetailedAllFragment mMediaFileListDetailedAllFragment;
    private DiskInfoFormatFragment mDiskInfoFormatFragment;

    /**
     * Reports the width measured once in initCreat; before initCreat runs it is still the default
     * 0.
     */
    public int getSrceenWidth() {
        return srceenWidth;
    }

    /**
     * Reports the height measured once in initCreat, and is 0 until then.
     */
    public int getSrceenHeight() {
        return srceenHeight;
    }

    /**
     * Registers under the key "HomeAcitivty"; unregisterLiveData must use the same key to undo it.
     */
    @Override
    public void registerLiveData() {
        LiveDataBusController.getInstance().addRegister("HomeAcitivty", this, null);
    }

    @Override
    public void unregisterLiveData() {
        LiveDataBusController.getInstance().removeRegister("HomeAcitivty", this, null);
    }

    /**
     * Window flags apply to the whole activity, so a screen that turns the keep-on flag on affects
     * every other screen until stopScreenLight clears it.
     */
    public void keepScreenLight() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void stopScreenLight() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The activity is handed to MyApplication before the status bar is coloured, and onDestroy
     * removes it again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.setActivity(this);
        changeStatusColor(R.color.base_blue);
        hasSystemNotify();

    }

    private void hasSystemNotify() {
    }

    public void addTest() {
        // The test screen is pushed on top of the current stack in the main container, not swapped
        // in.
        addFragment(new TestFragment(), R.id.home, "TestFragment");
    }


    @Override
    public int getLayoutId() {
        // The layout must contain the views looked up by id elsewhere: home, permission_ly,
        // no_network and submit_logcat.
        return R.layout.activity_home_layout;
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * 判断app是否拥有权限，没有就去申请
     *
     * @param isDeny 是否再次判断权限拒绝问题
     */
    public boolean checkAppPermission(boolean isDeny, String... p) {
        // Convenience overload with no callback, so a refusal is only recorded and cannot be
        // reported back to the caller.
        return checkAppPermission(isDeny, null, p);
    }

    /**
     * Returns true only when every permission in p is already held. In all other cases it returns
     * false at once and reacts in one of three ways: an explanation panel that then requests the
     * permissions, a panel offering the app settings page, or a toast that lasts 5000 ms. Because
     * the grant arrives later, in onRequestPermissionsResult, callers must re-check rather than
     * act on the false.
     */
    public boolean checkAppPermission(boolean isDeny, LiveDataBusController.LiveDataBusCallBack mLiveDataBusCallBack, String... p) {
        if (!PermissionsNewUtils.hasPermissions(this, p)) {
            // The first branch needs all three PermissionsNewUtils checks to agree; otherwise
            // handling falls to the isDeny logic below.
            if (PermissionsNewUtils.lastRequestTime(p) &&
                    !PermissionsNewUtils.permissionsNoRefuse(p) &&
                    !PermissionsNewUtils.checkRequestRefusePermission(this, p)) {//申请权限
                // The text for the panel is built from the same permission list that is later
                // requested.
                String description = PermissionsNewUtils.permissionDescription(p);
                addPermissionApplicationFragment(PermissionApplicationFragment.newInstancePermissionApplicationFragment(new PermissionApplicationFragment.PermissionApplication() {
                    @Override
                    public void sure() {
                        // Request code 100 is not compared in onRequestPermissionsResult, which
                        // handles any request code the same way. The request time is saved after
                        // asking so that later lastRequestTime checks see it.
                        PermissionsNewUtils.requestPermissions(HomeAcitivty.this, "", 100, p);
                        PermissionsNewUtils.setRequestTime(p);
                        removePermissionApplicationFragment();
                    }

                    @Override
                    public void cancle() {
                        if (mLiveDataBusCallBack != null) {
                            // The message code comes from denyPermissionType, so the callback can
                            // tell which permission group was declined. The refusal is stored
                            // afterwards so later checks can see it.
                            mLiveDataBusCallBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(p)));
                        }
                        PermissionsNewUtils.setRefusePermission(p);
                        removePermissionApplicationFragment();
                    }
                }, description));
            } else {
                // The settings-page offer appears only when the caller asked for deny handling and
                // lastRequestTime passes; every other path shows a toast listing the missing
                // permissions.
                if (isDeny) {
                    if (PermissionsNewUtils.lastRequestTime(p)) {
                        PermissionApplicationFragment mPermissionApplicationFragment = PermissionApplicationFragment.newInstancePermissionApplicationFragment(new PermissionApplicationFragment.PermissionApplication() {
                            @Override
                            public void sure() {
                                //跳转到该应用的系统设置页面
                                Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null));
                                // onActivityResult has no case for 7534, so returning from the
                                // settings page triggers nothing here; the caller has to check
                                // again later.
                                startActivityForResult(intent, 7534);
                                removePermissionApplicationFragment();
                            }

                            @Override
                            public void cancle() {
                                if (mLiveDataBusCallBack != null) {
                                    mLiveDataBusCallBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(p)));
                                }
                                // Cancel on the settings offer reports the denial through the
                                // callback but, unlike the first panel, does not store a refusal.
                                removePermissionApplicationFragment();
                            }
                        }, PermissionsNewUtils.lackPermissions(p));
                        // The request time is saved before the panel is shown, so it counts even
                        // if the user then cancels.
                        PermissionsNewUtils.setRequestTime(p);
                        addPermissionApplicationFragment(mPermissionApplicationFragment);
                    } else {
                        ToastUtils.getToastUtils().showToast(this, PermissionsNewUtils.lackPermissions(p), 5000);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(this, PermissionsNewUtils.lackPermissions(p), 5000);
                }
            }
            // False is returned even when a request has just been started, because the answer
            // comes back asynchronously.
            return false;
        }
        return true;
    }


    /**
     * replaceNoAnimFragment swaps the contents of permission_ly under one fixed tag, so at most
     * one panel is visible and a new one replaces the old. onBackPressed checks this container
     * before anything else.
     */
    public void addPermissionApplicationFragment(PermissionApplicationFragment mPermissionApplicationFragment) {
        replaceNoAnimFragment(mPermissionApplicationFragment, R.id.permission_ly, "PermissionApplicationFragment");
    }

    public void removePermissionApplicationFragment() {
        // Removes by the same fixed tag that addPermissionApplicationFragment uses.
        removeNoAnimFragment("PermissionApplicationFragment");
    }


    /**
     * 提示开启通知权限
     */
    public void showNotificationPolicyAccess(String p, PermissionApplicationFragment.PermissionApplication permissionApplication) {
        // Reuses the permission overlay, but the callbacks come from the caller, who must call
        // removePermissionApplicationFragment itself to close the panel.
        addPermissionApplicationFragment(PermissionApplicationFragment.newInstancePermissionApplicationFragment(permissionApplication, p));
    }

    /**
     * 权限请求结果集
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果集
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Stays false when every result is granted or when grantResults is empty (a cancelled
        // request), and then nothing is forwarded.
        boolean isDeniedPermission = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // The whole requested array is marked refused as soon as one entry is denied, and
                // the loop stops at that first denial.
                PermissionsNewUtils.setRefusePermission(permissions);
                isDeniedPermission = true;
                break;
            }
        }
        if (isDeniedPermission) {
            // Only the top screen of the main container is told about the denial, and only if it
            // implements LiveDataBusCallBack.
            Fragment f = getFragment(R.id.home);
            if (f instanceof LiveDataBusController.LiveDataBusCallBack) {
                ((LiveDataBusController.LiveDataBusCallBack) f).handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(permissions)));
            }
        }
    }

    /**
     * 判断颜色是不是亮色
     */
    private boolean isLightColor(@ColorInt int color) {
        // Luminance runs from 0 to 1. Pure white gives 1.0 and so counts as light, which means
        // dark status-bar icons; pure black gives 0 and counts as dark.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * 根据状态栏的颜色，来改变状态栏文字颜色
     */
    public void changeStatusColor(int colorId) {
        // When application_id matches one specific build value, the requested colour is ignored
        // and base_blue is always used; otherwise colorId is applied. Both paths make the window
        // draw the bar background and drop translucency first, because setStatusBarColor has no
        // effect without that.
        String applicationId = MyApplication.getResourcesContext().getResources().getString(R.string.application_id);
        if (!applicationId.equals("com.enz.startupsprov2")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(colorId));
            if (isLightColor(getResources().getColor(colorId))) {
                // setSystemUiVisibility replaces the whole flag set, so any other decor-view
                // visibility flags set earlier are cleared here.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.base_blue));
            if (isLightColor(getResources().getColor(R.color.base_blue))) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are matched on request code alone. Several branches also require RESULT_OK, but
        // some act on any result code, so data may be null there.
        super.onActivityResult(requestCode, resultCode, data);

        // Both 11002 and 11004 reach AddDeviceController with code 11002, whatever the result
        // code, and data may be null.
        if (requestCode == 11002 || requestCode == 11004) {
            AddDeviceController.getInstance().addDeviceForQr(11002, data);
        }
        if (requestCode == 11013) {
            // The result is dropped unless the top screen is one of the two add-device screens.
            // AddDeviceFragment receives code 11002 while AddDeviceChooseAddTypeFragment receives
            // 11013 for the same result.
            if (resultCode == RESULT_OK) {
                Fragment mFragment = getFragment(R.id.home);
                if (mFragment instanceof AddDeviceFragment) {
                    ((AddDeviceFragment) mFragment).handleMessage(Message.obtain(null, 11002, data));
                } else if (mFragment instanceof AddDeviceChooseAddTypeFragment) {
                    ((AddDeviceChooseAddTypeFragment) mFragment).handleMessage(Message.obtain(null, 11013, data));
                }
            }
        } else if (requestCode == 566) {
            if (resultCode == RESULT_OK) {
                Fragment mFragment = getFragment(R.id.home);
                // Delivered only when the user-info screen is on top; otherwise the result is
                // lost.
                if (mFragment instanceof UserInfoFragment) {
                    ((UserInfoFragment) mFragment).handleMessage(Message.obtain(null, 566, data));
                }
            }
        } else if (requestCode == 12) {
            // Both share screens are notified by name, whatever the result code, and the intent
            // data is not attached.
            ArrayList<String> list = new ArrayList<>();
            list.add("ShareDeviceShowQRFragment");
            list.add("AppShareFragment");
            LiveDataBusController.getInstance().sendBusMessage(list, Message.obtain(null, 12));
        } else if (requestCode == 11005) {
            if (resultCode == RESULT_OK) {
                Fragment f = getFragment(R.id.home);
                // The result goes to whichever matching settings screen is on top. When the
                // reset-password screen is on top, it is sent by name to DeviceSetNewFragment
                // through the bus instead of to the reset screen.
                if (f instanceof ToolFragment) {
                    ((ToolFragment) f).handleMessage(Message.obtain(null, 11005, data));
                } else if (f instanceof DeviceSetFragment2) {
                    ((DeviceSetFragment2) f).handleMessage(Message.obtain(null, 11005, data));
                } else if (f instanceof DeviceSetNewFragment) {
                    ((DeviceSetNewFragment) f).handleMessage(Message.obtain(null, 11005, data));
                } else if (f instanceof DeviceResetPasswordFragment) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 11005, data));
                }
            }
        } else if (requestCode == 11006) {
            if (resultCode == RESULT_OK) {
                // Broadcast by name to two receivers with code 65815; a receiver that is not
                // registered simply does not get it.
                LiveDataBusController.getInstance().sendBusMessage("ShareToFriendFragment", Message.obtain(null, 65815, data));
                LiveDataBusController.getInstance().sendBusMessage("ShareDeviceToOtherFragment", Message.obtain(null, 65815, data));
            }
        } else if (requestCode == 11007) {
            if (resultCode == RESULT_OK) {
                // The picked image intent goes to both face-library upload receivers with code
                // 65890.
                LiveDataBusController.getInstance().sendBusMessage("AIFaceLibUploadFragment", Message.obtain(null, 65890, data));
                LiveDataBusController.getInstance().sendBusMessage("AIFaceLibUpload4HVRFragment", Message.obtain(null, 65890, data));
            }
        } else if (requestCode == 11009) {//从相册中选择照片裁剪
            if (data == null) {
                return;
            }
            Uri mUri = data.getData();
            if (mUri != null) {
                gotoCrop(mUri, 11011);
            }
        } else if (requestCode == 11011) {
            // The cropped image is read from imageCropFile, not from data, yet a null data still
            // ends the handling here without a message or toast.
            if (data == null) {
                return;
            }
            if (imageCropFile != null && imageCropFile.getAbsolutePath() != null) {
                // The crop activity wrote the picture into imageCropFile. It is decoded and turned
                // into bytes separately for each of the two receivers; if the decode fails, the
                // user only sees the identification-failure toast.
                Bitmap bitmap = BitmapFactory.decodeFile(imageCropFile.getAbsolutePath());
                if (bitmap != null) {
                    LiveDataBusController.getInstance().sendBusMessage("AIFaceLibUploadFragment", Message.obtain(null, 65891, Utils.Bitmap2Bytes(bitmap)));
                    LiveDataBusController.getInstance().sendBusMessage("AIFaceLibUpload4HVRFragment", Message.obtain(null, 65891, Utils.Bitmap2Bytes(bitmap)));
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.identification_of_failure));
                }
            } else {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.identification_of_failure));
            }
        } else if (requestCode == 11008) {
            if (resultCode == RESULT_OK) {
                // Same pattern as 11007, but addressed to the two face-library detail receivers.
                LiveDataBusController.getInstance().sendBusMessage("AIFaceLibInfo2DetailFragment", Message.obtain(null, 65890, data));
                LiveDataBusController.getInstance().sendBusMessage("AIFaceLibInfo2Detail4HVRFragment", Message.obtain(null, 65890, data));
            }
        } else if (requestCode == 11010) {//从相册选择照片
            if (data == null) {
                return;
            }
            Uri mUri = data.getData();
            if (mUri != null) {
                gotoCrop(mUri, 11012);
            }
        } else if (requestCode == 11012) {
            // Mirrors the 11011 branch, but delivers the cropped bytes to the detail receivers.
            if (data == null) {
                return;
            }
            if (imageCropFile != null && imageCropFile.getAbsolutePath() != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(imageCropFile.getAbsolutePath());
                if (bitmap != null) {
                    LiveDataBusController.getInstance().sendBusMessage("AIFaceLibInfo2DetailFragment", Message.obtain(null, 65891, Utils.Bitmap2Bytes(bitmap)));
                    LiveDataBusController.getInstance().sendBusMessage("AIFaceLibInfo2Detail4HVRFragment", Message.obtain(null, 65891, Utils.Bitmap2Bytes(bitmap)));
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.identification_of_failure));
                }
            } else {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.identification_of_failure));
            }
        }
    }

    /**
     * 去剪裁图片
     */
    private void gotoCrop(Uri outPutOriUri, int requestCode) {
        // createImageFile also resets the static uri to this same file, so both output branches
        // below point the crop result at imageCropFile. If no path can be built, no crop is
        // started and the chain ends silently.
        imageCropFile = createImageFile(HomeAcitivty.this, true);
        if (imageCropFile != null) {
            // Cropping is handed to whichever installed activity answers this action; the result
            // comes back to onActivityResult under requestCode.
            Intent intent = new Intent("com.android.camera.action.CROP");
            // Lets the crop activity read the source image URI it is handed.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //7.0版本
            if (Build.VERSION.SDK_INT >= 24) {
                intent.putExtra("noFaceDetection", false);
            }
            intent.putExtra("crop", "true");

            //设置按比例截图
            if (Build.MANUFACTURER.contains("HUAWEI")) {
                //华为特殊处理
                intent.putExtra("aspectX", 9998);
                // For one manufacturer, matched by a substring of Build.MANUFACTURER, a ratio of
                // 9998:9999 is sent in place of 1:1; every other device asks for a square crop.
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            }
            // The crop is scaled to 200 by 200 pixels.
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("scale", true);
            // With return-data false the image is not sent back inside the intent, which is why
            // the result branches read the file.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.setDataAndType(outPutOriUri, "image/*");
            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29 and above the static uri is used; it was just set by createImageFile
                // to this same file.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageCropFile));
            }
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Builds a path only; the image file itself is not created here, and the result of mkdirs is
     * not checked. Names follow IMG_<yyyyMMdd_HHmmss>.jpg, with _CROP added before the extension
     * when isCrop is true, so two calls within the same second give the same name. Any exception
     * is printed and turns into a null return.
     */
    public static File createImageFile(Context context, boolean isCrop) {
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String fileName = isCrop ? "IMG_" + timeStamp + "_CROP.jpg" : "IMG_" + timeStamp + ".jpg";
            String dirPath = FileUtils.getFileStoragePath() + File.separator + "capture";
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File imageFile = new File(dirPath + "/" + fileName);
            // Side effect: the shared static uri now points at this new path.
            uri = Uri.fromFile(imageFile);
            return imageFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * On API 24 and above a content URI is made through FileProvider. The authority must match a
     * provider the app declares, or getUriForFile throws IllegalArgumentException. Older versions
     * use a plain file URI.
     */
    private void setCropPhoto(File imagePath, int requestCode) {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(HomeAcitivty.this,
                    StringConstantResource.LOCAL_FILE_ADDRESS + ".fileprovider", imagePath);//通过FileProvider创建一个content类型的Uri
        } else {
            imageUri = Uri.fromFile(imagePath);
        }
        startPhotoZoom(imageUri, requestCode);
    }

    /**
     * Set by gotoCrop and read by the 11011 and 11012 result branches. It keeps the last path
     * between calls and is not cleared after use.
     */
    File imageCropFile = null;

    /**
     * Output target used by startPhotoZoom only on the manufacturer branch that writes its crop to
     * a file.
     */
    Uri mUri4Xiaomi;

    /**
     * 裁剪图片
     * requestCode : 请求码
     */
    private void startPhotoZoom(Uri data, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        // 设置裁剪
        if (Build.VERSION.SDK_INT >= 24) {//7.0版本
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        //设置按比例截图
        if (Build.MANUFACTURER.contains("HUAWEI")) {
            //华为特殊处理
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);//截图大小
        intent.putExtra("outputY", 200);
        //小米手机裁剪结果写入文件，其他手机直接返回数据
        if (Build.MANUFACTURER.contains("Xiaomi")) {
            // 小米手机
            mUri4Xiaomi = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/tt.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri4Xiaomi);
        } else {
            // 其他手机
            intent.putExtra("return-data", true);
        }
        //返回格式JPG
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, requestCode);
    }


    /*******************************************创建FRAGMENT************************************/
    @Override
    public void initCreat() {
        // exitLogin is cleared because a fresh screen set is built here, so a later forced-logout
        // message (code 1009) is not blocked by an old flag.
        exitLogin = false;
        mLoginFragment = new LoginNewFragment();
        mHomePageFragment = new HomePageFragment2();
        // The start screen comes from an intent extra, defaulting to 12289, which shows login. For
        // example, an intent carrying 12293 (home) with no user info loaded is turned into 12289,
        // so the login screen appears.
        int tag = getIntent().getIntExtra("home.activiyt.show.fragment.tag", 12289);
        if (tag == 12293 && UserInfoController.getInstance().getUserInfoBean() == null) {
            tag = 12289;
        }
        if (tag == 12289) {
            // This path installs a new LoginNewFragment rather than the cached mLoginFragment made
            // just above.
            replaceFragment(new LoginNewFragment(), R.id.home, "LoginNewFragment");
        } else if (tag == 12320) {
            replaceFragment(new WithoutPasswordFragment(), R.id.home, "WithoutPasswordFragment");
        } else {
            showFragmentFormTAG(tag);
        }
        noNetWork = findViewById(R.id.no_network);
        // Screen size is measured once and served by getSrceenWidth and getSrceenHeight.
        srceenWidth = ScreenUtil.getSrceenWidth(this);
        srceenHeight = ScreenUtil.getSrceenHeight(this);
        submitLogcat = findViewById(R.id.submit_logcat);
        // The log-upload button is shown only while LogCatCollectUtil's collect flag is set;
        // CallBack hides it again after a successful upload.
        if (LogCatCollectUtil.getInstance().getLogcatFlag()) {
            submitLogcat.setVisibility(View.VISIBLE);
        } else {
            submitLogcat.setVisibility(View.GONE);
        }
        // Starts the network poll, which reschedules itself every 3 seconds and stops only in
        // onDestroy.
        handlerNetWork.sendEmptyMessage(0);
        submitLogcat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadWindowUtil.showMsgCS(HomeAcitivty.this, getResources().getString(R.string.reminder), getResources().getString(R.string.whether_submit_log), false, getResources().getString(R.string.cancle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLoadWindowUtil.dismiss();
                    }
                }, getResources().getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's status decides the action. NONE uploads fresh logs;
                        // RESETSUB retries with the URL saved by the last failed upload; any other
                        // status means an upload is running, so only a toast is shown. An error
                        // code of 0 means the upload started. Any other code is added to the
                        // failure text, for example code 3 gives the fail message followed by 3,
                        // and the status goes back to NONE.
                        if (submitLogcat.getStatus() == SubmitLogcatView.SubStatus.NONE) {
                            int errCode = LogCatCollectUtil.getInstance().uploadLogCat(HomeAcitivty.this);
                            if (errCode == 0) {
                                submitLogcat.setStatus(SubmitLogcatView.SubStatus.SUBMITING);
                            } else {
                                ToastUtils.getToastUtils().showToast(HomeAcitivty.this, getResources().getString(R.string.submit_log_fail) + errCode);
                                submitLogcat.setStatus(SubmitLogcatView.SubStatus.NONE);
                            }
                        } else if (submitLogcat.getStatus() == SubmitLogcatView.SubStatus.RESETSUB) {
                            String url = submitLogcat.getResetSubmitLogUrl();
                            int errCode = LogCatCollectUtil.getInstance().uploadLogCat(url, HomeAcitivty.this);
                            if (errCode == 0) {
                                submitLogcat.setStatus(SubmitLogcatView.SubStatus.SUBMITING);
                            } else {
                                ToastUtils.getToastUtils().showToast(HomeAcitivty.this, getResources().getString(R.string.submit_log_fail) + errCode);
                                submitLogcat.setStatus(SubmitLogcatView.SubStatus.NONE);
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(HomeAcitivty.this, getResources().getString(R.string.submit_loging));
                        }
                        // The dialog closes whichever branch ran.
                        ShowLoadWindowUtil.dismiss();
                    }
                });
            }
        });
    }


    private void showFragmentFormTAG(int tag) {
        // Any tag other than 12293 falls back to the login screen under the tag
        // "LoginNewFragment"; 12293 shows home under "HomePageFragment". The replace is skipped
        // when that instance is already added, so repeated calls change nothing.
        BaseFragment mBaseFragment;
        String t = "LoginNewFragment";
        switch (tag) {
            case 12289:
                if (mLoginFragment == null) {
                    mLoginFragment = new LoginNewFragment();
                }
                mBaseFragment = mLoginFragment;
                break;
            case 12293:
                if (mHomePageFragment == null) {
                    mHomePageFragment = new HomePageFragment2();
                }
                mBaseFragment = mHomePageFragment;
                t = "HomePageFragment";
                break;
            default:
                if (mLoginFragment == null) {
                    mLoginFragment = new LoginNewFragment();
                }
                mBaseFragment = mLoginFragment;
                break;
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mBaseFragment)) {
            replaceFragment(mBaseFragment, R.id.home, t);
        }
    }

    @Override
    public void onBackPressed() {
        // An open permission panel takes the back press first and is simply closed.
        Fragment permission = getFragment(R.id.permission_ly);
        if (permission != null) {
            removePermissionApplicationFragment();
            return;
        }
        Fragment mFragment = getFragment(R.id.home);
        if (mFragment != null) {
            // The type checks run in order, so the specific login and home screens are handled
            // before the generic BaseFragment branches. Leaving needs two presses within 2
            // seconds. For example, presses at 0 s and 1.5 s log out and exit, but a second press
            // at 2.5 s only shows the toast again, because the handler cleared the flag at 2 s.
            if (mFragment instanceof LoginFragment) {
                if (isExitFlag) {
                    creatLoadDialog("", 574);
                    // The process exits with System.exit(0) whether logout succeeds or fails, so
                    // failure never keeps the app open.
                    LoginBusiness.logout(new ILogoutCallback() {
                        @Override
                        public void onLogoutSuccess() {
                            cancleLoadDialog(574);
                            System.exit(0);
                        }

                        @Override
                        public void onLogoutFailed(int i, String s) {
                            cancleLoadDialog(574);
                            System.exit(0);
                        }
                    });
                } else {
                    isExitFlag = true;
                    handler.sendEmptyMessageDelayed(0, 2000);
                    ToastUtils.getToastUtils().showToast(MyApplication.getMyApplication(), getResources().getString(R.string.press_again_exit));
                }
            } else if (mFragment instanceof UpdateVersionFragment) {
                // The update screen may consume the press; if it does not, it is removed without
                // animation, matching how showUpdataVersion added it.
                if (!((UpdateVersionFragment) mFragment).onBackPressed()) {
                    removeNoAnimFragment(R.id.home);
                }
            } else if (mFragment instanceof LoginNewFragment) {
                // The login screen gets the first chance at the press, for example to close an
                // inner step, before the double-press exit logic runs.
                if (!((LoginNewFragment) mFragment).onBackPressed()) {
                    if (isExitFlag) {
                        creatLoadDialog("", 574);
                        LoginBusiness.logout(new ILogoutCallback() {
                            @Override
                            public void onLogoutSuccess() {
                                cancleLoadDialog(574);
                                System.exit(0);
                            }

                            @Override
                            public void onLogoutFailed(int i, String s) {
                                cancleLoadDialog(574);
                                System.exit(0);
                            }
                        });
                    } else {
                        isExitFlag = true;
                        handler.sendEmptyMessageDelayed(0, 2000);
                        ToastUtils.getToastUtils().showToast(MyApplication.getMyApplication(), getResources().getString(R.string.press_again_exit));
                    }
                }
            } else if (mFragment instanceof HomePageFragment) {
                if (!((HomePageFragment) mFragment).onBackPressed()) {
                    if (isExitFlag) {
                        LoginBusiness.logout(new ILogoutCallback() {
                            @Override
                            public void onLogoutSuccess() {
                                cancleLoadDialog(574);
                                System.exit(0);
                            }

                            @Override
                            public void onLogoutFailed(int i, String s) {
                                cancleLoadDialog(574);
                                System.exit(0);
                            }
                        });
                    } else {
                        isExitFlag = true;
                        handler.sendEmptyMessageDelayed(0, 2000);
                        ToastUtils.getToastUtils().showToast(MyApplication.getMyApplication(), getResources().getString(R.string.press_again_exit));
                    }
                }
            } else if (mFragment instanceof HomePageFragment2) {
                if (!((HomePageFragment2) mFragment).onBackPressed()) {
                    if (isExitFlag) {
                        LoginBusiness.logout(new ILogoutCallback() {
                            @Override
                            public void onLogoutSuccess() {
                                cancleLoadDialog(574);
                                System.exit(0);
                            }

                            @Override
                            public void onLogoutFailed(int i, String s) {
                                cancleLoadDialog(574);
                                System.exit(0);
                            }
                        });
                    } else {
                        isExitFlag = true;
                        handler.sendEmptyMessageDelayed(0, 2000);
                        ToastUtils.getToastUtils().showToast(MyApplication.getMyApplication(), getResources().getString(R.string.press_again_exit));
                    }
                }
            } else if (mFragment instanceof BaseFragment) {
                // The rename dialog is removed by tag at once without asking it, since it was
                // added without animation under that tag.
                if (mFragment instanceof EditDeviceNameFragment) {
                    removeNoAnimFragment(EditDeviceNameFragment.TAG);
                } else {
                    // A screen that does not consume the press is removed with the same animations
                    // it was opened with: slide-down for offline help and the media filter, pop
                    // for device details.
                    if (!((BaseFragment) mFragment).onBackPressed()) {
                        if (mFragment instanceof DeviceOfflineHelpFragment) {
                            removeFragment("DeviceOfflineHelpFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                        } else if (mFragment instanceof DeviceDetailedFragment) {
                            removeFragment("DeviceDetailedFragment", R.anim.pop_in, R.anim.pop_gone);
                        } else if (mFragment instanceof MediaFileFilterFragment) {
                            removeFragment("MediaFileFilterFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                        } else {
                            removeFragment(R.id.home);
                        }
                    }
                }
            } else if (!(mFragment instanceof com.ml.yunmonitord.ui.baseui.BaseFragment)
                    || !((com.ml.yunmonitord.ui.baseui.BaseFragment) mFragment).onBackPressed()) {
                if (mFragment instanceof MediaPlayFragment) {
                    // The live view can postpone its own exit; when setDelayedExit returns true
                    // the screen stays for now.
                    if (((MediaPlayFragment) mFragment).setDelayedExit()) {
                        return;
                    }
                }
                // Closing a playback or settings screen brings back the smart view of the live
                // screen underneath, but only if that screen is still attached.
                if (mFragment instanceof MediaPlayVideoFragment) {
                    if (FragmentCheckUtil.fragmentIsAdd(mMediaPlayFragment)) {// 如果序号播放界面存在就恢复显示
                        mMediaPlayFragment.ShowSmartView();
                    }
                }
                if (mFragment instanceof MediaPlayVideo4DirectFragment) {
                    if (FragmentCheckUtil.fragmentIsAdd(mI8HMediaPlayFragment)) {
                        mI8HMediaPlayFragment.ShowSmartView();
                    }
                }
                if (mFragment instanceof DeviceSetFragment2) {
                    if (FragmentCheckUtil.fragmentIsAdd(mMediaPlayFragment)) {
                        mMediaPlayFragment.ShowSmartView();
                    }
                }
                // After removal the cached reference for that screen type is dropped, so the next
                // open builds a fresh instance.
                removeFragment(R.id.home);
                FragmentNull(mFragment);
            }
        } else {
            // With an empty main container, the default back behaviour applies.
            super.onBackPressed();
        }
    }

    /*******************************************点击事件************************************/
    @Override
    public void onSingleClick(View view) {
    }

    /**
     * Set by the first back press on an exit-capable screen; the handler below clears it.
     */
    boolean isExitFlag = false;

    /**
     * Runs on the main looper. The only message it gets is the one sent 2000 ms after a first back
     * press, and it just resets isExitFlag.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExitFlag = false;
        }
    };

    /*******************************************MVP************************************/
    @Override
    public boolean handleMessage(Message mMessage) {
        // Bus and presenter messages are dispatched on their what code; the method returns false
        // for every code.
        switch (mMessage.what) {
            case 1009:
                // A forced logout runs only when none is already under way, a user is loaded and
                // the login screen is not on top. Landscape is switched back to portrait first,
                // then logout runs without a loading dialog.
                if (!exitLogin && UserInfoController.getInstance().getUserInfoBean() != null && !(getFragment(R.id.home) instanceof LoginFragment)) {
                    cancleLoadDialog();
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {// 在横屏情况下退出
                        screenCrientation(false);
                    }
                    exitLogin(1009, false);
                }
                break;
            case 1010:
                // Clears the same six controllers as exitLogin and shows login, but without
                // calling the logout service and without clearing the stored preferences.
                Card4GController.getInstance().clean();
                DeviceListController.getInstance().clean();
                UserInfoController.getInstance().clean();
                SystemController.getInstance().clean();
                AlarmController.getInstance().clean();
                IPDirectConnectionController.getInstance().clean();

                removeListFragment(R.id.home);
                allFragmentNull();
                showFragmentFormTAG(12289);
                exitLogin = false;
                break;
            case 1024:
                // The whole maintenance text is styled: 18 size units, red, from index 0 to its
                // full length.
                creatDialog(0, SpanUtil.getSpannableStringSizeColor(getResources().getString(R.string.server_maintenance_world), 0, getResources().getString(R.string.server_maintenance_world).length(), R.dimen.font_size_18, R.color.red));
                break;
            case 20578:
                creatOrRemoveToAddDeviceTypeFragment();
                break;
            case 20599:
                removeMvvmFragment("DeviceResetPasswordFragment");
                break;
            case 20615:
                // obj must be a SpannableString, or the cast throws. The dialog size is 315 by 230
                // from the dimension resources, and arg1 is passed through as the source code.
                SpannableString spannableString = (SpannableString) mMessage.obj;
                int[] ints = new int[2];
                ints[0] = MyApplication.getResourcesContext().getResources().getDimensionPixelSize(R.dimen.dp_315);
                ints[1] = MyApplication.getResourcesContext().getResources().getDimensionPixelSize(R.dimen.dp_230);
                creatQRParseDialog(mMessage.arg1, spannableString, ints);
                break;
            case 65592:
                // A positive arg2 selects the dialog variant that also takes arg2. A non-String
                // obj gives an empty message.
                if (mMessage.arg2 > 0) {
                    creatLoadDialog(mMessage.obj instanceof String ? (String) mMessage.obj : "", mMessage.arg1, mMessage.arg2, true);
                } else {
                    creatLoadDialog(mMessage.obj instanceof String ? (String) mMessage.obj : "", mMessage.arg1, false);
                }
                break;
            case 65593:
                // An arg1 of -1 closes whatever loading dialog is shown; an arg2 of -99 closes
                // dialog arg1 without checking that it is showing; otherwise dialog arg1 is closed
                // normally.
                if (mMessage.arg1 == -1) {
                    cancleLoadDialog();
                } else if (mMessage.arg2 == -99) {
                    cancleLoadDialogNoCheckIsShow(mMessage.arg1);
                } else {
                    cancleLoadDialog(mMessage.arg1);
                }
                break;
            case 65631:
                // 12295 maps to AddDeviceFragment in addFragmentForTAG.
                addFragmentForTAG(12295);
                break;
            case 65632:
                // The add-type chooser is closed only when it is the top screen; if it sits lower
                // in the stack, nothing happens.
                Fragment f = getFragment(R.id.home);
                /**如果之前是开启选择页面，关闭*/
                if (f != null && f instanceof AddDeviceChooseAddTypeFragment) {
                    removeFragment(R.id.home);
                }
                break;
            case 65633:
                hasSystemNotify();
                break;
            case 69638:
                // Only a zero arg1 does anything. The system notice may then be shown, and the
                // update screen follows only when arg2 is 1, with obj holding the VersionBean.
                if (mMessage.arg1 == 0) {
                    showSysMsg();
                    if (mMessage.arg2 == 1) {
                        showUpdataVersion((VersionBean) mMessage.obj);
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void creatOrRemoveToAddDeviceTypeFragment() {
        // If the type screen exists, the loop runs four times and removes the top each time it is
        // not that screen. For example, [Home, AddDeviceType, A, B] loses B, then A, and the last
        // two passes find the type screen on top and do nothing. Screens more than four deep above
        // it are left in place.
        if (getFragment("AddDeviceTypeFragment") != null) {
            int mIndex = 0;
            while (mIndex <= 3) {
                mIndex++;
                if (!(getFragment(R.id.home) instanceof AddDeviceTypeFragment)) {
                    removeFragment(R.id.home);
                }
            }
        } else {
            addAddDeviceTypeFragment();
        }
    }

    /**
     * Set on first display and not reset in this class, so the server notice shows at most once
     * per activity instance.
     */
    private boolean isShowSystem = false;

    private void showSysMsg() {
        ServerNotifyBean notify = SystemController.getInstance().getServerNotifyBean();
        if (!isShowSystem && notify != null) {
            isShowSystem = true;
            SystemNoticeFragment fragment = new SystemNoticeFragment();
            fragment.setData(notify);
            fragment.setTransparentBg(true);
            // showNow commits the dialog right away instead of scheduling the transaction.
            fragment.showNow(getSupportFragmentManager(), "SystemNoticeFragment");
        }
    }

    private void creatDialog(int from, SpannableString spannableString) {
        SureCancleDialogFragment<SpannableString> sureCancleDialogFragment = new SureCancleDialogFragment<>();
        sureCancleDialogFragment.initContent(spannableString, from, true);
        // With cancel hidden, the dialog offers only a confirm button; from is passed straight
        // into initContent.
        sureCancleDialogFragment.hideCanle();
        sureCancleDialogFragment.show(getSupportFragmentManager(), "SureCancleDialogFragment");
    }

    private void showUpdataVersion(VersionBean bean) {
        // The update screen is added without animation, which matches its removal in
        // onBackPressed.
        UpdateVersionFragment updateVersionFragment = new UpdateVersionFragment();
        updateVersionFragment.setUpdataVersionBean(bean);
        if (!FragmentCheckUtil.fragmentIsAdd(updateVersionFragment)) {
            addNoAnimFragment(updateVersionFragment, R.id.home, "UpdateVersionFragment");
        }
    }

    @Override
    public HomeAcitivtyPersenter creatPersenter() {
        return new HomeAcitivtyPersenter();
    }

    /*******************************************创建FRAGMENT************************************/
    public void addFragmentForTAG(int tag) {
        // Adds on top of the current screen, unlike replaceFragmentForTAG. Only the five listed
        // tags do anything; an unknown tag leaves mBaseFragment null and nothing is added.
        com.ml.yunmonitord.ui.baseui.BaseFragment mBaseFragment = null;
        String t = "";
        switch (tag) {
            case 12291:
                mBaseFragment = creatFragment(tag);
                t = "RegisterFragment";
                break;
            case 12295:
                mBaseFragment = creatFragment(tag);
                t = "AddDeviceFragment";
                break;
            case 12292:
                mBaseFragment = creatFragment(tag);
                t = "ForgetPasswordFragment";
                break;
            case 12312:
                mBaseFragment = creatFragment(tag);
                t = "AddDeviceLANFragment";
                break;
            case 12317:
                mBaseFragment = creatFragment(tag);
                t = "DeviceGroupChannelFragment";
                break;
        }
        if (mBaseFragment != null && !TextUtils.isEmpty(t)) {
            if (!FragmentCheckUtil.fragmentIsAdd(mBaseFragment)) {
                addFragment(mBaseFragment, R.id.home, t);
            }
        }
    }

    /**
     * Replaces the current top with the home screen. The previous top is captured before the
     * replace so that FragmentNull can drop its cached reference afterwards.
     */
    public void replaceHomePageFragment() {
        if (mHomePageFragment == null) {
            mHomePageFragment = new HomePageFragment2();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mHomePageFragment)) {
            Fragment beforeFragment = getFragment(R.id.home);
            replaceFragment(mHomePageFragment, R.id.home, "HomePageFragment");
            FragmentNull(beforeFragment);
        }
    }

    public void replaceFragmentForTAG(int tag) {
        // Swaps out the current top instead of stacking on it, then clears the old screen's cached
        // reference.
        com.ml.yunmonitord.ui.baseui.BaseFragment mBaseFragment = null;
        String t = "";
        switch (tag) {
            case 12291:
                mBaseFragment = creatFragment(tag);
                t = "RegisterFragment";
                break;
            case 12292:
                mBaseFragment = creatFragment(tag);
                t = "ForgetPasswordFragment";
                break;
            case 12293:
                mBaseFragment = creatFragment(tag);
                t = "HomePageFragment";
                break;
        }
        if (mBaseFragment != null && !TextUtils.isEmpty(t)) {
            if (!FragmentCheckUtil.fragmentIsAdd(mBaseFragment)) {
                Fragment beforeFragment = getFragment(R.id.home);
                replaceFragment(mBaseFragment, R.id.home, t);
                FragmentNull(beforeFragment);
            }
        }
    }

    /**
     * 清空已移除的fragment的引用
     */
    private void FragmentNull(Fragment mFragment) {
        if (mFragment instanceof LoginFragment) {
            mLoginFragment = null;
            if (mRegisterFragment != null) {
                mRegisterFragment = null;
            }
            if (mForgetPasswordFragment != null) {
                mForgetPasswordFragment = null;
            }
        } else if (mFragment instanceof AddDeviceFragment) {
            mAddDeviceFragment = null;
            if (mAddDeviceFailFragment != null) {
                mAddDeviceFailFragment = null;
            }
        } else if (mFragment instanceof MediaPlayFragment) {
            mMediaPlayFragment = null;
        } else if (mFragment instanceof I8HMediaPlayFragment) {
            mI8HMediaPlayFragment = null;
        } else if (mFragment instanceof MediaPlayVideo4DirectFragment) {
            mMediaPlayVideo4DirectFragment = null;
        } else if (mFragment instanceof ClearCacheFragment) {
            mClearCacheFragment = null;
        } else if (mFragment instanceof AboutFragment) {
            aboutFragment = null;
        } else if (mFragment instanceof FeedbackFragment) {
            mFeedbackFragment = null;
        } else if (mFragment instanceof UserInfoFragment) {
            mUserInfoFragment = null;
        } else if (mFragment instanceof ShowWebFragment) {
            mShowWebFragment = null;
        }
    }

    /**
     * Returns the cached instance for tag, building it the first time; an unknown tag returns
     * null. Many callers ignore the return value and read the field directly, so the field
     * assignment is what they depend on. Tag 12306 builds a new media-file screen on every call,
     * and 12312 resets the LAN screen's from-add-device flag to false each time.
     */
    com.ml.yunmonitord.ui.baseui.BaseFragment creatFragment(int tag) {
        com.ml.yunmonitord.ui.baseui.BaseFragment mBaseFragment = null;
        switch (tag) {
            case 12291:
                if (mRegisterFragment == null) {
                    mRegisterFragment = new RegisterFragment();
                }
                mBaseFragment = mRegisterFragment;
                break;
            case 12292:
                if (mForgetPasswordFragment == null) {
                    mForgetPasswordFragment = new ForgetPasswordFragment();
                }
                mBaseFragment = mForgetPasswordFragment;
                break;
            case 12294:
                if (mMediaPlayFragment == null) {
                    mMediaPlayFragment = new MediaPlayFragment();
                }
                mBaseFragment = mMediaPlayFragment;
                break;
            case 12295:
                if (mAddDeviceFragment == null) {
                    mAddDeviceFragment = new AddDeviceFragment();
                }
                mBaseFragment = mAddDeviceFragment;
                break;
            case 12296:
                if (mAddDeviceFailFragment == null) {
                    mAddDeviceFailFragment = new AddDeviceFailFragment();
                }
                mBaseFragment = mAddDeviceFailFragment;
                break;
            case 12297:
                if (mMediaPlayVideoFragment == null) {
                    mMediaPlayVideoFragment = new MediaPlayVideoFragment();
                }
                mBaseFragment = mMediaPlayVideoFragment;
                break;
            case 12298:
                if (mShareDeviceFragment == null) {
                    mShareDeviceFragment = new ShareDeviceFragment();
                }
                mBaseFragment = mShareDeviceFragment;
                break;
            case 12299:
                if (mShareDeviceShareFragment == null) {
                    mShareDeviceShareFragment = new ShareDeviceShareFragment();
                }
                mBaseFragment = mShareDeviceShareFragment;
                break;
            case 12300:
                if (mDeviceSetFragment2 == null) {
                    mDeviceSetFragment2 = new DeviceSetFragment2();
                }
                mBaseFragment = mDeviceSetFragment2;
                break;
            case 12301:
                if (mUserInfoFragment == null) {
                    mUserInfoFragment = new UserInfoFragment();
                }
                mBaseFragment = mUserInfoFragment;
                break;
            case 12302:
                if (aboutFragment == null) {
                    aboutFragment = new AboutFragment();
                }
                mBaseFragment = aboutFragment;
                break;
            case 12303:
                if (mShowWebFragment == null) {
                    mShowWebFragment = new ShowWebFragment();
                }
                mBaseFragment = mShowWebFragment;
                break;
            case 12304:
                if (mFeedbackFragment == null) {
                    mFeedbackFragment = new FeedbackFragment();
                }
                mBaseFragment = mFeedbackFragment;
                break;
            case 12305:
                if (mClearCacheFragment == null) {
                    mClearCacheFragment = new ClearCacheFragment();
                }
                mBaseFragment = mClearCacheFragment;
                break;
            case 12306:
                mMediaFileShowFragment = new MediaFileShowFragment();
                mBaseFragment = mMediaFileShowFragment;
                break;
            case 12307:
                if (mLocatSetFragment == null) {
                    mLocatSetFragment = new LocatSetFragment();
                }
                mBaseFragment = mLocatSetFragment;
                break;
            case 12308:
                if (mAlarmParticularsFragment == null) {
                    mAlarmParticularsFragment = new AlarmParticularsFragment();
                }
                mBaseFragment = mAlarmParticularsFragment;
                break;
            case 12309:
                if (mDeviceAIFragment == null) {
                    mDeviceAIFragment = new DeviceAIFragment();
                }
                mBaseFragment = mDeviceAIFragment;
                break;
            case 12310:
                if (mToolFragment == null) {
                    mToolFragment = new ToolFragment();
                }
                mBaseFragment = mToolFragment;
                break;
            case 12311:
                if (mMessageCenterFragment == null) {
                    mMessageCenterFragment = new MessageCenterFragment();
                }
                mBaseFragment = mMessageCenterFragment;
                break;
            case 12312:
                if (mAddDeviceLANFragment == null) {
                    mAddDeviceLANFragment = new AddDeviceLANFragment();
                }
                mAddDeviceLANFragment.setFromAddDevice(false);
                mBaseFragment = mAddDeviceLANFragment;
                break;
            case 12313:
                if (mCard4GDetailsFragment == null) {
                    mCard4GDetailsFragment = new Card4GDetailsFragment();
                }
                mBaseFragment = mCard4GDetailsFragment;
                break;
            case 12314:
                if (mFeedbackChooseFragment == null) {
                    mFeedbackChooseFragment = new FeedbackChooseFragment();
                }
                mBaseFragment = mFeedbackFragment;
                break;
            case 12315:
                if (mCard4GDetailsFragment2 == null) {
                    mCard4GDetailsFragment2 = new Card4GDetailsFragment2();
                }
                mBaseFragment = mCard4GDetailsFragment2;
                break;
            case 12316:
                if (mI8HMediaPlayFragment == null) {
                    mI8HMediaPlayFragment = new I8HMediaPlayFragment();
                }
                mBaseFragment = mI8HMediaPlayFragment;
                break;
            case 12317:
                if (mDeviceGroupChannelFragment == null) {
                    mDeviceGroupChannelFragment = new DeviceGroupChannelFragment();
                }
                mBaseFragment = mDeviceGroupChannelFragment;
                break;
            case 12318://站内信
                if (mStationLetterFragment == null) {
                    mStationLetterFragment = new StationLetterFragment();
                }
                mBaseFragment = mStationLetterFragment;
                break;
            case 12319:
                if (mDeviceFirstEditNameFragment == null) {
                    mDeviceFirstEditNameFragment = new DeviceFirstEditNameFragment();
                }
                mBaseFragment = mDeviceFirstEditNameFragment;
                break;
        }
        return mBaseFragment;
    }

    //回放
    public boolean enterMediaPlayVideo(DeviceInfoBean info, ArrayList<DeviceInfoBean> mDeviceInfoBeansl, String devid, int groupType) {
        // Defaults to horizontal ladder-control mode.
        return enterMediaPlayVideo(info, mDeviceInfoBeansl, devid, groupType, DeviceUtils.LadderControlModel.HORIZONTAL);
    }

    /**
     * Returns true only when the playback screen was configured and added by this call. False
     * means it was already showing, and in that case its device, group type and mode are left
     * unchanged.
     */
    public boolean enterMediaPlayVideo(DeviceInfoBean info, ArrayList<DeviceInfoBean> mDeviceInfoBeansl, String devid, int groupType, DeviceUtils.LadderControlModel ladderControlModel) {
        creatFragment(12297);
        if (mMediaPlayVideoFragment != null && !FragmentCheckUtil.fragmentIsAdd(mMediaPlayVideoFragment)) {
            mMediaPlayVideoFragment.initDevice(info, mDeviceInfoBeansl, devid);
            mMediaPlayVideoFragment.setDeviceGroupType(groupType);
            mMediaPlayVideoFragment.setLadderControlModel(ladderControlModel);
            addFragment(mMediaPlayVideoFragment, R.id.home, "MediaPlayVideoFragment");
            return true;
        }
        return false;
    }

    public void enterMediaPlay(DeviceInfoBean info, int groupType) {
        // Defaults to horizontal ladder-control mode.
        enterMediaPlay(info, groupType, DeviceUtils.LadderControlModel.HORIZONTAL);
    }


    /**
     * 选择告警或者回放的时候，需不需要选择水平模式或者垂直模式
     */
    public void creatLadderControlChooseModelFragment(Object o, String title) {
        // The chooser's object and title are set only when it is not yet showing, so a visible
        // chooser keeps its earlier content.
        if (mLadderControlChooseModelFragment == null) {
            mLadderControlChooseModelFragment = new LadderControlChooseModelFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mLadderControlChooseModelFragment)) {
            mLadderControlChooseModelFragment.init(o, title);
            addFragment(mLadderControlChooseModelFragment, R.id.home, "LadderControlChooseModelFragment");
        }
    }

    public void enterMediaPlay(DeviceInfoBean info, int groupType, DeviceUtils.LadderControlModel ladderControlModel) {
        creatFragment(12294);
        if (mMediaPlayFragment != null && !FragmentCheckUtil.fragmentIsAdd(mMediaPlayFragment)) {
            // A null info becomes an empty device id instead of failing.
            mMediaPlayFragment.setDevice((info == null) ? "" : info.getDeviceId());
            mMediaPlayFragment.setLadderControlModel(ladderControlModel);
            mMediaPlayFragment.setDeviceGroupType(groupType);
            addFragment(mMediaPlayFragment, R.id.home, "MediaPlayFragment");
        }
    }

    public void creatAddDeviceFail(AliyunIoTResponse response) {
        // The failure screen is set to type 12290; error details are ignored when it is already
        // showing.
        creatFragment(12296);
        if (mAddDeviceFailFragment != null && !FragmentCheckUtil.fragmentIsAdd(mAddDeviceFailFragment)) {
            mAddDeviceFailFragment.setErrorMsg(response);
            mAddDeviceFailFragment.setType(12290);
            addFragment(mAddDeviceFailFragment, R.id.home, "AddDeviceFailFragment");
        }
    }

    /**
     * Only FLAG_FULLSCREEN changes: OR sets it, AND with the complement clears it, and every other
     * window flag stays as it was.
     */
    public void changeStatusBar(boolean b) {
        if (b) {//全屏
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        } else {//取消全屏
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        }
    }

    /**
     * Fixes the orientation to landscape for true and portrait for false; neither choice follows
     * the device sensor.
     */
    public void screenCrientation(boolean b) {
        if (b) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void creatShareFragment(DeviceInfoBean mBean) {
        // Fills the cached share screen's field; the device is set only when the screen is not
        // already showing.
        creatFragment(12298);
        if (mShareDeviceFragment != null && !FragmentCheckUtil.fragmentIsAdd(mShareDeviceFragment)) {
            mShareDeviceFragment.setDeviceInfoBean(mBean);
            addFragment(mShareDeviceFragment, R.id.home, "ShareDeviceFragment");
        }
    }

    public void creatSharerFragment(DeviceInfoBean mBean) {
        // Same pattern as creatShareFragment, for the screen built under tag 12299.
        creatFragment(12299);
        if (mShareDeviceShareFragment != null && !FragmentCheckUtil.fragmentIsAdd(mShareDeviceShareFragment)) {
            mShareDeviceShareFragment.setDeviceInfoBean(mBean);
            addFragment(mShareDeviceShareFragment, R.id.home, "ShareDeviceShareFragment");
        }
    }

    public void creatDeviceSetFragment2(DeviceInfoBean mBean, int from) {
        // Device and source are applied only on first display; a call while the screen is already
        // shown changes nothing.
        creatFragment(12300);
        if (mDeviceSetFragment2 != null && !FragmentCheckUtil.fragmentIsAdd(mDeviceSetFragment2)) {
            mDeviceSetFragment2.setDeviceInfoBean(mBean);
            mDeviceSetFragment2.setFrom(from);
            addFragment(mDeviceSetFragment2, R.id.home, "DeviceSetFragment2");
        }
    }

    public void creatMotionDetectionFragment(DeviceInfoBean mBean) {
        // Builds a new instance on every call and adds it without checking for one already shown.
        MotionDetectionFragment2 motionDetectionFragment2 = new MotionDetectionFragment2();
        motionDetectionFragment2.setDeviceInfoBean(mBean);
        addFragment(motionDetectionFragment2, R.id.home, "MotionDetectionFragment2");
    }

    public void creatDeviceAIFragment(DeviceInfoBean mBean) {
        // Device info is set only when the AI screen is not already visible.
        creatFragment(12309);
        if (mDeviceAIFragment != null && !FragmentCheckUtil.fragmentIsAdd(mDeviceAIFragment)) {
            mDeviceAIFragment.setDeviceInfoBean(mBean);
            addFragment(mDeviceAIFragment, R.id.home, "DeviceAIFragment");
        }
    }

    public void creatUserInfoFragment() {
        creatFragment(12301);
        if (mUserInfoFragment != null && !FragmentCheckUtil.fragmentIsAdd(mUserInfoFragment)) {
            addFragment(mUserInfoFragment, R.id.home, "UserInfoFragment");
        }
    }

    public Fragment getCurFragmentById() {
        // Asks the FragmentManager directly for what currently occupies the main container.
        return getSupportFragmentManager().findFragmentById(R.id.home);
    }

    public void creatAboutFragment() {
        // creatFragment fills aboutFragment first, so the check and add below never see null.
        creatFragment(12302);
        if (!FragmentCheckUtil.fragmentIsAdd(aboutFragment)) {
            addFragment(aboutFragment, R.id.home, "AboutFragment");
        }
    }

    /**
     * 分享 app：下载地址的二维码
     */
    public void creatAppShareFragment() {
        // A new instance on every call; this screen is one of the two bus receivers for activity
        // result code 12.
        AppShareFragment appShareFragment = new AppShareFragment();
        addFragment(appShareFragment, R.id.home, "AppShareFragment");
    }

    public void creatToolFragment() {
        creatFragment(12310);
        if (!FragmentCheckUtil.fragmentIsAdd(mToolFragment)) {
            addFragment(mToolFragment, R.id.home, "ToolFragment");
        }
    }

    public void creatMessageCenterFragment() {
        creatFragment(12311);
        if (!FragmentCheckUtil.fragmentIsAdd(mMessageCenterFragment)) {
            addFragment(mMessageCenterFragment, R.id.home, "MessageCenterFragment");
            // The refresh runs only when the screen is added by this call, not when it is already
            // showing.
            mMessageCenterFragment.onRefresh();
        }
    }

    public void creatHelpFragment(String url) {
        // Starts WebActivity instead of adding a fragment, passing type 1, the help title and the
        // given URL.
        Intent mIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("title", getResources().getString(R.string.help));
        bundle.putString("url", url);
        mIntent.putExtras(bundle);
        mIntent.setClass(this, WebActivity.class);
        startActivity(mIntent);
    }

    public void creatFeedbackFragment() {
        // Relies on creatFragment to create mFeedbackFragment before it is checked.
        creatFragment(12304);
        if (!FragmentCheckUtil.fragmentIsAdd(mFeedbackFragment)) {
            addFragment(mFeedbackFragment, R.id.home, "FeedbackFragment");
        }
    }

    public void creatFeedbackChooseFragment() {
        creatFragment(12314);
        if (!FragmentCheckUtil.fragmentIsAdd(mFeedbackChooseFragment)) {
            addFragment(mFeedbackChooseFragment, R.id.home, "FeedbackChooseFragment");
        }
    }

    public void creatSystemNotificationFragment() {
        // Tag 12318 fills mStationLetterFragment.
        creatFragment(12318);
        if (!FragmentCheckUtil.fragmentIsAdd(mStationLetterFragment)) {
            addFragment(mStationLetterFragment, R.id.home, "StationLetterFragment");
        }
    }

    public void creatNotificationFragment() {
        // Created here instead of through creatFragment, and reused on later calls.
        if (mNotificationOpenFragment == null) {
            mNotificationOpenFragment = new NotificationOpenFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mNotificationOpenFragment)) {
            addFragment(mNotificationOpenFragment, R.id.home, "NotificationOpenFragment");
        }
    }

    public void creatDemoFragment() {
        // Created and cached here, not through creatFragment.
        if (mDemoFragment == null) {
            mDemoFragment = new DemoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDemoFragment)) {
            addFragment(mDemoFragment, R.id.home, "DemoFragment");
        }
    }

    public void creatCacheFragment() {
        creatFragment(12305);
        if (!FragmentCheckUtil.fragmentIsAdd(mClearCacheFragment)) {
            addFragment(mClearCacheFragment, R.id.home, "ClearCacheFragment");
        }
    }

    public void creatLocatFragment() {
        // Registered under LocatSetFragment.TAG, so tag lookups must use that constant.
        creatFragment(12307);
        if (!FragmentCheckUtil.fragmentIsAdd(mLocatSetFragment)) {
            addFragment(mLocatSetFragment, R.id.home, LocatSetFragment.TAG);
        }
    }

    public void creatAlarmParticularsFragment(PushMessageBean pushMessageBean) {
        // The push message is applied only on first display.
        creatFragment(12308);
        if (!FragmentCheckUtil.fragmentIsAdd(mAlarmParticularsFragment)) {
            mAlarmParticularsFragment.setPushMessageBean(pushMessageBean);
            addFragment(mAlarmParticularsFragment, R.id.home, "AlarmParticularsFragment");
        }
    }

    public void createMediaFileShowFragment(String p, int type, String deviceid) {
        // Tag 12306 always builds a new instance, so the added check passes and the single path is
        // shown.
        creatFragment(12306);
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaFileShowFragment)) {
            mMediaFileShowFragment.setDataPath(p, type, deviceid);
            addFragment(mMediaFileShowFragment, R.id.home, "ClearCacheFragment");
        }
    }

    public void createMediaFileShowFragmentList(List<MediaFileBean> p, int type, String deviceid, int uiType) {
        // Same fresh instance as the single-path version, but loaded with a list of files and a UI
        // type.
        creatFragment(12306);
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaFileShowFragment)) {
            mMediaFileShowFragment.setDataPathList(p, type, deviceid, uiType);
            addFragment(mMediaFileShowFragment, R.id.home, "ClearCacheFragment");
        }
    }

    public void createMediaFileShowFragment2(String p, int type, String deviceid) {
        // A new instance on every call, so the added check always passes and the screen always
        // stacks.
        mediaFileShowFragment2 = new MediaFileShowNewFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mediaFileShowFragment2)) {
            mediaFileShowFragment2.setDataPath(p, type, deviceid);
            addFragment(mediaFileShowFragment2, R.id.home, "MediaFileShowNew");
        }
    }

    public void createMediaFilePlayFragment(String p) {
        // The player is new each time and receives the single path before it is added.
        MediaFilePlayFragment mediaFilePlayFragment = new MediaFilePlayFragment();

        if (!FragmentCheckUtil.fragmentIsAdd(mediaFilePlayFragment)) {
            mediaFilePlayFragment.setDataPath(p);
            addFragment(mediaFilePlayFragment, R.id.home, "MediaFilePlayFragment");
        }
    }

    public void createMediaFileShowFragmentList2(List<MediaFileNewBean> p, int type, String deviceid, int uiType) {
        // The list variant of createMediaFileShowFragment2, also fresh on each call.
        mediaFileShowFragment2 = new MediaFileShowNewFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mediaFileShowFragment2)) {
            mediaFileShowFragment2.setDataPathList(p, type, deviceid, uiType);
            addFragment(mediaFileShowFragment2, R.id.home, "MediaFileShowNew");
        }
    }

    public void creatCard4GFragment(DeviceInfoBean deviceInfoBean) {
        // Card data is requested before the screen is shown, so the request goes out even when the
        // screen is already visible. deviceInfoBean must not be null, since its id is read at
        // once.
        Card4GController.getInstance().getCardInfo(deviceInfoBean.getDeviceId());
        creatFragment(12313);
        if (!FragmentCheckUtil.fragmentIsAdd(mCard4GDetailsFragment)) {
            mCard4GDetailsFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(mCard4GDetailsFragment, R.id.home, "Card4GDetailsFragment");
        }
    }

    /**
     * Clears ten references. Others, such as mLoginFragment, mUserInfoFragment and the settings
     * screens, keep their old instances.
     */
    void allFragmentNull() {
        mRegisterFragment = null;
        mForgetPasswordFragment = null;
        mHomePageFragment = null;
        mMediaPlayFragment = null;
        mAddDeviceFragment = null;
        mAddDeviceFailFragment = null;
        mMediaPlayVideoFragment = null;
        mShareDeviceFragment = null;
        mShareDeviceShareFragment = null;
        mDeviceAIFragment = null;
    }

    /*******************************************退出登陆************************************/
    private boolean exitLogin = false;

    public void exitLogin(int tag) {
        // Shows a loading dialog keyed by tag while the logout runs.
        exitLogin(tag, true);
    }

    /**
     * Both callbacks do the same local cleanup, so the user ends up logged out even when the
     * service reports failure. Cleanup order: clear the flag, close the dialog, clean six
     * controllers, remove every screen, erase the stored login identity, auto-login flag and saved
     * password, drop cached references, and show login.
     */
    public void exitLogin(int tag, boolean isShowDialog) {
        exitLogin = true;
        if (isShowDialog) {
            creatLoadDialog("", tag);
        }
        LoginBusiness.logout(new ILogoutCallback() {
            @Override
            public void onLogoutSuccess() {
                exitLogin = false;
                if (isShowDialog) {
                    cancleLoadDialog(tag);
                }
                Card4GController.getInstance().clean();
                DeviceListController.getInstance().clean();
                UserInfoController.getInstance().clean();
                SystemController.getInstance().clean();
                AlarmController.getInstance().clean();
                IPDirectConnectionController.getInstance().clean();
                removeListFragment(R.id.home);
                PreferenceController.removeTidUid(PreferenceController.getSharedPreferences("user_login"));//清除用户信息
                SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                SharedPreferencesUtils.removeSharedPreferencesKey("user_password", "password");
                allFragmentNull();
                showFragmentFormTAG(12289);
            }

            @Override
            public void onLogoutFailed(int i, String s) {
                exitLogin = false;
                if (isShowDialog) {
                    cancleLoadDialog(tag);
                }
                Card4GController.getInstance().clean();
                DeviceListController.getInstance().clean();
                UserInfoController.getInstance().clean();

                IPDirectConnectionController.getInstance().clean();
                SystemController.getInstance().clean();
                AlarmController.getInstance().clean();
                removeListFragment(R.id.home);
                PreferenceController.removeTidUid(PreferenceController.getSharedPreferences("user_login"));//清除用户信息
                SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                SharedPreferencesUtils.removeSharedPreferencesKey("user_password", "password");
                allFragmentNull();
                showFragmentFormTAG(12289);
            }
        });
    }


    /***************************************检查更新************************************************/
    public void checkUpdataVersion(String packageName, String system) {
        // Passes true for the third argument of the presenter call.
        checkUpdataVersion(packageName, system, true);
    }

    public void checkUpdataVersion(String packageName, String system, boolean isUpDara) {
        ((HomeAcitivtyPersenter) mPersenter).checkUpdataVersion(packageName, system, isUpDara);
    }

    private boolean isCheckVersion = false;

    /**
     * Runs at most once per activity instance; later calls do nothing.
     */
    public void checkVersionForChangeState() {
        if (!isCheckVersion) {
            checkUpdataVersion(StringConstantResource.PACKAGE_NAME, StringConstantResource.AILYUN_CN, false);
            isCheckVersion = true;
        }
    }

    /***************************************新版本链接************************************************/

    public void getAppDownLoadLink() {
        ((HomeAcitivtyPersenter) mPersenter).getVersion();
    }


    /**
     * 每3秒检查一次网络是否可用，并显示或隐藏无网络提示
     */
    View noNetWork;
    /**
     * Runs every 3000 ms on the main looper. It always reschedules itself, even while noNetWork is
     * still null, and onDestroy stops the loop.
     */
    Handler handlerNetWork = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (noNetWork != null) {
                if (NetWorkUtils.isNetSystemUsable(MyApplication.getInstance())) {
                    noNetWork.setVisibility(View.GONE);
                } else {
                    noNetWork.setVisibility(View.VISIBLE);
                }
            }
            handlerNetWork.sendEmptyMessageDelayed(0, 3000);
        }
    };

    //日志上报按钮
    private SubmitLogcatView submitLogcat;

    private int srceenWidth;
    private int srceenHeight;

    @Override
    protected void onResume() {
        // Coming back cancels the pending playback timeout, so a return within 60 seconds keeps
        // video running.
        super.onResume();
        mDelayClosehandler.removeCallbacksAndMessages(null);
        if (mDelayCloseVideo) {
            mDelayCloseVideo = false;
        }
    }

    @Override
    public void onPause() {
        // Leaving the activity starts a 60-second timer. For example, returning after 30 s cancels
        // it in onResume; staying away 61 s fires it and tells MediaPlayFragment with code 65623.
        super.onPause();
        mDelayClosehandler.removeCallbacksAndMessages(null);
        mDelayClosehandler.sendEmptyMessageDelayed(0, 60000);
    }

    @Override
    public void onDestroy() {
        // The network poll is stopped before super.onDestroy so it cannot touch views of a
        // destroyed activity.
        MyApplication.removeActivity(this);
        handlerNetWork.removeCallbacksAndMessages(null);
        super.onDestroy();
        mDelayClosehandler.removeCallbacksAndMessages(null);
    }

    public void select() {
        // Closes the activity directly, skipping the back-press logic.
        finish();
    }

    private boolean mDelayCloseVideo = false;

    /**
     * Built without an explicit looper, so it uses the looper of the thread that constructs the
     * activity.
     */
    Handler mDelayClosehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Sets the flag before notifying the live screen; onResume reads and clears it.
            mDelayCloseVideo = true;
            LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null, 65623));
        }
    };

    /**
     * Returns the current screen split: the live screen's own value, 1 for single-device playback,
     * the direct-connection screen's value, and 4 when none of them is on top.
     */
    public int getMediaPlayFragmentNowScreenSpil() {
        if (getFragment(R.id.home) instanceof MediaPlayFragment && FragmentCheckUtil.fragmentIsAdd(mMediaPlayFragment)) {
            return mMediaPlayFragment.getNowScreenSpil();
        }
        if (getFragment(R.id.home) instanceof MediaPlayVideoFragment) {
            return 1;
        }
        if (getFragment(R.id.home) instanceof I8HMediaPlayFragment && FragmentCheckUtil.fragmentIsAdd(mI8HMediaPlayFragment)) {
            return mI8HMediaPlayFragment.getNowScreenSpil();
        }
        return 4;
    }

    /**
     * Stacks the add-device screen on top only when the LAN add screen is on top; in any other
     * state nothing happens.
     */
    public void replaceAddDeviceAndAddDeviceLan() {
        if (mAddDeviceFragment == null) {
            mAddDeviceFragment = new AddDeviceFragment();
        }
        Fragment mFragment = getFragment(R.id.home);
        if (mFragment != null && mFragment instanceof AddDeviceLANFragment) {
            if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceFragment)) {
                addFragment(mAddDeviceFragment, R.id.home, "AddDeviceFragment");
            }
        }
    }

    /**
     * Same condition as above, but opens the IP add screen.
     */
    public void replaceAddDeviceIpAndAddDeviceLan() {
        if (mAddDeviceIpFragment == null) mAddDeviceIpFragment = new AddDeviceIpFragment();
        Fragment mFragment = getFragment(R.id.home);
        if (mFragment != null && mFragment instanceof AddDeviceLANFragment) {
            if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceIpFragment)) {
                addFragment(mAddDeviceIpFragment, R.id.home, "AddDeviceIpFragment");
            }
        }
    }

    /**
     * Opens the IP add screen whatever is currently on top.
     */
    public void addDeviceIpAndAddDeviceLan() {
        if (mAddDeviceIpFragment == null) mAddDeviceIpFragment = new AddDeviceIpFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceIpFragment)) {
            addFragment(mAddDeviceIpFragment, R.id.home, "AddDeviceIpFragment");
        }
    }

    public void addI8HDeviceListFragment() {
        // Lazily created and reused for direct-connection device lists.
        if (mI8HDeviceFragment == null) mI8HDeviceFragment = new I8HDeviceFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mI8HDeviceFragment)) {
            addFragment(mI8HDeviceFragment, R.id.home, "I8HDeviceFragment");
        }
    }


    public void creatI8HMediaPlayFragment(I8HDeviceInfo info) {
        // Defaults to horizontal ladder-control mode.
        creatI8HMediaPlayFragment(info, DeviceUtils.LadderControlModel.HORIZONTAL);
    }

    public void creatI8HMediaPlayFragment(I8HDeviceInfo info, DeviceUtils.LadderControlModel ladderControlModel) {
        // Tag 12316 fills mI8HMediaPlayFragment, so the field below is not null.
        creatFragment(12316);
        if (!FragmentCheckUtil.fragmentIsAdd(mI8HMediaPlayFragment)) {
            mI8HMediaPlayFragment.setDevice(info);
            mI8HMediaPlayFragment.setLadderControlModel(ladderControlModel);
            addFragment(mI8HMediaPlayFragment, R.id.home, "I8HMediaPlayFragment");
        }
    }

    public void enterGroupChannelFragment(int from, DeviceGroupInfo.BodyBean bean, String groupName) {
        // Nothing opens while the main container is empty, and the group data is applied only on
        // first display.
        if (mDeviceGroupChannelFragment == null) {
            mDeviceGroupChannelFragment = new DeviceGroupChannelFragment();
        }
        if (getFragment(R.id.home) != null) {
            if (!FragmentCheckUtil.fragmentIsAdd(mDeviceGroupChannelFragment)) {
                mDeviceGroupChannelFragment.setFrom(from);
                mDeviceGroupChannelFragment.setDeviceGroupInfo(bean);
                mDeviceGroupChannelFragment.setGroupName(groupName);
                addFragment(mDeviceGroupChannelFragment, R.id.home, "DeviceGroupChannelFragment");
            }
        }
    }

    public void enterGroupModifyFragment(DeviceGroupInfo.BodyBean bean) {
        // Same guard as the group-channel screen: a non-empty container is required, and data is
        // applied only on first display.
        if (mDeviceGroupModifyFragment == null) {
            mDeviceGroupModifyFragment = new DeviceGroupModifyFragment();
        }
        if (getFragment(R.id.home) != null) {
            if (!FragmentCheckUtil.fragmentIsAdd(mDeviceGroupModifyFragment)) {
                mDeviceGroupModifyFragment.setDeviceGroupInfo(bean);
                addFragment(mDeviceGroupModifyFragment, R.id.home, "DeviceGroupModifyFragment");
            }

        }
    }


    public void refreshDeviceGroupList(DeviceGroupInfo bean) {
        // The refresh reaches the home screen only while it is attached.
        if (FragmentCheckUtil.fragmentIsAdd(mHomePageFragment)) {
            mHomePageFragment.refreshDeviceGroupList(bean);
        }
    }

    /**
     * Pops exactly two screens, each cast to the baseui BaseFragment type.
     */
    public void removeListFragment() {
        int i = 0;
        while (i < 2) {
            i++;
            removeFragment((com.ml.yunmonitord.ui.baseui.BaseFragment) getFragment(R.id.home));
        }
    }

    /**
     * Pops two screens of any Fragment type, without casting.
     */
    public void removeListNoBaseFragment() {
        int i = 0;
        while (i < 2) {
            i++;
            removeNoBaseFragment(getFragment(R.id.home));
        }
    }

    /**
     * Ten passes, removing the top whenever it is not HomePageFragment2, so it pops until home is
     * on top or ten passes have run.
     */
    public void removeListNoBaseAllFragment() {
        int i = 0;
        while (i < 10) {
            i++;
            Fragment mFragment = getFragment(R.id.home);
            if (!(mFragment instanceof HomePageFragment2)) {
                removeNoBaseFragment(mFragment);
            }
        }
    }

    public void enterI8HReplayFragment(I8HDeviceInfo info, int curChannel, DeviceUtils.LadderControlModel ladderControlModel) {
        // A new instance each call, kept in the field that FragmentNull clears and that
        // onBackPressed's smart-view restore logic refers to.
        mMediaPlayVideo4DirectFragment = new MediaPlayVideo4DirectFragment();
        if (getFragment(R.id.home) != null) {
            if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayVideo4DirectFragment)) {
                mMediaPlayVideo4DirectFragment.setI8HDeviceInfo(info);
                mMediaPlayVideo4DirectFragment.setCurChannel(curChannel);
                mMediaPlayVideo4DirectFragment.setLadderControlModel(ladderControlModel);
                addFragment(mMediaPlayVideo4DirectFragment, R.id.home, "PlayVideo4Direct");
            }
        }
    }

    public void enterI8HDeviceAIFragment(I8HDeviceInfo info) {
        // The direct-connection AI screen is cached and configured only on first display.
        if (mDeviceAI4DirectFragment == null) {
            mDeviceAI4DirectFragment = new DeviceAI4DirectFragment();
        }
        if (getFragment(R.id.home) != null) {
            if (!FragmentCheckUtil.fragmentIsAdd(mDeviceAI4DirectFragment)) {
                mDeviceAI4DirectFragment.setI8HDeviceInfo(info);
                addFragment(mDeviceAI4DirectFragment, R.id.home, "DeviceAI4DirectFragment");
            }

        }
    }

    public void enterI8HDeviceSetFragment(I8HDeviceInfo info) {
        // Same pattern for the direct-connection settings screen.
        if (mDeviceSet4DirectFragment == null) {
            mDeviceSet4DirectFragment = new DeviceSet4DirectFragment();
        }
        if (getFragment(R.id.home) != null) {
            if (!FragmentCheckUtil.fragmentIsAdd(mDeviceSet4DirectFragment)) {
                mDeviceSet4DirectFragment.setI8HDeviceInfo(info);
                addFragment(mDeviceSet4DirectFragment, R.id.home, "DeviceSet4DirectFragment");
            }

        }
    }

    public void creatFristEditName(AliyunDeviceBean bean) {
        // creatFragment already stores the instance for 12319, so the cast result is the same
        // object.
        if (mDeviceFirstEditNameFragment == null) {
            mDeviceFirstEditNameFragment = (DeviceFirstEditNameFragment) creatFragment(12319);
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceFirstEditNameFragment)) {
            mDeviceFirstEditNameFragment.setAliyunDeviceBean(bean);
            addFragment(mDeviceFirstEditNameFragment, R.id.home, "DeviceFirstEditNameFragment");
        }
    }

    public void enterMediaPlayVideo4Cloud(DeviceInfoBean info, List<DeviceInfoBean> mDeviceInfoBeansl, String devid, int groupType, int cloudType) {
        // A new instance per call, configured with group type and cloud type before it is added.
        mediaPlayVideo4CloudFragment = new MediaPlayVideo4CloudFragment();
        if (getFragment(R.id.home) != null) {
            if (!FragmentCheckUtil.fragmentIsAdd(mediaPlayVideo4CloudFragment)) {
                mediaPlayVideo4CloudFragment.initDevice(info, mDeviceInfoBeansl, devid);
                mediaPlayVideo4CloudFragment.setDeviceGroupType(groupType);
                mediaPlayVideo4CloudFragment.setCloudType(cloudType);
                addFragment(mediaPlayVideo4CloudFragment, R.id.home, "MediaPlayVideo4Cloud");
            }
        }
    }

    public void enterMediaPlayVideo2(DeviceInfoBean info, ArrayList<DeviceInfoBean> mDeviceInfoBeansl, String devid, int groupType, int cloudType) {
        // A new instance per call; only the device, the device list and the id are passed in.
        mediaPlayVideoFragment2 = new MediaPlayVideoFragment2();
        if (getFragment(R.id.home) != null) {
            if (!FragmentCheckUtil.fragmentIsAdd(mediaPlayVideoFragment2)) {
                mediaPlayVideoFragment2.initDevice(info, mDeviceInfoBeansl, devid);
                addFragment(mediaPlayVideoFragment2, R.id.home, "MediaPlayVideoFragment2");
            }
        }
    }

    /**
     * Same as enterMediaPlayVideo, plus a start time; returns true only when it adds the screen
     * now.
     */
    public boolean enterMediaPlayVideo3(DeviceInfoBean info, ArrayList<DeviceInfoBean> mDeviceInfoBeansl, String devid, int groupType, long startTime, DeviceUtils.LadderControlModel ladderControlModel) {
        creatFragment(12297);
        if (mMediaPlayVideoFragment != null && !FragmentCheckUtil.fragmentIsAdd(mMediaPlayVideoFragment)) {
            mMediaPlayVideoFragment.initDevice(info, mDeviceInfoBeansl, devid);
            mMediaPlayVideoFragment.setDeviceGroupType(groupType);
            mMediaPlayVideoFragment.setStartTime(startTime);
            mMediaPlayVideoFragment.setLadderControlModel(ladderControlModel);
            addFragment(mMediaPlayVideoFragment, R.id.home, "MediaPlayVideoFragment");
            return true;
        }
        return false;
    }


    public void hideLogcat() {
        // submitLogcat is set in initCreat, so this must not run before that.
        submitLogcat.setVisibility(View.GONE);
    }

    @Override
    public void CallBack(Message message) {
        switch (message.what) {
            case 65718:
                // obj must be a ParcelablePoolObject whose bundle holds "logcat_url"; that URL is
                // the local log folder, kept for retry or deleted after success.
                String url = ((ParcelablePoolObject) message.obj).getData().getString("logcat_url");
                // An arg1 of 0 means success: the button resets to NONE and hides, the collect
                // flag is cleared and the local logs are deleted. Otherwise the status becomes
                // RESETSUB and the URL is stored, so the next click retries with those same logs.
                if (message.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.log_submission_successful));
                    //上传日志成功
                    submitLogcat.setStatus(SubmitLogcatView.SubStatus.NONE);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submitLogcat.setVisibility(View.GONE);
                        }
                    });

                    LogCatCollectUtil.getInstance().setLogcatFlag(false);
                    FileUtils.deleteFolderFile(url);
                } else {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.log_submission_fail));
                    submitLogcat.setStatus(SubmitLogcatView.SubStatus.RESETSUB);
                    submitLogcat.setResetSubmitLogUrl(url);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submitLogcat.setText(R.string.submit_log);
                        }
                    });
                }
                break;
            case 65719:
                // Progress shows only while an upload is running; for example, arg2 45 displays
                // "45%".
                if (submitLogcat.getStatus() == SubmitLogcatView.SubStatus.SUBMITING) {
                    submitLogcat.setText(message.arg2 + "%");
                }
                break;
        }
    }

    private AlarmPlayVideoFragment alarmPlayVideoFragment;

    /**
     * alarmTime arrives in milliseconds and is passed on as whole seconds; for example, 12345
     * becomes 12. Returns false when the screen is already showing.
     */
    public boolean enterMediaPlayVideo(String alarmId, long alarmTime) {//App告警跳转回放
        if (alarmPlayVideoFragment == null) {
            alarmPlayVideoFragment = new AlarmPlayVideoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(alarmPlayVideoFragment)) {
            alarmPlayVideoFragment.setInit(alarmId, alarmTime / 1000);
            addFragment(alarmPlayVideoFragment, R.id.home, "AlarmPlayVideo");
            return true;
        }
        return false;
    }

    public void enterAddDeviceLAN(boolean fromAddDevice) {
        // A new LAN screen per call, with its from-add-device flag taken from the argument.
        mAddDeviceLANFragment = new AddDeviceLANFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceLANFragment)) {
            mAddDeviceLANFragment.setFromAddDevice(fromAddDevice);
            addFragment(mAddDeviceLANFragment, R.id.home, "AddDeviceLANFragment");
        }
    }

    /**
     * Pops up to num screens, stopping early at a HomePageFragment or an empty container. For
     * example, num 3 on [Home, A, B] removes B and A, then stops at Home. A zero container id does
     * nothing.
     */
    public void removeListFragment2(int home, int num) {
        if (home == 0) {
            return;
        }
        int mIndex = 0;
        while (mIndex < num) {
            mIndex++;
            Fragment f = getFragment(home);
            if (f != null) {
                if (f instanceof HomePageFragment) {
                    break;
                } else {
                    removeFragment((com.ml.yunmonitord.ui.baseui.BaseFragment) f);
                }
            } else {
                break;
            }
        }
    }


    /**
     * Same bounded pop, but it stops at HomePageFragment2 and casts to the mvvm BaseFragment.
     */
    public void removeListFragment2Mvvm(int home, int num) {
        if (home == 0) {
            return;
        }
        int mIndex = 0;
        while (mIndex < num) {
            mIndex++;
            Fragment f = getFragment(home);
            if (f != null) {
                if (f instanceof HomePageFragment2) {
                    break;
                } else {
                    removeFragment((BaseFragment) f);
                }
            } else {
                break;
            }
        }
    }

    public void addAddDeviceChooseFragment() {
        // -1 means no sub-interface is requested.
        addAddDeviceChooseFragment(-1);
    }

    public void addAddDeviceChooseFragment(int openSubInterface) {
        // A new chooser each call, with the sub-interface value applied before it is added.
        addDeviceChooseFragment = new AddDeviceChooseFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(addDeviceChooseFragment)) {
            addDeviceChooseFragment.setOpenSubInterface(openSubInterface);
            addFragment(addDeviceChooseFragment, R.id.home, "AddDeviceChooseFragment");
        }
    }

    public void addAddDeviceChooseFragmentFromAddDeviceFragment(int openSubInterface) {
        // The type chooser is added first, then AddDeviceFragment is removed by tag from beneath
        // it.
        addAddDeviceChooseAddTypeFragment(openSubInterface);
        removeFragment("AddDeviceFragment");
    }

    public void creatBindPhoneFragment(boolean type) {
        // The bind type is set only on first display.
        if (bindPhoneFragment == null) {
            bindPhoneFragment = new BindPhoneFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(bindPhoneFragment)) {
            bindPhoneFragment.setType(type);
            addFragment(bindPhoneFragment, R.id.home, "BindPhoneFragment");
        }
    }

    public void creatDeviceOfflineHelpFragment() {
        if (deviceOfflineHelpFragment == null) {
            deviceOfflineHelpFragment = new DeviceOfflineHelpFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceOfflineHelpFragment)) {
            // Opened with slide-down animations, which onBackPressed repeats on removal.
            addFragment(deviceOfflineHelpFragment, R.id.home, "DeviceOfflineHelpFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    public void creatShareNewFragment(DeviceInfoBean bean) {
        // The device is applied only when the share screen is not already visible.
        if (shareNewFragment == null) {
            shareNewFragment = new ShareNewFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareNewFragment)) {
            shareNewFragment.setDeviceInfoBean(bean);
            addFragment(shareNewFragment, R.id.home, "ShareNewFragment");
        }
    }

    public void creatDeviceDetailedFragment(DeviceListNewAdapter.itemClick click, DeviceInfoBean bean) {
        if (deviceDetailedFragment == null) {
            deviceDetailedFragment = new DeviceDetailedFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceDetailedFragment)) {
            deviceDetailedFragment.setInit(bean, click);
            // Opened with pop animations, which onBackPressed mirrors when it closes this screen.
            addFragment(deviceDetailedFragment, R.id.home, "DeviceDetailedFragment", R.anim.pop_in, R.anim.pop_gone);
        }
    }

    public void creatPayFlowFragment(DeviceInfoBean bean) {
        // The flow-payment screen is cached and configured only on first display.
        if (payFlowFragment == null) {
            payFlowFragment = new PayFlowFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(payFlowFragment)) {
            payFlowFragment.setInit(bean);
            addFragment(payFlowFragment, R.id.home, "PayFlowFragment");
        }
    }

    public void creatCard4gManageFragment(DeviceInfoBean bean) {
        // Cached; the device data is set only on first display.
        if (card4gManageFragment == null) {
            card4gManageFragment = new Card4gManageFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(card4gManageFragment)) {
            card4gManageFragment.setData(bean);
            addFragment(card4gManageFragment, R.id.home, "Card4gManageFragment");
        }
    }

    public void creatPayFlowExplainFragment() {
        // Cached explanation screen with no data to pass.
        if (payFlowExplainFragment == null) {
            payFlowExplainFragment = new PayFlowExplainFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(payFlowExplainFragment)) {
            addFragment(payFlowExplainFragment, R.id.home, "PayFlowExplainFragment");
        }
    }

    public void creatCard4gPackageFragment(List<Card4gOrderInfoBean2> list) {
        // The package list is applied only when the screen is not yet visible.
        if (card4gPackageFragment == null) {
            card4gPackageFragment = new Card4gPackageFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(card4gPackageFragment)) {
            card4gPackageFragment.setData(list);
            addFragment(card4gPackageFragment, R.id.home, "Card4gPackageFragment");
        }
    }

    public void creatAlarmFragment(DeviceInfoBean bean) {
        // The alarm list for a device, configured only on first display.
        if (alarmFragment == null) {
            alarmFragment = new AlarmFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(alarmFragment)) {
            alarmFragment.setInfoBean(bean);
            addFragment(alarmFragment, R.id.home, "AlarmFragment");
        }
    }

    public void creatShowEditName(DeviceInfoBean bean) {
        if (editDeviceNameFragment == null) {
            editDeviceNameFragment = new EditDeviceNameFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(editDeviceNameFragment)) {
            // The dialog size, 315 by 176 from dimension resources, goes to the fragment along
            // with "DeviceListNewFragment" as the receiver name. It is added without animation
            // under EditDeviceNameFragment.TAG, which onBackPressed removes directly.
            int[] size = {getResources().getDimensionPixelSize(R.dimen.dp_315),
                    getResources().getDimensionPixelSize(R.dimen.dp_176)};
            String title = getResources().getString(R.string.device_nickname);
            editDeviceNameFragment.setInit(title, bean, size, true, true, true, "DeviceListNewFragment");
            addNoAnimFragment(editDeviceNameFragment, R.id.home, EditDeviceNameFragment.TAG);
        }
    }

    public void enterNewMediaPlay(DeviceInfoBean bean, List<DeviceInfoBean> list) {
        // A new live screen per call. It is added only when setClickEnterDevice accepts the device
        // and list; otherwise a toast asks for the device list to be refreshed.
        mediaPlayNewFragment = new MediaPlayNewFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mediaPlayNewFragment)) {
            if (mediaPlayNewFragment.setClickEnterDevice(bean, list)) {
                addFragment(mediaPlayNewFragment, R.id.home, "MediaPlayNewFragment");
            } else {
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.sub_device_info_error_refresh_device_list_again));
            }
        }
    }

    /**
     * 从设备列表进入回放，按设备归属和分享权限判断能否进入
     */
    public boolean enterMediaPlayVideoNewFragmentFromDeviceList(DeviceInfoBean bean) {
        // Owners go straight to playback. For shared devices the code treats a negative hasRecord
        // or hasCloudReplay result as the grant that lets playback open, and positive values as
        // missing rights. Binocular and NVR devices open a child channel instead of the device
        // itself. A null bean returns false with no toast.
        if (bean != null) {
            if (bean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR
                    && bean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                if (bean.getOwned() == 1) {
                    creatMediaPlayVideoNewFragment(bean);
                    return true;
                }
                ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(bean);
                // Shared access needs a rule whose time window passes, plus record or cloud-replay
                // rights. Example: a wired camera with hasRecord 1 and hasCloudReplay -1 is
                // refused with the card-playback toast, while a 4G or WIFI device with the same
                // rights opens.
                if (shareRule != null && TimeZoneUtil.checkRuleTime(shareRule.rule)
                        && (ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0
                        || ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0)) {
                    if (bean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                            && bean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                            && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0
                            && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                        return false;
                    }
                    creatMediaPlayVideoNewFragment(bean);
                    return true;
                }
                // When both rights are positive, the toast names card or cloud playback by device
                // type; this path then falls through to the final false.
                if (shareRule != null && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0
                        && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) > 0) {
                    if (bean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                            && bean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                            && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                    } else {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission));
                    }
                } else {
                    // With no rule, or a rule whose time window passes, the toast joins the
                    // cloud-playback text and entry 6 of share_device_context_type with an
                    // ideographic comma.
                    if (shareRule == null || TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission) + "\u3001"
                                + getResources().getStringArray(R.array.share_device_context_type)[6]);
                        return false;
                    }
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.not_have_permission_view));
                }
            } else if (bean != null) {
                if (bean.getOwned() == 1) {
                    try {
                        // Owners of multi-channel devices open the first child. Any exception,
                        // such as a null or empty child list, shows the child-error toast and
                        // returns false.
                        creatMediaPlayVideoNewFragment(DeviceListController.getInstance().getDeviceChild(bean.getDeviceId()).get(0));
                        return true;
                    } catch (Exception e) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.device_nvr_child_error));
                        return false;
                    }
                }
                ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(bean);
                // Shared multi-channel devices also need a non-empty share list.
                if (shareRule != null && TimeZoneUtil.checkRuleTime(shareRule.rule)
                        && (ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0
                        || ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0) && shareRule.sharelist != null
                        && shareRule.sharelist.size() > 0) {
                    if (bean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                            && bean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                            && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0
                            && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                        return false;
                    }
                    ShareChBean shareChBean = shareRule.sharelist.get(0);
                    List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(bean.getDeviceId());
                    try {
                        // Channels are 1-based, so shared channel 3 opens child index 2; an
                        // out-of-range channel is caught and reported as a child error.
                        creatMediaPlayVideoNewFragment(deviceChild.get(shareChBean.getCh() - 1));
                        return true;
                    } catch (Exception e) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.device_nvr_child_error));
                        return false;
                    }
                }
                if (shareRule == null || TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission) + "\u3001"
                            + getResources().getStringArray(R.array.share_device_context_type)[6]);
                    return false;
                }
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.not_have_permission_view));
            } else {
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.data_error));
            }
        }
        return false;
    }

    /**
     * 进入回放，子设备按父设备的归属和分享权限判断
     */
    public boolean enterMediaPlayVideoNewFragment(DeviceInfoBean bean) {
        // Unlike the device-list entry, there is no device-type split here. A top-level device is
        // judged by its own owner flag and share rule, and a child by its father's, plus a
        // negative hasChannel result for this child. A missing father shows the data-error toast,
        // and a null bean returns false silently.
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getFatherDeviceId())) {
                if (bean.getOwned() == 1) {
                    creatMediaPlayVideoNewFragment(bean);
                    return true;
                }
                ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(bean);
                if (shareRule != null && TimeZoneUtil.checkRuleTime(shareRule.rule)
                        && (ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0
                        || ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0)) {
                    if (bean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                            && bean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                            && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0
                            && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                        return false;
                    }
                    creatMediaPlayVideoNewFragment(bean);
                    return true;
                }
                if (shareRule != null && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0
                        && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) > 0) {
                    if (bean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                            && bean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                            && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                    } else {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission));
                    }
                } else {
                    if (shareRule == null || TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission) + "\u3001"
                                + getResources().getStringArray(R.array.share_device_context_type)[6]);
                        return false;
                    }
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.not_have_permission_view));
                }
            } else {
                // Children are looked up through fatherDeviceId; the playback screen still
                // receives the child bean itself.
                DeviceInfoBean fatherBean = DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId());
                if (fatherBean != null) {
                    if (fatherBean.getOwned() == 1) {
                        creatMediaPlayVideoNewFragment(bean);
                        return true;
                    }
                    ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(fatherBean);
                    if (shareRule != null && TimeZoneUtil.checkRuleTime(shareRule.rule)
                            && (ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0
                            || ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0)
                            && ShareWeekAndContentUtils.hasChannel(bean.getDeviceId(), fatherBean) < 0) {
                        if (fatherBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                                && fatherBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                                && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0
                                && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0) {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                            return false;
                        }
                        creatMediaPlayVideoNewFragment(bean);
                        return true;
                    }
                    if (shareRule != null && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0
                            && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) > 0) {
                        if (fatherBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                                && fatherBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                                && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0
                                && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0) {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                        } else {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission));
                        }
                    } else {
                        if (shareRule == null || TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission) + "\u3001"
                                    + getResources().getStringArray(R.array.share_device_context_type)[6]);
                            return false;
                        }
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.not_have_permission_view));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.data_error));
                }
            }
        }
        return false;
    }

    public boolean enterMediaPlayVideoNewFragmentFormAlarm(DeviceInfoBean bean, int channel, String alarmTime) {
        // Opens the shared playback screen in alarm mode (form type 1) with channel and alarm
        // time. It returns false on every path, even after adding the screen.
        if (bean != null) {
            if (mediaRecordFragment == null) {
                mediaRecordFragment = new MediaRecordFragment();
            }
            if (!FragmentCheckUtil.fragmentIsAdd(mediaRecordFragment)) {
                mediaRecordFragment.setDeviceInfoBean(bean);
                mediaRecordFragment.setFormType(1, channel, alarmTime);
                addFragment(mediaRecordFragment, R.id.home, "MediaRecordFragment");
            }
        }
        return false;
    }

    private void creatMediaPlayVideoNewFragment(@NonNull DeviceInfoBean bean) {
        // The playback screen is shared with the alarm entry. If it is already showing, the new
        // bean and form type 0 are not applied.
        if (mediaRecordFragment == null) {
            mediaRecordFragment = new MediaRecordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mediaRecordFragment)) {
            mediaRecordFragment.setDeviceInfoBean(bean);
            mediaRecordFragment.setFormType(0, -1);
            addFragment(mediaRecordFragment, R.id.home, "MediaRecordFragment");
        }
    }

    public void creatDeviceSetNewFragment(DeviceInfoBean bean, int from) {
        // Device and source type are applied only on first display.
        if (deviceSetNewFragment == null) {
            deviceSetNewFragment = new DeviceSetNewFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceSetNewFragment)) {
            deviceSetNewFragment.setDeviceInfoBean(bean);
            deviceSetNewFragment.setFromType(from);
            addFragment(deviceSetNewFragment, R.id.home, "DeviceSetNewFragment");
        }
    }

    public void creatDeviceSetVideoSetNewFragment(DeviceInfoBean bean) {
        // The video-settings screen is cached; the device is set only when it is not yet shown.
        if (deviceSetVideoSetNewFragment == null) {
            deviceSetVideoSetNewFragment = new DeviceSetVideoSetNewFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceSetVideoSetNewFragment)) {
            deviceSetVideoSetNewFragment.setDeviceInfoBean(bean);
            addFragment(deviceSetVideoSetNewFragment, R.id.home, "ChannelVideoSetFragment");
        }
    }

    public void creatAlarmConfigFragment(DeviceInfoBean bean) {
        // Same lazy, one-time configuration for alarm settings.
        if (mAlarmConfigFragment == null) {
            mAlarmConfigFragment = new AlarmConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAlarmConfigFragment)) {
            mAlarmConfigFragment.setDeviceInfo(bean);
            addFragment(mAlarmConfigFragment, R.id.home, "AlarmConfigFragment");
        }
    }

    public void creatElectricVehicleConfigfragment(DeviceInfoBean bean) {
        // Defaults the ability type to TRUE.
        creatElectricVehicleConfigfragment(bean, DeviceAbilityBean.Type.TRUE);
    }

    public void creatHumanoidConfigurationFragment(DeviceInfoBean bean) {
        // Defaults the ability type to TRUE.
        creatHumanoidConfigurationFragment(bean, DeviceAbilityBean.Type.TRUE);
    }

    public void creatElectricVehicleConfigfragment(DeviceInfoBean bean, DeviceAbilityBean.Type type) {
        // Device and ability type are applied only when the screen is not already visible.
        if (mElectricVehicleConfigfragment == null) {
            mElectricVehicleConfigfragment = new ElectricVehicleConfigFragment2();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mElectricVehicleConfigfragment)) {
            mElectricVehicleConfigfragment.setDeviceInfoBean(bean, type);
            addFragment(mElectricVehicleConfigfragment, R.id.home, "HumanoidConfigurationFragment2");
        }
    }

    public void creatHumanoidConfigurationFragment(DeviceInfoBean bean, DeviceAbilityBean.Type type) {
        // Same pattern as the electric-vehicle configuration screen.
        if (mHumanoidConfigurationFragment == null) {
            mHumanoidConfigurationFragment = new HumanoidConfigurationFragment2();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mHumanoidConfigurationFragment)) {
            mHumanoidConfigurationFragment.setDeviceInfoBean(bean, type);
            addFragment(mHumanoidConfigurationFragment, R.id.home, "HumanoidConfigurationFragment2");
        }
    }

    public void creatChannelEncodeSetNewFragment(DeviceInfoBean bean, int type) {
        // The encode screen gets both device and type before its first display.
        if (mChannelEncodeSetNewFragment == null) {
            mChannelEncodeSetNewFragment = new ChannelEncodeSetNewFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetNewFragment)) {
            mChannelEncodeSetNewFragment.setDeviceInfoBean(bean);
            mChannelEncodeSetNewFragment.setType(type);
            addFragment(mChannelEncodeSetNewFragment, R.id.home, "ChannelEncodeSet");
        }
    }

    public void creatDeviceTimeAndDstSetNewFragment(DeviceInfoBean bean, DeviceAbilityBean deviceAbilityBean) {
        // The device and its ability bean are passed together on first display.
        if (mDeviceTimeAndDstSetNewFragment == null) {
            mDeviceTimeAndDstSetNewFragment = new DeviceTimeAndDstSetNewFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceTimeAndDstSetNewFragment)) {
            mDeviceTimeAndDstSetNewFragment.setDeviceInfoBean(bean, deviceAbilityBean);
            addFragment(mDeviceTimeAndDstSetNewFragment, R.id.home, "DeviceTimeAndDstSetFragment");
        }
    }

    public void addAddDeviceChooseFragmentFromAddDeviceForDeviceTypeFragment(int openSubInterface) {
        // Unlike the AddDeviceFragment variant, nothing is removed beneath the new chooser.
        addAddDeviceChooseAddTypeFragment(openSubInterface);
    }

    public void addAddDeviceChooseAddTypeFragment() {
        // -1 means no sub-interface is requested.
        addAddDeviceChooseAddTypeFragment(-1);
    }

    public void addAddDeviceChooseAddTypeFragment(int openSubInterface) {
        // The sub-interface value is set only on first display, so a chooser already showing keeps
        // its earlier value.
        if (mAddDeviceChooseAddTypeFragment == null) {
            mAddDeviceChooseAddTypeFragment = new AddDeviceChooseAddTypeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceChooseAddTypeFragment)) {
            mAddDeviceChooseAddTypeFragment.setOpenSubInterface(openSubInterface);
            addFragment(mAddDeviceChooseAddTypeFragment, R.id.home, "AddDeviceChooseAddTypeFragment");
        }
    }

    public void addAddDeviceTypeFragment() {
        // The device-type screen that creatOrRemoveToAddDeviceTypeFragment and
        // addDeviceForWifiExit look for by tag or type.
        if (mAddDeviceTypeFragment == null) {
            mAddDeviceTypeFragment = new AddDeviceTypeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceTypeFragment)) {
            addFragment(mAddDeviceTypeFragment, R.id.home, "AddDeviceTypeFragment");
        }
    }

    public void creatAddDeviceForDeviceTypeFragment() {
        // Cached and added once; addDeviceForWifiExit can return to it.
        if (mAddDeviceForDeviceTypeFragment == null) {
            mAddDeviceForDeviceTypeFragment = new AddDeviceForDeviceTypeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForDeviceTypeFragment)) {
            addFragment(mAddDeviceForDeviceTypeFragment, R.id.home, "AddDeviceForDeviceTypeFragment");
        }
    }

    /**
     * True only when the chooser is attached and was opened for a sub-interface, meaning a value
     * other than -1.
     */
    public boolean isCloseAddDeviceChooseAddTypeFragment() {
        return FragmentCheckUtil.fragmentIsAdd(mAddDeviceChooseAddTypeFragment)
                && mAddDeviceChooseAddTypeFragment.getOpenSubInterface() != -1;
    }

    /**
     * Removes the chooser by tag only in the same case that isCloseAddDeviceChooseAddTypeFragment
     * reports as true.
     */
    public void removeAddDeviceChooseAddTypeFragment() {
        if (FragmentCheckUtil.fragmentIsAdd(mAddDeviceChooseAddTypeFragment)) {
            if (mAddDeviceChooseAddTypeFragment.getOpenSubInterface() != -1) {
                removeFragment("AddDeviceChooseAddTypeFragment");
            }
        }
    }

    public void setCloseAddDeviceChooseAddTypeFragment() {
        // Flags the attached chooser through setOnBackPressed(true); a detached chooser is left
        // alone.
        if (FragmentCheckUtil.fragmentIsAdd(mAddDeviceChooseAddTypeFragment)) {
            mAddDeviceChooseAddTypeFragment.setOnBackPressed(true);
        }
    }

    public void creatWifiChangeFragment(DeviceInfoBean bean) {
        // The device is applied only on first display.
        if (mWifiChangeFragment == null) {
            mWifiChangeFragment = new WifiChangeNewFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mWifiChangeFragment)) {
            mWifiChangeFragment.setDeviceInfoBean(bean);
            addFragment(mWifiChangeFragment, R.id.home, "WifiChangeFragment");
        }
    }

    public void creatServiceYunFragment(DeviceInfoBean bean) {
        // Cached cloud-service screen, configured only on first display.
        if (mServiceYunFragment == null) {
            mServiceYunFragment = new ServiceYunFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mServiceYunFragment)) {
            mServiceYunFragment.setDeviceInfoBean(bean);
            addFragment(mServiceYunFragment, R.id.home, "ServiceYunFragment");
        }
    }

    public void creatManageDisinfo(DeviceInfoBean bean, List<DiskParam.DataBean.HDInfoListBean> disk) {
        // A new disk screen per call, given the device and its disk list.
        DiskInfoNewFragment mManageDiskFragment = new DiskInfoNewFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mManageDiskFragment)) {
            mManageDiskFragment.setDeviceInfoBean(bean);
            mManageDiskFragment.setDiskInfo(disk);
            addFragment(mManageDiskFragment, R.id.home, "DiskInfoFragment");
        }
    }

    public void creatMediaFileListDetailedFragment(MediaFileListBean fileListBean, int deviceType, int fileType) {
        // No duplicate check, so repeated calls add the instance returned by getInstance again; it
        // opens with slide-down animations.
        mediaFileListDetailedFragment = MediaFileListDetailedFragment.getInstance();
        mediaFileListDetailedFragment.setData(fileListBean, deviceType, fileType);
        addFragment(mediaFileListDetailedFragment, R.id.home, "MediaFileListDetailedFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    public void creatMediaFileFilterFragment(List<String> uid, MediaFileFilterBean mediaFileFilterBean, int deviceType) {
        if (mMediaFileFilterFragment == null) {
            // getInstance is used only while the field is empty. Data is applied and the screen
            // added with slide-down animations only when it is not yet showing, and onBackPressed
            // removes it with the same animations.
            mMediaFileFilterFragment = MediaFileFilterFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaFileFilterFragment)) {
            mMediaFileFilterFragment.setData(uid);
            mMediaFileFilterFragment.setMediaFileFilterBean(mediaFileFilterBean);
            mMediaFileFilterFragment.setType(deviceType);
            addFragment(mMediaFileFilterFragment, R.id.home, "MediaFileFilterFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    public void creatShareShowChannelFragment(ShareRuleHasPowerBean shareRuleHasPowerBean, DeviceInfoBean deviceInfoBean) {
        // The share rule and device are set only on first display.
        if (mShareShowChannelFragment == null) {
            mShareShowChannelFragment = new ShareShowChannelFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mShareShowChannelFragment)) {
            mShareShowChannelFragment.setInit(shareRuleHasPowerBean, deviceInfoBean);
            addFragment(mShareShowChannelFragment, R.id.home, "ShareNewContextFragment");
        }
    }

    public void creatAddDeviceForSearchFragment() {
        // The LAN search screen is cached and reused.
        if (mAddDeviceForSearchFragment == null) {
            mAddDeviceForSearchFragment = new AddDeviceForSearchFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForSearchFragment)) {
            addFragment(mAddDeviceForSearchFragment, R.id.home, "AddDeviceForSearch");
        }
    }

    public void creatMediaFileListDetailedAllFragment(int type, MediaFileFilterBean mediaFileFilterBean) {
        // A new instance per call, configured with file type and filter.
        mMediaFileListDetailedAllFragment = new MediaFileListDetailedAllFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaFileListDetailedAllFragment)) {
            mMediaFileListDetailedAllFragment.setNowFileType(type);
            mMediaFileListDetailedAllFragment.setFileFilterBean(mediaFileFilterBean);
            addFragment(mMediaFileListDetailedAllFragment, R.id.home, "MediaFileListDetailedAllFragment");
        }
    }

    public void creatGuardTime(UniversalTypeChooseFragment.SelectResult selectResult) {
        UniversalTypeChooseFragment fragment = new UniversalTypeChooseFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            ArrayList<String> info = new ArrayList<>();
            // Builds six options, 10 to 60 seconds in steps of 10: i goes from 1 to 6 and each
            // entry is i times 10 followed by the seconds word. -1 means nothing is preselected.
            for (int i = 1; i < 7; i++) {
                info.add(i * 10 + getResources().getString(R.string.second));
            }
            fragment.initData(-1, getResources().getString(R.string.set_guard_time), "", info, -1, selectResult);
            addFragment(fragment, R.id.home, "UniversalTypeChooseFragment");
        }
    }

    public void creatDeviceResetPasswordFragment() {
        // Removed again by handleMessage on code 20599.
        if (mDeviceResetPasswordFragment == null) {
            mDeviceResetPasswordFragment = new DeviceResetPasswordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceResetPasswordFragment)) {
            addFragment(mDeviceResetPasswordFragment, R.id.home, "DeviceResetPasswordFragment");
        }
    }

    public void creatLoginFragment() {
        // Defaults to the FROM_OTHER_TYPE source.
        creatLoginFragment(LoginNewFragment.FROM_OTHER_TYPE);
    }

    /**
     * Always a new login screen, replacing the current top; it is not stored in mLoginFragment.
     */
    public void creatLoginFragment(int formType) {
        LoginNewFragment loginFragment = new LoginNewFragment();
        loginFragment.setFormType(formType);
        replaceFragment(loginFragment, R.id.home, "LoginNewFragment");
    }

    public void creatHomePageFragment() {
        // Goes through the same path as startup, which replaces the top with the cached home
        // screen.
        showFragmentFormTAG(12293);
    }

    public void creatAddDeviceFail(AliyunIoTResponse response, String bindUserAccount, String bindUsrVendor) {
        // This overload also records the bound account and vendor, with type 12290 as in the other
        // overload.
        if (mAddDeviceFailFragment == null) {
            mAddDeviceFailFragment = new AddDeviceFailFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceFailFragment)) {
            mAddDeviceFailFragment.setErrorMsg(response);
            mAddDeviceFailFragment.setBindUserAccount(bindUserAccount);
            mAddDeviceFailFragment.setBindUsrVendor(bindUsrVendor);
            mAddDeviceFailFragment.setType(12290);
            addFragment(mAddDeviceFailFragment, R.id.home, "AddDeviceFailFragment");
        }
    }

    public void creatDiskInfoFormatFragment(DeviceInfoBean deviceInfoBean, int index) {
        // The target disk index is set only on first display.
        if (mDiskInfoFormatFragment == null) {
            mDiskInfoFormatFragment = new DiskInfoFormatFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDiskInfoFormatFragment)) {
            mDiskInfoFormatFragment.initData(deviceInfoBean, index);
            addFragment(mDiskInfoFormatFragment, R.id.home, "DiskInfoFormatFragment");
        }
    }

    private void creatQRParseDialog(int from, SpannableString spannableString, int[] size) {
        // AddDeviceController is attached as the dialog's interface, so the confirm action is
        // handled there. The cancel button is hidden.
        SureCancleDialogHasInterfaceFragment fragment = new SureCancleDialogHasInterfaceFragment<>();
        fragment.initContent(spannableString, from);
        fragment.hideCanle();
        fragment.setOutSide(true);
        fragment.setInts(size);
        fragment.setInterface(AddDeviceController.getInstance());
        fragment.show(getSupportFragmentManager(), "SureCancleDialogHasInterfaceFragment");
    }

    public void creatAddDeviceExplainFragment() {
        // A new explanation screen per call, with the no-product-key help text.
        AddDeviceExplainFragment fragment = new AddDeviceExplainFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            fragment.setExplainType(getResources().getString(R.string.no_product_key_found_help));
            addFragment(fragment, R.id.home, "AddDeviceExplainFragment");
        }
    }

    public void creatAddDeviceForSerialNumberFragment() {
        // Cached serial-number add screen.
        if (mAddDeviceForSerialNumberFragment == null) {
            mAddDeviceForSerialNumberFragment = new AddDeviceForSerialNumberFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForSerialNumberFragment)) {
            addFragment(mAddDeviceForSerialNumberFragment, R.id.home, "AddDeviceForSerialNumberFragment");
        }
    }

    public void creatAddDeviceSetWifiFragment(AddDeviceLANFragment.AddDevoceType type) {
        // A new instance on every call, added without checking for one already shown.
        mAddDeviceSetWifiInfoFragment = new AddDeviceSetWifiInfoFragment();
        mAddDeviceSetWifiInfoFragment.setType(type);
        addFragment(mAddDeviceSetWifiInfoFragment, R.id.home, "AddDeviceSetWifiInfoFragment");
    }

    public void creatAddDeviceForLANInitFragment(AddDeviceLANFragment.AddDevoceType type) {
        // Also a new instance per call with no duplicate check.
        AddDeviceForLANInitFragment fragment = new AddDeviceForLANInitFragment();
        fragment.setType(type);
        addFragment(fragment, R.id.home, "AddDeviceForLANInitFragment");
    }

    public void creatAddDeviceLANQRFragment(String ssid, String pwd) {
        // SSID and password reach the QR screen only on first display; if it is already visible,
        // new values are ignored.
        if (addDeviceLANQRFragment == null) {
            addDeviceLANQRFragment = new AddDeviceForWIFIQRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(addDeviceLANQRFragment)) {
            addDeviceLANQRFragment.setWIFIData(ssid, pwd);
            addFragment(addDeviceLANQRFragment, R.id.home, "AddDeviceForWIFIQRFragment");
        }
    }

    public void creatAddDeviceLoadFragment() {
        // Cached loading screen in the Wi-Fi add flow.
        if (mAddDeviceLoadFragment == null) {
            mAddDeviceLoadFragment = new AddDeviceForWifiLoadFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceLoadFragment)) {
            addFragment(mAddDeviceLoadFragment, R.id.home, "AddDeviceForWifiLoadFragment");
        }
    }

    public void creatAddDeviceForWifiProcessFragment() {
        // Cached progress screen in the Wi-Fi add flow.
        if (mAddDeviceForWifiProcessFragment == null) {
            mAddDeviceForWifiProcessFragment = new AddDeviceForWifiProcessFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForWifiProcessFragment)) {
            addFragment(mAddDeviceForWifiProcessFragment, R.id.home, "AddDeviceForWifiProcessFragment");
        }
    }

    /**
     * @param ssid 设备热点ssid
     * @param pwd  设备热点pwd
     */
    public void creatAddDeviceConnectWifiFragment(String ssid, String pwd) {
        // The hotspot credentials are applied only when the screen is not already visible.
        if (mAddDeviceConnectWifiFragment == null) {
            mAddDeviceConnectWifiFragment = new AddDeviceConnectWifiFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceConnectWifiFragment)) {
            mAddDeviceConnectWifiFragment.setWifi(ssid, pwd);
            addFragment(mAddDeviceConnectWifiFragment, R.id.home, "AddDeviceConnectWifiFragment");
        }
    }


    /**
     * 返回到添加设备界面
     */
    public void addDeviceForWifiExit() {
        // If only the device-type add screen exists and the older type screen does not, screens
        // are popped until the former is on top. Otherwise popping stops at the type screen.
        // Either loop stops after ten pops or at an empty container, and each popped screen is
        // cast to the mvvm BaseFragment.
        Fragment mF1 = getFragment("AddDeviceForDeviceTypeFragment");
        Fragment mF2 = getFragment("AddDeviceTypeFragment");
        if (mF1 != null && mF2 == null) {
            int maxIndex = 0;
            while (maxIndex < 10) {
                maxIndex++;
                Fragment f = getFragment(R.id.home);
                if (f != null) {
                    if (f instanceof AddDeviceForDeviceTypeFragment) {
                        break;
                    } else {
                        removeFragment((BaseFragment) f);
                    }
                } else {
                    break;
                }
            }
        } else {
            int maxIndex = 0;
            while (maxIndex < 10) {
                maxIndex++;
                Fragment f = getFragment(R.id.home);
                if (f != null) {
                    if (f instanceof AddDeviceTypeFragment) {
                        break;
                    } else {
                        removeFragment((BaseFragment) f);
                    }
                } else {
                    break;
                }
            }
        }

    }

    public void registerSuccessLogin(String username, String h5Url) {

    }
}
