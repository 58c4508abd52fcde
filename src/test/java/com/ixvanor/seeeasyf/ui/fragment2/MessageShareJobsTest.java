/*
 * Covers alarm pictures and device sharing between two accounts inside one activity. An owner
 * binds a device and shares it through the multi-step flow in shareToFriend; signInAs then
 * switches to the friend, who accepts or refuses the message opened by openShareNotice, and later
 * back to the owner, who removes the friend from the share page. resetApp runs before every test,
 * and VendorServer's share list is checked directly to see whether a share survived on the server.
 * Each step of the share flow replaces the fragment in the share page's R.id.fl container, so
 * every step is read from there after the previous one's title button is pressed.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.fragment.MsgCenterFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/**
 * 报警图片和管理分享：报警列表里点一条报警，打开它的图片页（云端按事件取图）；
 * 好友拒绝分享时设备不进他的列表；好友同意分享后，设备带着规则出现在他的列表里，他在设备卡片的“分享”里看到自己的规则（星期、内容）；
 * 分享者在分享页的用户列表里删除他，服务器上的分享随之删除，设备从好友的列表中消失。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class MessageShareJobsTest {
    private final CloudState cloud = CloudState.get();

    @BeforeClass
    public static void startServers() throws Exception {
        VendorServer.start();
    }

    @AfterClass
    public static void stopServers() {
        VendorServer.stop();
    }

    @Before
    public void resetServer() {
        // Resets app state before each test, since accounts and devices of one test must not show
        // up in the next.
        resetApp();
    }

    /**
     * May return null before the share page has loaded its users, which is why callers check for
     * null before counting rows.
     */
    private static RecyclerView.Adapter<?> sharers(ShareDeviceFragment share) {
        return share.getViewDataBinding().rv.getAdapter();
    }

    /** 设备卡片上的“分享” -> 添加分享：全周、全天，内容只有实时视频 -> 分享给好友 */
    private static void shareToFriend(MainAcitivty main, String friendAccount) throws InterruptedException {
        click(item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.share));
        ShareDeviceFragment share = (ShareDeviceFragment) home(main);
        click(share.getViewDataBinding().addShare);
        ShareDeviceForDayFragment day = (ShareDeviceForDayFragment) share.getFragment(R.id.fl);
        // All days, then the title's right button moves on; the time and content steps are
        // accepted as they come up.
        click(day.getViewDataBinding().selectAllTime);
        click(day.getViewDataBinding().title.getTvRight());
        ShareDeviceForTimeFragment time = (ShareDeviceForTimeFragment) share.getFragment(R.id.fl);
        click(time.getViewDataBinding().title.getTvRight());
        ShareDeviceForContextFragment content = (ShareDeviceForContextFragment) share.getFragment(R.id.fl);
        click(content.getViewDataBinding().title.getTvRight());
        ShareDeviceSelectShareTypeFragment shareType = (ShareDeviceSelectShareTypeFragment) share.getFragment(R.id.fl);
        click(shareType.getViewDataBinding().shareFriend);
        ShareDeviceWithInitiativeFragment friend = (ShareDeviceWithInitiativeFragment) share.getFragment(R.id.fl);
        // The friend's account goes into the only text field of the share-to-friend step.
        findEditText(friend.getView()).setText(friendAccount);
        idle();
        click(friend.getViewDataBinding().share);
        // The container empties once the share has been sent, which ends the flow; back then
        // leaves the share page.
        waitFor(() -> share.getFragment(R.id.fl) == null, 20000);

        main.onBackPressed();
        idle();
    }

    /** 消息中心：点开唯一一条分享消息，弹出同意/拒绝框 */
    private static MsgCenterFragment openShareNotice(MainAcitivty main) throws InterruptedException {
        main.creatMessageCenterFragment();
        idle();
        MsgCenterFragment messages = (MsgCenterFragment) home(main);
        RecyclerView messageList = messages.getView().findViewById(R.id.message_center_rv);
        // Exactly one message is expected: the share notice from the owner.
        waitFor(() -> messageList.getAdapter().getItemCount() == 1, 10000);
        click(item(messageList, 0));
        return messages;
    }

    @Test
    public void refusedShareLeavesTheDeviceWithTheOwner() throws Exception {
        MainAcitivty main = ownerWithKnownFriend("uma@example.com", "vic@example.com").get();
        bindDevice(main, "cam-703");
        shareToFriend(main, "vic@example.com");

        // 好友在消息中心拒绝：消息不再待处理，设备不进他的列表
        signInAs(main, "vic@example.com");
        MsgCenterFragment messages = openShareNotice(main);
        idle();
        DialogFragment dialog = (DialogFragment) messages.getChildFragmentManager().findFragmentByTag("StandardInterfaceDialogFragment");
        // The cancel button of the accept/refuse dialog refuses the share.
        click(dialog.getDialog().findViewById(R.id.standard_dialog_cancle));
        RecyclerView messageList = messages.getView().findViewById(R.id.message_center_rv);
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        waitFor(() -> messageList.getAdapter().getItemCount() == 1, 10000);
        // The refused message stays in the list, but tapping it again must not reopen the dialog.
        click(item(messageList, 0));
        assertTrue(messages.getChildFragmentManager().findFragmentByTag("StandardInterfaceDialogFragment") == null
                || !messages.getChildFragmentManager().findFragmentByTag("StandardInterfaceDialogFragment").isAdded());
        main.onBackPressed();
        idle();
        DeviceListNewFragment list = deviceList(main);
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        assertTrue(shown(list) == null || shown(list).isEmpty());
        // Refusing removes the share on the server as well, not only from the friend's list.
        assertTrue(VendorServer.state().shares().isEmpty());
    }

    @Test
    public void alarmOpensItsPictureAndIsMarkedRead() throws Exception {
        MainAcitivty main = signInToMainPage("tina@example.com");
        String iotId = bindDevice(main, "cam-702");
        // The picture is registered under the event id, and the event's JSON names the same iotId
        // and eventId, which is how the picture page finds it.
        cloud.addEventPicture(iotId, "ev-7", "http://127.0.0.1/pic/ev-7.jpg");
        cloud.raiseEvent(iotId, 1, 1, "Person detected", "Person at the gate",
                "{\"iotId\":\"" + iotId + "\",\"eventId\":\"ev-7\",\"productName\":\"camera\"}");
        idle();

        // The alarm button on the device's row opens that device's alarm list.
        click(item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.alarm));
        AlarmListFragment alarm = (AlarmListFragment) home(main);
        RecyclerView rows = alarm.getViewDataBinding().rv;
        waitFor(() -> rows.getAdapter().getItemCount() == 1, 10000);
        click(item(rows, 0));

        // 图片页：标题、设备名，云端按事件取到的图片地址
        assertTrue(home(main) instanceof com.ixvanor.seeeasyf.ui.fragment.AlarmPicShowFragment);
        View page = home(main).getView();
        assertEquals("Person detected", ((TextView) page.findViewById(R.id.alarm_title)).getText().toString());
        assertEquals("cam-702", ((TextView) page.findViewById(R.id.alarm_device)).getText().toString());
        // The picture address is fetched after the page opens, so the test waits for the
        // controller to hold it.
        waitFor(() -> AlarmController.getInstance().getAlarmEventIdPicBean("ev-7") != null, 10000);
        assertEquals("http://127.0.0.1/pic/ev-7.jpg", AlarmController.getInstance().getAlarmEventIdPicBean("ev-7").getPicUrl());

        // 返回列表，这条报警已读
        main.onBackPressed();
        idle();
        // Only a refresh reloads the list, which must then show the single alarm with isRead 1.
        AlarmShareJobsTest.pullDown(main, alarm.getViewDataBinding().sl);
        waitFor(() -> ((com.ixvanor.seeeasyf.adapter.AlarmListMsgAdapter) rows.getAdapter()).getList().size() == 1
                && ((com.ixvanor.seeeasyf.adapter.AlarmListMsgAdapter) rows.getAdapter()).getList().get(0).getIsRead() == 1, 10000);
    }

    @Test
    public void friendSeesOwnRuleAndOwnerRemovesHim() throws Exception {
        MainAcitivty main = ownerWithKnownFriend("rosa@example.com", "saul@example.com").get();
        String iotId = bindDevice(main, "cam-701");

        shareToFriend(main, "saul@example.com");

        // 好友在消息中心同意
        signInAs(main, "saul@example.com");
        MsgCenterFragment messages = openShareNotice(main);
        // Accepting leads to the first-naming page; the first back closes it and the second leaves
        // the message center.
        confirm(messages);
        waitFor(() -> home(main) instanceof AddDeviceEditNameFragment, 20000);
        main.onBackPressed();
        idle();
        main.onBackPressed();
        idle();
        assertTrue(home(main) instanceof MainPageFragment);
        DeviceListNewFragment list = deviceList(main);
        waitFor(() -> shown(list) != null && shown(list).size() == 1, 20000);
        assertEquals(iotId, shown(list).get(0).getDeviceId());
        // getOwned 0 marks the device as shared to this account rather than owned by it.
        assertEquals(0, shown(list).get(0).getOwned());
        String saulId = UserInfoController.getInstance().getUserInfoBean().getUserId();
        waitFor(() -> DeviceListController.getInstance().getShareRule(iotId, saulId) != null, 10000);
        assertEquals(0x01, DeviceListController.getInstance().getShareRule(iotId, saulId).power);
        // 0x7f has the low seven bits set, matching the all-week choice made when sharing.
        assertEquals(0x7f, DeviceListController.getInstance().getShareRule(iotId, saulId).rule.week);

        // 好友点“分享”看到的是自己的规则：每天、实时视频
        click(item(list.getViewDataBinding().rv, 0).findViewById(R.id.share));
        // For a shared device the share button shows the friend's own rule instead of the owner's
        // share page.
        SharerRuleFragment rule = (SharerRuleFragment) home(main);
        String week = ((TextView) rule.getView().findViewById(R.id.share_time_context)).getText().toString();
        assertTrue(week, week.contains(main.getString(R.string.mon_chinese)) && week.contains(main.getString(R.string.sun_chinese)));
        // The first entry of share_device_context_type is the live video content chosen when
        // sharing.
        String video = main.getResources().getStringArray(R.array.share_device_context_type)[0];
        assertEquals(video, ((TextView) rule.getView().findViewById(R.id.share_context)).getText().toString());
        main.onBackPressed();
        idle();

        // 分享者在分享页删除这个用户
        signInAs(main, "rosa@example.com");
        waitFor(() -> shown(deviceList(main)) != null && !shown(deviceList(main)).isEmpty(), 20000);
        click(item(deviceList(main).getViewDataBinding().rv, 0).findViewById(R.id.share));
        ShareDeviceFragment again = (ShareDeviceFragment) home(main);
        waitFor(() -> sharers(again) != null && sharers(again).getItemCount() == 1, 20000);
        View row = item(again.getViewDataBinding().rv, 0);
        // The delete button on the friend's row, then confirm, removes the share; the row count
        // must drop to 0 and the server must hold no share.
        click(row.findViewById(R.id.delete));
        confirm(again);
        waitFor(() -> sharers(again).getItemCount() == 0, 20000);
        assertTrue(VendorServer.state().shares().isEmpty());

        // 好友的列表里没有这台设备了
        main.onBackPressed();
        idle();
        signInAs(main, "saul@example.com");
        DeviceListNewFragment saulList = deviceList(main);
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        // After two seconds of looper time the friend's list must no longer hold the device.
        assertTrue(shown(saulList) == null || shown(saulList).isEmpty());
    }
}
