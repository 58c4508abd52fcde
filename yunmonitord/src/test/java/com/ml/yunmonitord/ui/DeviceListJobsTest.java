/*
 * Robolectric tests of the home device list, where each test brings a device online, signs an
 * account in, binds the device by QR code and then drives the list, naming, share and details
 * pages. Replies arrive asynchronously, so each check waits on visible UI state with waitFor and a
 * timeout before asserting. Pages are reached in a fixed order: the list first, then a row
 * control, then the page that control opens as the top fragment.
 */
package com.ml.yunmonitord.ui;

import static com.ml.yunmonitord.ui.YunHomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.databinding.DeviceInfoPopLayoutBinding;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.DeviceFirstEditNameFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceDetailedFragment;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;
import com.ml.yunmonitord.ui.mvvmFragment.EditDeviceNameFragment;
import com.ml.yunmonitord.ui.mvvmFragment.HomePageFragment2;
import com.ml.yunmonitord.ui.mvvmFragment.ShareNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 首页的设备列表（HomeAcitivty -> HomePageFragment2 -> DeviceListNewFragment）：账号绑定的设备、首次命名、改名。
 * 对着厂商服务器替身和进程内的云端替身（CloudState）。
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListJobsTest extends YunHomeJobs {
    private final CloudState cloud = CloudState.get();

    @Test
    public void boundDeviceShowsInListWithItsFirstName() throws Exception {
        // deviceOnline returns the iotId, which is later used to look up the same device in
        // DeviceListController.
        String iotId = deviceOnline("cam-101");
        HomeAcitivty home = signIn("erin@example.com");
        DeviceListNewFragment list = deviceList(home);
        // A fresh account starts with an empty list, so the single row checked after binding must
        // come from this bind.
        assertTrue(shownNames(list).isEmpty());

        bindByQr(home, "cam-101");
        // Right after binding, the first-name page is the top fragment; picking the garage preset
        // and pressing sure names the device.
        DeviceFirstEditNameFragment firstName = (DeviceFirstEditNameFragment) top(home);
        click(firstName.getView().findViewById(R.id.garage));
        click(firstName.getView().findViewById(R.id.sure));

        // The expected name is read from the string resource that the preset button stands for, so
        // the check matches whatever locale the test runs in.
        String garage = home.getString(R.string.garage);
        // The list refreshes asynchronously, so the test waits up to 20000 ms for the name before
        // it checks that exactly one row is shown.
        waitFor(() -> shownNames(list).contains(garage), 20000);
        assertEquals(1, shownNames(list).size());
        // Once naming is done, control returns to the home page, and the controller's cached bean
        // for this iotId carries the same nickname.
        assertTrue(top(home) instanceof HomePageFragment2);
        assertEquals(garage, DeviceListController.getInstance().getDeviceInfoBean(iotId).getDeviceNickName());
    }

    @Test
    public void renameFromTheListRowShowsTheNewName() throws Exception {
        deviceOnline("cam-201");
        HomeAcitivty home = signIn("frank@example.com");
        bindByQr(home, "cam-201");
        // Back leaves the first-name page without naming, and idle() lets that fragment
        // transaction settle before the list is read.
        home.onBackPressed();
        idle();
        DeviceListNewFragment list = deviceList(home);

        // Tapping the nickname on row 0 opens the rename page, which is then found by its TAG.
        click(row(list.getViewDataBinding().rv, 0).findViewById(R.id.deivce_nick_name));
        EditDeviceNameFragment edit = (EditDeviceNameFragment) home.getSupportFragmentManager().findFragmentByTag(EditDeviceNameFragment.TAG);
        ((EditText) edit.getView().findViewById(R.id.context)).setText("Front door");
        // text_right confirms the rename; the test then waits for the list to show the new name
        // and for the home page to be on top again.
        click(edit.getView().findViewById(R.id.text_right));

        waitFor(() -> shownNames(list).contains("Front door"), 20000);
        assertTrue(top(home) instanceof HomePageFragment2);
    }

    @Test
    public void sharePageOfAnOwnedDeviceShowsNoSharersYet() throws Exception {
        deviceOnline("cam-251");
        HomeAcitivty home = signIn("gail@example.com");
        bindByQr(home, "cam-251");
        home.onBackPressed();
        idle();
        DeviceListNewFragment list = deviceList(home);

        // The share control on row 0 opens the share page as the top fragment.
        click(row(list.getViewDataBinding().rv, 0).findViewById(R.id.share));
        ShareNewFragment share = (ShareNewFragment) top(home);
        // 厂商服务器答复已分享数/可分享数
        waitFor(() -> !share.getSurplusShareCount().isEmpty(), 20000);
        // A count starting with "0/" means no shares are used yet; the sharer list must be empty
        // to match.
        assertTrue(share.getSurplusShareCount().startsWith("0/"));
        assertEquals(0, share.getViewDataBinding().rv.getAdapter().getItemCount());
    }

    @Test
    public void shareOnTheDeviceDetailsOpensTheSharePage() throws Exception {
        deviceOnline("cam-261");
        HomeAcitivty home = signIn("hugo@example.com");
        bindByQr(home, "cam-261");
        home.onBackPressed();
        idle();
        DeviceListNewFragment list = deviceList(home);

        // 小图模式，点一行打开设备详情，点“分享”
        click(list.getViewDataBinding().title.findViewById(R.id.dropdown));
        // The display-mode menu is a PopupWindow, so it is taken from Robolectric's shadow
        // application as the latest popup shown.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(filter.getContentView().findViewById(R.id.mode_small));
        // In small mode the rows use the item_min_root layout, and clicking that root opens the
        // device details page.
        click(row(list.getViewDataBinding().rv, 0).findViewById(R.id.item_min_root));
        DeviceDetailedFragment detail = (DeviceDetailedFragment) top(home);
        // The details page's binding is recovered from its root view so that its share label and
        // button can be reached.
        DeviceInfoPopLayoutBinding binding = DataBindingUtil.getBinding(detail.getView());
        assertEquals(home.getString(R.string.share), binding.shareTv.getText().toString());
        click(binding.share);
        assertTrue(top(home) instanceof ShareNewFragment);
        // Opening share replaces the details page, so the details fragment must no longer be
        // added.
        assertFalse(detail.isAdded());
    }
}
