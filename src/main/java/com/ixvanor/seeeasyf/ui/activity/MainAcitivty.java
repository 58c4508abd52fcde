package com.ixvanor.seeeasyf.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceListAdapter;
import com.ixvanor.seeeasyf.bean.AlarmGeneralConfigBean;
import com.ixvanor.seeeasyf.bean.AliyunDeviceBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.AudioCfgLinkConfigPersonBean;
import com.ixvanor.seeeasyf.bean.DeviceAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DiskParam;
import com.ixvanor.seeeasyf.bean.GB28181ConfigBean;
import com.ixvanor.seeeasyf.bean.GB28181ParameterBean;
import com.ixvanor.seeeasyf.bean.MediaFileFilterBean;
import com.ixvanor.seeeasyf.bean.MediaFileListBean;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.bean.NotDisturbBean;
import com.ixvanor.seeeasyf.bean.PushMessageBean;
import com.ixvanor.seeeasyf.bean.RecordPlanTime;
import com.ixvanor.seeeasyf.bean.RtmpConfigBean;
import com.ixvanor.seeeasyf.bean.ServerNotifyBean;
import com.ixvanor.seeeasyf.bean.ShareChBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.bean.VersionBean;
import com.ixvanor.seeeasyf.bean.VirtuaDeviceBean;
import com.ixvanor.seeeasyf.controller.AddDeviceController;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.PreferenceController;
import com.ixvanor.seeeasyf.controller.SystemController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.presenter.MainAcitivtyPersenter;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.ui.base.BaseFragmentActivity;
import com.ixvanor.seeeasyf.ui.dialog.EditDeviceNameDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.HasTitleBlueWhiteDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardInterfaceDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.ui.dialog.SystemMsgFragment;
import com.ixvanor.seeeasyf.ui.fragment.AboutAppFragment;
import com.ixvanor.seeeasyf.ui.fragment.AppSharingFragment;
import com.ixvanor.seeeasyf.ui.fragment.AddDeviceExplanationFragment;
import com.ixvanor.seeeasyf.ui.fragment.AddDeviceFailResultFragment;
import com.ixvanor.seeeasyf.ui.fragment.AlarmPicShowFragment;
import com.ixvanor.seeeasyf.ui.fragment.CacheClearFragment;
import com.ixvanor.seeeasyf.ui.fragment.ChannelEncodeConfigFragment;
import com.ixvanor.seeeasyf.ui.fragment.DetectionToolFragment;
import com.ixvanor.seeeasyf.ui.fragment.DeviceConfigVideoSetFragment;
import com.ixvanor.seeeasyf.ui.fragment.DeviceTimeSetFragment;
import com.ixvanor.seeeasyf.ui.fragment.DiskInfomationFragment;
import com.ixvanor.seeeasyf.ui.fragment.HumanConfigFragment;
import com.ixvanor.seeeasyf.ui.fragment.LocalConfigFragment;
import com.ixvanor.seeeasyf.ui.fragment.MsgCenterFragment;
import com.ixvanor.seeeasyf.ui.fragment.MultimediaFileShowFragment;
import com.ixvanor.seeeasyf.ui.fragment.OpinionBackChooseFragment;
import com.ixvanor.seeeasyf.ui.fragment.OpinionBackFragment;
import com.ixvanor.seeeasyf.ui.fragment.StationMsgFragment;
import com.ixvanor.seeeasyf.ui.fragment.UserInfomationFragment;
import com.ixvanor.seeeasyf.ui.fragment.WebFragment;
import com.ixvanor.seeeasyf.ui.fragment.WifiDeviceAlarmConfigFragment;
import com.ixvanor.seeeasyf.ui.fragment.WifiModifyFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceEditNameFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForAliyunSearchFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForDeviceInitFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForOptionsFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForQRLoadFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForSNFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForSelectDeviceTypeFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForSetWifiInfoFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForShowQRFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForVaa9Fragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForWifiLoadFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceShareFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceWiFiDistributionNetworkFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AlarmListFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AutomaticMaintenanceFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BluetoothAddDeviceFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BluetoothSearchFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BluetoothSetWifiFragment;
import com.ixvanor.seeeasyf.ui.fragment2.CloudServiceFragment;
import com.ixvanor.seeeasyf.ui.fragment2.DeviceCardDetailedFragment;
import com.ixvanor.seeeasyf.ui.fragment2.DeviceHelpForOfflineFragment;
import com.ixvanor.seeeasyf.ui.fragment2.DevicePtzCorrectionFragment;
import com.ixvanor.seeeasyf.ui.fragment2.DeviceRetrievePasswordFragment;
import com.ixvanor.seeeasyf.ui.fragment2.DeviceSettingFragment;
import com.ixvanor.seeeasyf.ui.fragment2.DeviceUsageScenariosFragment;
import com.ixvanor.seeeasyf.ui.fragment2.DiskFormatFragment;
import com.ixvanor.seeeasyf.ui.fragment2.FreePasswordFragment;
import com.ixvanor.seeeasyf.ui.fragment2.GB28181ChannelAlarmFragment;
import com.ixvanor.seeeasyf.ui.fragment2.GB28181ConfigFragment;
import com.ixvanor.seeeasyf.ui.fragment2.GB28181DeviceFragment;
import com.ixvanor.seeeasyf.ui.fragment2.GB28181MulticastConfigurationFragment;
import com.ixvanor.seeeasyf.ui.fragment2.GB28181SipFragment;
import com.ixvanor.seeeasyf.ui.fragment2.ISeeFragment;
import com.ixvanor.seeeasyf.ui.fragment2.LoginFragment;
import com.ixvanor.seeeasyf.ui.fragment2.MainPageFragment;
import com.ixvanor.seeeasyf.ui.fragment2.MultimediaFileDetailsAllFragment;
import com.ixvanor.seeeasyf.ui.fragment2.MultimediaFileDetailsDayFragment;
import com.ixvanor.seeeasyf.ui.fragment2.MultimediaFileFilteringFragment;
import com.ixvanor.seeeasyf.ui.fragment2.MultimediaFilePlayFragment;
import com.ixvanor.seeeasyf.ui.fragment2.NotDisturbFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PermissionInstructionsFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PermissionRequestFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PreviewFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PreviewGunBallFragment;
import com.ixvanor.seeeasyf.ui.fragment2.ReceiveAlarmSwitchFragment;
import com.ixvanor.seeeasyf.ui.fragment2.RemoteRecordBaseFragment;
import com.ixvanor.seeeasyf.ui.fragment2.RtmpClienConfigFragment;
import com.ixvanor.seeeasyf.ui.fragment2.RtmpConfigFragment;
import com.ixvanor.seeeasyf.ui.fragment2.ShareDeviceFragment;
import com.ixvanor.seeeasyf.ui.fragment2.ShareRuleForChannelFragment;
import com.ixvanor.seeeasyf.ui.fragment2.SharerRuleFragment;
import com.ixvanor.seeeasyf.ui.fragment2.SmartConfigDetailedFragment;
import com.ixvanor.seeeasyf.ui.fragment2.SmartLinkAudioFragment;
import com.ixvanor.seeeasyf.ui.fragment2.SmartLinkConfigForPersonFragment;
import com.ixvanor.seeeasyf.ui.fragment2.SmartLinkConfigFragment;
import com.ixvanor.seeeasyf.ui.fragment2.SmartLinkRegionalSetFragment;
import com.ixvanor.seeeasyf.ui.fragment2.SmartLinkTimeListFragment;
import com.ixvanor.seeeasyf.ui.fragment2.SmartLinkTimeWeekListFragment;
import com.ixvanor.seeeasyf.ui.fragment2.UpdateVersionFragment;
import com.ixvanor.seeeasyf.ui.fragment2.VideoTutorialFragment;
import com.ixvanor.seeeasyf.ui.fragment2.VirtuaDeviceAddFragment;
import com.ixvanor.seeeasyf.ui.fragment2.VirtuaDeviceSortFragment;
import com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet.ChannelEncodeConfigByGunBallFragment;
import com.ixvanor.seeeasyf.util.ClipboardManagerUtil;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.DeviceQrUtil2;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.LogCatCollectUtil;
import com.ixvanor.seeeasyf.util.PermissionsNewUtils;
import com.ixvanor.seeeasyf.util.ScreenUtil;
import com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ShowLoadWindowUtil;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.SubmitLogcatView;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.BluetoothAddDeviceViewModel;
import com.ixvanor.seeeasyf.viewmodel.RtmpConfigViewModel;
import com.i8h.ipconnection.ui.IpConnectionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The presenter type parameter gives the inherited mPersenter field its type, which the version
 * checks call. Implementing HttpResultCallBack is how CallBack receives log-upload results and
 * progress.
 */
public class MainAcitivty extends BaseFragmentActivity<MainAcitivtyPersenter> implements HttpResultCallBack {
    /**
     * Used as the registration key on the LiveData bus, so registerLiveData and unregisterLiveData
     * must pass the same value.
     */
    public static final String TAG = "MainAcitivty";
    /**
     * Set to true by the first back press on the login, free-password or main page. While it is
     * true, a second press quits the app. The handler below clears it again.
     */
    boolean isExitFlag = false;
    /**
     * Bound to the main looper so the reset runs on the UI thread. Any message clears the exit
     * flag; the only message sent to it in this class is the empty one that onBackPressed delays
     * by 2000 ms.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExitFlag = false;
        }
    };

    /**
     * 登录和主界面
     */
    private LoginFragment mLoginFragment;

    /**
     * Cached main page. allFragmentNull drops it on logout, so the next login builds a fresh
     * MainPageFragment instead of reusing one tied to the old session.
     */
    private MainPageFragment mHomePageFragment;

    /**
     * Kept between calls so creatOrRemoveToAddDeviceTypeFragment and addDeviceForWifiExit can find
     * this same instance by its tag "AddDeviceForOptionsFragment" while the add-device flow is
     * running.
     */
    private AddDeviceForOptionsFragment mAddDeviceForOptionsFragment;

    private AddDeviceForQRLoadFragment mAddDeviceLoadFragment;

    /**
     * Lazily created by creatAddDeviceLANQRFragment and registered under the tag
     * "AddDeviceForWIFIQRFragment", not under its class name.
     */
    private AddDeviceForShowQRFragment addDeviceLANQRFragment;

    private EditDeviceNameDialogFragment editDeviceNameDlogFragment;

    private DeviceConfigVideoSetFragment deviceConfigVideoSetFragment;

    private DeviceTimeSetFragment mDeviceTimeSetFragment;

    /**
     * 我的
     */
    private MsgCenterFragment mMsgCenterFragment;

    private UserInfomationFragment mUserInfomationFragment;

    private AboutAppFragment aboutAppFragment;

    private OpinionBackFragment mOpinionBackFragment;

    private CacheClearFragment mCacheClearFragment;

    private WebFragment mWebFragment;

    private DeviceCardDetailedFragment deviceCardDetailedFragment;

    private AddDeviceEditNameFragment mAddDeviceEditNameFragment;

    /**
     * 配网
     */
    private AddDeviceForSNFragment mAddDeviceForSNFragment;

    private AddDeviceForAliyunSearchFragment mAddDeviceForSearchDeviceFragment;

    private AddDeviceForSetWifiInfoFragment mAddDeviceForSetWifiInfoFragment;

    private AddDeviceForWifiLoadFragment mAddDeviceForWifiLoadFragment;

    /**
     * Shared by creatAddDeviceFail and by creatFragment case 12296. It is one of only two fields
     * that allFragmentNull clears on logout.
     */
    private AddDeviceFailResultFragment mAddDeviceFailResultFragment;

    private AddDeviceWiFiDistributionNetworkFragment mAddDeviceWiFiDistributionNetworkFragment;

    private AddDeviceShareFragment addDeviceShareFragment;

    private AddDeviceForSelectDeviceTypeFragment mAddDeviceForSelectDeviceTypeFragment;

    private DeviceHelpForOfflineFragment deviceHelpForOfflineFragment;

    private DeviceRetrievePasswordFragment mDeviceRetrievePasswordFragment;

    /**
     * Created once and reused. onActivityResult forwards request 11005 to it directly when it is
     * the top fragment in R.id.home.
     */
    private DeviceSettingFragment deviceSettingFragment;

    /**
     * 设备设置
     */
    private WifiModifyFragment mWifiChangeFragment;

    private AlarmListFragment alarmListFragment;

    private WifiDeviceAlarmConfigFragment mWifiDeviceAlarmConfigFragment;

    private AlarmPicShowFragment mAlarmPicShowFragment;

    /**
     * Shared by the normal playback entry and the alarm playback entry. Whichever call adds it
     * first decides its device and form type until it is removed.
     */
    private RemoteRecordBaseFragment remoteRecordBaseFragment;

    private MultimediaFileShowFragment mediaFileShowFragment2;

    private ChannelEncodeConfigFragment mChannelEncodeConfigFragment;

    private ChannelEncodeConfigByGunBallFragment mChannelEncodeConfigByGunBallFragment;

    private ShareDeviceFragment shareDeviceFragment;

    private SharerRuleFragment mShareDeviceShareFragment;

    private ShareRuleForChannelFragment mShareRuleForChannelFragment;

    private SmartConfigDetailedFragment mSmartConfigDetailedFragment;

    private SmartLinkConfigFragment mSmartLinkConfigFragment;

    private SmartLinkConfigForPersonFragment mSmartLinkConfigForPersonFragment;

    private SmartLinkAudioFragment mSmartLinkAudioFragment;

    private SmartLinkRegionalSetFragment mSmartLinkRegionalSetFragment;

    private SmartLinkTimeListFragment mSmartLinkTimeListFragment;

    private SmartLinkTimeWeekListFragment mSmartLinkTimeWeekListFragment;

    private LocalConfigFragment mLocatConfigFragment;

    private ReceiveAlarmSwitchFragment mReceiveAlarmSwitchFragment;

    private OpinionBackChooseFragment mOpinionBackChooseFragment;

    private StationMsgFragment mStationMsgFragment;

    /**
     * Replaced with a new instance on each enterNewMediaPlay call, so this field only refers to
     * the most recent preview.
     */
    private PreviewFragment previewFragment;

    private PreviewGunBallFragment previewGunBallFragment;

    private DetectionToolFragment mDetectionToolFragment;

    private VirtuaDeviceSortFragment mVirtuaDeviceSortFragment;

    private MultimediaFileFilteringFragment mMultimediaFileFilteringFragment;

    private MultimediaFileDetailsDayFragment multimediaFileDetailsDayFragment;

    private MultimediaFileDetailsAllFragment mMultimediaFileDetailsAllFragment;

    private VideoTutorialFragment mVideoTutorialFragment;

    private HasTitleBlueWhiteDialogFragment mHasTitleBlueWhiteDialogFragment;

    public static Uri uri;

    private CloudServiceFragment mCloudServiceFragment;
    private HumanConfigFragment mHumanoidConfigurationFragment;
    private SubmitLogcatView submitLogcat;
    /**
     * Measured once in initCreat and returned by getSrceenWidth. It reads 0 if asked for before
     * initCreat has run.
     */
    private int srceenWidth;

    /**
     * Makes checkVersionForChangeState ask for an update at most once per activity instance.
     */
    private boolean isCheckVersion = false;

    /**
     * Set only when a server notice is actually shown, so showSysMsg displays at most one notice
     * per activity instance.
     */
    private boolean isShowSystem = false;

    /**
     * Set by onPause and consumed by onResume. The clipboard is therefore checked for a share link
     * only after the activity returns from the background, not on its first resume.
     */
    private boolean isCheckClipboard = false;

    /**
     * True while a logout request is in flight. handleMessage case 1009 skips a second forced
     * logout while it is set, and both logout callbacks clear it.
     */
    private boolean exitLogin = false;

    private boolean mDelayCloseVideo = false;

    private DiskFormatFragment mDiskFormatFragment;

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        int i = v.getId();
    }

    /**
     * Registers this activity with SeeApplication before any fragment work, and onDestroy removes
     * it. The status bar is then coloured with base_blue, and its icon colour is chosen from that
     * colour's luminance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SeeApplication.setActivity(this);
        changeStatusColor(R.color.base_blue);
    }

    /**
     * Called by the base class. It subscribes this activity under TAG so that bus messages
     * addressed to "MainAcitivty" reach handleMessage.
     */
    @Override
    public void registerLiveData() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void unregisterLiveData() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * Closes this activity with finish().
     */
    public void select() {
        finish();
    }


    /**
     * Unregisters from SeeApplication before super.onDestroy so the application no longer holds
     * this instance while it is being torn down.
     */
    @Override
    public void onDestroy() {
        SeeApplication.removeActivity(this);
        super.onDestroy();
    }

    /**
     * The layout must provide R.id.home, R.id.permission_ly and R.id.submit_logcat, which are all
     * looked up in this class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    /**
     * Builds the first screen. The caller's extra "home.activiyt.show.fragment.tag" selects it,
     * and 12289 (login) is the default. Example: an extra of 12293 with no stored user becomes
     * 12289, so LoginFragment replaces the container. An extra of 12320 shows
     * FreePasswordFragment. Any other value goes to showFragmentFormTAG, which shows the main page
     * for 12293 and login for everything else.
     */
    @Override
    public void initCreat() {
        // Resets state that onPause or an earlier session might have left set, so a recreated
        // activity starts with neither a pending clipboard check nor a logout in progress.
        exitLogin = false;
        isCheckClipboard = false;
        mLoginFragment = new LoginFragment();
        mHomePageFragment = new MainPageFragment();
        int tag = getIntent().getIntExtra("home.activiyt.show.fragment.tag", 12289);

        // The main page needs a signed-in user. Without a UserInfoBean the requested main page is
        // downgraded to the login screen.
        if (tag == 12293 && UserInfoController.getInstance().getUserInfoBean() == null) {
            tag = 12289;
        }

        if (tag == 12289) {
            // This path replaces the container with a new LoginFragment, not the mLoginFragment
            // built two lines above. showFragmentFormTAG is the path that uses the cached
            // instance.
            replaceFragment(new LoginFragment(), R.id.home, "LoginFragment");
        } else if (tag == 12320) {
            replaceFragment(new FreePasswordFragment(), R.id.home, "FreePasswordFragment");
        } else {
            showFragmentFormTAG(tag);
        }

        srceenWidth = ScreenUtil.getSrceenWidth(this);

        submitLogcat = findViewById(R.id.submit_logcat);
        // The floating log-submit button is shown only while LogCatCollectUtil's collect flag is
        // on. CallBack hides it again after a successful upload.
        if (LogCatCollectUtil.getInstance().getLogcatFlag()) {
            submitLogcat.setVisibility(View.VISIBLE);
        } else {
            submitLogcat.setVisibility(View.GONE);
        }

        // A tap only opens a confirmation dialog. The upload itself starts from that dialog's
        // confirm button in showRemindSubimtLog.
        submitLogcat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemindSubimtLog();
            }
        });
    }

    public void hideLogcat() {
        submitLogcat.setVisibility(View.GONE);
    }


    @Override
    public MainAcitivtyPersenter creatPersenter() {
        return new MainAcitivtyPersenter();
    }

    /**
     * Launches IpConnectionActivity with FROM_ACTIVITY set to 1. Before launching, it writes the
     * boolean "toI8h" = true into the app's shared preferences file.
     */
    public void toI8hActivity() {
        Intent intent = new Intent();
        intent.setClass(this, IpConnectionActivity.class);
        intent.putExtra("FROM_ACTIVITY", 1);
        setToI8hActivity();
        startActivity(intent);
    }

    private void setToI8hActivity() {
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "toI8h", true);
    }

    /**
     * Same target as toI8hActivity, but it adds IS_WIFI_CONNECTION = true and does not write the
     * "toI8h" preference.
     */
    public void toI8hWifActivity() {
        Intent intent = new Intent(this, IpConnectionActivity.class);
        intent.putExtra("FROM_ACTIVITY", 1);
        intent.putExtra("IS_WIFI_CONNECTION", true);
        startActivity(intent);
    }

    /**
     * Puts the main page into R.id.home only when it is not already added. The previous top
     * fragment is read before the replace so that FragmentNull can drop the cached field for that
     * screen afterwards.
     */
    public void replaceHomePageFragment() {
        if (mHomePageFragment == null) {
            mHomePageFragment = new MainPageFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mHomePageFragment)) {
            Fragment form = getFragment(R.id.home);
            replaceFragment(mHomePageFragment, R.id.home, "MainPageFragment");
            FragmentNull(form);
        }
    }

    /**
     * Toggles the add-device options screen. If it is already in the fragment manager, up to four
     * top fragments are popped until it is on top. Example: with Options, SN and WifiLoad stacked,
     * WifiLoad and then SN are removed, and the loop stops at Options. Otherwise the options
     * screen is added.
     */
    private void creatOrRemoveToAddDeviceTypeFragment() {
        Fragment fragment = getFragment("AddDeviceForOptionsFragment");
        if (fragment != null) {
            for (int i = 0; i <= 3; i++) {
                if (getFragment(R.id.home) instanceof AddDeviceForOptionsFragment) {
                    break;
                }
                removeFragment(R.id.home);
            }
        } else {
            addAddDeviceTypeFragment();
        }
    }

    /**
     * Tag 12293 makes showFragmentFormTAG replace the container with the cached or newly built
     * main page.
     */
    public void creatHomePageFragment() {
        showFragmentFormTAG(12293);
    }

    /**
     * Logout that shows a loading dialog keyed by whatLoad.
     */
    public void exitLogin(int whatLoad) {
        exitLogin(whatLoad, true);
    }

    /**
     * Asks the login SDK to log out, then performs the same local teardown whether the SDK reports
     * success or failure. A failed server logout therefore still leaves the app signed out
     * locally. exitLogin stays true until either callback runs.
     */
    public void exitLogin(final int whatLoad, final boolean showLoading) {
        exitLogin = true;
        if (showLoading) {
            creatLoadDialog("", whatLoad);
        }
        LoginBusiness.logout(new ILogoutCallback() {

            @Override
            public void onLogoutSuccess() {
                exitLogin = false;
                if (showLoading) {
                    cancleLoadDialog(whatLoad);
                }
                // Teardown order: clear the cached device, user, system and alarm data, remove the
                // stacked fragments, forget the stored tid/uid, drop the cached fragments, and
                // finally show login, so the new login screen never sees stale session data.
                DeviceListController.getInstance().clean();
                UserInfoController.getInstance().clean();
                SystemController.getInstance().clean();
                AlarmController.getInstance().clean();
                removeListFragment(R.id.home);
                PreferenceController.removeTidUid(PreferenceController.getSharedPreferences("user_login"));
                // whatLoad 1009 is the forced logout from handleMessage. It keeps the
                // automatic_login flag and the saved password, while every other caller wipes both
                // keys.
                if (whatLoad != 1009) {
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    SharedPreferencesUtils.removeSharedPreferencesKey("user_password", "password");
                }
                allFragmentNull();
                showFragmentFormTAG(12289);
            }

            @Override
            public void onLogoutFailed(int i, String s) {
                exitLogin = false;
                if (showLoading) {
                    cancleLoadDialog(whatLoad);
                }
                DeviceListController.getInstance().clean();
                UserInfoController.getInstance().clean();
                SystemController.getInstance().clean();
                AlarmController.getInstance().clean();
                removeListFragment(R.id.home);
                PreferenceController.removeTidUid(PreferenceController.getSharedPreferences("user_login"));
                if (whatLoad != 1009) {
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    SharedPreferencesUtils.removeSharedPreferencesKey("user_password", "password");
                }
                allFragmentNull();
                showFragmentFormTAG(12289);
            }
        });
    }

    /**
     * true locks the activity to landscape and false to portrait. handleMessage uses false to
     * leave landscape before a forced logout.
     */
    public void screenCrientation(boolean isLandscape) {
        setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Clears the cached field only for these five fragment types, so the next creat call builds a
     * fresh instance. Any other fragment passed in, including null, leaves every field unchanged.
     */
    private void FragmentNull(Fragment fragment) {
        if (fragment instanceof CacheClearFragment) {
            mCacheClearFragment = null;
        } else if (fragment instanceof AboutAppFragment) {
            aboutAppFragment = null;
        } else if (fragment instanceof OpinionBackFragment) {
            mOpinionBackFragment = null;
        } else if (fragment instanceof UserInfomationFragment) {
            mUserInfomationFragment = null;
        } else if (fragment instanceof WebFragment) {
            mWebFragment = null;
        }
    }

    /**
     * Adds FLAG_KEEP_SCREEN_ON to the window. The flag stays until stopScreenLight clears it or
     * the window goes away.
     */
    public void keepScreenLight() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void stopScreenLight() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 全部Fragment null
     */
    void allFragmentNull() {
        // Only the main page and the add-device failure page are dropped here. Every other cached
        // fragment field keeps its instance across a logout.
        mHomePageFragment = null;
        mAddDeviceFailResultFragment = null;
    }

    /**
     * Returns true only when every requested permission is already granted. Otherwise it puts a
     * prompt fragment into R.id.permission_ly, or shows a toast, and returns false. The user's
     * answer arrives later through callBack, or through onRequestPermissionsResult with
     * requestPermissionCode.
     */
    public boolean checkAppPermission(boolean isShowToast, final LiveDataBusController.LiveDataBusCallBack callBack, final int requestPermissionCode, final String... permissions) {
        String[] permissionsNew = permissions;
        // Read-permission names are rewritten per platform level. API 33 (TIRAMISU) uses the
        // Android 13 mapping, and API 34 (UPSIDE_DOWN_CAKE) and above use the Android 14 mapping.
        // Below 33 the list stays unchanged.
        if (PermissionsNewUtils.checkWhetherReplaceReadPermission(permissionsNew)) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissionsNew = PermissionsNewUtils.readPermissionAdaptationAndroid13(permissionsNew);
            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissionsNew = PermissionsNewUtils.readPermissionAdaptationAndroid14(permissionsNew);
            }
        }
        final String[] requestPermissions = permissionsNew;
        if (!PermissionsNewUtils.hasPermissions(this, requestPermissions)) {/*获取权限*/
            PermissionRequestFragment permissionRequestFragment;
            // When either of these PermissionsNewUtils checks holds, the code does not open the
            // system dialog. It only points the user at the app's settings page.
            if (PermissionsNewUtils.permissionsNoRefuse(requestPermissions) || PermissionsNewUtils.checkRequestRefusePermission(this, requestPermissions)) {
                // With isShowToast false, this path shows the lacking-permission text for 5000 ms
                // and returns at once, without adding any prompt fragment.
                if (!isShowToast) {
                    String lackPermission = PermissionsNewUtils.lackPermissions(requestPermissions);
                    ToastUtils.getToastUtils().showToast(this, lackPermission, 5000);
                    return false;
                } else {
                    final String permission = PermissionsNewUtils.lackPermissions(requestPermissions);
                    permissionRequestFragment = PermissionRequestFragment.newInstancePermissionApplicationFragment(new PermissionRequestFragment.PermissionApplication() {
                        @Override
                        public void sure() {
                            // The text is compared with the notification-permission message. That
                            // case opens the details page for the package named in
                            // R.string.application_id without expecting a result. Every other
                            // permission opens the page for getPackageName() with request code
                            // 7534.
                            if (permission.equals(SeeApplication.getResourcesContext().getResources().getString(R.string.lack_notification_permission_please_open_corresponding_permission_phone_system_settings))) {
                                Uri packageUri = Uri.parse("package:" + getResources().getString(R.string.application_id));
                                Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                                startActivity(settingsIntent);
                            } else {
                                Intent localIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(localIntent, 7534);
                            }
                            removePermissionApplicationFragment();
                            if (callBack != null) {
                                // The confirm path reports arg1 = 1 (sent to settings), and cancle
                                // reports arg1 = 0. In both, what is denyPermissionType, so one
                                // handler can tell the two answers apart.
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
                    }, permission);
                    // The request time is recorded as soon as the settings prompt is built, before
                    // the user taps either button.
                    PermissionsNewUtils.setRequestTime(requestPermissions);
                }
            } else {
                // The permission can still be asked for. This explanatory prompt comes first, and
                // the system dialog opens only after the user confirms.
                permissionRequestFragment = PermissionRequestFragment.newInstancePermissionApplicationFragment(new PermissionRequestFragment.PermissionApplication() {
                    @Override
                    public void sure() {
                        removePermissionApplicationFragment();
                        PermissionsNewUtils.requestPermissions(MainAcitivty.this, "", requestPermissionCode, requestPermissions);
                        PermissionsNewUtils.setRequestTime(requestPermissions);
                        // 系统申请框显示期间说明权限用途，onRequestPermissionsResult 时移除
                        replaceNoAnimFragment(PermissionInstructionsFragment.newInstance(PermissionsNewUtils.permissionInstructions(requestPermissions)), R.id.permission_ly, "PermissionInstructionsFragment");
                    }

                    @Override
                    public void cancle() {
                        if (callBack != null) {
                            callBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(requestPermissions)));
                        }
                        // A refusal in this explanatory prompt is recorded through
                        // setRefusePermission, the same way onRequestPermissionsResult records a
                        // denial from the system dialog.
                        PermissionsNewUtils.setRefusePermission(requestPermissions);
                        removePermissionApplicationFragment();
                    }
                }, PermissionsNewUtils.permissionDescription(requestPermissions));
            }
            // Both prompt branches end here, so R.id.permission_ly holds exactly one prompt, and
            // the method reports false because the outcome is not known yet.
            addPermissionApplicationFragment(permissionRequestFragment);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Convenience form with no callback and request code 100. That code matches no case in
     * onRequestPermissionsResult, so a grant is not forwarded anywhere and only a denial reaches
     * the top fragment.
     */
    public boolean checkAppPermission(boolean isShowToast, String... permissions) {
        return checkAppPermission(isShowToast, null, 100, permissions);
    }

    /**
     * Runs the silent update check once, with the loading dialog off. isCheckVersion is set after
     * the request is issued, so repeated calls do nothing.
     */
    public void checkVersionForChangeState() {
        if (!isCheckVersion) {
            checkUpdataVersion(StringConstantResource.PACKAGE_NAME, StringConstantResource.AILYUN_CN, false);
            isCheckVersion = true;
        }
    }

    /**
     * Same check, but the presenter is told to show a loading dialog.
     */
    public void checkUpdataVersion(String packageName, String appKey) {
        checkUpdataVersion(packageName, appKey, true);
    }

    public void checkUpdataVersion(String packageName, String appKey, boolean isShwoLoad) {
        mPersenter.checkUpdataVersion(packageName, appKey, isShwoLoad);
    }

    public void hasUpdataVersion(String packageName, String serviceType) {
        mPersenter.hasUpdataVersion(packageName, serviceType);
    }

    /**
     * Receives the log-upload results. For 65718, arg1 0 means success and any other value means
     * failure, and obj carries a ParcelablePoolObject whose bundle holds "logcat_url". For 65719,
     * arg2 is the percent uploaded.
     */
    @Override
    public void CallBack(Message msg) {
        switch (msg.what) {
            case 65718: {
                if (msg.arg1 == 0) {
                    // On success the button goes back to NONE and is hidden, the collect flag is
                    // turned off, and the local log folder at logcat_url is deleted. On failure
                    // that URL is kept on the view so showRemindSubimtLog can retry the same
                    // files.
                    String url = ((ParcelablePoolObject) msg.obj).getData().getString("logcat_url");
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.log_submission_successful));
                    submitLogcat.setStatus(SubmitLogcatView.SubStatus.NONE);
                    // Visibility and text changes go through runOnUiThread, while the status field
                    // is set directly in CallBack.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submitLogcat.setVisibility(View.GONE);
                        }
                    });
                    LogCatCollectUtil.getInstance().setLogcatFlag(false);
                    FileUtils.deleteFolderFile(url);
                } else {
                    String url = ((ParcelablePoolObject) msg.obj).getData().getString("logcat_url");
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
            }
            case 65719: {
                // Progress is drawn only while the view is SUBMITING, so a late tick after success
                // (NONE) or failure (RESETSUB) cannot overwrite the button text. Example: arg2 =
                // 42 shows "42%".
                int progress = msg.arg2;
                if (submitLogcat.getStatus() == SubmitLogcatView.SubStatus.SUBMITING) {
                    submitLogcat.setText(progress + "%");
                }
                break;
            }
        }
    }

    /**
     * Messages from the LiveData bus. It always returns false, so it never claims a message as
     * consumed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Forced logout: it runs only when no logout is already in progress, a user is signed
            // in, and login is not already on top. The loading dialog is closed and landscape is
            // left first. Passing 1009 keeps the saved automatic-login flag and password.
            case 1009: {
                if (!exitLogin && UserInfoController.getInstance().getUserInfoBean() != null) {
                    if (getFragment(R.id.home) instanceof LoginFragment) {
                        break;
                    }
                    cancleLoadDialog();
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        screenCrientation(false);
                    }
                    exitLogin(1009, false);
                }
                break;
            }
            // Local sign-out without calling the SDK logout. Unlike exitLogin, it leaves the
            // stored tid/uid and saved credentials in place, and it also clears the exitLogin
            // flag.
            case 1010: {
                DeviceListController.getInstance().clean();
                UserInfoController.getInstance().clean();
                SystemController.getInstance().clean();
                AlarmController.getInstance().clean();
                removeListFragment(R.id.home);
                allFragmentNull();
                showFragmentFormTAG(12289);
                exitLogin = false;
                break;
            }
            // Shows the QR parse dialog at 315×230 dp. obj must be a SpannableString, or the cast
            // throws a ClassCastException.
            case 20615:
                creatQRParseDialog(msg.arg1, (SpannableString) msg.obj, new int[]{SeeApplication.getResourcesContext().getResources().getDimensionPixelSize(R.dimen.dp_315), SeeApplication.getResourcesContext().getResources().getDimensionPixelSize(R.dimen.dp_230)});
                break;
            // Version-check reply. arg1 = 0 first tries the one-time server notice, and arg2 = 1
            // then also shows the update screen with the VersionBean in obj.
            case 69638: {
                if (msg.arg1 == 0) {
                    showSysMsg();
                    if (msg.arg2 == 1) {
                        showUpdataVersion((VersionBean) msg.obj);
                    }
                }
                break;
            }
            // Shows the server-maintenance text in red at font_size_18 in a dialog with its cancel
            // button hidden.
            case 1024:
                creatDialog(0, SpanUtil.getSpannableStringSizeColor(getResources().getString(R.string.server_maintenance_world), 0,
                        getResources().getString(R.string.server_maintenance_world).length(), R.dimen.font_size_18, R.color.red));
                break;
            // Closes a loading dialog. arg1 = -1 closes it without an id. Otherwise arg1 is the
            // dialog id, and arg2 = -99 selects the variant that skips the is-showing check.
            case 65593:
                int what = msg.arg1;
                if (what == -1) {
                    cancleLoadDialog();
                } else {
                    if (msg.arg2 == -99) {
                        cancleLoadDialogNoCheckIsShow(what);
                    } else {
                        cancleLoadDialog(what);
                    }
                }
                break;
            // Opens a loading dialog with id arg1. A positive arg2 is passed along with true, and
            // otherwise the shorter overload gets false. A non-String obj becomes empty text.
            case 65592:
                if (msg.arg2 > 0) {
                    creatLoadDialog(msg.obj instanceof String ? (String) msg.obj : "", msg.arg1, msg.arg2, true);
                } else {
                    creatLoadDialog(msg.obj instanceof String ? (String) msg.obj : "", msg.arg1, false);
                }
                break;
            case 20578:
                creatOrRemoveToAddDeviceTypeFragment();
                break;
            case 20872:
                creatBluetoothSearchFragment();
                break;
            case 20599:
                removeMvvmFragment("DeviceRetrievePasswordFragment");
                break;
            case 20634:
                creatAddDeviceForLANInitFragment(AddDeviceForDeviceInitFragment.AddDeviceType.QR_ADD);
                break;
        }
        return false;
    }

    /**
     * Routes activity results. Requests 11002 and 11004 both reach AddDeviceController under 11002
     * whatever the result code. The other codes are forwarded only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This if stands alone rather than starting the else-if chain below, so the QR result is
        // forwarded even when later branches also run.
        if (requestCode == 11002 || requestCode == 11004) {
            AddDeviceController.getInstance().addDeviceForQr(11002, data);
        }
        // 566 forwards the whole Intent, and 11017 forwards only its data Uri. Both are delivered
        // only when UserInfomationFragment is the top fragment; otherwise the result is dropped.
        if (requestCode == 566) {
            if (resultCode == RESULT_OK) {
                Fragment form = getFragment(R.id.home);
                if (form instanceof UserInfomationFragment) {
                    ((UserInfomationFragment) form).handleMessage(Message.obtain(null, 566, data));
                }
            }
        } else if (requestCode == 11017) {
            if (resultCode == RESULT_OK) {
                Fragment form = getFragment(R.id.home);
                if (form instanceof UserInfomationFragment) {
                    ((UserInfomationFragment) form).handleMessage(Message.obtain(null, 11017, data.getData()));
                }
            }
        } else if (requestCode == 11005) {
            // The scan result goes straight to whichever of these fragments is on top. When the
            // password-retrieval screen is on top, it is sent over the bus to the
            // "DeviceSettingFragment" key instead.
            if (resultCode == RESULT_OK) {
                Fragment form = getFragment(R.id.home);
                if (form instanceof DetectionToolFragment) {
                    ((DetectionToolFragment) form).handleMessage(Message.obtain(null, 11005, data));
                } else if (form instanceof DeviceSettingFragment) {
                    ((DeviceSettingFragment) form).handleMessage(Message.obtain(null, 11005, data));
                } else if (form instanceof DeviceRetrievePasswordFragment) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 11005, data));
                }
            }
        } else if (requestCode == 11006 && resultCode == RESULT_OK) {
            LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment", Message.obtain(null, 65815, data));
        }
    }

    /**
     * 添加权限申请的fragment
     */

    public void addPermissionApplicationFragment(PermissionRequestFragment permissionRequestFragment) {
        // Replaces whatever is in R.id.permission_ly without animation, so only one permission
        // prompt is visible at a time.
        replaceNoAnimFragment(permissionRequestFragment, R.id.permission_ly, "PermissionRequestFragment");
    }

    /**
     * 移除权限申请的Fragment
     */
    public void removePermissionApplicationFragment() {
        // Removes the prompt by its tag. onBackPressed also calls this whenever the permission
        // container is not empty.
        removeNoAnimFragment("PermissionRequestFragment");
    }

    /**
     * 移除权限说明的Fragment
     */
    public void removePermissionInstructionsFragment() {
        // Removes the usage explanation that checkAppPermission placed in R.id.permission_ly while
        // the system dialog was open.
        removeNoAnimFragment("PermissionInstructionsFragment");
    }

    /**
     * An empty result array means the request was interrupted, and nothing happens. Otherwise the
     * explanation is removed and only grantResults[0] decides between the grant and denial
     * branches.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && grantResults.length != 0) {
            removePermissionInstructionsFragment();
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                switch (requestCode) {
                    // 12321 has no break, so it runs on into the 12322 send. A granted 12321
                    // therefore notifies SelectCountryFragment and BluetoothSearchFragment, then
                    // AddDeviceForSetWifiInfoFragment, then the 12323 message below. A granted
                    // 12323 sends only that final message, and any other code returns at once.
                    case 12321:
                        LiveDataBusController.getInstance().sendBusMessage("SelectCountryFragment", Message.obtain(null, 12321, PermissionsNewUtils.denyPermissionType(permissions), 0));
                        LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 12321, PermissionsNewUtils.denyPermissionType(permissions), 0));
                    case 12322:
                        LiveDataBusController.getInstance().sendBusMessage("AddDeviceForSetWifiInfoFragment", Message.obtain(null, 12322, PermissionsNewUtils.denyPermissionType(permissions), 0));
                        break;
                    case 12323:
                        break;
                    default:
                        return;
                }
                // 以上三种请求都会通知蓝牙搜索页
                LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 12323, PermissionsNewUtils.denyPermissionType(permissions), 0));
            } else {
                // On denial the permissions are marked as refused, and the top fragment of
                // R.id.home is told only if it implements LiveDataBusCallBack.
                PermissionsNewUtils.setRefusePermission(permissions);
                Fragment form = getFragment(R.id.home);
                if (form instanceof LiveDataBusController.LiveDataBusCallBack) {
                    ((LiveDataBusController.LiveDataBusCallBack) form).handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(permissions)));
                }
            }
        }
    }


    /**
     * Arms the clipboard check for the next onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        isCheckClipboard = true;
    }

    /**
     * When returning from the background with the main page on top, the clipboard is read 500 ms
     * later on the main looper. The flag is cleared either way, so each pause triggers at most one
     * check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDelayCloseVideo) {
            mDelayCloseVideo = false;
        }
        if (isCheckClipboard) {
            if (getCurFragmentById() instanceof MainPageFragment) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CheckIsCreatAddDeviceShareFragment();
                    }
                }, 500);
            }
            isCheckClipboard = false;
        }
    }

    /**
     * Opens the add-by-share screen only when DeviceQrUtil2 accepts the clipboard text as a share
     * URL. Other clipboard contents are ignored.
     */
    public void CheckIsCreatAddDeviceShareFragment() {
        String url = ClipboardManagerUtil.getClipContent();
        if (DeviceQrUtil2.checkIsShareUrl(url)) {
            creatAddDeviceShareFragment(url);
        }
    }


    /**
     * Asks the support fragment manager directly for the fragment in R.id.home, which onResume
     * uses to check for the main page.
     */
    public Fragment getCurFragmentById() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.findFragmentById(R.id.home);
    }

    /**
     * Login screen with the FROM_OTHER_TYPE origin.
     */
    public void creatLoginFragment() {
        creatLoginFragment(LoginFragment.FROM_OTHER_TYPE);
    }

    /**
     * Builds a new LoginFragment carrying formType and uses replaceFragment rather than
     * addFragment, unlike most screens in this class.
     */
    public void creatLoginFragment(int formType) {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setFormType(formType);
        replaceFragment(loginFragment, R.id.home, "LoginFragment");
    }

    /**
     * One-button dialog. The cancel button is hidden and the message id is passed through to
     * initContent.
     */
    private void creatDialog(int message, SpannableString contextString) {
        StandardDialogFragment standardDialogFragment = new StandardDialogFragment();
        standardDialogFragment.initContent(contextString, message, true);
        standardDialogFragment.hideCanle();
        standardDialogFragment.show(getSupportFragmentManager(), "StandardDialogFragment");
    }

    /**
     * The dialog can be dismissed by tapping outside, is sized by ints as {width, height} in
     * pixels, and reports its button actions to AddDeviceController.
     */
    private void creatQRParseDialog(int message, SpannableString contextString, int[] ints) {
        StandardInterfaceDialogFragment standardInterfaceDialogFragment = new StandardInterfaceDialogFragment();
        standardInterfaceDialogFragment.initContent(contextString, message);
        standardInterfaceDialogFragment.hideCanle();
        standardInterfaceDialogFragment.setOutSide(true);
        standardInterfaceDialogFragment.setInts(ints);
        standardInterfaceDialogFragment.setInterface(AddDeviceController.getInstance());
        standardInterfaceDialogFragment.show(getSupportFragmentManager(), "StandardInterfaceDialogFragment");
    }

    /**
     * Adds the add-device options screen once. The instance is created lazily and reused on later
     * calls.
     */
    public void addAddDeviceTypeFragment() {
        if (mAddDeviceForOptionsFragment == null) {
            mAddDeviceForOptionsFragment = new AddDeviceForOptionsFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForOptionsFragment)) {
            addFragment(mAddDeviceForOptionsFragment, R.id.home, "AddDeviceForOptionsFragment");
        }
    }

    /**
     * Builds a fresh maintenance screen on every call and hands it the device before adding it.
     */
    public void creatAutomaticMaintenanceFragment(DeviceInfoBean deviceInfo) {
        AutomaticMaintenanceFragment automaticMaintenance = new AutomaticMaintenanceFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(automaticMaintenance)) {
            automaticMaintenance.setInfo(deviceInfo);
            addFragment(automaticMaintenance, R.id.home, "AutomaticMaintenanceFragment");
        }
    }

    /**
     * creatFragment fills aboutAppFragment when it is null, so the add below always gets an
     * instance. creatCacheFragment, creatLocatFragment, creatToolFragment and
     * creatSystemNotificationFragment follow the same two-step pattern with their own tags.
     */
    public void creatAboutFragment() {
        creatFragment(12302);
        if (!FragmentCheckUtil.fragmentIsAdd(aboutAppFragment)) {
            addFragment(aboutAppFragment, R.id.home, "AboutAppFragment");
        }
    }

    public void creatFeedbackFragment() {
        creatFragment(12304);
        if (!FragmentCheckUtil.fragmentIsAdd(mOpinionBackFragment)) {
            addFragment(mOpinionBackFragment, R.id.home, "OpinionBackFragment");
        }
    }

    /**
     * creatFragment(12314) creates mOpinionBackChooseFragment on demand, and its return value is
     * not used. The field itself is what gets added.
     */
    public void creatFeedbackChooseFragment() {
        creatFragment(12314);
        if (!FragmentCheckUtil.fragmentIsAdd(mOpinionBackChooseFragment)) {
            addFragment(mOpinionBackChooseFragment, R.id.home, "OpinionBackChooseFragment");
        }
    }

    public void creatCacheFragment() {
        creatFragment(12305);
        if (!FragmentCheckUtil.fragmentIsAdd(mCacheClearFragment)) {
            addFragment(mCacheClearFragment, R.id.home, "CacheClearFragment");
        }
    }

    public void creatLocatFragment() {
        creatFragment(12307);
        if (!FragmentCheckUtil.fragmentIsAdd(mLocatConfigFragment)) {
            addFragment(mLocatConfigFragment, R.id.home, LocalConfigFragment.TAG);
        }
    }

    /**
     * The device bean is set only when the screen is not already added, so a repeated call while
     * it is showing keeps the first device. Most cached creat methods below share this rule.
     */
    public void creatFristEditName(AliyunDeviceBean deviceBean) {
        if (mAddDeviceEditNameFragment == null) {
            mAddDeviceEditNameFragment = new AddDeviceEditNameFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceEditNameFragment)) {
            mAddDeviceEditNameFragment.setAliyunDeviceBean(deviceBean);
            addFragment(mAddDeviceEditNameFragment, R.id.home, "AddDeviceEditNameFragment");
        }
    }

    /**
     * 创建用户信息Fragment
     */
    public void creatUserInfoFragment() {
        // creatFragment(12301) guarantees the field is set, and the null check adds a second guard
        // before the add.
        creatFragment(12301);
        if (mUserInfomationFragment != null) {
            if (!FragmentCheckUtil.fragmentIsAdd(mUserInfomationFragment)) {
                addFragment(mUserInfomationFragment, R.id.home, "UserInfomationFragment");
            }
        }
    }

    /**
     * Unwinds the Wi-Fi add-device flow, popping at most ten fragments. Without the Vaa9 feature,
     * it pops back to the type-select screen when only that screen exists, and otherwise back to
     * the options screen. Both loops also stop at the main page or an empty container. With the
     * feature, it pops back to AddDeviceForVaa9Fragment, and only if that screen exists.
     */
    public void addDeviceForWifiExit() {
        if (!CustomVersionFeaturesController.getInstance().getFeatures().isVaa9AddDeviceType()) {
            Fragment addFragment = getFragment("AddDeviceForSelectDeviceTypeFragment");
            Fragment addDeviceTypefragment = getFragment("AddDeviceForOptionsFragment");
            if (addFragment != null && addDeviceTypefragment == null) {
                for (int i = 0; i < 10; i++) {
                    Fragment curFragment = getFragment(R.id.home);
                    // Every fragment popped here is cast to the fragment2 BaseFragment, so the
                    // flow's screens above the stop point must be of that type.
                    if (curFragment != null && !(curFragment instanceof AddDeviceForSelectDeviceTypeFragment)&&!(curFragment instanceof MainPageFragment)) {
                        removeFragment((BaseFragment) curFragment);
                    } else {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    Fragment curFragment = getFragment(R.id.home);
                    if (curFragment != null && !(curFragment instanceof AddDeviceForOptionsFragment)&&!(curFragment instanceof MainPageFragment)) {
                        removeFragment((BaseFragment) curFragment);
                    } else {
                        break;
                    }
                }
            }
        } else {
            Fragment addFragment = getFragment("AddDeviceForVaa9Fragment");
            if (addFragment != null) {
                for (int i = 0; i < 10; i++) {
                    Fragment curFragment = getFragment(R.id.home);
                    if (curFragment != null && !(curFragment instanceof AddDeviceForVaa9Fragment)) {
                        removeFragment((BaseFragment) curFragment);
                    } else {
                        break;
                    }
                }
            }
        }

    }

    /**
     * Lazily created and added once under its class name, which addDeviceForWifiExit looks up.
     */
    public void creatAddDeviceForDeviceTypeFragment() {
        if (mAddDeviceForSelectDeviceTypeFragment == null) {
            mAddDeviceForSelectDeviceTypeFragment = new AddDeviceForSelectDeviceTypeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForSelectDeviceTypeFragment)) {
            addFragment(mAddDeviceForSelectDeviceTypeFragment, R.id.home, "AddDeviceForSelectDeviceTypeFragment");
        }
    }

    /**
     * Serial-number entry screen, added only when it is not already added.
     */
    public void creatAddDeviceForSerialNumberFragment() {
        if (mAddDeviceForSNFragment == null) {
            mAddDeviceForSNFragment = new AddDeviceForSNFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForSNFragment)) {
            addFragment(mAddDeviceForSNFragment, R.id.home, "AddDeviceForSNFragment");
        }
    }

    /**
     * The search screen is registered under the tag "AddDeviceAliyunSearch", not under its class
     * name.
     */
    public void creatAddDeviceForSearchFragment() {
        if (mAddDeviceForSearchDeviceFragment == null) {
            mAddDeviceForSearchDeviceFragment = new AddDeviceForAliyunSearchFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForSearchDeviceFragment)) {
            addFragment(mAddDeviceForSearchDeviceFragment, R.id.home, "AddDeviceAliyunSearch");
        }
    }

    /**
     * Builds a new init screen on each call with the chosen add type. It has no already-added
     * check, so two calls stack two instances.
     */
    public void creatAddDeviceForLANInitFragment(AddDeviceForDeviceInitFragment.AddDeviceType type) {
        AddDeviceForDeviceInitFragment addFirstDeviceFragment = new AddDeviceForDeviceInitFragment();
        addFirstDeviceFragment.setType(type);
        addFragment(addFirstDeviceFragment, R.id.home, "AddDeviceForDeviceInitFragment");
    }

    /**
     * The Wi-Fi credentials are set only when the screen is not already added, so a repeat call
     * while it is showing keeps the first SSID and password.
     */
    public void creatAddDeviceLANQRFragment(String SSID,String Password) {
        if (addDeviceLANQRFragment == null) {
            addDeviceLANQRFragment = new AddDeviceForShowQRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(addDeviceLANQRFragment)) {
            addDeviceLANQRFragment.setWIFIData(SSID,Password);
            addFragment(addDeviceLANQRFragment, R.id.home, "AddDeviceForWIFIQRFragment");
        }
    }

    /**
     * The field is overwritten with a new instance on every call and added without a duplicate
     * check.
     */
    public void creatAddDeviceSetWifiFragment(AddDeviceForDeviceInitFragment.AddDeviceType type) {
        mAddDeviceForSetWifiInfoFragment = new AddDeviceForSetWifiInfoFragment();
        mAddDeviceForSetWifiInfoFragment.setType(type);
        addFragment(mAddDeviceForSetWifiInfoFragment, R.id.home, "AddDeviceForSetWifiInfoFragment");
    }

    public void creatAddDeviceForWifiProcessFragment() {
        if (mAddDeviceForWifiLoadFragment == null) {
            mAddDeviceForWifiLoadFragment = new AddDeviceForWifiLoadFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForWifiLoadFragment)) {
            addFragment(mAddDeviceForWifiLoadFragment, R.id.home, "AddDeviceForWifiProcessFragment");
        }
    }

    /**
     * Lazily created. The ssid and password are passed in only for the call that actually adds the
     * screen.
     */
    public void creatAddDeviceConnectWifiFragment(String ssid, String password) {
        if (mAddDeviceWiFiDistributionNetworkFragment == null) {
            mAddDeviceWiFiDistributionNetworkFragment = new AddDeviceWiFiDistributionNetworkFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceWiFiDistributionNetworkFragment)) {
            mAddDeviceWiFiDistributionNetworkFragment.setWifi(ssid, password);
            addFragment(mAddDeviceWiFiDistributionNetworkFragment, R.id.home, "AddDeviceWiFiDistributionNetworkFragment");
        }
    }

    /**
     * Fills in the error response, the bound account and vendor, and type 12290, and then adds the
     * screen. All four are set only when it is not already showing.
     */
    public void creatAddDeviceFail(AliyunIoTResponse response, String bindUserAccount, String bindUsrVendor) {
        if (mAddDeviceFailResultFragment == null) {
            mAddDeviceFailResultFragment = new AddDeviceFailResultFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceFailResultFragment)) {
            mAddDeviceFailResultFragment.setErrorMsg(response);
            mAddDeviceFailResultFragment.setBindUserAccount(bindUserAccount);
            mAddDeviceFailResultFragment.setBindUsrVendor(bindUsrVendor);
            mAddDeviceFailResultFragment.setType(12290);
            addFragment(mAddDeviceFailResultFragment, R.id.home, "AddDeviceFailResultFragment");
        }
    }

    /**
     * QR progress screen, created lazily and added once.
     */
    public void creatAddDeviceLoadFragment() {
        if (mAddDeviceLoadFragment == null) {
            mAddDeviceLoadFragment = new AddDeviceForQRLoadFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceLoadFragment)) {
            addFragment(mAddDeviceLoadFragment, R.id.home, "AddDeviceForQRLoadFragment");
        }
    }

    /**
     * Always a new explanation screen, loaded with the no-product-key help text.
     */
    public void creatAddDeviceExplainFragment() {
        AddDeviceExplanationFragment explanationFragment = new AddDeviceExplanationFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(explanationFragment)) {
            explanationFragment.setExplainType(getResources().getString(R.string.no_product_key_found_help));
            addFragment(explanationFragment, R.id.home, "AddDeviceExplanationFragment");
        }
    }

    /**
     * New screen on every call. addDeviceForWifiExit unwinds to it by the tag
     * "AddDeviceForVaa9Fragment".
     */
    public void creatAddDeviceForVaa9Fragment() {
        AddDeviceForVaa9Fragment addDeviceForVaa9Fragment = new AddDeviceForVaa9Fragment();
        if (!FragmentCheckUtil.fragmentIsAdd(addDeviceForVaa9Fragment)) {
            addFragment(addDeviceForVaa9Fragment, R.id.home, "AddDeviceForVaa9Fragment");
        }
    }

    /**
     * 根据Fragment的TAG生产Fragment
     */
    com.ixvanor.seeeasyf.ui.base.BaseFragment creatFragment(int TAG) {
        // Lazy factory for the ui.base screens keyed by tag number. Each case creates its field on
        // first use and returns it, and an unknown tag returns null. Case 12296 shares its field
        // with creatAddDeviceFail.
        switch (TAG) {
            case 12301:
                if (mUserInfomationFragment == null) {
                    mUserInfomationFragment = new UserInfomationFragment();
                }
                return mUserInfomationFragment;
            case 12302:
                if (aboutAppFragment == null) {
                    aboutAppFragment = new AboutAppFragment();
                }
                return aboutAppFragment;
            case 12304:
                if (mOpinionBackFragment == null) {
                    mOpinionBackFragment = new OpinionBackFragment();
                }
                return mOpinionBackFragment;
            case 12296:
                if (mAddDeviceFailResultFragment == null) {
                    mAddDeviceFailResultFragment = new AddDeviceFailResultFragment();
                }
                return mAddDeviceFailResultFragment;
            case 12305:
                if (mCacheClearFragment == null) {
                    mCacheClearFragment = new CacheClearFragment();
                }
                return mCacheClearFragment;
            case 12303:
                if (mWebFragment == null) {
                    mWebFragment = new WebFragment();
                }
                return mWebFragment;
            case 12307:
                if (mLocatConfigFragment == null) {
                    mLocatConfigFragment = new LocalConfigFragment();
                }
                return mLocatConfigFragment;
            case 12314:
                if (mOpinionBackChooseFragment == null) {
                    mOpinionBackChooseFragment = new OpinionBackChooseFragment();
                }
                return mOpinionBackFragment;
            case 12318:
                if (mStationMsgFragment == null) {
                    mStationMsgFragment = new StationMsgFragment();
                }
                return mStationMsgFragment;
            case 12310: {
                if (mDetectionToolFragment == null) {
                    mDetectionToolFragment = new DetectionToolFragment();
                }
                return mDetectionToolFragment;
            }
            case 12308: {
                if (mAlarmPicShowFragment == null) {
                    mAlarmPicShowFragment = new AlarmPicShowFragment();
                }
                return mAlarmPicShowFragment;
            }
        }
        return null;
    }


    /**
     * 根据TAG加载Fragment
     */
    private void showFragmentFormTAG(int TAG) {
        // The tag string starts as "LoginFragment", so the default branch only needs to choose the
        // fragment. 12293 selects the main page, and every other value, 12289 included, selects
        // the cached login screen. The container is replaced only when that fragment is not
        // already added.
        BaseFragment fragment = null;
        String tag = "LoginFragment";
        switch (TAG) {
            case 12293:
                if (mHomePageFragment == null) {
                    mHomePageFragment = new MainPageFragment();
                }
                fragment = mHomePageFragment;
                tag = "MainPageFragment";
                break;
            case 12289:
            default:
                if (mLoginFragment == null) {
                    mLoginFragment = new LoginFragment();
                }
                fragment = mLoginFragment;
                break;
        }
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            replaceFragment(fragment, R.id.home, tag);
        }
    }

    /**
     * Video tutorial screen, created lazily and added once.
     */
    public void creatDemoFragment() {
        if (mVideoTutorialFragment == null) {
            mVideoTutorialFragment = new VideoTutorialFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mVideoTutorialFragment)) {
            addFragment(mVideoTutorialFragment, R.id.home, "VideoTutorialFragment");
        }
    }

    /**
     * Launches WebViewActivity with type 1, the localized help title and the given URL, instead of
     * adding a fragment to R.id.home.
     */
    public void creatHelpFragment(String url) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("title", getResources().getString(R.string.help));
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intent.setClass(this, WebViewActivity.class);
        startActivity(intent);
    }

    /**
     * The device is set only when the cloud-service screen is not already showing.
     */
    public void creatServiceYunFragment(DeviceInfoBean deviceInfoBean) {
        if (mCloudServiceFragment == null) {
            mCloudServiceFragment = new CloudServiceFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mCloudServiceFragment)) {
            mCloudServiceFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(mCloudServiceFragment, R.id.home, "CloudServiceFragment");
        }
    }

    public void creatToolFragment() {
        creatFragment(12310);
        if (!FragmentCheckUtil.fragmentIsAdd(mDetectionToolFragment)) {
            addFragment(mDetectionToolFragment, R.id.home, "DetectionToolFragment");
        }
    }

    public void creatSystemNotificationFragment() {
        creatFragment(12318);
        if (!FragmentCheckUtil.fragmentIsAdd(mStationMsgFragment)) {
            addFragment(mStationMsgFragment, R.id.home, "StationMsgFragment");
        }
    }

    /**
     * Uses the pop_in and pop_gone animations. onBackPressed removes this screen by the same tag
     * with the same pair.
     */
    public void creatDeviceDetailedFragment(DeviceListAdapter.itemClick itemClick, DeviceInfoBean deviceInfoBean) {
        if (deviceCardDetailedFragment == null) {
            deviceCardDetailedFragment = new DeviceCardDetailedFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceCardDetailedFragment)) {
            deviceCardDetailedFragment.setInit(deviceInfoBean, itemClick);
            addFragment(deviceCardDetailedFragment, R.id.home, "DeviceCardDetailedFragment", R.anim.pop_in, R.anim.pop_gone);
        }
    }

    /**
     * Video-settings screen, reused, with its device set only on the call that adds it.
     */
    public void creatDeviceSetVideoSetNewFragment(DeviceInfoBean deviceInfoBean) {
        if (deviceConfigVideoSetFragment == null) {
            deviceConfigVideoSetFragment = new DeviceConfigVideoSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceConfigVideoSetFragment)) {
            deviceConfigVideoSetFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(deviceConfigVideoSetFragment, R.id.home, "DeviceConfigVideoSetFragment");
        }
    }

    /**
     * Time and DST screen, reused, with its device set only on the call that adds it.
     */
    public void creatDeviceTimeAndDstSetNewFragment(DeviceInfoBean deviceInfoBean) {
        if (mDeviceTimeSetFragment == null) {
            mDeviceTimeSetFragment = new DeviceTimeSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceTimeSetFragment)) {
            mDeviceTimeSetFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(mDeviceTimeSetFragment, R.id.home, "DeviceTimeSetFragment");
        }
    }

    /**
     * Password-retrieval screen. handleMessage case 20599 removes it by the tag
     * "DeviceRetrievePasswordFragment".
     */
    public void creatDeviceResetPasswordFragment() {
        if (mDeviceRetrievePasswordFragment == null) {
            mDeviceRetrievePasswordFragment = new DeviceRetrievePasswordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceRetrievePasswordFragment)) {
            addFragment(mDeviceRetrievePasswordFragment, R.id.home, "DeviceRetrievePasswordFragment");
        }
    }

    /**
     * 创建设备设置Fragment
     */
    public void createDeviceSetNewFragment(DeviceInfoBean deviceInfoBean, int fromType, String[] settingNumbers) {
        // Non-virtual form of the device-settings entry.
        createDeviceSetNewFragment(deviceInfoBean, fromType, settingNumbers, false);
    }

    /**
     * The device, origin type, virtual flag and config list are all applied before the add, and
     * only when the cached settings screen is not already showing.
     */
    public void createDeviceSetNewFragment(DeviceInfoBean deviceInfoBean, int fromType, String[] settingNumbers, boolean isVirtual) {
        if (deviceSettingFragment == null) {
            deviceSettingFragment = new DeviceSettingFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceSettingFragment)) {
            deviceSettingFragment.setDeviceInfoBean(deviceInfoBean);
            deviceSettingFragment.setFromType(fromType);
            deviceSettingFragment.setVirtual(isVirtual);
            deviceSettingFragment.setDeviceConfigs(settingNumbers);
            addFragment(deviceSettingFragment, R.id.home, "DeviceSettingFragment");
        }

    }

    /**
     * Wi-Fi change screen, reused, with its device set on the call that adds it.
     */
    public void creatWifiChangeFragment(DeviceInfoBean deviceInfoBean) {
        if (mWifiChangeFragment == null) {
            mWifiChangeFragment = new WifiModifyFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mWifiChangeFragment)) {
            mWifiChangeFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(mWifiChangeFragment, R.id.home, "WifiModifyFragment");
        }
    }

    /**
     * Slides down in. onBackPressed removes it by the tag "DeviceOfflineHelpFragment" with the
     * same slide pair.
     */
    public void creatDeviceOfflineHelpFragment() {
        if (deviceHelpForOfflineFragment == null) {
            deviceHelpForOfflineFragment = new DeviceHelpForOfflineFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceHelpForOfflineFragment)) {
            addFragment(deviceHelpForOfflineFragment, R.id.home, "DeviceOfflineHelpFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Alarm list for one device, reused between calls.
     */
    public void creatAlarmFragment(DeviceInfoBean deviceInfoBean) {
        if (alarmListFragment == null) {
            alarmListFragment = new AlarmListFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(alarmListFragment)) {
            alarmListFragment.setInfoBean(deviceInfoBean);
            addFragment(alarmListFragment, R.id.home, "AlarmListFragment");
        }
    }

    /**
     * Alarm config screen, reused, with its device set on the call that adds it.
     */
    public void creatAlarmConfigFragment(DeviceInfoBean deviceInfoBean) {
        if (mWifiDeviceAlarmConfigFragment == null) {
            mWifiDeviceAlarmConfigFragment = new WifiDeviceAlarmConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mWifiDeviceAlarmConfigFragment)) {
            mWifiDeviceAlarmConfigFragment.setDeviceInfo(deviceInfoBean);
            addFragment(mWifiDeviceAlarmConfigFragment, R.id.home, "WifiDeviceAlarmConfigFragment");
        }
    }

    /**
     * creatFragment(12308) makes sure mAlarmPicShowFragment exists before the push message is set
     * on it.
     */
    public void creatAlarmParticularsFragment(PushMessageBean pushMessageBean) {
        creatFragment(12308);
        if (!FragmentCheckUtil.fragmentIsAdd(mAlarmPicShowFragment)) {
            mAlarmPicShowFragment.setPushMessageBean(pushMessageBean);
            addFragment(mAlarmPicShowFragment, R.id.home, "AlarmPicShowFragment");
        }
    }

    /**
     * 创建GB28181参数配置
     */
    public void creatGb28181ConfigFragment(DeviceInfoBean deviceInfoBean, GB28181ConfigBean gb28181ConfigBean) {
        // Each GB28181 screen here and below is built fresh on every call and given its beans
        // before being added.
        GB28181ConfigFragment gb28181ConfigFragment = new GB28181ConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(gb28181ConfigFragment)) {
            gb28181ConfigFragment.setInfo(deviceInfoBean, gb28181ConfigBean);
            addFragment(gb28181ConfigFragment, R.id.home, "GB28181ConfigFragment");
        }
    }

    /**
     * 创建GB28181参数配置
     */
    public void creatGB28181ChannelAlarmFragment(GB28181ParameterBean gb28181ParameterBean, DeviceInfoBean deviceBean) {
        GB28181ChannelAlarmFragment gb28181ChannelAlarmFragment = new GB28181ChannelAlarmFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(gb28181ChannelAlarmFragment)) {
            gb28181ChannelAlarmFragment.setData(gb28181ParameterBean, deviceBean);
            addFragment(gb28181ChannelAlarmFragment, R.id.home, "GB28181ChannelAlarmFragment");
        }
    }

    /**
     * 创建GB28181参数配置
     */
    public void creatGB28181DeviceFragment(GB28181ParameterBean gb28181ParameterBean, DeviceInfoBean deviceBean) {
        GB28181DeviceFragment gb28181DeviceFragment = new GB28181DeviceFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(gb28181DeviceFragment)) {
            gb28181DeviceFragment.setData(gb28181ParameterBean, deviceBean);
            addFragment(gb28181DeviceFragment, R.id.home, "GB28181DeviceFragment");
        }
    }

    /**
     * 创建GB28181参数配置
     */
    public void creatMulticastConfigurationFragment(GB28181ParameterBean gb28181ParameterBean, DeviceInfoBean deviceBean) {
        GB28181MulticastConfigurationFragment gb28181MulticastConfigurationFragment = new GB28181MulticastConfigurationFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(gb28181MulticastConfigurationFragment)) {
            gb28181MulticastConfigurationFragment.setData(gb28181ParameterBean, deviceBean);
            addFragment(gb28181MulticastConfigurationFragment, R.id.home, "MulticastConfigurationFragment");
        }
    }

    /**
     * 创建GB28181参数配置
     */
    public void creatSipFragment(GB28181ParameterBean gb28181ParameterBean, DeviceInfoBean deviceBean) {
        GB28181SipFragment gb28181SipFragment = new GB28181SipFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(gb28181SipFragment)) {
            gb28181SipFragment.setData(gb28181ParameterBean, deviceBean);
            addFragment(gb28181SipFragment, R.id.home, "GB28181SipFragment");
        }
    }

    /**
     * The filter screen comes from MultimediaFileFilteringFragment.getInstance() the first time
     * and is then kept in the field. It slides down like the offline help screen.
     */
    public void creatMediaFileFilterFragment(List<String> deviceIdList, MediaFileFilterBean mMediaFileFilterBean, int isNewFile) {
        if (mMultimediaFileFilteringFragment == null) {
            mMultimediaFileFilteringFragment = MultimediaFileFilteringFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMultimediaFileFilteringFragment)) {
            mMultimediaFileFilteringFragment.setData(deviceIdList);
            mMultimediaFileFilteringFragment.setMediaFileFilterBean(mMediaFileFilterBean);
            mMultimediaFileFilteringFragment.setType(isNewFile);
            addFragment(mMultimediaFileFilteringFragment, R.id.home, "MultimediaFileFilteringFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Every call fetches the day-detail screen again and adds it without a duplicate check.
     */
    public void creatMediaFileListDetailedFragment(MediaFileListBean data, int dataPos, int type) {
        multimediaFileDetailsDayFragment = MultimediaFileDetailsDayFragment.getInstance();
        multimediaFileDetailsDayFragment.setData(data, dataPos, type);
        addFragment(multimediaFileDetailsDayFragment, R.id.home, "MultimediaFileDetailsDayFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * New all-files screen on every call, with the file type and filter set before the add.
     */
    public void creatMediaFileListDetailedAllFragment(int type, MediaFileFilterBean mMediaFileFilterBean) {
        mMultimediaFileDetailsAllFragment = new MultimediaFileDetailsAllFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mMultimediaFileDetailsAllFragment)) {
            mMultimediaFileDetailsAllFragment.setNowFileType(type);
            mMultimediaFileDetailsAllFragment.setFileFilterBean(mMediaFileFilterBean);
            addFragment(mMultimediaFileDetailsAllFragment, R.id.home, "MultimediaFileDetailsAllFragment");
        }
    }

    /**
     * New viewer on every call, opened at position index within fileDatas.
     */
    public void createMediaFileShowFragmentList2(List<MediaFileNewBean> fileDatas, int index, String deviceId, int channelNumber) {
        mediaFileShowFragment2 = new MultimediaFileShowFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mediaFileShowFragment2)) {
            mediaFileShowFragment2.setDataPathList(fileDatas, index, deviceId, channelNumber);
            addFragment(mediaFileShowFragment2, R.id.home, "MultimediaFileShowFragment");
        }
    }

    /**
     * 创建录像回放Fragment
     */
    public boolean enterMediaPlayVideoNewFragment(DeviceInfoBean deviceInfoBean, int typePrice) {
        // Owned devices, and channels whose parent is owned, open at once. Shared ones need a
        // share rule whose time check passes and where at least one of hasRecord/hasCloudReplay is
        // negative. Example: hasRecord = -1 and hasCloudReplay = 2 opens playback, while 0 and 3
        // denies with the cloud-playback text plus item 6 of share_device_context_type. A null
        // bean returns false.
        if (deviceInfoBean != null) {
            DevicePkTypeUtil.DeviceType deviceType = DevicePkTypeUtil.getDeviceType(deviceInfoBean);
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                if (deviceInfoBean.getOwned() == 1) {
                    creatMediaPlayVideoNewFragment(deviceInfoBean, typePrice);
                    return true;
                } else {
                    ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                    if (shareRuleHasPowerBean == null || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule) || (ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) >= 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) >= 0)) {
                        // Both scores positive is the denial case. Devices that pass isNotNoCard
                        // get the card-playback text, and the rest get the general no-playback
                        // text.
                        if (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) > 0) {
                            if (DevicePkTypeUtil.isNotNoCard(deviceType) && ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) > 0) {
                                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                            } else {
                                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_playback_permission));
                            }
                            return false;
                        }
                        // A failing rule time gets its own message. Every other denial falls to
                        // the combined cloud-playback text.
                        if (shareRuleHasPowerBean != null && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.not_have_permission_view));
                        } else {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission) + "、" + getResources().getStringArray(R.array.share_device_context_type)[6]);
                        }
                        return false;
                    } else {
                        //指定通道播放
                        if (DevicePkTypeUtil.isNotNoCard(deviceType) && ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) < 0) {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                            return false;
                        }
                        creatMediaPlayVideoNewFragment(deviceInfoBean, typePrice);
                        return true;
                    }
                }
            } else {
                // A channel device is judged by its parent's ownership and share rule. If the
                // parent is not in the device list, a data_error toast is shown and the method
                // returns false.
                DeviceInfoBean fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                if (fatherDeviceInfoBean == null) {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.data_error));
                    return false;
                } else if (fatherDeviceInfoBean.getOwned() == 1) {
                    creatMediaPlayVideoNewFragment(deviceInfoBean, typePrice);
                    return true;
                } else {
                    ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(fatherDeviceInfoBean);
                    // Adds a per-channel test: a non-negative hasChannel for this channel's id
                    // also sends a shared child to the denial branch.
                    if (shareRuleHasPowerBean == null || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule) ||
                            (ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) >= 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) >= 0) || ShareWeekAndContentUtils.hasChannel(deviceInfoBean.getDeviceId(), fatherDeviceInfoBean) >= 0) {
                        if (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) > 0) {
                            if (DevicePkTypeUtil.isNotNoCard(deviceType) && ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) < 0) {
                                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                            } else {
                                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission));
                            }
                            return false;
                        }
                        if (shareRuleHasPowerBean != null && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.not_have_permission_view));
                        } else {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission) + "、" + getResources().getStringArray(R.array.share_device_context_type)[6]);
                        }
                        return false;
                    } else {
                        //指定通道播放
                        if (DevicePkTypeUtil.isNotNoCard(deviceType) && ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) < 0) {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                            return false;
                        }
                        creatMediaPlayVideoNewFragment(deviceInfoBean, typePrice);
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
    }

    /**
     * 创建录像回放Fragment
     */
    private void creatMediaPlayVideoNewFragment(@NonNull DeviceInfoBean deviceInfoBean) {
        // Overload with typePrice -1, which the method below turns into a non-virtual device.
        creatMediaPlayVideoNewFragment(deviceInfoBean, -1);
    }

    /**
     * typePrice 1 marks the device as virtual, and any other value, such as -1 or 0, does not.
     * Form type 0 with -1 is the plain playback entry, as opposed to the alarm entry's 1.
     */
    private void creatMediaPlayVideoNewFragment(@NonNull DeviceInfoBean deviceInfoBean, int typePrice) {
        if (remoteRecordBaseFragment == null) {
            remoteRecordBaseFragment = new RemoteRecordBaseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordBaseFragment)) {
            remoteRecordBaseFragment.setDeviceInfoBean(deviceInfoBean);
            remoteRecordBaseFragment.setIsVirtualDevice(typePrice == 1);
            remoteRecordBaseFragment.setFormType(0, -1);
            addFragment(remoteRecordBaseFragment, R.id.home, "RemoteRecordBaseFragment");
        }
    }


    /**
     * 打开告警消息中的录像详情
     */
    public boolean enterMediaPlayVideoNewFragmentFormAlarm(DeviceInfoBean deviceInfoBean, long time, int chNumber, String imei) {
        // Opens playback at an alarm moment with form type 1, the time, the channel number and
        // imei, and never as virtual. A null bean adds nothing. The return value is false on every
        // path.
        if (deviceInfoBean != null) {
            if (remoteRecordBaseFragment == null) {
                remoteRecordBaseFragment = new RemoteRecordBaseFragment();
            }
            if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordBaseFragment)) {
                remoteRecordBaseFragment.setDeviceInfoBean(deviceInfoBean);
                remoteRecordBaseFragment.setIsVirtualDevice(false);
                remoteRecordBaseFragment.setFormType(1, time, chNumber, imei);
                addFragment(remoteRecordBaseFragment, R.id.home, "RemoteRecordBaseFragment");
            }
        }
        return false;
    }

    /**
     * Device-list entry. For binocular and NVR devices playback opens on a child channel, and
     * other devices open themselves. A null bean returns false.
     */
    public boolean enterMediaPlayVideoNewFragmentFromDeviceList(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null) {
            return false;
        }
        DevicePkTypeUtil.DeviceType deviceType = DevicePkTypeUtil.getDeviceType(deviceInfoBean);
        if (deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_BINOCULAR || deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR) {
            if (deviceInfoBean.getOwned() == 1) {
                // An owned multi-channel device opens its first child. Any exception, for example
                // a null or empty child list, shows device_nvr_child_error and returns false.
                try {
                    creatMediaPlayVideoNewFragment(DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId()).get(0));
                    return true;
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.device_nvr_child_error));
                    return false;
                }
            } else {
                ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                List<ShareChBean> shareChannel;
                // Shared multi-channel devices use the same rule test as above and also need a
                // non-empty sharelist. The first shared entry chooses the channel.
                if (shareRuleHasPowerBean != null && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule) &&
                        (ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) < 0 || ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) < 0)
                        && (shareChannel = shareRuleHasPowerBean.sharelist) != null && shareChannel.size() > 0) {
                    if (DevicePkTypeUtil.isNotNoCard(deviceType) && ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) < 0) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                        return false;
                    }

                    ShareChBean shareChBean = shareRuleHasPowerBean.sharelist.get(0);
                    List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                    try {
                        // ch is 1-based: a shared channel with ch = 3 opens child index 2. A ch
                        // outside the child list throws and shows device_nvr_child_error.
                        creatMediaPlayVideoNewFragment(deviceInfoBeanList.get(shareChBean.getCh() - 1));
                        return true;
                    } catch (Exception e) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.device_nvr_child_error));
                        return false;
                    }
                } else {
                    if (shareRuleHasPowerBean != null && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.not_have_permission_view));
                    } else {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission) + "、" + getResources().getStringArray(R.array.share_device_context_type)[6]);
                    }
                    return false;
                }
            }
        } else {
            if (deviceInfoBean.getOwned() == 1) {
                creatMediaPlayVideoNewFragment(deviceInfoBean);
                return true;
            } else {
                ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                // Single-channel shared devices use the same sign test. The card-restriction
                // refusal here shows no_playback_permission rather than the card-specific text.
                if (shareRuleHasPowerBean != null && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule) &&
                        (ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) < 0 || ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) < 0)) {
                    if (DevicePkTypeUtil.isNotNoCard(deviceType) && ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) < 0) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_playback_permission));
                        return false;
                    }
                    creatMediaPlayVideoNewFragment(deviceInfoBean);
                    return true;
                } else {
                    // Both scores positive: devices that pass isNotNoCard get the card-playback
                    // text, and the rest get the cloud-playback text.
                    if (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power) > 0) {
                        if (DevicePkTypeUtil.isNotNoCard(deviceType) && ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power) > 0) {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                        } else {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission));
                        }
                        return false;
                    }
                    if (shareRuleHasPowerBean != null && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.not_have_permission_view));
                    } else {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission) + "、" + getResources().getStringArray(R.array.share_device_context_type)[6]);
                    }
                    return false;
                }
            }
        }
    }

    /**
     * Gun-ball devices get PreviewGunBallFragment and others get PreviewFragment, each built new.
     * The screen is added only if setClickEnterDevice accepts the device and list; otherwise a
     * toast is shown, and the virtual entry type gets its own channel-online hint.
     */
    public void enterNewMediaPlay(DeviceInfoBean deviceInfoBean, PreviewFragment.EnterDeviceType enterDeviceType, List<DeviceInfoBean> deviceInfoBeanList) {
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            previewGunBallFragment = new PreviewGunBallFragment();
            if (FragmentCheckUtil.fragmentIsAdd(previewGunBallFragment)) {
                return;
            }
            if (previewGunBallFragment.setClickEnterDevice(deviceInfoBean, deviceInfoBeanList)) {
                addFragment(previewGunBallFragment, R.id.home, "PreviewGunBallFragment");
            } else {
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.sub_device_info_error_refresh_device_list_again));
            }
        } else {
            previewFragment = new PreviewFragment();
            if (FragmentCheckUtil.fragmentIsAdd(previewFragment)) {
                return;
            }
            previewFragment.setEnterDeviceType(enterDeviceType);
            if (previewFragment.setClickEnterDevice(deviceInfoBean, deviceInfoBeanList)) {
                addFragment(previewFragment, R.id.home, "PreviewFragment");
            } else if (enterDeviceType == PreviewFragment.EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.please_confirm_whether_channel_device_online));
            } else {
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.sub_device_info_error_refresh_device_list_again));
            }
        }
    }

    /**
     * New player on every call, given the file path before the add.
     */
    public void createMediaFilePlayFragment(String path) {
        MultimediaFilePlayFragment mediaFilePlayFragment = new MultimediaFilePlayFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mediaFilePlayFragment)) {
            mediaFilePlayFragment.setDataPath(path);
            addFragment(mediaFilePlayFragment, R.id.home, "MultimediaFilePlayFragment");
        }

    }

    /**
     * Builds a new detail screen on every call, including the alarm config bean. The cached-field
     * variant below skips that bean and sets its data only when it is not already showing. Both
     * use the same tag.
     */
    public void createSmartConfigDetailedFragment(DeviceInfoBean deviceInfoBean, DeviceSetFragmentHelp.BaseType type, String configType, AlarmGeneralConfigBean alarmGeneralConfigBean) {
        SmartConfigDetailedFragment smartConfigDetailedFragment = new SmartConfigDetailedFragment();
        smartConfigDetailedFragment.setData(deviceInfoBean, type, configType, alarmGeneralConfigBean);
        if (!FragmentCheckUtil.fragmentIsAdd(smartConfigDetailedFragment)) {
            addFragment(smartConfigDetailedFragment, R.id.home, "SmartConfigDetailedFragment");
        }
    }

    public void creatSmartConfigDetailedFragment(DeviceInfoBean deviceInfoBean, DeviceSetFragmentHelp.BaseType type, String configType) {
        if (mSmartConfigDetailedFragment == null) {
            mSmartConfigDetailedFragment = new SmartConfigDetailedFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mSmartConfigDetailedFragment)) {
            mSmartConfigDetailedFragment.setData(deviceInfoBean, type, configType);
            addFragment(mSmartConfigDetailedFragment, R.id.home, "SmartConfigDetailedFragment");
        }
    }

    /**
     * New PTZ correction screen on every call, with the device set before the add.
     */
    public void createDevicePtzCorrection(DeviceInfoBean deviceInfoBean) {
        DevicePtzCorrectionFragment devicePtzCorrectionFragment = new DevicePtzCorrectionFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(devicePtzCorrectionFragment)) {
            devicePtzCorrectionFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(devicePtzCorrectionFragment, R.id.home, "DevicePtzCorrectionFragment");
        }
    }

    /**
     * 移除容器中最多count个Fragment，遇到主界面为止
     */
    public void removeListFragment2Mvvm(int num, int count) {
        // num is a container id, and 0 removes nothing. Example: count = 3 over main, A, B removes
        // B, then A, and stops on reaching main. Each removed fragment is cast to the fragment2
        // BaseFragment, so those above the main page must be of that type.
        if (num != 0) {
            int countTemp = 0;
            while (countTemp < count) {
                countTemp++;
                Fragment fragment = getFragment(num);
                if (fragment != null && !(fragment instanceof MainPageFragment)) {
                    removeFragment((BaseFragment) fragment);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * New screen on every call, added under the tag "DeviceTimeSetFragment".
     */
    public void createDeviceUsageScenariosFragment(DeviceInfoBean deviceInfoBean) {
        DeviceUsageScenariosFragment deviceUsageScenariosFragment = new DeviceUsageScenariosFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(deviceUsageScenariosFragment)) {
            deviceUsageScenariosFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(deviceUsageScenariosFragment, R.id.home, "DeviceTimeSetFragment");
        }
    }

    /**
     * Receive-alarm switch screen, created lazily and added once.
     */
    public void creatNotificationFragment() {
        if (mReceiveAlarmSwitchFragment == null) {
            mReceiveAlarmSwitchFragment = new ReceiveAlarmSwitchFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mReceiveAlarmSwitchFragment)) {
            addFragment(mReceiveAlarmSwitchFragment, R.id.home, "ReceiveAlarmSwitchFragment");
        }
    }

    /**
     * Gun-ball devices get the gun-ball encode screen, which is handed the device's child list
     * from getChildDeviceInfoBean rather than the device itself. Other devices get the
     * single-device screen. Both are added under "ChannelEncodeConfigFragment".
     */
    public void creatChannelEncodeSetNewFragment(DeviceInfoBean deviceInfoBean, int mType) {
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            if (mChannelEncodeConfigByGunBallFragment == null) {
                mChannelEncodeConfigByGunBallFragment = new ChannelEncodeConfigByGunBallFragment();
            }
            if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeConfigByGunBallFragment)) {
                List<DeviceInfoBean> fatherID = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.getDeviceId());
                mChannelEncodeConfigByGunBallFragment.setDeviceInfoBean(fatherID);
                mChannelEncodeConfigByGunBallFragment.setType(mType);
                addFragment(mChannelEncodeConfigByGunBallFragment, R.id.home, "ChannelEncodeConfigFragment");
            }
        } else {
            if (mChannelEncodeConfigFragment == null) {
                mChannelEncodeConfigFragment = new ChannelEncodeConfigFragment();
            }
            if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeConfigFragment)) {
                mChannelEncodeConfigFragment.setDeviceInfoBean(deviceInfoBean);
                mChannelEncodeConfigFragment.setType(mType);
                addFragment(mChannelEncodeConfigFragment, R.id.home, "ChannelEncodeConfigFragment");
            }

        }
    }

    /**
     * New do-not-disturb screen on every call, with its data set before the add.
     */
    public void creatNotDisturbFragment(NotDisturbBean notDisturbBean, DeviceInfoBean deviceInfoBean) {
        NotDisturbFragment notDisturbFragment = new NotDisturbFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(notDisturbFragment)) {
            notDisturbFragment.setData(notDisturbBean, deviceInfoBean);
            addFragment(notDisturbFragment, R.id.home, "RtmpClienConfigFragment");
        }
    }

    /**
     * Share screen, reused, with its device set on the call that adds it.
     */
    public void creatShareNewFragment(DeviceInfoBean deviceInfoBean) {
        if (shareDeviceFragment == null) {
            shareDeviceFragment = new ShareDeviceFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareDeviceFragment)) {
            shareDeviceFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(shareDeviceFragment, R.id.home, "ShareDeviceFragment");
        }
    }

    public void creatSharerFragment(DeviceInfoBean deviceInfoBean) {
        if (mShareDeviceShareFragment == null) {
            mShareDeviceShareFragment = new SharerRuleFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mShareDeviceShareFragment)) {
            mShareDeviceShareFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(mShareDeviceShareFragment, R.id.home, "ShareDeviceShareFragment");
        }
    }

    /**
     * The channel rule screen is registered under the tag "ShareDeviceForChannelFragment".
     */
    public void creatShareShowChannelFragment(ShareRuleHasPowerBean shareRuleBean, DeviceInfoBean deviceInfoBean) {
        if (mShareRuleForChannelFragment == null) {
            mShareRuleForChannelFragment = new ShareRuleForChannelFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mShareRuleForChannelFragment)) {
            mShareRuleForChannelFragment.setInit(shareRuleBean, deviceInfoBean);
            addFragment(mShareRuleForChannelFragment, R.id.home, "ShareDeviceForChannelFragment");
        }
    }

    /**
     * The rename dialog is a fragment added to R.id.home without animation and sized 315×176 dp.
     * onBackPressed removes it by EditDeviceNameDialogFragment.TAG before any other back handling.
     */
    public void creatShowEditName(DeviceInfoBean deviceInfoBean) {
        if (editDeviceNameDlogFragment == null) {
            editDeviceNameDlogFragment = new EditDeviceNameDialogFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(editDeviceNameDlogFragment)) {
            int[] ints = {getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)};
            String title = getResources().getString(R.string.device_nickname);
            editDeviceNameDlogFragment.setInit(title, deviceInfoBean, ints, true, true, true, "DeviceListNewFragment");
            addNoAnimFragment(editDeviceNameDlogFragment, R.id.home, EditDeviceNameDialogFragment.TAG);
        }
    }

    /**
     * New disk-info screen on every call, with the device and disk list set before the add.
     */
    public void creatManageDisinfo(DeviceInfoBean deviceInfoBean, List<DiskParam.DataBean.HDInfoListBean> diskInfoList) {
        DiskInfomationFragment diskInfomationFragment = new DiskInfomationFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(diskInfomationFragment)) {
            diskInfomationFragment.setDeviceInfoBean(deviceInfoBean);
            diskInfomationFragment.setDiskInfo(diskInfoList);
            addFragment(diskInfomationFragment, R.id.home, "DiskInfomationFragment");
        }
    }

    /**
     * Asks the presenter for version data. Any result arrives later through the presenter, not as
     * a return value.
     */
    public void getAppDownLoadLink() {
        mPersenter.getVersion();
    }

    /**
     * Added on every call without a duplicate check.
     */
    public void creatAppSharingFragment() {
        AppSharingFragment appSharingFragment = new AppSharingFragment();
        addFragment(appSharingFragment, R.id.home, AppSharingFragment.TAG);
    }

    /**
     * The share URL is applied only when the screen is not already showing, so onResume's
     * clipboard check cannot replace the link of an open share screen.
     */
    public void creatAddDeviceShareFragment(String url) {
        if (addDeviceShareFragment == null) {
            addDeviceShareFragment = new AddDeviceShareFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(addDeviceShareFragment)) {
            addDeviceShareFragment.setContextString(url);
            addFragment(addDeviceShareFragment, R.id.home, "AddDeviceShareFragment");
        }
    }

    /**
     * Defaults the ability type to DeviceAbilityBean.Type.TRUE.
     */
    public void creatHumanoidConfigurationFragment(DeviceInfoBean deviceInfoBean) {
        creatHumanoidConfigurationFragment(deviceInfoBean, DeviceAbilityBean.Type.TRUE);
    }

    public void creatHumanoidConfigurationFragment(DeviceInfoBean deviceInfoBean, DeviceAbilityBean.Type type) {
        if (mHumanoidConfigurationFragment == null) {
            mHumanoidConfigurationFragment = new HumanConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mHumanoidConfigurationFragment)) {
            mHumanoidConfigurationFragment.setDeviceInfoBean(deviceInfoBean, type);
            addFragment(mHumanoidConfigurationFragment, R.id.home, "HumanConfigFragment");
        }
    }

    /**
     * New search screen on every call. handleMessage case 20872 also routes here.
     */
    public void creatBluetoothSearchFragment() {
        BluetoothSearchFragment bluetoothSearchFragment = new BluetoothSearchFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(bluetoothSearchFragment)) {
            addFragment(bluetoothSearchFragment, R.id.home, "BluetoothSearchFragment");
        }
    }

    /**
     * New Bluetooth add screen, given the name, MAC address and a shared view model before the
     * add.
     */
    public void creatBluetoothAddDeviceFragment(String deviceName, String macAddress, BluetoothAddDeviceViewModel viewModel) {
        BluetoothAddDeviceFragment bluetoothAddDeviceFragment = new BluetoothAddDeviceFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(bluetoothAddDeviceFragment)) {

            bluetoothAddDeviceFragment.setInfo(deviceName, macAddress, viewModel);
            addFragment(bluetoothAddDeviceFragment, R.id.home, "BluetoothAddDevice");
        }
    }

    /**
     * Reuses the view model from the Bluetooth add screen so the Wi-Fi step works on the same
     * state.
     */
    public void creatBluetoothSetWifiFragment(BluetoothAddDeviceViewModel viewModel) {
        BluetoothSetWifiFragment bluetoothSetWifiFragment = new BluetoothSetWifiFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(bluetoothSetWifiFragment)) {

            bluetoothSetWifiFragment.setViewModel(viewModel);
            addFragment(bluetoothSetWifiFragment, R.id.home, "BluetoothSetWifiFragment");
        }
    }

    /**
     * Add form with no preselected virtual device.
     */
    public void creatVirtuaDeviceAddFragment(int i, List<VirtuaDeviceBean> list) {
        creatVirtuaDeviceAddFragment(i, null, list);
    }

    public void creatVirtuaDeviceAddFragment(int i, VirtuaDeviceBean virtuaDeviceBean, List<VirtuaDeviceBean> list) {
        VirtuaDeviceAddFragment virtuaDeviceAddFragment = new VirtuaDeviceAddFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(virtuaDeviceAddFragment)) {
            virtuaDeviceAddFragment.setType(i);
            virtuaDeviceAddFragment.setVirtuaDeviceBean(virtuaDeviceBean);
            virtuaDeviceAddFragment.setList(list);
            addFragment(virtuaDeviceAddFragment, R.id.home, "VirtuaDeviceAddFragment");
        }
    }

    public void creatRtmpConfigFragment(DeviceInfoBean deviceInfoBean, RtmpConfigBean rtmpConfigBean) {
        RtmpConfigFragment rtmpConfigFragment = new RtmpConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(rtmpConfigFragment)) {
            rtmpConfigFragment.setInfo(deviceInfoBean, rtmpConfigBean);
            addFragment(rtmpConfigFragment, R.id.home, "RtmpConfigFragment");
        }
    }

    public void creatRtmpClienConfigFragment(RtmpConfigViewModel rtmpConfigViewModel, DeviceInfoBean infoBean) {
        RtmpClienConfigFragment rtmpClienConfigFragment = new RtmpClienConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(rtmpClienConfigFragment)) {
            rtmpClienConfigFragment.setData(rtmpConfigViewModel, infoBean);
            addFragment(rtmpClienConfigFragment, R.id.home, "RtmpClienConfigFragment");
        }
    }

    /**
     * The person-detect type uses the person config screen and every other type uses the general
     * one. Either returns early if already showing, and both are added under
     * "SmartLinkConfigFragment".
     */
    public void creatSmartLinkConfigFragment(String type, DeviceSetFragmentHelp.BaseType baseType, int channelID, DeviceInfoBean infoBean) {
        BaseViewModelFragment baseViewModelFragment;
        if (baseType == DeviceSetFragmentHelp.BaseType.smart_persondetect) {
            if (mSmartLinkConfigForPersonFragment == null) {
                mSmartLinkConfigForPersonFragment = new SmartLinkConfigForPersonFragment();
            }
            if (FragmentCheckUtil.fragmentIsAdd(mSmartLinkConfigForPersonFragment)) {
                return;
            }
            String[] items = getResources().getStringArray(R.array.smart_item);
            // The link kind comes from matching type against R.array.smart_item: equal to item 5
            // gives SOUND, equal to item 4 gives LIGHT, and anything else gives GENERAL.
            mSmartLinkConfigForPersonFragment.setData(infoBean, type, items[5].equals(type) ? SmartLinkConfigForPersonFragment.LINK_TYPE_SOUND
                    : items[4].equals(type) ? SmartLinkConfigForPersonFragment.LINK_TYPE_LIGHT : SmartLinkConfigForPersonFragment.LINK_TYPE_GENERAL);
            baseViewModelFragment = mSmartLinkConfigForPersonFragment;
        } else {
            if (mSmartLinkConfigFragment == null) {
                mSmartLinkConfigFragment = new SmartLinkConfigFragment();
            }
            if (FragmentCheckUtil.fragmentIsAdd(mSmartLinkConfigFragment)) {
                return;
            }
            mSmartLinkConfigFragment.setData(infoBean, baseType, type, channelID);
            baseViewModelFragment = mSmartLinkConfigFragment;
        }

        addFragment(baseViewModelFragment, R.id.home, "SmartLinkConfigFragment");
    }

    /**
     * Audio config with no preselected audio.
     */
    public void creatSmartLinkAudioFragment(DeviceInfoBean infoBean, DeviceSetFragmentHelp.BaseType baseType) {
        creatSmartLinkAudioFragment(infoBean, baseType, null);
    }

    public void creatSmartLinkAudioFragment(DeviceInfoBean infoBean, DeviceSetFragmentHelp.BaseType baseType, AudioCfgLinkConfigPersonBean.Audio audio) {
        if (mSmartLinkAudioFragment == null) {
            mSmartLinkAudioFragment = new SmartLinkAudioFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mSmartLinkAudioFragment)) {
            mSmartLinkAudioFragment.setData(infoBean, baseType, audio);
            addFragment(mSmartLinkAudioFragment, R.id.home, "SmartLinkAudioFragment");
        }
    }

    /**
     * Regional set screen, reused, with its data set on the call that adds it.
     */
    public void creatSmartLinkRegionalSetFragment(DeviceSetFragmentHelp.BaseType baseType, DeviceInfoBean infoBean) {
        if (mSmartLinkRegionalSetFragment == null) {
            mSmartLinkRegionalSetFragment = new SmartLinkRegionalSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mSmartLinkRegionalSetFragment)) {
            mSmartLinkRegionalSetFragment.setData(infoBean, baseType);
            addFragment(mSmartLinkRegionalSetFragment, R.id.home, "SmartLinkRegionalSet");
        }
    }

    /**
     * Time list screen, reused, given the per-day plan map on the call that adds it.
     */
    public void creatSmartLinkTimeListFragment(Map<Integer, List<RecordPlanTime>> timeList) {
        if (mSmartLinkTimeListFragment == null) {
            mSmartLinkTimeListFragment = new SmartLinkTimeListFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mSmartLinkTimeListFragment)) {
            mSmartLinkTimeListFragment.setData(timeList);
            addFragment(mSmartLinkTimeListFragment, R.id.home, "SmartLinkTimeListFragment");
        }
    }

    public void creatSmartLinkTimeWeekListFragment(List<Integer> weekList, List<RecordPlanTime> selectTimeList) {
        if (mSmartLinkTimeWeekListFragment == null) {
            mSmartLinkTimeWeekListFragment = new SmartLinkTimeWeekListFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mSmartLinkTimeWeekListFragment)) {
            mSmartLinkTimeWeekListFragment.setData(weekList, selectTimeList);
            addFragment(mSmartLinkTimeWeekListFragment, R.id.home, "SmartLinkTimeWeekListFragment");
        }
    }

    /**
     * Sort screen, reused, with the list, tag and title set on the call that adds it.
     */
    public void creatVirtuaDeviceSortFragment(List<DeviceInfoBean> allDatas, String tag, String title) {
        if (mVirtuaDeviceSortFragment == null) {
            mVirtuaDeviceSortFragment = new VirtuaDeviceSortFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mVirtuaDeviceSortFragment)) {
            mVirtuaDeviceSortFragment.setData(allDatas, tag, title);
            addFragment(mVirtuaDeviceSortFragment, R.id.home, "VirtuaDeviceSortFragment");
        }
    }

    /**
     * Disk format screen, reused, with its data set on the call that adds it.
     */
    public void creatDiskInfoFormatFragment(DeviceInfoBean deviceInfoBean, int num) {
        if (mDiskFormatFragment == null) {
            mDiskFormatFragment = new DiskFormatFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDiskFormatFragment)) {
            mDiskFormatFragment.initData(deviceInfoBean, num);
            addFragment(mDiskFormatFragment, R.id.home, "DiskInfoFormatFragment");
        }
    }

    /**
     * Offers six guard times. i * 10 is multiplied before the string concatenation, so the items
     * read 10, 20, 30, 40, 50 and 60, each followed by the localized "second" text. The selection
     * goes to selectResult.
     */
    public void creatGuardTime(StandardTypeSelectFragment.SelectResult selectResult) {
        StandardTypeSelectFragment standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            List<String> tiemDatas = new ArrayList<>();
            for (int i = 1; i < 7; i++) {
                tiemDatas.add(i * 10 + getResources().getString(R.string.second));
            }
            standardTypeSelectFragment.initData(-1, getResources().getString(R.string.set_guard_time), "", tiemDatas, -1, selectResult);
            addFragment(standardTypeSelectFragment, R.id.home, "StandardTypeSelectionFragment");
        }
    }

    /**
     * Sets or clears only the FLAG_FULLSCREEN bit, with |= and &= ~, so every other window flag
     * keeps its value.
     */
    public void changeStatusBar(boolean isHide) {
        WindowManager.LayoutParams winParams = getWindow()
                .getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (isHide) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        getWindow()
                .setAttributes(winParams);
    }

    /**
     * color is a color resource id, resolved with getResources().getColor. The
     * draws-system-bar-backgrounds flag has to be on, and translucent status off, for
     * setStatusBarColor to take effect.
     */
    public void changeStatusColor(int color) {
        getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow()
                .setStatusBarColor(getResources().getColor(color));
        // 浅色背景时使用深色状态栏文字
        if (isLightColor(getResources().getColor(color))) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }


    /**
     * ColorUtils luminance runs from 0 for black to 1 for white. Example: white gives 1.0 and is
     * treated as light, so dark icons are used; pure blue gives about 0.07, so light icons are
     * kept.
     */
    private boolean isLightColor(@ColorInt int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * The message center is refreshed right after it is added, and only on the call that adds it.
     */
    public void creatMessageCenterFragment() {
        if (mMsgCenterFragment == null) {
            mMsgCenterFragment = new MsgCenterFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMsgCenterFragment)) {
            addFragment(mMsgCenterFragment, R.id.home, "MsgCenterFragment");
            mMsgCenterFragment.onRefresh();
        }
    }

    /**
     * Width cached by initCreat, or 0 before it runs.
     */
    public int getSrceenWidth() {
        return srceenWidth;
    }

    /**
     * Pops up to ten top fragments through removeNoBaseFragment and stops on reaching the main
     * page.
     */
    public void removeListNoBaseAllFragment() {
        for (int i = 0; i < 10; i++) {
            Fragment fragment = getFragment(R.id.home);
            if (!(fragment instanceof MainPageFragment)) {
                removeNoBaseFragment(fragment);
            } else {
                break;
            }
        }
    }

    /**
     * Removes the top fragment twice with no type check, whatever is on top.
     */
    public void removeListNoBaseFragment() {
        for (int i = 0; i < 2; i++) {
            removeNoBaseFragment(getFragment(R.id.home));
        }
    }

    /**
     * Back key handling in order: close the permission prompt, then give the top fragment of
     * R.id.home its own chance. Only the login, free-password and main pages fall through to the
     * two-second exit prompt. Every other branch returns earlier, and an empty container uses the
     * default back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (getFragment(R.id.permission_ly) != null) {
            removePermissionApplicationFragment();
            return;
        }
        Fragment fragment = getFragment(R.id.home);
        if (fragment != null) {
            // The update screen is removed without animation unless its own onBackPressed consumes
            // the key, and it never leads to an exit.
            if (fragment instanceof UpdateVersionFragment) {
                if (!((UpdateVersionFragment) fragment).onBackPressed()) {
                    removeNoAnimFragment(R.id.home);
                }
                return;
            } else if (fragment instanceof LoginFragment) {
                if (((LoginFragment) fragment).onBackPressed()) {
                    return;
                } else if (isExitFlag) {
                    creatLoadDialog("", 574);
                    ILogoutCallback iLogoutCallback = new ILogoutCallback() {

                        @Override
                        public void onLogoutSuccess() {
                            cancleLoadDialog(574);
                            SeeApplication.over();
                        }

                        @Override
                        public void onLogoutFailed(int i, String s) {
                            cancleLoadDialog(574);
                            SeeApplication.over();
                        }
                    };
                    LoginBusiness.logout(iLogoutCallback);
                    return;
                }
            } else if (fragment instanceof FreePasswordFragment) {
                // Second press on the free-password page exits at once, without an SDK logout.
                if (isExitFlag) {
                    cancleLoadDialog(574);
                    SeeApplication.over();
                    return;
                }
            } else if (fragment instanceof MainPageFragment) {
                if (((BaseFragment) fragment).onBackPressed()) {
                    return;
                } else if (isExitFlag) {
                    ILogoutCallback iLogoutCallback = new ILogoutCallback() {

                        @Override
                        public void onLogoutSuccess() {
                            cancleLoadDialog(574);
                            SeeApplication.over();
                        }

                        @Override
                        public void onLogoutFailed(int i, String s) {
                            cancleLoadDialog(574);
                            SeeApplication.over();
                        }
                    };
                    LoginBusiness.logout(iLogoutCallback);
                    return;
                }
            } else if (fragment instanceof BaseFragment) {
                // Dialog-like fragments are removed by tag before the fragment's own onBackPressed
                // is asked.
                if (fragment instanceof EditDeviceNameDialogFragment) {
                    removeNoAnimFragment(EditDeviceNameDialogFragment.TAG);
                    return;
                } else if (fragment instanceof HasTitleBlueWhiteDialogFragment) {
                    removeNoAnimFragment(HasTitleBlueWhiteDialogFragment.TAG);
                    return;
                }
                if (((BaseFragment) fragment).onBackPressed()) {
                    return;
                } else if (fragment instanceof DeviceHelpForOfflineFragment) {
                    removeFragment("DeviceOfflineHelpFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                    return;
                } else if (fragment instanceof DeviceCardDetailedFragment) {
                    removeFragment("DeviceCardDetailedFragment", R.anim.pop_in, R.anim.pop_gone);
                    return;
                } else if (fragment instanceof MultimediaFileFilteringFragment) {
                    removeFragment("MultimediaFileFilteringFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                    return;
                }
                else if (fragment instanceof ISeeFragment) {
                    removeFragment("ISeeFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                    return;
                }
                removeFragment(R.id.home);
                return;
            } else if (fragment instanceof com.ixvanor.seeeasyf.ui.base.BaseFragment) {
                if (!((com.ixvanor.seeeasyf.ui.base.BaseFragment) fragment).onBackPressed()) {
                    removeFragment(R.id.home);
                    FragmentNull(fragment);
                }
                return;
            } else {
                removeFragment(R.id.home);
                FragmentNull(fragment);
                return;
            }
            // 首次按返回键只提示，2秒内再按才退出
            isExitFlag = true;
            // Example: a press at 0 s arms the flag and posts the reset for 2 s; a press at 1.2 s
            // quits. A press at 2.5 s finds the flag cleared and only shows the hint again.
            handler.sendEmptyMessageDelayed(0, 2000);
            ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), getResources().getString(R.string.press_again_exit));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Confirmation dialog for the log upload. Cancel only dismisses it, and confirm acts on the
     * button's current status and then dismisses it in every case.
     */
    private void showRemindSubimtLog() {
        ShowLoadWindowUtil.showMsgCS(
                this,
                getResources().getString(R.string.reminder),
                getResources().getString(R.string.whether_submit_log),
                false,
                getResources().getString(R.string.cancle),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLoadWindowUtil.dismiss();
                    }
                },
                getResources().getString(R.string.sure),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int i;
                        // NONE starts a fresh upload and RESETSUB retries the URL kept from the
                        // last failure. Any other status shows an upload-in-progress toast. A
                        // nonzero return code is appended to the failure toast, for example 3
                        // gives the failure text followed by 3, and the status goes back to NONE.
                        if (submitLogcat.getStatus() == SubmitLogcatView.SubStatus.NONE) {
                            i = LogCatCollectUtil.getInstance().uploadLogCat(MainAcitivty.this);
                            if (i != 0) {
                                ToastUtils.getToastUtils().showToast(MainAcitivty.this, getResources().getString(R.string.submit_log_fail) + i);
                                submitLogcat.setStatus(SubmitLogcatView.SubStatus.NONE);
                            } else {
                                submitLogcat.setStatus(SubmitLogcatView.SubStatus.SUBMITING);
                            }
                        } else if (submitLogcat.getStatus() == SubmitLogcatView.SubStatus.RESETSUB) {
                            String url = submitLogcat.getResetSubmitLogUrl();
                            i = LogCatCollectUtil.getInstance().uploadLogCat(url, MainAcitivty.this);
                            if (i != 0) {
                                ToastUtils.getToastUtils().showToast(MainAcitivty.this, getResources().getString(R.string.submit_log_fail) + i);
                                submitLogcat.setStatus(SubmitLogcatView.SubStatus.NONE);
                            } else {
                                submitLogcat.setStatus(SubmitLogcatView.SubStatus.SUBMITING);
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(MainAcitivty.this, getResources().getString(R.string.submit_loging));
                        }

                        ShowLoadWindowUtil.dismiss();
                    }
                });
    }

    private void showSysMsg() {
        // The notice is shown with showNow, which commits the dialog at once. isShowSystem is set
        // only when a notice exists, so a later call can still show one that arrives afterwards.
        ServerNotifyBean serverNotify = SystemController.getInstance().getServerNotifyBean();
        if (!isShowSystem) {
            if (serverNotify != null) {
                isShowSystem = true;
                SystemMsgFragment systemMsgFragment = new SystemMsgFragment();
                systemMsgFragment.setData(serverNotify);
                systemMsgFragment.setTransparentBg(true);
                systemMsgFragment.showNow(getSupportFragmentManager(), "SystemMsgFragment");
            }
        }
    }

    /**
     * 显示版本更新界面
     */
    private void showUpdataVersion(VersionBean versionBean) {
        // Built new on every call and added without animation into R.id.home, so onBackPressed
        // finds it on top and lets it handle the back key first.
        UpdateVersionFragment updateVersionFragment = new UpdateVersionFragment();
        updateVersionFragment.setUpdataVersionBean(versionBean);
        if (!FragmentCheckUtil.fragmentIsAdd(updateVersionFragment)) {
            addNoAnimFragment(updateVersionFragment, R.id.home, "UpdateVersionFragment");
        }
    }

}
