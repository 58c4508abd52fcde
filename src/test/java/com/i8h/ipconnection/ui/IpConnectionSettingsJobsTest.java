package com.i8h.ipconnection.ui;

import static com.i8h.ipconnection.ui.IpConnectionHelp.IP;
import static com.i8h.ipconnection.ui.IpConnectionHelp.click;
import static com.i8h.ipconnection.ui.IpConnectionHelp.clickRow;
import static com.i8h.ipconnection.ui.IpConnectionHelp.held;
import static com.i8h.ipconnection.ui.IpConnectionHelp.idle;
import static com.i8h.ipconnection.ui.IpConnectionHelp.loggedInAndListed;
import static com.i8h.ipconnection.ui.IpConnectionHelp.manualAdd;
import static com.i8h.ipconnection.ui.IpConnectionHelp.open;
import static com.i8h.ipconnection.ui.IpConnectionHelp.openActivity;
import static com.i8h.ipconnection.ui.IpConnectionHelp.resetDirectMode;
import static com.i8h.ipconnection.ui.IpConnectionHelp.top;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.bean.DiskParam;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * 局域网直连的设备设置：在设置页里改画面翻转和声音，设备保存新值，重新打开页面读回的是新值；简单恢复；格式化存储卡，\n * 都对着设备替身（I8HAPI）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class IpConnectionSettingsJobsTest {
    /**
     * Opened fresh for each test in openDirectMode; every page in this class is created on this
     * activity.
     */
    private IpConnectionActivity activity;

    @Before
    public void openDirectMode() {
        // Resets the direct-mode state before the activity is opened, so devices added in one test
        // are not seen by the next.
        resetDirectMode();
        activity = openActivity(1).get();
    }

    /**
     * Waits with the main-looper idle step, passing true as the helper's third argument; the
     * helper's exact loop lives in IpConnectionHelp.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        IpConnectionHelp.waitFor(condition, IpConnectionHelp::idle, true);
    }

    /** 手动添加一台摄像机，等它登录 */
    private I8HDeviceInfo addedCamera(String serialNo, int port) throws InterruptedException {
        I8HAPI.addDevice(serialNo, 3, 1, IP, port, "admin", "pw1234")
                .putConfig("frmDevicePara", 1, "{\"DeviceTypeString\":\"ipc\"}")
                .putConfig("frmVideoParaEx", 1, "{\"MinorMode\":0}")
                .putConfig("frmAudioPara", 1, "{\"AudioInVol\":50,\"AudioOutVol\":60}");
        // The port is typed as the address field's value, so each test uses its own port (8301,
        // 8302, 8303) for its own device.
        manualAdd(activity, String.valueOf(port), "pw1234");
        waitFor(loggedInAndListed(activity, serialNo));
        // Returns the controller's record for the serial only after the wait above has seen it
        // logged in and listed.
        return IPDirectConnectionController.getInstance().getDeviceInfo(serialNo);
    }

    @Test
    public void flipAndSoundChangesAreHeldAndReadBack() throws Exception {
        I8HDeviceInfo camera = addedCamera("AB12SET0001", 8301);
        activity.creatDeviceSetFragment(camera);
        idle();
        // The settings list fills only after the device type is read, so the size check below
        // waits for more than three rows before any row is opened.
        I8hDeviceSetFragment settings = (I8hDeviceSetFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hDeviceSetFragment.TAG);
        // 设备类型读到后列表是摄像机的设置项
        waitFor(() -> ((AdvancedConfigAdapter) settings.getViewDataBinding().baseBody.getAdapter()).getList().size() > 3);

        // 画面翻转：选“垂直翻转”
        I8HDeviceVideoFlipFragment flip = open(settings, DeviceSetFragmentHelp.BaseType.image_set, "I8HDeviceVideoFlipFragment");
        String none = activity.getString(R.string.pic_flip_none);
        // Waiting for the "none" label ensures the page has read MinorMode 0 from the device
        // before the test changes it.
        waitFor(() -> none.equals(flip.getViewDataBinding().speed.getText().toString()));
        click(flip.getViewDataBinding().lightOpenCl);
        // Feeds choice 2 straight into the selection callback; the assertions tie 2 to MinorMode 2
        // and to the pic_flip_vertical label.
        flip.typeSelectResult(R.id.light_open_cl, 2, "");
        waitFor(() -> activity.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, held("AB12SET0001", "frmVideoParaEx", "MinorMode"));
        // Two back presses, each followed by idle, leave the flip page before it is opened again,
        // so the label checked next comes from a new page.
        activity.onBackPressed();
        idle();
        activity.onBackPressed();
        idle();
        I8HDeviceVideoFlipFragment flipAgain = open(settings, DeviceSetFragmentHelp.BaseType.image_set, "I8HDeviceVideoFlipFragment");
        String vertical = activity.getString(R.string.pic_flip_vertical);
        waitFor(() -> vertical.equals(flipAgain.getViewDataBinding().speed.getText().toString()));
        activity.onBackPressed();
        idle();

        // 声音：麦克风音量改为 80 后保存
        I8HDeviceSoundConfigFragment sound = open(settings, DeviceSetFragmentHelp.BaseType.sound_set, "I8HDeviceSoundConfigFragment");
        waitFor(() -> sound.getViewDataBinding().seekbarMic.getProgress() == 50 && sound.getViewDataBinding().seekbarTrumpet.getProgress() == 60);
        sound.getViewDataBinding().seekbarMic.setProgress(80);
        // setProgress alone does not reach the page's handler in this test, so the handler is
        // called by hand with fromUser true.
        sound.onProgressChanged(sound.getViewDataBinding().seekbarMic, 80, true);
        // Clears the SET_SUCCESS toast left by the flip step; otherwise the wait below would pass
        // before the sound save finishes.
        ShadowToast.reset();
        click(sound.getView().findViewById(R.id.tv_right));
        waitFor(() -> activity.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(80, held("AB12SET0001", "frmAudioPara", "AudioInVol"));
        // The speaker volume stays at 60, which shows that the save changed only the mic value.
        assertEquals(60, held("AB12SET0001", "frmAudioPara", "AudioOutVol"));
        activity.onBackPressed();
        idle();
        I8HDeviceSoundConfigFragment soundAgain = open(settings, DeviceSetFragmentHelp.BaseType.sound_set, "I8HDeviceSoundConfigFragment");
        waitFor(() -> soundAgain.getViewDataBinding().seekbarMic.getProgress() == 80);
    }

    @Test
    public void simpleRestoreBringsBackTheSettingsTheDeviceCameWith() throws Exception {
        I8HDeviceInfo camera = addedCamera("AB12RST0001", 8302);
        activity.creatDeviceSetFragment(camera);
        idle();
        I8hDeviceSetFragment settings = (I8hDeviceSetFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hDeviceSetFragment.TAG);
        waitFor(() -> ((AdvancedConfigAdapter) settings.getViewDataBinding().baseBody.getAdapter()).getList().size() > 3);
        I8HDeviceVideoFlipFragment flip = open(settings, DeviceSetFragmentHelp.BaseType.image_set, "I8HDeviceVideoFlipFragment");
        waitFor(() -> activity.getString(R.string.pic_flip_none).equals(flip.getViewDataBinding().speed.getText().toString()));
        // Chooses 1 this time; the restore must bring MinorMode from 1 back to the device's
        // starting 0.
        flip.typeSelectResult(R.id.light_open_cl, 1, "");
        waitFor(() -> activity.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, held("AB12RST0001", "frmVideoParaEx", "MinorMode"));
        activity.onBackPressed();
        idle();

        // 高级设置 -> 简单恢复 -> 确定
        I8HAdvancedConfigFragment advanced = open(settings, DeviceSetFragmentHelp.BaseType.advanced_set, "I8HAdvancedConfigFragment");
        // Opens the simple_restore row, and the next click confirms on the dialog's text_right
        // button.
        clickRow(advanced.getViewDataBinding().rv, DeviceSetFragmentHelp.BaseType.simple_restore);
        click(advanced.getView().findViewById(R.id.text_right));
        waitFor(() -> activity.getString(R.string.device_simple_restore_default_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, held("AB12RST0001", "frmVideoParaEx", "MinorMode"));
        // 恢复后回到设备列表
        waitFor(() -> top(activity) instanceof DeviceListFragment);
    }

    @Test
    public void formattingTheCardFreesItAndTheDiskPageReadsItBack() throws Exception {
        I8HDeviceInfo camera = addedCamera("AB12DSK0001", 8303);
        // From the assertions, the page first shows 1000 free (the third argument) and, after
        // formatting, 32000 free (the second), so the whole card is free.
        I8HAPI.getDevice("AB12DSK0001").addDisk(1, 32000, 1000);

        activity.createDiskManageFragment(camera, null);
        idle();
        I8HDiskInfoManageFragment disk = (I8HDiskInfoManageFragment) activity.getSupportFragmentManager().findFragmentByTag(I8HDiskInfoManageFragment.TAG);
        ListView disks = disk.getView().findViewById(R.id.hd_lv);
        // The adapter is set only after the disk list arrives, so it is checked for null before
        // its count.
        waitFor(() -> disks.getAdapter() != null && disks.getAdapter().getCount() == 1);
        assertEquals(1000, ((DiskParam.DataBean.HDInfoListBean) disks.getAdapter().getItem(0)).getFreeSpace());

        // 格式化第一张卡 -> 确定
        View row = disks.getChildAt(0);
        // Taps the format control of the first card's row, which needs the row to be laid out by
        // the wait above.
        click(row.findViewById(R.id.item_hd_ly7));
        click(disk.getView().findViewById(R.id.text_right));
        waitFor(() -> activity.getString(R.string.disk_formatted_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // 页面重新读取：整张卡空闲
        waitFor(() -> disks.getAdapter().getCount() == 1 && ((DiskParam.DataBean.HDInfoListBean) disks.getAdapter().getItem(0)).getFreeSpace() == 32000);
    }
}
